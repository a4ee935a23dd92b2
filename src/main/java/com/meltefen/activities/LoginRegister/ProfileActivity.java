/*
 * Shows the signed-in customer's profile and reloads it from the server each time the screen
 * resumes. The first response fills the name, email and mobile views and keeps the SAP city ID, PO
 * box, mobile and email in fields, then chains a city dropdown request. The second response builds
 * a city list and resolves the stored city ID into the location line. Both requests return through
 * onTaskComplete, which uses the apiCall field to pick the parser. Clicks forward the raw
 * responses and parsed fields to edit screens, and error code "02" raises a dialog that ends in
 * logout.
 */
package com.meltefen.activities.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.SADropdownList;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProfileActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {

    /**
     * Set just before each request is sent, because onTaskComplete reads it to choose between
     * parseXML and parseCityData.
     */
    String apiCall;
    TextView tvName;
    TextView tvEmail;
    TextView tvBusinessNumber;
    TextView tvMobileNumber;
    TextView tvLocation;
    TextView bt_changePassword;

    /**
     * These stay empty until parseXML runs, so a click that lands before the profile response
     * forwards empty strings.
     */
    String poBox = "", cityID="", cityName = "",sapMobile="",sapEmail="";
    /**
     * Stays null until parseCityData reaches START_DOCUMENT, where a fresh list replaces any
     * earlier one.
     */
    ArrayList<SADropdownList> cityList = null;
    /**
     * Holds the entry being built between an Entity start and end tag, and keeps its last value
     * across parses.
     */
    SADropdownList city = null;

    Boolean isFirstTime = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the chosen locale is in place before any resources are
        // resolved.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView, so the inflated layout picks
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ImageView rightButton = (ImageView) findViewById(R.id.right_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHappinessMetre();
            }
        });

        ImageView left_button = (ImageView) findViewById(R.id.left_button);
        // The left button shows a close icon and acts as back, which plays the custom exit
        // animation in onBackPressed.
        left_button.setImageResource(R.drawable.ic_close);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvName = (TextView) findViewById(R.id.tv_profile_name);
        tvEmail = (TextView) findViewById(R.id.tv_profile_email);
        tvBusinessNumber = (TextView) findViewById(R.id.tv_profile_busines_no);
        tvMobileNumber = (TextView) findViewById(R.id.tv_mobileNumber);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        bt_changePassword = (TextView) findViewById(R.id.bt_changePassword);

        // Email and business number appear at once from stored values, and the ESEmail value from
        // the profile response replaces the email later.
        String email = Common.getDataFromPref(Common.customerEmailIdentifier, this);
        String business_no = Common.getPartnerNumber();
        tvBusinessNumber.setText(business_no);
        tvEmail.setText(email);

        // When the stored flag is "Yes", the change-password button is hidden entirely.
        if(Common.getDataFromPref("UaePassLoginorNot",this).equals("Yes")) {
            bt_changePassword.setVisibility(View.GONE);
        }

        // "green" and any unlisted theme both get button_red, so only "black" and "gray" change
        // the button style.
        String themeColor = Common.getDataFromPref(Common.themeIdentifier, this);
        switch (themeColor) {
            case "black":
                bt_changePassword.setBackground(getResources().getDrawable((R.drawable.button_pay_blackxml)));
                break;
            case "green":
                bt_changePassword.setBackground(getResources().getDrawable((R.drawable.button_red)));
                break;
            case "gray":
                bt_changePassword.setBackground(getResources().getDrawable((R.drawable.button_pay_gray)));
                break;
            default:
                bt_changePassword.setBackground(getResources().getDrawable((R.drawable.button_red)));
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(ProfileActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing -1 as the enter animation leaves only the exit animation, which slides this
        // screen out.
        overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is reloaded on every resume, so returning from an edit screen refreshes the
        // values. The progress shown here is dismissed in getProfileDetails when offline, and
        // otherwise in onTaskComplete.
        ProgressManager.showProgress(this);
        getProfileDetails();
    }

    private void getProfileDetails() {

        apiCall = "GetProfileRequest";
        boolean isReachable = true;

        // When offline, the user sees an alert, the progress is dismissed and no request is sent.
        if (!Utils.checkConnection(this)) {
            String title = getString(R.string.NO_INTERNET_TITLE);
            String message = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(title, message, this);
            ProgressManager.dismissProgress();
            isReachable = false;
        }

        if (isReachable) {

            Common.isFromSAP = false;
            String securityToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);

            // The customer ID is AES-encrypted through Utils, while the security token goes into
            // the envelope as stored.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetProfileRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(custID)+ "</mob:valCustID>" +
                    "<mob:valSecToken>" + securityToken + "</mob:valSecToken>" +
                    "</mob:GetProfileRequest>" + Utils.commonSoapEndForColdFusion;
            // This activity acts as both context and TaskCompleted callback, so the response comes
            // back to onTaskComplete.
            new SOAPRequest(this,
                    Utils.getProfileSoapAction,
                    soapRequest,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, this).execute();

        }
    }

    /**
     * Called only from the end of parseXML, which makes the city lookup the second step after each
     * profile load. It shows no progress indicator of its own.
     */
    public void getCity(){

        isFirstTime = false;
        apiCall = "CustSADropDownVal";
        Common.isFromSAP = false;
        String securityToken = Common.getDataFromPref(Common.tokenIdentifier, this);

        // The dropdown type value "11" is encrypted in the same way as the customer ID in the
        // profile request.
        String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal>" +
                "<mob:valSecToken>" + securityToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("11")+ "</mob:valDDType>" +
                "</mob:CustSADropDownVal>"+ Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this,
                Utils.getCitySoapAction,
                soapRequest,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, this).execute();
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        // Dismissed for both responses, since the progress shown in onResume covers the whole
        // profile-then-city chain.
        ProgressManager.dismissProgress();

        if (apiCall.equals("GetProfileRequest"))
            parseXML(result);
        else if (apiCall.equals("CustSADropDownVal"))
            parseCityData(result);
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMsg) {

        // Known codes map to localized messages. "02" shows the logout dialog instead of an alert,
        // and any other code shows the server's own errorMsg.
        switch (errorCode) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);
                break;
            case "02":
                logoutAlertShow(this);
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PRO_3), this);
                break;
            case "04":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PRO_4), this);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), this);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                break;
            default:
                Utils.alertShow(getString(R.string.ERROR), errorMsg, this);
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) { }

    String dataResult = "";
    String cityDataResult = "";
    /**
     * Keeps the raw response in dataResult for UpdateProfileActivity. ES-prefixed values go
     * straight to the views, and SAP-prefixed values go into fields for printCity and onClick.
     */
    private void parseXML(String data) {

        try {

            dataResult = data;

            XmlPullParserFactory factory;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp;
            xpp = factory.newPullParser();

            xpp.setInput(new StringReader(data));
            int eventType = xpp.getEventType();
            // data1 holds the text of the current element and is cleared at each START_TAG. Each
            // END_TAG decrypts whatever text came just before it.
            String currentTag = "", data1 = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName is null for TEXT events, but currentTag is only compared inside the
                // END_TAG case, where a name is always present.
                currentTag = xpp.getName();

                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        data1 = "";
                        break;

                    case XmlPullParser.TEXT:
                        data1 = xpp.getText();
                        break;

                    // The factory is namespace aware, so these comparisons match local names
                    // without a prefix. For example, a start tag for ESFullName clears data1, its
                    // text event stores the encrypted value, and its end tag decrypts that value
                    // into tvName.
                    case XmlPullParser.END_TAG:
                        if (currentTag.equals("ESMobile")) {
                            String mobileNo = Utils.decryptFromAESString(data1);
                            tvMobileNumber.setText(mobileNo);
                        }
                        if (currentTag.equals("ESEmail")) {
                            String email = Utils.decryptFromAESString(data1);
                            tvEmail.setText(email);
                        }

                        if (currentTag.equals("ESFullName")) {
                            String name = Utils.decryptFromAESString(data1);
                            tvName.setText(name);
                        }

                        if (currentTag.equals("SAPPOCity")) {
                            cityID = Utils.decryptFromAESString(data1);
                        }
                        if (currentTag.equals("SAPPOBox")) {
                            poBox = Utils.decryptFromAESString(data1);
                        }

                        if (currentTag.equals("SAPMobile")) {
                            sapMobile = Utils.decryptFromAESString(data1);
                        }

                        if (currentTag.equals("SAPemail")) {
                            sapEmail = Utils.decryptFromAESString(data1);
                        }
                        break;
                }
                eventType = xpp.next();
            }

            // The city request runs only when the whole profile response parses without an
            // exception. Otherwise the location line is never filled.
            getCity();

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds cityList from repeated Entity elements. A start tag opens a new entry, its child
     * values fill that entry, and the matching end tag appends it to the list.
     */
    private void parseCityData(String data) {

        try {

            // Keeps the raw city response for UpdateProfileActivity, alongside the profile
            // response.
            cityDataResult = data;

            XmlPullParserFactory factory;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp;
            xpp = factory.newPullParser();

            xpp.setInput(new StringReader(data));
            int eventType = xpp.getEventType();
            String currentTag = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {

                currentTag = xpp.getName();

                switch (eventType) {

                    case XmlPullParser.END_TAG:
                        if (currentTag.equalsIgnoreCase("Entity")) {
                            // add city object to list
                            if (city != null) {
                                cityList.add(city);
                            }
                        }
                        break;

                    case XmlPullParser.START_TAG:
                        currentTag = xpp.getName();
                        if (currentTag.equals("Entity")) {
                            city = new SADropdownList();
                        } else if (city != null) {
                            if (currentTag.equals("DDVALUE")) {
                                // nextText reads the element's text and leaves the parser on its
                                // END_TAG. The loop's next() then moves past that tag, which needs
                                // no handling because only the Entity end tag matters.
                                city.ids = Utils.decryptFromAESString(xpp.nextText());
                            } else if (currentTag.equals("VALUE_EN")) {
                                city.nameEn = Utils.decryptFromAESString(xpp.nextText());
                            } else if (currentTag.equals("VALUE_AR")) {
                                city.nameAr = Utils.decryptFromAESString(xpp.nextText());
                            }
                        }
                        break;

                    case XmlPullParser.START_DOCUMENT:
                        cityList = new ArrayList<>();
                        break;
                }
                eventType = xpp.next();
            }

            // The location is resolved only after the full list is built, because the stored
            // cityID may match any entry.
            printCity(cityList);

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

    }

    private void printCity(ArrayList<SADropdownList>list) {

        // Sets a fallback line without a city name first, so the PO box still shows when no entry
        // matches cityID.
        tvLocation.setText(getString(R.string.PO_BOX)+"-"+poBox+","+getString(R.string.UAE));

        for(SADropdownList _city: list) {
            // The first entry whose ids equals cityID wins. With language "en" its nameEn is used,
            // otherwise nameAr, and the result is prefixed to the PO box line, for example
            // "<city>,<PO_BOX>-<poBox>,<UAE>".
            if(_city.ids.equals(cityID)) {
                cityName = Common.getDataFromPref(Common.languageIdentifier, this).equals("en") ? _city.nameEn : _city.nameAr;
                tvLocation.setText(cityName+","+getString(R.string.PO_BOX)+"-"+poBox+","+getString(R.string.UAE));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Stays null for any view ID not listed, so such a click starts nothing.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.edit:

                // Passes both raw XML responses and the resolved city, so the update screen can
                // work without fetching them again. Before the responses arrive these extras are
                // empty strings.
                intent = new Intent(this, UpdateProfileActivity.class);
                intent.putExtra("profileData", dataResult);
                intent.putExtra("cityData", cityDataResult);
                intent.putExtra("cityID", cityID);
                intent.putExtra("cityName", cityName);

                break;

            case R.id.bt_changePassword:
                intent = new Intent(this, ChangePasswordActivity.class);
                break;

            // Tapping the mobile number opens EditProfileActivity with the SAP values, under keys
            // named after the SOAP request parameters.
            case R.id.tv_mobileNumber:
                intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("mob:valCustSAPEmail", sapEmail);
                intent.putExtra("mob:valCustSAPMobile", sapMobile);
                intent.putExtra("mob:valCustSAPCity", cityID);
                intent.putExtra("mob:valCustSAPPOBox", poBox);
                break;

        }

        if(intent!=null)
            startActivity(intent);
    }

    /**
     * Built as a non-cancelable dialog whose only button leads to LoginOldActivity and finishes
     * this screen, so after a "02" failure the user cannot stay on the profile.
     */
    public void logoutAlertShow(final Activity activity) {

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));

        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The intent and finish use ProfileActivity.this rather than the activity
                        // parameter, so they always act on this screen whatever activity is passed
                        // in.
                        Intent intent = new Intent(ProfileActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

        builder.show();
    }

}
