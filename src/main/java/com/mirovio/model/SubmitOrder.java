package com.mirovio.model;

/**
 * Answer to placing a question or report order paid from the wallet.
 */
public class SubmitOrder {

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
