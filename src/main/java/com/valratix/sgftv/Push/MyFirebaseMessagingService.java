package com.valratix.sgftv.Push;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valratix.sgftv.HomeActivity;

/**
 * Receives push tokens and messages. It stores them where HomeActivity reads them: the token in
 * "FCM_TOKEN" under "TOKEN", the message text in "notification" under "nMsg".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences pref = getSharedPreferences("FCM_TOKEN", MODE_PRIVATE);
        pref.edit().putString("TOKEN", token).commit();
    }

    /**
     * The text comes from the message's "message" data field. Raising the flag makes Home show it
     * once.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPreferences pref = getSharedPreferences("notification", MODE_PRIVATE);
        pref.edit().putString("nMsg", remoteMessage.getData().get("message")).commit();
        HomeActivity.isNotification = true;
    }
}
