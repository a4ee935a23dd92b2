/*
 * Wraps the views of the metershifting_step1 layout in final, typed fields. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or call bind on a tree
 * they already have. bind checks each required view before the private constructor runs, so a
 * constructed instance never holds a null view.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class MetershiftingStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOcAccNumber;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvMsStep1Proceed;

  private MetershiftingStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOcAccNumber, @NonNull TextView tvContractActHead,
      @NonNull TextView tvMsStep1Proceed) {
    this.rootView = rootView;
    this.etOcAccNumber = etOcAccNumber;
    this.tvContractActHead = tvContractActHead;
    this.tvMsStep1Proceed = tvMsStep1Proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetershiftingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's own layout_ attributes. Whoever adds
    // getRoot() to a container then decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetershiftingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metershifting_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetershiftingStep1Binding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_oc_acc_number;
      // findViewById is generic, so the cast to EditText happens at this assignment. A view with
      // this ID but of another class throws ClassCastException here instead of reaching the null
      // check.
      EditText etOcAccNumber = rootView.findViewById(id);
      if (etOcAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
        break missingId;
      }

      id = R.id.tv_ms_step1_proceed;
      TextView tvMsStep1Proceed = rootView.findViewById(id);
      if (tvMsStep1Proceed == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views. The cast also requires the layout's
      // root to be a RelativeLayout, or a ClassCastException is thrown here.
      return new MetershiftingStep1Binding((RelativeLayout) rootView, etOcAccNumber,
          tvContractActHead, tvMsStep1Proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
