/*
 * Wraps the download-file layout, whose root LinearLayout is the only view it exposes, with the
 * same inflate and bind entry points as the other bindings.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDownloadFileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFileBinding bind(@NonNull View rootView) {
    // With no child views to look up, this is the only check, and it keeps a null root from being
    // stored, so getRoot never returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new ActivityDownloadFileBinding((LinearLayout) rootView);
  }
}
