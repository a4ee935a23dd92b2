/*
 * Binds the activity_service_activation_reuquest layout, with its pager, step indicator, tab strip
 * and description text, to public fields of a LinearLayout-rooted binding. inflate builds the view
 * tree detached, attaches it when asked, and then calls bind. bind checks the four children in a
 * fixed order and creates the binding only when all are present. Otherwise it throws with the
 * resource name of the first id it could not find.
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

public final class ActivityServiceActivationReuquestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager serviceActivationPager;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleDesc;

  private ActivityServiceActivationReuquestBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager serviceActivationPager, @NonNull StepView stepView,
      @NonNull TabLayout tabs, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.serviceActivationPager = serviceActivationPager;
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
  public static ActivityServiceActivationReuquestBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false give a root with no container layout parameters, not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceActivationReuquestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_service_activation_reuquest, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceActivationReuquestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // serviceActivationPager is looked up before step_view, tabs and titleDesc. If the first one
      // fails, none of the later ids are examined.
      id = R.id.serviceActivationPager;
      CustomViewPager serviceActivationPager = rootView.findViewById(id);
      if (serviceActivationPager == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findViewById casts to TabLayout, so a view with this id of another type throws
      // ClassCastException and is not reported as missing.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws here after all four
      // lookups succeed.
      return new ActivityServiceActivationReuquestBinding((LinearLayout) rootView,
          serviceActivationPager, stepView, tabs, titleDesc);
    }
    // For example, when only titleDesc is absent, id is R.id.titleDesc and the message ends in
    // id/titleDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
