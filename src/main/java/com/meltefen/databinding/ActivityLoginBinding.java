/*
 * Provides typed references to ten required children of the activity_login layout under a
 * RelativeLayout root, mixing platform widgets with AppCompat ones. The two inflate overloads
 * build the tree and funnel it into bind, which performs ten findViewById lookups in a fixed order
 * and constructs the binding only after all succeed. Field types must match the actual views:
 * findViewById's generic result is cast implicitly on assignment, so a view of an incompatible
 * class under a matching ID surfaces as ClassCastException.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView while ivImage and ivLogo are plain ImageView, so the view under
   * iv_close must be an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llTt;

  @NonNull
  public final TextView tvAboutUaePass;

  @NonNull
  public final TextView tvOnPass;

  @NonNull
  public final TextView tvVideo;

  /**
   * The view under uae_pass_btn must be an AppCompatImageButton or a subclass, not just any
   * ImageButton.
   */
  @NonNull
  public final AppCompatImageButton uaePassBtn;

  @NonNull
  public final LinearLayout uaePassLl;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivImage, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llTopContainer, @NonNull LinearLayout llTt,
      @NonNull TextView tvAboutUaePass, @NonNull TextView tvOnPass, @NonNull TextView tvVideo,
      @NonNull AppCompatImageButton uaePassBtn, @NonNull LinearLayout uaePassLl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivLogo = ivLogo;
    this.llTopContainer = llTopContainer;
    this.llTt = llTt;
    this.tvAboutUaePass = tvAboutUaePass;
    this.tvOnPass = tvOnPass;
    this.tvVideo = tvVideo;
    this.uaePassBtn = uaePassBtn;
    this.uaePassLl = uaePassLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, yielding a root that is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout
    // parameters while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Dereferences parent, so callers asking for attachment must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found; with iv_close and iv_logo both absent, iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_topContainer;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_tt;
      LinearLayout llTt = rootView.findViewById(id);
      if (llTt == null) {
        break missingId;
      }

      id = R.id.tv_about_uae_pass;
      TextView tvAboutUaePass = rootView.findViewById(id);
      if (tvAboutUaePass == null) {
        break missingId;
      }

      id = R.id.tv_onPass;
      TextView tvOnPass = rootView.findViewById(id);
      if (tvOnPass == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.uae_pass_btn;
      AppCompatImageButton uaePassBtn = rootView.findViewById(id);
      if (uaePassBtn == null) {
        break missingId;
      }

      id = R.id.uae_pass_ll;
      LinearLayout uaePassLl = rootView.findViewById(id);
      if (uaePassLl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivClose, ivImage, ivLogo,
          llTopContainer, llTt, tvAboutUaePass, tvOnPass, tvVideo, uaePassBtn, uaePassLl);
    }
    // getResourceName maps the failing ID to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
