/*
 * Binds the final registration step's layout, a RelativeLayout root with a description TextView, a
 * tick ImageView and a finish TextView. The inflate overloads load the layout resource and end in
 * bind. bind verifies all three children in order and either returns a complete binding or throws,
 * naming the first absent ID.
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

public final class FragmentRegisterStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tickImageview;

  @NonNull
  public final TextView tvFinishbtn;

  private FragmentRegisterStep4Binding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView tickImageview, @NonNull TextView tvFinishbtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.tickImageview = tickImageview;
    this.tvFinishbtn = tvFinishbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only contributes layout parameters at this point; attachment happens in
    // the addView call below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_register_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Order is desc, tick_imageview, then tv_finishbtn. A missing desc is reported even if the
    // other two are missing as well.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tick_imageview;
      ImageView tickImageview = rootView.findViewById(id);
      if (tickImageview == null) {
        break missingId;
      }

      // Typed as a TextView even though the field name suggests a button, so callers get TextView
      // methods only, not Button-specific ones.
      id = R.id.tv_finishbtn;
      TextView tvFinishbtn = rootView.findViewById(id);
      if (tvFinishbtn == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException after the three
      // lookups pass.
      return new FragmentRegisterStep4Binding((RelativeLayout) rootView, desc, tickImageview,
          tvFinishbtn);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
