/*
 * Binds the R.layout.fragment_accounts_main layout, a LinearLayout root, to four ListRow views and
 * one title TextView. inflate loads the layout and passes it to bind. bind resolves each id in
 * declaration order and builds the instance through the private constructor only when all five are
 * found. A missing view ends binding with a NullPointerException that carries the resource name of
 * the first missing id.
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
import com.meltefen.views.ListRow;

public final class FragmentAccountsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.meltefen.views.ListRow, so the view under this id must be that class or a
   * subclass, or the implicit cast in bind fails.
   */
  @NonNull
  public final ListRow accountList;

  @NonNull
  public final ListRow accountStatement;

  @NonNull
  public final ListRow accountSummary;

  @NonNull
  public final ListRow consumptionHistory;

  @NonNull
  public final TextView titleTv;

  private FragmentAccountsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListRow accountList, @NonNull ListRow accountStatement,
      @NonNull ListRow accountSummary, @NonNull ListRow consumptionHistory,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.accountStatement = accountStatement;
    this.accountSummary = accountSummary;
    this.consumptionHistory = consumptionHistory;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing resolves the root's layout_ attributes and nothing attaches the
    // view, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so the root rather than the
    // parent is returned and can be passed to bind.
    View root = inflater.inflate(R.layout.fragment_accounts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // These ids are camel case, as in R.id.accountList, unlike the snake case title_tv used
      // below, and each matches its field name.
      id = R.id.accountList;
      ListRow accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.accountStatement;
      ListRow accountStatement = rootView.findViewById(id);
      if (accountStatement == null) {
        break missingId;
      }

      id = R.id.accountSummary;
      ListRow accountSummary = rootView.findViewById(id);
      if (accountSummary == null) {
        break missingId;
      }

      id = R.id.consumptionHistory;
      ListRow consumptionHistory = rootView.findViewById(id);
      if (consumptionHistory == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The four ListRow arguments share one type, so their order must match the constructor's
      // parameters or the fields point at the wrong rows without any compile error.
      return new FragmentAccountsMainBinding((LinearLayout) rootView, accountList, accountStatement,
          accountSummary, consumptionHistory, titleTv);
    }
    // Looks up the name of the id left by the break so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
