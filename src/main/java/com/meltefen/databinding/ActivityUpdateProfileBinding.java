/*
 * Binds the activity_update_profile layout, rooted in a RelativeLayout, to typed fields for its
 * text inputs, input-layout wrappers, section containers and labels. An inflate overload creates
 * the tree and hands it to bind, which looks up all twenty-five required children by id. bind
 * returns a holder of final references when every lookup succeeds and otherwise throws, naming the
 * first absent id. The es- and SAP-prefixed members come as separate views, each with its own
 * mobile field and code label, and none of them shares a reference.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and bind's cast depends on the
   * layout keeping that type at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout esInputLayoutCountry;

  @NonNull
  public final TextInputLayout esInputLayoutPrefferedLang;

  @NonNull
  public final EditText etESNationality;

  @NonNull
  public final EditText etESerEmalAddress;

  /**
   * Declared as TextInputEditText rather than plain EditText, so the view with id et_ESerFullName
   * must be of that type or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etESerFullName;

  @NonNull
  public final EditText etEsMobileNumber;

  @NonNull
  public final EditText etSAPEmalAddress;

  @NonNull
  public final EditText etSAPPOBoxNo;

  @NonNull
  public final EditText etSapMobileNumber;

  @NonNull
  public final LinearLayout head1DetailsLayout;

  @NonNull
  public final LinearLayout head2DetailsLayout;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final LinearLayout llEsMobileCodeBox;

  @NonNull
  public final LinearLayout llEsPrefferedLangBox;

  @NonNull
  public final LinearLayout llInputLayoutCityBox;

  @NonNull
  public final LinearLayout llMobileCodeBox;

  @NonNull
  public final TextView tvEditProf;

  @NonNull
  public final TextView tvEsMobileCode;

  @NonNull
  public final TextView tvEsPrefferedLang;

  @NonNull
  public final TextView tvHead1;

  @NonNull
  public final TextView tvHead2;

  @NonNull
  public final TextView tvSAPCity;

  @NonNull
  public final TextView tvSapMobileCode;

  @NonNull
  public final TextView tvUpdateProfileBtn;

  /**
   * Private so only bind creates instances; it takes the twenty-five checked views plus the root
   * in field order and stores them unchanged.
   */
  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout esInputLayoutCountry,
      @NonNull TextInputLayout esInputLayoutPrefferedLang, @NonNull EditText etESNationality,
      @NonNull EditText etESerEmalAddress, @NonNull TextInputEditText etESerFullName,
      @NonNull EditText etEsMobileNumber, @NonNull EditText etSAPEmalAddress,
      @NonNull EditText etSAPPOBoxNo, @NonNull EditText etSapMobileNumber,
      @NonNull LinearLayout head1DetailsLayout, @NonNull LinearLayout head2DetailsLayout,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutCountry,
      @NonNull LinearLayout llEsMobileCodeBox, @NonNull LinearLayout llEsPrefferedLangBox,
      @NonNull LinearLayout llInputLayoutCityBox, @NonNull LinearLayout llMobileCodeBox,
      @NonNull TextView tvEditProf, @NonNull TextView tvEsMobileCode,
      @NonNull TextView tvEsPrefferedLang, @NonNull TextView tvHead1, @NonNull TextView tvHead2,
      @NonNull TextView tvSAPCity, @NonNull TextView tvSapMobileCode,
      @NonNull TextView tvUpdateProfileBtn) {
    this.rootView = rootView;
    this.esInputLayoutCountry = esInputLayoutCountry;
    this.esInputLayoutPrefferedLang = esInputLayoutPrefferedLang;
    this.etESNationality = etESNationality;
    this.etESerEmalAddress = etESerEmalAddress;
    this.etESerFullName = etESerFullName;
    this.etEsMobileNumber = etEsMobileNumber;
    this.etSAPEmalAddress = etSAPEmalAddress;
    this.etSAPPOBoxNo = etSAPPOBoxNo;
    this.etSapMobileNumber = etSapMobileNumber;
    this.head1DetailsLayout = head1DetailsLayout;
    this.head2DetailsLayout = head2DetailsLayout;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCountry = inputLayoutCountry;
    this.llEsMobileCodeBox = llEsMobileCodeBox;
    this.llEsPrefferedLangBox = llEsPrefferedLangBox;
    this.llInputLayoutCityBox = llInputLayoutCityBox;
    this.llMobileCodeBox = llMobileCodeBox;
    this.tvEditProf = tvEditProf;
    this.tvEsMobileCode = tvEsMobileCode;
    this.tvEsPrefferedLang = tvEsPrefferedLang;
    this.tvHead1 = tvHead1;
    this.tvHead2 = tvHead2;
    this.tvSAPCity = tvSAPCity;
    this.tvSapMobileCode = tvSapMobileCode;
    this.tvUpdateProfileBtn = tvUpdateProfileBtn;
  }

  /**
   * Returns the same RelativeLayout instance each call, covariantly narrowing ViewBinding's View
   * return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout root's layout_ attributes are not turned
   * into layout params until a caller adds it.
   */
  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; a given
    // parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree containing these ids can be bound. Each findViewById searches rootView and its
   * descendants, and a found view whose class does not fit the typed local fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding that view's id.
    int id;
    // Lookups run in the fixed order below, so the reported id is the first absent one. For
    // example, if es_inputLayoutCountry and es_inputLayoutPrefferedLang are found but
    // et_ES_Nationality is not, id holds R.id.et_ES_Nationality when the break happens.
    missingId: {
      id = R.id.es_inputLayoutCountry;
      TextInputLayout esInputLayoutCountry = rootView.findViewById(id);
      if (esInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.es_inputLayoutPrefferedLang;
      TextInputLayout esInputLayoutPrefferedLang = rootView.findViewById(id);
      if (esInputLayoutPrefferedLang == null) {
        break missingId;
      }

      // Ids here mix underscores and letter case, e.g. et_ES_Nationality beside
      // et_es_mobileNumber; each lookup must match the layout's id exactly.
      id = R.id.et_ES_Nationality;
      EditText etESNationality = rootView.findViewById(id);
      if (etESNationality == null) {
        break missingId;
      }

      id = R.id.et_ESerEmalAddress;
      EditText etESerEmalAddress = rootView.findViewById(id);
      if (etESerEmalAddress == null) {
        break missingId;
      }

      id = R.id.et_ESerFullName;
      TextInputEditText etESerFullName = rootView.findViewById(id);
      if (etESerFullName == null) {
        break missingId;
      }

      id = R.id.et_es_mobileNumber;
      EditText etEsMobileNumber = rootView.findViewById(id);
      if (etEsMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_SAPEmalAddress;
      EditText etSAPEmalAddress = rootView.findViewById(id);
      if (etSAPEmalAddress == null) {
        break missingId;
      }

      id = R.id.et_SAP_POBoxNo;
      EditText etSAPPOBoxNo = rootView.findViewById(id);
      if (etSAPPOBoxNo == null) {
        break missingId;
      }

      id = R.id.et_sap_mobileNumber;
      EditText etSapMobileNumber = rootView.findViewById(id);
      if (etSapMobileNumber == null) {
        break missingId;
      }

      id = R.id.head1_details_layout;
      LinearLayout head1DetailsLayout = rootView.findViewById(id);
      if (head1DetailsLayout == null) {
        break missingId;
      }

      id = R.id.head2_details_layout;
      LinearLayout head2DetailsLayout = rootView.findViewById(id);
      if (head2DetailsLayout == null) {
        break missingId;
      }

      // inputLayoutCity and inputLayoutCountry are separate views from the es_-prefixed input
      // layouts above, so both sets must exist in the layout.
      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = rootView.findViewById(id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = rootView.findViewById(id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.ll_es_mobileCodeBox;
      LinearLayout llEsMobileCodeBox = rootView.findViewById(id);
      if (llEsMobileCodeBox == null) {
        break missingId;
      }

      id = R.id.ll_es_PrefferedLangBox;
      LinearLayout llEsPrefferedLangBox = rootView.findViewById(id);
      if (llEsPrefferedLangBox == null) {
        break missingId;
      }

      id = R.id.ll_inputLayoutCityBox;
      LinearLayout llInputLayoutCityBox = rootView.findViewById(id);
      if (llInputLayoutCityBox == null) {
        break missingId;
      }

      id = R.id.ll_mobileCodeBox;
      LinearLayout llMobileCodeBox = rootView.findViewById(id);
      if (llMobileCodeBox == null) {
        break missingId;
      }

      id = R.id.tv_edit_prof;
      TextView tvEditProf = rootView.findViewById(id);
      if (tvEditProf == null) {
        break missingId;
      }

      id = R.id.tv_es_mobileCode;
      TextView tvEsMobileCode = rootView.findViewById(id);
      if (tvEsMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_es_PrefferedLang;
      TextView tvEsPrefferedLang = rootView.findViewById(id);
      if (tvEsPrefferedLang == null) {
        break missingId;
      }

      id = R.id.tv_head1;
      TextView tvHead1 = rootView.findViewById(id);
      if (tvHead1 == null) {
        break missingId;
      }

      id = R.id.tv_head2;
      TextView tvHead2 = rootView.findViewById(id);
      if (tvHead2 == null) {
        break missingId;
      }

      id = R.id.tv_SAP_City;
      TextView tvSAPCity = rootView.findViewById(id);
      if (tvSAPCity == null) {
        break missingId;
      }

      id = R.id.tv_sap_mobileCode;
      TextView tvSapMobileCode = rootView.findViewById(id);
      if (tvSapMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_update_profile_btn;
      TextView tvUpdateProfileBtn = rootView.findViewById(id);
      if (tvUpdateProfileBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; the cast throws
      // ClassCastException if the passed root is not a RelativeLayout.
      return new ActivityUpdateProfileBinding((RelativeLayout) rootView, esInputLayoutCountry,
          esInputLayoutPrefferedLang, etESNationality, etESerEmalAddress, etESerFullName,
          etEsMobileNumber, etSAPEmalAddress, etSAPPOBoxNo, etSapMobileNumber, head1DetailsLayout,
          head2DetailsLayout, inputLayoutCity, inputLayoutCountry, llEsMobileCodeBox,
          llEsPrefferedLangBox, llInputLayoutCityBox, llMobileCodeBox, tvEditProf, tvEsMobileCode,
          tvEsPrefferedLang, tvHead1, tvHead2, tvSAPCity, tvSapMobileCode, tvUpdateProfileBtn);
    }
    // Only a break reaches here, so id holds the absent view's id; getResourceName converts it to
    // a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
