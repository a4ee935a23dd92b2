/*
 * Shows and hides one shared, modal spinner dialog. Both show methods build it with the same style
 * but different layouts, and store it in the single static field. That means dismissProgress
 * closes whichever dialog was shown last. Calling a show method while a spinner is already visible
 * does nothing.
 */
package com.meltefen.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meltefen.R;

public class ProgressManager {
    /**
     * Written by both show methods and read by dismissProgress. The reference stays set after
     * dismissal, so isShowing, not null, tells whether a spinner is up.
     */
    private static Dialog alertDialog;

    /**
     * Show the progress
     *
     * @param context - Application or activity context
     */
    public static void showProgress(Context context) {
        // Without this guard a second dialog would overwrite the field, and the first could no
        // longer be dismissed.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.CustomDialog);
        View mView = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();
        // The back button can cancel the spinner, but taps outside it cannot.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Show the progress
     *
     * @param context - Application or activity context
     */
    public static void showWhiteProgress(Context context) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.CustomDialog);
        View mView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_white, null);
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Dismiss the progress
     */
    public static void dismissProgress() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
