/*
 * Payment step of the ownership-change flow: it shows the fee, the date and the total, and on a
 * pay tap requests a payment order, then opens the card payment SDK. getNIOrderResponse builds a
 * SOAP envelope from shared Common fields and preferences and sends it with SOAPRequest. The reply
 * returns through onTaskComplete, routed by apiCall, to parseXMLOrderResult. That method decrypts
 * the OrderDetails element and passes the JSON order to parseOrderResponseJSON. There the payment
 * links and references are extracted, two of them are written to Common, and card payment is
 * launched. The account number comes from ownerShipEventClickedRest, and the fee from
 * getOwnershipChangeFragment3, so both must run before a pay tap to send real values.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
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

public class OwnershipChangeFragment3 extends Fragment implements BillPaymentsAdapter.OnEditListener, View.OnClickListener, TaskCompleted {

    Payment payments[];
    RecyclerView rv_billPayments;
    BillPaymentsAdapter adapter;
    ImageView pay1, pay11, pay2, tv_cancel;
    TextView tv_fee, tv_date_pay, tv_total;
    LinearLayout btn_pay, ll_slideUp;
    /**
     * Set to 0 when the view is created.
     */
    int selectedOption = 0;
    Context contexts;
    Activity activity;
    private OwnerShipChangeListner listener;
    OwnerShipChangeEvent step1ProceedListener;
    /**
     * Fee as text; it stays "" until getOwnershipChangeFragment3 fills it, and the order request
     * sends whatever it holds.
     */
    String amountOWCfromAPI = "";
    /**
     * accountNumberString is null until ownerShipEventClickedRest runs. The order-related strings
     * are filled by parseOrderResponseJSON.
     */
    String transactionNumber, accountNumberString, apiCall, strEmail, orderResponse, orderPaymentLink, orderReferenceNumber;
    float totalAmountPay;
    String totalAmountToPay;
    /**
     * Last value passed to setUserVisibleHint; onStart reads it to decide whether to animate.
     */
    protected boolean mIsVisibleToUser;

    public OwnershipChangeFragment3() {
        // Required empty public constructor
    }

    public static OwnershipChangeFragment3 newInstance() {
        return new OwnershipChangeFragment3();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_owner_change_step3, container, false);

        tv_date_pay = (TextView) view.findViewById(R.id.tv_date_pay);
        tv_fee = (TextView) view.findViewById(R.id.tv_fee);
        btn_pay = (LinearLayout) view.findViewById(R.id.btn_pay);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        ll_slideUp = (LinearLayout) view.findViewById(R.id.ll_slideUp);

        pay1 = (ImageView) view.findViewById(R.id.pay1);
        pay11 = (ImageView) view.findViewById(R.id.pay11);
        pay2 = (ImageView) view.findViewById(R.id.pay2);
        tv_cancel = (ImageView) view.findViewById(R.id.tv_cancel);

        pay1.setOnClickListener(this);
        pay11.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Cancel asks the host to return to step one.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ownerShipChange1ButtonClicked();
            }
        });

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

    /**
     * Reads the fee from preferences and falls back to "50" when it is empty. For example, a
     * stored "75" parses to 75.0, and the total shows the aed label followed by Utils' formatting
     * of "75.0". A non-numeric stored value makes parseFloat throw.
     */
    public void getOwnershipChangeFragment3() {
        amountOWCfromAPI = Common.getDataFromPref("ChangeOwnerFees", contexts);
        if (amountOWCfromAPI.length() == 0) {
            amountOWCfromAPI = "50";
        }
        tv_fee.setText(amountOWCfromAPI);
        totalAmountPay = Float.parseFloat(amountOWCfromAPI);
        tv_date_pay.setText(currentDate());
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
    }

    /**
     * Re-enables the pay button and plays the slide-up when the page was already marked visible
     * before start.
     */
    @Override
    public void onStart() {
        super.onStart();
        btn_pay.setEnabled(true);
        if (mIsVisibleToUser)
            onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        btn_pay.setEnabled(true);
    }

    /**
     * Covers a visibility hint that arrives after the fragment is resumed; onStart covers one that
     * arrived earlier.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed() && mIsVisibleToUser) {
            onVisible();
        }
    }

    public void onVisible() {
        Animation slide_up = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow);
        ll_slideUp.startAnimation(slide_up);
    }

    /**
     * Same attachment rules as step one, but the host must implement OwnerShipChangeEvent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }

    }

    /**
     * Only the account number is kept; the premise type and data model are ignored.
     */
    public void ownerShipEventClickedRest(String accountNumber, String premiseType, OwnerChangeDataModels dataModel) {
        accountNumberString = accountNumber;
    }

    public void ownerShipEventClicked(String accountNumber, String premiseType, String Data) {
    }

    public void onPayClicked(View view) {
        getNIOrderResponse();
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {
    }

    @Override
    public void onClick(View v) {

        v.setSelected(true);

    }

    /**
     * apiCall is set first so the asynchronous callbacks know which reply they are handling.
     */
    public void getNIOrderResponse() {
        String refNumber = Common.OCTempRefNumber;
        strEmail = Common.OtherServicesEmailAddress;
        apiCall = "getNIOrderResponse";

        boolean connected = true;
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            connected = false;
        }
        if (connected) {
            ProgressManager.showProgress(getActivity());
            // Clears the shared isFromSAP flag before the order request.
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            // Maps a language preference of "en" to "1" and any other value to "2".
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "1" : "2";
            String bankId = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String channelId = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());

            // The token goes in as stored, and every other value is AES-encrypted. The same fee
            // fills both the account amount and the total amount.
            String rawData = Utils.commonSoapHeaderForPGForNISDK
                    + "<pg:getNGeniusOrderOS><pg:valSecToken>" + tokenId
                    + "</pg:valSecToken><pg:referenceNumber>" + Utils.encryptToAESString(refNumber)
                    + "</pg:referenceNumber><pg:valAccNo>" + Utils.encryptToAESString(accountNumberString)
                    + "</pg:valAccNo><pg:valAccAmt>" + Utils.encryptToAESString(amountOWCfromAPI)
                    + "</pg:valAccAmt><pg:valCustID>" + Utils.encryptToAESString(customerID)
                    + "</pg:valCustID><pg:valTotAmt>" + Utils.encryptToAESString(amountOWCfromAPI)
                    + "</pg:valTotAmt><pg:custemail>" + Utils.encryptToAESString(strEmail)
                    + "</pg:custemail><pg:bankId>" + Utils.encryptToAESString(bankId)
                    + "</pg:bankId><pg:channelId>" + Utils.encryptToAESString(channelId)
                    + "</pg:channelId><pg:oSModule>" + Utils.encryptToAESString("12")
                    + "</pg:oSModule><pg:language>" + Utils.encryptToAESString(languageCode)
                    + "</pg:language></pg:getNGeniusOrderOS>"
                    + Utils.commonSoapEndForColdFusion;
            // Runs asynchronously; the result comes back through this fragment's TaskCompleted
            // methods.
            new SOAPRequest(this, Utils.NIOrderOStSoapAction, rawData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity()).execute();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean flag) {

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Only the order call is handled here. Progress stays visible until the parse step
        // dismisses it.
        switch (apiCall) {
            case "getNIOrderResponse":
                parseXMLOrderResult(result);
                break;
        }
    }

    @Override
    public void onTaskFailure(String code, String message) {
        switch (apiCall) {
            case "getNIOrderResponse":
                ProgressManager.dismissProgress();
                break;
        }
    }

    /**
     * Like step one's parser, it keeps the last text node. At the OrderDetails end tag it decrypts
     * that text and parses it as the JSON order. XML errors only dismiss progress.
     */
    public void parseXMLOrderResult(String result) {
        try {
            String encryptedString = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            String tagname[] = {"OrderDetails"};
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String s = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        encryptedString = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (s.equals(tagname[0])) {
                            orderResponse = Utils.decryptFromAESString(encryptedString);
                            parseOrderResponseJSON(orderResponse);
                        }

                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Needs _links with payment-authorization, payment and self, plus reference,
     * merchantAttributes and merchantOrderReference. Any missing key throws JSONException before
     * payment launches; the exception is printed and progress dismissed.
     */
    void parseOrderResponseJSON(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject linksJsonObject = jsonObject.getJSONObject("_links");
            JSONObject paymentAuthorizationJsonObject = linksJsonObject.getJSONObject("payment-authorization");
            String paymentAuthorizationURL = paymentAuthorizationJsonObject.getString("href");

            JSONObject paymentJsonObject = linksJsonObject.getJSONObject("payment");
            String paymentURL = paymentJsonObject.getString("href");

            JSONObject orderDetailsJsonObject = linksJsonObject.getJSONObject("self");
            orderPaymentLink = orderDetailsJsonObject.getString("href");
            Common.commonNIorderPaymentLink=orderPaymentLink;

            orderReferenceNumber = jsonObject.getString("reference");
            // throws if the order has no merchant attributes
            jsonObject.getJSONObject("merchantAttributes");
            transactionNumber = jsonObject.getString("merchantOrderReference");
            Common.commonNItransactionNumber=transactionNumber;

            // The order code is the part after the first "=" up to the next one. For example,
            // "p?code=XYZ" gives "XYZ", "p?code=XYZ&k=1" gives "XYZ&k", and a URL with no "="
            // leaves the code empty.
            String[] parts = paymentURL.split("=");
            String order = "";
            if (parts.length > 1) {
                order = parts[1];
            }
            ProgressManager.dismissProgress();
            // Resets the shared payment result to "nil" before the SDK screen opens.
            Common.paymentGTResult = "nil";
            // Both SDK setters are called to show the order amount on the card screen.
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);
            CardPaymentRequest mPaymentRequest = new CardPaymentRequest.Builder()
                    .gatewayUrl(paymentAuthorizationURL)
                    .code(order)
                    .build();
            PaymentClient mPaymentClient = new PaymentClient(requireActivity(), "");
            // Opens the SDK's card payment screen with request code 0.
            mPaymentClient.launchCardPayment(mPaymentRequest, 0);

        } catch (JSONException e) {
            e.printStackTrace();
            ProgressManager.dismissProgress();
        }


    }

    /**
     * Formats today's date as two-digit day, two-digit month and four-digit year, separated by
     * dashes, in the device's default time zone.
     */
    public static String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(new Date());
    }

}
