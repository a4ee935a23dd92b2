/*
 * Binds the nineteen child views of the fragment_mobile_no_update_step2 layout to typed public
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds each required child by id,
 * stops at the first one it cannot find and throws with that id's name, and otherwise passes every
 * view with the root to the private constructor. The resulting object only holds these references
 * and does no further lookups. getRoot returns the LinearLayout at the top of the tree.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMobileNoUpdateStep2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; its static type is
   * LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed TextView, not EditText, so only TextView methods are reachable on it without a cast.
   */
  @NonNull
  public final TextView etGetOtp;

  @NonNull
  public final EditText etIdNumber;

  /**
   * The eight TextInputLayout fields from here through inputLayoutUserType hold the wrapper
   * layouts, not the text fields inside them.
   */
  @NonNull
  public final TextInputLayout inputLayoutBp;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutIdNumber;

  @NonNull
  public final TextInputLayout inputLayoutIdType;

  @NonNull
  public final TextInputLayout inputLayoutLinkType;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextInputLayout inputLayoutOtp;

  @NonNull
  public final TextInputLayout inputLayoutUserType;

  @NonNull
  public final LinearLayout llAccountNumberBox;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView otpTimer;

  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final RelativeLayout rlOtp;

  @NonNull
  public final TextView tvIdType;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentMobileNoUpdateStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnSubmit, @NonNull TextView etGetOtp, @NonNull EditText etIdNumber,
      @NonNull TextInputLayout inputLayoutBp, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutIdNumber, @NonNull TextInputLayout inputLayoutIdType,
      @NonNull TextInputLayout inputLayoutLinkType, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextInputLayout inputLayoutOtp, @NonNull TextInputLayout inputLayoutUserType,
      @NonNull LinearLayout llAccountNumberBox, @NonNull ScrollView mScrollView,
      @NonNull LinearLayout mainLayout, @NonNull TextView otpTimer, @NonNull RelativeLayout rlIdType,
      @NonNull RelativeLayout rlOtp, @NonNull TextView tvIdType) {
    // Each assignment stores a reference to a live view, so changes made through a field show up
    // in the tree on screen.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etGetOtp = etGetOtp;
    this.etIdNumber = etIdNumber;
    this.inputLayoutBp = inputLayoutBp;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutIdNumber = inputLayoutIdNumber;
    this.inputLayoutIdType = inputLayoutIdType;
    this.inputLayoutLinkType = inputLayoutLinkType;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutOtp = inputLayoutOtp;
    this.inputLayoutUserType = inputLayoutUserType;
    this.llAccountNumberBox = llAccountNumberBox;
    this.mScrollView = mScrollView;
    this.mainLayout = mainLayout;
    this.otpTimer = otpTimer;
    this.rlIdType = rlIdType;
    this.rlOtp = rlOtp;
    this.tvIdType = tvIdType;
  }

  /**
   * Covariant return type, so callers get a LinearLayout without casting; every call returns the
   * same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters are not resolved against any container, and
   * the root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentMobileNoUpdateStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit the
    // parent's type, while inflate still returns the layout's own root; with attachToRoot true it
    // would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mobile_no_update_step2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing bind still throws, even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileNoUpdateStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so when a null result breaks out of the block,
    // the code after it reports exactly that id. Lookups run in this fixed order, so only the
    // first missing view is named; for example, if both btn_submit and otp_timer are absent, the
    // message names btn_submit.
    missingId: {
      id = R.id.btn_search;
      // findViewById searches rootView and all its descendants; its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_get_otp;
      TextView etGetOtp = rootView.findViewById(id);
      if (etGetOtp == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.inputLayout_bp;
      TextInputLayout inputLayoutBp = rootView.findViewById(id);
      if (inputLayoutBp == null) {
        break missingId;
      }

      id = R.id.inputLayout_email;
      TextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayout_id_number;
      TextInputLayout inputLayoutIdNumber = rootView.findViewById(id);
      if (inputLayoutIdNumber == null) {
        break missingId;
      }

      id = R.id.inputLayout_id_type;
      TextInputLayout inputLayoutIdType = rootView.findViewById(id);
      if (inputLayoutIdType == null) {
        break missingId;
      }

      id = R.id.inputLayout_Link_Type;
      TextInputLayout inputLayoutLinkType = rootView.findViewById(id);
      if (inputLayoutLinkType == null) {
        break missingId;
      }

      id = R.id.inputLayout_mobile;
      TextInputLayout inputLayoutMobile = rootView.findViewById(id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.inputLayout_otp;
      TextInputLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.inputLayout_User_Type;
      TextInputLayout inputLayoutUserType = rootView.findViewById(id);
      if (inputLayoutUserType == null) {
        break missingId;
      }

      id = R.id.ll_accountNumberBox;
      LinearLayout llAccountNumberBox = rootView.findViewById(id);
      if (llAccountNumberBox == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      TextView otpTimer = rootView.findViewById(id);
      if (otpTimer == null) {
        break missingId;
      }

      id = R.id.rl_id_type;
      RelativeLayout rlIdType = rootView.findViewById(id);
      if (rlIdType == null) {
        break missingId;
      }

      id = R.id.rl_otp;
      RelativeLayout rlOtp = rootView.findViewById(id);
      if (rlOtp == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a tree with any other root type
      // throws ClassCastException here, after all the child lookups have succeeded.
      return new FragmentMobileNoUpdateStep2Binding((LinearLayout) rootView, btnSearch, btnSubmit,
          etGetOtp, etIdNumber, inputLayoutBp, inputLayoutEmail, inputLayoutIdNumber,
          inputLayoutIdType, inputLayoutLinkType, inputLayoutMobile, inputLayoutOtp,
          inputLayoutUserType, llAccountNumberBox, mScrollView, mainLayout, otpTimer, rlIdType,
          rlOtp, tvIdType);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind, so a layout mismatch fails at bind time
    // instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
