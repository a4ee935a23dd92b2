/*
 * Wraps the terms_condition_popup layout, whose RelativeLayout root holds a close ImageButton and
 * a WebView. Both inflate overloads end in bind. bind finds ib_close, then takes the root itself
 * as rlCustomLayout, then finds terms_webview. It throws naming the first ID it cannot find. On
 * success it returns one instance whose fields reference those views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class TermsConditionPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Refers to the root RelativeLayout itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final WebView termsWebview;

  private TermsConditionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibClose, @NonNull RelativeLayout rlCustomLayout,
      @NonNull WebView termsWebview) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rlCustomLayout = rlCustomLayout;
    this.termsWebview = termsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached here; a non-null parent still provides layout parameters for
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.terms_condition_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the message code, with id holding the lookup that
    // returned null.
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      // The cast comes after the ib_close lookup, so a layout missing ib_close reports that ID
      // even if its root is not a RelativeLayout; once ib_close is found, a root of the wrong type
      // fails here with ClassCastException.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      // Reuses id so a missing WebView is reported as terms_webview, not as the earlier ib_close.
      id = R.id.terms_webview;
      WebView termsWebview = rootView.findViewById(id);
      if (termsWebview == null) {
        break missingId;
      }

      return new TermsConditionPopupBinding((RelativeLayout) rootView, ibClose, rlCustomLayout,
          termsWebview);
    }
    // getResourceName yields a package:type/entry string, for example ending in id/ib_close when
    // the close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
