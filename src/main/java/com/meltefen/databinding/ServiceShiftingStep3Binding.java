/*
 * Holds direct references to the fourteen child views of the service_shifting_step3 layout, plus
 * its RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which callers may also call with a root they inflated themselves. bind checks each ID in turn
 * and either returns a fully populated instance or throws naming the first ID it could not find.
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

public final class ServiceShiftingStep3Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind's cast means a root that is not a RelativeLayout fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconSuccess;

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
   * Reachable only through bind, which passes views it has already checked for null; the
   * constructor itself checks nothing.
   */
  private ServiceShiftingStep3Binding(@NonNull RelativeLayout rootView,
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
  public static ServiceShiftingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceShiftingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view; a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.service_shifting_step3, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceShiftingStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The label marks the failure path: any break skips the return and reaches the message code
    // with id set to the failed lookup.
    missingId: {
      id = R.id.iv_icon_success;
      // Lookups run in declaration order over rootView and its descendants, and the first null
      // result ends the search.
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

      // Reached only when all fourteen lookups returned a view.
      return new ServiceShiftingStep3Binding((RelativeLayout) rootView, ivIconSuccess,
          llPaymentsResults, tvAmountPaid, tvAmountPaidInfo, tvDate, tvDateInfo,
          tvRefferenceNoPaid, tvRefferenceNoPaidInfo, tvSaveGallery, tvTop1, tvTop2, tvTop3,
          tvTransactionIdPaid, tvTransactionIdPaidInfo);
    }
    // getResourceName yields a package:type/entry string, for example ending in id/tv_date when
    // the tv_date lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, since every public field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
