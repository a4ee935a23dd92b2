/*
 * Shows one account's bill breakdown as per-utility percentages, amounts, consumption quantities
 * and a ring chart. newInstance stores the account number in the arguments. onCreateView builds
 * two charts with zeroed items and then calls getBillSummary, which sends a SOAP request whose
 * reply comes back through the TaskCompleted callbacks. updateDisplay parses the reply amounts and
 * computes each utility's share of their sum. It shows the three-item chart when sewage has a
 * share and the two-item chart otherwise. It also passes the formatted due amount to the
 * OnDataChangeListener, which therefore has to be set before a reply arrives.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.BillSummary;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.taosif7.android.ringchartlib.RingChart;
import com.taosif7.android.ringchartlib.models.RingChartData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

public class AccountPagerFragment extends Fragment implements TaskCompleted {

    /**
     * Names the request in flight; onTaskComplete branches on it, and getBillSummary sets it
     * before any of its early returns.
     */
    String apiRequest;
    TextView tv_water,tv_waterAmount,tv_electricity,tv_electricityAmount,tv_sewage,tv_sewageAmount,tv_electricity_quantity,tv_water_quantity, tv_sew_quantity;
    ImageView iv_water, iv_electricity, iv_sewage;
    Activity activity;
    String type = "0";
    LinearLayout ll_data1,ll_data2,ll_data3,ll_graphContainer,loaderLayout;
    RelativeLayout rl_arc3Container;
    Context contexts;
    /**
     * Whole-number shares out of 100, set by updateDisplay and compared there to pick which arrow
     * icon to show.
     */
    int electricityPer,waterPer,wasteWaterPer;
    private RingChart chart_concentric;
    private RingChart chart_concentric2;
    int lastTextLength = 0;
    OnDataChangeListener dataChangeListener;

    /**
     * Current values of the two-item chart, keyed by the labels that colors and updateItemByLabel
     * also use.
     */
    private HashMap<String, Float> dataPoints = new HashMap<>();
    final Map<String, Integer> colors = new HashMap<>();

    /**
     * Current values of the three-item chart, keyed the same way as colors2.
     */
    private HashMap<String, Float> dataPoints2 = new HashMap<>();
    final Map<String, Integer> colors2 = new HashMap<>();

    /**
     * The account number travels in the arguments bundle so it is still there when the fragment is
     * re-created; onCreateView reads it back under the same key.
     */
    public static AccountPagerFragment newInstance(String acctNo) {
        Log.w("Home Slider","new Instance");
        AccountPagerFragment f = new AccountPagerFragment();

        Bundle args = new Bundle();
        args.putString("accountNumber", acctNo);
        f.setArguments(args);

        return f;
    }


    /**
     * Token callback from TaskCompleted; this fragment takes no action on it.
     */
    @Override
    public void onTokenRequestComplete(Boolean isTokenReceived) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        contexts = context;

        // Kept only when the host is an Activity; it is used as the owner of the alert dialogs.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_pager, container, false);
        String language = Common.getDataFromPref(Common.languageIdentifier,getActivity());

        if (language.equals("ar")) {
            // Mirrors the whole page horizontally for Arabic.
            view.setRotationY(180);
        }

        tv_water = (TextView)view.findViewById(R.id.tv_water);
        tv_waterAmount = (TextView)view.findViewById(R.id.tv_waterAmount);
        iv_water = (ImageView)view.findViewById(R.id.iv_water);
        tv_electricity = (TextView)view.findViewById(R.id.tv_electricity);
        tv_electricityAmount = (TextView)view.findViewById(R.id.tv_electricityAmount);
        iv_electricity = (ImageView)view.findViewById(R.id.iv_electricity);
        tv_sewage = (TextView)view.findViewById(R.id.tv_sewage);
        tv_sewageAmount = (TextView)view.findViewById(R.id.tv_sewageAmount);
        iv_sewage = (ImageView)view.findViewById(R.id.iv_sewage);
        ll_data1 = (LinearLayout)view.findViewById(R.id.ll_data1);
        ll_data2 = (LinearLayout)view.findViewById(R.id.ll_data2);
        ll_data3 = (LinearLayout)view.findViewById(R.id.ll_data3);
        rl_arc3Container = (RelativeLayout)view.findViewById(R.id.rl_arc3Container);
        tv_electricity_quantity = (TextView)view.findViewById(R.id.tv_electricity_quantity);
        tv_water_quantity = (TextView)view.findViewById(R.id.tv_water_quantity);
        tv_sew_quantity = (TextView)view.findViewById(R.id.tv_sew_quantity);
        ll_graphContainer=(LinearLayout)view.findViewById(R.id.ll_graphContainer);
        chart_concentric = view.findViewById(R.id.Chart_concentric);
        chart_concentric2 = view.findViewById(R.id.Chart_concentric2);

        // for 2 values
        dataPoints.put("red", 0.0f);
        // Both items start at zero so the chart draws empty rings while loading; updateDisplay
        // later adds each share to these zero values.
        dataPoints.put("blue", 0.0f);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.drawable.water_ringchart_color, typedValue, true);

        int colorResId = typedValue.data;

            // The keys must match those in dataPoints, because each chart item looks up its color
            // by the same key.
            colors.put("red", ContextCompat.getColor(getActivity(), R.color.primary));
            colors.put("blue", ContextCompat.getColor(getActivity(), R.color.waterchart));

        // for 3 items values
        dataPoints2.put("red", 0.0f);
        dataPoints2.put("blue", 0.0f);
        dataPoints2.put("yellow", 0.0f);

        colors2.put("red", ContextCompat.getColor(getActivity(), R.color.primary));
        colors2.put("blue", ContextCompat.getColor(getActivity(), R.color.waterchart));
        colors2.put("yellow", ContextCompat.getColor(getActivity(), R.color.yellow));

        // add items to a list
        ArrayList<RingChartData> chartItems = new ArrayList<RingChartData>() {{
            // HashMap keys come back in hash order, not insertion order, so the ring order is not
            // the order of the put calls. Each item's label is its key, which is what
            // updateDisplay uses to update it.
            for(String key: dataPoints.keySet()){
                add(new RingChartData(dataPoints.get(key), colors.get(key), key));
            }
        }};

        ArrayList<RingChartData> chartItems2 = new ArrayList<RingChartData>() {{
            for(String key: dataPoints2.keySet()){
                add(new RingChartData(dataPoints2.get(key), colors2.get(key), key));
            }
        }};

        // set RingChart layout mode
        chart_concentric.setLayoutMode(RingChart.renderMode.MODE_CONCENTRIC);
        // set RingChart data (ArrayList<RingChartData>)
        chart_concentric.setData(chartItems);
        // start animation
        chart_concentric.startAnimateLoading();



        // set RingChart layout mode
        chart_concentric2.setLayoutMode(RingChart.renderMode.MODE_CONCENTRIC);
        // set RingChart data (ArrayList<RingChartData>)
        chart_concentric2.setData(chartItems2);
        // start animation
        chart_concentric2.startAnimateLoading();


        String accountNumber = getArguments().getString("accountNumber");
        // Without an account number no request is sent, and both charts keep their loading
        // animation.
        if (accountNumber!= null) {
            getBillSummary(accountNumber);
        }


        return view;

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Sends a GetBillSummary SOAP request for the account, using the stored language in upper case
     * ("en" becomes "EN"). An empty account number sends nothing. With no connection an alert is
     * shown and nothing is sent.
     */
    private void getBillSummary(String accountNumber) {
        apiRequest = "GetBillSummaryRequest";
        boolean isNetworkAvailable = Utils.checkConnection(getActivity());

        if (accountNumber.length() == 0)
            return;

        if (!isNetworkAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            return;
        }

        Common.dismissKeyboard(getActivity());

        Common.isFromSAP=true;

        String language = Common.getDataFromPref(Common.languageIdentifier, getActivity()).toUpperCase();
        String xmlHeader = Utils.getSAPSOAPXMLHeader("\"http://utility.example/CS/GetBillSummary\"","xmlns:get");
        // The endpoint is the stored SAP base URL plus the common path; the bill-summary action
        // name is appended when the request is created.
        String baseURL= Common.getDataFromPref(Common.sapBaseUrlIdentifier,getActivity())+Utils.SAPCommonURL;
        // For account 123 and language "en" the body is
        // <get:GetBillSummaryRequest><Contract_Account_Number>123</Contract_Account_Number><Language>EN</Language></get:GetBillSummaryRequest>.
        String XMLBODY="<get:GetBillSummaryRequest><Contract_Account_Number>"+accountNumber+"</Contract_Account_Number><Language>"+language+"</Language></get:GetBillSummaryRequest>";


        String soapRequest = xmlHeader+XMLBODY+ Utils.commonSAPSoapEnd;

        // Passing this fragment as the callback target sends the result back to onTaskComplete or
        // onTaskFailure.
        SOAPRequest sr = new SOAPRequest(
                AccountPagerFragment.this,
                Utils.commonSAPSoapActionName,
                soapRequest,
                baseURL+Utils.getSAPBillSummarySoapActionName,
                getActivity());
        sr.execute();
    }


    private void updateDisplay(BillSummary.Body.GetBillSummaryResponse billSummary) throws Exception {
        String totalDueAmount = Utils.currenyFormat(billSummary.getDueAmt());

        String totalElectricity = "";
        String totalWaterAmt = "";
        String totalSewerageAmt = "";

        // The listener is called before the amounts are parsed, so the due amount is reported even
        // if a later step throws.
        dataChangeListener.onDataChanged(totalDueAmount);

        // add all top details
        totalElectricity = billSummary.getTOTAL_ELECTRICITY();
        totalWaterAmt = billSummary.getTOTAL_WATER();
        totalSewerageAmt = billSummary.getTOTAL_WW();

        // parseFloat throws on a null or non-numeric amount, and onTaskComplete catches the
        // exception. Example: electricity "60", water "30" and sewage "10" give a total of 100,
        // shares of 0.6, 0.3 and 0.1, and whole percentages of 60, 30 and 10.
        float totalAmt = Float.parseFloat(totalElectricity) + Float.parseFloat(totalWaterAmt) + Float.parseFloat(totalSewerageAmt);
        // When every amount is zero the total becomes 1, so each share is 0 rather than the NaN
        // that 0/0 would give.
        if (totalAmt == 0) totalAmt = 1;

        float electricityPercentage = Float.parseFloat(totalElectricity) / totalAmt;
        electricityPer = Math.round(electricityPercentage * 100);
        float waterPercentage = Float.parseFloat(totalWaterAmt) / totalAmt;
        waterPer = Math.round(waterPercentage * 100);
        float wastePercentage = Float.parseFloat(totalSewerageAmt) / totalAmt;
        wasteWaterPer = Math.round(wastePercentage * 100);

        // The choice uses the rounded share: a sewage share of 0.4% rounds to 0 and selects the
        // two-item chart.
        if (wasteWaterPer > 0) {
            ll_data3.setVisibility(View.VISIBLE);
            chart_concentric.setVisibility(View.GONE);
            chart_concentric2.setVisibility(View.VISIBLE);
            tv_sew_quantity.setVisibility(View.VISIBLE);

            // Each value is the share added to the stored value, which is zero on the first reply,
            // so it equals the share, for example 0.6.
            dataPoints2.put("red", Math.abs(dataPoints2.get("red") + (electricityPercentage)));
            dataPoints2.put("blue", Math.abs(dataPoints2.get("blue") + (waterPercentage)));
            dataPoints2.put("yellow", Math.abs(dataPoints2.get("yellow") + (wastePercentage)));

            this.chart_concentric2.updateItemByLabel("red", dataPoints2.get("red"));
            this.chart_concentric2.updateItemByLabel("blue", dataPoints2.get("blue"));
            this.chart_concentric2.updateItemByLabel("yellow", dataPoints2.get("yellow"));

            // Ends the loading animation started in onCreateView.
            this.chart_concentric2.stopAnimateLoading();

        } else {
            ll_data3.setVisibility(View.GONE);
            chart_concentric2.setVisibility(View.GONE);
            tv_sew_quantity.setVisibility(View.GONE);
            chart_concentric.setVisibility(View.VISIBLE);

            dataPoints.put("red", Math.abs(dataPoints.get("red") + (electricityPercentage)));
            dataPoints.put("blue", Math.abs(dataPoints.get("blue") + (waterPercentage)));

            this.chart_concentric.updateItemByLabel("red", dataPoints.get("red"));
            this.chart_concentric.updateItemByLabel("blue", dataPoints.get("blue"));

            this.chart_concentric.stopAnimateLoading();
        }
        tv_electricity.setText(electricityPer + "%");
        tv_water.setText(waterPer + "%");
        tv_sewage.setText(wasteWaterPer + "%");
        // Each amount shows as the currency label followed by the parsed float, so "30" appears as
        // 30.0.
        tv_waterAmount.setText(getString(R.string.aed) + " " + String.valueOf(Float.parseFloat(totalWaterAmt)));
        tv_electricityAmount.setText(getString(R.string.aed) + " " + String.valueOf(Float.parseFloat(totalElectricity)));
        tv_sewageAmount.setText(getString(R.string.aed) + " " + String.valueOf(Float.parseFloat(totalSewerageAmt)));

        String waterQty = billSummary.getBL_CONSUMPTION_W();
        String elecQty = billSummary.getBL_CONSUMPTION_E();
        String wastewaterQty = billSummary.getBL_CONSUMPTION_WW();
        tv_water_quantity.setText(waterQty + " "+getString(R.string.GLN));
        tv_electricity_quantity.setText(elecQty + " "+getString(R.string.KWH));
        tv_sew_quantity.setText(wastewaterQty + " "+getString(R.string.GLN));
        // The comparisons are strict, so when two shares tie for highest (for example 50, 50 and
        // 0) no arrow is set. Icons are only ever set here, never reset.
        if (waterPer > electricityPer && waterPer > wasteWaterPer) {
            iv_water.setImageResource(R.drawable.ic_red_arrow);
        }
        if (electricityPer > waterPer && electricityPer > wasteWaterPer) {
            iv_electricity.setImageResource(R.drawable.ic_red_arrow);
        }
        if (wasteWaterPer > waterPer && wasteWaterPer > electricityPer) {
            iv_sewage.setImageResource(R.drawable.ic_red_arrow);
        }
        // This test uses the raw sewage amount, not the rounded share, so the container can appear
        // even when the two-item chart is showing.
        if (totalSewerageAmt!=null && totalSewerageAmt.length()>0 && Float.parseFloat(totalSewerageAmt)>0){
            rl_arc3Container.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Parses the SOAP reply into BillSummary with Simple XML and passes the response body to
     * updateDisplay. Parse and display exceptions are only printed and are not shown to the user.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

        if (apiRequest.equals("GetBillSummaryRequest")) {

            Serializer serializer = new Persister();
            try {
                updateDisplay(serializer.read(BillSummary.class, response).getBody().getGetBillSummaryResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For any other request name, this branch clears the shared payment state, sets
            // paymentGTResult to "dash" and opens the bill payment screen sliding up from the
            // bottom.
            ProgressManager.dismissProgress();
            Common.CommonPayments = null;
            Common.commonBillPayment = null;

            Common.paymentGTResult = "dash";

            Intent intent = new Intent(getActivity(), MainBillPaymentActivity.class);
            ActivityOptions activityOptions = null;
            activityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
            intent.putExtra("isClose", true);
            startActivity(intent, activityOptions.toBundle());
        }
    }

    /**
     * Ignores the status and error type; every failure shows the same message.
     */
    @Override
    public void onTaskFailure(String exceptionStatus, String errorType) {

        // If the summary request, or any other, fails, the page shows an error.
        Utils.alertShow(getString(R.string.FOR1_98),getString(R.string.GENERAL_ERROR_MESSAGE),activity);

    }

    /**
     * Receives the formatted total due amount from updateDisplay.
     */
    public interface OnDataChangeListener {

        public void onDataChanged(String data);

    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnDataChangelistener(OnDataChangeListener l) {
        dataChangeListener = l;
    }
}
