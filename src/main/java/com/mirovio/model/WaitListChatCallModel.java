/*
 * Holds a wait-list response: a status string and a nested record with an allowed flag. Inside
 * that record sits a further static class describing a token, with its display status, token
 * status, token type, consultant name and consultant picture, all as strings.
 */
package com.mirovio.model;

public class WaitListChatCallModel {
    private String status;
    private WaitListModelData data;

    public String getStatus() {
        return status;
    }

    public void setData(WaitListModelData data) {
        this.data = data;
    }

    public WaitListModelData getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class WaitListModelData {
        /**
         * Boxed Boolean, so it is null until set. Unboxing it in a condition throws
         * NullPointerException when it is null.
         */
        private Boolean allowed;

        public Boolean getAllowed() {
            return allowed;
        }

        public void setAllowed(Boolean allowed) {
            this.allowed = allowed;
        }

        /**
         * Static, so it is created on its own, as new
         * WaitListChatCallModel.WaitListModelData.WaitListModelDataToken(), without any enclosing
         * instance. All five strings start as null.
         */
        public static class WaitListModelDataToken {
            private String displayStatus;
            /**
             * Kept apart from displayStatus, so setting one leaves the other unchanged.
             */
            private String tokenStatus;
            private String tokenType;
            private String consultantName;
            private String consultantPic;

            public String getConsultantName() {
                return consultantName;
            }

            public String getConsultantPic() {
                return consultantPic;
            }

            public String getDisplayStatus() {
                return displayStatus;
            }

            public String getTokenStatus() {
                return tokenStatus;
            }

            public String getTokenType() {
                return tokenType;
            }

            public void setConsultantName(String consultantName) {
                this.consultantName = consultantName;
            }

            public void setConsultantPic(String consultantPic) {
                this.consultantPic = consultantPic;
            }

            public void setDisplayStatus(String displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setTokenStatus(String tokenStatus) {
                this.tokenStatus = tokenStatus;
            }

            public void setTokenType(String tokenType) {
                this.tokenType = tokenType;
            }
        }
    }
}
