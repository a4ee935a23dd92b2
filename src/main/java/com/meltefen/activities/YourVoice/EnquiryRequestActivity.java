/*
 * Runs a cascading enquiry form: the user picks a service type, then a region, an area (shown as
 * service centre), a category (shown as complaints) and a sub-category, and types contact details.
 * onCreate loads only the service types; each later list is fetched over HTTP with OkHttp after
 * the level above it is chosen, and its result is stored in a pair of parallel name and ID arrays.
 * showPopup lists those names and writes the chosen ID back into a shared field. submitRequest
 * checks every field, packs the IDs and text into a JSON string inside a SOAP envelope, and sends
 * it; onTaskComplete then parses the reply and shows a success or error dialog.
 */
package com.meltefen.activities.YourVoice;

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
 * Acts as its own click listener for the selector views and the submit button, and as the
 * TaskCompleted listener that receives the SOAP reply for a submission.
 */
public class EnquiryRequestActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    /**
     * Each flag turns true only when the user picks an item in the matching popup, and goes back
     * to false whenever a higher-level choice clears it; submitRequest refuses to send while any
     * of the five selection flags is false. isSubmit is recomputed on every submit attempt.
     */
    Boolean isServices, isRegions, isServiceCentre, isComplaints, isCategory, isSubmit;
    TextView tvServices, tvRegions, tvServiceCentre, tvComplaints, tvCategory, tvSubmit;
    ImageView ivCallBtn, ivEmailBtn;
    EditText etCustomerName, etEmailAddress, etMobileNumber, etDetailsText, etAccountNumber;
    /**
     * reqType keeps its starting value for every lookup and changes only in submitRequest, so
     * onTaskComplete parses a reply only after a submission has been sent.
     */
    String serviceID, regionID, serviceCentreID, complaintsID, categoryID, reqType = "InitServices";

    /**
     * Each name array is paired with the ID array of the same level, matched by index: the popup
     * shows names[i], and choosing row i stores ids[i]. Each pair stays null until its first
     * lookup succeeds.
     */
    String[] serviceNameList , serviceIDList, regionNameList, regionIDList,
            serviceCentreNameList, serviceCentreIDList, complaintsNameList, complaintsIDList,categoryIDList,categoryNameList;

    /**
     * Filled from the StatusInfo JSON of the submit reply; resultCupola is shown in the error
     * alert or the success message and is also passed on to goToHappinessMeterService.
     */
    String statusCupola = "", resultCupola = "";
    @Override
    protected void attachBaseContext(Context base) {
        // The context is wrapped by LocaleHelper before the activity attaches to it, so anything
        // that reads resources through this activity goes through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_request);

        etCustomerName = findViewById(R.id.et_customer_name);
        etEmailAddress = findViewById(R.id.et_email_address);
        etMobileNumber = findViewById(R.id.et_mobile_number);
        etDetailsText = findViewById(R.id.et_details_text);
        etAccountNumber = findViewById(R.id.et_account_number);
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);
        tvComplaints = findViewById(R.id.tv_complaints);
        tvCategory = findViewById(R.id.tv_category);
        tvSubmit = findViewById(R.id.tv_submit);

        // Nothing is selected at start, so a submit attempt before any popup choice marks all five
        // selectors with errors.
        isServices = isRegions = isServiceCentre = isComplaints = isCategory =isSubmit = false;
        // The IDs start as "0"; clearing a level later sets it to "" instead, but neither value
        // can be sent because the matching flag is false at those times.
        serviceID = regionID = serviceCentreID = complaintsID = categoryID = "0";


        tvSubmit.setOnClickListener(this);
        tvServices.setOnClickListener(this);
        tvRegions.setOnClickListener(this);
        tvServiceCentre.setOnClickListener(this);
        tvComplaints.setOnClickListener(this);
        tvCategory.setOnClickListener(this);

        hideSoftKeyboard();

        setActionBar();

        // Only the top level is fetched here; regions, areas, categories and sub-categories are
        // each requested from a selection handler in showPopup once the level above has been
        // chosen.
        getServiceList();
    }

    /**
     * Opens the general survey link through the Application singleton; it is reached from the
     * right_button case in onClick.
     */
    private void goToHappinessMetre(){
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onClick(View view) {
        // Each selector opens the same popup with a localized title and a key that tells showPopup
        // which list to show and which fields to update on a pick.
        switch (view.getId()){
            case R.id.tv_services:
                showPopup(getString(R.string.PLEASE_SELECT) + " " +getString(R.string.services), "service");
                break;
            case R.id.tv_regions:
                showPopup(getString(R.string.PLEASE_SELECT) + " " +getString(R.string.REGION), "region");
                break;
            case R.id.tv_service_centre:
                showPopup(getString(R.string.PLEASE_SELECT) + " " +getString(R.string.SERVICE_CENTERES), "serviceCentre");
                break;
            case R.id.tv_complaints:
                showPopup(getString(R.string.PLEASE_SELECT) + " " +getString(R.string.GUESTMENU4), "complaints");
                break;
            case R.id.tv_category:
                showPopup(getString(R.string.PLEASE_SELECT) + " " +getString(R.string.CATEGORY), "category");
                break;
            case R.id.tv_submit:
                submitRequest();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }

    /**
     * Builds a list dialog for one level of the cascade. For the five known keys it returns
     * without showing anything while that level's list has not arrived, so tapping, for example,
     * the region selector before a service is picked, or before the regions reply comes back, does
     * nothing.
     */
    public void showPopup(String title, final String ID) {
        final String[] items;
        if (ID.equals("service")) {
            if (serviceNameList == null) {
                return;
            } else {
                items = serviceNameList;
            }
        } else if (ID.equals("region")) {
            if (regionNameList == null) {
                return;
            } else {
                items = regionNameList;
            }
        } else if (ID.equals("serviceCentre")) {
            if (serviceCentreNameList == null) {
                return;
            } else {
                items = serviceCentreNameList;
            }
        } else if (ID.equals("complaints")) {
            if (complaintsNameList == null) {
                return;
            } else {
                items = complaintsNameList;
            }
        } else if (ID.equals("category")) {
            if (categoryIDList == null) {
                return;
            } else {
                items = categoryNameList;
            }
        } else {
            items = null;
        }

        // The dialog is not cancelable, so it closes only through the close icon or by picking an
        // item, both of which call alert.cancel.
        final AlertDialog.Builder mygroupalert = new AlertDialog.Builder(this);
        mygroupalert.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup_list, null);
        mygroupalert.setView(view);

        final AlertDialog alert = mygroupalert.create();
        ListView lv = view.findViewById(R.id.lv_list);
        // Rows are the plain names; the row position is the index used later to read the matching
        // ID array.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        // The title and close icon are set up after show; they belong to the inflated view, which
        // is already attached to the dialog.
        alert.show();

        TextView titleText = view.findViewById(R.id.tv_title);
        titleText.setText(title);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        // The anonymous listener reads the names through this final reference; the ID arrays are
        // read from the fields at click time, at the same position.
        final String[] finalItems = items;
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, final View v, final int position, long arg3) {

                // Picking an item stores its name and ID, marks the level as chosen, clears that
                // selector's error, resets the lower levels that depend on it, and starts the
                // lookup for the next level.
                switch (ID) {
                    case "service":
                        tvServices.setText(finalItems[position]);
                        serviceID = serviceIDList[position];
                        isServices = true;
                        tvServices.setError(null);
                        // Regions, centres, complaints and categories all depend on the service
                        // type, so choosing a new service clears those choices and they must be
                        // picked again.
                        regionID = "";
                        isRegions = false;
                        tvRegions.setText(getString(R.string.PLEASE_SELECT));
                        serviceCentreID = "";
                        isServiceCentre = false;
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                        complaintsID = "";
                        isComplaints = false;
                        tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                        categoryID = "";
                        isCategory = false;
                        tvCategory.setText(getString(R.string.PLEASE_SELECT));
                        // The new serviceID is read by getRegionsCupola when it builds its request
                        // body, so it must be assigned before this call, as it is above.
                        getRegionsCupola();
                        break;
                    // A new region clears only the area choice; the category and sub-category
                    // picks made under the current service stay as they are.
                    case "region":
                        tvRegions.setText(finalItems[position]);
                        tvRegions.setError(null);
                        regionID = regionIDList[position];
                        isRegions = true;
                        serviceCentreID = "";
                        isServiceCentre = false;
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                        // Areas are requested with the regionID just stored.
                        getServiceCentres();
                        break;
                    case "serviceCentre":
                        tvServiceCentre.setText(finalItems[position]);
                        tvServiceCentre.setError(null);
                        serviceCentreID = serviceCentreIDList[position];
                        isServiceCentre = true;
                        // The category lookup posts serviceID and has no area or region field, so
                        // picking a different area requests the same category list again.
                        getComplaintsList();
                        break;
                    case "complaints":
                        tvComplaints.setText(finalItems[position]);

                        tvComplaints.setError(null);
                        complaintsID = complaintsIDList[position];
                        isComplaints = true;
                        // The sub-category depends on the chosen category, so it is cleared before
                        // its list is reloaded for the new complaintsID.
                        categoryID = "";
                        isCategory = false;
                        tvCategory.setText(getString(R.string.PLEASE_SELECT));
                        getCategoryList();
                        break;
                    case "category":
                        tvCategory.setText(finalItems[position]);
                        tvCategory.setError(null);
                        categoryID = categoryIDList[position];
                        isCategory = true;
                        break;
                }
                // Runs after every case, so any pick closes the popup.
                alert.cancel();
            }
        });
    }

    /**
     * Fetches the service types. When there is no connection it shows an alert and sends nothing,
     * leaving serviceNameList null so the service selector stays inert. Otherwise it shows the
     * progress indicator and posts the request asynchronously, so the lists are filled some time
     * after onCreate returns.
     */
    public void getServiceList() {
        boolean connected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            connected = false;
        }

        if (connected) {
            ProgressManager.showProgress(this);

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, EnquiryRequestActivity.this);
            String languageID;
            // The stored language code maps to the LangId sent to the lookups: "en" gives "0" and
            // any other value gives "1". submitRequest uses a different pair, "1" and "2".
            if (languageIdentifier.equals("en")) {
                languageID = "0";
            } else {
                languageID = "1";
            }

            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> jsonObjRegister = new HashMap<String, String>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            jsonObjRegister.put("RequestTypeId", "20402");
            JSONObject obj = new JSONObject(jsonObjRegister);
            RequestBody body = RequestBody.create(JSON, obj.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getServiceTypes")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            // enqueue returns at once; OkHttp runs the callback on its own background thread, not
            // the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure only the indicator is removed; no message is shown and
                    // the lists stay as they were.
                    ProgressManager.dismissProgress();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressManager.dismissProgress();
                    String jsonData = response.body().string();
                    JSONObject Jobject = null;
                    try {
                        // A body that is not JSON, or one that has no "Data" array, throws
                        // JSONException and is caught below, leaving the previous lists in place.
                        Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", Jarray.toString());
                        String[] names = new String[Jarray.length()];
                        String[] ids = new String[Jarray.length()];

                        // Each element supplies one id and one name at the same index, e.g. Data
                        // [{"ServiceTypeId":"7","ServiceTypeName":"A"}] gives names ["A"] and ids
                        // ["7"]. An element without either key throws and stops the whole parse.
                        for (int i = 0; i < Jarray.length(); i++) {
                            String serviceTypeId = Jarray.getJSONObject(i).getString("ServiceTypeId");
                            String serviceTypeName = Jarray.getJSONObject(i).getString("ServiceTypeName");
                            names[i] = serviceTypeName;
                            ids[i] = serviceTypeId;
                        }
                        // The fields are replaced only after the loop finishes, so a failed parse
                        // never leaves a half-filled pair.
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
     * Requests the regions for the currently stored serviceID and replaces regionIDList and
     * regionNameList with the reply. It is called from the service case in showPopup after the
     * region choice there has been cleared.
     */
    public void getRegionsCupola() {
        boolean connected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            connected = false;
        }

        if (connected) {
            ProgressManager.showProgress(this);

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, EnquiryRequestActivity.this);
            String languageID;
            if (languageIdentifier.equals("en")) {
                languageID = "0";
            } else {
                languageID = "1";
            }

            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> jsonObjRegister = new HashMap<String, String>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            // serviceID is always a service picked from the popup here, because this method is
            // only called from that selection.
            jsonObjRegister.put("ServiceTypeId", serviceID);
            JSONObject obj = new JSONObject(jsonObjRegister);
            RequestBody body = RequestBody.create(JSON, obj.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getRegions")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ProgressManager.dismissProgress();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressManager.dismissProgress();
                    String jsonData = response.body().string();
                    JSONObject Jobject = null;
                    try {
                        Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", Jarray.toString());
                        String[] ids = new String[Jarray.length()];
                        String[] names = new String[Jarray.length()];

                        for (int i = 0; i < Jarray.length(); i++) {
                            // Regions use the keys RegionId and RegionName; the same index keeps
                            // each id next to its name.
                            String regId = Jarray.getJSONObject(i).getString("RegionId");
                            String regionName = Jarray.getJSONObject(i).getString("RegionName");
                            names[i] = regionName;
                            ids[i] = regId;
                        }
                        regionIDList = ids;
                        regionNameList = names;
                        Log.d("regionIDJarray->", regionIDList.toString());
                        Log.d("regionNamearay->", regionNameList.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Requests the areas of the stored regionID from the getAreas endpoint and fills the
     * service-centre arrays. Unlike the first two lookups it shows no progress indicator, and a
     * failed call does nothing.
     */
    public void getServiceCentres() {
        boolean connected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            connected = false;
        }

        if (connected) {

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
            String languageID;
            if (languageIdentifier.equals("en")) {
                languageID = "0";
            } else {
                languageID = "1";
            }

            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> jsonObjRegister = new HashMap<String, String>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            jsonObjRegister.put("RegionId", regionID);
            JSONObject obj = new JSONObject(jsonObjRegister);
            RequestBody body = RequestBody.create(JSON, obj.toString());
            final Request request = new Request.Builder()
                    .url(Utils.CUPOLA_REQUEST_URL + "getAreas")
                    .post(body)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String jsonData = response.body().string();
                    JSONObject Jobject = null;
                    try {
                        Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", Jarray.toString());
                        String[] names = new String[Jarray.length()];
                        String[] ids = new String[Jarray.length()];

                        for (int i = 0; i < Jarray.length(); i++) {
                            // The AreaId and AreaName keys feed the arrays that the service-centre
                            // popup reads.
                            String areaId = Jarray.getJSONObject(i).getString("AreaId");
                            String areaName = Jarray.getJSONObject(i).getString("AreaName");
                            names[i] = areaName;
                            ids[i] = areaId;
                        }
                        serviceCentreNameList = names;
                        serviceCentreIDList = ids;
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
     * Fetches the categories for the stored serviceID from getCategories and stores them in the
     * complaints arrays, so the complaints selector is the category level and complaintsID is
     * later sent as the category.
     */
    public void getComplaintsList() {
        boolean connected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            connected = false;
        }

        if (connected) {

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, EnquiryRequestActivity.this);
            String languageID;
            if (languageIdentifier.equals("en")) {
                languageID = "0";
            } else {
                languageID = "1";
            }

            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> jsonObjRegister = new HashMap<String, String>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            jsonObjRegister.put("ServiceTypeId", serviceID);
            // RequestTypeId carries the same value sent by getServiceList and by the submission's
            // RequestType.
            jsonObjRegister.put("RequestTypeId", "20402");
            JSONObject obj = new JSONObject(jsonObjRegister);
            RequestBody body = RequestBody.create(JSON, obj.toString());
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

                    String jsonData = response.body().string();
                    JSONObject Jobject = null;
                    try {
                        Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("Data");
                        String[] ids = new String[Jarray.length()];
                        String[] names = new String[Jarray.length()];

                        for (int i = 0; i < Jarray.length(); i++) {

                            String categoryId = Jarray.getJSONObject(i).getString("CategoryId");
                            String categoryName = Jarray.getJSONObject(i).getString("CategoryName");

                            names[i] = categoryName;
                            ids[i] = categoryId;

                        }
                        complaintsIDList = ids;
                        complaintsNameList = names;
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
     * Fetches the sub-categories of the chosen category. complaintsID is sent as CategoryId, and
     * the reply fills categoryIDList and categoryNameList, so categoryID is a sub-category ID when
     * submitted.
     */
    public void getCategoryList() {
        boolean connected = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            connected = false;
        }

        if (connected) {

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, EnquiryRequestActivity.this);
            String languageID;
            if (languageIdentifier.equals("en")) {
                languageID = "0";
            } else {
                languageID = "1";
            }

            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Map<String, String> jsonObjRegister = new HashMap<String, String>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            jsonObjRegister.put("ServiceTypeId", serviceID);
            jsonObjRegister.put("RequestTypeId", "20402");
            // complaintsID is set in the complaints case of showPopup just before this method is
            // called.
            jsonObjRegister.put("CategoryId", complaintsID);
            JSONObject obj = new JSONObject(jsonObjRegister);
            RequestBody body = RequestBody.create(JSON, obj.toString());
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

                    String jsonData = response.body().string();
                    JSONObject Jobject = null;
                    try {
                        Jobject = new JSONObject(jsonData);
                        JSONArray Jarray = Jobject.getJSONArray("Data");
                        Log.d("SubCat-Jarray->", Jarray.toString());
                        String[] ids = new String[Jarray.length()];
                        String[] names = new String[Jarray.length()];

                        for (int i = 0; i < Jarray.length(); i++) {

                            // The SubCategoryId and SubCategoryName keys are read into local
                            // variables named for categories; they fill the category arrays.
                            String categoryId = Jarray.getJSONObject(i).getString("SubCategoryId");
                            String categoryName = Jarray.getJSONObject(i).getString("SubCategoryName");

                            names[i] = categoryName;
                            ids[i] = categoryId;

                        }
                        categoryIDList = ids;
                        categoryNameList = names;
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
     * Validates the whole form and, only if every check passes, sends the enquiry. Each check
     * clears isSubmit without returning, so all the failing fields show their errors at the same
     * time before the summary alert.
     */
    public void submitRequest() {
        Common.dismissKeyboard(this);

        // The three selector views are looked up again, and the same views as in onCreate are
        // assigned.
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);

        String customerName = etCustomerName.getText().toString();
        String accountNumber = etAccountNumber.getText().toString();
        String detailsText = etDetailsText.getText().toString();
        String emailAddress = etEmailAddress.getText().toString();
        String mobileNumber = etMobileNumber.getText().toString();
        String emailValidation = getString(R.string.EMAIL_VALIDATION);
        String mobileValidation = getString(R.string.MOBILE_10_DIGIT);
        String prefix = "";
        // Starts as true; any failed check below sets it to false, and nothing sets it back to
        // true later in the method.
        isSubmit = true;
        if (TextUtils.isEmpty(emailAddress)) {
            etEmailAddress.setError(getString(R.string.ENTER_EMAIL));
            isSubmit = false;
        }

        if (TextUtils.isEmpty(mobileNumber)) {
            etMobileNumber.setError(getString(R.string.ENTER_MOBILE));
            isSubmit = false;
        }

        if (TextUtils.isEmpty(customerName)) {
            etCustomerName.setError(getString(R.string.PLEASE_ENTER_NAME));
            isSubmit = false;
        }
        if (TextUtils.isEmpty(detailsText)) {
            etDetailsText.setText("");
        }
        if (!isServices) {
            tvServices.setError(getString(R.string.PLEASE_SERVICE));
            isSubmit = false;
        }
        if (!isRegions) {
            tvRegions.setError(getString(R.string.PLEASE_REG));
            isSubmit = false;
        }
        if (!isServiceCentre) {
            tvServiceCentre.setError(getString(R.string.PLEASE_SER_CENTRE));
            isSubmit = false;
        }
        if (!isComplaints) {
            tvComplaints.setError(getString(R.string.PLEASE_ENQUIRY));
            isSubmit = false;
        }
        if (!isCategory) {
            tvCategory.setError(getString(R.string.PLEASE_CATEGORY));
            isSubmit = false;
        }
        // The format check runs only for a non-empty address, so an empty field shows just the
        // ENTER_EMAIL message.
        if (!Utils.isEmailValid(emailAddress) && !TextUtils.isEmpty(emailAddress)) {
            etEmailAddress.setError(emailValidation);
            isSubmit = false;
        }
        // Mobile number must be 10 digits with an accepted operator prefix
        if (mobileNumber.length() == 10 && !TextUtils.isEmpty(mobileNumber)) {
            // Worked cases: "0551234567" has length 10 and prefix "055", so it passes and its
            // error is cleared; "0591234567" fails on the prefix; a 9-digit number goes to the
            // else branch. An empty number gets both messages in turn, and the length message, set
            // last, is the one that stays.
            prefix = mobileNumber.substring(0, 3);
            if (prefix.equals("050") || prefix.equals("052") || prefix.equals("054") || prefix.equals("055") || prefix.equals("056") || prefix.equals("058")) {
                etMobileNumber.setError(null);
            } else {
                etMobileNumber.setError(mobileValidation);
                isSubmit = false;
            }
        } else {
            etMobileNumber.setError(mobileValidation);
            isSubmit = false;
        }

        // Connectivity is checked last, so the field errors are already shown when the offline
        // alert appears.
        if(!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            Common.isFromCupola = false;
            isSubmit = false;
        }


        if (isSubmit) {
            // These Common flags are shared state read outside this activity; they are set only
            // when the request is actually sent.
            Common.isFromSAP = false;
            Common.isFromCupola = true;
            // Setting reqType before the SOAP call makes onTaskComplete parse the reply as a
            // submission result.
            reqType = "SubmitSuggCompEF";
            ProgressManager.showProgress(this);

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
            String languageID;
            if (languageIdentifier.equals("en")) {
                // The submission uses LangId "1" for "en" and "2" otherwise, unlike the "0" and
                // "1" sent to the lookups.
                languageID = "1";
            } else {
                languageID = "2";
            }

            // The stored token, customer ID and customer email go into the SOAP envelope around
            // the JSON, not into the JSON itself.
            String secureToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String customerEmail = Common.getDataFromPref(Common.customerEmailIdentifier, this);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> jsonObjRegister = new HashMap<>();
            jsonObjRegister.put("UserName", Utils.CUPOLA_USERNAME);
            jsonObjRegister.put("Password", Utils.CUPOLA_PASSWORD);
            jsonObjRegister.put("LangId", languageID);
            // The fixed codes and the blank document and location fields are sent the same on
            // every submission; only the typed text and the chosen IDs vary.
            jsonObjRegister.put("BpAccountNo", "0");
            jsonObjRegister.put("AccountNo", accountNumber);
            jsonObjRegister.put("CustomerName", customerName);
            jsonObjRegister.put("MobileNo", mobileNumber);
            jsonObjRegister.put("EmailId", emailAddress);
            jsonObjRegister.put("RequestType", "20402");
            jsonObjRegister.put("ServiceType", serviceID);
            // The levels are mapped as follows: complaintsID goes in Category, categoryID in
            // SubCategory, regionID in Region, and serviceCentreID in Area.
            jsonObjRegister.put("Category", complaintsID);
            jsonObjRegister.put("SubCategory", categoryID);
            jsonObjRegister.put("Region", regionID);
            jsonObjRegister.put("Area", serviceCentreID);
            jsonObjRegister.put("Source", "20610");
            jsonObjRegister.put("ContactMode", "20202");
            jsonObjRegister.put("CaseSubject", detailsText);
            jsonObjRegister.put("DocumentName", "");
            jsonObjRegister.put("Document", "");
            jsonObjRegister.put("GeoLatitude", "");
            jsonObjRegister.put("GeoLongitude", "");

            // The map is turned by Utils into the single string that is placed in the ReqJSON
            // element below.
            String requestJSON = Utils.convertWithIteration(jsonObjRegister);

            Log.d("only En,"  , detailsText);


            // htmlEncode escapes characters such as < and & in the account number and the JSON
            // string, so quotes or brackets typed by the user do not break the XML envelope.
            String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:SubmitSuggCompEF>" +
                    "<mob:CustId>" + customerID + "</mob:CustId>" +
                    "<mob:CustEmail>" + customerEmail + "</mob:CustEmail>" +
                    "<mob:AccountNo>" + TextUtils.htmlEncode(accountNumber) + "</mob:AccountNo>" +
                    "<mob:TypeofReq>I</mob:TypeofReq>" +
                    "<mob:ReqJSON>" + TextUtils.htmlEncode(requestJSON) + "</mob:ReqJSON>" +
                    "<mob:valSecToken>" + secureToken + "</mob:valSecToken>" +
                    "</mob:SubmitSuggCompEF>" +
                    Utils.commonSoapEndForColdFusion;
            // The request is run by SOAPRequest with this activity as its listener; the reply
            // arrives in onTaskComplete, and an error arrives in onTaskFailure.
            new SOAPRequest(this, Utils.youVoiceCupolaReqMethod, soapBody, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod, this).execute();
        }else{
            // Shown together with the field errors set above, as one summary alert that the form
            // is incomplete.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), this);
        }
    }


    /**
     * Keeps the soft keyboard hidden when the screen opens, even though the first field is an
     * EditText.
     */
    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        Log.d(result, "");
        if (reqType.equals("SubmitSuggCompEF")) {
            parseSubmitXML(result);
        } else {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Scans the SOAP reply for the text of the StatusInfo element, then reads Status and Result
     * from it as JSON. Status "1" leads to the success dialog; any other status shows Result as an
     * error.
     */
    public void parseSubmitXML(String result) {
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            String text = "";
            String statusInfo = "";
            int eventType = parser.getEventType();

            // The parser keeps the most recent text event, so when the StatusInfo end tag arrives,
            // text holds that element's content. getName returns null for text events, but tagName
            // is only compared on end tags.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("StatusInfo")) {
                            statusInfo = text;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            try {
                // For example, StatusInfo {"Status":"1","Result":"R1"} sets statusCupola "1" and
                // resultCupola "R1". If StatusInfo is missing or is not JSON, both fields keep
                // their earlier values, "" on the first submit, so the error branch runs.
                JSONObject jsonObjectStatus = new JSONObject((statusInfo));
                statusCupola = jsonObjectStatus.getString("Status");
                resultCupola = jsonObjectStatus.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!statusCupola.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), resultCupola, this);
            } else {
                showCupolaResponse();
            }

        } catch (XmlPullParserException | IOException e) {
            // On a malformed XML reply the indicator is removed and no message is shown.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Triggers the survey call with the returned result first, then shows a non-cancelable success
     * dialog whose message is the localized text, " : ", and resultCupola; its OK button closes
     * the dialog and leaves the screen.
     */
    public void showCupolaResponse(){

        goToHappinessMeterService();

        String message = getString(R.string.SUGGESTION_REQUEST_MESSAGE)+" : "+resultCupola;

        new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_success_alert)
                .setTitle(getString(R.string.SUGGESTION_TITLE))
                .setMessage(message)
                .setCancelable(false)
                .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Goes back through the overridden onBackPressed, so the exit uses the
                        // slide animation.
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Passes the submission's Result text and fixed arguments to the Application singleton's
     * lanriDorToken.
     */
    public void goToHappinessMeterService(){
        Application.getInstance().lanriDorToken(this, resultCupola, "34", "");
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String tag, String errorMsg) {
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
    }

    /**
     * Wires only the left arrow, which navigates back the same way the system back button does.
     */
    private void setActionBar() {
        TextView title = findViewById(R.id.title_text);
        ImageView rightButton = findViewById(R.id.right_button);
        final ImageView leftButton = findViewById(R.id.left_button);
        leftButton.setImageResource(R.drawable.ic_arrow_left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide-out animation replaces the default transition for the
        // finishing activity.
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
}
