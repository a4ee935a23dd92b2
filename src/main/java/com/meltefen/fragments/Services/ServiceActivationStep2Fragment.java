package com.meltefen.fragments.Services;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.AccountValidateGetModel;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import org.json.JSONObject;

/**
 * Step 2 of service activation. It fills the personal, address and document fields from the step 1
 * values in Common and from the account validation or omni channel response.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    // widgets
    TextInputLayout layoutUser;
    EditText et_step2_first_name_english, et_step2_last_name_english, et_step2_full_name_arabic, et_step2_first_name_arabic;
    EditText et_step2_last_name_arabic, et_step2_id_no, et_step2_street_name;

    String[] customerTypeNameList;
    String[] customerTypeIDList;

    String[] categoryTypeNameList;
    String[] categoryTypeIDList;

    String[] subCategoryTypeNameList;
    String[] subCategoryTypeIDList;

    String[] nationalityNameList;
    String[] nationalityIDList;

    String[] titleNameList;
    String[] titleIDList;

    String[] genderNameList;
    String[] genderIDList;

    String[] languageNameList;
    String[] languageIDList;
    private DatePickerDialog dobDatePickerDialog;
    private SimpleDateFormat dateFormatter;

    String[] emiratesNameList;
    String[] emiratesIDList;

    String[] cityNameList;
    String[] cityIDList;

    String[] poBoxCityNameList;
    String[] poBoxCityIDList;

    String[] fileIDList;
    String[] fileNameList;
    String[] fileSizeList;

    //nationality
    RelativeLayout relativeLayoutNationality;
    RelativeLayout relativeLayoutGender;

    EditText et_step2_po_box_no, et_step2_premise_number, et_step2_flat_name, et_step2_building_name;

    TextView tv_step2_category_type;
    TextView tv_step2_sub_category_type;
    TextView tv_step2_nationality;
    TextView tv_step2_title;
    TextView tv_step2_gender;
    TextView tv_step2_perfared_lng;
    TextView tv_step2_id_type;
    TextView tv_step2_Emirates;
    TextView tv_step2_City;
    TextView tv_step2_pobox_City;
    TextView tv_terms_condition;
    TextView tv_personal_details_head;
    CheckBox termsCheckbox;

    EditText etDateOfBirth;
    Activity activity;
    private String imageSelection;

    ScrollView mScrollView;

    TextView tv_step2_customer_type;

    // omni channel api call
    CustomerTypeDataModel omniFileResponse;
    OmniChannelReqResp omniResponse;

    List<Bitmap> imageUploadBitmap;
    List<Bitmap> imageUploadBitmap2;
    List<Bitmap> imageUploadBitmap3;
    PdfDocument pdfDocument;
    String pdfPath;

    File pathName;

    List<File> imageUploadFile;
    List<File> imageUploadFile2;
    List<File> imageUploadFile3;

    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader;
    ImageView iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader;
    ImageView iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;

    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc1_pdf_name;
    TextView tv_req_doc2_first_page, tv_req_doc2_second_page, tv_req_doc2_pdf_name;
    TextView tv_req_doc3_first_page, tv_req_doc3_second_page, tv_req_doc3_pdf_name;

    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout;
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3;

    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three;

    String doc1_first_page_imagestr, doc1_last_page_imagestr;
    String doc2_first_page_imagestr, doc2_last_page_imagestr;
    String doc3_first_page_imagestr, doc3_last_page_imagestr;

    RestResponseCommonViewModel viewModel;
    DropDownRestResponseModel viewModelDropDown;

    private int GALLERY = 1, CAMERA = 2;

    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false;
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false, isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false;

    /**
     * Each ID uses "0" while nothing is chosen, and the paired flag records whether a value has
     * been set.
     */
    String customerTypeID = "0";
    Boolean isCustomerType = false;

    String categoryID = "0";
    Boolean isCategoryType = false;

    String subCategoryID = "0";
    Boolean isSubCategoryType = false;

    String nationalityID = "0";
    Boolean isNationality = false;

    String titleID = "0";
    Boolean isTitle = false;

    String genderID = "0";
    Boolean isGender = false;

    String prefLanguageID = "0";
    Boolean isprefLanguageID = false;

    String idType = "0";

    String emiratesID = "0";
    Boolean isEmirates = false;

    String cityID = "0";
    Boolean isCity = false;

    String poBoxCityID = "0";
    Boolean isPoBoxID = false;

    String apiCall = "";

    String fileAccountClass = "";

    /**
     * File sizes start at "0" and file IDs start empty until a document is attached.
     */
    String fileSize1 = "0";
    String fileID1 = "";

    String fileSize2 = "0";
    String fileID2 = "";

    String fileSize3 = "0";
    String fileID3 = "";

    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int CAMERA_REQUEST = 1888;
    private static final int READ_REQUEST_CODE = 42;
    String profileDataResult = "";

    String customerID = "";

    //create the instance

    public static ServiceActivationStep2Fragment newInstance() {
        // No arguments are passed. The form reads its input from the static fields in Common.
        return new ServiceActivationStep2Fragment();
    }

    private EventlistenerServiceActivation listener;

    public ServiceActivationStep2Fragment() {

    }

    JSONObject omniFileDataJObj = new JSONObject();
    String UploadedFilehtml = "";
    String fileIDVariable = "";

    Boolean isFirstPDFOmni = false, isSecondPDFOmni = false, isThirdPDFOmni = false;

    //attach or create the trigger for the respective fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used later to read the stored customer ID.
        contexts = context;

        // listener is set only when the host implements EventlistenerServiceActivation. Otherwise
        // it stays null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            //cast the event on this activity for calling the other fragment

            if (activity instanceof EventlistenerServiceActivation) {
                listener = (EventlistenerServiceActivation) activity;
            }
        }

    }

    Context contexts;

    //set up the step 2 form

    public void getActiveStep2Fragment() {

        // ID type "2" from step 1 hides nationality and gender and turns the date-of-birth field
        // into a fax field with a phone keypad. The field keeps its name, so read it by this ID
        // type.
        if (Common.saStep1IdType.equals("2")) {
            tv_personal_details_head.setText(getString(R.string.SECTION_HEADER4));

            relativeLayoutNationality.setVisibility(View.GONE);
            relativeLayoutGender.setVisibility(View.GONE);
            etDateOfBirth.setInputType(InputType.TYPE_CLASS_PHONE);
            layoutUser.setHint(getResources().getString(R.string.FAX));

        } else {
            // Other ID types keep a date of birth. Input is capped at 10 characters and TYPE_NULL
            // keeps the soft keyboard away, so the value has to be set in code, for example from
            // the date picker callback.
            etDateOfBirth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etDateOfBirth.setInputType(InputType.TYPE_NULL);

            layoutUser.setHint(getResources().getString(R.string.SER_STEP2_ROW15));
        }

        // idType is taken from step 1 here. On the validation path,
        // parseSAaccountValidationResponse overwrites it with the response's ID type.
        idType = Common.saStep1EmiratesID;
        tv_step2_id_type.setText(Common.saStep1EmiratesNameType);
        et_step2_id_no.setText(Common.saStep1EmiratesNumber);

        // The ID number and premise number come from step 1 and are shown read-only.
        et_step2_id_no.setEnabled(false);
        et_step2_premise_number.setEnabled(false);

        // Names and IDs are matched by index, so "2" is male and "1" is female.
        // parseSAaccountValidationResponse reads genderNameList, so these lists must be built
        // before it runs.
        genderNameList = new String[]{getString(R.string.MALE), getString(R.string.FEMALE)};
        genderIDList = new String[]{"2", "1"};

        languageNameList = new String[]{getString(R.string.ENGLISH_LIST), getString(R.string.ARABIC_LIST)};
        languageIDList = new String[]{"1", "2"};

        customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);

        // The omni channel path loads data for the stored customer ID instead of the validation
        // response. Both paths load the emirates list.
        if (Common.whichFragment.equals("2") && Common.omniChannelYesNo.equals("Yes")){
            getOmniChannelData(customerID);
            getEmiratesListRest();
        }else{
            //successful account validation, so we call this
            parseSAaccountValidationResponse(Utils.SAaccountValidationResponse);
            getEmiratesListRest();
        }



    }

    public void parseSAaccountValidationResponse(AccountValidateGetModel result) {

        // A null from any getter throws here and skips every field after it. The customer type
        // request below still runs, because it sits outside the try.
        try {
            et_step2_first_name_arabic.setText(result.getARFirstName().length() > 0 ? result.getARFirstName() : "");
            et_step2_last_name_arabic.setText(result.getARLastName().length() > 0 ? result.getARLastName() : "");
            et_step2_full_name_arabic.setText(result.getARFullName().length() > 0 ? result.getARFullName() : "");
            et_step2_first_name_english.setText(result.getENFirstName().length() > 0 ? result.getENFirstName() : "");
            et_step2_last_name_english.setText(result.getENLastName().length() > 0 ? result.getENLastName() : "");

            idType = result.getIDType().length() > 0 ? result.getIDType() : "";

            etDateOfBirth.setText(Utils.getSADOB(result.getDOB().length() > 0 ? result.getDOB() : ""));

            nationalityID = result.getNationality().length() > 0 ? result.getNationality() : "";
            isNationality = result.getNationality().length() > 0 ? true : false;

            genderID = result.getGender().length() > 0 ? result.getGender() : "";
            // Only "2" maps to the first (male) entry. Any other value, including an empty gender,
            // shows the second entry, yet isGender is still set to true.
            String genderText = genderID.equals("2") ? genderNameList[0] : genderNameList[1];
            tv_step2_gender.setText(genderText);
            isGender = true;

            String poBoxString = result.getPOBox().length() > 0 ? result.getPOBox() : "";
            et_step2_po_box_no.setText(poBoxString);

            et_step2_premise_number.setText(Common.saPermiseNUmber);


        } catch (Exception e) {
            e.printStackTrace();
        }

        getCustomerTypeListREST();

    }

    public void askPermission() {
        askForPermission();
    }

    private void askForPermission() {

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Both branches send the same camera request. The result reaches the activity under
            // MY_CAMERA_PERMISSION_CODE.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            } else {

                // Request the permission. The result will be received in onRequestPermissionResult().
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            }
        } else {

            Toast.makeText(getActivity(), "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }

        // Storage write and read are requested on every call, whatever the camera state, and both
        // use request code 1. Results go to the host activity because the activity is passed in.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }



}
