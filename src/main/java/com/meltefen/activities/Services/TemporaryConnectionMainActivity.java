/*
 * Hosts a three-step wizard in a pager whose tabs cannot be swiped or touched, so steps change
 * only through the OwnerShipChangeListner callbacks. After a card payment returns through
 * onActivityResult, the activity chains asynchronous calls: it posts for an access token with
 * OkHttp, fetches the order's payment status with that token, then sends that status,
 * AES-encrypted inside a SOAP body, through SOAPRequest. Each step passes its results to the next
 * through the activity's fields rather than parameters, so each call depends on the fields the
 * previous one set. The successful path and the handled failure branches converge on
 * resultShowAfterPayment, which stores a comma-joined summary in Common.paymentGTResult and moves
 * to the final step.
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
import com.meltefen.fragments.Services.TemporaryConnectionStep1;
import com.meltefen.fragments.Services.TemporaryConnectionStep2;
import com.meltefen.fragments.Services.TemporaryConnectionStep3;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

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

public class TemporaryConnectionMainActivity extends AppCompatActivity implements View.OnClickListener,
        OwnerShipChangeListner, OwnerShipChangeEvent, RESTAPICompleted, TaskCompleted {

    /**
     * Key of this screen's row in the favorites table, read in setActionBar and written when the
     * star is toggled.
     */
    private static final int FAVORITE_ID = 18;
    /**
     * Request code matched in onActivityResult; results carrying any other code get only the super
     * call.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;

    TabLayout tabLayout;
    private CustomViewPager viewPager;
    private TemporaryConnectionPagerAdapter pagerAdapter;

    TemporaryConnectionStep1 step1Fragment;
    TemporaryConnectionStep2 step2Fragment;
    TemporaryConnectionStep3 step3Fragment;

    /**
     * Chooses the close or arrow icon and the exit animation; this class never assigns it, so it
     * keeps its default false here.
     */
    boolean isClose;
    ImageView iv_close, iv_happiness, iv_star;

    /**
     * Filled by the adapter's constructor; getItem maps pages to fragments by comparing these
     * strings and updateTabTextColors reuses them, so the adapter must exist before either runs.
     */
    String[] titles;

    /**
     * Payment data shared across the asynchronous chain: each callback stores what it learned here
     * and the next step reads it, so the fields fill in order (link and amount in
     * onActivityResult, then the token, then the status fields, then the SOAP reply).
     */
    String orderPaymentLink;
    String accessTokenFromNI;
    String _idResponseFromNI;
    String paymentState;
    String resultCode;
    String recieptNumber;
    String orderReferenceNumber;
    String paymentResultMessage;
    /**
     * Set by the card result handlers and consulted when a status entry has no authResponse,
     * choosing the cancellation codes over the authorization-failure ones.
     */
    boolean isCancelled;
    String totalAmountToPay;
    /**
     * Tag checked in onTaskComplete and onTaskFailure so that only replies to the payment
     * submission are handled.
     */
    String apiCall;
    ProgressDialog mDialog;
    Boolean isPaymentSuccess;
    /**
     * Assigned only in resultShowAfterPayment; ownerShipChangefinishButtonClicked reads it, so
     * that method expects the result to have been computed first.
     */
    String susCode;
    /**
     * Starts empty; replaced by the decrypted ReferenceNumber from the SOAP reply, or by
     * transactionNumber when the payment counts as failed.
     */
    String lastReferenceNumber = "";
    String transactionNumber;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so resources
        // resolve in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the inflated views pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_ownership_change);
        setActionBar();

        // add the data entry fragments
        step1Fragment = TemporaryConnectionStep1.newInstance();
        step2Fragment = TemporaryConnectionStep2.newInstance();
        step3Fragment = TemporaryConnectionStep3.newInstance();


        // Initialize the ViewPager and set an adapter
        pagerAdapter = new TemporaryConnectionPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.ocCertPager);
        // Swiping is disabled; page changes come only from setCurrentItem in the step callbacks.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        // Bind the tabs to the ViewPager
        tabLayout = findViewById(R.id.tabs);

        // Tab setup is posted so it runs after the layout pass, when the tab views exist for
        // updateTabTextColors to replace.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);

                updateTabTextColors();
            }
        });
    }

    private void setActionBar() {
        TextView tv_title = (TextView) findViewById(R.id.titleDesc);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        // When no favorite row is found, the star keeps its default unselected state.
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null) {
            iv_star.setSelected(fav.isFavorite());
        }
        tv_title.setText(R.string.MAINMENU35);
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        // A partner number of "0" hides the favorite star.
        if (Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        iv_star.setOnClickListener(this);
    }

    /**
     * Both the tab indicator and the pager are moved back to the first page.
     */
    @Override
    public void ownerShipChangeBackClicked() {
        // change tab
        tabLayout.setScrollPosition(0, 0f, true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void ownerShipChangeRejectBackClicked() {

    }

    @Override
    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {

    }

    @Override
    public void ownerShipChange1ButtonClicked() {
        // Step 1's button leaves the activity instead of moving to another page.
        goBack();
    }

    @Override
    public void ownerShipChange2ButtonClicked() {
        // Step 2's fragment method is called before its page is shown.
        step2Fragment.getTemporaryConnectionStep2();
        // change tab
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
    }


    @Override
    public void ownerShipChange3ButtonClicked() {
        // change tab
        tabLayout.setScrollPosition(2, 0f, true);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void ownerShipChangefinishButtonClicked() {
        // Reached from resultShowAfterPayment, which sets susCode just before. On "00000", the
        // value given when paymentState is neither null nor FAILED, the service survey is opened
        // as well, and step 3 is refreshed and shown in every case.
        tabLayout.setScrollPosition(2, 0f, true);
        if (susCode.equals("00000")) {  //Success CODE
            goToHappinessMeterService();
        }

        step3Fragment.getTemporaryConnectionStep3();
        viewPager.setCurrentItem(2);
    }

    @Override
    public void ownerShipChangeRejectPDFView(String url) {

    }


    /**
     * Its constructor loads the nlc_tabs array into the activity's titles field, so titles stays
     * null until this adapter is built.
     */
    public class TemporaryConnectionPagerAdapter extends FragmentStatePagerAdapter {

        public TemporaryConnectionPagerAdapter(FragmentManager fm) {
            super(fm);

            titles = getResources().getStringArray(R.array.nlc_tabs);
        }

        @Override
        public Fragment getItem(int item) {
            // Pages are matched by title text rather than position, so reordering the array
            // reorders the steps; a title matching none of the three step strings falls back to
            // step 1.
            if (titles[item].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[item].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else if (titles[item].equals(getString(R.string.step3))) {
                return step3Fragment;
            }

            return step1Fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the array length, not the number of fragments.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Replaces each tab's view with an inflated tab_item holding the same title and a selector
     * background; titles[i] relies on the tab count matching the array, which holds because
     * setupWithViewPager builds the tabs from this adapter.
     */
    private void updateTabTextColors() {
        LinearLayout tabs;
        TextView tabText;
        View tab;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            tab = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);

            tabs = tab.findViewById(R.id.ll_tab);
            TextView title = tab.findViewById(R.id.tv_tab);
            title.setText(titles[i]);
            tabs.setBackgroundResource(R.drawable.tab_selector);

            // Clearing first detaches any custom view already on the tab before the new one is
            // set.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(tab);

        }

        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Child 0 of the TabLayout is taken as the strip that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        // Tabs are switched only by the step buttons, so block touches on them
        for (int j = 0; j < tabStrip.getChildCount(); j++) {
            tabStrip.getChildAt(j).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming every touch blocks tab clicks, so the step callbacks remain the
                    // only navigation.
                    return true;
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // After a payment, the back arrow shows a confirmation dialog instead of leaving.
                // The flag is cleared first, so if the dialog is cancelled, the next press goes
                // straight back.
                if (Common.paymentDone) {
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
                // The view is toggled first and its new state is then written, so the stored value
                // matches what the star shows.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        // Opens the general survey through the Application singleton with the shared general link.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            // The exit animation follows isClose: slide down for the close icon, sideways for the
            // arrow.
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    public void onCloseClick() {
        // Builds a non-cancelable confirmation: only GO_BACK leaves through goBack, while CANCEL
        // just dismisses it and keeps the user on the current step.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);

        //Center align the Alert's Title
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        // Header view
        builder.setHeaderView(R.layout.dialog_header_layout);

        //Show title and message
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The link, transaction number and fee are copied from Common before the result code is
        // examined, because the later steps of the chain read these fields.
        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.TCApplicationFee;
        apiCall = "submitPaymentTOCF";

        // Any result other than RESULT_OK goes to the cancellation path; both paths still go on to
        // query the payment status.
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));

            } else {
                onCardPaymentCancelled();
            }
        }
    }

    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // Each handled code starts the token and status chain, since the fetched status decides
        // the outcome; only the message and isCancelled differ here. A code other than 1, 2, 0 or
        // -1 matches no case, so no dialog appears and nothing is queried.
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
        // Marks the payment as cancelled, so a status entry without authResponse gets the
        // cancellation code.
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    public void callNIToken() {
        // The non-cancelable dialog is kept in mDialog; the completion handlers dismiss it, so it
        // must exist before the chain starts.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();

        //Call AccessToken Api
        CallNIAccessToken();
    }

    //Call AccessToken API
    public void CallNIAccessToken() {
        OkHttpClient client = new OkHttpClient();
        // The key and URL come from preferences; the token URL is stored in the static Utils field
        // that the request then reads.
        String NIPaymentAccessTokenKey = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);

        try {
            // The POST carries an empty body; the credentials travel only in the Authorization
            // header.
            RequestBody body = RequestBody.create(null, new byte[]{});
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", NIPaymentAccessTokenKey)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    // OkHttp calls back on a background thread, so the failure result is shown on
                    // the UI thread with the state set to FAILED.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            paymentState = "FAILED";
                            resultShowAfterPayment();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read on OkHttp's thread; parsing and the follow-up call run on
                    // the UI thread.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(myResponse);
                                Log.d("Token Resp", "access token response received");
                                // A missing access_token throws JSONException, which ends the flow
                                // as FAILED.
                                accessTokenFromNI = jsonObject.getString("access_token");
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

    //Get the AccessToken API Response
    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String response) {
        // Token completion path for RESTAPICompleted: on failure the state is marked FAILED and
        // the result is shown.
        Log.d("NLC POSTAPI Response --", "access token response received");
        if (isSuccess) {
            accessTokenJSONParsing(response);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(String s) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
            accessTokenFromNI = jsonObject.getString("access_token");
            callNIPaymentResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure here shows the result with whatever paymentState holds;
            // resultShowAfterPayment treats null as failed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    //Call the Payments Status API
    public void callNIPaymentResponse() {
        // The status is fetched with the token and the order link copied in onActivityResult; the
        // reply arrives in onGETAPIRequestComplete.
        new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink).execute(new String[]{"HIGH"});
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

    public void paymentStatusJSONParsing(String s) {
        Log.d("NLC Payment Response --", s.toString());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
            JSONObject _embeddedJsonObject = jsonObject.getJSONObject("_embedded");
            JSONArray paymentJsonArray = _embeddedJsonObject.getJSONArray("payment");
            // Each payment entry overwrites the same fields, so with several entries the last
            // entry's values are submitted.
            for (int i = 0; i < paymentJsonArray.length(); i++) {
                JSONObject paymentJsonObject = paymentJsonArray.getJSONObject(i);
                _idResponseFromNI = paymentJsonObject.getString("_id");
                paymentState = paymentJsonObject.getString("state");
                if (paymentJsonObject.has("authResponse")) {
                    JSONObject objectAuthResponse = paymentJsonObject.getJSONObject("authResponse");
                    // A missing resultCode or rrn becomes an empty string; a missing resultMessage
                    // keeps the message set by the card result handler.
                    resultCode = objectAuthResponse.has("resultCode")
                            ? objectAuthResponse.getString("resultCode") : "";
                    paymentResultMessage = objectAuthResponse.has("resultMessage")
                            ? objectAuthResponse.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = objectAuthResponse.has("rrn")
                            ? objectAuthResponse.getString("rrn") : "";

                    // A FAILED state paired with resultCode "00" is recorded as 1001 with a
                    // fraud-rule message before submission.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {

                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";

                    }
                } else {
                    // Without authResponse the state is forced to FAILED with receipt "0", and
                    // isCancelled picks the code: a cancelled card screen gives 17 with "Customer
                    // cancellation", otherwise 1002.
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
            // The top-level reference is required; if it is missing, a JSONException goes to the
            // result step without submitting.
            orderReferenceNumber = jsonObject.getString("reference");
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

    //Call the CF SetPaymentStatus SOAP/POST API
    public void submitPaymentTOCF() {
        // Set again so that the SOAP callbacks recognize this reply as the payment submission.
        apiCall = "submitPaymentTOCF";
        boolean isNetwork = true;
        // With no connection, the result is shown at once and nothing is submitted.
        if (!Utils.checkConnection(this)) {
            isNetwork = false;
            resultShowAfterPayment();
        }
        if (isNetwork) {
            Common.isFromSAP = false;
            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            // Each payment value is AES-encrypted on its own and placed between the shared SOAP
            // header and footer; the security token is sent as stored.
            String xmlData = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:setPaymentData>" +
                    "<pg:valSecToken>" + valSecToken + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>" +
                    Utils.commonSoapEndForColdFusion;
            String URL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod;
            // The reply arrives in onTaskComplete or, on error, in onTaskFailure.
            new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, xmlData, URL, this).execute();
        }
    }

    //CallBack of CF API
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // The dialog is closed before parsing; resultShowAfterPayment dismisses it again later.
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:", response);
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(response);
        }
    }

    //Parsing the CF API
    private void parseSetPaymentResponceXml(String response) {
        try {
            // Starts at "99" so that a reply without a SuccessCode element is not treated as
            // success.
            String susCodeCFSet = "99";
            String tagName;
            String tagParsedValue = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // The latest text node is kept and used at the next end tag: for
                        // <SuccessCode>x</SuccessCode>, the closing tag decrypts x.
                        tagParsedValue = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            susCodeCFSet = Utils.decryptFromAESString(tagParsedValue);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            lastReferenceNumber = Utils.decryptFromAESString(tagParsedValue);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
            // Only a decrypted success code of "00" continues to the result step.
            if (susCodeCFSet.equals("00")) {
                resultShowAfterPayment();
            }
        } catch (XmlPullParserException | IOException e) {
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        // Token completion only closes the progress dialog.
        mDialog.dismiss();
    }

    @Override
    public void onTaskFailure(String code, String message) {
        mDialog.dismiss();
        // A failed submission still shows the result, built from the status fields already parsed.
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        }
    }

    //Based on Payment Success/Failure store the result and move to the final step
    public void resultShowAfterPayment() {
        mDialog.dismiss();
        // A null or "FAILED" state gives "00001" and swaps in transactionNumber; any other state
        // gives "00000" and keeps the reference from the SOAP reply. Example: FAILED, transaction
        // T1, fee 50 gives "T1,50,00001,<message>,<receipt>".
        susCode = (paymentState == null || paymentState.equals("FAILED")) ? "00001" : "00000";
        lastReferenceNumber = susCode.equals("00001") ? transactionNumber : lastReferenceNumber;
        Common.paymentGTResult = lastReferenceNumber + ","
                + totalAmountToPay + "," + susCode + "," + paymentResultMessage
                + "," + recieptNumber;

        // The summary is stored before the finish step, which reads the susCode set just above.
        ownerShipChangefinishButtonClicked();
    }

    private void goToHappinessMeterService() {
        // Opens the service survey with the reference chosen in resultShowAfterPayment.
        Application.getInstance().lanriDorToken(this, lastReferenceNumber, "20", "");
    }
}
