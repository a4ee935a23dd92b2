/*
 * Wraps the fragment_temp_conn_step4 layout, whose root ConstraintLayout is the only view it
 * exposes. inflate builds the tree, and bind wraps its root without looking up any child views.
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

public final class FragmentTempConnStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTempConnStep4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempConnStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempConnStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is returned.
    View root = inflater.inflate(R.layout.fragment_temp_conn_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempConnStep4Binding bind(@NonNull View rootView) {
    // This null check is the only validation, because no child IDs are required; the cast below
    // throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTempConnStep4Binding((ConstraintLayout) rootView);
  }
}
