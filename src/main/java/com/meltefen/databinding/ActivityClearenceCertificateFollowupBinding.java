/*
 * Binds activity_clearence_certificate_followup to an error container and a RecyclerView under a
 * LinearLayout root. After inflate, bind looks up both ids. The first one not found aborts
 * construction with an exception naming it.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityClearenceCertificateFollowupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final RecyclerView rvCcrFollowUp;

  /**
   * Private, so bind's null checks are the only route into these final fields.
   */
  private ActivityClearenceCertificateFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrorLayout, @NonNull RecyclerView rvCcrFollowUp) {
    this.rootView = rootView;
    this.llErrorLayout = llErrorLayout;
    this.rvCcrFollowUp = rvCcrFollowUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearenceCertificateFollowupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearenceCertificateFollowupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clearence_certificate_followup, parent, false);
    // With attachToParent true and a null parent, addView here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearenceCertificateFollowupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      // Reached only when ll_error_layout was found; a null here leaves id set to
      // rv_ccr_follow_up.
      id = R.id.rv_ccr_follow_up;
      RecyclerView rvCcrFollowUp = rootView.findViewById(id);
      if (rvCcrFollowUp == null) {
        break missingId;
      }

      return new ActivityClearenceCertificateFollowupBinding((LinearLayout) rootView, llErrorLayout,
          rvCcrFollowUp);
    }
    // The resource name is looked up only on failure, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
