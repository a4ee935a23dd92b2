/*
 * Shows a utility account summary for either a logged-in user, who picks from the stored account
 * list, or a guest, who types a 12-character account number. Each server call goes through
 * SOAPRequest with this activity as callback, and the shared field apiReq records which call was
 * started, so onTaskComplete and onTaskFailure route the reply by its last assigned value. A
 * summary reply is deserialized with Simple XML and shown by updateDisplay. A PDF reply is scanned
 * for an encrypted FileUrl, which is decrypted and opened in PDFViewerActivity. The fields
 * accountNumber, dueAmount and isFromGuest carry state from the request through to the pay-now and
 * PDF actions.
 */
package com.meltefen.activities.Dashboard;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.activities.Bill.QuickPayActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.PDFViewerActivity;
import com.meltefen.adapters.AccountSwitchAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountSummary;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AccountSummaryActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    /**
     * Key of this screen's row in the favorites table; read in setActionBar to restore the star
     * and written each time the star is toggled.
     */
    private static final int FAVORITE_ID = 5;

    TextView tv_business_no_info, tv_ownerName, tv_serviceCentre, tv_lastPayment, tv_paymentDue,
            tvAccountNumber, tv_accountClass, tv_partnerNumber, tv_view_bill, tv_pay_now, tv_choose_account_number;
    ImageView iv_star, iv_close, iv_Happiness, iv_pdf;
    /**
     * Set from the "isClose" intent extra; chooses the close icon in the action bar and the
     * top-to-bottom exit animation in onBackPressed.
     */
    boolean isClose;
    LinearLayout ll_accountContainer;
    ViewPager accountPager;
    AccountSwitchAdapter adapter;
    /**
     * Boxed flag assigned in both branches of onCreate before setActionBar runs, which matters
     * because setActionBar and onTaskComplete unbox it.
     */
    Boolean isFromGuest;
    EditText et_account;
    /**
     * apiReq holds "getAccountSummary", "viewBill" or "PDF" and must be assigned before a
     * SOAPRequest starts, since the callbacks switch on it; dueAmount keeps the raw balance string
     * from the last summary for the pay-now intent.
     */
    String accountNumber, apiReq, fileURL, viewBillFileName, dueAmount;
    String[] accounts;
    ArrayList<String> activeAccountList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with LocaleHelper makes resources resolve in the saved
        // language before any view is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_summary);
        tv_pay_now = findViewById(R.id.btn_paynow);

        // Pay now stays hidden until a guest summary arrives; only onTaskComplete and
        // updateDisplay show it again.
        tv_pay_now.setVisibility(View.GONE);
        tv_pay_now.setOnClickListener(this);
        ll_accountContainer = findViewById(R.id.ll_accountContainer);
        tv_business_no_info = findViewById(R.id.tv_business_no_info);

        tv_choose_account_number = findViewById(R.id.tv_choose_account_number);
        tv_partnerNumber = findViewById(R.id.tv_partnerNumber);
        tv_ownerName = findViewById(R.id.tv_ownerName);
        tv_accountClass = findViewById(R.id.tv_accountClass);
        tv_serviceCentre = findViewById(R.id.tv_serviceCentre);
        tv_lastPayment = findViewById(R.id.tv_lastPayment);
        tv_paymentDue = findViewById(R.id.tv_paymentDue);
        et_account = findViewById(R.id.et_account);
        tvAccountNumber = findViewById(R.id.tv_accountNumber);
        iv_pdf = findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);
        tv_view_bill = findViewById(R.id.tv_view_bill);
        tv_view_bill.setOnClickListener(this);
        // The stored partner identifier fills this label for logged-in users; in guest mode it is
        // hidden and later overwritten with the typed account.
        tv_partnerNumber.setText(Common.getDataFromPref(Common.customerBPIdentifier, this));
        // The details container stays invisible until updateDisplay succeeds, so no empty fields
        // are shown while loading.
        findViewById(R.id.ll_container).setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Guest mode needs the "isGuest" extra to be present and true; a missing bundle or a false
        // value falls through to the logged-in branch.
        if (bundle != null && bundle.containsKey("isGuest") && bundle.getBoolean("isGuest")) {
            findViewById(R.id.ll_accountContainer).setVisibility(View.GONE);
            isFromGuest = true;
            tv_partnerNumber.setVisibility(View.GONE);
            tv_business_no_info.setText(R.string.account_number);
            tvAccountNumber.setVisibility(View.GONE);
            tv_business_no_info.setVisibility(View.GONE);
            tv_choose_account_number.setText(getString(R.string.ENTER_ACCOUNT_NUMBER));
            findViewById(R.id.ti_accountText).setVisibility(View.VISIBLE);
            // The keyboard's Search action is routed to the search button's click, so it runs the
            // same empty and length checks as tapping btn_search; any other action returns false
            // and keeps default handling.
            et_account.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, final int actionId, final KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        findViewById(R.id.btn_search).performClick();
                        return true;
                    }
                    return false;
                }
            });

        } else {
            isFromGuest = false;
            findViewById(R.id.ti_accountText).setVisibility(View.GONE);
            findViewById(R.id.ll_accountContainer).setVisibility(View.VISIBLE);
            tv_choose_account_number.setText(getString(R.string.CHOOSE_ACCOUNT));
            tv_partnerNumber.setVisibility(View.VISIBLE);
            // Logged-in users get the summary of the first stored account immediately, without
            // opening the picker.
            tvAccountNumber.setText(Common.getAccounts()[0]);
            getAccountSummary(tvAccountNumber.getText().toString());

            accountPager = findViewById(R.id.accountSwitchPager);

            accounts = Common.getAccounts();
            if (accounts.length > 0) {
                tvAccountNumber.setText(accounts[0]);
                getAccountSummary(tvAccountNumber.getText().toString());
            }
        }
        // isClose is read before setActionBar, which depends on it for the close icon.
        if (bundle != null && bundle.containsKey("isClose")) {
            isClose = bundle.getBoolean("isClose");
        }
        setActionBar();
        hideSoftKeyboard();
        // Tapping the account row opens the picker; each pick triggers a new summary request.
        ll_accountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * The title follows the global Common.isLogin flag rather than isFromGuest; the star is hidden
     * for guests and its selected state comes from the database row, so a missing row leaves it
     * unselected.
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_tv);
        if (Common.isLogin) {
            tv_title.setText(R.string.MAINMENU5);
        } else {
            tv_title.setText(R.string.GUESTMENU1_HEAD);
        }

        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        iv_Happiness = findViewById(R.id.right_button);
        /*Guest Flow*/
        if (isFromGuest) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    public void hideSoftKeyboard() {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus,
        // including in guest mode where the text field is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The account list is fetched from Common again on each opening; choosing an item updates the
     * label and accountNumber and requests that summary. Outside taps do not close the dialog,
     * only Cancel does.
     */
    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.account_number));
        final String[] finalItems = Common.getAccounts();
        builder.setItems(finalItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                tvAccountNumber.setText(finalItems[item]);
                accountNumber = finalItems[item];
                getAccountSummary(accountNumber);
            }
        });
        builder.setCancelable(false).setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        // Divider colour and height are set on the dialog's list after create and before show,
        // since the list exists only once the dialog is built.
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.silver_chalice))); // set color
        listView.setDividerHeight(1); // set height
        dialog.show();
    }

    /**
     * accountNumber and apiReq are assigned before any check, so even when no request is sent,
     * because of the placeholder or no connection, both fields already hold the new values.
     */
    private void getAccountSummary(final String accountNumbers) {
        accountNumber = accountNumbers;
        apiReq = "getAccountSummary";
        boolean internet = true;
        // The picker's placeholder text equals the PLEASE_SELECT string; matching it shows an
        // alert and sends nothing.
        if (accountNumbers.equals(getString(R.string.PLEASE_SELECT))) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE), this);
            return;
        }
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            internet = false;
        }


        if (internet) {
            // Old results are hidden while the new summary loads; the progress shown here is
            // dismissed at the start of onTaskComplete.
            findViewById(R.id.ll_container).setVisibility(View.INVISIBLE);
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);

            // Common.isFromSAP is set per request: true for this SAP summary call, false for the
            // view-bill and PDF calls.
            Common.isFromSAP = true;
            // The saved language code is upper-cased before being placed in the request, e.g. "en"
            // becomes "EN".
            String language = Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase();
            String soapHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountSummary\"", "xmlns:get");
            String soapMethod = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;
            // Account number and language are concatenated unescaped into the XML between the
            // shared SAP header and closing strings; the endpoint is the stored SAP base URL plus
            // the common path plus the summary method.
            String template = soapHeader + "<get:GetAccountSummaryRequest><ContractAccountNumber>" + accountNumber + "</ContractAccountNumber><Language>" + language + "</Language></get:GetAccountSummaryRequest>" + Utils.commonSAPSoapEnd;
            new SOAPRequest(this, Utils.commonSAPSoapActionName, template, soapMethod + Utils.getAccountSummaryReqMethod, this).execute();
        }
    }

    /**
     * Sends the view-bill request with apiReq set to "viewBill"; an offline device gets an alert
     * and no request.
     */
    private void getViewBillURL(final String accountNumbers) {
        apiReq = "viewBill";
        boolean internet = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            internet = false;
        }
        if (internet) {
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);

            Common.isFromSAP = false;


            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            // The account number is AES-encrypted by Utils before insertion, while the stored
            // security token is sent unchanged.
            String template = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ViewBillRequest><mob:valContractAccount>" + Utils.encryptToAESString(accountNumbers) + "</mob:valContractAccount><mob:valSecToken>" + token + "</mob:valSecToken></mob:ViewBillRequest>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.pdfViewBillMethod, template, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this).execute();
        }
    }

    /**
     * Called from inside the try in onTaskComplete, so any exception thrown here, such as a bad
     * balance, is caught there and leaves the screen partly updated.
     */
    private void updateDisplay(AccountSummary.Body.GetAccountSummaryResponse data) {
        findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
        // The last payment date is formatted by Utils.getAccountSummary before display.
        String ondate = Utils.getAccountSummary(data.getLastPayDate());
        tv_ownerName.setText(data.getCustFirstName() + " " + data.getCustLastName());
        tv_accountClass.setText(data.getAccountClass());
        tv_serviceCentre.setText(data.getOfficeDesc());

        tv_lastPayment.setText(ondate);

        // The balance is shown formatted with the currency string in front, while dueAmount keeps
        // the unformatted server value.
        tv_paymentDue.setText(getString(R.string.aed) + " " + Utils.currenyFormat(data.getCMBalanceAmt()));

        dueAmount = data.getCMBalanceAmt();

        // Only guests can pay from here; the balance is parsed as a double, so "0.00" or "-15.50"
        // hides the button and "120.5" keeps it visible.
        if (isFromGuest) {
            tv_pay_now.setVisibility(View.VISIBLE);
            /*Pay now button is hidden if the due amount is zero or less than zero */
            double sinceDueVal = Double.parseDouble(data.getCMBalanceAmt());
            if (sinceDueVal <= 0) {
                tv_pay_now.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search validates the typed text: empty gives the enter-account error, any length
            // other than exactly 12 characters gives the validation error (e.g. "12345"), and only
            // a 12-character value is requested.
            case R.id.btn_search:
                /*search account number*/
                String accountNum = et_account.getText().toString();
                String alertTitle = getString(R.string.ENTER_ACCOUNT_NUMBER);
                String accountNumberValidation = getString(R.string.ACCOUNT_NUM_VALIDATION);
                if (TextUtils.isEmpty(accountNum)) {
                    et_account.setError(alertTitle);
                } else if (accountNum.length() != 12) {
                    et_account.setError(accountNumberValidation);
                } else {
                    getAccountSummary(et_account.getText().toString());
                }
                break;
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The new star state is written to the database right away, so the next
                // setActionBar restores it.
                iv_star.setSelected(!iv_star.isSelected());
                /*Saving the favorite state of this screen to db*/
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;

            case R.id.tv_account_number:
                showPopup();
                break;

            case R.id.btn_paynow:
                // Pay now opens QuickPayActivity only when the guest bill payment module code is
                // in the service status list; otherwise the disabled-service popup appears.
                if (Common.getModuleServiceStat(this).contains(Common.mc_Guest_BillPayment)) {
                    Intent intent = new Intent(this, QuickPayActivity.class);
                    ActivityOptions ao = ActivityOptions.makeCustomAnimation(this, R.anim.bottom_top_in, R.anim.fade_out);
                    // The extras pass the last requested account, the displayed last-payment text
                    // as a CharSequence, and the raw due amount.
                    intent.putExtra("actNo", accountNumber);
                    intent.putExtra("lastDate", tv_lastPayment.getText());
                    intent.putExtra("amount", dueAmount);
                    startActivity(intent, ao.toBundle());
                } else {
                    showServiceModulePopup();
                }
                break;

            // Both the PDF icon and the view-bill text request the PDF for the last requested
            // accountNumber.
            case R.id.iv_pdf:
                goToPDF(accountNumber);
                break;
            case R.id.tv_view_bill:
                goToPDF(accountNumber);
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /*Shows the popup for a disabled service module*/
    public void showServiceModulePopup() {
        ServiceDisablePopup.showServiceModulePopup(this, getLayoutInflater());
    }

    /**
     * The request body is built before the connection check, and apiReq becomes "PDF" even when
     * the device is offline and nothing is sent.
     */
    private void goToPDF(String accountNumberS) {
        apiReq = "PDF";
        String token = Common.getDataFromPref(Common.tokenIdentifier, this);
        String template = Utils.commonSoapHeaderForColdFusionSecure + "<mob:AccSummPDFRequest>" + "<mob:valAccNo>" + Utils.encryptToAESString(accountNumberS) + "</mob:valAccNo>" + "<mob:valSecToken>" + token + "</mob:valSecToken>" + "</mob:AccSummPDFRequest>" + Utils.commonSoapEndForColdFusion;
        boolean isValid = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
        }
        if (isValid) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;

            new SOAPRequest(this, "urn:AccSummPDFRequest", template, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.pdfReqMethod, this).execute();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the transition override that follows
        // then sets the exit animation, top-to-bottom when isClose is true and left-right
        // otherwise.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Progress is dismissed first, so every branch, including the parsing failures caught
        // below, leaves no spinner.
        ProgressManager.dismissProgress();
        Serializer serializer;

        switch (apiReq) {
            case "getAccountSummary":

                serializer = new Persister();
                try {
                    // Logged-in users always get the PDF icon and view-bill link. For guests, view
                    // bill is hidden when the text in the field at reply time matches one of a
                    // fixed set of account numbers, and the partner label shows that typed text.
                    if(!isFromGuest){
                        iv_pdf.setVisibility(View.VISIBLE);
                        tv_view_bill.setVisibility(View.VISIBLE);
                    }else{
                        if (et_account.getText().toString().equals("211000088068") || et_account.getText().toString().equals("211000088067") || et_account.getText().toString().equals("220000014389") || et_account.getText().toString().equals("211000071186") || et_account.getText().toString().equals("211000033356") ||
                                et_account.getText().toString().equals("211000041043") || et_account.getText().toString().equals("211000041049")|| et_account.getText().toString().equals("211000040963")|| (et_account.getText().toString().equals("211000040968")) || et_account.getText().toString().equals("211000040969") ||
                                et_account.getText().toString().equals("211000040991") || et_account.getText().toString().equals("211000040993") || et_account.getText().toString().equals("211000041191") || et_account.getText().toString().equals("211000041192") ||
                                et_account.getText().toString().equals("211000040994") || et_account.getText().toString().equals("211000040997") || et_account.getText().toString().equals("211000040998") || et_account.getText().toString().equals("211000040960") ||
                                et_account.getText().toString().equals("211000040983") || et_account.getText().toString().equals("211000040985") || et_account.getText().toString().equals("211000041143") || et_account.getText().toString().equals("211000041149") ||
                                et_account.getText().toString().equals("211000041150") || et_account.getText().toString().equals("211000041193") || et_account.getText().toString().equals("211000041114") || et_account.getText().toString().equals("211000041115") ||
                                et_account.getText().toString().equals("211000041116") || et_account.getText().toString().equals("211000041117") || et_account.getText().toString().equals("211000041118") || et_account.getText().toString().equals("211000041118") ||
                                et_account.getText().toString().equals("211000041119") ||et_account.getText().toString().equals("211000041121") ||et_account.getText().toString().equals("211000041065") ||et_account.getText().toString().equals("211000041068") ||
                                et_account.getText().toString().equals("211000041057") || et_account.getText().toString().equals("211000040975") ||et_account.getText().toString().equals("211000040980")){
                            tv_view_bill.setVisibility(View.GONE);
                        }else{
                            tv_view_bill.setVisibility(View.VISIBLE);
                        }
                        tv_pay_now.setVisibility(View.VISIBLE);
                        tv_partnerNumber.setText(et_account.getText());
                    }
                    // Persister maps the whole SOAP envelope onto AccountSummary; any parse error
                    // is caught below and only printed, so the details container stays invisible.
                    AccountSummary accountSummary = serializer.read(AccountSummary.class, result);
                    updateDisplay(accountSummary.getBody().getGetAccountSummaryResponse());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The namespace-aware parser makes getName return the local name, so a prefixed
            // FileUrl element still matches. textValue keeps the latest TEXT event; e.g. FileUrl
            // wrapping X yields TEXT X and then END_TAG FileUrl, giving fileURL the decrypted X.
            case "PDF":
                /* handle success part here */
                fileURL = null;
                try {
                    XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                    xmlPullParserFactory.setNamespaceAware(true);
                    XmlPullParser parser = xmlPullParserFactory.newPullParser();

                    parser.setInput(new StringReader(result));
                    int eventType = parser.getEventType();
                    String textValue = "";

                    while (eventType != XmlPullParser.END_DOCUMENT) {

                        // getName is null for TEXT events, but it is compared only in the END_TAG
                        // case, where it is set.
                        String tagName = parser.getName();
                        switch (eventType) {
                            case XmlPullParser.TEXT:
                                textValue = parser.getText();
                                break;

                            case XmlPullParser.END_TAG:
                                if (tagName.equals("FileUrl")) {
                                    fileURL = Utils.decryptFromAESString(textValue);
                                }
                                break;
                        }

                        eventType = parser.next();
                    }
                    // The viewer opens only when the decrypted URL contains ".pdf"; a null or
                    // other URL shows the no-records alert.
                    if (fileURL != null && fileURL.contains(".pdf")) {

                        ProgressManager.dismissProgress();
                        Intent intent = new Intent(this, PDFViewerActivity.class);
                        intent.putExtra("fileURL", fileURL);
                        startActivity(intent);
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    }

                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                }
                break;
            // Clears the shared payment objects in Common and sets paymentGTResult to "dash"
            // before opening MainBillPaymentActivity, with isClose so that screen uses the close
            // icon and bottom-to-top animation.
            case "onPayNowClicked":

                Common.CommonPayments = null;
                Common.commonBillPayment = null;
                Common.paymentGTResult = "dash";
                Intent commonIntent = new Intent(this, MainBillPaymentActivity.class);
                ActivityOptions mo = ActivityOptions.makeCustomAnimation(this, R.anim.bottom_top_in, R.anim.fade_out);
                commonIntent.putExtra("isClose", true);
                startActivity(commonIntent, mo.toBundle());

                break;
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String message) {
        // Failures are routed by the last apiReq. The payment branch maps codes 03, 04 and unknown
        // codes to no records, 01, 98 and 99 to a general error, and 02 to the logout dialog.
        if (apiReq.equals("onPayNowClicked")) {
            /*Payment Gateway*/

            switch (errorCode) {
                case "03":
                case "04":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    break;
                case "01":
                case "98":
                case "99":
                    Utils.alertShow(getString(R.string.FOR1_98), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                    break;
                case "02":
                    logoutAlertShow(this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    break;
            }
            /*Payment Gateway*/
        } else if (apiReq.equals("PDF")) {
            // Any PDF failure, whatever its code, shows the no-records alert.
            Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
        } else {
            // All other requests, including "viewBill", use the summary codes, which accept both
            // padded and unpadded forms: "01" or "1" gives the account error, "09" or "9" the
            // inactive-account message, and anything else a general error.
            if (errorCode.equals("01") || errorCode.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), this);
            } else if (errorCode.equals("09") || errorCode.equals("9")) {
                Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.INACTIVE_ACT_SUMM), this);
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        }
    }

    /**
     * A non-cancellable CFAlertDialog whose only button leads to LoginOldActivity; finish removes
     * this activity so Back cannot return to it.
     */
    public void logoutAlertShow(Activity activity) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50f);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent loginPage = new Intent(AccountSummaryActivity.this, LoginOldActivity.class);
                startActivity(loginPage);
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

}
