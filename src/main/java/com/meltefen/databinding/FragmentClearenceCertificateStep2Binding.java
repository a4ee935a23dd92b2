/*
 * Turns the fragment_clearence_certificate_step2 layout into one object whose final fields hold
 * two buttons, a TextView and an EditText under a LinearLayout root. Callers either use an inflate
 * overload, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. bind looks each view up once and throws if any is absent, so every field is non-null once
 * a binding exists.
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

/**
 * A view binding class for the layout fragment_clearence_certificate_step2
 */
public final class FragmentClearenceCertificateStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding field for the layout fragment_clearence_certificate_step2
   */
  @NonNull
  public final Button btnResend;

  /**
   * The binding field for the layout fragment_clearence_certificate_step2
   */
  @NonNull
  public final Button btnVerify;

  /**
   * The binding field for the layout fragment_clearence_certificate_step2
   */
  @NonNull
  public final TextView desc;

  /**
   * The binding field for the layout fragment_clearence_certificate_step2
   */
  @NonNull
  public final EditText etVerificationCode;

  private FragmentClearenceCertificateStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnResend, @NonNull Button btnVerify, @NonNull TextView desc,
      @NonNull EditText etVerificationCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.desc = desc;
    this.etVerificationCode = etVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearenceCertificateStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater does not apply the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearenceCertificateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it, and false makes
    // inflate return the new root rather than parent; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_clearence_certificate_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearenceCertificateStep2Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the first missing view in the order
    // btn_resend, btn_verify, desc, et_verification_code.
    missingId: {
      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      return new FragmentClearenceCertificateStep2Binding((LinearLayout) rootView, btnResend,
          btnVerify, desc, etVerificationCode);
    }
    // getResourceName turns the numeric ID into its full resource name, so a layout lacking
    // et_verification_code yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
