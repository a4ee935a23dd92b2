/*
 * Binds the item_coverflow layout, whose only required child is one ImageView: inflate creates the
 * tree and bind finds the image and pairs it with the LinearLayout root.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemCoverflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemCoverflowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it, while attachToRoot false keeps the
    // returned view the item root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coverflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverflowBinding bind(@NonNull View rootView) {
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      // With a single lookup the id is used directly instead of being tracked in a variable for
      // the error message.
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCoverflowBinding((LinearLayout) rootView, image);
  }
}
