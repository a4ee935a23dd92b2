/*
 * Runs the first step of a service-shifting request as a fragment. Creating the view fetches a
 * temporary reference number, and only on success fetches the list of required documents. That
 * list sets up to three upload slots and their completion flags. The user picks a service type and
 * validates a premise number, which fills the owner details, then chooses a shifting item. Each
 * picked image or PDF is uploaded at once as a multipart request that carries the reference
 * number. Proceed checks the fields and all six page flags, confirms the uploads, sends the
 * shifting data, and then tells the host activity to move on. The field apiCall records the last
 * request started, so onTaskComplete can pick the matching XML parser. The field imageSelection
 * tells a picker result which slot it belongs to.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.interfaces.EventListnerMeterShifting;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
 * Implementing TaskCompleted lets callback-style requests report back through onTaskComplete and
 * onTaskFailure, which use apiCall to tell the responses apart.
 */
public class ServiceShiftingStep1 extends Fragment implements TaskCompleted {
    /**
     * Each document has a first-page and a last-page tap target. In PDF mode the first-page view
     * opens the document picker instead, and the last-page view is hidden.
     */
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader, iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;
    /**
     * Set in onAttach only when the host activity implements the interface; a successful
     * submission calls it to advance to the next step, so the host must implement it.
     */
    private EventListnerMeterShifting listener;
    /**
     * Parallel arrays: the name shown at index i in the shifting-item popup maps to the id at the
     * same index, which is sent as the Reason.
     */
    String[] ShiftingItemIdlist, ShiftingItemNameList;
    EditText et_premise_acc_no;
    TextView tv_service_meter_type, tv_validatePremiseNum, tv_personal_details_head, tv_owner_name, tv_bp_number, tv_account_number, tv_mobile_number, tv_email_number, tv_shifting_item;
    TextView tv_ss_step1_proceed, btn_back;
    /**
     * Both view models are created in onCreateView. Each request method below first sets its
     * request body on them, then observes the matching LiveData.
     */
    RestResponseCommonViewModel viewModel;
    DropDownRestResponseModel viewModelDropDown;
    OwnerShipChangeEvent step1ProceedListener;
    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three, tv_required_doc_four;
    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout, required_documents_four_layout;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc2_second_page, tv_req_doc3_first_page, tv_req_doc3_second_page;
    TextView tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name;
    /**
     * The JPEG file written by getImage through Common.saveImageFile. uploadFile reads it for
     * image uploads (document type "1"), and each new pick overwrites it.
     */
    File pathName;
    RelativeLayout relativeLayoutNationality;
    Activity activity;
    Context contexts;
    LinearLayout acct_num_ll;
    ScrollView mScrollView;
    /**
     * TempRefNo comes from the reference-number request and must contain a '-'. Uploads and the
     * upload confirmation send only the part after the first '-'. The field
     * tv_service_meter_typeString holds "01" or "03" from the service-type popup.
     */
    String apiCall = "", TempRefNo = "", tv_service_meter_typeString = "";
    /**
     * ConnectionObject and RegionString are filled by a successful premise validation, cleared
     * when the service type changes, and sent with the shifting data. serviceShiftingItemString
     * holds the id chosen from ShiftingItemIdlist.
     */
    String ConnectionObject = "", RegionString = "", serviceShiftingItemString = "";
    //global variables to be uploaded
    String doc1_first_page_imagestr, doc1_last_page_imagestr, doc2_first_page_imagestr,
            doc2_last_page_imagestr, doc3_first_page_imagestr, doc3_last_page_imagestr, pdfPath;
    /**
     * PDF mode per document, switched by the segmented controls. When a flag is true, tapping that
     * document's first page opens the PDF picker instead of the camera/gallery dialog.
     */
    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false;

    //IMPLEMENT CAMERA
    private int GALLERY = 1, CAMERA = 2;
    /**
     * The three codes below must stay distinct from GALLERY (1) so that onActivityResult and
     * onRequestPermissionsResult can tell camera, permission and PDF-picker results apart.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int READ_REQUEST_CODE = 42;

    /**
     * The completion gate. Proceed only continues when all six flags are true. showDocuments
     * presets the flags of slots the file list does not use to true, and PDF mode presets the
     * second page to true because a PDF is uploaded as one file.
     */
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false, isSelectDoc2FirstPage = false,
            isSelectDoc2SecondPage = false, isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false;
    /**
     * Names the slot a pending picker result belongs to: "firstPage_docN" or "secondPage_docN" for
     * images, and "firstPage_docN_pdf" for a PDF, with N from 1 to 3.
     */
    private String imageSelection;
    /**
     * Per-slot document id and allowed size, copied from the file list by showDocuments. The id is
     * sent with each upload; the size is only appended to the size-exceeded message.
     */
    String fileSize1 = "0", fileID1 = "", fileSize2 = "0", fileID2 = "", fileSize3 = "0", fileID3 = "";
    /**
     * Filled from the file-list response, with all three at the same length. They stay null until
     * a list arrives, and while they are null both pickers refuse to open and show an alert
     * instead.
     */
    String[] fileNameList, fileIDList, fileSizeList;

    public static ServiceShiftingStep1 newInstance() {
        return new ServiceShiftingStep1();
    }

    /**
     * Keeps the context and activity for later dialogs and requests. The meter-shifting listener
     * is taken only when the activity implements it, and otherwise stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListnerMeterShifting) {
                listener =  (EventListnerMeterShifting)activity;
            }
        }
        // Casting the host to OwnerShipChangeEvent fails fast at attach time with a
        // ClassCastException when the host does not implement it.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.service_shifting_step1, container, false);
        // Uses the activity stored in onAttach, which the fragment lifecycle always runs before
        // onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Calling the factory's create directly builds a new instance on each call instead of
        // fetching one scoped to the activity, so every new view gets fresh view models and fresh
        // LiveData.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(DropDownRestResponseModel.class);

        // bind views
        et_premise_acc_no = view.findViewById(R.id.et_premise_acc_no);
        tv_service_meter_type = view.findViewById(R.id.tv_service_meter_type);
        tv_validatePremiseNum = view.findViewById(R.id.tv_validatePremiseNum);
        tv_owner_name = view.findViewById(R.id.tv_owner_name);
        tv_bp_number = view.findViewById(R.id.tv_bp_number);
        tv_account_number = view.findViewById(R.id.tv_account_number);
        tv_mobile_number = view.findViewById(R.id.tv_mobile_number);
        tv_email_number = view.findViewById(R.id.tv_email_number);
        tv_shifting_item = view.findViewById(R.id.tv_shifting_item);
        tv_ss_step1_proceed = view.findViewById(R.id.tv_ss_step1_proceed);
        // Cleared on each new view; showPopupServiceType sets it again to "01" or "03" when a
        // service type is picked.
        Common.EWDivisonString = "";

        //Constants
        ShiftingItemNameList = new String[]{getString(R.string.SHIFTING_ITEM1), getString(R.string.SHIFTING_ITEM2), getString(R.string.SHIFTING_ITEM3),
                getString(R.string.SHIFTING_ITEM4), getString(R.string.SHIFTING_ITEM5)};
        // Matched by position to ShiftingItemNameList, so the third name shown in the popup sends
        // "2003". The two arrays must keep the same length and order.
        ShiftingItemIdlist = new String[]{"2001", "2002", "2003", "2004", "2005"};

        // image uploaded - images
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

        // required document list
        tv_required_doc_one = view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = view.findViewById(R.id.tv_required_doc_three);
        required_documents_one_layout = view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = view.findViewById(R.id.required_documents_three_layout);
        // The third document row starts hidden; showDocuments shows it only when the file list has
        // three or more entries.
        required_documents_three_layout.setVisibility(View.GONE);

        // Switching document 1 between PDF and image mode changes which picker the first-page tap
        // opens, and resets that slot's flags so the new mode has to be filled again.
        SegmentedGroup segmentedGroupOption = view.findViewById(R.id.required_doc1_segmented_control);
        segmentedGroupOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    // In PDF mode the first-page flag is cleared so a PDF must be picked, while
                    // the second-page flag is set to true, since no back page exists for a PDF.
                    case R.id.required_doc1_pdf:
                        isFirstPDF = true;
                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = true;
                        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                    // Returning to image mode clears both page flags and the PDF name, so both
                    // pages must be picked again even if a PDF was uploaded before.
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

                }
            }
        });

        // The same mode switch as document 1, applied to document 2's flags, labels and views.
        SegmentedGroup segmentedGroupOption2 = view.findViewById(R.id.required_doc2_segmented_control);
        segmentedGroupOption2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                switch (id) {
                    case R.id.required_doc2_pdf:
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = true;
                        isSecondPDF = true;
                        tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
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

                }
            }
        });

        // The same mode switch as document 1, applied to document 3.
        SegmentedGroup segmentedGroupOption3 = view.findViewById(R.id.required_doc3_segmented_control);
        segmentedGroupOption3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {

                    case R.id.required_doc3_pdf:
                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = true;
                        isThirdPDF = true;
                        tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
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
                }
            }
        });

        /** Image View select and Camera and Gallery - starts here.. */
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPictureDialog only shows an asynchronous dialog, so imageSelection is set
                // before any choice in it can lead to an activity result. In PDF mode the
                // selection is set before the picker starts.
                if (!isFirstPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                } else {
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }
            }
        });

        // The last-page tap always opens the image dialog; in PDF mode this view is hidden, so
        // only image mode reaches it.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        // Document 2's first page follows the same rule as document 1, driven by isSecondPDF.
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
        iv_req_doc2_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc2";
            }
        });

        // Document 3's first page follows the same rule as document 1, driven by isThirdPDF.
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
        iv_req_doc3_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc3";
            }
        });
        /** Image View select ends here */

        // Service (or) Meter Type
        tv_service_meter_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupServiceType();
            }
        });


        // Validate Service number
        tv_validatePremiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PREMISE_IDENTIFICATION = getString(R.string.PLEASE_PREMISE_IDENTIFICATION);
                String METER_TYPE = getString(R.string.PLEASE_METER_TYPE);

                // A premise number must be present, and then a service type other than the
                // placeholder; only when both hold is ValidatePremiseSS called. The length test
                // catches an empty field.
                if (et_premise_acc_no.getText().toString() == "" || et_premise_acc_no.getText().toString().length() == 0) {
                    et_premise_acc_no.setError(PREMISE_IDENTIFICATION);
                } else {
                    // The service type counts as unset while its text still equals the
                    // PLEASE_SELECT placeholder.
                    if (tv_service_meter_type.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                        tv_service_meter_type.setError(METER_TYPE);
                    } else
                        ValidatePremiseSS();
                }
            }
        });

        //service shifting items
        tv_shifting_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupServiceShiftingItem();
            }
        });

        //Proceed and submit button
        tv_ss_step1_proceed = view.findViewById(R.id.tv_ss_step1_proceed);
        // Proceed goes through SetShiftingDataSS, which checks the fields and flags before any
        // request is sent.
        tv_ss_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetShiftingDataSS();
            }
        });
        // Starts the chain that each new view relies on: reference number, then file list, then
        // showDocuments. Until it finishes, the document arrays are null and the pickers refuse to
        // open.
        getReferenceNumber();
        return view;
    }

    // Validate Premise SS
    public void ValidatePremiseSS() {
        // Sends the premise number, customer and BP ids, and the service-type code, each
        // AES-encrypted by Utils. On RESCODE "00" it fills the owner, contact and account views
        // plus ConnectionObject and RegionString; any other code shows the server's RESMSG.
        boolean isConnected = true;

        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isConnected = false;
        }
        if (isConnected) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            // Recorded so that onTaskComplete, if it receives a response while this value is set,
            // parses it with ValidatePremiseSSResponceXml.
            apiCall = "ValidatePremiseSS";

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String bpNumber = Common.getDataFromPref(Common.customerBPIdentifier, getActivity());

            JSONObject mJsonObject = new JSONObject();
            try {
                // If any encryption or put throws, a general error is shown, but the request below
                // still goes out with whatever fields were added before the failure.
                mJsonObject.put("CustId", Utils.encryptToAESString(customerID));
                mJsonObject.put("PremiseNumber", Utils.encryptToAESString(et_premise_acc_no.getText().toString()));
                mJsonObject.put("BPNumber", Utils.encryptToAESString(bpNumber));
                mJsonObject.put("ServiceType", Utils.encryptToAESString(tv_service_meter_typeString));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

            viewModel.setvalidatePremiseSS(mJsonObject.toString());
            viewModel.validatePremiseSS().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    // "00" is the success code throughout this class. A null RESCODE or any other
                    // value counts as failure.
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        Common.dismissKeyboard(activity);
                        tv_bp_number.setText(applicationDataModel.getCUSTBP());
                        tv_mobile_number.setText(applicationDataModel.getCUSTMOBILE());
                        tv_email_number.setText(applicationDataModel.getCUSTEMAIL());
                        // The email and account number are also kept in static Common fields, so
                        // they outlive this fragment's views.
                        Common.OtherServicesEmailAddress = applicationDataModel.getCUSTEMAIL();

                        ConnectionObject = applicationDataModel.getCONNECTIONOBJECT();
                        RegionString = applicationDataModel.getREGION();
                        tv_owner_name.setText(applicationDataModel.getNAME());
                        tv_account_number.setText(applicationDataModel.getACCOUNTNUMBER());
                        Common.SSAccountNumberString = applicationDataModel.getACCOUNTNUMBER();
                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity());
                    }
                } else {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    ProgressManager.dismissProgress();
                }
            });
        }
    }

    /**
     *  Connection get Reference Number for SS
     */
    public void getReferenceNumber() {
        // Asks for a temporary reference number for this customer. On success it stores the number
        // and chains straight into getFileListAPI, so the document list is never requested without
        // a reference number.
        boolean isConnected = true;

        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isConnected = false;
        }
        if (isConnected) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "GetTempReferenceNumber";

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("CustId", Utils.encryptToAESString(customerID));
                mJsonObject.put("moduleId", Utils.encryptToAESString("21"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.GetTempReferenceNumber(mJsonObject.toString());
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed and cannot touch views that no longer exist.
            viewModel.GetTempReferenceNumber().observe(getViewLifecycleOwner(), applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {

                        // The full number, dash included, is kept here and in
                        // Common.OCTempRefNumber. The upload code splits it again at each use.
                        TempRefNo = applicationDataModel.getTEMPREFNO();
                        Common.OCTempRefNumber = TempRefNo;
                        getFileListAPI();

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

    /**
     *  Proceed to Set Shifting Data SS
     */
    public void SetShiftingDataSS() {
        // Runs when Proceed is pressed. Offline, the alert is shown, and if the field checks pass
        // it is shown again below, but no request is sent in either case.
        Common.isFromSAP = false;
        apiCall = "UploadFiles";
        boolean hasConnection = Utils.checkConnection(contexts);

        if (!hasConnection) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
        }
        // Checks run in order: service type, premise number, BP number, shifting item. Each
        // failure sets an error on its view and returns, so only the first missing field is
        // marked.
        if (tv_service_meter_type.getText().toString().equals(getResources().getString(R.string.PLEASE_SELECT))) {
            tv_service_meter_type.setError(getString(R.string.PLEASE_ENTER));
            return;
        }
        if (TextUtils.isEmpty(et_premise_acc_no.getText().toString())) {
            et_premise_acc_no.setError(getString(R.string.PLEASE_ENTER));
            return;
        }
        // The BP number is only filled by a successful premise validation and is cleared when the
        // service type changes, so an empty BP means the premise has to be validated again.
        if (TextUtils.isEmpty(tv_bp_number.getText().toString())) {
            tv_bp_number.setError(getString(R.string.PLEASE_ENTER));
            return;
        }
        if (tv_shifting_item.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
            tv_shifting_item.setError(getString(R.string.PLEASE_ENTER));
            return;
        }
        if (!hasConnection) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
        }

        // All six flags must be true. Slots the file list does not use were preset to true by
        // showDocuments, so for a one-document list only document 1's two pages are actually
        // required.
        if ((isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage)) {
            if (hasConnection) {

                ProgressManager.showProgress(getActivity());

                String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

                // The fee preference key depends on the displayed service label.
                if (tv_service_meter_type.getText().toString().equals(getString(R.string.electricity))) {
                    // The application fee comes from a preference chosen by the displayed label:
                    // the electricity key when the text equals the electricity string, and the
                    // water key otherwise.
                    Common.SSApplicationFee = Common.getDataFromPref("ServiceShiftingElectricity", contexts);
                } else {
                    Common.SSApplicationFee = Common.getDataFromPref("ServiceShiftingWater", contexts);
                }

                // This relies on TempRefNo containing a '-'. For a value such as "TMP-4567",
                // separated[1] is "4567", and only that part goes into tempRefNo.
                String[] separated = TempRefNo.split("-");

                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("custId", Utils.encryptToAESString(customerID));
                    mJsonObject.put("commonOwnerType", Utils.encryptToAESString("0"));
                    mJsonObject.put("ownerType", Utils.encryptToAESString("0"));
                    mJsonObject.put("commonAccountClass", Utils.encryptToAESString("0"));
                    mJsonObject.put("accountClass", Utils.encryptToAESString("0"));
                    mJsonObject.put("serviceId", Utils.encryptToAESString("21"));
                    mJsonObject.put("tempRefNo", Utils.encryptToAESString(separated[1]));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Confirms the uploaded files for this reference. Only a "00" reply moves on to
                // submitSetShiftingDataSS, so the shifting data is never sent before the upload
                // confirmation succeeds.
                viewModel.otherServicesUpLoadFiles(mJsonObject.toString());
                viewModel.otherServicesUpLoadFilesLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            submitSetShiftingDataSS();
                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity());
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }
                });
            }
        } else {
            // Reached when any page flag is false, whether the page was never picked, was too
            // large, or had its upload fail and its flag cleared.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }
    }

    /**
     *  Submit Set Shifting Data SS
     */
    public void submitSetShiftingDataSS() {
        // Sends the validated premise details, the chosen shifting item and the division code. On
        // "00" it hands control to the host through listener.MeterShifting2ButtonClicked.
        String divisionString = "";
        boolean isConnected = true;

        if (!Utils.checkConnection(contexts)) {
            isConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }

        // The division follows the same text test. "01" is sent for electricity and "03"
        // for anything else, the same codes showPopupServiceType stores.
        if (tv_service_meter_type.getText().toString().equals(getString(R.string.electricity)))
            divisionString = "01";
        else
            divisionString = "03";

        // Offline, the alert above is all that happens; the division is still worked out, but no
        // request is sent.
        if (isConnected) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "SetShiftingDataSS";

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("CustId", Utils.encryptToAESString(customerID));
                // Unlike the upload calls, this field carries the full reference number including
                // its prefix and dash.
                mJsonObject.put("TempRefNo", Utils.encryptToAESString(TempRefNo));
                mJsonObject.put("PremiseNumber", Utils.encryptToAESString(et_premise_acc_no.getText().toString()));
                mJsonObject.put("BPNumber", Utils.encryptToAESString(tv_bp_number.getText().toString()));
                mJsonObject.put("AccountNumber", Utils.encryptToAESString(tv_account_number.getText().toString()));
                mJsonObject.put("Region", Utils.encryptToAESString(RegionString));
                mJsonObject.put("Division", Utils.encryptToAESString(divisionString));
                // The shifting item id taken from ShiftingItemIdlist, for example "2003" for the
                // third item.
                mJsonObject.put("Reason", Utils.encryptToAESString(serviceShiftingItemString));
                mJsonObject.put("ConnectionObject", Utils.encryptToAESString(ConnectionObject));

            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

            viewModel.setShiftingDataSS(mJsonObject.toString());
            viewModel.setShiftingDataSSLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {

                        // listener is only non-null when the host implements
                        // EventListnerMeterShifting, which this step relies on.
                        listener.MeterShifting2ButtonClicked();

                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity());
                    }
                } else {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    ProgressManager.dismissProgress();
                }
            });
        }
    }

    /**
     * Requests the required-document list for this service. A non-empty "00" reply fills the three
     * parallel arrays and calls showDocuments; a non-"00" reply only dismisses the progress, so
     * the arrays stay as they were.
     */
    public void getFileListAPI() {
        boolean isConnected = true;

        if (!Utils.checkConnection(getActivity())) {
            isConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isConnected) {

            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "GetFileList";

            // Create Json object for post body
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("commonOwnerType", Utils.encryptToAESString("0"));
                mJsonObject.put("ownerType", Utils.encryptToAESString("0"));
                mJsonObject.put("commonAccountClass", Utils.encryptToAESString("0"));
                mJsonObject.put("accountClass", Utils.encryptToAESString("0"));
                mJsonObject.put("serviceId", Utils.encryptToAESString("21"));

            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

            // The request is set on one LiveData getter and the reply is observed on another; both
            // belong to the drop-down view model.
            viewModelDropDown.getOtherFileListResponseLiveData(mJsonObject.toString());
            viewModelDropDown.getOtherDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {

                        try {
                            System.out.println("filelist Resp: "+applicationDataModel.getCUSTTYPE().toString());

                            // An empty list leaves the arrays untouched, so on a first load they
                            // stay null and both pickers keep refusing with an alert.
                            if (applicationDataModel.getCUSTTYPE().size() > 0)
                            {
                                String language = Common.getDataFromPref(Common.languageIdentifier, getActivity());
                                fileNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileIDList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileSizeList = new String[applicationDataModel.getCUSTTYPE().size()];
                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    // English labels are URL-decoded, so "ID%20Copy" becomes "ID
                                    // Copy" and '+' becomes a space. For any other language
                                    // setting, the Arabic label is used as received.
                                    String label = URLDecoder.decode(applicationDataModel.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");
                                    fileNameList[i] = language.equals("en") ? label : applicationDataModel.getCUSTTYPE().get(i).DOCLABLEAR;
                                    fileIDList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCSIZE;
                                }
                                showDocuments();
                            }
                        } catch (Exception e) {
                            System.out.println("Error "+e.toString());
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
            });
        }
    }

    /**
     * Offers electricity and water. Picking one sets the code, stores it in
     * Common.EWDivisonString, and clears every detail from an earlier validation.
     */
    public void showPopupServiceType() {
        List<String> items = new ArrayList<String>();
        items.add(getString(R.string.electricity));
        items.add(getString(R.string.water));
        // Copied into a fixed array so the adapter and the click handler share the same index for
        // each label.
        final String[] finalItems = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            finalItems[i] = items.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv_list = view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(Objects.requireNonNull(contexts), android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ONE));
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_service_meter_type.setText(finalItems[position]);

                // The code is derived by comparing the label back to the electricity string:
                // "Electricity" gives "01", and any other label, here water, gives "03".
                if (tv_service_meter_type.getText().toString().equals(getResources().getString(R.string.electricity)))
                    tv_service_meter_typeString = "01";
                else
                    tv_service_meter_typeString = "03";

                Common.EWDivisonString = tv_service_meter_typeString;
                tv_service_meter_type.setError(null);

                // Clearing the validated details empties the BP number, so SetShiftingDataSS stops
                // at the BP check until the premise is validated again for the new service type.
                tv_bp_number.setText("");
                tv_mobile_number.setText("");
                tv_email_number.setText("");
                Common.OtherServicesEmailAddress = "";
                ConnectionObject = "";
                RegionString = "";
                tv_owner_name.setText("");
                tv_account_number.setText("");
                Common.SSAccountNumberString = "";
                alert.cancel();
            }
        });
    }

    public void showPopupServiceShiftingItem() {
        // Set in onCreateView, so this only returns early if called before the view was created.
        if (ShiftingItemNameList == null) return;
        String PLEASE_SELECT = getString(R.string.PLEASE_SELECT);

        final String[] finalItems = ShiftingItemNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView lv_list = view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(Objects.requireNonNull(contexts), android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ONE));
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_shifting_item.setText(finalItems[position]);
                // The clicked position indexes the id array: position 0 stores "2001" and position
                // 4 stores "2005".
                serviceShiftingItemString = ShiftingItemIdlist[position];
                tv_shifting_item.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Builds the upload slots from the file list. refreshDocumentView first clears every flag, PDF
     * mode, name and icon; then the list length decides which rows show and which slots have their
     * flags preset to true.
     */
    public void showDocuments() {
        refreshDocumentView();
        // With one document, slots 2 and 3 are hidden and their flags preset to true, so only
        // document 1's pages block Proceed. A zero-length list matches no branch, so all six flags
        // stay false and Proceed stays blocked.
        if (fileIDList.length == 1) {
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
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
        } else if (fileIDList.length == 2) {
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
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length == 3) {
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
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        } else if (fileIDList.length > 3) {
            // With more than three, only the first three are shown and kept for upload; the
            // layout has no fourth slot.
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
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        }
    }

    /**
     * Puts all three slots back to image mode as far as the flags and icons go, and drops any
     * chosen PDF name. The segmented controls' checked buttons are not changed here.
     */
    public void refreshDocumentView() {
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
     * Opens the system document picker limited to openable PDF files, reporting under
     * READ_REQUEST_CODE. It runs only after the file list has arrived and when
     * Utils.checkPermission returns true; otherwise nothing is launched from here.
     */
    public void performFileSearch() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        } else {
            if (Utils.checkPermission(getContext())) {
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

    // IMAGE UPLOAD *************** Procedure that covers till the end of this code.
    private void showPictureDialog() {
        // A null file list means the slots have no document ids yet, so picking is refused with an
        // alert instead of producing an upload with no id.
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        } else {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};

            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // The gallery needs Utils.checkPermission to return true. The camera checks
                    // the CAMERA permission itself and, if it is missing, asks for it; the answer
                    // then comes back through onRequestPermissionsResult.
                    boolean result = Utils.checkPermission(contexts);

                    // The choice is found by comparing its label with the localized strings, so
                    // this keeps working in any language, because the same strings built the list.
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (result)
                            choosePhotoFromGallary();
                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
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
        }

    }

    /**
     * A granted CAMERA request opens the camera straight away. A grant reported under
     * READ_REQUEST_CODE opens the gallery. A denied camera request only shows a toast, and the
     * user has to tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();

            }
        }
    }

    /**
     * Uses ACTION_PICK on the external images collection; the result comes back under GALLERY and
     * is decoded in onActivityResult.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * No EXTRA_OUTPUT is passed, so a camera app usually returns only a small thumbnail bitmap
     * under the "data" extra, which onActivityResult falls back to.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Handles all three pickers. A cancel from any of them returns at once, leaving flags and
     * previews as they were. Image results go to getImage, and PDF results are copied to a file
     * and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Detects request codes
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        else if (requestCode == GALLERY) {
            // The gallery image is loaded at full size, passed through Utils.getResizedBitmap with
            // 500, and then compressed and checked by getImage.
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    getImage(Utils.getResizedBitmap(bitmap, 500), contentURI);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                // Without an output URI the camera usually returns no data URI, so the bitmap is
                // taken from the extras; if a URI is present, the image is decoded from it
                // instead.
                final Uri contentURI = data.getData();
                try {
                    Bitmap thumbnail;
                    if (contentURI == null) {
                        thumbnail = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    } else {
                        thumbnail = getBitmapFromUri(contentURI);
                    }

                    getImage(Utils.getResizedBitmap(thumbnail, 500), contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            File pdfFile = null;
            String pdfName = null;
            try {
                // If the copy throws, no slot below is marked or uploaded.
                pdfFile = FileUtil.from(contexts, uri);
                // This log shows the copied file's path and whether it exists; pdfPath is what
                // uploadFile will read.
                Log.d("file", "File...:::: uti - " + pdfFile.getPath() + " file -" + pdfFile + " : " + pdfFile.exists());
                // Kept as a field because uploadFile builds the PDF part from pdfPath rather than
                // from the URI it is given.
                pdfPath = pdfFile.getPath();
                pdfName = pdfFile.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // imageSelection picks the slot. For example, "firstPage_doc2_pdf" marks document 2,
            // shows the PDF icon and name, and uploads as type "2" with page "P" using fileID2.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfName);
                // The flag is set before the asynchronous upload finishes; uploadFile's callbacks
                // clear it again on a non-200 reply or a transport failure.
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }

            if (imageSelection.equals("firstPage_doc2_pdf")) {
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID2, fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID3, fileSize3);
            }

        }
    }

    /**
     * Opens the URI read-only, decodes a bitmap from its descriptor, and closes the descriptor.
     * BitmapFactory returns null when the content cannot be decoded.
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
     * Compresses the resized bitmap, checks its size, and on success stores a Base64 copy, shows
     * the preview, marks the page and uploads it. imageSelection decides which of the six slots
     * receives it.
     */
    private void getImage(Bitmap resizedBitmap, Uri uri) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed in memory at quality 90; these bytes give the size test and the Base64 copy.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // This saved file, not the in-memory bytes, is what uploadFile sends for images.
        pathName = Common.saveImageFile(resizedBitmap, activity);
        byte[] b = bytes.toByteArray();

        // size in KB, rounded to one decimal
        double calValue = (double) Math.round(((b.length / 1024) * 10d)) / 10;

        // The size is in KB after integer division: 600,000 bytes gives 585, then 5850.0, then
        // 585.0, which is over 512, so the page is rejected, its flag stays unchanged and nothing
        // is uploaded.
        if (calValue > 512) {
            Toast.makeText(contexts, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
        } else {

            // The six branches differ only in slot: a first page uploads with page "F", a second
            // page with "B", both as document type "1" with that document's id and size.
            if (imageSelection.equals("firstPage_doc1")) {
                doc1_first_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc1_first_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc1FirstPage = true;
                uploadFile(uri, "1", "F", fileID1, fileSize1);
            }

            if (imageSelection.equals("secondPage_doc1")) {
                doc1_last_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc1_last_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc1SecondPage = true;
                uploadFile(uri, "1", "B", fileID1, fileSize1);
            }

            if (imageSelection.equals("firstPage_doc2")) {
                doc2_first_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc2_first_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc2FirstPage = true;
                uploadFile(uri, "1", "F", fileID2, fileSize2);
            }
            if (imageSelection.equals("secondPage_doc2")) {
                doc2_last_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc2_last_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc2SecondPage = true;
                uploadFile(uri, "1", "B", fileID2, fileSize2);
            }

            if (imageSelection.equals("firstPage_doc3")) {
                doc3_first_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc3_first_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc3FirstPage = true;
                uploadFile(uri, "1", "F", fileID3, fileSize3);
            }
            if (imageSelection.equals("secondPage_doc3")) {
                doc3_last_page_imagestr = Base64.encodeToString(b, Base64.DEFAULT);
                iv_req_doc3_last_page_uploader.setImageBitmap(resizedBitmap);
                isSelectDoc3SecondPage = true;
                uploadFile(uri, "1", "B", fileID3, fileSize3);
            }
        }
    }

    /**
     * Sends one file as a multipart POST. documentType "1" sends pathName as image/jpg and "2"
     * sends pdfPath as application/pdf; firstPageBackPage is "F", "B" or "P". fileSize is used
     * only in the error message.
     */
    private void uploadFile(Uri fileUri, String documentType, String firstPageBackPage,
                            String DocID, final String fileSize) {
        ProgressManager.showProgress(this.contexts);
        // The stored upload URL is rewritten, so a value ending in FileUpload.cfm becomes one
        // ending in OthServFileUpload.cfm/. The trailing slash matters because Retrofit rejects a
        // base URL that does not end in '/'.
        String baseURL = Common.getDataFromPref("FileUpldURLIdentifier", getActivity()).replace("FileUpload.cfm", "OthServFileUpload.cfm/");

        String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String CustID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        // As in SetShiftingDataSS, only the part after the first '-' of TempRefNo is sent, so
        // "TMP-4567" sends "4567".
        String[] separated = TempRefNo.split("-");

        File imageFile = null;
        // Captured now because another pick can change imageSelection before the reply arrives;
        // the callbacks must clear the flag of the slot this upload was for.
        final String selection = imageSelection;

        // Choosing the file by type means an image upload depends on getImage having just written
        // pathName, and a PDF upload depends on onActivityResult having just set pdfPath.
        if (documentType.equals("1")) {
            imageFile = this.pathName;
        } else {
            imageFile = new File(pdfPath);
        }

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        documentType.equals("1") ? MediaType.parse("image/jpg") : MediaType.parse("application/pdf"),
                        imageFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("valFile", imageFile.getName(), requestFile);

        // Each form field is a plain-text part; this one sends a fixed application code.
        RequestBody appCode =
                RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");

        RequestBody AndroidToken =
                RequestBody.create(MediaType.parse("text/plain"), token);

        // The customer id goes in two separate parts, CommmommerID and CustomerIDStr, at different
        // positions in the postImage call.
        RequestBody CustommerID =
                RequestBody.create(MediaType.parse("text/plain"), CustID);

        RequestBody docTypeStr =
                RequestBody.create(MediaType.parse("text/plain"), documentType);

        RequestBody docPageStr =
                RequestBody.create(MediaType.parse("text/plain"), firstPageBackPage);

        RequestBody docIDStr =
                RequestBody.create(MediaType.parse("text/plain"), DocID);

        // The reference-number part carries the split value from above.
        RequestBody TempRefNoStr =
                RequestBody.create(MediaType.parse("text/plain"), separated[1]);

        RequestBody ServiceIDString =
                RequestBody.create(MediaType.parse("text/plain"), "21");

        RequestBody CustomerIDStr =
                RequestBody.create(MediaType.parse("text/plain"), CustID);

        Log.d("requestURL:", baseURL);

        // finally, execute the request
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // A new Retrofit instance is built for each upload because the base URL comes from
        // preferences at call time.
        OtherServFileService service = retrofit.create(OtherServFileService.class);

        // The argument order must match OtherServFileService.postImage exactly, because each part
        // binds to its parameter by position.
        Call<ResponseBody> call = service.postImage(body, appCode, AndroidToken,
                docTypeStr, ServiceIDString, CustommerID, docPageStr, docIDStr, TempRefNoStr, CustomerIDStr);
        // The request is asynchronous. On Android, Retrofit delivers these callbacks on the main
        // thread, so they can update dialogs and flags directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 200 reply only dismisses the progress; the page flag set before the call stays
                // true.
                ProgressManager.dismissProgress();
                String FILE_SIZE_EXCEEDED_MESSAGE = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;
                // Any status other than 200 shows the size-exceeded alert with the slot's allowed
                // size from the file list appended. A transport failure goes to onFailure instead.
                // In both cases the page flag set before the call is cleared again.
                if (response.code() != 200) {
                    clearUploadFlag(selection);
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), FILE_SIZE_EXCEEDED_MESSAGE, activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a transport failure the page is unmarked, so SetShiftingDataSS shows the
                // upload alert until the page is picked again.
                ProgressManager.dismissProgress();
                clearUploadFlag(selection);
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
            }
        });
    }

    /**
     * Clears the flag of the slot named by an upload's selection. startsWith covers both image and
     * PDF first pages, so "firstPage_doc1_pdf" clears document 1's first page just as
     * "firstPage_doc1" does.
     */
    private void clearUploadFlag(String selection) {
        if (selection.startsWith("firstPage_doc1")) isSelectDoc1FirstPage = false;
        if (selection.equals("secondPage_doc1")) isSelectDoc1SecondPage = false;
        if (selection.startsWith("firstPage_doc2")) isSelectDoc2FirstPage = false;
        if (selection.equals("secondPage_doc2")) isSelectDoc2SecondPage = false;
        if (selection.startsWith("firstPage_doc3")) isSelectDoc3FirstPage = false;
        if (selection.equals("secondPage_doc3")) isSelectDoc3SecondPage = false;
    }

    /**
     * Kept as a public entry point to the private permission request.
     */
    public void askPermission() {
        askForPermission();
    }

    /**
     * Requests CAMERA through the fragment so the answer reaches this fragment's
     * onRequestPermissionsResult under MY_CAMERA_PERMISSION_CODE. The same request is made whether
     * or not a rationale should be shown, and no rationale is displayed.
     */
    private void askForPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            // showPictureDialog only calls askPermission when CAMERA is not granted, so this toast
            // shows only for callers that ask while the permission is already held.
            Toast.makeText(getActivity(), "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes a callback-style response to its parser by the request last recorded in apiCall. If a
     * newer request has replaced apiCall, an earlier response is parsed as the newer kind.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

        if (apiCall.equals("GetTempReferenceNumber")) {
            ProgressManager.dismissProgress();
            parseRefNumResponse(response);
        } else if (apiCall.equals("GetFileList")) {
            String language = Common.getDataFromPref(Common.languageIdentifier, contexts);
            OtherSrvFileList otherSSFileList = new OtherSrvFileList();
            List<OtherSrvFileList> filListResponse = otherSSFileList.parseToResponseXml(response);

            fileIDList = new String[filListResponse.size()];
            fileNameList = new String[filListResponse.size()];
            fileSizeList = new String[filListResponse.size()];
            for (int i = 0; i < filListResponse.size(); i++) {

                String label = URLDecoder.decode(filListResponse.get(i).DOCLABLE, "UTF-8");
                fileNameList[i] = language.equals("en") ? label : filListResponse.get(i).DOCLABLEAR;
                fileIDList[i] = filListResponse.get(i).DOCID;
                fileSizeList[i] = filListResponse.get(i).DOCSIZE;
            }
            ProgressManager.dismissProgress();
            showDocuments();
        } else if (apiCall.equals("UploadFiles")) {
            ProgressManager.dismissProgress();
            parseFileResponseXml(response);
        } else if (apiCall.equals("ValidatePremiseSS")) {
            ProgressManager.dismissProgress();
            ValidatePremiseSSResponceXml(response);
        } else if (apiCall.equals("SetShiftingDataSS")) {
            ProgressManager.dismissProgress();
            parseSetShiftingDataSSResponse(response);
        }
    }

    /**
     * Walks the XML reply and keeps the decrypted SuccessCode. It starts as "99", so a reply
     * without that tag counts as failure, and only "00" advances to the next step.
     */
    public void parseSetShiftingDataSSResponse(final String response) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            String SuccessCode = "99", currentText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // Holds the latest text event, so at a leaf element's end tag it is that
                        // element's content, which is then decrypted.
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(currentText);
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("00")) {
                listener.MeterShifting2ButtonClicked();
            }
        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /**
     * Parses the validation reply as it is read: each known end tag writes its decrypted text
     * straight into the matching view, the Common field, or ConnectionObject and RegionString.
     */
    private void ValidatePremiseSSResponceXml(String sResponse) {
        Log.d(" error API:->", sResponse);
        ProgressManager.dismissProgress();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(sResponse));
            int eventType = xpp.getEventType();
            String SuccessCode = "", currentText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(currentText);
                        } else if (tagname.equals("CustomerBP"))
                            tv_bp_number.setText(Utils.decryptFromAESString(currentText));
                        else if (tagname.equals("CustomerMobile"))
                            tv_mobile_number.setText(Utils.decryptFromAESString(currentText));
                        else if (tagname.equals("CustomerEmail")) {
                            tv_email_number.setText(Utils.decryptFromAESString(currentText));
                            // The email is decrypted a second time here to fill the static Common
                            // field used beyond this fragment.
                            Common.OtherServicesEmailAddress = Utils.decryptFromAESString(currentText);
                        } else if (tagname.equals("ConnectionObject"))
                            ConnectionObject = Utils.decryptFromAESString(currentText);
                        else if (tagname.equals("Region"))
                            RegionString = Utils.decryptFromAESString(currentText);
                        else if (tagname.equals("CustomerName"))
                            tv_owner_name.setText(Utils.decryptFromAESString(currentText));
                        else if (tagname.equals("AccountNumber"))
                        {
                            tv_account_number.setText(Utils.decryptFromAESString(currentText));
                            Common.SSAccountNumberString = Utils.decryptFromAESString(currentText);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Same pull-parser walk as parseSetShiftingDataSSResponse; a "00" SuccessCode for the upload
     * confirmation moves on to submitSetShiftingDataSS.
     */
    public void parseFileResponseXml(final String response) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            String SuccessCode = "99", currentText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(currentText);
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("00")) {
                submitSetShiftingDataSS();
            }
        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /**
     * TempRefNo is stored as soon as its tag is read, even before the SuccessCode is known; only a
     * "00" reply chains into getFileListAPI.
     */
    public void parseRefNumResponse(final String response) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            String SuccessCode = "99", currentText = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode"))
                            SuccessCode = Utils.decryptFromAESString(currentText);
                        else if (tagname.equals("TempRefNo")) {
                            TempRefNo = Utils.decryptFromAESString(currentText);
                            Common.OCTempRefNumber = TempRefNo;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("00")) {
                getFileListAPI();
            }
        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }


    /**
     * Posts to the UI thread, because the progress dialog and the alert must be handled there, and
     * shows the failure text exactly as received.
     */
    @Override
    public void onTaskFailure(String statuCode, final String responseFailure) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), responseFailure, activity);
            }
        });
    }

    @Override
    public void onTokenRequestComplete(Boolean status) {

    }

    public void parseValidatePremiseSSResponse(String step1OCResponse) {
    }
}
