/*
 * Shows the meter-shifting fee and starts an online card payment for it.
 * geMeterShiftingStep3Fragment picks the fee from preferences by Common.EWDivisonString and fills
 * the views. It reads preferences through the attach context, so it must run after onAttach and
 * onCreateView. Tapping a pay icon runs getNIOrderResponse, which sends an encrypted SOAP order
 * request through SOAPRequest. The result returns to onTaskComplete or onTaskFailure, which check
 * the apiCall tag. The reply is unwrapped from XML, decrypted, read as JSON and used to launch the
 * payment SDK's card screen. Totals, order link, transaction number and a reset
 * Common.paymentGTResult are left in Common for the next step.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Use the {@link MeterShiftingStep3Fragment#newInstance}
 * factory method to create an instance of this fragment.
 */
public class MeterShiftingStep3Fragment extends Fragment implements BillPaymentsAdapter.OnEditListener, View.OnClickListener, TaskCompleted {
    BillPaymentsAdapter adapter;
    Payment[] payments;
    String strEmail;
    Activity activity;
    Context context;
    /**
     * Context saved in onAttach; prefOrDefault and geMeterShiftingStep3Fragment read preferences
     * through it, so both need the fragment attached first.
     */
    Context contexts;
    /**
     * Last value passed to setUserVisibleHint; onStart replays onVisible when it is true.
     */
    protected boolean mIsVisibleToUser;
    RecyclerView rv_billPayments;
    TextView tv_date_pay, tv_fee, tv_total;
    LinearLayout btn_pay, ll_slideUp;
    ImageView pay1, pay2, pay11, tv_cancel;
    /**
     * Numeric form of the fee, parsed from amountMSFromAPI only to format the total label.
     */
    float totalAmountPay;
    String accountNumberString;
    int selectedOption = 0;
    /**
     * Fee string read from preferences, or the per-division default when the stored value is
     * empty.
     */
    String amountMSFromAPI = "";

    /**
     * Host activity cast in onAttach; attaching fails with a ClassCastException if the host is not
     * an OwnerShipChangeEvent.
     */
    OwnerShipChangeEvent step1ProceedListener;

    /**
     * apiCall names the request in flight so the shared TaskCompleted callbacks know how to treat
     * the reply; the other fields hold pieces of the parsed order.
     */
    String apiCall, orderResponse, orderPaymentLink, orderReferenceNumber, transactionNumber, totalAmountToPay;

    /**
     * Set only when the host activity implements EventListnerMeterShifting; the cancel icon calls
     * it directly.
     */
    private EventListnerMeterShifting listener;

    public MeterShiftingStep3Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     */
    public static MeterShiftingStep3Fragment newInstance() {
        return new MeterShiftingStep3Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            if (activity instanceof EventListnerMeterShifting) {
                listener = (EventListnerMeterShifting) activity;
            }
        }
        // getActivity() is the activity being attached here, so a wrong host type fails at attach
        // time with a readable message.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.metershifting_step3, container, false);
        tv_date_pay = view.findViewById(R.id.tv_date_pay);
        tv_fee = view.findViewById(R.id.tv_fee);
        btn_pay = view.findViewById(R.id.btn_pay);
        tv_total = view.findViewById(R.id.tv_total);
        ll_slideUp = view.findViewById(R.id.ll_slideUp);
        pay1 = view.findViewById(R.id.pay1);
        pay2 = view.findViewById(R.id.pay2);
        pay11 = view.findViewById(R.id.pay11);
        tv_cancel = view.findViewById(R.id.tv_cancel);


        // A view keeps one click listener, so the handlers set below on tv_cancel, pay1 and pay11
        // replace these.
        pay1.setOnClickListener(this);
        pay11.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.MeterShifting2ButtonClicked();
            }
        });

        // Today's date, for example day 5 of month 3 shows as 05-03 followed by the year.
        tv_date_pay.setText(currentDate());
        selectedOption = 0;

        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNIOrderResponse();
            }
        });
        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNIOrderResponse();
            }
        });

        return view;
    }

    /**
     * The preference key follows the division string: "01,03" reads the combined fee (default
     * 600), "01" reads electricity (default 300), and any other value reads water (default 300).
     * For example, with division "01" and no stored value, the fee is "300". totalAmountPay
     * becomes 300.0, and the total reads the AED label plus Utils.currenyFormat("300.0"). Views
     * must already be inflated.
     */
    public void geMeterShiftingStep3Fragment() {

        if(Common.EWDivisonString.equals("01,03")){
            amountMSFromAPI = Common.getDataFromPref("MeterShiftingElectricityWater", contexts);
            if(amountMSFromAPI.length()==0){
                amountMSFromAPI = "600";
            }
        }else if(Common.EWDivisonString.equals("01")){
            amountMSFromAPI = Common.getDataFromPref("MeterShiftingElectricity", contexts);
            if(amountMSFromAPI.length()==0){
                amountMSFromAPI = "300";
            }
        }else{
            amountMSFromAPI = Common.getDataFromPref("MeterShiftingWater", contexts);
            if(amountMSFromAPI.length()==0){
                amountMSFromAPI = "300";
            }
        }

        if(amountMSFromAPI.length()== 0){
            return;
        }


        tv_fee.setText(amountMSFromAPI);
        // Float.parseFloat throws NumberFormatException if a stored preference is not a number.
        totalAmountPay = Float.parseFloat(amountMSFromAPI);
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
        accountNumberString = Common.SSAccountNumberString;

    }

    /**
     * The button is re-enabled on each start and resume. The slide-up animation plays here when
     * the visible hint arrived before the fragment resumed.
     */
    @Override
    public void onStart() {
        super.onStart();
        btn_pay.setEnabled(true);
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        btn_pay.setEnabled(true);
    }

    /**
     * Before the fragment resumes, only the flag is stored and onStart plays the animation. After
     * resume, the animation plays at once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

        if (isResumed()) {  // fragment have created
            if (mIsVisibleToUser) {
                onVisible();
            }
        }
    }

    /**
     * Needs ll_slideUp, so it must not run before onCreateView.
     */
    public void onVisible() {

        ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow));

    }

    public void ownerShipEventClicked(String accountNumber, String premiseType, String ownerShipApiResponse) {

    }

    public void onPayClicked(View v) {
        getNIOrderResponse();
    }

    @Override
    public void onClick(View v) {
        // Marks the tapped view selected.
        v.setSelected(true);

    }

    /**
     * Electricity prices are the default. "01,03" sends the combined fee as the total and both
     * per-service fees as a comma list. For example, with nothing stored that is total "600" and
     * amounts "300,300". "03" uses the water fee for both. The total is stored in
     * Common.totalAmountForPaidServices for the result screen. The request runs only when a
     * connection exists; otherwise an alert appears and nothing is sent.
     */
    public void getNIOrderResponse() {
        String accountNumber = accountNumberString;
        String refNumber = Common.OCTempRefNumber;
        strEmail = Common.OtherServicesEmailAddress;

        String totalAmountForCompletePayment = prefOrDefault("MeterShiftingElectricity", "300");

        String amountForEWEntered = prefOrDefault("MeterShiftingElectricity", "300");
        if(Common.EWDivisonString.equals("01,03")){
            totalAmountForCompletePayment = prefOrDefault("MeterShiftingElectricityWater", "600");
            amountForEWEntered = prefOrDefault("MeterShiftingElectricity", "300") + "," + prefOrDefault("MeterShiftingWater", "300");
        }
        if(Common.EWDivisonString.equals("03")){
            totalAmountForCompletePayment = prefOrDefault("MeterShiftingWater", "300");
            amountForEWEntered = prefOrDefault("MeterShiftingWater", "300");
        }
        Common.totalAmountForPaidServices = totalAmountForCompletePayment;

        // Set before the connection check, so later callbacks are matched to this order request.
        apiCall = "getNIOrderResponse";
        boolean isConnected = true;
        if (!Utils.checkConnection(getActivity())) {
            isConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isConnected) {

            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;


            // Only the security token goes into the body as is; every other value goes through
            // Utils.encryptToAESString.
            String tokenIdent = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String language = "2";

            // Language code "1" for English; any other stored language, including none, sends "2".
            if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {
                language = "1";
            } else {
                language = "2";
            }

            String bankID = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String channelID = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());

            String requestSoapBody = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrderOS>" +
                    "<pg:valSecToken>" + tokenIdent + "</pg:valSecToken>" +
                    "<pg:referenceNumber>" + Utils.encryptToAESString(refNumber) + "</pg:referenceNumber>" +
                    "<pg:valAccNo>" + Utils.encryptToAESString(accountNumber) + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + Utils.encryptToAESString(amountForEWEntered) + "</pg:valAccAmt>" +
                    "<pg:valCustID>" + Utils.encryptToAESString(customerID) + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + Utils.encryptToAESString(totalAmountForCompletePayment) + "</pg:valTotAmt>" +
                    "<pg:custemail>" + Utils.encryptToAESString(strEmail) + "</pg:custemail>" +
                    "<pg:bankId>" + Utils.encryptToAESString(bankID) + "</pg:bankId>" +
                    "<pg:channelId>" + Utils.encryptToAESString(channelID) + "</pg:channelId>" +
                    "<pg:oSModule>" + Utils.encryptToAESString("18") + "</pg:oSModule>" +
                    "<pg:division>" + Utils.encryptToAESString(Common.meterShiftingDivsionString) + "</pg:division>" +
                    "<pg:language>" + Utils.encryptToAESString(language) + "</pg:language>" +
                    "</pg:getNGeniusOrderOS>" +
                    Utils.commonSoapEndForColdFusion;


            // Runs asynchronously; the reply comes back through onTaskComplete or onTaskFailure on
            // this fragment.
            new SOAPRequest(this, Utils.NIOrderOStSoapAction, requestSoapBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity()).execute();

        }
    }

    /**
     * An empty stored value counts as unset and yields def.
     */
    private String prefOrDefault(String key, String def) {
        String value = Common.getDataFromPref(key, contexts);
        return value.length() == 0 ? def : value;
    }

    /**
     * Hides the spinner and shows the same string as both title and message.
     */
    private void showOrderFailure() {
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), getString(R.string.PAYMENT_NOT_COMPLETE), getActivity());
    }

    @Override
    public void onTokenRequestComplete(Boolean aBoolean) {
    }

    @Override
    public void onTaskComplete(String soapData) throws IOException, XmlPullParserException {
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(soapData);
        }
    }

    /**
     * Shows the server message under the generic payment title, after hiding the spinner.
     */
    @Override
    public void onTaskFailure(String title, String message) {
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), message, getActivity());
        }
    }

    /**
     * Walks the SOAP reply with a pull parser and keeps the most recent text node. When an end tag
     * with local name OrderDetails arrives, that text is decrypted and handed to
     * parseOrderResponseJSON. If no such tag is found, or parsing throws, the failure alert is
     * shown instead.
     */
    public void parseXMLOrderResult(String pResult) {

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName return the local name without its prefix, so
            // "OrderDetails" matches.
            factory.setNamespaceAware(true);
            XmlPullParser mparser = factory.newPullParser();
            mparser.setInput(new StringReader(pResult));
            int event = mparser.getEventType();
            String text = "";
            boolean orderFound = false;

            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events; it is used only on end tags.
                String name = mparser.getName();

                switch (event) {
                    case XmlPullParser.TEXT:
                        text = mparser.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (name.equals("OrderDetails")) {
                            orderFound = true;
                            orderResponse = Utils.decryptFromAESString(text);
                            Log.d("NI Order Response,", orderResponse);
                            parseOrderResponseJSON(orderResponse);
                        }

                        break;
                    default:
                        break;
                }

                event = mparser.next();
            }
            if (!orderFound) {
                showOrderFailure();
            }

        } catch (XmlPullParserException e) {
            showOrderFailure();
        } catch (IOException e) {
            showOrderFailure();
        }
    }

    /**
     * Reads gateway URLs and references from the decrypted order JSON. A missing key throws
     * JSONException, which shows the failure alert. The self link and the merchantOrderReference
     * are copied into Common for later steps. The order code is the text after the first "=" in
     * the payment link. For example, "...?code=abc" splits into two pieces and gives "abc"; a link
     * with no "=" leaves the code empty.
     */
    void parseOrderResponseJSON(String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONObject jlinkObject = jsonObject.getJSONObject("_links");

            JSONObject jpaymentAuthAPLink = jlinkObject.getJSONObject("payment-authorization");
            String paymentAuthAPLink = jpaymentAuthAPLink.getString("href");

            JSONObject jpaymentLink = jlinkObject.getJSONObject("payment");
            String paymentLink = jpaymentLink.getString("href");

            JSONObject jorderPaymentLink = jlinkObject.getJSONObject("self");
            orderPaymentLink = jorderPaymentLink.getString("href");
            Common.commonNIorderPaymentLink = orderPaymentLink;
            orderReferenceNumber = jsonObject.getString("reference");

            // Throws if the order carries no merchant attributes
            jsonObject.getJSONObject("merchantAttributes");

            transactionNumber = jsonObject.getString("merchantOrderReference");
            Common.commonNItransactionNumber = transactionNumber;

            String orderCode = "";


            String[] codeValues = paymentLink.split("=");
            if (codeValues.length > 1) {
                orderCode = codeValues[1];
            }
            ProgressManager.dismissProgress();


            // The stored gateway result is reset to "nil" before the card screen opens; the result
            // screen parses this field.
            Common.paymentGTResult = "nil";
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);

            final CardPaymentRequest request = new CardPaymentRequest.Builder()
                    .gatewayUrl(paymentAuthAPLink)
                    .code(orderCode)
                    .build();

            // Launches the SDK card-payment screen with request code 0, using the authorization
            // URL and order code built above.
            new PaymentClient(requireActivity(), "").launchCardPayment(request, 0);


        } catch (JSONException e) {
            e.printStackTrace();
            showOrderFailure();
        }
    }

    /**
     * A new formatter is made on each call, using the device's default locale.
     */
    public static String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(new Date());
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {

    }
}
