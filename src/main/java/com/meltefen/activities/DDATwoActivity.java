/*
 * Runs the second step of a DDA instalment request: it fills a customer form from the encrypted
 * XML reply of the first step, lets the user pick area, request type and account type, fetches
 * instalment plans for a typed amount, checks the IBAN with the server and posts the whole form.
 * Each network call is a SOAPRequest that reports back to onTaskComplete or onTaskFailure, and the
 * field apiCall, set just before each request, decides which branch handles the reply, so a new
 * request must not start while another is pending. Plain string fields carry state between steps:
 * the request type and account class feed the plan request, a tapped plan row sets the plan and
 * code group, and the IBAN reply sets the bank code, bank name and BankTransfer flag.
 * submitDDARequest refuses to post until each of these is set. Outgoing values pass through
 * Utils.encryptToAESString, and incoming ones through Utils.decryptFromAESString or
 * decryptFromAES.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.DDAIPlanAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.model.DDAIPlanModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.CryptoHelper;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as click listener for the action bar buttons and as the TaskCompleted callback passed to
 * every SOAPRequest it creates, so all server replies for this screen come back through
 * onTaskComplete and onTaskFailure here.
 */
public class DDATwoActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    TextView tv_account_number;
    EditText tv_customer_name;
    TextView tv_bp_number;
    TextView tv_eid;
    TextView tv_email;
    TextView tv_mobile;
    TextView tv_customerType;
    TextView tv_account_class;
    TextView tv_area;
    TextView tv_req_Type;
    TextView tv_amount_due;
    TextView tv_eligible_amount;
    EditText tv_requested_amount;
    ImageView iv_icon_cacli;
    TextView tv_install_start_date;
    TextView tv_install_end_date;

    EditText tv_Iban;
    TextView tv_bank_name;

    TextView tv_account_holder_name;
    TextView tv_account_Type;
    TextView tv_comments;
    TextView tv_submitDDA;

    /**
     * Id of the chosen area, copied from emiratesIDList at the same index as the tapped name;
     * submitDDARequest treats the empty default as "no area chosen".
     */
    String emiratesID = "";
    Boolean isEmirates = false;


    LinearLayout ip_listview_ll;
    ListView dda_plan_listview;
    TextView tv_terms_condition;
    CheckBox termsCheckbox;

    String stepDDAOneResponse = "";
    /**
     * Name of the last request sent; onTaskComplete switches on it, so it must be set before
     * execute() and must match one of the case labels there.
     */
    String apiCall = "";
    String identificationString = "";
    String accountNumString = "";
    String customerTypeString = "";
    /**
     * Holds "1" for a consumption amount request or "2" for a connection application once the
     * request popup is used; empty until then, which blocks submission.
     */
    String reqTypString = "";
    /**
     * Holds "S" or "C" after the account type popup is used; sent as valAccType.
     */
    String accountTypeString = "";
    /**
     * Plan and code group of the tapped row in the plan list; any edit of the requested amount
     * clears both, so a changed amount needs a new plan pick.
     */
    String selectedPlanString = "";
    String selectedCodeGrpString = "";
    /**
     * Amount as last sent to the plan request, reduced to digits and dots; it is cleared on every
     * edit of the amount field and set again only when a plan request is sent.
     */
    String requestedAmountString = "";
    /**
     * IBAN text captured when the field loses focus or the Done key is pressed; the bank code is
     * cut from it after the server accepts it.
     */
    String customerIBANString = "";
    String validateIBANResponseCode = "";
    String validateIBANResponseMessage = "";
    /**
     * True only after the server answers "00" for the current IBAN; every new validation attempt
     * sets it false first, and submission is blocked while it is false.
     */
    boolean BankTransfer = false;
    String bankCode = "";
    String customerBankName = "";
    /**
     * Chooses between the close icon with a slide-down exit and the back arrow with a horizontal
     * slide, in setActionBar and goBack.
     */
    boolean isClose;
    boolean isCancelled;
    ImageView iv_happiness;
    ImageView iv_close;
    ImageView iv_star;
    /**
     * Row key in the favorites table used to load and store the star state of this screen.
     */
    private static final int FAVORITE_ID = 41;
    DDAIPlanAdapter listAdapter;

    String[] accountTypeList;
    String[] reqTypeNameList;
    /**
     * Parallel arrays filled from the area reply: a name and its id share an index. Both stay null
     * until that reply arrives, and showAreaPopup does nothing while the names are null.
     */
    String[] emiratesNameList, emiratesIDList;

    /**
     * Values decrypted from the first-step reply in parseDDAResponse; several are sent again
     * unchanged in the final post.
     */
    String CustBP;
    String CustName;
    String CustIDNo;
    String CustType;
    String CustMobile;
    String CustEmail;
    String CustAccClass;
    String CustAccClassCode;
    /**
     * Amount due and eligible amount for each request type; showRequestPopup copies one pair into
     * the form, and the eligible amount becomes the upper limit for the requested amount.
     */
    String CustNewConAmnt;
    String CustConsAmnt;
    String CustNewConPer;
    String CustConsAmntPer;

    List<AccountListOtherServices> ipPlanModel;
    ArrayList<AccountListOtherServices> ipPlanArrayList = new ArrayList<>();
    /**
     * Row data shown by the plan list adapter; a tapped position indexes this list to get the
     * plan, code group and monthly amount.
     */
    ArrayList<DDAIPlanModel> DDAIpList = new ArrayList<>();


    /**
     * Reference number from the submit reply; shown in the success dialog and passed to the
     * happiness meter.
     */
    String DDAReferenceNumber = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before any resources are read, so
        // strings and layouts load in that language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dda_two);

        // Arabic switches the whole window to right-to-left; any other stored language gets
        // left-to-right.
        if (Common.getDataFromPref(Common.languageIdentifier, this).equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        // These labels double as keys: showRequestPopup maps the text "Consumption Amount" to code
        // "1" and anything else to "2", so renaming an entry changes the code sent.
        reqTypeNameList = new String[]{
                "Connection Application",
                "Consumption Amount"
        };

        // The account type popup maps "Savings" to "S" and any other entry to "C", so the texts
        // here must stay in step with that check.
        accountTypeList = new String[]{
                "Current",
                "Savings"
        };

        tv_account_number = findViewById(R.id.tv_account_number);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_bp_number = findViewById(R.id.tv_bp_number);
        tv_eid = findViewById(R.id.tv_eid);
        tv_email = findViewById(R.id.tv_email);
        tv_mobile = findViewById(R.id.tv_mobile_number);
        tv_customerType = findViewById(R.id.tv_customerType);
        tv_account_class = findViewById(R.id.tv_account_class);
        tv_area = findViewById(R.id.tv_area);
        tv_req_Type = findViewById(R.id.tv_req_Type);
        tv_amount_due = findViewById(R.id.tv_amount_due);
        tv_eligible_amount = findViewById(R.id.tv_eligible_amount);
        tv_requested_amount = findViewById(R.id.tv_requested_amount);
        // The calculate icon starts hidden and is shown by the amount watcher as soon as the field
        // holds any text.
        iv_icon_cacli = findViewById(R.id.iv_icon_success);
        iv_icon_cacli.setVisibility(View.GONE);
        tv_install_start_date = findViewById(R.id.tv_install_start_date);
        tv_install_end_date = findViewById(R.id.tv_install_end_date);
        ip_listview_ll = findViewById(R.id.ip_listview_ll);
        dda_plan_listview = findViewById(R.id.dda_plan_listview);
        tv_Iban = findViewById(R.id.tv_Iban);
        tv_bank_name = findViewById(R.id.tv_bank_name);
        tv_account_holder_name = findViewById(R.id.tv_account_holder_name);
        tv_account_Type = findViewById(R.id.tv_account_Type);
        tv_comments = findViewById(R.id.tv_comments);
        tv_submitDDA = findViewById(R.id.tv_submitDDA);


        // The plan list stays hidden until a plan reply holds at least one plan.
        ip_listview_ll.setVisibility(View.GONE);

        // The first step passes its raw XML reply plus the identification and account number.
        // Without the reply the screen shows a failure alert and never loads the area list, so the
        // area popup stays closed.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("DDAOneResponse")) {
            stepDDAOneResponse = bundle.getString("DDAOneResponse");
            identificationString = bundle.getString("Identification");
            accountNumString = bundle.getString("AccountNumber");
            // Parsing runs synchronously here, so the customer fields and per-type amounts are set
            // before the user can open any popup.
            parseDDAResponse(stepDDAOneResponse);

            // Starts the first asynchronous request; its reply fills the area arrays used by
            // showAreaPopup.
            getEmiratesList();
        } else {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.SERVER_FAILURE_RESPOSE), this);

        }

        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPopup();
            }
        });

        tv_req_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRequestPopup();
            }
        });

        tv_account_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountTypePopup();
            }
        });

        // The keyboard Done action is one of two ways to request plans. Returning false leaves the
        // event unconsumed, so the keyboard still does its default action.
        tv_requested_amount.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // There is no empty check here; getIPPlanDetailsRequest rejects blank or
                // non-numeric text when Float.valueOf throws.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    getIPPlanDetailsRequest(tv_requested_amount.getText().toString());
                }
                return false;
            }
        });
        
        tv_requested_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the amount also clears the dates and hides the plans. This keeps them
                // from appearing to belong to an empty amount. Any edit also drops the amount and
                // plan from the last plan request.
                requestedAmountString = "";
                selectedPlanString = "";
                selectedCodeGrpString = "";
                if(s.length() > 0) {
                    // The icon tracks whether the field is empty: it shows for one or more
                    // characters and hides again when the last one is deleted.
                    iv_icon_cacli.setVisibility(View.VISIBLE);
                } else{
                    iv_icon_cacli.setVisibility(View.GONE);
                    tv_install_start_date.setText("");
                    tv_install_end_date.setText("");
                    ip_listview_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The second way to request plans: it checks the field first and only then calls the same
        // request method as the Done key.
        iv_icon_cacli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amountDue = tv_requested_amount.getText().toString();

                // Only the empty string and a single space count as empty here; other blank or bad
                // text falls through to the number parse in getIPPlanDetailsRequest.
                if (amountDue.isEmpty() || amountDue.equals(" ")){
                    tv_requested_amount.setError(getString(R.string.ENTER_AMOUNT));
                    Utils.alertShow(getString(R.string.ALERT),getString(R.string.ENTER_AMOUNT),DDATwoActivity.this);
                } else {
                    getIPPlanDetailsRequest(tv_requested_amount.getText().toString());
                }
            }
        });

        // The IBAN field always keeps the "AE" country prefix
        tv_Iban.setText("AE");
        // The cursor is placed after the two-letter prefix so typing continues behind it.
        tv_Iban.setSelection(2);
        tv_Iban.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change that starts inside the first two characters and either removes one
                // character or only inserts resets the field to the bare prefix, dropping
                // everything typed after it. For example, deleting the E of "AE12" (start 1,
                // before 1) leaves just "AE".
                if ((start < 2 && before == 1) || (start < 2 && before == 0)) {
                    tv_Iban.setText("AE");
                    tv_Iban.setSelection(2);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


        // Validation runs on the Done key and again on focus loss: the IBAN is captured, the
        // previous acceptance is dropped, Common.isIbanValid checks it locally, and only a locally
        // valid IBAN is sent to the server.
        tv_Iban.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    customerIBANString = tv_Iban.getText().toString();
                    // Cleared before the check so an earlier accepted IBAN cannot carry over; only
                    // parseIBANXmlResult sets it true again.
                    BankTransfer = false;
                    boolean validIban = Common.isIbanValid(customerIBANString);
                    if (validIban) {
                        getIBANRequest(tv_Iban.getText().toString());
                    } else {
                        Utils.alertShow(getString(R.string.PLEASE_SELECT_IBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), DDATwoActivity.this);
                    }
                }
                return false;
            }
        });

        // Leaving the field runs the same capture, local check and server lookup as the Done key.
        tv_Iban.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    customerIBANString = tv_Iban.getText().toString();
                    BankTransfer = false;
                    boolean validIban = Common.isIbanValid(customerIBANString);
                    if (validIban) {
                        getIBANRequest(tv_Iban.getText().toString());
                    } else {
                        Utils.alertShow(getString(R.string.PLEASE_SELECT_IBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), DDATwoActivity.this);
                    }
                }
            }
        });

        // Tapping a plan highlights the row, stores its plan and code group, hides the list, works
        // out the first and last instalment dates, and shows the monthly amount.
        dda_plan_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listAdapter.setSelectedIndex(position);
                listAdapter.notifyDataSetChanged();

                // IP_PLAN is read below as an Integer month count, so the server must send it as
                // plain digits.
                selectedPlanString = DDAIpList.get(position).IP_PLAN;
                selectedCodeGrpString = DDAIpList.get(position).QMGRP;

                ip_listview_ll.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                int today = calendar.get(Calendar.DAY_OF_MONTH);

                // Installment day depends on which third of the month today falls in
                if (today < 11) {
                    // Days 1-10 give day 4, days 11-20 give day 10, and days 21 onward give day
                    // 16. For example, on 15 March with a 12-month plan the start is 10 April and
                    // the end is 10 March of the next year.
                    tv_install_start_date.setText(getFirstOfNextMonth(4));
                    tv_install_end_date.setText(getFirstOfEndMonth(4, Integer.valueOf(selectedPlanString)));

                } else if (today > 10 && today < 21) {
                    tv_install_start_date.setText(getFirstOfNextMonth(10));
                    tv_install_end_date.setText(getFirstOfEndMonth(10, Integer.valueOf(selectedPlanString)));
                } else {
                    tv_install_start_date.setText(getFirstOfNextMonth(16));
                    tv_install_end_date.setText(getFirstOfEndMonth(16, Integer.valueOf(selectedPlanString)));
                }


                // The alert body is the monthly instalment text of the tapped plan as received
                // from the server.
                Utils.alertShow(getString(R.string.INSTAL_MONTH_DDA), DDAIpList.get(position).InstallmentPerMon, DDATwoActivity.this);
            }
        });


        tv_submitDDA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDDARequest();
            }
        });

        // The terms page is the English file only when the stored language is exactly "en"; any
        // other value, including an unset one, gets the Arabic file.
        termsCheckbox = (CheckBox) findViewById(R.id.cb_terms);
        String html = "";
        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this))) {
            html = Utils.COLD_FUSION_BaseURL_ENCRYPTION + "directDebitTermsEn.html";
        } else {
            html = Utils.COLD_FUSION_BaseURL_ENCRYPTION + "directDebitTermsAr.html";
        }


        tv_terms_condition = (TextView) findViewById(R.id.tv_terms_condition);
        final String finalHtml = html;
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(DDATwoActivity.this);

                alert.setTitle(getString(R.string.terms_condition));

                // A new WebView is built on every tap and is owned by the dialog it is placed in.
                WebView wv = new WebView(DDATwoActivity.this);
                WebSettings ws = wv.getSettings();
                ws.setBuiltInZoomControls(true);
                ws.setJavaScriptEnabled(true);
                wv.setWebViewClient(new WebViewClient());
                wv.loadUrl(finalHtml);

                // This client replaces the one set just above; by loading each link into the same
                // view and returning true, it keeps navigation inside the dialog.
                wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                alert.setView(wv);
                alert.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });


        // Runs after setContentView so the title bar views can be found.
        setActionBar();
    }


    /**
     * Fills the title bar: the title, the left button as back or close, and the star state
     * restored from the database and then hidden. Only the left button gets a click listener here.
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_text);

        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        // Reads this screen's favorite row by FAVORITE_ID; when no row exists the result is null
        // and the star keeps its default unselected state.
        Favorite favoriteServices = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favoriteServices != null) {
            iv_star.setSelected(favoriteServices.isFavorite());
        }

        tv_title.setText(R.string.GUESTMENU2_HEAD);
        iv_close.setOnClickListener(this);

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        iv_star.setVisibility(View.INVISIBLE);
    }

    /**
     * Routes title bar clicks by view id. The star case flips the selection and writes the new
     * state to the favorites table under FAVORITE_ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }


    /**
     * Reads the first-step XML reply, decrypts each known element and either shows it in the form
     * or keeps it for later requests. If parsing fails, the fields read before the error keep
     * their values and the rest stay null.
     */
    public void parseDDAResponse(String result) {
        Log.d(" error API:->", result);

        // Any progress dialog is closed before parsing starts.
        ProgressManager.dismissProgress();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();

            // text keeps the last TEXT event seen since the last start tag, and each END_TAG takes
            // it as that element's value. An element with no text therefore gets an empty value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String currentTag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // The account number from the intent is shown together with the BP number,
                        // so it appears only if the reply holds a CustBP element.
                        if (currentTag.equals("CustBP")) {
                            CustBP = Utils.decryptFromAESString(text);
                            tv_bp_number.setText(CustBP);
                            tv_account_number.setText(accountNumString);
                        }
                        if (currentTag.equals("CustName")) {
                            CustName = Utils.decryptFromAESString(text);
                            tv_customer_name.setText(CustName);
                        }
                        if (currentTag.equals("CustIDNo")) {
                            CustIDNo = Utils.decryptFromAESString(text);
                            tv_eid.setText(CustIDNo);
                        }
                        if (currentTag.equals("CustType")) {
                            customerTypeString = Utils.decryptFromAESString(text);
                            tv_customerType.setText(customerTypeString);
                        }
                        if (currentTag.equals("CustMobile")) {
                            CustMobile = Utils.decryptFromAESString(text);
                            tv_mobile.setText(CustMobile);
                        }
                        if (currentTag.equals("CustEmail")) {
                            CustEmail = Utils.decryptFromAESString(text);
                            tv_email.setText(CustEmail);
                        }
                        if (currentTag.equals("CustAccClass")) {
                            CustAccClass = Utils.decryptFromAESString(text);
                            tv_account_class.setText(CustAccClass);
                        }
                        // The account class code and the four amount fields are stored but not
                        // displayed here; the plan request sends the code, and showRequestPopup
                        // displays the amounts.
                        if(currentTag.equals("CustAccClassCode")) {
                            CustAccClassCode = Utils.decryptFromAESString(text);
                        }
                        if(currentTag.equals("CustNewConAmnt")) {
                            CustNewConAmnt = Utils.decryptFromAESString(text);
                        }
                        if(currentTag.equals("CustConsAmnt")) {
                            CustConsAmnt = Utils.decryptFromAESString(text);
                        }
                        if(currentTag.equals("CustNewConPer")) {
                            CustNewConPer = Utils.decryptFromAESString(text);
                        }
                        if(currentTag.equals("CustConsAmntPer")) {
                            CustConsAmntPer = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Shows the request type list in a dialog that only the close icon or a selection can dismiss.
     * A selection sets the code and the amounts shown for that type. The area and account type
     * popups below follow the same pattern.
     */
    public void showRequestPopup() {

        // Guard for a list that has not been built; this list is set in onCreate, so the guard
        // only matters if this runs earlier.
        if (reqTypeNameList == null) {
            return;
        }

        final String[] finalItems = reqTypeNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside taps do not dismiss the dialog, so it closes only through the close
        // icon or a selection.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        // The dialog is shown before the title and close icon are wired; those views already exist
        // because the layout was inflated above.
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PLEASE_SELECT));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_req_Type.setText(finalItems[position]);
                reqTypString = reqTypeNameList[position];

                // Besides setting the code, this swaps the amount due and eligible amount. For
                // example, choosing "Consumption Amount" sends valIPFor "1" and shows
                // CustConsAmntPer, which getIPPlanDetailsRequest then uses as the upper limit.
                if(reqTypString.equals("Consumption Amount")) {
                    reqTypString = "1";
                    tv_amount_due.setText(CustConsAmnt);
                    tv_eligible_amount.setText(CustConsAmntPer);
                } else {
                    reqTypString = "2";
                    tv_amount_due.setText(CustNewConAmnt);
                    tv_eligible_amount.setText(CustNewConPer);
                }

                // Clears the error marker that submitDDARequest puts on this field when no type
                // was chosen.
                tv_req_Type.setError(null);
                alert.cancel();
            }
        });
    }

    public void showAccountTypePopup() {

        if (accountTypeList == null) {
            return;
        }

        final String[] finalItems = accountTypeList;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PLEASE_SELECT));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_account_Type.setText(finalItems[position]);
                accountTypeString = accountTypeList[position];

                // The list text is turned into the one-letter code that the final post sends as
                // valAccType.
                if(accountTypeString.equals("Savings")) {
                    accountTypeString = "S";
                } else {
                    accountTypeString = "C";
                }

                tv_account_Type.setError(null);
                alert.cancel();
            }
        });
    }

    public void showAreaPopup() {

        // Returns silently until the area reply has filled the name array, so early taps on the
        // area field do nothing.
        if (emiratesNameList == null) {
            return;
        }

        final String[] finalItems = emiratesNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PLEASE_SELECT));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_area.setText(finalItems[position]);
                // The id is taken from the parallel id array at the tapped index; this depends on
                // both arrays having been built in the same order in onTaskComplete.
                emiratesID = emiratesIDList[position];
                isEmirates = true;
                tv_area.setError(null);
                alert.cancel();
            }
        });
    }


    /**
     * Requests the area drop-down list, type value "3" encrypted; the reply is handled by the
     * "getEmirates" branch of onTaskComplete, which fills the name and id arrays.
     */
    public void getEmiratesList() {
        apiCall = "getEmirates";
        Common.isFromSAP = false;
        String token = Common.getDataFromPref(Common.tokenIdentifier, this);
        String str = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:CustSADropDownVal><mob:valSecToken>" + token + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("3") + "</mob:valDDType>" +
                "</mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        SOAPRequest taskSOAPRequest = new SOAPRequest(this, Utils.getCitySoapAction,
                str, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, this);
        taskSOAPRequest.execute();
    }


    /**
     * Checks the requested amount against the eligible amount and, if the device is online, asks
     * the server for instalment plans; the reply lands in the "getIPPlanDetails" branch of
     * onTaskComplete, which fills the plan list.
     */
    public void getIPPlanDetailsRequest(String requestedAmount) {
        boolean isConnected = Utils.checkConnection(DDATwoActivity.this);

        // Both fields must hold a number, or the amount is rejected. The eligible amount is only
        // filled once a request type has been chosen in showRequestPopup.
        Float installmentAmount;
        Float requestedAmount_2;
        try {
            installmentAmount = Float.valueOf(tv_eligible_amount.getText().toString());
            requestedAmount_2 = Float.valueOf(tv_requested_amount.getText().toString());
        } catch (NumberFormatException e) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_AMOUNT), this);
            tv_requested_amount.setError(getString(R.string.ENTER_AMOUNT));
            return;
        }


        // Equal amounts pass and only larger ones are rejected. For example, with an eligible
        // amount of 800, a request of 800 goes through and 900 shows an error.
        if (requestedAmount_2 > installmentAmount) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_AMOUNT), this);
            tv_requested_amount.setError(getString(R.string.ENTER_AMOUNT));
        } else {
            if (!isConnected) {
                isConnected = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            } else {
                isConnected = true;
            }

            if (isConnected) {
                // The progress shown here is closed in onTaskComplete or onTaskFailure.
                ProgressManager.showProgress(this);
                Common.isFromSAP = false;
                // Set when the request is sent, not when the reply arrives; submission still needs
                // a tapped plan row, which only a successful reply can provide.
                requestedAmountString = requestedAmount.replaceAll("[^0-9.]", "");
                apiCall = "getIPPlanDetails";
                String token = Common.getDataFromPref(Common.tokenIdentifier, this);
                String str = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:IPValidRequest>" +
                        "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                        "<mob:valIPFor>" + Utils.encryptToAESString(reqTypString) + "</mob:valIPFor>" +
                        "<mob:valReqAmnt>" + Utils.encryptToAESString(requestedAmountString) + "</mob:valReqAmnt>" +
                        "<mob:valReqAccClass>" + Utils.encryptToAESString(CustAccClassCode) + "</mob:valReqAccClass>" +
                        "</mob:IPValidRequest>" +
                        Utils.commonSoapEndForColdFusion;

                SOAPRequest taskSOAPRequest = new SOAPRequest(this, Utils.IPPlanDetailsRequest,
                        str, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.ddaInstallmentMethod, this);
                taskSOAPRequest.execute();
            }
        }


    }


    /**
     * Sends the IBAN for lookup, but only while the customer name field is not empty; the name is
     * copied to the account holder label first. The reply is handled by parseIBANXmlResult through
     * onTaskComplete.
     */
    public void getIBANRequest(String IBAN) {
        boolean isConnected = Utils.checkConnection(DDATwoActivity.this);

        String cust_holder_name = tv_customer_name.getText().toString();
        if (cust_holder_name.length() > 0) {
            tv_account_holder_name.setText(cust_holder_name);

            if (!isConnected) {
                isConnected = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            } else {
                isConnected = true;
            }

            // Progress is closed in the "IBANToBankRequest" branch of onTaskComplete or in
            // onTaskFailure.
            if (isConnected) {
                ProgressManager.showProgress(this);
                Common.isFromSAP = false;
                apiCall = "IBANToBankRequest";
                String token = Common.getDataFromPref(Common.tokenIdentifier, this);
                String str = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:IBANToBankRequest>" +
                        "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                        "<mob:valIBANNumber>" + Utils.encryptToAESString(IBAN) + "</mob:valIBANNumber>" +
                        "</mob:IBANToBankRequest>" +
                        Utils.commonSoapEndForColdFusion;

                SOAPRequest taskSOAPRequest = new SOAPRequest(this, Utils.DDAIBANRequest,
                        str, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.ddaInstallmentMethod, this);
                taskSOAPRequest.execute();
            }
        } else {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_NAME), this);
            tv_customer_name.setError(getString(R.string.ENTER_NAME));
        }

    }

    /**
     * Validates the whole form and posts it. The name is checked first and copied to the account
     * holder label, then each selection and lookup, then connectivity.
     */
    public void submitDDARequest() {
        boolean isConnected = Utils.checkConnection(DDATwoActivity.this);

        String cust_holder_name = tv_customer_name.getText().toString();
        if (cust_holder_name.length() > 0) {
            tv_account_holder_name.setText(cust_holder_name);

            // Checks run in order: area, request type, amount, plan, bank lookup, then terms. Each
            // failure returns after its first message.
            if (emiratesID.equals("")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PLEASE_SELECT)+getString(R.string.AREA), DDATwoActivity.this);
                tv_area.setError(getString(R.string.PLEASE_SELECT)+ getString(R.string.AREA));
                return;
            }
            if (reqTypString.equals("")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PLEASE_SELECT), DDATwoActivity.this);
                tv_req_Type.setError(getString(R.string.PLEASE_SELECT));
                return;
            }
            if (requestedAmountString.equals("")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_AMOUNT), DDATwoActivity.this);
                tv_requested_amount.setError(getString(R.string.ENTER_AMOUNT));
                return;
            }
            if (selectedPlanString.equals("")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.dda_choose_plan), DDATwoActivity.this);
                return;
            }
            if (!BankTransfer) {
                Utils.alertShow(getString(R.string.PLEASE_SELECT_IBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), DDATwoActivity.this);
                tv_Iban.setError(getString(R.string.PLEASE_ENTER_VALID_IBAN));
                return;
            }
            if(!termsCheckbox.isChecked()) {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.TERMS_CONDITION_ERROR_MESSAGE), DDATwoActivity.this);
                return;
            }


            if (!isConnected) {
                isConnected = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            } else {
                isConnected = true;
            }

            if (isConnected) {
                ProgressManager.showProgress(this);
                Common.isFromSAP = false;
                apiCall = "PostDDADataRequest";
                String token = Common.getDataFromPref(Common.tokenIdentifier, this);
                // Most values come from fields filled by earlier steps. The amount due, eligible
                // amount, dates, comments and customer name are read from the views at send time,
                // so they match what the user sees.
                String str = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:PostDDADataRequest>" +
                        "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                        "<mob:valEID>" + Utils.encryptToAESString(identificationString) + "</mob:valEID>" +
                        "<mob:valCustBP>" + Utils.encryptToAESString(CustBP) + "</mob:valCustBP>" +
                        "<mob:valCustAccNo>" + Utils.encryptToAESString(accountNumString) + "</mob:valCustAccNo>" +
                        "<mob:valCodeGroup>" + Utils.encryptToAESString(selectedCodeGrpString) + "</mob:valCodeGroup>" +
                        "<mob:valSelectPlan>" + Utils.encryptToAESString(selectedPlanString) + "</mob:valSelectPlan>" +
                        "<mob:valReqIPAmt>" + Utils.encryptToAESString(requestedAmountString) + "</mob:valReqIPAmt>" +
                        "<mob:valCustType>" + Utils.encryptToAESString(customerTypeString) + "</mob:valCustType>" +
                        "<mob:valBankCode>" + Utils.encryptToAESString(bankCode) + "</mob:valBankCode>" +
                        "<mob:valBankName>" + Utils.encryptToAESString(customerBankName) + "</mob:valBankName>" +
                        "<mob:valCustName>" + Utils.encryptToAESString(tv_customer_name.getText().toString()) + "</mob:valCustName>" +
                        "<mob:valCustMobile>" + Utils.encryptToAESString(CustMobile) + "</mob:valCustMobile>" +
                        "<mob:valCustEmail>" + Utils.encryptToAESString(CustEmail) + "</mob:valCustEmail>" +
                        "<mob:valAccType>" + Utils.encryptToAESString(accountTypeString) + "</mob:valAccType>" +
                        "<mob:valCIban>" + Utils.encryptToAESString(customerIBANString) + "</mob:valCIban>" +
                        "<mob:valAccClass>" + Utils.encryptToAESString(CustAccClass) + "</mob:valAccClass>" +
                        "<mob:valAccArea>" + Utils.encryptToAESString(emiratesID) + "</mob:valAccArea>" +
                        "<mob:valIPFor>" + Utils.encryptToAESString(reqTypString) + "</mob:valIPFor>" +
                        "<mob:valDueAmount>" + Utils.encryptToAESString(tv_amount_due.getText().toString()) + "</mob:valDueAmount>" +
                        "<mob:valEligibleAmount>" + Utils.encryptToAESString(tv_eligible_amount.getText().toString()) + "</mob:valEligibleAmount>" +
                        "<mob:valIPStartDate>" + Utils.encryptToAESString(tv_install_start_date.getText().toString()) + "</mob:valIPStartDate>" +
                        "<mob:valIPEndDate>" + Utils.encryptToAESString(tv_install_end_date.getText().toString()) + "</mob:valIPEndDate>" +
                        "<mob:valIPComment>" + Utils.encryptToAESString(tv_comments.getText().toString()) + "</mob:valIPComment>" +
                        "</mob:PostDDADataRequest>" +
                        Utils.commonSoapEndForColdFusion;

                SOAPRequest taskSOAPRequest = new SOAPRequest(this, Utils.PostDDADataRequest,
                        str, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.ddaInstallmentMethod, this);
                taskSOAPRequest.execute();
            }
        } else {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_NAME), this);
            tv_customer_name.setError(getString(R.string.ENTER_NAME));
        }

    }


    /**
     * Token refresh results only close the progress dialog here; no request is retried.
     */
    @Override
    public void onTokenRequestComplete(Boolean success) {
        ProgressManager.dismissProgress();
    }


    /**
     * Dispatches each successful reply by apiCall, which holds the name of the most recent
     * request. Each branch closes the progress dialog.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        switch (apiCall) {

            case "getEmirates":
                String cLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
                // Names follow the stored language: exactly "en" gives VALUE_EN, and anything else
                // gives VALUE_AR. Both arrays are sized to the parsed list so indexes line up.
                List<ServiceDropDown> emiratesList = new ServiceDropDown().parseToResponseXml(result);
                emiratesIDList = new String[emiratesList.size()];
                emiratesNameList = new String[emiratesList.size()];
                for (int i = 0; i < emiratesList.size(); i++) {
                    if (cLanguage.equals("en")) {
                        emiratesNameList[i] = emiratesList.get(i).VALUE_EN;
                    } else {
                        emiratesNameList[i] = emiratesList.get(i).VALUE_AR;
                    }
                    emiratesIDList[i] = emiratesList.get(i).DDVALUE;
                }

                ProgressManager.dismissProgress();
                break;

            case "getIPPlanDetails":
                // The same list object is reused, cleared and refilled. A new adapter is then
                // built around it, which resets any earlier highlighted row.
                if (DDAIpList != null) {
                    DDAIpList.clear();
                }

                ipPlanModel = new AccountListOtherServices().parseDDAXmlResponse(result);

                // A reply with no plans hides the list, so the user cannot pick a plan for this
                // amount and submission stays blocked.
                if (ipPlanModel.size() > 0) {

                    for (int i = 0; i < ipPlanModel.size(); i++) {
                        DDAIPlanModel ddPlanModel = new DDAIPlanModel(ipPlanModel.get(i).IP_PLAN,
                                ipPlanModel.get(i).QMGRP, ipPlanModel.get(i).InstallmentPerMon);
                        DDAIpList.add(ddPlanModel);
                    }

                    listAdapter = new DDAIPlanAdapter(this, R.layout.dda_ip_listview, DDAIpList);
                    dda_plan_listview.setAdapter(listAdapter);

                    ip_listview_ll.setVisibility(View.VISIBLE);

                    listAdapter.notifyDataSetChanged();
                } else {
                    ip_listview_ll.setVisibility(View.GONE);
                }


                ProgressManager.dismissProgress();
                break;

            // The submit and IBAN branches close the progress before parsing, because their
            // parsers may open dialogs.
            case "PostDDADataRequest":
                ProgressManager.dismissProgress();
                parseSubmitDDAXML(result);
                break;

            case "IBANToBankRequest":
                ProgressManager.dismissProgress();
                parseIBANXmlResult(result);
                break;

        }
    }

    /**
     * Reads the IBAN lookup reply: success code, message and bank name. It then either accepts the
     * IBAN and derives its bank code, or clears the bank fields. A parse error leaves BankTransfer
     * false, as the listener reset it before sending.
     */
    public void parseIBANXmlResult(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String currentTag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (currentTag.equals("SuccessCode")) {
                            validateIBANResponseCode = decryptFromAES(text);
                        }
                        if (currentTag.equals("SuccessMessage")) {
                            validateIBANResponseMessage = decryptFromAES(text);
                        }
                        if (currentTag.equals("BankName")) {
                            customerBankName = decryptFromAES(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }

            // Code "00" shows the server message, fills the bank name and sets BankTransfer. For
            // example, the IBAN AE120261234567890123456 gives bank code "026" from indexes 4 to 6.
            if (validateIBANResponseCode.equals("00")) {
                Utils.alertShow(getString(R.string.validateIBAN), validateIBANResponseMessage, this);
                tv_bank_name.setText(customerBankName);
                // Bank code is taken from characters 5-7 of the IBAN
                bankCode = Character.toString(customerIBANString.charAt(4)) + Character.toString(customerIBANString.charAt(5)) + Character.toString(customerIBANString.charAt(6));
                BankTransfer = true;
            } else {
                // Any other code shows a generic invalid-IBAN message and clears the bank name and
                // code, so a stale bank cannot be submitted.
                Utils.alertShow(getString(R.string.validateIBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), this);
                BankTransfer = false;
                tv_bank_name.setText("");
                bankCode = "";
            }
        } catch (XmlPullParserException | IOException e) {
        }
    }


    /**
     * Reads the submit reply for its success code and reference number; success opens the
     * completion dialog, and any other code shows a general error and keeps the form so it can be
     * sent again.
     */
    public void parseSubmitDDAXML(String result) {
        Log.d(" error API:->", result);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            String returnCode = "";
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String currentTag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (currentTag.equals("SuccessCode")) {
                            returnCode = decryptFromAES(text);
                        }
                        if (currentTag.equals("SuccessMessage")) {
                            decryptFromAES(text);
                        }
                        if (currentTag.equals("ReferenceNumber")) {
                            DDAReferenceNumber = decryptFromAES(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }

            // Both "0" and "00" count as success; any other value, including a missing code, goes
            // to the error branch.
            if(returnCode.equals("0") || returnCode.equals("00")) {
                processCompleted();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Sends the reference number to the happiness meter first, then shows a dialog that cannot be
     * cancelled, with the finish message and the number; OK closes this screen through goBack.
     */
    public void processCompleted() {

        goToHappinessMeterSuccess(DDAReferenceNumber);
        String messageServer = getString(R.string.DDA_FINISH_MESSAGE) + " " + DDAReferenceNumber;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(messageServer);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.show();
    }


    /**
     * Sets the day of the current month to the given value, then moves one month ahead, formatted
     * as dd-MM-yyyy. For example, on 28 January with day 16 the result is 16-02 of the same year.
     * Callers pass only 4, 10 or 16, days that exist in every month.
     */
    public static String getFirstOfNextMonth(int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, date);
        calendar.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    /**
     * Same as getFirstOfNextMonth but moves ahead by duration months. For example, on 5 November
     * with day 4 and duration 6 the result is 04-05 of the next year. A start one month ahead and
     * an end duration months ahead span duration monthly dates, inclusive.
     */
    public static String getFirstOfEndMonth(int date, int duration) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, date);
        calendar.add(Calendar.MONTH, duration);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }


    /**
     * Undoes the server encoding in two stages: decrypt with CryptoHelper, then Base64-decode. If
     * decryption throws, the stack trace is printed and an empty string goes on to the decode
     * step.
     */
    public String decryptFromAES(String name) {
        String dName = "";
        try {
            dName = CryptoHelper.decrypt(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dName = Common.decodeBase64String(dName);
        return dName;
    }

    /**
     * Reverses decryptFromAES: Base64-encode first, then encrypt. If encryption throws, the Base64
     * text alone is returned.
     */
    public String encryptToAES(String name) {
        name = Common.encodeBase64String(name);

        try {
            name = CryptoHelper.encrypt(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Closes progress and turns a failure code into an alert. Codes "02" to "12" map to the SER1
     * string with the same number, "01" and "98" show the server's own message, and any other code
     * shows the general error.
     */
    @Override
    public void onTaskFailure(String error_code, String message) {
        ProgressManager.dismissProgress();
        switch (error_code) {
            case "02":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_02), this);
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_03), this);
                break;
            case "04":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_04), this);
                break;
            case "05":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_05), this);
                break;
            case "06":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_06), this);
                break;
            case "07":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_07), this);
                break;
            case "08":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_08), this);
                break;
            case "09":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_09), this);
                break;
            case "10":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_10), this);
                break;
            case "11":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_11), this);
                break;
            case "12":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_12), this);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR), message, this);
                break;

            case "01":
                Utils.alertShow(getString(R.string.ERROR), message, this);
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
        }

    }


    /**
     * Opens the general survey through the application object using the shared survey link from
     * Common.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Passes the reference number with the fixed values "39" and "" to the same survey call, tying
     * the survey to this submitted request.
     */
    private void goToHappinessMeterSuccess(String referenceNumber) {
        Application.getInstance().lanriDorToken(this, referenceNumber, "39", "");
    }


    /**
     * Leaves the screen through the default back handling, then picks the exit animation from
     * isClose.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * Asks for confirmation before leaving: GO_BACK dismisses the dialog and runs goBack, and
     * CANCEL only dismisses it. The dialog cannot be cancelled, so one of the two buttons must be
     * tapped.
     */
    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_header_layout);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
