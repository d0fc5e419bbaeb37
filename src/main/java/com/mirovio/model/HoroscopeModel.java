/*
 * Holds the horoscope list answer: a status and a list of entries, each with four strings for a
 * name, a picture, a date range and a link to open. Accessors store and return references
 * unchanged, and every field starts null.
 */
package com.mirovio.model;

import java.util.List;

public class HoroscopeModel {

    private String status;
    private List<HoroscopeModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HoroscopeModelData> getData() {
        return data;
    }

    public void setData(List<HoroscopeModelData> data) {
        this.data = data;
    }

    public static class HoroscopeModelData {

        private String name;
        private String pic;
        /**
         * Kept as free text, not a parsed date, so any format comes from whoever set it and
         * nothing here checks it.
         */
        private String rangeDate;
        private String redirectUrl;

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
}
