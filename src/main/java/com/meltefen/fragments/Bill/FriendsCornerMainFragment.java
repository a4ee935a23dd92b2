/*
 * Main menu of the friends corner, with four ListRow entries. Three of them open an activity at
 * once, using a right-to-left slide animation. Pay-for-friend first checks the connection and then
 * sends a SOAP service-availability request with the AES-encrypted service id "1" and the stored
 * token. The reply comes back through the TaskCompleted callbacks on this fragment. A successful
 * reply is parsed, its PaymentModStatus value is saved to preferences, and
 * MainFriendsPaymentActivity opens only if the payment service list contains
 * Common.mc_BillPayment; error codes lead to an alert, a logout dialog or the service popup.
 */
package com.meltefen.fragments.Bill;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.AddFriendActivity;
import com.meltefen.activities.Bill.MainFriendsPaymentActivity;
import com.meltefen.activities.FilterActivity;
import com.meltefen.activities.FriendListActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.ListRow;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FriendsCornerMainFragment extends Fragment implements View.OnClickListener,
        TaskCompleted
{
    ListRow addFriend,friendsList,payForFriend,friendsPaymentHistory;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_friends_corner_main, container, false);

        addFriend = view.findViewById(R.id.addFriend);
        friendsList=  view.findViewById(R.id.friendsList);
        payForFriend=  view.findViewById(R.id.payForFriend);
        friendsPaymentHistory=  view.findViewById(R.id.friendsPaymentHistory);
        addFriend.setOnClickListener(this);
        friendsList.setOnClickListener(this);
        payForFriend.setOnClickListener(this);
        friendsPaymentHistory.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes each row's favourite state every time the fragment resumes, so changes made on
        // other screens appear here.
        addFriend.updateFavorite(getContext());
        friendsList.updateFavorite(getContext());
        payForFriend.updateFavorite(getContext());
        friendsPaymentHistory.updateFavorite(getContext());

    }


    @Override
    public void onClick(View v)
    {
        // For payForFriend, i stays null, so nothing starts here; that flow opens its screen from
        // the SOAP reply.
        Intent i = null;
        switch (v.getId()) {
            case R.id.addFriend:
                // Reset before opening AddFriendActivity, so that screen is not treated as reached
                // from the friend list.
                Common.isFromFriendListPage = false;
                i = new Intent(getActivity(), AddFriendActivity.class);
                break;
            case R.id.friendsList:
                i = new Intent(getActivity(), FriendListActivity.class);
                break;
            case R.id.payForFriend:
               onPayNowClicked();
                break;
            case R.id.friendsPaymentHistory:
                i = new Intent(getActivity(), FilterActivity.class);
                i.putExtra("comingFrom", "friends_history");
                i.putExtra("isClose", false);
                break;

        }
        if (i != null) {
            startActivity(i,
                    ActivityOptions
                            .makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out)
                            .toBundle());
        }

    }

    public void onPayNowClicked(){
        // The progress dialog is dismissed when the server replies, or at once when offline.
        ProgressManager.showProgress(getActivity());
        boolean networkAvailable = true;
        if (!Utils.checkConnection(getActivity())){
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),getString(R.string.NO_INTERNET_MESSAGE),getActivity());
            networkAvailable= false;
        }

        if (networkAvailable){
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier,getActivity());
            String encryptServiceId = Utils.encryptToAESString("1");

            // The body wraps the encrypted service id and the token between the shared header and
            // closing strings.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ServiceReqValid><mob:valServID>" +encryptServiceId + "</mob:valServID>" +
                    "<mob:valSecToken>"+token +"</mob:valSecToken></mob:ServiceReqValid>" + Utils.commonSoapEndForColdFusion;
            // Runs asynchronously; the result arrives in onTaskComplete or onTaskFailure on this
            // fragment.
            new SOAPRequest(this, Utils.getServiceAvailableSoapAction, soapRequest,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod,getActivity()).execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        parsePaymentStatusXml(result);
    }

    @Override
    public void onTaskFailure(String errorCode, String errorString)
    {
        // "01" shows an error alert and "02" the logout dialog; any other code, 98 and 99
        // included, shows the service popup.
        switch (errorCode)
        {
            case "01":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),getActivity());
                break;
            case "02":
                logoutAlertShow();
                break;
            case "99":
                showServiceModulePopup();
                break;
            case "98":
                showServiceModulePopup();
                break;
            default:
                showServiceModulePopup();
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean isResponse) {

    }

    public void parsePaymentStatusXml(String xmlData) {
        String text = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);

            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xmlData));
            int eventType = xpp.getEventType();

            // Walks every parse event until the end of the document, advancing with next() at the
            // bottom of the loop.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        // Keeps the latest text node, so at the closing PaymentModStatus tag text
                        // holds that element's text. Whitespace between tags also overwrites it.
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // getName is null for TEXT events, but tagName is only read on END_TAG,
                        // where it is set; with namespace awareness on, it is the local name, so a
                        // prefixed PaymentModStatus tag still matches.
                        if (tagName.equals("PaymentModStatus")) {
                                // If the tag appears more than once, the last decrypted value is
                                // the one stored.
                                Common.saveDataToPref("BillPaymentStatusCheckIdentifier", Utils.decryptFromAESString(text),getContext());

                        }
                        break;
                }
                eventType = xpp.next();

            }

            // This check runs after parsing even when no PaymentModStatus tag was found; the
            // choice rests on the list Common.getPaymentServiceStat returns.
            String serviceList = Common.getPaymentServiceStat(getContext());
            if (serviceList.contains(Common.mc_BillPayment))
            {
                // Clears the shared payment state before a new friend payment starts; a null
                // paymentGTResult makes the result screen fall back to its failure layout.
                Common.CommonPayments = null;
                Common.commonFriendBillPayment = null;
                Common.paymentGTResult = null;
                Intent i = new Intent(getActivity(), MainFriendsPaymentActivity.class);
                startActivity(i,
                        ActivityOptions
                                .makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out)
                                .toBundle());
            }
            else{
                showServiceModulePopup();
            }

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    public void showServiceModulePopup(){
        LayoutInflater inflater = getLayoutInflater();
        ServiceDisablePopup.showServiceModulePopup(getContext(),inflater);
    }


    /**
     * The dialog cannot be cancelled, so its one button, which opens the login screen, is the only
     * way out.
     */
    public void logoutAlertShow(){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent i = new Intent(getActivity(), LoginOldActivity.class);
                    startActivity(i);
                    // Finishing the host activity keeps Back from returning to this screen after
                    // logout.
                    getActivity().finish();
                });

        builder.show();
    }


}
