/*
 * Reloads a rejected application named by the "RejectRefNumber" extra, shows its premise, account,
 * categories and effective date, and lists up to four required documents as approved or rejected
 * so the user can replace rejected pages. A SOAP fetch goes through onTaskComplete into
 * parseGetRejectedDataRCCResponse. That fills the reference fields and the parallel file arrays,
 * and showDocuments copies them into per-slot fields (fileIDn, fileRejn, FilePathn, the isSelect
 * flags). Each camera, gallery or PDF pick is routed by imageSelection through onActivityResult
 * and getImage to uploadFile, a Retrofit multipart upload that clears the slot's flag if it fails.
 * Proceed then runs two SOAP calls in a fixed order, UploadRejectedFiles and then
 * ResubmitRejectedRCC, and the shared apiCall string tells onTaskComplete which parser handles
 * each reply.
 */
package com.meltefen.activities.Services;

import android.Manifest;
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
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.OtherServFileRejectedService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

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
 * SOAPRequest reports back through the TaskCompleted callbacks (onTaskComplete, onTaskFailure,
 * onTokenRequestComplete), and the View.OnClickListener side handles the action-bar buttons by
 * view id in onClick.
 */
public class RateCategoryRejectActivity extends AppCompatActivity   implements TaskCompleted, View.OnClickListener {
    EditText primiseET, current_cat_tv;
    TextView tvAcccountNumber, tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc2_second_page,
            tv_req_doc3_first_page, tv_req_doc3_second_page, tv_req_doc4_first_page, tv_req_doc4_second_page,tv_effective_date,tv_required_doc_head, tv_required_doc_one, tv_required_doc_two,
            tv_required_doc_three, tv_required_doc_four, tv_step1_proceed,tv_request_cat_type, tv_personal_details_head;
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader,
            iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader, iv_req_doc4_first_page_uploader, iv_req_doc4_last_page_uploader;

    LinearLayout required_documents_layout, required_documents_one_layout, required_documents_two_layout,
            required_documents_three_layout, required_documents_four_layout;

    RadioButton required_doc1_pdf, required_doc2_pdf, required_doc3_pdf,
            required_doc4_pdf, required_doc1_image, required_doc2_image, required_doc3_image, required_doc4_image;

    ImageView req_doc1_first_delete, req_doc1_second_delete, req_doc2_first_delete, req_doc2_second_delete,
            req_doc3_first_delete, req_doc3_second_delete, req_doc4_first_delete, req_doc4_second_delete;


    ScrollView sa2_scrollview;
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3, segmented_doc4;
    /**
     * Request code passed to requestPermissions by askForPermission; onRequestPermissionsResult
     * matches it and opens the camera once the permission is granted.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    /**
     * Filled from the ReferenceNumber element of the resubmit reply in parseSubmitRCCXML and
     * appended to the success message in processCompleted.
     */
    String rcc_succes_ref,tenantOwnerFlag;
    TextInputLayout layoutUser;

    /**
     * Request code for the PDF picker in performFileSearch. onRequestPermissionsResult also checks
     * it, and there a grant opens the gallery rather than the PDF picker.
     */
    private static final int READ_REQUEST_CODE = 42;

    /**
     * GALLERY is the request code of the gallery pick that onActivityResult checks; camera results
     * come back under CAMERA_REQUEST instead.
     */
    private int GALLERY = 1, CAMERA = 2;
    private static final int CAMERA_REQUEST = 1888;
    TextView tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name,
            tv_req_doc4_pdf_name;
    /**
     * Names the slot that the next picker result belongs to: "firstPage_docN", "secondPage_docN"
     * or "firstPage_docN_pdf" for N from 1 to 4. The uploader taps set it, and getImage and the
     * PDF branch of onActivityResult read it. It must hold the right key before the result
     * returns, because a key that matches nothing leaves every slot untouched.
     */
    private String imageSelection;
    Context contexts;
    /**
     * Row key used both to read the star state in setActionBar and to store it in onClick.
     */
    private static final int FAVORITE_ID = 16;
    ImageView iv_close, iv_star, iv_info;
    Boolean isAccountNumber,isResidence;
    String CurrentCategoryId, ReqCategoryId, acctRegion, currectAccClassDesc;
    /**
     * Set just before each SOAP request is executed, and read by onTaskComplete to choose the
     * parser; a later request overwrites it before the earlier reply is handled.
     */
    String apiCall;
    String fileUrl;
    /**
     * Path of the PDF copy made in onActivityResult; uploadFile reads it when the file type is
     * "2".
     */
    String pdfPath;
    /**
     * JPEG written by getImage through Common.saveImageFile and read by uploadFile for file type
     * "1"; each new picture replaces it.
     */
    File pathName;
    String doc1_first_page_imagestr, doc1_last_page_imagestr, doc2_first_page_imagestr, doc2_last_page_imagestr,
            doc3_first_page_imagestr, doc3_last_page_imagestr, doc4_first_page_imagestr, doc4_last_page_imagestr;
    List<AccountListOtherServices> entitiesReqCategory, entitiesSelectAccount, entitiesacctNumber;
    ArrayList<String> activeAccountList = new ArrayList<String>();
    ArrayList<String> ReqCategoryList = new ArrayList<String>();
    ArrayList<String> ReqCategoryCodeList = new ArrayList<String>();

    ArrayList<String> selectAccountDetails = new ArrayList<String>();
    /**
     * Parallel arrays built from the fetched document list, so index i describes the same document
     * in each. They stay null until a successful fetch, which is why performFileSearch and
     * showPictureDialog refuse to open a picker while they are null.
     */
    String[] fileNameList, fileIDList, fileSizeList, fileRejectList,filePathList;
    /**
     * Slot selectors for imageDeleteCompleted: "0" means nothing to reset and "1" to "4" pick the
     * slot. imageToDelete covers first pages and image2ToDelete second pages, and each is set back
     * to "0" once its slot is reset.
     */
    String imageToDelete = "0";
    String image2ToDelete = "0";
    String PDFtoDelete = "0";
    /**
     * ID of the document whose page is being deleted, copied from fileIDn by the delete buttons
     * and passed to deleteUploadedImage_PDF.
     */
    String docIDtoDelete = "0";
    String fileTypetoDelete = "0";
    String fileFBtoDelete = "0";
    /**
     * True while a slot is in PDF mode. Then a first-page tap opens the PDF picker instead of the
     * camera/gallery dialog, and a first-page delete sends "2"/"P" instead of "1"/"F".
     * refreshDocumentView sets all four to true after the documents load.
     */
    Boolean isFirstPDF = false;
    Boolean isSecondPDF = false;
    Boolean isThirdPDF = false;
    Boolean isFourthPDF = false;
    /**
     * Per-slot DOCSIZE from the server. It is only shown to the user, appended to the size message
     * when an upload returns a non-200 status.
     */
    String fileSize1 = "0";
    String fileID1 = "";
    /**
     * Per-slot DocRejection value. showDocuments treats "2" as rejected and "1" as approved, and a
     * delete clears it to "". While it is non-empty, mode switches on that slot are ignored and a
     * first-page tap opens the stored file instead of a picker.
     */
    String fileRej1 = "";
    /**
     * Server file path of the slot's document, handed to DownloadFileActivity when the first-page
     * image is tapped while fileRej is non-empty.
     */
    String FilePath1= "";
    String fileSize2 = "0";
    String fileID2 = "";
    String fileRej2 = "";
    String FilePath2= "";
    String fileSize3 = "0";
    String fileID3 = "";
    String fileRej3 = "";
    String FilePath3= "";
    String fileSize4 = "0";
    String fileID4 = "";
    String fileRej4 = "";
    String FilePath4= "";
    String rejectedRefNumber = "";
    /**
     * True when that page needs nothing more before proceed; set false for rejected slots, after
     * switching a slot to image mode and after a delete.
     */
    Boolean isSelectDoc1FirstPage = true;
    Boolean isSelectDoc1SecondPage = true;
    Boolean isSelectDoc2FirstPage = true;
    Boolean isSelectDoc2SecondPage = true;
    Boolean isSelectDoc3FirstPage = true;
    Boolean isSelectDoc3SecondPage = true;
    Boolean isSelectDoc4FirstPage = true;
    Boolean isSelectDoc4SecondPage = true;

    /**
     * Filled from the fetch reply. Until that reply is parsed they keep these empty strings, and
     * they are what the upload, delete and resubmit requests send as references, owner flag and
     * account class.
     */
    String ReferenceNumber = "", TempReferenceNumber = "", PremiseNumber = "",
            IDType = "", IdNumber = "", AccountNumber = "", CurrentCategory = "", RequestingCategory = "",
            EffectiveDate = "",CurrectAccClass="",TenantOwnerFlag="";
    /**
     * The base context is passed through LocaleHelper.onAttach before the activity attaches to it,
     * so the getString calls below resolve against that wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the layout is
        // inflated with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_cat_change_step);


        // Kept for the dialogs, toasts and preference reads in callbacks and inner classes.
        contexts=this;

        sa2_scrollview = (ScrollView) findViewById(R.id.sa2_scrollview);


        tvAcccountNumber = (TextView) findViewById(R.id.tv_account_number);
        // The header fields are display-only, filled from the fetch reply, so they are made
        // non-focusable.
        tvAcccountNumber.setFocusable(false);

        tv_request_cat_type = (TextView) findViewById(R.id.tv_request_cat_type);
        tv_request_cat_type.setFocusable(false);

        tv_effective_date = (TextView) findViewById(R.id.tv_effective_date);
        tv_effective_date.setFocusable(false);

        primiseET = (EditText) findViewById(R.id.premise_tv);
        primiseET.setFocusable(false);

        current_cat_tv = (EditText) findViewById(R.id.current_cat_tv);
        current_cat_tv.setFocusable(false);

        tv_required_doc_head = (TextView) findViewById(R.id.tv_required_doc_head);
        required_documents_layout = (LinearLayout) findViewById(R.id.required_documents_layout);
        tv_req_doc1_first_page = (TextView) findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc4_first_page = (TextView) findViewById(R.id.tv_req_doc4_first_page);
        tv_req_doc4_second_page = (TextView) findViewById(R.id.tv_req_doc4_second_page);

        tv_req_doc1_pdf_name = (TextView) findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) findViewById(R.id.tv_req_doc3_pdf_name);
        tv_req_doc4_pdf_name = (TextView) findViewById(R.id.tv_req_doc4_pdf_name);


        required_doc1_pdf = (RadioButton) findViewById(R.id.required_doc1_pdf);
        required_doc2_pdf = (RadioButton) findViewById(R.id.required_doc2_pdf);
        required_doc3_pdf = (RadioButton) findViewById(R.id.required_doc3_pdf);
        required_doc4_pdf = (RadioButton) findViewById(R.id.required_doc4_pdf);
        required_doc1_image = (RadioButton) findViewById(R.id.required_doc1_image);
        required_doc2_image = (RadioButton) findViewById(R.id.required_doc2_image);
        required_doc3_image = (RadioButton) findViewById(R.id.required_doc3_image);
        required_doc4_image = (RadioButton) findViewById(R.id.required_doc4_image);

        iv_req_doc1_first_page_uploader = (ImageView) findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) findViewById(R.id.iv_req_doc3_last_page_uploader);
        iv_req_doc4_first_page_uploader = (ImageView) findViewById(R.id.iv_req_doc4_first_page_uploader);
        iv_req_doc4_last_page_uploader = (ImageView) findViewById(R.id.iv_req_doc4_last_page_uploader);

        req_doc1_first_delete = (ImageView) findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = (ImageView) findViewById(R.id.reqdoc1_delete_second);
        req_doc2_first_delete = (ImageView) findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = (ImageView) findViewById(R.id.reqdoc2_delete_second);
        req_doc3_first_delete = (ImageView) findViewById(R.id.reqdoc3_delete_first);
        req_doc3_second_delete = (ImageView) findViewById(R.id.reqdoc3_delete_second);
        req_doc4_first_delete = (ImageView) findViewById(R.id.reqdoc4_delete_first);
        req_doc4_second_delete = (ImageView) findViewById(R.id.reqdoc4_delete_second);
        // Every delete button starts hidden; showDocuments shows it for rejected documents, and a
        // successful pick shows it for the page just chosen.
        req_doc1_first_delete.setVisibility(View.GONE);
        req_doc1_second_delete.setVisibility(View.GONE);
        req_doc2_first_delete.setVisibility(View.GONE);
        req_doc2_second_delete.setVisibility(View.GONE);
        req_doc3_first_delete.setVisibility(View.GONE);
        req_doc3_second_delete.setVisibility(View.GONE);
        req_doc4_first_delete.setVisibility(View.GONE);
        req_doc4_second_delete.setVisibility(View.GONE);
        tv_required_doc_one = (TextView) findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView) findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView) findViewById(R.id.tv_required_doc_three);
        tv_required_doc_four = (TextView) findViewById(R.id.tv_required_doc_four);


        required_documents_one_layout = (LinearLayout) findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout) findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout) findViewById(R.id.required_documents_three_layout);
        required_documents_four_layout = (LinearLayout) findViewById(R.id.required_documents_four_layout);


        // The fetch only runs when the extra is present and non-empty. Otherwise the file arrays
        // stay null, every slot keeps its default flags, and the pickers show the
        // PLEASE_SELECT_IMAGE_UPLOAD alert.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("RejectRefNumber")) {
                rejectedRefNumber = b.getString("RejectRefNumber");
                if (rejectedRefNumber.length() > 0) {
                    GetRejectedDataRCC(rejectedRefNumber);
                }
            }
        }

        // required documents: switch between image and PDF upload
        segmented_doc1 = (SegmentedGroup) findViewById(R.id.required_doc1_segmented_control);
        // Mode switch for document 1, ignored while fileRej1 is non-empty. PDF mode needs one
        // file, so the first page is marked as needed (false) and the second as done (true). Image
        // mode needs both pages, so both become false. In each case the previews go back to the
        // upload icon and both delete buttons are hidden.
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc1_pdf:
                        if (fileRej1.length()>0){
                            // do nothing
                        }else {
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
                        if (fileRej1.length()>0){
                            // do nothing
                        }else {
                            isSelectDoc1FirstPage = false;
                            isSelectDoc1SecondPage = false;
                            // Leaving PDF mode, the name label is cleared as well as hidden so
                            // that no earlier PDF name survives into image mode.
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

        // Same rules as document 1, applied to slot 2 and fileRej2.
        segmented_doc2 = (SegmentedGroup) findViewById(R.id.required_doc2_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc2_pdf:
                        if (fileRej2.length()>0){
                            // do nothing
                        }else {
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
                        if (fileRej2.length()>0){
                            // do nothing
                        }else {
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

        // Same rules as document 1, applied to slot 3 and fileRej3.
        segmented_doc3 = (SegmentedGroup) findViewById(R.id.required_doc3_segmented_control);
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc3_pdf:
                        if (fileRej3.length()>0){
                            // do nothing
                        }else {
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
                        if (fileRej3.length()>0){
                            // do nothing
                        }else {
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

        // Same rules as document 1, applied to slot 4 and fileRej4.
        segmented_doc4 = (SegmentedGroup) findViewById(R.id.required_doc4_segmented_control);
        segmented_doc4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.required_doc4_pdf:
                        if (fileRej4.length()>0){
                            // do nothing
                        }else {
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
                        if (fileRej4.length()>0){
                            // do nothing
                        }else {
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


        // While the slot still carries a server state, a tap opens the stored file. Otherwise it
        // opens the picker for the current mode. showPictureDialog only shows a dialog and
        // returns, so imageSelection is set before the user can choose an item and before any
        // result comes back.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileRej1.length()>0){
                    fileUrl=FilePath1;
                    loadWebViewMethod();

                }else {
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

        // Only reachable in image mode, since PDF mode and refreshDocumentView hide this uploader;
        // it always goes through the camera/gallery dialog.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });
        // Same routing as document 1 for slot 2, using FilePath2 and isSecondPDF.
        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileRej2.length()>0){
                    fileUrl=FilePath2;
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
        // Same routing as document 1 for slot 3, using FilePath3 and isThirdPDF.
        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileRej3.length()>0){
                    fileUrl=FilePath3;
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
        // Same routing as document 1 for slot 4, using FilePath4 and isFourthPDF.
        iv_req_doc4_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileRej4.length()>0){
                    fileUrl=FilePath4;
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
        // A page uploaded here (its flag set) is also deleted on the server, and the page must be
        // picked again. The slot is reset through imageDeleteCompleted, which clears fileRej1, so
        // the next first-page tap opens a picker instead of the stored file.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID1;
                imageToDelete = "1";
                image2ToDelete="0";
                // Example: for a document shown as rejected, the flag is already false, so no
                // request is sent and only the local reset runs. After a new PDF upload the flag
                // is true, so a DeleteFile request goes out with "2"/"P". These are the same type
                // and side codes the upload used, "1"/"F" for an image first page.
                if (isSelectDoc1FirstPage)
                    deleteUploadedImage_PDF(isFirstPDF ? "2" : "1", isFirstPDF ? "P" : "F", docIDtoDelete);
                isSelectDoc1FirstPage = false;
                imageDeleteCompleted();
            }
        });
        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID1;
                imageToDelete = "0";
                image2ToDelete="1";
                // Second pages only exist in image mode, so the delete always sends type "1" and
                // side "B".
                if (isSelectDoc1SecondPage)
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                isSelectDoc1SecondPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 2 first page: same rules as document 1, with selector "2" and fileID2.
        req_doc2_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID2;
                imageToDelete = "2";
                image2ToDelete="0";
                if (isSelectDoc2FirstPage)
                    deleteUploadedImage_PDF(isSecondPDF ? "2" : "1", isSecondPDF ? "P" : "F", docIDtoDelete);
                isSelectDoc2FirstPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 2 second page, selector "2" in image2ToDelete.
        req_doc2_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID2;
                imageToDelete = "0";
                image2ToDelete="2";
                if (isSelectDoc2SecondPage)
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                isSelectDoc2SecondPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 3 first page, selector "3".
        req_doc3_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID3;
                imageToDelete = "3";
                image2ToDelete="0";
                if (isSelectDoc3FirstPage)
                    deleteUploadedImage_PDF(isThirdPDF ? "2" : "1", isThirdPDF ? "P" : "F", docIDtoDelete);
                isSelectDoc3FirstPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 3 second page.
        req_doc3_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID3;
                imageToDelete = "0";
                image2ToDelete="3";
                if (isSelectDoc3SecondPage)
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                isSelectDoc3SecondPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 4 first page, selector "4".
        req_doc4_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID4;
                imageToDelete = "4";
                image2ToDelete="0";
                if (isSelectDoc4FirstPage)
                    deleteUploadedImage_PDF(isFourthPDF ? "2" : "1", isFourthPDF ? "P" : "F", docIDtoDelete);
                isSelectDoc4FirstPage = false;
                imageDeleteCompleted();
            }
        });
        // Document 4 second page.
        req_doc4_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete=fileID4;
                imageToDelete = "0";
                image2ToDelete="4";
                if (isSelectDoc4SecondPage)
                    deleteUploadedImage_PDF("1", "B", docIDtoDelete);
                isSelectDoc4SecondPage = false;
                imageDeleteCompleted();
            }
        });
        // Sets up the title, star state and button icons once all views are bound.
        setActionBar();

        tv_step1_proceed = (TextView) findViewById(R.id.tv_step1_proceed);
        tv_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and the upload/resubmit chain are in proceedStepOnClick.
                proceedStepOnClick();

            }
        });
    }
    /**
     * fileUrl carries the stored file path to DownloadFileActivity as its "url" extra.
     */
    public void loadWebViewMethod(){
        // DownloadFileActivity is started on top of this screen, so the form state here is kept
        // while the file is viewed.
        Intent i = new Intent(this, DownloadFileActivity.class);
        i.putExtra("url", fileUrl);
        startActivity(i);
    }
    /**
     * Called right after a delete tap, without waiting for any server reply. It restores the
     * upload icon, hides the delete button and empties fileRejN for the chosen slot, handling the
     * second page first and then the first. Example: imageToDelete "2" resets slot 2's first-page
     * preview, clears its PDF name, sets fileRej2 to "" and puts the selector back to "0", so
     * calling it again does nothing.
     */
    public void imageDeleteCompleted() {
        // delete second page
        if (!image2ToDelete.equals("0")) {
            if (image2ToDelete.equals("1")) {
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(View.GONE);
                // Clearing fileRej also re-enables mode switching and picker taps for the slot.
                fileRej1="";
            } else if (image2ToDelete.equals("2")) {
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(View.GONE);
                fileRej2="";
            } else if (image2ToDelete.equals("3")) {
                iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_second_delete.setVisibility(View.GONE);
                fileRej3="";
            } else if (image2ToDelete.equals("4")) {
                iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_second_delete.setVisibility(View.GONE);
                fileRej4="";
            }
            image2ToDelete = "0";
        }
        // delete first page
        if (!imageToDelete.equals("0")) {
            if (imageToDelete.equals("1")) {
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(View.GONE);
                tv_req_doc1_pdf_name.setText("");
                fileRej1="";
            } else if (imageToDelete.equals("2")) {
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(View.GONE);
                tv_req_doc2_pdf_name.setText("");
                fileRej2="";
            } else if (imageToDelete.equals("3")) {
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_first_delete.setVisibility(View.GONE);
                tv_req_doc3_pdf_name.setText("");
                fileRej3="";
            } else if (imageToDelete.equals("4")) {
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_first_delete.setVisibility(View.GONE);
                tv_req_doc4_pdf_name.setText("");
                fileRej4="";
            }
            imageToDelete = "0";
        }
    }
    /**
     * First server call. It sends the rejected reference, customer ID and language code, each
     * through Utils.encryptToAESString, together with the stored token. apiCall is set before
     * execute so that onTaskComplete parses the reply with parseGetRejectedDataRCCResponse.
     */
    public void GetRejectedDataRCC(String rejectedReferenceNumber) {
        Boolean isValid = true;
        if (Utils.checkConnection(this) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), RateCategoryRejectActivity.this);
            isValid = false;
        }
        if (isValid == true) {
            ProgressManager.showProgress(this);
            // Common.isFromSAP is set to false before each SOAP request made here.
            Common.isFromSAP = false;

            String lan;
            String languagePref = Common.getDataFromPref(Common.languageIdentifier, RateCategoryRejectActivity.this);
            // Any stored language other than "en" is sent as "2".
            if (languagePref.equals("en")) {
                lan = "1";
            } else {
                lan = "2";
            }
            apiCall = "GetRejectedDataRCC";

            String cusToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);
            try {
                customerId = Utils.encryptToAESString(customerId);
                lan = Utils.encryptToAESString(lan);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +

                    "<mob:GetRejectedDataRCC>" +
                    "<mob:AppRefNumber >" + Utils.encryptToAESString(rejectedReferenceNumber) + "</mob:AppRefNumber >" +
                    "<mob:CustId >" + customerId + "</mob:CustId >" +
                    "<mob:Language >" + lan + "</mob:Language >" +
                    "<mob:valSecToken>" + cusToken + "</mob:valSecToken>" +
                    "</mob:GetRejectedDataRCC>" +

                    Utils.commonSoapEndForColdFusion;

            // The reply arrives asynchronously in onTaskComplete or onTaskFailure, and each of
            // them dismisses the progress shown above.
            new SOAPRequest(RateCategoryRejectActivity.this, Utils.GetRejectedDataRCC, soapRequest,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, RateCategoryRejectActivity.this).execute();
        }
    }

    /**
     * Only the four first-page flags are checked here; the second-page flags are not. Example:
     * document 2 shown as rejected and not yet replaced leaves isSelectDoc2FirstPage false, so the
     * alert appears and nothing is sent. Slots hidden by showDocuments keep true and do not block
     * the request.
     */
    public void proceedStepOnClick() {
        if (Utils.checkConnection(RateCategoryRejectActivity.this) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), RateCategoryRejectActivity.this);
        } else {
            Boolean isValid = true;
            if (isSelectDoc1FirstPage == false || isSelectDoc2FirstPage == false || isSelectDoc3FirstPage == false || isSelectDoc4FirstPage == false){

                isValid = false;
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), RateCategoryRejectActivity.this);

            }
            if (isValid == true) {
                ProgressManager.showProgress(this);
                Common.isFromSAP = false;
                apiCall=  "UploadRejectedFiles";
                String customerToken = Common.getDataFromPref(Common.tokenIdentifier, RateCategoryRejectActivity.this);
                String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);

                try {
                   customerId = Utils.encryptToAESString(customerId);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Every value, including the fixed "0" owner and class codes and the service ID,
                // goes through encryptToAESString. The token is sent as stored.
                String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +

                        "<mob:UploadRejectedFiles>" +
                        "<mob:custId>" +customerId + "</mob:custId>" +
                        "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                        "<mob:ownerType>" + Utils.encryptToAESString(TenantOwnerFlag) + "</mob:ownerType>" +
                        "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                        "<mob:accountClass>" + Utils.encryptToAESString(CurrectAccClass) + "</mob:accountClass>" +
                        "<mob:serviceId>" + Utils.encryptToAESString("13") + "</mob:serviceId>" +
                        "<mob:tempRefNo>" + Utils.encryptToAESString(TempReferenceNumber) + "</mob:tempRefNo>" +
                        "<mob:permRefNo>" + Utils.encryptToAESString(ReferenceNumber) + "</mob:permRefNo>" +

                        "<mob:valSecToken>" + customerToken + "</mob:valSecToken>" +
                        "</mob:UploadRejectedFiles>" +

                        Utils.commonSoapEndForColdFusion;

                // A successful reply leads, through parseUploadFilesXML, to CallFinalSubmitMethod;
                // the resubmit never starts without it.
                new SOAPRequest(RateCategoryRejectActivity.this, Utils.UploadRejectedFiles, soapRequest,
                        Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, RateCategoryRejectActivity.this).execute();
            }
        }
    }
    /**
     * Second step of proceed, called only from parseUploadFilesXML after a success code. Progress
     * is shown again because onTaskComplete dismissed it before parsing. It sends both references
     * and the language code to ResubmitRejectedRCC.
     */
    public void CallFinalSubmitMethod() {
        apiCall=  "ResubmitRejectedRCC";
        Log.d("temporary RefNumber->",TempReferenceNumber);
        Boolean isValid = true;
        if (Utils.checkConnection(contexts) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), RateCategoryRejectActivity.this);
            isValid = false;
        }
        if (isValid == true) {
            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;
            String customerToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

            String lan;
            String languagePref = Common.getDataFromPref(Common.languageIdentifier, RateCategoryRejectActivity.this);
            if (languagePref.equals("en")) {
                lan = "1";
            } else {
                lan = "2";
            }



            // Unlike GetRejectedDataRCC, the language is encrypted inline while the envelope is
            // built.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ResubmitRejectedRCC>" +
                    "<mob:permReferenceNum >" + Utils.encryptToAESString(ReferenceNumber) + "</mob:permReferenceNum >" +
                    "<mob:tempReferenceNum >" +  Utils.encryptToAESString(TempReferenceNumber) + "</mob:tempReferenceNum >" +
                    "<mob:language>" + Utils.encryptToAESString(lan) + "</mob:language>" +
                    "<mob:valSecToken>" + customerToken + "</mob:valSecToken>" +
                    "</mob:ResubmitRejectedRCC>" +
                    Utils.commonSoapEndForColdFusion;


            new SOAPRequest(RateCategoryRejectActivity.this, Utils.ResubmitRejectedRCC, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, RateCategoryRejectActivity.this).execute();
        }
    }
    /**
     * Walks the upload reply with a pull parser. Each TEXT event overwrites textValStr, and the
     * END_TAG that follows reads it, so a tag's value is the last text seen before it closes.
     * SuccessMessage is decrypted but not kept. A parse or IO exception only dismisses the
     * progress, with no alert.
     */
    public void parseUploadFilesXML(String xmlString) {

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            String textValStr = "";
            String successCode="";

            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        textValStr = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (tagName.equals("SuccessCode")) {
                            successCode=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("SuccessMessage")) {
                            Utils.decryptFromAESString(textValStr);
                        }

                        break;
                }

                eventType = xpp.next();
            }

            // Both "0" and "00" count as success and start the resubmit; any other code, including
            // "" when no SuccessCode element came back, shows the general error.
            if (successCode.equals("0")||successCode.equals("00")){

                CallFinalSubmitMethod();
            }else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), RateCategoryRejectActivity.this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }
    /**
     * Parses the resubmit reply the same way, also taking the new ReferenceNumber that
     * processCompleted shows to the user.
     */
    public void parseSubmitRCCXML(String xmlString) {
        Log.d(" error API:->",xmlString);
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlString));
            String textValStr = "";
            String successCode="";

            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        textValStr = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            successCode=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("SuccessMessage")) {
                            Utils.decryptFromAESString(textValStr);
                        }

                        if (tagName.equals("ReferenceNumber")) {
                            rcc_succes_ref=Utils.decryptFromAESString(textValStr);
                        }

                        break;
                }

                eventType = xpp.next();
            }

            // On success the final dialog opens; otherwise the general error alert appears and the
            // user stays on the form.
            if (successCode.equals("0")||successCode.equals("00")){

                processCompleted();
            }else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), RateCategoryRejectActivity.this);
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }
    /**
     * Progress is dismissed before any parsing, and the branch is chosen by the last apiCall.
     * "DeleteFile", set by deleteUploadedImage_PDF, matches no branch, so a delete reply only
     * dismisses the progress.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiCall.equals("GetRejectedDataRCC")) {
            parseGetRejectedDataRCCResponse(response);
        }else  if (apiCall.equals("UploadRejectedFiles")) {
            parseUploadFilesXML(response);
        }else  if (apiCall.equals("ResubmitRejectedRCC")) {
            parseSubmitRCCXML(response);
        }
    }
    /**
     * Parses the fetch reply in two passes over the same XML string. The pull parser fills the
     * reference fields and the header views as each element closes. Then, only on a success code,
     * OtherSrvFileList.parseToRejectResponseXml builds the document list that fills the parallel
     * arrays, and showDocuments lays them out.
     */
    public void parseGetRejectedDataRCCResponse(String xml) {
        Log.d(" error API:->",xml);
        ProgressManager.dismissProgress();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xml));
            String textValStr = "";

            String successCode="";
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        textValStr = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (tagName.equals("SuccessCode")) {
                            successCode=Utils.decryptFromAESString(textValStr);
                        }

                        if (tagName.equals("ReferenceNumber")) {
                            ReferenceNumber=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("TempReferenceNumber")) {
                            TempReferenceNumber=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("PremiseNumber")) {
                            // PremiseNumber, AccountNumber and the two category descriptions go
                            // straight into views; CurrentCategory and RequestingCategory are only
                            // stored.
                            primiseET.setText(Utils.decryptFromAESString(textValStr));
                        }

                        if (tagName.equals("AccountNumber")) {
                            tvAcccountNumber.setText(Utils.decryptFromAESString(textValStr));
                        }
                        if (tagName.equals("CurrentCategory")) {
                            CurrentCategory=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("RequestingCategory")) {
                            RequestingCategory=Utils.decryptFromAESString(textValStr);
                        }
                        if (tagName.equals("CurrentCategoryDesc")) {
                            current_cat_tv.setText(Utils.decryptFromAESString(textValStr));
                        }
                        if (tagName.equals("RequestingCategoryDesc")) {
                            tv_request_cat_type.setText(Utils.decryptFromAESString(textValStr));
                        }

                        if (tagName.equals("EffectiveDate")) {
                            EffectiveDate=Utils.decryptFromAESString(textValStr);
                            // The decrypted date is passed through Utils.getRCCEffectiveDate
                            // before it is stored and shown.
                            EffectiveDate = Utils.getRCCEffectiveDate(EffectiveDate);
                            tv_effective_date.setText(EffectiveDate);
                        }

                        // CurrectAccClass and TenantOwnerFlag are sent back later as accountClass
                        // and ownerType in UploadRejectedFiles.
                        if (tagName.equals("CurrectAccClass")) {
                            CurrectAccClass=Utils.decryptFromAESString(textValStr);
                        }

                        if (tagName.equals("TenantOwnerFlag")) {
                            TenantOwnerFlag=Utils.decryptFromAESString(textValStr);
                        }


                        break;
                }

                eventType = xpp.next();
            }

            // On any code other than "0" or "00" nothing is shown: the arrays stay null and the
            // document layouts keep their inflated state.
            if (successCode.equals("0")||successCode.equals("00")){
                String languagePref = Common.getDataFromPref(Common.languageIdentifier, contexts);
                List<OtherSrvFileList> fileDataList = new OtherSrvFileList().parseToRejectResponseXml(xml);
                // All five arrays share the list's size, so an empty list gives zero-length
                // arrays, and showDocuments then matches none of its branches.
                fileIDList = new String[fileDataList.size()];
                fileNameList = new String[fileDataList.size()];
                fileSizeList = new String[fileDataList.size()];
                fileRejectList = new String[fileDataList.size()];
                filePathList = new String[fileDataList.size()];

                for (int i = 0; i < fileDataList.size(); i++) {
                    // In English the label is URL-decoded DOCLABLE; for any other language
                    // DOCLABLEAR is used as it is. The decode can throw
                    // UnsupportedEncodingException, an IOException, which the catch below handles
                    // by dismissing the progress.
                    String docLabel = URLDecoder.decode(fileDataList.get(i).DOCLABLE, "UTF-8");
                    fileNameList[i] = languagePref.equals("en") ? docLabel : fileDataList.get(i).DOCLABLEAR;
                    fileIDList[i] = fileDataList.get(i).DOCID;
                    fileSizeList[i] = fileDataList.get(i).DOCSIZE;
                    fileRejectList[i] = fileDataList.get(i).DocRejection;
                    filePathList[i] = fileDataList.get(i).FilePath;

                }
                showDocuments();
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }
    public void processCompleted() {
        // The reference is joined to the localized message with three spaces; it is null if the
        // reply had no ReferenceNumber.
        String msg=getString(R.string.PTP_SUBMIT_MSS)+"   "+rcc_succes_ref;

        // The dialog is not cancelable, so OK is the only way out, and it dismisses the dialog and
        // leaves the screen through goBack.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_success_alert)
                .setTitle(getString(R.string.SUGGESTION_TITLE))
                .setMessage(msg)
                .setCancelable(false)
                .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        (dialog, which) -> {
                            dialog.dismiss();
                            goBack();
                        });

        builder.show();


    }
    public void goBack() {
        // Default back handling runs first, then the slide animation is applied to the transition.
        super.onBackPressed();
        overridePendingTransition( R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * Shows one layout per document, for up to four, and copies each array entry into its slot
     * fields. It then applies the server state: "2" shows the rejected icon and delete button and
     * marks both pages as needed; "1" shows the approved icon, locks the mode buttons and marks
     * both pages as done. Example with states "1","2": slot 1 is locked and done, slot 2 needs a
     * new file, so proceed stays blocked until slot 2 is uploaded.
     */
    public void showDocuments() {
        if (fileIDList.length == 1) {
            required_documents_four_layout.setVisibility(View.GONE);
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);

            fileID1= fileIDList[0];
            fileSize1  = fileSizeList[0];
            fileRej1  = fileRejectList[0];
            FilePath1  = filePathList[0];

            // The flags are reset before the states are applied so that hidden slots count as done
            // and do not block proceed; a slot whose state is neither "1" nor "2" also stays done.
            isSelectDoc1FirstPage = true;
            isSelectDoc1SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;

            if (fileRej1.equals("2")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;
            }
            if (fileRej1.equals("1")) {
                req_doc1_first_delete.setVisibility(View.GONE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.approved_doc);
                // With both radio buttons disabled the approved document's mode cannot change.
                required_doc1_pdf.setEnabled(false);required_doc1_image.setEnabled(false);
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
            }

        }else  if (fileIDList.length == 2) {
            required_documents_four_layout.setVisibility(View.GONE);
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);

            fileID1= fileIDList[0];
            fileSize1  = fileSizeList[0];
            FilePath1=filePathList[0];
            fileRej1  = fileRejectList[0];

            fileID2= fileIDList[1];
            fileSize2  = fileSizeList[1];
            FilePath2=filePathList[1];
            fileRej2  = fileRejectList[1];

            isSelectDoc1FirstPage = true;
            isSelectDoc1SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;

            if (fileRej1.equals("2")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;

            }
            if (fileRej1.equals("1")) {
                req_doc1_first_delete.setVisibility(View.GONE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc1_pdf.setEnabled(false);required_doc1_image.setEnabled(false);
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
            }

            if (fileRej2.equals("2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;
            }
            if (fileRej2.equals("1")) {
                req_doc2_first_delete.setVisibility(View.GONE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc2_pdf.setEnabled(false);required_doc2_image.setEnabled(false);
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
            }



        } else  if (fileIDList.length == 3) {
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_four_layout.setVisibility(View.GONE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);

            fileID1= fileIDList[0];
            fileSize1  = fileSizeList[0];
            FilePath1=filePathList[0];
            fileRej1  = fileRejectList[0];

            fileID2= fileIDList[1];
            fileSize2  = fileSizeList[1];
            FilePath2=filePathList[1];
            fileRej2  = fileRejectList[1];

            fileID3= fileIDList[2];
            fileSize3  = fileSizeList[2];
            FilePath3=filePathList[2];
            fileRej3  = fileRejectList[2];


            isSelectDoc1FirstPage = true;
            isSelectDoc1SecondPage = true;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;

            if (fileRej1.equals("2")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;

            }
            if (fileRej1.equals("1")) {
                req_doc1_first_delete.setVisibility(View.GONE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc1_pdf.setEnabled(false);required_doc1_image.setEnabled(false);
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
            }

            if (fileRej2.equals("2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;
            }
            if (fileRej2.equals("1")) {
                req_doc2_first_delete.setVisibility(View.GONE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc2_pdf.setEnabled(false);required_doc2_image.setEnabled(false);
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
            }

            if (fileRej3.equals("2")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc3FirstPage = false;
                isSelectDoc3SecondPage = false;
            }
            if (fileRej3.equals("1")) {
                req_doc3_first_delete.setVisibility(View.GONE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc3_pdf.setEnabled(false);required_doc3_image.setEnabled(false);
                isSelectDoc3FirstPage = true;
                isSelectDoc3SecondPage = true;
            }
        } else if (fileIDList.length > 3) {
            required_documents_four_layout.setVisibility(View.VISIBLE);
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            tv_required_doc_four.setText(fileNameList[3]);

            fileID1= fileIDList[0];
            fileSize1  = fileSizeList[0];
            FilePath1=filePathList[0];
            fileRej1  = fileRejectList[0];

            fileID2= fileIDList[1];
            fileSize2  = fileSizeList[1];
            FilePath2=filePathList[1];
            fileRej2  = fileRejectList[1];

            fileID3= fileIDList[2];
            fileSize3  = fileSizeList[2];
            FilePath3=filePathList[2];
            fileRej3  = fileRejectList[2];

            fileID4= fileIDList[3];
            fileSize4  = fileSizeList[3];
            FilePath4=filePathList[3];
            fileRej4  = fileRejectList[3];

            if (fileRej1.equals("2")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = false;

            }
            if (fileRej1.equals("1")) {
                req_doc1_first_delete.setVisibility(View.GONE);
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc1_pdf.setEnabled(false);required_doc1_image.setEnabled(false);
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;

            }
            if (fileRej2.equals("2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = false;

            }
            if (fileRej2.equals("1")) {
                req_doc2_first_delete.setVisibility(View.GONE);
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc2_pdf.setEnabled(false);required_doc2_image.setEnabled(false);
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
            }

            if (fileRej3.equals("2")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc3FirstPage = false;
                isSelectDoc3SecondPage = false;
            }
            if (fileRej3.equals("1")) {
                req_doc3_first_delete.setVisibility(View.GONE);
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc3_pdf.setEnabled(false);required_doc3_image.setEnabled(false);
                isSelectDoc3FirstPage = true;
                isSelectDoc3SecondPage = true;
            }

            if (fileRej4.equals("2")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.rejected_doc);
                isSelectDoc4FirstPage = false;
                isSelectDoc4SecondPage = false;
            }
            if (fileRej4.equals("1")) {
                req_doc4_first_delete.setVisibility(View.GONE);
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.approved_doc);
                required_doc4_pdf.setEnabled(false);required_doc4_image.setEnabled(false);
                isSelectDoc4FirstPage = true;
                isSelectDoc4SecondPage = true;
            }
        }
        // Each visible slot then starts in PDF mode, whatever its rejection state.
        refreshDocumentView();

    }
    /**
     * Puts all four slots into PDF mode: the second-page uploader and label are hidden, the first
     * label reads UPLOAD_PDF, the PDF names are cleared and the isNthPDF flags are set. The
     * isSelect flags and the segmented controls' checked buttons are left as they are.
     */
    public void refreshDocumentView() {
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
     * The document list must have loaded before a PDF can be picked. The system document picker is
     * limited to application/pdf, and the result returns to onActivityResult under
     * READ_REQUEST_CODE.
     */
    public void performFileSearch() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), RateCategoryRejectActivity.this);
        } else {
            if (Utils.checkPermission(RateCategoryRejectActivity.this)) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The read grant is requested as persistable as well, along with the plain read
                // grant on the returned URI.
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        }
    }

    /**
     * Offers camera, gallery and cancel, again only once the document list has loaded. The choice
     * is found by comparing the tapped label with the localized strings, so the order of items
     * does not matter.
     */
    private void showPictureDialog() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), RateCategoryRejectActivity.this);
        } else {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Utils.checkPermission is called on every tap, and its result gates only the
                    // gallery choice.
                    boolean result = Utils.checkPermission(contexts);
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (result)
                            choosePhotoFromGallary();
                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        // The camera opens directly if its permission is held. Otherwise
                        // askPermission requests it, and onRequestPermissionsResult opens the
                        // camera after a grant.
                        if (ActivityCompat.checkSelfPermission(RateCategoryRejectActivity.this, Manifest.permission.CAMERA)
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
     * A camera grant opens the camera at once, and a denial shows a toast asking the user to tap
     * again. A grant under READ_REQUEST_CODE opens the gallery.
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
     * Picks from the external image collection; the result arrives under the GALLERY request code.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Launches the camera with no output URI, so the result holds either a data URI or a thumbnail
     * in its extras.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns at once, leaving the slot and imageSelection unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // The gallery image is decoded, passed through Utils.getResizedBitmap with
                    // 500, and then handled by getImage. An IOException only shows a toast.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    bitmap = Utils.getResizedBitmap(bitmap, 500);
                    getImage(bitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Uri imgUri = data.getData();
            try {
                Bitmap cameraBitmap = null;
                // Without a data URI the camera result is read from the "data" extra; with one, it
                // is decoded through getBitmapFromUri.
                if (imgUri == null) {
                    cameraBitmap = (Bitmap) data.getExtras().get("data");
                } else {
                    cameraBitmap = getBitmapFromUri(imgUri);
                }
                cameraBitmap = Utils.getResizedBitmap(cameraBitmap, 500);
                getImage(cameraBitmap, imgUri);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // The selected document is returned as a URI in the result intent.
            Uri uri = null;
            // FileUtil.from turns the picked URI into a local File whose path is kept in pdfPath
            // for uploadFile. If that fails, a toast appears and the method returns before any
            // slot changes.
            File myFile = null;
            String pdfFileName = null;
            if (data != null) {
                uri = data.getData();

            }
            try {
                 myFile = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - "+myFile.getPath()+" file -" + myFile + " : " + myFile.exists());
                pdfPath = myFile.getPath();
                pdfFileName = myFile.getName();

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // The ifs are not chained, but the keys differ, so at most one runs. The matching slot
            // shows its delete button, the PDF icon and the file name, is marked done, and uploads
            // the file as type "2", side "P".
            if (imageSelection.equals("firstPage_doc1_pdf")) {

                req_doc1_first_delete.setVisibility(View.VISIBLE);
                req_doc1_second_delete.setVisibility(View.GONE);
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfFileName);uploadFile(uri,"2","P",fileID1,fileSize1);

            }  if (imageSelection.equals("firstPage_doc2_pdf")) {

                req_doc2_first_delete.setVisibility(View.VISIBLE);
                req_doc2_second_delete.setVisibility(View.GONE);
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfFileName);uploadFile(uri,"2","P",fileID2,fileSize2);

            }  if (imageSelection.equals("firstPage_doc3_pdf")) {

                req_doc3_first_delete.setVisibility(View.VISIBLE);
                req_doc3_second_delete.setVisibility(View.GONE);
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(pdfFileName);uploadFile(uri,"2","P",fileID3,fileSize3);

            }  if (imageSelection.equals("firstPage_doc4_pdf")) {

                req_doc4_first_delete.setVisibility(View.VISIBLE);
                req_doc4_second_delete.setVisibility(View.GONE);
                isSelectDoc4FirstPage = true;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc4_pdf_name.setText(pdfFileName);uploadFile(uri,"2","P",fileID4,fileSize4);

            }
        }
    }

    /**
     * Opens the URI read-only, decodes the bitmap from its descriptor and closes the descriptor
     * before returning. It returns null if the content cannot be decoded.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Encodes the bitmap as JPEG at quality 90 to measure it, saves it to pathName and checks the
     * size. If the size is within limits, the slot named by imageSelection shows the preview and
     * delete button, is marked done and is uploaded as type "1", side "F" for a first page or "B"
     * for a second.
     */
    private void getImage(Bitmap bitmap, Uri uri) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The file is saved before the size check, so pathName is replaced even when the image is
        // then refused.
        pathName = Common.saveImageFile(bitmap, this);
        byte[] imageBytes = bytes.toByteArray();

        long lengthbmp;
        long imageKb;

        lengthbmp = imageBytes.length;
        // whole kilobytes
        imageKb = lengthbmp / 1024;

        // imageKb is already whole, so this step gives back the same number as a float. Example:
        // 600000 bytes gives 600000/1024 = 585, then 585.0.
        float fileSizeInKB = Math.round(imageKb * 10) / 10f;

        // The limit is compared in whole kilobytes. Example: 524800 bytes gives 512, which is
        // accepted, while 525312 bytes gives 513, which shows the toast; then nothing is uploaded
        // and the slot is left as it was.
        if (fileSizeInKB > 512) {

            String imageSizeIncrese = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Toast.makeText(contexts, imageSizeIncrese, Toast.LENGTH_SHORT).show();

        } else {

            if (imageSelection.equals("firstPage_doc1")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                // A Base64 copy of the JPEG is stored per page; the upload itself sends the saved
                // file.
                doc1_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1FirstPage = true;
              uploadFile(uri,"1","F",fileID1,fileSize1);

            }
            if (imageSelection.equals("secondPage_doc1")) {
                req_doc1_second_delete.setVisibility(View.VISIBLE);
                doc1_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1SecondPage = true;
                uploadFile(uri,"1","B",fileID1,fileSize1);

            }

            if (imageSelection.equals("firstPage_doc2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                doc2_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2FirstPage = true;
                uploadFile(uri,"1","F",fileID2,fileSize2);

            }
            if (imageSelection.equals("secondPage_doc2")) {
                req_doc2_second_delete.setVisibility(View.VISIBLE);
                doc2_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2SecondPage = true;
                uploadFile(uri,"1","B",fileID2,fileSize2);

            }

            if (imageSelection.equals("firstPage_doc3")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                doc3_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3FirstPage = true;
                uploadFile(uri,"1","F",fileID3,fileSize3);

            }
            if (imageSelection.equals("secondPage_doc3")) {
                req_doc3_second_delete.setVisibility(View.VISIBLE);
                doc3_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3SecondPage = true;
                uploadFile(uri,"1","B",fileID3,fileSize3);

            }

            if (imageSelection.equals("firstPage_doc4")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                doc4_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc4_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4FirstPage = true;
                uploadFile(uri,"1","F",fileID4,fileSize4);

            }
            if (imageSelection.equals("secondPage_doc4")) {
                req_doc4_second_delete.setVisibility(View.VISIBLE);
                doc4_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc4_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4SecondPage = true;
                uploadFile(uri,"1","B",fileID4,fileSize4);

            }
        }
    }

    /**
     * Sends one file as a multipart POST. Type "1" sends pathName as image/jpg and any other type
     * sends pdfPath as "pdf". The text parts carry the token, customer ID, file type, side,
     * document ID, temporary reference and fixed service and status values. The caller has already
     * marked the slot as done, and the callbacks only undo that on failure.
     */
    private void uploadFile(Uri fileUri,String typeofFIle,String FBType,String DocID,final String fileMB) {
        ProgressManager.showProgress(contexts);
        String fileUploadURL = Common.getDataFromPref("FileUpldURLIdentifier", this);
        // Example: a stored URL ending in ".../FileUpload.cfm" becomes
        // ".../OthServFileUpload.cfm/". The trailing slash is needed because Retrofit rejects a
        // base URL that does not end in "/". A stored URL without "FileUpload.cfm" is used
        // unchanged.
        String uploadFileURL = fileUploadURL.replace("FileUpload.cfm", "OthServFileUpload.cfm/");

        String cusToken = Common.getDataFromPref(Common.tokenIdentifier, this);
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);


        //creating a file
        File file;
        if (typeofFIle.equals("1")) {
            file = pathName;

        } else {
            file = new File(pdfPath);

        }

        String docType = typeofFIle.equals("1") ? "image/jpg" : "pdf";

        //creating request body for file
        RequestBody requestFile = RequestBody.create(MediaType.parse(docType), file);
        // The file goes under the form field "valFile" with its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);


        RequestBody valSecToken = RequestBody.create(MediaType.parse("text/plain"), cusToken);
        RequestBody valSSDFlag = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        // These parts go out as plain text; the customer ID is not passed through
        // encryptToAESString here, and UserName carries the same ID.
        RequestBody valCustId = RequestBody.create(MediaType.parse("text/plain"), customerId);
        RequestBody valFileType = RequestBody.create(MediaType.parse("text/plain"), typeofFIle);
        RequestBody valFileFB = RequestBody.create(MediaType.parse("text/plain"), FBType);

        RequestBody UserName = RequestBody.create(MediaType.parse("text/plain"),  customerId);
        RequestBody valFileStatus = RequestBody.create(MediaType.parse("text/plain"),   "1");
        RequestBody valDocID = RequestBody.create(MediaType.parse("text/plain"),DocID);
        RequestBody valTempRefNumber = RequestBody.create(MediaType.parse("text/plain"), TempReferenceNumber);
        RequestBody valServiceId = RequestBody.create(MediaType.parse("text/plain"), "13");

        Log.d("requestURL:",uploadFileURL);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(uploadFileURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OtherServFileRejectedService api = retrofit.create(OtherServFileRejectedService.class);

        // The arguments follow the parameter order of OtherServFileRejectedService.postImage, so a
        // change there must be mirrored here.
        Call<ResponseBody> call = api.postImage(body,valSSDFlag, valSecToken, valFileType,valServiceId, valCustId, valFileFB,valDocID, valTempRefNumber, UserName, valFileStatus);

        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views and show alerts.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String failResonse = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileMB;
                // Any status other than 200 is reported as a size overrun naming the document's
                // DOCSIZE from the server. Either way the slot keeps its picked file and delete
                // button, but a failed page is no longer marked as selected.
                if (response.code() != 200) {
                    Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), failResonse, RateCategoryRejectActivity.this);
                    clearUploadFlag(DocID, FBType);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows an alert; the picked file stays on screen but the slot
                // is no longer marked as selected.
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), RateCategoryRejectActivity.this);
                clearUploadFlag(DocID, FBType);

            }

        });
    }

    /**
     * Finds the slot whose fileID equals docID, checking slots 1 to 4 in order so the first match
     * wins. Side "B" clears the second-page flag, and "F" or "P" clears the first. Example: docID
     * equal to fileID3 with side "P" sets isSelectDoc3FirstPage false. With no match, no flag
     * changes.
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
     * Asks the server to delete one uploaded file, sending encrypted customer ID, service ID, file
     * type, side, document ID and temporary reference with the stored token. With no connection it
     * shows an alert and sends nothing, while the caller still resets the slot locally.
     */
    public void deleteUploadedImage_PDF(String fileType, String FB, String docID) {
        Boolean isValid = true;
        if (Utils.checkConnection(this) == false) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValid = false;
        }
        if (isValid == true) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            // "DeleteFile" has no branch in onTaskComplete, so the reply only dismisses the
            // progress and is not parsed.
            apiCall = "DeleteFile";
            String customerId = "",refID="";
            if (isValid == false) {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), this);
            } else {
                String customerToken = Common.getDataFromPref(Common.tokenIdentifier, this);
                customerId = Common.getDataFromPref(Common.customerIDIdentifier, this);
                try {
                    customerId = Utils.encryptToAESString(customerId);
                    // The temporary reference from the fetch identifies which application's file
                    // is removed.
                    refID = Utils.encryptToAESString(TempReferenceNumber);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                String soapRequest = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:DeleteFile>" +
                        "<mob:custId>" + customerId + "</mob:custId>" +
                        "<mob:serviceId>" + Utils.encryptToAESString("13") + "</mob:serviceId>" +
                        "<mob:fileType>" + Utils.encryptToAESString(fileType) + "</mob:fileType>" +
                        "<mob:fileFB>" + Utils.encryptToAESString(FB) + "</mob:fileFB>" +
                        "<mob:docId>" + Utils.encryptToAESString(docID) + "</mob:docId>" +
                        "<mob:tempReferenceNum>" + refID + "</mob:tempReferenceNum>" +
                        "<mob:valSecToken>" + customerToken + "</mob:valSecToken>" +
                        "</mob:DeleteFile>" +
                        Utils.commonSoapEndForColdFusion;
                new SOAPRequest(this, Utils.DeleteFileSoapAction, soapRequest,
                        Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
            }

        }

    }
    /**
     * Binds the title and the three header buttons, hides the save button, sets the title text and
     * back icon, and reads the stored star state.
     */
    private void setActionBar() {

        TextView tvTitle = (TextView) findViewById(R.id.title_text);
        iv_info = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button2);
        findViewById(R.id.save_button).setVisibility(View.GONE);

        // get favourite status from db and set at star icon
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (favorite != null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        tvTitle.setText(R.string.SECTION_HEADER6);
        iv_close.setImageResource(R.drawable.ic_arrow_left);


    }

    @Override
    public void onTokenRequestComplete(Boolean success) {
        // Only dismisses the progress.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String error, String failureIdentifier) {
        ProgressManager.dismissProgress();
    }
    public void askPermission() {

        // Requests the camera permission under MY_CAMERA_PERMISSION_CODE so that
        // onRequestPermissionsResult can open the camera afterwards.
        askForPermission(Manifest.permission.CAMERA, MY_CAMERA_PERMISSION_CODE);
    }
    /**
     * Both branches make the same request, so whether a rationale should be shown does not change
     * what happens. If the permission is already held, a toast naming it is shown and nothing else
     * happens.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                // The user denied the permission before; ask again.
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            } else {

                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Toast.makeText(this, permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: left goes back, right opens the survey, and
        // right_button2 toggles the favourite.
        switch (v.getId()) {
            case R.id.left_button:
                goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                iv_star.setSelected(!iv_star.isSelected());
                // The new star state is written straight to the database under FAVORITE_ID, so
                // setActionBar shows it the next time the screen opens.
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        // Passes Common.lanriDorSurveyGeneralLink, with this activity as context, to the
        // application's lanriDorToken method.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }
}
