/*
 * Binds the three child views of item_green_bill to typed fields on a RelativeLayout root. inflate
 * passes the inflated root to bind. bind looks the views up in order and throws, naming the first
 * id it does not find.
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

public final class ItemGreenBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvStatus;

  private ItemGreenBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvAccountNumber = tvAccountNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_green_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenBillBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the first missing one for the
    // error message.
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemGreenBillBinding((RelativeLayout) rootView, ivTick, tvAccountNumber, tvStatus);
    }
    // If iv_tick is missing, the other two lookups never run and the message names iv_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
