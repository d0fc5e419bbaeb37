/*
 * Holds a status string and a list of entries, each an int id and a double amount.
 */
package com.mirovio.model;

import java.util.List;

/**
 * Recharge packs offered for the wallet.
 */
public class WalletModel {

    private String status;
    private List<WalletModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WalletModelData> getData() {
        return data;
    }

    public void setData(List<WalletModelData> data) {
        this.data = data;
    }

    public static class WalletModelData {

        private int id;
        /**
         * A double, so an amount such as 99.99 is stored as the nearest binary value, and summing
         * several amounts can drift by a tiny fraction unless the result is rounded.
         */
        private double amount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
