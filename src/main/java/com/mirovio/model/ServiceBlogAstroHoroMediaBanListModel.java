/*
 * Holds one status string and one data object whose fields are a boolean flag and seven lists,
 * each list typed to its own nested entry class. The outer setData and the data object's setters
 * only store references, so a list that is passed in is the same list later returned, and changes
 * made through either side show on both. Nothing gets a default: every list stays null and the
 * flag stays false until set. Entries in one list have no link to entries in another, even where
 * they share field names such as redirectUrl.
 */
package com.mirovio.model;

import java.util.List;

/**
 * Everything the home screen shows, one list per section.
 */
public class ServiceBlogAstroHoroMediaBanListModel {

    private String status;
    /**
     * Null until setData runs, so every section below can only be reached after a null check here,
     * or a NullPointerException follows.
     */
    private ServiceBlogAstroHoroMediaBanListModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ServiceBlogAstroHoroMediaBanListModelData getData() {
        return data;
    }

    public void setData(ServiceBlogAstroHoroMediaBanListModelData data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance and can be created on its own; the outer class
     * keeps just this one reference to it.
     */
    public static class ServiceBlogAstroHoroMediaBanListModelData {

        /**
         * A primitive boolean, so a value that was never set cannot be told apart from false.
         */
        private boolean liveCategory;
        /**
         * Each of the seven list fields stands alone: one may be null, another empty, another
         * filled, so a caller checks each one rather than inferring its state from another.
         */
        private List<ServiceBlogAstroHoroMediaBanListModelastrologerList> astrologerList;
        private List<ServiceBlogAstroHoroMediaBanListModelblogArticle> blogArticle;
        private List<ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> dailyHoroscope;
        private List<ServiceBlogAstroHoroMediaBanListModelfreeServices> freeServices;
        private List<ServiceBlogAstroHoroMediaBanListModelgallery> gallery;
        private List<ServiceBlogAstroHoroMediaBanListModelmainService> mainService;
        private List<ServiceBlogAstroHoroMediaBanListModelnewsMedia> newsMedia;

        /**
         * Returns the flag as stored; an instance never given a value returns false.
         */
        public boolean getLiveCategory() {
            return liveCategory;
        }

        public void setLiveCategory(boolean liveCategory) {
            this.liveCategory = liveCategory;
        }

        /**
         * Returns the stored reference itself, not a copy, so adding to or removing from the
         * returned list changes this object's list.
         */
        public List<ServiceBlogAstroHoroMediaBanListModelastrologerList> getAstrologerList() {
            return astrologerList;
        }

        public void setAstrologerList(List<ServiceBlogAstroHoroMediaBanListModelastrologerList> astrologerList) {
            this.astrologerList = astrologerList;
        }

        public List<ServiceBlogAstroHoroMediaBanListModelblogArticle> getBlogArticle() {
            return blogArticle;
        }

        public void setBlogArticle(List<ServiceBlogAstroHoroMediaBanListModelblogArticle> blogArticle) {
            this.blogArticle = blogArticle;
        }

        public List<ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> getDailyHoroscope() {
            return dailyHoroscope;
        }

        public void setDailyHoroscope(List<ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> dailyHoroscope) {
            this.dailyHoroscope = dailyHoroscope;
        }

        public List<ServiceBlogAstroHoroMediaBanListModelfreeServices> getFreeServices() {
            return freeServices;
        }

        public void setFreeServices(List<ServiceBlogAstroHoroMediaBanListModelfreeServices> freeServices) {
            this.freeServices = freeServices;
        }

        public List<ServiceBlogAstroHoroMediaBanListModelgallery> getGallery() {
            return gallery;
        }

        public void setGallery(List<ServiceBlogAstroHoroMediaBanListModelgallery> gallery) {
            this.gallery = gallery;
        }

        public List<ServiceBlogAstroHoroMediaBanListModelmainService> getMainService() {
            return mainService;
        }

        public void setMainService(List<ServiceBlogAstroHoroMediaBanListModelmainService> mainService) {
            this.mainService = mainService;
        }

        public List<ServiceBlogAstroHoroMediaBanListModelnewsMedia> getNewsMedia() {
            return newsMedia;
        }

        public void setNewsMedia(List<ServiceBlogAstroHoroMediaBanListModelnewsMedia> newsMedia) {
            this.newsMedia = newsMedia;
        }

        /**
         * Entry in the first list: an int id plus six strings, including the two rating figures,
         * which are strings and must be parsed before any arithmetic or ordering by value.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelastrologerList {

            /**
             * Primitive int, so an entry with no id reads as 0 and cannot be told apart from a
             * real id of 0.
             */
            private int id;
            private String name;
            private String profilePic;
            private String language;
            private String skills;
            /**
             * A string, so a value such as "4.5" must go through Double.parseDouble before
             * comparison, and that parse throws on null or non-numeric text.
             */
            private String avgRating;
            /**
             * Also a string; comparing these as text puts "10" before "9", so numeric order needs
             * an integer parse first.
             */
            private String noOfRating;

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

            public String getSkills() {
                return skills;
            }

            public void setSkills(String skills) {
                this.skills = skills;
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
        }

        /**
         * Entry in the article list: title, image and url strings plus a creationTime held as a
         * long.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelblogArticle {

            private String title;
            private String image;
            private String url;
            /**
             * A long, so it can hold values past the int maximum of 2147483647; its unit is not
             * set here, and an unset value reads as 0.
             */
            private long creationTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns 0 for an entry never given a time, so any ascending sort on this value puts
             * such entries first.
             */
            public long getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(long creationTime) {
                this.creationTime = creationTime;
            }
        }

        /**
         * Entry in the daily list: an id, a name, a picture string, rangeDate kept as text, and
         * redirectUrl.
         */
        public static class ServiceBlogAstroHoroMediaBanListModeldailyHoroscope {

            private int id;
            private String name;
            private String pic;
            /**
             * Kept as a plain string with no check of its form, so any date logic needs it parsed
             * first.
             */
            private String rangeDate;
            private String redirectUrl;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getRangeDate() {
                return rangeDate;
            }

            public void setRangeDate(String rangeDate) {
                this.rangeDate = rangeDate;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }
        }

        /**
         * Entry in the free-services list; it has the same id and name pair as the daily entry,
         * but its picture field is imageUrl rather than pic.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelfreeServices {

            private int id;
            private String name;
            private String imageUrl;
            private String redirectUrl;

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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }
        }

        /**
         * The smallest entry, with only imageUrl and redirectUrl and no id, so two equal entries
         * cannot be told apart by a key.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelgallery {

            private String imageUrl;
            private String redirectUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }
        }

        /**
         * Entry in the main-service list, carrying both an id and a serviceId plus five strings.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelmainService {

            private int id;
            /**
             * A second int beside id; nothing here keeps the two in step or derives one from the
             * other.
             */
            private int serviceId;
            private String imageTitle;
            private String imageUrl;
            /**
             * A second image string beside imageUrl; either one may be null without the other.
             */
            private String offerImage;
            private String subHead;
            /**
             * Stored as given with no check of its form, like the redirect fields in the other
             * entry classes, each of which is a separate field.
             */
            private String redirectUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getImageTitle() {
                return imageTitle;
            }

            public void setImageTitle(String imageTitle) {
                this.imageTitle = imageTitle;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getOfferImage() {
                return offerImage;
            }

            public void setOfferImage(String offerImage) {
                this.offerImage = offerImage;
            }

            public String getSubHead() {
                return subHead;
            }

            public void setSubHead(String subHead) {
                this.subHead = subHead;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }
        }

        /**
         * Entry in the news list: title, coverPic and url, with no id or time, so the only order
         * among entries is their position in the list.
         */
        public static class ServiceBlogAstroHoroMediaBanListModelnewsMedia {

            private String title;
            private String coverPic;
            /**
             * The link string as given; it reads as null when unset, like every reference field in
             * these classes.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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
}
