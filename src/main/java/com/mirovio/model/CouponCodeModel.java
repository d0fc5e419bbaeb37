/*
 * Holds a coupon check result: a status, a reason string, and a nested object with an id and a
 * cashback amount.
 */
package com.mirovio.model;

public class CouponCodeModel {

    private String status;
    private CouponCodeModelData data;
    private String reason;

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(CouponCodeModelData data) {
        this.data = data;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public CouponCodeModelData getData() {
        return data;
    }

    /**
     * Inner, not static, so each instance is tied to a CouponCodeModel and must be created as
     * outer.new CouponCodeModelData().
     */
    public class CouponCodeModelData {

        private int id;
        /**
         * Kept as a string, so arithmetic on it needs a parse first.
         */
        private String cashbackAmount;

        public int getId() {
            return id;
        }

        public String getCashbackAmount() {
            return cashbackAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCashbackAmount(String cashbackAmount) {
            this.cashbackAmount = cashbackAmount;
        }
    }
}
