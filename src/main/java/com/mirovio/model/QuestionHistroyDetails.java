/*
 * Holds the details of one asked question: a status and a single data object with the question,
 * the asker's name, gender, email, date of birth and place of birth, the amount, and a nested
 * answer object. Accessors pass values through unchanged, so data and the answer object can each
 * be null and must be checked before their fields are read.
 */
package com.mirovio.model;

public class QuestionHistroyDetails {

    private String status;
    private QuestionHistroyDetailsData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public QuestionHistroyDetailsData getData() {
        return data;
    }

    public void setData(QuestionHistroyDetailsData data) {
        this.data = data;
    }

    public static class QuestionHistroyDetailsData {

        private String question;
        private String name;
        private String gender;
        private String email;
        /**
         * Date of birth kept as a plain string; nothing here parses it or fixes its format.
         */
        private String dob;
        private String placeOfBirth;
        /**
         * A double, so it carries binary rounding and is best rounded before display.
         */
        private double amount;
        /**
         * Null until set, so a caller must check it before calling getAnswer.
         */
        private AskQuestionAnswers askQuestionAnswers;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public void setPlaceOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public AskQuestionAnswers getAskQuestionAnswers() {
            return askQuestionAnswers;
        }

        public void setAskQuestionAnswers(AskQuestionAnswers askQuestionAnswers) {
            this.askQuestionAnswers = askQuestionAnswers;
        }

        /**
         * A separate type from QuestionHistroy's AskQuestionAnswers, so the two are not
         * interchangeable though each holds one answer string.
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
