/*
 * Binds the item_bill_payments row, a LinearLayout holding an account title, a pay card, an amount
 * input, an info icon, a switch, two nested LinearLayouts and several text views. inflate creates
 * the tree and calls bind. bind looks up thirteen children by id in the order the fields are
 * declared, takes the root itself as rowLinearLayout, and builds the binding only if every lookup
 * succeeds. The first absent child stops the search and is named in a NullPointerException. The
 * fields are final, so one binding maps to exactly one inflated row.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemBillPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final CardView cardViewPay;

  /**
   * Typed as EditText, so the view under et_amountToPay must be an EditText or a subclass, or
   * bind's cast throws ClassCastException.
   */
  @NonNull
  public final EditText etAmountToPay;

  @NonNull
  public final ImageView ivAccountInfo;

  @NonNull
  public final LinearLayout llAccountNumber;

  @NonNull
  public final LinearLayout llInfoAmountPay;

  /**
   * The same object as the root; bind sets it from a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout rowLinearLayout;

  /**
   * An android.widget.Switch, so the layout's view under sw_act_selecter must be of that type for
   * bind's cast to succeed.
   */
  @NonNull
  public final Switch swActSelecter;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvAmountDueInfo;

  @NonNull
  public final TextView tvBillingMonthInfo;

  @NonNull
  public final TextView tvInfoAmountPay;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemBillPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTitle, @NonNull CardView cardViewPay, @NonNull EditText etAmountToPay,
      @NonNull ImageView ivAccountInfo, @NonNull LinearLayout llAccountNumber,
      @NonNull LinearLayout llInfoAmountPay, @NonNull LinearLayout rowLinearLayout,
      @NonNull Switch swActSelecter, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmountDue, @NonNull TextView tvAmountDueInfo,
      @NonNull TextView tvBillingMonthInfo, @NonNull TextView tvInfoAmountPay,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.cardViewPay = cardViewPay;
    this.etAmountToPay = etAmountToPay;
    this.ivAccountInfo = ivAccountInfo;
    this.llAccountNumber = llAccountNumber;
    this.llInfoAmountPay = llInfoAmountPay;
    this.rowLinearLayout = rowLinearLayout;
    this.swActSelecter = swActSelecter;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountDue = tvAmountDue;
    this.tvAmountDueInfo = tvAmountDueInfo;
    this.tvBillingMonthInfo = tvBillingMonthInfo;
    this.tvInfoAmountPay = tvInfoAmountPay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, and attaching is done
    // by hand after. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_bill_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPaymentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: if account_title, cardViewPay and et_amountToPay are found but iv_account_info is
    // not, id equals R.id.iv_account_info at the break and the later lookups never run.
    missingId: {
      id = R.id.account_title;
      TextView accountTitle = (TextView) rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.cardViewPay;
      CardView cardViewPay = (CardView) rootView.findViewById(id);
      if (cardViewPay == null) {
        break missingId;
      }

      id = R.id.et_amountToPay;
      EditText etAmountToPay = (EditText) rootView.findViewById(id);
      if (etAmountToPay == null) {
        break missingId;
      }

      id = R.id.iv_account_info;
      ImageView ivAccountInfo = (ImageView) rootView.findViewById(id);
      if (ivAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_accountNumber;
      LinearLayout llAccountNumber = (LinearLayout) rootView.findViewById(id);
      if (llAccountNumber == null) {
        break missingId;
      }

      id = R.id.ll_info_amount_pay;
      LinearLayout llInfoAmountPay = (LinearLayout) rootView.findViewById(id);
      if (llInfoAmountPay == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it sets no id and cannot break out. A root that
      // is not a LinearLayout throws ClassCastException here, before sw_act_selecter is looked up.
      LinearLayout rowLinearLayout = (LinearLayout) rootView;

      id = R.id.sw_act_selecter;
      Switch swActSelecter = (Switch) rootView.findViewById(id);
      if (swActSelecter == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amountDue;
      TextView tvAmountDue = (TextView) rootView.findViewById(id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_amount_due_info;
      TextView tvAmountDueInfo = (TextView) rootView.findViewById(id);
      if (tvAmountDueInfo == null) {
        break missingId;
      }

      id = R.id.tv_billing_month_info;
      TextView tvBillingMonthInfo = (TextView) rootView.findViewById(id);
      if (tvBillingMonthInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_amount_pay;
      TextView tvInfoAmountPay = (TextView) rootView.findViewById(id);
      if (tvInfoAmountPay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // Arguments go in the constructor's field order. Six TextViews sit next to each other, so
      // reordering them would still compile but bind the wrong views.
      return new ItemBillPaymentsBinding((LinearLayout) rootView, accountTitle, cardViewPay,
          etAmountToPay, ivAccountInfo, llAccountNumber, llInfoAmountPay, rowLinearLayout,
          swActSelecter, tvAccountNumber, tvAmountDue, tvAmountDueInfo, tvBillingMonthInfo, tvInfoAmountPay,
          tvMonth);
    }
    // The message carries the full resource name, such as "com.meltefen:id/tv_month", of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
