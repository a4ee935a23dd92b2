/*
 * Shows a utility bill summary for one account number and can open that bill as a PDF. The account
 * number comes from the signed-in user's list (a swipeable pager or a picker dialog) or is typed
 * by a guest. A SOAP request is sent, the XML reply is parsed into a BillSummaryNew, and the
 * result fills the header text views and a per-service row list. A second SOAP request fetches an
 * encrypted PDF link, decrypts it and opens a viewer. Both requests report to the same
 * onTaskComplete/onTaskFailure pair, and the apiReq field, set just before each request, decides
 * how a reply is parsed or how an error code is shown.
 */
package com.meltefen.activities.Bill;

import android.app.Activity;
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
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.PDFViewerActivity;
import com.meltefen.adapters.AccountSwitchAdapter;
import com.meltefen.adapters.BillSummaryAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BillSummaryNew;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.model.BillSummary;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.meltefen.views.NonScrollListView;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BillSummaryActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    NonScrollListView lv_list;
    TextView tv_name, tv_account, tv_class, tv_amountDue, tv_paidAmount, tv_lastPayment, tv_broughtForward, tv_currentCharges, tv_otherCharges, tv_payments, tv_totalAmountDue, tv_period;
    TextView tvAccountNumber;
    TextView tv_electricity, tv_water, tv_wasteWater;
    LinearLayout containerLayout;
    ArrayList<BillSummary> billSummaryList;
    BillSummaryAdapter adapter;
    /**
     * True when the screen was opened as a modal. It is read by setActionBar to show a close icon
     * and by onBackPressed to pick the exit animation.
     */
    boolean isClose;
    /**
     * Decrypted PDF link from the last PDF reply. It is reset to null before each parse, so a
     * reply without a FileURL tag leads to the "no records" alert.
     */
    String fileURL;
    ImageView iv_pdf;
    /**
     * Row key in the favorites table. The same key is used to load the star state and to save it
     * when toggled.
     */
    private static final int FAVORITE_ID = 8;
    ImageView iv_star;
    EditText et_account;
    ImageView iv_close;
    /**
     * Names the request most recently started ("getBillSummary" or "PDF"). Replies and failures
     * are routed by this value, so it must be set before the request executes.
     */
    String apiReq;
    TextView tv_choose_account_number;
    /**
     * Guest mode: the account is typed into et_account instead of being chosen from the stored
     * list. updateDisplay reads this flag to decide which field holds the account shown.
     */
    Boolean isFromGuest;
    String[] accounts;
    AccountSwitchAdapter accountSwitchAdapter;
    ViewPager accountPager;
    ArrayList<String> activeAccountList = new ArrayList<>();
    LinearLayout ll_accountContainer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before attachment, so every getString call
        // below resolves in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_summary);
        lv_list = findViewById(R.id.lv_list);
        tv_name = findViewById(R.id.tv_name);
        tv_account = findViewById(R.id.tv_accountNumber);
        ll_accountContainer = findViewById(R.id.ll_accountContainer);
        tv_class = findViewById(R.id.tv_class);
        tv_amountDue = findViewById(R.id.tv_amountDue);
        tv_paidAmount = findViewById(R.id.tv_paidAmount);
        tv_lastPayment = findViewById(R.id.tv_lastPayment);
        tv_broughtForward = findViewById(R.id.tv_broughtForward);
        tv_currentCharges = findViewById(R.id.tv_currentCharges);
        tv_otherCharges = findViewById(R.id.tv_otherCharges);
        tv_payments = findViewById(R.id.tv_payments);
        tv_totalAmountDue = findViewById(R.id.tv_totalAmountDue);
        tv_period = findViewById(R.id.tv_period);
        tv_electricity = findViewById(R.id.tv_electricity);
        tv_water = findViewById(R.id.tv_water);
        tv_wasteWater = findViewById(R.id.tv_wasteWater);
        et_account = findViewById(R.id.et_account);
        tv_choose_account_number = findViewById(R.id.tv_choose_account_number);
        containerLayout = findViewById(R.id.ll_container);
        // The summary stays invisible until a reply arrives. updateDisplay is the only place that
        // makes it visible again.
        containerLayout.setVisibility(View.INVISIBLE);
        billSummaryList = new ArrayList<>();
        iv_pdf = findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);
        // The adapter keeps this same list instance. updateDisplay clears and refills it in place
        // and then notifies the adapter, so the field must not be replaced.
        adapter = new BillSummaryAdapter(BillSummaryActivity.this, billSummaryList);
        lv_list.setAdapter(adapter);
        // The PDF icon is hidden until a summary request is attempted. getBillSummary and a
        // successful reply make it visible.
        iv_pdf.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Guest branch: the account picker is hidden and the typed-entry field is shown. Nothing
        // is requested until the user searches.
        if (bundle != null && bundle.containsKey("isGuest") && bundle.getBoolean("isGuest")) {
            isFromGuest = true;
            findViewById(R.id.ll_accountContainer).setVisibility(View.GONE);
            findViewById(R.id.ti_accountText).setVisibility(View.VISIBLE);
            tv_choose_account_number.setText(getString(R.string.ENTER_ACCOUNT_NUMBER));
            // The keyboard's search action clicks the search button, so typed input goes through
            // the same empty and 12-character checks in onClick.
            et_account.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        findViewById(R.id.btn_search).performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Signed-in branch: the first stored account is shown and requested at once. With no
            // stored accounts, nothing is requested and the pager is never set up.
            isFromGuest = false;
            findViewById(R.id.ti_accountText).setVisibility(View.GONE);
            findViewById(R.id.ll_accountContainer).setVisibility(View.VISIBLE);
            tvAccountNumber = findViewById(R.id.tv_accountNumber);
            accountPager = findViewById(R.id.accountSwitchPager);
            tv_choose_account_number.setText(getString(R.string.CHOOSE_ACCOUNT));
            accounts = Common.getAccounts();
            if (accounts.length > 0) {
                tvAccountNumber.setText(accounts[0]);
                // The first account is requested here directly, because the page-change listener
                // is attached only later, inside setupAccountPager.
                getBillSummary(tvAccountNumber.getText().toString());
                setupAccountPager();
            }
        }
        if (bundle != null && bundle.containsKey("isClose")) {
            isClose = bundle.getBoolean("isClose");
        }

        // A launch from a shortcut forces guest mode and sets the static flags that onBackPressed
        // and goToPDF read. This holds even if the signed-in branch above already ran.
        if (getIntent().hasExtra("shortcutUsed")) {
            Common.isLogin = false;
            Common.isFrom3DTouch = true;
            Common.isFromGuestPage = true;
            isClose = true;
            isFromGuest = true;
            findViewById(R.id.ll_accountContainer).setVisibility(View.GONE);
            findViewById(R.id.ti_accountText).setVisibility(View.VISIBLE);
            tv_choose_account_number.setText(getString(R.string.ENTER_ACCOUNT_NUMBER));
            et_account.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        findViewById(R.id.btn_search).performClick();
                        return true;
                    }
                    return false;
                }
            });
        }

        // Tapping the account area opens the picker dialog. In guest mode this container is gone,
        // so the picker cannot be reached.
        ll_accountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        // setActionBar reads isFromGuest and isClose, so it must run after both have been set from
        // the intent.
        setActionBar();
        hideSoftKeyboard();
    }

    /**
     * Gives the pager one page per stored account. Equal side padding with clipToPadding off lets
     * the neighbouring accounts show at the edges. The transformer is a no-op.
     */
    private void setupAccountPager() {
        accountSwitchAdapter = new AccountSwitchAdapter(this, Common.getAccounts());
        accountPager.setAdapter(accountSwitchAdapter);
        accountPager.setClipToPadding(false);
        // getDimension returns pixels as a float, and the cast truncates it, so for example 48.75
        // becomes 48.
        int paddingValues = (int) getResources().getDimension(R.dimen.account_avatar);
        accountPager.setPadding(paddingValues, 0, paddingValues, 0);
        accountPager.setOffscreenPageLimit(1);
        accountPager.addOnPageChangeListener(pageChangeListener);
        accountPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

            }
        });
    }

    /**
     * Selecting a page marks it in the adapter, shows that account and requests its summary. The
     * index is looked up in a fresh Common.getAccounts() call, so it relies on the same order the
     * adapter was built with.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            accountSwitchAdapter.setSelectedPosition(position);
            tvAccountNumber.setText(Common.getAccounts()[position]);
            getBillSummary(tvAccountNumber.getText().toString());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }
    };

    public void hideSoftKeyboard() {
        // This only sets the window's soft-input mode: the keyboard is kept hidden when the window
        // gains focus rather than being closed right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Wires the header views. In guest mode the favorite star is made invisible but is still
     * loaded below.
     */
    private void setActionBar() {
        TextView textView = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        if (isFromGuest) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        // The favorite row is read synchronously on this thread. A null row leaves the star
        // unselected.
        Favorite favorite = AppDatabase.getInstance(BillSummaryActivity.this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        if (isClose) {
            // A modal opening swaps the back arrow for a close icon. The click still goes to
            // onBackPressed.
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    private void goToHappinessMetre() {
        // Delegates to the application object with the general survey link stored in Common.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Validates the account and sends the summary request. Its three outcomes are: an alert for
     * the placeholder text, an error for the listed account numbers, or a network request whose
     * reply comes back in onTaskComplete.
     */
    private void getBillSummary(String acNo) {
        apiReq = "getBillSummary";
        // The label still holds the "please select" placeholder, so no real account has been
        // chosen.
        if (acNo.equals(getString(R.string.PLEASE_SELECT))) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE), BillSummaryActivity.this);
        } else if (acNo.equals("211000088068") || acNo.equals("211000088067") || acNo.equals("220000014389") || acNo.equals("211000071186") || acNo.equals("211000033356") ||
                acNo.equals("211000041043") || acNo.equals("211000041049") || acNo.equals("211000040963") || acNo.equals("211000040968") || acNo.equals("211000040969") ||
                acNo.equals("211000040991") || acNo.equals("211000040993") || acNo.equals("211000041191") || acNo.equals("211000041192") || acNo.equals("211000040994") ||
                acNo.equals("211000040997") || acNo.equals("211000040998") || acNo.equals("211000040960") || acNo.equals("211000040983") || acNo.equals("211000040985") ||
                acNo.equals("211000041143") || acNo.equals("211000041149") || acNo.equals("211000041150") || acNo.equals("211000041193") || acNo.equals("211000041114") ||
                acNo.equals("211000041115") || acNo.equals("211000041116") || acNo.equals("211000041117") || acNo.equals("211000041118") || acNo.equals("211000041118") ||
                acNo.equals("211000041119") || acNo.equals("211000041121") || acNo.equals("211000041065") || acNo.equals("211000041068") || acNo.equals("211000041057") ||
                acNo.equals("211000040975") || acNo.equals("211000040980")) {
            // For the account numbers listed above, the summary and PDF icon are hidden and a
            // general error is shown. No request is sent.
            containerLayout.setVisibility(View.GONE);
            iv_pdf.setVisibility(View.GONE);
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.GENERAL_ERROR_MESSAGE), BillSummaryActivity.this);
        } else {
            // The PDF icon is shown before connectivity is checked, so it stays visible even when
            // the request below is not sent.
            iv_pdf.setVisibility(View.VISIBLE);
            String SOAPAction = Utils.getSAPBillSummarySoapActionName;
            Boolean validation = Utils.checkConnection(this);
            // An empty account number sends nothing and shows no alert.
            if (acNo.length() == 0) {
                validation = false;
            } else {
                if (!validation) {
                    validation = false;
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), BillSummaryActivity.this);
                } else {
                    findViewById(R.id.ll_container).setVisibility(View.INVISIBLE);
                    validation = true;
                }
            }
            if (validation) {
                // Common.isFromSAP is set true here, while goToPDF sets it false. This shared flag
                // changes with each request type.
                Common.dismissKeyboard(this);
                Common.isFromSAP = true;
                String language = Common.getDataFromPref(Common.languageIdentifier, BillSummaryActivity.this);
                // The stored language code is upper-cased for the request body, for example "en"
                // becomes "EN".
                String language_value = language.toUpperCase();
                ProgressManager.showProgress(this);
                String headerXML = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetBillSummary\"", "xmlns:get");
                // The endpoint is built from the stored base URL plus a common path, and the
                // action name is appended when the request is created.
                String uBaseURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, BillSummaryActivity.this) + Utils.SAPCommonURL;
                // The account number may be typed by the user, so it is escaped before going into the XML body
                String SOAPXMLBody = "<get:GetBillSummaryRequest><Contract_Account_Number>" + TextUtils.htmlEncode(acNo) +
                        "</Contract_Account_Number><Language>" + language_value + "</Language></get:GetBillSummaryRequest>";
                // The full envelope is the header, then the request body, then the common closing
                // part, in that order.
                String parameters = headerXML + SOAPXMLBody + Utils.commonSAPSoapEnd;
                // Passing this activity as the callback sends the reply to onTaskComplete or
                // onTaskFailure, where apiReq is "getBillSummary".
                SOAPRequest soapReqUsage = new SOAPRequest(BillSummaryActivity.this, Utils.commonSAPSoapActionName, parameters, uBaseURL + SOAPAction, BillSummaryActivity.this);
                soapReqUsage.execute();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.iv_pdf:
                goToPDF();
                break;
            // Guest search: an empty field or any length other than 12 is rejected with an inline
            // error. For example, an 11-character entry gets ACCOUNT_NUM_VALIDATION and no request
            // is sent.
            case R.id.btn_search:
                String accNumber = et_account.getText().toString();
                String errorMessage = getString(R.string.ENTER_ACCOUNT_NUMBER);
                String numberValidation = getString(R.string.ACCOUNT_NUM_VALIDATION);
                if (TextUtils.isEmpty(accNumber)) {
                    et_account.setError(errorMessage);
                } else if (accNumber.length() != 12) {
                    et_account.setError(numberValidation);
                } else {
                    getBillSummary(et_account.getText().toString());
                }
                break;
            case R.id.right_button2:
                // The star's selected state is flipped first, and that new state is then saved
                // under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(BillSummaryActivity.this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    /**
     * Requests the bill PDF link for the current account. The account is read from the label when
     * Common.isLogin is true and from the typed field otherwise.
     */
    private void goToPDF() {
        String accountNumber;
        if (Common.isLogin)
        {
            accountNumber = tvAccountNumber.getText().toString();
        }
        else {
            accountNumber = et_account.getText().toString();
        }
        String SOAPURL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod;
        String method = Utils.pdfViewBillMethod;
        apiReq = "PDF";
        // Only connectivity is checked here. Unlike getBillSummary, an empty account number is
        // still sent.
        Boolean validation = Utils.checkConnection(this);
        if (!validation) {
            validation = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), BillSummaryActivity.this);
        } else {
            validation = true;
        }
        if (validation) {
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(BillSummaryActivity.this);
            // The account number is AES-encrypted in the body, while the stored token is inserted
            // as it is.
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String parameters = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ViewBillRequest><mob:valContractAccount>" + Utils.encryptToAESString(accountNumber) + "</mob:valContractAccount><mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "</mob:ViewBillRequest>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapReqUsage = new SOAPRequest(BillSummaryActivity.this, method, parameters, SOAPURL, BillSummaryActivity.this);
            soapReqUsage.execute();
        }
    }

    /**
     * super.onBackPressed runs first and finishes this screen. A shortcut launch then opens the
     * guest screen, and a normal exit only chooses an animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Common.isFrom3DTouch) {
            Intent intent = new Intent(BillSummaryActivity.this, GuestActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (isClose) {
                // A modal opening exits downward, and a normal opening uses the left-right slide
                // pair.
                overridePendingTransition(-1, R.anim.top_bottom_out);
            } else {
                overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
            }
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiReq.equals("PDF")) {
            try {
                // The PDF reply keeps the last text seen before the closing FileURL tag and
                // decrypts it. The link is opened only if it contains ".pdf". Any other result
                // shows the "no records" alert.
                String tagValue = "";
                fileURL = null;
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(new StringReader(result));
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            tagValue = xpp.getText();
                            break;

                        case XmlPullParser.END_TAG:
                            if (name.equals("FileURL"))
                                fileURL = Utils.decryptFromAESString(tagValue);
                            break;
                    }
                    eventType = xpp.next();
                }
                if (fileURL != null && fileURL.contains(".pdf")) {
                    ProgressManager.dismissProgress();
                    Intent viewerIntent = new Intent(BillSummaryActivity.this, PDFViewerActivity.class);
                    viewerIntent.putExtra("fileURL", fileURL);
                    startActivity(viewerIntent);
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), BillSummaryActivity.this);
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            // Any reply that is not a PDF reply is treated as a summary reply.
            iv_pdf.setVisibility(View.VISIBLE);
            parseTokeXml(result);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean aBoolean) {

    }

    /**
     * PDF failures map server codes to messages. Code "02" offers only logout, and unknown codes
     * fall back to "no records". Summary failures distinguish only code "01" or "1" from a general
     * error.
     */
    @Override
    public void onTaskFailure(String errorCode, String message) {
        if (apiReq.equals("PDF")) {
            switch (errorCode) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), BillSummaryActivity.this);
                    break;
                case "02":
                    logoutAlertShow(this);
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), BillSummaryActivity.this);
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), BillSummaryActivity.this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), BillSummaryActivity.this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), BillSummaryActivity.this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), BillSummaryActivity.this);
                    break;
            }
        } else {
            if (errorCode.equals("01") || errorCode.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), BillSummaryActivity.this);
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), BillSummaryActivity.this);
            }
        }
    }

    /**
     * Walks the summary reply one event at a time. A start tag clears the pending text, so an
     * empty element stores null. Each closing tag is matched by local name against the known
     * fields. Unknown tags are ignored, and a repeated tag keeps its last value.
     */
    public void parseTokeXml(String myXML) {
        try {
            String tagValue = "";
            BillSummaryNew billSummary = new BillSummaryNew();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(myXML));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tagValue = null;
                        break;

                    case XmlPullParser.TEXT:
                        tagValue = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("ADJUSTMENTS_W"))
                            billSummary.ADJUSTMENTS_W = tagValue;
                        if (name.equals("BL_PREVIOUS_READ_W"))
                            billSummary.BL_PREVIOUS_READ_W = tagValue;
                        if (name.equals("BL_METER_RENT_E"))
                            billSummary.BL_METER_RENT_E = tagValue;
                        if (name.equals("CHARGE_W"))
                            billSummary.CHARGE_W = tagValue;
                        if (name.equals("BL_CURR_READ_WW"))
                            billSummary.BL_CURR_READ_WW = tagValue;
                        if (name.equals("BL_CONSUMPTION_E"))
                            billSummary.BL_CONSUMPTION_E = tagValue;
                        if (name.equals("BL_CURR_READ_E"))
                            billSummary.BL_CURR_READ_E = tagValue;
                        if (name.equals("TOTAL_ELECTRICITY"))
                            billSummary.TOTAL_ELECTRICITY = tagValue;
                        if (name.equals("BL_EXEMPTED_E"))
                            billSummary.BL_EXEMPTED_E = tagValue;
                        if (name.equals("CURRENT_MONTH_CHARGES"))
                            billSummary.CURRENT_MONTH_CHARGES = tagValue;
                        if (name.equals("LastPayAmt"))
                            billSummary.LastPayAmt = tagValue;
                        if (name.equals("ResponseMessage"))
                            billSummary.ResponseMessage = tagValue;
                        if (name.equals("ACCOUNT_CLASS"))
                            billSummary.ACCOUNT_CLASS = tagValue;
                        if (name.equals("ADJUSTMENTS_E"))
                            billSummary.ADJUSTMENTS_E = tagValue;
                        if (name.equals("BL_METER_RENT_W"))
                            billSummary.BL_METER_RENT_W = tagValue;
                        if (name.equals("BL_CONSUMPTION_W"))
                            billSummary.BL_CONSUMPTION_W = tagValue;
                        if (name.equals("ADJUSTMENTS_WW"))
                            billSummary.ADJUSTMENTS_WW = tagValue;
                        if (name.equals("OWNER_LAST_NAME"))
                            billSummary.OWNER_LAST_NAME = tagValue;
                        if (name.equals("TOTAL_AMOUNT_DUE"))
                            billSummary.TOTAL_AMOUNT_DUE = tagValue;
                        if (name.equals("BL_CON_AMT_E"))
                            billSummary.BL_CON_AMT_E = tagValue;
                        if (name.equals("BL_LAST_BALANCE"))
                            billSummary.BL_LAST_BALANCE = tagValue;
                        if (name.equals("LastPayDate"))
                            billSummary.LastPayDate = tagValue;
                        if (name.equals("BL_PREVIOUS_READ_E"))
                            billSummary.BL_PREVIOUS_READ_E = tagValue;
                        if (name.equals("OTHER_CHARGES"))
                            billSummary.OTHER_CHARGES = tagValue;
                        if (name.equals("ResponseCode"))
                            billSummary.ResponseCode = tagValue;
                        if (name.equals("BL_CONSUMPTION_WW"))
                            billSummary.BL_CONSUMPTION_WW = tagValue;
                        if (name.equals("BL_CON_AMT_W"))
                            billSummary.BL_CON_AMT_W = tagValue;
                        if (name.equals("TOTAL_WW"))
                            billSummary.TOTAL_WW = tagValue;
                        if (name.equals("BL_PREVIOUS_READ_WW"))
                            billSummary.BL_PREVIOUS_READ_WW = tagValue;
                        if (name.equals("PAYMENTS"))
                            billSummary.PAYMENTS = tagValue;
                        if (name.equals("BL_CON_AMT_WW"))
                            billSummary.BL_CON_AMT_WW = tagValue;
                        if (name.equals("BL_CURR_READ_W"))
                            billSummary.BL_CURR_READ_W = tagValue;
                        if (name.equals("OFFICE"))
                            billSummary.OFFICE = tagValue;
                        if (name.equals("BL_EXEMPTED_WW"))
                            billSummary.BL_EXEMPTED_WW = tagValue;
                        if (name.equals("OWNER_FIRST_NAME"))
                            billSummary.OWNER_FIRST_NAME = tagValue;
                        if (name.equals("BL_EXEMPTED_W"))
                            billSummary.BL_EXEMPTED_W = tagValue;
                        if (name.equals("TOTAL_WATER"))
                            billSummary.TOTAL_WATER = tagValue;
                        if (name.equals("CHARGE_E"))
                            billSummary.CHARGE_E = tagValue;
                        if (name.equals("DueAmt"))
                            billSummary.DueAmt = tagValue;
                        if (name.equals("BillingPeriod"))
                            billSummary.BillingPeriod = tagValue;
                        if (name.equals("Posting_Date"))
                            billSummary.postingDate = tagValue;

                        break;
                }
                eventType = xpp.next();
            }
            // The display is filled only after the whole document parses. A parse error is logged
            // and leaves the screen unchanged.
            updateDisplay(billSummary);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the table rows in order. Each row holds electricity, water and wastewater values,
     * except meter charges, which has no wastewater value. It then fills the header fields.
     */
    private void updateDisplay(BillSummaryNew billSummary) {
        containerLayout.setVisibility(View.VISIBLE);
        billSummaryList.clear();
        billSummaryList.add(new BillSummary(getString(R.string.previous_reading), billSummary.BL_PREVIOUS_READ_E, billSummary.BL_PREVIOUS_READ_W, billSummary.BL_PREVIOUS_READ_WW));
        billSummaryList.add(new BillSummary(getString(R.string.current_reading), billSummary.BL_CURR_READ_E, billSummary.BL_CURR_READ_W, billSummary.BL_CURR_READ_WW));
        billSummaryList.add(new BillSummary(getString(R.string.consumption), billSummary.BL_CONSUMPTION_E, billSummary.BL_CONSUMPTION_W, billSummary.BL_CONSUMPTION_WW));
        billSummaryList.add(new BillSummary(getString(R.string.adjustments), billSummary.ADJUSTMENTS_E, billSummary.ADJUSTMENTS_W, billSummary.ADJUSTMENTS_WW));
        billSummaryList.add(new BillSummary(getString(R.string.exemptions), billSummary.BL_EXEMPTED_E, billSummary.BL_EXEMPTED_W, billSummary.BL_EXEMPTED_WW));
        billSummaryList.add(new BillSummary(getString(R.string.meter_charges), billSummary.BL_METER_RENT_E, billSummary.BL_METER_RENT_W, ""));

        // The electricity charge shown is CHARGE_E plus BL_CON_AMT_E, with a missing or empty tag
        // counting as 0. For example, "10.5" and "120.25" give 130.75f, passed on as "130.75". A
        // value that is present but not numeric throws NumberFormatException.
        float chargeE = billSummary.CHARGE_E == null ? 0 : Float.parseFloat(billSummary.CHARGE_E);
        chargeE += billSummary.BL_CON_AMT_E == null ? 0 : Float.parseFloat(billSummary.BL_CON_AMT_E);

        float chargeW = billSummary.CHARGE_W == null ? 0 : Float.parseFloat(billSummary.CHARGE_W);
        chargeW += billSummary.BL_CON_AMT_W == null ? 0 : Float.parseFloat(billSummary.BL_CON_AMT_W);

        // The summed floats go through String.valueOf before currency formatting, so for example
        // 130.75f is passed on as "130.75".
        String chargeEE = Utils.currenyFormat(String.valueOf(chargeE));
        String chargWW = Utils.currenyFormat(String.valueOf(chargeW));
        // The wastewater charge uses BL_CON_AMT_WW alone, with no separate charge tag added.
        String chargeWWWW= Utils.currenyFormat(billSummary.BL_CON_AMT_WW);
        String lastPayDate= Utils.getBillSummaryDate(billSummary.LastPayDate);
        billSummaryList.add(new BillSummary(getString(R.string.charges), chargeEE, chargWW,chargeWWWW));
        // The adapter is notified after all rows are added, so the list redraws once with the new
        // rows.
        adapter.notifyDataSetChanged();

        // The account shown comes from the typed field in guest mode and from the picker label
        // otherwise.
        String acNo;
        if (isFromGuest) {
            acNo = et_account.getText().toString();
        } else {
            acNo = tvAccountNumber.getText().toString();
        }

        tv_account.setText(acNo);
        // The two name parts are joined with a space. A missing part shows as the text "null".
        tv_name.setText(billSummary.OWNER_FIRST_NAME + " " + billSummary.OWNER_LAST_NAME);
        tv_class.setText(billSummary.ACCOUNT_CLASS);
        tv_amountDue.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.DueAmt));
        tv_paidAmount.setText(getString(R.string.aed)+" "+Utils.currenyFormat(billSummary.LastPayAmt));
        tv_lastPayment.setText(lastPayDate);
        tv_broughtForward.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.BL_LAST_BALANCE));
        tv_currentCharges.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.CURRENT_MONTH_CHARGES));
        tv_otherCharges.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.OTHER_CHARGES));
        tv_payments.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.PAYMENTS));
        tv_totalAmountDue.setText(getString(R.string.aed) + " " + Utils.currenyFormat(billSummary.TOTAL_AMOUNT_DUE));
        tv_period.setText(getString(R.string.bill_summary_as_on) + " " + billSummary.postingDate);
        tv_electricity.setText(billSummary.TOTAL_ELECTRICITY);
        tv_water.setText(billSummary.TOTAL_WATER);
        tv_wasteWater.setText(billSummary.TOTAL_WW);
    }

    /**
     * The picker lists a fresh copy of the stored accounts. Picking one updates the label, hides
     * the old summary and requests the new one, but the pager is not moved to match.
     */
    public void showPopup() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.account_number));
        final String[] finalItems = Common.getAccounts();
        builderSingle.setItems(finalItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                tvAccountNumber.setText(finalItems[item]);
                containerLayout.setVisibility(View.INVISIBLE);
                String selectedAcc = tvAccountNumber.getText().toString();
                getBillSummary(selectedAcc);
            }
        });
        // Not cancelable, so the dialog closes only through a choice or the Cancel button.
        builderSingle.setCancelable(false);
        builderSingle.setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int Id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builderSingle.create();
        ListView mListView = alert.getListView();
        mListView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.silver_chalice)));
        mListView.setDividerHeight(1);
        alert.show();
    }

    /**
     * Shown for PDF failure code "02". It cannot be dismissed, and its only button opens the login
     * screen and finishes this one.
     */
    public void logoutAlertShow(final Activity act) {

        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(act);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        // The logout button uses white text on a red background, set from the hex colors given
        // here.
        builder.addButton(act.getString(R.string.logout), Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(BillSummaryActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.show();
    }
}
