/*
 * Plain data holder: the outer class only scopes the nested LiveModelData, whose three strings are
 * set one by one through setters and read back unchanged, with no checks.
 */
package com.mirovio.agora.models;

/**
 * A row of the live screen's message list: who wrote it and what.
 */
public class LiveModel {

    public static class LiveModelData {

        /**
         * All three fields stay null until their setter is called.
         */
        private String userName;
        private String userImage;
        private String message;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
