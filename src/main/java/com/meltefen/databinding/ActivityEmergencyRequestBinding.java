/*
 * Wraps the views of the activity_emergency_request layout so callers reach them as typed fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind can also be called directly on a tree that is already inflated. It looks
 * up 39 child views by resource ID and passes them, with the root, to the private constructor.
 * Each field is set once and never reassigned, so a binding stays tied to the tree it was made
 * from. If any required ID is absent, no binding is returned and bind throws a
 * NullPointerException naming that ID.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can create an instance, because the constructor is private. Holding the binding keeps
 * strong references to every listed view for as long as the binding itself is reachable.
 */
public final class ActivityEmergencyRequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. Its RelativeLayout type
   * matches the cast in bind, so a tree whose root is some other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the non-null result of one lookup in bind, declared with the view
   * class expected for that ID. The declared class must agree with the layout, because the generic
   * result of findViewById is cast on assignment in bind and a mismatch throws a
   * ClassCastException.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etCustomerName;

  /**
   * The text fields and their TextInputLayout wrappers have separate IDs and are looked up
   * separately, so bind fails if either one of a pair is missing.
   */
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
  public final TextInputLayout inputLayoutComplaints;

  @NonNull
  public final TextInputLayout inputLayoutRegions;

  @NonNull
  public final TextInputLayout inputLayoutServiceCentre;

  @NonNull
  public final TextInputLayout inputLayoutServices;

  @NonNull
  public final TextInputLayout inputLayoutSubArea;

  @NonNull
  public final ImageView ivImageUploader;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llComplaints;

  @NonNull
  public final LinearLayout llImageUpload;

  @NonNull
  public final LinearLayout llRegions;

  @NonNull
  public final LinearLayout llServiceCentre;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout llSubarea;

  @NonNull
  public final TextView mylocationBtn;

  @NonNull
  public final TextView otherLocationBtn;

  @NonNull
  public final RelativeLayout rlAccountNumber;

  @NonNull
  public final LinearLayout segmentedControl;

  @NonNull
  public final TextInputLayout textInputLayAccountNumber;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAttachImage;

  @NonNull
  public final TextView tvComplaints;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRegions;

  @NonNull
  public final TextView tvServiceCentre;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSubarea;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores references only and checks nothing; it relies on bind having rejected null views before
   * the call. Many parameters share a type, so the argument order in bind must match this list
   * exactly. A swap would still compile but would put views into the wrong fields.
   */
  private ActivityEmergencyRequestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnUpload, @NonNull EditText etAccountNumber,
      @NonNull EditText etCustomerName, @NonNull TextInputLayout etCustomerNameLayout,
      @NonNull EditText etDetailsText, @NonNull EditText etEmailAddress,
      @NonNull TextInputLayout etEmailAddressLayout, @NonNull EditText etMobileNumber,
      @NonNull TextInputLayout etMobileNumberLayout,
      @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutComplaints, @NonNull TextInputLayout inputLayoutRegions,
      @NonNull TextInputLayout inputLayoutServiceCentre,
      @NonNull TextInputLayout inputLayoutServices, @NonNull TextInputLayout inputLayoutSubArea,
      @NonNull ImageView ivImageUploader, @NonNull LinearLayout llAccountNumberBox,
      @NonNull LinearLayout llComplaints, @NonNull LinearLayout llImageUpload,
      @NonNull LinearLayout llRegions, @NonNull LinearLayout llServiceCentre,
      @NonNull LinearLayout llServices, @NonNull LinearLayout llSubarea,
      @NonNull TextView mylocationBtn, @NonNull TextView otherLocationBtn,
      @NonNull RelativeLayout rlAccountNumber, @NonNull LinearLayout segmentedControl,
      @NonNull TextInputLayout textInputLayAccountNumber, @NonNull TextView titleTv,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAttachImage,
      @NonNull TextView tvComplaints, @NonNull TextView tvDetails, @NonNull TextView tvRegions,
      @NonNull TextView tvServiceCentre, @NonNull TextView tvServices, @NonNull TextView tvSubarea,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnUpload = btnUpload;
    this.etAccountNumber = etAccountNumber;
    this.etCustomerName = etCustomerName;
    this.etCustomerNameLayout = etCustomerNameLayout;
    this.etDetailsText = etDetailsText;
    this.etEmailAddress = etEmailAddress;
    this.etEmailAddressLayout = etEmailAddressLayout;
    this.etMobileNumber = etMobileNumber;
    this.etMobileNumberLayout = etMobileNumberLayout;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutComplaints = inputLayoutComplaints;
    this.inputLayoutRegions = inputLayoutRegions;
    this.inputLayoutServiceCentre = inputLayoutServiceCentre;
    this.inputLayoutServices = inputLayoutServices;
    this.inputLayoutSubArea = inputLayoutSubArea;
    this.ivImageUploader = ivImageUploader;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llComplaints = llComplaints;
    this.llImageUpload = llImageUpload;
    this.llRegions = llRegions;
    this.llServiceCentre = llServiceCentre;
    this.llServices = llServices;
    this.llSubarea = llSubarea;
    this.mylocationBtn = mylocationBtn;
    this.otherLocationBtn = otherLocationBtn;
    this.rlAccountNumber = rlAccountNumber;
    this.segmentedControl = segmentedControl;
    this.textInputLayAccountNumber = textInputLayAccountNumber;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAttachImage = tvAttachImage;
    this.tvComplaints = tvComplaints;
    this.tvDetails = tvDetails;
    this.tvRegions = tvRegions;
    this.tvServiceCentre = tvServiceCentre;
    this.tvServices = tvServices;
    this.tvSubarea = tvSubarea;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build
    // LayoutParams from and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot is always false here. With false, the inflater returns the layout's own root
    // rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_emergency_request, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the root has already been added to the
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets every failed check jump to the shared error code with a single break.
    // The success path returns from inside the block and never reaches that code.
    missingId: {
      // id is reassigned before each lookup so that, when a check breaks out, it still holds the
      // ID that failed. For example, if btn_clear is found but btn_upload is not, the exception
      // names btn_upload.
      id = R.id.btn_clear;
      // findViewById checks rootView itself and then its descendants and returns the first match.
      // If an ID appears more than once in the tree, whichever view the search reaches first is
      // bound.
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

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

      // Resource names mix styles, such as inputLayoutAccountNumber here and
      // text_input_lay_account_number further down. Each R.id constant must match the layout's ID
      // exactly, or that lookup returns null and bind fails.
      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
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

      id = R.id.inputLayoutSubArea;
      TextInputLayout inputLayoutSubArea = rootView.findViewById(id);
      if (inputLayoutSubArea == null) {
        break missingId;
      }

      id = R.id.iv_image_uploader;
      ImageView ivImageUploader = rootView.findViewById(id);
      if (ivImageUploader == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_complaints;
      LinearLayout llComplaints = rootView.findViewById(id);
      if (llComplaints == null) {
        break missingId;
      }

      id = R.id.ll_image_upload;
      LinearLayout llImageUpload = rootView.findViewById(id);
      if (llImageUpload == null) {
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

      id = R.id.ll_subarea;
      LinearLayout llSubarea = rootView.findViewById(id);
      if (llSubarea == null) {
        break missingId;
      }

      // mylocation_btn and other_location_btn are bound as TextView, not Button. Because Button
      // extends TextView, the layout may use either class for them without breaking the cast.
      id = R.id.mylocation_btn;
      TextView mylocationBtn = rootView.findViewById(id);
      if (mylocationBtn == null) {
        break missingId;
      }

      id = R.id.other_location_btn;
      TextView otherLocationBtn = rootView.findViewById(id);
      if (otherLocationBtn == null) {
        break missingId;
      }

      // rl_account_number is a RelativeLayout inside the tree and is distinct from the
      // RelativeLayout root. The root is taken from the argument rather than looked up, so the two
      // cannot be mixed up.
      id = R.id.rl_account_number;
      RelativeLayout rlAccountNumber = rootView.findViewById(id);
      if (rlAccountNumber == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      LinearLayout segmentedControl = rootView.findViewById(id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.text_input_lay_account_number;
      TextInputLayout textInputLayAccountNumber = rootView.findViewById(id);
      if (textInputLayAccountNumber == null) {
        break missingId;
      }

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

      id = R.id.tv_attach_image;
      TextView tvAttachImage = rootView.findViewById(id);
      if (tvAttachImage == null) {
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

      id = R.id.tv_subarea;
      TextView tvSubarea = rootView.findViewById(id);
      if (tvSubarea == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast rather than looked up, so a
      // root of another class throws a ClassCastException here, after all child checks have
      // passed.
      return new ActivityEmergencyRequestBinding((RelativeLayout) rootView, btnClear, btnUpload,
          etAccountNumber, etCustomerName, etCustomerNameLayout, etDetailsText, etEmailAddress,
          etEmailAddressLayout, etMobileNumber, etMobileNumberLayout, inputLayoutAccountNumber,
          inputLayoutComplaints, inputLayoutRegions, inputLayoutServiceCentre, inputLayoutServices,
          inputLayoutSubArea, ivImageUploader, llAccountNumberBox, llComplaints, llImageUpload,
          llRegions, llServiceCentre, llServices, llSubarea, mylocationBtn, otherLocationBtn,
          rlAccountNumber, segmentedControl, textInputLayAccountNumber, titleTv, tvAccountNumber,
          tvAttachImage, tvComplaints, tvDetails, tvRegions, tvServiceCentre, tvServices, tvSubarea,
          tvSubmit);
    }
    // getResourceName gives the "package:type/entry" form, for example "com.meltefen:id/btn_upload",
    // so the message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view. The message is a
    // fixed prefix with the resolved resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
