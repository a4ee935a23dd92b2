/*
 * Binds searchlistitem_layout: bind finds the col1 text view and the ribbon_view container under a
 * LinearLayout root and wraps all three in a binding with final fields. Callers reach it through
 * either inflate overload, or by passing an already inflated root to bind.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class SearchlistitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView col1;

  @NonNull
  public final RelativeLayout ribbonView;

  /**
   * Private; only bind calls it, after both lookups return non-null views.
   */
  private SearchlistitemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView col1,
      @NonNull RelativeLayout ribbonView) {
    this.rootView = rootView;
    this.col1 = col1;
    this.ribbonView = ribbonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchlistitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row comes back detached, and its root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchlistitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself; the addView below does it, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.searchlistitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchlistitemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.col1;
      TextView col1 = rootView.findViewById(id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.ribbon_view;
      // findViewById is generic, so the result is cast to RelativeLayout on assignment. A view
      // with this id but of another type throws ClassCastException instead of being reported as
      // missing.
      RelativeLayout ribbonView = rootView.findViewById(id);
      if (ribbonView == null) {
        break missingId;
      }

      return new SearchlistitemLayoutBinding((LinearLayout) rootView, col1, ribbonView);
    }
    // id holds R.id.col1 or R.id.ribbon_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
