/*
 * Binds progress_dialog, whose root RelativeLayout holds an MKLoader with the id loader. bind
 * looks up that one child, stores the root twice, as rootView and as loaderView, and throws naming
 * the id when the loader is absent.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKLoader loader;

  @NonNull
  public final RelativeLayout loaderView;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull MKLoader loader,
      @NonNull RelativeLayout loaderView) {
    this.rootView = rootView;
    this.loader = loader;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view comes back detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.loader;
      MKLoader loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      // loaderView is not looked up. It is the root cast again, so it and getRoot always return
      // the same view.
      RelativeLayout loaderView = (RelativeLayout) rootView;

      return new ProgressDialogBinding((RelativeLayout) rootView, loader, loaderView);
    }
    // Reached only through the break, when id is R.id.loader, the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
