/*
 * Shows the last step of paying bills for friends: it lists the accounts chosen in earlier steps,
 * shows the total, and starts the payment. getActiveStep4Fragment loads the shared payments, total
 * and friend list from Common into the list and the total label, so it needs the views that
 * onCreateView binds. Tapping pay11 adds any bank fee to Common.CommonBillTotal and asks for
 * agreement in a dialog. getNIOrderResponse then sends an encrypted SOAP order request, and
 * onTaskComplete passes the reply to parseXMLOrderResult, which decrypts OrderDetails and launches
 * the payment SDK's card screen through parseOrderResponseJSON. The pay button is disabled while a
 * request runs, and it is enabled again on failure, on start and on resume.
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
import com.meltefen.adapters.FriendsBillPaymentAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.PaymentClient;
import payment.sdk.android.SDKConfig;
import payment.sdk.android.cardpayment.CardPaymentRequest;

public class FriendsBillPaymentStep4Fragment extends Fragment implements FriendsBillPaymentAdapter.OnEditListener, View.OnClickListener, TaskCompleted {
    /**
     * Set in onAttach and used by goToPaymentPage to read preferences and build the intent.
     */
    Context context;
    /**
     * Holds the last value given to setUserVisibleHint, so onStart can replay the slide-up
     * animation for a page that was made visible before it started.
     */
    protected boolean mIsVisibleToUser;
    FriendsBillPaymentAdapter adapter;
    RecyclerView rv_billPayments;
    ImageView pay1, pay2, tv_cancel, pay11;
    LinearLayout ll_slideUp, btn_pay;
    TextView tv_total;
    /**
     * Snapshot of Common.CommonPayments taken by getActiveStep4Fragment. Its indexes line up one
     * to one with Common.commonFriendBillPayment.
     */
    Payment[] payments;
    private EventListenerBillPayment listener;
    /**
     * Base total without any bank fee. The pay tap adds the fee to this value rather than to
     * Common.CommonBillTotal, so repeated taps never stack fees.
     */
    float totalAmountPay;
    /**
     * 0 means no option, 1 means card and 2 means eDirham. onClick sets it and onPayClicked reads
     * it; onCreateView and a declined fee reset it to 0.
     */
    int selectedOption = 0;
    /**
     * Names the request in flight. onTaskComplete and onTaskFailure act only when it equals
     * "getNIOrderResponse", which is the only value assigned here.
     */
    String apiCall;

    //parameters for NI Orders
    String totalAmountToPay=null, strEmail=null;
    /**
     * Decrypted OrderDetails JSON. parseOrderResponseJSON fills the three fields below from it and
     * copies the payment link and transaction number into Common.
     */
    String orderResponse;
    String orderPaymentLink;
    String transactionNumber;
    String orderReferenceNumber;

    /**
     * Must run after onCreateView, because it writes to rv_billPayments and tv_total.
     * totalAmountPay is captured here and becomes the fee-free base for later pay taps.
     */
    public void getActiveStep4Fragment() {
        payments = Common.CommonPayments;
        totalAmountPay = Common.CommonBillTotal;

        ArrayList<ActiveFriendsPayment> commonFriendBillPayment = Common.commonFriendBillPayment;
        if (commonFriendBillPayment != null) {
            ArrayList<ActiveFriendsPayment> selectedAccountsToPay = new ArrayList<ActiveFriendsPayment>();
            //fetch only the payments that were selected in step1's Payments[]
            //add only selected active friends into a list to be passed to the selected adapter
            int i = 0;
            // Walks payments and the friend list in step, by index. For example, with payments
            // [selected, not, selected], friends 0 and 2 are passed to the adapter. The friend
            // list must therefore be at least as long as payments.
            for (Payment payment : payments) {
                if (payment.isSelected()) {
                    selectedAccountsToPay.add(commonFriendBillPayment.get(i));
                }
                i++;
            }
            // The "step4" mode string is handed to the adapter along with the selected friends
            // only.
            adapter = new FriendsBillPaymentAdapter(selectedAccountsToPay, getActivity(), "step4");
            rv_billPayments.setAdapter(adapter);
            adapter.setOnEditListener(this);
        }
        // The label shows Common.CommonBillTotal, not a sum of the listed friends' amounts.
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to this screen, for example after the payment screen closes, enables pay
        // again.
        btn_pay.setEnabled(true);
        // Covers the case where the page became visible before the fragment started.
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

        // Before resume, the animation is left to onStart, which checks mIsVisibleToUser.
        if (isResumed() && mIsVisibleToUser) {
            onVisible();
        }
    }

    public void onVisible() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow);
        ll_slideUp.startAnimation(anim);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is set only when the host activity implements EventListenerBillPayment.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;
            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    public FriendsBillPaymentStep4Fragment() {
    }

    public static FriendsBillPaymentStep4Fragment newInstance() {
        FriendsBillPaymentStep4Fragment fragment = new FriendsBillPaymentStep4Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views that getActiveStep4Fragment and the payment methods later write to.
        View v = inflater.inflate(R.layout.fragment_bill_payment_step4, container, false);
        rv_billPayments = v.findViewById(R.id.rv_billPayments);
        btn_pay = v.findViewById(R.id.btn_pay);
        tv_total = v.findViewById(R.id.tv_total);
        ll_slideUp = v.findViewById(R.id.ll_slideUp);
        pay1 = v.findViewById(R.id.pay1);
        pay2 = v.findViewById(R.id.pay2);
        pay11 = v.findViewById(R.id.pay11);
        pay11.setOnClickListener(this);
        tv_cancel = v.findViewById(R.id.tv_cancel);

        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel hands control back to the host activity through its step2ButtonClicked
                // callback.
                listener.step2ButtonClicked("Register clicked");
            }
        });

        // Every new view starts with no payment option chosen.
        selectedOption = 0;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_billPayments.setLayoutManager(linearLayoutManager);

        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if(Common.NIBankTotalFee>0.0f)
                    {
                            Common.CommonBillTotal = totalAmountPay + Common.NIBankTotalFee;
                            tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                            showBankFeePopUp("12");
                    }
                    else
                    {
                        Common.CommonBillTotal = totalAmountPay;
                        btn_pay.setEnabled(true);
                        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                        getNIOrderResponse();
                    }
                btn_pay.setEnabled(false);
            }
        });
        // setOnClickListener keeps a single listener, so this one, set last, is what pay11 runs.
        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches disable the button before acting, so it stays disabled until a
                // failed request, a lost connection or a declined fee enables it again.
                    if(Common.NIBankTotalFee>0.0f)
                    {
                            btn_pay.setEnabled(false);
                            // For example, a base of 100 and a fee of 2.5 give 102.5. A second tap
                            // still gives 102.5, because it starts from totalAmountPay again.
                            Common.CommonBillTotal = totalAmountPay + Common.NIBankTotalFee;
                            tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                            showBankFeePopUp("12");
                    }
                    else
                    {
                        Common.CommonBillTotal = totalAmountPay;
                        btn_pay.setEnabled(false);
                        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                        getNIOrderResponse();
                    }
            }
        });
        return v;
    }

    /**
     * Routes option 1 to the card order request and option 2 to the eDirham gateway page. Each
     * runs only if the payment service status from preferences lists that service; otherwise an
     * alert is shown. Option 0 does nothing.
     */
    public void onPayClicked(View view) {

        if (selectedOption == 1) {
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment_CC) == true) {
                getNIOrderResponse();
            } else {
                Utils.alertShow(getString(R.string.CARD_PYAMENT_ALERT_TITLE), getString(R.string.CARD_PYAMENT_ALERT_MESSAGE), getActivity());
            }
        } else if (selectedOption == 2) {
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment_EDirham) == true) {
                goToPaymentPage("21");//for edirham
            } else {
                Utils.alertShow(getString(R.string.EDIRHAM_PYAMENT_ALERT_TITLE), getString(R.string.CARD_PYAMENT_ALERT_MESSAGE), getActivity());
            }
        }
    }

    private void showBankFeePopUp(String Bank) {
        // The fee is formatted into the confirmation text by the string resource.
        String bankFeeMessage = getResources().getString(R.string.NIBANKFEE_TRANSACTION, Common.NIBankTotalFee);

        // The dialog cannot be cancelled, so the user must pick agree or disagree. Either choice
        // closes it.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCancelable(false)
                .setCornerRadius(50f)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.PAYMENT_CONFIRMATION))
                .setMessage(bankFeeMessage)
                .addButton(getString(R.string.I_AGREE), Color.parseColor("#FFFFFF"),
                        Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Goes ahead with Common.CommonBillTotal, which the caller has
                                // already raised by the fee.
                                getNIOrderResponse();
                            }
                        })
                .addButton(getString(R.string.I_DISAGREE), -1, -1,
                        CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // fee declined: restore the total without the bank fee and reset the selection
                                Common.CommonBillTotal = totalAmountPay;
                                tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
                                selectedOption = 0;
                                pay1.setSelected(false);
                                pay2.setSelected(false);
                                // Enables pay again so the user can retry after declining.
                                btn_pay.setEnabled(true);
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Builds a form-style parameter string for the selected accounts and opens
     * PaymentGatewayActivity with it as the "Param" extra. The bankID decides which stored bank
     * and channel IDs are sent, and "21" also zeroes every fee.
     */
    private void goToPaymentPage(String bankID) {

        String token = Common.getDataFromPref(Common.tokenIdentifier, context);
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, context);
        String language;
        // Language is sent as "1" for English and "2" for any other stored language.
        if (Common.getDataFromPref(Common.languageIdentifier, context).equals("en")) {
            language = "1";
        } else {
            language = "2";
        }

        String NIBankID = Common.getDataFromPref("NIBankIDIdentifier", context);
        String NIchannelID = Common.getDataFromPref("NIChannelIDIdentifier", context);
        String EDBankID = Common.getDataFromPref("EDBankIDIdentifier", context);
        String EDChannelID = Common.getDataFromPref("EDChannelIDIdentifier", context);

        // "12" selects the NI IDs from preferences, and any other value selects the eDirham IDs.
        String finalBankId = bankID.equals("12") ? NIBankID : EDBankID;
        String finalChannelID = bankID.equals("12") ? NIchannelID : EDChannelID;
        int totalAccounts = 0;
        int accNumCount = 1, accFeesCount = 1;
        String accountNums = "";
        String accountAmts = "";
        String accountFees = "";
        String fee = "0";

        // Numbers the selected accounts from 1. For example, accounts A with 10.0 and B with 5.5
        // give "AccNo_1=A&AccNo_2=B&" and "AccAmt_1=10.0&AccAmt_2=5.5&".
        for (int i = 0; i < Common.CommonPayments.length; i++) {
            if (Common.CommonPayments[i].isSelected()) {
                String account = Common.CommonPayments[i].getAccountNumber();
                float amont = Common.CommonPayments[i].getAmount();
                accountNums += "AccNo_" + accNumCount + "=" + account + "&";
                accountAmts += "AccAmt_" + accNumCount + "=" + amont + "&";

                totalAccounts++;
                accNumCount++;
                //fees string
                for (int j = 0; j < Common.bankFeesList.size(); j++) {
                    fee = String.valueOf(Common.bankFeesList.get(j).NIFEE);
                    if (fee.equalsIgnoreCase("") || fee == null) {
                        fee = "0";
                    }
                    if (String.valueOf(Common.bankFeesList.get(j).ACCNO).equalsIgnoreCase(account)) {
                        //in case of edirham
                        if (bankID.equalsIgnoreCase("21")) {
                            fee = "0";
                        }

                        accountFees += "AccFees_" + accFeesCount + "=" + fee + "&";
                        accFeesCount++;
                    }
                }
            }
        }
        // Pieces are joined in a fixed order: IDs, account count, all numbers, all amounts, all
        // fees, then total, language and valFrndPay=0. Each piece already ends in "&".
        String tempParam = "valCustID=" + customerId + "&"
                + "valSecToken=" + token + "&"
                + "valBankID=" + finalBankId + "&"
                + "valChannelID=" + finalChannelID + "&"
                + "valNumAcc=" + totalAccounts + "&"
                + accountNums
                + accountAmts
                + accountFees
                + "valTotAmt=" + Common.CommonBillTotal + "&"
                + "valLang=" + language + "&"
                + "valFrndPay=0";
        // Set to "edirham" whichever bankID was passed.
        Common.isPaymentGTEdirham = "edirham";
        Intent intent = new Intent(context, PaymentGatewayActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.right_left_in, R.anim.right_left_out);
        intent.putExtra("Param", tempParam);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onClick(View v) {
        // Marks the tapped view as selected and keeps its option for onPayClicked: 2 for eDirham
        // (pay2), else 1 (card). Declining the fee clears pay1 and pay2 again.
        v.setSelected(true);
        selectedOption = v == pay2 ? 2 : 1;
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber) {

    }


    /**
     * Collects the selected accounts into comma-separated number, amount and fee lists and sends
     * them with the total as an encrypted SOAP order request. The reply arrives asynchronously in
     * onTaskComplete or onTaskFailure.
     */
    public void getNIOrderResponse() {

        double sumOfAllDues = 0;

        String acctNos = "";
        String acctTotalAmt = "";
        String feeString = "";
        double accAmount = 0;

        for (int i = 0; i < Common.CommonPayments.length; i++) {
            if (Common.CommonPayments[i].isSelected()) {
                accAmount = Common.CommonPayments[i].getAmount();
                // Rounds to two decimals. For example, 10.456 gives Math.round(1045.6) = 1046,
                // which becomes 10.46. The running sum is rounded the same way after each
                // addition.
                accAmount = Math.round(accAmount*100)/100.0d;
                sumOfAllDues = sumOfAllDues + accAmount;
                sumOfAllDues = Math.round(sumOfAllDues*100)/100.0d;

                // The first account starts each list and later ones are comma-prefixed. For
                // example, A with 10.46 and B with 5.0 give "A,B" and "10.46,5.0".
                if (acctNos.equalsIgnoreCase("")) {
                    acctNos = Common.CommonPayments[i].getAccountNumber();
                    acctTotalAmt = accAmount + "";
                } else {
                    acctNos = acctNos + "," + Common.CommonPayments[i].getAccountNumber();
                    acctTotalAmt += "," + accAmount;
                }

                // Same matching as in goToPaymentPage: one fee per matching entry. feeString can
                // therefore hold fewer or more items than acctNos.
                for (int j = 0; j < Common.bankFeesList.size(); j++) {
                    String bankFee = String.valueOf(Common.bankFeesList.get(j).NIFEE);
                    // a blank fee is sent as 0
                    if (bankFee.equalsIgnoreCase("") || bankFee == null) {
                        bankFee = "0";
                    }
                    if (String.valueOf(Common.bankFeesList.get(j).ACCNO).equalsIgnoreCase(Common.CommonPayments[i].getAccountNumber())) {
                        if (feeString.equalsIgnoreCase("")) {
                            feeString = bankFee;
                        } else {
                            feeString = feeString + "," + bankFee;
                        }
                    }
                }
            }
        }

        apiCall = "getNIOrderResponse";

        // Without a connection, an alert is shown and pay is enabled again so the user can retry.
        boolean isSuccess = Utils.checkConnection(getActivity());

        if (!isSuccess) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            btn_pay.setEnabled(true);
        }

        if (isSuccess) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            // Unlike goToPaymentPage, language is sent here as "en" or "ar".
            String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "en" : "ar";
            String bankId = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String channelId = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
            strEmail =  Common.getDataFromPref(Common.customerEmailIdentifier, getActivity());
            // Read now, so the total includes a bank fee that was just agreed to. It is also kept
            // in Common.commonNITotalPayment.
            totalAmountToPay =Common.CommonBillTotal +"";

            Common.commonNITotalPayment=totalAmountToPay;

            // Each value is encrypted on its own with Utils.encryptToAESString, and the pay-friend
            // flag is sent as "1".
            String acctNoEncrypt =Utils.encryptToAESString(acctNos);
            String acctAmtEncrypt =Utils.encryptToAESString(acctTotalAmt);
            String feesEncrypt =Utils.encryptToAESString(feeString);
            String acctIDEncrypt =Utils.encryptToAESString(customerId);
            String totalAmountEncrypt =Utils.encryptToAESString(totalAmountToPay);
            String PayFriendEncrypt =Utils.encryptToAESString("1");
            String cust_emailEncrypt =Utils.encryptToAESString(strEmail);
            String bankIdEncrypt =Utils.encryptToAESString(bankId);
            String channelIdEncrypt =Utils.encryptToAESString(channelId);
            String languageEncrypt =Utils.encryptToAESString(language);



            // The security token goes into the envelope as it is, while all other values are
            // encrypted.
            String getNIOrderwithFees = Utils.commonSoapHeaderForPGForNISDK +
                    "<pg:getNGeniusOrder>" +
                    "<pg:valSecToken>" + token + "</pg:valSecToken>" +
                    "<pg:valAccNo>" + acctNoEncrypt + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + acctAmtEncrypt + "</pg:valAccAmt>" +
                    "<pg:valAccFee>" + feesEncrypt + "</pg:valAccFee>" +
                    "<pg:valCustID>" + acctIDEncrypt + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + totalAmountEncrypt + "</pg:valTotAmt>" +
                    "<pg:valPayFrnd>" + PayFriendEncrypt + "</pg:valPayFrnd>" +
                    "<pg:custemail>" + cust_emailEncrypt + "</pg:custemail>" +
                    "<pg:bankId>" + bankIdEncrypt + "</pg:bankId>" +
                    "<pg:channelId>" + channelIdEncrypt + "</pg:channelId>" +
                    "<pg:language>" + languageEncrypt + "</pg:language>" +
                    "</pg:getNGeniusOrder>" +
                    Utils.commonSoapEndForColdFusion;

            // This fragment is passed as the TaskCompleted callback, so the progress shown above
            // stays until the reply is handled.
            new SOAPRequest(this, Utils.NIOrderRequestSoapAction, getNIOrderwithFees, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity()).execute();
        }
    }

    @Override
    public void onTaskComplete(String responseString) throws IOException, XmlPullParserException {
        // Replies are handled only for the order request, tracked by apiCall.
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(responseString);
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDesc) {
        // On failure, the progress is hidden, the server's description is shown and pay is enabled
        // again.
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), errorDesc, getActivity());
            btn_pay.setEnabled(true);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isSessionExpired) {
    }

    /**
     * Pull-parses the SOAP reply. It keeps the latest text event and, at the closing OrderDetails
     * tag, decrypts that text and passes the JSON on. A parse or read error only dismisses the
     * progress.
     */
    public void parseXMLOrderResult(String xmlString) {
        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // Text events overwrite the previous text, so the value read at the end
                        // tag is the text that came just before it.
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // getName is non-null on END_TAG events, so this equals call is safe to
                        // make for every end tag.
                        if (tagname.equals("OrderDetails")) {
                            //OrderDetail string is obtained here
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
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Expects _links with payment-authorization, payment and self hrefs, plus reference and
     * merchantOrderReference. If any of these is missing, the catch skips the launch, shows the
     * error and enables the pay button again. Progress is dismissed first, so it is hidden on both
     * paths.
     */
    void parseOrderResponseJSON(String jsonString){
        ProgressManager.dismissProgress();
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONObject links = obj.getJSONObject("_links");
            JSONObject object = links.getJSONObject("payment-authorization");
            String gatewayURL = object.getString("href");
            object = links.getJSONObject("payment");
            String link = object.getString("href");
            object = links.getJSONObject("self");
            Common.commonNIorderPaymentLink = orderPaymentLink=object.getString("href");
            orderReferenceNumber=  obj.getString("reference");

            // The result is discarded, but the call still throws if merchantAttributes is missing,
            // which makes that key required too.
            obj.getJSONObject("merchantAttributes");

            Common.commonNItransactionNumber= transactionNumber=  obj.getString("merchantOrderReference");

            // The order code is taken after the first "=" in the payment href. For example,
            // "x?code=abc" gives "abc", and an href without "=" leaves the code empty.
            String[] code = link.split("=");
            String strOrderCode = "";
            if (code.length > 1) {
                strOrderCode = code[1];
            }
            ProgressManager.dismissProgress();
            // Resets the shared payment result before the card screen starts.
            Common.paymentGTResult = "nil";

            // Both SDKConfig calls ask the SDK to show the order amount on its card screen.
            SDKConfig.INSTANCE.setShowOrderAmount(true);

            SDKConfig.INSTANCE.shouldShowOrderAmount(true);

            CardPaymentRequest cardPaymentRequest =
                    new CardPaymentRequest.Builder()
                            .gatewayUrl(gatewayURL)
                            .code(strOrderCode)
                            .build();

            // Start the checkout process
            PaymentClient paymentClient = new PaymentClient(requireActivity(), "");
            int requestCode = 0; // arbitrary integer (you define, used to check returned results)
            paymentClient.launchCardPayment(cardPaymentRequest, requestCode);

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), e.getMessage(), getActivity());
            btn_pay.setEnabled(true);
        }
    }
}
