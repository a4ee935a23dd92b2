/*
 * Binds the add friend layout. inflate builds it, and bind finds three views under a LinearLayout
 * root: a CustomViewPager, a StepView and a material TabLayout. A missing view causes a
 * NullPointerException naming it, so a returned instance always has all three fields set.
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
import com.shuhart.stepview.StepView;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager addFriendPager;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TabLayout tabs;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager addFriendPager, @NonNull StepView stepView,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.addFriendPager = addFriendPager;
    this.stepView = stepView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. Attaching, when asked for,
    // happens by hand on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Checks run in the order addFriendPager, step_view, tabs. If step_view is absent, id holds
    // R.id.step_view at the break and tabs is never looked up.
    missingId: {
      id = R.id.addFriendPager;
      CustomViewPager addFriendPager = rootView.findViewById(id);
      if (addFriendPager == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddFriendBinding((LinearLayout) rootView, addFriendPager, stepView, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
