/*
 * Wraps the dialog_success_alert root LinearLayout and nothing else, so callers reach its contents
 * only through getRoot. bind requires a non-null LinearLayout and does no child lookups.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class DialogSuccessAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSuccessAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAlertBinding bind(@NonNull View rootView) {
    // Guards against null, which the cast would otherwise accept.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout makes this cast throw ClassCastException.
    return new DialogSuccessAlertBinding((LinearLayout) rootView);
  }
}
