// Stand-in for the Firebase Cloud Messaging service (push service): a plain Service whose
// onMessageReceived/onNewToken the app overrides; messages come only from whoever calls them here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
