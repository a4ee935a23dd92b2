/*
 * Wraps the toolbar_pdf_text layout, an AppCompat Toolbar root holding three ImageViews and a
 * title TextView, and exposes them as typed fields. Both inflate overloads produce the tree and
 * hand it to bind. bind resolves each child by id in a fixed order and constructs the binding only
 * when all are found, so fields are never null.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ToolbarPdfTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView pdfBtn;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as the root view; bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarPdfTextBinding(@NonNull Toolbar rootView, @NonNull ImageView leftButton,
      @NonNull ImageView pdfBtn, @NonNull ImageView rightButton, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.pdfBtn = pdfBtn;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPdfTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPdfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true, the
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_pdf_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPdfTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.pdf_btn;
      ImageView pdfBtn = rootView.findViewById(id);
      if (pdfBtn == null) {
        break missingId;
      }

      // The rightButton field is looked up by the id right_Button, so the layout must declare that
      // exact id or bind fails here.
      id = R.id.right_Button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only after all four children are found is the root cast; a non-Toolbar root throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarPdfTextBinding((Toolbar) rootView, leftButton, pdfBtn, rightButton,
          titleText, toolbar);
    }
    // For example, a layout missing pdf_btn but holding the rest produces a message with pdf_btn's
    // resource name, since id was set to it just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
