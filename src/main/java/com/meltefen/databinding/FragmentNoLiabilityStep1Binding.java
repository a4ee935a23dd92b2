/*
 * Binds the seventeen child views of fragment_no_liability_step1 to public final fields under a
 * RelativeLayout root. Both inflate overloads build the tree and hand its root to bind. bind
 * resolves every id in a fixed order, throws with the name of the first view it cannot find, and
 * otherwise builds the instance through the private constructor. The object keeps only references
 * and does no later lookups.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNoLiabilityStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acctNumLl;

  @NonNull
  public final LinearLayout eidLl;

  @NonNull
  public final EditText etAccNumber;

  /**
   * Bound from R.id.et_id_number, while the Step2 binding in this package binds its field of the
   * same name from R.id.etIdNumber, so the two fields do not share an id.
   */
  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPassport;

  @NonNull
  public final TextInputLayout inputLayoutPremiseIdentification;

  @NonNull
  public final TextInputLayout inputLayoutPurposeUse;

  @NonNull
  public final ImageView ivInfo;

  /**
   * ll_accountNumberBox is the same id the Step2 binding uses; each inflated tree has its own
   * copy, so each binding finds the view in its own tree.
   */
  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

  @NonNull
  public final LinearLayout llPurposeUse;

  @NonNull
  public final LinearLayout passportLl;

  /**
   * Bound from R.id.rl_idType, while the Step2 binding looks up R.id.rl_id_type, so a shared field
   * name does not mean a shared id; tvIdType differs the same way.
   */
  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final TextView tvExistingCustomer;

  @NonNull
  public final TextView tvIdType;

  /**
   * tvStep1Proceed and tvStep1Save are plain TextViews; this class sets no listeners, so any click
   * handling comes from whoever holds the binding.
   */
  @NonNull
  public final TextView tvStep1Proceed;

  @NonNull
  public final TextView tvStep1Save;

  /**
   * Parameters come in the same order as in the call in bind; several share a type, so swapping
   * two of them would still compile but would bind the wrong views.
   */
  private FragmentNoLiabilityStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acctNumLl, @NonNull LinearLayout eidLl, @NonNull EditText etAccNumber,
      @NonNull EditText etIdNumber, @NonNull EditText etPassport,
      @NonNull TextInputLayout inputLayoutPremiseIdentification,
      @NonNull TextInputLayout inputLayoutPurposeUse, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAccountNumberBox, @NonNull LinearLayout llFrag2Layout,
      @NonNull LinearLayout llPurposeUse, @NonNull LinearLayout passportLl,
      @NonNull RelativeLayout rlIdType, @NonNull TextView tvExistingCustomer,
      @NonNull TextView tvIdType, @NonNull TextView tvStep1Proceed, @NonNull TextView tvStep1Save) {
    this.rootView = rootView;
    this.acctNumLl = acctNumLl;
    this.eidLl = eidLl;
    this.etAccNumber = etAccNumber;
    this.etIdNumber = etIdNumber;
    this.etPassport = etPassport;
    this.inputLayoutPremiseIdentification = inputLayoutPremiseIdentification;
    this.inputLayoutPurposeUse = inputLayoutPurposeUse;
    this.ivInfo = ivInfo;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llPurposeUse = llPurposeUse;
    this.passportLl = passportLl;
    this.rlIdType = rlIdType;
    this.tvExistingCustomer = tvExistingCustomer;
    this.tvIdType = tvIdType;
    this.tvStep1Proceed = tvStep1Proceed;
    this.tvStep1Save = tvStep1Save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoLiabilityStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLiabilityStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correctly typed layout params but still returns
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_no_liability_step1, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLiabilityStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the latest lookup, so the first null names that view; for example, if both
    // et_passport and tv_step1_save are absent, the lookups stop at et_passport and only that name
    // appears in the message.
    missingId: {
      id = R.id.acct_num_ll;
      // Each lookup searches the whole subtree under rootView, and its result is cast to the
      // declared type, so a view of a different class under this id throws ClassCastException.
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
      EditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_passport;
      EditText etPassport = rootView.findViewById(id);
      if (etPassport == null) {
        break missingId;
      }

      id = R.id.inputLayoutPremiseIdentification;
      TextInputLayout inputLayoutPremiseIdentification = rootView.findViewById(id);
      if (inputLayoutPremiseIdentification == null) {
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

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_frag2_layout;
      LinearLayout llFrag2Layout = rootView.findViewById(id);
      if (llFrag2Layout == null) {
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

      id = R.id.tv_existing_customer;
      TextView tvExistingCustomer = rootView.findViewById(id);
      if (tvExistingCustomer == null) {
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

      id = R.id.tv_step1_save;
      TextView tvStep1Save = rootView.findViewById(id);
      if (tvStep1Save == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNoLiabilityStep1Binding((RelativeLayout) rootView, acctNumLl, eidLl,
          etAccNumber, etIdNumber, etPassport, inputLayoutPremiseIdentification,
          inputLayoutPurposeUse, ivInfo, llAccountNumberBox, llFrag2Layout, llPurposeUse, passportLl,
          rlIdType, tvExistingCustomer, tvIdType, tvStep1Proceed, tvStep1Save);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
