/*
 * Lists the customer's accounts that have a refund in progress. Each onResume shows a progress
 * indicator and, when online, sends a SOAP GetAccountList request for the business partner id
 * stored in preferences; SOAPRequest reports back through onTaskComplete or onTaskFailure. A
 * successful response is pull-parsed into RefundFollowupList items, filtered by refund status and
 * bound to the RecyclerView. When no account matches or the request fails, the error layout is
 * shown.
 */
package com.meltefen.activities.Services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.RefundFollowupAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.RefundFollowupList;
import com.meltefen.application.Application;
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

public class RefundFollowupActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    private static final int FAVORITE_ID = 17;
    ImageView iv_star, iv_close;
    boolean isClose;
    RecyclerView rv_folowup_history;
    RefundFollowupAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_followup);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }

        rv_folowup_history = findViewById(R.id.rv_refund_follow_up);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_folowup_history.setLayoutManager(mLayoutManager);

        setActionBar();
        // The error layout starts hidden and is shown only after a failed request or an empty
        // result.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the screen comes back;
        // offline checks, completion and parse errors dismiss the progress.
        ProgressManager.showProgress(this);
        getRefundHistory();
    }

    private void setActionBar() {
        TextView title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        title.setText(R.string.MAINMENU26);
        iv_star.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;

            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    public void getRefundHistory() {
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        // When offline the alert is shown and no request is sent, so the previous list and error
        // state stay as they are.
        boolean isConnected = true;
        if (!Utils.checkConnection(RefundFollowupActivity.this)) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), RefundFollowupActivity.this);
            isConnected = false;
        }
        if (isConnected) {
            // The stored business partner id goes into the request body, closed by the shared SOAP
            // end string.
            String bpIdentifier = Common.getDataFromPref(Common.customerBPIdentifier, this);
            Common.isFromSAP = true;
            String soapxmlHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountList\"", "xmlns:get");
            String SAPServiceURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, RefundFollowupActivity.this) + Utils.SAPCommonURL;
            soapxmlHeader += "<get:GetAccountListRequest><BusinessPartner>" + bpIdentifier + "</BusinessPartner></get:GetAccountListRequest>" + Utils.commonSAPSoapEnd;

            // The endpoint is the SAP base URL from preferences plus SAPCommonURL plus the
            // account-list action name; this activity receives the result callbacks.
            new SOAPRequest(RefundFollowupActivity.this
                    , Utils.commonSAPSoapActionName, soapxmlHeader
                    , SAPServiceURL + Utils.getSAPAccountListSoapActionName
                    , RefundFollowupActivity.this).execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        parseToResponseXml(result);
    }

    @Override
    public void onTaskFailure(String code, String result) {
        findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
    }

    /**
     * START_DOCUMENT creates the list, each AccountInfo start tag begins a new item, and later
     * child tags fill it through nextText until the closing AccountInfo tag decides whether to
     * keep it.
     */
    public void parseToResponseXml(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();

            List<RefundFollowupList> accountList = null;
            RefundFollowupList account = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        accountList = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        // Child tags seen before the first AccountInfo are ignored because account
                        // is still null; unknown tags are skipped.
                        if (tagName.equals("AccountInfo")) {
                            account = new RefundFollowupList();
                        } else if (account != null) {
                            switch (tagName) {
                                case "ContractAccount":
                                    account.accountNumber = xpp.nextText();
                                    break;
                                case "PremiseID":
                                    // PremiseID text is stored in appliedDate as written.
                                    account.appliedDate = xpp.nextText();
                                    break;
                                case "RefundStatus":
                                    account.status = xpp.nextText();
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only accounts with a refund status of 1, 2 or 3 are listed
                        if (xpp.getName().equalsIgnoreCase("AccountInfo") && account != null
                                && ("1".equals(account.status) || "2".equals(account.status) || "3".equals(account.status)))
                            accountList.add(account);
                        break;
                }
                eventType = xpp.next();
            }
            // The list is non-null here because START_DOCUMENT is always the first event; for
            // example, two accounts with statuses "2" and "5" leave one item, while statuses "5"
            // and "" leave none and show the error layout.
            if (accountList.size() == 0)
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            else {
                adapter = new RefundFollowupAdapter(accountList, this);
                rv_folowup_history.setAdapter(adapter);
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the progress is dismissed and the list and error layout are left
            // unchanged.
            ProgressManager.dismissProgress();
        }
    }
}
