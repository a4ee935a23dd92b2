/*
 * Collects, restores and sends the second page of a service activation request. The form is
 * prefilled either from a saved draft fetched through RestResponseCommonViewModel or from the
 * account-validation result kept in Utils. Drop-down lists then load as chained requests, either
 * through DropDownRestResponseModel LiveData or through SOAPRequest callbacks that onTaskComplete
 * routes by apiCall. Picked images and PDFs update per-document flags, each pair of page images is
 * merged into a PDF, and every chosen or built PDF is posted with Retrofit, with the server's file
 * name kept in omniFileDataJObj. submitReq encrypts and sends the finished request, and
 * serviceActivtionStep1SaveClicked saves the same state as a draft.
 */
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
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.meltefen.RESTProject.DataModels.CategoryTypeData;
import com.meltefen.RESTProject.DataModels.SubCategoryData;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.FileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.model.SACategoryList;
import com.meltefen.api.model.SACityList;
import com.meltefen.api.model.SAFileList;
import com.meltefen.api.model.SASubCategoryList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.squareup.picasso.Picasso;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Step 2 of service activation. It fills the personal, address and document fields from the step 1
 * values in Common and from the account validation or omni channel response.
 *
 * Second step of the service activation form. It collects personal and address details and up to
 * three required documents. Each document is either two images (first and last page) or a single
 * PDF, chosen with its segmented control. As DatePickerDialog.OnDateSetListener it receives the
 * date picked for the date of birth.
 *
 * Service activation step 2 screen. Holds the selection popup that lets the
 * user pick an option from a list, and the routine that sends the collected
 * form data to the server.
 *
 * Second step of service activation. It prefills the form from stored omni-channel data, then
 * loads the drop-down lists one request at a time: customer type, category, nationality, title.
 *
 * Second step of service activation. It loads the drop-down lists and the required-document list,
 * then shows up to three upload rows with any earlier PDF uploads restored.
 *
 * Handles picking images and PDFs for the required documents, building PDFs
 * from the captured pages and uploading the files.
 *
 * Second step of service activation. It loads the dropdown lists one request at a time, because
 * each response in onTaskComplete starts the next request, and it also handles the submit
 * response. Every name array is parallel to its ID array, so index i in one matches index i in the
 * other.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    // widgets
    TextInputLayout layoutUser;
    /**
     * Text fields read by submitReq and createOmniJSONModel. Both prefill paths write into them.
     * getActiveStep2Fragment disables the ID number field, so only its prefilled value reaches the
     * request.
     */
    EditText et_step2_first_name_english, et_step2_last_name_english, et_step2_full_name_arabic, et_step2_first_name_arabic;
    EditText et_step2_last_name_arabic, et_step2_id_no, et_step2_street_name;

    /**
     * Customer-type names and IDs are filled by getCustomerTypeListREST or by the getCustomerType
     * case of onTaskComplete. They stay null until a reply arrives, and while the name array is
     * null showPopup returns without opening a dialog.
     */
    String[] customerTypeNameList;
    String[] customerTypeIDList;

    /**
     * Category lists. In both load chains they are filled before nationality is requested, and
     * each reply replaces them whole.
     */
    String[] categoryTypeNameList;
    String[] categoryTypeIDList;

    /**
     * Sub-category lists. They are fetched only after a category is picked, because the request
     * carries categoryID.
     */
    String[] subCategoryTypeNameList;
    String[] subCategoryTypeIDList;

    /**
     * Nationality lists. When a loaded ID equals nationalityID, that row's name is written into
     * the nationality field, which restores a prefilled choice.
     */
    String[] nationalityNameList;
    String[] nationalityIDList;

    /**
     * Title lists. The drop-down type requested is "1" when step 1's purpose of use is "1" and "7"
     * otherwise.
     */
    String[] titleNameList;
    String[] titleIDList;

    /**
     * Fixed two-entry gender list built in onCreateView. Index 0 pairs the MALE label with ID "2",
     * and index 1 pairs FEMALE with ID "1".
     */
    String[] genderNameList;
    String[] genderIDList;

    /**
     * Fixed language list: ENGLISH_LIST with ID "1" and ARABIC_LIST with ID "2".
     */
    String[] languageNameList;
    String[] languageIDList;
    private DatePickerDialog dobDatePickerDialog;
    /**
     * Pattern "dd-MM-yyyy" in Locale.US, so the digits stay ASCII whatever the device language is.
     */
    private SimpleDateFormat dateFormatter;

    /**
     * Emirates lists. Picking an emirate clears the city and requests the city list for its ID.
     */
    String[] emiratesNameList;
    String[] emiratesIDList;

    /**
     * City lists for the selected emirate. They are replaced on every emirate pick.
     */
    String[] cityNameList;
    String[] cityIDList;

    /**
     * PO box city lists. The REST path fetches them after the city list, and the SOAP path fetches
     * them after emirates.
     */
    String[] poBoxCityNameList;
    String[] poBoxCityIDList;

    /**
     * Required documents in server order. The shared length of these arrays decides how many
     * upload rows showDocuments shows and which flags it presets. performFileSearch and
     * showPictureDialog refuse to open while any of the three is null.
     */
    String[] fileIDList;
    String[] fileNameList;
    String[] fileSizeList;

    //nationality
    RelativeLayout relativeLayoutNationality;
    RelativeLayout relativeLayoutGender;

    /**
     * Address fields. The PO box number is prefilled from the account-validation result or the
     * draft, and the premise number is disabled by getActiveStep2Fragment.
     */
    EditText et_step2_po_box_no, et_step2_premise_number, et_step2_flat_name, et_step2_building_name;

    /**
     * Selection fields that open showPopup. Their text shows the chosen name, while the chosen ID
     * is held in the matching ID field below.
     */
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
    /**
     * Must be ticked before submitReq sends anything. Draft saving does not check it.
     */
    CheckBox termsCheckbox;

    /**
     * For ID type "2" this field holds a fax number; for every other type it holds the date of
     * birth in "dd-MM-yyyy".
     */
    EditText etDateOfBirth;
    Activity activity;
    /**
     * Names the slot the next picker result fills, for example "firstPage_doc2" or
     * "firstPage_doc3_pdf". onActivityResult and getImage compare against these exact strings, so
     * a new slot needs matching branches in both places.
     */
    private String imageSelection;

    ScrollView mScrollView;

    TextView tv_step2_customer_type;

    // omni channel api call
    CustomerTypeDataModel omniFileResponse;
    /**
     * Draft form. onCreateView creates a new instance so the segmented listeners have an object to
     * read getFileData from. getOmniChannelData replaces it when a draft with RESCODE "00"
     * arrives. Its file data is a JSON object keyed by "<fileID>_P".
     */
    OmniChannelReqResp omniResponse;

    /**
     * Page images of documents 1 to 3, in pick order. Once both page flags of a document are true,
     * getImage passes that document's list to makePDF and then clears it.
     */
    List<Bitmap> imageUploadBitmap;
    List<Bitmap> imageUploadBitmap2;
    List<Bitmap> imageUploadBitmap3;
    /**
     * Document that makePDF is building. A new one is created on every call.
     */
    PdfDocument pdfDocument;
    /**
     * Path of the PDF that uploadFile sends for upload type "2". The PDF picker in
     * onActivityResult and makePDF each set it immediately before calling uploadFile, so it names
     * the file chosen or written last.
     */
    String pdfPath;

    /**
     * Image file saved by getImage through Common.saveImageFile. uploadFile sends this file when
     * the upload type is "1".
     */
    File pathName;

    /**
     * Saved image files per document. In the shown code only document 1's first page is added.
     */
    List<File> imageUploadFile;
    List<File> imageUploadFile2;
    List<File> imageUploadFile3;

    /**
     * Page uploaders. The last-page ones are hidden in PDF mode, and the first-page ones then show
     * the PDF icon.
     */
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader;
    ImageView iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader;
    ImageView iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;

    /**
     * Row labels. In PDF mode the first label reads UPLOAD_PDF, the second becomes invisible, and
     * the PDF name label shows the chosen or stored file name.
     */
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc1_pdf_name;
    TextView tv_req_doc2_first_page, tv_req_doc2_second_page, tv_req_doc2_pdf_name;
    TextView tv_req_doc3_first_page, tv_req_doc3_second_page, tv_req_doc3_pdf_name;

    /**
     * One row per required document. showDocuments shows as many rows as there are documents, up
     * to three.
     */
    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout;
    /**
     * Image or PDF mode for each row. Child 1 is the PDF button, which showDocuments checks when
     * it restores a PDF from a draft.
     */
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3;

    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three;

    /**
     * Base64 text of each page image, refreshed by getImage on every accepted pick.
     */
    String doc1_first_page_imagestr, doc1_last_page_imagestr;
    String doc2_first_page_imagestr, doc2_last_page_imagestr;
    String doc3_first_page_imagestr, doc3_last_page_imagestr;

    /**
     * viewModel handles drafts and submission; viewModelDropDown handles drop-down and file lists.
     */
    RestResponseCommonViewModel viewModel;
    DropDownRestResponseModel viewModelDropDown;

    /**
     * Request code for the gallery pick, matched as GALLERY in onActivityResult.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * True while a row's segmented control is in PDF mode. Its uploader then opens the PDF picker
     * instead of the camera and gallery dialog.
     */
    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false;
    /**
     * Whether each page of a document has been picked. submitReq needs all six to be true, and
     * serviceActivtionStep1SaveClicked rejects a document with exactly one page. A PDF sets both
     * flags of its document, and showDocuments sets both flags for rows it hides.
     */
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false, isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false;

    /**
     * Each selected ID starts at "0", and its Boolean stays false until showPopup or a prefill
     * sets it. submitReq checks the Booleans, not the IDs.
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

    /**
     * ID type taken from step 1 or from the account-validation result.
     */
    String idType = "0";

    String emiratesID = "0";
    Boolean isEmirates = false;

    String cityID = "0";
    Boolean isCity = false;

    String poBoxCityID = "0";
    Boolean isPoBoxID = false;

    /**
     * Key of the last request. onTaskComplete and onTaskFailure switch on it, so every SOAP method
     * sets it before calling SOAPRequest. submitReq also sets it to "SAPSubmit".
     */
    String apiCall = "";

    /**
     * Account class that getFileListRest derives from subCategoryID. It keeps its previous value
     * when the ID matches none of the rules.
     */
    String fileAccountClass = "";

    /**
     * ID and size of the document in each row. The ID plus "_P" is the draft key for that row's
     * PDF, and the size goes into the upload's over-size alert. showDocuments blanks both for
     * hidden rows.
     */
    String fileSize1 = "0";
    String fileID1 = "";

    String fileSize2 = "0";
    String fileID2 = "";

    String fileSize3 = "0";
    String fileID3 = "";

    /**
     * Request codes compared in onRequestPermissionsResult and onActivityResult.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int CAMERA_REQUEST = 1888;
    private static final int READ_REQUEST_CODE = 42;
    String profileDataResult = "";

    /**
     * Customer ID read from preferences. It is sent as CUSTID with drafts and file-list requests,
     * and as the object ID of each upload.
     */
    String customerID = "";

    //create the instance

    public static ServiceActivationStep2Fragment newInstance() {
        return new ServiceActivationStep2Fragment();
    }

    /**
     * Host callbacks. onAttach sets this only when the activity implements
     * EventlistenerServiceActivation; otherwise it stays null.
     */
    private EventlistenerServiceActivation listener;

    public ServiceActivationStep2Fragment() {

    }

    /**
     * Server file names of uploaded documents, keyed by "<docID>_<pageSide>". uploadFile fills it,
     * and so does showDocuments when it restores a draft. createOmniFileDataModel serializes it
     * into the saved draft.
     */
    JSONObject omniFileDataJObj = new JSONObject();
    /**
     * Stored file name that the PDF-name tap passes to loadWebViewMethod.
     */
    String UploadedFilehtml = "";
    /**
     * Working key "<fileID>_P", shared by the segmented listeners and showDocuments.
     */
    String fileIDVariable = "";

    /**
     * Set when PDF mode restores a draft PDF for that row. Only while it is set does tapping the
     * PDF name open the stored file instead of the picker.
     */
    Boolean isFirstPDFOmni = false, isSecondPDFOmni = false, isThirdPDFOmni = false;

    //attach or create the trigger for the respective fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preference reads and dialogs. onAttach runs before onCreateView, so this is set
        // before the view code reads it.
        contexts = context;

        // The host is cast only when it is an Activity, so activity and listener stay null for any
        // other context.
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

        // ID type "2" turns the date-of-birth field into a fax number field. The nationality and
        // gender rows are hidden and the input takes phone digits, which is why submitReq skips
        // those two checks and setDateTimeField returns early for this type.
        if (Common.saStep1IdType.equals("2")) {
            tv_personal_details_head.setText(getString(R.string.SECTION_HEADER4));

            relativeLayoutNationality.setVisibility(View.GONE);
            relativeLayoutGender.setVisibility(View.GONE);
            etDateOfBirth.setInputType(InputType.TYPE_CLASS_PHONE);
            layoutUser.setHint(getResources().getString(R.string.FAX));

        } else {
            // For other types the field holds at most 10 characters, the length of "dd-MM-yyyy".
            // TYPE_NULL keeps the keyboard closed, so the value comes only from the date picker.
            etDateOfBirth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etDateOfBirth.setInputType(InputType.TYPE_NULL);

            layoutUser.setHint(getResources().getString(R.string.SER_STEP2_ROW15));
        }

        // Copies step 1's ID choice into the form. The ID number and premise fields are then
        // disabled, so the user cannot edit the prefilled values.
        idType = Common.saStep1EmiratesID;
        tv_step2_id_type.setText(Common.saStep1EmiratesNameType);
        et_step2_id_no.setText(Common.saStep1EmiratesNumber);

        et_step2_id_no.setEnabled(false);
        et_step2_premise_number.setEnabled(false);

        customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);

        // When Common marks a draft, the draft is loaded; otherwise the account-validation result
        // is used. Either way the emirates list is requested here, because neither prefill path
        // requests it.
        if (Common.whichFragment.equals("2") && Common.omniChannelYesNo.equals("Yes")){
            getOmniChannelData(customerID);
            getEmiratesListRest();
        }else{
            //successful account validation, so we call this
            parseSAaccountValidationResponse(Utils.SAaccountValidationResponse);
            getEmiratesListRest();
        }



    }

    /**
     * Copies account-validation values into the form, then starts the REST drop-down chain with
     * getCustomerTypeListREST. Every getter result is read with length(), so a null value throws
     * inside the try and leaves the fields after it unset. The chain still starts after the catch.
     * Empty values become "".
     */
    public void parseSAaccountValidationResponse(AccountValidateGetModel result) {

        try {
            et_step2_first_name_arabic.setText(result.getARFirstName().length() > 0 ? result.getARFirstName() : "");
            et_step2_last_name_arabic.setText(result.getARLastName().length() > 0 ? result.getARLastName() : "");
            et_step2_full_name_arabic.setText(result.getARFullName().length() > 0 ? result.getARFullName() : "");
            et_step2_first_name_english.setText(result.getENFirstName().length() > 0 ? result.getENFirstName() : "");
            et_step2_last_name_english.setText(result.getENLastName().length() > 0 ? result.getENLastName() : "");

            idType = result.getIDType().length() > 0 ? result.getIDType() : "";

            etDateOfBirth.setText(Utils.getSADOB(result.getDOB().length() > 0 ? result.getDOB() : ""));

            // Nationality counts as chosen only when the response carried one. Its name appears
            // later, when the nationality list arrives and an ID matches.
            nationalityID = result.getNationality().length() > 0 ? result.getNationality() : "";
            isNationality = result.getNationality().length() > 0 ? true : false;

            // Gender maps through genderNameList: "2" shows index 0, and any other value,
            // including an empty one, shows index 1. isGender becomes true in both cases.
            genderID = result.getGender().length() > 0 ? result.getGender() : "";
            tv_step2_gender.setText(genderID.equals("2") ? genderNameList[0] : genderNameList[1]);
            isGender = true;

            et_step2_po_box_no.setText(result.getPOBox().length() > 0 ? result.getPOBox() : "");

            // The premise number comes from step 1's value in Common, not from the response.
            et_step2_premise_number.setText(Common.saPermiseNUmber);


        } catch (Exception e) {
            e.printStackTrace();
        }

        getCustomerTypeListREST();

    }

    /**
     * Public entry point used by showPictureDialog and makePDF.
     */
    public void askPermission() {
        askForPermission();
    }

    /**
     * Requests camera access when it is missing; both branches send the same request with
     * MY_CAMERA_PERMISSION_CODE. It then asks for storage write and read access under request code
     * 1, whether or not the camera was granted.
     */
    private void askForPermission() {

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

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

            // Reached only when the camera is already allowed; the storage requests below still
            // follow.
            Toast.makeText(getActivity(), "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form, binds every widget and wires its listeners. It builds the fixed
        // gender and language lists and starts draft loading when whichFragment is "2". Each view
        // model comes from the factory's create(), which builds a new instance on every call
        // instead of one kept in a ViewModelStore.
        View v = inflater.inflate(R.layout.fragment_service_activation_step2,
                container, false);

        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(RestResponseCommonViewModel.class);

        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(DropDownRestResponseModel.class);

        TextView tv_step2_submit = (TextView) v.findViewById(R.id.tv_step2_submit);

        mScrollView = (ScrollView) v.findViewById(R.id.sa2_scrollview);

        // Posting the scroll delays it until after layout, so fullScroll works on measured content
        // and the form opens at the top.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        layoutUser = (TextInputLayout) v.findViewById(R.id.dob_textInputLayout);

        // Read here so requests started from this view already have the customer ID.
        customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);

        tv_req_doc1_first_page = (TextView) v.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) v.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) v.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) v.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) v.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) v.findViewById(R.id.tv_req_doc3_second_page);

        tv_personal_details_head = (TextView) v.findViewById(R.id.tv_personal_details_head);

        tv_req_doc1_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc3_pdf_name);

        iv_req_doc1_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc3_last_page_uploader);

        relativeLayoutNationality = (RelativeLayout) v.findViewById(R.id.relativeLayoutNationality);
        relativeLayoutGender = (RelativeLayout) v.findViewById(R.id.relativeLayoutGender);

        tv_required_doc_one = (TextView) v.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView) v.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView) v.findViewById(R.id.tv_required_doc_three);

        et_step2_first_name_english = (EditText) v.findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = (EditText) v.findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = (EditText) v.findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = (EditText) v.findViewById(R.id.et_step2_last_name_arabic);
        et_step2_full_name_arabic = (EditText) v.findViewById(R.id.et_step2_full_name_arabic);
        et_step2_street_name = (EditText) v.findViewById(R.id.et_step2_street_name);
        et_step2_building_name = (EditText) v.findViewById(R.id.et_step2_building_name);
        et_step2_flat_name = (EditText) v.findViewById(R.id.et_step2_flat_name);
        et_step2_po_box_no = (EditText) v.findViewById(R.id.et_step2_po_box_no);

        // The PDF name rows start hidden. A switch to PDF mode or a restored draft shows them.
        tv_req_doc1_pdf_name.setVisibility(View.GONE);
        tv_req_doc2_pdf_name.setVisibility(View.GONE);
        tv_req_doc3_pdf_name.setVisibility(View.GONE);

        et_step2_premise_number = (EditText) v.findViewById(R.id.et_step2_premise_number);

        tv_step2_customer_type = (TextView) v.findViewById(R.id.tv_step2_customer_type);

        // Each selection field opens showPopup with a key. The key chooses the name array to list
        // and, when a row is picked, which ID and flag to update.
        tv_step2_customer_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog title is the PLEASE_SELECT text followed by the field's label.
                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW2);

                showPopup(title, "customerType");

            }
        });

        tv_step2_category_type = (TextView) v.findViewById(R.id.tv_step2_category_type);

        tv_step2_category_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW3);

                showPopup(title, "categoryType");

            }
        });

        tv_step2_sub_category_type = (TextView) v.findViewById(R.id.tv_step2_sub_category_type);

        tv_step2_sub_category_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW4);

                showPopup(title, "subcategoryType");

            }
        });

        tv_step2_title = (TextView) v.findViewById(R.id.tv_step2_title);

        tv_step2_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW8);

                showPopup(title, "title");

            }
        });

        tv_step2_nationality = (TextView) v.findViewById(R.id.tv_step2_nationality);

        tv_step2_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW7);

                showPopup(title, "nationality");

            }
        });

        tv_step2_gender = (TextView) v.findViewById(R.id.tv_step2_gender);

        tv_step2_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW14);

                showPopup(title, "gender");

            }
        });

        tv_step2_perfared_lng = (TextView) v.findViewById(R.id.tv_step2_perfared_lng);

        tv_step2_perfared_lng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW13);

                showPopup(title, "languagePref");

            }
        });

        tv_step2_Emirates = (TextView) v.findViewById(R.id.tv_step2_Emirates);

        tv_step2_Emirates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                showPopup(title, "emiratesSelect");

            }
        });

        tv_step2_City = (TextView) v.findViewById(R.id.tv_step2_City);

        tv_step2_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                showPopup(title, "CitySelect");

            }
        });

        tv_step2_pobox_City = (TextView) v.findViewById(R.id.tv_step2_pobox_City);

        tv_step2_pobox_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                showPopup(title, "poBoxCitySelect");

            }
        });

        et_step2_id_no = (EditText) v.findViewById(R.id.et_step2_id_no);
        tv_step2_id_type = (TextView) v.findViewById(R.id.tv_step2_id_type);

        // The date field only responds to taps here, and setDateTimeField opens the picker.
        // getActiveStep2Fragment later changes the input type for ID type "2".
        etDateOfBirth = (EditText) v.findViewById(R.id.et_step2_dob);
        etDateOfBirth.setInputType(InputType.TYPE_NULL);
        etDateOfBirth.requestFocus();
        etDateOfBirth.setText("");
        etDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateTimeField();
            }
        });

        // Each view gets new page lists, so pages picked in an earlier view never join a new PDF.
        imageUploadFile = new ArrayList<File>();
        imageUploadFile.clear();

        imageUploadFile2 = new ArrayList<File>();
        imageUploadFile2.clear();

        imageUploadFile3 = new ArrayList<File>();
        imageUploadFile3.clear();

        imageUploadBitmap = new ArrayList<Bitmap>();
        imageUploadBitmap.clear();

        imageUploadBitmap2 = new ArrayList<Bitmap>();
        imageUploadBitmap2.clear();

        imageUploadBitmap3 = new ArrayList<Bitmap>();
        imageUploadBitmap3.clear();

        // A new draft object is in place before any listener calls getFileData. getOmniChannelData
        // swaps in the parsed draft.
        omniResponse = new OmniChannelReqResp();

        // Fixed parallel lists: picking gender row 0 stores genderID "2", and picking language row
        // 1 stores prefLanguageID "2".
        genderNameList = new String[]{getString(R.string.MALE), getString(R.string.FEMALE)};
        genderIDList = new String[]{"2", "1"};

        languageNameList = new String[]{getString(R.string.ENGLISH_LIST), getString(R.string.ARABIC_LIST)};
        languageIDList = new String[]{"1", "2"};

        // When whichFragment is "2", the draft and the emirates list are requested as soon as the
        // view exists.
        if (Common.whichFragment.equals("2")) {

            getOmniChannelData(customerID);

            getEmiratesListRest();

        }

        required_documents_one_layout = (LinearLayout) v.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout) v.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout) v.findViewById(R.id.required_documents_three_layout);

        // The third row stays hidden until showDocuments finds at least three required documents.
        required_documents_three_layout.setVisibility(View.GONE);

        segmented_doc1 = (SegmentedGroup) v.findViewById(R.id.required_doc1_segmented_control);
        // Image mode resets both pages and the PDF name of document 1, so the document must be
        // picked again as two images. PDF mode looks for "<fileID1>_P" in the draft's file data.
        // If it is found, the stored name is shown and both flags are set, so the draft's PDF
        // counts as uploaded. If not, only the second-page flag is set, and the first-page flag
        // waits for the PDF picker.
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc1_image:

                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = false;

                        isFirstPDF = false;
                        tv_req_doc1_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc1_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc1_pdf_name.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setText("");
                        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;

                    case R.id.required_doc1_pdf:

                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            // For example, a file ID of "12" gives the key "12_P", the same key
                            // form that uploadFile uses for side "P".
                            fileIDVariable = fileID1 + "_P";

                            if (data.has(fileIDVariable)) {

                                // Marks the shown name as the draft's stored file, so tapping the
                                // name opens that file.
                                isFirstPDF = true;
                                isFirstPDFOmni = true;
                                isSelectDoc1FirstPage = true;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc1_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                // In PDF mode a single file replaces both pages, so the second
                                // page counts as done. The first-page flag is set in
                                // onActivityResult once a PDF is chosen.
                                isFirstPDF = true;
                                isSelectDoc1FirstPage = false;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            // Same state as the not-found case, used when the draft carries no
                            // file data.
                            isFirstPDF = true;
                            isSelectDoc1FirstPage = false;
                            isSelectDoc1SecondPage = true;
                            tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }

                        break;

                    default:
                        break;
                }
            }
        });

        segmented_doc2 = (SegmentedGroup) v.findViewById(R.id.required_doc2_segmented_control);
        // Applies document 1's rules to row 2, keyed by fileID2.
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc2_image:

                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = false;

                        isSecondPDF = false;
                        tv_req_doc2_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc2_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc2_pdf_name.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setText("");
                        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;

                    case R.id.required_doc2_pdf:

                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            fileIDVariable = fileID2 + "_P";

                            if (data.has(fileIDVariable)) {

                                ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);

                                isSelectDoc2FirstPage = true;
                                isSelectDoc2SecondPage = true;
                                isSecondPDF = true;
                                isSecondPDFOmni = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc2_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                isSelectDoc2FirstPage = false;
                                isSelectDoc2SecondPage = true;
                                isSecondPDF = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            isSelectDoc2FirstPage = false;
                            isSelectDoc2SecondPage = true;
                            isSecondPDF = true;
                            tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }
                        break;

                    default:
                        break;
                }
            }
        });

        segmented_doc3 = (SegmentedGroup) v.findViewById(R.id.required_doc3_segmented_control);
        // Applies document 1's rules to row 3, keyed by fileID3.
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc3_image:

                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = false;

                        isThirdPDF = false;
                        tv_req_doc3_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc3_second_page.setVisibility(View.VISIBLE);
                        tv_req_doc3_pdf_name.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setText("");
                        iv_req_doc3_last_page_uploader.setVisibility(View.VISIBLE);
                        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;

                    case R.id.required_doc3_pdf:

                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            fileIDVariable = fileID3 + "_P";

                            if (data.has(fileIDVariable)) {

                                isSelectDoc3FirstPage = true;
                                isSelectDoc3SecondPage = true;
                                isThirdPDF = true;
                                isThirdPDFOmni = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc3_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                isSelectDoc3FirstPage = false;
                                isSelectDoc3SecondPage = true;
                                isThirdPDF = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            isSelectDoc3FirstPage = false;
                            isSelectDoc3SecondPage = true;
                            isThirdPDF = true;
                            tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // Opens the camera and gallery dialog in image mode, or the PDF picker in PDF mode.
        // imageSelection is set after showPictureDialog returns. It still takes effect, because
        // that call only shows the dialog, and the slot is read later in onActivityResult.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFirstPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc1";

                } else {

                    imageSelection = "firstPage_doc1_pdf";

                    performFileSearch();

                }

            }
        });

        // The PDF name opens the stored file when a draft is active, this row was restored from
        // it, and the key exists. Any failure to read the key falls back to the PDF picker.
        tv_req_doc1_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFirstPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc1";

                } else {

                    imageSelection = "firstPage_doc1_pdf";

                    if (Common.omniChannelYesNo.equals("Yes")
                            && isFirstPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID1 + "_P")) {

                                // The name is read from omniFileDataJObj, which showDocuments
                                // filled from the same draft. getString throws when the key is
                                // absent there, and the catch then opens the picker.
                                UploadedFilehtml = omniFileDataJObj.getString(fileID1 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

                }

            }
        });

        // The last-page uploader is hidden in PDF mode, so it always leads to the image dialog.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPictureDialog();

                imageSelection = "secondPage_doc1";

            }
        });

        // Row 2 copy of document 1's PDF-name tap, keyed by fileID2 and isSecondPDFOmni.
        tv_req_doc2_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isSecondPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc2";

                } else {

                    imageSelection = "firstPage_doc2_pdf";

                    if (Common.omniChannelYesNo.equals("Yes")
                            && isSecondPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID2 + "_P")) {

                                UploadedFilehtml = omniFileDataJObj.getString(fileID2 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

                }

            }
        });

        // Row 2 copy of document 1's first-page tap.
        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isSecondPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc2";

                } else {

                    imageSelection = "firstPage_doc2_pdf";

                    performFileSearch();

                }

            }
        });

        // Row 2 last page; the image dialog only.
        iv_req_doc2_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPictureDialog();

                imageSelection = "secondPage_doc2";

            }
        });

        // Row 3 copy of document 1's PDF-name tap, keyed by fileID3 and isThirdPDFOmni.
        tv_req_doc3_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isThirdPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc3";

                } else {

                    imageSelection = "firstPage_doc3_pdf";

                    if (Common.omniChannelYesNo.equals("Yes")
                            && isThirdPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID3 + "_P")) {

                                UploadedFilehtml = omniFileDataJObj.getString(fileID3 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

                }

            }
        });

        // Row 3 copy of document 1's first-page tap.
        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isThirdPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc3";

                } else {

                    imageSelection = "firstPage_doc3_pdf";

                    performFileSearch();

                }

            }
        });

        // Row 3 last page; the image dialog only.
        iv_req_doc3_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPictureDialog();

                imageSelection = "secondPage_doc3";

            }
        });

        termsCheckbox = (CheckBox) v.findViewById(R.id.cb_terms);

        tv_terms_condition = (TextView) v.findViewById(R.id.tv_terms_condition);

        // Shows the terms popup. It cannot be cancelled from outside, so it closes only through
        // its close button or its link.
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                alertDialogBuilder.setCancelable(false);
                View customLayout = getLayoutInflater().inflate(R.layout.popup_terms_conditions, null);

                alertDialogBuilder.setView(customLayout);

                final AlertDialog alert = alertDialogBuilder.create();
                // A fully transparent window background: only the custom layout's own shape is
                // drawn, without the default dialog frame.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.show();

                TextView tvTermsLink = (TextView) customLayout.findViewById(R.id.tv_MOVEIN_OWC_TERMS);

                tvTermsLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.cancel();

                        String url = null;

                        // A stored language of "en" opens the English page; any other value opens
                        // the Arabic one.
                        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity())))
                            url = "https://utility-portal.example/en/Services/eServices/Pages/Service-Activation.aspx?Type=1&Code=357-03-004-000";
                        else
                            url = "https://utility-portal.example/ar/Services/eServices/Pages/Service-Activation.aspx?Type=1&Code=357-03-004-000";

                        // ACTION_VIEW hands the page to whichever installed app handles the link.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                });


                TextView tvClose = (TextView) customLayout.findViewById(R.id.tv_close);

                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.cancel();

                    }
                });

            }
        });

        tv_step2_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitReq();

            }
        });

        return v;
    }

    /**
     * Appends the stored file name to the base kept under "SAFileURLIdentifier", with no separator
     * added, and passes the result to DownloadFileActivity as the "url" extra. A base ending in
     * "/" and the name "a.pdf" give that base followed directly by "a.pdf".
     */
    public void loadWebViewMethod(String webViewUrl) {
        Intent myIntent = new Intent(getActivity(), DownloadFileActivity.class);
        myIntent.putExtra("url", Common.getDataFromPref("SAFileURLIdentifier", contexts) + webViewUrl);
        startActivity(myIntent);
    }

    /**
     * Checks run in a fixed order and stop at the first missing field, so only that one field gets
     * an error marker before the alert. Once the fields pass, both pages of every required document
     * must be selected and the terms box ticked; only then is the request built and sent.
     */
    public void submitReq() {
        // While apiCall is "SAPSubmit", onTaskFailure treats any reported failure as a submission
        // failure and shows goToMainMenu.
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

        // A partner number of "0" sends BPExist "0" with an empty BPNumber. Any other value sends
        // BPExist "1" and the number itself.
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

        // A failed field has already had its own error marker set; this adds one general alert and
        // stops.
        if (!isValidatedIt) {

            Utils.alertShow(activity.getString(R.string.ALERT),
                    activity.getString(R.string.REQUIRED_EMPTY), activity);
            return;
        } else if ((isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage )) {

            if (termsCheckbox.isChecked()) {


                // Without a connection, isValidatedIt turns false, so the request below is not
                // built.
                if (!Utils.checkConnection(contexts)) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
                    isValidatedIt = false;
                }
            } else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.TERMS_CONDITION_ERROR_MESSAGE), getActivity());
                return;
            }

            if (isValidatedIt) {
                // Progress is shown here and dismissed by the submission observer.
                ProgressManager.showProgress(contexts);

               String dateOfBirthSent;
               String faxNoSent = dateOfBirth;
                Common.isFromSAP = false;

                // ID type "1" sends the date of birth as DOB, other ID types send it as FaxNo
                if (Common.saStep1IdType.equals("1")) {

                    dateOfBirthSent = dateOfBirth;
                    faxNoSent = "";
                } else {
                   // The nationality and gender IDs are cleared in the fields themselves, not only
                   // in this request, so they stay empty after this submit.
                   dateOfBirthSent = "";
                    nationalityID = "";
                    genderID = "";
                }


            Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String customerMobile =  Common.getDataFromPref(Common.customerMobileIdentifier, activity);
            String customerEmail =  Common.getDataFromPref(Common.customerEmailIdentifier, activity);

            //Current date
            SimpleDateFormat dateCurr = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // MoveInDate is today's date in the same "dd-MM-yyyy" pattern as the date of birth.
            Date dateCurrTime = Calendar.getInstance().getTime();
            String csntsrDates = dateCurr.format(dateCurrTime);

            // For ID choice "1" the dashes are removed, so "12-345-6" becomes "123456". Other ID
            // choices send the number as stored.
            String emirateIDValue = Common.saStep1EmiratesNumber;
            if(Common.saStep1EmiratesID.equals("1")) {
                emirateIDValue = emirateIDValue.replace("-","");
            }

            // Every value goes through Utils.encryptToAESString before it is put into the JSON;
            // the keys stay plain.
            JSONObject omniJSon = new JSONObject();

            try {
                // OPFlag "1" and CodingCode "1003" are constant for this request. The reference
                // number, operation flag and comments are sent as encrypted empty strings.
                String OPFlag = "1";
                String CodingCode = "1003";
                String ReferenceNo = "";
                String OperationFlag = "";
                String Comments = "";

               omniJSon.put("OPFlag", Utils.encryptToAESString(OPFlag));
               omniJSon.put("CodingCode", Utils.encryptToAESString(CodingCode));
               omniJSon.put("ReferenceNo", Utils.encryptToAESString(ReferenceNo));
               omniJSon.put("OperationFlag", Utils.encryptToAESString(OperationFlag));
               omniJSon.put("Comments", Utils.encryptToAESString(Comments));
               omniJSon.put("BPExist", Utils.encryptToAESString(bpExist));
               omniJSon.put("BPNumber", Utils.encryptToAESString(bpNumber));
               // PremiseID comes from step 1's premise value in Common, not from the disabled
               // field.
               omniJSon.put("PremiseID", Utils.encryptToAESString(Common.saPermiseNUmber));
               omniJSon.put("Title", Utils.encryptToAESString(titleID));
               omniJSon.put("ARFirstName", Utils.encryptToAESString(step2_first_name_arabic));
               omniJSon.put("ARLastName", Utils.encryptToAESString(step2_last_name_arabic));
               omniJSon.put("ARFullName", Utils.encryptToAESString(step2_full_name_arabic));
               omniJSon.put("ENFirstName", Utils.encryptToAESString(step2_first_name_english));
               omniJSon.put("ENLastName", Utils.encryptToAESString(step2_last_name_english));
               omniJSon.put("IDType", Utils.encryptToAESString(Common.saStep1EmiratesID));
               omniJSon.put("IDNumber", Utils.encryptToAESString(emirateIDValue));
               omniJSon.put("MobileNo", Utils.encryptToAESString(customerMobile));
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
               // AccountCategory and ValOwnerType both carry customerTypeID, which getFileListRest
               // may already have replaced with "04". AccountClass carries the sub-category ID.
               omniJSon.put("AccountCategory", Utils.encryptToAESString(customerTypeID));
               omniJSon.put("AccountClass", Utils.encryptToAESString(subCategoryID));
               omniJSon.put("MoveInDate", Utils.encryptToAESString(csntsrDates));
               // valCustID takes the customerID field, not the mobile number held in the local
               // customerMobile.
               omniJSon.put("valCustID", Utils.encryptToAESString(customerID));
               omniJSon.put("ValOwnerType", Utils.encryptToAESString(customerTypeID));
               // ValAccClassForDoc carries saStep1IdType, which getOmniChannelData may have set
               // from the draft's purpose of use.
               omniJSon.put("ValAccClassForDoc", Utils.encryptToAESString(Common.saStep1IdType));
               // TempReferenceNum is the temporary reference returned with the required-document
               // list. The same value is sent with every upload.
               omniJSon.put("TempReferenceNum", Utils.encryptToAESString(Common.tempColdFusionSAReffno));

            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
             viewModel.doServiceActivation(omniJSon.toString());

                // RESCODE "00" stores SAREFNO in Common and moves the host to the next step. Any
                // other code shows the server's RESMSG, and a null result shows the general error.
                viewModel.doServiceActivationLiveData().observe(this, (applicationDataModel) -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();

                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            Common.saRefferenceNo = applicationDataModel.getSAREFNO();



                                listener.saStep2ButtonClicked();

                        } else {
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
            // Reached when any page of a required document is missing, after the form fields
            // have passed.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }

    }

    /**
     * Serializes the uploaded-file map. An empty map gives "" rather than "{}", so the draft's
     * fileData stays empty until a file is uploaded or restored.
     */
    String createOmniFileDataModel() {
        String jsonOmni = "";
        if (omniFileDataJObj.length() > 0) {

            jsonOmni = omniFileDataJObj.toString();
        }

        return jsonOmni;


    }

    /**
     * Builds the draft form JSON from the current widgets and IDs. It first stores the serialized
     * file map in Common.fileDataOmni, so the "fileData" entry reflects it. Display names are
     * saved next to their IDs, so getOmniChannelData can refill the fields before any list loads.
     * Any exception returns the literal "error", which setOmniChannelData checks for.
     */
    String createOmniJSONModel() {
        String jsonOmni = "";
        try {
            // Removes dashes from the ID number in the same way as submitReq.
            String emirateIDValue = Common.saStep1EmiratesNumber;
            if(Common.saStep1EmiratesID.equals("1")) {
                emirateIDValue = emirateIDValue.replace("-","");
            }
            Common.fileDataOmni = createOmniFileDataModel();
            String customerEmail =  Common.getDataFromPref(Common.customerEmailIdentifier, activity);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("subCategoryID", subCategoryID);
            jsonObj.put("subCategoryValue", tv_step2_sub_category_type.getText().toString());
            // The premise field is saved under three keys. getOmniChannelData reads it back
            // through getPremiseNumber.
            jsonObj.put("selectPremiseId", et_step2_premise_number.getText().toString());
            jsonObj.put("selectPremiseValue", et_step2_premise_number.getText().toString());
            jsonObj.put("premiseNumber", et_step2_premise_number.getText().toString());
            jsonObj.put("selectPremiseType", Common.saStep1PurposeOfUSeID);
            jsonObj.put("purposeOfUse", Common.saStep1PurposeOfUSeID);
            // A purpose of use of "1" saves the RESIDENTIAL text; any other value saves OTHER.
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
            // BPNO saves the raw partner number, including "0".
            jsonObj.put("BPNO", Common.getPartnerNumber());
            jsonObj.put("poBoxCityValue", tv_step2_pobox_City.getText().toString());
            jsonObj.put("email", customerEmail);
            jsonObj.put("step", "2");
            // Empty Common values are written as "". getOmniChannelData treats an empty fileList
            // as a reason to request the list again.
            jsonObj.put("fileList", Common.fileListOmni.length() > 0 ?Common.fileListOmni : "");
            jsonObj.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");

            jsonOmni = jsonObj.toString();
        } catch (Exception e) {
            return "error";
        }

        return jsonOmni;
    }

    /*popup select*/
    public void showPopup(String title, String msg)
    {
        // Lists the names for key msg in a popup list. Tapping a row copies its name into the
        // field, stores the ID at the same index, marks the field chosen, clears its error and
        // closes the popup. A list that has not loaded yet returns before any dialog is built.
        // Some picks also reset dependent fields or request the next list.
        AlertDialog.Builder alertDialog4 = new AlertDialog.Builder(contexts);
        LayoutInflater inflater4 = getLayoutInflater();

        final String[] items;

        switch (msg)
        {
            case "languagePref":
                items = languageNameList;
                if (items == null) return;
                break;
            case "gender":
                items = genderNameList;
                if (items == null) return;
                break;
            case "nationality":
                items = nationalityNameList;
                if (items == null) return;
                break;
            case "title":
                items = titleNameList;
                if (items == null) return;
                break;
            case "customerType":
                items = customerTypeNameList;
                if (items == null) return;
                break;
            case "categoryType":
                items = categoryTypeNameList;
                if (items == null) return;
                break;
            case "subcategoryType":
                items = subCategoryTypeNameList;
                if (items == null) return;
                break;

            case "emiratesSelect":
                items = emiratesNameList;
                if (items == null) return;
                break;
            case "poBoxCitySelect":
                items = poBoxCityNameList;
                if (items == null) return;
                break;
            case "CitySelect":
                items = cityNameList;
                if (items == null) return;

                break;
            default:
                items = null;
        }

        // The popup cannot be cancelled from outside; only the close icon or a pick closes it.
        alertDialog4.setCancelable(false);
        View dialogLayout = inflater4.inflate(R.layout.popup_list, null);
        alertDialog4.setView(dialogLayout);
        final AlertDialog alert = alertDialog4.create();
        ListView lv_list = dialogLayout.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items));
        lv_list.setDividerHeight(1);

        alert.show();
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // This uses the same msg key as the switch above, so items always came from the
                // array this branch expects. Names and IDs share indices; for example, title row 3
                // stores titleIDList[3].
                switch (msg)
                {
                    case "languagePref":
                        tv_step2_perfared_lng.setText(items[position]);
                        prefLanguageID = languageIDList[position];
                        isprefLanguageID = true ;
                        tv_step2_perfared_lng.setError(null);

                        break;
                    case "gender":
                        tv_step2_gender.setText(items[position]);
                        genderID = genderIDList[position];
                        isGender = true ;
                        tv_step2_gender.setError(null);

                        break;
                    case "nationality":
                        tv_step2_nationality.setText(items[position]);
                        nationalityID = nationalityIDList[position];
                        isNationality = true ;
                        tv_step2_nationality.setError(null);

                        break;
                    case "title":
                        tv_step2_title.setText(items[position]);
                        titleID = titleIDList[position];
                        isTitle = true ;
                        tv_step2_title.setError(null);

                        break;
                    case "customerType":
                        tv_step2_customer_type.setText(items[position]);
                        customerTypeID = customerTypeIDList[position];
                        isCustomerType = true ;
                        tv_step2_customer_type.setError(null);

                        //unset values
                        categoryID = "0";
                        isCategoryType = false;
                        tv_step2_category_type.setText(getString(R.string.PLEASE_SELECT));
                        subCategoryID = "0";
                        isSubCategoryType = false;
                        tv_step2_sub_category_type.setText(getString(R.string.PLEASE_SELECT));

                        break;
                    case "categoryType":
                        tv_step2_category_type.setText(items[position]);
                        categoryID = categoryTypeIDList[position];
                        isCategoryType = true ;
                        tv_step2_category_type.setError(null);

                        //unset values
                        subCategoryID = "0";
                        isSubCategoryType = false;
                        tv_step2_sub_category_type.setText(getString(R.string.PLEASE_SELECT));

                        getSubCategoryTypeListRest();

                        break;
                    case "subcategoryType":
                        tv_step2_sub_category_type.setText(items[position]);
                        subCategoryID = subCategoryTypeIDList[position];
                        isSubCategoryType = true ;
                        tv_step2_sub_category_type.setError(null);
                        // Every sub-category pick requests a new required-document list, and its
                        // reply resets the upload rows.
                        getFileListRest();

                        break;

                    case "emiratesSelect":
                        tv_step2_Emirates.setText(items[position]);
                        emiratesID = emiratesIDList[position];
                        isEmirates = true ;
                        tv_step2_Emirates.setError(null);

                        //unset values
                        cityID = "0";
                        isCity = false;
                        tv_step2_City.setText(getString(R.string.PLEASE_SELECT));


                        getCityListRest();
                        break;
                    case "poBoxCitySelect":
                        tv_step2_pobox_City.setText(items[position]);
                        poBoxCityID = poBoxCityIDList[position];
                        isPoBoxID = true ;
                        tv_step2_pobox_City.setError(null);

                        break;

                    case "CitySelect":
                        tv_step2_City.setText(items[position]);
                        cityID = cityIDList[position];
                        isCity = true ;
                        tv_step2_City.setError(null);

                        break;
                }


                alert.cancel();

            }
        });
    }



    /* Create OC**/
    public void setOmniChannelData() {

        // Saves the draft. If the form JSON cannot be built, it shows an error; without a
        // connection, it shows the no-internet alert. Otherwise it encrypts channel "1", module
        // "28", the form JSON and the customer ID and posts them through viewModel.
        // createOmniJSONModel runs twice, once for the check and once for the value sent, and each
        // run reads the current form.
        boolean presence = Utils.checkConnection(contexts);
        if (createOmniJSONModel().equals("error")) {
            Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
        } else {
            boolean isConnected = false;
            if (!presence) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            } else {
                isConnected = true;
            }
            if (isConnected) {
                JSONObject parent4 = new JSONObject();
                try {
                    parent4.put("CHANNEL", Utils.encryptToAESString("1"));
                    parent4.put("MODULEID", Utils.encryptToAESString("28"));
                    parent4.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                    parent4.put("CUSTID", Utils.encryptToAESString(customerID));

                } catch (Exception e) {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }

                // The observer below handles the reply to this save.
                viewModel.doSetOmniChannelData(parent4.toString());
                viewModel.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        // Only RESCODE "00" shows the saved message; any other code shows the
                        // general error.
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                                Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());
                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }
                });
            }
        }
    }

    /**
     * Requests the saved draft for module "28" and this customer. On RESCODE "00" it parses
     * FORMDATA with Gson and fills every widget and selected ID from it. It then restores or
     * requests the file list and starts the drop-down chain with getCustomerTypeListREST; a parse
     * error still starts the chain. Other codes only dismiss progress, and a null result shows the
     * general error.
     */
    public void getOmniChannelData(String CustomerID) {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("MODULEID", Utils.encryptToAESString("28"));
            mRadJsonObj.put("CUSTID", Utils.encryptToAESString(CustomerID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModel.doGetOmniChannelData(mRadJsonObj.toString());

        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.getOmnichannelLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("JSON Object: " + applicationDataModel.getFORMDATA());

                            Gson gson = new Gson();
                            omniResponse = gson.fromJson(applicationDataModel.getFORMDATA(), OmniChannelReqResp.class);
                            // The parsed draft is also kept in Common.
                            Common.serviceActivationOmniData = omniResponse;
                            etDateOfBirth.setText(omniResponse.getDob());
                            et_step2_premise_number.setText(omniResponse.getPremiseNumber());
                            // A display field falls back to the PLEASE_SELECT text when the
                            // draft's value is empty; for example, an empty title value shows the
                            // prompt.
                            tv_step2_id_type.setText((omniResponse.getIdTypeValue().length() > 0 ? omniResponse.getIdTypeValue() : getString(R.string.PLEASE_SELECT)));
                            et_step2_id_no.setText(omniResponse.getIdNumber());
                            et_step2_first_name_english.setText(omniResponse.getFirstName_En());
                            et_step2_last_name_english.setText(omniResponse.getLastName_En());
                            et_step2_first_name_arabic.setText(omniResponse.getFirstName_Ar());
                            et_step2_last_name_arabic.setText(omniResponse.getLastName_Ar());
                            et_step2_full_name_arabic.setText(omniResponse.getFullName_Ar());
                            et_step2_street_name.setText(omniResponse.getStreetName());
                            et_step2_building_name.setText(omniResponse.getBuildingName());
                            et_step2_flat_name.setText(omniResponse.getFlatNumber());

                            tv_step2_title.setText((omniResponse.getTitleValue().length() > 0 ? omniResponse.getTitleValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_nationality.setText((omniResponse.getNationalityValue().length() > 0 ? omniResponse.getNationalityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_gender.setText((omniResponse.getGender().length() > 0 ? omniResponse.getGender() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_Emirates.setText((omniResponse.getEmiratesStateValue().length() > 0 ? omniResponse.getEmiratesStateValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_City.setText((omniResponse.getCityValue().length() > 0 ? omniResponse.getCityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_pobox_City.setText((omniResponse.getPoBoxCityValue().length() > 0 ? omniResponse.getPoBoxCityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_perfared_lng.setText((omniResponse.getPreferLangValue().length() > 0 ? omniResponse.getPreferLangValue() : getString(R.string.PLEASE_SELECT)));
                            et_step2_po_box_no.setText(omniResponse.getPoBoxNumber());
                            // IDs are restored straight from the draft. Of their Booleans, only
                            // the three set below change here; the others keep their current
                            // values.
                            Common.saStep1EmiratesID = omniResponse.getIdType();
                            titleID = omniResponse.getTitleID();
                            genderID = omniResponse.getGenderID();
                            categoryID = omniResponse.getCategory();
                            subCategoryID = omniResponse.getSubCategory();
                            nationalityID = omniResponse.getNationalityID();
                            emiratesID = omniResponse.getEmirates();
                            cityID = omniResponse.getCity();
                            poBoxCityID = omniResponse.getPoBoxCity();


                            tv_step2_category_type.setText((omniResponse.getCategoryValue().length() > 0 ? omniResponse.getCategoryValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_sub_category_type.setText((omniResponse.getSubCategoryValue().length() > 0 ? omniResponse.getSubCategoryValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_customer_type.setText((omniResponse.getCustomerTypeValue().length() > 0 ? omniResponse.getCustomerTypeValue() : getString(R.string.PLEASE_SELECT)));
                            // saStep1IdType is overwritten from the draft's purpose of use, and an
                            // empty value gives "1". This changes how submitReq treats
                            // nationality, gender and the date field.
                            Common.saStep1IdType = (omniResponse.getPurposeOfUse().length() > 0 ? omniResponse.getPurposeOfUse() : "1");
                            customerTypeID = (omniResponse.getCustomerType().length() > 0 ? omniResponse.getCustomerType() : "");
                            // A saved choice counts as chosen (empty or "0" is none), as in step 1's
                            // restore: picking these again fetches a new file list and temporary
                            // reference, which leaves the draft's documents below behind.
                            isCustomerType = customerTypeID.length() > 0 && !customerTypeID.equals("0");
                            isCategoryType = categoryID.length() > 0 && !categoryID.equals("0");
                            isSubCategoryType = subCategoryID.length() > 0 && !subCategoryID.equals("0");


                            // The stored file list is a JSON string in the same shape as a list
                            // reply. Its TREFNO becomes the temporary reference sent with uploads
                            // and with the submission.
                            omniFileResponse = gson.fromJson(omniResponse.getFileList(), CustomerTypeDataModel.class);

                            // Use the stored file list if present, otherwise fetch it from the server
                            if (omniResponse.getFileList().length() > 0) {
                                Common.tempColdFusionSAReffno = omniFileResponse.getTREFNO();
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                fileNameList = new String[omniFileResponse.getCUSTTYPE().size()];
                                fileIDList = new String[omniFileResponse.getCUSTTYPE().size()];
                                fileSizeList = new String[omniFileResponse.getCUSTTYPE().size()];

                                // English labels are URL-decoded, so "a%20b" becomes "a b". Arabic
                                // labels are used as stored.
                                for (int i = 0; i < omniFileResponse.getCUSTTYPE().size(); i++) {

                                    String fileName = URLDecoder.decode(omniFileResponse.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");

                                    fileNameList[i] = (lang.equals("en") ? fileName : omniFileResponse.getCUSTTYPE().get(i).DOCLABLEAR);
                                    fileIDList[i] = omniFileResponse.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = omniFileResponse.getCUSTTYPE().get(i).DOCSIZE;
                                }

                                // showDocuments then restores PDF rows from the draft's file data.
                                showDocuments();
                            } else {
                                getFileListRest();
                            }

                            getCustomerTypeListREST();

                        } catch (Exception e) {
                            getCustomerTypeListREST();

                            System.out.println("Error " + e.toString());
                        }

                    }
                }

                // Progress is dismissed for any non-null result, whatever its code.
                ProgressManager.dismissProgress();

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }


    /**
     * Loads the base kept under "SAFileURLIdentifier", followed by "images/" and the file name,
     * into the view with Picasso.
     */
    private void loadImage(String filename, ImageView iv) {

        String URL = Common.getDataFromPref("SAFileURLIdentifier", contexts);

        URL += ("images/" + filename);

        Picasso.get().load(URL).into(iv);
    }

    /**
     * First link of the REST drop-down chain. It sends drop-down type "4", fills the customer-type
     * lists on RESCODE "00", then calls getCategoryTypeListRest. An empty list keeps the old
     * arrays but still moves on. Other codes end the chain without an alert, and a null result
     * shows the general error.
     */
    public void getCustomerTypeListREST() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString("4"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("Cus Res: " + applicationDataModel.getCUSTTYPE().toString());

                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                customerTypeNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                customerTypeIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    // A language of "en" takes the English name; any other value
                                    // takes the Arabic one.
                                    customerTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    customerTypeIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();
                                }
                            }

                            getCategoryTypeListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Sends step 1's ID type as the premise type. On RESCODE "00" it fills the category lists and
     * calls getNationalityListRest.
     */
    public void getCategoryTypeListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALPREMTYPE", Utils.encryptToAESString(Common.saStep1IdType));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseCategoryLiveData(mRadJsonObj.toString());

        viewModelDropDown.getCategoryDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("Cat Res: " + applicationDataModel.getCATTYPE().toString());

                            if (applicationDataModel.getCATTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                categoryTypeNameList = new String[applicationDataModel.getCATTYPE().size()];
                                categoryTypeIDList = new String[applicationDataModel.getCATTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCATTYPE().size(); i++) {
                                    categoryTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getCATTYPE().get(i).getCATNAME1() : applicationDataModel.getCATTYPE().get(i).getCATNAME2());
                                    categoryTypeIDList[i] = applicationDataModel.getCATTYPE().get(i).getCONNCATID();
                                }
                            }

                            getNationalityListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Sends step 1's ID type and categoryID, then fills the sub-category lists. It ends there,
     * because the file list waits for a sub-category pick. This observer uses the fragment as
     * owner, not the view.
     */
    public void getSubCategoryTypeListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALCONCATTYPE", Utils.encryptToAESString(Common.saStep1IdType));
            mRadJsonObj.put("VALCONCATID", Utils.encryptToAESString(categoryID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseSubCategoryLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseSubCategoryLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("SubCat Res: " + applicationDataModel.getSUBCATTYPE().toString());

                            if (applicationDataModel.getSUBCATTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                subCategoryTypeNameList = new String[applicationDataModel.getSUBCATTYPE().size()];
                                subCategoryTypeIDList = new String[applicationDataModel.getSUBCATTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getSUBCATTYPE().size(); i++) {
                                    subCategoryTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getSUBCATTYPE().get(i).getPREMISENAME1() : applicationDataModel.getSUBCATTYPE().get(i).getPREMISENAME2());
                                    subCategoryTypeIDList[i] = applicationDataModel.getSUBCATTYPE().get(i).getDDVALUE();
                                }
                            }

                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Sends drop-down type "6", fills the nationality lists, writes the matching name into the
     * nationality field, then calls getTitleListRest.
     */
    public void getNationalityListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString("6"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: " + applicationDataModel.getCUSTTYPE().toString());

                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                nationalityNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                nationalityIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    nationalityNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    nationalityIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();

                                    // For a prefilled nationalityID equal to this row's ID, the
                                    // row's name replaces whatever the field showed.
                                    if (nationalityID.equals(nationalityIDList[i])) {
                                        tv_step2_nationality.setText(nationalityNameList[i]);
                                    }
                                }
                            }

                            getTitleListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Last link of the REST chain. Drop-down type "1" is sent when step 1's purpose of use is "1",
     * and "7" otherwise.
     */
    public void getTitleListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        String dropDownType = (!Common.saStep1PurposeOfUSeID.equals("1") ? "7" : "1");
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString(dropDownType));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: " + applicationDataModel.getCUSTTYPE().toString());

                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                titleNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                titleIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    titleNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    titleIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Sends drop-down type "3" and fills the emirates lists on RESCODE "00". A null result only
     * dismisses progress, with no alert.
     */
    public void getEmiratesListRest(){
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("VALDDTYPE", Utils.encryptToAESString("3"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(requestJson.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                emiratesNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                emiratesIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    emiratesNameList[i] = languageIdentifier.equals("en") ?
                                                                  dropDownRestResponseModel.getCUSTTYPE().get(i).getCONODENAMEEN() :
                                                                  dropDownRestResponseModel.getCUSTTYPE().get(i).getCONODENAMEAR();
                                    emiratesIDList[i] = dropDownRestResponseModel.getCUSTTYPE().get(i).getDDCODE();
                                }
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }

    /**
     * Sends the selected emiratesID, fills the city lists, then calls getPOBoxCityListRest.
     */
    public void getCityListRest(){
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("VALEMIRATES", Utils.encryptToAESString(emiratesID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(requestJson.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(this, dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                cityNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                cityIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    // Both languages use the same CITYNAME.
                                    cityNameList[i] = languageIdentifier.equals("en") ? dropDownRestResponseModel.getCUSTTYPE().get(i).getCITYNAME() :
                                                              dropDownRestResponseModel.getCUSTTYPE().get(i).getCITYNAME();
                                    cityIDList[i] = dropDownRestResponseModel.getCUSTTYPE().get(i).getCITYCODE();
                                }
                            }
                            getPOBoxCityListRest();
                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }

    /**
     * Sends drop-down type "11" and fills the PO box city lists. The IDs come from getID, not
     * getDDCODE as in the other lists.
     */
    public void getPOBoxCityListRest(){
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("VALDDTYPE", Utils.encryptToAESString("11"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(requestJson.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(this, dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                poBoxCityNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                poBoxCityIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    poBoxCityNameList[i] = languageIdentifier.equals("en") ? dropDownRestResponseModel.getCUSTTYPE().get(i).getCONODENAMEEN() :
                                                                   dropDownRestResponseModel.getCUSTTYPE().get(i).getCONODENAMEAR();
                                    poBoxCityIDList[i] = dropDownRestResponseModel.getCUSTTYPE().get(i).getID();
                                }
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }


    /**
     * Derives the account class from subCategoryID, then sends the customer ID, that class and
     * customerTypeID. On RESCODE "00" it stores TREFNO as the temporary reference, fills the file
     * lists and calls showDocuments. An empty list keeps the old arrays and rows.
     */
    public void getFileListRest(){
        JSONObject requestJson = new JSONObject();
        // The account class is derived from the leading digits of the sub category
        if (subCategoryID.substring(0, 1).equals("1")){
            // A leading "1" gives class "1" whatever follows. subCategoryID must not be empty for
            // substring(0, 1). When it starts with "2" it needs at least two characters, because
            // the next check reads the second one.
            fileAccountClass = "1";
        }else if (subCategoryID.substring(0, 1).equals("2")){
            // "25…" gives class "5", "23…" gives class "3", and any other second character gives
            // class "2". An ID starting with anything other than "1" or "2", such as the initial
            // "0", leaves fileAccountClass unchanged.
            if (subCategoryID.substring(1, 2).equals("5")){
                // This also replaces customerTypeID with "04", which submitReq later sends as both
                // AccountCategory and ValOwnerType.
                customerTypeID = "04";
                fileAccountClass = "5";
            }else if (subCategoryID.substring(1, 2).equals("3")){
                fileAccountClass = "3";
            }else{
                fileAccountClass = "2";
            }
        }

        try {
            requestJson.put("CUSTID", Utils.encryptToAESString(customerID));
            requestJson.put("VALACCOUNTCLASS", Utils.encryptToAESString(fileAccountClass));
            requestJson.put("VALOWNERTYPE", Utils.encryptToAESString(customerTypeID));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getFileListResponseLiveData(requestJson.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            // The temporary reference is replaced on every new list. Uploads and
                            // the submission send the latest one.
                            Common.tempColdFusionSAReffno = dropDownRestResponseModel.getTREFNO();
                            System.out.println("filelist Resp: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                fileNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                fileIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                fileSizeList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    String decodeDoc = URLDecoder.decode(dropDownRestResponseModel.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");
                                    fileNameList[i] = languageIdentifier.equals("en") ? decodeDoc :
                                                              dropDownRestResponseModel.getCUSTTYPE().get(i).DOCLABLEAR;
                                    fileIDList[i] = dropDownRestResponseModel.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = dropDownRestResponseModel.getCUSTTYPE().get(i).DOCSIZE;
                                }

                                showDocuments();
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }

    // Shows one upload row per required document and restores documents
    // already uploaded as PDF (stored under "<fileID>_P" in the file data)
    public void showDocuments(){
        // Every row's flags, PDF mode, names and icons are reset first, so restoring below starts
        // from a blank state, and rows that are not restored need new picks.
        refreshDocumentView();

        // Row count follows the list length: 1 shows row 1, 2 shows rows 1 and 2, and 3 or more
        // shows all three, so entries past the third get no row. An empty list matches no branch
        // and leaves every flag false after the reset.
        if (fileIDList.length == 2){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1]; fileSize2 = fileSizeList[1];
            fileID3 = ""; fileSize3 = "";
            try {
                // The draft's file data is parsed once. Any failure, including missing data, ends
                // the restore in the catch, and rows after the failure are not restored.
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    // When the PDF button was not already checked, checking it runs
                    // segmented_doc1's listener. That listener finds the same key and also sets
                    // isFirstPDFOmni; the lines here set the visible state again.
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    // Copying the stored name into omniFileDataJObj keeps it in the next draft
                    // save and lets a tap on the name open it.
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE); tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}
            // The hidden third row gets its flags set to true.
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length == 1){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];

            try {
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}

            fileID2 = ""; fileSize2 = "";
            fileID3 = ""; fileSize3 = "";
            // Rows 2 and 3 are hidden, so their flags are set true and submitReq can pass.
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length > 2){
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1]; fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2]; fileSize3 = fileSizeList[2];
            // All flags are cleared before the PDF restore below, so a restored row keeps its
            // flags true.
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;

            try {
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE); tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID3+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc3.getChildAt(1)).setChecked(true);
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    isThirdPDF = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(View.GONE); tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}
        }
    }

    /**
     * Clears the page flags, PDF modes, PDF names and icons of all three rows. The segmented
     * buttons and the Omni flags are left unchanged.
     */
    public void refreshDocumentView(){
        isSelectDoc1FirstPage = false;
        isSelectDoc1SecondPage = false;
        isFirstPDF = false;
        tv_req_doc1_pdf_name.setText("");
        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        isSelectDoc2FirstPage = false;
        isSelectDoc2SecondPage = false;
        isSecondPDF = false;
        tv_req_doc2_pdf_name.setText("");
        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        isSelectDoc3FirstPage = false;
        isSelectDoc3SecondPage = false;
        isThirdPDF = false;
        tv_req_doc3_pdf_name.setText("");
        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * Opens the system document picker for PDFs once the required-document lists exist; without
     * them it shows an alert. Utils.checkPermission gates the picker, and a false result opens
     * nothing. The chosen file comes back in onActivityResult under READ_REQUEST_CODE, along with
     * read-access grant flags.
     */
    public void performFileSearch() {
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            boolean haspermission = Utils.checkPermission(getContext());
            if (haspermission) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    /**
     * Offers camera, gallery or cancel, and matches the choice by its localized text. Gallery
     * needs Utils.checkPermission. Camera checks the CAMERA permission and asks for it when it is
     * missing. As in performFileSearch, the document lists must be loaded first.
     */
    private void showPictureDialog() {
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    boolean result = Utils.checkPermission(contexts);

                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (result) {
                            choosePhotoFromGallary();
                        }

                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        if (ActivityCompat.checkSelfPermission(
                                requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhotoFromCamera();
                        } else {
                            askPermission();
                        }

                    } else if (items[item].equals(getString(R.string.CANCEL))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // MY_CAMERA_PERMISSION_CODE is handled as the camera permission and READ_REQUEST_CODE as
        // the gallery permission. An empty grantResults array counts as not granted.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant for the camera code opens the camera at once, so the user's tap on
                // Camera still completes.
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();

            }
        } else if (requestCode == READ_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    /**
     * Picks from external image storage; the result comes back under GALLERY.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Camera results come back under request code CAMERA_REQUEST.
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Routes picker results. Gallery and camera images go through getImage, and PDFs go through
     * FileUtil.from and uploadFile. A cancelled result of any kind returns at once and leaves
     * every flag unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();

                try {
                    // Gallery images are decoded, then passed to Utils.getResizedBitmap with 1024
                    // before getImage checks their size.
                    Bitmap mysrc = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);

                    Bitmap bitmap = Utils.getResizedBitmap(mysrc, 1024);

                    getImage(bitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contentURI = data.getData();
                Bitmap bitmap;
                try {
                    if (contentURI == null) {
                        // Without a URI the camera returns only a thumbnail in the extras.
                        bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    } else {
                        // When the camera returns a URI, the full image is decoded from it.
                        bitmap = getBitmapFromUri(contentURI);
                    }

                    getImage(bitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The URI of the picked document comes back in the result intent.
            Uri uri = null;
            String name = null;
            if (data != null) {
                uri = data.getData();
            }

            try {
                // FileUtil.from turns the URI into a File, whose path becomes pdfPath. uploadFile
                // reads pdfPath, so it must be set before the uploads below.
                File myFile = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - " + myFile.getPath() + " file -" + myFile + " : " + myFile.exists());
                pdfPath = myFile.getPath();
                name = myFile.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Choosing a PDF marks both pages of that document as picked, so the save check treats
            // the document as complete. If copying the file fails, nothing is marked or uploaded.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(name);
                // Upload type "2" with side "P" sends the PDF at pdfPath as document 1. Its size
                // appears in any over-size alert.
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }
            if (imageSelection.equals("firstPage_doc2_pdf")) {
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(name);
                uploadFile(uri, "2", "P", fileID2, fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                isSelectDoc3FirstPage = true;
                isSelectDoc3SecondPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(name);
                uploadFile(uri, "2", "P", fileID3, fileSize3);
            }
        }

    }

    /**
     * Decodes the image through a read-only file descriptor and closes the descriptor before
     * returning.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                requireActivity().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Files one picked page into the slot named by imageSelection, after rejecting it when its PNG
     * encoding is over 1024 KB. The size is counted in whole KB: 1,049,600 bytes gives 1025 and is
     * rejected, while 1,048,575 gives 1023 and is kept. A kept page updates its preview, Base64
     * text, flag and list. A document with both flags true and pages waiting is then turned into a
     * PDF and uploaded.
     */
    private void getImage(Bitmap bitmap, Uri uri) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
        // The file is saved before the size check, so pathName changes even for a rejected page.
        pathName = Common.saveImageFile(bitmap, activity);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Reading the image size.

        float imageSizefloat = (byteArray.length / 1024);

        imageSizefloat = (float) (Math.round(imageSizefloat * 10)) / 10;

        if (imageSizefloat > 1024) {
            String wholeText = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(wholeText).append(getString(R.string.FILE_SIZE_EXCEEDED_SUB));
            Toast.makeText(contexts, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
        } else {
            if (imageSelection.equals("firstPage_doc1")) {
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
                    // A page taken again once the document's PDF is made starts a new PDF: the
                    // other page is asked for again, and the PDF is made when it is given.
                    isSelectDoc1SecondPage = false;
                    iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1FirstPage = true;
                // Only document 1's first page is also recorded in imageUploadFile.
                imageUploadFile.add(pathName);
                imageUploadBitmap.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc1")) {
                // Retaking the last page of a finished document clears the first-page flag, the
                // reverse of the first-page case above.
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
                    isSelectDoc1FirstPage = false;
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1SecondPage = true;
                imageUploadBitmap.add(bitmap);
            }
            // Document 2 follows document 1's rules with its own list and flags.
            if (imageSelection.equals("firstPage_doc2")) {
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
                    isSelectDoc2SecondPage = false;
                    iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2FirstPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc2")) {
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
                    isSelectDoc2FirstPage = false;
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2SecondPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            // Document 3 follows the same rules. Its PDF is built only when more than two
            // documents are required.
            if (imageSelection.equals("firstPage_doc3")) {
                if (isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                    isSelectDoc3SecondPage = false;
                    iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3FirstPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc3")) {
                if (isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                    isSelectDoc3FirstPage = false;
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                }
                doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3SecondPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            // Once both pages of a document are picked, turn them into one PDF and upload it.
            if (fileIDList.length <= 2) {
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()) {
                    makePDF(imageUploadBitmap, fileID1, fileSize1);
                    // Clearing the list starts the document over, so the next two picks build a
                    // new PDF; both flags stay true for Submit.
                    imageUploadBitmap.clear();
                }
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage && !imageUploadBitmap2.isEmpty()) {
                    makePDF(imageUploadBitmap2, fileID2, fileSize2);
                    imageUploadBitmap2.clear();
                }

            } else if (fileIDList.length > 2) {
                // With three or more documents all three rows are checked in the same way.
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()) {
                    makePDF(imageUploadBitmap, fileID1, fileSize1);
                    imageUploadBitmap.clear();
                }
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage && !imageUploadBitmap2.isEmpty()) {
                    makePDF(imageUploadBitmap2, fileID2, fileSize2);
                    imageUploadBitmap2.clear();
                }
                if (isSelectDoc3FirstPage && isSelectDoc3SecondPage && !imageUploadBitmap3.isEmpty()) {
                    makePDF(imageUploadBitmap3, fileID3, fileSize3);
                    imageUploadBitmap3.clear();
                }
            }

        }
    }

    /**
     * Writes one PDF page per bitmap, each page the size of its bitmap with the bitmap drawn at
     * the origin. It saves the file as "<fileId>_<Utils.getCurrentDateTime()>.pdf" in the public
     * Downloads folder under "ServiceDocs", then uploads it as type "2", side "P". A missing write
     * permission triggers a request, but the write still goes ahead.
     */
    public void makePDF(List<Bitmap> bmps, String fileId, String fileSize) {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            askPermission();
        }

        pdfDocument = new PdfDocument();
        for (int i = 0; i < bmps.size(); i++) {
            Bitmap bitmap = bmps.get(i);
            //Create page info with the width and height
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

            //Start page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#FFFFFF"));

            canvas.drawBitmap(bitmap, 0, 0, null);
            pdfDocument.finishPage(page);
        }

        if (pdfDocument == null) {
            Log.i("local-dev", "pdfDocument in 'saveFile' function is null");
            return;
        }
        // write document content
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ServiceDocs");

        if (!directory.exists())  //if folder is deleted , it will be created again
            directory.mkdir();
        String mFileName = fileId + "_" + Utils.getCurrentDateTime() + ".pdf";

        File file = new File(directory, mFileName);
        // pdfPath points at this file, so uploadFile sends it.
        pdfPath = file.getPath();
        // try-with-resources closes the stream even when writeTo fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            pdfDocument.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            pdfDocument.close();
            // A failure clears both flags of every row whose ID equals fileId, so that document
            // must be picked again. The alert follows, and nothing is uploaded.
            if (fileId.equals(fileID1)) { isSelectDoc1FirstPage = false; isSelectDoc1SecondPage = false; }
            if (fileId.equals(fileID2)) { isSelectDoc2FirstPage = false; isSelectDoc2SecondPage = false; }
            if (fileId.equals(fileID3)) { isSelectDoc3FirstPage = false; isSelectDoc3SecondPage = false; }
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), activity);
            return;
        }

        pdfDocument.close();//close the document
        uploadFile(null, "2", "P", fileId, fileSize);


    }


    /**
     * Posts one file as a multipart request through a Retrofit client built for this call. The
     * text fields are "CustSAFileUpload", the stored token, the customer ID, the upload type, the
     * page side, the document ID and the temporary reference. Type "1" sends pathName as
     * image/jpg; any other type sends pdfPath as application/pdf.
     */
    private void uploadFile(Uri uri, String uploadType, String pageSide, String docID, final String fileSize) {
        ProgressManager.showProgress(contexts);
        String fileParenetURL = Common.getDataFromPref("FileUpldURLIdentifier", activity);
        // "FileUpload.cfm" is removed from the stored upload URL. Retrofit rejects a base URL that
        // does not end in "/", so the remaining text must keep its trailing slash.
        String filePath = fileParenetURL.replace("FileUpload.cfm", "");

        String strToken = Common.getDataFromPref(Common.tokenIdentifier, activity);

        File file;

        if (uploadType.equals("1")) {
            file = pathName;
        } else {
            file = new File(pdfPath);
        }
        // An OkHttp body made from a File reads that file when the request is written, so the file
        // must still exist until then.
        RequestBody requestFile = RequestBody.create(MediaType.parse((uploadType.equals("1") ? "image/jpg" : "application/pdf")), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);

        RequestBody objectName = RequestBody.create(MediaType.parse("text/plain"), "CustSAFileUpload");
        RequestBody objectTranID = RequestBody.create(MediaType.parse("text/plain"), strToken);
        RequestBody objectID = RequestBody.create(MediaType.parse("text/plain"), customerID);
        RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), uploadType);
        RequestBody fileFB = RequestBody.create(MediaType.parse("text/plain"), pageSide);
        RequestBody fileLI = RequestBody.create(MediaType.parse("text/plain"), docID);
        RequestBody serviceRefNo = RequestBody.create(MediaType.parse("text/plain"), Common.tempColdFusionSAReffno);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(filePath)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FileService fileService = retrofit.create(FileService.class);
        Call<ResponseBody> call = fileService.postImage(body, objectName, objectTranID, objectID, fileType, fileFB, fileLI, serviceRefNo);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String etihad_toast_message = "";
                StringBuilder stringBuilder = new StringBuilder();
                // The alert text is FILE_SIZE_EXCEEDED_MESSAGE followed by the document's size.
                stringBuilder.append(activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE)).append(" ").append(fileSize);
                etihad_toast_message = stringBuilder.toString();

                if (response.body() != null) {
                    try {
                        // The response is a '|' separated list; its fourth item identifies the uploaded file.
                        String fileResponse = response.body().string();
                        List<String> imageResponse = Arrays.asList(fileResponse.split("\\|"));
                        System.out.println("Img List:" + imageResponse);
                        System.out.println("Img size: " + imageResponse.size());
                        // A reply with fewer than four items stores nothing. For example,
                        // "a|b|c|d" stores "d" under docID + "_" + pageSide.
                        if (imageResponse.size() > 3) {
                            omniFileDataJObj.put(docID + "_" + pageSide, imageResponse.get(3));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Any code other than 200 shows the size-exceeded alert, whatever the body held.
                if (response.code() != 200) {
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), etihad_toast_message, activity);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A transport failure shows the upload-failed alert, and omniFileDataJObj stays
                // unchanged.
                ProgressManager.dismissProgress();
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);

            }
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // DatePicker's month and Calendar's month are both zero-based, so month passes straight
        // through, and "MM" prints it plus one. setTimeInMillis(0) first clears the milliseconds,
        // which set() leaves untouched.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(year, month, dayOfMonth, 0, 0, 0);
        Date chosenDate = cal.getTime();

        @SuppressLint("SimpleDateFormat") DateFormat df_medium_us = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String df_medium_us_str = df_medium_us.format(chosenDate);

        // The date overwrites any text in the field. The picker never opens for ID type "2", so a
        // fax number is not replaced here.
        etDateOfBirth.setText(df_medium_us_str);
    }

    /**
     * No picker opens for ID type "2", because that field holds a fax number. Other types open a
     * holo-light picker set to today, with this fragment as its listener.
     */
    private void setDateTimeField() {
        if (Common.saStep1IdType.equals("2")) {
            return;
        }
        Calendar newCalendar = Calendar.getInstance();

        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(
                requireActivity(), DatePickerDialog.THEME_HOLO_LIGHT, this, year, month, day);

        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setText(R.string.SER_STEP2_ROW15);
        textView.setTextColor(Color.parseColor("#293e81"));
        textView.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

        // The dialog title is the date-of-birth label.
        fromDatePickerDialog.setTitle(R.string.SER_STEP2_ROW15);

        fromDatePickerDialog.show();
    }

    public void serviceActivtionStep1SaveClicked() {

        // Saving is blocked when any document has exactly one page picked. Both pages or neither
        // is accepted. After a PDF is built both flags stay set, so a finished document counts as
        // both. All six flags must be non-null here, since unboxing a null Boolean throws.
        if (isSelectDoc1FirstPage && !isSelectDoc1SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (isSelectDoc2FirstPage && !isSelectDoc2SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (isSelectDoc3FirstPage && !isSelectDoc3SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else {
            // setOmniChannelData runs its own connection and JSON checks before posting.
            setOmniChannelData();
        }

    }

    /**
     * Shows an error dialog that cannot be cancelled. Its only button dismisses it and calls
     * safinishButtonClicked on the host, so listener must be set.
     */
    public void goToMainMenu() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.REG2_02));
        builder.setMessage(getString(R.string.GENERAL_ERROR_MESSAGE));

        builder.addButton(activity.getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.safinishButtonClicked();
                    }
                });

        builder.show();
    }

    /**
     * Chooses an alert from apiCall and code. A submission failure leads to goToMainMenu. Code
     * "04" on the file list, or with apiCall "categoryType", asks the user to choose another
     * category. Any other "04" shows a no-records alert, and everything else shows the general
     * error.
     */
    @Override
    public void onTaskFailure(String code, String errorMessage) {

        String message = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.NEXT) + " " + getString(R.string.CATEGORY);

        if (apiCall.equals("SAPSubmit")) {
            goToMainMenu();
        }
        else if ((code.equals("04") && apiCall.equals("getFIleList")) || (code.equals("04") && apiCall.equals("categoryType"))) {
            Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), message, activity);
        }

        else if (code.equals("04")) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NO_RECORDS_TITLE), activity);
        }
        else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
        }
    }

    /**
     * Reads the SOAP submit reply with a pull parser. It keeps the latest text and decrypts it
     * when a SuccessCode or ReferenceNumber tag ends. successCode starts at "99", so a reply
     * without SuccessCode counts as failed. "00" moves the host to the next step; any other code,
     * or a parse error posted to the UI thread, shows goToMainMenu.
     */
    private void parseSAPResponceXml(String xmlData) {

        try {
            String successCode = "99";
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput( new StringReader( xmlData ) );
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName returns null for TEXT events, but only the END_TAG case reads tagname.
                String tagname = xpp.getName();

                switch (eventType){
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if(tagname.equals("SuccessCode")){
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("ReferenceNumber")) {
                            Common.saRefferenceNo = Utils.decryptFromAESString(text);
                        }
                        break;

                    default:
                        break;
                }

                eventType = xpp.next();
            }
            if (successCode.equals("00")) {
                listener.saStep2ButtonClicked();
            }
            else {
                goToMainMenu();
            }
        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToMainMenu();
                }
            });
        }
    }

    /**
     * First SOAP link. It shows progress and requests drop-down type "4". The replies run customer
     * type, category, nationality, title, emirates and PO box city, and that last reply dismisses
     * the progress.
     */
    public void getCustomerTypeList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getCustomerType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        // The CustSADropDownVal element sits between Utils' shared SOAP header and end. The token
        // is sent as stored, and only the drop-down type is encrypted.
        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("4") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Sends saStep1IdType as the premise type. It shows no progress of its own, because the
     * chain's progress is still showing.
     */
    public void getCategoryTypeList() {

        apiCall = "getCategoryType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valPremType>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valPremType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Standalone request with its own progress. Its reply stores the sub-categories and starts
     * getFileList.
     */
    public void getSubCategoryTypeList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getSubCategoryType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valConCatType>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valConCatType><mob:valConCatID>" + Utils.encryptToAESString(categoryID)
                + "</mob:valConCatID></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Sends drop-down type "6". Its reply restores a prefilled nationality when an ID matches.
     */
    public void getNationalityList() {

        apiCall = "getNationality";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("6") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Title type follows step 1's purpose of use: "1" for "1", and "7" otherwise.
     */
    public void getTitleList() {

        String type;
        if (Common.saStep1PurposeOfUSeID.equals("1")) {
            type = "1";
        }else {
            type = "7";
        }

        apiCall = "getTitle";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString(type) + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Sends drop-down type "3". Its reply requests the PO box cities.
     */
    public void getEmiratesList() {

        apiCall = "getEmirates";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("3") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Standalone request for the cities of emiratesID, with its own progress, which its reply
     * dismisses.
     */
    public void getCityList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getCityList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valEmirates>" + Utils.encryptToAESString(emiratesID) + "</mob:valEmirates></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Sends drop-down type "11". Its reply ends the chain and dismisses progress.
     */
    public void getPOBoxCityList() {

        apiCall = "getPOBoxCityList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("11") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Sends saStep1IdType as the account class, not the class that getFileListRest derives, along
     * with customerTypeID.
     */
    public void getFileList() {

        apiCall = "getFIleList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valAccountClass>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valAccountClass><mob:valOwnerType>" +
                Utils.encryptToAESString(customerTypeID) + "</mob:valOwnerType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    @Override
    public void onTokenRequestComplete(Boolean aBoolean) {

    }

    /**
     * Dispatches on apiCall. Each chained case calls the next request before parsing. That call
     * overwrites apiCall, which is harmless because the switch has already chosen its case and
     * parsing uses the result argument. Lists are replaced whole, even by an empty reply.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        String locale;

        switch (apiCall){
            case "getCustomerType":
                getCategoryTypeList();

                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> customerType = new ServiceDropDown().parseToResponseXml(result);
                customerTypeNameList = new String[customerType.size()];
                customerTypeIDList = new String[customerType.size()];

                for (int i=0; i<customerType.size(); i++) {
                    // A locale of "en" takes VALUE_EN; any other value takes VALUE_AR.
                    customerTypeNameList[i] = locale.equals("en") ? customerType.get(i).VALUE_EN : customerType.get(i).VALUE_AR;
                    customerTypeIDList[i] = customerType.get(i).DDVALUE;
                }

                break;

            case "getCategoryType":
                getNationalityList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SACategoryList> categoryType = new SACategoryList().parseToResponseXml(result);
                categoryTypeNameList = new String[categoryType.size()];
                categoryTypeIDList = new String[categoryType.size()];

                for (int i=0; i<categoryType.size(); i++) {
                    categoryTypeNameList[i] = locale.equals("en") ? categoryType.get(i).CATNAME1 : categoryType.get(i).CATNAME2;
                    categoryTypeIDList[i] = categoryType.get(i).CONNCATID;
                }

                break;

            case "getSubCategoryType":

                getFileList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SASubCategoryList> subCategoryType = new SASubCategoryList().parseToResponseXml(result);
                subCategoryTypeNameList = new String[subCategoryType.size()];
                subCategoryTypeIDList = new String[subCategoryType.size()];

                for (int i=0; i<subCategoryType.size(); i++) {
                    subCategoryTypeNameList[i] = locale.equals("en") ? subCategoryType.get(i).PREMISENAME1 : subCategoryType.get(i).PREMISENAME2;
                    subCategoryTypeIDList[i] = subCategoryType.get(i).DDVALUE;
                }

                break;

            case "getNationality":
                getTitleList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> nationality = new ServiceDropDown().parseToResponseXml(result);
                nationalityNameList = new String[nationality.size()];
                nationalityIDList = new String[nationality.size()];

                for (int i=0; i<nationality.size(); i++) {
                    String name = locale.equals("en") ? nationality.get(i).VALUE_EN : nationality.get(i).VALUE_AR;
                    // For locale "ar" only, a missing Arabic name falls back to the English one.
                    if (nationality.get(i).VALUE_AR == null && locale.equals("ar")) {
                        name = nationality.get(i).VALUE_EN;
                    }
                    nationalityNameList[i] = name;
                    nationalityIDList[i] = nationality.get(i).DDVALUE;

                    // A match restores both the field text and isNationality for a prefilled
                    // nationality.
                    if (nationalityID.equals(nationalityIDList[i])) {
                        tv_step2_nationality.setText(nationalityNameList[i]);
                        isNationality = true;
                    }
                }

                break;

            case "getTitle":
                getEmiratesList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> titleType = new ServiceDropDown().parseToResponseXml(result);
                titleNameList = new String[titleType.size()];
                titleIDList = new String[titleType.size()];

                for (int i=0; i<titleType.size(); i++) {
                    if (locale.equals("en")) {
                        titleNameList[i] = titleType.get(i).VALUE_EN;
                    }
                    else {
                        // A null or empty Arabic title falls back to the English one.
                        titleNameList[i] = titleType.get(i).VALUE_AR != null && !titleType.get(i).VALUE_AR.isEmpty() ? titleType.get(i).VALUE_AR : titleType.get(i).VALUE_EN;
                    }
                    titleIDList[i] = titleType.get(i).DDVALUE;

                    // A match with the prefilled titleID restores both the field text and isTitle.
                    if (titleID.equals(titleType.get(i).DDVALUE)) {
                        tv_step2_title.setText(titleNameList[i]);
                        isTitle = true;
                    }
                }

                break;

            case "getEmirates":
                getPOBoxCityList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> emirates = new ServiceDropDown().parseToResponseXml(result);
                emiratesNameList = new String[emirates.size()];
                emiratesIDList = new String[emirates.size()];

                for (int i=0; i<emirates.size(); i++) {
                    emiratesNameList[i] = locale.equals("en") ? emirates.get(i).VALUE_EN : emirates.get(i).VALUE_AR;
                    emiratesIDList[i] = emirates.get(i).DDVALUE;
                }

                break;

            case "getPOBoxCityList":
                // The PO box reply ends the chain, so the progress shown by getCustomerTypeList
                // closes here.
                ProgressManager.dismissProgress();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> poBoxCity = new ServiceDropDown().parseToResponseXml(result);
                poBoxCityNameList = new String[poBoxCity.size()];
                poBoxCityIDList = new String[poBoxCity.size()];

                for (int i=0; i<poBoxCity.size(); i++) {
                    poBoxCityNameList[i] = locale.equals("en") ? poBoxCity.get(i).VALUE_EN : poBoxCity.get(i).VALUE_AR;
                    poBoxCityIDList[i] = poBoxCity.get(i).DDVALUE;
                }

                break;

            case "getCityList":
                ProgressManager.dismissProgress();
                // City names come from one field, CITY_NAME, for both languages.
                Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SACityList> city = new SACityList().parseToResponseXml(result);
                cityNameList = new String[city.size()];
                cityIDList = new String[city.size()];

                for (int i=0; i<city.size(); i++) {
                    cityNameList[i] = city.get(i).CITY_NAME;
                    cityIDList[i] = city.get(i).CITYCODE;
                }

                break;

            case "getFIleList":
                ProgressManager.dismissProgress();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SAFileList> files = new SAFileList().parseToResponseXml(result);
                fileIDList = new String[files.size()];
                fileNameList = new String[files.size()];
                fileSizeList = new String[files.size()];

                for (int i=0; i<files.size(); i++) {
                    // English labels are URL-decoded, so "a%20b" becomes "a b". Arabic labels are
                    // used as received.
                    String decodedName = URLDecoder.decode(files.get(i).DOCLABLE, "UTF-8");
                    fileNameList[i] = locale.equals("en") ? decodedName : files.get(i).DOCLABLEAR;
                    fileIDList[i] = files.get(i).DOCID;
                    fileSizeList[i] = files.get(i).DOCSIZE;
                }

                // The new list resets and redraws the upload rows.
                showDocuments();

                break;

            case "SAPSubmit":
                ProgressManager.dismissProgress();
                // The submission reply is parsed here. It then either moves the host to the next
                // step or shows goToMainMenu.
                parseSAPResponceXml(result);

                break;
                default:
                    break;
        }
    }
}
