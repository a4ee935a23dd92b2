/*
 * Binds the views of the fragment_settings layout. inflate builds the tree, bind finds the
 * twenty-eight required ids under its root in a fixed order and fails on the first absent one, and
 * the private constructor stores the views in public final fields. The fields mix Buttons,
 * ImageViews, Switches, TextViews, layouts and five untyped Views, each typed by the cast bind
 * applies; getRoot returns the LinearLayout that bind was given.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

/**
 * Immutable once built: the fields cannot be repointed, so a new inflation needs a new instance.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView even though the name ends in Btn, because bind casts the found view to
   * TextView; code that treats it as a Button will not compile.
   */
  @NonNull
  public final TextView aboutFewaBtn;

  @NonNull
  public final Button arabicBtn;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button englishBtn;

  @NonNull
  public final Button fontMinus;

  @NonNull
  public final Button fontPlus;

  @NonNull
  public final ImageView ivBlackwhite;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivBrown;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout llAboutContainer;

  @NonNull
  public final RelativeLayout rlFontContainer;

  @NonNull
  public final RelativeLayout rlLanguageContainer;

  /**
   * A LinearLayout despite sharing the rl prefix with the two RelativeLayout fields above; bind
   * casts to LinearLayout, so a different view class under rl_secretQuestion would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSecretQuestion;

  @NonNull
  public final Switch swBlackwhite;

  @NonNull
  public final Switch swQuestion;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvReset;

  /**
   * These five fields have no narrower type: bind stores whatever findViewById returns without a
   * cast, so any view class under those ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameter order must match the call at the end of bind; neighbours often share a type (nine
   * ImageViews in a row, five Views), so a swapped pair would compile and fill the wrong fields.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutFewaBtn,
      @NonNull Button arabicBtn, @NonNull Button btnAbout, @NonNull Button englishBtn,
      @NonNull Button fontMinus, @NonNull Button fontPlus, @NonNull ImageView ivBlackwhite,
      @NonNull ImageView ivBlue, @NonNull ImageView ivBrown, @NonNull ImageView ivFont,
      @NonNull ImageView ivGray, @NonNull ImageView ivGreen, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivRateUs, @NonNull ImageView ivTheme, @NonNull LinearLayout llAboutContainer,
      @NonNull RelativeLayout rlFontContainer, @NonNull RelativeLayout rlLanguageContainer,
      @NonNull LinearLayout rlSecretQuestion, @NonNull Switch swBlackwhite,
      @NonNull Switch swQuestion, @NonNull TextView titleTv, @NonNull TextView tvReset,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.aboutFewaBtn = aboutFewaBtn;
    this.arabicBtn = arabicBtn;
    this.btnAbout = btnAbout;
    this.englishBtn = englishBtn;
    this.fontMinus = fontMinus;
    this.fontPlus = fontPlus;
    this.ivBlackwhite = ivBlackwhite;
    this.ivBlue = ivBlue;
    this.ivBrown = ivBrown;
    this.ivFont = ivFont;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivLanguage = ivLanguage;
    this.ivRateUs = ivRateUs;
    this.ivTheme = ivTheme;
    this.llAboutContainer = llAboutContainer;
    this.rlFontContainer = rlFontContainer;
    this.rlLanguageContainer = rlLanguageContainer;
    this.rlSecretQuestion = rlSecretQuestion;
    this.swBlackwhite = swBlackwhite;
    this.swQuestion = swQuestion;
    this.titleTv = titleTv;
    this.tvReset = tvReset;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not yet turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params here. If attachToParent is
    // true, parent must be non-null; the root is added before bind runs, so a missing id throws
    // after the view is already attached.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-eight ids; the view itself must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides what is reported: with both iv_gray and view3 absent, the block stops
    // at iv_gray and only that id is named.
    missingId: {
      id = R.id.about_fewa_btn;
      // A view of another class under this id makes the cast throw ClassCastException before the
      // null check runs.
      TextView aboutFewaBtn = (TextView) rootView.findViewById(id);
      if (aboutFewaBtn == null) {
        break missingId;
      }

      id = R.id.arabic_btn;
      Button arabicBtn = (Button) rootView.findViewById(id);
      if (arabicBtn == null) {
        break missingId;
      }

      id = R.id.btn_about;
      Button btnAbout = (Button) rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.english_btn;
      Button englishBtn = (Button) rootView.findViewById(id);
      if (englishBtn == null) {
        break missingId;
      }

      id = R.id.font_minus;
      Button fontMinus = (Button) rootView.findViewById(id);
      if (fontMinus == null) {
        break missingId;
      }

      id = R.id.font_plus;
      Button fontPlus = (Button) rootView.findViewById(id);
      if (fontPlus == null) {
        break missingId;
      }

      id = R.id.iv_blackwhite;
      ImageView ivBlackwhite = (ImageView) rootView.findViewById(id);
      if (ivBlackwhite == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = (ImageView) rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_brown;
      ImageView ivBrown = (ImageView) rootView.findViewById(id);
      if (ivBrown == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = (ImageView) rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = (ImageView) rootView.findViewById(id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = (ImageView) rootView.findViewById(id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = (ImageView) rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_rateUs;
      ImageView ivRateUs = (ImageView) rootView.findViewById(id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = (ImageView) rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ll_aboutContainer;
      LinearLayout llAboutContainer = (LinearLayout) rootView.findViewById(id);
      if (llAboutContainer == null) {
        break missingId;
      }

      id = R.id.rl_fontContainer;
      RelativeLayout rlFontContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlFontContainer == null) {
        break missingId;
      }

      id = R.id.rl_languageContainer;
      RelativeLayout rlLanguageContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlLanguageContainer == null) {
        break missingId;
      }

      id = R.id.rl_secretQuestion;
      LinearLayout rlSecretQuestion = (LinearLayout) rootView.findViewById(id);
      if (rlSecretQuestion == null) {
        break missingId;
      }

      id = R.id.sw_blackwhite;
      Switch swBlackwhite = (Switch) rootView.findViewById(id);
      if (swBlackwhite == null) {
        break missingId;
      }

      id = R.id.sw_question;
      Switch swQuestion = (Switch) rootView.findViewById(id);
      if (swQuestion == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast here, so a view of any class with this id passes; only absence makes bind fail.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the argument order mirrors the
      // constructor's parameters.
      return new FragmentSettingsBinding((LinearLayout) rootView, aboutFewaBtn, arabicBtn, btnAbout,
          englishBtn, fontMinus, fontPlus, ivBlackwhite, ivBlue, ivBrown, ivFont, ivGray, ivGreen,
          ivLanguage, ivRateUs, ivTheme, llAboutContainer, rlFontContainer, rlLanguageContainer,
          rlSecretQuestion, swBlackwhite, swQuestion, titleTv, tvReset, view1, view2, view3, view4,
          view5);
    }
    // Resolves the last id tried into a name such as package:id/view5 for the message; only a
    // break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // As in the services binding, a missing view ends in an exception, never in a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
