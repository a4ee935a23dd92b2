/*
 * Binds the fragment_list_view layout, whose root must be a LinearLayout holding one RecyclerView
 * under rv_locations. inflate builds the tree and defers to bind, which finds the list, casts the
 * root and returns the binding, or throws a NullPointerException naming rv_locations when it is
 * absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocations;

  private FragmentListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocations) {
    this.rootView = rootView;
    this.rvLocations = rvLocations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_locations;
      RecyclerView rvLocations = rootView.findViewById(id);
      if (rvLocations == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means rv_locations was found; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentListViewBinding((LinearLayout) rootView, rvLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
