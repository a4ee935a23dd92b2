/*
 * Binds the pop_uaepass_sop1 layout: a RelativeLayout root and three text views. The inflate
 * methods build the tree and call bind, and bind also accepts a tree inflated elsewhere. Here the
 * root itself serves as popupLayout, so the binding holds the same object twice. Any missing text
 * view raises a NullPointerException naming its id.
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

public final class PopUaepassSop1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMOVEINOWCTERMS;

  @NonNull
  public final TextView tvUAEPASSGOOGLE;

  private PopUaepassSop1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupLayout, @NonNull TextView tvClose,
      @NonNull TextView tvMOVEINOWCTERMS, @NonNull TextView tvUAEPASSGOOGLE) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.tvClose = tvClose;
    this.tvMOVEINOWCTERMS = tvMOVEINOWCTERMS;
    this.tvUAEPASSGOOGLE = tvUAEPASSGOOGLE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUaepassSop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUaepassSop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies the root's layout params. When attachToParent is true, the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_uaepass_sop1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUaepassSop1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as popupLayout, so this cast runs before any lookup. A root that is not a
      // RelativeLayout fails here with ClassCastException, and popupLayout and getRoot return the
      // same object.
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

      id = R.id.tv_UAEPASS_GOOGLE;
      TextView tvUAEPASSGOOGLE = rootView.findViewById(id);
      if (tvUAEPASSGOOGLE == null) {
        break missingId;
      }

      return new PopUaepassSop1Binding((RelativeLayout) rootView, popupLayout, tvClose,
          tvMOVEINOWCTERMS, tvUAEPASSGOOGLE);
    }
    // Reached only by a break, with id left at the first text view not found. For example, a
    // missing tv_UAEPASS_GOOGLE is reported after the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
