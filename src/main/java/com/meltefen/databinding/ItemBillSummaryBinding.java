/*
 * Exposes the four text views of the item_bill_summary layout through final fields on a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks tv_electricity,
 * tv_title, tv_waste_water and tv_water in that order and returns a binding only when all four are
 * found.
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

public final class ItemBillSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWasteWater;

  @NonNull
  public final TextView tvWater;

  /**
   * Private, so instances come only from bind, and each field is known to be non-null.
   */
  private ItemBillSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvElectricity,
      @NonNull TextView tvTitle, @NonNull TextView tvWasteWater, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.tvElectricity = tvElectricity;
    this.tvTitle = tvTitle;
    this.tvWasteWater = tvWasteWater;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and the root is added only when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.item_bill_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: a layout with tv_title but no tv_electricity fails on the first check and reports
    // tv_electricity, even though tv_title is present.
    missingId: {
      id = R.id.tv_electricity;
      TextView tvElectricity = (TextView) rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_waste_water;
      TextView tvWasteWater = (TextView) rootView.findViewById(id);
      if (tvWasteWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = (TextView) rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups. A root of another type passes
      // every check and then throws ClassCastException here.
      return new ItemBillSummaryBinding((LinearLayout) rootView, tvElectricity, tvTitle,
          tvWasteWater, tvWater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
