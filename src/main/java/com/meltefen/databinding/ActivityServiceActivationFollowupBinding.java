/*
 * Binds the activity_service_activation_followup layout, with its buttons, result card, reference
 * field, status texts and two nested LinearLayouts, to fourteen public fields. Callers either
 * inflate the layout through this class or hand an existing root to bind. bind is the only place
 * that creates an instance, and it does so only after every required child has been found under a
 * LinearLayout root. If any lookup fails, it throws a NullPointerException that names the missing
 * id, and no partial binding is returned.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityServiceActivationFollowupBinding implements ViewBinding {
  /**
   * This is the same object bind received; getRoot returns it so a host can use it as its content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final EditText etRefferenceNo;

  @NonNull
  public final TextView faultInfo;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llRejectCommentlayout;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView tvAppliedDate;

  @NonNull
  public final TextView tvMoveInDate;

  @NonNull
  public final TextView tvRefferenceNo;

  @NonNull
  public final TextView tvRejectComment;

  @NonNull
  public final TextView tvStatus;

  private ActivityServiceActivationFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnEdit, @NonNull Button btnSearch,
      @NonNull CardView cvResult, @NonNull EditText etRefferenceNo, @NonNull TextView faultInfo,
      @NonNull LinearLayout llErrorLayout, @NonNull LinearLayout llRejectCommentlayout,
      @NonNull TextView statusInfo, @NonNull TextView tvAppliedDate,
      @NonNull TextView tvMoveInDate, @NonNull TextView tvRefferenceNo,
      @NonNull TextView tvRejectComment, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnSearch = btnSearch;
    this.cvResult = cvResult;
    this.etRefferenceNo = etRefferenceNo;
    this.faultInfo = faultInfo;
    this.llErrorLayout = llErrorLayout;
    this.llRejectCommentlayout = llRejectCommentlayout;
    this.statusInfo = statusInfo;
    this.tvAppliedDate = tvAppliedDate;
    this.tvMoveInDate = tvMoveInDate;
    this.tvRefferenceNo = tvRefferenceNo;
    this.tvRejectComment = tvRejectComment;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceActivationFollowupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload is for callers without a container: the root gets no parent layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceActivationFollowupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved; attaching, when
    // requested, is done in the next step.
    View root = inflater.inflate(R.layout.activity_service_activation_followup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceActivationFollowupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so btn_cancel is checked first. If both btn_cancel and
      // tv_status are missing, only btn_cancel is named in the exception.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cv_result;
      CardView cvResult = rootView.findViewById(id);
      if (cvResult == null) {
        break missingId;
      }

      // The EditText under et_refference_no and the TextView under tv_refference_no are separate
      // ids and are bound to separate fields.
      id = R.id.et_refference_no;
      EditText etRefferenceNo = rootView.findViewById(id);
      if (etRefferenceNo == null) {
        break missingId;
      }

      id = R.id.fault_info;
      TextView faultInfo = rootView.findViewById(id);
      if (faultInfo == null) {
        break missingId;
      }

      // findViewById casts to the declared type, so a view with this id that is not a LinearLayout
      // raises ClassCastException here instead of taking the missing-view path.
      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_reject_commentlayout;
      LinearLayout llRejectCommentlayout = rootView.findViewById(id);
      if (llRejectCommentlayout == null) {
        break missingId;
      }

      id = R.id.status_info;
      TextView statusInfo = rootView.findViewById(id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.tv_applied_date;
      TextView tvAppliedDate = rootView.findViewById(id);
      if (tvAppliedDate == null) {
        break missingId;
      }

      id = R.id.tv_move_in_date;
      TextView tvMoveInDate = rootView.findViewById(id);
      if (tvMoveInDate == null) {
        break missingId;
      }

      id = R.id.tv_refference_no;
      TextView tvRefferenceNo = rootView.findViewById(id);
      if (tvRefferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_reject_comment;
      TextView tvRejectComment = rootView.findViewById(id);
      if (tvRejectComment == null) {
        break missingId;
      }

      // tv_status is the last of the fourteen checks; passing it means every field below is
      // non-null.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the constructor only stores the references and does
      // no further checks.
      return new ActivityServiceActivationFollowupBinding((LinearLayout) rootView, btnCancel,
          btnEdit, btnSearch, cvResult, etRefferenceNo, faultInfo, llErrorLayout,
          llRejectCommentlayout, statusInfo, tvAppliedDate, tvMoveInDate, tvRefferenceNo,
          tvRejectComment, tvStatus);
    }
    // For example, if only cv_result is absent, the three button checks pass, id is left at
    // R.id.cv_result, and the message ends in id/cv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
