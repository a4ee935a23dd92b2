/*
 * Binds the three radio buttons of the consumption graph selector to fields, with the
 * SegmentedGroup root exposed both by getRoot and as typeSegment. Inflating
 * R.layout.layout_segment_consumption_graph hands the root to bind, which finds rb_electricity,
 * rb_waste_water and rb_water in that order and throws on the first one that is absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class LayoutSegmentConsumptionGraphBinding implements ViewBinding {
  @NonNull
  private final SegmentedGroup rootView;

  @NonNull
  public final RadioButton rbElectricity;

  @NonNull
  public final RadioButton rbWasteWater;

  @NonNull
  public final RadioButton rbWater;

  @NonNull
  public final SegmentedGroup typeSegment;

  private LayoutSegmentConsumptionGraphBinding(@NonNull SegmentedGroup rootView,
      @NonNull RadioButton rbElectricity, @NonNull RadioButton rbWasteWater,
      @NonNull RadioButton rbWater, @NonNull SegmentedGroup typeSegment) {
    this.rootView = rootView;
    this.rbElectricity = rbElectricity;
    this.rbWasteWater = rbWasteWater;
    this.rbWater = rbWater;
    this.typeSegment = typeSegment;
  }

  @Override
  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentConsumptionGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentConsumptionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the SegmentedGroup root that bind expects
    // to cast.
    View root = inflater.inflate(R.layout.layout_segment_consumption_graph, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentConsumptionGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rb_electricity;
      RadioButton rbElectricity = rootView.findViewById(id);
      if (rbElectricity == null) {
        break missingId;
      }

      id = R.id.rb_waste_water;
      RadioButton rbWasteWater = rootView.findViewById(id);
      if (rbWasteWater == null) {
        break missingId;
      }

      id = R.id.rb_water;
      RadioButton rbWater = rootView.findViewById(id);
      if (rbWater == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup, so a root of another type fails with
      // ClassCastException and this field always equals rootView.
      SegmentedGroup typeSegment = (SegmentedGroup) rootView;

      return new LayoutSegmentConsumptionGraphBinding((SegmentedGroup) rootView, rbElectricity,
          rbWasteWater, rbWater, typeSegment);
    }
    // Example: if rb_electricity and rb_waste_water are found but rb_water is not, id still holds
    // R.id.rb_water. The thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
