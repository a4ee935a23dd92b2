/*
 * Binds the views of the perm_disc_step1_fragment layout to final, typed fields. The inflate
 * overloads create the layout and route its root through bind, and bind can also wrap an existing
 * tree. Each required ID is resolved in a fixed order. The first one missing ends the search with
 * an exception naming it. Otherwise the private constructor receives every view at once, and
 * getRoot returns the RelativeLayout they were found under.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.utils.FormsTextInputLayout;

public final class PermDiscStep1FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOcAccNumber;

  @NonNull
  public final TextView etServiceType;

  /**
   * Typed as com.meltefen.utils.FormsTextInputLayout. The view at inputLayoutCategoryType must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutPremiseIdentification;

  @NonNull
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final LinearLayout llPropertyTypeBox;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvOcStep1Proceed;

  @NonNull
  public final TextView tvPropType;

  private PermDiscStep1FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOcAccNumber, @NonNull TextView etServiceType,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutPremiseIdentification,
      @NonNull LinearLayout llCategoryTypeBox, @NonNull LinearLayout llPropertyTypeBox,
      @NonNull TextView tvContractActHead, @NonNull TextView tvOcStep1Proceed,
      @NonNull TextView tvPropType) {
    this.rootView = rootView;
    this.etOcAccNumber = etOcAccNumber;
    this.etServiceType = etServiceType;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
    this.inputLayoutPremiseIdentification = inputLayoutPremiseIdentification;
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llPropertyTypeBox = llPropertyTypeBox;
    this.tvContractActHead = tvContractActHead;
    this.tvOcStep1Proceed = tvOcStep1Proceed;
    this.tvPropType = tvPropType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermDiscStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must then give the root layout
    // parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermDiscStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, since attaching is a separate step below that
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.perm_disc_step1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermDiscStep1FragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // et_oc_acc_number is also bound as an EditText by the metershifting_step1 binding. Each
      // binding still looks it up only inside its own rootView.
      id = R.id.et_oc_acc_number;
      EditText etOcAccNumber = rootView.findViewById(id);
      if (etOcAccNumber == null) {
        break missingId;
      }

      id = R.id.et_serviceType;
      TextView etServiceType = rootView.findViewById(id);
      if (etServiceType == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryType;
      // The generic findViewById casts to FormsTextInputLayout at this assignment. A wrong view
      // class fails here with ClassCastException, before the null check.
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
        break missingId;
      }

      id = R.id.inputLayoutPremiseIdentification;
      FormsTextInputLayout inputLayoutPremiseIdentification = rootView.findViewById(id);
      if (inputLayoutPremiseIdentification == null) {
        break missingId;
      }

      id = R.id.ll_categoryTypeBox;
      LinearLayout llCategoryTypeBox = rootView.findViewById(id);
      if (llCategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_propertyTypeBox;
      LinearLayout llPropertyTypeBox = rootView.findViewById(id);
      if (llPropertyTypeBox == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
        break missingId;
      }

      id = R.id.tv_oc_step1_proceed;
      TextView tvOcStep1Proceed = rootView.findViewById(id);
      if (tvOcStep1Proceed == null) {
        break missingId;
      }

      id = R.id.tv_prop_type;
      TextView tvPropType = rootView.findViewById(id);
      if (tvPropType == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root must be a RelativeLayout for
      // this cast to succeed.
      return new PermDiscStep1FragmentBinding((RelativeLayout) rootView, etOcAccNumber,
          etServiceType, inputLayoutCategoryType, inputLayoutPremiseIdentification,
          llCategoryTypeBox, llPropertyTypeBox, tvContractActHead, tvOcStep1Proceed, tvPropType);
    }
    // id holds the ID whose lookup broke out of the block, so the message names the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
