/*
 * Binds the activity_payment_gateway layout, whose RelativeLayout root doubles as the
 * fullRelativeLayout field, and finds its one required child, a LinearLayout.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the private root, because bind obtains it by casting rootView
   * rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout fullRelativeLayout;

  @NonNull
  public final LinearLayout paymentRelativeLayout;

  private ActivityPaymentGatewayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullRelativeLayout, @NonNull LinearLayout paymentRelativeLayout) {
    this.rootView = rootView;
    this.fullRelativeLayout = fullRelativeLayout;
    this.paymentRelativeLayout = paymentRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a RelativeLayout fails with
    // ClassCastException before any child is searched.
    RelativeLayout fullRelativeLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Only one ID is checked, so on failure id can only name payment_relativeLayout.
      id = R.id.payment_relativeLayout;
      @Nullable LinearLayout paymentRelativeLayout = rootView.findViewById(id);
      if (paymentRelativeLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; both constructor arguments point to the same view.
      return new ActivityPaymentGatewayBinding((RelativeLayout) rootView, fullRelativeLayout, paymentRelativeLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
