/*
 * Holds one page of blog entries along with paging totals; each setter stores its value as given,
 * with no checks between the totals and the list size.
 */
package com.mirovio.model;

import java.util.List;

public class BlogListModel {

    private String status;
    /**
     * totalCount and totalPages are primitives, so both read 0 when never set; nothing here keeps
     * them consistent with data.size().
     */
    private int totalCount;
    private int totalPages;
    /**
     * null until set; a reader checks it before iterating.
     */
    private List<BlogListData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<BlogListData> getData() {
        return data;
    }

    public void setData(List<BlogListData> data) {
        this.data = data;
    }

    /**
     * creationTime is epoch milliseconds.
     */
    public static class BlogListData {

        /**
         * Held as long because epoch milliseconds pass the int maximum of 2,147,483,647, which
         * covers under 25 days.
         */
        private long creationTime;
        private int id;
        /**
         * image and url are stored as plain strings; nothing here checks their form.
         */
        private String image;
        private String title;
        private String url;

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
