/*
 * Binds the activity_suggestions_request layout to twenty-six public fields under a RelativeLayout
 * root. The fields cover EditTexts paired with TextInputLayouts, the LinearLayout rows that
 * contain them, labels, and a submit TextView. inflate creates the tree unattached, adds it to the
 * parent only when asked, and then hands the root to bind. bind searches for the views in the same
 * order as the constructor's parameters and creates the binding only when all of them exist. It
 * throws a NullPointerException naming the first id it cannot find, so a caller never receives a
 * binding with a null field.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySuggestionsRequestBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final TextInputLayout etCustomerNameLayout;

  @NonNull
  public final EditText etDetailsText;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final TextInputLayout etEmailAddressLayout;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final TextInputLayout etMobileNumberLayout;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutRegions;

  @NonNull
  public final TextInputLayout inputLayoutServiceCentre;

  @NonNull
  public final TextInputLayout inputLayoutServices;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llRegions;

  @NonNull
  public final LinearLayout llServiceCentre;

  @NonNull
  public final LinearLayout llServices;

  /**
   * This nested RelativeLayout is found by its own id and is a different view from rootView, even
   * though the two share a type.
   */
  @NonNull
  public final RelativeLayout rlAccountNumber;

  @NonNull
  public final TextInputLayout textInputLayAccountNumber;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRegions;

  @NonNull
  public final TextView tvServiceCentre;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The parameter order matches bind's lookup order and the field order, so the constructor only
   * stores references and never checks them.
   */
  private ActivitySuggestionsRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccountNumber, @NonNull EditText etCustomerName,
      @NonNull TextInputLayout etCustomerNameLayout, @NonNull EditText etDetailsText,
      @NonNull EditText etEmailAddress, @NonNull TextInputLayout etEmailAddressLayout,
      @NonNull EditText etMobileNumber, @NonNull TextInputLayout etMobileNumberLayout,
      @NonNull TextInputLayout inputLayoutAccountNumber, @NonNull TextInputLayout inputLayoutRegions,
      @NonNull TextInputLayout inputLayoutServiceCentre, @NonNull TextInputLayout inputLayoutServices,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llRegions,
      @NonNull LinearLayout llServiceCentre, @NonNull LinearLayout llServices,
      @NonNull RelativeLayout rlAccountNumber,
      @NonNull TextInputLayout textInputLayAccountNumber, @NonNull TextView titleTv,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvDetails, @NonNull TextView tvInfo,
      @NonNull TextView tvRegions, @NonNull TextView tvServiceCentre, @NonNull TextView tvServices,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAccountNumber = etAccountNumber;
    this.etCustomerName = etCustomerName;
    this.etCustomerNameLayout = etCustomerNameLayout;
    this.etDetailsText = etDetailsText;
    this.etEmailAddress = etEmailAddress;
    this.etEmailAddressLayout = etEmailAddressLayout;
    this.etMobileNumber = etMobileNumber;
    this.etMobileNumberLayout = etMobileNumberLayout;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutRegions = inputLayoutRegions;
    this.inputLayoutServiceCentre = inputLayoutServiceCentre;
    this.inputLayoutServices = inputLayoutServices;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llRegions = llRegions;
    this.llServiceCentre = llServiceCentre;
    this.llServices = llServices;
    this.rlAccountNumber = rlAccountNumber;
    this.textInputLayAccountNumber = textInputLayAccountNumber;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDetails = tvDetails;
    this.tvInfo = tvInfo;
    this.tvRegions = tvRegions;
    this.tvServiceCentre = tvServiceCentre;
    this.tvServices = tvServices;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no container layout parameters that is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root itself; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_suggestions_request, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // et_account_number is checked first. If it and any later id are both missing, only
      // et_account_number is reported.
      id = R.id.et_account_number;
      EditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type, so a view under this id that is not a
      // TextInputLayout throws ClassCastException instead of taking the break path.
      id = R.id.et_customer_name_layout;
      TextInputLayout etCustomerNameLayout = rootView.findViewById(id);
      if (etCustomerNameLayout == null) {
        break missingId;
      }

      id = R.id.et_details_text;
      EditText etDetailsText = rootView.findViewById(id);
      if (etDetailsText == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_email_address_layout;
      TextInputLayout etEmailAddressLayout = rootView.findViewById(id);
      if (etEmailAddressLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_mobile_number_layout;
      TextInputLayout etMobileNumberLayout = rootView.findViewById(id);
      if (etMobileNumberLayout == null) {
        break missingId;
      }

      // These four inputLayout ids use a different naming style from the et_ and text_input_lay_
      // ids, but bind treats all of them the same: each must be present and of the declared type.
      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegions;
      TextInputLayout inputLayoutRegions = rootView.findViewById(id);
      if (inputLayoutRegions == null) {
        break missingId;
      }

      id = R.id.inputLayoutServiceCentre;
      TextInputLayout inputLayoutServiceCentre = rootView.findViewById(id);
      if (inputLayoutServiceCentre == null) {
        break missingId;
      }

      id = R.id.inputLayoutServices;
      TextInputLayout inputLayoutServices = rootView.findViewById(id);
      if (inputLayoutServices == null) {
        break missingId;
      }

      // The four LinearLayout rows are bound separately from the TextInputLayouts they hold; a row
      // that is present with its inner field missing still leads to a throw.
      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_regions;
      LinearLayout llRegions = rootView.findViewById(id);
      if (llRegions == null) {
        break missingId;
      }

      id = R.id.ll_service_centre;
      LinearLayout llServiceCentre = rootView.findViewById(id);
      if (llServiceCentre == null) {
        break missingId;
      }

      id = R.id.ll_services;
      LinearLayout llServices = rootView.findViewById(id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.rl_account_number;
      RelativeLayout rlAccountNumber = rootView.findViewById(id);
      if (rlAccountNumber == null) {
        break missingId;
      }

      // This TextInputLayout is a separate required view from inputLayoutAccountNumber and from
      // the EditText under et_account_number; each of the three ids must resolve on its own.
      id = R.id.text_input_lay_account_number;
      TextInputLayout textInputLayAccountNumber = rootView.findViewById(id);
      if (textInputLayAccountNumber == null) {
        break missingId;
      }

      // This title_tv id is searched only under this layout's root, so a view with the same id
      // name in another layout has no effect here.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_regions;
      TextView tvRegions = rootView.findViewById(id);
      if (tvRegions == null) {
        break missingId;
      }

      id = R.id.tv_service_centre;
      TextView tvServiceCentre = rootView.findViewById(id);
      if (tvServiceCentre == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      // tv_submit is the twenty-sixth and last check; reaching the return below means every field
      // is non-null.
      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass, so a wrong root type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivitySuggestionsRequestBinding((RelativeLayout) rootView, etAccountNumber,
          etCustomerName, etCustomerNameLayout, etDetailsText, etEmailAddress, etEmailAddressLayout,
          etMobileNumber, etMobileNumberLayout, inputLayoutAccountNumber, inputLayoutRegions,
          inputLayoutServiceCentre, inputLayoutServices, llAccountNumberBox, llRegions,
          llServiceCentre, llServices, rlAccountNumber, textInputLayAccountNumber, titleTv,
          tvAccountNumber, tvDetails, tvInfo, tvRegions, tvServiceCentre, tvServices, tvSubmit);
    }
    // For example, if only ll_regions is absent, the thirteen earlier checks pass, id is left at
    // R.id.ll_regions, getResourceName gives a name ending in id/ll_regions, and the exception
    // message contains it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
