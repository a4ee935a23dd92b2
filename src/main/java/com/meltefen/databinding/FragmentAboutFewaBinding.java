/*
 * Binds the R.layout.fragment_about_fewa layout, a LinearLayout root holding one WebView, so
 * callers can reach the WebView as aboutWebview. inflate loads the layout and calls bind. bind
 * throws NullPointerException naming about_webview if that view is absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentAboutFewaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView aboutWebview;

  private FragmentAboutFewaBinding(@NonNull LinearLayout rootView,
      @NonNull WebView aboutWebview) {
    this.rootView = rootView;
    this.aboutWebview = aboutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutFewaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutFewaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_fewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutFewaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the message after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.about_webview;
      // The generic findViewById casts to WebView on assignment, so a view with this id of another
      // type fails with ClassCastException here rather than returning null.
      WebView aboutWebview = rootView.findViewById(id);
      if (aboutWebview == null) {
        break missingId;
      }

      return new FragmentAboutFewaBinding((LinearLayout) rootView, aboutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
