/*
 * Binds the single-child item_account_switch layout. inflate builds the LinearLayout root and bind
 * fetches its one ImageView, so the holder pairs the root with that image.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemAccountSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately afterwards. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitchBinding bind(@NonNull View rootView) {
    // With only one view to check there is no labelled block, and the id constant is used directly
    // in both the lookup and the error message.
    ImageView image = (ImageView) rootView.findViewById(R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view passed in must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemAccountSwitchBinding((LinearLayout) rootView, image);
  }
}
