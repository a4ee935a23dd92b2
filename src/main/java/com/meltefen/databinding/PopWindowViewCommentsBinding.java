/*
 * Binds the pop_window_view_comments layout, a close icon and two text views under a
 * RelativeLayout root, to typed fields. Both inflate methods build the tree and pass it to bind,
 * which searches for each child in order. bind builds the binding only when all three were found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopWindowViewCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseComments;

  @NonNull
  public final TextView tvCommentsRejected;

  @NonNull
  public final TextView tvTitle;

  private PopWindowViewCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseComments, @NonNull TextView tvCommentsRejected,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseComments = ivCloseComments;
    this.tvCommentsRejected = tvCommentsRejected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowViewCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a given parent only provides layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_window_view_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowViewCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the first view that findViewById could
    // not find among rootView and its descendants. The root cast to RelativeLayout comes only
    // after all three succeed.
    missingId: {
      id = R.id.iv_close_comments;
      ImageView ivCloseComments = rootView.findViewById(id);
      if (ivCloseComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_rejected;
      TextView tvCommentsRejected = rootView.findViewById(id);
      if (tvCommentsRejected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopWindowViewCommentsBinding((RelativeLayout) rootView, ivCloseComments,
          tvCommentsRejected, tvTitle);
    }
    // Runs only after a break. For example, without tv_title, the close icon and comments text are
    // found first, then id holds R.id.tv_title and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
