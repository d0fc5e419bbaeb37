// Stand-in for the Adform tracking SDK (ad tracking service): the session calls do nothing.
package com.ixridor.adformtrackingsdk;

import android.content.Context;

public final class AdformTrackingSdk {
    private AdformTrackingSdk() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause() {
    }
}
