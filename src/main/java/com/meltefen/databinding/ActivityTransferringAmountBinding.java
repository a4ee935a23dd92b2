/*
 * Holds typed references to the views of the activity_transferring_amount layout, so callers read
 * them as fields instead of looking them up again. A caller either calls inflate, which inflates
 * the layout and passes the new root to bind, or calls bind on a view tree it already has. bind
 * looks up each required id under the root in a fixed order. At the first absent id it throws a
 * NullPointerException naming that id; otherwise it passes every found view to the private
 * constructor. After construction the object cannot change: every reference is final, and getRoot
 * returns the RelativeLayout the lookups ran against.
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
 * Implements ViewBinding, whose one method is getRoot. Every view field is public and final, so
 * callers read the fields directly and nothing can reassign them after bind builds the object.
 */
public final class ActivityTransferringAmountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so a root of any other type fails in bind before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id. The declared type is what
   * the lookup casts to, so the layout must put a view of that type, or a subclass of it, under
   * each id.
   */
  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final EditText etBusinessNumber;

  @NonNull
  public final EditText etCusAddress;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etFromAccountNumber;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under et_get_otp, an EditText
   * included, but callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView etGetOtp;

  @NonNull
  public final EditText etOtp;

  /**
   * FormsTextInputLayout is a project class. The view under fromAccountTextLayout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FormsTextInputLayout fromAccountTextLayout;

  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryRequest;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutToAccount;

  @NonNull
  public final ImageView ivReqDoc1FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc1LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc2FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc2LastPageUploader;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llFromAccount;

  @NonNull
  public final LinearLayout llReqDoc1UploadButton;

  @NonNull
  public final LinearLayout llReqDoc1UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc2UploadButton;

  @NonNull
  public final LinearLayout llReqDoc2UploadHeadText;

  @NonNull
  public final LinearLayout llReqdoc;

  @NonNull
  public final LinearLayout llToAccount;

  /**
   * Typed as LinearLayout, so the view under otp_textInputLayout must be a LinearLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout otpTextInputLayout;

  @NonNull
  public final TextView otpTimer;

  @NonNull
  public final ImageView reqdoc1DeleteFirst;

  @NonNull
  public final ImageView reqdoc1DeleteSecond;

  @NonNull
  public final ImageView reqdoc2DeleteFirst;

  @NonNull
  public final ImageView reqdoc2DeleteSecond;

  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  /**
   * The view under required_doc1_segmented_control must be a SegmentedGroup from the imported
   * segmented-control library. Its two radio buttons are bound as separate fields.
   */
  @NonNull
  public final SegmentedGroup requiredDoc1SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc2Image;

  @NonNull
  public final RadioButton requiredDoc2Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc2SegmentedControl;

  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  @NonNull
  public final RelativeLayout rlFromAccount;

  @NonNull
  public final RelativeLayout rlToAccount;

  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final EditText toAccountNumber;

  @NonNull
  public final FormsTextInputLayout toAccountTextInputLayout;

  @NonNull
  public final EditText transferAmt;

  @NonNull
  public final TextView tvFromAccount;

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
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvRequiredDocOne;

  @NonNull
  public final TextView tvRequiredDocTwo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvTransferOption;

  /**
   * Typed as plain View, so any kind of view under view1 passes the lookup; bind checks only that
   * the id is present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityTransferringAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contractDetailsLayout, @NonNull EditText etBusinessNumber,
      @NonNull EditText etCusAddress, @NonNull EditText etCustomerName,
      @NonNull EditText etFromAccountNumber, @NonNull TextView etGetOtp, @NonNull EditText etOtp,
      @NonNull FormsTextInputLayout fromAccountTextLayout,
      @NonNull FormsTextInputLayout inputLayoutCategoryRequest,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutToAccount,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llFromAccount,
      @NonNull LinearLayout llReqDoc1UploadButton,
      @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton,
      @NonNull LinearLayout llReqDoc2UploadHeadText, @NonNull LinearLayout llReqdoc,
      @NonNull LinearLayout llToAccount, @NonNull LinearLayout otpTextInputLayout,
      @NonNull TextView otpTimer, @NonNull ImageView reqdoc1DeleteFirst,
      @NonNull ImageView reqdoc1DeleteSecond, @NonNull ImageView reqdoc2DeleteFirst,
      @NonNull ImageView reqdoc2DeleteSecond, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl, @NonNull RadioButton requiredDoc2Image,
      @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull RelativeLayout rlFromAccount,
      @NonNull RelativeLayout rlToAccount, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView titleDesc, @NonNull EditText toAccountNumber,
      @NonNull FormsTextInputLayout toAccountTextInputLayout, @NonNull EditText transferAmt,
      @NonNull TextView tvFromAccount, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvRequiredDocOne, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvSubmit, @NonNull TextView tvToAccount,
      @NonNull TextView tvTransferOption, @NonNull View view1, @NonNull View view2) {
    // Plain reference assignments in parameter order. Each field points at the same view object
    // that lives in the inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.contractDetailsLayout = contractDetailsLayout;
    this.etBusinessNumber = etBusinessNumber;
    this.etCusAddress = etCusAddress;
    this.etCustomerName = etCustomerName;
    this.etFromAccountNumber = etFromAccountNumber;
    this.etGetOtp = etGetOtp;
    this.etOtp = etOtp;
    this.fromAccountTextLayout = fromAccountTextLayout;
    this.inputLayoutCategoryRequest = inputLayoutCategoryRequest;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutToAccount = inputLayoutToAccount;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llFromAccount = llFromAccount;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqdoc = llReqdoc;
    this.llToAccount = llToAccount;
    this.otpTextInputLayout = otpTextInputLayout;
    this.otpTimer = otpTimer;
    this.reqdoc1DeleteFirst = reqdoc1DeleteFirst;
    this.reqdoc1DeleteSecond = reqdoc1DeleteSecond;
    this.reqdoc2DeleteFirst = reqdoc2DeleteFirst;
    this.reqdoc2DeleteSecond = reqdoc2DeleteSecond;
    this.requiredDoc1Image = requiredDoc1Image;
    this.requiredDoc1Pdf = requiredDoc1Pdf;
    this.requiredDoc1SegmentedControl = requiredDoc1SegmentedControl;
    this.requiredDoc2Image = requiredDoc2Image;
    this.requiredDoc2Pdf = requiredDoc2Pdf;
    this.requiredDoc2SegmentedControl = requiredDoc2SegmentedControl;
    this.requiredDocumentsLayout = requiredDocumentsLayout;
    this.requiredDocumentsOneLayout = requiredDocumentsOneLayout;
    this.requiredDocumentsTwoLayout = requiredDocumentsTwoLayout;
    this.rlFromAccount = rlFromAccount;
    this.rlToAccount = rlToAccount;
    this.sa2Scrollview = sa2Scrollview;
    this.titleDesc = titleDesc;
    this.toAccountNumber = toAccountNumber;
    this.toAccountTextInputLayout = toAccountTextInputLayout;
    this.transferAmt = transferAmt;
    this.tvFromAccount = tvFromAccount;
    this.tvReqDoc1FirstPage = tvReqDoc1FirstPage;
    this.tvReqDoc1PdfName = tvReqDoc1PdfName;
    this.tvReqDoc1SecondPage = tvReqDoc1SecondPage;
    this.tvReqDoc2FirstPage = tvReqDoc2FirstPage;
    this.tvReqDoc2PdfName = tvReqDoc2PdfName;
    this.tvReqDoc2SecondPage = tvReqDoc2SecondPage;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvSubmit = tvSubmit;
    this.tvToAccount = tvToAccount;
    this.tvTransferOption = tvTransferOption;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the narrower RelativeLayout rather than View. Java allows this as a covariant override
   * of ViewBinding.getRoot, and callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore get no
   * parent to produce LayoutParams, which suits callers that add the root to a window or container
   * themselves.
   */
  @NonNull
  public static ActivityTransferringAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams for the root from its
   * layout_ attributes. The attach, if requested, is done separately after inflation.
   */
  @NonNull
  public static ActivityTransferringAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_transferring_amount, parent, false);
    // Precondition: callers passing true must also pass a non-null parent. With a null parent,
    // addView throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's RelativeLayout, whether inflate produced it or
   * the caller inflated it some other way. Each lookup searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static ActivityTransferringAmountBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it with a
    // single break. A full run ends in the return and never leaves the block normally, so the code
    // after the block runs only when some id was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that id is reported.
      // For example, if both et_otp and view2 are absent, the message names et_otp and view2 is
      // never searched.
      id = R.id.contract_details_layout;
      // findViewById is generic, so this assignment carries an implicit cast. A view of another
      // type under this id throws ClassCastException here and never reaches the null check below.
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.et_business_number;
      EditText etBusinessNumber = rootView.findViewById(id);
      if (etBusinessNumber == null) {
        break missingId;
      }

      id = R.id.et_cus_address;
      EditText etCusAddress = rootView.findViewById(id);
      if (etCusAddress == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_from_account_number;
      EditText etFromAccountNumber = rootView.findViewById(id);
      if (etFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_get_otp;
      TextView etGetOtp = rootView.findViewById(id);
      if (etGetOtp == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      // Some ids are camelCase, like this one, while others are snake_case. The R.id constant must
      // match the layout's id exactly, so renaming an id in the layout breaks compilation at the
      // matching line here.
      id = R.id.fromAccountTextLayout;
      FormsTextInputLayout fromAccountTextLayout = rootView.findViewById(id);
      if (fromAccountTextLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryRequest;
      FormsTextInputLayout inputLayoutCategoryRequest = rootView.findViewById(id);
      if (inputLayoutCategoryRequest == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      FormsTextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutToAccount;
      FormsTextInputLayout inputLayoutToAccount = rootView.findViewById(id);
      if (inputLayoutToAccount == null) {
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

      // The underscore and capital letter in ll_customerTypeBox are part of the id as the layout
      // declares it. The field name is derived from it and does not change the lookup.
      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_from_account;
      LinearLayout llFromAccount = rootView.findViewById(id);
      if (llFromAccount == null) {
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

      id = R.id.ll_reqdoc;
      LinearLayout llReqdoc = rootView.findViewById(id);
      if (llReqdoc == null) {
        break missingId;
      }

      id = R.id.ll_to_account;
      LinearLayout llToAccount = rootView.findViewById(id);
      if (llToAccount == null) {
        break missingId;
      }

      id = R.id.otp_textInputLayout;
      LinearLayout otpTextInputLayout = rootView.findViewById(id);
      if (otpTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      TextView otpTimer = rootView.findViewById(id);
      if (otpTimer == null) {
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

      // The radio buttons and their SegmentedGroup are each found independently from rootView.
      // bind therefore checks only that each id exists somewhere in the tree, not that the buttons
      // sit inside their group.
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

      // The same independent lookups repeat for the second document's group and its two buttons,
      // in the same image, pdf, group order.
      id = R.id.required_doc2_segmented_control;
      SegmentedGroup requiredDoc2SegmentedControl = rootView.findViewById(id);
      if (requiredDoc2SegmentedControl == null) {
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

      id = R.id.required_documents_two_layout;
      LinearLayout requiredDocumentsTwoLayout = rootView.findViewById(id);
      if (requiredDocumentsTwoLayout == null) {
        break missingId;
      }

      id = R.id.rl_from_account;
      RelativeLayout rlFromAccount = rootView.findViewById(id);
      if (rlFromAccount == null) {
        break missingId;
      }

      id = R.id.rl_to_account;
      RelativeLayout rlToAccount = rootView.findViewById(id);
      if (rlToAccount == null) {
        break missingId;
      }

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

      id = R.id.to_account_number;
      EditText toAccountNumber = rootView.findViewById(id);
      if (toAccountNumber == null) {
        break missingId;
      }

      id = R.id.toAccountTextInputLayout;
      FormsTextInputLayout toAccountTextInputLayout = rootView.findViewById(id);
      if (toAccountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.transferAmt;
      EditText transferAmt = rootView.findViewById(id);
      if (transferAmt == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = rootView.findViewById(id);
      if (tvFromAccount == null) {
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

      id = R.id.tv_required_doc_two;
      TextView tvRequiredDocTwo = rootView.findViewById(id);
      if (tvRequiredDocTwo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = rootView.findViewById(id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tv_transferOption;
      TextView tvTransferOption = rootView.findViewById(id);
      if (tvTransferOption == null) {
        break missingId;
      }

      // view1 and view2 accept any View, so these two checks test only that the ids are present.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found with
      // the expected type.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded. The arguments are positional
      // and must follow the constructor's parameter order exactly.
      return new ActivityTransferringAmountBinding((RelativeLayout) rootView,
          contractDetailsLayout, etBusinessNumber, etCusAddress, etCustomerName,
          etFromAccountNumber, etGetOtp, etOtp, fromAccountTextLayout,
          inputLayoutCategoryRequest, inputLayoutCustomerType, inputLayoutToAccount,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, llCustomerTypeBox, llFromAccount, llReqDoc1UploadButton,
          llReqDoc1UploadHeadText, llReqDoc2UploadButton, llReqDoc2UploadHeadText, llReqdoc,
          llToAccount, otpTextInputLayout, otpTimer, reqdoc1DeleteFirst, reqdoc1DeleteSecond,
          reqdoc2DeleteFirst, reqdoc2DeleteSecond, requiredDoc1Image, requiredDoc1Pdf,
          requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDocumentsLayout, requiredDocumentsOneLayout,
          requiredDocumentsTwoLayout, rlFromAccount, rlToAccount, sa2Scrollview, titleDesc,
          toAccountNumber, toAccountTextInputLayout, transferAmt, tvFromAccount, tvReqDoc1FirstPage,
          tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName,
          tvReqDoc2SecondPage, tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocTwo, tvSubmit,
          tvToAccount, tvTransferOption, view1, view2);
    }
    // The local variable shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so they do not clash. getResourceName gives the full form, for example
    // "com.meltefen:id/et_otp", and throws Resources.NotFoundException if the id has no name in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same exception a null view would have
    // caused on first use. The message names the first missing id, for example "Missing required
    // view with ID: com.meltefen:id/et_otp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
