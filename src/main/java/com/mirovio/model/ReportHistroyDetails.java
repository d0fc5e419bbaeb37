/*
 * Holds the details of one report: a status and a single data object with the report type, the
 * subject's name, gender, email, date of birth and place of birth, the report price, a comment, a
 * remedies string and a nested answer object. Accessors pass values through with no checks or
 * copies. A caller reading the answer text goes through getData, then getReportAnswer, then
 * getVerifiedAnswer, and must check each step for null, since every reference field starts null.
 */
package com.mirovio.model;

public class ReportHistroyDetails {

    private String status;
    private ReportHistroyDetailsData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ReportHistroyDetailsData getData() {
        return data;
    }

    public void setData(ReportHistroyDetailsData data) {
        this.data = data;
    }

    public static class ReportHistroyDetailsData {

        /**
         * A plain string; nothing here limits it to a fixed set of types.
         */
        private String reportType;
        private String name;
        private String gender;
        private String email;
        /**
         * Date of birth kept as text; nothing here parses it or fixes its format.
         */
        private String dob;
        private String placeOfBirth;
        /**
         * A double that reads 0.0 until set and carries binary rounding, so round it before
         * display.
         */
        private double reportPrice;
        private String comment;
        /**
         * Held as its own string, apart from the answer object, so it can be read even when
         * reportAnswer is null.
         */
        private String astrologerRemedies;
        /**
         * Null until set, so a caller must check it before calling getVerifiedAnswer.
         */
        private ReportAnswer reportAnswer;

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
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

        public double getReportPrice() {
            return reportPrice;
        }

        public void setReportPrice(double reportPrice) {
            this.reportPrice = reportPrice;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAstrologerRemedies() {
            return astrologerRemedies;
        }

        public void setAstrologerRemedies(String astrologerRemedies) {
            this.astrologerRemedies = astrologerRemedies;
        }

        public ReportAnswer getReportAnswer() {
            return reportAnswer;
        }

        public void setReportAnswer(ReportAnswer reportAnswer) {
            this.reportAnswer = reportAnswer;
        }

        /**
         * Wraps a single answer string in its own object; the only way to reach the text is
         * getVerifiedAnswer.
         */
        public static class ReportAnswer {

            private String verifiedAnswer;

            public String getVerifiedAnswer() {
                return verifiedAnswer;
            }

            public void setVerifiedAnswer(String verifiedAnswer) {
                this.verifiedAnswer = verifiedAnswer;
            }
        }
    }
}
