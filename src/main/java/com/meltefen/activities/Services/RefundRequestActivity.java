/*
 * Runs a screen where a customer asks for a refund of an account's credit balance by bank
 * transfer. Choosing an account in the pager loads that account's details over a SOAP request; the
 * reply fills the read-only fields, sets a refund cap and decides whether trade licence uploads
 * are required. Each picked photo or PDF is uploaded at once with a multipart Retrofit call, and
 * the stored file name in the reply is kept for the final submission. The IBAN must pass a
 * separate SOAP validation before submit sends the collected values, most of them AES-encrypted,
 * in one more SOAP request. Every SOAP reply arrives in onTaskComplete and is routed by the shared
 * apiRequestType field, which remembers only the type of the latest request.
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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.AccountSwitchAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.interfaces.RefundFileService;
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
import java.io.IOException;
import java.io.StringReader;
import java.util.StringTokenizer;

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
 * Acts as the TaskCompleted callback for every SOAPRequest it starts, and as a click listener that
 * maps action bar button ids to the survey link and back navigation.
 */
public class RefundRequestActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    RelativeLayout                             TL_RelativeLayout01;
    ViewPager accountPager;
    TextView tv_accountNumber,tv_account_class,tv_region,tv_emid,tv_mobile,tv_email,tv_credit_balance,tv_customer_comments,tv_upload_tradelicense,tv_upload_eidlicense,tv_paymentMode,tv_submit;
    AccountSwitchAdapter accountSwitchAdapter;
   Context contexts;
    ScrollView full_scrollview;
    /**
     * GALLERY is the request code that choosePhotoFromGallary passes and that onActivityResult
     * matches for gallery picks.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Request code for the camera capture intent; its results are accepted only with RESULT_OK.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * The request code that askPermission passes.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    /**
     * Serves both as the request code for the PDF document picker and in
     * onRequestPermissionsResult, where a grant on this code opens the gallery picker.
     */
    private static final int READ_REQUEST_CODE = 42;
    Button btn_tl_bk_camera,btn_tl_bk_gallery,btn_tl_fp_camera,btn_tl_fp_gallery,btn_eid_fp_camera,btn_eid_fp_gallery,btn_eid_bp_camera,btn_eid_bp_gallery,btn_pa_fp_camera,btn_pa_fp_gallery;
    ImageView iv_tl_back_page,iv_tl_first_page,iv_eid_first_page,iv_eid_last_page,iv_pa_first_page,iv_star,iv_close;
    CheckBox	termsCheckbox;
    /**
     * Read from the launching intent. When true, the left button shows a close icon and leaving
     * the screen uses the slide-down transition.
     */
    boolean isClose;
    /**
     * Names the upload slot that the last camera or picker action was for: TLFront, TLBack,
     * EIDFront, EIDBack, PAFront, or TLPDF, EIDPDF, PAPDF in PDF mode. getImage, onActivityResult,
     * the upload callback and setImageDefault all branch on it, so it must still name the right
     * slot when an upload reply arrives.
     */
    private String imageSelection;
    TextView tv_tradelicence_firstpage,tv_eid_firstpage,tv_pa_firstpage,tv_terms_condition;
    /**
     * apiRequestType is set just before each SOAP request and read in onTaskComplete and
     * onTaskFailure to choose the parser or the error handling. accountClassCode, regionCode,
     * officeCode and businessPartner are filled from the account details reply and sent back on
     * submit.
     */
    String apiRequestType,submitResultActNo,submitResultRefNo,refundStatus="0", accountClassCode,customerName,regionCode,officeCode,businessPartner;
    LinearLayout ll_tradelicence_firstpage_layout,ll_tradelicence_backpage_layout,ll_eid_firstpage_layout,ll_eid_lastpage_layout,ll_view,ll_paymentMode;
    /**
     * Length of the ID number text before the latest formatting pass. The watcher compares against
     * it so that a hyphen is appended only while the text is growing.
     */
    int lastTextLength = 0;


    EditText et_cus_name,et_id_number,et_details_text,iban_number,et_credit_Amount;
    TextInputLayout iban_number_TextInputLayout;
    /**
     * The FileName fields hold the names the upload service returns and go into the submit
     * request; the Str fields keep Base64 copies of each JPEG that was accepted.
     */
    String tradeFirstFileName="",tradeSecondFileName="",paFirstFileName="",eidFirstFileName="",eidSecondFileName="",tradeFirstStr,tradeSecondStr,eidFirstStr,eidSecondStr,paFirstStr,paymentModes = "";
    TextView tv_validateIBAN;
    /**
     * customerIBANString is the IBAN text captured when validation was tapped, and submit sends
     * this captured value, not the current field text. The two response fields hold the decrypted
     * code and message of the last validation reply.
     */
    String customerIBANString="",validateIBANResponseCode="",validateIBANResponseMessage="";
    /**
     * The is flags record whether each upload slot is satisfied, and submit checks them.
     * BankTransfer becomes true only after a validation reply with code 00, and it gates the whole
     * submission.
     */
    boolean	isTradeFirst,isTradeSecond,BankTransfer = false;
    /**
     * isTLPDF, together with isEIDPDF and isPAPDF below, follows its segmented control and is true
     * when that document is supplied as a PDF instead of photos.
     */
    boolean isEIDFirst,isEIDSecond,isPAFirst,isTLPDF;

    boolean isEIDPDF,isPAPDF;
    /**
     * Signed balance parsed from OutstandingBalance with its commas removed; submit sends it as
     * CreditBalance.
     */
    public double creditBalance = 0.0;
    /**
     * creditAmountCap is the refund cap; requestedCreditAmount is the last requested amount parsed
     * from the field.
     */
    double creditAmountCap = 0.0,requestedCreditAmount=0.0;
    /**
     * File that Common.saveImageFile writes for the latest photo; uploadFile sends it for image
     * uploads.
     */
    File pathName;
    /**
     * Path of the PDF that FileUtil.from resolved; uploadFile sends it for PDF uploads.
     */
    String pdfPath;

    /**
     * Keeps the pager, the account number label and the loaded details in step. A page change
     * marks the page as selected in the adapter, shows the refund account at that index and
     * reloads its details, which also hides the form until the reply arrives.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            accountSwitchAdapter.setSelectedPosition(position);
            tv_accountNumber.setText(Common.getRefundAccounts()[position]);
            getRefundAccountDetails();

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so that resources resolve in the app's
        // chosen language before any string is loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_request);

        tv_submit = findViewById(R.id.tv_submit);

       tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apiRequestType is set before validation runs, so it stays submit even when
                // submitRefundRequest returns early with an alert.
                apiRequestType = "submit";
                submitRefundRequest();
            }
        });

        iv_tl_first_page= findViewById(R.id.iv_tl_first_page);
        iv_tl_back_page= findViewById(R.id.iv_tl_back_page);
        btn_tl_fp_camera= findViewById(R.id.btn_tl_fp_camera);
        btn_tl_fp_gallery= findViewById(R.id.btn_tl_fp_gallery);
        btn_tl_bk_camera= findViewById(R.id.btn_tl_bk_camera);
        btn_tl_bk_gallery= findViewById(R.id.btn_tl_bk_gallery);
        tv_tradelicence_firstpage = findViewById(R.id.tv_tradelicence_firstpage);
        ll_tradelicence_firstpage_layout =  findViewById(R.id.ll_tradelicence_firstpage_layout);
        ll_tradelicence_backpage_layout =  findViewById(R.id.ll_tradelicence_backpage_layout);

        TL_RelativeLayout01 =   findViewById(R.id.TL_RelativeLayout01);
        btn_tl_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each camera button only records its slot and starts the capture; the result
                // arrives in onActivityResult and goes on to getImage.
                imageSelection = "TLFront";
                takePhotoFromCamera();
            }
        });

        btn_tl_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In PDF mode the gallery button opens the document picker instead, and the slot
                // name switches to the PDF form that onActivityResult checks.
                if(!isTLPDF) {
                    imageSelection = "TLFront";
                    choosePhotoFromGallary();
                }else{
                    imageSelection = "TLPDF";
                    performFileSearch();
                }
            }
        });

        btn_tl_bk_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "TLBack";
                takePhotoFromCamera();
            }
        });

        btn_tl_bk_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "TLBack";
                choosePhotoFromGallary();
            }
        });

        iv_eid_first_page= findViewById(R.id.iv_eid_first_page);
        iv_eid_last_page= findViewById(R.id.iv_eid_last_page);
        btn_eid_fp_camera= findViewById(R.id.btn_eid_fp_camera);
        btn_eid_fp_gallery= findViewById(R.id.btn_eid_fp_gallery);
        btn_eid_bp_camera= findViewById(R.id.btn_eid_bp_camera);
        btn_eid_bp_gallery= findViewById(R.id.btn_eid_bp_gallery);
        tv_eid_firstpage = findViewById(R.id.tv_eid_firstpage);
        ll_eid_firstpage_layout =  findViewById(R.id.ll_eid_firstpage_layout);
        ll_eid_lastpage_layout =  findViewById(R.id.ll_eid_lastpage_layout);

        btn_eid_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDFront";
                takePhotoFromCamera();
            }
        });

        btn_eid_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same switch for the EID slot: PDF mode opens the document picker under EIDPDF
                // instead of the image gallery.
                if(!isEIDPDF) {
                    imageSelection = "EIDFront";
                    choosePhotoFromGallary();
                }else{
                    imageSelection = "EIDPDF";
                    performFileSearch();
                }
            }
        });

        btn_eid_bp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDBack";
                takePhotoFromCamera();
            }
        });

        btn_eid_bp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDBack";
                choosePhotoFromGallary();
            }
        });

        iv_pa_first_page= findViewById(R.id.iv_pa_first_page);
        btn_pa_fp_camera= findViewById(R.id.btn_pa_fp_camera);
        btn_pa_fp_gallery= findViewById(R.id.btn_pa_fp_gallery);
        tv_pa_firstpage = findViewById(R.id.tv_pa_firstpage);

        btn_pa_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "PAFront";
                takePhotoFromCamera();
            }
        });

        btn_pa_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPAPDF) {
                    imageSelection = "PAFront";
                    choosePhotoFromGallary();
                }else{
                    imageSelection = "PAPDF";
                    performFileSearch();
                }
            }
        });


        // isClose must be read before setActionBar runs, because that method picks the close icon
        // from it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isClose")){
            isClose = bundle.getBoolean("isClose");

        }
        setActionBar();
        full_scrollview = (ScrollView) findViewById(R.id.full_scrollview);
        // The form stays hidden until parseXMLResult has filled it from the account details reply.
        full_scrollview.setVisibility(View.INVISIBLE);

        et_id_number = (EditText) findViewById(R.id.et_id_number);

        accountPager = findViewById(R.id.accountSwitchPager);
        tv_accountNumber = findViewById(R.id.tv_accountNumber);
        tv_account_class = findViewById(R.id.tv_account_class);
        tv_region = findViewById(R.id.tv_region);
        tv_emid = findViewById(R.id.tv_emid);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_credit_balance = findViewById(R.id.tv_credit_balance);
        et_credit_Amount = findViewById(R.id.et_credit_Amount);
        tv_customer_comments = findViewById(R.id.tv_customer_comments);


        termsCheckbox	=	findViewById(R.id.cb_terms);

        final String url;
        // The terms page follows the saved language preference: en selects one page and any other
        // value selects the other.
        if("en".equals(Common.getDataFromPref(Common.languageIdentifier, RefundRequestActivity.this))){
            url           =  "https://online.example/ITCSSAP/MOBSERVICE/IBANTermsEn.html";
        }else{
            url           =  "https://online.example/ITCSSAP/MOBSERVICE/IBANTermsAr.html";
        }
        tv_terms_condition = (TextView) findViewById(R.id.tv_terms_condition);
        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder alert = new AlertDialog.Builder(RefundRequestActivity.this);
                alert.setTitle(RefundRequestActivity.this.getString(R.string.terms_condition));
                WebView wv = new WebView(RefundRequestActivity.this);
                WebSettings webSettings = wv.getSettings();
                webSettings.setBuiltInZoomControls(true);
                // Zoom controls and JavaScript are turned on for the terms page, which is shown
                // inside the dialog.
                webSettings.setJavaScriptEnabled(true);
                wv.setWebViewClient(new WebViewClient());

                wv.loadUrl(url);
                // This client replaces the one set above. It loads each followed link in the same
                // view and returns true, so navigation stays inside the dialog's WebView.
                wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                alert.setView(wv);
                alert.setNegativeButton(RefundRequestActivity.this.getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });



        et_cus_name = (EditText) findViewById(R.id.et_cus_name);
       tv_upload_tradelicense = (TextView) findViewById(R.id.tv_upload_tradelicense);
       tv_upload_eidlicense = (TextView) findViewById(R.id.tv_upload_eidlicense);
        // The trailing asterisk marks the trade licence upload as required in its label.
        tv_upload_tradelicense.setText(getString(R.string.UPLOADE_TRADE_LIC)+" "+"*");

        // The first refund account is shown before getRefundAccountDetails runs, because that
        // method reads the account number from this label.
        tv_accountNumber.setText(Common.getRefundAccounts()[0]);


        ll_paymentMode = (LinearLayout) findViewById(R.id.ll_paymentMode);
        ll_paymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentModeDropDown(v);
            }
        });

        tv_paymentMode = (TextView) findViewById(R.id.tv_paymentMode);
        et_details_text = (EditText) findViewById(R.id.et_details_text);
        iban_number_TextInputLayout = (TextInputLayout)findViewById(R.id.iban_number_TextInputLayout);
        // The IBAN input and its validate link start hidden and appear only after bank transfer is
        // chosen in paymentModeDropDown.
        iban_number_TextInputLayout.setVisibility(View.GONE);
        iban_number = (EditText)findViewById(R.id.iban_number);
        iban_number.setVisibility(View.GONE);
        // The field starts with a fixed two-letter prefix, and the cursor is placed after it.
        iban_number.setText("AE");
        iban_number.setSelection(2);
        iban_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An insertion or single-character deletion that starts inside the two-character
                // prefix resets the text to just the prefix and drops whatever followed. For
                // example, deleting the E of AE12 leaves AE.
                if((start < 2 && before == 1) || (start < 2 && before == 0)){
                    iban_number.setText("AE");
                    iban_number.setSelection(2);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_validateIBAN = (TextView) findViewById(R.id.tv_validateIBAN);
        tv_validateIBAN.setVisibility(View.GONE);

        et_cus_name.setHint(R.string.ENTER_NAME);
        // The ID field starts with a fixed four-character prefix ending in a hyphen, and the
        // cursor is placed after it.
        et_id_number.setText("784-");
        et_id_number.setSelection(4);
        et_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same guard as the IBAN field: an edit that starts inside the first four
                // characters restores just the prefix.
                if((start < 4 && before == 1) || (start < 4 && before == 0)){
                    et_id_number.setText("784-");
                    et_id_number.setSelection(4);
                }
                final String str = et_id_number.getText().toString();
                // Auto-hyphenation: when the text grows to 8 or 16 characters, a hyphen is
                // appended. For example, 784-1234 has grown from 7 to 8 characters, so it becomes
                // 784-1234- with the cursor at 9.
                if (charSequence.length() == 8 || charSequence.length() == 16) {
                    if (charSequence.length() > lastTextLength) {
                        int cursorPos = charSequence.length() + 1;
                        et_id_number.setText(String.format("%s-", str));
                        et_id_number.setSelection(cursorPos);
                    }
                }else if(charSequence.length() == 9 && before == 0){
                    if(str.indexOf("-", 4) < 0) {
                        StringBuilder sb = new StringBuilder(str);
                        sb.insert(8, '-');
                        int cursorPos = charSequence.length() + 1;
                        et_id_number.setText(sb);
                        et_id_number.setSelection(cursorPos);
                    }
                }else if(charSequence.length() == 17 && before == 0){
                    if(str.indexOf("-", 9) < 0){
                        StringBuilder sb = new StringBuilder(str);
                        sb.insert(16, '-');
                        int cursorPos = charSequence.length() + 1;
                        et_id_number.setText(sb);
                        et_id_number.setSelection(cursorPos);
                    }

                }
                // str was read before any setText here, so this stores the length before
                // formatting: 8 for 784-1234, even after the hyphen has been added.
                lastTextLength = str.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

       tv_validateIBAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The IBAN is captured here, and only this captured value is validated and later
            // submitted. Common.isIbanValid screens it locally before any network call is made.
            customerIBANString = iban_number.getText().toString();
                boolean isIBANValid = Common.isIbanValid(customerIBANString);
                if(isIBANValid){
                    validateIBNRequest();
                }else{
                    String title = getString(R.string.PLEASE_SELECT_IBAN);
                    String message = getString(R.string.PLEASE_ENTER_VALID_IBAN);
                    Utils.alertShow(title, message,RefundRequestActivity.this);
                }

            }
        });

        // Details load for the account set above, and the pager is attached afterwards.
        getRefundAccountDetails();
        setupAccountPager();

        ((SegmentedGroup) findViewById(R.id.tl_segment_control)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resourceId) {
                switch (resourceId) {
                    case R.id.tl_segment_image:
                        // Image mode needs both pages again, so both previews and both flags are
                        // reset.
                        RefundRequestActivity.this.isTLPDF = false;
                        ll_tradelicence_backpage_layout.setVisibility(View.VISIBLE);
                        tv_tradelicence_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_tl_fp_camera.setVisibility(View.VISIBLE);
                        iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        iv_tl_back_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isTradeFirst = false;
                        isTradeSecond = false;
                        return;
                    case R.id.tl_segment_pdf:
                        // PDF mode hides the back page and marks it as satisfied, because one PDF
                        // covers the document; only the first slot still needs an upload.
                        RefundRequestActivity.this.isTLPDF = true;
                        ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                        tv_tradelicence_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_tl_fp_camera.setVisibility(View.INVISIBLE);
                        iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isTradeFirst = false;
                        isTradeSecond = true;
                        return;
                    default:
                        return;
                }
            }
        });

        ((SegmentedGroup) findViewById(R.id.eid_segmented_control)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resourceId) {
                switch (resourceId) {
                    case R.id.eid_segment_image:
                        // Same rule for the EID slot: image mode needs both pages, and PDF mode
                        // marks the second page as satisfied and hides it.
                        RefundRequestActivity.this.isEIDPDF = false;
                        ll_eid_lastpage_layout.setVisibility(View.VISIBLE);
                        tv_eid_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_eid_fp_camera.setVisibility(View.VISIBLE);
                        iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        iv_eid_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isEIDFirst = false;
                        isEIDSecond = false;
                        return;
                    case R.id.eid_segment_pdf:
                        RefundRequestActivity.this.isEIDPDF = true;
                        ll_eid_lastpage_layout.setVisibility(View.GONE);
                        tv_eid_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_eid_fp_camera.setVisibility(View.INVISIBLE);
                        iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isEIDFirst = false;
                        isEIDSecond = true;
                        return;
                    default:
                        return;
                }
            }
        });

        ((SegmentedGroup) findViewById(R.id.pa_segment_control)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resourceId) {
                switch (resourceId) {
                    // The PA slot has a single page in both modes, so switching modes only resets
                    // that page.
                    case R.id.pa_segment_image:
                        RefundRequestActivity.this.isPAPDF = false;
                        tv_pa_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_pa_fp_camera.setVisibility(View.VISIBLE);
                        iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isPAFirst = false;
                        return;
                    case R.id.pa_segment_pdf:
                        RefundRequestActivity.this.isPAPDF = true;
                        tv_pa_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_pa_fp_camera.setVisibility(View.INVISIBLE);
                        iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isPAFirst = false;
                        return;
                    default:
                        return;
                }
            }
        });



        et_credit_Amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each edit reparses the amount. Unparseable text sets the amount to zero and
                // returns without touching the submit button, and empty text changes nothing.
                // Above creditAmountCap the field shows an error and submit is disabled; at or
                // below the cap submit is enabled again. For example, with a cap of 1250.5, typing
                // 1300 disables submit.
                if(charSequence.length()>0) {
                    try {
                        requestedCreditAmount = Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        requestedCreditAmount = 0.0;
                        return;
                    }
                    if(requestedCreditAmount>creditAmountCap){
                        et_credit_Amount.setError(getString(R.string.RESTRICT_REFUND));
                        tv_submit.setEnabled(false);
                    }else{
                        tv_submit.setEnabled(true);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Requests the camera permission with MY_CAMERA_PERMISSION_CODE; onRequestPermissionsResult
     * restarts the capture when the permission is granted.
     */
    public void askPermission(){
        askForPermission(Manifest.permission.CAMERA, MY_CAMERA_PERMISSION_CODE);
    }

    private void askForPermission(String permission, Integer requestCode) {

        // If the permission is already held, no request is made and a toast reports it instead.
        if (ContextCompat.checkSelfPermission(RefundRequestActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(RefundRequestActivity.this, permission)) {
                // The permission is requested again without showing an explanation.
                ActivityCompat.requestPermissions(RefundRequestActivity.this, new String[]{permission}, requestCode);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(RefundRequestActivity.this, new String[]{permission}, requestCode);
            }
        } else {
            Toast.makeText(RefundRequestActivity.this, permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Horizontal padding of one avatar size, with clipToPadding off, lets the neighbouring account
     * cards show at both sides. Only one page on each side is kept alive.
     */
    private void setupAccountPager() {
        accountSwitchAdapter = new AccountSwitchAdapter(this, Common.getRefundAccounts());
        accountPager.setAdapter(accountSwitchAdapter);
        accountPager.setClipToPadding(false);
        int pagerPadding = (int) getResources().getDimension(R.dimen.account_avatar);
        accountPager.setPadding(pagerPadding, 0, pagerPadding, 0); // show next and previous to slide
        accountPager.setOffscreenPageLimit(1);
        accountPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Fetches the details of the account shown in tv_accountNumber. The form is hidden first and
     * shown again by parseXMLResult; with no connection, an alert is shown and no request is sent.
     */
    public void getRefundAccountDetails() {

        this.apiRequestType = "getRefundAccountDetails";
        full_scrollview.setVisibility(View.INVISIBLE);
        String accountNumber = tv_accountNumber.getText().toString();

        boolean isConnectedtoInternet = true;
        if (!Utils.checkConnection(RefundRequestActivity.this)) {
            String title = getString(R.string.NO_INTERNET_TITLE);
            String message = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(title, message,this);
            isConnectedtoInternet = false;

        }
        if (isConnectedtoInternet) {
            ProgressManager.showProgress(RefundRequestActivity.this);
            Common.isFromSAP = false;
            String strlang = "1";
            // The language is sent as 1 for English and 2 for any other setting.
            if (Common.getDataFromPref(Common.languageIdentifier, RefundRequestActivity.this).equals("en")) {
                strlang = "1";
            } else {
                strlang = "2";
            }

            String valSectToken = Common.getDataFromPref(Common.tokenIdentifier, RefundRequestActivity.this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, RefundRequestActivity.this);
            // If encryption throws, the stack trace is printed and the values as they stand at
            // that point are sent.
            try {
                customerID = Utils.encryptToAESString(customerID);
                strlang = Utils.encryptToAESString(strlang);
                accountNumber = Utils.encryptToAESString(accountNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The security token is sent as stored, while the user ID, account number and language
            // go through Utils.encryptToAESString first.
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:getAccountDetails>" +
                    "<mob:valUserID>"+customerID+"</mob:valUserID>" +
                    "<mob:valSecToken>"+valSectToken+"</mob:valSecToken>" +
                    "<mob:accountNumber>"+accountNumber+"</mob:accountNumber>" +
                    "<mob:lang>"+strlang+"</mob:lang>" +
                    "</mob:getAccountDetails>" +
                    Utils.commonSoapEndForColdFusion ;

            // The SOAPRequest reports back to this activity's onTaskComplete or onTaskFailure,
            // where apiRequestType routes the reply to parseXMLResult.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.refundAccountDetailsSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundReqMethod, RefundRequestActivity.this);
            soapRequest.execute();
        }
    }

    /**
     * Sets the screen title and hides the right-hand star. The close icon depends on isClose, so
     * this must run after the intent extras are read.
     */
    private void setActionBar() {
        TextView title = (TextView) findViewById(R.id.title_text);
       iv_star = (ImageView) findViewById(R.id.right_button2);
        iv_close = (ImageView) findViewById(R.id.left_button);
        title.setText(R.string.MAINMENU25);
        iv_star.setVisibility(View.INVISIBLE);
        if (isClose){
            iv_close.setImageResource(R.drawable.ic_close);
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the action bar ids: right_button opens the survey link and left_button behaves
        // like back.
        switch(v.getId()){
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.left_button:
                onBackPressed();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed has finished the activity, so it
        // applies to this exit: slide down when opened as a close-style screen, and slide sideways
        // otherwise.
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        }else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    private void goToHappinessMetre() {
        // Hands the general survey link to the Application singleton's lanriDorToken with this
        // activity as context.
        Application.getInstance().lanriDorToken(RefundRequestActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Validates customerIBANString on the server, and the reply reaches parseIBANXmlResult through
     * onTaskComplete. Only the IBAN is encrypted; the token is sent next to it as stored.
     */
    public void validateIBNRequest() {
        this.apiRequestType = "validateIban";

        String IBNNumber = customerIBANString;

        boolean isConnectedtoInternet = true;
        if (!Utils.checkConnection(RefundRequestActivity.this)) {
            String title = getString(R.string.NO_INTERNET_TITLE);
            String message = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(title, message,this);
            isConnectedtoInternet = false;

        }
        if (isConnectedtoInternet) {
            ProgressManager.showProgress(RefundRequestActivity.this);
            Common.isFromSAP = false;
            String valSectToken = Common.getDataFromPref(Common.tokenIdentifier, RefundRequestActivity.this);
            try {
                IBNNumber = Utils.encryptToAESString(IBNNumber);
            }catch (Exception e){
                e.printStackTrace();
            }
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:validateIban>" +
                    "<mob:IBANNum>"+IBNNumber+"</mob:IBANNum>" +
                    "<mob:valSecToken>"+valSectToken+"</mob:valSecToken>" +
                    "</mob:validateIban>" +
                    Utils.commonSoapEndForColdFusion ;

            Log.d("cold Fusion URL",Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundReqMethod);
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.validateIBANSaopAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundReqMethod, RefundRequestActivity.this);
            soapRequest.execute();
        }
    }


    /**
     * Every SOAP reply arrives here. The progress dialog is closed, and apiRequestType chooses the
     * parser, with the account details parser handling any type other than submit and
     * validateIban.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (this.apiRequestType.equals("submit")) {
            parseRefundSumitXMLResult(result);
        }else if(this.apiRequestType.equals("validateIban")){
            parseIBANXmlResult(result);
        } else {
            parseXMLResult(result);
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        ProgressManager.dismissProgress();

        // For the details request, failures only show the server message, with the title Alert for
        // codes 66 and 68 and Error for any other code.
        if (this.apiRequestType.equals("getRefundAccountDetails")) {

            switch (errorCode) {
                case "66":
                case "68":
                    Utils.alertShow(getString(R.string.ALERT),errorMessage,RefundRequestActivity.this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.ERROR),errorMessage,RefundRequestActivity.this);
                    break;
            }
        } else {
            switch (errorCode) {
                // Code 04 shows the error layout and then continues into the 05 case, so it also
                // shows the refund error alert. Code 02 asks the user to log in again, and any
                // unlisted code hides the error layout.
                case "04": {
                    findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                }
                case "05": {
                    String message = getString(R.string.REFUND_ERROR);
                    Utils.alertShow(getString(R.string.ERROR),message,RefundRequestActivity.this);
                    break;
                }
                case "01":
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),RefundRequestActivity.this);
                    break;
                case "02":
                    logoutAlertShow(RefundRequestActivity.this);
                    break;
                case "99":
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_99),RefundRequestActivity.this);
                    break;
                case "98":
                    Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_98),RefundRequestActivity.this);
                    break;
                default:
                    findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Collects SuccessCode and SuccessMessage, decrypted, and then shows the outcome. Only code 00
     * sets BankTransfer, which submitRefundRequest requires; any other code clears it and shows
     * the invalid IBAN message instead of the server message.
     */
    public void parseIBANXmlResult(String result) {
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(result));
            int eventType = parser.getEventType();
            String text = "";
            // Pull-parser pattern shared by all three parsers: the text of the last TEXT event is
            // remembered, and when an element closes, its name decides which field receives that
            // text.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            validateIBANResponseCode = decryptFromAES(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            validateIBANResponseMessage = decryptFromAES(text);
                        }
                        break;
                }
                eventType = parser.next();
            }
            if (validateIBANResponseCode.equals("00")) {
                String titleStr = getString(R.string.validateIBAN);
                Utils.alertShow(titleStr, validateIBANResponseMessage,this);
                BankTransfer = true;
            } else {
                String titleStr = getString(R.string.validateIBAN);
                Utils.alertShow(titleStr, getString(R.string.PLEASE_ENTER_VALID_IBAN),this);
                BankTransfer = false;
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }

    }

    /**
     * Fills the form from the account details reply. Codes and names that submit needs go into
     * fields, and display values go straight into their TextViews.
     */
    public void parseXMLResult(String strResult) {
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(strResult));
            int eventType = parser.getEventType();
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("RefundStatus")) {
                            refundStatus = decryptFromAES(text);
                        }
                        if (name.equals("AccountClassCode")) {
                            accountClassCode = decryptFromAES(text);
                        }
                        if (name.equals("CustomerName"))
                            customerName = decryptFromAES(text);
                        if (name.equals("RegionCode"))
                            regionCode = decryptFromAES(text);
                        if (name.equals("OfficeCode"))
                            officeCode = decryptFromAES(text);
                        if (name.equals("BusinessPartner"))
                            businessPartner  = decryptFromAES(text);
                        if (name.equals("AccountClassName"))
                            tv_account_class.setText(decryptFromAES(text));
                        if (name.equals("EmiratesId"))
                            tv_emid.setText(decryptFromAES(text));
                        if (name.equals("Mobile"))
                            tv_mobile.setText(decryptFromAES(text));
                        if (name.equals("Email"))
                            tv_email.setText(decryptFromAES(text));
                        if (name.equals("RegionName"))
                            tv_region.setText(decryptFromAES(text));
                        // The balance sets both values. For example, -1,250.50 gives a
                        // creditBalance of -1250.5 and a cap of 1250.50 once the sign and commas
                        // are dropped. Writing the cap into the amount field fires its watcher,
                        // which sets requestedCreditAmount to the cap and enables submit.
                        if (name.equals("OutstandingBalance")) {
                            String balanceText = decryptFromAES(text);
                            this.creditBalance = Double.valueOf(balanceText.replace(",", ""));
                            String capText = balanceText.replace("-", "");
                            capText = capText.replace(",", "");
                            this.creditAmountCap = Double.valueOf(capText);
                            String Eid = getString(R.string.UPLOADE_EID)+" "+"*";
                            String EnterId = getString(R.string.ENTER_EID)+" "+"*";
                            tv_upload_eidlicense.setText(Eid);
                            et_id_number.setHint(EnterId);
                            tv_credit_balance.setText(getString(R.string.aed) + " " + Utils.currenyFormat(balanceText));
                            et_credit_Amount.setText(capText);
                        }
                        break;
                }
                eventType = parser.next();
            }

            // The trade licence section is hidden for these account classes
            if (!accountClassCode.equals("ALOC") && !accountClassCode.equals("ARUL") && !accountClassCode.equals("FEXP") && !accountClassCode.equals("FLOC") && !accountClassCode.equals("REXP") && !accountClassCode.equals("RLOC")){
                // For other account classes both trade licence pages must be uploaded, so both
                // flags start false. For the listed classes the section is hidden and both flags
                // are set true, so the submit check passes without any uploads.
                ll_tradelicence_firstpage_layout.setVisibility(View.VISIBLE);
                ll_tradelicence_backpage_layout.setVisibility(View.VISIBLE);
                TL_RelativeLayout01.setVisibility(View.VISIBLE);
                isTradeFirst = false;
                isTradeSecond = false;
            }else{
                ll_tradelicence_firstpage_layout.setVisibility(View.GONE);
                ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                TL_RelativeLayout01.setVisibility(View.GONE);
                isTradeFirst = true;
                isTradeSecond = true;
            }

            // The form becomes visible only after a fully parsed reply; a parse exception leaves
            // it hidden with the progress dialog closed.
            full_scrollview.setVisibility(View.VISIBLE);

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }

    }

    /**
     * Only SuccessCode is read, into submitResultActNo. Code 00 shows a non-cancelable success
     * dialog naming the account, and its button opens MainActivity and finishes this screen. Any
     * other code shows nothing.
     */
    public void parseRefundSumitXMLResult(String strResult) {
        try {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(strResult));
            int eventType = parser.getEventType();
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            submitResultActNo = decryptFromAES(text);
                        }
                        break;
                }
                eventType = parser.next();
            }

            if (submitResultActNo.equals("00")) {
                String message = getString(R.string.REFUND_SUMISSION_MESSAGE1)+" \""+tv_accountNumber.getText().toString()+"\""+getString(R.string.REFUND_SUMISSION_MESSAGE2);

                CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(this);
                alertDialogBuilder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                alertDialogBuilder.setCornerRadius(50);
                alertDialogBuilder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                alertDialogBuilder.setHeaderView(R.layout.dialog_success_alert);
                alertDialogBuilder.setTitle(getString(R.string.REFUND_SUMISSION_TITLE));

                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setCancelable(false);

                alertDialogBuilder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        Intent intent = new Intent(RefundRequestActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
                alertDialogBuilder.show();

            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }

    }



    private void goToHappinessMeterService() {
        Application.getInstance().lanriDorToken(RefundRequestActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    //Callback function after asking permission

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera permission is requested with MY_CAMERA_PERMISSION_CODE in askPermission, so a
        // grant here reopens the camera right away.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // A grant resumes the capture that was blocked, and a denial asks the user to tap
            // again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                takePhotoFromCamera();
            } else {
                Toast.makeText(this, "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
            }
        }else if (requestCode == READ_REQUEST_CODE){
            // A grant on READ_REQUEST_CODE opens the gallery picker, and a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                choosePhotoFromGallary();
            }
        }
    }



    /**
     * Opens the image gallery only when Utils.checkPermission returns true; the result is matched
     * on GALLERY.
     */
    public void choosePhotoFromGallary() {
        if (Utils.checkPermission(RefundRequestActivity.this)) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,

                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(galleryIntent, GALLERY);
        }
    }

    /**
     * Without the camera permission this asks for it, and onRequestPermissionsResult calls this
     * method again after a grant.
     */
    private void takePhotoFromCamera() {
        if (ActivityCompat.checkSelfPermission(RefundRequestActivity.this, Manifest.permission.CAMERA) ==

                PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            askPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or capture returns here for every request code, leaving the slot, its
        // flag and its preview as they were.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        Bitmap bm = null;
        // Gallery images are loaded, passed through Utils.getResizedBitmap with 500, and handed to
        // getImage. A read failure shows a toast and uploads nothing.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    bm = Utils.getResizedBitmap(bm, 500);
                    getImage(bm, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(RefundRequestActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == this.RESULT_OK) {

            // A capture result may carry a content URI or only a bitmap in the data extra; both
            // paths are resized the same way before getImage.
            Uri contentURI = data.getData();
            try {
                if (contentURI != null)
                {
                    bm = this.getBitmapFromUri(contentURI);
                    bm = Utils.getResizedBitmap(bm, 500);
                } else {

                    bm = (Bitmap) data.getExtras().get("data");
                    bm = Utils.getResizedBitmap(bm, 500);
                }
                getImage(bm, contentURI);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // READ_REQUEST_CODE is also checked in onRequestPermissionsResult.
            Uri uri = null;
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            // Pull that URI using data.getData().
            if (data != null) {
                // FileUtil.from turns the picked URI into a File whose path is kept in pdfPath for
                // uploadFile. On failure a toast is shown and nothing is uploaded.
                uri = data.getData();
            }
            try {
                File file = FileUtil.from(this,uri);
                Log.d("file", "File...:::: uti - "+file.getPath()+" file -"+file+" : " + file.exists());
                pdfPath = file.getPath();
                file.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(RefundRequestActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }


            // A PDF counts for every page of its document at once, so the second-page flag is set
            // too. The upload uses type 2 with the slot id: 1 for the trade licence, 2 for EID and
            // 4 for PA.
            if (imageSelection.equals("TLPDF")){
                isTradeFirst  =true;
                isTradeSecond = true;
                iv_tl_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2","1");

            }else if (imageSelection.equals("EIDPDF")){
                isEIDFirst  =true;
                isEIDSecond = true;
                iv_eid_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2","2");

            }else if (imageSelection.equals("PAPDF")){
                isPAFirst  =true;
                iv_pa_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2","4");

            }
        }

    }

    /**
     * Decodes the image directly from a read-only file descriptor and closes the descriptor before
     * returning.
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
     * Compresses the bitmap to JPEG at quality 90 in memory to measure it, and also saves it to a
     * file through Common.saveImageFile for the upload. The size check runs before any flag or
     * preview changes.
     */
    private void getImage(Bitmap bm, Uri contentURI) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        pathName = Common.saveImageFile(bm, RefundRequestActivity.this);
        byte[] byteArray = bytes.toByteArray();

        // Kilobytes are computed with integer division first: 350000 bytes gives 341, times 10.0
        // is 3410.0, and rounding and dividing by 10 returns 341. An image over 700 is refused
        // with a toast.
        long sizeOfImage = Math.round((byteArray.length / 1024 )* 10.0) / 10;
        if (sizeOfImage > 700){
            String errorMessage = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB);

            Toast.makeText(RefundRequestActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
            return;
        }


        // Each slot keeps the Base64 copy, shows the preview and starts its upload as type 1 with
        // the slot id: 1 trade front, 5 trade back, 2 EID front, 3 EID back, 4 PA.
        switch (imageSelection){
            case "TLFront":
                isTradeFirst = true;
                tradeFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_tl_first_page.setImageBitmap(bm);
                uploadFile("1","1");
                break;
            case "TLBack":
                isTradeSecond = true;
                tradeSecondStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_tl_back_page.setImageBitmap(bm);
                uploadFile("1","5");
                break;
            case "EIDFront":
                isEIDFirst = true;
                eidFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_eid_first_page.setImageBitmap(bm);
                uploadFile("1","2");
                break;
            case "EIDBack":
                isEIDSecond = true;
                eidSecondStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_eid_last_page.setImageBitmap(bm);
                uploadFile("1","3");
                break;
            case "PAFront":
                isPAFirst = true;
                paFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_pa_first_page.setImageBitmap(bm);
                uploadFile("1","4");
                break;
        }
    }

    /**
     * valFileTypeID picks the source and the media type: 1 sends the saved JPEG in pathName, and
     * any other value sends the PDF at pdfPath. FileTypeID is the slot id and is appended to the
     * form field name, for example valFile5 for the trade back page. The reply is handled
     * asynchronously against whatever imageSelection names at that moment.
     */
    private void uploadFile(String valFileTypeID, String FileTypeID){
        ProgressManager.showProgress(this);
        String baseUrl = Utils.COLD_FUSION_BaseURL_ENCRYPTION;
        String valSectToken = Common.getDataFromPref(Common.tokenIdentifier, RefundRequestActivity.this);
        String accountNumber = tv_accountNumber.getText().toString();

        String ValFile = "valFile"+FileTypeID;
        File image;
        if (valFileTypeID.equals("1")){
            image = pathName;
        }else {
            image = new File(pdfPath);
        }
        RequestBody requestFile = null;
        if (valFileTypeID.equals("1")) {
            requestFile = RequestBody.create(MediaType.parse("image/jpg"), image);
        }else {
            requestFile = RequestBody.create(MediaType.parse("application/pdf"), image);
        }

        MultipartBody.Part body = MultipartBody.Part.createFormData(ValFile, image.getName(), requestFile);
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "CustRefundFileUpload");
        RequestBody secToken = RequestBody.create(MediaType.parse("text/plain"), valSectToken);
        RequestBody accountNum = RequestBody.create(MediaType.parse("text/plain"), accountNumber);
        RequestBody ValFileType = RequestBody.create(MediaType.parse("text/plain"), valFileTypeID);
        RequestBody FileTypeIDBody = RequestBody.create(MediaType.parse("text/plain"), FileTypeID);


        // A Retrofit instance is built for each upload against the same base URL that the SOAP
        // calls use; RefundFileService defines the multipart postImage call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // prepare call in Retrofit

        RefundFileService refundFileService = retrofit.create(RefundFileService.class);

        Call<ResponseBody> call = refundFileService.postImage(body,method,secToken,accountNum,ValFileType,FileTypeIDBody);
        // act is kept so that the callback can show alerts with this activity as context.
        RefundRequestActivity act = this;
        //asynchronous call
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String message = "";
                // Only HTTP 200 is examined further. Any other status reports a failed upload for
                // images or a size message for PDFs, and resets the slot.
                if (response.code() == 200){

                    try {
                        String s = response.body().string();
                        // The response is pipe-separated; its third token is the stored file name.
                        if (s.contains("00")){
                            // With a reply such as 00|x|scan.pdf, the third token, scan.pdf, is
                            // stored for the current slot and the slot is marked done.
                            StringTokenizer str = new StringTokenizer(s, "|");
                            str.nextToken();
                            str.nextToken();
                            String fileName = str.nextToken();

                            switch (imageSelection){
                                case "TLFront":
                                    tradeFirstFileName = fileName;
                                    isTradeFirst = true;
                                    break;
                                case "TLBack":
                                    tradeSecondFileName = fileName;
                                    isTradeSecond = true;
                                    break;
                                case "EIDFront":
                                    eidFirstFileName = fileName;
                                    isEIDFirst = true;
                                    break;
                                case "EIDBack":
                                    eidSecondFileName = fileName;
                                    isEIDSecond = true;
                                    break;
                                case "PAFront":
                                    paFirstFileName = fileName;
                                    isPAFirst = true;
                                    break;
                                case "TLPDF":
                                    tradeFirstFileName = fileName;
                                    isTradeFirst = true;
                                    isTradeSecond = true;
                                    break;
                                case "EIDPDF":
                                    eidFirstFileName = fileName;
                                    isEIDFirst = true;
                                    isEIDSecond = true;
                                    break;
                                case "PAPDF":
                                    paFirstFileName = fileName;
                                    isPAFirst = true;
                                    break;
                            }
                        }else {



                            // A body without 00 counts as a rejection: images report a failed
                            // upload, PDFs report a size limit, and the slot is reset either way.
                            if (valFileTypeID.equals("1")) {
                                Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), act);
                            }else {
                                String maxFileSize = " 2 mb";
                                message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + maxFileSize;
                                String title = getString(R.string.FILE_SIZE_EXCEEDED_TITLE);
                                Utils.alertShow(title, message, act);
                            }
                            setImageDefault();
                        }

                    } catch (IOException e) {
                        // A failure while reading the body also resets the slot and reports the
                        // upload as failed.
                        e.printStackTrace();
                        setImageDefault();
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), act);
                    }
                }else {
                    if (valFileTypeID.equals("1")) {
                        message = getString(R.string.IMAGE_UPLOAD_FAILED);
                        Utils.alertShow(getString(R.string.ERROR), message, act);
                    }else{
                        String maxFileSize = " 1 MB";
                        message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + maxFileSize;
                        String title = getString(R.string.FILE_SIZE_EXCEEDED_TITLE);
                        Utils.alertShow(title, message, act);
                    }
                    setImageDefault();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure resets the slot and reports the upload as failed.
                    ProgressManager.dismissProgress();
                    setImageDefault();
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), act);
            }
        });
    }

    /**
     * Restores the placeholder and clears the flag of the slot named by imageSelection. The PDF
     * cases clear only the first-page flag, so the second-page flag set in PDF mode stays true.
     */
    public void setImageDefault(){
        switch (imageSelection){
            case "TLFront":
                isTradeFirst = false;
                iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "TLBack":
                isTradeSecond = false;
                iv_tl_back_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDFront":
                isEIDFirst = false;
                iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDBack":
                isEIDSecond = false;
                iv_eid_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "PAFront":
                isPAFirst = false;
                iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "PAPDF":
                isPAFirst = false;
                iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "TLPDF":
                isTradeFirst = false;
                iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDPDF":
                isEIDFirst = false;
                iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
        }

    }

    /**
     * opens the system file browser showing PDF documents.
     */
    public void performFileSearch() {
        // The picker runs only when Utils.checkPermission returns true, and its result comes back
        // on READ_REQUEST_CODE.
        if (Utils.checkPermission(RefundRequestActivity.this)){
            // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
            // browser.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            // Filter to show only PDF documents.
            intent.setType("application/pdf");
            // Read access and a persistable grant are requested for the document URI that comes
            // back.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with an alert. Bank transfer
     * must be the chosen mode and the IBAN must have passed validation; then an amount must be
     * entered and be at least 500, the terms box ticked, a name entered, the trade licence
     * present, both EID flags set and a connection available. Only then is the SOAP submission
     * built and sent.
     */
    public void submitRefundRequest(){

        String EMID = tv_emid.getText().toString();

        String MobileNo = tv_mobile.getText().toString();

        String EmailId  = tv_email.getText().toString();

        String customerName = et_cus_name.getText().toString();

        String emiratesID = "";
        if (et_id_number.getText().toString().length() == 0){
            emiratesID = "";
        }else {
            emiratesID = et_id_number.getText().toString();
        }

        String customerComments = "";
        if (et_details_text.getText().toString().length() == 0){
            customerComments = "";
        }else {
            customerComments = et_details_text.getText().toString();
        }

        // tradeFileType ends up 2 in PDF mode and empty in image mode. In PDF mode the second
        // trade file name is always cleared, because the PDF's name travels in the first; in image
        // mode it is kept only when isTradeSecond is true.
        String tradeFileType = isTLPDF?"2":"1";
        tradeFileType = isTLPDF?tradeFileType:"";
        tradeSecondFileName = isTradeSecond ? tradeSecondFileName : "";
        tradeSecondFileName = tradeFileType.equals("2") ? isTradeSecond?"":tradeSecondFileName :tradeSecondFileName ;


        String eidFileType = "";

        // The EID file type is always sent: 2 in PDF mode and 1 otherwise.
        eidFileType = isEIDPDF?"2":"1";

        // The PA file type and name are sent only when that slot is filled; otherwise both go out
        // empty.
        String paFileType = isPAPDF?"2":"1";
        paFileType =isPAFirst?paFileType:"";
        paFirstFileName = isPAFirst?paFirstFileName:"";

        // Compares the label text with the bank transfer string, so the mode must have been chosen
        // through paymentModeDropDown.
        if (tv_paymentMode.getText().equals(getString(R.string.BANKTRANSFER_PAYMODE))){
            if (BankTransfer) {
                if( et_credit_Amount.getText().toString().length() == 0){
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.ENTER_AMOUNT);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    et_credit_Amount.setError(getString(R.string.ENTER_AMOUNT));
                    return;
                }

                // Requests under 500 are refused even when they are within the cap.
                // requestedCreditAmount holds the last value parsed by the amount watcher.
                if(requestedCreditAmount<500){
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.RESTRICT_REFUND);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    et_credit_Amount.setError(getString(R.string.RESTRICT_REFUND));
                    return;
                }

                // The empty branch means the terms check passes, and only the unchecked case stops
                // the submission.
                if(termsCheckbox.isChecked())
                {

                }
                else
                {
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.TERMS_CONDITION_ERROR_MESSAGE);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    return;
                }

                if (TextUtils.isEmpty(customerName)){
                    String messageText = "";
                    // Inside this branch the mode is always bank transfer, so the beneficiary
                    // wording is the message that is shown.
                    if (tv_paymentMode.getText().equals(getString(R.string.BANKTRANSFER_PAYMODE))){
                        messageText = getString(R.string.PLEASE_ENTER)+" "+getString(R.string.NAME_OF_BENEFECIARY);
                    }else {
                        messageText = getString(R.string.PLEASE_ENTER)+" "+getString(R.string.ENTER_NAME);
                    }

                    String title = getString(R.string.ALERT);
                    Utils.alertShow(title, messageText, this);
                    return;
                }

                // Passes only when the trade licence front is satisfied and both EID flags are
                // true; every other path shows an alert and returns. In PDF mode a successful EID
                // upload sets both EID flags, so one file is enough.
                if (!isTradeFirst)
                {
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.UPLOADE_TRADE_LIC);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    return;

                }
                else if (isEIDFirst && isEIDSecond) {

                }
                else if(isEIDPDF && !isEIDFirst)
                {
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.UPLOADE_EID);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    return;
                }else {
                    String titleText = getString(R.string.ALERT);
                    String messageText = getString(R.string.UPLOADE_EID);
                    Utils.alertShow(titleText, messageText, RefundRequestActivity.this);
                    return;
                }

                // A PDF EID sends no second file name.
                eidSecondFileName = isEIDPDF? "":eidSecondFileName;

                Boolean isConnected = Utils.checkConnection(RefundRequestActivity.this);
                if (!isConnected) {
                    String errorTitle = getString(R.string.NO_INTERNET_TITLE);
                    String errorMessage = getString(R.string.NO_INTERNET_MESSAGE);
                    Utils.alertShow(errorTitle, errorMessage, RefundRequestActivity.this);
                    return;
                }
                ProgressManager.showProgress(this);

                String strlang = "1";
                if (Common.getDataFromPref(Common.languageIdentifier, this).equals("en")) {
                    strlang = "1";
                } else {
                    strlang = "2";
                }

                // The signed balance is sent as is, for example -1250.5, while RequestAmount below
                // is the raw text of the amount field.
                String AvailableCreditBalance = String.valueOf(this.creditBalance);

                Common.isFromSAP = false;
                String account = tv_accountNumber.getText().toString();
                String valSectToken = Common.getDataFromPref(Common.tokenIdentifier, this);
                String custId = Common.getDataFromPref(Common.customerIDIdentifier, this);

                // CustomerName carries the name from the account details reply, held in the field
                // this.customerName, while CollectorName carries the name typed into the form,
                // held in the local variable of the same name. ModeOfPayment is always 2, and
                // IbanNumber is the value captured at validation.
                String xmlString = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:postCreditBalanceRefund>" +
                        "<mob:valSecToken>" + valSectToken + "</mob:valSecToken>" +
                        "<mob:custid>" + encryptToAES(custId) + "</mob:custid>" +
                        "<mob:BusinessPartnerNo>" + encryptToAES(businessPartner) + "</mob:BusinessPartnerNo>" +
                        "<mob:CustomerName>" + encryptToAES(this.customerName) + "</mob:CustomerName>" +
                        "<mob:AccountNumber>" + encryptToAES(account) + "</mob:AccountNumber>" +
                        "<mob:EId>" + encryptToAES(EMID) + "</mob:EId>" +
                        "<mob:Mobile>" + encryptToAES(MobileNo) + "</mob:Mobile>" +
                        "<mob:Email>" + encryptToAES(EmailId) + "</mob:Email>" +
                        "<mob:AccountClass>" + encryptToAES(accountClassCode) + "</mob:AccountClass>" +
                        "<mob:Region>" + encryptToAES(regionCode) + "</mob:Region>" +
                        "<mob:Office>" + encryptToAES(officeCode) + "</mob:Office>" +
                        "<mob:CreditBalance>" + encryptToAES(AvailableCreditBalance) + "</mob:CreditBalance>" +
                        "<mob:RequestAmount>" + encryptToAES(et_credit_Amount.getText().toString()) + "</mob:RequestAmount>" +
                        "<mob:TradeLicenseFileType>" + encryptToAES(tradeFileType) + "</mob:TradeLicenseFileType>" +
                        "<mob:TradeLicenseFileName1>" + encryptToAES(tradeFirstFileName) + "</mob:TradeLicenseFileName1>" +
                        "<mob:TradeLicenseFileName2>" + encryptToAES(tradeSecondFileName) + "</mob:TradeLicenseFileName2>" +
                        "<mob:EidFileType>" + encryptToAES(eidFileType) + "</mob:EidFileType>" +
                        "<mob:EidFileName1>" + encryptToAES(eidFirstFileName) + "</mob:EidFileName1>" +
                        "<mob:EidFileName2>" + encryptToAES(eidSecondFileName) + "</mob:EidFileName2>" +
                        "<mob:PowerFileType>" + encryptToAES(paFileType) + "</mob:PowerFileType>" +
                        "<mob:PowerFileName>" + encryptToAES(paFirstFileName) + "</mob:PowerFileName>" +
                        "<mob:Comments>" + encryptToAES(customerComments) + "</mob:Comments>" +
                        "<mob:CollectorName>" + encryptToAES(customerName) + "</mob:CollectorName>" +
                        "<mob:LangId>" + encryptToAES(strlang) + "</mob:LangId>" +
                        "<mob:ModeOfPayment>" + encryptToAES("2") + "</mob:ModeOfPayment>" +
                        "<mob:IbanNumber>" + encryptToAES(customerIBANString) + "</mob:IbanNumber>" +
                        "</mob:postCreditBalanceRefund>" +
                        Utils.commonSoapEndForColdFusion;
                // The reply comes back through onTaskComplete, where the apiRequestType submit
                // sends it to parseRefundSumitXMLResult.
                SOAPRequest soapRequest = new SOAPRequest(this, Utils.refundSubmitSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.refundSubmitMethod, this);
                soapRequest.execute();

            }else {
                // Reached when bank transfer is chosen but no IBAN validation has succeeded.
                String title = getString(R.string.validateIBAN);
                String message = getString(R.string.PLEASE_ENTER_VALID_IBAN);
                Utils.alertShow(title, message,this);
            }
        }else {
            String title = getString(R.string.ALERT);
            String message = getString(R.string.SELECT_PAYMENT_TYPE);
            Utils.alertShow(title, message,this);
        }

    }

    // Decrypts an AES value and decodes the Base64 result.
    public String decryptFromAES(String decryptStr){
        // If decryption throws, an empty string is passed to the Base64 decoder in place of the
        // decrypted text.
        String decryptedStr;
        try {
            decryptedStr = CryptoHelper.decrypt(decryptStr);
        }catch (Exception e){
            e.printStackTrace();
            decryptedStr = "";
        }
        return  Common.decodeBase64String(decryptedStr);
    }

    //Encryption value.
    public  String encryptToAES(String encryptString){
        // Base64-encodes first and then encrypts, the reverse order of decryptFromAES. If
        // encryption throws, the Base64 text is returned without encryption.
        String encryptedStr = Common.encodeBase64String(encryptString);
        try {
            encryptedStr = CryptoHelper.encrypt(encryptedStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  encryptedStr;
    }


    /**
     * Shown for failure code 02: a non-cancelable dialog whose only button opens LoginOldActivity
     * and finishes this screen.
     */
    public void logoutAlertShow(Activity context) {
        CFAlertDialog.Builder dialogBuilder = new CFAlertDialog.Builder(context);
        dialogBuilder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        dialogBuilder.setCornerRadius(50);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        dialogBuilder.setHeaderView(R.layout.dialog_logout_layout);
        dialogBuilder.setTitle(getString(R.string.FOR1_02));
        dialogBuilder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        dialogBuilder.addButton(context.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(RefundRequestActivity.this, LoginOldActivity.class);
                startActivity(intent);
                finish();
            }
        });

        dialogBuilder.show();
    }

    /**
     * Offers a one-item list holding the bank transfer mode. Choosing it shows the IBAN input, its
     * layout and the validate link, and switches the hints and the comments label to the
     * beneficiary wording.
     */
    public void paymentModeDropDown(View v)
    {
        String title = getString(R.string.SELECT_OPTION);

        final String[] items = new String[] {getString(R.string.BANKTRANSFER_PAYMODE)};

        AlertDialog.Builder alert = new AlertDialog.Builder(RefundRequestActivity.this);
        alert.setCancelable(false);
        LayoutInflater li = getLayoutInflater();

        View dialogView = li.inflate(R.layout.popup_list, null);
        alert.setView(dialogView);
        final AlertDialog alertDialog = alert.create();
        ListView lv = (ListView) dialogView.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);
        alertDialog.show();

        TextView tv_title = (TextView)dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        // Closing without choosing only toggles the IBAN field itself from the current label; the
        // input layout and the validate link keep their visibility.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_paymentMode.getText().equals(getString(R.string.BANKTRANSFER_PAYMODE))){
                    iban_number.setVisibility(View.VISIBLE);
                }else{
                    iban_number.setVisibility(View.GONE);
                }
                alertDialog.cancel();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                tv_paymentMode.setText(items[position]);

                if (tv_paymentMode.getText().equals(getString(R.string.BANKTRANSFER_PAYMODE))){
                    iban_number.setVisibility(View.VISIBLE);
                    iban_number_TextInputLayout.setVisibility(View.VISIBLE);
                    tv_validateIBAN.setVisibility(View.VISIBLE);
                    et_cus_name.setHint(getString(R.string.NAME_OF_BENEFECIARY));
                    et_id_number.setHint(getString(R.string.EID_OF_BENEFECIARY));
                    tv_customer_comments.setText(getString(R.string.CUSTOMER_BANK_TRANSFER_DETAILS));
                }else{
                    iban_number.setVisibility(View.GONE);
                    iban_number_TextInputLayout.setVisibility(View.GONE);
                    tv_validateIBAN.setVisibility(View.GONE);
                }
                alertDialog.cancel();
            }
        });

    }

}
