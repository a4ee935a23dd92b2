/*
 * Wraps the tab_top layout, a lone TextView that is both the root and the public tab field. Both
 * inflate overloads end in bind, which rejects a null root and casts it; no IDs are looked up. A
 * root that is not a TextView fails with ClassCastException.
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

public final class TabTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView rather than a child view.
   */
  @NonNull
  public final TextView tab;

  private TabTopBinding(@NonNull TextView rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTopBinding bind(@NonNull View rootView) {
    // Runtime null check, since the annotation does not enforce non-null arguments.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tab = (TextView) rootView;

    return new TabTopBinding((TextView) rootView, tab);
  }
}
