/*
 * Holds a status string and one nested object whose single text value is read and written through
 * astrologer-name accessors.
 */
package com.mirovio.model;

public class AstrologerOnlineModel {

    private String status;
    private AstrologerOnlineModelData data;

    public String getStatus() {
        return status;
    }

    public AstrologerOnlineModelData getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(AstrologerOnlineModelData data) {
        this.data = data;
    }

    public static  class AstrologerOnlineModelData {

        /**
         * No getter or setter uses the name displayText, so code outside this class reaches the
         * value only through getAstrologerName and setAstrologerName.
         */
        private String displayText;

        // Exposes the server's displayText field under the astrologer name accessors
        public java.lang.String getAstrologerName() {
            return displayText;
        }

        public void setAstrologerName(java.lang.String displayText) {
            this.displayText = displayText;
        }
    }
}
