/*
 * Holds typed references to the views of the fragment_add_friend_step2 layout, so callers reach
 * the back and submit buttons, the result card and four text views without doing their own
 * lookups. Callers get an instance from an inflate method, which inflates the layout and passes
 * its root to bind, or they call bind on a root that is already inflated. Bind resolves every
 * required child before it runs the private constructor, so each public field of a returned
 * instance is non-null.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentAddFriendStep2Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. Bind casts the given root to LinearLayout
   * without a check, so the outermost element of the layout must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit2;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final TextView tvAccountClass;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvServiceCentre;

  private FragmentAddFriendStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit2, @NonNull CardView cvResult, @NonNull TextView tvAccountClass,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvOwnerName,
      @NonNull TextView tvServiceCentre) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit2 = btnSubmit2;
    this.cvResult = cvResult;
    this.tvAccountClass = tvAccountClass;
    this.tvAccountNumber = tvAccountNumber;
    this.tvOwnerName = tvOwnerName;
    this.tvServiceCentre = tvServiceCentre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached nowhere and no layout parameters from a parent
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built against it, but the inflater
    // is always told not to attach. Attaching happens through addView below, and only on request,
    // so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_add_friend_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit2;
      Button btnSubmit2 = rootView.findViewById(id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.cv_result;
      CardView cvResult = rootView.findViewById(id);
      if (cvResult == null) {
        break missingId;
      }

      id = R.id.tv_account_class;
      TextView tvAccountClass = rootView.findViewById(id);
      if (tvAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_service_centre;
      TextView tvServiceCentre = rootView.findViewById(id);
      if (tvServiceCentre == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views.
      return new FragmentAddFriendStep2Binding((LinearLayout) rootView, btnBack, btnSubmit2, cvResult,
          tvAccountClass, tvAccountNumber, tvOwnerName, tvServiceCentre);
    }
    // Because id is reassigned before each lookup, it still holds the id that failed. For example,
    // if btn_back is found but btn_submit2 is absent, the message names btn_submit2 and not any
    // later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
