/*
 * Collects an email address for the first forgot-password step and sends two SOAP requests in
 * sequence: a device token request, then the forgot-password request itself. The isCallForgotAPI
 * flag is the only state that tells the shared callbacks which request a response or failure
 * belongs to. It is false while the token request is pending and true from onTokenRequestComplete
 * on. The token reply is handed to Tokens.parseTokeXml with this fragment as callback, and
 * onTokenRequestComplete then sends the encrypted email with the stored security token. A
 * successful forgot reply dismisses the progress indicator and notifies the host activity through
 * EventListenerForgotPwd.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.Tokens;
import com.meltefen.interfaces.EventListenerForgotPwd;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

public class ForgotPwdStep1Fragment extends Fragment implements TaskCompleted {

    private EditText et_emailID;
    private EventListenerForgotPwd listener;
    /**
     * Context and Activity are captured in onAttach; the activity is also used to hide the
     * keyboard in onCreateView, which the fragment lifecycle runs after onAttach.
     */
    Context contexts;
    Activity activity;
    /**
     * Email from the last submit, kept so that onTokenRequestComplete can send it after the token
     * round trip.
     */
    String strEmail;
    Boolean isCallForgotAPI = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        // listener stays null when the host does not implement EventListenerForgotPwd.
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerForgotPwd) {
                listener = (EventListenerForgotPwd) activity;
            }
        }
    }

    public static ForgotPwdStep1Fragment newInstance() {
        ForgotPwdStep1Fragment fragment = new ForgotPwdStep1Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_pwd_step1, container, false);

        // Keeps the soft keyboard hidden when this step opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        et_emailID = (EditText) view.findViewById(R.id.et_fp_email_id);

        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegisterReq();
            }
        });

        return view;
    }

    void submitRegisterReq() {

        strEmail = et_emailID.getText().toString();

        String emptyEmail = getString(R.string.ENTER_EMAIL);
        String emailValidation =  getString(R.string.EMAIL_VALIDATION);

        Boolean isValid = true;

        // Empty input is checked before format, so the field shows exactly one of the two
        // messages.
        if (TextUtils.isEmpty(strEmail)) {
            et_emailID.setError(emptyEmail);
            isValid = false;
        } else if (!Utils.isEmailValid(strEmail)) {
            et_emailID.setError(emailValidation);
            isValid = false;
        }

        if (isValid) {
            // Connectivity is checked only once the email passes, so the offline alert never
            // appears together with a field error.
            Boolean isInternetPresent = Utils.checkConnection(contexts);
            if (!isInternetPresent) {
                isValid = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            }

            if (isValid) {
                // Reset on every submit so the next response is read as a token reply, even when
                // an earlier attempt left the flag true.
                isCallForgotAPI = false;
                String deviceToken = Common.getDataFromPref(Common.gcmIdentifier, getActivity());
                ProgressManager.showProgress(contexts);
                // The token request carries fixed credentials, the device ID, the device name and
                // the push token, each AES-encrypted; it uses the non-secure header, unlike the
                // forgot request that follows.
                String soapRequest = Utils.commonSoapHeaderForColdFusion +
                        "<mob:TOKENRequest><mob:valUserName>" + Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME) + "</mob:valUserName>" +
                        "<mob:valPassword>" + Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD) + "</mob:valPassword>" +
                        "<mob:valDevUniqID>" + Utils.encryptToAESString(Utils.getDeviceID(getActivity())) + "</mob:valDevUniqID>" +
                        "<mob:valDevName>" + Utils.encryptToAESString(Utils.getDeviceName()) + "</mob:valDevName>" +
                        "<mob:valDevPushNotif>" + Utils.encryptToAESString(deviceToken) + "</mob:valDevPushNotif>" +
                        "</mob:TOKENRequest>" + Utils.commonSoapEndForColdFusion;

                new SOAPRequest(this, Utils.tokenReqSoapAction, soapRequest, Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod, getActivity()).execute();
            }
        }

    }

    @Override
    public void onTaskComplete(String soapResponse) {

        // While false, the reply is a token response and is parsed; the progress indicator stays
        // up for the second request.
        if (!isCallForgotAPI) {
            Tokens tokens = new Tokens();
            tokens.parseTokeXml(this, soapResponse, contexts);
        } else {
            ProgressManager.dismissProgress();
            listener.forgotPwdSubmitButtonClicked("Forgot Clicked");
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean complete) {
        // Set before sending, so both the reply and any failure are attributed to the
        // forgot-password call.
        isCallForgotAPI = true;
        String securityToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);
        String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UsrFrgtPasswordRequest><mob:valUserName>" + Utils.encryptToAESString(strEmail) + "</mob:valUserName>" +
                "<mob:valSecToken>" + securityToken + "</mob:valSecToken></mob:UsrFrgtPasswordRequest>" +
                Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.forPwdStep1ActivationReqSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity()).execute();
    }

    @Override
    public void onTaskFailure(String error, String error_msg) {
        // Specific codes are mapped only for the forgot-password call; any failure at the token
        // stage shows the general error.
        if (isCallForgotAPI) {
            switch (error) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), getActivity());
                    break;
                case "02":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_02), getActivity());
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_04), getActivity());
                    break;
                case "05":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_05), getActivity());
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), getActivity());
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
    }
}
