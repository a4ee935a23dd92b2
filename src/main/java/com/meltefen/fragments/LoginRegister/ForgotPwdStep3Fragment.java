/*
 * Completes the password reset. It checks the activation code against the one kept in preferences,
 * validates the new password and its confirmation, then sends a SOAP update with the stored
 * customer ID and security token. The field checks do not stop at the first failing field, so one
 * tap can mark several fields, and the request is sent only when all checks pass and a connection
 * exists. A successful reply dismisses the progress indicator and notifies the host activity
 * through EventListenerForgotPwd; failure codes are mapped to messages in this fragment's own
 * alert dialog.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListenerForgotPwd;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

public class ForgotPwdStep3Fragment extends Fragment implements TaskCompleted {

    private EditText et_activationCode, et_password, et_confirmPassword;
    private EventListenerForgotPwd listener;
    /**
     * Context from onAttach, used for preferences, the connectivity check, the progress indicator
     * and the alert dialog.
     */
    Context contexts;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // listener stays null unless the host implements EventListenerForgotPwd.
            if (activity instanceof EventListenerForgotPwd) {
                listener = (EventListenerForgotPwd) activity;
            }
        }
    }

    public static ForgotPwdStep3Fragment newInstance() {
        ForgotPwdStep3Fragment fragment = new ForgotPwdStep3Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_pwd_step3, container, false);

        et_activationCode = (EditText) view.findViewById(R.id.et_fp_activation_code);
        et_password = (EditText) view.findViewById(R.id.et_fp_password);
        et_confirmPassword = (EditText) view.findViewById(R.id.et_fp_confirmPassword);

        Button btn_activate = (Button) view.findViewById(R.id.btn_fp_activate);

        btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegisterReq();
            }
        });

        return view;
    }

    void submitRegisterReq() {

        String strActCode = et_activationCode.getText().toString();
        String strPassword = et_password.getText().toString();
        String strCPassword = et_confirmPassword.getText().toString();

        String passwordMinimumDigit = getString(R.string.PASSWORD_MINIMUM_DIGIT);
        String messagePwdSame = getString(R.string.PASSWORD_DOES_NOT_MATCH);
        String activationCodeValid = getString(R.string.ACTIVATION_CODE_VALIDATION);
        String activationCode6d = getString(R.string.REG2_06);
        String enterPassword = getString(R.string.ENTER_PASSWORD);
        String passwordAgain = getString(R.string.PASSWORD_AGAIN);
        String passwordMust8 = getString(R.string.PASSWORD_MUST_8);
        String enterCorrectActivationCode = getString(R.string.ADD_FRIEND_08);

        // The expected code is read from preferences under Common.urlSchemaActivationCode, not
        // fetched from the server at submit time.
        String actCode = Common.getDataFromPref(Common.urlSchemaActivationCode, contexts);

        Boolean isValid = true;

        // The activation code checks stop at the first failure: empty, then shorter than five
        // characters, then not equal to the stored code. For example, 1234 fails on length, and
        // 12345 against a stored 54321 fails on the match.
        if (TextUtils.isEmpty(strActCode)) {
            et_activationCode.setError(activationCodeValid);
            isValid = false;
        } else if (strActCode.length() < 5) {
            et_activationCode.setError(activationCode6d);
            isValid = false;

        } else if(!strActCode.equals(actCode)){
            et_activationCode.setError(enterCorrectActivationCode);
            isValid = false;
        }

        if (TextUtils.isEmpty(strPassword)) {
            et_password.setError(enterPassword);
            isValid = false;
        }

        if (TextUtils.isEmpty(strCPassword)) {
            et_confirmPassword.setError(passwordAgain);
            isValid = false;
        }

        // A mismatch is reported only when both fields are filled, since an empty field already
        // carries its own message.
        if (!strPassword.equals(strCPassword)) {
            if (!TextUtils.isEmpty(strPassword) && !TextUtils.isEmpty(strCPassword)) {
                et_confirmPassword.setError(messagePwdSame);
                isValid = false;
            }
        }

        // Length is flagged only for non-empty input, so an empty password keeps its
        // ENTER_PASSWORD message.
        if (strPassword.length() < 8) {
            if (!TextUtils.isEmpty(strPassword) ) {
                et_password.setError(passwordMust8);
                isValid = false;
            }
        }

        // Utils.isPwdValidMethod runs on the password only when the confirmation is empty or at
        // least eight characters long. setError replaces a field's earlier message, so a password
        // of abc with a confirmation of abcdefgh first gets PASSWORD_MUST_8 and then
        // PASSWORD_MINIMUM_DIGIT if that check fails.
        if (strCPassword.length() < 8 && !TextUtils.isEmpty(strCPassword)) {
            et_confirmPassword.setError(passwordMust8);
            isValid = false;
        } else {
            if (!Utils.isPwdValidMethod(strPassword)) {
                if (!TextUtils.isEmpty(strPassword) ) {
                    et_password.setError(passwordMinimumDigit);
                    isValid = false;
                }
            }
        }

        // Connectivity is checked even after field checks fail, so the offline alert can appear
        // alongside field errors.
        Boolean isInternetPresent = Utils.checkConnection(contexts);

        if (!isInternetPresent) {
            isValid = false;
            alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE));
        }

        if (isValid) {
            // The indicator shown here is dismissed in onTaskComplete.
            ProgressManager.showProgress(contexts);
            String securityToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            // The customer ID is read from preferences under Common.urlSchemaCustomeID and
            // inserted as stored.
            String customerID = Common.getDataFromPref(Common.urlSchemaCustomeID, contexts);
            // User input is escaped so it cannot alter the SOAP XML structure
            String soapRequest = Utils.commonSoapHeaderForColdFusion +
                    "<mob:UsrFrgtPassUpdRequest><mob:valCustID>" + customerID + "</mob:valCustID>" +
                    "<mob:valPassword>" + TextUtils.htmlEncode(strPassword) + "</mob:valPassword>" +
                    "<mob:valMobCode>" + TextUtils.htmlEncode(strActCode) + "</mob:valMobCode>" +
                    "<mob:valSecToken>" + securityToken + "</mob:valSecToken></mob:UsrFrgtPassUpdRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // The URL and method match the step-one forgot-password call, with a different SOAP
            // action; replies come back to onTaskComplete and onTaskFailure.
            new SOAPRequest(this, Utils.forPwdStep2ActivationReqSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity()).execute();
        }

    }

    @Override
    public void onTaskComplete(String soapResponse) {
        ProgressManager.dismissProgress();
        // The reply body is not read; any completion counts as success and is passed on to the
        // host.
        listener.forgotPwdActivateButtonClicked("Forgot Clicked");
    }

    @Override
    public void onTaskFailure(String error, String error_msg) {
        // Codes 01, 02, 03, 04, 98 and 99 each get their own FOR2 message; any other code shows
        // the general error.
        switch (error) {
            case "01":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_01));
                break;
            case "02":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_02));
                break;
            case "03":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_03));
                break;
            case "04":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_04));
                break;
            case "98":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_98));
                break;
            case "99":
                alertShow(getString(R.string.ERROR), getString(R.string.FOR2_99));
                break;
            default:
                alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE));
        }
    }

    /**
     * Local dialog built on the attached context. It is non-cancelable, so the OK button, whose
     * handler does nothing beyond the default dismiss, is the only way to close it.
     */
    void alertShow(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(contexts).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * No token request is made from this step, so nothing is done here.
     */
    @Override
    public void onTokenRequestComplete(Boolean complete) {

    }
}
