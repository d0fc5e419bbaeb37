/*
 * Holds the notification list answer: a status and a list of notifications, each with a title, a
 * subtitle and a creation time. Accessors store and return values unchanged, and the list and
 * strings start null.
 */
package com.mirovio.model;

import java.util.List;

public class NotificationListModel {

    private String status;
    private List<NotificationListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NotificationListData> getData() {
        return data;
    }

    public void setData(List<NotificationListData> data) {
        this.data = data;
    }

    /**
     * creationTime is epoch milliseconds.
     */
    public static class NotificationListData {

        private String title;
        private String subTitle;
        /**
         * A long because epoch milliseconds pass the int limit of 2,147,483,647 about 24.8 days
         * after 1970; 0 until set.
         */
        private long creationTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }
    }
}
