/*
 * Runs the activation-code step of registration. The typed code is checked locally against the
 * code stored in preferences, and a code that passes starts a chain of two SOAP calls. First a
 * token request goes out. Its response is parsed by Tokens, and onTokenRequestComplete then sends
 * the user activation request with the customer ID, the code and the stored security token. The
 * resend button sends a separate resend request. All responses arrive in the same onTaskComplete
 * and onTaskFailure callbacks, so the isToken and isResendBtnClick flags record which request is
 * pending and are set before each request is executed.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.Tokens;
import com.meltefen.interfaces.EventListenerRegister;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

public class RegisterStep3Fragment extends Fragment implements TaskCompleted {

    EditText et_activation_code ;
    private EventListenerRegister listener;
    /**
     * Set in onAttach and used for every preference read and progress dialog, so onAttach must run
     * before the view is built or any request is sent.
     */
    Context contexts ;
    /**
     * Together these route each callback: resend sets (false, true), the token step sets (false,
     * false), and the activation step has isToken true.
     */
    Boolean isResendBtnClick = false, isToken = false;
    /**
     * Keeps the validated code between the token request and the activation request that needs it.
     */
    String actCode;

    public RegisterStep3Fragment() {
    }

    /**
     * The listener is only assigned when the host activity implements EventListenerRegister;
     * otherwise it stays null.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contexts = context;

        if (context instanceof Activity){
            Activity activity = (Activity) context;
            if (activity instanceof EventListenerRegister) {
                listener = (EventListenerRegister) activity;
            }

        }
    }

    public static RegisterStep3Fragment newInstance() {
        RegisterStep3Fragment fragment = new RegisterStep3Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step3, container, false);

        et_activation_code = view.findViewById(R.id.et_activation_code);

        // Read once when the view is built, so a code saved to preferences later is not compared
        // until the view is recreated.
        final String savedActivationCode = Common.getDataFromPref(Common.urlSchemaActivationCode,contexts);

        Button activate = (Button) view.findViewById(R.id.btn_activate);
        activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String codeMaxVal = getString(R.string.REG2_06);
                String codeEntered = et_activation_code.getText().toString();
                String emptyCode = getString(R.string.ACTIVATION_CODE_VALIDATION);
                String wrong = getString(R.string.ADD_FRIEND_08);

                // Checks run in order: empty, then shorter than 5 characters, then mismatch with
                // the saved code. For example, "1234" gets the length error, and "12345" is
                // submitted only if it equals the saved code exactly.
                if (TextUtils.isEmpty(codeEntered)){
                    et_activation_code.setError(emptyCode);
                }else if(codeEntered.length() < 5){
                    et_activation_code.setError(codeMaxVal);
                }else if(!codeEntered.equals(savedActivationCode)){
                    et_activation_code.setError(wrong);
                }else{
                    submitActivationCodeReq(codeEntered);
                }
            }
        });

        Button resend = (Button) view.findViewById(R.id.btn_resend);
        resend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                submitResendCodeReq();
            }
        });
        return view;
    }

    /**
     * Marks the pending call as a resend so its success shows the code-sent alert and its failures
     * use the REG3 messages.
     */
    void submitResendCodeReq(){
        isToken = false;
        isResendBtnClick = true;
        ProgressManager.showProgress(contexts);

        String tokenIdentifierString = Common.getDataFromPref(Common.tokenIdentifier,contexts);
        String customIDString = Common.getDataFromPref(Common.urlSchemaCustomeID, contexts);

        // Both values go through xmlText so characters such as < or & cannot break the SOAP
        // envelope.
        String xml = Utils.commonSoapHeaderForColdFusion
                +  "<mob:ResendActivationCodeRequest>"
                +  "<mob:valCustId>"+xmlText(customIDString)+"</mob:valCustId>"
                +  "<mob:valSecToken>"+xmlText(tokenIdentifierString)+"</mob:valSecToken>"
                +  "</mob:ResendActivationCodeRequest>"
                +  Utils.commonSoapEndForColdFusion;

        SOAPRequest soapRequest = new SOAPRequest(this,
                Utils.regStep2RsendCodeReqSoapAction,
                xml,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod,getActivity());
        soapRequest.execute();

    }

    /**
     * Starts step one of activation: it stores the code and clears both flags so the first
     * completion is treated as the token response.
     */
    void submitActivationCodeReq(String activationcode){
        actCode = activationcode;
        isToken = false;
        isResendBtnClick = false;

        ProgressManager.showProgress(contexts);

        String pushNotificationID = Common.getDataFromPref(Common.gcmIdentifier, getActivity());

        ProgressManager.showProgress(contexts);

        // Each credential and device field is AES-encrypted by Utils before insertion, unlike the
        // resend and activation requests, which send escaped plain text.
        String xml = Utils.commonSoapHeaderForColdFusion
                +  "<mob:TOKENRequest>"
                +  "<mob:valUserName>"+ Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME)+"</mob:valUserName>"
                +  "<mob:valPassword>"+Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD)+"</mob:valPassword>"
                +  "<mob:valDevUniqID>"+Utils.encryptToAESString(Utils.getDeviceID(getActivity()))+"</mob:valDevUniqID>"
                +  "<mob:valDevName>"+ Utils.encryptToAESString(Utils.getDeviceName())+"</mob:valDevName>"
                +  "<mob:valDevPushNotif>"+Utils.encryptToAESString(pushNotificationID)+"</mob:valDevPushNotif>"
                +  "</mob:TOKENRequest>"
                +  Utils.commonSoapEndForColdFusion;

        SOAPRequest soapRequest = new SOAPRequest(this,
                Utils.tokenReqSoapAction,
                xml,
                Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod,
                getActivity());
        soapRequest.execute();
    }

    @Override
    public void onTaskComplete(String result) {

        // isToken is set once the token response has been handled, so the next completion is the activation response
        if(isToken){
            ProgressManager.dismissProgress();
            listener.registerActivateButtonClicked("Register Clicked");
        }else{
            if (!isResendBtnClick){
                // Flipped before parsing so that whatever completes next is handled as the
                // activation response.
                isToken = true;
                new Tokens().parseTokeXml(this, result, contexts);
            }else{
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE),getString(R.string.ACT_CODE_ALERT_MESSAGE),getActivity());
            }
        }
    }

    /**
     * Dispatches on errorCode with two tables: REG2 messages for token and activation failures,
     * and REG3 messages for resend failures. Any unlisted code, for example "08" on the activation
     * path, falls through to the general error alert.
     */
    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {

        if (!isResendBtnClick) {
            switch (errorCode) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_01), getActivity());
                    break;
                case "02":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_02), getActivity());
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_03), getActivity());
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_04), getActivity());
                    break;
                case "05":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_05), getActivity());
                    break;
                case "06":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_06), getActivity());
                    break;
                case "07":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG2_07), getActivity());
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE),getActivity());
                    break;
            }
        }else{
            switch (errorCode) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), getActivity());
                    break;
                case "02":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_02), getActivity());
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE),getActivity());
                    break;
            }
        }
    }

    /**
     * Step two of activation: it sends UserActivationRequest with the code saved in actCode and
     * the security token now in preferences. It sets isToken again so the next completion finishes
     * the flow; isSuccess is not consulted.
     */
    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        isToken = true;
        String tokenIdentifierString = Common.getDataFromPref(Common.tokenIdentifier,contexts);
        String customIDString = Common.getDataFromPref(Common.urlSchemaCustomeID, contexts);

        String xml = Utils.commonSoapHeaderForColdFusion
                +  "<mob:UserActivationRequest>"
                +  "<mob:valCustId>"+xmlText(customIDString)+"</mob:valCustId>"
                +  "<mob:valActivationCode>"+xmlText(actCode)+"</mob:valActivationCode>"
                +  "<mob:valSecToken>"+xmlText(tokenIdentifierString)+"</mob:valSecToken>"
                +  "</mob:UserActivationRequest>"
                +  Utils.commonSoapEndForColdFusion;

        SOAPRequest soapRequest = new SOAPRequest(this,
                Utils.regStep2ActivationReqSoapAction,
                xml,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod,getActivity());
        soapRequest.execute();
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, and quote characters; a null value stays null, which
     * string concatenation writes as the text "null".
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
