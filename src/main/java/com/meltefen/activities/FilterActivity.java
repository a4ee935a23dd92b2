/*
 * Lets the user pick an account and a range of months, then opens a history or statement screen
 * with those choices. The comingFrom extra decides where the account list comes from, the toolbar
 * title and the target activity. Only for friends_history is a SOAP friend-list request sent; its
 * reply in onTaskComplete replaces the account list and rebuilds the account pager. The month grid
 * is built only after the first layout pass so that the cell size can come from the measured grid,
 * and each tap rebuilds its adapter with the new range. Search checks that an account and both
 * months are chosen, then passes the displayed texts on as extras.
 */
package com.meltefen.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Bill.PaymentHistoryActivity;
import com.meltefen.activities.Dashboard.AccountStatementActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.AccountSwitchAdapter;
import com.meltefen.adapters.FilterAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.FriendList;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class FilterActivity extends AppCompatActivity implements FilterAdapter.ItemClickListener, TaskCompleted {
    FilterAdapter adapter;
    RecyclerView rv_months;
    String[] months;
    /**
     * Empty and false are the defaults kept when the launching intent lacks these extras.
     */
    String comingFrom="";
    boolean isClose;
    LinearLayout ll_choose_account;
    TextView tv_fromDate, tv_toDate, tv_accountNumber,tv_choose_account;
    /**
     * fromPosition and toPosition index into months, with -1 meaning no month picked yet. size is
     * the square cell edge in pixels measured from the grid.
     */
    int fromPosition=-1, toPosition=-1,size;
    ViewPager accountPager;
    AccountSwitchAdapter accountSwitchAdapter;
    /**
     * accounts feeds the pager and the default account text, while activeAccountList feeds the
     * chooser popup; the friend reply refills both.
     */
    String[] accounts;
    ArrayList<String> activeAccountList = new ArrayList<>();
    /**
     * Keeps the adapter's highlighted page and the account text in step with the swiped page. The
     * position indexes accounts, so that array must be the one the pager adapter was built from.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            accountSwitchAdapter.setSelectedPosition(position);
            tv_accountNumber.setText(accounts[position]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("comingFrom"))
            comingFrom = bundle.getString("comingFrom");
        if (bundle != null && bundle.containsKey("isClose"))
            isClose=bundle.getBoolean("isClose");

        ll_choose_account = findViewById(R.id.ll_choose_account);
        tv_accountNumber = findViewById(R.id.tv_accountNumber);
        tv_fromDate = findViewById(R.id.tv_fromDate);
        tv_toDate = findViewById(R.id.tv_toDate);

        rv_months = (RecyclerView) findViewById(R.id.rv_months);
        // Four columns over twelve months gives three rows, which is why the layout listener below
        // divides the height by 3.
        rv_months.setLayoutManager(new GridLayoutManager(this, 4));
        months = Utils.getDateList(12,this);
        // Size the month cells once the grid has been laid out
        rv_months.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the adapter is built once; without this, every
                // later layout pass, including the one setAdapter causes, would create another
                // adapter.
                rv_months.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = rv_months.getWidth()/4;
                int height = rv_months.getHeight() / 3;
                // Picks the smaller of column width and row height so the cells stay square.
                // Example: a 1080×900 grid gives 270 and 300, so size is 270.
                if(width > height)
                    size = height;
                else
                    size = width;
                // Both positions are still -1 here, so the first grid shows no range.
                adapter = new FilterAdapter(FilterActivity.this, months,fromPosition,toPosition,size);
                rv_months.setAdapter(adapter);
                adapter.setClickListener(FilterActivity.this);
            }
        });
        setupToolbar();

        accountPager = findViewById(R.id.accountSwitchPager);

        // For friends the array starts with one unset slot and the popup list is empty. The pager
        // is set up at once and set up again when the friend reply arrives.
        if (comingFrom.equals("friends_history"))
        {
            accounts = new String[1];
            activeAccountList = new ArrayList<>();
            getFriendList();
            setupAccountPager();
        }else if (comingFrom.equals("payment_history"))
        {
            // The other sources show their first account by default and never set up the pager, so
            // for them the account is changed only through the popup.
            accounts=Common.getActiveAccounts();
            activeAccountList = new ArrayList<>(Arrays.asList(accounts));
            if (accounts.length>0)
                tv_accountNumber.setText(accounts[0]);
        }else if (comingFrom.equals("consumption_history")){
            accounts=Common.getAccounts();
            activeAccountList = new ArrayList<>(Arrays.asList(accounts));
            if (accounts.length>0)
                tv_accountNumber.setText(accounts[0]);
        }else {
            accounts=Common.getAccounts();
            activeAccountList = new ArrayList<>(Arrays.asList(accounts));
            if (accounts.length>0)
                tv_accountNumber.setText(accounts[0]);
        }

        ll_choose_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * Copies activeAccountList into an array for both the ArrayAdapter and the click handler. The
     * dialog is not cancelable, so it closes only through its close icon or by picking a row.
     * Picking a row sets the account text only and does not move the pager.
     */
    public void showPopup()
    {
        final String[] finalItems=new String[activeAccountList.size()];
        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater li = getLayoutInflater();
        View v = li.inflate(R.layout.popup_list,null);
        builder.setView(v);
        final AlertDialog alert = builder.create();

        ListView listView=(ListView)v.findViewById(R.id.lv_list);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(spinnerArrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        ((TextView) v.findViewById(R.id.tv_title)).setText(getString(R.string.CHOOSE_ACCOUNT));
        ((ImageView) v.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }

        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_accountNumber.setText(finalItems[i]);
                alert.cancel();
            }
        });

    }

    /**
     * Is called from onCreate for friends and again after each friend reply, each time building a
     * new AccountSwitchAdapter over the current accounts array. Padding of one avatar width on
     * each side, with clipToPadding off, lets the neighbouring pages show beside the centred one.
     */
    private void setupAccountPager(){

        tv_accountNumber.setText(accounts[0]);

        accountSwitchAdapter = new AccountSwitchAdapter(this, accounts);
        accountPager.setAdapter(accountSwitchAdapter);
        accountPager.setClipToPadding(false);


        int avatarWidth = (int) getResources().getDimension(R.dimen.account_avatar);
        accountPager.setPadding(avatarWidth, 0, avatarWidth, 0);
        accountPager.setOffscreenPageLimit(1);

        accountPager.addOnPageChangeListener(pageChangeListener);

    }
    private void setupToolbar() {
        TextView titleText = (TextView) findViewById(R.id.title_text);

        ImageView iv_left=(ImageView) findViewById(R.id.left_button);
        // The icon choice matches the exit animation that onBackPressed picks from the same flag.
        if(isClose){
            iv_left.setImageResource(R.drawable.ic_close);
        }else {
            iv_left.setImageResource(R.drawable.ic_arrow_left);
        }

        // Each known source sets its own title; any other value keeps the title from the layout.
        if(comingFrom.equals("account_statement")){
            titleText.setText(R.string.MAINMENU6);
        }
        if(comingFrom.equals("consumption_history")){
            titleText.setText(R.string.MAINMENU7);
        }
        if(comingFrom.equals("payment_history")){
            titleText.setText(R.string.MAINMENU9);
        }
        if (comingFrom.equals("friends_history")){
            titleText.setText(R.string.MAINMENU15);
        }

    }

    private void goToHappinessMetre(){
        Application.getInstance().lanriDorToken(FilterActivity.this,Common.lanriDorSurveyGeneralLink);

    }

    public void onClick(View view) {
        switch (view.getId()) {

            // Resets to the no-selection state: both positions go back to -1, the date texts are
            // emptied and the account shows the PLEASE_SELECT placeholder, which the search check
            // treats as no account.
            case R.id.btn_clear:
                fromPosition=-1;
                toPosition=-1;
                tv_fromDate.setText("");
                tv_toDate.setText("");
                tv_accountNumber.setText(getText(R.string.PLEASE_SELECT));
                adapter = new FilterAdapter(FilterActivity.this, months,fromPosition,toPosition,size);
                rv_months.setAdapter(adapter);
                adapter.setClickListener(FilterActivity.this);
                break;
            case R.id.btn_search:
                Intent intent;
                // No account is detected by comparing the shown text with the localized
                // placeholder or with an empty string.
                if ((tv_accountNumber.getText().toString().equals(getString(R.string.PLEASE_SELECT))) || tv_accountNumber.getText().toString().equals("") ){
                    Utils.alertShow( getString(R.string.ALERT), getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE), this);
                    return;
                }

                if (fromPosition<0 || toPosition<0){
                    Utils.alertShow(getString(R.string.ALERT),getString(R.string.SELECT_DATE),this);
                    return;
                }else {
                    intent= null;
                }

                // These checks compare against distinct literals, so at most one matches; for any
                // other comingFrom the intent stays null and search does nothing.
                if (comingFrom.equals("account_statement")){
                    intent=new Intent(FilterActivity.this,AccountStatementActivity.class);
                }if (comingFrom.equals("consumption_history")){
                    intent=new Intent(FilterActivity.this, ConsumptionHistoryActivity.class);
                }if(comingFrom.equals("payment_history")){
                    intent=new Intent(FilterActivity.this, PaymentHistoryActivity.class);
                }if (comingFrom.equals("friends_history")){
                    intent=new Intent(FilterActivity.this, FriendsHistoryActivity.class);
                }

                if(intent!=null){
                    // The dates passed on are the formatted texts from updateDates, not the raw
                    // entries of months.
                    intent.putExtra("fromDate", tv_fromDate.getText().toString());
                    intent.putExtra("toDate", tv_toDate.getText().toString());
                    intent.putExtra("accountNumber", tv_accountNumber.getText().toString());
                    startActivity(intent, ActivityOptions.makeCustomAnimation(FilterActivity.this, R.anim.right_left_in, R.anim.right_left_out).toBundle());
                }
                break;

            case R.id.left_button:
                onBackPressed();
                break;

            case R.id.right_button:
                goToHappinessMetre();
                break;


        }
    }

    @Override
    public void onItemClick(int index) {
        // The first tap sets both ends to the same month, and later taps move only toPosition
        // until clear resets both. Example: tapping 2 gives 2 to 2, and then tapping 5 gives 2 to
        // 5.
        if (fromPosition<0 && toPosition<0){
            toPosition=index;
            fromPosition=index;
        }else {
            toPosition = index;
        }
        updateDates();
    }

    private void updateDates(){
        tv_fromDate.setText(Utils.stringToFullMonthDate(months[fromPosition]));
        tv_toDate.setText(Utils.stringToFullMonthDate(months[toPosition]));
        // A fresh adapter is built with the new range rather than updating the old one, and it
        // reuses the size measured at first layout.
        adapter = new FilterAdapter(FilterActivity.this, months,fromPosition,toPosition,size);
        rv_months.setAdapter(adapter);
        adapter.setClickListener(FilterActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isClose){
            overridePendingTransition(-1,R.anim.top_bottom_out);
        }else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    private void getFriendList() {
        // When offline the alert is the only effect, so for friends the pager keeps its one-slot
        // placeholder.
        boolean isOnline = Utils.checkConnection(this);// checking for Internet Connection
        if (!isOnline) {
            String availableMessage = getString(R.string.NO_INTERNET_MESSAGE);
            String availableTitle = getString(R.string.NO_INTERNET_TITLE);
            Utils.alertShow(availableTitle, availableMessage, this);
        }
        if (isOnline) {
            ProgressManager.showProgress(this);
            // The shared Common.isFromSAP flag is cleared before the request is sent.
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);

            // The customer ID is sent encrypted by Utils.encryptToAESString, and the stored token
            // is sent as is. Passing this activity as the listener routes the reply to
            // onTaskComplete or onTaskFailure.
            String loginReqXML = Utils.commonSoapHeaderForColdFusionSecure + "<mob:FriendsListRequest><mob:valCustID>" + Utils.encryptToAESString(customerID) + "</mob:valCustID>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken></mob:FriendsListRequest>" + Utils.commonSoapEndForColdFusion;

            String loginReq_BaseURL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod;
            (new SOAPRequest(this, Utils.friendListReqSoapAction, loginReqXML, loginReq_BaseURL, this)).execute();


        }
    }


    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {

    }

    @Override
    public void onTaskComplete(String data) throws IOException, XmlPullParserException {
        // The progress shown in getFriendList is dismissed before parsing.
        ProgressManager.dismissProgress();

        FriendList response=new FriendList();
        List<FriendList> soapResponse = response.parseToResponseXml(data);

        ArrayList<String> accountList=new ArrayList<>();

        activeAccountList.clear();
        // Only entries whose FSTATUS is "1" are kept, and each is added to both lists. Example:
        // three friends with statuses 1, 0 and 1 give two accounts.
        for (int i=0;i<soapResponse.size();i++){

            if (soapResponse.get(i).FSTATUS.equals("1"))
            {
                accountList.add(soapResponse.get(i).FACCOUNTNO);
                activeAccountList.add(soapResponse.get(i).FACCOUNTNO);
            }

        }

        // accounts is replaced only when at least one entry qualified; otherwise it keeps the
        // one-slot array from onCreate.
        if (accountList.size()>0) {
            accounts = new String[accountList.size()];
            accounts=accountList.toArray(new String[accountList.size()]);
        }

        // When nothing qualified, accounts still has length 1 from onCreate, so this check passes
        // and the pager is set up again over that same array.
        if (accounts.length!=0)
        setupAccountPager();
    }

    @Override
    public void onTaskFailure(String errorCode, String message) {
        ProgressManager.dismissProgress();
        // "99" and "98" share one message, as do "01" and "03". "02" opens the logout dialog and
        // "04" opens a no-records dialog. Any other code gets the general error alert.
        switch (errorCode) {

            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                break;
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);

                break;
            case "02":
                logoutAlertShow(this);

                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);

                break;

            case "98":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);

                break;

            case "04":

                final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
                builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                builder.setCornerRadius(50.0f);
                builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                builder.setHeaderView(R.layout.dialog_header_layout);
                builder.setTitle(getString(R.string.NO_RECORDS_TITLE));

                builder.setMessage(getString(R.string.NO_RECORDS_MESSAGE));

                builder.addButton(getString(R.string.CLOSE), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                       // Closing the no-records dialog also leaves this screen, using the same
                       // exit animation as the back button.
                       onBackPressed();


                    }
                });
                builder.show();

                break;

            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);

                break;
        }
    }

    /**
     * The dialog is not cancelable, so its only button is the way out. That button opens
     * LoginOldActivity and finishes this activity so it is not returned to.
     */
    public void logoutAlertShow(Activity activity) {

        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50.0f);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));

        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));

        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                Intent intent = new Intent(FilterActivity.this, LoginOldActivity.class);

                startActivity(intent);
                finish();

            }
        });

        builder.show();
    }
}
