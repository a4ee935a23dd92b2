/*
 * Wraps the tab_findlocation_unselected layout, whose only view is a TextView used as both the
 * root and the public tab field. Every inflate path goes through bind, which rejects a null root
 * and casts the rest. Because no child IDs are looked up, the only failures are a null root or a
 * root of another type.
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

public final class TabFindlocationUnselectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points at the root TextView itself, so tab and getRoot return one object.
   */
  @NonNull
  public final TextView tab;

  private TabFindlocationUnselectedBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFindlocationUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFindlocationUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the TextView itself; a non-null parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.tab_findlocation_unselected, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFindlocationUnselectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a TextView.
    TextView tab = (TextView) rootView;

    return new TabFindlocationUnselectedBinding((TextView) rootView, tab);
  }
}
