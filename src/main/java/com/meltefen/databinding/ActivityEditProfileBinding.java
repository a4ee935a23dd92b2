/*
 * Gives typed access to the views of the edit-profile layout, whose root must be a RelativeLayout,
 * holding 24 final view references plus the root. inflate builds the layout from a LayoutInflater
 * and delegates to bind, and bind can also be called on an already inflated tree. bind looks up 23
 * views by resource ID one after another, stopping at the first lookup that returns null, and
 * reuses the root as a 24th reference under its own field name. Only a complete set of views
 * produces an instance; any gap ends in a NullPointerException that names the missing ID, and a
 * root or view of the wrong type ends in a ClassCastException.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputLayout esInputLayoutCountry;

  @NonNull
  public final TextInputLayout esInputLayoutPrefferedLang;

  @NonNull
  public final EditText etESNationality;

  @NonNull
  public final EditText etESerEmalAddress;

  @NonNull
  public final EditText etESerFullName;

  @NonNull
  public final EditText etEsMobileNumber;

  @NonNull
  public final EditText etSAPEmalAddress;

  @NonNull
  public final EditText etSAPPOBoxNo;

  @NonNull
  public final EditText etSapMobileNumber;

  @NonNull
  public final LinearLayout head2DetailsLayout;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final LinearLayout llEsMobileCodeBox;

  @NonNull
  public final LinearLayout llInputLayoutCityBox;

  @NonNull
  public final LinearLayout llLanguageBox;

  @NonNull
  public final LinearLayout llMobileCodeBox;

  /**
   * Holds the same object as rootView; bind casts the root rather than searching for it, so this
   * field and getRoot always agree.
   */
  @NonNull
  public final RelativeLayout regStep1MainLayout;

  @NonNull
  public final TextView tvEsMobileCode;

  @NonNull
  public final TextView tvEsPrefferedLang;

  @NonNull
  public final TextView tvSAPCity;

  @NonNull
  public final TextView tvSapMobileCode;

  @NonNull
  public final ImageView userImage;

  /**
   * Declared as plain View, so any widget type carrying this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view1;

  /**
   * Reachable only from bind, after every view has been found, so none of these arguments can be
   * null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull TextInputLayout esInputLayoutCountry,
      @NonNull TextInputLayout esInputLayoutPrefferedLang, @NonNull EditText etESNationality,
      @NonNull EditText etESerEmalAddress, @NonNull EditText etESerFullName,
      @NonNull EditText etEsMobileNumber, @NonNull EditText etSAPEmalAddress,
      @NonNull EditText etSAPPOBoxNo, @NonNull EditText etSapMobileNumber,
      @NonNull LinearLayout head2DetailsLayout, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull LinearLayout llEsMobileCodeBox,
      @NonNull LinearLayout llInputLayoutCityBox, @NonNull LinearLayout llLanguageBox,
      @NonNull LinearLayout llMobileCodeBox, @NonNull RelativeLayout regStep1MainLayout,
      @NonNull TextView tvEsMobileCode, @NonNull TextView tvEsPrefferedLang,
      @NonNull TextView tvSAPCity, @NonNull TextView tvSapMobileCode, @NonNull ImageView userImage,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.esInputLayoutCountry = esInputLayoutCountry;
    this.esInputLayoutPrefferedLang = esInputLayoutPrefferedLang;
    this.etESNationality = etESNationality;
    this.etESerEmalAddress = etESerEmalAddress;
    this.etESerFullName = etESerFullName;
    this.etEsMobileNumber = etEsMobileNumber;
    this.etSAPEmalAddress = etSAPEmalAddress;
    this.etSAPPOBoxNo = etSAPPOBoxNo;
    this.etSapMobileNumber = etSapMobileNumber;
    this.head2DetailsLayout = head2DetailsLayout;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCountry = inputLayoutCountry;
    this.llEsMobileCodeBox = llEsMobileCodeBox;
    this.llInputLayoutCityBox = llInputLayoutCityBox;
    this.llLanguageBox = llLanguageBox;
    this.llMobileCodeBox = llMobileCodeBox;
    this.regStep1MainLayout = regStep1MainLayout;
    this.tvEsMobileCode = tvEsMobileCode;
    this.tvEsPrefferedLang = tvEsPrefferedLang;
    this.tvSAPCity = tvSAPCity;
    this.tvSapMobileCode = tvSapMobileCode;
    this.userImage = userImage;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and not attached; the caller is responsible for placing
   * getRoot on screen.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to that container, while false keeps
    // the inflater returning the new root instead of the parent, which bind needs to find the
    // views.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching needs a non-null parent, because the root is added to it here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup records its ID in id before searching, so if, say, tv_SAP_City is absent, id
      // still equals R.id.tv_SAP_City at the break and the error names that view.
      id = R.id.btn_update;
      // The result type is inferred from this assignment; a view of a different class with this ID
      // throws ClassCastException rather than taking the missing-view path.
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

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
      EditText etESerFullName = rootView.findViewById(id);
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

      id = R.id.head2_details_layout;
      LinearLayout head2DetailsLayout = rootView.findViewById(id);
      if (head2DetailsLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_inputLayoutCityBox;
      LinearLayout llInputLayoutCityBox = rootView.findViewById(id);
      if (llInputLayoutCityBox == null) {
        break missingId;
      }

      id = R.id.ll_languageBox;
      LinearLayout llLanguageBox = rootView.findViewById(id);
      if (llLanguageBox == null) {
        break missingId;
      }

      id = R.id.ll_mobileCodeBox;
      LinearLayout llMobileCodeBox = rootView.findViewById(id);
      if (llMobileCodeBox == null) {
        break missingId;
      }

      // The root is used directly, so id is not updated and nothing can go missing here. If the
      // root is not a RelativeLayout this cast throws at once, and the lookups after it never run,
      // so any later missing view goes unreported.
      RelativeLayout regStep1MainLayout = (RelativeLayout) rootView;

      // Lookups continue in the same fixed order after the root cast; only the first null among
      // them is reported, even if several views are absent.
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

      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.view1;
      // findViewById also checks the root itself, so the ID could match the root view as well as a
      // descendant.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; the root is cast a second time, which cannot
      // fail because the same cast already passed above.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, btnUpdate,
          esInputLayoutCountry, esInputLayoutPrefferedLang, etESNationality, etESerEmalAddress,
          etESerFullName, etEsMobileNumber, etSAPEmalAddress, etSAPPOBoxNo, etSapMobileNumber,
          head2DetailsLayout, inputLayoutCity, inputLayoutCountry, llEsMobileCodeBox,
          llInputLayoutCityBox, llLanguageBox, llMobileCodeBox, regStep1MainLayout, tvEsMobileCode,
          tvEsPrefferedLang, tvSAPCity, tvSapMobileCode, userImage, view1);
    }
    // getResourceName converts the numeric ID into its package:type/entry form so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
