/*
 * Binds activity_change_password to one button, three EditText fields and an ImageView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks the five ids in
 * declaration order and only then calls the private constructor. Each public field is therefore
 * non-null for the life of the instance.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCpUpdate;

  @NonNull
  public final EditText etCpConfirmPassword;

  @NonNull
  public final EditText etCpCurrentPwd;

  @NonNull
  public final EditText etCpNewPassword;

  @NonNull
  public final ImageView ivPwdEdit;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCpUpdate, @NonNull EditText etCpConfirmPassword,
      @NonNull EditText etCpCurrentPwd, @NonNull EditText etCpNewPassword,
      @NonNull ImageView ivPwdEdit) {
    this.rootView = rootView;
    this.btnCpUpdate = btnCpUpdate;
    this.etCpConfirmPassword = etCpConfirmPassword;
    this.etCpCurrentPwd = etCpCurrentPwd;
    this.etCpNewPassword = etCpNewPassword;
    this.ivPwdEdit = ivPwdEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the return to the exception code after this block.
    missingId: {
      // The lookup order fixes which id gets reported when several are missing: btn_cp_update is
      // checked first and iv_pwd_edit last.
      id = R.id.btn_cp_update;
      Button btnCpUpdate = rootView.findViewById(id);
      if (btnCpUpdate == null) {
        break missingId;
      }

      id = R.id.et_cp_confirmPassword;
      EditText etCpConfirmPassword = rootView.findViewById(id);
      if (etCpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_cp_current_pwd;
      EditText etCpCurrentPwd = rootView.findViewById(id);
      if (etCpCurrentPwd == null) {
        break missingId;
      }

      id = R.id.et_cp_new_password;
      EditText etCpNewPassword = rootView.findViewById(id);
      if (etCpNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_pwd_edit;
      ImageView ivPwdEdit = rootView.findViewById(id);
      if (ivPwdEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnCpUpdate,
          etCpConfirmPassword, etCpCurrentPwd, etCpNewPassword, ivPwdEdit);
    }
    // id still holds the last id looked up, which after a break is the missing one;
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
