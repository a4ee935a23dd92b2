/*
 * Binds the popup_reject_document layout, which uses the same three child IDs as the move-out info
 * popup: info_webview, iv_close and tv_title, under a RelativeLayout root. inflate builds the tree
 * and bind resolves the three views in order. bind returns a binding only when all three are
 * found, and otherwise throws with the resource name of the first one missing.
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

public final class PopupRejectDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView infoWebview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; the views are stored without further
   * checks.
   */
  private PopupRejectDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView infoWebview, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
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
  public static PopupRejectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and is told not to attach. The explicit
   * addView runs when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static PopupRejectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_reject_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRejectDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The first null lookup breaks out with id naming that view, so a missing iv_close is reported
    // even if tv_title is also absent.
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

      return new PopupRejectDocumentBinding((RelativeLayout) rootView, infoWebview, ivClose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
