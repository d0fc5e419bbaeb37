/*
 * Holds a status string and one nested object giving an order id, a chat status and a consultant
 * name for a chat.
 */
package com.mirovio.model;

public class ConsultantIdForChatID {

    private String status;
    private ConsultantIdForChatIDData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ConsultantIdForChatIDData getData() {
        return data;
    }

    public void setData(ConsultantIdForChatIDData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing instance.
     */
    public static  class ConsultantIdForChatIDData {

        /**
         * Primitive int, so an unset order id reads as 0; this differs from the boxed Long orderId
         * in CallHistroyData, so moving values between the two needs a conversion.
         */
        private int orderId;
        private String chatStatus;
        private String consultantName;

        public int getOrderId() {
            return orderId;
        }

        public void setChatStatus(String chatStatus) {
            this.chatStatus = chatStatus;
        }

        public String getChatStatus() {
            return chatStatus;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
