/*
 * Runs the second step of a multi-step request form. It shows the customer details carried over
 * from step one or from saved omni-channel data, collects up to three required documents, uploads
 * them and submits the request. Each document slot takes either two camera or gallery pages, which
 * getImage merges through makePDF into one PDF, or a picked PDF; uploadFile sends that PDF and
 * records the returned file name in omniFileDataJObj. A pair of isSelectDoc flags per slot marks
 * the slot complete, and showDocuments sets these up once getFileListRest returns the document
 * list. Submit runs uploadFilesToSAP and then submitReq or submitReqExistingFewa, whose success
 * hands control back to the activity, while save stores the form as JSON that onCreateView can
 * read back to prefill the screen.
 */
package com.meltefen.fragments.Services;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;
import com.meltefen.RESTProject.NLC.NLCOmniChannelData;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.interfaces.EventListnerNLC;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements TaskCompleted so the SOAP requests built in getEmiratesList and getFileList report
 * back through onTaskComplete and onTaskFailure. It acts as View.OnClickListener only for the save
 * button registered in onCreateView, and as the date-set callback that writes into etDateOfBirth.
 */
public class NoLiabilityCertificateStep2 extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener, View.OnClickListener {
    /**
     * Activity callback used after a successful submit to hand the step values back. onAttach
     * casts the host activity to it and throws a ClassCastException when the activity does not
     * implement it.
     */
    EventListnerNLC step1ProceedListener;
    /**
     * Model passed into parseNLCResponse. It is kept so both submit paths can hand it back
     * unchanged through step1NLClicked.
     */
    GetAccountDetailsNLCModel step1Response;
    /**
     * Request code for the camera intent. onActivityResult tells results apart by this code,
     * GALLERY (1) for the gallery and READ_REQUEST_CODE (42) for the PDF picker, so the three
     * values must stay distinct.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Permission request code for the camera; onRequestPermissionsResult opens the camera when a
     * request made under this code is granted.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Tells the picker results which slot and page they belong to, for example "secondPage_doc2"
     * or "firstPage_doc3_pdf". The click handlers set it before the result arrives, and getImage
     * and onActivityResult branch on these exact strings, so any renamed value must change in
     * every place at once.
     */
    private String imageSelection;

    /**
     * True while a slot is in PDF mode. The first-page click handlers then open the PDF picker
     * instead of the camera and gallery dialog, and switching the slot back to the image tab
     * clears it.
     */
    Boolean isFirstPDF = false,isSecondPDF = false,isThirdPDF = false;
    /**
     * Set only when a slot's PDF tab finds an already uploaded file in the saved omni data. The
     * PDF name click handlers use it to open that stored file instead of starting a new pick.
     */
    Boolean isFirstPDFOmni = false,isSecondPDFOmni = false,isThirdPDFOmni = false;

    private static final int READ_REQUEST_CODE = 42;

    TextView btn_back;
    TextView tv_step2_Emirates,tv_req_doc1_pdf_name,tv_req_doc2_pdf_name,tv_req_doc3_pdf_name,tv_step1_save;

    /**
     * A slot counts as supplied only when both its first-page and second-page flags are true. PDF
     * mode with a picked file and unused slots set both flags, and uploadFilesToSAP, submitReq and
     * saveOmniChannelData all decide from these flags.
     */
    Boolean isSelectDoc1FirstPage = false,isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false,isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false,isSelectDoc3SecondPage = false;

    private EventlistenerServiceActivation listener;
    Context contexts;
    /**
     * Parallel arrays from the region list: index i of the name array is what the popup shows and
     * index i of the id array is the code stored in emiratesID. Both must be filled from the same
     * response so the positions line up.
     */
    String emiratesIDList[],emiratesNameList[] ;
    /**
     * Parallel arrays from the required-document list. showDocuments copies the first three
     * entries into the fileID and fileSize slot fields, and both picker dialogs refuse to open
     * while any of the three arrays is null.
     */
    String fileNameList[],fileIDList[],fileSizeList[] ;
    Activity activity ;
    /**
     * Id type value handed to step1NLClicked when a submit succeeds.
     */
    String idType = "0";
    /**
     * Region code sent with the submit and saved with the form. It is set from step-one data,
     * saved omni data or a popup pick, and the region case in onTaskComplete uses it to find the
     * matching name to display.
     */
    String emiratesID = "0";

    /**
     * Two separate instances so the save request and the submit requests each observe their own
     * LiveData and do not see each other's replies.
     */
    RestResponseCommonViewModel viewModel,viewModelOmni;
    EditText et_step2_ID,et_idType ;
    EditText et_step2_acct_no ;
    EditText et_existing_fewa ;
    EditText et_step2_first_name_english ;
    EditText et_step2_last_name_english ;
    EditText et_step2_first_name_arabic ;
    EditText et_step2_last_name_arabic ;
    EditText et_step2_full_name_arabic ;
    EditText et_step2_email ;
    EditText et_step2_mobile ;
    EditText etDateOfBirth;
    EditText et_step2_id_no;

    String doc1_first_page_imagestr, doc1_last_page_imagestr;
    String doc2_first_page_imagestr, doc2_last_page_imagestr;
    String doc3_first_page_imagestr, doc3_last_page_imagestr;
    /**
     * True once a region is known. Both validation paths in uploadFilesToSAP put an error on the
     * region field while it is false.
     */
    Boolean isEmirates =  false ;

    LinearLayout required_documents_one_layout;
    LinearLayout required_documents_two_layout;
    LinearLayout required_documents_three_layout;
    LinearLayout acct_num_ll;

    RelativeLayout relativeLayoutNationality;
    RelativeLayout relativeLayoutGender;
    DropDownRestResponseModel viewModelDropDown;
    /**
     * Names the last SOAP call so onTaskComplete and onTaskFailure know how to read the result.
     * Each request method sets it before it executes.
     */
    String apiCall = "";

    SegmentedGroup segmented_doc1 ;
    SegmentedGroup segmented_doc2 ;
    SegmentedGroup segmented_doc3 ;

    /**
     * Bitmaps waiting to be merged into slot one's PDF, in pick order. getImage empties the list
     * right after makePDF, and the numbered lists play the same part for slots two and three.
     */
    List<Bitmap> imageUploadBitmap;
    List<File> imageUploadFile;
    List<File> imageUploadFile2;

    List<Bitmap> imageUploadBitmap2;
    List<File> imageUploadFile3;
    List<Bitmap> imageUploadBitmap3;

    /**
     * File written by Common.saveImageFile for the latest picked image; uploadFile sends it when
     * called with type "1".
     */
    File pathName;
    /**
     * Slot values taken from the document list by showDocuments. The id names the upload and the
     * saved-data key, and the size text is appended to the too-large alert. Unused slots hold
     * empty strings.
     */
    String fileSize1 = "0";
    String fileID1 = "";
    String fileSize2 = "0";
    String fileID2 = "";
    String fileSize3 = "0";
    String fileID3 = "";

    TextView tv_req_doc2_second_page;
    TextView tv_req_doc3_second_page;
    TextView tv_req_doc2_first_page;
    TextView tv_req_doc3_first_page;
    TextView tv_req_doc1_second_page;
    TextView tv_req_doc1_first_page;

    ImageView iv_req_doc2_first_page_uploader;
    ImageView iv_req_doc2_last_page_uploader;
    ImageView iv_req_doc3_first_page_uploader;
    ImageView iv_req_doc3_last_page_uploader;
    ImageView iv_req_doc1_first_page_uploader;
    ImageView iv_req_doc1_last_page_uploader;

    TextView tv_required_doc_one,tv_required_doc_two,tv_required_doc_three;
    ScrollView mScrollView;
    /**
     * PDF being built by makePDF; a new document is created on each call and closed after it is
     * written.
     */
    PdfDocument pdfDocument;
    /**
     * Path of the file uploadFile sends for any type other than "1". It is set either by makePDF
     * for merged pages or by onActivityResult for a picked PDF, so it must be set right before
     * each such upload.
     */
    String pdfPath;

    String step1NLCResponseData = "";
    public NoLiabilityCertificateStep2() {
        // Required empty public constructor
    }

    /**
     * Step values set by onFragmentInteraction or by the omni prefill in onCreateView. An
     * existingFewa equal to "1" switches the form to the existing-account layout, validation and
     * submit path.
     */
    String existingFewa = "";
    String customerNLCID = "";
    String accountNumNLC = "";
    String NLCIDType = "";
    /**
     * Reference number whose part after the first hyphen is sent with uploads and the upload-files
     * call; for example "AB-1234" sends "1234".
     */
    String TempRefNo = "";
    NLCOmniChannelData omniResponse;
    /**
     * Maps keys made of a document id plus "_P" to the file name the upload service returned. It
     * is filled by uploadFile and by showDocuments from saved data, and createOmniFileDataModel
     * saves it as fileData.
     */
    JSONObject omniFileDataJObj = new JSONObject();
    String UploadedFilehtml = "";
    /**
     * Scratch key, a document id plus "_P", reused by the tab handlers and showDocuments for
     * lookups in the file-data JSON.
     */
    String fileIDVariable = "";
    CustomerTypeDataModel omniFileResponse;
    String existingCustomerFlagsValue = "";

    /**
     * Keeps the context and activity for dialogs and preferences. The service-activation listener
     * is taken only if the activity implements it, while the step listener cast throws a
     * ClassCastException with a message when the activity does not implement that interface.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventlistenerServiceActivation) {
                listener = (EventlistenerServiceActivation) activity;
            }
        }
        try {
            step1ProceedListener = (EventListnerNLC) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    public void getNoLiabilityCertificateStep2(){
        if(Common.saStep1IdType.equals("2")){

        }
    }

    /**
     * Factory with no arguments; the step values arrive later through onFragmentInteraction.
     */
    public static NoLiabilityCertificateStep2 newInstance() {
        return new NoLiabilityCertificateStep2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called by the host activity with the step-one values. It writes straight to the views, so it
     * must run after onCreateView. An id type of "1" shows the passport label and any other value
     * the identity-card label. Existing customers get a visible, locked account number and locked
     * name, mobile and email fields; others get editable fields and no account row.
     */
    public void onFragmentInteraction(String isIdType,String accountNumber,String CustIdentificationNum,String isPremiseIdentificationId, String existingCustomerFlagValue, GetAccountDetailsNLCModel step1NLCResponseData) {
        NLCIDType = isIdType;
        existingFewa = isPremiseIdentificationId;
        customerNLCID = CustIdentificationNum;
        accountNumNLC = accountNumber;
        existingCustomerFlagsValue = existingCustomerFlagValue;
        if(isIdType.equals("1")) {
            et_idType.setText(getString(R.string.PASSPORT));
        }else {
            et_idType.setText(getString(R.string.EMIRATES_ID));
        }
        et_step2_ID.setText(customerNLCID);
        if(existingFewa.equals("1")){
            acct_num_ll.setVisibility(View.VISIBLE);
            et_existing_fewa.setText(getString(R.string.YES));
            et_step2_acct_no.setText(accountNumNLC);
            et_step2_acct_no.setEnabled(false);
            et_step2_first_name_english.setEnabled(false);
            et_step2_last_name_english.setEnabled(false);
            et_step2_first_name_arabic.setEnabled(false);
            et_step2_last_name_arabic.setEnabled(false);
            et_step2_mobile.setEnabled(false);
            et_step2_email.setEnabled(false);
        }else {
            acct_num_ll.setVisibility(View.GONE);
            et_existing_fewa.setText(getString(R.string.NO));
            et_step2_acct_no.setEnabled(false);
            et_step2_first_name_english.setEnabled(true);
            et_step2_last_name_english.setEnabled(true);
            et_step2_first_name_arabic.setEnabled(true);
            et_step2_last_name_arabic.setEnabled(true);
            et_step2_mobile.setEnabled(true);
            et_step2_email.setEnabled(true);
        }
        // Fills the fields from the model, then asks for the document list again now that
        // existingFewa holds the step-one value that decides the owner type sent.
        parseNLCResponse(step1NLCResponseData);
        getFileListRest();

        // Replaces the region listener set in onCreateView; only the popup title differs.
        tv_step2_Emirates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16),"emiratesSelect");
            }
        });
    }

    /**
     * Inflates the form, finds every view, installs the mobile prefix watcher, optionally restores
     * a saved form, wires the three slot tab listeners and all picker buttons, and finally
     * requests the document list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_no_liability_step2, container, false);

        // AndroidViewModelFactory.create builds a fresh instance on every call rather than going
        // through a ViewModelProvider store, so these models live only as long as this fragment's
        // fields hold them.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        viewModelOmni = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(DropDownRestResponseModel.class);


        et_existing_fewa = view.findViewById(R.id.et_existing_fewa);
        et_idType = view.findViewById(R.id.et_idType);
        et_step2_ID = view.findViewById(R.id.et_step2_ID);
        acct_num_ll = view.findViewById(R.id.acct_num_ll);
        et_step2_acct_no = view.findViewById(R.id.et_step2_acct_no);
        et_step2_first_name_english = view.findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = view.findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = view.findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = view.findViewById(R.id.et_step2_last_name_arabic);
        et_step2_full_name_arabic = view.findViewById(R.id.et_step2_full_name_arabic);
        et_step2_mobile = view.findViewById(R.id.et_step2_mobile);
        et_step2_email = view.findViewById(R.id.et_step2_email);
        tv_step2_Emirates = view.findViewById(R.id.tv_step2_Emirates);
        btn_back = view.findViewById(R.id.btn_back);
        TextView tv_step2_submit = view.findViewById(R.id.tv_step2_submit);



        mScrollView = view.findViewById(R.id.sa2_scrollview);
        // Posted so the scroll runs after layout, when the content height is known.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        tv_step1_save = view.findViewById(R.id.tv_step1_save);
        tv_step1_save.setOnClickListener(this);

        tv_req_doc1_first_page = view.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = view.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = view.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = view.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = view.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = view.findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc1_pdf_name = view.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = view.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = view.findViewById(R.id.tv_req_doc3_pdf_name);
        iv_req_doc1_first_page_uploader = view.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = view.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = view.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = view.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = view.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = view.findViewById(R.id.iv_req_doc3_last_page_uploader);
        tv_required_doc_one = view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = view.findViewById(R.id.tv_required_doc_three);
        required_documents_one_layout = view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = view.findViewById(R.id.required_documents_three_layout);
        // The third slot starts hidden; showDocuments shows it only when the list has more than
        // two documents.
        required_documents_three_layout.setVisibility(View.GONE);
        imageUploadFile = new ArrayList<>();
        imageUploadFile.clear();
        imageUploadFile2 = new ArrayList<>();
        imageUploadFile2.clear();
       imageUploadFile3 = new ArrayList<>();
        imageUploadFile3.clear();
        imageUploadBitmap = new ArrayList<>();
        imageUploadBitmap.clear();
        imageUploadBitmap2 = new ArrayList<>();
        imageUploadBitmap2.clear();
       imageUploadBitmap3 = new ArrayList<>();
        imageUploadBitmap3.clear();

        // Default object so the PDF-tab handlers and showDocuments have something to read before
        // saved omni data is loaded or when there is none.
        omniResponse = new NLCOmniChannelData();

        // The field starts as "05" with the cursor after it, accepts phone input and holds at most
        // 10 characters, so eight digits can follow the prefix.
        et_step2_mobile.setText("05");
        et_step2_mobile.setSelection(2);
        et_step2_mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10);
        et_step2_mobile.setFilters(filterArray);
        et_step2_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep the "05" prefix in place
                if ((start < 2 && before == 1) || (start < 2 && before == 0)) {
                    // Any single-character deletion, or any insertion starting in the first two
                    // positions, replaces the whole text with "05", so digits after the prefix are
                    // dropped too. This setText re-enters the watcher with before equal to the old
                    // length, which stops repeating once that length is two or more; a prefill
                    // replacing "05" has before 2 and passes through.
                    et_step2_mobile.setText("05");
                    et_step2_mobile.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Restores a saved form when the omni flag is "Yes" and the saved step is this fragment.
        // The same field locking as onFragmentInteraction applies, and here the id type code
        // "ZP0001" selects the passport label.
        if (Common.omniChannelYesNo.equals("Yes") && Common.whichFragment.equals("2")) {
            omniResponse = Common.NLCOmniChannelData;
            NLCIDType = omniResponse.getIdType();
            existingFewa = omniResponse.getExistingCustomerFlag();
            customerNLCID = omniResponse.getCustIdentificationNum();
            accountNumNLC = omniResponse.getAccountNumber();

            String firstNameEN = omniResponse.getFirstNameEn();
            String lastNameEN = omniResponse.getLastNameEn();
            String firstNameAR = omniResponse.getFirstNameAr();
            String lastNameAR = omniResponse.getLastNameAr();
            String emiraites = omniResponse.getEmirates();
            String mobile = omniResponse.getMobile();
            String email = omniResponse.getEmail();

            et_step2_first_name_english.setText(firstNameEN);
            et_step2_last_name_english.setText(lastNameEN);
            et_step2_first_name_arabic.setText(firstNameAR);
            et_step2_last_name_arabic.setText(lastNameAR);
            emiratesID = emiraites;
            // A non-empty saved region code counts as already picked, so submit will not ask for a
            // region.
            isEmirates = emiraites.length() > 0;
            et_step2_mobile.setText(mobile);
            et_step2_email.setText(email);
            tv_step2_Emirates.setText(omniResponse.getEmiaratesValue());
            // The reference goes both into Common.NLCTempRefNumber and into TempRefNo, which
            // uploadFile and the submit requests read.
            Common.NLCTempRefNumber = omniResponse.getTempRefNo();
            TempRefNo = omniResponse.getTempRefNo();
            if (NLCIDType.equals("ZP0001")) {
                et_idType.setText(getString(R.string.PASSPORT));
            } else {
                et_idType.setText(getString(R.string.EMIRATES_ID));
            }
            et_step2_ID.setText(customerNLCID);
            if (existingFewa.equals("1")) {
                acct_num_ll.setVisibility(View.VISIBLE);
                et_existing_fewa.setText(getString(R.string.YES));
                et_step2_acct_no.setText(accountNumNLC);
                et_step2_acct_no.setEnabled(false);
                et_step2_first_name_english.setEnabled(false);
                et_step2_last_name_english.setEnabled(false);
                et_step2_first_name_arabic.setEnabled(false);
                et_step2_last_name_arabic.setEnabled(false);
                et_step2_mobile.setEnabled(false);
                et_step2_email.setEnabled(false);
            } else {
                acct_num_ll.setVisibility(View.GONE);
                et_existing_fewa.setText(getString(R.string.NO));
                et_step2_acct_no.setEnabled(false);
                et_step2_first_name_english.setEnabled(true);
                et_step2_last_name_english.setEnabled(true);
                et_step2_first_name_arabic.setEnabled(true);
                et_step2_last_name_arabic.setEnabled(true);
                et_step2_mobile.setEnabled(true);
                et_step2_email.setEnabled(true);
            }
        }


        segmented_doc1 =  view.findViewById(R.id.required_doc1_segmented_control);
        // The image tab puts the slot back into two-page mode and clears its flags, so an earlier
        // PDF or earlier pages no longer count toward submit.
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup RadioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc1_image:
                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = false;
                        isFirstPDF = false;
                        isFirstPDFOmni = false;
                        tv_req_doc1_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc1_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc1_pdf_name.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setText("");
                        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                    // The PDF tab first looks for an uploaded file saved under the slot's key. If
                    // found, the slot is complete and shows that name; otherwise only the
                    // second-page flag is set, since a PDF has no second page, and picking a PDF
                    // in onActivityResult sets the first.
                    case R.id.required_doc1_pdf:
                        JSONObject omniFileDataJObj = null;
                        if(omniResponse.getFileData().length() > 0) {
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The key is the slot's document id plus "_P"; for example id "D7"
                            // gives "D7_P", the same key uploadFile stores after a PDF upload with
                            // label "P".
                            fileIDVariable = fileID1+ "_P";
                            if(omniFileDataJObj.has(fileIDVariable)) {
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
                                    tv_req_doc1_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                isFirstPDF = true;
                                isSelectDoc1FirstPage = false;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        }else{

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
                    default : {
                        break;
                    }
                }
            }
        });

        segmented_doc2 =  view.findViewById(R.id.required_doc2_segmented_control);
        // Same tab logic as slot one, using fileID2 and the slot-two flags and views.
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup RadioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc2_image:
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = false;
                        isSecondPDF = false;
                        isSecondPDFOmni = false;
                        tv_req_doc2_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc2_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc2_pdf_name.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setText("");
                        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                    case R.id.required_doc2_pdf:
                        if(omniResponse.getFileData().length() > 0) {
                            JSONObject omniFileDataJObj = null;
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID2 + "_P";
                            if (omniFileDataJObj.has(fileIDVariable)) {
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
                                    tv_req_doc2_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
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
                        }else{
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
                    default : {
                        break;
                    }
                }
            }
        });


        segmented_doc3 =  view.findViewById(R.id.required_doc3_segmented_control);
        // Same tab logic as slot one, using fileID3 and the slot-three flags and views.
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup RadioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc3_image:
                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = false;
                        isThirdPDF = false;
                        isThirdPDFOmni = false;
                        tv_req_doc3_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc3_second_page.setVisibility(View.VISIBLE);
                        tv_req_doc3_pdf_name.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setText("");
                        iv_req_doc3_last_page_uploader.setVisibility(View.VISIBLE);
                        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                    case R.id.required_doc3_pdf:
                        if(omniResponse.getFileData().length() > 0) {
                            JSONObject omniFileDataJObj = null;
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID3 + "_P";
                            if (omniFileDataJObj.has(fileIDVariable)) {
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
                                    tv_req_doc3_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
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
                        }else{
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
                    default : {
                        break;
                    }
                }
            }
        });


        // In two-page mode this opens the source dialog for the first page, in PDF mode the PDF
        // picker. imageSelection is assigned after the dialog is shown, which still precedes any
        // result because the dialog only returns later through onActivityResult.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFirstPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }
                else{
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }

            }
        });


        // The PDF name label is a second entry point for slot one, with the same choice between
        // source dialog and picker as the icon above.
        tv_req_doc1_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFirstPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }
                else{
                    imageSelection = "firstPage_doc1_pdf";
                    // Open the already uploaded PDF if there is one, otherwise pick a new file
                    if(Common.omniChannelYesNo.equals("Yes") && isFirstPDFOmni && omniResponse.getFileData().length() > 0){
                        try {
                            // The key is checked in freshly parsed saved data but the name is read
                            // from the field omniFileDataJObj, which showDocuments filled with the
                            // same entries. If the field lacks the key, getString throws, the
                            // catch logs it and the picker opens instead.
                            if(new JSONObject(omniResponse.getFileData()).has(fileID1+"_P")) {
                                UploadedFilehtml = omniFileDataJObj.getString(fileID1+"_P");
                                loadWebViewMethod(UploadedFilehtml);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    performFileSearch();
                }

            }
        });
        // The second page always comes from the camera or gallery, as it exists only in two-page
        // mode.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        // Slot-two counterpart of the slot-one label handler, keyed on fileID2 and
        // isSecondPDFOmni.
        tv_req_doc2_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!isSecondPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                }
                else{
                    imageSelection = "firstPage_doc2_pdf";
                    if(Common.omniChannelYesNo.equals("Yes") && isSecondPDFOmni && omniResponse.getFileData().length() > 0){
                        try {
                            if(new JSONObject(omniResponse.getFileData()).has(fileID2+"_P")) {
                                UploadedFilehtml = omniFileDataJObj.getString(fileID2+"_P");
                                loadWebViewMethod(UploadedFilehtml);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    performFileSearch();
                }
            }
        });

        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isSecondPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                }
                else{
                    imageSelection = "firstPage_doc2_pdf";
                    performFileSearch();
                }
            }
        });
        iv_req_doc2_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc2";
            }
        });
        tv_req_doc3_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isThirdPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc3";
                }
                else{
                    imageSelection = "firstPage_doc3_pdf";
                    if(Common.omniChannelYesNo.equals("Yes") && isThirdPDFOmni && omniResponse.getFileData().length() > 0){
                        try {
                            if(new JSONObject(omniResponse.getFileData()).has(fileID3+"_P")) {
                                UploadedFilehtml = omniFileDataJObj.getString(fileID3+"_P");
                                loadWebViewMethod(UploadedFilehtml);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    performFileSearch();
                }
            }
        });
        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isThirdPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc3";
                }
                else{
                    imageSelection = "firstPage_doc3_pdf";
                    performFileSearch();
                }
            }
        });
        iv_req_doc3_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc3";
            }
        });

        // Submit starts the chain of validation, the upload-files call and the final submit in
        // uploadFilesToSAP.
        tv_step2_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadFilesToSAP();

            }
        });



        // Back asks the host activity to return to step one through saStep1ButtonClicked.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    listener.saStep1ButtonClicked();
            }
        });

        tv_step2_Emirates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.REGION),"emiratesSelect");
            }
        });

        // At this point existingFewa is still empty unless the omni prefill set it, so the owner
        // type sent is "1"; onFragmentInteraction requests the list again with the step-one value.
        getFileListRest();
        return view;

    }


    /**
     * Opens a stored file by appending its name to the base address kept in preferences under
     * "OSFileURLIdentifier" and passing the result as the "url" extra to DownloadFileActivity.
     */
    public void loadWebViewMethod(String htmlStringData){
        Intent i = new Intent(getActivity(), DownloadFileActivity.class);
        i.putExtra("url",Common.getDataFromPref("OSFileURLIdentifier",contexts) + htmlStringData);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies the step-one model into the form and takes TempRefNo from it, also into
     * Common.NLCTempRefNumber. The region code goes to emiratesID without setting isEmirates. Any
     * exception, including one from a null model, is swallowed, leaving the fields as they were
     * while step1Response keeps what was passed.
     */
    public void parseNLCResponse(GetAccountDetailsNLCModel responseResult) {
        ProgressManager.dismissProgress();
        step1Response = responseResult;
        try {
            String customerBP = responseResult.getCUSTOMERBP();
            String engfirstName = responseResult.getENGFIRSTNAME();
            String englastName = responseResult.getENGLASTNAME();
            String arbfirstName = responseResult.getARBFIRSTNAME();
            String arblastName = responseResult.getARBLASTNAME();
            String emiratesID = responseResult.getREGION();
            String mobileNum = responseResult.getMOBILE();
            String email = responseResult.getEMAIL();

            et_step2_first_name_english.setText(engfirstName);
            et_step2_last_name_english.setText(englastName);
            et_step2_first_name_arabic.setText(arbfirstName);
            et_step2_last_name_arabic.setText(arblastName);
            this.emiratesID = emiratesID;
            et_step2_mobile.setText(mobileNum);
            et_step2_email.setText(email);
            TempRefNo = responseResult.getTEMPREFNO();
            Common.NLCTempRefNumber = responseResult.getTEMPREFNO();
        }catch (Exception e){
        }
    }

    /**
     * Shows a non-cancelable list dialog for the given drop-down type. Only "emiratesSelect" is
     * handled, and it returns without a dialog while the region list has not loaded. The dialog
     * closes on the close icon or on a pick.
     */
    public void showPopup(String PopupHead,String dropDownType){
        String spinnerArray[]  = null;
        switch (dropDownType) {
            case "emiratesSelect":
                spinnerArray = emiratesNameList;
                if(spinnerArray == null){
                    return;
                }
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false); // if you want user to wait for some process to finish,
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        AlertDialog alert = builder.create();
        ListView lv_list = view.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_list_item_1, spinnerArray);

        lv_list.setAdapter(adapter);
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(PopupHead);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        // Copied into an effectively final local so the click listener can capture it.
        String finalSpinnerArray[] = spinnerArray;
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (dropDownType) {
                    case "emiratesSelect":
                        tv_step2_Emirates.setText(finalSpinnerArray[position]);
                        // The same position in the parallel id array gives the code; picking row 2
                        // stores emiratesIDList[2].
                        emiratesID = emiratesIDList[position];
                        isEmirates = true;
                        tv_step2_Emirates.setError(null);
                        break;
                }
                alert.cancel();
            }
        });
    }

    /**
     * Submit for existing accounts: only the encrypted reference number carries data, while the
     * name, contact and region fields go blank. On result code "00" the step values go back
     * through step1NLClicked and the activity is told to advance; any other code shows the
     * goToMainMenu dialog, and a null model shows a general error.
     */
    public void submitReqExistingFewa() {
        apiCall = "NLCStep2NonExistingSubmit";

        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(contexts)) { // Call function to check connection & Popup Alert
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {

            ProgressManager.showProgress(contexts);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("TempRefNo", Utils.encryptToAESString(TempRefNo));
                jsonObject.put("EngFName", "");
                jsonObject.put("EngLName", "");
                jsonObject.put("ArbFName", "");
                jsonObject.put("ArbLName", "");
                jsonObject.put("Mobile", "");
                jsonObject.put("Email", "");
                jsonObject.put("Region", "");
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModel.insertInitialStatNLC(jsonObject.toString());
            viewModel.insertInitialStatNLCLiveData().observe(this, applicationdataModel -> {
                if (applicationdataModel != null) {
                    // update UI
                    ProgressManager.dismissProgress();
                    if (applicationdataModel.getRESCODE() != null && applicationdataModel.getRESCODE().equals("00")){
                        step1ProceedListener.step1NLClicked(idType, accountNumNLC, customerNLCID, existingFewa,existingCustomerFlagsValue,step1Response);
                        listener.saStep2ButtonClicked();
                    }else {
                        goToMainMenu();
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }

            });
        }
    }
    /**
     * Submit for new customers: it requires every slot's two flags, then sends the reference
     * number, names, mobile, email and region, each through Utils.encryptToAESString. The email is
     * saved in preferences before sending. Result handling matches submitReqExistingFewa.
     */
    public void submitReq() {
        apiCall = "NLCStep2NonExistingSubmit";
        boolean isDataCorrect = true;
        boolean isInternetAvailable = true;

        String firstNameEN = et_step2_first_name_english.getText().toString();
        String lastNameEN = et_step2_last_name_english.getText().toString();
        String firstNameAR = et_step2_first_name_arabic.getText().toString();
        String lastNameAR = et_step2_last_name_arabic.getText().toString();

        // Unused slots pass this check because showDocuments sets their flags true.
        if(isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage ){

        }else {
            Utils.alertShow(getString(R.string.ALERT),getString(R.string.UPLOAD_IMAGE_ALERT), activity);
            isDataCorrect = false;
        }


        if(isDataCorrect){
            if (!Utils.checkConnection(contexts)) { // Call function to check connection & Popup Alert
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
                isInternetAvailable = false;
            }
            if (isInternetAvailable) {
                ProgressManager.showProgress(contexts);

                Common.isFromSAP = false;
                String token = Common.getDataFromPref(Common.tokenIdentifier,contexts);
                String mobileNum = et_step2_mobile.getText().toString();
                String emailID = et_step2_email.getText().toString();
                // The email goes to preferences under NonExistingNLCcustomerEmailIdentifier before
                // the request, so it is stored even if the submit then fails.
                Common.saveDataToPref(Common.NonExistingNLCcustomerEmailIdentifier,emailID,getActivity());
                ProgressManager.showProgress(contexts);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("TempRefNo", Utils.encryptToAESString(TempRefNo));
                    jsonObject.put("EngFName", Utils.encryptToAESString(firstNameEN));
                    jsonObject.put("EngLName", Utils.encryptToAESString(lastNameEN));
                    jsonObject.put("ArbFName", Utils.encryptToAESString(firstNameAR));
                    jsonObject.put("ArbLName", Utils.encryptToAESString(lastNameAR));
                    jsonObject.put("Mobile", Utils.encryptToAESString(mobileNum));
                    jsonObject.put("Email", Utils.encryptToAESString(emailID));
                    jsonObject.put("Region", Utils.encryptToAESString(emiratesID));
                } catch (Exception e) {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
                viewModel.insertInitialStatNLC(jsonObject.toString());
                viewModel.insertInitialStatNLCLiveData().observe(this, applicationdataModel -> {
                    if (applicationdataModel != null) {
                        // update UI
                        ProgressManager.dismissProgress();
                        if (applicationdataModel.getRESCODE() != null && applicationdataModel.getRESCODE().equals("00")){
                            step1ProceedListener.step1NLClicked(idType, accountNumNLC, customerNLCID, existingFewa,existingCustomerFlagsValue,step1Response);
                            listener.saStep2ButtonClicked();
                        }else {
                            goToMainMenu();
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }

                });


            }
        }
    }

    /**
     * Validates the form, then calls otherServicesUpLoadFiles with the customer id, the reference
     * and fixed class values before the real submit. Existing accounts need a region and slots one
     * and two; new customers need English and Arabic names, email, mobile, a region and all three
     * slots, checked in that order with the error on the first failing field. A missing document
     * shows an alert and returns at once.
     */
    public void uploadFilesToSAP(){
        boolean isDataCorrect;

        String firstNameEN = et_step2_first_name_english.getText().toString();
        String lastNameEN = et_step2_last_name_english.getText().toString();
        String firstNameAR = et_step2_first_name_arabic.getText().toString();
        String lastNameAR = et_step2_last_name_arabic.getText().toString();
        boolean isInternetAvailable = Utils.checkConnection(contexts);


        if(existingFewa.equals("1")){
            // For existing accounts slot three is not part of the check.
            if(isEmirates){
                if(isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage ){
                    isDataCorrect = true;
                }else {
                    Utils.alertShow(getString(R.string.ALERT),getString(R.string.UPLOAD_IMAGE_ALERT), activity);
                    return;
                }
            }else {
                isDataCorrect = false;
                tv_step2_Emirates.setError(getString(R.string.PLEASE_SELECT));
            }
        }else {
            if (TextUtils.isEmpty(firstNameEN)) {
                et_step2_first_name_english.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (TextUtils.isEmpty(lastNameEN)) {
                et_step2_last_name_english.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (TextUtils.isEmpty(firstNameAR)) {
                et_step2_first_name_arabic.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (TextUtils.isEmpty(lastNameAR)) {
                et_step2_last_name_arabic.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (TextUtils.isEmpty(et_step2_email.getText().toString())) {
                et_step2_email.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (TextUtils.isEmpty(et_step2_mobile.getText().toString())) {
                et_step2_mobile.setError(getString(R.string.PLEASE_ENTER));
                isDataCorrect = false;
            } else if (isEmirates) {
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                    isDataCorrect = true;
                } else {
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
                    return;
                }
            } else {
                tv_step2_Emirates.setError(getString(R.string.PLEASE_SELECT));
                isDataCorrect = false;
            }
        }


        // The offline alert shows even when validation failed, because connectivity is checked
        // apart from isDataCorrect.
        if (!isInternetAvailable) { // Popup Alert when there is no connection
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
        }
        if (isDataCorrect && isInternetAvailable) {
            ProgressManager.showProgress(getActivity());
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            try {
                customerID = Utils.encryptToAESString(customerID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the part after the first hyphen is sent, for example "AB-1234" gives "1234";
            // the reference needs a hyphen because index 1 is read.
            String tempRefNo[] = TempRefNo.split("-");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("custId", customerID);
                jsonObject.put("commonOwnerType", Utils.encryptToAESString("0"));
                jsonObject.put("ownerType", Utils.encryptToAESString("0"));
                jsonObject.put("commonAccountClass", Utils.encryptToAESString("0"));
                jsonObject.put("accountClass", Utils.encryptToAESString("0"));
                jsonObject.put("serviceId", Utils.encryptToAESString("17"));
                jsonObject.put("tempRefNo", Utils.encryptToAESString(tempRefNo[1]));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModel.otherServicesUpLoadFiles(jsonObject.toString());
            // On "00" the real submit follows, chosen by existingFewa; other codes show the
            // server's RESMSG in the alert.
            viewModel.otherServicesUpLoadFilesLiveData().observe(this, applicationdataModel -> {
                if (applicationdataModel != null) {
                    // update UI
                    ProgressManager.dismissProgress();
                    if (applicationdataModel.getRESCODE() != null && applicationdataModel.getRESCODE().equals("00")){
                        if(existingFewa.equals("1")){
                            submitReqExistingFewa();
                        }else {
                            submitReq();
                        }
                    }else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR),applicationdataModel.getRESMSG(), getActivity());
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });
        }
    }


    /**
     * Routes a SOAP result by apiCall. The region case fills the parallel arrays in the app
     * language and shows the name matching emiratesID; the file-list case fills the document
     * arrays, then loads regions and lays out the slots; the two submit cases hand the XML to
     * their parsers.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        switch (apiCall){
            case "getEmirates":
                String langCode = Common.getDataFromPref(Common.languageIdentifier,contexts);
                List<ServiceDropDown> jsonModels = new ServiceDropDown().parseToResponseXml(result);
                // Both arrays are sized to the reply so each name and code share an index.
                emiratesIDList = new String[jsonModels.size()];
                emiratesNameList = new String[jsonModels.size()];

                for(int i =0; i<jsonModels.size();i++){
                    emiratesNameList[i] = langCode.equals("en") ? jsonModels.get(i).VALUE_EN : jsonModels.get(i).VALUE_AR;
                    emiratesIDList[i] = jsonModels.get(i).DDVALUE;
                }

                // Finds the stored region code among the ids and shows its name; for a stored "R2"
                // the row whose id is "R2" supplies the label.
                for(int i =0; i<emiratesNameList.length;i++) {

                    if (emiratesID.equals(emiratesIDList[i])) {
                        tv_step2_Emirates.setText(emiratesNameList[i]);
                        this.emiratesID = emiratesIDList[i];
                        return;
                    }
                }
                ProgressManager.dismissProgress();
                break;
            case "UploadFiles":
                ProgressManager.dismissProgress();
                parseFileResponseXml(result);
                break;
            case "NLCStep2NonExistingSubmit":
                ProgressManager.dismissProgress();
                parseSAPResponceXml(result);
                break;
            case "GetFileList":
                String lang = Common.getDataFromPref(Common.languageIdentifier,contexts);
                List<OtherSrvFileList> jsonModels2 = new OtherSrvFileList().parseToResponseXml(result);
                fileIDList = new String[jsonModels2.size()];
                fileNameList = new String[jsonModels2.size()];
                fileSizeList = new String[jsonModels2.size()];

                for(int i =0; i<jsonModels2.size();i++){
                    String decodedValue = "";
                    // URLDecoder turns escapes and "+" into characters, so "Id%20copy" becomes "Id
                    // copy"; the Arabic label is used without decoding.
                    decodedValue = URLDecoder.decode(jsonModels2.get(i).DOCLABLE,"UTF-8");
                    fileNameList[i] = lang.equals("en") ? decodedValue : jsonModels2.get(i).DOCLABLEAR;
                    fileIDList[i] = jsonModels2.get(i).DOCID;
                    fileSizeList[i] = jsonModels2.get(i).DOCSIZE;
                }
                ProgressManager.dismissProgress();
                // Regions load only after the document list, and showDocuments lays out the slots
                // once the arrays are complete.
                getEmiratesListRest();
                showDocuments();
                break;
        }
    }
    /**
     * Pull-parses an XML reply, keeping the latest text node; at a closing SuccessCode tag that
     * text is decrypted. The code starts as "99", so a reply without the tag counts as failure. On
     * "00" the submit matching existingFewa follows; other codes do nothing here.
     */
    public void parseFileResponseXml(String result){
        try {
            // pull data from xml
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            String successCode = "99";
            String text = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            if (successCode.equals("00")){
                if(existingFewa.equals("1")){
                    submitReqExistingFewa();
                }else {
                    submitReq();
                }
            }

        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Dismisses progress and shows the server's message for the submit call. Other calls show a
     * no-records alert for error code "04" and a general error otherwise.
     */
    @Override
    public void onTaskFailure(String errorCode,String errorMsg) {
        ProgressManager.dismissProgress();
        if(apiCall.equals("NLCStep2NonExistingSubmit")){
            Utils.alertShow(getString(R.string.GENERAL_ERROR),errorMsg, activity);
        }else if(apiCall.equals("getFIleList")){
            Utils.alertShow(getString(R.string.GENERAL_ERROR),errorMsg, activity);
        }else {
            if(errorCode.equals("04")){
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.NO_RECORDS_TITLE), activity);
            }else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), activity);
            }
        }
    }

    /**
     * Non-cancelable error dialog whose OK button asks the activity to finish the flow through
     * safinishButtonClicked.
     */
    public void goToMainMenu(){
        CFAlertDialog.Builder alertDialog = new CFAlertDialog.Builder(activity);
        alertDialog.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        alertDialog.setCornerRadius(50);
        alertDialog.setCancelable(false);
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);

        alertDialog.setHeaderView(R.layout.dialog_logout_layout);
        alertDialog.setTitle(getString(R.string.REG2_02));
        alertDialog.setMessage(getString(R.string.GENERAL_ERROR_MESSAGE));
        alertDialog.addButton(activity.getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                listener.safinishButtonClicked();
            }
        });
        alertDialog.show();
    }

    // Parse the response from the SAP Server
    private void parseSAPResponceXml(String result) {
        // Same SuccessCode reading as parseFileResponseXml. "00" advances the activity; any other
        // code, or a parse error posted to the UI thread, shows the goToMainMenu dialog.
        try {
            // pull data from xml
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            String successCode = "99";
            String text = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            if (successCode.equals("00")) {
                listener.saStep2ButtonClicked();
            }else {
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

    @Override
    public void onTokenRequestComplete(Boolean status) {

    }

    /**
     * Loads the region list through REST with drop-down type "21"; names follow the language
     * preference, "en" giving English and anything else Arabic. An empty or failed reply leaves
     * the arrays as they were. The observer is tied to getViewLifecycleOwner, so this must be
     * called while the view exists.
     */
    public void getEmiratesListRest(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VALDDTYPE",Utils.encryptToAESString("21"));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModelDropDown.getDropDownResponseLiveData(jsonObject.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), respModel -> {
            if (respModel != null) {

                ProgressManager.dismissProgress();
                if (respModel.getRESCODE() != null && respModel.getRESCODE().equals("00")) {
                    try {

                        System.out.println("NA Res: " + respModel.getCUSTTYPE().toString());

                        if (respModel.getCUSTTYPE().size() > 0) {
                            String langCode = Common.getDataFromPref(Common.languageIdentifier,contexts);
                            emiratesNameList = new String[respModel.getCUSTTYPE().size()];
                            emiratesIDList = new String[respModel.getCUSTTYPE().size()];

                            for (int i = 0; i < respModel.getCUSTTYPE().size(); i++) {
                                emiratesNameList[i] = langCode.equals("en") ? respModel.getCUSTTYPE().get(i).getCONODENAMEEN() : respModel.getCUSTTYPE().get(i).getCONODENAMEAR();
                                emiratesIDList[i] = respModel.getCUSTTYPE().get(i).getDDCODE();
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Error " + e.toString());
                    }
                }
            } else {
                ProgressManager.dismissProgress();
            }
        });
    }

    /**
     * SOAP variant of the region request; its reply arrives in onTaskComplete under "getEmirates",
     * with the token placed in the body unencrypted.
     */
    public void getEmiratesList(){
        apiCall = "getEmirates";
        Common.isFromSAP = false;
        String token = Common.getDataFromPref(Common.tokenIdentifier,contexts);
        String innerStr = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + token
                + "</mob:valSecToken><mob:valDDType>" + Utils.encryptToAESString("3") + "</mob:valDDType></mob:CustSADropDownVal>"+ Utils.commonSoapEndForColdFusion;
        SOAPRequest soapRequest = new SOAPRequest(this, Utils.getCitySoapAction,innerStr, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod,getActivity());
        soapRequest.execute();
    }

    /**
     * SOAP variant of the document list request. Unlike getFileListRest it sends existingFewa
     * itself as the owner type. The reply is handled under "GetFileList" in onTaskComplete.
     */
    public void getFileList() {
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(getActivity())) { // Call function to check connection & Popup Alert
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "GetFileList";

            String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String innerStr = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetFileList>" +
                    "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                    "<mob:ownerType>" + Utils.encryptToAESString(existingFewa) + "</mob:ownerType>" +
                    "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                    "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>" +
                    "<mob:serviceId>" + Utils.encryptToAESString("17") + "</mob:serviceId><mob:valSecToken>" + token + "</mob:valSecToken>" + "</mob:GetFileList>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetFileListSoapAction, innerStr, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity());
            soapRequest.execute();
        }
    }

    /**
     * Requests the document list. The owner type is "0" when existingFewa is "1" and "1"
     * otherwise; an empty existingFewa sends "1". Only a non-empty reply with code "00" fills the
     * arrays and calls showDocuments, while a null reply still loads the regions.
     */
    public void getFileListRest(){
        boolean isInternetAvailable = true;
        if (!Utils.checkConnection(getActivity())) { // Call function to check connection & Popup Alert
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isInternetAvailable = false;
        }
        if (isInternetAvailable) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("commonOwnerType",Utils.encryptToAESString("0"));
                jsonObject.put("ownerType",Utils.encryptToAESString(existingFewa.equals("1") ? "0" : "1"));
                jsonObject.put("commonAccountClass",Utils.encryptToAESString("0"));
                jsonObject.put("accountClass",Utils.encryptToAESString("0"));
                jsonObject.put("serviceId",Utils.encryptToAESString("17"));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR),getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModelDropDown.getOtherFileListResponseLiveData(jsonObject.toString());
            viewModelDropDown.getOtherDropDownResponseLiveData().observe(getViewLifecycleOwner(), respModel -> {
                if (respModel != null) {

                    ProgressManager.dismissProgress();
                    if (respModel.getRESCODE() != null && respModel.getRESCODE().equals("00")) {
                        try {

                            System.out.println("filelist Resp: " + respModel.getCUSTTYPE().toString());

                            if (respModel.getCUSTTYPE().size() > 0) {
                                String langCode = Common.getDataFromPref(Common.languageIdentifier,contexts);
                                fileNameList = new String[respModel.getCUSTTYPE().size()];
                                fileIDList = new String[respModel.getCUSTTYPE().size()];
                                fileSizeList = new String[respModel.getCUSTTYPE().size()];

                                // The three arrays share indexes, so entry i gives the label, id
                                // and size of one document.
                                for (int i = 0; i < respModel.getCUSTTYPE().size(); i++) {

                                    String decodedValue = "";
                                    decodedValue = URLDecoder.decode(respModel.getCUSTTYPE().get(i).DOCLABLE,"UTF-8");
                                    fileNameList[i] =  langCode.equals("en") ? decodedValue : respModel.getCUSTTYPE().get(i).DOCLABLEAR;
                                    fileIDList[i] =  respModel.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] =  respModel.getCUSTTYPE().get(i).DOCSIZE;
                                }

                                getEmiratesListRest();

                                showDocuments();
                            }
                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                    getEmiratesListRest();
                }
            });
        }
    }

    /**
     * Opens the system document picker limited to PDFs once Utils.checkPermission passes. The
     * document list must be loaded first because the upload that follows uses the slot ids taken
     * from it.
     */
    public void performFileSearch(){
        if(fileNameList == null || fileIDList == null || fileSizeList == null){
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }else {
            if (Utils.checkPermission(getContext())) {

                // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
                // browser.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones)
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // Filter to show only PDF documents.
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        }
    }

    /**
     * Offers camera, gallery or cancel, matching the tapped item by its label text. Gallery needs
     * Utils.checkPermission to pass; camera needs the CAMERA permission and otherwise requests it,
     * with onRequestPermissionsResult opening the camera on grant. It has the same loaded-list
     * guard as performFileSearch.
     */
    private void showPictureDialog(){
        if(fileNameList == null || fileIDList == null || fileSizeList == null){
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }else {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    boolean result = Utils.checkPermission(contexts); // Common function to check all the permissions.
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (result) { // If the permissions are accepted by to the user.
                            /*
                             * Intent to get the images from the gallery.
                             * */
                            choosePhotoFromGallary();
                        }
                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhotoFromCamera();
                        }else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                        }
                    } else if (items[item].equals(getString(R.string.CANCEL))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * A denied or cancelled camera request shows a toast asking the user to tap again; a grant
     * under READ_REQUEST_CODE opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    takePhotoFromCamera();

                } else {

                    Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case READ_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhotoFromGallary();
                }
            }
        }
    }

    /**
     * The picked image's URI comes back to onActivityResult under GALLERY.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * No output URI is given, so the camera app returns a small bitmap in the "data" extra, which
     * onActivityResult reads when the result has no URI.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Any cancelled result is ignored. Gallery images are passed to Utils.getResizedBitmap with
     * 500 before getImage, and camera results use the URI if present or else the "data" extra. A
     * picked PDF is copied through FileUtil.from, and imageSelection decides which slot is marked
     * complete and uploaded with that slot's id and size.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }else {
            if (requestCode == GALLERY) {
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                        Bitmap bitmap_new = Utils.getResizedBitmap(bitmap, 500);
                        getImage(bitmap_new, contentURI);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                Uri fileUri = data.getData();
                Bitmap bitmap = null;
                try {
                    if (fileUri == null) {
                        // With no URI the bitmap comes from the extras; an intent without extras
                        // makes requireNonNull throw.
                        bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");

                    } else {
                        bitmap = getBitmapFromUri(fileUri);

                    }
                    getImage(bitmap, fileUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // PDF
                Uri selectedFile = null;

                if(data!=null){
                    selectedFile = data.getData();
                }

                String name = null;
                try {
                    // Copying through FileUtil.from yields a real file path, which uploadFile
                    // needs because it reads pdfPath; a failed copy shows a toast and leaves the
                    // slot unchanged.
                    File file = FileUtil.from(contexts,selectedFile);
                    Log.d("file", "File...:::: uti - "+file.getPath()+" file -" + file + " : " + file.exists());
                    pdfPath = file.getPath();
                    name = file.getName();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both flags are set because a PDF stands for the whole document; a failed upload
                // clears them again through clearUploadFlag.
                if(imageSelection.equals("firstPage_doc1_pdf")) {
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText(name);
                    uploadFile(selectedFile, "2", "P", fileID1, fileSize1);

                }
                if(imageSelection.equals("firstPage_doc2_pdf")) {
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText(name);
                    uploadFile(selectedFile, "2", "P", fileID2, fileSize2);
                }
                if(imageSelection.equals("firstPage_doc3_pdf")) {
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText(name);
                    uploadFile(selectedFile, "2", "P", fileID3, fileSize3);
                }
            }
        }
    }

    /**
     * Reads the bitmap through a read-only file descriptor and closes it after decoding.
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
     * Compresses to PNG, where the quality argument is ignored, saves a copy as pathName, and
     * rejects images over 1024 KB with a toast. The size uses integer division first: 1,500,000
     * bytes gives 1464 KB, times 10 rounds to 14640, back to 1464.0, which is over the limit.
     */
    private void getImage(Bitmap bitmap, Uri contentURI) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
        pathName = Common.saveImageFile(bitmap,activity);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        float imageSizeKb = (float) (Math.round(byteArray.length / 1024 * 10.0) / 10.0);
        if(imageSizeKb > 1024){
            String fileSizeExceedMessageOfficial = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Toast.makeText(contexts, fileSizeExceedMessageOfficial, Toast.LENGTH_SHORT).show();
            return;
        }

        // Picking slot one in order: from flags (false, false) page one gives (true, false) with
        // the list [A]; page two then gives (true, true) with [A, B], so the merge below runs and
        // empties the list.
        if (imageSelection.equals("firstPage_doc1")){
            if(isSelectDoc1FirstPage && isSelectDoc1SecondPage){
                // A page taken again once the document's PDF is made starts a new PDF: the other
                // page is asked for again, and the PDF is made when it is given.
                isSelectDoc1SecondPage = false;
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1FirstPage = true;
            imageUploadFile.add(pathName);
            // Picking the same page again before the other one appends another bitmap instead of
            // replacing the first one, so the merged PDF contains every picked image in pick order.
            imageUploadBitmap.add(bitmap);
        }
        // Mirror of the first-page case: redoing page two of a finished slot clears page one
        // instead.
        if (imageSelection.equals("secondPage_doc1")){
            if(isSelectDoc1FirstPage && isSelectDoc1SecondPage){
                isSelectDoc1FirstPage = false;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1SecondPage = true;
            imageUploadBitmap.add(bitmap);
        }
        // Slots two and three follow the same pair rules with their own flags, views and bitmap
        // lists.
        if (imageSelection.equals("firstPage_doc2")){
            if(isSelectDoc2FirstPage && isSelectDoc2SecondPage){
                isSelectDoc2SecondPage = false;
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2FirstPage = true;
            imageUploadBitmap2.add(bitmap);
        }
        if (imageSelection.equals("secondPage_doc2")){
            if(isSelectDoc2FirstPage && isSelectDoc2SecondPage){
                isSelectDoc2FirstPage = false;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2SecondPage = true;
            imageUploadBitmap2.add(bitmap);
        }
        if (imageSelection.equals("firstPage_doc3")){
            if(isSelectDoc3FirstPage && isSelectDoc3SecondPage){
                isSelectDoc3SecondPage = false;
                iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3FirstPage = true;
            imageUploadBitmap3.add(bitmap);
        }
        if (imageSelection.equals("secondPage_doc3")){
            if(isSelectDoc3FirstPage && isSelectDoc3SecondPage){
                isSelectDoc3FirstPage = false;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
            }
            doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3SecondPage = true;
            imageUploadBitmap3.add(bitmap);
        }
        // Once both pages of a document are picked, merge them into a PDF and upload it
        if(fileIDList.length <= 2){
            // A list of one document is merged here too, as its unused slots hold no pictures.
            // makePDF writes the file and queues the upload before it returns, so the bitmap list
            // can be cleared right after.
            if(isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()){
                makePDF(imageUploadBitmap,fileID1,fileSize1);
                imageUploadBitmap.clear();
            }

            if(isSelectDoc2FirstPage && isSelectDoc2SecondPage && !imageUploadBitmap2.isEmpty()){
                makePDF(imageUploadBitmap2,fileID2,fileSize2);
                imageUploadBitmap2.clear();
            }

        }else if(fileIDList.length > 2){
            if(isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()){
                makePDF(imageUploadBitmap,fileID1,fileSize1);
                imageUploadBitmap.clear();
            }

            if(isSelectDoc2FirstPage && isSelectDoc2SecondPage && !imageUploadBitmap2.isEmpty()){
                makePDF(imageUploadBitmap2,fileID2,fileSize2);
                imageUploadBitmap2.clear();
            }

            if(isSelectDoc3FirstPage && isSelectDoc3SecondPage && !imageUploadBitmap3.isEmpty()){
                makePDF(imageUploadBitmap3,fileID3,fileSize3);
                imageUploadBitmap3.clear();
            }

        }

    }


    /**
     * Builds one PDF page per bitmap, each sized to the bitmap's pixel width and height with the
     * bitmap drawn at the top-left. It writes the PDF into a folder in the app cache under a name
     * made of fileID, "_" and Utils.getCurrentDateTime, sets pdfPath to it, and uploads it as type
     * "2" with label "P".
     */
    public void makePDF(List<Bitmap> BitmapArray,String fileID,String fileSize){
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            askPermission();
        }

        pdfDocument = new PdfDocument();

        for(int i=0; i<BitmapArray.size();i++) {
            Bitmap bitmap = BitmapArray.get(i);
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#FFFFFF"));


            canvas.drawBitmap(bitmap, 0f, 0f, null);
            pdfDocument.finishPage(page);
        }


            // Now we just need to save it in the memory
            if (pdfDocument == null) {
                Log.i("local-dev", "pdfDocument in 'saveFile' function is null");
                return;
            }

            File file;

            // The cache folder is created on first use; the file name makes each slot's PDF
            // distinct by its document id.
            File dir = new File(contexts.getCacheDir(), "EtihadWE");

            if (!dir.exists()) dir.mkdir();

            String theDate = Utils.getCurrentDateTime();
            String fileName = fileID +"_" + theDate + ".pdf";
            file = new File(dir, fileName);
            pdfPath = file.getPath();
            // The stream closes on leaving the try block, before the document is closed and the
            // upload reads the file.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            pdfDocument.close();

            uploadFile(null, "2", "P", fileID, fileSize);
    }

    /**
     * Lays out the slots for the loaded list after refreshDocumentView clears all flags. Two
     * entries show two slots and mark slot three complete; one entry shows one slot and marks
     * slots two and three complete; more than two shows three slots. An empty list matches no
     * branch, so every flag stays false.
     */
    public void showDocuments(){
        refreshDocumentView();
        if(fileIDList.length == 2){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = "";
            fileSize3 = "";

            try {
                // Empty saved file data makes this constructor throw, and the catch below swallows
                // it, so no slot is switched to PDF.
                JSONObject omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+ "_P";
                // A saved "_P" entry switches the slot to PDF, marks it complete and copies the
                // name into omniFileDataJObj so a later save keeps it. Checking child 1, taken to
                // be the PDF tab, also runs the slot's tab listener when the check changes.
                if(omniFileDataJObj.has(fileIDVariable)  ) {
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+ "_P";
                if(omniFileDataJObj.has(fileIDVariable) ) {
                    ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {
            }
            // Slot three is unused with two entries, so it counts as complete for validation.
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;


        }else if(fileIDList.length == 1){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];

            try {
                JSONObject omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+ "_P";
                if(omniFileDataJObj.has(fileIDVariable)  ) {
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {

            }

            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;


        }else if(fileIDList.length > 2){
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];

            // All six flags start false for three slots; only the saved-data checks below can set
            // them.
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;

            try {
                JSONObject omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+ "_P";
                if(omniFileDataJObj.has(fileIDVariable)  ) {
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+ "_P";
                if(omniFileDataJObj.has(fileIDVariable) ) {
                    ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID3+ "_P";
                if(omniFileDataJObj.has(fileIDVariable) ) {
                    ((RadioButton) segmented_doc3.getChildAt(1)).setChecked(true);
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    isThirdPDF = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                    this.omniFileDataJObj.put(fileIDVariable, (String) omniFileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {

            }


        }
    }
    /**
     * Resets every slot to no pages and no PDF mode and restores the upload icons. The PDF name
     * labels are emptied, and the tab selection and the Omni flags are left as they were.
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
     * Builds midnight of the picked day from a cleared calendar, passing the picker's zero-based
     * month directly as Calendar expects, and shows it as day-month-year with US locale digits.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(0);
        c.set(year,month,dayOfMonth,0,0,0);
        Date chosenDate = c.getTime();

        // Date format @ patterns
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String outputDate = format.format(chosenDate);
        etDateOfBirth.setText(outputDate);

    }




    /**
     * Sends one file as multipart to the address in preferences under "OthFileUpldURLIdentifier".
     * Type "1" sends pathName as an image and any other type the file at pdfPath as a PDF. The
     * label, document id, reference part after the first hyphen, token, customer id and service id
     * go as text parts.
     */
    private void uploadFile(Uri fileUri,String imgPdf,String fileFB,String docId,final String fileSize) {
        ProgressManager.showProgress(contexts);

        // Retrofit requires a base URL that ends in "/", hence the appended slash.
        String requestURL = Common.getDataFromPref("OthFileUpldURLIdentifier", getActivity())+ "/";
        final String token = Common.getDataFromPref(Common.tokenIdentifier,getActivity());
        final String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

        // A reference of four characters or fewer shows the upload-failed alert without sending
        // anything.
        if(TempRefNo.length() > 4){
            String tempRefNo[] = TempRefNo.split("-");

            // create a file object using file path
            File file;
            if(imgPdf.equals("1")){
                file = pathName;
            }else {
                file = new File(pdfPath);
            }
            // The content type follows imgPdf, so the type argument must agree with the file
            // chosen just above.
            RequestBody bodyFile = RequestBody.create(MediaType.parse(imgPdf.equals("1") ? "image/jpg" : "application/pdf") , file);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("valFile", file.getName(), bodyFile);
            RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
            RequestBody secureN = RequestBody.create(MediaType.parse("text/plain"), token);
            RequestBody customern = RequestBody.create(MediaType.parse("text/plain"), customerID);
            RequestBody fbTypen = RequestBody.create(MediaType.parse("text/plain"), imgPdf);
            RequestBody fileLable = RequestBody.create(MediaType.parse("text/plain"), fileFB);
            RequestBody docId1 = RequestBody.create(MediaType.parse("text/plain"), docId);
            RequestBody tempRefNon1 = RequestBody.create(MediaType.parse("text/plain"), tempRefNo[1]);
            RequestBody serviceID = RequestBody.create(MediaType.parse("text/plain"), "17");
            RequestBody siteId = RequestBody.create(MediaType.parse("text/plain"), customerID);
            Log.d("requestURL:",requestURL);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(requestURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            OtherServFileService api = retrofit.create(OtherServFileService.class);
            Call<ResponseBody> responseBodyCall = api.postImage(fileToUpload,filename,secureN,fbTypen,serviceID,customern,fileLable,docId1,tempRefNon1,siteId);

            // Retrofit delivers these callbacks on the main thread, so views and alerts are
            // touched directly here.
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ProgressManager.dismissProgress();
                    String fileSizeExceedMessage = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;

                    try {
                        if (response.body() != null) {
                            String responseString = response.body().string();
                            // The reply is split on "|" and the fourth field, with spaces removed,
                            // is stored under the document id, "_" and the label; "a|b|c|x 1.pdf"
                            // for id "D7" stores "x1.pdf" under "D7_P". A reply of three fields or
                            // fewer stores nothing.
                            List<String> imageResponse = Arrays.asList(responseString.split("\\|"));
                            System.out.println("Img List:" + imageResponse);
                            System.out.println("Img size: " + imageResponse.size());
                            if(imageResponse.size() > 3) {
                                omniFileDataJObj.put(docId + "_" + fileFB, imageResponse.get(3).replace(" ",""));
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                    // Any status other than 200 shows the too-large alert with the slot's size
                    // text and clears the slot's flags so the document must be supplied again; a
                    // network failure clears them as well.
                    if(response.code() == 200){

                    }else {
                        Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE),  fileSizeExceedMessage, activity);
                        clearUploadFlag(docId);
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
                    clearUploadFlag(docId);
                }
            });
        }else {
            Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
        }
    }

    // The upload carries both pages of the document, so both of its flags are cleared.
    private void clearUploadFlag(String docId) {
        // Matches by id in slot order, so the first slot whose id equals docId is the one cleared.
        if (docId.equals(fileID1)) {
            isSelectDoc1FirstPage = false; isSelectDoc1SecondPage = false;
        } else if (docId.equals(fileID2)) {
            isSelectDoc2FirstPage = false; isSelectDoc2SecondPage = false;
        } else if (docId.equals(fileID3)) {
            isSelectDoc3FirstPage = false; isSelectDoc3SecondPage = false;
        }
    }

    public void askPermission() {
        askForPermission();
    }

    private void askForPermission() {
        String permission = Manifest.permission.CAMERA;
        int grant = ContextCompat.checkSelfPermission(requireActivity(), permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
        }else {
            Toast.makeText(getActivity(), permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Saves the form for later: a slot with exactly one of its two flags set blocks saving with an
     * alert, while both set or both clear pass. The JSON from createOmniJSONModel is built once to
     * detect "error" and again for the request, which is sent encrypted with channel "1", module
     * "17" and the customer id.
     */
    public void saveOmniChannelData() {

        if(isSelectDoc1FirstPage && !isSelectDoc1SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }else if(!isSelectDoc1FirstPage && isSelectDoc1SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }
        if(isSelectDoc2FirstPage && !isSelectDoc2SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }else if(!isSelectDoc2FirstPage && isSelectDoc2SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }

        if(isSelectDoc3FirstPage && !isSelectDoc3SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }else if(!isSelectDoc3FirstPage && isSelectDoc3SecondPage){
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
            return;
        }

        boolean isInternetAvailable = true;
        if (createOmniJSONModel().equals("error")){
            Utils.alertShow(getString(R.string.ERROR),  "Data Saving is Failed", activity);
        }else {
            if (!Utils.checkConnection(contexts)) { // Call function to check connection & Popup Alert
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
                isInternetAvailable = false;
            }
            if (isInternetAvailable) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("CHANNEL", Utils.encryptToAESString("1"));
                    jsonObject.put("MODULEID", Utils.encryptToAESString("17"));
                    jsonObject.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                    jsonObject.put("CUSTID", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier,contexts)));
                } catch (Exception e) {
                }

                // The observer uses this fragment as owner; on a null model only the progress is
                // dismissed, with no message.
                viewModelOmni.doSetOmniChannelData(jsonObject.toString());
                viewModelOmni.setOmnichannelLiveData().observe(this, applicationdataModel -> {
                    if (applicationdataModel != null) {
                        // update UI
                        ProgressManager.dismissProgress();
                        // Only RESCODE "00" gives the user feedback; other codes show the
                        // general error.
                        if (applicationdataModel.getRESCODE() != null && applicationdataModel.getRESCODE().equals("00")) {
                            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());
                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                        }
                    }else {
                        ProgressManager.dismissProgress();
                    }
                });
            }
        }
    }
    /**
     * Collects the form fields, ids, reference and file data into the JSON saved as FORMDATA, with
     * step "2" and existingCustomerFlagID "1" or "2". It also stores the file data in
     * Common.fileDataOmni as a side effect; any exception returns "error", which
     * saveOmniChannelData checks for.
     */
    String createOmniJSONModel() {
        try {
            JSONObject jsonCreateOmniObject = new JSONObject();
            Common.fileDataOmni = createOmniFileDataModel();
            String firstNameEN = et_step2_first_name_english.getText().toString();
            String lastNameEN = et_step2_last_name_english.getText().toString();
            String firstNameAR = et_step2_first_name_arabic.getText().toString();
            String lastNameAR = et_step2_last_name_arabic.getText().toString();
            String fullNameAR = et_step2_full_name_arabic.getText().toString();
            String emailID = et_step2_email.getText().toString();
            String mobileNum = et_step2_mobile.getText().toString();
            String emiratesV = tv_step2_Emirates.getText().toString();
            String idEN = et_idType.getText().toString();

            jsonCreateOmniObject.put("existingCustomerFlagID", existingFewa.equals("1") ? "1" : "2");
            jsonCreateOmniObject.put("existingCustomerFlagValue",existingCustomerFlagsValue);
            jsonCreateOmniObject.put("idTypeID", NLCIDType);
            jsonCreateOmniObject.put("idTypeValue", idEN);
            jsonCreateOmniObject.put("custIdentificationNum", customerNLCID);
            jsonCreateOmniObject.put("accountNumber", accountNumNLC);
            jsonCreateOmniObject.put("firstNameEn", firstNameEN);
            jsonCreateOmniObject.put("lastNameEn", lastNameEN);
            jsonCreateOmniObject.put("firstNameAr", firstNameAR);
            jsonCreateOmniObject.put("lastNameAr", lastNameAR);
            jsonCreateOmniObject.put("fullNameAr", fullNameAR);
            jsonCreateOmniObject.put("email", emailID);
            jsonCreateOmniObject.put("mobile", mobileNum);
            jsonCreateOmniObject.put("emirates", emiratesID);
            jsonCreateOmniObject.put("emiaratesValue", emiratesV);
            jsonCreateOmniObject.put("TempRefNo", TempRefNo);
            jsonCreateOmniObject.put("step", "2");
            // Empty fileList and fileData values are written as empty strings.
            jsonCreateOmniObject.put("fileList", Common.fileListOmni.length() > 0 ? Common.fileListOmni : "");
            jsonCreateOmniObject.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");
            return jsonCreateOmniObject.toString();
        }catch (Exception e){
            return "error";
        }
    }

    /**
     * An empty map returns "" rather than "{}", so the saved fileData is empty and a later prefill
     * skips the PDF lookups in the tab handlers and showDocuments.
     */
    String createOmniFileDataModel() {

        if(omniFileDataJObj.length() > 0){
            return omniFileDataJObj.toString();
        }else {
            return "";
        }

    }

    /**
     * Only the save button is registered with this listener, in onCreateView, so the switch has a
     * single case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_step1_save:
                saveOmniChannelData();
                break;

        }
    }
}
