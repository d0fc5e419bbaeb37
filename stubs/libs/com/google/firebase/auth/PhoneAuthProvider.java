// Stand-in for Firebase phone verification (sign-in service, not served): no SMS is ever sent;
// verifyPhoneNumber answers onVerificationFailed on the main looper.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static PhoneAuthProvider sInstance;

    private PhoneAuthProvider() {
    }

    public static synchronized PhoneAuthProvider getInstance() {
        if (sInstance == null) {
            sInstance = new PhoneAuthProvider();
        }
        return sInstance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The number, timeout, unit and activity are all ignored here, whereas Firebase uses them to
     * send the code and to time out auto-retrieval.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(() ->
                callbacks.onVerificationFailed(new FirebaseException("Phone verification unavailable")));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
