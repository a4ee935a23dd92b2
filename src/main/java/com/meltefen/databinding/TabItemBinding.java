/*
 * Wraps the tab_item layout, whose LinearLayout root holds a TextView with ID tv_tab. Both inflate
 * overloads end in bind. bind takes the root itself as llTab and finds tvTab by ID. If tv_tab is
 * absent, bind throws naming that ID instead of returning a binding.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, exposed publicly under its layout ID.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTab;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than a missing-view message.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      // The single break target: id now holds tv_tab, so the message below names it.
      if (tvTab == null) {
        break missingId;
      }

      return new TabItemBinding((LinearLayout) rootView, llTab, tvTab);
    }
    // getResourceName gives a package:type/entry string ending in id/tv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
