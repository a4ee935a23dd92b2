/*
 * Runs a screen that moves money between two accounts: either from a picked credit-balance account
 * to a typed account, or, for a wrong payment, from a typed account to a picked active account.
 * onCreate wires the views and fetches both account lists. Picking a transfer option fetches the
 * required-document list, and each image or PDF the user picks is uploaded at once through a
 * Retrofit multipart call. Every SOAP call goes through SOAPRequest and returns to onTaskComplete,
 * which chooses a parser from the apiCall field set just before the call. Submitting chains
 * ValidateOTP, UploadFiles and SubmitTA, and each parser starts the next step only on a success
 * code of "0" or "00".
 */
package com.meltefen.activities.Services;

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
import android.os.CountDownTimer;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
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
import com.meltefen.utils.FormsTextInputLayout;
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
 * Receives SOAP replies as the TaskCompleted listener and action-bar clicks as the
 * View.OnClickListener. Most state lives in fields shared between the request builders, the XML
 * parsers and the upload callbacks, so the order of user actions decides which values a request
 * carries.
 */
public class TransferringAmountActivity extends AppCompatActivity implements TaskCompleted, View.OnClickListener
{
    /**
     * GALLERY is the request code for the gallery pick that onActivityResult checks. Camera
     * captures use CAMERA_REQUEST instead.
     */
    private int GALLERY = 1,CAMERA = 2;
    /**
     * Row key in the favorites table. setActionBar reads this row and the star button writes it
     * back.
     */
    private static final int FAVORITE_ID = 19;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code for the camera permission prompt. onRequestPermissionsResult matches it and
     * then launches the camera.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    /**
     * Request code for the PDF document picker. It is also matched in onRequestPermissionsResult,
     * where a grant opens the gallery.
     */
    private static final int READ_REQUEST_CODE = 42;

    EditText et_from_account_number,et_customer_name,et_cus_address,transferAmt,to_account_number,et_business_number,et_otp;
    TextView tv_submit,otp_timer,tv_transferOption, tv_to_account,tv_from_account;
    LinearLayout otp_textInputLayout;
    /**
     * paymentOptionString is "1" for a normal balance transfer and "2" for a wrong payment, set by
     * the option popup. It drives validation and which account classes SubmitTA sends. The two
     * class strings come from the account pickers.
     */
    public String fromAccountNumberString,toAccountNumberString,paymentOptionString = "",custAreaString = "", activeAccountClass = "",creditBalAccountClass = "";
    /**
     * temporaryRefNumber comes from the GetAccountNumbersTA reply and is sent with every upload,
     * delete and submit. ta_succes_ref holds the reference number from a successful SubmitTA
     * reply.
     */
    public String temporaryRefNumber,outStandingBalanceFlag,ta_succes_ref = "",ownerTypeStringToSend = "";
    /**
     * The three credit-balance lists are filled in one loop per reply, so index i in each refers
     * to the same account. The from-account picker relies on that to look up class and balance by
     * list position.
     */
    ArrayList<String> creditBalanceAccountList = new ArrayList<>();
    ArrayList<String> creditBalanceList = new ArrayList<>();
    ArrayList<String> creditBalanceClassList = new ArrayList<>();
    /**
     * The active-account number and class lists back the to-account picker in the same
     * position-matched way.
     */
    ArrayList<String> activeAccountList = new ArrayList<>();
    ArrayList<String> activeAccountClassList = new ArrayList<>();
    List<AccountListOtherServices> entitiesCreditBalanceAccounts;
    List<AccountListOtherServices> entitiesactiveAccounts;
    List<AccountListOtherServices> entitiesForAccountDetailsTA;
    /**
     * Value returned by SendOTP that must be echoed back, encrypted, in the ValidateOTP request.
     */
    public String OTPValidatorString;
    /**
     * Account class of the account last looked up with GetAccountDetailsTA. Which side of the
     * transfer it stands for depends on the payment option.
     */
    public String customerAccountClass;
    /**
     * Names the upload slot that a pending camera, gallery or PDF result belongs to, such as
     * "secondPage_doc1" or "firstPage_doc2_pdf". It is set when an uploader is tapped and read in
     * onActivityResult and getImage.
     */
    private String imageSelection;

    /**
     * Incremented on every OTP timer tick.
     */
    public int counter;
    CountDownTimer otpCountDownTimer;

    Context contexts;

    TextView tv_required_doc_head,tv_required_doc_one,tv_required_doc_two,tv_req_doc1_first_page,tv_req_doc1_second_page,tv_req_doc2_first_page,tv_req_doc2_second_page,tv_req_doc1_pdf_name,tv_req_doc2_pdf_name;
    ImageView iv_req_doc1_first_page_uploader,iv_req_doc1_last_page_uploader,iv_req_doc2_first_page_uploader,iv_req_doc2_last_page_uploader;
    ImageView req_doc1_first_delete,req_doc1_second_delete,req_doc2_first_delete,req_doc2_second_delete;

    RelativeLayout fromAccountRL,toAccountRL;
    FormsTextInputLayout fromAccountTextInput,toAccountTextInput;
    /**
     * Parallel arrays built from the GetFileList reply, one entry per required document. They stay
     * null until that reply arrives, and the pickers refuse to open while they are null.
     */
    String[] fileIDList,fileNameList,fileSizeList;
    LinearLayout required_documents_layout,required_documents_one_layout,required_documents_two_layout;
    /**
     * Request code for user consent.
     */
    private static final int REQ_USER_CONSENT = 200;
    /**
     * True while a document section is in PDF mode. The uploader then opens the PDF picker, and
     * deletes are sent with file side "P".
     */
    Boolean isFirstPDF=false,isSecondPDF=false;
    /**
     * File that the last accepted image was saved to. uploadFile sends it when the file type is
     * "1".
     */
    File pathName;
    /**
     * fileID1/fileID2 and fileSize1/fileSize2 hold the server document ids and size limits for the
     * two sections. imageToDelete and image2ToDelete name which slot a pending delete clears, with
     * "0" meaning none.
     */
    String pdfPath,apiCall = "",fileSize1 = "0",fileID1 = "",fileSize2 = "0",fileID2 = "",imageToDelete = "0",image2ToDelete = "0",docIDtoDelete = "0";
    /**
     * Four per-slot flags record whether each page has been picked. Submission checks them, failed
     * uploads and deletes clear them, and PDF mode pre-sets the second-page flag because a single
     * PDF stands for both pages.
     */
    Boolean isSelectDoc1FirstPage = false;
    Boolean isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false;
    Boolean isSelectDoc2SecondPage = false;
    /**
     * Base64 JPEG text of each accepted page image, kept alongside the multipart upload.
     */
    String doc1_first_page_imagestr;
    String doc1_last_page_imagestr;
    String doc2_first_page_imagestr;
    String doc2_last_page_imagestr;

    ImageView iv_info,iv_close,iv_star;

    ScrollView sa2_scrollview;
    /**
     * Set on each OTP timer tick and cleared on finish. Account watchers read it to decide whether
     * a running timer must be cancelled.
     */
    Boolean isOTPTimerStarted = false;
    /**
     * Credit balance of the picked from-account. A normal transfer may not exceed it.
     */
    float creditBalanceMax = 0;


    /**
     * Wraps the base context with LocaleHelper before the activity uses it, so resources resolve
     * in the stored app language.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Entry point used by the picture dialog when the camera permission is missing.
     */
    public void askPermission()
    {
        askForPermission();
    }

    /**
     * Requests the camera permission when it is not held, and the answer arrives in
     * onRequestPermissionsResult under MY_CAMERA_PERMISSION_CODE. When it is already held, only a
     * toast is shown.
     */
    private void askForPermission()
    {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {

            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            Toast.makeText(this, "android.permission.CAMERA is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        this.contexts = this;
        // Starts with no pending call, so a late reply cannot match any parser until a request
        // sets apiCall.
        this.apiCall = "";
        setContentView(R.layout.activity_transferring_amount);
        sa2_scrollview = (ScrollView) this.findViewById(R.id.sa2_scrollview);
        et_from_account_number = (EditText)this.findViewById(R.id.et_from_account_number);
        to_account_number = (EditText)this.findViewById(R.id.to_account_number);
        tv_transferOption = (TextView)this.findViewById(R.id.tv_transferOption);
        tv_from_account = (TextView)this.findViewById(R.id.tv_from_account);
        tv_to_account = (TextView)this.findViewById(R.id.tv_to_account);

        transferAmt = (EditText)this.findViewById(R.id.transferAmt);
        et_customer_name = (EditText)this.findViewById(R.id.et_customer_name);
        et_cus_address = (EditText)this.findViewById(R.id.et_cus_address);
        et_business_number = (EditText)this.findViewById(R.id.et_business_number);
        et_otp = (EditText)this.findViewById(R.id.et_otp);
        et_get_otp = (TextView)this.findViewById(R.id.et_get_otp);
        otp_timer = (TextView)this.findViewById(R.id.otp_timer);
        otp_textInputLayout = (LinearLayout) this.findViewById(R.id.otp_textInputLayout);

        fromAccountRL = (RelativeLayout)this.findViewById(R.id.rl_from_account);
        toAccountRL = (RelativeLayout)this.findViewById(R.id.rl_to_account);

        fromAccountTextInput = (FormsTextInputLayout)this.findViewById(R.id.fromAccountTextLayout);
        toAccountTextInput = (FormsTextInputLayout)this.findViewById(R.id.toAccountTextInputLayout);

        tv_required_doc_head = findViewById(R.id.tv_required_doc_head);
        required_documents_layout = findViewById(R.id.required_documents_layout);
        // The document section stays hidden until a transfer option is picked and the file list
        // has been fetched.
        required_documents_layout.setVisibility(View.GONE);
        tv_required_doc_head.setVisibility(View.GONE);

        tv_req_doc1_first_page = findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = findViewById(R.id.tv_req_doc2_second_page);

        tv_req_doc1_pdf_name = findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = findViewById(R.id.tv_req_doc2_pdf_name);

        iv_req_doc1_first_page_uploader = findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = findViewById(R.id.iv_req_doc2_last_page_uploader);

        req_doc1_first_delete = findViewById(R.id.reqdoc1_delete_first);
        req_doc1_second_delete = findViewById(R.id.reqdoc1_delete_second);
        req_doc2_first_delete = findViewById(R.id.reqdoc2_delete_first);
        req_doc2_second_delete = findViewById(R.id.reqdoc2_delete_second);

        tv_required_doc_one = findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = findViewById(R.id.tv_required_doc_two);
        tv_submit = findViewById(R.id.tv_submit);

        // Submit is revealed only once a transfer option is chosen in showPopup.
        tv_submit.setVisibility(View.GONE);

        req_doc1_first_delete.setVisibility(View.GONE);
        req_doc1_second_delete.setVisibility(View.GONE);
        req_doc2_first_delete.setVisibility(View.GONE);
        req_doc2_second_delete.setVisibility(View.GONE);

        tv_req_doc1_pdf_name.setVisibility(View.GONE);
        tv_req_doc2_pdf_name.setVisibility(View.GONE);

        required_documents_one_layout = findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = findViewById(R.id.required_documents_two_layout);

        // Switching document one between image and PDF mode resets its previews, delete buttons
        // and page flags. Pages picked under the old mode then count as missing, even though they
        // are already uploaded.
        SegmentedGroup radioGroup = this.findViewById(R.id.required_doc1_segmented_control);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
                        // In PDF mode the second-page flag is pre-set, so the submit check for two
                        // pages passes once the single PDF is picked.
                        isSelectDoc1SecondPage = true;
                        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        req_doc1_first_delete.setVisibility(View.GONE);
                        req_doc1_second_delete.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Same mode switch for document two, driving isSecondPDF and its two page flags.
        SegmentedGroup radioGroup2 = this.findViewById(R.id.required_doc2_segmented_control);
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){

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

                        req_doc2_first_delete.setVisibility(View.GONE);
                        req_doc2_second_delete.setVisibility(View.GONE);
                        break;

                    case R.id.required_doc2_pdf:
                        isSelectDoc2FirstPage = false;
                        // A PDF counts for both pages of document two, so only its first slot
                        // still needs a file.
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
                    default:
                        break;
                }

            }
        });

        // Opens the camera/gallery chooser in image mode or the PDF picker in PDF mode.
        // imageSelection is set in time because the picker result arrives only after this handler
        // returns.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFirstPDF){
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }else {
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }
            }
        });


        // The second-page slot exists only in image mode, since it is hidden in PDF mode, so it
        // always uses the picture dialog.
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
                if(!isSecondPDF){
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                }else{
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


        // Each delete button records the document id and the slot to clear, then sends DeleteFile.
        // The first argument is "1", and the side is "F" for front, "B" for back, or "P" in PDF
        // mode. imageDeleteCompleted uses imageToDelete or image2ToDelete once the server
        // confirms.
        req_doc1_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete =  fileID1;
                imageToDelete = "1";
                image2ToDelete = "0";
                if(!isFirstPDF){
                    deleteUploadedImage_PDF("1","F",docIDtoDelete);
                }else {
                    deleteUploadedImage_PDF("1","P",docIDtoDelete);
                }
            }
        });

        // Second-page delete for document one marks image2ToDelete "1", so only the back-page
        // preview is reset on success.
        req_doc1_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete =  fileID1;
                imageToDelete = "0";
                image2ToDelete = "1";

                if(!isFirstPDF){
                    deleteUploadedImage_PDF("1","B",docIDtoDelete);
                }else {
                    deleteUploadedImage_PDF("1","P",docIDtoDelete);
                }
            }
        });

        // Document-two deletes use fileID2 and the value "2" so imageDeleteCompleted resets the
        // document-two previews.
        req_doc2_first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete =  fileID2;
                imageToDelete = "2";
                image2ToDelete = "0";

                if(!isSecondPDF){
                    deleteUploadedImage_PDF("1","F",docIDtoDelete);
                }else {
                    deleteUploadedImage_PDF("1","P",docIDtoDelete);
                }
            }
        });

        req_doc2_second_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docIDtoDelete =  fileID2;
                imageToDelete = "0";
                image2ToDelete = "2";

                if(!isSecondPDF){
                    deleteUploadedImage_PDF("1","B",docIDtoDelete);
                }else {
                    deleteUploadedImage_PDF("1","P",docIDtoDelete);
                }
            }
        });

        tv_transferOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        tv_to_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupToAccount();
            }
        });

        tv_from_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupFromAccount();
            }
        });

        // An OTP is requested only after a transfer option has been chosen. It is tied to the from
        // account currently stored in fromAccountNumberString.
        et_get_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(!tv_transferOption.getText().toString().equals("Please select") && tv_transferOption.getText().toString().length() != 0)
                {
                    callGetOTPMethod(fromAccountNumberString);
                }else
                    {
                        Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_TRANSFER_OPTION), TransferringAmountActivity.this);
                    }
            }
        });

        // The account lists are fetched once here. The from and to pickers show whatever the
        // GetAccountNumbersTA reply has filled in.
        setActionBar();
        callGetAccountNumbersTA();

        // A lookup runs only when the typed to-account has exactly 12 characters. Typing an 11th
        // or 13th character clears the account and every field the lookup filled, along with the
        // OTP state.
        to_account_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if(s.length()== 12)
                {
                    Log.d("On_ToAcc:", to_account_number.getText().toString());
                    toAccountNumberString = to_account_number.getText().toString();

                    // A changed account makes a running OTP window stale, so the timer is stopped
                    // and the Get OTP button re-enabled.
                    if (isOTPTimerStarted)
                    {
                        isOTPTimerStarted = false;
                        et_get_otp.setEnabled(true);
                        otp_timer.setText("");
                        otpCountDownTimer.cancel();
                    }
                    if(!tv_transferOption.getText().toString().equals("Please select") && tv_transferOption.getText().toString().length() != 0)
                    {
                        // Payment option argument "1" marks this as the to-account lookup. Its
                        // reply fills the customer fields and customerAccountClass.
                        callGetAccountDetailsTA("1",to_account_number.getText().toString());
                    }else
                        {
                            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_TRANSFER_OPTION), TransferringAmountActivity.this);
                        }

                }else
                    {
                        // Forgetting the account makes submit validation flag the to-account as
                        // missing until 12 characters are typed again.
                        toAccountNumberString = null;
                        et_customer_name.setText("");
                        et_cus_address.setText("");
                        et_business_number.setText("");
                        et_otp.setText("");
                        otp_timer.setText("");
                        et_get_otp.setEnabled(true);
                        et_get_otp.setText(getResources().getString(R.string.GET_OTP));
                    }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Mirrors the to-account watcher for the typed from-account used by the wrong-payment
        // option. Lookups are sent with payment option "2".
        et_from_account_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if(s.length()== 12)
                {
                    Log.d("On_ToAcc:", et_from_account_number.getText().toString());
                    fromAccountNumberString = et_from_account_number.getText().toString();

                    if (isOTPTimerStarted)
                    {
                        isOTPTimerStarted = false;
                        et_get_otp.setEnabled(true);
                        otp_timer.setText("");
                        otpCountDownTimer.cancel();
                    }
                    // Unlike the to-account watcher, this compares against the localized "please
                    // select" string instead of a literal.
                    if(!tv_transferOption.getText().toString().equals(getString(R.string.PLEASE_SELECT)) && tv_transferOption.getText().toString().length() != 0)
                    {
                        callGetAccountDetailsTA("2",et_from_account_number.getText().toString());
                    }else
                    {
                        Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_TRANSFER_OPTION), TransferringAmountActivity.this);
                    }


                }else
                {
                    fromAccountNumberString = null;
                    et_customer_name.setText("");
                    et_cus_address.setText("");
                    et_business_number.setText("");
                    et_otp.setText("");
                    otp_timer.setText("");
                    et_get_otp.setEnabled(true);
                    et_get_otp.setText(getResources().getString(R.string.GET_OTP));
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });


        // Submit starts the chain: OTP validation first, then the document upload confirmation,
        // then the SubmitTA request.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                callGetvalidateOTPMethod();
            }
        });
    }

    /**
     * Fetches the customer's credit-balance and active accounts plus a temporary reference number.
     * The business-partner number and customer id are AES-encrypted before going into the SOAP
     * body, and if encryption throws, the plain values are sent. The token is sent as stored.
     */
    public void callGetAccountNumbersTA(){
        Boolean canProceed = true;

        if (!Utils.checkConnection(this))
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            // apiCall must be set before execute so onTaskComplete sends the reply to
            // parseGetAccountNumbersTA.
            this.apiCall = "GetAccountNumbersTA";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerId = Common.getDataFromPref(com.meltefen.utils.Common.customerIDIdentifier, this);
            String bp = Common.getPartnerNumber();

            try {
                customerId = Utils.encryptToAESString(customerId);
                bp = Utils.encryptToAESString(bp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:GetAccountNumbersTA>";
            requestData += "<mob:bPNumber>" + bp + "</mob:bPNumber>";
            requestData += "<mob:CustId>" + customerId + "</mob:CustId>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:GetAccountNumbersTA>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetAccountNumbersTA, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Looks up the owner details of one account. The payment option argument and account number
     * are encrypted with the business-partner number, and the reply is parsed by
     * parseGetAccountDetailsTA.
     */
    public void callGetAccountDetailsTA(String PaymentOption,String accountNumber){
        Boolean canProceed = true;

        if (!Utils.checkConnection(this))
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            this.apiCall = "GetAccountDetailsTA";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String bp = Common.getPartnerNumber();

            try {
                bp = Utils.encryptToAESString(bp);
                PaymentOption = Utils.encryptToAESString(PaymentOption);
                accountNumber = Utils.encryptToAESString(accountNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:GetAccountDetailsTA>";
            requestData += "<mob:AccountNumber>" + accountNumber + "</mob:AccountNumber>";
            requestData += "<mob:CustBP>" + bp + "</mob:CustBP>";
            requestData += "<mob:PaymentOption>" + PaymentOption + "</mob:PaymentOption>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:GetAccountDetailsTA>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetAccountDetailsTA, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Asks for the list of documents required for an owner type. showPopup passes "1" for a wrong
     * payment and "0" for a normal transfer. The owner type is kept in ownerTypeStringToSend
     * because UploadFiles must repeat it later.
     */
    public void getFileListAPICall(String ownerType)
    {
        Boolean canProceed = Utils.checkConnection(this);
        this.ownerTypeStringToSend = ownerType;

        if (!canProceed)
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            this.apiCall = "GetFileList";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:GetFileList>";

            // The common owner type and both account classes are sent as "0", and the service id
            // as "15", the same id used by the other document and OTP requests here.
            requestData += "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>";
            requestData += "<mob:ownerType>" + Utils.encryptToAESString(ownerType) + "</mob:ownerType>";
            requestData += "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>";
            requestData += "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>";
            requestData += "<mob:serviceId>" + Utils.encryptToAESString("15") + "</mob:serviceId>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:GetFileList>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetFileListSoapAction, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Sends DeleteFile for one uploaded page. fileFB picks the side ("F", "B" or "P"), and the
     * temporary reference number ties the delete to this transfer. The slot to reset was already
     * recorded by the delete button, and parseDeleteFile applies it on success.
     */
    public void deleteUploadedImage_PDF(String fileType, String fileFB, String docID){
        Boolean canProceed = Utils.checkConnection(this);

        if (!canProceed)
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            apiCall = "DeleteFile";

            if (canProceed == false) {
                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.REQUIRED_EMPTY), this);
                return;
            }

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String id = Common.getDataFromPref(com.meltefen.utils.Common.customerIDIdentifier, this);
            String tempRefNumber;

            try {
                id = Utils.encryptToAESString(id);
                // If encrypting the reference number throws, an empty value is sent in its place.
                tempRefNumber = Utils.encryptToAESString(temporaryRefNumber);

            } catch (Exception e) {
                e.printStackTrace();
                tempRefNumber = "";
            }

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:DeleteFile>";
            requestData += "<mob:custId>" + id + "</mob:custId>";
            requestData += "<mob:serviceId>" + Utils.encryptToAESString("15") + "</mob:serviceId>";
            requestData += "<mob:fileType>" + Utils.encryptToAESString(fileType) + "</mob:fileType>";
            requestData += "<mob:fileFB>" + Utils.encryptToAESString(fileFB) + "</mob:fileFB>";
            requestData += "<mob:docId>" + Utils.encryptToAESString(docID) + "</mob:docId>";
            requestData += "<mob:tempReferenceNum>" + tempRefNumber + "</mob:tempReferenceNum>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:DeleteFile>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.DeleteFileSoapAction, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Requests an OTP for the given from account. The stored mobile number and a language code go
     * with it: "1" when the stored language is "en" and "2" otherwise. The reply is handled by
     * parsesendOTPxml, which starts the countdown.
     */
    public void callGetOTPMethod(String fromAccountNumber){
        Boolean canProceed = true;

        if (!Utils.checkConnection(this))
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            this.apiCall = "SendOTP";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);

            String customer_mobile = Common.getDataFromPref(com.meltefen.utils.Common.customerMobileIdentifier, this);
            String langOption = "1";
            String language = Common.getDataFromPref(Common.languageIdentifier, TransferringAmountActivity.this);
            if (language.equals("en")) {
                langOption = "1";
            } else {
                langOption = "2";
            }

            try {
                fromAccountNumber = Utils.encryptToAESString(fromAccountNumber);
                customer_mobile = Utils.encryptToAESString(customer_mobile);
                langOption = Utils.encryptToAESString(langOption);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:SendOTP>";
            requestData += "<mob:fromAccountNumber>" + fromAccountNumber + "</mob:fromAccountNumber>";
            requestData += "<mob:mobileNumber>" + customer_mobile + "</mob:mobileNumber>";
            requestData += "<mob:serviceId>" + Utils.encryptToAESString("15") + "</mob:serviceId>";
            requestData += "<mob:language>" + langOption + "</mob:language>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:SendOTP>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetOtherServicesSendOTP, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Validates the form and, if it passes, sends the entered OTP with the stored
     * OTPValidatorString. Field errors are checked in order (to-account, from-account, amount,
     * business number, OTP) and only the first failure is marked.
     */
    public void callGetvalidateOTPMethod(){
        Boolean canProceed = Utils.checkConnection(this);
        String requiredEmpty = this.getString(R.string.ENTER_AMOUNT);
        String otpRequiredEmpty = this.getString(R.string.ENTER_OTP);
        String businessNumberRequiredEmpty = this.getString(R.string.ENTER_BUSINESS_NUMBER);
        String atNumberRequiredEmpty = this.getString(R.string.ENTER_ACCOUNT_NUMBER);
        String getAmountTransfer = transferAmt.getText().toString();

        // For a normal transfer the amount may not exceed the picked account's credit balance. For
        // example, with creditBalanceMax 150.5 an amount of "200" is refused here before any other
        // check. An empty amount skips this and is caught below.
        if(paymentOptionString.equals("1")){
            if(getAmountTransfer.length() != 0 && creditBalanceMax < Float.valueOf(getAmountTransfer)){
                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.TRANSFER_AMOUNT_CREDITBALANCE), this);
                return;
            }
        }

        if (!canProceed)
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }

        if ((toAccountNumberString == null))
        {
            to_account_number.setError(atNumberRequiredEmpty);
            tv_to_account.setError(atNumberRequiredEmpty);
            sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            canProceed = false;
        }
        else if (fromAccountNumberString == null)
        {
            et_from_account_number.setError(atNumberRequiredEmpty);
            tv_from_account.setError(atNumberRequiredEmpty);
            sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            canProceed = false;
        }
        else if (transferAmt.getText().toString().equals("") || transferAmt.getText().toString().length() == 0)
        {
            transferAmt.setError(requiredEmpty);
            sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            canProceed = false;
        }

        else if(et_business_number.getText().toString().equals("") || et_business_number.getText().toString().length() == 0)
        {
            et_business_number.setError(businessNumberRequiredEmpty);
            sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            canProceed = false;
        }
        else if(et_otp.getText().toString().equals("") || et_otp.getText().toString().length() == 0)
        {
            et_otp.setError(otpRequiredEmpty);
            sa2_scrollview.fullScroll(ScrollView.FOCUS_UP);
            canProceed = false;
        }

        // The document check runs even after a field error. When pages are missing, its alert
        // replaces the field errors, which are cleared so only the document alert shows.
        if (paymentOptionString.equals("1")) { //normal balance transfer
            if (!isSelectDoc1FirstPage || !isSelectDoc1SecondPage) {
                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.UPLOAD_IMAGE_ALERT), this);

                et_otp.setError(null);
                et_business_number.setError(null);
                transferAmt.setError(null);
                et_from_account_number.setError(null);
                tv_from_account.setError(null);
                to_account_number.setError(null);
                tv_to_account.setError(null);
                return;
            }
        }else { //wrong payment done
            // A wrong payment needs both pages of both documents. A PDF-mode section already has
            // its second-page flag set, so it needs only the PDF.
            if (!isSelectDoc1FirstPage || !isSelectDoc1SecondPage || !isSelectDoc2FirstPage || !isSelectDoc2SecondPage) {
                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.UPLOAD_IMAGE_ALERT), this);

                et_otp.setError(null);
                et_business_number.setError(null);
                transferAmt.setError(null);
                et_from_account_number.setError(null);
                tv_from_account.setError(null);
                to_account_number.setError(null);
                tv_to_account.setError(null);
                return;
            }
        }

        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            // A success reply leads parseValidateOTPxml to call CallFileUploadMethod.
            this.apiCall = "ValidateOTP";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:ValidateOTP>";
            requestData += "<mob:fromAccountNumber>" + Utils.encryptToAESString(fromAccountNumberString) + "</mob:fromAccountNumber>";
            requestData += "<mob:serviceId>" + Utils.encryptToAESString("15") + "</mob:serviceId>";
            requestData += "<mob:OTPValidator>" + Utils.encryptToAESString(OTPValidatorString) + "</mob:OTPValidator>";
            requestData += "<mob:OTP>" + Utils.encryptToAESString(et_otp.getText().toString()) + "</mob:OTP>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:ValidateOTP>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetOtherServicesValidateOTP, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Tells the server, through the UploadFiles SOAP call, to finalize the pages already sent by
     * uploadFile. It is reached only from a successful OTP validation, and on success
     * parseUploadFilesXML goes on to callSubmitTA.
     */
    public void CallFileUploadMethod(){
        Boolean canProceed = Utils.checkConnection(this);

        if (!canProceed)
        {
            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            Common.isFromSAP = false;
            this.apiCall = "UploadFiles";

            // Only document one's page flags are checked here, because callGetvalidateOTPMethod
            // has already checked document two for a wrong payment.
            if (isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
                //proceed
            } else {

                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.UPLOAD_IMAGE_ALERT), this);
                return;
            }

            // A transfer to the same account is refused before the progress spinner is shown.
            if (toAccountNumberString.equals(fromAccountNumberString)) {

                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.ENTER_DIFF_ACCOUNT_NUMBER), this);
                return;
            }

            if (canProceed == false) {
                Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.REQUIRED_EMPTY), this);
                return;
            }

            ProgressManager.showProgress(this);

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String id = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String tempRefNumber;

            try {
                id = Utils.encryptToAESString(id);
                tempRefNumber = Utils.encryptToAESString(temporaryRefNumber);

            } catch (Exception e) {
                e.printStackTrace();
                tempRefNumber = "";
            }

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:UploadFiles>";
            requestData += "<mob:custId>" + id + "</mob:custId>";
            requestData += "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>";
            // Sends the owner type remembered from getFileListAPICall, so the server matches the
            // same document list.
            requestData += "<mob:ownerType>" + Utils.encryptToAESString(ownerTypeStringToSend) + "</mob:ownerType>";
            requestData += "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>";
            requestData += "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>";
            requestData += "<mob:serviceId>" + Utils.encryptToAESString("15") + "</mob:serviceId>";
            requestData += "<mob:tempRefNo>" + tempRefNumber + "</mob:tempRefNo>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:UploadFiles>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.UploadFilesSoapAction, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    /**
     * Sends the final transfer with both accounts, the amount, the area from the account lookup
     * and the reference number. Its reply goes to parseSubmitAT, which shows the success dialog.
     */
    public void callSubmitTA(){
        Boolean canProceed = Utils.checkConnection(this);

        if (!canProceed)
        {
            canProceed = false;

            Utils.alertShow(this.getString(R.string.NO_INTERNET_TITLE), this.getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (canProceed)
        {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;

            this.apiCall = "SubmitTA";

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);
            String busNo = et_business_number.getText().toString();
            String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String destinationAccountClass = "";

            String customerAccountClassToSend = "";

            // The account classes swap roles with the option. In a normal transfer the looked-up
            // account is the destination and the picked credit-balance account is the source. In a
            // wrong payment the picked active account is the destination and the looked-up account
            // is the source.
            if(paymentOptionString.equals("1"))
            {
                destinationAccountClass = this.customerAccountClass;
                customerAccountClassToSend = creditBalAccountClass;
            }else
                {
                    destinationAccountClass = this.activeAccountClass;
                    customerAccountClassToSend = this.customerAccountClass;
                }

            try {
                busNo = Utils.encryptToAESString(busNo);
                custId = Utils.encryptToAESString(custId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String requestData = Utils.commonSoapHeaderForColdFusionSecure;
            requestData += "<mob:SubmitTA>";
            requestData += "<mob:CustId>" + custId + "</mob:CustId>";
            requestData += "<mob:PaymentOption>" + Utils.encryptToAESString(paymentOptionString) + "</mob:PaymentOption>";
            requestData += "<mob:FromtAccNo>" + Utils.encryptToAESString(fromAccountNumberString) + "</mob:FromtAccNo>";
            requestData += "<mob:ToAccNo>" + Utils.encryptToAESString(toAccountNumberString) + "</mob:ToAccNo>";
            requestData += "<mob:TransAmount>" + Utils.encryptToAESString(transferAmt.getText().toString()) + "</mob:TransAmount>";
            requestData += "<mob:TempRefNo>" + Utils.encryptToAESString(temporaryRefNumber) + "</mob:TempRefNo>";
            requestData += "<mob:CustArea>" + Utils.encryptToAESString(custAreaString) + "</mob:CustArea>";
            requestData += "<mob:ClassAccDest>" + Utils.encryptToAESString(destinationAccountClass) + "</mob:ClassAccDest>";
            requestData += "<mob:ClassAccSource>" + Utils.encryptToAESString(customerAccountClassToSend) + "</mob:ClassAccSource>";
            // The CustBP element carries the business number field, which the account lookup
            // filled and the user may have edited.
            requestData += "<mob:CustBP>" + busNo + "</mob:CustBP>";
            requestData += "<mob:valSecToken>" + token + "</mob:valSecToken>";
            requestData += "</mob:SubmitTA>";
            requestData += Utils.commonSoapEndForColdFusion;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetOtherServicesSubmitTA, requestData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, this);
            soapRequest.execute();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean status) {
    }

    /**
     * Called by SOAPRequest when a request fails. Error code "56" is shown as a payment prompt
     * built from the server message, and any other code shows the raw message under a
     * general-error title.
     */
    @Override
    public void onTaskFailure(String errorCode, String errorMessage)
    {
        Log.d(" error API:->", apiCall);
        Log.d(" error message:->", errorMessage);
        Log.d(" error message:->", errorCode);
        if (errorCode.equals("56"))
        {
            Utils.alertShow(this.getString(R.string.ALERT), "Please Pay the " + errorMessage, this);
        }else{
            Utils.alertShow(this.getString(R.string.GENERAL_ERROR), errorMessage, this);
        }
    }

    /**
     * Routes every SOAP reply by the apiCall value set by the latest request. A reply to an
     * earlier request that arrives after apiCall was overwritten is parsed as the newer call's
     * reply.
     */
    @Override
    public void onTaskComplete(String xmlString) throws IOException, XmlPullParserException
    {
        ProgressManager.dismissProgress();

        if(apiCall.equals("GetAccountNumbersTA")){
            parseGetAccountNumbersTA(xmlString);
        }else if(apiCall.equals("GetAccountDetailsTA")){
            parseGetAccountDetailsTA(xmlString);
        }else if(apiCall.equals("GetFileList")){
            // Builds the three parallel arrays for showDocuments. Names are the URL-decoded
            // English label when the language is "en" and the Arabic label otherwise. Ids and size
            // limits are copied as given.
            String language = Common.getDataFromPref(Common.languageIdentifier, contexts);
            List<OtherSrvFileList> entities;

            OtherSrvFileList otherSrvFileList = new OtherSrvFileList();
            entities = otherSrvFileList.parseToResponseXml(xmlString);
            fileIDList = new String[entities.size()];
            fileNameList = new String[entities.size()];
            fileSizeList = new String[entities.size()];

            for (int value = 0; value < entities.size(); value++) {
                String inputStr = URLDecoder.decode(entities.get(value).DOCLABLE, "UTF-8");
                fileNameList[value] = language.equals("en") ? inputStr :entities.get(value).DOCLABLEAR;
                fileIDList[value] = entities.get(value).DOCID;
                fileSizeList[value] = entities.get(value).DOCSIZE;
            }

            showDocuments();
        }else if(apiCall.equals("DeleteFile")){
            parseDeleteFile(xmlString);
        }else if(apiCall.equals("SendOTP")){
            parsesendOTPxml(xmlString);
        }else if(apiCall.equals("ValidateOTP")){
            parseValidateOTPxml(xmlString);
        }else if(apiCall.equals("UploadFiles")){
            parseUploadFilesXML(xmlString);
        }else if(apiCall.equals("SubmitTA")){
            parseSubmitAT(xmlString);
        }
    }

    /**
     * Reads the account lists, the temporary reference number and the outstanding-balance flag
     * from one reply. The lists feed the from and to pickers, and the reference number is reused
     * by uploads, deletes and SubmitTA.
     */
    public void parseGetAccountNumbersTA(String xmlString)
    {
        ProgressManager.dismissProgress();
        if (this.apiCall.equals("GetAccountNumbersTA")) {
            creditBalanceAccountList.clear();
            activeAccountList.clear();
            creditBalanceAccountList.clear();

            AccountListOtherServices accountListParser = new AccountListOtherServices();
            entitiesCreditBalanceAccounts = accountListParser.parseToResponseXmlAT(xmlString);
            for (int value = 0; value < entitiesCreditBalanceAccounts.size(); value++) {
                creditBalanceAccountList.add(entitiesCreditBalanceAccounts.get(value).AccountNumber);
                creditBalanceClassList.add(entitiesCreditBalanceAccounts.get(value).AccountClassEn);
                creditBalanceList.add(entitiesCreditBalanceAccounts.get(value).creditBalance);
            }

            entitiesactiveAccounts = accountListParser.parseToResponseActiveAccountMT(xmlString);
            for (int value = 0; value < entitiesactiveAccounts.size(); value++) {
                activeAccountList.add(entitiesactiveAccounts.get(value).AccountNumber);
                activeAccountClassList.add(entitiesactiveAccounts.get(value).AccountClassEn);
            }

            // The temporary reference number comes from this reply, so uploads and deletes before
            // it arrives send whatever temporaryRefNumber holds then.
            temporaryRefNumber = accountListParser.parseToResponseXml3(xmlString);
            outStandingBalanceFlag = accountListParser.parseToResponseXmlCreditBalance(xmlString);

            Log.d(" activeAccountList->", activeAccountList.toString());
            Log.d(" ReqCategoryList->", creditBalanceAccountList.toString());
            Log.d(" tempRef->", temporaryRefNumber);
            Log.d(" outStndFlag->", outStandingBalanceFlag);
        }
    }

    /**
     * Fills the customer fields from the account lookup. If the reply holds several entries, the
     * last one's values are kept, and an empty reply leaves the fields and customerAccountClass
     * unchanged.
     */
    public void parseGetAccountDetailsTA(String xmlString)
    {
        ProgressManager.dismissProgress();

        AccountListOtherServices accountListParser = new AccountListOtherServices();
        entitiesForAccountDetailsTA = accountListParser.parseToResponseXmlGetAccountDetailsAT(xmlString);
        for (int i = 0; i < entitiesForAccountDetailsTA.size(); i++)
        {
            et_customer_name.setText(entitiesForAccountDetailsTA.get(i).CustomerName);
            custAreaString = entitiesForAccountDetailsTA.get(i).CustomerArea;
            // The address field shows the address and the area joined by a comma, while
            // custAreaString keeps the area alone for SubmitTA.
            et_cus_address.setText(entitiesForAccountDetailsTA.get(i).CustomerAddress +","+ entitiesForAccountDetailsTA.get(i).CustomerArea);
            et_business_number.setText(entitiesForAccountDetailsTA.get(i).CustomerBP);
            customerAccountClass = entitiesForAccountDetailsTA.get(i).CustomerAccClass;
        }
    }

    /**
     * Walks the reply with a pull parser, keeping the text of the latest text node and decrypting
     * it when the SuccessCode, SuccessMessage or OTPValidator element closes. A success code
     * starts the two-minute OTP countdown.
     */
    public void parsesendOTPxml(String response){
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(response));

            String statusCode = "", message = "", elementText = "";
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        elementText = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            statusCode = Utils.decryptFromAESString(elementText);
                        }
                        if (name.equals("SuccessMessage")) {
                            message = Utils.decryptFromAESString(elementText);
                        }
                        if (name.equals("OTPValidator")) {
                            OTPValidatorString = Utils.decryptFromAESString(elementText);
                        }
                        break;
                }
                eventType = parser.next();
            }

            if (statusCode.equals("0") || statusCode.equals("00")) {
                otpManageMethod();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Same pull-parse pattern as parsesendOTPxml. A valid OTP moves the chain on to
     * CallFileUploadMethod, and any other code is reported as an incorrect OTP.
     */
    public void parseValidateOTPxml(String response){
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(response));

            String statusCode = "", message = "", elementText = "";
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        elementText = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            statusCode = Utils.decryptFromAESString(elementText);
                        }
                        if (name.equals("SuccessMessage")) {
                            message = Utils.decryptFromAESString(elementText);
                        }
                        break;
                }
                eventType = parser.next();
            }

            if (statusCode.equals("0") || statusCode.equals("00")) {
                CallFileUploadMethod();
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.INCORRECT_OTP), this);
            }
        }catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Parses the DeleteFile reply with decryptFromAES instead of Utils.decryptFromAESString, so
     * values are decrypted and then Base64-decoded by the helper at the end of the class.
     */
    public void parseDeleteFile(String responseResult)
    {
        Log.d(" error API:->", responseResult);

        try {

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myParser = xmlFactoryObject.newPullParser();
            myParser.setInput(new StringReader(responseResult));

            String statusCode = "", message = "", elementText = "";
            int event = myParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT)
            {
                String name = myParser.getName();
                switch (event)
                {
                    case XmlPullParser.TEXT:
                        elementText = myParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode"))
                        {
                            statusCode = decryptFromAES(elementText);
                        }
                        if (name.equals("SuccessMessage"))
                        {
                            message = decryptFromAES(elementText);
                        }
                        break;
                }
                event = myParser.next();
            }

            if (statusCode.equals("0") || statusCode.equals("00")) {
                // On success the preview and page flag of the slot named by imageToDelete or
                // image2ToDelete are reset.
                imageDeleteCompleted();
            } else {
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Same pull-parse pattern. Confirmation of the uploaded documents triggers callSubmitTA.
     */
    public void parseUploadFilesXML(String response){
        try {

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myParser = xmlFactoryObject.newPullParser();
            myParser.setInput(new StringReader(response));

            String statusCode = "", message = "", elementText = "";
            int event = myParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myParser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        elementText = myParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            statusCode = Utils.decryptFromAESString(elementText);
                        }
                        if (name.equals("SuccessMessage")) {
                            message = Utils.decryptFromAESString(elementText);
                        }
                        break;
                }
                event = myParser.next();
            }

            if (statusCode.equals("0") || statusCode.equals("00")) {
                callSubmitTA();
            } else {
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Besides the status, this picks up the ReferenceNumber element, which the success dialog and
     * the survey call show and send.
     */
    public void parseSubmitAT(String response){

        Log.d(" result API:->", response);

        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myParser = xmlFactoryObject.newPullParser();
            myParser.setInput(new StringReader(response));

            String statusCode = "", message = "", elementText = "";
            int event = myParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myParser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        elementText = myParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            statusCode = Utils.decryptFromAESString(elementText);
                        }
                        if (name.equals("SuccessMessage")) {
                            message = Utils.decryptFromAESString(elementText);
                        }

                        if (name.equals("ReferenceNumber")) {
                            ta_succes_ref = Utils.decryptFromAESString(elementText);
                        }
                        break;
                }
                event = myParser.next();
            }

            if (statusCode.equals("0") || statusCode.equals("00")) {
                processCompleted();
            } else {
                Utils.alertShow(this.getString(R.string.ERROR), this.getString(R.string.GENERAL_ERROR_MESSAGE), this);
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Opens the survey flow with the reference number first, then shows a non-cancelable success
     * dialog whose OK button leaves the screen.
     */
    public void processCompleted(){

        goToHappinessMeterSuccess(ta_succes_ref);

        String message = this.getString(R.string.AT_SUCCESS_MSG)+" "+ta_succes_ref;

                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
                builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                builder.setHeaderView(R.layout.dialog_success_alert);
                builder.setTitle(this.getString(R.string.SUGGESTION_TITLE));
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.addButton(TransferringAmountActivity.this.getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        dialogInterface.dismiss();
                        goBack();
                    }
                });
                builder.show();
    }

    /**
     * Shows the document section and resets every slot, then fills document names, ids and size
     * limits for the first one or two list entries. Lists of other lengths leave the section
     * layouts as showPopup set them.
     */
    public void showDocuments()
    {
        required_documents_layout.setVisibility(View.VISIBLE);
        tv_required_doc_head.setVisibility(View.VISIBLE);
        refreshDocumentView();

        if (fileIDList.length == 2)
        {
            required_documents_one_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
        }
        else if(fileIDList.length == 1)
        {
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        }
    }

    /**
     * Returns both document sections to image mode with empty previews and cleared flags. Checking
     * the image buttons also runs the segmented-control listeners when it changes their selection.
     */
    public void refreshDocumentView(){
        ((RadioGroup) findViewById(R.id.required_doc1_segmented_control)).check(R.id.required_doc1_image);
        ((RadioGroup) findViewById(R.id.required_doc2_segmented_control)).check(R.id.required_doc2_image);
        isFirstPDF = isSelectDoc1FirstPage = isSelectDoc1SecondPage = false;
        tv_req_doc1_pdf_name.setText("");

        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

        isSecondPDF = isSelectDoc2FirstPage = isSelectDoc2SecondPage = false;
        tv_req_doc2_pdf_name.setText("");

        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * Opens the system document picker filtered to PDFs. It needs the file list to be loaded,
     * which happens only after a transfer option is chosen, and it stays closed when
     * Utils.checkPermission returns false.
     */
    public void performFileSearch()
    {
        if(fileNameList == null || fileIDList == null || fileSizeList == null)
        {
            Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), this);
            return;
        }

        if(Utils.checkPermission(this))
        {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    /**
     * Offers camera, gallery or cancel for an image page. The choice is matched by the localized
     * labels, the gallery also requires Utils.checkPermission, and the camera first asks for its
     * permission when needed.
     */
    private void showPictureDialog()
    {
        if(fileNameList == null || fileIDList == null || fileSizeList == null)
        {
            Utils.alertShow(this.getString(R.string.ALERT), this.getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), this);
            return;
        }

        final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.contexts);
        builder.setTitle(getString(R.string.CHOOSE_IMG));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Boolean result = Utils.checkPermission(TransferringAmountActivity.this.contexts);
                if (items[item].equals(getString(R.string.GALLERY))) {
                    if (result)
                    {
                        choosePhotoFromGallary();
                    }
                } else if (items[item].equals(getString(R.string.CAMERA))) {
                    if (ActivityCompat.checkSelfPermission(TransferringAmountActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Resumes the action the permission prompt interrupted: the camera for
     * MY_CAMERA_PERMISSION_CODE and the gallery for READ_REQUEST_CODE. It does so only when the
     * first result is a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case MY_CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoFromCamera();
                } else
                    {
                    Toast.makeText(this, "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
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
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Turns a picker result into an upload. Images are resized with a limit of 500 and passed to
     * getImage, and PDFs are copied to a local file and uploaded straight away. A cancelled result
     * returns before any slot changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {

            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    bitmap = Utils.getResizedBitmap(bitmap, 500);
                    getImage(bitmap,contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap photo = null;
                // Some camera apps return a content URI and others only a small thumbnail bitmap
                // in the "data" extra. The URI path decodes the full file instead.
                Uri uri = data.getData();
                try {
                    if (uri == null) {
                        photo = (Bitmap) data.getExtras().get("data");
                    } else {
                        photo = getBitmapFromUri(uri);
                    }
                    photo = Utils.getResizedBitmap(photo, 500);

                    getImage(photo,uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK){
            Uri uri = null;
            if (data != null) {
                uri = data.getData();

            }
            String pdfFileName = null;
            try {
                // FileUtil.from gives a local File for the picked URI, and uploadFile later reads
                // it through pdfPath. If it throws, no slot flag is set and nothing is uploaded.
                File originalFile = FileUtil.from(this,uri);
                pdfPath = originalFile.getPath();
                pdfFileName = originalFile.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // The PDF is uploaded with file type "2" and side "P" against the document id of the
            // section that opened the picker. The slot flag is set before the upload answers, and
            // clearUploadFlag reverts it if the upload fails.
            if(imageSelection.equals("firstPage_doc1_pdf")){

                req_doc1_first_delete.setVisibility(View.VISIBLE);
                req_doc1_second_delete.setVisibility(View.GONE);

                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfFileName);
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }
            if(imageSelection.equals("firstPage_doc2_pdf")){

                req_doc2_first_delete.setVisibility(View.VISIBLE);
                req_doc2_second_delete.setVisibility(View.GONE);

                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfFileName);
                uploadFile(uri, "2", "P", fileID2, fileSize2);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancelling the countdown stops ticks from updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads a bitmap through a read-only file descriptor from the content resolver and closes the
     * descriptor after decoding.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Compresses the bitmap to JPEG at quality 90, saves it as the file uploadFile will send, and
     * rejects images over 512 KB. The slot named by imageSelection then gets a preview, a delete
     * button, its flag and an upload with file type "1".
     */
    private void getImage(Bitmap bitmap,Uri uri)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

        pathName = Common.saveImageFile(bitmap, this);
        byte[] image = stream.toByteArray();

        byte[] byteArray = stream.toByteArray();
        // The size is measured on the compressed JPEG in whole kilobytes. For example, 600,000
        // bytes gives 585 by integer division, the rounding step keeps 585, and since that exceeds
        // 512 the image is refused without touching the slot.
        long size = (byteArray.length / 1024);
        float actualFileSize = (float) (Math.round(size * 10) / 10);

        if (actualFileSize > 512)
        {
            String message = this.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + this.getString(R.string.FILE_SIZE_EXCEEDED_SUB);
            Toast.makeText(contexts,  message, Toast.LENGTH_SHORT).show();
            return;
        }

        // Front pages upload with side "F" and back pages with side "B", each against its
        // section's document id and size limit.
        if(imageSelection.equals("firstPage_doc1")){
            req_doc1_first_delete.setVisibility(View.VISIBLE);
            doc1_first_page_imagestr = Base64.encodeToString(image, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1FirstPage = true;
            uploadFile(uri,"1","F",fileID1,fileSize1);
        }
        if(imageSelection.equals("secondPage_doc1")){
            req_doc1_second_delete.setVisibility(View.VISIBLE);
            doc1_last_page_imagestr = Base64.encodeToString(image, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1SecondPage = true;
            uploadFile(uri,"1","B",fileID1,fileSize1);
        }
        if(imageSelection.equals("firstPage_doc2")){
            req_doc2_first_delete.setVisibility(View.VISIBLE);
            doc2_first_page_imagestr = Base64.encodeToString(image, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2FirstPage = true;
            uploadFile(uri,"1","F",fileID2,fileSize2);
        }
        if(imageSelection.equals("secondPage_doc2")){
            req_doc2_second_delete.setVisibility(View.VISIBLE);
            doc2_last_page_imagestr = Base64.encodeToString(image, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2SecondPage = true;
            uploadFile(uri,"1","B",fileID2,fileSize2);
        }
    }

    /**
     * Posts one file as multipart form data with the token, customer id, type, side, document id,
     * temporary reference number and service id. The reply only matters as an HTTP status: 200 is
     * accepted silently, while any other code or a network failure shows an alert and clears the
     * slot flag through clearUploadFlag.
     */
    private void uploadFile(Uri fileUri,String fileType, String fileFB, String docID,final String fileSize)
    {
        ProgressManager.showProgress(this.contexts);

        // The upload address is derived from a stored URL by swapping the endpoint name. The
        // trailing slash is needed because Retrofit requires a base URL that ends in "/".
        String requestURL = Common.getDataFromPref("FileUpldURLIdentifier", this).replace("FileUpload.cfm", "OthServFileUpload.cfm/");

        String token = Common.getDataFromPref(Common.tokenIdentifier, this);
        String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

        File file;

        // Type "1" sends the saved JPEG from getImage, and anything else sends the local PDF copy
        // from pdfPath.
        if(fileType.equals("1")){
            file = pathName;
        }else {
            file = new File(pdfPath);
        }

        String mediaType;
        if(fileType.equals("1")){
            mediaType = "image/jpg";
        }else {
            mediaType = "pdf";
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse(mediaType), file);
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);
        RequestBody methodType = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody customerId = RequestBody.create(MediaType.parse("text/plain"), custId);
        RequestBody file_type = RequestBody.create(MediaType.parse("text/plain"), fileType);
        RequestBody fileFb = RequestBody.create(MediaType.parse("text/plain"), fileFB);
        RequestBody docId = RequestBody.create(MediaType.parse("text/plain"), docID);
        RequestBody tempReferenceNum = RequestBody.create(MediaType.parse("text/plain"), temporaryRefNumber);
        RequestBody serviceID = RequestBody.create(MediaType.parse("text/plain"), "15");
        RequestBody custIntId = RequestBody.create(MediaType.parse("text/plain"), custId);

        Log.d("requestURL:", requestURL);

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(requestURL)
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        OtherServFileService fileService = retrofit.create(OtherServFileService.class);

        Call<ResponseBody> call = fileService.postImage(uploadFile, methodType, tokenBody, file_type, serviceID, customerId, fileFb, docId, tempReferenceNum, custIntId);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                ProgressManager.dismissProgress();

                // A rejected upload is reported with the file-size title and the document's size
                // limit from the file list.
                String alertMessage = TransferringAmountActivity.this.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;

                if(response.code()  == 200)
                {

                    return;
                }
                else
                {
                    Utils.alertShow(TransferringAmountActivity.this.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), alertMessage, TransferringAmountActivity.this);
                    clearUploadFlag(docID, fileFB);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressManager.dismissProgress();
                Utils.alertShow(TransferringAmountActivity.this.getString(R.string.ERROR), TransferringAmountActivity.this.getString(R.string.IMAGE_UPLOAD_FAILED), TransferringAmountActivity.this);
                clearUploadFlag(docID, fileFB);
            }
        });

    }

    /**
     * Undoes the optimistic slot flag set before an upload. Side "B" clears a second-page flag,
     * and any other side, including "P", clears the first-page flag. The document id picks the
     * section, and document one wins if both ids are equal.
     */
    private void clearUploadFlag(String docID, String fileFB) {
        boolean second = fileFB.equals("B");
        if (docID.equals(fileID1)) {
            if (second) { isSelectDoc1SecondPage = false; } else { isSelectDoc1FirstPage = false; }
        } else if (docID.equals(fileID2)) {
            if (second) { isSelectDoc2SecondPage = false; } else { isSelectDoc2FirstPage = false; }
        }
    }

    /**
     * Binds the action-bar buttons to this activity's onClick and shows the star as selected when
     * the stored favorite row says so.
     */
    private void setActionBar() {

        iv_info = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button2);

        AppDatabase db = AppDatabase.getInstance(this);

        Favorite item = db.favoriteDao().loadFavorites(FAVORITE_ID);
        if (item != null) {
            iv_star.setSelected(item.isFavorite());
        }
        TextView tv_title = (TextView) findViewById(R.id.title_text);
        iv_close.setOnClickListener(this);
        iv_close.setImageResource(R.drawable.ic_arrow_left);
        iv_star.setOnClickListener(this);

    }

    /**
     * Lets the user pick the transfer option. The choice swaps which account is typed and which is
     * picked, shows the needed document sections, clears all account and customer fields, sets
     * paymentOptionString, and fetches the matching document list.
     */
    public void showPopup()
    {
        ArrayList<String> transferOptionList = new ArrayList<String>();
        transferOptionList.add("Normal Balance Transfer");
        transferOptionList.add("Wrong Payment Done");

        final String[] finalItems = new String[transferOptionList.size()];
        for (int index = 0; index < transferOptionList.size(); index++)
        {
            finalItems[index] = transferOptionList.get(index);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup_list, null);

        builder.setView(view);

        final AlertDialog alert = builder.create();

        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(this.getString(R.string.CHOOSE_ONE));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_transferOption.setText(finalItems[position]);
                tv_transferOption.setError(null);
                tv_submit.setVisibility(View.VISIBLE);

                // The branch is chosen by comparing the displayed text with the literal option
                // label, so the label list and this check must change together.
                if(tv_transferOption.getText().toString().equals("Wrong Payment Done")) {

                      toAccountTextInput.setVisibility(View.GONE);
                      toAccountRL.setVisibility(View.VISIBLE);
                      fromAccountTextInput.setVisibility(View.VISIBLE);
                      fromAccountRL.setVisibility(View.GONE);
                      required_documents_layout.setVisibility(View.VISIBLE);
                      tv_required_doc_head.setVisibility(View.VISIBLE);
                      required_documents_one_layout.setVisibility(View.VISIBLE);
                      required_documents_two_layout.setVisibility(View.VISIBLE);

                     // Clearing the account fields fires their TextWatchers with length 0, which
                     // also resets the OTP entry and button and forgets the typed accounts. The
                     // picked accounts are cleared too, so both options start with no account.
                     et_customer_name.setText("");
                     et_cus_address.setText("");
                     et_business_number.setText("");
                     et_from_account_number.setText("");
                     to_account_number.setText("");
                     tv_from_account.setText("");
                     tv_to_account.setText("");

                      // Option "2" fetches documents for owner type "1". The other branch pairs
                      // option "1" with owner type "0".
                      paymentOptionString = "2";
                      getFileListAPICall("1");

                }else
                     {
                         toAccountTextInput.setVisibility(View.VISIBLE);
                         toAccountRL.setVisibility(View.GONE);
                         fromAccountTextInput.setVisibility(View.GONE);
                         fromAccountRL.setVisibility(View.VISIBLE);
                         required_documents_layout.setVisibility(View.VISIBLE);
                         tv_required_doc_head.setVisibility(View.VISIBLE);
                         required_documents_one_layout.setVisibility(View.VISIBLE);
                         required_documents_two_layout.setVisibility(View.GONE);

                        // Same clearing as the wrong-payment branch, so switching options never
                        // carries an account over.
                        et_customer_name.setText("");
                        et_cus_address.setText("");
                        et_business_number.setText("");
                        et_from_account_number.setText("");
                        to_account_number.setText("");
                        tv_from_account.setText("");
                        tv_to_account.setText("");

                         paymentOptionString = "1";
                         getFileListAPICall("0");
                      }

                alert.cancel();
            }
        });
    }

    /**
     * Lists the credit-balance accounts as the from side. Picking one sets its class and balance
     * by list position and pre-fills the amount with the full balance, which is also the upper
     * limit checked at submit.
     */
    public void showPopupFromAccount()
    {
        final String[] finalItems = new String[creditBalanceAccountList.size()];
        for (int index = 0; index < creditBalanceAccountList.size(); index++)
        {
            finalItems[index] = creditBalanceAccountList.get(index);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup_list, null);

        builder.setView(view);

        final AlertDialog alert = builder.create();

        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(this.getString(R.string.CHOOSE_ONE));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_from_account.setText(finalItems[position]);
                fromAccountNumberString = finalItems[position];
                creditBalAccountClass = creditBalanceClassList.get(position);
                // Float.valueOf parses the balance text. For example, "150.50" sets the limit to
                // 150.5 and fills the amount field with "150.50".
                creditBalanceMax = Float.valueOf(creditBalanceList.get(position));
                transferAmt.setText(creditBalanceList.get(position));

                tv_from_account.setError(null);

                alert.cancel();
            }
        });
    }

    /**
     * Lists the active accounts as the to side for a wrong payment and keeps the chosen account's
     * class for SubmitTA by list position.
     */
    public void showPopupToAccount()
    {
            final String[] finalItems = new String[activeAccountList.size()];
            for (int index = 0; index < activeAccountList.size(); index++)
            {
                finalItems[index] = activeAccountList.get(index);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.popup_list, null);

            builder.setView(view);

            final AlertDialog alert = builder.create();

            ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
            lv_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, finalItems));
            lv_list.setDividerHeight(1);
            alert.show();

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(this.getString(R.string.CHOOSE_ONE));

            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.cancel();
                }
            });

            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    tv_to_account.setText(finalItems[position]);
                    toAccountNumberString = finalItems[position];
                    activeAccountClass  =  activeAccountClassList.get(position);

                    tv_to_account.setError(null);

                    alert.cancel();
                }
            });

    }


    /**
     * Applies a confirmed delete to the slot recorded by the delete button. Second pages are
     * checked first, then first pages, and each marker returns to "0" so a later delete cannot
     * reset the wrong slot.
     */
    public void imageDeleteCompleted()
    {
        if (!image2ToDelete.equals("0"))
        {
            if (image2ToDelete.equals("1"))
            {
                iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_second_delete.setVisibility(View.GONE);
                isSelectDoc1SecondPage = false;
            }

            else if (image2ToDelete.equals("2"))
            {
                iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_second_delete.setVisibility(View.GONE);
                isSelectDoc2SecondPage = false;
            }
            image2ToDelete = "0";
        }

        if (!imageToDelete.equals("0"))
        {
            if (imageToDelete.equals("1"))
            {
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc1_first_delete.setVisibility(View.GONE);
                tv_req_doc1_pdf_name.setText("");
                isSelectDoc1FirstPage = false;
            }

            else if (imageToDelete.equals("2"))
            {
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
                req_doc2_first_delete.setVisibility(View.GONE);
                tv_req_doc2_pdf_name.setText("");
                isSelectDoc2FirstPage = false;
            }
            imageToDelete = "0";
        }
    }

    /**
     * Handles the action-bar buttons: back asks for confirmation, the right button opens the
     * general survey, and the star toggles and stores the favorite state.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.left_button:
                onCloseClick();
                break;

            case R.id.right_button:

                goToHappinessMetre();
                break;

            case R.id.right_button2:
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase db = AppDatabase.getInstance(this);
                db.favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    /**
     * Asks for confirmation before leaving the screen.
     */
    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                goBack();
            }
        });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Opens the general survey link through the application singleton.
     */
    private void goToHappinessMetre() {

        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Opens the post-transfer survey with the SubmitTA reference number and service id "15".
     */
    private void goToHappinessMeterSuccess(String referenceNumber) {

        Application.getInstance().lanriDorToken(this, referenceNumber, "15", "");

    }

    /**
     * Leaves the screen through the normal back handling and plays the left-to-right transition.
     */
    public void goBack() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * Runs a two-minute countdown with one-second ticks. Each tick shows the masked mobile number
     * and remaining seconds and keeps Get OTP disabled. On finish the button is re-enabled as
     * resend and the typed OTP is cleared.
     */
    public void otpManageMethod() {

        otp_timer.setVisibility(View.VISIBLE);
        otpCountDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. For example, 119,998 ms shows 119.
                int seconds = (int) (millisUntilFinished / 1000);
                isOTPTimerStarted = true;
                String mobileNumber = Common.getDataFromPref(Common.customerMobileIdentifier, TransferringAmountActivity.this);
                String starMobileNumber = "xxxxxx";
                // The first six characters are replaced by "xxxxxx" and the rest are kept, so a
                // 10-character number shows its last four. The stored number needs at least six
                // characters for substring(6).
                starMobileNumber += mobileNumber.substring(6);
                String otpText = getResources().getString(R.string.OTP_TIMER, starMobileNumber, seconds);
                otp_timer.setText(otpText);
                et_get_otp.setEnabled(false);
                et_get_otp.setText(getResources().getString(R.string.GET_OTP));
                counter++;
            }

            public void onFinish() {
                isOTPTimerStarted = false;
                otp_timer.setText(getResources().getString(R.string.OTP_TIMER_FINISHED));
                et_get_otp.setEnabled(true);
                et_get_otp.setText(getResources().getString(R.string.RESEND_OTP_BTN));
                et_otp.setText("");
            }
        }.start();
    }

    /**
     * The Get OTP control, declared down here but bound in onCreate like the other views.
     */
    TextView et_get_otp;

    /**
     * Reverses encryptToAES: decrypts with CryptoHelper, then Base64-decodes. If decryption
     * throws, the empty string is decoded instead.
     */
    public String decryptFromAES(String element) {
        String dencryptedString = "";
        try {
            dencryptedString = CryptoHelper.decrypt(element);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Common.decodeBase64String(dencryptedString);
    }

    /**
     * Base64-encodes the text before encrypting it with CryptoHelper. If encryption throws, the
     * Base64 text is returned as is.
     */
    public String encryptToAES(String element) {
        String base64Output = Common.encodeBase64String(element);
        try {
            base64Output = CryptoHelper.encrypt(base64Output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Output;
    }
}
