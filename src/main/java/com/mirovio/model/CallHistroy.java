/*
 * Holds one page of call records: a status string, paging totals and a list of per-call entries,
 * each with an optional nested intake holding a name and a place of birth. Every type is a plain
 * holder whose getters return the field and whose setters overwrite it, and the outer list and the
 * nested intake stay null until set. Numbers come in mixed forms: some ids and times are boxed and
 * nullable, others are primitive with a zero default.
 */
package com.mirovio.model;

import java.util.List;

public class CallHistroy {

    private String status;
    private int totalCount;
    private int totalPages;
    private List<CallHistroyData> data;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CallHistroyData> getData() {
        return data;
    }

    public void setData(List<CallHistroyData> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a CallHistroy instance.
     */
    public static  class CallHistroyData {

        private int id;
        private String callStatus;
        private String consultantName;
        /**
         * durationInMin and pricePerMinute are strings while totalPriceSpent is a double, so
         * comparing or summing them needs an explicit parse first.
         */
        private String durationInMin;
        private double totalPriceSpent;
        /**
         * Null when a record has no intake attached, so callers reading
         * getUserCallIntake().getName() must check for null first.
         */
        private CallHistroyDataUserCallIntake userCallIntake;
        /**
         * orderId and creationTime are boxed Longs that can be null; assigning either to a long
         * unboxes it and throws NullPointerException on null.
         */
        private Long orderId;
        private Long creationTime;
        /**
         * Boxed Boolean read and written through getCallCompleted and setCallCompleted, not
         * through isCallCompleted; null means it was never set.
         */
        private Boolean isCallCompleted;
        private String reviewPublic;
        /**
         * Primitive int, so a call with no rating reads as 0.
         */
        private int rating;
        private String pricePerMinute;

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getReviewPublic() {
            return reviewPublic;
        }

        public void setReviewPublic(String reviewPublic) {
            this.reviewPublic = reviewPublic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(Long creationTime) {
            this.creationTime = creationTime;
        }

        public Boolean getCallCompleted() {
            return isCallCompleted;
        }

        public CallHistroyDataUserCallIntake getUserCallIntake() {
            return userCallIntake;
        }

        public Long getOrderId() {
            return orderId;
        }

        public String getCallStatus() {
            return callStatus;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getDurationInMin() {
            return durationInMin;
        }

        public double getTotalPriceSpent() {
            return totalPriceSpent;
        }

        public String getPricePerMinute() {
            return pricePerMinute;
        }

        public void setPricePerMinute(String pricePerMinute) {
            this.pricePerMinute = pricePerMinute;
        }

        public void setCallCompleted(Boolean callCompleted) {
            isCallCompleted = callCompleted;
        }

        public void setCallStatus(String callStatus) {
            this.callStatus = callStatus;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public void setDurationInMin(String durationInMin) {
            this.durationInMin = durationInMin;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public void setTotalPriceSpent(double totalPriceSpent) {
            this.totalPriceSpent = totalPriceSpent;
        }

        public void setUserCallIntake(CallHistroyDataUserCallIntake userCallIntake) {
            this.userCallIntake = userCallIntake;
        }

        /**
         * Static nested inside the entry class, so it can be created on its own without any outer
         * instance.
         */
        public static  class CallHistroyDataUserCallIntake {
            private String placeOfBirth;

            private String name;

            public String getPlaceOfBirth() {
                return placeOfBirth;
            }

            public void setPlaceOfBirth(String placeOfBirth) {
                this.placeOfBirth = placeOfBirth;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
