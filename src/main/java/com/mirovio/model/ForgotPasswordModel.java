/*
 * Holds a forgot-password answer: a status string, a reason string and a nested data object that
 * carries one int id. All fields start unset (null strings and data, id 0), and the accessors
 * store and return them with no checks, so a caller must null-check data before reading its id.
 */
package com.mirovio.model;

/**
 * data.id is the user the forgot-password OTP was sent for.
 */
public class ForgotPasswordModel {

    private String status;
    private String reason;
    private ForgotPasswordModelData data;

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

    public ForgotPasswordModelData getData() {
        return data;
    }

    public void setData(ForgotPasswordModelData data) {
        this.data = data;
    }

    public static class ForgotPasswordModelData {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
