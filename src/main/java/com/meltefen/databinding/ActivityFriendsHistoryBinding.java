/*
 * Wraps the activity_friends_history layout in a typed holder: inflate turns the layout resource
 * into a view tree, bind looks up seven required children by ID, and the private constructor
 * stores them in final fields. Callers inflate once, hand getRoot() to the screen, then use the
 * public fields directly instead of repeating findViewById calls. The root must be a LinearLayout,
 * and every listed child must exist under it, or bind throws before any binding object is built.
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

public final class ActivityFriendsHistoryBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type narrows the
   * ViewBinding contract to LinearLayout.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private ActivityFriendsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout llErrorLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.llChooseAccount = llChooseAccount;
    this.llErrorLayout = llErrorLayout;
    this.recyclerView = recyclerView;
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
  public static ActivityFriendsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: a null parent and false mean the root gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout parameters suited to
    // that parent without attaching it. Attaching happens separately below, so bind runs on the
    // same kind of tree either way. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_friends_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break from any check leaves the
    // failing ID in place for the error message after the block.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityFriendsHistoryBinding((LinearLayout) rootView, ivPdf, llChooseAccount,
          llErrorLayout, recyclerView, tvAccountNumber, tvFromDate, tvToDate);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tv_toDate
    // is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
