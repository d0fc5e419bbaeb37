/*
 * Holds the live list answer: a status and a list of entries, each with an int id, a name and an
 * image URL string. Accessors store and return values unchanged, and the list starts null.
 */
package com.mirovio.model;

import java.util.List;

public class LiveListModel {

    private String status;
    private List<LiveListModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LiveListModelData> getData() {
        return data;
    }

    public void setData(List<LiveListModelData> data) {
        this.data = data;
    }

    public static class LiveListModelData {

        /**
         * Defaults to 0 until set, so 0 cannot mark an unset entry apart from a real one.
         */
        private int id;
        private String name;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
