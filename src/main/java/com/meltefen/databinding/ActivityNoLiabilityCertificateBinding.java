/*
 * Binds the activity_no_liability_certificate layout to typed references for a custom pager, a
 * step indicator, a tab strip and a description text, all under a LinearLayout root. Callers
 * inflate once, or pass an existing tree to bind, then use the public final fields. bind checks
 * the four children in the order declared and throws on the first one that is absent.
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

public final class ActivityNoLiabilityCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CustomViewPager, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomViewPager noLiabilityCertPager;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleDesc;

  private ActivityNoLiabilityCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager noLiabilityCertPager, @NonNull StepView stepView,
      @NonNull TabLayout tabs, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.noLiabilityCertPager = noLiabilityCertPager;
    this.stepView = stepView;
    this.tabs = tabs;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoLiabilityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoLiabilityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // attached here; addView below then adds it only once.
    View root = inflater.inflate(R.layout.activity_no_liability_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoLiabilityCertificateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the child that was not found,
    // for example R.id.tabs when the first two lookups succeed and the third returns null.
    missingId: {
      id = R.id.noLiabilityCertPager;
      @Nullable CustomViewPager noLiabilityCertPager = rootView.findViewById(id);
      if (noLiabilityCertPager == null) {
        break missingId;
      }

      id = R.id.step_view;
      @Nullable StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tabs;
      @Nullable TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      @Nullable TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast of the root to LinearLayout happens at
      // this point.
      return new ActivityNoLiabilityCertificateBinding((LinearLayout) rootView, noLiabilityCertPager, stepView, tabs, titleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
