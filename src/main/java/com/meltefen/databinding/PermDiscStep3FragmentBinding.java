/*
 * Binds the views of the perm_disc_step3_fragment layout to typed fields, so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both routes end in bind, which looks up all
 * seventeen child views and passes them, with the root, to the private constructor. A binding
 * exists only once every view was found, so each public field is non-null. A missing view ends in
 * a NullPointerException that names its id.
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

public final class PermDiscStep3FragmentBinding implements ViewBinding {
  /**
   * The top view of the tree, exposed only through getRoot. bind casts the passed view to
   * RelativeLayout only after every child lookup has succeeded, so a root of another type fails
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPay;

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
  public final ImageView pay11;

  @NonNull
  public final ImageView pay2;

  @NonNull
  public final TextInputLayout tfDate;

  @NonNull
  public final TextInputLayout tfFee;

  /**
   * Declared as an ImageView despite its text-view style name. bind assigns whatever sits under
   * tv_cancel here, so that layout element must be an ImageView, or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvDatePay;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStep2CustomerType;

  @NonNull
  public final TextView tvTotal;

  private PermDiscStep3FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPay, @NonNull TextInputLayout inputLayoutCustomerType,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llDateBox,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llSlideUp, @NonNull ImageView pay1,
      @NonNull ImageView pay11, @NonNull ImageView pay2, @NonNull TextInputLayout tfDate,
      @NonNull TextInputLayout tfFee, @NonNull ImageView tvCancel,
      @NonNull TextView tvContractActHead, @NonNull TextView tvDatePay, @NonNull TextView tvFee,
      @NonNull TextView tvStep2CustomerType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llDateBox = llDateBox;
    this.llFee = llFee;
    this.llSlideUp = llSlideUp;
    this.pay1 = pay1;
    this.pay11 = pay11;
    this.pay2 = pay2;
    this.tfDate = tfDate;
    this.tfFee = tfFee;
    this.tvCancel = tvCancel;
    this.tvContractActHead = tvContractActHead;
    this.tvDatePay = tvDatePay;
    this.tvFee = tvFee;
    this.tvStep2CustomerType = tvStep2CustomerType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermDiscStep3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree: with no parent, the inflater creates no layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermDiscStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the parent, when given, only supply
    // layout params for the root. With attachToParent true the parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.perm_disc_step3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermDiscStep3FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id about to be looked up, so a null result breaks out
    // with id still naming that first missing view. Lookups run in the listed order and stop at
    // the first gap. findViewById searches rootView and all its descendants, and a found view of
    // another class fails at the typed assignment.
    missingId: {
      id = R.id.btn_pay;
      LinearLayout btnPay = rootView.findViewById(id);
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

      id = R.id.pay1;
      ImageView pay1 = rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay11;
      ImageView pay11 = rootView.findViewById(id);
      if (pay11 == null) {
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
      ImageView tvCancel = rootView.findViewById(id);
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

      return new PermDiscStep3FragmentBinding((RelativeLayout) rootView, btnPay,
          inputLayoutCustomerType, llCustomerTypeBox, llDateBox, llFee, llSlideUp, pay1, pay11,
          pay2, tfDate, tfFee, tvCancel, tvContractActHead, tvDatePay, tvFee, tvStep2CustomerType,
          tvTotal);
    }
    // Reached only through a break. For example, if the layout lacks tf_Fee, the ten earlier
    // lookups succeed, id holds R.id.tf_Fee, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
