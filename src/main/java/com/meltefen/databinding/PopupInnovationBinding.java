/*
 * Holds direct references to the views of the popup_innovation layout, so callers can reach its
 * buttons, image views, containers and text views through fields instead of repeated lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind resolves twenty-one
 * child IDs in a fixed order and then either builds the binding or throws on the first ID it
 * cannot find. The binding keeps no other state, and each field points at a view inside the tree
 * that getRoot returns.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupInnovationBinding implements ViewBinding {
  /**
   * Private top of the inflated tree, reachable only through getRoot; it is typed as
   * RelativeLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set once in the constructor from bind's lookups, so
   * none can later be pointed at another view. Each one is non-null because bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout closeButtonContainer;

  @NonNull
  public final ImageView ivAnswerBg;

  @NonNull
  public final ImageView ivDownBtn;

  @NonNull
  public final ImageView ivPopupBg;

  @NonNull
  public final ImageView ivPopupBgBottom;

  @NonNull
  public final ImageView ivUpBtn;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final RelativeLayout remoteContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final RelativeLayout rlQuestionShow;

  @NonNull
  public final RelativeLayout rlRightShow;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerDetails;

  @NonNull
  public final TextView tvAnswerInfo;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvParticipationHead;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private, so instances come only from bind, which is where each argument is checked to be a
   * non-null view found under rootView; here the arguments are stored as given, with no further
   * checks.
   */
  private PopupInnovationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSubmit, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout closeButtonContainer, @NonNull ImageView ivAnswerBg,
      @NonNull ImageView ivDownBtn, @NonNull ImageView ivPopupBg,
      @NonNull ImageView ivPopupBgBottom, @NonNull ImageView ivUpBtn, @NonNull LinearLayout loader,
      @NonNull RelativeLayout remoteContainer, @NonNull RelativeLayout rightContainer,
      @NonNull RelativeLayout rlQuestionShow, @NonNull RelativeLayout rlRightShow,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerDetails,
      @NonNull TextView tvAnswerInfo, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvParticipationHead, @NonNull TextView tvQuestion,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.buttonContainer = buttonContainer;
    this.closeButtonContainer = closeButtonContainer;
    this.ivAnswerBg = ivAnswerBg;
    this.ivDownBtn = ivDownBtn;
    this.ivPopupBg = ivPopupBg;
    this.ivPopupBgBottom = ivPopupBgBottom;
    this.ivUpBtn = ivUpBtn;
    this.loader = loader;
    this.remoteContainer = remoteContainer;
    this.rightContainer = rightContainer;
    this.rlQuestionShow = rlQuestionShow;
    this.rlRightShow = rlRightShow;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDetails = tvAnswerDetails;
    this.tvAnswerInfo = tvAnswerInfo;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvParticipationHead = tvParticipationHead;
    this.tvQuestion = tvQuestion;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowed from ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add getRoot to a window or view group.
   */
  @NonNull
  public static PopupInnovationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent serves only to build layout params of
   * the right type for the root. Attachment, when requested, is a separate addView call, which
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PopupInnovationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_innovation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants for each required ID and stops at the first
   * miss. rootView must be a RelativeLayout, because the success path casts it, and a view of any
   * other type fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static PopupInnovationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path with id
    // still holding the ID that failed. For example, if tv_answer is absent, btn_close through
    // rl_right_show succeed, id becomes R.id.tv_answer, and the message names that entry.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_buttonContainer;
      LinearLayout closeButtonContainer = rootView.findViewById(id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_answer_bg;
      ImageView ivAnswerBg = rootView.findViewById(id);
      if (ivAnswerBg == null) {
        break missingId;
      }

      id = R.id.iv_down_btn;
      ImageView ivDownBtn = rootView.findViewById(id);
      if (ivDownBtn == null) {
        break missingId;
      }

      id = R.id.iv_popupBg;
      ImageView ivPopupBg = rootView.findViewById(id);
      if (ivPopupBg == null) {
        break missingId;
      }

      id = R.id.iv_popupBgBottom;
      ImageView ivPopupBgBottom = rootView.findViewById(id);
      if (ivPopupBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_up_btn;
      ImageView ivUpBtn = rootView.findViewById(id);
      if (ivUpBtn == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.remoteContainer;
      RelativeLayout remoteContainer = rootView.findViewById(id);
      if (remoteContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      RelativeLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rl_question_show;
      RelativeLayout rlQuestionShow = rootView.findViewById(id);
      if (rlQuestionShow == null) {
        break missingId;
      }

      id = R.id.rl_right_show;
      RelativeLayout rlRightShow = rootView.findViewById(id);
      if (rlRightShow == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_details;
      TextView tvAnswerDetails = rootView.findViewById(id);
      if (tvAnswerDetails == null) {
        break missingId;
      }

      id = R.id.tv_answer_info;
      TextView tvAnswerInfo = rootView.findViewById(id);
      if (tvAnswerInfo == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_participation_head;
      TextView tvParticipationHead = rootView.findViewById(id);
      if (tvParticipationHead == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The argument order must match
      // the constructor's parameter order exactly, because many neighbouring parameters share a
      // type and a swapped pair would still compile.
      return new PopupInnovationBinding((RelativeLayout) rootView, btnClose, btnSubmit,
          buttonContainer, closeButtonContainer, ivAnswerBg, ivDownBtn, ivPopupBg, ivPopupBgBottom,
          ivUpBtn, loader, remoteContainer, rightContainer, rlQuestionShow, rlRightShow, tvAnswer,
          tvAnswerDetails, tvAnswerInfo, tvCorrectAnswer, tvParticipationHead, tvQuestion,
          tvTemperature);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message
    // identifies the view. The block label and this local can both be called missingId because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException instead of returning null means callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
