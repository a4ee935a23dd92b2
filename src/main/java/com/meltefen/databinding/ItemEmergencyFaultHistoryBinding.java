/*
 * Binds the item_emergency_fault_history layout to six TextView fields: inflate builds the tree
 * from the layout, and bind finds each child by id under the LinearLayout root before calling the
 * private constructor. Any missing id aborts bind with a NullPointerException naming that id, so
 * callers only get a binding whose fields are all present.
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

public final class ItemEmergencyFaultHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultInfo;

  @NonNull
  public final TextView faultType;

  @NonNull
  public final TextView refferenceType;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView statusType;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so that every instance comes from bind, after all six lookups have succeeded.
   */
  private ItemEmergencyFaultHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faultInfo, @NonNull TextView faultType, @NonNull TextView refferenceType,
      @NonNull TextView statusInfo, @NonNull TextView statusType, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.faultInfo = faultInfo;
    this.faultType = faultType;
    this.refferenceType = refferenceType;
    this.statusInfo = statusInfo;
    this.statusType = statusType;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyFaultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyFaultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself; parent only contributes layout
    // params, and the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emergency_fault_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyFaultHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so breaking out leaves id on the first
    // view not found and skips later lookups.
    missingId: {
      id = R.id.fault_info;
      TextView faultInfo = rootView.findViewById(id);
      if (faultInfo == null) {
        break missingId;
      }

      id = R.id.fault_type;
      TextView faultType = rootView.findViewById(id);
      if (faultType == null) {
        break missingId;
      }

      id = R.id.refference_type;
      TextView refferenceType = rootView.findViewById(id);
      if (refferenceType == null) {
        break missingId;
      }

      id = R.id.status_info;
      TextView statusInfo = rootView.findViewById(id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.status_type;
      TextView statusType = rootView.findViewById(id);
      if (statusType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast still requires a
      // LinearLayout root.
      return new ItemEmergencyFaultHistoryBinding((LinearLayout) rootView, faultInfo, faultType,
          refferenceType, statusInfo, statusType, tvDate);
    }
    // Example: without refference_type, id holds R.id.refference_type and the message ends with
    // that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
