/*
 * Turns the fragment_temp_conn_step2 layout into one object holding its root RelativeLayout and
 * seventeen child views: text input layouts, linear layouts, image views and text views. Each
 * inflate overload builds the tree and passes its root to bind, which may also be called directly
 * on an existing tree. bind checks the IDs one after another and builds the object only when all
 * are found. The first missing one aborts it with a NullPointerException carrying that ID's
 * resource name, so the layout and this class must stay in step.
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
 * There is no setter and every field is final, so the views captured by bind stay fixed for the
 * object's lifetime; binding a new tree means calling bind or inflate again.
 */
public final class FragmentTempConnStep2Binding implements ViewBinding {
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

  private FragmentTempConnStep2Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentTempConnStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempConnStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, not the parent;
    // attaching is done afterwards by hand. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_temp_conn_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempConnStep2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // btn_pay is bound as a LinearLayout here; a view of another class under this ID makes the
      // typed assignment throw ClassCastException rather than break out of the block.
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

      // pay1, pay11 and pay2 are three separate IDs, and all three are required.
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

      // The ID is tf_Fee with a capital F, distinct from tv_fee bound below; resource names are
      // case sensitive.
      id = R.id.tf_Fee;
      TextInputLayout tfFee = rootView.findViewById(id);
      if (tfFee == null) {
        break missingId;
      }

      // tv_cancel is typed as an ImageView in this binding.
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

      // Reached only after all seventeen lookups have succeeded; the cast requires the root passed
      // to bind to be a RelativeLayout.
      return new FragmentTempConnStep2Binding((RelativeLayout) rootView, btnPay,
          inputLayoutCustomerType, llCustomerTypeBox, llDateBox, llFee, llSlideUp, pay1, pay11,
          pay2, tfDate, tfFee, tvCancel, tvContractActHead, tvDatePay, tvFee, tvStep2CustomerType,
          tvTotal);
    }
    // Example: if tf_Fee is the first absent view, id still holds its ID and the message ends with
    // its resource name in the form package:id/tf_Fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
