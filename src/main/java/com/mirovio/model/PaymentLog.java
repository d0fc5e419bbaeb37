/*
 * Holds a payment log result: a status string and a nested record whose only content is a status
 * reason string.
 */
package com.mirovio.model;

public  class PaymentLog{
    private PaymentLogData data;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PaymentLogData getData() {
        return data;
    }

    public void setData(PaymentLogData data) {
        this.data = data;
    }

    /**
     * An inner class, not a static one, so creating it needs an enclosing log, as in log.new
     * PaymentLogData().
     */
    public  class PaymentLogData{
        private String statusReason;

        public String getStatusReason() {
            return statusReason;
        }

        public void setStatusReason(String statusReason) {
            this.statusReason = statusReason;
        }
    }
}
