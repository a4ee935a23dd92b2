/*
 * Binds the fragment_bill_payment_step2 layout's back and continue text controls, its icon and an
 * inner linear layout to public fields. Inflate builds the tree and calls bind. Bind resolves the
 * four children in order and constructs the binding only when none is missing, so callers can use
 * every field without null checks.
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

public final class FragmentBillPaymentStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by its own lookup of R.id.ll_frag2_layout. Since View.findViewById also checks the view
   * it is called on, this is the same object as rootView only if the root itself carries that id.
   */
  @NonNull
  public final LinearLayout llFrag2Layout;

  private FragmentBillPaymentStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnContinue, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llFrag2Layout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.ivIcon = ivIcon;
    this.llFrag2Layout = llFrag2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPaymentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does so when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bill_payment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPaymentStep2Binding bind(@NonNull View rootView) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked last, so when this is the only absent view, every earlier lookup has already
      // succeeded and id points here.
      id = R.id.ll_frag2_layout;
      LinearLayout llFrag2Layout = rootView.findViewById(id);
      if (llFrag2Layout == null) {
        break missingId;
      }

      return new FragmentBillPaymentStep2Binding((LinearLayout) rootView, btnBack, btnContinue,
          ivIcon, llFrag2Layout);
    }
    // getResourceName turns the failed id into its resource name. The thrown NullPointerException
    // carries that name after the fixed prefix, so the error points at the layout element that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
