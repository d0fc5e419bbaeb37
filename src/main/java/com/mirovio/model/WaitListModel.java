/*
 * Plain mutable holder for a status string and one nested data object. The data object carries a
 * nullable allowed flag and a list of token entries, each describing a consultant, a chat order
 * and time estimates. Every field is set and read only through its accessor pair, with no
 * validation, copying or derived values, so whatever a caller writes is returned unchanged.
 */
package com.mirovio.model;

import java.util.List;

public class WaitListModel {

    /**
     * Free-form status text; stays null until setStatus is called, and nothing here checks its
     * value.
     */
    private String status;

    /**
     * Null until setData is called, so callers must check it before reading allowed or token.
     */
    private WaitListModelData data;

    public void setData(WaitListModelData data) {
        this.data = data;
    }

    public WaitListModelData getData() {
        return data;
    }

    public void setStatus(String result) {
        this.status = result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Declared static, so instances can be created on their own without an enclosing
     * WaitListModel.
     */
    public static class WaitListModelData {

        /**
         * Boxed Boolean, so it has three states: true, false, or null when never set. Unboxing a
         * null into a primitive boolean throws NullPointerException.
         */
        private Boolean allowed;
        /**
         * Stored and returned by reference: setToken keeps the caller's list, so later changes to
         * that list show through getToken. It is null until set.
         */
        private List<WaitListModelDataToken> token;

        public Boolean getAllowed() {
            return allowed;
        }

        public void setAllowed(Boolean allowed) {
            this.allowed = allowed;
        }

        public List<WaitListModelDataToken> getToken() {
            return token;
        }

        public void setToken(List<WaitListModelDataToken> token) {
            this.token = token;
        }

        /**
         * One token entry. The int fields default to 0 when never set, so a zero id or estimate
         * cannot be told apart from a missing one.
         */
        public static class WaitListModelDataToken {
            private int id;
            private int durationEstimate;
            /**
             * Read through getConsultantOffline and written through setConsultantOffline rather
             * than an is-prefixed accessor; defaults to false.
             */
            private boolean isConsultantOffline;
            private int timeRemainingEstimate;
            private int chatOrderId;
            private int consultantId;
            private String consultantName;
            private String chatStatus;
            private String consultantPic;
            private String displayStatus;
            private String tokenStatus;
            private String tokenType;

            public int getDurationEstimate() {
                return durationEstimate;
            }

            public void setConsultantOffline(boolean consultantOffline) {
                isConsultantOffline = consultantOffline;
            }
            public boolean getConsultantOffline() {
                return isConsultantOffline;
            }
            public void setDurationEstimate(int durationEstimate) {
                this.durationEstimate = durationEstimate;
            }

            public int getTimeRemainingEstimate() {
                return timeRemainingEstimate;
            }

            public void setTimeRemainingEstimate(int timeRemainingEstimate) {
                this.timeRemainingEstimate = timeRemainingEstimate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getChatOrderId() {
                return chatOrderId;
            }

            public void setChatOrderId(int chatOrderId) {
                this.chatOrderId = chatOrderId;
            }
            public int getConsultantId() {
                return consultantId;
            }

            public void setConsultantId(int consultantId) {
                this.consultantId = consultantId;
            }
            public String getChatStatus() {
                return chatStatus;
            }

            public void setChatStatus(String chatStatus) {
                this.chatStatus = chatStatus;
            }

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
