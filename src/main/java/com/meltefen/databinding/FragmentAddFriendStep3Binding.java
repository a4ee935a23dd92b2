/*
 * Binds the fragment_add_friend_step3 layout's description text, its activate and resend buttons
 * and its activation-code input to public fields. An inflate method builds the view tree and hands
 * its root to bind. Bind finds all four children and constructs the binding only when each one
 * exists; otherwise it throws and names the first view it could not find.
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

public final class FragmentAddFriendStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the root to LinearLayout without a check, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFdDesc;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final EditText etActivationCode;

  private FragmentAddFriendStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView addFdDesc, @NonNull Button btnActivate, @NonNull Button btnResend,
      @NonNull EditText etActivationCode) {
    this.rootView = rootView;
    this.addFdDesc = addFdDesc;
    this.btnActivate = btnActivate;
    this.btnResend = btnResend;
    this.etActivationCode = etActivationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below attaches it as the parent's last
    // child, and only when attachToParent is true, which in turn needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_friend_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.add_fd_desc;
      TextView addFdDesc = rootView.findViewById(id);
      if (addFdDesc == null) {
        break missingId;
      }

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

      id = R.id.et_activation_code;
      // The generic result of findViewById is cast when it is assigned. A view with this id that
      // is not an EditText therefore throws ClassCastException here instead of reaching the null
      // check.
      EditText etActivationCode = rootView.findViewById(id);
      if (etActivationCode == null) {
        break missingId;
      }

      return new FragmentAddFriendStep3Binding((LinearLayout) rootView, addFdDesc, btnActivate,
          btnResend, etActivationCode);
    }
    // id holds whichever of the four ids failed. For example, it is R.id.btn_resend when only that
    // view is missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
