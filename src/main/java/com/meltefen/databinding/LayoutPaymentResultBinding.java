/*
 * Holds direct references to the views of the payment result layout, so callers can reach them
 * without searching the tree again. Either inflate method builds the tree from
 * R.layout.layout_payment_result and hands its root to bind. bind looks up each required child by
 * ID once and passes them all to the private constructor. bind stops at the first child it cannot
 * find and throws, so every instance that exists has all of its fields set. The root ScrollView is
 * reachable both through getRoot and through resultLl, which refer to the same object.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

/**
 * Every field is final and is set only by the private constructor, so an instance reflects the
 * view tree as it was when bind ran. The static methods below are the only way to get one.
 */
public final class LayoutPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIconSuccess;

  @NonNull
  public final LinearLayout llPaymentsResults;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final ScrollView resultLl;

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

  private LayoutPaymentResultBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivIconSuccess, @NonNull LinearLayout llPaymentsResults,
      @NonNull ScrollView resultLl, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvAmountPaidInfo, @NonNull TextView tvDate, @NonNull TextView tvDateInfo,
      @NonNull TextView tvRefferenceNoPaid, @NonNull TextView tvRefferenceNoPaidInfo,
      @NonNull TextView tvSaveGallery, @NonNull TextView tvTop1, @NonNull TextView tvTop2,
      @NonNull TextView tvTop3, @NonNull TextView tvTransactionIdPaid,
      @NonNull TextView tvTransactionIdPaidInfo) {
    this.rootView = rootView;
    this.ivIconSuccess = ivIconSuccess;
    this.llPaymentsResults = llPaymentsResults;
    this.resultLl = resultLl;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. In that mode it returns the layout's root instead
    // of the parent, and bind needs that root. The parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.layout_payment_result, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null one, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. The successful path returns from inside the block, so the code after it runs only
    // when a view is missing.
    missingId: {
      id = R.id.iv_icon_success;
      // findViewById is generic, so a view that has the right ID but the wrong type fails with
      // ClassCastException at this assignment, not with the missing-view message.
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.id.ll_payments_results;
      LinearLayout llPaymentsResults = rootView.findViewById(id);
      if (llPaymentsResults == null) {
        break missingId;
      }

      // No lookup and no id update happen here. If the root is not a ScrollView, the result is
      // ClassCastException.
      ScrollView resultLl = (ScrollView) rootView;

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

      // The root is passed twice, once as rootView and once as resultLl.
      return new LayoutPaymentResultBinding((ScrollView) rootView, ivIconSuccess, llPaymentsResults,
          resultLl, tvAmountPaid, tvAmountPaidInfo, tvDate, tvDateInfo, tvRefferenceNoPaid,
          tvRefferenceNoPaidInfo, tvSaveGallery, tvTop1, tvTop2, tvTop3, tvTransactionIdPaid,
          tvTransactionIdPaidInfo);
    }
    // Example: if every view before tv_date is found but tv_date is not, the break leaves id equal
    // to R.id.tv_date. getResourceName turns it into its full package:type/entry name for the
    // message. Only the first missing view, in lookup order, is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
