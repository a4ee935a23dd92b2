/*
 * Binds the sample layout, a LinearLayout root holding a text view and an image view. bind checks
 * SAmple_TextView_id first, then ivGroupIndicator, stopping at the first absent one. On success
 * the root and both children go to the private constructor.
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

public final class SampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SAmpleTextViewId;

  @NonNull
  public final ImageView ivGroupIndicator;

  private SampleBinding(@NonNull LinearLayout rootView, @NonNull TextView SAmpleTextViewId,
      @NonNull ImageView ivGroupIndicator) {
    this.rootView = rootView;
    this.SAmpleTextViewId = SAmpleTextViewId;
    this.ivGroupIndicator = ivGroupIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to a parent, and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, the root is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The order matters only for the message: if both views are missing, the first id checked,
      // SAmple_TextView_id, is the one named.
      id = R.id.SAmple_TextView_id;
      TextView SAmpleTextViewId = rootView.findViewById(id);
      if (SAmpleTextViewId == null) {
        break missingId;
      }

      id = R.id.ivGroupIndicator;
      ImageView ivGroupIndicator = rootView.findViewById(id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException takes the
      // place of the usual missing-view error.
      return new SampleBinding((LinearLayout) rootView, SAmpleTextViewId, ivGroupIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
