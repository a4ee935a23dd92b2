/*
 * Wraps a row view from item_account_statement, whose root is a LinearLayout, and exposes five
 * text views and the row itself through final fields. inflate creates the tree and passes it to
 * bind. bind resolves each text view by id in turn and returns a binding only if all five exist.
 * The first missing one ends the search with a NullPointerException that names it.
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

public final class ItemAccountStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, not to a child, because bind takes it from a cast
   * rather than a lookup.
   */
  @NonNull
  public final LinearLayout rowLinearLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDebit;

  @NonNull
  public final TextView tvStmntDec;

  private ItemAccountStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCredit, @NonNull TextView tvDate, @NonNull TextView tvDebit,
      @NonNull TextView tvStmntDec) {
    this.rootView = rootView;
    this.rowLinearLayout = rowLinearLayout;
    this.tvBalance = tvBalance;
    this.tvCredit = tvCredit;
    this.tvDate = tvDate;
    this.tvDebit = tvDebit;
    this.tvStmntDec = tvStmntDec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params, and attaching happens on the next lines. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_account_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountStatementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The root stands in for rowLinearLayout, so this step cannot fail and sets no id. A root
      // that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout rowLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = (TextView) rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_debit;
      TextView tvDebit = (TextView) rootView.findViewById(id);
      if (tvDebit == null) {
        break missingId;
      }

      id = R.id.tv_stmnt_dec;
      TextView tvStmntDec = (TextView) rootView.findViewById(id);
      if (tvStmntDec == null) {
        break missingId;
      }

      return new ItemAccountStatementBinding((LinearLayout) rootView, rowLinearLayout, tvBalance,
          tvCredit, tvDate, tvDebit, tvStmntDec);
    }
    // Reached only through a break, so id holds the last id tried. For example, if tv_balance was
    // found and tv_credit was not, id is R.id.tv_credit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
