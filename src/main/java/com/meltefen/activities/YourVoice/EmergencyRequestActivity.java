/*
 * Collects an emergency request from a guest or a logged-in customer, fills its picker lists
 * through chained JSON lookups, and sends the finished form as one SOAP call. A service pick loads
 * regions or service centres, a region pick loads service centres, a service-centre pick loads
 * complaint categories, and a complaint pick loads sub-categories into the sub-area lists. In
 * my-location mode the region, service centre and sub-area come from an account lookup, whose XML
 * reply parseAccountXML caches. The shared reqType field tells onTaskComplete and onTaskFailure
 * which SOAP request a reply belongs to, so it is set before each SOAP call.
 */
package com.meltefen.activities.YourVoice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.GuestActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * Receives SOAP replies and failures through the TaskCompleted callbacks, and handles clicks from
 * the action bar, the pickers and the mode buttons through one onClick switch. The RadioGroup
 * listener is registered by type, but its method body is empty.
 */
public class EmergencyRequestActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Each picker TextView shows either the chosen entry or the PLEASE_SELECT text, and carries
     * the error mark that submitRequest sets. mylocation_btn and other_location_btn switch between
     * the two location modes.
     */
    TextView tvAccountNumber, tvServices, tvRegions, tvServiceCentre, tvComplaints, tvSubArea, tvSubmit, other_location_btn, mylocation_btn;
    EditText etCustomerName, etEmailAddress, etMobileNumber, etAccountNumber, etDetailsText;
    /**
     * Parallel name and ID arrays: a popup lists the names, and the clicked position picks the
     * matching ID from the array of the same kind. Each pair stays null until its lookup reply
     * arrives, and showPopup opens nothing while its list is null.
     */
    String[] complaintsNameList, complaintsIDList, regionNameList, regionIDList, serviceNameList, serviceIDList;
    String[] serviceCentreNameList, serviceCentreIDList, subAreaNameList, subAreaIDList;
    RelativeLayout rlAccountNumber;
    TextInputLayout tilAccountNumber;
    /**
     * Each flag records whether the matching picker holds a usable ID. submitRequest puts an error
     * on every picker whose flag is false and refuses to send. isAccountNumber is checked only for
     * logged-in users.
     */
    Boolean isAccountNumber, isServices, isRegions, isServiceCentre, isComplaints, isSubArea, isSubmit;
    /**
     * IDs sent in the submitted request. Each one is also the parameter of the next lookup in the
     * chain: serviceID for regions, complaints and sub-categories, regionID for service centres,
     * and complaintsID for sub-categories.
     */
    String serviceID, regionID, serviceCentreID, complaintsID, subAreaID;
    ImageView iv_star, iv_close, iv_happiness;
    private FusedLocationProviderClient mFusedLocationClient;
    Location currentLocation;
    /**
     * Set from the shortcut launch or from the isClose intent extra. It chooses the close icon in
     * the action bar and the slide-down exit animation in onBackPressed.
     */
    boolean isClose;
    /**
     * Guards notGettingLocationAlert so the GPS alert appears at most once, until a mode button or
     * a successful geocode clears the flag again.
     */
    Boolean isLocationSelected = false;
    String emiratesID = "null";

    private ImageView imageview;
    private Button choose_btn, cancel_btn;
    /**
     * Request code for the gallery pick. Camera results come back under CAMERA_REQUEST instead, so
     * onActivityResult never sees this CAMERA value.
     */
    private int GALLERY = 1, CAMERA = 2;
    boolean isChooseImage = false;
    /**
     * imageStr holds the Base64 JPEG sent as Document and stays empty while no photo is attached.
     * geolocation holds the latest coordinates as text joined by a comma.
     */
    String imageStr = "", geolocation = "", tempGeoLocation = "";
    /**
     * Names the SOAP request in flight, and onTaskComplete and onTaskFailure branch on it. The
     * initial value matches neither branch, so a reply that arrives under it only dismisses
     * progress.
     */
    String reqType = "InitServices";
    boolean isAccountRegion = false;
    /**
     * Values cached from the last account lookup. The mylocation_btn case copies them back into
     * the live IDs and labels. "0" and empty text mean that no lookup result has arrived yet.
     */
    String Regions = "0";
    String Des_Region = "";
    String Office = "0";
    String Des_Office = "";
    String SubArea = "0";
    String Des_SubArea = "";
    /**
     * categoryID and subcategoryID are not set anywhere in this class. statusCupola and
     * resultCupola hold the Status and Result read from the last submit reply, and resultCupola
     * also goes to the happiness-meter call.
     */
    String categoryID = "", subcategoryID = "", statusCupola = "", resultCupola = "";
    /**
     * Coordinates of the geocoded address, each formatted with seven decimals and sent as
     * GeoLatitude and GeoLongitude. Both stay empty until a geocode succeeds.
     */
    String latString = "", longString = "";
    /**
     * True in other-location mode. In that mode the user picks the region by hand, and account
     * lookups refresh only the cache fields, not the live IDs.
     */
    boolean isFromOtherLocation = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before the activity loads any
        // resource.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_request);
        // A launch with the shortcutUsed extra forces guest mode, marks the launch as coming from
        // the shortcut and sets the close-style exit. An isClose extra read just below can still
        // override isClose.
        if (getIntent().hasExtra("shortcutUsed")) {
            Common.isLogin = false;
            Common.isFrom3DTouch = true;
            Common.isFromGuestPage = true;
            isClose = true;
        }
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }

        setActionBar();

        hideSoftKeyboard();

        choose_btn = findViewById(R.id.btn_upload);
        cancel_btn = findViewById(R.id.btn_clear);
        // The clear button stays hidden until getImage accepts a photo.
        cancel_btn.setVisibility(View.GONE);
        imageview = findViewById(R.id.iv_image_uploader);
        mylocation_btn = findViewById(R.id.mylocation_btn);
        other_location_btn = findViewById(R.id.other_location_btn);
        choose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing restores the placeholder drawable and empties imageStr. The next
                // submission then sends an empty DocumentName and an empty Document.
                imageview.setImageResource(getResources().getIdentifier("placeholder", "drawable", getPackageName()));
                isChooseImage = false;
                imageStr = "";
                cancel_btn.setVisibility(View.GONE);
            }
        });

        etCustomerName = findViewById(R.id.et_customer_name);
        etEmailAddress = findViewById(R.id.et_email_address);
        etMobileNumber = findViewById(R.id.et_mobile_number);
        etDetailsText = findViewById(R.id.et_details_text);
        etAccountNumber = findViewById(R.id.et_account_number);
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Starts an account lookup as soon as the text is exactly 12 characters long.
                // Typing a 13th character does nothing, while deleting back to 11 and typing
                // another character repeats the lookup.
                if (s.length() == 12)
                    getAccountSummary(etAccountNumber.getText().toString());
            }
        });
        tvAccountNumber = findViewById(R.id.tv_account_number);
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);
        tvComplaints = findViewById(R.id.tv_complaints);
        tvSubArea = findViewById(R.id.tv_subarea);
        tvSubmit = findViewById(R.id.tv_submit);

        rlAccountNumber = findViewById(R.id.rl_account_number);
        tilAccountNumber = findViewById(R.id.text_input_lay_account_number);
        isAccountNumber = false;
        isServices = false;
        isRegions = false;
        isServiceCentre = false;
        isComplaints = false;
        isSubArea = false;

        isSubmit = false;
        serviceID = "";
        regionID = "";
        serviceCentreID = "";
        complaintsID = "";
        subAreaID = "";
        tvSubmit.setOnClickListener(this);
        tvAccountNumber.setOnClickListener(this);
        tvServices.setOnClickListener(this);
        tvRegions.setOnClickListener(this);
        tvServiceCentre.setOnClickListener(this);
        tvComplaints.setOnClickListener(this);
        tvSubArea.setOnClickListener(this);


        // Guests type the account number and their contact details, and the account picker row is
        // hidden. Logged-in users choose an account from the popup, get their email and mobile
        // prefilled from preferences, and start with isAccountRegion true.
        if (Common.isFromGuestPage) {
            rlAccountNumber.setVisibility(View.GONE);
            etAccountNumber.setHint(R.string.account_number);
        } else {
            isAccountRegion = true;
            tilAccountNumber.setVisibility(View.GONE);
            String userEmailID = Common.getDataFromPref(Common.customerEmailIdentifier, this);
            String userMobNumber = Common.getDataFromPref(Common.customerMobileIdentifier, this);
            etEmailAddress.setText(userEmailID);
            etMobileNumber.setText(userMobNumber);
            findViewById(R.id.et_customer_name_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.et_email_address_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.et_mobile_number_layout).setVisibility(View.VISIBLE);
        }

        // Sub-area text is left-aligned when the language preference is "en" and right-aligned for
        // any other value.
        if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
            tvSubArea.setGravity(Gravity.LEFT);
        } else {
            tvSubArea.setGravity(Gravity.RIGHT);
        }

        // The location client has to exist before getCurrentLocation uses it. performClick then
        // runs the mylocation_btn case, which resets the form to my-location mode and asks for the
        // location again, and onResume asks a third time.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        getCurrentLocation();
        findViewById(R.id.mylocation_btn).performClick();
    }

    public void askPermission() {
        // The result comes back in onRequestPermissionsResult under MY_CAMERA_PERMISSION_CODE,
        // which opens the camera if permission is granted.
        askForPermission(Manifest.permission.CAMERA, MY_CAMERA_PERMISSION_CODE);
    }

    private void askForPermission(String permission, Integer requestCode) {
        // When permission is missing, both branches send the same request. When it is already
        // granted, only a toast appears and no permission callback follows.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Toast.makeText(this, "" + permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    public void getCurrentLocation() {
        // Without fine-location permission it asks using code 111. onRequestPermissionsResult
        // sends any granted result whose code is neither the camera code nor the read code back
        // here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestUpdates();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestUpdates() {
        // Returns without doing anything when neither fine nor coarse location is granted, so
        // callers may invoke it at any time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Uses the last known fix and does not request a new one. A null fix, an empty geocoder
        // result and an I/O error all end in notGettingLocationAlert.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    currentLocation = location;
                    geolocation = String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
                    Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses == null || addresses.isEmpty()) {
                            notGettingLocationAlert();
                            return;
                        }
                        // The geocoded address's own coordinates become latString and longString,
                        // not the raw fix. The %.7f format turns a latitude of 25.2 into
                        // 25.2000000.
                        double itemlatitude = addresses.get(0).getLatitude();
                        double itemlongitude = addresses.get(0).getLongitude();
                        latString = String.format("%.7f", itemlatitude);
                        longString = String.format("%.7f", itemlongitude);
                        geolocation = latString + ", " + longString;
                        // A successful geocode clears the flag, so a later failure can show the
                        // GPS alert again.
                        isLocationSelected = false;
                        // The service list is requested only while no service-centre list is
                        // loaded, so repeated location callbacks after a centre lookup do not
                        // fetch it again.
                        if (serviceCentreIDList == null) {
                            getServiceList();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        notGettingLocationAlert();
                    }
                } else {
                    notGettingLocationAlert();
                }
            }
        });
    }

    public void notGettingLocationAlert() {
        // The alert appears only while the service list is still unloaded and no alert is already
        // pending. Its OK button still loads the service list, so the form stays usable without
        // GPS.
        if (serviceNameList == null && !isLocationSelected) {
            isLocationSelected = true;
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_header_layout);
            builder.setTitle("GPS Service Not Available!");
            builder.setMessage("Failed to detect Location/GPS service");
            builder.addButton("OK", Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getServiceList();
                }
            });
            builder.show();
        }
    }

    private void goToHappinessMetre() {
        // Opens the general happiness survey through the application singleton, passing the survey
        // link from Common.
        Application.getInstance().lanriDorToken(EmergencyRequestActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onClick(View v) {
        // Every registered view in the layout and the action bar sends its click here. The view id
        // chooses the action, and ids without a case are ignored.
        switch (v.getId()) {
            case R.id.left_button:
                this.onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Flips the star and writes the new state to the favorite row with FAVORITE_ID.
                // setActionBar reads that row back the next time the screen opens.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.tv_submit:
                submitRequest();
                break;
            case R.id.tv_account_number:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.account_number), "accountNum");
                break;
            case R.id.tv_services:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.services), "service");
                break;
            case R.id.tv_regions:
                // Regions are picked by hand only in other-location mode. In my-location mode the
                // region comes from the account lookup and a click on the region label is ignored.
                if (isFromOtherLocation) {
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REGION), "region");
                }
                break;
            case R.id.tv_service_centre:
                if (!isFromOtherLocation)
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SERVICE_CENTERES), "serviceCentre");
                else if (isFromOtherLocation) {
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SERVICE_CENTERES), "serviceCentre");
                }
                break;
            case R.id.tv_complaints:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.FAULT_TYPE), "complaints");
                break;
            case R.id.tv_subarea:
                if (!isFromOtherLocation)
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SUB_AREA), "subarea");
                else if (isFromOtherLocation) {
                    showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SUB_AREA), "subarea");
                }
                break;
            // Restores the region, service-centre and sub-area IDs cached by the last account
            // lookup and marks them as chosen. In my-location mode, submission then needs no popup
            // picks for them. Before any lookup, the IDs are "0" and the descriptions are empty, and
            // the IDs stay unchosen, so submission asks for them.
            case R.id.mylocation_btn:
                etAccountNumber.setHint(R.string.account_number);
                findViewById(R.id.mylocation_btn).setSelected(true);
                mylocation_btn.setTextColor(Color.parseColor("#FFFFFF"));
                other_location_btn.setTextColor(Color.parseColor("#000000"));
                findViewById(R.id.other_location_btn).setSelected(false);
                isFromOtherLocation = false;

                emiratesID = "null";
                isLocationSelected = false;
                isAccountRegion = true;
                regionID = Regions;
                isRegions = !Regions.equals("0");
                serviceCentreID = Office;
                isServiceCentre = !Office.equals("0");
                tvServiceCentre.setText(Des_Office);
                subAreaID = SubArea;
                isSubArea = !SubArea.equals("0");
                tvSubArea.setText(Des_SubArea);
                if (Des_Office.length() == 0) {
                    tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                }
                if (Des_SubArea.length() == 0) {
                    tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                }
                tvAccountNumber.setText(getString(R.string.PLEASE_SELECT));
                isAccountNumber = false;
                tvServices.setText("");
                tvServices.setText(getString(R.string.PLEASE_SELECT));
                tvRegions.setText("");
                tvRegions.setText(Des_Region.length() == 0 ? getString(R.string.PLEASE_SELECT) : Des_Region);
                tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                // Asks for the location again. If no service-centre list exists yet, a successful
                // geocode also reloads the service list.
                getCurrentLocation();
                break;
            // Other-location mode clears geolocation, the typed account number and every picked
            // ID, so the user picks service, region, service centre, complaint and sub-area again.
            // In this mode submitRequest lets a guest leave the account number empty.
            case R.id.other_location_btn:
                etAccountNumber.setHint(R.string.ACCOUNT_NUMBER_OPT);
                findViewById(R.id.other_location_btn).setSelected(true);
                findViewById(R.id.mylocation_btn).setSelected(false);
                mylocation_btn.setTextColor(Color.parseColor("#000000"));
                other_location_btn.setTextColor(Color.parseColor("#FFFFFF"));
                isFromOtherLocation = true;
                geolocation = "";
                emiratesID = "null";
                isLocationSelected = false;
                isAccountRegion = false;
                regionID = "0";
                isRegions = false;
                etAccountNumber.setText("");
                tvServices.setText("");
                tvServices.setText(getString(R.string.PLEASE_SELECT));
                tvAccountNumber.setText(getString(R.string.PLEASE_SELECT));
                isAccountNumber = false;
                tvRegions.setText(getString(R.string.PLEASE_SELECT));
                tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                serviceCentreID = "0";
                isServiceCentre = false;
                subAreaID = "0";
                isSubArea = false;
                break;
        }
    }

    public void showPopup(String title, final String selectionID) {
        // Picks the list for the requested popup. For any list that is still null it returns
        // before building a dialog, so a click made before the lookup reply arrives does nothing.
        String[] list = null;
        switch (selectionID) {
            case "accountNum":
                // Copies the accounts from Common into a new array one element at a time.
                list = new String[Common.getAccounts().length];
                for (int i = 0; i < Common.getAccounts().length; i++) {
                    list[i] = Common.getAccounts()[i];
                }
                break;
            case "service":
                if (serviceNameList == null) {
                    return;
                } else {
                    list = serviceNameList;
                }
                break;
            case "region":
                if (regionNameList == null) {
                    return;
                } else {
                    list = regionNameList;
                }
                break;
            case "serviceCentre":
                if (serviceCentreNameList == null) {
                    return;
                } else {
                    list = serviceCentreNameList;
                }
                break;
            case "complaints":
                if (complaintsNameList == null) {
                    return;
                } else {
                    list = complaintsNameList;
                }
                break;
            case "subarea":
                // This case tests the ID array but shows the name array. getCategoryList assigns
                // both arrays together.
                if (subAreaIDList == null) {
                    return;
                } else {
                    list = subAreaNameList;
                }
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A non-cancelable dialog ignores taps outside it and the back key. Only the close icon or
        // a list pick closes it.
        builder.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();

        final ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        ListAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        lv_list.setAdapter(adapter);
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

        final String[] finalList = list;
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick stores the ID found at the same position in the parallel ID array,
                // resets the picks further down the chain and starts the lookup for the next
                // level.
                switch (selectionID) {
                    case "accountNum":
                        tvAccountNumber.setText(finalList[position]);
                        isAccountNumber = true;
                        tvAccountNumber.setError(null);
                        // Only logged-in users start an account lookup from here. Guests start it
                        // through the 12-character watcher on the typed number.
                        if (!Common.isFromGuestPage) {
                            getAccountSummary(finalList[position]);
                        }
                        break;
                    case "service":
                        tvServices.setText(finalList[position]);
                        serviceID = serviceIDList[position];
                        isServices = true;
                        tvServices.setError(null);
                        complaintsID = "";
                        isComplaints = false;
                        tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                        tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                        // In other-location mode a service pick loads regions. In my-location mode
                        // it loads service centres straight away, using the regionID that came
                        // from the account lookup.
                        if (isFromOtherLocation) {
                            getRegionsCupola();
                            tvRegions.setText(getString(R.string.PLEASE_SELECT));
                        } else {
                            getServiceCentres();
                        }
                        break;
                    case "region":
                        tvRegions.setText(finalList[position]);
                        // Choosing a region empties the service-centre and sub-area IDs and loads
                        // the service centres for that region.
                        regionID = regionIDList[position];
                        tvRegions.setError(null);
                        isRegions = true;
                        serviceCentreID = "";
                        isServiceCentre = false;
                        tvServiceCentre.setText(getString(R.string.PLEASE_SELECT));
                        tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                        tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                        subAreaID = "";
                        isSubArea = false;
                        getServiceCentres();
                        break;
                    case "serviceCentre":
                        tvServiceCentre.setText(finalList[position]);
                        tvServiceCentre.setError(null);
                        serviceCentreID = serviceCentreIDList[position];
                        isServiceCentre = true;
                        subAreaID = "";
                        isSubArea = false;
                        tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                        tvComplaints.setText(getString(R.string.PLEASE_SELECT));
                        // The service-centre pick starts the complaint lookup, but that lookup
                        // sends only serviceID and the request type, not the centre.
                        getComplaintsList();
                        break;
                    case "complaints":
                        tvComplaints.setText(finalList[position]);
                        tvComplaints.setError(null);
                        complaintsID = complaintsIDList[position];
                        tvSubArea.setText(getString(R.string.PLEASE_SELECT));
                        isComplaints = true;
                        // Loads the sub-categories for the current serviceID and complaintsID into
                        // the sub-area arrays that the sub-area popup shows.
                        getCategoryList();
                        break;
                    case "subarea":
                        tvSubArea.setText(finalList[position]);
                        tvSubArea.setError(null);
                        subAreaID = subAreaIDList[position];
                        isSubArea = true;
                        break;
                }
                // The dialog closes after every pick, whichever case ran.
                alert.cancel();
            }
        });
    }

    public void getServiceList() {
        // Without a connection it only shows the no-internet alert and sends nothing. The service
        // list then stays null, so the service popup does not open.
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            ProgressManager.showProgress(this);
            String lang;
            // The lookups send LangId 0 for English and 1 for any other language, while
            // submitRequest sends 1 and 2 for the same setting.
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "0";
            } else {
                lang = "1";
            }
            String userName = Utils.CUPOLA_USERNAME;
            String passWord = Utils.CUPOLA_PASSWORD;
            // The same code 20404 is sent as RequestTypeId by getServiceList, getComplaintsList
            // and getCategoryList, and as RequestType by submitRequest.
            String reqTypeId = "20404";
            String postURL = Utils.CUPOLA_REQUEST_URL + "getServiceTypes";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // The user name and password from Utils go in the JSON body together with the language
            // and request type, posted as UTF-8 JSON.
            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", userName);
            params.put("Password", passWord);
            params.put("LangId", lang);
            params.put("RequestTypeId", reqTypeId);

            JSONObject json = new JSONObject(params);
            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(JSON, json.toString());
            final okhttp3.Request request = new Request.Builder()
                    .url(postURL)
                    .post(requestBody)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            // Runs asynchronously. If the call fails, the spinner is dismissed and the service
            // arrays keep whatever they held before.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ProgressManager.dismissProgress();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressManager.dismissProgress();
                    response.close();
                    Response responses = null;

                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    try {
                        JSONObject Jobject = new JSONObject(jsonData);
                        // The reply must carry a Data array whose entries each have ServiceTypeId
                        // and ServiceTypeName. Entry i fills position i of both arrays, so a name
                        // and its ID share an index.
                        JSONArray jArray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", jArray.toString());
                        // Both arrays are filled locally and published only after the loop, so a
                        // malformed entry or a reply without "Data" keeps the previous lists.
                        String[] names = new String[jArray.length()];
                        String[] ids = new String[jArray.length()];
                        for (int i = 0; i < jArray.length(); i++) {
                            String serviceTypeID = jArray.getJSONObject(i).getString("ServiceTypeId");
                            String serviceTypeName = jArray.getJSONObject(i).getString("ServiceTypeName");
                            names[i] = serviceTypeName;
                            ids[i] = serviceTypeID;
                        }
                        serviceIDList = ids;
                        serviceNameList = names;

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
     * Called only from the service pick in other-location mode. It posts serviceID and fills the
     * region arrays from the RegionId and RegionName of each Data entry.
     */
    public void getRegionsCupola() {
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            ProgressManager.showProgress(this);
            String lang;
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "0";
            } else {
                lang = "1";
            }
            String userName = Utils.CUPOLA_USERNAME;
            String passWord = Utils.CUPOLA_PASSWORD;
            String postURL = Utils.CUPOLA_REQUEST_URL + "getRegions";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", userName);
            params.put("Password", passWord);
            params.put("LangId", lang);
            params.put("ServiceTypeId", serviceID);

            JSONObject json = new JSONObject(params);
            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(JSON, json.toString());
            final okhttp3.Request request = new Request.Builder()
                    .url(postURL)
                    .post(requestBody)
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
                    response.close();
                    Response responses = null;

                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();

                    try {
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray jArray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", jArray.toString());
                        String[] ids = new String[jArray.length()];
                        String[] names = new String[jArray.length()];
                        for (int i = 0; i < jArray.length(); i++) {
                            String regionID = jArray.getJSONObject(i).getString("RegionId");
                            String regionName = jArray.getJSONObject(i).getString("RegionName");
                            names[i] = regionName;
                            ids[i] = regionID;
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
     * Posts regionID to getAreas and fills the service-centre arrays from AreaId and AreaName.
     * Unlike the first two lookups, it shows no progress spinner.
     */
    public void getServiceCentres() {
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            String lang;
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "0";
            } else {
                lang = "1";
            }
            String userName = Utils.CUPOLA_USERNAME;
            String passWord = Utils.CUPOLA_PASSWORD;
            String postURL = Utils.CUPOLA_REQUEST_URL + "getAreas";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", userName);
            params.put("Password", passWord);
            params.put("LangId", lang);
            params.put("RegionId", regionID);

            JSONObject json = new JSONObject(params);
            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(JSON, json.toString());
            final okhttp3.Request request = new Request.Builder()
                    .url(postURL)
                    .post(requestBody)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .build();

            client.newCall(request).enqueue(new Callback() {
                // A failed call leaves the service-centre arrays unchanged and shows no message.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    Response responses = null;

                    try {
                        responses = client.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    try {
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray jArray = Jobject.getJSONArray("Data");
                        Log.d("Jarray->", jArray.toString());
                        String[] names = new String[jArray.length()];
                        String[] ids = new String[jArray.length()];
                        for (int i = 0; i < jArray.length(); i++) {
                            String serviceCentreID = jArray.getJSONObject(i).getString("AreaId");
                            String serviceCentreName = jArray.getJSONObject(i).getString("AreaName");
                            names[i] = serviceCentreName;
                            ids[i] = serviceCentreID;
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
     * Posts serviceID with request type 20404 to getCategories and fills the complaint arrays from
     * CategoryId and CategoryName.
     */
    public void getComplaintsList() {
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            String lang;
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "0";
            } else {
                lang = "1";
            }
            String userName = Utils.CUPOLA_USERNAME;
            String passWord = Utils.CUPOLA_PASSWORD;
            String reqTypeId = "20404";
            String postURL = Utils.CUPOLA_REQUEST_URL + "getCategories";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", userName);
            params.put("Password", passWord);
            params.put("LangId", lang);
            params.put("ServiceTypeId", serviceID);
            params.put("RequestTypeId", reqTypeId);

            JSONObject json = new JSONObject(params);
            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(JSON, json.toString());
            final okhttp3.Request request = new Request.Builder()
                    .url(postURL)
                    .post(requestBody)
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
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    try {
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray jArray = Jobject.getJSONArray("Data");
                        String[] ids = new String[jArray.length()];
                        String[] names = new String[jArray.length()];
                        for (int i = 0; i < jArray.length(); i++) {
                            String complaintsID = jArray.getJSONObject(i).getString("CategoryId");
                            String complaintsName = jArray.getJSONObject(i).getString("CategoryName");
                            names[i] = complaintsName;
                            ids[i] = complaintsID;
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
     * Posts serviceID, request type 20404 and complaintsID to getSubCategories. The SubCategoryId
     * and SubCategoryName values land in subAreaIDList and subAreaNameList.
     */
    public void getCategoryList() {
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            String lang;
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "0";
            } else {
                lang = "1";
            }
            String userName = Utils.CUPOLA_USERNAME;
            String passWord = Utils.CUPOLA_PASSWORD;
            String reqTypeId = "20404";
            String postURL = Utils.CUPOLA_REQUEST_URL + "getSubCategories";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", userName);
            params.put("Password", passWord);
            params.put("LangId", lang);
            params.put("ServiceTypeId", serviceID);
            params.put("RequestTypeId", reqTypeId);
            params.put("CategoryId", complaintsID);

            JSONObject json = new JSONObject(params);
            final OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(JSON, json.toString());
            final okhttp3.Request request = new Request.Builder()
                    .url(postURL)
                    .post(requestBody)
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
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    String jsonData = responses.body().string();
                    try {
                        JSONObject Jobject = new JSONObject(jsonData);
                        JSONArray jArray = Jobject.getJSONArray("Data");
                        Log.d("SubCat-Jarray->", jArray.toString());
                        String[] ids = new String[jArray.length()];
                        String[] names = new String[jArray.length()];
                        for (int i = 0; i < jArray.length(); i++) {
                            String categoryID = jArray.getJSONObject(i).getString("SubCategoryId");
                            String categoryName = jArray.getJSONObject(i).getString("SubCategoryName");
                            names[i] = categoryName;
                            ids[i] = categoryID;
                        }
                        subAreaIDList = ids;
                        subAreaNameList = names;
                        Log.d("categoryNameList->", subAreaNameList.toString());
                        Log.d("categoryIDList->", subAreaIDList.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Items are matched by their localized text, so the three strings must differ from each other.
     * The gallery opens only when Utils.checkPermission returns true. The camera asks for
     * permission first when it is missing, and opens from onRequestPermissionsResult after a
     * grant.
     */
    private void showPictureDialog() {
        final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle(getString(R.string.CHOOSE_IMG));
        pictureDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                boolean result = Utils.checkPermission(EmergencyRequestActivity.this);

                if (items[i].equals(getString(R.string.GALLERY))) {
                    if (result)
                        choosePhotoFromGallary();

                } else if (items[i].equals(getString(R.string.CAMERA))) {
                    if (ActivityCompat.checkSelfPermission(EmergencyRequestActivity.this, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                        takePhotoFromCamera();
                    } else {
                        askPermission();
                    }
                } else if (items[i].equals(getString(R.string.CANCEL))) {
                    dialog.dismiss();
                }
            }
        });
        pictureDialog.show();
    }

    /**
     * reqType is set before the connection check, so it changes even when no request goes out. The
     * reply reaches parseAccountXML, and a failure reaches the account branch of onTaskFailure.
     */
    private void getAccountSummary(String accountNumber) {
        reqType = "InitAccountSummary";
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isInternetAvailable = false;
        }

        if (isInternetAvailable) {
            // Hides the keyboard and shows the spinner. parseAccountXML or onTaskFailure dismisses
            // the spinner.
            Common.dismissKeyboard(this);
            ProgressManager.showProgress(this);
            Common.isFromSAP = true;
            //SAP Request
            String soapAction = "\"http://service.example/CS/GetRegionOfficeSubArea\"";

            String soapHeader = Utils.getSAPSOAPXMLHeader(soapAction, "xmlns:get");
            // The endpoint is the base URL stored in preferences followed by a fixed servlet path
            // and channel name.
            String SAP_URL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, this) + "/XISOAPAdapter/MessageServlet?channel=:ChannelPartnersSOAP:SOAPSenderGetRegionOfficeSubArea";
            String soapBody = "<get:GetRegionOfficeSubAreaRequest>" +
                    "<ContractAccountNumber>" + escapeXml(accountNumber) + "</ContractAccountNumber>" +
                    "</get:GetRegionOfficeSubAreaRequest>";
            SOAPRequest lookupsRequest1 = new SOAPRequest(this, Utils.commonSAPSoapActionName, soapHeader + soapBody + Utils.commonSAPSoapEnd, SAP_URL, this);
            lookupsRequest1.execute();
        }
    }

    /**
     * Walks the reply, keeping the text of the latest TEXT event, and on each closing tag stores
     * that text in the field the tag names. For example, Region 12 sets Regions to 12 and, in
     * my-location mode, also sets regionID to 12 with isRegions true. A parse error clears
     * isAccountRegion only, and fields read before the error keep their new values.
     */
    private void parseAccountXML(String xmlString) {
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            String text = "";
            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = xpp.getName();
                switch (eventType) {

                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // ResponseCode 00 sets isAccountRegion and any other code clears it. The
                        // region fields that follow are read either way.
                        if (tag.equals("ResponseCode")) {
                            if (text.equals("00")) {
                                isAccountRegion = true;
                            } else {
                                isAccountRegion = false;
                            }
                        }
                        if (tag.equals("Region")) {
                            Regions = text;
                            // In other-location mode only the cache fields change, so a manual
                            // region pick is not overwritten. The mylocation_btn case copies the
                            // cache back later.
                            if (!isFromOtherLocation) {
                                isRegions = true;
                                regionID = text;
                            }

                        }
                        if (tag.equals("Des_Region")) {
                            if (!isFromOtherLocation) {
                                tvRegions.setText(text);
                                if (text.equals("")) {
                                    // An empty description falls back to the text "Region - "
                                    // followed by the region ID, e.g. "Region - 12".
                                    tvRegions.setText("Region - " + regionID);
                                }
                                tvRegions.setError(null);
                            }
                            Des_Region = text;
                        }
                        if (tag.equals("Office")) {
                            Office = text;
                            if (!isFromOtherLocation) {
                                serviceCentreID = text;
                                isServiceCentre = true;
                                tvServiceCentre.setError(null);
                            }
                        }
                        // Des_Office and Des_SubArea are only cached here. The labels are filled
                        // from them in the mylocation_btn case.
                        if (tag.equals("Des_Office")) {
                            Des_Office = text;
                        }

                        if (tag.equals("SubArea")) {
                            SubArea = text;
                            if (!isFromOtherLocation) {
                                subAreaID = text;
                                isSubArea = true;
                                tvSubArea.setError(null);
                            }

                        }

                        if (tag.equals("Des_SubArea")) {
                            Des_SubArea = text;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            isAccountRegion = false;
        }
    }

    /**
     * Runs every check and marks each failing field, then shows a single NOT_COMPLETED alert if
     * any check failed. Otherwise it builds the request map, wraps it in a SOAP envelope and sends
     * it, and the reply goes to parseSubmitXML.
     */
    public void submitRequest() {
        Common.dismissKeyboard(this);
        tvAccountNumber = findViewById(R.id.tv_account_number);
        tvServices = findViewById(R.id.tv_services);
        tvRegions = findViewById(R.id.tv_regions);
        tvServiceCentre = findViewById(R.id.tv_service_centre);

        String userName = etCustomerName.getText().toString();
        String description = etDetailsText.getText().toString();
        String userEmailID = etEmailAddress.getText().toString();
        String userMobNumber = etMobileNumber.getText().toString();
        String account_number;
        // Guests submit the number they typed. Logged-in users submit the text of the chosen
        // account label.
        if (Common.isFromGuestPage) {
            account_number = etAccountNumber.getText().toString();
        } else {
            account_number = tvAccountNumber.getText().toString();
        }

        String emailValidation = getString(R.string.EMAIL_VALIDATION);
        String mobile10Digit = getString(R.string.MOBILE_10_DIGIT);

        boolean isValid = true;
        // Name, email and mobile are required from guests only. Logged-in users can submit them
        // empty or as prefilled.
        if (TextUtils.isEmpty(userEmailID) && Common.isFromGuestPage) {
            etEmailAddress.setError(getString(R.string.ENTER_EMAIL));
            isValid = false;
        }

        if (TextUtils.isEmpty(userMobNumber) && Common.isFromGuestPage) {
            etMobileNumber.setError(getString(R.string.ENTER_MOBILE));
            isValid = false;
        }

        if (TextUtils.isEmpty(userName) && Common.isFromGuestPage) {
            etCustomerName.setError(getString(R.string.PLEASE_ENTER_NAME));
            isValid = false;
        }

        // A guest may leave the account number empty only in other-location mode.
        if (TextUtils.isEmpty(account_number) && Common.isFromGuestPage && !isFromOtherLocation) {
            etAccountNumber.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
            isValid = false;
        }

        if (TextUtils.isEmpty(description)) {
            etDetailsText.setText("");
        }

        if (!isAccountNumber && !Common.isFromGuestPage) {
            tvAccountNumber.setError(getString(R.string.TO_ACCOUNT_NUMBER_SELECT_ALERT_MESSAGE));
            isValid = false;
        }

        if (!isServices) {
            tvServices.setError(getString(R.string.PLEASE_SERVICE));
            isValid = false;
        }

        if (!isRegions) {
            tvRegions.setError(getString(R.string.PLEASE_REG));
            isValid = false;
        }

        if (!isServiceCentre) {
            tvServiceCentre.setError(getString(R.string.PLEASE_SER_CENTRE));
            isValid = false;
        }

        if (!isComplaints) {
            tvComplaints.setError(getString(R.string.PLEASE_SUGG));
            isValid = false;
        }

        if (!isSubArea) {
            tvSubArea.setError(getString(R.string.PLEASE_SUBAREA));
            isValid = false;
        }

        // The email format is checked only when an email was entered, so an empty guest email
        // shows ENTER_EMAIL rather than EMAIL_VALIDATION.
        if (!Utils.isEmailValid(userEmailID) && !TextUtils.isEmpty(userEmailID) && Common.isFromGuestPage) {
            etEmailAddress.setError(emailValidation);
            isValid = false;
        }

        // A guest mobile number must be exactly 10 characters and start with 050, 052, 054, 055,
        // 056 or 058. For example, 0551234567 passes, 0571234567 fails on its prefix, and
        // 055123456 fails on its length.
        if (userMobNumber.length() == 10 && !TextUtils.isEmpty(userMobNumber) && Common.isFromGuestPage) {
            String prefix = userMobNumber.substring(0, 3);
            if (prefix.equals("050") || prefix.equals("052") || prefix.equals("054") || prefix.equals("055") || prefix.equals("056") || prefix.equals("058")) {
                etMobileNumber.setError(null);
            } else {
                etMobileNumber.setError(mobile10Digit);
                isValid = false;
            }
        } else if (Common.isFromGuestPage) {
            etMobileNumber.setError(mobile10Digit);
            isValid = false;
        }


        // A missing connection also fails validation, so the no-internet alert is followed by the
        // NOT_COMPLETED alert.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
            Common.isFromCupola = false;
        }

        // reqType is set to SubmitSuggCompEF so onTaskComplete hands the reply to parseSubmitXML.
        if (isValid) {
            Common.isFromSAP = false;
            Common.isFromCupola = true;
            reqType = "SubmitSuggCompEF";
            ProgressManager.showProgress(this);
            String soapAction;
            String lang;
            // The submit call sends LangId 1 for English and 2 for any other language.
            if ((Common.getDataFromPref(Common.languageIdentifier, this).equals("en"))) {
                lang = "1";
            } else {
                lang = "2";
            }

            Utils.getRequestTypeForCustomerVoice("Suggestion");

            String validSecToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String emailID = Common.getDataFromPref(Common.customerEmailIdentifier, this);

            soapAction = Utils.youVoiceCupolaReqMethod;

            String DocName = "";
            String postURL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.CupolaReqMethod;
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // With a photo attached, the document name is the account number followed by _EF.jpg,
            // e.g. 123456789012_EF.jpg. Without a photo, DocumentName and Document are both empty.
            if (isChooseImage)
                DocName = account_number + "_EF.jpg";

            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", Utils.CUPOLA_USERNAME);
            params.put("Password", Utils.CUPOLA_PASSWORD);
            params.put("LangId", lang);
            params.put("BpAccountNo", "0");
            params.put("AccountNo", account_number);
            params.put("CustomerName", userName);
            params.put("MobileNo", userMobNumber);
            params.put("EmailId", userEmailID);
            params.put("RequestType", "20404");
            params.put("ServiceType", serviceID);
            params.put("Category", complaintsID);
            // SubCategory carries subAreaID and Area carries serviceCentreID, each picked from the
            // arrays its lookup filled.
            params.put("SubCategory", subAreaID);
            params.put("Region", regionID);
            params.put("Area", serviceCentreID);
            params.put("Source", "20610");
            params.put("ContactMode", "20202");
            params.put("CaseSubject", description);
            params.put("DocumentName", DocName);
            params.put("Document", imageStr);
            params.put("GeoLatitude", latString);
            params.put("GeoLongitude", longString);

            // The map becomes JSON text and is placed, XML-escaped, inside ReqJSON, so quotes and
            // angle brackets in the user's text do not break the envelope. TypeofReq is fixed to
            // E.
            String reqJson = Utils.convertWithIteration(params);

            String body = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:SubmitSuggCompEF>"
                    + "<mob:CustId>" + escapeXml(customerID) + "</mob:CustId>"
                    + "<mob:CustEmail>" + escapeXml(emailID) + "</mob:CustEmail>"
                    + "<mob:AccountNo>" + escapeXml(account_number) + "</mob:AccountNo>"
                    + "<mob:TypeofReq>" + "E" + "</mob:TypeofReq>"
                    + "<mob:ReqJSON>" + escapeXml(reqJson) + "</mob:ReqJSON>"
                    + "<mob:valSecToken>" + escapeXml(validSecToken) + "</mob:valSecToken>"
                    + "</mob:SubmitSuggCompEF>"
                    + Utils.commonSoapEndForColdFusion;


            SOAPRequest lookupsRequest1 = new SOAPRequest(this, soapAction, body, postURL, this);
            lookupsRequest1.execute();
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), this);
        }
    }

    /**
     * Escapes XML special characters with TextUtils.htmlEncode, so "a & b" becomes "a &amp; b". A
     * null value comes back as null.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public void onTaskComplete(String xmlString) throws IOException, XmlPullParserException {
        Log.d(xmlString, "");

        // Routes the reply by reqType. Any other value, including the initial InitServices, only
        // dismisses progress.
        if (reqType.equals("SubmitSuggCompEF")) {
            parseSubmitXML(xmlString);
        } else if (reqType.equals("InitAccountSummary")) {
            parseAccountXML(xmlString);
        } else
            ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean isComplete) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String serverResponseCode, String message) {
        ProgressManager.dismissProgress();
        // A failed account lookup shows ACCOUNT_SUM_1 and clears the typed number, so typing 12
        // characters again restarts the lookup. Any other failure shows the general error.
        if (reqType.equals("InitAccountSummary")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.ACCOUNT_SUM_1), this);
            etAccountNumber.setText("");
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
        }
    }

    /**
     * Takes the text of the StatusInfo element and reads Status and Result from it as JSON. Status
     * "1" leads to the success dialog. Any other status, or JSON that fails to parse and so leaves
     * the earlier values in place, shows Result as an error.
     */
    public void parseSubmitXML(String xmlString) {
        try {
            ProgressManager.dismissProgress();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            String text = "";
            String StatusInfo = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = xpp.getName();
                switch (eventType) {

                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tag.equals("StatusInfo")) {
                            StatusInfo = text;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            try {
                JSONObject json_StatusInfo = new JSONObject(StatusInfo);
                statusCupola = json_StatusInfo.getString("Status");
                resultCupola = json_StatusInfo.getString("Result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!statusCupola.equals("1")) {
                Utils.alertShow(getString(R.string.ERROR), resultCupola, this);
            } else {
                showCupolaResponse();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Sends the result to the happiness meter first, then shows a non-cancelable success dialog
     * whose message is the localized text, " : " and the Result value. Its OK button leaves the
     * screen through onBackPressed.
     */
    public void showCupolaResponse() {
        goToHappinessMeterService();
        String dialogMessage = getString(R.string.SUGGESTION_REQUEST_MESSAGE) + " : " + resultCupola;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(dialogMessage);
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

    private void goToHappinessMeterService() {
        // Passes resultCupola, together with the fixed values "34" and an empty string, to
        // lanriDorToken on the application singleton.
        Application.getInstance().lanriDorToken(EmergencyRequestActivity.this, resultCupola, "34", "");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    //	Photo From Gallery
    public void choosePhotoFromGallary() {
        // The picked image comes back in onActivityResult under the GALLERY request code.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Request codes for the camera capture, the camera permission, and a permission result that
     * opens the gallery if permission is granted, followed by the favorite row ID used by the
     * star.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int READ_REQUEST_CODE = 42;
    private static final int FAVORITE_ID = 20;

    private void takePhotoFromCamera() {
        // The capture intent carries no output URI, so the camera normally returns a small bitmap
        // in the data extra, which onActivityResult handles.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current photo and imageStr unchanged.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    // The picked bitmap goes through Utils.getResizedBitmap with 500 before
                    // getImage checks its size. A read error shows a short failure toast.
                    getImage(Utils.getResizedBitmap(bitmap, 500));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            Uri selectedImage = data.getData();
            try {
                // Takes the bitmap from the data extra when no URI comes back, and otherwise
                // decodes the URI through getBitmapFromUri.
                if (selectedImage == null)
                    bitmap = (Bitmap) data.getExtras().get("data");
                else
                    bitmap = getBitmapFromUri(selectedImage);
                getImage(Utils.getResizedBitmap(bitmap, 500));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Decodes the image straight from a read-only file descriptor and closes the descriptor
        // once decoding has finished.
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    private void getImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 90, and both the size check and the Base64 text use these
        // bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] images = baos.toByteArray();

        // The size in whole kilobytes comes from integer division. 600,000 bytes give 585 and are
        // refused, while 524,800 bytes give 512 and are accepted, because only values above 512
        // are refused.
        double image_size = images.length / 1024;
        float kbSize = Math.round(image_size * 10) / 10;
        // A refused image leaves any earlier accepted photo, imageStr and the preview unchanged.
        if (kbSize > 512) {
            String fileSize = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), fileSize, this);
        } else {
            // Base64.DEFAULT inserts line breaks into the text, and this text travels as the
            // Document value.
            imageStr = Base64.encodeToString(images, Base64.DEFAULT);
            imageview.setImageBitmap(bitmap);
            isChooseImage = true;
            cancel_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the action-bar icons. The star is hidden for guest or shortcut launches and starts
     * from the stored favorite flag. The left icon becomes the login menu icon for shortcut
     * launches and the close icon when isClose is set, and the close icon is applied last.
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        iv_happiness = findViewById(R.id.right_Button);

        if (Common.isFrom3DTouch) {
            iv_close.setImageResource(R.drawable.menu_icon_login);
        }

        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        if (Common.isFromGuestPage || Common.isFrom3DTouch) {
            iv_star.setVisibility(View.INVISIBLE);
        }

        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera code 5 opens the camera if permission is granted and shows a toast if it is
        // denied. Code 42 opens the gallery if permission is granted. Any other granted code, such
        // as the location code 111, restarts getCurrentLocation.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(this, "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        } else if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a shortcut launch opens GuestActivity and finishes.
        // Otherwise the exit animation depends on isClose.
        super.onBackPressed();
        if (Common.isFrom3DTouch) {
            startActivity(new Intent(EmergencyRequestActivity.this, GuestActivity.class));
            finish();
        } else if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in,
                    R.anim.left_right_out);
        }
    }

    public void hideSoftKeyboard() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the location every time the screen comes back, for example after the
        // permission dialog or the camera.
        getCurrentLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logged-in sessions clear the shared guest flag on exit. A shortcut launch sets isLogin
        // to false, so it leaves the guest flag set.
        if (Common.isLogin) {
            Common.isFromGuestPage = false;
        }
    }
}
