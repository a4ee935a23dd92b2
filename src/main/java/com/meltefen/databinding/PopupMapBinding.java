/*
 * Binds the popup_map layout, exposing an icon image and two text views, main area and sub area,
 * beneath a RelativeLayout root. Callers either inflate a new tree or pass an existing one to
 * bind, which resolves the three IDs in order. It builds the binding only when all three exist,
 * and otherwise throws naming the first missing ID.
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

public final class PopupMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMainArea;

  @NonNull
  public final TextView tvSubArea;

  private PopupMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMainArea, @NonNull TextView tvSubArea) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMainArea = tvMainArea;
    this.tvSubArea = tvSubArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The separate addView call runs
   * only when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static PopupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found,
    // such as tv_subArea when only that view is absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_mainArea;
      TextView tvMainArea = rootView.findViewById(id);
      if (tvMainArea == null) {
        break missingId;
      }

      id = R.id.tv_subArea;
      TextView tvSubArea = rootView.findViewById(id);
      if (tvSubArea == null) {
        break missingId;
      }

      // All three views were found; the root is cast, so it must be a RelativeLayout.
      return new PopupMapBinding((RelativeLayout) rootView, ivIcon, tvMainArea, tvSubArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
