/*
 * Second step of paying friends' bills, where amounts are entered for the requests selected in the
 * first step. getActiveStep2Fragment keeps only the selected requests for a "step2" adapter. It
 * totals the selected amounts into Common.CommonBillTotal, the same total the result screen
 * formats. Both it and onValueChanged enable Continue only when the total is at least 1 and every
 * selected amount is at least 1. Continue then blocks totals over 100000 with an alert before
 * calling step2ButtonClicked. Back calls step0ButtonClicked.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.FriendsBillPaymentAdapter;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.ArrayList;

public class FriendsBillPaymentStep2Fragment extends Fragment implements FriendsBillPaymentAdapter.OnEditListener {
    private EventListenerBillPayment listener;
    FriendsBillPaymentAdapter adapter;
    RecyclerView rv_billPayments;
    Context context;
    TextView btn_back, btn_continue, special_Message;
    Payment[] payments;
    /**
     * Set when the step loads and in onValueChanged. Continue checks it against the 100000 cap.
     */
    float totalEnteredAmt = (float) 0.0;

    public FriendsBillPaymentStep2Fragment() {
        // Required empty public constructor
    }

    /**
     * Needs onCreateView to have bound the views, and reads Common.CommonPayments as the step-one
     * selection.
     */
    public void getActiveStep2Fragment() {

        payments = Common.CommonPayments;

        ArrayList<ActiveFriendsPayment> activeFriendsPaymentRequest = Common.commonFriendBillPayment;
        if (activeFriendsPaymentRequest == null) {
            return;
        }

        ArrayList<ActiveFriendsPayment> listSelectedPayments = new ArrayList<>();
        int count = 0;
        // Matches each payment to the request at the same position, so both lists must be in the
        // same order. For example, selections [yes, no, yes] keep requests 0 and 2.
        for (Payment payment : payments) {
            if (payment.isSelected()) {
                listSelectedPayments.add(activeFriendsPaymentRequest.get(count));
            }
            count++;
        }
        adapter = new FriendsBillPaymentAdapter(listSelectedPayments, getActivity(), "step2");
        rv_billPayments.setAdapter(adapter);
        adapter.setOnEditListener(this);
        btn_continue.setEnabled(false);


        if (payments != null) {

            float totalAmount = (float) 0.0;
            Boolean isValid = false;
            for (Payment payment : payments) {
                if (payment.isSelected()) {
                    float billAmount = payment.getAmount();
                    if (billAmount >= 1) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                    totalAmount = totalAmount + billAmount;
                }
            }
            // Publishes the total so the later result screen can show the amount paid.
            Common.CommonBillTotal = totalAmount;
            totalEnteredAmt = totalAmount;

            // The first loop leaves isValid reflecting only the last selected amount. This pass
            // turns it false if any selected amount is below 1.
            for (Payment payment : payments) {
                if (payment.isSelected()) {
                    float billAmount = payment.getAmount();
                    if (billAmount < 1) {
                        isValid = false;
                        break;
                    }
                }
            }

            // Amounts 5 and 0.5 give a total of 5.5, which disables Continue because 0.5 is below
            // 1. With nothing selected, the total is 0 and Continue stays disabled.
            if (totalAmount >= 1 && isValid) {
                btn_continue.setEnabled(true);
            } else {
                btn_continue.setEnabled(false);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only for hosts that implement EventListenerBillPayment. The button
        // handlers call it without a null check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;

            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    public static FriendsBillPaymentStep2Fragment newInstance() {
        FriendsBillPaymentStep2Fragment fragment = new FriendsBillPaymentStep2Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_payment_step2, container, false);

        rv_billPayments = view.findViewById(R.id.rv_billPayments);
        btn_continue = view.findViewById(R.id.btn_continue);
        btn_back = view.findViewById(R.id.btn_back);

        LinearLayoutManager linearlayout = new LinearLayoutManager(getActivity());

        rv_billPayments.setLayoutManager(linearlayout);


        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cap is checked on click, not when the button is enabled. For example, 50000
                // plus 60000 enables Continue but shows the MAXIMUM_PAYMENT alert here.
                if (totalEnteredAmt > 100000) {
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.MAXIMUM_PAYMENT), getActivity());
                    return;
                }
                listener.step2ButtonClicked("Register Clicked");
            }
        });

        special_Message = view.findViewById(R.id.tv_special);

        special_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "";
                // An exact "en" preference opens the English page. Anything else opens the Arabic
                // one.
                if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, context))) {

                    url = Utils.fewaMultipleBillPayURL;
                } else {
                    url = Utils.fewaMultipleBillPayURLAR;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);


            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.step0ButtonClicked("Register Clicked");
            }
        });
        return view;
    }

    @Override
    public void onValueChanged(Payment[] payments, String text) {
        Common.CommonPayments = payments;

        float totalAmount = (float) 0.0;
        Boolean isValid = true;

        for (Payment payment : payments) {
            if (payment.isSelected()) {
                float billAmount = payment.getAmount();
                totalAmount = totalAmount + billAmount;
            }
        }
        Common.CommonBillTotal = totalAmount;
        for (Payment payment : payments) {
            if (payment.isSelected()) {
                float billAmount = payment.getAmount();
                if (billAmount < 1) {
                    isValid = false;
                    break;
                }
            }
        }
        // Stored for the cap check in the Continue handler.
        totalEnteredAmt = totalAmount;

        if (totalAmount >= 1 && isValid) {

            btn_continue.setEnabled(true);
        } else {
            btn_continue.setEnabled(false);
        }

    }

}
