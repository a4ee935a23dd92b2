/*
 * Shows payments to one friend account over a date range and lets the user fetch the same history
 * as a PDF; the account number and both dates come from intent extras. onCreate fills the header
 * texts and at once sends a FriendsPaymentList SOAP request, and a successful reply fills the
 * RecyclerView and reveals the PDF button. Tapping that button sends a FrndPayHistPDFRequest,
 * whose reply carries an encrypted file URL that is decrypted and opened in PDFViewerActivity. The
 * reqType field, set just before each request, is the only thing onTaskComplete and onTaskFailure
 * use to tell the two replies apart.
 */
package com.meltefen.activities;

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
import com.meltefen.adapters.FriendsHistoryAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.FriendsHistory;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FriendsHistoryActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    /**
     * Row key in the favorites table for this screen, read in setActionBar and written on each
     * star tap.
     */
    private static final int FAVORITE_ID = 15;
    FriendsHistoryAdapter adapter;
    RecyclerView recyclerView;
    ImageView iv_star,iv_close,iv_pdf;
    String fromDate;
    String toDate;
    String accountNumber;
    /**
     * Request in flight, either "friendsPaymentHistory" or "PDF". getFriendsHistory replaces the
     * initial value before the first request is sent.
     */
    String reqType = "friendList";
    /**
     * Decrypted PDF location from the latest PDF reply. It is reset to null before each parse so
     * that an earlier URL is not reused.
     */
    String fileURL;
    String friendsName[];
    String friendsAccountNumber[];
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_history);
        recyclerView = findViewById(R.id.recyclerView);
        iv_pdf=findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Each extra is optional. A missing one leaves its field null and its TextView untouched,
        // and the fields are then used as they are in both requests.
        Bundle extras = getIntent().getExtras();
        setActionBar();
        TextView tvAccountNumber = findViewById(R.id.tv_accountNumber);
        TextView tvFromDate = findViewById(R.id.tv_fromDate);
        TextView tvToDate = findViewById(R.id.tv_toDate);
        if (extras != null) {
            if(extras.containsKey("fromDate")){
                fromDate = extras.getString("fromDate");
                tvFromDate.setText(fromDate);
            }
            if(extras.containsKey("toDate")){
                toDate = extras.getString("toDate");
                tvToDate.setText(toDate);
            }if(extras.containsKey("accountNumber")){
                accountNumber = extras.getString("accountNumber");
                tvAccountNumber.setText(accountNumber);
            }
        }
        // History is fetched once here rather than in onResume, so returning from the PDF viewer
        // does not reload it.
        getFriendsHistory();

    }

    private void setActionBar() {
        TextView title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        title.setText(R.string.MAINMENU15);
        // The star drawable is set here in code. If no favorites row exists, the selection is left
        // as it is.
        iv_star.setImageResource(R.drawable.star_selector);
        Favorite fav = AppDatabase.getInstance(this)
                .favoriteDao()
                .loadFavorites(FAVORITE_ID);

        if (fav != null) {
            iv_star.setSelected(fav.isFavorite());
        }

    }

    /**
     * Hides the error panel and sends the history request. When offline, it dismisses the progress
     * and shows a no-internet alert instead.
     */
    private void getFriendsHistory() {
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        ProgressManager.showProgress(this);
        reqType = "friendsPaymentHistory";
        // The raw extras are converted with Utils.stringToFirstDate and stringToLastDate here,
        // while goToPDF passes the same extras through getPDFDateString.
        String fDate = Utils.stringToFirstDate(fromDate);
        String tDate = Utils.stringToLastDate(toDate);
        boolean isValidate = true;
        if (!Utils.checkConnection(this)) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValidate = false;
        }
        if (isValidate) {
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerid = Common.getDataFromPref(Common.customerIDIdentifier, this);
            // Customer ID, friend account number and both dates are each AES-encrypted; the token
            // is sent as stored.
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:FriendsPaymentList><mob:valCustID>"+Utils.encryptToAESString(customerid)+"</mob:valCustID>"+
                    "<mob:valFriendAccNo>"+Utils.encryptToAESString(accountNumber) +"</mob:valFriendAccNo>"+
                    "<mob:valFromDate>"+Utils.encryptToAESString(fDate)+"</mob:valFromDate>"+
                    "<mob:valToDate>"+Utils.encryptToAESString(tDate)+"</mob:valToDate><mob:valSecToken>"+tokenID+"</mob:valSecToken>"+
                    "</mob:FriendsPaymentList>"+Utils.commonSoapEndForColdFusion;

            String target = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod;

            SOAPRequest soap = new SOAPRequest(this, Utils.friendPaymentHistReqSoapAction, request, target, this);
            soap.execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // History replies are parsed by FriendsHistory into a new adapter, and the PDF button is
        // made visible only after such a reply.
        if(reqType.equals("friendsPaymentHistory")) {
            FriendsHistory friendsHistory = new FriendsHistory();
            adapter = new FriendsHistoryAdapter(friendsHistory.parseToResponseXml(result), this);
            recyclerView.setAdapter(adapter);
            iv_pdf.setVisibility(View.VISIBLE);
        }else if(reqType.equals("PDF")){
            try {
                String text = "";
                fileURL = null;

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();

                xpp.setInput( new StringReader ( result ) );
                int eventType = xpp.getEventType();

                // The response carries the encrypted PDF location in the FileUrl element
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String tagname = xpp.getName();
                    switch (eventType) {

                        case XmlPullParser.TEXT:
                            // Keeps the most recent text node. For <FileUrl>x</FileUrl>, the TEXT
                            // event stores x, and the END_TAG for FileUrl that follows then
                            // decrypts it.
                            text = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if(tagname.equals("FileUrl")){
                                fileURL = Utils.decryptFromAESString(text);
                            }
                    }
                    eventType = xpp.next();
                }
                // The viewer opens only when the decrypted URL contains ".pdf". A reply without a
                // FileUrl element leaves fileURL null and shows the no-records alert instead.
                if(fileURL != null && fileURL.contains(".pdf")) {
                    ProgressManager.dismissProgress();
                    Intent i = new Intent(FriendsHistoryActivity.this, PDFViewerActivity.class);
                    i.putExtra("fileURL", fileURL);
                    startActivity(i);
                }else{
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
            }
        // Runs for every reply, including the history branch, which does not dismiss the progress
        // itself.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String failureCode, String failureDescription) {
        // PDF failures are handled first and return, so they never show the history error panel.
        // Codes "03" and "04", and any unknown code, all show the no-records alert here.
        if(reqType.equals("PDF")){
            switch (failureCode) {
                case "01":
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),this);
                    break;
                case "02":
                    logoutAlertShow(this);
                    break;
                case "03":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE),getString(R.string.NO_RECORDS_MESSAGE),this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_98),this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                    break;
                case "04":
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE),getString(R.string.NO_RECORDS_MESSAGE),this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE),getString(R.string.NO_RECORDS_MESSAGE),this);
                    break;
            }
            return;
        }
        // For history, "03" shows the same FOR1_01 text as "01", and "04" shows the error panel
        // instead of an alert. Unknown codes show a general error.
        switch (failureCode) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),this);
                break;
            case "02":
                logoutAlertShow(this);
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),this);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_98),this);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                break;
            case "04":
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE),this);
                break;
        }
    }
    @Override
    public void onTokenRequestComplete(Boolean result) {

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
            case R.id.right_button2:
                iv_star.setSelected(!iv_star.isSelected());
                    AppDatabase.getInstance(this)
                            .favoriteDao()
                            .updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.iv_pdf:
                goToPDF();
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Builds and sends the PDF request for the same account and date range. reqType is switched to
     * "PDF" before the connection check.
     */
    private void goToPDF() {
        String tokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
        String fDate = Utils.getPDFDateString(fromDate);
        String tDate = Utils.getPDFDateString(toDate);
        String customerid = Common.getDataFromPref(Common.customerIDIdentifier, this);
        String language = Common.getDataFromPref(Common.languageIdentifier, this);
        String strLang="";
        // Language code sent to the server: "1" when the stored preference is "en", and "2" for
        // any other value.
        if(language.equals("en")){
            strLang="1";
        }else{
            strLang="2";
        }
        reqType = "PDF";
        String getFAccStmt = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:FrndPayHistPDFRequest><mob:valAccNo>"+Utils.encryptToAESString(accountNumber)+"</mob:valAccNo>"+
                "<mob:valFrmDate>"+Utils.encryptToAESString(fDate)+"</mob:valFrmDate>"+
                "<mob:valToDate>"+Utils.encryptToAESString(tDate)+"</mob:valToDate>"+
                "<mob:valCustID>"+Utils.encryptToAESString(customerid)+"</mob:valCustID>"+
                "<mob:valSecToken>"+tokenID+"</mob:valSecToken><mob:lang>"+Utils.encryptToAESString(strLang)+"</mob:lang></mob:FrndPayHistPDFRequest>"+Utils.commonSoapEndForColdFusion;
        boolean isValidate = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValidate = false;
        }
        if (isValidate) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            // Unlike the history call, this one targets pdfReqMethod and passes its SOAP action as
            // a literal.
            String strURL = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.pdfReqMethod;
            SOAPRequest soap = new SOAPRequest(this, "urn:FrndPayHistPDFRequest", getFAccStmt, strURL, this);
            soap.execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Always uses the left-right exit pair, because this screen has no close flag.
        this.overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * Shown for failure code "02". It is not cancelable, and its only button opens
     * LoginOldActivity and finishes this screen.
     */
    public void logoutAlertShow(Activity parent){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(parent);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(parent.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(FriendsHistoryActivity.this,LoginOldActivity.class);
                startActivity(i);
                finish();
            }
        });
        builder.show();
    }
}
