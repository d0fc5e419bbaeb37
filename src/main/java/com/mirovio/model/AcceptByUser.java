package com.mirovio.model;

/**
 * Answer to accepting a chat the astrologer accepted; reason "INPROGRESS" means the chat already runs.
 */
public class AcceptByUser {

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
