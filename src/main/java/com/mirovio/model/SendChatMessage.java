/*
 * Status and reason are two separate strings that nothing links, so a reason may be set or null
 * whatever the status holds.
 */
package com.mirovio.model;

/**
 * Answer to sending a chat message.
 */
public class SendChatMessage {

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
