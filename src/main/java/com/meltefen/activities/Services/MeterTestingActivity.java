/*
 * Runs the meter testing request screen: the customer enters a premise number, picks a meter type
 * and a reason, validates the premise, attaches required documents as photos or PDFs, and submits.
 * SOAP requests (temporary reference, premise validation, upload confirmation, delete and submit)
 * share the single callback onTaskComplete, which picks a parser from the apiCall field set just
 * before each request. The required-document list and the saved-form store go through view models,
 * and the file bytes go out through a Retrofit multipart upload. Per-document state lives in
 * parallel fields for four slots (fileIDn, fileSizeN, isSelectDocN…, the PDF flags), which
 * showDocuments fills and the upload, delete and segmented-control handlers change. When
 * Common.omniChannelYesNo is "Yes" and the saved form in Common.MTOmniChannelData has a premise,
 * onCreate pre-fills the screen from it, and the save button writes the form back as JSON.
 */
package com.meltefen.activities.Services;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.DATA;
import com.meltefen.RESTProject.MT.MTOmniChannelDataModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.CryptoHelper;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.LocaleHelper;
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

public class MeterTestingActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener {
    /**
     * Meter type and reason are chosen from list popups and kept here only as display text; later
     * steps derive codes by comparing this text with fixed labels (METER_TYPE1, or the three
     * reason strings), so the shown text is the source of truth.
     */
    TextView tv_service_meter_type, tv_meter_reason;
    ImageView iv_happiness, iv_close, iv_star, iv_save;
    ScrollView sa2_scrollview;
    /**
     * Tapping et_reason opens the reason popup, but the choice is written to tv_meter_reason, not
     * to et_reason; tv_comments must be non-empty before CallFileUploadMethod will send anything.
     */
    EditText et_reason, tv_comments;
    /**
     * Filled either from the saved omni form in onCreate or from the ValidatePremiseMT response;
     * callSubmitMT and createOmniJSONModel read the values back from these views rather than from
     * separate fields.
     */
    TextView tv_bp_number, tv_account_number, tv_mobile_number, tv_email_number;
    /**
     * Region, temporary reference number and connection object come from the saved form or from
     * the validation and temp-reference responses; they are sent with SubmitMT and the uploads,
     * and are written into the saved JSON, where a null region or connection object becomes "".
     */
    public String regionMT, temporaryRefNumber, connectionObject;
    public String tv_ServMeterValue, tv_reasonValue;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc2_second_page, tv_req_doc3_first_page, tv_req_doc3_second_page,
            tv_req_doc4_first_page, tv_req_doc4_second_page, tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name, tv_req_doc4_pdf_name, tv_required_doc_four,
            tv_required_doc_three, tv_required_doc_two, tv_required_doc_one;
    TextView tv_submit;
    TextView premise_tv, tv_validatePremiseNum, tv_personal_details_head, tv_required_doc_head;
    /**
     * The uploader images act both as tap targets and as thumbnails of the picked page; each
     * delete icon sends a DeleteFile request for the page or PDF in its slot.
     */
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader,
            iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader, iv_req_doc4_first_page_uploader, iv_req_doc4_last_page_uploader,
            req_doc1_first_delete, req_doc1_second_delete, req_doc2_first_delete, req_doc2_second_delete, req_doc3_first_delete, req_doc3_second_delete, req_doc4_first_delete, req_doc4_second_delete;
    /**
     * Each control switches its document between a two-page image mode and a single-PDF mode;
     * showDocuments checks child index 1 in code to move a document into PDF mode when a saved PDF
     * exists for it.
     */
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3, segmented_doc4;
    /**
     * GALLERY is the request code for the gallery picker and is matched in onActivityResult;
     * camera captures use CAMERA_REQUEST instead.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Passed to requestPermissions for the camera and matched in onRequestPermissionsResult, where
     * a grant starts the camera straight away.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    /**
     * Request code for MediaStore.ACTION_IMAGE_CAPTURE; onActivityResult reads the photo from
     * either the returned URI or the "data" extra.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the PDF document picker; onRequestPermissionsResult also treats a grant
     * under this code as a cue to open the gallery.
     */
    private static final int READ_REQUEST_CODE = 42;
    /**
     * Row key of this screen in the favorites table: setActionBar reads it to set the star and the
     * star click writes the toggled state back under the same key.
     */
    private static final int FAVORITE_ID = 16;
    RestResponseCommonViewModel viewModel;
    DropDownRestResponseModel viewModelDropDown;
    LinearLayout required_documents_layout, required_documents_one_layout, required_documents_two_layout, required_documents_three_layout, required_documents_four_layout;
    /**
     * Routing key set by the uploader tap handlers, for example "firstPage_doc1",
     * "secondPage_doc3" or "firstPage_doc2_pdf"; getImage and onActivityResult compare it with
     * these literals to decide which slot a picked file fills.
     */
    private String imageSelection;
    List<Bitmap> imageUploadBitmap, imageUploadBitmap2, imageUploadBitmap3, imageUploadBitmap4;
    List<File> imageUploadFile, imageUploadFile2, imageUploadFile3;
    /**
     * JPEG written by Common.saveImageFile in getImage; uploadFile sends this file for image
     * uploads (fileType "1"), regardless of the URI it is given.
     */
    File pathName;
    /**
     * Saved form data; its getFileData() string is parsed as JSON whose keys look like "<docId>_P"
     * and whose values are previously uploaded PDF names.
     */
    MTOmniChannelDataModel omniResponse;
    /**
     * Base64 of each page's compressed JPEG, set in getImage when a page image is accepted.
     */
    String doc1_first_page_imagestr, doc1_last_page_imagestr, doc2_first_page_imagestr, doc2_last_page_imagestr,
            doc3_first_page_imagestr, doc3_last_page_imagestr, doc4_first_page_imagestr, doc4_last_page_imagestr;

    /**
     * Local path of the last PDF copied by FileUtil.from; uploadFile reads it for PDF uploads
     * (fileType "2"), so it must be set before that call.
     */
    String pdfPath;
    PdfDocument pdfDocument;

    /**
     * isFirstPDF…isFourthPDF are true while the document's control is in PDF mode; they switch the
     * first uploader tap to the PDF picker and the delete tap to fileFB "P". The …Omni flags mark
     * a PDF restored from saved data, which a tap then opens in DownloadFileActivity instead of
     * replacing.
     */
    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false, isFourthPDF = false, isFirstPDFOmni = false, isSecondPDFOmni = false, isThirdPDFOmni = false, isFourthPDFOmni = false;
    /**
     * Parallel arrays filled from the file list, where index i of each describes one required
     * document; they stay null until a list arrives, and showPictureDialog and performFileSearch
     * refuse to run while any is null.
     */
    String[] fileIDList;
    String[] fileNameList;
    String[] fileSizeList;
    /**
     * Document id and allowed size of the document shown in slots 1 to 4, copied from the file
     * list by showDocuments; unused slots hold "" for both.
     */
    String fileSize1 = "0", fileID1 = "", fileSize2 = "0", fileID2 = "", fileSize3 = "0", fileID3 = "", fileSize4 = "0", fileID4 = "";
    /**
     * Slot number "1" to "4" of the first or second page awaiting delete confirmation, "0" for
     * none; each delete tap sets one and zeroes the other, and imageDeleteCompleted reads and
     * resets both.
     */
    String imageToDelete = "0", image2ToDelete = "0";
    String docIDtoDelete = "0";
    /**
     * meterType starts as the chosen meter label, becomes "01" or "03" and then its encrypted form
     * inside validatePremiseMT, and callSubmitMT inserts it as is; reasonType is recomputed in
     * callSubmitMT from the reason text.
     */
    String meterType = "", reasonType = "";
    /**
     * A page flag is true once that page has a file; submit needs both flags of document 1, and
     * save needs matching pairs for documents 1 to 3. PDF mode presets the second flag to true
     * since a PDF fills one slot, and showDocuments presets unused slots to true so they never
     * block those checks.
     */
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false,
            isSelectDoc2FirstPage = false, isSelectDoc2SecondPage = false,
            isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false,
            isSelectDoc4FirstPage = false, isSelectDoc4SecondPage = false;
    /**
     * Rows parsed from the ValidatePremiseMT response; the last row's values end up in the form.
     */
    List<AccountListOtherServices> entitiesSelectedAccount;
    String existingCustomerFlagsValue = "";

    /**
     * Wraps the base context with LocaleHelper.onAttach so that every resource lookup on this
     * screen, including getString for labels compared later, uses the app's chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    public void askPermission() {

        askForPermission();

    }

    /**
     * Requests the camera permission directly in both rationale cases; the answer arrives in
     * onRequestPermissionsResult with MY_CAMERA_PERMISSION_CODE. When already granted it only
     * shows a toast and does not start the camera.
     */
    private void askForPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);

            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);

            }

        } else {

            Toast.makeText(this, Manifest.permission.CAMERA + " is already granted.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Name of the SOAP request last started; each request method sets it just before executing,
     * and onTaskComplete and onTaskFailure use it to choose a parser. Starting a second request
     * before the first answers would route the first response through the second request's branch.
     */
    String apiCall = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_testing);
        setActionBar();
        // viewModel serves the saved-form store used by saveOmniChannelData; viewModelDropDown
        // serves the required-document list used by CallGetFileListMethod.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(RestResponseCommonViewModel.class);
        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(DropDownRestResponseModel.class);
        sa2_scrollview = findViewById(R.id.sa2_scrollview);
        premise_tv = findViewById(R.id.premise_tv);
        tv_service_meter_type = findViewById(R.id.tv_service_meter_type);
        tv_bp_number = findViewById(R.id.tv_bp_number);
        tv_account_number = findViewById(R.id.tv_account_number);
        tv_mobile_number = findViewById(R.id.tv_mobile_number);
        tv_email_number = findViewById(R.id.tv_email_number);
        tv_meter_reason = findViewById(R.id.tv_meter_reason);
        et_reason = findViewById(R.id.et_reason);
        tv_comments = findViewById(R.id.tv_comments);
        tv_submit = findViewById(R.id.tv_submit);
        tv_validatePremiseNum = findViewById(R.id.tv_validatePremiseNum);
        tv_required_doc_head = findViewById(R.id.tv_required_doc_head);
        required_documents_layout = findViewById(R.id.required_documents_layout);
        // The outer document area is shown, but its heading and four rows stay hidden until
        // showDocuments knows how many documents the file list holds.
        required_documents_layout.setVisibility(VISIBLE);
        tv_req_doc1_first_page = findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc4_first_page = findViewById(R.id.tv_req_doc4_first_page);
        tv_req_doc4_second_page = findViewById(R.id.tv_req_doc4_second_page);
        tv_req_doc1_pdf_name = findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = findViewById(R.id.tv_req_doc3_pdf_name);
        tv_req_doc4_pdf_name = findViewById(R.id.tv_req_doc4_pdf_name);
        iv_req_doc1_first_page_uploader = findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = findViewById(R.id.iv_req_doc3_last_page_uploader);
        iv_req_doc4_first_page_uploader = findViewById(R.id.iv_req_doc4_first_page_uploader);
        iv_req_doc4_last_page_uploader = findViewById(R.id.iv_req_doc4_last_page_uploader);
        tv_required_doc_one = findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = findViewById(R.id.tv_required_doc_three);
        tv_required_doc_four = findViewById(R.id.tv_required_doc_four);
        required_documents_one_layout = findViewById(R.id.required_documents_one_layout);
        req_doc1_first_delete = findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = findViewById(R.id.reqdoc1_delete_second);
        req_doc2_first_delete = findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = findViewById(R.id.reqdoc2_delete_second);
        req_doc3_first_delete = findViewById(R.id.reqdoc3_delete_first);
        req_doc3_second_delete = findViewById(R.id.reqdoc3_delete_second);
        req_doc4_first_delete = findViewById(R.id.reqdoc4_delete_first);
        req_doc4_second_delete = findViewById(R.id.reqdoc4_delete_second);
        // Delete icons start hidden because no page has a file yet; the upload, select and delete
        // paths toggle them per slot.
        req_doc1_first_delete.setVisibility(GONE);
        req_doc1_second_delete.setVisibility(GONE);
        req_doc2_first_delete.setVisibility(GONE);
        req_doc2_second_delete.setVisibility(GONE);
        req_doc3_first_delete.setVisibility(GONE);
        req_doc3_second_delete.setVisibility(GONE);
        req_doc4_first_delete.setVisibility(GONE);
        req_doc4_second_delete.setVisibility(GONE);
        tv_req_doc1_pdf_name.setVisibility(GONE);
        tv_req_doc2_pdf_name.setVisibility(GONE);
        tv_req_doc3_pdf_name.setVisibility(GONE);
        tv_req_doc4_pdf_name.setVisibility(GONE);
        required_documents_one_layout = findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = findViewById(R.id.required_documents_three_layout);
        required_documents_four_layout = findViewById(R.id.required_documents_four_layout);
        required_documents_one_layout.setVisibility(GONE);
        required_documents_two_layout.setVisibility(GONE);
        required_documents_three_layout.setVisibility(GONE);
        required_documents_four_layout.setVisibility(GONE);
        tv_required_doc_head.setVisibility(GONE);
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

        // omniResponse ends up referring to the shared saved form in Common.MTOmniChannelData,
        // which the segmented listeners, uploader taps and showDocuments read through
        // getFileData().
        omniResponse = new MTOmniChannelDataModel();
        omniResponse = Common.MTOmniChannelData;
        // Pre-fill path: taken only when the omni flag is "Yes" and the saved premise id is
        // non-empty. Here the saved temp reference number is reused, so no GetTempReferenceNumber
        // call is made.
        if (Common.omniChannelYesNo.equals("Yes") && omniResponse.getPremiseId().length() > 0) {
            premise_tv.setText(omniResponse.getPremiseId().length() > 0 ? omniResponse.getPremiseId() : "");
            tv_bp_number.setText(omniResponse.getBusinessPartner().length() > 0 ? omniResponse.getBusinessPartner() : "");
            tv_account_number.setText(omniResponse.getAccountNumber().length() > 0 ? omniResponse.getAccountNumber() : "");
            tv_service_meter_type.setText(omniResponse.getServMeterText().length() > 0 ? omniResponse.getServMeterText() : "");
            // meterType takes the saved value instead of the label, so CallFileUploadMethod's
            // non-empty check passes without a new validation.
            meterType = omniResponse.getServMeterValue().length() > 0 ? omniResponse.getServMeterValue() : "";
            tv_meter_reason.setText(omniResponse.getReasonText().length() > 0 ? omniResponse.getReasonText() : "");
            reasonType = omniResponse.getReasonValue().length() > 0 ? omniResponse.getReasonValue() : "";
            temporaryRefNumber = omniResponse.getTempRefNo().length() > 0 ? omniResponse.getTempRefNo() : "";
            connectionObject = omniResponse.getConnectionObject().length() > 0 ? omniResponse.getConnectionObject() : "";
            regionMT = omniResponse.getRegion().length() > 0 ? omniResponse.getRegion() : "";
            tv_mobile_number.setText(omniResponse.getMobile().length() > 0 ? omniResponse.getMobile() : "");
            tv_email_number.setText(omniResponse.getEmail().length() > 0 ? omniResponse.getEmail() : "");
            tv_comments.setText(omniResponse.getCustComment().length() > 0 ? omniResponse.getCustComment() : "");
            if (!tv_bp_number.getText().toString().equals(null) || !tv_account_number.getText().toString().equals(null)) {
                // With saved data present, the file list is fetched straight away instead of
                // waiting for premise validation.
                CallGetFileListMethod();
            }
        } else {
            // Fresh form: only a new temp reference number is requested; the document list follows
            // later, once ValidatePremiseMT succeeds.
            callToTempRefNumberApi();
        }


        // Document 1 control. Image mode clears both page flags and the PDF name so both pages
        // must be provided again. PDF mode shows the saved PDF when the saved file data holds
        // "<fileID1>_P" (for example fileID1 "31" gives key "31_P") and otherwise waits for a new
        // PDF with the second-page flag preset to true.
        segmented_doc1 = findViewById(R.id.required_doc1_segmented_control);
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.required_doc1_image:
                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = false;
                        isFirstPDF = false;
                        tv_req_doc1_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc1_second_page.setVisibility(VISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(VISIBLE);
                        tv_req_doc1_pdf_name.setVisibility(GONE);
                        tv_req_doc1_pdf_name.setText("");
                        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc1_first_delete.setVisibility(VISIBLE);
                        req_doc1_second_delete.setVisibility(VISIBLE);
                        break;
                    case R.id.required_doc1_pdf:
                        // This local shadows the field of the same name; the field filled by
                        // showDocuments is not touched here. If getFileData() is not valid JSON
                        // the local stays null and the no-saved-PDF branch runs.
                        JSONObject omniFileDataJObj = null;
                        if (omniResponse != null) {
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // fileIDVariable is a shared scratch field, also written by the other
                            // listeners and showDocuments, so its value is only meaningful right
                            // after this assignment.
                            fileIDVariable = fileID1 + "_P";
                            if (omniFileDataJObj != null && omniFileDataJObj.has(fileIDVariable)) {
                                // A restored PDF counts as both pages present, so submit and save
                                // treat the document as complete without a new upload.
                                isFirstPDF = true;
                                isFirstPDFOmni = true;
                                isSelectDoc1FirstPage = true;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(GONE);
                                tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                                req_doc1_first_delete.setVisibility(VISIBLE);
                                req_doc1_second_delete.setVisibility(GONE);
                                try {
                                    tv_req_doc1_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // No saved PDF for this document: the first flag stays false until
                                // a PDF is picked, while the second is preset to true because PDF
                                // mode has one slot.
                                isFirstPDF = true;
                                isSelectDoc1FirstPage = false;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(GONE);
                                tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                                req_doc1_first_delete.setVisibility(GONE);
                                req_doc1_second_delete.setVisibility(GONE);
                            }

                        } else {
                            isFirstPDF = true;
                            isSelectDoc1FirstPage = false;
                            isSelectDoc1SecondPage = true;
                            tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc1_second_page.setVisibility(INVISIBLE);
                            iv_req_doc1_last_page_uploader.setVisibility(GONE);
                            tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                            iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            req_doc1_first_delete.setVisibility(VISIBLE);
                            req_doc1_second_delete.setVisibility(GONE);
                        }

                        break;
                }
            }
        });
        // Same state rules as document 1's control, applied to slot 2 and keyed on "<fileID2>_P".
        segmented_doc2 = findViewById(R.id.required_doc2_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                JSONObject omniFileDataJObj = null;
                switch (id) {
                    case R.id.required_doc2_image:
                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = false;
                        isSecondPDF = false;
                        tv_req_doc2_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc2_second_page.setVisibility(VISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(VISIBLE);
                        tv_req_doc2_pdf_name.setVisibility(GONE);
                        tv_req_doc2_pdf_name.setText("");
                        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc2_first_delete.setVisibility(VISIBLE);
                        req_doc2_second_delete.setVisibility(VISIBLE);
                        break;
                    case R.id.required_doc2_pdf:
                        if (omniResponse != null) {
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID2 + "_P";
                            if (omniFileDataJObj != null && omniFileDataJObj.has(fileIDVariable)) {
                                RadioButton secondRadioButton = (RadioButton) segmented_doc2.getChildAt(1);
                                secondRadioButton.setChecked(true);
                                isSelectDoc2FirstPage = true;
                                isSelectDoc2SecondPage = true;
                                isSecondPDF = true;
                                isSecondPDFOmni = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(GONE);
                                tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                                req_doc2_first_delete.setVisibility(VISIBLE);
                                req_doc2_second_delete.setVisibility(GONE);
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
                                tv_req_doc2_second_page.setVisibility(INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(GONE);
                                tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                                req_doc2_first_delete.setVisibility(VISIBLE);
                                req_doc2_second_delete.setVisibility(GONE);
                            }
                        } else {
                            isSelectDoc2FirstPage = false;
                            isSelectDoc2SecondPage = true;
                            isSecondPDF = true;
                            tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc2_second_page.setVisibility(INVISIBLE);
                            iv_req_doc2_last_page_uploader.setVisibility(GONE);
                            tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                            iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                            req_doc2_first_delete.setVisibility(GONE);
                            req_doc2_second_delete.setVisibility(GONE);
                        }

                        break;
                }
            }
        });
        // Same state rules as document 1's control, applied to slot 3 and keyed on "<fileID3>_P".
        segmented_doc3 = findViewById(R.id.required_doc3_segmented_control);
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                JSONObject omniFileDataJObj = null;
                switch (id) {
                    case R.id.required_doc3_image:
                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = false;
                        isThirdPDF = false;
                        tv_req_doc3_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc3_second_page.setVisibility(VISIBLE);
                        tv_req_doc3_pdf_name.setVisibility(GONE);
                        tv_req_doc3_pdf_name.setText("");
                        iv_req_doc3_last_page_uploader.setVisibility(VISIBLE);
                        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc3_first_delete.setVisibility(VISIBLE);
                        req_doc3_second_delete.setVisibility(VISIBLE);
                        break;
                    case R.id.required_doc3_pdf:
                        if (omniResponse != null) {
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            fileIDVariable = fileID3 + "_P";

                            if (omniFileDataJObj != null && omniFileDataJObj.has(fileIDVariable)) {
                                isSelectDoc3FirstPage = true;
                                isSelectDoc3SecondPage = true;
                                isThirdPDF = true;
                                isThirdPDFOmni = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(GONE);
                                tv_req_doc3_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                                req_doc3_first_delete.setVisibility(VISIBLE);
                                req_doc3_second_delete.setVisibility(GONE);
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
                                tv_req_doc3_second_page.setVisibility(INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(GONE);
                                tv_req_doc3_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                                req_doc3_first_delete.setVisibility(GONE);
                                req_doc3_second_delete.setVisibility(GONE);
                            }
                        } else {
                            isSelectDoc3FirstPage = false;
                            isSelectDoc3SecondPage = true;
                            isThirdPDF = true;
                            tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc3_second_page.setVisibility(INVISIBLE);
                            iv_req_doc3_last_page_uploader.setVisibility(GONE);
                            tv_req_doc3_pdf_name.setVisibility(VISIBLE);
                            iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                            req_doc3_first_delete.setVisibility(GONE);
                            req_doc3_second_delete.setVisibility(GONE);
                        }

                        break;
                }
            }
        });
        // Same state rules as document 1's control, applied to slot 4 and keyed on "<fileID4>_P".
        segmented_doc4 = findViewById(R.id.required_doc4_segmented_control);
        segmented_doc4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                JSONObject omniFileDataJObj = null;
                switch (id) {
                    case R.id.required_doc4_image:
                        isSelectDoc4FirstPage = false;
                        isSelectDoc4SecondPage = false;
                        isFourthPDF = false;
                        tv_req_doc4_first_page.setText(getString(R.string.FIRST_PAGE));
                        tv_req_doc4_second_page.setVisibility(VISIBLE);
                        tv_req_doc4_pdf_name.setVisibility(GONE);
                        tv_req_doc4_pdf_name.setText("");
                        iv_req_doc4_last_page_uploader.setVisibility(VISIBLE);
                        iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        req_doc4_first_delete.setVisibility(VISIBLE);
                        req_doc4_second_delete.setVisibility(VISIBLE);
                        break;
                    case R.id.required_doc4_pdf:
                        if (omniResponse != null) {
                            try {
                                omniFileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID4 + "_P";
                            if (omniFileDataJObj != null && omniFileDataJObj.has(fileIDVariable)) {
                                RadioButton secondRadioButton = (RadioButton) segmented_doc4.getChildAt(1);
                                secondRadioButton.setChecked(true);
                                isSelectDoc4FirstPage = true;
                                isSelectDoc4SecondPage = true;
                                isFourthPDF = true;
                                isFourthPDFOmni = true;
                                tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc4_second_page.setVisibility(INVISIBLE);
                                iv_req_doc4_last_page_uploader.setVisibility(GONE);
                                tv_req_doc4_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                                req_doc4_first_delete.setVisibility(VISIBLE);
                                req_doc4_second_delete.setVisibility(GONE);
                                try {
                                    tv_req_doc4_pdf_name.setText((String) omniFileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isSelectDoc4FirstPage = false;
                                isSelectDoc4SecondPage = true;
                                isFourthPDF = true;
                                tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc4_second_page.setVisibility(INVISIBLE);
                                iv_req_doc4_last_page_uploader.setVisibility(GONE);
                                tv_req_doc4_pdf_name.setVisibility(VISIBLE);
                                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                                req_doc4_first_delete.setVisibility(GONE);
                                req_doc4_second_delete.setVisibility(GONE);
                            }
                        } else {
                            isSelectDoc4FirstPage = false;
                            isSelectDoc4SecondPage = true;
                            isFourthPDF = true;
                            tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc4_second_page.setVisibility(INVISIBLE);
                            iv_req_doc4_last_page_uploader.setVisibility(GONE);
                            tv_req_doc4_pdf_name.setVisibility(VISIBLE);
                            iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                            req_doc4_first_delete.setVisibility(GONE);
                            req_doc4_second_delete.setVisibility(GONE);
                        }
                        break;
                }
            }
        });

        // In image mode the tap opens the camera or gallery dialog for page 1. The routing key is
        // assigned after the dialog is shown, which still precedes any result because picking
        // happens asynchronously.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFirstPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                } else {
                    imageSelection = "firstPage_doc1_pdf";

                    // A PDF restored from saved data is opened in the viewer and the method
                    // returns; any other PDF-mode tap goes to the system picker.
                    if (Common.omniChannelYesNo.equals("Yes")) {
                        if (isFirstPDFOmni) {
                            if (omniResponse.getFileData().length() > 0) {
                                try {
                                    JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());
                                    if (fileDataJObj.has(fileID1 + "_P")) {
                                        // The name is read from the field omniFileDataJObj, which
                                        // showDocuments fills; if that field lacks the key,
                                        // getString throws, the catch logs it and the picker opens
                                        // instead.
                                        UploadedFilehtml = omniFileDataJObj.getString(fileID1 + "_P");
                                        loadWebViewMethod(UploadedFilehtml);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    performFileSearch();
                }
            }
        });
        // Only reachable in image mode, because PDF mode hides this uploader.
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
                if (!isSecondPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                } else {
                    imageSelection = "firstPage_doc2_pdf";

                    if (Common.omniChannelYesNo.equals("Yes")) {
                        if (isSecondPDFOmni) {
                            if (omniResponse.getFileData().length() > 0) {
                                try {
                                    JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());
                                    if (fileDataJObj.has(fileID2 + "_P")) {
                                        UploadedFilehtml = omniFileDataJObj.getString(fileID2 + "_P");
                                        loadWebViewMethod(UploadedFilehtml);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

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
                if (!isThirdPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc3";
                } else {
                    imageSelection = "firstPage_doc3_pdf";
                    if (Common.omniChannelYesNo.equals("Yes")) {
                        if (isThirdPDFOmni) {
                            if (omniResponse.getFileData().length() > 0) {
                                try {
                                    JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());
                                    if (fileDataJObj.has(fileID3 + "_P")) {
                                        UploadedFilehtml = omniFileDataJObj.getString(fileID3 + "_P");
                                        loadWebViewMethod(UploadedFilehtml);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }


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
                if (!isFourthPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc4";
                } else {
                    imageSelection = "firstPage_doc4_pdf";
                    if (Common.omniChannelYesNo.equals("Yes")) {
                        if (isFourthPDFOmni) {
                            if (omniResponse.getFileData().length() > 0) {
                                try {
                                    JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());
                                    if (fileDataJObj.has(fileID4 + "_P")) {
                                        UploadedFilehtml = omniFileDataJObj.getString(fileID4 + "_P");
                                        loadWebViewMethod(UploadedFilehtml);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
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
        // Clears any earlier validation error before showing the meter type list, so a previous
        // error does not stay while the user picks.
        tv_service_meter_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_service_meter_type.setError(null);
                showPopup();
            }
        });
        et_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopReason();
            }
        });
        // Validation needs a non-empty premise and a meter type other than the PLEASE_SELECT
        // placeholder. meterType is reloaded from the shown label first, so repeated validations
        // convert from the label again rather than from an already encoded value.
        tv_validatePremiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterType = tv_service_meter_type.getText().toString();
                String premise_err = getString(R.string.PLEASE_PREMISE_IDENTIFICATION);
                String meter_type_err = getString(R.string.PLEASE_METER_TYPE);

                if (premise_tv.getText().toString() == "" || premise_tv.getText().toString().length() == 0) {
                    premise_tv.setError(premise_err);
                } else if (meterType.equals(getResources().getString(R.string.PLEASE_SELECT))) {
                    // The error is attached to the field so the user sees which input stopped
                    // validation; no request is sent.
                    tv_service_meter_type.setError(meter_type_err);
                } else {
                    premise_tv.setError(null);
                    tv_service_meter_type.setError(null);
                    validatePremiseMT();
                }
            }
        });
        // Submit runs CallFileUploadMethod, which validates the form, sends UploadFiles, and on
        // success chains SubmitMT from parseUploadFilesXML.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallFileUploadMethod();
            }
        });
        // Delete handlers record which document and page is being removed, then send DeleteFile
        // with fileType "1" and fileFB "F" for a first page, "B" for a second page or "P" in PDF
        // mode. Example: document 3's first delete in image mode sets imageToDelete "3" and sends
        // ("1", "F", fileID3); imageDeleteCompleted then resets that page.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "1";
                image2ToDelete = "0";
                // Req 1 first page or PDF
                if (!isFirstPDF) {
                    deleteUploadedImage_PDF("1", "F", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        // Second-page deletes set image2ToDelete instead, so imageDeleteCompleted resets the
        // last-page uploader of the same document.
        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "0";
                image2ToDelete = "1";
                // Req 1 second PDF/back Page
                if (!isFirstPDF) {
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc2_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "2";
                image2ToDelete = "0";
                // Req 2 first page or PDF
                if (!isSecondPDF) {
                    deleteUploadedImage_PDF("1", "F", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc2_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "0";
                image2ToDelete = "2";
                // Req 2 second PDF/back Page
                if (!isSecondPDF) {
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc3_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "3";
                image2ToDelete = "0";
                // Req 3 first page or PDF
                if (!isThirdPDF) {
                    deleteUploadedImage_PDF("1", "F", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc3_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "0";
                image2ToDelete = "3";
                // Req 3 second PDF/back Page
                if (!isThirdPDF) {
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc4_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "4";
                image2ToDelete = "0";
                // Req 4 first page or PDF
                if (!isFourthPDF) {
                    deleteUploadedImage_PDF("1", "F", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
        req_doc4_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "0";
                image2ToDelete = "4";
                // Req 4 second PDF/back Page
                if (!isFourthPDF) {
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                } else {
                    deleteUploadedImage_PDF("1", "P", docIDtoDelete);
                }
            }
        });
    }

    /**
     * The viewer URL is the base stored under preference "OSFileURLIdentifier" followed by the
     * saved file name, passed to DownloadFileActivity as the "url" extra.
     */
    public void loadWebViewMethod(String UploadedFilehtml) {
        Intent i = new Intent(MeterTestingActivity.this, DownloadFileActivity.class);
        i.putExtra("url", Common.getDataFromPref("OSFileURLIdentifier", this) + UploadedFilehtml);
        startActivity(i);
    }

    /**
     * Shows the two meter type labels in a list dialog that cannot be dismissed by back or outside
     * touch; it closes through the close icon or a pick. Any label other than METER_TYPE1 is later
     * treated as code "03".
     */
    public void showPopup() {

        // The labels are copied into an array so the adapter and the click handler share one
        // index; position 0 is METER_TYPE1.
        final ArrayList items = new ArrayList<String>();
        items.add(getString(R.string.METER_TYPE1));
        items.add(getString(R.string.METER_TYPE2));

        final String[] finalItems = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            finalItems[i] = (String) items.get(i);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_list, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alert = alertDialogBuilder.create();

        ListView lv_list = dialogView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, finalItems);
        lv_list.setAdapter(adapter);
        lv_list.setDividerHeight(1);

        alert.show();

        final TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ONE));

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();

            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the label is stored here; the numeric code is derived from this text when
                // validating and when the request completes.
                tv_service_meter_type.setText(finalItems[position]);
                tv_service_meter_type.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Offers three fixed English reason labels. callSubmitMT maps them by exact text to "1", "2"
     * and "3", so a label changed here must be changed there as well, or the reason is sent as
     * "0".
     */
    public void showPopReason() {

        final ArrayList item = new ArrayList<String>();
        item.add("Meter Damaged");
        item.add("Meter Burnt");
        item.add("Meter Broke");

        final String[] finalItems = new String[item.size()];
        for (int i = 0; i < item.size(); i++) {
            finalItems[i] = (String) item.get(i);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_list, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alert = alertDialogBuilder.create();

        ListView lv_list = dialogView.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, finalItems);
        lv_list.setAdapter(adapter);
        lv_list.setDividerHeight(1);

        alert.show();

        final TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ONE));

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();

            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_meter_reason.setText(finalItems[position]);
                tv_meter_reason.setError(null);
                alert.cancel();
            }
        });
    }

    //Action Bar
    @Override
    public void onClick(View v) {
        // Action bar clicks registered in setActionBar: left button asks before leaving, the star
        // toggles the favorite, the right button opens the happiness survey, and save stores the
        // form through saveOmniChannelData.
        switch (v.getId()) {
            case R.id.left_button: {
                onCloseClick();
                break;
            }
            case R.id.right_button2: {
                // The selection is toggled before the write, so the database receives the new
                // state.
                iv_star.setSelected(!iv_star.isSelected());
                // FAVORITE_ID is the same id setActionBar loads.
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            }
            case R.id.right_button: {
                goToHappinessMetre();
                break;
            }
            case R.id.save_button:
                saveOmniChannelData();

                break;
        }
    }

    //OnCompleteTask
    @Override
    public void onTaskComplete(String message) throws IOException, XmlPullParserException {
        // Single callback for every SOAP request this screen starts. Progress is dismissed first,
        // then the response goes to the parser matching apiCall; parsers that chain another
        // request show progress again themselves.
        Log.d(" error API:->", apiCall);
        Log.d("Response message:->", message);
        ProgressManager.dismissProgress();

        if (apiCall.equals("GetTempReferenceNumber")) {
            parsetemporaryrefXML(message);
        } else if (apiCall.equals("ValidatePremiseMT")) {
            // Every row overwrites the same views and fields, so the last row wins; the email
            // comes from stored preferences, not from the response.
            entitiesSelectedAccount = new AccountListOtherServices().parseToResponseXmlMT(message);
            String customerEmail = Common.getDataFromPref(Common.customerEmailIdentifier, this);

            for (int i = 0; i < entitiesSelectedAccount.size(); i++) {
                tv_bp_number.setText(entitiesSelectedAccount.get(i).businessParner);
                tv_account_number.setText(entitiesSelectedAccount.get(i).AccountNumber);
                tv_mobile_number.setText(entitiesSelectedAccount.get(i).mobile);
                tv_email_number.setText(customerEmail);
                regionMT = entitiesSelectedAccount.get(i).Region;
                connectionObject = entitiesSelectedAccount.get(i).connectionObject;
            }
            // An empty result shows a general error and stops here, so no document list is loaded
            // and uploads stay blocked by the null arrays.
            if (entitiesSelectedAccount.isEmpty()) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            } else {
                CallGetFileListMethod();
            }
        } else if (apiCall.equals("GetFileList")) {
            // SOAP form of the file list. The label is URL-decoded first, then replaced by the raw
            // Arabic label unless the language preference is "en"; ids and sizes are kept at the
            // same index.
            String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            List<OtherSrvFileList> entities = new OtherSrvFileList().parseToResponseXml(message);
            fileIDList = new String[entities.size()];
            this.fileNameList = new String[entities.size()];
            fileSizeList = new String[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                this.fileNameList[i] = URLDecoder.decode(entities.get(i).DOCLABLE, "UTF-8");
                this.fileNameList[i] = currentLanguage.equals("en") ? this.fileNameList[i] : entities.get(i).DOCLABLEAR;
                fileIDList[i] = entities.get(i).DOCID;
                fileSizeList[i] = entities.get(i).DOCSIZE;
            }
            showDocuments();
        } else if (apiCall.equals("DeleteFile")) {
            parseDeleteFile(message);
        } else if (apiCall.equals("UploadFiles")) {
            parseUploadFilesXML(message);
        } else if (apiCall.equals("SubmitMT")) {
            parseSubmitMTML(message);
        }
    }

    //Token Generation Response
    @Override
    public void onTokenRequestComplete(Boolean status) {
        // A token refresh result only needs the progress dialog closed; no request is retried
        // here.
        ProgressManager.dismissProgress();
    }

    //OnError / PopUp To Show Error Messages
    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        // Any SOAP failure shows the same general alert; the logged apiCall is the only hint of
        // which request failed.
        Log.d(" error API:->", apiCall);
        Log.d(" error message:->", errorMessage);
        Log.d(" error message:->", errorCode);
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
    }

    //Soap Request for Validate Premise Meter Testing
    public void validatePremiseMT() {

        // Sends ValidatePremiseMT when a connection exists. The meter label becomes "01" for
        // METER_TYPE1 and "03" otherwise, then premise, partner number, customer id and meter code
        // are encrypted with Utils.encryptToAESString before being placed in the request.
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            apiCall = "ValidatePremiseMT";
            String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String custBpID = Common.getDataFromPref(Common.customerBPIdentifier, this);

            // Example: picking the METER_TYPE2 label gives "03"; an untranslated or changed label
            // also falls through to "03".
            if (meterType.equals(getString(R.string.METER_TYPE1))) {
                meterType = "01";
            } else {
                meterType = "03";
            }
            String premiseID = premise_tv.getText().toString();
            Log.d("premiseID->", premiseID);
            Log.d("meterType:->", meterType);
            String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);

            JSONObject paramObject = new JSONObject();
            try {
                custBpID = Utils.encryptToAESString(custBpID);
                premiseID = Utils.encryptToAESString(premiseID);
                custID = Utils.encryptToAESString(custID);
                // From here meterType holds the encrypted code; callSubmitMT inserts it without
                // encrypting again, and createOmniJSONModel saves this form.
                meterType = Utils.encryptToAESString(meterType);

                paramObject.put("CustId", custID);
                paramObject.put("premiseNumber", premiseID);
                paramObject.put("bPNumber", custBpID);
                paramObject.put("meterType", Utils.encryptToAESString(meterType));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The request is the shared secure SOAP header and footer around a ValidatePremiseMT
            // element carrying the encrypted values and the plain device token; the answer comes
            // back through onTaskComplete.
            String requestXml = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ValidatePremiseMT>"
                    + "<mob:premiseNumber>" + premiseID + "</mob:premiseNumber>"
                    + "<mob:bPNumber>" + custBpID + "</mob:bPNumber>"
                    + "<mob:meterType>" + meterType + "</mob:meterType>"
                    + "<mob:valSecToken>" + deviceTokenID + "</mob:valSecToken>"
                    + "</mob:ValidatePremiseMT>" + Utils.commonSoapEndForColdFusion;
            //service call
            new SOAPRequest(this, Utils.ValidatePremiseMTSoapAction, requestXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
        }
    }

    //Soap Request for File Upload
    public void CallFileUploadMethod() {
        // Validates the form in a fixed order (premise, meter type, reason, comments, document 1
        // pages), marks the first failing field, and only then sends UploadFiles. A successful
        // answer makes parseUploadFilesXML call callSubmitMT.
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            Common.isFromSAP = false;
            apiCall = "UploadFiles";

            String premise_err = getString(R.string.PLEASE_PREMISE_IDENTIFICATION);
            String meter_type_err = getString(R.string.PLEASE_METER_TYPE);

            // An empty premise returns at once and scrolls up so the marked field is visible.
            if (premise_tv.getText().toString() == "" || premise_tv.getText().toString().length() == 0) {
                premise_tv.setError(premise_err);
                sa2_scrollview.pageScroll(ScrollView.FOCUS_UP);
                return;
            }
            // meterType is empty only when neither validation nor saved data has filled it, so
            // this effectively requires one of those first.
            if (meterType.equals("") || meterType.length() == 0) {
                canMakeRequest = false;
                tv_service_meter_type.setError(meter_type_err);
                sa2_scrollview.pageScroll(ScrollView.FOCUS_UP);
            } else if (tv_meter_reason.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                canMakeRequest = false;
                tv_meter_reason.setError(getString(R.string.PLEASE_METER_REASON));
                sa2_scrollview.fullScroll(View.FOCUS_UP);
            } else if (tv_comments.getText().toString().equals("")) {
                canMakeRequest = false;
                tv_comments.setError(getString(R.string.EnterComments));
                sa2_scrollview.pageScroll(ScrollView.FOCUS_UP);
            } else if (!isSelectDoc1FirstPage || !isSelectDoc1SecondPage) {
                // Only document 1 is checked. In PDF mode its second flag is preset to true, so
                // one uploaded PDF is enough; other field errors are cleared so only this alert
                // shows.
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), this);
                tv_email_number.setError(null);
                tv_meter_reason.setError(null);
                tv_comments.setError(null);
                return;
            }
            if (canMakeRequest) {
                ProgressManager.showProgress(this);
                String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
                String language = currentLanguage.equals("en") ? "1" : "2";
                String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
                String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);

                JSONObject paramObject = new JSONObject();
                // tempRef ties this confirmation to the files uploaded under the same temporary
                // reference number from GetTempReferenceNumber or the saved form.
                String tempRef = "";
                try {
                    custID = Utils.encryptToAESString(custID);
                    tempRef = Utils.encryptToAESString(temporaryRefNumber);
                    paramObject.put("custId", custID);
                    paramObject.put("commonOwnerType", Utils.encryptToAESString("0"));
                    paramObject.put("ownerType", Utils.encryptToAESString("0"));
                    paramObject.put("commonAccountClass", Utils.encryptToAESString("0"));
                    paramObject.put("accountClass", Utils.encryptToAESString("0"));
                    // Service id "19" is the same value every request on this screen sends,
                    // including the multipart upload, the file list and the saved-form MODULEID.
                    paramObject.put("serviceId", Utils.encryptToAESString("19"));
                    paramObject.put("tempRefNo", tempRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String requestXml = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UploadFiles>"
                        + "<mob:custId>" + custID + "</mob:custId>"
                        + "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>"
                        + "<mob:ownerType>" + Utils.encryptToAESString("0") + "</mob:ownerType>"
                        + "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>"
                        + "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>"
                        + "<mob:serviceId>" + Utils.encryptToAESString("19") + "</mob:serviceId>"
                        + "<mob:tempRefNo>" + tempRef + "</mob:tempRefNo>"
                        + "<mob:valSecToken>" + deviceTokenID + "</mob:valSecToken>"
                        + "</mob:UploadFiles>" + Utils.commonSoapEndForColdFusion;

                //service call
                new SOAPRequest(this, Utils.UploadFilesSoapAction, requestXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
            }
        }
    }

    //Soap Request for Delete Image or PDF
    public void deleteUploadedImage_PDF(String mobiletype, String filefb, String docid) {
        // Sends DeleteFile for one page or PDF: mobiletype goes out as fileType, filefb as fileFB
        // ("F", "B" or "P"), docid as docId, each encrypted, plus the encrypted temp reference.
        // The caller must set imageToDelete or image2ToDelete first, since the success path reads
        // them.
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            apiCall = "DeleteFile";

            if (canMakeRequest) {
                String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
                String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);
                String tempRef = "";
                try {
                    custID = Utils.encryptToAESString(custID);
                    tempRef = Utils.encryptToAESString(temporaryRefNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The answer is handled by parseDeleteFile, which calls imageDeleteCompleted only
                // on success code "0" or "00"; on failure the page stays marked as present.
                String requestXml = Utils.commonSoapHeaderForColdFusionSecure + "<mob:DeleteFile>"
                        + "<mob:custId>" + custID + "</mob:custId>"
                        + "<mob:serviceId>" + Utils.encryptToAESString("19") + "</mob:serviceId>"
                        + "<mob:fileType>" + Utils.encryptToAESString(mobiletype) + "</mob:fileType>"
                        + "<mob:fileFB>" + Utils.encryptToAESString(filefb) + "</mob:fileFB>"
                        + "<mob:docId>" + Utils.encryptToAESString(docid) + "</mob:docId>"
                        + "<mob:tempReferenceNum>" + tempRef + "</mob:tempReferenceNum>"
                        + "<mob:valSecToken>" + deviceTokenID + "</mob:valSecToken>"
                        + "</mob:DeleteFile>" + Utils.commonSoapEndForColdFusion;
                //service call
                new SOAPRequest(this, Utils.DeleteFileSoapAction, requestXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
            } else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), this);
            }
        }
    }

    //Soap Request for Submit MT
    public void callSubmitMT() {
        // Called after UploadFiles succeeds. It reads partner, account, mobile, email, comments
        // and premise straight from the views and encrypts each one; meterType goes in as already
        // encrypted by validatePremiseMT.
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            ProgressManager.showProgress(this);
            String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            String language = currentLanguage.equals("en") ? "1" : "2";
            String bussinessPartener = tv_bp_number.getText().toString();
            String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String accountNumber = tv_account_number.getText().toString();
            String accNum = "";
            if (!accountNumber.equals("")) {
                accNum = tv_account_number.getText().toString();
            }
            // Example: "Meter Burnt" gives reason "2"; the placeholder or any other text gives
            // "0".
            if (tv_meter_reason.getText().toString().equals("Meter Damaged")) {
                reasonType = "1";
            } else if (tv_meter_reason.getText().toString().equals("Meter Burnt")) {
                reasonType = "2";
            } else if (tv_meter_reason.getText().toString().equals("Meter Broke")) {
                reasonType = "3";
            } else {
                reasonType = "0";
            }
            // apiCall is set before the request is built so the reply reaches parseSubmitMTML.
            apiCall = "SubmitMT";
            String requestXml = Utils.commonSoapHeaderForColdFusionSecure + "<mob:SubmitMT>"
                    + "<mob:CustId>" + Utils.encryptToAESString(custID) + "</mob:CustId>"
                    + "<mob:PremiseNumber>" + Utils.encryptToAESString(premise_tv.getText().toString()) + "</mob:PremiseNumber>"
                    + "<mob:Region>" + Utils.encryptToAESString(regionMT) + "</mob:Region>"
                    + "<mob:BusinessPartner>" + Utils.encryptToAESString(bussinessPartener) + "</mob:BusinessPartner>"
                    + "<mob:AccountNumber>" + Utils.encryptToAESString(accNum) + "</mob:AccountNumber>"
                    + "<mob:Mobile>" + Utils.encryptToAESString(tv_mobile_number.getText().toString()) + "</mob:Mobile>"
                    + "<mob:Email>" + Utils.encryptToAESString(tv_email_number.getText().toString()) + "</mob:Email>"
                    + "<mob:Reason>" + Utils.encryptToAESString(reasonType) + "</mob:Reason>"
                    + "<mob:TempRefNo>" + Utils.encryptToAESString(temporaryRefNumber) + "</mob:TempRefNo>"
                    + "<mob:Language>" + Utils.encryptToAESString(language) + "</mob:Language>"
                    + "<mob:ConnectionObject>" + Utils.encryptToAESString(connectionObject) + "</mob:ConnectionObject>"
                    + "<mob:MeterType>" + meterType + "</mob:MeterType>"
                    + "<mob:CustComment>" + Utils.encryptToAESString(tv_comments.getText().toString()) + "</mob:CustComment>"
                    + "<mob:valSecToken>" + deviceTokenID + "</mob:valSecToken>"
                    + "</mob:SubmitMT>" + Utils.commonSoapEndForColdFusion;
            //service call
            new SOAPRequest(this, Utils.SubmitMTSoapAction, requestXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
        }
    }

    /**
     * Requests a new temporary reference number for a fresh form; parsetemporaryrefXML stores it
     * in temporaryRefNumber, which uploads, deletes and submit then send.
     */
    public void callToTempRefNumberApi() {
        //checking internet connection
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
            String language = currentLanguage.equals("en") ? "1" : "2";

            apiCall = "GetTempReferenceNumber";
            String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);
            JSONObject paramObject = new JSONObject();
            try {
                custID = Utils.encryptToAESString(custID);
                paramObject.put("CustId", custID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String requestXml = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetTempReferenceNumber>"
                    + "<mob:CustId>" + custID + "</mob:CustId>"
                    + "<mob:valSecToken>" + deviceTokenID + "</mob:valSecToken>"
                    + "</mob:GetTempReferenceNumber>" + Utils.commonSoapEndForColdFusion;

            //service call
            new SOAPRequest(this, Utils.GetTempReferenceNumberSoapAction, requestXml, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
        }
    }

    /**
     * Pulls TempRefNo from its start tag with nextText, and SuccessCode and SuccessMessage from
     * the last text seen before their end tags, decrypting each with Utils. Only a decrypted code
     * of "0" or "00" stores the number; otherwise an error is shown and temporaryRefNumber keeps
     * its old value.
     */
    public void parsetemporaryrefXML(String response) {
        XmlPullParser xmlPullParser;
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
            xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(response));
            int event = xmlPullParser.getEventType();
            String text = "";
            String temporaryRefNo = "";
            String successCode = "";
            String successMessage = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but name is only used in the end-tag case,
                // where it is set.
                String name = xmlPullParser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("TempRefNo")) {
                            temporaryRefNo = Utils.decryptFromAESString(xmlPullParser.nextText());
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Text events include whitespace between tags, so the value used at an end
                        // tag is the latest text, which for a leaf element such as SuccessCode is
                        // its content.
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            successMessage = Utils.decryptFromAESString(text);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
            if ((successCode.equals("0") || (successCode.equals("00")))) {
                ProgressManager.dismissProgress();
                temporaryRefNumber = temporaryRefNo;
                Log.d("temporaryRefNo:->", temporaryRefNo);

            } else {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse failure only closes the progress dialog; no alert is shown and the reference
            // number stays unset.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Fetches the required-document list through viewModelDropDown with encrypted zero owner and
     * class values and service "19", rather than through SOAP, so apiCall is not changed. The
     * observer fills fileNameList, fileIDList and fileSizeList and calls showDocuments.
     */
    public void CallGetFileListMethod() {
        //checking internet connection
        boolean canMakeRequest = true;
        if (!Utils.checkConnection(this)) {
            canMakeRequest = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canMakeRequest) {
            ProgressManager.showProgress(this);
            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("commonOwnerType", Utils.encryptToAESString("0"));
                paramObject.put("ownerType", Utils.encryptToAESString("0"));
                paramObject.put("commonAccountClass", Utils.encryptToAESString("0"));
                paramObject.put("accountClass", Utils.encryptToAESString("0"));
                paramObject.put("serviceId", Utils.encryptToAESString("19"));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
            // The request is issued before the observer is attached; the observer is registered
            // again on every call and is tied to this activity's lifecycle.
            viewModelDropDown.getOtherFileListResponseLiveData(paramObject.toString());
            viewModelDropDown.getOtherDropDownResponseLiveData().observe(this, applicationDataModel -> {
                // A null model only closes progress. RESCODE "00" with a non-empty CUSTTYPE list
                // fills the arrays the same way as the SOAP branch of onTaskComplete.
                if (!(applicationDataModel == null)) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("filelist Resp: " + applicationDataModel.getCUSTTYPE().toString());
                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String currentLanguage = Common.getDataFromPref(Common.languageIdentifier, this);
                                fileNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileIDList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileSizeList = new String[applicationDataModel.getCUSTTYPE().size()];
                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    // If decoding throws part way, the arrays stay allocated with
                                    // the remaining entries null and showDocuments is not called.
                                    this.fileNameList[i] = URLDecoder.decode(applicationDataModel.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");
                                    this.fileNameList[i] = currentLanguage.equals("en") ? this.fileNameList[i] : applicationDataModel.getCUSTTYPE().get(i).DOCLABLEAR;
                                    fileIDList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCSIZE;
                                }
                                showDocuments();
                            }
                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }
                    }
                } else ProgressManager.dismissProgress();
            });
        }
    }

    /**
     * Parses the UploadFiles answer like the other SOAP parsers; on code "0" or "00" it chains
     * callSubmitMT, which shows progress again, otherwise it shows an error and the request ends
     * here.
     */
    public void parseUploadFilesXML(String response) {
        XmlPullParser xmlPullParser;
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
            xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(response));
            int event = xmlPullParser.getEventType();
            String text = "";
            String successCode = "";
            String successMessage = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = xmlPullParser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            successMessage = Utils.decryptFromAESString(text);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
            if ((successCode.equals("0") || (successCode.equals("00")))) {
                callSubmitMT();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Closes the screen through the default back handling with a slide animation; used after the
     * leave confirmation and after a successful submission.
     */
    public void goBack() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    //open confirmation alert
    public void onCloseClick() {
        // Asks before leaving, since leaving drops the unsaved form: GO_BACK dismisses and closes
        // the screen, CANCEL only dismisses.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50.0f)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE))
                .setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goBack();
            }
        });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //open happiness page
    private void goToHappinessMetre() {
        // Opens the general happiness survey through the application instance with the general
        // survey link.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    //set Action Bar
    private void setActionBar() {
        // Binds the shared action bar: the save button is made visible, and back, star and save
        // clicks are routed to this activity's onClick.
        TextView tv_title = findViewById(R.id.title_text);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        iv_save = findViewById(R.id.save_button);
        iv_save.setVisibility(VISIBLE);
        //Favorites
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        // The star shows the stored state only when a row exists.
        if (!(fav == null)) {
            iv_star.setSelected(fav.isFavorite());
        }

        iv_close.setOnClickListener(this);
        iv_close.setImageResource(R.drawable.ic_arrow_left);
        // The star is hidden when Common.getPartnerNumber() is "0", but its click listener is
        // still attached.
        if (Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }
        iv_star.setOnClickListener(this);
        iv_save.setOnClickListener(this);

    }

    /**
     * Opens the system document picker limited to PDFs. It needs a loaded file list, since the
     * upload needs the document id and size, and a true Utils.checkPermission; otherwise an alert
     * is shown or nothing starts.
     */
    public void performFileSearch() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_ENTER_PREMISE), this);
        } else {
            if (Utils.checkPermission(this)) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The picker result arrives in onActivityResult with READ_REQUEST_CODE and is
                // copied to a local file there.
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        }

    }

    /**
     * Offers camera, gallery or cancel once a file list exists. Choices are matched by their
     * localized text, so the labels here and in the comparisons must come from the same resources.
     */
    private void showPictureDialog() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), this);
        } else {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.CHOOSE_IMG));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Checked for every choice but used only by the gallery branch; when it is
                    // false the dialog simply closes and nothing is started.
                    boolean storagePermission = Utils.checkPermission(MeterTestingActivity.this);
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (storagePermission) {
                            choosePhotoFromGallary();
                        }
                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        // Without the camera permission, askPermission requests it, and a grant
                        // starts the camera from onRequestPermissionsResult.
                        if (ActivityCompat.checkSelfPermission(MeterTestingActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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
     * Resumes the action that was waiting for permission: a camera grant starts the capture, and a
     * grant under READ_REQUEST_CODE opens the gallery picker. A camera denial shows a toast asking
     * to tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_CAMERA_PERMISSION_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(this, "camera permission denied - Please click again", Toast.LENGTH_LONG).show();

            }

        } else if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    /**
     * The gallery result returns with request code GALLERY and is decoded and resized in
     * onActivityResult.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * No output URI is given, so the camera app returns its photo as a small bitmap in the "data"
     * extra, which onActivityResult reads when no URI comes back.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Handles the three pickers. Cancelled results are ignored before any branch runs, so a
     * dismissed picker leaves every flag and thumbnail unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Gallery images are decoded at full size, resized with Utils.getResizedBitmap(…, 500) and
        // handed to getImage, which applies the size limit and uploads; a decode failure only
        // shows a toast.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    getImage(Utils.getResizedBitmap(bitmap, 500), contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // The camera branch prefers a returned URI and otherwise falls back to the thumbnail
            // in the "data" extra.
            if (resultCode == Activity.RESULT_OK) {

                Uri uri = data.getData();
                try {
                    Bitmap bitmap;
                    if (uri == null) {
                        bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    } else {
                        bitmap = getBitmapFromUri(uri);
                    }
                    getImage(Utils.getResizedBitmap(bitmap, 500), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            File file;
            Uri uri = null;
            String pdfName = null;
            if (data != null) {
                uri = data.getData();
            }
            try {
                // uploadFile reads pdfPath, not the uri, so this path must be set before the
                // upload calls below. If FileUtil.from throws, nothing is marked or uploaded.
                file = FileUtil.from(this, uri);
                // imageSelection was set by the PDF-mode tap handler before performFileSearch ran,
                // so it names the slot this PDF fills.
                Log.d("file", "File...:::: uti - " + file.getPath() + " file -" + file + " : " + file.exists());
                pdfPath = file.getPath();
                pdfName = file.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (imageSelection.equals("firstPage_doc1_pdf")) {
                // show the pdf name and upload it
                req_doc1_first_delete.setVisibility(GONE);
                // Each PDF slot marks only its first page; the second flag was already preset when
                // PDF mode was chosen, so the document counts as complete once the upload is sent.
                req_doc1_second_delete.setVisibility(GONE);
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }
            // Slots 2 to 4 follow the same steps as slot 1 with their own ids and allowed sizes.
            if (imageSelection.equals("firstPage_doc2_pdf")) {
                req_doc2_first_delete.setVisibility(VISIBLE);
                req_doc2_second_delete.setVisibility(GONE);
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID2, fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                req_doc3_first_delete.setVisibility(VISIBLE);
                req_doc3_second_delete.setVisibility(GONE);
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID3, fileSize3);
            }
            if (imageSelection.equals("firstPage_doc4_pdf")) {
                req_doc4_first_delete.setVisibility(VISIBLE);
                req_doc4_second_delete.setVisibility(GONE);
                isSelectDoc4FirstPage = true;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc4_pdf_name.setText(pdfName);
                uploadFile(uri, "2", "P", fileID4, fileSize4);
            }
        }
    }

    /**
     * Opens the URI read-only, decodes the bitmap from the descriptor, then closes the descriptor
     * before returning the image.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Compresses the image in memory only to measure it, saves the bitmap to pathName for
     * uploading, and routes it to the slot named by imageSelection. The contentUri argument is
     * passed on, but the upload sends pathName.
     */
    private void getImage(Bitmap bitmap, Uri contentUri) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 90; the resulting byte count drives the size limit below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        // The file is written before the size check, so a rejected image still leaves a saved file
        // behind, which no later upload uses until the next accepted image overwrites pathName.
        pathName = Common.saveImageFile(bitmap, this);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        // size of the compressed image in KB
        float fileSizeKB = ((float) Math.round(byteArray.length / 1024 * 10)) / 10;

        // Example: 600,000 bytes gives 600000 / 1024 = 585 by integer division, then 5850, rounded
        // and divided back to 585.0, which is above 512, so the image is rejected and no flag,
        // thumbnail or upload changes; 300,000 bytes gives 292.0 and is accepted.
        if (fileSizeKB > 512) {
            Toast.makeText(this, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
        } else {
            // Each matching branch stores the Base64 string, shows the bitmap, marks the page
            // present and uploads with fileType "1" and "F" or "B"; uploadFile clears the flag
            // again if the upload fails.
            if (imageSelection.equals("firstPage_doc1")) {
                // set image and image string
                doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1FirstPage = true;
                req_doc1_first_delete.setVisibility(GONE);

                uploadFile(contentUri, "1", "F", fileID1, fileSize1);
            }
            if (imageSelection.equals("secondPage_doc1")) {
                doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1SecondPage = true;
                req_doc1_second_delete.setVisibility(GONE);
                uploadFile(contentUri, "1", "B", fileID1, fileSize1);
            }
            if (imageSelection.equals("firstPage_doc2")) {
                req_doc2_first_delete.setVisibility(VISIBLE);
                doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2FirstPage = true;
                uploadFile(contentUri, "1", "F", fileID2, fileSize2);
            }
            if (imageSelection.equals("secondPage_doc2")) {
                req_doc2_second_delete.setVisibility(VISIBLE);
                doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2SecondPage = true;
                uploadFile(contentUri, "1", "B", fileID2, fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3")) {
                req_doc3_first_delete.setVisibility(VISIBLE);
                doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3FirstPage = true;
                uploadFile(contentUri, "1", "F", fileID3, fileSize3);
            }
            if (imageSelection.equals("secondPage_doc3")) {
                req_doc3_second_delete.setVisibility(VISIBLE);
                doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3SecondPage = true;
                uploadFile(contentUri, "1", "B", fileID3, fileSize3);
            }
            if (imageSelection.equals("firstPage_doc4")) {
                req_doc4_first_delete.setVisibility(VISIBLE);
                doc4_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc4_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4FirstPage = true;
                uploadFile(contentUri, "1", "F", fileID4, fileSize4);

            }
            if (imageSelection.equals("secondPage_doc4")) {
                req_doc4_second_delete.setVisibility(VISIBLE);
                doc4_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc4_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4SecondPage = true;
                uploadFile(contentUri, "1", "B", fileID4, fileSize4);
            }
        }
    }

    /**
     * Sends one page or PDF as a multipart POST through Retrofit. mobiletype "1" sends pathName as
     * image/jpg, anything else sends pdfPath as application/pdf; the other parts carry the plain
     * token, customer id, type, side, document id, temp reference and service "19".
     */
    private void uploadFile(Uri fileUri, String mobiletype, String fB, String docid, final String filesize) {
        ProgressManager.showProgress(this);
        // The base URL is the stored upload URL with "FileUpload.cfm" replaced by
        // "OthServFileUpload.cfm/"; the trailing slash matters because Retrofit requires base URLs
        // to end in "/".
        String requestURL = Common.getDataFromPref("FileUpldURLIdentifier", this);
        String replaceFileURL = requestURL.replace("FileUpload.cfm", "OthServFileUpload.cfm/");
        String deviceTokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
        String custID = Common.getDataFromPref(Common.customerIDIdentifier, this);

        // The file comes from the field set by the caller's path (pathName or pdfPath), so those
        // fields must be written before this call.
        File file;
        if (mobiletype.equals("1")) {
            file = pathName;
        } else {
            file = new File(pdfPath);
        }
        RequestBody requestBody = null;
        if (mobiletype.equals("1")) {
            requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        } else {
            requestBody = RequestBody.create(MediaType.parse("application/pdf"), file);
        }

        // The file part is named "valFile" and keeps the local file's name; the text parts go out
        // unencrypted, unlike the SOAP requests.
        MultipartBody.Part vFile = MultipartBody.Part.createFormData("valFile", file.getName(), requestBody);
        RequestBody vAppName = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        RequestBody vToken = RequestBody.create(MediaType.parse("text/plain"), deviceTokenID);
        RequestBody custId = RequestBody.create(MediaType.parse("text/plain"), custID);
        RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), mobiletype);
        RequestBody fileFB = RequestBody.create(MediaType.parse("text/plain"), fB);
        RequestBody docId = RequestBody.create(MediaType.parse("text/plain"), docid);
        RequestBody tempRefNum = RequestBody.create(MediaType.parse("text/plain"), temporaryRefNumber);


        RequestBody serviceId = RequestBody.create(MediaType.parse("text/plain"), "19");
        RequestBody secCustId = RequestBody.create(MediaType.parse("text/plain"), custID);

        Log.d("requestURL:", replaceFileURL);
        // The Retrofit callbacks run on the main thread, so they may touch views and page flags
        // directly.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(replaceFileURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final OtherServFileService uploadAPIs = retrofit.create(OtherServFileService.class);
        uploadAPIs.postImage(vFile, vAppName, vToken, fileType, serviceId, custId, fileFB, docId, tempRefNum, secCustId).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ProgressManager.dismissProgress();
                        String message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + filesize;
                        int statusCode = response.code();
                        // Every status other than 200 is reported as a size problem, quoting this
                        // document's allowed size from the file list. The page's selection flag
                        // was already set by the caller and is cleared again when the upload fails.
                        if (statusCode != 200) {
                            clearPageSelection(docid, fB);
                            Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), message, MeterTestingActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressManager.dismissProgress();
                        clearPageSelection(docid, fB);
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), MeterTestingActivity.this);
                    }
                }
        );
    }

    /**
     * Undoes a page flag after a failed upload. The slot is found by comparing docid with fileID1
     * to fileID4 in order, and "F" and "P" clear the first-page flag while "B" clears the second.
     * Example: docid equal to fileID2 with "B" sets isSelectDoc2SecondPage to false, so submit or
     * save asks for that page again.
     */
    private void clearPageSelection(String docid, String fB) {
        boolean first = !fB.equals("B");
        if (docid.equals(fileID1)) {
            if (first) isSelectDoc1FirstPage = false; else isSelectDoc1SecondPage = false;
        } else if (docid.equals(fileID2)) {
            if (first) isSelectDoc2FirstPage = false; else isSelectDoc2SecondPage = false;
        } else if (docid.equals(fileID3)) {
            if (first) isSelectDoc3FirstPage = false; else isSelectDoc3SecondPage = false;
        } else if (docid.equals(fileID4)) {
            if (first) isSelectDoc4FirstPage = false; else isSelectDoc4SecondPage = false;
        }
    }

    /**
     * UploadedFilehtml holds the saved PDF name last opened in the viewer; fileIDVariable is the
     * shared "<docId>_P" scratch key.
     */
    String UploadedFilehtml = "";
    String fileIDVariable = "";

    /**
     * Lays out the required documents. After resetting every slot, it fills one to four slots from
     * the arrays, shows that many rows and presets the unused slots' page flags to true. It then
     * restores saved PDFs from the omni file data; with zero entries no branch runs and every row
     * stays hidden.
     */
    public void showDocuments() {
        required_documents_layout.setVisibility(VISIBLE);
        tv_required_doc_head.setVisibility(VISIBLE);
        // Reset first so flags and thumbnails from an earlier list or earlier picks do not leak
        // into the new layout; the segmented controls keep their checked button.
        refreshDocumentView();
        // Two documents: slots 1 and 2 are filled, and slots 3 and 4 get empty ids and sizes with
        // flags preset to true.
        if (fileIDList.length == 2) {
            required_documents_four_layout.setVisibility(GONE);
            required_documents_three_layout.setVisibility(GONE);
            required_documents_two_layout.setVisibility(VISIBLE);
            required_documents_one_layout.setVisibility(VISIBLE);

            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);

            // The ids must be assigned before the radio buttons are checked below, because the
            // segmented listener builds its "<id>_P" key from these fields.
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = "";
            fileSize3 = "";
            fileID4 = "";
            fileSize4 = "";
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;
            JSONObject fileDataJObj = null;
            // Any failure here, such as a null omniResponse or file data that is not JSON, is
            // swallowed by the catch, and the remaining slots are left without restoration.
            try {
                fileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    // Checking child 1 runs the segmented listener's PDF case when the button was
                    // not already checked; the flags and views are then also set directly.
                    RadioButton secondRadioButton = (RadioButton) segmented_doc1.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(GONE);
                    tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    // Copies the restored name into the field omniFileDataJObj, which the uploader
                    // tap reads to open the PDF and createOmniFileDataModel writes back when
                    // saving.
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc2.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(GONE);
                    tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }

            } catch (Throwable t) {
            }

        } else if (fileIDList.length == 1) {
            // One document: only slot 1 is shown and slots 2 to 4 are preset complete.
            required_documents_four_layout.setVisibility(GONE);
            required_documents_three_layout.setVisibility(GONE);
            required_documents_two_layout.setVisibility(GONE);
            required_documents_one_layout.setVisibility(VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";
            fileID4 = "";
            fileSize4 = "";
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;
            JSONObject fileDataJObj = null;
            try {
                fileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc1.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(GONE);
                    tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {
            }

        } else if (fileIDList.length == 3) {
            // Three documents: slots 1 to 3 are filled and slot 4 is preset complete.
            required_documents_four_layout.setVisibility(GONE);
            required_documents_three_layout.setVisibility(VISIBLE);
            required_documents_two_layout.setVisibility(VISIBLE);
            required_documents_one_layout.setVisibility(VISIBLE);

            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            fileID4 = "";
            fileSize4 = "";
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;
            JSONObject fileDataJObj = null;
            try {
                fileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc1.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(GONE);
                    tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc2.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(GONE);
                    tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID3 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc3.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    isThirdPDF = true;
                    isThirdPDFOmni = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc3_second_page.setVisibility(INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(GONE);
                    tv_req_doc3_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {
            }

        } else if (fileIDList.length > 3) {
            // Four or more documents: only the first four entries are used, and later entries in
            // the arrays are not shown.
            required_documents_four_layout.setVisibility(VISIBLE);
            required_documents_three_layout.setVisibility(VISIBLE);
            required_documents_two_layout.setVisibility(VISIBLE);
            required_documents_one_layout.setVisibility(VISIBLE);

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
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc4FirstPage = false;
            isSelectDoc4SecondPage = false;
            JSONObject fileDataJObj = null;
            try {
                fileDataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc1.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(GONE);
                    tv_req_doc1_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc2.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(GONE);
                    tv_req_doc2_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID3 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc3.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    isThirdPDF = true;
                    isThirdPDFOmni = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc3_second_page.setVisibility(INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(GONE);
                    tv_req_doc3_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID4 + "_P";
                if (fileDataJObj.has(fileIDVariable)) {
                    RadioButton secondRadioButton = (RadioButton) segmented_doc4.getChildAt(1);
                    secondRadioButton.setChecked(true);
                    isSelectDoc4FirstPage = true;
                    isSelectDoc4SecondPage = true;
                    isFourthPDF = true;
                    isFourthPDFOmni = true;
                    tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc4_second_page.setVisibility(INVISIBLE);
                    iv_req_doc4_last_page_uploader.setVisibility(GONE);
                    tv_req_doc4_pdf_name.setVisibility(VISIBLE);
                    iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc4_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));

                    omniFileDataJObj.put(fileIDVariable, (String) fileDataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {
            }

        }

    }

    /**
     * Clears every slot's page flags, PDF mode flag, PDF name and thumbnails; the …Omni flags, the
     * visibility of the second-page widgets and the checked segment are not changed here.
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

        isSelectDoc4FirstPage = false;
        isSelectDoc4SecondPage = false;
        isFourthPDF = false;
        tv_req_doc4_pdf_name.setText("");
        iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * Reference number decrypted from the SubmitMT answer; it is shown in the success message and
     * passed to the survey.
     */
    public String mt_succes_ref;

    /**
     * Parses the SubmitMT answer, also capturing ReferenceNumber. Code "0" or "00" leads to
     * processCompleted; any other code shows an error and leaves the screen open.
     */
    public void parseSubmitMTML(String response) {
        Log.d(" result API:->", response);
        XmlPullParser xmlPullParser;
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
            xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(response));
            int event = xmlPullParser.getEventType();
            String text = "";
            String successCode = "";
            String successMessage = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = xmlPullParser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            successMessage = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("ReferenceNumber")) {
                            mt_succes_ref = Utils.decryptFromAESString(text);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
            if ((successCode.equals("0") || (successCode.equals("00")))) {
                processCompleted();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Same parsing pattern as the other SOAP answers, but it decrypts with this class's
     * decryptFromAES, which also Base64-decodes the result and turns a decryption failure into the
     * decoding of "".
     */
    public void parseDeleteFile(String response) {
        Log.d(" error API:->", response);
        XmlPullParser xmlPullParser;
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
            xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(new StringReader(response));
            int event = xmlPullParser.getEventType();
            String text = "";
            String successCode = "";
            String successMessage = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = xmlPullParser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            successCode = decryptFromAES(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            successMessage = decryptFromAES(text);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
            if ((successCode.equals("0") || (successCode.equals("00")))) {
                imageDeleteCompleted();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Applies a confirmed delete to the slot recorded by the tap handler. The second page is
     * handled before the first; since each tap sets only one marker, one branch runs, then the
     * marker returns to "0".
     */
    public void imageDeleteCompleted() {

        if (!image2ToDelete.equals("0")) {
            if (image2ToDelete.equals("1")) {
                isSelectDoc1SecondPage = false;
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(GONE);
            } else if (image2ToDelete.equals("2")) {
                isSelectDoc2SecondPage = false;
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(GONE);
            } else if (image2ToDelete.equals("3")) {
                isSelectDoc3SecondPage = false;
                iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_second_delete.setVisibility(GONE);
            } else if (image2ToDelete.equals("4")) {
                isSelectDoc4SecondPage = false;
                iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_second_delete.setVisibility(GONE);
            }
            image2ToDelete = "0";
        }

        // A first-page delete also clears the PDF name. In PDF mode the second flag stays true, so
        // the document needs only a new PDF.
        if (!imageToDelete.equals("0")) {
            if (imageToDelete.equals("1")) {
                isSelectDoc1FirstPage = false;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(GONE);
                tv_req_doc1_pdf_name.setText("");
            } else if (imageToDelete.equals("2")) {
                isSelectDoc2FirstPage = false;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(GONE);
                tv_req_doc2_pdf_name.setText("");
            } else if (imageToDelete.equals("3")) {
                isSelectDoc3FirstPage = false;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_first_delete.setVisibility(GONE);
                tv_req_doc3_pdf_name.setText("");
            } else if (imageToDelete.equals("4")) {
                isSelectDoc4FirstPage = false;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_first_delete.setVisibility(GONE);
                tv_req_doc4_pdf_name.setText("");
            }
            imageToDelete = "0";
        }
    }


    /**
     * Passes the reference, service "19" and a rating of "1" for meter code "01" or "3" otherwise
     * to the application's survey call.
     */
    private void goToHappinessMeterSuccess(String responseresult, String metertype) {
        String serviceId = "19";
        String rating = "";
        if (metertype.equals("01")) {
            rating = "1";
        } else {
            rating = "3";
        }
        Application.getInstance().lanriDorToken(this, responseresult, serviceId, rating);
    }


    /**
     * Finishes a successful submission: opens the survey when a reference number came back, then
     * shows a success dialog that cannot be cancelled and whose OK button closes the screen.
     */
    public void processCompleted() {
        if (mt_succes_ref != null && mt_succes_ref.length() > 0) {
            // The meter code is recomputed from the shown label because meterType holds the
            // encrypted form by now.
            goToHappinessMeterSuccess(mt_succes_ref, tv_service_meter_type.getText().toString().equals(getString(R.string.METER_TYPE1)) ? "01" : "03");
        }
        String successMessage = getString(R.string.MT_SUCCESS_MSG) + " " + mt_succes_ref;

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(successMessage);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                goBack();

            }
        });
        builder.show();
    }

    /**
     * Decrypts with CryptoHelper and then Base64-decodes through Common; on a decryption error the
     * decoding is applied to "" instead.
     */
    public String decryptFromAES(String text) {
        String myData = "";
        try {
            myData = CryptoHelper.decrypt(text);
        } catch (Exception e) {
            myData = "";
            e.printStackTrace();
        }
        return Common.decodeBase64String(myData);
    }

    /**
     * Base64-encodes the text and then encrypts it with CryptoHelper; if encryption throws, the
     * Base64 text is returned unencrypted.
     */
    public String encryptToAES(String text) {
        String myData = "";
        text = Common.encodeBase64String(text);
        try {
            myData = CryptoHelper.encrypt(text);
        } catch (Exception e) {
            myData = text;
            e.printStackTrace();
        }
        return myData;
    }

    /**
     * Saves the form through the saved-form store. Documents 1 to 3 must have both page flags
     * equal; document 4 is not checked. Example: document 2 with only its first page uploaded has
     * flags true and false, so the "Can not Save" alert shows and nothing is sent.
     */
    public void saveOmniChannelData() {
        if (isSelectDoc1FirstPage && !isSelectDoc1SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else if (!isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else if (isSelectDoc2FirstPage && !isSelectDoc2SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else if (!isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else if (isSelectDoc3FirstPage && !isSelectDoc3SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else if (!isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
            Utils.alertShow(getString(R.string.ERROR), "Can not Save. Please upload both the images.", this);
        } else {

            // The connection is checked before the JSON is built, but the build error takes
            // precedence, so a failed build shows "Data Saving is Failed" even when offline.
            boolean canMakeRequest = Utils.checkConnection(this);
            // createOmniJSONModel runs twice, once here as a check and again for FORMDATA; each
            // run also rewrites Common.fileDataOmni.
            if (createOmniJSONModel().equals("error")) {
                Utils.alertShow(getString(R.string.ERROR), "Data Saving is Failed", this);
            } else {
                if (!canMakeRequest) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
                }
                if (canMakeRequest) {
                    // CHANNEL "1", MODULEID "19", the form JSON and the customer id are each
                    // encrypted; an exception while encrypting leaves the remaining keys out
                    // rather than stopping the save.
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("CHANNEL", Utils.encryptToAESString("1"));
                        jsonParams.put("MODULEID", Utils.encryptToAESString("19"));
                        jsonParams.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                        jsonParams.put("CUSTID", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, this)));
                    } catch (Exception e) {
                    }
                    viewModel.doSetOmniChannelData(jsonParams.toString());
                    // The observer is attached after the request is issued; a null result only
                    // closes progress, and a result without RESCODE shows nothing.
                    viewModel.setOmnichannelLiveData().observe(this, restResponseModel -> {
                        if (!(restResponseModel == null)) {
                            ProgressManager.dismissProgress();
                            if (!(restResponseModel.getRESCODE() == null)) {
                                // Only RESCODE "00" is confirmed to the user. Any other code
                                // shows the general error.
                                if (restResponseModel.getRESCODE().equals("00")) {
                                    Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", this);
                                } else {
                                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                                }
                            }
                        } else {
                            ProgressManager.dismissProgress();
                        }
                    });
                }
            }

        }

    }

    /**
     * Builds the saved-form JSON from the views and fields, using keys that match the getter names
     * onCreate reads back, so a saved form restores the same screen. Any exception, for example
     * from a null Common.fileListOmni, makes it return "error".
     */
    String createOmniJSONModel() {

        JSONObject omniJSONObj = null;
        try {
            omniJSONObj = new JSONObject();
            // Common.fileDataOmni is refreshed first so the fileData key below reflects the PDF
            // names currently held in omniFileDataJObj.
            Common.fileDataOmni = createOmniFileDataModel();
            omniJSONObj.put("BusinessPartner", tv_bp_number.getText().toString());
            omniJSONObj.put("AccountNumber", tv_account_number.getText().toString());
            omniJSONObj.put("ServMeterText", tv_service_meter_type.getText().toString());
            omniJSONObj.put("ServMeterValue", meterType);
            omniJSONObj.put("PremiseId", premise_tv.getText().toString());
            omniJSONObj.put("Mobile", tv_mobile_number.getText().toString());
            omniJSONObj.put("Email", tv_email_number.getText().toString());
            // Null connection object, reason and region are stored as "" so the restore path in
            // onCreate can call length() on them.
            String conobj = connectionObject;
            conobj = conobj == null ? "" : conobj;
            omniJSONObj.put("ConnectionObject", conobj);
            omniJSONObj.put("ReasonText", tv_meter_reason.getText().toString());
            String reasonVal = reasonType;
            reasonVal = reasonVal == null ? "" : reasonVal;
            omniJSONObj.put("ReasonValue", reasonVal);
            // If temporaryRefNumber is null, JSONObject.put removes the key instead of storing a
            // null.
            omniJSONObj.put("TempRefNo", temporaryRefNumber);
            String reg = regionMT;
            reg = reg == null ? "" : reg;
            omniJSONObj.put("Region", reg);
            omniJSONObj.put("CustComment", tv_comments.getText().toString());

            // Empty file list and file data strings are stored as "", matching what onCreate and
            // the segmented listeners expect when they parse getFileData().
            omniJSONObj.put("fileList", Common.fileListOmni.length() > 0 ? Common.fileListOmni : "");
            omniJSONObj.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");


        } catch (Exception e) {
            return "error";
        }

        return omniJSONObj.toString();
    }

    /**
     * Maps "<docId>_P" to a PDF name; filled by showDocuments from the saved file data and read by
     * the uploader taps and createOmniFileDataModel.
     */
    JSONObject omniFileDataJObj = new JSONObject();

    /**
     * Returns the collected PDF names as JSON text, or "" when none were restored, so an empty map
     * saves as an empty fileData string rather than "{}".
     */
    String createOmniFileDataModel() {

        if (omniFileDataJObj.length() > 0) {
            return omniFileDataJObj.toString();
        }
        return "";
    }
}
