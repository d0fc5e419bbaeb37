package com.razorpay;

/**
 * Tests only: switches the Razorpay stand-in (stubs/libs com.razorpay.Checkout) between its default "unpaid"
 * answer and a paid one, through its package-private testPaymentId.
 */
public final class CheckoutTestMode {
    private CheckoutTestMode() {
    }

    /** Checkout.open answers onPaymentSuccess(paymentId) from now on. */
    public static void paid(String paymentId) {
        Checkout.testPaymentId = paymentId;
    }

    /** Back to the default: Checkout.open answers onPaymentError (unpaid). */
    public static void unpaid() {
        Checkout.testPaymentId = null;
    }
}
