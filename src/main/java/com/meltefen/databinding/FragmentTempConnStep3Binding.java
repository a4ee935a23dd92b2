/*
 * Turns the fragment_temp_conn_step3 layout into one object holding its root RelativeLayout and
 * seventeen child views. inflate builds the tree from that layout and passes the root to bind, and
 * bind also serves trees built elsewhere. bind resolves every ID in a fixed order and calls the
 * private constructor only when all are present. A missing view stops the lookups and raises a
 * NullPointerException with that view's resource name. btn_pay and tv_cancel are bound here as
 * TextView, so the layout must declare them with types these assignments accept.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only; it keeps no state beyond the root and the views found by bind, all final.
 */
public final class FragmentTempConnStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextInputLayout inputLayoutCustomerType;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llDateBox;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llSlideUp;

  @NonNull
  public final ImageView pay1;

  @NonNull
  public final ImageView pay2;

  @NonNull
  public final TextInputLayout tfDate;

  @NonNull
  public final TextInputLayout tfFee;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvDatePay;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvSaFinish;

  @NonNull
  public final TextView tvStep2CustomerType;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentTempConnStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPay, @NonNull TextInputLayout inputLayoutCustomerType,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llDateBox,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llSlideUp, @NonNull ImageView pay1,
      @NonNull ImageView pay2, @NonNull TextInputLayout tfDate, @NonNull TextInputLayout tfFee,
      @NonNull TextView tvCancel, @NonNull TextView tvContractActHead, @NonNull TextView tvDatePay,
      @NonNull TextView tvFee, @NonNull TextView tvSaFinish, @NonNull TextView tvStep2CustomerType,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llDateBox = llDateBox;
    this.llFee = llFee;
    this.llSlideUp = llSlideUp;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.tfDate = tfDate;
    this.tfFee = tfFee;
    this.tvCancel = tvCancel;
    this.tvContractActHead = tvContractActHead;
    this.tvDatePay = tvDatePay;
    this.tvFee = tvFee;
    this.tvSaFinish = tvSaFinish;
    this.tvStep2CustomerType = tvStep2CustomerType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempConnStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so no parent-based layout parameters are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempConnStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root. When attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temp_conn_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempConnStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. A found view is cast to the local
      // variable's type, so a mismatched class throws ClassCastException instead of leaving the
      // block.
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      TextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_dateBox;
      LinearLayout llDateBox = rootView.findViewById(id);
      if (llDateBox == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.ll_slideUp;
      LinearLayout llSlideUp = rootView.findViewById(id);
      if (llSlideUp == null) {
        break missingId;
      }

      // pay1 and pay2 are both required; there is no fallback if either is missing.
      id = R.id.pay1;
      ImageView pay1 = rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay2;
      ImageView pay2 = rootView.findViewById(id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.tf_date;
      TextInputLayout tfDate = rootView.findViewById(id);
      if (tfDate == null) {
        break missingId;
      }

      id = R.id.tf_Fee;
      TextInputLayout tfFee = rootView.findViewById(id);
      if (tfFee == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
        break missingId;
      }

      id = R.id.tv_date_pay;
      TextView tvDatePay = rootView.findViewById(id);
      if (tvDatePay == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      // tv_sa_finish is required like the rest; its absence aborts bind.
      id = R.id.tv_sa_finish;
      TextView tvSaFinish = rootView.findViewById(id);
      if (tvSaFinish == null) {
        break missingId;
      }

      // tv_step2_customer_type is resolved after tv_sa_finish, so if both are missing only
      // tv_sa_finish is reported.
      id = R.id.tv_step2_customer_type;
      TextView tvStep2CustomerType = rootView.findViewById(id);
      if (tvStep2CustomerType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView demands a RelativeLayout root; all seventeen locals are non-null by
      // this point.
      return new FragmentTempConnStep3Binding((RelativeLayout) rootView, btnPay,
          inputLayoutCustomerType, llCustomerTypeBox, llDateBox, llFee, llSlideUp, pay1, pay2,
          tfDate, tfFee, tvCancel, tvContractActHead, tvDatePay, tvFee, tvSaFinish,
          tvStep2CustomerType, tvTotal);
    }
    // If ll_dateBox were the first view absent, the checks stop at it and the exception text ends
    // with package:id/ll_dateBox, with no mention of any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
