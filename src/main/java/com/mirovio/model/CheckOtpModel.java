/*
 * Holds the answer's status and reason strings exactly as set; both start null and nothing here
 * checks them.
 */
package com.mirovio.model;

/**
 * Answer to checking the forgot-password OTP.
 */
public class CheckOtpModel {

    private String status;
    private String reason;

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
}
