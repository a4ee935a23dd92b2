/*
 * Runs a five-step bill payment flow for a customer's friends' accounts, with the steps shown as
 * pages in a pager that cannot be swiped, plus a step indicator and locked tabs. On start it
 * requests the friend list over SOAP and keeps friends whose status is "1". It then requests one
 * account summary at a time, starting each request from the previous reply or failure, and shows
 * the steps only after every summary has been tried and at least one succeeded. The
 * stepNButtonClicked callbacks move the pager, tab, title and step view together. After a card
 * payment result comes back, it fetches a gateway access token, reads the order status, submits
 * the outcome over SOAP, stores a result string in Common and shows step five; the field apiReq
 * tells the shared SOAP callbacks which request a reply belongs to.
 */
package com.meltefen.activities.Bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.GETRestAPIRequest;
import com.meltefen.api.RESTAPICompleted;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountSummary;
import com.meltefen.api.model.FriendList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Bill.FriendsBillPaymentStep1Fragment;
import com.meltefen.fragments.Bill.FriendsBillPaymentStep2Fragment;
import com.meltefen.fragments.Bill.FriendsBillPaymentStep3Fragment;
import com.meltefen.fragments.Bill.FriendsBillPaymentStep4Fragment;
import com.meltefen.fragments.Bill.FriendsBillPaymentStep5Fragment;
import com.meltefen.interfaces.EventListenerBillPayment;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

import payment.sdk.android.cardpayment.CardPaymentData;

/**
 * Listens for step events from the fragments (EventListenerBillPayment), header clicks, SOAP
 * replies (TaskCompleted) and REST replies (RESTAPICompleted). Because this one activity receives
 * every SOAP reply, apiReq must be set before each request is sent.
 */
public class MainFriendsPaymentActivity extends AppCompatActivity implements EventListenerBillPayment, View.OnClickListener, TaskCompleted, RESTAPICompleted {

    /**
     * Row key for this screen's favorite flag. setActionBar reads it to restore the star, and
     * onClick writes it when the star is toggled.
     */
    private static final int FAVORITE_ID = 3;
    /**
     * Request code matched in onActivityResult. A result under any other code only gets the shared
     * field copies that method makes first; nothing else happens.
     */
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    ImageView iv_close, iv_star;
    TextView tv_title;
    /**
     * Label of the current step, rewritten by every step method and by onResume.
     */
    String stepCount = "step1";
    TabLayout tabLayout;
    public StepView stepView;
    private MainFriendBillPaymentPagerAdapter pagerAdapter;
    FriendsBillPaymentStep1Fragment step1Fragment;
    FriendsBillPaymentStep2Fragment step2Fragment;
    FriendsBillPaymentStep3Fragment step3Fragment;
    FriendsBillPaymentStep4Fragment step4Fragment;
    FriendsBillPaymentStep5Fragment step5Fragment;
    private CustomViewPager viewPager;
    /**
     * Outcome code set by resultShowAfterPayment, "00000" for success and "00001" for failure.
     * step4ButtonClicked reads it to decide whether to open the happiness meter service.
     */
    String susCode;
    /**
     * Filled by the pager adapter's constructor, so the adapter has to exist before
     * updateTabTextColors reads titles by tab index.
     */
    String[] titles;
    /**
     * Taken from the launching intent's "isClose" extra. When true, the header shows a close icon
     * and going back uses the top-to-bottom exit animation.
     */
    boolean isClose;
    /**
     * Routes the shared SOAP callbacks. Any value other than "submitPaymentTOCF" or
     * "getAccountSummary", including "FriendsListRequest", falls to the friend-list branch of
     * onTaskComplete and onTaskFailure.
     */
    String apiReq;
    /**
     * Account number and name of the friend whose summary is in flight. Both callbacks read them,
     * so they must not change until that reply or failure arrives.
     */
    String fAccountNumber = "", friendName = "";
    /**
     * accountCount is the index of the next friend to query; totalAccountCount is the number of
     * active friends not yet queried.
     */
    int accountCount = 0, totalAccountCount = 0;
    /**
     * Summaries that parsed, in query order; published to Common.commonFriendBillPayment once the
     * chain ends.
     */
    ArrayList<ActiveFriendsPayment> activeFriendsList = new ArrayList<>();
    /**
     * Parallel lists in which one index holds one active friend's account number and name.
     */
    ArrayList<String> friendActiveActNo = new ArrayList<>();
    ArrayList<String> friendActiveName = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bill_payment);

        // Resets the flag that onResume checks, so a value left by an earlier payment flow does
        // not send this new flow straight to step five.
        Common.isPaymentGTEdirham = "nil";

        Bundle b = getIntent().getExtras();
        // isClose must be read before setActionBar, which picks the close icon from it.
        if (b != null && b.containsKey("isClose")) {
            isClose = b.getBoolean("isClose");
        }

        setActionBar();

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.PAY_STEP1));
        // The five step fragments are created once and kept in fields. The adapter hands out these
        // same instances, so the step methods can call them directly.
        step1Fragment = FriendsBillPaymentStep1Fragment.newInstance();
        step2Fragment = FriendsBillPaymentStep2Fragment.newInstance();
        step3Fragment = FriendsBillPaymentStep3Fragment.newInstance();
        step4Fragment = FriendsBillPaymentStep4Fragment.newInstance();
        step5Fragment = FriendsBillPaymentStep5Fragment.newInstance();

        pagerAdapter = new MainFriendBillPaymentPagerAdapter(getSupportFragmentManager());
        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(5);

        tabLayout = findViewById(R.id.payment_step_tabs);
        viewPager = findViewById(R.id.accountPager);
        // Swiping is off, so pages change only through setCurrentItem in the step methods and
        // onResume.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        // Tab setup is posted to the view's message queue, so it runs after onCreate returns. It
        // links the tabs to the pager, then replaces each tab's view and blocks tab touches.
        tabLayout.post(new Runnable() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        viewPager.setCurrentItem(0);
        stepView.go(0, true);

        // All content but the header stays hidden while friends and their summaries load.
        // nextSummaryOrShowSteps shows the title, pager and drop-down when loading ends with at
        // least one summary.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        findViewById(R.id.accountPager).setVisibility(View.INVISIBLE);
        findViewById(R.id.rl_drop_down).setVisibility(View.INVISIBLE);

        // Starts the loading chain: the friend list first, then one summary per active friend.
        getBillPayments();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate resets this flag to "nil". When it reads "edirham" on resume, the screen jumps
        // to step five in the same order as step4ButtonClicked, but without the happiness meter
        // check.
        if (Common.isPaymentGTEdirham.equals("edirham")) {
            tabLayout.setScrollPosition(4, 0f, true);
            tv_title.setText(getString(R.string.PAY_STEP5));
            viewPager.setCurrentItem(4);
            stepView.go(4, true);
            step5Fragment.getActiveStep5Fragment();
            stepCount = "step5";
        }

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
                // The star's new state is saved under FAVORITE_ID, and setActionBar restores it on
                // the next start.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            default:
                break;
        }
    }

    private void goToHappinessMetre() {

        // Opens the general happiness survey through the application object.
        // goToHappinessMeterService uses the same entry point with transaction details instead of
        // the survey link.
        Application.getInstance().lanriDorToken(MainFriendsPaymentActivity.this, Common.lanriDorSurveyGeneralLink);
    }


    @Override
    public void onBackPressed() {
        // The transition is chosen after super.onBackPressed: isClose selects the top_bottom_out
        // exit, otherwise the left-right pair is used.
        super.onBackPressed();

        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    private void setActionBar() {
        // This local tv_title is the header's title_text view and shadows the field, which holds
        // the separate tv_title step heading.
        TextView tv_title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        tv_title.setText(R.string.MAINMENU3);

        // With no stored row, the star keeps its layout default.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null)
            iv_star.setSelected(favorite.isFavorite());

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    /**
     * Supplies the step pages from the activity's fragment fields rather than creating new
     * fragments.
     */
    public class MainFriendBillPaymentPagerAdapter extends FragmentStatePagerAdapter {

        public MainFriendBillPaymentPagerAdapter(FragmentManager fm) {
            super(fm);
            // Loads the tab titles into the activity's titles field, which getItem, getCount,
            // getPageTitle and updateTabTextColors all read.
            titles = getResources().getStringArray(R.array.payment_tabs);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // A page's fragment is chosen by matching its title to the step1 to step4 strings. Any
            // title that matches none of them, not only the fifth, gets step5Fragment. For
            // example, if position 2's title equals getString(R.string.step3), step3Fragment is
            // returned.
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            }
            if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            }
            if (titles[position].equals(getString(R.string.step3))) {
                return step3Fragment;
            }
            if (titles[position].equals(getString(R.string.step4))) {
                return step4Fragment;
            } else {
                return step5Fragment;
            }

        }

        @Override
        public int getCount() {
            // The page count follows the length of the payment_tabs array, while the step view is
            // fixed at five steps.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    /**
     * Replaces each tab's view with an inflated tab_item that shows the tab title on a selector
     * background, then blocks touches on the tabs.
     */
    private void updateTabTextColors() {

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {

            View tabLayout1 = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);

            LinearLayout linearLayout = tabLayout1.findViewById(R.id.ll_tab);
            TextView textView1 = tabLayout1.findViewById(R.id.tv_tab);
            textView1.setText(titles[i]);
            linearLayout.setBackgroundResource(R.drawable.tab_selector);
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(tabLayout1);

        }
        // Redraws and re-lays out the strip after its tab views have changed.
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Swallow touches so the tabs cannot be used to switch steps
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // Child 0 of the TabLayout is taken as the strip that holds one view per tab.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so a tab never reaches its click
                    // handling and only the step methods move between pages.
                    return true;
                }
            });
        }

    }

    /**
     * Returns to step one. The tab position, title, pager, step view and stepCount move together,
     * and the fragment's activation hook runs after its page is current. The next three step
     * methods follow the same order with the next index.
     */
    @Override
    public void step0ButtonClicked(String stepSelectedButton) {

        tabLayout.setScrollPosition(0, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP1));
        viewPager.setCurrentItem(0);
        stepView.go(0, true);
        step1Fragment.getActiveStep1Fragment();
        stepCount = "step1";
    }

    /**
     * Moves to step two (index 1) in the same order as step0ButtonClicked.
     */
    @Override
    public void step1ButtonClicked(String stepSelectedButton) {

        tabLayout.setScrollPosition(1, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP2));
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
        step2Fragment.getActiveStep2Fragment();
        stepCount = "step2";
    }

    /**
     * Moves to step three (index 2) in the same order.
     */
    @Override
    public void step2ButtonClicked(String stepSelectedButton) {

        tabLayout.setScrollPosition(2, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP3));
        viewPager.setCurrentItem(2);
        stepView.go(2, true);
        step3Fragment.getActiveStep3Fragment();
        stepCount = "step3";
    }

    /**
     * Moves to step four (index 3) in the same order.
     */
    @Override
    public void step3ButtonClicked(String stepSelectedButton) {

        tabLayout.setScrollPosition(3, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP4));
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
        step4Fragment.getActiveStep4Fragment();
        stepCount = "step4";
    }

    @Override
    public void step4ButtonClicked(String stepSelectedButton) {
        tabLayout.setScrollPosition(4, 0f, true);
        tv_title.setText(getString(R.string.PAY_STEP5));
        viewPager.setCurrentItem(4);

        // Only a payment that resultShowAfterPayment judged successful opens the happiness meter
        // service. That method assigns susCode just before it calls this one.
        if (susCode.equals("00000")) {
            goToHappinessMeterService();
        }
        stepView.go(4, true);
        step5Fragment.getActiveStep5Fragment();
        stepCount = "step5";
    }


    private void getBillPayments() {

        // Labels the request so onTaskComplete and onTaskFailure treat the reply as the friend
        // list.
        apiReq = "FriendsListRequest";

        Boolean isInternetPresent = Utils.checkConnection(this);
        // Without a connection, only the alert shows: no request is sent and the content stays
        // hidden.
        if (!isInternetPresent) {
            isInternetPresent = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }

        if (isInternetPresent) {
            ProgressManager.showProgress(this);
            // isFromSAP is set before each request: false for this ColdFusion request and true for
            // the SAP summary request.
            Common.isFromSAP = false;
            final String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            final String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);
            // The customer id is sent AES-encrypted; the token is sent as stored.
            String friendsListSoapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:FriendsListRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(customerId) + "</mob:valCustID>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "</mob:FriendsListRequest>" + Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.friendListReqSoapAction, friendsListSoapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this);
            soapRequest.execute();
        }
    }


    private void getAccountSummary() {

        apiReq = "getAccountSummary";

        Boolean isInternetPresent = Utils.checkConnection(this);
        if (!isInternetPresent) {
            isInternetPresent = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);

            // The progress indicator is dismissed here because no request is sent.
            ProgressManager.dismissProgress();
        }
        if (isInternetPresent) {

            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);

            Common.isFromSAP = true;
            // The language preference is upper-cased for the SAP request's Language element.
            String language = Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase();
            String getAccSummarySoapHeader = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetAccountSummary\"", "xmlns:get");
            String getAccSummarySOAPURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;

            // Uses the fAccountNumber set by the caller, either onTaskComplete or
            // nextSummaryOrShowSteps.
            String accSummarySoapRequest = getAccSummarySoapHeader + "<get:GetAccountSummaryRequest>" + "<ContractAccountNumber>" + fAccountNumber + "</ContractAccountNumber>" + "<Language>" + language + "</Language>" + "</get:GetAccountSummaryRequest>" + Utils.commonSAPSoapEnd;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.commonSAPSoapActionName, accSummarySoapRequest, getAccSummarySOAPURL + Utils.getAccountSummaryReqMethod, this);
            soapRequest.execute();
        }

    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // A reply to the payment submit is not parsed; its arrival alone leads to the result
        // screen.
        if (apiReq.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        } else if (apiReq.equals("getAccountSummary")) {

            ActiveFriendsPayment friendsPayment = new ActiveFriendsPayment();

            Serializer serializer = new Persister();
            try {
                // A reply that cannot be read into AccountSummary is caught below. That friend is
                // left out of the list, but the chain still continues.
                AccountSummary account = serializer.read(AccountSummary.class, response);


                AccountSummary.Body.GetAccountSummaryResponse summaryResponse = account.getBody().getGetAccountSummaryResponse();

                friendsPayment.setAccountNumber(fAccountNumber);
                friendsPayment.setFriendName(friendName);
                friendsPayment.setAmount(summaryResponse.getCMBalanceAmt());
                friendsPayment.setAccountStatus(summaryResponse.getAccountStatus());

                activeFriendsList.add(friendsPayment);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after both a parsed reply and a parse failure, so each active friend index is
            // requested once.
            nextSummaryOrShowSteps();

        } else {
            // Friend-list branch: collects friends whose FSTATUS is "1" into the parallel lists.
            List<FriendList> friendListsInfo = new FriendList().parseToResponseXml(response);

            for (int i = 0; i < friendListsInfo.size(); i++) {
                if (friendListsInfo.get(i).FSTATUS.equals("1")) {
                    friendActiveActNo.add(friendListsInfo.get(i).FACCOUNTNO);
                    friendActiveName.add(friendListsInfo.get(i).FNAME);
                }
            }

            // With no active friends, the progress ends and the steps stay hidden.
            if (friendActiveActNo.size() == 0) {
                ProgressManager.dismissProgress();
            } else {
                // Starts the chain at index 0. For example, with three active friends,
                // accountCount is 1 and totalAccountCount is 2 after this block.
                totalAccountCount = friendActiveActNo.size();

                fAccountNumber = friendActiveActNo.get(accountCount);
                friendName = friendActiveName.get(accountCount);

                accountCount++;
                totalAccountCount--;
                getAccountSummary();
            }

        }
    }

    /**
     * After each summary, decides whether to query the next friend, stop, or show the steps.
     * Continuing the three-friend example: after the first reply totalAccountCount is 2, so index
     * 1 is queried (counts 2 and 1). Index 2 follows (counts 3 and 0). After the third reply the
     * count is 0 and the list is not empty, so the steps are shown.
     */
    private void nextSummaryOrShowSteps() {
        if (activeFriendsList.size() == 0 || totalAccountCount != 0) {
            // Every friend was queried but none parsed, so the progress ends and the steps stay
            // hidden.
            if (totalAccountCount == 0) {
                ProgressManager.dismissProgress();
            } else {
                fAccountNumber = friendActiveActNo.get(accountCount);
                friendName = friendActiveName.get(accountCount);

                accountCount++;
                totalAccountCount--;
                getAccountSummary();
            }
        } else {
            ProgressManager.dismissProgress();
            // Publishes the summaries through Common before step one's fragment is activated
            // below.
            Common.commonFriendBillPayment = activeFriendsList;

            findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            findViewById(R.id.accountPager).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_drop_down).setVisibility(View.VISIBLE);

            viewPager.setCurrentItem(0);
            stepView.go(0, true);
            step1Fragment.getActiveStep1Fragment();
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDescription) {

        // After a payment submit, a failure still leads to the result screen, which goes by
        // paymentState rather than by this reply.
        if (apiReq.equals("submitPaymentTOCF")) {
            resultShowAfterPayment();
        } else if (apiReq.equals("getAccountSummary")) {
            // The alert names the friend and account whose summary failed; then the chain goes on
            // as after a reply.
            Utils.alertShow(friendName + " (" + fAccountNumber + ")", getString(R.string.ACCOUNT_SUM_1), this);
            nextSummaryOrShowSteps();
        } else {

            // Friend-list failures: codes "98", "99" and "01" show an alert, "02" asks the user to
            // log out, and "04" or any other code replaces the steps with the error layout.
            switch (errorCode) {
                case "98":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                    break;
                case "02":
                    logoutAlertShow(this);
                    break;
                case "04":
                    findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.payment_step_tabs).setVisibility(View.GONE);
                    findViewById(R.id.tv_title).setVisibility(View.GONE);
                    findViewById(R.id.accountPager).setVisibility(View.GONE);
                    findViewById(R.id.rl_drop_down).setVisibility(View.GONE);
                    break;
                case "01":
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);
                    break;

                default:
                    findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.payment_step_tabs).setVisibility(View.GONE);
                    findViewById(R.id.tv_title).setVisibility(View.GONE);
                    findViewById(R.id.accountPager).setVisibility(View.GONE);
                    findViewById(R.id.rl_drop_down).setVisibility(View.GONE);
                    break;

            }
        }
    }


    /**
     * Builds a dialog that is not cancelable. Its only button closes it, opens LoginOldActivity
     * and finishes this activity.
     */
    public void logoutAlertShow(Activity context) {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);

        // Setting the corner radius of the dialog
        builder.setCornerRadius(50f);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(context.getString(R.string.logout),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent in = new Intent(MainFriendsPaymentActivity.this, LoginOldActivity.class);
                    startActivity(in);
                    finish();
                });

        builder.show();
    }


    /**
     * Payment state shared by the asynchronous stages: card result, access token, order status,
     * ColdFusion submit and result screen.
     */
    String orderPaymentLink;
    ProgressDialog mDialog;
    String accessTokenFromNI, _idResponseFromNI, paymentState, paymentResultMessage, orderReferenceNumber, recieptNumber, resultCode;
    Boolean isPaymentSuccess;
    boolean isCancelled;
    String transactionNumber, totalAmountToPay;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Get custom data set in the request
        orderPaymentLink = Common.commonNIorderPaymentLink;
        transactionNumber = Common.commonNItransactionNumber;
        totalAmountToPay = Common.commonNITotalPayment;
        // Set now so that the submit reply, and any SOAP failure from this point on, go to
        // resultShowAfterPayment.
        apiReq = "submitPaymentTOCF";

        // check if received result code
        // is as per your requested code
        if (requestCode == CARD_PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CardPaymentData cardPaymentData = CardPaymentData.getFromIntent(data);
                onCardPaymentResponse(cardPaymentData);
            } else {
                // any other result is treated as a cancellation
                onCardPaymentCancelled();
            }
        }
    }

    /**
     * Maps the SDK code to a fallback message and the cancel flag, then starts the status check.
     * For example, code -1 sets isCancelled, which later gives result code "17" if the order
     * status has no authResponse. The gateway's resultMessage may replace the message, and success
     * is decided later from the order state, not from this code. Codes other than 1, 0, -1 and 2
     * start nothing.
     */
    public void onCardPaymentResponse(@NonNull CardPaymentData cardPaymentResponse) {
        switch (cardPaymentResponse.getCode()) {
            case 1:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment was successfull.";
                callNIToken();
                break;
            case 0:
                isPaymentSuccess = false;
                isCancelled = false;
                paymentResultMessage = "Your Payment could not be completed.";
                callNIToken();
                break;
            case -1:
                isPaymentSuccess = false;
                isCancelled = true;
                paymentResultMessage = "Customer cancelled the payment request.";
                callNIToken();
                break;
            case 2:
                paymentResultMessage = "Your Payment was successfull.";
                isPaymentSuccess = false;
                isCancelled = false;
                callNIToken();
                break;
        }
    }

    /**
     * Takes the same path as code -1 above.
     */
    public void onCardPaymentCancelled() {

        isCancelled = true;
        paymentResultMessage = "Customer cancelled the payment request.";
        isPaymentSuccess = false;
        callNIToken();
    }

    /**
     * The non-cancelable dialog is kept in mDialog. resultShowAfterPayment dismisses it, so it has
     * to be shown before the payment result is handled.
     */
    public void callNIToken() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait, do not close this window untill you are getting the response");
        mDialog.setCancelable(false);
        mDialog.show();
        CallNIAccessToken();
    }

    public void CallNIAccessToken() {
        OkHttpClient client = new OkHttpClient();
        // The API key and token URL come from preferences. The key is sent as a Basic credential
        // exactly as stored, and the URL is also kept in Utils.NIPaymentAccessTokenURL.
        String APIKEY = Common.getDataFromPref("nGeniusAPIKeyIdentifier", this);
        String auth = "Basic " + APIKEY;
        Utils.NIPaymentAccessTokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", this);
        try {
            // The token request is a POST with an empty body and an identity media type.
            RequestBody emptyBody = RequestBody.create(null, new byte[0]);

            Request request = new Request.Builder()
                    .url(Utils.NIPaymentAccessTokenURL)
                    .method("POST", emptyBody)
                    .addHeader("Authorization", auth)
                    .addHeader("Content-Type", "application/vnd.ni-identity.v1+json")
                    .build();

            // enqueue runs the call on OkHttp's background threads. Both callbacks switch to the
            // UI thread before setting fields, starting the status request or showing the result.
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    MainFriendsPaymentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            paymentState = "FAILED";
                            resultShowAfterPayment();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read here on the background thread. The HTTP status is not
                    // checked, so an error reply without access_token fails in getString and is
                    // handled as FAILED.
                    final String myResponse = response.body().string();

                    MainFriendsPaymentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(myResponse);
                                Log.d("Token Resp", "access token response received");
                                accessTokenFromNI = jsonObject.getString("access_token");
                                callNIPaymentResponse();
                            } catch (JSONException ex) {
                                Log.d("NIToken error", ex.toString());
                                paymentState = "FAILED";
                                resultShowAfterPayment();
                            }
                        }
                    });
                }
            });
        } catch (Exception ex) {

        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) { }

    /**
     * RESTAPICompleted route for a token reply: on success it is parsed as in CallNIAccessToken,
     * on failure the payment is marked FAILED.
     */
    @Override
    public void onPOSTAPIRequestComplete(Boolean isSuccess, String response) {
        if (isSuccess) {
            accessTokenJSONParsing(response);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * Same parsing as the OkHttp token callback, except that on failure the result screen is
     * posted to the UI thread.
     */
    public void accessTokenJSONParsing(String responseResult) {
        try {
            JSONObject jsonObject = new JSONObject(responseResult);
            accessTokenFromNI = jsonObject.getString("access_token");
            callNIPaymentResponse();
        } catch (JSONException ex) {
            ex.printStackTrace();
            paymentState = "FAILED";
            runOnUiThread(new Runnable() {
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }

    /**
     * Fetches the order at orderPaymentLink using the access token; the reply arrives in
     * onGETAPIRequestComplete.
     */
    public void callNIPaymentResponse() {
        GETRestAPIRequest getRestAPI = new GETRestAPIRequest(this, this, accessTokenFromNI, orderPaymentLink);
        getRestAPI.execute("HIGH");
    }

    @Override
    public void onGETAPIRequestComplete(Boolean isSuccess, String response) {
        if (isSuccess) {
            paymentStatusJSONParsing(response);
        } else {
            paymentState = "FAILED";
            resultShowAfterPayment();
        }
    }

    /**
     * Reads every entry of _embedded.payment. Each entry overwrites the same fields, so the last
     * one decides the outcome. It then reads the order's top-level reference and submits it.
     */
    public void paymentStatusJSONParsing(String responseResult) {
        try {
            JSONObject jsonObject = new JSONObject(responseResult);
            JSONObject jsonObject1 = jsonObject.getJSONObject("_embedded");
            JSONArray jsonArray = jsonObject1.getJSONArray("payment");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject paymentDetail = jsonArray.getJSONObject(i);
                _idResponseFromNI = paymentDetail.getString("_id");
                paymentState = paymentDetail.getString("state");
                if (paymentDetail.has("authResponse")) {
                    JSONObject authResponse = paymentDetail.getJSONObject("authResponse");
                    // A missing resultCode or rrn becomes an empty string, while a missing
                    // resultMessage keeps the fallback message set in onCardPaymentResponse.
                    resultCode = authResponse.has("resultCode") ? authResponse.getString("resultCode") : "";
                    paymentResultMessage = authResponse.has("resultMessage") ? authResponse.getString("resultMessage") : paymentResultMessage;
                    recieptNumber = authResponse.has("rrn") ? authResponse.getString("rrn") : "";

                    // For example, state "FAILED" with resultCode "00" becomes result code "1001"
                    // with the fraud-rule message.
                    if (paymentState.equals("FAILED") && resultCode.equals("00")) {
                        resultCode = "1001";
                        paymentResultMessage = "Transaction Cancelled due to Fraud Rule.";
                    }
                } else {
                    // An entry with no authResponse always counts as FAILED with receipt "0". Its
                    // code is "17" if the SDK reported a cancellation, otherwise "1002".
                    if (isCancelled) {
                        resultCode = "17";
                        paymentResultMessage = "Customer cancellation";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    } else {
                        resultCode = "1002";
                        paymentResultMessage = "Authorization failure";
                        recieptNumber = "0";
                        paymentState = "FAILED";
                    }
                }

            }
            orderReferenceNumber = jsonObject.getString("reference");
            submitPaymentTOCF();
        } catch (JSONException ex) {
            ex.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    resultShowAfterPayment();
                }
            });
        }
    }


    /**
     * Reports the gateway outcome to ColdFusion; every field except the token is AES-encrypted.
     */
    public void submitPaymentTOCF() {
        apiReq = "submitPaymentTOCF";
        Boolean isInternetPresent = Utils.checkConnection(this);
        // Offline, the result screen shows at once, with no alert and nothing submitted.
        if (!isInternetPresent) {
            resultShowAfterPayment();
        }

        if (isInternetPresent) {
            Common.isFromSAP = false;
            final String token = Common.getDataFromPref(Common.tokenIdentifier, this);

            String submitNIPaymentSoapRequest = Utils.commonSoapHeaderForPGForNISDK + "<pg:setPaymentData>" +
                    "<pg:valSecToken>" + token + "</pg:valSecToken>" +
                    "<pg:referenceNum>" + Utils.encryptToAESString(orderReferenceNumber) + "</pg:referenceNum>" +
                    "<pg:totalAmount>" + Utils.encryptToAESString(totalAmountToPay) + "</pg:totalAmount>" +
                    "<pg:vpcReceiptNO>" + Utils.encryptToAESString(recieptNumber) + "</pg:vpcReceiptNO>" +
                    "<pg:vpcTransID>" + Utils.encryptToAESString(_idResponseFromNI) + "</pg:vpcTransID>" +
                    "<pg:vpcTransCode>" + Utils.encryptToAESString(resultCode) + "</pg:vpcTransCode>" +
                    "<pg:respStatMsg>" + Utils.encryptToAESString(paymentResultMessage) + "</pg:respStatMsg>" +
                    "</pg:setPaymentData>" + Utils.commonSoapEndForColdFusion;

            // The reply or failure comes back through onTaskComplete or onTaskFailure. Because
            // apiReq is "submitPaymentTOCF", both call resultShowAfterPayment.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.NIPaymentStatusSubmitSoapAction, submitNIPaymentSoapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.NIOrderRequestReqMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Ends the payment flow: closes the wait dialog, sets susCode from paymentState, stores the
     * result string and moves to step five.
     */
    public void resultShowAfterPayment() {
        mDialog.dismiss();
        String susCodeCheck;
        // A missing state (the status reply could not be read) or the exact state "FAILED" counts
        // as failure. Any other state, for example "CAPTURED", gives "00000".
        if (paymentState == null || paymentState.equals("FAILED")) {
            susCodeCheck = "00001"; // payment failed
        } else {
            susCodeCheck = "00000"; // payment success
        }

        susCode = susCodeCheck;
        // Joined with commas in this order: transaction number, amount, code, message, receipt.
        // For example, transaction "T1", amount "50", success, message "Approved" and receipt
        // "123" give "T1,50,00000,Approved,123".
        Common.paymentGTResult = transactionNumber + "," + totalAmountToPay + "," + susCode + "," + paymentResultMessage + "," + recieptNumber;

        // Going through step4ButtonClicked shows step five and, when susCode is "00000", opens the
        // happiness meter service.
        step4ButtonClicked("Register Clicked");
    }

    private void goToHappinessMeterService() {

        // Passes the transaction number with the fixed arguments "10" and "" to the application's
        // lanriDorToken.
        Application.getInstance().lanriDorToken(MainFriendsPaymentActivity.this, transactionNumber, "10", "");
    }
}
