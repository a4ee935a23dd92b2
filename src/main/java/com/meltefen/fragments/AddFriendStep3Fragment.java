/*
 * Collects an activation code for linking a friend's account and sends it to a remote SOAP service
 * for verification, or asks that service to resend the code. submitRequest and reSendCode both set
 * the shared apiName field, build an XML body and run a SOAPRequest with this fragment as its
 * TaskCompleted callback. onTaskComplete and onTaskFailure then read apiName to pick the matching
 * handling. The host activity captured in onAttach is used for dialogs, hiding the keyboard and,
 * through EventListenerAddFriend, moving the flow on once verification succeeds.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListenerAddFriend;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AddFriendStep3Fragment extends Fragment implements TaskCompleted {

    // Views
    EditText etActivationCode;

    public AddFriendStep3Fragment() {
        // Required empty public constructor
    }

    // Interface
    private EventListenerAddFriend listener;

    // Essential Declarations
    Context contexts;
    Activity activity;
    /**
     * Names the request most recently sent; both result callbacks compare it against
     * "ResendFriendActivationCodeRequest", so it must be set before execute is called.
     */
    String apiName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preference reads, connectivity checks and the progress indicator.
        this.contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            // The listener is assigned only when the host implements EventListenerAddFriend;
            // otherwise it stays null.
            if (activity instanceof EventListenerAddFriend) {
                listener = (EventListenerAddFriend) activity;
            }
        }
    }

    public static AddFriendStep3Fragment newInstance() {
        return new AddFriendStep3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must supply et_activation_code, btn_activate and btn_resend, which init looks
        // up.
        View view = inflater.inflate(R.layout.fragment_add_friend_step3, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        etActivationCode = (EditText) view.findViewById(R.id.et_activation_code);
        Button btn_next = (Button) view.findViewById(R.id.btn_activate);
        Button btn_resend = (Button) view.findViewById(R.id.btn_resend);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSendCode();
            }
        });
    }

    /**
     * Verifies the typed code; the verify success path is the only one that advances the flow
     * through the listener.
     */
    public void submitRequest(){
        apiName = "VerifyFriendRequest";
        Common.dismissKeyboard(activity);
        // Both checks below always run, so an empty code and a missing connection are each
        // reported on the same tap rather than stopping at the first.
        Boolean isValid = true;
        String activationCode = etActivationCode.getText().toString();
        String errorString = getString(R.string.ACTIVATION_CODE_VALIDATION);
        if (TextUtils.isEmpty(activationCode)) {
            etActivationCode.setError(errorString);
            isValid = false;
        }
        if (Utils.checkConnection(contexts) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            isValid = false;
        }

        if (isValid) {
            // The progress indicator is shown only once both checks pass; onTaskComplete dismisses
            // it.
            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
            // Any stored language other than "en" maps to "2"; for example "en" sends "1" and "ar"
            // sends "2".
            String languageId = Common.getDataFromPref(Common.languageIdentifier, contexts).equals("en") ? "1" : "2";
            // Every value except the security token goes through Utils.encryptToAESString; the
            // token is sent exactly as stored in preferences.
            String xml = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:VerifyFriendRequest>"
                    + "<mob:valCustId>" + Utils.encryptToAESString(custId) + "</mob:valCustId>"
                    + "<mob:valFCustAccNo>" + Utils.encryptToAESString(Common.tempAccountNumber) + "</mob:valFCustAccNo>"
                    + "<mob:valSecToken>" + tokenId + "</mob:valSecToken>"
                    + "<mob:valActivationCode>"+ Utils.encryptToAESString(activationCode) +"</mob:valActivationCode>"
                    + "<mob:valLangId>" + Utils.encryptToAESString(languageId) + "</mob:valLangId>"
                    + "</mob:VerifyFriendRequest>" +
                    Utils.commonSoapEndForColdFusion;
            // Only the SOAP action differs from the resend call; both requests go to the same URL,
            // built from COLD_FUSION_BaseURL_ENCRYPTION plus loginReqMethod.
            SOAPRequest request = new SOAPRequest(this, Utils.verifyFriendReqSoapAction, xml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity());
            request.execute();
        }
    }

    /**
     * Asks the service to send a new code; unlike submitRequest it needs no typed code and sends
     * no language id, so only the connectivity check gates it.
     */
    public void reSendCode(){
        apiName = "ResendFriendActivationCodeRequest";
        Common.dismissKeyboard(activity);
        Boolean isValid = true;
        if (Utils.checkConnection(contexts) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            isValid = false;
        }

        if (isValid) {
            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
            String xml = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ResendFriendActivationCodeRequest>"
                    + "<mob:valCustId>" + Utils.encryptToAESString(custId)+ "</mob:valCustId>"
                    + "<mob:valFCustAccNo>" + Utils.encryptToAESString(Common.tempAccountNumber)+ "</mob:valFCustAccNo>"
                    + "<mob:valSecToken>" + tokenId + "</mob:valSecToken>"
                    + "</mob:ResendFriendActivationCodeRequest>" +
                    Utils.commonSoapEndForColdFusion;
            SOAPRequest request = new SOAPRequest(this, Utils.getFriendOTPReqSoapAction, xml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity());
            request.execute();
        }
    }

    /**
     * Has no effect in this fragment.
     */
    @Override
    public void onTokenRequestComplete(Boolean success) {

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Runs for either request; the progress indicator is dismissed before any dialog is shown.
        ProgressManager.dismissProgress();
        // Any apiName other than the resend name is treated as a successful verification and
        // passed to the host's step3ButtonClicked.
        if (apiName.equals("ResendFriendActivationCodeRequest")){
            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), getString(R.string.ACT_CODE_ALERT_MESSAGE), getActivity());
        }else {
            listener.step3ButtonClicked();
        }
    }

    @Override
    public void onTaskFailure(String code, String message) {
        if (apiName.equals("ResendFriendActivationCodeRequest")){
            // Failure codes are compared as strings, so a code such as "1" does not match "01" and
            // falls to the default general error.
            switch (code) {
                // "99" and "98" show the same REG_99 message.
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
                    // "02" leads to the non-cancelable logout dialog instead of a plain alert.
                    logoutAlertShow();
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    break;
            }
        }
        else {
            // Verification failures share "99", "98", "01" and "02" handling with the resend
            // branch, but "03" shows FOR1_01 instead of REG3_03. The pairs "06"/"07" and "08"/"09"
            // each share one message.
            switch (code) {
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
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), getActivity());
                    break;
                case "06":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), getActivity());
                    break;
                case "07":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), getActivity());
                    break;
                case "08":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.ADD_FRIEND_08), getActivity());
                    break;
                case "09":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.ADD_FRIEND_08), getActivity());
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    break;
            }
        }
    }

    /**
     * Shows a dialog that can't be dismissed by tapping outside and has a single logout button.
     * Tapping it closes the dialog, opens LoginOldActivity and finishes the host activity, so Back
     * doesn't return to this flow.
     */
    public void logoutAlertShow(){
        // Built on the host activity captured in onAttach.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent i2 = new Intent(activity, LoginOldActivity.class);
                        startActivity(i2);
                        activity.finish();
                    }
                });
        builder.show();
    }

}
