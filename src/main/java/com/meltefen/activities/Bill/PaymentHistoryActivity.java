/*
 * Shows the payment history of one account for a date range passed in through the launching
 * intent, and can fetch the same range as a PDF. onCreate reads the extras and calls
 * getPaymentHistory, which sends a SOAP request to a base URL kept in preferences; tapping the PDF
 * icon sends a second SOAP request whose account and date fields are AES-encrypted. Both replies
 * come back through the TaskCompleted callbacks on this activity, and the shared apiReq field, set
 * just before each request, tells onTaskComplete and onTaskFailure how to read the reply. A list
 * reply is parsed into NewBillPaymentHistory records bound to the RecyclerView; a PDF reply yields
 * a decrypted file URL that is opened in PDFViewerActivity.
 */
package com.meltefen.activities.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.PDFViewerActivity;
import com.meltefen.adapters.PaymentHistoryAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.NewBillPaymentHistory;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PaymentHistoryActivity extends AppCompatActivity implements
        View.OnClickListener, TaskCompleted {

    PaymentHistoryAdapter adapter;
    /**
     * Stays null until parseXml runs; each parse replaces it with a new list at START_DOCUMENT, so
     * rows never pile up across calls.
     */
    ArrayList<NewBillPaymentHistory> history = null;
    /**
     * apiReq holds "PDF" or "getPaymentHistory" and is overwritten before each request, so the
     * reply handlers interpret a reply as whichever kind was sent last. fileURL keeps the
     * decrypted URL from a PDF reply.
     */
    String fromDate, toDate, accountNumber, apiReq, fileURL;
    RecyclerView rv_payment;
    ImageView iv_star, iv_pdf;
    /**
     * Key of this screen's row in the favorites table, used both to load the star state and to
     * save it when toggled.
     */
    private static final int FAVORITE_ID = 9;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the saved locale before anything is attached, so every string and
        // layout resolves in the user's language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must run before super.onCreate and setContentView so the inflated views pick up the
        // selected theme.
        Utils.setTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        rv_payment = findViewById(R.id.rv_payment);
        iv_pdf = findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_payment.setLayoutManager(linearLayoutManager);

        // getExtras returns null when the intent carries no extras; in that case the date and
        // account fields stay null.
        Bundle bundle = getIntent().getExtras();

        setActionBar();

        // The inline error layout starts hidden; only onTaskFailure shows it again, for list error
        // codes 01/1 and 98.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

        TextView tv_accountNumber = findViewById(R.id.tv_accountNumber);
        TextView tv_fromDate = findViewById(R.id.tv_fromDate);
        TextView tv_toDate = findViewById(R.id.tv_toDate);

        // Each extra is copied both into its field, for building requests later, and into its
        // TextView for display.
        if (bundle != null) {
            if (bundle.containsKey("fromDate")) {
                fromDate = bundle.getString("fromDate");
                tv_fromDate.setText(fromDate);
            }

            if (bundle.containsKey("toDate")) {
                toDate = bundle.getString("toDate");
                tv_toDate.setText(toDate);
            }

            if (bundle.containsKey("accountNumber")) {
                accountNumber = bundle.getString("accountNumber");
                tv_accountNumber.setText(accountNumber);
            }
        }

        // The launching intent must supply accountNumber, because getPaymentHistory calls equals
        // on it and a missing extra would throw NullPointerException here.
        getPaymentHistory();
    }

    /**
     * Sets the title and restores the favorite star; if no favorite row exists for FAVORITE_ID the
     * star keeps its default selection state.
     */
    private void setActionBar() {

        TextView tv_title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        tv_title.setText(R.string.MAINMENU9);
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, so only views registered with this listener and carrying one of
        // these ids get a reaction.
        switch (view.getId()) {
            case R.id.iv_pdf:
                goToPDF();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The selection is flipped first and the new value is then written, so the stored
                // flag always matches what the star shows.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.left_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    private void goToPDF() {

        // The session token is placed in the request as read from preferences, while the account
        // number and dates are encrypted before sending.
        String token = Common.getDataFromPref(Common.tokenIdentifier, PaymentHistoryActivity.this);

        // The PDF request formats its dates with getPDFDateString, unlike the list request, which
        // uses the first-date and last-date helpers.
        String fromDateString = Utils.getPDFDateString(fromDate);
        String todateString = Utils.getPDFDateString(toDate);

        // Set before the connectivity check, so even when offline the next reply or failure is
        // treated as a PDF one.
        apiReq = "PDF";

        boolean isConnected = true;

        String xmlString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:PayHistPDFRequest>" +
                "<mob:valAccNo>" + Utils.encryptToAESString(accountNumber) + "</mob:valAccNo>" +
                "<mob:valFrmDate>" + Utils.encryptToAESString(fromDateString) + "</mob:valFrmDate>" +
                "<mob:valToDate>" + Utils.encryptToAESString(todateString) + "</mob:valToDate>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:PayHistPDFRequest>" + Utils.commonSoapEndForColdFusion;

        // Offline: an alert is shown and nothing is sent, so no progress spinner is left open.
        if (!Utils.checkConnection(PaymentHistoryActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), PaymentHistoryActivity.this);
            isConnected = false;
        }

        if (isConnected) {
            ProgressManager.showProgress(this);
            // This shared static flag is set false for the PDF route and true for the list route,
            // each time just before its request is sent.
            Common.isFromSAP = false;
            new SOAPRequest(this, "urn:PayHistPDFRequest", xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.pdfReqMethod, this).execute();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the custom slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * Either refuses the listed accounts outright or sends the list request; the reply arrives
     * later in onTaskComplete or onTaskFailure.
     */
    private void getPaymentHistory() {

        // Payment history is not offered for these accounts
        if (accountNumber.equals("211000088068") || accountNumber.equals("211000088067")
                || accountNumber.equals("220000014389") || accountNumber.equals("211000071186")
                || accountNumber.equals("211000033356") || accountNumber.equals("211000041043")
                || accountNumber.equals("211000041049") || accountNumber.equals("211000040963")
                || accountNumber.equals("211000040968") || accountNumber.equals("211000040969")
                || accountNumber.equals("211000040991") || accountNumber.equals("211000040993")
                || accountNumber.equals("211000041191") || accountNumber.equals("211000041192")
                || accountNumber.equals("211000040994") || accountNumber.equals("211000040997")
                || accountNumber.equals("211000040998") || accountNumber.equals("211000040960")
                || accountNumber.equals("211000040983") || accountNumber.equals("211000040985")
                || accountNumber.equals("211000041143") || accountNumber.equals("211000041149")
                || accountNumber.equals("211000041150") || accountNumber.equals("211000041193")
                || accountNumber.equals("211000041114") || accountNumber.equals("211000041115")
                || accountNumber.equals("211000041116") || accountNumber.equals("211000041117")
                || accountNumber.equals("211000041118") || accountNumber.equals("211000041118")
                || accountNumber.equals("211000041119") || accountNumber.equals("211000041121")
                || accountNumber.equals("211000041065") || accountNumber.equals("211000041068")
                || accountNumber.equals("211000041057") || accountNumber.equals("211000040975")
                || accountNumber.equals("211000040980")) {
            // For these accounts both the list and the PDF icon are hidden, a general error alert
            // appears and no request is made.
            rv_payment.setVisibility(View.GONE);
            iv_pdf.setVisibility(View.GONE);
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.GENERAL_ERROR_MESSAGE), PaymentHistoryActivity.this);

        } else {

            // Shown first so the offline path leaves them visible; when a request goes out they
            // are hidden again below until addHistoryList shows them.
            iv_pdf.setVisibility(View.VISIBLE);
            rv_payment.setVisibility(View.VISIBLE);

            apiReq = "getPaymentHistory";
            findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
            // The user's dates are expanded by the helpers into the first and last dates the
            // service expects for the range.
            String fromDateString = Utils.stringToFirstDateConsumption(fromDate);
            String todateString = Utils.stringToLastDateConsumption(toDate);

            boolean isConnected = true;

            if (!Utils.checkConnection(PaymentHistoryActivity.this)) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), PaymentHistoryActivity.this);
                isConnected = false;
            }

            if (isConnected) {
                // Hidden while loading so no stale rows or PDF button show before the new data
                // arrives.
                iv_pdf.setVisibility(View.INVISIBLE);
                rv_payment.setVisibility(View.INVISIBLE);

                Common.dismissKeyboard(this);

                ProgressManager.showProgress(this);
                Common.isFromSAP = true;

                // The stored language code is upper-cased before being sent in the Language
                // element.
                String language = Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase();

                // Unlike the PDF request, this envelope sends the account number and dates
                // unencrypted.
                String xmlString = Utils.getSAPSOAPXMLHeader("\"http://utility.example/CS/PaymentHistory\"", "xmlns:pay") +
                        "<pay:PaymentHistoryRequest>" +
                        "<ContractAccountNumber>" + accountNumber + "</ContractAccountNumber>" +
                        "<FromDate>" + fromDateString + "</FromDate>" +
                        "<ToDate>" + todateString + "</ToDate>" +
                        "<Language>" + language + "</Language>" +
                        "</pay:PaymentHistoryRequest>"
                        + Utils.commonSAPSoapEnd;

                // The endpoint is the stored SAP base URL, then the common SAP path, then the
                // payment-history method name.
                String sapBaseUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, PaymentHistoryActivity.this);
                new SOAPRequest(this, Utils.commonSAPSoapActionName, xmlString, sapBaseUrl + Utils.SAPCommonURL + Utils.getPaymentHistoryReqMethod, this).execute();
            }
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        // Closes the spinner for both reply kinds before any parsing.
        ProgressManager.dismissProgress();
        if (apiReq.equals("PDF")) {

            XmlPullParserFactory pullParserFactory;
            String text = "";
            String myResponse = null;
            try {

                pullParserFactory = XmlPullParserFactory.newInstance();
                pullParserFactory.setNamespaceAware(true);
                XmlPullParser parser = pullParserFactory.newPullParser();
                parser.setInput(new StringReader(result));

                // TEXT events keep their content in text; when the FileUrl end tag arrives, that
                // last text is decrypted. For <FileUrl>abc</FileUrl> the TEXT event stores "abc"
                // and the END_TAG event decrypts "abc" into fileURL.
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getName returns null for text events, but tagName is only compared in the
                    // END_TAG case, where it is set.
                    String tagName = parser.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            text = parser.getText();
                            break;
                        case XmlPullParser.END_TAG:

                            if (tagName.equals("FileUrl")) {
                                myResponse = "";
                                myResponse = text;
                                fileURL = Utils.decryptFromAESString(myResponse);
                            }

                            break;
                    }
                    eventType = parser.next();
                }

                // fileURL is not cleared before parsing, so a reply without FileUrl leaves any
                // earlier value in place; only a value containing ".pdf" opens the viewer,
                // anything else shows the no-records alert.
                if (fileURL != null && fileURL.contains(".pdf")) {
                    ProgressManager.dismissProgress();
                    Intent pdfIntent = new Intent(PaymentHistoryActivity.this, PDFViewerActivity.class);
                    pdfIntent.putExtra("fileURL", fileURL);
                    startActivity(pdfIntent);
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), PaymentHistoryActivity.this);
                }

            } catch (XmlPullParserException | IOException e) {
                // A parse error is only logged; the spinner is already closed and no alert is
                // shown.
                e.printStackTrace();
            }

        } else {
            // Any value of apiReq other than "PDF" is read as a list reply.
            parseXml(result);
        }
    }

    @Override
    public void onTaskFailure(String errorNumber, String errorMessage) {

        // PDF error codes: 02 forces the logout dialog, 01, 98 and 99 show their own messages, and
        // 03, 04 and any unknown code show the no-records alert.
        if (apiReq.equals("PDF")) {
            switch (errorNumber) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), PaymentHistoryActivity.this);
                    break;
                case "02":
                    logoutAlertShow(PaymentHistoryActivity.this);
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), PaymentHistoryActivity.this);
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), PaymentHistoryActivity.this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), PaymentHistoryActivity.this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), PaymentHistoryActivity.this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), PaymentHistoryActivity.this);
                    break;
            }
        } else {

            // List error codes are accepted with or without a leading zero; 01 and 98 show the
            // inline error layout instead of a dialog, while 02 and 03 report an invalid date.
            if (errorNumber.equals("01") || errorNumber.equals("1")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else if (errorNumber.equals("02") || errorNumber.equals("2")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.INVALID_DATE), PaymentHistoryActivity.this);
            } else if (errorNumber.equals("03") || errorNumber.equals("3")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.INVALID_DATE), PaymentHistoryActivity.this);
            } else if (errorNumber.equals("98") || errorNumber.equals("98")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), PaymentHistoryActivity.this);
            }
        }
    }

    /**
     * Streams the reply into records: a PaymentHistory start tag opens a record, known child tags
     * fill its fields, and the matching end tag appends it to history.
     */
    public void parseXml(String result) throws XmlPullParserException, IOException {

        XmlPullParserFactory pullParserFactory;
        pullParserFactory = XmlPullParserFactory.newInstance();
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser = pullParserFactory.newPullParser();
        parser.setInput(new StringReader(result));
        int eventType = parser.getEventType();
        NewBillPaymentHistory newBillPaymentHistory = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT is always the first event, so history is reset before any
                    // record is added.
                    history = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("PaymentHistory")) {
                        newBillPaymentHistory = new NewBillPaymentHistory();
                    } else if (newBillPaymentHistory != null) {
                        switch (name) {
                            case "TransactionNo":
                                // nextText reads the element's text and moves the parser onto its
                                // end tag, so the END_TAG case below only has to react to the
                                // record's closing tag.
                                newBillPaymentHistory.transactionNumber = parser.nextText();
                                break;
                            case "ElectricityEarnDate":
                                newBillPaymentHistory.transDate = parser.nextText();
                                break;
                            case "ElectricityInvoice":
                                newBillPaymentHistory.electricityInvoiceAmt = parser.nextText();
                                break;
                            case "WaterInvoiceAmt":
                                newBillPaymentHistory.waterInvoiceInvoiceAmt = parser.nextText();
                                break;
                            case "WaterPaymentReceived":
                                newBillPaymentHistory.waterPaymentReceived = parser.nextText();
                                break;
                            case "PaymentChannel":
                                newBillPaymentHistory.paymentChannel = parser.nextText();
                                break;
                            case "ElectricityPaymentReceived":
                                newBillPaymentHistory.electricityPaymentReceived = parser.nextText();
                                break;

                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // The closing tag is matched ignoring case, while the opening tag must match
                    // exactly.
                    if (name.equalsIgnoreCase("PaymentHistory") && newBillPaymentHistory != null) {
                        history.add(newBillPaymentHistory);
                    }
            }
            eventType = parser.next();
        }
        // Called even when no record was found, so an empty list gives an empty adapter rather
        // than an error.
        addHistoryList();
    }

    public void addHistoryList() {

        // Closes the spinner again here because this method is the end of the list path.
        ProgressManager.dismissProgress();
        try {
            iv_pdf.setVisibility(View.VISIBLE);
            rv_payment.setVisibility(View.VISIBLE);
            // A new adapter is built on each call over the current history list, replacing any
            // earlier one.
            adapter = new PaymentHistoryAdapter(history);
            rv_payment.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so its single logout button is the only way out of
     * it.
     */
    public void logoutAlertShow(final Activity context) {

        final CFAlertDialog.Builder logoutAlert = new CFAlertDialog.Builder(context);
        logoutAlert.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        logoutAlert.setCornerRadius(50F);
        logoutAlert.setCancelable(false);
        logoutAlert.setTextGravity(Gravity.CENTER_HORIZONTAL);
        logoutAlert.setHeaderView(R.layout.dialog_logout_layout);
        logoutAlert.setTitle(getString(R.string.FOR1_02));
        logoutAlert.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        logoutAlert.addButton(context.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(PaymentHistoryActivity.this, LoginOldActivity.class);
                PaymentHistoryActivity.this.startActivity(intent);
                // Finishing after starting the login screen removes this activity from the back
                // stack, so Back cannot return to it.
                PaymentHistoryActivity.this.finish();
            }
        });
        logoutAlert.show();
    }

}
