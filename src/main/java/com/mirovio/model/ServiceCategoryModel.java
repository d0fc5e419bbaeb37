/*
 * Holds a status string and a list of entries, each made of three strings (a title, an image
 * string and a sub-heading), with no id or numeric field.
 */
package com.mirovio.model;

import java.util.List;

public class ServiceCategoryModel {

    private String status;
    /**
     * Null until setData runs; the getter returns this same reference, not a copy, so changes made
     * to the returned list show up here.
     */
    private List<ServiceCategoryData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ServiceCategoryData> getData() {
        return data;
    }

    public void setData(List<ServiceCategoryData> data) {
        this.data = data;
    }

    /**
     * All three fields are strings that stay null until set, and nothing here checks or trims
     * them.
     */
    public static class ServiceCategoryData {

        private String imageTitle;
        private String imageUrl;
        private String subHead;

        public String getImageTitle() {
            return imageTitle;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSubHead() {
            return subHead;
        }

        public void setSubHead(String subHead) {
            this.subHead = subHead;
        }
    }
}
