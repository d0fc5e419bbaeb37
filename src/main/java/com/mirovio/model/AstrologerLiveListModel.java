/*
 * Holds a status string and a list of live-session entries, each a flat set of channel,
 * consultant, token and timing values with one getter and one setter per field. Nothing here
 * parses or checks values: times stay strings, ids stay ints that read 0 until set, and the list
 * itself stays null until setData is called.
 */
package com.mirovio.model;

import java.util.List;

public class AstrologerLiveListModel {

    private String status;
    /**
     * Null until setData runs, so callers that iterate it must check for null as well as for an
     * empty list.
     */
    private List<LiveListModelDataLiveSession> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LiveListModelDataLiveSession> getData() {
        return data;
    }

    public void setData(List<LiveListModelDataLiveSession> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing AstrologerLiveListModel instance.
     */
    public static  class LiveListModelDataLiveSession {
            private String tokenName;

        private String channelImage;
        private String channelName;
        private String consultantName;
        private String consultantPic;
        private int id;
        private String tokenId;
        /**
         * startTime and startDateTime are two independent strings; neither setter touches the
         * other, so they can disagree.
         */
        private String startTime;
        /**
         * Boxed Boolean, so it is null until set; unboxing getEventActive() into a boolean, for
         * example in an if, then throws NullPointerException.
         */
        private Boolean eventActive;
        private String startDateTime;
        /**
         * Primitive int, so an unset consultant reads as 0 rather than null, and that 0 cannot be
         * told apart from a real id of 0.
         */
        private int consultantId;
        private String shortInfo;

        public String getTokenName() {
            return tokenName;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }

        public Boolean getEventActive() {
            return eventActive;
        }

        public void setEventActive(Boolean eventActive) {
            this.eventActive = eventActive;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public int getConsultantId() {
            return consultantId;
        }

        public void setConsultantId(int consultantId) {
            this.consultantId = consultantId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getShortInfo() {
            return shortInfo;
        }

        public void setShortInfo(String shortInfo) {
            this.shortInfo = shortInfo;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getChannelImage() {
            return channelImage;
        }

        public void setChannelImage(String channelImage) {
            this.channelImage = channelImage;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getConsultantPic() {
            return consultantPic;
        }

        public void setConsultantPic(String consultantPic) {
            this.consultantPic = consultantPic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
