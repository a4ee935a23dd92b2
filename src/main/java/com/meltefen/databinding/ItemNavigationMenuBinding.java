/*
 * Binds item_navigation_menu to typed fields: an icon and a title, looked up by id, under a
 * LinearLayout root. The root is stored twice, as rootView and as llDrawer. bind throws, naming
 * the first id not found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView; bind assigns the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final TextView tvTitle;

  private ItemNavigationMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDrawer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDrawer = llDrawer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast runs after iv_icon is found but before tv_title is searched. A root of another
      // type therefore throws ClassCastException only when iv_icon exists.
      LinearLayout llDrawer = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNavigationMenuBinding((LinearLayout) rootView, ivIcon, llDrawer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view, for example package:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
