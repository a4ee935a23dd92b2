/*
 * Wraps the item_consuption_history layout: inflate creates the view tree, then bind looks up five
 * TextView children in a fixed order and builds the binding from them and the root. The fields are
 * final and set once in the private constructor, so a binding stays tied to the tree it was made
 * from. Binding fails with an exception as soon as one id is missing.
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

public final class ItemConsuptionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvWasteWater;

  @NonNull
  public final TextView tvWater;

  private ItemConsuptionHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvElectricity, @NonNull TextView tvWasteWater,
      @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvElectricity = tvElectricity;
    this.tvWasteWater = tvWasteWater;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsuptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsuptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consuption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsuptionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_amount, tv_date, tv_electricity, tv_wasteWater, tv_water; the first null
    // breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_wasteWater;
      TextView tvWasteWater = rootView.findViewById(id);
      if (tvWasteWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemConsuptionHistoryBinding((LinearLayout) rootView, tvAmount, tvDate,
          tvElectricity, tvWasteWater, tvWater);
    }
    // For example, a layout without tv_wasteWater reaches here with id equal to
    // R.id.tv_wasteWater, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
