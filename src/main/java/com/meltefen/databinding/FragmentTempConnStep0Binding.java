/*
 * Turns the fragment_temp_conn_step0 layout into one object holding its root LinearLayout and
 * eight child views. Both inflate overloads build the tree and pass its root to bind, and bind can
 * also be called on a tree built elsewhere. bind looks up each view by ID and builds the object
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a layout change that drops or renames an ID shows up on first use.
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
import com.meltefen.utils.FormsTextInputLayout;

/**
 * Fields are final and set only through the private constructor, which bind calls after every
 * lookup has succeeded, so none is null on a live instance.
 */
public final class FragmentTempConnStep0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormsTextInputLayout accInPut;

  @NonNull
  public final EditText etOcAccNumber;

  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvOcStep1Proceed;

  @NonNull
  public final TextView tvPropType;

  private FragmentTempConnStep0Binding(@NonNull LinearLayout rootView,
      @NonNull FormsTextInputLayout accInPut, @NonNull EditText etOcAccNumber,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull LinearLayout llCategoryTypeBox, @NonNull TextView titleDesc,
      @NonNull TextView tvContractActHead, @NonNull TextView tvOcStep1Proceed,
      @NonNull TextView tvPropType) {
    this.rootView = rootView;
    this.accInPut = accInPut;
    this.etOcAccNumber = etOcAccNumber;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.titleDesc = titleDesc;
    this.tvContractActHead = tvContractActHead;
    this.tvOcStep1Proceed = tvOcStep1Proceed;
    this.tvPropType = tvPropType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempConnStep0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters and the root stays detached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempConnStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here because LayoutInflater would otherwise return the parent
    // rather than this layout's root. The parent still shapes the root's layout parameters, and a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_temp_conn_step0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempConnStep0Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Lookups run in field order: if et_oc_acc_number is absent, id still holds its ID when the
    // block is left, so that is the one reported even when later views are missing too.
    missingId: {
      id = R.id.acc_inPut;
      FormsTextInputLayout accInPut = rootView.findViewById(id);
      if (accInPut == null) {
        break missingId;
      }

      id = R.id.et_oc_acc_number;
      EditText etOcAccNumber = rootView.findViewById(id);
      if (etOcAccNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.ll_categoryTypeBox;
      LinearLayout llCategoryTypeBox = rootView.findViewById(id);
      if (llCategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
        break missingId;
      }

      id = R.id.tv_oc_step1_proceed;
      TextView tvOcStep1Proceed = rootView.findViewById(id);
      if (tvOcStep1Proceed == null) {
        break missingId;
      }

      id = R.id.tv_prop_type;
      TextView tvPropType = rootView.findViewById(id);
      if (tvPropType == null) {
        break missingId;
      }

      return new FragmentTempConnStep0Binding((LinearLayout) rootView, accInPut, etOcAccNumber,
          inputLayoutCategoryType, llCategoryTypeBox, titleDesc, tvContractActHead,
          tvOcStep1Proceed, tvPropType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
