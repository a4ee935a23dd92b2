/*
 * Binds the views of the item_account_list layout to typed fields, so callers reach the card, the
 * four status images and the three text views without repeated lookups. The layout's root is a
 * RelativeLayout. Either inflate overload creates the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and builds the holder only when every one is found. The
 * fields are final and set once in the private constructor, so a binding always refers to one view
 * tree, and a new tree needs a new bind call.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemAccountListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same object that was passed to bind,
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView accountCard;

  @NonNull
  public final ImageView ivAccountStatus;

  @NonNull
  public final ImageView ivElectricityStatus;

  @NonNull
  public final ImageView ivSewageStatus;

  @NonNull
  public final ImageView ivWaterStatus;

  @NonNull
  public final TextView tvAlAccountClass;

  @NonNull
  public final TextView tvAlAccountNumber;

  @NonNull
  public final TextView tvBusinessNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ItemAccountListBinding(@NonNull RelativeLayout rootView, @NonNull CardView accountCard,
      @NonNull ImageView ivAccountStatus, @NonNull ImageView ivElectricityStatus,
      @NonNull ImageView ivSewageStatus, @NonNull ImageView ivWaterStatus,
      @NonNull TextView tvAlAccountClass, @NonNull TextView tvAlAccountNumber,
      @NonNull TextView tvBusinessNumber) {
    this.rootView = rootView;
    this.accountCard = accountCard;
    this.ivAccountStatus = ivAccountStatus;
    this.ivElectricityStatus = ivElectricityStatus;
    this.ivSewageStatus = ivSewageStatus;
    this.ivWaterStatus = ivWaterStatus;
    this.tvAlAccountClass = tvAlAccountClass;
    this.tvAlAccountNumber = tvAlAccountNumber;
    this.tvBusinessNumber = tvBusinessNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a container, so it gets no layout params from
    // one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it, while attaching is done by hand below. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both accountCard and
    // tvBusinessNumber are absent, only accountCard is reported.
    missingId: {
      id = R.id.accountCard;
      CardView accountCard = (CardView) rootView.findViewById(id);
      if (accountCard == null) {
        break missingId;
      }

      id = R.id.iv_accountStatus;
      ImageView ivAccountStatus = (ImageView) rootView.findViewById(id);
      if (ivAccountStatus == null) {
        break missingId;
      }

      id = R.id.iv_electricity_status;
      ImageView ivElectricityStatus = (ImageView) rootView.findViewById(id);
      if (ivElectricityStatus == null) {
        break missingId;
      }

      id = R.id.iv_sewage_status;
      ImageView ivSewageStatus = (ImageView) rootView.findViewById(id);
      if (ivSewageStatus == null) {
        break missingId;
      }

      id = R.id.iv_water_status;
      ImageView ivWaterStatus = (ImageView) rootView.findViewById(id);
      if (ivWaterStatus == null) {
        break missingId;
      }

      id = R.id.tv_al_account_class;
      TextView tvAlAccountClass = (TextView) rootView.findViewById(id);
      if (tvAlAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_al_account_number;
      TextView tvAlAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAlAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBusinessNumber;
      TextView tvBusinessNumber = (TextView) rootView.findViewById(id);
      if (tvBusinessNumber == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a RelativeLayout. Any other type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new ItemAccountListBinding((RelativeLayout) rootView, accountCard, ivAccountStatus,
          ivElectricityStatus, ivSewageStatus, ivWaterStatus, tvAlAccountClass, tvAlAccountNumber,
          tvBusinessNumber);
    }
    // getResourceName gives the full name, such as "com.meltefen:id/accountCard", so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
