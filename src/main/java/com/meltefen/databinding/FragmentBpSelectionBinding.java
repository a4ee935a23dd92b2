/*
 * Binds the views of the fragment_bp_selection layout into one object whose public final fields
 * reference them. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * can also be called directly on a root that is already inflated. bind looks up seven child views
 * by id in a fixed order and stops at the first one that is missing, throwing an exception with
 * its resource name. Otherwise it hands every view, with the root, to the private constructor.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentBpSelectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView headingMain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout moreDetailLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topHeader;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to get an instance, and by then each child view has been
   * found.
   */
  private FragmentBpSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView headingMain,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout moreDetailLl,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topHeader,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.headingMain = headingMain;
    this.ivClose = ivClose;
    this.moreDetailLl = moreDetailLl;
    this.recyclerView = recyclerView;
    this.topHeader = topHeader;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a given
    // parent still supplies the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bp_selection, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still holding the failed lookup's
    // id; if heading_main is absent, id equals R.id.heading_main there.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.heading_main;
      TextView headingMain = rootView.findViewById(id);
      if (headingMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.more_detail_ll;
      LinearLayout moreDetailLl = rootView.findViewById(id);
      if (moreDetailLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_header;
      RelativeLayout topHeader = rootView.findViewById(id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // only after all seven lookups succeed.
      return new FragmentBpSelectionBinding((RelativeLayout) rootView, confirmButton, headingMain,
          ivClose, moreDetailLl, recyclerView, topHeader, tvConfirm);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
