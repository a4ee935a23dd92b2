/*
 * Binds the item_list_row layout to typed fields: two image views, a text container and two text
 * views under a LinearLayout root. inflate hands the inflated root to bind. bind checks the five
 * ids in a fixed order and throws, naming the first one not found. The returned binding holds only
 * these fixed references.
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

public final class ItemListRowBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTextConainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llTextConainer,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.llTextConainer = llTextConainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and attaching happens separately.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both iv_favorite and tv_title are absent, only
    // iv_favorite is named, because the break skips the remaining lookups.
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = (ImageView) rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_textConainer;
      // The cast requires the view with id ll_textConainer to be a LinearLayout.
      LinearLayout llTextConainer = (LinearLayout) rootView.findViewById(id);
      if (llTextConainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemListRowBinding((LinearLayout) rootView, ivFavorite, ivIcon, llTextConainer,
          tvDescription, tvTitle);
    }
    // id still holds the failed lookup, which is turned into a name of the form
    // package:id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
