/*
 * Wraps the fragment_your_voice_main layout as its root LinearLayout plus five ListRow views.
 * inflate builds the tree and hands the root to bind, which finds each ListRow by ID in a fixed
 * order. It builds the object only when all five exist; otherwise it throws a NullPointerException
 * with the resource name of the first missing ID.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.ListRow;

/**
 * All five ListRow fields are final and non-null on any instance, since the private constructor is
 * reached only from bind.
 */
public final class FragmentYourVoiceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListRow complaints;

  @NonNull
  public final ListRow emergencyFault;

  @NonNull
  public final ListRow followUpComplaints;

  @NonNull
  public final ListRow followUpEmergencyFault;

  @NonNull
  public final ListRow suggestions;

  private FragmentYourVoiceMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListRow complaints, @NonNull ListRow emergencyFault,
      @NonNull ListRow followUpComplaints, @NonNull ListRow followUpEmergencyFault,
      @NonNull ListRow suggestions) {
    this.rootView = rootView;
    this.complaints = complaints;
    this.emergencyFault = emergencyFault;
    this.followUpComplaints = followUpComplaints;
    this.followUpEmergencyFault = followUpEmergencyFault;
    this.suggestions = suggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it hands back the layout root. When attachToParent is true
    // the root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_your_voice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourVoiceMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Example: with complaints and suggestions both absent, the block is left at complaints, the
    // first lookup, and only complaints is reported.
    missingId: {
      id = R.id.complaints;
      // A view with this ID that is not a ListRow fails the typed assignment with
      // ClassCastException.
      ListRow complaints = rootView.findViewById(id);
      if (complaints == null) {
        break missingId;
      }

      id = R.id.emergencyFault;
      ListRow emergencyFault = rootView.findViewById(id);
      if (emergencyFault == null) {
        break missingId;
      }

      id = R.id.followUpComplaints;
      ListRow followUpComplaints = rootView.findViewById(id);
      if (followUpComplaints == null) {
        break missingId;
      }

      id = R.id.followUpEmergencyFault;
      ListRow followUpEmergencyFault = rootView.findViewById(id);
      if (followUpEmergencyFault == null) {
        break missingId;
      }

      id = R.id.suggestions;
      ListRow suggestions = rootView.findViewById(id);
      if (suggestions == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new FragmentYourVoiceMainBinding((LinearLayout) rootView, complaints, emergencyFault,
          followUpComplaints, followUpEmergencyFault, suggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
