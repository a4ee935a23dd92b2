/*
 * Gives a caller typed, non-null references to the views of the fragment_no_liability_step2
 * layout, so no findViewById calls or casts are needed elsewhere. A binding is obtained either
 * through one of the two inflate methods, which inflate the layout and pass its root to bind, or
 * by calling bind directly on a root that is already inflated. bind looks up each view by its R.id
 * constant beneath that root and stops at the first one that is absent, throwing an exception that
 * names it. If all are present, it hands them to the private constructor, which stores them in
 * public final fields. The object keeps no other state, and getRoot returns the same
 * RelativeLayout that bind received.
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

public final class FragmentNoLiabilityStep2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very View object that bind was
   * given, cast to RelativeLayout, so each public field below is either a descendant of it or, if
   * findViewById matched the root's own ID, the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.acct_num_ll. Like every public field here it is final and assigned once in the
   * constructor, so pointing a field at another view means building a new binding through bind.
   */
  @NonNull
  public final LinearLayout acctNumLl;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  /**
   * FormsTextInputLayout comes from the app's own utils package; the binding only stores the
   * instance found under R.id.dob_textInputLayout and calls nothing on it.
   */
  @NonNull
  public final FormsTextInputLayout dobTextInputLayout;

  /**
   * Found under R.id.dob_textInputLayoutEmail, a different ID from the field above, so it never
   * holds the same view object as dobTextInputLayout.
   */
  @NonNull
  public final FormsTextInputLayout dobTextInputLayoutEmail;

  /**
   * The EditText fields from here through etStep2PremiseNumber are stored as found; the binding
   * never reads, sets or validates their text, which is left to the caller.
   */
  @NonNull
  public final EditText etExistingFewa;

  @NonNull
  public final EditText etIdType;

  @NonNull
  public final EditText etStep2AcctNo;

  @NonNull
  public final EditText etStep2Email;

  @NonNull
  public final EditText etStep2FirstNameArabic;

  @NonNull
  public final EditText etStep2FirstNameEnglish;

  @NonNull
  public final EditText etStep2FullNameArabic;

  /**
   * Bound from R.id.et_step2_ID, whose upper-case ending is part of the constant's name; IDs are
   * matched exactly as declared.
   */
  @NonNull
  public final EditText etStep2ID;

  @NonNull
  public final EditText etStep2LastNameArabic;

  @NonNull
  public final EditText etStep2LastNameEnglish;

  @NonNull
  public final EditText etStep2Mobile;

  @NonNull
  public final EditText etStep2PremiseNumber;

  /**
   * These FormsTextInputLayout fields keep the camel-case names of their IDs, such as
   * R.id.inputLayoutCategoryType, unlike fields whose IDs use underscores and are renamed to camel
   * case.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutEmirates;

  /**
   * A LinearLayout, not a FormsTextInputLayout, even though its ID shares the inputLayout prefix;
   * bind would throw ClassCastException if the layout declared another class under this ID.
   */
  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  /**
   * The binding handles the three numbered sets (doc1, doc2, doc3) of ImageView, LinearLayout,
   * RadioButton, SegmentedGroup and TextView fields the same way; it does not link one set's views
   * to each other, so any grouping by number is up to the caller.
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
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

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
  public final LinearLayout personalDetailsLayout;

  /**
   * Found by its own ID from the root, not as a child of requiredDoc1SegmentedControl, so the
   * binding does not check that this button actually sits inside that group.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  /**
   * Typed as SegmentedGroup from the info.hoang8f.android.segmented library, so the view under
   * R.id.required_doc1_segmented_control must be that class or a subclass, or bind fails with
   * ClassCastException.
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
  public final RadioButton requiredDoc3Image;

  @NonNull
  public final RadioButton requiredDoc3Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc3SegmentedControl;

  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  /**
   * Bound from R.id.sa2_scrollview; the field is a ScrollView, so any scrolling the caller does
   * through it uses the plain ScrollView API.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView tvContractActHead;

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
  public final TextView tvStep1Save;

  @NonNull
  public final TextView tvStep2CustomerType;

  /**
   * Bound from R.id.tv_step2_Emirates, whose capital E is part of the ID; the lookup in bind uses
   * it unchanged.
   */
  @NonNull
  public final TextView tvStep2Emirates;

  @NonNull
  public final TextView tvStep2Submit;

  /**
   * Held as plain View, so only the base View API is available on it without a cast, yet bind
   * still requires it to exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentNoLiabilityStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acctNumLl, @NonNull TextView btnBack,
      @NonNull LinearLayout contractDetailsLayout, @NonNull LinearLayout currentAddressLayout,
      @NonNull FormsTextInputLayout dobTextInputLayout,
      @NonNull FormsTextInputLayout dobTextInputLayoutEmail, @NonNull EditText etExistingFewa,
      @NonNull EditText etIdType, @NonNull EditText etStep2AcctNo, @NonNull EditText etStep2Email,
      @NonNull EditText etStep2FirstNameArabic, @NonNull EditText etStep2FirstNameEnglish,
      @NonNull EditText etStep2FullNameArabic, @NonNull EditText etStep2ID,
      @NonNull EditText etStep2LastNameArabic, @NonNull EditText etStep2LastNameEnglish,
      @NonNull EditText etStep2Mobile, @NonNull EditText etStep2PremiseNumber,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutEmirates, @NonNull LinearLayout inputLayoutEmiratesBox,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader, @NonNull ImageView ivReqDoc3LastPageUploader,
      @NonNull LinearLayout llCategoryTypeBox, @NonNull LinearLayout llCustomerTypeBox,
      @NonNull LinearLayout llFrag2Layout, @NonNull LinearLayout llReqDoc1UploadButton,
      @NonNull LinearLayout llReqDoc1UploadHeadText, @NonNull LinearLayout llReqDoc2UploadButton,
      @NonNull LinearLayout llReqDoc2UploadHeadText, @NonNull LinearLayout llReqDoc3UploadButton,
      @NonNull LinearLayout llReqDoc3UploadHeadText, @NonNull LinearLayout personalDetailsLayout,
      @NonNull RadioButton requiredDoc1Image, @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl, @NonNull RadioButton requiredDoc2Image,
      @NonNull RadioButton requiredDoc2Pdf, @NonNull SegmentedGroup requiredDoc2SegmentedControl,
      @NonNull RadioButton requiredDoc3Image, @NonNull RadioButton requiredDoc3Pdf,
      @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvContractActHead, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvStep1Save, @NonNull TextView tvStep2CustomerType,
      @NonNull TextView tvStep2Emirates, @NonNull TextView tvStep2Submit, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    // Plain reference assignments with no checks, in the same order as the field declarations; the
    // fields share the view objects that bind found.
    this.rootView = rootView;
    this.acctNumLl = acctNumLl;
    this.btnBack = btnBack;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.dobTextInputLayout = dobTextInputLayout;
    this.dobTextInputLayoutEmail = dobTextInputLayoutEmail;
    this.etExistingFewa = etExistingFewa;
    this.etIdType = etIdType;
    this.etStep2AcctNo = etStep2AcctNo;
    this.etStep2Email = etStep2Email;
    this.etStep2FirstNameArabic = etStep2FirstNameArabic;
    this.etStep2FirstNameEnglish = etStep2FirstNameEnglish;
    this.etStep2FullNameArabic = etStep2FullNameArabic;
    this.etStep2ID = etStep2ID;
    this.etStep2LastNameArabic = etStep2LastNameArabic;
    this.etStep2LastNameEnglish = etStep2LastNameEnglish;
    this.etStep2Mobile = etStep2Mobile;
    this.etStep2PremiseNumber = etStep2PremiseNumber;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutEmirates = inputLayoutEmirates;
    this.inputLayoutEmiratesBox = inputLayoutEmiratesBox;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.personalDetailsLayout = personalDetailsLayout;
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
    this.tvContractActHead = tvContractActHead;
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
    this.tvStep1Save = tvStep1Save;
    this.tvStep2CustomerType = tvStep2CustomerType;
    this.tvStep2Emirates = tvStep2Emirates;
    this.tvStep2Submit = tvStep2Submit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which Java allows as a covariant
   * return, so callers can use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than a new view, so repeated calls give the same object.
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached, and the inflater has no container from which
   * to build LayoutParams for the root.
   */
  @NonNull
  public static FragmentNoLiabilityStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with attachToParent false, so the null parent is never
    // used for addView on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the parent is used directly in
   * addView.
   */
  @NonNull
  public static FragmentNoLiabilityStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams that suit it, but passes false for
    // attachment. Attaching inside inflate would make it return the parent instead of the layout
    // root, and bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_no_liability_step2, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, after inflation, which gives the same hierarchy while
      // root still refers to the layout's own top view.
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one produced by inflate. The view must be a
   * RelativeLayout, and each listed ID must exist beneath it or on it; otherwise this throws
   * instead of returning.
   */
  @NonNull
  public static FragmentNoLiabilityStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block acts as a forward jump: each failed check breaks out to the code after the
    // block and skips the constructor call. The block's normal end is the return, so control
    // reaches the lines after it only when a view is missing.
    missingId: {
      // id is declared outside the block and assigned before each lookup, so after a break it
      // still holds the ID that was not found; dropping one of these assignments would make the
      // error name the previous view instead.
      id = R.id.acct_num_ll;
      // findViewById is generic, so assigning its result to LinearLayout inserts a cast. A view of
      // an unrelated class under this ID throws ClassCastException here rather than producing
      // null.
      LinearLayout acctNumLl = rootView.findViewById(id);
      // Null means no view with this ID exists anywhere in rootView's subtree, which includes
      // rootView itself.
      if (acctNumLl == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contract_details_layout;
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.current_address_layout;
      LinearLayout currentAddressLayout = rootView.findViewById(id);
      if (currentAddressLayout == null) {
        break missingId;
      }

      // The ID mixes underscores and camel case (dob_textInputLayout); R constants are matched
      // exactly, so changing its case in the layout breaks this lookup.
      id = R.id.dob_textInputLayout;
      FormsTextInputLayout dobTextInputLayout = rootView.findViewById(id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dob_textInputLayoutEmail;
      FormsTextInputLayout dobTextInputLayoutEmail = rootView.findViewById(id);
      if (dobTextInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.et_existing_fewa;
      EditText etExistingFewa = rootView.findViewById(id);
      if (etExistingFewa == null) {
        break missingId;
      }

      id = R.id.et_idType;
      EditText etIdType = rootView.findViewById(id);
      if (etIdType == null) {
        break missingId;
      }

      id = R.id.et_step2_acct_no;
      EditText etStep2AcctNo = rootView.findViewById(id);
      if (etStep2AcctNo == null) {
        break missingId;
      }

      id = R.id.et_step2_email;
      EditText etStep2Email = rootView.findViewById(id);
      if (etStep2Email == null) {
        break missingId;
      }

      id = R.id.et_step2_first_name_arabic;
      EditText etStep2FirstNameArabic = rootView.findViewById(id);
      if (etStep2FirstNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_first_name_english;
      EditText etStep2FirstNameEnglish = rootView.findViewById(id);
      if (etStep2FirstNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step2_full_name_arabic;
      EditText etStep2FullNameArabic = rootView.findViewById(id);
      if (etStep2FullNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_ID;
      EditText etStep2ID = rootView.findViewById(id);
      if (etStep2ID == null) {
        break missingId;
      }

      id = R.id.et_step2_last_name_arabic;
      EditText etStep2LastNameArabic = rootView.findViewById(id);
      if (etStep2LastNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_last_name_english;
      EditText etStep2LastNameEnglish = rootView.findViewById(id);
      if (etStep2LastNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step2_mobile;
      EditText etStep2Mobile = rootView.findViewById(id);
      if (etStep2Mobile == null) {
        break missingId;
      }

      id = R.id.et_step2_premise_number;
      EditText etStep2PremiseNumber = rootView.findViewById(id);
      if (etStep2PremiseNumber == null) {
        break missingId;
      }

      // From here the IDs are camel case with no prefix; the pattern of assigning id, looking up,
      // then checking for null is the same as above.
      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      FormsTextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmirates;
      FormsTextInputLayout inputLayoutEmirates = rootView.findViewById(id);
      if (inputLayoutEmirates == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmiratesBox;
      LinearLayout inputLayoutEmiratesBox = rootView.findViewById(id);
      if (inputLayoutEmiratesBox == null) {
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

      id = R.id.ll_categoryTypeBox;
      LinearLayout llCategoryTypeBox = rootView.findViewById(id);
      if (llCategoryTypeBox == null) {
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

      id = R.id.personal_details_layout;
      LinearLayout personalDetailsLayout = rootView.findViewById(id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.required_doc1_image;
      RadioButton requiredDoc1Image = rootView.findViewById(id);
      if (requiredDoc1Image == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both R.id.required_doc1_pdf and R.id.view3 were absent,
      // the break at required_doc1_pdf fires first, so only that ID would be named in the
      // exception and view3 would never be checked.
      id = R.id.required_doc1_pdf;
      RadioButton requiredDoc1Pdf = rootView.findViewById(id);
      if (requiredDoc1Pdf == null) {
        break missingId;
      }

      // The group is found separately from its buttons; finding the buttons above does not depend
      // on the group existing, and the reverse is also true.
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

      // A ScrollView assignment; a different scrolling class under this ID that is not a
      // ScrollView subclass fails with ClassCastException.
      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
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

      // This lookup uses a step1 ID among step2 ones; bind requires it like any other, so removing
      // it from the layout makes every bind of this layout throw.
      id = R.id.tv_step1_save;
      TextView tvStep1Save = rootView.findViewById(id);
      if (tvStep1Save == null) {
        break missingId;
      }

      id = R.id.tv_step2_customer_type;
      TextView tvStep2CustomerType = rootView.findViewById(id);
      if (tvStep2CustomerType == null) {
        break missingId;
      }

      id = R.id.tv_step2_Emirates;
      TextView tvStep2Emirates = rootView.findViewById(id);
      if (tvStep2Emirates == null) {
        break missingId;
      }

      id = R.id.tv_step2_submit;
      TextView tvStep2Submit = rootView.findViewById(id);
      if (tvStep2Submit == null) {
        break missingId;
      }

      // Assigned to View, so a view of any class passes; only a missing ID fails this check.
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

      // After this final check every local is non-null, which is what makes the constructor's
      // @NonNull parameters true.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups succeed. A root of
      // another class that contains every ID still fails here, with ClassCastException rather than
      // the missing-view exception.
      return new FragmentNoLiabilityStep2Binding((RelativeLayout) rootView, acctNumLl, btnBack,
          contractDetailsLayout, currentAddressLayout, dobTextInputLayout, dobTextInputLayoutEmail,
          etExistingFewa, etIdType, etStep2AcctNo, etStep2Email, etStep2FirstNameArabic,
          etStep2FirstNameEnglish, etStep2FullNameArabic, etStep2ID, etStep2LastNameArabic,
          etStep2LastNameEnglish, etStep2Mobile, etStep2PremiseNumber, inputLayoutCategoryType,
          inputLayoutCustomerType, inputLayoutEmirates, inputLayoutEmiratesBox,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          llCategoryTypeBox, llCustomerTypeBox, llFrag2Layout, llReqDoc1UploadButton,
          llReqDoc1UploadHeadText, llReqDoc2UploadButton, llReqDoc2UploadHeadText,
          llReqDoc3UploadButton, llReqDoc3UploadHeadText, personalDetailsLayout, requiredDoc1Image,
          requiredDoc1Pdf, requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDocumentsLayout, requiredDocumentsOneLayout,
          requiredDocumentsThreeLayout, requiredDocumentsTwoLayout, sa2Scrollview,
          tvContractActHead, tvReqDoc1FirstPage, tvReqDoc1PdfName, tvReqDoc1SecondPage,
          tvReqDoc2FirstPage, tvReqDoc2PdfName, tvReqDoc2SecondPage, tvReqDoc3FirstPage,
          tvReqDoc3PdfName, tvReqDoc3SecondPage, tvRequiredDocHead, tvRequiredDocOne,
          tvRequiredDocThree, tvRequiredDocTwo, tvStep1Save, tvStep2CustomerType, tvStep2Emirates,
          tvStep2Submit, view1, view2, view3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, so the message names an entry such as id/view3 rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with a message instead of returning null, so the @NonNull return of bind, and of both
    // inflate methods that return its result, holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
