/*
 * Wraps the activity_new_user layout so callers get typed references to its drawer, header, list,
 * navigation and container views without looking them up themselves. Either inflate overload
 * creates the view tree and hands it to bind. bind can also be called on a tree inflated
 * elsewhere, and it finds each child by ID in a fixed order and builds a holder whose fields never
 * change. A missing child stops construction with an exception naming that ID.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cicadalabs.sidebardrawernav.SidebarDrawerLayout;
import com.meltefen.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Every public field is final and set once in the constructor, so a holder stays tied to the one
 * view tree it was bound to; a different tree needs a new call to bind or inflate.
 */
public final class ActivityNewUserBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the root view in both positions.
   */
  @NonNull
  private final SidebarDrawerLayout rootView;

  @NonNull
  public final SidebarDrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final ListView lvDrawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TextView tvProfileBusinesNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userImage;

  private ActivityNewUserBinding(@NonNull SidebarDrawerLayout rootView,
      @NonNull SidebarDrawerLayout drawerLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llHeading, @NonNull LinearLayout llLogout,
      @NonNull ListView lvDrawer, @NonNull NavigationView navView,
      @NonNull FrameLayout tabContainer, @NonNull TextView tvProfileBusinesNo,
      @NonNull TextView tvTitle, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llHeading = llHeading;
    this.llLogout = llLogout;
    this.lvDrawer = lvDrawer;
    this.navView = navView;
    this.tabContainer = tabContainer;
    this.tvProfileBusinesNo = tvProfileBusinesNo;
    this.tvTitle = tvTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public SidebarDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to build layout params;
    // the addView below does any attaching, which means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // The root itself is the drawer, so it is cast before any lookup; a layout whose root is
    // another type throws ClassCastException here rather than the missing-ID error below.
    @NonNull SidebarDrawerLayout drawerLayout = (SidebarDrawerLayout) rootView;

    int id;
    // id always holds the ID most recently looked up, so a break out of this labeled block leaves
    // it naming the first child that was not found, and later children are not searched. Example:
    // if ll_logout is absent, the first three lookups succeed and the block is left with id equal
    // to R.id.ll_logout.
    missingId: {
      id = R.id.iv_close;
      @Nullable ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      @Nullable ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_heading;
      @Nullable LinearLayout llHeading = rootView.findViewById(id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      @Nullable LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.lv_drawer;
      @Nullable ListView lvDrawer = rootView.findViewById(id);
      if (lvDrawer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      @Nullable NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      @Nullable FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_profile_busines_no;
      @Nullable TextView tvProfileBusinesNo = rootView.findViewById(id);
      if (tvProfileBusinesNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      @Nullable TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userImage;
      @Nullable ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so every field of the holder is
      // non-null.
      return new ActivityNewUserBinding((SidebarDrawerLayout) rootView, drawerLayout, ivClose,
          ivIcon, llHeading, llLogout, lvDrawer, navView, tabContainer, tvProfileBusinesNo,
          tvTitle, userImage);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // the NullPointerException thrown next is how bind reports a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
