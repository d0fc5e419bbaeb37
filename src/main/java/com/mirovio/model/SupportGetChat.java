/*
 * Holds one page of support chat messages: a status string, the total page and element counts, and
 * a list of message entries. Each entry records whether an admin sent it, an id, a creation time
 * as a long, a payload string, a message type and a separate display-time string. Entries can be
 * built empty and filled through setters, or built with the four-argument constructor.
 */
package com.mirovio.model;

import java.util.List;

public class SupportGetChat {

    private String status;
    /**
     * Primitive ints, so both read 0 when unset.
     */
    private int totalPages;
    private int totalElements;
    /**
     * May be null until setData runs. The list reference is stored and returned as is.
     */
    private List<SupportGetChatData> data;

    public String getStatus() {
        return status;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<SupportGetChatData> getData() {
        return data;
    }

    public void setData(List<SupportGetChatData> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public static class SupportGetChatData {

        /**
         * Boxed Boolean, read through getSentByAdmin, so it is null when neither the constructor
         * nor the setter provided it.
         */
        private Boolean isSentByAdmin;
        private int id;
        /**
         * Public, so code can read or write it directly as well as through getCreationtime and
         * setCreationtime. All of these paths reach the same value.
         */
        public long creationtime;
        private String messagePayload;
        private String messageType;
        /**
         * Neither constructor sets it. It holds whatever setCurTime last stored and is independent
         * of creationtime.
         */
        private String curTime;

        public SupportGetChatData() {
        }

        /**
         * Sets four of the six fields. The id stays 0 and curTime stays null until their setters
         * run. The argument order differs from the order of the assignments, so messagePayload is
         * the second argument and creationtime the third.
         */
        public SupportGetChatData(Boolean isSentByAdmin, String messagePayload, long creationtime, String messageType) {
            this.isSentByAdmin = isSentByAdmin;
            this.messagePayload = messagePayload;
            this.messageType = messageType;
            this.creationtime = creationtime;
        }

        public String getCurTime() {
            return curTime;
        }

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }

        public Boolean getSentByAdmin() {
            return isSentByAdmin;
        }

        public int getId() {
            return id;
        }

        public long getCreationtime() {
            return creationtime;
        }

        public String getMessagePayload() {
            return messagePayload;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreationtime(long creationtime) {
            this.creationtime = creationtime;
        }

        public void setMessagePayload(String messagePayload) {
            this.messagePayload = messagePayload;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setSentByAdmin(Boolean sentByAdmin) {
            isSentByAdmin = sentByAdmin;
        }
    }
}
