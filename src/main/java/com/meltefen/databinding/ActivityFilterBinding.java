/*
 * Holds typed references to the views of the activity_filter layout: a LinearLayout root plus a
 * ViewPager, two Buttons, two LinearLayouts, a RecyclerView and three TextViews. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks each child up by id in a
 * fixed order and builds the holder only when all nine are found. The first missing id ends the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null and
 * fixed for the life of the holder.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager accountSwitchPager;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout rlAccountContainer;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager accountSwitchPager, @NonNull Button btnClear, @NonNull Button btnSearch,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout rlAccountContainer,
      @NonNull RecyclerView rvMonths, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.accountSwitchPager = accountSwitchPager;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.llChooseAccount = llChooseAccount;
    this.rlAccountContainer = rlAccountContainer;
    this.rvMonths = rvMonths;
    this.tvAccountNumber = tvAccountNumber;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the addView below is the only attach. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // Views are checked in the order below, so only the first missing one is reported.
    missingId: {
      id = R.id.accountSwitchPager;
      ViewPager accountSwitchPager = rootView.findViewById(id);
      if (accountSwitchPager == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      LinearLayout llChooseAccount = rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      LinearLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rv_months;
      RecyclerView rvMonths = rootView.findViewById(id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, accountSwitchPager, btnClear,
          btnSearch, llChooseAccount, rlAccountContainer, rvMonths, tvAccountNumber, tvFromDate,
          tvToDate);
    }
    // The local String can share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName gives the id in its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
