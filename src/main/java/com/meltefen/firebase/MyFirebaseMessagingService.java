/*
 * Turns each incoming push message into a system notification that opens the splash screen when
 * tapped. onMessageReceived reads the "title" and "message" entries from the data payload. It
 * wraps a launch intent for SplashActivity in a PendingIntent and posts the built notification
 * through the NotificationManager. Every notification is posted with id 0, so a newer message
 * replaces one that is still shown.
 */
package com.meltefen.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.meltefen.R;
import com.meltefen.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 Shows a notification for each received push message
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.w(TAG, "From: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();

        // Either value is null when the payload has no entry under that key.
        String title = data.get("title");
        String description = data.get("message");

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed because the activity is started from a service rather than an
        // activity, and CLEAR_TOP with SINGLE_TOP reuse a SplashActivity already at the top
        // instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);


        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
        // updating it in place rather than creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The fixed text is the title, the payload title becomes the body and the message goes to
        // content info. Application creates channel "FEWA_1".
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "FEWA_1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("SE Survey")
                .setContentText(title)
                .setContentInfo(description)
                .setAutoCancel(true)
                .setSound(notificationSoundURI)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notification.build());

    }

}
