/*
 * Binds the second registration step's layout, a RelativeLayout root with one description TextView
 * and one ImageView. The inflate overloads inflate the layout resource and hand the root to bind.
 * bind checks both children and either builds the binding or throws, naming the first missing ID.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentRegisterStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tickImageview;

  private FragmentRegisterStep2Binding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView tickImageview) {
    this.rootView = rootView;
    this.desc = desc;
    this.tickImageview = tickImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; addView below attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Checks desc first, then tick_imageview. If both are missing, the message names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tick_imageview;
      ImageView tickImageview = rootView.findViewById(id);
      if (tickImageview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException once
      // both lookups have passed.
      return new FragmentRegisterStep2Binding((RelativeLayout) rootView, desc, tickImageview);
    }
    // Converts the failed integer ID into its resource name so the message identifies the view,
    // and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
