/*
 * Shows the fee for a service step and starts a card payment for it. onCreateView sets the fee and
 * total from Common.EWDivisonString, and tapping pay1 or pay11 calls getNIOrderResponse, which
 * builds a SOAP envelope of AES-encrypted fields and sends it through SOAPRequest with this
 * fragment as the callback. onTaskComplete passes the reply to parseXMLOrderResult, which decrypts
 * the OrderDetails text to JSON. parseOrderResponseJSON then copies the order link and merchant
 * reference into Common, sets Common.paymentGTResult to "nil" and opens the payment SDK's card
 * screen. The apiCall field routes callbacks, and the progress dialog is closed on task failure,
 * on XML or JSON errors, and just before the SDK launch.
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

public class PermDiscStep3 extends Fragment implements BillPaymentsAdapter.OnEditListener,
        View.OnClickListener, TaskCompleted {

    LinearLayout btn_pay;
    /**
     * Fee shown on screen: 200 for division "01,03", otherwise 100. It is used only to build the
     * tv_total text.
     */
    float totalAmountPay;
    Activity activity;
    RecyclerView rv_billPayments;
    BillPaymentsAdapter adapter;
    OwnerShipChangeEvent step1ProceedListener;
    TextView tv_date_pay,tv_fee,tv_total;
    /**
     * The last three fields are filled from the decrypted order reply in parseOrderResponseJSON,
     * and strEmail is copied from Common on each request.
     */
    String strEmail,orderResponse,orderPaymentLink,orderReferenceNumber,transactionNumber;
    /**
     * apiCall names the request in flight, so onTaskComplete and onTaskFailure act only on the
     * order reply. It is set at the start of every getNIOrderResponse call.
     */
    String totalAmountToPay,accountNumberString,apiCall;
    /**
     * Set in onAttach only when the host activity implements OwnerShipChangeListner. The cancel
     * handler calls it directly, so the host must implement that interface.
     */
    private OwnerShipChangeListner listener;
    LinearLayout ll_slideUp;
    /**
     * Last value passed to setUserVisibleHint. onStart reads it to replay the slide-up animation
     * when the fragment starts while already visible.
     */
    protected boolean mIsVisibleToUser;
    Context context;
    Payment[] payments;

    ImageView pay1,pay2,tv_cancel,pay11;
    int selectedOption = 0;

    Context contexts;

    /**
     * Create a new instance of this fragment
     *
     * @return A new instance of fragment PermDiscStep3.
     */
    public static PermDiscStep3 newInstance() {
        return new PermDiscStep3();
    }

    public PermDiscStep3() {
        // Required empty public constructor
    }

    public void ownerShipEventClicked(String accountNumberString, String amount, String totalAmountToPay) {

    }

    /**
     * Required by BillPaymentsAdapter.OnEditListener. Value changes from the adapter are ignored
     * here.
     */
    @Override
    public void onValueChanged(Payment[] payments, String accountNumberString, String totalAmountToPay) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perm_disc_step3_fragment, container, false);

        tv_date_pay = view.findViewById(R.id.tv_date_pay);
        tv_fee = view.findViewById(R.id.tv_fee);
        btn_pay = view.findViewById(R.id.btn_pay);
        tv_total = view.findViewById(R.id.tv_total);
        ll_slideUp = view.findViewById(R.id.ll_slideUp);
        pay1 = view.findViewById(R.id.pay1);
        pay2 = view.findViewById(R.id.pay2);
        pay11 = view.findViewById(R.id.pay11);
        pay11.setOnClickListener(this);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // This anonymous listener replaces the registration just above, so a cancel tap only calls
        // listener.ownerShipChange2ButtonClicked and does not mark the view selected.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ownerShipChange2ButtonClicked();
            }
        });

        // Division "01,03" charges 200, sent as two amounts of 100. Any other value charges 100.
        // getNIOrderResponse repeats this test, so both must change together or the screen will
        // not match the amount sent.
        if (Common.EWDivisonString.equals("01,03")) {
            tv_fee.setText("200.00");
            totalAmountPay = 200;
        } else {
            tv_fee.setText("100.00");
            totalAmountPay = 100;
        }
        tv_date_pay.setText(currentDate());
        // For example, division "01,03" gives the R.string.aed text, a space, and
        // Utils.currenyFormat("200.0"), since String.valueOf(200f) is "200.0".
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmountPay)));
        selectedOption = 0;
        // This replaces the this-listener set on pay1 above, so a tap starts the order request
        // instead of only marking the view selected. pay11 is handled the same way below.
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


    @Override
    public void onStart() {
        super.onStart();
        // The pay button is enabled again on every start and resume.
        btn_pay.setEnabled(true);
        // Replays the slide-up animation when the fragment was marked visible before it started.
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
        mIsVisibleToUser = isVisibleToUser;

        // Only animate once the fragment is resumed, because ll_slideUp exists only after
        // onCreateView. Before that point, onStart does the replay.
        if (isResumed()) { // fragment have created
            if (mIsVisibleToUser) {
                onVisible();
            }
        }
    }

    public void onVisible() {
        ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;

        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }

        // The cast throws when the host activity does not implement OwnerShipChangeEvent. The
        // catch rethrows it with the activity's toString in the message.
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
    public void onClick(View v) {
        // Only views still registered with this fragment reach this method. After onCreateView
        // that is pay2 alone.
        v.setSelected(true);
    }

    /**
     * Accessing the order details from network international gateway
     */
    public void getNIOrderResponse() {

        // Inputs are read from shared static fields on Common rather than passed as arguments.
        String accountNumber = Common.SSAccountNumberString;
        String refNumberString = Common.OCTempRefNumber;
        String amount_enteredString;
        String recExpAmountString;

        strEmail = Common.OtherServicesEmailAddress;

        // valAccAmt carries the separate amounts and valTotAmt their sum. "01,03" sends "100,100"
        // and "200"; anything else sends "100" and "100".
        if (Common.EWDivisonString.equals("01,03")) {
            amount_enteredString = "200";
            recExpAmountString = "100,100";
        } else {
            amount_enteredString = "100";
            recExpAmountString = "100";
        }

        // PermDiscStep4 reads this for its amount line. It is set even when there is no connection
        // and nothing is sent.
        Common.totalAmountForPaidServices = amount_enteredString;
        apiCall = "getNIOrderResponse";
        boolean internet_status = true;
        // With no connection an alert is shown, and neither the progress dialog nor the request
        // starts.
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            internet_status = false;
        }

        if (internet_status) {
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;

            String valTokenIdentifier = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            // Any stored language other than "en" maps to code "2".
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "1" : "2";

            String bankId = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String channelId = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());

            // Every field except the security token passes through Utils.encryptToAESString,
            // including the fixed oSModule value and the division string.
            String soapRequest = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrderOS>" +
                    "<pg:valSecToken>" + valTokenIdentifier + "</pg:valSecToken>" +
                    "<pg:referenceNumber>" + Utils.encryptToAESString(refNumberString) + "</pg:referenceNumber>" +
                    "<pg:valAccNo>" + Utils.encryptToAESString(accountNumber) + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + Utils.encryptToAESString(recExpAmountString) + "</pg:valAccAmt>" +
                    "<pg:valCustID>" + Utils.encryptToAESString(customerIDString) + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + Utils.encryptToAESString(amount_enteredString) + "</pg:valTotAmt>" +
                    "<pg:custemail>" + Utils.encryptToAESString(strEmail) + "</pg:custemail>" +
                    "<pg:bankId>" + Utils.encryptToAESString(bankId) + "</pg:bankId>" +
                    "<pg:channelId>" + Utils.encryptToAESString(channelId) + "</pg:channelId>" +
                    "<pg:oSModule>" + Utils.encryptToAESString("22") + "</pg:oSModule>" +
                    "<pg:division>" + Utils.encryptToAESString(Common.EWDivisonString) + "</pg:division>" +
                    "<pg:language>" + Utils.encryptToAESString(languageCode) + "</pg:language>" +
                    "</pg:getNGeniusOrderOS>" + Utils.commonSoapEndForColdFusion;

            // Runs asynchronously. The reply comes back through onTaskComplete or onTaskFailure on
            // this fragment.
            new SOAPRequest(this,
                    Utils.NIOrderOStSoapAction,
                    soapRequest,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod,
                    getActivity()).execute();
        }
    }

    /**
     * Rest call Asynchronous when the response received complete it will invoke this method.
     *
     * @param s - SOAP Response
     */
    @Override
    public void onTaskComplete(String s) throws IOException, XmlPullParserException {
        // Only the order request is handled, so other replies are never parsed as an order.
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(s);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean status) {

    }

    @Override
    public void onTaskFailure(String s, String s1) {
        // Only the progress dialog is closed; no message is shown to the user.
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Parsing the XML response only for the OrderRequest api call.
     * On parsing the response it will decrypt the response into JSON and this response need to exectute on JSON to get output
     *
     * @param orderXMLResponse - XML response received.
     */
    public void parseXMLOrderResult(String orderXMLResponse) {

        try {
            // text holds the most recent TEXT event, so at the OrderDetails end tag it holds that
            // element's content. An empty element would reuse whatever text came before it.
            String text = "";

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace-aware parsing makes getName return the local name without a prefix, so the
            // match on "OrderDetails" works whatever SOAP prefix the reply uses.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(orderXMLResponse));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("OrderDetails")) {
                            orderResponse = Utils.decryptFromAESString(text);
                            Log.d("NI Order Response,",orderResponse);
                            // Each OrderDetails element found triggers its own decrypt, JSON parse
                            // and SDK launch.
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
     * After getting the response it need to parse to get details to display on next level.
     *
     * @param orderJsonResponse - JSON Response
     */
    void parseOrderResponseJSON(String orderJsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(orderJsonResponse);
            JSONObject linkObject = jsonObject.getJSONObject("_links");

            // The payment-authorization href becomes the SDK gateway URL. The payment href is used
            // only to supply the code.
            String paymentAuthorizationURL = linkObject.getJSONObject("payment-authorization").getString("href");

            String paymentURL = linkObject.getJSONObject("payment").getString("href");
            // Copied to Common so code outside this fragment can reach the order link and, below,
            // the merchant reference.
            orderPaymentLink = linkObject.getJSONObject("self").getString("href");
            Common.commonNIorderPaymentLink = orderPaymentLink;
            orderReferenceNumber = jsonObject.getString("reference");

            // fails the parsing when the order has no merchant attributes
            jsonObject.getJSONObject("merchantAttributes");
            transactionNumber = jsonObject.getString("merchantOrderReference");
            Common.commonNItransactionNumber = transactionNumber;


            String codeString = "";
            // The code is the text between the first "=" and any second one. For example,
            // ".../pay?code=ab12" gives "ab12", and a URL with no "=" gives an empty code.
            if (paymentURL.split("=").length > 1) {
                codeString = paymentURL.split("=")[1];
            }

            ProgressManager.dismissProgress();
            // Reset to "nil" before the SDK opens. PermDiscStep4 treats any non-null value as a
            // finished payment and splits it into fields.
            Common.paymentGTResult = "nil";

            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);
            CardPaymentRequest cardPaymentRequest = new CardPaymentRequest.Builder()
                    .gatewayUrl(paymentAuthorizationURL)
                    .code(codeString)
                    .build();

            new PaymentClient(requireActivity(), "").launchCardPayment(cardPaymentRequest, 0);

        } catch (JSONException e) {
            e.printStackTrace();
            ProgressManager.dismissProgress();
        }
    }


    /**
     * Returns today's date in the dd-MM-yyyy pattern using the default time zone and locale. If
     * formatting throws, the empty string is returned.
     */
    public static String currentDate() {

        String currentDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            currentDate = sdf.format(new Date());
            return currentDate;
        } catch (Exception e) {
        }

        return currentDate;
    }

}
