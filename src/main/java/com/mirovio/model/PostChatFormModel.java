/*
 * Holds the answer to posting a form: a status, a reason and a nested data object with an int id,
 * a mobile number and a country code. Accessors store and return values unchecked, so data can be
 * null and must be checked before its id is read.
 */
package com.mirovio.model;

/**
 * Answer to posting an intake form; data.id is the form, given on to the queue call.
 */
public class PostChatFormModel {

    private String status;
    private String reason;
    private PostChatFormModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public PostChatFormModelData getData() {
        return data;
    }

    public void setData(PostChatFormModelData data) {
        this.data = data;
    }

    public static class PostChatFormModelData {

        private int id;
        /**
         * Phone number and country code are kept as two separate strings; nothing here joins or
         * validates them.
         */
        private String mobile;
        private String countrycode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }
    }
}
