/*
 * Gives typed access to the six views of the emergency fault history layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks each view up by
 * resource ID in a fixed order. A full set of views yields an instance with final fields. The
 * first lookup returning null instead ends in a NullPointerException that names that ID.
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

public final class ActivityEmergencyFaultHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager accountSwitchPager;

  @NonNull
  public final LinearLayout llErrorLayout;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this ID is any
   * other class.
   */
  @NonNull
  public final LinearLayout rlAccountContainer;

  @NonNull
  public final RecyclerView rvEmergencyHistory;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  private ActivityEmergencyFaultHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager accountSwitchPager, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout rlAccountContainer, @NonNull RecyclerView rvEmergencyHistory,
      @NonNull TextView titleTv, @NonNull TextView tvAccountNumber) {
    this.rootView = rootView;
    this.accountSwitchPager = accountSwitchPager;
    this.llErrorLayout = llErrorLayout;
    this.rlAccountContainer = rlAccountContainer;
    this.rvEmergencyHistory = rvEmergencyHistory;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyFaultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyFaultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root even when a parent is given, which
    // bind needs; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_emergency_fault_history, parent, false);
    // A non-null parent is required whenever attaching, as it is used here unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyFaultHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup, so at a break it names exactly the view that came back
      // null.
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

      id = R.id.rv_emergency_history;
      RecyclerView rvEmergencyHistory = rootView.findViewById(id);
      if (rvEmergencyHistory == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      // All six views were found; the root must still be a LinearLayout for this cast to pass.
      return new ActivityEmergencyFaultHistoryBinding((LinearLayout) rootView, accountSwitchPager,
          llErrorLayout, rlAccountContainer, rvEmergencyHistory, titleTv, tvAccountNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
