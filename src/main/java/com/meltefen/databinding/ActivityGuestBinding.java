/*
 * Binds the activity_guest layout, whose root is a RelativeLayout, to ten typed child references.
 * inflate produces the view tree and delegates to bind, which resolves children by ID in a fixed
 * order and throws naming the first one absent. The guestLayout field is not looked up: it is the
 * root itself, so guestLayout and getRoot() return the same object.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blurLayout;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final RelativeLayout guestLayout;

  @NonNull
  public final LinearLayout llFabElec;

  @NonNull
  public final LinearLayout llFabFault;

  @NonNull
  public final LinearLayout llFabSupport;

  @NonNull
  public final LinearLayout llFabWater;

  @NonNull
  public final LinearLayout sosLayoutMain;

  @NonNull
  public final FrameLayout tabContainer;

  /**
   * Typed as plain View, so callers needing a subclass method must cast it themselves.
   */
  @NonNull
  public final View view;

  private ActivityGuestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blurLayout,
      @NonNull ImageView chatButton, @NonNull RelativeLayout guestLayout,
      @NonNull LinearLayout llFabElec, @NonNull LinearLayout llFabFault,
      @NonNull LinearLayout llFabSupport, @NonNull LinearLayout llFabWater,
      @NonNull LinearLayout sosLayoutMain, @NonNull FrameLayout tabContainer, @NonNull View view) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.chatButton = chatButton;
    this.guestLayout = guestLayout;
    this.llFabElec = llFabElec;
    this.llFabFault = llFabFault;
    this.llFabSupport = llFabSupport;
    this.llFabWater = llFabWater;
    this.sosLayoutMain = sosLayoutMain;
    this.tabContainer = tabContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root carries no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the real parent but without attaching, so layout parameters match that parent;
    // attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_guest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress; any break carries it out of the block to the exception
    // below.
    missingId: {
      id = R.id.blur_layout;
      LinearLayout blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ImageView chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root is already in hand, so this step cannot break out,
      // and id still holds the chat_button ID until the next assignment. A root that is not a
      // RelativeLayout fails with ClassCastException at this cast, before any of the later
      // lookups.
      RelativeLayout guestLayout = (RelativeLayout) rootView;

      id = R.id.ll_fab_elec;
      LinearLayout llFabElec = rootView.findViewById(id);
      if (llFabElec == null) {
        break missingId;
      }

      id = R.id.ll_fab_fault;
      LinearLayout llFabFault = rootView.findViewById(id);
      if (llFabFault == null) {
        break missingId;
      }

      id = R.id.ll_fab_support;
      LinearLayout llFabSupport = rootView.findViewById(id);
      if (llFabSupport == null) {
        break missingId;
      }

      id = R.id.ll_fab_water;
      LinearLayout llFabWater = rootView.findViewById(id);
      if (llFabWater == null) {
        break missingId;
      }

      id = R.id.sos_layout_main;
      LinearLayout sosLayoutMain = rootView.findViewById(id);
      if (sosLayoutMain == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      // Last lookup, so a tree missing only this view fails after eight successful lookups and the
      // root assignment.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; guestLayout and the first argument are the same
      // root object.
      return new ActivityGuestBinding((RelativeLayout) rootView, blurLayout, chatButton,
          guestLayout, llFabElec, llFabFault, llFabSupport, llFabWater, sosLayoutMain,
          tabContainer, view);
    }
    // Converts the failing numeric ID into its resource name so the exception names the view, not
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
