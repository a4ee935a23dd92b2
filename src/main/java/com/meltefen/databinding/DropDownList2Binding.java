/*
 * Binds the drop_down_list2 layout: a root LinearLayout with one required ListView, lvCountry. It
 * matches DropDownListBinding field for field and uses the same view ID, but inflates a different
 * layout resource.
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

public final class DropDownList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCountry;

  /**
   * Private; bind supplies both views.
   */
  private DropDownList2Binding(@NonNull LinearLayout rootView, @NonNull ListView lvCountry) {
    this.rootView = rootView;
    this.lvCountry = lvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.drop_down_list2; the layout's root must be a LinearLayout containing
    // lv_country for bind to succeed.
    View root = inflater.inflate(R.layout.drop_down_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownList2Binding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.lv_country;
      // findViewById returns the first match in rootView's tree, so if the layout holds more than
      // one lv_country, the first one found is bound.
      ListView lvCountry = rootView.findViewById(id);
      if (lvCountry == null) {
        break missingId;
      }

      return new DropDownList2Binding((LinearLayout) rootView, lvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
