/*
 * Wraps the dialog_logout_layout root LinearLayout with no child references. Both inflate
 * overloads inflate the layout detached and hand it to bind, which only rejects null and casts.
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

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLogoutLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachment, if requested, is
    // done by the next step.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    // Rejects null here, since the cast below would pass null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLogoutLayoutBinding((LinearLayout) rootView);
  }
}
