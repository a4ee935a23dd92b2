/*
 * Binds the layout_bill_payment layout, rooted in a NestedScrollView, to twelve descendant views:
 * a RelativeLayout, an ImageView, four LinearLayouts, a RecyclerView, two TextViews and three
 * plain Views. inflate produces the tree and passes it to bind. bind resolves each id in turn and
 * builds the holder only when none is missing. The holder sets no adapter or data on the
 * RecyclerView; it only hands out the reference.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class LayoutBillPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout paymess1;

  @NonNull
  public final LinearLayout paymess2;

  @NonNull
  public final LinearLayout paymess3;

  @NonNull
  public final LinearLayout paymess4;

  @NonNull
  public final RecyclerView rvBillPayments;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LayoutBillPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout infoRl, @NonNull ImageView ivAlert, @NonNull LinearLayout paymess1,
      @NonNull LinearLayout paymess2, @NonNull LinearLayout paymess3,
      @NonNull LinearLayout paymess4, @NonNull RecyclerView rvBillPayments,
      @NonNull TextView tvImportant, @NonNull TextView tvSpecial, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.infoRl = infoRl;
    this.ivAlert = ivAlert;
    this.paymess1 = paymess1;
    this.paymess2 = paymess2;
    this.paymess3 = paymess3;
    this.paymess4 = paymess4;
    this.rvBillPayments = rvBillPayments;
    this.tvImportant = tvImportant;
    this.tvSpecial = tvSpecial;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout
    // parameters from parent while leaving the root detached.
    View root = inflater.inflate(R.layout.layout_bill_payment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so the message after a break names the id that failed;
      // lookups follow the constructor's field order.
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

      id = R.id.rv_billPayments;
      // findViewById returns its generic type, so a view with this id that is not a RecyclerView
      // fails at this assignment with ClassCastException rather than returning null.
      RecyclerView rvBillPayments = rootView.findViewById(id);
      if (rvBillPayments == null) {
        break missingId;
      }

      id = R.id.tv_important;
      TextView tvImportant = rootView.findViewById(id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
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

      // Every argument is non-null here, matching the constructor's @NonNull parameters; the root
      // is cast, not looked up.
      return new LayoutBillPaymentBinding((NestedScrollView) rootView, infoRl, ivAlert, paymess1,
          paymess2, paymess3, paymess4, rvBillPayments, tvImportant, tvSpecial, view1, view2, view3);
    }
    // Only the break path reaches this line; the numeric id becomes a readable name of the form
    // package:id/paymess3 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
