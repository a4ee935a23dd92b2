/*
 * Holds typed references to the four views of the fragment_promise_to_pay_step3 layout, under a
 * RelativeLayout root. The inflate overloads inflate the layout and defer to bind, which checks
 * each id in turn. bind either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class FragmentPromiseToPayStep3Binding implements ViewBinding {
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

  private FragmentPromiseToPayStep3Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentPromiseToPayStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromiseToPayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the inflated root, rather than the parent, is
    // what gets bound and returned.
    View root = inflater.inflate(R.layout.fragment_promise_to_pay_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromiseToPayStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The check order is tick_imageview, tv_desc, tv_fp_finish, tv_ref_no. If tv_desc and
    // tv_ref_no are both absent, tv_desc is the one reported.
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

      // The RelativeLayout cast runs only after all four lookups pass, so a root of another class
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentPromiseToPayStep3Binding((RelativeLayout) rootView, tickImageview, tvDesc,
          tvFpFinish, tvRefNo);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
