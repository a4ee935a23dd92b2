/*
 * Gives typed access to the 62 views of the perm_disc_step2_fragment layout and its root, so
 * callers read final fields instead of searching the view tree each time. Control runs from
 * inflate, which builds the tree, into bind, which looks up every required id under the root and
 * only then calls the private constructor with all views at once. If any id is not found, bind
 * stops at that id and throws a NullPointerException naming it, so a binding that is returned
 * never holds a null field. Most fields come in three parallel groups numbered 1 to 3, next to
 * account, contact, property, customer-type and reason views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.utils.FormsTextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Final, with a private constructor, so the static bind method is the only way to get an instance,
 * and every instance comes from one full pass of lookups over a single root.
 */
public final class PermDiscStep2FragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * whatever root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field type must match the class of the view that carries its id, or bind fails with a
   * ClassCastException instead of the missing-view error. Here, for example, btn_back must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final EditText etPremiseAccNo;

  @NonNull
  public final EditText etReason;

  /**
   * FormsTextInputLayout is the app's own class from com.meltefen.utils. Its three fields are
   * found and stored exactly like the platform views.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType2;

  @NonNull
  public final FormsTextInputLayout inputLayoutPropertyType;

  /**
   * Six ImageViews, a FirstPage and a LastPage uploader for each of groups 1 to 3. The digit in
   * each name is the only thing that ties a field to its group.
   */
  @NonNull
  public final ImageView ivReqDoc1FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc1LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc2FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc2LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc3FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc3LastPageUploader;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

  @NonNull
  public final LinearLayout llPropertyTypeBox;

  @NonNull
  public final LinearLayout llReasoonDisc;

  /**
   * For each of groups 1 to 3 there is an UploadButton container and an UploadHeadText container.
   * Both are plain LinearLayouts, so any click or visibility handling is set on them by the
   * caller.
   */
  @NonNull
  public final LinearLayout llReqDoc1UploadButton;

  @NonNull
  public final LinearLayout llReqDoc1UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc2UploadButton;

  @NonNull
  public final LinearLayout llReqDoc2UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc3UploadButton;

  @NonNull
  public final LinearLayout llReqDoc3UploadHeadText;

  /**
   * Each group has two RadioButtons, named Image and Pdf, and a SegmentedGroup from the
   * info.hoang8f segmented library declared right after them. bind finds the buttons and the group
   * by separate ids and does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc1SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc2Image;

  @NonNull
  public final RadioButton requiredDoc2Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc2SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc3Image;

  @NonNull
  public final RadioButton requiredDoc3Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc3SegmentedControl;

  /**
   * One outer container and one container per group. They are declared in the order One, Three,
   * Two, which follows the alphabetical order of their ids rather than the numeric order.
   */
  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  /**
   * The only ScrollView in the binding. Scrolling it, for example to bring an invalid field into
   * view, is left to the caller.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * These five TextViews are separate from the EditTexts above. Their text is set by the caller
   * and is not read back from user input by this class.
   */
  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBpNumber;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPdStep1Proceed;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvReasonDisconnection;

  /**
   * Per-group labels: first page, PDF name and second page for each of groups 1 to 3, in the same
   * digit-based grouping as the uploaders.
   */
  @NonNull
  public final TextView tvReqDoc1FirstPage;

  @NonNull
  public final TextView tvReqDoc1PdfName;

  @NonNull
  public final TextView tvReqDoc1SecondPage;

  @NonNull
  public final TextView tvReqDoc2FirstPage;

  @NonNull
  public final TextView tvReqDoc2PdfName;

  @NonNull
  public final TextView tvReqDoc2SecondPage;

  @NonNull
  public final TextView tvReqDoc3FirstPage;

  @NonNull
  public final TextView tvReqDoc3PdfName;

  @NonNull
  public final TextView tvReqDoc3SecondPage;

  @NonNull
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvRequiredDocOne;

  @NonNull
  public final TextView tvRequiredDocThree;

  @NonNull
  public final TextView tvRequiredDocTwo;

  @NonNull
  public final TextView tvServiceMeterType;

  /**
   * Bound as plain View, so callers get only View methods unless they cast. A cast to a wrong
   * subtype would fail only at the caller, not in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, and called only from bind. Many parameters share a type, so swapping two TextViews or
   * LinearLayouts in the call at the end of bind would still compile but would wire fields to the
   * wrong views. The argument order there must match this list exactly.
   */
  private PermDiscStep2FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBack, @NonNull LinearLayout contractDetailsLayout,
      @NonNull EditText etPremiseAccNo, @NonNull EditText etReason,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutCustomerType2,
      @NonNull FormsTextInputLayout inputLayoutPropertyType,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader, @NonNull ImageView ivReqDoc3LastPageUploader,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llFrag2Layout,
      @NonNull LinearLayout llPropertyTypeBox, @NonNull LinearLayout llReasoonDisc,
      @NonNull LinearLayout llReqDoc1UploadButton, @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton, @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton, @NonNull LinearLayout llReqDoc3UploadHeadText,
      @NonNull RadioButton requiredDoc1Image, @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl,
      @NonNull RadioButton requiredDoc2Image, @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl,
      @NonNull RadioButton requiredDoc3Image, @NonNull RadioButton requiredDoc3Pdf,
      @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBpNumber, @NonNull TextView tvEmail,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPdStep1Proceed, @NonNull TextView tvPropertyType,
      @NonNull TextView tvReasonDisconnection, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvServiceMeterType, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    // Plain stores with no checks. Non-null values rely entirely on bind having tested each lookup
    // before it calls the constructor.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contractDetailsLayout = contractDetailsLayout;
    this.etPremiseAccNo = etPremiseAccNo;
    this.etReason = etReason;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutCustomerType2 = inputLayoutCustomerType2;
    this.inputLayoutPropertyType = inputLayoutPropertyType;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llPropertyTypeBox = llPropertyTypeBox;
    this.llReasoonDisc = llReasoonDisc;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.requiredDoc1Image = requiredDoc1Image;
    this.requiredDoc1Pdf = requiredDoc1Pdf;
    this.requiredDoc1SegmentedControl = requiredDoc1SegmentedControl;
    this.requiredDoc2Image = requiredDoc2Image;
    this.requiredDoc2Pdf = requiredDoc2Pdf;
    this.requiredDoc2SegmentedControl = requiredDoc2SegmentedControl;
    this.requiredDoc3Image = requiredDoc3Image;
    this.requiredDoc3Pdf = requiredDoc3Pdf;
    this.requiredDoc3SegmentedControl = requiredDoc3SegmentedControl;
    this.requiredDocumentsLayout = requiredDocumentsLayout;
    this.requiredDocumentsOneLayout = requiredDocumentsOneLayout;
    this.requiredDocumentsThreeLayout = requiredDocumentsThreeLayout;
    this.requiredDocumentsTwoLayout = requiredDocumentsTwoLayout;
    this.sa2Scrollview = sa2Scrollview;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBpNumber = tvBpNumber;
    this.tvEmail = tvEmail;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOwnerName = tvOwnerName;
    this.tvPdStep1Proceed = tvPdStep1Proceed;
    this.tvPropertyType = tvPropertyType;
    this.tvReasonDisconnection = tvReasonDisconnection;
    this.tvReqDoc1FirstPage = tvReqDoc1FirstPage;
    this.tvReqDoc1PdfName = tvReqDoc1PdfName;
    this.tvReqDoc1SecondPage = tvReqDoc1SecondPage;
    this.tvReqDoc2FirstPage = tvReqDoc2FirstPage;
    this.tvReqDoc2PdfName = tvReqDoc2PdfName;
    this.tvReqDoc2SecondPage = tvReqDoc2SecondPage;
    this.tvReqDoc3FirstPage = tvReqDoc3FirstPage;
    this.tvReqDoc3PdfName = tvReqDoc3PdfName;
    this.tvReqDoc3SecondPage = tvReqDoc3SecondPage;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvServiceMeterType = tvServiceMeterType;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the same RelativeLayout that bind received, so the root and every field belong to one
   * view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Under LayoutInflater rules the root then gets no layout
   * params from a parent, so its layout_ attributes are not applied until someone adds it to a
   * container.
   */
  @NonNull
  public static PermDiscStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works with or without a parent. When attachToParent is true, parent must be non-null, because
   * it is used directly to add the new root.
   */
  @NonNull
  public static PermDiscStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With false,
    // inflate returns the layout's own root rather than the parent, and that root is what bind
    // needs. Passing parent still lets the inflater build matching layout params for it.
    View root = inflater.inflate(R.layout.perm_disc_step2_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root as the layout root while still
      // placing it inside parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a root that was inflated elsewhere, as long as that root is a
   * RelativeLayout and contains every id below. The lookups run before the cast, so a wrong root
   * type surfaces only after all 62 views have been found.
   */
  @NonNull
  public static PermDiscStep2FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block exists so that any failed lookup can jump past the constructor call to the
    // throw below. At that point id still holds the id of the lookup that failed.
    missingId: {
      // findViewById searches the root and all of its descendants. If an id appears more than
      // once, the first match found in that search is the one used.
      id = R.id.btn_back;
      // findViewById is generic, so this assignment carries a cast. A view of another class under
      // this id throws a ClassCastException here, not the missing-view error.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // contract_details_layout and tv_email were absent, the message would name
      // contract_details_layout, and tv_email would show up only after that one is fixed.
      id = R.id.contract_details_layout;
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.et_premise_acc_no;
      EditText etPremiseAccNo = rootView.findViewById(id);
      if (etPremiseAccNo == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // This id and the next two are camelCase while most others use underscores. Each id must be
      // spelled exactly as its R.id constant, and renaming a view in the layout changes the
      // constant this line needs.
      id = R.id.inputLayoutCustomerType;
      FormsTextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType2;
      FormsTextInputLayout inputLayoutCustomerType2 = rootView.findViewById(id);
      if (inputLayoutCustomerType2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutPropertyType;
      FormsTextInputLayout inputLayoutPropertyType = rootView.findViewById(id);
      if (inputLayoutPropertyType == null) {
        break missingId;
      }

      id = R.id.iv_req_doc1_first_page_uploader;
      ImageView ivReqDoc1FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc1FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc1_last_page_uploader;
      ImageView ivReqDoc1LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc1LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_first_page_uploader;
      ImageView ivReqDoc2FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc2FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_last_page_uploader;
      ImageView ivReqDoc2LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc2LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_first_page_uploader;
      ImageView ivReqDoc3FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc3FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_last_page_uploader;
      ImageView ivReqDoc3LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc3LastPageUploader == null) {
        break missingId;
      }

      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_frag2_layout;
      LinearLayout llFrag2Layout = rootView.findViewById(id);
      if (llFrag2Layout == null) {
        break missingId;
      }

      id = R.id.ll_propertyTypeBox;
      LinearLayout llPropertyTypeBox = rootView.findViewById(id);
      if (llPropertyTypeBox == null) {
        break missingId;
      }

      // Like every id here, ll_reasoon_Disc is matched exactly, mixed case included. Changing the
      // spelling in the layout alone would break compilation of this reference.
      id = R.id.ll_reasoon_Disc;
      LinearLayout llReasoonDisc = rootView.findViewById(id);
      if (llReasoonDisc == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_button;
      LinearLayout llReqDoc1UploadButton = rootView.findViewById(id);
      if (llReqDoc1UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_head_text;
      LinearLayout llReqDoc1UploadHeadText = rootView.findViewById(id);
      if (llReqDoc1UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_button;
      LinearLayout llReqDoc2UploadButton = rootView.findViewById(id);
      if (llReqDoc2UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_head_text;
      LinearLayout llReqDoc2UploadHeadText = rootView.findViewById(id);
      if (llReqDoc2UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_button;
      LinearLayout llReqDoc3UploadButton = rootView.findViewById(id);
      if (llReqDoc3UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_head_text;
      LinearLayout llReqDoc3UploadHeadText = rootView.findViewById(id);
      if (llReqDoc3UploadHeadText == null) {
        break missingId;
      }

      // For each group the buttons come before their SegmentedGroup, so if a whole group is
      // missing from the layout the error names its Image button first.
      id = R.id.required_doc1_image;
      RadioButton requiredDoc1Image = rootView.findViewById(id);
      if (requiredDoc1Image == null) {
        break missingId;
      }

      id = R.id.required_doc1_pdf;
      RadioButton requiredDoc1Pdf = rootView.findViewById(id);
      if (requiredDoc1Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc1_segmented_control;
      SegmentedGroup requiredDoc1SegmentedControl = rootView.findViewById(id);
      if (requiredDoc1SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc2_image;
      RadioButton requiredDoc2Image = rootView.findViewById(id);
      if (requiredDoc2Image == null) {
        break missingId;
      }

      id = R.id.required_doc2_pdf;
      RadioButton requiredDoc2Pdf = rootView.findViewById(id);
      if (requiredDoc2Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc2_segmented_control;
      SegmentedGroup requiredDoc2SegmentedControl = rootView.findViewById(id);
      if (requiredDoc2SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc3_image;
      RadioButton requiredDoc3Image = rootView.findViewById(id);
      if (requiredDoc3Image == null) {
        break missingId;
      }

      id = R.id.required_doc3_pdf;
      RadioButton requiredDoc3Pdf = rootView.findViewById(id);
      if (requiredDoc3Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc3_segmented_control;
      SegmentedGroup requiredDoc3SegmentedControl = rootView.findViewById(id);
      if (requiredDoc3SegmentedControl == null) {
        break missingId;
      }

      // The four container lookups follow the same alphabetical order as their fields, so the
      // Three container is checked before the Two container.
      id = R.id.required_documents_layout;
      LinearLayout requiredDocumentsLayout = rootView.findViewById(id);
      if (requiredDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_one_layout;
      LinearLayout requiredDocumentsOneLayout = rootView.findViewById(id);
      if (requiredDocumentsOneLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_three_layout;
      LinearLayout requiredDocumentsThreeLayout = rootView.findViewById(id);
      if (requiredDocumentsThreeLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_two_layout;
      LinearLayout requiredDocumentsTwoLayout = rootView.findViewById(id);
      if (requiredDocumentsTwoLayout == null) {
        break missingId;
      }

      // The ScrollView is looked up by id like the others; whether it contains the views found
      // around it does not affect the binding.
      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bp_number;
      TextView tvBpNumber = rootView.findViewById(id);
      if (tvBpNumber == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_pd_step1_proceed;
      TextView tvPdStep1Proceed = rootView.findViewById(id);
      if (tvPdStep1Proceed == null) {
        break missingId;
      }

      id = R.id.tv_property_type;
      TextView tvPropertyType = rootView.findViewById(id);
      if (tvPropertyType == null) {
        break missingId;
      }

      // The only lookup whose id mixes an underscore and a capital letter inside the name. It
      // follows the same rule as the others, with an exact match required.
      id = R.id.tv_reason_Disconnection;
      TextView tvReasonDisconnection = rootView.findViewById(id);
      if (tvReasonDisconnection == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_first_page;
      TextView tvReqDoc1FirstPage = rootView.findViewById(id);
      if (tvReqDoc1FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_pdf_name;
      TextView tvReqDoc1PdfName = rootView.findViewById(id);
      if (tvReqDoc1PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_second_page;
      TextView tvReqDoc1SecondPage = rootView.findViewById(id);
      if (tvReqDoc1SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_first_page;
      TextView tvReqDoc2FirstPage = rootView.findViewById(id);
      if (tvReqDoc2FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_pdf_name;
      TextView tvReqDoc2PdfName = rootView.findViewById(id);
      if (tvReqDoc2PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_second_page;
      TextView tvReqDoc2SecondPage = rootView.findViewById(id);
      if (tvReqDoc2SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_first_page;
      TextView tvReqDoc3FirstPage = rootView.findViewById(id);
      if (tvReqDoc3FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_pdf_name;
      TextView tvReqDoc3PdfName = rootView.findViewById(id);
      if (tvReqDoc3PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_second_page;
      TextView tvReqDoc3SecondPage = rootView.findViewById(id);
      if (tvReqDoc3SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_head;
      TextView tvRequiredDocHead = rootView.findViewById(id);
      if (tvRequiredDocHead == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_one;
      TextView tvRequiredDocOne = rootView.findViewById(id);
      if (tvRequiredDocOne == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_three;
      TextView tvRequiredDocThree = rootView.findViewById(id);
      if (tvRequiredDocThree == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_two;
      TextView tvRequiredDocTwo = rootView.findViewById(id);
      if (tvRequiredDocTwo == null) {
        break missingId;
      }

      id = R.id.tv_service_meter_type;
      TextView tvServiceMeterType = rootView.findViewById(id);
      if (tvServiceMeterType == null) {
        break missingId;
      }

      // view1 to view3 are searched as plain View, so any view class under these ids passes. A
      // null result is the only way they can fail.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 62 ids were found, which is
      // the only path that builds a binding.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has passed. A root of any
      // other class throws a ClassCastException at this point, even though all child views were
      // found.
      return new PermDiscStep2FragmentBinding((RelativeLayout) rootView, btnBack,
          contractDetailsLayout, etPremiseAccNo, etReason, inputLayoutCustomerType,
          inputLayoutCustomerType2, inputLayoutPropertyType, ivReqDoc1FirstPageUploader,
          ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader, ivReqDoc2LastPageUploader,
          ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader, llCustomerTypeBox, llFrag2Layout,
          llPropertyTypeBox, llReasoonDisc, llReqDoc1UploadButton, llReqDoc1UploadHeadText,
          llReqDoc2UploadButton, llReqDoc2UploadHeadText, llReqDoc3UploadButton,
          llReqDoc3UploadHeadText, requiredDoc1Image, requiredDoc1Pdf, requiredDoc1SegmentedControl,
          requiredDoc2Image, requiredDoc2Pdf, requiredDoc2SegmentedControl, requiredDoc3Image,
          requiredDoc3Pdf, requiredDoc3SegmentedControl, requiredDocumentsLayout,
          requiredDocumentsOneLayout, requiredDocumentsThreeLayout, requiredDocumentsTwoLayout,
          sa2Scrollview, tvAccountNumber, tvBpNumber, tvEmail, tvMobileNumber, tvOwnerName,
          tvPdStep1Proceed, tvPropertyType, tvReasonDisconnection, tvReqDoc1FirstPage,
          tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName,
          tvReqDoc2SecondPage, tvReqDoc3FirstPage, tvReqDoc3PdfName, tvReqDoc3SecondPage,
          tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo,
          tvServiceMeterType, view1, view2, view3);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName gives the
    // full resource name in package:type/entry form, such as package:id/btn_back, which is more
    // useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers of bind and
    // inflate are not forced to handle it. The message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
