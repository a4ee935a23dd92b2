/*
 * Provides typed, final references to the views of the payment_custom_dialog layout. The inflate
 * overloads build the tree and pass its root to bind, while bind alone wraps a tree inflated
 * elsewhere. bind fails fast with the name of the first required view it cannot find. getRoot
 * hands back the RelativeLayout whose subtree every field was found in.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PaymentCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etPayAmountToPay;

  @NonNull
  public final ImageView ivEdirhamBtn;

  @NonNull
  public final ImageView ivMasterCardBtn;

  @NonNull
  public final ImageView ivVisaBtn;

  @NonNull
  public final TextView tvPayAccountNumber;

  @NonNull
  public final TextView tvPayHeading;

  /**
   * Private, so the only way to get an instance is through bind. That keeps the nullness check on
   * each view from being skipped.
   */
  private PaymentCustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPay, @NonNull EditText etPayAmountToPay, @NonNull ImageView ivEdirhamBtn,
      @NonNull ImageView ivMasterCardBtn, @NonNull ImageView ivVisaBtn,
      @NonNull TextView tvPayAccountNumber, @NonNull TextView tvPayHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.etPayAmountToPay = etPayAmountToPay;
    this.ivEdirhamBtn = ivEdirhamBtn;
    this.ivMasterCardBtn = ivMasterCardBtn;
    this.ivVisaBtn = ivVisaBtn;
    this.tvPayAccountNumber = tvPayAccountNumber;
    this.tvPayHeading = tvPayHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create matching layout parameters. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.payment_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCustomDialogBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Here btn_pay must be a Button. In the metershifting_step3 binding the same ID is expected
      // to be a LinearLayout, so the cast depends on which layout is being bound.
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_pay_amountToPay;
      EditText etPayAmountToPay = rootView.findViewById(id);
      if (etPayAmountToPay == null) {
        break missingId;
      }

      id = R.id.iv_edirham_btn;
      ImageView ivEdirhamBtn = rootView.findViewById(id);
      if (ivEdirhamBtn == null) {
        break missingId;
      }

      id = R.id.iv_master_card_btn;
      ImageView ivMasterCardBtn = rootView.findViewById(id);
      if (ivMasterCardBtn == null) {
        break missingId;
      }

      id = R.id.iv_visa_btn;
      ImageView ivVisaBtn = rootView.findViewById(id);
      if (ivVisaBtn == null) {
        break missingId;
      }

      id = R.id.tv_pay_account_number;
      TextView tvPayAccountNumber = rootView.findViewById(id);
      if (tvPayAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_heading;
      TextView tvPayHeading = rootView.findViewById(id);
      if (tvPayHeading == null) {
        break missingId;
      }

      // All lookups succeeded by this point. The root itself must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new PaymentCustomDialogBinding((RelativeLayout) rootView, btnCancel, btnPay,
          etPayAmountToPay, ivEdirhamBtn, ivMasterCardBtn, ivVisaBtn, tvPayAccountNumber,
          tvPayHeading);
    }
    // The id variable still holds the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
