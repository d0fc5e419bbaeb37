package com.mirovio.model;

public class RegisterModel {

    private String status;
    private String reason;
    private RegisterModelData data;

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

    public RegisterModelData getData() {
        return data;
    }

    public void setData(RegisterModelData data) {
        this.data = data;
    }

    public static class RegisterModelData {

        private int id;
        private String name;
        private String email;
        private String mobileNo;
        private String countryCode;
        private String gcmId;
        private String timeZone;
        private boolean mobileVerified;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getGcmId() {
            return gcmId;
        }

        public void setGcmId(String gcmId) {
            this.gcmId = gcmId;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public boolean getMobileVerified() {
            return mobileVerified;
        }

        public void setMobileVerified(boolean mobileVerified) {
            this.mobileVerified = mobileVerified;
        }
    }
}
