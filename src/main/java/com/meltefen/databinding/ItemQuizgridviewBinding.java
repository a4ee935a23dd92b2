/*
 * Binds the item_quizgridview layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind looks up seventeen views by id below its root and stores them, with the
 * CardView root, in one holder whose fields cannot be reassigned. Both inflate overloads end in
 * bind, so every instance comes from a tree in which all seventeen lookups succeeded. Callers
 * reach the widgets through the public final fields and the root through getRoot; the class keeps
 * no other state.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot alone,
 * without knowing the seventeen named fields.
 */
public final class ItemQuizgridviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ans1;

  @NonNull
  public final TextView ans2;

  @NonNull
  public final TextView ans3;

  @NonNull
  public final TextView ans4;

  @NonNull
  public final LinearLayout lAns1;

  @NonNull
  public final LinearLayout lAns2;

  @NonNull
  public final LinearLayout lAns3;

  @NonNull
  public final LinearLayout lAns4;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView op3;

  @NonNull
  public final TextView op4;

  @NonNull
  public final TextView proceedLogin;

  @NonNull
  public final TextView questionWhich;

  @NonNull
  public final LinearLayout successLv;

  @NonNull
  public final RelativeLayout thankLayout;

  @NonNull
  public final TextView tvHeaderQ;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; the
   * constructor only stores the references.
   */
  private ItemQuizgridviewBinding(@NonNull CardView rootView, @NonNull TextView ans1,
      @NonNull TextView ans2, @NonNull TextView ans3, @NonNull TextView ans4,
      @NonNull LinearLayout lAns1, @NonNull LinearLayout lAns2, @NonNull LinearLayout lAns3,
      @NonNull LinearLayout lAns4, @NonNull TextView op1, @NonNull TextView op2,
      @NonNull TextView op3, @NonNull TextView op4, @NonNull TextView proceedLogin,
      @NonNull TextView questionWhich, @NonNull LinearLayout successLv,
      @NonNull RelativeLayout thankLayout, @NonNull TextView tvHeaderQ) {
    this.rootView = rootView;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.ans3 = ans3;
    this.ans4 = ans4;
    this.lAns1 = lAns1;
    this.lAns2 = lAns2;
    this.lAns3 = lAns3;
    this.lAns4 = lAns4;
    this.op1 = op1;
    this.op2 = op2;
    this.op3 = op3;
    this.op4 = op4;
    this.proceedLogin = proceedLogin;
    this.questionWhich = questionWhich;
    this.successLv = successLv;
    this.thankLayout = thankLayout;
    this.tvHeaderQ = tvHeaderQ;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizgridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout attributes get no parent to
    // build layout parameters from and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizgridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which lets LayoutInflater build layout parameters
    // for the root from parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_quizgridview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null; addView places
      // the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizgridviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so when a break leaves the
      // block, id still names the view that was not found; findViewById searches rootView itself
      // and all its descendants.
      id = R.id.ans_1;
      TextView ans1 = rootView.findViewById(id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.ans_2;
      TextView ans2 = rootView.findViewById(id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.ans_3;
      TextView ans3 = rootView.findViewById(id);
      if (ans3 == null) {
        break missingId;
      }

      id = R.id.ans_4;
      TextView ans4 = rootView.findViewById(id);
      if (ans4 == null) {
        break missingId;
      }

      id = R.id.l_ans_1;
      LinearLayout lAns1 = rootView.findViewById(id);
      if (lAns1 == null) {
        break missingId;
      }

      id = R.id.l_ans_2;
      LinearLayout lAns2 = rootView.findViewById(id);
      if (lAns2 == null) {
        break missingId;
      }

      id = R.id.l_ans_3;
      LinearLayout lAns3 = rootView.findViewById(id);
      if (lAns3 == null) {
        break missingId;
      }

      id = R.id.l_ans_4;
      LinearLayout lAns4 = rootView.findViewById(id);
      if (lAns4 == null) {
        break missingId;
      }

      id = R.id.op_1;
      TextView op1 = rootView.findViewById(id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op_2;
      TextView op2 = rootView.findViewById(id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.op_3;
      TextView op3 = rootView.findViewById(id);
      if (op3 == null) {
        break missingId;
      }

      id = R.id.op_4;
      TextView op4 = rootView.findViewById(id);
      if (op4 == null) {
        break missingId;
      }

      id = R.id.proceed_login;
      TextView proceedLogin = rootView.findViewById(id);
      if (proceedLogin == null) {
        break missingId;
      }

      id = R.id.question_which;
      TextView questionWhich = rootView.findViewById(id);
      if (questionWhich == null) {
        break missingId;
      }

      id = R.id.success_lv;
      LinearLayout successLv = rootView.findViewById(id);
      if (successLv == null) {
        break missingId;
      }

      id = R.id.thank_layout;
      RelativeLayout thankLayout = rootView.findViewById(id);
      if (thankLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_q;
      TextView tvHeaderQ = rootView.findViewById(id);
      if (tvHeaderQ == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a CardView.
      return new ItemQuizgridviewBinding((CardView) rootView, ans1, ans2, ans3, ans4, lAns1, lAns2,
          lAns3, lAns4, op1, op2, op3, op4, proceedLogin, questionWhich, successLv, thankLayout,
          tvHeaderQ);
    }
    // Only the break path gets here: getResourceName turns the numeric id into its
    // package:type/entry name, so if ans_1 is found but ans_2 is not, the message ends in id/ans_2
    // and no later id is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind, so callers never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
