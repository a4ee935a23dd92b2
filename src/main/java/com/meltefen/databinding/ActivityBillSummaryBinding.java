/*
 * Binds the views of the activity_bill_summary layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind looks up all 28 required child ids in a fixed order and hands them to the private
 * constructor; a caller holding an already inflated view may call bind directly. The fields are
 * set once and never reassigned, so one instance stays tied to one view tree. A missing id stops
 * construction with an exception naming that id, so no instance ever holds a null view.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;
import com.meltefen.views.NonScrollListView;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies the
 * ViewBinding contract.
 */
public final class ActivityBillSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ViewPager accountSwitchPager;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final LinearLayout llAccountContainer;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as the app's own NonScrollListView, so the layout must declare that class or a subclass
   * for lv_list, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NonScrollListView lvList;

  /**
   * The element with id ti_accountText must be a LinearLayout or subclass, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final LinearLayout tiAccountText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvBroughtForward;

  @NonNull
  public final TextView tvChooseAccountNumber;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCurrentCharges;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvLastPayment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherCharges;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmountDue;

  @NonNull
  public final TextView tvWasteWater;

  @NonNull
  public final TextView tvWater;

  private ActivityBillSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull ViewPager accountSwitchPager,
      @NonNull Button btnSearch, @NonNull EditText etAccount, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llAccountContainer, @NonNull LinearLayout llChooseAccount,
      @NonNull LinearLayout llContainer, @NonNull NonScrollListView lvList,
      @NonNull LinearLayout tiAccountText, @NonNull TextView titleTv,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmountDue,
      @NonNull TextView tvBroughtForward, @NonNull TextView tvChooseAccountNumber,
      @NonNull TextView tvClass, @NonNull TextView tvCurrentCharges,
      @NonNull TextView tvElectricity, @NonNull TextView tvLastPayment, @NonNull TextView tvName,
      @NonNull TextView tvOtherCharges, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPayments, @NonNull TextView tvPeriod, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmountDue, @NonNull TextView tvWasteWater,
      @NonNull TextView tvWater) {
    // Plain field copies; bind has already checked each argument for null, so no check is repeated
    // here.
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountSwitchPager = accountSwitchPager;
    this.btnSearch = btnSearch;
    this.etAccount = etAccount;
    this.ivPdf = ivPdf;
    this.llAccountContainer = llAccountContainer;
    this.llChooseAccount = llChooseAccount;
    this.llContainer = llContainer;
    this.lvList = lvList;
    this.tiAccountText = tiAccountText;
    this.titleTv = titleTv;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountDue = tvAmountDue;
    this.tvBroughtForward = tvBroughtForward;
    this.tvChooseAccountNumber = tvChooseAccountNumber;
    this.tvClass = tvClass;
    this.tvCurrentCharges = tvCurrentCharges;
    this.tvElectricity = tvElectricity;
    this.tvLastPayment = tvLastPayment;
    this.tvName = tvName;
    this.tvOtherCharges = tvOtherCharges;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPayments = tvPayments;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.tvTotalAmountDue = tvTotalAmountDue;
    this.tvWasteWater = tvWasteWater;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, the top of the tree that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityBillSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from the XML, and
    // the caller must attach the root from getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // below by addView instead, after inflate has used parent only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_bill_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // In the attach case bind runs after the root is already added, so a missing id throws while
    // the root sits in parent.
    return bind(root);
  }

  /**
   * Accepts a root view from any source, for example one inflated elsewhere. rootView must be a
   * RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityBillSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it; the block
    // returns only when all 28 lookups succeed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; the error message is built from it.
      id = R.id.accountContainer;
      LinearLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountSwitchPager;
      ViewPager accountSwitchPager = rootView.findViewById(id);
      if (accountSwitchPager == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ll_accountContainer;
      LinearLayout llAccountContainer = rootView.findViewById(id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      LinearLayout llChooseAccount = rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lv_list;
      NonScrollListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.ti_accountText;
      LinearLayout tiAccountText = rootView.findViewById(id);
      if (tiAccountText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amountDue;
      TextView tvAmountDue = rootView.findViewById(id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_broughtForward;
      TextView tvBroughtForward = rootView.findViewById(id);
      if (tvBroughtForward == null) {
        break missingId;
      }

      id = R.id.tv_choose_account_number;
      TextView tvChooseAccountNumber = rootView.findViewById(id);
      if (tvChooseAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_currentCharges;
      TextView tvCurrentCharges = rootView.findViewById(id);
      if (tvCurrentCharges == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_lastPayment;
      TextView tvLastPayment = rootView.findViewById(id);
      if (tvLastPayment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_otherCharges;
      TextView tvOtherCharges = rootView.findViewById(id);
      if (tvOtherCharges == null) {
        break missingId;
      }

      id = R.id.tv_paidAmount;
      TextView tvPaidAmount = rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_payments;
      TextView tvPayments = rootView.findViewById(id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalAmountDue;
      TextView tvTotalAmountDue = rootView.findViewById(id);
      if (tvTotalAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_wasteWater;
      TextView tvWasteWater = rootView.findViewById(id);
      if (tvWasteWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      // Reached only with all 28 views non-null. The cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityBillSummaryBinding((RelativeLayout) rootView, accountContainer,
          accountSwitchPager, btnSearch, etAccount, ivPdf, llAccountContainer, llChooseAccount,
          llContainer, lvList, tiAccountText, titleTv, tvAccountNumber, tvAmountDue,
          tvBroughtForward, tvChooseAccountNumber, tvClass, tvCurrentCharges, tvElectricity,
          tvLastPayment, tvName, tvOtherCharges, tvPaidAmount, tvPayments, tvPeriod, tvTitle,
          tvTotalAmountDue, tvWasteWater, tvWater);
    }
    // Turns the failed int id into its resource name, in package:type/entry form; for a missing
    // tv_name the name ends in id/tv_name. Only the first missing id in lookup order is reported,
    // since the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here rather than returning null, so callers never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
