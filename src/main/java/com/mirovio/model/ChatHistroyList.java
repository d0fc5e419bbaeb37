/*
 * Holds one page of chat history with its paging totals; the nested ChatHistroyListData is one
 * past chat, and every field is stored and returned unchanged by plain accessors.
 */
package com.mirovio.model;

import java.util.List;

/**
 * One page of past chats.
 */
public class ChatHistroyList {

    private String status;
    /**
     * Both totals are primitives that read 0 when never set; nothing here checks them against
     * data.size().
     */
    private int totalElements;
    private int totalPages;
    /**
     * null until set; check it before iterating.
     */
    private List<ChatHistroyListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ChatHistroyListData> getData() {
        return data;
    }

    public void setData(List<ChatHistroyListData> data) {
        this.data = data;
    }

    /**
     * Times are epoch milliseconds; reviewPublic stays null while the chat has no review.
     */
    public static class ChatHistroyListData {

        private int id;
        private String consultantName;
        /**
         * Held as long since epoch milliseconds exceed the int range; a chat's length is endTime
         * minus startTime, e.g. 1,060,000 − 1,000,000 = 60,000 ms, one minute.
         */
        private long creationTime;
        private long startTime;
        /**
         * Primitive, so a chat with no end time set reads 0, which makes that subtraction
         * negative.
         */
        private long endTime;
        /**
         * status is a free string; nothing here limits its values.
         */
        private String status;
        /**
         * A double, so amounts are held in binary floating point and may need rounding before
         * display.
         */
        private double totalPriceSpent;
        /**
         * Primitive int, so an unset rating reads 0, the same as a stored 0.
         */
        private int rating;
        private String reviewPublic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTotalPriceSpent() {
            return totalPriceSpent;
        }

        public void setTotalPriceSpent(double totalPriceSpent) {
            this.totalPriceSpent = totalPriceSpent;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getReviewPublic() {
            return reviewPublic;
        }

        public void setReviewPublic(String reviewPublic) {
            this.reviewPublic = reviewPublic;
        }
    }
}
