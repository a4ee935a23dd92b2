/*
 * Binds the layout_bottom_tab layout to six ImageViews and four plain Views found under a CardView
 * root, plus llTabContainer, which is that same root. inflate builds the tree, and bind resolves
 * the ten ids in order, throwing with the first missing one. Because llTabContainer and getRoot
 * return one object, changes made through either affect the same card.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class LayoutBottomTabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icChat;

  @NonNull
  public final ImageView itemCallus;

  @NonNull
  public final View itemCallusLine;

  @NonNull
  public final ImageView itemFab;

  @NonNull
  public final ImageView itemHome;

  @NonNull
  public final View itemHomeLine;

  @NonNull
  public final ImageView itemLocation;

  @NonNull
  public final View itemLocationLine;

  @NonNull
  public final ImageView itemSettings;

  @NonNull
  public final View itemSettingsLine;

  /**
   * Holds the root CardView itself, not a separate child; bind assigns it by casting rootView,
   * never by id lookup.
   */
  @NonNull
  public final CardView llTabContainer;

  private LayoutBottomTabBinding(@NonNull CardView rootView, @NonNull ImageView icChat,
      @NonNull ImageView itemCallus, @NonNull View itemCallusLine, @NonNull ImageView itemFab,
      @NonNull ImageView itemHome, @NonNull View itemHomeLine, @NonNull ImageView itemLocation,
      @NonNull View itemLocationLine, @NonNull ImageView itemSettings,
      @NonNull View itemSettingsLine, @NonNull CardView llTabContainer) {
    this.rootView = rootView;
    this.icChat = icChat;
    this.itemCallus = itemCallus;
    this.itemCallusLine = itemCallusLine;
    this.itemFab = itemFab;
    this.itemHome = itemHome;
    this.itemHomeLine = itemHomeLine;
    this.itemLocation = itemLocation;
    this.itemLocationLine = itemLocationLine;
    this.itemSettings = itemSettings;
    this.itemSettingsLine = itemSettingsLine;
    this.llTabContainer = llTabContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout parameters; attaching is left to the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ten lookups follow, each storing its id first, so a break leaves id naming the view that
      // failed.
      id = R.id.ic_chat;
      ImageView icChat = rootView.findViewById(id);
      if (icChat == null) {
        break missingId;
      }

      id = R.id.item_callus;
      ImageView itemCallus = rootView.findViewById(id);
      if (itemCallus == null) {
        break missingId;
      }

      id = R.id.item_callus_line;
      // The four line views are typed as plain View, so any View subclass with these ids is
      // accepted.
      View itemCallusLine = rootView.findViewById(id);
      if (itemCallusLine == null) {
        break missingId;
      }

      id = R.id.item_fab;
      ImageView itemFab = rootView.findViewById(id);
      if (itemFab == null) {
        break missingId;
      }

      id = R.id.item_home;
      ImageView itemHome = rootView.findViewById(id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_home_line;
      View itemHomeLine = rootView.findViewById(id);
      if (itemHomeLine == null) {
        break missingId;
      }

      id = R.id.item_location;
      ImageView itemLocation = rootView.findViewById(id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_location_line;
      View itemLocationLine = rootView.findViewById(id);
      if (itemLocationLine == null) {
        break missingId;
      }

      id = R.id.item_settings;
      ImageView itemSettings = rootView.findViewById(id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_settings_line;
      View itemSettingsLine = rootView.findViewById(id);
      if (itemSettingsLine == null) {
        break missingId;
      }

      // No findViewById for this field: the root itself is cast and stored, so it cannot be
      // missing; the cast throws ClassCastException if the root is not a CardView.
      CardView llTabContainer = (CardView) rootView;

      // rootView is cast a second time for the root field, giving the same object as
      // llTabContainer.
      return new LayoutBottomTabBinding((CardView) rootView, icChat, itemCallus, itemCallusLine,
          itemFab, itemHome, itemHomeLine, itemLocation, itemLocationLine, itemSettings,
          itemSettingsLine, llTabContainer);
    }
    // Only reached through a break. getResourceName turns the stored id into its package:id/entry
    // name; for example, the name ends in id/item_home_line if that view is absent while the five
    // looked up before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
