/*
 * Holds a status string and a nested record with a display heading, a display text and an integer
 * timer count, all filled through setters.
 */
package com.mirovio.model;

public class TimerMessageModel {

    private String status;
    private TimerMessageModelData data;

    public String getStatus() {
        return status;
    }

    public TimerMessageModelData getData() {
        return data;
    }

    public void setData(TimerMessageModelData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class TimerMessageModelData {
        private String displayText;
        /**
         * Primitive int, so it reads 0 when unset. Its unit is not defined anywhere in this class.
         */
        private int timerCount;
        private String displayHeading;

        public String getDisplayText() {
            return displayText;
        }

        public int getTimerCount() {
            return timerCount;
        }

        public String getDisplayHeading() {
            return displayHeading;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setDisplayHeading(String displayHeading) {
            this.displayHeading = displayHeading;
        }

        public void setTimerCount(int timerCount) {
            this.timerCount = timerCount;
        }
    }
}
