/*
 * Lists the business partner's contract accounts with their green-bill status and lets the user
 * switch that status for one account. Two SOAP calls share the single onTaskComplete callback:
 * GetAccountList fills the RecyclerView, and UpdGreenBill changes one account. The apiRequest
 * field records which call is in flight, and statusUpdate keeps the value sent so the reply can be
 * worded. After an update, or a cancelled confirmation, the list is fetched again.
 */
package com.meltefen.activities.Bill;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.GreenBillAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.GreenBill;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

public class GreenBillActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted, GreenBillAdapter.OnClickListener {
    /**
     * Favorites-table key for this screen; DuplicateBillReqActivity uses 12.
     */
    private static final int FAVORITE_ID = 11;
    /**
     * The last parsed account list; adapter positions index into it, so it is replaced together
     * with the adapter.
     */
    List<GreenBill.Body.GetAccountListResponse.AccountInfo> accountInfo;
    GreenBillAdapter adapter;
    /**
     * apiRequest selects the branch taken in onTaskComplete; statusUpdate holds the GreenInvoice
     * value last sent, "1" or "2".
     */
    String apiRequest,statusUpdate;
    TextView tv_partnerNumber;
    RecyclerView rv_greenBills;
    boolean isClose = false;
    ImageView iv_star, iv_close;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_bill);
        rv_greenBills = findViewById(R.id.rv_greenBills);
        tv_partnerNumber = findViewById(R.id.tv_partnerNumber);
        String partnerNumber = getString(R.string.partner_number)+ ": " + Common.getPartnerNumber();
        tv_partnerNumber.setText(partnerNumber);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_greenBills.setLayoutManager(layoutManager);

        // Read before setActionBar, which uses isClose to pick the close icon.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isClose")) {
                isClose = extras.getBoolean("isClose");
            }

        }
        setActionBar();
        getGreenBills();
    }

    /**
     * Replaces the action bar title with the inflated toolbar_icons view. The star is the
     * right_Button view; the right_button and right_button2 views are hidden.
     */
    private void setActionBar() {
        ActionBar actB = getSupportActionBar();
        actB.setDisplayShowHomeEnabled(false); // disable the default title element here (for centered title)
        actB.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.toolbar_icons, null);

        TextView title_text = (TextView) mCustomView.findViewById(R.id.title_text);
        iv_star = (ImageView) mCustomView.findViewById(R.id.right_Button);
        iv_close = (ImageView) mCustomView.findViewById(R.id.left_button);
        mCustomView.findViewById(R.id.right_button).setVisibility(View.GONE);
        mCustomView.findViewById(R.id.right_button2).setVisibility(View.GONE);
        title_text.setText(R.string.MAINMENU11);
        iv_star.setImageResource(R.drawable.star_selector);

        actB.setCustomView(mCustomView);
        actB.setDisplayShowCustomEnabled(true); // show custom title
        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // A null result means no stored row, so the star stays unselected.
        Favorite favorite = AppDatabase.getInstance(GreenBillActivity.this).favoriteDao().loadFavorites(FAVORITE_ID);

        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }


        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only toolbar clicks; taps on list rows come through the int overload
        // onClick(int) from the adapter.
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_Button:
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(GreenBillActivity.this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * Fetches the account list for the business partner id saved in preferences; when offline it
     * shows an alert and the current list stays as it is.
     */
    private void getGreenBills() {
        Boolean isConnected = Utils.checkConnection(this);
        if (!isConnected)
        {
            Utils.alertShow(GreenBillActivity.this.getString(R.string.NO_INTERNET_TITLE),GreenBillActivity.this.getString(R.string.NO_INTERNET_MESSAGE),this);
        }
        else
        {
            // Set before sending so onTaskComplete parses the reply as an account list.
            apiRequest = "GetAccountListRequest";
            String bpNbr = Common.getDataFromPref(Common.customerBPIdentifier, this);
            Common.isFromSAP = true;
            ProgressManager.showProgress(this);
            String headerStr = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountList\"", "xmlns:get");
            String strURL = (Common.getDataFromPref(Common.sapBaseUrlIdentifier, this)) + Utils.SAPCommonURL;
            String xmlStr = headerStr+
                    "<get:GetAccountListRequest>" +
                    "<BusinessPartner>" + bpNbr + "</BusinessPartner>" +
                    "</get:GetAccountListRequest>" +
                    Utils.commonSAPSoapEnd;
            SOAPRequest request = new SOAPRequest(this, Utils.commonSAPSoapActionName, xmlStr, (strURL + Utils.getSAPAccountListSoapActionName) , this);
            request.execute();
        }
    }


    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiRequest.equals("GetAccountListRequest")) {
            Serializer serializer = new Persister();
            try {
                // Passing false turns off Simple XML strict mode, so reply elements not mapped in
                // GreenBill are ignored.
                GreenBill greenBillsResponse = serializer.read(GreenBill.class, response, false);
                accountInfo = greenBillsResponse.getBody().getGetAccountListResponse().getAccountInfo();
                adapter = new GreenBillAdapter(GreenBillActivity.this, accountInfo);
                rv_greenBills.setAdapter(adapter);
                adapter.setOnClickListener(GreenBillActivity.this);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // Reached after UpdGreenBill: a value of "1" sent means it was turned on, otherwise
            // off. Pressing OK reloads the list to show the new status.
            String message = statusUpdate.equals("1") ? GreenBillActivity.this.getString(R.string.GREEN_BILL_ACTIVE) : GreenBillActivity.this.getString(R.string.GREEN_BILL_INACTIVE);
            AlertDialog dialog = new AlertDialog.Builder(GreenBillActivity.this).create();
            dialog.setTitle(this.getString(R.string.ACT_CODE_ALERT_TITLE));
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, GreenBillActivity.this.getString(R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getGreenBills();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDesc) {
        // Shows the server's error text as it was received.
        Utils.alertShow(GreenBillActivity.this.getString(R.string.ERROR),errorDesc,GreenBillActivity.this);
    }

    @Override
    public void onClick(int pos) {
        // pos comes from the adapter, which was built on this same accountInfo list, so indexes
        // line up.
        GreenBill.Body.GetAccountListResponse.AccountInfo account = accountInfo.get(pos);
        final String actNumber = account.getContractAccount();
        final String greenBillStatus = account.getGreenBillStatus();
        String message = this.getString(R.string.DO_YOU_WANT_GREEN)+ "(" +  actNumber + ")";
        AlertDialog dialog = new AlertDialog.Builder(GreenBillActivity.this).create();
        dialog.setTitle(GreenBillActivity.this.getString(R.string.PLEASE_CONFIRM));
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, GreenBillActivity.this.getString(R.string.update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                updateStatus(actNumber,greenBillStatus);
            }
        });
        // Cancel also reloads the list rather than just closing the dialog.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, GreenBillActivity.this.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getGreenBills();
            }
        });
        dialog.show();
    }

    /**
     * Sends the opposite of the account's current green-bill status.
     */
    private void updateStatus(String actNumber,String status) {
        Boolean isConnected = Utils.checkConnection(this);
        // Only "1" maps to "2"; any other status, including "2" or an unexpected value, maps to
        // "1". statusUpdate is set even when offline.
        if(status.equals("1")){
            statusUpdate = "2";
        }else {
            statusUpdate = "1";
        }
        if (!isConnected)
        {
            Utils.alertShow(GreenBillActivity.this.getString(R.string.NO_INTERNET_TITLE),GreenBillActivity.this.getString(R.string.NO_INTERNET_MESSAGE),this);
        }
        else
        {
            // This value differs from "GetAccountListRequest", so the reply goes to the update
            // branch of onTaskComplete.
            apiRequest = "upd:UpdGreenBillRequest";
            Common.isFromSAP = true;
            ProgressManager.showProgress(this);
            String strURL = (Common.getDataFromPref(Common.sapBaseUrlIdentifier, this)) + Utils.SAPCommonURL;
            // The envelope is written out in full with the UpdGreenBill namespace instead of using
            // Utils.getSAPSOAPXMLHeader; only the closing part comes from commonSAPSoapEnd.
            String xmlStr = "<soapenv:Envelope xmlns:upd=\"http://fewa.ae/CS/UpdGreenBill\"" +
                    " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                    "<soapenv:Header/>" +
                    "<soapenv:Body>" +
                    "<upd:UpdGreenBillRequest>" +
                    "<UpdGreenBill>" +
                    "<ContractAccountNumber>"+actNumber+"</ContractAccountNumber>" +
                    "<GreenInvoice>"+statusUpdate+"</GreenInvoice>" +
                    "</UpdGreenBill>" +
                    "</upd:UpdGreenBillRequest>" +
                    Utils.commonSAPSoapEnd;
            SOAPRequest request = new SOAPRequest(GreenBillActivity
                    .this, Utils.commonSAPSoapActionName, xmlStr, (strURL + Utils.updateGreenBillSoapAction) , this);
            request.execute();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }
}
