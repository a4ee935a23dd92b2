/*
 * Runs the first step of adding a friend by account number. When its view is built it fetches the
 * user's current friends in the background and keeps their account numbers. On submit it validates
 * the typed name and number, then asks the SAP service for that account's summary. The typed
 * values go into static fields on Common before any check, and the summary XML goes into
 * Common.tempResult, so the next step reads them from there. Friend-list replies come through
 * their own anonymous callback; only the summary request is given this fragment as callback, so
 * onTaskComplete and onTaskFailure here handle the summary alone.
 */
package com.meltefen.fragments;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.FriendList;
import com.meltefen.interfaces.EventListenerAddFriend;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AddFriendStep1Fragment extends Fragment implements TaskCompleted{
    EditText etFriendName, etFriendAccountNumber;
    Context contexts;
    Activity activity;
    /**
     * Account numbers of the user's current friends. This stays null until the friend-list
     * response arrives, and while it is null submitRequest skips the duplicate check.
     */
    String[] friendsAccountNumber;
    /**
     * Names the request last started; onTaskFailure shows alerts only when it is "submitRequest".
     */
    String apiCall;

    /**
     * Set only when the host activity implements EventListenerAddFriend; displayData uses it to
     * advance to the next step.
     */
    private EventListenerAddFriend listener;

    public AddFriendStep1Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerAddFriend) {
                listener = (EventListenerAddFriend) activity;
            }
        }
    }

    public static AddFriendStep1Fragment newInstance() {
        return new AddFriendStep1Fragment();
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend_step1, container, false);
        // Keeps the keyboard hidden when this step opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        etFriendName = view.findViewById(R.id.et_friend_name);
        etFriendAccountNumber = view.findViewById(R.id.et_friend_account_number);
        // Started on every view creation, so the duplicate list is reloaded whenever the view is
        // rebuilt.
        getFriendList();

        Button btnSubmit = view.findViewById(R.id.btn_submit1);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequest();
            }
        });

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelRequest();
            }
        });
        return view;
    }
    /**
     * Sends the friend-list SOAP request with the customer id AES-encrypted and the stored
     * security token as it is. Without a connection it only shows an alert, and
     * friendsAccountNumber keeps its old value.
     */
    private void getFriendList() {
        apiCall = "FriendsListRequest";
        boolean isNetworkAvailable = Utils.checkConnection(contexts);
        if (!isNetworkAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(contexts);
            // Static flag set to false before these requests and to true before the SAP summary
            // request.
            Common.isFromSAP = false;
            String secureToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
            String request =  Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:FriendsListRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(customerId) + "</mob:valCustID>" +
                    "<mob:valSecToken>" + secureToken + "</mob:valSecToken>" +
                    "</mob:FriendsListRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // This is a separate callback, so the friend-list reply never reaches displayData.
            new SOAPRequest(new TaskCompleted() {
                @Override
                public void onTaskComplete(String response) throws IOException, XmlPullParserException {
                    ProgressManager.dismissProgress();
                    List<FriendList> listFriend = new FriendList().parseToResponseXml(response);
                    // The array is rebuilt each time; for example, three friends give a
                    // three-element array of their FACCOUNTNO values.
                    friendsAccountNumber = new String[listFriend.size()];
                    for (int i = 0 ; i < listFriend.size(); i++) {
                        friendsAccountNumber[i] = listFriend.get(i).FACCOUNTNO;
                    }
                }

                // A failed load is ignored, so friendsAccountNumber keeps whatever it held before.
                @Override
                public void onTaskFailure(String err_code, String errorMessage) {
                }

                @Override
                public void onTokenRequestComplete(Boolean tokenStatus) {
                }
            }, Utils.friendListReqSoapAction, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod,
                    getActivity()).execute();
        }
    }

    /**
     * Only hides the keyboard and clears the inputs; the values already copied to Common stay.
     */
    public void cancelRequest() {
        Common.dismissKeyboard(activity);
        etFriendName.setText("");
        etFriendAccountNumber.setText("");
    }

    public void submitRequest(){
        apiCall = "submitRequest";
        Boolean valid = true, isNetworkAvailable = true;
        String etName = etFriendName.getText().toString();
        String etAccountNumber = etFriendAccountNumber.getText().toString();
        // Copied before validation, so Common holds the typed text even when the checks fail. The
        // summary request and step two read the number from here.
        Common.tempAccountNumber = etAccountNumber;
        Common.tempFriendName = etName;

        String nameError = getString(R.string.PLEASE_ENTER_NAME);
        String accountNumberError = getString(R.string.ENTER_ACCOUNT_NUMBER);
        String ACCOUNT_NUM_VALIDATION = getString(R.string.ACCOUNT_NUM_VALIDATION);

        if (TextUtils.isEmpty(etName)) {
            etFriendName.setError(nameError);
            valid = false;
        }

        if (TextUtils.isEmpty(etAccountNumber)) {
            etFriendAccountNumber.setError(accountNumberError);
            valid = false;
        }

        // A non-empty number shorter than 12 characters, such as "12345" (length 5), is rejected
        // here; an empty one only gets the message above.
        if(etAccountNumber.length() < 12  && !TextUtils.isEmpty(etAccountNumber)){
            etFriendAccountNumber.setError(ACCOUNT_NUM_VALIDATION);
            valid = false;
        }

        // Exact string match against the loaded friends. A later setError on the same field
        // replaces an earlier one, so this message wins over the length message.
        if(friendsAccountNumber != null && Arrays.asList(friendsAccountNumber).contains(etAccountNumber)){
            etFriendAccountNumber.setError(getString(R.string.ADD_FRIEND_09));
            valid = false;
        }

        // The connection is checked even when validation failed, so the no-internet alert can
        // appear together with the field errors.
        isNetworkAvailable = Utils.checkConnection(contexts);

        if (!isNetworkAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            if (valid) {
                Common.dismissKeyboard(activity);
                ProgressManager.showProgress(contexts);
                Common.isFromSAP = true;
                // The stored language code is upper-cased, for example "en" becomes "EN".
                String languageCode = Common.getDataFromPref(Common.languageIdentifier, contexts).toUpperCase();

                String accountSummaryReqHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountSummary\"", "xmlns:get");
                String accountSummaryReqSoapBody = "<get:GetAccountSummaryRequest>";

                String baseURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, contexts) + Utils.SAPCommonURL;
                String accountSummaryReq = accountSummaryReqHeader + accountSummaryReqSoapBody +
                        "<ContractAccountNumber>" + Common.tempAccountNumber + "</ContractAccountNumber>" +
                        "<Language>" + languageCode + "</Language>" +
                        "</get:GetAccountSummaryRequest>" + Utils.commonSAPSoapEnd;

                // This fragment is the callback, so the reply goes to onTaskComplete and then
                // displayData, or to onTaskFailure.
                new SOAPRequest(this, Utils.commonSAPSoapActionName, accountSummaryReq, baseURL + Utils.getAccountSummaryReqMethod,
                        getActivity()).execute();
            }
        }
    }

    /**
     * The progress indicator is dismissed and the account summary is read. The friend list has its
     * own callback in getFriendList, where it becomes an array of account numbers; an empty list
     * gives a zero-length array, which matches nothing.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        displayData(response);
    }

    @Override
    public void onTaskFailure(String err_code, String errorMessage) {
        // Only summary failures show alerts. Codes "01" and "1" both give the account-summary
        // error, and any other code gets the general message.
        if (apiCall.equals("submitRequest")){
            if (err_code.equals("01") || err_code.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), getActivity());
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean tokenStatus) {

    }

    /**
     * Returns quietly on null input. Otherwise it scans the response keeping the latest text node,
     * and at each closing AccountStatus tag that text becomes the status; the status stays "1" if
     * the tag never appears.
     */
    public void displayData(String responseXML) {
        if (responseXML == null) {
            return;
        } else {
            try {
                // account status
                String text = "";
                String accountStatus = "1";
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
                            if (tagname.equals("AccountStatus")) { accountStatus = text; }
                            break;
                    }
                    eventType = xpp.next();
                }

                // Status "2" blocks the step with an inactive-account alert. Any other value saves
                // the raw XML for step two and advances. Parse errors are only printed, so neither
                // happens.
                if (accountStatus.equals("2")){
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.INACTIVE_ACT_SUMM), getActivity());
                }else{
                    Common.tempResult = responseXML;
                    listener.step1ButtonClicked();
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        }
    }
}
