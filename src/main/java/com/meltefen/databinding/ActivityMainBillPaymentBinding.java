/*
 * Binds the activity_main_bill_payment layout, a LinearLayout root holding six required children
 * that include a CustomViewPager, a Material TabLayout and a StepView. inflate creates the tree
 * and passes it to bind, which checks each ID in turn and either returns a complete binding or
 * throws naming the first missing one. No child is optional, so every field is safe to dereference
 * once an instance exists.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public final class ActivityMainBillPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under accountPager must be a CustomViewPager or a subclass for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final CustomViewPager accountPager;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final TabLayout paymentStepTabs;

  @NonNull
  public final RelativeLayout rlDropDown;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBillPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager accountPager, @NonNull LinearLayout llErrorLayout,
      @NonNull TabLayout paymentStepTabs, @NonNull RelativeLayout rlDropDown,
      @NonNull StepView stepView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountPager = accountPager;
    this.llErrorLayout = llErrorLayout;
    this.paymentStepTabs = paymentStepTabs;
    this.rlDropDown = rlDropDown;
    this.stepView = stepView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attachment follows explicitly and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_main_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBillPaymentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run accountPager, ll_error_layout, payment_step_tabs, rl_drop_down, step_view,
    // tv_title; a missing step_view is reported even if tv_title is also absent, since checking
    // stops at the first failure.
    missingId: {
      id = R.id.accountPager;
      CustomViewPager accountPager = rootView.findViewById(id);
      if (accountPager == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.payment_step_tabs;
      TabLayout paymentStepTabs = rootView.findViewById(id);
      if (paymentStepTabs == null) {
        break missingId;
      }

      id = R.id.rl_drop_down;
      RelativeLayout rlDropDown = rootView.findViewById(id);
      if (rlDropDown == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityMainBillPaymentBinding((LinearLayout) rootView, accountPager,
          llErrorLayout, paymentStepTabs, rlDropDown, stepView, tvTitle);
    }
    // id is always assigned before any break, so it names the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
