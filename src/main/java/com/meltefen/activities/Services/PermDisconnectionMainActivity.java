/*
 * Runs a four-step permanent disconnection wizard in a pager that cannot be swiped, where the step
 * fragments advance the flow through listener callbacks. The same activity also handles a card
 * payment result through a chain of calls: onActivityResult goes to onCardPaymentResponse or
 * onCardPaymentCancelled, then to callNIToken, then a token POST, an order status GET parsed by
 * paymentStatusJSONParsing, and a SOAP submit in submitPaymentTOCF parsed by
 * parseSetPaymentResponceXml. Every branch of that chain ends in resultShowAfterPayment, which
 * stores a summary in Common.paymentGTResult and moves to step 4. The stages share their payment
 * fields and the progress dialog, so each one depends on the values set before it.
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
import com.meltefen.api.RESTAPIRequest;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.PermDiscStep1;
import com.meltefen.fragments.Services.PermDiscStep2;
import com.meltefen.fragments.Services.PermDiscStep3;
import com.meltefen.fragments.Services.PermDiscStep4;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.cardpayment.CardPaymentData;


public class PermDisconnectionMainActivity extends AppCompatActivity implements View.OnClickListener, OwnerShipChangeListner, OwnerShipChangeEvent, RESTAPICompleted, TaskCompleted {

    ImageView iv_star, iv_happiness, iv_close;
    private CustomViewPager viewPager;
    private PermDisconnectionPagerAdapter pagerAdapter;
    String[] titles;
    boolean isClose;
    boolean isCancelled;
    TabLayout tabLayout;

    /**
     * Key of this screen's favorites row; setActionBar reads it and a tap on the star writes it.
     */
    private static final int FAVORITE_ID = 18;
    public StepView stepView;
    PermDiscStep1 step1Fragment;
    PermDiscStep2 step2Fragment;
    PermDiscStep3 step3Fragment;
    PermDiscStep4 step4Fragment;

    /**
     * These payment fields are filled in stage by stage across the callback chain, and each stage
     * reads what the earlier ones set.
     */
    String paymentState, resultCode, paymentResultMessage, recieptNumber, _idResponseFromNI, orderReferenceNumber, susCode;
    String accessTokenFromNI, orderPaymentLink,  transactionNumber, totalAmountToPay, apiCall, lastReferenceNumber = "";

    Boolean isPaymentSuccess;
    ProgressDialog mDialog;
    /**
     * onActivityResult handles only this request code and ignores any other.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_ownership_change);
        setActionBar();

        // Fragments are kept in fields. getItem returns these instances and instantiateItem takes in
        // any instance the pager restores, so forwarded calls reach the page on screen.
        step1Fragment = PermDiscStep1.newInstance();
        step2Fragment = PermDiscStep2.newInstance();
        step3Fragment = PermDiscStep3.newInstance();
        step4Fragment = PermDiscStep4.newInstance();

        pagerAdapter = new PermDisconnectionPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.ocCertPager);
        // With swiping off, the page changes only through the ownerShipChange*ButtonClicked
        // callbacks.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        stepView = findViewById(R.id.step_view);
        // The step view has four steps, which the callbacks below move by the same index as the
        // pager.
        stepView.setStepsNumber(4);

        // This is deferred until the tab layout has been laid out, because updateTabTextColors
        // needs the tabs that setupWithViewPager creates from the adapter's page titles.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });


    }


    private void setActionBar() {
        TextView title = findViewById(R.id.titleDesc);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if( favorite!= null) iv_star.setSelected(favorite.isFavorite());

        title.setText(R.string.MAINMENU34);
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        if(Common.getPartnerNumber().equals("0")){
            iv_star.setVisibility(View.INVISIBLE);
        }

        iv_star.setOnClickListener(this);

    }


    /**
     * Each step callback moves the tab indicator, the pager and the step view to the same index so
     * that all three stay aligned.
     */
    @Override
    public void ownerShipChange1ButtonClicked() {
        tabLayout.setScrollPosition(0, 0, true);
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
    }

    @Override
    public void ownerShipChange2ButtonClicked() {
        tabLayout.setScrollPosition(1, 0, true);
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
    }


    @Override
    public void ownerShipChange3ButtonClicked() {

        tabLayout.setScrollPosition(2, 0, true);
        viewPager.setCurrentItem(2);
        stepView.go(2, true);
    }

    @Override
    public void ownerShipChangefinishButtonClicked() {
        // Only resultShowAfterPayment sets susCode, so this expects the payment result to be
        // computed first. A code of "00000" also opens the service survey.
        tabLayout.setScrollPosition(3, 0, true);
        if(susCode.equals("00000"))goToHappinessMeterService();
        step4Fragment.getPermDiscStep4();
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
    }

    @Override
    public void ownerShipEventClicked(String accountNumner, String premiseType, String activityCode) {
        // The call goes to whichever step 2 fragment the pager holds, which instantiateItem keeps
        // current.
        step2Fragment.ownerShipEventClicked(accountNumner,premiseType,activityCode);
    }

    @Override
    public void ownerShipChangeRejectBackClicked() {

    }

    @Override
    public void ownerShipChangeRejectPDFView(String pdfFilePath) {

    }

    @Override
    public void ownerShipChangeBackClicked() {
    }

    /**
     * Pages are matched to fragments by title text, not by position.
     */
    public class PermDisconnectionPagerAdapter extends FragmentStatePagerAdapter {

        public PermDisconnectionPagerAdapter(FragmentManager fm) {
            super(fm);
            // This fills the activity's titles array, which getCount, getPageTitle and
            // updateTabTextColors all read, so the adapter must be built before any of them run.
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            // A title that matches none of the step strings falls back to step 1; for example, a
            // fifth title would show step 1 again.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored from saved state instead of calling
            // getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof PermDiscStep1) step1Fragment = (PermDiscStep1) fragment;
            else if (fragment instanceof PermDiscStep2) step2Fragment = (PermDiscStep2) fragment;
            else if (fragment instanceof PermDiscStep3) step3Fragment = (PermDiscStep3) fragment;
            else if (fragment instanceof PermDiscStep4) step4Fragment = (PermDiscStep4) fragment;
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

    private void updateTabTextColors() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            // Each tab gets a newly inflated custom view that carries its title and the selector
            // background.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_tab);
            TextView tab = view.findViewById(R.id.tv_tab);
            tab.setText(titles[i]);
            linearLayout.setBackgroundResource(R.drawable.tab_selector);
            // Clearing the custom view first detaches any view set earlier before the new one is
            // attached.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        // Tabs ignore touches; steps are changed only by the flow itself
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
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
            case R.id.right_button2:
                // The star is toggled and its new state is saved under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID,iv_star.isSelected());
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.left_button:
                // After a payment, the back arrow asks for confirmation and clears the flag, so if
                // the dialog is cancelled the next tap goes straight back.
                if(Common.paymentDone){
                    Common.paymentDone = false;
                    onCloseClick();
                }else goBack();
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    public void goBack() {
        // The default back handling runs first, then the exit transition; isClose chooses a
        // slide-down instead of the left-right pair.
        super.onBackPressed();
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    public void onCloseClick() {

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50.0F);
        // The dialog cannot be cancelled, so it closes only through its two buttons.
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_header_layout);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        builder.addButton(
                getString(R.string.GO_BACK),
                Color.parseColor("#FFFFFF"), // Button Text Color
                Color.parseColor("#EA4762"), // Button Background Color
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();

                    goBack();
                }
        );
        builder.addButton(
                getString(R.string.CANCEL),
                -1,
                -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialogInterface, i) -> dialogInterface.dismiss()
        );
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order link, transaction number and amount are copied from Common before the branch,
        // and apiCall is set so that the later SOAP callbacks send the reply to
        // parseSetPaymentResponceXml or resultShowAfterPayment.
        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.totalAmountForPaidServices;
        apiCall = "submitPaymentTOCF";
        if (requestCode== CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode==RESULT_OK) {
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));
            } else {
                onCardPaymentCancelled();
            }
        }
    }
    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // Each handled code sets the message and starts the token call. An unknown code returns
        // with no dialog and no further call, so the flow stops there.
        int responseCode = cardPaymentData.getCode();
        // -1 cancelled, 0 failed, 1 and 2 completed
        switch (responseCode) {
            case -1:
                isPaymentSuccess = false;
                // isCancelled later decides, in paymentStatusJSONParsing, between code 17 and code
                // 1002 when the reply has no authResponse.
                isCancelled = true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();
                return;
            case 0:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();
                return;
            case 1:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                return;
            case 2:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                return;
            default:
                return;
        }
    }

    /**
     * A non-OK result from the card screen is handled like a -1 response.
     */
    public void onCardPaymentCancelled() {
        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    public void callNIToken(){
        // Every later end point dismisses the dialog created here, so this must run before
        // onTaskComplete, onTaskFailure, onTokenRequestComplete or resultShowAfterPayment.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        // The POST reply arrives in onPOSTAPIRequestComplete.
        new RESTAPIRequest(this, this).execute("HIGH");
    }

    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String data) {
        Log.d("NLC POSTAPI Response --", data);
        if (isSuccess) {
            accessTokenJSONParsing(data);
        } else {
            // A failed token request sets FAILED and skips both the status query and the SOAP
            // submit.
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    public void accessTokenJSONParsing(final String data){
        try {
            JSONObject mainObject = new JSONObject(data);
            // getString throws when access_token is missing, which leads to the catch below.
            accessTokenFromNI = mainObject.getString("access_token");
            callNIPaymentResponse();

        } catch (JSONException e) {
            e.printStackTrace();
            // The failure path runs on the UI thread because it dismisses the dialog and changes
            // the page.
            runOnUiThread(new Runnable() {
                public void run() {
                    paymentState = "FAILED";
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void callNIPaymentResponse(){
        // Queries the order at orderPaymentLink with the token; the reply arrives in
        // onGETAPIRequestComplete.
        new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink).execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String data) {
        if (isSuccess) {
            paymentStatusJSONParsing(data);
        } else {
            // A failed status query also skips the SOAP submit and shows the result as FAILED.
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }


    public void paymentStatusJSONParsing(final String data) {
        Log.d("NLC Payment Response --", data.toString());
        try {
            JSONObject mainObject = new JSONObject(data);
            JSONObject embeddedObject = mainObject.getJSONObject("_embedded");

            JSONArray paymentArray = embeddedObject.getJSONArray("payment");
            // Each payment entry overwrites the shared fields, so when there are several entries
            // the last one wins.
            for (int i = 0; i < paymentArray.length(); i++) {
                JSONObject paymentItem = paymentArray.getJSONObject(i);
                _idResponseFromNI = paymentItem.getString("_id");
                paymentState = paymentItem.getString("state");
                if (paymentItem.has("authResponse")) {
                    JSONObject authResponseObject = paymentItem.getJSONObject("authResponse");
                    resultCode = authResponseObject.has("resultCode") ? authResponseObject.getString("resultCode") : "";
                    // A missing resultMessage keeps the message chosen in onCardPaymentResponse.
                    paymentResultMessage = authResponseObject.has("resultMessage") ? authResponseObject.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = authResponseObject.has("rrn") ? authResponseObject.getString("rrn"): "";

                    // For example, state FAILED with resultCode "00" becomes code "1001" with the
                    // fraud-rule message.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }

                } else {

                    // Without authResponse the payment is forced to FAILED with receipt "0", using
                    // code "17" if the customer cancelled and "1002" otherwise.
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
            // The reference is read after the loop; a missing reference, _embedded or payment
            // array leads to the catch.
            orderReferenceNumber = mainObject.getString("reference");
            submitPaymentTOCF();

        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    // Any state the loop already set is kept; only a null state becomes FAILED, so
                    // that resultShowAfterPayment can compare it.
                    if (paymentState == null)
                        paymentState = "FAILED";
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void submitPaymentTOCF() {
        apiCall = "submitPaymentTOCF";
        boolean isConnected = false;
        // With no connection, the result is shown at once from the state parsed so far and nothing
        // is sent.
        if (!Utils.checkConnection(this)) {
            resultShowAfterPayment();
        } else {
            isConnected = true;
        }
        if (isConnected) {
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            // Each payment value is passed through Utils.encryptToAESString, while the token is
            // inserted as stored.
            String bodyData = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:setPaymentData><pg:valSecToken>" + tokenID +
                    "</pg:valSecToken><pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) +
                    "</pg:referenceNum><pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) +
                    "</pg:totalAmount><pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) +
                    "</pg:vpcReceiptNO><pg:vpcTransID>" + Utils.encryptToAESString((_idResponseFromNI)) +
                    "</pg:vpcTransID><pg:vpcTransCode>" + Utils.encryptToAESString((resultCode)) +
                    "</pg:vpcTransCode><pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) +
                    "</pg:respStatMsg></pg:setPaymentData>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapNI = new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, bodyData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this);
            // The reply arrives in onTaskComplete or in onTaskFailure.
            soapNI.execute();
        }
    }

    public void resultShowAfterPayment(){
        mDialog.dismiss();
        // susCode is "00001" for FAILED and "00000" otherwise. On failure the transaction number
        // replaces the reference; on success the value read from the ReferenceNumber element is
        // kept.
        susCode = paymentState.equals("FAILED") ? "00001" : "00000";
        lastReferenceNumber = paymentState.equals("FAILED") ? transactionNumber : lastReferenceNumber;
        // For example, reference R1, amount 150, success, message M and receipt 123 give
        // "R1,150,00000,M,123".
        Common.paymentGTResult = lastReferenceNumber + "," + totalAmountToPay + "," + susCode + "," + paymentResultMessage+ "," + recieptNumber;
        ownerShipChangefinishButtonClicked();
    }


    private void goToHappinessMeterService() {
        // Division "01" or "01,03" sends "1" as the last argument and any other value sends "3";
        // lastReferenceNumber and "22" are passed in both cases.
        if (Common.EWDivisonString.equals("01") || Common.EWDivisonString.equals("01,03")) {
            Application.getInstance().lanriDorToken(this, lastReferenceNumber, "22", "1");
        } else {
            Application.getInstance().lanriDorToken(this, lastReferenceNumber, "22", "3");
        }
    }

    @Override
    public void onTaskComplete(String data) throws IOException, XmlPullParserException {
        mDialog.dismiss();
        Log.d("set Payment_OC Resp:", data);
        // Only the payment submit has a parser; any other reply just closes the dialog.
        if (apiCall.equals("submitPaymentTOCF")) {
            parseSetPaymentResponceXml(data);
        }
    }


    private void parseSetPaymentResponceXml(String XML) {
        // text holds the latest text event, so at an end tag it is that element's content.
        String text = "";
        // The default of "99" means a reply without SuccessCode never counts as success.
        String successCode = "99";
        try {
            XmlPullParserFactory factory =
                    XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(XML));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (tagname.equals("SuccessCode")) {
                            // The element's text is decrypted before it is compared or stored.
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if(tagname.equals("ReferenceNumber")) {
                            lastReferenceNumber = Utils.decryptFromAESString(text);
                        }

                        break;
                }
                eventType = xpp.next();
            }

            // A decrypted SuccessCode of "00" moves on to the result screen; any other is a failed
            // submit, which shows the result as onTaskFailure does.
            if (successCode.equals("00")) {
                resultShowAfterPayment();
            } else {
                onTaskFailure(successCode, text);
            }

        } catch (XmlPullParserException e) {
            // Parse and read errors count as a failed submit with an empty code.
            onTaskFailure("", e.getMessage());
        } catch (IOException e) {
            onTaskFailure("", e.getMessage());
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        mDialog.dismiss();
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        mDialog.dismiss();
        // Outside the payment submit, a failure only closes the dialog.
        if (apiCall.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        }
    }

}
