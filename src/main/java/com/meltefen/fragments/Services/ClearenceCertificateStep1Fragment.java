/*
 * Runs the first step of a move-out clearance certificate request: the user picks one of their
 * active accounts, pays any outstanding balance by card, chooses how the security deposit is
 * refunded, and confirms the request. onResume either shows a returning card-payment result from
 * Common.paymentGTResult or loads the account list. Each picker, validation and submit action
 * fires a SOAPRequest or a view-model call, and the results come back through onTaskComplete and
 * onTaskFailure. Those callbacks use the shared apiReqType field to choose a parser, so whichever
 * request set it last decides how the next response is handled. A confirmed request ends by
 * sending an OTP and passing the collected refund details to the host activity's listeners.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.Bill.PaymentGatewayActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountList;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.api.model.AccountSummary;
import com.meltefen.application.Application;
import com.meltefen.interfaces.EventListenerClearenceCertificateReq;
import com.meltefen.interfaces.MoveOutEventListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.CryptoHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import payment.sdk.android.PaymentClient;
import payment.sdk.android.SDKConfig;
import payment.sdk.android.cardpayment.CardPaymentRequest;

/**
 * Fragment that also acts as the SOAPRequest callback target (TaskCompleted). Every request passes
 * this fragment as the callback, and a request's response is told apart only by apiReqType. Most
 * state lives in package-private fields that the click handlers, parsers and dialogs read and
 * write directly.
 */
public class ClearenceCertificateStep1Fragment extends Fragment implements View.OnClickListener, TaskCompleted {
    LinearLayout ll_IBAN_VIEW, ll_Accouunt_Transfer_View, ll_view;
    LinearLayout btn_pay;
    RelativeLayout rl_securityDepositContainer;
    ImageView pay11, pay1, pay2, tv_cancel, iv_success_icon;
    TextView et_To_Account_Number, tvAcccountNumber, tv_fins_btn, tv_securityDeposit, tv_validateIBAN, tv_total, tv_amount_paid, tv_transaction_id_paid, tv_refference_no_paid, tv_date, tv_amount_paid_info, tv_transaction_id_paid_info, tv_refference_no_paid_info, tv_date_info, tv_top1, tv_top2, tv_top3;
    EditText et_account_Name, et_bp_number, et_IBAN, et_NAME, et_passport_no;
    Context contexts;
    Activity activity;
    /**
     * apiReqType is the dispatch key for onTaskComplete and onTaskFailure, and each request method
     * sets it before sending. An unrecognised value, including "getAccount", falls through to the
     * account-list parser in onTaskComplete and to the generic branch in onTaskFailure.
     */
    String apiReqType, apiCall;
    /**
     * Holds the contract account numbers that the account-list response marks active. It is
     * cleared and refilled on each account-list response and feeds both account pickers, whose
     * clicks do nothing while it is empty.
     */
    ArrayList<String> activeAccountList = new ArrayList<>();
    /**
     * Refund-method labels offered by showPopupSecurityDeposit. updateDisplay rebuilds it from the
     * selected account's class code, so it stays empty until an account summary has arrived.
     */
    ArrayList<String> securityDepositDropDownArray = new ArrayList<>();
    List<AccountListOtherServices> entitiesForAccountDetailsTA;
    List<AccountListOtherServices> entitiesactiveAccounts;
    List<AccountListOtherServices> entitiesCreditBalanceAccounts;
    /**
     * totalAmt is the amount shown and charged, and it may include the card fee after the user
     * agrees to it. totalAmtPay keeps the bare balance from the account summary, so the fee can be
     * added or removed without refetching.
     */
    double totalAmt = 0.0, totalAmtPay = 0.0;
    public static ClearenceCertificateStep1Fragment newInstance() {
        return new ClearenceCertificateStep1Fragment();
    }
    String toAccountNumberString = "";
    /**
     * totalAmtStr is the formatted total shown in tv_total, and cash_Bank and customerIBANString
     * start empty. customerIBANString is filled from et_IBAN when the bank refund is validated or
     * submitted, and cleared when another refund method is picked.
     */
    String totalAmtStr = "AED 0.0", cash_Bank = "", customerIBANString = "";
    /**
     * Set true once an account has been chosen, either from the picker or from restored
     * omnichannel data, and checked by the submit button. It is boxed and stays null until
     * onCreateView sets it to false.
     */
    Boolean isAccountNumber;
    View blurView;
    LinearLayout ll_slideUp;
    ScrollView pay_result_scrollView;
    /**
     * Records the outcome of the last IBAN validation: true after a "00" result code and false
     * otherwise.
     */
    Boolean BankTransfer = false;
    private EventListenerClearenceCertificateReq listener;
    RestResponseCommonViewModel viewModel, viewModelOmni;
    LinearLayout ll_passport_view;
    String validateIBANResponseCode = "", validateIBANResponseMessage = "";
    /**
     * selectedOption chooses the gateway in onPayClicked: 1 starts the order flow, and any other
     * value goes to the page flow with bank ID "21". The pay-now, disagree and cancel paths reset
     * it to 0.
     */
    int selectedOption = 0;
    String alert_msg_builder = "";
    String totalAmountToPay;
    /**
     * Set by showPaymentResult from the returned status code. The done button then either reloads
     * the account summary after a success or clears the account selection after a failure.
     */
    Boolean isPaymentSuccess = false;
    /**
     * Makes sure the move-out information popup is shown only once per fragment instance, on the
     * first account-list response, even though onResume reloads the list on every resume.
     */
    Boolean isShowMoveoutInfo = false;
    Boolean isResidence = false;
    String orderReferenceNumber, orderPaymentLink, strEmail, orderResponse, transactionNumber;
    /**
     * Card transaction fee parsed from the fee response. getNIOrderResponse sends it as the fee
     * when it is greater than zero, and otherwise sends "0".
     */
    double NIBankFeeToSend = 0.0;
    String NIBankFee;
    /**
     * Refund method code, one of "CASH", "BANKTRANS", "ACCNTTRANS", or empty when nothing is
     * chosen. The submit handler requires it to match the label shown in tv_securityDeposit before
     * it proceeds.
     */
    String valCollType = "";
    String passportNo = "", customerNameString = "", selectedAccountClass = "";
    /**
     * The host activity cast to MoveOutEventListner in onAttach. It receives the refund details
     * through step1MoveOut before the omnichannel data is saved and after the OTP request
     * succeeds.
     */
    MoveOutEventListner step1ProceedListener;


    /**
     * Captures the context, the activity, and both host-activity listeners. listener is set only
     * when the activity implements EventListenerClearenceCertificateReq, so it can stay null. The
     * MoveOutEventListner cast is not optional and fails attachment with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            if (activity instanceof EventListenerClearenceCertificateReq) {
                listener = (EventListenerClearenceCertificateReq) activity;
            }
        }
        // getActivity() already returns the attached activity here, so a host that does not
        // implement MoveOutEventListner throws at once and is rethrown with the activity's name in
        // the message.
        try {
            step1ProceedListener = (MoveOutEventListner) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    /**
     * A non-null Common.paymentGTResult means control is returning from the card payment screen,
     * so the result panel is shown and the account list is not reloaded. showPaymentResult clears
     * the field afterwards, so the next resume loads the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Common.paymentGTResult != null) {
            showPaymentResult();
            return;
        }
        getAccountList();
    }

    /**
     * Requests the customer's accounts for the business partner number stored in preferences.
     * apiReqType is set before the connectivity check, so even without a connection the next
     * response would be routed as an account list.
     */
    private void getAccountList() {
        apiReqType = "getAccount";
        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            return;
        }
        String customerBPNumeber = Common.getDataFromPref(Common.customerBPIdentifier, contexts);
        // Common.isFromSAP is a shared flag set just before each request, true for the
        // account-list and summary calls and false for the encrypted endpoint calls. The shared
        // request code is assumed to read it.
        Common.isFromSAP = true;
        ProgressManager.showProgress(contexts);
        // The body is built by string concatenation: a header carrying the GetAccountList action,
        // the partner number inside a BusinessPartner element, and the common envelope end. The
        // partner number is inserted without escaping.
        String xmlString = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountList\"", "xmlns:get")
                + "<get:GetAccountListRequest><BusinessPartner>" + customerBPNumeber + "</BusinessPartner></get:GetAccountListRequest>" + Utils.commonSAPSoapEnd;
        String sapUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, contexts) + Utils.SAPCommonURL;
        new SOAPRequest(this, Utils.commonSAPSoapActionName, xmlString, sapUrl + Utils.getSAPAccountListSoapActionName, getActivity()).execute();
    }

    public ClearenceCertificateStep1Fragment() {
    }

    /**
     * Inflates the form, wires every listener, starts with the payment sheet and the result panel
     * hidden, and restores earlier choices when Common.omniChannelYesNo is "Yes". The view model
     * fields it sets are used later by the IBAN validation and the omnichannel save.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clearence_certificate_step1, container, false);
        // AndroidViewModelFactory.create builds a new instance on each call rather than taking one
        // from a store, so viewModel (IBAN validation) and viewModelOmni (omnichannel save) are
        // separate objects tied to this view's lifetime.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(RestResponseCommonViewModel.class);
        //Omnichannel
        viewModelOmni = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(RestResponseCommonViewModel.class);
        rl_securityDepositContainer = view.findViewById(R.id.rl_securityDepositContainer);
        ll_IBAN_VIEW = (LinearLayout) view.findViewById(R.id.ll_IBAN_VIEW);
        ll_Accouunt_Transfer_View = (LinearLayout) view.findViewById(R.id.ll_Accouunt_Transfer_View);
        tv_securityDeposit = view.findViewById(R.id.tv_securityDeposit);
        et_To_Account_Number = view.findViewById(R.id.et_To_Account_Number);
        et_account_Name = view.findViewById(R.id.et_account_Name);
        et_bp_number = view.findViewById(R.id.et_bp_number);

        et_IBAN = view.findViewById(R.id.et_IBAN);
        et_NAME = view.findViewById(R.id.et_NAME);
        tv_validateIBAN = view.findViewById(R.id.tv_validateIBAN);
        tv_securityDeposit.setOnClickListener(this);

        ll_slideUp = (LinearLayout) view.findViewById(R.id.ll_slideUp);
        pay1 = (ImageView) view.findViewById(R.id.pay1);
        pay11 = (ImageView) view.findViewById(R.id.pay11);
        pay2 = (ImageView) view.findViewById(R.id.pay2);
        tv_cancel = (ImageView) view.findViewById(R.id.tv_cancel);
        btn_pay = (LinearLayout) view.findViewById(R.id.btn_pay);
        tv_total = view.findViewById(R.id.tv_total);
        blurView = view.findViewById(R.id.view_blur);
        et_passport_no = view.findViewById(R.id.et_passport_no);
        ll_passport_view = view.findViewById(R.id.ll_passport_view);

        tvAcccountNumber = view.findViewById(R.id.tv_account_number);
        tvAcccountNumber.setOnClickListener(this);
        et_To_Account_Number.setOnClickListener(this);


        // Checks the IBAN format locally with Common.isIbanValid and warns if it fails. It also
        // copies the IBAN and name into the fields that the submit path and createOmniJSONModel
        // read.
        tv_validateIBAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerIBANString = et_IBAN.getText().toString();
                customerNameString = et_NAME.getText().toString();
                if (!Common.isIbanValid(customerIBANString)) {
                    Utils.alertShow(getActivity().getString(R.string.PLEASE_SELECT_IBAN), getActivity().getString(R.string.PLEASE_ENTER_VALID_IBAN), getActivity());
                }
            }
        });

        /*Edit text action listen for IBAN number*/
        et_IBAN.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        /*Edit text action listen for Name*/
        et_NAME.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        /*Edit text action listen for Account Name*/
        et_account_Name.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });


        // The slide-out animation runs on a sheet that is immediately made invisible, so the
        // payment sheet starts hidden until the pay-now button reveals it.
        ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_bottom_out_slow));
        ll_slideUp.setVisibility(View.INVISIBLE);
        pay1.setOnClickListener(this);
        pay2.setOnClickListener(this);
        pay11.setOnClickListener(this);
        pay_result_scrollView = (ScrollView) view.findViewById(R.id.sv_payments_scrollview);
        pay_result_scrollView.setVisibility(View.INVISIBLE);
        // Cancelling the payment sheet slides it out, and only when the animation ends does it
        // hide the sheet and blur and clear the account choice. A cancelled payment therefore
        // needs the account to be picked again.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.top_bottom_out_slow);
                ll_slideUp.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_slideUp.setVisibility(View.INVISIBLE);
                        blurView.setVisibility(View.GONE);
                        tvAcccountNumber.setText(getString(R.string.PLEASE_SELECT));
                        isAccountNumber = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        selectedOption = 0;

        // Setting a new listener replaces the fragment-level listener set on pay1 above, and the
        // same happens for pay11 below. Both buttons go straight to creating a card payment order.
        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNIOrderResponse();
            }
        });


        pay11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNIOrderResponse();
            }
        });
        isAccountNumber = false;


        tv_fins_btn = view.findViewById(R.id.tv_submit);
        // Submit handler. It checks that an account is chosen and that the device is online, then
        // branches on the refund method label. Cash and account transfer go to the confirmation
        // dialog, and bank transfer first validates the IBAN remotely.
        tv_fins_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.dismissKeyboard(activity);
                // The shown account number is copied to Common.tempAccountNumber before
                // validation, so it is stored even when the submit goes no further.
                Common.tempAccountNumber = tvAcccountNumber.getText().toString();
                Boolean proceedYesno = true;
                String alert_msg = getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE);
                if (!isAccountNumber) {
                    proceedYesno = false;
                    tvAcccountNumber.setError(alert_msg);
                }
                if (!Utils.checkConnection(contexts)) {
                    proceedYesno = false;
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
                }
                // An unchosen refund method stops the submit at once, with the error shown on the
                // refund field.
                if (tv_securityDeposit.getText().equals(getString(R.string.PLEASE_SELECT))) {
                    tv_securityDeposit.setError(alert_msg);
                    return;
                }

                // The label and valCollType must agree. If the label says cash but valCollType is
                // not "CASH", the error is shown and the submit stops.
                if (tv_securityDeposit.getText().equals(getString(R.string.SECURITY_DEPOSIT_CASH))) {
                    if (valCollType.equals("CASH")) {
                        // An entered passport number is sent with the cash request
                        if (et_passport_no.getText().length() > 0) {
                            passportNo = String.valueOf(et_passport_no.getText());
                            // All whitespace is removed from the passport number, so "AB 12 34"
                            // becomes "AB1234". An entry of only spaces becomes empty, and a blank
                            // field leaves the previous passportNo as it was.
                            passportNo = passportNo.replaceAll("\\s+", "");
                            passportNo = (passportNo.length() == 0) ? "" : passportNo;
                        }
                    } else {
                        tv_securityDeposit.setError(alert_msg);
                        return;
                    }

                    if (proceedYesno) {
                        submitToSAP();
                    }
                } else if (tv_securityDeposit.getText().equals(getString(R.string.SECURITY_DEPOSIT_BANK))) {
                    customerNameString = et_NAME.getText().toString();
                    customerIBANString = et_IBAN.getText().toString();
                    if (valCollType.equals("BANKTRANS")) {
                        if (!proceedYesno) {
                            return;
                        }
                        if (et_IBAN.getText().equals("") || et_IBAN.getText().length() == 0) {
                            et_IBAN.setError(alert_msg);
                        } else if (customerNameString.length() == 0) {
                            Utils.alertShow(getActivity().getString(R.string.ERROR), getActivity().getString(R.string.PLEASE_ENTER_NAME), getActivity());
                        } else {
                            validateIBNRequestRest(customerIBANString);
                        }
                    } else {
                        tv_securityDeposit.setError(alert_msg);
                    }
                } else if (tv_securityDeposit.getText().equals(getString(R.string.SECURITY_DEPOSIT_ACCTRNSFR))) {

                    if (valCollType.equals("ACCNTTRANS")) {
                        if (et_To_Account_Number.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                            proceedYesno = false;
                            et_To_Account_Number.setError(alert_msg);
                        }
                    } else {
                        proceedYesno = false;
                        tv_securityDeposit.setError(alert_msg);
                    }

                    if (proceedYesno) {
                        submitToSAP();
                    }
                }
            }
        });

        /*Edit text action listen for passport number*/
        et_passport_no.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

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
        // Under the "ar" language setting the result values are aligned to the text start, and
        // otherwise to the end, so the values sit on the side opposite their labels.
        if ("ar".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))) {
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            tv_amount_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_transaction_id_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_refference_no_paid.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            tv_date.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }
        TextView tv_done_btn = (TextView) view.findViewById(R.id.tv_save_gallery);
        // Closing the result panel reloads the balance for the same account after a successful
        // payment, so updateDisplay recomputes the amount due. After a failure it clears the
        // account choice.
        tv_done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_result_scrollView.setVisibility(View.INVISIBLE);
                if (isPaymentSuccess) {
                    String accNo = (String) tvAcccountNumber.getText();
                    getAccountSummary(accNo);
                } else {
                    tvAcccountNumber.setText(getString(R.string.PLEASE_SELECT));
                    isAccountNumber = false;
                }
            }
        });
        // Restores saved omnichannel choices. A non-empty saved account marks the account as
        // chosen, and the saved valCollType selects which refund section is shown and refilled. An
        // unknown code leaves the form in its default state.
        if (Common.omniChannelYesNo.equals("Yes")) {

            valCollType = Common.moveOutOmniData.getValCollType();
            if (Common.moveOutOmniData.getValCustAccNo().length() > 0) {
                isAccountNumber = true;//from omnichannel
                tvAcccountNumber.setText(Common.moveOutOmniData.getValCustAccNo());
            }

            if (valCollType.equals("CASH")) {
                tv_securityDeposit.setText(getString(R.string.SECURITY_DEPOSIT_CASH));
                ll_passport_view.setVisibility(View.VISIBLE);
                passportNo = Common.moveOutOmniData.getValPassport();
                et_passport_no.setText(passportNo);
                ll_IBAN_VIEW.setVisibility(View.GONE);
                ll_Accouunt_Transfer_View.setVisibility(View.GONE);
                tv_fins_btn.setEnabled(true);
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.CASH_SELECT_WARNING), getActivity());

            } else if (valCollType.equals("BANKTRANS")) {
                tv_securityDeposit.setText(getString(R.string.SECURITY_DEPOSIT_BANK));
                ll_passport_view.setVisibility(View.GONE);
                ll_IBAN_VIEW.setVisibility(View.VISIBLE);
                ll_Accouunt_Transfer_View.setVisibility(View.GONE);
                customerNameString = Common.moveOutOmniData.getValCUSTNAME();
                customerIBANString = Common.moveOutOmniData.getValIBANNO();
                et_IBAN.setText(customerIBANString);
                et_NAME.setText(customerNameString);
                tv_fins_btn.setEnabled(true);
            } else if (valCollType.equals("ACCNTTRANS")) {
                tv_securityDeposit.setText(getString(R.string.SECURITY_DEPOSIT_ACCTRNSFR));
                ll_passport_view.setVisibility(View.GONE);
                ll_IBAN_VIEW.setVisibility(View.GONE);
                ll_Accouunt_Transfer_View.setVisibility(View.VISIBLE);
                et_To_Account_Number.setText(Common.moveOutOmniData.getValToCustAccNo());
                customerNameString = Common.moveOutOmniData.getValCUSTNAME();
                et_account_Name.setText(customerNameString);
                et_bp_number.setText(Common.getDataFromPref(Common.customerBPIdentifier, contexts));
                tv_fins_btn.setEnabled(true);
            }
        }
        return view;
    }


    /**
     * Builds the omnichannel form JSON from the current refund choice. As a side effect it first
     * pushes the same values to step1ProceedListener. langID is "en" only when the stored language
     * is exactly "en", and "ar" otherwise. On a JSON failure it shows an alert and returns
     * "error".
     */
    String createOmniJSONModel() {
        step1ProceedListener.step1MoveOut(valCollType, customerIBANString, customerNameString, et_To_Account_Number.getText().toString(), passportNo);

        String langID = "en";
        if (!Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {
            langID = "ar";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("valLangId", langID);
            jsonObject.put("valCustId", Common.getDataFromPref(Common.customerIDIdentifier, contexts));
            jsonObject.put("valCollText", tv_securityDeposit.getText().toString());
            jsonObject.put("valCUSTNAME", customerNameString);
            jsonObject.put("valCollType", valCollType);
            jsonObject.put("valIBANNO", customerIBANString);
            jsonObject.put("valToCustAccNo", et_To_Account_Number.getText().toString());
            jsonObject.put("valCustAccNo", tvAcccountNumber.getText().toString());
            jsonObject.put("valPassport", passportNo);
            return jsonObject.toString();
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
        }
        return "error";
    }

    /**
     * Saves the current form to the omnichannel service. The channel, module ID, form JSON and
     * customer ID are each encrypted with Utils.encryptToAESString before being put into the
     * request JSON.
     */
    public void saveOmniChannelData() {
        boolean isValidated = true;
        if (!Utils.checkConnection(contexts)) {
            isValidated = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isValidated) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("CHANNEL", Utils.encryptToAESString("1"));
                jsonObject.put("MODULEID", Utils.encryptToAESString("24"));
                jsonObject.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                jsonObject.put("CUSTID", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, contexts)));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            // The request is sent and a fresh observer is attached on each call. Any emission
            // dismisses the progress dialog. A RESCODE of "00" confirms the save, another code
            // shows a general error, and a null model also shows a general error.
            viewModelOmni.doSetOmniChannelData(jsonObject.toString());
            viewModelOmni.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null) {
                        if (applicationDataModel.getRESCODE().equals("00")) {
                            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());

                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });
        }
    }

    /**
     * Fragment-level click handler for the account number, the transfer target account and the
     * refund method fields. Both account pickers do nothing until the account list has loaded.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_account_number) {
            if (activeAccountList.size() == 0) {
                return;
            }
            showPopup();
        }
        if (v.getId() == R.id.et_To_Account_Number) {
            if (activeAccountList.size() == 0) {
                return;
            }
            showPopupSelectedToAccount();
        } else if (v.getId() == R.id.tv_securityDeposit) {
            showPopupSecurityDeposit();
        }
    }

    /**
     * Shows the refund methods built by updateDisplay in a non-cancelable list dialog, which
     * closes on the close icon or on a choice.
     */
    public void showPopupSecurityDeposit() {

        String[] strArrayAccountList = new String[securityDepositDropDownArray.size()];
        for (int i = 0; i < securityDepositDropDownArray.size(); i++) {
            strArrayAccountList[i] = securityDepositDropDownArray.get(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, strArrayAccountList);

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);

        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PLEASE_SELECT));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is written to the label and then compared against each localized
                // label, so valCollType always matches the label that was picked.
                tv_securityDeposit.setText(strArrayAccountList[position]);
                tv_securityDeposit.setError(null);
                // Choosing cash shows the passport field, clears the bank and transfer inputs and
                // their cached strings, and warns with CASH_SELECT_WARNING.
                if (tv_securityDeposit.getText().equals(getString(R.string.SECURITY_DEPOSIT_CASH))) {
                    ll_passport_view.setVisibility(View.VISIBLE);
                    ll_IBAN_VIEW.setVisibility(View.GONE);
                    ll_Accouunt_Transfer_View.setVisibility(View.GONE);
                    et_To_Account_Number.setText(getString(R.string.PLEASE_SELECT));
                    valCollType = "CASH";
                    et_To_Account_Number.setText("");
                    customerIBANString = "";
                    et_account_Name.setText("");
                    et_NAME.setText("");
                    customerNameString = "";
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.CASH_SELECT_WARNING), getActivity());
                } else if (tv_securityDeposit.getText().equals(getString(R.string.SECURITY_DEPOSIT_BANK))) {
                    ll_passport_view.setVisibility(View.GONE);
                    ll_IBAN_VIEW.setVisibility(View.VISIBLE);
                    ll_Accouunt_Transfer_View.setVisibility(View.GONE);
                    valCollType = "BANKTRANS";
                    et_To_Account_Number.setText(getString(R.string.PLEASE_SELECT));
                    et_To_Account_Number.setText("");
                    et_passport_no.setText("");
                    et_account_Name.setText("");
                    customerNameString = "";
                    passportNo = "";
                } else {
                    ll_passport_view.setVisibility(View.GONE);
                    ll_IBAN_VIEW.setVisibility(View.GONE);
                    ll_Accouunt_Transfer_View.setVisibility(View.VISIBLE);
                    et_To_Account_Number.setText(getString(R.string.PLEASE_SELECT));
                    valCollType = "ACCNTTRANS";
                    et_passport_no.setText("");
                    customerIBANString = "";
                    et_NAME.setText("");
                    customerNameString = "";
                    passportNo = "";
                }
                alert.cancel();
            }
        });
    }

    /*payment flow*/
    public void onPayClicked(View view) {
        if (selectedOption == 1) {
            getNIOrderResponse();
        } else {
            goToPaymentPage("21");
        }
    }

    /**
     * Builds a form-style parameter string and opens PaymentGatewayActivity with it, plus
     * Common.CommonBillTotal as the total. A bankID of "12" selects the NI bank and channel IDs
     * from preferences, and any other value selects the ED ones.
     */
    private void goToPaymentPage(String bankID) {
        // The fee is sent only for IDs other than "21". For "21" bankFee is "0" even when
        // NIBankFeeToSend is positive.
        String bankchargeStr = NIBankFeeToSend > 0 ? String.valueOf(NIBankFeeToSend) : "0";
        String SecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String paymentTypeParam = "valFrndPay=" + "0";
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "1" : "2";
        String niBankID = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
        String niChannelID = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
        String edBankID = Common.getDataFromPref("EDBankIDIdentifier", getActivity());
        String edChannelID = Common.getDataFromPref("EDChannelIDIdentifier", getActivity());
        String bankFinalID = bankID.equals("12") ? niBankID : edBankID;
        String channelFinalID = bankID.equals("12") ? niChannelID : edChannelID;
        String bankFee = bankID.equalsIgnoreCase("21") ? "0" : bankchargeStr;
        String numberOfAccount = "1";
        String accountNumberTotal = tvAcccountNumber.getText() + "";
        // For customer C1, account 100 and total 50.0 the string reads
        // valCustID=C1&valSecToken=…&valBankID=…&valChannelID=…&valNumAcc=1&AccNo_1=100&AccAmt_1=50.0&AccFees_1=0&valTotAmt=50.0&valLang=1&valFrndPay=0.
        // Values are inserted without URL encoding.
        String param = "valCustID=" + customerId + "&" + "valSecToken=" + SecToken + "&valBankID=" + bankFinalID + "&valChannelID=" + channelFinalID + "&" + "valNumAcc=" + numberOfAccount + "&" + "AccNo_" + "1" + "=" + accountNumberTotal + "&" + "AccAmt_" + "1" + "=" + totalAmt + "&" + "AccFees_" + "1" + "=" + bankFee + "&" + "valTotAmt=" + totalAmt + "&" + "valLang=" + language + "&" + paymentTypeParam;
        Common.isPaymentGTEdirham = "edirham";
        Intent intent = new Intent(getActivity(), PaymentGatewayActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
        intent.putExtra("Param", param);
        intent.putExtra("totalAmount", Common.CommonBillTotal);
        startActivity(intent, options.toBundle());
    }

    /* asks for confirmation before submitting the request*/
    public void submitToSAP() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setTitle(getString(R.string.PLEASE_CONFIRM))
                .addButton(getString(R.string.CONFIRM), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitRequest();
                    }
                })
                .addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    //Show popup for ToAccount
    public void showPopupSelectedToAccount() {
        String[] strArrayAccountList = new String[activeAccountList.size()];
        for (int i = 0; i < activeAccountList.size(); i++) {
            strArrayAccountList[i] = activeAccountList.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, strArrayAccountList);
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);

        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_To_Account_Number.setText(strArrayAccountList[position]);
                toAccountNumberString = et_To_Account_Number.getText().toString();
                et_To_Account_Number.setError(null);
                if (toAccountNumberString.equals(tvAcccountNumber.getText().toString())) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.DIFF_ACCT), getActivity());
                } else {
                    getToAccountDetails(toAccountNumberString);
                }
                alert.cancel();
            }
        });
    }

    /**
     * Source account picker. A choice marks the account as selected and resets the whole refund
     * section and its cached values, because the refund methods on offer depend on the account
     * class. It then requests the account summary.
     */
    public void showPopup() {
        String[] strArrayAccountList = new String[activeAccountList.size()];
        for (int i = 0; i < activeAccountList.size(); i++) {
            strArrayAccountList[i] = activeAccountList.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, strArrayAccountList);
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvAcccountNumber.setText(strArrayAccountList[position]);
                isAccountNumber = true;
                tvAcccountNumber.setError(null);
                tv_securityDeposit.setError(null);
                tv_securityDeposit.setText(getString(R.string.PLEASE_SELECT));
                et_To_Account_Number.setText(getString(R.string.PLEASE_SELECT));
                ll_passport_view.setVisibility(View.GONE);
                ll_IBAN_VIEW.setVisibility(View.GONE);
                ll_Accouunt_Transfer_View.setVisibility(View.GONE);
                valCollType = "";
                et_passport_no.setText("");
                customerIBANString = "";
                et_NAME.setText("");
                customerNameString = "";
                passportNo = "";
                getAccountSummary(strArrayAccountList[position]);//From AccountNumber
                alert.cancel();
            }
        });
    }

    /**
     * Validates the IBAN through the REST view model with the IBAN encrypted. A "00" result code
     * sets BankTransfer, keeps the name from et_NAME and moves on to the confirmation dialog.
     * Other codes, a null code or a null model show an error.
     */
    public void validateIBNRequestRest(String customerIBANString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IBANNUM", Utils.encryptToAESString(customerIBANString));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModel.validateIban(jsonObject.toString());
        // A new observer is registered on every call, and all observers share the fragment's
        // lifecycle.
        viewModel.validateIbanLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    BankTransfer = true;
                    customerNameString = et_NAME.getText().toString();
                    submitToSAP();
                } else {
                    Utils.alertShow(getString(R.string.validateIBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), getActivity());
                    BankTransfer = false;
                }
            } else {
                BankTransfer = false;
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });
    }

    // validateIBNRequest for BANK
    public void validateIBNRequest(String customerIBANString) {
        apiReqType = "validateIban";
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            try {
                customerIBANString = Utils.encryptToAESString(customerIBANString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:validateIban>" + "<mob:IBANNum>" + customerIBANString + "</mob:IBANNum>" + "<mob:valSecToken>" + tokenId + "</mob:valSecToken>" + "</mob:validateIban>" + Utils.commonSoapEndForColdFusion;
            Log.d("cold Fusion URL", Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundReqMethod);
            new SOAPRequest(this, Utils.validateIBANSaopAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundReqMethod, getActivity()).execute();
        }
    }

    //getAccountSummary with SAP
    private void getAccountSummary(String fromAccountNumber) {
        apiReqType = "getAccountSummary";
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = true;
            String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).toUpperCase();
            String xmlString = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountSummary\"", "xmlns:get") + "<get:GetAccountSummaryRequest><ContractAccountNumber>" + fromAccountNumber + "</ContractAccountNumber><Language>" + language + "</Language></get:GetAccountSummaryRequest>" + Utils.commonSAPSoapEnd;
            String sapUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, getActivity()) + Utils.SAPCommonURL;
            new SOAPRequest(this, Utils.commonSAPSoapActionName, xmlString, sapUrl + Utils.getAccountSummaryReqMethod, getActivity()).execute();
        }
    }

    //getToAccountDetails from the encrypted service
    private void getToAccountDetails(String toAccountNumber) {
        apiReqType = "ToAccountDetails";
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "1" : "2";
            String secToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String customerBPNumeber = Common.getPartnerNumber();
            String xmlString = null;
            try {
                customerId = Utils.encryptToAESString(customerId);
                language = Utils.encryptToAESString(language);
                toAccountNumber = Utils.encryptToAESString(toAccountNumber);
                customerBPNumeber = Utils.encryptToAESString(customerBPNumeber);

            } catch (Exception e) {
                e.printStackTrace();
            }
            xmlString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetAccountDetailsTA><mob:AccountNumber>" + toAccountNumber + "</mob:AccountNumber><mob:CustBP>" + customerBPNumeber + "</mob:CustBP><mob:PaymentOption>" + Utils.encryptToAESString("1") + "</mob:PaymentOption><mob:valSecToken>" + secToken + "</mob:valSecToken></mob:GetAccountDetailsTA>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.GetAccountDetailsTA, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }


    // Submit Request to Clearence Certificate
    public void submitRequest() {
        apiReqType = "submitRequest";
        ProgressManager.showProgress(contexts);
        Common.isFromSAP = false;
        // Utils.nDigitRandomNo(5) makes the code, and it is converted to text before it is stored
        // and encrypted.
        String getOTP = String.valueOf(Utils.nDigitRandomNo(5));
        Common.tempOTP = getOTP;
        String SecToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
        String xmlString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:OTPSendRequest><mob:valCustID>" + Utils.encryptToAESString(customerId) + "</mob:valCustID><mob:valOTP>" + Utils.encryptToAESString(getOTP) + "</mob:valOTP><mob:valReqType>" + Utils.encryptToAESString("CC") + "</mob:valReqType><mob:valSecToken>" + SecToken + "</mob:valSecToken></mob:OTPSendRequest>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(this, Utils.getOTPReqSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity()).execute();
    }

    //xml Parse getToAccountDetails
    public void parseXMLToAccountDetailsResult(String result) {
        ProgressManager.dismissProgress();
        entitiesForAccountDetailsTA = new AccountListOtherServices().parseToResponseXmlGetAccountDetailsAT(result);
        for (int i = 0; i < entitiesForAccountDetailsTA.size(); i++) {
            et_account_Name.setText(entitiesForAccountDetailsTA.get(i).CustomerName);
            customerNameString = entitiesForAccountDetailsTA.get(i).CustomerName;
            et_bp_number.setText(entitiesForAccountDetailsTA.get(i).CustomerBP);
        }
    }

    //xml Parse validateIban
    public void parseIBANXmlResult(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            validateIBANResponseCode = decryptFromAES(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            validateIBANResponseMessage = decryptFromAES(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            if (validateIBANResponseCode.equals("00")) {
                Utils.alertShow(getString(R.string.validateIBAN), validateIBANResponseMessage, getActivity());
                BankTransfer = true;
                customerNameString = et_NAME.getText().toString();
            } else {
                Utils.alertShow(getString(R.string.validateIBAN), getString(R.string.PLEASE_ENTER_VALID_IBAN), getActivity());
                BankTransfer = false;
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean loginDataModel) {
    }

    /**
     * Dismisses the progress dialog and sends the response to the parser chosen by apiReqType. Any
     * value not matched here, such as "getAccount", is parsed as the account list.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiReqType.equals("getNIOrderResponse")) {
            parseXMLOrderResult(result);
        } else if (apiReqType.equals("ToAccountDetails")) {
            parseXMLToAccountDetailsResult(result);
        } else if (apiReqType.equals("validateIban")) {
            parseIBANXmlResult(result);
        } else if (apiReqType.equals("submitRequest")) {
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setCornerRadius(50)
                    .setTextGravity(Gravity.CENTER_HORIZONTAL)
                    .setHeaderView(R.layout.dialog_success_alert)
                    .setTitle(getString(R.string.ACT_CODE_ALERT_TITLE))
                    .setMessage(getString(R.string.VERIFICATION_CODE_ALERT_MESSAGE))
                    .setCancelable(false)
                    .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"),
                            Color.parseColor("#EA4762"),
                            CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //move to Next Page
                                    step1ProceedListener.step1MoveOut(valCollType, customerIBANString, customerNameString, et_To_Account_Number.getText().toString(), passportNo);
                                    listener.ccrSubmitButtonClicked();
                                }
                            });
            builder.show();
        } else if (apiReqType.equals("getAccountSummary")) {
            // Simple XML maps the envelope onto AccountSummary. A parse or mapping error shows a
            // general error and leaves the previous total on screen.
            Serializer serializer = new Persister();
            try {
                AccountSummary.Body.GetAccountSummaryResponse responseSAPAccountSt = serializer.read(AccountSummary.class, result).getBody().getGetAccountSummaryResponse();
                updateDisplay(responseSAPAccountSt);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        } else if (apiReqType.equals("getNITransactFee")) {
            parsegetNITransactFee(result);
        } else {
            // Account-list parsing. An account is listed when one of its contracts has status "1"
            // and the contract account number does not begin with "5". For example "2001" is added
            // and "5001" is skipped.
            Serializer serializer = new Persister();
            activeAccountList.clear();
            try {
                AccountList responseSAPAccountList = serializer.read(AccountList.class, result);
                List<AccountList.Body.GetAccountListResponse.AccountInfo> accountInfoList = responseSAPAccountList.getBody().getGetAccountListResponse().getAccountInfo();
                for (int i = 0; i < accountInfoList.size(); i++) {
                    AccountList.Body.GetAccountListResponse.AccountInfo accountInfo = accountInfoList.get(i);
                    if (isResidence) {
                        isResidence = accountInfo.getAccountClassCode().equals("RRUL") || accountInfo.getAccountClassCode().equals("FEXP") || accountInfo.getAccountClassCode().equals("RLOC") || accountInfo.getAccountClassCode().equals("RSKH") || accountInfo.getAccountClassCode().equals("REXP") || accountInfo.getAccountClassCode().equals("FLOC");
                    }

                    int accountArraySize = accountInfo.getContractInfo().size();
                    for (int j = 0; j < accountArraySize; j++) {
                        try {
                            if (accountInfo.getContractInfo().get(j).getAccountStatus().equals("1")) {
                                String isAccount = accountInfo.getContractAccount().substring(0, 1);
                                if (!isAccount.equals("5")) {
                                    activeAccountList.add(accountInfo.getContractAccount());
                                }
                                // Stops at the first active contract, so an account with several
                                // active contracts is added only once. An exception on one
                                // contract is logged and the next contract is tried.
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The move-out information popup is shown after the first account-list response,
            // whether or not the parse succeeded.
            if (!isShowMoveoutInfo) {
                isShowMoveoutInfo = true;
                moveOutInfo();
            }
        }
    }

    /**
     * Failure handling also depends on apiReqType. Submit failures map status codes to messages,
     * where "02" forces logout and "98" and "99" share a message. A target account failure clears
     * its fields. Any other failure clears the chosen account.
     */
    @Override
    public void onTaskFailure(String statusCode, String message) {
        if (apiReqType.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE), message, getActivity());
        } else if (apiReqType.equals("submitRequest")) {
            switch (statusCode) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), getActivity());
                    break;
                case "02":
                    logoutAlertShow();
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        } else if (apiReqType.equals("ToAccountDetails")) {
            et_account_Name.setText("");
            et_bp_number.setText("");
            ProgressManager.dismissProgress();
        } else {
            tvAcccountNumber.setText("");
            isAccountNumber = false;
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            ProgressManager.dismissProgress();
        }
    }


    /**
     * Shows the balance, stores it in both totals, and decides whether payment is needed first.
     * For the listed class codes a positive balance starts the fee lookup, which leads to the
     * pay-due dialog and keeps submit disabled. A zero or negative balance, or any other class,
     * enables submit.
     */
    private void updateDisplay(AccountSummary.Body.GetAccountSummaryResponse accountListResponse) {
        totalAmtStr = getString(R.string.aed) + " " + Utils.currenyFormat(accountListResponse.getCMBalanceAmt());
        tv_total.setText(totalAmtStr);
        customerNameString = accountListResponse.getCustFirstName();
        // Double.parseDouble throws on a non-numeric balance. The caller catches it and shows a
        // general error, after tv_total has already been updated.
        totalAmtPay = totalAmt = Double.parseDouble(accountListResponse.getCMBalanceAmt());
        if (accountListResponse.getAccountClassCode().equals("ALOC") || accountListResponse.getAccountClassCode().equals("FEXP") || accountListResponse.getAccountClassCode().equals("REXP") || accountListResponse.getAccountClassCode().equals("RLOC") || accountListResponse.getAccountClassCode().equals("FLOC")) {
            ll_passport_view.setVisibility(View.GONE);
        } else {
            ll_passport_view.setVisibility(View.GONE);
        }
        if (accountListResponse.getAccountClassCode().equals("ACOM") || accountListResponse.getAccountClassCode().equals("ALOC") || accountListResponse.getAccountClassCode().equals("COMM") || accountListResponse.getAccountClassCode().equals("FCOM") || accountListResponse.getAccountClassCode().equals("FEXP") || accountListResponse.getAccountClassCode().equals("FLOC") || accountListResponse.getAccountClassCode().equals("MCOM") || accountListResponse.getAccountClassCode().equals("MFCM") || accountListResponse.getAccountClassCode().equals("REXP") || accountListResponse.getAccountClassCode().equals("RLOC")) {
            // 0x0 is just zero in hex, so only a strictly positive balance needs payment.
            if (totalAmt > 0x0) {
                ll_passport_view.setVisibility(View.GONE);
                callToCalculateBankNIFee();
            } else {
                tv_fins_btn.setEnabled(true);
            }
        } else {
            tv_fins_btn.setEnabled(true);
        }
        securityDepositDropDownArray.clear();

        // Accounts of class REXP or RLOC can choose a cash refund. Every other class is offered
        // only bank transfer and account transfer.
        if (accountListResponse.getAccountClassCode().equals("REXP") || accountListResponse.getAccountClassCode().equals("RLOC")) {
            securityDepositDropDownArray.add(getString(R.string.SECURITY_DEPOSIT_CASH));
            securityDepositDropDownArray.add(getString(R.string.SECURITY_DEPOSIT_BANK));
            securityDepositDropDownArray.add(getString(R.string.SECURITY_DEPOSIT_ACCTRNSFR));
        } else {
            securityDepositDropDownArray.add(getString(R.string.SECURITY_DEPOSIT_BANK));
            securityDepositDropDownArray.add(getString(R.string.SECURITY_DEPOSIT_ACCTRNSFR));
        }

    }

    /**
     * Asks the encrypted endpoint for the card fee on the outstanding amount, sending the account
     * number and the amount as both the account amount and the total. The reply is parsed by
     * parsegetNITransactFee.
     */
    public void callToCalculateBankNIFee() {
        if (!Utils.checkConnection(getContext())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            ProgressManager.dismissProgress();
        } else {
            ProgressManager.showProgress(getContext());
            // round to two decimals
            totalAmt = Math.round(totalAmt * 100.0) / 100.0;
            apiReqType = "getNITransactFee";
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:getNITransactFee><mob:valSecToken>" + tokenId + "</mob:valSecToken><mob:valAccNo>" + Utils.encryptToAESString(tvAcccountNumber.getText().toString()) + "</mob:valAccNo><mob:valAccAmt>" + Utils.encryptToAESString(String.valueOf(totalAmt)) + "</mob:valAccAmt><mob:valTotAmt>" + Utils.encryptToAESString(String.valueOf(totalAmt)) + "</mob:valTotAmt></mob:getNITransactFee>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.validategetNITransactFee, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod, getActivity()).execute();

        }
    }


    /**
     * Pulls the encrypted NIFees value out of the fee response and decrypts it. It then always
     * shows the pay-due dialog, and also the fee agreement dialog when the fee is positive.
     */
    public void parsegetNITransactFee(String message) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(message));
            String text = "";
            int eventType = xpp.getEventType();
            xpp.setInput(new StringReader(message));
            String encrypAESDevInvoiceNO = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        encrypAESDevInvoiceNO = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("Accounts")) {

                        } else if (name.equalsIgnoreCase("NIFees")) {
                            text = Utils.decryptFromAESString(encrypAESDevInvoiceNO);
                            NIBankFee = text;
                        }
                        break;
                }
                eventType = xpp.next();
            }
            ProgressManager.dismissProgress();
            // When no NIFees element was seen, text is still empty and parseDouble throws
            // NumberFormatException. That shows a general error, and the pay-due dialog does not
            // appear.
            NIBankFeeToSend = Double.parseDouble(text);
            showpaymentMessage();
            if (NIBankFeeToSend > 0) showalertMessageForBankFee();
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        } catch (NumberFormatException e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }


    }

    /**
     * Offers the fee as a separate agreement. It resets totalAmt to the bare balance so that
     * agreeing twice cannot add the fee twice. Disagreeing clears the account choice and the
     * payment selection.
     */
    private void showalertMessageForBankFee() {
        totalAmt = totalAmtPay;
        String msg = getResources().getString(R.string.NIBANKFEE_TRANSACTION, (Double.valueOf(NIBankFeeToSend)));
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCancelable(false)
                .setCornerRadius(50)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.PAYMENT_CONFIRMATION))
                .setMessage(msg)
                .addButton(getString(R.string.I_AGREE), Color.parseColor("#FFFFFF"),
                        Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // For a balance of 100.0 and a fee of 2.5, agreeing sets totalAmt
                                // to 102.5 and shows it through Utils.currenyFormat.
                                totalAmt += NIBankFeeToSend;
                                totalAmtStr = getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmt));
                                tv_total.setText(totalAmtStr);
                                dialog.dismiss();
                            }
                        });
        builder.addButton(getString(R.string.I_DISAGREE), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tvAcccountNumber.setText(getString(R.string.PLEASE_SELECT));
                isAccountNumber = false;
                totalAmt = totalAmtPay;
                totalAmtStr = getString(R.string.aed) + " " + Utils.currenyFormat(String.valueOf(totalAmt));
                tv_total.setText(totalAmtStr);
                selectedOption = 0;
                pay1.setSelected(false);
                pay11.setSelected(false);
                pay2.setSelected(false);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds an HTML snippet with the account number and amount due in fixed colours and shows it
     * in the pay-due dialog. Submit is disabled first, so the request cannot continue until the
     * balance is settled.
     */
    private void showpaymentMessage() {
        String amor = String.valueOf(totalAmt);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        tv_fins_btn.setEnabled(false);
        ssb.append("<font color = #000000>");
        ssb.append(getString(R.string.account_number) + " : ");
        ssb.append(" </font>");
        ssb.append("<font color = #64798A>");
        ssb.append(tvAcccountNumber.getText());
        ssb.append(" </font>");
        ssb.append("<br>");
        ssb.append("<font color = #000000>");
        ssb.append(getString(R.string.amount_due) + " : ");
        ssb.append(" </font>");
        ssb.append("<font color = #20c441>");
        ssb.append(amor);
        ssb.append(" </font>");
        alert_msg_builder = ssb.toString();
        alertShowForPayDue(getString(R.string.PAYMENT_DUE_ALERT), ssb.toString());
    }

    /**
     * The message is HTML. API level 24 and above uses the mode-aware Html.fromHtml, and older
     * releases use the deprecated single-argument form. Pay now slides the payment sheet in, and
     * cancel clears the account choice.
     */
    void alertShowForPayDue(String title, String msg) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml(msg));
        }
        builder.addButton(getString(R.string.pay_now), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                selectedOption = 0;
                pay1.setSelected(false);
                pay11.setSelected(false);
                pay2.setSelected(false);
                ll_slideUp.setVisibility(View.VISIBLE);
                ll_slideUp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_top_in_slow));
                blurView.setVisibility(View.VISIBLE);

            }
        });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvAcccountNumber.setText(getString(R.string.PLEASE_SELECT));
                isAccountNumber = false;
            }
        });
        builder.show();
    }

    /**
     * Reads the comma-separated result left in Common.paymentGTResult by the payment flow and
     * fills the result panel. It then clears the field so that onResume loads the account list
     * again next time.
     */
    public void showPaymentResult() {
        ll_slideUp.setVisibility(View.INVISIBLE);
        blurView.setVisibility(View.GONE);
        pay_result_scrollView.setVisibility(View.VISIBLE);
        String amor = String.valueOf(totalAmt);
        String trxID = "";
        String quotationNumber = "";
        String statusCode = "";
        String dataParam = Common.paymentGTResult;
        if (Common.paymentGTResult != null) {
            // Positions are fixed: 0 transaction ID, 1 amount, 2 status, 3 message, 4 reference.
            // For "T1,150.0,00000,OK,Q9" the status is "00000" and the reference is Q9. Missing
            // positions keep their defaults, so the amount falls back to totalAmt.
            String[] listItem = Common.paymentGTResult.split(",");
            int count = 0;
            for (String item : listItem) {
                if (count == 0) {
                    trxID = item;
                }
                if (count == 1) {
                    amor = item;
                }
                if (count == 2) {
                    statusCode = item;
                }
                if (count == 3) {
                    dataParam = item;
                }
                if (count == 4) {
                    quotationNumber = item;
                }
                count++;
            }
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String date = "";
        // The colon goes after the value in Arabic and before it otherwise, to match the reading
        // direction of the labels.
        if ("ar".equals(language)) {
            date = dateFormat.format(calendar.getTime()) + " :";
        } else {
            date = ": " + dateFormat.format(calendar.getTime());
        }

        tv_date.setText(date);
        tv_amount_paid.setText(": " + getString(R.string.aed) + amor);
        String transactionStr = "";
        if ("ar".equals(language)) {
            transactionStr = trxID + " :";
        } else {
            transactionStr = ": " + trxID;
        }
        // Only "00000" counts as success, which shows the reference row. Any other status shows
        // the declined texts with the returned message in red.
        if (statusCode.equals("00000")) {
            isPaymentSuccess = true;
            tv_top1.setText(getString(R.string.PAYMENT_SUCCESS_MESSAGE));
            tv_refference_no_paid.setVisibility(View.VISIBLE);
            tv_refference_no_paid_info.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.GONE);
            tv_top2.setVisibility(View.GONE);
            quotationNumber = ": " + quotationNumber;
            tv_refference_no_paid.setText(quotationNumber);
            tv_transaction_id_paid.setText(transactionStr);
            iv_success_icon.setImageResource(R.drawable.ic_payment_sucess);
        } else {
            isPaymentSuccess = false;
            tv_top2.setVisibility(View.VISIBLE);
            tv_top3.setVisibility(View.VISIBLE);
            tv_top1.setText(getString(R.string.PAY_ERROR_MSG) + " " + getString(R.string.aed) + " " + amor + " " + getString(R.string.PAY_ERROR_MSG_WAS_NOT));
            tv_top2.setText(getString(R.string.PAY_TRANSACTION_DECLAINED));
            tv_top3.setText(dataParam);
            tv_top3.setTextColor(Color.parseColor("#EF463E"));
            tv_refference_no_paid.setVisibility(View.GONE);
            tv_refference_no_paid_info.setVisibility(View.GONE);
            tv_transaction_id_paid.setText(transactionStr);
            iv_success_icon.setImageResource(R.drawable.ic_unknown_error);
        }
        Common.paymentGTResult = null;
    }

    /**
     * Passes the transaction ID, "10" and an empty string to
     * Application.getInstance().lanriDorToken.
     */
    public void goToHappinessMetreAfterPay(String transactionID) {
        Application.getInstance().lanriDorToken(getActivity(), transactionID, "10", "");
    }

    /**
     * Non-cancelable alert whose only button opens LoginOldActivity and finishes the current
     * activity, so the user must log in again.
     */
    public void logoutAlertShow() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, LoginOldActivity.class);
                                startActivity(intent);
                                activity.finish();
                            }
                        });

        builder.show();
    }

    /**
     * Shows a bundled HTML help page, English when the stored language is "en" and Arabic
     * otherwise, in a dialog whose close icon appears only after the page finishes loading.
     */
    public void moveOutInfo() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(contexts);
        AlertDialog popupDialog = alertDialog.create();
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = getLayoutInflater();
        String url = "file:///android_asset/moveouten.html"; //eng_cont
        String language = Common.getDataFromPref(Common.languageIdentifier, contexts);
        if (!"en".equals(language)) {
            url = "file:///android_asset/moveoutar.html"; //ar_cont
        }
        View dialoglayout = inflater.inflate(R.layout.popup_moveout_info, null);
        alertDialog.setView(dialoglayout);
        final AlertDialog finalAlertDialog = alertDialog.create();
        finalAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WebView wv = (WebView) dialoglayout.findViewById(R.id.info_webview);
        wv.clearCache(true);
        WebSettings webSettings = wv.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(url);
        ImageView ivCancel = (ImageView) dialoglayout.findViewById(R.id.iv_close);
        // Hiding the close icon until onPageFinished stops the dialog from being closed before the
        // user has seen the content.
        ivCancel.setVisibility(View.INVISIBLE);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
            }
        });
        // This client replaces the plain WebViewClient set above. Both shouldOverrideUrlLoading
        // overloads return true, so links inside the page never navigate.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", "" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                ivCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

                // The request-based error callback passes on to the older overload, so both error
                // paths only dismiss the progress dialog.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return true;
            }


        });

        alertDialog.setView(wv);
        alertDialog.setNegativeButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        finalAlertDialog.show();
    }

    /**
     * Creates a card payment order. The bare balance is sent as the account amount, totalAmt
     * (possibly including the agreed fee) as the total, and the fee separately. The reply is
     * parsed by parseXMLOrderResult, which launches the card sheet.
     */
    public void getNIOrderResponse() {
        //Start N-Genius order payment
        String accountNUm = String.valueOf(tvAcccountNumber.getText());
        String amount = String.valueOf(totalAmt);
        totalAmountToPay = amount;
        String amor = String.valueOf(totalAmtPay);
        String bankFeeStr = "0";
        if (NIBankFeeToSend > 0) {
            bankFeeStr = String.valueOf(NIBankFeeToSend);
        }
        apiReqType = "getNIOrderResponse";
        boolean isvalidate = true;
        if (!Utils.checkConnection(getActivity())) {
            isvalidate = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isvalidate) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String SecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? "en" : "ar";
            String niBankID = Common.getDataFromPref("NIBankIDIdentifier", getActivity());
            String niChannelID = Common.getDataFromPref("NIChannelIDIdentifier", getActivity());
            strEmail = Common.getDataFromPref(Common.customerEmailIdentifier, getActivity());

            // The total is also stored in Common.commonNITotalPayment for use outside this
            // fragment.
            Common.commonNITotalPayment = amount;

            String xmlString = Utils.commonSoapHeaderForPGForNISDK + "<pg:getNGeniusOrder>" + "<pg:valSecToken>" + SecToken + "</pg:valSecToken>" + "<pg:valAccNo>" + Utils.encryptToAESString(accountNUm) + "</pg:valAccNo>" + "<pg:valAccAmt>" + Utils.encryptToAESString(amor) + "</pg:valAccAmt>" + "<pg:valAccFee>" + Utils.encryptToAESString(bankFeeStr) + "</pg:valAccFee>" + "<pg:valCustID>" + Utils.encryptToAESString(customerId) + "</pg:valCustID>" + "<pg:valTotAmt>" + Utils.encryptToAESString(amount) + "</pg:valTotAmt>" + "<pg:valPayFrnd>" + Utils.encryptToAESString("2") + "</pg:valPayFrnd>" + "<pg:custemail>" + Utils.encryptToAESString(strEmail) + "</pg:custemail>" + "<pg:bankId>" + Utils.encryptToAESString(niBankID) + "</pg:bankId>" + "<pg:channelId>" + Utils.encryptToAESString(niChannelID) + "</pg:channelId>" + "<pg:language>" + Utils.encryptToAESString(language) + "</pg:language>" + "</pg:getNGeniusOrder>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.NIOrderRequestSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, getActivity()).execute();
        }
    }

    /**
     * Finds the encrypted OrderDetails element, decrypts it to JSON and passes it on. If no such
     * element is present nothing happens and the progress dialog stays up.
     */
    public void parseXMLOrderResult(String message) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            xpp.setInput(new StringReader(message));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("OrderDetails")) {
                            orderResponse = Utils.decryptFromAESString(text);
                            Log.d("NI Order Response,", orderResponse);
                            parseOrderResponseJSON(orderResponse);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Takes the authorization and payment links, the order's self link, the reference and the
     * merchant order reference from the order JSON. The self link and the transaction number are
     * copied into Common for the payment flow. A missing key throws JSONException and shows a
     * general error.
     */
    void parseOrderResponseJSON(String orderResponse) {
        try {
            JSONObject jsonObject = new JSONObject(orderResponse);
            JSONObject linkObject = jsonObject.getJSONObject("_links");
            JSONObject classObject = linkObject.getJSONObject("payment-authorization");
            String authorizationLink = classObject.getString("href");
            JSONObject classObject1 = linkObject.getJSONObject("payment");
            String trxURL = classObject1.getString("href");
            JSONObject classObject2 = linkObject.getJSONObject("self");
            orderPaymentLink = classObject2.getString("href");
            Common.commonNIorderPaymentLink = orderPaymentLink;
            orderReferenceNumber = jsonObject.getString("reference");
            jsonObject.getJSONObject("merchantAttributes");
            transactionNumber = jsonObject.getString("merchantOrderReference");
            Common.commonNItransactionNumber = transactionNumber;
            // The code after the first "=" in the payment link becomes the card request code, so
            // "a?code=abc" gives "abc". A link without "=" gives an empty code.
            String strArray[] = trxURL.split("=");
            String paymentPageActionTAG = (strArray.length > 1) ? strArray[1] : "";
            ProgressManager.dismissProgress();
            // Clears any earlier result before launching, so onResume cannot show an old outcome
            // while this payment is in progress.
            Common.paymentGTResult = null;
            SDKConfig.INSTANCE.setShowOrderAmount(true);
            SDKConfig.INSTANCE.shouldShowOrderAmount(true);
            CardPaymentRequest request = new CardPaymentRequest.Builder().gatewayUrl(authorizationLink).code(paymentPageActionTAG).build();
            PaymentClient client = new PaymentClient(requireActivity(), "");
            client.launchCardPayment(request, 0);
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
    }

    /**
     * Decrypts with CryptoHelper and then Base64-decodes. If decryption throws, the empty string
     * is what gets Base64-decoded.
     */
    public String decryptFromAES(String str) {
        String returnVal = "";
        try {
            returnVal = CryptoHelper.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        returnVal = Common.decodeBase64String(returnVal);
        return returnVal;
    }

    /**
     * The mirror of decryptFromAES: Base64-encodes first and then encrypts. If encryption throws,
     * the Base64 text is returned without encryption.
     */
    public String encryptToAES(String str) {
        String returnVal = Common.encodeBase64String(str);
        try {
            returnVal = CryptoHelper.encrypt(returnVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnVal;
    }

    ///Hide Keyboard
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
