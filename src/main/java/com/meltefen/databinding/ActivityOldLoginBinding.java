/*
 * Binds the activity_old_login layout, rooted at a RelativeLayout, to typed references for its
 * email and password fields, save-password checkbox, touch and logout containers, images and text
 * views. inflate creates the tree from the layout and passes it to bind. bind resolves fifteen
 * children one after another and wraps them in a holder whose fields never change afterward. If
 * any child is missing, construction stops at that child and a NullPointerException carries its
 * resource name, so callers never get a partly filled holder.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityOldLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSavePasswordOld;

  @NonNull
  public final LinearLayout containerMiddle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTouchOld;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llTouchOld;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginOld;

  @NonNull
  public final TextView tvOnPass;

  @NonNull
  public final TextView tvOnPassInfo;

  /**
   * Private, so every instance comes from bind, which passes only non-null views found under
   * rootView.
   */
  private ActivityOldLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSavePasswordOld, @NonNull LinearLayout containerMiddle,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivTouchOld,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llTopContainer,
      @NonNull LinearLayout llTouchOld, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLoginOld, @NonNull TextView tvOnPass, @NonNull TextView tvOnPassInfo) {
    this.rootView = rootView;
    this.cbSavePasswordOld = cbSavePasswordOld;
    this.containerMiddle = containerMiddle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivTouchOld = ivTouchOld;
    this.llLogout = llLogout;
    this.llTopContainer = llTopContainer;
    this.llTouchOld = llTouchOld;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginOld = tvLoginOld;
    this.tvOnPass = tvOnPass;
    this.tvOnPassInfo = tvOnPassInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root stays detached and has no layout params derived from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true, so the inflater never
    // attaches; attaching is done once by addView instead.
    View root = inflater.inflate(R.layout.activity_old_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // reported after the block.
    int id;
    missingId: {
      // Lookup order follows the field order, from cb_savePassword_old through tv_onPass_info, and
      // when two children are absent only the earlier one is named. Example: with both et_email
      // and tv_onPass missing, the block breaks after the third lookup and the message names
      // et_email.
      id = R.id.cb_savePassword_old;
      @Nullable CheckBox cbSavePasswordOld = rootView.findViewById(id);
      if (cbSavePasswordOld == null) {
        break missingId;
      }

      id = R.id.container_middle;
      @Nullable LinearLayout containerMiddle = rootView.findViewById(id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = R.id.et_email;
      @Nullable EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      @Nullable EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      @Nullable ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      @Nullable ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      @Nullable ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_touch__old;
      @Nullable ImageView ivTouchOld = rootView.findViewById(id);
      if (ivTouchOld == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      @Nullable LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_topContainer;
      @Nullable LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_touch_old;
      @Nullable LinearLayout llTouchOld = rootView.findViewById(id);
      if (llTouchOld == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      @Nullable TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_old;
      @Nullable TextView tvLoginOld = rootView.findViewById(id);
      if (tvLoginOld == null) {
        break missingId;
      }

      id = R.id.tv_onPass;
      @Nullable TextView tvOnPass = rootView.findViewById(id);
      if (tvOnPass == null) {
        break missingId;
      }

      id = R.id.tv_onPass_info;
      @Nullable TextView tvOnPassInfo = rootView.findViewById(id);
      if (tvOnPassInfo == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The arguments must stay in constructor order: several share
      // a type, so a swap would still compile but bind the wrong views to fields.
      return new ActivityOldLoginBinding((RelativeLayout) rootView, cbSavePasswordOld,
          containerMiddle, etEmail, etPassword, ivClose, ivIcon, ivLogo, ivTouchOld, llLogout,
          llTopContainer, llTouchOld, tvForgotPassword, tvLoginOld, tvOnPass, tvOnPassInfo);
    }
    // Converts the remembered numeric ID into its full resource name for the message, for example
    // the name for R.id.et_email when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
