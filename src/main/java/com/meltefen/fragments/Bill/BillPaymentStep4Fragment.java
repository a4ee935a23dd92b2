/*
 * Runs the last step of a bill payment: it lists the bills the user ticked, shows their total and
 * starts payment either through the in-app card payment SDK or through PaymentGatewayActivity.
 * getActiveStep4Fragment must run after onCreateView, because it fills the bound list and total
 * views and captures the fee-free total that later handlers restore. A card button adds any bank
 * fee to the shared Common total and asks for consent when a fee exists. getNIOrderResponse then
 * sends an encrypted SOAP order request, whose reply flows through onTaskComplete,
 * parseXMLOrderResult and parseOrderResponseJSON into showCardPaymentSDK. The other route,
 * onPayClicked and goToPaymentPage, packs the selected accounts into a query string for the
 * gateway activity, and both routes read and write static Common fields for payments, fees, totals
 * and order data.
 */
package com.meltefen.fragments.Bill;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Bill.PaymentGatewayActivity;
import com.meltefen.adapters.BillPaymentsAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BillPayment;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.PaymentClient;
import payment.sdk.android.SDKConfig;
import payment.sdk.android.cardpayment.CardPaymentRequest;

public class BillPaymentStep4Fragment extends Fragment implements BillPaymentsAdapter.OnEditListener, View.OnClickListener, TaskCompleted {

    /**
     * Set only in onAttach and only when the host is an Activity; goToPaymentPage uses it for
     * preference reads and for its Intent.
     */
    Context context;
    /**
     * Stays null unless the host activity implements EventListenerBillPayment; the cancel button
     * calls it.
     */
    private EventListenerBillPayment listener;
    RecyclerView rv_billPayments;
    LinearLayout btn_pay;
    TextView tv_total;
    ImageView pay1, pay11, pay2, tv_cancel;
    /**
     * Snapshot of Common.CommonPayments, index-aligned with the bill details of
     * Common.commonBillPayment.
     */
    Payment[] payments;
    /**
     * Fee-free bill total captured in getActiveStep4Fragment. Each fee path resets
     * Common.CommonBillTotal to it before adding the fee, so tapping the card button twice with
     * base 100 and fee 2 still gives 102, not 104.
     */
    float totalAmountPay;
    /**
     * 0 means no method chosen, 1 card (pay1 or pay11), 2 eDirham (pay2); onPayClicked branches on
     * it.
     */
    int selectedOption = 0;
    String strEmail;
    /**
     * apiCall tags the request in flight so the TaskCompleted callbacks know which reply they
     * hold; the rest are filled from the decoded order reply.
     */
    String apiCall,orderResponse,orderReferenceNumber,orderPaymentLink,transactionNumber;
    String totalAmountToPay;
    LinearLayout ll_slideUp;

    /**
     * Requires the views from onCreateView to be bound. Payments and bill details are parallel
     * lists, so payments [selected, not, selected] list bill details 0 and 2; when
     * commonBillPayment is null the list is left as is but the total is still shown.
     */
    public void getActiveStep4Fragment() {
        payments = Common.CommonPayments;
        totalAmountPay = Common.CommonBillTotal;

        if (Common.commonBillPayment != null) {
            List<BillPayment.Body.GetBillPaymentResponse.BillDetails> billDetails = Common.commonBillPayment.getBody().getGetBillPaymentResponse().getBillDetails();
            List<BillPayment.Body.GetBillPaymentResponse.BillDetails> selectedBillDetails = new ArrayList();

            int index = 0;
            // billDetails needs an entry at every index reached while walking payments, or get
            // throws.
            for (Payment localPayment : payments) {
                if (localPayment.isSelected()) {
                    selectedBillDetails.add(billDetails.get(index));
                }
                index++;
            }

            // The "step4" mode is passed to the adapter; edit callbacks come back through
            // onValueChanged.
            adapter = new BillPaymentsAdapter(selectedBillDetails, getActivity(), "step4");
            rv_billPayments.setAdapter(adapter);
            adapter.setOnEditListener(this);
        }
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
    }

    /**
     * Edits reported by the adapter are ignored at this step.
     */
    @Override
    public void onValueChanged(Payment[] payment, String value, String tag) {
    }

    public BillPaymentStep4Fragment() {
        // Required empty public constructor
    }

    public static BillPaymentStep4Fragment newInstance() {
        BillPaymentStep4Fragment fragment = new BillPaymentStep4Fragment();
        return fragment;
    }

    BillPaymentsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment_step4, container, false);

        // Views are bound here, and handlers and getActiveStep4Fragment depend on these fields
        // being set.
        rv_billPayments = (RecyclerView) view.findViewById(R.id.rv_billPayments);
        btn_pay = (LinearLayout) view.findViewById(R.id.btn_pay);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        ll_slideUp = (LinearLayout) view.findViewById(R.id.ll_slideUp);
        pay1 = (ImageView) view.findViewById(R.id.pay1);
        pay11 = (ImageView) view.findViewById(R.id.pay11);
        pay2 = (ImageView) view.findViewById(R.id.pay2);
        tv_cancel = (ImageView) view.findViewById(R.id.tv_cancel);
        // pay1 and pay11 get new listeners below, so only pay2 keeps this handler, which selects it.
        pay1.setOnClickListener(this);
        pay11.setOnClickListener(this);
        pay2.setOnClickListener(this);
        // Cancel hands control back to the host through the listener rather than popping the
        // fragment itself.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.step2ButtonClicked("Register clicked");
            }
        });
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity());
        rv_billPayments.setLayoutManager(mLayoutManager3);

        // A recreated view starts with no payment method chosen.
        selectedOption = 0;
        // With fee 2 and base 100 the total shows 102 and the consent dialog decides whether to
        // order. With no fee the total goes back to the base and the order request is sent at
        // once.
        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Common.NIBankTotalFee > 0) {
                    Common.CommonBillTotal = totalAmountPay;
                    Common.CommonBillTotal += Common.NIBankTotalFee;
                    tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                    showBankFeePopUp("12");
                } else {
                    Common.CommonBillTotal = totalAmountPay;
                    btn_pay.setEnabled(true);
                    tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                    getNIOrderResponse();
                }
            }
        });
        // Same behavior as pay1, so both card buttons lead to the same order request.
        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Common.NIBankTotalFee > 0) {
                    Common.CommonBillTotal = totalAmountPay;
                    Common.CommonBillTotal += Common.NIBankTotalFee;
                    tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                    showBankFeePopUp("12");
                } else {
                    Common.CommonBillTotal = totalAmountPay;
                    btn_pay.setEnabled(true);
                    tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                    getNIOrderResponse();
                }

            }
        });
        return view;
    }

    /**
     * Re-enables the pay button and replays the slide-up if the page is already visible, covering
     * a visibility hint that came before the fragment started.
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
     * Last value given to setUserVisibleHint, read by onStart.
     */
    protected boolean mIsVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        mIsVisibleToUser = visible;
        // The animation only runs once resumed; a hint that arrives earlier is handled by onStart
        // instead.
        if (isResumed() && mIsVisibleToUser) {
            onVisible();
        }
    }


    /**
     * Slides the bottom panel in from below each time the page becomes visible.
     */
    public void onVisible() {
        Animation animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow);
        ll_slideUp.startAnimation(animSlideUp);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;
            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    /**
     * Card (1) goes to the gateway with bank id "12" and eDirham (2) with "21", each only if the
     * service status from Common lists that method; otherwise an alert is shown. With option 0
     * nothing happens.
     */
    public void onPayClicked(View view) {

        if (selectedOption == 1) {
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment_CC))
                goToPaymentPage("12");
            else
                Utils.alertShow(getString(R.string.CARD_PYAMENT_ALERT_TITLE), getString(R.string.CARD_PYAMENT_ALERT_MESSAGE), getActivity());
        } else if (selectedOption == 2) {
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment_EDirham))
                goToPaymentPage("21");
            else
                Utils.alertShow(getString(R.string.EDIRHAM_PYAMENT_ALERT_TITLE), getString(R.string.CARD_PYAMENT_ALERT_MESSAGE), getActivity());
        }
    }

    /**
     * Consent dialog for the bank fee; Common.CommonBillTotal already includes the fee when it
     * opens.
     */
    private void showBankFeePopUp(String bankId) {
        String Message = getResources().getString(R.string.NIBANKFEE_TRANSACTION, Common.NIBankTotalFee);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        // Not cancelable, so the user must pick one of the two buttons and the total never stays
        // fee-inclusive without a choice.
        builder.setCancelable(false);
        builder.setCornerRadius(50f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.PAYMENT_CONFIRMATION));
        builder.setMessage(Message);
        //add a button
        builder.addButton(getString(R.string.I_AGREE), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getNIOrderResponse();
            }
        });
        // Disagreeing clears every selection, restores the fee-free total and resets
        // selectedOption, undoing what the card button changed.
        builder.addButton(getString(R.string.I_DISAGREE),
                -1,
                -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pay1.setSelected(false);
                        pay11.setSelected(false);
                        pay2.setSelected(false);
                        btn_pay.setEnabled(true);
                        Common.CommonBillTotal = totalAmountPay;
                        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                        selectedOption = 0;
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Builds a form-style parameter string from the stored session data and the selected payments,
     * then opens PaymentGatewayActivity with it.
     */
    private void goToPaymentPage(String bankId) {
        String token = Common.getDataFromPref(Common.tokenIdentifier, context);
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, context);
        String lang = Common.getDataFromPref(Common.languageIdentifier, context);
        // Any stored language other than "en" maps to "2".
        if (lang.equals("en")) {
            lang = "1";
        } else {
            lang = "2";
        }
        String NIbankID = Common.getDataFromPref("NIBankIDIdentifier", context);
        String NIchannelID = Common.getDataFromPref("NIChannelIDIdentifier", context);
        String EDbankID = Common.getDataFromPref("EDBankIDIdentifier", context);
        String EDchannelID = Common.getDataFromPref("EDChannelIDIdentifier", context);
        // Only "12" picks the card bank and channel ids; any other id uses the eDirham ones.
        String BankID = bankId.equals("12") ? NIbankID : EDbankID;
        String ChannelID = bankId.equals("12") ? NIchannelID : EDchannelID;
        String stackParam = "";
        String tempParam = "";
        String accFee = "";
        int number = 1;
        int feesCount = 1;
        // Numbers keep their own counters. With two selected accounts A (10.5) and B (20.0), the
        // loop yields AccNo_1=A&AccNo_2=B& and AccAmt_1=10.5&AccAmt_2=20.0&, and number ends at 3.
        for (int x = 0; x < Common.CommonPayments.length; x++) {
            if (Common.CommonPayments[x].isSelected()) {
                String accNumber = Common.CommonPayments[x].getAccountNumber();
                float accAmount = Common.CommonPayments[x].getAmount();
                stackParam += "AccNo_" + number + "=" + accNumber + "&";
                tempParam += "AccAmt_" + number + "=" + accAmount + "&";
                number++;
                // An account adds one AccFees pair per matching fee entry, and none if no entry
                // matches, so fee count need not equal account count.
                for (int y = 0; y < Common.bankFeesList.size(); y++) {
                    String feesAmount = String.valueOf(Common.bankFeesList.get(y).NIFEE);
                    if (feesAmount.equalsIgnoreCase("") || feesAmount == null) {
                        feesAmount = "0";
                    }
                    if (String.valueOf(Common.bankFeesList.get(y).ACCNO).equalsIgnoreCase(accNumber)) {
                        // For eDirham ("21") the fee pair is still sent but with the value 0.
                        if (bankId.equalsIgnoreCase("21")) {
                            feesAmount = "0";
                        }
                        accFee += "AccFees_" + feesCount + "=" + feesAmount + "&";
                        feesCount++;
                    }
                }

            }
        }

        // Order is fixed: ids, valNumAcc (number - 1, so 2 in the example), all AccNo pairs, then
        // all AccAmt, then all AccFees, then total, language and the friend flag 0.
        stackParam = "valCustID=" + customerId + "&valSecToken=" + token + "&valBankID=" + BankID + "&valChannelID=" + ChannelID + "&valNumAcc=" + (number - 1) + "&" + stackParam + tempParam + accFee + "valTotAmt=" + Common.CommonBillTotal + "&valLang=" + lang + "&valFrndPay=0";
        // Set to "edirham" for both bank ids before opening the gateway.
        Common.isPaymentGTEdirham = "edirham";
        Intent intent = new Intent(context, PaymentGatewayActivity.class);
        ActivityOptions options = ActivityOptions
                .makeCustomAnimation(context, R.anim.right_left_in, R.anim.right_left_out);
        intent.putExtra("Param", stackParam);
        // The total goes as a float extra beside the string, so the gateway activity gets it
        // without parsing Param.
        intent.putExtra("totalAmount", Common.CommonBillTotal);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onClick(View view) {
        // Selection is only ever set here, never cleared. Clearing happens in the disagree branch
        // of the fee dialog. onPayClicked reads the option: 2 for eDirham (pay2), else 1 (card).
        view.setSelected(true);
        selectedOption = view == pay2 ? 2 : 1;
    }

    /**
     * Builds comma-separated account, amount and fee lists from the selected payments and sends
     * them, AES-encrypted, in a SOAP order request; the reply is handled in onTaskComplete.
     */
    public void getNIOrderResponse() {
        double totalAmount = 0;
        String accValues = "";
        String amountPayment = "";
        String accFees = "";

        for (int x = 0; x < Common.CommonPayments.length; x++) {
            if (Common.CommonPayments[x].isSelected()) {
                String accNumber = Common.CommonPayments[x].getAccountNumber();
                // round to two decimals
                double accAmount = Math.round(Common.CommonPayments[x].getAmount() * 100.0) / 100.0;
                // The running sum is rounded again at each step, so 10.456 and 5 give amounts
                // 10.46 and 5.0 and a sum of 15.46, with amountPayment "10.46,5.0".
                totalAmount = Math.round((totalAmount + accAmount) * 100.0) / 100.0;
                // An empty account list marks the first entry, which gets no leading comma.
                if (accValues.equalsIgnoreCase("")) {
                    amountPayment = amountPayment + accAmount;
                    accValues = accNumber;
                } else {
                    accValues = accValues + "," + accNumber;
                    amountPayment = amountPayment + "," + accAmount;
                }

                // Fees are matched by account number as in goToPaymentPage, but are sent as a
                // comma list with no eDirham zeroing.
                for (int y = 0; y < Common.bankFeesList.size(); y++) {
                    String feesAmount = String.valueOf(Common.bankFeesList.get(y).NIFEE);
                    if (feesAmount.equalsIgnoreCase("") || feesAmount == null) {
                        feesAmount = "0";
                    }
                    if (String.valueOf(Common.bankFeesList.get(y).ACCNO).equalsIgnoreCase(accNumber)) {
                        if (accFees.isEmpty()) {
                            accFees = feesAmount;
                        } else {
                            accFees = accFees + "," + feesAmount;
                        }
                    }
                }
            }
        }

        // Set before sending so that onTaskComplete and onTaskFailure route the reply to this
        // flow.
        apiCall = "getNIOrderResponse";
        boolean connection = true;
        // Without a connection only an alert is shown; no progress dialog or request follows.
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            connection = false;
        }
        if (connection) {
            // The progress dialog stays until onTaskFailure, a parse failure or
            // parseOrderResponseJSON dismisses it.
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());
            // The stored language is reduced to "en" or "ar", unlike the 1/2 codes used by
            // goToPaymentPage.
            if (language.equals("en")) {
                language = "en";
            } else {
                language = "ar";
            }
            String NIbankID = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String NIchannelID = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
            strEmail = Common.getDataFromPref(Common.customerEmailIdentifier, getActivity());
            // This total already includes the bank fee when the user agreed to it; it is also
            // stored in Common for later use.
            totalAmountToPay = String.valueOf(Common.CommonBillTotal);
            Common.commonNITotalPayment = totalAmountToPay;
            String encryptedtotalAmountToPayNI = Utils.encryptToAESString(totalAmountToPay);
            String encryptedNIBankID = Utils.encryptToAESString(NIbankID);
            String encryptedNIChannelID = Utils.encryptToAESString(NIchannelID);
            String encryptedPayFriendFlag = Utils.encryptToAESString("0");

            // Every field but the security token is wrapped with Utils.encryptToAESString before
            // going into the SOAP envelope.
            String SOAP_REQUEST = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrder>" +
                    "<pg:valSecToken>" + token + "</pg:valSecToken>" +
                    "<pg:valAccNo>" + Utils.encryptToAESString(accValues) + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + Utils.encryptToAESString(amountPayment) + "</pg:valAccAmt>" +
                    "<pg:valAccFee>" + Utils.encryptToAESString(accFees) + "</pg:valAccFee>" +
                    "<pg:valCustID>" + Utils.encryptToAESString(customerId) + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + encryptedtotalAmountToPayNI + "</pg:valTotAmt>" +
                    "<pg:valPayFrnd>" + encryptedPayFriendFlag + "</pg:valPayFrnd>" +
                    "<pg:custemail>" + Utils.encryptToAESString(strEmail) + "</pg:custemail>" +
                    "<pg:bankId>" + encryptedNIBankID + "</pg:bankId>" +
                    "<pg:channelId>" + encryptedNIChannelID + "</pg:channelId>" +
                    "<pg:language>" + Utils.encryptToAESString(language) + "</pg:language>" +
                    "</pg:getNGeniusOrder>" +
                    Utils.commonSoapEndForColdFusion;
            // This fragment is passed as the TaskCompleted callback, so the reply comes back
            // through onTaskComplete or onTaskFailure.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.NIOrderRequestSoapAction, SOAP_REQUEST,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity());
            soapRequest.execute();
        }

    }

    /**
     * Replies are acted on only while apiCall names the order request.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(result);
        }
    }

    /**
     * Clears the progress dialog and shows the server's error message under a payment-not-complete
     * title.
     */
    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), errorMessage, getActivity());

        }
    }

    /**
     * Token refresh results are not used here.
     */
    @Override
    public void onTokenRequestComplete(Boolean result) {
    }

    /**
     * Streams the SOAP reply, decrypts the text of the OrderDetails element and hands the JSON to
     * parseOrderResponseJSON.
     */
    public void parseXMLOrderResult(String xml) {
        String value = "";
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events; it is only switched on for END_TAG, where it is
                // set.
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        // Holds the most recent text event, so at an end tag it is that element's
                        // own content when the element is a leaf.
                        value = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        switch (name) {
                            case "OrderDetails":
                                orderResponse = Utils.decryptFromAESString(value);
                                Log.d("NI Order Response,", "received");
                                parseOrderResponseJSON(orderResponse);
                                break;
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Pulls the authorization, payment and self links, the order reference and the merchant order
     * reference from the order JSON, then launches the card SDK. Any missing key raises
     * JSONException and ends in an alert.
     */
    void parseOrderResponseJSON(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // accessing the nested objects
            JSONObject linksObject = jsonObject.getJSONObject("_links");
            // accessing attributes of nested object
            String paymentAuthorizationLink = linksObject.getJSONObject("payment-authorization").getString("href");
            String paymentLink = linksObject.getJSONObject("payment").getString("href");
            orderPaymentLink = linksObject.getJSONObject("self").getString("href");
            // The self link and transaction number are also stored in Common for use outside this
            // fragment.
            Common.commonNIorderPaymentLink = orderPaymentLink;
            orderReferenceNumber = jsonObject.getString("reference");
            // the response must contain merchantAttributes
            jsonObject.getJSONObject("merchantAttributes");
            transactionNumber = jsonObject.getString("merchantOrderReference");
            Common.commonNItransactionNumber = transactionNumber;
            String paymentCode = "";
            // The code is the text after the first "=": a link ending in "?code=abc" splits into
            // two parts and gives "abc"; with no "=" the code stays empty.
            String[] paymentCodeArray = paymentLink.split("=");
            if (paymentCodeArray.length > 1) {
                paymentCode = paymentCodeArray[1];
            }
            // Progress is cleared and the result marker reset before the SDK screen takes over.
            ProgressManager.dismissProgress();
            Common.paymentGTResult = "nil";
            showCardPaymentSDK(paymentAuthorizationLink, paymentCode);

        } catch (JSONException e) {
            e.printStackTrace();
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), e.getMessage(), getActivity());
        }
    }

    //NI Payment
    private void showCardPaymentSDK(String paymentAuthorizationLink, String paymentCode) {
        // Both SDK switches are set so the card screen shows the order amount.
        SDKConfig.INSTANCE.setShowOrderAmount(true);
        SDKConfig.INSTANCE.shouldShowOrderAmount(true);
        CardPaymentRequest cardPaymentRequest = new CardPaymentRequest.Builder()
                .gatewayUrl(paymentAuthorizationLink)
                .code(paymentCode)
                .build();
        // requireActivity throws if the fragment is no longer attached when the reply arrives.
        PaymentClient paymentClient = new PaymentClient(requireActivity(), "");
        // Starts the SDK's card screen with request code 0.
        paymentClient.launchCardPayment(cardPaymentRequest, 0);
    }

}
