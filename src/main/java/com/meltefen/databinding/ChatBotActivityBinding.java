/*
 * Binds the chat_bot_activity layout, whose root is a RelativeLayout containing two required
 * ImageViews and a WebView. inflate hands the root to bind, which checks all three children and
 * fails with the first missing ID.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ChatBotActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final WebView web1;

  /**
   * Only bind calls this; the three views are children found under rootView.
   */
  private ChatBotActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerImage, @NonNull ImageView leftButton, @NonNull WebView web1) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.leftButton = leftButton;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the RelativeLayout itself, which
    // bind casts.
    View root = inflater.inflate(R.layout.chat_bot_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order header_Image, left_button, web1 decides which ID is reported when more
      // than one is absent.
      id = R.id.header_Image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.web1;
      WebView web1 = rootView.findViewById(id);
      if (web1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ChatBotActivityBinding((RelativeLayout) rootView, headerImage, leftButton, web1);
    }
    // Resolves the last ID tried to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
