/*
 * Wraps the root LinearLayout of the actvity_uaepass_login layout together with two EditTexts and
 * five TextViews that the layout must contain. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every child by ID and builds an instance only when all of
 * them are found; otherwise it throws, naming the first missing ID. Every field is final and set
 * once by the private constructor, so a binding always points at the same views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActvityUaepassLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descSub;

  @NonNull
  public final EditText etEmailaddress;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterNow;

  /**
   * Private, so bind is the only way to create an instance; each argument is a view already
   * located under rootView.
   */
  private ActvityUaepassLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView descSub, @NonNull EditText etEmailaddress, @NonNull EditText etPassword,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterNow) {
    this.rootView = rootView;
    this.desc = desc;
    this.descSub = descSub;
    this.etEmailaddress = etEmailaddress;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
    this.tvRegisterNow = tvRegisterNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityUaepassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityUaepassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind requires; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.actvity_uaepass_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null or this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityUaepassLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_sub;
      TextView descSub = rootView.findViewById(id);
      if (descSub == null) {
        break missingId;
      }

      id = R.id.et_emailaddress;
      EditText etEmailaddress = rootView.findViewById(id);
      if (etEmailaddress == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_now;
      TextView tvRegisterNow = rootView.findViewById(id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActvityUaepassLoginBinding((LinearLayout) rootView, desc, descSub, etEmailaddress,
          etPassword, tvForgotPassword, tvRegister, tvRegisterNow);
    }
    // id still holds the ID of the failed lookup. For example, if only the password field is
    // absent, the first three lookups succeed, the fourth fails, and the message ends with the
    // package:id/et_password name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
