/*
 * Wraps one inflated service_shifting_step1 layout and holds a typed, final reference to each
 * child view it looks up, so callers reach those views as fields instead of repeating lookups.
 * Both inflate overloads lead into bind. bind finds every view under the root in a fixed order and
 * passes them all to the private constructor in one call. A binding exists only when every lookup
 * succeeded; otherwise bind throws and names the first absent id. No field changes after
 * construction.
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
 * Implements ViewBinding so generic code can get the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ServiceShiftingStep1Binding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the view it receives to this type, so a
   * root of any other class fails before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final EditText etPremiseAccNo;

  @NonNull
  public final EditText etReason;

  /**
   * Both customer-type fields use the app's FormsTextInputLayout class, so the layout must declare
   * these ids with that class or a subclass; any other class makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType2;

  /**
   * Six ImageViews in three numbered sets, each with a first-page and a last-page view; the
   * numbers 1 to 3 are shared with the doc1 to doc3 radio buttons, segmented groups, layouts and
   * text views declared further down.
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
  public final LinearLayout llMeterType;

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
   * Each numbered set has an image RadioButton, a pdf RadioButton and the SegmentedGroup declared
   * after them; the binding only stores these and attaches no listeners or checked state.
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
   * Four container layouts: the overall required-documents one and one per numbered document. Each
   * is found independently, so how they nest in the layout is not checked here.
   */
  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * Text views for the account and owner details; the binding sets no text on them, it only holds
   * the references.
   */
  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBpNumber;

  @NonNull
  public final TextView tvEmailNumber;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Each numbered document has three text views, first page, pdf name and second page, declared
   * with the same numbering as the uploader image views above.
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

  @NonNull
  public final TextView tvShiftingItem;

  @NonNull
  public final TextView tvSsStep1Proceed;

  @NonNull
  public final TextView tvValidatePremiseNum;

  /**
   * view1 to view3 are typed as plain View, so bind accepts any view class under those ids, and
   * callers get only the View API unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only caller; it does no checks of its own and relies on bind having
   * rejected every null first. Many parameters share a type, so passing two same-typed arguments
   * in swapped positions would still compile and bind the wrong views.
   */
  private ServiceShiftingStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contractDetailsLayout, @NonNull EditText etPremiseAccNo,
      @NonNull EditText etReason, @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutCustomerType2,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader, @NonNull ImageView ivReqDoc3LastPageUploader,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llMeterType,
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
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBpNumber,
      @NonNull TextView tvEmailNumber, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvOwnerName, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvServiceMeterType, @NonNull TextView tvShiftingItem,
      @NonNull TextView tvSsStep1Proceed, @NonNull TextView tvValidatePremiseNum,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    // Assignment order here has no effect, since nothing reads a field before the constructor
    // returns.
    this.rootView = rootView;
    this.contractDetailsLayout = contractDetailsLayout;
    this.etPremiseAccNo = etPremiseAccNo;
    this.etReason = etReason;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutCustomerType2 = inputLayoutCustomerType2;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llMeterType = llMeterType;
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
    this.tvEmailNumber = tvEmailNumber;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOwnerName = tvOwnerName;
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
    this.tvShiftingItem = tvShiftingItem;
    this.tvSsStep1Proceed = tvSsStep1Proceed;
    this.tvValidatePremiseNum = tvValidatePremiseNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, and every field points into this view tree.
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root from a container, and
   * its layout_* attributes are not applied at this point.
   */
  @NonNull
  public static ServiceShiftingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so this path never attaches the view
    // and never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's LayoutParams. Attaching
   * is done separately so that the returned binding always wraps the layout's own root rather than
   * the parent.
   */
  @NonNull
  public static ServiceShiftingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with true, LayoutInflater returns the parent instead of the new
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.service_shifting_step1, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing and bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere. rootView must be this layout's own
   * root, a RelativeLayout, and every listed id must be found at or below it.
   */
  @NonNull
  public static ServiceShiftingStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The labeled block is left only by a failed lookup; on success, the return inside it means
    // the throw after the block is never reached.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that was not
      // found. Lookups run in a fixed order, so when several ids are missing only the first is
      // reported; for example, if et_reason and view3 are both absent, the message names
      // et_reason.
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

      // findViewById's result is cast to the declared local type on assignment, so a view with
      // this id but of another class throws ClassCastException here instead of returning null and
      // taking the missing-id path.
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

      // SegmentedGroup comes from the info.hoang8f segmented library, so all three
      // segmented_control ids must be declared with that class or a subclass for these casts to
      // pass.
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

      id = R.id.tv_email_number;
      TextView tvEmailNumber = rootView.findViewById(id);
      if (tvEmailNumber == null) {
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

      id = R.id.tv_shifting_item;
      TextView tvShiftingItem = rootView.findViewById(id);
      if (tvShiftingItem == null) {
        break missingId;
      }

      id = R.id.tv_ss_step1_proceed;
      TextView tvSsStep1Proceed = rootView.findViewById(id);
      if (tvSsStep1Proceed == null) {
        break missingId;
      }

      id = R.id.tv_validatePremiseNum;
      TextView tvValidatePremiseNum = rootView.findViewById(id);
      if (tvValidatePremiseNum == null) {
        break missingId;
      }

      // Because view1 to view3 are plain View locals, a view of any class satisfies these lookups;
      // only an absent id fails them.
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

      // The cast runs only after every lookup has passed; if rootView is not a RelativeLayout it
      // throws ClassCastException here, which the missing-id message never covers. The argument
      // list must follow the constructor's parameter order exactly.
      return new ServiceShiftingStep1Binding((RelativeLayout) rootView, contractDetailsLayout,
          etPremiseAccNo, etReason, inputLayoutCustomerType, inputLayoutCustomerType2,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          llCustomerTypeBox, llMeterType, llReqDoc1UploadButton, llReqDoc1UploadHeadText,
          llReqDoc2UploadButton, llReqDoc2UploadHeadText, llReqDoc3UploadButton,
          llReqDoc3UploadHeadText, requiredDoc1Image, requiredDoc1Pdf, requiredDoc1SegmentedControl,
          requiredDoc2Image, requiredDoc2Pdf, requiredDoc2SegmentedControl, requiredDoc3Image,
          requiredDoc3Pdf, requiredDoc3SegmentedControl, requiredDocumentsLayout,
          requiredDocumentsOneLayout, requiredDocumentsThreeLayout, requiredDocumentsTwoLayout,
          sa2Scrollview, tvAccountNumber, tvBpNumber, tvEmailNumber, tvMobileNumber, tvOwnerName,
          tvReqDoc1FirstPage, tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage,
          tvReqDoc2PdfName, tvReqDoc2SecondPage, tvReqDoc3FirstPage, tvReqDoc3PdfName,
          tvReqDoc3SecondPage, tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree,
          tvRequiredDocTwo, tvServiceMeterType, tvShiftingItem, tvSsStep1Proceed,
          tvValidatePremiseNum, view1, view2, view3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads never hand back a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
