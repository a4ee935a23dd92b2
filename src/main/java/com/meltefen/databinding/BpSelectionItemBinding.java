/*
 * Binds the bp_selection_item layout: a root LinearLayout holding seven required TextViews. bind
 * checks the IDs in field order, so when several views are missing the exception reports only the
 * earliest one, bp_number before tv_id_info and so on. Both inflate overloads end in bind, so they
 * fail the same way as binding a view that was already inflated.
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

public final class BpSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bpNumber;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvIdNumberInfo;

  @NonNull
  public final TextView tvIdNumberValue;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvNameValue;

  /**
   * Every parameter comes from bind; no other code can call this private constructor.
   */
  private BpSelectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bpNumber,
      @NonNull TextView tvIdInfo, @NonNull TextView tvIdNumberInfo,
      @NonNull TextView tvIdNumberValue, @NonNull TextView tvIdValue, @NonNull TextView tvNameInfo,
      @NonNull TextView tvNameValue) {
    this.rootView = rootView;
    this.bpNumber = bpNumber;
    this.tvIdInfo = tvIdInfo;
    this.tvIdNumberInfo = tvIdNumberInfo;
    this.tvIdNumberValue = tvIdNumberValue;
    this.tvIdValue = tvIdValue;
    this.tvNameInfo = tvNameInfo;
    this.tvNameValue = tvNameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only for layout params; attaching is done separately so
    // that the returned root is the item layout itself.
    View root = inflater.inflate(R.layout.bp_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpSelectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bp_number;
      // findViewById searches rootView and all its descendants. If a view with this ID exists but
      // is not a TextView, the implicit cast throws ClassCastException instead of reaching the
      // null check.
      TextView bpNumber = rootView.findViewById(id);
      if (bpNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_info;
      TextView tvIdInfo = rootView.findViewById(id);
      if (tvIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_id_number_info;
      TextView tvIdNumberInfo = rootView.findViewById(id);
      if (tvIdNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_id_number_value;
      TextView tvIdNumberValue = rootView.findViewById(id);
      if (tvIdNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_id_value;
      TextView tvIdValue = rootView.findViewById(id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = rootView.findViewById(id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new BpSelectionItemBinding((LinearLayout) rootView, bpNumber, tvIdInfo, tvIdNumberInfo,
          tvIdNumberValue, tvIdValue, tvNameInfo, tvNameValue);
    }
    // getResourceName turns the failed id into a package:id/name string; it throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
