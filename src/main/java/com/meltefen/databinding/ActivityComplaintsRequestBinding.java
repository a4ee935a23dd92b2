/*
 * Binds the complaints-request layout's thirty required views to typed final fields so callers
 * reach them without repeated lookups. An instance comes either from inflate, which inflates
 * R.layout.activity_complaints_request, optionally adds it to a parent and hands the root to bind,
 * or from calling bind directly on an already-inflated view. bind resolves every view by id in a
 * fixed order and passes them all to the private constructor, so a returned binding never holds a
 * null field. If any id is absent under the root, no binding is produced and bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityComplaintsRequestBinding implements ViewBinding {
  /**
   * The view bind was given, held as a RelativeLayout after the cast in bind; it is the only view
   * not found by id, and it is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final TextInputLayout detailsTextCategory;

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
  public final TextInputLayout inputLayoutCategory;

  @NonNull
  public final TextInputLayout inputLayoutComplaints;

  @NonNull
  public final TextInputLayout inputLayoutRegions;

  @NonNull
  public final TextInputLayout inputLayoutServiceCentre;

  @NonNull
  public final TextInputLayout inputLayoutServices;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llComplaints;

  @NonNull
  public final LinearLayout llRegions;

  @NonNull
  public final LinearLayout llServiceCentre;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComplaints;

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
   * Private so every instance comes from bind, which reaches this call only after all thirty
   * lookups returned non-null; many parameters share a type, so a swapped pair would still
   * compile, and the argument order here and in bind must be kept in step by hand.
   */
  private ActivityComplaintsRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout detailsTextCategory, @NonNull EditText etCustomerName,
      @NonNull TextInputLayout etCustomerNameLayout, @NonNull EditText etDetailsText,
      @NonNull EditText etEmailAddress, @NonNull TextInputLayout etEmailAddressLayout,
      @NonNull EditText etMobileNumber, @NonNull TextInputLayout etMobileNumberLayout,
      @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutCategory,
      @NonNull TextInputLayout inputLayoutComplaints, @NonNull TextInputLayout inputLayoutRegions,
      @NonNull TextInputLayout inputLayoutServiceCentre,
      @NonNull TextInputLayout inputLayoutServices, @NonNull LinearLayout llAccountNumberBox,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llComplaints,
      @NonNull LinearLayout llRegions, @NonNull LinearLayout llServiceCentre,
      @NonNull LinearLayout llServices, @NonNull TextView titleTv,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvCategory,
      @NonNull TextView tvComplaints, @NonNull TextView tvDetails, @NonNull TextView tvInfo,
      @NonNull TextView tvRegions, @NonNull TextView tvServiceCentre,
      @NonNull TextView tvServices, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.detailsTextCategory = detailsTextCategory;
    this.etCustomerName = etCustomerName;
    this.etCustomerNameLayout = etCustomerNameLayout;
    this.etDetailsText = etDetailsText;
    this.etEmailAddress = etEmailAddress;
    this.etEmailAddressLayout = etEmailAddressLayout;
    this.etMobileNumber = etMobileNumber;
    this.etMobileNumberLayout = etMobileNumberLayout;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutCategory = inputLayoutCategory;
    this.inputLayoutComplaints = inputLayoutComplaints;
    this.inputLayoutRegions = inputLayoutRegions;
    this.inputLayoutServiceCentre = inputLayoutServiceCentre;
    this.inputLayoutServices = inputLayoutServices;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llCategory = llCategory;
    this.llComplaints = llComplaints;
    this.llRegions = llRegions;
    this.llServiceCentre = llServiceCentre;
    this.llServices = llServices;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCategory = tvCategory;
    this.tvComplaints = tvComplaints;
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
    // Returns the stored root itself rather than a copy, so changes made through it and through
    // the fields act on one hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout attributes on the XML root, so whoever
    // later adds this root to a container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the XML root's layout attributes become layout params suited to that
    // parent, while false stops the inflater from attaching; with true, inflate would return the
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_complaints_request, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the root is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, including rootView itself, and stops at the first
   * null, so the lookup order decides which id is reported when several are absent; rootView must
   * also be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityComplaintsRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break leaves this labeled block and skips the return, so the code after the block runs
    // only when a lookup came back null, with id still holding that lookup's id.
    missingId: {
      id = R.id.details_textCategory;
      // findViewById casts to the declared type of the variable, so a view that exists under this
      // id but is not a TextInputLayout fails with ClassCastException here rather than with the
      // missing-view message.
      TextInputLayout detailsTextCategory = rootView.findViewById(id);
      if (detailsTextCategory == null) {
        break missingId;
      }

      // R.id fields are shared across the whole app, so an id that compiles only proves it exists
      // in some layout; this null check is what confirms it exists in this one.
      id = R.id.et_customer_name;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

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

      // For example, if et_email_address is absent, the first four lookups succeed, this line sets
      // id to R.id.et_email_address, the check breaks, and the message ends with a resource name
      // of the form package:id/et_email_address.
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

      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategory;
      TextInputLayout inputLayoutCategory = rootView.findViewById(id);
      if (inputLayoutCategory == null) {
        break missingId;
      }

      id = R.id.inputLayoutComplaints;
      TextInputLayout inputLayoutComplaints = rootView.findViewById(id);
      if (inputLayoutComplaints == null) {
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

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_complaints;
      LinearLayout llComplaints = rootView.findViewById(id);
      if (llComplaints == null) {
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

      // titleTv and the tv_ lookups after it accept any TextView or subclass, so changing one of
      // these views to another TextView subclass in the layout still binds.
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

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_complaints;
      TextView tvComplaints = rootView.findViewById(id);
      if (tvComplaints == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This cast happens only after every lookup has passed, so a missing view is reported before
      // a wrong root type; getRoot's RelativeLayout return type depends on it.
      return new ActivityComplaintsRequestBinding((RelativeLayout) rootView, detailsTextCategory,
          etCustomerName, etCustomerNameLayout, etDetailsText, etEmailAddress, etEmailAddressLayout,
          etMobileNumber, etMobileNumberLayout, inputLayoutAccountNumber, inputLayoutCategory,
          inputLayoutComplaints, inputLayoutRegions, inputLayoutServiceCentre, inputLayoutServices,
          llAccountNumberBox, llCategory, llComplaints, llRegions, llServiceCentre, llServices,
          titleTv, tvAccountNumber, tvCategory, tvComplaints, tvDetails, tvInfo, tvRegions,
          tvServiceCentre, tvServices, tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
