/*
 * Holds typed references to the activity_forgot_password layout: a LinearLayout root with a
 * StepView, a TabLayout, a TextView and a CustomViewPager. The inflate overloads build the layout
 * and pass its root to bind. bind resolves the four children by id in that order and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabsFp;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomViewPager viewPagerFp;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull StepView stepView, @NonNull TabLayout tabsFp, @NonNull TextView titleTv,
      @NonNull CustomViewPager viewPagerFp) {
    this.rootView = rootView;
    this.stepView = stepView;
    this.tabsFp = tabsFp;
    this.titleTv = titleTv;
    this.viewPagerFp = viewPagerFp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attachment happens below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tabs_fp;
      TabLayout tabsFp = rootView.findViewById(id);
      if (tabsFp == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager_fp;
      // CustomViewPager and StepView are assigned straight from findViewById. A view of another
      // class under that id therefore throws ClassCastException instead of breaking to the
      // missing-id path.
      CustomViewPager viewPagerFp = rootView.findViewById(id);
      if (viewPagerFp == null) {
        break missingId;
      }

      // The root cast also fails with ClassCastException if the bound view is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, stepView, tabsFp, titleTv,
          viewPagerFp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
