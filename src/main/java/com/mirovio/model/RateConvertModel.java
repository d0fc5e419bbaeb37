/*
 * Holds a status string and a nested record with a single currency conversion rate.
 */
package com.mirovio.model;

public class RateConvertModel {
    private String status;
    private RateConvertModelData data;

    public RateConvertModelData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(RateConvertModelData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class RateConvertModelData {

        /**
         * Boxed Double, so it is null until set. Unboxing a null value into a double throws
         * NullPointerException, so callers need to check it before doing any arithmetic.
         */
        private Double conversion_rate;

        public Double getConversion_rate() {
            return conversion_rate;
        }

        public void setConversion_rate(Double conversion_rate) {
            this.conversion_rate = conversion_rate;
        }
    }
}
