/*
 * Holds the process-wide application object and the customer pulse survey flow. onCreate stores
 * the object as a static singleton and registers the notification channel. Both survey entry
 * points call requestPulseToken, which sends an encrypted SOAP request under a progress dialog.
 * When the reply carries a token, it opens the survey sheet with that token appended to the link.
 * updateFontSize rescales text through the shared app resources.
 */
package com.meltefen.application;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Build;

import com.lanridor.customerpulsesurvey.view.LanriDorBottomSheet;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.LanriDorModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

public class Application extends android.app.Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the system has created the
     * application object.
     */
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MyFirebaseMessagingService posts its notifications to this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0 (API 26); calling this on every start still
            // keeps a single channel for the id and only refreshes its name.
            NotificationChannel channel = new NotificationChannel("FEWA_1", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /** The general customer pulse survey. */
    public void lanriDorToken(Activity activity, String surveyLink) {
        // The empty refNo, serviceId and rating are still encrypted and sent, so the server gets
        // the same fields for both surveys.
        requestPulseToken(activity, surveyLink, "", "", "");
    }

    /** The survey about one finished request or payment (refNo) of the service serviceId. */
    public void lanriDorToken(Activity activity, String refNo, String serviceId, String rating) {
        requestPulseToken(activity, Common.lanriDorSurveyGeneralLink, refNo, serviceId, rating);
    }

    /**
     * Asks the server for a pulse token tied to the customer and the request, then shows the
     * survey page for that token in the bottom sheet.
     */
    private void requestPulseToken(final Activity activity, final String surveyLink, String refNo, String serviceId, String rating) {
        ProgressManager.showProgress(activity);
        Common.isFromSAP = false;
        // Every value except the security token passes through Utils.encryptToAESString; a
        // preference never saved is sent as the text "nil" that getDataFromPref returns.
        String soap = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:pulseTokenReq>" +
                "<mob:valCustID>" + Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, activity)) + "</mob:valCustID>" +
                "<mob:valRefNo>" + Utils.encryptToAESString(refNo) + "</mob:valRefNo>" +
                "<mob:valServID>" + Utils.encryptToAESString(serviceId) + "</mob:valServID>" +
                "<mob:valRating>" + Utils.encryptToAESString(rating) + "</mob:valRating>" +
                "<mob:valLang>" + Utils.encryptToAESString(Common.getDataFromPref(Common.languageIdentifier, activity)) + "</mob:valLang>" +
                "<mob:valSecToken>" + Common.getDataFromPref(Common.tokenIdentifier, activity) + "</mob:valSecToken>" +
                "</mob:pulseTokenReq>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(new TaskCompleted() {
            @Override
            public void onTokenRequestComplete(Boolean success) {
            }

            @Override
            public void onTaskComplete(String result) {
                // Dismissed first, so the dialog closes whatever the reply contains.
                ProgressManager.dismissProgress();
                LanriDorModel model = new LanriDorModel(result);
                // No sheet opens when the reply has no token or the activity is already finishing,
                // so nothing is attached to a screen that is going away.
                if (model.getPulseTokenVal() != null && !activity.isFinishing()) {
                    new LanriDorBottomSheet().show(activity, surveyLink + model.getPulseTokenVal(), true, 0);
                }
            }

            @Override
            public void onTaskFailure(String operation, String error) {
                ProgressManager.dismissProgress();
            }
        }, Utils.pulseTokenReqSoapAction, soap, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.servayReqMethod, activity).execute();
    }

    /** SettingsFragment saves the scale and restarts; LocaleHelper applies it to each screen. */
    public void updateFontSize(float scale) {
        Configuration configuration = getResources().getConfiguration();
        // fontScale multiplies sp sizes, for example 1.3 turns 14sp text into 18.2sp; views
        // already on screen keep their size until they are inflated again.
        configuration.fontScale = scale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
