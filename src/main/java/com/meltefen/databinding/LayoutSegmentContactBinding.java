/*
 * Wraps the contact selector layout, whose SegmentedGroup root holds two radio buttons,
 * customer_btn and emergency_btn. Both inflate methods build R.layout.layout_segment_contact, and
 * bind looks the two buttons up by ID. The root is exposed as getRoot and again as
 * segmentedControl, and a missing button stops construction with an exception.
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

public final class LayoutSegmentContactBinding implements ViewBinding {
  @NonNull
  private final SegmentedGroup rootView;

  @NonNull
  public final RadioButton customerBtn;

  @NonNull
  public final RadioButton emergencyBtn;

  @NonNull
  public final SegmentedGroup segmentedControl;

  private LayoutSegmentContactBinding(@NonNull SegmentedGroup rootView,
      @NonNull RadioButton customerBtn, @NonNull RadioButton emergencyBtn,
      @NonNull SegmentedGroup segmentedControl) {
    this.rootView = rootView;
    this.customerBtn = customerBtn;
    this.emergencyBtn = emergencyBtn;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the addView below, so that
    // bind gets the root and not the parent.
    View root = inflater.inflate(R.layout.layout_segment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.customer_btn;
      RadioButton customerBtn = rootView.findViewById(id);
      if (customerBtn == null) {
        break missingId;
      }

      id = R.id.emergency_btn;
      RadioButton emergencyBtn = rootView.findViewById(id);
      if (emergencyBtn == null) {
        break missingId;
      }

      // This needs no ID check, because the root is the control itself. A non-SegmentedGroup root
      // throws ClassCastException instead.
      SegmentedGroup segmentedControl = (SegmentedGroup) rootView;

      return new LayoutSegmentContactBinding((SegmentedGroup) rootView, customerBtn, emergencyBtn,
          segmentedControl);
    }
    // Example: with customer_btn present and emergency_btn absent, id is R.id.emergency_btn when
    // the block exits. Its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
