/*
 * Runs a three-step clearance certificate request as a pager whose pages change only through step
 * callbacks, and handles the card payment result that comes back to it. Step fragments report
 * through the listener interfaces, and the activity then moves the tab strip, pager and step view
 * to the same index together. After the card payment activity returns, the flow reads order data
 * from Common, POSTs for an access token, GETs the order status with it, parses the payment entry,
 * submits the encrypted result over SOAP, and hands a comma-joined summary to the step one
 * fragment. Fields shared across these asynchronous callbacks carry the payment values from step
 * to step, and the result paths end in resultShowAfterPayment, which closes the wait dialog.
 */
package com.meltefen.activities.Services;

import android.app.Activity;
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
import com.meltefen.fragments.Services.ClearenceCertificateStep1Fragment;
import com.meltefen.fragments.Services.ClearenceCertificateStep2Fragment;
import com.meltefen.fragments.Services.ClearenceCertificateStep3Fragment;
import com.meltefen.interfaces.EventListenerClearenceCertificateReq;
import com.meltefen.interfaces.MoveOutEventListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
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
import org.xmlpull.v1.XmlPullParserException;

import payment.sdk.android.cardpayment.CardPaymentData;

/**
 * Implements the step listener interfaces, TaskCompleted for SOAP replies and RESTAPICompleted for
 * REST replies, so the request helpers and the step fragments all report back to this activity.
 */
public class ClearenceCertificateReqActivity extends AppCompatActivity implements View.OnClickListener,
        EventListenerClearenceCertificateReq, TaskCompleted, RESTAPICompleted, MoveOutEventListner
{

    TabLayout tabLayout;
    private CustomViewPager viewPager;
    private ClearenceCertificateReqAdapter pagerAdapter;
    public StepView stepView;
    /**
     * Set from the isClose extra; it picks both the close or back-arrow icon and the exit
     * animation pair used in goBack.
     */
    boolean isClose;
    /**
     * Filled from the serviceActivation_tabs array by the adapter constructor; getCount, getItem,
     * the page titles and the custom tab views all index into it, so it must be set before the
     * tabs are built.
     */
    String[] titles;
    /**
     * Request code compared in onActivityResult; a result arriving with any other code is ignored.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    /**
     * Row key used both to read the star state on start and to write it on each star tap.
     */
    private static final int FAVORITE_ID = 16;

    /**
     * Each step fragment is created once and handed out by the adapter, so calls made through
     * these fields reach the same instances the pager shows.
     */
    ClearenceCertificateStep1Fragment step1Fragment;
    ClearenceCertificateStep2Fragment step2Fragment;
    ClearenceCertificateStep3Fragment step3Fragment;
    ImageView iv_close;
    ImageView iv_happiness;
    ImageView iv_save;
    ImageView iv_star;
    ImageView iv_info;
    /**
     * Non-cancellable wait dialog created in callNIToken and dismissed in resultShowAfterPayment,
     * which dereferences it, so that method must not run before callNIToken.
     */
    ProgressDialog mDialog;

    /**
     * Payment values shared across the asynchronous token, status and SOAP steps; each step fills
     * some of them, and submitPaymentTOCF and resultShowAfterPayment read them.
     */
    String orderPaymentLink;
    String totalAmountToPay;
    String orderReferenceNumber;
    String recieptNumber;
    String _idResponseFromNI;
    String resultCode;
    String paymentResultMessage;
    String paymentState;
    String accessTokenFromNI;
    /**
     * Tag checked by the SOAP callbacks so that only the payment submission reply triggers the
     * result display.
     */
    String apiReq;
    Boolean isPaymentSuccess;
    String transactionNumber;
    /**
     * Set when the user backs out of the card screen or the payment code is -1; when the status
     * reply has no authResponse, it chooses the cancellation code over the authorization failure
     * code.
     */
    boolean isCancelled;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearence_certificate_request);
        // Resets these two shared statics on each launch, before any step fragment reads them.
        Common.isPaymentGTEdirham = "nil";
        Common.commonMoveOutRefferenceNumber = "";

        step1Fragment = ClearenceCertificateStep1Fragment.newInstance();
        step2Fragment = ClearenceCertificateStep2Fragment.newInstance();
        step3Fragment = ClearenceCertificateStep3Fragment.newInstance();
        // Creating the adapter also fills titles, which the posted tab setup below depends on.
        pagerAdapter = new ClearenceCertificateReqAdapter(getSupportFragmentManager());

        stepView = (StepView) findViewById(R.id.step_view);
        stepView.setStepsNumber(3);

        viewPager = (CustomViewPager) findViewById(R.id.clearenceCertificatePager);
        // Swiping is disabled, so pages change only through setCurrentItem in the step callbacks.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab wiring is posted so it runs after the current layout pass; setupWithViewPager builds
        // one tab per adapter page, and the custom views are applied right after.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });
        // isClose stays false when the intent has no extras or lacks the key.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            if(extras.containsKey("isClose"))
            {
                isClose = extras.getBoolean("isClose");
            }}

        setActionBar();
    }

    /**
     * Replaces each tab's view with an inflated tab_item showing titles[i]. The tab count comes
     * from the adapter, which returns titles.length, so the index stays in range. The old custom
     * view is cleared before the new one is set.
     */
    private void updateTabTextColors() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; ++i) {
            View v = LayoutInflater.from(ClearenceCertificateReqActivity.this).inflate(R.layout.tab_item, null, false);
            LinearLayout root = (LinearLayout) v.findViewById(R.id.ll_tab);
            TextView tab = (TextView) v.findViewById(R.id.tv_tab);
            tab.setText(titles[i]);
            root.setBackgroundResource(R.drawable.tab_selector);
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(v);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // The first child of TabLayout is taken as the strip that holds one child view per tab.
        LinearLayout tabStrip = (LinearLayout)tabLayout.getChildAt(0);

        // Tabs are not selectable by touch; navigation happens through the steps only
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
     * Binds the toolbar icons. The favorite row is read synchronously from the database on this
     * thread, and if there is no row the star stays unselected.
     */
    private void setActionBar()
    {
        iv_happiness = (ImageView)findViewById(R.id.right_button);
        iv_close = (ImageView)findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        iv_save = (ImageView) findViewById(R.id.save_button);

        AppDatabase dbClient = AppDatabase.getInstance(this);
        Favorite favorite = dbClient.favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null)
            iv_star.setSelected(favorite.isFavorite());

        iv_close.setOnClickListener(this);
        // The icon chosen here matches the exit animation that goBack uses for the same isClose
        // value.
        if(isClose)
            iv_close.setImageResource(R.drawable.ic_close);
        else
            iv_close.setImageResource(R.drawable.ic_arrow_left);


        // With partner number "0" the star is hidden but keeps its listener; INVISIBLE still
        // reserves its space in the layout.
        if(Common.getPartnerNumber().equals("0"))
            iv_star.setVisibility(View.INVISIBLE);

        iv_star.setOnClickListener(this);
        iv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.left_button:
                onCloseClick();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The star flips first and its new selected state is what gets written, so the
                // view and the stored value stay equal.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase dbClient = AppDatabase.getInstance(this);
                dbClient.favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.save_button:
                saveButtonClicked();
                break;
        }
    }

    private void saveButtonClicked()
    {
        // Saving is handed to the step one fragment; the activity holds no form data itself.
        step1Fragment.saveOmniChannelData();
    }

    private void goToHappinessMetre()
    {
        // Opens the survey through the application singleton, using the link held in Common.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void ccrSubmitButtonClicked() {
        // Moves to index 1, the second page; the tab strip, pager and step view are moved together
        // because swiping and tab taps are both blocked.
        int next = 1;
        tabLayout.setScrollPosition(next, 0f, true);
        viewPager.setCurrentItem(next);
        stepView.go(next, true);
    }

    @Override
    public void step1MoveOut(String valCollType, String valIBANNO, String valCUSTNAME, String valToCustAccNo, String valPassport) {
        // Passes step one's values straight to the step two fragment instance.
        step2Fragment.step1MoveOut(valCollType, valIBANNO, valCUSTNAME, valToCustAccNo, valPassport);
    }

    @Override
    public void ccrStep2ButtonClicked() {

        // Wrapped in runOnUiThread so the view changes run on the main thread even if the caller
        // is on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding the close button leaves no on-screen way out from the third step. The
                // step three load starts before the page switch.
                iv_close.setVisibility(View.GONE);
                step3Fragment.getClearenceCertificateStep3();
                int next = 2;
                tabLayout.setScrollPosition(next, 0f, true);
                viewPager.setCurrentItem(next);
                stepView.go(next, true);
            }
        });

    }

    @Override
    public void ccrfinishButtonClicked() {
        // Finishing the last step leaves directly, with no confirmation dialog.
        goBack();
    }

    // Hardware back is ignored; leaving goes through the close button
    @Override
    public void onBackPressed() {

    }

    /**
     * Calls the superclass back handling because this class's own onBackPressed is empty. It then
     * sets the exit animation: slide down when opened as a close screen, left-right slide
     * otherwise.
     */
    public void goBack()
    {
        super.onBackPressed();
        if(isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in,R.anim.left_right_out);
    }

    public void onCloseClick()
    {
        // Confirmation dialog: only the GO_BACK button calls goBack, while CANCEL just dismisses
        // it and stays on the current step.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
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



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Order link, transaction number and amount are copied from Common before the request code
        // check, so they are set for any result; the later status GET and the result summary read
        // these fields.
        super.onActivityResult(requestCode, resultCode, data);

        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.commonNITotalPayment;
        apiReq = "submitPaymentTOCF";
        // The resultCode parameter shadows the field of the same name, so the field is not touched
        // here.
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK)
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));
            else
                onCardPaymentCancelled();
        }
    }

    //    Function called after the card payment activity is returned, makes the reference token call
    public void onCardPaymentResponse(CardPaymentData cardPaymentData)
    {
        // Codes 1, 2, 0 and -1 each set a message and the cancellation flag, then fetch the token.
        // Any other code does nothing, so no wait dialog appears and no result is shown. The
        // message set here is a fallback that the status reply's resultMessage replaces when
        // present.
        int code = cardPaymentData.getCode();
        switch (code) {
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

            default:
                break;
        }
    }

    //Function called incase of User Canceling the card payment screen, still fetches the payment status
    public void onCardPaymentCancelled() {
        // Works like code -1 in onCardPaymentResponse: it marks the flow cancelled but still
        // queries the order status, and that reply decides the final state.
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    public void callNIToken()
    {
        // The user cannot dismiss the dialog, so it stays until resultShowAfterPayment closes it.
        mDialog = new ProgressDialog(ClearenceCertificateReqActivity.this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();
    }

    public void CallNIAccessToken() {

        OkHttpClient client = new OkHttpClient();
        // The Basic credential and the token URL are both read from preferences at call time; the
        // URL is also stored in the Utils static.
        String basicAuth = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);

        try {
            // The POST carries an empty body; the request's data travels in its headers.
            RequestBody body = RequestBody.create(null, new byte[0]);
            /** build the request **/
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", basicAuth)
                    .addHeader("Content-Type","application/vnd.ni-identity.v1+json")
                    .build();

            // enqueue runs the call asynchronously, and OkHttp invokes these callbacks on a worker
            // thread, so each one moves its work to the main thread with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A network failure is reported as FAILED without querying the order
                            // status.
                            paymentState = "FAILED";
                            resultShowAfterPayment();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once here on the worker thread; only the resulting string
                    // is handed to the main thread.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject resultJsonObject = new JSONObject(myResponse);
                                Log.d("Token Resp", "Access token response received");
                                // A reply without access_token throws JSONException and is
                                // reported as FAILED; otherwise the status query starts with the
                                // token.
                                accessTokenFromNI = resultJsonObject.getString("access_token");
                                callNIPaymentResponse();
                            } catch (JSONException e1) {
                                Log.d("NIToken error",e1.toString());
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
    public void onTokenRequestComplete(Boolean istokenRequestSuccess) {

    }

    /**
     * Result path for a token request made through the POST helper: on success the token is parsed
     * and the status query follows, otherwise the payment is reported as FAILED.
     */
    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String json_response) {
        if(isSuccess)
            accessTokenJSONParsing(json_response);
        else
        {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(String jsonString){

        try {
            JSONObject resultJsonObject = new JSONObject(jsonString);
            accessTokenFromNI = resultJsonObject.getString("access_token");
            callNIPaymentResponse();
        } catch (JSONException e) {
            // On a parse failure paymentState is left unchanged; if nothing has set it yet, it is
            // null, and resultShowAfterPayment reports failure.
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

        // Issues a GET of orderPaymentLink authorised with the token; the reply arrives in
        // onGETAPIRequestComplete.
        new GETRestAPIRequest(this,this,accessTokenFromNI,orderPaymentLink)
                .execute(new String[]{"HIGH"});
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String json_response) {
        // When the GET fails, paymentState is not set here, so the status shown is whatever an
        // earlier step left, or failure if it is still null.
        if(isSuccess)
            paymentStatusJSONParsing(json_response);
        else
            resultShowAfterPayment();
    }

    /**
     * Reads _embedded.payment and fills the shared payment fields from each entry. Later entries
     * overwrite earlier ones, so the last entry's values are the ones submitted. With an empty
     * array no field changes, but reference is still read and the submission still runs.
     */
    public void paymentStatusJSONParsing(String jsonString){

        try {
            JSONObject resultJsonObject = new JSONObject(jsonString);
            JSONObject _embedObject = resultJsonObject.getJSONObject("_embedded");
            JSONArray paymentArray = _embedObject.getJSONArray("payment");

            for(int j=0;j<paymentArray.length();j++)
            {
                JSONObject paymentObject = paymentArray.getJSONObject(j);
                _idResponseFromNI = paymentObject.getString("_id");
                paymentState = paymentObject.getString("state");

                if(paymentObject.has("authResponse"))
                {
                    JSONObject resultObj = paymentObject.getJSONObject("authResponse");
                    // A missing resultCode or rrn becomes an empty string, and a missing
                    // resultMessage keeps the message set from the card result code.
                    resultCode = resultObj.has("resultCode") ? resultObj.getString("resultCode") : "";
                    paymentResultMessage = resultObj.has("resultMessage") ? resultObj.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = resultObj.has("rrn") ? resultObj.getString("rrn") : "";

                    // Example: state FAILED with resultCode 00 in authResponse becomes resultCode
                    // 1001 with the fraud-rule message, and the state stays FAILED.
                    if(paymentState.equals("FAILED") && resultCode.equals("00"))
                    {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                }
                else
                {
                    // Without authResponse the entry is submitted as FAILED with receipt 0.
                    // isCancelled picks code 17 with the cancellation message; otherwise it is
                    // code 1002 with the authorization failure message.
                    if(isCancelled)
                    {
                        resultCode = "17";
                        paymentResultMessage = "Customer cancellation";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    }
                    else {
                        resultCode = "1002";
                        paymentResultMessage = "Authorization failure";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    }
                }
            }
            // The order reference is read from the top-level object; if it is missing, the
            // JSONException path shows the result without submitting.
            orderReferenceNumber = resultJsonObject.getString("reference");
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
     * Without a connection the result is shown at once and no SOAP request is sent.
     */
    public void submitPaymentTOCF() {
        boolean isConnected=true;
        apiReq= "submitPaymentTOCF";

        if(!Utils.checkConnection(this)) {
            isConnected=false;
            resultShowAfterPayment();
        }
        if(isConnected)
        {
            // Every payment field except the session token passes through encryptToAESString
            // before going into its setPaymentData element; the token goes in as read from
            // preferences.
            Common.isFromSAP = false;
            String valSecToken= Common.getDataFromPref(Common.tokenIdentifier, this);
            String data_imp =Utils.commonSoapHeaderForPGForNISDK+"<pg:setPaymentData>" +
                    "<pg:valSecToken>" + valSecToken + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) +"</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>"+Utils.commonSoapEndForColdFusion;

            String url = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.NIOrderRequestReqMethod;
            // The SOAP reply comes back to onTaskComplete or onTaskFailure on this activity.
            SOAPRequest request=new SOAPRequest(ClearenceCertificateReqActivity.this, Utils.NIPaymentStatusSubmitSoapAction, data_imp, url, ClearenceCertificateReqActivity.this);
            request.execute();
        }
    }



    /**
     * Example: with transactionNumber T1, amount 50, state FAILED, message m and receipt 0,
     * paymentGTResult becomes T1,50,00001,m,0. Any state other than null or FAILED gives 00000 in
     * that position. The step one fragment is then asked to show the result.
     */
    public void resultShowAfterPayment()
    {
        mDialog.dismiss();
        String paymentStatus;
        // No known state means the status could not be fetched, so report it as failed
        if(paymentState == null || paymentState.equals("FAILED"))
            paymentStatus = "00001";
        else
            paymentStatus = "00000";

        Common.paymentGTResult = transactionNumber + "," + totalAmountToPay + "," + paymentStatus + "," + paymentResultMessage + "," + recieptNumber;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                step1Fragment.showPaymentResult();
            }
        });
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        // The SOAP reply body is not read; success and failure both end in the same result
        // display, driven by the payment fields already set.
        if(apiReq.equals("submitPaymentTOCF"))
        {
            resultShowAfterPayment();
        }

    }

    @Override
    public void onTaskFailure(String code, String message) {

        if(apiReq.equals("submitPaymentTOCF"))
            resultShowAfterPayment();
    }


    /**
     * An inner class, so it can read titles and the step fragment fields of the activity; its
     * constructor loads titles as a side effect.
     */
    public class ClearenceCertificateReqAdapter extends FragmentStatePagerAdapter {

        public ClearenceCertificateReqAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.serviceActivation_tabs);
        }

        @Override
        public Fragment getItem(int position) {

            // Pages are chosen by comparing the title with the step1 and step2 strings; any other
            // title, including one that matches neither, maps to step three.
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else {
                return step3Fragment;
            }
        }

        @Override
        public int getCount() {
            // The page count is the length of the title array; the step view's count of three is
            // set separately in onCreate.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles label the tabs built by setupWithViewPager before updateTabTextColors
            // swaps in the custom views.
            return titles[position];
        }

    }

}
