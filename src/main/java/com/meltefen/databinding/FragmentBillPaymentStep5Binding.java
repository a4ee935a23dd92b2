/*
 * Holds typed references to fourteen children of the fragment_bill_payment_step5 layout, whose
 * root is a RelativeLayout: a success icon, a linear layout and twelve text views. Inflate builds
 * the tree and passes it to bind. Bind checks each child in the order the fields are declared and
 * stops at the first absent one by throwing, so a returned instance always has every field set.
 * The paired text views, each plain one matched with an Info one, are separate views found by
 * separate ids.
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

public final class FragmentBillPaymentStep5Binding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the root to RelativeLayout without a check, so a root of any
   * other type fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconSuccess;

  /**
   * Typed as LinearLayout, so the ll_payments_results element must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout llPaymentsResults;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAmountPaidInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvRefferenceNoPaid;

  @NonNull
  public final TextView tvRefferenceNoPaidInfo;

  @NonNull
  public final TextView tvSaveGallery;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final TextView tvTransactionIdPaid;

  @NonNull
  public final TextView tvTransactionIdPaidInfo;

  /**
   * Private and reached only from bind, after all fourteen children are known to be non-null. The
   * argument order must match the order used at the constructor call in bind, because several
   * neighbouring parameters share the TextView type and a swap would not fail to compile.
   */
  private FragmentBillPaymentStep5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconSuccess, @NonNull LinearLayout llPaymentsResults,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvAmountPaidInfo, @NonNull TextView tvDate,
      @NonNull TextView tvDateInfo, @NonNull TextView tvRefferenceNoPaid,
      @NonNull TextView tvRefferenceNoPaidInfo, @NonNull TextView tvSaveGallery,
      @NonNull TextView tvTop1, @NonNull TextView tvTop2, @NonNull TextView tvTop3,
      @NonNull TextView tvTransactionIdPaid, @NonNull TextView tvTransactionIdPaidInfo) {
    this.rootView = rootView;
    this.ivIconSuccess = ivIconSuccess;
    this.llPaymentsResults = llPaymentsResults;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAmountPaidInfo = tvAmountPaidInfo;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvRefferenceNoPaid = tvRefferenceNoPaid;
    this.tvRefferenceNoPaidInfo = tvRefferenceNoPaidInfo;
    this.tvSaveGallery = tvSaveGallery;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.tvTransactionIdPaid = tvTransactionIdPaid;
    this.tvTransactionIdPaidInfo = tvTransactionIdPaidInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below attaches the root only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_payment_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentStep5Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, so these views may be nested inside
      // llPaymentsResults or elsewhere, at any depth.
      id = R.id.iv_icon_success;
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.id.ll_payments_results;
      LinearLayout llPaymentsResults = rootView.findViewById(id);
      if (llPaymentsResults == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = rootView.findViewById(id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid_info;
      TextView tvAmountPaidInfo = rootView.findViewById(id);
      if (tvAmountPaidInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = rootView.findViewById(id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_refference_no_paid;
      TextView tvRefferenceNoPaid = rootView.findViewById(id);
      if (tvRefferenceNoPaid == null) {
        break missingId;
      }

      id = R.id.tv_refference_no_paid_info;
      TextView tvRefferenceNoPaidInfo = rootView.findViewById(id);
      if (tvRefferenceNoPaidInfo == null) {
        break missingId;
      }

      id = R.id.tv_save_gallery;
      TextView tvSaveGallery = rootView.findViewById(id);
      if (tvSaveGallery == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tv_top3;
      TextView tvTop3 = rootView.findViewById(id);
      if (tvTop3 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_paid;
      TextView tvTransactionIdPaid = rootView.findViewById(id);
      if (tvTransactionIdPaid == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_paid_info;
      TextView tvTransactionIdPaidInfo = rootView.findViewById(id);
      if (tvTransactionIdPaidInfo == null) {
        break missingId;
      }

      // The fourteen views are passed in the same order as the constructor's parameters.
      // Neighbouring TextView arguments could be swapped without a compile error, so this order
      // must be kept in step with the constructor.
      return new FragmentBillPaymentStep5Binding((RelativeLayout) rootView, ivIconSuccess,
          llPaymentsResults, tvAmountPaid, tvAmountPaidInfo, tvDate, tvDateInfo, tvRefferenceNoPaid,
          tvRefferenceNoPaidInfo, tvSaveGallery, tvTop1, tvTop2, tvTop3, tvTransactionIdPaid,
          tvTransactionIdPaidInfo);
    }
    // Only the first absent view is reported. For example, if both tv_date and tv_top1 are
    // missing, the lookup of tv_date fails first, id holds R.id.tv_date, and the message names
    // only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
