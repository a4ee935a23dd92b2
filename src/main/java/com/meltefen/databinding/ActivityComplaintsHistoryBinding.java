/*
 * Binds activity_complaints_history to six views under a LinearLayout root: a ViewPager, an error
 * container, a second LinearLayout, a RecyclerView and two TextViews. inflate creates the tree and
 * passes the root to bind. bind looks each id up in a fixed order and constructs the binding only
 * if all are found; otherwise it throws with the missing id's name.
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
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;

/**
 * Immutable after construction; each field refers to a view inside the tree returned by getRoot.
 */
public final class ActivityComplaintsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager accountSwitchPager;

  @NonNull
  public final LinearLayout llErrorLayout;

  /**
   * Typed as LinearLayout, so the element with id rl_accountContainer must be a LinearLayout or
   * subclass; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAccountContainer;

  @NonNull
  public final RecyclerView rvComplaintsHistory;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  private ActivityComplaintsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager accountSwitchPager, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout rlAccountContainer, @NonNull RecyclerView rvComplaintsHistory,
      @NonNull TextView titleTv, @NonNull TextView tvAccountNumber) {
    this.rootView = rootView;
    this.accountSwitchPager = accountSwitchPager;
    this.llErrorLayout = llErrorLayout;
    this.rlAccountContainer = rlAccountContainer;
    this.rvComplaintsHistory = rvComplaintsHistory;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaints_history, parent, false);
    // Adds the root only after inflation with attach disabled; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup; if the pager is missing, no further ids are checked and this one is
      // reported.
      id = R.id.accountSwitchPager;
      ViewPager accountSwitchPager = rootView.findViewById(id);
      if (accountSwitchPager == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      LinearLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rv_complaints_history;
      RecyclerView rvComplaintsHistory = rootView.findViewById(id);
      if (rvComplaintsHistory == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Last lookup; the message names tv_accountNumber only when every earlier id was found.
      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new ActivityComplaintsHistoryBinding((LinearLayout) rootView, accountSwitchPager,
          llErrorLayout, rlAccountContainer, rvComplaintsHistory, titleTv, tvAccountNumber);
    }
    // Converts the failed id to its resource name for the message, for example a name ending in
    // id/rv_complaints_history when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
