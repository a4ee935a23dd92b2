/*
 * Wraps one inflated screen layout and exposes its RelativeLayout root plus 80 views found under
 * it as typed final fields, so callers reach widgets without their own lookups. Control enters
 * through either inflate method, which inflates R.layout.activity_meter_testing, or through bind
 * when a view tree already exists; both inflate paths end in bind. bind looks up every required id
 * under the root in a fixed order and either hands all views to the private constructor or throws,
 * naming the first id it could not find. Once built, the object holds no other state and never
 * changes which views it points to.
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
 * All fields are final strong references, so an instance keeps the root and every bound view
 * reachable for as long as it is held, and a different view tree always needs a new instance from
 * bind.
 */
public final class ActivityMeterTestingBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout; bind casts the view it receives to this type, so the
   * layout's top element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final EditText etReason;

  /**
   * FormsTextInputLayout is a project class; bind assigns the view found at
   * inputLayoutCustomerType to this type, so the layout must declare that class or a subclass at
   * both customer-type ids.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType2;

  /**
   * First of eight uploader images, two per document number 1 to 4, matching the first-page and
   * last-page ids that bind looks up in the same order.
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
  public final ImageView ivReqDoc4FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc4LastPageUploader;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llMeterType;

  /**
   * Upload-button and head-text containers come in pairs, one pair for each document number 1 to
   * 4, and each pair is found by ids sharing that number.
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
  public final LinearLayout llReqDoc4UploadButton;

  @NonNull
  public final LinearLayout llReqDoc4UploadHeadText;

  /**
   * Held as EditText although its name ends in Tv; the view at premise_tv must be an EditText or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText premiseTv;

  /**
   * Delete icons, a first and a second for each of the four document numbers; the lower-case
   * reqdoc prefix follows the spelling of their ids.
   */
  @NonNull
  public final ImageView reqdoc1DeleteFirst;

  @NonNull
  public final ImageView reqdoc1DeleteSecond;

  @NonNull
  public final ImageView reqdoc2DeleteFirst;

  @NonNull
  public final ImageView reqdoc2DeleteSecond;

  @NonNull
  public final ImageView reqdoc3DeleteFirst;

  @NonNull
  public final ImageView reqdoc3DeleteSecond;

  @NonNull
  public final ImageView reqdoc4DeleteFirst;

  @NonNull
  public final ImageView reqdoc4DeleteSecond;

  /**
   * Each document number has an image RadioButton, a pdf RadioButton and a SegmentedGroup; the
   * three fields per number are separate references and nothing in this class links them to each
   * other.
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

  @NonNull
  public final RadioButton requiredDoc4Image;

  @NonNull
  public final RadioButton requiredDoc4Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc4SegmentedControl;

  /**
   * Five document containers, one overall layout plus one per document number; like all fields
   * they are ordered by name, so Four comes before One here.
   */
  @NonNull
  public final LinearLayout requiredDocumentsFourLayout;

  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  /**
   * Named after its id sa2_scrollview and held as a ScrollView, so the layout element at that id
   * must be a ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBpNumber;

  /**
   * Like premiseTv, typed EditText despite its tv prefix, so tv_comments must resolve to an
   * editable text view.
   */
  @NonNull
  public final EditText tvComments;

  @NonNull
  public final TextView tvEmailNumber;

  @NonNull
  public final TextView tvMeterReason;

  @NonNull
  public final TextView tvMobileNumber;

  /**
   * Three text views per document number, first page, pdf name and second page, twelve in all
   * across numbers 1 to 4.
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
  public final TextView tvReqDoc4FirstPage;

  @NonNull
  public final TextView tvReqDoc4PdfName;

  @NonNull
  public final TextView tvReqDoc4SecondPage;

  /**
   * Document label views plus the heading tvRequiredDocHead, ordered by name rather than by
   * number.
   */
  @NonNull
  public final TextView tvRequiredDocFour;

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

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvValidatePremiseNum;

  /**
   * Typed plain View, so any widget class at view1 to view4 satisfies bind; callers get only View
   * methods unless they cast themselves.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only way to build an instance. When adding a view, the parameter, its
   * assignment and the argument in bind must line up; many adjacent parameters share a type, so
   * swapping two still compiles and silently binds the wrong view to a field.
   */
  private ActivityMeterTestingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contractDetailsLayout, @NonNull EditText etReason,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutCustomerType2,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader, @NonNull ImageView ivReqDoc3LastPageUploader,
      @NonNull ImageView ivReqDoc4FirstPageUploader, @NonNull ImageView ivReqDoc4LastPageUploader,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llMeterType,
      @NonNull LinearLayout llReqDoc1UploadButton, @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton, @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton, @NonNull LinearLayout llReqDoc3UploadHeadText,
      @NonNull LinearLayout llReqDoc4UploadButton, @NonNull LinearLayout llReqDoc4UploadHeadText,
      @NonNull EditText premiseTv, @NonNull ImageView reqdoc1DeleteFirst,
      @NonNull ImageView reqdoc1DeleteSecond, @NonNull ImageView reqdoc2DeleteFirst,
      @NonNull ImageView reqdoc2DeleteSecond, @NonNull ImageView reqdoc3DeleteFirst,
      @NonNull ImageView reqdoc3DeleteSecond, @NonNull ImageView reqdoc4DeleteFirst,
      @NonNull ImageView reqdoc4DeleteSecond, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf, @NonNull SegmentedGroup requiredDoc1SegmentedControl,
      @NonNull RadioButton requiredDoc2Image, @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl, @NonNull RadioButton requiredDoc3Image,
      @NonNull RadioButton requiredDoc3Pdf, @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull RadioButton requiredDoc4Image, @NonNull RadioButton requiredDoc4Pdf,
      @NonNull SegmentedGroup requiredDoc4SegmentedControl,
      @NonNull LinearLayout requiredDocumentsFourLayout,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView titleDesc, @NonNull TextView tvAccountNumber, @NonNull TextView tvBpNumber,
      @NonNull EditText tvComments, @NonNull TextView tvEmailNumber,
      @NonNull TextView tvMeterReason, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvReqDoc1FirstPage, @NonNull TextView tvReqDoc1PdfName,
      @NonNull TextView tvReqDoc1SecondPage, @NonNull TextView tvReqDoc2FirstPage,
      @NonNull TextView tvReqDoc2PdfName, @NonNull TextView tvReqDoc2SecondPage,
      @NonNull TextView tvReqDoc3FirstPage, @NonNull TextView tvReqDoc3PdfName,
      @NonNull TextView tvReqDoc3SecondPage, @NonNull TextView tvReqDoc4FirstPage,
      @NonNull TextView tvReqDoc4PdfName, @NonNull TextView tvReqDoc4SecondPage,
      @NonNull TextView tvRequiredDocFour, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvRequiredDocOne, @NonNull TextView tvRequiredDocThree,
      @NonNull TextView tvRequiredDocTwo, @NonNull TextView tvServiceMeterType,
      @NonNull TextView tvSubmit, @NonNull TextView tvValidatePremiseNum, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    // The constructor only stores references and touches no view state, so creating a binding
    // changes nothing on screen.
    this.rootView = rootView;
    this.contractDetailsLayout = contractDetailsLayout;
    this.etReason = etReason;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutCustomerType2 = inputLayoutCustomerType2;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.ivReqDoc4FirstPageUploader = ivReqDoc4FirstPageUploader;
    this.ivReqDoc4LastPageUploader = ivReqDoc4LastPageUploader;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llMeterType = llMeterType;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.llReqDoc4UploadButton = llReqDoc4UploadButton;
    this.llReqDoc4UploadHeadText = llReqDoc4UploadHeadText;
    this.premiseTv = premiseTv;
    this.reqdoc1DeleteFirst = reqdoc1DeleteFirst;
    this.reqdoc1DeleteSecond = reqdoc1DeleteSecond;
    this.reqdoc2DeleteFirst = reqdoc2DeleteFirst;
    this.reqdoc2DeleteSecond = reqdoc2DeleteSecond;
    this.reqdoc3DeleteFirst = reqdoc3DeleteFirst;
    this.reqdoc3DeleteSecond = reqdoc3DeleteSecond;
    this.reqdoc4DeleteFirst = reqdoc4DeleteFirst;
    this.reqdoc4DeleteSecond = reqdoc4DeleteSecond;
    this.requiredDoc1Image = requiredDoc1Image;
    this.requiredDoc1Pdf = requiredDoc1Pdf;
    this.requiredDoc1SegmentedControl = requiredDoc1SegmentedControl;
    this.requiredDoc2Image = requiredDoc2Image;
    this.requiredDoc2Pdf = requiredDoc2Pdf;
    this.requiredDoc2SegmentedControl = requiredDoc2SegmentedControl;
    this.requiredDoc3Image = requiredDoc3Image;
    this.requiredDoc3Pdf = requiredDoc3Pdf;
    this.requiredDoc3SegmentedControl = requiredDoc3SegmentedControl;
    this.requiredDoc4Image = requiredDoc4Image;
    this.requiredDoc4Pdf = requiredDoc4Pdf;
    this.requiredDoc4SegmentedControl = requiredDoc4SegmentedControl;
    this.requiredDocumentsFourLayout = requiredDocumentsFourLayout;
    this.requiredDocumentsLayout = requiredDocumentsLayout;
    this.requiredDocumentsOneLayout = requiredDocumentsOneLayout;
    this.requiredDocumentsThreeLayout = requiredDocumentsThreeLayout;
    this.requiredDocumentsTwoLayout = requiredDocumentsTwoLayout;
    this.sa2Scrollview = sa2Scrollview;
    this.titleDesc = titleDesc;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBpNumber = tvBpNumber;
    this.tvComments = tvComments;
    this.tvEmailNumber = tvEmailNumber;
    this.tvMeterReason = tvMeterReason;
    this.tvMobileNumber = tvMobileNumber;
    this.tvReqDoc1FirstPage = tvReqDoc1FirstPage;
    this.tvReqDoc1PdfName = tvReqDoc1PdfName;
    this.tvReqDoc1SecondPage = tvReqDoc1SecondPage;
    this.tvReqDoc2FirstPage = tvReqDoc2FirstPage;
    this.tvReqDoc2PdfName = tvReqDoc2PdfName;
    this.tvReqDoc2SecondPage = tvReqDoc2SecondPage;
    this.tvReqDoc3FirstPage = tvReqDoc3FirstPage;
    this.tvReqDoc3PdfName = tvReqDoc3PdfName;
    this.tvReqDoc3SecondPage = tvReqDoc3SecondPage;
    this.tvReqDoc4FirstPage = tvReqDoc4FirstPage;
    this.tvReqDoc4PdfName = tvReqDoc4PdfName;
    this.tvReqDoc4SecondPage = tvReqDoc4SecondPage;
    this.tvRequiredDocFour = tvRequiredDocFour;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvServiceMeterType = tvServiceMeterType;
    this.tvSubmit = tvSubmit;
    this.tvValidatePremiseNum = tvValidatePremiseNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind cast the
   * root to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: no container supplies LayoutParams and the root is not
   * attached, so the caller must place getRoot() somewhere itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMeterTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with parent null and attachToParent false, so the
    // addView branch there never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false so LayoutInflater returns the layout's own root
   * rather than the parent; a non-null parent still supplies that root's LayoutParams. Attaching,
   * when asked for, is done by hand afterwards.
   */
  @NonNull
  public static ActivityMeterTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new RelativeLayout itself, which is the view bind
    // needs; passing true would return parent instead and break the root cast in bind.
    View root = inflater.inflate(R.layout.activity_meter_testing, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the lookups walk the same tree the parent now holds.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and contains all 80 ids; findViewById
   * checks the view itself and then its descendants. Lookups follow the sorted id names, and that
   * order matters only for reporting: when several ids are absent, the exception names the
   * earliest one in this sequence.
   */
  @NonNull
  public static ActivityMeterTestingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets every failure jump past the single success return to the shared throw
    // below; id is declared outside the block so its last value survives the break.
    missingId: {
      // Example: if contract_details_layout is present but et_reason is not, the second check
      // breaks with id holding R.id.et_reason, and the message ends with that entry's full
      // resource name.
      id = R.id.contract_details_layout;
      // findViewById is generic, so each local's declared type acts as an implicit cast; a view of
      // another class at this id throws ClassCastException here instead of breaking out to the
      // missing-view message.
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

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

      id = R.id.iv_req_doc4_first_page_uploader;
      ImageView ivReqDoc4FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc4FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc4_last_page_uploader;
      ImageView ivReqDoc4LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc4LastPageUploader == null) {
        break missingId;
      }

      // These ids mix underscores and camel case; the field names drop the underscores, giving
      // llCustomerTypeBox and llMeterType, while the R.id references keep the layout's exact
      // spelling.
      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_meterType;
      LinearLayout llMeterType = rootView.findViewById(id);
      if (llMeterType == null) {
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

      id = R.id.ll_req_doc4_upload_button;
      LinearLayout llReqDoc4UploadButton = rootView.findViewById(id);
      if (llReqDoc4UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc4_upload_head_text;
      LinearLayout llReqDoc4UploadHeadText = rootView.findViewById(id);
      if (llReqDoc4UploadHeadText == null) {
        break missingId;
      }

      // premise_tv must be an EditText here; a plain TextView at this id fails the implicit cast
      // rather than returning null.
      id = R.id.premise_tv;
      EditText premiseTv = rootView.findViewById(id);
      if (premiseTv == null) {
        break missingId;
      }

      id = R.id.reqdoc1_delete_first;
      ImageView reqdoc1DeleteFirst = rootView.findViewById(id);
      if (reqdoc1DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc1_delete_second;
      ImageView reqdoc1DeleteSecond = rootView.findViewById(id);
      if (reqdoc1DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc2_delete_first;
      ImageView reqdoc2DeleteFirst = rootView.findViewById(id);
      if (reqdoc2DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc2_delete_second;
      ImageView reqdoc2DeleteSecond = rootView.findViewById(id);
      if (reqdoc2DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc3_delete_first;
      ImageView reqdoc3DeleteFirst = rootView.findViewById(id);
      if (reqdoc3DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc3_delete_second;
      ImageView reqdoc3DeleteSecond = rootView.findViewById(id);
      if (reqdoc3DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc4_delete_first;
      ImageView reqdoc4DeleteFirst = rootView.findViewById(id);
      if (reqdoc4DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc4_delete_second;
      ImageView reqdoc4DeleteSecond = rootView.findViewById(id);
      if (reqdoc4DeleteSecond == null) {
        break missingId;
      }

      // The doc1 controls are checked image, pdf, then segmented control, following the sort order
      // of their id names rather than how they nest in the layout.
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

      id = R.id.required_doc4_image;
      RadioButton requiredDoc4Image = rootView.findViewById(id);
      if (requiredDoc4Image == null) {
        break missingId;
      }

      id = R.id.required_doc4_pdf;
      RadioButton requiredDoc4Pdf = rootView.findViewById(id);
      if (requiredDoc4Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc4_segmented_control;
      SegmentedGroup requiredDoc4SegmentedControl = rootView.findViewById(id);
      if (requiredDoc4SegmentedControl == null) {
        break missingId;
      }

      // Checked in name order four, overall, one, three, two, so a missing one-layout is reported
      // only if the four-layout and the overall layout were both found first.
      id = R.id.required_documents_four_layout;
      LinearLayout requiredDocumentsFourLayout = rootView.findViewById(id);
      if (requiredDocumentsFourLayout == null) {
        break missingId;
      }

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

      // findViewById searches the whole subtree, so any views nested inside this ScrollView are
      // still reached from rootView by the later lookups.
      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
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

      // tv_comments is assigned to an EditText, so this step checks the widget class at that id
      // through the implicit cast as well as its presence.
      id = R.id.tv_comments;
      EditText tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_email_number;
      TextView tvEmailNumber = rootView.findViewById(id);
      if (tvEmailNumber == null) {
        break missingId;
      }

      id = R.id.tv_meter_reason;
      TextView tvMeterReason = rootView.findViewById(id);
      if (tvMeterReason == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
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

      id = R.id.tv_req_doc4_first_page;
      TextView tvReqDoc4FirstPage = rootView.findViewById(id);
      if (tvReqDoc4FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc4_pdf_name;
      TextView tvReqDoc4PdfName = rootView.findViewById(id);
      if (tvReqDoc4PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc4_second_page;
      TextView tvReqDoc4SecondPage = rootView.findViewById(id);
      if (tvReqDoc4SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_four;
      TextView tvRequiredDocFour = rootView.findViewById(id);
      if (tvRequiredDocFour == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_validatePremiseNum;
      TextView tvValidatePremiseNum = rootView.findViewById(id);
      if (tvValidatePremiseNum == null) {
        break missingId;
      }

      // The four view ids are assigned to plain View, so only absence can fail these last checks;
      // no cast here can throw.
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

      // Last lookup: getting past it means all 80 ids were found.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The only path that returns normally. The RelativeLayout cast runs after every lookup, so a
      // missing id is reported before a wrong root type, which throws ClassCastException.
      // Arguments must keep the constructor's parameter order.
      return new ActivityMeterTestingBinding((RelativeLayout) rootView, contractDetailsLayout,
          etReason, inputLayoutCustomerType, inputLayoutCustomerType2, ivReqDoc1FirstPageUploader,
          ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader, ivReqDoc2LastPageUploader,
          ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader, ivReqDoc4FirstPageUploader,
          ivReqDoc4LastPageUploader, llCustomerTypeBox, llMeterType, llReqDoc1UploadButton,
          llReqDoc1UploadHeadText, llReqDoc2UploadButton, llReqDoc2UploadHeadText,
          llReqDoc3UploadButton, llReqDoc3UploadHeadText, llReqDoc4UploadButton,
          llReqDoc4UploadHeadText, premiseTv, reqdoc1DeleteFirst, reqdoc1DeleteSecond,
          reqdoc2DeleteFirst, reqdoc2DeleteSecond, reqdoc3DeleteFirst, reqdoc3DeleteSecond,
          reqdoc4DeleteFirst, reqdoc4DeleteSecond, requiredDoc1Image, requiredDoc1Pdf,
          requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDoc4Image, requiredDoc4Pdf,
          requiredDoc4SegmentedControl, requiredDocumentsFourLayout, requiredDocumentsLayout,
          requiredDocumentsOneLayout, requiredDocumentsThreeLayout, requiredDocumentsTwoLayout,
          sa2Scrollview, titleDesc, tvAccountNumber, tvBpNumber, tvComments, tvEmailNumber,
          tvMeterReason, tvMobileNumber, tvReqDoc1FirstPage, tvReqDoc1PdfName, tvReqDoc1SecondPage,
          tvReqDoc2FirstPage, tvReqDoc2PdfName, tvReqDoc2SecondPage, tvReqDoc3FirstPage,
          tvReqDoc3PdfName, tvReqDoc3SecondPage, tvReqDoc4FirstPage, tvReqDoc4PdfName,
          tvReqDoc4SecondPage, tvRequiredDocFour, tvRequiredDocHead, tvRequiredDocOne,
          tvRequiredDocThree, tvRequiredDocTwo, tvServiceMeterType, tvSubmit, tvValidatePremiseNum,
          view1, view2, view3, view4);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns it
    // into the package:type/entry form, such as <package>:id/et_reason. The local reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so catch blocks for other exception types will
    // not intercept it; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
