/*
 * Holds a status string and one astrologer profile made of identity, bio, rating, status and
 * pricing values. The profile class only stores what it is given: ratings and counts are strings,
 * prices are floats or ints, and visibility flags are nullable Booleans, with no conversion
 * between them. Two price fields have both a float and an int setter, so callers may pass either
 * type and the stored value is the same float.
 */
package com.mirovio.model;

public class AstrologerProfileModel {

    private String status;
    private AstrologerProfileModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AstrologerProfileModelData getData() {
        return data;
    }

    public void setData(AstrologerProfileModelData data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can exist without an AstrologerProfileModel around them.
     */
    public static class AstrologerProfileModelData {

        private int id;
        private String firstname;
        private String language;
        private String profile_pic;
        /**
         * The foreign price fields have only float setters, unlike pricePerMinute and
         * chatPricePerMinute, which also accept int.
         */
        private float pricePerMinuteForeign;
        private float pricePerMinute;
        private int experience;
        /**
         * noOfRating and avgRating are strings, so arithmetic on them needs a parse first:
         * Float.parseFloat("4.5") gives 4.5f, while a null or non-numeric value makes the parse
         * throw.
         */
        private String noOfRating;
        private String skill;
        private String introVideo;
        private String long_bio;
        private String avgRating;
        private String short_bio;
        /**
         * chatStatus and callingStatus are free strings; no set of allowed values is enforced
         * here.
         */
        private String chatStatus;
        private String callingStatus;
        /**
         * reportPrice and questionPrice are ints, so a fractional amount cannot be held, while the
         * per-minute prices are floats.
         */
        private int reportPrice;
        private int questionPrice;
        private float chatPricePerMinute;
        /**
         * Boxed Booleans stay null when never set, so a caller that unboxes them must handle null
         * or it gets NullPointerException.
         */
        private Boolean visibleForReportLocal;
        private Boolean visibleForQuestionLocal;
        private String category;
        private float chatPricePerMinuteForeign;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public float getPricePerMinute() {
            return pricePerMinute;
        }

        public void setPricePerMinute(float pricePerMinute) {
            this.pricePerMinute = pricePerMinute;
        }

        public float getPricePerMinuteForeign() {
            return pricePerMinuteForeign;
        }

        public void setPricePerMinuteForeign(float pricePerMinuteForeign) {
            this.pricePerMinuteForeign = pricePerMinuteForeign;
        }

        public float getChatPricePerMinute() {
            return chatPricePerMinute;
        }

        public void setChatPricePerMinute(float chatPricePerMinute) {
            this.chatPricePerMinute = chatPricePerMinute;
        }

        public float getChatPricePerMinuteForeign() {
            return chatPricePerMinuteForeign;
        }

        public void setChatPricePerMinuteForeign(float chatPricePerMinuteForeign) {
            this.chatPricePerMinuteForeign = chatPricePerMinuteForeign;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public String getIntroVideo() {
            return introVideo;
        }

        public void setIntroVideo(String introVideo) {
            this.introVideo = introVideo;
        }

        public String getNoOfRating() {
            return noOfRating;
        }

        public void setNoOfRating(String noOfRating) {
            this.noOfRating = noOfRating;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestionPrice() {
            return questionPrice;
        }

        public int getReportPrice() {
            return reportPrice;
        }

        /**
         * Int overload of the float setter above: Java widens the argument, so
         * setChatPricePerMinute(12) stores 12.0f, exactly what setChatPricePerMinute(12f) stores.
         * A call with an int argument binds here, a float argument to the other overload.
         */
        public void setChatPricePerMinute(int chatPricePerMinute) {
            this.chatPricePerMinute = chatPricePerMinute;
        }

        public void setQuestionPrice(int questionPrice) {
            this.questionPrice = questionPrice;
        }

        /**
         * Same widening as the chat price overload: setPricePerMinute(30) and
         * setPricePerMinute(30.0f) both leave pricePerMinute at 30.0f. Ints above 2^24 lose
         * precision when widened to float, so 16777217 is stored as 16777216.0f.
         */
        public void setPricePerMinute(int pricePerMinute) {
            this.pricePerMinute = pricePerMinute;
        }

        public void setReportPrice(int reportPrice) {
            this.reportPrice = reportPrice;
        }

        public Boolean getVisibleForQuestionLocal() {
            return visibleForQuestionLocal;
        }

        public void setVisibleForReportLocal(Boolean visibleForReportLocal) {
            this.visibleForReportLocal = visibleForReportLocal;
        }

        public Boolean getVisibleForReportLocal() {
            return visibleForReportLocal;
        }

        public void setVisibleForQuestionLocal(Boolean visibleForQuestionLocal) {
            this.visibleForQuestionLocal = visibleForQuestionLocal;
        }

        public String getCallingStatus() {
            return callingStatus;
        }

        public void setCallingStatus(String callingStatus) {
            this.callingStatus = callingStatus;
        }

        public String getChatStatus() {
            return chatStatus;
        }

        public void setChatStatus(String chatStatus) {
            this.chatStatus = chatStatus;
        }

        public String getShort_bio() {
            return short_bio;
        }

        public void setShort_bio(String short_bio) {
            this.short_bio = short_bio;
        }

        public String getAvgRating() {
            return avgRating;
        }

        public void setAvgRating(String avgRating) {
            this.avgRating = avgRating;
        }

        public String getLong_bio() {
            return long_bio;
        }

        public void setLong_bio(String long_bio) {
            this.long_bio = long_bio;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * Stored as a raw string, not checked as a path or address.
         */
        public String getProfile_pic() {
            return profile_pic;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }
    }
}
