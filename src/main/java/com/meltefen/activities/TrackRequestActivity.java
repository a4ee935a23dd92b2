/*
 * Looks up the status of a request by reference number for one of four request kinds picked from a
 * list, and shows the reply in a result card or an error layout. The chosen kind is kept in
 * requestId. The search button sends a SOAP request built for that kind through SOAPRequest, and
 * onTaskComplete reads the same requestId to choose the parser that fills the card. When a
 * service-activation reply reads Rejected, an edit button starts a code flow: resendCode sends a
 * generated code together with the mobile number and email parsed from that reply, showOTPPopup
 * compares what the user types with it, and a match opens MoveInRejectRequestActivity. Static
 * flags on Common are read and written here and decide the close icon, the back navigation and an
 * automatic reload in onResume.
 */
package com.meltefen.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Every SOAP reply started here comes back through the TaskCompleted callbacks onTaskComplete and
 * onTaskFailure, which all share the requestId field. The activity is also the click listener for
 * the action-bar back icon.
 */
public class TrackRequestActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    /**
     * Enabled when a list item is picked in showReqTypePopups, and disabled again by its own click
     * once the selection has been reset.
     */
    Button btn_cancel;
    TextView tvRequestType;
    /**
     * Decides both which request the search button sends and which parser reads the reply. Values
     * 1 to 4 are list position plus one: 1 sends searchServiceActivation, 2
     * getClearanceCerficateStatus, 3 getEmergencyHistory and 4 getComplaintsHistory. 10 and 11
     * mark the two code-sending calls, and 0 means no type is chosen.
     */
    int requestId = 0;
    /**
     * Becomes true after a list pick and false after cancel. While it is false the search button
     * only flags the type field and sends nothing.
     */
    Boolean isReqType = false;
    EditText etRefferenceNumber;
    /**
     * Fields of the result card. tv_move_date holds different content for each request kind, and
     * tv_move_date_info is relabelled to match by each display method.
     */
    TextView tv_reff_no, tv_move_date, tv_status, tv_applied_date;
    Button edit_btn;
    TextView tv_move_date_info, tv_status_info;
    CardView cardView;
    ImageView iv_close, iv_star;
    /**
     * Shown only for a Rejected activation reply or a clearance status other than "completed".
     * Every display method hides it first.
     */
    LinearLayout ll_reject_commentlayout;
    TextView tv_reject_comment;
    /**
     * mobileNumber and emailID are filled from the MobileNo and Email elements of an activation
     * reply and are reused by resendCode and goTOSAPageForEdit. newOTPNumber holds the code most
     * recently generated by resendCode.
     */
    String emailID, mobileNumber, newOTPNumber;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before anything reads resources, so every
        // getString call in this activity goes through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so it is already in effect
        // when the layout inflates.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_request);
        // Clearing the static reupload flag here means the check in onResume, which runs right
        // after onCreate, cannot start an automatic search on first launch.
        Common.isReuploadDoc = false;
        // Launching from a shortcut marks the session as a guest one. This has to happen before
        // setActionBar, which reads isFrom3DTouch to choose the close icon; onBackPressed reads
        // the same flag later.
        if (getIntent().hasExtra("shortcutUsed")) {
            Common.isLogin = false;
            Common.isFrom3DTouch = true;
            Common.isFromGuestPage =true;
        }
        setActionBar();
        tvRequestType = (TextView) findViewById(R.id.tv_req_type);
        etRefferenceNumber = (EditText) findViewById(R.id.et_refference_no);
        tv_reff_no = (TextView) findViewById(R.id.tv_refference_no);
        tv_move_date= (TextView) findViewById(R.id.tv_move_in_date);
        tv_status = (TextView) findViewById(R.id.tv_status);

        tv_applied_date = (TextView) findViewById(R.id.tv_applied_date);
        edit_btn = (Button) findViewById(R.id.btn_edit);
        // Stays hidden until displayServiceActivationData finds a Rejected status.
        edit_btn.setVisibility(View.INVISIBLE);
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting 10 before sending makes onTaskComplete open the code popup when the
                // code-sending reply arrives.
                requestId = 10;
                resendCode();
            }
        });
        tv_move_date_info= (TextView) findViewById(R.id.tv_move_in_date_info);
        tv_status_info = (TextView) findViewById(R.id.tv_statuse_info);
        cardView = (CardView) findViewById(R.id.cv_result);
        cardView.setVisibility(View.GONE);
        ll_reject_commentlayout = (LinearLayout) findViewById(R.id.ll_reject_commentlayout);
        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_reject_comment = (TextView) findViewById(R.id.tv_reject_comment);

        Button btn_search = (Button) findViewById(R.id.btn_track_submit);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any earlier error layout and result card before validating, so a stale
                // result is never shown next to a new search.
                findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                String refferenceNo = etRefferenceNumber.getText().toString();
                String reffNoErr = getString(R.string.PLEASE_ENTER_REFF_NO);
                String reqTypeErr = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REQUEST_TYPE);
                cardView.setVisibility(View.GONE);
                Boolean validReffNumber = true;
                // An empty reference only sets an error on the field. The flag set below stops any
                // request in the chain that follows.
                if (TextUtils.isEmpty(refferenceNo)) {
                    etRefferenceNumber.setError(reffNoErr);
                    validReffNumber = false;
                }

                // A missing type always wins and only flags the type field. With a type but an
                // empty reference nothing is sent. With type 3 and reference "123", for example,
                // getEmergencyHistory("123") runs.
                if (!isReqType) {
                    tvRequestType.setError(reqTypeErr);
                } else if (validReffNumber && requestId == 1) {
                    searchServiceActivation(refferenceNo);
                } else if (validReffNumber && requestId == 2) {
                    getClearanceCerficateStatus(refferenceNo);
                } else if (validReffNumber && requestId == 3) {
                    getEmergencyHistory(refferenceNo);
                } else if (validReffNumber && requestId == 4) {
                    getComplaintsHistory(refferenceNo);
                }
            }
        });

        btn_cancel = (Button) findViewById(R.id.btn_track_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the screen to the unselected state: requestId 0 and isReqType false,
                // which the search handler treats as no type chosen.
                etRefferenceNumber.setText("");
                tvRequestType.setText(getString(R.string.PLEASE_SELECT));
                requestId = 0;
                isReqType = false;
                tvRequestType.setError(null);
                btn_cancel.setEnabled(false);
            }
        });

        tvRequestType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReqTypePopups();
            }
        });
        // Keeps the soft keyboard hidden when the screen opens, even though the reference field
        // can take focus.
        hideSoftKeyboard();
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }

    @Override
    public void onResume() { // After a pause OR at startup
        super.onResume();
        //Refresh your stuff here
        if (Common.isReuploadDoc) {
            requestId = 1;
            Common.isReuploadDoc = false;
            searchServiceActivation(etRefferenceNumber.getText().toString());
        }
    }

    /**
     * Asks the SAP back-office dashboard service for a service-activation request. Without a
     * connection it shows an alert and returns before any progress indicator or request. Otherwise
     * it sets Common.isFromSAP to true, which the three other builders set to false, and sends the
     * envelope. The reply is handled by displayServiceActivationData through onTaskComplete.
     */
    public void searchServiceActivation(String reff_no) {

        Common.dismissKeyboard(this);

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        } else {
            Common.isFromSAP = true;
            ProgressManager.showProgress(this);
            // The header carries the SOAP action and the bac namespace prefix that the body
            // elements below rely on.
            String soapHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/BackOfficeDashboard\"", "xmlns:bac");
            // The base address is read from preferences under sapBaseUrlIdentifier, not from a
            // constant, and Utils.SAPCommonURL is appended to it.
            String URL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;
            String soapXML = soapHeader;
            // Only ReferenceNo is filled. Every other filter element is sent empty, so the lookup
            // is by reference alone.
            soapXML = soapXML + "<bac:BackOfficeDashboardRequest>" +
                    "<ReferenceNo>" + reff_no + "</ReferenceNo>" +
                    "<mode></mode>" +
                    "<PremiseNo></PremiseNo>" +
                    "<Email></Email>" +
                    "<MobileNo></MobileNo>" +
                    "<IDType></IDType>" +
                    "<IDNo></IDNo>" +
                    "<Region></Region>" +
                    "<RegioGroup></RegioGroup>" +
                    "<FromDate></FromDate>" +
                    "<ToDate></ToDate>" +
                    "</bac:BackOfficeDashboardRequest>";
            soapXML = soapXML + Utils.commonSAPSoapEnd;
            // The activity is passed as the listener. The reply is routed by whatever requestId
            // holds when it arrives, not by its value at send time.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.commonSAPSoapActionName, soapXML, URL + Utils.getSAFollowUpReqMethod, this);
            soapRequest.execute();
        }

    }

    /**
     * Asks for a clearance-certificate move-out status. The token is sent as read from
     * preferences, while the reference and language id both pass through Utils.encryptToAESString.
     * The reply fields are read back through Utils.decryptFromAESString in
     * displayClearanceCertificateMoveoutData.
     */
    public void getClearanceCerficateStatus(String reff_no) {

        Common.dismissKeyboard(this);

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        } else {
            ProgressManager.showProgress(this);
            //1 - English
            //2 - Arabic
            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            String languageId;
            // The comparison is case-sensitive, so only exactly "en" gives "1" and every other
            // saved value gives "2". resendCode instead upper-cases the value before comparing.
            if (selectedLanguage.equals("en")) {
                languageId = "1";
            } else {
                languageId = "2";
            }
            Common.isFromSAP = false;
            String soapXML = Utils.commonSoapHeaderForColdFusionSecure;
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            soapXML = soapXML + "<mob:MoveOutStatus>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>";
            soapXML = soapXML + "<mob:referenceNumber>" + Utils.encryptToAESString(reff_no) + "</mob:referenceNumber>";
            soapXML = soapXML + "<mob:language>" + Utils.encryptToAESString(languageId) + "</mob:language>";
            soapXML = soapXML + "</mob:MoveOutStatus>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.clearenceCertificateMoveoutSoapAction, soapXML, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Asks for an emergency fault status. It uses the tem-prefixed envelope, and the reference and
     * language are sent as plain text, unlike the clearance request. The reply goes to
     * displayEmergencyFaultStatus.
     */
    public void getEmergencyHistory(String reff_no) {

        Common.dismissKeyboard(this);

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        } else {
            Common.isFromSAP = false;
            ProgressManager.showProgress(this);
            //1 - English
            //2 - Arabic
            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            String languageId;
            if (selectedLanguage.equals("en")) {
                languageId = "1";
            } else {
                languageId = "2";
            }
            String soapXML = Utils.commonSoapHeaderForYourVoice;
            // The reference is inserted into the element exactly as typed.
            soapXML = soapXML + "<tem:GetEmergencyFaultStatus>" +
                    "<tem:referenceno>" + reff_no + "</tem:referenceno>";
            soapXML = soapXML + "<tem:language>" + languageId + "</tem:language>";
            soapXML = soapXML + "</tem:GetEmergencyFaultStatus>" + Utils.commonSoapEndForYourVoice;
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.emergencyFaultStatusSoapAction,
                    soapXML, Utils.yourVoiceWebAPIURL + Utils.youVoiceReqMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Asks for a complaint status. It uses the same endpoint and envelope as getEmergencyHistory,
     * differing only in the SOAP action and the body element. With requestId 4 the reply falls to
     * the final else branch of onTaskComplete.
     */
    public void getComplaintsHistory(String reff_no) {

        Common.dismissKeyboard(this);

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        } else {
            Common.isFromSAP = false;
            ProgressManager.showProgress(this);

            //1 - English
            //2 - Arabic
            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            String languageId;
            if (selectedLanguage.equals("en")) {
                languageId = "1";
            } else {
                languageId = "2";
            }
            String soapXML = Utils.commonSoapHeaderForYourVoice;
            soapXML = soapXML + "<tem:GetComplaintStatus>" +
                    "<tem:referenceno>" + reff_no + "</tem:referenceno>";

            soapXML = soapXML + "<tem:language>" + languageId + "</tem:language>";
            soapXML = soapXML + "</tem:GetComplaintStatus>" + Utils.commonSoapEndForYourVoice;
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.complaintsStatusSoapAction,
                    soapXML, Utils.yourVoiceWebAPIURL + Utils.youVoiceReqMethod, this);
            soapRequest.execute();
        }
    }

    //Actionbar
    private void setActionBar() {
        // iv_close is wired to this activity's onClick. Its icon is a back arrow, replaced by a
        // close icon when the screen was opened from a shortcut.
        TextView title = (TextView) findViewById(R.id.title_text);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button);
        iv_close.setOnClickListener(this);
        iv_close.setImageResource(R.drawable.ic_arrow_left);
        if (Common.isFrom3DTouch) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    public void hideSoftKeyboard() {
        // ALWAYS_HIDDEN asks the window to keep the keyboard hidden when it gains focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {
        // The left button goes through onBackPressed, so the shortcut-specific navigation there
        // applies to it too.
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            default:
                break;
        }
    }

    private void goToHappinessMetre() {
        // The survey link constant is handed to the Application singleton, which takes care of the
        // rest.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. For shortcut entries GuestActivity is then
        // started, so the user lands on the guest screen instead of leaving the app. Otherwise the
        // reverse slide animation plays.
        super.onBackPressed();
        if (Common.isFrom3DTouch) {

            Intent i = new Intent(TrackRequestActivity.this, GuestActivity.class);
            startActivity(i);
            finish();
        }else{
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The progress indicator is dismissed for every reply before dispatching. Values 1, 2 and
        // 3 each have their own parser. 10 and 11 are code-sending replies and set requestId back
        // to 1. Any other value, including 4, is parsed as a complaint.
        ProgressManager.dismissProgress();
        if (requestId == 1) {
            displayServiceActivationData(result);
        } else if (requestId == 2) {
            displayClearanceCertificateMoveoutData(result);
        } else if (requestId == 3) {
            displayEmergencyFaultStatus(result);
        } else if (requestId == 10) {
            // Going back to 1 after a code send puts the activity in activation mode again, so a
            // later reload in onResume or another search is treated as an activation request.
            requestId = 1;
            this.showOTPPopup();
        } else if (requestId == 11) {
            requestId = 1;
            this.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), getString(R.string.RESEND_OTP));
        } else {
            displayComplaintsStatus(result);
        }
    }

    @Override
    public void onTaskFailure(String code, String message) {
        // A failed code send resets requestId to 1 and shows a general error alert. Any other
        // failure reveals the error layout under the form.
        if (requestId == 10 || requestId == 11) {
            requestId = 1;
            this.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE));
        } else {
            findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
        }
    }

    //AlertDialog
    void alertShow(String title, String msg) {
        // A dialog that back and outside taps cannot dismiss. Its single OK button has an empty
        // listener and relies on AlertDialog closing itself when a button is pressed.
        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(TrackRequestActivity.this).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Fills the card from a clearance reply. All fields are cleared and the card is shown before
     * parsing, so it stays visible with blank rows if nothing matches. The parser keeps the latest
     * TEXT event in currentString and applies it when an END_TAG with a known name arrives. For
     * <Status>x</Status>, for example, TEXT "x" is stored, and END_TAG Status then uses it.
     */
    void displayClearanceCertificateMoveoutData(String result) {

        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        edit_btn.setVisibility(View.GONE);
        tv_reff_no.setText("");
        tv_applied_date.setText("");
        tv_move_date.setText("");
        tv_status.setText("");
        // The second row is labelled as a reference number here because it receives the same value
        // as the first row below.
        tv_move_date_info.setText(R.string.REFF_NUMBER);

        cardView.setVisibility(View.VISIBLE);
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName return local names without prefixes, so the names
            // compared below match whatever prefix the reply uses.
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myexpat = xmlFactoryObject.newPullParser();
            myexpat.setInput(new StringReader(result));
            int event = myexpat.getEventType();
            String currentString = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events. It is only compared inside the END_TAG case,
                // where an element name is always present.
                String name = myexpat.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentString = myexpat.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // An empty element has no TEXT event, so it would reuse the text of the
                        // previous element.
                        if (name.equals("NotificationNo")) {
                            tv_reff_no.setText(Utils.decryptFromAESString(currentString));
                            tv_move_date.setText(Utils.decryptFromAESString(currentString));
                        }

                        if (name.equals("ApplicationDate")) {
                            tv_applied_date.setText(Utils.decryptFromAESString(currentString));
                        }

                        if (name.equals("Status")) {

                            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this);

                            // The status is decrypted before it is shown and compared.
                            String strings = Utils.decryptFromAESString(currentString);
                            if (selectedLanguage.equals("en")) {
                                // Stuff that updates the UI
                                tv_status.setText(strings);
                            } else {
                                tv_status.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                                tv_status.setText(strings);
                            }

                            // Any status other than exactly "completed", including "Completed",
                            // takes the first branch: a different color and a visible comment
                            // layout. Only the lowercase value hides the layout.
                            if (!"completed".equals(strings)) {
                                tv_status.setTextColor(Color.parseColor("#FF7F50"));

                                ll_reject_commentlayout.setVisibility(View.VISIBLE);
                            } else {
                                ll_reject_commentlayout.setVisibility(View.GONE);
                                tv_status.setTextColor(Color.parseColor("#009c37"));
                            }
                        }

                        break;
                }
                event = myexpat.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the card from a complaint reply. Unlike the activation and clearance parsers, the card
     * is only shown after parsing, and only if a ReferenceNo was found; otherwise the error layout
     * appears.
     */
    void displayComplaintsStatus(String result) {

        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        edit_btn.setVisibility(View.GONE);
        tv_reff_no.setText("");
        tv_applied_date.setText("");
        tv_move_date.setText("");
        tv_status.setText("");
        tv_move_date_info.setText(getString(R.string.MAINMENU22));

        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myexpat = xmlFactoryObject.newPullParser();
            myexpat.setInput(new StringReader(result));
            int event = myexpat.getEventType();
            String currentString = "";
            String complaintSubCategory = "";

            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myexpat.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentString = myexpat.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("ReferenceNo")) {
                            tv_reff_no.setText(currentString);
                        }

                        if (name.equals("DateCreated")) {
                            String dateStr = "";
                            // Only the part before the first "T" of the timestamp is kept. A value
                            // without a "T" leaves the applied-date row blank.
                            if (currentString.contains("T")) {
                                dateStr = dateStr + currentString.split("T")[0];
                            }
                            tv_applied_date.setText(dateStr);
                        }

                        if (name.equals("Category")) {
                            // complaintSubCategory accumulates across elements, so Category has to
                            // close before SubCategory. For example, Category "Water" followed by
                            // SubCategory "Leak" shows "Water - Leak".
                            complaintSubCategory = complaintSubCategory + currentString;
                        }

                        if (name.equals("SubCategory")) {

                            complaintSubCategory = complaintSubCategory + " - " + currentString;

                            String categroyStr = "";
                            //SubCategory
                            categroyStr = categroyStr + complaintSubCategory;
                            tv_move_date.setText(categroyStr);
                        }
                        if (name.equals("Status")) {

                            String statusStr = "";
                            statusStr = statusStr + currentString;

                            tv_status.setText(statusStr);
                        }
                        break;
                }
                event = myexpat.next();
            }

            // An empty reference row after parsing means the reply had no matching record, so the
            // error layout is shown instead of the card.
            if (tv_reff_no.getText().toString().length() == 0) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.VISIBLE);
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            final TrackRequestActivity act = this;
            // A parse failure shows a no-records alert. It is posted through runOnUiThread so the
            // dialog is created on the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_FAULT_MESSAGE), act);
                }
            });
        }
    }

    /**
     * Fills the card from an emergency-fault reply with the same rules as the complaint parser:
     * the date is cut at "T", FaultType goes to the second row, and the card appears only when a
     * reference was parsed. A parse error is only printed and changes neither the card nor the
     * error layout.
     */
    void displayEmergencyFaultStatus(String result) {
        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        edit_btn.setVisibility(View.GONE);
        tv_reff_no.setText("");
        tv_applied_date.setText("");
        tv_move_date.setText("");
        tv_status.setText("");
        // The second row's label changes with each request kind because tv_move_date holds
        // different data for each.
        tv_move_date_info.setText(getString(R.string.FAULT_TYPE));

        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myexpat = xmlFactoryObject.newPullParser();
            myexpat.setInput(new StringReader(result));
            int event = myexpat.getEventType();
            String currentString = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myexpat.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentString = myexpat.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("ReferenceNo")) {
                            tv_reff_no.setText(currentString);
                        }

                        if (name.equals("DateCreated")) {
                            String dateStr = "";
                            if (currentString.contains("T")) {
                                dateStr = dateStr + currentString.split("T")[0];
                            }
                            tv_applied_date.setText(dateStr);
                        }

                        if (name.equals("FaultType")) {

                            String categroyStr = "";
                            categroyStr = categroyStr + currentString;
                            tv_move_date.setText(categroyStr);
                        }
                        if (name.equals("Status")) {

                            String statusStr = "";
                            statusStr = statusStr + currentString;

                            tv_status.setText(statusStr);
                        }
                        break;
                }
                event = myexpat.next();
            }

            if (tv_reff_no.getText().toString().length() == 0) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.VISIBLE);
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the card from a service-activation reply. The card is shown before parsing. A Rejected
     * status switches on the edit button, which starts the code flow, and also keeps the contact
     * details needed by resendCode.
     */
    void displayServiceActivationData(String result) {

        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        edit_btn.setVisibility(View.GONE);
        tv_reff_no.setText("");
        tv_applied_date.setText("");
        tv_move_date.setText("");
        tv_status.setText("");
        tv_move_date_info.setText(getString(R.string.MOVE_IN_DATE));

        cardView.setVisibility(View.VISIBLE);
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myexpat = xmlFactoryObject.newPullParser();
            myexpat.setInput(new StringReader(result));
            int event = myexpat.getEventType();
            String currentString = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myexpat.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentString = myexpat.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("ReferenceNo")) {
                            tv_reff_no.setText(currentString);
                        }

                        if (name.equals("ReqAppliedOn")) {
                            tv_applied_date.setText(currentString);
                        }

                        if (name.equals("MoveInDate")) {
                            tv_move_date.setText(currentString);
                        }

                        if (name.equals("Status")) {

                            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this);

                            if (selectedLanguage.equals("en")) {
                                // Stuff that updates the UI
                                tv_status.setText(currentString);
                            } else {
                                // For non-English languages only the alignment changes, to the
                                // view's start edge; the status text itself is set the same way.
                                tv_status.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                                tv_status.setText(currentString);
                            }

                            // Only the exact value "Rejected" reveals the comment layout and the
                            // edit button. Any other status leaves them hidden, as reset at the
                            // top.
                            if (currentString.equals("Rejected")) {
                                tv_status.setTextColor(Color.parseColor("#EA4762"));
                                ll_reject_commentlayout.setVisibility(View.VISIBLE);
                                edit_btn.setVisibility(View.VISIBLE);
                            }
                        }

                        // Comments is only read once the status row already reads Rejected, so the
                        // Status element has to close before Comments in the reply.
                        if (name.equals("Comments") && tv_status.getText().equals("Rejected")) {
                            tv_reject_comment.setText(currentString);
                        }

                        if (name.equals("MobileNo")) {
                            // Kept in fields because resendCode sends them and goTOSAPageForEdit
                            // passes them on as extras.
                            mobileNumber = currentString;
                        }

                        if (name.equals("Email")) {
                            emailID = currentString;
                        }
                        break;
                }
                event = myexpat.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog with a code field and three buttons. Submit with an empty field sets an error
     * and leaves the dialog open. A wrong code shows an alert on top of it. A matching code
     * dismisses the dialog and opens the edit screen. The resend handler sets requestId to 11 and
     * sends a new code without dismissing the dialog.
     */
    public void showOTPPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final LinearLayout lnYourLayout = (LinearLayout) inflater.inflate(R.layout.dialog_text, null, false);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50f)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(lnYourLayout);
        final EditText et_OTP = (EditText) lnYourLayout.findViewById(R.id.et_otp);
        builder.setTitle("");
        builder.setMessage("");
        builder.addButton(getString(R.string.submit), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String OTPNumber = et_OTP.getText().toString();
                String sendOTP = getString(R.string.PLEASE_SEND_OTP);

                if (TextUtils.isEmpty(OTPNumber)) {
                    et_OTP.setError(sendOTP);
                } else {
                    // The entry is compared with the newOTPNumber set by the latest resendCode. A
                    // resend replaces that value, so only the newest code matches.
                    if (!OTPNumber.equals(newOTPNumber)) {
                        alertShow(getString(R.string.VERIFICATION_CODE_INCORRECT), getString(R.string.VERIFICATION_CODE_MESSAGE));
                    } else {
                        dialog.dismiss();
                        //Success
                        goTOSAPageForEdit();
                    }
                }
            }
        });

        builder.addButton(getString(R.string.RESEND_OTP_BTN), Color.parseColor("#424242"), Color.parseColor("#AAAAAA"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 11 makes onTaskComplete show a "code sent" alert instead of opening a second
                // popup.
                requestId = 11;
                resendCode();
            }
        });

        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Lists the four request kinds. A pick sets requestId to the position plus one, so the third
     * item (position 2) sets 3, which makes the search send getEmergencyHistory. The close icon
     * cancels the dialog without touching the current selection.
     */
    public void showReqTypePopups() {
        final CharSequence[] items = {getString(R.string.SRV_ACTIVATION), getString(R.string.CLR_CERTIFICATE), getString(R.string.MAINMENU20), getString(R.string.MAINMENU22)};
        String action = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REQUEST_TYPE);
        final CharSequence[] finalItems = items;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(TrackRequestActivity.this);
        // setCancelable(false) stops back presses from closing the list, which leaves the close
        // icon and an item pick as the ways out.
        builder.setCancelable(false);
        View dialogLayout = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        ListView reqTypeListView = (ListView) dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<CharSequence> reqTypeListAdapter = new ArrayAdapter<CharSequence>(TrackRequestActivity.this, android.R.layout.simple_list_item_1, finalItems);
        reqTypeListView.setAdapter(reqTypeListAdapter);
        reqTypeListView.setDividerHeight(1);
        alert.show();
        TextView textViewDialog = (TextView) dialogLayout.findViewById(R.id.tv_title);
        textViewDialog.setText(action);
        ImageView iv_close = (ImageView) dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        reqTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                isReqType = true;
                tvRequestType.setText(finalItems[position]);
                tvRequestType.setError(null);
                requestId = position + 1;
                btn_cancel.setEnabled(true);
                alert.cancel();
            }
        });

    }

    /**
     * Generates a fresh five-digit code and sends it through the secure endpoint, together with
     * the reference currently in the field and the stored mobile number and email. The caller sets
     * requestId first: 10 opens the popup on reply and 11 only confirms the resend. Without a
     * connection it shows an alert and sends nothing.
     */
    public void resendCode() {
        Common.dismissKeyboard(this);
        Boolean reqStatus = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            reqStatus = false;
        }

        if (reqStatus) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            newOTPNumber = String.valueOf(Utils.nDigitRandomNo(5));
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String refferenceNumber = etRefferenceNumber.getText().toString();

            //1 - english
            //2 - Arabic
            String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase();
            String languageId = selectedLanguage.equals("EN") ? "1" : "2";
            String soapXML = Utils.commonSoapHeaderForColdFusionSecure;
            soapXML = soapXML + "<mob:sendSaRejectOtp>" +
                    "<mob:referenceNumber>" + Utils.encryptToAESString(refferenceNumber) + "</mob:referenceNumber>" +
                    "<mob:valOTP>" + Utils.encryptToAESString(newOTPNumber) + "</mob:valOTP>" +
                    "<mob:mobNumber>" + Utils.encryptToAESString(mobileNumber) + "</mob:mobNumber>" +
                    "<mob:emailId>" + Utils.encryptToAESString(emailID) + "</mob:emailId>" +
                    "<mob:lang>" + Utils.encryptToAESString(languageId) + "</mob:lang>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "</mob:sendSaRejectOtp>" + Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.getSAReuploadOTPReqSoapAction,
                    soapXML, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this);
            soapRequest.execute();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    /**
     * Opens the rejected-request edit screen with the parsed contact details and the reference
     * from the field, using a slide-up entry animation. This activity stays in the back stack.
     */
    public void goTOSAPageForEdit() {
        Intent i = new Intent(TrackRequestActivity.this, MoveInRejectRequestActivity.class);
        i.putExtra("mobileNumber", mobileNumber);
        i.putExtra("emailID", emailID);
        i.putExtra("refferenceNo", etRefferenceNumber.getText().toString());
        startActivity(i, ActivityOptions.makeCustomAnimation(this, R.anim.bottom_top_in, R.anim.fade_out).toBundle());
    }
}
