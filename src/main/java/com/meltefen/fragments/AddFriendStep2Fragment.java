/*
 * Runs the second step of adding a friend: it shows the account found in step one and sends the
 * request that adds it as a friend. displayData fills the result card from the summary XML and the
 * typed account number that step one left in Common. sendCode reuses those Common values, with the
 * typed name, to build the add-friend request. A successful reply shows a non-cancelable success
 * dialog whose OK button moves the flow on through the host activity's EventListenerAddFriend.
 * Failure codes map to alerts, and code "02" forces a return to the login screen.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AddFriendStep2Fragment extends Fragment implements TaskCompleted{
    Context contexts;
    Activity activity;
    CardView cardView;
    TextView tvAccountNo, tvOwnerName, tvAccountClass, tvServiceCentre;
    /**
     * Built up across parse events: it holds the first name until the last-name tag closes, then
     * the full display text.
     */
    String accoundName;

    /**
     * Set only when the host activity implements EventListenerAddFriend; drives both back and
     * forward navigation.
     */
    private EventListenerAddFriend listener;

    public AddFriendStep2Fragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerAddFriend) {
                listener = (EventListenerAddFriend) activity;
            }
        }
    }

    public static AddFriendStep2Fragment newInstance() {
        return new AddFriendStep2Fragment();
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend_step2, container, false);
        tvAccountNo = view.findViewById(R.id.tv_account_number);
        tvOwnerName = view.findViewById(R.id.tv_owner_name);
        tvAccountClass = view.findViewById(R.id.tv_account_class);
        tvServiceCentre = view.findViewById(R.id.tv_service_centre);
        cardView = view.findViewById(R.id.cv_result);

        Button btnSubmit = view.findViewById(R.id.btn_submit2);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });

        Button btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.backButtonClicked();
            }
        });
        return view;
    }

    /**
     * Hides the keyboard first; without a connection it then only shows an alert and sends
     * nothing.
     */
    public void sendCode(){
        Common.dismissKeyboard(activity);

        Boolean isInternetPresent = true;

        isInternetPresent = Utils.checkConnection(contexts);
        if (!isInternetPresent) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(contexts);
            // Static flag set to false before this request, as for the friend-list call in step
            // one.
            Common.isFromSAP = false;
            String secureToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
            // The language id is "1" only when the stored code is exactly "en" and "2" otherwise,
            // including "EN". It is encrypted like the other fields, while the security token is
            // sent as stored.
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, contexts).equals("en") ? "1" : "2";
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:AddFriendRequest>" +
                    "<mob:valCustId>" + Utils.encryptToAESString(customerID) + "</mob:valCustId>" +
                    "<mob:valFCustAccNo>" + Utils.encryptToAESString(Common.tempAccountNumber) + "</mob:valFCustAccNo>" +
                    "<mob:valFName>" + Utils.encryptToAESString(Common.tempFriendName) + "</mob:valFName>" +
                    "<mob:valSecToken>" + secureToken + "</mob:valSecToken>" +
                    "<mob:valLangId>" + Utils.encryptToAESString(languageCode) + "</mob:valLangId>" +
                    "</mob:AddFriendRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // This fragment is the callback, so the reply lands in onTaskComplete or
            // onTaskFailure.
            new SOAPRequest(this, Utils.addFriendReqSoapAction,
                    request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity()).execute();
        }

    }

    /**
     * Fills the card from Common.tempResult, which step one sets only for an account whose status
     * isn't "2". With no stored result it does nothing, and the card keeps its layout visibility.
     */
    public void displayData(){
        String responseXML = Common.tempResult;
        if (responseXML == null) {
            return;
        } else {
            String accId = ": " + Common.tempAccountNumber;
            tvAccountNo.setText(accId);
            cardView.setVisibility(View.VISIBLE);
            try {
                // Holds the most recent text node; each field is read when its closing tag
                // arrives.
                String text = "";
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();

                xpp.setInput(new StringReader(responseXML));
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String tagname = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.TEXT:
                            text = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if (tagname.equals("AccountClass")) {
                                String accountClass = ": " + text;
                                tvAccountClass.setText(accountClass);
                            }
                            if (tagname.equals("CustFirstName")){ accoundName = text; }
                            // Joins the saved first name with the last name, e.g. first "X" and
                            // last "Y" give ": X Y". This relies on CustFirstName closing before
                            // CustLastName.
                            if (tagname.equals("CustLastName")) { accoundName = ": " + accoundName+ " "+text; tvOwnerName.setText(accoundName); }
                            if (tagname.equals("OfficeDesc")) { String officeDesc = ": " + text; tvServiceCentre.setText(officeDesc); }
                            break;
                    }
                    eventType = xpp.next();
                }
            } catch (XmlPullParserException | IOException e) {
                // Parse errors are only printed, leaving whatever fields were already set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // Any reply that reaches here counts as success. The dialog can't be dismissed without
        // pressing OK, which moves to the next step.
        ProgressManager.dismissProgress();

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50F)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_success_alert)
                .setTitle(getString(R.string.ACT_CODE_ALERT_TITLE))
                .setMessage(getString(R.string.ACT_CODE_ALERT_MESSAGE))
                .setCancelable(false)
                .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.step2ButtonClicked();
                    }
                });
        builder.show();
    }

    @Override
    public void onTaskFailure(String err_code, String errorMessage) {
        // Codes "06" and "07" share one message, as do "98" and "99", and unlisted codes get the
        // general error. Code "01" passes getActivity(), while the others pass the activity saved
        // in onAttach.
        switch (err_code) {
            case "02":
                logoutAlertShow();
                break;
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG3_01), getActivity());
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), activity);
                break;
            case "07":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), activity);
                break;
            case "06":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), activity);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), activity);
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
                break;
        }
    }

    /**
     * Non-cancelable dialog whose only button opens LoginOldActivity and finishes the current
     * activity, so the user cannot stay on this screen.
     */
    public void logoutAlertShow() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50F)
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

    @Override
    public void onTokenRequestComplete(Boolean tokenStatus) {

    }
}
