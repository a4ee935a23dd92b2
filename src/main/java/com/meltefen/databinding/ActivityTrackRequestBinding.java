/*
 * Binds the activity_track_request layout to typed fields, so callers reach its buttons,
 * reference-number input, result card and status labels without their own lookups. Either inflate
 * overload builds the view tree and passes it to bind. A caller can also call bind directly on a
 * tree it already holds. bind looks up each of the nineteen required children by id and builds an
 * instance only when all of them are found; otherwise it throws, naming the missing id. An
 * instance holds nothing but these final references, and getRoot returns the tree's top
 * LinearLayout for the caller to attach or display.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTrackRequestBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private so callers reach it through getRoot as ViewBinding
   * requires; bind casts the root to this type, so the layout must keep a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnTrackCancel;

  @NonNull
  public final Button btnTrackSubmit;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final EditText etRefferenceNo;

  @NonNull
  public final TextInputLayout inputLayoutreqType;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llRejectCommentlayout;

  @NonNull
  public final RelativeLayout rlReqTypeContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAppliedDate;

  @NonNull
  public final TextView tvMoveInDate;

  @NonNull
  public final TextView tvMoveInDateInfo;

  @NonNull
  public final TextView tvRefferenceNo;

  @NonNull
  public final TextView tvRejectComment;

  @NonNull
  public final TextView tvReqType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatuseInfo;

  /**
   * Private so instances come only from bind, after each reference has been checked non-null;
   * arguments are stored as given, in field order.
   */
  private ActivityTrackRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnTrackCancel, @NonNull Button btnTrackSubmit, @NonNull CardView cvResult,
      @NonNull EditText etRefferenceNo, @NonNull TextInputLayout inputLayoutreqType,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout llRejectCommentlayout, @NonNull RelativeLayout rlReqTypeContainer,
      @NonNull TextView titleTv, @NonNull TextView tvAppliedDate, @NonNull TextView tvMoveInDate,
      @NonNull TextView tvMoveInDateInfo, @NonNull TextView tvRefferenceNo,
      @NonNull TextView tvRejectComment, @NonNull TextView tvReqType, @NonNull TextView tvStatus,
      @NonNull TextView tvStatuseInfo) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnTrackCancel = btnTrackCancel;
    this.btnTrackSubmit = btnTrackSubmit;
    this.cvResult = cvResult;
    this.etRefferenceNo = etRefferenceNo;
    this.inputLayoutreqType = inputLayoutreqType;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llErrorLayout = llErrorLayout;
    this.llRejectCommentlayout = llRejectCommentlayout;
    this.rlReqTypeContainer = rlReqTypeContainer;
    this.titleTv = titleTv;
    this.tvAppliedDate = tvAppliedDate;
    this.tvMoveInDate = tvMoveInDate;
    this.tvMoveInDateInfo = tvMoveInDateInfo;
    this.tvRefferenceNo = tvRefferenceNo;
    this.tvRejectComment = tvRejectComment;
    this.tvReqType = tvReqType;
    this.tvStatus = tvStatus;
    this.tvStatuseInfo = tvStatuseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's own layout_ attributes are not turned into layout
   * params, and whoever adds the root later must supply them.
   */
  @NonNull
  public static ActivityTrackRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_track_request, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, not only one made by inflate. findViewById searches
   * rootView and its descendants; a found view of another type fails with ClassCastException when
   * assigned to its typed local.
   */
  @NonNull
  public static ActivityTrackRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // Lookups run in a fixed order, so when several views are absent the first absent one in this
    // order is reported. For example, if btn_edit is found but btn_track_cancel is not, id still
    // holds R.id.btn_track_cancel at the break.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_track_cancel;
      Button btnTrackCancel = rootView.findViewById(id);
      if (btnTrackCancel == null) {
        break missingId;
      }

      id = R.id.btn_track_submit;
      Button btnTrackSubmit = rootView.findViewById(id);
      if (btnTrackSubmit == null) {
        break missingId;
      }

      id = R.id.cv_result;
      CardView cvResult = rootView.findViewById(id);
      if (cvResult == null) {
        break missingId;
      }

      id = R.id.et_refference_no;
      EditText etRefferenceNo = rootView.findViewById(id);
      if (etRefferenceNo == null) {
        break missingId;
      }

      id = R.id.inputLayoutreqType;
      TextInputLayout inputLayoutreqType = rootView.findViewById(id);
      if (inputLayoutreqType == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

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

      id = R.id.rl_reqTypeContainer;
      RelativeLayout rlReqTypeContainer = rootView.findViewById(id);
      if (rlReqTypeContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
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

      id = R.id.tv_move_in_date_info;
      TextView tvMoveInDateInfo = rootView.findViewById(id);
      if (tvMoveInDateInfo == null) {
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

      id = R.id.tv_req_type;
      TextView tvReqType = rootView.findViewById(id);
      if (tvReqType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_statuse_info;
      TextView tvStatuseInfo = rootView.findViewById(id);
      if (tvStatuseInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast throws ClassCastException
      // if the passed root is not a LinearLayout.
      return new ActivityTrackRequestBinding((LinearLayout) rootView, btnEdit, btnTrackCancel,
          btnTrackSubmit, cvResult, etRefferenceNo, inputLayoutreqType, llAccountNumberBox,
          llErrorLayout, llRejectCommentlayout, rlReqTypeContainer, titleTv, tvAppliedDate,
          tvMoveInDate, tvMoveInDateInfo, tvRefferenceNo, tvRejectComment, tvReqType, tvStatus,
          tvStatuseInfo);
    }
    // Reached only through a break, so id names the absent view; getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
