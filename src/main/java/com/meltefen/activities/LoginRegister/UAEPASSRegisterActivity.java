/*
 * Shows a registration screen prefilled from the UAE PASS profile held in Common, sends an
 * AES-encrypted SOAP registration request, and stores the returned customer fields in preferences.
 * onCreate fills the views, and the register button checks them before calling
 * registerMethodwithUAEPass. That method builds the XML body and runs a SOAPRequest with this
 * activity as its TaskCompleted listener. A successful reply goes through onTaskComplete to
 * parseToLoginResponseXml, which decrypts and saves each recognised element and then opens
 * NewUserActivity or MainActivity depending on the partner number. onTaskFailure maps error codes
 * to alerts or to a maintenance web popup. The request body is built from profileModel, not from
 * the on-screen text, so edits to the name fields do not change what is sent.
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
import android.util.Log;
import android.view.View;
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

@SuppressWarnings("ALL")
public class UAEPASSRegisterActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    /**
     * Read by setActionBar and goBack to choose between the close and back icon and animation.
     * Nothing in this class assigns it, so it starts as false.
     */
    boolean isClose;
    TextView tv_emailaddress, tv_mobileno, tv_register;
    /**
     * Copied from Common in onCreate. registerMethodwithUAEPass reads every identity value it
     * sends from here.
     */
    ProfileModel profileModel;
    ImageView iv_close, iv_star, iv_info;
    EditText et_fullname_en, et_fullname_ar;
    /**
     * Kept as fields by maintananceScreenInfo, which builds the dialog and then shows it.
     */
    AlertDialog.Builder builder;
    AlertDialog closedialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the app's chosen
        // language before any view is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedinstancestate) {
        // The theme is applied before super.onCreate so that it takes effect for the window and
        // views created afterwards.
        Utils.setTheme(this);
        super.onCreate(savedinstancestate);
        setContentView(R.layout.activity_uaepass_registerpage);
        // setActionBar looks up views in the inflated layout, so it must run after setContentView.
        setActionBar();
        tv_emailaddress = (TextView) findViewById(R.id.tv_emailaddress);
        tv_mobileno = (TextView) findViewById(R.id.tv_mobileno);
        et_fullname_en = (EditText) findViewById(R.id.et_fullname_en);
        et_fullname_ar = (EditText) findViewById(R.id.et_fullname_ar);
        tv_register = (TextView) findViewById(R.id.tv_register);

        // Without a stored profile the views keep their layout text and profileModel stays null.
        if (Common.getUAEPassProfile() != null) {
            profileModel = Common.getUAEPassProfile();
            tv_emailaddress.setText(profileModel.getEmail());
            tv_mobileno.setText(profileModel.getMobile());
            // The two parts are joined with one space, so the English name always has at least one
            // character once a profile is loaded; a null part is printed as the text "null" by
            // string concatenation.
            et_fullname_en.setText(profileModel.getFirstnameEN() + " " + profileModel.getLastnameEN());
            et_fullname_ar.setText(profileModel.getFirstnameAR() + " " + profileModel.getLastnameAR());
        }

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only email, mobile and English name are required; the Arabic name may be empty.
                if (tv_emailaddress.getText().toString().length() > 0 && tv_mobileno.getText().toString().length() > 0 && et_fullname_en.getText().toString().length() > 0)
                    registerMethodwithUAEPass();
                else
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), UAEPASSRegisterActivity.this);
            }
        });
    }

    public void registerMethodwithUAEPass() {
        boolean isValid = true;
        // With no connection the user gets an alert, and no progress indicator or request is
        // started.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
        }
        if (isValid) {
            // This progress indicator is dismissed in parseToLoginResponseXml or onTaskFailure,
            // depending on how the request ends.
            ProgressManager.showWhiteProgress(UAEPASSRegisterActivity.this);

            String emailId = Utils.encryptToAESString(tv_emailaddress.getText().toString());
            String mobileNumber = Utils.encryptToAESString(tv_mobileno.getText().toString());
            // The security token is sent exactly as stored, unlike the other values, which are
            // encrypted.
            String secToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String langId = "";
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);

            // Any stored language other than "en" maps to "2"; for example "ar" gives "2" and "en"
            // gives "1".
            if (lang.equals("en")) {
                langId = "1";
            } else {
                langId = "2";
            }

            // Each identity value and the language id is encrypted with Utils.encryptToAESString
            // before it is placed between its mob: tags. The body is wrapped in the shared
            // ColdFusion secure header and footer.
            String registerSoapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UaePassUserRegisterRequest>" +
                    "<mob:Uuid>" + Utils.encryptToAESString(profileModel.getUuid()) + "</mob:Uuid>" +
                    "<mob:valEmail>" + Utils.encryptToAESString(profileModel.getEmail()) + "</mob:valEmail>" +
                    "<mob:valMobileNo>" + Utils.encryptToAESString(profileModel.getMobile()) + "</mob:valMobileNo>" +
                    "<mob:valCustNameEn>" + Utils.encryptToAESString(profileModel.getFullnameEN()) + "</mob:valCustNameEn>" +
                    "<mob:valCustNameAr>" + Utils.encryptToAESString(profileModel.getFullnameAR()) + "</mob:valCustNameAr>" +
                    "<mob:valLangId>" + Utils.encryptToAESString(langId) + "</mob:valLangId>" +
                    "<mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                    "</mob:UaePassUserRegisterRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // The request is posted to the encryption base URL plus loginReqMethod. Passing this
            // as the listener routes the result back to onTaskComplete or onTaskFailure.
            new SOAPRequest(this, Utils.UaePassUserRegisterRequest, registerSoapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this).execute();
        }
    }

    /**
     * Sets the title to the register string and prepares the left button. Only the left button is
     * given this activity as its click listener.
     */
    private void setActionBar() {
        TextView title_tv = (TextView) findViewById(R.id.title_text);
        iv_info = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        title_tv.setText(R.string.register);
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        // The button is hidden whichever icon was chosen above.
        iv_close.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.left_button:
                goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }

    /**
     * Performs the default back action first, then replaces the transition: isClose picks the
     * top-to-bottom close animation, otherwise the left-to-right pair is used.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out); // for  close from top to bottom
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out); // for back from left to right
        }
    }

    private void goToHappinessMetre() {
        // Opens the general survey link through Application.lanriDorToken.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        parseToLoginResponseXml(response);
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMsg) {
        // Dismissed first so that the progress started in registerMethodwithUAEPass ends on every
        // failure path before any alert appears.
        ProgressManager.dismissProgress();

        // "03" opens the maintenance popup, "98" and "99" share one message, and any code not
        // listed falls through to the general error alert.
        switch (errorCode) {
            case "01":
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.LOG_01), this);
                break;
            case "02":
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.LOG_02), this);
                break;
            case "03":
                maintananceScreenInfo();
                break;
            case "99":
            case "98":
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.LOG_99), this);
                break;
            case "04":
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.LOG_04), this);
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                break;
        }
    }

    /**
     * Walks the reply with a pull parser, remembering the text of the latest element, and at each
     * end tag whose local name it recognises, decrypts that text and saves it under the matching
     * preference key. Element order does not matter. Unrecognised elements are skipped, missing
     * ones leave their preference untouched, and a repeated element ends with its last value
     * saved. It then sets the login flags and navigates.
     */
    public void parseToLoginResponseXml(String xmlString) {
        try {
            // Only the length of the reply is logged, not its content.
            Log.d("Login Response:", "received " + xmlString.length() + " chars");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name, so an element written as a
            // prefixed CustID still matches "CustID".
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            String elementText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but it is only compared in the END_TAG case.
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        elementText = "";
                        break;
                    case XmlPullParser.TEXT:
                        // This holds the last text seen, including whitespace between tags. Each
                        // start tag clears it, so an empty element ends with empty text.
                        elementText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // These are separate ifs rather than else-ifs; because every name is
                        // different, at most one of them matches a given end tag.
                        if (tagName.equals("CustID")) {
                            String customerID = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerIDIdentifier, customerID, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustBP")) {
                            String partnerNumber = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerBPIdentifier, partnerNumber, UAEPASSRegisterActivity.this);
                            // The partner number is also kept in Common in memory, and that copy
                            // decides the routing after the loop.
                            Common.setPartnerNumber(partnerNumber);
                        }
                        if (tagName.equals("CustEmail")) {
                            String custEmail = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerEmailIdentifier, custEmail, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustMobile")) {
                            String custMobile = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerMobileIdentifier, custMobile, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustSQID")) {
                            String custSQID = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerSecretQuestIDIdentifier, custSQID, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustSQ")) {
                            String custSQ = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, custSQ, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustIDNO")) {
                            String custEID = Utils.decryptFromAESString(elementText);
                            // These two entries use literal preference keys rather than Common
                            // constants.
                            Common.saveDataToPref("custEIDIdentifier", custEID, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustIDType")) {
                            String custType = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref("custETYPEIdentifier", custType, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustLang")) {
                            String custLang = Utils.decryptFromAESString(elementText);
                            if (custLang.equals("1")) {
                            } else {
                            }
                        }
                        if (tagName.equals("CustSQANS")) {
                            String custSQANS = Utils.decryptFromAESString(elementText);
                            // A non-empty answer is lowercased, for example "Blue" becomes "blue";
                            // an empty answer is stored as "".
                            if (custSQANS.length() != 0) {
                                custSQANS = custSQANS.toLowerCase();
                            } else {
                                custSQANS = "";
                            }
                            Common.saveDataToPref(Common.customerSecretAnswerIdentifier, custSQANS, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CustSurv")) {
                            String custSurv = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.innovationIdentifier, custSurv, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("BPBlockModule")) {
                            String custBPBlockModule = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.BPBlockModuleIdentifier, custBPBlockModule, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("BPBLKMSG")) {
                            String custBPBlockMessage = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.BPBLKMSGIdentifier, custBPBlockMessage, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CUSTNAME1")) {
                            String custName1 = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.CUSTNAME1, custName1, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("CUSTNAME2")) {
                            String custName2 = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.CUSTNAME2, custName2, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("ExistEid")) {
                            String existEid = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTEID, existEid, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("ExistBp")) {
                            String existBp = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTBP, existBp, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("ExistEmail")) {
                            String existEmail = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.EXISTEMAIL, existEmail, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("NewEmail")) {
                            String newEmail = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.NEWEMAIL, newEmail, UAEPASSRegisterActivity.this);
                        }
                        if (tagName.equals("ShowTransferFlag")) {
                            String showTransferFlag = Utils.decryptFromAESString(elementText);
                            Common.saveDataToPref(Common.SHOWTRANSFERFLAG, showTransferFlag, UAEPASSRegisterActivity.this);
                        }
                        break;
                }
                // Advances to the next event; the loop ends when the parser reports END_DOCUMENT.
                eventType = xpp.next();
            }
            ProgressManager.dismissProgress();
            // The login flags are set after any reply that parses, even one with none of the
            // expected elements.
            Common.isLogin = true;
            Common.isFromGuestPage = false;
            // A partner number of "0" opens NewUserActivity with CLEAR_TOP and leaves this
            // activity in place. Any other value records a UAE PASS login, opens MainActivity and
            // finishes this screen.
            if (Common.getPartnerNumber().equals("0")) {
                Intent intent = new Intent(UAEPASSRegisterActivity.this, NewUserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Common.saveDataToPref("UaePassLoginorNot","Yes",this);
                startActivity(new Intent(UAEPASSRegisterActivity.this, MainActivity.class));
                finish();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error only the progress indicator is dismissed: no preferences beyond
            // those already saved, no alert and no navigation.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Builds a non-cancelable dialog from popup_window and loads a language-specific error page
     * into its WebView. The page URL is chosen from the stored language.
     */
    public void maintananceScreenInfo() {
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_window, null);
        builder.setView(view);

        closedialog = builder.create();
        // A transparent window background lets the layout's own background show. requireNonNull
        // fails fast if the dialog has no window.
        Objects.requireNonNull(closedialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String infoFileURL = "";
        // The constant is compared first, so a null language falls back to the Arabic page instead
        // of throwing. Only "en" selects error-en.html.
        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this)))
            infoFileURL = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-en.html";
        else
            infoFileURL = "http://app.utility.example/" + Common.folderPathName + "/About-html/error-ar.html";

        final WebView webView = (WebView) view.findViewById(R.id.info_webview);

        // The cache is cleared so the page is fetched again each time the popup opens.
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Without a network the page is not loaded and no progress is shown, so the dialog opens
        // empty.
        if (Common.isNetworkAvailable(UAEPASSRegisterActivity.this)) {
            ProgressManager.showProgress(this);
            webView.loadUrl(infoFileURL);
        }

        // This client replaces the plain one set above. Returning true from both
        // shouldOverrideUrlLoading overloads stops links on the page from navigating inside the
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", "" + url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                // Each load ends either here or in an error callback, and both paths dismiss the
                // progress shown before loadUrl.
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            // The newer error callback forwards its values to the older overload, so both API
            // paths dismiss the progress.
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        builder.setView(webView);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        closedialog.show();
    }

    public void showServiceModulePopup() {
        // Delegates to ServiceDisablePopup with this activity and its inflater.
        ServiceDisablePopup.showServiceModulePopup(this, getLayoutInflater());
    }

    @Override
    public void onTokenRequestComplete(Boolean status) {

    }
}
