/*
 * Inflates the fragment_owner_change_step3 layout and resolves seventeen views by id into public
 * final fields. inflate(inflater) delegates to the three-argument overload, which inflates without
 * attaching, adds the root to the parent on request and hands it to bind. bind looks up each id in
 * turn inside a labeled block. A null result breaks out, and the id left in the local variable is
 * reported by resource name in a NullPointerException. The root must be a RelativeLayout for the
 * final cast to succeed.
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

public final class FragmentOwnerChangeStep3Binding implements ViewBinding {
  /**
   * Root returned by getRoot; all seventeen view fields are found within it, since bind searches
   * only its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so bind requires the view with id btn_pay to be one.
   */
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
   * Typed as ImageView despite the tv prefix, so the layout's tv_cancel view must be an ImageView
   * for bind to succeed.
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

  private FragmentOwnerChangeStep3Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentOwnerChangeStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerChangeStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects;
    // attaching, if wanted, is done next.
    View root = inflater.inflate(R.layout.fragment_owner_change_step3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerChangeStep3Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null, so the order of the steps decides
    // which missing id is reported when several are absent.
    missingId: {
      id = R.id.btn_pay;
      // findViewById assigns through a generic cast, so a view with this id of a type other than
      // LinearLayout raises ClassCastException rather than breaking out.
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

      // tf_Fee and the later tv_fee are separate ids feeding tfFee and tvFee.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // every view was found.
      return new FragmentOwnerChangeStep3Binding((RelativeLayout) rootView, btnPay,
          inputLayoutCustomerType, llCustomerTypeBox, llDateBox, llFee, llSlideUp, pay1, pay11,
          pay2, tfDate, tfFee, tvCancel, tvContractActHead, tvDatePay, tvFee, tvStep2CustomerType,
          tvTotal);
    }
    // Example: if ll_dateBox is absent, btn_pay through ll_customerTypeBox are found, id is left
    // at R.id.ll_dateBox, and getResourceName turns it into the full package:id/ll_dateBox name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
