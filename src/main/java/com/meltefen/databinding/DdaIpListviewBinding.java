/*
 * Binds the dda_ip_listview layout: a root LinearLayout with TextViews col1 and col2 and a
 * RadioButton selectRB. bind finds the three children in that order and returns a holder whose
 * fields never change, or throws naming the first ID it could not find.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class DdaIpListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col2;

  @NonNull
  public final RadioButton selectRB;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private DdaIpListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView col1,
      @NonNull TextView col2, @NonNull RadioButton selectRB) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col2 = col2;
    this.selectRB = selectRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdaIpListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdaIpListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when parent is given, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.dda_ip_listview, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdaIpListviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.col1;
      TextView col1 = rootView.findViewById(id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = rootView.findViewById(id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.selectRB;
      // If a view with this ID is not a RadioButton, the implicit cast fails with
      // ClassCastException rather than the missing-view error.
      RadioButton selectRB = rootView.findViewById(id);
      if (selectRB == null) {
        break missingId;
      }

      return new DdaIpListviewBinding((LinearLayout) rootView, col1, col2, selectRB);
    }
    // Builds the message from the ID that broke out, for example package:id/col2 when only col2 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
