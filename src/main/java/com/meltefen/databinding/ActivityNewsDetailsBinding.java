/*
 * Binds the activity_news_details layout, whose root is a LinearLayout, to typed fields for its
 * image, two title texts, date and detail text. inflate builds the tree and delegates to bind,
 * which finds each child by ID. bind either returns the holder or throws with the name of the
 * first missing ID.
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

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetailTxt;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView titleTv, @NonNull TextView tvDate, @NonNull TextView tvDetailTxt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.titleTv = titleTv;
    this.tvDate = tvDate;
    this.tvDetailTxt = tvDetailTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching, if requested, happens through
    // addView on the next line.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_image to tv_title; the first null result breaks out with id still set to
    // that child, so only that one is reported.
    missingId: {
      id = R.id.iv_image;
      @Nullable ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      @Nullable TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      @Nullable TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_txt;
      @Nullable TextView tvDetailTxt = rootView.findViewById(id);
      if (tvDetailTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      @Nullable TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children were found, so a wrong
      // root type surfaces as ClassCastException only when no child is missing.
      return new ActivityNewsDetailsBinding((LinearLayout) rootView, ivImage, titleTv, tvDate,
          tvDetailTxt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
