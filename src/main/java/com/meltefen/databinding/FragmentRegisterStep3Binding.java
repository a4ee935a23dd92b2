/*
 * Binds the third registration step's layout, under a LinearLayout root, to two buttons, a
 * description TextView and an activation-code EditText. Both inflate overloads load the layout
 * resource and pass the root to bind. bind checks each child in a fixed order and builds the
 * binding only if all four exist; otherwise it throws, naming the first missing ID. Fields are
 * final and set once, so the references stay fixed.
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

public final class FragmentRegisterStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etActivationCode;

  private FragmentRegisterStep3Binding(@NonNull LinearLayout rootView, @NonNull Button btnActivate,
      @NonNull Button btnResend, @NonNull TextView desc, @NonNull EditText etActivationCode) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnResend = btnResend;
    this.desc = desc;
    this.etActivationCode = etActivationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters without attaching. addView then
    // attaches the root only when asked, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_register_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Four lookups in order: btn_activate, btn_resend, desc, et_activation_code. If btn_resend
    // were absent, id would hold btn_resend's ID when the block exits.
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      // The desc ID is also used by other layouts. findViewById searches only rootView's own
      // subtree, so this lookup finds this layout's view and not one from another screen.
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_activation_code;
      EditText etActivationCode = rootView.findViewById(id);
      if (etActivationCode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentRegisterStep3Binding((LinearLayout) rootView, btnActivate, btnResend, desc,
          etActivationCode);
    }
    // Reports the first missing view by its full resource name, taken from id as it stood at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
