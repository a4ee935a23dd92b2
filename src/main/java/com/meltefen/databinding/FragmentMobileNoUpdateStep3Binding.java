/*
 * Binds the four child views of fragment_mobile_no_update_step3 to public final fields under a
 * RelativeLayout root. inflate builds the tree and defers to bind. bind looks up each id in turn
 * and throws, naming the first one it cannot find.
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

public final class FragmentMobileNoUpdateStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tickImageview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFpFinish;

  @NonNull
  public final TextView tvRefNo;

  private FragmentMobileNoUpdateStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tickImageview, @NonNull TextView tvDesc, @NonNull TextView tvFpFinish,
      @NonNull TextView tvRefNo) {
    this.rootView = rootView;
    this.tickImageview = tickImageview;
    this.tvDesc = tvDesc;
    this.tvFpFinish = tvFpFinish;
    this.tvRefNo = tvRefNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileNoUpdateStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the returned view is the layout's own root;
    // attaching is done separately, and attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_mobile_no_update_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tick_imageview, tv_desc, tv_fp_finish, tv_ref_no; the first null
    // breaks out with id still set to that view, so the message names it.
    missingId: {
      id = R.id.tick_imageview;
      ImageView tickImageview = rootView.findViewById(id);
      if (tickImageview == null) {
        break missingId;
      }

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

      id = R.id.tv_ref_no;
      TextView tvRefNo = rootView.findViewById(id);
      if (tvRefNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new FragmentMobileNoUpdateStep3Binding((RelativeLayout) rootView, tickImageview,
          tvDesc, tvFpFinish, tvRefNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
