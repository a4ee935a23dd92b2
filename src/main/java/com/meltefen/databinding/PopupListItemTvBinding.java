/*
 * Binds the popup_list_item_tv layout, whose RelativeLayout root holds one TextView with the ID
 * text1. inflate builds the tree and hands it to bind, which looks up that single view and stores
 * it together with the root.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupListItemTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  private PopupListItemTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params until the caller attaches it
   * somewhere.
   */
  @NonNull
  public static PopupListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_list_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListItemTvBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and its failure path are written inline rather than
    // in a labelled block; the resource name is resolved only when the view is missing.
    TextView text1 = (TextView) rootView.findViewById(R.id.text1);
    if (text1 == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout for this cast to succeed.
    return new PopupListItemTvBinding((RelativeLayout) rootView, text1);
  }
}
