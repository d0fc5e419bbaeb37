/*
 * Holds one page of the mall order history: a status, two paging counts and a list of orders, each
 * with an order id, a product name, an amount and a creation time. Accessors pass values through
 * unchanged; the list and strings start null and the numbers start at 0.
 */
package com.mirovio.model;

import java.util.List;

public class MallHistoryDataModel {

    private String status;
    /**
     * Both counts stay 0 until set, and the list size is held separately, so a caller reads them
     * rather than counting data.
     */
    private int totalElements;
    private int totalPages;
    private List<MallHistoryDataModelData> data;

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

    public List<MallHistoryDataModelData> getData() {
        return data;
    }

    public void setData(List<MallHistoryDataModelData> data) {
        this.data = data;
    }

    /**
     * creationTime is epoch milliseconds.
     */
    public static class MallHistoryDataModelData {

        private String orderId;
        private String productName;
        /**
         * A double, so totals of several amounts carry binary rounding and need rounding before
         * display.
         */
        private double amount;
        /**
         * A long because epoch milliseconds overflow an int about 24.8 days after 1970.
         */
        private long creationTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }
    }
}
