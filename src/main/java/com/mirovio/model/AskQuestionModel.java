/*
 * Holds the answer to an order request: status and reason describe the outcome, and the nested
 * data carries only the numeric id.
 */
package com.mirovio.model;

/**
 * Answer to placing a question or report order; data.id is the new order.
 */
public class AskQuestionModel {

    private String status;
    private String reason;
    /**
     * null until set, so a reader checks it before calling getId.
     */
    private AskQuestionModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public AskQuestionModelData getData() {
        return data;
    }

    public void setData(AskQuestionModelData data) {
        this.data = data;
    }

    public static class AskQuestionModelData {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
