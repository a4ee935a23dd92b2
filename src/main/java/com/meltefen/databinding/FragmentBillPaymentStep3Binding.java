/*
 * Gives the fragment_bill_payment_step3 layout's back and continue text controls, its info and
 * icon images and its total text to callers as typed fields. Callers inflate the layout or pass an
 * existing root to bind. Bind checks the five children in declaration order and builds an instance
 * only when all of them exist, throwing with the first missing id otherwise.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentBillPaymentStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnContinue;

  /**
   * Typed as ImageView, so the info_button element must be an ImageView or a subclass; any other
   * view type fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so an instance exists only through bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentBillPaymentStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnContinue, @NonNull ImageView infoButton,
      @NonNull ImageView ivIcon, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.infoButton = infoButton;
    this.ivIcon = ivIcon;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView and not through the inflater, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_bill_payment_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // The lookups run in the order the fields are declared, so this check is reached only after
      // btn_back and btn_continue have both been found.
      id = R.id.info_button;
      ImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all five children are found. A root of
      // another type therefore throws ClassCastException rather than the missing-view error below.
      return new FragmentBillPaymentStep3Binding((LinearLayout) rootView, btnBack, btnContinue,
          infoButton, ivIcon, tvTotal);
    }
    // id holds the last id tried, which is the one that failed. For example, if only tv_total is
    // missing, the message names tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
