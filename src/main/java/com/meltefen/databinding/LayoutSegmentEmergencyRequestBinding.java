/*
 * Binds the location choice layout for emergency requests: a SegmentedGroup root with
 * mylocation_btn and other_location_btn. Inflating R.layout.layout_segment_emergency_request
 * passes the root to bind, which finds the two buttons in that order. bind throws on the first
 * missing one, so no partial binding exists. The root appears as getRoot and as segmentedControl.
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

public final class LayoutSegmentEmergencyRequestBinding implements ViewBinding {
  @NonNull
  private final SegmentedGroup rootView;

  @NonNull
  public final RadioButton mylocationBtn;

  @NonNull
  public final RadioButton otherLocationBtn;

  @NonNull
  public final SegmentedGroup segmentedControl;

  private LayoutSegmentEmergencyRequestBinding(@NonNull SegmentedGroup rootView,
      @NonNull RadioButton mylocationBtn, @NonNull RadioButton otherLocationBtn,
      @NonNull SegmentedGroup segmentedControl) {
    this.rootView = rootView;
    this.mylocationBtn = mylocationBtn;
    this.otherLocationBtn = otherLocationBtn;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentEmergencyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentEmergencyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than the parent, and the
    // cast in bind holds.
    View root = inflater.inflate(R.layout.layout_segment_emergency_request, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentEmergencyRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mylocation_btn;
      RadioButton mylocationBtn = rootView.findViewById(id);
      if (mylocationBtn == null) {
        break missingId;
      }

      id = R.id.other_location_btn;
      RadioButton otherLocationBtn = rootView.findViewById(id);
      if (otherLocationBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so segmentedControl and rootView are one object,
      // and a root of another class fails with ClassCastException.
      SegmentedGroup segmentedControl = (SegmentedGroup) rootView;

      return new LayoutSegmentEmergencyRequestBinding((SegmentedGroup) rootView, mylocationBtn,
          otherLocationBtn, segmentedControl);
    }
    // Example: if mylocation_btn is missing, the first check breaks with id equal to
    // R.id.mylocation_btn. other_location_btn is never looked up, and the message names only
    // mylocation_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
