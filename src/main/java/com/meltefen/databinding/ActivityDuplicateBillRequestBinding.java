/*
 * Gives typed access to the nine named views of the duplicate-bill-request layout, with its root
 * LinearLayout kept privately behind getRoot. Callers either pass a LayoutInflater to inflate,
 * which builds the layout and hands its root to bind, or pass an already built view tree straight
 * to bind. bind looks up each view by resource ID in a fixed order and constructs the holder only
 * when all nine are found. Otherwise it throws a NullPointerException naming the first ID that
 * came back null. The fields are final, so each keeps pointing at the view found during bind.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDuplicateBillRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDupSubmit;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutMonthYear;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final LinearLayout llMonthYearBox;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlMonthYearContainer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvMonthYear;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityDuplicateBillRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDupSubmit, @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutMonthYear, @NonNull LinearLayout llAccountNumberBox,
      @NonNull LinearLayout llMonthYearBox, @NonNull RelativeLayout rlAccountContainer,
      @NonNull RelativeLayout rlMonthYearContainer, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
    this.btnDupSubmit = btnDupSubmit;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutMonthYear = inputLayoutMonthYear;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llMonthYearBox = llMonthYearBox;
    this.rlAccountContainer = rlAccountContainer;
    this.rlMonthYearContainer = rlMonthYearContainer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvMonthYear = tvMonthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached and gets no container layout params, so the caller
   * must attach getRoot itself, e.g. via setContentView.
   */
  @NonNull
  public static ActivityDuplicateBillRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateBillRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, because with true LayoutInflater returns
    // the parent rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_duplicate_bill_request, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateBillRequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the ID that came
      // back null.
      id = R.id.btn_dup_submit;
      // findViewById infers Button from this assignment; a view of another type with this ID
      // throws ClassCastException here instead of the missing-view error.
      Button btnDupSubmit = rootView.findViewById(id);
      if (btnDupSubmit == null) {
        break missingId;
      }

      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutMonthYear;
      TextInputLayout inputLayoutMonthYear = rootView.findViewById(id);
      if (inputLayoutMonthYear == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.ll_monthYearBox;
      LinearLayout llMonthYearBox = rootView.findViewById(id);
      if (llMonthYearBox == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rl_monthYearContainer;
      RelativeLayout rlMonthYearContainer = rootView.findViewById(id);
      if (rlMonthYearContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails even though every child was
      // found.
      return new ActivityDuplicateBillRequestBinding((LinearLayout) rootView, btnDupSubmit,
          inputLayoutAccountNumber, inputLayoutMonthYear, llAccountNumberBox, llMonthYearBox,
          rlAccountContainer, rlMonthYearContainer, tvAccountNumber, tvMonthYear);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
