package com.razorpay;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Tests only: a shadow of the Razorpay stand-in (stubs/libs com.razorpay.Checkout). By default the stand-in's own
 * open() runs and answers "unpaid"; after paid(id) a test's checkout answers onPaymentSuccess(id) instead.
 */
@Implements(Checkout.class)
public class CheckoutTestMode {
    private static String paymentId;

    @RealObject Checkout real;

    /** Checkout.open answers onPaymentSuccess(id) from now on. */
    public static void paid(String id) {
        paymentId = id;
    }

    /** Back to the stand-in's answer: onPaymentError (unpaid). */
    public static void unpaid() {
        paymentId = null;
    }

    @Implementation
    protected void open(Activity activity, JSONObject options) {
        final String id = paymentId;
        if (id == null) {
            reflector(CheckoutReflector.class, real).open(activity, options);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity).onPaymentSuccess(id));
    }

    @ForType(Checkout.class)
    interface CheckoutReflector {
        @Direct
        void open(Activity activity, JSONObject options);
    }
}
