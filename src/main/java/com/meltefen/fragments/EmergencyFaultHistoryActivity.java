/*
 * Shows the history of emergency fault tickets for the account chosen in a swipeable account
 * pager. A SOAP request sends the account number and a stored security token, and its reply
 * reaches parseSubmitXML through onTaskComplete. That method pulls a JSON object out of the
 * StatusInfo element and splits its Result field into comma-separated ticket numbers. Each number
 * is then posted to a JSON status endpoint with OkHttp, and finishTicket collects the rows on the
 * UI thread, counting down pendingTickets so the list is shown once the last ticket answers. Each
 * request gets a new listHistoryMap, which lets finishTicket drop answers that belong to an
 * earlier account.
 */
package com.meltefen.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;
import com.meltefen.adapters.AccountSwitchAdapter;
import com.meltefen.adapters.ComplaintsHistoryAdapter;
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
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class EmergencyFaultHistoryActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    /**
     * Row key of this screen's favorite in the app database; setActionBar reads the star state
     * under it and onClick writes it back.
     */
    private static final int FAVORITE_ID = 21;

    ImageView iv_star, iv_close;

    RecyclerView rv_fault_history;

    TextView tv_accountNumber;

    /**
     * Taken from the isClose intent extra; it picks the close icon in setActionBar and the exit
     * animation in onBackPressed.
     */
    boolean isClose;

    ViewPager accountPager;

    AccountSwitchAdapter accountSwitchAdapter;

    ArrayList<String> listOfHistory;
    ComplaintsHistoryAdapter adapter;

    /**
     * Rows with date, status and refNo keys for the adapter. The identity of this list marks the
     * current request: finishTicket ignores callbacks that captured any other list.
     */
    private ArrayList<HashMap> listHistoryMap;

    /**
     * Reset to empty before each parse, so a reply whose StatusInfo is not JSON leaves them empty
     * and leads to the error layout.
     */
    String statusCupola = "", resultCupola = "";

    /**
     * Status calls still unanswered for the current list; parseSubmitXML sets it and only
     * finishTicket, on the UI thread, decrements it.
     */
    private int pendingTickets;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the language the app
        // has chosen.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_fault_history);
        rv_fault_history = findViewById(R.id.rv_emergency_history);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }
        // setActionBar reads isClose, so the extras must be read before this call.
        setActionBar();

        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this);
        rv_fault_history.setLayoutManager(linerLayoutManager);
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        accountPager = findViewById(R.id.accountSwitchPager);
        tv_accountNumber = findViewById(R.id.tv_accountNumber);
        // The first account matches pager page 0. getEmergencyHistory reads the account number
        // back from this view, so the text must be set before that call.
        tv_accountNumber.setText(Common.getAccounts()[0]);

        getEmergencyHistory();
        setupAccountPager();

    }

    private void setupAccountPager() {
        accountSwitchAdapter = new AccountSwitchAdapter(this, Common.getAccounts());
        accountPager.setAdapter(accountSwitchAdapter);

        // With clipToPadding off, the side padding lets the neighbouring account avatars show at
        // the edges of the pager.
        accountPager.setClipToPadding(false);
        int padding = (int) getResources().getDimension(R.dimen.account_avatar);
        accountPager.setPadding(padding, 0, padding, 0);

        accountPager.setOffscreenPageLimit(1);

        accountPager.addOnPageChangeListener(pageChangeListener);
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            accountSwitchAdapter.setSelectedPosition(i);
            // The text is updated before the reload because getEmergencyHistory takes the account
            // number from this view.
            tv_accountNumber.setText(Common.getAccounts()[i]);
            getEmergencyHistory();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public void getEmergencyHistory() {
        // A fresh list here means status callbacks still running for the previous account find a
        // different listHistoryMap in finishTicket and are dropped.
        listHistoryMap = new ArrayList<>();
        boolean isConnected = true;
        // When offline, only an alert is shown and no request is sent; the views keep what they
        // showed before.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE),
                    this);
            Common.isFromCupola = false;
            isConnected = false;
        }

        if (isConnected) {
            // These flags are static state in Common, set before every request made from this
            // screen.
            Common.isFromSAP = false;
            Common.isFromCupola = true;
            // The list stays hidden while loading; parseSubmitXML or onTaskFailure then shows
            // either the list or the error layout.
            rv_fault_history.setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

            String accountNo = tv_accountNumber.getText().toString();

            ProgressManager.showProgress(EmergencyFaultHistoryActivity.this);


            String securityToken = Common.getDataFromPref(Common.tokenIdentifier, EmergencyFaultHistoryActivity.this);

            // The envelope wraps a GetCompEFRefNumber call with request type E, the shown account
            // number and the stored token, between the shared header and footer strings from
            // Utils.
            String soapBody = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:GetCompEFRefNumber>" +
                    "<mob:AccountNo>" + accountNo + "</mob:AccountNo>" +
                    "<mob:TypeofReq>E</mob:TypeofReq>" +
                    "<mob:valSecToken>" + securityToken + "</mob:valSecToken>" +
                    "</mob:GetCompEFRefNumber>" +
                    Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(EmergencyFaultHistoryActivity.this,
                    Utils.youCupolaHistoryReqMethod,
                    soapBody,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod,
                    this);
            // This activity is passed as the listener, so the reply comes back through
            // onTaskComplete or onTaskFailure.
            soapRequest.execute();


        }
    }

    private void setActionBar() {
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);

        AppDatabase db = AppDatabase.getInstance(this);
        // If no row exists, the star keeps its unselected layout default.
        Favorite favorite = db.favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The star is flipped first, and its new state is then stored under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase db = AppDatabase.getInstance(this);
                db.favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.left_button:
                onBackPressed();
                break;
        }
    }

    private void goToHappinessMetre() {
        // Hands the general survey link from Common to the application's lanriDorToken helper.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed so it applies to this activity as it
        // finishes: the close style uses top_bottom_out, otherwise the left_right pair.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        parseSubmitXML(result);
    }

    public void parseSubmitXML(String response) {

        try {
            // Progress is dismissed before parsing, so it closes whether parsing succeeds or not.
            ProgressManager.dismissProgress();
            // The reference numbers come as JSON inside the StatusInfo element
            XmlPullParserFactory f = XmlPullParserFactory.newInstance();
            f.setNamespaceAware(true);
            XmlPullParser parser = f.newPullParser();
            parser.setInput(new StringReader(response));

            int eventType = parser.getEventType();

            String curName = "";
            String curText = "";
            String onlyData = "";


            // The loop remembers the last text event and copies it when the StatusInfo end tag
            // arrives. For example, <StatusInfo>{"Status":"1","Result":"A1,B2"}</StatusInfo>
            // leaves that JSON in onlyData. The name is only compared at end tags, where getName
            // is never null.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                curName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        curText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (curName.equals("StatusInfo")) {
                            onlyData = curText;
                        }
                }
                eventType = parser.next();
            }
            statusCupola = "";
            resultCupola = "";
            try {
                // If the payload is not JSON, it is only logged, and statusCupola and resultCupola
                // stay empty.
                JSONObject jsonresult = new JSONObject(onlyData);
                statusCupola = jsonresult.getString("Status");
                resultCupola = jsonresult.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Status "1" with a non-empty Result means there are tickets to fetch; any other
            // outcome, including an unparsed payload, shows the error layout.
            if (statusCupola.equals("1") && resultCupola != "" && resultCupola.length() > 0) {

                findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                rv_fault_history.setVisibility(View.VISIBLE);
                List<String> resultList = Arrays.asList(resultCupola.split(","));
                listOfHistory = new ArrayList<>(resultList);

                // This list is replaced on each successful response. Callbacks add only to the
                // list the field held when their request was sent, and only while it is current.
                listHistoryMap = new ArrayList<>();
                listHistoryMap.clear();
                // Splitting a non-empty Result gives at least one number. "A1,B2" gives two
                // numbers and pendingTickets of 2, and the list appears when the second answer
                // brings the count to 0. The count is set before any call goes out.
                pendingTickets = listOfHistory.size();
                if (listOfHistory.size() > 0) {

                    for (int j = 0; j < listOfHistory.size(); j++) {
                        // Each number's answer counts down pendingTickets; the list is set once
                        // all have answered.
                        callCupolaCheckStatus(listOfHistory.get(j), j);
                    }

                }
            } else {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                rv_fault_history.setVisibility(View.GONE);
            }

        } catch (XmlPullParserException | IOException e) {
            // On a parser error only the progress is closed, so the list stays invisible and the
            // error layout stays gone, as getEmergencyHistory left them.
            ProgressManager.dismissProgress();
        }
    }


    /**
     * Posts one ticket number to the getStatus JSON endpoint and appends its date, status and
     * number to listHistoryMap on the UI thread.
     */
    public void callCupolaCheckStatus(String refno, int pos) {
        boolean isConnected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE),
                    this);
            isConnected = false;
            // Offline, the ticket is still counted down with no rows, so the countdown can reach
            // zero.
            finishTicket(listHistoryMap, new ArrayList<HashMap>());
        }

        if (isConnected) {
            String languageId = "1";
            final String selectedLanguage = Common.getDataFromPref(Common.languageIdentifier, EmergencyFaultHistoryActivity.this);
            // A language preference of "en" maps to LangId 0, and every other value maps to 1.
            if (selectedLanguage.equals("en")) {
                languageId = "0";
            } else {
                languageId = "1";
            }

            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageId);
            params.put("TicketNo", refno);
            JSONObject parameter = new JSONObject(params);


            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(JSON, parameter.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getStatus")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            // Captures the list that is current when the request is sent; finishTicket compares it
            // with the field to tell a stale answer from a current one.
            final ArrayList<HashMap> rows = listHistoryMap;
            // Callbacks run on an OkHttp background thread, so view changes must go through
            // runOnUiThread. A failed ticket adds no row.
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    finishTicket(rows, new ArrayList<HashMap>());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response response2 = null;
                    try {
                        // The body that gets parsed comes from a second, synchronous run of the
                        // same request on this background thread. If that run throws, response2
                        // stays null and the ticket is counted down with no row.
                        response2 = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (response2 == null) {
                        finishTicket(rows, new ArrayList<HashMap>());
                        return;
                    }
                    final String myResponse = response2.body().string();
                    final ArrayList<HashMap> found = new ArrayList<>();
                    try {
                        JSONObject jsonresult = new JSONObject(myResponse);
                        // The single reply object is wrapped in an array, so the loop runs once
                        // and builds one row holding TicketDate, Result and this ticket number. A
                        // missing key throws before the row is added, so found stays empty.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonresult);
                        Log.d("Historyrray->", jsonArray.toString());

                        for (int a = 0; a <jsonArray.length(); a++){
                            String ticketDate = jsonArray.getJSONObject(a).getString("TicketDate");
                            String status = jsonArray.getJSONObject(a).getString("Result");

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("date", ticketDate);
                            hashMap.put("status", status);
                            hashMap.put("refNo", refno);

                            found.add(hashMap);
                        }


                        // The adapter is set once every ticket has answered, whatever order the
                        // responses arrive in.

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finishTicket(rows, found);


                }


            });
        }
    }

    /**
     * Both the rows and pendingTickets are touched only inside this UI-thread runnable, so
     * concurrent answers cannot race on them. An answer for a replaced list returns without
     * changing the count. Rows are appended in the order answers arrive, not in ticket order.
     */
    private void finishTicket(final ArrayList<HashMap> rows, final List<HashMap> found) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (rows != listHistoryMap) {
                    return;
                }
                rows.addAll(found);
                if (--pendingTickets == 0) {
                    updateHistoryListView();
                }
            }
        });
    }

    public void updateHistoryListView() {
        // Called from finishTicket, on the UI thread already.
        runOnUiThread(new Runnable() {
            public void run() {
                // A non-empty list gets a new adapter. An empty one, reached when every ticket
                // failed or was dropped, shows the error layout instead.
                if (listHistoryMap.size() > 0) {
                    findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                    rv_fault_history.setVisibility(View.VISIBLE);
                    adapter = new ComplaintsHistoryAdapter(listHistoryMap);
                    rv_fault_history.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (listHistoryMap.size() == 0) {
                    findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                    rv_fault_history.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onTaskFailure(String code, String message) {
        // When the SOAP request fails, the error layout replaces the list and the progress opened
        // in getEmergencyHistory is closed.
        findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
        rv_fault_history.setVisibility(View.GONE);
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean success) {

    }
}
