/*
 * Holds a page of astrologer entries with paging totals; the outer fields describe the page and
 * the nested CategoryListData describes one astrologer, all through plain accessors that store and
 * return values unchanged, with no checks between fields.
 */
package com.mirovio.model;

import java.util.List;

/**
 * One page of astrologers for a service.
 */
public class CategoryListModel {

    private String status;
    /**
     * Both totals are primitives and read 0 when never set; nothing ties them to the size of data.
     */
    private int totalCount;
    private int totalPages;
    /**
     * null until set; callers check it before iterating.
     */
    private List<CategoryListData> data;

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

    public List<CategoryListData> getData() {
        return data;
    }

    public void setData(List<CategoryListData> data) {
        this.data = data;
    }

    /**
     * avgRating, noOfRating and offerValue are numbers sent as text; the screens parse them.
     * status is AVAILABLE, BUSY, OFFLINE, INPROGRESS or ASK, or null when unknown.
     */
    public static class CategoryListData {

        /**
         * Primitive int id, 0 when never set.
         */
        private int id;
        private String firstname;
        /**
         * A double is binary floating point, so a price such as 10.1 is held only approximately;
         * round or format it before showing it.
         */
        private double price;
        private String profilePic;
        private String language;
        private String skill;
        /**
         * Primitive int, so an unset value reads 0, the same as a stored 0.
         */
        private int experience;
        /**
         * Parsing text such as "4.5" with Double.parseDouble gives 4.5, while Integer.parseInt on
         * it throws NumberFormatException, and both fail on null, so pick the parser to match the
         * text and check for null first.
         */
        private String avgRating;
        private String noOfRating;
        /**
         * A plain String rather than an enum, so a value outside the listed ones passes through
         * unchanged.
         */
        private String status;
        /**
         * The boolean fields are primitives, so a value never set reads false and looks the same
         * as an explicit false.
         */
        private boolean verified;
        /**
         * hasOffer is not tied to offerImage or offerValue here; a true flag can sit beside null
         * offer fields, so check both.
         */
        private boolean hasOffer;
        private String offerImage;
        private String offerValue;
        private String introVideo;
        private boolean notify;
        /**
         * These next-online and wait values are kept as strings and are neither parsed nor checked
         * here.
         */
        private String nextOnlineTimeCall;
        private String nextOnlineTimeChat;
        private String waitlistWaitTime;
        /**
         * visibleLocal and visibleGlobal are two separate flags; nothing here makes one depend on
         * the other.
         */
        private boolean visibleLocal;
        private boolean visibleGlobal;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public String getAvgRating() {
            return avgRating;
        }

        public void setAvgRating(String avgRating) {
            this.avgRating = avgRating;
        }

        public String getNoOfRating() {
            return noOfRating;
        }

        public void setNoOfRating(String noOfRating) {
            this.noOfRating = noOfRating;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getVerified() {
            return verified;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        public boolean getHasOffer() {
            return hasOffer;
        }

        public void setHasOffer(boolean hasOffer) {
            this.hasOffer = hasOffer;
        }

        public String getOfferImage() {
            return offerImage;
        }

        public void setOfferImage(String offerImage) {
            this.offerImage = offerImage;
        }

        public String getOfferValue() {
            return offerValue;
        }

        public void setOfferValue(String offerValue) {
            this.offerValue = offerValue;
        }

        public String getIntroVideo() {
            return introVideo;
        }

        public void setIntroVideo(String introVideo) {
            this.introVideo = introVideo;
        }

        public boolean getNotify() {
            return notify;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public String getNextOnlineTimeCall() {
            return nextOnlineTimeCall;
        }

        public void setNextOnlineTimeCall(String nextOnlineTimeCall) {
            this.nextOnlineTimeCall = nextOnlineTimeCall;
        }

        public String getNextOnlineTimeChat() {
            return nextOnlineTimeChat;
        }

        public void setNextOnlineTimeChat(String nextOnlineTimeChat) {
            this.nextOnlineTimeChat = nextOnlineTimeChat;
        }

        public String getWaitlistWaitTime() {
            return waitlistWaitTime;
        }

        public void setWaitlistWaitTime(String waitlistWaitTime) {
            this.waitlistWaitTime = waitlistWaitTime;
        }

        public boolean getVisibleLocal() {
            return visibleLocal;
        }

        public void setVisibleLocal(boolean visibleLocal) {
            this.visibleLocal = visibleLocal;
        }

        public boolean getVisibleGlobal() {
            return visibleGlobal;
        }

        public void setVisibleGlobal(boolean visibleGlobal) {
            this.visibleGlobal = visibleGlobal;
        }
    }
}
