/*
 * Runs the sign-in screen, which takes one of two forms chosen in onCreate from a stored display
 * flag: an email/password form with remember-me and fingerprint refill, or a UAE PASS button
 * layout. A password login makes two chained SOAP calls. A token request goes first, and its reply
 * reaches onTokenRequestComplete through Tokens; that method then sends the encrypted login
 * request. UAE PASS login fetches the user profile through the library's controller and posts it
 * to the same login endpoint. The flags isCallLoginAPI and isLoginWithUAEPASS record which request
 * is in flight, so onTaskComplete and onTaskFailure can route the shared SOAPRequest callbacks.
 * parseToLoginResponseXml stores the returned customer fields in preferences and picks the next
 * screen.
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
import android.text.TextUtils;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LoginOldActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    /**
     * Keystore, generator, cipher and crypto object exist only to give
     * FingerprintManager.authenticate a key-backed cipher; showTouchIdAlert fills them in that
     * order.
     */
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Assigned by checkFingerprint, which must run before showTouchIdAlert passes this manager to
     * startAuth.
     */
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    /**
     * Kept so onDestroy can cancel a fingerprint scan that is still listening.
     */
    private FingerprintHandler fingerprintHandler;
    /**
     * Used as the keystore alias for the generated AES key; generateKey and initCipher must agree
     * on it.
     */
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_PASSWORD = "password";
    EditText etUserName, etPassword;
    /**
     * Captured in onLoginClick and read again later, after the token round trip, to build the
     * login request and to save credentials on success.
     */
    String strUserName, strPassword;
    TextView tv_login, tv_smart_pass;
    ImageView iv_touch;
    CheckBox rememberCheck;
    LinearLayout ll_touch;
    /**
     * isCallLoginAPI is true while the password login request is in flight, and isLoginWithUAEPASS
     * while the UAE PASS login is in flight. With both false, the pending reply is a token
     * response. isFingerPrintAvailable is set only by checkFingerprint.
     */
    Boolean isCallLoginAPI = false, isLoginWithUAEPASS = false, isFingerPrintAvailable = false;
    /**
     * closedialog is created empty in onCreate and replaced by maintananceScreenInfo.
     * fingerPrintAlert is the prompt the fingerprint callbacks dismiss.
     */
    AlertDialog closedialog,fingerPrintAlert;
    AlertDialog.Builder builder;
    private static final String TAG = "XML Parsing";


    /**
     * Bound only in the UAE PASS layout branch of onCreate.
     */
    ImageButton uae_pass_btn;
    TextView tv_about_uae_pass, tv_video;

    public LoginOldActivity() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored locale before any resources are loaded, so
        // getString returns the chosen language from the start.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window picks it up when it is created.
        Utils.setTheme(LoginOldActivity.this);
        super.onCreate(savedInstanceState);
        // The display flag chooses the screen. If it is null, nothing is inflated. "-1" shows an
        // error and finishes. "2" selects the UAE PASS layout. Any other value selects the classic
        // email/password form.
        if (Common.getDataFromPref("UaePassLoginButtonDisplayFlag", LoginOldActivity.this) != null) {
            if (Common.getDataFromPref("UaePassLoginButtonDisplayFlag", LoginOldActivity.this).equals("-1")) {
                // With no connection the error is only about the network. Otherwise a server
                // failure is shown and every preference is cleared except the language, which is
                // read first and written back after clearPref.
                if (!Utils.checkConnection(LoginOldActivity.this)) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), LoginOldActivity.this);
                    finish();
                } else {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.SERVER_FAILURE_RESPOSE), LoginOldActivity.this);
                    String lang = Common.getDataFromPref(Common.languageIdentifier, LoginOldActivity.this);
                    Common.clearPref(LoginOldActivity.this);
                    Common.saveDataToPref(Common.languageIdentifier, lang, LoginOldActivity.this);
                    finish();
                }
                // Stops here so no layout is inflated for an activity that is already finishing.
                return;
            }
            if (!Common.getDataFromPref("UaePassLoginButtonDisplayFlag", LoginOldActivity.this).equals("2")) {
                setContentView(R.layout.activity_old_login);
                // A placeholder dialog, so closedialog is never null before maintananceScreenInfo
                // builds the real one.
                builder = new AlertDialog.Builder(this);
                closedialog = builder.create();
                Common.isFrom3DTouch = false;
                freeMemory();
                rememberCheck = (CheckBox) findViewById(R.id.cb_savePassword_old);
                tv_login = (TextView) findViewById(R.id.tv_login_old);
                iv_touch = (ImageView) findViewById(R.id.iv_touch__old);
                ll_touch = (LinearLayout) findViewById(R.id.ll_touch_old);
                tv_smart_pass = (TextView) findViewById(R.id.tv_onPass);
                tv_smart_pass.setOnClickListener(this);
                // The fingerprint icon is tappable only when touch ID was switched on ("yes"). The
                // touch dialogs update it the same way.
                iv_touch.setEnabled(Common.getDataFromPref(Common.touchIdIdentifier, this).equals("yes"));
                Common.isFromSAP = false;
                etUserName = (EditText) findViewById(R.id.et_email);
                etPassword = (EditText) findViewById(R.id.et_password);
                String lang = Common.getDataFromPref(Common.languageIdentifier, this);
                // Both "nil" and an empty string are treated as no saved language, and English is
                // then stored as the default.
                if (lang.equals("nil") || lang.length() == 0)
                    Common.saveDataToPref(Common.languageIdentifier, "en", LoginOldActivity.this);
                // Arabic mirrors the whole window to right-to-left. Every other language is laid
                // out left-to-right.
                if (Common.getDataFromPref(Common.languageIdentifier, LoginOldActivity.this).equals("ar")) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                // checkFingerprint must come before showTouchIdAlert, because it assigns
                // fingerprintManager, which the scan uses.
                checkFingerprint();
                if (Common.getDataFromPref(Common.touchIdIdentifier, this).equals("yes"))
                    showTouchIdAlert();
                hideSoftKeyboard();
                // With no saved remember flag and touch ID off, the stored credentials are reset
                // to empty and the flag to "no". With a flag of "yes", only the username is
                // pre-filled. The password field is left for the user or the fingerprint refill.
                String savedofPassword = Common.getDataFromPref(Common.rememberPassword, LoginOldActivity.this);
                String touchID = Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this);
                if (savedofPassword.equals("nil") || savedofPassword.length() == 0) {
                    if (touchID.equals("nil") || touchID.length() == 0 || touchID.equals("no")) {
                        Common.saveDataToPref(Common.rememberPassword, "no", LoginOldActivity.this);
                        Common.saveDataToPref(Common.usernameIdentifier, "", LoginOldActivity.this);
                        Common.saveDataToPref(Common.passwordIdentifier, "", LoginOldActivity.this);
                        rememberCheck.setChecked(false);

                    }
                } else {
                    if (savedofPassword.equals("yes")) {
                        String username = Common.getDataFromPref(Common.usernameIdentifier, LoginOldActivity.this);
                        etUserName.setText(username);
                        rememberCheck.setChecked(true);
                    } else {
                        rememberCheck.setChecked(false);
                    }
                }

                // The login button background follows the stored theme name. An unknown or missing
                // theme falls back to the blue drawable.
                switch (Common.getDataFromPref(Common.themeIdentifier, this)) {
                    case "green":
                        tv_login.setBackground(getResources().getDrawable(R.drawable.button_red));
                        break;
                    case "gray":
                        tv_login.setBackground(getResources().getDrawable(R.drawable.button_pay_gray));
                        break;
                    case "black":
                        tv_login.setBackground(getResources().getDrawable(R.drawable.button_pay_blackxml));
                        break;
                    default:
                        tv_login.setBackground(getResources().getDrawable(R.drawable.button_blue_login_nd));
                        break;
                }


            } else {
                // The UAE PASS layout binds only its three buttons. etUserName, etPassword,
                // rememberCheck, iv_touch and tv_login stay null in this branch, so the
                // password-form handlers are not wired here.
                setContentView(R.layout.activity_login);
                builder = new AlertDialog.Builder(this);
                closedialog = builder.create();
                Common.isFrom3DTouch = false;
                freeMemory();
                if (Common.getDataFromPref(Common.languageIdentifier, LoginOldActivity.this).equals("ar")) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }

                uae_pass_btn = (ImageButton) findViewById(R.id.uae_pass_btn);
                tv_about_uae_pass = (TextView) findViewById(R.id.tv_about_uae_pass);
                tv_video = (TextView) findViewById(R.id.tv_video);
                uae_pass_btn.setOnClickListener(this);
                tv_about_uae_pass.setOnClickListener(this);
                tv_video.setOnClickListener(this);
                Common.isFromSAP = false;
                String lang = Common.getDataFromPref(Common.languageIdentifier, this);
                if (lang.equals("nil") || lang.length() == 0)
                    Common.saveDataToPref(Common.languageIdentifier, "en", LoginOldActivity.this);
                hideSoftKeyboard();
                if (Common.getDataFromPref(Common.languageIdentifier, LoginOldActivity.this).equals("ar")) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running fingerprint scan so its callbacks cannot touch views after the
        // activity is gone.
        if (fingerprintHandler != null)
            fingerprintHandler.stopAuth();
        super.onDestroy();
    }

    public void onRegisterClick(View view) {
        // Registration opens only when the server-supplied module list contains the register code.
        // Otherwise the standard service-disabled popup is shown.
        if (Common.getModuleServiceStat(this).contains(Common.mc_Register_Click))
            startActivity(new Intent(LoginOldActivity.this, RegisterActivity.class));
        else
            showServiceModulePopup();
    }

    public void updateMobileNumber(View view) {
        startActivity(new Intent(LoginOldActivity.this, MobileNoUpdateActivity.class));
    }

    public void reactivationLink(View view) {
        startActivity(new Intent(LoginOldActivity.this, ServiceReactivationLinkActivity.class));
    }

    public void onGuestClick(View view) {
        // Clears the logged-in flag so the guest screen treats the session as anonymous.
        Common.isLogin = false;
        startActivity(new Intent(LoginOldActivity.this, GuestActivity.class));
    }

    public void onForgotPasswordClick(View view) {
        startActivity(new Intent(LoginOldActivity.this, ForgotPasswordActivity.class));
    }

    public void onSmartPassClick(View view) {

    }

    /**
     * Validates the form and starts the login. Example: username "abc" that fails
     * Utils.isEmailValid with password "p" sets message1 to EMAIL_VALIDATION and blocks the call.
     * A valid email with an empty password keeps ENTER_PASSWORD as message1.
     */
    public void onLoginClick(View view) {

        Common.dismissKeyboard(this);
        strUserName = etUserName.getText().toString();
        strPassword = etPassword.getText().toString();

        String message = getString(R.string.ENTER_EMAIL);
        String message1 = getString(R.string.ENTER_PASSWORD);
        String message2 = getString(R.string.EMAIL_VALIDATION);

        Boolean dataCheck = true;

        if (TextUtils.isEmpty(strUserName)) {
            dataCheck = false;
        } else {
            // Clearing message once a username exists means the valid-email branch below sets
            // message1 to "" when both fields pass.
            message = "";
        }

        if (TextUtils.isEmpty(strPassword)) {
            dataCheck = false;
        } else if (Utils.isEmailValid(strUserName)) {
            message1 = message;
        } else {
            message1 = message2;
            dataCheck = false;
        }

        if (dataCheck) {
            String firstTime = Common.getDataFromPref(Common.isFirstOpenApp, this);
            // On the first login on a device with usable fingerprint hardware, the touch ID offer
            // is shown instead of calling at once. The flag is written first so the offer appears
            // only once; both dialog buttons then continue into callWebService.
            if (isFingerPrintAvailable && firstTime.equals("nil") && dataCheck) {
                Common.saveDataToPref(Common.isFirstOpenApp, "no", this);
                touchEnableFirstTime();
            } else {
                callWebService(dataCheck);
            }
        } else {
            Utils.alertShow(getString(R.string.ALERT), message1, this);

        }
    }

    /**
     * First step of the password login. It resets both routing flags so onTaskComplete hands the
     * reply to the token parser, then posts a TOKENRequest in which every value is AES-encrypted
     * by Utils.
     */
    public void callWebService(Boolean dataCheck) {
        if (!Utils.checkConnection(LoginOldActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), LoginOldActivity.this);
            // Without a connection the request is skipped after the alert, even when the caller
            // passed true.
            dataCheck = false;
        }

        if (dataCheck) {
            isCallLoginAPI = false;
            isLoginWithUAEPASS = false;
            String gcm_id = Common.getDataFromPref(Common.gcmIdentifier, LoginOldActivity.this);
            // The progress overlay stays up across both chained calls and is dismissed in
            // parseToLoginResponseXml.
            ProgressManager.showWhiteProgress(LoginOldActivity.this);
            String tokenReqRequestXML = Utils.commonSoapHeaderForColdFusion +
                    "<mob:TOKENRequest>" +
                    "<mob:valUserName>" + Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME) + "</mob:valUserName>" +
                    "<mob:valPassword>" + Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD) + "</mob:valPassword>" +
                    "<mob:valDevUniqID>" + Utils.encryptToAESString(Utils.getDeviceID(LoginOldActivity.this)) + "</mob:valDevUniqID>" +
                    "<mob:valDevName>" + Utils.encryptToAESString(Utils.getDeviceName()) + "</mob:valDevName>" +
                    "<mob:valDevPushNotif>" + Utils.encryptToAESString(gcm_id) + "</mob:valDevPushNotif>" +
                    "</mob:TOKENRequest>" + Utils.commonSoapEndForColdFusion;


            // SOAPRequest reports back through this activity's TaskCompleted methods:
            // onTaskComplete on a reply, onTaskFailure with a result code.
            SOAPRequest soapRequest = new SOAPRequest(LoginOldActivity.this,
                    Utils.tokenReqSoapAction, tokenReqRequestXML,
                    Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * First-run touch ID offer. Both buttons go on to log in with the entered credentials. Yes
     * enables touch ID only if the fingerprint permission is already granted; otherwise it
     * requests the permission (request code 1) and leaves the stored flag unchanged.
     */
    private void touchEnableFirstTime() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginOldActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_message));

        // One accent colour used as the Yes button background, with white text.
        String[] colors = new String[]{"#EA4762"};

        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor(colors[0]),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ContextCompat.checkSelfPermission(LoginOldActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LoginOldActivity.this, new String[]{Manifest.permission.USE_FINGERPRINT}, 1);
                        } else {
                            Common.saveDataToPref(Common.touchIdIdentifier, "yes", LoginOldActivity.this);
                            iv_touch.setEnabled(Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes"));
                        }
                        callWebService(true);
                    }
                });

        // Passing -1 for both colours leaves the No button in the dialog's default style.
        builder.addButton(getString(R.string.NO), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callWebService(true);
                    }
                });
        builder.show();

    }

    public void hideSoftKeyboard() {
        // Keeps the soft keyboard closed when the screen opens, so it appears only once a field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Routes each SOAP reply by the in-flight flags. A password-login reply (isCallLoginAPI) or a
     * UAE PASS reply goes to parseToLoginResponseXml. A reply with neither flag set is a token
     * response.
     */
    @Override
    public void onTaskComplete(String response) {
        if (!isCallLoginAPI) {
            if (isLoginWithUAEPASS) {
                parseToLoginResponseXml(response);
            } else {
                Tokens tokens = new Tokens();
                // Tokens parses the token reply and calls onTokenRequestComplete on this activity,
                // which starts the second half of the password login.
                tokens.parseTokeXml(LoginOldActivity.this, response, this);
            }
        } else {
            parseToLoginResponseXml(response);
        }
    }

    /**
     * Second step of the password login, entered from Tokens. It runs only if the member-login
     * module is enabled. It sets isCallLoginAPI so the reply is parsed as a login response and
     * failures use the login code table. The stored token is sent as it is, while the username and
     * password captured in onLoginClick are encrypted.
     */
    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        if (Common.getModuleServiceStat(this).contains(Common.mc_Member_Login)) {
            String pass = Utils.encryptToAESString(strPassword);
            String usrName = Utils.encryptToAESString(strUserName);
            isLoginWithUAEPASS = false;
            isCallLoginAPI = true;
            String token = Common.getDataFromPref(Common.tokenIdentifier, LoginOldActivity.this);
            String loginRequestXML = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:UserLoginRequest>" +
                    "<mob:valUserName>" + usrName + "</mob:valUserName>" +
                    "<mob:valPassword>" + pass + "</mob:valPassword>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "<mob:valUuid></mob:valUuid>" +
                    "</mob:UserLoginRequest>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequest = new SOAPRequest(LoginOldActivity.this,
                    Utils.loginReqSoapAction, loginRequestXML,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this);
            soapRequest.execute();
        } else {
            showServiceModulePopup();
        }
    }

    /**
     * Maps server result codes to messages. The table depends on whether the failed call was the
     * login request (isCallLoginAPI) or a token or UAE PASS request. In both tables "98" and "99"
     * show the same text and "03" opens the maintenance page. Codes that are not listed show a
     * general error.
     */
    @Override
    public void onTaskFailure(String resultCode, String errorMessage) {
        if (isCallLoginAPI) {
            switch (resultCode) {
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), LoginOldActivity.this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), LoginOldActivity.this);
                    break;
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_01), LoginOldActivity.this);
                    break;
                case "02":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_02), LoginOldActivity.this);
                    break;
                case "03":      //maintenance
                    maintananceScreenInfo();
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_04), LoginOldActivity.this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), LoginOldActivity.this);
                    break;
            }
        } else {
            switch (resultCode) {
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), LoginOldActivity.this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), LoginOldActivity.this);
                    break;
                case "03":      //maintenance
                    maintananceScreenInfo();
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), LoginOldActivity.this);
                    break;
            }
        }
    }

    /**
     * Pull-parses the login reply. The text of each element is remembered and handled when its end
     * tag arrives, where every value is AES-decrypted before use. Customer fields are written to
     * preferences as they are met. Once the document ends, the success code picks the next screen.
     */
    public void parseToLoginResponseXml(String result) {
        try {
            Log.d("Login Response:", result);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            factory.setNamespaceAware(true);

            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();

            String text = "";
            String successCode = "";
            String emailIDExists = "";
            String txtSuccessCode = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but the tag is compared only in the END_TAG
                // case, where it holds the element name.
                String tag = xpp.getName();

                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        // Resetting at each start tag means an element with no text is read as an
                        // empty string, not as the previous element's value.
                        text = "";
                        break;

                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tag.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (tag.equals("SuccessMessage")) {
                            txtSuccessCode = Utils.decryptFromAESString(text);
                        }
                        if (tag.equals("EmailIdExists")) {
                            emailIDExists = Utils.decryptFromAESString(text);
                        }
                        if (tag.equals("CustID")) {
                            String customerID = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerIDIdentifier, customerID, LoginOldActivity.this);
                        }
                        if (tag.equals("CustBP")) {
                            String customerBP = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerBPIdentifier, customerBP, LoginOldActivity.this);
                            // The partner number is also kept in memory. The routing below tests
                            // it for "0", which sends the user to NewUserActivity.
                            Common.setPartnerNumber(customerBP);
                        }
                        if (tag.equals("CustEmail")) {
                            String customerEmail = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerEmailIdentifier, customerEmail, LoginOldActivity.this);
                        }
                        if (tag.equals("CustMobile")) {
                            String customerMobile = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerMobileIdentifier, customerMobile, LoginOldActivity.this);
                        }
                        if (tag.equals("CustSQID")) {
                            String customerSQuestID = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerSecretQuestIDIdentifier, customerSQuestID, LoginOldActivity.this);
                        }
                        if (tag.equals("CustSQ")) {
                            String customerSQuestStatus = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, customerSQuestStatus, LoginOldActivity.this);
                        }
                        if (tag.equals("CustIDNO")) {
                            String customerSID = Utils.decryptFromAESString(text);
                            Common.saveDataToPref("custEIDIdentifier", customerSID, LoginOldActivity.this);
                        }
                        if (tag.equals("CustIDType")) {
                            String customerType = Utils.decryptFromAESString(text);
                            Common.saveDataToPref("custETYPEIdentifier", customerType, LoginOldActivity.this);
                        }
                        if (tag.equals("CustSQANS")) {
                            String customerSQuestAns = Utils.decryptFromAESString(text);
                            // A non-empty answer is stored lowercased, and an empty one stays
                            // empty.
                            if (customerSQuestAns.length() != 0) {
                                customerSQuestAns = customerSQuestAns.toLowerCase();
                            } else {
                                customerSQuestAns = "";
                            }
                            Common.saveDataToPref(Common.customerSecretAnswerIdentifier, customerSQuestAns, LoginOldActivity.this);
                        }
                        if (tag.equals("CustSurv")) {
                            String customerInnovation = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.innovationIdentifier, customerInnovation, LoginOldActivity.this);
                        }
                        if (tag.equals("BPBlockModule")) {
                            String customerBPBlockModule = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.BPBlockModuleIdentifier, customerBPBlockModule, LoginOldActivity.this);
                        }
                        if (tag.equals("BPBLKMSG")) {
                            String customerBPBlockMessage = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.BPBLKMSGIdentifier, customerBPBlockMessage, LoginOldActivity.this);

                        }
                        if (tag.equals("OmniServID")) {
                            // These three values go into static fields on Common instead of
                            // preferences, so they last only as long as the process.
                            Common.OmniServIDIdentifier = Utils.decryptFromAESString(text);

                        }
                        if (tag.equals("OmniServNameEn")) {
                            Common.OmniServNameEnIdentifier = Utils.decryptFromAESString(text);

                        }
                        if (tag.equals("OmniServNameAr")) {
                            Common.OmniServNameArIDentifier = Utils.decryptFromAESString(text);

                        }

                        if (tag.equals("CUSTNAME1")) {
                            String customerName1 = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.CUSTNAME1, customerName1, LoginOldActivity.this);

                        }
                        if (tag.equals("CUSTNAME2")) {
                            String customerName2 = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.CUSTNAME2, customerName2, LoginOldActivity.this);

                        }
                        if (tag.equals("ExistEid")) {
                            String existEid = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTEID, existEid, LoginOldActivity.this);

                        }
                        if (tag.equals("ExistBp")) {
                            String existBp = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTBP, existBp, LoginOldActivity.this);

                        }
                        if (tag.equals("ExistEmail")) {
                            String existEmail = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.EXISTEMAIL, existEmail, LoginOldActivity.this);

                        }
                        if (tag.equals("NewEmail")) {
                            String newEmail = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.NEWEMAIL, newEmail, LoginOldActivity.this);

                        }

                        if (tag.equals("ShowTransferFlag")) {
                            String showTransferFlag = Utils.decryptFromAESString(text);
                            Common.saveDataToPref(Common.SHOWTRANSFERFLAG, showTransferFlag, LoginOldActivity.this);

                        }

                        break;
                }
                eventType = xpp.next();
            }

            // "115" opens the UAE PASS link screen and passes along the EmailIdExists value from
            // the reply. This activity is not finished, so the user can come back to it.
            if (successCode.equals("115")) {
                ProgressManager.dismissProgress();
                Intent intent = new Intent(LoginOldActivity.this, UAEPASSlinkActivity.class);
                intent.putExtra("EmailIdExists", emailIDExists);
                startActivity(intent);
            } else if (successCode.equals("0") || successCode.equals("00")) {
                if (isLoginWithUAEPASS) {
                    Common.isLogin = true;
                    Common.isFromGuestPage = false;
                    boolean isBPExist = !Common.getPartnerNumber().equals("0");
                    if (isBPExist) {
                        ProgressManager.dismissProgress();
                        Common.saveDataToPref("UaePassLoginorNot","Yes",this);
                        startActivity(new Intent(LoginOldActivity.this, MainActivity.class));
                        finish();
                    } else {
                        ProgressManager.dismissProgress();
                        startActivity(new Intent(LoginOldActivity.this, NewUserActivity.class));
                        finish();
                    }
                } else {
                    // With remember-me checked, the flag and both credentials are saved. With it
                    // unchecked but touch ID on, the credentials are still saved (flag "no") so a
                    // fingerprint can refill them later. Otherwise only the flag is reset and
                    // earlier credentials remain stored.
                    if (rememberCheck.isChecked()) {
                        Common.saveDataToPref(Common.rememberPassword, "yes", LoginOldActivity.this);
                        Common.saveDataToPref(Common.usernameIdentifier, strUserName, LoginOldActivity.this);
                        Common.saveDataToPref(Common.passwordIdentifier, strPassword, LoginOldActivity.this);
                    } else {
                        if (Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes")) {
                            Common.saveDataToPref(Common.rememberPassword, "no", LoginOldActivity.this);
                            Common.saveDataToPref(Common.usernameIdentifier, strUserName, LoginOldActivity.this);
                            Common.saveDataToPref(Common.passwordIdentifier, strPassword, LoginOldActivity.this);
                        } else {
                            Common.saveDataToPref(Common.rememberPassword, "no", LoginOldActivity.this);
                        }
                    }

                    Common.isLogin = true;
                    Common.isFromGuestPage = false;
                    String questionStatus = Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, LoginOldActivity.this);
                    String questionId = Common.getDataFromPref(Common.customerSecretQuestIDIdentifier, LoginOldActivity.this);

                    ProgressManager.dismissProgress();

                    // A question status of "0" or "1" sends the user to QuestionActivity with the
                    // status and question id, before any other destination.
                    if (questionStatus.equals("0") || questionStatus.equals("1")) {
                        Intent intent = new Intent(LoginOldActivity.this, QuestionActivity.class);
                        intent.putExtra("questionStatus", questionStatus);
                        intent.putExtra("questionId", questionId);
                        startActivity(intent);
                        finish();
                    } else {
                        if (Common.getPartnerNumber().equals("0")) {
                            startActivity(new Intent(LoginOldActivity.this, NewUserActivity.class));
                            finish();
                        } else {
                            Common.saveDataToPref("UaePassLoginorNot","No",this);
                            startActivity(new Intent(LoginOldActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                }
            } else {
                // Any other success code shows the server's SuccessMessage text as the error.
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), txtSuccessCode, LoginOldActivity.this);
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the top-to-bottom exit animation to the closing screen. -1 is passed as the
        // enter animation resource.
        this.overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    /**
     * Sets isFingerPrintAvailable to true only when all of these hold: the service exists,
     * hardware is detected, the fingerprint permission is granted, at least one fingerprint is
     * enrolled, and the lock screen is secure. In every other case the field keeps its previous
     * value, false on a fresh activity.
     */
    private void checkFingerprint() {
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

        if (fingerprintManager == null) {

        } else if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {

            } else {
                if (ActivityCompat.checkSelfPermission(LoginOldActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {

                } else {
                    if (!fingerprintManager.hasEnrolledFingerprints()) {

                    } else {
                        if (!keyguardManager.isKeyguardSecure()) {

                        } else {
                            isFingerPrintAvailable = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates an AES key in the Android keystore for CBC mode with PKCS7 padding. Because user
     * authentication is required, the key can be used only after a successful fingerprint scan.
     * Any setup failure is wrapped in FingerprintException for the caller.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void generateKey() throws FingerprintException {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_USER_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            exc.printStackTrace();
            throw new FingerprintException(exc);
        }
    }

    /**
     * Builds an "AES/CBC/PKCS7Padding" cipher and initialises it for encryption with the keystore
     * key, returning whether it is ready. A missing cipher algorithm throws at runtime. A key
     * invalidated by new enrolments or a removed lock screen returns false, as do the other
     * keystore errors.
     */
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            // Loads the key generated under the same alias that generateKey used. A null key makes
            // cipher.init throw InvalidKeyException, which is caught below as false.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_USER_NAME, null);
            SecretKey key1 = (SecretKey) keyStore.getKey(KEY_PASSWORD, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Acts as a toggle. With touch ID on it offers to switch it off, otherwise it offers to switch
     * it on.
     */
    public void onTouchIdClick(View view) {
        if (Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes")) {
            touchDisableAlert();
        } else {
            touchEnableAlert();
        }
    }


    /**
     * Same Yes/No offer as touchEnableFirstTime, but it only updates the touch ID setting and
     * never starts a login.
     */
    private void touchEnableAlert() {

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginOldActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_message));

        String[] colors = new String[]{"#EA4762"};

        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor(colors[0]),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ContextCompat.checkSelfPermission(LoginOldActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LoginOldActivity.this, new String[]{Manifest.permission.USE_FINGERPRINT}, 1);
                        } else {
                            Common.saveDataToPref(Common.touchIdIdentifier, "yes", LoginOldActivity.this);
                            iv_touch.setEnabled(Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes"));
                        }
                    }
                });

        builder.addButton(getString(R.string.NO), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }

    /**
     * Yes stores "no" and greys out the fingerprint icon. Saved credentials are left in
     * preferences.
     */
    private void touchDisableAlert() {

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(LoginOldActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_fingerprint_alert);
        builder.setTitle(getString(R.string.touch_id));
        builder.setMessage(getString(R.string.touch_id_disable_message));

        String[] colors = new String[]{"#EA4762"};

        builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor(colors[0]),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Common.saveDataToPref(Common.touchIdIdentifier, "no", LoginOldActivity.this);
                        iv_touch.setEnabled(Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes"));
                    }
                });

        builder.addButton(getString(R.string.NO), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage. These are requests, so the
     * runtime decides whether any collection happens.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Order matters: key generation, then cipher setup, then the scan, which needs the initialised
     * cipher in its CryptoObject. A key failure is only logged, and initCipher then decides
     * whether the scan starts. The prompt dialog is shown in either case.
     */
    private void showTouchIdAlert() {
        try {
            generateKey();
        } catch (FingerprintException e) {
            e.printStackTrace();
        }
        if (initCipher()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            FingerprintHandler helper = new FingerprintHandler(this);
            fingerprintHandler = helper;
            helper.startAuth(fingerprintManager, cryptoObject);
        }
        fingerPrintAlert = new AlertDialog.Builder(LoginOldActivity.this).create();
        fingerPrintAlert.setTitle(getString(R.string.touch_id));
        fingerPrintAlert.setIcon(R.drawable.fingerprint);
        fingerPrintAlert.setCancelable(true);
        fingerPrintAlert.setMessage(getString(R.string.authentication_needed));
        // Cancel only dismisses the prompt. A scan that has started keeps listening until the
        // framework ends it or onDestroy calls stopAuth.
        fingerPrintAlert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        fingerPrintAlert.show();
    }

    /**
     * Checked wrapper that lets generateKey report its several keystore exceptions as one type.
     */
    private class FingerprintException extends Exception {

        FingerprintException(Exception e) {
            super(e);
        }

    }

    /**
     * Receives the fingerprint results. Every outcome first dismisses the prompt dialog if it is
     * showing, then either toasts a message or, on success, replays the stored login.
     */
    public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
        private CancellationSignal cancellationSignal;
        private Context context;

        FingerprintHandler(Context mContext) {
            context = mContext;
        }

        void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
            // A fresh CancellationSignal is made on each start so stopAuth cancels the current
            // scan. Without the permission it returns before authenticate, so no callback ever
            // arrives.
            cancellationSignal = new CancellationSignal();
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Flags are 0 and the handler is null, so callbacks are delivered on the main thread,
            // where they can touch views.
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        void stopAuth() {
            // Cancels only once. A signal that has already been cancelled, or a scan never
            // started, is skipped.
            if (cancellationSignal != null && !cancellationSignal.isCanceled())
                cancellationSignal.cancel();
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing())
                fingerPrintAlert.dismiss();
            Toast.makeText(context, "Authentication error\n" + errString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationFailed() {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing())
                fingerPrintAlert.dismiss();
            Toast.makeText(context, "Authentication failed", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing())
                fingerPrintAlert.dismiss();
            Toast.makeText(context, "Authentication help\n" + helpString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (fingerPrintAlert != null && fingerPrintAlert.isShowing())
                fingerPrintAlert.dismiss();
            if (Common.getDataFromPref(Common.touchIdIdentifier, LoginOldActivity.this).equals("yes")) {
                String password = Common.getDataFromPref(Common.passwordIdentifier, LoginOldActivity.this);
                String username = Common.getDataFromPref(Common.usernameIdentifier, LoginOldActivity.this);
                etUserName.setText(username);
                etPassword.setText(password);
                tv_login.performClick();
            }
        }
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_close) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_onPass) {
            if(Common.getDataFromPref(Common.UaePassMaintenenceFlag,this).equals("0")){
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.UAE_PASS_MAINTENANCE),this);
            } else {
                clearData();
                getProfileUAEPass();
            }
        } else if (view.getId() == R.id.uae_pass_btn) {
            if(Common.getDataFromPref(Common.UaePassMaintenenceFlag,this).equals("0")){
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.UAE_PASS_MAINTENANCE),this);
            } else {
                clearData();
                getProfileUAEPass();
            }
        } else if (view.getId() == R.id.tv_about_uae_pass) {
            // Both help links open from string resources in whatever app handles ACTION_VIEW for
            // the URI.
            String aboutLink = getResources().getString(R.string.ABOUT_UAE_PASS_LINK);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(aboutLink));
            startActivity(i);
        } else if (view.getId() == R.id.tv_video) {
            String videoLink = getResources().getString(R.string.VIDEO_HELP_LINK);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(videoLink));
            startActivity(i);
        }

    }

    /**
     * Copies the client settings from Common into the shared request-model singleton, then asks
     * the UAE PASS library for the user's profile. The callback branches on the error string, then
     * on user type. SOP3 and SOP2 continue to login with the progress overlay still up. SOP1 gets
     * an explanatory popup, and any other or missing type gets a generic error.
     */
    private void getProfileUAEPass() {
        ProgressManager.showWhiteProgress(this);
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
            public void getProfile(ProfileModel profileModel, String state, String error) {
                if (error != null) {
                    ProgressManager.dismissProgress();
                    // "cancelledOnApp" gets a localised cancel message. "access_denied" is shown
                    // with its raw text. Any other error shows the generic FOR1_99 message.
                    if(error.toString().equals("cancelledOnApp")) {
                        Utils.alertShow(getString(R.string.ERROR),getString(R.string.UAEPASS_USER_CANCEL),LoginOldActivity.this);
                    } else if (error.toString().equals("access_denied")) {
                        Utils.alertShow(getString(R.string.ERROR),error.toString(),LoginOldActivity.this);
                    } else {
                        Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_99),LoginOldActivity.this);
                    }
                } else {

                    if (profileModel.getUserType() != null) {

                        if (profileModel.getUserType().equals("SOP3") || profileModel.getUserType().equals("SOP2"))
                        {
                            Common.setUAEPassProfile(profileModel);
                            Log.d("UAEPASS:",profileModel.toString());
                            loginRequestWithUAEPASS(profileModel);

                        }
                        else if (profileModel.getUserType().equals("SOP1"))
                        {
                            ProgressManager.dismissProgress();
                            final AlertDialog.Builder builder = new AlertDialog.Builder(LoginOldActivity.this);
                            builder.setCancelable(false);

                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.pop_uaepass_sop1, null);
                            builder.setView(view);
                            final AlertDialog alert = builder.create();
                            // The transparent window background lets the rounded shape of the
                            // custom layout show instead of the default dialog frame.
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alert.show();
                            TextView tvMoveInOwcTerms = view.findViewById(R.id.tv_MOVEIN_OWC_TERMS);
                            TextView tvUAEPassGoogle = view.findViewById(R.id.tv_UAEPASS_GOOGLE);




                            // Exactly one of the two store-related texts in the popup is visible,
                            // chosen by the Utils device check.
                            if(Utils.isHuaweiDevice()) {
                                tvMoveInOwcTerms.setVisibility(View.VISIBLE);
                                tvUAEPassGoogle.setVisibility(View.GONE);

                            } else {
                                tvMoveInOwcTerms.setVisibility(View.GONE);
                                tvUAEPassGoogle.setVisibility(View.VISIBLE);

                            }

                            TextView tvClose = view.findViewById(R.id.tv_close);
                            tvClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alert.cancel();
                                }
                            });

                        }

                        else {
                            ProgressManager.dismissProgress();
                            Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), LoginOldActivity.this);
                        }


                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), LoginOldActivity.this);
                    }

                }

            }
        });
    }

    /**
     * Posts the UAE PASS profile to the same login endpoint as the password flow, under its own
     * SOAP action. Setting isLoginWithUAEPASS makes onTaskComplete parse the reply as a login
     * response, whatever isCallLoginAPI holds. Null profile fields are sent as empty strings,
     * except Idn, which becomes "-1". FullNameEn is filled from the first name.
     */
    public void loginRequestWithUAEPASS(ProfileModel profileModel) {

        String token = Common.getDataFromPref(Common.tokenIdentifier, LoginOldActivity.this);
        Common.isFromSAP = false;
        isLoginWithUAEPASS = true;

        String uaePassRequestXML =
                Utils.commonSoapHeaderForColdFusionSecure +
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
                        "<mob:SpUuid>" + Utils.encryptToAESString(profileModel.getSpuuid() != null ? profileModel.getSpuuid() : "") + "</mob:SpUuid>" +
                        "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                        "</mob:UaePassLoginRequest>" + Utils.commonSoapEndForColdFusion;

        //**** Sending Login Request ****//
        SOAPRequest soapRequest = new SOAPRequest(LoginOldActivity.this,
                Utils.UaePassLoginRequest, uaePassRequestXML,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this);
        soapRequest.execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * A redirect with the "fewa" scheme is handed, as its full URI string, to
     * UAEPassController.resume, which carries on the pending UAE PASS request. Both the failure
     * URI and any other fewa URI take that path. Data with any other scheme restarts this screen
     * on top of a cleared stack.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            if ("fewa".equals(intent.getData().getScheme())) {
                if (intent.getDataString().equals("fewa://failure")) {
                    UAEPassController.INSTANCE.resume(intent.getDataString());
                } else {
                    UAEPassController.INSTANCE.resume(intent.getDataString());

                }
            } else {

                ProgressManager.dismissProgress();
                Intent restartIntent = new Intent(this, LoginOldActivity.class);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(restartIntent);
                finish();
            }

        }
    }

    public void UAEPASSCancelMethod() {
        // Opens LoginActivity on top of this screen without finishing it.
        startActivity(new Intent(LoginOldActivity.this, LoginActivity.class));
    }

    private void clearData() {
        // The callback ignores the result. flush then writes the cookie store's current state to
        // disk.
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
        CookieManager.getInstance().flush();
    }

    /**
     * Shows the maintenance notice in a dialog that cannot be cancelled. Its WebView loads the
     * English error page when the stored language is "en" and the Arabic page otherwise. A
     * progress overlay appears only when a network is available, and it is removed when the page
     * finishes or fails to load.
     */
    public void maintananceScreenInfo() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = this.getLayoutInflater();

        String language = Common.getDataFromPref(Common.languageIdentifier,LoginOldActivity.this);
        View view = inflater.inflate(R.layout.popup_window, null);
        builder.setView(view);
        closedialog = builder.create();
        Objects.requireNonNull(closedialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String URL;
        if ("en".equals(language)) {
            URL = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-en.html";
        } else {
            URL = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-ar.html";
        }

        final WebView webView = view.findViewById(R.id.info_webview);
        // Clearing the cache, including disk files, makes the current maintenance page load, not
        // an old copy.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (Common.isNetworkAvailable(this)) {

            ProgressManager.showProgress(LoginOldActivity.this);
            webView.loadUrl(URL);
        }
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                Log.i("loading", requestUrl + "");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                Log.i("started", url + "");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", url + "");
                ProgressManager.dismissProgress();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to the deprecated overload
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(),
                        req.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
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
        // Delegates to the shared popup that tells the user a service module is disabled.
        ServiceDisablePopup.showServiceModulePopup(LoginOldActivity.this, getLayoutInflater());
    }


    /**
     * Opens the smart-pass web page in an external browser, with the lang parameter matching the
     * stored language, but only when the smart-pass module is enabled. Otherwise it shows the
     * service-disabled popup.
     */
    public void goToSmartPass() {
        if (Common.getModuleServiceStat(this).contains(Common.mc_Samrt_Pass)) {
            String sapUrl;

            if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this))) {
                sapUrl = "https://app.utility.example/ITCSSAP/Customer/index.cfm?fuseaction=home.M0I4Qjg0QkEwNTkzNDk4MDBBRjBEOUJGREEyOTI0MTBBRTg5RTlDM0JDQzNCODFGODYyQ0VBRDA4MTE4OUQzQjFGQjk1QTlFODZCQ0JDRDhDQjlENTY3NDg5Q0UyRTRD&lang=en";
            } else {
                sapUrl = "https://app.utility.example/ITCSSAP/Customer/index.cfm?fuseaction=home.M0I4Qjg0QkEwNTkzNDk4MDBBRjBEOUJGREEyOTI0MTBBRTg5RTlDM0JDQzNCODFGODYyQ0VBRDA4MTE4OUQzQjFGQjk1QTlFODZCQ0JDRDhDQjlENTY3NDg5Q0UyRTRD&lang=ar";
            }

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sapUrl)));

        } else {
            showServiceModulePopup();
        }

    }

    /**
     * Requests a UAE PASS access token with the authentication model built from the shared request
     * models. On success it goes on to the profile fetch; on error it shows a short toast.
     */
    private void goToUAEPasslogin() {
        UAEPassAccessTokenRequestModel uaePassAccessTokenRequestModel = UAEPassRequestModels.INSTANCE.getAuthenticationRequestModel(this);

        UAEPassController.INSTANCE.getAccessToken(this, uaePassAccessTokenRequestModel, new UAEPassAccessTokenCallback() {
            @Override
            public void getToken(String token, String state, String error) {
                if (error != null) {
                    Toast.makeText(LoginOldActivity.this, "Error while getting access token", Toast.LENGTH_SHORT).show();
                } else {
                    getProfileUAEPass();
                }
            }
        });
    }
}
