/*
 * Binds the popup_service_module layout: a WebView, a close text view and the popup layout, which
 * is the root itself. bind finds info_webview and tv_close by ID and reuses the root for
 * popupLayout without any lookup. As a result, only those two IDs can trigger the missing-view
 * exception.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupServiceModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView infoWebview;

  /**
   * Refers to the same object as rootView, so getRoot and popupLayout return one and the same
   * view.
   */
  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final TextView tvClose;

  private PopupServiceModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView infoWebview, @NonNull RelativeLayout popupLayout,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.infoWebview = infoWebview;
    this.popupLayout = popupLayout;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupServiceModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServiceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_service_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServiceModuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Only info_webview and tv_close can break out here. The root cast for popupLayout sits
    // between them and throws ClassCastException instead if the root is not a RelativeLayout.
    missingId: {
      id = R.id.info_webview;
      WebView infoWebview = rootView.findViewById(id);
      if (infoWebview == null) {
        break missingId;
      }

      // The root view itself is the popup layout.
      RelativeLayout popupLayout = (RelativeLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as popupLayout, after both lookups
      // have succeeded.
      return new PopupServiceModuleBinding((RelativeLayout) rootView, infoWebview, popupLayout,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
