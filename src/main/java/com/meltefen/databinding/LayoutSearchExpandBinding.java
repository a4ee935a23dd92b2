/*
 * Gives typed access to the views of the expandable search layout: two buttons, three text input
 * layouts, an image, and the boxes, containers and labels for the account number, start date and
 * end date. Inflation goes through R.layout.layout_search_expand and then bind, which finds each
 * child once by ID and feeds them to the private constructor. If any child is absent, bind throws
 * and no instance is built. The root LinearLayout appears twice, as getRoot and as llSearchExpand.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders; the references are fixed at bind time and the class adds no
 * behaviour to the views.
 */
public final class LayoutSearchExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutStartDate;

  @NonNull
  public final TextInputLayout inputLayoutToDate;

  @NonNull
  public final ImageView ivSearch2;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  /**
   * This is the root view itself, not a child, so changing it changes the whole layout.
   */
  @NonNull
  public final LinearLayout llSearchExpand;

  @NonNull
  public final LinearLayout llStartDateBox;

  @NonNull
  public final LinearLayout llToDateBox;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlStartDateContainer;

  @NonNull
  public final RelativeLayout rlToDateContainer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * The constructor only assigns fields. bind has already rejected any missing view, so no
   * argument here is null.
   */
  private LayoutSearchExpandBinding(@NonNull LinearLayout rootView, @NonNull Button btClear,
      @NonNull Button btSearch, @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull TextInputLayout inputLayoutStartDate, @NonNull TextInputLayout inputLayoutToDate,
      @NonNull ImageView ivSearch2, @NonNull LinearLayout llAccountNumberBox,
      @NonNull LinearLayout llSearchExpand, @NonNull LinearLayout llStartDateBox,
      @NonNull LinearLayout llToDateBox, @NonNull RelativeLayout rlAccountContainer,
      @NonNull RelativeLayout rlStartDateContainer, @NonNull RelativeLayout rlToDateContainer,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvStartDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btSearch = btSearch;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutStartDate = inputLayoutStartDate;
    this.inputLayoutToDate = inputLayoutToDate;
    this.ivSearch2 = ivSearch2;
    this.llAccountNumberBox = llAccountNumberBox;
    this.llSearchExpand = llSearchExpand;
    this.llStartDateBox = llStartDateBox;
    this.llToDateBox = llToDateBox;
    this.rlAccountContainer = rlAccountContainer;
    this.rlStartDateContainer = rlStartDateContainer;
    this.rlToDateContainer = rlToDateContainer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvStartDate = tvStartDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the caller decides later where the root goes and
    // what layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. Attaching here would make inflate return the parent, and
    // bind would then search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.layout_search_expand, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only when attaching is requested, so a null parent is accepted
      // unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before the search, so when a check breaks out of this
    // block, id still names the view that was not found. A full success returns inside the block.
    missingId: {
      id = R.id.bt_clear;
      // The target type comes from the variable through the generic findViewById. A view with this
      // ID but a different class throws ClassCastException, so the fallback below does not run.
      Button btClear = rootView.findViewById(id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.inputLayoutAccountNumber;
      TextInputLayout inputLayoutAccountNumber = rootView.findViewById(id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutStartDate;
      TextInputLayout inputLayoutStartDate = rootView.findViewById(id);
      if (inputLayoutStartDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutToDate;
      TextInputLayout inputLayoutToDate = rootView.findViewById(id);
      if (inputLayoutToDate == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView ivSearch2 = rootView.findViewById(id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      // This cast sits between two lookups but does not touch id. The message for a missing
      // ll_startDateBox therefore still names ll_startDateBox.
      LinearLayout llSearchExpand = (LinearLayout) rootView;

      id = R.id.ll_startDateBox;
      LinearLayout llStartDateBox = rootView.findViewById(id);
      if (llStartDateBox == null) {
        break missingId;
      }

      id = R.id.ll_toDateBox;
      LinearLayout llToDateBox = rootView.findViewById(id);
      if (llToDateBox == null) {
        break missingId;
      }

      id = R.id.rl_accountContainer;
      RelativeLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rl_startDateContainer;
      RelativeLayout rlStartDateContainer = rootView.findViewById(id);
      if (rlStartDateContainer == null) {
        break missingId;
      }

      id = R.id.rl_toDateContainer;
      RelativeLayout rlToDateContainer = rootView.findViewById(id);
      if (rlToDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root LinearLayout goes in both as rootView and as llSearchExpand.
      return new LayoutSearchExpandBinding((LinearLayout) rootView, btClear, btSearch,
          inputLayoutAccountNumber, inputLayoutStartDate, inputLayoutToDate, ivSearch2,
          llAccountNumberBox, llSearchExpand, llStartDateBox, llToDateBox, rlAccountContainer,
          rlStartDateContainer, rlToDateContainer, tvAccountNumber, tvStartDate, tvToDate);
    }
    // Example: if bt_clear is found and bt_search is not, the second check breaks with id equal to
    // R.id.bt_search. The message then carries the package:type/entry name of that ID. Views later
    // in the order are never checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
