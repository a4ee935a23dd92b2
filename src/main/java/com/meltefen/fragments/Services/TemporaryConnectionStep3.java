/*
 * Shows the outcome of the temporary connection payment and lets the user save it as an image.
 * getTemporaryConnectionStep3 splits the comma-separated result in Common.paymentGTResult into
 * reference, status and result text. It then fills either the success layout or the declined
 * layout with the fee, date and reference. Text alignment and colon placement follow the stored
 * language. The save button checks the storage permission and requests it with REQUEST_STORAGE
 * when it is missing; onRequestPermissionsResult continues to takeScreenshots once it is granted.
 */
package com.meltefen.fragments.Services;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TemporaryConnectionStep3 extends Fragment {


    /**
     * Set only when the host activity implements EventListenerBillPayment; otherwise it stays
     * null.
     */
    private EventListenerBillPayment listener;
    Context context;
    ImageView iv_success_icon;
    TextView tv_top3, tv_top2, tv_top1,
            tv_amount_paid, tv_amount_paid_info,
            tv_transaction_id_paid, tv_transaction_id_paid_info,
            tv_refference_no_paid, tv_refference_no_paid_info,
            tv_date, tv_date_info, special_Message;
    LinearLayout ll_view;

    public TemporaryConnectionStep3() {
        // Required empty public constructor
    }

    public static TemporaryConnectionStep3 newInstance() {

        return new TemporaryConnectionStep3();
    }


    /**
     * Writes to the views bound in onCreateView, so it must be called after that.
     */
    public void getTemporaryConnectionStep3() {
        String s = Common.paymentGTResult;
        String gtResult = Common.paymentGTResult, status = "", referenceNumber = "";
        if (gtResult != null) {
            // paymentDone is set whenever a result string exists, whether or not the payment
            // succeeded.
            Common.paymentDone = true;
            // Field 0 is the reference, field 2 the status and field 3 the result text; field 1 is
            // skipped. Example: "R1,x,00000,OK" gives reference "R1", status "00000" and result
            // "OK". A null or shorter result leaves status empty, which takes the failure branch.
            String[] separated = s.split(",");
            int position = 0;
            for (String v : separated) {
                if (position == 0) {
                    referenceNumber = v;
                }
                if (position == 2) {
                    status = v;
                }
                if (position == 3) {
                    gtResult = v;
                }
                position++;
            }
        }


        String applicationFee = Common.TCApplicationFee;

        // getting the current date and time
        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the MMM month abbreviation in English whatever the device language.
        DateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String languageName = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String strDate;

        // For Arabic the colon goes after the value instead of before it, matching the end-aligned
        // text set in onCreateView; the reference number below follows the same rule.
        if ("ar".equals(languageName)) {
            strDate = sdf.format(cal.getTime()) + " :";

        } else {
            strDate = ": " + sdf.format(cal.getTime());
        }

        tv_date.setText(strDate);

        tv_amount_paid.setText(": " + getString(R.string.aed) + applicationFee);
        tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));

        if ("ar".equals(languageName)) {
            referenceNumber = referenceNumber + " :";

        } else {
            referenceNumber = ": " + referenceNumber;

        }

        // Only status "00000" takes the success branch. Any other value, including an empty one,
        // shows the declined layout with the result text in tv_top3.
        if (status.equals("00000")) {

            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(referenceNumber);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);

        } else {
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            // The failure headline puts the aed string and the fee between two message strings.
            tv_top1.setText(getResources().getString(R.string.PAY_ERROR_MSG) + " " + getResources().getString(R.string.aed) + " " + applicationFee + " " +
                    getResources().getString(R.string.PAY_ERROR_MSG_WAS_NOT));
            tv_top2.setText(getResources().getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(gtResult);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_refference_no_paid.setText(referenceNumber);

            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // context is stored only when the host is an Activity.
            this.context = context;
            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);

        iv_success_icon = v.findViewById(R.id.iv_icon_success);
        tv_top1 = v.findViewById(R.id.tv_top1);
        tv_top2 = v.findViewById(R.id.tv_top2);
        tv_top3 = v.findViewById(R.id.tv_top3);
        ll_view = v.findViewById(R.id.ll_payments_results);

        tv_amount_paid = v.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid = v.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = v.findViewById(R.id.tv_refference_no_paid);
        tv_date = v.findViewById(R.id.tv_date);
        tv_amount_paid_info = v.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info = v.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = v.findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info = v.findViewById(R.id.tv_date_info);


        // The transaction id row is hidden for both outcomes.
        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);

        String languageName = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        // Arabic aligns the value texts to the end, and every other language to the start.
        if ("ar".equals(languageName)) {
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
        TextView tv_save_gallary = v.findViewById(R.id.tv_save_gallery);
        tv_save_gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add required permission in manifest
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request carries REQUEST_STORAGE so that onRequestPermissionsResult can
                    // match it; if permission is already granted, the screenshot is taken at once.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });
        return v;
    }

    private static final int REQUEST_STORAGE = 10;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // A denial or an empty result array saves nothing and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshots();
            }
        }
    }

    public void takeScreenshots() {
        // The name comes from tv_transaction_id_paid, which neither outcome sets ("receipt").
        String imgName = tv_transaction_id_paid.getText().toString();
        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        // The saved bitmap comes from getBitmapOFRootView, which captures the root view of
        // ll_view's window rather than ll_view alone.
        Common.store(getBitmapOFRootView(ll_view), imgName, getActivity());
    }

    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        // Enabling the cache on the root lets getDrawingCache build a bitmap of the whole window
        // content, which Common.store then saves.
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }

}
