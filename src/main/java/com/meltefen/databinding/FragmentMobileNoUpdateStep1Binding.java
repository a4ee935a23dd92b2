/*
 * Binds the fragment_mobile_no_update_step1 layout, whose root must be a RelativeLayout, and
 * exposes twenty-four of its views as final fields. These fields hold edit texts, text views,
 * TextInputLayout wrappers, and the LinearLayout and RelativeLayout containers around them.
 * inflate creates the tree and hands it to bind, which looks up twenty-three ids in a fixed order,
 * takes the root itself as mParentLayout, and passes everything to the private constructor. The
 * first id not found ends the lookups and raises a NullPointerException carrying that id's
 * resource name, so a binding is only built when every looked-up view is present.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMobileNoUpdateStep1Binding implements ViewBinding {
  /**
   * Holds the same object as mParentLayout; both come from the one root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Declared as TextView while the other et fields are EditText, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView etToAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutRegorUnreg;

  @NonNull
  public final TextInputLayout inputLayoutToAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutlinkuser;

  @NonNull
  public final LinearLayout llAccouuntTransferView;

  @NonNull
  public final LinearLayout llIBANVIEW;

  @NonNull
  public final LinearLayout llLinkTypeBox;

  @NonNull
  public final LinearLayout llPassportView;

  @NonNull
  public final LinearLayout llToAccountNumber;

  @NonNull
  public final LinearLayout llUserType;

  /**
   * Not found by id: bind fills it with the root itself, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout mParentLayout;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlToAccountNumberContainer;

  @NonNull
  public final TextView tvLinkType;

  @NonNull
  public final TextView tvPassportInfo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvValidateIBAN;

  /**
   * Private; bind is the only caller and has checked each looked-up view for null first.
   */
  private FragmentMobileNoUpdateStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull EditText etAccountName, @NonNull EditText etBpNumber,
      @NonNull EditText etIBAN, @NonNull EditText etNAME, @NonNull EditText etPassportNo,
      @NonNull TextView etToAccountNumber, @NonNull TextInputLayout inputLayoutRegorUnreg,
      @NonNull TextInputLayout inputLayoutToAccountNumber,
      @NonNull TextInputLayout inputLayoutlinkuser, @NonNull LinearLayout llAccouuntTransferView,
      @NonNull LinearLayout llIBANVIEW, @NonNull LinearLayout llLinkTypeBox,
      @NonNull LinearLayout llPassportView, @NonNull LinearLayout llToAccountNumber,
      @NonNull LinearLayout llUserType, @NonNull RelativeLayout mParentLayout,
      @NonNull RelativeLayout rlAccountContainer,
      @NonNull RelativeLayout rlToAccountNumberContainer, @NonNull TextView tvLinkType,
      @NonNull TextView tvPassportInfo, @NonNull TextView tvSubmit, @NonNull TextView tvUserType,
      @NonNull TextView tvValidateIBAN) {
    this.rootView = rootView;
    this.desc = desc;
    this.etAccountName = etAccountName;
    this.etBpNumber = etBpNumber;
    this.etIBAN = etIBAN;
    this.etNAME = etNAME;
    this.etPassportNo = etPassportNo;
    this.etToAccountNumber = etToAccountNumber;
    this.inputLayoutRegorUnreg = inputLayoutRegorUnreg;
    this.inputLayoutToAccountNumber = inputLayoutToAccountNumber;
    this.inputLayoutlinkuser = inputLayoutlinkuser;
    this.llAccouuntTransferView = llAccouuntTransferView;
    this.llIBANVIEW = llIBANVIEW;
    this.llLinkTypeBox = llLinkTypeBox;
    this.llPassportView = llPassportView;
    this.llToAccountNumber = llToAccountNumber;
    this.llUserType = llUserType;
    this.mParentLayout = mParentLayout;
    this.rlAccountContainer = rlAccountContainer;
    this.rlToAccountNumberContainer = rlToAccountNumberContainer;
    this.tvLinkType = tvLinkType;
    this.tvPassportInfo = tvPassportInfo;
    this.tvSubmit = tvSubmit;
    this.tvUserType = tvUserType;
    this.tvValidateIBAN = tvValidateIBAN;
  }

  /**
   * Returns the RelativeLayout root, the same instance as mParentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMobileNoUpdateStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false; parent, if given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_mobile_no_update_step1, parent, false);
    // attachToParent true with a null parent fails at addView, since parent is dereferenced in
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be attached, so a missing view still throws while the
    // root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each findViewById result is cast to the declared type on assignment; a view with the
    // expected id but another class throws ClassCastException instead of breaking out.
    missingId: {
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
      // The TextView type accepts an EditText or any other TextView subclass under this id.
      TextView etToAccountNumber = rootView.findViewById(id);
      if (etToAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegorUnreg;
      TextInputLayout inputLayoutRegorUnreg = rootView.findViewById(id);
      if (inputLayoutRegorUnreg == null) {
        break missingId;
      }

      id = R.id.inputLayoutTo_Account_Number;
      TextInputLayout inputLayoutToAccountNumber = rootView.findViewById(id);
      if (inputLayoutToAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutlinkuser;
      TextInputLayout inputLayoutlinkuser = rootView.findViewById(id);
      if (inputLayoutlinkuser == null) {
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

      id = R.id.ll_link_type_box;
      LinearLayout llLinkTypeBox = rootView.findViewById(id);
      if (llLinkTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_passport_view;
      LinearLayout llPassportView = rootView.findViewById(id);
      if (llPassportView == null) {
        break missingId;
      }

      id = R.id.ll_To_Account_Number;
      LinearLayout llToAccountNumber = rootView.findViewById(id);
      if (llToAccountNumber == null) {
        break missingId;
      }

      id = R.id.ll_user_type;
      LinearLayout llUserType = rootView.findViewById(id);
      if (llUserType == null) {
        break missingId;
      }

      // The root is cast here, between the sixteenth and seventeenth lookups, so a
      // non-RelativeLayout root throws ClassCastException before rl_accountContainer and the later
      // ids are checked, while a missing id among the first sixteen is still reported first.
      RelativeLayout mParentLayout = (RelativeLayout) rootView;

      // Example: with ll_user_type present and rl_accountContainer absent, sixteen lookups
      // succeed, the root cast passes, id holds R.id.rl_accountContainer, and the exception
      // message ends with id/rl_accountContainer.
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

      id = R.id.tv_link_type;
      TextView tvLinkType = rootView.findViewById(id);
      if (tvLinkType == null) {
        break missingId;
      }

      id = R.id.tv_passport_info;
      TextView tvPassportInfo = rootView.findViewById(id);
      if (tvPassportInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_validateIBAN;
      TextView tvValidateIBAN = rootView.findViewById(id);
      if (tvValidateIBAN == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; it already passed the same cast into
      // mParentLayout, so this one cannot fail.
      return new FragmentMobileNoUpdateStep1Binding((RelativeLayout) rootView, desc, etAccountName,
          etBpNumber, etIBAN, etNAME, etPassportNo, etToAccountNumber, inputLayoutRegorUnreg,
          inputLayoutToAccountNumber, inputLayoutlinkuser, llAccouuntTransferView, llIBANVIEW,
          llLinkTypeBox, llPassportView, llToAccountNumber, llUserType, mParentLayout,
          rlAccountContainer, rlToAccountNumberContainer, tvLinkType, tvPassportInfo, tvSubmit,
          tvUserType, tvValidateIBAN);
    }
    // Only the first missing view is named, so adding one id to the layout can expose the next
    // absent one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
