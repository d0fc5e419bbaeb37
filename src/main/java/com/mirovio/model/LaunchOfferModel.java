/*
 * Holds the launch offer answer: a status and a single data object, not a list, with display text
 * and a display image string. Both strings and data start null and are returned as set.
 */
package com.mirovio.model;

public class LaunchOfferModel {

    private String status;
    private LaunchOfferModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LaunchOfferModelData getData() {
        return data;
    }

    public void setData(LaunchOfferModelData data) {
        this.data = data;
    }

    public static class LaunchOfferModelData {

        private String displayText;
        private String displayImage;

        public String getDisplayText() {
            return displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public String getDisplayImage() {
            return displayImage;
        }

        public void setDisplayImage(String displayImage) {
            this.displayImage = displayImage;
        }
    }
}
