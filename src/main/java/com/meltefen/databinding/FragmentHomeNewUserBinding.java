/*
 * Wraps the view tree of the fragment_home_new_user layout and exposes fifteen of its descendant
 * views as typed final fields, so callers reach them without repeated lookups. Both inflate
 * overloads create the tree and hand it to bind. bind resolves each id under the root in a fixed
 * order, casts the root to LinearLayout and passes everything to the private constructor. If any
 * id is not found, bind throws a NullPointerException instead of returning a partly filled
 * binding, and the fields never change afterwards.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.InfiniteViewPager;

public final class FragmentHomeNewUserBinding implements ViewBinding {
  /**
   * Root of the tree that bind received, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewTransfer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final InfiniteViewPager tipsPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final TextView tvBp;

  @NonNull
  public final TextView tvEid;

  @NonNull
  public final TextView tvNewEmail;

  @NonNull
  public final TextView tvOldEmail;

  @NonNull
  public final TextView tvPartnerNumber;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeNewUserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewTransfer, @NonNull ImageView ivHeader, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull RecyclerView rvFavorites,
      @NonNull InfiniteViewPager tipsPager, @NonNull Toolbar toolbar, @NonNull Button transferBtn,
      @NonNull TextView tvBp, @NonNull TextView tvEid, @NonNull TextView tvNewEmail,
      @NonNull TextView tvOldEmail, @NonNull TextView tvPartnerNumber, @NonNull TextView tvWelcome,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cardViewTransfer = cardViewTransfer;
    this.ivHeader = ivHeader;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rvFavorites = rvFavorites;
    this.tipsPager = tipsPager;
    this.toolbar = toolbar;
    this.transferBtn = transferBtn;
    this.tvBp = tvBp;
    this.tvEid = tvEid;
    this.tvNewEmail = tvNewEmail;
    this.tvOldEmail = tvOldEmail;
    this.tvPartnerNumber = tvPartnerNumber;
    this.tvWelcome = tvWelcome;
    this.userImage = userImage;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentHomeNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, parent only supplies layout params for the root; attaching is
    // decided in the next step.
    View root = inflater.inflate(R.layout.fragment_home_new_user, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws while the root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById also matches the root itself; its result is cast to the declared type on
    // assignment, so a view with the right id but another class throws ClassCastException rather
    // than breaking out.
    missingId: {
      // Example: if tv_eid were absent, the nine lookups before it would succeed, id would still
      // hold R.id.tv_eid at the break, and the message would end with id/tv_eid.
      id = R.id.card_view_transfer;
      CardView cardViewTransfer = rootView.findViewById(id);
      if (cardViewTransfer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = rootView.findViewById(id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.tipsPager;
      InfiniteViewPager tipsPager = rootView.findViewById(id);
      if (tipsPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = rootView.findViewById(id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.tv_bp;
      TextView tvBp = rootView.findViewById(id);
      if (tvBp == null) {
        break missingId;
      }

      id = R.id.tv_eid;
      TextView tvEid = rootView.findViewById(id);
      if (tvEid == null) {
        break missingId;
      }

      id = R.id.tv_new_email;
      TextView tvNewEmail = rootView.findViewById(id);
      if (tvNewEmail == null) {
        break missingId;
      }

      id = R.id.tv_old_email;
      TextView tvOldEmail = rootView.findViewById(id);
      if (tvOldEmail == null) {
        break missingId;
      }

      id = R.id.tv_partnerNumber;
      TextView tvPartnerNumber = rootView.findViewById(id);
      if (tvPartnerNumber == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here, and only when no id is missing.
      return new FragmentHomeNewUserBinding((LinearLayout) rootView, cardViewTransfer, ivHeader,
          leftButton, rightButton, rvFavorites, tipsPager, toolbar, transferBtn, tvBp, tvEid,
          tvNewEmail, tvOldEmail, tvPartnerNumber, tvWelcome, userImage);
    }
    // The local variable may share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
