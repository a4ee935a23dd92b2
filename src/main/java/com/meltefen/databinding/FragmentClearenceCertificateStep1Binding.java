/*
 * Binds the views of the fragment_clearence_certificate_step1 layout into one object with a public
 * final field per view. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up forty-seven child views by id in a fixed order, stops at the first one missing and
 * throws with its resource name, and otherwise passes every view to the private constructor. The
 * root appears twice: as the private rootView returned by getRoot and as the public mParentLayout,
 * which are the same RelativeLayout object.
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

public final class FragmentClearenceCertificateStep1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPay;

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
   * Typed TextView, unlike the EditText fields before it, so bind accepts any TextView, EditText
   * included, under et_To_Account_Number, and callers see only the TextView API.
   */
  @NonNull
  public final TextView etToAccountNumber;

  /**
   * This and the next two fields are TextInputLayout from the Material components library; a view
   * of any other class under their ids makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutToAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutsecurityDeposit;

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
  public final LinearLayout llSecurityDepositBox;

  @NonNull
  public final LinearLayout llSlideUp;

  @NonNull
  public final LinearLayout llToAccountNumber;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object as rootView
   * and as getRoot's result.
   */
  @NonNull
  public final RelativeLayout mParentLayout;

  @NonNull
  public final ImageView pay1;

  @NonNull
  public final ImageView pay11;

  @NonNull
  public final ImageView pay2;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlSecurityDepositContainer;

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

  /**
   * Typed ImageView despite its prefix, so the view under tv_cancel must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView tvCancel;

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
  public final TextView tvSecurityDeposit;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransactionIdPaid;

  @NonNull
  public final TextView tvTransactionIdPaidInfo;

  @NonNull
  public final TextView tvValidateIBAN;

  /**
   * Typed as plain View, so a view of any class under view_blur passes bind without a cast.
   */
  @NonNull
  public final View viewBlur;

  /**
   * Private; bind is its only caller. Parameters arrive in the order bind lists them, and many
   * share a type, so the compiler cannot catch two same-typed arguments being swapped.
   */
  private FragmentClearenceCertificateStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPay, @NonNull TextView desc, @NonNull EditText etAccountName,
      @NonNull EditText etBpNumber, @NonNull EditText etIBAN, @NonNull EditText etNAME,
      @NonNull EditText etPassportNo, @NonNull TextView etToAccountNumber,
      @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutToAccountNumber,
      @NonNull TextInputLayout inputLayoutsecurityDeposit, @NonNull ImageView ivIconSuccess,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llAccouuntTransferView,
      @NonNull LinearLayout llIBANVIEW, @NonNull LinearLayout llPassportView,
      @NonNull LinearLayout llPaymentsResults, @NonNull LinearLayout llSecurityDepositBox,
      @NonNull LinearLayout llSlideUp, @NonNull LinearLayout llToAccountNumber,
      @NonNull RelativeLayout mParentLayout, @NonNull ImageView pay1, @NonNull ImageView pay11,
      @NonNull ImageView pay2, @NonNull RelativeLayout rlAccountContainer,
      @NonNull RelativeLayout rlSecurityDepositContainer,
      @NonNull RelativeLayout rlToAccountNumberContainer,
      @NonNull ScrollView svPaymentsScrollview, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvAmountPaidInfo, @NonNull ImageView tvCancel,
      @NonNull TextView tvDate, @NonNull TextView tvDateInfo, @NonNull TextView tvPassportInfo,
      @NonNull TextView tvRefferenceNoPaid, @NonNull TextView tvRefferenceNoPaidInfo,
      @NonNull TextView tvSaveGallery, @NonNull TextView tvSecurityDeposit,
      @NonNull TextView tvSubmit, @NonNull TextView tvTop1, @NonNull TextView tvTop2,
      @NonNull TextView tvTop3, @NonNull TextView tvTotal, @NonNull TextView tvTransactionIdPaid,
      @NonNull TextView tvTransactionIdPaidInfo, @NonNull TextView tvValidateIBAN,
      @NonNull View viewBlur) {
    // Each field is assigned once here and, being final, never changes, so a binding always refers
    // to the views it was built with.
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
    this.inputLayoutsecurityDeposit = inputLayoutsecurityDeposit;
    this.ivIconSuccess = ivIconSuccess;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llAccouuntTransferView = llAccouuntTransferView;
    this.llIBANVIEW = llIBANVIEW;
    this.llPassportView = llPassportView;
    this.llPaymentsResults = llPaymentsResults;
    this.llSecurityDepositBox = llSecurityDepositBox;
    this.llSlideUp = llSlideUp;
    this.llToAccountNumber = llToAccountNumber;
    this.mParentLayout = mParentLayout;
    this.pay1 = pay1;
    this.pay11 = pay11;
    this.pay2 = pay2;
    this.rlAccountContainer = rlAccountContainer;
    this.rlSecurityDepositContainer = rlSecurityDepositContainer;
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
    this.tvSecurityDeposit = tvSecurityDeposit;
    this.tvSubmit = tvSubmit;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.tvTotal = tvTotal;
    this.tvTransactionIdPaid = tvTransactionIdPaid;
    this.tvTransactionIdPaidInfo = tvTransactionIdPaidInfo;
    this.tvValidateIBAN = tvValidateIBAN;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearenceCertificateStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearenceCertificateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a given
    // parent still supplies the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_clearence_certificate_step1, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, provided it is a RelativeLayout with all
   * forty-seven ids somewhere beneath it.
   */
  @NonNull
  public static FragmentClearenceCertificateStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still holding the id of the lookup
    // that failed; lookups after it are never tried.
    missingId: {
      // If rootView is null, this first findViewById throws NullPointerException, so a null root
      // never reaches the error path.
      id = R.id.btn_pay;
      LinearLayout btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each id may sit at any depth of
      // the layout.
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // Assigning the result to an EditText casts it, so a view of another class under this id
      // throws ClassCastException instead of breaking to the error path.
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
      TextView etToAccountNumber = rootView.findViewById(id);
      if (etToAccountNumber == null) {
        break missingId;
      }

      // R.id names must match the layout ids exactly, including case and underscores, as in
      // inputLayoutTo_Account_Number; if the layout renames an id, the R field no longer exists
      // and this line fails to compile.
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

      id = R.id.inputLayoutsecurityDeposit;
      TextInputLayout inputLayoutsecurityDeposit = rootView.findViewById(id);
      if (inputLayoutsecurityDeposit == null) {
        break missingId;
      }

      id = R.id.iv_icon_success;
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      // Order only affects reporting: when several views are missing, the message names the
      // earliest in this sequence. With ll_slideUp and tv_total both absent, the exception names
      // ll_slideUp.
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

      // Views set to GONE or INVISIBLE are still in the tree and are found, so only removing a
      // view from the layout leads to the error path.
      id = R.id.ll_payments_results;
      LinearLayout llPaymentsResults = rootView.findViewById(id);
      if (llPaymentsResults == null) {
        break missingId;
      }

      id = R.id.ll_securityDepositBox;
      LinearLayout llSecurityDepositBox = rootView.findViewById(id);
      if (llSecurityDepositBox == null) {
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

      // Taken by a cast instead of a lookup, so id is not updated and no null check is needed. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout mParentLayout = (RelativeLayout) rootView;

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

      id = R.id.rl_accountContainer;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rl_securityDepositContainer;
      RelativeLayout rlSecurityDepositContainer = rootView.findViewById(id);
      if (rlSecurityDepositContainer == null) {
        break missingId;
      }

      id = R.id.rl_To_Account_NumberContainer;
      RelativeLayout rlToAccountNumberContainer = rootView.findViewById(id);
      if (rlToAccountNumberContainer == null) {
        break missingId;
      }

      // Needs the framework ScrollView or a subclass; a NestedScrollView under this id would fail
      // the cast, since it does not extend ScrollView.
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

      // Declared ImageView, so the layout must place an ImageView or a subclass under tv_cancel,
      // whatever the id's prefix suggests.
      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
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

      id = R.id.tv_securityDeposit;
      TextView tvSecurityDeposit = rootView.findViewById(id);
      if (tvSecurityDeposit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tv_top1, tv_top2 and tv_top3 are separate required lookups; lacking any one aborts the
      // whole bind even when the others exist.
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

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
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

      // View needs no narrowing, so this lookup can fail only by the view being absent, never by
      // its class.
      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as mParentLayout, so both constructor slots
      // receive the same object. Keep the argument order in step with the constructor: swapping
      // tvTop1 and tvTop2 would still compile but bind each field to the other's view.
      return new FragmentClearenceCertificateStep1Binding((RelativeLayout) rootView, btnPay, desc,
          etAccountName, etBpNumber, etIBAN, etNAME, etPassportNo, etToAccountNumber,
          inputLayoutAccountNumber, inputLayoutToAccountNumber, inputLayoutsecurityDeposit,
          ivIconSuccess, llAccountNumberBox, llAccouuntTransferView, llIBANVIEW, llPassportView,
          llPaymentsResults, llSecurityDepositBox, llSlideUp, llToAccountNumber, mParentLayout,
          pay1, pay11, pay2, rlAccountContainer, rlSecurityDepositContainer,
          rlToAccountNumberContainer, svPaymentsScrollview, tvAccountNumber, tvAmountPaid,
          tvAmountPaidInfo, tvCancel, tvDate, tvDateInfo, tvPassportInfo, tvRefferenceNoPaid,
          tvRefferenceNoPaidInfo, tvSaveGallery, tvSecurityDeposit, tvSubmit, tvTop1, tvTop2,
          tvTop3, tvTotal, tvTransactionIdPaid, tvTransactionIdPaidInfo, tvValidateIBAN, viewBlur);
    }
    // If only view_blur is absent, the forty-six lookups before it succeed, and id holds
    // R.id.view_blur when this runs. getResourceName then yields its full name in the form
    // package:id/view_blur.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
