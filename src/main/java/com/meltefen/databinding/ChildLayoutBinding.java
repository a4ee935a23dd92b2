/*
 * Binds the child_layout layout: a root LinearLayout with one required TextView, exposed as
 * ChildTextViewID. inflate passes the root to bind, which either wraps both views or throws naming
 * Child_TextView_ID.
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

public final class ChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ChildTextViewID;

  /**
   * Private; instances exist only through bind.
   */
  private ChildLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ChildTextViewID) {
    this.rootView = rootView;
    this.ChildTextViewID = ChildTextViewID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not parent, is the view that gets
    // bound.
    View root = inflater.inflate(R.layout.child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.Child_TextView_ID;
      TextView ChildTextViewID = rootView.findViewById(id);
      if (ChildTextViewID == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; anything else throws
      // ClassCastException.
      return new ChildLayoutBinding((LinearLayout) rootView, ChildTextViewID);
    }
    // With only one lookup, id here is always Child_TextView_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
