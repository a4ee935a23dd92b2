/*
 * Shows the outcome of a card payment and lets the user save the screen as an image.
 * getPermDiscStep4 reads Common.paymentGTResult and Common.totalAmountForPaidServices and splits
 * the result into transaction ID, status code and message. It fills a success view when the status
 * is "00000" and a decline view otherwise. onCreateView must run first, since getPermDiscStep4
 * writes to the views it looks up. The save button asks for storage write permission when it is
 * missing, and takeScreenshots passes a bitmap to Common.store, called either directly or from
 * onRequestPermissionsResult once permission is granted.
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
 * Screen 4 fragment
 *
 */
public class PermDiscStep4 extends Fragment {

    TextView tv_refference_no_paid;
    ImageView iv_success_icon;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this storage prompt.
     */
    private static final int REQUEST_STORAGE = 10;
    // UI references.
    TextView tv_top1,tv_top2,tv_top3;
    LinearLayout ll_view;

    TextView tv_transaction_id_paid_info,tv_amount_paid_info,tv_refference_no_paid_info,
            tv_date_info,tv_date,special_Message;

    TextView tv_amount_paid,tv_transaction_id_paid;
    Context context;

    private EventListenerBillPayment listener;

    public PermDiscStep4() {
        // Required empty public constructor
    }


    /**
     * static call to this class to set as a fragment.
     *
     * @return A new instance of fragment PermDiscStep4.
     */
    public static PermDiscStep4 newInstance() {
        return new PermDiscStep4();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity){
            Activity activity = (Activity) context;
            // context is kept only when the host is an Activity.
            this.context = context;
            if (activity instanceof EventListenerBillPayment){
                listener = (EventListenerBillPayment) activity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment_step5, container, false);

        iv_success_icon = view.findViewById(R.id.iv_icon_success);
        tv_top1 = view.findViewById(R.id.tv_top1);
        tv_top2 = view.findViewById(R.id.tv_top2);
        tv_top3 = view.findViewById(R.id.tv_top3);
        ll_view = view.findViewById(R.id.ll_payments_results);
        TextView saveButton = view.findViewById(R.id.tv_save_gallery);
        tv_amount_paid = view.findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid = view.findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = view.findViewById(R.id.tv_refference_no_paid);
        tv_date = view.findViewById(R.id.tv_date);
        tv_amount_paid_info = view.findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info = view.findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = view.findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info = view.findViewById(R.id.tv_date_info);

        // Hidden on both outcomes.
        tv_transaction_id_paid.setVisibility(View.GONE);
        tv_transaction_id_paid_info.setVisibility(View.GONE);

        // Arabic gets end-aligned values and every other language gets start-aligned ones,
        // matching the colon placement chosen in getPermDiscStep4.
        String languageCode = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        if ("ar".equals(languageCode)) {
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

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WRITE_EXTERNAL_STORAGE the tap only requests it. The capture then
                // happens in onRequestPermissionsResult once permission is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });
        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQUEST_STORAGE) {
            // A denied or cancelled prompt, which can give an empty grantResults, leaves the
            // screen unsaved.
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                takeScreenshots();
            }
        }
    }

    /**
     *  after click on screen shot take the printed screen here and store it through Common.store
     */
    public void takeScreenshots(){
        // getPermDiscStep4 sets this text on neither outcome, so it is empty ("receipt").
        String transac_id = tv_transaction_id_paid.getText().toString();
        // ll_view's cache is reset and rebuilt, but the saved bitmap comes from the root view's
        // cache. The whole window is captured, not just the results panel.
        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        Common.store(getBitmapOFRootView(ll_view),transac_id,getActivity());
    }

    public Bitmap getBitmapOFRootView(View v) {
        // Turns on the root view's drawing cache and returns it. getDrawingCache can return null
        // when the view cannot be drawn.
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }

    /**
     * Fills every result field from Common. It must run after onCreateView and while attached,
     * because it calls getString and writes to the views set up there.
     */
    public void getPermDiscStep4(){
        String resultMessage;
        String TransactionID = "";
        String RefferenceNumber = "";
        String statusCode = "";

        resultMessage = Common.paymentGTResult;

        // Any non-null result, including "nil", marks the payment as done. A null result leaves
        // resultMessage null and statusCode empty, which leads to the failure branch.
        if (Common.paymentGTResult != null) {
            Common.paymentDone = true;
            // Comma-separated fields: index 0 is the transaction ID, 2 the status code and 3 the
            // text shown as tv_top3 on failure. Index 1 is skipped. For example, "T1,x,00000,ok"
            // gives ID "T1", status "00000" and text "ok". With fewer than four fields
            // resultMessage keeps the whole string.
            String splitStatus[] = resultMessage.split(",");
            int index = 0;
            for (String sp: splitStatus) {
                if (index == 0){
                    TransactionID = sp;
                }
                if (index == 2){
                    statusCode = sp;
                }
                if (index == 3){
                    resultMessage = sp;
                }
                index++;
            }
        }
        // Amount stored by PermDiscStep3 when the order was requested, for example "200" for
        // division "01,03".
        String amountPaid = Common.totalAmountForPaidServices;

        // date Formatter
        Calendar c = Calendar.getInstance();
        // Locale.US keeps English month abbreviations in both languages; only the side of the
        // colon changes.
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String languageCode = Common.getDataFromPref(Common.languageIdentifier, getActivity());

        StringBuilder formattedDate = new StringBuilder();

        // Arabic puts the colon after the date and other languages put ": " before it. The
        // reference line below follows the same rule.
        if ("ar".equals(languageCode)){
            formattedDate.append(df.format(c.getTime())).append(" :");
        } else {
            formattedDate.append(": ").append(df.format(c.getTime()));
        }

        tv_date.setText(formattedDate.toString());

        // No space separates the currency text and the amount here, unlike the failure headline
        // below.
        tv_amount_paid.setText(": "+getString(R.string.aed)+amountPaid);
        tv_refference_no_paid_info.setText(getString(R.string.REFF_NUMBER));

        if ("ar".equals(languageCode)){
            // The reference shown is the transaction ID from field 0 of the result.
            RefferenceNumber = TransactionID + " :";
        } else {
            RefferenceNumber = ": "+ TransactionID;
        }

        // Only status "00000" counts as success. A null result, a result with fewer than three
        // fields such as "nil", or any other code shows the decline view.
        if (statusCode.equals("00000")){

            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(RefferenceNumber);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);
        }else{
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            // For example, with amount "100" this reads the PAY_ERROR_MSG text, the currency text,
            // "100" and the PAY_ERROR_MSG_WAS_NOT text, separated by spaces.
            tv_top1.setText(getString(R.string.PAY_ERROR_MSG)+" "+getString(R.string.aed)+" "+amountPaid+" "+getString(R.string.PAY_ERROR_MSG_WAS_NOT));
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            // resultMessage is the fourth field when one exists, otherwise the raw result. A
            // result of "nil" therefore shows "nil" here.
            tv_top3.setText(resultMessage);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_refference_no_paid.setText(RefferenceNumber);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
    }
}
