/*
 * First step of paying friends' bills. It lists the active friend payment requests from
 * Common.commonFriendBillPayment through a FriendsBillPaymentAdapter in "step1" mode. Selection
 * state lives in the shared Common.CommonPayments array. The adapter reports edits through
 * onValueChanged, which stores the array back into Common, and Continue is enabled only while at
 * least one Payment is selected. Continue reports to the host activity through step1ButtonClicked.
 * getActiveStep1Fragment depends on the views that onCreateView binds.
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

public class FriendsBillPaymentStep1Fragment extends Fragment  implements FriendsBillPaymentAdapter.OnEditListener {
    private EventListenerBillPayment listener;
    FriendsBillPaymentAdapter adapter;
    RecyclerView rv_billPayments;
    Context context;
    TextView btn_back, btn_continue, special_Message;
    Payment[] payments;
    public FriendsBillPaymentStep1Fragment() {
        // Required empty public constructor
    }
    /**
     * Recomputes the Continue state from the shared payments, then rebuilds the list. For example,
     * three payments with only the second selected enable Continue.
     */
    public void getActiveStep1Fragment() {

        payments = Common.CommonPayments;

        btn_continue.setEnabled(false);
        if (payments != null) {
            for (Payment payment : payments) {
                if (payment.isSelected()) {
                    btn_continue.setEnabled(true);
                    break;
                }
            }
        }

        ArrayList<ActiveFriendsPayment> activeFriendsPaymentRequest = Common.commonFriendBillPayment;
        // With no requests, the method returns before setting an adapter, so any earlier adapter
        // stays on the RecyclerView.
        if (activeFriendsPaymentRequest == null || activeFriendsPaymentRequest.size() == 0) {
            return;
        }
        adapter = new FriendsBillPaymentAdapter(activeFriendsPaymentRequest, getActivity(), "step1");
        rv_billPayments.setAdapter(adapter);
        adapter.setOnEditListener(this);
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

    public static FriendsBillPaymentStep1Fragment newInstance() {
        FriendsBillPaymentStep1Fragment fragment = new FriendsBillPaymentStep1Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_payment_step1, container, false);

        rv_billPayments = view.findViewById(R.id.rv_billPayments);
        btn_continue = view.findViewById(R.id.btn_continue);
        btn_back = view.findViewById(R.id.btn_back);
        // INVISIBLE rather than GONE keeps Back's space in the layout, so Continue keeps its
        // position on this first step.
        btn_back.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearlayout = new LinearLayoutManager(getActivity());

        rv_billPayments.setLayoutManager(linearlayout);
        special_Message = view.findViewById(R.id.tv_special);

        special_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "";
                // Only an exact "en" preference selects the English page. Any other value,
                // including null, opens the Arabic one.
                if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, context))) {

                    url = Utils.fewaMultipleBillPayURL;
                } else {
                    url = Utils.fewaMultipleBillPayURLAR;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);


            }
        });


        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Relies on onAttach having found an EventListenerBillPayment host. Otherwise
                // listener is null here.
                listener.step1ButtonClicked("Register Clicked");
            }
        });
        return view;
    }

    @Override
    public void onValueChanged(Payment[] payments, String text) {
        this.payments = payments;
        Common.CommonPayments = payments;
        Common.CommonTempPayments = payments;
        btn_continue.setEnabled(false);
        // Continue is disabled first and re-enabled on the first selected payment. An empty array
        // leaves it disabled.
        for (Payment payment : payments) {
            if (payment.isSelected()) {
                btn_continue.setEnabled(true);
                break;
            }
        }

    }

}
