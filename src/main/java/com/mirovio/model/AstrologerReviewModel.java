/*
 * Holds one page of reviews: a status string, paging totals, and a list of entries with review
 * text, a float rating, a creation time, a reviewer name and a picture. Values are stored exactly
 * as set, with no range or ordering checks.
 */
package com.mirovio.model;

import java.util.List;

public class AstrologerReviewModel {

    private String status;
    /**
     * Primitive ints default to 0, so an unset total reads as zero items or pages rather than as
     * missing.
     */
    private int totalCount;
    private int totalPages;
    private List<AstrologerReviewModelData> data;

    public String getStatus() {
        return status;
    }

    public void setData(List<AstrologerReviewModelData> data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<AstrologerReviewModelData> getData() {
        return data;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested, so entries can be built without an enclosing AstrologerReviewModel.
     */
    public static  class AstrologerReviewModelData {

        private String review;
        /**
         * Float, so fractional ratings such as 3.5 are kept; no bound is enforced on the value.
         */
        private float rating;
        /**
         * A long with no unit fixed here; whatever unit the source uses passes through unchanged.
         */
        private long creationtime;
        private String userName;
        private String profilePic;

        public float getRating() {
            return rating;
        }

        public void setCreationtime(long creationtime) {
            this.creationtime = creationtime;
        }

        public long getCreationtime() {
            return creationtime;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
