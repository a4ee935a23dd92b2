/*
 * Binds the views of the item_friend_list layout to typed, non-null fields, so callers avoid
 * repeated lookups. Both inflate overloads lead into bind. bind looks up seven child views by id
 * in a fixed order. It then either builds an immutable binding or throws an exception naming the
 * first id it could not find. The root must be a LinearLayout, and each binding refers only to the
 * view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final Button tvActivate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final Button tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llNameContainer, @NonNull TextView tvAccountNumber,
      @NonNull Button tvActivate, @NonNull TextView tvDate, @NonNull Button tvDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNameContainer = llNameContainer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvActivate = tvActivate;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // while still returning the layout's own root. Attaching happens separately, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id on
    // the first view not found and skips every later lookup.
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id has another type.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_nameContainer;
      LinearLayout llNameContainer = (LinearLayout) rootView.findViewById(id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      Button tvActivate = (Button) rootView.findViewById(id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      Button tvDelete = (Button) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemFriendListBinding((LinearLayout) rootView, ivIcon, llNameContainer,
          tvAccountNumber, tvActivate, tvDate, tvDelete, tvName);
    }
    // Turns the int id into its full resource name. For example, if tv_date is absent but the four
    // views before it were found, the message ends in a name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
