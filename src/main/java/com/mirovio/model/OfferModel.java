/*
 * Holds a status string and a list of offers, where each offer is a description, a coupon code and
 * a validity date, all kept as plain strings.
 */
package com.mirovio.model;

import java.util.List;

public class OfferModel {


    /**
     * May be null when never set. setData stores the caller's list reference and getData returns
     * it, so changes made through either one show in this object.
     */
    private List<OfferModelData> data;
    private String status;


    public String getStatus() {
        return status;
    }

    public List<OfferModelData> getData() {
        return data;
    }

    public void setData(List<OfferModelData> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so entries can be created without an OfferModel instance.
     */
    public static class OfferModelData {

        private String description;
        private String couponCode;
        /**
         * Kept as a raw string with no parsing or format check, so any date comparison has to
         * parse it first.
         */
        private String vaidDate;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getVaidDate() {
            return vaidDate;
        }

        public void setVaidDate(String vaidDate) {
            this.vaidDate = vaidDate;
        }
    }

}
