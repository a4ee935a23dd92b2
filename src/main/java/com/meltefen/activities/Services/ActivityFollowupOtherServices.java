/*
 * Lets the customer look up the status of an other-services application in three chained SOAP
 * steps: service types load in onCreate, picking a type fetches that type's application numbers,
 * and picking a number fetches its status into the result card. Before each request runs, its name
 * is written into apiCall, and onTaskComplete reads that field to pass the response to the
 * matching parser. The parsers fill shared fields: the parallel type arrays, the application
 * number array, and the service type and comment strings that the resubmit and view comments
 * buttons read.
 */
package com.meltefen.activities.Services;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.meltefen.R;
import com.meltefen.activities.MoveInRejectRequestActivity;
import com.meltefen.adapters.EmergencyFaultHistoryAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The activity is its own TaskCompleted callback, so every SOAPRequest it starts reports back
 * through onTaskComplete, onTokenRequestComplete or onTaskFailure.
 */
public class ActivityFollowupOtherServices extends Activity implements View.OnClickListener, TaskCompleted {
    TextView tv_reff_no, tv_comments, tv_status, tv_close_date, tv_applied_date, tv_notif_no, tv_service_type, tv_application_Number;
    Button btn_resubmit, btn_view_comments;
    Button edit_btn;
    LinearLayout ll_reject_commentlayout;
    TextView tv_reject_comment;
    String emailID;
    String mobileNumber;
    RelativeLayout rl_appNumber;
    EditText et_refferance_no;
    /**
     * serviceTypeNameList and serviceTypeCodeList are parallel: index i of each comes from the
     * same parsed entry. ApplicationNumberList holds the numbers for the currently selected type.
     */
    String[] serviceTypeNameList, serviceTypeCodeList, ApplicationNumberList;
    CardView cardView;
    /**
     * Read from the launching intent; it decides the close icon in setActionBar and the exit
     * animation in onBackPressed.
     */
    boolean isClose = false;
    /**
     * Holds the decrypted Comments value of the latest status response. The view comments dialog
     * shows it.
     */
    String comment_String = "";
    EmergencyFaultHistoryAdapter adapter;
    /**
     * Holds the decrypted ServiceType of the latest status response. Only "12" and "13" give the
     * resubmit button a target.
     */
    String ServiceTypeString = "";
    ImageView iv_close, iv_star;
    /**
     * Key passed to favoriteDao when the star button is toggled.
     */
    private static final int FAVORITE_ID = 19;
    /**
     * Name of the request now in flight; onTaskComplete compares it to choose a parser.
     */
    String apiCall = "", serviceTypeCodeID = "", ApplicationNumberID = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the app's chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Runs after onCreate and again each time the screen returns, for example from a resubmit
     * screen. It hides the result card and resets both selectors to the prompt text, but it leaves
     * the loaded type arrays in place so they can be picked again.
     */
    @Override
    public void onResume() {

        super.onResume();
        cardView.setVisibility(View.GONE);
        tv_service_type.setText(getString(R.string.PLEASE_SELECT));
        tv_application_Number.setText(getString(R.string.PLEASE_SELECT));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        Common.isReuploadDoc = false;
        setContentView(R.layout.activity_followup_otherservices);
        // isClose must be read before setActionBar, which uses it to choose the close icon.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isClose")) {
                isClose = extras.getBoolean("isClose");
            }
        }
        setActionBar();
        et_refferance_no = findViewById(R.id.et_refference_no);
        tv_reff_no = (TextView) findViewById(R.id.tv_refference_no);
        tv_close_date = findViewById(R.id.tv_closed_Date);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_applied_date = findViewById(R.id.tv_applied_date);
        tv_notif_no = (TextView) findViewById(R.id.tv_notifNo);
        tv_comments = findViewById(R.id.tv_comments);
        btn_resubmit = findViewById(R.id.btn_resubmit);
        btn_view_comments = findViewById(R.id.btn_view_comments);
        ll_reject_commentlayout = findViewById(R.id.ll_reject_commentlayout);
        ll_reject_commentlayout.setVisibility(View.GONE);
        rl_appNumber = findViewById(R.id.rl_appNumber);
        rl_appNumber.setVisibility(View.VISIBLE);
        tv_reject_comment = findViewById(R.id.tv_reject_comment);
        tv_service_type = findViewById(R.id.tv_service_type);
        tv_application_Number = findViewById(R.id.tv_application_Number);
        cardView = findViewById(R.id.cv_result);
        cardView.setVisibility(View.GONE);
        // Starts the first request. Its response fills the type arrays that the service type popup
        // lists.
        getAllServiceTypes();

        tv_service_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupSelectedToServiceTypes();
            }
        });
        tv_application_Number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type counts as chosen only once the selector text differs from the prompt
                // string, because the item click replaces that text with the type name.
                if (tv_service_type.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                    Utils.alertShow(getString(R.string.PLEASE_SELECT), getString(R.string.SERVICE_TYPE), ActivityFollowupOtherServices.this);
                    return;
                } else {
                    showPopupSelectedApplicationNumbers();
                }
            }
        });

        btn_resubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes on the service type of the shown result. "12" opens
                // OwnershipChangeMainActivity and "13" opens RateCategoryRejectActivity, both
                // marked as a reject flow and given the selected application number. Any other
                // value makes the click do nothing.
                if (ServiceTypeString.equals("12")) {
                    Intent i = new Intent(ActivityFollowupOtherServices.this, OwnershipChangeMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ActivityFollowupOtherServices.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", true);
                    i.putExtra("RejectRefNumber", ApplicationNumberID);
                    startActivity(i, options.toBundle());
                } else if (ServiceTypeString.equals("13")) {
                    Intent i = new Intent(ActivityFollowupOtherServices.this, RateCategoryRejectActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ActivityFollowupOtherServices.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", true);
                    i.putExtra("RejectRefNumber", ApplicationNumberID);
                    startActivity(i, options.toBundle());
                }
            }
        });

        btn_view_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityFollowupOtherServices.this);
                final AlertDialog finalPopupDialog = alertDialog.create();

                Objects.requireNonNull(finalPopupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                LayoutInflater inflater = getLayoutInflater();
                // The comments layout is inflated with no parent, so the dialog it is set on
                // becomes its container.
                View dialogView = inflater.inflate(R.layout.pop_window_view_comments, null);
                alertDialog.setView(dialogView);
                // This second dialog is created after setView, so it carries the comments layout,
                // and it is the one shown and dismissed.
                final AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final ImageView alert_app_imageview = (ImageView) dialogView.findViewById(R.id.iv_close_comments);
                final TextView alert_comments_rejected = (TextView) dialogView.findViewById(R.id.tv_comments_rejected);

                String language = Common.getDataFromPref(Common.languageIdentifier, ActivityFollowupOtherServices.this);
                // With an empty comment string the dialog keeps the layout's own text for
                // tv_comments_rejected.
                if (comment_String.length() > 0) {
                    alert_comments_rejected.setText(comment_String);
                    // For any language other than "en", the text is aligned to the view start,
                    // which follows the layout direction.
                    if (!language.equals("en"))
                        alert_comments_rejected.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }
                alert_app_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.dismiss();
                    }
                });
                alertDialog1.show();
            }
        });

        hideSoftKeyboard();

        // Starts hidden. onTaskFailure shows it, and searchFollowupResult hides it again.
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }

    /**
     * Lists the type names. A tapped position indexes both parallel arrays: picking position 2
     * stores serviceTypeCodeList[2] as the code and shows serviceTypeNameList[2] in the selector.
     */
    public void showPopupSelectedToServiceTypes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFollowupOtherServices.this);
        // Not cancelable, so only the close icon or an item tap dismisses the list.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv = (ListView) view.findViewById(R.id.lv_list);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                ActivityFollowupOtherServices.this, android.R.layout.simple_list_item_1, serviceTypeNameList);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        alert.show();
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.PLEASE_SELECT);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                serviceTypeCodeID = serviceTypeCodeList[position];
                // An empty code just closes the popup. A non-empty code hides the old result and
                // resets the number selector, since the earlier number belonged to another type,
                // and then requests the numbers for the new type.
                if (serviceTypeCodeID.length() > 0) {
                    cardView.setVisibility(View.GONE);
                    tv_application_Number.setText(getString(R.string.PLEASE_SELECT));
                    tv_service_type.setText(serviceTypeNameList[position]);
                    callToGetSerivceTypeListRefNumbers(serviceTypeCodeID);

                }
                alert.cancel();
            }
        });

    }

    /**
     * Lists the application numbers fetched for the selected type, using the same popup layout and
     * dismiss rules as the type list.
     */
    public void showPopupSelectedApplicationNumbers() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFollowupOtherServices.this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv = (ListView) view.findViewById(R.id.lv_list);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                ActivityFollowupOtherServices.this, android.R.layout.simple_list_item_1, ApplicationNumberList);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        alert.show();
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.PLEASE_SELECT);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field because the resubmit button later sends it as RejectRefNumber.
                ApplicationNumberID = ApplicationNumberList[position];
                if (ApplicationNumberID.length() > 0) {
                    tv_application_Number.setText(ApplicationNumberID);
                    // Starts the status lookup. Its response goes to displayData, because
                    // searchFollowupResult sets apiCall to a name that onTaskComplete does not
                    // match explicitly.
                    searchFollowupResult(ApplicationNumberID);

                }
                alert.cancel();
            }
        });

    }

    public void hideSoftKeyboard() {
        // Asks the window to keep the soft keyboard hidden whenever the screen gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setActionBar() {
        TextView title_text = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        title_text.setText(R.string.OTHER_SERVICES_FOLLOWUP);
        // Uses isClose, so this method must run after the intent extras have been read in
        // onCreate.
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
        // INVISIBLE keeps the star's space in the title bar while hiding it.
        iv_star.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches on the clicked view's id: back, the survey link, or toggling the favourite star.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2: {
                // The star's selected state is flipped first, and the new state is then stored in
                // the favourites table under FAVORITE_ID.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase appDatabase = AppDatabase.getInstance(this);
                appDatabase.favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            }
        }
    }

    private void goToHappinessMetre() {
        // Passes the general survey link from Common to the application-wide lanriDorToken call.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed so that it applies to the closing
        // of this activity. When opened as a close-style screen it leaves with top_bottom_out,
        // otherwise with the left-right pair.
        super.onBackPressed();
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Progress is dismissed here and again in the parsers, so every response path clears the
        // spinner.
        ProgressManager.dismissProgress();
        // "GetServiceTypes" and "GetServiceFollowupList" have their own parsers. Every other
        // value, in practice "GetServRequestStatus", is treated as a status response.
        if (apiCall.equals("GetServiceTypes")) {
            parseGetServiceType(result);
        } else if (apiCall.equals("GetServiceFollowupList")) {
            parseGetServiceTypeFollowplist(result);
        } else {
            displayData(result);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean success) {
        // Only clears the progress indicator; nothing else depends on the token result here.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String errorCode, String errorDesc) {
        // Any failure, whatever its code, shows the error layout. The next status lookup hides it
        // again.
        findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Requests the list of service types for this customer. Without a connection it only shows an
     * alert and leaves the arrays as they are.
     */
    public void getAllServiceTypes() {
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        }
        Common.dismissKeyboard(this);
        Common.isFromSAP = false;
        // Set before execute so the response is routed to parseGetServiceType.
        apiCall = "GetServiceTypes";
        ProgressManager.showProgress(this);
        String secToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        String customerBPID = Common.getDataFromPref(Common.customerBPIdentifier, this);
        String language = Common.getDataFromPref(Common.languageIdentifier, this);
        // The service expects a numeric language code: a stored "en" becomes "1" and any other
        // language becomes "2".
        if (language.equals("en")) {
            language = "1";
        } else {
            language = "2";
        }
        // Language and customer BP are encrypted with encryptToAESString, while the security token
        // is inserted as stored.
        String soapRequestBody = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:GetServiceTypes><mob:Language>" + Utils.encryptToAESString(language) + "</mob:Language><mob:CUSTBP>" + Utils.encryptToAESString(customerBPID)
                + "</mob:CUSTBP><mob:valSecToken>" + secToken + "</mob:valSecToken></mob:GetServiceTypes>" + Utils.commonSoapEndForColdFusion;
        SOAPRequest getDEWAServiceRequest = new SOAPRequest(ActivityFollowupOtherServices.this,
                Utils.GetServiceTypes, soapRequestBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, ActivityFollowupOtherServices.this);
        // The request runs asynchronously and its result comes back through onTaskComplete.
        getDEWAServiceRequest.execute();
    }

    /**
     * Requests the application numbers for one service type, sending the customer id, the language
     * code and the type code as moduleId, each encrypted.
     */
    public void callToGetSerivceTypeListRefNumbers(String serviceTypeCodeID) {
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        }
        Common.dismissKeyboard(this);
        Common.isFromSAP = false;
        // Set before execute so the response is routed to parseGetServiceTypeFollowplist.
        apiCall = "GetServiceFollowupList";
        ProgressManager.showProgress(this);
        String secToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);
        String language = Common.getDataFromPref(Common.languageIdentifier, this);
        if (language.equals("en")) {
            language = "1";
        } else {
            language = "2";
        }
        String soapRequestBody = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:GetServiceFollowupList><mob:CustId>" + Utils.encryptToAESString(customerID) + "</mob:CustId><mob:Language>" + Utils.encryptToAESString(language)
                + "</mob:Language><mob:moduleId>" + Utils.encryptToAESString(serviceTypeCodeID) + "</mob:moduleId><mob:valSecToken>" + secToken + "</mob:valSecToken></mob:GetServiceFollowupList>" + Utils.commonSoapEndForColdFusion;
        SOAPRequest getDEWAServiceRequest = new SOAPRequest(ActivityFollowupOtherServices.this,
                Utils.GetServiceFollowupList, soapRequestBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, ActivityFollowupOtherServices.this);
        getDEWAServiceRequest.execute();
    }

    /**
     * Makes two passes over the response. The first finds the SuccessCode, and only if it decrypts
     * to "0" or "00" does OtherSrvFileList parse the entries into the type arrays. Any other code
     * leaves the arrays unchanged.
     */
    public void parseGetServiceType(String xml) {
        Log.d(" error API:->", xml);
        ProgressManager.dismissProgress();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();
            String name;
            String text = "", successCode = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for TEXT events, but name is compared only in the END_TAG
                // branch, where it holds the closing element's name.
                name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            // text still holds the last TEXT event, so at the closing SuccessCode
                            // tag it is that element's encrypted content.
                            successCode = Utils.decryptFromAESString(text);
                        }
                }
                eventType = xpp.next();
            }
            if (successCode.equals("0") || successCode.equals("00")) {
                String language = Common.getDataFromPref(Common.languageIdentifier, this);
                OtherSrvFileList otherServicesFiles = new OtherSrvFileList();
                List<OtherSrvFileList> parsedGetServiceTypeCodeList = otherServicesFiles.parseToGetServiceTypeResponseXml(xml);
                // Both arrays are sized to the parsed list so that each index pairs a name with
                // its code.
                serviceTypeNameList = new String[parsedGetServiceTypeCodeList.size()];
                serviceTypeCodeList = new String[parsedGetServiceTypeCodeList.size()];

                for (int i = 0; i < parsedGetServiceTypeCodeList.size(); i++) {
                    serviceTypeNameList[i] = parsedGetServiceTypeCodeList.get(i).ServiceTypeName;
                    serviceTypeCodeList[i] = parsedGetServiceTypeCodeList.get(i).ServiceTypeCode;
                }

            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed response only clears the progress indicator; the arrays keep their
            // earlier values.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Uses the same SuccessCode scan as parseGetServiceType. On success it replaces
     * ApplicationNumberList with the ApplicationNumber of each parsed entry, in list order.
     */
    public void parseGetServiceTypeFollowplist(String xml) {
        Log.d(" error API:->", xml);
        ProgressManager.dismissProgress();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();
            String name;
            String text = "", successCode = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                }
                eventType = xpp.next();
            }
            if (successCode.equals("0") || successCode.equals("00")) {
                OtherSrvFileList otherServicesFiles = new OtherSrvFileList();
                List<OtherSrvFileList> followupServicesList = otherServicesFiles.parseToGetServiceTypeFolloupListResponseXml(xml);
                // An empty follow-up list leaves no numbers to pick and shows the no-records alert.
                ApplicationNumberList = new String[followupServicesList.size()];
                if (followupServicesList.size() > 0) {

                    for (int i = 0; i < followupServicesList.size(); i++) {
                        ApplicationNumberList[i] = followupServicesList.get(i).ApplicationNumber;

                    }
                } else {
                    // The array is still replaced with an empty one, so the number popup shows no
                    // entries until another type is picked.
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);

                }

            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();

        }
    }

    /**
     * Looks up the status of one application number, and displayData later fills the result card
     * from it.
     */
    public void searchFollowupResult(String ApplicationNumberID) {
        // What an earlier result left is cleared before the new lookup. This covers the card, the
        // reject comment layout, the status colour and the error layout.
        cardView.setVisibility(View.GONE);
        ll_reject_commentlayout.setVisibility(View.GONE);
        tv_status.setTextColor(Color.parseColor("#DA7E1D"));
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        if (ApplicationNumberID.length() == 0) {
            // setError on the selector marks the missing choice without opening a request.
            tv_application_Number.setError(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.APPLICATION_NO));
            return;
        }
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        }
        Common.dismissKeyboard(this);
        Common.isFromSAP = false;
        // This name matches neither explicit branch in onTaskComplete, so the response falls
        // through to displayData.
        apiCall = "GetServRequestStatus";
        ProgressManager.showProgress(this);
        String secToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);
        String soapRequestBody = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:GetServRequestStatus><mob:AppRefNumber>" + Utils.encryptToAESString(ApplicationNumberID) + "</mob:AppRefNumber>" + "<mob:CustId>" + Utils.encryptToAESString(customerID) + "</mob:CustId><mob:valSecToken>" + secToken + "</mob:valSecToken></mob:GetServRequestStatus>" + Utils.commonSoapEndForColdFusion;
        SOAPRequest getDEWAServiceRequest = new SOAPRequest(ActivityFollowupOtherServices.this,
                Utils.otherServicesFollowupSoap, soapRequestBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, ActivityFollowupOtherServices.this);
        getDEWAServiceRequest.execute();
    }

    void displayData(String xml) {
        // The card is shown and every field is cleared first, so a tag missing from this response
        // shows blank rather than a value left from the previous result.
        cardView.setVisibility(View.VISIBLE);
        tv_reff_no.setText("");
        tv_applied_date.setText("");
        tv_close_date.setText("");
        tv_notif_no.setText("");
        tv_status.setText("");
        btn_resubmit.setVisibility(View.GONE);
        // Both strings are reset, so if the response lacks ServiceType or Comments, resubmit does
        // nothing and the comments dialog falls back to its layout text.
        ServiceTypeString = "";
        comment_String = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();
            String name;
            String text = "";
            // text is cleared at each START_TAG and keeps the content of the most recent TEXT
            // event, so each END_TAG check reads the value of the element that just closed.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Without this reset an element with no text would take the content of the
                        // element before it.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("ReferenceNumber"))
                            tv_reff_no.setText(Utils.decryptFromAESString(text));

                        if (name.equals("ApplicationDate"))
                            tv_applied_date.setText(Utils.getRCCEffectiveDate(Utils.decryptFromAESString(text)));

                        if (name.equals("NotificationCloseDate"))
                            tv_close_date.setText(Utils.decryptFromAESString(text));

                        if (name.equals("NotificationNumber"))
                            tv_notif_no.setText(Utils.decryptFromAESString(text));

                        if (name.equals("ServiceType"))
                            ServiceTypeString = Utils.decryptFromAESString(text);

                        if (name.equals("ApplicationStatus"))
                        {
                            String language = Common.getDataFromPref(Common.languageIdentifier, this);
                            // Rejected applications can be resubmitted
                            if (Utils.decryptFromAESString(text).equals("Rejected")) {
                                tv_status.setTextColor(getResources().getColor(R.color.button_red));
                                btn_resubmit.setVisibility(View.VISIBLE);
                            } else {
                                tv_status.setTextColor(getResources().getColor(R.color.zest));
                                btn_resubmit.setVisibility(View.GONE);
                            }

                            // Both branches show the same decrypted status. The non-English branch
                            // also aligns it to the view start for right-to-left layouts.
                            if (language.equals("en")) {

                                tv_status.setText(Utils.decryptFromAESString(text));

                            } else {
                                tv_status.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                                tv_status.setText(Utils.decryptFromAESString(text));

                            }
                        }

                        if (name.equals("Comments")) {
                            String language = Common.getDataFromPref(Common.languageIdentifier, this);
                            // An empty Comments element leaves comment_String at the "" set at the
                            // start of displayData.
                            if (text.length() > 0) {
                                comment_String = Utils.decryptFromAESString(text);
                            }

                        }
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the card stays visible with whatever fields were filled before the
            // failure, and an error alert is posted through runOnUiThread.
            e.printStackTrace();
            ActivityFollowupOtherServices activity = this;
            runOnUiThread(new Runnable() {
                public void run() {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.NO_RECORDS_TITLE), activity);
                }
            });
        }
    }

    /**
     * Opens MoveInRejectRequestActivity with the stored mobile number, email and the typed
     * reference number, using a bottom-to-top entry animation.
     */
    public void goTOSAPageForEdit() {
        Intent i = new Intent(this, MoveInRejectRequestActivity.class);
        i.putExtra("mobileNumber", mobileNumber);
        i.putExtra("emailID", emailID);
        i.putExtra("refferenceNo", et_refferance_no.getText().toString());
        startActivity(i, ActivityOptions.makeCustomAnimation(this, R.anim.bottom_top_in, R.anim.fade_out).toBundle());

    }
}
