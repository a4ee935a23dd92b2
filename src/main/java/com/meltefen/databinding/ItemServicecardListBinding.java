/*
 * Binds the item_servicecard_list layout to an ImageView, a LinearLayout and two TextViews found
 * under its LinearLayout root. inflate feeds the built tree to bind. bind succeeds only when all
 * four ids resolve; otherwise it throws with the first unresolved name.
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

public final class ItemServicecardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llTextConainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemServicecardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar,
      @NonNull LinearLayout llTextConainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStar = ivStar;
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
  public static ItemServicecardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attachment, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_servicecard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicecardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids are checked in the order iv_star, ll_textConainer, tv_description, tv_title. If the
      // last two are both missing, the error names tv_description only.
      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_textConainer;
      LinearLayout llTextConainer = rootView.findViewById(id);
      if (llTextConainer == null) {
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

      // Reached only with all four references non-null; the root itself is not looked up, only
      // cast, so a root of another class throws ClassCastException here.
      return new ItemServicecardListBinding((LinearLayout) rootView, ivStar, llTextConainer,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
