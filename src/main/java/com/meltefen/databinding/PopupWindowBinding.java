/*
 * Binds popup_window: bind finds the WebView child by its id and reuses the root view, cast to
 * RelativeLayout, as popupLayout, so getRoot and popupLayout refer to the same object. Both
 * inflate overloads end in bind.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView infoWebview;

  @NonNull
  public final RelativeLayout popupLayout;

  /**
   * Private; bind is the only path that builds an instance, and only after its single lookup
   * succeeds.
   */
  private PopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull WebView infoWebview,
      @NonNull RelativeLayout popupLayout) {
    this.rootView = rootView;
    this.infoWebview = infoWebview;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The view is added to it afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.info_webview;
      WebView infoWebview = rootView.findViewById(id);
      if (infoWebview == null) {
        break missingId;
      }

      // The root doubles as popupLayout. The cast comes after the WebView check, so a missing
      // WebView is reported before a wrong root type would show up.
      RelativeLayout popupLayout = (RelativeLayout) rootView;

      return new PopupWindowBinding((RelativeLayout) rootView, infoWebview, popupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
