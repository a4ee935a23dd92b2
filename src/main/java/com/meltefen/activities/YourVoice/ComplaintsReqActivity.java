/*
 * Collects a complaint request through a form of cascading pick lists and sends it as a SOAP call.
 * Service types load on start. Choosing a service loads areas, choosing an area loads categories,
 * and choosing a category loads subcategories. Each list comes from an OkHttp POST whose callback
 * stores parallel name and ID arrays in fields that the pick-list dialog later reads. Choosing an
 * account starts a SOAP lookup that fills in region and service-centre state. Both SOAP replies
 * arrive in onTaskComplete, which picks a parser by the current reqType, so the last request
 * started decides how the next reply is read.
 */
package com.meltefen.activities.YourVoice;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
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
 * Acts as the SOAP callback for its own requests and as the click listener for every view it
 * registers. Each form field is tracked by a pair: a Boolean flag that validation checks and an ID
 * string sent on submit.
 */
public class ComplaintsReqActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    /**
     * Key used to load and toggle this screen's favourite record in the local database.
     */
    private static final int FAVORITE_ID = 22;
    /**
     * Selects the parser in onTaskComplete. It starts as "InitServices", which matches neither
     * parse branch. It becomes "InitAccountSummary" when an account is picked and
     * "SubmitSuggCompEF" on submit.
     */
    String reqType = "InitServices";
    ImageView iv_star, iv_close,iv_happiness;
    /**
     * Each flag turns true when its field gets a value, and submitRequest checks all of them.
     * Choosing a new service or complaint resets the flags of the fields below it to false.
     */
    Boolean isAccountNumber, isServices, isRegions, isServiceCentre, isComplaints, isCategory;
    TextView tvAccountNumber, tvServices, tvRegions, tvServiceCentre, tvComplaints, tvCategory;
    EditText etCustomerName, etEmailAddress, etMobileNumber, etDetailsText;
    TextView tvSubmit;
    Boolean isSubmit;

    boolean isClose;
    /**
     * Pick-list data kept as parallel arrays: the name at index i is shown in the dialog, and the
     * ID at the same index is stored when the user taps position i. The arrays stay null until
     * their fetch succeeds. While a list is null, showPopup returns without opening a dialog.
     */
    String[] categoryIDList, categoryTypeListCupola, subCategoryTypeListCupola, serviceIDList, serviceNameList, serviceCentreIDList, serviceCentreNameList,
            complaintsIDList, complaintsNameList, categoryNameList, regionIDList, regionNameList;

    /**
     * Only subcategoryID gets a value here; onCreate sets the other IDs to "0". complaintsID and
     * serviceCentreID become "" when a parent choice changes.
     */
    String serviceID, regionID, serviceCentreID, complaintsID, categoryID, subcategoryID = "";

    /**
     * Filled from the StatusInfo JSON of the submit reply. Status "1" means success, and Result is
     * shown to the user or passed on to the survey call.
     */
    String statusCupola = "", resultCupola = "";
    /**
     * While false, the region list can be opened by hand. Each list fetch sets it true, and the
     * account lookup sets it from ResponseCode.
     */
    boolean isAccountRegion = true;
    /**
     * Region, office and subarea values from the account lookup, holding "0" and "" until a lookup
     * replaces them.
     */
    String Regions = "0", Des_Region = "", Office = "0", Des_Office = "", SubArea = "0", Des_SubArea = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the activity's resources use the locale chosen through
        // LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_request);

        etCustomerName = findViewById(R.id.et_customer_name);
        etEmailAddress = findViewById(R.id.et_email_address);
        etMobileNumber = findViewById(R.id.et_mobile_number);
        etDetailsText = findViewById(R.id.et_details_text);
        tvAccountNumber = findViewById(R.id.tv_account_number);
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);
        tvComplaints = findViewById(R.id.tv_complaints);
        tvCategory = findViewById(R.id.tv_category);
        tvSubmit = findViewById(R.id.tv_submit);

        // Nothing is selected yet, so submitting at once fails validation on every pick list.
        isAccountNumber = false;
        isServices = false;
        isRegions = false;
        isServiceCentre = false;
        isComplaints = false;
        isCategory = false;
        isSubmit = false;

        // IDs default to "0". regionID is sent as "0" to the area lookup unless an account lookup
        // has replaced it first.
        serviceID = "0";
        regionID = "0";
        serviceCentreID = "0";
        complaintsID = "0";
        categoryID = "0";

        tvSubmit.setOnClickListener(this);
        tvAccountNumber.setOnClickListener(this);
        tvServices.setOnClickListener(this);
        tvRegions.setOnClickListener(this);
        tvServiceCentre.setOnClickListener(this);
        tvComplaints.setOnClickListener(this);
        tvCategory.setOnClickListener(this);

        // Email and mobile are prefilled from stored preferences; the name and details fields
        // start empty.
        String customerEmail = Common.getDataFromPref(Common.customerEmailIdentifier, this);
        String customerMobile = Common.getDataFromPref(Common.customerMobileIdentifier, this);

        etEmailAddress.setText(customerEmail);
        etMobileNumber.setText(customerMobile);
        findViewById(R.id.et_customer_name_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.et_email_address_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.et_mobile_number_layout).setVisibility(View.VISIBLE);
        // Keeps the soft keyboard hidden when the screen opens, even though an edit text may take
        // focus.
        hideSoftKeyboard();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // isClose must be read before setActionBar, which uses it to choose the left icon.
            // onBackPressed also reads it to choose the exit animation.
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }
        setActionBar();
        // Starts the first fetch of the cascade; no other list loads until a service is chosen.
        getServiceList();
    }

    /**
     * Loads the service-type pick list. With no connection it shows an alert and sends nothing.
     * Otherwise it shows progress and posts a JSON body, and the reply's Data array is split into
     * serviceNameList and serviceIDList.
     */
    public void getServiceList() {
        boolean isConnected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }
        if (isConnected) {
            ProgressManager.showProgress(this);
            String langId;
            // Lists are requested with LangId "0" for English and "1" for any other stored
            // language. Submit uses "1" and "2" instead.
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            if (lang.equals("en")) {
                langId = "0";
            } else {
                langId = "1";
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("UserName", Utils.CUPOLA_USERNAME);
            jsonParams.put("Password", Utils.CUPOLA_PASSWORD);
            jsonParams.put("LangId", langId);
            // "20401" is sent as the request type with the service, category and subcategory
            // lists, and as RequestType on submit.
            jsonParams.put("RequestTypeId", "20401");
            JSONObject jsonObject = new JSONObject(jsonParams);

            // A new client is built per call. The request is final so the callback can run it
            // again.
            final OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getServiceTypes")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the spinner is dismissed and nothing else happens, so
                    // serviceNameList stays null and the services dialog will not open.
                    ProgressManager.dismissProgress();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressManager.dismissProgress();
                    // The enqueued response is closed unread. The body is taken from a second,
                    // synchronous execute of the same request on the callback thread.
                    response.close();
                    Response response1 = null;
                    try {
                        response1 = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only if the second call did not throw. The body string is read once
                    // here, since an OkHttp body can be consumed only once.
                    String nResponse = response1.body().string();
                    try {
                        // Expects an object with a "Data" array whose items carry ServiceTypeId
                        // and ServiceTypeName. A missing key throws JSONException and leaves the
                        // previous arrays in place.
                        JSONObject object = new JSONObject(nResponse);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        Log.d("Jarray->", jsonArray.toString());
                        String[] names = new String[jsonArray.length()];
                        String[] ids = new String[jsonArray.length()];
                        String ti;

                        // Fills both arrays at the same index. For example, Data [{ServiceTypeId
                        // "7", ServiceTypeName "Water"}] gives names ["Water"] and ids ["7"], so
                        // position 0 in the dialog maps to ID "7".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ti = jsonArray.getJSONObject(i).getString("ServiceTypeId");
                            String type = jsonArray.getJSONObject(i).getString("ServiceTypeName");
                            names[i] = type;
                            ids[i] = ti;
                        }
                        serviceNameList = names;
                        serviceIDList = ids;
                        isAccountRegion = true;

                        // Logging an array with toString prints its type and hash, not its items.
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
     * Sets the title and wires the favourite star and the left button. The star's state comes from
     * the stored favourite record when one exists.
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_tv);
        tv_title.setText(R.string.MAINMENU22);

        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        iv_happiness = findViewById(R.id.right_Button);

        // Reads the stored record synchronously. When no record exists, the star stays unselected.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
        // Common.isFrom3DTouch is checked second, so its icon replaces the close icon when both
        // apply.
        if (Common.isFrom3DTouch) {
            iv_close.setImageResource(R.drawable.menu_icon_login);
        }

        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Opens the general survey link through the application's token call.
     */
    private void goToHappinessMetre()
    {
       Application.getInstance().lanriDorToken(this,Common.lanriDorSurveyGeneralLink);
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by ID. Each pick-list field opens showPopup with a title and a key
        // that showPopup and its item handler both switch on.
        switch (v.getId()) {
            case R.id.right_button2:
                // Toggles the star and stores the new state under FAVORITE_ID so setActionBar can
                // restore it next time.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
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
                // The region list opens only while isAccountRegion is false. After any list fetch
                // or a successful account lookup, the tap does nothing.
                if (!isAccountRegion) {
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REGION), "region");
                }
                break;
            case R.id.tv_service_centre:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SERVICE_CENTERES), "serviceCentre");
                break;
            case R.id.tv_complaints:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.MAINMENU22), "complaints");
                break;
            case R.id.tv_category:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.CATEGORY), "category");
                break;
            case R.id.tv_submit:
                submitRequest();
                break;

        }
    }

    /**
     * Shows a list dialog for the pick list named by selectionID and applies the tapped item. If
     * the backing array is null, it returns before building any dialog, so a tap before the fetch
     * finishes is ignored.
     */
    public void showPopup(final String s, final String selectionID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable by back or an outside touch; the close icon and an item tap are the only
        // ways out.
        builder.setCancelable(false);
        String[] items = null;
        if (selectionID.equals("accountNum")) {
            // Account numbers come from Common.getAccounts, not from a network fetch.
            items = Common.getAccounts();
            if (items == null) {
                return;
            }
        } else if (selectionID.equals("complaints")) {
            items = complaintsNameList;
            if (complaintsNameList == null) {
                return;
            }
        } else if (selectionID.equals("category")) {
            items = categoryNameList;
            if (categoryIDList == null) {
                return;
            }
        } else if (selectionID.equals("serviceCentre")) {
            items = serviceCentreNameList;
            if (serviceCentreNameList == null) {
                return;
            }
        } else if (selectionID.equals("service")) {
            items = serviceNameList;
            if (serviceNameList == null) {
                return;
            }
        } else if (selectionID.equals("region")) {
            items = regionNameList;
            if (regionNameList == null) {
                return;
            }
        }
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);

        final AlertDialog alert = builder.create();

        ListView listView = (view).findViewById(R.id.lv_list);
        ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(listViewAdapter);
        listView.setDividerHeight(1);
        // The dialog is shown before the title and listeners are set. They attach to the same
        // inflated view, so they still take effect.
        alert.show();

        TextView tv_title = (view).findViewById(R.id.tv_title);
        tv_title.setText(s);


        ImageView imageViewClose = (view).findViewById(R.id.iv_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        // Captured so the item handler reads the same name array that the dialog displayed.
        final String[] finalItems = items;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (selectionID) {
                    case "accountNum":
                        tvAccountNumber.setText(finalItems[position]);
                        isAccountNumber = true;
                        tvAccountNumber.setError(null);
                        // No account lookup runs for guests, so region and service-centre state is
                        // not filled in from the account.
                        if (!Common.isFromGuestPage) {
                            getAccountSummary(finalItems[position]);
                        }
                        break;
                    case "service":
                        tvServices.setText(finalItems[position]);
                        serviceID = serviceIDList[position];
                        isServices = true;
                        tvServices.setError(null);
                        // A new service clears the dependent choices: the complaint and category
                        // flags reset and their labels return to the prompt. The area list is then
                        // fetched using the current regionID.
                        complaintsID = "";
                        isComplaints = false;
                        tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                        categoryID = "0";
                        isCategory = false;
                        tvCategory.setText(getString(R.string.PLEASE_SELECT));
                        getServiceCentres();
                        break;
                    // Picking a region stores no ID here. It only clears the service-centre
                    // choice, so that must be picked again.
                    case "region":
                        tvRegions.setText(finalItems[position]);
                        tvRegions.setError(null);
                        isRegions = true;
                        serviceCentreID = "";
                        isServiceCentre = false;
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                        break;
                    // Picking an area stores its ID and then fetches the category list for the
                    // current serviceID.
                    case "serviceCentre":
                        tvServiceCentre.setText(finalItems[position]);
                        tvServiceCentre.setError(null);
                        serviceCentreID = serviceCentreIDList[position];
                        isServiceCentre = true;
                        getComplaintsList();
                        break;
                    case "complaints":
                        tvComplaints.setText(finalItems[position]);
                        tvComplaints.setError(null);
                        // The complaint list's ID is stored in categoryID, which getCategoryList
                        // sends as CategoryId and submit sends as Category. complaintsID is not
                        // set here.
                        categoryID = complaintsIDList[position];
                        isComplaints = true;
                        isCategory = false;
                        tvCategory.setText(getString(R.string.PLEASE_SELECT));
                        // The category is marked unpicked before the new list loads, but
                        // subcategoryID keeps its previous value until a new one is tapped.
                        getCategoryList();
                        break;
                    case "category":
                        tvCategory.setText(finalItems[position]);
                        tvCategory.setError(null);
                        // The tapped subcategory ID goes into subcategoryID, which submit sends as
                        // SubCategory.
                        subcategoryID = categoryIDList[position];
                        isCategory = true;
                        break;
                }
                // Closes the dialog after any tap, including keys that match no case.
                alert.cancel();
            }
        });
    }

    /**
     * Loads the area list for the current regionID into serviceCentreNameList and
     * serviceCentreIDList. Unlike getServiceList, it shows no progress.
     */
    public void getServiceCentres() {
        boolean isConnected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }
        if (isConnected) {

            String langId;
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            if (lang.equals("en")) {
                langId = "0";
            } else {
                langId = "1";
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("UserName", Utils.CUPOLA_USERNAME);
            jsonParams.put("Password", Utils.CUPOLA_PASSWORD);
            jsonParams.put("LangId", langId);
            // Areas are filtered by regionID only; serviceID is not sent.
            jsonParams.put("RegionId", regionID);

            JSONObject jsonObject = new JSONObject(jsonParams);

            final OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getAreas")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            // Failures are ignored, and there is nothing to dismiss since this fetch shows no
            // progress.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response response1 = null;
                    try {
                        response1 = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    String nResponse = response1.body().string();
                    try {
                        JSONObject object = new JSONObject(nResponse);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        Log.d("Jarray->", jsonArray.toString());
                        String[] names = new String[jsonArray.length()];
                        String[] ids = new String[jsonArray.length()];

                        String ti;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ti = jsonArray.getJSONObject(i).getString("AreaId");
                            String type = jsonArray.getJSONObject(i).getString("AreaName");
                            names[i] = type;
                            ids[i] = ti;

                        }
                        serviceCentreNameList = names;
                        serviceCentreIDList = ids;
                        // Every list fetch sets isAccountRegion true, which blocks the region tap
                        // until an account lookup changes it.
                        isAccountRegion = true;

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
     * Loads the category list for the chosen service into complaintsNameList and complaintsIDList,
     * which the complaints field shows. It uses the same request-and-reexecute flow as the other
     * list fetches.
     */
    public void getComplaintsList() {
        boolean isConnected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }
        if (isConnected) {
            String langId;
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            if (lang.equals("en")) {
                langId = "0";
            } else {
                langId = "1";
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("UserName", Utils.CUPOLA_USERNAME);
            jsonParams.put("Password", Utils.CUPOLA_PASSWORD);
            jsonParams.put("LangId", langId);
            jsonParams.put("ServiceTypeId", serviceID);
            jsonParams.put("RequestTypeId", "20401");
            JSONObject jsonObject = new JSONObject(jsonParams);

            final OkHttpClient client = new OkHttpClient();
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
                    Response response1 = null;
                    try {
                        response1 = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    String nResponse = response1.body().string();
                    try {
                        JSONObject object = new JSONObject(nResponse);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        String[] ids = new String[jsonArray.length()];
                        String[] names = new String[jsonArray.length()];

                        String ti;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ti = jsonArray.getJSONObject(i).getString("CategoryId");
                            String type = jsonArray.getJSONObject(i).getString("CategoryName");
                            names[i] = type;
                            ids[i] = ti;

                        }
                        // Both fields are replaced only after the whole reply has parsed, so a bad
                        // reply keeps the old list.
                        complaintsIDList = ids;
                        complaintsNameList = names;
                        isAccountRegion = true;

                        Log.d("complaintsNameList->", complaintsNameList.toString());
                        Log.d("complaintsIDList->", complaintsIDList.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Loads subcategories for the chosen service and for the complaint ID held in categoryID. The
     * results go into categoryNameList and categoryIDList, which the category field shows.
     */
    public void getCategoryList() {
        boolean isConnected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }
        if (isConnected) {
            String langId;
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            if (lang.equals("en")) {
                langId = "0";
            } else {
                langId = "1";
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("UserName", Utils.CUPOLA_USERNAME);
            jsonParams.put("Password", Utils.CUPOLA_PASSWORD);
            jsonParams.put("LangId", langId);
            jsonParams.put("ServiceTypeId", serviceID);
            jsonParams.put("RequestTypeId", "20401");
            // categoryID holds the ID taken from the complaints list, not from the category list.
            jsonParams.put("CategoryId", categoryID);
            JSONObject jsonObject = new JSONObject(jsonParams);

            final OkHttpClient client = new OkHttpClient();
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
                    Response response1 = null;
                    try {
                        response1 = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    String nResponse = response1.body().string();
                    try {
                        JSONObject object = new JSONObject(nResponse);
                        JSONArray jsonArray = object.getJSONArray("Data");
                        Log.d("SubCat-Jarray->", jsonArray.toString());
                        String[] ids = new String[jsonArray.length()];
                        String[] names = new String[jsonArray.length()];

                        String ti;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ti = jsonArray.getJSONObject(i).getString("SubCategoryId");
                            String type = jsonArray.getJSONObject(i).getString("SubCategoryName");
                            names[i] = type;
                            ids[i] = ti;

                        }
                        categoryIDList = ids;
                        categoryNameList = names;
                        isAccountRegion = true;

                        Log.d("categoryNameList->", categoryNameList.toString());
                        Log.d("categoryIDList->", categoryIDList.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Validates the form, marks each missing field with an error, and sends the complaint as a
     * SOAP call if every check passes. The reply returns through the "SubmitSuggCompEF" branch of
     * onTaskComplete. Every check runs even after one fails, so all errors show at once.
     */
    public void submitRequest() {
        Common.dismissKeyboard(this);

        // Looks up views already bound in onCreate again; the same IDs give the same views.
        tvAccountNumber = findViewById(R.id.tv_account_number);
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);

        String customerName, emailAddress, mobileNumber, details, accountNumber;

        customerName = etCustomerName.getText().toString();
        details = etDetailsText.getText().toString();
        emailAddress = etEmailAddress.getText().toString();
        mobileNumber = etMobileNumber.getText().toString();
        accountNumber = tvAccountNumber.getText().toString();
        tvServiceCentre.getText().toString();

        String emailVal = getString(R.string.EMAIL_VALIDATION);
        String mobileVall = getString(R.string.MOBILE_10_DIGIT);

        boolean isValidate = true;

        if (TextUtils.isEmpty(emailAddress)) {
            etEmailAddress.setError(getString(R.string.ENTER_EMAIL));
            isValidate = false;
        }
        if (TextUtils.isEmpty(mobileNumber)) {
            etMobileNumber.setError(getString(R.string.ENTER_MOBILE));
            isValidate = false;
        }
        // An empty details field is set to "" and not flagged, so details are optional.
        if (TextUtils.isEmpty(details)) {
            etDetailsText.setText("");
        }
        if (!isAccountNumber) {
            tvAccountNumber.setError(getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE));
            isValidate = false;
        }
        if (!isServices) {
            tvServices.setError(getString(R.string.PLEASE_SERVICE));
            isValidate = false;
        }
        if (!isRegions) {
            tvRegions.setError(getString(R.string.PLEASE_REG));
            isValidate = false;
        }
        if (!isServiceCentre) {
            tvServiceCentre.setError(getString(R.string.PLEASE_SER_CENTRE));
            isValidate = false;
        }
        if (!isComplaints) {
            tvComplaints.setError(getString(R.string.PLEASE_SUGG));
            isValidate = false;
        }
        if (!isCategory) {
            tvCategory.setError(getString(R.string.PLEASE_CATEGORY));
            isValidate = false;
        }
        // Format is checked only when an email was typed; an empty one is already flagged above.
        if (!Utils.isEmailValid(emailAddress) && !TextUtils.isEmpty(emailAddress)) {
            etEmailAddress.setError(emailVal);
            isValidate = false;
        }
        // The prefix rule applies only to numbers exactly 10 characters long; other lengths pass
        // this step unchecked. For "0551234567" the first three characters are "055", which is
        // allowed, and any earlier error is cleared. For "0591234567" they are "059", which fails.
        if (mobileNumber.length() == 10 && !TextUtils.isEmpty(mobileNumber)) {

            String c = mobileNumber.substring(0, 3);

            if (c.equals("050") || c.equals("052") || c.equals("054") || c.equals("055")
                    || c.equals("056") || c.equals("058")) {
                etMobileNumber.setError(null);
            } else {
                etMobileNumber.setError(mobileVall);
                isValidate = false;
            }
        }
        // No connection blocks the submit and sets Common.isFromCupola false; a successful
        // validation sets it true below.
        if(!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            Common.isFromCupola = false;
            isValidate = false;
        }
        if (isValidate) {
            Common.isFromSAP = false;
            Common.isFromCupola =  true;
            // Set before the request so that onTaskComplete parses the reply as a submit result.
            reqType = "SubmitSuggCompEF";
            ProgressManager.showProgress(this);

            String lang = Common.getDataFromPref(Common.languageIdentifier, this);

            String LangId;

            // Submit uses LangId "1" for English and "2" otherwise, unlike the "0" and "1" used by
            // the list fetches.
            if (lang.equals("en")) {
                LangId = "1";
            } else {
                LangId = "2";
            }


            Utils.getRequestTypeForCustomerVoice("Suggestion");
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            Common.getDataFromPref(Common.customerBPIdentifier, this);
            String mobileNum = Common.getDataFromPref(Common.customerMobileIdentifier, this);
            String email = Common.getDataFromPref(Common.customerEmailIdentifier, this);

            MediaType.parse("application/json; charset=utf-8");

            // The form values go into a flat map that is serialized to text and placed in the
            // ReqJSON element of the SOAP envelope.
            Map<String, String> jsonParams = new HashMap<>();

            jsonParams.put("UserName", Utils.CUPOLA_USERNAME);
            jsonParams.put("Password", Utils.CUPOLA_PASSWORD);
            jsonParams.put("LangId", LangId);
            // BpAccountNo is always "0", and the chosen account goes in AccountNo. RequestType,
            // Source and ContactMode are fixed codes.
            jsonParams.put("BpAccountNo", "0");
            jsonParams.put("AccountNo", accountNumber);
            jsonParams.put("CustomerName", customerName);
            jsonParams.put("MobileNo", mobileNumber);
            jsonParams.put("EmailId", emailAddress);
            jsonParams.put("RequestType", "20401");
            jsonParams.put("ServiceType", serviceID);
            jsonParams.put("Category", categoryID);
            jsonParams.put("SubCategory", subcategoryID);
            jsonParams.put("Region", regionID);
            jsonParams.put("Area", serviceCentreID);
            jsonParams.put("Source", "20610");
            jsonParams.put("ContactMode", "20202");
            // The details text is sent as CaseSubject; the document and location fields are sent
            // empty.
            jsonParams.put("CaseSubject", details);
            jsonParams.put("DocumentName", "");
            jsonParams.put("Document", "");
            jsonParams.put("GeoLatitude", "");
            jsonParams.put("GeoLongitude", "");
            String jsonReq = Utils.convertWithIteration(jsonParams);

            // Each value passes through xmlText before entering the envelope, so & and < in user
            // text reach the server as entities rather than markup. TypeofReq is the fixed letter
            // C.
            String messageBody = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:SubmitSuggCompEF><mob:CustId>" + xmlText(customerID) + "</mob:CustId><mob:CustEmail>" + xmlText(email) + "</mob:CustEmail><mob:AccountNo>" + xmlText(accountNumber) + "</mob:AccountNo><mob:TypeofReq>C</mob:TypeofReq>" +
                    "<mob:ReqJSON>" + xmlText(jsonReq) + "</mob:ReqJSON><mob:valSecToken>" + xmlText(token) + "</mob:valSecToken>" +
                    "</mob:SubmitSuggCompEF>" +
                    Utils.commonSoapEndForColdFusion;

            // Runs the SOAP call with this activity as the callback. The progress shown above is
            // dismissed by the parse or failure handlers.
            new SOAPRequest(this, Utils.youVoiceCupolaReqMethod, messageBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod, this).execute();

        } else {
            // Any failed check ends with one general alert, shown on top of the per-field errors.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), this);
        }
    }

    /**
     * Null becomes an empty element. Other values are entity-escaped, for example "A&B" becomes
     * "A&amp;B" and "<x>" becomes "&lt;x&gt;".
     */
    private static String xmlText(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /**
     * SOFT_INPUT_STATE_ALWAYS_HIDDEN hides the keyboard each time the window gains focus, not only
     * once.
     */
    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Routes each SOAP reply by reqType. Any other value, including the initial "InitServices",
     * just dismisses the progress.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The reply is passed as the log tag, with an empty message.
        Log.d(result, "");
        if (reqType.equals("SubmitSuggCompEF")) {
            parseSubmitXML(result);
        } else if (reqType.equals("InitAccountSummary")) {
            parseAccountXML(result); //Parsing Account Summary Response
        } else {
            ProgressManager.dismissProgress();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {
        ProgressManager.dismissProgress();
    }

    /**
     * Any SOAP failure dismisses progress and shows a general error, whichever request failed.
     */
    @Override
    public void onTaskFailure(String type, String message) {
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
    }

    /**
     * Reads the text of the StatusInfo element from the submit reply and parses it as JSON. It
     * shows Result as an error, or shows success when Status is "1". An XML or read error
     * dismisses the progress with no message.
     */
    public void parseSubmitXML(String nResponse) {
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(nResponse));
            int eventType = xpp.getEventType();
            String curText = "";
            String StatusInfo = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        String endTag = xpp.getName();

                        // curText holds the most recent text event. For a text-only element that is
                        // its content. An empty StatusInfo would pick up earlier text.
                        if (endTag.equals("StatusInfo")) {
                            StatusInfo = curText;
                        }

                        break;

                    case XmlPullParser.TEXT:
                        curText = xpp.getText();
                        break;
                }

                eventType = xpp.next();
            }

            // If StatusInfo is not JSON or lacks a key, statusCupola and resultCupola keep their
            // previous values, which start as "".
            try {
                JSONObject reader = new JSONObject(StatusInfo);
                statusCupola = reader.getString("Status");
                resultCupola = reader.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Status must equal the string "1". For example, {"Status":"1","Result":"R-15"}
            // reaches showCupolaResponse, while {"Status":"0","Result":"Invalid"} shows "Invalid"
            // as an error.
            if (!statusCupola.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), resultCupola, this);
            } else {
                showCupolaResponse();
            }

        } catch (XmlPullParserException | IOException ignored) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Passes resultCupola to the survey call, then shows a success dialog that quotes it. OK
     * closes the dialog and leaves the screen.
     */
    public void showCupolaResponse() {

        goToHappinessMeterSuccess(resultCupola);

        String res = getString(R.string.SUGGESTION_REQUEST_MESSAGE) + " : " + resultCupola;

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(res);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Leaving the screen after success also applies the isClose exit animation
                        // from onBackPressed.
                        onBackPressed();
                    }
                });
        builder.show();
    }

    /**
     * Passes the submit result, with two fixed codes, to the application's token call.
     */
    private void goToHappinessMeterSuccess(String nRes)
    {
        Application.getInstance().lanriDorToken(this,nRes,"13","1");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Screens opened with isClose leave with a top-to-bottom exit; the others use the
        // left-right pair.
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * Looks up region, office and subarea for an account through a SOAP call. reqType is set
     * first, even when offline, so the next SOAP reply is parsed as an account summary.
     */
    private void getAccountSummary(String accountNum) {
        reqType = "InitAccountSummary";
        boolean isConnected = true;

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }

        if (isConnected) {
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);
            Common.isFromSAP = true;

            // The account number is escaped before it goes into ContractAccountNumber.
            String text = "<get:GetRegionOfficeSubAreaRequest>" +
                    "<ContractAccountNumber>" + xmlText(accountNum) + "</ContractAccountNumber>" +
                    "</get:GetRegionOfficeSubAreaRequest>";

            String header = Utils.getSAPSOAPXMLHeader("\"http://fewa.ae/CS/GetRegionOfficeSubArea\"",
                    "xmlns:get");

            // The endpoint is the base URL from preferences plus a fixed servlet path and channel.
            String NewURL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this)
                    + "/XISOAPAdapter/MessageServlet?channel=:ChannelPartnersSOAP:SOAPSenderGetRegionOfficeSubArea";
            String messageBody = header + text + Utils.commonSAPSoapEnd;

            new SOAPRequest(this, Utils.commonSAPSoapActionName, messageBody, NewURL, this).execute();

        }
    }

    /**
     * Walks the reply and applies each known element as it closes. ResponseCode decides
     * isAccountRegion, Region fills regionID and marks the region chosen, Office marks the service
     * centre chosen, and the other values go to the description fields. Parse errors set
     * isAccountRegion false, which lets the region tap open the list.
     */
    private void parseAccountXML(String nResponse) {
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(nResponse));
            int eventType = xpp.getEventType();
            // curText is not reset between elements, so at each end tag it holds the last text
            // event seen; for a text-only element, that is its content.
            String curText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        String tag = xpp.getName();

                        // Only "00" counts as success. Any other code lets the user choose a
                        // region by hand.
                        if (tag.equals("ResponseCode")) {
                            if (curText.equals("00")) {
                                isAccountRegion = true;
                            } else {
                                isAccountRegion = false;
                            }
                        }
                        // This is the only place in the class that changes regionID from "0". The
                        // next area fetch sends this value.
                        if (tag.equals("Region")) {
                            Regions = curText;
                            isRegions = true;
                            regionID = curText;
                            tvRegions.setError(null);
                        }

                        // The region label shows the description, or "Region - " followed by
                        // regionID when the text is empty.
                        if (tag.equals("Des_Region")) {
                            tvRegions.setText(curText);
                            if (curText.equals("")) {
                                tvRegions.setText("Region - " + regionID);
                            }
                            tvRegions.setError(null);
                            Des_Region = curText;
                        }

                        // Office only marks the service centre as satisfied for validation;
                        // serviceCentreID is not changed.
                        if (tag.equals("Office")) {
                            Office = curText;
                            isServiceCentre = true;
                            tvServiceCentre.setError(null);

                        }
                        if (tag.equals("Des_Office")) {
                            Des_Office = curText;
                        }
                        if (tag.equals("SubArea")) {
                            SubArea = curText;
                        }
                        if (tag.equals("Des_SubArea")) {
                            Des_SubArea = curText;
                        }

                        break;

                    case XmlPullParser.TEXT:
                        curText = xpp.getText();
                        break;
                }

                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException ignored) {
            isAccountRegion = false;
        }
    }
}
