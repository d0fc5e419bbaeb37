// Stand-in for the Facebook SDK core (sign-in/analytics service): initialization does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context applicationContext) {
    }
}
