/*
 * Receives push messages and keeps the message entry of each data payload in a static field that
 * other code reads through getMessage.
 */
package com.mirovio.service;

import android.app.NotificationManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
    }

    /**
     * Static, so it holds only the latest message across all service instances, and it lasts until
     * the process ends or a later message replaces it.
     */
    private static String message;

    //a unique id
    public final String NOTIFICATION_CHANNEL_ID = "MiroVio";
    public final String NOTIFICATION_CHANNEL_NAME = "MiroVio";

    private NotificationManager mNotificationManager;

    private JSONObject jsonObject;

    private NotificationCompat.Builder mBuilder;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("Meessage", remoteMessage.getData() + "");
        jsonObject = new JSONObject(remoteMessage.getData());
        try {
            // getString throws JSONException when the payload lacks a message key; the field is
            // then reset to null so an older message is not reported.
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            message = null;
            e.printStackTrace();
        }
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    public static String getMessage() {
        return message;
    }
}
