/*
 * Binds service_card_main_layout: a LinearLayout root whose eighteen child views, namely one
 * expandable list, three linear layouts, five image views and nine text views, are looked up by id
 * in a fixed order. bind stops at the first absent id and throws naming it. Only when all eighteen
 * are found does it call the private constructor, whose parameters follow the lookup order. The
 * fields, constructor parameters and the final return must be kept in step when a view is added or
 * removed.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class ServiceCardMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandedMenuID;

  @NonNull
  public final LinearLayout infoRl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSus1;

  @NonNull
  public final ImageView ivSus2;

  @NonNull
  public final ImageView ivSus3;

  @NonNull
  public final LinearLayout llServiceGuide;

  @NonNull
  public final LinearLayout llVideoTutorial;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView serviceCode;

  @NonNull
  public final TextView tvEmailHappiness;

  @NonNull
  public final TextView tvExpTime;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPhoneHappiness;

  @NonNull
  public final TextView tvServiceCat;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceUsedby;

  @NonNull
  public final TextView tvStartService;

  /**
   * Parameters are positional and many share a type; ivSus1, ivSus2 and ivSus3 are all ImageView,
   * for example, so a reordered argument would compile and store the wrong view in a field.
   */
  private ServiceCardMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandedMenuID, @NonNull LinearLayout infoRl,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSus1, @NonNull ImageView ivSus2,
      @NonNull ImageView ivSus3, @NonNull LinearLayout llServiceGuide,
      @NonNull LinearLayout llVideoTutorial, @NonNull ImageView qrCodeImage,
      @NonNull TextView serviceCode, @NonNull TextView tvEmailHappiness,
      @NonNull TextView tvExpTime, @NonNull TextView tvMainTitle,
      @NonNull TextView tvPhoneHappiness, @NonNull TextView tvServiceCat,
      @NonNull TextView tvServiceFee, @NonNull TextView tvServiceUsedby,
      @NonNull TextView tvStartService) {
    this.rootView = rootView;
    this.expandedMenuID = expandedMenuID;
    this.infoRl = infoRl;
    this.ivIcon = ivIcon;
    this.ivSus1 = ivSus1;
    this.ivSus2 = ivSus2;
    this.ivSus3 = ivSus3;
    this.llServiceGuide = llServiceGuide;
    this.llVideoTutorial = llVideoTutorial;
    this.qrCodeImage = qrCodeImage;
    this.serviceCode = serviceCode;
    this.tvEmailHappiness = tvEmailHappiness;
    this.tvExpTime = tvExpTime;
    this.tvMainTitle = tvMainTitle;
    this.tvPhoneHappiness = tvPhoneHappiness;
    this.tvServiceCat = tvServiceCat;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceUsedby = tvServiceUsedby;
    this.tvStartService = tvStartService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through the addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.service_card_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCardMainLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run top to bottom and each failure breaks out at once, so only one id is reported
      // even when several views are missing.
      id = R.id.expanded_menu_ID;
      ExpandableListView expandedMenuID = rootView.findViewById(id);
      if (expandedMenuID == null) {
        break missingId;
      }

      id = R.id.info_rl;
      LinearLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      // The same id name is used in popup_sos, but findViewById searches only this root's
      // hierarchy, so the two layouts do not clash.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sus_1;
      ImageView ivSus1 = rootView.findViewById(id);
      if (ivSus1 == null) {
        break missingId;
      }

      id = R.id.iv_sus_2;
      ImageView ivSus2 = rootView.findViewById(id);
      if (ivSus2 == null) {
        break missingId;
      }

      id = R.id.iv_sus_3;
      ImageView ivSus3 = rootView.findViewById(id);
      if (ivSus3 == null) {
        break missingId;
      }

      // Assignment from the generic findViewById casts to LinearLayout; a view with this id of
      // another type throws ClassCastException rather than the missing-view error.
      id = R.id.ll_service_guide;
      LinearLayout llServiceGuide = rootView.findViewById(id);
      if (llServiceGuide == null) {
        break missingId;
      }

      id = R.id.ll_video_tutorial;
      LinearLayout llVideoTutorial = rootView.findViewById(id);
      if (llVideoTutorial == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.service_code;
      TextView serviceCode = rootView.findViewById(id);
      if (serviceCode == null) {
        break missingId;
      }

      id = R.id.tv_email_happiness;
      TextView tvEmailHappiness = rootView.findViewById(id);
      if (tvEmailHappiness == null) {
        break missingId;
      }

      // Worked case: if tv_exp_time is absent but every earlier view exists, id equals
      // R.id.tv_exp_time at the break, the six later lookups are skipped, and the message ends
      // with a name of the form package:id/tv_exp_time.
      id = R.id.tv_exp_time;
      TextView tvExpTime = rootView.findViewById(id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_happiness;
      TextView tvPhoneHappiness = rootView.findViewById(id);
      if (tvPhoneHappiness == null) {
        break missingId;
      }

      id = R.id.tv_service_cat;
      TextView tvServiceCat = rootView.findViewById(id);
      if (tvServiceCat == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_usedby;
      TextView tvServiceUsedby = rootView.findViewById(id);
      if (tvServiceUsedby == null) {
        break missingId;
      }

      id = R.id.tv_startService;
      TextView tvStartService = rootView.findViewById(id);
      if (tvStartService == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen checks pass, so if any view is missing, that
      // is reported before a root of the wrong type would be.
      return new ServiceCardMainLayoutBinding((LinearLayout) rootView, expandedMenuID, infoRl,
          ivIcon, ivSus1, ivSus2, ivSus3, llServiceGuide, llVideoTutorial, qrCodeImage, serviceCode,
          tvEmailHappiness, tvExpTime, tvMainTitle, tvPhoneHappiness, tvServiceCat, tvServiceFee,
          tvServiceUsedby, tvStartService);
    }
    // getResourceName turns the numeric id back into its resource name for the message. The error
    // is raised as a NullPointerException, an unchecked type, so inflate and bind declare no
    // checked exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
