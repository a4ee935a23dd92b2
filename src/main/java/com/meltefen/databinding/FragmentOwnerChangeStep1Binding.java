/*
 * Inflates the fragment_owner_change_step1 layout and resolves six views by id into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which walks the ids in a fixed order inside a labeled block. The first lookup that returns null
 * breaks out, and the id variable, still holding that id, is turned into its resource name for a
 * NullPointerException. Only a RelativeLayout root is accepted, because of the cast on return.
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

public final class FragmentOwnerChangeStep1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind searches only its subtree for the other
   * six fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOcAccNumber;

  @NonNull
  public final FormsTextInputLayout inputLayoutPremiseIdentification;

  @NonNull
  public final LinearLayout llPropertyTypeBox;

  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvOcStep1Proceed;

  @NonNull
  public final TextView tvPropType;

  private FragmentOwnerChangeStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOcAccNumber, @NonNull FormsTextInputLayout inputLayoutPremiseIdentification,
      @NonNull LinearLayout llPropertyTypeBox, @NonNull TextView tvContractActHead,
      @NonNull TextView tvOcStep1Proceed, @NonNull TextView tvPropType) {
    this.rootView = rootView;
    this.etOcAccNumber = etOcAccNumber;
    this.inputLayoutPremiseIdentification = inputLayoutPremiseIdentification;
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
  public static FragmentOwnerChangeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without layout params from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerChangeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false, so the layout's own root comes back; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_owner_change_step1, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerChangeStep1Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that was not found, which
    // the message below names.
    int id;
    missingId: {
      id = R.id.et_oc_acc_number;
      EditText etOcAccNumber = rootView.findViewById(id);
      if (etOcAccNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutPremiseIdentification;
      FormsTextInputLayout inputLayoutPremiseIdentification = rootView.findViewById(id);
      if (inputLayoutPremiseIdentification == null) {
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

      return new FragmentOwnerChangeStep1Binding((RelativeLayout) rootView, etOcAccNumber,
          inputLayoutPremiseIdentification, llPropertyTypeBox, tvContractActHead, tvOcStep1Proceed,
          tvPropType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
