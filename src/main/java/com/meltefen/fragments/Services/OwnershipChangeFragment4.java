/*
 * Shows the outcome screen of an ownership-change payment and lets the user save it as an image.
 * onAttach keeps the host context, and onCreateView binds the receipt views and aligns them for
 * the stored language. geOwnershipChangeFragment4 then fills those views from the comma-separated
 * result in Common.paymentGTResult and the fee kept in preferences, so it has to run after
 * onCreateView. The save button captures the window as a bitmap, asking for storage permission
 * first when it is not yet granted.
 */
package com.meltefen.fragments.Services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OwnershipChangeFragment4 extends Fragment {
    /**
     * Set only when the host activity implements EventListenerBillPayment; otherwise it stays
     * null.
     */
    private EventListenerBillPayment listener;
    TextView tv_top1,tv_top2,tv_top3,tv_amount_paid,tv_transaction_id_paid,tv_refference_no_paid,tv_date,tv_amount_paid_info,tv_refference_no_paid_info,tv_transaction_id_paid_info,tv_date_info;
    LinearLayout ll_view;
    /**
     * Host context saved in onAttach and used to read the fee from preferences; it stays null
     * unless the fragment is attached to an Activity.
     */
    Context context;
    ImageView iv_success_icon;
    /**
     * Fee shown on the receipt, read again from preferences on each call of
     * geOwnershipChangeFragment4.
     */
    String amountOWCfromAPI = "";
    TextView special_Message;

    public static OwnershipChangeFragment4 newInstance() {
        return new OwnershipChangeFragment4();
    }

    /**
     * Writes either the success or the declined layout into the views bound in onCreateView, so
     * those views must exist before this is called.
     */
    public void geOwnershipChangeFragment4(){
        String timeStamp;
        String responseCode = "", transactionId = "";
        String resultResponse = Common.paymentGTResult;
        String resultResponseCheck = Common.paymentGTResult;
        // Any non-null result, whether it is a success or not, sets Common.paymentDone to true.
        if (resultResponseCheck != null) {
            Common.paymentDone = true;
            // Fields are positional: index 0 is the transaction ID, index 2 the response code and
            // index 3 the text shown on failure, while index 1 and anything after index 3 are
            // ignored. For example, "T1,x,00000,OK" gives transactionId "T1" and responseCode
            // "00000". With fewer than four fields, resultResponse keeps the whole raw string.
            // With fewer than three, responseCode stays empty and the failure branch runs.
            String[] result = resultResponse.split(",");
            int i = 0;
            for (String string : result) {
                if (i == 0) {
                    transactionId = string;
                }
                if (i == 2) {
                    responseCode = string;
                }
                if (i == 3) {
                    resultResponse = string;
                }

                i++;
            }
        }
        Log.d("Final Result--",Common.paymentGTResult.toString());

        amountOWCfromAPI =  Common.getDataFromPref("ChangeOwnerFees", context);
        // An empty stored fee falls back to 50, so the amount line always shows a number.
        if(amountOWCfromAPI.length() == 0){
            amountOWCfromAPI = "50";
        }
        String amount = amountOWCfromAPI;
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the month abbreviation in English whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String langIden = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        // For Arabic the colon goes after the value, and for other languages before it; the
        // transaction ID below follows the same rule.
        if("ar".equals(langIden)) {
            timeStamp = simpleDateFormat.format(calendar.getTime())+" :";
        }else{
            timeStamp = ": "+simpleDateFormat.format(calendar.getTime());
        }
        tv_date.setText(timeStamp);
        tv_amount_paid.setText(": "+getString(R.string.aed)+amount);
        tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));
        if("ar".equals(langIden)) {
            transactionId = transactionId+" :";
        }else{
            transactionId = ": "+transactionId;
        }

        // Only the exact code "00000" counts as success. Any other code, including an empty one,
        // shows the declined message with the amount, puts the text from field 3 in red, and shows
        // the error icon.
        if (responseCode.equals("00000")) {
            // when sucess we need to hide this view
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(transactionId);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);
        }  else {
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            String errorMSG = getString(R.string.PAY_ERROR_MSG)+" "+getString(R.string.aed)+" "+amount+" "+getString(R.string.PAY_ERROR_MSG_WAS_NOT);
            tv_top1.setText(errorMSG);
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(resultResponse);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_refference_no_paid.setText(transactionId);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is stored and the listener cast only when attached to an Activity; for any
        // other context both stay null.
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            this.context = context;
            if (activity instanceof EventListenerBillPayment){
                listener = (EventListenerBillPayment) activity;
            }
        }

    }


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE  = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);
        iv_success_icon = view.findViewById(R.id.iv_icon_success);
        tv_top1 = view.findViewById(R.id.tv_top1);
        tv_top2 = view.findViewById(R.id.tv_top2);
        tv_top3 = view.findViewById(R.id.tv_top3);
        ll_view = view.findViewById(R.id.ll_payments_results);
        tv_amount_paid = view.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid =  view.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = view.findViewById(R.id.tv_refference_no_paid);
        tv_date = view.findViewById(R.id.tv_date);
        tv_amount_paid_info = view.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info =  view.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = view.findViewById(R.id.tv_refference_no_paid_info);
        // The transaction-ID row is hidden because geOwnershipChangeFragment4 puts the ID into the
        // reference-number row instead.
        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);
        tv_date_info = view.findViewById(R.id.tv_date_info);

        String langIden = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        // Arabic aligns the value fields to the text end, and every other language aligns them to
        // the start.
        if("ar".equals(langIden)) {
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }else{
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }


        TextView tv_save_gallery = view.findViewById(R.id.tv_save_gallery);
        tv_save_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When storage permission is missing, the screenshot waits until the user grants
                // it and onRequestPermissionsResult takes it; otherwise it is taken at once.
                int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, REQUEST_STORAGE);

                } else {
                    takeScreenshots();
                }

            }
        });



        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; a denial or a different request code does
        // nothing.
        if (requestCode == REQUEST_STORAGE && (grantResults.length > 0)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takeScreenshots();
        }
    }


    /**
     * Captures the screen and passes the bitmap to Common.store along with the file name.
     */
    public void takeScreenshots(){

        // The file name comes from tv_transaction_id_paid, which neither branch of
        // geOwnershipChangeFragment4 fills, so Common.store names the file "receipt".
        String fileName = tv_transaction_id_paid.getText().toString();
        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        // The bitmap covers the whole root view that contains ll_view, not only the results
        // layout.
        Bitmap bitmap = getBitmapOFRootView(ll_view);

        Common.store(bitmap, fileName,getActivity());
    }


    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        // With the cache enabled on the root, getDrawingCache builds and returns a bitmap of the
        // window as currently drawn.
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }





}
