/*
 * Binds the fragment_map_view layout, exposing its LinearLayout root and the Google Maps MapView
 * under the id map. inflate creates the tree and calls bind, which returns a binding only when the
 * map view exists and throws a NullPointerException naming the id otherwise.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.gms.maps.MapView;

public final class FragmentMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView map;

  private FragmentMapViewBinding(@NonNull LinearLayout rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here; when attachToParent is true, the add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.map;
      // Only finds the view: bind makes no MapView lifecycle calls such as onCreate, leaving those
      // to the owner of the binding.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-LinearLayout root fails with
      // ClassCastException, not the missing-view error.
      return new FragmentMapViewBinding((LinearLayout) rootView, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
