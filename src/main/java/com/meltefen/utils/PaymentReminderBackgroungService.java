package com.meltefen.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Started every 5 minutes by GuestActivity's alarm. */
public class PaymentReminderBackgroungService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
