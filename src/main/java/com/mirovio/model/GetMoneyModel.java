/*
 * Carries the wallet answer as plain fields: a status, the balance, two paging counts and a list
 * of transaction entries. Each entry keeps its id and comment as strings, gst and finalAmount as
 * doubles, and creationTime as a long. Accessors pass values straight through with no validation
 * or copying, and the list and every string start null.
 */
package com.mirovio.model;

import java.util.List;

/**
 * The wallet: amount is the balance; data is one page of its transactions.
 */
public class GetMoneyModel {

    private String status;
    /**
     * A double, so sums carry binary rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so
     * round before display or comparison.
     */
    private double amount;
    /**
     * Paging counts that stay 0 until set; the size of data is held separately and need not equal
     * either count.
     */
    private int totalCount;
    private int totalPages;
    private List<GetMoneyModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public List<GetMoneyModelData> getData() {
        return data;
    }

    public void setData(List<GetMoneyModelData> data) {
        this.data = data;
    }

    /**
     * finalAmount is negative for a deduction; creationTime is epoch milliseconds.
     */
    public static class GetMoneyModelData {

        private String transactionId;
        private String comment;
        /**
         * Both are doubles with no link kept between them here; nothing in this class derives
         * finalAmount from gst.
         */
        private double gst;
        private double finalAmount;
        /**
         * Must stay a long: epoch milliseconds pass the int limit of 2,147,483,647 about 24.8 days
         * after 1970.
         */
        private long creationTime;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public double getGst() {
            return gst;
        }

        public void setGst(double gst) {
            this.gst = gst;
        }

        public double getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(double finalAmount) {
            this.finalAmount = finalAmount;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }
    }
}
