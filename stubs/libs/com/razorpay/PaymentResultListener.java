// Stand-in for the Razorpay checkout SDK listener (billing): how a checkout answers the activity.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
