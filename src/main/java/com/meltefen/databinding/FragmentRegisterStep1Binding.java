/*
 * Binds the first registration step's layout, whose root is a RelativeLayout, to twelve typed
 * child references. These are the terms checkbox, four text-entry fields, a Material
 * TextInputLayout, two LinearLayout containers and four TextViews. Inflation goes through the two
 * inflate overloads, which delegate to bind. bind looks up every child in a fixed order and either
 * returns a complete binding or throws naming the first absent ID. Every field is final and set
 * only once, in the private constructor, so a binding instance never changes which views it points
 * to.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterStep1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout, so callers get the concrete type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  /**
   * A Material TextInputLayout, so the Material components library must be on the classpath for
   * this class and its layout to load.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final LinearLayout llMobileCodeBox;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final TextView tvMobileCode;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked for null before it arrives here.
   */
  private FragmentRegisterStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTerms, @NonNull EditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull LinearLayout llMobileCodeBox,
      @NonNull LinearLayout llTermsCondition, @NonNull TextView tvMobileCode,
      @NonNull TextView tvPay, @NonNull TextView tvRegister, @NonNull TextView tvTermsCondition) {
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.inputLayoutCountry = inputLayoutCountry;
    this.llMobileCodeBox = llMobileCodeBox;
    this.llTermsCondition = llTermsCondition;
    this.tvMobileCode = tvMobileCode;
    this.tvPay = tvPay;
    this.tvRegister = tvRegister;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false; the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the parent's layout
    // parameters on the root, while attachment stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Twelve lookups in the order of the field list. For example, if ll_mobileCodeBox were absent,
    // the first six lookups succeed, the seventh breaks out, and the message names
    // ll_mobileCodeBox even if later views are also missing.
    missingId: {
      id = R.id.cb_terms;
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobileNumber;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // This ID has no underscore, unlike most others here. The constant must match the layout's
      // ID exactly, or this lookup fails.
      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = rootView.findViewById(id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.ll_mobileCodeBox;
      LinearLayout llMobileCodeBox = rootView.findViewById(id);
      if (llMobileCodeBox == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_mobileCode;
      TextView tvMobileCode = rootView.findViewById(id);
      if (tvMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentRegisterStep1Binding((RelativeLayout) rootView, cbTerms,
          etConfirmPassword, etEmail, etMobileNumber, etPassword, inputLayoutCountry,
          llMobileCodeBox, llTermsCondition, tvMobileCode, tvPay, tvRegister, tvTermsCondition);
    }
    // Runs only after a break, with id holding the ID that failed to resolve; getResourceName
    // makes it readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
