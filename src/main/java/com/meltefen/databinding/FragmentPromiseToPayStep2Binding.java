/*
 * Holds typed references to the views of the fragment_promise_to_pay_step2 layout, whose root must
 * be a LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up ten required ids in order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first absent id. Callers then use the public final
 * fields and getRoot.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPromiseToPayStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accNo;

  @NonNull
  public final TextView amountDue;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etRequestAmount;

  /**
   * Uses the same id as the field of this name in the step-one binding; each binding searches only
   * its own tree, so the two do not clash.
   */
  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutRequestAmount;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final TextView tvNoDays;

  private FragmentPromiseToPayStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView accNo, @NonNull TextView amountDue, @NonNull Button btnSearch,
      @NonNull Button btnSubmit, @NonNull EditText etRequestAmount,
      @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutRequestAmount,
      @NonNull LinearLayout llAccountNumberBox, @NonNull RelativeLayout rlAccountContainer,
      @NonNull TextView tvNoDays) {
    this.rootView = rootView;
    this.accNo = accNo;
    this.amountDue = amountDue;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etRequestAmount = etRequestAmount;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutRequestAmount = inputLayoutRequestAmount;
    this.llAccountNumberBox = llAccountNumberBox;
    this.rlAccountContainer = rlAccountContainer;
    this.tvNoDays = tvNoDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromiseToPayStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromiseToPayStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params. Attaching is done by hand so
    // the inflated root, not the parent, reaches bind. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_promise_to_pay_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromiseToPayStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With both btn_search and tv_no_days absent, the message names btn_search, because it is
    // checked earlier.
    missingId: {
      id = R.id.acc_no;
      TextView accNo = rootView.findViewById(id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.amount_due;
      TextView amountDue = rootView.findViewById(id);
      if (amountDue == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // The assignment casts the found view to Button, so a view with this id but another class
      // fails with ClassCastException before the null check is reached.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_request_amount;
      EditText etRequestAmount = rootView.findViewById(id);
      if (etRequestAmount == null) {
        break missingId;
      }

      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutRequestAmount;
      TextInputLayout inputLayoutRequestAmount = rootView.findViewById(id);
      if (inputLayoutRequestAmount == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_days;
      TextView tvNoDays = rootView.findViewById(id);
      if (tvNoDays == null) {
        break missingId;
      }

      // No field here is filled from the root itself, so the LinearLayout cast happens only at
      // this point. A root of another class therefore passes all ten null checks and then fails
      // with ClassCastException.
      return new FragmentPromiseToPayStep2Binding((LinearLayout) rootView, accNo, amountDue,
          btnSearch, btnSubmit, etRequestAmount, inputLayoutAccountNumber,
          inputLayoutRequestAmount, llAccountNumberBox, rlAccountContainer, tvNoDays);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
