/*
 * Collects email, mobile prefix and number, password and confirmation, and terms acceptance for
 * the first registration step, then registers the user in two SOAP calls. submitRegisterReq checks
 * every field and, once all pass and terms are accepted, sends a token request with
 * isCallRegisterAPI false. onTaskComplete hands that reply to Tokens.parseTokeXml.
 * onTokenRequestComplete sets the flag and sends the registration with the stored token and the
 * values captured at submit time. The shared flag decides whether a later success or failure
 * counts as the token reply or the registration reply, and a successful registration is reported
 * to the host through EventListenerRegister.
 */
package com.meltefen.fragments.LoginRegister;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.Tokens;
import com.meltefen.interfaces.EventListenerRegister;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.util.Objects;

public class RegisterStep1Fragment extends Fragment implements TaskCompleted {

    /**
     * Stays null when the host activity does not implement EventListenerRegister.
     */
    private EventListenerRegister listener;
    Activity activity;
    private EditText et_emailID, et_mobileNumber, et_password, et_confirmPassword;
    private TextView tv_mobilecode, tv_terms_condition;
    /**
     * Stays empty until a prefix is picked in mobileCodeDropdown, and submitRegisterReq rejects an
     * empty value.
     */
    String mobileCode = "";
    /**
     * Taken from the inputs at submit time and read again in onTokenRequestComplete, so the
     * registration sends the values as they were when the user tapped, not later edits.
     */
    String strEmail, strMobile, strPassword, strConfirmPassword;
    /**
     * False while the token request is in flight and true once the registration request has been
     * sent. onTaskComplete and onTaskFailure branch on it.
     */
    Boolean isCallRegisterAPI = false;
    Context contexts;
    CheckBox termsCheckbox;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        //Callback interface listener
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerRegister) {
                listener = (EventListenerRegister) activity;
            }
        }
    }

    public static RegisterStep1Fragment newInstance() {
        return new RegisterStep1Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_register_step1, container, false);


        // Uses activity set in onAttach, which runs before onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tv_mobilecode = view.findViewById(R.id.tv_mobileCode); // set mobilecode
        et_emailID = view.findViewById(R.id.et_email);
        et_mobileNumber = view.findViewById(R.id.et_mobileNumber);
        et_password = view.findViewById(R.id.et_password);
        et_confirmPassword = view.findViewById(R.id.et_confirmPassword);
        termsCheckbox = view.findViewById(R.id.cb_terms);

        LinearLayout rl_mobileCodeBox = view.findViewById(R.id.ll_mobileCodeBox);  // Go to mobilecodeDropdown
        rl_mobileCodeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileCodeDropdown(view);
            }
        });

        TextView tv_register = view.findViewById(R.id.tv_register);  // Submit Register Button
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRegisterReq();
            }
        });

        // Any language value other than "en", including a missing one, since "en".equals(null) is
        // false, picks the Arabic terms page.
        String termsHtml =  "en".equals(Common.getDataFromPref(Common.languageIdentifier, activity)) ? "file:///android_asset/TermsAndCondEn.html" : "file:///android_asset/TermsAndCondActAr.html";

        tv_terms_condition = view.findViewById(R.id.tv_terms_condition); // Terms and Condition Link
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.terms_condition));


                final WebView wv = new WebView(activity);
                wv.getSettings().setBuiltInZoomControls(true);
                // JavaScript is turned on for the bundled terms page shown in the dialog.
                wv.getSettings().setJavaScriptEnabled(true);
                wv.setWebViewClient(new WebViewClient());
                wv.loadUrl(termsHtml);

                // This client replaces the one set above before anything shows. It loads each link
                // inside the same WebView and returns true, so links do not leave the dialog.
                wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });


                // The WebView is the dialog's whole content, and only the Close button dismisses
                // it.
                builder.setView(wv);
                builder.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });



        return view;
    }

    /**
     * Runs every check with no early return, so each bad field shows its own error at once, and
     * status ends false if any check fails. Later checks on the same field can overwrite an
     * earlier error.
     */
    void submitRegisterReq() {
        Common.dismissKeyboard(activity);

        Boolean status = true;

        strEmail = et_emailID.getText().toString();
        strMobile = et_mobileNumber.getText().toString();
        strPassword = et_password.getText().toString();
        strConfirmPassword = et_confirmPassword.getText().toString();

        String strErrorEmail = getString(R.string.ENTER_EMAIL);
        String strErrorMobileCode = getString(R.string.CHOOSE_MOBILE_CODE);
        String strErrorMobile = getString(R.string.ENTER_MOBILE);
        String strErrorPassword = getString(R.string.ENTER_PASSWORD);
        String strErrorConfirmPassword = getString(R.string.PASSWORD_AGAIN);
        String strErrorEmailValidation = getString(R.string.EMAIL_VALIDATION);
        String strErrorPwdValidation = getString(R.string.PASSWORD_MINIMUM_DIGIT);
        String strErrorConfirmPasswordValidation = getString(R.string.PASSWORD_DOES_NOT_MATCH);
        String strErrorMobileValiadation = getString(R.string.MOBILE_7_DIGIT);
        String strErrorPwdCharLength = getString(R.string.PASSWORD_MUST_8);


        if (TextUtils.isEmpty(strEmail)) {
            status = false;
            et_emailID.setError(strErrorEmail);
        }
        if (TextUtils.isEmpty(mobileCode)) {
            status = false;
            tv_mobilecode.setError(strErrorMobileCode);
        }
        if (TextUtils.isEmpty(strMobile)) {
            status = false;
            et_mobileNumber.setError(strErrorMobile);
        }
        if (TextUtils.isEmpty(strPassword)) {
            status = false;
            et_password.setError(strErrorPassword);
        }
        if (TextUtils.isEmpty(strConfirmPassword)) {
            status = false;
            et_confirmPassword.setError(strErrorConfirmPassword);

        }

        // Format checks run only on non-empty values, so an empty field keeps its "enter" message.
        // For example, "abc" gets EMAIL_VALIDATION.
        if (!Utils.isEmailValid(strEmail) && !TextUtils.isEmpty(strEmail)) {

            status = false;
            et_emailID.setError(strErrorEmailValidation);
        }

        // Counts characters and has no upper bound here. For example, "12345" (5 characters) gets
        // MOBILE_7_DIGIT.
        if (strMobile.length() < 7 && !TextUtils.isEmpty(strMobile)) {


            status = false;
            et_mobileNumber.setError(strErrorMobileValiadation);
        }

        // The mismatch error is raised only when both fields are filled, so an empty confirmation
        // keeps PASSWORD_AGAIN.
        if (!strPassword.equals(strConfirmPassword) && !TextUtils.isEmpty(strPassword) && !TextUtils.isEmpty(strConfirmPassword)) {

            status = false;
            et_confirmPassword.setError(strErrorConfirmPasswordValidation);
        }

        // A length under 8 takes priority, and isPwdValidMethod runs only on passwords of 8 or
        // more characters. For example, "abc" gets PASSWORD_MUST_8, not PASSWORD_MINIMUM_DIGIT.
        if (strPassword.length() < 8 && !TextUtils.isEmpty(strPassword)) {


            status = false;
            et_password.setError(strErrorPwdCharLength);
        } else if (!Utils.isPwdValidMethod(strPassword) && !TextUtils.isEmpty(strPassword)) {

            status = false;
            et_password.setError(strErrorPwdValidation);
        }


        if (status) {
            // The terms checkbox is checked only after every field passes, so field errors are
            // shown before the terms alert.
            if(termsCheckbox.isChecked()){
                boolean isOnline = true;
                if (!Utils.checkConnection(contexts)) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
                    isOnline = false;
                }
                if (isOnline) {
                    // Reset before each submit so the reply to this request takes the token
                    // branch, even if an earlier attempt left the flag true.
                    isCallRegisterAPI = false;
                    String gcmRegId = Common.getDataFromPref(Common.gcmIdentifier, getActivity());
                    ProgressManager.showProgress(contexts);
                    // The token request uses the non-secure header and carries only the app's
                    // token credentials and device details, each AES-encrypted, and no user input.
                    String xmlInput = Utils.commonSoapHeaderForColdFusion +
                            "<mob:TOKENRequest>" +
                            "<mob:valUserName>" + Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME) + "</mob:valUserName>" +
                            "<mob:valPassword>" + Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD) + "</mob:valPassword>" +
                            "<mob:valDevUniqID>" + Utils.encryptToAESString(Utils.getDeviceID(getActivity())) + "</mob:valDevUniqID>" +
                            "<mob:valDevName>" + Utils.encryptToAESString(Utils.getDeviceName()) + "</mob:valDevName>" +
                            "<mob:valDevPushNotif>" + Utils.encryptToAESString(gcmRegId) + "</mob:valDevPushNotif>" +
                            "</mob:TOKENRequest>" + Utils.commonSoapEndForColdFusion;

                    SOAPRequest request = new SOAPRequest(RegisterStep1Fragment.this, Utils.tokenReqSoapAction, xmlInput, Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod, getActivity());
                    request.execute();
                }
            }else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.TERMS_CONDITION_ERROR_MESSAGE), activity);
            }

        }

    }


    @Override
    public void onTaskComplete(String result) {
        // False means this is the reply to the token request. The registration reply takes the
        // else branch and reports success without reading the response body.
        if (!isCallRegisterAPI) {
            Tokens tokens = new Tokens();
            tokens.parseTokeXml(this, result, activity);
        } else {
            ProgressManager.dismissProgress();
            listener.registerButtonClicked("Register Clicked");
        }
    }

    @Override
    public void onTaskFailure(String error, String errorDesc) {
        ProgressManager.dismissProgress();
        if (isCallRegisterAPI) {

                switch (error) {
                    case "01":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_01), activity);
                        break;
                    case "02":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_02), activity);
                        break;
                    case "03":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_03), activity);
                        break;
                    case "04":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_04), activity);
                        break;
                    case "05":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_05), activity);
                        break;
                    case "06":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_06), activity);
                        break;
                    case "99":
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                        break;
                    default:
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);

                }

        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean b) {
        isCallRegisterAPI = true;
        String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        // Prefix and number are joined with no separator. For example, "050" and "1234567" become
        // "0501234567".
        String mobileCodeAndMobileNumber = mobileCode+strMobile;
        String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, contexts);
        // "en" maps to language id "1", and any other stored language maps to "2".
        String languageIdValue = selectedLanguage.equals("en") ? "1" : "2";

        String xmlInput =  Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UserRegisterRequest>" +
                "<mob:valEmail>"+ Utils.encryptToAESString(strEmail) +"</mob:valEmail>" +
                "<mob:valMobileNo>"+ Utils.encryptToAESString(mobileCodeAndMobileNumber) +"</mob:valMobileNo>" +
                "<mob:valPwd>"+ Utils.encryptToAESString(strPassword) +"</mob:valPwd>" +
                "<mob:valConfirmPwd>"+ Utils.encryptToAESString(strPassword) +"</mob:valConfirmPwd>"+
                "<mob:valSecToken>"+ valSecToken +"</mob:valSecToken>"+
                "<mob:valLangId>"+ Utils.encryptToAESString(languageIdValue) +"</mob:valLangId>"+
                "</mob:UserRegisterRequest>"+Utils.commonSoapEndForColdFusion;

        // Uses the same endpoint as the reactivation request but with the registration SOAP
        // action.
        SOAPRequest request = new SOAPRequest(RegisterStep1Fragment.this, Utils.regStep1ReqSoapAction,xmlInput,Utils.COLD_FUSION_BaseURL_ENCRYPTION +Utils.loginReqMethod,getActivity());
        request.execute();

    }

    /**
     * Shows a non-cancelable list of fixed mobile prefixes, so only the close icon or a pick
     * dismisses it.
     */
    public void mobileCodeDropdown(View anchorView) {

        String strPopUpTitle = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.code);
        final String items[] = {"050", "052", "054", "055", "056", "058"};


        final AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        LayoutInflater li = getLayoutInflater();
        @SuppressLint("InflateParams") View view = li.inflate(R.layout.popup_list, null);
        builder.setView(view);

        final AlertDialog alert = builder.create();

        ListView listView = view.findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_list_item_1, items));
        listView.setDividerHeight(1);
        // The dialog is shown before the title and listeners are set. This works because they are
        // attached to the view already inflated into it.
        alert.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(strPopUpTitle);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert.cancel();
            }
        });

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                            long id) {

                        // The label only displays the choice, and mobileCode is what validation
                        // and the registration request read.
                        tv_mobilecode.setText(items[position]);
                        mobileCode = items[position];

                        alert.cancel();

                    }
                }
        );
    }
}
