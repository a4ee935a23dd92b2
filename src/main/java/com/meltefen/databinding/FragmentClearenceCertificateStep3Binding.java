/*
 * Binds the fragment_clearence_certificate_step3 layout, a RelativeLayout root holding the
 * TextViews tv_desc and tv_fp_finish. inflate builds the tree and hands it to bind, which returns
 * a binding only when both views are found and otherwise throws.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

/**
 * A view binding class for the layout fragment_clearence_certificate_step3
 */
public final class FragmentClearenceCertificateStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding field for the layout fragment_clearence_certificate_step3
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The binding field for the layout fragment_clearence_certificate_step3
   */
  @NonNull
  public final TextView tvFpFinish;

  private FragmentClearenceCertificateStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvFpFinish) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFpFinish = tvFpFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearenceCertificateStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearenceCertificateStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root, not parent, for bind; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_clearence_certificate_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearenceCertificateStep3Binding bind(@NonNull View rootView) {
    int id;
    // tv_desc is checked before tv_fp_finish, so if both are absent the exception names tv_desc.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fp_finish;
      TextView tvFpFinish = rootView.findViewById(id);
      if (tvFpFinish == null) {
        break missingId;
      }

      return new FragmentClearenceCertificateStep3Binding((RelativeLayout) rootView, tvDesc,
          tvFpFinish);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
