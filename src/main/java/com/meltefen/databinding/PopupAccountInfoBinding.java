/*
 * Binds the popup_account_info layout, which shows account details, to eleven typed fields under a
 * RelativeLayout root. The two inflate methods build the tree and hand it to bind, and bind also
 * works on a tree inflated elsewhere. bind looks up each child in a fixed order and calls the
 * private constructor only when every one was found, so all public fields are non-null. The first
 * missing view stops the lookups and ends in a NullPointerException naming its id.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAccountClass;

  @NonNull
  public final LinearLayout llMoveoutDate;

  @NonNull
  public final TextView tvAccountClass;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMoveoutDate;

  @NonNull
  public final TextView tvPremiseNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under view_address_sp is accepted, and no typed
   * assignment can fail for it.
   */
  @NonNull
  public final View viewAddressSp;

  private PopupAccountInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAccountClass, @NonNull LinearLayout llMoveoutDate,
      @NonNull TextView tvAccountClass, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAddress,
      @NonNull TextView tvMoveoutDate, @NonNull TextView tvPremiseNumber,
      @NonNull TextView tvTitle, @NonNull View viewAddressSp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAccountClass = llAccountClass;
    this.llMoveoutDate = llMoveoutDate;
    this.tvAccountClass = tvAccountClass;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAddress = tvAddress;
    this.tvMoveoutDate = tvMoveoutDate;
    this.tvPremiseNumber = tvPremiseNumber;
    this.tvTitle = tvTitle;
    this.viewAddressSp = viewAddressSp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only shapes the root's layout params. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id at the first missing
    // view. Later lookups are skipped, so only one missing id is ever reported. A found view of
    // the wrong class fails at its typed assignment with ClassCastException.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_account_class;
      LinearLayout llAccountClass = rootView.findViewById(id);
      if (llAccountClass == null) {
        break missingId;
      }

      id = R.id.ll_moveout_date;
      LinearLayout llMoveoutDate = rootView.findViewById(id);
      if (llMoveoutDate == null) {
        break missingId;
      }

      id = R.id.tv_account_class;
      TextView tvAccountClass = rootView.findViewById(id);
      if (tvAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_accountStatus;
      TextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_moveout_date;
      TextView tvMoveoutDate = rootView.findViewById(id);
      if (tvMoveoutDate == null) {
        break missingId;
      }

      id = R.id.tv_premiseNumber;
      TextView tvPremiseNumber = rootView.findViewById(id);
      if (tvPremiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup, and the only one with no narrower type than View.
      id = R.id.view_address_sp;
      View viewAddressSp = rootView.findViewById(id);
      if (viewAddressSp == null) {
        break missingId;
      }

      return new PopupAccountInfoBinding((RelativeLayout) rootView, ivClose, llAccountClass,
          llMoveoutDate, tvAccountClass, tvAccountNumber, tvAccountStatus, tvAddress, tvMoveoutDate,
          tvPremiseNumber, tvTitle, viewAddressSp);
    }
    // Reached only via a break. For example, if tv_premiseNumber is absent, the eight earlier
    // lookups succeed, id holds R.id.tv_premiseNumber, and its full resource name in
    // package:type/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
