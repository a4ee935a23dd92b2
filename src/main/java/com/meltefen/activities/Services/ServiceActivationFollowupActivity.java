/*
 * Looks up a service activation request by reference number and shows its details. The search
 * button builds a SOAP request around the escaped reference number and sends it through
 * SOAPRequest, with this activity as the callback. onTaskComplete then hands the XML reply to
 * displayData, which pull-parses it into the result card and keeps the mobile number and email for
 * later. A Rejected status reveals the reject comment and an edit button that opens
 * MoveInRejectRequestActivity. The shared flag Common.isReuploadDoc is cleared on create, and if
 * it is set while this screen is away, onResume repeats the search.
 */
package com.meltefen.activities.Services;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.meltefen.R;
import com.meltefen.activities.MoveInRejectRequestActivity;
import com.meltefen.adapters.EmergencyFaultHistoryAdapter;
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ServiceActivationFollowupActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    /**
     * Key of this screen's row in the favorites table; the star's state is read and written under
     * it.
     */
    private static final int FAVORITE_ID = 19;
    CardView cardView;
    EditText et_refferance_no;
    TextView tv_reff_no, tv_applied_date, tv_move_date, tv_status;
    TextView tv_reject_comment;
    ImageView iv_star, iv_close;
    EmergencyFaultHistoryAdapter adapter;
    /**
     * Taken from the isClose extra; it picks the close icon and the exit animation.
     */
    boolean isClose;
    LinearLayout ll_reject_commentlayout;
    Button edit_btn;
    /**
     * Filled from the last parsed reply and passed on to the edit screen.
     */
    String mobileNumber, emailID;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper so resources resolve in the app's chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);

        // Cleared here so a value left over from an earlier visit does not trigger a search in the
        // first onResume.
        Common.isReuploadDoc=false;

        setContentView(R.layout.activity_service_activation_followup);

        // isClose stays false when there are no extras or the key is absent.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("isClose")) {
                isClose = b.getBoolean("isClose");
            }
        }

        // Must run after the isClose extra is read, since the close icon depends on it.
        setActionBar();

        et_refferance_no = findViewById(R.id.et_refference_no);

        tv_reff_no = findViewById(R.id.tv_refference_no);
        tv_move_date = findViewById(R.id.tv_move_in_date);
        tv_status = findViewById(R.id.tv_status);
        tv_applied_date = findViewById(R.id.tv_applied_date);
        ll_reject_commentlayout = findViewById(R.id.ll_reject_commentlayout);
        // The result parts start hidden and are only revealed by a successful search.
        ll_reject_commentlayout.setVisibility(View.GONE);

        tv_reject_comment = findViewById(R.id.tv_reject_comment);

        cardView = findViewById(R.id.cv_result);
        cardView.setVisibility(View.GONE);

        edit_btn = findViewById(R.id.btn_edit);
        edit_btn.setVisibility(View.GONE);
        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTOSAPageForEdit();
            }
        });

        Button search_btn = findViewById(R.id.btn_search);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFollowupResult();
            }
        });

        Button cancel_btn = findViewById(R.id.btn_cancel);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_refferance_no.setText("");
            }
        });

        hideSoftKeyboard();

        // The error panel is shown only by onTaskFailure.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared before searching, so one re-upload causes a single refresh.
        if(Common.isReuploadDoc) {
            Common.isReuploadDoc=false;
            searchFollowupResult();
        }
    }

    /**
     * Resets the rejection views and the status colour first, so a fresh result never shows them
     * left over from an earlier Rejected one. An empty field only gets an error set on it. With no
     * connection an alert is shown and nothing is sent.
     */
    public void searchFollowupResult() {

        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        edit_btn.setVisibility(View.GONE);

        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);

        String refNumber = et_refferance_no.getText().toString();

        if (refNumber.length() == 0) {
            et_refferance_no.setError(getString(R.string.ENTER_REFF_NUMBER));
        } else {
            if (Utils.checkConnection(this)) {
                Common.dismissKeyboard(this);

                // Shared flag, set on every search that reaches the network.
                Common.isFromSAP = true;

                ProgressManager.showProgress(this);

                String soapAction = "\"http://utility.example/CS/BackOfficeDashboard\"";
                String namespace = "xmlns:bac";

                String soapXML = Utils.getSAPSOAPXMLHeader(soapAction, namespace);
                // The base URL is read from stored preferences, and the method path is added to it
                // at send time.
                final String URL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + Utils.SAPCommonURL;

                // Escape user input before placing it in the XML body
                String bodyParam = "<ReferenceNo>" + TextUtils.htmlEncode(refNumber) + "</ReferenceNo><mode></mode><PremiseNo></PremiseNo>" +
                        "<Email></Email><MobileNo></MobileNo><IDType></IDType><IDNo></IDNo><Region></Region>" +
                        "<RegioGroup></RegioGroup><FromDate></FromDate><ToDate></ToDate>";

                // For input A&B the body carries <ReferenceNo>A&amp;B</ReferenceNo>, and every
                // other filter field is sent empty.
                String soapRequestBody = soapXML + "<bac:BackOfficeDashboardRequest>" + bodyParam + "</bac:BackOfficeDashboardRequest>" + Utils.commonSAPSoapEnd;
                // The reply comes back through onTaskComplete or onTaskFailure of this activity,
                // which is passed as the callback.
                new SOAPRequest(this, Utils.commonSAPSoapActionName, soapRequestBody, URL + Utils.getSAFollowUpReqMethod, this).execute();
            } else {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            }
        }
    }

    public void hideSoftKeyboard() {
        // Keeps the soft keyboard from opening when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Initialize Action Bar layout
     */
    private void setActionBar() {

        TextView title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);

        title.setText(R.string.MAINMENU19);

        // With no stored row, the star keeps its default unselected state.
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null)
            iv_star.setSelected(fav.isFavorite());

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }

        // A partner number of 0 hides the star; INVISIBLE keeps its space in the layout.
        if(Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; the star toggle writes its new state straight to the database
        // under FAVORITE_ID.
        switch (v.getId()) {
            case R.id.left_button: {
                // Back button
                onBackPressed();
            }
            break;
            case R.id.right_button: {
                // Happiness meter button
                goToHappinessMetre();

            }
            break;
            case R.id.right_button2: {
                // Favorite button

                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());

            }
            break;
            default:
                break;
        }

    }

    /**
     * Open Happiness Meter
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {

        // Finishes first, then overrides the transition: isClose gives a downward exit, otherwise
        // a horizontal slide.
        super.onBackPressed();

        if (isClose) {
            // Close the activity
            overridePendingTransition(-1, R.anim.top_bottom_out);

        } else {
            // Come back to home activity
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);

        }

    }

    /**
     * Shows the card, then walks the XML reply with a pull parser. Each TEXT event stores its
     * text. Each END_TAG whose name is a known field applies that most recent text, so
     * <Status>Rejected</Status> puts Rejected in the status view. Because the parser is
     * namespace-aware, getName returns the local name, so a prefixed tag still matches.
     */
    void displayData(final String finalResponse) {

        cardView.setVisibility(View.VISIBLE);

        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(finalResponse));


            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();


                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:

                        if (tagName.equals("ReferenceNo")) {
                            tv_reff_no.setText(text);
                        }
                        if (tagName.equals("ReqAppliedOn")) {
                            tv_applied_date.setText(text);
                        }
                        if (tagName.equals("MoveInDate")) {
                            tv_move_date.setText(text);
                        }
                        if (tagName.equals("Status")) {
                            // For any language other than en, the status text is aligned to the
                            // view's end edge.
                            if (Common.getDataFromPref(Common.languageIdentifier, this).equals("en")) {
                                tv_status.setText(text);
                            } else {
                                tv_status.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                                tv_status.setText(text);
                            }
                            // Only the exact text Rejected switches the status to the alert colour
                            // and reveals the comment row and the edit button.
                            if (text.equals("Rejected")) {
                                tv_status.setTextColor(Color.parseColor("#EA4762"));
                                ll_reject_commentlayout.setVisibility(View.VISIBLE);
                                edit_btn.setVisibility(View.VISIBLE);
                            }
                        }
                        if (tagName.equals("Comments")) {
                            // The comment is kept only when the status already reads Rejected, so
                            // this relies on Status closing before Comments in the reply.
                            if (tv_status.getText().equals("Rejected")) {
                                tv_reject_comment.setText(text);
                            }

                        }

                        // MobileNo and Email are stored rather than shown; goTOSAPageForEdit
                        // forwards them.
                        if (tagName.equals("MobileNo")) {
                            mobileNumber = text;
                        }
                        if (tagName.equals("Email")) {
                            emailID = text;
                        }

                    // END_TAG falls through to default, which only breaks.
                    default:
                        break;
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            final Context act = this;
            // The alert is posted with runOnUiThread so it reaches the UI thread whichever thread
            // displayData runs on.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.NO_RECORDS_TITLE),(Activity) act);
                }
            });
        }

    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {

    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // Success response
        ProgressManager.dismissProgress();

        displayData(response);
    }

    @Override
    public void onTaskFailure(String errorTitle, String errorMsg) {
        // Error
        findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
    }

    /**
     * The reference number is read from the input field at click time, while the mobile number and
     * email come from the last parsed reply.
     */
    public void goTOSAPageForEdit() {

        Intent intent = new Intent(this, MoveInRejectRequestActivity.class);
        intent.putExtra("mobileNumber", mobileNumber);
        intent.putExtra("emailID", emailID);
        intent.putExtra("refferenceNo", et_refferance_no.getText().toString());
        startActivity(intent,
                ActivityOptions.makeCustomAnimation(this, R.anim.bottom_top_in, R.anim.fade_out).toBundle());
    }

}
