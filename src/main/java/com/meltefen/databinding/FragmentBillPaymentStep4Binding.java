/*
 * Binds the views of the fragment_bill_payment_step4 layout, whose root is a RelativeLayout: two
 * linear layouts, four image views and a total text. Inflate creates the tree and passes it to
 * bind. Bind looks up all seven children in order and throws with the first missing id; only when
 * all are found does it construct an instance, so every field is non-null.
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

public final class FragmentBillPaymentStep4Binding implements ViewBinding {
  /**
   * Unlike bindings with a LinearLayout root, this one casts the root to RelativeLayout in bind,
   * so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the btn_pay element must be a LinearLayout or a subclass of it; a
   * Button there would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final LinearLayout llSlideUp;

  @NonNull
  public final ImageView pay1;

  @NonNull
  public final ImageView pay11;

  @NonNull
  public final ImageView pay2;

  /**
   * Bound as an ImageView despite its prefix, so the tv_cancel element must be an ImageView or a
   * subclass, not a TextView.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvTotal;

  private FragmentBillPaymentStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPay, @NonNull LinearLayout llSlideUp, @NonNull ImageView pay1,
      @NonNull ImageView pay11, @NonNull ImageView pay2, @NonNull ImageView tvCancel,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llSlideUp = llSlideUp;
    this.pay1 = pay1;
    this.pay11 = pay11;
    this.pay2 = pay2;
    this.tvCancel = tvCancel;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_payment_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentStep4Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.btn_pay;
      LinearLayout btnPay = rootView.findViewById(id);
      if (btnPay == null) {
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

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached once all seven lookups have succeeded; only the root cast can still fail here,
      // with ClassCastException.
      return new FragmentBillPaymentStep4Binding((RelativeLayout) rootView, btnPay, llSlideUp, pay1,
          pay11, pay2, tvCancel, tvTotal);
    }
    // The name comes from the id tried last. For example, with pay1 present and pay11 absent, the
    // message names pay11 and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
