/*
 * Inflates the fragment_payments_main layout, a LinearLayout root holding five ListRow views, and
 * resolves each by id into a public final field. Both inflate overloads end in bind, which checks
 * the ids in a fixed order and throws NullPointerException naming the first one it cannot find;
 * otherwise it casts the root to LinearLayout and wraps it with the five views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.ListRow;

public final class FragmentPaymentsMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout for the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields share the ListRow type, so each id must resolve to a ListRow, or the generic
   * cast in findViewById throws ClassCastException.
   */
  @NonNull
  public final ListRow billPayments;

  @NonNull
  public final ListRow billSummary;

  @NonNull
  public final ListRow brokenTransactions;

  @NonNull
  public final ListRow duplicateBill;

  @NonNull
  public final ListRow paymentHistory;

  private FragmentPaymentsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListRow billPayments, @NonNull ListRow billSummary,
      @NonNull ListRow brokenTransactions, @NonNull ListRow duplicateBill,
      @NonNull ListRow paymentHistory) {
    this.rootView = rootView;
    this.billPayments = billPayments;
    this.billSummary = billSummary;
    this.brokenTransactions = brokenTransactions;
    this.duplicateBill = duplicateBill;
    this.paymentHistory = paymentHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from the parent without being
    // added; addView below attaches only on request and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_payments_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the block can name it; for
    // example, a missing duplicateBill stops after three successful lookups and reports
    // duplicateBill.
    int id;
    missingId: {
      id = R.id.billPayments;
      ListRow billPayments = rootView.findViewById(id);
      if (billPayments == null) {
        break missingId;
      }

      id = R.id.billSummary;
      ListRow billSummary = rootView.findViewById(id);
      if (billSummary == null) {
        break missingId;
      }

      id = R.id.brokenTransactions;
      ListRow brokenTransactions = rootView.findViewById(id);
      if (brokenTransactions == null) {
        break missingId;
      }

      id = R.id.duplicateBill;
      ListRow duplicateBill = rootView.findViewById(id);
      if (duplicateBill == null) {
        break missingId;
      }

      id = R.id.paymentHistory;
      ListRow paymentHistory = rootView.findViewById(id);
      if (paymentHistory == null) {
        break missingId;
      }

      return new FragmentPaymentsMainBinding((LinearLayout) rootView, billPayments, billSummary,
          brokenTransactions, duplicateBill, paymentHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
