/*
 * Holds a session offer response: a status string, a reason string and a nested record with a
 * VoIP-call flag, a heading and a body text, all filled through setters.
 */
package com.mirovio.model;

public class SessionOfferModel {

    private SessionOfferModelData data;
    private String status;
    /**
     * A separate string from status. Nothing here ties the two together or fills one from the
     * other.
     */
    private String reason;


    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public SessionOfferModelData getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(SessionOfferModelData data) {
        this.data = data;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public static class SessionOfferModelData {

        /**
         * Boxed Boolean, read through getVoipCall and written through setVoipCall. It is null
         * until set, and using it directly in an if statement unboxes it and throws
         * NullPointerException on null.
         */
        private Boolean isVoipCall;
        private String showHeading;
        private String showText;

        public Boolean getVoipCall() {
            return isVoipCall;
        }

        public void setVoipCall(Boolean voipCall) {
            isVoipCall = voipCall;
        }

        public String getShowHeading() {
            return showHeading;
        }

        public void setShowHeading(String showHeading) {
            this.showHeading = showHeading;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }
    }
}
