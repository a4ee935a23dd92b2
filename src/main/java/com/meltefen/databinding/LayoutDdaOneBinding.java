/*
 * Holds typed references to the thirteen child views of the layout_dda_one layout and its
 * RelativeLayout root. Either inflate overload builds the tree from R.layout.layout_dda_one and
 * hands it to bind. bind finds each child by id in field order and throws at the first absent one;
 * if every child is found, it passes them all to the private constructor, whose final fields tie
 * the binding to that one tree.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.utils.FormsTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutDdaOneBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts whatever view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acctNumLl;

  @NonNull
  public final LinearLayout eidLl;

  /**
   * Typed FormsTextInputEditText, so the elements with ids et_acc_number, et_id_number and
   * et_passport must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FormsTextInputEditText etAccNumber;

  @NonNull
  public final FormsTextInputEditText etIdNumber;

  @NonNull
  public final FormsTextInputEditText etPassport;

  @NonNull
  public final TextInputLayout inputLayoutPurposeUse;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llPurposeUse;

  @NonNull
  public final LinearLayout passportLl;

  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvStep1Proceed;

  private LayoutDdaOneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout acctNumLl,
      @NonNull LinearLayout eidLl, @NonNull FormsTextInputEditText etAccNumber,
      @NonNull FormsTextInputEditText etIdNumber, @NonNull FormsTextInputEditText etPassport,
      @NonNull TextInputLayout inputLayoutPurposeUse, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llPurposeUse, @NonNull LinearLayout passportLl,
      @NonNull RelativeLayout rlIdType, @NonNull TextView titleTv, @NonNull TextView tvIdType,
      @NonNull TextView tvStep1Proceed) {
    this.rootView = rootView;
    this.acctNumLl = acctNumLl;
    this.eidLl = eidLl;
    this.etAccNumber = etAccNumber;
    this.etIdNumber = etIdNumber;
    this.etPassport = etPassport;
    this.inputLayoutPurposeUse = inputLayoutPurposeUse;
    this.ivInfo = ivInfo;
    this.llPurposeUse = llPurposeUse;
    this.passportLl = passportLl;
    this.rlIdType = rlIdType;
    this.titleTv = titleTv;
    this.tvIdType = tvIdType;
    this.tvStep1Proceed = tvStep1Proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDdaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDdaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can turn the root's layout_ attributes into
    // LayoutParams; attachToRoot stays false so inflate returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_dda_one, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDdaOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and every break jumps past the return to the throw, so the
    // message names the first view that was missing. For example, if et_passport is absent, the
    // first four lookups succeed, the fifth finds null, id holds R.id.et_passport and that entry
    // is reported.
    missingId: {
      id = R.id.acct_num_ll;
      LinearLayout acctNumLl = rootView.findViewById(id);
      if (acctNumLl == null) {
        break missingId;
      }

      id = R.id.eid_ll;
      LinearLayout eidLl = rootView.findViewById(id);
      if (eidLl == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      FormsTextInputEditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      FormsTextInputEditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_passport;
      FormsTextInputEditText etPassport = rootView.findViewById(id);
      if (etPassport == null) {
        break missingId;
      }

      id = R.id.inputLayoutPurposeUse;
      TextInputLayout inputLayoutPurposeUse = rootView.findViewById(id);
      if (inputLayoutPurposeUse == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_purposeUse;
      LinearLayout llPurposeUse = rootView.findViewById(id);
      if (llPurposeUse == null) {
        break missingId;
      }

      id = R.id.passport_ll;
      LinearLayout passportLl = rootView.findViewById(id);
      if (passportLl == null) {
        break missingId;
      }

      id = R.id.rl_idType;
      RelativeLayout rlIdType = rootView.findViewById(id);
      if (rlIdType == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_step1_proceed;
      TextView tvStep1Proceed = rootView.findViewById(id);
      if (tvStep1Proceed == null) {
        break missingId;
      }

      // Even with all thirteen children found, this cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new LayoutDdaOneBinding((RelativeLayout) rootView, acctNumLl, eidLl, etAccNumber,
          etIdNumber, etPassport, inputLayoutPurposeUse, ivInfo, llPurposeUse, passportLl,
          rlIdType, titleTv, tvIdType, tvStep1Proceed);
    }
    // getResourceName gives the id's package:type/entry name, so the exception identifies the
    // layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
