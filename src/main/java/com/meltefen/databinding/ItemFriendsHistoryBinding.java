/*
 * Binds the views of the item_friends_history layout to typed fields. inflate passes the inflated
 * root to bind. bind uses the root itself as the row container, then looks up five views by id in
 * order and throws with the name of the first one missing. rootView and rowLinearLayout therefore
 * refer to the same LinearLayout.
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

public final class ItemFriendsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLinearLayout;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountToPay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvTransactionNumber;

  private ItemFriendsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmountToPay, @NonNull TextView tvDate, @NonNull ImageView tvIcon,
      @NonNull TextView tvTransactionNumber) {
    this.rootView = rootView;
    this.rowLinearLayout = rowLinearLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountToPay = tvAmountToPay;
    this.tvDate = tvDate;
    this.tvIcon = tvIcon;
    this.tvTransactionNumber = tvTransactionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching is done below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_friends_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first view that was not
    // found.
    missingId: {
      // The root needs no lookup and cannot be missing. A root that is not a LinearLayout throws
      // ClassCastException here, before any id is checked.
      LinearLayout rowLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amountToPay;
      TextView tvAmountToPay = (TextView) rootView.findViewById(id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      // The cast requires the view with id tv_icon to be an ImageView.
      ImageView tvIcon = (ImageView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_transactionNumber;
      TextView tvTransactionNumber = (TextView) rootView.findViewById(id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      return new ItemFriendsHistoryBinding((LinearLayout) rootView, rowLinearLayout,
          tvAccountNumber, tvAmountToPay, tvDate, tvIcon, tvTransactionNumber);
    }
    // For example, with tv_date absent, id is still R.id.tv_date here and the message ends in its
    // full name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
