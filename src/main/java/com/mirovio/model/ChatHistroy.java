/*
 * Holds chat history: a status, a remaining time in seconds, three paging totals, a name and a
 * list of messages. Each message carries text, a type string, a nullable flag telling whether the
 * consultant sent it, and a creation time. A message can be built empty and filled through
 * setters, or built in one step through the four-argument constructor.
 */
package com.mirovio.model;

import java.util.List;

public class ChatHistroy {

    private String status;
    private int remainingTimeInSec;
    /**
     * totalCount, totalPages and totalElements are three separate ints set independently; nothing
     * keeps them consistent with each other or with the size of data.
     */
    private int totalCount;
    private int totalPages;
    private int totalElements;
    private String astroName;
    private List<ChatHistroyData> data;

    public String getAstroName() {
        return astroName;
    }

    public void setAstroName(String astroName) {
        this.astroName = astroName;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRemainingTimeInSec() {
        return remainingTimeInSec;
    }

    public void setRemainingTimeInSec(int remainingTimeInSec) {
        this.remainingTimeInSec = remainingTimeInSec;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ChatHistroyData> getData() {
        return data;
    }

    public void setData(List<ChatHistroyData> data) {
        this.data = data;
    }

    public static  class ChatHistroyData {

        private String message;
        private String type;
        private Boolean isConsultant;
        private long creationtime;

        /**
         * Leaves every field at its default, null for the strings and the flag and 0 for
         * creationtime, until the setters fill them.
         */
        public ChatHistroyData() {
        }

        /**
         * The parameter order is flag, message, creationtime, type, which differs from the field
         * order, so positional arguments must follow this signature: new ChatHistroyData(true,
         * "hi", 1000L, "text") stores type "text" and creationtime 1000.
         */
        public ChatHistroyData(Boolean isConsultant, String message,long creationtime,  String type) {
            this.isConsultant = isConsultant;
            this.message = message;
            this.type = type;
            this.creationtime = creationtime;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public Boolean getConsultant() {
            return isConsultant;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setConsultant(Boolean consultant) {
            isConsultant = consultant;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getCreationtime() {
            return creationtime;
        }

        public void setCreationtime(long creationtime) {
            this.creationtime = creationtime;
        }
    }
}
