/*
 * Binds the popup_moveout_info layout, which holds a WebView, a close image and a title text under
 * a RelativeLayout root. inflate creates the tree, and bind resolves the three views in order. It
 * returns a binding only when every view is found, and otherwise throws with the missing view's
 * resource name.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupMoveoutInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only stores this WebView reference; it neither configures the view nor loads any
   * content into it.
   */
  @NonNull
  public final WebView infoWebview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private PopupMoveoutInfoBinding(@NonNull RelativeLayout rootView, @NonNull WebView infoWebview,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoWebview = infoWebview;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoveoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent for layout params but never attaches. The addView call alone
   * does that, and it requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PopupMoveoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_moveout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoveoutInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run info_webview, iv_close, tv_title in that order; the first null leaves id on that
    // entry for the error message below.
    missingId: {
      id = R.id.info_webview;
      WebView infoWebview = rootView.findViewById(id);
      if (infoWebview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupMoveoutInfoBinding((RelativeLayout) rootView, infoWebview, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
