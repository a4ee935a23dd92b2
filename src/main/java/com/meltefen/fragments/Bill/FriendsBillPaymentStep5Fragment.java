/*
 * Shows the outcome of a friend's bill payment, using the comma-separated result in
 * Common.paymentGTResult and the bill total in Common.CommonBillTotal. onCreateView looks up the
 * views, and getActiveStep5Fragment fills them, so it only works after the view exists. The Arabic
 * language setting moves the colon to the other side of each value and aligns the values to the
 * end. The save control asks for storage write permission if needed, then captures the root view's
 * drawing cache as a bitmap for Common.store. onAttach keeps the context and, when the host
 * activity implements EventListenerBillPayment, that activity as the listener.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FriendsBillPaymentStep5Fragment extends Fragment {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 10;
    ImageView iv_success_icon;
    TextView special_Message, tv_top1, tv_top2, tv_top3, tv_amount_paid, tv_transaction_id_paid, tv_refference_no_paid,tv_date;
    TextView tv_amount_paid_info, tv_transaction_id_paid_info, tv_refference_no_paid_info,tv_date_info;
    LinearLayout ll_view;
    private EventListenerBillPayment listener;
    Context context;

    public static FriendsBillPaymentStep5Fragment newInstance() {
        return new FriendsBillPaymentStep5Fragment();
    }

    public FriendsBillPaymentStep5Fragment() {
        // Required empty public constructor
    }

    /**
     * Reads the comma-separated fields by position: 0 is the transaction id, 2 the status code, 3
     * the message and 4 the reference number, while 1 and anything after 4 are skipped. For
     * example "T1,x,00000,OK,R9" gives id T1, status 00000, message OK and ref R9. If
     * paymentGTResult is null, every field stays empty, so the empty status takes the failure
     * branch.
     */
    public void getActiveStep5Fragment() {
        String GTResult = "";
        String transactionId = "";
        String statusCode = "";
        String refNo = "";
        String amount = "";

        if (Common.paymentGTResult != null) {
            GTResult = Common.paymentGTResult;
            int i = 0;
            for (String item : GTResult.split(",")) {
                if (i == 0) {
                    transactionId = item;
                }
                if (i == 2) {
                    statusCode = item;
                }
                if (i == 3) {
                    // GTResult is reused to hold field 3, the message shown on failure; with fewer
                    // than four fields it keeps the whole raw string.
                    GTResult = item;
                }
                if (i == 4) {
                    refNo = item;
                }
                i++;
            }
        }
        // The float total goes through its string form into a double and then to two decimals, for
        // example 12.5f becomes "12.50".
        amount = String.format("%.2f", Double.parseDouble(Float.toString(Common.CommonBillTotal)));
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        String langCode = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        String date = "";
        // In Arabic the colon follows the value; otherwise it comes first, to match the alignment
        // set in onCreateView.
        if ("ar".equals(langCode)) {
            date = df.format(c.getTime()) + " :";
        } else {
            date = ": " + df.format(c.getTime());
        }

        tv_date.setText(date);
        tv_amount_paid.setText(": " + getString(R.string.aed) + amount);

        if ("ar".equals(langCode)) {
            transactionId = transactionId + " :";
        } else {
            transactionId = ": " + transactionId;
        }
        // Only the exact status "00000" counts as success; any other value, including empty, shows
        // the declined layout.
        if (statusCode.equals("00000")) {
            // The reference number gets a leading colon in every language, unlike the date and
            // transaction id.
            refNo = ": " + refNo;
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(refNo);
            tv_transaction_id_paid.setText(transactionId);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);


        } else {
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            // The failure headline puts the formatted amount between the two error strings, with
            // single spaces.
            String text = getString(R.string.PAY_ERROR_MSG) + " " + getString(R.string.aed) + " " + amount + " " +
                    getString(R.string.PAY_ERROR_MSG_WAS_NOT);

            tv_top1.setText(text);
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(GTResult);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.GONE);
            tv_refference_no_paid_info.setVisibility(View.GONE);
            tv_transaction_id_paid.setText(transactionId);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements EventListenerBillPayment;
        // otherwise it stays null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.context = context;
            // Holding listener reference
            if (activity instanceof EventListenerBillPayment) {
                this.listener = (EventListenerBillPayment) activity;
            }
        }
    }

    public void goToHappinessMetreAfterPay(String transactionId) {
        Application.getInstance().lanriDorToken(getActivity(), transactionId, "10", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        // End alignment for Arabic matches the colon placement chosen in getActiveStep5Fragment.
        String langCode = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        if ("ar".equals(langCode)) {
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
            public void onClick(View view) {


                // Without the permission, the screenshot is deferred: the request result arrives
                // in onRequestPermissionsResult, which takes it on a grant.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // An empty result, as when the request is cancelled, or a denial does nothing, so no
            // file is saved.
            if ((grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED)) {
                takeScreenshots();
            }
        }

    }

    public void takeScreenshots() {

        // The file name is the displayed text with its colon, for example ": T1" in English or "T1
        // :" in Arabic.
        String fileName = tv_transaction_id_paid.getText().toString();
        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        Bitmap bitmap = getBitmapOFRootView(ll_view);
        Common.store(bitmap, fileName, getActivity());
    }

    /**
     * Captures the root of v's view hierarchy rather than v itself, so the bitmap covers
     * everything shown in that window.
     */
    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }


}
