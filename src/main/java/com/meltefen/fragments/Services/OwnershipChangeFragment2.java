/*
 * Collects the new owner's details and required documents for step 2 of an ownership change, then
 * submits them in two chained requests. The host activity starts the flow by calling
 * ownerShipEventClickedRest, which fills in the premise details and the temporary reference number
 * and then asks getFileListAPI for the required document list. That list fills up to four document
 * slots in showDocuments, and then getNationalityList fetches the nationality choices over SOAP.
 * Each image or PDF the user picks is uploaded at once by uploadFile, and a per-page flag records
 * the result. On submit, uploadFilesToSAP validates the form and all flags, asks the server to
 * take the uploaded files, and on success calls submitSetCustomerDetailsOC, which tells the
 * listener to move to step 3. The fields apiCall and imageSelection carry state between
 * asynchronous callbacks, and TempRefNo must contain a dash before any upload.
 */
package com.meltefen.fragments.Services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltefen.R;
import com.meltefen.RESTProject.OWChange.OWCOmniChannelData;
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.RESTProject.OWChange.OwnerChangePremiseInfoList;
import com.meltefen.RESTProject.OWChange.PremiseInfoDataOC;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.interfaces.OwnerShipChangeEventRest;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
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
 * Implements TaskCompleted so that each SOAPRequest started here reports back through
 * onTaskComplete, onTaskFailure or onTokenRequestComplete, with apiCall deciding which branch
 * handles the answer. The fragment keeps all form, slot and selection state in its own fields, so
 * one instance serves one pass through the step.
 */
public class OwnershipChangeFragment2 extends Fragment implements TaskCompleted {

    TextView btn_back;
    EditText et_step2_first_name_english, et_step2_last_name_english, et_step2_first_name_arabic, et_step2_last_name_arabic, et_step2_full_name_arabic,et_step2_mobile, et_step2_email,et_step2_eID,et_step2_acct_no;
    TextView tv_terms_condition;
    CheckBox termsCheckbox;
    /**
     * Set in onAttach only when the host activity implements OwnerShipChangeListner, and otherwise
     * left null. The back button and both successful submission paths call it without a null
     * check, so a host that lacks the interface fails on those paths.
     */
    private OwnerShipChangeListner listener;
    OwnerShipChangeEventRest step1ProceedListener;
    TextView et_full_name, et_cus_address, tv_premise_acc_no, et_idType, tv_step2_nationality, tv_step2_change_option;
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader,
            iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader,iv_req_doc4_last_page_uploader, iv_req_doc4_first_page_uploader;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc2_second_page, tv_req_doc3_first_page,
            tv_req_doc3_second_page, tv_req_doc4_second_page, tv_req_doc4_first_page, tv_req_doc2_pdf_name, tv_req_doc1_pdf_name, tv_req_doc3_pdf_name, tv_req_doc4_pdf_name;
    TextView tv_personal_details_head;
    ScrollView mScrollView;
    RelativeLayout relativeLayoutNationality;

    ImageView req_doc1_first_delete, req_doc1_second_delete, req_doc2_first_delete, req_doc2_second_delete, req_doc3_first_delete, req_doc3_second_delete,
            req_doc4_first_delete, req_doc4_second_delete;
    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three,tv_required_doc_four;
    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout,required_documents_four_layout;
    /**
     * Gallery picks come back in onActivityResult with the request code GALLERY. Camera captures
     * are started with CAMERA_REQUEST, so the CAMERA value is not what onActivityResult compares
     * against.
     */
    private int GALLERY = 1, CAMERA = 2;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Serves as the request code of the PDF document picker in onActivityResult, and also as a
     * case in onRequestPermissionsResult, where a grant under this code opens the image gallery.
     */
    private static final int READ_REQUEST_CODE = 42;

    SegmentedGroup segmented_doc1,segmented_doc2,segmented_doc3,segmented_doc4;
    /**
     * Names the page slot that the next picker result belongs to, in the form "firstPage_docN",
     * "secondPage_docN" or "firstPage_docN_pdf" for N from 1 to 4. The click handlers set it,
     * getImage and onActivityResult read it, and uploadFile copies it so that a late callback
     * still clears the right flag.
     */
    private String imageSelection;
    boolean isRejectionFlow;
    /**
     * One mode flag per slot, changed by that slot's segmented control. When true, a tap on the
     * slot's first uploader opens the PDF picker instead of the camera or gallery dialog.
     */
    Boolean isFirstPDF = false,isSecondPDF = false,isThirdPDF = false,isFourthPDF= false;
    /**
     * Eight readiness flags, two pages for each of four slots, and uploadFilesToSAP will not
     * submit unless all of them are true. A successful pick sets a flag, and clearUploadFlag
     * resets it when the upload fails. showDocuments presets the flags of slots it hides, and PDF
     * mode presets the second-page flag because a PDF is a single upload.
     */
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false, isSelectDoc2FirstPage = false, isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false, isSelectDoc4FirstPage = false, isSelectDoc4SecondPage = false;
    String doc1_first_page_imagestr, doc1_last_page_imagestr, doc2_first_page_imagestr, doc2_last_page_imagestr;
    String doc3_first_page_imagestr, doc3_last_page_imagestr, doc4_first_page_imagestr, doc4_last_page_imagestr;
    /**
     * idType, changeOptionString and nationalityID hold the codes sent to the server, each taken
     * from the id array at the index of the label the user picked. nationalityID starts at "0",
     * but submission is blocked until isNationality confirms a real pick. regionString comes from
     * the premise info or the omni channel data.
     */
    String idType = "",changeOptionString = "",premiseTypeString = "", regionString = "",nationalityID = "0";
    Boolean isNationality = false;
    /**
     * apiCall is set just before each SOAP or view-model request and is read by onTaskComplete and
     * onTaskFailure to route the reply, so a newer request overwrites the route of an older one.
     * TempRefNo comes from step 1 and must contain a dash, because uploads send the part after the
     * first dash.
     */
    String apiCall = "",TempRefNo = "";
    DropDownRestResponseModel viewModelDropDown;
    RestResponseCommonViewModel viewModel;
    /**
     * Parallel arrays: the label at index i in each name list belongs to the code at index i in
     * the matching id list. The same holds for fileIDList, fileNameList and fileSizeList, which
     * the document list responses fill and showDocuments reads.
     */
    String[] idTypeNameList, idTypeList, nationalityNameList, nationalityIDList, changeOptionNameList, changeOptionIDList;
    String[] fileIDList, fileNameList, fileSizeList, filePathList, fileRejectList;

    /**
     * The server document id and size limit for each slot, assigned by showDocuments. uploadFile
     * sends the id with each file of that slot and quotes the size in the error alert it shows for
     * a rejected upload.
     */
    String fileSize1 = "0",fileID1 = "",fileSize2 = "0",fileID2 = "",fileSize3 = "0",fileID3 = "",fileSize4 = "0",fileID4= "";
    LinearLayout acct_num_ll;
    /**
     * imageToDelete and image2ToDelete hold "0" when there is nothing to clear, or a slot number
     * from "1" to "4" for the first or second page. The delete buttons set them and
     * imageDeleteCompleted consumes them and resets them to "0".
     */
    String imageToDelete = "0", image2ToDelete = "0", PDFtoDelete = "0",docIDtoDelete = "0", fileTypetoDelete = "0", fileFBtoDelete = "0";
    /**
     * Length of the ID text as the previous watcher call saw it. The watcher compares it with the
     * current length to tell typing forward from deleting at the dash positions.
     */
    int lastTextLength =0;
    OWCOmniChannelData OWCOmniChannelData;
    PremiseInfoDataOC preminseInfoList;
    OwnerChangePremiseInfoList premiseInfoJsonDataModel;
    JSONObject omniFileDataJObj = new JSONObject();
    JSONArray premiseInfoJsonObj = null;
    PdfDocument pdfDocument;
    Activity activity;
    Context contexts;
    /**
     * The image file that getImage writes through Common.saveImageFile. uploadFile sends this file
     * for every image upload (type "1"), so getImage must have run for the current pick first.
     */
    File pathName;
    public OwnershipChangeFragment2() {
        // Required empty public constructor
    }

    public static OwnershipChangeFragment2 newInstance() {
        return new OwnershipChangeFragment2();
    }


    /**
     * Keeps the context for dialogs and preferences and keeps the activity for the UI thread and
     * alerts. The listener is taken only if the activity implements OwnerShipChangeListner. The
     * cast to OwnerShipChangeEventRest throws when the host does not implement that interface, and
     * the exception is thrown again with a plainer message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;

        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }

        try {
            step1ProceedListener = (OwnerShipChangeEventRest) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds every view, installs the slot, picker, delete and formatting listeners, and returns
     * the inflated layout. Both view models are built directly through the application factory's
     * create call. No network call starts here; loading waits until the host calls
     * ownerShipEventClickedRest.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_owner_change_step2, container, false);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mScrollView = (ScrollView) view.findViewById(R.id.sa2_scrollview);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(DropDownRestResponseModel.class);
        // The scroll is posted so that it runs after the first layout pass. Before that pass the
        // ScrollView has no measured content to scroll through.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        tv_premise_acc_no = (TextView) view.findViewById(R.id.tv_premise_acc_no);
        et_full_name = (TextView) view.findViewById(R.id.et_full_name);
        et_cus_address = (TextView) view.findViewById(R.id.et_cus_address);

        et_idType = (TextView) view.findViewById(R.id.et_idType);
        tv_step2_change_option = (TextView) view.findViewById(R.id.tv_step2_change_option);

        et_step2_first_name_english = (EditText) view.findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = (EditText) view.findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = (EditText) view.findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = (EditText) view.findViewById(R.id.et_step2_last_name_arabic);
        et_step2_full_name_arabic = (EditText) view.findViewById(R.id.et_step2_full_name_arabic);
        et_step2_mobile = (EditText) view.findViewById(R.id.et_step2_mobile);
        et_step2_email = (EditText) view.findViewById(R.id.et_step2_email);
        tv_step2_nationality = (TextView) view.findViewById(R.id.tv_step2_nationality);
        et_step2_eID = (EditText) view.findViewById(R.id.et_step2_eID);

        tv_req_doc1_first_page = (TextView) view.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) view.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) view.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) view.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) view.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) view.findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc4_first_page = (TextView) view.findViewById(R.id.tv_req_doc4_first_page);
        tv_req_doc4_second_page = (TextView) view.findViewById(R.id.tv_req_doc4_second_page);

        tv_req_doc1_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc3_pdf_name);
        tv_req_doc4_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc4_pdf_name);

        iv_req_doc1_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_last_page_uploader);
        iv_req_doc4_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc4_first_page_uploader);
        iv_req_doc4_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc4_last_page_uploader);

        req_doc1_first_delete = (ImageView) view.findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = (ImageView) view.findViewById(R.id.reqdoc1_delete_second);
        req_doc2_first_delete = (ImageView) view.findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = (ImageView) view.findViewById(R.id.reqdoc2_delete_second);
        req_doc3_first_delete = (ImageView) view.findViewById(R.id.reqdoc3_delete_first);
        req_doc3_second_delete = (ImageView) view.findViewById(R.id.reqdoc3_delete_second);
        req_doc4_first_delete = (ImageView) view.findViewById(R.id.reqdoc4_delete_first);
        req_doc4_second_delete = (ImageView) view.findViewById(R.id.reqdoc4_delete_second);
        // Every delete button starts hidden and is shown only when getImage or a PDF result fills
        // the matching page.
        req_doc1_first_delete.setVisibility(View.GONE);
        req_doc1_second_delete.setVisibility(View.GONE);
        req_doc2_first_delete.setVisibility(View.GONE);
        req_doc2_second_delete.setVisibility(View.GONE);
        req_doc3_first_delete.setVisibility(View.GONE);
        req_doc3_second_delete.setVisibility(View.GONE);
        req_doc4_first_delete.setVisibility(View.GONE);
        req_doc4_second_delete.setVisibility(View.GONE);

        tv_required_doc_one = (TextView)view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView)view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView)view.findViewById(R.id.tv_required_doc_three);
        tv_required_doc_four = (TextView)view.findViewById(R.id.tv_required_doc_four);
        required_documents_one_layout = (LinearLayout)view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout)view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout)view.findViewById(R.id.required_documents_three_layout);
        required_documents_four_layout = (LinearLayout)view.findViewById(R.id.required_documents_four_layout);

        btn_back = (TextView) view.findViewById(R.id.btn_back);
        // Seeds the mobile field with the prefix "05" and puts the caret after it, so the user
        // types only the rest of the number.
        et_step2_mobile.setText("05");
        et_step2_mobile.setSelection(2);
        et_step2_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any insertion (before 0) or single-character deletion (before 1) that starts
                // inside the first two characters puts the prefix back. For example, a backspace
                // at index 1 of "0551" resets the field to "05", while typing at index 2 or later
                // is left alone. The watcher's own setText replaces the whole text with start 0
                // and before equal to the old length, which is 2 or more, so it does not fire
                // again.
                if ((start < 2 && before == 1) || (start < 2 && before == 0)) {
                    et_step2_mobile.setText("05");
                    et_step2_mobile.setSelection(2);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Omni channel data user info USER INFO
        OWCOmniChannelData = new OWCOmniChannelData();
        // Prefills the form from Common.OWCOmniChannelData, but only when the omni channel switch
        // is "Yes" and whichFragment is "2". Every getter's length() is called directly, so each
        // getter must return a non-null string or this block throws.
        if(Common.omniChannelYesNo.equals("Yes") && Common.whichFragment.equals("2")){
            OWCOmniChannelData = Common.OWCOmniChannelData;
            if(OWCOmniChannelData.getRegion().length()>0){
                regionString = OWCOmniChannelData.getRegion();
            }
            else{
                regionString = "";
            }
            et_cus_address.setText(OWCOmniChannelData.getAddress().length()>0 ? OWCOmniChannelData.getAddress() : ""  );
            et_full_name.setText(OWCOmniChannelData.getName().length()>0 ? OWCOmniChannelData.getName() : ""  );

            if(OWCOmniChannelData.getTempRefNo().length()>0){
                TempRefNo = OWCOmniChannelData.getTempRefNo();
            }
            else{
                TempRefNo = "";
            }
            // Mirrors TempRefNo into Common so that code outside this fragment reads the same
            // reference.
            Common.OCTempRefNumber = TempRefNo;
            et_step2_first_name_english.setText(OWCOmniChannelData.getFirstNameEn().length()>0  ?   OWCOmniChannelData.getFirstNameEn() : ""  );
            et_step2_last_name_english.setText(OWCOmniChannelData.getLastNameEn().length()>0  ?   OWCOmniChannelData.getLastNameEn() : "");
            et_step2_first_name_arabic.setText(OWCOmniChannelData.getFirstNameAr().length()>0 ?   OWCOmniChannelData.getFirstNameAr() : "" );
            et_step2_last_name_arabic.setText(OWCOmniChannelData.getLastNameAr().length()>0  ?   OWCOmniChannelData.getLastNameAr() : ""  );
            // Replaces the "05" seed with the stored number. The watcher sees start 0 with before
            // 2, which matches neither reset case, so the stored value stands even when it lacks
            // the prefix.
            et_step2_mobile.setText(OWCOmniChannelData.getMobileNumber().length()>0           ?   OWCOmniChannelData.getMobileNumber() : ""  );
            et_step2_email.setText(OWCOmniChannelData.getEmailAdd().length()>0                ?   OWCOmniChannelData.getEmailAdd() : ""  );

        }


        segmented_doc1 = (SegmentedGroup)view.findViewById(R.id.required_doc1_segmented_control);
        // Switching slot 1 between image and PDF mode clears the slot's thumbnails, PDF name and
        // delete buttons, so a page chosen in the old mode must be picked again. Image mode clears
        // both page flags. PDF mode clears only the first-page flag and marks the second page as
        // done, because a PDF is one upload.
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
                        req_doc1_first_delete.setVisibility(View.GONE);
                        req_doc1_second_delete.setVisibility(View.GONE);
                       break;

                    case R.id.required_doc1_pdf:
                        isFirstPDF = true;
                        isSelectDoc1FirstPage = false;
                        // Presetting this flag keeps the all-flags check in uploadFilesToSAP from
                        // waiting on a second page that PDF mode hides.
                        isSelectDoc1SecondPage = true;

                        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc1_first_delete.setVisibility(View.GONE);
                        req_doc1_second_delete.setVisibility(View.GONE);
                        break;
                }
            }
        });



        // Same mode handling as slot 1, applied to slot 2's flags and views.
        segmented_doc2 = (SegmentedGroup)view.findViewById(R.id.required_doc2_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc2_image:
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = false;
                        isSecondPDF= false;
                        tv_req_doc2_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc2_second_page.setVisibility(View.VISIBLE);
                       iv_req_doc2_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc2_pdf_name.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setText("");
                        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc2_first_delete.setVisibility(View.GONE);
                        req_doc2_second_delete.setVisibility(View.GONE);
                        break;

                    case R.id.required_doc2_pdf:
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = true;
                        isSecondPDF = true;
                        tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc2_first_delete.setVisibility(View.GONE);
                        req_doc2_second_delete.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Same mode handling as slot 1, applied to slot 3's flags and views.
        segmented_doc3 = (SegmentedGroup)view.findViewById(R.id.required_doc3_segmented_control);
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
                        req_doc3_first_delete.setVisibility(View.GONE);
                        req_doc3_second_delete.setVisibility(View.GONE);

                        break;

                    case R.id.required_doc3_pdf:
                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = true;
                        isThirdPDF = true;
                        tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc3_first_delete.setVisibility(View.GONE);
                        req_doc3_second_delete.setVisibility(View.GONE);
                        break;
                }
            }
        });


        // Same mode handling as slot 1, applied to slot 4's flags and views.
        segmented_doc4 = (SegmentedGroup)view.findViewById(R.id.required_doc4_segmented_control);
        segmented_doc4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc4_image:
                        isSelectDoc4FirstPage = false;
                        isSelectDoc4SecondPage = false;
                        isFourthPDF = false;
                        tv_req_doc4_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc4_second_page.setVisibility(View.VISIBLE);
                        tv_req_doc4_pdf_name.setVisibility(View.GONE);
                        tv_req_doc4_pdf_name.setText("");
                        iv_req_doc4_last_page_uploader.setVisibility(View.VISIBLE);
                        iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc4_first_delete.setVisibility(View.GONE);
                        req_doc4_second_delete.setVisibility(View.GONE);

                        break;

                    case R.id.required_doc4_pdf:
                        isSelectDoc4FirstPage = false;
                        isSelectDoc4SecondPage = true;
                        isFourthPDF = true;
                        tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc4_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc4_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc4_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc4_first_delete.setVisibility(View.GONE);
                        req_doc4_second_delete.setVisibility(View.GONE);
                        break;
                }
            }
        });






        // In image mode the tap opens the camera or gallery dialog, and in PDF mode it opens the
        // document picker. The dialog is asynchronous, so imageSelection is set before any result
        // can return even though it is assigned after showPictureDialog.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstPDF == false) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }
                else{
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }
            }
        });


        // The second-page uploader always offers images, because PDF mode hides it.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });


        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSecondPDF== false) {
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
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc2";
            }
        });


        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThirdPDF == false) {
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
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc3";
            }
        });


        iv_req_doc4_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFourthPDF == false) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc4";
                }
                else{
                    imageSelection = "firstPage_doc4_pdf";
                    performFileSearch();
                }
            }
        });


        iv_req_doc4_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc4";
            }
        });



        TextView tv_step2_submit = (TextView) view.findViewById(R.id.tv_step2_submit);
        // Submission goes through uploadFilesToSAP, which validates first and starts the network
        // chain only when every check passes.
        tv_step2_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFilesToSAP();
            }
        });

        tv_step2_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNatonalsPopUp();
            }
        });


        et_idType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels and codes are rebuilt on every tap, so they follow the current
                // language resources, and index i of one array matches index i of the other.
                idTypeNameList = new String[]{getString(R.string.EMIRATES_ID),getString(R.string.PASSPORT), getString(R.string.TRADE_LICENSE)};
                idTypeList = new String[]{"ZE0001","ZP0001","ZT0001"};
                showIDTypePopUp();
            }
        });


        tv_step2_change_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 changeOptionNameList = new String[]{getString(R.string.CHANGE_OWNER1),getString(R.string.CHANGE_OWNER2)};
                // Two change options; the code at the picked index is stored in changeOptionString
                // and later sent as OptChange.
                changeOptionIDList = new String[]{"OCO","OCWSA"};
                showChangeOwnerPopUp();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to step 1 through the host; this needs the listener that onAttach set.
                listener.ownerShipChange1ButtonClicked();
            }
        });

        // Formats the ID number only while idType is "ZE0001": the "784-" prefix is kept and
        // dashes go in at string positions 8 and 16. Typing forward to "784-1234" (length 8, last
        // length 7) appends a dash to give "784-1234-" with the caret at 9. Deleting from
        // "784-1234-" back to length 8 finds a last length of 9, so no dash is added.
        et_step2_eID.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(idType.equals("ZE0001")){

                    if ((start < 4 && before == 1) || (start < 4 && before == 0)) {
                        et_step2_eID.setText("784-");
                        et_step2_eID.setSelection(4);
                    }
                    String idText = et_step2_eID.getText().toString();
                    if (s.length() == 8 || s.length() == 16) {
                        if (s.length() > lastTextLength) {
                            int caretPos = s.length() + 1;
                            et_step2_eID.setText(idText + "-");
                            et_step2_eID.setSelection(caretPos);
                        }
                    } else if (s.length() == 9 && before == 0) {
                        // Covers an insertion that reaches length 9 without a dash after the
                        // prefix, for example "784-12345" from a paste or a cursor edit. A dash is
                        // inserted at index 8 to give "784-1234-5", and the caret moves to 10.
                        int dashIndex = idText.indexOf("-", 4);
                        if (dashIndex < 0) {
                            StringBuilder builder = new StringBuilder(idText);
                            builder.insert(8, "-");
                            int caretPos = s.length() + 1;
                            et_step2_eID.setText(builder);
                            et_step2_eID.setSelection(caretPos);
                        }
                    } else if (s.length() == 17 && before == 0) {
                        // The same repair at the second dash. For example, "784-1234-12345678" (17
                        // characters, no dash from index 9) becomes "784-1234-1234567-8" with the
                        // caret at 18.
                        int dashIndex = idText.indexOf("-", 9);
                        if (dashIndex < 0) {
                            StringBuilder builder = new StringBuilder(idText);
                            builder.insert(16, "-");
                            int caretPos = s.length() + 1;
                            et_step2_eID.setText(builder);
                            et_step2_eID.setSelection(caretPos);
                        }
                    }
                    // idText was read before any setText in this call, so lastTextLength holds the
                    // length before this call's own dash insertion, not after it.
                    lastTextLength = idText.length();
                 }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each first-page delete button puts its slot number in imageToDelete and "0" in
        // image2ToDelete, and each second-page button does the reverse. docIDtoDelete takes the
        // slot's document id, and imageDeleteCompleted applies the change to the views right away.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "1";
                image2ToDelete = "0";
                imageDeleteCompleted();
            }
        });
        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "0";
                image2ToDelete = "1";
                imageDeleteCompleted();
            }
        });

        req_doc2_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "2";
                image2ToDelete = "0";
                imageDeleteCompleted();
            }
        });
        req_doc2_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "0";
                image2ToDelete = "2";
                imageDeleteCompleted();
            }
        });

        req_doc3_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "3";
                image2ToDelete = "0";
                imageDeleteCompleted();
            }
        });
        req_doc3_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "0";
                image2ToDelete = "3";
                imageDeleteCompleted();
            }
        });

        req_doc4_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "4";
                image2ToDelete = "0";
                imageDeleteCompleted();
            }
        });
        req_doc4_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "0";
                image2ToDelete = "4";
                imageDeleteCompleted();
            }
        });



        termsCheckbox = (CheckBox)view.findViewById(R.id.cb_terms);
        tv_terms_condition = (TextView)view.findViewById(R.id.tv_terms_condition);
        // Shows the terms popup as a dialog that cannot be cancelled from outside, so only its two
        // buttons close it. The link button closes the dialog and opens the terms page in an
        // external viewer.
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView=   inflater.inflate(R.layout.popup_terms_conditions, null);
                builder.setView(dialogView);

                AlertDialog alert  = builder.create();
                // getWindow is available once create has run, so the transparent background is set
                // before show.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alert.show();

                TextView moveInTermsBtn = (TextView)dialogView.findViewById(R.id.tv_MOVEIN_OWC_TERMS);
                moveInTermsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                        String moveInTermsURL;
                        // A stored language of "en" picks the first page address, and any other
                        // value picks the second.
                        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))) {
                            moveInTermsURL = "https://utility.example/en/Services/eServices/Pages/Changing-Owner-Name.aspx?Type=1&Code=357-03-009-000";
                        } else {
                            moveInTermsURL = "https://utility.example/ar/Services/eServices/Pages/Changing-Owner-Name.aspx?Type=1&Code=357-03-009-000";
                        }

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(moveInTermsURL));
                        startActivity(i);
                    }
                });


                TextView closeBtn = (TextView)dialogView.findViewById(R.id.tv_close);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });

            }
        });

        return view;
    }

    /**
     * Restores the upload placeholder and hides the delete button for whichever page the two codes
     * name, handling the second page first. Clearing a first page also blanks the slot's PDF name,
     * since a PDF occupies the first page. Example: imageToDelete "3" resets slot 3's first page.
     * Both codes go back to "0", so a repeated call changes nothing.
     */
    public void imageDeleteCompleted() {

        if(!image2ToDelete.equals("0")){
           if(image2ToDelete.equals("1")){
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(View.GONE);
            }
            else if(image2ToDelete.equals("2")){
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(View.GONE);
            }
            else if(image2ToDelete.equals("3")){
                iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_second_delete.setVisibility(View.GONE);
            }
            else if(image2ToDelete.equals("4")){
                iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_second_delete.setVisibility(View.GONE);
            }
            image2ToDelete = "0";
        }

        if(!imageToDelete.equals("0")){

            if(imageToDelete.equals("1")){
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(View.GONE);
                tv_req_doc1_pdf_name.setText("");
            }
            else if(imageToDelete.equals("2")){
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(View.GONE);
                tv_req_doc2_pdf_name.setText("");
            }
            else if(imageToDelete.equals("3")){
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_first_delete.setVisibility(View.GONE);
                tv_req_doc3_pdf_name.setText("");
            }

            else if(imageToDelete.equals("4")){
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_first_delete.setVisibility(View.GONE);
                tv_req_doc4_pdf_name.setText("");
            }
            imageToDelete = "0";
        }

    }

    /**
     * Entry point from step 1. It shows the account number, stores the premise type, reads name,
     * address and region from the premise info JSON array, and records the temporary reference.
     * The loop overwrites the fields on each element, so the last element wins and an empty array
     * leaves them unchanged. A JSONException is only printed, and getFileListAPI still runs.
     */
    public void ownerShipEventClickedRest(String accountNo, String premiseType, OwnerChangeDataModels OCResponse){


        Log.d("step1OC Response:", OCResponse.toString());

        //SetValue screen 1 - account Number
        tv_premise_acc_no.setText(accountNo);
        premiseTypeString = premiseType;
        Gson gson = new Gson();
        try {
            premiseInfoJsonObj = new JSONArray(OCResponse.getPremiseInfo());
            for (int i = 0; i < premiseInfoJsonObj.length(); i++) {
                regionString = premiseInfoJsonObj.getJSONObject(i).optString("Region");
                et_cus_address.setText(premiseInfoJsonObj.getJSONObject(i).optString("Address"));
                et_full_name.setText(premiseInfoJsonObj.getJSONObject(i).optString("Name"));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // The reference kept here is split on "-" by uploadFile and uploadFilesToSAP, so it has to
        // contain at least one dash.
        TempRefNo = OCResponse.getTemporaryRefNo();
        Common.OCTempRefNumber = TempRefNo;
        //Service call for get FileData
        getFileListAPI();

    }

    /**
     * Walks an XML response in which each value is AES-encrypted. Every TEXT event is remembered,
     * and each END_TAG for a known name applies the decrypted last text. For example, TEXT "x"
     * followed by END_TAG Name sets the name field to decrypt("x"). A parse error only closes the
     * progress dialog.
     */
    public void parseStep1OCResponse(String apiLocalResponce){
        Log.d(" error API:->", apiLocalResponce);
        ProgressManager.dismissProgress();
        try {
            String SuccessCode = "", tagValue = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(apiLocalResponce));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events, but the name is compared only in the END_TAG
                // branch, where it is set.
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        tagValue = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(tagValue);

                        if (tagname.equals("Region"))
                            regionString = Utils.decryptFromAESString(tagValue);

                        if (tagname.equals("Address"))
                            et_cus_address.setText(Utils.decryptFromAESString(tagValue));

                        if (tagname.equals("Name"))
                            et_full_name.setText(Utils.decryptFromAESString(tagValue));

                        if (tagname.equals("temporaryRefNo")) {
                            TempRefNo = Utils.decryptFromAESString(tagValue);
                            Common.OCTempRefNumber = TempRefNo;
                        }

                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("0") || SuccessCode.equals("00")) {

            }

        } catch (XmlPullParserException | IOException e1) {
            ProgressManager.dismissProgress();
        }
    }



    /* MARK: Change Option*/
    public void showChangeOwnerPopUp(){

        // The change option arrays are built by the field's click handler, so the popup returns
        // without showing anything if they are not yet set.
        if(changeOptionNameList == null){
            return;
        }

        String title = getString(R.string.PLEASE_SELECT);
        final String[] finalItems = changeOptionNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView=   inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogView);

        // The dialog is shown before the title and close button are bound; the inflated views
        // exist either way, so the order does not matter.
        AlertDialog alert  = builder.create();

        ListView list =(ListView)dialogView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, finalItems);
        list.setAdapter(adapter);
        list.setDividerHeight(1);
        alert.show();

        TextView titleTv = (TextView)dialogView.findViewById(R.id.tv_title);
        titleTv.setText(title);
        ImageView closeBtn = (ImageView)dialogView.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        // A pick shows the label, stores the code at the same index, and clears any error left by
        // a failed submit.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_step2_change_option.setText(finalItems[position]);
                changeOptionString = changeOptionIDList[position];
                tv_step2_change_option.setError(null);
                alert.cancel();
            }
        });

    }


    /**
     * Shows the ID type choices in a popup list. A pick stores the code and resets the ID field:
     * "ZE0001" seeds "784-" with the caret at 4, and every other type empties it, so changing the
     * type always discards the number typed so far.
     */
    public void showIDTypePopUp(){

        if(idTypeNameList == null){
            return;
        }

        String title = getString(R.string.PLEASE_SELECT);
        final String[] finalItems = idTypeNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView=   inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogView);

        AlertDialog alert  = builder.create();

        ListView list =(ListView)dialogView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, finalItems);
        list.setAdapter(adapter);
        list.setDividerHeight(1);
        alert.show();

        TextView titleTv = (TextView)dialogView.findViewById(R.id.tv_title);
        titleTv.setText(title);
        ImageView closeBtn = (ImageView)dialogView.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_idType.setText(finalItems[position]);
                idType = idTypeList[position];

                // idType is assigned before setText, so the eID watcher is already active for this
                // text change. Seeding an empty field makes the watcher write "784-" again, and
                // that second write has before 4 and does not trigger another.
                if(idType.equals("ZE0001")){
                    et_step2_eID.setText("784-");
                    et_step2_eID.setSelection(4);
                }
                else{
                    et_step2_eID.setText("");
                }

                et_idType.setError(null);
                alert.cancel();
            }
        });

    }


    /*MARK: Nationality*/
    public void showNatonalsPopUp(){

        // nationalityNameList is filled only when the getNationality SOAP reply arrives, so a tap
        // before then does nothing.
        if(nationalityNameList == null){
            return;
        }

        String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW7);
        final String[] finalItems = nationalityNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView=   inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogView);

        AlertDialog alert  = builder.create();

        ListView list =(ListView)dialogView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, finalItems);
        list.setAdapter(adapter);
        list.setDividerHeight(1);
        alert.show();

        TextView titleTv = (TextView)dialogView.findViewById(R.id.tv_title);
        titleTv.setText(title);
        ImageView closeBtn = (ImageView)dialogView.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        // isNationality is the flag that uploadFilesToSAP checks, so only a pick in this list
        // satisfies the nationality rule.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_step2_nationality.setText(finalItems[position]);
                nationalityID = nationalityIDList[position];
                isNationality = true;
                tv_step2_nationality.setError(null);
                alert.cancel();

            }
        });

    }

    /**
     * apiCall is set before the request because onTaskComplete routes the reply by its value. The
     * SOAP body carries the access token as stored and the encrypted drop-down type, wrapped in
     * the shared secure header and footer.
     */
    public void getNationalityList(){
        apiCall = "getNationality";
        //Get Pre-request nationality list
        Common.isFromSAP = false;
        String accessToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String requestSoap = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:CustSADropDownVal><mob:valSecToken>"+accessToken+"</mob:valSecToken><mob:valDDType>"
                + Utils.encryptToAESString("6") + "</mob:valDDType></mob:CustSADropDownVal>"+
                Utils.commonSoapEndForColdFusion;

        SOAPRequest request=new SOAPRequest(this,Utils.getCitySoapAction,requestSoap, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity());
        request.execute();
    }

    /**
     * Routes each SOAP reply by apiCall. For "getNationality" it builds the parallel name and id
     * arrays: "en" uses VALUE_EN, every other language uses VALUE_AR, and only "ar" falls back to
     * VALUE_EN when VALUE_AR is null. Each branch closes the progress dialog, and any unknown
     * apiCall only does that.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if(apiCall.equals("getNationality")) {
            String language = Common.getDataFromPref(Common.languageIdentifier, contexts);
            List<ServiceDropDown> responseModelList = new ServiceDropDown().parseToResponseXml(result);
            nationalityIDList = new String[responseModelList.size()];
            nationalityNameList = new String[responseModelList.size()];
            for (int i = 0; i < responseModelList.size(); i++) {
                String nationName = "";
                if (language.equals("en")) {
                    nationName = responseModelList.get(i).VALUE_EN;
                } else {
                    nationName = responseModelList.get(i).VALUE_AR;
                }

                if(responseModelList.get(i).VALUE_AR == null && language.equals("ar")) {
                    nationName = responseModelList.get(i).VALUE_EN;
                }
                nationalityNameList[i] = nationName;
                nationalityIDList[i] = responseModelList.get(i).DDVALUE;

            }

            ProgressManager.dismissProgress();
        } else if  (apiCall.equals("GetFileList")) {
            String language = Common.getDataFromPref(Common.languageIdentifier, contexts);

            List<OtherSrvFileList> responseModelList = new OtherSrvFileList().parseToResponseXml(result);
            fileIDList = new String[responseModelList.size()];
            fileNameList = new String[responseModelList.size()];
            fileSizeList = new String[responseModelList.size()];
            for (int j = 0; j < responseModelList.size(); j++) {

                String fileName = "";
                String decodedValue = URLDecoder.decode(responseModelList.get(j).DOCLABLE,"UTF-8");
                fileName = decodedValue ;
                if (!language.equals("en")) {
                    fileName = responseModelList.get(j).DOCLABLEAR;
                }
                fileNameList[j] = fileName;
                fileIDList[j] = responseModelList.get(j).DOCID;
                fileSizeList[j] = responseModelList.get(j).DOCSIZE;
            }

            ProgressManager.dismissProgress();
            showDocuments();
            // getNationalityList overwrites apiCall, so it is called last, after this branch has
            // used the current value.
            getNationalityList();
        }

        else if  (apiCall.equals("OCStep2ProceedCall")) {

            ProgressManager.dismissProgress();
            parseOCResponceXml(result);

        }
        else if  (apiCall.equals("UploadFiles")) {

            ProgressManager.dismissProgress();
            parseFileResponseXml(result);

        }
        else {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * A token refresh reply only closes the progress dialog here; it starts no request again.
     */
    @Override
    public void onTokenRequestComplete(Boolean result){
        ProgressManager.dismissProgress();
    }

    /**
     * The failure callback switches to the UI thread before it touches the progress dialog or
     * shows alerts. The "getFileList" route shows the server message and still goes on to load
     * nationalities, while every other route shows the generic error.
     */
    @Override
    public void onTaskFailure(String code, String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ProgressManager.dismissProgress();
                if (apiCall.equals("getFileList")){
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), message, activity);
                    getNationalityList();
                } else {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
                }
            }
        });
    }

    /**
     * Requests the required document list through the drop-down view model, sending encrypted zero
     * owner and class codes and service id "12". With no network it only shows an alert. The
     * observer is tied to this fragment's lifecycle, and a reply with RESCODE "00" and at least
     * one entry fills the file arrays, builds the slots and loads nationalities.
     */
    public void getFileListAPI(){

        int isConnected = 1;
        boolean isNetworkAvailable = Utils.checkConnection(getActivity());
        if (!isNetworkAvailable){
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isConnected = 0;
        }

        if(isConnected == 1) {

            JSONObject rObj = new JSONObject();
            try {
                rObj.put("commonOwnerType", Utils.encryptToAESString("0"));
                rObj.put("ownerType", Utils.encryptToAESString("0"));
                rObj.put("commonAccountClass", Utils.encryptToAESString("0"));
                rObj.put("accountClass", Utils.encryptToAESString("0"));
                rObj.put("serviceId", Utils.encryptToAESString("12"));
            }
            catch (Exception ex) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModelDropDown.getOtherFileListResponseLiveData(rObj.toString());

            viewModelDropDown.getOtherDropDownResponseLiveData().observe(this, findPremisesResponseModal -> {
                if (findPremisesResponseModal != null) {
                    ProgressManager.dismissProgress();

                    // Any code other than "00", an empty CUSTTYPE list, or an exception inside the
                    // loop leaves the slots unbuilt and skips the nationality request. An
                    // exception is only printed.
                    if (findPremisesResponseModal.getRESCODE() != null && findPremisesResponseModal.getRESCODE().equals("00")) {
                        try {
                            System.out.println("filelist Resp: "+findPremisesResponseModal.getCUSTTYPE().toString());
                            if(findPremisesResponseModal.getCUSTTYPE().size() > 0) {
                                String language = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                fileNameList = new String[findPremisesResponseModal.getCUSTTYPE().size()];
                                fileIDList = new String[findPremisesResponseModal.getCUSTTYPE().size()];
                                fileSizeList = new String[findPremisesResponseModal.getCUSTTYPE().size()];
                                for (int j = 0; j < findPremisesResponseModal.getCUSTTYPE().size(); j++) {

                                    String fileName = "";
                                    String decodedValue = URLDecoder.decode(findPremisesResponseModal.getCUSTTYPE().get(j).DOCLABLE, "UTF-8");
                                    fileName = decodedValue;
                                    if (!language.equals("en")) {
                                        fileName = findPremisesResponseModal.getCUSTTYPE().get(j).DOCLABLEAR;
                                    }
                                    fileNameList[j] = fileName;
                                    fileIDList[j] = findPremisesResponseModal.getCUSTTYPE().get(j).DOCID;
                                    fileSizeList[j] = findPremisesResponseModal.getCUSTTYPE().get(j).DOCSIZE;
                                }
                                showDocuments();
                                getNationalityList();
                            }
                        }catch (Exception ex){
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
            });

        }
    }



    public void showDocuments(){

        // refreshDocumentView clears every selection flag, so it must run before the branches
        // below. Slot 4 is then pre-marked, and the branches pre-mark the flags of the other slots
        // whose layout they hide, so the all-flags check in uploadFilesToSAP does not wait on them.
        refreshDocumentView();
        isSelectDoc4FirstPage = true;
        isSelectDoc4SecondPage = true;
        // One document: only slot 1 needs uploads, and slots 2 and 3 are marked done. fileID and
        // fileSize for the unused slots are blanked, so a stray upload to them would send an empty
        // id.
        if(fileIDList.length == 1){
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_three_layout.setVisibility(View.GONE);

            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        }
        else if(fileIDList.length == 2){
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_three_layout.setVisibility(View.GONE);

            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = "";
            fileSize3 = "";
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        }
        else if(fileIDList.length == 3){
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_three_layout.setVisibility(View.VISIBLE);

            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        }
        else if(fileIDList.length > 3){
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_four_layout.setVisibility(View.VISIBLE);


            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            tv_required_doc_four.setText(fileNameList[3]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            fileID4 = fileIDList[3];
            fileSize4 = fileSizeList[3];
            isSelectDoc4FirstPage = false;
            isSelectDoc4SecondPage = false;
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        }

    }

    /**
     * Returns every slot to image mode with no selection: clears the PDF flags, all page flags and
     * the PDF names, and puts back the placeholder images.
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
        isSelectDoc4FirstPage = false;
        isSelectDoc4SecondPage = false;
        isFourthPDF = false;
        tv_req_doc4_pdf_name.setText("");
        iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    ////////////////
    ////MARK: Select Document

    public void performFileSearch() {
        // The guard makes sure showDocuments has data before a file is picked, because each upload
        // needs the slot's document id and size. Without the permission from Utils.checkPermission
        // the picker does not open and nothing else happens here.
        if(fileNameList == null || fileIDList == null || fileSizeList == null){
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.SERVER_FAILURE_RESPOSE), activity);
            return;
        }

        boolean isPermissionGranted = Utils.checkPermission(getContext());
        if (isPermissionGranted) {
            // Opens the system document picker limited to PDFs with read access granted; the
            // result returns under READ_REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    /////////////////
    ////MARK: Choose Image

    private void showPictureDialog(){

        // Same guard as the PDF picker. The choice is identified by comparing the tapped label
        // with the localized strings, so the three labels must stay distinct.
        if(fileNameList == null || fileIDList == null || fileSizeList == null){
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.SERVER_FAILURE_RESPOSE), activity);
            return;
        }

        final CharSequence[] items = {getString(R.string.CAMERA),getString(R.string.GALLERY),getString(R.string.CANCEL)};
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(contexts);
        pictureDialog.setTitle(getString(R.string.CHOOSE_IMG));
        pictureDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                boolean isPermissionGranted = Utils.checkPermission(contexts);

                // The gallery opens only if Utils.checkPermission passes, and otherwise nothing
                // happens. The camera opens at once when the CAMERA permission is granted, and
                // otherwise the permission request runs and its callback opens the camera.
                if (items[item].equals(getString(R.string.GALLERY))) {
                    //gallery
                    if (isPermissionGranted) choosePhotoFromGallary();
                } else if (items[item].equals(getString(R.string.CAMERA))) {
                    //camera
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePhotoFromCamera();
                    } else {
                        askPermission();
                    }
                } else if (items[item].equals(getString(R.string.CANCEL))) {
                    //cancel
                    dialog.dismiss();
                }
            }
        });
        pictureDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // A camera grant opens the camera straight away, so the user does not have to choose the
        // option again; a denial only shows a toast. A grant under READ_REQUEST_CODE opens the
        // gallery.
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoFromCamera();
                } else {
                    Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
                }
                break;

            case READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhotoFromGallary();
                }
                break;
        }
    }


    public void choosePhotoFromGallary() {
        // Picks from the external image store; the result comes back with the request code
        // GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        // No output URI is supplied, so a capture usually returns only a small bitmap in the
        // "data" extra, which onActivityResult handles.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /////////////////
    ////MARK: Intent Data

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker results for the gallery, the camera and the PDF picker. A cancelled
        // result of any kind returns before imageSelection is read, so the slot it names stays
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // The gallery result is decoded, scaled through Utils.getResizedBitmap with 500, and
        // handed to getImage with its URI. A read error shows "Failed!" and marks nothing.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    bitmap = Utils.getResizedBitmap(bitmap, 500);
                    getImage(bitmap,contentURI );

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            // Camera results use the returned URI when there is one, and otherwise the bitmap in
            // the "data" extra.
            Uri contentURI = data.getData();
            Bitmap bitmap = null;
            try {
                if (contentURI == null) {
                    bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                } else {
                    bitmap =  getBitmapFromUri(contentURI);
                }
                bitmap = Utils.getResizedBitmap(bitmap, 500);
                getImage(bitmap, contentURI);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            // The chosen PDF is copied to a local file by FileUtil.from. pdfPath records its path
            // for uploadFile, and the file's name is shown in the slot.
            String fileName = null;
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }

            try {
                File fileCast = null;
                // When FileUtil.from throws, no slot below is marked or uploaded.
                fileCast = FileUtil.from(contexts,uri);
                Log.d("file","File...::::" + " uti - " + fileCast.getPath() + " file -" + fileCast + " : " + fileCast.exists());
                pdfPath = fileCast.getPath();
                fileName = fileCast.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The PDF fills the slot's first page: it shows the delete button and the PDF icon,
            // sets the first-page flag and uploads with type "2" and page code "P". At most one
            // branch matches, because the selection keys differ.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                req_doc1_second_delete.setVisibility(View.GONE);
                isSelectDoc1FirstPage = true;
                 iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID1,fileSize1);
            }
            if (imageSelection.equals("firstPage_doc2_pdf")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                req_doc2_second_delete.setVisibility(View.GONE);
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID2,fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                req_doc3_second_delete.setVisibility(View.GONE);
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID3,fileSize3);
            }
            if (imageSelection.equals("firstPage_doc4_pdf")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                req_doc4_second_delete.setVisibility(View.GONE);
                isSelectDoc4FirstPage = true;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc4_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID4,fileSize4);
            }
        }
    }

    /**
     * Path of the last PDF copied by onActivityResult. uploadFile reads it for every type "2"
     * upload, so it must be set before the upload starts.
     */
    String pdfPath;

    /**
     * Opens the URI read-only, decodes a bitmap from the descriptor and closes the descriptor
     * before returning.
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
     * Compresses the bitmap to JPEG at quality 90 to measure its size, and writes it to a file for
     * upload through Common.saveImageFile. A picture over the limit is rejected with a toast
     * before any slot changes.
     */
    private void getImage(Bitmap bitmap, Uri uri) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        pathName = Common.saveImageFile(bitmap, activity);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // size in whole KB
        int file_size = (Integer.parseInt(String.valueOf(byteArray.length / 1024)) * 10) / 10;

        // Example: 524,288 bytes gives 512 KB and is accepted, and anything up to 525,311 bytes
        // still gives 512. 525,312 bytes gives 513 and is rejected, and 600,000 bytes gives 585.
        if(file_size > 512){
            String alert = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Toast.makeText(contexts,alert, Toast.LENGTH_SHORT).show();
            return;
        }

        // Exactly one key matches imageSelection. That slot page gets the thumbnail, the delete
        // button, its flag and a Base64 copy, then an upload with type "1" and page code "F" for
        // the first page or "B" for the second.
        if (imageSelection.equals("firstPage_doc1")) {
            req_doc1_first_delete.setVisibility(View.VISIBLE);
            doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1FirstPage = true;

            uploadFile(uri,"1","F",fileID1,fileSize1);
        }
        if (imageSelection.equals("secondPage_doc1")) {
            req_doc1_second_delete.setVisibility(View.VISIBLE);
            doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1SecondPage = true;
            uploadFile(uri,"1","B",fileID1,fileSize1);
        }
        if (imageSelection.equals("firstPage_doc2")) {
            req_doc2_first_delete.setVisibility(View.VISIBLE);
            doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2FirstPage = true;
            uploadFile(uri,"1","F",fileID2,fileSize2);
        }
        if (imageSelection.equals("secondPage_doc2")) {
            req_doc2_second_delete.setVisibility(View.VISIBLE);
            doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2SecondPage = true;
            uploadFile(uri,"1","B",fileID2,fileSize2);
        }


        if (imageSelection.equals("firstPage_doc3")) {
            req_doc3_first_delete.setVisibility(View.VISIBLE);
            doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3FirstPage = true;
            uploadFile(uri,"1","F",fileID3,fileSize3);
        }
        if (imageSelection.equals("secondPage_doc3")) {
            req_doc3_second_delete.setVisibility(View.VISIBLE);
            doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3SecondPage = true;
            uploadFile(uri,"1","B",fileID3,fileSize3);
        }

        if (imageSelection.equals("firstPage_doc4")) {
            req_doc4_first_delete.setVisibility(View.VISIBLE);
            doc4_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc4_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc4FirstPage = true;
            uploadFile(uri,"1","F",fileID4,fileSize4);
        }
        if (imageSelection.equals("secondPage_doc4")) {
            req_doc4_second_delete.setVisibility(View.VISIBLE);
            doc4_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc4_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc4SecondPage = true;
            uploadFile(uri,"1","B",fileID4,fileSize4);
        }
    }

    /**
     * Uploads one file as a multipart form and returns at once; the result arrives in the
     * callbacks. The stored upload URL has "FileUpload.cfm" replaced by "OthServFileUpload.cfm/",
     * and the slash at the end is needed because Retrofit requires a base URL that ends in "/".
     * Type "1" sends pathName as image/jpg, and any other type sends pdfPath as application/pdf.
     */
    private void uploadFile(Uri uri,String type, String FB,String DocID, final String fileSize) {
       ProgressManager.showProgress(contexts);
        String baseUrl = Common.getDataFromPref("FileUpldURLIdentifier", getActivity());
        baseUrl = baseUrl.replace("FileUpload.cfm","OthServFileUpload.cfm/");
        String tokenData = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

        // TempRefNo must contain at least one '-', because index 1 of the split is sent as
        // valTempRefNo. For example, "AB-123-9" splits into {"AB","123","9"} and "123" is sent. A
        // value with no dash makes temp2Ref[1] throw before any request is built.
        String[] temp2Ref = TempRefNo.split("-");


        RequestBody requestFile;
        File file;

        if(type.equals("1")) {
            file = pathName;
            requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        }
        else{
            file = new File(pdfPath);
            requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
        }

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);

        // The text parts carry the module name, token, customer id, file type, page code (F, B or
        // P), document id, the reference segment after the first dash, and service id "12". The
        // customer id goes out twice, the second time as valCommon7.
        RequestBody valModule = RequestBody.create(MediaType.parse("text/plain"),"CustOSFileUpload");
        RequestBody valToken = RequestBody.create(MediaType.parse("text/plain"),tokenData);
        RequestBody valCustId = RequestBody.create(MediaType.parse("text/plain"),customerID);
        RequestBody valFileType = RequestBody.create(MediaType.parse("text/plain"),type);
        RequestBody valFileSFB = RequestBody.create(MediaType.parse("text/plain"),FB);
        RequestBody valDocId = RequestBody.create(MediaType.parse("text/plain"),DocID);
        RequestBody valTempRefNo = RequestBody.create(MediaType.parse("text/plain"),temp2Ref[1]);
        RequestBody valServiceId = RequestBody.create(MediaType.parse("text/plain"),"12");
        RequestBody valCommon7 = RequestBody.create(MediaType.parse("text/plain"),customerID);

        Log.d("requestURL:",baseUrl);
        // A new Retrofit client is built for each upload, because the base URL is read from
        // preferences each time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OtherServFileService uploadImage = retrofit.create(OtherServFileService.class);

        // imageSelection is copied here because the user may start another pick before this upload
        // answers. The callbacks must clear the flag of the page that was uploaded, not the one
        // selected now.
        final String selection = imageSelection;
        Call<ResponseBody> fileUpload = uploadImage.postImage(body,valModule, valToken,valFileType, valServiceId,valCustId, valFileSFB,valDocId,valTempRefNo,valCommon7);
        fileUpload.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String FILE_SIZE_EXCEEDED_MESSAGE = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;

                // Any status other than 200 clears this page's flag and reports the slot's size
                // limit. A 200 keeps the flag, and the response body is never read.
                if(response.code() != 200){
                    clearUploadFlag(selection);
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), FILE_SIZE_EXCEEDED_MESSAGE, activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure also clears the page's flag, so submission stays blocked
                // until the page is uploaded again.
                ProgressManager.dismissProgress();
                clearUploadFlag(selection);
                Utils.alertShow( activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
            }
        });

    }

    /**
     * First pages match by prefix, so "firstPage_doc3" and "firstPage_doc3_pdf" both clear
     * isSelectDoc3FirstPage. Second pages need an exact match, and a key that matches nothing
     * changes no flag.
     */
    private void clearUploadFlag(String selection) {
        if (selection.startsWith("firstPage_doc1")) isSelectDoc1FirstPage = false;
        if (selection.equals("secondPage_doc1")) isSelectDoc1SecondPage = false;
        if (selection.startsWith("firstPage_doc2")) isSelectDoc2FirstPage = false;
        if (selection.equals("secondPage_doc2")) isSelectDoc2SecondPage = false;
        if (selection.startsWith("firstPage_doc3")) isSelectDoc3FirstPage = false;
        if (selection.equals("secondPage_doc3")) isSelectDoc3SecondPage = false;
        if (selection.startsWith("firstPage_doc4")) isSelectDoc4FirstPage = false;
        if (selection.equals("secondPage_doc4")) isSelectDoc4SecondPage = false;
    }


    public void askPermission(){
        askForPermission();
    }

    /**
     * Both the rationale branch and the plain branch ask for CAMERA with
     * MY_CAMERA_PERMISSION_CODE, so the answer always reaches onRequestPermissionsResult the same
     * way. If the permission is already granted, only a toast appears.
     */
    private void askForPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(),
                    Manifest.permission.CAMERA)) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            Toast.makeText(getActivity(), Manifest.permission.CAMERA + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the new owner's details as one JSON object with every value AES-encrypted, and moves
     * to step 3 when RESCODE is "00". It does not validate the form, so it relies on
     * uploadFilesToSAP having checked it. A reply with any other code only closes the progress
     * dialog, without a message.
     */
    public void submitSetCustomerDetailsOC(){

        Common.dismissKeyboard(activity);

        apiCall = "OCStep2ProceedCall";

        boolean isNetworkAvailable = Utils.checkConnection(contexts);
        String firstNameEn = et_step2_first_name_english.getText().toString();
        String lastNameEn = et_step2_last_name_english.getText().toString();
        String firstNameAr = et_step2_first_name_arabic.getText().toString();
        String lastNameAr = et_step2_last_name_arabic.getText().toString();
        String contactNumber = et_step2_mobile.getText().toString();
        String email = et_step2_email.getText().toString();
        String eID = et_step2_eID.getText().toString();


        int isConnected = 1;
        if(!isNetworkAvailable)
        {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            isConnected = 0;
        }

        if(isConnected == 1){

            ProgressManager.showProgress(contexts);

            Common.isFromSAP = false;
            Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);

            // The entered email is kept in Common so that code outside this fragment can read it
            // after submission.
            Common.OtherServicesEmailAddress = email;

            JSONObject rObj = new JSONObject();
            try {
                rObj.put("CustId",Utils.encryptToAESString(customerID));
                rObj.put("Idtype",Utils.encryptToAESString(idType));
                rObj.put("IdNumber",Utils.encryptToAESString(eID));
                rObj.put("TempRefNo",Utils.encryptToAESString(TempRefNo));
                rObj.put("PremiseNumber",Utils.encryptToAESString(tv_premise_acc_no.getText().toString()));
                rObj.put("CustFNameEng",Utils.encryptToAESString(firstNameEn));
                rObj.put("CustLNameEng",Utils.encryptToAESString(lastNameEn));
                rObj.put("CustFNameArb",Utils.encryptToAESString(firstNameAr));
                rObj.put("CustLNameArb",Utils.encryptToAESString(lastNameAr));
                rObj.put("CustMobile",Utils.encryptToAESString(contactNumber));
                rObj.put("CustEmail",Utils.encryptToAESString(email));
                rObj.put("Region",Utils.encryptToAESString(regionString));
                rObj.put("CountryCode",Utils.encryptToAESString(nationalityID));
                // The property type is read from Common.OCPropType, not from the premiseTypeString
                // this fragment stores, and nationalityID is sent as CountryCode.
                rObj.put("PropType",Utils.encryptToAESString(Common.OCPropType));
                rObj.put("OptChange",Utils.encryptToAESString(changeOptionString));

            }
            catch (Exception ex) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModel.setCustomerDetailsOC(rObj.toString());

            viewModel.dosetCustomerDetailsOCLiveData().observe(this, authResponseMode -> {
                if (authResponseMode != null) {
                    ProgressManager.dismissProgress();
                    if (authResponseMode.getRESCODE() != null && authResponseMode.getRESCODE().equals("00")) {

                        listener.ownerShipChange3ButtonClicked();

                    }
                } else {
                    ProgressManager.dismissProgress();
                }
            });
        }
    }

    /**
     * SuccessCode starts at "99", so a reply with no SuccessCode element never advances. Only a
     * decrypted "00" calls the listener for step 3, and a parse error posts an empty task to the
     * UI thread and stays on this step.
     */
    private void parseOCResponceXml(String apiLocalResponce){

        try {
            String SuccessCode = "99", tagValue = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(apiLocalResponce));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {

                    case XmlPullParser.TEXT:
                        tagValue = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(tagValue);

                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("00")) {

                listener.ownerShipChange3ButtonClicked();

            }

        } catch (XmlPullParserException | IOException e1) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and the first failure marks its field, usually with an alert.
     * The order is ID type, ID number, nationality (marked with no alert), the names, mobile,
     * email, the change option, the eight page flags and the terms box. Only when every check
     * passes does it ask the server to take the uploaded files, and on success it chains to
     * submitSetCustomerDetailsOC.
     */
    public void uploadFilesToSAP(){
        Common.isFromSAP = false;
        apiCall = "UploadFiles";
        boolean isNetworkAvailable = Utils.checkConnection(contexts);
        String firstNameEn = et_step2_first_name_english.getText().toString();
        String lastNameEn = et_step2_last_name_english.getText().toString();
        String firstNameAr = et_step2_first_name_arabic.getText().toString();
        String lastNameAr = et_step2_last_name_arabic.getText().toString();
        String contactNumber = et_step2_mobile.getText().toString();
        String email = et_step2_email.getText().toString();
        String eID = et_step2_eID.getText().toString();

        int isConnected = 1;

        if(idType.isEmpty()){
            et_idType.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if(TextUtils.isEmpty(eID))
        {
            et_step2_eID.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if(!isNationality)
        {
            tv_step2_nationality.setError(getString(R.string.PLEASE_SELECT));
            return;
        }
        else if (TextUtils.isEmpty(firstNameEn)) {
            et_step2_first_name_english.setError(getString(R.string.PLEASE_ENTER));

            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (TextUtils.isEmpty(lastNameEn)) {
            et_step2_last_name_english.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (TextUtils.isEmpty(firstNameAr)) {
            et_step2_first_name_arabic.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (TextUtils.isEmpty(lastNameAr)) {
            et_step2_last_name_arabic.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (TextUtils.isEmpty(contactNumber)) {
            et_step2_mobile.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (TextUtils.isEmpty(email)) {
            et_step2_email.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        } else if (!Utils.isEmailValid(email)) {
            et_step2_email.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.EMAIL_VALIDATION), getActivity());
            return;
        }
        else if (changeOptionString.isEmpty()) {
            tv_step2_change_option.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), getActivity());
            return;
        }
        else if (isSelectDoc1FirstPage == false || isSelectDoc1SecondPage == false || isSelectDoc2FirstPage  == false
                || isSelectDoc2SecondPage == false || isSelectDoc3FirstPage == false || isSelectDoc3SecondPage == false
         || isSelectDoc4FirstPage == false || isSelectDoc4SecondPage == false) {

            // Every one of the eight flags must be true. Example: with one image document whose
            // two pages are uploaded, showDocuments has already marked slots 2 to 4, so the check
            // passes.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }
        else if (!termsCheckbox.isChecked()){
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.TERMS_CONDITION_ERROR_MESSAGE), getActivity());

        }
        else {

            if(!isNetworkAvailable)
            {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
                isConnected = 0;
            }

            if (isConnected == 1) {

                ProgressManager.showProgress(getActivity());
                String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

                try {
                    customerId = Utils.encryptToAESString(customerId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Same split as in uploadFile; the part after the first dash is encrypted and sent
                // as tempRefNo.
                String[] temp2Ref = TempRefNo.split("-");
                ProgressManager.showProgress(contexts);
                Common.getDataFromPref(Common.languageIdentifier, contexts).equals("en");
                JSONObject rObj = new JSONObject();
                try {
                    rObj.put("custId", customerId);
                    rObj.put("commonOwnerType", Utils.encryptToAESString("0"));
                    rObj.put("ownerType", Utils.encryptToAESString("0"));
                    rObj.put("commonAccountClass", Utils.encryptToAESString("0"));
                    rObj.put("accountClass", Utils.encryptToAESString("0"));
                    rObj.put("serviceId", Utils.encryptToAESString("12"));
                    rObj.put("tempRefNo",Utils.encryptToAESString(temp2Ref[1]));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                viewModel.otherServicesUpLoadFiles(rObj.toString());
                // RESCODE "00" chains straight on to the customer details request. Any other code
                // shows the server's RESMSG, and a null model shows the generic error.
                viewModel.otherServicesUpLoadFilesLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            submitSetCustomerDetailsOC();
                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity());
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
     * The SOAP counterpart of the file confirmation, reached through the "UploadFiles" route of
     * onTaskComplete. SuccessCode starts at "99", and only a decrypted "00" goes on to
     * submitSetCustomerDetailsOC; a parse error posts an empty task to the UI thread.
     */
    public void parseFileResponseXml(String apiLocalResponce){

        try {
            String SuccessCode = "99", tagValue = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(apiLocalResponce));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {

                    case XmlPullParser.TEXT:
                        tagValue = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(tagValue);

                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("00")) {
                submitSetCustomerDetailsOC();
            }

        } catch (XmlPullParserException | IOException e1) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

}
