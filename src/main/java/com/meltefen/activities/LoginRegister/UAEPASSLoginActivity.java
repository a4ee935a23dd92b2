/*
 * Runs a sign-in screen that pairs a typed email and password with a stored ProfileModel, sends
 * them in an encrypted SOAP login request, and saves the decrypted reply fields to preferences.
 * The tv_register click handler checks the inputs and calls loginMethodwithUAEPass, which builds
 * the request and hands it to SOAPRequest with this activity as the TaskCompleted callback. A
 * reply reaches onTaskComplete and goes on to parseToLoginResponseXml, which stores each known
 * field and then opens the next screen based on the partner number. Error codes reach
 * onTaskFailure instead. The progress overlay shown before sending is dismissed by the parse and
 * failure handlers.
 */
package com.meltefen.activities.LoginRegister;

import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UAEPASSLoginActivity extends AppCompatActivity implements View.OnClickListener , TaskCompleted {

    /**
     * The two input fields are read twice: once in the click handler for validation and again in
     * loginMethodwithUAEPass to build the request.
     */
    EditText et_emailaddress, tv_password;
    TextView tv_forgotPassword, tv_register, tv_register_now;
    /**
     * Nothing in this class assigns isClose, so it stays false unless set from outside; it picks
     * both the left-button icon and the exit animation in goBack.
     */
    boolean isClose;
    ImageView iv_info, iv_close, iv_star;
    /**
     * closedialog and builder are recreated on each maintananceScreenInfo call, and each call
     * replaces the previous pair.
     */
    AlertDialog closedialog;
    AlertDialog.Builder builder;
    /**
     * Set in onCreate only when a stored profile exists. Its uuid goes into every login request,
     * so loginMethodwithUAEPass needs this field to be non-null.
     */
    ProfileModel profileModel;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so every
        // getString call on this screen resolves in the selected language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in place when the layout is
        // inflated.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_uaepass_login);
        // Must run after setContentView, because setActionBar looks up the title and the buttons
        // inside this layout.
        setActionBar();
        et_emailaddress = findViewById(R.id.et_emailaddress);
        tv_password = findViewById(R.id.et_password);
        tv_forgotPassword = findViewById(R.id.tv_forgotPassword);
        tv_register = findViewById(R.id.tv_register);
        tv_register_now = findViewById(R.id.tv_register_now);

        // When no profile is stored, profileModel keeps its null default.
        if (Common.getUAEPassProfile() != null){
            profileModel = Common.getUAEPassProfile();
        }

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.dismissKeyboard(UAEPASSLoginActivity.this);
                // Checks run in a fixed order: empty email, then empty password, then email
                // format. For example, "a@b" with a blank password shows the empty-password alert,
                // because the password is checked before the email format.
                String emailStr = et_emailaddress.getText().toString();
                String passwordStr = tv_password.getText().toString();
                String emptyEmail = getString(R.string.ENTER_EMAIL);
                String emptyPassword = getString(R.string.ENTER_PASSWORD);
                String emailVaidation = getString(R.string.EMAIL_VALIDATION);
                if (TextUtils.isEmpty(emailStr)) {
                    Utils.alertShow(getString(R.string.ALERT), emptyEmail, UAEPASSLoginActivity.this);
                } else if (TextUtils.isEmpty(passwordStr)) {
                    Utils.alertShow(getString(R.string.ALERT), emptyPassword, UAEPASSLoginActivity.this);
                }
                else {
                    if (!Utils.isEmailValid(emailStr)) {
                        Utils.alertShow(getString(R.string.ALERT), emailVaidation, UAEPASSLoginActivity.this);
                    } else {
                        // Reached only when both fields are non-empty and Utils.isEmailValid
                        // accepts the email.
                        loginMethodwithUAEPass();
                    }

                }
            }
        });
        // Joins the two localized strings with a single space to make one tappable label that
        // opens registration.
        tv_register_now.setText(getResources().getString(R.string.dont_have_account)
                + " " + getResources().getString(R.string.register_now));

        tv_register_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent registerIntent = new Intent(UAEPASSLoginActivity.this, UAEPASSRegisterActivity.class);
                startActivity(registerIntent);
            }
        });
    }

    /**
     * Sends the login request only when a connection is available. The SOAP reply comes back
     * through the TaskCompleted callbacks of this activity, not as a return value.
     */
    public void loginMethodwithUAEPass() {
        // isChecked starts as true, so the connection check always runs. Its result alone decides
        // whether the request is sent.
        boolean isChecked = true;
        if (isChecked) {
            isChecked = Utils.checkConnection(this);
            if (!isChecked) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            }
        }
        // Without a connection, the alert is the only effect: no progress overlay appears and no
        // request is sent.
        if (!isChecked) {

        } else {
            // The overlay stays visible until parseToLoginResponseXml or onTaskFailure dismisses
            // it.
            ProgressManager.showWhiteProgress(this);
            String passwordStr = tv_password.getText().toString();
            // The email, password and profile uuid each go through Utils.encryptToAESString. The
            // security token is inserted exactly as read from preferences.
            String password = Utils.encryptToAESString(passwordStr);
            String emailStr = et_emailaddress.getText().toString();
            String email = Utils.encryptToAESString(emailStr);
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier, this);
            String uuid = Utils.encryptToAESString(profileModel.getUuid());
            // The body is the shared secure SOAP header, then a UserLoginRequest element holding
            // the four values, then the shared SOAP end.
            String urlParameters = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UserLoginRequest><mob:valUserName>"+ email +"</mob:valUserName><mob:valPassword>" + password + "</mob:valPassword><mob:valUuid >"+ uuid +"</mob:valUuid ><mob:valSecToken>" + tokenValue + "</mob:valSecToken></mob:UserLoginRequest>" + Utils.commonSoapEndForColdFusion;
            // The activity is passed both as the context and as the callback. The endpoint is the
            // encryption base URL with the login method name appended.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.loginReqSoapAction, urlParameters, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this);
            soapRequest.execute();
        }

    }

    /**
     * Takes a View so that it matches the click-handler signature. It opens ForgotPasswordActivity
     * on top of this screen and leaves this screen on the back stack.
     */
    public void onForgotPasswordClick(View view) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Sets up the shared header layout: it clears the title and wires the left button to onClick.
     * It sets the button's icon and then hides the button.
     */
    private void setActionBar() {

        TextView titleText = findViewById(R.id.title_text);
        iv_info = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        titleText.setText("");

        iv_close.setOnClickListener(this);

        // With isClose false, the left-arrow icon is chosen. The button is hidden right after in
        // either case.
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        iv_close.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id. The right button opens the happiness meter and the left button
        // goes back; any other id does nothing.
        switch (v.getId()) {
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.left_button:
                goBack();
                break;
        }
    }

    public void goBack() {
        // Finishes through the normal back handling first. The transition set right after replaces
        // the default exit animation: the close variant slides down with top_bottom_out, and the
        // other variant uses the left-right pair.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    private void goToHappinessMetre() {

        // Passes the general survey link to the Application singleton's lanriDorToken method, with
        // this activity as the context.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Every successful response goes to the XML parser. Navigation and preference writes
        // happen there.
        parseToLoginResponseXml(result);
    }

    @Override
    public void onTaskFailure(String errorCode, String error) {

        // Each branch dismisses the progress overlay before showing anything. Code "03" opens the
        // maintenance dialog instead of an alert, and any code not listed falls through to the
        // general error message.
        switch (errorCode) {
            case "01":
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_01), this);
                break;
            case "02":
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_02), this);
                break;
            case "03":
                ProgressManager.dismissProgress();
                maintananceScreenInfo();
                break;
            case "04":
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_04), this);
                break;
            case "99":
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), this);
                break;
            // "98" shows the same LOG_99 message as "99".
            case "98":
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), this);
                break;
            default:
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {

    }

    /**
     * Walks the SOAP reply once with a pull parser and writes each recognized element to
     * preferences as soon as the element closes. After the walk it marks the session as logged in
     * and picks the next activity from the partner number that the CustBP element set.
     */
    public void parseToLoginResponseXml(String result) {


        try {
            Log.d("Login Response:", result);
            String elementText = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName return local names, so a prefixed element such as
            // ns:CustID still matches the plain "CustID" checks below.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            int eventTypeNew = parser.getEventType();

            // elementText keeps the text of the most recent TEXT event, and each END_TAG reads it. Each
            // START_TAG clears it, so an empty element ends with empty text.
            while (eventTypeNew != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, so name is compared only inside the END_TAG
                // branch, where it is always set.
                String name = parser.getName();
                switch (eventTypeNew) {
                    case XmlPullParser.START_TAG:
                        elementText = "";
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("CustID")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerIDIdentifier, decryptedStr, this);
                        }
                        // CustBP is also copied into Common's partner number, which decides the
                        // navigation after the loop.
                        if (name.equals("CustBP")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerBPIdentifier, decryptedStr, this);
                            Common.setPartnerNumber(decryptedStr);
                        }
                        if (name.equals("CustEmail")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerEmailIdentifier, decryptedStr, this);
                        }

                        if (name.equals("CustMobile")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerMobileIdentifier, decryptedStr, this);
                        }

                        if (name.equals("CustSQID")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerSecretQuestIDIdentifier, decryptedStr, this);
                        }

                        if (name.equals("CustSQ")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, decryptedStr, this);
                        }

                        if (name.equals("CustIDNO")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref("custEIDIdentifier", decryptedStr, this);
                        }

                        if (name.equals("CustIDType")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref("custETYPEIdentifier", decryptedStr, this);
                        }

                        // CustLang is decrypted, but both branches are empty, so nothing is stored
                        // for it.
                        if (name.equals("CustLang")) {

                            String value = Utils.decryptFromAESString(elementText);

                            if (value.equals("1")) {

                            } else {

                            }
                        }


                        // A non-empty answer is lowercased before it is saved, so "Blue" is stored
                        // as "blue". An empty answer is saved as an empty string.
                        if (name.equals("CustSQANS")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            if (decryptedStr.length() != 0) {
                                decryptedStr = decryptedStr.toLowerCase();
                            } else {
                                decryptedStr = "";
                            }
                            Common.saveDataToPref(Common.customerSecretAnswerIdentifier, decryptedStr, this);
                        }

                        if (name.equals("CustSurv")) {

                            String value = Utils.decryptFromAESString(elementText);

                            Common.saveDataToPref(Common.innovationIdentifier, value, this);

                        }

                        if (name.equals("BPBlockModule")) {

                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.BPBlockModuleIdentifier, decryptedStr, this);

                        }
                        if (name.equals("BPBLKMSG")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.BPBLKMSGIdentifier, decryptedStr, this);
                        }
                        if (name.equals("CUSTNAME1")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.CUSTNAME1, decryptedStr, this);
                        }
                        if (name.equals("CUSTNAME2")) {
                            String decryptedStr = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.CUSTNAME2, decryptedStr, this);
                        }
                        if (name.equals("ExistEid")) {
                            String existEid = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTEID, existEid, this);
                        }
                        if (name.equals("ExistBp")) {
                            String existBp = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTBP, existBp, this);
                        }
                        if (name.equals("ExistEmail")) {
                            String existEmail = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTEMAIL, existEmail, this);
                        }
                        if (name.equals("NewEmail")) {
                            String newEmail = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.NEWEMAIL, newEmail, this);
                        }
                        if (name.equals("ShowTransferFlag")) {
                            String showTransferFlag = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.SHOWTRANSFERFLAG, showTransferFlag, this);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        elementText = parser.getText();
                        break;
                    default:
                        break;
                }
                eventTypeNew = parser.next();
            }

            // Both session flags are set once the document has been read, whatever elements it
            // contained.
            Common.isLogin = true;

            Common.isFromGuestPage = false;

            // A partner number of "0" sends the user to NewUserActivity. Any other value goes to
            // MainActivity.
            if (Common.getPartnerNumber().equals("0")) {
                ProgressManager.dismissProgress();
                Intent intent = new Intent(UAEPASSLoginActivity.this, NewUserActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
                // target from the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ProgressManager.dismissProgress();

                // The "UaePassLoginorNot" marker is written only on the MainActivity path.
                Common.saveDataToPref("UaePassLoginorNot", "Yes", this);

                Intent intentForMainActivity = new Intent(UAEPASSLoginActivity.this, MainActivity.class);
                intentForMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentForMainActivity);
            }

        } catch (XmlPullParserException | IOException e) {
            // On a parse or read error, only the overlay is dismissed. The screen stays open with
            // no message, and any fields saved before the error remain in preferences.
            ProgressManager.dismissProgress();

        }


    }


    /**
     * Builds and shows a dialog that can't be dismissed and that shows a language-specific
     * maintenance page in a WebView. This dialog is reached when a login fails with code "03".
     */
    public void maintananceScreenInfo() {
        builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key and outside taps from closing the dialog.
        builder.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.popup_window, null);
        builder.setView(dialogView);
        closedialog = builder.create();
        Window window = closedialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background lets the inflated popup layout draw its own shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String lang = Common.getDataFromPref(Common.languageIdentifier, this);
        String url;
        // Only the exact value "en" picks the English page. Any other stored value, or no value,
        // picks the Arabic page.
        if ("en".equals(lang)) {
            url = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-en.html";
        } else {
            url = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-ar.html";
        }
        WebView webView = dialogView.findViewById(R.id.info_webview);
        // Clearing the cache makes the page load fresh each time the dialog opens.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The page loads and the overlay appears only when a network is available. Otherwise the
        // dialog opens empty and no progress is shown.
        if (Common.isNetworkAvailable(this)) {
            ProgressManager.showProgress(this);
            webView.loadUrl(url);
        }
        // Keeps navigation inside the maintenance page blocked and hides the progress when loading ends
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                Log.i("loading", "" + url);
                // Returning true cancels every link navigation, so the WebView stays on the loaded
                // page.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Sends newer-API errors through the older overload so both paths dismiss the
                // overlay. The dismiss call here runs after that one.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
                return true;

            }
        });
        builder.setView(webView);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // Shows the dialog that was created from the builder earlier in this method.
        closedialog.show();
    }

    /**
     * Hands the popup for a disabled service to ServiceDisablePopup, using this activity and its
     * layout inflater.
     */
    public void showServiceModulePopup(){
        ServiceDisablePopup.showServiceModulePopup(this, getLayoutInflater());
    }

}
