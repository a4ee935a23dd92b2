/*
 * Gives typed access to the four required children of the activity_green_bill layout, a
 * RecyclerView and three TextViews, under a LinearLayout root. Either inflate overload builds the
 * tree and hands it to bind, which checks each child in field order and stops at the first missing
 * one. Only a fully resolved tree yields an instance.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityGreenBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGreenBills;

  @NonNull
  public final TextView tvPartnerNumber;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTotal;

  private ActivityGreenBillBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGreenBills, @NonNull TextView tvPartnerNumber,
      @NonNull TextView tvPay, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rvGreenBills = rvGreenBills;
    this.tvPartnerNumber = tvPartnerNumber;
    this.tvPay = tvPay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived; the explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_green_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenBillBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checks run in the order rv_greenBills, tv_partnerNumber, tv_pay, tv_total. If both tv_pay
    // and tv_total are absent, only tv_pay is named, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.rv_greenBills;
      RecyclerView rvGreenBills = rootView.findViewById(id);
      if (rvGreenBills == null) {
        break missingId;
      }

      id = R.id.tv_partnerNumber;
      TextView tvPartnerNumber = rootView.findViewById(id);
      if (tvPartnerNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityGreenBillBinding((LinearLayout) rootView, rvGreenBills, tvPartnerNumber,
          tvPay, tvTotal);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
