/*
 * Shows a suggestion form, fills its pick lists from a JSON web service, and submits the finished
 * suggestion as a SOAP request. onCreate wires the views and picks a guest or logged-in layout,
 * and through setActionBar it starts the service-type download. Choosing a service then chains
 * area, category and subcategory lookups, each started from the previous response. Choices are
 * kept in shared fields (IDs, name arrays and Boolean flags) that OkHttp worker threads write and
 * submitRequest reads. SOAP replies return through onTaskComplete, which uses the reqType field,
 * set just before each SOAP call, to choose the account-summary parser or the submit parser.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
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

/**
 * Acts as its own click listener for every clickable view and as the TaskCompleted listener for
 * SOAPRequest, so all taps land in onClick and all SOAP outcomes land in onTaskComplete,
 * onTaskFailure or onTokenRequestComplete.
 */
public class SuggestionsReqActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    EditText etAccountNumber, etCustomerName, etEmailAddress, etMobileNumber, etDetailsText;
    TextView tvAccountNumber, tvServices, tvRegions, tvServiceCentre, tvSubmit;
    /**
     * Each flag records whether a field has a valid choice, and submitRequest turns each false
     * flag into an error on the matching view. All start false in onCreate, and parseAccountXML
     * can set isRegions and isServiceCentre without any popup tap.
     */
    Boolean isAccountNumber, isServices, isRegions, isServiceCentre, isSubmit;
    RelativeLayout rlAccountNumber;
    TextInputLayout tilAccountNumber;
    ImageView iv_star, iv_close, iv_happiness;
    /**
     * Decides how onTaskComplete treats the next SOAP result: "SubmitSuggCompEF" goes to
     * parseSubmitXML, "InitAccountSummary" goes to parseAccountXML, and anything else, such as
     * this initial value, only dismisses the progress indicator. Only the value set most recently
     * counts.
     */
    String reqType = "InitServices";

    /**
     * Region and office codes and descriptions from the account-summary reply. The codes start at
     * "0" and the descriptions start empty until parseAccountXML fills them.
     */
    String Region = "0";
    String Des_Region = "";
    String Office = "0";
    String Des_Office = "";
    String SubArea = "0";
    String Des_SubArea = "";


    /**
     * Name and ID arrays come in pairs that share indices, so the position tapped in a popup picks
     * the ID at the same index. They stay null until a response fills them, and showPopup returns
     * without a dialog while the name array it needs is null.
     */
    String[] serviceNameList, serviceIDList, regionNameList, regionIDList, serviceCentreNameList, serviceCentreIDList, categoryTypeListCupola, subCategoryTypeListCupola;
    /**
     * Selected IDs sent in requests. onCreate sets each one to "0", meaning nothing has been
     * chosen yet.
     */
    String serviceID, regionID, serviceCentreID;
    HashMap<String, String> cupolaResponseMap;
    /**
     * categoryID and subcategoryID hold the last IDs from the category lookups and stay empty
     * until those replies arrive. statusCupola and resultCupola hold the Status and Result of the
     * submit reply.
     */
    String categoryID = "", subcategoryID = "", statusCupola = "", resultCupola = "";
    /**
     * Gates the popups in onClick. While it is true the service-centre list opens and the region
     * list does not; while it is false the reverse holds. Logged-in users start with true, the
     * area and category replies set it to true, and parseAccountXML sets it from the ResponseCode.
     */
    Boolean isAccountRegion = false;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so strings and
        // layouts this activity resolves later go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the inflated layout uses this theme.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions_request);

        etAccountNumber = (EditText) findViewById(R.id.et_account_number);
        etCustomerName = (EditText) findViewById(R.id.et_customer_name);
        etEmailAddress = (EditText) findViewById(R.id.et_email_address);
        etMobileNumber = (EditText) findViewById(R.id.et_mobile_number);
        etDetailsText = (EditText) findViewById(R.id.et_details_text);

        tvAccountNumber = (TextView) findViewById(R.id.tv_account_number);
        tvServices = (TextView) findViewById(R.id.tv_services);
        tvRegions = (TextView) findViewById(R.id.tv_regions);
        tvServiceCentre = (TextView) findViewById(R.id.tv_service_centre);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

        rlAccountNumber = (RelativeLayout) findViewById(R.id.rl_account_number);
        tilAccountNumber = (TextInputLayout) findViewById(R.id.text_input_lay_account_number);

        // Resets every selection flag and ID so a new form starts with nothing chosen.
        isAccountNumber = false;
        isServices = false;
        isRegions = false;
        isServiceCentre = false;
        isSubmit = false;
        serviceID = "0";
        regionID = "0";
        serviceCentreID = "0";

        tvSubmit.setOnClickListener(this);
        tvAccountNumber.setOnClickListener(this);
        tvServices.setOnClickListener(this);
        tvRegions.setOnClickListener(this);
        tvServiceCentre.setOnClickListener(this);

        // Guests type an account number and see no account picker. Logged-in users get the picker
        // and a hidden typed field, with email and mobile prefilled from stored preferences, and
        // isAccountRegion starts true so the service-centre popup can open.
        if (Common.isFromGuestPage) {
            rlAccountNumber.setVisibility(View.GONE);
        } else {
            isAccountRegion = true;
            tilAccountNumber.setVisibility(View.GONE);
            String customerEmail = Common.getDataFromPref(Common.customerEmailIdentifier, SuggestionsReqActivity.this);
            String customerMobile = Common.getDataFromPref(Common.customerMobileIdentifier, SuggestionsReqActivity.this);
            etEmailAddress.setText(customerEmail);
            etMobileNumber.setText(customerMobile);
            findViewById(R.id.et_customer_name_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.et_email_address_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.et_mobile_number_layout).setVisibility(View.VISIBLE);
        }

        hideSoftKeyboard();
        // setActionBar also starts getServiceList, so the service download begins only after all
        // views and listeners are set.
        setActionBar();
    }//end of onCreate()

    /**
     * Hands this activity and Common.lanriDorSurveyGeneralLink to Application.lanriDorToken. The
     * right action-bar button reaches this method.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(SuggestionsReqActivity.this, Common.lanriDorSurveyGeneralLink);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view ID. The left and right buttons are action-bar views wired in
        // setActionBar; the rest are wired in onCreate.
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.tv_account_number:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.account_number), "accountNum");
                break;
            case R.id.tv_services:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.services), "service");
                break;
            case R.id.tv_regions:
                // The region list opens only while isAccountRegion is false and the service-centre
                // list only while it is true, so at any moment only one of the two can be picked
                // by hand.
                if (!isAccountRegion)
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REGION), "region");
                break;
            case R.id.tv_service_centre:
                if (isAccountRegion)
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SERVICE_CENTERES), "serviceCentre");
                break;
            case R.id.tv_submit:
                submitRequest();
                break;
        }
    }

    /**
     * Builds a modal list dialog for one of four lists named by selectionID and writes the tapped
     * item back into the form. It returns without showing anything when that list is not yet
     * available, for example when Services is tapped before the getServiceList reply has arrived.
     */
    public void showPopup(String title, String selectionID) {
        String[] itemsArray = null;
        switch (selectionID) {
            case "accountNum":
                itemsArray = Common.getAccounts();
                if (itemsArray == null)
                    return;
                break;
            case "service":
                if (serviceNameList == null)
                    return;

                itemsArray = serviceNameList;
                break;
            case "region":
                if (regionNameList == null)
                    return;

                itemsArray = regionNameList;
                break;
            case "serviceCentre":
                if (serviceCentreNameList == null)
                    return;
                itemsArray = serviceCentreNameList;
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through the close icon or an item tap, and
        // both of these call cancel.
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogView);

        final AlertDialog alert = builder.create();

        ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayList = new ArrayAdapter<String>(SuggestionsReqActivity.this,
                android.R.layout.simple_list_item_1, itemsArray);
        lv_list.setAdapter(arrayList);
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        // A copy that is never reassigned, because the anonymous listener may only capture
        // effectively final locals and itemsArray is assigned in several places.
        String[] finalItems = itemsArray;
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (selectionID) {
                    case "accountNum":
                        tvAccountNumber.setText(finalItems[position]);
                        isAccountNumber = true;
                        tvAccountNumber.setError(null);
                        // For logged-in users, getAccountSummary fetches the region and office of
                        // the chosen account.
                        if (!Common.isFromGuestPage)
                            getAccountSummary(finalItems[position]);
                        break;
                    case "service":
                        // Label and ID come from the same position. For example, tapping position
                        // 2 sets the label to serviceNameList[2] and serviceID to
                        // serviceIDList[2].
                        tvServices.setText(finalItems[position]);
                        serviceID = serviceIDList[position];
                        isServices = true;
                        tvServices.setError(null);
                        // Starts the chain getServiceCentres, then getCategoriesCupola, then
                        // getSubCategoriesCupola, each started from the previous reply, so the
                        // category IDs follow the newly picked service.
                        getServiceCentres();

                        break;
                    case "region":
                        tvRegions.setText(finalItems[position]);
                        isRegions = true;
                        tvRegions.setError(null);

                        // Changing the region clears the service centre: its ID returns to "0",
                        // its flag to false and its label to the prompt, so submitRequest flags it
                        // until a new one is picked.
                        serviceCentreID = "0";
                        isServiceCentre = false;
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));

                        break;

                    case "serviceCentre":
                        // The tapped area name and its ID share one index into
                        // serviceCentreNameList and serviceCentreIDList.
                        tvServiceCentre.setText(finalItems[position]);
                        tvServiceCentre.setError(null);
                        serviceCentreID = serviceCentreIDList[position];
                        isServiceCentre = true;

                        break;
                }
                // Runs after every branch, so any item tap closes the popup.
                alert.cancel();
            }
        });
    }

    public void hideSoftKeyboard() {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden whenever this window gains
        // focus, so it does not cover the form when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Fetches service types from the getServiceTypes endpoint and stores names and IDs for the
     * Services popup. It is the only lookup here that shows the progress indicator, and it hides
     * the indicator on both failure and response.
     */
    public void getServiceList() {
        // Without a connection an alert is shown and no request is made. The int flag only carries
        // that decision to the next check.
        int isInternetAvailable = 1;
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isInternetAvailable = 0;
        }

        if (isInternetAvailable != 0) {

            ProgressManager.showProgress(SuggestionsReqActivity.this);
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, SuggestionsReqActivity.this);
            // The stored language maps to the service's LangId: "en" gives "0", and any other
            // stored value gives "1".
            languageCode = languageCode.equals("en") ? "0" : "1";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageCode);
            params.put("RequestTypeId", "20403");
            JSONObject jsonObject = new JSONObject(params);

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getServiceTypes")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            // enqueue runs the callbacks on an OkHttp background thread, so onCreate is not
            // blocked and the list fields below are written from that thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ProgressManager.dismissProgress();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The indicator is hidden as soon as any reply arrives, before the body is
                    // read.
                    ProgressManager.dismissProgress();
                    response.close();
                    // The request is sent again synchronously and that response is read
                    Response responses = null;
                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        return;
                    }


                    // A reply with no "Data" array, or with invalid JSON, throws JSONException,
                    // which is only logged and leaves the earlier lists in place.
                    String jsonData = responses.body().string();
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonData);
                        JSONArray Jarray = object.getJSONArray("Data");
                        Log.d("Jarray->", Jarray.toString());

                        // Name and ID arrays are parallel: the same index pairs a name with its
                        // ID. If an element lacks a key, the JSONException keeps the previous
                        // arrays, since these are assigned only after the loop.
                        String[] names = new String[Jarray.length()];
                        String[] ids = new String[Jarray.length()];
                        for (int i = 0; i < Jarray.length(); i++) {
                            String ServiceTypeId = "", ServiceTypeName = "";
                            JSONObject object1 = Jarray.getJSONObject(i);
                            ServiceTypeId = object1.getString("ServiceTypeId");
                            ServiceTypeName = object1.getString("ServiceTypeName");

                            names[i] = ServiceTypeName;
                            ids[i] = ServiceTypeId;
                        }//end of for loop
                        serviceNameList = names;
                        serviceIDList = ids;

                        Log.d("Jarray->", serviceNameList.toString());
                        Log.d("Jarray->", serviceIDList.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Fetches areas from getAreas for regionID, which stays "0" unless parseAccountXML has set it
     * from the account's Region, and stores them as the service-centre names and IDs. On success
     * it sets isAccountRegion to true, which opens the service-centre popup, and goes on to
     * getCategoriesCupola.
     */
    public void getServiceCentres() {
        int isInternetAvailable = 1;
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isInternetAvailable = 0;
        }

        if (isInternetAvailable != 0) {
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, SuggestionsReqActivity.this);
            languageCode = languageCode.equals("en") ? "0" : "1";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageCode);
            params.put("RegionId", regionID);
            JSONObject jsonObject = new JSONObject(params);

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getAreas")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            // Failures here make no sound: onFailure does nothing, and no progress indicator was
            // shown.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response responses = null;
                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonData);
                        JSONArray Jarray = object.getJSONArray("Data");
                        Log.d("Jarray->", Jarray.toString());

                        String[] names = new String[Jarray.length()];
                        String[] ids = new String[Jarray.length()];
                        for (int i = 0; i < Jarray.length(); i++) {
                            String AreaId = "", AreaName = "";
                            JSONObject object1 = Jarray.getJSONObject(i);
                            AreaId = object1.getString("AreaId");
                            AreaName = object1.getString("AreaName");

                            names[i] = AreaName;
                            ids[i] = AreaId;
                        }//end of for loop
                        serviceCentreNameList = names;
                        serviceCentreIDList = ids;
                        isAccountRegion = true;

                        // Called only after the area arrays are stored, so the category lookup
                        // follows only a successfully parsed area reply.
                        getCategoriesCupola();

                        Log.d("serviceCentre->", serviceCentreNameList.toString());
                        Log.d("serviceCentreID->", serviceCentreIDList.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Fetches categories for the current serviceID, keeps one CategoryId in categoryID, then
     * requests the subcategories of that category.
     */
    public void getCategoriesCupola() {
        int isInternetAvailable = 1;
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isInternetAvailable = 0;
        }

        if (isInternetAvailable != 0) {
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, SuggestionsReqActivity.this);
            languageCode = languageCode.equals("en") ? "0" : "1";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageCode);
            params.put("ServiceTypeId", serviceID);
            params.put("RequestTypeId", "20403");
            JSONObject jsonObject = new JSONObject(params);

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getCategories")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response responses = null;
                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonData);
                        JSONArray Jarray = object.getJSONArray("Data");
                        Log.d("Cat-Jarray->", Jarray.toString());

                        categoryTypeListCupola = new String[Jarray.length()];
                        // Only the last category id in the list is kept
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject object1 = Jarray.getJSONObject(i);
                            categoryID = object1.getString("CategoryId");
                        }//end of for loop

                        // With an empty Data array the loop sets nothing, so categoryID keeps its
                        // earlier value ("" on a first run), and the subcategory request is still
                        // sent with that value.
                        if (categoryID != null) {
                            getSubCategoriesCupola();
                        }
                        isAccountRegion = true;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Fetches subcategories for serviceID and categoryID and keeps the last SubCategoryId in
     * subcategoryID, which submitRequest later sends as SubCategory. An empty list leaves
     * subcategoryID unchanged.
     */
    public void getSubCategoriesCupola() {
        int isInternetAvailable = 1;
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isInternetAvailable = 0;
        }

        if (isInternetAvailable != 0) {
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, SuggestionsReqActivity.this);
            languageCode = languageCode.equals("en") ? "0" : "1";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageCode);
            params.put("ServiceTypeId", serviceID);
            params.put("RequestTypeId", "20403");
            params.put("CategoryId", categoryID);
            JSONObject jsonObject = new JSONObject(params);

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getSubCategories")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response responses = null;
                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonData);
                        JSONArray Jarray = object.getJSONArray("Data");
                        Log.d("SubCat-Jarray->", Jarray.toString());

                        subCategoryTypeListCupola = new String[Jarray.length()];
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject object1 = Jarray.getJSONObject(i);
                            subcategoryID = object1.getString("SubCategoryId");
                        }//end of for loop
                        isAccountRegion = true;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Validates the form and shows an error on every failing field instead of stopping at the
     * first. When all checks pass it sends the suggestion as a SOAP call whose result arrives in
     * onTaskComplete; otherwise it shows a single NOT_COMPLETED alert.
     */
    public void submitRequest() {

        Common.dismissKeyboard(SuggestionsReqActivity.this);
        // The views are looked up again here and resolve to the same IDs assigned in onCreate.
        tvAccountNumber = (TextView) findViewById(R.id.tv_account_number);
        tvServices = (TextView) findViewById(R.id.tv_services);
        tvRegions = (TextView) findViewById(R.id.tv_regions);
        tvServiceCentre = (TextView) findViewById(R.id.tv_service_centre);
        String customerName = etCustomerName.getText().toString();
        String detailsText = etDetailsText.getText().toString();
        String emailAddress = etEmailAddress.getText().toString();
        String mobileNumber = etMobileNumber.getText().toString();
        String accountNumber = "";

        // Guests supply the account number by typing it; logged-in users supply it through the
        // picker label, which holds the chosen account text.
        if(Common.isFromGuestPage) {
            accountNumber = etAccountNumber.getText().toString();
        } else {
            accountNumber = tvAccountNumber.getText().toString();
        }

        tvServiceCentre.getText().toString();
        String EMAIL_VALIDATION = getString(R.string.EMAIL_VALIDATION);
        String MOBILE_10_DIGIT = getString(R.string.MOBILE_10_DIGIT);

        Boolean isOK = true;

        //Email
        if (TextUtils.isEmpty(emailAddress) && Common.isFromGuestPage) {
            // An empty email, mobile or name is an error only for guests, because logged-in users'
            // contact details come from stored preferences.
            etEmailAddress.setError(getString(R.string.ENTER_EMAIL));
            isOK = false;
        }
        //Mobile
        if (TextUtils.isEmpty(mobileNumber) && Common.isFromGuestPage) {
            etMobileNumber.setError(getString(R.string.ENTER_MOBILE));
            isOK = false;
        }
        //Name
        if (TextUtils.isEmpty(customerName) && Common.isFromGuestPage) {
            etCustomerName.setError(getString(R.string.PLEASE_ENTER_NAME));
            isOK = false;
        }

        if (TextUtils.isEmpty(detailsText)) {
            etDetailsText.setText("");
        }

        // 050-052 054-055 058-056
        if (mobileNumber.length() == 10 && !TextUtils.isEmpty(mobileNumber)) {
            // For example, "0551234567" has ten characters and the prefix "055", so it passes,
            // while "0591234567" gets MOBILE_10_DIGIT. A number of any other length is an error
            // only for guests.
            String mobile = mobileNumber.substring(0, 3);
            if (mobile.equals("050") || mobile.equals("052") || mobile.equals("054") || mobile.equals("055") || mobile.equals("056") || mobile.equals("058")) {
                etMobileNumber.setError(null);
            } else {
                etMobileNumber.setError(MOBILE_10_DIGIT);
                isOK = false;
            }
        } else {
            if (Common.isFromGuestPage) {
                etMobileNumber.setError(MOBILE_10_DIGIT);
                isOK = false;
            }
        }

        // The picked-account check applies only to logged-in users, who choose from the popup.
        if (!isAccountNumber && !Common.isFromGuestPage) {
            tvAccountNumber.setError(getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE));
            isOK = false;
        }

        // Service, region and service centre are required for everyone. For logged-in users,
        // isRegions and isServiceCentre can also come from parseAccountXML.
        if (!isServices) {
            tvServices.setError(getString(R.string.PLEASE_SERVICE));
            isOK = false;
        }

        if (!isRegions) {
            tvRegions.setError(getString(R.string.PLEASE_REG));
            isOK = false;
        }

        if (!isServiceCentre) {
            tvServiceCentre.setError(getString(R.string.PLEASE_SER_CENTRE));
            isOK = false;
        }

        // The format is checked only for a non-empty guest email, because the empty case already
        // has its own error above.
        if (!Utils.isEmailValid(emailAddress) && !(TextUtils.isEmpty(emailAddress)) && Common.isFromGuestPage) {
            etEmailAddress.setError(EMAIL_VALIDATION);
            isOK = false;
        }
        // A missing connection also fails validation, and it clears Common.isFromCupola as well.
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isOK = false;
            Common.isFromCupola = false;
        }

        if (isOK) {
            // These shared flags and reqType are set before the SOAP call so the reply is routed
            // to parseSubmitXML.
            Common.isFromSAP = false;
            Common.isFromCupola = true;
            reqType = "SubmitSuggCompEF";
            ProgressManager.showProgress(SuggestionsReqActivity.this);
            String languageCode = Common.getDataFromPref(Common.languageIdentifier, SuggestionsReqActivity.this);
            // Submit uses a different LangId mapping from the lookups: "en" gives "1", and any
            // other value gives "2".
            languageCode = languageCode.equals("en") ? "1" : "2";
            Utils.getRequestTypeForCustomerVoice("Suggestion");
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier, SuggestionsReqActivity.this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, SuggestionsReqActivity.this);
            Common.getDataFromPref(Common.customerBPIdentifier, SuggestionsReqActivity.this);
            // For logged-in users the mobile and email come from the stored profile, not from the
            // text fields. Guests keep the values they typed.
            if (!Common.isFromGuestPage) {
                mobileNumber = Common.getDataFromPref(Common.customerMobileIdentifier, SuggestionsReqActivity.this);
                emailAddress = Common.getDataFromPref(Common.customerEmailIdentifier, SuggestionsReqActivity.this);
            }
            MediaType.parse("application/json; charset=utf-8");

            // Every field of the case goes into this map, including the IDs chosen through popups
            // and lookups. Values not yet fetched are sent as their initial strings, such as ""
            // for Category or "0" for Area.
            Map<String, String> params = new HashMap<>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", languageCode);
            params.put("BpAccountNo", "0");
            params.put("AccountNo", accountNumber);
            params.put("CustomerName", customerName);
            params.put("MobileNo", mobileNumber);
            params.put("EmailId", emailAddress);
            params.put("RequestType", "20403");
            params.put("ServiceType", serviceID);
            params.put("Category", categoryID);
            params.put("SubCategory", subcategoryID);
            params.put("Region", regionID);
            params.put("Area", serviceCentreID);
            params.put("Source", "20610");
            params.put("ContactMode", "20202");
            params.put("CaseSubject", detailsText);
            params.put("DocumentName", "");
            params.put("Document", "");
            // Putting an existing key again replaces its value, so the map still holds one
            // DocumentName and one Document.
            params.put("DocumentName", "");
            params.put("Document", "");
            params.put("GeoLatitude", "");
            params.put("GeoLongitude", "");

            // The map becomes a single string that is placed inside the ReqJSON element.
            String ReqJSON = Utils.convertWithIteration(params);

            // Every inserted value passes through xmlText, so characters such as & or < in a name
            // or in the JSON string are entity-escaped and cannot end an element early. The
            // receiving XML parser turns them back.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:SubmitSuggCompEF>" +
                    "<mob:CustId>" + xmlText(customerID) + "</mob:CustId>" +
                    "<mob:CustEmail>" + xmlText(emailAddress) + "</mob:CustEmail>" +
                    "<mob:AccountNo>" + xmlText(accountNumber) + "</mob:AccountNo>" +
                    "<mob:TypeofReq>S</mob:TypeofReq>" +
                    "<mob:ReqJSON>" + xmlText(ReqJSON) + "</mob:ReqJSON>" +
                    "<mob:valSecToken>" + xmlText(tokenValue) + "</mob:valSecToken>" +
                    "</mob:SubmitSuggCompEF>" +
                    Utils.commonSoapEndForColdFusion;
            String url = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod;
            // The SOAPRequest reports to this activity. Its result reaches onTaskComplete, which
            // calls parseSubmitXML because reqType is now "SubmitSuggCompEF".
            new SOAPRequest(SuggestionsReqActivity.this, Utils.youVoiceCupolaReqMethod, soapRequest, url, SuggestionsReqActivity.this).execute();

        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), SuggestionsReqActivity.this);
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        Log.d(result, "");
        // Routing depends only on the reqType value when the result arrives, not on which call
        // produced the result.
        if (reqType.equals("SubmitSuggCompEF")) {
            parseSubmitXML(result);
        } else if (reqType.equals("InitAccountSummary")) {
            parseAccountXML(result);
        } else {
            ProgressManager.dismissProgress();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        // Only hides the progress indicator.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String code, String message) {
        // Any SOAP failure hides the indicator and shows the same general error, whatever code and
        // message arrive.
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), SuggestionsReqActivity.this);
    }

    /**
     * Reads the StatusInfo element of the submit reply and parses its text as JSON with Status and
     * Result. It shows the success dialog when Status is "1" and an error alert carrying Result
     * otherwise.
     */
    public void parseSubmitXML(String xml) {
        String text = "";
        String statusInfo = "";
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();
            // text holds the most recent text event, so at the StatusInfo end tag it holds that
            // element's content. For example, {"Status":"1","Result":"R1"} yields statusCupola "1"
            // and resultCupola "R1".
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        // getName gives a name only for tag events, which is why the name is
                        // compared only in the END_TAG case.
                        if (tagname.equals("StatusInfo")) {
                            statusInfo = text;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            try {
                // If StatusInfo is missing or is not JSON, the exception is only logged and
                // statusCupola keeps its previous value. On the first submit that value is "",
                // which is not "1", so the error alert is shown.
                JSONObject object = new JSONObject(statusInfo);
                statusCupola = object.getString("Status");
                resultCupola = object.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!statusCupola.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), resultCupola, SuggestionsReqActivity.this);
            } else {
                showCupolaResponse();

            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed reply ends parsing with no alert; the only visible effect is the hidden
            // indicator.
            ProgressManager.dismissProgress();

        }
    }

    public void goToHappinessMeterService() {
        Application.getInstance().lanriDorToken(SuggestionsReqActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Starts the lanriDorToken call first, then shows a non-cancelable success dialog whose
     * message ends with the case result, for example the prompt text, " : " and "R1". Its OK
     * button dismisses the dialog and leaves the activity through onBackPressed.
     */
    public void showCupolaResponse() {
        goToHappinessMeterService();
        String message = getString(R.string.SUGGESTION_REQUEST_MESSAGE) + " : " + resultCupola;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(SuggestionsReqActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        builder.show();
    }

    /**
     * Asks the SAP service, through a SOAP call, for the region, office and subarea of the chosen
     * account. reqType is set first so the reply goes to parseAccountXML, and it is set even when
     * the connection check then shows an alert.
     */
    private void getAccountSummary(String accountNumber) {
        reqType = "InitAccountSummary";
        int isInternetAvailable = 1;
        if (!Utils.checkConnection(SuggestionsReqActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), SuggestionsReqActivity.this);
            isInternetAvailable = 0;
        }

        if (isInternetAvailable != 0) {
            Common.dismissKeyboard(SuggestionsReqActivity.this);
            ProgressManager.showProgress(SuggestionsReqActivity.this);
            // Marks the pending call as an SAP call; submitRequest sets this flag back to false.
            Common.isFromSAP = true;
            String soapNameSpaceAttribute = Utils.getSAPSOAPXMLHeader("\"http://utility.example/CS/GetRegionOfficeSubArea\"", "xmlns:get");
            String soapURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, SuggestionsReqActivity.this) + "/XISOAPAdapter/MessageServlet?channel=:ChannelPartnersSOAP:SOAPSenderGetRegionOfficeSubArea";
            String soapRequest = soapNameSpaceAttribute +
                    "<get:GetRegionOfficeSubAreaRequest>" +
                    "<ContractAccountNumber>" + xmlText(accountNumber) + "</ContractAccountNumber>" +
                    "</get:GetRegionOfficeSubAreaRequest>" +
                    Utils.commonSAPSoapEnd;
            new SOAPRequest(SuggestionsReqActivity.this, Utils.commonSAPSoapActionName, soapRequest, soapURL, SuggestionsReqActivity.this).execute();
        }
    }

    /**
     * Null becomes an empty string. Other values are entity-escaped, for example "A&B<C" becomes
     * "A&amp;B&lt;C".
     */
    private static String xmlText(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /**
     * Walks the account-summary reply tag by tag, treating the text seen just before each end tag
     * as that element's value. It copies the region and office into the fields and labels that
     * submitRequest checks.
     */
    private void parseAccountXML(String xml) {
        String text = "";
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xml));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        // ResponseCode "00" enables the service-centre popup; any other code
                        // enables the region popup instead.
                        if (tagname.equals("ResponseCode")) {
                            if (text.equals("00")) {
                                isAccountRegion = true;
                            } else {
                                isAccountRegion = false;
                            }
                        }
                        // For example, <Region>12</Region> sets Region and regionID to "12" and
                        // marks the region as chosen, so a later getServiceCentres asks for the
                        // areas of region 12.
                        if (tagname.equals("Region")) {
                            Region = text;
                            isRegions = true;
                            regionID = text;
                        }
                        if (tagname.equals("Des_Region")) {
                            tvRegions.setText(text);
                            // An empty description falls back to the code, for example "Region -
                            // 12".
                            if (text.equals("")) {
                                tvRegions.setText("Region - " + regionID);
                            }
                            tvRegions.setError(null);
                            Des_Region = text;
                        }
                        if (tagname.equals("Office")) {
                            Office = text;
                            // The office code becomes the service-centre ID and counts as a chosen
                            // service centre for submitRequest.
                            serviceCentreID = Office;
                            isServiceCentre = true;
                            tvServiceCentre.setError(null);
                        }
                        if (tagname.equals("Des_Office")) {
                            Des_Office = text;
                        }
                        if (tagname.equals("SubArea")) {
                            SubArea = text;
                        }
                        if (tagname.equals("Des_SubArea")) {
                            Des_SubArea = text;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException | IOException e) {
            // A parse error makes the region popup available instead of the service-centre popup.
            isAccountRegion = false;

        }
    }

    /**
     * Sets the title and hides the second right button while keeping its space (INVISIBLE, not
     * GONE). It routes the close and happiness buttons to onClick, then starts getServiceList.
     */
    private void setActionBar() {
        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_happiness = (ImageView) findViewById(R.id.right_button);
        title_tv.setText(R.string.VOICEMENU1);
        iv_star.setVisibility(View.INVISIBLE);
        iv_close.setOnClickListener(this);
        iv_happiness.setOnClickListener(this);
        getServiceList();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The left-right animation is applied after super.onBackPressed and replaces the default
        // exit transition.
        this.overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
}
