/*
 * Holds one page of the asked-question history: a status, two paging counts and a list of entries.
 * Each entry has the question, the consultant's name, the amount, a creation time, an optional
 * nested answer object, a rating and a review string. Accessors pass values through with no checks
 * or copies, so a caller reading an answer goes through getAskQuestionAnswers and then getAnswer,
 * checking for null on the way.
 */
package com.mirovio.model;

import java.util.List;

public class QuestionHistroy {

    private String status;
    /**
     * Both counts stay 0 until set; the list size is held apart from them, so paging reads these
     * fields rather than counting data.
     */
    private int totalCount;
    private int totalPages;
    private List<QuestionHistroyData> data;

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

    public List<QuestionHistroyData> getData() {
        return data;
    }

    public void setData(List<QuestionHistroyData> data) {
        this.data = data;
    }

    /**
     * askQuestionAnswers stays null until the question is answered.
     */
    public static class QuestionHistroyData {

        private int id;
        private String question;
        private String consultantName;
        /**
         * A double, so sums of amounts carry binary rounding and need rounding before display.
         */
        private double amount;
        /**
         * A long holding a time value; an int would overflow once the value passes 2,147,483,647.
         */
        private long creationTime;
        private AskQuestionAnswers askQuestionAnswers;
        /**
         * An int that reads 0 until set, so 0 cannot tell a missing rating from a real zero.
         */
        private int rating;
        private String reviewPublic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(long creationTime) {
            this.creationTime = creationTime;
        }

        public AskQuestionAnswers getAskQuestionAnswers() {
            return askQuestionAnswers;
        }

        public void setAskQuestionAnswers(AskQuestionAnswers askQuestionAnswers) {
            this.askQuestionAnswers = askQuestionAnswers;
        }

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

        /**
         * A nested type of its own, distinct from the AskQuestionAnswers inside
         * QuestionHistroyDetails, so one cannot be assigned to the other even though both hold one
         * answer string.
         */
        public static class AskQuestionAnswers {

            private String answer;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
