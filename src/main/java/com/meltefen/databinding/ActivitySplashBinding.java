/*
 * Binds the activity_splash layout, whose RelativeLayout root holds a VideoView, to typed fields.
 * inflate creates the tree, attaches it optionally, and calls bind, which returns a binding only
 * if the VideoView is found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView, because bind takes it from the root and does not
   * look it up by id.
   */
  @NonNull
  public final RelativeLayout rlSplash;

  @NonNull
  public final VideoView videoView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSplash, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rlSplash = rlSplash;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the parent, if any, only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root itself is rlSplash; a missing videoView breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-RelativeLayout root throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout rlSplash = (RelativeLayout) rootView;

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, rlSplash, videoView);
    }
    // videoView is the only lookup, so a break always leaves id at R.id.videoView and the message
    // ends in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
