/*
 * Binds the activity_uaepass_registerpage layout, a LinearLayout holding two EditTexts and three
 * TextViews, to typed fields. An inflate overload creates the tree and passes it to bind. bind
 * looks up the five children by id, then builds the holder or throws, naming the first absent id.
 * Instances hold only final references, and getRoot returns the top layout.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityUaepassRegisterpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFullnameAr;

  @NonNull
  public final EditText etFullnameEn;

  @NonNull
  public final TextView tvEmailaddress;

  @NonNull
  public final TextView tvMobileno;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; only bind calls it, once every lookup has produced a non-null view.
   */
  private ActivityUaepassRegisterpageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFullnameAr, @NonNull EditText etFullnameEn,
      @NonNull TextView tvEmailaddress, @NonNull TextView tvMobileno, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etFullnameAr = etFullnameAr;
    this.etFullnameEn = etFullnameEn;
    this.tvEmailaddress = tvEmailaddress;
    this.tvMobileno = tvMobileno;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUaepassRegisterpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are not applied until a
    // caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUaepassRegisterpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_uaepass_registerpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUaepassRegisterpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // The lookup order, et_fullname_ar first and tv_register last, decides which id is reported
    // when more than one view is absent.
    missingId: {
      id = R.id.et_fullname_ar;
      EditText etFullnameAr = rootView.findViewById(id);
      if (etFullnameAr == null) {
        break missingId;
      }

      id = R.id.et_fullname_en;
      EditText etFullnameEn = rootView.findViewById(id);
      if (etFullnameEn == null) {
        break missingId;
      }

      id = R.id.tv_emailaddress;
      TextView tvEmailaddress = rootView.findViewById(id);
      if (tvEmailaddress == null) {
        break missingId;
      }

      id = R.id.tv_mobileno;
      TextView tvMobileno = rootView.findViewById(id);
      if (tvMobileno == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityUaepassRegisterpageBinding((LinearLayout) rootView, etFullnameAr,
          etFullnameEn, tvEmailaddress, tvMobileno, tvRegister);
    }
    // Only a break reaches here, so id holds the absent view's id; getResourceName gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
