/*
 * Runs a four-step ownership-change wizard in a pager that only code can move, keeping the tab
 * strip and the StepView on the same step, and then completes a card payment. Fragments call back
 * through the listener interfaces to change step, and the REST event hands the step-one result to
 * steps two and three. When the card screen returns, onActivityResult starts a chain: fetch an
 * access token with OkHttp, GET the order status, parse its payment entries, send an AES-encrypted
 * SOAP setPaymentData request, and end in resultShowAfterPayment, which fills
 * Common.paymentGTResult and opens step four. The payment values pass between these asynchronous
 * callbacks in instance fields, and apiCall decides how the SOAP callbacks react.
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
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.OwnerShipChangeFragment1;
import com.meltefen.fragments.Services.OwnershipChangeFragment2;
import com.meltefen.fragments.Services.OwnershipChangeFragment3;
import com.meltefen.fragments.Services.OwnershipChangeFragment4;
import com.meltefen.fragments.Services.OwnershipChangeRejectFragment;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeEventRest;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.cardpayment.CardPaymentData;

public class OwnershipChangeMainActivity extends AppCompatActivity implements View.OnClickListener,OwnerShipChangeListner,
                                                        OwnerShipChangeEvent, OwnerShipChangeEventRest,RESTAPICompleted, TaskCompleted {

    /**
     * Key of this screen's favorite row: setActionBar reads it to set the star, and onClick writes
     * the toggled state under the same key.
     */
    private static final int FAVORITE_ID = 18;
    /**
     * onActivityResult compares against this, so only results with request code 0 reach the card
     * payment handling.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    private CustomViewPager viewPager;
    /**
     * isClose picks the close icon and the top-to-bottom exit animation, otherwise the arrow and
     * the left-right animations. isRejectionFlow comes from the "rejectFlow" extra and makes the
     * adapter return stepRejectFragment for the step-two page.
     */
    boolean isClose, isRejectionFlow = false;
    ImageView iv_happiness, iv_close, iv_star;
    /**
     * The fragments are created once in onCreate and kept here, so the adapter returns these same
     * instances and the activity can call into them directly.
     */
    OwnerShipChangeFragment1 step1Fragment;
    OwnershipChangeFragment2 step2Fragment;
    OwnershipChangeFragment3 step3Fragment;
    OwnershipChangeFragment4 step4Fragment;
    OwnershipChangeRejectFragment stepRejectFragment;
    /**
     * Created in callNIToken before the payment chain starts; resultShowAfterPayment,
     * onTaskComplete, onTokenRequestComplete and onTaskFailure all dismiss it, so these must not
     * run before callNIToken.
     */
    ProgressDialog mDialog;

    public StepView stepView;

    private OwnershipChangePagerAdapter pagerAdapter;
    /**
     * Filled by the adapter's constructor from R.array.registration_tabs; getItem, getCount and
     * updateTabTextColors all index into it, so the adapter must exist first.
     */
    String[] titles;
    TabLayout tabLayout;

    // NI Params
    String orderPaymentLink, _idResponseFromNI, paymentState, resultCode, paymentResultMessage, recieptNumber;
    /**
     * lastReferenceNumber starts empty and is set only by the SOAP response parser or, on failure,
     * from transactionNumber in resultShowAfterPayment.
     */
    String apiCall, orderReferenceNumber, accessTokenFromNI, totalAmountToPay, transactionNumber, lastReferenceNumber="", susCode;
    Boolean isPaymentSuccess;
    /**
     * Read only when a payment entry has no authResponse, to choose code "17" (true) or "1002"
     * (false).
     */
    boolean isCancelled;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is built with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitivity_ownership_change);

        // The extra is read before the adapter is built, because getItem checks isRejectionFlow
        // when it picks the step-two page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("rejectFlow")) {
                isRejectionFlow = bundle.getBoolean("rejectFlow");
            }
        }

        setActionBar();


        step1Fragment = OwnerShipChangeFragment1.newInstance();
        step2Fragment = OwnershipChangeFragment2.newInstance();
        step3Fragment = OwnershipChangeFragment3.newInstance();
        step4Fragment = OwnershipChangeFragment4.newInstance();
        stepRejectFragment = OwnershipChangeRejectFragment.newInstance();

        pagerAdapter = new OwnershipChangePagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.ocCertPager);
        // Swiping is turned off, so pages change only through the ownerShipChange*ButtonClicked
        // callbacks.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        // stepView here
        stepView = findViewById(R.id.step_view);
        // The step methods move this view to indices 0 to 3, in step with the pager page and the
        // tab highlight.
        stepView.setStepsNumber(4);

        // Deferred with post so that setupWithViewPager builds the tabs from the adapter's titles
        // first; updateTabTextColors replaces those tabs and would find none if it ran earlier.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: when rejectFlow is true the pager jumps to index 1, which in that
        // flow holds stepRejectFragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("rejectFlow")) {
                boolean rejectionFlow = bundle.getBoolean("rejectFlow");
                isRejectionFlow = rejectionFlow;
                if(rejectionFlow)
                    ownerShipChange2ButtonClicked();
            }
        }
    }

    private void setActionBar() {
        TextView actionBarTitle = findViewById(R.id.title_text);

        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        // When no row exists for FAVORITE_ID, the star stays in its default unselected state.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        iv_close.setOnClickListener(this);

        if (isClose)
            iv_close.setImageResource(R.drawable.ic_close);
        else
            iv_close.setImageResource(R.drawable.ic_arrow_left);

        // When the partner number is "0" the star stays hidden, but its click listener is still
        // attached below.
        if (Common.getPartnerNumber().equals("0"))
            iv_star.setVisibility(View.INVISIBLE);

        iv_star.setOnClickListener(this);

    }

    @Override
    public void ownerShipChangeBackClicked() {
    }

    @Override
    public void ownerShipChangeRejectBackClicked() {
        // Opens MainActivity with FLAG_ACTIVITY_NO_HISTORY; this activity is not finished here and
        // stays on the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {

    }
    @Override
    public void ownerShipEventClickedRest(String accountNumber, String premiseType, OwnerChangeDataModels step1OCResponse) {
        // Both later steps get the same step-one response, so each can prepare its data before the
        // user reaches it.
        step2Fragment.ownerShipEventClickedRest(accountNumber, premiseType, step1OCResponse);
        step3Fragment.ownerShipEventClickedRest(accountNumber, premiseType, step1OCResponse);
    }
    @Override
    public void ownerShipChangeRejectPDFView(String pdfURL) {
        // An empty URL opens nothing; pdfURL must not be null, since length() is called on it.
        if (pdfURL.length() > 0) {
            Intent nextScreen = new Intent(this, DownloadFileActivity.class);
            nextScreen.putExtra("url", pdfURL);
            startActivity(nextScreen);
        }
    }

    @Override
    public void ownerShipChange1ButtonClicked() {
        // Each step method sets the same index on the tab strip, the pager and the StepView;
        // changing one without the others makes them disagree.
        tabLayout.setScrollPosition(0, 0F, true);
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
    }

    @Override
    public void ownerShipChange2ButtonClicked() {
        tabLayout.setScrollPosition(1, 0F, true);
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
    }

    @Override
    public void ownerShipChange3ButtonClicked() {
        // Step three is refreshed before its page is shown.
        step3Fragment.getOwnershipChangeFragment3();
        tabLayout.setScrollPosition(2, 0F, true);
        viewPager.setCurrentItem(2);
        stepView.go(2, true);
    }

    @Override
    public void ownerShipChangefinishButtonClicked() {
        tabLayout.setScrollPosition(3, 0F, true);
       // susCode is assigned only in resultShowAfterPayment, so this method must be reached
       // through it. "00000" means paymentState was not "FAILED", and in that case the happiness
       // meter service is also started.
       if(susCode.equals("00000")){
           goToHappinessMeterService();
       }
        // Step four refreshes itself after susCode and Common.paymentGTResult are set, so it can
        // show the payment result.
        step4Fragment.geOwnershipChangeFragment4();
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
    }

    private void updateTabTextColors() {
        // Every tab gets an inflated tab_item whose text is titles[i]; the tab count comes from
        // the same adapter, so the indices stay inside titles.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View tab = inflater.inflate(R.layout.tab_item, null, false);

            LinearLayout tabOuterLayout = tab.findViewById(R.id.ll_tab);
            TextView tv = tab.findViewById(R.id.tv_tab);
            tv.setText(titles[i]);
            // tab background selector
            tabOuterLayout.setBackgroundResource(R.drawable.tab_selector);
            // set to null to force update
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(tab);


        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        // Child 0 of the TabLayout is the strip that holds the tab views; a touch listener that
        // returns true takes every touch, so tapping a tab does nothing, just as swiping is turned
        // off.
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
        switch (view.getId()) {
            case R.id.left_button:
                // Common.paymentDone is shared state: when it is set, it is cleared and the screen
                // closes at once; otherwise onCloseClick asks for confirmation first.
                if (Common.paymentDone) {
                    Common.paymentDone = false;
                    goBack();
                } else {
                    onCloseClick();
                }
                break;

            case R.id.right_button:
                goToHappinessMetre();
                break;

            case R.id.right_button2:
                // The selected state is flipped first, and the new value is then stored under
                // FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }

    }

    private void goToHappinessMetre() {
        // Passes the general survey link from Common to the application's lanriDorToken.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    public void goBack() {
        // The transition is overridden after super.onBackPressed so it applies to this exit.
        super.onBackPressed();

        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    public void onCloseClick() {
        // The dialog cannot be cancelled, so the user must press a button: GO_BACK dismisses it
        // and calls goBack, while CANCEL only dismisses it.
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius((float) 50.0);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_header_layout);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goBack();
            }
        });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Maps each position to a fragment by comparing its title text with the step strings, not by
     * its index.
     */
    public class OwnershipChangePagerAdapter extends FragmentStatePagerAdapter {
        public OwnershipChangePagerAdapter(FragmentManager fm) {
            super(fm);
            // Sets the activity's titles field, which getItem, getCount, getPageTitle and
            // updateTabTextColors all read.
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        @Override
        public Fragment getItem(int position) {

            // Example: if titles[1] equals getString(R.string.step2) and isRejectionFlow is true,
            // position 1 returns stepRejectFragment. A title that matches no step string falls
            // back to step1Fragment.
            if (titles[position].equals(getString(R.string.step1)))
                return step1Fragment;
            else if (titles[position].equals(getString(R.string.step2))) {
                if (isRejectionFlow)
                    return stepRejectFragment;

                return step2Fragment;
            } else if (titles[position].equals(getString(R.string.step3)))
                return step3Fragment;
            else if (titles[position].equals(getString(R.string.step4)))
                return step4Fragment;

            return step1Fragment;

        }

        @Override
        public int getCount() {
            // The page count is the length of the titles array, so every title gets a page.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }
    }

    /**
     * These fields are taken from Common on every result, before the request code is checked. The
     * payment amount is the ChangeOwnerFees fee that the order charged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.getDataFromPref("ChangeOwnerFees", this);
        apiCall = "submitPaymentTOCF";

        // Any other request code only refreshes the fields above and stops there.
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            // Inside this method, resultCode is the parameter, not the field of the same name that
            // the status parser later fills.
            if (resultCode == RESULT_OK) {
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));
            } else {
                onCardPaymentCancelled();
            }
        }
    }

    /**
     * Things to do with card payment details
     *
     * @param cardPaymentData Card payment data
     */
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // Each of the four cases sets the message and calls callNIToken. A code outside 2, 1, 0
        // and -1 matches no case, so no token request is made and no dialog appears.
        switch (cardPaymentData.getCode()) {
            case 2:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                break;
            case 1:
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
        }
    }

    /**
     * Setting isCancelled makes a payment entry without authResponse report code "17" with a
     * customer-cancellation message.
     */
    public void onCardPaymentCancelled() {
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    /**
     * The dialog is shown and cannot be cancelled before the first asynchronous call, so the
     * waiting user cannot act until a later callback dismisses it.
     */
    public void callNIToken() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();
    }

    public void CallNIAccessToken(){
        OkHttpClient client = new OkHttpClient();
        // The header is "Basic " plus the stored key. The token URL is read from preferences into
        // the static Utils field, which the request below then uses.
        final String authHeader = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);

        try {
            // The token endpoint is called with POST and an empty body, with only the auth and
            // content-type headers.
            RequestBody body = RequestBody.create(null, new byte[0]);
            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", authHeader)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();

            // OkHttp calls these callbacks on a background thread, so every step that touches
            // fields feeding the UI or the dialog is posted with runOnUiThread.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure marks the payment "FAILED" and goes straight
                                // to the result, skipping the status and SOAP steps.
                                paymentState = "FAILED";
                                resultShowAfterPayment();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        // The body is read on the background thread, because it can be consumed
                        // only once, before the parse is posted to the UI thread.
                        final String myResponse = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A response without "access_token" throws JSONException and
                                    // leads to a "FAILED" result.
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    accessTokenFromNI = jsonObject.getString("access_token");
                                    callNIPaymentResponse();
                                } catch (JSONException ex) {
                                    Log.d("NIToken error", ex.toString());
                                    paymentState = "FAILED";
                                    resultShowAfterPayment();
                                }
                            }
                        });
                    }
            });
        }catch (Exception exception){}
    }

    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String result) {
        // This is a second way into the token step: a successful POST result goes through the same
        // access_token parsing.
        if (isSuccess) {
            accessTokenJSONParsing(result);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(String jsonResponse) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonResponse);
            this.accessTokenFromNI = jsonObject.getString("access_token");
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
        // Fetches the order status at orderPaymentLink, which onActivityResult copied from Common,
        // using the new token.
        GETRestAPIRequest getRestAPIRequest = new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink);
        getRestAPIRequest.execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String result) {
        if (isSuccess) {
            // A failed GET marks the payment "FAILED" and skips the SOAP submission.
            paymentStatusJSONParsing(result);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    //Payment Status Parsing
    public void paymentStatusJSONParsing(String jsonResponse) {
        String embeddedPaymentArray;
        JSONObject jsonObject, paymentObject;
        JSONArray jsonArray;

        Log.d("NLC Payment Response --", jsonResponse.toString());
        try {
            jsonObject = new JSONObject(jsonResponse);
            // The loop overwrites the shared fields for each entry, so with several entries in
            // _embedded.payment only the last one's values are sent.
            embeddedPaymentArray = jsonObject.getJSONObject("_embedded").getJSONArray("payment").toString();
            jsonArray = new JSONArray(embeddedPaymentArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                paymentObject = jsonArray.getJSONObject(i);
                _idResponseFromNI = paymentObject.getString("_id");
                paymentState = paymentObject.getString("state");
                if (paymentObject.has("authResponse")) {
                    JSONObject authResponse = paymentObject.getJSONObject("authResponse");
                    // A missing key gives "" for the code and the rrn, while the message keeps the
                    // value set in onCardPaymentResponse.
                    resultCode = authResponse.has("resultCode") ? authResponse.getString("resultCode") : "";
                    paymentResultMessage = authResponse.has("resultMessage") ? authResponse.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = authResponse.has("rrn") ? authResponse.getString("rrn") : "";

                    // A "FAILED" state with code "00" is reported instead as code "1001" with the
                    // fraud-rule message.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    // With no authResponse, both branches force "FAILED" and receipt "0": code
                    // "17" when the user cancelled, otherwise "1002".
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

            // A missing "reference" throws JSONException, so the catch below shows the result
            // without the SOAP submission.
            orderReferenceNumber = jsonObject.getString("reference");
            submitPaymentTOCF();
        } catch (JSONException ex) {
            ex.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void submitPaymentTOCF() {
        String tokenValue, setPaymentRequestBody;
        // apiCall makes onTaskComplete and onTaskFailure handle the SOAP reply as this payment
        // submission.
        apiCall = "submitPaymentTOCF";

        // With no connection, the result is shown at once with whatever paymentState holds.
        if (!Utils.checkConnection(this)) {
            resultShowAfterPayment();
        } else {
            Common.isFromSAP = false;
            tokenValue = Common.getDataFromPref(Common.tokenIdentifier, this);
            // The security token is sent as plain text, and each payment value is encrypted with
            // Utils.encryptToAESString inside the header and footer that Utils supplies.
            setPaymentRequestBody = Utils.commonSoapHeaderForPGForNISDK + "<pg:setPaymentData>" +
                    "<pg:valSecToken>" + tokenValue + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>"
                    + Utils.commonSoapEndForColdFusion;
            // The last argument registers this activity as the TaskCompleted listener, so the
            // reply goes to onTaskComplete or onTaskFailure.
            SOAPRequest logSOAP = new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, setPaymentRequestBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this);
            logSOAP.execute();
        }
    }

    /**
     * This ends every payment path, whether success, failure, missing connection or a parse error,
     * so mDialog must already exist from callNIToken. The suffix code comes only from
     * paymentState: "FAILED" gives "00001", anything else gives "00000". A failed payment reports
     * transactionNumber as the reference, so the summary becomes
     * "<transactionNumber>,<fee>,00001,<message>,<receipt>".
     */
    public void resultShowAfterPayment() {
        mDialog.dismiss();
        // A null state, for example after the status GET failed before any entry was parsed, is
        // treated as "FAILED".
        if (paymentState == null) paymentState = "FAILED";
         susCode = paymentState.equals("FAILED") ? "00001" : "00000";
         // On success the reference parsed from the SOAP reply is kept. Example: reference "R9",
         // fee "50", message "ok" and receipt "123" give "R9,50,00000,ok,123".
         lastReferenceNumber = paymentState.equals("FAILED") ? transactionNumber : lastReferenceNumber;
        Common.paymentGTResult = lastReferenceNumber + "," + totalAmountToPay + "," + susCode + "," +
                paymentResultMessage + "," + recieptNumber;
        // Moves to step four, which reads the susCode set above.
        ownerShipChangefinishButtonClicked();
    }

    private void goToHappinessMeterService() {
        // Sends the survey service lastReferenceNumber, which on success came from the SOAP
        // ReferenceNumber.
        Application.getInstance().lanriDorToken(this, lastReferenceNumber, "12", "");
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The dialog is dismissed before parsing; only a payment submission goes on to parse the
        // XML reply.
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:", result);
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(result);
        }

    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        mDialog.dismiss();
    }

    @Override
    public void onTaskFailure(String errorCode, String error) {
        // This may run off the main thread, so it is posted. A failed submission still shows the
        // result with the current paymentState.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog.dismiss();
                if (apiCall.equals("submitPaymentTOCF")) {
                    resultShowAfterPayment();
                }
            }
        });
    }

    private void parseSetPaymentResponceXml(String result) {
        XmlPullParserFactory factory;
        XmlPullParser parser;
        // successCode starts as "99", so a reply without a SuccessCode element never counts as
        // "00".
        String referenceNumber = "";
        String successCode = "99";
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            int eventType = parser.getEventType();
            String text = "";
            String tagName = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events, but tagName is compared only on END_TAG events,
                // where it is set.
                tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        // text keeps the latest text node, so at an END_TAG it holds that
                        // element's content, which is then decrypted.
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            referenceNumber = Utils.decryptFromAESString(text);
                            // Also stored in lastReferenceNumber, which becomes the first field of
                            // the result and the reference for the survey service.
                            lastReferenceNumber = referenceNumber;
                        }
                        break;
                }
                eventType = parser.next();
            }
            // Only a decoded SuccessCode of "00" calls resultShowAfterPayment; any other value
            // ends the parse without moving to step four.
            if (successCode.equals("00")) {
                resultShowAfterPayment();
            }
        } catch (XmlPullParserException | IOException e) {
        }
    }
}
