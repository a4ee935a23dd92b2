/*
 * Drives a screen for resubmitting an ownership-change request whose documents came back with a
 * review status. On creation it reads a reference from the host activity's intent, fetches the
 * saved request over SOAP, fills the read-only customer fields and lays out up to four document
 * slots from the returned file list. The user replaces documents by camera, gallery or PDF picker,
 * and each pick is uploaded at once as a multipart request through Retrofit, while per-slot
 * boolean flags record which slots still need a file. Submit sends an upload-confirmation SOAP
 * call and, only when that returns success code "00", a resubmit call; every SOAP reply is routed
 * by the shared apiCall field inside onTaskComplete. The host activity must implement
 * OwnerShipChangeListner, because the document viewer and the final back navigation both go
 * through it.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.OtherServFileRejectedService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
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
 * Implements TaskCompleted so SOAPRequest can hand replies and failures back here; each view gets
 * its own anonymous click listener in onCreateView rather than going through this class's onClick.
 */
public class OwnershipChangeRejectFragment extends Fragment implements TaskCompleted, View.OnClickListener {

    /**
     * Context captured in onAttach; connection checks, preference reads, dialogs, toasts and the
     * upload progress indicator all use it.
     */
    Context contexts;
    /**
     * First-page and last-page image views for the four document slots; they show the picked
     * picture, a PDF icon, or an approved or rejected drawable, and the first-page views also act
     * as the tap target for viewing or picking.
     */
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader,
            iv_req_doc2_last_page_uploader, iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader,
            iv_req_doc4_first_page_uploader, iv_req_doc4_last_page_uploader;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc1_pdf_name,
            tv_req_doc2_second_page, tv_req_doc3_first_page,tv_personal_details_head, tv_req_doc2_pdf_name,
            tv_req_doc3_second_page, tv_req_doc4_first_page, tv_req_doc4_second_page,tv_req_doc3_pdf_name,tv_req_doc4_pdf_name,
            tv_required_doc_one, tv_required_doc_two, tv_required_doc_three, tv_required_doc_four, tv_premise_acc_no,
            btn_back;
    /**
     * GALLERY is the request code for the gallery pick and is matched in onActivityResult; camera
     * captures come back under CAMERA_REQUEST instead.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Host activity, set in onAttach only when the context is an Activity; upload callbacks and
     * alerts read strings and show dialogs through it.
     */
    Activity activity;
    /**
     * Per-slot readiness flags, one for each page of each of the four slots. uploadFilesToSAP
     * checks only the four first-page flags, so a second-page flag never blocks submission on its
     * own.
     */
    Boolean isSelectDoc1FirstPage = true, isSelectDoc1SecondPage = true, isSelectDoc2FirstPage = true,
            isSelectDoc2SecondPage = true, isSelectDoc3FirstPage = true, isSelectDoc3SecondPage = true,
            isSelectDoc4FirstPage = true, isSelectDoc4SecondPage = true;
    /**
     * When a slot's flag is true, tapping its first-page view opens the PDF picker instead of the
     * camera or gallery dialog; refreshDocumentView sets all four to true and the segmented
     * controls switch them.
     */
    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false, isFourthPDF = false;
    String idType = "";
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3, segmented_doc4;
    /**
     * Set only when the host activity implements the interface; processCompleted and
     * loadWebViewMethod call it without a null check, so they require such a host.
     */
    private OwnerShipChangeListner listener;
    ScrollView mScrollView;
    RadioButton required_doc1_pdf, required_doc2_pdf, required_doc3_pdf, required_doc4_pdf,
            required_doc1_image, required_doc2_image, required_doc3_image, required_doc4_image;
    /**
     * Base64 copies of the accepted JPEG bytes for each page, written by getImage when a picture
     * passes the size check.
     */
    String doc1_first_page_imagestr;
    String doc1_last_page_imagestr;
    String doc2_first_page_imagestr;
    String doc2_last_page_imagestr;
    String doc3_first_page_imagestr;
    String doc3_last_page_imagestr;
    String doc4_first_page_imagestr;
    String doc4_last_page_imagestr;
    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout,
            required_documents_four_layout;
    String changeOptionString = "", premiseTypeString = "", regionString = "";
    /**
     * ReferenceNumber and TempReferenceNumber are filled from the fetched request and sent with
     * both upload and resubmit calls; the resubmit reply may overwrite ReferenceNumber, which the
     * success dialog then shows.
     */
    String ReferenceNumber = "", TempReferenceNumber = "", PremiseNumber = "", IDType = "", IdNumber = "",
            Nationality = "", CustFNameEng = "", CustLNameEng = "", CustFNameArb = "",
            CustLNameArb = "", MobileNumber = "", EmailId = "", ChangeOption = "";
    EditText et_step2_acct_no,et_step2_ID, et_step2_first_name_english, et_step2_last_name_english, et_step2_first_name_arabic,
            et_step2_last_name_arabic,et_step2_full_name_arabic, et_step2_mobile, et_step2_email;
    /**
     * Holds the decrypted NationalityDesc text from the fetched request and is shown as is; the
     * "0" default is replaced whenever that tag is present.
     */
    String nationalityID = "0";
    TextView et_full_name, et_cus_address,tv_step2_change_option,tv_step2_nationality,et_idType;
    Boolean isNationality = false;
    /**
     * Parallel arrays filled by parseGetRejectedDataOCResponse, where index i of each array
     * describes the same server document; the pickers refuse to open while the ID, name or size
     * array is still null.
     */
    String[] nationalityNameList, nationalityIDList, idTypeNameList, idTypeList, changeOptionNameList,
            changeOptionIDList, fileIDList, fileNameList, fileSizeList, fileRejectList,filePathList;
    /**
     * Path of the last picked PDF, set in onActivityResult and read by uploadFile when the file
     * type is "2".
     */
    String pdfPath;
    /**
     * Last image file saved by getImage; uploadFile sends this file for every image upload, not
     * the picked Uri.
     */
    File pathName;
    /**
     * Document path handed to the host viewer; the first-page click handlers copy a FilePath into
     * it before calling loadWebViewMethod.
     */
    String html;

    RelativeLayout relativeLayoutNationality;
    LinearLayout acct_num_ll;

    /**
     * Names the request whose reply onTaskComplete and onTaskFailure will handle next; each
     * request method overwrites it before sending, so only the most recent request's reply is
     * routed correctly.
     */
    String apiCall = "", TempRefNo = "";
    /**
     * Reference read from the intent extra "RejectRefNumber"; onTaskFailure reuses it to fetch the
     * request again after a nationality-list failure.
     */
    String rejectedRefNumber = "";

    /**
     * Per-slot values copied from the server list by showDocuments. The fileSize value goes into
     * the upload error message, the fileID value goes with each upload, the FilePath value opens
     * in the viewer, and fileRej holds the review status: "1" shows the approved drawable, "2"
     * shows the rejected one, and empty means the slot accepts new picks.
     */
    String fileSize1 = "0", fileID1 = "", fileRej1 = "",FilePath1="";
    String fileSize2 = "0", fileID2 = "", fileRej2 = "",FilePath2="";
    String fileSize3 = "0", fileID3 = "", fileRej3 = "",FilePath3="";
    String fileSize4 = "0", fileID4 = "", fileRej4 = "",FilePath4="";

    /**
     * READ_REQUEST_CODE (42) serves both the PDF picker result and one permission-result branch,
     * so both callbacks match the same number.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5, READ_REQUEST_CODE = 42;
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Delete icons for each page of each slot; they start hidden and become visible when a file is
     * picked or the server marks a slot with status "2".
     */
    ImageView req_doc1_first_delete, req_doc1_second_delete , req_doc2_first_delete, req_doc2_second_delete,
            req_doc3_first_delete, req_doc3_second_delete, req_doc4_first_delete, req_doc4_second_delete;
    /**
     * Slot codes for imageDeleteCompleted: "1" to "4" name the slot whose first or second page is
     * cleared, and "0" means nothing to clear. The click handlers set them and
     * imageDeleteCompleted resets them to "0".
     */
    String imageToDelete = "0", image2ToDelete = "0", PDFtoDelete = "0", docIDtoDelete = "0",
            fileTypetoDelete = "0", fileFBtoDelete = "0";

    /**
     * Routing key such as "firstPage_doc1", "secondPage_doc3" or "firstPage_doc2_pdf", set when an
     * uploader is tapped and read by onActivityResult and getImage to decide which slot receives
     * the result.
     */
    private String imageSelection;
    int lastTextLength = 0;
    public OwnershipChangeRejectFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with no arguments; the reference number comes from the host activity's
     * intent, not from fragment arguments.
     */
    public static OwnershipChangeRejectFragment newInstance() {
        return new OwnershipChangeRejectFragment();
    }

    /**
     * Keeps both the context and, when possible, the activity and listener; a non-Activity context
     * leaves activity and listener null, which onCreateView's use of activity would not survive.
     */
    @Override
    public void onAttach(@NonNull Context contxt) {
        super.onAttach(contxt);
        contexts = contxt;
        if (contxt instanceof Activity) {
            this.activity = (Activity) contxt;
            if (this.activity instanceof OwnerShipChangeListner) {
                this.listener = (OwnerShipChangeListner) this.activity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_change_reject, container, false);
        // Keeps the soft keyboard hidden while the screen opens, since the fields here are filled
        // from the server rather than typed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mScrollView = view.findViewById(R.id.sa2_scrollview);
        tv_premise_acc_no = view.findViewById(R.id.tv_premise_acc_no);
        et_full_name = view.findViewById(R.id.et_full_name);
        et_cus_address = view.findViewById(R.id.et_cus_address);
        tv_step2_change_option = view.findViewById(R.id.tv_step2_change_option);

        acct_num_ll = view.findViewById(R.id.acct_num_ll);
        et_step2_acct_no = view.findViewById(R.id.et_step2_acct_no);

        et_step2_first_name_english = view.findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = view.findViewById(R.id.et_step2_last_name_english);

        et_step2_first_name_arabic = view.findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = view.findViewById(R.id.et_step2_last_name_arabic);
        et_step2_full_name_arabic = view.findViewById(R.id.et_step2_full_name_arabic);

        et_step2_mobile = view.findViewById(R.id.et_step2_mobile);
        et_step2_email = view.findViewById(R.id.et_step2_email);

        tv_step2_nationality = view.findViewById(R.id.tv_step2_nationality);
        et_idType = view.findViewById(R.id.et_idType);
        et_step2_ID = view.findViewById(R.id.et_step2_eID);

        tv_req_doc1_first_page = view.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = view.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = view.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = view.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = view.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = view.findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc4_first_page = view.findViewById(R.id.tv_req_doc4_first_page);
        tv_req_doc4_second_page = view.findViewById(R.id.tv_req_doc4_second_page);

        tv_personal_details_head = view.findViewById(R.id.tv_personal_details_head);

        tv_req_doc1_pdf_name = view.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = view.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = view.findViewById(R.id.tv_req_doc3_pdf_name);
        tv_req_doc4_pdf_name = view.findViewById(R.id.tv_req_doc4_pdf_name);

        required_doc1_pdf = view.findViewById(R.id.required_doc1_pdf);
        required_doc2_pdf = view.findViewById(R.id.required_doc2_pdf);
        required_doc3_pdf = view.findViewById(R.id.required_doc3_pdf);
        required_doc4_pdf = view.findViewById(R.id.required_doc4_pdf);
        required_doc1_image = view.findViewById(R.id.required_doc1_image);
        required_doc2_image = view.findViewById(R.id.required_doc2_image);
        required_doc3_image = view.findViewById(R.id.required_doc3_image);
        required_doc4_image = view.findViewById(R.id.required_doc4_image);

        iv_req_doc1_first_page_uploader = view.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = view.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = view.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = view.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = view.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = view.findViewById(R.id.iv_req_doc3_last_page_uploader);
        iv_req_doc4_first_page_uploader = view.findViewById(R.id.iv_req_doc4_first_page_uploader);
        iv_req_doc4_last_page_uploader = view.findViewById(R.id.iv_req_doc4_last_page_uploader);

        req_doc1_first_delete = view.findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = view.findViewById(R.id.reqdoc1_delete_second);
        req_doc2_first_delete = view.findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = view.findViewById(R.id.reqdoc2_delete_second);
        req_doc3_first_delete = view.findViewById(R.id.reqdoc3_delete_first);
        req_doc3_second_delete = view.findViewById(R.id.reqdoc3_delete_second);
        req_doc4_first_delete = view.findViewById(R.id.reqdoc4_delete_first);
        req_doc4_second_delete = view.findViewById(R.id.reqdoc4_delete_second);

        // Every delete icon starts hidden; a pick, or a status of "2" from the server, makes the
        // matching one visible later.
        req_doc1_first_delete.setVisibility(View.GONE);
        req_doc1_second_delete.setVisibility(View.GONE);
        req_doc2_first_delete.setVisibility(View.GONE);
        req_doc2_second_delete.setVisibility(View.GONE);
        req_doc3_first_delete.setVisibility(View.GONE);
        req_doc3_second_delete.setVisibility(View.GONE);
        req_doc4_first_delete.setVisibility(View.GONE);
        req_doc4_second_delete.setVisibility(View.GONE);

        relativeLayoutNationality = view.findViewById(R.id.relativeLayoutNationality);
        tv_required_doc_one = view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = view.findViewById(R.id.tv_required_doc_three);
        tv_required_doc_four = view.findViewById(R.id.tv_required_doc_four);
        required_documents_one_layout = view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = view.findViewById(R.id.required_documents_three_layout);
        required_documents_four_layout = view.findViewById(R.id.required_documents_four_layout);


        // The reference arrives as an extra on the host activity's intent. When the key is missing
        // or its value is empty, nothing is fetched, the file arrays stay null, and any later tap
        // on an uploader shows the server-failure alert instead of a picker.
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle !=null){
            if(bundle.containsKey("RejectRefNumber")){
                rejectedRefNumber = bundle.getString("RejectRefNumber");
                if(rejectedRefNumber.length() > 0){

                    // Starts the fetch before the segmented controls and label arrays below are
                    // set up; the reply is handled through onTaskComplete, which in turn reads
                    // these views and the idTypeNameList and changeOptionNameList arrays.
                    GetRejectedDataOC(rejectedRefNumber);

                }
            }
        }

        segmented_doc1 = view.findViewById(R.id.required_doc1_segmented_control);
        // Switches slot 1 between PDF mode and two-page image mode. Both cases are ignored while
        // fileRej1 is non-empty, that is while the server status still applies or until a delete
        // clears it, so a reviewed slot cannot be reconfigured before the user deletes it.
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.required_doc1_pdf:
                        if(fileRej1.length() <= 0) {
                            // PDF mode needs one file, so the first-page flag is cleared,
                            // demanding a pick before submit, while the second-page flag is set
                            // true so no back page is ever required.
                            isFirstPDF = true;
                            isSelectDoc1FirstPage = false;
                            isSelectDoc1SecondPage = true;
                            tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            req_doc1_first_delete.setVisibility(View.GONE);
                            req_doc1_second_delete.setVisibility(View.GONE);

                        }
                        break;
                    case R.id.required_doc1_image:
                        if(fileRej1.length() <= 0) {
                            // Image mode clears both page flags and resets both pictures, so the
                            // user must pick fresh first and last pages; only the first-page flag
                            // is checked at submit.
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
                        }
                        break;
                }
            }
        });

        segmented_doc2 = view.findViewById(R.id.required_doc2_segmented_control);
        // Same rules as slot 1, for slot 2 and fileRej2.
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.required_doc2_pdf:
                        if(fileRej2.length() <= 0) {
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
                        }
                        break;
                    case R.id.required_doc2_image:
                        if(fileRej2.length() <= 0) {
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

                            req_doc2_first_delete.setVisibility(View.GONE);
                            req_doc2_second_delete.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        segmented_doc3 = view.findViewById(R.id.required_doc3_segmented_control);
        // Same rules as slot 1, for slot 3 and fileRej3.
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.required_doc3_pdf:
                        if(fileRej3.length() <= 0) {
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
                        }
                        break;
                    case R.id.required_doc3_image:
                        if(fileRej3.length() <= 0) {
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
                        }
                        break;
                }
            }
        });

        segmented_doc4 = view.findViewById(R.id.required_doc4_segmented_control);
        // Same rules as slot 1, for slot 4 and fileRej4.
        segmented_doc4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.required_doc4_pdf:
                        if(fileRej4.length() <= 0) {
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
                        }
                        break;
                    case R.id.required_doc4_image:
                        if(fileRej4.length() <= 0) {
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
                        }
                        break;
                }
            }
        });

        // A tap on slot 1's first page has two meanings. While fileRej1 holds a status from the
        // server, it opens the stored document in the host viewer; once the status is cleared, it
        // starts a new pick.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fileRej1.length() > 0){
                    html = FilePath1;
                    loadWebViewMethod();
                }else {
                    // The dialog only appears here and the user chooses later, so setting
                    // imageSelection after showing it still happens before onActivityResult reads
                    // it.
                    if (isFirstPDF == false) {
                        showPictureDialog();
                        imageSelection = "firstPage_doc1";
                    } else {
                        imageSelection = "firstPage_doc1_pdf";
                        performFileSearch();
                    }
                }
            }
        });
        // The last-page view always offers the camera or gallery dialog, since only image mode
        // shows it.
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
                if(fileRej2.length() > 0){
                    html = FilePath2;
                    loadWebViewMethod();
                }else {
                    if (isSecondPDF == false) {
                        showPictureDialog();
                        imageSelection = "firstPage_doc2";
                    } else {
                        imageSelection = "firstPage_doc2_pdf";
                        performFileSearch();
                    }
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
                if(fileRej3.length() > 0){
                    html = FilePath3;
                    loadWebViewMethod();
                }else {
                    if (isThirdPDF == false) {
                        showPictureDialog();
                        imageSelection = "firstPage_doc3";
                    } else {
                        imageSelection = "firstPage_doc3_pdf";
                        performFileSearch();
                    }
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
                if(fileRej4.length() > 0){
                    html = FilePath4;
                    loadWebViewMethod();
                }else {
                    if (isFourthPDF == false) {
                        showPictureDialog();
                        imageSelection = "firstPage_doc4";
                    } else {
                        imageSelection = "firstPage_doc4_pdf";
                        performFileSearch();
                    }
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

        // Delete handlers only mark which slot and page to clear, then reset the view locally
        // through imageDeleteCompleted. For example, this one sets imageToDelete to "1" and
        // image2ToDelete to "0", so only slot 1's first page is cleared.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "1";
                image2ToDelete = "0";
                imageDeleteCompleted();
            }
        });
        // Same as above for slot 1's second page: image2ToDelete "1" and imageToDelete "0".
        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "0";
                image2ToDelete = "1";
                imageDeleteCompleted();
            }
        });

        // Slot 2 uses code "2" in the same pattern; slots 3 and 4 below use "3" and "4".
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

        // Order matters: refreshDocumentView maps ID type "ZE0001" to index 0, "ZP0001" to index 1
        // and any other value to index 2.
        idTypeNameList = new String[]{getString(R.string.EMIRATES_ID),
                getString(R.string.PASSPORT),
                getString(R.string.TRADE_LICENSE)};

        // Index 0 is shown when ChangeOption is "OCO", and index 1 for any other value, including
        // empty.
        changeOptionNameList = new String[]{getString(R.string.CHANGE_OWNER1),
                getString(R.string.CHANGE_OWNER2)};

        TextView tv_step2_submit = view.findViewById(R.id.tv_step2_submit);
        // Submit goes through uploadFilesToSAP, which checks the slot flags before anything is
        // sent.
        tv_step2_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFilesToSAP();
            }
        });

        return view;
    }

    /**
     * Requests the saved ownership-change request for the given reference. Offline it only alerts;
     * online it shows progress, marks apiCall so onTaskComplete routes the reply to
     * parseGetRejectedDataOCResponse, and sends an encrypted SOAP envelope.
     */
    public void GetRejectedDataOC(String appRefNumber) {
        boolean isConnected = Utils.checkConnection(contexts);
        if (!isConnected) {
            isConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isConnected) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;

            apiCall = "GetRejectedDataOC";
            // The service's language code is "1" when the stored app language is "en" and "2" for
            // anything else.
            String languageOnline = "2";
            String appLanguage = Common.getDataFromPref(Common.languageIdentifier, getActivity());
            if (appLanguage.equals("en")) {
                languageOnline = "1";
            } else {
                languageOnline = "2";
            }
            String sessionID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            try {
                // Customer ID and reference go out encrypted; if encryption throws, the stack
                // trace is printed and the plain value from before the call is sent.
                customerId = Utils.encryptToAESString(customerId);
                appRefNumber = Utils.encryptToAESString(appRefNumber);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Element order inside the envelope is reference, customer ID, language and session
            // token; only the token is placed without encryption.
            String requestEnvelope = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetRejectedDataOC><mob:AppRefNumber >" + appRefNumber + "</mob:AppRefNumber ><mob:CustId >" + customerId + "</mob:CustId ><mob:Language >" + Utils.encryptToAESString(languageOnline) + "</mob:Language ><mob:valSecToken>" + sessionID + "</mob:valSecToken></mob:GetRejectedDataOC>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(this, Utils.GetRejectedDataOC, requestEnvelope,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }

    /**
     * Single entry point for every SOAP reply; the branch is chosen by apiCall as set by the last
     * request. The two parse methods for the upload and resubmit calls chain further calls: a "00"
     * upload reply triggers the resubmit, and a success resubmit reply opens the final dialog.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiCall.equals("GetRejectedDataOC")) {
            ProgressManager.dismissProgress();
            parseGetRejectedDataOCResponse(result);
        }else if (apiCall.equals("UploadFiles")) {
            ProgressManager.dismissProgress();
            parseFileResponseXml(result);
        }else if (apiCall.equals("ResubmitRejectedOC")) {
            ProgressManager.dismissProgress();
            parseRejectedOCResponseXml(result);
        }else if (apiCall.equals("getNationality")) {
            // Nationality replies are turned into parallel name and ID arrays, so
            // nationalityNameList[i] and nationalityIDList[i] describe the same entry.
            String appLanguage = Common.getDataFromPref(Common.languageIdentifier, contexts);

            ServiceDropDown parser = new ServiceDropDown();
            List<ServiceDropDown> dropResponse = parser.parseToResponseXml(result);

            nationalityIDList = new String[dropResponse.size()];
            nationalityNameList = new String[dropResponse.size()];

            for (int i = 0; i < dropResponse.size(); i++) {
                // English names are used for "en", and Arabic names otherwise.
                String nationalityValue = appLanguage.equals("en") ? dropResponse.get(i).VALUE_EN : dropResponse.get(i).VALUE_AR;

                // An Arabic entry with a null Arabic value falls back to its English value; this
                // check only applies when the language is exactly "ar".
                if(dropResponse.get(i).VALUE_AR == null && appLanguage.equals("ar")){
                    nationalityValue = dropResponse.get(i).VALUE_EN;
                }

                nationalityNameList[i] = nationalityValue;
                nationalityIDList[i] = dropResponse.get(i).DDVALUE;
            }
        }
    }

    /**
     * A token refresh reply only hides the progress indicator.
     */
    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {
        ProgressManager.dismissProgress();
    }

    /**
     * A failure in the nationality lookup is not shown to the user; it falls back to fetching the
     * rejected request again. Every other failure shows the error text and hides progress.
     */
    @Override
    public void onTaskFailure(String errorCode, String throwableMessage) {
        if (apiCall.equals("getNationality")) {
            GetRejectedDataOC(rejectedRefNumber);
        }else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), throwableMessage, getActivity());
            ProgressManager.dismissProgress();
        }
    }

    /**
     * First step of submission: marks apiCall so the reply reaches parseFileResponseXml, and
     * checks that every first-page flag is true before sending anything.
     */
    public void uploadFilesToSAP() {
        Common.isFromSAP = false;
        apiCall = "UploadFiles";

        boolean isConnected = Utils.checkConnection(contexts);

        // A slot flag is true when that slot needs nothing more from the user. Slots the server
        // did not list keep their default true, so only slots whose flags were cleared hold up
        // submission. Flags are cleared by a rejected status in showDocuments, by a segmented
        // control change or by a failed upload, and are set again when a file is picked.
        if (isSelectDoc1FirstPage && isSelectDoc2FirstPage && isSelectDoc3FirstPage && isSelectDoc4FirstPage) {
            // Connectivity is checked only after the flags pass, so the missing-upload alert takes
            // priority over the offline alert.
            if (!isConnected) {
                isConnected = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            }
            if (isConnected) {
                ProgressManager.showProgress(getActivity());
                String sessionID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
                String cust_id = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

                try {
                    cust_id = Utils.encryptToAESString(cust_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This envelope carries only the customer ID, reference numbers and fixed fields;
                // the files themselves were already sent one by one through uploadFile when each
                // was picked. The owner-type and account-class fields are fixed at "0" and the
                // service ID at "12", each encrypted.
                String oc_req_param = Utils.commonSoapHeaderForColdFusionSecure +  //securedStartTag
                        "<mob:UploadRejectedFiles>" +
                        "<mob:custId>" + cust_id + "</mob:custId>" +
                        "<mob:commonOwnerType>"+Utils.encryptToAESString("0")+"</mob:commonOwnerType>" +
                        "<mob:ownerType>"+Utils.encryptToAESString("0")+"</mob:ownerType>" +
                        "<mob:commonAccountClass>"+Utils.encryptToAESString("0")+"</mob:commonAccountClass>" +
                        "<mob:accountClass>"+Utils.encryptToAESString("0")+"</mob:accountClass>" +
                        "<mob:serviceId>"+Utils.encryptToAESString("12")+"</mob:serviceId>" +
                        "<mob:tempRefNo>" + Utils.encryptToAESString(TempReferenceNumber) + "</mob:tempRefNo>" +
                        "<mob:permRefNo>" + Utils.encryptToAESString(ReferenceNumber) + "</mob:permRefNo>" +
                        "<mob:valSecToken>" + sessionID + "</mob:valSecToken>" +
                        "</mob:UploadRejectedFiles>" + Utils.commonSoapEndForColdFusion;

                // Sent to the same endpoint and path as the fetch call, under the
                // UploadRejectedFiles action.
                new SOAPRequest(this, Utils.UploadRejectedFiles, oc_req_param,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();

            }
        } else {
            // Reached when any first-page flag is false, for example slot 2 has status "2" from
            // the server and nothing has been picked for it since.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }
    }

    /**
     * Second step of submission, called only from parseFileResponseXml after an upload reply of
     * "00"; its reply is routed to parseRejectedOCResponseXml.
     */
    public void submitRejectedCustomerDetailsOC() {
        Common.isFromSAP = false;
        apiCall = "ResubmitRejectedOC";

        boolean isConnected = Utils.checkConnection(contexts);
        if (!isConnected) {
            isConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
        }

        if (isConnected) {
            ProgressManager.showProgress(getActivity());
            String sessionID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String cust_id = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            String languageOnline;
            String appLanguage = Common.getDataFromPref(Common.languageIdentifier, getActivity());
            // Same language mapping as the fetch: "en" gives "1", anything else gives "2".
            if (appLanguage.equals("en")) {
                languageOnline = "1";
            } else {
                languageOnline = "2";
            }

            try {
                cust_id = Utils.encryptToAESString(cust_id);
                languageOnline = Utils.encryptToAESString(languageOnline);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reference numbers are encrypted inline here; the language value was already
            // encrypted in the try block above.
            String oc_req_param = Utils.commonSoapHeaderForColdFusionSecure + //securedStartTag
                    "<mob:ResubmitRejectedOC><mob:permReferenceNum >" + Utils.encryptToAESString(ReferenceNumber) +
                    "</mob:permReferenceNum ><mob:tempReferenceNum >" + Utils.encryptToAESString(TempReferenceNumber) +
                    "</mob:tempReferenceNum ><mob:language >" + languageOnline +
                    "</mob:language ><mob:valSecToken>" + sessionID + "</mob:valSecToken></mob:ResubmitRejectedOC>" +
                    Utils.commonSoapEndForColdFusion;

            new SOAPRequest(this, Utils.ResubmitRejectedOC, oc_req_param,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }

    /*Parse Rejected OC Response*/
    private void parseRejectedOCResponseXml(String result) {
        // Both codes start at "99", so a reply missing SuccessCode is treated as a failure and
        // alerts with a message of "99" unless SuccessMessage was present.
        String successCode = "99";
        String successMessage = "99";
        String value = "";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            // Pull-parser loop: value always holds the most recent text event, and each end tag
            // checks its name, so a tag's decrypted content is the text read just before it
            // closes. An element with no text of its own is decoded from whatever text came before
            // it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("SuccessMessage")) {
                            successMessage = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            // A ReferenceNumber in the reply replaces the stored one, and
                            // processCompleted shows the new value.
                            ReferenceNumber = Utils.decryptFromAESString(value);
                        }
                }
                eventType = xpp.next();
            }

            // Either "00" or "0" counts as success here.
            if (successCode.equals("00") || successCode.equals("0")) {
                processCompleted();
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), successMessage, getActivity());
            }


        } catch (XmlPullParserException | IOException e) {
            // A parse failure shows nothing to the user; the posted Runnable has no body.
            activity.runOnUiThread(new Runnable() {
                public void run() {

                }
            });
        }
    }

    /**
     * Final success dialog. The message is the submit text, three spaces, then ReferenceNumber.
     */
    public void processCompleted() {
        String msg = getString(R.string.PTP_SUBMIT_MSS) + "   " + ReferenceNumber;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(msg);
        // Not cancelable, so the OK button is the only way out, and it always leads back through
        // the host listener.
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Hands navigation to the host activity; needs listener to be set in onAttach.
                listener.ownerShipChangeRejectBackClicked();
            }
        });
        builder.show();
    }

    /*Parse rejected OC data response*/
    public void parseGetRejectedDataOCResponse(String result) {
        // Success code starts empty, so a reply without SuccessCode skips the document list and
        // leaves the slots hidden.
        String successCode = "";
        String value = "";
        Log.d(" error API:->", "" + result);
        // Progress is already dismissed in onTaskComplete before this call; repeating it here also
        // covers direct callers.
        ProgressManager.dismissProgress();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            // Same pull-parser pattern as the resubmit reply: each end tag is matched against
            // known names and the last text seen is decrypted into a field or straight into a
            // view.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("ReferenceNumber")) {
                            ReferenceNumber = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("TempReferenceNumber")) {
                            TempReferenceNumber = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("PremiseNumber")) {
                            // Premise number, names, mobile and email are written straight into
                            // views as they are parsed, so they appear even when the success code
                            // later fails.
                            tv_premise_acc_no.setText(Utils.decryptFromAESString(value));

                        }
                        if (tagName.equals("IDType")) {
                            IDType = Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("IdNumber")) {
                            IdNumber = Utils.decryptFromAESString(value);
                        }
                        // The nationality description text, not an ID, is stored here and later
                        // shown unchanged by refreshDocumentView.
                        if (tagName.equals("NationalityDesc")) {
                            nationalityID =  Utils.decryptFromAESString(value);
                        }
                        if (tagName.equals("CustFNameEng")) {
                            et_step2_first_name_english.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("CustLNameEng")) {
                            et_step2_last_name_english.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("CustFNameArb")) {
                            et_step2_first_name_arabic.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("CustLNameArb")) {
                            et_step2_last_name_arabic.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("MobileNumber")) {
                            et_step2_mobile.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("EmailId")) {
                            et_step2_email.setText(Utils.decryptFromAESString(value));
                        }
                        if (tagName.equals("ChangeOption")) {
                            ChangeOption = Utils.decryptFromAESString(value);
                        }

                }
                eventType = xpp.next();
            }

            // Only "0" or "00" builds the document list; any other code leaves the customer fields
            // filled but shows no slots and no alert.
            if (successCode.equals("0") || successCode.equals("00")){

                String appLanguage = Common.getDataFromPref(Common.languageIdentifier, contexts);

                OtherSrvFileList listParse = new OtherSrvFileList();
                // The same raw reply is parsed a second time by OtherSrvFileList to pull out the
                // per-document entries.
                List<OtherSrvFileList> fileListResponse = listParse.parseToRejectResponseXml(result);

                fileIDList = new String[fileListResponse.size()];
                fileNameList = new String[fileListResponse.size()];
                fileSizeList = new String[fileListResponse.size()];
                fileRejectList = new String[fileListResponse.size()];
                filePathList = new String[fileListResponse.size()];

                // Fills the five parallel arrays at the same index; the counter is advanced at the
                // end of the body.
                for (int i = 0; i < fileListResponse.size(); ) {

                    // The English label is URL-decoded as UTF-8, so for example "ID+Copy" or
                    // "ID%20Copy" becomes "ID Copy".
                    String name = URLDecoder.decode(fileListResponse.get(i).DOCLABLE, "UTF-8");

                    // For any language other than "en" the Arabic label replaces it, taken as sent
                    // without URL decoding.
                    if (!appLanguage.equals("en")) {
                        name = fileListResponse.get(i).DOCLABLEAR;
                    }

                    fileNameList[i] = name;

                    fileIDList[i] = fileListResponse.get(i).DOCID;
                    fileSizeList[i] = fileListResponse.get(i).DOCSIZE;
                    fileRejectList[i] = fileListResponse.get(i).DocRejection;
                    filePathList[i] = fileListResponse.get(i).FilePath;

                    i++;
                }

                // Slot layout runs only after all five arrays are complete, since showDocuments
                // indexes them directly.
                showDocuments();

            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    public void showDocuments(){
        // The branch taken depends on how many documents the server listed. Only the branch for
        // four or more shows the approved or rejected images. Entries
        // beyond the fourth are ignored.
        if (fileIDList.length == 1) {

            // One document: only slot 1 is shown and filled, and the other slots' IDs and sizes
            // are blanked.
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);

            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileRej1 = fileRejectList[0];
            FilePath1 = filePathList[0];

            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";

            // All slots start ready; slot 1 is cleared again just below if the server marked it
            // "2".
            isSelectDoc1FirstPage = true;
            isSelectDoc1SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage =  true;
            isSelectDoc3SecondPage = true;

            // Status "2" demands a new file: the delete icon appears and both page flags are
            // cleared, which blocks submit until a pick sets the first-page flag back.
            if(fileRej1.equals("2")){
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;
            }

        } else if (fileIDList.length == 2) {

            // Two documents: slots 1 and 2 are shown and filled, and slots 3 and 4 have their
            // status blanked so their segmented controls respond.
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);

            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];

            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            FilePath1 = filePathList[0];
            FilePath2 = filePathList[1];

            fileRej1 = fileRejectList[0];
            fileRej2 = fileRejectList[1];

            fileID3 = "";
            fileSize3 = "";

            fileRej3 = "";
            fileRej4 = "";

            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage =  true;
            isSelectDoc3SecondPage = true;

            // Same status "2" rule per slot; in this branch the uploader keeps its default picture
            // rather than the rejected drawable.
            if(fileRej1.equals("2")){
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;
            }

            if(fileRej2.equals("2")){
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;
            }

        } else if (fileIDList.length == 3) {

            // Three documents: slots 1 to 3 are shown, filled and reset to ready before their own
            // status check.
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
            FilePath1 = filePathList[0];
            FilePath2 = filePathList[1];
            FilePath3 = filePathList[2];

            fileRej1 = fileRejectList[0];
            fileRej2 = fileRejectList[1];
            fileRej3 = fileRejectList[2];


            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc1FirstPage =  true;
            isSelectDoc1SecondPage = true;

            if(fileRej1.equals("2")){
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;
            }

            if(fileRej2.equals("2")){
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;
            }

            if(fileRej3.equals("2")){
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                isSelectDoc3FirstPage = false;
                isSelectDoc3SecondPage = false;
            }

        } else if (fileIDList.length > 3) {

            // Four or more documents: all four slots are shown and filled from indexes 0 to 3, and
            // both status values change the picture as well as the flags.
            required_documents_four_layout.setVisibility(View.VISIBLE);
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            tv_required_doc_four.setText(fileNameList[3]);

            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            FilePath1 = filePathList[0];

            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            FilePath2 = filePathList[1];

            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            FilePath3 = filePathList[2];

            fileID4 = fileIDList[3];
            fileSize4 = fileSizeList[3];
            FilePath4 = filePathList[3];

            fileRej1 = fileRejectList[0];
            fileRej2 = fileRejectList[1];
            fileRej3 = fileRejectList[2];
            fileRej4 = fileRejectList[3];

            // Status "2": rejected drawable, visible delete icon, both flags cleared so a new file
            // is required.
            if(fileRej1.equals("2")){
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;
            }
            // Status "1": approved drawable, hidden delete icon, both flags true, and both radio
            // buttons disabled so the slot's mode cannot be switched.
            if(fileRej1.equals("1")){
                req_doc1_first_delete.setVisibility(View.GONE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc1_pdf.setEnabled(false);
                required_doc1_image.setEnabled(false);
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
            }

            if(fileRej2.equals("2")){
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;
            }
            if(fileRej2.equals("1")){
                req_doc2_first_delete.setVisibility(View.GONE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc2_pdf.setEnabled(false);
                required_doc2_image.setEnabled(false);
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
            }

            if(fileRej3.equals("2")){
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc3FirstPage = false;
                isSelectDoc3SecondPage = false;
            }
            if(fileRej3.equals("1")){
                req_doc3_first_delete.setVisibility(View.GONE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc3_pdf.setEnabled(false);
                required_doc3_image.setEnabled(false);
                isSelectDoc3FirstPage = true;
                isSelectDoc3SecondPage = true;
            }

            if(fileRej4.equals("2")){
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc4FirstPage = false;
                isSelectDoc4SecondPage = false;
            }
            if(fileRej4.equals("1")){
                req_doc4_first_delete.setVisibility(View.GONE);
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc4_pdf.setEnabled(false);
                required_doc4_image.setEnabled(false);
                isSelectDoc4FirstPage = true;
                isSelectDoc4SecondPage = true;
            }

        }

        // Runs after every branch, including an empty list where no branch matches, and puts all
        // slots into PDF mode.
        refreshDocumentView();
    }

    /**
     * Writes the parsed ID type, nationality, change option and ID number into their views, then
     * puts every slot into single-file PDF mode.
     */
    public void refreshDocumentView(){
        // "ZE0001" shows the first ID label and "ZP0001" the second; any other code, including
        // empty, shows the third.
        if (IDType.equals("ZE0001")) {
            et_idType.setText(idTypeNameList[0]);
        } else if (IDType.equals("ZP0001")) {
            et_idType.setText(idTypeNameList[1]);
        } else {
            et_idType.setText(idTypeNameList[2]);
        }

        // An empty description leaves the view's existing text in place.
        if (nationalityID.length() > 0){
            tv_step2_nationality.setText(nationalityID);
        }

        if (ChangeOption.equals("OCO")) {
            tv_step2_change_option.setText(changeOptionNameList[0]);
        } else {
            tv_step2_change_option.setText(changeOptionNameList[1]);
        }
        et_step2_ID.setText(IdNumber);

        // PDF mode for all four slots: last-page uploaders hidden, first-page captions set to the
        // PDF prompt, second-page captions invisible but still taking up space.
        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
        iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
        iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
        iv_req_doc4_last_page_uploader.setVisibility(View.GONE);

        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
        tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
        tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
        tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));

        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
        tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
        tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
        tv_req_doc4_second_page.setVisibility(View.INVISIBLE);

        // With these flags true, a first-page tap on a slot with no status opens the PDF picker; a
        // segmented control change can switch a slot back to images once its status is empty.
        isFirstPDF = true;
        tv_req_doc1_pdf_name.setText("");
        isSecondPDF = true;
        tv_req_doc2_pdf_name.setText("");
        isThirdPDF = true;
        tv_req_doc3_pdf_name.setText("");
        isFourthPDF = true;
        tv_req_doc4_pdf_name.setText("");
    }

    /**
     * Handles the UploadRejectedFiles reply; only a decrypted SuccessCode of exactly "00" moves on
     * to the resubmit call.
     */
    public void parseFileResponseXml(String result) {
        String successCode = "99";
        String value="";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(value);
                        }
                }
                eventType = xpp.next();
            }

            // Unlike the other two parsers, "0" does not count as success here, and any other code
            // ends the flow silently.
            if (successCode.equals("00")) {
                submitRejectedCustomerDetailsOC();
            }

        } catch (XmlPullParserException | IOException e) {
            // A parse failure shows nothing; the posted Runnable has no body.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });

        }
    }

    /* document pdf pick from this method*/
    public void performFileSearch() {
        // Refuses to open the picker until the document list has been loaded, because the upload
        // needs the slot's file ID and size.
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.SERVER_FAILURE_RESPOSE), activity);
            return;
        }
        // If Utils.checkPermission returns false, nothing else happens here.
        if (Utils.checkPermission(getContext())) {

            Intent intent;
            // Storage Access Framework picker limited to PDFs; the result comes back to
            // onActivityResult under READ_REQUEST_CODE.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }

    }

    /* show dialog box for upload image from camera or gallery */
    private void showPictureDialog() {
        // Same guard as the PDF picker: no document list, no dialog.
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.SERVER_FAILURE_RESPOSE), activity);
            return;
        }
        // The chosen item is matched by comparing its text with the same string resources, so
        // these labels must stay distinct.
        final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setTitle(getString(R.string.CHOOSE_IMG));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Gallery access depends on Utils.checkPermission; when it returns false, the
                // gallery choice does nothing.
                boolean granted = Utils.checkPermission(contexts);

                if (items[item].equals(getString(R.string.GALLERY))) {
                    if (granted) {
                        choosePhotoFromGallary();
                    }
                } else if (items[item].equals(getString(R.string.CAMERA))) {
                    // Camera opens at once if the CAMERA permission is already held; otherwise the
                    // permission is requested and onRequestPermissionsResult opens the camera when
                    // it is granted.
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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

    /* method for handle permission result*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera permission granted opens the camera right away; a denial only shows a toast
        // asking the user to tap again.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied" + " - Please click again", Toast.LENGTH_LONG).show();
            }
        }
        // Requests under READ_REQUEST_CODE open the gallery when granted.
        if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    /* open document from the gallery*/
    public void choosePhotoFromGallary() {
        // Gallery pick from the shared image store; the result arrives under GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /* open document from the camera*/
    private void takePhotoFromCamera() {
        // Capture without an output Uri, so the camera app usually returns a small bitmap in the
        // "data" extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /* method for handle result of the chosen document , changes UI as per result */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each returned pick by request code; imageSelection then decides which slot gets
        // it. A cancelled result returns before any state changes.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    // Every image, from gallery or camera, goes through Utils.getResizedBitmap
                    // with 500 before size checking and upload.
                    Bitmap bitmapSelected = Utils.getResizedBitmap(bitmap, 500);

                    getImage(bitmapSelected, contentURI);

                } catch (IOException e) {
                    e.printStackTrace();
                    // Failure to load the picked image only shows a toast; the slot stays as it
                    // was.
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {

                Uri contentURI = data.getData();
                try {
                    Bitmap thumbnail;
                    // With no Uri in the result, the bitmap is taken from the extras; a null
                    // extras bundle throws NullPointerException here rather than reaching the
                    // resize.
                    if (contentURI == null) {
                        Objects.requireNonNull(data.getExtras());
                        thumbnail = (Bitmap) data.getExtras().get("data");
                    } else {
                        thumbnail = getBitmapFromUri(contentURI);
                    }

                    // take image bitmap and resize
                    Bitmap bitmapSelected = Utils.getResizedBitmap(thumbnail, 500);

                    // The Uri passed on may be null for camera captures; uploadFile sends the
                    // saved pathName file, not the Uri.
                    getImage(bitmapSelected, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }

            String pdfName = null;
            try {
                // FileUtil turns the picked content Uri into a File whose path is kept in pdfPath
                // for uploadFile; on failure a toast shows and the slot is left unchanged.
                File f = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - " + f.getPath() + " file -" + f + " : " + f.exists());
                pdfPath = f.getPath();
                pdfName = f.getName();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each PDF key updates only its own slot: icon, name, visible first-page delete icon
            // and a ready flag, then uploads with type "2", face "P" and that slot's file ID and
            // size.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                req_doc1_second_delete.setVisibility(View.GONE);
                // The flag is set before the upload finishes; a failed or non-200 upload clears it
                // again through clearUploadFlag.
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID1, fileSize1, "1");
            }
            if (imageSelection.equals("firstPage_doc2_pdf")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                req_doc2_second_delete.setVisibility(View.GONE);
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID2, fileSize2, "1");
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                req_doc3_second_delete.setVisibility(View.GONE);
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID3, fileSize3, "1");
            }
            if (imageSelection.equals("firstPage_doc4_pdf")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                req_doc4_second_delete.setVisibility(View.GONE);
                isSelectDoc4FirstPage = true;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc4_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID4, fileSize4, "1");
            }


        }
    }

    /* methods for converting byte to bitmap*/
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Opens the Uri read-only, decodes it, then closes the descriptor before returning the
        // bitmap.
        ParcelFileDescriptor parcelFileDescriptor = requireActivity().getContentResolver().openFileDescriptor(uri, "r");
        Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());

        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Checks the resized picture's JPEG size, then, if it fits, shows it in the slot chosen by
     * imageSelection and uploads the saved file.
     */
    private void getImage(Bitmap bitmapSelected, Uri contentURI) {
        ByteArrayOutputStream bytearroutstr = new ByteArrayOutputStream();
        // JPEG at quality 90 into memory, used both for the size check and for the Base64 copy.
        bitmapSelected.compress(Bitmap.CompressFormat.JPEG, 90, bytearroutstr);
        // The file sent by uploadFile is written here before the size check, so pathName always
        // points at the latest picture, even a rejected one.
        pathName = Common.saveImageFile(bitmapSelected, activity);
        byte[] imageBites;
        imageBites = bytearroutstr.toByteArray();

        // Integer division gives whole kilobytes, and the rounding step leaves that whole number
        // unchanged. For example, 600,000 bytes gives 585, which is above 512 and is refused;
        // 524,800 bytes gives 512, which is accepted.
        float sizeKB = imageBites.length / 1024;
        sizeKB = (Math.round((sizeKB * 10) / (float) 10));

        // An oversized picture only shows a toast: no slot, flag or upload changes.
        if (sizeKB > 512) {
            String msg = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Toast.makeText(contexts, msg, Toast.LENGTH_SHORT).show();
        } else {

            // Each key updates one page of one slot. First pages upload with face "F" and second
            // pages with "B", both with type "1" and that slot's file ID and size.
            if (imageSelection.equals("firstPage_doc1")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                doc1_first_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc1_first_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc1FirstPage = true;
                uploadFile(contentURI, "1", "F", fileID1, fileSize1, "1");
            }
            if (imageSelection.equals("secondPage_doc1")) {
                req_doc1_second_delete.setVisibility(View.VISIBLE);
                doc1_last_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc1_last_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc1SecondPage = true;
                uploadFile(contentURI, "1", "B", fileID1, fileSize1, "1");
            }
            if (imageSelection.equals("firstPage_doc2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                doc2_first_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc2_first_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc2FirstPage = true;
                uploadFile(contentURI, "1", "F", fileID2, fileSize2, "1");
            }
            if (imageSelection.equals("secondPage_doc2")) {
                req_doc2_second_delete.setVisibility(View.VISIBLE);
                doc2_last_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc2_last_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc2SecondPage = true;
                uploadFile(contentURI, "1", "B", fileID2, fileSize2, "1");
            }
            if (imageSelection.equals("firstPage_doc3")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                doc3_first_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc3_first_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc3FirstPage = true;
                uploadFile(contentURI, "1", "F", fileID3, fileSize3, "1");
            }
            if (imageSelection.equals("secondPage_doc3")) {
                req_doc3_second_delete.setVisibility(View.VISIBLE);
                doc3_last_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc3_last_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc3SecondPage = true;
                uploadFile(contentURI, "1", "B", fileID3, fileSize3, "1");
            }
            if (imageSelection.equals("firstPage_doc4")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                doc4_first_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc4_first_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc4FirstPage = true;
                uploadFile(contentURI, "1", "F", fileID4, fileSize4, "1");
            }
            if (imageSelection.equals("secondPage_doc4")) {
                req_doc4_second_delete.setVisibility(View.VISIBLE);
                doc4_last_page_imagestr = Base64.encodeToString(imageBites, Base64.DEFAULT);
                iv_req_doc4_last_page_uploader.setImageBitmap(bitmapSelected);
                isSelectDoc4SecondPage = true;
                uploadFile(contentURI, "1", "B", fileID4, fileSize4, "1");
            }
        }
    }

    /**
     * Uploads one file as a multipart form through Retrofit. The file comes from pathName when
     * fileType is "1" (image) and from pdfPath otherwise, and the reply only matters when it
     * fails, because the slot flag was already set by the caller.
     */
    private void uploadFile(Uri fileUri, String fileType, final String fileFB, final String docID, final String fileSizeFile, String docRejection) {
        ProgressManager.showProgress(contexts);

        // The upload address comes from a stored preference; its "FileUpload.cfm" part is swapped
        // for another script name.
        String baseURL = Common.getDataFromPref("FileUpldURLIdentifier", getActivity());

        // For example, ".../FileUpload.cfm" becomes ".../OthServFileUpload.cfm/". The trailing
        // slash is needed because Retrofit rejects a base URL that does not end in "/".
        baseURL = baseURL.replace("FileUpload.cfm", "OthServFileUpload.cfm/");

        String sessionID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

        // Image uploads send the last file saved by getImage; PDF uploads send the file at
        // pdfPath. The file is read when the request body is written, so it must still exist at
        // that point.
        File originalFile;
        if(fileType.equals("1")) {
            originalFile = pathName;
        }else {
            originalFile = new File(pdfPath);
        }
        // Content type follows the file type: "image/jpg" for "1", "application/pdf" for anything
        // else.
        String fileMime = "application/pdf";
        if(fileType.equals("1")) {
            fileMime = "image/jpg";
        }

        RequestBody filePart = RequestBody.create(
                MediaType.parse(fileMime),
                originalFile);
        // The file goes in the "valFile" form part under the file's own name.
        MultipartBody.Part file = MultipartBody.Part.createFormData("valFile", originalFile.getName(), filePart);

        // Each text field becomes a plain-text part; their order in postImage below must match the
        // parameters of OtherServFileRejectedService.
        RequestBody filePath = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        RequestBody valSecToken = RequestBody.create(
                MediaType.parse("text/plain"),
                sessionID);
        RequestBody valCustId = RequestBody.create(
                MediaType.parse("text/plain"),
                customerId);
        RequestBody valDocType = RequestBody.create(
                MediaType.parse("text/plain"),
                fileType);
        RequestBody valFileFB = RequestBody.create(
                MediaType.parse("text/plain"),
                fileFB);
        RequestBody valDocID = RequestBody.create(
                MediaType.parse("text/plain"),
                docID);

        // The temporary reference from the fetched request ties each file to the pending request,
        // and the fixed "12" service value matches the one sent in the SOAP upload call.
        RequestBody valRefNo = RequestBody.create(
                MediaType.parse("text/plain"),
                TempReferenceNumber);
        RequestBody valServType = RequestBody.create(
                MediaType.parse("text/plain"),
                "12");
        // The customer ID is sent as both customer and account number, unencrypted here, unlike
        // the SOAP calls that pass it through encryptToAESString.
        RequestBody valAccNo = RequestBody.create(
                MediaType.parse("text/plain"),
                customerId);
        // Every caller in this class passes "1" for this field.
        RequestBody valDocRej = RequestBody.create(
                MediaType.parse("text/plain"),
                docRejection);

        Log.d("requestURL:", baseURL);

        // A new Retrofit instance is built for each upload, with a Gson converter; the reply is
        // read only as a raw ResponseBody.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        OtherServFileRejectedService fileUplodeService = retrofit.create(OtherServFileRejectedService.class);

        Call<ResponseBody> call = fileUplodeService.postImage(file, filePath, valSecToken, valDocType, valServType, valAccNo, valFileFB, valDocID, valRefNo, valCustId, valDocRej);

        // Runs asynchronously; both callbacks hide progress and use activity for strings and
        // alerts.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();

                String msg = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSizeFile;
                int statusCode = response.code();
                // Any status other than 200 is reported as a size problem, showing the slot's
                // server size, and the slot's flag is cleared so submit stays blocked.
                if (statusCode != 200) {
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), msg, activity);
                    clearUploadFlag(docID, fileFB);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or setup failures show a generic upload error and clear the slot's flag.
                ProgressManager.dismissProgress();
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
                clearUploadFlag(docID, fileFB);
            }
        });

    }

    /**
     * Undoes the ready flag for the slot whose file ID matches. Face "B" clears the second-page
     * flag and anything else clears the first. IDs are compared in slot order, so if two slots
     * share an ID only the first is cleared, and an ID matching no slot changes nothing.
     */
    private void clearUploadFlag(String docID, String fileFB) {
        boolean second = fileFB.equals("B");
        if (docID.equals(fileID1)) {
            if (second) { isSelectDoc1SecondPage = false; } else { isSelectDoc1FirstPage = false; }
        } else if (docID.equals(fileID2)) {
            if (second) { isSelectDoc2SecondPage = false; } else { isSelectDoc2FirstPage = false; }
        } else if (docID.equals(fileID3)) {
            if (second) { isSelectDoc3SecondPage = false; } else { isSelectDoc3FirstPage = false; }
        } else if (docID.equals(fileID4)) {
            if (second) { isSelectDoc4SecondPage = false; } else { isSelectDoc4FirstPage = false; }
        }
    }

    /**
     * Clears a page's picture and delete icon locally, as chosen by the two slot codes; no request
     * is sent from here. Clearing fileRej for that slot makes its first-page tap pick again
     * instead of opening the viewer, and lets its segmented control respond. Ready flags are left
     * as they are.
     */
    public void imageDeleteCompleted() {

        // The second page is handled first; each block resets its own code to "0" so a later call
        // does nothing until a handler sets a code again.
        if (!image2ToDelete.equals("0")) {
            if (image2ToDelete.equals("1")) {
                iv_req_doc1_last_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(View.GONE);
                fileRej1 = "";
            } else if (image2ToDelete.equals("2")) {
                iv_req_doc2_last_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(View.GONE);
                fileRej2 = "";
            } else if (image2ToDelete.equals("3")) {
                iv_req_doc3_last_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc3_second_delete.setVisibility(View.GONE);
                fileRej3 = "";
            } else if (image2ToDelete.equals("4")) {
                iv_req_doc4_last_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc4_second_delete.setVisibility(View.GONE);
                fileRej4 = "";
            }
            image2ToDelete = "0";
        }

        // First-page clearing also empties the PDF name, since in PDF mode the first page holds
        // the PDF.
        if (!imageToDelete.equals("0")) {
            if (imageToDelete.equals("1")) {
                iv_req_doc1_first_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(View.GONE);
                tv_req_doc1_pdf_name.setText("");
                fileRej1 = "";
            } else if (imageToDelete.equals("2")) {
                iv_req_doc2_first_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(View.GONE);
                tv_req_doc2_pdf_name.setText("");
                fileRej2 = "";
            } else if (imageToDelete.equals("3")) {
                iv_req_doc3_first_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc3_first_delete.setVisibility(View.GONE);
                tv_req_doc3_pdf_name.setText("");
                fileRej3 = "";
            } else if (imageToDelete.equals("4")) {
                iv_req_doc4_first_page_uploader.setImageResource
                        (R.drawable.ic_upload_image);
                req_doc4_first_delete.setVisibility(View.GONE);
                tv_req_doc4_pdf_name.setText("");
                fileRej4 = "";
            }
            imageToDelete = "0";
        }
    }

    /* ask for camera permission when user try to take imge from camera*/
    public void askPermission() {
        // Public entry that only forwards to askForPermission.
        askForPermission();
    }

    /* ask for camera permission when user try to take imge from camera*/
    private void askForPermission() {
        // Both branches make the same request; the result arrives in onRequestPermissionsResult
        // under MY_CAMERA_PERMISSION_CODE.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission
                        .CAMERA}, MY_CAMERA_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission
                        .CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            // Reached only when the permission is already held; it shows a toast and does not open
            // the camera.
            Toast.makeText(getActivity(), "android.permission.CAMERA is already granted.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the nationality drop-down values, with type "6" encrypted, from the
     * service-activation endpoint; onTaskComplete turns the reply into nationalityNameList and
     * nationalityIDList.
     */
    public void getNationalityList() {
        final boolean isConnected = Utils.checkConnection(contexts);
        if (!isConnected) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }

        if (isConnected) {
            // apiCall is set only when online, so an offline call leaves any earlier routing in
            // place.
            apiCall = "getNationality";
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;

            String sessionID = Common.getDataFromPref(Common.tokenIdentifier, contexts);
            String req_param = Utils.commonSoapHeaderForColdFusionSecure +  //securedStartTag
                    "<mob:CustSADropDownVal>" +
                    "<mob:valSecToken>" + sessionID + "</mob:valSecToken>" +
                    "<mob:valDDType>" + Utils.encryptToAESString("6") + "</mob:valDDType>" +
                    "</mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

            new SOAPRequest(this, Utils.getCitySoapAction, req_param,Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
        }
    }

    public void loadWebViewMethod() {

        // html holds a FilePath from the document list. Html.fromHtml turns entities back into
        // characters, so "&amp;" becomes "&", before the host is asked to display it.
        html = Html.fromHtml(html).toString();
        // The host activity receives the decoded path and does the actual display; this requires
        // the listener to be set.
        listener.ownerShipChangeRejectPDFView(html);
    }

    /**
     * Fragment-level click handler with no body; every click on this screen goes to the anonymous
     * listeners set in onCreateView.
     */
    @Override
    public void onClick(View v) {

    }
}
