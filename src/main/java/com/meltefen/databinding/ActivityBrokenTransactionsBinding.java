/*
 * Binds activity_broken_transactions to two typed fields, an error container and a RecyclerView,
 * under a LinearLayout root. inflate builds the tree and bind looks up both ids in order. A
 * missing view makes bind throw with the first missing id's name, so no partly filled instance is
 * built.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityBrokenTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final RecyclerView rvTransactions;

  private ActivityBrokenTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrorLayout, @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.llErrorLayout = llErrorLayout;
    this.rvTransactions = rvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokenTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokenTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_broken_transactions, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokenTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If ll_error_layout is absent the lookup of rv_transactions never runs, and id still names
      // ll_error_layout for the message below.
      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = rootView.findViewById(id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ActivityBrokenTransactionsBinding((LinearLayout) rootView, llErrorLayout,
          rvTransactions);
    }
    // For example, with rv_transactions missing, getResourceName yields a name ending in
    // id/rv_transactions, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
