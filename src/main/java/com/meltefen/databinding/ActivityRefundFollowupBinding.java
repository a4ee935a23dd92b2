/*
 * Binds the activity_refund_followup layout, whose root is a LinearLayout, to two typed children:
 * an error container and a RecyclerView. Both inflate overloads end in bind. bind looks up the
 * error layout first and then the list, and builds the holder only when both are found. Otherwise
 * it throws a NullPointerException naming the first id that was absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityRefundFollowupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final RecyclerView rvRefundFollowUp;

  private ActivityRefundFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrorLayout, @NonNull RecyclerView rvRefundFollowUp) {
    this.rootView = rootView;
    this.llErrorLayout = llErrorLayout;
    this.rvRefundFollowUp = rvRefundFollowUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation, so the inflated root itself goes to bind; when
    // attachToParent is true, it is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_refund_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundFollowupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_refund_follow_up;
      RecyclerView rvRefundFollowUp = rootView.findViewById(id);
      if (rvRefundFollowUp == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRefundFollowupBinding((LinearLayout) rootView, llErrorLayout,
          rvRefundFollowUp);
    }
    // If both children are absent, only ll_error_layout is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
