/*
 * Binds the item_emergency_contact_list layout: bind looks up eight views by id, two label
 * TextViews, three ImageViews and three item TextViews, and takes the row container from the root
 * itself. inflate creates the tree and defers to bind, so both paths end in the same checks. The
 * resulting binding exposes nine public fields, one of which is the root under another name.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemEmergencyContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faxLabel;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView phoneLabel;

  /**
   * Always the same object that getRoot returns, because bind sets it from rootView rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout rowLinearLayout;

  @NonNull
  public final TextView tvItemArea;

  @NonNull
  public final TextView tvItemFax;

  @NonNull
  public final TextView tvItemPhone;

  private ItemEmergencyContactListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faxLabel, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull TextView phoneLabel,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvItemArea,
      @NonNull TextView tvItemFax, @NonNull TextView tvItemPhone) {
    this.rootView = rootView;
    this.faxLabel = faxLabel;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.phoneLabel = phoneLabel;
    this.rowLinearLayout = rowLinearLayout;
    this.tvItemArea = tvItemArea;
    this.tvItemFax = tvItemFax;
    this.tvItemPhone = tvItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate keeps attachToRoot false so the return value is the item root that bind casts to
    // LinearLayout; when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.item_emergency_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in field order and stop at the first null, leaving id set to the missing
    // view's id for the message below.
    missingId: {
      id = R.id.faxLabel;
      TextView faxLabel = rootView.findViewById(id);
      if (faxLabel == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      // The row layout is the root view itself.
      LinearLayout rowLinearLayout = (LinearLayout) rootView;

      // If the root were not a LinearLayout, the cast above would already have thrown
      // ClassCastException before these remaining lookups ran.
      id = R.id.tv_item_area;
      TextView tvItemArea = rootView.findViewById(id);
      if (tvItemArea == null) {
        break missingId;
      }

      id = R.id.tv_item_fax;
      TextView tvItemFax = rootView.findViewById(id);
      if (tvItemFax == null) {
        break missingId;
      }

      id = R.id.tv_item_phone;
      TextView tvItemPhone = rootView.findViewById(id);
      if (tvItemPhone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rowLinearLayout, so both fields
      // refer to the same view.
      return new ItemEmergencyContactListBinding((LinearLayout) rootView, faxLabel, icon1, icon2,
          icon3, phoneLabel, rowLinearLayout, tvItemArea, tvItemFax, tvItemPhone);
    }
    // Example: a layout missing icon2 ends here with id equal to R.id.icon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
