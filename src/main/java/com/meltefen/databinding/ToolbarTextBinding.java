/*
 * Wraps the toolbar_text layout, a RelativeLayout root with two ImageViews and a title TextView,
 * exposed as typed fields. Unlike its sibling bindings, it keeps no separate toolbar field, so the
 * root is reached only through getRoot. Both inflate overloads build the tree and call bind, which
 * returns a binding only when every child exists.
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

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView titleText;

  private ToolbarTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and false keeps the result as the layout root. A
    // true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      // rightButton is found by the id right_Button, so a layout that lacks exactly that id stops
      // here.
      id = R.id.right_Button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only at construction; a root of another type throws
      // ClassCastException after all three lookups pass.
      return new ToolbarTextBinding((RelativeLayout) rootView, leftButton, rightButton, titleText);
    }
    // id is the first failed lookup, in the order left_button, right_Button, title_text, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
