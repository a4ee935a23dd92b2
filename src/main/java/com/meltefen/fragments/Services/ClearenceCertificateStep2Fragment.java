/*
 * Runs the verification step of a clearance-certificate request: the typed code is checked locally
 * against the one-time code in Common.tempOTP, and on a match the stored request fields are
 * AES-encrypted and sent. A "00" reply saves the returned message as the shared reference number
 * and tells the host activity to advance. step1MoveOut must fill the five request fields before
 * verify is pressed, otherwise empty strings are sent. resendCode issues a new code over SOAP, and
 * apiName tells the SOAP callbacks which call they are answering.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListenerClearenceCertificateReq;
import com.meltefen.interfaces.MoveOutEventListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ClearenceCertificateStep2Fragment extends Fragment implements TaskCompleted {
    /**
     * Assigned only when the host activity implements the interface, and the success paths call it
     * directly, so the host must implement it.
     */
    private EventListenerClearenceCertificateReq listener;
    Context contexts;
    Activity activity;
    EditText etVerificationCode;
    /**
     * Set to "OTPSendRequest" or "ClearCertRequest" just before a SOAP call; onTaskComplete and
     * onTaskFailure compare it to route the reply, so it reflects only the most recent call.
     */
    String apiName;
    MoveOutEventListner step1ProceedListener;
    /**
     * Request fields default to empty strings until step1MoveOut overwrites them; both submit
     * paths encrypt and send them as they stand.
     */
    String valCollType = "";
    String valIBANNO = "";
    String valCUSTNAME = "";
    String valToCustAccNo = "";
    String valPassport = "";


    /**
     * Created in onCreateView and used only by submitRequestRest.
     */
    RestResponseCommonViewModel viewModel;


    /**
     * Keeps the context and activity for later preference reads, dialogs and keyboard handling. If
     * the host does not implement MoveOutEventListner, the cast fails and attaching aborts with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerClearenceCertificateReq) {
                listener = (EventListenerClearenceCertificateReq) activity;
            }
        }

        try {
            step1ProceedListener = (MoveOutEventListner) getActivity();
        }catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    public static ClearenceCertificateStep2Fragment newInstance() {
        return new ClearenceCertificateStep2Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clearence_certificate_step2, container, false);

        // The factory's create builds the view model directly instead of fetching it from a
        // ViewModelProvider store, so each created view gets its own instance.
        viewModel =
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                        .create(RestResponseCommonViewModel.class);

        etVerificationCode = view.findViewById(R.id.et_verification_code);


        Button btnVerify = view.findViewById(R.id.btn_verify);
        // Verify goes to the REST submit path, not to the SOAP submitRequest.
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequestRest();
            }
        });

        Button btnResend = view.findViewById(R.id.btn_resend);
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resendCode();

            }
        });

        return view;
    }


    /**
     * Shows the progress dialog before validating, so each early exit has to dismiss it itself.
     * Only when the code matches Common.tempOTP is the JSON request built and posted through the
     * view model.
     */
    public void submitRequestRest() {

        ProgressManager.showProgress(contexts);

        Common.dismissKeyboard(activity);


        String validEtVerificationCode = etVerificationCode.getText().toString();
        String error_verification_code = getString(R.string.VERIFICATION_CODE_VALIDATION);

        // Example: an empty field gets an inline error, while typing "12345" when Common.tempOTP
        // holds "54321" shows the incorrect-code alert; both branches return before any network
        // call.
        if (TextUtils.isEmpty(validEtVerificationCode)) {
            ProgressManager.dismissProgress();
            etVerificationCode.setError(error_verification_code);
            return;
        } else if (!validEtVerificationCode.equals(Common.tempOTP)) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.VERIFICATION_CODE_INCORRECT), getString(R.string.VERIFICATION_CODE_MESSAGE), getActivity());
            return;
        }else{



            String valBusinessPartner =Common.getDataFromPref(Common.customerBPIdentifier, contexts);
            String valCustId =Common.getDataFromPref(Common.customerIDIdentifier,contexts);

            // The language preference "en" maps to "1", and every other stored value maps to "2".
            String valLangId= Common.getDataFromPref(Common.languageIdentifier, contexts).equals("en")? "1":"2";

            Log.d("CustomerAcct", Common.tempAccountNumber);
            Log.d("valCollType", valCollType);
            Log.d("valIBANNO", valIBANNO);
            Log.d("valCUSTNAME", valCUSTNAME);
            Log.d("valPassport", valPassport);

            // Each value is encrypted on its own with Utils.encryptToAESString. If any encryption
            // or put throws, a general error alert is shown and execution still continues to the
            // request below with the keys added so far.
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("valLangId", Utils.encryptToAESString(valLangId));
                jsonObject.put("valCollType", Utils.encryptToAESString(valCollType));
                jsonObject.put("valCustId", Utils.encryptToAESString(valCustId));
                jsonObject.put("valCustAccNo", Utils.encryptToAESString(Common.tempAccountNumber));
                jsonObject.put("valIBANNO", Utils.encryptToAESString(valIBANNO));
                jsonObject.put("valToCustAccNo", Utils.encryptToAESString(valToCustAccNo));
                jsonObject.put("valCUSTNAME", Utils.encryptToAESString(valCUSTNAME));
                jsonObject.put("valPassport", Utils.encryptToAESString(valPassport));
                jsonObject.put("valBusinessPartner", Utils.encryptToAESString(valBusinessPartner));
            }catch (Exception e){

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }


            // The request is started first, then its LiveData is observed with this fragment as
            // lifecycle owner. The callback dismisses progress, shows a general error for a null
            // model, and treats RESCODE "00" as success.
            viewModel.clearCertRequest(jsonObject.toString());
            viewModel.clearCertRequestLiveData().observe(ClearenceCertificateStep2Fragment.this, (Observer<RestResponseModel>) applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        // Step 3 later displays this value from
                        // Common.commonMoveOutRefferenceNumber, so it must be set before the host
                        // is told to advance.
                        Common.commonMoveOutRefferenceNumber = applicationDataModel.getRESMSG();
                        listener.ccrStep2ButtonClicked();
                    } else {
                        // For any code other than "00", the server's RESMSG text is shown as the
                        // alert body.
                        Utils.alertShow(getString(R.string.ERROR), applicationDataModel.getRESMSG(), getActivity());
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });
        }


    }

    /**
     * SOAP variant of the submit. An empty code only sets the field error and does not return, so
     * the mismatch check still runs. A mismatch alerts and returns. A missing connection also
     * cancels the send.
     */
    public void submitRequest() {

        apiName = "ClearCertRequest";
        boolean cancel = false;
        Common.dismissKeyboard(activity);


        String validEtVerificationCode = etVerificationCode.getText().toString();
        String error_verification_code = getString(R.string.VERIFICATION_CODE_VALIDATION);

        if (TextUtils.isEmpty(validEtVerificationCode)) {
            etVerificationCode.setError(error_verification_code);
            cancel = true;
        }
        if (!validEtVerificationCode.equals(Common.tempOTP)) {
            Utils.alertShow(getString(R.string.VERIFICATION_CODE_INCORRECT), getString(R.string.VERIFICATION_CODE_MESSAGE), getActivity());
            return;
        }

        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            cancel = true;
        }

        if (!cancel) {

            ProgressManager.showProgress(contexts);
            // The security token is sent as stored, while every other field in the envelope is
            // AES-encrypted.
            String token = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String valCustId =Common.getDataFromPref(Common.customerIDIdentifier,contexts);

            String valLangId= Common.getDataFromPref(Common.languageIdentifier, contexts).equals("en")? "1":"2";
            Common.isFromSAP = false;


            // The envelope is the shared secure header, one ClearCertRequest element with a child
            // per field, and the shared footer; values are concatenated in as text.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Utils.commonSoapHeaderForColdFusionSecure);
            stringBuilder.append("<mob:ClearCertRequest>");
            stringBuilder.append("<mob:valCustId>"+Utils.encryptToAESString(valCustId)+"</mob:valCustId>");
            stringBuilder.append("<mob:valCustAccNo>"+Utils.encryptToAESString(Common.tempAccountNumber)+"</mob:valCustAccNo>");
            stringBuilder.append("<mob:valCollType>"+Utils.encryptToAESString(valCollType)+"</mob:valCollType>");
            stringBuilder.append("<mob:valIBANNO>"+Utils.encryptToAESString(valIBANNO)+"</mob:valIBANNO>");
            stringBuilder.append("<mob:valCUSTNAME>"+Utils.encryptToAESString(valCUSTNAME)+"</mob:valCUSTNAME>");
            stringBuilder.append("<mob:valToCustAccNo>"+Utils.encryptToAESString(valToCustAccNo)+"</mob:valToCustAccNo>");
            stringBuilder.append("<mob:valPassport>"+Utils.encryptToAESString(valPassport)+"</mob:valPassport>");
            stringBuilder.append("<mob:valSecToken>"+token+"</mob:valSecToken>");
            stringBuilder.append("<mob:valLangId>"+Utils.encryptToAESString(valLangId)+"</mob:valLangId>");
            stringBuilder.append("</mob:ClearCertRequest>");
            stringBuilder.append(Utils.commonSoapEndForColdFusion);
            String xmlString = stringBuilder.toString();

            // Sends to the encrypted ColdFusion base URL plus sapCFReqMethod; the reply returns
            // through onTaskComplete, which hands it to parseSubmitXmlResult because apiName is
            // "ClearCertRequest".
            new SOAPRequest(ClearenceCertificateStep2Fragment.this, Utils.moveOutNewProcessClearCertRequest, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.sapCFReqMethod, getActivity()).execute();


        }

    }

    /**
     * Called by the host with the values gathered in step one; each call replaces all five fields.
     */
    public void step1MoveOut(String valCollType,String valIBANNO,String valCUSTNAME,String valToCustAccNo,String valPassport){
        this.valCollType = valCollType;
        this.valIBANNO = valIBANNO;
        this.valCUSTNAME = valCUSTNAME;
        this.valToCustAccNo = valToCustAccNo;
        this.valPassport = valPassport;
    }

    /**
     * Requests delivery of a fresh verification code; it needs only a connection and the stored
     * customer ID and token.
     */
    public void resendCode() {
        apiName = "OTPSendRequest";
        boolean cancel = false;
        Common.dismissKeyboard(activity);


        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            cancel = true;
        }
        if (!cancel) {
            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;


            // Utils.nDigitRandomNo(5) produces the code, which is stored in Common.tempOTP before
            // sending. The local check in both submit paths therefore compares against the newest
            // code even if delivery later fails.
            int length = 5;
            long code = Utils.nDigitRandomNo(length);
            String generatedOTP = String.valueOf(code);

            Common.tempOTP = generatedOTP;

            String token = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String valCustId =Common.getDataFromPref(Common.customerIDIdentifier,contexts);



            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Utils.commonSoapHeaderForColdFusionSecure);
            stringBuilder.append("<mob:OTPSendRequest>");
            stringBuilder.append("<mob:valCustID>"+Utils.encryptToAESString(valCustId)+"</mob:valCustID>");
            stringBuilder.append("<mob:valOTP>"+Utils.encryptToAESString(generatedOTP)+"</mob:valOTP>");
            stringBuilder.append("<mob:valReqType>"+Utils.encryptToAESString("CC")+"</mob:valReqType>");
            stringBuilder.append("<mob:valSecToken>"+token+"</mob:valSecToken>");
            stringBuilder.append("</mob:OTPSendRequest>");
            stringBuilder.append(Utils.commonSoapEndForColdFusion);
            String xmlString = stringBuilder.toString();

            // The OTP request goes to the loginReqMethod endpoint with getOTPReqSoapAction, and
            // its reply is routed by apiName "OTPSendRequest".
            new SOAPRequest(ClearenceCertificateStep2Fragment.this, Utils.getOTPReqSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity()).execute();




        }

    }

    /**
     * Dismisses progress before routing. For the OTP call the reply body is not inspected;
     * reaching this callback is enough to show the code-sent alert.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();

        if (apiName.equals("OTPSendRequest")) {
            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), getString(R.string.VERIFICATION_CODE_ALERT_MESSAGE), getActivity());
        }
        if (apiName.equals("ClearCertRequest")) {
            parseSubmitXmlResult(result);
        }

    }


    /**
     * Walks the SOAP reply with a pull parser. Namespace awareness makes getName return local
     * names, so "SuccessCode" matches whatever prefix the reply uses.
     */
    public void parseSubmitXmlResult(String result) {

        try {
            XmlPullParserFactory xmlFactoryObject;
            String text = "";
            String SuccessCode = "";
            String SuccessMessage = "";
            xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();

            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();


            // text keeps the content of the most recent TEXT event, including whitespace between
            // tags. At each SuccessCode or SuccessMessage end tag, that text is decrypted, so
            // <SuccessCode>X</SuccessCode> yields the decryption of X.
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();


                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = myparser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            SuccessMessage = Utils.decryptFromAESString(text);
                            // The decrypted message becomes the shared reference number shown by
                            // step 3, whatever the code turns out to be.
                            Common.commonMoveOutRefferenceNumber = SuccessMessage;
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }
            // Only "00" advances the flow. Other codes and parse exceptions leave the fragment on
            // this step, and no alert is raised here.
            if (SuccessCode.equals("00")){
                listener.ccrStep2ButtonClicked();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();

        }


    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        // Nothing beyond closing the progress dialog happens when the token request finishes.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String errorNo, String errorMessage) {
        ProgressManager.dismissProgress();
        // The alerts are posted to the UI thread so they display even when this callback runs
        // elsewhere.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (apiName.equals("OTPSendRequest")) {

                    // "99" and "98" share the REG_99 message, and "02" ends the session through
                    // logoutAlertShow. For the ClearCertRequest call, the server's own message is
                    // shown instead of a mapped one.
                    switch (errorNo) {
                        case "99":
                            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                            break;
                        case "98":
                            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), getActivity());
                            break;
                        case "01":
                            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), getActivity());
                            break;
                        case "02":
                            logoutAlertShow();
                            break;
                        case "03":
                            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
                            break;
                        default:
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());


                            break;
                    }

                } else {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), errorMessage, getActivity());
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog whose single button opens LoginOldActivity and finishes the
     * host activity, leaving the user only the path back to login.
     */
    public void logoutAlertShow() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);

        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);

        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));


        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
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


}
