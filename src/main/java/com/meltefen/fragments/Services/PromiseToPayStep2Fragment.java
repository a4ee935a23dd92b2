/*
 * Runs the second step of a promise-to-pay request, in which the user picks a number of days and
 * confirms. The user picks 07, 15 or 30 days from a popup list and confirms in a dialog. The
 * fragment then sends an encrypted SOAP request built from the host PromiseToPayActivity's
 * accountSummary and values stored in preferences. SOAPRequest reports back through this
 * fragment's TaskCompleted methods. On success the parsed response replaces the activity's
 * accountSummary and the activity moves to step3, while the search button sends the user back to
 * step1. apiReqType is set just before a request and read in both callbacks to choose how the
 * result is handled.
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
import android.widget.Button;
import android.widget.EditText;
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
import com.meltefen.api.model.PromiseToPayModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each of the three clickable views routes to the single onClick below, and the fragment acts as
 * its own network callback, so it must stay attached while a request is in flight.
 */
public class PromiseToPayStep2Fragment extends Fragment implements View.OnClickListener, TaskCompleted{
    public EditText et_request_amount;
    /**
     * tv_no_days acts as both the picker trigger and the holder of the chosen day count, which
     * submitPTP later reads back as text.
     */
    public TextView amount_due, acc_no, tv_no_days;
    Button btn_submit, btn_search;
    /**
     * Host activity, cast once in onCreateView and reused for dialogs, preference reads, shared
     * accountSummary and step navigation.
     */
    PromiseToPayActivity activity;
    /**
     * Stays null until submitPTP assigns it, and both callbacks compare it to pick a branch.
     */
    String apiReqType;

    public static PromiseToPayStep2Fragment newInstance() {
        return new PromiseToPayStep2Fragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_promise_to_pay_step2,container, false);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // PromiseToPayActivity.
        activity = (PromiseToPayActivity) getActivity();
        amount_due = view.findViewById(R.id.amount_due);
        acc_no = view.findViewById(R.id.acc_no);
        et_request_amount = view.findViewById(R.id.et_request_amount);
        tv_no_days = view.findViewById(R.id.tv_no_days);
        // The day count is chosen only through the popup list, not typed in.
        tv_no_days.setOnClickListener(this);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_search = view.findViewById(R.id.btn_search);
        btn_submit.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_no_days){
            showPopup();
        }
        else if (view.getId() == R.id.btn_submit) {
            // A label still showing the PLEASE_SELECT placeholder, or an empty one, means no day
            // count was chosen, so an error alert is shown and nothing is sent.
            if (tv_no_days.getText().toString().equals(getResources().getString(R.string.PLEASE_SELECT)) || tv_no_days.getText().toString().equals("")){
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PLEASE_SELECT)+ " "+ getString(R.string.no_of_days),activity);
            } else {
                // The confirmation dialog is not cancelable, so only its two buttons close it, and
                // only the OK button leads to the request.
                final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
                builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                        .setCornerRadius(50)
                        .setCancelable(false)
                        .setTextGravity(Gravity.CENTER_HORIZONTAL)
                        .setHeaderView(R.layout.dialog_header_layout)
                        .setTitle(getString(R.string.PLEASE_CONFIRM))
                        .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before submitPTP so the progress
                                // indicator it shows is not stacked under the confirmation.
                                dialog.dismiss();
                                //step 3
                                submitPTP();
                            }
                        })
                        .addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();
            }
        }else if (view.getId() == R.id.btn_search) {
            // Returns the flow to the activity's step one without sending anything.
            activity.step1();
        }
    }
    /**
     * Builds a non-cancelable dialog listing fixed day options, so the user leaves it either by
     * picking an item or tapping the close icon. The picked string is copied verbatim into
     * tv_no_days; for example, tapping position 1 sets "15", which later becomes the encrypted
     * Code field.
     */
    public void showPopup(){
        String [] finalItems = {"07","15","30"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        final View customLayout = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(customLayout);
        final AlertDialog alert = builder.create();
        ListView listView = (ListView) customLayout.findViewById(R.id.lv_list);
        listView.setAdapter( new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, finalItems));
        listView.setDividerHeight(1);

        // The dialog is shown before its title and listeners are set, which works because all
        // these views come from customLayout, already inflated above.
        alert.show();
        TextView tv_title= customLayout.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));
        ImageView iv_close = customLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // finalItems is captured by this listener, so the position always indexes the same
                // three-element array shown by the adapter.
                tv_no_days.setText(finalItems[position]);
                alert.cancel();
            }
        });
    }
    /**
     * Builds the SOAP envelope and starts the request, or shows the no-internet alert and returns
     * without showing progress when there is no connection.
     */
    private void submitPTP() {
        // Assigned before the request starts so onTaskComplete and onTaskFailure know this
        // submission is the one answering.
        apiReqType = "submitPTP";
        boolean isConnected;
        isConnected = true;
        if( !Utils.checkConnection(activity) ) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), activity);
            isConnected = false;
        }
        if( isConnected )
        {
            // This progress indicator is dismissed at the start of onTaskComplete or in the
            // failure handling.
            ProgressManager.showProgress(activity);

            Common.isFromSAP = false;
            final String language = Common.getDataFromPref(Common.languageIdentifier, activity).toUpperCase();
            final String SOAPAction = "\"http://fewa.ae/CS/GetAccountSummary\"";
            final String namespace = "xmlns:get";
            String xmlHeader = Utils.getSAPSOAPXMLHeader(SOAPAction,namespace);
            String sapBaseUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, activity);
            String sapCommonUrl = Utils.SAPCommonURL;

            // Two different stored identifiers are read: customer_id fills BusinessPartner and
            // customerID fills CustId.
            String customer_id = Common.getDataFromPref(Common.customerBPIdentifier,activity);
            String customerMobile = Common.getDataFromPref(Common.customerMobileIdentifier,activity);
            String customerEmail = Common.getDataFromPref(Common.customerEmailIdentifier,activity);
            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier,activity);

            String customerID= Common.getDataFromPref(Common.customerIDIdentifier,activity);

            // Every field except valSecToken is passed through Utils.encryptToAESString, and the
            // token is sent as stored. Account number, amount due, class and region come from the
            // activity's accountSummary, and Code is the chosen day string, such as "30".
            String msg = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:addReqPromiseToPay>" +
                    "<mob:CustId>" + Utils.encryptToAESString(customerID) + "</mob:CustId>" +
                    "<mob:BusinessPartner>" + Utils.encryptToAESString(customer_id) + "</mob:BusinessPartner>"+
                    "<mob:ContractAccount>" + Utils.encryptToAESString(activity.accountSummary.getContractAccount()) + "</mob:ContractAccount>"+
                    "<mob:Amount>" + Utils.encryptToAESString(activity.accountSummary.getAmountDue()) + "</mob:Amount>"+
                    "<mob:Code>" + Utils.encryptToAESString(tv_no_days.getText().toString()) + "</mob:Code>"+
                    "<mob:AccountClass>" + Utils.encryptToAESString(activity.accountSummary.getAccountClass()) + "</mob:AccountClass>"+
                    "<mob:Region>" + Utils.encryptToAESString(activity.accountSummary.getRegion()) + "</mob:Region>"+
                    "<mob:MobileNo>" + Utils.encryptToAESString(customerMobile) + "</mob:MobileNo>"+
                    "<mob:Email>" + Utils.encryptToAESString(customerEmail) + "</mob:Email>"+
                    "<mob:valSecToken>" + valSecToken + "</mob:valSecToken>"+
                    "</mob:addReqPromiseToPay>"+
                    Utils.commonSAPSoapEnd;

            // Passes this fragment as the callback along with the method name, the envelope, and
            // an endpoint made by joining COLD_FUSION_BaseURL_ENCRYPTION and otherServiceMethod.
            new SOAPRequest(this, Utils.submitPTPMethod,msg, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, activity).execute();
        }
    }

    @Override
    public void onTaskComplete(String soapResponse) throws IOException, XmlPullParserException
    {
        // Progress is dismissed first, so it disappears whether parsing then succeeds or throws.
        ProgressManager.dismissProgress();
        if( apiReqType.equals("submitPTP")){
            new Persister();
            try {
                PromiseToPayModel accountSummary = new PromiseToPayModel();
                // parsePromiseToPay returns a new model that replaces the activity's
                // accountSummary before step3 is called.
                accountSummary = accountSummary.parsePromiseToPay(soapResponse);
                activity.accountSummary = accountSummary;
                activity.step3();

            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
            }
        }
    }

    /**
     * The branch is chosen by apiReqType. For any value other than the two named ones, including
     * "submitPTP", the generic error is shown and progress dismissed. In the submitRequest branch,
     * errorHeading carries a two-digit code, and "02" forces the logout dialog.
     */
    @Override
    public void onTaskFailure(String errorHeading, String errorMessage) {
        if (apiReqType.equals("getNIOrderResponse")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.PAYMENT_NOT_COMPLETE),errorMessage, activity);
        }else if( apiReqType.equals("submitRequest")) {
            switch (errorHeading) {
                case "03":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_03), activity);
                    break;
                case "02":
                    logoutAlertShow();
                    break;
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), activity);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                    // falls through
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
                    break;
            }
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
            ProgressManager.dismissProgress();
        }
    }
    /**
     * Non-cancelable dialog with a single logout button, so the only way out opens
     * LoginOldActivity and finishes the current activity.
     */
    public void logoutAlertShow(){
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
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
     * Token refresh results need no handling in this step.
     */
    @Override
    public void onTokenRequestComplete(Boolean responseOk) {

    }
}
