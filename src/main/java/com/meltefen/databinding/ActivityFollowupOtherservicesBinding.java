/*
 * Holds typed references to the views of the activity_followup_otherservices layout under a
 * LinearLayout root: four Buttons, a CardView, an EditText, two FormsTextInputLayouts, four
 * LinearLayouts, a RelativeLayout, a ScrollView and nine TextViews. Creation always runs through
 * bind, either directly on an existing view or after one of the inflate overloads has built the
 * layout. bind resolves all twenty-three children by id in a fixed order inside a labeled block,
 * and only then calls the private constructor. The first id it cannot find is turned into a
 * NullPointerException carrying that id's resource name.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.utils.FormsTextInputLayout;

/**
 * Fields are public final and assigned once. The constructor is private and only bind calls it,
 * after its null checks, so none of them is ever null.
 */
public final class ActivityFollowupOtherservicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResubmit;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnViewComments;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final EditText etRefferenceNo;

  @NonNull
  public final FormsTextInputLayout inputLayoutFollowupList;

  @NonNull
  public final FormsTextInputLayout inputLayoutPremiseIdentification;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llInputLayoutFollowupListBox;

  @NonNull
  public final LinearLayout llPropertyTypeBox;

  @NonNull
  public final LinearLayout llRejectCommentlayout;

  @NonNull
  public final RelativeLayout rlAppNumber;

  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView tvApplicationNumber;

  @NonNull
  public final TextView tvAppliedDate;

  @NonNull
  public final TextView tvClosedDate;

  @NonNull
  public final TextView tvNotifNo;

  @NonNull
  public final TextView tvRefferenceNo;

  @NonNull
  public final TextView tvRejectComment;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order must match the argument order in bind's final call. Several parameters share a
   * type, so a swap would still compile but would put views in the wrong fields.
   */
  private ActivityFollowupOtherservicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnResubmit, @NonNull Button btnSearch,
      @NonNull Button btnViewComments, @NonNull CardView cvResult, @NonNull EditText etRefferenceNo,
      @NonNull FormsTextInputLayout inputLayoutFollowupList,
      @NonNull FormsTextInputLayout inputLayoutPremiseIdentification,
      @NonNull LinearLayout llErrorLayout, @NonNull LinearLayout llInputLayoutFollowupListBox,
      @NonNull LinearLayout llPropertyTypeBox, @NonNull LinearLayout llRejectCommentlayout,
      @NonNull RelativeLayout rlAppNumber, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView statusInfo, @NonNull TextView tvApplicationNumber,
      @NonNull TextView tvAppliedDate, @NonNull TextView tvClosedDate, @NonNull TextView tvNotifNo,
      @NonNull TextView tvRefferenceNo, @NonNull TextView tvRejectComment,
      @NonNull TextView tvServiceType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResubmit = btnResubmit;
    this.btnSearch = btnSearch;
    this.btnViewComments = btnViewComments;
    this.cvResult = cvResult;
    this.etRefferenceNo = etRefferenceNo;
    this.inputLayoutFollowupList = inputLayoutFollowupList;
    this.inputLayoutPremiseIdentification = inputLayoutPremiseIdentification;
    this.llErrorLayout = llErrorLayout;
    this.llInputLayoutFollowupListBox = llInputLayoutFollowupListBox;
    this.llPropertyTypeBox = llPropertyTypeBox;
    this.llRejectCommentlayout = llRejectCommentlayout;
    this.rlAppNumber = rlAppNumber;
    this.sa2Scrollview = sa2Scrollview;
    this.statusInfo = statusInfo;
    this.tvApplicationNumber = tvApplicationNumber;
    this.tvAppliedDate = tvAppliedDate;
    this.tvClosedDate = tvClosedDate;
    this.tvNotifNo = tvNotifNo;
    this.tvRefferenceNo = tvRefferenceNo;
    this.tvRejectComment = tvRejectComment;
    this.tvServiceType = tvServiceType;
    this.tvStatus = tvStatus;
  }

  /**
   * The override narrows ViewBinding's View return type to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowupOtherservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root's layout_ attributes are therefore
    // not turned into LayoutParams, and the result stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupOtherservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added
    // explicitly, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_followup_otherservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupOtherservicesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, then looks the view up in rootView and its descendants. A break
    // skips the constructor with id still naming the failed lookup. For example, in a layout
    // lacking btn_resubmit, btn_cancel is found, the block stops at the next step, and
    // btn_resubmit is reported.
    missingId: {
      // When several ids are missing, only the earliest in this sequence is reported. Fixing that
      // one can expose the next one on the following run.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_resubmit;
      Button btnResubmit = rootView.findViewById(id);
      if (btnResubmit == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_view_comments;
      Button btnViewComments = rootView.findViewById(id);
      if (btnViewComments == null) {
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

      id = R.id.inputLayoutFollowupList;
      // findViewById is generic, so the assignment casts the found view to FormsTextInputLayout. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      FormsTextInputLayout inputLayoutFollowupList = rootView.findViewById(id);
      if (inputLayoutFollowupList == null) {
        break missingId;
      }

      id = R.id.inputLayoutPremiseIdentification;
      FormsTextInputLayout inputLayoutPremiseIdentification = rootView.findViewById(id);
      if (inputLayoutPremiseIdentification == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_inputLayoutFollowupListBox;
      LinearLayout llInputLayoutFollowupListBox = rootView.findViewById(id);
      if (llInputLayoutFollowupListBox == null) {
        break missingId;
      }

      id = R.id.ll_propertyTypeBox;
      LinearLayout llPropertyTypeBox = rootView.findViewById(id);
      if (llPropertyTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_reject_commentlayout;
      LinearLayout llRejectCommentlayout = rootView.findViewById(id);
      if (llRejectCommentlayout == null) {
        break missingId;
      }

      id = R.id.rl_appNumber;
      RelativeLayout rlAppNumber = rootView.findViewById(id);
      if (rlAppNumber == null) {
        break missingId;
      }

      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.status_info;
      TextView statusInfo = rootView.findViewById(id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.tv_application_Number;
      TextView tvApplicationNumber = rootView.findViewById(id);
      if (tvApplicationNumber == null) {
        break missingId;
      }

      id = R.id.tv_applied_date;
      TextView tvAppliedDate = rootView.findViewById(id);
      if (tvAppliedDate == null) {
        break missingId;
      }

      id = R.id.tv_closed_Date;
      TextView tvClosedDate = rootView.findViewById(id);
      if (tvClosedDate == null) {
        break missingId;
      }

      id = R.id.tv_notifNo;
      TextView tvNotifNo = rootView.findViewById(id);
      if (tvNotifNo == null) {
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

      id = R.id.tv_service_type;
      TextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null. The cast requires the bound
      // root itself to be a LinearLayout, or it throws ClassCastException.
      return new ActivityFollowupOtherservicesBinding((LinearLayout) rootView, btnCancel,
          btnResubmit, btnSearch, btnViewComments, cvResult, etRefferenceNo,
          inputLayoutFollowupList, inputLayoutPremiseIdentification, llErrorLayout,
          llInputLayoutFollowupListBox, llPropertyTypeBox, llRejectCommentlayout, rlAppNumber,
          sa2Scrollview, statusInfo, tvApplicationNumber, tvAppliedDate, tvClosedDate, tvNotifNo,
          tvRefferenceNo, tvRejectComment, tvServiceType, tvStatus);
    }
    // Runs only after a break. getResourceName turns the int id into its package:id/entry name, so
    // the exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a partly filled holder is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
