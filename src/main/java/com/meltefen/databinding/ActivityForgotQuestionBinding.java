/*
 * Holds typed references to the activity_forgot_question layout: a LinearLayout root with a
 * Button, an EditText and a TextView. Either inflate overload inflates the layout and hands its
 * root to bind, which returns a holder only when all three children are found.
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

public final class ActivityForgotQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvQuestion2;

  private ActivityForgotQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProceed, @NonNull EditText etEmail, @NonNull TextView tvQuestion2) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etEmail = etEmail;
    this.tvQuestion2 = tvQuestion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. For example,
    // with et_email absent, btn_proceed is found, the block exits, and the exception names
    // et_email.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = rootView.findViewById(id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      return new ActivityForgotQuestionBinding((LinearLayout) rootView, btnProceed, etEmail,
          tvQuestion2);
    }
    // Throws instead of returning, so a holder with a null field is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
