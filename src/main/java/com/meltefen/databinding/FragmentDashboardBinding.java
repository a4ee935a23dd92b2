/*
 * Binds the fragment_dashboard layout, whose RelativeLayout root holds the blur_layout
 * LinearLayout, the chat_button ImageView, four ll_fab_ LinearLayouts, sos_layout_main, the
 * tab_container FrameLayout and a plain View. inflate creates the tree and calls bind, which fills
 * one final field per view and throws when a looked-up ID is absent. guestLayout is never looked
 * up: it is the root view itself, so it and getRoot return the same object.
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

/**
 * A view binding class for the layout fragment_dashboard
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Same object as guestLayout, since bind passes the root both here and as that field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout blurLayout;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final ImageView chatButton;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final RelativeLayout guestLayout;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout llFabElec;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout llFabFault;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout llFabSupport;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout llFabWater;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final LinearLayout sosLayoutMain;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final FrameLayout tabContainer;

  /**
   * The binding field for the layout fragment_dashboard
   */
  @NonNull
  public final View view;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blurLayout, @NonNull ImageView chatButton,
      @NonNull RelativeLayout guestLayout, @NonNull LinearLayout llFabElec,
      @NonNull LinearLayout llFabFault, @NonNull LinearLayout llFabSupport,
      @NonNull LinearLayout llFabWater, @NonNull LinearLayout sosLayoutMain,
      @NonNull FrameLayout tabContainer, @NonNull View view) {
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
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater does not apply the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root rather than parent; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so the message names the first missing view in lookup
    // order.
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

      // Takes the root itself instead of searching for it, so it cannot be null and needs no
      // check; a root that is not a RelativeLayout fails with ClassCastException here, before the
      // remaining lookups run.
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

      // findViewById also checks the root itself, so a root carrying R.id.view would satisfy this
      // lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((RelativeLayout) rootView, blurLayout, chatButton,
          guestLayout, llFabElec, llFabFault, llFabSupport, llFabWater, sosLayoutMain, tabContainer,
          view);
    }
    // Converts the numeric ID to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
