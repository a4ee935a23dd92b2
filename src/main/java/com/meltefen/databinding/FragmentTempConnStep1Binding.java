/*
 * Holds typed references to the views of one screen layout, so callers reach those views without
 * doing their own lookups. A caller gets an instance from either inflate overload, which inflates
 * R.layout.fragment_temp_conn_step1 and passes the new root to bind, or by calling bind directly
 * on a root view that already exists. bind looks up each referenced id under that root in a fixed
 * order. It stops at the first id that has no view and throws a NullPointerException naming that
 * id; otherwise it hands every view it found to the private constructor. The resulting object
 * holds only final references, so a binding stays tied to the one root it was built from.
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
 * Each public field points at a view that bind found under the root, and none can be reassigned.
 * The constructor is private, so bind is the only path to an instance. Because bind throws before
 * construction when any id is missing, every field is non-null in any instance that exists, which
 * the NonNull annotations pass on to callers.
 */
public final class FragmentTempConnStep1Binding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object that was passed to bind, cast to
   * RelativeLayout, and it is also the view that the three-argument inflate adds to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FormsTextInputLayout. If the layout puts a view of another class under
   * address_inputLayout, the assignment in bind fails with a ClassCastException rather than with
   * the missing-view NullPointerException.
   */
  @NonNull
  public final FormsTextInputLayout addressInputLayout;

  /**
   * Declared as TextView, so the lookup for btn_back accepts any TextView subclass. A Button would
   * fit, since Button extends TextView, and callers see only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  @NonNull
  public final FormsTextInputLayout dobTextInputLayout;

  @NonNull
  public final FormsTextInputLayout dobTextInputLayoutEmail;

  /**
   * This field and the three after it carry an et prefix but are typed TextView. Code that wants
   * EditText methods on them must cast, and that cast only succeeds if the view in the layout
   * really is an EditText.
   */
  @NonNull
  public final TextView etCusAddress;

  @NonNull
  public final TextView etFullName;

  @NonNull
  public final TextView etIdType;

  @NonNull
  public final TextView etRegion;

  /**
   * The EditText fields from here through etStep2PremiseNumber give direct access to editable
   * text. The binding keeps no copy of any text, so reading or changing these fields always acts
   * on the live view in the hierarchy.
   */
  @NonNull
  public final EditText etStep1ApplicableFee;

  @NonNull
  public final EditText etStep1Email;

  @NonNull
  public final EditText etStep1FirstNameEnglish;

  @NonNull
  public final EditText etStep1FullNameArabic;

  @NonNull
  public final EditText etStep1LastNameEnglish;

  @NonNull
  public final EditText etStep1Load;

  @NonNull
  public final EditText etStep1Mobile;

  @NonNull
  public final EditText etStep1ParcelNum;

  @NonNull
  public final EditText etStep1PlotNum;

  @NonNull
  public final EditText etStep1Street;

  @NonNull
  public final EditText etStep1SubArea;

  @NonNull
  public final EditText etStep2EID;

  @NonNull
  public final EditText etStep2PremiseNumber;

  /**
   * This field and the other FormsTextInputLayout fields are looked up by ids spelled in camel
   * case, such as inputLayoutCategoryType. Renaming an id in the layout resource therefore also
   * changes the R.id constant that bind refers to, and bind stops compiling until it matches.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType2;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutDate;

  /**
   * Unlike inputLayoutDate just above it, this one is a plain LinearLayout, as are
   * inputLayoutDurationBox and inputLayoutEmiratesBox. They offer no FormsTextInputLayout methods,
   * and the lookup in bind succeeds for any LinearLayout subclass.
   */
  @NonNull
  public final LinearLayout inputLayoutDate2;

  @NonNull
  public final FormsTextInputLayout inputLayoutDuration;

  @NonNull
  public final LinearLayout inputLayoutDurationBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutEmirates;

  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutPurposeUse;

  /**
   * The six ImageView fields come in pairs, a first page and a last page for each numbered
   * document. bind checks them in the order doc1, doc2, doc3, so a missing doc1 view is reported
   * ahead of any doc2 or doc3 view.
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

  /**
   * The LinearLayout fields from here to llSiteDetails are containers. bind only checks that each
   * one exists and has the right type; it does not check where it sits in the tree or whether it
   * contains the other bound views.
   */
  @NonNull
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final LinearLayout llCategoryTypeBox2;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

  @NonNull
  public final LinearLayout llPurpsoseUseBox;

  /**
   * The upload button and head text views for each numbered document are separate LinearLayouts.
   * The binding links neither of them to the ImageView or TextView fields of the same document, so
   * callers pair them up by name.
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
  public final LinearLayout llSiteDetails;

  @NonNull
  public final FormsTextInputLayout nameInputLayout;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  @NonNull
  public final LinearLayout premiseYesNoLl;

  @NonNull
  public final FormsTextInputLayout prmiseNoInputLayout;

  /**
   * Each numbered document has an Image RadioButton, a Pdf RadioButton and a SegmentedGroup. The
   * three are stored independently, and bind does not check that the buttons are children of that
   * group.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library. Its lookup fails with a
   * ClassCastException if a view of any other class has the required_doc1_segmented_control id.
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
   * The only ScrollView referenced here. findViewById searches the whole subtree, so this lookup
   * succeeds however deeply the scroll view is nested under the root.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvPremiseAccNo;

  @NonNull
  public final TextView tvPremiseNoHead;

  /**
   * The TextView fields for each document follow one pattern: a first-page view, a pdf-name view
   * and a second-page view. bind looks them up document by document in that order.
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
  public final TextView tvStep1City;

  @NonNull
  public final TextView tvStep1Duration;

  @NonNull
  public final TextView tvStep1Emirates;

  @NonNull
  public final TextView tvStep1Proceed;

  @NonNull
  public final TextView tvStep1Purpose;

  /**
   * view1, view2 and view3 are typed as plain View. Their lookups can fail only when the id has no
   * view, never because of the view's class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only caller. Parameters are matched purely by position. Many
   * neighbouring parameters share a type, so the argument order in bind's return statement must
   * follow this list exactly; a swapped pair of same-typed arguments would still compile but would
   * put views in the wrong fields.
   */
  private FragmentTempConnStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull FormsTextInputLayout addressInputLayout, @NonNull TextView btnBack,
      @NonNull LinearLayout contractDetailsLayout, @NonNull LinearLayout currentAddressLayout,
      @NonNull FormsTextInputLayout dobTextInputLayout,
      @NonNull FormsTextInputLayout dobTextInputLayoutEmail, @NonNull TextView etCusAddress,
      @NonNull TextView etFullName, @NonNull TextView etIdType, @NonNull TextView etRegion,
      @NonNull EditText etStep1ApplicableFee, @NonNull EditText etStep1Email,
      @NonNull EditText etStep1FirstNameEnglish, @NonNull EditText etStep1FullNameArabic,
      @NonNull EditText etStep1LastNameEnglish, @NonNull EditText etStep1Load,
      @NonNull EditText etStep1Mobile, @NonNull EditText etStep1ParcelNum,
      @NonNull EditText etStep1PlotNum, @NonNull EditText etStep1Street,
      @NonNull EditText etStep1SubArea, @NonNull EditText etStep2EID,
      @NonNull EditText etStep2PremiseNumber, @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutCategoryType2,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutDate, @NonNull LinearLayout inputLayoutDate2,
      @NonNull FormsTextInputLayout inputLayoutDuration,
      @NonNull LinearLayout inputLayoutDurationBox,
      @NonNull FormsTextInputLayout inputLayoutEmirates,
      @NonNull LinearLayout inputLayoutEmiratesBox,
      @NonNull FormsTextInputLayout inputLayoutPurposeUse,
      @NonNull ImageView ivReqDoc1FirstPageUploader, @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader, @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader, @NonNull ImageView ivReqDoc3LastPageUploader,
      @NonNull LinearLayout llCategoryTypeBox, @NonNull LinearLayout llCategoryTypeBox2,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llFrag2Layout,
      @NonNull LinearLayout llPurpsoseUseBox, @NonNull LinearLayout llReqDoc1UploadButton,
      @NonNull LinearLayout llReqDoc1UploadHeadText, @NonNull LinearLayout llReqDoc2UploadButton,
      @NonNull LinearLayout llReqDoc2UploadHeadText, @NonNull LinearLayout llReqDoc3UploadButton,
      @NonNull LinearLayout llReqDoc3UploadHeadText, @NonNull LinearLayout llSiteDetails,
      @NonNull FormsTextInputLayout nameInputLayout, @NonNull LinearLayout personalDetailsLayout,
      @NonNull LinearLayout premiseYesNoLl,
      @NonNull FormsTextInputLayout prmiseNoInputLayout, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl, @NonNull RadioButton requiredDoc2Image,
      @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl, @NonNull RadioButton requiredDoc3Image,
      @NonNull RadioButton requiredDoc3Pdf,
      @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvContractActHead, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvPremiseAccNo, @NonNull TextView tvPremiseNoHead,
      @NonNull TextView tvReqDoc1FirstPage, @NonNull TextView tvReqDoc1PdfName,
      @NonNull TextView tvReqDoc1SecondPage, @NonNull TextView tvReqDoc2FirstPage,
      @NonNull TextView tvReqDoc2PdfName, @NonNull TextView tvReqDoc2SecondPage,
      @NonNull TextView tvReqDoc3FirstPage, @NonNull TextView tvReqDoc3PdfName,
      @NonNull TextView tvReqDoc3SecondPage, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvRequiredDocOne, @NonNull TextView tvRequiredDocThree,
      @NonNull TextView tvRequiredDocTwo, @NonNull TextView tvStep1City,
      @NonNull TextView tvStep1Duration, @NonNull TextView tvStep1Emirates,
      @NonNull TextView tvStep1Proceed, @NonNull TextView tvStep1Purpose, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    // Every field is final, so Java requires each one to be assigned exactly once here. That keeps
    // this list complete whenever a field is added, although nothing checks that each value goes
    // to the right name.
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.btnBack = btnBack;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.dobTextInputLayout = dobTextInputLayout;
    this.dobTextInputLayoutEmail = dobTextInputLayoutEmail;
    this.etCusAddress = etCusAddress;
    this.etFullName = etFullName;
    this.etIdType = etIdType;
    this.etRegion = etRegion;
    this.etStep1ApplicableFee = etStep1ApplicableFee;
    this.etStep1Email = etStep1Email;
    this.etStep1FirstNameEnglish = etStep1FirstNameEnglish;
    this.etStep1FullNameArabic = etStep1FullNameArabic;
    this.etStep1LastNameEnglish = etStep1LastNameEnglish;
    this.etStep1Load = etStep1Load;
    this.etStep1Mobile = etStep1Mobile;
    this.etStep1ParcelNum = etStep1ParcelNum;
    this.etStep1PlotNum = etStep1PlotNum;
    this.etStep1Street = etStep1Street;
    this.etStep1SubArea = etStep1SubArea;
    this.etStep2EID = etStep2EID;
    this.etStep2PremiseNumber = etStep2PremiseNumber;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.inputLayoutCategoryType2 = inputLayoutCategoryType2;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutDate = inputLayoutDate;
    this.inputLayoutDate2 = inputLayoutDate2;
    this.inputLayoutDuration = inputLayoutDuration;
    this.inputLayoutDurationBox = inputLayoutDurationBox;
    this.inputLayoutEmirates = inputLayoutEmirates;
    this.inputLayoutEmiratesBox = inputLayoutEmiratesBox;
    this.inputLayoutPurposeUse = inputLayoutPurposeUse;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llCategoryTypeBox2 = llCategoryTypeBox2;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llPurpsoseUseBox = llPurpsoseUseBox;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.llSiteDetails = llSiteDetails;
    this.nameInputLayout = nameInputLayout;
    this.personalDetailsLayout = personalDetailsLayout;
    this.premiseYesNoLl = premiseYesNoLl;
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
    this.tvContractActHead = tvContractActHead;
    this.tvEffectiveDate = tvEffectiveDate;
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
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvStep1City = tvStep1City;
    this.tvStep1Duration = tvStep1Duration;
    this.tvStep1Emirates = tvStep1Emirates;
    this.tvStep1Proceed = tvStep1Proceed;
    this.tvStep1Purpose = tvStep1Purpose;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implements ViewBinding.getRoot by returning the outermost view of the layout. The covariant
   * RelativeLayout return type lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference, not a new lookup, so repeated calls always give the same
    // object.
    return rootView;
  }

  /**
   * Convenience form for callers that will place the root themselves. It passes a null parent and
   * false, so the layout's root is inflated without a parent.
   */
  @NonNull
  public static FragmentTempConnStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, LayoutInflater has no ViewGroup from which to build LayoutParams for
    // the root's layout attributes. The root's layout attributes then apply only once a caller
    // adds it to a parent with suitable params.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null; with a null parent the addView call below
   * throws a NullPointerException after inflation has already happened. When attachToParent is
   * false, parent may be null or not, and it only shapes the LayoutParams.
   */
  @NonNull
  public static FragmentTempConnStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type for the
    // root, but attachToRoot is always false. That way this method gets the root view itself back,
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_temp_conn_step1, parent, false);
    // The root is attached here instead of by the inflater. As a result, the view handed to bind
    // is always the inflated layout root, whatever attachToParent is.
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams the inflater built for
      // it.
      parent.addView(root);
    }
    // Binding happens after any attach. A missing id therefore throws only once the root may
    // already sit in parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by the inflate methods, as long as it contains every
   * required id and is itself a RelativeLayout. Each lookup uses findViewById on rootView, which
   * also matches rootView itself if it carries the id.
   */
  @NonNull
  public static FragmentTempConnStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block rather than a loop. Any break jumps past the return statement to the error
    // path at the end, with id still holding the id that failed.
    missingId: {
      // Lookup order follows the field order. For example, if both btn_back and view3 are missing,
      // this sequence reaches btn_back first and the exception names only that one.
      id = R.id.address_inputLayout;
      // findViewById is generic, so assigning its result to a FormsTextInputLayout adds a runtime
      // cast. A view of the wrong class under this id throws ClassCastException here rather than
      // reaching the missing-view path.
      FormsTextInputLayout addressInputLayout = rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      // Only a null result breaks out. A view that exists but is hidden, or has no size, still
      // passes each of these checks.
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

      id = R.id.et_cus_address;
      TextView etCusAddress = rootView.findViewById(id);
      if (etCusAddress == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextView etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      // Ids keep the spelling used in the layout resource, such as et_idType with a capital T,
      // while field names are converted to camel case. A search by id therefore needs the resource
      // spelling, not the field name.
      id = R.id.et_idType;
      TextView etIdType = rootView.findViewById(id);
      if (etIdType == null) {
        break missingId;
      }

      id = R.id.et_region;
      TextView etRegion = rootView.findViewById(id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.et_step1_applicable_fee;
      EditText etStep1ApplicableFee = rootView.findViewById(id);
      if (etStep1ApplicableFee == null) {
        break missingId;
      }

      id = R.id.et_step1_email;
      EditText etStep1Email = rootView.findViewById(id);
      if (etStep1Email == null) {
        break missingId;
      }

      id = R.id.et_step1_first_name_english;
      EditText etStep1FirstNameEnglish = rootView.findViewById(id);
      if (etStep1FirstNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step1_full_name_arabic;
      EditText etStep1FullNameArabic = rootView.findViewById(id);
      if (etStep1FullNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step1_last_name_english;
      EditText etStep1LastNameEnglish = rootView.findViewById(id);
      if (etStep1LastNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step1_load;
      EditText etStep1Load = rootView.findViewById(id);
      if (etStep1Load == null) {
        break missingId;
      }

      id = R.id.et_step1_mobile;
      EditText etStep1Mobile = rootView.findViewById(id);
      if (etStep1Mobile == null) {
        break missingId;
      }

      id = R.id.et_step1_parcelNum;
      EditText etStep1ParcelNum = rootView.findViewById(id);
      if (etStep1ParcelNum == null) {
        break missingId;
      }

      id = R.id.et_step1_plotNum;
      EditText etStep1PlotNum = rootView.findViewById(id);
      if (etStep1PlotNum == null) {
        break missingId;
      }

      id = R.id.et_step1_street;
      EditText etStep1Street = rootView.findViewById(id);
      if (etStep1Street == null) {
        break missingId;
      }

      id = R.id.et_step1_sub_Area;
      EditText etStep1SubArea = rootView.findViewById(id);
      if (etStep1SubArea == null) {
        break missingId;
      }

      id = R.id.et_step2_eID;
      EditText etStep2EID = rootView.findViewById(id);
      if (etStep2EID == null) {
        break missingId;
      }

      id = R.id.et_step2_premise_number;
      EditText etStep2PremiseNumber = rootView.findViewById(id);
      if (etStep2PremiseNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryType2;
      FormsTextInputLayout inputLayoutCategoryType2 = rootView.findViewById(id);
      if (inputLayoutCategoryType2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      FormsTextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutDate;
      FormsTextInputLayout inputLayoutDate = rootView.findViewById(id);
      if (inputLayoutDate == null) {
        break missingId;
      }

      // The local variable is typed LinearLayout because this field is, even though the id name
      // resembles the FormsTextInputLayout lookup just above. Changing the view's class in the
      // layout means changing this type as well.
      id = R.id.inputLayoutDate2;
      LinearLayout inputLayoutDate2 = rootView.findViewById(id);
      if (inputLayoutDate2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutDuration;
      FormsTextInputLayout inputLayoutDuration = rootView.findViewById(id);
      if (inputLayoutDuration == null) {
        break missingId;
      }

      id = R.id.inputLayoutDurationBox;
      LinearLayout inputLayoutDurationBox = rootView.findViewById(id);
      if (inputLayoutDurationBox == null) {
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

      id = R.id.inputLayoutPurposeUse;
      FormsTextInputLayout inputLayoutPurposeUse = rootView.findViewById(id);
      if (inputLayoutPurposeUse == null) {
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

      id = R.id.ll_categoryTypeBox2;
      LinearLayout llCategoryTypeBox2 = rootView.findViewById(id);
      if (llCategoryTypeBox2 == null) {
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

      // The id and field keep the spelling ll_purpsoseUseBox / llPurpsoseUseBox exactly. Any code
      // that refers to this view must use the same spelling, or it will not compile against R.id.
      id = R.id.ll_purpsoseUseBox;
      LinearLayout llPurpsoseUseBox = rootView.findViewById(id);
      if (llPurpsoseUseBox == null) {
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

      id = R.id.ll_siteDetails;
      LinearLayout llSiteDetails = rootView.findViewById(id);
      if (llSiteDetails == null) {
        break missingId;
      }

      id = R.id.name_inputLayout;
      FormsTextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.personal_details_layout;
      LinearLayout personalDetailsLayout = rootView.findViewById(id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.premiseYesNo_ll;
      LinearLayout premiseYesNoLl = rootView.findViewById(id);
      if (premiseYesNoLl == null) {
        break missingId;
      }

      id = R.id.prmise_no_inputLayout;
      FormsTextInputLayout prmiseNoInputLayout = rootView.findViewById(id);
      if (prmiseNoInputLayout == null) {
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

      // A lookup in the middle of the sequence. If it fails, every view checked before it was
      // found, and none of the views after it has been checked yet.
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

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = rootView.findViewById(id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_premise_acc_no;
      TextView tvPremiseAccNo = rootView.findViewById(id);
      if (tvPremiseAccNo == null) {
        break missingId;
      }

      id = R.id.tv_premiseNo_head;
      TextView tvPremiseNoHead = rootView.findViewById(id);
      if (tvPremiseNoHead == null) {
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

      id = R.id.tv_step1_city;
      TextView tvStep1City = rootView.findViewById(id);
      if (tvStep1City == null) {
        break missingId;
      }

      id = R.id.tv_step1_duration;
      TextView tvStep1Duration = rootView.findViewById(id);
      if (tvStep1Duration == null) {
        break missingId;
      }

      id = R.id.tv_step1_emirates;
      TextView tvStep1Emirates = rootView.findViewById(id);
      if (tvStep1Emirates == null) {
        break missingId;
      }

      id = R.id.tv_step1_proceed;
      TextView tvStep1Proceed = rootView.findViewById(id);
      if (tvStep1Proceed == null) {
        break missingId;
      }

      id = R.id.tv_step1_purpose;
      TextView tvStep1Purpose = rootView.findViewById(id);
      if (tvStep1Purpose == null) {
        break missingId;
      }

      // Typed as plain View, so any class the layout uses for view1 passes. Only a missing id can
      // stop bind here.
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

      // The last lookup. Reaching the return statement below means every required id resolved to a
      // view of an acceptable class.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every lookup has succeeded. A
      // root of another class therefore gets through all the id checks and then throws
      // ClassCastException here.
      return new FragmentTempConnStep1Binding((RelativeLayout) rootView, addressInputLayout,
          btnBack, contractDetailsLayout, currentAddressLayout, dobTextInputLayout,
          dobTextInputLayoutEmail, etCusAddress, etFullName, etIdType, etRegion,
          etStep1ApplicableFee, etStep1Email, etStep1FirstNameEnglish, etStep1FullNameArabic,
          etStep1LastNameEnglish, etStep1Load, etStep1Mobile, etStep1ParcelNum, etStep1PlotNum,
          etStep1Street, etStep1SubArea, etStep2EID, etStep2PremiseNumber,
          inputLayoutCategoryType, inputLayoutCategoryType2, inputLayoutCustomerType,
          inputLayoutDate, inputLayoutDate2, inputLayoutDuration, inputLayoutDurationBox,
          inputLayoutEmirates, inputLayoutEmiratesBox, inputLayoutPurposeUse,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          llCategoryTypeBox, llCategoryTypeBox2, llCustomerTypeBox, llFrag2Layout,
          llPurpsoseUseBox, llReqDoc1UploadButton, llReqDoc1UploadHeadText, llReqDoc2UploadButton,
          llReqDoc2UploadHeadText, llReqDoc3UploadButton, llReqDoc3UploadHeadText, llSiteDetails,
          nameInputLayout, personalDetailsLayout, premiseYesNoLl, prmiseNoInputLayout,
          requiredDoc1Image, requiredDoc1Pdf, requiredDoc1SegmentedControl, requiredDoc2Image,
          requiredDoc2Pdf, requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDocumentsLayout, requiredDocumentsOneLayout,
          requiredDocumentsThreeLayout, requiredDocumentsTwoLayout, sa2Scrollview, tvContractActHead,
          tvEffectiveDate, tvPremiseAccNo, tvPremiseNoHead, tvReqDoc1FirstPage, tvReqDoc1PdfName,
          tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName, tvReqDoc2SecondPage,
          tvReqDoc3FirstPage, tvReqDoc3PdfName, tvReqDoc3SecondPage, tvRequiredDocHead,
          tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo, tvStep1City, tvStep1Duration,
          tvStep1Emirates, tvStep1Proceed, tvStep1Purpose, view1, view2, view3);
    }
    // Reached only by a break from the labeled block, so id is the first id that had no view.
    // getResourceName turns it into the full package:type/entry resource name; for a missing
    // btn_back, the name ends in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message names the resource, so the
    // failure points at the layout id rather than at a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
