/*
 * Binds the drop_down_list layout: a root LinearLayout with a required ListView, lvCountry, under
 * the ID lv_country. The inflate overloads create the root detached, add it to parent if asked,
 * and pass it to bind, which throws if lv_country is absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class DropDownListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCountry;

  /**
   * Only bind calls this, after lv_country is found.
   */
  private DropDownListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvCountry) {
    this.rootView = rootView;
    this.lvCountry = lvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static DropDownListBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.lv_country;
      ListView lvCountry = rootView.findViewById(id);
      if (lvCountry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DropDownListBinding((LinearLayout) rootView, lvCountry);
    }
    // Here id is always lv_country, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
