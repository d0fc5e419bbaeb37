/*
 * Holds a status string and a list of category entries, each with an int id, a name, a slug and an
 * image string.
 */
package com.mirovio.model;

import java.util.List;

public class ShoppingMallCategoryListModel {

    private String status;
    /**
     * Null until setData runs; nothing here turns a missing list into an empty one.
     */
    private List<ShoppingMallCategoryListModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ShoppingMallCategoryListModelData> getData() {
        return data;
    }

    public void setData(List<ShoppingMallCategoryListModelData> data) {
        this.data = data;
    }

    public static class ShoppingMallCategoryListModelData {

        /**
         * Primitive int, so an entry with no id reads as 0.
         */
        private int id;
        private String name;
        /**
         * A string kept beside name; nothing here derives one from the other or checks that they
         * match.
         */
        private String slug;
        private String image;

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

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
