/*
 * Binds the activity_payment_history layout to typed fields under a LinearLayout root. The fields
 * cover a PDF image, account chooser and error containers, a RecyclerView, and text views for an
 * account number and a date range. inflate produces the tree and bind resolves the seven children
 * in order. bind returns an immutable holder or throws with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout llErrorLayout;

  /**
   * The holder only finds this RecyclerView; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private ActivityPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout llErrorLayout,
      @NonNull RecyclerView rvPayment, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.llChooseAccount = llChooseAccount;
    this.llErrorLayout = llErrorLayout;
    this.rvPayment = rvPayment;
    this.tvAccountNumber = tvAccountNumber;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the explicit addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first and breaks on null, so at the throw below id equals the ID of the
    // child that failed. A tree with none of the seven children reports iv_pdf, the first one
    // checked.
    int id;
    missingId: {
      id = R.id.iv_pdf;
      @Nullable ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      @Nullable LinearLayout llChooseAccount = rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      @Nullable LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      @Nullable RecyclerView rvPayment = rootView.findViewById(id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      @Nullable TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      @Nullable TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      @Nullable TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Children go to the constructor in the same order as the fields; the root is cast to
      // LinearLayout only at this point.
      return new ActivityPaymentHistoryBinding((LinearLayout) rootView, ivPdf, llChooseAccount,
          llErrorLayout, rvPayment, tvAccountNumber, tvFromDate, tvToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
