/*
 * Binds the popup_newquiz layout, giving typed access to a header text, six question image views,
 * a RecyclerView, a LinearLayout and three question text views under a RelativeLayout root. The
 * inflate overloads create the tree and delegate to bind, which resolves all twelve IDs one after
 * another inside a labelled block. If any ID is missing, bind throws with that ID's resource name;
 * otherwise the constructor stores each view in a final field. The binding itself sets no adapter
 * or content on any of these views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupNewquizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTv;

  /**
   * The six image views share one type, so only the IDs used in bind keep ivQues1 through ivQues6
   * apart, and bind's constructor arguments must follow this field order.
   */
  @NonNull
  public final ImageView ivQues1;

  @NonNull
  public final ImageView ivQues2;

  @NonNull
  public final ImageView ivQues3;

  @NonNull
  public final ImageView ivQues4;

  @NonNull
  public final ImageView ivQues5;

  @NonNull
  public final ImageView ivQues6;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final LinearLayout oneLayout;

  /**
   * Text views exist only for questions four to six; the class has no tvQues1 to tvQues3 fields.
   */
  @NonNull
  public final TextView tvQues4;

  @NonNull
  public final TextView tvQues5;

  @NonNull
  public final TextView tvQues6;

  /**
   * Private, so bind is the only way to get an instance; each argument is assigned unchanged to
   * the field of the same name.
   */
  private PopupNewquizBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerTv,
      @NonNull ImageView ivQues1, @NonNull ImageView ivQues2, @NonNull ImageView ivQues3,
      @NonNull ImageView ivQues4, @NonNull ImageView ivQues5, @NonNull ImageView ivQues6,
      @NonNull RecyclerView myRecyclerView, @NonNull LinearLayout oneLayout,
      @NonNull TextView tvQues4, @NonNull TextView tvQues5, @NonNull TextView tvQues6) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.ivQues1 = ivQues1;
    this.ivQues2 = ivQues2;
    this.ivQues3 = ivQues3;
    this.ivQues4 = ivQues4;
    this.ivQues5 = ivQues5;
    this.ivQues6 = ivQues6;
    this.myRecyclerView = myRecyclerView;
    this.oneLayout = oneLayout;
    this.tvQues4 = tvQues4;
    this.tvQues5 = tvQues5;
    this.tvQues6 = tvQues6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewquizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attachment happens through
   * addView only when attachToParent is true, and then the parent must be non-null.
   */
  @NonNull
  public static PopupNewquizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_newquiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewquizBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run header_tv, iv_ques1 to iv_ques6, my_recycler_view, one_layout, then tv_ques4 to
    // tv_ques6. If iv_ques3 is absent, the first three succeed, id is left at R.id.iv_ques3, and
    // the exception names that entry.
    missingId: {
      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.iv_ques1;
      ImageView ivQues1 = rootView.findViewById(id);
      if (ivQues1 == null) {
        break missingId;
      }

      id = R.id.iv_ques2;
      ImageView ivQues2 = rootView.findViewById(id);
      if (ivQues2 == null) {
        break missingId;
      }

      id = R.id.iv_ques3;
      ImageView ivQues3 = rootView.findViewById(id);
      if (ivQues3 == null) {
        break missingId;
      }

      id = R.id.iv_ques4;
      ImageView ivQues4 = rootView.findViewById(id);
      if (ivQues4 == null) {
        break missingId;
      }

      id = R.id.iv_ques5;
      ImageView ivQues5 = rootView.findViewById(id);
      if (ivQues5 == null) {
        break missingId;
      }

      id = R.id.iv_ques6;
      ImageView ivQues6 = rootView.findViewById(id);
      if (ivQues6 == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.one_layout;
      LinearLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.tv_ques4;
      TextView tvQues4 = rootView.findViewById(id);
      if (tvQues4 == null) {
        break missingId;
      }

      id = R.id.tv_ques5;
      TextView tvQues5 = rootView.findViewById(id);
      if (tvQues5 == null) {
        break missingId;
      }

      id = R.id.tv_ques6;
      TextView tvQues6 = rootView.findViewById(id);
      if (tvQues6 == null) {
        break missingId;
      }

      // Many adjacent arguments share the ImageView or TextView type, so a swapped pair would
      // still compile. This order matches the constructor's parameters one for one.
      return new PopupNewquizBinding((RelativeLayout) rootView, headerTv, ivQues1, ivQues2, ivQues3,
          ivQues4, ivQues5, ivQues6, myRecyclerView, oneLayout, tvQues4, tvQues5, tvQues6);
    }
    // Reached only through a break; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
