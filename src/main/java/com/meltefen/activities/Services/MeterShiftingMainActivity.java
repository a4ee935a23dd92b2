/*
 * Runs a four-step meter shifting flow in a pager that cannot be swiped, with a step indicator,
 * and then finishes the card payment that comes back from the payment screen. Step fragments
 * report button presses through listener callbacks, and the activity moves the tab strip, pager
 * and step view to the same index. After the payment screen returns, it fetches an access token
 * and reads the order's payment status. It then posts an encrypted payment record over SOAP and
 * hands a comma-separated summary to the last step through Common.paymentGTResult. The payment
 * fields are instance state filled in along that asynchronous chain, so each stage relies on the
 * earlier ones having set them.
 */
package com.meltefen.activities.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.MeterShiftingStep1Fragment;
import com.meltefen.fragments.Services.MeterShiftingStep2Fragment;
import com.meltefen.fragments.Services.MeterShiftingStep3Fragment;
import com.meltefen.fragments.Services.MeterShiftingStep4Fragment;
import com.meltefen.interfaces.EventListnerMeterShifting;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.cardpayment.CardPaymentData;

/**
 * Acts as listener for its step fragments, and for the REST and SOAP helpers whose results drive
 * the payment chain.
 */
public class MeterShiftingMainActivity extends AppCompatActivity implements View.OnClickListener,
        EventListnerMeterShifting, OwnerShipChangeEvent, RESTAPICompleted, TaskCompleted {

    private MeterShiftingPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    /**
     * isClose picks the close icon and the slide-down exit animation. isCancelled records a
     * cancelled payment, so a status without authResponse is reported as a customer cancellation.
     */
    boolean isClose, isCancelled;
    Boolean isPaymentSuccess;
    ImageView iv_close, iv_happiness, iv_star;
    /**
     * Key of this screen's row in the favorites table, read when the action bar is set up and
     * written when the star is toggled.
     */
    private static final int FAVORITE_ID = 18;

    /**
     * Filled by the pager adapter's constructor. Both the page count and the fragment chosen for
     * each page come from this array.
     */
    String[] titles;
    TabLayout tabLayout;
    public StepView stepView;

    /**
     * These point at the fragment instances the pager is showing, so the activity can call step
     * methods on them directly.
     */
    MeterShiftingStep1Fragment step1Fragment;
    MeterShiftingStep2Fragment step2Fragment;
    MeterShiftingStep3Fragment step3Fragment;
    MeterShiftingStep4Fragment step4Fragment;
    /**
     * Shared by the payment callbacks: each stage sets some of these fields and later stages read
     * them when building the SOAP message and the summary.
     */
    String accessTokenFromNI, orderPaymentLink, orderReferenceNumber, apiCall, _idResponseFromNI, paymentState,
            resultCode, paymentResultMessage, totalAmountToPay, recieptNumber, susCode, transactionNumber;
    /**
     * Created in callNIToken and dismissed by the later callbacks and by resultShowAfterPayment,
     * so those paths expect it to exist.
     */
    ProgressDialog mDialog;
    /**
     * Set from the ReferenceNumber in the SOAP reply, and replaced by the transaction number when
     * the payment failed.
     */
    String lastReferenceNumber = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {

        // The theme is applied before the layout is inflated so that the views pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_shifting_main);

        setActionBar();

        // The fragments are created once and kept in fields so the activity can call into them
        // directly. The adapter returns these instances and, after a restore, points the fields at
        // the restored ones.
        step1Fragment = MeterShiftingStep1Fragment.newInstance();
        step2Fragment = MeterShiftingStep2Fragment.newInstance();
        step3Fragment = MeterShiftingStep3Fragment.newInstance();
        step4Fragment = MeterShiftingStep4Fragment.newInstance();

        // The adapter constructor loads titles, so it must run before updateTabTextColors reads
        // titles[i].
        pagerAdapter = new MeterShiftingPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.ocCertPager);
        // Swiping is off, so the page changes only through the step callbacks below and steps
        // cannot be skipped.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);

        stepView = (StepView) findViewById(R.id.step_view);
        // Four steps, matching pager positions 0 to 3.
        stepView.setStepsNumber(4);

        // Posted to the main thread queue so that tab setup runs after onCreate returns.
        // setupWithViewPager creates one tab per adapter page.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });
    }


    private void setActionBar() {

        TextView actionBarTitle = (TextView) findViewById(R.id.title_text);

        iv_happiness = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        // Synchronous lookup. When no row exists, the star stays unselected.
        Favorite favorite = AppDatabase.getInstance(MeterShiftingMainActivity.this).
                favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        iv_close.setOnClickListener(this);

        if (isClose)
            iv_close.setImageResource(R.drawable.ic_close);

        else
            iv_close.setImageResource(R.drawable.ic_arrow_left);

        // With partner number "0" the star is hidden but still takes up its layout space.
        if (Common.getPartnerNumber().equals("0"))
            iv_star.setVisibility(View.INVISIBLE);

        iv_star.setOnClickListener(this);
    }

    private void updateTabTextColors() {

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {

            // One custom view per tab. The tab count equals titles.length because the tabs come
            // from the adapter, so titles[i] stays in range.
            View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = v.findViewById(R.id.ll_tab);
            TextView tv_tab = v.findViewById(R.id.tv_tab);
            tv_tab.setText(titles[i]);

            ll_tab.setBackgroundResource(R.drawable.tab_selector);

            // The custom view is cleared first so that a view set earlier is replaced rather than
            // kept.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(v);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Takes the TabLayout's first child as the container that holds the individual tab views.
        final LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        // Tabs are not clickable; navigation happens only through the step buttons
        for (int i = 0; i < tabStrip.getChildCount(); i++) {

            View tab = tabStrip.getChildAt(i);

            tab.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so tapping a tab never selects it.
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // The flag is reset before the dialog opens, so a second tap on the button goes
                // straight back without asking.
                if (Common.paymentDone) {
                    Common.paymentDone = false;
                    onCloseClick();
                }
                else
                    goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Flips the star, then stores the new state under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(MeterShiftingMainActivity.this).favoriteDao().
                        updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {

        Application.getInstance().lanriDorToken(MeterShiftingMainActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    public void goBack() {
        // Leaves as a normal back press would. overridePendingTransition is called after it so
        // that the chosen animation applies to this exit.
        super.onBackPressed();
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    public void onCloseClick() {

        // Cannot be dismissed by tapping outside; only its two buttons close it. GO_BACK leaves
        // the screen and CANCEL stays on it.
        new CFAlertDialog.Builder(MeterShiftingMainActivity.this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_header_layout)
                .setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE))
                .setMessage(getString(R.string.REG_BACK_MESSAGE))
                .addButton(getString(R.string.GO_BACK),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goBack();
                            }
                        })
                .addButton(getString(R.string.CANCEL),
                        -1, -1,
                        CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Hands the pager the fragments held in the activity fields instead of building new ones, so
     * calls made through those fields reach the pages on screen.
     */
    public class MeterShiftingPagerAdapter extends FragmentStatePagerAdapter {

        public MeterShiftingPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are matched by title text, so the order of registration_tabs decides which
            // fragment sits at each position. If the title at position 2 equals the step3 string,
            // step3Fragment is returned; a title that matches nothing falls back to step1Fragment.
            if (titles[position].equals(getString(R.string.step1)))
                return step1Fragment;
            else if (titles[position].equals(getString(R.string.step2)))
                return step2Fragment;
            else if (titles[position].equals(getString(R.string.step3)))
                return step3Fragment;
            else if (titles[position].equals(getString(R.string.step4)))
                return step4Fragment;
            return step1Fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After state is restored, the fragment manager can return a restored fragment instead
            // of the held one. The fields are re-pointed so that direct calls reach the instance
            // being shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof MeterShiftingStep1Fragment)
                step1Fragment = (MeterShiftingStep1Fragment) fragment;
            else if (fragment instanceof MeterShiftingStep2Fragment)
                step2Fragment = (MeterShiftingStep2Fragment) fragment;
            else if (fragment instanceof MeterShiftingStep3Fragment)
                step3Fragment = (MeterShiftingStep3Fragment) fragment;
            else if (fragment instanceof MeterShiftingStep4Fragment)
                step4Fragment = (MeterShiftingStep4Fragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {
        // Passes the step-one result straight to the step-two fragment.
        step2Fragment.ownerShipEventClicked(accountNumber, premiseType, step1OCResponse);
    }

    @Override
    public void MeterShiftingBackClicked() {
        // Uses the left-right animation only, whatever isClose holds.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);

    }

    @Override
    public void MeterShifting1ButtonClicked() {

        // Each step callback moves the tab indicator, pager and step view to the same index so the
        // three stay in line.
        tabLayout.setScrollPosition(0, 0f, true);
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
    }

    @Override
    public void MeterShifting2ButtonClicked() {
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
    }

    @Override
    public void MeterShifting3ButtonClicked() {
        // Step three is told to refresh before its page is shown.
        step3Fragment.geMeterShiftingStep3Fragment();
        tabLayout.setScrollPosition(2, 0f, true);
        viewPager.setCurrentItem(2);
        stepView.go(2, true);

    }

    @Override
    public void MeterShiftingfinishButtonClicked() {
        tabLayout.setScrollPosition(3, 0f, true);
        // susCode is set by resultShowAfterPayment, so it must run first. "00000" means success
        // and also opens the happiness survey for this service.
        if (susCode.equals("00000"))
            goToHappinessMeterService();
        step4Fragment.geMeterShiftingStep4Fragment();
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
    }

    // online payment work start
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    /**
     * Order link, transaction number and amount are copied from Common before the request code is
     * checked, so the chain has them. Any result code other than RESULT_OK is treated as a
     * cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.totalAmountForPaidServices;
        apiCall = "submitPaymentTOCF";

        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));
            } else {
                onCardPaymentCancelled();
            }
        }
    }

    /**
     * Each listed SDK code still goes on to check the order status, because the status returned by
     * the payment service decides the final outcome. Code -1 also sets isCancelled. Other codes
     * are not handled here.
     */
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {

        switch (cardPaymentData.getCode()) {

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
            case 0:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();
                break;
            case -1:
                isPaymentSuccess = false;
                isCancelled = true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();
                break;
        }
    }

    public void onCardPaymentCancelled() {
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    public void callNIToken() {
        // The dialog cannot be cancelled and stays until resultShowAfterPayment or one of the SOAP
        // callbacks dismisses it.
        mDialog = new ProgressDialog(MeterShiftingMainActivity.this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();

        CallNIAccessToken();
    }

    public void CallNIAccessToken() {

        OkHttpClient client = new OkHttpClient();

        // The Basic credential and the token URL both come from stored preferences. The URL is
        // kept in a static field on Utils.
        String authorizationHeader = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", MeterShiftingMainActivity.this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", MeterShiftingMainActivity.this);
        try {
            // A POST call needs a body, so an empty one with no media type is sent.
            RequestBody body = RequestBody.create(null, new byte[]{});
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", authorizationHeader)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();

            // The call is asynchronous and its callbacks run on an OkHttp worker thread, so UI
            // work and the next steps are posted with runOnUiThread.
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
                    // The body is read on the worker thread, before switching threads, because
                    // reading it is network I/O.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject(myResponse);
                                // A reply without access_token throws JSONException and ends in
                                // the FAILED result path.
                                accessTokenFromNI = json.getString("access_token");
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
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String result) {
        Log.d("NLC POSTAPI Response --", "received");

        if (isSuccess) {
            accessTokenJSONParsing(result);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(String jsonString) {
        try {
            accessTokenFromNI = new JSONObject(jsonString).getString("access_token");
            callNIPaymentResponse();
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

    public void callNIPaymentResponse() {
        // Fetches the order's status with the access token. The result comes back in
        // onGETAPIRequestComplete.
        new GETRestAPIRequest(this, MeterShiftingMainActivity.this,
                accessTokenFromNI, orderPaymentLink).execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String result) {
        if (isSuccess) {
            paymentStatusJSONParsing(result);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * Walks _embedded.payment and overwrites the shared fields for each element, so when there are
     * several payments the last one's values are submitted.
     */
    public void paymentStatusJSONParsing(String payStatusJSONParsingString) {
        Log.d("NLC Payment Response --", payStatusJSONParsingString.toString());
        try {
            JSONObject payJsonObj = new JSONObject(payStatusJSONParsingString);
            JSONObject embObj = payJsonObj.getJSONObject("_embedded");
            JSONArray paymentArray = embObj.getJSONArray("payment");

            JSONObject paymentObj;
            JSONObject authResponseObj;

            for (int i = 0; i < paymentArray.length(); i++) {
                paymentObj = paymentArray.getJSONObject(i);
                _idResponseFromNI = paymentObj.getString("_id");

                paymentState = paymentObj.getString("state");
                if (paymentObj.has("authResponse")) {
                    authResponseObj = paymentObj.getJSONObject("authResponse");
                    // A missing resultCode or rrn becomes an empty string. A missing resultMessage
                    // keeps the message set by onCardPaymentResponse.
                    resultCode = authResponseObj.has("resultCode") ? authResponseObj.getString("resultCode") : "";
                    paymentResultMessage = authResponseObj.has("resultMessage") ? authResponseObj.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = authResponseObj.has("rrn") ? authResponseObj.getString("rrn") : "";
                    // Example: state FAILED with resultCode "00" is rewritten to code "1001" and
                    // the fraud-rule message.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    // No authorization response: treat as cancelled or failed
                    if (isCancelled) {
                        // Example: a cancelled payment with no authResponse is submitted as code
                        // "17" with receipt "0" and state FAILED.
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

            // Read after the loop. A missing reference throws and goes to the catch block without
            // submitting.
            orderReferenceNumber = payJsonObj.getString("reference");
            submitPaymentTOCF();

        } catch (JSONException e) {
            e.printStackTrace();
            // Any state already set by the loop is kept; only a still-unset state becomes FAILED.
            if (paymentState == null)
                paymentState = "FAILED";
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void submitPaymentTOCF() {
        apiCall = "submitPaymentTOCF";
        boolean isConnected = false;
        // Without a connection the submission is skipped and the result is shown with the state as
        // it stands.
        if (!Utils.checkConnection(MeterShiftingMainActivity.this))
            resultShowAfterPayment();
        else
            isConnected = true;
        if (isConnected) {

            Common.isFromSAP = false;
            String tokenForSubmitPay = Common.getDataFromPref(Common.tokenIdentifier, MeterShiftingMainActivity.this);
            // Every payment value is AES-encrypted through Utils before it goes into the envelope;
            // the security token is inserted as it is.
            String setPaymentDataSoapMessage = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:setPaymentData>" +
                    "<pg:valSecToken>" + tokenForSubmitPay + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>" + Utils.commonSoapEndForColdFusion;

            new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, setPaymentDataSoapMessage,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this).execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The apiCall check below is met because both onActivityResult and submitPaymentTOCF set
        // it to "submitPaymentTOCF".
        mDialog.dismiss();

        Log.d("set Payment_OC Resp:", result);
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(result);
        }
    }

    private void parseSetPaymentResponceXml(String result) {
        // successCode starts as "99", so the result is shown only when a SuccessCode element
        // decrypts to "00".
        String xmlDataTagName = null, successCode = "99", journalno = "";
        String text = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName is null for TEXT events, but the name is only compared on END_TAG.
                xmlDataTagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // The last text seen is kept until the closing tag, so for an element such
                        // as SuccessCode with text X, the END_TAG branch decrypts X.
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (xmlDataTagName.equals("SuccessCode"))
                            successCode = Utils.decryptFromAESString(text);
                        if (xmlDataTagName.equals("ReferenceNumber")) {
                            journalno = Utils.decryptFromAESString(text);
                            lastReferenceNumber = journalno;
                        }
                        break;
                    default:
                        break;
                }

                eventType = xpp.next();

            }
            if (successCode.equals("00"))
                resultShowAfterPayment();
        } catch (XmlPullParserException | IOException e) {
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        mDialog.dismiss();
    }

    @Override
    public void onTaskFailure(String code, String message) {
        mDialog.dismiss();
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        }
    }

    public void resultShowAfterPayment() {
        mDialog.dismiss();
        // A FAILED state gives "00001"; any other state gives "00000".
        susCode = paymentState.equals("FAILED") ? "00001" : "00000";
        // On failure the stored transaction number stands in as the reference shown to the user.
        lastReferenceNumber = paymentState.equals("FAILED") ? transactionNumber : lastReferenceNumber;
        // Fields in order: reference, amount, status code, message, receipt number, joined by
        // commas.
        Common.paymentGTResult = lastReferenceNumber + "," + totalAmountToPay + "," + susCode + "," + paymentResultMessage + "," + recieptNumber;

        // Moves to the final step, which reads susCode and the summary built above.
        MeterShiftingfinishButtonClicked();
    }

    private void goToHappinessMeterService() {
        // Division "01" sends "1" and "03" sends "3"; any other division also sends "1". The
        // reference and the fixed "18" are passed in every case.
        if(Common.EWDivisonString.equals("01"))
            Application.getInstance().lanriDorToken(MeterShiftingMainActivity.this, lastReferenceNumber, "18","1");
        else if(Common.EWDivisonString.equals("03"))
            Application.getInstance().lanriDorToken(MeterShiftingMainActivity.this, lastReferenceNumber, "18", "3");
        else
            Application.getInstance().lanriDorToken(MeterShiftingMainActivity.this, lastReferenceNumber, "18","1");
    }

}
