/*
 * Wraps the tab_findlocation_selected layout, consisting of one TextView that is both the root and
 * the public tab field. Both inflate overloads end in bind, which checks for null and casts; no ID
 * lookups are made. A root of another type fails with ClassCastException.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class TabFindlocationSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; changes made through tab affect the view returned by getRoot.
   */
  @NonNull
  public final TextView tab;

  private TabFindlocationSelectedBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFindlocationSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFindlocationSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_findlocation_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFindlocationSelectedBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time, where the annotation offers no protection.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tab = (TextView) rootView;

    return new TabFindlocationSelectedBinding((TextView) rootView, tab);
  }
}
