/*
 * Shows the fee screen for a no-liability certificate and starts the card payment for it. The fee
 * comes from a stored preference and is shown with today's date. A tap on either pay image builds
 * a SOAP order request from stored preferences and the values passed in by onFragmentInteraction3.
 * The reply comes back through onTaskComplete and is parsed as XML and then JSON. That JSON
 * supplies the gateway URL and code used to launch the payment SDK's card screen. The shared field
 * apiCall links each request to its callback, and the order details are also copied into static
 * fields on Common for later steps.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;
import com.meltefen.adapters.BillPaymentsAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListnerNLC;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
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
 * Acts as the fee and pay step; it is the callback target of its own SOAPRequest, and the
 * BillPaymentsAdapter callbacks at the end are left empty.
 */
public class NoLiabilityCertificateStep3 extends Fragment implements BillPaymentsAdapter.OnEditListener, View.OnClickListener, TaskCompleted {

    Activity activity;
    Context context;
    TextView tv_date_pay, tv_fee, tv_total;
    LinearLayout btn_pay;
    RecyclerView rv_billPayments;
    Payment[] payments;
    private EventlistenerServiceActivation listener;
    int selectedOption = 0;
    float totalAmountPay;
    BillPaymentsAdapter adapter;
    /**
     * Holds the last visibility hint so onStart can replay the slide-up animation if the hint
     * arrived before the fragment started.
     */
    protected boolean mIsVisibleToUser;
    String  totalAmountToPay;
    LinearLayout ll_slideUp;
    ImageView tv_cancel, pay1, pay11, pay2;
    /**
     * apiCall is set just before each request and checked in both task callbacks, so a reply is
     * only parsed if it matches the last call made.
     */
    String apiCall, transactionNumber, strEmail = "", orderReferenceNumber, orderPaymentLink, orderResponse;
    Context contexts;
    EventListnerNLC step1ProceedListener;
    /**
     * When this equals "1", the stored account number and the registered customer's email go into
     * the order; any other value sends an empty account number and the email stored for new
     * customers.
     */
    String existingFewa       = "";
    String customerNLCID      = "";
    String accountNumNLC      = "";
    String NLCIDType          = "";
    /**
     * Copied from Common.NLCTempRefNumber when onFragmentInteraction3 runs, so that static must be
     * set before the earlier step calls it.
     */
    String TempRefNo          = "";
    /**
     * Fee text sent as both the account amount and the total; it stays empty, and so is sent
     * empty, until getNoLiabilityCertificateStep3 runs.
     */
    String amountNLCfromAPI   = "";

    public NoLiabilityCertificateStep3(){}

    public static NoLiabilityCertificateStep3 newInstance() {
        return new NoLiabilityCertificateStep3();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stores the earlier step's choices for the order request; only the ID type, premise flag,
     * customer ID and account number are kept.
     */
    public void onFragmentInteraction3(String isIdType, String accountNum, String custidentificationID, String isPremiseIdentificationID, String customerSFID, GetAccountDetailsNLCModel step1NLCResponseData) {
        NLCIDType             = isIdType;
        existingFewa          = isPremiseIdentificationID;
        customerNLCID         = custidentificationID;
        accountNumNLC         = accountNum;
        TempRefNo             = Common.NLCTempRefNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_no_liability_step3, container, false);
        tv_date_pay                     = view.findViewById(R.id.tv_date_pay);
        tv_fee                          = view.findViewById(R.id.tv_fee);
        btn_pay                         = view.findViewById(R.id.btn_pay);
        tv_total                        = view.findViewById(R.id.tv_total);
        ll_slideUp                      = view.findViewById(R.id.ll_slideUp);
        pay1                            = view.findViewById(R.id.pay1);
        pay2                            = view.findViewById(R.id.pay2);
        pay11                           = view.findViewById(R.id.pay11);
        tv_cancel                       = view.findViewById(R.id.tv_cancel);

        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);
        pay11.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Replaces the fragment-wide listener set just above, so a cancel tap calls
        // saSubmitButtonClicked; listener stays null if the activity does not implement
        // EventlistenerServiceActivation.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.saSubmitButtonClicked();
            }
        });

        selectedOption = 0;
        // pay1 and pay11 both start the same order request; pay2 keeps the fragment's onClick,
        // which only marks it selected.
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

    /**
     * Needs context from onAttach and the views from onCreateView, so it must run after both.
     */
    public void getNoLiabilityCertificateStep3()
    {
        amountNLCfromAPI        = Common.getDataFromPref("NoLiabilityCertificateFees",context);
        int amountNoLiabilityFees = 50; // AED 50 fallback

        // An empty preference falls back to the fixed fee, so amountNLCfromAPI becomes "50" and
        // totalAmountPay becomes 50.0.
        if (amountNLCfromAPI.length()==0){
            amountNLCfromAPI = String.valueOf(amountNoLiabilityFees);
        }

        tv_fee.setText(amountNLCfromAPI);
        // A stored fee that is not a number makes parseFloat throw NumberFormatException, which
        // nothing here catches.
        totalAmountPay = Float.parseFloat(amountNLCfromAPI);
        tv_date_pay.setText(currentDate());
        tv_total.setText( getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
    }

    @Override
    public void onStart() {
        super.onStart();
        btn_pay.setEnabled(true);
        if (mIsVisibleToUser){
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        btn_pay.setEnabled(true);
    }

    /**
     * The pager can send this before or after the view is resumed; the animation runs here only
     * when already resumed, otherwise onStart runs it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

        if (isResumed() && mIsVisibleToUser){
            onVisible();
        }
    }

    /**
     * Needs ll_slideUp, which exists only after onCreateView.
     */
    public void onVisible(){
        Animation slide_up = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow);
        ll_slideUp.startAnimation(slide_up);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity){
            activity=(Activity) context;
            this.context=context;
            if(  activity instanceof EventlistenerServiceActivation) {
                this.listener = (EventlistenerServiceActivation) activity;
            }
        }
        // An activity that does not implement EventListnerNLC makes the cast fail, and the
        // fragment rethrows with its own message.
        try {
            step1ProceedListener = (EventListnerNLC) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    public void onPayClicked(View view) {
        getNIOrderResponse();
    }

    /**
     * Marks the tapped view as selected; after the replacements in onCreateView, only pay2 still
     * reaches this method.
     */
    @Override
    public void onClick(View v) {
        v.setSelected(true);
    }

    /**
     * Builds and sends the order request; the reply arrives asynchronously in onTaskComplete or
     * onTaskFailure.
     */
    public void getNIOrderResponse(){

        String customer_Email = "";
        String accountNum = "";

        if(existingFewa.equals("1")){
            accountNum = accountNumNLC;
            customer_Email      = Common.getDataFromPref(Common.customerEmailIdentifier, getActivity());
        }
        else {
            accountNum          = "";
            customer_Email      = Common.getDataFromPref(Common.NonExistingNLCcustomerEmailIdentifier, getActivity());
        }

        strEmail        = customer_Email;
        apiCall = "getNIOrderResponse";

        boolean cancel = false;
        // With no connection an alert shows and no request is sent, so no progress dialog is left
        // open.
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            cancel = true;
        }

        if (!cancel) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP      = false;

            String val_CustomerEmail = strEmail;
            String val_Token         = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String CustomerID        = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String BankID            = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String ChannelId         = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
            String valAccNo          = accountNum;
            String lang              = "1";
            String valTotAmt         = amountNLCfromAPI;
            String moduleID          = "17";
            String division          = "";

            // Any stored language other than "en" sends "2"; "en" sends "1".
            if(!Common.getDataFromPref(Common.languageIdentifier,getActivity()).equals("en")){
                lang="2";
            }

            // the security token is sent as is; all other values are AES-encrypted
            String orderRequest = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrderOS>" +
                    "<pg:valSecToken>" +val_Token+ "</pg:valSecToken>" +
                    "<pg:referenceNumber>" +Utils.encryptToAESString(TempRefNo)+ "</pg:referenceNumber>" +
                    "<pg:valAccNo>" +Utils.encryptToAESString(valAccNo)+ "</pg:valAccNo>" +
                    "<pg:valAccAmt>" +Utils.encryptToAESString(valTotAmt)+ "</pg:valAccAmt>" +
                    "<pg:valCustID>" +Utils.encryptToAESString(CustomerID)+ "</pg:valCustID>" +
                    "<pg:valTotAmt>" +Utils.encryptToAESString(valTotAmt)+  "</pg:valTotAmt>" +
                    "<pg:custemail>" +Utils.encryptToAESString(val_CustomerEmail)+ "</pg:custemail>" +
                    "<pg:bankId>" +Utils.encryptToAESString(BankID)+ "</pg:bankId>" +
                    "<pg:channelId>" +Utils.encryptToAESString(ChannelId)+ "</pg:channelId>" +
                    "<pg:oSModule>" +Utils.encryptToAESString(moduleID)+ "</pg:oSModule>" +
                    "<pg:division>" +Utils.encryptToAESString(division)+ "</pg:division>" +
                    "<pg:language>" +Utils.encryptToAESString(lang)+ "</pg:language>" +
                    "</pg:getNGeniusOrderOS>" +
                    Utils.commonSoapEndForColdFusion;

            // The fragment passes itself as the callback, so the result returns to onTaskComplete
            // or onTaskFailure.
            SOAPRequest requestOrder = new SOAPRequest(NoLiabilityCertificateStep3.this, Utils.NIOrderOStSoapAction, orderRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod,getActivity());
            requestOrder.execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(result);
        }
    }

    @Override
    public void onTaskFailure(String err,String response) {
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            btn_pay.setEnabled(true);
        }
    }

    /**
     * Walks the SOAP reply and hands the decrypted OrderDetails text to the JSON parser; every
     * path closes the progress dialog, here or inside parseOrderResponseJSON.
     */
    public void parseXMLOrderResult(String xmlString) {
        try {
            String text = "";
            boolean orderDetailsFound = false;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            // text keeps the latest TEXT event, so at the OrderDetails end tag it holds that
            // element's content; getName is null for text events but is read only for end tags.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("OrderDetails")) {
                            orderDetailsFound = true;
                            orderResponse = Utils.decryptFromAESString(text);
                            Log.d("NI Order Response,", orderResponse);
                            parseOrderResponseJSON(orderResponse);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
            // A reply without OrderDetails closes the progress dialog and re-enables the pay
            // button.
            if (!orderDetailsFound) {
                ProgressManager.dismissProgress();
                btn_pay.setEnabled(true);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
            btn_pay.setEnabled(true);
        }
    }

    /**
     * Reads the order JSON. It needs _links.payment-authorization.href, _links.payment.href,
     * _links.self.href, reference, a merchantAttributes object and merchantOrderReference. If any
     * is missing, the JSONException is printed, the general error shows and no payment screen opens.
     */
    void parseOrderResponseJSON(String JSONString) {
        try {
            JSONObject jsonObj = new JSONObject(JSONString);
            JSONObject jsonObj1 = jsonObj.getJSONObject("_links");

            JSONObject paymentAuthObj = jsonObj1.getJSONObject("payment-authorization");
            String paymentAuthorizeURL = paymentAuthObj.getString("href");

            JSONObject paymentObj = jsonObj1.getJSONObject("payment");
            String paymentLink = paymentObj.getString("href");

            JSONObject selfObj = jsonObj1.getJSONObject("self");
            orderPaymentLink = selfObj.getString("href");
            // The self link and merchant order reference are copied into Common so later steps can
            // read them.
            Common.commonNIorderPaymentLink=orderPaymentLink;

            orderReferenceNumber = jsonObj.getString("reference");

            jsonObj.getJSONObject("merchantAttributes");
            transactionNumber = jsonObj.getString("merchantOrderReference");
            Common.commonNItransactionNumber=transactionNumber;

            // The card code is the text after the first "=": p?code=abc gives abc, a link with no
            // "=" gives an empty code, and a link with a second "=" yields only the text between
            // the first and second.
            String[] parts = paymentLink.split("=");
            String code = parts.length > 1 ? parts[1] : "";

            ProgressManager.dismissProgress();
            // paymentGTResult is reset to "nil" before the SDK opens, so the result screen can
            // tell a fresh payment result from an old one.
            Common.paymentGTResult = "nil";

            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);

            final CardPaymentRequest cardPaymentRequest = new CardPaymentRequest.Builder()
                    .gatewayUrl(paymentAuthorizeURL)
                    .code(code)
                    .build();

            // Launches the card screen with request code 0; the outcome is delivered to the host
            // activity, not to this fragment.
            PaymentClient paymentClient = new PaymentClient(requireActivity(), "");
            paymentClient.launchCardPayment(cardPaymentRequest, 0);

        } catch (JSONException e) {
            e.printStackTrace();
            ProgressManager.dismissProgress();
            btn_pay.setEnabled(true);
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
    }

    /**
     * Formats today in the device's default time zone as a two-digit day, a two-digit month and a
     * four-digit year, separated by dashes.
     */
    public static String currentDate() {
        //date output format
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(new Date());
    }

    @Override public void onTokenRequestComplete(Boolean result) { }
    @Override public void onValueChanged(Payment[] payments, String service, String amount) { }
}
