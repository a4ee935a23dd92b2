/*
 * Binds the add account link layout, whose root is a RelativeLayout. inflate builds the tree, and
 * bind fetches eight child views, including a material TextInputLayout. It checks them in order
 * and throws a NullPointerException naming the first one it cannot find. Instances exist only
 * after all eight are found, so the public fields are never null.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddAccountLinkBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which getRoot returns as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBusinessNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final TextInputLayout inputLayoutIdType;

  @NonNull
  public final LinearLayout llIdType;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAddAccountLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBusinessNumber, @NonNull EditText etIdNumber,
      @NonNull TextInputLayout inputLayoutIdType, @NonNull LinearLayout llIdType,
      @NonNull TextView titleTv, @NonNull TextView tvIdType, @NonNull TextView tvInfo,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etBusinessNumber = etBusinessNumber;
    this.etIdNumber = etIdNumber;
    this.inputLayoutIdType = inputLayoutIdType;
    this.llIdType = llIdType;
    this.titleTv = titleTv;
    this.tvIdType = tvIdType;
    this.tvInfo = tvInfo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root. parent, when given, only
    // supplies layout parameters, and the actual attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_add_account_link, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root from any other source; the root must be a RelativeLayout containing all
   * eight IDs.
   */
  @NonNull
  public static ActivityAddAccountLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_business_number;
      EditText etBusinessNumber = rootView.findViewById(id);
      if (etBusinessNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      // The declared type requires the view with this ID to be a TextInputLayout. Any other class
      // throws ClassCastException at this assignment instead of taking the missing-view path.
      id = R.id.inputLayoutIdType;
      TextInputLayout inputLayoutIdType = rootView.findViewById(id);
      if (inputLayoutIdType == null) {
        break missingId;
      }

      id = R.id.ll_idType;
      LinearLayout llIdType = rootView.findViewById(id);
      if (llIdType == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after eight successful lookups; the RelativeLayout cast is the last check.
      return new ActivityAddAccountLinkBinding((RelativeLayout) rootView, etBusinessNumber,
          etIdNumber, inputLayoutIdType, llIdType, titleTv, tvIdType, tvInfo, tvSubmit);
    }
    // If only tv_submit is missing, id is R.id.tv_submit and the message ends with
    // ":id/tv_submit"; the seven views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
