/*
 * Shows the meter-shifting application fee and starts its card payment. Tapping either pay image
 * calls getNIOrderResponse, which sends an AES-encrypted SOAP order request whose reply comes back
 * through onTaskComplete or onTaskFailure; the field apiCall tells those callbacks which request
 * they answer. parseXMLOrderResult takes the encrypted OrderDetails out of the reply.
 * parseOrderResponseJSON then reads the gateway links, stores the order link and merchant
 * reference in Common, and opens the payment SDK's card screen. A progress indicator is shown when
 * the request goes out and is dismissed either just before the card screen opens or when a step
 * fails and an alert appears.
 */
package com.meltefen.fragments.Services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.BillPaymentsAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListnerMeterShifting;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.PaymentClient;
import payment.sdk.android.SDKConfig;
import payment.sdk.android.cardpayment.CardPaymentRequest;

/**
 * Acts as its own TaskCompleted callback, so the SOAPRequest replies for this screen arrive in
 * onTaskComplete and onTaskFailure.
 */
public class ServiceShiftingStep2 extends Fragment implements BillPaymentsAdapter.OnEditListener,View.OnClickListener, TaskCompleted {

    RecyclerView rv_billPayments;
    TextView tv_date_pay,tv_fee,tv_total;
    LinearLayout btn_pay,ll_slideUp;
    BillPaymentsAdapter adapter;
    Activity activity;
    Context context,contexts;
    ImageView pay1,pay2,tv_cancel,pay11;
    Payment[] payments;
    /**
     * The order fields are filled from the decrypted order reply; orderPaymentLink and
     * transactionNumber are also copied into Common.
     */
    String orderResponse,strEmail,orderReferenceNumber,accountNumberString,transactionNumber,orderPaymentLink;
    float totalAmountPay;
    private EventListnerMeterShifting listener;
    /**
     * Name of the request in flight; both callbacks act only when it equals "getNIOrderResponse".
     */
    String apiCall;
    /**
     * Last value passed to setUserVisibleHint; onStart reads it to decide whether to play the
     * slide-up animation.
     */
    protected boolean mIsVisibleToUser;

    int selectedOption = 0;

    public static ServiceShiftingStep2 newInstance() {
        return new ServiceShiftingStep2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as activity and, when it implements EventListnerMeterShifting, as
        // listener; the cancel button calls that listener.
        contexts = context;
        if (context instanceof Activity){
            this.activity =(Activity) context;
            if (activity instanceof EventListnerMeterShifting) {
                listener = (EventListnerMeterShifting) activity;
            }
        }

        // The host must be an OwnerShipChangeEvent; any other activity makes attach fail with a
        // ClassCastException.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    OwnerShipChangeEvent step1ProceedListener;
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_shifting_step2, container, false);
        // Keeps the soft keyboard hidden while this screen is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tv_date_pay = view.findViewById(R.id.tv_date_pay);
        tv_fee = view.findViewById(R.id.tv_fee);
        btn_pay = view.findViewById(R.id.btn_pay);
        tv_total = view.findViewById(R.id.tv_total);
        ll_slideUp = view.findViewById(R.id.ll_slideUp);
        pay1 = view.findViewById(R.id.pay1);
        pay2 = view.findViewById(R.id.pay2);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        pay11 = view.findViewById(R.id.pay11);
        // pay11, pay1 and tv_cancel get this fragment's onClick here, but a View holds one click
        // listener, so the anonymous listeners set below replace it; only pay2 keeps onClick.
        pay11.setOnClickListener(this);
        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Cancel goes back through the host's MeterShifting1ButtonClicked.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.MeterShifting1ButtonClicked();
            }
        });

        // Default fee shown until getServiceShiftingStep2 replaces it; tv_total is written only in
        // getServiceShiftingStep2.
        tv_fee.setText("300.00");
        totalAmountPay = Float.valueOf("300.00");
        accountNumberString = Common.SSAccountNumberString;
        tv_date_pay.setText(currentDate());
        selectedOption = 0;


        // Both pay images start the same order request.
        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNIOrderResponse();
            }
        });

        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNIOrderResponse();
            }
        });

        return view;
    }

    public void getServiceShiftingStep2(){
        // A fee of "0" leaves the 300.00 default in place; Float.valueOf throws
        // NumberFormatException if the stored fee is not a number.
        if (!Common.SSApplicationFee.equals("0")) {
            tv_fee.setText(Common.SSApplicationFee);
            totalAmountPay = Float.valueOf(Common.SSApplicationFee);
            tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
            accountNumberString = Common.SSAccountNumberString;
            tv_date_pay.setText(currentDate());
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // The pay button is re-enabled each time the screen starts or resumes.
        btn_pay.setEnabled(true);
        // Covers a visibility hint that arrived before the fragment started.
        if (mIsVisibleToUser) onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        btn_pay.setEnabled(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Plays the animation at once when the hint arrives while the fragment is already resumed;
        // otherwise onStart does it.
        if (isResumed() && mIsVisibleToUser) onVisible();
    }

    public void onVisible() {
        ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow));
    }

    /**
     * Starts the same order request as the pay images.
     */
    public void onPayClicked(View view) {
        getNIOrderResponse();
    }


    public static String currentDate() {
        // Day, month and four-digit year separated by dashes, using the device's default locale
        // and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(new Date());
    }


    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {

    }

    @Override
    public void onClick(View v) {
        // Only pay2 still reaches this handler; it marks the tapped view as selected and never
        // clears it.
        v.setSelected(true);
    }

    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {
    }

    public void getNIOrderResponse(){

        // The reference, email, account and fee are read from shared state at call time, so they
        // must be set before a pay tap.
        String accountNumber = accountNumberString;
        String reffNumber = Common.OCTempRefNumber;
        strEmail = Common.OtherServicesEmailAddress;


        boolean isInterNetAvailable = true;
        // Set before sending so the callbacks recognise the reply.
        apiCall = "getNIOrderResponse";

        // Without a connection only the alert is shown; no progress and no request start.
        if (!Utils.checkConnection(getActivity())){
            isInterNetAvailable = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),getString(R.string.NO_INTERNET_MESSAGE),getActivity());
        }

        if (isInterNetAvailable){
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier,getActivity());
            String customerIdValue = Common.getDataFromPref(Common.customerIDIdentifier,getActivity());
            String language = Common.getDataFromPref(Common.languageIdentifier,getActivity());
            String strLanguage = "1";
            // The server receives "1" for English and "2" for every other saved language.
            if (language.equals("en")) {
                strLanguage = "1";
            } else {
                strLanguage = "2";
            }


            String bankID = Common.getDataFromPref("NIBankIDIdentifier",getActivity());
            String channelID = Common.getDataFromPref("NIChannelIDIdentifier",getActivity());

            // Every value except the token is AES-encrypted before it goes into the envelope; the
            // fee is sent both as the account amount and as the total, and the module value is
            // fixed to "21".
            String NewRequest = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrderOS>" +
                    "<pg:valSecToken>" +  tokenValue + "</pg:valSecToken>" +
                    "<pg:referenceNumber>" +  Utils.encryptToAESString(reffNumber) + "</pg:referenceNumber>" +
                    "<pg:valAccNo>"+ Utils.encryptToAESString(accountNumber) +"</pg:valAccNo>" +
                    "<pg:valAccAmt>"+ Utils.encryptToAESString(Common.SSApplicationFee) +"</pg:valAccAmt>" +
                    "<pg:valCustID>"+Utils.encryptToAESString(customerIdValue) +"</pg:valCustID>" +
                    "<pg:valTotAmt>"+Utils.encryptToAESString(Common.SSApplicationFee)+"</pg:valTotAmt>" +
                    "<pg:custemail>"+Utils.encryptToAESString(strEmail)+"</pg:custemail>" +
                    "<pg:bankId>"+Utils.encryptToAESString(bankID)+"</pg:bankId>" +
                    "<pg:channelId>"+Utils.encryptToAESString(channelID)+"</pg:channelId>" +
                    "<pg:oSModule>"+ Utils.encryptToAESString("21") +"</pg:oSModule>" +

                    "<pg:language>" + Utils.encryptToAESString(strLanguage) + "</pg:language>" +
                    "</pg:getNGeniusOrderOS>" + Utils.commonSoapEndForColdFusion;


            // Runs asynchronously; this fragment receives the reply through onTaskComplete or
            // onTaskFailure.
            new SOAPRequest(this, Utils.NIOrderOStSoapAction,
                    NewRequest,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod,
                    getActivity()).execute();
        }


    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Replies are ignored unless the last request sent was the order request.
        if (apiCall.equals("getNIOrderResponse")){
            parseXMLOrderResult(result);
        }

    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    @Override
    public void onTaskFailure(String title, String message) {
        // Posted to the UI thread because dismissing the progress and showing the alert touch
        // views; the failure message becomes the alert body.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (apiCall.equals("getNIOrderResponse")) {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), message, getActivity());
                }

            }
        });
    }

    /**
     * This reads the SOAP reply and hands the decrypted OrderDetails text to
     * parseOrderResponseJSON. A read error or a missing OrderDetails dismisses the progress and
     * shows an alert.
     */
    public void parseXMLOrderResult(String result){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();


            xpp.setInput( new StringReader ( result) );
            int eventType = xpp.getEventType();

            // Holds the latest text node, so at the closing OrderDetails tag it carries that
            // element's encrypted content.
            String aesResponse = "";
            boolean orderFound = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {

                String name = xpp.getName();
                switch (eventType){
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        aesResponse = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // The decrypt-and-launch step runs for every closing OrderDetails tag the
                        // parser meets.
                        if (name.equals("OrderDetails")){
                            orderFound = true;
                            orderResponse = Utils.decryptFromAESString(aesResponse);
                            parseOrderResponseJSON(orderResponse);
                        }
                        break;

                }
                eventType = xpp.next();

            }

            // A well-formed reply with no OrderDetails element still counts as a failure.
            if (!orderFound) {
                showOrderFailure();
            }

        } catch (XmlPullParserException | IOException e) {
            showOrderFailure();
            
        }


    }

    /**
     * Each getJSONObject or getString here throws if its key is missing; such an error is printed,
     * the progress is dismissed and an alert is shown.
     */
    void parseOrderResponseJSON(String orderResponse) {
        try {
            JSONObject objRoot = new JSONObject(orderResponse);


            JSONObject objLinks = objRoot.getJSONObject("_links");

            //authorization link handed to the card payment SDK
            String paymentAuth = objLinks.getJSONObject("payment-authorization").getString("href");
            // The payment link carries the order code after its "=" sign.
            String payment = objLinks.getJSONObject("payment").getString("href");
            orderPaymentLink = objLinks.getJSONObject("self").getString("href");
            // The self link and the merchant order reference are shared through Common.
            Common.commonNIorderPaymentLink = orderPaymentLink;

            orderReferenceNumber = objRoot.getString("reference");

            // The return value is unused, but the call sends a reply without merchantAttributes
            // into the catch.
            objRoot.getJSONObject("merchantAttributes");

            transactionNumber = objRoot.getString("merchantOrderReference");

            Common.commonNItransactionNumber = transactionNumber;

            // Takes the text between the first and second "=": "pay?code=abc" gives "abc", and a
            // link with no "=" leaves orderCode empty.
            String []codeValues = payment.split("=");
            String orderCode = "";
            if (codeValues.length > 1 ) {
                orderCode = codeValues[1];
            }


            // Progress goes away before the SDK's card screen takes over.
            ProgressManager.dismissProgress();


            // Resets the shared result that ServiceShiftingStep3 parses, so a value left from an
            // earlier payment is not read.
            Common.paymentGTResult = "nil";

            // Asks the SDK to display the order amount on its card screen.
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);

            //Initiating Payment
            CardPaymentRequest request = new CardPaymentRequest.Builder()
                    .gatewayUrl(paymentAuth)
                    .code(orderCode)
                    .build();


            // requireActivity throws IllegalStateException if the fragment is detached by the time
            // the reply arrives.
            PaymentClient paymentGateway = new PaymentClient(requireActivity(), "");

            // Request code 0 is passed along with this card payment launch.
            paymentGateway.launchCardPayment(request, 0);



        } catch (JSONException err) {
            err.printStackTrace();
            showOrderFailure();
        }
    }

    /**
     * Shared failure path: dismisses the progress and shows the not-complete alert with an empty
     * message.
     */
    private void showOrderFailure() {
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), "", getActivity());
    }

}
