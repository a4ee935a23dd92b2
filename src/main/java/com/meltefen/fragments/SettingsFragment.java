/*
 * Settings screen where the user picks the language, font scale, color theme or grayscale, and
 * turns the secret-question prompt on or off; it also opens the about page and an app-store page.
 * onCreateView sets each control from preferences read through Common.getDataFromPref. Local
 * changes are written back and then restartActivity relaunches the host activity, which rebuilds
 * the screen from those preferences. Secret-question changes, and language changes for logged-in
 * users, are sent as SOAP requests. apiRequestType records which request is pending, so
 * onTaskComplete either stores the new value or onTaskFailure rolls back the control.
 */
package com.meltefen.fragments;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.AboutFewaAppActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The fragment is its own click listener, switch listener and SOAP callback target, so the id
 * checks in onClick and onCheckedChanged and the apiRequestType check in the callbacks route every
 * event.
 */
public class SettingsFragment extends Fragment implements TaskCompleted, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to "PromtAPI" or "LanguageAPI" just before a request is built; the callbacks test only
     * for the first and treat any other value as the language request.
     */
    String apiRequestType;
    Button btn_about, english_btn, arabic_btn, font_plus, font_minus;
    ImageView iv_rateUs, iv_brown, iv_blue, iv_green, iv_gray;
    /**
     * Font scale moved in steps of 0.25 between 0.5 and 1.5; quarters are exact in binary floating
     * point, so repeated additions land exactly on the bounds the buttons are checked against.
     */
    float fontSize;
    Switch sw_blackwhite, sw_question;
    TextView tv_reset;
    /**
     * promtID is the secret-question value to send and store, "1" for on and "2" for off;
     * languageID keeps the requested code until the server confirms it.
     */
    String promtID, languageID;
    TextView tvAboutFewaApp;
    /**
     * The new switch state seen in onCheckedChanged, kept so that a failed request can set the
     * switch back to its opposite.
     */
    Boolean isPromt;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        btn_about = (Button) view.findViewById(R.id.btn_about);
        english_btn = (Button) view.findViewById(R.id.english_btn);
        arabic_btn = (Button) view.findViewById(R.id.arabic_btn);
        font_plus = (Button) view.findViewById(R.id.font_plus);
        font_minus = (Button) view.findViewById(R.id.font_minus);
        iv_brown = (ImageView) view.findViewById(R.id.iv_brown);
        iv_blue = (ImageView) view.findViewById(R.id.iv_blue);
        iv_green = (ImageView) view.findViewById(R.id.iv_green);
        iv_gray = (ImageView) view.findViewById(R.id.iv_gray);
        sw_blackwhite = (Switch) view.findViewById(R.id.sw_blackwhite);
        tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        iv_rateUs = (ImageView) view.findViewById(R.id.iv_rateUs);

        sw_question = (Switch) view.findViewById(R.id.sw_question);

        // Any stored language other than "en" marks the Arabic button; the NO handler and
        // onTaskFailure use the same rule.
        if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {

            english_btn.setSelected(true);
            arabic_btn.setSelected(false);
        } else {
            english_btn.setSelected(false);
            arabic_btn.setSelected(true);
        }

        english_btn.setOnClickListener(this);
        arabic_btn.setOnClickListener(this);
        font_plus.setOnClickListener(this);
        font_minus.setOnClickListener(this);
        iv_brown.setOnClickListener(this);
        iv_blue.setOnClickListener(this);
        iv_green.setOnClickListener(this);
        iv_gray.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        iv_rateUs.setOnClickListener(this);

        ImageView right_button2 = view.findViewById(R.id.right_button2);
        right_button2.setVisibility(View.INVISIBLE);
        ImageView left_button = view.findViewById(R.id.left_button);

        // Guests get no secret-question row or divider and a hidden left header button; logged-in
        // users get the menu icon there and the separate logo is hidden instead.
        if (!Common.isLogin) {
            view.findViewById(R.id.rl_secretQuestion).setVisibility(View.GONE);
            view.findViewById(R.id.view2).setVisibility(View.GONE);

            left_button.setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) view.findViewById(R.id.left_logo)).setVisibility(View.INVISIBLE);
            left_button.setImageResource(R.drawable.ic_menu);
        }


        // Only "1" turns the switch on; any other stored value shows it off.
        promtID = Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, getActivity());

        if (promtID.equals("1")) {
            sw_question.setChecked(true);

        } else {
            sw_question.setChecked(false);
        }

        // Grayscale is on only when the stored flag is exactly "yes".
        boolean isGrayScale = Common.getDataFromPref(Common.isGrayScale, getContext()).equals("yes") ? true : false;
        sw_blackwhite.setChecked(isGrayScale);

        // Listeners are attached only after both switches get their stored state, so the
        // setChecked calls above neither open the confirm dialog nor trigger a restart.
        sw_question.setOnCheckedChangeListener(this);
        sw_blackwhite.setOnCheckedChangeListener(this);

        // For guests the hidden left button is still restyled as a white-tinted logo with no
        // padding and a large start margin.
        if (Common.isLogin == false) {
            left_button.setImageResource(R.drawable.ic_logo);
            left_button.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams buttonMenuLayoutParams = (RelativeLayout.LayoutParams) left_button.getLayoutParams();
            buttonMenuLayoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_large), 0, 0, 0);
            left_button.setLayoutParams(buttonMenuLayoutParams);
            ImageViewCompat.setImageTintList(left_button, ColorStateList.valueOf(Color.WHITE));
        }

        String savedFontSize = Common.getDataFromPref(Common.fontSizeScale, getContext());

        // An unset scale reads back as "nil" and means 1.0; otherwise the stored string is parsed,
        // so "1.5" leaves font_minus enabled and disables font_plus.
        fontSize = savedFontSize.equals("nil") ? 1.0f : Float.parseFloat(savedFontSize);

        font_minus.setEnabled(fontSize > 0.5);
        font_plus.setEnabled(fontSize < 1.5);


        // The swatch whose tag equals the stored theme is shown selected, but only while grayscale
        // is off; if no view carries that tag, nothing is marked.
        String theme = Common.getDataFromPref(Common.themeIdentifier, getContext());

        if (view.findViewWithTag(theme) != null)
            view.findViewWithTag(theme).setSelected(!isGrayScale);


        return view;
    }

    /**
     * Opens AboutFewaAppActivity with the right-to-left slide animation pair.
     */
    public void goToAboutFewaApp() {


        startActivity(new Intent(getActivity(), AboutFewaAppActivity.class),
                ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());

    }

    private void languageChange(final String lan_id) {

        // Tapping the language already in use does nothing; otherwise a dialog that cannot be
        // cancelled asks for confirmation.
        if (!lan_id.equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))) {

            CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(getActivity())
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setCornerRadius(50f)
                    .setCancelable(false)
                    .setTextGravity(Gravity.CENTER_HORIZONTAL)
                    .setTitle(getString(R.string.LNG_CHANGE_TITLE))
                    .setMessage(getString(R.string.LNG_CHANGE_MESSAGE))
                    .addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                            CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Guests, and users whose partner number is "0", switch
                                    // locally at once; for everyone else the locale is applied
                                    // only in onTaskComplete after the server accepts the change.
                                    if (!Common.isLogin || Common.getPartnerNumber().equals("0")) {
                                        LocaleHelper.setLocale(getActivity(), lan_id);
                                        Common.saveDataToPref(Common.languageIdentifier, lan_id, getActivity());
                                        restartActivity();
                                    } else
                                        submitRequestForLanguageChange(lan_id);
                                }
                            }
                    )
                    .addButton(getString(R.string.NO), -1, -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                    // Declining leaves the preference unchanged, so the buttons
                                    // are marked again from it.
                                    if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {

                                        english_btn.setSelected(true);
                                        arabic_btn.setSelected(false);
                                    } else {
                                        english_btn.setSelected(false);
                                        arabic_btn.setSelected(true);
                                    }
                                }
                            }
                    );

            alertDialogBuilder.show();
        }

    }

    /**
     * Builds a view intent for one of two app-store pages, chosen by the device check in Utils,
     * and asks the system to open it.
     */
    public void onRateUsClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Utils.isHuaweiDevice()) {
            intent.setData(Uri.parse("https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID"));
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.meltefen.eService"));
        }

        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

        // Confirming puts the intended value in promtID and sends it; nothing is written to
        // preferences until the server replies.
        if (buttonView.getId() == R.id.sw_question) {
            isPromt = isChecked;
            CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(getActivity())
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setCornerRadius(50f)
                    .setCancelable(false)
                    .setTextGravity(Gravity.CENTER_HORIZONTAL)
                    .setTitle(getString(R.string.PLEASE_CONFIRM))
                    .setMessage(getString(R.string.CONFIRM_SECRET_QUEST))
                    .addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                            CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    if (isChecked)
                                        promtID = "1";
                                    else
                                        promtID = "2";

                                    submitRequestForEnableQuest();
                                }
                            }
                    )
                    .addButton(getString(R.string.NO), -1, -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // The listener is removed while the switch is flipped back;
                                    // otherwise setChecked would call onCheckedChanged again and
                                    // open a second dialog.
                                    sw_question.setOnCheckedChangeListener(null);
                                    sw_question.setChecked(!isChecked);
                                    sw_question.setOnCheckedChangeListener(SettingsFragment.this);
                                }
                            }
                    );

            alertDialogBuilder.show();

        } else if (buttonView.getId() == R.id.sw_blackwhite) {

            // Turning grayscale on marks the gray swatch, saves "yes" and stores "black" as the
            // theme; there is no confirmation, and the change shows through the restart below.
            if (isChecked) {
                iv_blue.setSelected(false);
                iv_green.setSelected(false);
                iv_brown.setSelected(false);
                iv_gray.setSelected(true);
                buttonView.setSelected(true);

                Common.saveDataToPref(Common.isGrayScale, "yes", getContext());
                // Change the theme manually, if it enabled after changing the theme
                Common.saveDataToPref(Common.themeIdentifier, "black", getContext());

            } else {
                // Turning it off does not restore the earlier color: the theme becomes whatever
                // tag the blue swatch carries.
                Common.saveDataToPref(Common.themeIdentifier, iv_blue.getTag().toString(), getContext());

                Common.saveDataToPref(Common.isGrayScale, "no", getContext());

            }

            // Both branches restart so the rebuilt screen reads the new theme preferences.
            restartActivity();

        }

    }

    /**
     * Sends promtID as an UpdPrmptSecQSTRequest, so the caller must set promtID first, as the
     * confirm handler does.
     */
    public void submitRequestForEnableQuest() {

        boolean checkStatus = true;
        apiRequestType = "PromtAPI";

        // With no connection, the alert is shown and the switch is set back to the stored status:
        // no progress dialog and no request is sent.
        if (!Utils.checkConnection(getActivity())) {

            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            sw_question.setOnCheckedChangeListener(null);
            // Restoring from the preference works because it still holds the last value the server
            // accepted; onTaskComplete is the only place it is written in this class.
            sw_question.setChecked("1".equals(Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, getActivity())));
            sw_question.setOnCheckedChangeListener(this);

            checkStatus = false;
        }

        if (checkStatus) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;

            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String valCustID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            // The token goes in as plain text while the customer id and prompt value each pass
            // through Utils.encryptToAESString, framed by the shared SOAP header and end strings
            // from Utils.
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:UpdPrmptSecQSTRequest>" +
                    "<mob:valSecToken>" + valSecToken + "</mob:valSecToken>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(valCustID) + "</mob:valCustID>" +
                    "<mob:valPrompt>" + Utils.encryptToAESString(promtID) + "</mob:valPrompt>" +

                    "</mob:UpdPrmptSecQSTRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // The fragment passes itself as the TaskCompleted target, so the reply arrives in
            // onTaskComplete or onTaskFailure; the URL is the encrypted base URL plus
            // loginReqMethod.
            SOAPRequest s = new SOAPRequest(this, Utils.questionPromtSoapAction, request,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity());

            s.execute();


        }
    }

    public void submitRequestForLanguageChange(final String lan_id) {
        // Server language code: "ar" maps to "2", anything else, such as "en", to "1".
        String customerESPLang = "1";
        boolean checkStatus = true;
        languageID = lan_id;

        if ("ar".equals(lan_id)) {

            customerESPLang = "2";
        }

        apiRequestType = "LanguageAPI";

        // Offline, only an alert is shown; tapping a language button never changed its selected
        // state, so nothing needs resetting.
        if (!Utils.checkConnection(getActivity())) {

            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());

            checkStatus = false;
        }
        if (checkStatus) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;

            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String valCustID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            // Same framing as the secret-question request, with the fields in a different order
            // and the language code encrypted.
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:UpdateLanguageRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(valCustID) + "</mob:valCustID>" +
                    "<mob:valCustESPLang>" + Utils.encryptToAESString(customerESPLang) + "</mob:valCustESPLang>" +
                    "<mob:valSecToken>" + valSecToken + "</mob:valSecToken>" +
                    "</mob:UpdateLanguageRequest>" +
                    Utils.commonSoapEndForColdFusion;

            SOAPRequest s = new SOAPRequest(this, Utils.languageChangeSoapAction, request,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity());

            s.execute();


        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The progress dialog opened before the request is closed on both branches; the result
        // string itself is not inspected.
        ProgressManager.dismissProgress();
        if (apiRequestType.equals("PromtAPI")) {
            // Storing promtID only here keeps the preference equal to the last value the server
            // accepted.
            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, promtID, getActivity());
        } else {
            // For a language request the locale and preference are updated and the activity
            // restarted, which is what makes the new language appear.
            LocaleHelper.setLocale(getActivity(), languageID);
            Common.saveDataToPref(Common.languageIdentifier, languageID, getActivity());
            restartActivity();
        }

    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        // Roll back the control that triggered the failed request
        if (apiRequestType.equals("PromtAPI")) {
            sw_question.setOnCheckedChangeListener(null);
            // isPromt is the state the user switched to, so its opposite is the state before the
            // tap; the listener is detached so this does not reopen the dialog.
            sw_question.setChecked(!isPromt);
            sw_question.setOnCheckedChangeListener(this);
        } else {
            if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {

                english_btn.setSelected(true);
                arabic_btn.setSelected(false);
            } else {
                english_btn.setSelected(false);
                arabic_btn.setSelected(true);
            }
        }

        // Codes 02 and 04 through 10 show the server message with PROFILE_ERROR appended; 01, 98
        // and 99 use fixed strings; 03 shows the server message alone; "2" opens the logout
        // dialog; any other code gets the general error.
        switch (errorCode) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), getActivity());
                break;
            case "02":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());

                break;

            case "03":
                Utils.alertShow(getString(R.string.ERROR), errorMessage, getActivity());
                break;
            case "04":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "05":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "06":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "07":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "08":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "09":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "10":
                Utils.alertShow(getString(R.string.ERROR), errorMessage + "\n" + getString(R.string.PROFILE_ERROR), getActivity());
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), getActivity());
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), getActivity());
                break;
            case "2":
                logoutAlertShow();
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean success) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:

                reSetAll();
                break;
            case R.id.right_button:

                goToHappinessMetre();
            case R.id.font_plus:
                // Each step is 0.25, so from the default 1.0 two taps reach 1.5, after which
                // adjustFontScale disables this button and the guard stops further growth.
                if (fontSize < 1.5f) {
                    fontSize += 0.25;
                    adjustFontScale();
                }
                break;
            case R.id.font_minus:
                // From 0.75 one tap reaches 0.5, the lower bound, and the minus button is then
                // disabled.
                if (fontSize > 0.5f) {
                    fontSize -= 0.25;
                    adjustFontScale();
                }
                break;
            case R.id.english_btn:
                languageChange("en");
                break;

            case R.id.btn_about:

                goToAboutFewaApp();
                getLayoutInflater();
                break;
            case R.id.arabic_btn:
                languageChange("ar");
                break;
            case R.id.iv_brown:
            case R.id.iv_blue:
            case R.id.iv_green:
            case R.id.iv_gray:
                // Choosing any color swatch ends grayscale in the preference; the switch is not
                // redrawn here because the restart rebuilds the screen from preferences.
                if (sw_blackwhite.isChecked()) {
                    Common.saveDataToPref(Common.isGrayScale, "no", getContext());

                }
                iv_blue.setSelected(false);
                iv_green.setSelected(false);
                iv_gray.setSelected(false);
                iv_brown.setSelected(false);
                v.setSelected(true);
                // Each swatch's tag is the theme name stored; onCreateView later finds the
                // selected swatch with findViewWithTag on this value.
                Common.saveDataToPref(Common.themeIdentifier, v.getTag().toString(), getContext());
                restartActivity();

                break;
            case R.id.iv_rateUs:
                onRateUsClicked();
                break;

            default:
                break;

        }
    }

    private void goToHappinessMetre(){

        // Passes the activity and Common.lanriDorSurveyGeneralLink to the application instance's
        // lanriDorToken.
        Application.getInstance().lanriDorToken(getActivity(),Common.lanriDorSurveyGeneralLink);

    }

    /**
     * Sets grayscale to "no", theme to "blue" and font scale to 0.75, stores the scale as "0.75",
     * pushes it to Application.updateFontSize and restarts.
     */
    public void reSetAll() {
        Common.saveDataToPref(Common.isGrayScale, "no", getContext());

        Common.saveDataToPref(Common.themeIdentifier, "blue", getContext());

        fontSize = 0.75f;

        Common.saveDataToPref(Common.fontSizeScale, String.valueOf(fontSize), getContext());

        ((Application) getActivity().getApplication()).updateFontSize(fontSize);

        restartActivity();

    }

    /**
     * Refreshes both button states for the new fontSize, stores it as a string such as "1.25",
     * applies it to the application and restarts, so callers change fontSize first and then call
     * this once.
     */
    public void adjustFontScale() {

        font_minus.setEnabled(fontSize > 0.5);
        font_plus.setEnabled(fontSize < 1.5);

        Common.saveDataToPref(Common.fontSizeScale, String.valueOf(fontSize), getContext());

        ((Application) getActivity().getApplication()).updateFontSize(fontSize);


        restartActivity();
    }

    /**
     * Starts a new instance of the host activity's own class with goto_settings set to true,
     * suppresses the transition animation and finishes the current activity; it uses getActivity()
     * directly, so the fragment must still be attached.
     */
    private void restartActivity() {

        Intent intent = new Intent(getActivity(), getActivity().getClass());
        intent.putExtra("goto_settings", true);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
        getActivity().finish();
    }

    /**
     * Reached through error code "2"; the dialog cannot be cancelled, and its single logout button
     * opens LoginOldActivity and finishes the current activity.
     */
    public void logoutAlertShow() {

        CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50f)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(getActivity(), LoginOldActivity.class);
                                startActivity(i);
                                requireActivity().finish();
                            }
                        }
                );
        alertDialogBuilder.show();

    }

}
