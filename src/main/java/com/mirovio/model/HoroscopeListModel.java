/*
 * Holds a horoscope response: a status string and one nested record of text readings such as date,
 * sign, profession, luck, emotions, health, personal and travel. The outer object gets its data
 * and status from its two-argument constructor or its setters. The nested record is a static
 * class, so it can be created without an outer instance, either empty or with only sign1 set, and
 * its other fields are then filled one by one through the setters.
 */
package com.mirovio.model;

public class HoroscopeListModel {
    private AstrologerHoroScopedata data;
    private String status;

    public AstrologerHoroScopedata getData() {
        return data;
    }

    public void setData(AstrologerHoroScopedata data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores both arguments as given with no null check, so getData and getStatus may return null.
     */
    public HoroscopeListModel(AstrologerHoroScopedata data, String status) {
        this.data = data;
        this.status = status;
    }

    public static class AstrologerHoroScopedata {

        private String date;
        private String profession;
        private String luck;
        private String emotions;
        private String sign;
        private String health;
        private String personal;
        private String travel;
        /**
         * Kept apart from sign. Only the one-argument constructor and setSign1 write it, so a
         * record built with the no-argument constructor has sign1 null.
         */
        private String sign1;

        public String getSign1() {
            return sign1;
        }

        public void setSign1(String sign1) {
            this.sign1 = sign1;
        }

        /**
         * Sets only sign1. Date, sign and every reading stay null until their setters are called.
         */
        public AstrologerHoroScopedata(String sign1) {
            this.sign1 = sign1;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getLuck() {
            return luck;
        }

        public void setLuck(String luck) {
            this.luck = luck;
        }

        public String getEmotions() {
            return emotions;
        }

        public void setEmotions(String emotions) {
            this.emotions = emotions;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getTravel() {
            return travel;
        }

        public void setTravel(String travel) {
            this.travel = travel;
        }

        /**
         * All fields are still null when this constructor returns, because each assignment reads
         * the field's own default value. Callers fill the record through the setters.
         */
        public  AstrologerHoroScopedata(){
            this.date=date;
            this.profession=profession;
            this.luck = luck;
            this.emotions = emotions;
            this.sign = sign;
            this.health = health;
            this.personal=personal;
            this.travel = travel;
        }

    }
}
