// Stand-in for Firebase Auth (sign-in service, not served): nobody is ever signed in; signing in
// with a phone credential fails, signing out does nothing.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth sInstance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new FirebaseException("Phone sign-in unavailable"));
    }

    public void signOut() {
    }
}
