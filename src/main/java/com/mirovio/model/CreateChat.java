/*
 * Holds a status, a reason and a nested payment object with a recharge amount, a gateway flag, a
 * gst amount and a total. Both levels override toString, so printing the outer object shows the
 * nested values inline.
 */
package com.mirovio.model;

public class CreateChat {

    private String status;
    private String reason;
    private CreateChatData data;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CreateChatData getData() {
        return data;
    }

    public void setData(CreateChatData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "{" +
                "status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                ", data=" + data +
                '}';
    }

    public static  class CreateChatData {

        /**
         * An int, while gst and totalAmount are doubles; nothing here computes any one of them
         * from the others.
         */
        private int rechargeAmount;
        private boolean showGateway;
        private double gst;
        private double totalAmount;

        public double getGst() {
            return gst;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setGst(double gst) {
            this.gst = gst;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Named getShowGateway rather than isShowGateway; it returns the primitive, so an unset
         * flag reads false.
         */
        public boolean getShowGateway() {
            return showGateway;
        }

        public int getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(int rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setShowGateway(boolean showGateway) {
            this.showGateway = showGateway;
        }

        @Override
        public String toString() {
            return "{" +
                    "rechargeAmount=" + rechargeAmount +
                    ", showGateway=" + showGateway +
                    ", gst=" + gst +
                    ", totalAmount=" + totalAmount +
                    '}';
        }
    }
}
