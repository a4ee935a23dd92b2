/*
 * Runs a request form in which the user picks one of their accounts, which loads the premise, the
 * current category and the list of required documents, then picks a requested category and an
 * effective date. For each listed document the user gives either two photographed pages or one
 * PDF. Two pictures of a document are drawn into a PDF by makePDF, and each PDF goes to
 * uploadFile, whose reply is kept in omniFileDataJObj under the document ID plus "_P". Submit
 * first asks the server to take the uploaded files and sends the final request only on success.
 * The form can be saved as draft data and, when Common marks draft data as present, onCreate
 * reloads it; the isSelectDoc flags shared by pickers, deletes, upload failures and Submit decide
 * whether each document counts as given.
 */
package com.meltefen.activities.Services;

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
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.RCC.RCCOmniChannelModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.CryptoHelper;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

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
 * Acts as the receiver of SOAPRequest replies through onTaskComplete and onTaskFailure, as the
 * click listener of the account field, the category field and the action bar buttons, and as the
 * date picker's listener; the document views get their own anonymous listeners in onCreate.
 */
public class RateCategoryChangeActivity extends AppCompatActivity implements TaskCompleted,
        View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Path of the PDF that uploadFile sends when its type is not "1". Both makePDF and a picked
     * document set it just before calling uploadFile, which reads it at once while building the
     * request, so a later PDF overwriting it does not change a request already built.
     */
    String pdfPath;
    /**
     * GALLERY is the request code that onActivityResult matches for a picture chosen from the
     * gallery.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Request code for the camera permission; onRequestPermissionsResult opens the camera when a
     * grant comes back under this code.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    /**
     * Request code of the storage write permission asked for in makePDF.
     * onRequestPermissionsResult has no branch for it, so the answer starts nothing in this
     * screen.
     */
    private static final int MY_STORAGE_PERMISSION_CODE = 6;
    /**
     * Request code of the camera capture; onActivityResult reads its result only when the result
     * code is RESULT_OK.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code of the PDF picker. onRequestPermissionsResult also treats a grant reported
     * under this code as a cue to open the gallery.
     */
    private static final int READ_REQUEST_CODE = 42;
    /**
     * Names the slot that the next picture or PDF belongs to, as firstPage_docN, secondPage_docN
     * or firstPage_docN_pdf with N from 1 to 4. Click handlers set it, onActivityResult matches
     * the PDF keys, and getImage reads its last character as the document number, so
     * "secondPage_doc3" yields "3".
     */
    private String imageSelection;

    /**
     * Name of the call in progress. Only "DeleteFile" changes what onTaskComplete does; the other
     * values only show up in the onTaskFailure log.
     */
    String apiCall;
    Context contexts;

    /// Other Service REST
    RestResponseCommonViewModel viewModel;
    /// Other Service REST

    // Other Service FILE SERVICE REST
    DropDownRestResponseModel viewModelDropDown;
    /**
     * Reference of this request, taken from the selected-account reply or from the saved draft. It
     * is sent with the account data, every file upload, the delete call, the file confirmation,
     * the final submit and the saved draft, so all of them point at the same request.
     */
    public String temporaryRefNumber;
    /**
     * tenantOwnerFlag and CurrentCategoryId come from the account data or the draft and choose
     * which documents the file list asks for; ReqCategoryId holds the code of the category tapped
     * in showPopup2.
     */
    String tenantOwnerFlag, CurrentCategoryId, ReqCategoryId;
    String acctRegion, currectAccClassDesc;
    File pathName;
    /**
     * Key of this screen in the favorites table, read in setActionBar and written whenever the
     * star is toggled.
     */
    private static final int FAVORITE_ID = 16;
    Boolean isAccountNumber;
    // Other Service FILE SERVICE REST

    // Achieved Data
    ArrayList<String> activeAccountList = new ArrayList<>();
    /**
     * ReqCategoryList and ReqCategoryCodeList are filled in the same loop, so a name and its code
     * share an index; showPopup2 depends on that to turn a tapped name into ReqCategoryId.
     */
    ArrayList<String> ReqCategoryList = new ArrayList<>();
    ArrayList<String> ReqCategoryCodeList = new ArrayList<>();
    ArrayList<String> selectAccountDetails = new ArrayList<>();
    // Achieved Data

    // UI
    TextView tv_step1_proceed, tvAcccountNumber, tv_required_doc_head, tv_personal_details_head;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_required_doc_one;
    TextView tv_req_doc2_first_page, tv_req_doc2_second_page, tv_required_doc_two;
    TextView tv_req_doc3_first_page, tv_req_doc3_second_page, tv_required_doc_three;
    TextView tv_req_doc4_first_page, tv_req_doc4_second_page, tv_required_doc_four;

    TextView tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name, tv_req_doc4_pdf_name;
    EditText primiseET, current_cat_tv;
    TextView tv_request_cat_type, tv_effective_date;
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader;
    ImageView iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader;
    ImageView iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;
    ImageView iv_req_doc4_first_page_uploader, iv_req_doc4_last_page_uploader;

    ImageView req_doc1_first_delete, req_doc1_second_delete;
    ImageView req_doc2_first_delete, req_doc2_second_delete;
    ImageView req_doc3_first_delete, req_doc3_second_delete;
    ImageView req_doc4_first_delete, req_doc4_second_delete;

    ScrollView sa2_scrollview;
    LinearLayout ll_reqdoc, required_documents_layout, required_documents_one_layout, required_documents_two_layout, required_documents_three_layout
            , required_documents_four_layout;
    TextInputLayout layoutUser;
    // UI

    List<File> imageUploadFile,imageUploadFile2, imageUploadFile3;
    /**
     * One list of picked page bitmaps per document, in the order they were picked. When both page
     * flags of a document are true the list is drawn into a PDF and cleared; imageDeleteCompleted
     * and a retaken page also clear it.
     */
    List<Bitmap> imageUploadBitmap,imageUploadBitmap2, imageUploadBitmap3, imageUploadBitmap4;

    /**
     * Base64 text of each page's JPEG bytes, stored per slot by getImage when that page is
     * accepted.
     */
    String doc1_first_page_imagestr,doc1_last_page_imagestr;
    String doc2_first_page_imagestr,doc2_last_page_imagestr;
    String doc3_first_page_imagestr,doc3_last_page_imagestr;
    String doc4_first_page_imagestr,doc4_last_page_imagestr;

    ImageView iv_star, iv_close, iv_save, iv_happiness;
    List<AccountListOtherServices> entitiesReqCategory;

    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3, segmented_doc4;
    PdfDocument pdfDocument;

    List<AccountListOtherServices> entitiesSelectAccount;
    List<AccountListOtherServices> entitiesacctNumber;
    // file upload
    String imageToDelete = "0";
    String image2ToDelete = "0";
    String PDFtoDelete = "0";

    String docIDtoDelete = "0";
    String fileTypetoDelete = "0";
    String fileFBtoDelete = "0";
    /**
     * True while document N is in PDF mode. The slot handlers read them to open the PDF picker
     * instead of the picture dialog, and every reset copies them into the second-page flag,
     * because in PDF mode a single picked PDF must complete the document.
     */
    Boolean isFirstPDF=false,isSecondPDF=false,isThirdPDF=false,isFourthPDF=false;
    
    /**
     * True when document N's PDF was restored from saved draft data, so tapping its name opens
     * that stored file instead of picking a new one.
     */
    Boolean isFirstPDFOmni=false,isSecondPDFOmni=false,isThirdPDFOmni=false,isFourthPDFOmni=false;
    /**
     * Per-document ID and size copied from the file list by showDocuments; a slot beyond the
     * list's length gets "" for both. The ID keys the upload, the delete request and the draft
     * entry (ID plus "_P"); the size only appears in the upload error message.
     */
    String fileSize1 = "0", fileID1 = "",
            fileSize2 = "0", fileID2 = "",
            fileSize3 = "0", fileID3 = "",
            fileSize4 = "0", fileID4 = "";

    /**
     * Names, IDs and sizes from the file list reply, with index i describing the same document in
     * all three arrays. They stay null until that reply arrives, and the picture dialog and the
     * PDF picker refuse to open before then.
     */
    String[] fileNameList, fileIDList, fileSizeList;

    // Pages selected per required document
    Boolean isSelectDoc1FirstPage = false;
    /**
     * A document counts as given when both of its flags are true. Two photographed pages set one
     * flag each; choosing PDF presets the second so a picked PDF sets the first; showDocuments
     * sets both for slots beyond the file list, so Submit, which needs all eight, only waits for
     * listed documents.
     */
    Boolean isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false;
    Boolean isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false;
    Boolean isSelectDoc3SecondPage = false;
    Boolean isSelectDoc4FirstPage = false;
    Boolean isSelectDoc4SecondPage = false;
    /**
     * Draft data when Common marks it present, otherwise a fresh model. Its file data is parsed as
     * a JSON object keyed by document ID plus "_P" wherever a stored PDF may be restored.
     */
    RCCOmniChannelModel omniResponse;
    Boolean isResidence;

    /**
     * Map of document ID plus "_P" to the stored-file value. uploadFile adds entries from its
     * reply, showDocuments copies entries found in the draft, and imageDeleteCompleted removes
     * them; createOmniFileDataModel turns it into the draft's file data.
     */
    JSONObject omniFileDataJObj = new JSONObject();
    /**
     * Stored-file value of the draft PDF last opened by tapping its name; loadWebViewMethod
     * appends it to a base URL.
     */
    String UploadedFilehtml="";
    /**
     * Scratch key of the form document ID plus "_P", reused by the PDF restore code in the mode
     * listeners, the name handlers and showDocuments.
     */
    String fileIDVariable="";
    String existingCustomerFlagsValue="";
    /**
     * Wraps the base context through LocaleHelper before the activity uses it, so resources load
     * in the language the user chose.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    /**
     * Wires the views, fills the form from the draft or starts the account load, then installs the
     * mode, pick and delete handlers of all four documents; setActionBar runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout takes it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_cat_change_step);

        /// Other Service REST
        viewModel = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(RestResponseCommonViewModel.class);
        /// Other Service REST

        // Other Service DROP DOWN FILE SERVICE REST
        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(DropDownRestResponseModel.class);
        // Other Service DROP DOWN FILE SERVICE REST

        apiCall = "";
        // These start as empty strings so the length checks below and the file list request see ""
        // rather than null when no draft fills them.
        CurrentCategoryId = "";
        ReqCategoryId = "";
        contexts = this;

        sa2_scrollview = findViewById(R.id.sa2_scrollview);

        tvAcccountNumber = findViewById(R.id.tv_account_number);
        tvAcccountNumber.setOnClickListener(this);
        tv_request_cat_type = findViewById(R.id.tv_request_cat_type);
        tv_request_cat_type.setOnClickListener(this);
        tv_effective_date = findViewById(R.id.tv_effective_date);
        tv_effective_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateTimeField();
            }
        });

        primiseET = findViewById(R.id.premise_tv);
        current_cat_tv = findViewById(R.id.current_cat_tv);

        ll_reqdoc = findViewById(R.id.ll_reqdoc);
        // The document section stays hidden until getFileListRest receives a non-empty list and
        // showDocuments lays it out.
        ll_reqdoc.setVisibility(View.GONE);

        tv_required_doc_head = findViewById(R.id.tv_required_doc_head);

        required_documents_layout = findViewById(R.id.required_documents_layout);
        required_documents_layout.setVisibility(View.GONE);
        tv_required_doc_head.setVisibility(View.GONE);
        // image upload section
        tv_req_doc1_first_page = findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = findViewById(R.id.tv_req_doc1_second_page);

        tv_req_doc2_first_page = findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = findViewById(R.id.tv_req_doc2_second_page);

        tv_req_doc3_first_page = findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = findViewById(R.id.tv_req_doc3_second_page);

        tv_req_doc4_first_page = findViewById(R.id.tv_req_doc4_first_page);
        tv_req_doc4_second_page = findViewById(R.id.tv_req_doc4_second_page);

        tv_personal_details_head = findViewById(R.id.tv_personal_details_head);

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

        // delete image
        req_doc1_first_delete = findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = findViewById(R.id.reqdoc1_delete_second);

        req_doc2_first_delete = findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = findViewById(R.id.reqdoc2_delete_second);

        req_doc3_first_delete = findViewById(R.id.reqdoc3_delete_first);
        req_doc3_second_delete = findViewById(R.id.reqdoc3_delete_second);

        req_doc4_first_delete = findViewById(R.id.reqdoc4_delete_first);
        req_doc4_second_delete = findViewById(R.id.reqdoc4_delete_second);
        // delete image

        tv_required_doc_one = findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = findViewById(R.id.tv_required_doc_three);
        tv_required_doc_four = findViewById(R.id.tv_required_doc_four);

        // Delete Section
        req_doc1_first_delete.setVisibility(View.GONE);
        // Delete icons and PDF names all start hidden; a picked page or PDF makes the matching
        // delete icon visible again.
        req_doc1_second_delete.setVisibility(View.GONE);
        req_doc2_first_delete.setVisibility(View.GONE);
        req_doc2_second_delete.setVisibility(View.GONE);
        req_doc3_first_delete.setVisibility(View.GONE);
        req_doc3_second_delete.setVisibility(View.GONE);
        req_doc4_first_delete.setVisibility(View.GONE);
        req_doc4_second_delete.setVisibility(View.GONE);
        tv_req_doc1_pdf_name.setVisibility(View.GONE);
        tv_req_doc2_pdf_name.setVisibility(View.GONE);
        tv_req_doc3_pdf_name.setVisibility(View.GONE);
        tv_req_doc4_pdf_name.setVisibility(View.GONE);

        required_documents_one_layout = findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = findViewById(R.id.required_documents_three_layout);
        required_documents_four_layout = findViewById(R.id.required_documents_four_layout);


        // Documents three and four stay hidden until showDocuments learns how many documents the
        // list holds.
        required_documents_three_layout.setVisibility(View.GONE);
        required_documents_four_layout.setVisibility(View.GONE);

        // The page lists start empty; getImage appends to them and makePDF consumes them.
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

        imageUploadBitmap4 = new ArrayList<>();


        // A fresh model stands in when there is no draft, so the mode listeners and showDocuments
        // can read its file data without checking omniResponse itself for null.
        omniResponse = new RCCOmniChannelModel();

        // With draft data present the form is filled from it instead of asking the server for
        // accounts, so the account and category lists stay empty and tapping those fields does
        // nothing. Without a draft, callGetSelectedAccountRCC loads the accounts, the categories
        // and a new reference.
        if (Common.omniChannelYesNo.equals("Yes")){
            omniResponse = Common.RCCOmniChannelData;
            // Each ternary keeps a non-empty draft value and otherwise writes "", so a field the
            // draft left blank shows empty text.
            primiseET.setText(omniResponse.getPremiseId().length()>0? omniResponse.getPremiseId():"");
            current_cat_tv.setText(omniResponse.getCurrentCategoryValue().length() >0 ?omniResponse.getCurrentCategoryValue():"");
            tenantOwnerFlag = omniResponse.getTenantOwnerFlag().length() >0 ?omniResponse.getTenantOwnerFlag():"";
            CurrentCategoryId = omniResponse.getCurrentCategoryId().length() >0 ?omniResponse.getCurrentCategoryId():"";
            // The draft's reference and requested category ID are taken as they are, so uploads
            // and the final submit continue the same request the draft belonged to.
            temporaryRefNumber = omniResponse.getTempRefNo();

            String accNumber = omniResponse.getAccountNumber().length() >0 ?omniResponse.getAccountNumber():"";
            tvAcccountNumber.setText(accNumber);

            tv_request_cat_type.setText(omniResponse.getRequestingCategoryValue().length() >0 ?omniResponse.getRequestingCategoryValue():"");
            ReqCategoryId = omniResponse.getRequestingCategoryID();
            tv_effective_date.setText(omniResponse.getStartDate().length() >0 ?omniResponse.getStartDate():"");

            // The file list request carries both the owner flag and the current category, so it is
            // only sent when the draft holds both.
            if (CurrentCategoryId.length() >0 && tenantOwnerFlag.length()>0){
                getFileListRest();
            }

        }else{
            callGetSelectedAccountRCC();
        }


        // Each document has an image/PDF segment. Image mode resets the document to two empty
        // picture slots; PDF mode shows a single slot and restores a PDF saved in the draft when
        // its key is present. showDocuments checks the PDF button itself, which runs this listener
        // for restored documents.
        segmented_doc1 = findViewById(R.id.required_doc1_segmented_control);
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc1_image:

                        // Leaving PDF mode clears both page flags and both pictures, so photos for
                        // this document start from scratch.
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

                        req_doc1_first_delete.setVisibility(View.GONE);
                        req_doc1_second_delete.setVisibility(View.GONE);
                        break;

                    case R.id.required_doc1_pdf:
                        // The draft's file data is parsed again on every switch; a parse failure
                        // leaves the object null, which falls to the plain PDF mode in the else
                        // branch.
                        JSONObject fileDataJObj;
                        if (omniResponse.getFileData() != null){
                            fileDataJObj =null;
                            try {
                                fileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // fileID1 is "" until showDocuments runs, so before the file list
                            // arrives the key is just "_P" and no saved PDF matches.
                            fileIDVariable = fileID1 + "_P";
                            if (fileDataJObj != null && fileDataJObj.has(fileIDVariable)){
                                // A saved PDF restores the document as given: both flags true, the
                                // file name shown and its delete icon available.
                                isFirstPDF = true;
                                isFirstPDFOmni = true;

                                isSelectDoc1FirstPage = true;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                //show delete
                                req_doc1_first_delete.setVisibility(View.VISIBLE);
                                req_doc1_second_delete.setVisibility(View.GONE);


                                try {
                                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else{
                                // No saved PDF: the second flag is preset true and the first stays
                                // false, so the document becomes given once a PDF is picked in
                                // onActivityResult.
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

                            req_doc1_first_delete.setVisibility(View.GONE);
                            req_doc1_second_delete.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        });


        segmented_doc2 = findViewById(R.id.required_doc2_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc2_image:
                        isSelectDoc2SecondPage = false;
                        isSelectDoc2FirstPage = false;
                        isSecondPDF = false;
                        isSecondPDFOmni = false;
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

                        // Same restore as document 1, looked up under fileID2 plus "_P".
                        if (omniResponse.getFileData() != null){
                            JSONObject fileDataJObj =null;
                            try {
                                fileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID2 + "_P";
                            if (fileDataJObj != null && fileDataJObj.has(fileIDVariable)){
                                ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                                isSelectDoc2SecondPage = true;
                                isSelectDoc2FirstPage = true;
                                isSecondPDF = true;
                                isSecondPDFOmni = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                //show delete
                                req_doc2_first_delete.setVisibility(View.VISIBLE);
                                req_doc2_second_delete.setVisibility(View.GONE);

                                try {
                                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }else{

                                isSelectDoc2SecondPage = true;
                                isSelectDoc2FirstPage = false;
                                isSecondPDF = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                                //show delete
                                req_doc2_first_delete.setVisibility(View.VISIBLE);
                                req_doc2_second_delete.setVisibility(View.GONE);
                            }

                        }else {
                            isSelectDoc2SecondPage = true;
                            isSelectDoc2FirstPage = false;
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
                }
            }

        });


        segmented_doc3 = findViewById(R.id.required_doc3_segmented_control);
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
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
                        // Same restore as document 1, looked up under fileID3 plus "_P".
                        if(omniResponse.getFileData() != null){
                            JSONObject fileDataJObj=null;
                            try {
                                fileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID3 + "_P";
                            if (fileDataJObj != null && fileDataJObj.has(fileIDVariable)){
                                isSelectDoc3SecondPage = true;
                                isSelectDoc3FirstPage = true;
                                isThirdPDF = true;
                                isThirdPDFOmni = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                //show delete
                                req_doc3_first_delete.setVisibility(View.VISIBLE);
                                req_doc3_second_delete.setVisibility(View.GONE);

                                try {
                                    tv_req_doc3_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }else{
                                isSelectDoc3SecondPage = true;
                                isSelectDoc3FirstPage = false;
                                isThirdPDF = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                                req_doc3_first_delete.setVisibility(View.GONE);
                                req_doc3_second_delete.setVisibility(View.GONE);
                            }



                        }else {
                            isSelectDoc3SecondPage = true;
                            isSelectDoc3FirstPage = false;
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
                }
            }

        });


        segmented_doc4 = findViewById(R.id.required_doc4_segmented_control);
        segmented_doc4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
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
                        // Same restore as document 1, looked up under fileID4 plus "_P".
                        if(omniResponse.getFileData() != null){
                            JSONObject fileDataJObj=null;
                            try {
                                fileDataJObj = new JSONObject(omniResponse.getFileData());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            fileIDVariable = fileID4 + "_P";
                            if (fileDataJObj != null && fileDataJObj.has(fileIDVariable)){
                                ((RadioButton) segmented_doc4.getChildAt(1)).setChecked(true);
                                isSelectDoc4SecondPage = true;
                                isSelectDoc4FirstPage = true;
                                isFourthPDF = true;
                                isFourthPDFOmni = true;
                                tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc4_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc4_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc4_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                //show delete
                                req_doc4_first_delete.setVisibility(View.VISIBLE);
                                req_doc4_second_delete.setVisibility(View.GONE);

                                try {
                                    tv_req_doc4_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }else{
                                isSelectDoc4SecondPage = true;
                                isSelectDoc4FirstPage = false;
                                isFourthPDF = true;
                                tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc4_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc4_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc4_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                                req_doc4_first_delete.setVisibility(View.GONE);
                                req_doc4_second_delete.setVisibility(View.GONE);
                            }



                        }else {
                            isSelectDoc4SecondPage = true;
                            isSelectDoc4FirstPage = false;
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
                }
            }

        });


        // Tapping the first slot opens the picture dialog in image mode or the PDF picker in PDF
        // mode. showPictureDialog only shows a dialog and returns, so imageSelection is set before
        // any picture can come back.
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

        // Tapping the PDF name repeats the slot behaviour, except that a PDF restored from the
        // draft is opened from its stored location instead.
        tv_req_doc1_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFirstPDF) {
                    showPictureDialog();

                    imageSelection = "firstPage_doc1";
                } else {
                    imageSelection = "firstPage_doc1_pdf";
                    // A PDF already saved in the omni channel data is opened instead of picking a new one
                    if (Common.omniChannelYesNo.equals("Yes") && isFirstPDFOmni
                            && omniResponse.getFileData().length() > 0) {
                        try {
                            // Presence is checked in the draft's file data, but the value is read
                            // from omniFileDataJObj, which showDocuments filled under the same
                            // key; if a delete has since removed it, getString throws and the
                            // catch falls through to the picker.
                            JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());
                            if (fileDataJObj.has(fileID1 + "_P")) {
                                UploadedFilehtml = omniFileDataJObj.getString(fileID1 + "_P");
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


        // The second slot exists only in image mode, so it always opens the picture dialog.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        // Same handling as document 1's name, for document 2 and its stored key.
        tv_req_doc2_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isSecondPDF) {
                    showPictureDialog();

                    imageSelection = "firstPage_doc2";
                } else {
                    imageSelection = "firstPage_doc2_pdf";

                    if (Common.omniChannelYesNo.equals("Yes") && isSecondPDFOmni
                            && omniResponse.getFileData().length() > 0) {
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
                    performFileSearch();

                }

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

        tv_req_doc3_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isThirdPDF) {
                    showPictureDialog();

                    imageSelection = "firstPage_doc3";
                } else {
                    imageSelection = "firstPage_doc3_pdf";

                    if (Common.omniChannelYesNo.equals("Yes") && isThirdPDFOmni
                            && omniResponse.getFileData().length() > 0) {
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
                    performFileSearch();

                }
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

        tv_req_doc4_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFourthPDF) {
                    showPictureDialog();

                    imageSelection = "firstPage_doc4";
                } else {
                    imageSelection = "firstPage_doc4_pdf";

                    if (Common.omniChannelYesNo.equals("Yes") && isFourthPDFOmni
                            && omniResponse.getFileData().length() > 0) {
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
                    performFileSearch();

                }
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

        // Submit runs the validation and the two-step server request in proceedStepOnClick.
        tv_step1_proceed = findViewById(R.id.tv_step1_proceed);
        tv_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedStepOnClick();
            }
        });
        // Either delete button of a document names both its slots and calls imageDeleteCompleted
        // directly, so the whole document is asked for again. docIDtoDelete is recorded but no
        // request is sent here.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "1";
                image2ToDelete = "1";
                imageDeleteCompleted();

            }
        });

        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID1;
                imageToDelete = "1";
                image2ToDelete = "1";
                imageDeleteCompleted();

            }
        });

        req_doc2_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "2";
                image2ToDelete = "2";
                imageDeleteCompleted();

            }
        });

        req_doc2_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID2;
                imageToDelete = "2";
                image2ToDelete = "2";
                imageDeleteCompleted();

            }
        });

        req_doc3_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "3";
                image2ToDelete = "3";
                imageDeleteCompleted();

            }
        });

        req_doc3_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID3;
                imageToDelete = "3";
                image2ToDelete = "3";
                imageDeleteCompleted();

            }
        });

        req_doc4_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "4";
                image2ToDelete = "4";
                imageDeleteCompleted();

            }
        });

        req_doc4_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete = fileID4;
                imageToDelete = "4";
                image2ToDelete = "4";
                imageDeleteCompleted();

            }
        });

        setActionBar();
    }

    /**
     * The stored value from an upload reply is appended to the base URL kept under
     * OSFileURLIdentifier, and DownloadFileActivity receives the joined string as its "url" extra.
     */
    public void loadWebViewMethod(String PDFFile){
        Intent intent = new Intent(this, DownloadFileActivity.class);

        intent.putExtra("url",Common.getDataFromPref("OSFileURLIdentifier", contexts) + PDFFile);
        startActivity(intent);
    }

    /**
     * Binds the shared action bar: left is back, right is the happiness link, right2 is the
     * favorite star and save_button saves the draft; the close, star and save views route their
     * taps to onClick.
     */
    private void setActionBar() {
        TextView txtTitleText = findViewById(R.id.title_text);

        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        iv_save = findViewById(R.id.save_button);
        // The star starts selected when the stored favorite row for FAVORITE_ID says so; without a
        // row it keeps its default state.
        Favorite existingFavorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (existingFavorite != null) iv_star.setSelected(existingFavorite.isFavorite());


        iv_close.setOnClickListener(this);
        iv_close.setImageResource(R.drawable.ic_arrow_left);

        // A partner number of "0" hides the star for this user.
        if (Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }

        iv_star.setOnClickListener(this);
        iv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views that name this activity as their listener arrive here and are told apart by view
        // ID.
        switch (v.getId()) {
            case R.id.left_button:
                onCloseClick();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The star flips and its new state is written straight to the favorites table.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.save_button:
                saveOmniChannelData();
                break;
            case R.id.tv_account_number:
                // The list is empty until callGetSelectedAccountRCC succeeds, and stays empty when
                // a draft was loaded, so the tap is ignored then.
                if (activeAccountList.size() == 0) {
                    return;
                } else {
                    showPopup();
                }
                break;
            case R.id.tv_request_cat_type:
                if (ReqCategoryList.size() == 0) {
                    return;
                } else {
                    showPopup2();
                }
                break;
        }
    }

    /**
     * Used by the back dialog and the success dialog; the back press closes the screen and the
     * slide animation replaces the default transition.
     */
    public void goBack() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * Asks before leaving. Go back saves the draft first when an account or a date is filled and
     * then leaves; Cancel only closes the dialog.
     */
    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50.0f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);

        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Either filled field is enough to attempt the save; saveOmniChannelData
                        // shows its own alert when the document flags block it.
                        if (tv_effective_date.getText().toString().length()>0 || tvAcccountNumber.getText().toString().length()>0) {
                            saveOmniChannelData();
                        }
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Passes the submit reference with the fixed values "13" and "1" to the Application helper
     * after a successful submit.
     */
    private void goToHappinessMeterSuccess(String receiptID) {
        Application.getInstance().lanriDorToken(this, receiptID, "13", "1");
    }

    /**
     * Opens the general survey link through the same Application helper.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }


    /**
     * Loads the user's accounts, the categories that can be requested and a new temporary
     * reference; without a connection it only shows the no-internet alert.
     */
    public void callGetSelectedAccountRCC() {
        boolean proceed = true;

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            proceed = false;
        }
        if (proceed) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
            // Language goes out as "1" for English and "2" for any other preference; every request
            // of this screen uses the same rule.
            String lang = "1";
            if (!languageIdentifier.equals("en")) {
                lang = "2";
            }
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

            JSONObject object = new JSONObject();
            try {
                // Customer ID and language pass through Utils.encryptToAESString before being put
                // into the JSON body.
                String encryptedCustId = Utils.encryptToAESString(custId);
                String encryptedLang = Utils.encryptToAESString(lang);
                object.put("CustId", encryptedCustId);
                object.put("Language", encryptedLang);
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }
            viewModel.getSelectedAccountRCCRest(object.toString());
            viewModel.getSelectedAccountRCCRestLiveData().observe(this, applicationDataModel -> {
                // A null reply means the call failed and gets the general error; otherwise RESCODE
                // "00" is success and any other code shows the server's RESMSG.
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {


                        // Achieved Required Category
                        ReqCategoryList.clear();
                        // The lists are cleared before filling, so a repeated reply replaces the
                        // entries instead of adding duplicates.
                        activeAccountList.clear();
                        ReqCategoryCodeList.clear();
                        //
                        temporaryRefNumber = applicationDataModel.getTEMPREFNO();

                        // Category names and codes are appended in one loop to keep their indices
                        // aligned for showPopup2.
                        for (int i = 0; i < applicationDataModel.getExistingClass().size(); i++) {
                            String classAcc = applicationDataModel.getExistingClass().get(i).getClassName();
                            ReqCategoryList.add(classAcc);
                            String classAccCode = applicationDataModel.getExistingClass().get(i).getClassCode();
                            ReqCategoryCodeList.add(classAccCode);
                        }

                        // Achieved All Account Of User
                        for (int i = 0; i < applicationDataModel.getAccountInfo().size(); i++) {
                            String accNumber = applicationDataModel.getAccountInfo().get(i).getAccountNumber();
                            activeAccountList.add(accNumber);
                        }

                        Log.d(" activeAccountList->", activeAccountList.toString());
                        Log.d(" ReqCategoryList->", ReqCategoryList.toString());
                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), this);
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                }
            });
        }
    }

    /**
     * SOAPRequest delivers its reply here. apiCall picks the parser and only the delete call has
     * one, so for other names the reply just closes the progress indicator.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();

        /// DELETE RESPONSE
        if (apiCall.equals("DeleteFile")) {
            parseDeleteFile(response);
        }
        /// DELETE RESPONSE

    }

    /**
     * Runs after an account is chosen in showPopup: sends that account number with the temporary
     * reference, fills premise and current category, keeps region, owner flag and category ID, and
     * then asks for the file list that depends on them.
     */
    public void callGetAccountDataRCC() {
        boolean proceed = true;

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            proceed = false;
        }

        if (proceed) {
            ProgressManager.showProgress(this);

            Common.isFromSAP = false;
            apiCall = "GetAccountDataRCC";

            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
            String lang = "1";
            if (!languageIdentifier.equals("en")) {
                lang = "2";
            }
            // The account number is read from the view, so it is the value showPopup has just set.
            String accountNumber = tvAcccountNumber.getText().toString();
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

            JSONObject object = new JSONObject();
            try {
                String encryptedCustId = Utils.encryptToAESString(custId);
                String encryptedLang = Utils.encryptToAESString(lang);
                String encryptedAccountNumber = Utils.encryptToAESString(accountNumber);

                object.put("CustId", encryptedCustId);
                object.put("AccountNumber", encryptedAccountNumber);
                object.put("temporaryRefNo", Utils.encryptToAESString(temporaryRefNumber));
                object.put("Language", encryptedLang);
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.getAccountDataRCCRest(object.toString());
            viewModel.getAccountDataRCCRestLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        primiseET.setText(applicationDataModel.getPREMISEID());
                        current_cat_tv.setText(applicationDataModel.getACCCLASSDESC());
                        acctRegion = applicationDataModel.getREGION();
                        tenantOwnerFlag = applicationDataModel.getTENANTOWNERFLAG();
                        CurrentCategoryId = applicationDataModel.getCURRECTACCCLASS();
                        // The file list is requested unless premise ID and category description
                        // both came back null, which is treated as a failed lookup.
                        if (applicationDataModel.getPREMISEID() == null && applicationDataModel.getACCCLASSDESC() == null) {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                        } else {
                            getFileListRest();
                        }

                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), this);
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);

                }
            });

        }
    }

    /**
     * Asks which documents this owner flag and current category need, with fixed "0" common values
     * and service "13". A non-empty reply fills the three parallel arrays and calls showDocuments;
     * an empty list leaves arrays and views as they were.
     */
    public void getFileListRest() {

        boolean proceed = true;

        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            proceed = false;
        }

        if (proceed) {

            JSONObject object = new JSONObject();
            try {
                // Every field is encrypted, the fixed values included.
                object.put("commonOwnerType", Utils.encryptToAESString("0"));
                object.put("ownerType", Utils.encryptToAESString(tenantOwnerFlag));
                object.put("commonAccountClass", Utils.encryptToAESString("0"));
                object.put("accountClass", Utils.encryptToAESString(CurrentCategoryId));
                object.put("serviceId", Utils.encryptToAESString("13"));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

            viewModelDropDown.getOtherFileListResponseLiveData(object.toString());
            viewModelDropDown.getOtherDropDownResponseLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {

                        try {
                            System.out.println("filelist Resp: " + applicationDataModel.getCUSTTYPE().toString());
                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String languagePref = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                // All three arrays get the list's size, keeping index i aligned
                                // across them.
                                fileNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileIDList = new String[applicationDataModel.getCUSTTYPE().size()];
                                fileSizeList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    ll_reqdoc.setVisibility(View.VISIBLE);
                                    // For English the label is URL-decoded as UTF-8, so
                                    // "Title%20A+B" becomes "Title A B"; for other languages the
                                    // DOCLABLEAR text is used as received.
                                    String docLabel = URLDecoder.decode(applicationDataModel.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");
                                    fileNameList[i] = languagePref.equals("en") ? docLabel : applicationDataModel.getCUSTTYPE().get(i).DOCLABLEAR;
                                    fileIDList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = applicationDataModel.getCUSTTYPE().get(i).DOCSIZE;
                                }

                                showDocuments();
                            }
                        } catch (Exception x) {
                            // Any failure while reading the list, such as an invalid percent
                            // escape in a label, only prints the error, and showDocuments is then
                            // not called.
                            System.out.println("Error " + x.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
            });

        }
    }

    /**
     * SOAPRequest failures arrive here: codes "98" and "99" get the same LOG_99 message and any
     * other code the general error.
     */
    @Override
    public void onTaskFailure(String code, String response) {
        Log.d(" error message:->", response);
        Log.d(" error API:->", apiCall);

        if (code.equals("98")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), this);
        } else if (code.equals("99")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_99), this);
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
        }
    }

    /**
     * Only closes the progress indicator when a token request finishes.
     */
    @Override
    public void onTokenRequestComplete(Boolean response) {
        ProgressManager.dismissProgress();
    }

    /**
     * Shows the accounts in a list dialog that cannot be dismissed by touching outside; the close
     * icon or a tap on an account closes it.
     */
    public void showPopup() {

        String[] finalItems = new String[activeAccountList.size()];

        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.popup_list, null);
        alertDialog.setView(alertLayout);

        final AlertDialog alert = alertDialog.create();

        ListView Lists = alertLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, finalItems);

        Lists.setAdapter(stringArrayAdapter);
        Lists.setDividerHeight(1);
        alert.show();

        TextView tv_title = alertLayout.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ACCOUNT));

        ImageView iv_close = alertLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        Lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {

                // Choosing an account clears any error Submit left on the field and at once loads
                // that account's data and its document list.
                tvAcccountNumber.setText(finalItems[position]);
                isAccountNumber = true;
                tvAcccountNumber.setError(null);
                callGetAccountDataRCC();

                alert.cancel();
            }
        });
    }


    /**
     * Shows the category names; the tapped position also indexes the code array, so with names
     * ["A","B"] and codes ["10","20"] tapping the second row shows "B" and sets ReqCategoryId to
     * "20".
     */
    public void showPopup2() {

        String[] finalItems = new String[ReqCategoryList.size()];

        for (int i = 0; i < ReqCategoryList.size(); i++) {
            finalItems[i] = ReqCategoryList.get(i);
        }
        String[] finalItems2 = new String[ReqCategoryCodeList.size()];

        for (int i = 0; i < ReqCategoryCodeList.size(); i++) {
            finalItems2[i] = ReqCategoryCodeList.get(i);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.popup_list, null);
        alertDialog.setView(alertLayout);

        final AlertDialog alert = alertDialog.create();
        ListView Lists = alertLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, finalItems);
        Lists.setAdapter(stringArrayAdapter);
        Lists.setDividerHeight(1);
        alert.show();

        TextView tv_title = alertLayout.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CATEGORY));

        ImageView iv_close = alertLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        Lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {

                tv_request_cat_type.setText(finalItems[position]);
                ReqCategoryId = finalItems2[position];
                tv_request_cat_type.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Opens a date picker set to today; the chosen day comes back through onDateSet.
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);
        // The minimum lies one second before now, so today stays selectable while earlier days do
        // not.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        TextView tv = new TextView(this);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);

        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setText(R.string.EFFECTIVE_DATE);
        tv.setTextColor(Color.parseColor("#293e81"));
        tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
        datePickerDialog.setTitle(R.string.EFFECTIVE_DATE);

        datePickerDialog.show();
    }

    /**
     * Builds midnight of the picked day and shows it as dd-MM-yyyy in the effective date field.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar selectedDate = Calendar.getInstance();
        // Resetting to the epoch first clears the current milliseconds, which set with year to
        // second would otherwise keep.
        selectedDate.setTimeInMillis(0);
        // The picker's month is 0-based like Calendar's, so it passes through unchanged; month 0
        // is printed as 01 by the MM pattern.
        selectedDate.set(year, month, dayOfMonth, 0, 0, 0);
        Date mydate = selectedDate.getTime();
        // Locale.US keeps the digits ASCII whatever the app language; this text is what the submit
        // and the draft send as the start date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = sdf.format(mydate);

        tv_effective_date.setText(formattedDate);

    }


    /**
     * Lays out up to four required documents from the parallel arrays. Every flag is reset first;
     * listed slots then get their name, ID and size and start not given, while unlisted slots get
     * "" IDs and flags set true so they never block Submit. Finally any PDF saved in the draft for
     * a listed document is restored and copied into omniFileDataJObj.
     */
    public void showDocuments() {

        required_documents_layout.setVisibility(View.VISIBLE);
        tv_required_doc_head.setVisibility(View.VISIBLE);
        refreshDocumentView();
        // A list of two: documents 1 and 2 are shown, 3 and 4 hidden and preset as given.
        if (fileIDList.length == 2) {

            required_documents_four_layout.setVisibility(View.GONE);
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

            // The draft's file data is parsed as a JSON object; if it is missing or not an object,
            // the catch below skips restoring and the documents stay in their fresh state.
            try {
                JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());

                fileIDVariable = fileID1 + "_P";
                // Checking the PDF button runs the mode listener when that button was not checked
                // yet; the lines below then set the same state and also copy the entry into
                // omniFileDataJObj.
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    // Keeping the entry in omniFileDataJObj is what lets a tap on the PDF name
                    // open the stored file and lets the next save keep it.
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2SecondPage = true;
                    isSelectDoc2FirstPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

            } catch (Throwable t) {
            }

        } else if (fileIDList.length == 1) {

            // A list of one: only document 1 is shown; documents 2 to 4 get "" IDs and are preset
            // as given.
            required_documents_four_layout.setVisibility(View.GONE);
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

            try {
                JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());

                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }



            } catch (Throwable t) {
            }

        } else if (fileIDList.length == 3) {

            // Three documents: 1 to 3 are shown and checked for saved PDFs, while 4 is preset as
            // given.
            required_documents_four_layout.setVisibility(View.GONE);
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

            fileID4 = "";
            fileSize4 = "";

            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc4FirstPage = true;
            isSelectDoc4SecondPage = true;

            try {
                JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());

                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2SecondPage = true;
                    isSelectDoc2FirstPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

                fileIDVariable = fileID3 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc3.getChildAt(1)).setChecked(true);
                    isSelectDoc3SecondPage = true;
                    isSelectDoc3FirstPage = true;
                    isThirdPDF = true;
                    isThirdPDFOmni = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }


            } catch (Throwable t) {
            }

        } else if (fileIDList.length > 3) {

            // Four or more: all four slots are used and only the first four entries are read, so
            // any further entries are never shown or required.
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
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            fileID4 = fileIDList[3];
            fileSize4 = fileSizeList[3];

            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc4FirstPage = false;
            isSelectDoc4SecondPage = false;


            try {
                JSONObject fileDataJObj = new JSONObject(omniResponse.getFileData());

                fileIDVariable = fileID1 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isFirstPDFOmni = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

                fileIDVariable = fileID2 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2SecondPage = true;
                    isSelectDoc2FirstPage = true;
                    isSecondPDF = true;
                    isSecondPDFOmni = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }

                fileIDVariable = fileID3 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc3.getChildAt(1)).setChecked(true);
                    isSelectDoc3SecondPage = true;
                    isSelectDoc3FirstPage = true;
                    isThirdPDF = true;
                    isThirdPDFOmni = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }


                fileIDVariable = fileID4 + "_P";
                if (fileDataJObj.has(fileIDVariable)){
                    ((RadioButton) segmented_doc4.getChildAt(1)).setChecked(true);
                    isSelectDoc4SecondPage = true;
                    isSelectDoc4FirstPage = true;
                    isFourthPDF = true;
                    isFourthPDFOmni = true;
                    tv_req_doc4_first_page.setText(getString(R.string.UPLOAD_PDF));
                    tv_req_doc4_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc4_last_page_uploader.setVisibility(View.GONE);
                    tv_req_doc4_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc4_pdf_name.setText((String) fileDataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable,(String) fileDataJObj.get(fileIDVariable));
                }


            } catch (Throwable t) {
            }

        }
    }

    /**
     * Resets all four documents to not given, without pictures and out of PDF mode, so documents
     * from an earlier account do not carry over into the new layout.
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
     * Opens the system document picker for one PDF once the file list has arrived and
     * Utils.checkPermission returns true; the pick returns to onActivityResult under
     * READ_REQUEST_CODE. Before the list arrives it shows the select-first alert instead.
     */
    public void performFileSearch() {
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            Boolean getPermission;
            getPermission = Utils.checkPermission(this);
            if (getPermission) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), this);
        }
    }
    /**
     * Offers camera, gallery or cancel once the file list has arrived. The choice is matched by
     * its label text, so the three labels must stay distinct.
     */
    private void showPictureDialog() {
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    Boolean getPermission;
                    getPermission = Utils.checkPermission(contexts);
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (getPermission) {
                            choosePhotoFromGallary();
                        }
                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        // The camera opens straight away only with the camera permission;
                        // otherwise askPermission requests it and onRequestPermissionsResult opens
                        // the camera on a grant.
                        if (ActivityCompat.checkSelfPermission(RateCategoryChangeActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), this);
        }
    }

    /**
     * An empty grantResults array, as after a cancelled request, counts as a refusal in both
     * branches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
     * Picks one image from shared storage; the result comes back under GALLERY.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * No output file is passed, so the camera app returns a small bitmap in the "data" extra,
     * which onActivityResult reads.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick of any kind returns here, so slots and flags keep their previous state.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                Bitmap bitmap = null;
                try {
                    // The full-size image is loaded and passed to Utils.getResizedBitmap with 500
                    // before getImage checks its size; a read failure shows a short "Failed!"
                    // toast.
                    bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    getImage(Utils.getResizedBitmap(bitmap, 500), contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == this.RESULT_OK) {
            Uri contentURI = data.getData();
            Bitmap thumbnail = null;
            try {
                // Without an output file the result usually carries no data URI, so the bitmap
                // comes from the extras; a URI, when present, is decoded through getBitmapFromUri.
                if (contentURI == null) {
                    thumbnail = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                } else {
                    thumbnail = getBitmapFromUri(contentURI);
                }
                getImage(Utils.getResizedBitmap(thumbnail, 500), contentURI);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A picked PDF is copied to a local file, its name shown, the document's first flag
            // set and the file uploaded as type "2" with doc type "P"; the second flag was already
            // preset when PDF mode was chosen.
            Uri uri = null;
            String tmpFilename = null;
            if (data != null) {
                uri = data.getData();

            }
            try {
                // FileUtil.from produces a local File for the picked content, and its path becomes
                // pdfPath for uploadFile. If this throws, nothing is marked or uploaded.
                File file = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - " + file.getPath() + " file -" + file + " : " + file.exists());
                pdfPath = file.getPath();

                tmpFilename = file.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // imageSelection is compared with the full PDF keys, so a picture slot key never
            // starts a PDF upload here.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                req_doc1_second_delete.setVisibility(View.GONE);

                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                tv_req_doc1_pdf_name.setText(tmpFilename);
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }

            if (imageSelection.equals("firstPage_doc2_pdf")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                req_doc2_second_delete.setVisibility(View.GONE);

                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                tv_req_doc2_pdf_name.setText(tmpFilename);
                uploadFile(uri, "2", "P", fileID2, fileSize2);


            }


            if (imageSelection.equals("firstPage_doc3_pdf")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                req_doc3_second_delete.setVisibility(View.GONE);

                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                tv_req_doc3_pdf_name.setText(tmpFilename);
                uploadFile(uri, "2", "P", fileID3, fileSize3);


            }

            if (imageSelection.equals("firstPage_doc4_pdf")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                req_doc4_second_delete.setVisibility(View.GONE);

                isSelectDoc4FirstPage = true;
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                tv_req_doc4_pdf_name.setText(tmpFilename);
                uploadFile(uri, "2", "P", fileID4, fileSize4);


            }

        }
    }


    /**
     * Decodes the whole image from a read-only descriptor and closes the descriptor afterwards; an
     * undecodable file yields null.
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
     * Handles a picked or photographed page: compresses it to JPEG at quality 90, saves a copy
     * through Common.saveImageFile, rejects pages over the size limit, otherwise fills the slot
     * named by imageSelection and, once both pages of a document are present, turns them into a
     * PDF that makePDF uploads.
     */
    private void getImage(Bitmap bitmap, Uri contentURI) {
        ByteArrayOutputStream bytes = null;
        bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        pathName = Common.saveImageFile(bitmap, this);
        byte[] imageBytes = bytes.toByteArray();
        // The division is between ints, so the KB count is whole before it becomes a float:
        // 524,287 bytes gives 511 and passes, 525,312 bytes gives 513 and is rejected.
        float imgSize = imageBytes.length / 1024;

        // The value is already whole, so rounding to one decimal leaves it as it is.
        imgSize = Math.round(imgSize * 10) / 10.0f;

        // A rejected page sets nothing, so the slot keeps its earlier picture and flag.
        if (imgSize > 512) {
            String msg = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);

            Toast.makeText(contexts, msg, Toast.LENGTH_SHORT).show();
        } else {
            // A page taken again for a document whose PDF is already made starts the document
            // anew, as its delete does: this page becomes the first of the next two pictures.
            String doc = imageSelection.substring(imageSelection.length() - 1);
            if (doc.equals("1") && isSelectDoc1FirstPage && isSelectDoc1SecondPage || doc.equals("2") && isSelectDoc2FirstPage && isSelectDoc2SecondPage
                    || doc.equals("3") && isSelectDoc3FirstPage && isSelectDoc3SecondPage || doc.equals("4") && isSelectDoc4FirstPage && isSelectDoc4SecondPage) {
                imageToDelete = doc;
                image2ToDelete = doc;
                imageDeleteCompleted();
            }
            if (imageSelection.equals("firstPage_doc1")) {
                req_doc1_first_delete.setVisibility(View.VISIBLE);
                // The slot's delete icon, Base64 text, preview, flag and page list are updated
                // together; document 1 also records the saved file in imageUploadFile.
                doc1_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1FirstPage = true;
                imageUploadFile.add(pathName);
                imageUploadBitmap.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc1")) {
                req_doc1_second_delete.setVisibility(View.VISIBLE);
                doc1_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1SecondPage = true;
                imageUploadFile.add(pathName);
                imageUploadBitmap.add(bitmap);
            }

            if (imageSelection.equals("firstPage_doc2")) {
                req_doc2_first_delete.setVisibility(View.VISIBLE);
                doc2_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2FirstPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc2")) {
                req_doc2_second_delete.setVisibility(View.VISIBLE);
                doc2_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2SecondPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            if (imageSelection.equals("firstPage_doc3")) {
                req_doc3_first_delete.setVisibility(View.VISIBLE);
                doc3_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3FirstPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc3")) {
                req_doc3_second_delete.setVisibility(View.VISIBLE);
                doc3_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3SecondPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            if (imageSelection.equals("firstPage_doc4")) {
                req_doc4_first_delete.setVisibility(View.VISIBLE);
                doc4_first_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc4_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4FirstPage = true;
                imageUploadBitmap4.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc4")) {
                req_doc4_second_delete.setVisibility(View.VISIBLE);
                doc4_last_page_imagestr = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                iv_req_doc4_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc4SecondPage = true;
                imageUploadBitmap4.add(bitmap);
            }


            /// PDF Creation
            if (fileIDList.length == 1) {
                // With one listed document only document 1 can need a PDF. Example: picking the
                // last page first gives list [last] and flags (false, true), so no PDF yet;
                // picking the first page then gives [last, first] with both flags true, and
                // makePDF draws them in that order.
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()) {
                    makePDF(imageUploadBitmap, fileID1, fileSize1);

                    imageUploadBitmap.clear();
                }
            }

            if (fileIDList.length == 2) {
                // Once both pages of a document are picked, they become one PDF. The list is then
                // cleared, so the next two pictures start a new PDF; the pair stays true for Submit.
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && !imageUploadBitmap.isEmpty()) {
                    makePDF(imageUploadBitmap, fileID1, fileSize1);

                    imageUploadBitmap.clear();
                }
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage && !imageUploadBitmap2.isEmpty()) {
                    makePDF(imageUploadBitmap2, fileID2, fileSize2);

                    imageUploadBitmap2.clear();
                }
            }

            // Three documents: each of the first three is checked on its own, so completing
            // document 2 leaves document 1's list untouched.
            if (fileIDList.length == 3) {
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

            // Four or more documents: all four are checked, each against its own page list.
            if (fileIDList.length > 3) {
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
                if (isSelectDoc4FirstPage && isSelectDoc4SecondPage && !imageUploadBitmap4.isEmpty()) {
                    makePDF(imageUploadBitmap4, fileID4, fileSize4);

                    imageUploadBitmap4.clear();
                }
            }
        }
    }


    /**
     * Draws each bitmap onto its own page, writes the document to Downloads/ServiceDocs under the
     * document ID and a time stamp from Utils.getCurrentDateTime, then uploads it. A write failure
     * closes the document, marks that document not given and shows the upload-failed alert.
     */
    public void makePDF(List<Bitmap> bitminput, String docID, String fileSize) {

        int pageNumber = 1;

        String FILE = docID + "_" + Utils.getCurrentDateTime() + ".pdf";

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // You don't have permission. The write still goes ahead: where it needs the permission
            // (Android 9 and older) a refused write is reported below, and from Android 11 the app
            // saves its own file in Downloads without it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_STORAGE_PERMISSION_CODE);
        }
        pdfDocument = new PdfDocument();
        for (int i = 0; i < bitminput.size(); i++) {
            Bitmap bitmap = bitminput.get(i);
            // The page takes the bitmap's own pixel size, so the image drawn at 0,0 fills it
            // exactly.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber).create();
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

        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ServiceDocs");

        // The ServiceDocs folder is created on first use; if it cannot be made, the write below
        // fails and is handled there.
        if (!root.exists()) {
            root.mkdir();
        }

        File f = new File(root, FILE);
        // pdfPath is set here because uploadFile, called below with a null URI, reads the file
        // from it.
        pdfPath = f.getPath();

        try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
            pdfDocument.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            pdfDocument.close();
            clearUploadFlag(docID);
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), this);
            return;
        }

        pdfDocument.close();

        // Type "2" makes uploadFile send pdfPath as application/pdf; "P" is the doc type that also
        // forms the "_P" key under which the reply is stored.
        uploadFile(null, "2", "P", docID, fileSize);
    }

    /**
     * Sends one file as a multipart form to the upload URL stored in preferences: the file part
     * "valFile" plus text parts for action, token, type, service "13", customer ID, doc type, doc
     * ID and temporary reference. Type "1" sends pathName as image/jpg; any other type sends
     * pdfPath as application/pdf, whatever fileUri holds. The reply's fourth field is kept for the
     * draft, and a failure clears the document's flags.
     */
    private void uploadFile(Uri fileUri, String imageType, String doctype, String docId, final String fileSize) {
        ProgressManager.showProgress(contexts);
        // Retrofit needs a base URL ending in "/", which is why the slash is appended.
        String otherService_URL = Common.getDataFromPref("OthFileUpldURLIdentifier", this)+"/";
        String val2FAToken = Common.getDataFromPref(Common.tokenIdentifier, this);

        final String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

        String urlPlain = otherService_URL;
        File file;
        if (imageType.equals("1")) {
            file = pathName;
        } else {
            file = new File(pdfPath);
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse(imageType.equals("1") ? "image/jpg" : "application/pdf"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);
        RequestBody actionType = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");

        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), val2FAToken);
        RequestBody custIdBody = RequestBody.create(MediaType.parse("text/plain"), custId);
        RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), imageType);
        RequestBody docTypeBody = RequestBody.create(MediaType.parse("text/plain"), doctype);
        RequestBody docIdBody = RequestBody.create(MediaType.parse("text/plain"), docId);

        RequestBody tempClaimId = RequestBody.create(MediaType.parse("text/plain"), temporaryRefNumber);
        RequestBody serviceID = RequestBody.create(MediaType.parse("text/plain"), "13");

        RequestBody valFileBody = RequestBody.create(MediaType.parse("text/plain"), custId);

        Log.d("requestURL:", urlPlain);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urlPlain)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OtherServFileService service = retrofit.create(OtherServFileService.class);
        Call<ResponseBody> call = service.postImage(body, actionType, tokenBody, fileType, serviceID, custIdBody, docTypeBody, docIdBody, tempClaimId, valFileBody);

        // enqueue runs the call off the main thread and, on Android, Retrofit delivers the
        // callbacks on the main thread, so they can touch views and flags directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;

                try {
                    // An HTTP error has no body; its reply is then read as empty and stores nothing.
                    String resStr = response.body() != null ? response.body().string() : "";

                    // Example: the body "00|OK|x|file 1.pdf" splits into four fields, and
                    // "file1.pdf" is stored under the document ID plus "_P"; a reply with fewer
                    // than four fields stores nothing.
                    List<String> list = Arrays.asList(resStr.split("\\|"));
                    System.out.println("Img List:" + list);
                    System.out.println("Img size: " + list.size());

                    if (list.size() > 3){
                        String fileData = list.get(3).replace(" ","");
                        omniFileDataJObj.put(docId + "_" + doctype, fileData);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Any status other than 200 counts as a failure: the alert shows
                // FILE_SIZE_EXCEEDED_MESSAGE with the document's size from the file list, and the
                // document is marked not given.
                if (response.code() != 200) {
                    Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), message, RateCategoryChangeActivity.this);
                    clearUploadFlag(docId);
                }
            }

            // A network or conversion failure gets the upload-failed alert and also marks the
            // document not given.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), RateCategoryChangeActivity.this);
                clearUploadFlag(docId);
            }
        });
    }

    // A failed upload leaves its document not given: a PDF is picked again, and photographed
    // pages are taken again, both of them, as their picture list was emptied into the PDF.
    private void clearUploadFlag(String docId) {
        // The ID is compared with the four slots in order and only the first match is cleared;
        // unlisted slots all hold "".
        if (docId.equals(fileID1)) {
            isSelectDoc1FirstPage = false; isSelectDoc1SecondPage = isFirstPDF;
        } else if (docId.equals(fileID2)) {
            isSelectDoc2FirstPage = false; isSelectDoc2SecondPage = isSecondPDF;
        } else if (docId.equals(fileID3)) {
            isSelectDoc3FirstPage = false; isSelectDoc3SecondPage = isThirdPDF;
        } else if (docId.equals(fileID4)) {
            isSelectDoc4FirstPage = false; isSelectDoc4SecondPage = isFourthPDF;
        }
    }

    /// DELETE RESPONSE
    public void deleteUploadedImage_PDF(String fileType, String fileFB, String docID) {

        // Asks the SOAP service to delete a stored file of this request: customer ID, service
        // "13", file type, fileFB, document ID and reference are each encrypted into a DeleteFile
        // envelope. apiCall becomes "DeleteFile" so onTaskComplete hands the reply to
        // parseDeleteFile, which on success resets the slots named by imageToDelete and
        // image2ToDelete.
        boolean proceed = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            proceed = false;
        }

        if (proceed) {
            ProgressManager.showProgress(this);

            Common.isFromSAP = false;
            apiCall = "DeleteFile";

            if (!proceed) {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), this);
                return;
            }

            String val2FAToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

            String tempReferenceNum;

            try {
                custId = Utils.encryptToAESString(custId);
                // If either encryption throws, the reference goes out empty and the customer ID
                // keeps whatever value it had at that point.
                tempReferenceNum = Utils.encryptToAESString(temporaryRefNumber);
            } catch (Exception e) {
                e.printStackTrace();
                tempReferenceNum = "";
            }


            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:DeleteFile><mob:custId>" + custId + "</mob:custId><mob:serviceId>" + Utils.encryptToAESString("13") + "</mob:serviceId><mob:fileType>" + Utils.encryptToAESString(fileType) + "</mob:fileType><mob:fileFB>" + Utils.encryptToAESString(fileFB) +
                    "</mob:fileFB><mob:docId>" + Utils.encryptToAESString(docID) + "</mob:docId><mob:tempReferenceNum>" + tempReferenceNum + "</mob:tempReferenceNum><mob:valSecToken>" + val2FAToken + "</mob:valSecToken></mob:DeleteFile>" + Utils.commonSoapEndForColdFusion;
            // SOAPRequest gets this activity both as its context and as the TaskCompleted receiver
            // of the reply.
            new SOAPRequest(this, Utils.DeleteFileSoapAction, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this).execute();
        }
    }

    /**
     * Validates the form in a fixed order and shows only the first problem: account, requested
     * category, effective date, then every document. When all pass it asks the server to take the
     * files uploaded under the temporary reference and, only on a "00" reply, sends the final
     * submit.
     */
    public void proceedStepOnClick() {
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        } else {
            boolean proceed = true;
            String accNumber = tvAcccountNumber.getText().toString();
            // An empty account or the PLEASE_SELECT placeholder marks the field with an error and
            // scrolls the form to the top.
            if (accNumber.equals("") || accNumber == null || accNumber.equals(getString(R.string.PLEASE_SELECT))) {
                proceed = false;
                tvAcccountNumber.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
                sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            } else if (tv_request_cat_type.getText().toString().equals(getString(R.string.PLEASE_SELECT)) || tv_request_cat_type.getText().toString() == null) {
                proceed = false;
                tv_request_cat_type.setError(getString(R.string.PLEASE_CATEGORY));
                sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            } else if (tv_effective_date.getText().toString().equals(getString(R.string.PLEASE_SELECT)) || tv_effective_date.getText().toString() == null) {
                proceed = false;
                tv_effective_date.setError(getString(R.string.ENTER_EFF_DATE));
                sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            } else if (!(isSelectDoc1FirstPage && isSelectDoc1SecondPage &&
                    isSelectDoc2FirstPage && isSelectDoc2SecondPage &&
                    isSelectDoc3FirstPage && isSelectDoc3SecondPage &&
                    isSelectDoc4FirstPage && isSelectDoc4SecondPage)) {
                // The document check needs all eight flags; slots beyond the file list were preset
                // true, so only listed documents can fail here. The field errors are cleared
                // because those fields have just passed.
                proceed = false;
                tv_effective_date.setError(null);
                tv_request_cat_type.setError(null);
                tvAcccountNumber.setError(null);
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), this);
            }
            if (proceed) {
                ProgressManager.showProgress(this);

                Common.isFromSAP = false;
                apiCall = "UploadFiles";
                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
                String lang = "1";
                if (!languageIdentifier.equals("en")) {
                    lang = "2";
                }
                String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);
                JSONObject object = new JSONObject();
                try {
                    String encryptedCustId = Utils.encryptToAESString(custId);

                    String encryptedTempRefNumber = Utils.encryptToAESString(temporaryRefNumber);

                    // The file confirmation sends the same owner and class fields as the file list
                    // request, plus the customer ID and the reference.
                    object.put("custId", encryptedCustId);
                    object.put("commonOwnerType", Utils.encryptToAESString("0"));
                    object.put("ownerType", Utils.encryptToAESString(tenantOwnerFlag));
                    object.put("commonAccountClass", Utils.encryptToAESString("0"));
                    object.put("accountClass", Utils.encryptToAESString(CurrentCategoryId));
                    object.put("serviceId", Utils.encryptToAESString("13"));
                    object.put("tempRefNo", encryptedTempRefNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.otherServicesUpLoadFiles(object.toString());
                viewModel.otherServicesUpLoadFilesLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            // The final submit is chained here, so it only runs after the uploaded
                            // files are confirmed.
                            CallFinalSubmitMethod();

                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), this);
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);

                    }
                });

            }
        }
    }


    /**
     * Reference returned by the final submit, shown in the success dialog and passed to the
     * happiness helper.
     */
    String rcc_succes_ref;

    /**
     * Sends account, premise, current category value and ID, requested category ID and start date
     * with the temporary reference, customer, partner, language and mobile number, each encrypted.
     * A "00" reply stores the returned reference and shows the success dialog.
     */
    public void CallFinalSubmitMethod() {

        boolean proceed = true;

        apiCall = "SubmitRCC";
        Log.d("temporary RefNumber->", temporaryRefNumber);
        String number = tvAcccountNumber.getText().toString();

        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            proceed = false;
        }


        if (proceed) {

            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, contexts);


            String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, this);
            String lang = "1";
            if (!languageIdentifier.equals("en")) {
                lang = "2";
            }

            // The partner number is sent as CustBP unless it is "0", in which case "" is sent.
            String contactBP = "";
            if (!Common.getPartnerNumber().equals("0")) {
                contactBP = Common.getPartnerNumber();
            }

            String CustMobile = Common.getDataFromPref(Common.customerMobileIdentifier, contexts);

            // Premise, current category and start date are read from the views, so they carry
            // whatever the account data or the draft put there.
            String PremiseId = primiseET.getText().toString();
            String CurrentCategory = current_cat_tv.getText().toString();
            String StartDate = tv_effective_date.getText().toString();

            JSONObject object = new JSONObject();
            try {

                String encryptedCustId = Utils.encryptToAESString(custId);
                String encryptedLang = Utils.encryptToAESString(lang);
                String encryptedAccountNumber = Utils.encryptToAESString(number);
                String encryptedTempRefNumber = Utils.encryptToAESString(temporaryRefNumber);

                object.put("AccountNumber", encryptedAccountNumber);
                object.put("PremiseId", Utils.encryptToAESString(PremiseId));
                object.put("CurrentCategory", Utils.encryptToAESString(CurrentCategory));
                object.put("CurrentCategoryId", Utils.encryptToAESString(CurrentCategoryId));
                object.put("RequestingCategory", Utils.encryptToAESString(ReqCategoryId));
                object.put("startDate", Utils.encryptToAESString(StartDate));
                object.put("TempRefNo", encryptedTempRefNumber);
                object.put("CustBP", Utils.encryptToAESString(contactBP));
                object.put("CustId", encryptedCustId);
                object.put("Language", encryptedLang);
                object.put("Mobile", Utils.encryptToAESString(CustMobile));
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.submitRCCRest(object.toString());
            viewModel.SubmitRCCRestLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        rcc_succes_ref = applicationDataModel.getREFNUM();
                        processCompleted();
                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), RateCategoryChangeActivity.this);
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);

                }
            });

        }
    }


    /**
     * Walks the SOAP reply with a pull parser, keeping the latest text event; at the end tag of
     * SuccessCode that text is decrypted into the code. For <SuccessCode>T</SuccessCode> the TEXT
     * event stores T and the END_TAG decrypts it. Code "0" or "00" resets the slots named by
     * imageToDelete and image2ToDelete.
     */
    public void parseDeleteFile(String responseBody) {
        Log.d(" error API:->", responseBody);
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(responseBody));
            String name;
            int event = parser.getEventType();
            String code = "";
            String message = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but it is only compared at END_TAG, where it is
                // always set.
                name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        message = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            code = decryptFromAES(message);
                        }
                        if (name.equals("SuccessMessage")) {
                            decryptFromAES(message);
                        }
                        break;
                }
                event = parser.next();
            }

            if (code.equals("0") || code.equals("00")) {
                imageDeleteCompleted();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

        } catch (XmlPullParserException | IOException e) {
            // A malformed reply only closes the progress indicator; no slot is reset and no alert
            // appears.
            ProgressManager.dismissProgress();
        }
    }


    /**
     * Resets the views of the slots named by imageToDelete and image2ToDelete, and the named
     * document's page flags, picture list and entry in omniFileDataJObj, so that document is no
     * longer given. The Base64 strings stay as they were.
     */
    public void imageDeleteCompleted() {

        // The second slot only gets its picture and delete icon reset; the flags and page list are
        // handled together with the first slot below.
        if (!image2ToDelete.equals("0")) {
            if (image2ToDelete.equals("1")) {
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(View.GONE);
            }
            if (image2ToDelete.equals("2")) {
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(View.GONE);
            }
            if (image2ToDelete.equals("3")) {
                iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_second_delete.setVisibility(View.GONE);
            }
            if (image2ToDelete.equals("4")) {
                iv_req_doc4_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_second_delete.setVisibility(View.GONE);
            }
            image2ToDelete = "0";
        }
        // Resetting the first-page slot also empties the PDF name, because in PDF mode that slot
        // holds the PDF. A PDF-mode document keeps its second-page flag, as choosing PDF sets it.
        if (!imageToDelete.equals("0")) {
            if (imageToDelete.equals("1")) {
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(View.GONE);
                tv_req_doc1_pdf_name.setText("");
                isSelectDoc1FirstPage = false;
                isSelectDoc1SecondPage = isFirstPDF;
                // Emptying the list means a later pair of pictures forms a new PDF instead of
                // being added to pages already sent.
                imageUploadBitmap.clear();
                // Removing the entry keeps a deleted PDF out of the next saved draft.
                omniFileDataJObj.remove(fileID1 + "_P");
            }
            if (imageToDelete.equals("2")) {
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(View.GONE);
                tv_req_doc2_pdf_name.setText("");
                isSelectDoc2FirstPage = false;
                isSelectDoc2SecondPage = isSecondPDF;
                imageUploadBitmap2.clear();
                omniFileDataJObj.remove(fileID2 + "_P");
            }
            if (imageToDelete.equals("3")) {
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc3_first_delete.setVisibility(View.GONE);
                tv_req_doc3_pdf_name.setText("");
                isSelectDoc3FirstPage = false;
                isSelectDoc3SecondPage = isThirdPDF;
                imageUploadBitmap3.clear();
                omniFileDataJObj.remove(fileID3 + "_P");
            }
            if (imageToDelete.equals("4")) {
                iv_req_doc4_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc4_first_delete.setVisibility(View.GONE);
                tv_req_doc4_pdf_name.setText("");
                isSelectDoc4FirstPage = false;
                isSelectDoc4SecondPage = isFourthPDF;
                imageUploadBitmap4.clear();
                omniFileDataJObj.remove(fileID4 + "_P");
            }
            imageToDelete = "0";
        }
    }


    /**
     * Reports the submit reference to the happiness helper, then shows a success dialog that only
     * OK can close, and OK leaves the screen.
     */
    public void processCompleted() {
        goToHappinessMeterSuccess(rcc_succes_ref);
        String message = getString(R.string.RCC_SUCCESS_MSG) + " " + rcc_succes_ref;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.SUGGESTION_TITLE));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                goBack();
            }
        });

        builder.show();
    }


    /**
     * Decrypts with CryptoHelper and then Base64-decodes the result; if decryption throws, the
     * Base64 step receives "". encryptToAES applies the same two steps in the opposite order.
     */
    public String decryptFromAES(String value) {
        String dCrypt = "";
        try {
            dCrypt = CryptoHelper.decrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Common.decodeBase64String(dCrypt);
    }

    /**
     * Base64-encodes the value and then encrypts it; if encryption throws, the Base64 text is
     * returned as it is.
     */
    public String encryptToAES(String value) {
        String enCrypt = Common.encodeBase64String(value);

        try {
            enCrypt = CryptoHelper.encrypt(enCrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enCrypt;
    }


    public void askPermission() {
        askForPermission();
    }

    /**
     * Both branches request the camera permission under MY_CAMERA_PERMISSION_CODE, and the answer
     * arrives in onRequestPermissionsResult; when it is already granted only a toast appears.
     */
    private void askForPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            Toast.makeText(this, "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the form as draft data for module "13". It refuses while document 1, 2 or 3 has
     * exactly one flag set: a document switched to PDF mode without a PDF has (false, true) and
     * blocks the save, while a fresh image-mode document (false, false) and an unlisted one (true,
     * true) pass. It then builds the JSON, checks the connection and sends it encrypted.
     */
    public void saveOmniChannelData() {
        // Data Validation

        if (isSelectDoc1FirstPage && !isSelectDoc1SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else if(!isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else if(isSelectDoc2FirstPage && !isSelectDoc2SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else if(!isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else if(isSelectDoc3FirstPage && !isSelectDoc3SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else if(!isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
            Utils.alertShow(getString(R.string.ERROR),"Can not Save. Please upload both the images.", this);
        }else{
            boolean proceed = true;
            boolean isConnected = Utils.checkConnection(contexts);

            // createOmniJSONModel runs here to test for "error" and again below for the request
            // body; each call also refreshes Common.fileDataOmni.
            if (createOmniJSONModel().equals("error")) {
                Utils.alertShow(getString(R.string.ERROR), "Data Saving is Failed", this);
            } else {
                if (!isConnected) {
                    Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
                    proceed = false;
                }

                if (proceed){
                    JSONObject object = new JSONObject();
                    try {
                        // CHANNEL "1" and MODULEID "13" go out with the encrypted form JSON and
                        // customer ID.
                        object.put("CHANNEL", Utils.encryptToAESString("1"));
                        object.put("MODULEID", Utils.encryptToAESString("13"));
                        object.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                        object.put("CUSTID", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, contexts)));
                    } catch (Exception e) {
                    }
                    viewModel.doSetOmniChannelData(object.toString());

                    viewModel.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                        if (applicationDataModel != null) {
                            ProgressManager.dismissProgress();
                            if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                                Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", this);
                            } else {
                                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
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
     * Collects the current form into a flat JSON string: reference, account, premise, current and
     * requested category values and IDs, owner flag, start date, file list and file data. Any
     * exception turns into the text "error", which saveOmniChannelData checks for.
     */
    String createOmniJSONModel(){
        try {
            JSONObject jsonBody = new JSONObject();
            Common.fileDataOmni = createOmniFileDataModel();
            jsonBody.put("TempRefNo", temporaryRefNumber);
            jsonBody.put("AccountNumber", tvAcccountNumber.getText().toString());
            jsonBody.put("PremiseId",primiseET.getText().toString());
            jsonBody.put("CurrentCategoryValue",current_cat_tv.getText().toString());
            jsonBody.put("CurrentCategoryId",CurrentCategoryId);
            jsonBody.put("tenantOwnerFlag",tenantOwnerFlag);
            jsonBody.put("RequestingCategoryValue",tv_request_cat_type.getText().toString());
            jsonBody.put("RequestingCategoryID",ReqCategoryId);
            jsonBody.put("startDate",tv_effective_date.getText().toString());
            // An empty file list or file data is written as "".
            jsonBody.put("fileList",Common.fileListOmni.length()>0? Common.fileListOmni:"");
            jsonBody.put("fileData",Common.fileDataOmni.length()>0? Common.fileDataOmni:"");
            return jsonBody.toString();
        } catch (Exception e) {
            return "error";
        }
    }

    /**
     * Returns omniFileDataJObj as JSON text, such as {"ID_P":"name.pdf"}, or "" when it holds no
     * entries.
     */
    String createOmniFileDataModel(){
        String jsonVal = "";
        if (omniFileDataJObj.length()>0){
            jsonVal = omniFileDataJObj.toString();
        }
        return jsonVal;
    }

}
