/*
 * Ties the activity_language layout to typed fields for two Buttons, two TextViews and a
 * LinearLayout, plus rlSplash, which is the RelativeLayout root itself. Inflation always goes
 * through bind, so a layout missing any of the five looked-up children fails when the binding is
 * created rather than later, when a field is first used.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btArabic;

  @NonNull
  public final Button btEnglish;

  @NonNull
  public final TextView languageAr;

  @NonNull
  public final TextView languageEn;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final RelativeLayout rlSplash;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull Button btArabic,
      @NonNull Button btEnglish, @NonNull TextView languageAr, @NonNull TextView languageEn,
      @NonNull LinearLayout llLanguage, @NonNull RelativeLayout rlSplash) {
    this.rootView = rootView;
    this.btArabic = btArabic;
    this.btEnglish = btEnglish;
    this.languageAr = languageAr;
    this.languageEn = languageEn;
    this.llLanguage = llLanguage;
    this.rlSplash = rlSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order bt_arabic, bt_english, language_ar, language_en, ll_language; the
    // first null result breaks out with id still set to that child's ID.
    missingId: {
      id = R.id.bt_arabic;
      Button btArabic = rootView.findViewById(id);
      if (btArabic == null) {
        break missingId;
      }

      id = R.id.bt_english;
      Button btEnglish = rootView.findViewById(id);
      if (btEnglish == null) {
        break missingId;
      }

      id = R.id.language_ar;
      TextView languageAr = rootView.findViewById(id);
      if (languageAr == null) {
        break missingId;
      }

      id = R.id.language_en;
      TextView languageEn = rootView.findViewById(id);
      if (languageEn == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the constructor call's own
      // cast is reached.
      RelativeLayout rlSplash = (RelativeLayout) rootView;

      // At this point all five lookups returned non-null views, matching the @NonNull contract on
      // every field.
      return new ActivityLanguageBinding((RelativeLayout) rootView, btArabic, btEnglish,
          languageAr, languageEn, llLanguage, rlSplash);
    }
    // The resource name, rather than the raw integer, makes the exception identify which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
