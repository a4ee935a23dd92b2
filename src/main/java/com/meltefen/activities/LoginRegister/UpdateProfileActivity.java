/*
 * Shows a customer's profile in two groups of fields, ES and SAP, and lets the user edit and
 * resubmit it. onCreate fills the fields from profile XML passed in the launching Intent, and
 * builds the city choices from a second XML string in the same Intent. Popup lists let the user
 * pick mobile codes, the preferred language and the PO box city, and each pick is stored in a
 * shared field. updateProfile checks all fields, then sends a SOAP request through SOAPRequest,
 * with values passed through Utils.encryptToAESString. Replies arrive through the TaskCompleted
 * callbacks, which read the apiCall field to tell a nationality lookup from a profile update.
 */
package com.meltefen.activities.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.SADropdownList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements four callback interfaces: View.OnClickListener for the action-bar buttons, the two
 * Droppy interfaces for a code menu, and TaskCompleted for SOAPRequest replies, with this activity
 * passed as the listener.
 */
public class UpdateProfileActivity extends AppCompatActivity implements View.OnClickListener, DroppyMenuPopup.OnDismissCallback, DroppyClickCallbackInterface, TaskCompleted {
    ImageView iv_close, iv_star, edit_proffile_icon;
    /**
     * Two pairs of parallel arrays in which index i of a name list matches index i of its ID list.
     * The city pair stays null until printCity builds it, and showPopup then returns without
     * opening a dialog.
     */
    String[] languageNameList, languageIDList, poBoxCityNameList, poBoxCityIDList;
    /**
     * cityList is rebuilt from scratch at each parse, and city is the entry being filled while its
     * Entity element is read.
     */
    ArrayList<SADropdownList> cityList = null;
    SADropdownList city = null;
    /**
     * Operator prefixes, each empty until one is picked or loaded from a 10-digit number.
     * updateProfile rejects an empty code and joins it in front of the typed number.
     */
    String esMobileCode = "", sapMobileCode = "";
    private EditText et_sap_emailID, et_sap_mobileNumber, et_sap_pox, et_es_fullname, et_es_emailID, et_es_mobileNumber, et_es_nationality;
    private TextView tv_es_mobilecode, tv_es_prefferedLng, tv_sap_poboxCity, tv_sap_mobilecode;
    /**
     * Set to "submit" by updateProfile and to "getNationality" by getNationalityList. The
     * callbacks read it to decide how to handle a reply, so it must be set before each request is
     * sent.
     */
    String apiCall = "";
    /**
     * Stays "0" unless a language is picked or loaded. Picks come from languageIDList, so a picked
     * value is "1" or "2".
     */
    String prefLanguageID = "0";
    Boolean isprefLanguageID = false;
    /**
     * "0" means no city has been chosen, and updateProfile refuses to submit while it holds that
     * value. nationalityID holds the dropdown value that onTaskComplete looks up.
     */
    String poBoxCityID = "0", nationalityID = "0";
    Boolean isPoBoxID = false;
    /**
     * Tells the shared mobile-code pickers which group to write to. Each code box sets it just
     * before opening the picker.
     */
    Boolean isESSelected = true;
    /**
     * Raw XML taken from the Intent extras. Each stays null when its extra is missing.
     */
    String profileDataResult = "";
    String cityDataResult = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so getString
        // and layouts resolve in the locale LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because Android applies a theme only to
        // views inflated after it is set.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        setActionBar();
        // Keeps the soft keyboard closed when the screen opens, even though it contains edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tv_es_mobilecode = (TextView) findViewById(R.id.tv_es_mobileCode);
        tv_sap_mobilecode = (TextView) findViewById(R.id.tv_sap_mobileCode);
        et_es_fullname = (EditText) findViewById(R.id.et_ESerFullName);
        et_es_emailID = (EditText) findViewById(R.id.et_ESerEmalAddress);
        et_es_mobileNumber = (EditText) findViewById(R.id.et_es_mobileNumber);
        et_es_nationality = (EditText) findViewById(R.id.et_ES_Nationality);
        et_sap_emailID = (EditText) findViewById(R.id.et_SAPEmalAddress);
        et_sap_mobileNumber = (EditText) findViewById(R.id.et_sap_mobileNumber);
        et_sap_pox = (EditText) findViewById(R.id.et_SAP_POBoxNo);
        tv_es_prefferedLng = (TextView) findViewById(R.id.tv_es_PrefferedLang);
        tv_sap_poboxCity = (TextView) findViewById(R.id.tv_SAP_City);

        LinearLayout ll_es_mobileCodeBox = (LinearLayout) findViewById(R.id.ll_es_mobileCodeBox);
        // Sets the target group before the picker opens, because the picker's item listener reads
        // isESSelected only when a row is tapped.
        ll_es_mobileCodeBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isESSelected = true;
                mobileCodeDropdown(v);
            }
        });
        LinearLayout ll_mobileCodeBox = (LinearLayout) findViewById(R.id.ll_mobileCodeBox);
        ll_mobileCodeBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isESSelected = false;
                mobileCodeDropdown(v);
            }
        });
        TextView tv_update_profile_btn = (TextView) findViewById(R.id.tv_update_profile_btn);

        tv_update_profile_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        // Parallel to languageIDList: the first row maps to "1" and the second to "2".
        languageNameList = new String[]{getString(R.string.ENGLISH_LIST), getString(R.string.ARABIC_LIST)};
        languageIDList = new String[]{"1", "2"};

        tv_es_prefferedLng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.SER_STEP2_ROW13);
                showPopup(title, "languagePref");
            }
        });

        // The extras give the starting city name and ID. parseProfileXML may then replace
        // poBoxCityID with the value from the profile, but the displayed city name stays the one
        // from the extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            profileDataResult = bundle.getString("profileData");
            cityDataResult = bundle.getString("cityData");
            tv_sap_poboxCity.setText(bundle.getString("cityName"));
            poBoxCityID = bundle.getString("cityID");
        } else {
            tv_sap_poboxCity.setText(getString(R.string.PLEASE_SELECT));
        }
        // City data is parsed only from inside parseProfileXML. Without profile data,
        // poBoxCityNameList stays null and the city field opens no popup.
        if (profileDataResult != null) {
            parseProfileXML(profileDataResult);
        }

        // getString returns null for a missing key. The "0" default keeps the poBoxCityID.equals
        // check in updateProfile from failing on null and marks the city as not chosen.
        if (poBoxCityID == null) {
            poBoxCityID = "0";
        }

        tv_sap_poboxCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.SER_STEP2_ROW25);
                showPopup(title, "poBoxCitySelect");
            }
        });

        switch (Common.getDataFromPref(Common.themeIdentifier, this)) {
            case "def":
            case "nt":
        }
    }

    /**
     * Reads the profile XML as a stream of pull events and acts only on END_TAGs. Each known tag's
     * text is passed through Utils.decryptFromAESString and then copied into a field or a state
     * variable. Unknown tags are skipped. After the loop, it parses the city XML. A parse or read
     * error prints a stack trace, and any fields already set keep their values.
     */
    private void parseProfileXML(String profileData) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(profileData));
            int eventType = xpp.getEventType();
            // Holds the current element's text, cleared at each START_TAG, which the matching END_TAG then reads. tagName is
            // null for TEXT events, so it is only compared inside the END_TAG case.
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Each END_TAG is compared with every known name, so the order of tags in
                        // the XML does not matter.
                        if (tagName.equals("ESFullName")) {
                            String esFullName = Utils.decryptFromAESString(text);
                            et_es_fullname.setText(esFullName);
                        }
                        if (tagName.equals("ESEmail")) {
                            String esEmail = Utils.decryptFromAESString(text);
                            et_es_emailID.setText(esEmail);
                        }
                        if (tagName.equals("ESMobile")) {
                            String esMobile = Utils.decryptFromAESString(text);
                            // A full number carries the 3-digit operator code in front
                            if (esMobile.length() == 10) {
                                // For example, "0501234567" gives the code "050" and the number
                                // "1234567". substring(3, 10) takes the last seven of the ten
                                // characters.
                                esMobileCode = esMobile.substring(0, 3);
                                tv_es_mobilecode.setText(esMobileCode);
                                et_es_mobileNumber.setText(esMobile.substring(3, 10));
                            } else {
                                // Any other length, such as a bare 7-digit value, goes whole into
                                // the number field. esMobileCode then keeps its earlier value,
                                // which is empty unless a code was set, so validation will ask for
                                // a code.
                                et_es_mobileNumber.setText(esMobile);
                            }
                        }
                        if (tagName.equals("ESPrefLang")) {
                            prefLanguageID = Utils.decryptFromAESString(text);
                            // Any ID other than "1" shows the Arabic label.
                            String lanName = (prefLanguageID.equals("1")) ? getString(R.string.ENGLISH) : getString(R.string.ARABIC);
                            tv_es_prefferedLng.setText(lanName);
                        }
                        if (tagName.equals("SAPemail")) {
                            String sapEmail = Utils.decryptFromAESString(text);
                            et_sap_emailID.setText(sapEmail);
                        }
                        if (tagName.equals("SAPMobile")) {
                            String sapMobile = Utils.decryptFromAESString(text);
                            // Splits the SAP number the same way as the ES number: a 10-character
                            // value gives a 3-digit code and a 7-digit number.
                            if (sapMobile.length() == 10) {
                                sapMobileCode = sapMobile.substring(0, 3);
                                tv_sap_mobilecode.setText(sapMobileCode);
                                et_sap_mobileNumber.setText(sapMobile.substring(3, 10));
                            } else {
                                et_sap_mobileNumber.setText(sapMobile);
                            }
                        }
                        if (tagName.equals("SAPPOBox")) {
                            String sapPOB = Utils.decryptFromAESString(text);
                            et_sap_pox.setText(sapPOB);
                        }
                        if (tagName.equals("SAPPOCity")) {
                            // Replaces the city ID from the Intent extras without changing the
                            // visible city name.
                            poBoxCityID = Utils.decryptFromAESString(text);
                        }
                        if (tagName.equals("ESNationality")) {
                            nationalityID = Utils.decryptFromAESString(text);
                            // The field shows the nationality's name, which the lookup finds.
                            getNationalityList();
                        }
                        break;
                }
                eventType = xpp.next();
            }
            // Runs only after the profile loop has finished without an exception, so a broken
            // profile XML also leaves the city list unbuilt.
            if (cityDataResult != null) {
                parseCityData(cityDataResult);
            }
        } catch (XmlPullParserException | IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds one SADropdownList per Entity element from its DDVALUE, VALUE_EN and VALUE_AR
     * children, each passed through Utils.decryptFromAESString. A child tag before the first
     * Entity is ignored because city is still null. When the parse is done, printCity turns the
     * list into the popup arrays.
     */
    private void parseCityData(String cityDataResult) {
        try {
            this.cityDataResult = cityDataResult;
            this.profileDataResult = cityDataResult;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(cityDataResult));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // Starting a fresh list at START_DOCUMENT means a second parse replaces
                        // the old cities instead of adding to them.
                        cityList = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = xpp.getName();
                        if (tagName.equals("Entity")) {
                            // A new object for each Entity, so entries already added to cityList
                            // are never overwritten by later children.
                            city = new SADropdownList();
                        } else if (city != null) {
                            switch (tagName) {
                                case "DDVALUE":
                                    // nextText returns the element's text and leaves the parser on
                                    // that child's END_TAG, so the loop's xpp.next() moves past
                                    // the child.
                                    city.ids = Utils.decryptFromAESString(xpp.nextText());
                                    break;
                                case "VALUE_EN":
                                    city.nameEn = Utils.decryptFromAESString(xpp.nextText());
                                    break;
                                case "VALUE_AR":
                                    city.nameAr = Utils.decryptFromAESString(xpp.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = xpp.getName();
                        // An entity is added only when its closing tag is reached, so a document
                        // cut off partway through an Entity drops that last entry.
                        if (tagName.equalsIgnoreCase("Entity") && city != null) {
                            cityList.add(city);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            printCity(cityList);
        } catch (XmlPullParserException | IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Copies each city into the same index of both popup arrays, so a tap at row i of the name
     * list gives the ID at poBoxCityIDList[i]. When the stored language is "en" the English names
     * are used; any other value uses the Arabic names. An empty cityList gives two empty arrays,
     * so the popup opens with no rows.
     */
    private void printCity(ArrayList<SADropdownList> cityList) {
        Iterator iterator = cityList.iterator();
        String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
        poBoxCityNameList = new String[cityList.size()];
        poBoxCityIDList = new String[cityList.size()];
        int i = 0;

        while (iterator.hasNext()) {
            SADropdownList SADropdownList = (SADropdownList) iterator.next();
            String nameTemp = "";
            if (currentLanguage.equals("en")) {
                nameTemp = SADropdownList.nameEn;
            } else {
                nameTemp = SADropdownList.nameAr;
            }
            poBoxCityNameList[i] = nameTemp;
            poBoxCityIDList[i] = SADropdownList.ids;
            i++;
        }
    }

    /**
     * Shows a list dialog for either the language or the city choice, chosen by selectionID.
     * Returns early when the matching array has not been built. A tapped row writes the visible
     * label, the matching ID from the parallel array and a flag, and then closes the dialog.
     */
    public void showPopup(final String title, final String selectionID) {
        String[] list = null;
        switch (selectionID) {
            case "languagePref":
                list = languageNameList;
                if (list == null) {
                    return;
                }
                break;
            case "poBoxCitySelect":
                list = poBoxCityNameList;
                if (list == null) {
                    return;
                }
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Tapping outside the dialog does not close it. The close icon or picking a row are the
        // ways out.
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(alertLayout);

        TextView tv_no_list = (TextView) alertLayout.findViewById(R.id.tv_title);
        tv_no_list.setText(title);

        ImageView iv_close = (ImageView) alertLayout.findViewById(R.id.iv_close);
        final AlertDialog alert = builder.create();

        ListView listView = (ListView) alertLayout.findViewById(R.id.lv_list);
        // The array is copied into a final local so the anonymous listener can read the same list
        // the adapter shows.
        final String[] finalItems = list;
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(arrayAdapter);
        alert.show();

        iv_close.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // position indexes the array that was shown, and the same index picks from the
                // parallel ID array. For example, tapping the second language row sets
                // prefLanguageID to "2".
                switch (selectionID) {
                    case "languagePref":
                        tv_es_prefferedLng.setText(finalItems[position]);
                        prefLanguageID = languageIDList[position];
                        isprefLanguageID = true;
                        // Clears any error marker left by an earlier failed submit, now that the
                        // field has a value.
                        tv_es_prefferedLng.setError(null);
                        break;
                    case "poBoxCitySelect":
                        tv_sap_poboxCity.setText(finalItems[position]);
                        poBoxCityID = poBoxCityIDList[position];
                        isPoBoxID = true;
                        tv_sap_poboxCity.setError(null);
                        break;
                }
                alert.cancel();
            }
        });
    }

    /**
     * Shows a fixed list of six operator codes in the same popup layout. The chosen code goes to
     * the ES or SAP group according to isESSelected when the row is tapped, and the matching label
     * and its error marker are updated.
     */
    public void mobileCodeDropdown(View view) {
        String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.code);
        final String[] items = {"050", "052", "054", "055", "056", "058"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(alertLayout);
        final AlertDialog alert = builder.create();
        ListView listView = (ListView) alertLayout.findViewById(R.id.lv_list);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        final String[] finalItems = items;
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();
        TextView tv_no_list = (TextView) alertLayout.findViewById(R.id.tv_title);
        tv_no_list.setText(title);
        ImageView iv_close = (ImageView) alertLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                alert.cancel();
            }
        });
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // isESSelected is read at tap time, so the group is whichever code box was clicked
                // last.
                if (isESSelected) {
                    esMobileCode = finalItems[position];
                    tv_es_mobilecode.setText(esMobileCode);
                    tv_es_mobilecode.setError(null);
                } else {
                    sapMobileCode = finalItems[position];
                    tv_sap_mobilecode.setText(sapMobileCode);
                    tv_sap_mobilecode.setError(null);
                }
                alert.cancel();
            }
        });
    }


    /**
     * Checks every field without stopping at the first failure, so all bad fields get an error
     * marker at once, and any failure sets cancel. Only when cancel stays false does it build and
     * send the EditProfileRequest. The request carries the ES mobile and language and the SAP
     * email, mobile, PO box and city. For example, the code "050" and the number "1234567" give
     * the full mobile "0501234567".
     */
    public void updateProfile() {
        // Set first so that the reply to this request is handled as a profile update and not as a
        // nationality lookup.
        apiCall = "submit";
        Common.dismissKeyboard(UpdateProfileActivity.this);
        String sapEmail = et_sap_emailID.getText().toString();
        String sapMobile = et_sap_mobileNumber.getText().toString();
        String esMobile = et_es_mobileNumber.getText().toString();
        String sapPoBox = et_sap_pox.getText().toString();
        String requiredEmail = getString(R.string.ENTER_EMAIL);
        String requiredMobile = getString(R.string.ENTER_MOBILE);
        String requiredPO = getString(R.string.ENTER_PO_BOX);
        String citiyValidation = getString(R.string.CHOOSE_CITY);
        String chooseEmail = getString(R.string.EMAIL_VALIDATION);
        String mobileValidation = getString(R.string.MOBILE_7_DIGIT);
        String mobileCodeValidation = getString(R.string.CHOOSE_MOBILE_CODE);
        String esFullMobile = esMobileCode + esMobile;
        String sapFullMobile = sapMobileCode + sapMobile;

        Boolean cancel = false;

        // A code must be non-empty and contain only digits. Codes come only from the pickers or a
        // 10-digit loaded number.
        if (TextUtils.isEmpty(sapMobileCode) || !Utils.containsOnlyNumbers(sapMobileCode)) {
            tv_sap_mobilecode.setError(mobileCodeValidation);
            cancel = true;
        }

        if (TextUtils.isEmpty(esMobileCode) || !Utils.containsOnlyNumbers(esMobileCode)) {
            tv_es_mobilecode.setError(mobileCodeValidation);
            cancel = true;
        }

        if (TextUtils.isEmpty(sapMobile) || !Utils.containsOnlyNumbers(sapMobile)) {
            et_sap_mobileNumber.setError(requiredMobile);
            cancel = true;
        }
        if (TextUtils.isEmpty(esMobile) || !Utils.containsOnlyNumbers(esMobile)) {
            et_es_mobileNumber.setError(requiredMobile);
            cancel = true;
        }

        if (TextUtils.isEmpty(sapPoBox) || !Utils.containsOnlyNumbers(sapPoBox)) {
            et_sap_pox.setError(requiredPO);
            cancel = true;
        }
        // "0" is the "no city" value set in onCreate, and any non-digit ID is also rejected.
        if (poBoxCityID.equals("0") || !Utils.containsOnlyNumbers(poBoxCityID)) {
            tv_sap_poboxCity.setError(citiyValidation);
            cancel = true;
        }
        if (TextUtils.isEmpty(sapEmail)) {
            et_sap_emailID.setError(requiredEmail);
            cancel = true;
        } else if (!Utils.isEmailValid(sapEmail)) {
            et_sap_emailID.setError(chooseEmail);
            cancel = true;
        }
        
        // Runs after the emptiness check, so an empty field keeps the "required" message. For
        // example, "12345" passes the digit check and then fails here. No upper limit is checked,
        // so "12345678" passes.
        if (sapMobile.length() < 7 && !TextUtils.isEmpty(sapMobile)) {
            et_sap_mobileNumber.setError(mobileValidation);
            cancel = true;
        }

        if (esMobile.length() < 7 && !TextUtils.isEmpty(esMobile)) {
            et_es_mobileNumber.setError(mobileValidation);
            cancel = true;
        }

        // Also sets cancel, so when offline the user sees the no-internet alert and then the
        // NOT_COMPLETED alert.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            cancel = true;
        }

        if (!cancel) {
            // The progress indicator shown here is dismissed in onTaskComplete.
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            // Every value except the session token is passed through Utils.encryptToAESString
            // before it goes into the envelope. The token is appended as stored.
            StringBuilder builder = new StringBuilder();
            builder.append(Utils.commonSoapHeaderForColdFusionSecure);
            builder.append("<mob:EditProfileRequest>");
            builder.append("<mob:valCustID>");
            builder.append(Utils.encryptToAESString(custID));
            builder.append("</mob:valCustID>");
            builder.append("<mob:valCustESMobile>");
            builder.append(Utils.encryptToAESString(esFullMobile));
            builder.append("</mob:valCustESMobile>");
            builder.append("<mob:valCustESPLang>");
            builder.append(Utils.encryptToAESString(prefLanguageID));
            builder.append("</mob:valCustESPLang>");
            builder.append("<mob:valCustSAPEmail>");
            builder.append(Utils.encryptToAESString(sapEmail));
            builder.append("</mob:valCustSAPEmail>");
            builder.append("<mob:valCustSAPMobile>");
            builder.append(Utils.encryptToAESString(sapFullMobile));
            builder.append("</mob:valCustSAPMobile>");
            builder.append("<mob:valCustSAPPOBox>");
            builder.append(Utils.encryptToAESString(sapPoBox));
            builder.append("</mob:valCustSAPPOBox>");
            builder.append("<mob:valCustSAPCity>");
            builder.append(Utils.encryptToAESString(poBoxCityID));
            builder.append("</mob:valCustSAPCity>");
            builder.append("<mob:valSecToken>");
            builder.append(token);
            builder.append("</mob:valSecToken>");
            builder.append("</mob:EditProfileRequest>");
            builder.append(Utils.commonSoapEndForColdFusion);

            // Uses editProfileSoapAction against the encrypted base URL joined with
            // loginReqMethod, and passes this activity as the listener for onTaskComplete and
            // onTaskFailure.
            new SOAPRequest(this, Utils.editProfileSoapAction, builder.toString(), Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this).execute();
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), this);
        }
    }

    /**
     * Droppy menu callback that maps the six menu item IDs to the same six codes offered by
     * mobileCodeDropdown. Any other ID clears the selected group's code, which updateProfile will
     * then reject. Afterwards it refreshes only the label of the group chosen by isESSelected.
     */
    @Override
    public void call(View view, int viewID) {
        switch (viewID) {
            case R.id.dropp1:
                if (isESSelected) {
                    esMobileCode = "050";
                } else {
                    sapMobileCode = "050";
                }
                break;
            case R.id.dropp2:
                if (isESSelected) {
                    esMobileCode = "052";
                } else {
                    sapMobileCode = "052";
                }
                break;
            case R.id.dropp3:
                if (isESSelected) {
                    esMobileCode = "054";
                } else {
                    sapMobileCode = "054";
                }
                break;
            case R.id.dropp4:
                if (isESSelected) {
                    esMobileCode = "055";
                } else {
                    sapMobileCode = "055";
                }
                break;
            case R.id.dropp5:
                if (isESSelected) {
                    esMobileCode = "056";
                } else {
                    sapMobileCode = "056";
                }
                break;
            case R.id.dropp6:
                if (isESSelected) {
                    esMobileCode = "058";
                } else {
                    sapMobileCode = "058";
                }
                break;
            default:
                if (isESSelected) {
                    esMobileCode = "";
                } else {
                    sapMobileCode = "";
                }
                break;
        }
        if (isESSelected) {
            tv_es_mobilecode.setText(esMobileCode);
            tv_es_mobilecode.setError(null);
        } else {
            tv_sap_mobilecode.setText(sapMobileCode);
            tv_sap_mobilecode.setError(null);
        }
    }

    @Override
    public void call() {
    }

    /**
     * Sets the close icon on the left action-bar button and keeps the button in the iv_close
     * field.
     */
    private void setActionBar() {
        TextView tv_title = (TextView) findViewById(R.id.title_text);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_close.setImageResource(R.drawable.ic_close);
    }

    /**
     * The left button goes back and the right button opens the survey through goToHappinessMetre.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void goToHappinessMetre() {
        // Passes this activity and Common.lanriDorSurveyGeneralLink to Application.lanriDorToken.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onTokenRequestComplete(Boolean success) {
    }

    /**
     * Requests a dropdown list so the stored nationality value can be shown as a name. Setting
     * apiCall here makes onTaskComplete do the name lookup instead of showing the update dialog.
     * It uses getCitySoapAction with serviceActivationReqMethod, and the type value "6" is passed
     * through Utils.encryptToAESString like the other fields.
     */
    public void getNationalityList() {
        apiCall = "getNationality";
        ProgressManager.showProgress(this);
        Common.isFromSAP = false;
        String token = Common.getDataFromPref(Common.tokenIdentifier, UpdateProfileActivity.this);
        StringBuilder builder = new StringBuilder();
        builder.append(Utils.commonSoapHeaderForColdFusionSecure);
        builder.append("<mob:CustSADropDownVal>");
        builder.append("<mob:valSecToken>");
        builder.append(token);
        builder.append("</mob:valSecToken>");
        builder.append("<mob:valDDType>");
        builder.append(Utils.encryptToAESString("6"));
        builder.append("</mob:valDDType>");
        builder.append("</mob:CustSADropDownVal>");
        builder.append(Utils.commonSoapEndForColdFusion);
        new SOAPRequest(this, Utils.getCitySoapAction, builder.toString(), Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, this).execute();
    }

    /**
     * For a nationality reply, it parses the XML into ServiceDropDown entries and stops at the
     * first entry whose DDVALUE equals nationalityID. That entry's name is shown in English when
     * the language is "en" and in Arabic otherwise. With no match, the nationality field is left
     * unchanged. Any other reply is taken as a successful update and shows a confirmation dialog.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiCall.equals("getNationality")) {
            ProgressManager.dismissProgress();
            String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            List<ServiceDropDown> dropdownArray = new ServiceDropDown().parseToResponseXml(result);
            for (int i = 0; i < dropdownArray.size(); i++) {
                if (nationalityID.equals(dropdownArray.get(i).DDVALUE)) {
                    String nameTemp = "";
                    if (currentLanguage.equals("en")) {
                        nameTemp = dropdownArray.get(i).VALUE_EN;
                    } else {
                        nameTemp = dropdownArray.get(i).VALUE_AR;
                    }
                    et_es_nationality.setText(nameTemp);
                    nationalityID = dropdownArray.get(i).DDVALUE;
                    break;
                }
            }
        } else {
            ProgressManager.dismissProgress();
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50f);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_success_alert);
            builder.setTitle(getString(R.string.ACT_CODE_ALERT_TITLE));
            builder.setMessage(getString(R.string.PROFILE_UPDATED));
            // Not cancelable, so the OK button is the only way out. It closes the dialog and
            // finishes the activity, which returns the user to the previous screen.
            builder.setCancelable(false);
            builder.addButton(getString(R.string.OK),
                    Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                    CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Code "02" is checked before apiCall, so it always leads to the logout dialog whichever
     * request failed. A failed nationality lookup shows the server's text. A failed update maps
     * each listed code to its UPDPROF string, and any other code shows no alert.
     */
    @Override
    public void onTaskFailure(String errorCode, String result) {
        if (errorCode.equals("02")) {
            logoutAlertShow(this);
        } else {
            if (apiCall.equals("getNationality")) {
                Utils.alertShow(getString(R.string.ERROR), result, this);
            } else {
                if (errorCode.equals("98")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_98), this);
                } else if (errorCode.equals("99")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_99), this);
                } else if (errorCode.equals("01")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_01), this);
                } else if (errorCode.equals("03")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_03), this);
                } else if (errorCode.equals("04")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_04), this);
                } else if (errorCode.equals("05")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_05), this);
                } else if (errorCode.equals("06")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_06), this);
                } else if (errorCode.equals("07")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_07), this);
                } else if (errorCode.equals("08")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_08), this);
                } else if (errorCode.equals("09")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_09), this);
                } else if (errorCode.equals("10")) {
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.UPDPROF_10), this);
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog whose only button opens LoginOldActivity and finishes this
     * activity, so the user cannot return here without signing in again.
     */
    public void logoutAlertShow(Activity activity) {
        CFAlertDialog.Builder builder;
        builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50f);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(activity.getString(R.string.logout),
                Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(UpdateProfileActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.show();
    }
}
