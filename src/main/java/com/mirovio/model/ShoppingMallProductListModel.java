/*
 * Holds a status string and a list of product entries. Each entry has two int ids, a name, a
 * description, a default image string, an int price and a double priceForeign, all set and read
 * through plain accessors with no checks.
 */
package com.mirovio.model;

import java.util.List;

public class ShoppingMallProductListModel {

    private String status;
    private List<ShoppingMallProductListModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ShoppingMallProductListModelData> getData() {
        return data;
    }

    public void setData(List<ShoppingMallProductListModelData> data) {
        this.data = data;
    }

    public static class ShoppingMallProductListModelData {

        private int id;
        /**
         * A second int beside id; nothing here ties its value to id or to any other list.
         */
        private int productTypeId;
        private String name;
        private String description;
        private String defaultImage;
        /**
         * A whole-number price; an unset price reads as 0, so it cannot be told apart from a real
         * zero price.
         */
        private int price;
        /**
         * A double, unlike price, so fractional values such as 2.5 are kept; the two prices are
         * stored separately, and neither is derived from the other.
         */
        private double priceForeign;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns the stored double as is; comparing it with == is open to binary rounding, since
         * for example 0.1 + 0.2 is not exactly 0.3.
         */
        public double getPriceForeign() {
            return priceForeign;
        }

        public void setPriceForeign(double priceForeign) {
            this.priceForeign = priceForeign;
        }
    }
}
