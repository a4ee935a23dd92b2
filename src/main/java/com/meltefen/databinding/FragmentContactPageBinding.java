/*
 * Binds the fragment_contact_page layout into one object whose final fields hold its cards, icons,
 * containers, texts, a Google Maps MapView and a Material TabLayout under a RelativeLayout root.
 * Callers use inflate, which builds the view tree and then calls bind, or call bind directly on an
 * existing tree. bind finds every view by ID in a fixed order and constructs the binding only
 * after all lookups succeed; the first absent ID stops it with a NullPointerException naming that
 * ID. Nothing here sets listeners, text or map content; the fields only expose the found views.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout fragment_contact_page
 */
public final class FragmentContactPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout only after all lookups
   * succeed, so a different root type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView cvAddress;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView cvCall;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView cvConnectWithUs;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView cvFax;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView cvMail;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivContactElec;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivDirection;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivFacebookBtn;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivInstagramBtn;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivTime;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivTwitterBtn;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView ivYoutubeBtn;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView leftButton;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView leftLogo;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final MapView mapView;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView messenger;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView messengerImage;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView rightButton;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlAddressContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlContactContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlDirectionContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlElectricityContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlHourContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout rlWaterContainer;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView titleText;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvConnectWithUsHead;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvContactElec;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvContactWater;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvEmergencyLabel;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvFax;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvMail;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so a caller needing a specific widget type must cast it; bind still
   * requires R.id.view1 to exist.
   */
  @NonNull
  public final View view1;

  /**
   * Like view1, a plain View that must be present under R.id.view2 for bind to return.
   */
  @NonNull
  public final View view2;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final ImageView whatsAppImage;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final CardView whatsAppView;

  /**
   * The binding field for the layout fragment_contact_page
   */
  @NonNull
  public final TextView whatsNumber;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the same order as the lookups in bind.
   */
  private FragmentContactPageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAddress,
      @NonNull CardView cvCall, @NonNull CardView cvConnectWithUs, @NonNull CardView cvFax,
      @NonNull CardView cvMail, @NonNull ImageView ivArrow, @NonNull ImageView ivContactElec,
      @NonNull ImageView ivDirection, @NonNull ImageView ivFacebookBtn,
      @NonNull ImageView ivInstagramBtn, @NonNull ImageView ivTime, @NonNull ImageView ivTwitterBtn,
      @NonNull ImageView ivYoutubeBtn, @NonNull ImageView leftButton, @NonNull ImageView leftLogo,
      @NonNull MapView mapView, @NonNull TextView messenger, @NonNull ImageView messengerImage,
      @NonNull ImageView rightButton, @NonNull RelativeLayout rlAddressContainer,
      @NonNull RelativeLayout rlContactContainer, @NonNull RelativeLayout rlDirectionContainer,
      @NonNull RelativeLayout rlElectricityContainer, @NonNull RelativeLayout rlHourContainer,
      @NonNull RelativeLayout rlWaterContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvConnectWithUsHead, @NonNull TextView tvContactElec,
      @NonNull TextView tvContactWater, @NonNull TextView tvEmergencyLabel,
      @NonNull TextView tvFax, @NonNull TextView tvMail, @NonNull TextView tvPhone,
      @NonNull TextView tvTime, @NonNull View view1, @NonNull View view2,
      @NonNull ImageView whatsAppImage, @NonNull CardView whatsAppView,
      @NonNull TextView whatsNumber) {
    // Plain assignments with no checks; each field keeps the exact view instance found in the
    // tree, so changes made through a field act on the live view.
    this.rootView = rootView;
    this.cvAddress = cvAddress;
    this.cvCall = cvCall;
    this.cvConnectWithUs = cvConnectWithUs;
    this.cvFax = cvFax;
    this.cvMail = cvMail;
    this.ivArrow = ivArrow;
    this.ivContactElec = ivContactElec;
    this.ivDirection = ivDirection;
    this.ivFacebookBtn = ivFacebookBtn;
    this.ivInstagramBtn = ivInstagramBtn;
    this.ivTime = ivTime;
    this.ivTwitterBtn = ivTwitterBtn;
    this.ivYoutubeBtn = ivYoutubeBtn;
    this.leftButton = leftButton;
    this.leftLogo = leftLogo;
    // The MapView is only stored; this class makes no lifecycle calls on it.
    this.mapView = mapView;
    this.messenger = messenger;
    this.messengerImage = messengerImage;
    this.rightButton = rightButton;
    this.rlAddressContainer = rlAddressContainer;
    this.rlContactContainer = rlContactContainer;
    this.rlDirectionContainer = rlDirectionContainer;
    this.rlElectricityContainer = rlElectricityContainer;
    this.rlHourContainer = rlHourContainer;
    this.rlWaterContainer = rlWaterContainer;
    // Stored as found; no tabs are added during binding.
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvConnectWithUsHead = tvConnectWithUsHead;
    this.tvContactElec = tvContactElec;
    this.tvContactWater = tvContactWater;
    this.tvEmergencyLabel = tvEmergencyLabel;
    this.tvFax = tvFax;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.whatsAppImage = whatsAppImage;
    this.whatsAppView = whatsAppView;
    this.whatsNumber = whatsNumber;
  }

  /**
   * Returns the RelativeLayout given to the constructor on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and LayoutInflater does not apply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params while attach stays false, because inflating with
    // true would return parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_contact_page, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // ID fails here before the caller gets a binding.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; it searches rootView and its descendants and returns
   * a fully populated binding or throws.
   */
  @NonNull
  public static FragmentContactPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup and is read after the labeled block ends early, to build
    // the error message.
    int id;
    // The block's last statement returns, so control only reaches the code after it through a
    // break from a failed lookup, skipping the constructor.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; a missing cv_address wins over a missing map_view.
      id = R.id.cv_address;
      // findViewById infers its return type from the variable, so a view of another class under
      // this ID fails with ClassCastException instead of the missing-ID error.
      CardView cvAddress = rootView.findViewById(id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_call;
      CardView cvCall = rootView.findViewById(id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_connect_with_us;
      CardView cvConnectWithUs = rootView.findViewById(id);
      if (cvConnectWithUs == null) {
        break missingId;
      }

      id = R.id.cv_fax;
      CardView cvFax = rootView.findViewById(id);
      if (cvFax == null) {
        break missingId;
      }

      id = R.id.cv_mail;
      CardView cvMail = rootView.findViewById(id);
      if (cvMail == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_contact_elec;
      ImageView ivContactElec = rootView.findViewById(id);
      if (ivContactElec == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      ImageView ivDirection = rootView.findViewById(id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.iv_facebook_btn;
      ImageView ivFacebookBtn = rootView.findViewById(id);
      if (ivFacebookBtn == null) {
        break missingId;
      }

      id = R.id.iv_instagram_btn;
      ImageView ivInstagramBtn = rootView.findViewById(id);
      if (ivInstagramBtn == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_twitter_btn;
      ImageView ivTwitterBtn = rootView.findViewById(id);
      if (ivTwitterBtn == null) {
        break missingId;
      }

      id = R.id.iv_youtube_btn;
      ImageView ivYoutubeBtn = rootView.findViewById(id);
      if (ivYoutubeBtn == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_logo;
      ImageView leftLogo = rootView.findViewById(id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Typed as the Google Maps MapView; like the other lookups, the view under map_view must be
      // of that class.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // messenger is bound as a TextView and messenger_image as an ImageView; the two IDs name
      // separate views.
      id = R.id.messenger;
      TextView messenger = rootView.findViewById(id);
      if (messenger == null) {
        break missingId;
      }

      id = R.id.messenger_image;
      ImageView messengerImage = rootView.findViewById(id);
      if (messengerImage == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // Container IDs mix underscores and camel case, such as rl_addressContainer; the R.id field
      // name follows the layout's ID exactly.
      id = R.id.rl_addressContainer;
      RelativeLayout rlAddressContainer = rootView.findViewById(id);
      if (rlAddressContainer == null) {
        break missingId;
      }

      id = R.id.rl_contactContainer;
      RelativeLayout rlContactContainer = rootView.findViewById(id);
      if (rlContactContainer == null) {
        break missingId;
      }

      id = R.id.rl_directionContainer;
      RelativeLayout rlDirectionContainer = rootView.findViewById(id);
      if (rlDirectionContainer == null) {
        break missingId;
      }

      id = R.id.rl_electricityContainer;
      RelativeLayout rlElectricityContainer = rootView.findViewById(id);
      if (rlElectricityContainer == null) {
        break missingId;
      }

      id = R.id.rl_hourContainer;
      RelativeLayout rlHourContainer = rootView.findViewById(id);
      if (rlHourContainer == null) {
        break missingId;
      }

      id = R.id.rl_waterContainer;
      RelativeLayout rlWaterContainer = rootView.findViewById(id);
      if (rlWaterContainer == null) {
        break missingId;
      }

      // Checked for presence only; no tabs or listeners are attached during binding.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The toolbar ID is bound as a RelativeLayout, so the view under it must be that type.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_connect_with_us_head;
      TextView tvConnectWithUsHead = rootView.findViewById(id);
      if (tvConnectWithUsHead == null) {
        break missingId;
      }

      id = R.id.tv_contact_elec;
      TextView tvContactElec = rootView.findViewById(id);
      if (tvContactElec == null) {
        break missingId;
      }

      id = R.id.tv_contact_water;
      TextView tvContactWater = rootView.findViewById(id);
      if (tvContactWater == null) {
        break missingId;
      }

      id = R.id.tv_emergencyLabel;
      TextView tvEmergencyLabel = rootView.findViewById(id);
      if (tvEmergencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      TextView tvFax = rootView.findViewById(id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // view1 and view2 are looked up as plain View, so any widget type under these IDs is
      // accepted.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.whats_app_image;
      ImageView whatsAppImage = rootView.findViewById(id);
      if (whatsAppImage == null) {
        break missingId;
      }

      // The ID whats_App_View uses mixed case and is looked up exactly as written.
      id = R.id.whats_App_View;
      CardView whatsAppView = rootView.findViewById(id);
      if (whatsAppView == null) {
        break missingId;
      }

      // Last lookup; if whats_number is present, every required view has been found and the
      // constructor runs.
      id = R.id.whats_number;
      TextView whatsNumber = rootView.findViewById(id);
      if (whatsNumber == null) {
        break missingId;
      }

      // Only reached when all lookups returned non-null; the root cast happens here, after the
      // searches, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-ID error.
      return new FragmentContactPageBinding((RelativeLayout) rootView, cvAddress, cvCall,
          cvConnectWithUs, cvFax, cvMail, ivArrow, ivContactElec, ivDirection, ivFacebookBtn,
          ivInstagramBtn, ivTime, ivTwitterBtn, ivYoutubeBtn, leftButton, leftLogo, mapView,
          messenger, messengerImage, rightButton, rlAddressContainer, rlContactContainer,
          rlDirectionContainer, rlElectricityContainer, rlHourContainer, rlWaterContainer, tabLayout,
          titleText, toolbar, tvAddress, tvConnectWithUsHead, tvContactElec, tvContactWater,
          tvEmergencyLabel, tvFax, tvMail, tvPhone, tvTime, view1, view2, whatsAppImage,
          whatsAppView, whatsNumber);
    }
    // getResourceName gives the full package:type/entry form of the ID, so a layout without
    // tv_phone yields a name ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which callers see from inflate as well
    // as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
