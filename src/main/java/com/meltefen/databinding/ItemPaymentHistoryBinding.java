/*
 * Binds item_payment_history to typed fields: a LinearLayout root that doubles as rowLinearLayout,
 * plus four text views found by id. inflate hands the inflated root to bind. bind searches the ids
 * in order and throws, naming the first one not found. The returned binding holds fixed references
 * into that single view tree.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the root directly, so this field can never be missing.
   */
  @NonNull
  public final LinearLayout rowLinearLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentChannel;

  @NonNull
  public final TextView tvTransactionNumber;

  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentChannel, @NonNull TextView tvTransactionNumber) {
    this.rootView = rootView;
    this.rowLinearLayout = rowLinearLayout;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaymentChannel = tvPaymentChannel;
    this.tvTransactionNumber = tvTransactionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it on the first missing view.
    missingId: {
      // The root is not looked up. A root that is not a LinearLayout throws ClassCastException
      // here, before any id is checked.
      LinearLayout rowLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_paymentChannel;
      TextView tvPaymentChannel = (TextView) rootView.findViewById(id);
      if (tvPaymentChannel == null) {
        break missingId;
      }

      id = R.id.tv_transactionNumber;
      TextView tvTransactionNumber = (TextView) rootView.findViewById(id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      // Reached only when all four text views were found.
      return new ItemPaymentHistoryBinding((LinearLayout) rootView, rowLinearLayout, tvAmount,
          tvDate, tvPaymentChannel, tvTransactionNumber);
    }
    // For example, if tv_paymentChannel is missing, tv_amount and tv_date were found, and the
    // message ends in a name of the form package:id/tv_paymentChannel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
