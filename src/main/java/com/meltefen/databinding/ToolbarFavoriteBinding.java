/*
 * Wraps the toolbar_favorite layout, whose root is an AppCompat Toolbar holding one ImageView and
 * two TextViews, and exposes them as typed fields. Both inflate overloads build the tree and pass
 * it to bind. bind finds each child by id and constructs the binding only when all of them are
 * present; otherwise it throws, naming the first missing id.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ToolbarFavoriteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as the root view, because bind assigns the cast root to both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDone;

  private ToolbarFavoriteBinding(@NonNull Toolbar rootView, @NonNull ImageView leftButton,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here so the returned view is the layout root rather than the
    // parent. The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs before tv_done is looked up, so a root that is not a Toolbar throws
      // ClassCastException even when tv_done is missing.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new ToolbarFavoriteBinding((Toolbar) rootView, leftButton, titleText, toolbar, tvDone);
    }
    // id holds whichever lookup failed first, checked in the order left_button, title_text,
    // tv_done. Its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
