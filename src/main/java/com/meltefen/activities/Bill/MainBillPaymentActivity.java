/*
 * Runs a five-step bill payment wizard on a pager with swiping and tab taps disabled, so pages
 * change only through the step methods. On creation it requests the bills of the active accounts
 * over SOAP and parses the XML reply into the shared Common.commonBillPayment. After the card
 * payment screen returns, the flow fetches an access token, reads the order status and reports the
 * encrypted result over SOAP, and resultShowAfterPayment finally opens step five. The apiCall
 * field tells the shared SOAP callbacks which request replied, and Common static fields carry
 * state to and from other screens.
 */
package com.meltefen.activities.Bill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BillPayment;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Bill.BillPaymentStep1Fragment;
import com.meltefen.fragments.Bill.BillPaymentStep2Fragment;
import com.meltefen.fragments.Bill.BillPaymentStep3Fragment;
import com.meltefen.fragments.Bill.BillPaymentStep4Fragment;
import com.meltefen.fragments.Bill.BillPaymentStep5Fragment;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.shuhart.stepview.StepView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

import payment.sdk.android.cardpayment.CardPaymentData;

/**
 * Acts as the listener for the step fragments, toolbar clicks, SOAP replies (TaskCompleted) and
 * REST replies (RESTAPICompleted), so these all arrive in the methods below.
 */
public class MainBillPaymentActivity extends AppCompatActivity implements EventListenerBillPayment, View.OnClickListener, TaskCompleted, RESTAPICompleted {

    /**
     * Five-step indicator, moved by each step method with go(index, true) so it matches the pager
     * page.
     */
    public StepView stepView;
    /**
     * Filled by the pager adapter's constructor from R.array.payment_tabs, so the adapter must
     * exist before updateTabTextColors or getItem read it.
     */
    String[] titles;
    TabLayout tabLayout;
    TextView tv_title;
    ImageView iv_star, iv_close;
    StateProgressBar stateProgressBar;
    private CustomViewPager viewPager;
    private MainBillPaymentPagerAdapter pagerAdapter;
    BillPaymentStep1Fragment step1Fragment;
    BillPaymentStep2Fragment step2Fragment;
    BillPaymentStep3Fragment step3Fragment;
    BillPaymentStep4Fragment step4Fragment;
    BillPaymentStep5Fragment step5Fragment;
    /**
     * Set to "getBillPayments" or "submitPaymentTOCF" before a SOAP request; onTaskComplete and
     * onTaskFailure compare it with "submitPaymentTOCF" to choose their branch.
     */
    String apiCall;
    /**
     * Read from the launching intent's "isClose" extra; it picks the left icon and the exit
     * animation, and whether the left button opens MainActivity after a payment.
     */
    boolean isClose;

    /**
     * Row key used both to load and to update this screen's favorite flag in the local database.
     */
    private static final int FAVORITE_ID = 2;
    /**
     * Name of the current step, "step1" to "step5", rewritten by every step change.
     */
    String stepCount = "step1";

    //----------------------NextInControlls---------------------------
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    /**
     * Non-cancelable dialog created in callNIToken and dismissed in resultShowAfterPayment, which
     * relies on it having been created.
     */
    ProgressDialog mDialog;
    /**
     * Filled stage by stage: the order link in onActivityResult, the access token from the token
     * reply, then ids, codes, message and receipt from the order status reply; submitPaymentTOCF
     * sends them together.
     */
    String _idResponseFromNI, resultCode, paymentResultMessage, recieptNumber, orderPaymentLink, accessTokenFromNI, orderReferenceNumber;
    /**
     * susCode is "00000" or "00001", derived in resultShowAfterPayment and checked in
     * step4ButtonClicked.
     */
    String totalAmountToPay, transactionNumber, susCode;
    Boolean isPaymentSuccess;
    boolean isCancelled;
    /**
     * Order payment state, null until a status is read and set to "FAILED" when the token or
     * status request fails.
     */
    String paymentState;
    //----------------------NextInControlls---------------------------

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before it is attached, so every
        // resource lookup of this activity uses the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        Utils.setTheme(MainBillPaymentActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bill_payment);

        // Resets the shared payment flags; the non-null "nil" lets onResume call equals on
        // isPaymentGTEdirham.
        Common.paymentDone = false;
        Common.isPaymentGTEdirham = "nil";

        Bundle values = getIntent().getExtras();
        // isClose must be read before setActionBar, which picks the left icon from it.
        if (values != null) {
            if (values.containsKey("isClose"))
                isClose = values.getBoolean("isClose");
        }

        setActionBar();
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PAY_STEP1));

        // Fragments are created before the adapter because its getItem returns these instances.
        step1Fragment = BillPaymentStep1Fragment.newInstance();
        step2Fragment = BillPaymentStep2Fragment.newInstance();
        step3Fragment = BillPaymentStep3Fragment.newInstance();
        step4Fragment = BillPaymentStep4Fragment.newInstance();
        step5Fragment = BillPaymentStep5Fragment.newInstance();

        pagerAdapter = new MainBillPaymentPagerAdapter(getSupportFragmentManager());

        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(5);

        tabLayout = findViewById(R.id.payment_step_tabs);
        viewPager = findViewById(R.id.accountPager);
        // Swiping is turned off; pages move only through setCurrentItem.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        // Posted to the view's message queue so it runs after onCreate returns;
        // updateTabTextColors needs the tabs that setupWithViewPager builds from the adapter
        // titles.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        viewPager.setCurrentItem(0);

        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

        // Starts the bill request; the pager stays on page 0 until the reply is parsed.
        getBillPayments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A paymentGTResult of "dash" opens step two, otherwise an "edirham" flag opens step five;
        // the comma-joined string written by resultShowAfterPayment matches neither, so the page
        // stays as it is.
        if (Common.paymentGTResult != null && Common.paymentGTResult.equals("dash")) {
            tabLayout.setScrollPosition(1, 0f, true);
            viewPager.setCurrentItem(1);
            tv_title.setText(getString(R.string.PAY_STEP2));
            stepCount = "step2";
            stepView.go(1, true);
        } else if (Common.isPaymentGTEdirham.equals("edirham")) {
            tabLayout.setScrollPosition(4, 0f, true);
            tv_title.setText(getString(R.string.PAY_STEP5));
            viewPager.setCurrentItem(4);
            step5Fragment.getActiveStep5Fragment();
            stepCount = "step5";
            stepView.go(4, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                // After a finished payment in close mode the left button opens MainActivity and
                // finishes this screen instead of going back; the flag is cleared first so it does
                // not carry over.
                if(Common.paymentDone && isClose){
                    Common.paymentDone = false;
                    Intent i = new Intent(MainBillPaymentActivity.this,MainActivity.class);
                    startActivity(i);
                    finish();
                }else {
                    onBackPressed();
                }

                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Toggles the star and saves the new state at once under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation follows how the screen was opened: top_bottom_out in close mode, the
        // left-right pair otherwise.
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    private void setActionBar() {
        TextView tvTitle = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);

        tvTitle.setText(R.string.MAINMENU2);

        // The star stays unselected when no favorite row exists.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose)
            iv_close.setImageResource(R.drawable.ic_close);
        else iv_close.setImageResource(R.drawable.ic_arrow_left);

        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Gives each tab a custom view inflated from tab_item, with its title from titles and a
     * selector background.
     */
    private void updateTabTextColors() {
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = view.findViewById(R.id.ll_tab);
            TextView tv_tab = view.findViewById(R.id.tv_tab);

            tv_tab.setText(titles[i]);

            ll_tab.setBackgroundResource(R.drawable.tab_selector);

            // Clearing first replaces any custom view set earlier on the tab.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Block direct tab taps; steps change only through the flow
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        // Assumes the first child of the TabLayout is the LinearLayout holding the tab views; each
        // listener returns true, consuming every touch.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Each step method moves the tab indicator, title, pager page and step view to the same index,
     * tells the matching fragment it is active and records stepCount; together they implement
     * EventListenerBillPayment.
     */
    @Override
    public void step0ButtonClicked(String message) {
        tabLayout.setScrollPosition(0, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP1));
        viewPager.setCurrentItem(0);
        step1Fragment.getActiveStep1Fragment();
        stepCount = "step1";
        stepView.go(0, true);
    }

    @Override
    public void step1ButtonClicked(String message) {
        tabLayout.setScrollPosition(1, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP2));
        viewPager.setCurrentItem(1);
        step2Fragment.getActiveStep2Fragment();
        stepCount = "step2";
        stepView.go(1, true);
    }

    @Override
    public void step2ButtonClicked(String message) {
        tabLayout.setScrollPosition(2, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP3));
        viewPager.setCurrentItem(2);
        step3Fragment.getActiveStep3Fragment();
        stepCount = "step3";
        stepView.go(2, true);
    }

    @Override
    public void step3ButtonClicked(String message) {
        tabLayout.setScrollPosition(3, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP4));
        viewPager.setCurrentItem(3);
        step4Fragment.getActiveStep4Fragment();
        stepCount = "step4";
        stepView.go(3, true);
    }

    @Override
    public void step4ButtonClicked(String message) {
        // Wrapped in runOnUiThread because it is reached from network callbacks; the block runs at
        // once on the main thread and is posted there from any other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tabLayout.setScrollPosition(4, 0f, true);
                tv_title.setText(getString(R.string.PAY_STEP5));
                // Only a non-failed result, susCode "00000", starts the happiness meter service
                // call; susCode is set by resultShowAfterPayment, the caller of this method shown
                // here.
                if (susCode.equals("00000")) {
                    goToHappinessMeterService();
                }
                viewPager.setCurrentItem(4);
                step5Fragment.getActiveStep5Fragment();
                stepCount = "step5";
                stepView.go(4, true);
            }
        });
    }

    private void getBillPayments() {
        // Set before the connection check so the later SOAP reply goes to the bill-parsing branch.
        apiCall = "getBillPayments";
        // Without a connection an alert is shown and neither the progress indicator nor the
        // request starts.
        if (!Utils.checkConnection(MainBillPaymentActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), MainBillPaymentActivity.this);
            return;
        }
        Common.isFromSAP = true;
        ProgressManager.showProgress(MainBillPaymentActivity.this);

        String commonHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetBillPayment\"", "xmlns:get");
        String SAPUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, MainBillPaymentActivity.this) + Utils.SAPCommonURL;
        // One ContractAccountNumber element per active account: for accounts "A" and "B" CNumbers
        // becomes
        // <ContractAccountNumber>A</ContractAccountNumber><ContractAccountNumber>B</ContractAccountNumber>;
        // with no accounts the request element is empty.
        String[] listPassCNum = Common.getActiveAccounts();
        String CNumbers = "";
        for (String s : listPassCNum) {
            try {
                CNumbers = CNumbers + "<ContractAccountNumber>" + s + "</ContractAccountNumber>";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The request body sits between the shared envelope header and end strings from Utils.
        String SoapHeader = commonHeader
                + "<get:GetBillPaymentRequest>"
                + CNumbers
                + "</get:GetBillPaymentRequest>"
                + Utils.commonSAPSoapEnd;
        // This activity is passed as the TaskCompleted listener, so the reply arrives in
        // onTaskComplete or onTaskFailure.
        new SOAPRequest(MainBillPaymentActivity.this, Utils.commonSAPSoapActionName, SoapHeader, SAPUrl + Utils.getSAPBillPaymentListSoapActionName, MainBillPaymentActivity.this).execute();
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Anything other than "submitPaymentTOCF" is handled as the bill reply; the payment
        // report's reply content is not read, it only leads to the result.
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        } else {
            // Simple XML maps the reply onto BillPayment; a parse failure throws and the general
            // error alert is shown instead.
            Serializer serializer = new Persister();
            try {
                Common.commonBillPayment = serializer.read(BillPayment.class, result);
                if (Common.commonBillPayment != null) {
                    // Returning with "dash" resumes at step two, otherwise the wizard starts at
                    // step one.
                    if (Common.paymentGTResult != null && Common.paymentGTResult.equals("dash")) {
                        viewPager.setCurrentItem(1);
                        step2Fragment.getActiveStep2Fragment();
                    } else {
                        viewPager.setCurrentItem(0);
                        step1Fragment.getActiveStep1Fragment();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), MainBillPaymentActivity.this);
            }
        }
        // Dismissed after both branches, including after the error alert.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String statusCode, String message) {
        // A failed payment report ends in resultShowAfterPayment, the same as a successful one.
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        } else {
            // Status "01" or "1" gets the account-specific message; any other code the general
            // error.
            if (statusCode.equals("01") || statusCode.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), MainBillPaymentActivity.this);
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), MainBillPaymentActivity.this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Copies the order link, transaction number and amount from Common before the status chain
        // and the report use them.
        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.commonNITotalPayment;

        // Set so the SOAP reply to submitPaymentTOCF goes to the result branch.
        apiCall = "submitPaymentTOCF";

        // Request code received is same as CARD_PAYMENT_REQUEST_CODE
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            // Check if Card Payment was successful/cancelled
            if (resultCode == RESULT_OK) {
                // Transaction Successful or Failed, get the Card Payment result through CardPaymentData class
                CardPaymentData result = CardPaymentData.getFromIntent(data);
                // RESULT_OK carries a payment result; any other activity result is handled as a
                // customer cancel.
                onCardPaymentResponse(result);
            } else {
                onCardPaymentCancelled();
            }
        }
    }

    /**
     * Sets the preliminary result message for the Card Payment transaction and fetches its final status.
     *
     * @param cardPaymentData response from the Card Payment SDK
     */
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // Each handled code sets isCancelled and a preliminary message, then starts the status
        // chain; the status reply's resultMessage can replace that message. Codes other than 0, 1,
        // 2 and -1 start nothing.
        switch (cardPaymentData.getCode()) {
            case 0:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();
                break;
            case 1:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                break;
            case 2:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                break;
            case -1:
                isPaymentSuccess = false;
                isCancelled = true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();
                // Payment was cancelled by the customer
                break;
        }
    }

    /**
     * Same outcome as code -1: flags a cancel so a status without authResponse is recorded with
     * code "17".
     */
    public void onCardPaymentCancelled() {
        // Payment was cancelled by the customer
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    public void callNIToken() {
        // The dialog cannot be dismissed by the user; it stays until resultShowAfterPayment closes
        // it.
        mDialog = new ProgressDialog(MainBillPaymentActivity.this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();
    }

    public void CallNIAccessToken() {
        OkHttpClient client = new OkHttpClient();
        // The Basic credentials and the token URL come from stored preferences; the URL is also
        // written into the static Utils.NIPaymentAccessTokenURL.
        String authHeader = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", MainBillPaymentActivity.this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", MainBillPaymentActivity.this);
        try {
            // POST with an empty body and no media type; the content type is sent as a header
            // instead.
            RequestBody reqBody = RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", reqBody)
                    .addHeader("Authorization", authHeader)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();
            // enqueue delivers the callbacks on an OkHttp background thread, so UI work and the
            // next request are posted with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            paymentState = "FAILED";
                            resultShowAfterPayment();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here, off the main thread, and only once, since an OkHttp
                    // response body can be consumed a single time.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject reader = new JSONObject(myResponse);
                                // A reply without access_token throws JSONException and is treated
                                // as a failed payment.
                                accessTokenFromNI = reader.getString("access_token");
                                callNIPaymentResponse();
                            } catch (JSONException e) {
                                Log.d("NIToken error", e.toString());
                                paymentState = "FAILED";
                                resultShowAfterPayment();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String response) {
        // Same token parsing as the enqueue path, for replies delivered through the
        // RESTAPICompleted listener; a failed request marks the payment failed.
        if (isSuccess) accessTokenJSONParsing(response);
        else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            accessTokenFromNI = jObj.getString("access_token");
            callNIPaymentResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error shows the result with paymentState as it was, which counts as failed
            // while it is still null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void callNIPaymentResponse() {
        // Sends the token and the order payment link to GETRestAPIRequest with this activity as
        // listener; the reply arrives in onGETAPIRequestComplete.
        new GETRestAPIRequest(MainBillPaymentActivity.this, MainBillPaymentActivity.this, accessTokenFromNI, orderPaymentLink).execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String response) {
        if (isSuccess) paymentStatusJSONParsing(response);
        else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void paymentStatusJSONParsing(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            JSONObject childJSONObject = jObj.getJSONObject("_embedded");
            // Reads _embedded.payment; each entry overwrites the shared fields, so with several
            // payments the last one wins, and an empty array leaves them unchanged.
            JSONArray jsonArray = childJSONObject.getJSONArray("payment");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                _idResponseFromNI = jo_inside.getString("_id");

                paymentState = jo_inside.getString("state");
                if (jo_inside.has("authResponse")) {
                    JSONObject authRespObj = jo_inside.getJSONObject("authResponse");
                    // Missing authResponse fields fall back to an empty code and receipt and to
                    // the preliminary message.
                    resultCode = authRespObj.has("resultCode") ? authRespObj.getString("resultCode") : "";
                    paymentResultMessage = authRespObj.has("resultMessage") ? authRespObj.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = authRespObj.has("rrn") ? authRespObj.getString("rrn") : "";
                    // A FAILED state with result code "00" is rewritten to resultCode "1001" with
                    // the fraud-rule message.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    // Without authResponse the payment is recorded as failed with receipt "0":
                    // code "17" when the customer cancelled, "1002" otherwise.
                    if (isCancelled) {
                        resultCode = "17";
                        paymentResultMessage = "Customer cancellation";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    } else {
                        resultCode = "1002";
                        paymentResultMessage = "Authorization failure";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    }
                }
            }
            // A reply missing reference, _embedded or payment throws here or above, which skips
            // the report and goes straight to the result.
            orderReferenceNumber = jObj.getString("reference");
            // Report the payment result to the ColdFusion server.
            submitPaymentTOCF();
        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    /**
     * Without a connection the result is shown locally and nothing is reported.
     */
    public void submitPaymentTOCF() {
        apiCall = "submitPaymentTOCF";
        boolean isAllowToCallReceiptAPI = true;
        if (!Utils.checkConnection(MainBillPaymentActivity.this)) {
            isAllowToCallReceiptAPI = false;
            resultShowAfterPayment();
            return;
        }

        if (isAllowToCallReceiptAPI) {
            Common.isFromSAP = false;
            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, MainBillPaymentActivity.this);
            // The session token is sent as read from preferences; every other value goes through
            // Utils.encryptToAESString, including the empty and "0" fallbacks.
            String SoapHeader = Utils.commonSoapHeaderForPGForNISDK
                    + "<pg:setPaymentData>"
                    + "<pg:valSecToken>" + valSecToken + "</pg:valSecToken>"
                    + "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>"
                    + "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>"
                    + "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>"
                    + "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>"
                    + "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>"
                    + "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>"
                    + "</pg:setPaymentData>"
                    + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(MainBillPaymentActivity.this, Utils.NIPaymentStatusSubmitSoapAction, SoapHeader, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, MainBillPaymentActivity.this).execute();
        }
    }

    public void resultShowAfterPayment() {
        // Closes the dialog opened in callNIToken, so that method must have run first.
        mDialog.dismiss();
        // A missing payment state means the status could not be read, so treat it as failed
        susCode = (paymentState == null || paymentState.equals("FAILED")) ? "00001" : "00000";
        // Example: transaction "T1", amount "50.00", a state other than FAILED, message "Approved"
        // and receipt "123" give susCode "00000" and "T1,50.00,00000,Approved,123".
        String payIDss = transactionNumber + "," + totalAmountToPay + "," + susCode + "," + paymentResultMessage + "," + recieptNumber;
        // Stored in Common.paymentGTResult for other screens; onResume compares it only with
        // "dash".
        Common.paymentGTResult = payIDss;
        step4ButtonClicked("Register Clicked");
    }

    @Override
    public void onTokenRequestComplete(Boolean isTokenObtained) {

    }

    private void goToHappinessMeterService() {
        // Passes transactionNumber with the fixed arguments "10" and "".
        Application.getInstance().lanriDorToken(this, transactionNumber, "10", "");
    }

    /**
     * The constructor fills the outer titles array, so the adapter must be created before those
     * titles are read.
     */
    public class MainBillPaymentPagerAdapter extends FragmentStatePagerAdapter {

        public MainBillPaymentPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = MainBillPaymentActivity.this.getResources().getStringArray(R.array.payment_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            // Picks the fragment by comparing the title at position with the step1 to step4
            // strings; a title matching none of them returns step five.
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else if (titles[position].equals(getString(R.string.step3))) {
                return step3Fragment;
            } else if (titles[position].equals(getString(R.string.step4))) {
                return step4Fragment;
            } else {
                return step5Fragment;
            }
        }

        @Override
        public int getCount() {
            // The page count is the length of the payment_tabs array, while the step view is fixed
            // at five steps.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
