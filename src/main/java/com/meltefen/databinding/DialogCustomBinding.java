/*
 * Binds the dialog_custom layout: a root RelativeLayout with a Button, a TextView and a header
 * view whose contents are bound by DialogHeaderLayoutBinding. bind checks btn_dialog, text_dialog
 * and top_layout in that order. It then delegates the header to the nested binding before building
 * the holder.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  /**
   * This is a nested binding rather than a view; topLayout.getRoot() gives the header's
   * LinearLayout.
   */
  @NonNull
  public final DialogHeaderLayoutBinding topLayout;

  private DialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialog,
      @NonNull TextView textDialog, @NonNull DialogHeaderLayoutBinding topLayout) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Fetched as a plain View because only its presence is checked here; its type is checked by
      // the nested bind.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // DialogHeaderLayoutBinding.bind casts this view to LinearLayout, so a header of another
      // type throws ClassCastException rather than the missing-view error below.
      DialogHeaderLayoutBinding binding_topLayout = DialogHeaderLayoutBinding.bind(topLayout);

      return new DialogCustomBinding((RelativeLayout) rootView, btnDialog, textDialog,
          binding_topLayout);
    }
    // Only the three IDs above can lead here; a failure inside the nested bind throws its own
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
