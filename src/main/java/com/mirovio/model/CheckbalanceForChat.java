/*
 * Holds the result of a balance check: status, reason, flag and message strings, a required
 * balance amount, and a nested object with a call type and a places string. toString renders the
 * top-level values on one brace-wrapped line.
 */
package com.mirovio.model;

public class CheckbalanceForChat {

    private CheckbalanceForChatData data;
    private String status;
    private String reason;
    private String flag;
    private String message;
    /**
     * Primitive double, so a missing amount reads as 0.0 rather than null.
     */
    private double balanceRequired;

    public String getMessage() {
        return message;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getBalanceRequired() {
        return balanceRequired;
    }

    public void setBalanceRequired(double balanceRequired) {
        this.balanceRequired = balanceRequired;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CheckbalanceForChatData getData() {
        return data;
    }

    public void setData(CheckbalanceForChatData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "{" +
                "data=" + data +
                ", status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                ", flag='" + flag + '\'' +
                ", message='" + message + '\'' +
                ", balanceRequired=" + balanceRequired +
                '}';
    }

    /**
     * Inner class, not static, so creating one needs an enclosing instance, as in outer.new
     * CheckbalanceForChatData().
     */
    public class CheckbalanceForChatData {

        private String callType;
        private String googlePlaces;

        public String getCallType() {
            return callType;
        }

        public void setCallType(String callType) {
            this.callType = callType;
        }

        public String getGooglePlaces() {
            return googlePlaces;
        }

        public void setGooglePlaces(String googlePlaces) {
            this.googlePlaces = googlePlaces;
        }
    }
}
