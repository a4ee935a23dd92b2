/*
 * Runs a three-step service shifting wizard and then checks and reports a card payment. The pager,
 * the tab strip and the step indicator are kept on the same index, and only the listener callbacks
 * from the step fragments move them. After the card payment screen returns, control passes through
 * onActivityResult, callNIToken, CallNIAccessToken, callNIPaymentResponse,
 * paymentStatusJSONParsing, submitPaymentTOCF and onTaskComplete. The failure branches of the
 * network, JSON and SOAP steps lead to resultShowAfterPayment. Payment data moves between steps
 * through instance fields such as accessTokenFromNI, paymentState, resultCode and recieptNumber,
 * and the final outcome is written to Common.paymentGTResult before the wizard jumps to step 3.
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
import com.meltefen.fragments.Services.ServiceShiftingStep1;
import com.meltefen.fragments.Services.ServiceShiftingStep2;
import com.meltefen.fragments.Services.ServiceShiftingStep3;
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

public class ServiceShiftingMainActivity extends AppCompatActivity implements View.OnClickListener, EventListnerMeterShifting, OwnerShipChangeEvent, RESTAPICompleted, TaskCompleted {
    /**
     * Row id for this screen's favorite flag. setActionBar loads it and the star click writes it,
     * so both calls must use the same id.
     */
    private static final int FAVORITE_ID = 18;

    /**
     * Swiping is turned off in onCreate, so pages change only through the
     * MeterShifting*ButtonClicked callbacks.
     */
    private CustomViewPager viewPager;
    private ServiceShiftingPagerAdapter pagerAdapter;

    TabLayout tabLayout;
    /**
     * Each fragment is created once in onCreate and returned by getItem. The activity calls
     * methods on step2Fragment and step3Fragment directly, so these must be the same instances the
     * pager shows.
     */
    ServiceShiftingStep1 step1Fragment;
    ServiceShiftingStep2 step2Fragment;
    ServiceShiftingStep3 step3Fragment;
    public StepView stepView;

    /**
     * Filled by the adapter constructor from R.array.nlc_tabs. getItem, getCount and
     * updateTabTextColors all index it, so the adapter must be built before any of them runs.
     */
    String[] titles;
    /**
     * Created in callNIToken and dismissed by several later callbacks. Those callbacks expect a
     * dialog to already exist.
     */
    ProgressDialog mDialog;
    /**
     * Copied from Common in onActivityResult so the later steps of the payment chain can read
     * them.
     */
    String orderPaymentLink, transactionNumber, totalAmountToPay;
    /**
     * Filled step by step as the payment chain runs. lastReferenceNumber starts as "" and keeps
     * that value on success unless the SOAP reply has a ReferenceNumber. susCode is set by
     * resultShowAfterPayment and read by MeterShifting3ButtonClicked.
     */
    String _idResponseFromNI, paymentState, resultCode, paymentResultMessage, orderReferenceNumber,
            accessTokenFromNI, lastReferenceNumber = "", susCode, apiCall, recieptNumber;

    /**
     * The only request code handled in onActivityResult. Results with any other code fall through
     * the switch and nothing happens.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    Boolean isPaymentSuccess;
    /**
     * isClose picks the close icon and the exit animation. isCancelled decides between result code
     * 17 and 1002 when the gateway returns a payment with no authResponse.
     */
    boolean isClose, isCancelled;

    ImageView iv_happiness, iv_close, iv_star;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it. Resource
        // lookups, including the getString calls in the adapter, then go through the returned
        // context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that inflated views pick it
        // up.
        Utils.setTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_service_shifting);

        // The fragments are created before the adapter because getItem returns these fields.
        step1Fragment = ServiceShiftingStep1.newInstance();
        step2Fragment = ServiceShiftingStep2.newInstance();
        step3Fragment = ServiceShiftingStep3.newInstance();

        // The adapter constructor fills titles, so it must run before setAdapter asks for
        // getCount.
        pagerAdapter = new ServiceShiftingPagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.ocCertPager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        stepView = findViewById(R.id.step_view);
        // Three steps, matching the three fragments the adapter can return.
        stepView.setStepsNumber(3);

        // setupWithViewPager rebuilds the tabs from the page titles, which wipes any custom tab
        // views. That is why updateTabTextColors runs right after it, inside the same posted
        // runnable.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        setActionBar();
    }

    private void setActionBar() {
        TextView text = (TextView) findViewById(R.id.title_text);
        iv_happiness = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        // The favorite row is read synchronously during onCreate. A null result means no saved
        // row, and the star then keeps its default unselected state.
        Favorite favorites = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorites != null) {
            iv_star.setSelected(favorites.isFavorite());
        }

        iv_close.setOnClickListener(this);

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        // With partner number "0" the star is hidden with INVISIBLE rather than GONE, so the title
        // bar layout keeps its spacing.
        if (Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        iv_star.setOnClickListener(this);
    }

    /**
     * For each tab, inflates a tab_item view showing titles[j] and installs it as the tab's custom
     * view. The tab count comes from getCount, which is titles.length, so the index stays inside
     * the array.
     */
    private void updateTabTextColors() {
        int tabCount = tabLayout.getTabCount();

        for (int j = 0; j < tabCount; j++) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View tab = layoutInflater.inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = tab.findViewById(R.id.ll_tab);
            TextView tv_tab = tab.findViewById(R.id.tv_tab);
            tv_tab.setText(titles[j]);
            ll_tab.setBackgroundResource(R.drawable.tab_selector);
            // Clearing the custom view first detaches any earlier one before the new view is set.
            tabLayout.getTabAt(j).setCustomView(null);
            tabLayout.getTabAt(j).setCustomView(tab);
        }

        // Forces the tab strip to redraw and re-measure with the new custom views.
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Tabs swallow touches so steps only change through the flow
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // On the left button, if Common.paymentDone is set, the flag is cleared before the
        // confirmation dialog opens. Choosing Cancel and tapping the button again then goes back
        // with no prompt.
        switch (view.getId()) {
            case R.id.left_button:
                if (Common.paymentDone){
                    Common.paymentDone = false;
                    onCloseClick();
                } else {
                    goBack();
                }
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Flips the star first, then stores the new selected state under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    /**
     * Passes this activity and the general survey link from Common to Application.lanriDorToken.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * overridePendingTransition is called after super.onBackPressed so the chosen animation
     * applies to the finishing transition: a slide down when isClose is set, a horizontal slide
     * otherwise.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(View.NO_ID, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * Builds a confirmation dialog that cannot be dismissed from outside, so the user must press a
     * button. GO_BACK dismisses it and calls goBack, while CANCEL only dismisses it and stays on
     * the screen.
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
                (dialog, which) -> {
                    dialog.dismiss();
                    goBack();
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> {
                    dialog.dismiss();
                });

        builder.show();
    }

    @Override
    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {
        step2Fragment.ownerShipEventClicked(accountNumber, premiseType, step1OCResponse);
    }

    @Override
    public void MeterShiftingBackClicked() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void MeterShiftingfinishButtonClicked() {

    }

    @Override
    public void MeterShifting1ButtonClicked() {
        tabLayout.setScrollPosition(0, 0f, true);
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
    }

    @Override
    public void MeterShifting2ButtonClicked() {
        // Asks the step 2 fragment to load its data before its page is shown.
        step2Fragment.getServiceShiftingStep2();
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
    }

    @Override
    public void MeterShifting3ButtonClicked() {
        step3Fragment.getServiceShiftingStep3();
        tabLayout.setScrollPosition(2, 0f, true);

        if (susCode.equals("00000")){
            goToHappinessMeterService();
        }

        viewPager.setCurrentItem(2);
        stepView.go(2, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.SSApplicationFee;
        apiCall = "submitPaymentTOCF";

        switch (requestCode) {
            case CARD_PAYMENT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    onCardPaymentResponse(CardPaymentData.getFromIntent(data));
                } else {
                    onCardPaymentCancelled();
                }
                break;
        }
    }

    /**
     * Each of the codes 1, 2, 0 and -1 sets isCancelled and a provisional message, then starts the
     * status check. Any other code does nothing, so no dialog opens and no check runs. The message
     * survives only if the later status reply has an authResponse without a resultMessage, or if a
     * step fails before that reply is parsed.
     */
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        int status = cardPaymentData.getCode();
        switch (status) {
            case 1: {
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
            }
            break;
            case 2: {
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
            }
            break;
            case 0: {
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();
            }
            break;
            case -1: {
                isPaymentSuccess = false;
                isCancelled = true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();
            }
            break;
        }
    }

    /**
     * Same state as card code -1: marked as cancelled with the cancellation message, then the
     * status check starts.
     */
    public void onCardPaymentCancelled() {
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    /**
     * The dialog is shown before any request starts, because every later completion path dismisses
     * mDialog.
     */
    public void callNIToken() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();
    }

    /**
     * Sends a POST with Basic authorization to a token URL, with both the key and the URL read
     * from preferences. OkHttp calls the callbacks on a background thread, so each one switches to
     * the UI thread before touching fields or views. A network failure, or a reply without
     * access_token, sets paymentState to FAILED and shows the result.
     */
    public void CallNIAccessToken() {
        OkHttpClient client = new OkHttpClient();
        String basicAuthKey = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);
        try {
            // An empty body is needed because OkHttp rejects a POST that has a null body.
            RequestBody body = RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", basicAuthKey)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();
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
                    // The body is read here on the callback thread, before switching threads.
                    // string() consumes the body, so it can only be read once.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                JSONObject jsonRootObject = new JSONObject(myResponse);
                                accessTokenFromNI = jsonRootObject.getString("access_token");
                                callNIPaymentResponse();
                            } catch (JSONException err) {
                                Log.d("NIToken error", err.toString());
                                paymentState = "FAILED";
                                resultShowAfterPayment();
                            }
                        }
                    });
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPOSTAPIRequestComplete(Boolean boolstatus, String resultJsn) {
        if (boolstatus) {
            accessTokenJSONParsing(resultJsn);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * On a parse error, the FAILED state and the result display are posted to the UI thread.
     */
    public void accessTokenJSONParsing(String result) {
        try {
            JSONObject jsonRootObject = new JSONObject(result);
            accessTokenFromNI = jsonRootObject.getString("access_token");
            callNIPaymentResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    paymentState = "FAILED";
                    resultShowAfterPayment();
                }
            });
        }
    }

    /**
     * Sends the token and the order link saved in onActivityResult to GETRestAPIRequest. Its reply
     * comes back to onGETAPIRequestComplete.
     */
    public void callNIPaymentResponse() {
        GETRestAPIRequest mainGetAPIReq = new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink);
        mainGetAPIReq.execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean boolStatus, String json) {
        if (boolStatus) {
            paymentStatusJSONParsing(json);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * Reads the _embedded.payment array. Each entry overwrites the same fields, so the last entry
     * decides the outcome. With an authResponse, a resultMessage that is missing keeps the earlier
     * message. For example, state FAILED with resultCode "00" is rewritten to "1001" with the
     * fraud rule message. Without an authResponse, the state is forced to FAILED and the code
     * becomes 17 if cancelled, otherwise 1002, with receipt "0". A missing key throws
     * JSONException and ends in FAILED.
     */
    public void paymentStatusJSONParsing(String result) {
        Log.d("NLC Payment Response --", result.toString());
        try {
            JSONObject jsonRootObject = new JSONObject(result);
            JSONObject embeddedObject = jsonRootObject.getJSONObject("_embedded");
            JSONArray paymentArray = embeddedObject.getJSONArray("payment");

            for (int i = 0; i < paymentArray.length(); i++) {
                JSONObject paymentObject = paymentArray.getJSONObject(i);
                _idResponseFromNI = paymentObject.getString("_id");
                paymentState = paymentObject.getString("state");
                if (paymentObject.has("authResponse")) {
                    JSONObject jsonObjectAuthResponse = paymentObject.getJSONObject("authResponse");
                    resultCode = jsonObjectAuthResponse.has("resultCode") ? jsonObjectAuthResponse.getString("resultCode") : "";
                    paymentResultMessage = jsonObjectAuthResponse.has("resultMessage") ? jsonObjectAuthResponse.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = jsonObjectAuthResponse.has("rrn") ? jsonObjectAuthResponse.getString("rrn") : "";
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    if (isCancelled) {
                        resultCode = "17";
                        paymentResultMessage = "Customer cancellation";
                        recieptNumber = "0";
                    } else {
                        resultCode = "1002";
                        paymentResultMessage = "Authorization failure";
                        recieptNumber = "0";
                    }
                    paymentState = "FAILED";
                }
            }
            // The order reference comes from the root object, not from a payment entry, and is
            // read only after the loop.
            orderReferenceNumber = jsonRootObject.getString("reference");
            submitPaymentTOCF();
        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    paymentState = "FAILED";
                    resultShowAfterPayment();
                }
            });
        }

    }

    /**
     * With no connection, the result is shown straight away without submitting, and
     * lastReferenceNumber keeps its current value. Otherwise it builds a SOAP setPaymentData
     * request in which each payment value is encrypted with Utils.encryptToAESString and the
     * session token is sent as is. The reply comes back to onTaskComplete or onTaskFailure.
     */
    public void submitPaymentTOCF() {
        apiCall = "submitPaymentTOCF";
        Boolean isNetAvailable = Utils.checkConnection(this);
        boolean canSubmit = true;
        if (!isNetAvailable) {
            canSubmit = false;
            resultShowAfterPayment();
        }
        if (canSubmit) {
            Common.isFromSAP = false;
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier, this);
            String soapRequest = Utils.commonSoapHeaderForPGForNISDK
                    + "<pg:setPaymentData><pg:valSecToken>" + tokenValue + "</pg:valSecToken>"
                    + "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>"
                    + "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>"
                    + "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>"
                    + "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>"
                    + "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>"
                    + "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>"
                    + "</pg:setPaymentData>" + Utils.commonSoapEndForColdFusion;

            String soapAction = Utils.NIPaymentStatusSubmitSoapAction;
            String requestUrl = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod;
            SOAPRequest request = new SOAPRequest(this, soapAction, soapRequest, requestUrl, this);
            request.execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:", result);
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(result);
        }
    }

    private void parseSetPaymentResponceXml(String result) {
        try {
            // successCode starts at "99", so a reply without a SuccessCode element never counts as
            // success.
            String successCode = "99", text = "", tagName;
            final XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns local names, so prefixed elements still
            // match "SuccessCode" and "ReferenceNumber".
            xmlPullParserFactory.setNamespaceAware(true);
            final XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(result));
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null on TEXT events, but the name is only compared at END_TAG.
                tagName = xmlPullParser.getName();
                switch (eventType) {
                    // text holds the last text seen. At an END_TAG it is that element's text.
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            lastReferenceNumber = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            // "00" leads to the result line and step 3; any other is a failed submit, which shows
            // the result as onTaskFailure does.
            if (successCode.equals("00")) {
                resultShowAfterPayment();
            } else {
                onTaskFailure(successCode, text);
            }
        } catch (XmlPullParserException | IOException err) {
            onTaskFailure("", err.getMessage());
        }

    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        mDialog.dismiss();
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        // Dismisses the dialog, logs the message, and for the payment submission still shows the
        // result, so the flow reaches step 3 even when the submission fails.
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:", errorMessage);
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        }
    }

    public void resultShowAfterPayment() {
        // Dismissing a dialog that is no longer showing does nothing, so reaching here after an
        // earlier dismiss has no effect. paymentState must be non-null at this point.
        mDialog.dismiss();
        // Any state other than FAILED gives "00000", and FAILED gives "00001".
        susCode = paymentState.equals("FAILED") ? "00001" : "00000";
        // On failure the reference shown is the transaction number copied from Common in
        // onActivityResult.
        lastReferenceNumber = paymentState.equals("FAILED") ? transactionNumber : lastReferenceNumber;
        // Fields in order: reference, amount, status code, message, receipt, joined with commas.
        // Example: "R1,400,00000,Approved,123456".
        Common.paymentGTResult = lastReferenceNumber + "," + totalAmountToPay + "," + susCode + "," + paymentResultMessage + ","+ recieptNumber;

        // Goes to step 3, which reads susCode to decide whether to start the service survey.
        MeterShifting3ButtonClicked();
    }

    private void goToHappinessMeterService(){
        // Both branches pass the last reference number and "21". Division string "01" sends "1",
        // and any other value sends "3".
        if (Common.EWDivisonString.equals("01")){
            Application.getInstance().lanriDorToken(ServiceShiftingMainActivity.this, lastReferenceNumber, "21", "1");
        } else {
            Application.getInstance().lanriDorToken(ServiceShiftingMainActivity.this, lastReferenceNumber, "21", "3");
        }
    }

    /**
     * An inner class, so it can fill the activity's titles array and return the activity's
     * fragment fields.
     */
    public class ServiceShiftingPagerAdapter extends FragmentStatePagerAdapter {
        public ServiceShiftingPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.nlc_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else if (titles[position].equals(getString(R.string.step3))) {
                return step3Fragment;
            }
            return step1Fragment;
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
}
