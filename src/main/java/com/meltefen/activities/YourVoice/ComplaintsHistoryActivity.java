/*
 * Shows the complaint history of the account picked in a swipeable account pager, fetched in two
 * stages. getComplaintsHistory sends a SOAP request; parseSubmitXML reads a JSON StatusInfo
 * element from the reply and splits its Result into comma-separated references.
 * callCupolaCheckStatus then posts one JSON status request per reference. Each answer, failed or
 * not, goes through onStatusCallDone on the UI thread, which owns listHistoryMap and
 * completedStatusCalls. When the count equals the number of references, updateHistoryListView
 * shows the collected rows or the error layout.
 */
package com.meltefen.activities.YourVoice;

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

public class ComplaintsHistoryActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    ImageView iv_star, iv_close;
    /**
     * Key of this screen's row in the favorites table; setActionBar loads it and the star click
     * writes it, so both must use the same value.
     */
    private static final int FAVORITE_ID = 23;

    RecyclerView rv_complaints_history;
    ArrayList<String> listOfHistory;

    /**
     * Set by parseSubmitXML from the StatusInfo JSON; only "1" together with a non-empty result
     * leads on to status calls.
     */
    String statusCupola = "";
    String resultCupola = "";
    /**
     * Rows for the list, one map per reference with keys date, status and refNo. Each fetch
     * replaces it with a new list, and onStatusCallDone uses that identity to drop stale answers.
     * It is only changed on the UI thread.
     */
    private ArrayList<HashMap> listHistoryMap;
    /**
     * Counts finished status calls of the current fetch, successes and failures alike;
     * parseSubmitXML resets it to zero before the calls start.
     */
    private int completedStatusCalls;

    ComplaintsHistoryAdapter adapter;
    /**
     * Read from the "isClose" extra; it picks the close icon in setActionBar and the exit
     * animation in onBackPressed.
     */
    boolean isClose;

    AccountSwitchAdapter accountSwitchAdapter;
    ViewPager accountPager;
    TextView tv_accountNumber;
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            accountSwitchAdapter.setSelectedPosition(position);
            // The label must be set before the fetch, because getComplaintsHistory reads the
            // account number from this TextView.
            tv_accountNumber.setText(Common.getAccounts()[position]);
            getComplaintsHistory();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated views pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_history);
        rv_complaints_history = findViewById(R.id.rv_complaints_history);
        //get the extras
        Bundle bundle = getIntent().getExtras();
        // isClose must be read before setActionBar, which chooses the left icon from it.
        if ((bundle != null) && (bundle.containsKey("isClose"))) {
            isClose = bundle.getBoolean("isClose");
        }
        setActionBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_complaints_history.setLayoutManager(linearLayoutManager);

        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        accountPager = findViewById(R.id.accountSwitchPager);
        tv_accountNumber = findViewById(R.id.tv_accountNumber);
        // The first account is shown before the first fetch because getComplaintsHistory takes the
        // account number from this label; the pager is wired afterwards, and later swipes refetch
        // through pageChangeListener.
        tv_accountNumber.setText(Common.getAccounts()[0]);
        getComplaintsHistory();
        setupAccountPager();
    }

    private void setupAccountPager() {
        accountSwitchAdapter = new AccountSwitchAdapter(this, Common.getAccounts());
        accountPager.setAdapter(accountSwitchAdapter);
        // With clipping off and side padding of one avatar dimension, neighbouring accounts show
        // at the edges of the current page; one offscreen page on each side stays created.
        accountPager.setClipToPadding(false);
        int value = (int) getResources().getDimension(R.dimen.account_avatar);
        accountPager.setPadding(value, 0, value, 0);
        accountPager.setOffscreenPageLimit(1);
        accountPager.addOnPageChangeListener(pageChangeListener);
    }

    public void getComplaintsHistory() {
        // A fresh list here makes any status answer still in flight for the previous account fail
        // the identity check in onStatusCallDone.
        listHistoryMap = new ArrayList<>();
        boolean isValid = true;
        // Offline, only the alert is shown and no request is made, so the list and the error
        // layout keep their current visibility.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
            Common.isFromCupola = false;
        }
        if (isValid) {
            Common.isFromSAP = false;
            Common.isFromCupola = true;
            // The list is hidden while loading; parseSubmitXML or onTaskFailure decides what shows
            // next.
            rv_complaints_history.setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
            String accountNo = tv_accountNumber.getText().toString();
            ProgressManager.showProgress(this);
            String tokenSecurity = Common.getDataFromPref(Common.tokenIdentifier, this);
            //SERVICE CALL TO GET THE DETAILS ABOUT COMPLAINT
            String bodyData = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetCompEFRefNumber>" +
                    "<mob:AccountNo>" + accountNo + "</mob:AccountNo>" +
                    "<mob:TypeofReq>C</mob:TypeofReq>" +
                    "<mob:valSecToken>" + tokenSecurity + "</mob:valSecToken>" +
                    "</mob:GetCompEFRefNumber>" +
                    Utils.commonSoapEndForColdFusion;
            // SOAPRequest reports back through TaskCompleted, either onTaskComplete with the raw
            // reply or onTaskFailure.
            SOAPRequest sr = new SOAPRequest(this, Utils.youCupolaHistoryReqMethod, bodyData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod, this);
            sr.execute();
        }
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        parseSubmitXML(response);
    }

    public void parseSubmitXML(String result) {
        try {
            // Progress is dismissed as soon as the SOAP reply arrives; the status calls that
            // follow run without it.
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String txt = "";
            String statusInfoJsonResponeFromCfSrvr = "";
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();

            // Walks every parser event and keeps the latest text in txt; at a closing StatusInfo
            // tag that text is taken as the JSON payload. If the tag occurs more than once the
            // last one wins; if it is absent the payload stays empty and the JSON parse below
            // fails.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        txt = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("StatusInfo")) {
                            statusInfoJsonResponeFromCfSrvr = txt;
                        }
                        break;
                }
                eventType = xpp.next();
            }
            // Both fields are cleared first, so on a JSON error they stay empty, which leads to
            // the error layout.
            statusCupola = "";
            resultCupola = "";
            try {
                JSONObject jsonObject = new JSONObject(statusInfoJsonResponeFromCfSrvr);
                statusCupola = jsonObject.getString("Status");
                resultCupola = jsonObject.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: Status "1" and Result "A1,B2,C3" give three references, sent to
            // callCupolaCheckStatus with indexes 0 to 2. Any other status, or an empty Result,
            // shows the error layout instead.
            if ((statusCupola.equals("1")) && (!resultCupola.equals("") && resultCupola.length() > 0)) {
                findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                rv_complaints_history.setVisibility(View.VISIBLE);
                List<String> listHistoryReferences = Arrays.asList(resultCupola.split(","));
                listOfHistory = new ArrayList<>(listHistoryReferences);
                listHistoryMap = new ArrayList<>();
                listHistoryMap.clear();
                // Reset before the loop because, when offline, callCupolaCheckStatus reports
                // through onStatusCallDone, which runs at once on this UI thread and counts
                // immediately.
                completedStatusCalls = 0;
                if (listOfHistory.size() > 0) {
                    for (int i = 0; i < listOfHistory.size(); i++) {
                        callCupolaCheckStatus(listOfHistory.get(i), i);
                    }
                }
            } else {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                rv_complaints_history.setVisibility(View.GONE);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }


    /**
     * The reference is sent as TicketNo and stored as refNo in the row that the answer produces.
     */
    public void callCupolaCheckStatus(String reference, int index) {
        boolean isValid = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
            // The offline case still reports one finished call, so the count can still reach the
            // number of references.
            onStatusCallDone(listHistoryMap, null);
        }
        if (isValid) {
            String lanId = "";
            String cupolaLangEn = "0";
            String cupolaLangAr = "1";
            String languageFromPref = Common.getDataFromPref(Common.languageIdentifier, this);
            // The preference value "en" maps to language id "0"; any other value maps to "1".
            if (languageFromPref.equals("en")) {
                lanId = cupolaLangEn;
            } else {
                lanId = cupolaLangAr;
            }


            //Prepare JSON data for the ticket status request to the Cupola system
            MediaType mediaTypeJSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", lanId);
            params.put("TicketNo", reference);
            JSONObject cupolaDataJSON = new JSONObject(params);


            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBodyJSON = RequestBody.create(mediaTypeJSON, cupolaDataJSON.toString());

            Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getStatus")
                    .post(requestBodyJSON)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            // The list is captured now, so the callback reports against the fetch that started it
            // even after a new fetch has replaced listHistoryMap.
            final ArrayList<HashMap> historyMap = listHistoryMap;

            // The callback runs on an OkHttp background thread; every outcome goes through
            // onStatusCallDone, which posts to the UI thread. onFailure adds no entry.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onStatusCallDone(historyMap, null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responeFromCumpolaServer = response.body().string();
                    try {
                        final JSONObject jsonObj = new JSONObject(responeFromCumpolaServer);
                        //Cupola returns a single object; wrap it in an array to iterate over it.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObj);
                        Log.d("Historyrray->", jsonArray.toString());
                        // The array holds only the wrapped object, so onStatusCallDone is reached
                        // exactly once per parsed reply, either here or in the catch below.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getString throws when a key is missing; that reference then adds
                            // nothing.
                            String date = jsonArray.getJSONObject(i).getString("TicketDate");
                            String status = jsonArray.getJSONObject(i).getString("Result");
                            HashMap<String, String> mapHistory = new HashMap<>();
                            mapHistory.put("date", date);
                            mapHistory.put("status", status);
                            mapHistory.put("refNo", reference);
                            onStatusCallDone(historyMap, mapHistory);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onStatusCallDone(historyMap, null);
                    }
                }
            });
        }
    }

    /**
     * Posts to the UI thread; when called from onStatusCallDone it is already there and runs at
     * once. A new adapter is built over listHistoryMap each time, and rows appear in the order the
     * answers arrived, not in the order of the references.
     */
    public void updateHistoryListView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listHistoryMap.size() > 0) {
                    findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                    rv_complaints_history.setVisibility(View.VISIBLE);
                    adapter = new ComplaintsHistoryAdapter(listHistoryMap);
                    rv_complaints_history.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (listHistoryMap.size() == 0) {
                    findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                    rv_complaints_history.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the UI thread. Ignores calls from an earlier fetch, and refreshes the list once
     * every reference of the current fetch has answered.
     */
    private void onStatusCallDone(final ArrayList<HashMap> historyMap, final HashMap<String, String> entry) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (historyMap != listHistoryMap) {
                    return;
                }
                if (entry != null) {
                    listHistoryMap.add(entry);
                }
                completedStatusCalls++;
                // Example: three references, one of them failing. Two rows are added, the count
                // reaches 3 on the last answer and the list shows two rows. If all three fail, the
                // count still reaches 3 and the empty list shows the error layout.
                if (listOfHistory != null && completedStatusCalls == listOfHistory.size()) {
                    updateHistoryListView();
                }
            }
        });
    }

    @Override
    public void onTaskFailure(String code, String message) {
        // Any SOAP failure shows the error layout for the current account.
        findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
        rv_complaints_history.setVisibility(View.GONE);
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {

    }

    private void setActionBar() {
        String title = getString(R.string.MAINMENU23);
        TextView titleTxt = (TextView) findViewById(R.id.title_tv);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        iv_close = (ImageView) findViewById(R.id.left_button);
        titleTxt.setText(title);
        // The star mirrors the stored favorite flag; with no stored row it keeps its default
        // state.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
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
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The flag is written from the star's new selection state, so the view and the
                // database stay in step.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed finishes the activity, which is when
        // Android applies the override.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }
}
