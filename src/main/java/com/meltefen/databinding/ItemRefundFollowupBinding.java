/*
 * Binds the item_refund_followup layout, whose root is a LinearLayout, to five TextView fields
 * found by id beneath it. inflate builds the tree from the layout resource and hands it to bind.
 * bind either returns a holder with every view present or throws, naming the first id it could not
 * find.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemRefundFollowupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvStatusType;

  private ItemRefundFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvDate, @NonNull TextView tvDateInfo,
      @NonNull TextView tvStatusInfo, @NonNull TextView tvStatusType) {
    this.rootView = rootView;
    this.tvAccountNumber = tvAccountNumber;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvStatusInfo = tvStatusInfo;
    this.tvStatusType = tvStatusType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters for the root; the explicit addView below does
    // any attaching, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundFollowupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The five lookups run in field order. If tv_date is missing, the break leaves id at
    // R.id.tv_date and tv_date_info is never searched.
    missingId: {
      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = rootView.findViewById(id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      TextView tvStatusInfo = rootView.findViewById(id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_type;
      TextView tvStatusType = rootView.findViewById(id);
      if (tvStatusType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class fails here with
      // ClassCastException instead of the missing-view message.
      return new ItemRefundFollowupBinding((LinearLayout) rootView, tvAccountNumber, tvDate,
          tvDateInfo, tvStatusInfo, tvStatusType);
    }
    // getResourceName gives the full package:id/entry form, such as a name ending in id/tv_date,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
