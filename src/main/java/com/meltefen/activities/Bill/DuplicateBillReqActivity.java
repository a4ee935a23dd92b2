/*
 * Lets the user request a duplicate bill for one contract account and one billing month, then
 * sends that request to the SAP SOAP service. The account and month are picked from two list
 * popups, which set isChooseActNo and isDateSelected. submitRequest checks those flags before it
 * builds the XML. The request reports back through the TaskCompleted callbacks, which show an
 * alert and, on success, reset both pickers. The isClose intent extra sets the close icon and the
 * exit animation.
 */
package com.meltefen.activities.Bill;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public class DuplicateBillReqActivity extends AppCompatActivity
        implements View.OnClickListener,TaskCompleted  {

    /**
     * Key for this screen's row in the favorites table, read in setActionBar and written when the
     * star is toggled; GreenBillActivity uses 11.
     */
    private static final int FAVORITE_ID = 12;

    TextView tvAcccountNumber,tvMonthYear;
    ImageView  iv_star, iv_close;
    String month,year;

    Boolean  isChooseActNo,isDateSelected;
    boolean isClose = false;


    /**
     * Initializes the boxed selection flags; left null, the negations in submitRequest would throw
     * when unboxed.
     */
    public DuplicateBillReqActivity() {
        isChooseActNo = isDateSelected = false;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_bill_request);

        tvAcccountNumber = findViewById(R.id.tv_account_number);
        tvAcccountNumber.setOnClickListener(this);
        tvMonthYear = findViewById(R.id.tv_month_year);
        tvMonthYear.setOnClickListener(this);
        Button btn_dup_submit = (Button) findViewById(R.id.btn_dup_submit);
        // The submit button has its own listener rather than a case in onClick.
        btn_dup_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });

        // isClose must be read before setActionBar, which uses it to choose the close icon.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isClose")) {
                isClose = extras.getBoolean("isClose");
            }

        }
        setActionBar();
    }

    /**
     * Validates the form and builds and sends the DuplicateBill SOAP request; it returns at once
     * and the result arrives later in onTaskComplete or onTaskFailure.
     */
    public void submitRequest(){
        // Duplicate bill requests are refused for these accounts
        if(tvAcccountNumber.getText().toString().equals("211000088068") || tvAcccountNumber.getText().toString().equals("211000088067") ||
                tvAcccountNumber.getText().toString().equals("220000014389") || tvAcccountNumber.getText().toString().equals("211000071186") ||
                tvAcccountNumber.getText().toString().equals("211000033356") || tvAcccountNumber.getText().toString().equals("211000041043")||
                tvAcccountNumber.getText().toString().equals("211000041049") || tvAcccountNumber.getText().toString().equals("211000040963")||
        tvAcccountNumber.getText().toString().equals("211000040968") || tvAcccountNumber.getText().toString().equals("211000040969")||
                tvAcccountNumber.getText().toString().equals("211000040991") || tvAcccountNumber.getText().toString().equals("211000040993")||
        tvAcccountNumber.getText().toString().equals("211000041191") || tvAcccountNumber.getText().toString().equals("211000041192")||
                tvAcccountNumber.getText().toString().equals("211000040994") || tvAcccountNumber.getText().toString().equals("211000040997")||
        tvAcccountNumber.getText().toString().equals("211000040998") || tvAcccountNumber.getText().toString().equals("211000040960")||
                tvAcccountNumber.getText().toString().equals("211000040983") || tvAcccountNumber.getText().toString().equals("211000040985")||
        tvAcccountNumber.getText().toString().equals("211000041143") || tvAcccountNumber.getText().toString().equals("211000041149")||
                tvAcccountNumber.getText().toString().equals("211000041150") || tvAcccountNumber.getText().toString().equals("211000041193")||
        tvAcccountNumber.getText().toString().equals("211000041114") || tvAcccountNumber.getText().toString().equals("211000041115")||
                tvAcccountNumber.getText().toString().equals("211000041116") || tvAcccountNumber.getText().toString().equals("211000041117")||
        tvAcccountNumber.getText().toString().equals("211000041118") || tvAcccountNumber.getText().toString().equals("211000041118")||
                tvAcccountNumber.getText().toString().equals("211000041119") || tvAcccountNumber.getText().toString().equals("211000041121")||
        tvAcccountNumber.getText().toString().equals("211000041065") || tvAcccountNumber.getText().toString().equals("211000041068")||
                tvAcccountNumber.getText().toString().equals("211000041057") || tvAcccountNumber.getText().toString().equals("211000040975")||
        tvAcccountNumber.getText().toString().equals("211000040980")) {
            // Matching accounts get the general error alert and no request is sent.
            Utils.alertShow(DuplicateBillReqActivity.this.getString(R.string.ALERT),DuplicateBillReqActivity.this.getString(R.string.GENERAL_ERROR_MESSAGE),DuplicateBillReqActivity.this);
        }
        else {

            // All three checks run without returning early, so both field errors and the
            // no-internet alert can appear from one tap.
            Boolean isValid = true;
            Common.dismissKeyboard(this);
            if (!isChooseActNo) {
                tvAcccountNumber.setError(this.getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE));
                isValid = false;
            }
            if (!isDateSelected) {
                tvMonthYear.setError(this.getString(R.string.PLEASE_SELECT_DATE));
                isValid = false;
            }
            if (!Utils.checkConnection(this) ) {
                Utils.alertShow(DuplicateBillReqActivity.this.getString(R.string.NO_INTERNET_TITLE), DuplicateBillReqActivity.this.getString(R.string.NO_INTERNET_MESSAGE), this);
                isValid = false;
            }

            if (isValid) {
                String acctNbr = tvAcccountNumber.getText().toString();
                // The month/year text is passed through Utils.arabicToEnglish, then split on the
                // comma; a selection made in showMonthYearPopup is assumed to hold the month
                // abbreviation before the comma and the year after it.
                String monthYr = Utils.arabicToEnglish(tvMonthYear.getText().toString());
                String dates[] = monthYr.split(",");
                year = dates[1];
                // getMonth turns the abbreviation into a two-digit number, e.g. "Mar" gives "03";
                // it returns null if the text does not parse.
                month = getMonth(dates[0]);

                ProgressManager.showProgress(DuplicateBillReqActivity.this);
                // This shared static flag in Common is set before each SAP call in both bill
                // screens.
                Common.isFromSAP = true;
                String headerStr = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/DuplicateBill\"", "xmlns:dup");
                String strURL = (Common.getDataFromPref(Common.sapBaseUrlIdentifier, DuplicateBillReqActivity.this)) + Utils.SAPCommonURL;
                String lang=Common.getDataFromPref(Common.languageIdentifier,DuplicateBillReqActivity.this).toUpperCase();
                // The body carries the account, two-digit month, year and the stored language code
                // in uppercase, wrapped by the Utils header and commonSAPSoapEnd.
                String xmlStr = headerStr + "<dup:DuplicateBillRequest>" +
                        "<ContractAccountNumber>" + acctNbr + "</ContractAccountNumber>" +
                        "<BillingMonth>" + month + "</BillingMonth>" +
                        "<BillingYear>" + year + "</BillingYear>" +
                        "<Language>" + lang + "</Language>" +
                        "</dup:DuplicateBillRequest>" +
                        Utils.commonSAPSoapEnd;
                // This activity is passed as the TaskCompleted callback, so the reply is handled
                // in onTaskComplete or onTaskFailure below.
                SOAPRequest request = new SOAPRequest(DuplicateBillReqActivity.this, Utils.commonSAPSoapActionName, xmlStr, (strURL + Utils.duplicateBillReqMethod), DuplicateBillReqActivity.this);
                request.execute();
            }
        }
    }

    private void setActionBar() {
        TextView title_text;

        title_text=findViewById(R.id.title_text);
        iv_star=findViewById(R.id.right_button2);
        iv_close=findViewById(R.id.left_button);

        title_text.setText(R.string.MAINMENU12);
        // loadFavorites can return null when no row is stored for this id; the star then keeps its
        // default unselected state.
        Favorite favorite=AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);

        if(favorite!=null){
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose){
            iv_close.setImageResource(R.drawable.ic_close);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id: back, favorite toggle, survey link and the two pickers.
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button2:
                // The star is flipped first, and that new state is what gets written to the
                // database.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(DuplicateBillReqActivity.this).favoriteDao().updateFavorite(FAVORITE_ID,iv_star.isSelected());
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.tv_account_number:
                showAccountPopup();
                break;
            case R.id.tv_month_year:
                showMonthYearPopup();
                break;
            default:
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this,Common.lanriDorSurveyGeneralLink);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(isClose){
            // A screen opened with isClose slides out downward; otherwise the left-right
            // transition pair is used.
            overridePendingTransition(-1,R.anim.top_bottom_out);
        }else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        isChooseActNo = isDateSelected = false;
        tvAcccountNumber.setText(getString(R.string.PLEASE_SELECT));
        tvMonthYear.setText(getString(R.string.PLEASE_SELECT));
        Utils.alertShow(this.getString(R.string.ACT_CODE_ALERT_TITLE),this.getString(R.string.SUCCESS_ALERT_MESSAGE),this);
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDesc) {
        // Each code is matched with and without a leading zero. Codes 2 and 3 both show
        // INVALID_DATE, and any code not listed, such as "4", falls to the general error.
        if (errorCode.equals("01") || errorCode.equals("1"))
            Utils.alertShow(this.getString(R.string.ERROR),this.getString(R.string.ACCOUNT_SUM_1),this);
        else if (errorCode.equals("02") || errorCode.equals("2"))
            Utils.alertShow(this.getString(R.string.ERROR),this.getString(R.string.INVALID_DATE),this);
        else if (errorCode.equals("03") || errorCode.equals("3"))
            Utils.alertShow(this.getString(R.string.ERROR),this.getString(R.string.INVALID_DATE),this);
        else if (errorCode.equals("05") || errorCode.equals("5"))
            Utils.alertShow(this.getString(R.string.ERROR),this.getString(R.string.NO_RECORDS_TITLE),this);
        else
            Utils.alertShow(this.getString(R.string.GENERAL_ERROR),this.getString(R.string.GENERAL_ERROR_MESSAGE),this);
    }

    /**
     * Parses a US-English month abbreviation with "MMM" and reformats it as "MM", e.g. "Dec"
     * becomes "12"; on ParseException it prints the trace and returns null.
     */
    public String getMonth(String monthName) {
        SimpleDateFormat parser = new SimpleDateFormat("MMM", Locale.US);
        try {
            Date date = parser.parse(monthName);
            SimpleDateFormat outFormat = new SimpleDateFormat("MM", Locale.US);
            return outFormat.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    /**
     * Shows a non-cancelable list dialog of the accounts from Common.getAccounts; a tap on an item
     * fills the account field and marks it chosen.
     */
    public void showAccountPopup(){
        String message = this.getString(R.string.PLEASE_SELECT)+" "+getString(R.string.account_number);
        final String finalItems[] = Common.getAccounts();

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // With cancel disabled, only the close icon or picking an item dismisses the dialog.
        alertBuilder.setCancelable(false);

        View convertView = getLayoutInflater().inflate(R.layout.popup_list, null);
        alertBuilder.setView(convertView);
        final AlertDialog alert = alertBuilder.create();

        ListView lv = (ListView) convertView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,finalItems);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        // The title and close listener are set after show(); they act on the same inflated view,
        // so the order does not matter.
        alert.show();

        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_title.setText(message);
        ImageView iv_close = (ImageView)convertView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag must be set here because submitRequest checks it, not the field text,
                // which starts as the PLEASE_SELECT placeholder.
                isChooseActNo = true;
                tvAcccountNumber.setError(null);
                tvAcccountNumber.setText(finalItems[i]);
                alert .cancel();
            }
        });

    }

    /**
     * Same dialog pattern as showAccountPopup, filled with the list from
     * Utils.getDuplicateBillDateList for 12; a pick sets isDateSelected and the month/year text.
     */
    public void showMonthYearPopup(){
        String message = this.getString(R.string.PLEASE_SELECT)+" "+getString(R.string.MONTH_YEAR);
        final String finalItems[] = Utils.getDuplicateBillDateList(12,this);

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);

        View convertView = getLayoutInflater().inflate(R.layout.popup_list, null);
        alertBuilder.setView(convertView);
        final AlertDialog alert = alertBuilder.create();

        ListView lv = (ListView) convertView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1,finalItems);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_title.setText(message);
        ImageView iv_close = (ImageView)convertView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isDateSelected = true;
                tvMonthYear.setError(null);
                tvMonthYear.setText(finalItems[i]);
                alert .cancel();
            }
        });

    }

}
