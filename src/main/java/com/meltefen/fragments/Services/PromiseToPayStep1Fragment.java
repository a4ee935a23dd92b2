/*
 * Step one of the promise-to-pay flow: the fragment asks the server for the customer's contract
 * accounts each time it resumes, keeps the active ones, and lets the user pick from them in a list
 * dialog. Picking an account through tvAcccountNumber sends a validation request, and the parsed
 * reply is stored on the host activity and switches the submit button on or off. Both requests
 * reply through the same onTaskComplete and onTaskFailure callbacks, which branch on apiReqType,
 * the tag of the most recent request. Submit hides the keyboard and hands control to the
 * activity's step2.
 */
package com.meltefen.fragments.Services;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.Services.PromiseToPayActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountList;
import com.meltefen.api.model.PromiseToPayModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Listens for taps on the two account fields itself and receives every SOAPRequest result through
 * TaskCompleted.
 */
public class PromiseToPayStep1Fragment extends Fragment implements View.OnClickListener, TaskCompleted {



    public static PromiseToPayStep1Fragment newInstance() {
        return new PromiseToPayStep1Fragment();
    }

    /**
     * Host activity, cast in onCreateView, so the fragment can only be attached to a
     * PromiseToPayActivity or the cast throws ClassCastException.
     */
    PromiseToPayActivity activity;
    /**
     * tv_fins_btn is the submit button, disabled whenever a new account is picked and re-enabled
     * only by a "00" result in updateDisplay.
     */
    TextView tv_fins_btn,tvAcccountNumber;
    TextView et_To_Account_Number;

    /**
     * Active account numbers, rebuilt from scratch on each account-list reply; while empty, both
     * pickers ignore taps.
     */
    ArrayList<String> activeAccountList = new ArrayList<>();
    /**
     * Boxed and left null until the first pick; set true on a pick, false when a non-summary
     * request fails.
     */
    Boolean isAccountNumber;

    /**
     * Overwritten by each request method before its connection check, so the callbacks always
     * interpret a reply by the last request started, even when that request never went out.
     */
    String apiReqType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promise_to_pay_step1, container, false);

        activity = (PromiseToPayActivity) getActivity();

        et_To_Account_Number = view.findViewById(R.id.et_To_Account_Number);
        tvAcccountNumber = view.findViewById(R.id.tv_account_number);
        tvAcccountNumber.setOnClickListener(this);
        et_To_Account_Number.setOnClickListener(this);
        tv_fins_btn = view.findViewById(R.id.tv_submit);

        // Submit does no selection check of its own; it relies on the enabled state set by
        // showPopup and updateDisplay.
        tv_fins_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.dismissKeyboard(activity);
                activity.step2();

            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {

        // An empty list, e.g. before the first reply arrives or when every account was filtered
        // out, means no dialog opens.
        if (view.getId() == R.id.tv_account_number) {
            if(activeAccountList.size()==0){
                return;
            }
            showPopup();
        }

        if (view.getId() == R.id.et_To_Account_Number) {
            if(activeAccountList.size()==0){
                return;
            }
            showPopupSelectedToAccount();
        }

    }

    /**
     * Refetching on every resume keeps the list in line with the server after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAccountList();
    }

    /**
     * Builds a SOAP envelope from the shared header, a body carrying the stored business partner
     * id, and the common closing tag, then posts it to the stored SAP base URL plus the
     * account-list action.
     */
    private void getAccountList() {
        apiReqType = "getAccount";
        // Offline, only an alert is shown; no progress indicator is started, so nothing needs
        // dismissing.
        if (!Utils.checkConnection(activity)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), activity);
        } else {
            String businessPartener = Common.getDataFromPref(Common.customerBPIdentifier, activity);
            // Shared flag set true here and false in getAccountSummary, so it always reflects the
            // request most recently sent.
            Common.isFromSAP = true;
            // Dismissed at the top of onTaskComplete, or in onTaskFailure.
            ProgressManager.showProgress(activity);
            // The action URI is wrapped in literal double quotes, as SOAP 1.1 expects for a
            // SOAPAction value.
            String soapaction = "\"" + "http://utility.example/CS/GetAccountList" + "\"";
            String header = Utils.getSAPSOAPXMLHeader(soapaction, "xmlns:get");
            String url = Common.getDataFromPref(Common.sapBaseUrlIdentifier, activity) + Utils.SAPCommonURL;
            String bodydata = "<get:GetAccountListRequest><BusinessPartner>" + businessPartener + "</BusinessPartner></get:GetAccountListRequest>";
            String bodyparameters = header + bodydata + Utils.commonSAPSoapEnd;
            new SOAPRequest(this, Utils.commonSAPSoapActionName, bodyparameters, url + Utils.getSAPAccountListSoapActionName, activity).execute();
        }
    }

    /**
     * Same dialog as showPopup, but a pick only fills et_To_Account_Number; no validation request
     * is sent and the submit button is left as it is.
     */
    public void showPopupSelectedToAccount() {

        // A fixed array snapshot keeps item positions matching the adapter even if a later reply
        // clears activeAccountList while the dialog is open.
        final String[] finalItems = new String[activeAccountList.size()];

        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Not cancelable, so the dialog closes only through the close icon or an item tap.
        builder.setCancelable(false);
        // Inflated without a parent because the dialog supplies the container once shown.
        final View popup = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(popup);

        final AlertDialog alert = builder.create();

        ListView lv_list = popup.findViewById(R.id.lv_list);


        ArrayAdapter<String> accountAdapter =
                new ArrayAdapter<String>(requireActivity(),
                        android.R.layout.simple_list_item_1,finalItems);
        lv_list.setAdapter(accountAdapter);
        lv_list.setDividerHeight(1);

        alert.show();

        final TextView tv_title = popup.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));

        final ImageView iv_close = popup.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_To_Account_Number.setText(finalItems[position]);
                // Clears an error that updateDisplay may have placed on this field after a failed
                // validation.
                et_To_Account_Number.setError(null);

                alert.cancel();

            }
        });



    }

    /**
     * Account picker for tvAcccountNumber; unlike showPopupSelectedToAccount, a choice here also
     * starts validation through getAccountSummary.
     */
    public void showPopup() {

        final String[] finalItems = new String[activeAccountList.size()];

        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setCancelable(false);
        final View popup = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(popup);

        final AlertDialog alert = builder.create();

        ListView lv_list = popup.findViewById(R.id.lv_list);


        ArrayAdapter<String> accountAdapter =
                new ArrayAdapter<String>(requireActivity(),
                        android.R.layout.simple_list_item_1,finalItems);
        lv_list.setAdapter(accountAdapter);
        lv_list.setDividerHeight(1);

        alert.show();

        final TextView tv_title = popup.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));

        final ImageView iv_close = popup.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a pick the label shows the account, the flag is set, any old error is
                // cleared, validation starts, the dialog closes and submit is disabled until
                // updateDisplay sees code "00".
                tvAcccountNumber.setText(finalItems[position]);
                isAccountNumber = true;
                tvAcccountNumber.setError(null);
                getAccountSummary(finalItems[position]);
                alert.cancel();
                tv_fins_btn.setEnabled(false);

            }
        });

    }

    /**
     * Sends a ValidatePromiseToPay call: customer id and account number go through
     * Utils.encryptToAESString, the stored security token goes in as is, and the envelope is
     * posted to the encryption base URL plus the shared service method.
     */
    private void getAccountSummary(String accountNumber) {
        apiReqType = "getAccountSummary";
        if (!Utils.checkConnection(activity)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), activity);
        } else {
            ProgressManager.showProgress(activity);
            Common.isFromSAP = false;
            String lang = Common.getDataFromPref(Common.languageIdentifier, activity).toUpperCase();
            String soapaction = "\"" + "http://utility.example/CS/GetAccountSummary" + "\"";
            String header = Utils.getSAPSOAPXMLHeader(soapaction, "xmlns:get");

            String url = Common.getDataFromPref(Common.sapBaseUrlIdentifier, activity) + Utils.SAPCommonURL;
            String securityToken = Common.getDataFromPref(Common.tokenIdentifier, activity);
String customerID = Common.getDataFromPref(Common.customerIDIdentifier, activity);

            String bodyParameterBody = "<mob:ValidatePromiseToPay>" +
                    "<mob:CustId>" + Utils.encryptToAESString(customerID) + "</mob:CustId>" +
                    "<mob:ContractAccount>" + Utils.encryptToAESString(accountNumber) + "</mob:ContractAccount>" +
                    "<mob:valSecToken>" + securityToken + "</mob:valSecToken>" +
                    "</mob:ValidatePromiseToPay>";
            // The body is wrapped in the secure header and the common SAP closing tag.
            String bodyparameters = Utils.commonSoapHeaderForColdFusionSecure +bodyParameterBody + Utils.commonSAPSoapEnd;
            new SOAPRequest(this, Utils.getPTPMethod, bodyparameters, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, activity).execute();
        }
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

        // Dismissed before any branch, so every successful reply ends the progress indicator.
        ProgressManager.dismissProgress();
        if (apiReqType.equals("getAccount")) {
            Serializer serializer = new Persister();
            // Cleared before parsing, so a reply that fails to parse leaves only the accounts
            // added before the failure, or none.
            activeAccountList.clear();

            try {
                AccountList accountList = serializer.read(AccountList.class, response);
                AccountList.Body body = accountList.getBody();
                AccountList.Body.GetAccountListResponse getAccountListResponse = body.getGetAccountListResponse();
                List<AccountList.Body.GetAccountListResponse.AccountInfo> accountInfoList = getAccountListResponse.getAccountInfo();
                // For each account the contracts are scanned until the first one with status "1";
                // that account is then added once, unless its number starts with "5", and the scan
                // stops either way. Example: contracts with statuses "0","1" on account "3001" add
                // "3001" once; the same on "5001" add nothing.
                for (int i = 0; i < accountInfoList.size(); i++) {
                    AccountList.Body.GetAccountListResponse.AccountInfo accountInfo = accountInfoList.get(i);
                    int numberOfContractInformations = accountInfo.getContractInfo().size();
                    for (int k = 0; k < numberOfContractInformations; k++) {
                        // A failure on one contract, such as a missing status or an empty account
                        // number, where substring(0, 1) throws, is caught here and the scan moves
                        // on to the next contract.
                        try {
                            boolean isActive = (accountInfo.getContractInfo().get(k).getAccountStatus().equals("1"));
                            if (isActive) {
                                // accounts starting with "5" are not offered
                                if (accountInfo.getContractAccount().substring(0, 1).equals("5")) {
                                    break;
                                }
                                activeAccountList.add(accountInfo.getContractAccount());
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
        } else if (apiReqType.equals("getAccountSummary")) {
            Serializer serializer = new Persister();
            try {
                PromiseToPayModel promiseToPayModel = new PromiseToPayModel();
                 // The parsed model replaces the empty instance, and it is stored on the activity
                 // before the display is updated.
                 promiseToPayModel = promiseToPayModel.parsePromiseToPay(response);

                activity.accountSummary = promiseToPayModel;
                updateDisplay(promiseToPayModel);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
            }
        } else if (apiReqType.equals("submitRequest")) {
            final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_success_alert);
            builder.setTitle(getString(R.string.ACT_CODE_ALERT_TITLE));
            builder.setMessage(getString(R.string.VERIFICATION_CODE_ALERT_MESSAGE));
            builder.setCancelable(false);
            builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                    CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }

    }

    /**
     * val carries a status code and s a message. A failed summary shows the message; a failed
     * submit maps codes to texts; any other failure, which covers the account list, resets the
     * label to the placeholder and clears the flag.
     */
    @Override
    public void onTaskFailure(String val, String s) {



        if (apiReqType.equals("getAccountSummary")) {

            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.ERROR), s, activity);
        } else if (apiReqType.equals("submitRequest")) {

            // "99" and "98" share one message, "02" forces the logout dialog, and any unlisted
            // code gets the general error.
            switch (val) {
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                    break;
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), activity);
                    break;
                case "02":
                    logoutAlertShow();
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), activity);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                    break;

                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
                    break;
            }
        } else {
            tvAcccountNumber.setText(getResources().getString(R.string.PLEASE_SELECT));
            isAccountNumber = false;
            Utils.alertShow(getString(R.string.GENERAL_ERROR), s, activity);
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Token refresh results are ignored here.
     */
    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    /**
     * Only a non-null model whose success code is exactly "00" enables submit; any other code puts
     * the server's message as an error on et_To_Account_Number rather than on the account label.
     */
    private void updateDisplay(PromiseToPayModel promiseToPayModel) {

        if (promiseToPayModel != null && promiseToPayModel.getSuccessCode().equals("00")) {
            tv_fins_btn.setEnabled(true);
        } else {
            et_To_Account_Number.setError(promiseToPayModel.getSuccessMessage());
            tv_fins_btn.setEnabled(false);
        }

    }

    /**
     * Non-cancelable dialog whose only button leaves the flow for the login screen.
     */
    public void logoutAlertShow() {

        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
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
                        // Finishing the host activity takes it off the back stack, so Back from
                        // login does not return into the flow.
                        activity.finish();
                    }
                });
        builder.show();
    }



}
