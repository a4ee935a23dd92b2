/*
 * Collects the views of the account statement layout into one object. The inflate overloads build
 * the layout and pass its root to bind, which looks up seven child views by ID and stores them in
 * public final fields. bind throws before constructing anything if a view is missing or the root
 * is not a LinearLayout, so every field of an existing instance is non-null.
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

public final class ActivityAccountStatementBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final RecyclerView rvStatement;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAccountStatementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout llErrorLayout,
      @NonNull RecyclerView rvStatement, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.llChooseAccount = llChooseAccount;
    this.llErrorLayout = llErrorLayout;
    this.rvStatement = rvStatement;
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
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root view from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent. Passing parent still lets it build matching layout parameters, and attaching is done
    // below by hand.
    View root = inflater.inflate(R.layout.activity_account_statement, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if iv_pdf is found
    // but ll_choose_account is not, the break leaves id holding R.id.ll_choose_account and the
    // remaining five lookups never run.
    missingId: {
      id = R.id.iv_pdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      LinearLayout llChooseAccount = rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_statement;
      RecyclerView rvStatement = rootView.findViewById(id);
      if (rvStatement == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      return new ActivityAccountStatementBinding((LinearLayout) rootView, ivPdf, llChooseAccount,
          llErrorLayout, rvStatement, tvAccountNumber, tvFromDate, tvToDate);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends in something
    // like ":id/ll_choose_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
