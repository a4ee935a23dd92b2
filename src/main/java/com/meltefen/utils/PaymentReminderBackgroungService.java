/*
 * Each start runs one check and then stops the service: onStartCommand decides from static state
 * shared through Common whether anything is due, and remind builds and posts the notification.
 */
package com.meltefen.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.meltefen.R;
import com.meltefen.activities.SplashActivity;
import com.meltefen.api.model.BillPayment;

/**
 * Started every 5 minutes by GuestActivity's alarm. While the bills that the payment screen last
 * loaded (Common.commonBillPayment) still show an amount due and no payment went through since
 * (Common.paymentDone, with result code 00000 in Common.paymentGTResult), it posts one
 * notification with the total due; tapping it opens the app.
 */
public class PaymentReminderBackgroungService extends Service {

    /**
     * The notification channel id that the reminder is posted under.
     */
    private static final String CHANNEL_ID = "FEWA_1";
    /**
     * The id is fixed, so each new reminder replaces the one still shown instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        float totalDue = 0;
        BillPayment billPayment = Common.commonBillPayment;
        // A null result becomes "null", a single field, so it never counts as a payment;
        // "x,y,00000" gives result[2] = "00000".
        String[] result = String.valueOf(Common.paymentGTResult).split(",");
        if (billPayment != null && !(Common.paymentDone && result.length > 2 && result[2].equals("00000"))) {
            for (BillPayment.Body.GetBillPaymentResponse.BillDetails bill : billPayment.getBody().getGetBillPaymentResponse().getBillDetails()) {
                float amount = Float.parseFloat(bill.getCurrentOutstandingAmount());
                // Credits are skipped rather than netted: amounts of 120.5, -30 and 0 give a total
                // of 120.5.
                if (amount > 0) {
                    totalDue += amount;
                }
            }
        }
        if (totalDue > 0) {
            remind(totalDue);
        }
        // stopSelf(startId) stops the service only if no later start came in; START_NOT_STICKY
        // keeps the system from restarting it, since the next alarm starts it anyway.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void remind(float totalDue) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent openApp = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP with SINGLE_TOP brings
        // back a SplashActivity already in the task rather than adding a second one.
        openApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.amount_due))
                .setContentText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalDue)))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, notification.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
