/*
 * Second step of the bill payment flow: it lists only the accounts selected earlier and checks the
 * amounts entered for them. Continue is enabled only when every selected amount is at least 1, and
 * a total above 100000 is refused with an alert. When Common.paymentGTResult is "dash", the
 * selection array is rebuilt from the bill details with only Common.selectedAccountForPayment
 * selected, and the flag is then cleared. The payments array is indexed in step with the shared
 * bill details list, so both must keep the same order. Totals are published to
 * Common.CommonBillTotal for later steps.
 */
package com.meltefen.fragments.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.BillPaymentsAdapter;
import com.meltefen.api.model.BillPayment;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentStep2Fragment extends Fragment implements BillPaymentsAdapter.OnEditListener {

    RecyclerView rv_billPayments;
    TextView btn_back;
    TextView btn_continue;
    TextView special_Message;
    Payment[] payments;
    Context context;
    /**
     * Running sum of the selected amounts, refreshed on activation and in onValueChanged, and
     * checked by the continue click.
     */
    float totalEnteredAmt = 0;
    BillPaymentsAdapter adapter;

    public BillPaymentStep2Fragment() {
        // Required empty public constructor
    }

    private EventListenerBillPayment listener;

    /**
     * Rebuilds the step from shared state: optionally regenerates the selections, prunes zero
     * balances, filters to the selected accounts, then validates the amounts.
     */
    public void getActiveStep2Fragment(){
        this.payments = Common.CommonPayments;
        BillPayment billPayment = Common.commonBillPayment;

        if(Common.paymentGTResult != null) {
            // The literal-first check guards against a null flag; only the exact value "dash"
            // triggers the rebuild.
            if (Common.paymentGTResult.equals("dash")) {
                // Remove accounts with no outstanding amount
                if (billPayment != null){
                    for (int i = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().size()-1; i >= 0; i--) {
                        BillPayment.Body.GetBillPaymentResponse.BillDetails accounts = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().get(i);

                        Float outstandingAmt = Float.valueOf(Float.parseFloat(accounts.getCurrentOutstandingAmount()));
                        if (outstandingAmt <= 0){
                            billPayment.getBody().getGetBillPaymentResponse().getBillDetails().remove(i);
                        }
                    }

                    List<BillPayment.Body.GetBillPaymentResponse.BillDetails> billDetailsList = billPayment.getBody().getGetBillPaymentResponse().getBillDetails();
                    // One Payment per remaining account at the same index. For example, accounts
                    // [A, B, C] with B as Common.selectedAccountForPayment give selections [false,
                    // true, false].
                    payments = new Payment[billDetailsList.size()];

                    for (int i = 0; i < billDetailsList.size(); i++) {
                        BillPayment.Body.GetBillPaymentResponse.BillDetails billDetails = billDetailsList.get(i);

                        payments[i] = new Payment();
                        payments[i].setAccountNumber(billDetails.getAccountNumber());

                        if (billDetails.getAccountNumber().equals(Common.selectedAccountForPayment)) {
                            payments[i].setSelected(true);
                        } else {
                            payments[i].setSelected(false);
                        }
                    }
                    Common.CommonPayments = payments;
                    // Clearing the flag means later activations reuse CommonPayments instead of
                    // resetting the user's choices.
                    Common.paymentGTResult = null;
                }
            }
        }

        // Repeats the zero-balance prune so the list is pruned even when the dash branch did not
        // run; on a list already pruned it removes nothing.
        if (billPayment != null){
            for (int i = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().size()-1; i >= 0; i--) {
                BillPayment.Body.GetBillPaymentResponse.BillDetails accounts = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().get(i);

                Float outstandingAmt = Float.valueOf(Float.parseFloat(accounts.getCurrentOutstandingAmount()));
                if (outstandingAmt <= 0){
                    billPayment.getBody().getGetBillPaymentResponse().getBillDetails().remove(i);
                }
            }
        }
        if(billPayment != null){
            List<BillPayment.Body.GetBillPaymentResponse.BillDetails> billDetails = billPayment.getBody().getGetBillPaymentResponse().getBillDetails();
            List<BillPayment.Body.GetBillPaymentResponse.BillDetails> billDetails_selected = new ArrayList<>();

            // Pairs payments[i] with billDetails.get(i), so payments must not be longer than the
            // list. For example, flags [true, false, true] pick details 0 and 2.
            int i = 0;
            for (Payment payment : payments) {
                if (payment.isSelected()) {
                    billDetails_selected.add(billDetails.get(i));
                }
                i++;
            }
            adapter = new BillPaymentsAdapter(billDetails_selected, getActivity(), "step2");
            rv_billPayments.setAdapter(adapter);
            adapter.setOnEditListener(this);

            btn_continue.setEnabled(false);

            // Two passes. The first sums the selected amounts and marks the step valid if any
            // amount is at least 1; the second clears that mark if any selected amount is below 1.
            // For example, amounts 5 and 0.5 total 5.5, but the second pass makes it invalid, so
            // continue stays disabled.
            if(payments != null){
                float totalAmount = 0;
                Boolean isValidAmount = false;
                for (Payment payment : payments) {
                    if(payment.isSelected()){
                        float entered = payment.getAmount();
                        if (entered >= 1.0) {
                            isValidAmount = true;
                        }
                        totalAmount = totalAmount + entered;
                    }
                }
                // Published for later steps, which read the payable total from Common.
                Common.CommonBillTotal = totalAmount;
                totalEnteredAmt = totalAmount;
                for (Payment payment : payments) {
                    if(payment.isSelected()){
                        float entered = payment.getAmount();
                        if (entered < 1.0) {
                            isValidAmount = false;
                            break;
                        }
                    }
                }
                btn_continue.setEnabled((totalAmount >= 1.0) && isValidAmount);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof Activity){
            Activity a = (Activity) context;
            this.context = context;

            if(a instanceof EventListenerBillPayment){
                this.listener = (EventListenerBillPayment) a;
            }
        }
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment BillPaymentStep2Fragment.
     */
    public static BillPaymentStep2Fragment newInstance() {
        BillPaymentStep2Fragment fragment = new BillPaymentStep2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bill_payment_step2, container, false);
        rv_billPayments = (RecyclerView) rootView.findViewById(R.id.rv_billPayments);
        btn_continue = (TextView) rootView.findViewById(R.id.btn_continue);
        btn_back = (TextView) rootView.findViewById(R.id.btn_back);

        //For setting the Recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_billPayments.setLayoutManager(layoutManager);

        special_Message = (TextView) rootView.findViewById(R.id.tv_special);
        special_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url;
                if ("en".equals(Common.getDataFromPref(Common.languageIdentifier,context))){
                    url = Utils.fewaMultipleBillPayURL;
                }
                else{
                    url = Utils.fewaMultipleBillPayURLAR;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // totalEnteredAmt is updated when the step opens and in onValueChanged. The check is strict, so
                // exactly 100000 passes.
                if (totalEnteredAmt > 100000) {
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.MAXIMUM_PAYMENT), getActivity());
                    return;
                }
                // Hands the move to the next step to the host activity.
                listener.step2ButtonClicked("Register Clicked");
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes to step 0 through the host activity.
                listener.step0ButtonClicked("Register Clicked");
            }
        });

        return rootView;
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {
        // Applies the same rule as activation in one pass: each selected amount must be at least
        // 1, and the total must be at least 1. With nothing selected, the validity flag stays true
        // but the total of 0 keeps continue disabled. For example, amounts 2 and 3 give 5, which
        // enables continue.
        Common.CommonPayments = payments;
        float selectedAmt = 0.0f;

        for (Payment payment : payments) {
            if(payment.isSelected()){
                selectedAmt = selectedAmt + payment.getAmount();
            }
        }
        Common.CommonBillTotal = selectedAmt;
        Boolean isValidAmount = true;
        for (Payment payment : payments) {
            if (payment.isSelected()) {
                float entered = payment.getAmount();
                if (entered < 1.0) {
                    isValidAmount = false;
                    break;
                }
            }
        }
        totalEnteredAmt = selectedAmt;
        btn_continue.setEnabled((selectedAmt >= 1.0) && isValidAmount);
    }
}
