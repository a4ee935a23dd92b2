/*
 * Holds the views of the service shifting screen: a CustomViewPager, a StepView, a TabLayout and a
 * title TextView inside a LinearLayout root. Either inflate method builds
 * R.layout.layout_service_shifting and passes the root to bind. bind finds the four children by ID
 * in that order and hands them to the private constructor. A missing child aborts with an
 * exception naming its ID. Unlike the segment bindings, the root is reachable only through
 * getRoot.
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

public final class LayoutServiceShiftingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager ocCertPager;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleDesc;

  private LayoutServiceShiftingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager ocCertPager, @NonNull StepView stepView, @NonNull TabLayout tabs,
      @NonNull TextView titleDesc) {
    // The fields are final and set once, so a binding keeps pointing at the views found by bind
    // even if the tree changes later.
    this.rootView = rootView;
    this.ocCertPager = ocCertPager;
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
  public static LayoutServiceShiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceShiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root, which the constructor call
    // in bind casts.
    View root = inflater.inflate(R.layout.layout_service_shifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceShiftingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search is what lets the fallback below report exactly which lookup
      // failed.
      id = R.id.ocCertPager;
      // The generic findViewById casts to the declared type, so an ocCertPager of another view
      // class throws ClassCastException instead of reaching the missing-view path.
      CustomViewPager ocCertPager = rootView.findViewById(id);
      if (ocCertPager == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      return new LayoutServiceShiftingBinding((LinearLayout) rootView, ocCertPager, stepView, tabs,
          titleDesc);
    }
    // Example: if ocCertPager and step_view are found but tabs is not, id is R.id.tabs, and the
    // exception message names that resource. titleDesc is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
