/*
 * Wraps the toolbar_icons layout, a RelativeLayout root holding three ImageViews and a title
 * TextView, so screens reach them through typed fields. Both inflate overloads produce the view
 * tree and hand it to bind. bind looks up each child once by id and passes them, with the root, to
 * the private constructor. Because construction happens only after every lookup succeeds, no field
 * is ever null on a returned binding.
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

public final class ToolbarIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ImageView rightButton2;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as the root view; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarIconsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull ImageView rightButton2, @NonNull TextView titleText,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.leftButton = leftButton;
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
  public static ToolbarIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given for layout
    // params. Attachment, if requested, happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIconsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // Even though right_button was just found, this second button is checked separately. Missing
      // it aborts with right_button2's id rather than returning a partial binding.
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

      // The root is reused as the toolbar, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarIconsBinding((RelativeLayout) rootView, leftButton, rightButton,
          rightButton2, titleText, toolbar);
    }
    // id still holds the value set just before the failed lookup. A missing right_button2, for
    // instance, yields a message naming right_button2, not the earlier ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
