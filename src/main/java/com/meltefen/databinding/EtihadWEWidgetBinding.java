/*
 * Binds the views of the R.layout.etihad_w_e_widget layout to typed public fields. The six child
 * views and their ids are the same as those bound for etihad_w_e_widget2; only the layout resource
 * that inflate loads differs. inflate builds the tree and hands it to bind, which checks each id
 * in turn. bind then builds the instance through the private constructor, so a caller never
 * receives a binding with a missing view.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class EtihadWEWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final Button dashboardPayBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAed;

  @NonNull
  public final TextView tvAmountDue;

  /**
   * Only stores references and does no checks of its own. The non-null guarantee comes from bind,
   * which is the sole caller.
   */
  private EtihadWEWidgetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accountLl,
      @NonNull Button dashboardPayBtn, @NonNull TextView titleText,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAed, @NonNull TextView tvAmountDue) {
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.dashboardPayBtn = dashboardPayBtn;
    this.titleText = titleText;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAed = tvAed;
    this.tvAmountDue = tvAmountDue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtihadWEWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtihadWEWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflated root is always returned
    // rather than the parent. That return value is what bind needs.
    View root = inflater.inflate(R.layout.etihad_w_e_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtihadWEWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // lookup. Later views are not searched once one is missing.
    missingId: {
      id = R.id.account_ll;
      LinearLayout accountLl = rootView.findViewById(id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.dashboard_pay_btn;
      Button dashboardPayBtn = rootView.findViewById(id);
      if (dashboardPayBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_aed;
      TextView tvAed = rootView.findViewById(id);
      if (tvAed == null) {
        break missingId;
      }

      id = R.id.tv_amountDue;
      TextView tvAmountDue = rootView.findViewById(id);
      if (tvAmountDue == null) {
        break missingId;
      }

      return new EtihadWEWidgetBinding((RelativeLayout) rootView, accountLl, dashboardPayBtn,
          titleText, tvAccountNumber, tvAed, tvAmountDue);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
