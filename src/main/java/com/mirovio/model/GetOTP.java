/*
 * Holds an OTP request answer: a status, a reason and a nested data object with the mobile number
 * as a string. Fields start null and the accessors store and return them unchecked, so data can be
 * null when read.
 */
package com.mirovio.model;

public class GetOTP {

    private String status;
    private String reason;
    private GetOTPData data;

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

    public GetOTPData getData() {
        return data;
    }

    public void setData(GetOTPData data) {
        this.data = data;
    }

    public static class GetOTPData {

        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
