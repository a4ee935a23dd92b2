package com.meltefen.fragments.Services;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.json.JSONObject;

public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted,DatePickerDialog.OnDateSetListener {


    TextView tv_step2_perfared_lng, tv_step2_title, tv_step2_gender, tv_step2_id_type, tv_step2_nationality, tv_step2_customer_type, tv_step2_Emirates, tv_step2_City,
            tv_step2_pobox_City, tv_step2_category_type, tv_step2_sub_category_type;
    EditText et_step2_first_name_english, et_step2_last_name_english, et_step2_first_name_arabic, et_step2_last_name_arabic,
            et_step2_full_name_arabic, et_step2_street_name, et_step2_building_name, et_step2_po_box_no, etDateOfBirth,
            et_step2_flat_name, et_step2_premise_number;
    CheckBox termsCheckbox;
    Activity activity;

    RestResponseCommonViewModel viewModel;

    private EventlistenerServiceActivation listener;
     Context contexts;

    Boolean isSelectDoc1FirstPage, isSelectDoc1SecondPage, isSelectDoc2FirstPage, isSelectDoc2SecondPage, isSelectDoc3FirstPage, isSelectDoc3SecondPage;
    String customerTypeID;
    Boolean isCustomerType;
    String categoryID;
    Boolean isCategoryType;
    String subCategoryID;
    Boolean isSubCategoryType;
    String nationalityID;
    Boolean isNationality;
    String titleID;
    Boolean isTitle;
    String genderID;
    Boolean isGender;
    String prefLanguageID;
    Boolean isprefLanguageID;
    String emiratesID;
    Boolean isEmirates;
    String cityID;
    Boolean isCity;
    String poBoxCityID;

    String apiCall;
    String customerID;


    /**
     * The stored base from the "SAFileURLIdentifier" preference is prefixed as is, so webViewUrl
     * has to be the remaining part of the address.
     */
    public void loadWebViewMethod(String webViewUrl) {
        Intent myIntent = new Intent(getActivity(), DownloadFileActivity.class);
        myIntent.putExtra("url", Common.getDataFromPref("SAFileURLIdentifier", contexts) + webViewUrl);
        startActivity(myIntent);
    }

    JSONObject omniFileDataJObj;

    /**
     * Checks run in a fixed order and stop at the first missing field, so only that one field gets
     * an error marker before the alert. Once the fields pass, both pages of documents 1 and 2 must
     * be selected and the terms box ticked; only then is the request built and sent.
     */
    public void submitReq() {
        apiCall = "SAPSubmit";
        String step2_first_name_english = et_step2_first_name_english.getText().toString();
        String step2_last_name_english = et_step2_last_name_english.getText().toString();
        String step2_first_name_arabic = et_step2_first_name_arabic.getText().toString();
        String step2_last_name_arabic = et_step2_last_name_arabic.getText().toString();
        String step2_full_name_arabic = et_step2_full_name_arabic.getText().toString();
        String step2_street_name = et_step2_street_name.getText().toString();
        String step2_building_name = et_step2_building_name.getText().toString();
        String step2_flat_name = et_step2_flat_name.getText().toString();
        String dateOfBirth = etDateOfBirth.getText().toString();
        String step2_po_box_no = et_step2_po_box_no.getText().toString();
        String bpExist,bpNumber;

        // A partner number of "0" means no existing business partner: BPExist becomes "0" and
        // BPNumber empty. Any other value is sent as is with BPExist "1".
        if(Common.getPartnerNumber().equals("0")) {
             bpExist = "0";
             bpNumber="";

        } else {
             bpExist = "1";
             bpNumber=  Common.getPartnerNumber();

        }


        Boolean isValidatedIt = false;

        if (!isCustomerType) {
            tv_step2_customer_type.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isCategoryType) {

            tv_step2_category_type.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isSubCategoryType) {

            tv_step2_sub_category_type.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isNationality && !Common.saStep1IdType.equals("2")) {
            tv_step2_nationality.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isTitle) {
            tv_step2_title.setError(getString(R.string.PLEASE_SELECT));
        } else if (TextUtils.isEmpty(step2_first_name_english)) {
            et_step2_first_name_english.setError(getString(R.string.PLEASE_ENTER));
        } else if (TextUtils.isEmpty(step2_last_name_english)) {
            et_step2_last_name_english.setError(getString(R.string.PLEASE_ENTER));
        } else if (TextUtils.isEmpty(step2_first_name_arabic)) {
            et_step2_first_name_arabic.setError(getString(R.string.PLEASE_ENTER));
        } else if (TextUtils.isEmpty(step2_last_name_arabic)) {
            et_step2_last_name_arabic.setError(getString(R.string.PLEASE_ENTER));
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            etDateOfBirth.setError(getString(R.string.PLEASE_ENTER));

        } else if (!isprefLanguageID) {
            tv_step2_perfared_lng.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isGender && !Common.saStep1IdType.equals("2")) {
            tv_step2_gender.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isEmirates) {
            tv_step2_Emirates.setError(getString(R.string.PLEASE_SELECT));
        } else if (!isCity) {
            tv_step2_City.setError(getString(R.string.PLEASE_SELECT));
        }

        else {
//       Else select the flag to true
            isValidatedIt = true;
        }

        if (!isValidatedIt) {

            Utils.alertShow(activity.getString(R.string.ALERT),
                    activity.getString(R.string.REQUIRED_EMPTY), activity);
            return;
        } else if ((isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage )) {

            if (termsCheckbox.isChecked()) {


                // Clearing the flag keeps the request from being built and sent when there is no
                // connection.
                if (!Utils.checkConnection(contexts)) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
                    isValidatedIt = false;
                }
            } else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.TERMS_CONDITION_ERROR_MESSAGE), getActivity());
                return;
            }

            if (isValidatedIt) {
                ProgressManager.showProgress(contexts);

               String dateOfBirthSent;
               // The date starts out in FaxNo and moves to DOB only for ID type "1", so exactly
               // one of the two keys carries it.
               String faxNoSent = dateOfBirth;
                Common.isFromSAP = false;

                // ID type "1" sends the date of birth as DOB, other ID types send it as FaxNo
                if (Common.saStep1IdType.equals("1")) {

                    dateOfBirthSent = dateOfBirth;
                    faxNoSent = "";
                } else {
                   dateOfBirthSent = "";
                    nationalityID = "";
                    genderID = "";
                }


            Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String customerId =  Common.getDataFromPref(Common.customerMobileIdentifier, activity);
            String customerEmail =  Common.getDataFromPref(Common.customerEmailIdentifier, activity);

            //Current date
            SimpleDateFormat dateCurr = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date dateCurrTime = Calendar.getInstance().getTime();
            String csntsrDates = dateCurr.format(dateCurrTime);

            // With ID type "1" the dashes are stripped before sending, e.g. "12-34-5" becomes
            // "12345". Other ID types keep the number as typed.
            String emirateIDValue = Common.saStep1EmiratesNumber;
            if(Common.saStep1EmiratesID.equals("1")) {
                emirateIDValue = emirateIDValue.replace("-","");
            }

            JSONObject omniJSon = new JSONObject();

            try {
                String OPFlag = "1";
                String CodingCode = "1003";
                String ReferenceNo = "";
                String OperationFlag = "";
                String Comments = "";

               // Every value, including the empty and constant ones, goes through
               // encryptToAESString. No key is ever sent in plain text.
               omniJSon.put("OPFlag", Utils.encryptToAESString(OPFlag));
               omniJSon.put("CodingCode", Utils.encryptToAESString(CodingCode));
               omniJSon.put("ReferenceNo", Utils.encryptToAESString(ReferenceNo));
               omniJSon.put("OperationFlag", Utils.encryptToAESString(OperationFlag));
               omniJSon.put("Comments", Utils.encryptToAESString(Comments));
               omniJSon.put("BPExist", Utils.encryptToAESString(bpExist));
               omniJSon.put("BPNumber", Utils.encryptToAESString(bpNumber));
               omniJSon.put("PremiseID", Utils.encryptToAESString(Common.saPermiseNUmber));
               omniJSon.put("Title", Utils.encryptToAESString(titleID));
               omniJSon.put("ARFirstName", Utils.encryptToAESString(step2_first_name_arabic));
               omniJSon.put("ARLastName", Utils.encryptToAESString(step2_last_name_arabic));
               omniJSon.put("ARFullName", Utils.encryptToAESString(step2_full_name_arabic));
               omniJSon.put("ENFirstName", Utils.encryptToAESString(step2_first_name_english));
               omniJSon.put("ENLastName", Utils.encryptToAESString(step2_last_name_english));
               omniJSon.put("IDType", Utils.encryptToAESString(Common.saStep1EmiratesID));
               omniJSon.put("IDNumber", Utils.encryptToAESString(emirateIDValue));
               omniJSon.put("MobileNo", Utils.encryptToAESString(customerId));
               omniJSon.put("FaxNo", Utils.encryptToAESString(faxNoSent));
               omniJSon.put("EmailAddress", Utils.encryptToAESString(customerEmail));
               omniJSon.put("Nationality", Utils.encryptToAESString(nationalityID));
               omniJSon.put("DOB", Utils.encryptToAESString(dateOfBirthSent));
               omniJSon.put("PreferredLanguage", Utils.encryptToAESString(prefLanguageID));
               omniJSon.put("FlatNumber", Utils.encryptToAESString(step2_flat_name));
               omniJSon.put("BuildingName", Utils.encryptToAESString(step2_building_name));
               omniJSon.put("POBox", Utils.encryptToAESString(step2_po_box_no));
               omniJSon.put("POBoxCity", Utils.encryptToAESString(poBoxCityID));
               omniJSon.put("Street", Utils.encryptToAESString(step2_street_name));
               omniJSon.put("City", Utils.encryptToAESString(cityID));
               omniJSon.put("Emirates", Utils.encryptToAESString(emiratesID));
               omniJSon.put("Gender", Utils.encryptToAESString(genderID));
               omniJSon.put("BPType", Utils.encryptToAESString(Common.saStep1PurposeOfUSeID));
               omniJSon.put("AccountCategory", Utils.encryptToAESString(customerTypeID));
               omniJSon.put("AccountClass", Utils.encryptToAESString(subCategoryID));
               omniJSon.put("MoveInDate", Utils.encryptToAESString(csntsrDates));
               // valCustID takes the customerID field, not the mobile number held in the local
               // customerId.
               omniJSon.put("valCustID", Utils.encryptToAESString(customerID));
               // ValOwnerType repeats customerTypeID, the same value as AccountCategory.
               omniJSon.put("ValOwnerType", Utils.encryptToAESString(customerTypeID));
               omniJSon.put("ValAccClassForDoc", Utils.encryptToAESString(Common.saStep1IdType));
               omniJSon.put("TempReferenceNum", Utils.encryptToAESString(Common.tempColdFusionSAReffno));

            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
             viewModel.doServiceActivation(omniJSon.toString());

                // The observer is tied to this fragment's lifecycle. The progress dialog is
                // dismissed on every branch, including a null model.
                viewModel.doServiceActivationLiveData().observe(this, (applicationDataModel) -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();

                        // Only result code "00" counts as success. The reference number is stored
                        // in Common.saRefferenceNo before the listener moves the flow on, so the
                        // next step can read it.
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            String referenceNumber = applicationDataModel.getSAREFNO();
                            Common.saRefferenceNo = referenceNumber;



                                listener.saStep2ButtonClicked();

                        } else {
                            // On any other code the server's own message is shown.
                            Utils.alertShow(getString(R.string.ERROR), applicationDataModel.getRESMSG(), getActivity());
                           }

                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

                    }
                });

            } else if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.NOT_COMPLETED), activity);
            } else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
            }
        } else {
            // Reached when any page of document 1 or 2 is missing, after the form fields have
            // passed.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }

    }

    /**
     * Gives an empty string rather than "{}" when the object has no keys. omniFileDataJObj must be
     * set before this is called.
     */
    String createOmniFileDataModel() {
        String jsonOmni = "";
        if (omniFileDataJObj.length() > 0) {

            jsonOmni = omniFileDataJObj.toString();
        }

        return jsonOmni;


    }

    /**
     * Builds an unencrypted snapshot of the step 2 form, holding both the selected IDs and their
     * display texts. Any exception yields the literal "error" instead of JSON.
     */
    String createOmniJSONModel() {
        String jsonOmni = "";
        try {
            String emirateIDValue = Common.saStep1EmiratesNumber;
            if(Common.saStep1EmiratesID.equals("1")) {
                emirateIDValue = emirateIDValue.replace("-","");
            }
            // This also stores the file data in Common.fileDataOmni as a side effect, and the
            // fileData key below is read back from it.
            Common.fileDataOmni = createOmniFileDataModel();
            String customerEmail =  Common.getDataFromPref(Common.customerEmailIdentifier, activity);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("subCategoryID", subCategoryID);
            jsonObj.put("subCategoryValue", tv_step2_sub_category_type.getText().toString());
            // The premise number is written under three keys, as both ID and value.
            jsonObj.put("selectPremiseId", et_step2_premise_number.getText().toString());
            jsonObj.put("selectPremiseValue", et_step2_premise_number.getText().toString());
            jsonObj.put("premiseNumber", et_step2_premise_number.getText().toString());
            jsonObj.put("selectPremiseType", Common.saStep1PurposeOfUSeID);
            jsonObj.put("purposeOfUse", Common.saStep1PurposeOfUSeID);
            // Purpose of use "1" is labelled residential; every other ID is labelled other.
            jsonObj.put("purposeOfUseValue", Common.saStep1PurposeOfUSeID.equals("1") ? getString(R.string.RESIDENTIAL) : getString(R.string.OTHER));
            jsonObj.put("idTypeID", Common.saStep1EmiratesID);
            jsonObj.put("idTypeValue", tv_step2_id_type.getText().toString());
            jsonObj.put("idNumber", emirateIDValue);
            jsonObj.put("customerTypeID", customerTypeID);
            jsonObj.put("customerTypeValue", tv_step2_customer_type.getText().toString());
            jsonObj.put("categoryID", categoryID);
            jsonObj.put("categoryValue", tv_step2_category_type.getText().toString());
            jsonObj.put("nationalityID", nationalityID);
            jsonObj.put("nationalityValue", tv_step2_nationality.getText().toString());

            jsonObj.put("titleID", titleID);
            jsonObj.put("titleValue", tv_step2_title.getText().toString());
            jsonObj.put("firstNameEn", et_step2_first_name_english.getText().toString());
            jsonObj.put("lastNameEn", et_step2_last_name_english.getText().toString());
            jsonObj.put("firstNameAr", et_step2_first_name_arabic.getText().toString());
            jsonObj.put("lastNameAr", et_step2_last_name_arabic.getText().toString());
            jsonObj.put("fullNameAr", et_step2_full_name_arabic.getText().toString());
            jsonObj.put("preferLangValue", tv_step2_perfared_lng.getText().toString());
            jsonObj.put("preferLangID", prefLanguageID);

            // Unlike the other pairs, the gender display text goes under "gender" and not under a
            // "...Value" key.
            jsonObj.put("gender", tv_step2_gender.getText().toString());
            jsonObj.put("genderID", genderID);
            jsonObj.put("dob", etDateOfBirth.getText().toString());


            jsonObj.put("emiratesStateID", emiratesID);
            jsonObj.put("emiratesStateValue", tv_step2_Emirates.getText().toString());
            jsonObj.put("cityID", cityID);
            jsonObj.put("cityValue", tv_step2_City.getText().toString());

            jsonObj.put("streetName", et_step2_street_name.getText().toString());
            jsonObj.put("buildingName", et_step2_building_name.getText().toString());
            jsonObj.put("flatNumber", et_step2_flat_name.getText().toString());
            jsonObj.put("poBoxNumber", et_step2_po_box_no.getText().toString());
            jsonObj.put("poBoxCityID", poBoxCityID);
            // BPNO carries the raw partner number, so "0" appears here when there is no existing
            // partner.
            jsonObj.put("BPNO", Common.getPartnerNumber());
            jsonObj.put("poBoxCityValue", tv_step2_pobox_City.getText().toString());
            jsonObj.put("email", customerEmail);
            jsonObj.put("step", "2");
            // Empty file lists and file data are written as empty strings, so both keys are always
            // present.
            jsonObj.put("fileList", Common.fileListOmni.length() > 0 ?Common.fileListOmni : "");
            jsonObj.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");

            jsonOmni = jsonObj.toString();
        } catch (Exception e) {
            return "error";
        }

        return jsonOmni;
    }

}
