/*
 * Holds a status string and a nested record with a VoIP indicator and a second status string.
 */
package com.mirovio.model;

public class VOIPModel {
    private String status;
    private VoIPModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VoIPModelData getData() {
        return data;
    }

    public void setData(VoIPModelData data) {
        this.data = data;
    }

    public static class VoIPModelData {

        /**
         * Stored as a String, not a Boolean, so checks must compare strings, as in
         * "true".equals(getIsVoip()), which also handles null.
         */
        private String isVoip;
        /**
         * A separate field from the outer status. The two can hold different values.
         */
        private String status;

        public String getIsVoip() {
            return isVoip;
        }

        public void setIsVoip(String isVoip) {
            this.isVoip = isVoip;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
