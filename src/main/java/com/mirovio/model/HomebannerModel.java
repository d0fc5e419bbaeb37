/*
 * Holds the home banner answer: a status and a list of banners, each with just an image URL
 * string. The list and each imageUrl start null and are stored and returned as given.
 */
package com.mirovio.model;

import java.util.List;

public class HomebannerModel {

    private String status;
    private List<HomeBannerData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HomeBannerData> getData() {
        return data;
    }

    public void setData(List<HomeBannerData> data) {
        this.data = data;
    }

    public static class HomeBannerData {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
