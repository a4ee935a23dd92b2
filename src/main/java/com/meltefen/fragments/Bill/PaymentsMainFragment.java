/*
 * Shows the bill-payments menu and sends each row tap either straight to another screen or, for
 * bill payment, through a server check first. Taps on the bill-summary and duplicate-bill rows
 * open their screens only when Common holds at least one account; otherwise an alert appears. The
 * pay-now path shows a progress indicator, checks connectivity and sends a SOAP
 * service-availability request. On success it parses the reply for a PaymentModStatus element and
 * saves that element's decrypted value to preferences. MainBillPaymentActivity opens only if the
 * payment-service status from Common contains Common.mc_BillPayment, and failures map server codes
 * to an error alert, a forced logout dialog or the service-disabled popup.
 */
package com.meltefen.fragments.Bill;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Bill.BillSummaryActivity;
import com.meltefen.activities.Bill.BrokenTransactionsActivity;
import com.meltefen.activities.Bill.DuplicateBillReqActivity;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.activities.FilterActivity;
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

public class PaymentsMainFragment extends Fragment implements View.OnClickListener,TaskCompleted{

    /**
     * Menu rows bound in onCreateView; onClick tells them apart by view ID and onResume refreshes
     * their favorite markers.
     */
    ListRow billPayments, billSummary, paymentHistory, brokenTransactions, greenBill, duplicateBill;

    public PaymentsMainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payments_main, container, false);

        // Each bound row uses this fragment as its click listener, so one onClick switch handles
        // the taps on all five rows.
        billPayments = view.findViewById(R.id.billPayments);
        billSummary = view.findViewById(R.id.billSummary);
        paymentHistory = view.findViewById(R.id.paymentHistory);
        brokenTransactions = view.findViewById(R.id.brokenTransactions);
        duplicateBill = view.findViewById(R.id.duplicateBill);
        // The duplicate-bill row is made visible here, whatever visibility the layout gives it.
        duplicateBill.setVisibility(View.VISIBLE);
        duplicateBill.setOnClickListener(this);
        billPayments.setOnClickListener(this);
        billSummary.setOnClickListener(this);
        paymentHistory.setOnClickListener(this);
        brokenTransactions.setOnClickListener(this);

        TextView tv_title=view.findViewById(R.id.title_text);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateFavorite runs on every resume rather than once in onCreateView, so each return to
        // this fragment re-reads the favorite state with the current context.
        billPayments.updateFavorite(getContext());
        billSummary.updateFavorite(getContext());
        paymentHistory.updateFavorite(getContext());
        brokenTransactions.updateFavorite(getContext());
        duplicateBill.updateFavorite(getContext());

    }

    @Override
    public void onClick(View v) {
        // Stays null for the pay-now row and when an account check fails; only a non-null intent
        // is launched after the switch.
        Intent intent = null;
        switch (v.getId()) {


            // Pay-now builds no intent here; it starts a server check whose reply decides whether
            // MainBillPaymentActivity opens.
            case R.id.billPayments:
                onPayNowClicked();
                break;

            case R.id.billSummary:
                // A null or empty account array shows the no-accounts alert and leaves intent
                // null, so nothing is launched.
                if (Common.getAccounts() == null || Common.getAccounts().length == 0) {
                    Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
                } else {
                    intent = new Intent(getActivity(), BillSummaryActivity.class);
                    // Marks the summary request as a non-guest one.
                    intent.putExtra("isGuest", false);
                }
                break;

            case R.id.paymentHistory:
                intent = new Intent(getActivity(), FilterActivity.class);
                // FilterActivity serves several flows; these two extras are what identify this
                // entry point.
                intent.putExtra("comingFrom", "payment_history");
                intent.putExtra("isClose", false);
                break;

            case R.id.brokenTransactions:
                intent = new Intent(getActivity(), BrokenTransactionsActivity.class);
                break;

            case R.id.duplicateBill:
                // Same account guard as the bill-summary row.
                if (Common.getAccounts() == null || Common.getAccounts().length == 0) {
                    Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
                } else {
                    intent = new Intent(getActivity(), DuplicateBillReqActivity.class);
                }
                break;
        }

        if (intent != null) {
            // Every screen opened from this menu, the pay-now screen included, slides in with the
            // same right-to-left animation pair.
            startActivity(intent, ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
        }
    }

    public void onPayNowClicked() {

        // The indicator is dismissed at once when there is no connection; on the request path,
        // onTaskComplete dismisses it.
        ProgressManager.showProgress(getActivity());
        Boolean isInternetPresent = false;
        if (!Utils.checkConnection(getActivity())) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            isInternetPresent = true;
        }

        if (isInternetPresent) {
            // Cleared before each service check, so the shared flag is false whenever the payment
            // screen is opened from this menu.
            Common.isFromSAP = false;
            String securityToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            // Only the service ID is encrypted here; the security token goes in as read from
            // preferences, and the secure header variant wraps the body.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ServiceReqValid><mob:valServID>" + Utils.encryptToAESString("1") + "</mob:valServID>" +
                    "<mob:valSecToken>" + securityToken + "</mob:valSecToken></mob:ServiceReqValid>" +
                    Utils.commonSoapEndForColdFusion;

            // This fragment is the callback: the reply arrives in onTaskComplete and errors arrive
            // in onTaskFailure.
            new SOAPRequest(this, Utils.getServiceAvailableSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod, getActivity()).execute();
        }

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Dismisses the indicator shown by onPayNowClicked before parsing, so a parse error does
        // not leave it on screen.
        ProgressManager.dismissProgress();
        parsePaymentStatusXml(result);
    }

    /**
     * This fragment never starts a token request, so there is nothing to handle here.
     */
    @Override
    public void onTokenRequestComplete(Boolean status) {

    }

    @Override
    public void onTaskFailure(String error, String error_msg) {
        // Codes 98, 99 and any unlisted code show the service-disabled popup; 01 shows an error
        // alert and 02 forces the logout dialog.
        switch (error) {
            case "98":
            case "99":
                showServiceModulePopup();
                break;
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), getActivity());
                break;
            case "02":
                logoutAlertShow();
                break;
            default:
                showServiceModulePopup();
        }
    }

    /**
     * Walks the reply with a pull parser and keeps the text of the most recent TEXT event in
     * value; when a PaymentModStatus end tag arrives, that text is decrypted and saved. For
     * example, <PaymentModStatus>X</PaymentModStatus> gives a TEXT event with X and then the end
     * tag, so X is decrypted and stored under BillPaymentStatusCheckIdentifier. Whitespace between
     * other tags also lands in value, so only the text right before the end tag counts.
     */
    public void parsePaymentStatusXml(String xmlResponse) {
        String parseStatus = "", value = "";
        XmlPullParserFactory factory = null;

        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlResponse));
            int eventType = xpp.getEventType();
            String tagName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for TEXT events, but tagName is compared only in the
                // END_TAG case, where it is set.
                tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("PaymentModStatus")) {
                            parseStatus = value;
                            // If several PaymentModStatus elements appear, each one overwrites the
                            // saved value, so the last one wins.
                            Common.saveDataToPref("BillPaymentStatusCheckIdentifier", Utils.decryptFromAESString(parseStatus), getContext());
                        }
                        break;
                }
                eventType = xpp.next();
            }

            // The decision comes from Common.getPaymentServiceStat, not from parseStatus, and it
            // runs even when no PaymentModStatus element was found.
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment)) {
                // Shared payment fields in Common are set to null before MainBillPaymentActivity
                // opens, so they hold no objects from an earlier payment when it starts.
                Common.CommonPayments = null;
                Common.commonBillPayment = null;
                Common.paymentGTResult = null;

                startActivity(new Intent(getActivity(), MainBillPaymentActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());

            } else {
                showServiceModulePopup();
            }

        } catch (XmlPullParserException | IOException e) {
            // A malformed reply is only printed: no screen opens, no popup appears, and the
            // progress indicator has already been dismissed.
            e.printStackTrace();
        }
    }

    public void showServiceModulePopup() {

        // Delegates to ServiceDisablePopup and passes this fragment's inflater along with its
        // context.
        LayoutInflater inflater = getLayoutInflater();
        ServiceDisablePopup.showServiceModulePopup(getContext(), inflater);

    }

    public void logoutAlertShow() {
        // Non-cancelable, so the single logout button is the only way to close the dialog.
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));

        builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the login screen and finishes the host activity so that it does not stay
                // in the back stack.
                Intent loginIntent = new Intent(getActivity(), LoginOldActivity.class);
                startActivity(loginIntent);
                getActivity().finish();
            }
        });

        builder.show();

    }

}
