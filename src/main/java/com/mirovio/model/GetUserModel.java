/*
 * Holds a status string and one user record whose seventeen fields are all strings: name, contact,
 * birth, partner and location details, and a comment. Nothing is parsed, trimmed or validated, so
 * dates and times stay in whatever text form they were set with, and any field not set stays null.
 */
package com.mirovio.model;

public class GetUserModel {

    private String status;
    private GetUserModelData data;

    public String getStatus() {
        return status;
    }

    public GetUserModelData getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(GetUserModelData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a GetUserModel instance.
     */
    public static class GetUserModelData {

        private String name;
        /**
         * countrycode and mobile are stored separately and nothing joins them, so a caller needing
         * a full number must combine them itself.
         */
        private String countrycode;
        /**
         * dob, partnerdob and partnertimeofbirth are plain strings; comparing or formatting them
         * requires a parse with a pattern that matches whatever format the values hold.
         */
        private String dob;
        /**
         * placeOfBirth is independent of the ucity, ustate and ucountry fields; setting one never
         * updates the others, so they can disagree.
         */
        private String placeOfBirth;
        private String gender;
        private String mobile;
        private String partnerdob;
        private String partnername;
        /**
         * The partner fields mirror name, dob and placeOfBirth but add partnertimeofbirth, which
         * has no counterpart for the user in this class.
         */
        private String partnerplaceofbirth;
        private String partnertimeofbirth;
        private String comment;
        /**
         * ucity, ustate and ucountry, and pcity, pstate and pcountry, form two sets of three
         * separate strings with no link between them; each setter changes only its own field.
         */
        private String ucity;
        private String pcity;
        private String pcountry;
        private String pstate;
        private String ustate;
        private String ucountry;

        public String getUcity() {
            return ucity;
        }

        public String getPcity() {
            return pcity;
        }

        public String getPcountry() {
            return pcountry;
        }

        public String getUstate() {
            return ustate;
        }

        public String getPstate() {
            return pstate;
        }

        public String getUcountry() {
            return ucountry;
        }

        public void setPcity(String pcity) {
            this.pcity = pcity;
        }

        public void setPcountry(String pcountry) {
            this.pcountry = pcountry;
        }

        public void setPstate(String pstate) {
            this.pstate = pstate;
        }

        public void setUcity(String ucity) {
            this.ucity = ucity;
        }

        public void setUcountry(String ucountry) {
            this.ucountry = ucountry;
        }

        public void setUstate(String ustate) {
            this.ustate = ustate;
        }

        /**
         * Free text stored as given, with no length limit enforced here.
         */
        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getName() {
            return name;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getPartnerdob() {
            return partnerdob;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPartnername() {
            return partnername;
        }

        public String getPartnerplaceofbirth() {
            return partnerplaceofbirth;
        }

        public String getPartnertimeofbirth() {
            return partnertimeofbirth;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPartnerdob(String partnerdob) {
            this.partnerdob = partnerdob;
        }

        public void setPartnername(String partnername) {
            this.partnername = partnername;
        }

        public void setPartnerplaceofbirth(String partnerplaceofbirth) {
            this.partnerplaceofbirth = partnerplaceofbirth;
        }

        public void setPartnertimeofbirth(String partnertimeofbirth) {
            this.partnertimeofbirth = partnertimeofbirth;
        }

        public void setPlaceOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
        }
    }
}
