/*
 * Shows a contract account's consumption over a date range, taken from the launching Intent, as a
 * scrollable list and as a bar chart of electricity, water or waste water. onCreate fills the
 * header from the extras, hides the result views and sends a SOAP history request; a second SOAP
 * request fetches a PDF of the same range. The field apiReq is set before each request, and the
 * TaskCompleted callbacks read it to decide how to parse the reply or which error to show. A
 * parsed history reply is kept in billConsumptionHistory, which both the list adapter and
 * showGraph read. The favorite star is stored in AppDatabase under FAVORITE_ID.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.ConsumptionHistoryAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.ConsumptionHistory;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ConsumptionHistoryActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TaskCompleted {
    /**
     * apiReq is "getConsumptionHistory" or "PDF" and must be set before a request executes, since
     * both callbacks branch on it. fileURL holds the decrypted PDF location from the last PDF
     * reply, or null.
     */
    String fileURL, apiReq, fromDate, toDate, accountNumber;
    ImageView iv_pdf, iv_star;
    /**
     * rb_list and rb_graph are TextViews styled as tabs by onViewClick, not real radio buttons.
     */
    TextView rb_list, rb_graph, tvStartDate, tvEndDate, tvAccountNumber;
    /**
     * Key of this screen's favorite record; setActionBar reads it and the star click writes it.
     */
    private static final int FAVORITE_ID = 7;
    ConsumptionHistoryAdapter adapter;
    RecyclerView rv_history;
    /**
     * Null until the first history reply parses; showGraph does nothing while it is null, and the
     * list adapter is built from the same list.
     */
    List<ConsumptionHistory.Body.BillConsumptionHistoryResponse.BillConsumptionHistory> billConsumptionHistory;

    /**
     * The base context is wrapped before super so resources resolve in the locale LocaleHelper
     * returns.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_history);

        rv_history = findViewById(R.id.rv_history);
        tvAccountNumber = findViewById(R.id.tv_accountNumber);
        tvStartDate = findViewById(R.id.tv_fromDate);
        tvEndDate = findViewById(R.id.tv_toDate);
        iv_pdf = findViewById(R.id.iv_pdf);
        iv_pdf.setOnClickListener(this);
        rb_list = findViewById(R.id.rb_list);
        rb_graph = findViewById(R.id.rb_graph);

        // Each extra is optional; a missing key leaves the field null and the TextView with its
        // layout text. getConsumptionHistory reads the dates back from these TextViews, so what
        // they show is what gets sent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fromDate")) {
                fromDate = extras.getString("fromDate");
                tvStartDate.setText(fromDate);
            }
            if (extras.containsKey("toDate")) {
                toDate = extras.getString("toDate");
                tvEndDate.setText(toDate);
            }
            if (extras.containsKey("accountNumber")) {
                accountNumber = extras.getString("accountNumber");
                tvAccountNumber.setText(accountNumber);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(layoutManager);
        // Result views stay hidden until a reply arrives; onTaskComplete makes them visible again.
        findViewById(R.id.typeSegment).setVisibility(View.INVISIBLE);
        setActionBar();
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        findViewById(R.id.barChart).setVisibility(View.INVISIBLE);
        findViewById(R.id.viewSegment).setVisibility(View.GONE);
        findViewById(R.id.ll_listView).setVisibility(View.GONE);
        // Selects the graph tab and the electricity type by simulated clicks before any data
        // exists. If these clicks reach onViewClick and onTypeClick, showGraph returns early
        // because billConsumptionHistory is still null, so only the tab styling changes.
        findViewById(R.id.rb_graph).performClick();
        findViewById(R.id.rb_electricity).performClick();
        getConsumptionHistory();
    }

    /**
     * Sets the title and restores the star from the stored favorite; with no stored record the
     * star keeps its layout state.
     */
    private void setActionBar() {
        TextView textViewTitle = findViewById(R.id.title_text);
        textViewTitle.setText(R.string.MAINMENU7);
        iv_star = findViewById(R.id.right_button2);
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
    }

    /**
     * Builds the history request from the on-screen dates and accountNumber and sends it. The
     * reply comes back through onTaskComplete or onTaskFailure.
     */
    private void getConsumptionHistory() {
        apiReq = "getConsumptionHistory";
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

        // The displayed dates are converted by Utils to the start and end forms the request uses.
        String startDate = Utils.stringToFirstDateConsumption(tvStartDate.getText().toString());
        String endDate = Utils.stringToLastDateConsumption(tvEndDate.getText().toString());
        boolean validAccount = true;
        // Offline, only an alert is shown and no request is sent, so the views keep their current
        // state.
        if (!Utils.checkConnection(this)) {
            String dialogTitle = getString(R.string.NO_INTERNET_TITLE);
            String dialogMessage = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(dialogTitle, dialogMessage, this);
            validAccount = false;
        }
        if (validAccount) {
            // Hides the previous results while loading so stale data is not shown next to the
            // progress indicator.
            iv_pdf.setVisibility(View.INVISIBLE);
            rv_history.setVisibility(View.INVISIBLE);
            findViewById(R.id.barChart).setVisibility(View.INVISIBLE);
            findViewById(R.id.typeSegment).setVisibility(View.INVISIBLE);
            ProgressManager.showProgress(this);
            tvAccountNumber.setText(accountNumber);
            Common.dismissKeyboard(this);
            String namesapce = "\"http://utility.example/CS/BillConsumptionHistory\"";
            ProgressManager.showProgress(this);
            // A shared static flag that each request sets before executing: true here, false in
            // goToPDF.
            Common.isFromSAP = true;
            String language = Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase();
            final String header = Utils.getSAPSOAPXMLHeader(namesapce, "xmlns:bil");

            String url = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL + Utils.getBillConsumptionReqMethod;
            // The envelope is assembled by string concatenation: the header with the bil prefix,
            // then the request element holding account number, start and end dates and upper-cased
            // language, then the common closing.
            String soapString = header + "<bil:BillConsumptionHistoryRequest><ContractAccountNumber>" + accountNumber + "</ContractAccountNumber><FromDate>" + startDate + "</FromDate><ToDate>" + endDate + "</ToDate><Language>" + language + "</Language></bil:BillConsumptionHistoryRequest>" + Utils.commonSAPSoapEnd;
            // This activity is both the context and the TaskCompleted callback for the request.
            SOAPRequest request = new SOAPRequest(this, Utils.commonSAPSoapActionName, soapString, url, this);
            request.execute();
        }
    }


    /**
     * type selects the series: 0 electricity, 1 water, 2 waste water, matching onCheckedChanged
     * and onTypeClick.
     */
    private void showGraph(int type) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        // The graph container is sized to the full screen width and 70% of the screen height; for
        // example, a height of 1920 px gives (int)(1920 * 0.7) = 1344 px.
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        LinearLayout ll = findViewById(R.id.ll_graphView);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        layoutParams.height = (int) (height * 0.7);
        layoutParams.width = width;

        ll.setLayoutParams(layoutParams);
        final List<BarEntry> bargroup1 = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        final ArrayList<String> labels = new ArrayList<>();
        BarDataSet set = null;
        BarChart mChart = findViewById(R.id.barChart);
        // The resize above still runs, but without data the chart stays hidden and unchanged.
        if (billConsumptionHistory == null) {
            return;
        }
        findViewById(R.id.barChart).setVisibility(View.VISIBLE);
        findViewById(R.id.typeSegment).setVisibility(View.VISIBLE);
        // Each consumption field must parse as a float, or Float.parseFloat throws. A value that
        // does not parse leaves the chart hidden. Labels and entries are added in the
        // same pass, so both lists stay the same length.
        try {
            for (int i = 0; i < billConsumptionHistory.size(); i++) {
                if (type == 0) {
                    Float value = Float.parseFloat(billConsumptionHistory.get(i).getBL_CONSUMPTION_E());
                    // The x value is the list index, which lets the axis formatter look up the
                    // matching label.
                    bargroup1.add(new BarEntry(i, value));
                }
                if (type == 1) {
                    Float value = Float.parseFloat(billConsumptionHistory.get(i).getBL_CONSUMPTION_W());
                    bargroup1.add(new BarEntry(i, value));
                }
                if (type == 2) {
                    Float value = Float.parseFloat(billConsumptionHistory.get(i).getBillConsumptionWasteWater());
                    bargroup1.add(new BarEntry(i, value));
                }
                labels.add(Utils.getGraphDate(billConsumptionHistory.get(i).getELEC_BL_DATE()));
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            findViewById(R.id.barChart).setVisibility(View.INVISIBLE);
            return;
        }
        // Each type gets its own bar color and legend text; the color list has one entry, so all
        // bars share it.
        if (type == 0) {
            colors.add(ContextCompat.getColor(this, R.color.punch));
            set = new BarDataSet(bargroup1, getString(R.string.graph_electricity_kwh));
        } else if (type == 1) {
            colors.add(ContextCompat.getColor(this, R.color.denim));
            set = new BarDataSet(bargroup1, getString(R.string.graph_water_gln));
        } else if (type == 2) {
            colors.add(ContextCompat.getColor(this, R.color.zest));
            set = new BarDataSet(bargroup1, getString(R.string.graph_waste_water_gln));
        }
        XAxis xAxis = mChart.getXAxis();

        // Maps an axis position back to its date label: the entry at x = 3 shows labels.get(3),
        // the date of the fourth history item.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labels.get((int) value);
            }
        });
        set.setColors(colors);
        BarData data = new BarData(set);
        // The right axis is disabled so only the left one shows values. Touch and pinch zoom are
        // off, so the chart is a static picture of the period in the description.
        mChart.setAutoScaleMinMaxEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis rightYaxis = mChart.getAxisRight();
        rightYaxis.setEnabled(false);
        mChart.getDescription().setText(getString(R.string.period) + " : " + tvStartDate.getText().toString() + " " + getString(R.string.to) + " " + tvEndDate.getText().toString());
        mChart.setPinchZoom(false);
        mChart.setData(data);
        mChart.setTouchEnabled(false);
        // Redraws with the new data and re-measures after the container size change.
        mChart.invalidate();
        mChart.requestLayout();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Maps view ids to the series codes showGraph expects.
        switch (id) {
            case R.id.rb_waste_water:
                showGraph(2);
                break;
            case R.id.rb_water:
                showGraph(1);
                break;
            case R.id.rb_electricity:
                showGraph(0);
                break;
        }
    }

    /**
     * Passes the survey link from Common to the Application singleton.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onClick(View view) {
        // One listener handles the PDF icon, the star and the two title-bar buttons, keyed by view
        // id.
        switch (view.getId()) {
            case R.id.iv_pdf:
                goToPDF();
                break;
            case R.id.right_button2:
                // Flips the star's selected state; the new state is then saved.
                if (iv_star.isSelected()) {
                    iv_star.setSelected(false);
                } else {
                    iv_star.setSelected(true);
                }
                // Saved under FAVORITE_ID, the record setActionBar reads.
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.left_button:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests a PDF of the same account and date range. The account number and both dates are
     * encrypted with Utils.encryptToAESString; the stored security token goes in unencrypted.
     * apiReq is set to "PDF" before the connectivity check, so even an offline tap routes later
     * callbacks to the PDF branch.
     */
    private void goToPDF() {
        apiReq = "PDF";
        String secToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        // Dates are re-read from the TextViews and converted to the PDF request's own format,
        // which differs from the history request's.
        String strStartDate = Utils.getPDFDateString(tvStartDate.getText().toString());
        String strEndDate = Utils.getPDFDateString(tvEndDate.getText().toString());
        String soapString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ConsumpHistPDFRequest><mob:valAccNo>" + Utils.encryptToAESString(accountNumber) + "</mob:valAccNo><mob:valFrmDate>" + Utils.encryptToAESString(strStartDate) + "</mob:valFrmDate><mob:valToDate>" + Utils.encryptToAESString(strEndDate) + "</mob:valToDate><mob:valSecToken>" + secToken + "</mob:valSecToken></mob:ConsumpHistPDFRequest>" + Utils.commonSoapEndForColdFusion;
        String namesapce = "urn:ConsumpHistPDFRequest";
        boolean validAccount = true;
        if (!Utils.checkConnection(this)) {
            String dialogTitle = getString(R.string.NO_INTERNET_TITLE);
            String dialogMessage = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(dialogTitle, dialogMessage, this);
            validAccount = false;
        }
        if (validAccount) {
            ProgressManager.showProgress(this);
            // Clears the shared flag that getConsumptionHistory sets, since this request goes to a
            // different service URL.
            Common.isFromSAP = false;
            SOAPRequest request = new SOAPRequest(this, namesapce, soapString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.pdfReqMethod, this);
            request.execute();
        }
    }

    /**
     * Plays a left-to-right transition after the normal back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Parses the reply according to the request that produced it, as recorded in apiReq.
        if (apiReq.equals("PDF")) {
            try {
                String name;
                // text always holds the most recent TEXT event, so at the closing FileUrl tag it
                // is that element's content. name is null for text events but is only compared on
                // END_TAG, where a name is present.
                String text = "";
                // Reset so a URL from an earlier reply can't be reused when this reply lacks
                // FileUrl.
                fileURL = null;
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(new StringReader(result));
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    name = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            text = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if (name.equals("FileUrl")) {
                                fileURL = Utils.decryptFromAESString(text);
                            }
                            break;
                    }
                    eventType = xpp.next();
                }

                // Only a decrypted value ending in ".pdf" opens the viewer; a missing or other
                // value shows the no-records alert instead.
                if (fileURL != null && fileURL.endsWith(".pdf")) {
                    ProgressManager.dismissProgress();

                    Intent intent = new Intent(this, PDFViewerActivity.class);
                    intent.putExtra("fileURL", fileURL);
                    startActivity(intent);
                } else {
                    ProgressManager.dismissProgress();
                    String dialogTitle = getString(R.string.NO_RECORDS_TITLE);
                    String dialogMessage = getString(R.string.NO_RECORDS_MESSAGE);
                    Utils.alertShow(dialogTitle, dialogMessage, this);
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            // The history reply is mapped onto ConsumptionHistory by Simple XML. Any failure,
            // including a null anywhere in the getter chain, skips the rest of this block and
            // shows the general error, leaving the result views hidden.
            Serializer serializer = new Persister();
            try {
                ConsumptionHistory consumptionHistory = serializer.read(ConsumptionHistory.class, result);
                findViewById(R.id.viewSegment).setVisibility(View.VISIBLE);
                iv_pdf.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.VISIBLE);
                // The adapter and showGraph share this list; both see the same items.
                this.billConsumptionHistory = consumptionHistory.getBody().getBillConsumptionHistoryResponse().getBillConsumptionHistory();
                adapter = new ConsumptionHistoryAdapter(this, billConsumptionHistory);
                rv_history.setAdapter(adapter);
                findViewById(R.id.typeSegment).setVisibility(View.VISIBLE);

                // Each successful load draws the electricity series, type 0.
                showGraph(0);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        }
        // This runs after both branches, even when parsing failed, so the progress indicator never
        // stays up after a response.
        ProgressManager.dismissProgress();
    }

    /**
     * Error codes come from SOAPRequest. The PDF branch matches only two-digit codes, and any
     * unmatched code, like "03" and "04", shows the no-records alert.
     */
    @Override
    public void onTaskFailure(String code, String message) {
        if (apiReq.equals("PDF")) {
            switch (code) {
                case "01":
                    String dialogTitle = getString(R.string.ERROR);
                    String dialogMessage = getString(R.string.FOR1_01);
                    Utils.alertShow(dialogTitle, dialogMessage, this);
                    break;
                case "02":
                    // Code "02" on the PDF request opens a non-cancelable dialog whose only action
                    // logs the user out.
                    logoutAlertShow();
                    break;
                case "03":
                    String title1 = getString(R.string.NO_RECORDS_TITLE);
                    String message1 = getString(R.string.NO_RECORDS_MESSAGE);
                    Utils.alertShow(title1, message1, this);
                    break;
                case "04":
                    String title2 = getString(R.string.NO_RECORDS_TITLE);
                    String message2 = getString(R.string.NO_RECORDS_MESSAGE);
                    Utils.alertShow(title2, message2, this);
                    break;
                case "98":
                    String dialogTitle98 = getString(R.string.ERROR);
                    String dialogMessage98 = getString(R.string.FOR1_98);
                    Utils.alertShow(dialogTitle98, dialogMessage98, this);
                    break;
                case "99":
                    String dialogTitle99 = getString(R.string.ERROR);
                    String dialogMessage99 = getString(R.string.FOR1_99);
                    Utils.alertShow(dialogTitle99, dialogMessage99, this);
                    break;
                default:
                    String title = getString(R.string.NO_RECORDS_TITLE);
                    String message3 = getString(R.string.NO_RECORDS_MESSAGE);
                    Utils.alertShow(title, message3, this);
                    break;

            }
        } else {
            // The history branch accepts both padded and unpadded codes, so "2" and "02" act
            // alike. Codes 2, 98 and 99 show the inline error layout instead of a dialog.
            if (code.equals("02") || code.equals("2")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else if (code.equals("01") || code.equals("1")) {
                String dialogTitle = getString(R.string.ERROR);
                String dialogMessage = getString(R.string.ACCOUNT_SUM_1);
                Utils.alertShow(dialogTitle, dialogMessage, this);
            } else if (code.equals("03") || code.equals("3")) {
                String dialogTitle = getString(R.string.ERROR);
                String dialogMessage = getString(R.string.INVALID_DATE);
                Utils.alertShow(dialogTitle, dialogMessage, this);
            } else if (code.equals("98") || code.equals("99")) {
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
            } else {
                String title = getString(R.string.GENERAL_ERROR);
                String message4 = getString(R.string.GENERAL_ERROR_MESSAGE);
                Utils.alertShow(title, message4, this);
            }
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    /**
     * Switches between list and graph: the chosen tab gets a black background and the other gray.
     * Both layouts stay inflated; only their visibility changes.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rb_graph:
                findViewById(R.id.rb_graph).setSelected(true);
                findViewById(R.id.rb_list).setSelected(false);

                findViewById(R.id.ll_listView).setVisibility(View.GONE);
                findViewById(R.id.ll_graphView).setVisibility(View.VISIBLE);
                rb_graph.setBackgroundColor(Color.parseColor("#000000"));
                // Context.getColor(int) exists only from API 23, so on older devices the tab
                // colors change but the text colors stay as they are.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rb_graph.setTextColor(getColor(R.color.white));
                    rb_list.setTextColor(getColor(R.color.theme_gray));
                }
                rb_list.setBackgroundColor(Color.parseColor("#AAAAAA"));
                break;
            case R.id.rb_list:
                findViewById(R.id.rb_graph).setSelected(false);
                findViewById(R.id.rb_list).setSelected(true);
                findViewById(R.id.ll_graphView).setVisibility(View.GONE);
                findViewById(R.id.ll_listView).setVisibility(View.VISIBLE);
                findViewById(R.id.rb_list).setBackgroundColor(Color.parseColor("#000000"));
                findViewById(R.id.rb_graph).setBackgroundColor(Color.parseColor("#AAAAAA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rb_list.setTextColor(getColor(R.color.white));
                    rb_graph.setTextColor(getColor(R.color.theme_gray));
                }
                break;
        }
    }

    /**
     * Acts like a manual radio group: all three type views are deselected, then the clicked one is
     * selected and its series drawn.
     */
    public void onTypeClick(View view) {
        TextView mRadioButton = findViewById(R.id.rb_electricity);
        TextView waterRadioButton = findViewById(R.id.rb_water);
        TextView wasteWaterRadioButton = findViewById(R.id.rb_waste_water);
        findViewById(R.id.rb_electricity).setSelected(false);
        findViewById(R.id.rb_water).setSelected(false);
        findViewById(R.id.rb_waste_water).setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.rb_waste_water:
                showGraph(2);
                // The underline drawable and highlight color mark the active type; on devices
                // below API 23 this restyling is skipped while the graph still changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    wasteWaterRadioButton.setTextColor(getColor(R.color.gamboge));
                    wasteWaterRadioButton.setBackground(getDrawable(R.drawable.bottom_line_wastewatergraph));
                    waterRadioButton.setTextColor(getColor(R.color.theme_gray));
                    waterRadioButton.setBackground(null);
                    mRadioButton.setTextColor(getColor(R.color.theme_gray));
                    mRadioButton.setBackground(null);
                }
                break;
            case R.id.rb_water:
                showGraph(1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    waterRadioButton.setTextColor(getColor(R.color.button_login_nd));
                    waterRadioButton.setBackground(getDrawable(R.drawable.bottom_line_watergraph));
                    mRadioButton.setBackground(null);
                    mRadioButton.setTextColor(getColor(R.color.theme_gray));
                    wasteWaterRadioButton.setTextColor(getColor(R.color.theme_gray));
                    wasteWaterRadioButton.setBackground(null);
                }
                break;
            case R.id.rb_electricity:
                showGraph(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mRadioButton.setTextColor(getColor(R.color.punch));
                    mRadioButton.setBackground(getDrawable(R.drawable.bottom_line_elecgraph));
                    waterRadioButton.setTextColor(getColor(R.color.theme_gray));
                    waterRadioButton.setBackground(null);
                    wasteWaterRadioButton.setTextColor(getColor(R.color.theme_gray));
                    wasteWaterRadioButton.setBackground(null);
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable alert whose single button opens LoginOldActivity and finishes this
     * activity, so back navigation does not return to this screen.
     */
    public void logoutAlertShow() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder = builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent login = new Intent(ConsumptionHistoryActivity.this, LoginOldActivity.class);
                        startActivity(login);
                        finish();
                    }
                });
        builder.show();
    }
}
