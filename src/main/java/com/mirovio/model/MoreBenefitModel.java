/*
 * Holds the benefits list answer: a status and a list of entries, each with an int id, a title, a
 * description, an image, a link, a type string and an active flag. Accessors pass values through
 * unchanged; the list and strings start null, id starts at 0 and the flag at false.
 */
package com.mirovio.model;

import java.util.List;

public class MoreBenefitModel {

    private String status;
    private List<MoreBenefitModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MoreBenefitModelData> getData() {
        return data;
    }

    public void setData(List<MoreBenefitModelData> data) {
        this.data = data;
    }

    /**
     * type is "video" (link is a YouTube link) or "image".
     */
    public static class MoreBenefitModelData {

        private int id;
        private String title;
        private String description;
        private String image;
        private String link;
        private String type;
        private boolean isActive;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * A plain string; nothing here limits it to a fixed set of values, so a caller compares it
         * by string equality.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Read through getIsActive but written through setActive, so code that changes the flag
         * must call setActive; it is false until set.
         */
        public boolean getIsActive() {
            return isActive;
        }

        public void setActive(boolean isActive) {
            this.isActive = isActive;
        }
    }
}
