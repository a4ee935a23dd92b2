/*
 * Turns the item_complaints_history layout into an object holding its views: inflate builds the
 * view tree and passes its root to bind, which finds four TextView children by id and hands them
 * with the root to the private constructor. Callers read the public final fields instead of
 * searching the tree themselves. A layout that lacks any of the four ids makes bind throw, so a
 * returned binding never holds a null view.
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

public final class ItemComplaintsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRefferenceNo;

  @NonNull
  public final TextView tvStatus;

  private ItemComplaintsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusInfo, @NonNull TextView tvDate, @NonNull TextView tvRefferenceNo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.statusInfo = statusInfo;
    this.tvDate = tvDate;
    this.tvRefferenceNo = tvRefferenceNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the item root rather than parent, while
    // parent still supplies layout params; attaching happens next, and requires a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_complaints_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.status_info;
      TextView statusInfo = rootView.findViewById(id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_refference_no;
      TextView tvRefferenceNo = rootView.findViewById(id);
      if (tvRefferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemComplaintsHistoryBinding((LinearLayout) rootView, statusInfo, tvDate,
          tvRefferenceNo, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
