/*
 * Third screen of the bill payment setup: it lists the bills picked in earlier steps, shows their
 * total, and on continue asks a SOAP service for the transaction fee before moving to the next
 * step. Input arrives through static fields on Common (CommonPayments, commonBillPayment,
 * CommonBillTotal), and results leave the same way (bankFeesList, NIBankTotalFee, a rounded
 * CommonBillTotal). The host activity is stored as an EventListenerBillPayment in onAttach, and
 * the buttons and the fee response call its step1 or step3 methods to switch screens.
 * getActiveStep3Fragment writes to views found in onCreateView, so it needs the view to exist
 * first. The fee request reports back through onTaskComplete or onTaskFailure.
 */
package com.meltefen.fragments.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.BillPaymentsAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BankFeeRestriction;
import com.meltefen.api.model.BillPayment;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Step 3 in new Bill Payments setup
 */
public class BillPaymentStep3Fragment extends Fragment implements BillPaymentsAdapter.OnEditListener, TaskCompleted {

  RecyclerView rv_billPayments;
  TextView btn_continue;
  TextView btn_back;
  TextView tv_total;

  BillPaymentsAdapter adapter;

  private EventListenerBillPayment listener;
  Payment[] payments;
  Context context;
  /**
   * The account and amount fields hold comma-joined lists built in callToCalculateBankNIFee;
   * NIBankFeeToSend is the summed fee, while NIBankFeeTotal only keeps the fee of the entry parsed
   * last.
   */
  String NIBankFee = "";
  String NIAccountNumbers = "";
  String NIFeeMainAmount = "";
  List<String> bankFeeAccount = new ArrayList<String>();
  TextView special_Message;
  float NIBankFeeTotal;
  float NIBankFeeToSend;
  private List<BankFeeRestriction> bankFeeentities;

  /**
   * Initializing common bill payments adapter with selected accounts
   */
  public void getActiveStep3Fragment()
  {
    // Payments and bill details are matched by position: payment i decides whether bill i is
    // copied. For selections [true, false, true], bills 0 and 2 are listed; if there are more
    // payments than bills, totalBills.get throws.
    payments = Common.CommonPayments;

    BillPayment commonBillPayment = Common.commonBillPayment;
    if(commonBillPayment!=null)
    {
      List<BillPayment.Body.GetBillPaymentResponse.BillDetails> totalBills = commonBillPayment.getBody().getGetBillPaymentResponse().getBillDetails();

      ArrayList<BillPayment.Body.GetBillPaymentResponse.BillDetails> OutstandingBills = new ArrayList<>();
      int index = 0;
      for(Payment p: payments){
        if(p.isSelected()){
          OutstandingBills.add(totalBills.get(index));
        }
        index += 1;
      }
      adapter = new BillPaymentsAdapter(OutstandingBills, getActivity(), "step3");
      rv_billPayments.setAdapter(adapter);
      adapter.setOnEditListener(this);

    }
    // The total is set even when commonBillPayment is null, so a total can show above an empty
    // list.
    tv_total.setText(getString(R.string.aed)+" "+ Utils.currenyFormat(String.valueOf(Common.CommonBillTotal)));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity){
      Activity activity =(Activity) context;
      this.context = context;
    if(activity instanceof EventListenerBillPayment)
      listener =(EventListenerBillPayment) activity;
    }
  }

  public static BillPaymentStep3Fragment newInstance() {
    BillPaymentStep3Fragment fragment = new BillPaymentStep3Fragment();

    return fragment;
  }

  /**
   *  Continue - requests the bank fee and moves on to the next step
   *  Back - returns to step 1
   *  Special message - opens the multiple bill payment URL
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_bill_payment_step3, container, false);

    rv_billPayments = view.findViewById(R.id.rv_billPayments);
    btn_continue = view.findViewById(R.id.btn_continue);
    btn_back = view.findViewById(R.id.btn_back);
    tv_total = view.findViewById(R.id.tv_total);

    LinearLayoutManager billLayoutManager = new LinearLayoutManager(getActivity());
    rv_billPayments.setLayoutManager(billLayoutManager);

    special_Message = view.findViewById(R.id.tv_special);
    special_Message.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String url = "";
        // Comparing from the literal also covers a missing preference: any value other than "en",
        // null included, picks the Arabic page.
        if("en".equals(Common.getDataFromPref(Common.languageIdentifier,context))){
          url = Utils.fewaMultipleBillPayURL;
        }else {
          url = Utils.fewaMultipleBillPayURLAR;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
      }
    });

    btn_continue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // to calculate the NI Bank Fee
        callToCalculateBankNIFee();
      }
    });

    btn_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back returns the flow to step 1 through the host activity.
        listener.step1ButtonClicked("Register Clicked");
      }
    });
     ImageView imgClickable = view.findViewById(R.id.info_button);
    imgClickable.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        InfoDetails();
      }
    });
    return view;
  }

  /**
   * Show the Information about multiple bill Payment when "i" button is clicked on Step 3
   */
  public  void InfoDetails() {
    // The same language rule as the special message link picks a bundled English or Arabic help
    // page from the app assets.
    String url = "";
    if("en".equals(Common.getDataFromPref(Common.languageIdentifier, context))){
      url = "file:///android_asset/billPaymentEn.html";
    }else {
      url = "file:///android_asset/billPaymentAr.html";
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(getString(R.string.important));
    WebView wv = new WebView(context);
    wv.getSettings().setBuiltInZoomControls(true);
    wv.setWebViewClient(new WebViewClient());

    wv.loadUrl(url);
    // This client replaces the plain one set above, so links tapped inside the help page open in
    // the same WebView instead of leaving the dialog.
    wv.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    builder.setView(wv);
    builder.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * Requests the bank fee for the selected accounts
   */
  public void callToCalculateBankNIFee() {
    List<String> listDataStr = new ArrayList<String>();
    List<Float> listDataFloat = new ArrayList<Float>();
    // Account numbers and amounts of the selected payments are added in the same order, so
    // position i of both lists refers to one account. A non-numeric amount makes Float.valueOf
    // throw.
    for (int i = 0; i < Common.CommonPayments.length; i++) {
      if(Common.CommonPayments[i].isSelected()) {
        listDataStr.add(Common.CommonPayments[i].getAccountNumber());
        listDataFloat.add(Float.valueOf(Common.CommonPayments[i].getAmount()));
      }
    }
    // With no payment selected, no request is sent and a generic error alert is shown instead.
    if (listDataStr.size() > 0) {
      NIAccountNumbers =  TextUtils.join(",", listDataStr);
      if (listDataFloat.size() > 0) {
        // Floats are joined with their Java string form, so amounts 120.5 and 30 become
        // "120.5,30.0".
        NIFeeMainAmount =  TextUtils.join(",", listDataFloat);
        boolean isNetwork = Utils.checkConnection(getContext());
        if (isNetwork == false) {
          Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isNetwork) {
          ProgressManager.showProgress(getContext());
          // Rounds the shared total to two decimals before it is sent: 150.456 becomes 15045.6,
          // rounds to 15046, and ends as 150.46.
          Common.CommonBillTotal = (float) (Math.round(Common.CommonBillTotal * 100.0) / 100.0);
          Common.isFromSAP = false;

          String tokenID = Common.getDataFromPref(Common.tokenIdentifier, context);

          // Account list, amount list and total are each encrypted separately; the security token
          // goes into the XML unencrypted.
          String accountno_encrypted = Utils.encryptToAESString(NIAccountNumbers);
          String accountamount_encrypted = Utils.encryptToAESString(String.valueOf(NIFeeMainAmount));
          String totalamount_encrypted = Utils.encryptToAESString(String.valueOf(Common.CommonBillTotal));
          String requestXML = Utils.commonSoapHeaderForColdFusionSecure + "<mob:getNITransactFee>" +
                  "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                  "<mob:valAccNo>" + accountno_encrypted + "</mob:valAccNo>" +
                  "<mob:valAccAmt>" + accountamount_encrypted + "</mob:valAccAmt>" +
                  "<mob:valTotAmt>" + totalamount_encrypted + "</mob:valTotAmt>" +
                  "</mob:getNITransactFee>" + Utils.commonSoapEndForColdFusion;
          // The request runs asynchronously; the progress shown above is dismissed only in
          // parsegetNITransactFee once the response has been parsed.
          new SOAPRequest(this, Utils.validategetNITransactFee, requestXML, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod, getActivity()).execute();
        } else {
          // Reached only when offline, after the no-internet alert has been shown; it just clears
          // any progress indicator.
          ProgressManager.dismissProgress();
        }
      } else {
        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
      }
    } else {
      Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
    }
  }

  /**
   * taskComplete for validatergetNITransactFee WS call
   */
  @Override
  public void onTaskComplete(String result) throws IOException, XmlPullParserException {
    // Every successful response goes straight to the fee parser, which also advances the flow.
    parsegetNITransactFee(result);
  }

  /**
   * Parsing response for validatergetNITransactFee WS call
   */
  public void parsegetNITransactFee(String result) {
    // The fee of every returned entry is added up: entries with NIFEE "2.5" and "3" give
    // NIBankFeeToSend 5.5. A missing or non-numeric NIFEE makes Float.parseFloat throw before
    // progress is dismissed.
    bankFeeentities = new BankFeeRestriction().parseToResponseXml(result);
    NIBankFeeToSend = 0.0f;
    NIBankFeeTotal = 0;
    if (bankFeeentities.size() > 0) {
      for (int i = 0; i < bankFeeentities.size(); i++) {
        NIBankFeeTotal = Float.parseFloat(bankFeeentities.get(i).NIFEE);
        NIBankFeeToSend = NIBankFeeToSend + NIBankFeeTotal;
      }
    }
    ProgressManager.dismissProgress();
    // Store the bank fee for the next step.
    if (NIBankFeeToSend > 0) {
      Common.bankFeesList = bankFeeentities;
      Common.NIBankTotalFee = NIBankFeeToSend;
    } else {
      Common.bankFeesList =  bankFeeentities;
      Common.NIBankTotalFee = 0;
    }
    // The flow moves to step 3 whatever the fee; the fee is only handed over through Common.
    listener.step3ButtonClicked("Register Clicked");
  }

  /**
   * Show the information alert message for the bank fee for transaction
   */
  private void showalertMessageForBankFee() {
    // The summed fee is formatted into the confirmation text; agreeing adds it to the shared bill
    // total and moves to step 3, disagreeing goes back to step 1.
    String dialogMessage = this.getResources().getString(R.string.NIBANKFEE_TRANSACTION, NIBankFeeToSend);
    CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
    builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
    builder.setCancelable(false);
    builder.setCornerRadius(50);
    builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
    builder.setHeaderView(R.layout.dialog_logout_layout);
    builder.setTitle(getString(R.string.PAYMENT_CONFIRMATION));
    builder.setMessage(dialogMessage);

    builder.addButton(
            getString(R.string.I_AGREE),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#EA4762"),

            CFAlertDialog.CFAlertActionStyle.NEGATIVE,
            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // add the bank fee to the bill total
                Common.CommonBillTotal = Common.CommonBillTotal + NIBankFeeToSend;
                // The parsed fee list is stored again so the next step sees the entries behind the
                // total it was given.
                Common.bankFeesList =  bankFeeentities;
                listener.step3ButtonClicked("Register Clicked");

              }
            }
    );

    builder.addButton(
            getString(R.string.I_DISAGREE),
            -1,
            -1,
            CFAlertDialog.CFAlertActionStyle.DEFAULT,
            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining the fee leaves CommonBillTotal unchanged and returns to the start of
                // the flow.
                listener.step1ButtonClicked("Register Clicked");
              }
            }
    );

    builder.show();
  }



  @Override
  public void onTokenRequestComplete(Boolean value) {

  }

  @Override
  public void onTaskFailure(String code, String message) {
    // The failure code and message are ignored; the user sees the same generic error as for an
    // empty selection, and the flow stays on this step.
    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
  }

  @Override
  public void onValueChanged(Payment[] payments, String accountNumber, String amount_Entered){

  }
}
