/*
 * Holds typed references to the views of the livechat_dialog layout, so callers reach them without
 * their own lookups. Instances come only from the static factories. Each inflate overload builds
 * the layout and passes its root to bind. bind can also wrap a tree inflated elsewhere. bind
 * resolves every view once, and the constructor stores them in final fields tied to that one tree.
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

public final class LivechatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatheaderImage;

  @NonNull
  public final ImageView closeButtonChat;

  @NonNull
  public final WebView webChatView;

  private LivechatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatheaderImage, @NonNull ImageView closeButtonChat,
      @NonNull WebView webChatView) {
    this.rootView = rootView;
    this.chatheaderImage = chatheaderImage;
    this.closeButtonChat = closeButtonChat;
    this.webChatView = webChatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it, while
    // attaching waits for the next step. A true attachToParent needs a non-null parent, or the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.livechat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivechatDialogBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if close_ButtonChat is absent, id is
    // R.id.close_ButtonChat and the message ends in id/close_ButtonChat.
    missingId: {
      id = R.id.chatheader_Image;
      ImageView chatheaderImage = rootView.findViewById(id);
      if (chatheaderImage == null) {
        break missingId;
      }

      id = R.id.close_ButtonChat;
      ImageView closeButtonChat = rootView.findViewById(id);
      if (closeButtonChat == null) {
        break missingId;
      }

      id = R.id.webChatView;
      WebView webChatView = rootView.findViewById(id);
      if (webChatView == null) {
        break missingId;
      }

      return new LivechatDialogBinding((RelativeLayout) rootView, chatheaderImage, closeButtonChat,
          webChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
