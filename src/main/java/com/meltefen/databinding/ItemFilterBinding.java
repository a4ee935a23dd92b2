/*
 * Binds the item_filter layout: bind finds an ImageView, a RelativeLayout and a TextView by id and
 * also exposes the LinearLayout root as llContainer. inflate builds the tree and hands it to bind,
 * which throws if any of the three ids is missing.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same view as rootView; set from the root, not looked up.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final TextView tvMonth;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlRound,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.rlRound = rlRound;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned because attachToRoot is false; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout llContainer = (LinearLayout) rootView;

      // The root was already cast to LinearLayout above, so a wrong root type fails before
      // rl_round is looked up.
      id = R.id.rl_round;
      RelativeLayout rlRound = rootView.findViewById(id);
      if (rlRound == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as llContainer, so getRoot and llContainer return
      // the same object.
      return new ItemFilterBinding((LinearLayout) rootView, ivImage, llContainer, rlRound,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
