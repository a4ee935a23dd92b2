/*
 * Binds the item_favorite_dashboard layout: bind finds an ImageView, two TextViews and an androidx
 * CardView by id beneath the LinearLayout root, and inflate produces the tree before calling bind.
 * The constructor is private, so a binding only exists once all four lookups have succeeded.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemFavoriteDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView view2;

  private ItemFavoriteDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull CardView view2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; parent, when given, only supplies
    // layout params until the attach step below.
    View root = inflater.inflate(R.layout.item_favorite_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_icon, tv_description, tv_title, view2, and the first null jumps out with id
    // left at that lookup.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // The inferred type is CardView, so a view2 id on some other view type fails with
      // ClassCastException rather than a missing-view error.
      CardView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemFavoriteDashboardBinding((LinearLayout) rootView, ivIcon, tvDescription,
          tvTitle, view2);
    }
    // getResourceName turns the stored int id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
