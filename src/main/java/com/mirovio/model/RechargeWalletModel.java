/*
 * Holds the payment start answer: a status and a single data object with a transaction id string
 * and a final amount. Accessors store and return values unchanged, so data can be null and must be
 * checked first.
 */
package com.mirovio.model;

/**
 * Answer to starting a payment: the transaction to pay and its final amount.
 */
public class RechargeWalletModel {

    private String status;
    private RechargeWalletModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RechargeWalletModelData getData() {
        return data;
    }

    public void setData(RechargeWalletModelData data) {
        this.data = data;
    }

    public static class RechargeWalletModelData {

        private String transactionId;
        /**
         * A double that reads 0.0 until set, with binary rounding, so round it before display or
         * comparison.
         */
        private double finalAmount;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public double getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(double finalAmount) {
            this.finalAmount = finalAmount;
        }
    }
}
