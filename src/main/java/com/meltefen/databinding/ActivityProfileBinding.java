/*
 * Gives typed access to the views of the activity_profile layout so callers can use fields instead
 * of repeated id lookups. Both inflate methods end in bind, and bind can also be called directly
 * on a hierarchy that is already inflated. bind looks up eleven children by id in a fixed order
 * and builds the holder only when every one is found. If one is absent, it stops at that one and
 * throws an exception naming its id. getRoot returns the ScrollView at the top of the hierarchy.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top view of the hierarchy; it stays private and is exposed only through getRoot, typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btChangePassword;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvProfileBusinesNo;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it
   * actually found; all fields are final and are set once here.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull TextView btChangePassword,
      @NonNull ImageView edit, @NonNull ImageView leftButton, @NonNull ImageView rightButton,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvProfileBusinesNo,
      @NonNull TextView tvProfileEmail, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.edit = edit;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvMobileNumber = tvMobileNumber;
    this.tvProfileBusinesNo = tvProfileBusinesNo;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this call returns the inflated root rather
    // than the parent; when a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, so
    // control reaches the throw below; a run with every lookup succeeding ends at the return and
    // never gets there.
    missingId: {
      id = R.id.bt_changePassword;
      TextView btChangePassword = rootView.findViewById(id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_busines_no;
      TextView tvProfileBusinesNo = rootView.findViewById(id);
      if (tvProfileBusinesNo == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      TextView tvProfileEmail = rootView.findViewById(id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed; the cast throws ClassCastException
      // if the root is not a ScrollView.
      return new ActivityProfileBinding((ScrollView) rootView, btChangePassword, edit, leftButton,
          rightButton, titleText, toolbar, tvLocation, tvMobileNumber, tvProfileBusinesNo,
          tvProfileEmail, tvProfileName);
    }
    // The numeric id is turned into its resource name for the message. For example, if both edit
    // and toolbar are absent, edit is checked first, so only edit is named and toolbar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
