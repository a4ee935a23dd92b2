/*
 * Holds direct references to the 71 views that the metershifting_step2 layout must contain, so
 * callers can read them as fields instead of calling findViewById again and again. Control enters
 * through one of the inflate overloads or through bind. inflate builds the view tree from
 * R.layout.metershifting_step2, can add it to a parent, and then passes the root to bind. bind
 * finds each required id under that root and stops at the first one that is absent, throwing an
 * exception; if all are present, it gives every view to the private constructor, which only stores
 * them. getRoot returns the RelativeLayout that the caller puts on screen.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private. Each field is final and set
 * once, so a binding always points at the views of the tree it was bound to, even after that tree
 * is detached. To read a fresh tree, call inflate or bind again.
 */
public final class MetershiftingStep2Binding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts it to RelativeLayout, so a root of any other class fails
   * binding. It is private and reached only through getRoot, unlike the view fields below, which
   * are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view found under R.id.acct_inputLayout to FormsTextInputLayout. If the layout
   * declares any class there that is not assignable to it, binding fails with a ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final FormsTextInputLayout acctInputLayout;

  @NonNull
  public final FormsTextInputLayout addressInputLayout;

  @NonNull
  public final FormsTextInputLayout bpInputLayout;

  /**
   * Typed as TextView, not as a button class. Click handling still works through
   * View.setOnClickListener, but only TextView methods can be reached without a further cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final FormsTextInputLayout emailInputLayout;

  /**
   * This field and the other et_ fields are exposed as TextView whatever subclass the layout
   * declares under their ids. Callers that need methods of a subclass must cast the field
   * themselves.
   */
  @NonNull
  public final TextView etAcctNo;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etBpNo;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etFullName;

  @NonNull
  public final TextView etIdNo;

  @NonNull
  public final TextView etMeterFee;

  @NonNull
  public final TextView etMeterShiftingTo;

  @NonNull
  public final TextView etMobileNo;

  @NonNull
  public final TextView etServiceType;

  @NonNull
  public final FormsTextInputLayout idNoInputLayout;

  /**
   * This id has no underscore, unlike the _inputLayout ids around it. A rename in the layout must
   * keep the spelling used by R.id.inputLayoutCategoryType in bind.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutshiftingTo;

  /**
   * There are six ImageViews in three numbered sets (doc1, doc2, doc3), each with a FirstPage and
   * a LastPage view. They sit beside the matching llReqDocNUpload* containers and tvReqDocN*
   * labels further down.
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
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

  @NonNull
  public final LinearLayout llMeterShiftingTo;

  /**
   * The three UploadButton and three UploadHeadText containers are found independently of the
   * image views above. bind does not check how they nest, only that each id exists somewhere under
   * the root.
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

  @NonNull
  public final FormsTextInputLayout meterFeeInputLayout;

  @NonNull
  public final FormsTextInputLayout mobileInputLayout;

  @NonNull
  public final FormsTextInputLayout nameInputLayout;

  /**
   * The field and the id keep the spelling prmise. It has to match R.id.prmise_no_inputLayout
   * exactly for bind to find the view.
   */
  @NonNull
  public final FormsTextInputLayout prmiseNoInputLayout;

  /**
   * Each document number has two RadioButtons, Image and Pdf, and one SegmentedGroup. bind finds
   * the buttons by id and does not check that they are children of the group with the same number.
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
   * The four requiredDocuments containers (the outer one plus One, Two and Three) are bound as
   * LinearLayout. A layout that swaps any of them for another ViewGroup class fails at the cast in
   * bind.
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
   * Bound as ScrollView, so a different scrolling container under R.id.sa2_scrollview fails
   * binding with a ClassCastException.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView tvPremiseAccNo;

  @NonNull
  public final TextView tvPremiseNoHead;

  /**
   * Each document number has three labels: FirstPage, PdfName and SecondPage. They are bound like
   * every other field, one lookup per id, in the order used in bind.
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
  public final TextView tvRequestDetails;

  @NonNull
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvRequiredDocOne;

  @NonNull
  public final TextView tvRequiredDocThree;

  @NonNull
  public final TextView tvRequiredDocTwo;

  @NonNull
  public final TextView tvStep2Submit;

  /**
   * view1 to view3 are bound as plain View with no cast in bind. Any view class under these ids is
   * accepted, and only View methods are available on them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only stores its arguments. The 71 view parameters are positional, and many share a type, so
   * swapping two TextView or LinearLayout arguments in bind would still compile but wire the wrong
   * views to the fields. The order here must match the single call in bind.
   */
  private MetershiftingStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull FormsTextInputLayout acctInputLayout, @NonNull FormsTextInputLayout addressInputLayout,
      @NonNull FormsTextInputLayout bpInputLayout, @NonNull TextView btnBack,
      @NonNull FormsTextInputLayout emailInputLayout, @NonNull TextView etAcctNo,
      @NonNull TextView etAddress, @NonNull TextView etBpNo, @NonNull TextView etEmail,
      @NonNull TextView etFullName, @NonNull TextView etIdNo, @NonNull TextView etMeterFee,
      @NonNull TextView etMeterShiftingTo, @NonNull TextView etMobileNo,
      @NonNull TextView etServiceType, @NonNull FormsTextInputLayout idNoInputLayout,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutshiftingTo, @NonNull ImageView ivReqDoc1FirstPageUploader,
      @NonNull ImageView ivReqDoc1LastPageUploader, @NonNull ImageView ivReqDoc2FirstPageUploader,
      @NonNull ImageView ivReqDoc2LastPageUploader, @NonNull ImageView ivReqDoc3FirstPageUploader,
      @NonNull ImageView ivReqDoc3LastPageUploader, @NonNull LinearLayout llCategoryTypeBox,
      @NonNull LinearLayout llFrag2Layout, @NonNull LinearLayout llMeterShiftingTo,
      @NonNull LinearLayout llReqDoc1UploadButton, @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton, @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton, @NonNull LinearLayout llReqDoc3UploadHeadText,
      @NonNull FormsTextInputLayout meterFeeInputLayout,
      @NonNull FormsTextInputLayout mobileInputLayout,
      @NonNull FormsTextInputLayout nameInputLayout, @NonNull FormsTextInputLayout prmiseNoInputLayout,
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
      @NonNull TextView tvPremiseAccNo, @NonNull TextView tvPremiseNoHead,
      @NonNull TextView tvReqDoc1FirstPage, @NonNull TextView tvReqDoc1PdfName,
      @NonNull TextView tvReqDoc1SecondPage, @NonNull TextView tvReqDoc2FirstPage,
      @NonNull TextView tvReqDoc2PdfName, @NonNull TextView tvReqDoc2SecondPage,
      @NonNull TextView tvReqDoc3FirstPage, @NonNull TextView tvReqDoc3PdfName,
      @NonNull TextView tvReqDoc3SecondPage, @NonNull TextView tvRequestDetails,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvStep2Submit, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    // Assignment only. The views are neither checked nor changed here, because bind has already
    // found each one and confirmed it is non-null.
    this.rootView = rootView;
    this.acctInputLayout = acctInputLayout;
    this.addressInputLayout = addressInputLayout;
    this.bpInputLayout = bpInputLayout;
    this.btnBack = btnBack;
    this.emailInputLayout = emailInputLayout;
    this.etAcctNo = etAcctNo;
    this.etAddress = etAddress;
    this.etBpNo = etBpNo;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etIdNo = etIdNo;
    this.etMeterFee = etMeterFee;
    this.etMeterShiftingTo = etMeterShiftingTo;
    this.etMobileNo = etMobileNo;
    this.etServiceType = etServiceType;
    this.idNoInputLayout = idNoInputLayout;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.inputLayoutshiftingTo = inputLayoutshiftingTo;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llMeterShiftingTo = llMeterShiftingTo;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.meterFeeInputLayout = meterFeeInputLayout;
    this.mobileInputLayout = mobileInputLayout;
    this.nameInputLayout = nameInputLayout;
    this.prmiseNoInputLayout = prmiseNoInputLayout;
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
    this.tvPremiseAccNo = tvPremiseAccNo;
    this.tvPremiseNoHead = tvPremiseNoHead;
    this.tvReqDoc1FirstPage = tvReqDoc1FirstPage;
    this.tvReqDoc1PdfName = tvReqDoc1PdfName;
    this.tvReqDoc1SecondPage = tvReqDoc1SecondPage;
    this.tvReqDoc2FirstPage = tvReqDoc2FirstPage;
    this.tvReqDoc2PdfName = tvReqDoc2PdfName;
    this.tvReqDoc2SecondPage = tvReqDoc2SecondPage;
    this.tvReqDoc3FirstPage = tvReqDoc3FirstPage;
    this.tvReqDoc3PdfName = tvReqDoc3PdfName;
    this.tvReqDoc3SecondPage = tvReqDoc3SecondPage;
    this.tvRequestDetails = tvRequestDetails;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvStep2Submit = tvStep2Submit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * This narrows ViewBinding's View return type to RelativeLayout. Callers can therefore use
   * RelativeLayout methods on the root without a cast, for example when passing it to
   * setContentView or returning it from a fragment's view-creation method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. With a null parent, the root's own
   * layout_ attributes are not turned into LayoutParams, so the caller decides how the returned
   * getRoot is placed.
   */
  @NonNull
  public static MetershiftingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the LayoutParams type for the root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static MetershiftingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, whatever attachToParent says. LayoutInflater returns the parent
    // instead of the new root when it attaches, and bind needs the layout's own root to search
    // from and to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.metershifting_step2, parent, false);
    // Attaching happens only after inflation, so root already carries LayoutParams made by parent.
    // It is added at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * The argument can be any view tree built from this layout, for example a fragment's already
   * inflated view. The method returns a new binding for each call and keeps no state between
   * calls.
   */
  @NonNull
  public static MetershiftingStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives a single exit for every missing view. A break skips the return and
    // falls to the error code below it, where id still holds the id of the lookup that failed.
    missingId: {
      // findViewById checks rootView itself and then its descendants. If the same id occurs twice,
      // the first one found is bound, and the other is not reachable through this binding.
      id = R.id.acct_inputLayout;
      FormsTextInputLayout acctInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (acctInputLayout == null) {
        break missingId;
      }

      id = R.id.address_inputLayout;
      FormsTextInputLayout addressInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.bp_inputLayout;
      FormsTextInputLayout bpInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (bpInputLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.email_inputLayout;
      FormsTextInputLayout emailInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.et_acctNo;
      TextView etAcctNo = (TextView) rootView.findViewById(id);
      if (etAcctNo == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = (TextView) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bpNo;
      TextView etBpNo = (TextView) rootView.findViewById(id);
      if (etBpNo == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextView etEmail = (TextView) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first failure stops the block. For example, if
      // both et_email and et_full_name were absent, the break at et_email would leave id as
      // R.id.et_email, and only that id would be named in the exception.
      id = R.id.et_full_name;
      TextView etFullName = (TextView) rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_id_No;
      TextView etIdNo = (TextView) rootView.findViewById(id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.et_meterFee;
      TextView etMeterFee = (TextView) rootView.findViewById(id);
      if (etMeterFee == null) {
        break missingId;
      }

      id = R.id.et_meterShiftingTo;
      TextView etMeterShiftingTo = (TextView) rootView.findViewById(id);
      if (etMeterShiftingTo == null) {
        break missingId;
      }

      id = R.id.et_mobileNo;
      TextView etMobileNo = (TextView) rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_serviceType;
      TextView etServiceType = (TextView) rootView.findViewById(id);
      if (etServiceType == null) {
        break missingId;
      }

      id = R.id.idNo_inputLayout;
      FormsTextInputLayout idNoInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (idNoInputLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = (FormsTextInputLayout) rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutshiftingTo;
      FormsTextInputLayout inputLayoutshiftingTo = (FormsTextInputLayout) rootView.findViewById(id);
      if (inputLayoutshiftingTo == null) {
        break missingId;
      }

      id = R.id.iv_req_doc1_first_page_uploader;
      ImageView ivReqDoc1FirstPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc1FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc1_last_page_uploader;
      ImageView ivReqDoc1LastPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc1LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_first_page_uploader;
      ImageView ivReqDoc2FirstPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc2FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_last_page_uploader;
      ImageView ivReqDoc2LastPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc2LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_first_page_uploader;
      ImageView ivReqDoc3FirstPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc3FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_last_page_uploader;
      ImageView ivReqDoc3LastPageUploader = (ImageView) rootView.findViewById(id);
      if (ivReqDoc3LastPageUploader == null) {
        break missingId;
      }

      id = R.id.ll_categoryTypeBox;
      LinearLayout llCategoryTypeBox = (LinearLayout) rootView.findViewById(id);
      if (llCategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_frag2_layout;
      LinearLayout llFrag2Layout = (LinearLayout) rootView.findViewById(id);
      if (llFrag2Layout == null) {
        break missingId;
      }

      id = R.id.ll_meterShiftingTo;
      LinearLayout llMeterShiftingTo = (LinearLayout) rootView.findViewById(id);
      if (llMeterShiftingTo == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_button;
      LinearLayout llReqDoc1UploadButton = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc1UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_head_text;
      LinearLayout llReqDoc1UploadHeadText = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc1UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_button;
      LinearLayout llReqDoc2UploadButton = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc2UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_head_text;
      LinearLayout llReqDoc2UploadHeadText = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc2UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_button;
      LinearLayout llReqDoc3UploadButton = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc3UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_head_text;
      LinearLayout llReqDoc3UploadHeadText = (LinearLayout) rootView.findViewById(id);
      if (llReqDoc3UploadHeadText == null) {
        break missingId;
      }

      id = R.id.meterFee_inputLayout;
      FormsTextInputLayout meterFeeInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (meterFeeInputLayout == null) {
        break missingId;
      }

      id = R.id.mobile_inputLayout;
      FormsTextInputLayout mobileInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.name_inputLayout;
      FormsTextInputLayout nameInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.prmise_no_inputLayout;
      FormsTextInputLayout prmiseNoInputLayout = (FormsTextInputLayout) rootView.findViewById(id);
      if (prmiseNoInputLayout == null) {
        break missingId;
      }

      // Each button is found under its own id. Checking one button of a SegmentedGroup does not
      // depend on this lookup, and the binding keeps no link between the buttons and the group.
      id = R.id.required_doc1_image;
      RadioButton requiredDoc1Image = (RadioButton) rootView.findViewById(id);
      if (requiredDoc1Image == null) {
        break missingId;
      }

      id = R.id.required_doc1_pdf;
      RadioButton requiredDoc1Pdf = (RadioButton) rootView.findViewById(id);
      if (requiredDoc1Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc1_segmented_control;
      SegmentedGroup requiredDoc1SegmentedControl = (SegmentedGroup) rootView.findViewById(id);
      if (requiredDoc1SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc2_image;
      RadioButton requiredDoc2Image = (RadioButton) rootView.findViewById(id);
      if (requiredDoc2Image == null) {
        break missingId;
      }

      id = R.id.required_doc2_pdf;
      RadioButton requiredDoc2Pdf = (RadioButton) rootView.findViewById(id);
      if (requiredDoc2Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc2_segmented_control;
      SegmentedGroup requiredDoc2SegmentedControl = (SegmentedGroup) rootView.findViewById(id);
      if (requiredDoc2SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc3_image;
      RadioButton requiredDoc3Image = (RadioButton) rootView.findViewById(id);
      if (requiredDoc3Image == null) {
        break missingId;
      }

      id = R.id.required_doc3_pdf;
      RadioButton requiredDoc3Pdf = (RadioButton) rootView.findViewById(id);
      if (requiredDoc3Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc3_segmented_control;
      SegmentedGroup requiredDoc3SegmentedControl = (SegmentedGroup) rootView.findViewById(id);
      if (requiredDoc3SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_documents_layout;
      LinearLayout requiredDocumentsLayout = (LinearLayout) rootView.findViewById(id);
      if (requiredDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_one_layout;
      LinearLayout requiredDocumentsOneLayout = (LinearLayout) rootView.findViewById(id);
      if (requiredDocumentsOneLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_three_layout;
      LinearLayout requiredDocumentsThreeLayout = (LinearLayout) rootView.findViewById(id);
      if (requiredDocumentsThreeLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_two_layout;
      LinearLayout requiredDocumentsTwoLayout = (LinearLayout) rootView.findViewById(id);
      if (requiredDocumentsTwoLayout == null) {
        break missingId;
      }

      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = (ScrollView) rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.tv_premise_acc_no;
      TextView tvPremiseAccNo = (TextView) rootView.findViewById(id);
      if (tvPremiseAccNo == null) {
        break missingId;
      }

      id = R.id.tv_premiseNo_head;
      TextView tvPremiseNoHead = (TextView) rootView.findViewById(id);
      if (tvPremiseNoHead == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_first_page;
      TextView tvReqDoc1FirstPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc1FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_pdf_name;
      TextView tvReqDoc1PdfName = (TextView) rootView.findViewById(id);
      if (tvReqDoc1PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_second_page;
      TextView tvReqDoc1SecondPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc1SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_first_page;
      TextView tvReqDoc2FirstPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc2FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_pdf_name;
      TextView tvReqDoc2PdfName = (TextView) rootView.findViewById(id);
      if (tvReqDoc2PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_second_page;
      TextView tvReqDoc2SecondPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc2SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_first_page;
      TextView tvReqDoc3FirstPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc3FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_pdf_name;
      TextView tvReqDoc3PdfName = (TextView) rootView.findViewById(id);
      if (tvReqDoc3PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_second_page;
      TextView tvReqDoc3SecondPage = (TextView) rootView.findViewById(id);
      if (tvReqDoc3SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_request_details;
      TextView tvRequestDetails = (TextView) rootView.findViewById(id);
      if (tvRequestDetails == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_head;
      TextView tvRequiredDocHead = (TextView) rootView.findViewById(id);
      if (tvRequiredDocHead == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_one;
      TextView tvRequiredDocOne = (TextView) rootView.findViewById(id);
      if (tvRequiredDocOne == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_three;
      TextView tvRequiredDocThree = (TextView) rootView.findViewById(id);
      if (tvRequiredDocThree == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_two;
      TextView tvRequiredDocTwo = (TextView) rootView.findViewById(id);
      if (tvRequiredDocTwo == null) {
        break missingId;
      }

      id = R.id.tv_step2_submit;
      TextView tvStep2Submit = (TextView) rootView.findViewById(id);
      if (tvStep2Submit == null) {
        break missingId;
      }

      // There is no cast, so the result is already a View. A null result is still treated as a
      // missing view, like every earlier lookup.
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

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // This is reached only if all 71 lookups succeeded. The cast of rootView to RelativeLayout
      // is done here, after the lookups, so a root of the wrong class with every child present
      // fails with a ClassCastException instead of the NullPointerException below.
      return new MetershiftingStep2Binding((RelativeLayout) rootView, acctInputLayout,
          addressInputLayout, bpInputLayout, btnBack, emailInputLayout, etAcctNo, etAddress,
          etBpNo, etEmail, etFullName, etIdNo, etMeterFee, etMeterShiftingTo, etMobileNo,
          etServiceType, idNoInputLayout, inputLayoutCategoryType, inputLayoutshiftingTo,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          llCategoryTypeBox, llFrag2Layout, llMeterShiftingTo, llReqDoc1UploadButton,
          llReqDoc1UploadHeadText, llReqDoc2UploadButton, llReqDoc2UploadHeadText,
          llReqDoc3UploadButton, llReqDoc3UploadHeadText, meterFeeInputLayout, mobileInputLayout,
          nameInputLayout, prmiseNoInputLayout, requiredDoc1Image, requiredDoc1Pdf,
          requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDocumentsLayout, requiredDocumentsOneLayout,
          requiredDocumentsThreeLayout, requiredDocumentsTwoLayout, sa2Scrollview, tvPremiseAccNo,
          tvPremiseNoHead, tvReqDoc1FirstPage, tvReqDoc1PdfName, tvReqDoc1SecondPage,
          tvReqDoc2FirstPage, tvReqDoc2PdfName, tvReqDoc2SecondPage, tvReqDoc3FirstPage,
          tvReqDoc3PdfName, tvReqDoc3SecondPage, tvRequestDetails, tvRequiredDocHead,
          tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo, tvStep2Submit, view1, view2,
          view3);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives a
    // readable name of the form package:id/entry, for example ending in id/et_email, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a NullPointerException carrying that name, so the exception message points
    // to the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
