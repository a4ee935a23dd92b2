/*
 * Binds the views of the perm_disc_step4_fragment layout, which shows payment results, to fourteen
 * typed fields, with a RelativeLayout as the root. Both inflate methods build the tree and then
 * hand it to bind, and bind can also take a tree inflated elsewhere. bind finds each child in a
 * fixed order and builds the binding only when all were found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class PermDiscStep4FragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to RelativeLayout happens in bind only after all fourteen
   * lookups succeed.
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
   * Reachable only from bind, once every view is known to exist, so no field of a built binding is
   * null.
   */
  private PermDiscStep4FragmentBinding(@NonNull RelativeLayout rootView,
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
  public static PermDiscStep4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermDiscStep4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only shapes the root's layout params, and
    // attaching is done by addView below, which throws NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.perm_disc_step4_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermDiscStep4FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out on a null result leaves id at the
    // first absent view. The order of steps therefore decides which id the error reports when
    // several are missing. A view found with the wrong class fails at its typed assignment rather
    // than here.
    missingId: {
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

      return new PermDiscStep4FragmentBinding((RelativeLayout) rootView, ivIconSuccess,
          llPaymentsResults, tvAmountPaid, tvAmountPaidInfo, tvDate, tvDateInfo, tvRefferenceNoPaid,
          tvRefferenceNoPaidInfo, tvSaveGallery, tvTop1, tvTop2, tvTop3, tvTransactionIdPaid,
          tvTransactionIdPaidInfo);
    }
    // Runs only after a break. For example, if tv_date_info is absent, the five lookups before it
    // succeed, id holds R.id.tv_date_info, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
