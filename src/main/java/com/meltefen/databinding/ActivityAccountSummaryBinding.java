/*
 * Binds the account summary layout. inflate builds the view tree and hands it to bind, which finds
 * twenty child views by ID in field order and passes them, with the LinearLayout root, to the
 * private constructor. A missing view stops binding with a NullPointerException naming that view,
 * so any returned instance holds non-null references to every bound view, which callers read
 * through the public fields.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityAccountSummaryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPaynow;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final LinearLayout llAccountContainer;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout tiAccountText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccountClass;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBusinessNoInfo;

  @NonNull
  public final TextView tvChooseAccountNumber;

  @NonNull
  public final TextView tvLastPayment;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPartnerNumber;

  @NonNull
  public final TextView tvPaymentDue;

  @NonNull
  public final TextView tvServiceCentre;

  @NonNull
  public final TextView tvViewBill;

  /**
   * Only bind calls this, and only once every argument has been found, so no field is ever null.
   */
  private ActivityAccountSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPaynow,
      @NonNull Button btnSearch, @NonNull EditText etAccount, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPdf, @NonNull LinearLayout llAccountContainer,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout tiAccountText, @NonNull TextView titleTv,
      @NonNull TextView tvAccountClass, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBusinessNoInfo, @NonNull TextView tvChooseAccountNumber,
      @NonNull TextView tvLastPayment, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPartnerNumber, @NonNull TextView tvPaymentDue,
      @NonNull TextView tvServiceCentre, @NonNull TextView tvViewBill) {
    this.rootView = rootView;
    this.btnPaynow = btnPaynow;
    this.btnSearch = btnSearch;
    this.etAccount = etAccount;
    this.ivIcon = ivIcon;
    this.ivPdf = ivPdf;
    this.llAccountContainer = llAccountContainer;
    this.llChooseAccount = llChooseAccount;
    this.llContainer = llContainer;
    this.tiAccountText = tiAccountText;
    this.titleTv = titleTv;
    this.tvAccountClass = tvAccountClass;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBusinessNoInfo = tvBusinessNoInfo;
    this.tvChooseAccountNumber = tvChooseAccountNumber;
    this.tvLastPayment = tvLastPayment;
    this.tvOwnerName = tvOwnerName;
    this.tvPartnerNumber = tvPartnerNumber;
    this.tvPaymentDue = tvPaymentDue;
    this.tvServiceCentre = tvServiceCentre;
    this.tvViewBill = tvViewBill;
  }

  /**
   * Returns the same root object that bind received, narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, which makes inflate return the new root instead of
    // parent. parent is still passed so the root gets layout parameters of parent's type.
    View root = inflater.inflate(R.layout.activity_account_summary, parent, false);
    // Attaching by hand keeps the order inflate, add, bind; parent must be non-null on this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all twenty IDs, such as a root inflated elsewhere, as
   * long as the root itself is a LinearLayout.
   */
  @NonNull
  public static ActivityAccountSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for all twenty checks. A break from any check falls
    // through to the throw below with id still holding the ID that failed, while full success
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_paynow;
      // findViewById is generic, so the declared type here decides the cast. A view with this ID
      // that is not a TextView makes this assignment throw ClassCastException rather than yield
      // null, and that exception carries no view name.
      TextView btnPaynow = rootView.findViewById(id);
      if (btnPaynow == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      // This ID is bound as a LinearLayout, so the view carrying it must be a LinearLayout or a
      // subclass.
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

      id = R.id.tv_accountClass;
      TextView tvAccountClass = rootView.findViewById(id);
      if (tvAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_business_no_info;
      TextView tvBusinessNoInfo = rootView.findViewById(id);
      if (tvBusinessNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_choose_account_number;
      TextView tvChooseAccountNumber = rootView.findViewById(id);
      if (tvChooseAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_lastPayment;
      TextView tvLastPayment = rootView.findViewById(id);
      if (tvLastPayment == null) {
        break missingId;
      }

      id = R.id.tv_ownerName;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_partnerNumber;
      TextView tvPartnerNumber = rootView.findViewById(id);
      if (tvPartnerNumber == null) {
        break missingId;
      }

      id = R.id.tv_paymentDue;
      TextView tvPaymentDue = rootView.findViewById(id);
      if (tvPaymentDue == null) {
        break missingId;
      }

      id = R.id.tv_serviceCentre;
      TextView tvServiceCentre = rootView.findViewById(id);
      if (tvServiceCentre == null) {
        break missingId;
      }

      id = R.id.tv_view_bill;
      TextView tvViewBill = rootView.findViewById(id);
      if (tvViewBill == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityAccountSummaryBinding((LinearLayout) rootView, btnPaynow, btnSearch,
          etAccount, ivIcon, ivPdf, llAccountContainer, llChooseAccount, llContainer,
          tiAccountText, titleTv, tvAccountClass, tvAccountNumber, tvBusinessNoInfo,
          tvChooseAccountNumber, tvLastPayment, tvOwnerName, tvPartnerNumber, tvPaymentDue,
          tvServiceCentre, tvViewBill);
    }
    // Worked case: if the first fifteen views are found and tv_ownerName is not, id equals
    // R.id.tv_ownerName here. The message then reads "Missing required view with ID: " followed by
    // its full name ending in ":id/tv_ownerName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
