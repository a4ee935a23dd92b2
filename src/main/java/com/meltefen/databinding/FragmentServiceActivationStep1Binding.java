/*
 * Binds the first service-activation step's layout, whose root is a RelativeLayout, to sixteen
 * typed child references. These are three EditTexts, three Material TextInputLayouts, an
 * ImageView, three LinearLayouts, two nested RelativeLayouts and four TextViews. The inflate
 * overloads load the layout resource and pass the root to bind. bind resolves every child in a
 * fixed order and constructs the binding only if all sixteen are present; otherwise it throws,
 * naming the first absent ID. All fields are final and set once in the private constructor.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentServiceActivationStep1Binding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout. This is distinct from the two
   * RelativeLayout fields below, which are children found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBusinessptNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPremiseNumber;

  @NonNull
  public final TextInputLayout inputLayoutIdType;

  @NonNull
  public final TextInputLayout inputLayoutPremiseIdentification;

  @NonNull
  public final TextInputLayout inputLayoutPurposeUse;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llIdType;

  @NonNull
  public final LinearLayout llPurposeUse;

  /**
   * The field name and the ID it is looked up by share the same spelling. Renaming one without the
   * other breaks either compilation or the lookup.
   */
  @NonNull
  public final RelativeLayout ralativeLayoutIdType;

  @NonNull
  public final RelativeLayout relativeLayoutPurposeUse;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvPremiseIdentification;

  @NonNull
  public final TextView tvPurposeOfUse;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reachable only from bind, after every argument has been checked for null, so none of the
   * public fields can hold null.
   */
  private FragmentServiceActivationStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBusinessptNumber, @NonNull EditText etIdNumber,
      @NonNull EditText etPremiseNumber, @NonNull TextInputLayout inputLayoutIdType,
      @NonNull TextInputLayout inputLayoutPremiseIdentification,
      @NonNull TextInputLayout inputLayoutPurposeUse, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llIdType,
      @NonNull LinearLayout llPurposeUse, @NonNull RelativeLayout ralativeLayoutIdType,
      @NonNull RelativeLayout relativeLayoutPurposeUse, @NonNull TextView tvIdType,
      @NonNull TextView tvPremiseIdentification, @NonNull TextView tvPurposeOfUse,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etBusinessptNumber = etBusinessptNumber;
    this.etIdNumber = etIdNumber;
    this.etPremiseNumber = etPremiseNumber;
    this.inputLayoutIdType = inputLayoutIdType;
    this.inputLayoutPremiseIdentification = inputLayoutPremiseIdentification;
    this.inputLayoutPurposeUse = inputLayoutPurposeUse;
    this.ivInfo = ivInfo;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llIdType = llIdType;
    this.llPurposeUse = llPurposeUse;
    this.ralativeLayoutIdType = ralativeLayoutIdType;
    this.relativeLayoutPurposeUse = relativeLayoutPurposeUse;
    this.tvIdType = tvIdType;
    this.tvPremiseIdentification = tvPremiseIdentification;
    this.tvPurposeOfUse = tvPurposeOfUse;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceActivationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceActivationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_activation_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceActivationStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Sixteen lookups in the same order as the constructor parameters. For example, if iv_info
    // were missing, the six EditText and TextInputLayout lookups succeed, the seventh breaks, and
    // iv_info is named regardless of what follows.
    missingId: {
      id = R.id.et_businesspt_number;
      EditText etBusinessptNumber = rootView.findViewById(id);
      if (etBusinessptNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_premise_number;
      EditText etPremiseNumber = rootView.findViewById(id);
      if (etPremiseNumber == null) {
        break missingId;
      }

      // The three TextInputLayout IDs use camel case without underscores, unlike the et_ and tv_
      // IDs. Each constant must match the layout exactly, or its lookup fails.
      id = R.id.inputLayoutIdType;
      TextInputLayout inputLayoutIdType = rootView.findViewById(id);
      if (inputLayoutIdType == null) {
        break missingId;
      }

      id = R.id.inputLayoutPremiseIdentification;
      TextInputLayout inputLayoutPremiseIdentification = rootView.findViewById(id);
      if (inputLayoutPremiseIdentification == null) {
        break missingId;
      }

      id = R.id.inputLayoutPurposeUse;
      TextInputLayout inputLayoutPurposeUse = rootView.findViewById(id);
      if (inputLayoutPurposeUse == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_idType;
      LinearLayout llIdType = rootView.findViewById(id);
      if (llIdType == null) {
        break missingId;
      }

      id = R.id.ll_purposeUse;
      LinearLayout llPurposeUse = rootView.findViewById(id);
      if (llPurposeUse == null) {
        break missingId;
      }

      // Both nested RelativeLayouts are found by ID inside the root, so the search includes the
      // root and all its descendants, not just direct children.
      id = R.id.ralativeLayoutIdType;
      RelativeLayout ralativeLayoutIdType = rootView.findViewById(id);
      if (ralativeLayoutIdType == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPurposeUse;
      RelativeLayout relativeLayoutPurposeUse = rootView.findViewById(id);
      if (relativeLayoutPurposeUse == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_premise_identification;
      TextView tvPremiseIdentification = rootView.findViewById(id);
      if (tvPremiseIdentification == null) {
        break missingId;
      }

      id = R.id.tv_purpose_of_use;
      TextView tvPurposeOfUse = rootView.findViewById(id);
      if (tvPurposeOfUse == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentServiceActivationStep1Binding((RelativeLayout) rootView,
          etBusinessptNumber, etIdNumber, etPremiseNumber, inputLayoutIdType,
          inputLayoutPremiseIdentification, inputLayoutPurposeUse, ivInfo, llAccountNumberBox,
          llIdType, llPurposeUse, ralativeLayoutIdType, relativeLayoutPurposeUse, tvIdType,
          tvPremiseIdentification, tvPurposeOfUse, tvSubmit);
    }
    // Produces the full resource name of the ID left in id by the break, so the exception names
    // the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
