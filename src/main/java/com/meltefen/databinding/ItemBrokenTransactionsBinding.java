/*
 * Binds the item_broken_transactions row: a LinearLayout root, which also serves as
 * rowLinearLayout, holding four text views, two image views and a Button. inflate builds the tree
 * and calls bind. bind casts the root first, then looks up seven children by id in order. It stops
 * at the first missing one with a NullPointerException that names it.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemBrokenTransactionsBinding implements ViewBinding {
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

  /**
   * An ImageView; bind casts the view found under tv_icon to this type, so the layout must declare
   * an ImageView there.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final ImageView tvIcon2;

  /**
   * A Button; the view under tv_retry must be a Button or a subclass, or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvRetry;

  @NonNull
  public final TextView tvTransactionNumber;

  private ItemBrokenTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmountToPay, @NonNull TextView tvDate, @NonNull ImageView tvIcon,
      @NonNull ImageView tvIcon2, @NonNull Button tvRetry, @NonNull TextView tvTransactionNumber) {
    this.rootView = rootView;
    this.rowLinearLayout = rowLinearLayout;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountToPay = tvAmountToPay;
    this.tvDate = tvDate;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvRetry = tvRetry;
    this.tvTransactionNumber = tvTransactionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokenTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokenTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand below. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_broken_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokenTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once while id is still unassigned. Nothing reads id on that path.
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
      ImageView tvIcon = (ImageView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      // Checked separately from tv_icon, and both must exist. A layout with tv_icon alone fails
      // here and reports tv_icon2.
      id = R.id.tv_icon2;
      ImageView tvIcon2 = (ImageView) rootView.findViewById(id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      Button tvRetry = (Button) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_transactionNumber;
      TextView tvTransactionNumber = (TextView) rootView.findViewById(id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      // Arguments follow field order. The three adjacent TextViews and the two adjacent ImageViews
      // share types, so swapping any of them would compile but bind the wrong view.
      return new ItemBrokenTransactionsBinding((LinearLayout) rootView, rowLinearLayout,
          tvAccountNumber, tvAmountToPay, tvDate, tvIcon, tvIcon2, tvRetry, tvTransactionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
