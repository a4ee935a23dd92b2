/*
 * Shows the friends' bills picked in earlier steps and asks the server for the bank fee before the
 * user moves on to step 4. getActiveStep3Fragment fills the list and total from the shared Common
 * payment arrays, but only once onCreateView has bound the views. Continue calls
 * callToCalculateBankNIFee, which sends a SOAP request with this fragment as its callback. The
 * reply reaches onTaskComplete, which parses the fees, stores their sum and the fee list in
 * Common, and asks the hosting activity to go to the next step. The info icon and the
 * special-message link open language-specific help pages.
 */
package com.meltefen.fragments.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.FriendsBillPaymentAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BankFeeRestriction;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class FriendsBillPaymentStep3Fragment extends Fragment implements
        FriendsBillPaymentAdapter.OnEditListener, TaskCompleted {

    /**
     * NIAccountNumbers and NIFeeMainAmount hold the comma-joined account numbers and amounts that
     * are sent in the fee request.
     */
    String NIBankFee = "",NIAccountNumbers = "",NIFeeMainAmount = "";
    TextView special_Message;
    /**
     * Running sum of every fee in the last reply; it is published to Common.NIBankTotalFee and
     * formatted into the confirmation message.
     */
    float NIBankFeeToSend;
    Context context;
    /**
     * Holds only the fee parsed last in the loop, not a total.
     */
    float NIBankFeeTotal;
    RecyclerView rv_billPayments;
    FriendsBillPaymentAdapter adapter;
    TextView btn_continue, btn_back, tv_total;
    Payment[] payments;
    List<String> bankFeeAccount = new ArrayList<>();
    private List<BankFeeRestriction> bankFeeentities;
    /**
     * Set in onAttach only when the host activity implements the interface; every navigation
     * callback below depends on it.
     */
    private EventListenerBillPayment listener;

    /**
     * Must run after onCreateView, because it writes to rv_billPayments and tv_total, and
     * Common.CommonPayments must be non-null for the loop.
     */
    public void getActiveStep3Fragment() {
        payments = Common.CommonPayments;
        ArrayList<ActiveFriendsPayment> tempBillPayment = Common.commonFriendBillPayment;

        if (tempBillPayment != null) {
            ArrayList<ActiveFriendsPayment> userPayment = new ArrayList<>();
            // Friend payments are indexed in parallel with Common.CommonPayments
            int j = 0;
            for (Payment singlePayment : payments) {
                if (singlePayment.isSelected()) {
                    // Keeps the friend entry at the same position as each selected payment: with
                    // selections [yes, no, yes], entries 0 and 2 are shown.
                    userPayment.add(tempBillPayment.get(j));
                }
                j++;
            }
            adapter = new FriendsBillPaymentAdapter(userPayment, getActivity(), "step3");
            rv_billPayments.setAdapter(adapter);
            adapter.setOnEditListener(this);
        }

        // Shows the shared total with the currency label; it is rounded to cents only later, when
        // Continue is pressed.
        tv_total.setText(getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
    }

    /**
     * Keeps the context for preference reads and dialogs, and takes the activity as the step
     * listener when it implements EventListenerBillPayment.
     */
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;
            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    public static FriendsBillPaymentStep3Fragment newInstance() {
        FriendsBillPaymentStep3Fragment fragment = new FriendsBillPaymentStep3Fragment();
        return fragment;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment_step3, container, false);
        rv_billPayments = view.findViewById(R.id.rv_billPayments);
        btn_continue = view.findViewById(R.id.btn_continue);
        btn_back = view.findViewById(R.id.btn_back);
        tv_total = view.findViewById(R.id.tv_total);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rv_billPayments.setLayoutManager(llm);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callToCalculateBankNIFee();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back returns the wizard to step 1 through the host activity.
                listener.step1ButtonClicked("Register Clicked");
            }
        });
        special_Message = view.findViewById(R.id.tv_special);
        special_Message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, FriendsBillPaymentStep3Fragment.this.context);
                // A stored language of "en" picks the English page; any other value, including
                // null, picks fewaMultipleBillPayURLAR.
                String url = "en".equals(languageIdentifier) ?Utils.fewaMultipleBillPayURL:Utils.fewaMultipleBillPayURLAR;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                FriendsBillPaymentStep3Fragment.this.startActivity(i);
            }
        });
        ImageView infoImage = view.findViewById(R.id.info_button);
        infoImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                FriendsBillPaymentStep3Fragment.this.InfoDetails();
            }
        });
        return view;
    }

    /**
     * Edits reported by the adapter are ignored on this step.
     */
    @Override
    public void onValueChanged(Payment[] payments, String accountNo) {
    }

    /**
     * Builds the fee request from the payments that are selected in Common.CommonPayments; if none
     * is selected, it shows an error and sends nothing.
     */
    public void callToCalculateBankNIFee() {
        List<String> billAccNum = new ArrayList<>();
        List<Float> billAccAmount = new ArrayList<>();
        for (int i = 0; i < Common.CommonPayments.length; i++) {
            if (Common.CommonPayments[i].isSelected()) {
                billAccNum.add(Common.CommonPayments[i].getAccountNumber());
                // Amounts are parsed to Float, so the joined list looks like "50.0,20.5" even when
                // the stored text is "50".
                billAccAmount.add(Float.valueOf(Common.CommonPayments[i].getAmount()));
            }
        }
        if (billAccNum.size() > 0) {
            // TextUtils.join puts a comma between entries, so accounts A and B become "A,B"; the
            // server gets the account and amount lists in the same order.
            NIAccountNumbers = TextUtils.join(",", billAccNum);
            if (billAccAmount.size() > 0) {
                NIFeeMainAmount = TextUtils.join(",", billAccAmount);
                boolean isConnected = false;
                if (!Utils.checkConnection(getContext())) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());

                } else {
                    // isConnected ends true only when a connection is present; it gates the request.
                    isConnected = true;
                }
                if (isConnected) {
                    ProgressManager.showProgress(getContext());
                    // Rounds the total to two decimals: 123.456 becomes 12345.6, rounds to 12346,
                    // then divides back to 123.46.
                    Common.CommonBillTotal = (float) (Math.round(Common.CommonBillTotal * 100.00) / 100.00);
                    Common.isFromSAP = false;
                    String tokenNumber =
                            Common.getDataFromPref(Common.tokenIdentifier,context);
                    // The token is sent as stored, while the account list, amount list and total
                    // are each encrypted with Utils.encryptToAESString before being placed in the
                    // envelope.
                    String strSOAPMessage = Utils.commonSoapHeaderForColdFusionSecure +
                            "<mob:getNITransactFee>" +
                            "<mob:valSecToken>" + tokenNumber + "</mob:valSecToken>" +
                            "<mob:valAccNo>" + Utils.encryptToAESString(NIAccountNumbers) + "</mob:valAccNo>" +
                            "<mob:valAccAmt>" + Utils.encryptToAESString(String.valueOf(NIFeeMainAmount)) + "</mob:valAccAmt>" +
                            "<mob:valTotAmt>" + Utils.encryptToAESString(String.valueOf(Common.CommonBillTotal)) + "</mob:valTotAmt>" +

                            "</mob:getNITransactFee>" + Utils.commonSoapEndForColdFusion;
                    // Passing this as the TaskCompleted callback sends the reply to
                    // onTaskComplete, or the failure to onTaskFailure.
                    SOAPRequest transactionRequest = new SOAPRequest(this, Utils.validategetNITransactFee, strSOAPMessage, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod, getActivity());
                    transactionRequest.execute();
                } else {
                    ProgressManager.dismissProgress();
                }
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
            }
        } else {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
        }
    }

    @Override
    public void onTaskComplete(String data) throws IOException, XmlPullParserException {
        parsegetNITransactFee(data);
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    /**
     * Each NIFEE value must parse as a float; fees "2.5" and "1.0" give NIBankFeeToSend 3.5 and
     * leave NIBankFeeTotal at 1.0.
     */
    public void parsegetNITransactFee(String data) {

        bankFeeentities =
                new BankFeeRestriction().parseToResponseXml(data);
        // Resetting both fields means a second press of Continue starts a fresh sum instead of
        // adding to the last one.
        NIBankFeeToSend = 0;
        NIBankFeeTotal = 0;
        if (bankFeeentities.size() > 0) {
            for (int i = 0; i < bankFeeentities.size(); i++) {
                NIBankFeeTotal = Float.parseFloat(bankFeeentities.get(i).NIFEE);
                NIBankFeeToSend += NIBankFeeTotal;
            }
        }
        // The progress indicator shown before the request is closed here, once the reply has been
        // parsed.
        ProgressManager.dismissProgress();
        // Both branches store the fee list and move to the next step; a sum that is not positive
        // is stored as a fee of 0.
        if (NIBankFeeToSend > 0) {
            Common.bankFeesList = bankFeeentities;
            Common.NIBankTotalFee = NIBankFeeToSend;
            listener.step3ButtonClicked("Register Clicked");
        } else {
            Common.bankFeesList = bankFeeentities;
            Common.NIBankTotalFee = 0;
            listener.step3ButtonClicked("Register Clicked");
        }
    }

    private void showalertMessageForBankFee() {
        // Formats the summed fee into the string resource to build the confirmation text.
        String message = getResources().getString(R.string.NIBANKFEE_TRANSACTION, NIBankFeeToSend);
        CFAlertDialog.Builder alertDialog = new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCancelable(false)
                .setCornerRadius(50f)
        .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.PAYMENT_CONFIRMATION))
                .setMessage(message)
                .addButton(getString(R.string.I_AGREE),Color.parseColor("#FFFFFF") , Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })

                .addButton(getString(R.string.I_DISAGREE), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        listener.step1ButtonClicked("Register Clicked");

                    }
                });
        alertDialog.show();
    }

    @Override
    public void onTaskFailure(String errorCode, String strResponse) {
        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
    }

    public void InfoDetails() {
        String language_set = Common.getDataFromPref(Common.languageIdentifier, this.context);
        // Help pages are bundled HTML assets, chosen by the same "en" check as the special-message
        // link.
        String urlInfo = "en".equals(language_set) ? "file:///android_asset/billPaymentEn.html" : "file:///android_asset/billPaymentAr.html";
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(getString(R.string.important));
        final WebView wv = new WebView(this.context);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(urlInfo);
        // This client replaces the one set above, so links tapped in the help page load inside the
        // same WebView rather than in another app.
        wv.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
