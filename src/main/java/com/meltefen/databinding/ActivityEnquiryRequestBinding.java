/*
 * Gives typed access to the views of the activity_enquiry_request layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind. bind finds 23
 * child views by ID and hands them, with the root, to the private constructor. Once construction
 * succeeds, every field is public, final and non-null. A missing ID makes bind throw a
 * NullPointerException naming it, and no partial binding is ever returned.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Several IDs here, such as et_account_number and tv_submit, also appear in the emergency request
 * binding. Each class resolves them only within the tree passed to its own bind, so the two
 * bindings never share views.
 */
public final class ActivityEnquiryRequestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is declared LinearLayout because bind casts the root
   * to that class, and that cast throws a ClassCastException if the layout's root changes type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one view found by bind. Its declared class must match the view
   * in the layout, since the generic result of findViewById is cast on assignment.
   */
  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDetailsText;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * The category, complaints, regions, service centre and services groups each bind a
   * TextInputLayout, a LinearLayout and a TextView as separate lookups, and bind fails if any one
   * of them is missing.
   */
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
   * Assigns only, since bind has already excluded nulls. Many parameters share a type, so the
   * argument order in bind must match this list, or views land in the wrong fields with no compile
   * error.
   */
  private ActivityEnquiryRequestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccountNumber, @NonNull EditText etCustomerName,
      @NonNull EditText etDetailsText, @NonNull EditText etEmailAddress,
      @NonNull EditText etMobileNumber, @NonNull TextInputLayout inputLayoutCategory,
      @NonNull TextInputLayout inputLayoutComplaints, @NonNull TextInputLayout inputLayoutRegions,
      @NonNull TextInputLayout inputLayoutServiceCentre,
      @NonNull TextInputLayout inputLayoutServices, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llComplaints, @NonNull LinearLayout llRegions,
      @NonNull LinearLayout llServiceCentre, @NonNull LinearLayout llServices,
      @NonNull TextView tvCategory, @NonNull TextView tvComplaints, @NonNull TextView tvDetails,
      @NonNull TextView tvInfo, @NonNull TextView tvRegions, @NonNull TextView tvServiceCentre,
      @NonNull TextView tvServices, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAccountNumber = etAccountNumber;
    this.etCustomerName = etCustomerName;
    this.etDetailsText = etDetailsText;
    this.etEmailAddress = etEmailAddress;
    this.etMobileNumber = etMobileNumber;
    this.inputLayoutCategory = inputLayoutCategory;
    this.inputLayoutComplaints = inputLayoutComplaints;
    this.inputLayoutRegions = inputLayoutRegions;
    this.inputLayoutServiceCentre = inputLayoutServiceCentre;
    this.inputLayoutServices = inputLayoutServices;
    this.llCategory = llCategory;
    this.llComplaints = llComplaints;
    this.llRegions = llRegions;
    this.llServiceCentre = llServiceCentre;
    this.llServices = llServices;
    this.tvCategory = tvCategory;
    this.tvComplaints = tvComplaints;
    this.tvDetails = tvDetails;
    this.tvInfo = tvInfo;
    this.tvRegions = tvRegions;
    this.tvServiceCentre = tvServiceCentre;
    this.tvServices = tvServices;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnquiryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquiryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.activity_enquiry_request, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException. Any attach happens before bind, so a missing view still
    // leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquiryRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed ID. If
      // et_account_number is present and et_customer_name is absent, the message names
      // et_customer_name.
      id = R.id.et_account_number;
      // The search covers rootView and its descendants, and the first view carrying the ID is the
      // one bound.
      EditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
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

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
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

      // tv_info is required like every other lookup; a layout without it makes bind throw even if
      // everything else is present.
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

      // The success path, reached only after all 23 lookups have returned views. The root is cast
      // rather than found by ID, so a root of the wrong class surfaces as a ClassCastException
      // instead of through the missing-ID message.
      return new ActivityEnquiryRequestBinding((LinearLayout) rootView, etAccountNumber,
          etCustomerName, etDetailsText, etEmailAddress, etMobileNumber, inputLayoutCategory,
          inputLayoutComplaints, inputLayoutRegions, inputLayoutServiceCentre, inputLayoutServices,
          llCategory, llComplaints, llRegions, llServiceCentre, llServices, tvCategory,
          tvComplaints, tvDetails, tvInfo, tvRegions, tvServiceCentre, tvServices, tvSubmit);
    }
    // Only the first missing ID in lookup order is named, in "package:type/entry" form, for
    // example "com.meltefen:id/tv_info". Reordering the lookups changes which ID is reported when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
