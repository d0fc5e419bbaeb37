/*
 * Holds a status string and a list of entries, each with an id, name, whole-number price, image
 * string and description; every accessor stores or returns the value as given, with no checks.
 */
package com.mirovio.model;

import java.util.List;

public class ReportListModel {

    private String status;
    /**
     * Stays null until setData runs, and nothing here swaps a missing list for an empty one, so
     * callers must check for null before iterating.
     */
    private List<ReportListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ReportListData> getData() {
        return data;
    }

    public void setData(List<ReportListData> data) {
        this.data = data;
    }

    public static class ReportListData {

        private int id;
        private String name;
        /**
         * An int, so fractional amounts cannot be held, and an unset price reads as 0 just like a
         * real price of 0.
         */
        private int price;
        private String image;
        private String desc;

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
