/*
 * Binds activity_clearence_certificate_request to a CustomViewPager, a StepView, a Material
 * TabLayout and a TextView, all under a LinearLayout root. inflate builds the tree and hands the
 * root to bind. bind looks the four ids up in order and fails on the first one absent, naming it
 * in the exception.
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

public final class ActivityClearenceCertificateRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its declared type is the app's CustomViewPager, so the view with id clearenceCertificatePager
   * must be that class or a subclass.
   */
  @NonNull
  public final CustomViewPager clearenceCertificatePager;

  /**
   * Library view with id step_view; as with the pager, a wrong element type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleDesc;

  private ActivityClearenceCertificateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager clearenceCertificatePager, @NonNull StepView stepView,
      @NonNull TabLayout tabs, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.clearenceCertificatePager = clearenceCertificatePager;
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
  public static ActivityClearenceCertificateRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearenceCertificateRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clearence_certificate_request, parent, false);
    // parent builds the root's layout params and, when attachToParent is true, is the target of
    // addView. It may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearenceCertificateRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.clearenceCertificatePager;
      CustomViewPager clearenceCertificatePager = rootView.findViewById(id);
      if (clearenceCertificatePager == null) {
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

      // Reached only after all four lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityClearenceCertificateRequestBinding((LinearLayout) rootView,
          clearenceCertificatePager, stepView, tabs, titleDesc);
    }
    // For example, a layout without titleDesc yields a message ending in id/titleDesc, since that
    // lookup runs last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
