/*
 * Wraps the inflated fragment_service_activation_step2 layout in one object that holds a typed
 * reference to each view the screen works with, so callers reach those views through fields
 * instead of repeated findViewById calls. Callers start from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root view they
 * already have. bind looks up every required id in a fixed order and, at the first id it cannot
 * find, throws a NullPointerException that names that id. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in a public final field; the binding keeps
 * no other state and never refreshes those references afterwards.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the root RelativeLayout plus one public final field per view found in bind. Instances come
 * only from bind, because the constructor is private and bind is its single call site in this
 * class. Field names follow the layout ids: cb_terms becomes cbTerms, while ids already in camel
 * case such as inputLayoutCity keep their spelling. Renaming an id in the layout renames its R.id
 * constant, so the matching lookup in bind has to change with it or the build fails.
 */
public final class FragmentServiceActivationStep2Binding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, because the ViewBinding contract hands out the root
   * through that method. Its declared type is RelativeLayout, so the layout's top-level element
   * must be a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds this CheckBox; nothing in this class reads or sets its checked state,
   * so callers must do that themselves.
   */
  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  /**
   * Typed as the app's FormsTextInputLayout and found by dob_textInputLayout. It is stored apart
   * from etStep2Dob, and the binding keeps no link between the two fields; any nesting between
   * them is set by the layout file.
   */
  @NonNull
  public final FormsTextInputLayout dobTextInputLayout;

  /**
   * The EditText fields from here through etStep2StreetName are plain references; the text the
   * user types lives in the views themselves, so reading a value means calling getText on the
   * field at that moment.
   */
  @NonNull
  public final EditText etStep2BuildingName;

  @NonNull
  public final EditText etStep2Dob;

  @NonNull
  public final EditText etStep2FirstNameArabic;

  @NonNull
  public final EditText etStep2FirstNameEnglish;

  @NonNull
  public final EditText etStep2FlatName;

  @NonNull
  public final EditText etStep2FullNameArabic;

  @NonNull
  public final EditText etStep2IdNo;

  @NonNull
  public final EditText etStep2LastNameArabic;

  @NonNull
  public final EditText etStep2LastNameEnglish;

  @NonNull
  public final EditText etStep2PoBoxNo;

  @NonNull
  public final EditText etStep2PremiseNumber;

  @NonNull
  public final EditText etStep2StreetName;

  /**
   * Of the eleven FormsTextInputLayout fields besides dobTextInputLayout, eight have a
   * LinearLayout field with the same name plus Box. The other three, for category type, customer
   * type and subcategory type, have ll-prefixed box fields instead. The binding does not tie any
   * layout field to its box; each is an independent lookup.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCity;

  @NonNull
  public final LinearLayout inputLayoutCityBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutEmirates;

  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutGender;

  @NonNull
  public final LinearLayout inputLayoutGenderBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutIDType;

  @NonNull
  public final LinearLayout inputLayoutIDTypeBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutNationality;

  @NonNull
  public final LinearLayout inputLayoutNationalityBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutPoBoxCity;

  @NonNull
  public final LinearLayout inputLayoutPoBoxCityBox;

  /**
   * The field name copies the id inputLayoutPrefaredLng exactly as written. The related TextView
   * below uses a different spelling tied to its own id, so each name must match its own constant.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutPrefaredLng;

  @NonNull
  public final LinearLayout inputLayoutPrefaredLngBox;

  @NonNull
  public final FormsTextInputLayout inputLayoutSubCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutTitle;

  @NonNull
  public final LinearLayout inputLayoutTitleBox;

  /**
   * Six ImageView fields follow, one first-page and one last-page field for each of the document
   * numbers 1 to 3. The binding attaches no listeners or images to them.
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

  /**
   * The upload buttons are typed as LinearLayout rather than Button, so any click handling has to
   * be set on these containers by the caller.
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
  public final LinearLayout llSubcategoryTypeBox;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  /**
   * These two RelativeLayout fields are separate views inside the layout, not the root; the root
   * is held only in rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutGender;

  @NonNull
  public final RelativeLayout relativeLayoutNationality;

  /**
   * Each document number has an image and a pdf RadioButton plus a SegmentedGroup field. Whether
   * the buttons sit inside the group is decided by the layout. The binding sets no checked state
   * on any of them.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library. The binding only stores the view
   * and leaves its setup to the caller.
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

  /**
   * The outer required-documents container, held alongside the three per-document containers
   * below. Showing or hiding one of them through its field does not change the others.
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
   * The ScrollView is held so callers can scroll the form programmatically; the binding never
   * scrolls it itself.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * The head TextView fields label the sections. The binding fills in no text; whatever the layout
   * declares stays until a caller sets something else.
   */
  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvCurrentAddressHead;

  @NonNull
  public final TextView tvPersonalDetailsHead;

  /**
   * For each document number there is a first-page, a second-page and a pdf-name TextView.
   * Together with the uploader image views above, these make up one document block repeated three
   * times.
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

  /**
   * The tvStep2 TextView fields hold what a caller shows for each selectable value. Their ids mix
   * casing, for example tv_step2_City and tv_step2_Emirates, and the lookups must use those
   * constants exactly as written.
   */
  @NonNull
  public final TextView tvStep2CategoryType;

  @NonNull
  public final TextView tvStep2City;

  @NonNull
  public final TextView tvStep2CustomerType;

  @NonNull
  public final TextView tvStep2Emirates;

  @NonNull
  public final TextView tvStep2Gender;

  @NonNull
  public final TextView tvStep2IdType;

  @NonNull
  public final TextView tvStep2Nationality;

  @NonNull
  public final TextView tvStep2PerfaredLng;

  @NonNull
  public final TextView tvStep2PoboxCity;

  @NonNull
  public final TextView tvStep2SubCategoryType;

  /**
   * Declared as TextView, so any TextView subclass placed at tv_step2_submit in the layout, such
   * as a Button, still passes the cast in bind.
   */
  @NonNull
  public final TextView tvStep2Submit;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * view1 to view3 are typed as plain View, so any view class placed at these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private and assignment-only. The argument order in bind's call must match this parameter list
   * exactly. Many parameters share a type, for example the many TextView parameters in a row, so
   * swapping two of them in the call still compiles but puts views into the wrong fields.
   */
  private FragmentServiceActivationStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTerms, @NonNull LinearLayout contractDetailsLayout,
      @NonNull LinearLayout currentAddressLayout, @NonNull FormsTextInputLayout dobTextInputLayout,
      @NonNull EditText etStep2BuildingName, @NonNull EditText etStep2Dob,
      @NonNull EditText etStep2FirstNameArabic, @NonNull EditText etStep2FirstNameEnglish,
      @NonNull EditText etStep2FlatName, @NonNull EditText etStep2FullNameArabic,
      @NonNull EditText etStep2IdNo, @NonNull EditText etStep2LastNameArabic,
      @NonNull EditText etStep2LastNameEnglish, @NonNull EditText etStep2PoBoxNo,
      @NonNull EditText etStep2PremiseNumber, @NonNull EditText etStep2StreetName,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutCity, @NonNull LinearLayout inputLayoutCityBox,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutEmirates, @NonNull LinearLayout inputLayoutEmiratesBox,
      @NonNull FormsTextInputLayout inputLayoutGender, @NonNull LinearLayout inputLayoutGenderBox,
      @NonNull FormsTextInputLayout inputLayoutIDType, @NonNull LinearLayout inputLayoutIDTypeBox,
      @NonNull FormsTextInputLayout inputLayoutNationality,
      @NonNull LinearLayout inputLayoutNationalityBox,
      @NonNull FormsTextInputLayout inputLayoutPoBoxCity,
      @NonNull LinearLayout inputLayoutPoBoxCityBox,
      @NonNull FormsTextInputLayout inputLayoutPrefaredLng,
      @NonNull LinearLayout inputLayoutPrefaredLngBox,
      @NonNull FormsTextInputLayout inputLayoutSubCategoryType,
      @NonNull FormsTextInputLayout inputLayoutTitle, @NonNull LinearLayout inputLayoutTitleBox,
      @NonNull ImageView ivReqDoc1FirstPageUploader,
      @NonNull ImageView ivReqDoc1LastPageUploader,
      @NonNull ImageView ivReqDoc2FirstPageUploader,
      @NonNull ImageView ivReqDoc2LastPageUploader,
      @NonNull ImageView ivReqDoc3FirstPageUploader,
      @NonNull ImageView ivReqDoc3LastPageUploader, @NonNull LinearLayout llCategoryTypeBox,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llReqDoc1UploadButton,
      @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton,
      @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton,
      @NonNull LinearLayout llReqDoc3UploadHeadText, @NonNull LinearLayout llSubcategoryTypeBox,
      @NonNull LinearLayout llTermsCondition, @NonNull LinearLayout personalDetailsLayout,
      @NonNull RelativeLayout relativeLayoutGender,
      @NonNull RelativeLayout relativeLayoutNationality, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl,
      @NonNull RadioButton requiredDoc2Image, @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl,
      @NonNull RadioButton requiredDoc3Image, @NonNull RadioButton requiredDoc3Pdf,
      @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvContractActHead, @NonNull TextView tvCurrentAddressHead,
      @NonNull TextView tvPersonalDetailsHead, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvStep2CategoryType, @NonNull TextView tvStep2City,
      @NonNull TextView tvStep2CustomerType, @NonNull TextView tvStep2Emirates,
      @NonNull TextView tvStep2Gender, @NonNull TextView tvStep2IdType,
      @NonNull TextView tvStep2Nationality, @NonNull TextView tvStep2PerfaredLng,
      @NonNull TextView tvStep2PoboxCity, @NonNull TextView tvStep2SubCategoryType,
      @NonNull TextView tvStep2Submit, @NonNull TextView tvStep2Title,
      @NonNull TextView tvTermsCondition, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    // The assignments have no order dependency; each one copies a parameter into the field of the
    // same name, and after this point the fields never change.
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.dobTextInputLayout = dobTextInputLayout;
    this.etStep2BuildingName = etStep2BuildingName;
    this.etStep2Dob = etStep2Dob;
    this.etStep2FirstNameArabic = etStep2FirstNameArabic;
    this.etStep2FirstNameEnglish = etStep2FirstNameEnglish;
    this.etStep2FlatName = etStep2FlatName;
    this.etStep2FullNameArabic = etStep2FullNameArabic;
    this.etStep2IdNo = etStep2IdNo;
    this.etStep2LastNameArabic = etStep2LastNameArabic;
    this.etStep2LastNameEnglish = etStep2LastNameEnglish;
    this.etStep2PoBoxNo = etStep2PoBoxNo;
    this.etStep2PremiseNumber = etStep2PremiseNumber;
    this.etStep2StreetName = etStep2StreetName;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCityBox = inputLayoutCityBox;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutEmirates = inputLayoutEmirates;
    this.inputLayoutEmiratesBox = inputLayoutEmiratesBox;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutGenderBox = inputLayoutGenderBox;
    this.inputLayoutIDType = inputLayoutIDType;
    this.inputLayoutIDTypeBox = inputLayoutIDTypeBox;
    this.inputLayoutNationality = inputLayoutNationality;
    this.inputLayoutNationalityBox = inputLayoutNationalityBox;
    this.inputLayoutPoBoxCity = inputLayoutPoBoxCity;
    this.inputLayoutPoBoxCityBox = inputLayoutPoBoxCityBox;
    this.inputLayoutPrefaredLng = inputLayoutPrefaredLng;
    this.inputLayoutPrefaredLngBox = inputLayoutPrefaredLngBox;
    this.inputLayoutSubCategoryType = inputLayoutSubCategoryType;
    this.inputLayoutTitle = inputLayoutTitle;
    this.inputLayoutTitleBox = inputLayoutTitleBox;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.llSubcategoryTypeBox = llSubcategoryTypeBox;
    this.llTermsCondition = llTermsCondition;
    this.personalDetailsLayout = personalDetailsLayout;
    this.relativeLayoutGender = relativeLayoutGender;
    this.relativeLayoutNationality = relativeLayoutNationality;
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
    this.tvCurrentAddressHead = tvCurrentAddressHead;
    this.tvPersonalDetailsHead = tvPersonalDetailsHead;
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
    this.tvStep2CategoryType = tvStep2CategoryType;
    this.tvStep2City = tvStep2City;
    this.tvStep2CustomerType = tvStep2CustomerType;
    this.tvStep2Emirates = tvStep2Emirates;
    this.tvStep2Gender = tvStep2Gender;
    this.tvStep2IdType = tvStep2IdType;
    this.tvStep2Nationality = tvStep2Nationality;
    this.tvStep2PerfaredLng = tvStep2PerfaredLng;
    this.tvStep2PoboxCity = tvStep2PoboxCity;
    this.tvStep2SubCategoryType = tvStep2SubCategoryType;
    this.tvStep2Submit = tvStep2Submit;
    this.tvStep2Title = tvStep2Title;
    this.tvTermsCondition = tvTermsCondition;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The single method ViewBinding requires. The covariant RelativeLayout return type lets callers
   * use the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, so for bindings made through inflate it is the view
    // produced by the inflater.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because no parent is given, the inflater cannot
   * build layout params for the root from the XML's layout attributes; a caller that needs those
   * should use the three-argument form with a parent.
   */
  @NonNull
  public static FragmentServiceActivationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that the inflate-then-bind sequence lives in one place.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and parent
   * is null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentServiceActivationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. Passing the parent
    // still lets the inflater create layout params of the parent's type for the root, and the
    // returned view is then the layout root itself rather than the parent, which bind needs in
    // order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_service_activation_step2, parent, false);
    // Attachment is done by hand after inflation, so for example a fragment container can inflate
    // with its parent for correct params while leaving the attachment to the fragment system by
    // passing false.
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the root has already been added to
      // parent when bind throws.
      parent.addView(root);
    }
    // The binding fields are filled only through bind, whichever inflate overload was used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required ids. findViewById checks the root
   * itself and then its descendants, so the first view found for each id is the one stored. The
   * final cast to RelativeLayout runs only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentServiceActivationStep2Binding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so that after a break the error message can name exactly
    // the lookup that failed.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out of it, which skips the
    // return at its end and falls through to the throw below. Lookups run top to bottom, so if
    // cb_terms and view3 were both absent, only cb_terms would be reported.
    missingId: {
      // Every step follows the same pattern: set id, look it up, break on null. Adding a new view
      // means adding such a step here, a field, a constructor parameter and an argument in the
      // return call, all in matching positions.
      id = R.id.cb_terms;
      // findViewById is generic in its return type, so this assignment casts without a
      // compile-time check. If the layout put a view of another class at cb_terms, the result is a
      // ClassCastException here, not the missing-id exception.
      CheckBox cbTerms = rootView.findViewById(id);
      // A null result means no view in the subtree carries this id, for example when the layout
      // behind the inflater does not declare it.
      if (cbTerms == null) {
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

      id = R.id.et_step2_building_name;
      EditText etStep2BuildingName = rootView.findViewById(id);
      if (etStep2BuildingName == null) {
        break missingId;
      }

      id = R.id.et_step2_dob;
      EditText etStep2Dob = rootView.findViewById(id);
      if (etStep2Dob == null) {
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

      id = R.id.et_step2_flat_name;
      EditText etStep2FlatName = rootView.findViewById(id);
      if (etStep2FlatName == null) {
        break missingId;
      }

      id = R.id.et_step2_full_name_arabic;
      EditText etStep2FullNameArabic = rootView.findViewById(id);
      if (etStep2FullNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_id_no;
      EditText etStep2IdNo = rootView.findViewById(id);
      if (etStep2IdNo == null) {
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

      id = R.id.et_step2_po_box_no;
      EditText etStep2PoBoxNo = rootView.findViewById(id);
      if (etStep2PoBoxNo == null) {
        break missingId;
      }

      id = R.id.et_step2_premise_number;
      EditText etStep2PremiseNumber = rootView.findViewById(id);
      if (etStep2PremiseNumber == null) {
        break missingId;
      }

      id = R.id.et_step2_street_name;
      EditText etStep2StreetName = rootView.findViewById(id);
      if (etStep2StreetName == null) {
        break missingId;
      }

      // From here on the ids switch between camel case such as inputLayoutCategoryType and snake
      // case such as ll_categoryTypeBox. Field names are derived from whichever form the id uses.
      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      FormsTextInputLayout inputLayoutCity = rootView.findViewById(id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCityBox;
      LinearLayout inputLayoutCityBox = rootView.findViewById(id);
      if (inputLayoutCityBox == null) {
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

      id = R.id.inputLayoutGender;
      FormsTextInputLayout inputLayoutGender = rootView.findViewById(id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.inputLayoutGenderBox;
      LinearLayout inputLayoutGenderBox = rootView.findViewById(id);
      if (inputLayoutGenderBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutIDType;
      FormsTextInputLayout inputLayoutIDType = rootView.findViewById(id);
      if (inputLayoutIDType == null) {
        break missingId;
      }

      id = R.id.inputLayoutIDTypeBox;
      LinearLayout inputLayoutIDTypeBox = rootView.findViewById(id);
      if (inputLayoutIDTypeBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutNationality;
      FormsTextInputLayout inputLayoutNationality = rootView.findViewById(id);
      if (inputLayoutNationality == null) {
        break missingId;
      }

      id = R.id.inputLayoutNationalityBox;
      LinearLayout inputLayoutNationalityBox = rootView.findViewById(id);
      if (inputLayoutNationalityBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutPoBoxCity;
      FormsTextInputLayout inputLayoutPoBoxCity = rootView.findViewById(id);
      if (inputLayoutPoBoxCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutPoBoxCityBox;
      LinearLayout inputLayoutPoBoxCityBox = rootView.findViewById(id);
      if (inputLayoutPoBoxCityBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutPrefaredLng;
      FormsTextInputLayout inputLayoutPrefaredLng = rootView.findViewById(id);
      if (inputLayoutPrefaredLng == null) {
        break missingId;
      }

      id = R.id.inputLayoutPrefaredLngBox;
      LinearLayout inputLayoutPrefaredLngBox = rootView.findViewById(id);
      if (inputLayoutPrefaredLngBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutSubCategoryType;
      FormsTextInputLayout inputLayoutSubCategoryType = rootView.findViewById(id);
      if (inputLayoutSubCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutTitle;
      FormsTextInputLayout inputLayoutTitle = rootView.findViewById(id);
      if (inputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.inputLayoutTitleBox;
      LinearLayout inputLayoutTitleBox = rootView.findViewById(id);
      if (inputLayoutTitleBox == null) {
        break missingId;
      }

      // The six uploader lookups run in order of document number, first page before last page, so
      // a missing id for document 2 is reported only if every document 1 lookup succeeded.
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

      id = R.id.ll_subcategoryTypeBox;
      LinearLayout llSubcategoryTypeBox = rootView.findViewById(id);
      if (llSubcategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.personal_details_layout;
      LinearLayout personalDetailsLayout = rootView.findViewById(id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutGender;
      RelativeLayout relativeLayoutGender = rootView.findViewById(id);
      if (relativeLayoutGender == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNationality;
      RelativeLayout relativeLayoutNationality = rootView.findViewById(id);
      if (relativeLayoutNationality == null) {
        break missingId;
      }

      // The RadioButton and SegmentedGroup lookups for each document number are checked one by one
      // like every other id; finding the group does not guarantee its buttons exist.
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

      // The assignment needs the view at this id to be a SegmentedGroup or a subclass of it; a
      // plain RadioGroup here would fail the cast rather than be reported as missing.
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

      // A ScrollView subclass at sa2_scrollview would still satisfy this assignment; only a view
      // outside the ScrollView hierarchy fails the cast.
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

      id = R.id.tv_current_address_head;
      TextView tvCurrentAddressHead = rootView.findViewById(id);
      if (tvCurrentAddressHead == null) {
        break missingId;
      }

      id = R.id.tv_personal_details_head;
      TextView tvPersonalDetailsHead = rootView.findViewById(id);
      if (tvPersonalDetailsHead == null) {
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

      id = R.id.tv_step2_category_type;
      TextView tvStep2CategoryType = rootView.findViewById(id);
      if (tvStep2CategoryType == null) {
        break missingId;
      }

      // The constant keeps the capital C of tv_step2_City. A lowercase tv_step2_city would be a
      // different constant, and the build fails if the layout no longer declares this one.
      id = R.id.tv_step2_City;
      TextView tvStep2City = rootView.findViewById(id);
      if (tvStep2City == null) {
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

      id = R.id.tv_step2_gender;
      TextView tvStep2Gender = rootView.findViewById(id);
      if (tvStep2Gender == null) {
        break missingId;
      }

      id = R.id.tv_step2_id_type;
      TextView tvStep2IdType = rootView.findViewById(id);
      if (tvStep2IdType == null) {
        break missingId;
      }

      id = R.id.tv_step2_nationality;
      TextView tvStep2Nationality = rootView.findViewById(id);
      if (tvStep2Nationality == null) {
        break missingId;
      }

      // The lookup uses the constant tv_step2_perfared_lng exactly as spelled; it must match the
      // layout id character for character.
      id = R.id.tv_step2_perfared_lng;
      TextView tvStep2PerfaredLng = rootView.findViewById(id);
      if (tvStep2PerfaredLng == null) {
        break missingId;
      }

      id = R.id.tv_step2_pobox_City;
      TextView tvStep2PoboxCity = rootView.findViewById(id);
      if (tvStep2PoboxCity == null) {
        break missingId;
      }

      id = R.id.tv_step2_sub_category_type;
      TextView tvStep2SubCategoryType = rootView.findViewById(id);
      if (tvStep2SubCategoryType == null) {
        break missingId;
      }

      // Typed as TextView, so this lookup succeeds for a TextView or any subclass of it at
      // tv_step2_submit.
      id = R.id.tv_step2_submit;
      TextView tvStep2Submit = rootView.findViewById(id);
      if (tvStep2Submit == null) {
        break missingId;
      }

      id = R.id.tv_step2_title;
      TextView tvStep2Title = rootView.findViewById(id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Typed as View, so these last three lookups can fail only by returning null, never by a
      // cast error.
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

      // The last required lookup; reaching the return below means every lookup from cb_terms to
      // view3 found a view.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a root that is not a RelativeLayout
      // passes all the lookups and then fails with a ClassCastException instead of the missing-id
      // message. The arguments follow the constructor's parameter order one for one.
      return new FragmentServiceActivationStep2Binding((RelativeLayout) rootView, cbTerms,
          contractDetailsLayout, currentAddressLayout, dobTextInputLayout, etStep2BuildingName,
          etStep2Dob, etStep2FirstNameArabic, etStep2FirstNameEnglish, etStep2FlatName,
          etStep2FullNameArabic, etStep2IdNo, etStep2LastNameArabic, etStep2LastNameEnglish,
          etStep2PoBoxNo, etStep2PremiseNumber, etStep2StreetName, inputLayoutCategoryType,
          inputLayoutCity, inputLayoutCityBox, inputLayoutCustomerType, inputLayoutEmirates,
          inputLayoutEmiratesBox, inputLayoutGender, inputLayoutGenderBox, inputLayoutIDType,
          inputLayoutIDTypeBox, inputLayoutNationality, inputLayoutNationalityBox,
          inputLayoutPoBoxCity, inputLayoutPoBoxCityBox, inputLayoutPrefaredLng,
          inputLayoutPrefaredLngBox, inputLayoutSubCategoryType, inputLayoutTitle,
          inputLayoutTitleBox, ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader,
          ivReqDoc2FirstPageUploader, ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader,
          ivReqDoc3LastPageUploader, llCategoryTypeBox, llCustomerTypeBox, llReqDoc1UploadButton,
          llReqDoc1UploadHeadText, llReqDoc2UploadButton, llReqDoc2UploadHeadText,
          llReqDoc3UploadButton, llReqDoc3UploadHeadText, llSubcategoryTypeBox, llTermsCondition,
          personalDetailsLayout, relativeLayoutGender, relativeLayoutNationality, requiredDoc1Image,
          requiredDoc1Pdf, requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDocumentsLayout, requiredDocumentsOneLayout,
          requiredDocumentsThreeLayout, requiredDocumentsTwoLayout, sa2Scrollview,
          tvContractActHead, tvCurrentAddressHead, tvPersonalDetailsHead, tvReqDoc1FirstPage,
          tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName,
          tvReqDoc2SecondPage, tvReqDoc3FirstPage, tvReqDoc3PdfName, tvReqDoc3SecondPage,
          tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo,
          tvStep2CategoryType, tvStep2City, tvStep2CustomerType, tvStep2Emirates, tvStep2Gender,
          tvStep2IdType, tvStep2Nationality, tvStep2PerfaredLng, tvStep2PoboxCity,
          tvStep2SubCategoryType, tvStep2Submit, tvStep2Title, tvTermsCondition, view1, view2,
          view3);
    }
    // Reached only through a break, so id holds the constant of the lookup that failed.
    // getResourceName turns it into the full package:type/entry form, for example a name ending in
    // id/cb_terms, and throws Resources.NotFoundException if the id is not defined in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so a caller that wraps bind or inflate
    // to handle a layout without these ids must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
