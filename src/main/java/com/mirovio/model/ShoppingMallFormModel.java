/*
 * Holds the form setup for one shopping mall item: a status string and a nested record of flags,
 * one for each form input, such as name, email, date and place of birth, partner details, address,
 * coordinates, images, unit, add-on, comment and wallet use, plus an integer gst. Every flag is a
 * boxed Boolean, so each one has three states: true, false, or null when it was never set. All
 * getters and setters only pass values through, with no defaults or checks. The fields are
 * declared in several scattered groups, but they are all instance fields of the same nested class.
 */
package com.mirovio.model;

public class ShoppingMallFormModel {
    private ShoppingMallFormModelData data;
    private String status;

    public ShoppingMallFormModelData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }


    public void setData(ShoppingMallFormModelData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Static, so it can be created without a ShoppingMallFormModel instance. Only the implicit
     * no-argument constructor exists, so every flag starts as null.
     */
    public static class ShoppingMallFormModelData {
        /**
         * For any of these flags, Boolean.TRUE.equals(getX()) is false for both null and false,
         * while if (getX()) throws NullPointerException when the value is null.
         */
        private Boolean problemarea;
        private Boolean addOn;
        private Boolean address;
        /**
         * The image flag and image1 through image5 are six independent fields, and setting one
         * leaves the others as they were.
         */
        private Boolean image;
        /**
         * Lat and lon are separate flags with separate accessors, so one can be true while the
         * other is false or null.
         */
        private Boolean lat;
        private Boolean mobile;
        private Boolean timeofbirth;
        private Boolean image1;
        private Boolean image2;
        private Boolean image3;
        private Boolean image4;
        private Boolean image5;
        private Boolean unit;
        private Boolean lon;
        /**
         * Read through getToUseWallet and written through setToUseWallet. The accessor names drop
         * the "is" prefix.
         */
        private Boolean isToUseWallet;
        /**
         * The only primitive field in this record, so it reads 0 when unset, not null. A 0 here
         * cannot be told apart from a value that was actually set to 0.
         */
        private int gst;

        public int getGst() {
            return gst;
        }

        public void setGst(int gst) {
            this.gst = gst;
        }

        /**
         * These getters read fields declared just below them. Java allows that order for instance
         * fields used inside methods.
         */
        public Boolean getOccupation() {
            return occupation;
        }

        public Boolean getGender() {
            return gender;
        }

        public Boolean getMaritialStatus() {
            return maritialStatus;
        }

        public Boolean getCountrycode() {
            return countrycode;
        }

        public Boolean getLon() {
            return lon;
        }

        public Boolean getPartnerdob() {
            return partnerdob;
        }

        public Boolean getPartnertimeofbirth() {
            return partnertimeofbirth;
        }

        public Boolean getPartnerplaceofbirth() {
            return partnerplaceofbirth;
        }

        public Boolean getTakePartnerDetail() {
            return takePartnerDetail;
        }

        public Boolean getUserCurrentLocation() {
            return userCurrentLocation;
        }

        /**
         * Second group of flags. Like the first group, each one stays null until its setter is
         * called.
         */
        private Boolean occupation;
        private Boolean gender;
        private Boolean maritialStatus;
        private Boolean countrycode;
        private Boolean partnerdob;
        private Boolean partnertimeofbirth;
        private Boolean partnerplaceofbirth;
        /**
         * A separate flag from partnername, partnerdob, partnertimeofbirth and
         * partnerplaceofbirth, so the code keeps no link between them.
         */
        private Boolean takePartnerDetail;
        private Boolean userCurrentLocation;


        public Boolean getEmail() {
            return email;
        }

        public Boolean getLat() {
            return lat;
        }

        public Boolean getImage5() {
            return image5;
        }

        public Boolean getImage() {
            return image;
        }

        public Boolean getPlaceOfBirth() {
            return placeOfBirth;
        }

        public Boolean getImage3() {
            return image3;
        }

        public Boolean getImage4() {
            return image4;
        }

        public Boolean getAddress() {
            return address;
        }

        public Boolean getAddOn() {
            return addOn;
        }

        public Boolean getProblemarea() {
            return problemarea;
        }

        public Boolean getMobile() {
            return mobile;
        }

        public Boolean getTimeofbirth() {
            return timeofbirth;
        }

        public Boolean getImage1() {
            return image1;
        }

        public Boolean getImage2() {
            return image2;
        }

        public Boolean getUnit() {
            return unit;
        }

        public Boolean getDob() {
            return dob;
        }

        public Boolean getPartnername() {
            return partnername;
        }

        public Boolean getName() {
            return name;
        }

        public Boolean getTakeImages() {
            return takeImages;
        }

        public Boolean getToUseWallet() {
            return isToUseWallet;
        }

        /**
         * Third group of flags, which also includes name, dob and takeImages. They behave the same
         * as the flags declared above.
         */
        private Boolean email;
        private Boolean placeOfBirth;
        private Boolean dob;
        private Boolean partnername;
        private Boolean name;
        private Boolean takeImages;

        public void setOccupation(Boolean occupation) {
            this.occupation = occupation;
        }

        public void setGender(Boolean gender) {
            this.gender = gender;
        }

        public void setMaritialStatus(Boolean maritialStatus) {
            this.maritialStatus = maritialStatus;
        }

        public void setCountrycode(Boolean countrycode) {
            this.countrycode = countrycode;
        }

        public void setLon(Boolean lon) {
            this.lon = lon;
        }

        public void setPartnerdob(Boolean partnerdob) {
            this.partnerdob = partnerdob;
        }

        public void setPartnertimeofbirth(Boolean partnertimeofbirth) {
            this.partnertimeofbirth = partnertimeofbirth;
        }

        public void setPartnerplaceofbirth(Boolean partnerplaceofbirth) {
            this.partnerplaceofbirth = partnerplaceofbirth;
        }

        public void setTakePartnerDetail(Boolean takePartnerDetail) {
            this.takePartnerDetail = takePartnerDetail;
        }

        public void setUserCurrentLocation(Boolean userCurrentLocation) {
            this.userCurrentLocation = userCurrentLocation;
        }

        public void setEmail(Boolean email) {
            this.email = email;
        }

        public void setLat(Boolean lat) {
            this.lat = lat;
        }

        public void setImage5(Boolean image5) {
            this.image5 = image5;
        }

        public void setImage(Boolean image) {
            this.image = image;
        }

        public void setPlaceOfBirth(Boolean placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
        }

        public void setImage3(Boolean image3) {
            this.image3 = image3;
        }

        public void setImage4(Boolean image4) {
            this.image4 = image4;
        }

        public void setAddress(Boolean address) {
            this.address = address;
        }

        public void setAddOn(Boolean addOn) {
            this.addOn = addOn;
        }

        public void setProblemarea(Boolean problemarea) {
            this.problemarea = problemarea;
        }

        public void setMobile(Boolean mobile) {
            this.mobile = mobile;
        }

        public void setTimeofbirth(Boolean timeofbirth) {
            this.timeofbirth = timeofbirth;
        }

        public void setImage1(Boolean image1) {
            this.image1 = image1;
        }

        public void setImage2(Boolean image2) {
            this.image2 = image2;
        }

        public void setUnit(Boolean unit) {
            this.unit = unit;
        }

        public void setDob(Boolean dob) {
            this.dob = dob;
        }

        public void setPartnername(Boolean partnername) {
            this.partnername = partnername;
        }

        public void setName(Boolean name) {
            this.name = name;
        }

        public void setTakeImages(Boolean takeImages) {
            this.takeImages = takeImages;
        }

        /**
         * Writes isToUseWallet, the same field that getToUseWallet reads.
         */
        public void setToUseWallet(Boolean toUseWallet) {
            isToUseWallet = toUseWallet;
        }

        public void setComment(Boolean comment) {
            this.comment = comment;
        }

        public Boolean getComment() {
            return comment;
        }

        /**
         * Declared after its accessors but used by them in the same way as the other flags, and
         * null until setComment is called.
         */
        private Boolean comment;
    }


}
