/*
 * Wraps the toolbar_main_ar layout, an AppCompat Toolbar root with two ImageViews, ivUae and
 * leftButton, exposed as typed fields. Both inflate overloads build the tree and call bind. bind
 * looks up each child by id and returns a binding only when both are found; otherwise it throws,
 * naming the missing id.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ToolbarMainArBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivUae;

  @NonNull
  public final ImageView leftButton;

  /**
   * Holds the same object as the root view; bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainArBinding(@NonNull Toolbar rootView, @NonNull ImageView ivUae,
      @NonNull ImageView leftButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivUae = ivUae;
    this.leftButton = leftButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done afterwards only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_main_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainArBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_uae;
      ImageView ivUae = rootView.findViewById(id);
      if (ivUae == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarMainArBinding((Toolbar) rootView, ivUae, leftButton, toolbar);
    }
    // iv_uae is checked before left_button. If both are absent, only iv_uae is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
