/*
 * Wraps the layout_error_message layout, whose RelativeLayout root holds one required TextView
 * reached through tvPay. inflate builds the tree and passes it to bind, which either finds that
 * view or throws.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class LayoutErrorMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; bind fails if the layout has no view with id tv_pay.
   */
  @NonNull
  public final TextView tvPay;

  private LayoutErrorMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block either returns at once or falls through to the throw, so
    // the error always names tv_pay.
    missingId: {
      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutErrorMessageBinding((RelativeLayout) rootView, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
