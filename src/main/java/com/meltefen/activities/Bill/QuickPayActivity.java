/*
 * Runs a screen where the user pays an amount against an account by card and then sees the
 * outcome. A tap on pay is validated and triggers a fee request from callToCalculateBankNIFee. If
 * the fee is above zero the user must accept it; getNIOrderResponse then requests an order, and
 * parseOrderResponseJSON launches the card payment SDK from its links. The card result comes back
 * through onActivityResult and starts callNIToken, which gets an access token and then fetches the
 * order status; submitPaymentTOCF reports that status, and resultShowAfterPayment renders it. The
 * steps share state through fields, and the apiCall string set before each SOAP request decides
 * which parser onTaskComplete and onTaskFailure apply to the reply.
 */
package com.meltefen.activities.Bill;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.PaymentClient;
import payment.sdk.android.SDKConfig;
import payment.sdk.android.cardpayment.CardPaymentData;
import payment.sdk.android.cardpayment.CardPaymentRequest;

/**
 * Implements the SOAP callbacks (onTaskComplete, onTaskFailure) and the REST callbacks
 * (onPOSTAPIRequestComplete, onGETAPIRequestComplete, onTokenRequestComplete); the request objects
 * below are handed this activity as their listener.
 */
public class QuickPayActivity extends AppCompatActivity implements TaskCompleted, RESTAPICompleted {

    TextView tv_act_no, tv_ll_date, btn_pay, et_email_id, tv_amount_paid_info,tv_refference_no_paid_info,tv_transaction_id_paid_info,tv_date_info,tv_date,tv_transaction_id_paid,tv_refference_no_paid,tv_amount_paid,special_Message,tv_terms_condition,tv_top3,tv_top1,tv_top2;
    /**
     * apiCall names the SOAP request last started. newAmt is the prefilled amount, which caps what
     * may be paid. NIBankFee holds the decrypted fee text. orderPaymentLink is the order's self
     * link, used later to fetch its status. paymentState is the state read from that status.
     */
    String apiCall, newAmt, transactionNumber, NIBankFee, orderPaymentLink, paymentState;
    /**
     * Filled from the order and status replies and sent by submitPaymentTOCF. totalAmountToPay is
     * the rounded amount plus fee as text, shown in the result and reported as the total.
     */
    String orderReferenceNumber, paymentResultMessage, resultCode,_idResponseFromNI, recieptNumber, strEmail,totalAmountToPay;
    /**
     * Created in callNIToken and dismissed in resultShowAfterPayment without a null check. Every
     * caller of resultShowAfterPayment sits downstream of callNIToken, so the dialog exists by
     * then.
     */
    ProgressDialog mDialog;
    Activity activity = this;
    EditText etAmountText;
    List<String> niFeeArrayList = new ArrayList<String>();
    ImageView iv_close, iv_happiness,iv_success_icon;
    LinearLayout ll_payment_info,ll_view;
    ScrollView result_ll;
    /**
     * Passed to launchCardPayment and matched in onActivityResult to recognise the card screen's
     * result.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    String orderResponse;
    /**
     * Boxed Boolean that resultShowAfterPayment unboxes. The card result handlers set it to false
     * before any lookup starts, so it is never null on the paths that reach that method.
     */
    Boolean isPaymentSuccess;
    CheckBox termsCheckbox;
    /**
     * Holds the fee parsed by parsegetNITransactFee until getNIOrderResponse replaces it with the
     * rounded amount-plus-fee total. For example, a fee of 2.5 on an amount of 100 becomes 102.5.
     */
    double totalAmountToSend;
    /**
     * Set by the card result handlers. paymentStatusJSONParsing reads it when a payment entry has
     * no authResponse, to choose between the cancellation and authorization-failure codes.
     */
    Boolean isCancelled;
    /**
     * Permission request code that onRequestPermissionsResult matches to decide whether to take
     * the screenshot.
     */
    private static final int REQUEST_STORAGE = 10;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so later
        // getString calls resolve through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because a theme set after
        // inflation would not reach the views already created.
        Utils.setTheme(QuickPayActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay);
        // Clears any earlier gateway result so that onResume, which renders Common.paymentGTResult
        // when it is not null, does not show a stale outcome on this fresh screen.
        Common.paymentGTResult = null;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tv_act_no = (TextView) findViewById(R.id.tv_act_no);
        tv_ll_date = (TextView) findViewById(R.id.tv_last_date);
        btn_pay = (TextView) findViewById(R.id.btn_pay);
        etAmountText = (EditText) findViewById(R.id.et_amountToPay);
        result_ll = (ScrollView) findViewById(R.id.result_ll);
        // INVISIBLE rather than GONE keeps the result panel's space in the layout while it stays
        // hidden until a result exists.
        result_ll.setVisibility(View.INVISIBLE);
        et_email_id = (TextView) findViewById(R.id.et_email_id);
        termsCheckbox = findViewById(R.id.cb_terms);
        ll_payment_info = (LinearLayout) findViewById(R.id.ll_payment_info);

        // Shared flag kept false here and again before each SOAP request in getNIOrderResponse and
        // submitPaymentTOCF.
        Common.isFromSAP = false;

        Bundle extras = getIntent().getExtras();
        // Expects the keys actNo, lastDate and amount. When there are no extras the fields stay
        // empty and newAmt stays null.
        if (extras != null) {
            tv_act_no.setText(extras.getString("actNo"));
            tv_ll_date.setText(extras.getString("lastDate"));
            // The amount must parse as a double, or parseDouble throws. Values below 1 are raised
            // to "1.0", so "0.4" becomes "1.0", while "250" becomes "250.0". The result is both
            // shown and kept in newAmt as the payment ceiling.
            double amountVal = Double.parseDouble(extras.getString("amount"));
            String amountVal1="";
            if(amountVal < 1){
                amountVal1 = "1.0";
            }else{
                amountVal1 = Double.toString(amountVal);
            }
            newAmt =amountVal1;
            etAmountText.setText(amountVal1);
        }

        // Puts the cursor after the prefilled amount so typing continues at its end.
        etAmountText.setSelection(etAmountText.getText().length());
        // The filter is installed after the initial setText, so the prefilled amount is not
        // checked.
        etAmountText.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 2) });

        special_Message = (TextView) findViewById(R.id.tv_special);
        // Opens a language-dependent page through ACTION_VIEW in whatever app handles it; any
        // stored language other than "en" gets the AR link.
        special_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link;
                String payLanguage = Common.getDataFromPref(Common.languageIdentifier,QuickPayActivity.this);
                if ("en".equals(payLanguage)) {
                     link = Utils.fewaMultipleBillPayURL;
                }else{
                     link = Utils.fewaMultipleBillPayURLAR;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            }
        });


        // The first assignment of payTermsAndCondition is always overwritten by one of the two
        // branches; only "en" selects the English page.
        String currentLanguageNow = Common.getDataFromPref(Common.languageIdentifier,QuickPayActivity.this);
        String payTermsAndCondition = "https://app.utility.example/"+Common.folderPathName+"QuickPayTermsEn.html";
        if ("en".equals(currentLanguageNow)) {
            payTermsAndCondition = "https://app.utility.example/"+Common.folderPathName+"QuickPayTermsEn.html";
        }else{
            payTermsAndCondition = "https://app.utility.example/"+Common.folderPathName+"QuickPayTermsAr.html";
        }

        // Copied into a final local so the anonymous click listener can capture it.
        final String html = payTermsAndCondition;

        tv_terms_condition = (TextView) findViewById(R.id.tv_terms_condition);
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(QuickPayActivity.this);
                builder.setTitle(getString(R.string.terms_condition));

                // The terms page loads in a WebView inside the dialog, with JavaScript and zoom
                // controls enabled.
                final WebView webView = new WebView(QuickPayActivity.this);
                WebSettings webSettings = webView.getSettings();
                webSettings.setBuiltInZoomControls(true);
                webSettings.setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(html);

                // Replaces the plain client set just before. Later link taps are loaded into the
                // same view, and returning true marks the navigation as handled so no external app
                // opens.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                builder.setView(webView);

                builder.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }

        });

        // Keeps the pay button enabled only while the typed amount is at least 1.
        etAmountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone "." is rewritten to "0." with the cursor after it. setText fires this
                // watcher again with "0.", which parses to 0 and disables the button; the return
                // skips the rest of this pass.
                if(s.length() == 1 && s.toString().equals(".")){
                    etAmountText.setText("0.");
                    etAmountText.setSelection(2);
                    return;
                }

                String amountLabel = etAmountText.getText().toString();

                // When the text reaches 10 characters with no point and the change inserted rather
                // than replaced text, a "." is appended and the cursor moved past it. For example,
                // "1234567890" becomes "1234567890." with the cursor at 11.
                if ((s.length() == 10) && !(amountLabel.contains("."))) {
                    if (before == 0) {

                        int selection = s.length() + 1;
                        etAmountText.setText(String.format("%s.", amountLabel));
                        etAmountText.setSelection(selection);
                        return;
                    }
                }

                // Empty text counts as 0. Otherwise the text is parsed as a float, so "0.99"
                // disables the button and "1" enables it.
                double amountVal = 0;
                if (s.length() > 0) {
                    amountVal = Float.parseFloat(s.toString());
                }

                if (amountVal >= 1.0) {
                    btn_pay.setEnabled(true);
                } else {
                    btn_pay.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        iv_success_icon = (ImageView) findViewById(R.id.iv_icon_success);
        tv_top1 = (TextView) findViewById(R.id.tv_top1);
        tv_top2 = (TextView) findViewById(R.id.tv_top2);
        tv_top3 = (TextView) findViewById(R.id.tv_top3);
        ll_view = findViewById(R.id.ll_payments_results);
        tv_amount_paid = (TextView) findViewById(R.id.tv_amount_paid);
        tv_transaction_id_paid = (TextView) findViewById(R.id.tv_transaction_id_paid);
        tv_refference_no_paid = (TextView) findViewById(R.id.tv_refference_no_paid);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_amount_paid_info = (TextView) findViewById(R.id.tv_amount_paid_info);
        tv_transaction_id_paid_info = (TextView) findViewById(R.id.tv_transaction_id_paid_info);
        tv_refference_no_paid_info = (TextView) findViewById(R.id.tv_refference_no_paid_info);
        tv_date_info = (TextView) findViewById(R.id.tv_date_info);

        // For "ar" the four result values align to the text end; for any other language they align
        // to the start.
        if ("ar".equals(currentLanguageNow)) {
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

        TextView tv_save_gallery = (TextView) findViewById(R.id.tv_save_gallery);
        tv_save_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the write permission, the permission is requested and
                // onRequestPermissionsResult takes the screenshot once it is granted. With the
                // permission already held, the screenshot is taken at once.
                if (ContextCompat.checkSelfPermission(QuickPayActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(QuickPayActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_STORAGE);
                } else {
                    takeScreenshots();
                }
            }
        });

        setActionBar();
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: the 100000 ceiling, then the email, then the amount against
                // the prefilled one, then the terms box, and only then the fee request. For
                // example, with a prefilled 250.0, an entry of 300 shows RESTRICT_PAYMENT, while
                // 200 with the box ticked starts the fee request.
                double newAmt1 = Double.parseDouble(String.valueOf(etAmountText.getText()));
                strEmail = et_email_id.getText().toString();
                double orgAmount = Double.parseDouble(newAmt);

                if(newAmt1 >  100000){
                    Utils.alertShow(getString(R.string.ALERT),getString(R.string.MAXIMUM_PAYMENT),activity);
                } else {

                    // The email must pass Utils.isEmailValid and be non-empty; otherwise
                    // EMAIL_VALIDATION is shown.
                    if (Utils.isEmailValid(strEmail) && !TextUtils.isEmpty(strEmail)) {
                        // The amount may not exceed the prefilled bill amount, and a prefilled
                        // zero blocks payment entirely.
                        if(newAmt1 > orgAmount || orgAmount == 0){
                            Utils.alertShow(getString(R.string.ALERT),getString(R.string.RESTRICT_PAYMENT),activity);
                        }else{

                            if(termsCheckbox.isChecked()){

                                // Guard against a non-positive amount; in that case nothing
                                // happens and no alert is shown.
                                if (newAmt1 > 0) {
                                    callToCalculateBankNIFee();
                                }

                            }else{
                                Utils.alertShow(getString(R.string.ALERT),getString(R.string.TERMS_CONDITION_ERROR_MESSAGE),activity);
                            }
                        }
                    } else {
                        Utils.alertShow(getString(R.string.ALERT),getString(R.string.EMAIL_VALIDATION),activity);
                    }
                }
            }
        });
    }
    /**
     * Rejects an edit by returning "" in place of the inserted text and accepts it by returning
     * null, which keeps the source unchanged, as the InputFilter contract defines.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        /**
         * digitsBeforeZero and digitsAfterZero bound the digits before and after the point. The
         * whole prospective text is tested, so a paste that would overflow either bound is dropped
         * completely instead of being trimmed.
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern is checked against the text as it would be after the edit. With (5, 2)
            // it accepts up to five digits and two decimals, so "12345" accepts a "." and "12.34"
            // refuses any further insertion.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Builds the text as it would read after the edit: the kept prefix, the inserted
            // slice, then the kept suffix. For example, with dest "12.3" and "4" typed at 4 the
            // result is "12.34", which matches; typing "5" next gives "12.345", which fails.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }
    /**
     * Pull-parses the SOAP reply, remembers the last text event, and at a NIFees end tag decrypts
     * that text as the fee. It then either asks the user to accept the fee or goes straight on to
     * the order request.
     */
    public void parsegetNITransactFee(String stringResp) {
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(stringResp));

            int eventType = parser.getEventType();
            parser.setInput(new StringReader(stringResp));

            String currentTag = ""; String nodeText = ""; String feeText = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName gives the element name only on start and end tags, so currentTag is only
                // meaningful in the END_TAG branch.
                currentTag = parser.getName();
                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        // At an end tag, the most recent text event is the content of the element
                        // just closing, which is why the NIFees branch uses nodeText.
                        nodeText = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (currentTag.equalsIgnoreCase("Accounts")) {
                            // The Accounts end tag is ignored
                        } else if (currentTag.equalsIgnoreCase("NIFees")) {
                            feeText = Utils.decryptFromAESString(nodeText);
                            NIBankFee = feeText;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

            // If no NIFees element arrived, feeText is still "" and parseDouble throws. The catch
            // then closes the progress and leaves the form as it was.
            totalAmountToSend = Double.parseDouble(feeText);

            // A positive fee closes the progress and waits for the user's choice. A zero or
            // negative fee goes straight to the order request, which shows the progress again
            // itself.
            if(totalAmountToSend > 0){
                ProgressManager.dismissProgress();

                showalertMessageForBankFee();
            }else{
                goToPayment();
            }

        } catch (XmlPullParserException | IOException | NumberFormatException | NullPointerException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Renders a result handed over through Common.paymentGTResult as comma-separated parts: id,
     * amount, error code, order result and order reference, with any further parts ignored. For
     * example, "A1,50.0,00000,OK,R9" shows success with reference ": R9" and transaction ": A1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(Common.paymentGTResult != null){
            result_ll.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.INVISIBLE);
            String payResult = Common.paymentGTResult;

            String[] newPayResult = null;
            // Without a fourth part the whole result string is shown as the decline reason
            String  _id = "",orderResult = payResult;
            String _amount = "";
            String _error_message = "";
            String _order_reference = "";
            int i = 0;
            if(Common.paymentGTResult != null) {
                newPayResult = payResult.split(",");
                for (String part : newPayResult) {
                    if (i == 0) {
                        _id = part;
                    }
                    if (i == 1) {
                        _amount = part;
                    }
                    if (i == 2) {
                        _error_message = part;
                    }
                    if (i == 3) {
                        orderResult = part;
                    }
                    if (i == 4) {
                        _order_reference = part;
                    }
                    i++;
                }
            }
            String curLang = Common.getDataFromPref(Common.languageIdentifier,QuickPayActivity.this);
            Calendar now = Calendar.getInstance();
            // Locale.US keeps the month abbreviation in English whichever language the screen
            // uses.
            DateFormat dfOut = new SimpleDateFormat("dd-MMM-yyyy",  Locale.US);

            String txnDate = "";

            // For "ar" the colon follows the date; for any other language it precedes it.
            if ("ar".equals(curLang)) {
                txnDate = dfOut.format(now.getTime()) +" :";
            }else{
                txnDate = ": "+dfOut.format(now.getTime());
            }

            tv_date.setText(txnDate);

            // The currency string is joined directly to the amount with no space between them.
            String amountNum = ": " +  getString(R.string.aed) + _amount ;
            tv_amount_paid.setText(amountNum);

            String successText = "";
            String transactionText ="",finalErrorText="";

            // Only an error part of exactly "00000" selects the success layout. Anything else,
            // including a result with fewer than three parts, shows the decline layout with the
            // order result in red.
            if(_error_message.equals("00000")){
                successText = ": " +  _order_reference;
                transactionText = _id;
                if ("ar".equals(curLang)) {
                    transactionText = transactionText +" :";
                }else{
                    transactionText = ": "+transactionText;
                }
                tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
                tv_refference_no_paid.setVisibility(View.VISIBLE);
                tv_refference_no_paid_info.setVisibility(View.VISIBLE);
                tv_top3.setVisibility(View.GONE);
                tv_top2.setVisibility(View.GONE);
                tv_refference_no_paid.setText(successText);
                tv_transaction_id_paid.setText(transactionText);
                iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);


            }else{
                tv_top2.setVisibility(View.VISIBLE);
                tv_top3.setVisibility(View.VISIBLE);
                finalErrorText = getString(R.string.PAY_ERROR_MSG) + " "+ getString(R.string.aed)+" "+_amount+" "+ getString(R.string.PAY_ERROR_MSG_WAS_NOT);
                tv_top1.setText(finalErrorText);
                tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
                tv_top3.setText(orderResult);
                tv_top3.setTextColor(Color.parseColor("#EF463E"));
                tv_refference_no_paid.setVisibility(View.GONE);
                tv_refference_no_paid_info.setVisibility(View.GONE);
                tv_transaction_id_paid.setText(":");
                iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
            }

        }
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    /**
     * Wires the header: the left button closes the screen through onBackPressed, and the right one
     * opens the general survey.
     */
    private void setActionBar() {
        TextView title = (TextView) findViewById(R.id.title_text);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_happiness = (ImageView) findViewById(R.id.right_button);
        iv_close.setImageResource(R.drawable.ic_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_happiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToHappinessMetre();
            }
        });
    }

    /**
     * Builds the label from the pay string, the formatted amount and the currency string, then
     * enlarges by 1.3 times everything from the fifth character to the end.
     */
    public void payButtontext(String newAmt){
        String btnTitle = getString(R.string.pay)+" "+ Utils.currenyFormat(newAmt) + " "+getString(R.string.aed);
        Spannable spannable = new SpannableString(btnTitle);
        spannable.setSpan(new RelativeSizeSpan(1.3f), 4, btnTitle.length(), 0); // set size
        btn_pay.setText(spannable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays top_bottom_out as the exit animation once the activity finishes.
        overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    public void goToHappinessMetreAfterPay(String transactionID){
        // Opens the survey tied to a given transaction id; the constant arguments are passed as
        // they stand.
        Application.getInstance().lanriDorToken(QuickPayActivity.this,transactionID,"10","");

    }


    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(QuickPayActivity.this,Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Asks the server for the card fee on the typed amount. Without a connection it only shows an
     * alert and sends nothing.
     */
    public void callToCalculateBankNIFee(){
        if (!Utils.checkConnection(QuickPayActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), QuickPayActivity.this);
        } else {
            ProgressManager.showProgress(QuickPayActivity.this);
            // Set before sending so that onTaskComplete routes the reply to parsegetNITransactFee.
            apiCall = "NITransactFee";

            String token = Common.getDataFromPref(Common.tokenIdentifier,QuickPayActivity.this);

            String amountToPay = etAmountText.getText().toString();
            Double amountToPayDoubleVal = Double.parseDouble(amountToPay);
            // Rounds to two decimals by scaling to hundredths. 12.345 gives Math.round(1234.5) =
            // 1235, so 12.35; 100 is sent as "100.0", since String.valueOf keeps one decimal.
            double rounded = Math.round(amountToPayDoubleVal * 100.0) / 100.0;
            String amountWithTwoDecimal = String.valueOf(rounded);

            String tv_act_noString = tv_act_no.getText().toString();

            // The token is sent as it is, while the account number and the rounded amount are
            // encrypted. The same amount fills both the account amount and the total.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:getNITransactFee>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "<mob:valAccNo>" + Utils.encryptToAESString(tv_act_noString) + "</mob:valAccNo>" +
                    "<mob:valAccAmt>" + Utils.encryptToAESString(amountWithTwoDecimal) + "</mob:valAccAmt>" +
                    "<mob:valTotAmt>" + Utils.encryptToAESString(amountWithTwoDecimal) + "</mob:valTotAmt>" +
                    "</mob:getNITransactFee>" + Utils.commonSoapEndForColdFusion;


            SOAPRequest soapRequestObj = new SOAPRequest(QuickPayActivity.this,Utils.validategetNITransactFee,soapRequest,Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.transactionReqMethod,this);

            soapRequestObj.execute();
        }

    }

    private void showalertMessageForBankFee() {
        // The fee is formatted into the NIBANKFEE_TRANSACTION string. The dialog cannot be
        // cancelled, so the user must pick one of the two buttons.
        String message = getResources().getString(R.string.NIBANKFEE_TRANSACTION, totalAmountToSend);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(QuickPayActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCancelable(false);
        builder.setCornerRadius(50f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);

        builder.setTitle(getString(R.string.PAYMENT_CONFIRMATION));

        builder.setMessage(message);

        int agreeColor = Color.parseColor("#FFFFFF");
        int agreeColorbg = Color.parseColor("#EA4762");
        int disAgreeColor = -1;
        int disAgreeColorbg = -1;

        // Agreeing starts the order request; at that point totalAmountToSend still holds the fee,
        // which getNIOrderResponse adds to the amount.
        builder.addButton(getString(R.string.I_AGREE), agreeColor,
                agreeColorbg, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToPayment();

                    }
                });

        // Disagreeing only closes the dialog, leaving the form ready for another attempt.
        builder.addButton(getString(R.string.I_DISAGREE), disAgreeColor,
                disAgreeColorbg, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }


    private void goToPayment() {
        getNIOrderResponse();
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Each request method sets apiCall before sending, so the reply is read by the parser for
        // whichever request was started last.
        if(apiCall.equals("NITransactFee")){
            parsegetNITransactFee(result);
        }
        if (apiCall.equals("getNIOrderResponse")) {
            parseXMLOrderResult(result);
        }
        if (apiCall.equals("submitPaymentTOCF")) {
            // A missing paymentState (the status reply had no payment entry) or FAILED counts as
            // failure, any other state as success. This replaces the provisional false set by the
            // card result handlers.
            isPaymentSuccess = !(paymentState == null || paymentState.equals("FAILED"));
            resultShowAfterPayment();
        }
    }

    /**
     * Routes a failed SOAP call by apiCall. A failed order or fee request shows an alert. A failed
     * status report still shows the result, derived from paymentState as on success, so a failed
     * report does not change the outcome shown.
     */
    @Override
    public void onTaskFailure(String errorCode, String message) {
        if (apiCall.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), message, QuickPayActivity.this);
        }else if (apiCall.equals("submitPaymentTOCF")){
            isPaymentSuccess = !(paymentState == null || paymentState.equals("FAILED"));
            resultShowAfterPayment();
        }else if (apiCall.equals("NITransactFee")){
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.ALERT), message, QuickPayActivity.this);
        }
    }

    /**
     * Requests a payment order for the typed amount plus fee and launches the card screen from its
     * reply. apiCall is set before the connection check, so it changes even when nothing is sent.
     */
    public void getNIOrderResponse() {
        apiCall = "getNIOrderResponse";
        if (!Utils.checkConnection(QuickPayActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), QuickPayActivity.this);
        } else {

            ProgressManager.showProgress(QuickPayActivity.this);
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier,QuickPayActivity.this);
            String paymentCufLanguage ="ar";


            String currentLanguage =  Common.getDataFromPref(Common.languageIdentifier,QuickPayActivity.this);
            // Any stored language other than "en" is sent as "ar".
            if(!currentLanguage.equals("en")){
                paymentCufLanguage = "ar";
            }else{
                paymentCufLanguage = "en";
            }

            String nIBankIDIdentifier = Common.getDataFromPref("NIBankIDIdentifier", QuickPayActivity.this);
            String nIChannelIDIdentifier = Common.getDataFromPref("NIChannelIDIdentifier", QuickPayActivity.this);

            String actNo = String.valueOf(tv_act_no.getText());
            String totalBankFeeAmt = "0";

            // Sends the fee as text, for example "2.5", or "0" when there is none.
            if(totalAmountToSend > 0){
                totalBankFeeAmt = String.valueOf(totalAmountToSend);
            }else{
                totalBankFeeAmt = "0";
            }


            String amountPaid = etAmountText.getText().toString();
            Double amountToPayDoubleVal = Double.parseDouble(amountPaid);
            // The total is the typed amount plus the fee, rounded to hundredths. For example, 100
            // + 2.5 gives "102.5", stored both as text for display and reporting and as the new
            // totalAmountToSend.
            double totalVal = amountToPayDoubleVal + totalAmountToSend; //totalAmount
            double rounded = Math.round(totalVal * 100.0) / 100.0;
            String totalAmount = String.valueOf(rounded);
            totalAmountToPay = totalAmount;
            totalAmountToSend = rounded;
            // The account amount is sent as typed, unrounded, while the total is the rounded sum.
            // The customer id and the pay-for-a-friend fields are sent as an encrypted "0".
            String payAmt = etAmountText.getText().toString();

            String soapRequest = Utils.commonSoapHeaderForPGForNISDK + "<pg:getNGeniusOrder>" +
                    "<pg:valSecToken>" + token + "</pg:valSecToken>" +
                    "<pg:valAccNo>" + Utils.encryptToAESString(actNo) + "</pg:valAccNo>" +
                    "<pg:valAccAmt>" + Utils.encryptToAESString(payAmt) + "</pg:valAccAmt>" +
                    "<pg:valAccFee>" + Utils.encryptToAESString(totalBankFeeAmt) + "</pg:valAccFee>" +
                    "<pg:valCustID>" + Utils.encryptToAESString("0") + "</pg:valCustID>" +
                    "<pg:valTotAmt>" + Utils.encryptToAESString(totalAmount) + "</pg:valTotAmt>" +
                    "<pg:valPayFrnd>" + Utils.encryptToAESString("0") + "</pg:valPayFrnd>" +
                    "<pg:custemail>" + Utils.encryptToAESString(strEmail) + "</pg:custemail>"+
                    "<pg:bankId>" + Utils.encryptToAESString(nIBankIDIdentifier) + "</pg:bankId>" +
                    "<pg:channelId>" + Utils.encryptToAESString(nIChannelIDIdentifier) + "</pg:channelId>" +
                    "<pg:language>" + Utils.encryptToAESString(paymentCufLanguage) + "</pg:language>" +
                    "</pg:getNGeniusOrder>" + Utils.commonSoapEndForColdFusion;

            // Uses the same method path as submitPaymentTOCF but a different SOAP action.
            SOAPRequest soapRequestObj = new SOAPRequest(QuickPayActivity.this, Utils.NIOrderRequestSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this);
            soapRequestObj.execute();
        }
    }

    /**
     * Decrypts the text of each OrderDetails element (the name is matched case-sensitively here)
     * and passes it to parseOrderResponseJSON. XML errors only close the progress.
     */
    public void parseXMLOrderResult(String stringResp) {
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(stringResp));

            int eventType = parser.getEventType();
            String currentTag = ""; String nodeText = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentTag = parser.getName();
                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        nodeText = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (currentTag.equals("OrderDetails")) {
                            orderResponse = Utils.decryptFromAESString(nodeText);

                            Log.d("NI Order Response,",orderResponse);
                            parseOrderResponseJSON(orderResponse);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Pulls from the order JSON the authorization href, which becomes the gateway URL; the payment
     * href, which supplies the code; the self href, saved for the status lookup; the reference;
     * and merchantOrderReference, kept as the transaction number shown later. Each of these keys
     * and merchantAttributes must be present, since a missing one throws JSONException and ends in
     * the PAYMENT_NOT_COMPLETE alert.
     */
    void parseOrderResponseJSON(String jsonString) {
        // Progress is closed before parsing; a JSON error is reported with an alert.
        ProgressManager.dismissProgress();
        try {
            JSONObject jsonObj = new JSONObject(jsonString);

            JSONObject _linksObject = jsonObj.getJSONObject("_links");
            JSONObject authObject = _linksObject.getJSONObject("payment-authorization");
            String authorizeURL = authObject.getString("href");

            String paymentLink = _linksObject.getJSONObject("payment").getString("href");

            JSONObject orderSelfObj = _linksObject.getJSONObject("self");
            orderPaymentLink = orderSelfObj.getString("href");

            orderReferenceNumber = jsonObj.getString("reference");

            JSONObject merchantAttributesJSON = jsonObj.getJSONObject("merchantAttributes");

            transactionNumber = jsonObj.getString("merchantOrderReference");

            // The code is the text between the first and second "=". An href of the form
            // "path?code=abc" yields "abc", and with no "=" the code stays "".
            String[] array= paymentLink.split("=");
            String code = "";
            if(array.length > 1){
               code= array[1];
            }


            // Turns on the display of the order amount in the SDK's card screen.
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);




            CardPaymentRequest paymentRequest = new CardPaymentRequest.Builder()
                    .gatewayUrl(authorizeURL)
                    .code(code)
                    .build();

            PaymentClient client = new PaymentClient(this, "");

            // The card screen's outcome returns to onActivityResult under
            // CARD_PAYMENT_REQUEST_CODE.
            client.launchCardPayment(paymentRequest, CARD_PAYMENT_REQUEST_CODE);

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PAYMENT_NOT_COMPLETE), QuickPayActivity.this);
        }
    }


    /*GATEWAY  NetworkInternational  METHODS  */

    public void callNIToken() {


        // This modal dialog cannot be cancelled and stays up through the token and status lookups
        // until resultShowAfterPayment dismisses it.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();

        CallNIAccessToken();


    }

    /**
     * Fetches an access token by POSTing an empty body to the token URL from preferences, with a
     * Basic authorization header built from the stored key. The URL is also written into the
     * shared Utils.NIPaymentAccessTokenURL.
     */
    public void CallNIAccessToken() {
        OkHttpClient client = new OkHttpClient();

        String nGeniousAPIKey = Common.getDataFromPref("nGeniusAPIKeyIdentifier", QuickPayActivity.this);

        String accessTokenApiKey = "Basic " + nGeniousAPIKey;

        String ngeniusTokenAPIURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", QuickPayActivity.this);

        Utils.NIPaymentAccessTokenURL = ngeniusTokenAPIURL;

        try {

            RequestBody aBody = null;

            aBody = RequestBody.create(null, new byte[0]);


            Request request = new Request.Builder().url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", aBody).addHeader("Authorization", accessTokenApiKey)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();
            // enqueue runs the call on a background thread, so each callback posts its UI work
            // through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Cancel the post on failure.
                    call.cancel();
                    QuickPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a network failure the result is shown with isPaymentSuccess as
                            // the card handler left it, which is false, so the decline layout
                            // appears.
                            resultShowAfterPayment();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The whole body is read here on the background thread, before anything is
                    // posted to the UI thread.
                    final String myResponse = response.body().string();

                    QuickPayActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            try {
                                JSONObject responseJSON = new JSONObject(myResponse);
                                accessTokenFromNI = responseJSON.getString("access_token");

                                callNIPaymentResponse();

                            } catch (JSONException e) {
                                Log.d("NIToken error",e.toString());
                                // A reply without a readable access_token marks the state FAILED
                                // and shows the result without checking the order.
                                paymentState = "FAILED";
                                resultShowAfterPayment();
                            }

                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Token from the token reply, passed to GETRestAPIRequest together with orderPaymentLink to
     * read the order status.
     */
    String accessTokenFromNI;

    /**
     * Parses a token reply on success; on failure it shows the result with the outcome as it
     * currently stands.
     */
    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccessful, String responseString) {
        if (isSuccessful) {
            accessTokenJSONParsing(responseString);
        } else {
            resultShowAfterPayment();
        }
    }

    /**
     * On success the status reply goes to paymentStatusJSONParsing; on failure the result is shown
     * without reporting anything.
     */
    @Override
    public void onGETAPIRequestComplete(Boolean isSuccessful, String responseString) {
        if (isSuccessful) {
            paymentStatusJSONParsing(responseString);
        } else {
            resultShowAfterPayment();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccessful) {

    }

    /**
     * Same token parsing as the inline callback. On a JSON error the result is posted to the UI
     * thread, because this may run off it.
     */
    public void accessTokenJSONParsing(String myResponse) {
        JSONObject responseJSON;

        try {
            responseJSON = new JSONObject(myResponse);
            accessTokenFromNI = responseJSON.getString("access_token");

            callNIPaymentResponse();
        } catch (JSONException e) {
            e.printStackTrace();

            QuickPayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    public void callNIPaymentResponse() {
        // Hands the activity, which implements RESTAPICompleted, the token and the order's self
        // link saved in parseOrderResponseJSON.
        new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink).execute("HIGH");
    }

    /**
     * Reads every entry of _embedded.payment; each one overwrites the id, state, code, message and
     * receipt, so the last entry wins. Afterwards the order reference is taken and the status is
     * reported. A missing key skips the report and shows the result with isPaymentSuccess still
     * false.
     */
    public void paymentStatusJSONParsing(String myResponse) {
        JSONObject responseJSON;
        try {
            responseJSON = new JSONObject(myResponse);

            JSONObject payment_links = responseJSON.getJSONObject("_embedded");

            JSONArray paymentlinks = payment_links.getJSONArray("payment");

            for (int i = 0; i < paymentlinks.length(); i++) {
                JSONObject paymentObj = paymentlinks.getJSONObject(i);
                _idResponseFromNI = paymentObj.getString("_id");

                paymentState = paymentObj.getString("state");

                if (paymentObj.has("authResponse")) {
                    JSONObject authResponse = paymentObj.getJSONObject("authResponse");

                    // Absent fields fall back to "" for the code and receipt, while the message
                    // keeps its earlier value, which is the card handler's text.
                    resultCode = authResponse.has("resultCode") ? authResponse.getString("resultCode") : "";

                    paymentResultMessage = (authResponse.has("resultMessage")) ? authResponse.getString("resultMessage") : paymentResultMessage;

                    recieptNumber = (authResponse.has("rrn")) ? authResponse.getString("rrn") : "";

                    // A FAILED state paired with code "00" is rewritten to code "1001" with the
                    // fraud-rule message. For example, state FAILED and resultCode "00" becomes
                    // "1001", whereas any other state leaves "00" unchanged.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    // An entry without authResponse is always reported as FAILED with receipt "0":
                    // code "17" when the card screen was cancelled, otherwise "1002".
                    if (isCancelled) {
                        resultCode = "17";
                        paymentResultMessage  = "Customer cancellation";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    } else {
                        resultCode = "1002";
                        paymentResultMessage = "Authorization failure";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    }

                }
            }

            orderReferenceNumber = responseJSON.getString("reference");

            submitPaymentTOCF();

        } catch (JSONException e) {
            e.printStackTrace();
            // Posted to the UI thread because resultShowAfterPayment changes views.
            QuickPayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    /**
     * Reports the order reference, total, receipt, payment id, code and message, each encrypted,
     * to the server. The result is shown from onTaskComplete or onTaskFailure once the reply
     * arrives.
     */
    public void submitPaymentTOCF() {
        // Set first so that both the reply and a failure are routed to the result display.
        apiCall = "submitPaymentTOCF";



        // Without a connection the result is shown at once and nothing is reported.
        // isPaymentSuccess is then derived from paymentState before the result is shown.
        if (!Utils.checkConnection(QuickPayActivity.this)) {
            isPaymentSuccess = !(paymentState == null || paymentState.equals("FAILED"));
            resultShowAfterPayment();
        } else {

            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier,QuickPayActivity.this);


            String soapRequest = Utils.commonSoapHeaderForPGForNISDK + "<pg:setPaymentData>" +
                    "<pg:valSecToken>" + token + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>" + Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequestObj = new SOAPRequest(QuickPayActivity.this, Utils.NIPaymentStatusSubmitSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this);
            soapRequestObj.execute();
        }
    }

    private void goToHappinessMeterService() {
        Application.getInstance().lanriDorToken(this, transactionNumber, "10", "");
    }

    /**
     * Replaces the form with the result panel, showing today's date and totalAmountToPay, which
     * includes the fee. Success shows the receipt number as the reference; failure hides the
     * reference row and shows paymentResultMessage in red. It must run on the UI thread.
     */
    public void resultShowAfterPayment() {

        mDialog.dismiss();
        result_ll.setVisibility(View.VISIBLE);
        ll_payment_info.setVisibility(View.GONE);
        btn_pay.setVisibility(View.INVISIBLE);
        Calendar now = Calendar.getInstance();
        DateFormat dfOut = new SimpleDateFormat("dd-MMM-yyyy",  Locale.US);

        String curLang = Common.getDataFromPref(Common.languageIdentifier, QuickPayActivity.this);
        String txnDate = "";

        if ("ar".equals(curLang)) {
            txnDate = dfOut.format(now.getTime()) +" :";
        }else{
            txnDate = ": "+dfOut.format(now.getTime());
        }

        tv_date.setText(txnDate);

        String amountNum = ": " +  getString(R.string.aed) + totalAmountToPay ;
        tv_amount_paid.setText(amountNum);


        String successText = "";
        String transactionText ="",finalErrorText="";

        // Unboxes the Boolean; the card handlers and the paymentState checks set it before any
        // path reaches here.
        if(isPaymentSuccess){
            successText = ": " +  recieptNumber;
            transactionText = transactionNumber;
            if ("ar".equals(curLang)) {
                transactionText = transactionText +" :";
            }else{
                transactionText = ": "+transactionText;
            }
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            tv_refference_no_paid.setText(successText);
            // On success the transaction line shows merchantOrderReference, with the colon placed
            // on the side that matches the language.
            tv_transaction_id_paid.setText(transactionText);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);


        }else{
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            // The transaction number is shown in the failure case too, so the user still has the
            // order reference.
            transactionText = transactionNumber;
            if ("ar".equals(curLang)) {
                transactionText = transactionText +" :";
            }else{
                transactionText = ": "+transactionText;
            }

            finalErrorText = getString(R.string.PAY_ERROR_MSG) + " "+ getString(R.string.aed)+" "+totalAmountToPay+" "+ getString(R.string.PAY_ERROR_MSG_WAS_NOT);
            tv_top1.setText(finalErrorText);
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(paymentResultMessage);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.GONE);
            tv_refference_no_paid_info.setVisibility(View.GONE);
            tv_transaction_id_paid.setText(transactionText);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }


    }

    /*GATEWAY  NetworkInternational  METHODS  End*/


    public void onCardPaymentResponse(CardPaymentData cardPaymentData) {
        // Handle response
        switch (cardPaymentData.getCode()) {
            // Every branch leaves isPaymentSuccess false. The real outcome is decided later, when
            // it is derived from paymentState around submitPaymentTOCF. These branches
            // only pick the message and the cancelled flag, then start the status lookup through
            // callNIToken. A code other than -1, 0, 1 or 2 matches no case and starts no lookup.
            case -1:
                // The cancellation path: isCancelled true makes a status entry without
                // authResponse be reported with the customer-cancellation code.
                isPaymentSuccess = false;
                isCancelled=true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();

                break;

            case 0:
                isPaymentSuccess = false;
                // With isCancelled false, an entry without authResponse gets the
                // authorization-failure code instead.
                isCancelled=false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();

                break;

            case 1:
                isPaymentSuccess = false;
                isCancelled=false;
                // This text is only a default; a resultMessage in the status reply replaces it.
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();

                break;

            case 2:
                isPaymentSuccess = false;
                isCancelled=false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();

                break;
        }

    }

    // Invoked when the card payment screen returns without RESULT_OK.
    public void onCardPaymentCancelled() {
        // Same handling as the cancelled case of onCardPaymentResponse, used for every result
        // other than RESULT_OK.
        isCancelled=true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();

    }

    /**
     * Only the storage request is handled. The screenshot is taken when the first result is
     * granted; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case REQUEST_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeScreenshots();
                }
                return;
            }
        }
    }

    // Receives the result of the card payment screen.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the card screen's request code is handled. RESULT_OK decodes CardPaymentData from
        // the intent, and any other result code counts as a cancellation.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                onCardPaymentResponse(CardPaymentData.getFromIntent(data));
            } else {
                onCardPaymentCancelled();
            }
        }
    }

    public void takeScreenshots() {
        // The transaction line's text, including its colon, is passed to Common.store along with
        // the bitmap.
        String ref = tv_transaction_id_paid.getText().toString();


        ll_view.setDrawingCacheEnabled(false);
        ll_view.buildDrawingCache();
        // The bitmap comes from the root view of ll_view, so it captures the whole window, not
        // only the results block.
        Bitmap bmp = getBitmapOFRootView(ll_view);

        Common.store(bmp, ref, QuickPayActivity.this);
    }

    public Bitmap getBitmapOFRootView(View v)
    {
        // getRootView returns the top of the view hierarchy, and enabling its drawing cache lets
        // getDrawingCache build and return that whole view's bitmap.
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }
}
