/*
 * First step of a multi-account bill payment flow. It lists the accounts from the shared bill
 * response in Common, drops those with nothing outstanding, and lets the user pick which to pay.
 * Selection state lives in the static Common.CommonPayments: onValueChanged writes it from the
 * adapter, and getActiveStep1Fragment reads it back to recompute whether continue is enabled.
 * getActiveStep1Fragment uses views bound in onCreateView, so it must run after the view exists.
 * Continue goes to the host activity through the listener captured in onAttach, and the info
 * button opens a dialog filled from the matching bill detail.
 */
package com.meltefen.fragments.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.meltefen.views.ItemOffsetDecoration;

import java.util.List;

public class BillPaymentStep1Fragment extends Fragment implements BillPaymentsAdapter.OnEditListener, BillPaymentsAdapter.OnAccountInfoListener{

    RecyclerView rv_billPayments;
    TextView btn_back;
    TextView btn_continue;
    TextView special_Message;
    /**
     * Selection flags; taken from Common.CommonPayments on activation and replaced by the
     * adapter's array in onValueChanged.
     */
    Payment[] payments;
    BillPaymentsAdapter adapter;

    Context context;

    public BillPaymentStep1Fragment() {
        // Required empty public constructor
    }

    /**
     * Set in onAttach only when the host activity implements EventListenerBillPayment; otherwise
     * it stays null.
     */
    private EventListenerBillPayment listener;

    /**
     * Rebuilds the screen from shared state and can run more than once for the same view. It sets
     * the continue state first, then prunes the shared account list, then attaches a new adapter
     * over the pruned list.
     */
    public void getActiveStep1Fragment(){
        this.payments = Common.CommonPayments;
        // Continue starts disabled and is enabled only by a selected payment; a null array leaves
        // it disabled.
        btn_continue.setEnabled(false);

        if(this.payments != null){
            for (Payment payment : payments) {
                if(payment.isSelected()){
                    btn_continue.setEnabled(true);
                    break;
                }
            }
        }
        // Remove accounts with no outstanding amount
        BillPayment billPayment = Common.commonBillPayment;
        if (billPayment != null){
            // Walks from the end so remove(i) never shifts an index not yet visited. For example,
            // with amounts [5, 0, 0], i=2 and then i=1 are removed, leaving [5]. The removal
            // mutates the list inside Common.commonBillPayment, so later steps see the pruned
            // list. A null or non-numeric amount string makes Float.parseFloat throw.
            for (int i = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().size()-1; i >= 0; i--) {
                BillPayment.Body.GetBillPaymentResponse.BillDetails accounts = billPayment.getBody().getGetBillPaymentResponse().getBillDetails().get(i);

                Float outstandingAmt = Float.valueOf(Float.parseFloat(accounts.getCurrentOutstandingAmount()));
                // Zero and negative balances are both dropped; "-12.5" gives -12.5, which is
                // removed.
                if (outstandingAmt <= 0){
                    billPayment.getBody().getGetBillPaymentResponse().getBillDetails().remove(i);
                }
            }
        }
        if(billPayment != null){
            adapter = new BillPaymentsAdapter(billPayment.getBody().getGetBillPaymentResponse().getBillDetails(), getActivity(), "step1");
            rv_billPayments.setAdapter(adapter);
            //For spacing between items
            if (rv_billPayments.getItemDecorationCount() == 0) {
                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(context, R.dimen.margin_normal);
                rv_billPayments.addItemDecoration(itemDecoration);
            }
            // Registers this fragment so the adapter's edits reach onValueChanged and its info
            // taps reach onInfoButtonClicked.
            adapter.setOnEditListener(this);
            adapter.setOnAccountInfoListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context is kept only when it is an Activity; it is later used for the language
        // preference lookup.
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
     * @return A new instance of fragment BillPaymentStep1Fragment.
     */
    public static BillPaymentStep1Fragment newInstance() {
        BillPaymentStep1Fragment fragment = new BillPaymentStep1Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bill_payment_step1, container, false);

        rv_billPayments = (RecyclerView) rootView.findViewById(R.id.rv_billPayments);
        btn_continue = (TextView) rootView.findViewById(R.id.btn_continue);
        btn_back = (TextView) rootView.findViewById(R.id.btn_back);
        // INVISIBLE rather than GONE, so the hidden back button still takes up its place in the
        // layout.
        btn_back.setVisibility(View.INVISIBLE);

        //For setting the Recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_billPayments.setLayoutManager(layoutManager);

        special_Message = (TextView) rootView.findViewById(R.id.tv_special);
        special_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url;
                // The preference must equal "en" exactly to pick the English URL; any other value,
                // including null, picks fewaMultipleBillPayURLAR.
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
                // Hands the move to the next step to the host activity.
                listener.step1ButtonClicked("Register Clicked");
            }
        });

        return rootView;
    }

    @Override
    public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered) {
        // The same array reference is stored in both CommonPayments and CommonTempPayments, so
        // later edits to either one show in both.
        this.payments = payments;
        Common.CommonPayments = payments;
        Common.CommonTempPayments = payments;
        btn_continue.setEnabled(false);

        for (Payment payment : payments) {
            if(payment.isSelected()){
                btn_continue.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void onInfoButtonClicked(Payment[] payments, String accountNumber) {
        showAccountInfoPopup(payments, accountNumber);
    }

    //Showing the information Popup
    public void showAccountInfoPopup(Payment[] payments, String accountNumber) {
        // An empty array shows no dialog; otherwise the array is not read here, because lookup is
        // by account number.
        if (payments.length == 0){
            return;
        }

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // Not cancelable by back or outside taps, so the close icon is the way to dismiss it.
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.popup_account_info, null);
        builder.setView(view);

        final androidx.appcompat.app.AlertDialog alert = builder.create();
        // A transparent window background lets the popup layout's own background and shape show.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before the fields are filled; the text set below still appears because it goes to
        // the same inflated view.
        alert.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.ACCOUNT_INFO));

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        LinearLayout moveoutDateLayout = (LinearLayout) view.findViewById(R.id.ll_moveout_date);
        TextView tv_accountStatus = (TextView) view.findViewById(R.id.tv_accountStatus);
        TextView tv_accountNumber = (TextView) view.findViewById(R.id.tv_accountNumber);
        TextView tv_premiseNumber = (TextView) view.findViewById(R.id.tv_premiseNumber);
        TextView tv_Address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv_MoveoutDate = (TextView) view.findViewById(R.id.tv_moveout_date);
        View view_separator = view.findViewById(R.id.view_address_sp);


        BillPayment billPayment = Common.commonBillPayment;
        if(billPayment != null) {
            List<BillPayment.Body.GetBillPaymentResponse.BillDetails> billDetailsList = billPayment.getBody().getGetBillPaymentResponse().getBillDetails();
            // Linear search by account number; the first match fills the popup and returns. With
            // no match, the popup keeps the layout's default texts.
            for (int i = 0; i < billDetailsList.size(); i++) {
                if (billDetailsList.get(i).getAccountNumber().equals(accountNumber)) {
                    // Status code "1" counts as active; any other code shows the move-out text in
                    // red, together with the move-out date row.
                    tv_accountStatus.setText(getString(billDetailsList.get(i).getStatusCode().equals("1") ? R.string.active : R.string.MOVE_OUT_INFO));
                    tv_accountNumber.setText(accountNumber);
                    tv_premiseNumber.setText(billDetailsList.get(i).getPremiseID());
                    tv_Address.setText(billDetailsList.get(i).getAddress());

                    if (billDetailsList.get(i).getStatusCode().equals("1")) {
                        tv_accountStatus.setTextColor(getContext().getResources().getColor(R.color.olive_drab));
                        moveoutDateLayout.setVisibility(View.GONE);
                        view_separator.setVisibility(View.GONE);
                    } else {
                        tv_accountStatus.setTextColor(Color.RED);
                        moveoutDateLayout.setVisibility(View.VISIBLE);
                        view_separator.setVisibility(View.VISIBLE);
                        tv_MoveoutDate.setText(billDetailsList.get(i).getMoveOutDate());
                    }
                    return;
                }
            }
        }
    }
}
