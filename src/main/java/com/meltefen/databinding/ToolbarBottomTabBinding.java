/*
 * Wraps the toolbar_bottom_tab layout, a RelativeLayout root holding four ImageViews and a title
 * TextView, so callers reach its children through typed fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind, which resolves each child by id once
 * and hands them all to the private constructor. bind can also be called alone on a tree inflated
 * elsewhere. A binding is created only when every required child was found, so none of its fields
 * are null.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ToolbarBottomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ImageView rightButton2;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as the root view, because bind casts rootView once for each of the two
   * parameters.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarBottomTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftButton,
      @NonNull ImageView leftLogo, @NonNull ImageView rightButton, @NonNull ImageView rightButton2,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftLogo = leftLogo;
    this.rightButton = rightButton;
    this.rightButton2 = rightButton2;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the returned
    // view as the layout's own root rather than the parent. Attaching is then done by hand, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBottomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_logo;
      ImageView leftLogo = rootView.findViewById(id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button2;
      ImageView rightButton2 = rootView.findViewById(id);
      if (rightButton2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself serves as the toolbar, so a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarBottomTabBinding((RelativeLayout) rootView, leftButton, leftLogo,
          rightButton, rightButton2, titleText, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // left_button is found but left_logo is not, the message carries left_logo's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
