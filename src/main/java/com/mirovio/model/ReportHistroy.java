/*
 * Holds one page of report history: a status string, a list of report entries and the totals for
 * paging. Each entry holds its creation time, id, consultant name, a separate name, comment,
 * report type, price, rating, status and a review-public string. Entries are filled only through
 * setters. Some fields have two accessors with different letter case, and both forms read and
 * write the same field.
 */
package com.mirovio.model;

import java.util.List;

public class ReportHistroy {

    private String status;
    private List<ReportHistroyData> data;
    /**
     * Primitive ints, so they read 0 when unset, and that 0 cannot be told apart from a real count
     * of zero.
     */
    private int totalCount;
    private int totalPages;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<ReportHistroyData> data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ReportHistroyData> getData() {
        return data;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public static class ReportHistroyData {
        private String creationtime;
        private int id;
        private String consultantName;
        private String comment;
        private String reportType;
        private double reportPrice;
        private int rating;
        private String status;

        /**
         * Overload taking an int. Java picks it for int arguments, and the value is widened to
         * double, so setReportPrice(250) stores 250.0.
         */
        public void setReportPrice(int i) {
            reportPrice=i;
        }

        /**
         * Returns the double no matter which of the two setters wrote it.
         */
        public double getReportPrice() {
            return reportPrice;
        }

        public void setReportPrice(double reportPrice) {
            this.reportPrice = reportPrice;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads reviewPublic, which is declared further down. Java lets methods use a field
         * declared anywhere in the class.
         */
        public String getReviewPublic() {
            return reviewPublic;
        }

        public String getCreationtime() {
            return creationtime;
        }

        public void setReviewPublic(String reviewPublic) {
            this.reviewPublic = reviewPublic;
        }

        public void setCreationtime(String creationtime) {
            this.creationtime = creationtime;
        }

        private String reviewPublic;
        /**
         * A field separate from consultantName. Setting one leaves the other unchanged.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;

        public int getId() {
            return id;
        }

        /**
         * Writes the same creationtime field as setCreationtime, so the last call of either one
         * wins.
         */
        public void setCreationTime(String creationtime) {
            this.creationtime = creationtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Returns the same value as getCreationtime.
         */
        public String getCreationTime() {
            return creationtime;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }
    }
}
