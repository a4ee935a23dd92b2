/*
 * Binds the dialog_text layout: a root LinearLayout with the EditText etOtp and the TextViews
 * tvAlertMessage and tvAlertTitle. Both inflate overloads pass the detached root to bind. bind
 * looks up et_otp, tv_alert_message and tv_alert_title in that order and throws on the first one
 * that is absent.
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

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Reached only through bind, after all three children are found.
   */
  private DialogTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtp,
      @NonNull TextView tvAlertMessage, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a parent, if given, contributes layout params only.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.et_otp;
      // If a view with this ID is not an EditText, the implicit cast throws ClassCastException
      // before the null check.
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = rootView.findViewById(id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = rootView.findViewById(id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      return new DialogTextBinding((LinearLayout) rootView, etOtp, tvAlertMessage, tvAlertTitle);
    }
    // If both text views are missing, id is tv_alert_message, because the block exits at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
