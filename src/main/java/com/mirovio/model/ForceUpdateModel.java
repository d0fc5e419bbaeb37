/*
 * Holds a status string and a nested data object whose flag and description are read through plain
 * accessors with no checks.
 */
package com.mirovio.model;

/**
 * forecupdate (as the server spells it) is true when this app version must be updated.
 */
public class ForceUpdateModel {

    private String status;
    /**
     * null until set, so check it before calling getForecupdate.
     */
    private ForceUpdateModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ForceUpdateModelData getData() {
        return data;
    }

    public void setData(ForceUpdateModelData data) {
        this.data = data;
    }

    public static class ForceUpdateModelData {

        /**
         * Primitive, so it reads false when never set, which a reader cannot tell from an explicit
         * false.
         */
        private boolean forecupdate;
        private String description;

        public boolean getForecupdate() {
            return forecupdate;
        }

        public void setForecupdate(boolean forecupdate) {
            this.forecupdate = forecupdate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
