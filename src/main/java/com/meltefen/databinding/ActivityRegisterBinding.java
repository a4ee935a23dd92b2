/*
 * Binds the activity_register layout to typed fields. inflate builds the view tree without
 * attaching it, attaches it only on request, and then passes the root to bind. bind finds each
 * required child by id and builds the binding. A binding exists only if the root is a LinearLayout
 * and all four children are found; otherwise bind throws and no instance is created.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager accountPager;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleTv;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager accountPager, @NonNull StepView stepView, @NonNull TabLayout tabs,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountPager = accountPager;
    this.stepView = stepView;
    this.tabs = tabs;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout parameters from a container, and false keeps
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root itself is returned and bound; attaching to
    // parent is done as a separate step.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accountPager;
      CustomViewPager accountPager = rootView.findViewById(id);
      if (accountPager == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here even when all four children were found.
      return new ActivityRegisterBinding((LinearLayout) rootView, accountPager, stepView, tabs,
          titleTv);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if step_view is absent, the message ends in id/step_view and tabs is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
