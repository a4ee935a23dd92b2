/*
 * Binds the completion screen of service activation, a RelativeLayout root with three TextViews
 * and a tick ImageView. The inflate overloads inflate the layout resource and pass the root to
 * bind. bind checks the four children in a fixed order and either builds the binding or throws,
 * naming the first missing ID. References are final and set once.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentServiceActivationStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saFinishDesc;

  @NonNull
  public final ImageView tickImageview;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvSaFinish;

  /**
   * Private, so instances come only from bind, which passes views already checked against null.
   */
  private FragmentServiceActivationStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView saFinishDesc, @NonNull ImageView tickImageview,
      @NonNull TextView titleDesc, @NonNull TextView tvSaFinish) {
    this.rootView = rootView;
    this.saFinishDesc = saFinishDesc;
    this.tickImageview = tickImageview;
    this.titleDesc = titleDesc;
    this.tvSaFinish = tvSaFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceActivationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, returning a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceActivationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a given parent supply layout parameters. The separate
    // addView attaches the root only when requested, so it is attached at most once.
    View root = inflater.inflate(R.layout.fragment_service_activation_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceActivationStep3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Checked in order sa_finish_desc, tick_imageview, titleDesc, tv_sa_finish. If only the last
    // two are missing, the message names titleDesc.
    missingId: {
      id = R.id.sa_finish_desc;
      TextView saFinishDesc = rootView.findViewById(id);
      if (saFinishDesc == null) {
        break missingId;
      }

      // tick_imageview is the same ID the registration steps use. The lookup is confined to this
      // rootView's hierarchy, so sharing the ID across layouts does not mix them up.
      id = R.id.tick_imageview;
      ImageView tickImageview = rootView.findViewById(id);
      if (tickImageview == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tv_sa_finish;
      TextView tvSaFinish = rootView.findViewById(id);
      if (tvSaFinish == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException for any other type once
      // all four lookups have succeeded.
      return new FragmentServiceActivationStep3Binding((RelativeLayout) rootView, saFinishDesc,
          tickImageview, titleDesc, tvSaFinish);
    }
    // Turns the unresolved integer ID into its resource name and reports it as a
    // NullPointerException, so no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
