/*
 * Holds the media list answer: a status and a list of entries, each with a cover picture string
 * and a URL string, stored and returned unchanged and null until set.
 */
package com.mirovio.model;

import java.util.List;

public class MediaListModel {

    private String status;
    private List<MediaListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MediaListData> getData() {
        return data;
    }

    public void setData(List<MediaListData> data) {
        this.data = data;
    }

    public static class MediaListData {

        private String coverPic;
        private String url;

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
