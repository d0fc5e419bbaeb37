/*
 * Holds a status string and a data object with a single timeZone string, stored as text with no
 * check of its form.
 */
package com.mirovio.model;

public class VerifyOTP {

    private String status;
    private VerifyOTPData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VerifyOTPData getData() {
        return data;
    }

    public void setData(VerifyOTPData data) {
        this.data = data;
    }

    public static class VerifyOTPData {

        /**
         * Null until set; reaching it also needs a null check on data first.
         */
        private String timeZone;

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }
}
