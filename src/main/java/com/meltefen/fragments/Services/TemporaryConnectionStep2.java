/*
 * Shows the temporary connection application fee with today's date and, when the user taps either
 * payment icon, asks the server for a card payment order and opens the card payment screen.
 * getNIOrderResponse builds a SOAP envelope of values taken from static fields in Common and sends
 * it with SOAPRequest. The reply comes back through onTaskComplete: parseXMLOrderResult decrypts
 * the OrderDetails text, and parseOrderResponseJSON reads the gateway links from it and launches
 * the payment. The apiCall field routes the shared callbacks, and the reply handlers close the
 * progress dialog opened before sending. Order links and results are written back into Common for
 * later steps.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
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

public class TemporaryConnectionStep2 extends Fragment implements BillPaymentsAdapter.OnEditListener, View.OnClickListener, TaskCompleted {
    /**
     * Set in onAttach only when the host activity implements OwnerShipChangeListner, and stays
     * null otherwise; the cancel button calls it.
     */
    private OwnerShipChangeListner listener;
    RecyclerView rv_billPayments;
    BillPaymentsAdapter adapter;

    Payment[] payments;
    /**
     * apiCall names the request in flight. getNIOrderResponse sets it before sending, so
     * onTaskComplete and onTaskFailure can tell which reply they received.
     */
    String strEmail, orderReferenceNumber, transactionNumber, orderPaymentLink, orderResponse, totalAmountToPay, accountNumberString, apiCall;

    Activity activity;
    Context contexts;
    TextView tv_total, tv_fee, tv_date_pay;
    LinearLayout btn_pay, ll_slideUp;
    ImageView pay1, pay2,pay11;
    ImageView tv_cancel;

    Context context;
    /**
     * Holds the last value passed to setUserVisibleHint. onStart reads it, so the slide-up
     * animation still plays when the hint arrived before the fragment started.
     */
    protected boolean mIsVisibleToUser;
    int selectedOption = 0;
    /**
     * The fee parsed as a float by getTemporaryConnectionStep2, used only to format the shown
     * total.
     */
    float totalAmountPay;

    public TemporaryConnectionStep2() {
    }

    public static TemporaryConnectionStep2 newInstance() {
        return new TemporaryConnectionStep2();
    }

    OwnerShipChangeEvent step1ProceedListener;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_temp_conn_step2, container, false);
        // Every view field is bound here, so getTemporaryConnectionStep2, onVisible and onStart
        // all depend on onCreateView having run first.
        tv_date_pay = v.findViewById(R.id.tv_date_pay);
        tv_fee = v.findViewById(R.id.tv_fee);
        btn_pay = v.findViewById(R.id.btn_pay);
        tv_total = v.findViewById(R.id.tv_total);
        ll_slideUp = v.findViewById(R.id.ll_slideUp);
        pay1 = v.findViewById(R.id.pay1);
        pay11 = v.findViewById(R.id.pay11);
        pay2 = v.findViewById(R.id.pay2);
        tv_cancel = v.findViewById(R.id.tv_cancel);
        pay1.setOnClickListener(this);
        pay11.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // setOnClickListener keeps one listener per view, so this anonymous listener replaces the
        // fragment set just above, and cancel is passed back to the host activity.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ownerShipChangeBackClicked();
            }
        });
        selectedOption = 0;
        // Both payment icons start the same order request; these listeners replace the fragment
        // set on them above.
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

        return v;


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and on every resume, so the button is enabled whenever the fragment
        // comes back to the foreground.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Make sure that we are currently visible
        this.mIsVisibleToUser = isVisibleToUser;
        // isResumed guards against a hint that arrives before the view exists; in that case
        // onStart plays the animation instead.
        if (this.isResumed() && this.mIsVisibleToUser) {
            onVisible();
        }
    }

    public void onVisible() {
        // Needs ll_slideUp, so it may only run after onCreateView; each call restarts the slide-in
        // animation.
        ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;

        // Only an Activity context is cast, and the optional listener is kept only if that
        // activity implements OwnerShipChangeListner.
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }

        }

        // Unlike listener, this cast is mandatory: a host that doesn't implement
        // OwnerShipChangeEvent makes attaching fail with ClassCastException. getActivity already
        // returns the host here because super.onAttach has run.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }


    public void onPayClicked(View view) {
        getNIOrderResponse();
    }


    @Override
    public void onClick(View view) {
        view.setSelected(true);
    }


    public void getTemporaryConnectionStep2() {
        String applicationFee = Common.TCApplicationFee;
        tv_fee.setText(applicationFee);

        // Float.valueOf throws NumberFormatException for a non-numeric fee. Example: fee "150"
        // gives 150.0f, so the total shows the aed string followed by
        // Utils.currenyFormat("150.0").
        totalAmountPay = Float.valueOf(applicationFee);

        tv_date_pay.setText(currentDate());
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
    }


    // Requests an N-Genius order for the temporary connection application fee
    public void getNIOrderResponse() {
        String strServiceRequestNumber = Common.TCTempRefNumber;
        strEmail = Common.OtherServicesEmailAddress;
        // The same fee string is sent as both the account amount and the total, and it is also
        // copied into Common.totalAmountForPaidServices.
        String strAmount = Common.TCApplicationFee;
        String valTotAmt = Common.totalAmountForPaidServices = Common.TCApplicationFee;

        // Set before the request so that the shared TaskCompleted callbacks know which reply they
        // are handling.
        apiCall = "getNIOrderResponse";

        Boolean isConnected;
        // With no connection an alert is shown and nothing is sent, so no progress dialog is
        // opened either.
        if (!(Utils.checkConnection(getActivity()))) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isConnected = false;
        } else {
            isConnected = true;
        }
        if (isConnected) {

            // This dialog is dismissed by onTaskFailure, by parseXMLOrderResult when no order
            // arrives or parsing fails, or by parseOrderResponseJSON.
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;
            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

            // The account number is sent as an empty string, encrypted like the other fields.
            String valAccNo = "";
            String custEmail = strEmail;
            String valCustID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            String bankId = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String channelId = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
            String oSModule = "20";
            String divison = Common.EWDivisonString;

            String valReferenceNumber = strServiceRequestNumber;

            String languageName = Common.getDataFromPref(Common.languageIdentifier, getActivity());
            String strLanguage = "";
            // The stored language "en" maps to "1", and any other value maps to "2". languageName
            // must not be null, since equals is called on it.
            if (languageName.equals("en")) {
                strLanguage = "1";
            } else {
                strLanguage = "2";
            }

            // Every value except the security token goes through Utils.encryptToAESString before
            // being placed in its pg element. The envelope header and end come from constants in
            // Utils.
            String request = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrderOS><pg:valSecToken>" + valSecToken +
                    "</pg:valSecToken><pg:referenceNumber>" + Utils.encryptToAESString(valReferenceNumber) +
                    "</pg:referenceNumber><pg:valAccNo>" + Utils.encryptToAESString(valAccNo) + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + Utils.encryptToAESString(strAmount) + "</pg:valAccAmt>" +
                    "<pg:valCustID>" + Utils.encryptToAESString(valCustID) + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + Utils.encryptToAESString(valTotAmt) + "</pg:valTotAmt>" +
                    "<pg:custemail>" + Utils.encryptToAESString(custEmail) + "</pg:custemail>" +
                    "<pg:bankId>" + Utils.encryptToAESString(bankId) + "</pg:bankId>" +
                    "<pg:channelId>" + Utils.encryptToAESString(channelId) + "</pg:channelId>" +
                    "<pg:oSModule>" + Utils.encryptToAESString(oSModule) + "</pg:oSModule>" +
                    "<pg:division>" + Utils.encryptToAESString(divison) + "</pg:division>" +
                    "<pg:language>" + Utils.encryptToAESString(strLanguage) + "</pg:language>" +
                    "</pg:getNGeniusOrderOS>" +
                    Utils.commonSoapEndForColdFusion;

            // SOAPRequest reports back to this fragment through the TaskCompleted callbacks below.
            new SOAPRequest(this, Utils.NIOrderOStSoapAction, request,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity()).execute();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isTrue) {

    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

        // Only the order reply is handled; a reply for any other apiCall value is ignored.
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(response);
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        // Closes the progress dialog opened in getNIOrderResponse; the user is shown no message
        // here.
        if (apiCall.equals("getNIOrderResponse")) {

            ProgressManager.dismissProgress();
        }
    }

    public void parseXMLOrderResult(String response) {
        // strVal keeps the most recent text node, so at the OrderDetails end tag it holds that
        // element's content: <OrderDetails>abc</OrderDetails> leaves strVal as "abc" when the end
        // tag is reached.
        String strVal = "";
        boolean orderFound = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name, so a prefixed
            // ns:OrderDetails still matches "OrderDetails".
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events, but tagname is compared only on END_TAG, where
                // it is set.
                String tagname = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        strVal = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:

                        if (tagname.equals("OrderDetails")) {
                            orderFound = true;
                            // The text is decrypted before JSON parsing, and from here on
                            // parseOrderResponseJSON is responsible for dismissing the progress
                            // dialog.
                            orderResponse = Utils.decryptFromAESString(strVal);

                            parseOrderResponseJSON(orderResponse);
                        }


                        break;

                    default:
                        break;
                }
                eventType = xpp.next();
            }
            // When there is no OrderDetails element, nothing else dismisses the dialog, so it is
            // closed here.
            if (!orderFound) {
                ProgressManager.dismissProgress();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }


    void parseOrderResponseJSON(String orderResponse) {
        try {

            // parsing string to jsonobject because we need to extract details from the json
            JSONObject jsonObject = new JSONObject(orderResponse);

            // Each getJSONObject or getString below throws JSONException when its key is missing.
            // That skips the payment launch and ends in the catch, which closes the dialog.
            JSONObject links = jsonObject.getJSONObject("_links");
            JSONObject payment_authorization = links.getJSONObject("payment-authorization");
            // The payment-authorization link becomes the gateway URL of the card payment request.
            String gateway_url = payment_authorization.getString("href");

            // extract payment input
            JSONObject payment = links.getJSONObject("payment");
            String order_input = payment.getString("href");

            // extract order link for checking the payment status
            JSONObject self = links.getJSONObject("self");
            // The self link, and the merchantOrderReference below, are copied into Common, where
            // code outside this fragment can read them.
            Common.commonNIorderPaymentLink = orderPaymentLink = self.getString("href");

            // extract order reference
            orderReferenceNumber = jsonObject.getString("reference");
            jsonObject.getJSONObject("merchantAttributes");
            Common.commonNItransactionNumber = transactionNumber = jsonObject.getString("merchantOrderReference");

            // separating order reference from the payment input
            String[] strs = order_input.split("=");
            String order_reference = "";
            if (strs.length > 1)
                order_reference = strs[1];

            ProgressManager.dismissProgress();
            // construct Gateway Request to start payment flow
            // order reference code can get from payment input
            Common.paymentGTResult = "nil";
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);
            CardPaymentRequest request = new CardPaymentRequest
                    .Builder()
                    .gatewayUrl(gateway_url)
                    .code(order_reference)
                    .build();

            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the reply arrives.
            PaymentClient client = new PaymentClient(requireActivity(), "");

            //launch Payment Activity for result
            int requestCode = 0;
            client.launchCardPayment(request, requestCode);

        } catch (JSONException e) {
            e.printStackTrace();
            ProgressManager.dismissProgress();
        }
    }

    public static String currentDate() {
        Date currentTime = new Date();

        // A new SimpleDateFormat in the default locale is made on each call; day and month are
        // zero-padded to two digits and the year has four.
        SimpleDateFormat dateFor = new SimpleDateFormat("dd-MM-yyyy");

        return dateFor.format(currentTime);
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {

    }

    public void ownerShipEventClicked(String accountNumber, String premiseType, String step1OCResponse) {

    }
}
