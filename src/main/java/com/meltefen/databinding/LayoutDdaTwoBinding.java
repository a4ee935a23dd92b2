/*
 * Gives typed access to the forty-two child views of the layout_dda_two layout and its
 * RelativeLayout root. Control runs from either inflate overload, which inflates
 * R.layout.layout_dda_two without attaching it, optionally adds it to the parent, then calls bind.
 * bind searches the root for each id in the order the fields are declared and abandons the search
 * at the first null, throwing with that view's resource name. Otherwise it passes the root and all
 * forty-two views to the private constructor. Instances share no state; each holds final
 * references into one view tree.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutDdaTwoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; every other field refers to a view that bind found
   * by searching beneath this one, so all of them belong to the same tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CheckBox, so its checked state can be read or changed through this field with no further
   * cast.
   */
  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final TextView col1;

  @NonNull
  public final LinearLayout contractDetailsLayout;

  /**
   * Only the ListView reference is held here; nothing in this class sets an adapter, so filling
   * its rows is up to the code that uses the binding.
   */
  @NonNull
  public final ListView ddaPlanListview;

  @NonNull
  public final EditText etAccountType;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etReqType;

  @NonNull
  public final TextInputLayout inputLayoutAccType;

  @NonNull
  public final TextInputLayout inputLayoutCustomerType2;

  @NonNull
  public final TextInputLayout inputLayoutReqType;

  @NonNull
  public final LinearLayout ipListviewLl;

  @NonNull
  public final ImageView ivIconSuccess;

  @NonNull
  public final LinearLayout llAccType;

  @NonNull
  public final LinearLayout llMeterType;

  @NonNull
  public final LinearLayout llReqType;

  @NonNull
  public final LinearLayout llTermsCondition;

  /**
   * Typed ScrollView, so calls such as scrollTo or fullScroll can be made on it directly.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * Found with R.id.title_tv, the same id LayoutDdaOneBinding looks up; each bind searches only
   * beneath its own root, so the two layouts never reach each other's title view.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountClass;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBpNumber;

  @NonNull
  public final TextView tvComments;

  /**
   * Despite the tv prefix this is an EditText, so the layout element with id tv_customer_name must
   * be an EditText or subclass; tvIban and tvRequestedAmount follow the same pattern.
   */
  @NonNull
  public final EditText tvCustomerName;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvEid;

  @NonNull
  public final TextView tvEligibleAmount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final EditText tvIban;

  @NonNull
  public final TextView tvInstallEndDate;

  @NonNull
  public final TextView tvInstallStartDate;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvReqType;

  @NonNull
  public final EditText tvRequestedAmount;

  @NonNull
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvSubmitDDA;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Takes the root and then the forty-two children in field declaration order; many parameters
   * share a type, such as the TextViews, so two swapped arguments in bind would still compile and
   * bind the wrong views; keep both orders aligned.
   */
  private LayoutDdaTwoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTerms,
      @NonNull TextView col1, @NonNull LinearLayout contractDetailsLayout,
      @NonNull ListView ddaPlanListview, @NonNull EditText etAccountType,
      @NonNull EditText etReason, @NonNull EditText etReqType,
      @NonNull TextInputLayout inputLayoutAccType,
      @NonNull TextInputLayout inputLayoutCustomerType2,
      @NonNull TextInputLayout inputLayoutReqType, @NonNull LinearLayout ipListviewLl,
      @NonNull ImageView ivIconSuccess, @NonNull LinearLayout llAccType,
      @NonNull LinearLayout llMeterType, @NonNull LinearLayout llReqType,
      @NonNull LinearLayout llTermsCondition, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView titleTv, @NonNull TextView tvAccountClass,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountType, @NonNull TextView tvAmountDue, @NonNull TextView tvArea,
      @NonNull TextView tvBankDetails, @NonNull TextView tvBankName, @NonNull TextView tvBpNumber,
      @NonNull TextView tvComments, @NonNull EditText tvCustomerName,
      @NonNull TextView tvCustomerType, @NonNull TextView tvEid,
      @NonNull TextView tvEligibleAmount, @NonNull TextView tvEmail, @NonNull EditText tvIban,
      @NonNull TextView tvInstallEndDate, @NonNull TextView tvInstallStartDate,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvReqType,
      @NonNull EditText tvRequestedAmount, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvSubmitDDA, @NonNull TextView tvTermsCondition) {
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.col1 = col1;
    this.contractDetailsLayout = contractDetailsLayout;
    this.ddaPlanListview = ddaPlanListview;
    this.etAccountType = etAccountType;
    this.etReason = etReason;
    this.etReqType = etReqType;
    this.inputLayoutAccType = inputLayoutAccType;
    this.inputLayoutCustomerType2 = inputLayoutCustomerType2;
    this.inputLayoutReqType = inputLayoutReqType;
    this.ipListviewLl = ipListviewLl;
    this.ivIconSuccess = ivIconSuccess;
    this.llAccType = llAccType;
    this.llMeterType = llMeterType;
    this.llReqType = llReqType;
    this.llTermsCondition = llTermsCondition;
    this.sa2Scrollview = sa2Scrollview;
    this.titleTv = titleTv;
    this.tvAccountClass = tvAccountClass;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvAmountDue = tvAmountDue;
    this.tvArea = tvArea;
    this.tvBankDetails = tvBankDetails;
    this.tvBankName = tvBankName;
    this.tvBpNumber = tvBpNumber;
    this.tvComments = tvComments;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerType = tvCustomerType;
    this.tvEid = tvEid;
    this.tvEligibleAmount = tvEligibleAmount;
    this.tvEmail = tvEmail;
    this.tvIban = tvIban;
    this.tvInstallEndDate = tvInstallEndDate;
    this.tvInstallStartDate = tvInstallStartDate;
    this.tvMobileNumber = tvMobileNumber;
    this.tvReqType = tvReqType;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvSubmitDDA = tvSubmitDDA;
    this.tvTermsCondition = tvTermsCondition;
  }

  /**
   * Returns the RelativeLayout that bind was given; for the inflate overloads that is the newly
   * inflated top view, which must be placed in a window or parent before any bound view is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no LayoutParams from its layout_ attributes until
   * the caller adds it to a container.
   */
  @NonNull
  public static LayoutDdaTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDdaTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can turn the root's layout_ attributes into
    // matching LayoutParams; attachToRoot is false so the call returns the layout's own root,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_dda_two, parent, false);
    // Attachment happens here by hand, so attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDdaTwoBinding bind(@NonNull View rootView) {
    // Reassigned before every findViewById so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each break jumps past the return to the throw below, so the lookups stop at the first
    // missing view and later ones are never tried. For example, if both tv_email and tv_Iban are
    // absent, the first thirty-two lookups succeed, the thirty-third for tv_email finds null, and
    // only tv_email is named; tv_Iban is reported only once tv_email exists.
    missingId: {
      id = R.id.cb_terms;
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.col1;
      TextView col1 = rootView.findViewById(id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.contract_details_layout;
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.dda_plan_listview;
      ListView ddaPlanListview = rootView.findViewById(id);
      if (ddaPlanListview == null) {
        break missingId;
      }

      // The R.id names keep the layout's mixed case, as in et_account_Type and tv_account_Type;
      // these constants are case-sensitive Java identifiers, so they must match the ids exactly as
      // spelled in the layout.
      id = R.id.et_account_Type;
      EditText etAccountType = rootView.findViewById(id);
      if (etAccountType == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_req_Type;
      EditText etReqType = rootView.findViewById(id);
      if (etReqType == null) {
        break missingId;
      }

      id = R.id.inputLayoutAccType;
      TextInputLayout inputLayoutAccType = rootView.findViewById(id);
      if (inputLayoutAccType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType2;
      TextInputLayout inputLayoutCustomerType2 = rootView.findViewById(id);
      if (inputLayoutCustomerType2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutReqType;
      TextInputLayout inputLayoutReqType = rootView.findViewById(id);
      if (inputLayoutReqType == null) {
        break missingId;
      }

      id = R.id.ip_listview_ll;
      LinearLayout ipListviewLl = rootView.findViewById(id);
      if (ipListviewLl == null) {
        break missingId;
      }

      id = R.id.iv_icon_success;
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.id.ll_accType;
      LinearLayout llAccType = rootView.findViewById(id);
      if (llAccType == null) {
        break missingId;
      }

      id = R.id.ll_meterType;
      LinearLayout llMeterType = rootView.findViewById(id);
      if (llMeterType == null) {
        break missingId;
      }

      id = R.id.ll_reqType;
      LinearLayout llReqType = rootView.findViewById(id);
      if (llReqType == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_account_class;
      TextView tvAccountClass = rootView.findViewById(id);
      if (tvAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_account_holder_name;
      TextView tvAccountHolderName = rootView.findViewById(id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_Type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount_due;
      TextView tvAmountDue = rootView.findViewById(id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bank_details;
      TextView tvBankDetails = rootView.findViewById(id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bp_number;
      TextView tvBpNumber = rootView.findViewById(id);
      if (tvBpNumber == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      // Assigned to an EditText variable, so if the element with this id is a plain TextView, the
      // cast from findViewById's generic result fails here with ClassCastException rather than
      // yielding null.
      id = R.id.tv_customer_name;
      EditText tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customerType;
      TextView tvCustomerType = rootView.findViewById(id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_eid;
      TextView tvEid = rootView.findViewById(id);
      if (tvEid == null) {
        break missingId;
      }

      id = R.id.tv_eligible_amount;
      TextView tvEligibleAmount = rootView.findViewById(id);
      if (tvEligibleAmount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_Iban;
      EditText tvIban = rootView.findViewById(id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tv_install_end_date;
      TextView tvInstallEndDate = rootView.findViewById(id);
      if (tvInstallEndDate == null) {
        break missingId;
      }

      id = R.id.tv_install_start_date;
      TextView tvInstallStartDate = rootView.findViewById(id);
      if (tvInstallStartDate == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_req_Type;
      TextView tvReqType = rootView.findViewById(id);
      if (tvReqType == null) {
        break missingId;
      }

      id = R.id.tv_requested_amount;
      EditText tvRequestedAmount = rootView.findViewById(id);
      if (tvRequestedAmount == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_head;
      TextView tvRequiredDocHead = rootView.findViewById(id);
      if (tvRequiredDocHead == null) {
        break missingId;
      }

      id = R.id.tv_submitDDA;
      TextView tvSubmitDDA = rootView.findViewById(id);
      if (tvSubmitDDA == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups found a view; the RelativeLayout cast still throws
      // ClassCastException if bind was handed a root of another type.
      return new LayoutDdaTwoBinding((RelativeLayout) rootView, cbTerms, col1,
          contractDetailsLayout, ddaPlanListview, etAccountType, etReason, etReqType,
          inputLayoutAccType, inputLayoutCustomerType2, inputLayoutReqType, ipListviewLl,
          ivIconSuccess, llAccType, llMeterType, llReqType, llTermsCondition, sa2Scrollview,
          titleTv, tvAccountClass, tvAccountHolderName, tvAccountNumber, tvAccountType, tvAmountDue,
          tvArea, tvBankDetails, tvBankName, tvBpNumber, tvComments, tvCustomerName, tvCustomerType,
          tvEid, tvEligibleAmount, tvEmail, tvIban, tvInstallEndDate, tvInstallStartDate,
          tvMobileNumber, tvReqType, tvRequestedAmount, tvRequiredDocHead, tvSubmitDDA,
          tvTermsCondition);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the layout element, such as the tv_email entry in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
