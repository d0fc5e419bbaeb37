/*
 * Holds one gallery answer: a status, a page count and a list of entries, each with an int id, a
 * consultant name and a URL string. The accessors store and return the given references with no
 * checks or copies, so the list getData returns is the same object passed to setData.
 */
package com.mirovio.model;

import java.util.List;

public class GalleryModel {

    private String status;
    /**
     * Stays 0 until set, so a reader cannot tell an unset count from a real zero.
     */
    private int totalPages;
    private List<GalleryModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<GalleryModelData> getData() {
        return data;
    }

    public void setData(List<GalleryModelData> data) {
        this.data = data;
    }

    public static class GalleryModelData {

        /**
         * An int defaulting to 0, so an unset entry and an entry with id 0 look the same.
         */
        private int id;
        private String consultantName;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
