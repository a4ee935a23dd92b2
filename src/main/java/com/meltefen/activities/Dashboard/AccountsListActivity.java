/*
 * Loads the customer's accounts through a SOAP request and shows only the accounts that have an
 * active contract. onCreate reads the optional "isClose" extra, sets up the header buttons and
 * starts the request. The activity passes itself as the TaskCompleted listener, so the reply
 * arrives in onTaskComplete or onTaskFailure. The favorite star is read from and written to the
 * same database row, keyed by FAVORITE_ID. isClose decides both the left button icon and the exit
 * animation.
 */
package com.meltefen.activities.Dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.adapters.AccountsListAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.meltefen.views.AccountsVerticalViewPager;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

public class AccountsListActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {


    ListView listView;

    TextView tvBusinessNumber;
    ImageView iv_star, iv_close, iv_happiness;
    AccountsListAdapter adapter;
    /**
     * Stays false unless the launching intent carries an "isClose" extra. It is read in onCreate
     * before setActionBar, which depends on it.
     */
    boolean isClose;
    PageIndicatorView pageIndicatorView;

    AccountsVerticalViewPager accountsPager;
    /**
     * Row key shared by setActionBar (read) and onClick (write), so the star's state survives
     * between visits.
     */
    private static final int FAVORITE_ID = 4;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        listView = findViewById(R.id.listview);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }

        }
        // Runs after isClose is read; calling it earlier would always show the default left icon.
        setActionBar();
        getAccountList();
    }


    private void setActionBar() {

        TextView tv_header = (TextView) findViewById(R.id.title_text);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        iv_close = (ImageView) findViewById(R.id.left_button);

        // When no row exists for FAVORITE_ID, the star keeps its default unselected state.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose) {

            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    private void getAccountList() {
        // Offline: an alert is shown and no request or progress dialog starts, so the list stays
        // empty.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        }
        String businessPartner = Common.getDataFromPref(Common.customerBPIdentifier, this);
        Common.dismissKeyboard(this);
        Common.isFromSAP = true;
        ProgressManager.showProgress(this);
        // The quoted SOAP action string goes into the envelope header together with the "get"
        // namespace prefix used by the request element below.
        String header = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountList\"", "xmlns:get");

        String serviceURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;
        // The business partner number is concatenated as-is between the BusinessPartner tags.
        String request = "<get:GetAccountListRequest><BusinessPartner>" + businessPartner + "</BusinessPartner></get:GetAccountListRequest>";
        String envelope = header + request + Utils.commonSAPSoapEnd;

        // The activity is passed twice: as the Context and as the callback that receives the XML
        // reply.
        SOAPRequest accountListRequest = new SOAPRequest(this, Utils.commonSAPSoapActionName, envelope, serviceURL + Utils.getSAPAccountListSoapActionName, this);
        accountListRequest.execute();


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
            case R.id.right_button2:
                // The star is toggled first, and then its new state is saved, so the view and the
                // database agree.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }


    }

    private void goToHappinessMetre() {
        // call customer pulse survey
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isClose) {
            // This runs after super.onBackPressed, so the chosen transition applies to this
            // activity's finish.
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void onTaskComplete(final String result) throws IOException, XmlPullParserException {
        // The progress dialog is dismissed before parsing, so it closes even when the XML cannot
        // be read.
        ProgressManager.dismissProgress();
        Serializer serializer = new Persister();

        try {
            AccountList accountList = serializer.read(AccountList.class, result);
            List<AccountList.Body.GetAccountListResponse.AccountInfo> accounts = accountList.getBody().getGetAccountListResponse().getAccountInfo();
            ArrayList<AccountList.Body.GetAccountListResponse.AccountInfo> list = new ArrayList<>();

            // Each account is added at most once. The inner loop stops at its first contract with
            // status "1". For example, contracts with statuses "0", "1", "1" add the account once,
            // at j = 1.
            for (int i = 0; i < accounts.size(); i++) {
                AccountList.Body.GetAccountListResponse.AccountInfo accountInfo = accounts.get(i);
                int contractSize = accountInfo.getContractInfo().size();
                for (int j = 0; j < contractSize; j++) {

                    // If reading one contract's status throws, only that contract is skipped and
                    // the loop goes on to the next one.
                    try {

                        if (accountInfo.getContractInfo().get(j).getAccountStatus().equals("1")) {
                            list.add(accountInfo);
                            break;
                        }

                    }catch (Exception e) {e.printStackTrace();}
                }

            }

            // The alert does not stop the method. The empty list is still set on the ListView
            // below.
            if (list.size() == 0) {
                Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), this);
            }

            adapter = new AccountsListAdapter(this, R.layout.item_account_list, list);

            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onTaskFailure(String errorCode, String errorDescription) {
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);

    }
}
