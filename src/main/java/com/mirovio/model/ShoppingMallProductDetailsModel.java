/*
 * Holds product details: a status string and a nested record with the product's id, product type
 * id, name, short and long descriptions, default image, and two prices. The record's values are
 * set and read only through its setters and getters.
 */
package com.mirovio.model;

public class ShoppingMallProductDetailsModel {
    private ShoppingMallProductDetailsModelData data;
    private String status;

    public ShoppingMallProductDetailsModelData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ShoppingMallProductDetailsModelData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ShoppingMallProductDetailsModelData {
        /**
         * A plain string stored as given, with no format check.
         */
        private String defaultImage;
        private String description;
        /**
         * Primitive int, so it reads 0 when unset. Likewise productTypeId, so neither one can tell
         * a missing value from a value of 0.
         */
        private int id;
        private String name;
        /**
         * An int price holds only whole numbers, while priceForeign is a double. For example,
         * setPrice(499) stores 499, and setPriceForeign(5.99) keeps the fraction.
         */
        private int price;
        private double priceForeign;
        /**
         * Has its own getter and setter. Nothing here links it to id.
         */
        private int productTypeId;
        private String shortDescription;

        public double getPriceForeign() {
            return priceForeign;
        }

        public void setPriceForeign(double priceForeign) {
            this.priceForeign = priceForeign;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }
    }
}
