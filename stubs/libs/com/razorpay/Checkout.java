// Stand-in for the Razorpay checkout SDK (billing, not served here): open() never takes a payment.
// It answers "unpaid" by posting onPaymentError(PAYMENT_CANCELED, ...) on the main looper to the
// activity when that activity is a PaymentResultListener, and says nothing to any other activity.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public Checkout() {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(PAYMENT_CANCELED,
                "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment cancelled\"}}"));
    }
}
