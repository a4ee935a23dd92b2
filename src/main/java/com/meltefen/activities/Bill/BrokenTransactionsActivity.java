/*
 * Loads the customer's broken transactions from a SOAP service, shows them in a list, and lets the
 * user retry one of them. onCreate reads the isClose extra first, because setActionBar and
 * onBackPressed both depend on it, and then starts the list request. Each request stores its name
 * in apiCall before it is sent. onTaskComplete uses that name to decide what to do: the list
 * response is parsed into the adapter, and any other completion reloads the list. Failures are
 * mapped by error code to alerts, an empty-state layout or a logout dialog. The star's favorite
 * state is kept in the database under FAVORITE_ID.
 */
package com.meltefen.activities.Bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.BrokenTransactionsAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BrokenTransactions;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.interfaces.EventListenerBrokenTransaction;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements three callbacks: view clicks, the SOAP request results (TaskCompleted), and retry
 * taps from list rows (EventListenerBrokenTransaction).
 */
public class BrokenTransactionsActivity extends AppCompatActivity implements View.OnClickListener,
        TaskCompleted, EventListenerBrokenTransaction {
    /* This is the favorite id for this page */
    private static final int FAVORITE_ID = 10;

    //Class members
    RecyclerView rv_transactions;
    BrokenTransactionsAdapter adapter;
    ImageView iv_star, iv_close;
    TextView tv_partnerNumber;
    /**
     * Holds the name of the last request sent. onTaskComplete compares it to "TransacBokenRequest"
     * to pick a handler, so it must be set before each SOAPRequest is executed.
     */
    String apiCall;
    /**
     * Stays false unless the launching intent carries an isClose extra. When true, the screen
     * shows a close icon and leaves with the top_bottom_out animation.
     */
    boolean isClose;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper so resources resolve in the locale the app has
        // chosen.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that it is in effect
        // when the layout is inflated.
        Utils.setTheme(BrokenTransactionsActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broken_transactions);
        rv_transactions = findViewById(R.id.rv_transactions);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_transactions.setLayoutManager(manager);
        // isClose is read here, before setActionBar, because setActionBar checks it to choose the
        // left icon.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isClose")) {
            isClose = bundle.getBoolean("isClose");
        }
        setActionBar();
        getBrokenTransactions();
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }

    /**
     * This method is to set properties to Action bar
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        tv_title.setText(R.string.MAINMENU10);
        // Get favorite object from database based on id
        Favorite favorite = AppDatabase.getInstance(this)
                .favoriteDao()
                .loadFavorites(FAVORITE_ID);
        // Get database data and select the imageview
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onClick(View v) {
        // The left button goes back, the right button opens the happiness meter, and the second
        // right button toggles the star.
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Update the favorite object in database based on the clicked view and it's status
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this)
                        .favoriteDao()
                        .updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    /**
     * This method is to go to Happiness meter
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and overridePendingTransition then picks the
        // exit animation: the downward close animation when isClose is set, otherwise the
        // left-right pair.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * This method is to hit broken transactions api
     */
    private void getBrokenTransactions() {
        // The error layout is hidden at the start of each load so an earlier empty state does not
        // stay on screen during a reload.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        apiCall = "TransacBokenRequest";
        //Checking Internet Connection
        boolean check = true;
        // With no connection, only an alert is shown. Progress is never started, so nothing needs
        // dismissing.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), BrokenTransactionsActivity.this);
            check = false;
        }

        if (check) {
            //Showing progress dialog
            ProgressManager.showProgress(this);
            String soapAction, methodName;
            // Direct soap(normal) call
            Common.isFromSAP = false;
            methodName = Utils.transactionReqMethod;
            soapAction = Utils.brokenTransactionSoapAction;
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);

            // Encrypted customerId
            String secureSoapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:TransacBokenRequest><mob:valCustID>"
                    + Utils.encryptToAESString(customerId) + "</mob:valCustID><mob:valSecToken>" + token
                    + "</mob:valSecToken></mob:TransacBokenRequest>" + Utils.commonSoapEndForColdFusion;
            //Inserting All data's and Soap Action and request method(SAP,Cold Fusion) into SOAPRequest Class Constructor
            new SOAPRequest(BrokenTransactionsActivity.this, soapAction, secureSoapString,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + methodName, this).execute();
        }
    }

    /**
     * Left empty, so token results have no effect on this screen.
     */
    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    @Override
    public void onTaskComplete(String xmlString) throws IOException, XmlPullParserException {
        // Progress is dismissed before branching. In the retry case, getBrokenTransactions shows
        // it again for the reload, so the retried transaction's new status appears in the list.
        ProgressManager.dismissProgress();
        if (apiCall.equals("TransacBokenRequest")) {
            parseToResponseXml(xmlString);
        } else {
            getBrokenTransactions();
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDesc) {
        // "98", "01" and "99" show specific error alerts, "04" shows the empty state, "02" offers
        // logout, and any other code shows a general error.
        switch (errorCode) {
            case "98":
                Utils.alertShow(this.getString(R.string.ERROR),
                        getString(R.string.FOR1_98), BrokenTransactionsActivity.this);
                break;
            case "01":
                Utils.alertShow(this.getString(R.string.ERROR),
                        getString(R.string.FOR1_01), BrokenTransactionsActivity.this);
                break;
            case "99":
                Utils.alertShow(this.getString(R.string.ERROR),
                        getString(R.string.FOR1_99), BrokenTransactionsActivity.this);
                break;
            case "04":
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                // Removing the adapter clears rows left over from an earlier successful load.
                rv_transactions.setAdapter(null);
                break;
            case "02":
                logoutAlertShow(BrokenTransactionsActivity.this);
                break;
            default:
                Utils.alertShow(this.getString(R.string.GENERAL_ERROR),
                        getString(R.string.GENERAL_ERROR_MESSAGE), BrokenTransactionsActivity.this);
                break;
        }
    }

    @Override
    public void retryButtonClicked(final String transactionID) {
        // The confirmation dialog cannot be cancelled, so the user must choose either Retry or
        // Cancel.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(BrokenTransactionsActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.PLEASE_CONFIRM));
        builder.setMessage(getString(R.string.DO_YOU_WANT_RETRY));
        builder.addButton(getString(R.string.retry), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts, so the progress
                        // indicator is not shown on top of it.
                        callRetryPayAPI(transactionID);
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * This method is to hit re-try payment
     *
     * @param tId The transaction id
     */
    public void callRetryPayAPI(String tId) {
        // Setting apiCall to a value other than "TransacBokenRequest" makes onTaskComplete reload
        // the list instead of parsing this response.
        apiCall = "RePostBokenRequest";
        //Checking Internet Connection
        boolean check = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), BrokenTransactionsActivity.this);
            check = false;
        }

        if (check) {
            //Showing progress dialog
            ProgressManager.showProgress(this);
            String soapAction, methodName;
            // Direct soap(normal) call
            Common.isFromSAP = false;
            methodName = Utils.transactionReqMethod;
            soapAction = Utils.reTryTransactionSoapAction;
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);
            // Encryption
            String secureSoapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:RePostBokenRequest><mob:valTRefNo>"
                    + Utils.encryptToAESString(tId) + "</mob:valTRefNo><mob:valCustID>" + Utils.encryptToAESString(customerId)
                    + "</mob:valCustID><mob:valSecToken>" + token
                    + "</mob:valSecToken></mob:RePostBokenRequest>" + Utils.commonSoapEndForColdFusion;
            //Inserting All data's and Soap Action and request method(SAP,Cold Fusion) into SOAPRequest Class Constructor
            new SOAPRequest(BrokenTransactionsActivity.this, soapAction, secureSoapString,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + methodName, this).execute();
        }
    }

    /**
     * This method is to parse the response
     *
     * @param strXml The response xml
     */
    public void parseToResponseXml(String strXml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName return local names, so tags such as mob:Transact
            // compare equal to "Transact".
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // Holds the record being filled. Field tags that appear before the first Transact
            // start tag are skipped because this is still null.
            BrokenTransactions brokenTransactions = null;
            List<BrokenTransactions> list = null;
            xpp.setInput(new StringReader(strXml));
            int eventType = xpp.getEventType();
            String tagname;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the first event the parser reports, so the list
                        // already exists by the time any Transact end tag adds to it.
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        tagname = xpp.getName();
                        // Each Transact start tag begins a new record; the field tags that follow
                        // fill it in.
                        if (tagname.equals("Transact")) {
                            brokenTransactions = new BrokenTransactions();
                        } else {
                            if (brokenTransactions != null) {
                                switch (tagname) {
                                    case "TBankID":
                                        // nextText returns the element's text and moves the parser
                                        // to its end tag. Each value is decrypted before it is
                                        // stored.
                                        brokenTransactions.TBankID = Utils.decryptFromAESString(xpp.nextText());
                                        break;
                                    case "TDate":
                                        brokenTransactions.TDate = Utils.decryptFromAESString(xpp.nextText());
                                        break;
                                    case "TVPCID":
                                        brokenTransactions.TVPCID = Utils.decryptFromAESString(xpp.nextText());
                                        break;
                                    case "TCANo":
                                        brokenTransactions.TCANo = Utils.decryptFromAESString(xpp.nextText());
                                        break;
                                    case "TRefNo":
                                        brokenTransactions.TRefNo = Utils.decryptFromAESString(xpp.nextText());
                                        break;
                                    case "TAmount":
                                        // All whitespace is removed from the decrypted amount; for
                                        // example, "1 250.00" becomes "1250.00".
                                        brokenTransactions.TAmount = Utils.decryptFromAESString(xpp.nextText())
                                                .replaceAll("\\s", "");
                                        break;
                                }
                            }
                        }

                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        tagname = xpp.getName();
                        // A record joins the list only when its Transact element closes. For
                        // example, a response with two Transact blocks yields a list of two.
                        if (tagname.equalsIgnoreCase("Transact")) {
                            if (brokenTransactions != null) {
                                list.add(brokenTransactions);
                            }

                        }
                        break;
                }
                eventType = xpp.next();
            }
            // An empty response shows the error layout and empties the list. A parse exception
            // leaves the list unchanged and only dismisses progress.
            if (list.size() == 0) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                rv_transactions.setAdapter(null);
            } else {
                // Set result to adapter
                adapter = new BrokenTransactionsAdapter(list, this);
                rv_transactions.setAdapter(adapter);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Shows a dialog that lets the user log out and go back to the login screen
     *
     * @param activity The activity context
     */
    public void logoutAlertShow(Activity activity) {
        // Used for error code "02". The dialog has a custom header layout and cannot be cancelled,
        // so its only way out is the logout button.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the login screen and finishes this activity so that going back
                        // does not return here.
                        Intent intent = new Intent(BrokenTransactionsActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.show();
    }
}
