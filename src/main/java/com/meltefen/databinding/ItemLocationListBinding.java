/*
 * Binds the nine child views of item_location_list to typed fields on a RelativeLayout root: four
 * image views, four text views and one plain View. inflate sends the inflated root to bind. bind
 * searches the ids in order and throws, naming the first view it does not find. Every field is
 * filled once in the constructor and never changes.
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

public final class ItemLocationListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of another type throws ClassCastException,
   * but only after all nine lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmirate;

  @NonNull
  public final TextView tvGetDirection;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final View view1;

  private ItemLocationListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMail, @NonNull ImageView ivMap,
      @NonNull TextView tvDistance, @NonNull TextView tvEmirate, @NonNull TextView tvGetDirection,
      @NonNull TextView tvRegion, @NonNull View view1) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivIcon = ivIcon;
    this.ivMail = ivMail;
    this.ivMap = ivMap;
    this.tvDistance = tvDistance;
    this.tvEmirate = tvEmirate;
    this.tvGetDirection = tvGetDirection;
    this.tvRegion = tvRegion;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view and the
    // remaining lookups never run.
    missingId: {
      id = R.id.iv_call;
      // findViewById searches rootView and its descendants. Each cast throws ClassCastException if
      // the found view has another type.
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = (ImageView) rootView.findViewById(id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = (ImageView) rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_emirate;
      TextView tvEmirate = (TextView) rootView.findViewById(id);
      if (tvEmirate == null) {
        break missingId;
      }

      id = R.id.tv_getDirection;
      TextView tvGetDirection = (TextView) rootView.findViewById(id);
      if (tvGetDirection == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = (TextView) rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.view1;
      // There is no cast here, so view1 may be any View; only its presence is checked.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ItemLocationListBinding((RelativeLayout) rootView, ivCall, ivIcon, ivMail, ivMap,
          tvDistance, tvEmirate, tvGetDirection, tvRegion, view1);
    }
    // For example, if tv_region is missing, the seven lookups before it succeeded and view1 is
    // never searched. The message ends in a name of the form package:id/tv_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
