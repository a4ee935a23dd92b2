/*
 * Shows the outcome of the meter-shifting payment as a receipt and lets the user save it as an
 * image. getServiceShiftingStep3 splits the comma-separated Common.paymentGTResult and chooses the
 * success or decline texts from the authorisation code. It also fills the amount, date and
 * reference views, so onCreateView must run first. Tapping the save text captures the view
 * hierarchy as a bitmap and hands it to Common.store, asking for storage permission first when it
 * is not yet granted.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ServiceShiftingStep3 extends Fragment  {
    TextView tv_amount_paid,tv_transaction_id_paid,tv_refference_no_paid,tv_date,tv_top1,tv_top2,tv_top3,special_Message;
    TextView tv_amount_paid_info,tv_transaction_id_paid_info,tv_refference_no_paid_info,tv_date_info;
    ImageView iv_success_icon;
    LinearLayout ll_view;
    /**
     * Request code that links the permission prompt to onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 10;
    Context context;
    private EventListenerBillPayment listener;

    public static ServiceShiftingStep3 newInstance() {
        return new ServiceShiftingStep3();
    }

    public void getServiceShiftingStep3(){
        // Both stay empty when the result is null or has too few fields, which leads to the
        // decline texts.
        String paidTRID = "";
        String authcode = "";
        String result = Common.paymentGTResult;


        if (Common.paymentGTResult != null) {
            // Marks the payment as done whenever a result exists, whether it was approved or
            // declined.
            Common.paymentDone = true;
            // Fields by position: 0 is the reference shown to the user, 2 the authorisation code
            // and 3 the message shown on decline; field 1 is skipped. For "T1,x,00000,OK" this
            // gives paidTRID "T1" and authcode "00000".
            String[] resultsArray = result.split(",");

            int count = 0;
            for (String a : resultsArray) {
                if (count == 0) {
                    paidTRID = a;
                }

                if (count == 2) {
                    authcode = a;
                }

                if (count == 3) {
                    // result starts as the whole string and is replaced only when a fourth field
                    // exists, so a one-field value such as "nil" is shown as it is.
                    result = a;
                }
                count++;
            }

        }


        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the month abbreviation in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String currentDateandTime = sdf.format(cal.getTime());

        String dateMessage = "";
        String languageID = Common.getDataFromPref(Common.languageIdentifier,getActivity());
        // For Arabic the colon goes after the value; for other languages it goes before.
        if ("ar".equals(languageID)) {
            dateMessage = currentDateandTime + " :";
        } else {
            dateMessage = ": " + currentDateandTime;
        }
        tv_date.setText(dateMessage);


        tv_amount_paid.setText(": "+getString(R.string.aed) + Common.SSApplicationFee);
        tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));


        // Only the exact code "00000" counts as success; any other value, including an empty one,
        // shows the decline texts.
        if (authcode.equals("00000")) {

            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);

            if ("ar".equals(languageID)) {
                tv_refference_no_paid.setText(""+paidTRID+" :");
            } else {
                tv_refference_no_paid.setText(": "+paidTRID);
            }
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);

        } else {

            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            tv_top1.setText(getString(R.string.PAY_ERROR_MSG) +
                    " "+getString(R.string.aed)+" "+Common.SSApplicationFee+" "+getString(R.string.PAY_ERROR_MSG_WAS_NOT));
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(result);

            // The decline message is drawn in red.
            tv_top3.setTextColor(Color.parseColor("#EF463E"));

            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);

            if ("ar".equals(languageID)) {
                tv_refference_no_paid.setText(""+paidTRID+" :");
            } else {
                tv_refference_no_paid.setText(": "+paidTRID);
            }

            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            Activity activity =(Activity) context;
            this.context = context;
            if (activity instanceof EventListenerBillPayment) {
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);

        iv_success_icon = view.findViewById(R.id.iv_icon_success);
        tv_top1 = view.findViewById(R.id.tv_top1);
        tv_top2  = view.findViewById(R.id.tv_top2);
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

        // The transaction id row stays hidden for both outcomes.
        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);

        // Arabic aligns the values by view direction, other languages by text direction.
        if ("ar".equals(Common.getDataFromPref(Common.languageIdentifier,getActivity()))) {
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        else {
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }
        TextView tv_save_gallery = view.findViewById(R.id.tv_save_gallery);

        tv_save_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write permission the save waits for onRequestPermissionsResult; with it
                // the capture happens at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // PERMISSION NOT GRANTED
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; a denial saves nothing and shows nothing.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takeScreenshots();
        }
    }

    public void takeScreenshots(){

        // The file name comes from tv_transaction_id_paid, which getServiceShiftingStep3 leaves
        // empty on both outcomes, so Common.store names the file "receipt".
        String reffNumber = tv_transaction_id_paid.getText().toString();

        ll_view.setDrawingCacheEnabled(false); // clear drawing cache
        // The cache is built for ll_view, but the saved bitmap is taken from the root view by
        // getBitmapOFRootView.
        ll_view.buildDrawingCache();
        Common.store(getBitmapOFRootView(ll_view), reffNumber,getActivity());
    }

    public Bitmap getBitmapOFRootView(View v) {
        // Enables the root's drawing cache and returns it, so the image covers the whole hierarchy
        // that v belongs to, not only v.
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }

}
