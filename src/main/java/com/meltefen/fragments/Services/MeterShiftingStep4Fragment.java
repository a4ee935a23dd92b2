/*
 * Shows the outcome of the meter-shifting payment and lets the user save it as an image.
 * geMeterShiftingStep4Fragment splits Common.paymentGTResult on commas. It reads the order
 * reference, the result code and the result text from fixed positions. It takes the amount from
 * Common.totalAmountForPaidServices, which step 3 sets. Only result code "00000" shows the success
 * layout, and the date and reference labels put their colons on the side that suits Arabic or
 * other languages. The save link asks for storage permission if needed, then captures the root
 * view into a bitmap for Common.store.
 */
package com.meltefen.fragments.Services;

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

/**
 * Use the {@link MeterShiftingStep4Fragment#newInstance}
 * factory method to create an instance of this fragment.
 */
public class MeterShiftingStep4Fragment extends Fragment {

    ImageView iv_success_icon;
    TextView tv_date, tv_amount_paid,
            tv_transaction_id_paid, tv_refference_no_paid,tv_date_info,tv_amount_paid_info,tv_transaction_id_paid_info,tv_refference_no_paid_info, special_Message, tv_top1, tv_top2, tv_top3;
    LinearLayout ll_view;

    Context context;

    /**
     * Set only when the host activity implements EventListenerBillPayment.
     */
    private EventListenerBillPayment listener;
    /**
     * Request code that onRequestPermissionsResult matches to resume the save.
     */
    private static final int REQUEST_STORAGE = 10;
    String amountMSFromAPI = "";


    public MeterShiftingStep4Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment
     * @return A new instance of fragment MeterShiftingStep4Fragment.
     */
    public static MeterShiftingStep4Fragment newInstance() {
        return new MeterShiftingStep4Fragment();
    }

    /**
     * Fields are taken by position. For example, "R1,X,00000,OK" gives reference "R1", code
     * "00000" and details "OK", so the success text shows. With fewer than three fields the code
     * stays "" and the failure layout shows. Without a fourth field, the details show the whole
     * raw string. Any non-null value, including "nil", sets Common.paymentDone.
     */
    public void geMeterShiftingStep4Fragment(){
        String resultCode = "";
        String resultDetails = Common.paymentGTResult;
        String orderReferNumber = "";
        String codeTransaction = Common.paymentGTResult;

        String referenceno = "";
        if(codeTransaction!=null){
            Common.paymentDone = true;

            String[] codeValues = codeTransaction.split(",");
            int counter = 0;
            for(String string: codeValues){
                if(counter == 0){
                    orderReferNumber = string;
                }

                if(counter == 2){
                    resultCode = string;
                }

                if(counter == 3){
                    resultDetails = string;
                }

                counter++;
            }
        }


        String amountForCompletePayService = Common.totalAmountForPaidServices;

        Calendar calendar = Calendar.getInstance();

        // Locale.US keeps the month abbreviation in English whatever the app language is.
        DateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        String languageForDateSetup = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        String dateString = "";

        // For Arabic, the colon follows the value to suit right-to-left reading; other languages
        // put it before.
        if ("ar".equals(languageForDateSetup)) {

            dateString = simpleDate.format(calendar.getTime()) + " :";
        } else {
            dateString = ": " + simpleDate.format(calendar.getTime());
        }



        tv_date.setText(dateString);
        tv_amount_paid.setText(": " + getString(R.string.aed) + amountForCompletePayService);
        tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));

        if ("ar".equals(languageForDateSetup)) {

            referenceno = orderReferNumber + " :";

        } else {

            referenceno = ": " + orderReferNumber;
        }

        // Only the exact string "00000" counts as success; any other code, including an empty one,
        // shows the decline message with the result details in red.
        if(resultCode.equals("00000") ){
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(referenceno);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);

        }else{
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            tv_top1.setText(getString(R.string.PAY_ERROR_MSG) + " " + getString(R.string.aed) + " " + amountForCompletePayService + " " + getString(R.string.PAY_ERROR_MSG_WAS_NOT));
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(resultDetails);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_refference_no_paid.setText(referenceno);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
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

    /**
     * The transaction id rows are hidden, and the value texts are aligned to the end for Arabic
     * and to the start otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);
        iv_success_icon = (ImageView) view.findViewById(R.id.iv_icon_success);
        tv_top1 = (TextView) view.findViewById(R.id.tv_top1);
        tv_top2 = (TextView) view.findViewById(R.id.tv_top2);
        tv_top3 = (TextView) view.findViewById(R.id.tv_top3);
        ll_view = (LinearLayout) view.findViewById(R.id.ll_payments_results);
        tv_amount_paid = (TextView) view.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid = (TextView) view.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = (TextView) view.findViewById(R.id.tv_refference_no_paid);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_amount_paid_info = (TextView) view.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info = (TextView) view.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = (TextView) view.findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info = (TextView) view.findViewById(R.id.tv_date_info);

        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);

        if ("ar".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))) {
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


        TextView save = view.findViewById(R.id.tv_save_gallery);
        // Saving starts only once WRITE_EXTERNAL_STORAGE is granted; otherwise permission is
        // requested and onRequestPermissionsResult finishes the save.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // Only the first grant result is checked, since a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshots();
            }
        }
    }

    /**
     * The text of the hidden transaction-id view is passed to Common.store along with the bitmap.
     */
    public void takeScreenshots() {
        String transationNumberForSave = tv_transaction_id_paid.getText().toString();

        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();

        // The bitmap comes from the root view's drawing cache, not from ll_view alone.
        Common.store(getBitmapOFRootView(ll_view), transationNumberForSave, getActivity());
    }

    /**
     * Turns on the root view's drawing cache and returns it; getDrawingCache can return null if
     * the view has not been drawn.
     */
    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }
}
