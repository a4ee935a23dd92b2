/*
 * Shows the follow-up statuses of clearance certificate requests for the current business partner
 * as a list. onCreate applies the theme, layout, list layout manager and action bar, and each
 * onResume builds a SOAP envelope and runs a SOAPRequest, passing this activity as its
 * TaskCompleted callback. onTaskComplete parses the XML reply with Simple XML and binds the status
 * list to the adapter, while onTaskFailure maps the error code to an alert or to the empty-state
 * layout. The "isClose" extra, read in onCreate before setActionBar, switches the left icon to a
 * close image and changes the exit animation.
 */
package com.meltefen.activities.Services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.ClearenceCertificateFollowupAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.ClearenceCertificateList;
import com.meltefen.application.Application;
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

public class ClearenceCertificateFollowupActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {
    ImageView iv_close, iv_star;
    /**
     * Key of this screen's row in the favorites table; setActionBar reads it and the star button
     * writes it.
     */
    private static final int FAVORITE_ID = 17;
    RecyclerView rv_folowup_history;
    ClearenceCertificateFollowupAdapter adapter;
    /**
     * Stays false when the intent has no "isClose" extra; it decides both the left icon and the
     * back transition.
     */
    boolean isClose;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so that resources resolve in the chosen
        // locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so that the inflated
        // views pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearence_certificate_followup);
        Bundle bundle = getIntent().getExtras();
        // This has to run before setActionBar, which reads isClose to choose the icon.
        if (bundle != null && bundle.containsKey("isClose"))
            isClose = bundle.getBoolean("isClose");
        rv_folowup_history = findViewById(R.id.rv_ccr_follow_up);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ClearenceCertificateFollowupActivity.this);
        rv_folowup_history.setLayoutManager(mLayoutManager);
        setActionBar();
        // The empty-state layout starts hidden; it is shown only for an empty result or failure
        // code 3.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list every time the screen comes back to the foreground, not
        // just when it is first created.
        getClearenceCertificateHistory();
    }

    private void setActionBar() {
        TextView action_bar_tv = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        action_bar_tv.setText(R.string.MAINMENU17);


        // This is null when no row exists, and the star then keeps its default unselected state.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);

        if (favorite != null)
            iv_star.setSelected(favorite.isFavorite());

        if (isClose)
            iv_close.setImageResource(R.drawable.ic_close);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;

            case R.id.right_button2:
                // Flips the star first and then stores the new state, so the saved value matches
                // what the user sees.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;

            case R.id.right_button:
                /**
                 * Happiness meter
                 */
                goToHappinessMetre();
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With isClose the screen leaves through the top-to-bottom animation; otherwise the
        // left-right pair is used.
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    public void getClearenceCertificateHistory() {
        // Hides any empty-state left over from an earlier load before the new request starts.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        if (Utils.checkConnection(ClearenceCertificateFollowupActivity.this)) {
            String businessPartner = Common.getPartnerNumber();
            Common.isFromSAP = true;
            ProgressManager.showProgress(ClearenceCertificateFollowupActivity.this);
            String soapheader = Utils.getSAPSOAPXMLHeader("\"http://utility.example/CS/GetReqFollowUp\"", "xmlns:get");
            String baseUrl = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this);
            String soapURL = baseUrl + Utils.SAPCommonURL;

            // For example, partner 1001 produces <BusinessPartner>1001</BusinessPartner>, and the
            // request type is always Z4.
            String consumption = soapheader
                    + "<get:GetReqFollowUpRequest>"
                    + "<BusinessPartner>" + businessPartner + "</BusinessPartner>"
                    + "<ReqType>Z4</ReqType>"
                    + "</get:GetReqFollowUpRequest>"
                    + Utils.commonSAPSoapEnd;
            // The endpoint is the base URL saved in preferences, plus the common SAP path, plus
            // the follow-up method name.
            SOAPRequest soapRequest = new SOAPRequest(ClearenceCertificateFollowupActivity.this, Utils.commonSAPSoapActionName, consumption, soapURL + Utils.getCCRFollowUpReqMethod, ClearenceCertificateFollowupActivity.this);
            soapRequest.execute();
        } else {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), ClearenceCertificateFollowupActivity.this);
        }

    }


    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // The progress indicator is dismissed before parsing, so it also closes when parsing
        // throws.
        ProgressManager.dismissProgress();
        Serializer serializer = new Persister();
        try {
            ClearenceCertificateList root = serializer.read(ClearenceCertificateList.class, response);
            // A missing element anywhere in this chain throws, which falls to the catch and shows
            // the general error.
            List<ClearenceCertificateList.Body.GetReqFollowUpResponse.RequestStatus> data = root.getBody().getGetReqFollowUpResponse().getRequestStatus();
            adapter = new ClearenceCertificateFollowupAdapter(data);
            rv_folowup_history.setAdapter(adapter);
            // The adapter is replaced even when the list is empty, which clears any earlier rows
            // before the empty-state appears.
            if (data.size() == 0)
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), ClearenceCertificateFollowupActivity.this);
        }
    }

    @Override
    public void onTaskFailure(String code, String message) {
        // Both padded and plain codes are accepted: 1 shows the profile message, 3 shows the
        // empty-state, and any other code shows the general error.
        if (code.equals("01") || code.equals("1"))
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_05), this);
        else if (code.equals("03") || code.equals("3")) {
            findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
        } else
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
    }


    @Override
    public void onTokenRequestComplete(Boolean b) {

    }
}
