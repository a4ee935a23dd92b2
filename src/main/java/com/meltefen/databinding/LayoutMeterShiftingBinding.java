/*
 * Binds the layout_meter_shifting layout, exposing only its ConstraintLayout root and no child
 * views. inflate builds the tree and bind wraps it after a null check and a cast.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

import java.util.Objects;

public final class LayoutMeterShiftingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMeterShiftingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeterShiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeterShiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_meter_shifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeterShiftingBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a null root fails here
    // with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new LayoutMeterShiftingBinding((ConstraintLayout) rootView);
  }
}
