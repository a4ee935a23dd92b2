/*
 * Holds typed references to the CustomViewPager and the TabLayout of the activity_promise_to_pay
 * layout, whose root is a LinearLayout. Both inflate methods end in bind. bind finds the pager
 * first and then the tabs, and builds the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPromiseToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager clearenceCertificatePager;

  @NonNull
  public final TabLayout tabs;

  private ActivityPromiseToPayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager clearenceCertificatePager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.clearenceCertificatePager = clearenceCertificatePager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromiseToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the inflated root; attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promise_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromiseToPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clearenceCertificatePager;
      CustomViewPager clearenceCertificatePager = rootView.findViewById(id);
      if (clearenceCertificatePager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPromiseToPayBinding((LinearLayout) rootView, clearenceCertificatePager,
          tabs);
    }
    // If neither child exists, only the pager's id is named, because its lookup runs first and the
    // tabs lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
