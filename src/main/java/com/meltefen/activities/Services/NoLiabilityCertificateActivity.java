/*
 * Runs a four-step service flow in a pager that the user can neither swipe nor tap, and moves
 * between pages only when the step fragments call the listener methods here. After the card
 * payment screen returns, it chains several steps: it gets an access token over HTTP, fetches the
 * order's payment status with that token, and parses the state and authorisation details. It then
 * sends those details AES-encrypted in a SOAP request and finally shows step four with a summary
 * string in Common.paymentGTResult. Fields such as apiCall, paymentState, resultCode,
 * recieptNumber and mDialog carry state between these asynchronous callbacks. Static values in
 * Common are read and reset along the way, and most failure branches still end in
 * resultShowAfterPayment so the flow reaches the last step.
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
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.NoLiabilityCertificateStep1;
import com.meltefen.fragments.Services.NoLiabilityCertificateStep2;
import com.meltefen.fragments.Services.NoLiabilityCertificateStep3;
import com.meltefen.fragments.Services.NoLiabilityCertificateStep4;
import com.meltefen.interfaces.EventListnerNLC;
import com.meltefen.interfaces.EventlistenerServiceActivation;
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
 * Acts as the listener for its own step fragments, for the SOAP and REST helpers and for the
 * header buttons, so every callback lands here and either switches pages or continues the payment
 * chain.
 */
public class NoLiabilityCertificateActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted, RESTAPICompleted, EventlistenerServiceActivation, EventListnerNLC {
    /**
     * Tab titles loaded by the pager adapter's constructor; getItem, getCount, getPageTitle and
     * updateTabTextColors all index it by page position, so it must be filled before any of them
     * runs.
     */
    String[] titles;
    TabLayout tabLayout;
    public StepView stepView;
    private CustomViewPager viewPager;
    private NoLiabilityCertificatePagerAdapter pagerAdapter;
    NoLiabilityCertificateStep1 step1Fragment;
    NoLiabilityCertificateStep2 step2Fragment;
    NoLiabilityCertificateStep3 step3Fragment;
    NoLiabilityCertificateStep4 step4Fragment;
    /**
     * True when the activity was started with the isClose extra; it picks the close or back icon
     * and the exit animation in goBack, and it is cleared once step four is shown.
     */
    boolean isClose;
    ImageView iv_happiness, iv_close, iv_star,iv_save;
    /**
     * apiCall names the pending SOAP call so onTaskComplete and onTaskFailure can tell which reply
     * they got; only "submitPaymentTOCF" is handled.
     */
    String apiCall, transactionNumber, totalAmountToPay, orderPaymentLink, accessTokenFromNI;
    /**
     * Row key of this screen in the favorites table, used both to read and to toggle the star.
     */
    private static final int FAVORITE_ID = 18;
    /**
     * Decrypted ReferenceNumber from the submit reply; it stays empty if that reply lacks the tag,
     * and it becomes the first field of Common.paymentGTResult and the reference passed to the
     * survey.
     */
    String lastReferenceNumber = "";
    String susCode;

    RestResponseCommonViewModel viewModel;
    ProgressDialog mDialog;
    String orderReferenceNumber, recieptNumber, _idResponseFromNI;
    String resultCode, paymentState, paymentResultMessage;
    Boolean isPaymentSuccess;
    /**
     * Request code expected back from the card payment screen; results carrying any other code
     * skip the payment branch in onActivityResult.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    /**
     * Set when the card payment was cancelled; paymentStatusJSONParsing uses it to pick the
     * cancellation values when a payment entry has no authResponse.
     */
    boolean isCancelled;

    /**
     * Forwards the step one lookup (id type, account, identifiers, existing-customer flag and
     * account details) to both the step two and step three fragments, so both hold the same data
     * before the user reaches them.
     */
    @Override
    public void step1NLClicked(String isIdType, String accountNumber, String CustIdentificationNum, String isPremiseIdentificationId, String existingCustomerFlagValue, GetAccountDetailsNLCModel getAccountDetailsNLCModel) {
        step2Fragment.onFragmentInteraction(isIdType, accountNumber, CustIdentificationNum, isPremiseIdentificationId, existingCustomerFlagValue, getAccountDetailsNLCModel);
        step3Fragment.onFragmentInteraction3(isIdType, accountNumber, CustIdentificationNum, isPremiseIdentificationId, existingCustomerFlagValue, getAccountDetailsNLCModel);
    }

    /**
     * The base context is wrapped by LocaleHelper.onAttach here, before onCreate reads any
     * resources, so every string lookup goes through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_liability_certificate);
        // Resets shared static state left by an earlier run: the step one id type and the payment
        // flag that the back button checks.
        Common.saStep1IdType = "1";
        Common.paymentDone = false;
        viewModel =
                new ViewModelProvider.AndroidViewModelFactory(getApplication())
                        .create(RestResponseCommonViewModel.class);
        // isClose stays false when there are no extras or the key is absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isClose")) {
                isClose = extras.getBoolean("isClose");
            }
        }
        // Runs after the extras are read because it chooses the left icon from isClose.
        setActionBar();

        // Each step fragment is created once and kept in a field; the adapter hands back these
        // same instances, so the listener methods can call into them directly.
        step1Fragment = NoLiabilityCertificateStep1.newInstance();
        step2Fragment = NoLiabilityCertificateStep2.newInstance();
        step3Fragment = NoLiabilityCertificateStep3.newInstance();
        step4Fragment = NoLiabilityCertificateStep4.newInstance();
        pagerAdapter = new NoLiabilityCertificatePagerAdapter(getSupportFragmentManager());

        // ViewPager and its adapters use support library
        // fragments, so use getSupportFragmentManager.
        viewPager = findViewById(R.id.noLiabilityCertPager);
        // Swiping is turned off, so pages change only through the step listener methods below.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(4);

        // The tabs are linked to the pager in a posted runnable, after layout, and
        // updateTabTextColors then swaps in the custom tab views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });
        // Opens directly on step two when the shared state says step two was the saved fragment
        // and omni channel is "Yes"; otherwise the pager stays on page zero.
        if (Common.whichFragment.equals("2") && Common.omniChannelYesNo.equals("Yes")) {
            viewPager.setCurrentItem(1, true);
            stepView.go(1, true);
        }
    }
    /**
     * Binds the header buttons. The star shows the stored favorite state only if a row exists for
     * FAVORITE_ID, and it is hidden when the partner number is "0".
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.titleDesc);
        tv_title.setText(R.string.MAINMENU27);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        iv_save = findViewById(R.id.save_button);
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        if (Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        iv_star.setOnClickListener(this);
        iv_save.setOnClickListener(this);
    }

    /**
     * Moves from step one to step two, keeping the tab strip, pager page and step indicator at the
     * same index.
     */
    @Override
    public void saSubmitButtonClicked() {
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
        stepView.go(1, true);

    }

    /**
     * Shows step three, calls getNoLiabilityCertificateStep3 on its fragment, then advances the
     * indicator.
     */
    @Override
    public void saStep2ButtonClicked() {
        tabLayout.setScrollPosition(2, 0f, true);
        viewPager.setCurrentItem(2);
        step3Fragment.getNoLiabilityCertificateStep3();
        stepView.go(2, true);

    }

    /**
     * Reached from resultShowAfterPayment, which sets susCode first; this method reads susCode
     * without a null check. The survey opens only for the success code, isClose is cleared so a
     * later exit slides instead of dropping, and step four's fragment is called before its page is
     * shown.
     */
    @Override
    public void saStep3ButtonClicked() {
        if (susCode.equals("00000")) {
            goToHappinessMeterService();
        }
        isClose = false;
        tabLayout.setScrollPosition(3, 0f, true);
        step4Fragment.getNoLiabilityCertificateStep4();
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
    }

    /**
     * Returns all three indicators to the first step.
     */
    @Override
    public void saStep1ButtonClicked() {
        tabLayout.setScrollPosition(0, 0f, true);
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
    }

    @Override
    public void safinishButtonClicked() {
        goBack();
    }

    /**
     * Left button: right after a payment (Common.paymentDone true) it clears the flag and leaves
     * at once; otherwise it asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                if(Common.paymentDone){
                    Common.paymentDone=false;
                    goBack();
                }else {
                    onCloseClick();
                }
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;

            case R.id.right_button2:
                // The icon is toggled first and its new state is then stored, so the saved
                // favorite always matches what the star shows.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.save_button:
                saveButtonClicked();
                break;

        }
    }

    /**
     * Saves omni channel data from whichever step Common.whichFragment names; for any value other
     * than "1" or "2" nothing is saved.
     */
    private void saveButtonClicked() {
        if (Common.whichFragment.equals("1")) {
            step1Fragment.saveOmniChannelData();
        } else if (Common.whichFragment.equals("2")) {
            step2Fragment.saveOmniChannelData();
        }

    }
    /**
     * Passes the general survey link held in Common to Application.lanriDorToken.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Runs the normal back behaviour, then overrides the transition: a slide-out to the bottom
     * when isClose is set, otherwise a left-to-right slide. The override follows
     * super.onBackPressed so it applies to that exit.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            // for bottom to top animation
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            //for left to right slide animation
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }

    }
    /**
     * Confirmation dialog that back cannot dismiss. The first button dismisses it and leaves
     * through goBack; Cancel only dismisses it, leaving the user on the current step.
     */
    public void onCloseClick() {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false); //hit back button will not close the alert
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL); //center align text messages
        builder.setHeaderView(R.layout.dialog_header_layout); //set your own custom view as header
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        goBack();
                    }
                });

        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        builder.show();

    }


    /**
     * SOAP success callback. It dismisses the dialog created by callNIToken, which every payment
     * path passes through before the submit request, and it parses the reply only when the pending
     * call is the payment submit.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:",result);
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(result);
        }
    }
    /**
     * Walks the reply keeping the latest text node; at each SuccessCode or ReferenceNumber end tag
     * that text is decrypted and stored. The flow continues to resultShowAfterPayment only when
     * the decrypted SuccessCode is "00", and the "99" default means a reply without that tag does
     * not continue.
     */
    private void parseSetPaymentResponceXml(String responseText) {
        String SuccessCode = "99", nodeValue = "";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(responseText));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events; tagName is compared only under END_TAG, where
                // it is set.
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(nodeValue);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            lastReferenceNumber = Utils.decryptFromAESString(nodeValue);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        nodeValue = xpp.getText();
                        break;
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("00")) {
                resultShowAfterPayment();
            }
        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        }
    }
    /**
     * Only dismisses the progress dialog; this callback takes no other step.
     */
    @Override
    public void onTokenRequestComplete(Boolean tokenReceivedStatus) {
        mDialog.dismiss();
    }
    /**
     * On a SOAP failure of the submit call, the result is still shown using whatever paymentState
     * the status parsing left.
     */
    @Override
    public void onTaskFailure(String errorTitle, String errorMessage) {
        mDialog.dismiss();
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        }
    }
    /**
     * For each tab it inflates tab_item with the title at that index, clears the old custom view
     * and sets the new one, then refreshes the layout. The second loop relies on the TabLayout's
     * first child being the LinearLayout strip that holds the tab views, and each listener returns
     * true for every event.
     */
    private void updateTabTextColors() {
        int tabCount = tabLayout.getTabCount();
        for (int tab = 0; tab < tabCount; tab++) {
            View tabItem = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout tabLayout_linear = tabItem.findViewById(R.id.ll_tab);
            TextView tv = tabItem.findViewById(R.id.tv_tab);
            tv.setText(titles[tab]); //set text of tab
            tabLayout_linear.setBackgroundResource(R.drawable.tab_selector); //sets background of tab
            tabLayout.getTabAt(tab).setCustomView(null);
            tabLayout.getTabAt(tab).setCustomView(tabItem);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        // Consume touches so tabs cannot be switched by tapping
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
    /**
     * The order link, transaction number and fee are copied from shared storage into fields before
     * branching, because the later async steps read these fields. apiCall is set here so the
     * eventual SOAP reply goes to the submit parser. Any result other than RESULT_OK for the card
     * request is treated as a cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        // The amount is the NoLiabilityCertificateFees fee that the order charged. It is sent
        // encrypted in submitPaymentTOCF and is the second field of Common.paymentGTResult.
        totalAmountToPay = Common.getDataFromPref("NoLiabilityCertificateFees", this);
        apiCall = "submitPaymentTOCF";

        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //fetch the parameters from intent
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));

            } else {
                onCardPaymentCancelled();
            }
        }
    }

    /**
     * Each known code sets the fallback message and the cancel flag, then starts the status check,
     * so the final outcome comes from the server's payment state. A code other than 1, 2, 0 or -1
     * matches no case, and then no dialog or step change follows.
     */
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // check the transaction status.
        int paymentStatus = cardPaymentData.getCode();
        switch (paymentStatus) {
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

    /**
     * Follows the same chain as a completed payment but with the cancel flag set, so step four
     * still shows a result.
     */
    public void onCardPaymentCancelled() {
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    /**
     * Shows a dialog that cannot be cancelled and stays up through the token, status and submit
     * calls; resultShowAfterPayment or the SOAP callbacks dismiss it.
     */
    public void callNIToken() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();

    }
    /**
     * POSTs an empty body to the token URL stored in preferences, with a Basic Authorization
     * header built from the stored key; the URL is also written to Utils.NIPaymentAccessTokenURL.
     * OkHttp runs the call off the main thread, and both callbacks move to the UI thread before
     * touching fields or views. Success reads access_token and continues to callNIPaymentResponse,
     * while a network failure or a reply without access_token marks the state FAILED and shows the
     * result.
     */
    public void CallNIAccessToken() {

        final OkHttpClient client = new OkHttpClient();
        String credentials = "Basic " + Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);

        try {
            RequestBody body =
                    RequestBody.create(null, new byte[]{});

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", body)
                    .addHeader("Authorization", credentials)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            paymentState = "FAILED";
                            resultShowAfterPayment();
                        }
                    });
                }
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read on the OkHttp thread because string() does I/O; only
                    // parsing and UI work move to the main thread.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                JSONObject jsonObj = new JSONObject(myResponse);
                                accessTokenFromNI = jsonObj.getString("access_token");

                                callNIPaymentResponse();

                            } catch (JSONException e) {
                                Log.d("NIToken error",e.toString());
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
    /**
     * REST POST callback: on success it parses the token the same way as the OkHttp path,
     * otherwise it marks the payment FAILED and shows the result.
     */
    @Override
    public void onPOSTAPIRequestComplete(Boolean postAPIResponseStatus, String apiResponseMessage) {
        Log.d("NLC POSTAPI Response --",apiResponseMessage);
        if (postAPIResponseStatus) {
            accessTokenJSONParsing(apiResponseMessage);
        }else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * Extracts access_token and continues to the status request; on a JSON error it shows the
     * result with paymentState left unchanged.
     */
    public void accessTokenJSONParsing(String result){
        try {
            JSONObject jsonObj = new JSONObject(result);
            accessTokenFromNI = jsonObj.getString("access_token");

            callNIPaymentResponse();

        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }

    }

    /**
     * GETs the order payment link using the access token; the reply arrives in
     * onGETAPIRequestComplete.
     */
    public void callNIPaymentResponse(){
        new GETRestAPIRequest(this, this, accessTokenFromNI,orderPaymentLink).execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String apiResponseMessage) {
        if (isSuccess) {
            paymentStatusJSONParsing(apiResponseMessage);
        }else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }
    /**
     * Reads the _embedded.payment array and overwrites the id and state for each entry, so with
     * several entries the last one wins. With authResponse present, a missing resultCode or rrn
     * becomes an empty string and a missing resultMessage keeps the earlier fallback message.
     * Without it, fixed codes are filled in and the state is forced to FAILED, using the
     * cancellation set when isCancelled is true.
     */
    public void paymentStatusJSONParsing( String apiResponseMessage) {
        // json parser
        Log.d("NLC Payment Response --",apiResponseMessage.toString());
        try {
            JSONObject jsonObject = new JSONObject(apiResponseMessage);

            JSONObject jsonObject_payment = jsonObject.getJSONObject("_embedded");
            JSONArray jsonArray_payment = jsonObject_payment.getJSONArray("payment");

            for(int i = 0; i <jsonArray_payment.length(); i++) {
                JSONObject objects = jsonArray_payment.getJSONObject(i);

                _idResponseFromNI = objects.getString("_id");
                paymentState = objects.getString("state");
                if (objects.has("authResponse")) {
                    JSONObject jsonObject_authResponse = objects.getJSONObject("authResponse");
                    resultCode = jsonObject_authResponse.has("resultCode") ? jsonObject_authResponse.getString("resultCode") : "";
                    paymentResultMessage = jsonObject_authResponse.has("resultMessage") ? jsonObject_authResponse.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = jsonObject_authResponse.has("rrn") ? jsonObject_authResponse.getString("rrn") : "";

                    // A FAILED state paired with resultCode "00" is rewritten to "1001" with a
                    // fraud-rule message, so the submit never sends "00" next to a failed state.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode ="1001";
                        paymentResultMessage ="Transaction Cancelled due to Fraud Rule.";
                    }
                }else {
                  if (isCancelled) {
                    resultCode = "17";
                    paymentResultMessage = "Customer cancellation";
                    recieptNumber ="0";
                      paymentState = "FAILED";
                  }else {
                      resultCode ="1002";
                      paymentResultMessage ="Authorization failure";
                        recieptNumber ="0";
                        paymentState = "FAILED";
                  }

                }
            }
            // The reference comes from the top-level object; if it is missing, the JSONException
            // path shows the result without submitting.
            orderReferenceNumber = jsonObject.getString("reference");
            submitPaymentTOCF();
        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    /**
     * With no connection it goes straight to the result. Otherwise it builds the setPaymentData
     * SOAP body: the stored token id goes in as plain text, while the reference, amount, receipt,
     * transaction id, result code and message are each encrypted with Utils.encryptToAESString.
     * The reply returns to onTaskComplete, which apiCall routes to parseSetPaymentResponceXml.
     */
    public void submitPaymentTOCF() {
        apiCall = "submitPaymentTOCF";
        final boolean isConnected = Utils.checkConnection(this);
        if (!isConnected) {
            resultShowAfterPayment();
        }
        if (isConnected) {
            Common.isFromSAP = false;
            String tokenId = (Common.getDataFromPref(Common.tokenIdentifier, this));
            String dynamicMessage = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:setPaymentData><pg:valSecToken>" +
                    tokenId +
                    "</pg:valSecToken><pg:referenceNum>" +
                    Utils.encryptToAESString(orderReferenceNumber) +
                    "</pg:referenceNum><pg:totalAmount>" +
                    Utils.encryptToAESString(totalAmountToPay) +
                    "</pg:totalAmount><pg:vpcReceiptNO>" +
                    Utils.encryptToAESString(recieptNumber) +
                    "</pg:vpcReceiptNO><pg:vpcTransID>" +
                    Utils.encryptToAESString(_idResponseFromNI) +
                    "</pg:vpcTransID><pg:vpcTransCode>" +
                    Utils.encryptToAESString( resultCode) +
                    "</pg:vpcTransCode><pg:respStatMsg>" +
                    Utils.encryptToAESString(paymentResultMessage) +
                    "</pg:respStatMsg></pg:setPaymentData>"+
                    Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, dynamicMessage,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION +
                            Utils.NIOrderRequestReqMethod, this).execute();

        }
    }

    /**
     * The last step of every path that reaches it: it dismisses the dialog, derives susCode,
     * writes the comma-joined summary and shows step four. For example, reference "R1", fee "100",
     * a non-FAILED state, message "M" and receipt "9" give "R1,100,00000,M,9".
     */
    public void resultShowAfterPayment(){
        mDialog.dismiss();
        // A missing state or "FAILED" counts as failure; any other state counts as success. susCode "00001" marks failure and
        // "00000" marks success. saStep3ButtonClicked reads it to decide whether to open the
        // survey.
        if (paymentState == null || paymentState.equals("FAILED")) {
            susCode="00001";
        } else {
            susCode = "00000";
        }

        Common.paymentGTResult = lastReferenceNumber + "," + totalAmountToPay + ","+ susCode + ","+paymentResultMessage+","+ recieptNumber ;
        saStep3ButtonClicked();

    }
    /**
     * Starts the survey with the reference number from the submit reply, passing the other
     * arguments as given.
     */
    private void goToHappinessMeterService() {
        Application.getInstance().lanriDorToken(this, lastReferenceNumber,"17", "");
    }
    /**
     * An inner class so it can reach the activity's fragment fields and resources; its constructor
     * fills titles, so titles is null until onCreate builds the adapter.
     */
    public class NoLiabilityCertificatePagerAdapter extends FragmentStatePagerAdapter {
        public NoLiabilityCertificatePagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        /**
         * Maps a position to a fragment by comparing the title at that position with the step1 to
         * step4 strings, so page order follows the registration_tabs array, and an unmatched title
         * falls back to step one. It returns the prebuilt instances rather than new ones.
         */
        @Override
        public Fragment getItem(int position) {
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else if (titles[position].equals(getString(R.string.step3))) {
                return step3Fragment;
            } else if (titles[position].equals(getString(R.string.step4))) {
                return step4Fragment;
            } else {
                return step1Fragment;
            }

        }

        /**
         * The page count comes from the titles array, while stepView is fixed at four steps.
         */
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
