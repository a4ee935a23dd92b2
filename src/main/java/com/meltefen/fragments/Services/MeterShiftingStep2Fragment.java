/*
 * Runs the second step of a meter-shifting request: it shows customer details taken from the
 * step-one reply, lets the user pick a service type and a shifting reason, collects up to three
 * required documents as photos or PDFs, and submits them. The list of required documents comes
 * from a GetFileList SOAP call. Each photo or PDF is uploaded as soon as it is picked, through a
 * Retrofit multipart call, and a flag for each page records that it is ready. Submit checks the
 * fields and flags, sends UploadFiles, and on success code 00 sends SetMeterShiftDataMS. Every
 * SOAP reply comes back through onTaskComplete, which picks its parser from the apiCall field set
 * before each request.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.application.Application;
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
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements TaskCompleted so that SOAPRequest can return replies through onTaskComplete,
 * onTaskFailure and onTokenRequestComplete. The hosting activity must implement
 * OwnerShipChangeEvent or attaching fails. The back, next and final OK actions go through
 * EventListnerMeterShifting, which the activity may implement.
 */
public class MeterShiftingStep2Fragment extends Fragment implements TaskCompleted {

    /**
     * Set in onAttach only when the attached context is an Activity. The Retrofit callbacks,
     * alerts and permission code read it later, so they depend on that cast having happened.
     */
    Activity activity;
    TextView btn_back,et_full_name,et_address,et_id_No,et_mobileNo,et_email,et_bpNo,et_acctNo,et_serviceType,
    et_meterShiftingTo,et_meterFee,tv_premise_acc_no;
    TextView tv_required_doc_one,tv_required_doc_two,tv_required_doc_three,tv_required_doc_four;
    LinearLayout required_documents_one_layout,required_documents_two_layout,required_documents_three_layout,
    required_documents_four_layout,acct_num_ll;
    ScrollView mScrollView;
    Context contexts;
    OwnerShipChangeEvent step1ProceedListener;
    /**
     * Stays null when the activity does not implement EventListnerMeterShifting. The back button,
     * parseMSResponceXml and the success dialog call it to move between steps.
     */
    private EventListnerMeterShifting listener;
    ImageView iv_req_doc1_first_page_uploader,iv_req_doc1_last_page_uploader,iv_req_doc2_first_page_uploader,
            iv_req_doc2_last_page_uploader,iv_req_doc3_first_page_uploader,iv_req_doc3_last_page_uploader;
    /**
     * Holds the JPEG file that Common.saveImageFile writes in getImage. uploadFile sends this file
     * for image uploads (identifier "1"). Because there is a single field, each new photo replaces
     * it before its own upload starts.
     */
    File pathName;
    RelativeLayout relativeLayoutNationality;
    /**
     * Base64 text of the compressed JPEG for each document page, filled in getImage when the
     * matching slot is picked.
     */
    String doc1_first_page_imagestr,doc1_last_page_imagestr,doc2_first_page_imagestr,doc2_last_page_imagestr;
    String doc3_first_page_imagestr,doc3_last_page_imagestr;
    /**
     * Request codes that tell the picker results apart in onActivityResult: GALLERY for the
     * gallery, CAMERA_REQUEST for the camera, and READ_REQUEST_CODE for the PDF picker.
     * READ_REQUEST_CODE is also handled as a permission request code in
     * onRequestPermissionsResult.
     */
    private int GALLERY = 1, CAMERA = 2;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int READ_REQUEST_CODE = 42;
    /**
     * Path of the most recently picked PDF, set in onActivityResult from the file FileUtil.from
     * returns. uploadFile reads it for PDF uploads (identifier "2").
     */
    String pdfPath;
    TextView tv_req_doc1_first_page,tv_req_doc1_second_page,tv_req_doc2_first_page,tv_req_doc2_second_page,
            tv_req_doc3_first_page,tv_req_doc3_second_page;
    TextView tv_req_doc1_pdf_name,tv_req_doc2_pdf_name,tv_req_doc3_pdf_name;
    /**
     * The first three arrays are filled together in onTaskComplete and share indexes, so
     * fileNameList[i], fileIDList[i] and fileSizeList[i] describe the same document. They stay
     * null until the first GetFileList reply, and the pickers refuse to open until then. The other
     * four arrays are rebuilt on every tap of their field.
     */
    String[] fileNameList,fileIDList,fileSizeList,meterShiftingNameList,meterShiftingIdlist,serviceMeterNameList,serviceMeterIdList;
    /**
     * Tells onActivityResult and getImage which slot the next picked file belongs to. It takes the
     * form "firstPage_docN", "secondPage_docN" or "firstPage_docN_pdf", with N from 1 to 3, and is
     * set by the uploader click handlers.
     */
    private String imageSelection;
    /**
     * These flags are true while the segmented control for document 1, 2 or 3 is on PDF. In that
     * mode, the first uploader opens the PDF picker instead of the photo dialog.
     */
    Boolean isFirstPDF = false ;
    Boolean isSecondPDF = false;
    Boolean isThirdPDF = false;
    /**
     * A page flag is true once that page counts as supplied, and uploadFilesToSAP requires all six
     * to be true. Slots that do not need a file are set to true in advance: showDocuments does
     * this for documents that are not shown, and PDF mode does it for the second page.
     * clearUploadFlag sets a flag back to false when its upload fails.
     */
    Boolean isSelectDoc1FirstPage = false , isSelectDoc1SecondPage = false , isSelectDoc2FirstPage = false ;
    Boolean isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false,isSelectDoc3SecondPage = false;
    TextView tv_personal_details_head;
    /**
     * apiCall decides which parser onTaskComplete uses, so it must be set before each SOAP
     * request. TempRefNo, CustomerRegion, MeterType and ConnectionObject come from the step-one
     * reply. SuccessTempRefNo comes from the SetMeterShiftDataMS reply and is shown in the success
     * dialog.
     */
    String apiCall = "",TempRefNo = "",SuccessTempRefNo = "",CustomerRegion ="",MeterType="",ConnectionObject="";
    /**
     * serviceTypeIDString is "01", "03" or "01,03" once a service is picked.
     * meterShiftingReasonString is "InsideToOutSide" or "LocationChange", and it is empty until a
     * reason is picked or after the service type changes.
     */
    String serviceTypeIDString = "",meterShiftingReasonString = "";
    /**
     * showDocuments copies the ID and size of each shown document into these fields, and the
     * upload calls for that document pass them to uploadFile. The size appears in the error
     * message when an upload gets a non-200 reply.
     */
    String fileSize1 = "0", fileID1 = "",fileSize2 = "0", fileID2 = "",fileSize3 = "0", fileID3 = "";

    /**
     * Takes no arguments. The premise number and customer data arrive later through
     * ownerShipEventClicked, and the document list arrives through the GetFileList reply.
     */
    public static MeterShiftingStep2Fragment newInstance(){
        return new MeterShiftingStep2Fragment();
    }

    /**
     * Stores the context, keeps the activity and the optional EventListnerMeterShifting listener,
     * and requires the activity to be an OwnerShipChangeEvent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity){
            this.activity =(Activity) context;
            if (activity instanceof EventListnerMeterShifting) {
                listener = (EventListnerMeterShifting) activity;
            }
        }
        // Unlike the optional listener cast above, this cast is required. An activity that is not
        // an OwnerShipChangeEvent makes attaching fail with a ClassCastException that names the
        // activity.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.metershifting_step2,container,false);
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Reset to empty each time the view is created. showserviceTypePopUp sets it again to the
        // chosen service id.
        Common.EWDivisonString = "";
        tv_premise_acc_no = (TextView) view.findViewById(R.id.tv_premise_acc_no);
        et_full_name= (TextView) view.findViewById(R.id.et_full_name);
        et_address = (TextView) view.findViewById(R.id.et_address);
        et_id_No = (TextView) view.findViewById(R.id.et_id_No);
        et_mobileNo = (TextView) view.findViewById(R.id.et_mobileNo);
        et_email = (TextView) view.findViewById(R.id.et_email);
        et_bpNo = (TextView) view.findViewById(R.id.et_bpNo);
        et_acctNo = (TextView) view.findViewById(R.id.et_acctNo);
        et_serviceType = (TextView) view.findViewById(R.id.et_serviceType);
        et_meterShiftingTo = (TextView) view.findViewById(R.id.et_meterShiftingTo);
        et_meterFee = (TextView) view.findViewById(R.id.et_meterFee);
        tv_req_doc1_first_page = (TextView) view.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) view.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) view.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) view.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) view.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) view.findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc1_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc3_pdf_name);
        iv_req_doc1_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_last_page_uploader);

        tv_required_doc_one = (TextView) view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView) view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView) view.findViewById(R.id.tv_required_doc_three);

        required_documents_one_layout = (LinearLayout) view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout) view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout) view.findViewById(R.id.required_documents_three_layout);

        btn_back = (TextView) view.findViewById(R.id.btn_back);
        // The third document block stays hidden until showDocuments learns that three or more
        // documents are required.
        required_documents_three_layout.setVisibility(View.GONE);

        SegmentedGroup doc1_segmented = (SegmentedGroup) view.findViewById(R.id.required_doc1_segmented_control);
        // Image mode clears both page flags and shows both uploaders. PDF mode sets the
        // second-page flag to true, because a PDF uses only the first slot, and hides the second
        // uploader. Both modes reset the first-page icon and leave its flag false, so the first
        // page must be picked again after any switch.
        doc1_segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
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
                        isFirstPDF = true;
                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = true;
                        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                }
            }
        });

        // Works like the document 1 control, but for document 2's flags, views and isSecondPDF.
        SegmentedGroup doc2_segmented = (SegmentedGroup) view.findViewById(R.id.required_doc2_segmented_control);
        doc2_segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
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
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = true;
                        isSecondPDF = true;
                        tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                }
            }
        });

        // Works like the document 1 control, but for document 3's flags, views and isThirdPDF.
        SegmentedGroup doc3_segmented = (SegmentedGroup) view.findViewById(R.id.required_doc3_segmented_control);
        doc3_segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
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
                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = true;
                        isThirdPDF = true;
                        tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        break;
                }
            }
        });

        // showPictureDialog only opens a dialog and returns, so imageSelection, set on the next
        // line, is in place before any picker result arrives. The "_pdf" suffix in PDF mode is
        // what the READ_REQUEST_CODE branch of onActivityResult looks for.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstPDF == false){
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }else {
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }
            }
        });

        // The second page always uses the photo dialog. In PDF mode this uploader is hidden, so it
        // cannot be tapped.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        // Same choice between photo and PDF as document 1, driven by isSecondPDF.
        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSecondPDF == false){
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                }else {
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

        // Same choice between photo and PDF as document 1, driven by isThirdPDF.
        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThirdPDF == false){
                    showPictureDialog();
                    imageSelection = "firstPage_doc3";
                }else {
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

        // Submit only starts the chain: uploadFilesToSAP checks the fields and sends UploadFiles,
        // and the next request is made from its reply.
        TextView submitButton = (TextView) view.findViewById(R.id.tv_step2_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFilesToSAP();
            }
        });

        // Back hands control to the activity through MeterShifting1ButtonClicked. No state in this
        // fragment is cleared.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.MeterShifting1ButtonClicked();
            }
        });

        // Names and ids are rebuilt on each tap, so the names follow the current string resources.
        // The ids line up with the names by index. For example, picking the third entry sets
        // serviceTypeIDString to "01,03".
        et_serviceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceMeterNameList = new String[]{getString(R.string.electricity),getString(R.string.water),
                        getString(R.string.electricity)+" &"+getString(R.string.water)};
                serviceMeterIdList = new String[]{"01","03",
                        "01"+","+"03"};
                showserviceTypePopUp();
            }
        });

        // These ids are the values that showMeterShiftingPopUp and parseMSResponceXml compare
        // against "InsideToOutSide", and that submitSetMeterShiftDataMS sends as Reason.
        et_meterShiftingTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterShiftingNameList = new String[]{getString(R.string.INSIDE_TO_OUTSIDE),getString(R.string.LOCATION_CHANGE)};
                meterShiftingIdlist = new String[]{"InsideToOutSide","LocationChange"};
                showMeterShiftingPopUp();
            }
        });

        // The document list is requested as soon as the view exists, because showDocuments needs
        // these views. ownerShipEventClicked requests it again.
        getFileListAPI();

        return view;
    }

    /**
     * Returns without a dialog if no list was built. The dialog cannot be cancelled from outside,
     * so only the close icon or choosing an item dismisses it.
     */
    public void showserviceTypePopUp() {
        if (serviceMeterNameList == null) {
            return;
        }

        String title = getString(R.string.PLEASE_SELECT);
        final String[] finalItems = serviceMeterNameList;
        final AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                finalItems);
        lv_list.setAdapter(adapter);
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.iv_close);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                // position indexes both serviceMeterNameList and serviceMeterIdList, so the two
                // arrays must keep the same length and order. The shifting reason and fee are
                // cleared because the fee depends on the service type, which forces the user to
                // pick the reason again.
                et_serviceType.setText(finalItems[position]);
                serviceTypeIDString = serviceMeterIdList[position];
                Common.EWDivisonString = serviceTypeIDString;
                et_meterShiftingTo.setText("");
                et_meterShiftingTo.setError(null);
                et_meterFee.setError(null);
                meterShiftingReasonString = "";
                et_meterFee.setText("");
                et_serviceType.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Shows the list of shifting reasons. Picking one sets the reason id and works out the fee
     * shown in et_meterFee.
     */
    public void showMeterShiftingPopUp() {
        if (meterShiftingNameList == null) {
            return;
        }

        String title = getString(R.string.PLEASE_SELECT);
        final String[] finalItems = meterShiftingNameList;
        final AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                finalItems);
        lv_list.setAdapter(adapter);
        lv_list.setDividerHeight(1);
        alert.show();
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.iv_close);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                et_meterFee.setError(null);
                et_meterShiftingTo.setText(finalItems[position]);
                String dataService = "";
                meterShiftingReasonString = meterShiftingIdlist[position];

                // The fee is "0" for InsideToOutSide. For any other reason, the fee is read from
                // preferences by service: "01,03" uses MeterShiftingElectricityWater, "01" uses
                // MeterShiftingElectricity, and any other value, including an empty one when no
                // service was picked, uses MeterShiftingWater. For example, LocationChange with
                // service "01" shows the stored MeterShiftingElectricity text.
                if (meterShiftingReasonString.equals("InsideToOutSide")){
                    et_meterFee.setText("0");
                }else {
                    if (serviceTypeIDString.equals("01,03")){
                        dataService = Common.getDataFromPref("MeterShiftingElectricityWater", contexts);
                        et_meterFee.setText(dataService);
                    }else if (serviceTypeIDString.equals("01")){
                        dataService = Common.getDataFromPref("MeterShiftingElectricity", contexts);
                    }else {
                        dataService = Common.getDataFromPref("MeterShiftingWater", contexts);
                    }
                    et_meterFee.setText(dataService);
                }
                // Common.meterShiftingDivsionString is set to the service id only when a reason is
                // chosen, not when the service type is chosen.
                Common.meterShiftingDivsionString = serviceTypeIDString;
                et_meterShiftingTo.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Called by the activity after step one. The premise number shown here is later sent as
     * PremiseNumber. The document list is fetched again, and then the step-one XML fills in the
     * customer fields.
     */
    public void ownerShipEventClicked(String accountNumber,String premiseType,String step1Response) {
        tv_premise_acc_no.setText(accountNumber);
        getFileListAPI();
        parseStep1MSResponse(step1Response);
        Log.d("step1OC Response:",step1Response);
    }

    /**
     * Reads the reply with a pull parser. Each TEXT event stores its text in txt, and at the
     * END_TAG of a known element that text is AES-decrypted by Utils.decryptFromAESString and
     * written to a view, a field or a Common static. Elements that are not listed are ignored. The
     * progress indicator is dismissed before parsing starts.
     */
    public void parseStep1MSResponse(String result) {
        Log.d(" error API:->",result);
        ProgressManager.dismissProgress();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            String SuccessCode = "", txt = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        txt = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(txt);
                        }
                        // ConnectionObject and CustomerRegion are sent later in
                        // SetMeterShiftDataMS. MeterType is stored, but the MeterType element of
                        // that request carries serviceTypeIDString.
                        if (tagName.equals("ConnectionObject")) { ConnectionObject = Utils.decryptFromAESString(txt); }
                        if (tagName.equals("CustomerAddress")) { et_address.setText(Utils.decryptFromAESString(txt)); }
                        if (tagName.equals("CustomerRegion")) { CustomerRegion = Utils.decryptFromAESString(txt); }
                        if (tagName.equals("MeterType")) { MeterType = Utils.decryptFromAESString(txt); }
                        if (tagName.equals("CustomerRegion")) { CustomerRegion = Utils.decryptFromAESString(txt); }
                        if (tagName.equals("IdNumber")) { et_id_No.setText(Utils.decryptFromAESString(txt)); }
                        if (tagName.equals("Mobile")) { et_mobileNo.setText(Utils.decryptFromAESString(txt)); }
                        if (tagName.equals("Email")) { et_email.setText(Utils.decryptFromAESString(txt));
                            Common.OtherServicesEmailAddress = Utils.decryptFromAESString(txt);
                        }
                        if (tagName.equals("BusinessPartner")) { et_bpNo.setText(Utils.decryptFromAESString(txt)); }
                        if (tagName.equals("AccountNumber")) { et_acctNo.setText(Utils.decryptFromAESString(txt));
                            Common.SSAccountNumberString = Utils.decryptFromAESString(txt);
                        }
                        if (tagName.equals("CustomerName")) { et_full_name.setText(Utils.decryptFromAESString(txt)); }
                        // uploadFile and uploadFilesToSAP split TempRefNo on '-' and use index 1,
                        // so the value must contain a hyphen. For example, "AB-123-4" gives "123".
                        // The full value goes into SetMeterShiftDataMS.
                        if (tagName.equals("tempReferenceNum")) { TempRefNo = Utils.decryptFromAESString(txt);
                            Common.OCTempRefNumber = TempRefNo;
                        }
                        break;
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("0") || SuccessCode.equals("00")) {
            } else {
            }
        } catch (final XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * With no connection, it shows an alert and returns before apiCall changes. Otherwise apiCall
     * is set before the request, so onTaskComplete sends the reply to the file-list branch. The
     * stored token is sent as it is, while the other values are encrypted first.
     */
    public void getFileListAPI(){
        if (Utils.checkConnection(getActivity())){
            ProgressManager.showProgress(getActivity());
        } else {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            return;
        }
        Common.isFromSAP = false;
        apiCall = "GetFileList";
        String valToken = Common.getDataFromPref(Common.tokenIdentifier,getActivity());

        // The four ownership and account-class values are all "0", and the service id is "18".
        // uploadFile and uploadFilesToSAP send the same service id.
        String xmlBuffer =  Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:GetFileList>"+
                "<mob:commonOwnerType>"+ Utils.encryptToAESString("0")+"</mob:commonOwnerType>"+
                "<mob:ownerType>"+ Utils.encryptToAESString("0")+"</mob:ownerType>"+
                "<mob:commonAccountClass>"+ Utils.encryptToAESString("0")+"</mob:commonAccountClass>"+
                "<mob:accountClass>"+ Utils.encryptToAESString("0")+"</mob:accountClass>"+
                "<mob:serviceId>"+ Utils.encryptToAESString("18") +"</mob:serviceId>"+
                "<mob:valSecToken>"+valToken+"</mob:valSecToken>"+
                "</mob:GetFileList>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(MeterShiftingStep2Fragment.this, Utils.GetFileListSoapAction,xmlBuffer, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod,getActivity()).execute();
    }

    /**
     * The number of documents decides which blocks are visible and which flags start false. Flags
     * for slots that are not shown are set to true, so the check in uploadFilesToSAP passes them.
     * For example, with two documents, blocks 1 and 2 are shown, the doc3 flags end up true and
     * fileID3 is "". With more than three documents, only the first three are used. With none, no
     * branch runs and every flag stays false from refreshDocumentView.
     */
    public void showDocuments(){
        refreshDocumentView();
        if (fileIDList.length == 1){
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
        }else if (fileIDList.length == 2){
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
        } else if (fileIDList.length == 3){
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
        } else if (fileIDList.length > 3){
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
     * Puts every document back into image mode and clears its flags, PDF name and icons. Checking
     * a radio button only fires onCheckedChanged when the checked id changes, so the same reset is
     * also done directly here. It reads getView(), so it must run after onCreateView has returned
     * its view.
     */
    public void refreshDocumentView(){
        ((RadioGroup) getView().findViewById(R.id.required_doc1_segmented_control)).check(R.id.required_doc1_image);
        isSelectDoc1FirstPage = false;
        isSelectDoc1SecondPage = false;
        isFirstPDF = false;
        tv_req_doc1_pdf_name.setText("");
        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        ((RadioGroup) getView().findViewById(R.id.required_doc2_segmented_control)).check(R.id.required_doc2_image);
        isSelectDoc2FirstPage = false;
        isSelectDoc2SecondPage = false;
        isSecondPDF = false;
        tv_req_doc2_pdf_name.setText("");
        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        ((RadioGroup) getView().findViewById(R.id.required_doc3_segmented_control)).check(R.id.required_doc3_image);
        isSelectDoc3FirstPage = false;
        isSelectDoc3SecondPage = false;
        isThirdPDF = false;
        tv_req_doc3_pdf_name.setText("");
        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * Does nothing but alert until the document list has arrived. It opens the system document
     * picker for PDFs only, and only when Utils.checkPermission returns true. The result returns
     * with READ_REQUEST_CODE.
     */
    public void performFileSearch() {
        if(fileNameList != null && fileIDList != null && fileSizeList != null){}else {
            Utils.alertShow(getString(R.string.ALERT),
                    getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD),activity);
            return;
        }
        if (Utils.checkPermission(getContext())){
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    /**
     * Refuses to open before the document list has arrived, because uploads need each document's
     * ID and size. It offers camera, gallery or cancel.
     */
    private void showPictureDialog() {
        if(fileNameList != null && fileIDList != null && fileSizeList != null){}else {
            Utils.alertShow(getString(R.string.ALERT),
                    getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD),activity);
            return;
        }

        final CharSequence[] items = { getString(R.string.CAMERA),
                getString(R.string.GALLERY), getString(R.string.CANCEL) };

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setTitle(getString(R.string.CHOOSE_IMG));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The result of Utils.checkPermission only gates the gallery. The camera checks
                // the CAMERA permission separately; if it is missing, askPermission requests it,
                // and onRequestPermissionsResult opens the camera once it is granted.
                final boolean result = Utils.checkPermission(contexts);
                if (items[item].equals(getString(R.string.GALLERY))) {
                    if (result){
                        choosePhotoFromGallary();
                    }
                }else if (items[item].equals(getString(R.string.CAMERA))) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
                        takePhotoFromCamera();
                    }else {
                        askPermission();
                    }
                }else if (items[item].equals(getString(R.string.CANCEL))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * After the user answers a permission request: if CAMERA was granted, the camera opens,
     * otherwise a toast asks the user to tap again. A grant for READ_REQUEST_CODE opens the
     * gallery. Only the first result in grantResults is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    takePhotoFromCamera();
                }
                else {
                    Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
                }
                break;
            case READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    choosePhotoFromGallary();
                }
                break;
        }
    }

    /**
     * Opens the image picker on external media. The result comes back with requestCode GALLERY.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Opens the default camera app. The result comes back with CAMERA_REQUEST.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Turns a picker result into an upload. Gallery and camera images are resized and passed to
     * getImage. A PDF is turned into a File, its slot is marked and it is uploaded directly. Which
     * slot is used is decided by imageSelection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without touching any slot.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        Bitmap photo;
        // With no data, nothing happens. If the bitmap cannot be read, a toast is shown and no
        // slot changes.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    photo = Utils.getResizedBitmap(bitmap, 500);
                    getImage((photo), contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // When the camera returns no URI, the small bitmap in the "data" extra is used.
            // Otherwise the image is decoded from the URI. If the extras are missing,
            // Objects.requireNonNull throws a NullPointerException, which the IOException catch
            // does not handle.
            if (resultCode == Activity.RESULT_OK) {
                Uri contentURI = data.getData();
                Bitmap thumbnail = null;
                try {
                    if (contentURI==null) {
                        Bundle extras = data.getExtras();
                        Objects.requireNonNull(extras);
                        thumbnail = (Bitmap) extras.get("data");
                    }else{
                        thumbnail = getBitmapFromUri(contentURI);
                    }
                    photo = Utils.getResizedBitmap(thumbnail, 500);
                    getImage((photo), contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // If the file cannot be read, a toast is shown and the method returns before any slot
            // flag or view changes. When it succeeds, pdfPath is set first, because uploadFile
            // reads it.
            Uri uri = null;
            String fileName = null;
            if (data != null) {
                uri = data.getData();
            }
            try {
                File file = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - "+file.getPath()+" file -" + file + " : " + file.exists());
                pdfPath = file.getPath();
                fileName = file.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // The flag is set before the upload finishes. The Retrofit callback in uploadFile
            // clears it again if the upload fails. Identifier "2" with "P" marks a PDF upload.
            if (imageSelection.equals("firstPage_doc1_pdf")){
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID1,fileSize1);
            }
            if (imageSelection.equals("firstPage_doc2_pdf")){
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID2,fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")){
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(fileName);
                uploadFile(uri,"2","P",fileID3,fileSize3);
            }
        }
    }

    /**
     * Opens the URI read-only, decodes it and closes the descriptor.
     * BitmapFactory.decodeFileDescriptor returns null when the data is not an image. A URI that
     * cannot be opened throws FileNotFoundException, a kind of IOException that the caller
     * catches.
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
     * Compresses the photo as JPEG at quality 90, saves it to pathName, checks its size, and then
     * fills and uploads the slot named by imageSelection. Only one of the six tests matches each
     * call.
     */
    private void getImage(Bitmap photo,Uri contentURI) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        // The file is saved before the size check, so pathName changes even when the photo is then
        // rejected.
        pathName = Common.saveImageFile(photo,activity);
        byte[] byteArray = bos.toByteArray();
        // size in whole kilobytes
        double bytesAsKB = byteArray.length / 1024;
        // Multiplying by 10, rounding and dividing by 10 keeps one decimal place, which is always
        // .0 here because bytesAsKB is already whole. For example, 600,000 bytes gives 585, then
        // 5850, then 585.0, which is above 512, so a toast is shown and no slot changes.
        double kilo = bytesAsKB * 10;
        double value = Math.round(kilo) / 10.0;
        if (value > 512){
            Toast.makeText(contexts, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE)
                    +getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each slot stores its Base64 text, shows the bitmap, sets its flag and uploads with
        // identifier "1", using "F" for a first page and "B" for a second page, along with that
        // document's ID and size.
        if (imageSelection.equals("firstPage_doc1")){
            doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(photo);
            isSelectDoc1FirstPage = true;
            uploadFile(contentURI,"1","F",fileID1,fileSize1);
        }
        if (imageSelection.equals("secondPage_doc1")){
            doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(photo);
            isSelectDoc1SecondPage = true;
            uploadFile(contentURI,"1","B",fileID1,fileSize1);
        }
        if (imageSelection.equals("firstPage_doc2")){
            doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(photo);
            isSelectDoc2FirstPage = true;
            uploadFile(contentURI,"1","F",fileID2,fileSize2);
        }
        if (imageSelection.equals("secondPage_doc2")){
            doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(photo);
            isSelectDoc2SecondPage = true;
            uploadFile(contentURI,"1","B",fileID2,fileSize2);
        }
        if (imageSelection.equals("firstPage_doc3")){
            doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_first_page_uploader.setImageBitmap(photo);
            isSelectDoc3FirstPage = true;
            uploadFile(contentURI,"1","F",fileID3,fileSize3);
        }
        if (imageSelection.equals("secondPage_doc3")){
            doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_last_page_uploader.setImageBitmap(photo);
            isSelectDoc3SecondPage = true;
            uploadFile(contentURI,"1","B",fileID3,fileSize3);
        }
    }

    /**
     * Sends one picked file as a multipart upload to the file-upload URL stored in preferences.
     * The file is pathName for identifier "1" and pdfPath otherwise. The reply does not touch
     * apiCall or onTaskComplete; it only keeps or clears the slot flag.
     */
    private void uploadFile(Uri fileUri,String identifier, String fbIdentifier,String fileID,final String fileSize) {
        ProgressManager.showProgress(contexts);
        String FileUpldURLIdentifier = Common.getDataFromPref("FileUpldURLIdentifier", getActivity());
        // Retrofit's baseUrl must end in '/', otherwise it throws IllegalArgumentException, which
        // is why the replacement ends with a slash.
        FileUpldURLIdentifier = FileUpldURLIdentifier.replace("FileUpload.cfm","OthServFileUpload.cfm/");
        String valSecToken = Common.getDataFromPref(Common.tokenIdentifier,getActivity());
        String custID = Common.getDataFromPref(Common.customerIDIdentifier,getActivity());
        String uploadOption = "CustOSFileUpload";
        String serviceID = "18";
        String tempRefNo = TempRefNo;
        // Only the part of TempRefNo after the first hyphen is sent. This throws
        // ArrayIndexOutOfBoundsException if there is no hyphen.
        String[] array = tempRefNo.split("-");
        tempRefNo = array[1];

        File imagefile = null;
        // imageSelection is copied now because the user may start another pick before this
        // callback runs. The callback must clear the flag of the slot that was actually uploaded.
        final String selection = imageSelection;
        if (identifier.equals("1")){
            imagefile = pathName;
        }else {
            imagefile = new File(pdfPath);
        }
        // Image uploads use the "image/jpg" type and PDFs use "application/pdf". The file part is
        // named "valFile".
        RequestBody requestFile = RequestBody.create(MediaType.parse(identifier.equals("1") ? "image/jpg" : "application/pdf"), imagefile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", imagefile.getName(), requestFile);
        RequestBody uploadOptionParts = RequestBody.create(MediaType.parse("text/plain"), uploadOption);
        RequestBody valSecuParts = RequestBody.create(MediaType.parse("text/plain"), valSecToken);
        RequestBody custNumParts = RequestBody.create(MediaType.parse("text/plain"), custID);
        RequestBody imageIdentifierParts = RequestBody.create(MediaType.parse("text/plain"), identifier);
        RequestBody fileFBParts = RequestBody.create(MediaType.parse("text/plain"), fbIdentifier);
        // Each part is passed to postImage by position. Reordering these arguments changes what
        // the server receives.
        RequestBody docIDParts = RequestBody.create(MediaType.parse("text/plain"), fileID);
        RequestBody tempRefParts = RequestBody.create(MediaType.parse("text/plain"), tempRefNo);
        RequestBody serviceIDParts = RequestBody.create(MediaType.parse("text/plain"), serviceID);
        RequestBody customerIdPart = RequestBody.create(MediaType.parse("text/plain"), custID);

        Log.d("requestURL:",FileUpldURLIdentifier);
        // A new Retrofit instance is built for each upload, because the base URL comes from
        // preferences on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FileUpldURLIdentifier)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OtherServFileService myService = retrofit.create(OtherServFileService.class);
        Call<ResponseBody> req = myService.postImage(body, uploadOptionParts, valSecuParts,
                imageIdentifierParts,serviceIDParts,custNumParts,fileFBParts
                ,docIDParts,tempRefParts,customerIdPart);

        // HTTP 200 leaves the slot flag as it is. Any other code clears it and shows the
        // size-exceeded title with the document's size appended after a space. A network failure
        // also clears it and shows an upload-failed alert.
        req.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String msg = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE)+" "+fileSize;
                if (response.code() == 200){
                }else {
                    clearUploadFlag(selection);
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE),msg,activity);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressManager.dismissProgress();
                clearUploadFlag(selection);
                Utils.alertShow(activity.getString(R.string.ERROR),
                        activity.getString(R.string.IMAGE_UPLOAD_FAILED),activity);
            }
        });
    }

    /**
     * startsWith covers both the image and the PDF form of a first-page selection. For example,
     * "firstPage_doc2_pdf" clears isSelectDoc2FirstPage. Second pages only exist as images, so
     * they are matched exactly.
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
     * All SOAP replies arrive here, and apiCall tells which request they answer. A reply for an
     * apiCall value that is not handled is ignored.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException
    {
        if(apiCall.equals("GetFileList")){
            String lang = Common.getDataFromPref(Common.languageIdentifier,contexts);
            // The three arrays are sized to the parsed list and filled at the same index, so
            // showDocuments can read them in parallel.
            List<OtherSrvFileList> dataArray = new OtherSrvFileList().parseToResponseXml(result);
            fileIDList = new String[dataArray.size()];
            fileNameList = new String[dataArray.size()];
            fileSizeList = new String[dataArray.size()];

            for(int i=0; i<dataArray.size(); i++){
                // English uses the URL-decoded DOCLABLE. Any other language uses DOCLABLEAR as it
                // is. URLDecoder turns "+" into a space, so "ID+Copy" becomes "ID Copy".
                fileNameList[i] = URLDecoder.decode(dataArray.get(i).DOCLABLE, "UTF-8");
                if(!lang.equals("en")){
                    fileNameList[i] = dataArray.get(i).DOCLABLEAR;
                }
                fileIDList[i] = dataArray.get(i).DOCID;
                fileSizeList[i] = dataArray.get(i).DOCSIZE;
            }
            ProgressManager.dismissProgress();
            showDocuments();

        }else if (apiCall.equals("SetMeterShiftDataMS")){
            ProgressManager.dismissProgress();
            parseMSResponceXml(result);

        }else if (apiCall.equals("UploadFiles")){
            ProgressManager.dismissProgress();
            parseUploadFileResponceXml(result);
        }
    }

    /**
     * SuccessCode starts at "99", so a reply without that element does not move on. Only "00"
     * continues to submitSetMeterShiftDataMS. Any other code, or a parse error, ends the chain
     * without another request.
     */
    private void parseUploadFileResponceXml(String result) {
        String SuccessCode = "99";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            String txt = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        txt = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) { SuccessCode = Utils.decryptFromAESString(txt);  }
                        break;
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("00")){
                submitSetMeterShiftDataMS();
            }
        } catch (final XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }
    }

    /**
     * Only "00" moves forward. InsideToOutSide finishes here with the success dialog, and any
     * other reason hands off to the activity's next step. ReferenceNumber is stored in
     * SuccessTempRefNo for the dialog. Other codes and parse errors make no further change.
     */
    private void parseMSResponceXml(String result) {
        String SuccessCode = "99";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            String txt = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        txt = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) { SuccessCode = Utils.decryptFromAESString(txt);  }
                        if (tagName.equals("ReferenceNumber")) { SuccessTempRefNo = (Utils.decryptFromAESString(txt));  }
                        break;
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("00")){
                if (meterShiftingReasonString.equals("InsideToOutSide")){
                    showFinalSuccessPopUp();
                }else {
                    listener.MeterShifting3ButtonClicked();
                }
            }
        } catch (final XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() { }
            });

        }
    }

    /**
     * Only dismisses the progress indicator; no request is retried here.
     */
    @Override
    public void onTokenRequestComplete(Boolean status) {
        ProgressManager.dismissProgress();
    }

    /**
     * Shows the message from the server or SOAPRequest under a general error title. The key is not
     * used.
     */
    @Override
    public void onTaskFailure(String key, String message) {
        Utils.alertShow(getString(R.string.GENERAL_ERROR),message,getActivity());
        ProgressManager.dismissProgress();
    }


    /**
     * Sends the meter-shift request with the customer, premise, account, region, service, reason
     * and connection data collected so far. apiCall is set before the connection check, so a later
     * reply goes to parseMSResponceXml.
     */
    public void submitSetMeterShiftDataMS(){
        apiCall = "SetMeterShiftDataMS";
        if (Utils.checkConnection(contexts)){
            ProgressManager.showProgress(contexts);
        } else {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            return;
        }
        Common.isFromSAP = false;
        String valToken = Common.getDataFromPref(Common.tokenIdentifier,contexts);
        String custID = Common.getDataFromPref(Common.customerIDIdentifier,contexts);
        String lang = Common.getDataFromPref(Common.languageIdentifier,contexts);

        // The language code is "1" for English and "2" for any other language.
        if (lang.equals("en")){ lang = "1"; } else { lang = "2"; }
        String xmlBuffer =  Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:SetMeterShiftDataMS>"+
                "<mob:CustId>"+ Utils.encryptToAESString(custID)+"</mob:CustId>"+
                "<mob:PremiseNumber>"+ Utils.encryptToAESString(tv_premise_acc_no.getText().toString())+"</mob:PremiseNumber>"+
                "<mob:BusinessPartner>"+ Utils.encryptToAESString(et_bpNo.getText().toString())+"</mob:BusinessPartner>"+
                "<mob:AccountNumber>"+ Utils.encryptToAESString(et_acctNo.getText().toString())+"</mob:AccountNumber>"+
                "<mob:Region>"+ Utils.encryptToAESString(CustomerRegion)+"</mob:Region>"+
                "<mob:MeterType>"+ Utils.encryptToAESString(serviceTypeIDString)+"</mob:MeterType>"+
                "<mob:Reason>"+ Utils.encryptToAESString(meterShiftingReasonString)+"</mob:Reason>"+
                "<mob:ConnectionObject>"+ Utils.encryptToAESString(ConnectionObject)+"</mob:ConnectionObject>"+
                "<mob:TempRefNo>"+ Utils.encryptToAESString(TempRefNo)+"</mob:TempRefNo>"+
                "<mob:Language>"+ Utils.encryptToAESString(lang)+"</mob:Language>"+
                "<mob:valSecToken>"+valToken+"</mob:valSecToken>"+
                "</mob:SetMeterShiftDataMS>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(MeterShiftingStep2Fragment.this, Utils.SetMeterShiftDataMS,xmlBuffer, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod,getActivity()).execute();
    }

    /**
     * Checks, in order, the service type, the shifting target, the fee, the reason and all six
     * page flags, stopping at the first failure with an alert. When everything passes, it sends
     * UploadFiles. apiCall is set to "UploadFiles" before the checks and keeps that value even
     * when a check fails.
     */
    public void uploadFilesToSAP() {
        Common.isFromSAP = false;
        apiCall = "UploadFiles";
        Boolean isAllValidated = true;
        boolean isConnected = Utils.checkConnection(contexts);
        if (isConnected){
            if (TextUtils.isEmpty(et_serviceType.getText().toString()) || et_serviceType.getText().toString().equals(getString(R.string.PLEASE_SELECT))){
                Utils.alertShow(getString(R.string.ALERT),
                        getString(R.string.REQUIRED_EMPTY),activity);
                et_serviceType.setError(getString(R.string.PLEASE_ENTER));
                isAllValidated = false;
                return;
            }
            if (TextUtils.isEmpty(et_meterShiftingTo.getText().toString()) || et_meterShiftingTo.getText().toString().equals(getString(R.string.PLEASE_SELECT))){
                Utils.alertShow(getString(R.string.ALERT),
                        getString(R.string.REQUIRED_EMPTY),activity);
                et_meterShiftingTo.setError(getString(R.string.PLEASE_ENTER));
                isAllValidated = false;
                return;
            }
            if (TextUtils.isEmpty(et_meterFee.getText().toString())){
                Utils.alertShow(getString(R.string.ALERT),
                        getString(R.string.REQUIRED_EMPTY),activity);
                et_meterFee.setError(getString(R.string.PLEASE_ENTER));
                isAllValidated = false;
                return;
            }
            if (meterShiftingReasonString.equals("") || meterShiftingReasonString.length() == 0){
                Utils.alertShow(getString(R.string.ALERT),
                        getString(R.string.REQUIRED_EMPTY),activity);
                et_meterShiftingTo.setError(getString(R.string.PLEASE_ENTER));
                isAllValidated = false;
                return;
            }
            // All six flags must be true. showDocuments and PDF mode have already set the flags
            // for slots that need no file, so only slots that are shown and expected can block
            // here.
            if (isSelectDoc1FirstPage == true && isSelectDoc1SecondPage == true && isSelectDoc2FirstPage == true
                    && isSelectDoc2SecondPage == true && isSelectDoc3FirstPage == true && isSelectDoc3SecondPage == true){ } else {
                Utils.alertShow(getString(R.string.ALERT),
                        getString(R.string.UPLOAD_IMAGE_ALERT),activity);
                isAllValidated = false;
                return;
            }
            isAllValidated = true;
        } else {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            isAllValidated = false;
        }

        // This line is reached with isAllValidated false only when there is no connection; every
        // other failure has already returned.
        if (isAllValidated){ } else { return; }

        ProgressManager.showProgress(getActivity());
        String valToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String custID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        // If encryption throws, the stack trace is printed and custID keeps its stored,
        // unencrypted value.
        try {
            custID = Utils.encryptToAESString(custID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String tempRefNo = TempRefNo;
        String[] array = tempRefNo.split("-");
        tempRefNo = array[1];

        String xmlBuffer = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UploadFiles>" +
                "<mob:custId>" + custID + "</mob:custId>" +
                "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                "<mob:ownerType>" + Utils.encryptToAESString("0") + "</mob:ownerType>" +
                "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>" +
                "<mob:serviceId>" + Utils.encryptToAESString("18") + "</mob:serviceId>" +
                "<mob:tempRefNo>" + Utils.encryptToAESString(tempRefNo) + "</mob:tempRefNo>" +
                "<mob:valSecToken>" + valToken + "</mob:valSecToken>" +
                "</mob:UploadFiles>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(MeterShiftingStep2Fragment.this, Utils.UploadFilesSoapAction,
                xmlBuffer, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod,getActivity()).execute();
    }

    /**
     * Calls Application.lanriDorToken with the reference number, service id "18" and "1" for
     * service "01", or "3" for any other service. It then shows a success dialog that cannot be
     * cancelled. Its OK button closes the dialog and calls MeterShiftingBackClicked.
     */
    public void showFinalSuccessPopUp(){

        if (serviceTypeIDString.equals("01")){
            Application.getInstance().lanriDorToken(getActivity(),SuccessTempRefNo,"18","1");
        }else if (serviceTypeIDString.equals("03")){
            Application.getInstance().lanriDorToken(getActivity(),SuccessTempRefNo,"18","3");
        }else {
            Application.getInstance().lanriDorToken(getActivity(),SuccessTempRefNo,"18","3");
        }

        String msg = getString(R.string.MS_SUCCESS_MSG)+" "+SuccessTempRefNo;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(contexts);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"),  Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.MeterShiftingBackClicked();
                    }
                });
        builder.show();
    }

    /**
     * Used by showPictureDialog when the camera permission is missing.
     */
    public void askPermission() {
        askForPermission();
    }

    /**
     * Requests CAMERA with MY_CAMERA_PERMISSION_CODE in both branches, and the result arrives in
     * onRequestPermissionsResult. If the permission is already granted, it only shows a toast and
     * does not open the camera.
     */
    private void askForPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    android.Manifest.permission.CAMERA)) {

                requestPermissions(
                        new String[]{android.Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);

            } else {

                // No explanation needed; request the permission
                requestPermissions(
                        new String[]{android.Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            Toast.makeText(getActivity(), "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }
    }
}
