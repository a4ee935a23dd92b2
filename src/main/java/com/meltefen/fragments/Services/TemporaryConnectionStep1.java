/*
 * Collects the first step of a temporary connection request and submits it through several server
 * calls. The form holds the applicant's identity, purpose, duration, load and start date, then
 * either premise data or a site location. Which of these applies depends on Utils.nearByPremiseTC
 * and on the premise reply held in Utils.ValidatePremiseTCResponse. Each required document page is
 * uploaded as a multipart request as soon as it is picked, and a flag records that the page is
 * done. Proceed validates the form, then sends UploadFiles; a "00" reply triggers
 * AddPremiseDataTC, and a "00" reply to that moves the host to the next step. All SOAP replies
 * arrive in onTaskComplete, which routes them by the shared apiCall field, so each new request
 * replaces the key of the one before.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountListOtherServices;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.api.model.SACityList;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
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
 * Receives SOAPRequest results through TaskCompleted and the chosen start date through
 * OnDateSetListener, which setDateTimeField registers by passing this fragment to the picker.
 */
public class TemporaryConnectionStep1 extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    /**
     * Set in onAttach only when the host activity implements OwnerShipChangeListner, and stays
     * null otherwise. The back button and a successful AddPremiseDataTC reply call it to move
     * between steps.
     */
    private OwnerShipChangeListner listener;
    /**
     * The context given to onAttach, used to build dialogs, read preferences and resolve content
     * URIs.
     */
    Context contexts;

    /**
     * Area entries parsed from the premise reply by parseWithoutPremiseResponseYes; their six name
     * and code slots fill areaNameEn, areaNameAr and areaNameCode.
     */
    List<AccountListOtherServices> areaInfoArray;
    /**
     * Emirates entries parsed from the same reply; their slots fill emiratesNameEn, emiratesNameAr
     * and emiratesNameCode.
     */
    List<AccountListOtherServices> emiratesArray;

    TextView tv_premise_acc_no, et_region, tv_step1_emirates, tv_step1_city, tv_step1_purpose, tv_step1_duration, tv_personal_details_head, tv_effective_date,
    tv_req_doc1_first_page, tv_req_doc1_second_page,tv_req_doc1_pdf_name,tv_req_doc2_pdf_name,tv_req_doc3_pdf_name,
            tv_req_doc2_first_page, tv_req_doc2_second_page,tv_req_doc3_first_page, tv_req_doc3_second_page, tv_required_doc_one, tv_required_doc_two, tv_required_doc_three,btn_back, tv_step1_proceed;
    /**
     * Tap targets for the six document page slots, two per document. Each one shows the picked
     * image, or an icon once a PDF is picked.
     */
    ImageView iv_req_doc1_first_page_uploader, iv_req_doc3_first_page_uploader, iv_req_doc1_last_page_uploader, iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader, iv_req_doc3_last_page_uploader;
    /**
     * Entry fields for the applicant. et_step2_eID holds the ID number, and its format depends on
     * the chosen idType.
     */
    EditText et_step2_eID, et_step1_first_name_english, et_step1_last_name_english, et_step1_full_name_arabic, et_step1_email,
            et_step1_mobile, et_step1_applicable_fee, et_step1_load;

    /**
     * Read-only fields; et_full_name and et_cus_address are filled from the premise reply in
     * premise mode.
     */
    TextView et_idType, et_full_name, et_cus_address, et_id_No;

    TextView et_acctNo, et_bpNo, et_mobileNo, et_email,
         et_step1_sub_Area, et_step1_parcelNum, et_step1_plotNum, et_step1_street;

    /**
     * GALLERY is the request code for the gallery pick, which onActivityResult matches to route
     * the picked image.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Names the slot whose picker was opened last, such as "firstPage_doc2" or
     * "firstPage_doc2_pdf". onActivityResult and getImage read it to route the result, and
     * uploadFile copies it so a failed upload clears the right flag.
     */
    private String imageSelection;
    /**
     * Base64 text of each slot's compressed JPEG, filled by getImage when that slot gets an image.
     */
    String doc1_first_page_imagestr, doc1_last_page_imagestr,doc2_first_page_imagestr, doc2_last_page_imagestr, doc3_first_page_imagestr, doc3_last_page_imagestr;

    /**
     * Parallel arrays for city names and codes, filled by the getCityList reply; the same index
     * gives a name and its code.
     */
    String[] cityIDList,cityNameList;
    /**
     * Parallel label and code arrays for purpose and duration, rebuilt each time their field is
     * tapped.
     */
    String[] puposeIDList,puprposeNameList,durationNameList,durationIDList;
    /**
     * English names, Arabic names and codes of the areas, with the same index across all three.
     */
    String[] areaNameEn,areaNameAr,areaNameCode;
    /**
     * English names, Arabic names and codes of the emirates, with the same index across all three.
     */
    String[] emiratesNameEn,emiratesNameAr,emiratesNameCode;
    /**
     * Document labels, IDs and size limits from the GetFileList reply. The picker dialogs refuse
     * to open until these are non-null.
     */
    String[] fileNameList,fileIDList,fileSizeList,emiratesIDList,emiratesNameList;
    /**
     * ID type labels and their codes, built on each tap of et_idType.
     */
    String[] idTypeNameList,idTypeList;

    /**
     * Layouts for the three document blocks; showDocuments shows one to three of them depending on
     * how many documents the server lists.
     */
    LinearLayout premiseYesNo_ll, required_documents_one_layout, required_documents_two_layout, required_documents_three_layout, required_documents_four_layout,acct_num_ll,ll_siteDetails;

    /**
     * Per-document mode: true means the document is one PDF picked with the document picker; false
     * means two images picked with the camera or gallery.
     */
    Boolean isFirstPDF =false;
    Boolean isSecondPDF=false;
    Boolean isThirdPDF=false;
    /**
     * Marks each page slot as supplied. uploadFilesToSAP sends only when all six are true.
     * showDocuments presets unused slots to true, PDF mode presets the second page to true, and a
     * failed upload sets the slot back to false.
     */
    Boolean isSelectDoc1FirstPage = false;
    Boolean isSelectDoc1SecondPage = false;
    Boolean isSelectDoc2FirstPage = false;
    Boolean isSelectDoc2SecondPage = false;
    Boolean isSelectDoc3FirstPage = false;
    Boolean isSelectDoc3SecondPage = false;

    /**
     * Names the request in flight ("GetFileList", "UploadFiles", "AddPremiseDataTC" or
     * "getCityList") so onTaskComplete knows how to parse the reply.
     */
    String apiCall = "";
    /**
     * Filled from the TempReferenceNum tag of the premise reply. The full value goes into
     * AddPremiseDataTC, while UploadFiles and each file upload send only the part after the first
     * "-". That part is element [1] of split("-"), which needs at least one dash in the value.
     */
    String TempRefNo ="";
    String SuccessTempRefNo ="";
    /**
     * Taken from the premise reply and sent back unchanged in the with-premise AddPremiseDataTC
     * request.
     */
    String ConnectionObject ="";
    /**
     * Region from the premise reply, sent as ReferenceArea in premise mode.
     */
    String regionString ="";
    /**
     * Fee chosen from the duration: ID "1" gives "500", "2" gives "1000" and "3" gives "1500". It
     * is shown in the fee field and copied to Common.TCApplicationFee after a successful
     * submission.
     */
    String amountString ="";
    /**
     * Code of the chosen ID type. While it equals "ZE0001", the eID watcher keeps the "784-"
     * prefix and inserts dashes.
     */
    String idType ="";

    /**
     * Codes of the chosen purpose and duration, sent in AddPremiseDataTC. dateString is read from
     * the date label when the form is validated.
     */
    String purposeString ="",durationtring="",dateString ="";

    /**
     * Site location codes, used only when there is no premise. Choosing an emirate clears
     * cityCodeString, so a new city must be picked.
     */
    String areaCodeString ="",emiratesCodeString ="",cityCodeString ="";

    Activity activity;
    OwnerShipChangeEvent step1ProceedListener;

/**
 * Length of the ID text after the last watcher pass. A dash is appended only when the text has
 * grown past it, so deleting a dash does not bring it back.
 */
int lastTextLength = 0;

    public static TemporaryConnectionStep1 newInstance() {
        return new TemporaryConnectionStep1();
    }

    /**
     * Keeps the context and activity for later use, and resolves both host callbacks. The
     * navigation listener is optional, but OwnerShipChangeEvent is required: if the cast fails,
     * the ClassCastException is rethrown with a message naming the host.
     */
    @Override
    public void onAttach(Context contexts) {
        super.onAttach(contexts);
        this.contexts = contexts;
        if (contexts instanceof Activity) {
            this.activity = (Activity) contexts;
            if (this.activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) this.activity;
            }
        }
        try {
            // getActivity returns the host here because super.onAttach has already run.
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    /**
     * Binds all widgets and their listeners, then starts loading the document list. It then parses
     * the stored premise reply, which decides whether the premise block or the site block is
     * shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp_conn_step1, container, false);
        // Keeps the soft keyboard hidden when the form first appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

         premiseYesNo_ll = view.findViewById(R.id.premiseYesNo_ll);
         tv_premise_acc_no = view.findViewById(R.id.tv_premise_acc_no);
         et_full_name = view.findViewById(R.id.et_full_name);
         et_cus_address = view.findViewById(R.id.et_cus_address);
         et_idType = view.findViewById(R.id.et_idType);
         tv_step1_purpose = view.findViewById(R.id.tv_step1_purpose);
         tv_step1_duration = view.findViewById(R.id.tv_step1_duration);
         tv_effective_date = view.findViewById(R.id.tv_effective_date);
         et_step2_eID = view.findViewById(R.id.et_step2_eID);

         et_step1_first_name_english = view.findViewById(R.id.et_step1_first_name_english);
         et_step1_last_name_english = view.findViewById(R.id.et_step1_last_name_english);
         et_step1_full_name_arabic = view.findViewById(R.id.et_step1_full_name_arabic);
         et_step1_email = view.findViewById(R.id.et_step1_email);
         et_step1_mobile = view.findViewById(R.id.et_step1_mobile);
         et_step1_applicable_fee = view.findViewById(R.id.et_step1_applicable_fee);
         et_step1_load = view.findViewById(R.id.et_step1_load);

         ll_siteDetails = view.findViewById(R.id.ll_siteDetails);

        et_region = view.findViewById(R.id.et_region);
        tv_step1_emirates = view.findViewById(R.id.tv_step1_emirates);
        tv_step1_city = view.findViewById(R.id.tv_step1_city);
        et_step1_sub_Area = view.findViewById(R.id.et_step1_sub_Area);
        et_step1_parcelNum = view.findViewById(R.id.et_step1_parcelNum);
        et_step1_plotNum = view.findViewById(R.id.et_step1_plotNum);
        et_step1_street = view.findViewById(R.id.et_step1_street);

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

        btn_back = view.findViewById(R.id.btn_back);
        tv_step1_proceed = view.findViewById(R.id.tv_step1_proceed);

        // The mobile field starts as "05" with the cursor after it, so the user types only the
        // rest of the number.
        et_step1_mobile.setText("05");
        et_step1_mobile.setSelection(2);

        // Any single-character insert or delete that starts in the first two positions resets the
        // text to "05". For example, backspacing the "5" gives start 1 and before 1, so the prefix
        // is restored. The setText call fires the watcher again with start 0 and before 2, which
        // fails the check, so the reset does not repeat.
        et_step1_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((start < 2 && before == 1) || (start < 2 && before == 0)) {
                    et_step1_mobile.setText("05");
                    et_step1_mobile.setSelection(2);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the date picker; the chosen date comes back through onDateSet.
        tv_effective_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setDateTimeField();
            }
        });

        // The third document block stays hidden until showDocuments learns how many documents are
        // required.
        required_documents_three_layout.setVisibility(View.GONE);

        // Switches document 1 between image and PDF mode and clears its earlier picks. Image mode
        // needs both pages, so both flags go false. PDF mode hides the second-page slot and sets
        // its flag true, so the check in uploadFilesToSAP then waits only for the PDF pick.
        SegmentedGroup required_doc1_segmentedGroup = view.findViewById(R.id.required_doc1_segmented_control);
        required_doc1_segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        // Same mode switch for document 2, acting on its own flags and widgets.
        SegmentedGroup required_doc2_segmentedGroup = view.findViewById(R.id.required_doc2_segmented_control);
        required_doc2_segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

        // Same mode switch for document 3, acting on its own flags and widgets.
        SegmentedGroup required_doc3_segmentedGroup = view.findViewById(R.id.required_doc3_segmented_control);
        required_doc3_segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.required_doc3_image:

                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = false;

                        isThirdPDF= false;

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

        // In image mode this opens the camera or gallery choice; in PDF mode it opens the PDF
        // picker. Setting imageSelection after showPictureDialog still works, because the dialog
        // only appears there and its choice, and the result, arrive later.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isFirstPDF == false) {

                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                }else {

                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }
            }
        });

        // The second page is always an image, since PDF mode hides this slot.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        // Same routing as document 1's first page, keyed "firstPage_doc2" or "firstPage_doc2_pdf".
        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSecondPDF == false) {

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

        // Same routing for document 3, keyed "firstPage_doc3" or "firstPage_doc3_pdf".
        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isThirdPDF == false) {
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

        // Labels and codes are paired by index: the first label maps to "ZE0001", the second to
        // "ZP0001" and the third to "ZT0001".
        et_idType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                idTypeNameList = new String[] {getString(R.string.EMIRATES_ID), getString(R.string.PASSPORT), getString(R.string.TRADE_LICENSE)};
                idTypeList = new String[] {"ZE0001", "ZP0001","ZT0001"};
                showIDTypePopUp();
            }
        });

        // Seven purpose labels map by position to codes "8003" to "8009"; showpuprposePopUp stores
        // the code at the tapped index.
        tv_step1_purpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                puprposeNameList = new String[] {getString(R.string.RAMADAN_CARAVAN), getString(R.string.RAMADAN_IFTAR), getString(R.string.WED_LIGHT), getString(R.string.WEDDING_TENTS),
                        getString(R.string.RAMADAN_PLAY), getString(R.string.RAMADAN_OTHER), getString(R.string.MOURNING_CEREMONY) };
                puposeIDList = new String[] {"8003", "8004", "8005", "8006", "8007", "8008", "8009"};
                showpuprposePopUp();
            }
        });

        // Durations of one to three weeks carry IDs "1" to "3"; showdurationPopUp turns the ID
        // into a fee.
        tv_step1_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                durationNameList = new String[] {"One week", "Two week", "Three week" };
                durationIDList = new String[] {"1", "2", "3"};

                showdurationPopUp();
            }
        });

        et_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRegionsPopUp();
            }
        });

        tv_step1_emirates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showEmiratesPopUp();
            }
        });
        // Cities exist only after the getCityList reply, which follows an emirate choice, so
        // before that a tap does nothing.
        tv_step1_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cityNameList!=null) {
                    showCityListPopUp();
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ownerShipChange1ButtonClicked();
            }
        });

        // Proceed starts the chain: validation, then UploadFiles, then AddPremiseDataTC, then
        // navigation to the next step.
        tv_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFilesToSAP();
            }
        });

        // Sets apiCall to "GetFileList". The premise parsing below sends no request, so apiCall
        // keeps that value until the reply arrives.
        getFileListAPI();

        // "Yes" means an existing premise: its number, address and connection data come from the
        // stored reply, and the site fields are hidden. Otherwise the same reply supplies the
        // region and emirates lists, and the site fields must be filled by hand.
        if (Utils.nearByPremiseTC.equals("Yes")){
            parsePremiseResponseYes(Utils.ValidatePremiseTCResponse);

            ll_siteDetails.setVisibility(View.GONE);
            premiseYesNo_ll.setVisibility(View.VISIBLE);


        }else{
            parseWithoutPremiseResponseYes(Utils.ValidatePremiseTCResponse);

            ll_siteDetails.setVisibility(View.VISIBLE);
            premiseYesNo_ll.setVisibility(View.GONE);

        }

        // Keeps the "784-" prefix and inserts the dashes of an Emirates ID while typing
        et_step2_eID.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Formatting applies only to the "ZE0001" ID type; other types are free text.
                if (idType.equals("ZE0001")){
                    // An edit inside the first four characters restores "784-" with the cursor
                    // after it, so the prefix cannot be changed.
                    if ((start < 4 && before == 1) || (start < 4 && before == 0)) {
                        et_step2_eID.setText("784-");
                        et_step2_eID.setSelection(4);
                    }
                    String str = et_step2_eID.getText().toString();

                    // When typing brings the length to 8 or 16, a dash is appended. For example,
                    // "784-1234" becomes "784-1234-" with the cursor at 9. str was read before
                    // this setText, so lastTextLength becomes 8; a backspace that removes the dash
                    // gives length 8 again, which is not greater, so the dash is not re-added.
                    if (s.length() == 8 || s.length() == 16) {
                        if(s.length() > lastTextLength){
                            int position = s.length() + 1;
                            et_step2_eID.setText(String.format("%s-", str));
                            et_step2_eID.setSelection(position);

                        }
                    }
                    else if (s.length() == 9 && before == 0) {

                        // Covers reaching length 9 without a dash after the prefix. "784-12345"
                        // has no "-" from index 4 on, so a dash is inserted at 8, giving
                        // "784-1234-5" with the cursor at 10.
                        if (str.indexOf("-", 4) < 0) {

                            StringBuilder sb = new StringBuilder(str);

                            sb.insert(8, "-");

                            int position = s.length();

                            position = position + 1;

                            et_step2_eID.setText(sb);
                            et_step2_eID.setSelection(position);

                        }

                    }else if (s.length() == 17 && before == 0) {

                        // Same for the second group: "784-1234-12345678" has no "-" from index 9
                        // on, so a dash is inserted at 16, giving "784-1234-1234567-8".
                        if (str.indexOf("-", 9) < 0) {

                            StringBuilder sb = new StringBuilder(str);

                            sb.insert(16, "-");

                            int position = s.length();

                            position = position + 1;

                            et_step2_eID.setText(sb);
                            et_step2_eID.setSelection(position);
                        }
                    }
                    // Records the length seen by this pass. For the dash-appending branch, that is
                    // the length before the dash was added.
                    lastTextLength = str.length();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * Shows the emirates list in the saved UI language: English names when the language preference
     * is "en", Arabic names otherwise. The codes share the same index, so the tapped row gives its
     * code either way. It returns at once if the premise reply supplied no emirates.
     */
    public void showEmiratesPopUp() {
        if(emiratesNameEn == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        String[] items;
        String language_code = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String lang = language_code.equals("en") ? "1" : "2";

        if(lang.equals("1")) {
            items = emiratesNameEn;
        }else{
            items = emiratesNameAr;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        // The dialog cannot be cancelled by tapping outside; only the close icon or a row tap
        // dismisses it.
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);

        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);

        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        // A final copy is needed so the row click listener can read the array.
        final  String [] finalItems = items;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_step1_emirates.setText(finalItems[position]);
                // emiratesCodeString is set before getCityList because the city request carries
                // it. The city label goes back to the prompt and its code is cleared, since an
                // earlier choice belonged to another emirate.
                emiratesCodeString = emiratesNameCode[position];

                tv_step1_city.setText(getString(R.string.PLEASE_SELECT));
                cityCodeString = "";
                // The reply fills cityNameList and cityIDList in onTaskComplete; it does not open
                // the city list by itself.
                getCityList();
                tv_step1_emirates.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Sends CustSADropDownVal with the AES-encrypted emirates code and the session token. It sets
     * apiCall so the reply is parsed into the city arrays, and the progress indicator shown here
     * is dismissed in onTaskComplete or onTaskFailure.
     */
    public void getCityList() {
        ProgressManager.showProgress(contexts);
        apiCall = "getCityList";
        Common.isFromSAP = false;
        String tokenID = Common.getDataFromPref(Common.tokenIdentifier, contexts);
        String request = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:CustSADropDownVal>" +
                "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                "<mob:valEmirates>" + Utils.encryptToAESString(emiratesCodeString) + "</mob:valEmirates>" +
                "</mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;
        new SOAPRequest(TemporaryConnectionStep1.this, Utils.getCitySoapAction, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * Shows city names as the reply gave them, with no language choice, and stores the matching
     * code from cityIDList.
     */
    public void showCityListPopUp() {
        final String[] finalItems = cityNameList;
        if(finalItems == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);
        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_step1_city.setText(finalItems[position]);
                cityCodeString = cityIDList[position];

                tv_step1_city.setError(null);
                alert.cancel();
            }
        });
    }


    /**
     * Shows the areas in the saved language and stores the code at the tapped index in
     * areaCodeString. It returns at once if no areas were parsed.
     */
    public void showRegionsPopUp() {
        if(areaNameEn == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        String[] items;

        String language_code = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String lang = language_code.equals("en") ? "1" : "2";

        if(lang.equals("1")) {
            items = areaNameEn;
        }else{
            items = areaNameAr;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);

        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);

        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        final  String [] finalItems = items;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                et_region.setText(finalItems[position]);
                areaCodeString = areaNameCode[position];


                et_region.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Opens a date picker preset to today. The minimum is one second before now, so today can
     * still be picked but earlier days cannot.
     */
    private void setDateTimeField() {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Passing this fragment as the listener makes the picker call onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        TextView myMsg = new TextView(getActivity());

        myMsg.setLayoutParams(new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        myMsg.setPadding(10,10,10,10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        myMsg.setText(R.string.EFFECTIVE_DATE);

        myMsg.setTextColor(Color.parseColor("#293e81"));
        myMsg.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
        datePickerDialog.setTitle(R.string.EFFECTIVE_DATE);

        datePickerDialog.show();
    }

    /**
     * Clearing the calendar to zero first leaves no leftover milliseconds, so the date is midnight
     * of the chosen day. The picker's month is zero-based like Calendar's, so month index 2 prints
     * as "03". Locale.US keeps the digits Western whatever the device locale is.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(0);
        c.set(year, month, day, 0, 0, 0);
        Date d = c.getTime();
        tv_effective_date.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(d));
    }

    /**
     * Stores the duration ID, derives the fee from it and shows the fee in a field the user cannot
     * edit. It returns at once if the lists have not been built.
     */
    public void showdurationPopUp() {
        if(durationNameList == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        String[] items = durationNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);
        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);

        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        final  String [] finalItems = items;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_step1_duration.setText(finalItems[position]);
                durationtring = durationIDList[position];

                // The fee follows the duration and cannot be typed.
                et_step1_applicable_fee.setEnabled(false);

                if (durationtring.equals("1")){
                    amountString = "500";
                }else if (durationtring.equals("2")){
                    amountString = "1000";
                }else if (durationtring.equals("3")){
                    amountString = "1500";
                }

                et_step1_applicable_fee.setText(amountString) ;
                tv_step1_duration.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Shows the purpose labels and stores the code at the tapped index in purposeString.
     */
    public void showpuprposePopUp() {
        if(puprposeNameList == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        String[] items = puprposeNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);
        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);

        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        final  String [] finalItems = items;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_step1_purpose.setText(finalItems[position]);
                purposeString = puposeIDList[position];

                tv_step1_purpose.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Stores the chosen ID type code and resets the ID field to suit it: "784-" with the cursor
     * after it for "ZE0001", or empty for the others. That prefix is what the eID watcher expects.
     */
    public void showIDTypePopUp() {
        if(idTypeNameList == null)
            return;

        String title = getString(R.string.PLEASE_SELECT);
        String[] items = idTypeNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(dialogLayout);

        final AlertDialog alert = builder.create();

        ListView listView = dialogLayout.findViewById(R.id.lv_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);

        tv_title.setText(title);

        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        final  String [] finalItems = items;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                et_idType.setText(finalItems[position]);
                idType = idTypeList[position];

                if (idType.equals("ZE0001")) {
                    et_step2_eID.setText("784-");
                    et_step2_eID.setSelection(4);
                }else {

                    et_step2_eID.setText("");
                    et_step2_eID.setSelection(0);
                }

                et_idType.setError(null);
                alert.cancel();
            }
        });
    }

    /**
     * Checks the form field by field and stops at the first empty or invalid one, marking it and
     * showing an alert. It then requires all six page flags and a connection before sending
     * UploadFiles. That request carries the encrypted customer ID, fixed owner and class values of
     * "0", service "20" and the temporary reference suffix.
     */
    public void uploadFilesToSAP() {
        Common.isFromSAP = false;

        apiCall = "UploadFiles";

        // Connectivity is read once, before validation, and used only if validation passes.
        int isNetAvailable = Utils.checkConnection(contexts) ? 1 : 0;

        String firstName = et_step1_first_name_english.getText().toString();
        String lastName = et_step1_last_name_english.getText().toString();
        et_step1_full_name_arabic.getText().toString();
        String mobileNumber = et_step1_mobile.getText().toString();
        String Email = et_step1_email.getText().toString();
        // The email is saved globally before validation, so a rejected submission still updates
        // it.
        Common.OtherServicesEmailAddress = Email;
        String IDNumer = et_step2_eID.getText().toString();

        String purpose = tv_step1_purpose.getText().toString();
        String duration = tv_step1_duration.getText().toString();

        String  requirementLoad = et_step1_load.getText().toString();

       dateString = tv_effective_date.getText().toString();

        // An ID type that was never chosen is detected by its label still matching the
        // PLEASE_SELECT text.
        if (et_idType.getText().toString().equals(getString(R.string.PLEASE_SELECT))){

            et_idType.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (IDNumer.isEmpty()){

            et_step2_eID.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (TextUtils.isEmpty(IDNumer)){

            et_step2_eID.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (TextUtils.isEmpty(firstName)){

            et_step1_first_name_english.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (TextUtils.isEmpty(lastName)){

            et_step1_last_name_english.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (!Utils.isEmailValid(Email)){

            et_step1_email.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.EMAIL_VALIDATION), activity);
            return;

        }else if (TextUtils.isEmpty(Email)){

            et_step1_email.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (TextUtils.isEmpty(mobileNumber)){

            et_step1_mobile.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            return;

        }else if (mobileNumber.length() < 10){

            et_step1_mobile.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.MOBILE_VALIDATION), activity);
            return;

        }else if (Utils.nearByPremiseTC.equals("Yes")){

            if (TextUtils.isEmpty(purpose) || purpose.equals(getString(R.string.PLEASE_SELECT))){

                tv_step1_purpose.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(duration) || duration.equals(getString(R.string.PLEASE_SELECT))){

                tv_step1_duration.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (requirementLoad.isEmpty()){

                et_step1_load.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (dateString.isEmpty() || dateString.equals(getString(R.string.PLEASE_SELECT))){

                tv_effective_date.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }

        }else {

            if (TextUtils.isEmpty(purpose) || purpose.equals(getString(R.string.PLEASE_SELECT))){

                tv_step1_purpose.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(duration) || duration.equals(getString(R.string.PLEASE_SELECT))){

                tv_step1_duration.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (requirementLoad.isEmpty()){

                et_step1_load.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (dateString.isEmpty() || dateString.equals(getString(R.string.PLEASE_SELECT))){

                tv_effective_date.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(areaCodeString)){

                et_region.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(emiratesCodeString)){

                tv_step1_emirates.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(cityCodeString)){

                tv_step1_city.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(et_step1_sub_Area.getText().toString())){

                et_step1_sub_Area.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(et_step1_parcelNum.getText().toString())){

                et_step1_parcelNum.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(et_step1_plotNum.getText().toString())){

                et_step1_plotNum.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;

            }else if (TextUtils.isEmpty(et_step1_street.getText().toString())){

                et_step1_street.setError(getString(R.string.PLEASE_ENTER));
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                return;
            }

        }

        // Unused document slots and PDF second pages were preset to true, so this passes once
        // every visible required slot has uploaded or is in progress. A failed upload sets its
        // flag back to false and blocks sending again.
        if ( isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage
                &&  isSelectDoc3FirstPage && isSelectDoc3SecondPage ){

            if (isNetAvailable == 0) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            } else {
                ProgressManager.showProgress(getActivity());
                String sTokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

                String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
                // If encryption throws, the plain customer ID is sent and the stack trace is
                // logged.
                try {
                    customerIDString = Utils.encryptToAESString(customerIDString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the part after the first dash of the reference is sent, and at least one
                // dash must be present.
                String [] tempReNo = TempRefNo.split("-");
                String request = Utils.commonSoapHeaderForColdFusionSecure +
                        "<mob:UploadFiles><mob:custId>" + customerIDString + "</mob:custId>" +
                          "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                        "<mob:ownerType>" + Utils.encryptToAESString("0") + "</mob:ownerType>" +
                        "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                        "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>" +
                        "<mob:serviceId>" + Utils.encryptToAESString("20") + "</mob:serviceId>" +
                        "<mob:tempRefNo>" + Utils.encryptToAESString(tempReNo[1]) + "</mob:tempRefNo>" +
                        "<mob:valSecToken>" + sTokenID + "</mob:valSecToken></mob:UploadFiles>"
                        + Utils.commonSoapEndForColdFusion;

                // The reply comes back through onTaskComplete, where apiCall "UploadFiles" routes
                // it to parseFileResponseXml.
                new SOAPRequest(TemporaryConnectionStep1.this, Utils.UploadFilesSoapAction, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
            }
        } else {
            // Shown when any page flag is still false.
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);
        }
    }

    /**
     * Reads the SOAP reply and decrypts the text of SuccessCode. The last TEXT event is kept in
     * text and read on the matching END_TAG. The code starts as "99", so a reply without
     * SuccessCode counts as a failure. "00" sends AddPremiseDataTC in the form that suits the
     * premise mode.
     */
    public void parseFileResponseXml(String s)
    {
        String successCode ="99";

        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(s));
            int eventType = xpp.getEventType();

            // Loop through the xpp.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName is null for TEXT events, but the name is compared only on END_TAG, where
                // it is set.
                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")){
                            successCode = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }

            if (successCode.equals("00")){
                if (Utils.nearByPremiseTC.equals("Yes")){
                    AddPremiseDataTC();
                }else{
                    AddPremiseDataWithOutPremiseTC();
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
     * Sends the with-premise application: WithPremise "1", the premise number, connection object
     * and region taken from the premise reply, and blank site fields. Each value is AES-encrypted
     * except the customer ID, which was already encrypted, and the token. apiCall routes the reply
     * to parseTCResponceXml.
     */
    public void AddPremiseDataTC(){

        int isNetAvailable = Utils.checkConnection(contexts) ? 1 : 0;

        if (isNetAvailable ==0 ){
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }else {

            ProgressManager.showProgress(getActivity());
            Common.isFromSAP =false;
            apiCall = "AddPremiseDataTC";

            String sTokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

            String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            String idNumber = et_step2_eID.getText().toString().length() == 0? "" : et_step2_eID.getText().toString();

            try {
                customerIDString = Utils.encryptToAESString(customerIDString);
            }catch (Exception e){
                e.printStackTrace();
            }

            String request = Utils.commonSoapHeaderForColdFusionSecure +

                    "<mob:AddPremiseDataTC><mob:CustId>" + customerIDString + "</mob:CustId>" +
                    "<mob:WithPremise>" + Utils.encryptToAESString("1") + "</mob:WithPremise>" +
                    "<mob:TempRefNo>" + Utils.encryptToAESString(TempRefNo) + "</mob:TempRefNo>" +
                    "<mob:IdType>" + Utils.encryptToAESString(idType) + "</mob:IdType>" +
                    "<mob:IdNumber>" + Utils.encryptToAESString(idNumber) + "</mob:IdNumber>" +
                    "<mob:ArabFullName>" + Utils.encryptToAESString(et_step1_full_name_arabic.getText().toString()) + "</mob:ArabFullName>" +
                    "<mob:EngFName>" + Utils.encryptToAESString(et_step1_first_name_english.getText().toString()) + "</mob:EngFName>" +
                    "<mob:EngLName>" + Utils.encryptToAESString(et_step1_last_name_english.getText().toString()) + "</mob:EngLName>" +
                    "<mob:CustEmail>" + Utils.encryptToAESString(et_step1_email.getText().toString()) + "</mob:CustEmail>" +
                    "<mob:CustMobile>" + Utils.encryptToAESString(et_step1_mobile.getText().toString()) + "</mob:CustMobile>" +
                    "<mob:Purpose>" + Utils.encryptToAESString(purposeString) + "</mob:Purpose>" +
                    "<mob:Duration>" + Utils.encryptToAESString(durationtring) + "</mob:Duration>" +
                    "<mob:ReqLoadKW>" + Utils.encryptToAESString(et_step1_load.getText().toString()) + "</mob:ReqLoadKW>" +
                    "<mob:StartDate>" + Utils.encryptToAESString(dateString) + "</mob:StartDate>" +
                    "<mob:PremiseNumber>" + Utils.encryptToAESString(tv_premise_acc_no.getText().toString()) + "</mob:PremiseNumber>" +
                    "<mob:ConnectionObject>" + Utils.encryptToAESString(ConnectionObject) + "</mob:ConnectionObject>" +
                    "<mob:ReferenceArea>" + Utils.encryptToAESString(regionString) + "</mob:ReferenceArea>" +
                    "<mob:Region>" + Utils.encryptToAESString("") + "</mob:Region>" +
                    "<mob:Emirates>" + Utils.encryptToAESString("") + "</mob:Emirates>" +
                    "<mob:City>" + Utils.encryptToAESString("") + "</mob:City>" +
                    "<mob:SubArea>" + Utils.encryptToAESString("") + "</mob:SubArea>" +
                    "<mob:ParcelNumber>" + Utils.encryptToAESString("") + "</mob:ParcelNumber>" +
                    "<mob:PlotNumber>" + Utils.encryptToAESString("") + "</mob:PlotNumber>" +
                    "<mob:Street>" + Utils.encryptToAESString("") + "</mob:Street>" +
                    "<mob:valSecToken>" + sTokenID + "</mob:valSecToken></mob:AddPremiseDataTC>"
                    + Utils.commonSoapEndForColdFusion;

            new SOAPRequest(TemporaryConnectionStep1.this, Utils.AddPremiseDataTC, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }


    /**
     * Sends the application without a premise: WithPremise "2", blank premise fields and the site
     * codes and texts entered on the form. It shares the "AddPremiseDataTC" key and action with
     * the premise version, so both replies are handled the same way.
     */
    public void AddPremiseDataWithOutPremiseTC(){

        int isNetAvailable = Utils.checkConnection(contexts) ? 1 : 0;

        if (isNetAvailable ==0 ){
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }else {

            ProgressManager.showProgress(getActivity());
            Common.isFromSAP =false;
            apiCall = "AddPremiseDataTC";

            String sTokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

            String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            try {
                customerIDString = Utils.encryptToAESString(customerIDString);
            }catch (Exception e){
                e.printStackTrace();
            }

            String request = Utils.commonSoapHeaderForColdFusionSecure +

                    "<mob:AddPremiseDataTC><mob:CustId>" + customerIDString + "</mob:CustId>" +
                    "<mob:WithPremise>" + Utils.encryptToAESString("2") + "</mob:WithPremise>" +
                    "<mob:TempRefNo>" + Utils.encryptToAESString(TempRefNo) + "</mob:TempRefNo>" +
                    "<mob:IdType>" + Utils.encryptToAESString(idType) + "</mob:IdType>" +
                    "<mob:IdNumber>" + Utils.encryptToAESString(et_step2_eID.getText().toString()) + "</mob:IdNumber>" +


                    "<mob:ArabFullName>" + Utils.encryptToAESString(et_step1_full_name_arabic.getText().toString()) + "</mob:ArabFullName>" +
                    "<mob:EngFName>" + Utils.encryptToAESString(et_step1_first_name_english.getText().toString()) + "</mob:EngFName>" +
                    "<mob:EngLName>" + Utils.encryptToAESString(et_step1_last_name_english.getText().toString()) + "</mob:EngLName>" +
                    "<mob:CustEmail>" + Utils.encryptToAESString(et_step1_email.getText().toString()) + "</mob:CustEmail>" +
                    "<mob:CustMobile>" + Utils.encryptToAESString(et_step1_mobile.getText().toString()) + "</mob:CustMobile>" +
                    "<mob:Purpose>" + Utils.encryptToAESString(purposeString) + "</mob:Purpose>" +
                    "<mob:Duration>" + Utils.encryptToAESString(durationtring) + "</mob:Duration>" +
                    "<mob:ReqLoadKW>" + Utils.encryptToAESString(et_step1_load.getText().toString()) + "</mob:ReqLoadKW>" +
                    "<mob:StartDate>" + Utils.encryptToAESString(dateString) + "</mob:StartDate>" +
                    "<mob:PremiseNumber>" + Utils.encryptToAESString("") + "</mob:PremiseNumber>" +
                    "<mob:ConnectionObject>" + Utils.encryptToAESString("") + "</mob:ConnectionObject>" +
                    "<mob:ReferenceArea>" + Utils.encryptToAESString("") + "</mob:ReferenceArea>" +
                    "<mob:Region>" + Utils.encryptToAESString(areaCodeString) + "</mob:Region>" +
                    "<mob:Emirates>" + Utils.encryptToAESString(emiratesCodeString) + "</mob:Emirates>" +
                    "<mob:City>" + Utils.encryptToAESString(cityCodeString) + "</mob:City>" +
                    "<mob:SubArea>" + Utils.encryptToAESString(et_step1_sub_Area.getText().toString()) + "</mob:SubArea>" +
                    "<mob:ParcelNumber>" + Utils.encryptToAESString(et_step1_parcelNum.getText().toString()) + "</mob:ParcelNumber>" +
                    "<mob:PlotNumber>" + Utils.encryptToAESString(et_step1_plotNum.getText().toString()) + "</mob:PlotNumber>" +
                    "<mob:Street>" + Utils.encryptToAESString(et_step1_street.getText().toString()) + "</mob:Street>" +
                    "<mob:valSecToken>" + sTokenID + "</mob:valSecToken></mob:AddPremiseDataTC>"
                    + Utils.commonSoapEndForColdFusion;

            new SOAPRequest(TemporaryConnectionStep1.this, Utils.AddPremiseDataTC, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }

    /**
     * Reads the reply used when there is no premise. It takes SuccessCode and TempReferenceNum,
     * copying the reference into Common.TCTempRefNumber as well, then hands the same XML to
     * AccountListOtherServices for the area and emirates lists.
     */
    public void parseWithoutPremiseResponseYes(String premiseResponse){
        Log.d(" Premise Resp:->",premiseResponse);
        // The parse happens in onCreateView, where no request of this fragment is pending yet.
        ProgressManager.dismissProgress();
        String tag = "";
        String text = "";
        String sColdFusionFinalErrorCode = "" ;

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(premiseResponse));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                tag = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (tag.equals("SuccessCode")){

                            sColdFusionFinalErrorCode = Utils.decryptFromAESString(text);
                        }

                        if(tag.equals("TempReferenceNum")){
                            TempRefNo = Utils.decryptFromAESString(text);
                            Common.TCTempRefNumber = TempRefNo;
                        }
                        break;
                }
                eventType = xpp.next();
            }

            if (sColdFusionFinalErrorCode.equals("0")) {
            }
            if (sColdFusionFinalErrorCode.equals("00")) {
            }

        } catch (XmlPullParserException | IOException e) {

            ProgressManager.dismissProgress();
        }

        // Each parsed entry carries six name and code slots, and they become the six choices of
        // the matching popup. The loop rebuilds the arrays for every entry, so with several
        // entries the last one's values remain.
        AccountListOtherServices accountInfoBuilder = new AccountListOtherServices();
        areaInfoArray = accountInfoBuilder.parseAreaInfoTC(premiseResponse);
        emiratesArray = accountInfoBuilder.parseEmiratesTC(premiseResponse);

        // Getting area info and emirates info
        if (areaInfoArray.size() > 0){

            for (int i=0; i< areaInfoArray.size(); i++){

                areaNameEn = new String[]{areaInfoArray.get(i).AreaEn1, areaInfoArray.get(i).AreaEn2, areaInfoArray.get(i).AreaEn3, areaInfoArray.get(i).AreaEn4, areaInfoArray.get(i).AreaEn5, areaInfoArray.get(i).AreaEn6};

                areaNameAr = new String[]{areaInfoArray.get(i).AreaAr1, areaInfoArray.get(i).AreaAr2, areaInfoArray.get(i).AreaAr3, areaInfoArray.get(i).AreaAr4, areaInfoArray.get(i).AreaAr5, areaInfoArray.get(i).AreaAr6};

                areaNameCode = new String[]{areaInfoArray.get(i).AreaCode1, areaInfoArray.get(i).AreaCode2, areaInfoArray.get(i).AreaCode3, areaInfoArray.get(i).AreaCode4, areaInfoArray.get(i).AreaCode5, areaInfoArray.get(i).AreaCode6};

            }
        }

        if (emiratesArray.size() > 0){

            for (int i=0; i< emiratesArray.size(); i++){


                emiratesNameEn = new String[]{emiratesArray.get(i).AreaEn1, emiratesArray.get(i).AreaEn2, emiratesArray.get(i).AreaEn3, emiratesArray.get(i).AreaEn4, emiratesArray.get(i).AreaEn5, emiratesArray.get(i).AreaEn6};

                emiratesNameAr = new String[] {emiratesArray.get(i).AreaAr1, emiratesArray.get(i).AreaAr2, emiratesArray.get(i).AreaAr3, emiratesArray.get(i).AreaAr4, emiratesArray.get(i).AreaAr5, emiratesArray.get(i).AreaAr6};

                emiratesNameCode = new String[]{emiratesArray.get(i).AreaCode1, emiratesArray.get(i).AreaCode2, emiratesArray.get(i).AreaCode3, emiratesArray.get(i).AreaCode4, emiratesArray.get(i).AreaCode5, emiratesArray.get(i).AreaCode6};
            }
        }

    }

    /**
     * Reads the reply used when a premise exists. It shows the premise number, address and
     * customer name, and keeps the connection object, region and temporary reference for
     * AddPremiseDataTC. A parse error stops the loop and leaves the fields filled so far.
     */
    public void parsePremiseResponseYes(String premiseResponse){
        Log.d(" error API:->",premiseResponse);
        ProgressManager.dismissProgress();
        String tag = "";
        String text = "";
        String sColdFusionFinalErrorCode = "" ;

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(premiseResponse));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                tag = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (tag.equals("SuccessCode")){

                            sColdFusionFinalErrorCode = Utils.decryptFromAESString(text);
                        }

                        if (tag.equals("PremiseNumber")){
                            tv_premise_acc_no.setText(Utils.decryptFromAESString(text));
                        }

                        if (tag.equals("ConnectionObject")){
                            ConnectionObject = Utils.decryptFromAESString(text);
                        }

                        if (tag.equals("Address")){
                            et_cus_address.setText(Utils.decryptFromAESString(text));
                        }

                        if (tag.equals("CustomerName")){
                            et_full_name.setText(Utils.decryptFromAESString(text));
                        }

                        if(tag.equals("TempReferenceNum")){
                            TempRefNo = Utils.decryptFromAESString(text);
                            Common.TCTempRefNumber = TempRefNo;
                        }

                        if(tag.equals("Region")){
                            regionString = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }

            if (sColdFusionFinalErrorCode.equals("0")) {
            }
            if (sColdFusionFinalErrorCode.equals("00")) {
            }

        } catch (XmlPullParserException | IOException e) {

            ProgressManager.dismissProgress();
        }

    }

    @Override
    public void onTokenRequestComplete(Boolean sucess) {
    }

    /**
     * Routes each SOAP reply by apiCall and dismisses the progress indicator that the request
     * opened. A reply that arrives after apiCall has been changed by a later request is parsed as
     * that later request's reply.
     */
    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

        if (apiCall.equals("GetFileList")){

            String language_code = Common.getDataFromPref(Common.languageIdentifier, contexts);
            // Builds the document arrays in reply order. English labels are URL-decoded as UTF-8,
            // so "%20" or "+" turn into spaces, while Arabic labels are used as sent.
            List<OtherSrvFileList> certArray = new OtherSrvFileList().parseToResponseXml(response);

            fileIDList = new String[certArray.size()];
            fileNameList = new String[certArray.size()];
            fileSizeList = new String[certArray.size()];

            for (int i=0; i< certArray.size(); i++){

                String valueUTF8 = certArray.get(i).DOCLABLE;
                valueUTF8 = URLDecoder.decode(valueUTF8, "UTF-8");
                fileNameList[i] = (language_code.equals("en")) ?  valueUTF8 : certArray.get(i).DOCLABLEAR;
                fileIDList[i] = certArray.get(i).DOCID;
                fileSizeList[i] = certArray.get(i).DOCSIZE;
            }
            ProgressManager.dismissProgress();
            // Runs only after the arrays are complete, because showDocuments reads them by index.
            showDocuments();
        }else  if (apiCall.equals("UploadFiles")){

            ProgressManager.dismissProgress();
            parseFileResponseXml(response);

        }else  if (apiCall.equals("AddPremiseDataTC")){

            ProgressManager.dismissProgress();
            parseTCResponceXml(response);
        }
        else  if (apiCall.equals("getCityList")){
            ProgressManager.dismissProgress();

            Common.getDataFromPref(Common.languageIdentifier, contexts);

            List<SACityList> certArray = new SACityList().parseToResponseXml(response);

            cityIDList = new String[certArray.size()];
            cityNameList = new String[certArray.size()];

            for (int i=0; i< certArray.size(); i++){

                cityNameList[i] = certArray.get(i).CITY_NAME;
                cityIDList[i] = certArray.get(i).CITYCODE;
            }
        }
    }

    /**
     * Runs the dialog work on the UI thread, closes any progress indicator and shows the server's
     * error message under a general error title.
     */
    @Override
    public void onTaskFailure(String errorCode, final String errorMessage) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.GENERAL_ERROR),errorMessage,getActivity());

            }});
    }

    /**
     * Reads SuccessCode the same way as parseFileResponseXml. On "00" it saves the fee for later
     * steps and asks the host, on the UI thread, to show the next step. Any other code, or a parse
     * error, leaves the user on this step with no message.
     */
    private void parseTCResponceXml(String s) {

        String successCode ="99";

        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(s));
            int eventType = xpp.getEventType();

            // Loop through the xpp.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")){
                            successCode = Utils.decryptFromAESString(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            if (successCode.equals("00")){

                Common.TCApplicationFee = amountString;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        listener.ownerShipChange2ButtonClicked();
                    }
                });

            }
        } catch (XmlPullParserException | IOException e) {
        }
    }

    /**
     * Asks for the documents required for service "20" with fixed owner and class values of "0".
     * Without a connection it only shows an alert, and the document slots then cannot open their
     * pickers because the lists stay null.
     */
    public void getFileListAPI() {

        int isNetAvailable = Utils.checkConnection(getActivity()) ? 1 : 0;

        if (isNetAvailable ==0 ){

            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());

        }else {
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP =false;
            apiCall = "GetFileList";
            String sTokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:GetFileList>" +
                    "<mob:commonOwnerType>"+ Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                    "<mob:ownerType>"+ Utils.encryptToAESString("0") + "</mob:ownerType>" +
                    "<mob:commonAccountClass>"+ Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                    "<mob:accountClass>"+ Utils.encryptToAESString("0") + "</mob:accountClass>" +
                    "<mob:serviceId>"+ Utils.encryptToAESString("20") + "</mob:serviceId>" +
                    "<mob:valSecToken>" + sTokenID + "</mob:valSecToken></mob:GetFileList>"
                    + Utils.commonSoapEndForColdFusion;

            new SOAPRequest(TemporaryConnectionStep1.this, Utils.GetFileListSoapAction, request, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }
    }

    /**
     * Resets every slot, then lays out blocks for the number of listed documents. With one
     * document, doc2 and doc3 flags are preset true; with two, only doc3 flags are. With three or
     * more, all six flags must be earned, and only the first three documents are shown. Each
     * slot's ID and size limit go into fileIDn and fileSizen for uploadFile.
     */
    public void showDocuments(){

        refreshDocumentView();

        if (fileIDList.length == 1) {

            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);

            tv_required_doc_one.setText(fileNameList[0]);


            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;

            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";


            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;

        }else if (fileIDList.length == 2) {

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

        }else if (fileIDList.length == 3) {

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
     * Returns all three documents to image mode with empty flags and the upload icon.
     * showDocuments calls it before presetting flags, so the presets are not overwritten.
     */
    public void refreshDocumentView() {

        isSelectDoc1FirstPage =false;
        isSelectDoc1SecondPage = false;

        isFirstPDF =false;

        tv_req_doc1_pdf_name.setText("");
        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

        isSelectDoc2FirstPage =false;
        isSelectDoc2SecondPage = false;

        isSecondPDF =false;

        tv_req_doc2_pdf_name.setText("");
        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

        isSelectDoc3FirstPage =false;
        isSelectDoc3SecondPage = false;

        isThirdPDF =false;

        tv_req_doc3_pdf_name.setText("");
        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * CAMERA_REQUEST is the request code for image capture results. MY_CAMERA_PERMISSION_CODE is
     * used for the camera permission request. READ_REQUEST_CODE serves for both PDF picks and
     * permission results.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int READ_REQUEST_CODE = 42;

    /**
     * Opens the system document picker, limited to openable PDF files, once the document list is
     * loaded and Utils.checkPermission passes. If the check fails, nothing opens here. The picked
     * document comes back through onActivityResult under READ_REQUEST_CODE.
     */
    public void performFileSearch() {
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            if (Utils.checkPermission(getContext())) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, READ_REQUEST_CODE);
            }
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    /**
     * Offers camera, gallery or cancel, and tells the choice apart by comparing the tapped text
     * with the same strings. The gallery opens only when Utils.checkPermission passes. The camera
     * either opens directly or first asks for the CAMERA permission.
     */
    private void showPictureDialog() {

        if (fileNameList!=null && fileIDList!=null && fileSizeList!=null) {

            final CharSequence[] items = { getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL) };

            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    boolean permission = Utils.checkPermission(contexts);
                    if (items[item].equals(getString(R.string.GALLERY))) {

                        if (permission) {
                            choosePhotoFromGallary();
                        }

                    } else if (items[item].equals(getString(R.string.CAMERA))) {

                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhotoFromCamera();
                        }else{
                            askPermission();
                        }

                    } else if (items[item].equals(getString(R.string.CANCEL))) {
                        dialog.dismiss();
                    }
                }
            });

            builder.show();
        }else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    /**
     * A camera grant starts the capture the user asked for, and a denial shows a toast asking the
     * user to tap again. A grant under READ_REQUEST_CODE opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == MY_CAMERA_PERMISSION_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
            }

        }else if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }

    }

    /**
     * The gallery result comes back under GALLERY.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * The capture result comes back under CAMERA_REQUEST.
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Turns a picker result into an upload. Gallery and camera images are resized with 500 as the
     * size argument and passed to getImage. PDFs are copied to a file whose path is kept in
     * pdfPath. A cancelled result of any kind returns before anything changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_CANCELED)
            return;

        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    getImage(Utils.getResizedBitmap(MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI), 500),contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = null;
                    // When the camera returns no URI, the image comes from the "data" extra of the
                    // result instead.
                    if (uri == null) {
                         bitmap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    }else{
                        bitmap = getBitmapFromUri(uri);
                    }

                    getImage(Utils.getResizedBitmap(bitmap, 500), uri);
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        } else if (requestCode ==  READ_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                String pName = null;
                if (data != null) {
                    uri = data.getData();
                }

                try {
                    // uploadFile reads the PDF from pdfPath, so the picked document is first
                    // resolved to a File here. If that fails, nothing is marked or uploaded.
                    File file = FileUtil.from(contexts,uri);
                    Log.d("file", "File...:::: uti - "+file.getPath()+" file -" + file + " : " + file.exists());
                    pdfPath = file.getPath();
                    pName = file.getName();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the slot named by imageSelection changes. Its flag is set before the upload
                // starts, and uploadFile clears it again if the upload fails.
                if (imageSelection.equals("firstPage_doc1_pdf")) {
                    isSelectDoc1FirstPage = true;
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText(pName);
                    uploadFile(uri,"2","P",fileID1,fileSize1);
                }
                if (imageSelection.equals("firstPage_doc2_pdf")) {
                    isSelectDoc2FirstPage = true;
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText(pName);
                    uploadFile(uri,"2","P",fileID2,fileSize2);
                }

                if (imageSelection.equals("firstPage_doc3_pdf")) {
                    isSelectDoc3FirstPage = true;
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText(pName);
                    uploadFile(uri,"2","P",fileID3,fileSize3);
                }
            }
        }
    }

    /**
     * Opens the URI read-only, decodes it and closes the descriptor. BitmapFactory returns null
     * when the content cannot be decoded.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                requireActivity().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return bitmap;
    }

    /**
     * pathName is the saved JPEG of the latest image and pdfPath the copied file of the latest
     * PDF. uploadFile reads whichever one suits the file type as soon as it is called.
     */
    File pathName;
    String pdfPath;

    /**
     * Compresses the image as JPEG at quality 90 and saves a file copy for upload. It rejects the
     * image if the compressed size exceeds 512 KB, and otherwise fills the slot named by
     * imageSelection and uploads it.
     */
    private void getImage(Bitmap resizedBitmap,Uri uri) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        pathName = Common.saveImageFile(resizedBitmap, activity);
        byte[] byteArray = bytes.toByteArray();

        // Integer division truncates, so the one-decimal rounding that follows leaves the value
        // whole. A 525,000-byte image gives 512 and passes; 525,312 bytes gives 513 and is
        // rejected.
        int size = byteArray.length / 1024;

        float size2 = (float) size * 10;
        size2 = Math.round(size2);
        size2 = size2 / 10;

        // Maximum image size in KB
        Float max = 512.0F;

        if (size2 > max){

            Toast.makeText(contexts, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
            return;
        }

        // The arguments "1" and "F" send the file as an image and as the first page; "B" marks a
        // second page. Each document uses the ID and size limit that showDocuments stored for its
        // slot.
        if (imageSelection.equals("firstPage_doc1")) {
            doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc1FirstPage = true;
            uploadFile(uri,"1","F",fileID1,fileSize1);
        }
        if (imageSelection.equals("secondPage_doc1")) {
            doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc1SecondPage = true;
            uploadFile(uri,"1","B",fileID1,fileSize1);
        }
        if (imageSelection.equals("firstPage_doc2")) {
            doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc2FirstPage = true;
            uploadFile(uri,"1","F",fileID2,fileSize2);
        }
        if (imageSelection.equals("secondPage_doc2")) {
            doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc2SecondPage = true;
            uploadFile(uri,"1","B",fileID2,fileSize2);
        }
        if (imageSelection.equals("firstPage_doc3")) {
            doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_first_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc3FirstPage = true;
            uploadFile(uri,"1","F",fileID3,fileSize3);
        }
        if (imageSelection.equals("secondPage_doc3")) {
            doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            iv_req_doc3_last_page_uploader.setImageBitmap(resizedBitmap);
            isSelectDoc3SecondPage = true;
            uploadFile(uri,"1","B",fileID3,fileSize3);
        }
    }

    /**
     * One ID and size limit per document slot, set by showDocuments. Unused slots keep "" and "0".
     */
    String fileSize1 ="0" ,fileID1 ="", fileSize2 ="0" ,fileID2 ="", fileSize3 ="0" ,fileID3 ="";
    /**
     * Posts one page as a multipart form to the upload address saved in preferences, with
     * "FileUpload.cfm" replaced by "OthServFileUpload.cfm/". The text parts carry the token,
     * customer ID, file type, side, document ID, reference suffix and service "20". The call runs
     * asynchronously and reports only failures.
     */
    private void uploadFile(Uri imgUri, String checkImg, String fb, String docID, final String file_size_in_kb) {

        ProgressManager.showProgress(contexts);
        String baseURLStr = Common.getDataFromPref("FileUpldURLIdentifier", getActivity());
        // Retrofit requires a base URL ending in "/", which is why the slash is appended.
        baseURLStr = baseURLStr.replace("FileUpload.cfm","OthServFileUpload.cfm"+"/");

        String sTokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        // At least one dash is needed in TempRefNo, because element [1] is sent.
        String [] tempReNo = TempRefNo.split("-");

        File file;
        // checkImg "1" uploads the saved JPEG; any other value uploads the copied PDF.
        if (checkImg.equals("1")) {
            file = pathName;
        } else {
            file = new File(pdfPath);
        }

        // The file's media type follows checkImg, and the file is sent as the "valFile" part.
        RequestBody requestFile = RequestBody.create(MediaType.parse(checkImg.equals("1") ? "image/jpg" : "application/pdf"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);

        RequestBody sAppCode = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        RequestBody sectokn = RequestBody.create(MediaType.parse("text/plain"), sTokenID);
        RequestBody sCustID = RequestBody.create(MediaType.parse("text/plain"), customerIDString);
        RequestBody sFileType = RequestBody.create(MediaType.parse("text/plain"), checkImg);
        RequestBody side = RequestBody.create(MediaType.parse("text/plain"), fb);
        RequestBody sDocID = RequestBody.create(MediaType.parse("text/plain"), docID);
        RequestBody sTempRefNo = RequestBody.create(MediaType.parse("text/plain"), tempReNo[1]);
        RequestBody sServiceID = RequestBody.create(MediaType.parse("text/plain"), "20");
        // The same customer ID is sent a second time in this part.
        RequestBody sGUID = RequestBody.create(MediaType.parse("text/plain"), customerIDString);

        Log.d("requestURL:", baseURLStr);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURLStr)
                .addConverterFactory(GsonConverterFactory.create()).build();
        OtherServFileService fileUploadInterface = retrofit.create(OtherServFileService.class);
        Call<ResponseBody> serverCom = fileUploadInterface.postImage(body, sAppCode, sectokn, sFileType, sServiceID, sCustID, side, sDocID, sTempRefNo, sGUID);
        // The selection is copied now, because a later pick may change imageSelection before this
        // callback runs.
        final String selection = imageSelection;

        serverCom.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers these callbacks on the main thread on Android, so the dialogs
                // below can be shown directly.
                ProgressManager.dismissProgress();
                String errorMessage = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + file_size_in_kb;

                // Any status other than 200 is reported as a size problem, quoting the size limit
                // that came with this document type, and the slot is no longer marked as chosen.
                if (response.code() != 200) {
                    clearUploadFlag(selection);
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), errorMessage, activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressManager.dismissProgress();
                // A network failure shows an alert and clears the slot flag set before the upload.
                clearUploadFlag(selection);
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
            }
        });
    }

    /**
     * A first-page key clears the flag whether it ends in "_pdf" or not, because startsWith
     * matches both forms; second-page keys match exactly. This undoes the flag set in getImage or
     * onActivityResult when an upload fails.
     */
    private void clearUploadFlag(String selection) {
        if (selection.startsWith("firstPage_doc1")) isSelectDoc1FirstPage = false;
        if (selection.equals("secondPage_doc1")) isSelectDoc1SecondPage = false;
        if (selection.startsWith("firstPage_doc2")) isSelectDoc2FirstPage = false;
        if (selection.equals("secondPage_doc2")) isSelectDoc2SecondPage = false;
        if (selection.startsWith("firstPage_doc3")) isSelectDoc3FirstPage = false;
        if (selection.equals("secondPage_doc3")) isSelectDoc3SecondPage = false;
    }

    // Ask for CAMERA permission
    public void askPermission() {

        askForPermission();
    }

    /**
     * Asks for the camera permission when it is missing; the answer arrives in
     * onRequestPermissionsResult under MY_CAMERA_PERMISSION_CODE. If the permission is already
     * granted, it only shows a toast and does not open the camera.
     */
    private void askForPermission() {
        int result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA);

        if (result != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {

                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            } else {

                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }

        }else{
            Toast.makeText(getActivity(), Manifest.permission.CAMERA + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }
}
