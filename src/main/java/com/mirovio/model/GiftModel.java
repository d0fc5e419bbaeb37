/*
 * Holds the gift list answer: a status and a list of gifts, each with an int id, a name, an image
 * string and two prices. Accessors pass values through unchanged, and the list starts null until
 * set.
 */
package com.mirovio.model;

import java.util.List;

public class GiftModel {

    private String status;
    private List<GiftModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GiftModelData> getData() {
        return data;
    }

    public void setData(List<GiftModelData> data) {
        this.data = data;
    }

    public static class GiftModelData {

        private int id;
        private String name;
        private String image;
        /**
         * Two separate double prices with no conversion between them in this class; a caller
         * chooses which one to show, and either reads 0.0 until set.
         */
        private double price;
        private double priceForeign;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPriceForeign() {
            return priceForeign;
        }

        public void setPriceForeign(double priceForeign) {
            this.priceForeign = priceForeign;
        }
    }
}
