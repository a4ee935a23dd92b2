/*
 * Gives typed access to the tick image and the two text views of the fragment_add_friend_step4
 * layout. Inflate produces the view tree and hands it to bind. Bind looks up the three children in
 * turn and returns a binding only when all of them are present.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentAddFriendStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tickImageview;

  @NonNull
  public final TextView tvAfFinish;

  @NonNull
  public final TextView tvDesc;

  private FragmentAddFriendStep4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView tickImageview, @NonNull TextView tvAfFinish, @NonNull TextView tvDesc) {
    // Only bind calls this constructor, and only after checking each argument for null, so none of
    // the fields is ever null.
    this.rootView = rootView;
    this.tickImageview = tickImageview;
    this.tvAfFinish = tvAfFinish;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done only by the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_friend_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendStep4Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.tick_imageview;
      // findViewById searches the root and all its descendants, so the tick image may sit at any
      // depth in the layout.
      ImageView tickImageview = rootView.findViewById(id);
      if (tickImageview == null) {
        break missingId;
      }

      id = R.id.tv_af_finish;
      TextView tvAfFinish = rootView.findViewById(id);
      if (tvAfFinish == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentAddFriendStep4Binding((LinearLayout) rootView, tickImageview, tvAfFinish,
          tvDesc);
    }
    // If only tv_desc is missing, id equals R.id.tv_desc here, because the two earlier lookups
    // succeeded and the assignment for tv_desc ran last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
