// Stand-in for Firebase core (FirebaseApp): initialization is accepted and does nothing else.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sInstance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseApp();
        }
        return sInstance;
    }
}
