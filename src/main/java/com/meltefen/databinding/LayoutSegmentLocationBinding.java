/*
 * Binds a SegmentedGroup root holding three radio buttons, fewa_office_btn, mbme_pay_btn and
 * nt_btn. The root is also exposed as locSegmentedControl. Inflating
 * R.layout.layout_segment_location goes through bind, which resolves the buttons one at a time and
 * throws on the first one missing. Every instance therefore carries all three buttons and the
 * root.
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

public final class LayoutSegmentLocationBinding implements ViewBinding {
  @NonNull
  private final SegmentedGroup rootView;

  @NonNull
  public final RadioButton fewaOfficeBtn;

  @NonNull
  public final SegmentedGroup locSegmentedControl;

  @NonNull
  public final RadioButton mbmePayBtn;

  @NonNull
  public final RadioButton ntBtn;

  private LayoutSegmentLocationBinding(@NonNull SegmentedGroup rootView,
      @NonNull RadioButton fewaOfficeBtn, @NonNull SegmentedGroup locSegmentedControl,
      @NonNull RadioButton mbmePayBtn, @NonNull RadioButton ntBtn) {
    this.rootView = rootView;
    this.fewaOfficeBtn = fewaOfficeBtn;
    this.locSegmentedControl = locSegmentedControl;
    this.mbmePayBtn = mbmePayBtn;
    this.ntBtn = ntBtn;
  }

  @Override
  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching would make inflate return the parent, and the cast in
    // bind expects the SegmentedGroup root.
    View root = inflater.inflate(R.layout.layout_segment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fewa_office_btn;
      RadioButton fewaOfficeBtn = rootView.findViewById(id);
      if (fewaOfficeBtn == null) {
        break missingId;
      }

      // The cast between the first and second lookups leaves id unchanged. A failure at
      // mbme_pay_btn is still reported under mbme_pay_btn, which the next step sets.
      SegmentedGroup locSegmentedControl = (SegmentedGroup) rootView;

      id = R.id.mbme_pay_btn;
      RadioButton mbmePayBtn = rootView.findViewById(id);
      if (mbmePayBtn == null) {
        break missingId;
      }

      id = R.id.nt_btn;
      RadioButton ntBtn = rootView.findViewById(id);
      if (ntBtn == null) {
        break missingId;
      }

      return new LayoutSegmentLocationBinding((SegmentedGroup) rootView, fewaOfficeBtn,
          locSegmentedControl, mbmePayBtn, ntBtn);
    }
    // Example: if fewa_office_btn and mbme_pay_btn resolve but nt_btn does not, id equals
    // R.id.nt_btn when the block exits. getResourceName supplies its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
