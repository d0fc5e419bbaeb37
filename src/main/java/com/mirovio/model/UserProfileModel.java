/*
 * Holds a status string and a data object with five profile strings: name, email, mobile,
 * languageId and profile_pic.
 */
package com.mirovio.model;

public class UserProfileModel {

    private String status;
    /**
     * Null until setData runs; check getData before reading any of the five fields, or a
     * NullPointerException follows.
     */
    private UserProfileModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserProfileModelData getData() {
        return data;
    }

    public void setData(UserProfileModelData data) {
        this.data = data;
    }

    public static class UserProfileModelData {

        private String name;
        private String email;
        /**
         * Kept as text, which keeps any leading zero or plus sign that an int would drop.
         */
        private String mobile;
        /**
         * Stored as a string even though named as an id, so numeric comparison needs a parse
         * first.
         */
        private String languageId;
        /**
         * The one field with an underscore; its accessors keep the same spelling, as
         * getProfile_pic and setProfile_pic.
         */
        private String profile_pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLanguageId() {
            return languageId;
        }

        public void setLanguageId(String languageId) {
            this.languageId = languageId;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }
    }
}
