/*
 * Loads and lists an account statement for the account number and date range passed in the
 * launching intent, and can fetch the same period as a PDF. onCreate copies the extras into fields
 * and labels, then getStatement posts a SOAP request built from them, while goToPDF posts a second
 * request with the account number and dates encrypted. Both requests report back to this activity
 * through TaskCompleted, and the apiReq field records which one was sent last so onTaskComplete
 * and onTaskFailure pick the matching parser and error texts. The favorite toggle in the title bar
 * is stored in AppDatabase under FAVORITE_ID.
 */
package com.meltefen.activities.Dashboard;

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
import com.meltefen.activities.PDFViewerActivity;
import com.meltefen.adapters.AccountsStatementAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountStatement;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AccountStatementActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    RecyclerView rv_statement;
    /**
     * Row key of this screen in the favorites table; setActionBar reads it and the right_button2
     * click writes it, so both must use the same id.
     */
    private static final int FAVORITE_ID = 6;
    TextView tvAcccountNumber, tvStartDate, tvEndDate;
    String fromDate, toDate, accountNumber;
    AccountsStatementAdapter adapter;
    /**
     * apiReq is either getStatement or PDF and must be assigned before the request is executed,
     * because the callbacks branch on it.
     */
    String fileURL, apiReq;
    ImageView iv_pdf;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_statement);

        setActionBar();
        rv_statement = (RecyclerView) findViewById(R.id.rv_statement);
        iv_pdf = (ImageView) findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_statement.setLayoutManager(mLayoutManager);
        Bundle b = getIntent().getExtras();

        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        tvAcccountNumber = (TextView) findViewById(R.id.tv_accountNumber);
        tvStartDate = (TextView) findViewById(R.id.tv_fromDate);
        tvEndDate = (TextView) findViewById(R.id.tv_toDate);

        // An absent extra leaves its field null and its label empty; getStatement still runs, and
        // string concatenation then writes the text null into that XML element.
        if (b != null) {
            if (b.containsKey("fromDate")) {
                fromDate = b.getString("fromDate");
                tvStartDate.setText(fromDate);
            }
            if (b.containsKey("toDate")) {
                toDate = b.getString("toDate");
                tvEndDate.setText(toDate);
            }
            if (b.containsKey("accountNumber")) {
                accountNumber = b.getString("accountNumber");
                tvAcccountNumber.setText(accountNumber);
            }

        }
        // The request is sent from onCreate, so each new launch or recreation of the activity
        // fetches the statement again.
        getStatement();
    }

    private void setActionBar() {
        TextView tv = (TextView) findViewById(R.id.title_text);
        ImageView right_button2 = (ImageView) findViewById(R.id.right_button2);
        tv.setText(R.string.MAINMENU6);
        // When the table has no row for FAVORITE_ID, fav is null and the button keeps its default
        // unselected state.
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null) {
            right_button2.setSelected(fav.isFavorite());
        }
    }

    private void getStatement() {
        boolean isConnected = false;
        apiReq = "getStatement";

        // Hiding the error layout clears what an earlier failure showed before a new attempt.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        String fromDateSend = "";
        String toDateSend = "";
        fromDateSend = Utils.stringToFirstDate(fromDate);
        toDateSend = Utils.stringToLastDate(toDate);


        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        } else {
            // Only when the connection check passes is the request sent.
            isConnected = true;
        }

        if (isConnected) {
            // The list and the PDF icon stay hidden until onTaskComplete parses a statement, and
            // an invisible icon takes no clicks, so a PDF cannot be requested for a range that
            // failed to load.
            iv_pdf.setVisibility(View.INVISIBLE);
            rv_statement.setVisibility(View.INVISIBLE);
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);
            // Common.isFromSAP is a shared flag set true here and false in goToPDF, so it matches
            // the kind of request started right after it.
            Common.isFromSAP = true;
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            // The stored language code is sent upper-cased, for example en becomes EN.
            lang = lang.toUpperCase();

            String sapXmlHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/StatOfAccount\"", "xmlns:stat");
            String url = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;
            String reqXml = sapXmlHeader +
                    "<stat:StatOfAccountRequest>" +
                    "<ContractAccountNumber>" + accountNumber + "</ContractAccountNumber>" +
                    "<FromDate>" + fromDateSend + "</FromDate>" +
                    "<ToDate>" + toDateSend + "</ToDate>" +
                    "<Language>" + lang + "</Language>" +
                    "</stat:StatOfAccountRequest>" +
                    Utils.commonSAPSoapEnd;
            // The endpoint is the stored base URL plus Utils.SAPCommonURL and the statement
            // method, and this activity is passed as the TaskCompleted callback.
            SOAPRequest parallelAPICall = new SOAPRequest(this, Utils.commonSAPSoapActionName, reqXml, url + Utils.getAccountStatementsReqMethod, this);
            parallelAPICall.execute();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.iv_pdf:
                goToPDF();
                break;
            case R.id.right_button2:
                // The selection is flipped first and then written, so the database holds what the
                // button now shows.
                view.setSelected(!view.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, view.isSelected());
                break;
            case R.id.right_Button:
                goToHappinessMetre();
                break;
        }
    }
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    private void goToPDF() {
        apiReq = "PDF";


        String token = Common.getDataFromPref(Common.tokenIdentifier, this);
        // Values come from the labels rather than the fields, so the PDF covers exactly the
        // account and dates on screen; the local fromDate and toDate shadow the fields.
        String accNo = tvAcccountNumber.getText().toString();
        String fromDate = tvStartDate.getText().toString();
        String toDate = tvEndDate.getText().toString();
        fromDate = Utils.getPDFDateString(fromDate);
        toDate = Utils.getPDFDateString(toDate);
        // The account number and both dates are encrypted with Utils.encryptToAESString, while the
        // stored token is sent as read from preferences.
        String reqXml = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:AccStatementPDFRequest>" +
                "<mob:valAccNo>" + Utils.encryptToAESString(accNo) + "</mob:valAccNo>" +
                "<mob:valFrmDate>" + Utils.encryptToAESString(fromDate) + "</mob:valFrmDate>" +
                "<mob:valToDate>" + Utils.encryptToAESString(toDate) + "</mob:valToDate>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:AccStatementPDFRequest>" +
                Utils.commonSoapEndForColdFusion;

        boolean isConnected = false;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        } else {
            isConnected = true;
        }
        // Unlike getStatement, this keeps the statement list visible while the PDF request runs.
        if (isConnected) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            SOAPRequest parallelAPICall = new SOAPRequest(this, "urn:AccStatementPDFRequest", reqXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.pdfReqMethod, this);
            parallelAPICall.execute();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation replaces the default exit
        // transition of the finishing activity.
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiReq.equals("PDF")) {
            try {
                String fileURLText = "";
                // Namespace awareness makes getName return the local name, so the FileUrl match
                // works even when the element carries a namespace prefix.
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();

                // The loop keeps the most recent TEXT event and decrypts it at each FileUrl end
                // tag; for <FileUrl>abc</FileUrl> the TEXT event stores abc and the end tag
                // decrypts abc into fileURL. getName is null on TEXT events, but it is only
                // compared on END_TAG.
                xpp.setInput(new StringReader(result));
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            fileURLText = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if (name.equals("FileUrl")) {
                                fileURL = Utils.decryptFromAESString(fileURLText);
                            }
                            break;
                    }
                    eventType = xpp.next();
                }
                // fileURL is a field that is never cleared, so a response without FileUrl reuses
                // the link from an earlier PDF response; only a value containing .pdf opens
                // PDFViewerActivity, anything else shows the no-records alert.
                if (fileURL != null && fileURL.contains(".pdf")) {
                    ProgressManager.dismissProgress();
                    Intent i = new Intent(this, PDFViewerActivity.class);
                    i.putExtra("fileURL", fileURL);
                    startActivity(i);
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                }

            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            Serializer serializer = new Persister();
            try {
                // Simple XML maps the whole envelope onto AccountStatement; any exception,
                // including a null anywhere in the getBody chain, is printed and leaves the list
                // and PDF icon hidden.
                AccountStatement accountStatement = serializer.read(AccountStatement.class, result);
                iv_pdf.setVisibility(View.VISIBLE);
                rv_statement.setVisibility(View.VISIBLE);
                adapter = new AccountsStatementAdapter(this,accountStatement.getBody().getStatOfAccountResponse().getAccountStmt());
                rv_statement.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // This last dismiss also covers the paths where parsing throws before the branch-local
        // dismiss calls.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    @Override
    public void onTaskFailure(String code, String desc) {
        // The PDF service answers with two-digit codes, and 02 ends the session through the logout
        // dialog; 03, 04 and unknown codes all show the no-records alert.
        if (apiReq.equals("PDF")) {
            switch (code) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);
                    break;
                case "02":
                    logoutAlertShow(this);
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                    break;
            }
        } else {
            // The statement service may send codes with or without the leading zero, so both forms
            // are accepted; 02, 98 and 99 show the inline error layout instead of a dialog.
            if (code.equals("01") || code.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), this);
            } else if (code.equals("02") || code.equals("2")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else if (code.equals("03") || code.equals("3")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.INVALID_DATE), this);
            } else if (code.equals("98") || code.equals("99")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        }
    }

    public void logoutAlertShow(Activity mActivity) {
        // The dialog cannot be cancelled, so its single button, which opens LoginOldActivity and
        // finishes this activity, is the only way to close it.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mActivity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(mActivity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent intent = new Intent(AccountStatementActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
        builder.show();
    }


}
