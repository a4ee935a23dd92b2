/*
 * Shows the final result screen of a bill payment and lets the user save it as an image.
 * getActiveStep5Fragment reads the gateway result string and the bill total from Common, splits
 * the result on commas, and switches the bound views between a success layout and a declined
 * layout. onCreateView must run first, because it binds every view that getActiveStep5Fragment
 * writes to. The save button asks for storage-write permission if needed, then captures the
 * window's root view as a bitmap and passes it to Common.store under the displayed transaction-id
 * text. A non-null result also sets Common.paymentDone.
 */
package com.meltefen.fragments.Bill;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BillPaymentStep5Fragment extends Fragment {
    private EventListenerBillPayment listener;
    Context context;
    ImageView iv_success_icon;
    TextView tv_top1, tv_top2, tv_top3, tv_amount_paid, tv_transaction_id_paid, tv_refference_no_paid, tv_date, tv_amount_paid_info, tv_transaction_id_paid_info, tv_refference_no_paid_info, tv_date_info;
    LinearLayout ll_view;

    /**
     * Request code that links the requestPermissions call in the save listener to its case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 10;


    /**
     * Fills the result views from shared state, so it needs onCreateView to have bound them. For
     * example, "T1,x,00000,Approved,R9" gives transaction id T1, response code 00000, message
     * Approved and reference R9.
     */
    public void getActiveStep5Fragment() {
        String paymentResult = Common.paymentGTResult;
        String resultMessage = paymentResult;
        String transactionId = "";
        String responseCode = "";
        String referenceNo = "";
        if (paymentResult != null) {
            Common.paymentDone = true;
            // Gateway result fields: 0 = transaction id, 2 = response code, 3 = message, 4 = reference number
            String[] parts = paymentResult.split(",");
            // Position counter into the split fields. Field 1 and anything past field 4 are
            // ignored, and fields missing from a short result keep their "" defaults.
            int index = 0;
            for (String part : parts) {
                if (index == 0) {
                    transactionId = part;
                }
                if (index == 2) {
                    responseCode = part;
                }
                if (index == 3) {
                    resultMessage = part;
                }
                if (index == 4) {
                    referenceNo = part;
                }
                index++;
            }
        }

        // The float total goes through its decimal string and is rounded to two places, so 12.5f
        // becomes "12.50". String.format without a locale uses the device's default decimal
        // separator.
        String amount = String.format("%.2f", Double.parseDouble(Float.toString(Common.CommonBillTotal)));
        // Locale.US keeps the month an English three-letter abbreviation whatever the app language
        // is.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String today = dateFormat.format(Calendar.getInstance().getTime());
        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        String dateText;
        // For Arabic the colon goes after the value, for example "T1 :", which matches the end
        // alignment set in onCreateView. Every other language puts ": " in front.
        if ("ar".equals(language)) {
            dateText = today + " :";
        } else {
            dateText = ": " + today;
        }
        tv_date.setText(dateText);
        tv_amount_paid.setText(": " + getString(R.string.aed) + amount);

        String transactionText;
        if ("ar".equals(language)) {
            transactionText = transactionId + " :";
        } else {
            transactionText = ": " + transactionId;
        }

        // Only an exact "00000" counts as success. A null result leaves responseCode as "", so it
        // falls into the declined branch.
        if (responseCode.equals("00000")) {
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(": " + referenceNo);
            tv_transaction_id_paid.setText(transactionText);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);
        } else {
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            // Builds the declined headline as the error text, the currency label, the amount and
            // the closing text, joined by spaces, for example "... AED 12.50 ...".
            String errorMessage = getString(R.string.PAY_ERROR_MSG) + " " + getString(R.string.aed) + " " + amount + " "
                    + getString(R.string.PAY_ERROR_MSG_WAS_NOT);
            tv_top1.setText(errorMessage);
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(resultMessage);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.GONE);
            tv_refference_no_paid_info.setVisibility(View.GONE);
            tv_transaction_id_paid.setText(transactionText);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }


    public BillPaymentStep5Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements EventListenerBillPayment.
        // Otherwise it stays null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;

            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    public static BillPaymentStep5Fragment newInstance() {
        BillPaymentStep5Fragment fragment = new BillPaymentStep5Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);
        iv_success_icon = view.findViewById(R.id.iv_icon_success);
        tv_top1 = view.findViewById(R.id.tv_top1);
        tv_top2 = view.findViewById(R.id.tv_top2);
        tv_top3 = view.findViewById(R.id.tv_top3);
        ll_view = view.findViewById(R.id.ll_payments_results);
        tv_amount_paid = view.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid = view.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = view.findViewById(R.id.tv_refference_no_paid);
        tv_date = view.findViewById(R.id.tv_date);
        tv_amount_paid_info = view.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info = view.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = view.findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info = view.findViewById(R.id.tv_date_info);


        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        // Arabic aligns the value columns to the text end and other languages to the start, so the
        // colon-decorated values line up with their labels.
        if ("ar".equals(language)) {

            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

        } else {

            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        TextView tv_save_gallery = view.findViewById(R.id.tv_save_gallery);
        tv_save_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WRITE_EXTERNAL_STORAGE must be granted before saving. If it is missing, the
                // screenshot is deferred to onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_STORAGE);

                } else {
                    takeScreenshots();
                }

            }
        });


        return view;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeScreenshots();
                }
                return;
            }
        }
    }

    public void takeScreenshots() {
        // Uses the label text as shown, so the colon decoration is part of it, for example ": T1"
        // or "T1 :".
        String trans_id = String.valueOf(tv_transaction_id_paid.getText());

        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        Bitmap b = getBitmapOFRootView(ll_view);
        Common.store(b, trans_id, getActivity());
    }

    /**
     * Captures the whole window's root view, not only the view passed in, from its drawing cache.
     */
    public Bitmap getBitmapOFRootView(View v){
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }


    /**
     * Passes the transaction id to lanriDorToken with a fixed status of "10" and an empty
     * last argument.
     */
    public void goToHappinessMetreAfterPay(String trans_id) {
        // The fixed "10" and the empty string are passed through as given.
        Application.getInstance().lanriDorToken(getActivity(), trans_id, "10", "");
    }

}
