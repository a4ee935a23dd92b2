/*
 * Shows the outcome of a no-liability certificate payment and lets the user save it as an image.
 * The screen is filled from the comma-separated Common.paymentGTResult and the stored fee. Field
 * layout and colon placement change for Arabic. The save link asks for storage permission if
 * needed and then captures the whole window's drawing cache through Common.store.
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
import com.meltefen.application.Application;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.utils.Common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holds the payment result screen; getNoLiabilityCertificateStep4 must be called after
 * onCreateView and onAttach, since it uses both the views and context.
 */
public class NoLiabilityCertificateStep4 extends Fragment{

    ImageView iv_success_icon;
    private EventListenerBillPayment listener;
    TextView tv_top1,tv_top2, tv_top3,tv_refference_no_paid, tv_transaction_id_paid, tv_amount_paid,tv_refference_no_paid_info, tv_amount_paid_info,tv_transaction_id_paid_info, tv_date_info,tv_date;
    LinearLayout ll_view;
    Context context;
    String amountNLCfromAPI   = "";
    TextView special_Message;

    public static NoLiabilityCertificateStep4 newInstance() {
        return new NoLiabilityCertificateStep4();
    }

    /**
     * Reads the payment result and switches the screen between the success layout and the failure
     * layout.
     */
    public void getNoLiabilityCertificateStep4()
    {
        String refereneNo = "", result = "", captureID = "";
        // Any non-null result sets Common.paymentDone, even the "nil" placeholder set before the
        // card screen opened.
        if(Common.paymentGTResult != null){
            Common.paymentDone = true;
            result = Common.paymentGTResult;
            String[] separated = result.split(",");
            int i = 0;
            // Field 0 is the reference, field 2 the capture ID and field 3 the message;
            // "R1,x,00000,Done" gives R1, 00000 and Done. With fewer than four fields, result
            // keeps the whole string, and with fewer than three, captureID stays empty.
            for (String s: separated){
                if(i == 0){
                    refereneNo = s;
                }

                if(i == 2){
                    captureID = s;
                }

                if(i == 3){
                    result = s;
                }
                i++;
            }
        }

        // Same fee lookup as the pay step, with the fallback of "50" when the preference is empty,
        // so both screens show the same amount.
        amountNLCfromAPI        = Common.getDataFromPref("NoLiabilityCertificateFees",context);
        int amountNoLiabilityFees = 50; // AED 50 fallback

        if (amountNLCfromAPI.length()==0){
            amountNLCfromAPI = String.valueOf(amountNoLiabilityFees);
        }

        // Locale.US keeps the month abbreviation in English whatever the app language.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Calendar now = Calendar.getInstance();
        String date;
        String payment_referenceID;

        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        // In Arabic the colon is placed after each value, and otherwise before it, to match the
        // alignment chosen in onCreateView.
        if ("ar".equals(language))
        {
            date = dateFormat.format(now.getTime()) + " :";
            tv_date.setText(date);
            tv_amount_paid.setText(": "+getString(R.string.aed)+amountNLCfromAPI);
            tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));
            payment_referenceID = refereneNo+" :";
        }
        else
            {
                date = ": " + dateFormat.format(now.getTime());
                tv_date.setText(date);
                tv_amount_paid.setText(": "+getString(R.string.aed)+amountNLCfromAPI);
                tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));
                payment_referenceID = ": " + refereneNo;
            }

        // Only the exact capture ID "00000" shows the success layout; anything else, including the
        // empty ID left by "nil", shows the decline layout with result as its message.
        if(captureID.equals("00000")){
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(payment_referenceID);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);
        }

        else{
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            String errorHeader = getString(R.string.PAY_ERROR_MSG)+" "+getString(R.string.aed)+" "+amountNLCfromAPI+" "+getString(R.string.PAY_ERROR_MSG_WAS_NOT);
            tv_top1.setText(errorHeader);
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(result);
            tv_top3.setTextColor(Color.parseColor("#"+"EF463E"));

            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_refference_no_paid.setText(payment_referenceID);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }

    public NoLiabilityCertificateStep4(){}

    /**
     * The listener is set only when the host activity implements EventListenerBillPayment,
     * otherwise it stays null.
     */
    @Override
    public void onAttach(Context contexts) {
        super.onAttach(contexts);
        if (contexts instanceof Activity){
            Activity activity=(Activity) contexts;
            this.context=contexts;
            if(  activity instanceof EventListenerBillPayment) {
                this.listener = (EventListenerBillPayment) activity;
            }
        }
    }

    /**
     * Hands the given token to the application object with the fixed arguments "10" and an empty
     * string.
     */
    public void goToHappinessMetreAfterPay(String customerTokenID) {
        Application.getInstance().lanriDorToken(getActivity(), customerTokenID, "10", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);
        iv_success_icon     =  view.findViewById(R.id.iv_icon_success);
        tv_top1             =  view.findViewById(R.id.tv_top1);
        tv_top2             =  view.findViewById(R.id.tv_top2);
        tv_top3             =  view.findViewById(R.id.tv_top3);
        ll_view             =  view.findViewById(R.id.ll_payments_results);
        tv_amount_paid      =  view.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid =  view.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid=  view.findViewById(R.id.tv_refference_no_paid);
        tv_date             =  view.findViewById(R.id.tv_date);
        tv_amount_paid_info =  view.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info=view.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info=view.findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info        =  view.findViewById(R.id.tv_date_info);

        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);

        // Arabic aligns the value fields to the text end, and any other language aligns them to
        // the start.
        if ("ar".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))){
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

        else{
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        TextView save                   =   view.findViewById(R.id.tv_save_gallery);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the request goes out and the screenshot waits for
                // onRequestPermissionsResult; with permission it is taken at once.
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });

        return view;
    }

    /**
     * Request code that ties the storage request to its result callback.
     */
    private static final int REQUEST_STORAGE = 10;

    /**
     * The screenshot runs only when the first result is a grant; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshots();
            }
        }
    }

    /**
     * Uses the transaction ID text as the name passed to Common.store; that view is hidden, so the
     * name is whatever text it holds.
     */
    public void takeScreenshots()
    {
        String name3    = tv_transaction_id_paid.getText().toString();
        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        Bitmap bitmap = getBitmapOFRootView(ll_view);
        Common.store(bitmap, name3,getActivity());
    }

    /**
     * Enables and returns the drawing cache of the root view, so the image covers the whole window
     * rather than just the given view.
     */
    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }
}
