/*
 * Collects eighteen typed child views of the activity_question layout under a LinearLayout root:
 * buttons, answer fields, a switch, text labels and several containers. Callers get an instance
 * from one of the inflate methods, which inflate the layout and then delegate to bind, or from
 * bind applied to a hierarchy they already have. bind checks the children one by one in a fixed
 * order and aborts at the first absent one with an exception naming its id. The constructor is
 * reached only when all eighteen are present, so every public field is non-null for the life of
 * the holder.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is returned by getRoot and is otherwise not reachable from
   * outside.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etAnswer2;

  @NonNull
  public final TextInputLayout inputLayoutQuestion;

  @NonNull
  public final LinearLayout llPromtquestion;

  @NonNull
  public final LinearLayout llQuestionBox;

  @NonNull
  public final LinearLayout llSection1;

  @NonNull
  public final LinearLayout llSection2;

  @NonNull
  public final RelativeLayout rlQuestionContainer;

  /**
   * This field is typed and looked up as a LinearLayout, so the view with id rl_secretQuestion
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlSecretQuestion;

  @NonNull
  public final Switch swQuestion;

  @NonNull
  public final TextView tvEditProf;

  @NonNull
  public final TextView tvForgotQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestion2;

  /**
   * view5 is held only as a plain View, so any widget class at that id satisfies bind, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View view5;

  /**
   * The constructor only stores what bind found; it does no checking of its own, which is why it
   * stays private.
   */
  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnProceed, @NonNull Button btnSubmit, @NonNull EditText etAnswer,
      @NonNull EditText etAnswer2, @NonNull TextInputLayout inputLayoutQuestion,
      @NonNull LinearLayout llPromtquestion, @NonNull LinearLayout llQuestionBox,
      @NonNull LinearLayout llSection1, @NonNull LinearLayout llSection2,
      @NonNull RelativeLayout rlQuestionContainer, @NonNull LinearLayout rlSecretQuestion,
      @NonNull Switch swQuestion, @NonNull TextView tvEditProf,
      @NonNull TextView tvForgotQuestion, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestion2, @NonNull View view5) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.btnSubmit = btnSubmit;
    this.etAnswer = etAnswer;
    this.etAnswer2 = etAnswer2;
    this.inputLayoutQuestion = inputLayoutQuestion;
    this.llPromtquestion = llPromtquestion;
    this.llQuestionBox = llQuestionBox;
    this.llSection1 = llSection1;
    this.llSection2 = llSection2;
    this.rlQuestionContainer = rlQuestionContainer;
    this.rlSecretQuestion = rlSecretQuestion;
    this.swQuestion = swQuestion;
    this.tvEditProf = tvEditProf;
    this.tvForgotQuestion = tvForgotQuestion;
    this.tvQuestion = tvQuestion;
    this.tvQuestion2 = tvQuestion2;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the caller must place the root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value returned here is the layout's own
    // root, which bind needs; the parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the code after the block, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById is generic, so its result is cast to the declared type on assignment; a view
      // of another class at this id throws ClassCastException instead of being reported as
      // missing.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.et_answer2;
      EditText etAnswer2 = rootView.findViewById(id);
      if (etAnswer2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutQuestion;
      TextInputLayout inputLayoutQuestion = rootView.findViewById(id);
      if (inputLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.ll_promtquestion;
      LinearLayout llPromtquestion = rootView.findViewById(id);
      if (llPromtquestion == null) {
        break missingId;
      }

      id = R.id.ll_questionBox;
      LinearLayout llQuestionBox = rootView.findViewById(id);
      if (llQuestionBox == null) {
        break missingId;
      }

      id = R.id.ll_section1;
      LinearLayout llSection1 = rootView.findViewById(id);
      if (llSection1 == null) {
        break missingId;
      }

      id = R.id.ll_section2;
      LinearLayout llSection2 = rootView.findViewById(id);
      if (llSection2 == null) {
        break missingId;
      }

      id = R.id.rl_questionContainer;
      RelativeLayout rlQuestionContainer = rootView.findViewById(id);
      if (rlQuestionContainer == null) {
        break missingId;
      }

      id = R.id.rl_secretQuestion;
      LinearLayout rlSecretQuestion = rootView.findViewById(id);
      if (rlSecretQuestion == null) {
        break missingId;
      }

      id = R.id.sw_question;
      Switch swQuestion = rootView.findViewById(id);
      if (swQuestion == null) {
        break missingId;
      }

      id = R.id.tv_edit_prof;
      TextView tvEditProf = rootView.findViewById(id);
      if (tvEditProf == null) {
        break missingId;
      }

      id = R.id.tv_forgotQuestion;
      TextView tvForgotQuestion = rootView.findViewById(id);
      if (tvForgotQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = rootView.findViewById(id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.view5;
      // As a plain View lookup, this check fails only when no view with the id view5 exists under
      // the root.
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen children are found, so a root of
      // the wrong type fails here with ClassCastException, not with the missing-view message.
      return new ActivityQuestionBinding((LinearLayout) rootView, btnCancel, btnProceed, btnSubmit,
          etAnswer, etAnswer2, inputLayoutQuestion, llPromtquestion, llQuestionBox, llSection1,
          llSection2, rlQuestionContainer, rlSecretQuestion, swQuestion, tvEditProf,
          tvForgotQuestion, tvQuestion, tvQuestion2, view5);
    }
    // getResourceName gives the full resource name of the id for the message. For example, if
    // et_answer2 and sw_question are both absent, et_answer2 is looked up first, so the message
    // names et_answer2 and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
