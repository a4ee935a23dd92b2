/*
 * Binds the three text views of the item_clearence_certificate_followup layout, tv_date,
 * tv_refference_no and tv_status, to final fields on a LinearLayout root. Both inflate overloads
 * end in bind. bind requires all three and reports the first absent one by resource name in a
 * NullPointerException.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemClearenceCertificateFollowupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRefferenceNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private ItemClearenceCertificateFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvRefferenceNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvRefferenceNo = tvRefferenceNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClearenceCertificateFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClearenceCertificateFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clearence_certificate_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClearenceCertificateFollowupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: if tv_date and tv_refference_no are found but tv_status is not, id is
    // R.id.tv_status at the break, and that name goes into the message.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_refference_no;
      TextView tvRefferenceNo = (TextView) rootView.findViewById(id);
      if (tvRefferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type passes all three
      // checks and then throws ClassCastException.
      return new ItemClearenceCertificateFollowupBinding((LinearLayout) rootView, tvDate,
          tvRefferenceNo, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
