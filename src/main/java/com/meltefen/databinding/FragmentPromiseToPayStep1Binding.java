/*
 * Holds typed references to the views of the fragment_promise_to_pay_step1 layout, whose root must
 * be a RelativeLayout. Either inflate overload inflates that layout and passes the root to bind.
 * bind looks up each required id in a fixed order and, only when every one is found, hands them
 * all to the private constructor. The first absent id ends the lookup with a NullPointerException
 * that names that id's resource name. Callers then reach views through the public final fields and
 * the root through getRoot; the fields are set once and never reassigned, so a binding stays tied
 * to the one tree it was built from.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from the static factories because the constructor is private, and every
 * field is non-null once construction succeeds.
 */
public final class FragmentPromiseToPayStep1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as mParentLayout, since bind passes the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etBpNumber;

  @NonNull
  public final EditText etIBAN;

  @NonNull
  public final EditText etNAME;

  @NonNull
  public final EditText etPassportNo;

  /**
   * Declared as a TextView, unlike the other et-prefixed fields, which are EditText, so callers
   * get only TextView methods here without a cast.
   */
  @NonNull
  public final TextView etToAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutToAccountNumber;

  @NonNull
  public final ImageView ivIconSuccess;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llAccouuntTransferView;

  @NonNull
  public final LinearLayout llIBANVIEW;

  @NonNull
  public final LinearLayout llPassportView;

  @NonNull
  public final LinearLayout llPaymentsResults;

  @NonNull
  public final LinearLayout llSlideUp;

  @NonNull
  public final LinearLayout llToAccountNumber;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mParentLayout;

  @NonNull
  public final ImageView pay1;

  @NonNull
  public final ImageView pay2;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlToAccountNumberContainer;

  @NonNull
  public final ScrollView svPaymentsScrollview;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAmountPaidInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvPassportInfo;

  @NonNull
  public final TextView tvRefferenceNoPaid;

  @NonNull
  public final TextView tvRefferenceNoPaidInfo;

  @NonNull
  public final TextView tvSaveGallery;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final TextView tvTotalPopup;

  @NonNull
  public final TextView tvTransactionIdPaid;

  @NonNull
  public final TextView tvTransactionIdPaidInfo;

  @NonNull
  public final TextView tvValidateIBAN;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View viewBlur;

  /**
   * Only stores the references and does no lookups or checks; being private, it is reached only
   * through bind after every view has been found.
   */
  private FragmentPromiseToPayStep1Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView desc, @NonNull EditText etAccountName, @NonNull EditText etBpNumber,
      @NonNull EditText etIBAN, @NonNull EditText etNAME, @NonNull EditText etPassportNo,
      @NonNull TextView etToAccountNumber, @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutToAccountNumber, @NonNull ImageView ivIconSuccess,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llAccouuntTransferView,
      @NonNull LinearLayout llIBANVIEW, @NonNull LinearLayout llPassportView,
      @NonNull LinearLayout llPaymentsResults, @NonNull LinearLayout llSlideUp,
      @NonNull LinearLayout llToAccountNumber, @NonNull RelativeLayout mParentLayout,
      @NonNull ImageView pay1, @NonNull ImageView pay2, @NonNull RelativeLayout rlAccountContainer,
      @NonNull RelativeLayout rlToAccountNumberContainer, @NonNull ScrollView svPaymentsScrollview,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvAmountPaidInfo, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvDateInfo, @NonNull TextView tvPassportInfo,
      @NonNull TextView tvRefferenceNoPaid, @NonNull TextView tvRefferenceNoPaidInfo,
      @NonNull TextView tvSaveGallery, @NonNull TextView tvSubmit, @NonNull TextView tvTop1,
      @NonNull TextView tvTop2, @NonNull TextView tvTop3, @NonNull TextView tvTotalPopup,
      @NonNull TextView tvTransactionIdPaid, @NonNull TextView tvTransactionIdPaidInfo,
      @NonNull TextView tvValidateIBAN, @NonNull View viewBlur) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.desc = desc;
    this.etAccountName = etAccountName;
    this.etBpNumber = etBpNumber;
    this.etIBAN = etIBAN;
    this.etNAME = etNAME;
    this.etPassportNo = etPassportNo;
    this.etToAccountNumber = etToAccountNumber;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutToAccountNumber = inputLayoutToAccountNumber;
    this.ivIconSuccess = ivIconSuccess;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llAccouuntTransferView = llAccouuntTransferView;
    this.llIBANVIEW = llIBANVIEW;
    this.llPassportView = llPassportView;
    this.llPaymentsResults = llPaymentsResults;
    this.llSlideUp = llSlideUp;
    this.llToAccountNumber = llToAccountNumber;
    this.mParentLayout = mParentLayout;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.rlAccountContainer = rlAccountContainer;
    this.rlToAccountNumberContainer = rlToAccountNumberContainer;
    this.svPaymentsScrollview = svPaymentsScrollview;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAmountPaidInfo = tvAmountPaidInfo;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvPassportInfo = tvPassportInfo;
    this.tvRefferenceNoPaid = tvRefferenceNoPaid;
    this.tvRefferenceNoPaidInfo = tvRefferenceNoPaidInfo;
    this.tvSaveGallery = tvSaveGallery;
    this.tvSubmit = tvSubmit;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.tvTotalPopup = tvTotalPopup;
    this.tvTransactionIdPaid = tvTransactionIdPaid;
    this.tvTransactionIdPaidInfo = tvTransactionIdPaidInfo;
    this.tvValidateIBAN = tvValidateIBAN;
    this.viewBlur = viewBlur;
  }

  /**
   * Returns the root that bind received, already cast to RelativeLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater builds no layout params
   * from a container, and the root is left unattached.
   */
  @NonNull
  public static FragmentPromiseToPayStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentPromiseToPayStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always passes false
    // and attaches in the next step. Inflating with attach set to true would return the parent,
    // while attaching by hand keeps the inflated root available for bind.
    View root = inflater.inflate(R.layout.fragment_promise_to_pay_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not prove the ids exist, so bind still checks each one and may throw.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that contains every required id, not
   * only on a tree produced by inflate. Each lookup searches the root and its descendants, so a
   * duplicated id resolves to whichever match the search reaches first.
   */
  @NonNull
  public static FragmentPromiseToPayStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, with both btn_pay and tv_submit absent, the message names btn_pay.
    missingId: {
      id = R.id.btn_pay;
      // findViewById returns null rather than throwing for an id not in the tree, hence the null
      // check after every lookup. The result is cast to the declared type on assignment, so a view
      // with this id but an unrelated class fails with ClassCastException, not with the
      // missing-view message.
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_account_Name;
      EditText etAccountName = rootView.findViewById(id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_bp_number;
      EditText etBpNumber = rootView.findViewById(id);
      if (etBpNumber == null) {
        break missingId;
      }

      id = R.id.et_IBAN;
      EditText etIBAN = rootView.findViewById(id);
      if (etIBAN == null) {
        break missingId;
      }

      id = R.id.et_NAME;
      EditText etNAME = rootView.findViewById(id);
      if (etNAME == null) {
        break missingId;
      }

      id = R.id.et_passport_no;
      EditText etPassportNo = rootView.findViewById(id);
      if (etPassportNo == null) {
        break missingId;
      }

      id = R.id.et_To_Account_Number;
      // Looked up as a TextView, so an EditText with this id is accepted too, since EditText
      // extends TextView.
      TextView etToAccountNumber = rootView.findViewById(id);
      if (etToAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutTo_Account_Number;
      TextInputLayout inputLayoutToAccountNumber = rootView.findViewById(id);
      if (inputLayoutToAccountNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon_success;
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_Accouunt_Transfer_View;
      LinearLayout llAccouuntTransferView = rootView.findViewById(id);
      if (llAccouuntTransferView == null) {
        break missingId;
      }

      id = R.id.ll_IBAN_VIEW;
      LinearLayout llIBANVIEW = rootView.findViewById(id);
      if (llIBANVIEW == null) {
        break missingId;
      }

      id = R.id.ll_passport_view;
      LinearLayout llPassportView = rootView.findViewById(id);
      if (llPassportView == null) {
        break missingId;
      }

      id = R.id.ll_payments_results;
      LinearLayout llPaymentsResults = rootView.findViewById(id);
      if (llPaymentsResults == null) {
        break missingId;
      }

      id = R.id.ll_slideUp;
      LinearLayout llSlideUp = rootView.findViewById(id);
      if (llSlideUp == null) {
        break missingId;
      }

      id = R.id.ll_To_Account_Number;
      LinearLayout llToAccountNumber = rootView.findViewById(id);
      if (llToAccountNumber == null) {
        break missingId;
      }

      // Filled from the root itself with no lookup or null check. Because the cast runs here,
      // mid-sequence, a root that is not a RelativeLayout throws ClassCastException only after the
      // lookups above it have succeeded.
      RelativeLayout mParentLayout = (RelativeLayout) rootView;

      id = R.id.pay1;
      ImageView pay1 = rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay2;
      ImageView pay2 = rootView.findViewById(id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rl_To_Account_NumberContainer;
      RelativeLayout rlToAccountNumberContainer = rootView.findViewById(id);
      if (rlToAccountNumberContainer == null) {
        break missingId;
      }

      id = R.id.sv_payments_scrollview;
      ScrollView svPaymentsScrollview = rootView.findViewById(id);
      if (svPaymentsScrollview == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tv_passport_info;
      TextView tvPassportInfo = rootView.findViewById(id);
      if (tvPassportInfo == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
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

      id = R.id.tv_total_popup;
      TextView tvTotalPopup = rootView.findViewById(id);
      if (tvTotalPopup == null) {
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

      id = R.id.tv_validateIBAN;
      TextView tvValidateIBAN = rootView.findViewById(id);
      if (tvValidateIBAN == null) {
        break missingId;
      }

      id = R.id.view_blur;
      // Any View subclass with this id satisfies the check, since no narrower type is required.
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView field; this cannot fail, because the same cast already succeeded for
      // mParentLayout.
      return new FragmentPromiseToPayStep1Binding((RelativeLayout) rootView, btnPay, desc,
          etAccountName, etBpNumber, etIBAN, etNAME, etPassportNo, etToAccountNumber,
          inputLayoutAccountNumber, inputLayoutToAccountNumber, ivIconSuccess,
          llAccountNumberBox, llAccouuntTransferView, llIBANVIEW, llPassportView,
          llPaymentsResults, llSlideUp, llToAccountNumber, mParentLayout, pay1, pay2,
          rlAccountContainer, rlToAccountNumberContainer, svPaymentsScrollview, tvAccountNumber,
          tvAmountPaid, tvAmountPaidInfo, tvCancel, tvDate, tvDateInfo, tvPassportInfo,
          tvRefferenceNoPaid, tvRefferenceNoPaidInfo, tvSaveGallery, tvSubmit, tvTop1, tvTop2,
          tvTop3, tvTotalPopup, tvTransactionIdPaid, tvTransactionIdPaidInfo, tvValidateIBAN,
          viewBlur);
    }
    // id still holds the view that was not found, so the message carries its full resource name,
    // for example "com.meltefen:id/tv_submit" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the exception propagates to whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
