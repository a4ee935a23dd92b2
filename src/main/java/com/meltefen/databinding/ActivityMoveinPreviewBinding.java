/*
 * Wraps the inflated move-in preview layout in one object that holds typed references to its
 * views. Callers get an instance in one of two ways. The first is to call inflate, which builds
 * the view tree from the layout resource and hands the root to bind. The second is to call bind
 * directly on a tree that already exists. bind looks up each view by its resource ID and only
 * builds the object when every lookup succeeds. Otherwise it throws, naming the first missing ID,
 * so a layout change that drops or renames a view fails at bind time rather than later at first
 * use.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMoveinPreviewBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts
   * the view it is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containers, edit fields and labels below all live somewhere inside rootView; their Java
   * names mirror the layout IDs that bind looks up, with underscores turned into camel case, for
   * example contract_details_layout becomes contractDetailsLayout.
   */
  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  @NonNull
  public final TextInputLayout dobTextInputLayout;

  /**
   * Eleven EditText fields follow, from etStep2BuildingName to etStep2StreetName; callers reach
   * each field's text through these references, and bind checks each one for null individually.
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
   * Several TextInputLayout fields are paired with a LinearLayout of the same name plus Box, such
   * as inputLayoutCity and inputLayoutCityBox; each half of a pair is a separate lookup, so either
   * one missing makes bind fail on its own.
   */
  @NonNull
  public final TextInputLayout inputLayoutCategoryType;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final LinearLayout inputLayoutCityBox;

  @NonNull
  public final TextInputLayout inputLayoutCustomerType;

  @NonNull
  public final TextInputLayout inputLayoutEmirates;

  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final LinearLayout inputLayoutGenderBox;

  @NonNull
  public final TextInputLayout inputLayoutIDType;

  @NonNull
  public final LinearLayout inputLayoutIDTypeBox;

  @NonNull
  public final TextInputLayout inputLayoutNationality;

  @NonNull
  public final LinearLayout inputLayoutNationalityBox;

  @NonNull
  public final TextInputLayout inputLayoutPoBoxCity;

  @NonNull
  public final LinearLayout inputLayoutPoBoxCityBox;

  @NonNull
  public final TextInputLayout inputLayoutPrefaredLng;

  @NonNull
  public final LinearLayout inputLayoutPrefaredLngBox;

  @NonNull
  public final TextInputLayout inputLayoutSubCategoryType;

  @NonNull
  public final TextInputLayout inputLayoutTitle;

  @NonNull
  public final LinearLayout inputLayoutTitleBox;

  @NonNull
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llSubcategoryTypeBox;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  /**
   * The two RelativeLayout fields are typed more narrowly than View, so a layout that changes
   * either of these views to another container class makes the assignment in bind fail with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout relativeLayoutGender;

  @NonNull
  public final RelativeLayout relativeLayoutNationality;

  /**
   * The only ScrollView in the binding; holding it lets a caller scroll the preview
   * programmatically without searching the tree.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * Fourteen TextView fields close the list, three headings followed by the tvStep2 labels; any
   * field typed as TextView also accepts an EditText or other subclass from the layout, since the
   * lookup only needs the view to be assignable.
   */
  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvCurrentAddressHead;

  @NonNull
  public final TextView tvPersonalDetailsHead;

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

  @NonNull
  public final TextView tvStep2Title;

  /**
   * Private so that only bind can build an instance, which guarantees every argument has passed a
   * null check first; the parameter order must match both the field list here and the argument
   * list at the end of bind, since all the references share a few types and a swap would still
   * compile.
   */
  private ActivityMoveinPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contractDetailsLayout, @NonNull LinearLayout currentAddressLayout,
      @NonNull TextInputLayout dobTextInputLayout, @NonNull EditText etStep2BuildingName,
      @NonNull EditText etStep2Dob, @NonNull EditText etStep2FirstNameArabic,
      @NonNull EditText etStep2FirstNameEnglish, @NonNull EditText etStep2FlatName,
      @NonNull EditText etStep2IdNo, @NonNull EditText etStep2LastNameArabic,
      @NonNull EditText etStep2LastNameEnglish, @NonNull EditText etStep2PoBoxNo,
      @NonNull EditText etStep2PremiseNumber, @NonNull EditText etStep2StreetName,
      @NonNull TextInputLayout inputLayoutCategoryType, @NonNull TextInputLayout inputLayoutCity,
      @NonNull LinearLayout inputLayoutCityBox, @NonNull TextInputLayout inputLayoutCustomerType,
      @NonNull TextInputLayout inputLayoutEmirates, @NonNull LinearLayout inputLayoutEmiratesBox,
      @NonNull TextInputLayout inputLayoutGender, @NonNull LinearLayout inputLayoutGenderBox,
      @NonNull TextInputLayout inputLayoutIDType, @NonNull LinearLayout inputLayoutIDTypeBox,
      @NonNull TextInputLayout inputLayoutNationality,
      @NonNull LinearLayout inputLayoutNationalityBox,
      @NonNull TextInputLayout inputLayoutPoBoxCity, @NonNull LinearLayout inputLayoutPoBoxCityBox,
      @NonNull TextInputLayout inputLayoutPrefaredLng,
      @NonNull LinearLayout inputLayoutPrefaredLngBox,
      @NonNull TextInputLayout inputLayoutSubCategoryType,
      @NonNull TextInputLayout inputLayoutTitle, @NonNull LinearLayout inputLayoutTitleBox,
      @NonNull LinearLayout llCategoryTypeBox, @NonNull LinearLayout llCustomerTypeBox,
      @NonNull LinearLayout llSubcategoryTypeBox, @NonNull LinearLayout personalDetailsLayout,
      @NonNull RelativeLayout relativeLayoutGender,
      @NonNull RelativeLayout relativeLayoutNationality, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvContractActHead, @NonNull TextView tvCurrentAddressHead,
      @NonNull TextView tvPersonalDetailsHead, @NonNull TextView tvStep2CategoryType,
      @NonNull TextView tvStep2City, @NonNull TextView tvStep2CustomerType,
      @NonNull TextView tvStep2Emirates, @NonNull TextView tvStep2Gender,
      @NonNull TextView tvStep2IdType, @NonNull TextView tvStep2Nationality,
      @NonNull TextView tvStep2PerfaredLng, @NonNull TextView tvStep2PoboxCity,
      @NonNull TextView tvStep2SubCategoryType, @NonNull TextView tvStep2Title) {
    // Plain field copies with no checks; the annotations document the non-null contract, but it is
    // bind that actually enforces it.
    this.rootView = rootView;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.dobTextInputLayout = dobTextInputLayout;
    this.etStep2BuildingName = etStep2BuildingName;
    this.etStep2Dob = etStep2Dob;
    this.etStep2FirstNameArabic = etStep2FirstNameArabic;
    this.etStep2FirstNameEnglish = etStep2FirstNameEnglish;
    this.etStep2FlatName = etStep2FlatName;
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
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llSubcategoryTypeBox = llSubcategoryTypeBox;
    this.personalDetailsLayout = personalDetailsLayout;
    this.relativeLayoutGender = relativeLayoutGender;
    this.relativeLayoutNationality = relativeLayoutNationality;
    this.sa2Scrollview = sa2Scrollview;
    this.tvContractActHead = tvContractActHead;
    this.tvCurrentAddressHead = tvCurrentAddressHead;
    this.tvPersonalDetailsHead = tvPersonalDetailsHead;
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
    this.tvStep2Title = tvStep2Title;
  }

  /**
   * Satisfies the ViewBinding interface, which lets code that only knows the interface obtain the
   * root view, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object on every call, namely the one bind was given.
    return rootView;
  }

  /**
   * Convenience form for a screen that owns its whole content view: it inflates without a parent,
   * so the result is detached and the caller must add it to a window or hierarchy itself.
   */
  @NonNull
  public static ActivityMoveinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot create layout parameters for the root from a
    // parent, so any layout width or height set on the root element in the layout file is not
    // turned into parameters here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it; when attachToParent is true the caller must supply
   * a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static ActivityMoveinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because with
    // attach set it would return the parent instead of the new root, and bind needs the new root;
    // passing parent still lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_movein_preview, parent, false);
    // The attach is done by hand after inflation so that the returned root stays the inflated view
    // while the caller still gets the attached result it asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported here, after the root has already been added to parent, so a
    // failing bind can leave the new view attached.
    return bind(root);
  }

  /**
   * Needs a root whose subtree contains every required ID and whose own class is LinearLayout;
   * findViewById checks the root itself and then its descendants, so an ID set on the root would
   * also match.
   */
  @NonNull
  public static ActivityMoveinPreviewBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one that is missing is reported by its ID.
    int id;
    // A labeled block lets every failed lookup leave with a single break, skipping the return and
    // landing on the error code after the block; the variable id always holds the ID of the lookup
    // that just ran, so after a break it names the missing view.
    missingId: {
      // Lookups run in the same order as the fields; if both contract_details_layout and
      // tv_step2_title were absent, the loop breaks on the first one and only
      // contract_details_layout appears in the message.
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

      // The assignment from findViewById is generic in the target type, so a view whose class does
      // not fit the declared variable type throws ClassCastException here rather than reaching the
      // null check.
      id = R.id.dob_textInputLayout;
      TextInputLayout dobTextInputLayout = rootView.findViewById(id);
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

      // From here each TextInputLayout lookup is followed, where one exists, by the lookup of its
      // Box container, so a layout missing a whole pair reports the TextInputLayout ID first.
      id = R.id.inputLayoutCategoryType;
      TextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = rootView.findViewById(id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCityBox;
      LinearLayout inputLayoutCityBox = rootView.findViewById(id);
      if (inputLayoutCityBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      TextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmirates;
      TextInputLayout inputLayoutEmirates = rootView.findViewById(id);
      if (inputLayoutEmirates == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmiratesBox;
      LinearLayout inputLayoutEmiratesBox = rootView.findViewById(id);
      if (inputLayoutEmiratesBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutGender;
      TextInputLayout inputLayoutGender = rootView.findViewById(id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.inputLayoutGenderBox;
      LinearLayout inputLayoutGenderBox = rootView.findViewById(id);
      if (inputLayoutGenderBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutIDType;
      TextInputLayout inputLayoutIDType = rootView.findViewById(id);
      if (inputLayoutIDType == null) {
        break missingId;
      }

      id = R.id.inputLayoutIDTypeBox;
      LinearLayout inputLayoutIDTypeBox = rootView.findViewById(id);
      if (inputLayoutIDTypeBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutNationality;
      TextInputLayout inputLayoutNationality = rootView.findViewById(id);
      if (inputLayoutNationality == null) {
        break missingId;
      }

      id = R.id.inputLayoutNationalityBox;
      LinearLayout inputLayoutNationalityBox = rootView.findViewById(id);
      if (inputLayoutNationalityBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutPoBoxCity;
      TextInputLayout inputLayoutPoBoxCity = rootView.findViewById(id);
      if (inputLayoutPoBoxCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutPoBoxCityBox;
      LinearLayout inputLayoutPoBoxCityBox = rootView.findViewById(id);
      if (inputLayoutPoBoxCityBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutPrefaredLng;
      TextInputLayout inputLayoutPrefaredLng = rootView.findViewById(id);
      if (inputLayoutPrefaredLng == null) {
        break missingId;
      }

      id = R.id.inputLayoutPrefaredLngBox;
      LinearLayout inputLayoutPrefaredLngBox = rootView.findViewById(id);
      if (inputLayoutPrefaredLngBox == null) {
        break missingId;
      }

      id = R.id.inputLayoutSubCategoryType;
      TextInputLayout inputLayoutSubCategoryType = rootView.findViewById(id);
      if (inputLayoutSubCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutTitle;
      TextInputLayout inputLayoutTitle = rootView.findViewById(id);
      if (inputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.inputLayoutTitleBox;
      LinearLayout inputLayoutTitleBox = rootView.findViewById(id);
      if (inputLayoutTitleBox == null) {
        break missingId;
      }

      // These three containers use the ll_ prefix in their IDs, unlike the other Box containers,
      // so their IDs and field names do not follow the inputLayout pattern.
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

      id = R.id.ll_subcategoryTypeBox;
      LinearLayout llSubcategoryTypeBox = rootView.findViewById(id);
      if (llSubcategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.personal_details_layout;
      LinearLayout personalDetailsLayout = rootView.findViewById(id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      // Both RelativeLayout lookups must succeed as well, even though their content is also
      // reached through separate gender and nationality fields.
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

      // The scroll view is one of the required views too; a layout variant without it fails here
      // even if every field and label is present.
      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      // The TextView lookups run last, so a layout missing both a container and a label always
      // reports the container's ID.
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

      id = R.id.tv_step2_category_type;
      TextView tvStep2CategoryType = rootView.findViewById(id);
      if (tvStep2CategoryType == null) {
        break missingId;
      }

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

      // Final check; if this passes, all fifty-four lookups have returned non-null views and
      // construction can go ahead.
      id = R.id.tv_step2_title;
      TextView tvStep2Title = rootView.findViewById(id);
      if (tvStep2Title == null) {
        break missingId;
      }

      // Reached only when no break fired; the cast assumes the root view is a LinearLayout, so
      // binding a tree whose root is another class throws ClassCastException here even though
      // every child view was found.
      return new ActivityMoveinPreviewBinding((LinearLayout) rootView, contractDetailsLayout,
          currentAddressLayout, dobTextInputLayout, etStep2BuildingName, etStep2Dob,
          etStep2FirstNameArabic, etStep2FirstNameEnglish, etStep2FlatName, etStep2IdNo,
          etStep2LastNameArabic, etStep2LastNameEnglish, etStep2PoBoxNo, etStep2PremiseNumber,
          etStep2StreetName, inputLayoutCategoryType, inputLayoutCity, inputLayoutCityBox,
          inputLayoutCustomerType, inputLayoutEmirates, inputLayoutEmiratesBox, inputLayoutGender,
          inputLayoutGenderBox, inputLayoutIDType, inputLayoutIDTypeBox, inputLayoutNationality,
          inputLayoutNationalityBox, inputLayoutPoBoxCity, inputLayoutPoBoxCityBox,
          inputLayoutPrefaredLng, inputLayoutPrefaredLngBox, inputLayoutSubCategoryType,
          inputLayoutTitle, inputLayoutTitleBox, llCategoryTypeBox, llCustomerTypeBox,
          llSubcategoryTypeBox, personalDetailsLayout, relativeLayoutGender,
          relativeLayoutNationality, sa2Scrollview, tvContractActHead, tvCurrentAddressHead,
          tvPersonalDetailsHead, tvStep2CategoryType, tvStep2City, tvStep2CustomerType,
          tvStep2Emirates, tvStep2Gender, tvStep2IdType, tvStep2Nationality, tvStep2PerfaredLng,
          tvStep2PoboxCity, tvStep2SubCategoryType, tvStep2Title);
    }
    // Turns the numeric ID back into its resource name, which Android formats as the package, a
    // colon, then the type and entry, such as the app package followed by :id/tv_step2_title, so
    // the message points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on the return type;
    // concat is called on a non-null literal with the resource name, so the message is the fixed
    // prefix followed directly by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
