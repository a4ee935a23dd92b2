/*
 * Runs a sign-in screen whose main path goes through the UAE PASS library. Tapping the UAE PASS
 * button clears WebView cookies, loads settings from Common into the shared request-model
 * singleton and fetches the user's profile. For user types SOP2 and SOP3, the profile fields are
 * AES-encrypted one by one into a SOAP login request. Replies return through the shared
 * TaskCompleted callbacks, where the flags isCallLoginAPI and isLoginWithUAEPASS decide how each
 * reply is read. A successful login stores the customer fields in preferences and moves to the
 * new-user or main screen. onCreate also sets the layout direction from the saved language, opens
 * a fingerprint prompt backed by an Android Keystore key when the touch-id preference is "yes",
 * and hands off to LoginOldActivity unless a display flag is "2".
 */
package com.meltefen.activities.LoginRegister;

import ae.sdg.libraryuaepass.UAEPassAccessTokenCallback;
import ae.sdg.libraryuaepass.UAEPassController;
import ae.sdg.libraryuaepass.UAEPassProfileCallback;
import ae.sdg.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel;
import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;
import ae.sdg.libraryuaepass.business.profile.model.UAEPassProfileRequestModel;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.etihadwe.consultant.utilities.UAEPassRequestModels;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.Tokens;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as the listener for every SOAPRequest it starts, so the token request and the login request
 * share onTaskComplete and onTaskFailure. Instance flags tell those callbacks which request a
 * reply belongs to. Also handles clicks for the three views registered in onCreate.
 */
public class LoginActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    /**
     * Reassigned by maintananceScreenInfo each time the maintenance popup is built; onCreate gives
     * both fields an initial empty dialog.
     */
    AlertDialog.Builder builder;
    AlertDialog closedialog;
    private static final String TAG = "XML Parsing";

    ImageButton tv_smart_pass;

    TextView tv_about_uae_pass, tv_video;
    /**
     * Routes SOAP replies: when true, onTaskComplete always parses a login response and
     * onTaskFailure uses the wider login error table. It starts false, and callWebService sets it
     * false again before each token request.
     */
    Boolean isCallLoginAPI = false;
    /**
     * Set true by loginRequestWithUAEPASS before the request is sent. While isCallLoginAPI is
     * false, this makes onTaskComplete parse a login response instead of a token response. On
     * success it also chooses whether "Yes" or "No" is saved under "UaePassLoginorNot".
     */
    Boolean isLoginWithUAEPASS = false;

    /**
     * Assigned and loaded in generateKey; initCipher reads the key from it, so generateKey has to
     * run first, as showTouchIdAlert does.
     */
    private KeyStore keyStore;
    // Variable used for storing the key in the Android Keystore container
    private static final String KEY_NAME = "username";
    private static final String KEY_PASSWORD = "password";

    /**
     * Holds the AES/CBC/PKCS7 cipher that initCipher prepares in encrypt mode; showTouchIdAlert
     * wraps it in cryptoObject for the fingerprint call.
     */
    private Cipher cipher;
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Both managers are fetched in checkFingerprint, which onCreate calls before showTouchIdAlert
     * passes fingerprintManager to startAuth.
     */
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private KeyGenerator keyGenerator;

    /**
     * The prompt built in showTouchIdAlert; each FingerprintHandler callback dismisses it if it is
     * still showing.
     */
    AlertDialog fingerPrintAlert;
    /**
     * Only checkFingerprint sets this, and only when all of its checks pass.
     */
    Boolean isFingerPrintAvailable = false;

    /**
     * Wraps the base context with LocaleHelper before any resources are read, so strings and
     * layouts resolve in the saved language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the window and the
        // inflated layout are built with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        builder = new AlertDialog.Builder(LoginActivity.this);
        closedialog = builder.create();

        // Resets a shared static flag on Common each time this screen is created; other screens
        // read these Common flags as process-wide state.
        Common.isFrom3DTouch = false;
        freeMemory();
        // Arabic gets right-to-left layout; every other saved value, including an empty one, gets
        // left-to-right.
        if (Common.getDataFromPref(Common.languageIdentifier, LoginActivity.this).equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }

        tv_smart_pass = (ImageButton) findViewById(R.id.uae_pass_btn);
        tv_about_uae_pass = (TextView) findViewById(R.id.tv_about_uae_pass);
        tv_video = (TextView) findViewById(R.id.tv_video);

        // Only these three views report to onClick; the other public methods that take a View are
        // separate entry points.
        tv_smart_pass.setOnClickListener(this);
        tv_about_uae_pass.setOnClickListener(this);
        tv_video.setOnClickListener(this);

        Common.isFromSAP = false;

        // default the language to English when none is saved
        String languageString = Common.getDataFromPref(Common.languageIdentifier, LoginActivity.this);
        // Both the string "nil" and an empty string count as no saved language, and both are
        // replaced with "en". Example: a fresh install that reads "nil" stores "en", so later
        // language checks such as maintananceScreenInfo pick the English page.
        if (languageString.equals("nil") || languageString.length() == 0) {
            Common.saveDataToPref(Common.languageIdentifier, "en", LoginActivity.this);
        }

        // Must run before showTouchIdAlert, because that method uses the fingerprintManager set
        // here.
        checkFingerprint();
        // The prompt opens only when the stored touch-id preference is exactly "yes";
        // isFingerPrintAvailable is not consulted here.
        if (Common.getDataFromPref(Common.touchIdIdentifier, LoginActivity.this).equals("yes")) {
            showTouchIdAlert();
        }

        hideSoftKeyboard();
        // old and new login page check: unless the flag is "2", show the old login page
        if (!Common.getDataFromPref("UaePassLoginButtonDisplayFlag", this).equals("2")) {
            startActivity(new Intent(this, LoginOldActivity.class));
            finish();
        }

        //for setting direction
        String language = Common.getDataFromPref(Common.languageIdentifier, LoginActivity.this);
        if (language.equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registration opens only when the module-status string from Common contains the register
     * module code; otherwise the shared service-disabled popup is shown.
     */
    public void onRegisterClick(View view) {
        if (Common.getModuleServiceStat(LoginActivity.this).contains(Common.mc_Register_Click)) {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        } else {
            showServiceModulePopup();
        }
    }

    public void updateMobileNumber(View view) {
        startActivity(new Intent(LoginActivity.this, MobileNoUpdateActivity.class));
    }

    public void reactivationLink(View view) {
        startActivity(new Intent(LoginActivity.this, ServiceReactivationLinkActivity.class));
    }

    public void onGuestClick(View view) {
        // Marks the session as not logged in before guest mode opens, since other screens read
        // Common.isLogin.
        Common.isLogin = false;
        startActivity(new Intent(LoginActivity.this, GuestActivity.class));
    }

    public void onForgotPasswordClick(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Sends the token request when isFirstTime is true and the device is online. Without a
     * connection it shows an alert and sends nothing. The reply comes back to onTaskComplete.
     * There, isCallLoginAPI is false, so unless a UAE PASS login already set isLoginWithUAEPASS,
     * the reply goes to Tokens.parseTokeXml with this activity as listener.
     */
    public void callWebService(Boolean isFirstTime) {
        // Check for internet connection
        boolean isInternet = Utils.checkConnection(LoginActivity.this);
        if (!isInternet) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            // Forcing the parameter to false turns the check below into a single exit for the
            // offline case, so no progress spinner is shown and no request starts.
            isFirstTime = false;
        }
        if (isFirstTime) {
            // Cleared so that the reply to this request is routed by isLoginWithUAEPASS in
            // onTaskComplete.
            isCallLoginAPI = false;
            String gcmId = Common.getDataFromPref(Common.gcmIdentifier, LoginActivity.this);
            // The white progress overlay stays up until a handler dismisses it.
            ProgressManager.showWhiteProgress(LoginActivity.this);
            // Constructing Soap Request
            String xmlbody = Utils.commonSoapHeaderForColdFusion +
                    "<mob:TOKENRequest>" +
                    "<mob:valUserName>" + Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME) + "</mob:valUserName>" +
                    "<mob:valPassword>" + Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD) + "</mob:valPassword>" +
                    "<mob:valDevUniqID>" + Utils.encryptToAESString(Utils.getDeviceID(LoginActivity.this)) + "</mob:valDevUniqID>" +
                    "<mob:valDevName>" + Utils.encryptToAESString(Utils.getDeviceName()) + "</mob:valDevName>" +
                    "<mob:valDevPushNotif>" + Utils.encryptToAESString(gcmId) + "</mob:valDevPushNotif>" +
                    "</mob:TOKENRequest>" + Utils.commonSoapEndForColdFusion;

            // Calling Soap Request
            new SOAPRequest(this,
                    Utils.tokenReqSoapAction, xmlbody,
                    Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod,
                    this)
                    .execute();

        }
    }

    /**
     * Builds the same enable-fingerprint dialog as touchEnableAlert, but both buttons then call
     * callWebService(true), so the token request goes out whichever answer is chosen. The dialog
     * cannot be cancelled by tapping outside it.
     */
    private void touchEnableFirstTime() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_message));
        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // If the permission is not yet granted, a permission request with code 1
                        // is made and the preference is left unchanged. "yes" is written only when
                        // the permission is already held.
                        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.USE_FINGERPRINT}, 1);
                        } else {
                            Common.saveDataToPref(Common.touchIdIdentifier, "yes", LoginActivity.this);
                        }
                        callWebService(true);
                    }
                });
        builder.addButton(getString(R.string.NO), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callWebService(true);
                    }
                });
        builder.show();
    }

    /**
     * Stops the soft keyboard from opening when this window gets focus.
     */
    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Routing of a successful reply: with isCallLoginAPI true, or false with isLoginWithUAEPASS
     * true, the XML is read as a login response; with both false it is read as a token response.
     * Example: after the UAE PASS button leads to loginRequestWithUAEPASS, isLoginWithUAEPASS is
     * true, so the reply reaches parseToLoginResponseXml.
     */
    @Override
    public void onTaskComplete(String data) {


        if (!isCallLoginAPI) {
            // Parsing the received xml
            if (isLoginWithUAEPASS) {
                parseToLoginResponseXml(data);
            } else {
                // Tokens parses the token reply itself and gets this activity as context and
                // listener.
                Tokens tolkens = new Tokens();
                tolkens.parseTokeXml(this, data, this);
            }

        } else {
            parseToLoginResponseXml(data);
        }
    }

    /**
     * The isSuccess value is not read. The only effect is the service-disabled popup when the
     * module-status string lacks the member-login code.
     */
    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        if (!Common.getModuleServiceStat(LoginActivity.this).contains(Common.mc_Member_Login)) {
            showServiceModulePopup();
        }
    }

    /**
     * Failure codes are matched as exact strings. In login mode, "01", "02" and "04" have their
     * own messages, "98" and "99" both show LOG_99, "03" opens the maintenance popup, and anything
     * else shows the general error. Otherwise only "98", "99" and "03" are special. Example: "02"
     * in token mode falls to the general error.
     */
    @Override
    public void onTaskFailure(String failureCode, String failureMessage) {
        if (isCallLoginAPI) {
            switch (failureCode) {
                case "02":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_02),
                            this);
                    break;
                case "01":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_01),
                            this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_99),
                            this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_99),
                            this);

                    break;
                case "03":
                    maintananceScreenInfo();
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_04),
                            this);

                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),
                            getString(R.string.GENERAL_ERROR_MESSAGE),
                            this);
                    break;
            }
        } else {
            switch (failureCode) {
                case "99":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_99),
                            this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR),
                            getString(R.string.LOG_99),
                            this);
                    break;
                case "03":
                    maintananceScreenInfo();
                    break;

                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),
                            getString(R.string.GENERAL_ERROR_MESSAGE),
                            this);
                    break;
            }

        }
    }

    /**
     * Walks the reply once with a pull parser. At each closing tag it decrypts the text gathered
     * for that element and stores it: most fields go to preferences, the partner number also goes
     * to Common, and three values stay local. After the walk, the local SuccessCode decides the
     * outcome: "115" opens the link screen, "0" or "00" complete the login, and any other value
     * shows SuccessMessage as an error.
     */
    public void parseToLoginResponseXml(String xmlData) {
        String SuccessCode = "";
        String SuccessMessage = "";
        String EmailIdExists = "";
        try {
            Log.d("Login Response:", xmlData);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name without a prefix, so a tag
            // such as "mob:SuccessCode" matches the plain "SuccessCode" checks below.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xmlData));
            int eventType = xpp.getEventType();
            String item = "";
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but item is only compared inside the END_TAG
                // case, where it holds the closing element's name.
                item = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Resetting at each opening tag means an element with no content reaches
                        // its END_TAG with "", so it is decrypted as empty instead of reusing the
                        // previous element's value.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Keeps the most recent text node, cleared at each START_TAG, so at a leaf
                        // element's END_TAG it holds that element's content.
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // The checks are separate ifs on exact, case-sensitive names; since the
                        // names differ, each closing tag matches at most one of them. Tags not
                        // listed are skipped.
                        if (item.equals("SuccessCode")) {
                            SuccessCode = (Utils.decryptFromAESString(text));

                        }
                        if (item.equals("SuccessMessage")) {
                            SuccessMessage = (Utils.decryptFromAESString(text));
                        }

                        if (item.equals("EmailIdExists")) {
                            EmailIdExists = (Utils.decryptFromAESString(text));
                        }

                        // The fields below are stored one preference each as they close, so a
                        // parse that fails partway leaves the fields already read stored.
                        if (item.equals("CustID")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerIDIdentifier, value, LoginActivity.this);
                        }
                        // Besides the preference, the partner number goes into Common, where the
                        // success branch reads it to decide whether the user is new.
                        if (item.equals("CustBP")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerBPIdentifier, value, LoginActivity.this);
                            Common.setPartnerNumber(value);
                        }
                        if (item.equals("CustEmail")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerEmailIdentifier, value, LoginActivity.this);
                        }
                        if (item.equals("CustMobile")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerMobileIdentifier, value, LoginActivity.this);
                        }

                        if (item.equals("CustSQID")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerSecretQuestIDIdentifier, value, LoginActivity.this);
                        }
                        if (item.equals("CustSQ")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, value, LoginActivity.this);
                        }

                        // These two entries use literal preference keys rather than Common
                        // constants; code that reads them has to use the same strings.
                        if (item.equals("CustIDNO")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref("custEIDIdentifier", value, LoginActivity.this);
                        }

                        if (item.equals("CustIDType")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref("custETYPEIdentifier", value, LoginActivity.this);
                        }

                        if (item.equals("CustLang")) {
                            Utils.decryptFromAESString(text).equals("1");
                        }
                        // The answer is saved in lower case, or as "" when empty. Example: a
                        // decrypted "Blue" is stored as "blue".
                        if (item.equals("CustSQANS")) {
                            String value = Utils.decryptFromAESString(text);
                            if (value.length() != 0) // Don't remove this control check
                            {
                                value = value.toLowerCase();
                            } else {
                                value = "";
                            }
                            Common.saveDataToPref(Common.customerSecretAnswerIdentifier, value, LoginActivity.this);

                        }
                        if (item.equals("CustSurv")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.innovationIdentifier, value, LoginActivity.this);
                        }

                        if (item.equals("BPBlockModule")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.BPBlockModuleIdentifier, value, LoginActivity.this);
                        }

                        if (item.equals("BPBLKMSG")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.BPBLKMSGIdentifier, value, LoginActivity.this);
                        }
                        // The three Omni values are kept in static fields on Common instead of
                        // preferences, so they live only as long as the process.
                        if (item.equals("OmniServID")) {
                            Common.OmniServIDIdentifier = (Utils.decryptFromAESString(text));

                        }
                        if (item.equals("OmniServNameEn")) {
                            Common.OmniServNameEnIdentifier = (Utils.decryptFromAESString(text));

                        }
                        if (item.equals("OmniServNameAr")) {
                            Common.OmniServNameArIDentifier = (Utils.decryptFromAESString(text));

                        }
                        if (item.equals("CUSTNAME1")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.CUSTNAME1, value, LoginActivity.this);
                        }
                        if (item.equals("CUSTNAME2")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.CUSTNAME2, value, LoginActivity.this);
                        }
                        if (item.equals("ExistEid")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTEID, value, LoginActivity.this);
                        }
                        if (item.equals("ExistBp")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTBP, value, LoginActivity.this);
                        }
                        if (item.equals("ExistEmail")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTEMAIL, value, LoginActivity.this);
                        }
                        if (item.equals("NewEmail")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.NEWEMAIL, value, LoginActivity.this);
                        }
                        if (item.equals("ShowTransferFlag")) {
                            String value = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.SHOWTRANSFERFLAG, value, LoginActivity.this);
                        }

                        break;
                }
                eventType = xpp.next();
            }
            // Code "115" shows the UAE PASS link screen with the decrypted EmailIdExists value as
            // an extra. This activity is not finished, so Back returns here.
            if (SuccessCode.equals("115")) {
                // show the UAE PASS link activity and pass on the existing email id
                ProgressManager.dismissProgress();
                Intent uaepassLink = new Intent(LoginActivity.this, UAEPASSlinkActivity.class);
                uaepassLink.putExtra("EmailIdExists", EmailIdExists);
                startActivity(uaepassLink);
            } else if (SuccessCode.equals("0") || SuccessCode.equals("00")) {
                // success: a partner number of 0 goes to the new user page, otherwise to the main page

                if (isLoginWithUAEPASS) {
                    Common.isLogin = true;
                    Common.isFromGuestPage = false;
                    // A partner number of "0" sends the user to NewUserActivity. On that branch
                    // the "UaePassLoginorNot" preference is not written.
                    if (Common.getPartnerNumber().equals("0")) { // if Bp is 0
                        ProgressManager.dismissProgress(); // dismiss here and go to the new user page
                        startActivity(new Intent(LoginActivity.this, NewUserActivity.class));
                        finish();
                    } else {
                        //proceed as usual
                        ProgressManager.dismissProgress();
                        Common.saveDataToPref("UaePassLoginorNot", "Yes", LoginActivity.this);// uae pass login
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                } else {

                    Common.isLogin = true;
                    Common.isFromGuestPage = false;
                    Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, LoginActivity.this);
                    Common.getDataFromPref(Common.customerSecretQuestIDIdentifier, LoginActivity.this);
                    ProgressManager.dismissProgress();
                    Common.saveDataToPref("UaePassLoginorNot", "No", LoginActivity.this);// not a uae pass login
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
            } else {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR),
                        SuccessMessage,
                        this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // -1 is passed as the enter animation, and the closing screen plays the top-to-bottom exit
        // animation.
        overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    /**
     * Sets isFingerPrintAvailable only when all of these hold: a fingerprint service exists,
     * hardware is present, the permission is granted, at least one fingerprint is enrolled and the
     * lock screen is secure. The checks are short-circuited in that order, so the manager is not
     * used when it is null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkFingerprint() {
        keyguardManager =
                (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        fingerprintManager =
                (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        // fingerprint login needs hardware, the permission, enrolled fingerprints and a secure lock screen
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                && fingerprintManager.hasEnrolledFingerprints()
                && keyguardManager.isKeyguardSecure()) {
            isFingerPrintAvailable = true;
        }
    }

    /**
     * Creates an AES key in the Android Keystore under the alias held in KEY_NAME, for both
     * encryption and decryption, with CBC blocks and PKCS7 padding.
     * setUserAuthenticationRequired(true) means the key can only be used after the user
     * authenticates, which is why initCipher's cipher is passed through a CryptoObject to the
     * fingerprint call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    // Generate a Key to encrypt the data
    private void generateKey() throws LoginActivity.FingerprintException {
        try {
            // Obtain a reference to the keystore
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Initialize an instance of the key generator
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The Android Keystore must be loaded, with a null parameter, before keys can be read
            // from it.
            keyStore.load(null);
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder(KEY_NAME,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build()
            );
            // Generate key
            keyGenerator.generateKey();

        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            // Every checked keystore or generator exception is wrapped in the same type;
            // showTouchIdAlert, the only caller, prints it and still goes on to initCipher.
            throw new LoginActivity.FingerprintException(exc);
        }
    }

    // Initialize the Cipher instance
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (
                NoSuchAlgorithmException
                        | NoSuchPaddingException exc) {
            throw new RuntimeException("Failed to get Cipher", exc);
        }

        try {
            // Loaded again here so the lookup works even on a keystore object that was only
            // obtained, not yet loaded.
            keyStore.load(null);
            SecretKey key1 = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);
            SecretKey key2 = (SecretKey) keyStore.getKey(KEY_PASSWORD,
                    null);
            // Encrypt mode with the key fetched above; success here is what makes showTouchIdAlert
            // start fingerprint authentication.
            cipher.init(Cipher.ENCRYPT_MODE, key1);
            return true;
        } catch (KeyPermanentlyInvalidatedException e1) {
            return false;
        } catch (KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException

                | InvalidKeyException exc) {
            exc.printStackTrace();
            return false;
        }
    }

    /**
     * Toggles the feature by the stored preference: "yes" opens the disable dialog, and any other
     * value opens the enable dialog.
     */
    public void onTouchIdClick(View view) {
        if (Common.getDataFromPref(Common.touchIdIdentifier, LoginActivity.this).equals("yes")) {
            touchDisableAlert();
        } else {
            touchEnableAlert();
        }
    }

    /**
     * Same dialog as touchEnableFirstTime, but no request follows either button. YES writes "yes"
     * only when the fingerprint permission is already granted; otherwise it asks for the
     * permission with request code 1.
     */
    private void touchEnableAlert() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_message));
        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{android.Manifest.permission.USE_FINGERPRINT}, 1);
                        } else {
                            Common.saveDataToPref(Common.touchIdIdentifier, "yes", LoginActivity.this);
                        }
                    }
                });
        builder.addButton(getString(R.string.NO), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * YES writes "no" to the touch-id preference, so the next onCreate skips the fingerprint
     * prompt; NO only closes the dialog.
     */
    private void touchDisableAlert() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_id_disable_message));
        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Common.saveDataToPref(Common.touchIdIdentifier, "no", LoginActivity.this);
                    }
                });
        builder.addButton(getString(R.string.NO), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's fingerPrintAlert and
     * preferences. Each callback first dismisses the prompt if it is showing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

        private CancellationSignal cancellationSignal;
        private Context context;

        FingerprintHandler(Context mContext) {
            context = mContext;
        }

        /**
         * A new CancellationSignal is created on every call. Authentication starts only if the
         * fingerprint permission is granted; otherwise the method returns with nothing started. A
         * null Handler makes the framework deliver callbacks on the main thread, so they can touch
         * the dialog and show toasts directly.
         */
        void startAuth(FingerprintManager manager,
                       FingerprintManager.CryptoObject cryptoObject) {

            cancellationSignal = new CancellationSignal();

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing()) {
                fingerPrintAlert.dismiss();
            }
            Toast.makeText(context,
                    "Authentication error\n" + errString,
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationFailed() {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing()) {
                fingerPrintAlert.dismiss();
            }
            Toast.makeText(context,
                    "Authentication failed",
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing()) {
                fingerPrintAlert.dismiss();
            }
            Toast.makeText(context,
                    "Authentication help\n" + helpString,
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationSucceeded(
                FingerprintManager.AuthenticationResult result) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing()) {
                fingerPrintAlert.dismiss();
            }
            if (Common.getDataFromPref(Common.touchIdIdentifier, LoginActivity.this).equals("yes")) {
                String passwordTouchID = Common.getDataFromPref(Common.passwordIdentifier, LoginActivity.this);
                String userNameTouchID = Common.getDataFromPref(Common.usernameIdentifier, LoginActivity.this);
            }
        }
    }

    // Exception class
    private class FingerprintException extends Exception {

        /**
         * Keeps the original exception as the cause, so its stack trace prints with the wrapper.
         */
        public FingerprintException(Exception e) {
            super(e);
        }
    }

    /**
     * Only asks the runtime to run pending finalizers and collect garbage; whether and when memory
     * is reclaimed is up to the VM.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Order matters here: the key is generated, the cipher is initialised on it, and only if
     * initCipher returns true is authentication started with a CryptoObject around that cipher.
     * The dialog is built and shown after that in every case; when initCipher returns false, the
     * dialog offers only Cancel.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showTouchIdAlert() {
        try {
            generateKey();
        } catch (LoginActivity.FingerprintException e) {
            e.printStackTrace();
        }
        if (initCipher()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            LoginActivity.FingerprintHandler helper = new LoginActivity.FingerprintHandler(this);
            helper.startAuth(fingerprintManager, cryptoObject);
        }
        // The dialog is created after authentication starts. The callbacks check for null and
        // isShowing, so one arriving early does no harm.
        fingerPrintAlert = new AlertDialog.Builder(LoginActivity.this).create();
        fingerPrintAlert.setTitle(getString(R.string.touch_id));
        fingerPrintAlert.setIcon(R.drawable.fingerprint);
        fingerPrintAlert.setCancelable(true);
        fingerPrintAlert.setMessage(getString(R.string.authentication_needed));
        fingerPrintAlert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        fingerPrintAlert.show();
    }

    /**
     * Dispatches by view id. The UAE PASS button is refused with an alert when the stored
     * maintenance flag is "0". Otherwise it clears cookies and starts the profile flow. The two
     * link views open their URLs from string resources in an external viewer.
     */
    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        if (viewid == R.id.iv_close) {
            onBackPressed();
        } else if (viewid == R.id.uae_pass_btn) {

            if (Common.getDataFromPref(Common.UaePassMaintenenceFlag, this).equals("0")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.UAE_PASS_MAINTENANCE), LoginActivity.this);
                return;
            }

            // Cookies are removed and flushed first, so the profile flow starts without cookies
            // left from earlier WebView sessions.
            clearData();
            getProfile();


        } else if (viewid == R.id.tv_about_uae_pass) {
            String url = getResources().getString(R.string.ABOUT_UAE_PASS_LINK);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (viewid == R.id.tv_video) {
            String url = getResources().getString(R.string.VIDEO_HELP_LINK);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Shows progress, then copies the nine UAE PASS settings from Common into the shared
     * UAEPassRequestModels singleton and asks the library for the user profile. The callback
     * handles errors first. Then by user type: SOP2 and SOP3 go on to loginRequestWithUAEPASS with
     * the progress overlay still shown, SOP1 gets an explanatory popup, and any other or missing
     * type gets a generic error.
     */
    private void getProfile() {

        ProgressManager.showWhiteProgress(this);

        // All settings are put on the singleton before the profile request model is built from it.
        UAEPassRequestModels.INSTANCE.setUAE_PASS_CLIENT_ID(Common.UaePassClientId);
        UAEPassRequestModels.INSTANCE.setREDIRECT_URL(Common.UaePassRedirectUrl);
        UAEPassRequestModels.INSTANCE.setUAE_PASS_CLIENT_SECRET(Common.UaePassClientSecret);
        UAEPassRequestModels.INSTANCE.setDOCUMENT_SIGNING_SCOPE(Common.UaePassDocSignScope);
        UAEPassRequestModels.INSTANCE.setRESPONSE_TYPE(Common.UaePassResponseType);
        UAEPassRequestModels.INSTANCE.setSCOPE(Common.UaePassScope);
        UAEPassRequestModels.INSTANCE.setACR_VALUES_MOBILE(Common.UaePass);
        UAEPassRequestModels.INSTANCE.setACR_VALUES_WEB(Common.UaePassAcrWebVal);
        UAEPassRequestModels.INSTANCE.setUAE_PASS_PACKAGE_ID(Common.UaePassPackageId);
        UAEPassProfileRequestModel uaePassProfileRequestModel = UAEPassRequestModels.INSTANCE.getProfileRequestModel(this);
        UAEPassController.INSTANCE.getUserProfile(this, uaePassProfileRequestModel, new UAEPassProfileCallback() {
            @Override
            public void getProfile(ProfileModel profileModel, String profileData, String error) {
                // Each error path closes the progress overlay and returns. "cancelledOnApp" shows
                // a user-cancel message, "access_denied" shows the raw error text, and any other
                // error shows a generic message.
                if (error != null) {
                    ProgressManager.dismissProgress();
                    if (error.toString().equals("cancelledOnApp")) {
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.UAEPASS_USER_CANCEL), LoginActivity.this);
                    } else if (error.toString().equals("access_denied")) {
                        Utils.alertShow(getString(R.string.ERROR), error.toString(), LoginActivity.this);
                    } else {
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), LoginActivity.this);
                    }
                    return;
                }

                if (profileModel.getUserType() != null) {
                    // Type matching is exact and case-sensitive. Example: "SOP3" stores the
                    // profile in Common and sends the login request, while "sop3" falls to the
                    // generic error below.
                    if (profileModel.getUserType().equals("SOP3") || profileModel.getUserType().equals("SOP2")) {

                        Common.setUAEPassProfile(profileModel);

                        Log.d("UAEPASS:", profileModel.toString());

                        loginRequestWithUAEPASS(profileModel);
                    } else if (profileModel.getUserType().equals("SOP1")) {
                        ProgressManager.dismissProgress();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        dialogBuilder.setCancelable(false);
                        LayoutInflater inflater = LoginActivity.this.getLayoutInflater();
                        final View popupView = inflater.inflate(R.layout.pop_uaepass_sop1, null);
                        dialogBuilder.setView(popupView);
                        AlertDialog alertPopUp = dialogBuilder.create();
                        // The transparent window background lets the popup layout's own shape and
                        // margins show instead of the default dialog frame.
                        alertPopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertPopUp.show();
                        TextView tvMoveInOwcTerms = popupView.findViewById(R.id.tv_MOVEIN_OWC_TERMS);
                        TextView tvUAEPassGoogle = popupView.findViewById(R.id.tv_UAEPASS_GOOGLE);
                        // Huawei devices see one text and all other devices see the other; exactly
                        // one of the two is visible.
                        if (Utils.isHuaweiDevice()) {
                            tvMoveInOwcTerms.setVisibility(View.VISIBLE);
                            tvUAEPassGoogle.setVisibility(View.GONE);
                        } else {
                            tvMoveInOwcTerms.setVisibility(View.GONE);
                            tvUAEPassGoogle.setVisibility(View.VISIBLE);
                        }

                        TextView tv_close = popupView.findViewById(R.id.tv_close);
                        tv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertPopUp.cancel();
                            }
                        });

                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), LoginActivity.this);
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), LoginActivity.this);
                }


            }
        });
    }

    /**
     * Builds the UAE PASS login SOAP body from the profile and sends it. Null profile fields are
     * sent as an encrypted "", except Idn, which becomes an encrypted "-1". The stored security
     * token is inserted as read from preferences, without encryption. isLoginWithUAEPASS is set
     * before the send, so the reply is read by parseToLoginResponseXml.
     */
    public void loginRequestWithUAEPASS(ProfileModel profileModel) {
        String secureToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        Common.isFromSAP = false;
        // Must be true before the reply arrives, or onTaskComplete would treat the login response
        // as a token response.
        isLoginWithUAEPASS = true;
        String xmlbody = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UaePassLoginRequest>" +
                "<mob:Uuid>" + Utils.encryptToAESString(profileModel.getUuid() == null ? "" : profileModel.getUuid()) + "</mob:Uuid>" +
                "<mob:UserType>" + Utils.encryptToAESString(profileModel.getUserType() == null ? "" : profileModel.getUserType()) + "</mob:UserType>" +
                "<mob:Email>" + Utils.encryptToAESString(profileModel.getEmail() == null ? "" : profileModel.getEmail()) + "</mob:Email>" +
                "<mob:FirstNameAr>" + Utils.encryptToAESString(profileModel.getFirstnameAR() == null ? "" : profileModel.getFirstnameAR()) + "</mob:FirstNameAr>" +
                "<mob:LastNameAr>" + Utils.encryptToAESString(profileModel.getLastnameAR() == null ? "" : profileModel.getLastnameAR()) + "</mob:LastNameAr>" +
                "<mob:FirstNameEn>" + Utils.encryptToAESString(profileModel.getFirstnameEN() == null ? "" : profileModel.getFirstnameEN()) + "</mob:FirstNameEn>" +
                "<mob:LastNameEn>" + Utils.encryptToAESString(profileModel.getLastnameEN() == null ? "" : profileModel.getLastnameEN()) + "</mob:LastNameEn>" +
                "<mob:FullNameEn>" + Utils.encryptToAESString(profileModel.getFirstnameEN() == null ? "" : profileModel.getFirstnameEN()) + "</mob:FullNameEn>" +

                "<mob:Gender>" + Utils.encryptToAESString(profileModel.getGender() == null ? "" : profileModel.getGender()) + "</mob:Gender>" +
                "<mob:IdType>" + Utils.encryptToAESString(profileModel.getIdType() == null ? "" : profileModel.getIdType()) + "</mob:IdType>" +
                "<mob:Idn>" + Utils.encryptToAESString(profileModel.getIdn() == null ? "-1" : profileModel.getIdn()) + "</mob:Idn>" +
                "<mob:Mobile>" + Utils.encryptToAESString(profileModel.getMobile() == null ? "" : profileModel.getMobile()) + "</mob:Mobile>" +
                "<mob:NationalityAr>" + Utils.encryptToAESString(profileModel.getNationalityAR() == null ? "" : profileModel.getNationalityAR()) + "</mob:NationalityAr>" +
                "<mob:NationalityEn>" + Utils.encryptToAESString(profileModel.getNationalityEN() == null ? "" : profileModel.getNationalityEN()) + "</mob:NationalityEn>" +
                "<mob:SpUuid>" + Utils.encryptToAESString(profileModel.getSpuuid() == null ? "" : profileModel.getSpuuid()) + "</mob:SpUuid>" +
                "<mob:valSecToken>" + secureToken + "</mob:valSecToken>" +
                "</mob:UaePassLoginRequest>" + Utils.commonSoapEndForColdFusion;

        // Goes to the encrypted ColdFusion base URL plus the login method, with this activity as
        // listener; the progress shown in getProfile stays until the response handling closes it.
        new SOAPRequest(this, Utils.UaePassLoginRequest,
                xmlbody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod,
                this).execute();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A redirect that returns to this activity while it is running is delivered here instead
        // of to onCreate.
        handleIntent(intent);
    }


    /**
     * Only intents that carry a data URI are handled. A "fewa" scheme hands the full data string
     * to UAEPassController.resume, so the library can finish its pending request and call back.
     * Any other scheme closes progress and restarts this screen with FLAG_ACTIVITY_CLEAR_TOP,
     * finishing the current instance.
     */
    private void handleIntent(Intent intent) {
        if ((intent != null) && (intent.getData() != null)) {

            // The scheme is compared case-sensitively as the Uri reports it, so "FEWA" would take
            // the restart path.
            if ("fewa".equals(intent.getData().getScheme())) { // check this cheme on manifest file
                if (intent.getDataString().equals("fewa://failure")) {

                    UAEPassController.INSTANCE.resume(intent.getDataString());

                } else {

                    UAEPassController.INSTANCE.resume(intent.getDataString());
                }
            } else {
                ProgressManager.dismissProgress();
                Intent restartIntent = new Intent(LoginActivity.this, LoginActivity.class);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(restartIntent);
                finish();
            }
        }
    }

    public void UAEPASSCancelMethod() {
        // Starts a new copy of this screen without flags, on top of the current one.
        startActivity(new Intent(LoginActivity.this, LoginActivity.class));
    }


    /**
     * removeAllCookies runs asynchronously and reports through the callback, which here does
     * nothing; flush writes the cookie store's current state to disk.
     */
    private void clearData() {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
        CookieManager.getInstance().flush();
    }

    /**
     * Builds a non-cancellable popup with a WebView showing an error page in English, or Arabic
     * for any other saved language. The page loads only when the network is available, with a
     * progress overlay that closes when the page finishes or fails. Links inside the page are not
     * followed. The shared builder and closedialog fields are replaced on each call.
     */
    public void maintananceScreenInfo() {

        builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        final View popupView = inflater.inflate(R.layout.popup_window, null);
        builder.setView(popupView);
        closedialog = builder.create();
        // A transparent window background lets the custom popup layout define the visible shape.
        closedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String url;
        // Only "en" picks the English page; "ar" and every other value, including an empty one,
        // pick the Arabic page.
        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this))) {
            url = "http://app.utility-portal.example/" + Common.folderPathName + "/About-html/error-en.html";

        } else {
            url = "http://app.utility-portal.example/" + Common.folderPathName + "/About-html/error-ar.html";
        }

        WebView webView = popupView.findViewById(R.id.info_webview);

        //clear the webview cache
        webView.clearCache(true);
        //set zoom controls
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Without a network, no spinner is shown and nothing is loaded, so the popup opens with an
        // empty WebView.
        if (Common.isNetworkAvailable(this)) {
            ProgressManager.showProgress(this);
            webView.loadUrl(url);

        }

        // This client replaces the plain one set above, and it is the one that receives the page
        // events.
        webView.setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from following links. The first load started by
            // loadUrl does not pass through this method, so the page itself still opens.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", "" + url);

                return true;

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            // The progress shown before loadUrl is closed here on a normal load.
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                ProgressManager.dismissProgress();
            }

            // The older error callback, used on earlier API levels, also closes the progress so a
            // failed load does not leave the spinner up.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The newer callback passes its data to the older overload, so both API paths
                // close the progress the same way.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                ProgressManager.dismissProgress();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        builder.setView(webView);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });


        closedialog.show();
    }

    public void showServiceModulePopup() {
        // Delegates to the shared popup, passing this activity and its inflater.
        ServiceDisablePopup.showServiceModulePopup(LoginActivity.this, getLayoutInflater());
    }

    /**
     * Opens the smart pass web page in an external browser when the module-status string contains
     * the smart pass code; otherwise it shows the service-disabled popup. The two URLs differ only
     * in the lang parameter, and "en" selects English while any other saved language selects
     * Arabic.
     */
    public void goToSmartPass() {
        if (Common.getModuleServiceStat(LoginActivity.this).contains(Common.mc_Samrt_Pass)) {
            String url = "";
            if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this))) {
                url = "https://app.utility-portal.example/ITCSSAP/Customer/index.cfm?fuseaction=home.M0I4Qjg0QkEwNTkzNDk4MDBBRjBEOUJGREEyOTI0MTBBRTg5RTlDM0JDQzNCODFGODYyQ0VBRDA4MTE4OUQzQjFGQjk1QTlFODZCQ0JDRDhDQjlENTY3NDg5Q0UyRTRD&lang=en";
            } else {
                url = "https://app.utility-portal.example/ITCSSAP/Customer/index.cfm?fuseaction=home.M0I4Qjg0QkEwNTkzNDk4MDBBRjBEOUJGREEyOTI0MTBBRTg5RTlDM0JDQzNCODFGODYyQ0VBRDA4MTE4OUQzQjFGQjk1QTlFODZCQ0JDRDhDQjlENTY3NDg5Q0UyRTRD&lang=ar";
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            showServiceModulePopup();
        }
    }

    public void onSmartPassClick(View view) {
    }


    private void goToUAEPasslogin() {
        UAEPassAccessTokenRequestModel authenticationRequestModel = UAEPassRequestModels.INSTANCE.getAuthenticationRequestModel(this);

        // request an access token, then load the profile
        UAEPassController.INSTANCE.getAccessToken(this, authenticationRequestModel,
                new UAEPassAccessTokenCallback() {
                    @Override
                    public void getToken(String token, String stringValue, String error) {
                        if (error != null) {
                            Toast.makeText(LoginActivity.this, "Error while getting access token", Toast.LENGTH_SHORT).show();
                        } else {
                            getProfile();
                        }
                    }
                }
        );

    }

}
