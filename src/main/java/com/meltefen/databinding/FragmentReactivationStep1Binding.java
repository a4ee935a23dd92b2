/*
 * Holds typed references to a reactivation layout's button, description text and registered-email
 * field, under a LinearLayout root. Both inflate overloads inflate the layout resource and end in
 * bind; a caller that already has an inflated view can call bind directly. bind resolves each
 * child once, so the public fields and getRoot refer to the same views for the life of the object.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentReactivationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReactivation;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etRegisteredEmail;

  private FragmentReactivationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnReactivation, @NonNull TextView desc, @NonNull EditText etRegisteredEmail) {
    this.rootView = rootView;
    this.btnReactivation = btnReactivation;
    this.desc = desc;
    this.etRegisteredEmail = etRegisteredEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactivationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactivationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given: the parent only supplies layout
    // parameters, and the view is added by the explicit addView below only on request.
    View root = inflater.inflate(R.layout.fragment_reactivation_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactivationStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Lookups run in field order. If both desc and the email field were absent, the message names
    // desc, because the search stops there and never reaches the email field.
    missingId: {
      id = R.id.btn_reactivation;
      Button btnReactivation = rootView.findViewById(id);
      if (btnReactivation == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_registered_Email;
      EditText etRegisteredEmail = rootView.findViewById(id);
      if (etRegisteredEmail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new FragmentReactivationStep1Binding((LinearLayout) rootView, btnReactivation, desc,
          etRegisteredEmail);
    }
    // getResourceName turns the integer ID into its full resource name for the message. The
    // missing view is reported by throwing, so no binding is ever built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
