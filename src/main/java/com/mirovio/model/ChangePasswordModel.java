/*
 * Holds the status and reason strings of the answer; both are null until set and are returned
 * unchanged.
 */
package com.mirovio.model;

/**
 * Answer to setting a new password.
 */
public class ChangePasswordModel {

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
