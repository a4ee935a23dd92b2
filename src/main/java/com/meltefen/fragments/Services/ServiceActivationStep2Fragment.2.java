package com.meltefen.fragments.Services;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of the service activation form. It collects personal and address details and up to
 * three required documents. Each document is either two images (first and last page) or a single
 * PDF, chosen with its segmented control. As DatePickerDialog.OnDateSetListener it receives the
 * date picked for the date of birth.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    Context contexts;

    ScrollView mScrollView;

    TextView tv_personal_details_head, tv_required_doc_one, tv_required_doc_two, tv_required_doc_three, tv_step2_customer_type,
            tv_step2_title, tv_step2_nationality, tv_step2_category_type, tv_step2_sub_category_type, tv_step2_gender,
            tv_step2_perfared_lng, tv_step2_Emirates, tv_step2_City, tv_step2_pobox_City;

    EditText et_step2_first_name_english, et_step2_last_name_english, et_step2_first_name_arabic, et_step2_last_name_arabic, et_step2_full_name_arabic,
            et_step2_street_name, et_step2_building_name, et_step2_flat_name, et_step2_po_box_no, et_step2_premise_number, et_step2_id_no;

    TextView tv_step2_id_type;

    RelativeLayout relativeLayoutNationality, relativeLayoutGender;

    EditText etDateOfBirth;

    TextInputLayout layoutUser;

    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader,
            iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader,
            iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;

    TextView tv_req_doc1_first_page, tv_req_doc1_second_page,
            tv_req_doc2_first_page, tv_req_doc2_second_page,
            tv_req_doc3_first_page, tv_req_doc3_second_page,
            tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name;

    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout;
    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3;

    CheckBox termsCheckbox;
    TextView tv_terms_condition;

    // Date format
    private SimpleDateFormat dateFormatter;

    /**
     * Names the slot and kind of the next pick, for example "firstPage_doc1" or
     * "firstPage_doc1_pdf".
     */
    private String imageSelection;

    List<Bitmap> imageUploadBitmap, imageUploadBitmap2, imageUploadBitmap3;
    List<File> imageUploadFile, imageUploadFile2, imageUploadFile3;

    RestResponseCommonViewModel viewModel;
    DropDownRestResponseModel viewModelDropDown;

    OmniChannelReqResp omniResponse;

    /**
     * Per-document state. The PDF flags say whether a document is in PDF mode. The Select flags
     * say whether each page slot counts as filled. They hold no value until the segmented controls
     * set them.
     */
    Boolean isFirstPDF, isSecondPDF, isThirdPDF;
    Boolean isSelectDoc1FirstPage, isSelectDoc1SecondPage,
            isSelectDoc2FirstPage, isSelectDoc2SecondPage,
            isSelectDoc3FirstPage, isSelectDoc3SecondPage;

    /**
     * File IDs of the three required documents. Only the "_P" keys are built from them here.
     */
    String fileID1, fileID2, fileID3;
    String customerID;
    JSONObject omniFileDataJObj;
    String UploadedFilehtml;
    String fileIDVariable;

    /**
     * True only when the PDF shown for a document was loaded from omni file data rather than
     * picked on the device.
     */
    Boolean isFirstPDFOmni, isSecondPDFOmni, isThirdPDFOmni;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_activation_step2,
                container, false);

        // Calling create on the factory directly builds a new instance. These view models are not
        // kept in the fragment's store, so they are not shared or retained across view recreation.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(RestResponseCommonViewModel.class);

        viewModelDropDown = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(DropDownRestResponseModel.class);

        TextView tv_step2_submit = (TextView) v.findViewById(R.id.tv_step2_submit);

        mScrollView = (ScrollView) v.findViewById(R.id.sa2_scrollview);

        // Posting defers the scroll until after layout. fullScroll then works on measured content,
        // and the form opens at the top even though focus is moved to the date field below.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // Locale.US keeps the digits ASCII whatever the device language. For example, 5 March 1990
        // becomes "05-03-1990".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        layoutUser = (TextInputLayout) v.findViewById(R.id.dob_textInputLayout);

        // The stored customer ID is used to fetch omni channel data below.
        customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);

        tv_req_doc1_first_page = (TextView) v.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) v.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) v.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) v.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) v.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) v.findViewById(R.id.tv_req_doc3_second_page);

        tv_personal_details_head = (TextView) v.findViewById(R.id.tv_personal_details_head);

        tv_req_doc1_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) v.findViewById(R.id.tv_req_doc3_pdf_name);

        iv_req_doc1_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) v.findViewById(R.id.iv_req_doc3_last_page_uploader);

        relativeLayoutNationality = (RelativeLayout) v.findViewById(R.id.relativeLayoutNationality);
        relativeLayoutGender = (RelativeLayout) v.findViewById(R.id.relativeLayoutGender);

        tv_required_doc_one = (TextView) v.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView) v.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView) v.findViewById(R.id.tv_required_doc_three);

        et_step2_first_name_english = (EditText) v.findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = (EditText) v.findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = (EditText) v.findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = (EditText) v.findViewById(R.id.et_step2_last_name_arabic);
        et_step2_full_name_arabic = (EditText) v.findViewById(R.id.et_step2_full_name_arabic);
        et_step2_street_name = (EditText) v.findViewById(R.id.et_step2_street_name);
        et_step2_building_name = (EditText) v.findViewById(R.id.et_step2_building_name);
        et_step2_flat_name = (EditText) v.findViewById(R.id.et_step2_flat_name);
        et_step2_po_box_no = (EditText) v.findViewById(R.id.et_step2_po_box_no);

        // PDF name labels stay hidden until a document is switched to PDF mode.
        tv_req_doc1_pdf_name.setVisibility(View.GONE);
        tv_req_doc2_pdf_name.setVisibility(View.GONE);
        tv_req_doc3_pdf_name.setVisibility(View.GONE);

        et_step2_premise_number = (EditText) v.findViewById(R.id.et_step2_premise_number);

        tv_step2_customer_type = (TextView) v.findViewById(R.id.tv_step2_customer_type);

        tv_step2_customer_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup title is "please select" plus this row's label. The second argument
                // tells showPopup which list to offer.
                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW2);

                showPopup(title, "customerType");

            }
        });

        tv_step2_category_type = (TextView) v.findViewById(R.id.tv_step2_category_type);

        tv_step2_category_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW3);

                // "categoryType" selects the category list in showPopup.
                showPopup(title, "categoryType");

            }
        });

        tv_step2_sub_category_type = (TextView) v.findViewById(R.id.tv_step2_sub_category_type);

        tv_step2_sub_category_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW4);

                // "subcategoryType" selects the sub-category list in showPopup.
                showPopup(title, "subcategoryType");

            }
        });

        tv_step2_title = (TextView) v.findViewById(R.id.tv_step2_title);

        tv_step2_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW8);

                showPopup(title, "title");

            }
        });

        tv_step2_nationality = (TextView) v.findViewById(R.id.tv_step2_nationality);

        tv_step2_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW7);

                showPopup(title, "nationality");

            }
        });

        tv_step2_gender = (TextView) v.findViewById(R.id.tv_step2_gender);

        tv_step2_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW14);

                showPopup(title, "gender");

            }
        });

        tv_step2_perfared_lng = (TextView) v.findViewById(R.id.tv_step2_perfared_lng);

        tv_step2_perfared_lng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW13);

                showPopup(title, "languagePref");

            }
        });

        tv_step2_Emirates = (TextView) v.findViewById(R.id.tv_step2_Emirates);

        tv_step2_Emirates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                // The emirates, city and PO box city rows pass different keys, so each gets its
                // own list.
                showPopup(title, "emiratesSelect");

            }
        });

        tv_step2_City = (TextView) v.findViewById(R.id.tv_step2_City);

        tv_step2_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                showPopup(title, "CitySelect");

            }
        });

        tv_step2_pobox_City = (TextView) v.findViewById(R.id.tv_step2_pobox_City);

        tv_step2_pobox_City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SER_STEP2_ROW16);

                showPopup(title, "poBoxCitySelect");

            }
        });

        et_step2_id_no = (EditText) v.findViewById(R.id.et_step2_id_no);
        tv_step2_id_type = (TextView) v.findViewById(R.id.tv_step2_id_type);

        etDateOfBirth = (EditText) v.findViewById(R.id.et_step2_dob);
        // TYPE_NULL stops the soft keyboard from opening. The date is entered only through the
        // picker opened by setDateTimeField.
        etDateOfBirth.setInputType(InputType.TYPE_NULL);
        etDateOfBirth.requestFocus();
        // The date of birth starts empty on every view creation.
        etDateOfBirth.setText("");
        etDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateTimeField();
            }
        });

        // Each document keeps its own file and bitmap lists. They are recreated with every view,
        // so picks from an earlier view are not carried over.
        imageUploadFile = new ArrayList<File>();
        imageUploadFile.clear();

        imageUploadFile2 = new ArrayList<File>();
        imageUploadFile2.clear();

        imageUploadFile3 = new ArrayList<File>();
        imageUploadFile3.clear();

        imageUploadBitmap = new ArrayList<Bitmap>();
        imageUploadBitmap.clear();

        imageUploadBitmap2 = new ArrayList<Bitmap>();
        imageUploadBitmap2.clear();

        imageUploadBitmap3 = new ArrayList<Bitmap>();
        imageUploadBitmap3.clear();

        // Created before getOmniChannelData is called, so the segment listeners always have a
        // response object to read file data from.
        omniResponse = new OmniChannelReqResp();

        // Omni data and the emirates list are fetched only when whichFragment is "2".
        if (Common.whichFragment.equals("2")) {

            getOmniChannelData(customerID);

            getEmiratesListRest();

        }

        required_documents_one_layout = (LinearLayout) v.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout) v.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout) v.findViewById(R.id.required_documents_three_layout);

        // The third document block is hidden at first. Only documents one and two show until
        // something makes it visible.
        required_documents_three_layout.setVisibility(View.GONE);

        segmented_doc1 = (SegmentedGroup) v.findViewById(R.id.required_doc1_segmented_control);
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc1_image:

                        // Going back to image mode clears both page flags and the shown PDF name.
                        // Both pages must then be picked again before this document counts as
                        // filled.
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

                        // Stored file data is checked only when the omni response carries some. An
                        // empty string skips JSON parsing and goes straight to a blank PDF slot.
                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            // The omni file data stores a document's PDF under its file ID plus
                            // "_P". For example, fileID1 "12" gives the key "12_P". The click
                            // handler on the PDF name builds the same key.
                            fileIDVariable = fileID1 + "_P";

                            // A PDF for this document is already on record. Both page flags are
                            // set, so the slot counts as filled without a new pick. The PDF icon
                            // and stored file name are shown. isFirstPDFOmni routes later taps on
                            // the name to the stored file.
                            if (data.has(fileIDVariable)) {

                                isFirstPDF = true;
                                isFirstPDFOmni = true;
                                isSelectDoc1FirstPage = true;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                // The page label is made INVISIBLE, not GONE, so it keeps its
                                // space and the row does not shift. The last-page uploader is
                                // removed entirely.
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc1_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                // PDF mode with nothing on record. The second-page flag is true
                                // because PDF mode has no last page. The first-page flag stays
                                // false until a file is picked.
                                isFirstPDF = true;
                                isSelectDoc1FirstPage = false;
                                isSelectDoc1SecondPage = true;
                                tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            isFirstPDF = true;
                            isSelectDoc1FirstPage = false;
                            isSelectDoc1SecondPage = true;
                            tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }

                        break;

                    default:
                        break;
                }
            }
        });

        segmented_doc2 = (SegmentedGroup) v.findViewById(R.id.required_doc2_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            // Document 2 uses the same "_P" key rule with fileID2.
                            fileIDVariable = fileID2 + "_P";

                            if (data.has(fileIDVariable)) {

                                ((RadioButton) segmented_doc2.getChildAt(1)).setChecked(true);

                                isSelectDoc2FirstPage = true;
                                isSelectDoc2SecondPage = true;
                                isSecondPDF = true;
                                isSecondPDFOmni = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc2_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                isSelectDoc2FirstPage = false;
                                isSelectDoc2SecondPage = true;
                                isSecondPDF = true;
                                tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            isSelectDoc2FirstPage = false;
                            isSelectDoc2SecondPage = true;
                            isSecondPDF = true;
                            tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }
                        break;

                    default:
                        break;
                }
            }
        });

        segmented_doc3 = (SegmentedGroup) v.findViewById(R.id.required_doc3_segmented_control);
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
                        break;

                    case R.id.required_doc3_pdf:

                        if (omniResponse.getFileData().length() > 0) {

                            JSONObject data = null;

                            try {

                                data = new JSONObject(omniResponse.getFileData());

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }

                            // Document 3 uses the same "_P" key rule with fileID3.
                            fileIDVariable = fileID3 + "_P";

                            if (data.has(fileIDVariable)) {

                                isSelectDoc3FirstPage = true;
                                isSelectDoc3SecondPage = true;
                                isThirdPDF = true;
                                isThirdPDFOmni = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);

                                try {

                                    tv_req_doc3_pdf_name.setText((String) data.get(fileIDVariable));

                                } catch (JSONException e) {

                                    e.printStackTrace();

                                }

                            } else {

                                isSelectDoc3FirstPage = false;
                                isSelectDoc3SecondPage = true;
                                isThirdPDF = true;
                                tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                                tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                                iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                                tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                            }

                        } else {

                            isSelectDoc3FirstPage = false;
                            isSelectDoc3SecondPage = true;
                            isThirdPDF = true;
                            tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));
                            tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                            iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                            tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                            iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        }
                        break;

                    default:
                        break;
                }
            }
        });

        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFirstPDF) {

                    showPictureDialog();

                    // Image mode opens the picture dialog and tags the pick as a page image. PDF
                    // mode tags it with "_pdf" and opens a file search instead.
                    imageSelection = "firstPage_doc1";

                } else {

                    imageSelection = "firstPage_doc1_pdf";

                    performFileSearch();

                }

            }
        });

        tv_req_doc1_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFirstPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc1";

                } else {

                    imageSelection = "firstPage_doc1_pdf";

                    // A tap on the PDF name shows the stored file only when the omni channel is
                    // "Yes", this PDF came from omni data, and that data is non-empty. In every
                    // other case a new file is searched for, including a missing key or a JSON
                    // error.
                    if (Common.omniChannelYesNo.equals("Yes")
                            && isFirstPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID1 + "_P")) {

                                // The key is checked on a freshly parsed copy of the file data,
                                // but the value is read from omniFileDataJObj.
                                UploadedFilehtml = omniFileDataJObj.getString(fileID1 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

                }

            }
        });

        // The last page is always an image. Its uploader is visible only in image mode.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPictureDialog();

                imageSelection = "secondPage_doc1";

            }
        });

        tv_req_doc2_pdf_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isSecondPDF) {

                    showPictureDialog();

                    imageSelection = "firstPage_doc2";

                } else {

                    imageSelection = "firstPage_doc2_pdf";

                    // Same rule as document 1. The stored PDF is shown only for omni data,
                    // otherwise a new file is searched for.
                    if (Common.omniChannelYesNo.equals("Yes")
                            && isSecondPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID2 + "_P")) {

                                UploadedFilehtml = omniFileDataJObj.getString(fileID2 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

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

                    // Same rule as document 1, keyed by fileID3 plus "_P".
                    if (Common.omniChannelYesNo.equals("Yes")
                            && isThirdPDFOmni
                            && omniResponse.getFileData().length() > 0) {

                        try {

                            JSONObject data = new JSONObject(omniResponse.getFileData());

                            if (data.has(fileID3 + "_P")) {

                                UploadedFilehtml = omniFileDataJObj.getString(fileID3 + "_P");

                                loadWebViewMethod(UploadedFilehtml);

                            } else {

                                performFileSearch();

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            performFileSearch();

                        }

                    } else {

                        performFileSearch();

                    }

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

        termsCheckbox = (CheckBox) v.findViewById(R.id.cb_terms);

        tv_terms_condition = (TextView) v.findViewById(R.id.tv_terms_condition);

        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // Not cancelable, so the dialog closes only through the terms link or the close
                // button.
                alertDialogBuilder.setCancelable(false);
                View customLayout = getLayoutInflater().inflate(R.layout.popup_terms_conditions, null);

                alertDialogBuilder.setView(customLayout);

                final AlertDialog alert = alertDialogBuilder.create();
                // ColorDrawable(0) makes the window background fully transparent. Only the custom
                // layout's own shape is drawn, without the default dialog frame.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is shown before its views are wired. Listeners set afterwards still
                // apply to the views already on screen.
                alert.show();

                TextView tvTermsLink = (TextView) customLayout.findViewById(R.id.tv_MOVEIN_OWC_TERMS);

                tvTermsLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is dismissed before the link opens, so it is not still
                        // showing when the user returns.
                        alert.cancel();

                        String url = null;

                        // Only the "en" preference picks the English page. Any other value,
                        // including a missing preference, falls through to the Arabic page.
                        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity())))
                            url = "https://utility-portal.example/en/Services/eServices/Pages/Service-Activation.aspx?Type=1&Code=357-03-004-000";
                        else
                            url = "https://utility-portal.example/ar/Services/eServices/Pages/Service-Activation.aspx?Type=1&Code=357-03-004-000";

                        // ACTION_VIEW hands the page to whichever installed app handles web links.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                });


                TextView tvClose = (TextView) customLayout.findViewById(R.id.tv_close);

                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.cancel();

                    }
                });

            }
        });

        // All checks and sending happen in submitReq.
        tv_step2_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitReq();

            }
        });

        return v;
    }
}
