/*
 * Binds the activity_quick_pay layout, whose root is a RelativeLayout, to twenty-one typed fields:
 * entry fields for the amount and the email, a terms checkbox, a pay control, text labels, four
 * paymess containers and three plain views. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child by id in the order the fields are declared. On the first
 * failure it stops and throws a NullPointerException built from that id's resource name. The
 * holder is immutable once built, so it reflects the hierarchy as it was bound and is not
 * refreshed if views are added or removed later.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityQuickPayBinding implements ViewBinding {
  /**
   * The root of the layout; it is exposed typed as RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnPay is declared as a TextView, so any TextView or subclass of it with id btn_pay satisfies
   * bind.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText etAmountToPay;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout llPaymentInfo;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final LinearLayout paymess1;

  @NonNull
  public final LinearLayout paymess2;

  @NonNull
  public final LinearLayout paymess3;

  @NonNull
  public final LinearLayout paymess4;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvActNo;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * view1, view2 and view3 are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The constructor is private, so arguments reach it only from bind, after each one has been
   * checked against null.
   */
  private ActivityQuickPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull CheckBox cbTerms, @NonNull EditText etAmountToPay, @NonNull EditText etEmailId,
      @NonNull RelativeLayout infoRl, @NonNull ImageView ivAlert,
      @NonNull LinearLayout llPaymentInfo, @NonNull LinearLayout llTermsCondition,
      @NonNull LinearLayout paymess1, @NonNull LinearLayout paymess2,
      @NonNull LinearLayout paymess3, @NonNull LinearLayout paymess4, @NonNull TextView titleTv,
      @NonNull TextView tvActNo, @NonNull TextView tvImportant, @NonNull TextView tvLastDate,
      @NonNull TextView tvSpecial, @NonNull TextView tvTermsCondition, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbTerms = cbTerms;
    this.etAmountToPay = etAmountToPay;
    this.etEmailId = etEmailId;
    this.infoRl = infoRl;
    this.ivAlert = ivAlert;
    this.llPaymentInfo = llPaymentInfo;
    this.llTermsCondition = llTermsCondition;
    this.paymess1 = paymess1;
    this.paymess2 = paymess2;
    this.paymess3 = paymess3;
    this.paymess4 = paymess4;
    this.titleTv = titleTv;
    this.tvActNo = tvActNo;
    this.tvImportant = tvImportant;
    this.tvLastDate = tvLastDate;
    this.tvSpecial = tvSpecial;
    this.tvTermsCondition = tvTermsCondition;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither resolves layout params against a parent nor attaches the root
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the inflated root and not the parent; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_quick_pay, parent, false);
    // addView runs only when asked, and then parent must be non-null, or a NullPointerException is
    // thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup a single exit to the throw below; success leaves
    // the method through the return at its end.
    missingId: {
      id = R.id.btn_pay;
      // The generic findViewById result is cast on assignment, so a view of an unexpected class
      // throws ClassCastException here rather than breaking to the missing-view message.
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.et_amountToPay;
      EditText etAmountToPay = rootView.findViewById(id);
      if (etAmountToPay == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ll_payment_info;
      LinearLayout llPaymentInfo = rootView.findViewById(id);
      if (llPaymentInfo == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.paymess1;
      LinearLayout paymess1 = rootView.findViewById(id);
      if (paymess1 == null) {
        break missingId;
      }

      id = R.id.paymess2;
      LinearLayout paymess2 = rootView.findViewById(id);
      if (paymess2 == null) {
        break missingId;
      }

      id = R.id.paymess3;
      LinearLayout paymess3 = rootView.findViewById(id);
      if (paymess3 == null) {
        break missingId;
      }

      id = R.id.paymess4;
      LinearLayout paymess4 = rootView.findViewById(id);
      if (paymess4 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_act_no;
      TextView tvActNo = rootView.findViewById(id);
      if (tvActNo == null) {
        break missingId;
      }

      id = R.id.tv_important;
      TextView tvImportant = rootView.findViewById(id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type fails with
      // ClassCastException only after every child was found.
      return new ActivityQuickPayBinding((RelativeLayout) rootView, btnPay, cbTerms,
          etAmountToPay, etEmailId, infoRl, ivAlert, llPaymentInfo, llTermsCondition, paymess1,
          paymess2, paymess3, paymess4, titleTv, tvActNo, tvImportant, tvLastDate, tvSpecial,
          tvTermsCondition, view1, view2, view3);
    }
    // The name of the failing id goes into the message. For example, if paymess2 and view3 are
    // both absent, paymess2 is checked earlier, so it alone is named and view3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
