/*
 * Binds the popup_terms_conditions layout: after inflation, bind finds the close and terms text
 * views by id and stores them next to the root. The popupLayout field is the root view itself, not
 * a separate child, so getRoot and popupLayout return one object. A missing id stops binding with
 * an exception that names that id.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMOVEINOWCTERMS;

  /**
   * Private; bind is the only caller, and it passes the same root object as both rootView and
   * popupLayout.
   */
  private PopupTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupLayout, @NonNull TextView tvClose,
      @NonNull TextView tvMOVEINOWCTERMS) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.tvClose = tvClose;
    this.tvMOVEINOWCTERMS = tvMOVEINOWCTERMS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching happens once, in the addView below; with
    // attachToParent true and a null parent, that call fails.
    View root = inflater.inflate(R.layout.popup_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTermsConditionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // No lookup is done here: the root is cast directly, so a root that is not a RelativeLayout
      // fails with ClassCastException before any id is checked.
      RelativeLayout popupLayout = (RelativeLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_MOVEIN_OWC_TERMS;
      TextView tvMOVEINOWCTERMS = rootView.findViewById(id);
      if (tvMOVEINOWCTERMS == null) {
        break missingId;
      }

      return new PopupTermsConditionsBinding((RelativeLayout) rootView, popupLayout, tvClose,
          tvMOVEINOWCTERMS);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tv_close when that
    // view is absent, so later lookups are skipped and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
