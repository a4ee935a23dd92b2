/*
 * Wraps the dialog_fingerprint_alert layout, whose root is a LinearLayout, and exposes none of its
 * children. bind does no lookups; it only checks rootView for null and casts it, so getRoot is the
 * only way to reach the layout.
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

public final class DialogFingerprintAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFingerprintAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fingerprint_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintAlertBinding bind(@NonNull View rootView) {
    // The check is explicit because no findViewById call would fail on a null root first, and the
    // cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFingerprintAlertBinding((LinearLayout) rootView);
  }
}
