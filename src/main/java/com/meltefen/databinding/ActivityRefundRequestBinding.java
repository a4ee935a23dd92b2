/*
 * Collects typed references to the views of the refund request layout so callers can use them
 * without repeated id lookups. Either inflate variant inflates R.layout.activity_refund_request
 * and passes the root to bind. bind looks up each required id under that root, in a fixed order,
 * and hands every result to the private constructor, which stores them in final fields. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a fully filled binding or an exception. getRoot returns the same root view that bind
 * received, cast to LinearLayout.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityRefundRequestBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it is given to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or bind throws ClassCastException. getRoot exposes
   * this value.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name comes from its resource id: this one matches R.id.EIDRelativeLayout02
   * directly, while the next two drop the underscore of R.id.PA_RelativeLayout03 and
   * R.id.TL_RelativeLayout01.
   */
  @NonNull
  public final RelativeLayout EIDRelativeLayout02;

  @NonNull
  public final RelativeLayout PARelativeLayout03;

  @NonNull
  public final RelativeLayout TLRelativeLayout01;

  /**
   * Found under R.id.accountSwitchPager; the binding only holds the reference and sets up no
   * adapter or page state.
   */
  @NonNull
  public final ViewPager accountSwitchPager;

  /**
   * Ten buttons follow in camera and gallery pairs, one pair for each of the prefixes eid bp, eid
   * fp, pa fp, tl bk and tl fp; each field maps one snake_case id such as btn_eid_bp_camera.
   */
  @NonNull
  public final Button btnEidBpCamera;

  @NonNull
  public final Button btnEidBpGallery;

  @NonNull
  public final Button btnEidFpCamera;

  @NonNull
  public final Button btnEidFpGallery;

  @NonNull
  public final Button btnPaFpCamera;

  @NonNull
  public final Button btnPaFpGallery;

  @NonNull
  public final Button btnTlBkCamera;

  @NonNull
  public final Button btnTlBkGallery;

  @NonNull
  public final Button btnTlFpCamera;

  @NonNull
  public final Button btnTlFpGallery;

  /**
   * Looked up under R.id.cb_terms; the binding reads no checked state, it only keeps the
   * reference.
   */
  @NonNull
  public final CheckBox cbTerms;

  /**
   * eidSegmentImage and eidSegmentPdf are found separately from eidSegmentedControl below, so code
   * reaching them through this class does not depend on how they are nested in that group.
   */
  @NonNull
  public final RadioButton eidSegmentImage;

  @NonNull
  public final RadioButton eidSegmentPdf;

  /**
   * Type comes from the info.hoang8f segmented library; bind requires the view under
   * R.id.eid_segmented_control to be assignable to SegmentedGroup.
   */
  @NonNull
  public final SegmentedGroup eidSegmentedControl;

  /**
   * Mapped from R.id.et_credit_Amount; the capital A in the id still yields the same camelCase
   * field name as a lowercase one would.
   */
  @NonNull
  public final EditText etCreditAmount;

  @NonNull
  public final EditText etCusName;

  @NonNull
  public final EditText etDetailsText;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ScrollView fullScrollview;

  /**
   * The editable text view and its TextInputLayout wrapper at the next field are two separate
   * lookups, by R.id.iban_number and R.id.iban_number_TextInputLayout, so both must exist in the
   * layout.
   */
  @NonNull
  public final EditText ibanNumber;

  @NonNull
  public final TextInputLayout ibanNumberTextInputLayout;

  /**
   * Only the TextInputLayout is bound for R.id.inputLayoutCountry; no EditText field is paired
   * with it here.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountry;

  /**
   * Five image views follow: eid first and last page, pa first page, and tl back and first page,
   * each found by its own iv_ id.
   */
  @NonNull
  public final ImageView ivEidFirstPage;

  @NonNull
  public final ImageView ivEidLastPage;

  @NonNull
  public final ImageView ivPaFirstPage;

  @NonNull
  public final ImageView ivTlBackPage;

  @NonNull
  public final ImageView ivTlFirstPage;

  /**
   * Containers for the page sections; each must be a LinearLayout in the layout for the typed
   * lookup in bind to hold.
   */
  @NonNull
  public final LinearLayout llEidFirstpageLayout;

  @NonNull
  public final LinearLayout llEidLastpageLayout;

  @NonNull
  public final LinearLayout llPaFirstpageLayout;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final LinearLayout llTradelicenceBackpageLayout;

  @NonNull
  public final LinearLayout llTradelicenceFirstpageLayout;

  /**
   * Second segmented group, bound with its own image and pdf radio buttons in the two fields after
   * it.
   */
  @NonNull
  public final SegmentedGroup paSegmentControl;

  @NonNull
  public final RadioButton paSegmentImage;

  @NonNull
  public final RadioButton paSegmentPdf;

  /**
   * Declared as LinearLayout despite the rl prefix of its id; bind assigns the view found under
   * R.id.rl_accountContainer to a LinearLayout, so the layout element must have that type.
   */
  @NonNull
  public final LinearLayout rlAccountContainer;

  /**
   * Third segmented group with its own image and pdf radio buttons, found under the tl_ ids.
   */
  @NonNull
  public final SegmentedGroup tlSegmentControl;

  @NonNull
  public final RadioButton tlSegmentImage;

  @NonNull
  public final RadioButton tlSegmentPdf;

  /**
   * Display-only views; from here to the end every field is a TextView found by a tv_ id.
   */
  @NonNull
  public final TextView tvAccountClass;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCreditBalance;

  @NonNull
  public final TextView tvCustomerComments;

  @NonNull
  public final TextView tvEidFirstpage;

  @NonNull
  public final TextView tvEidLastpage;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmid;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPaFirstpage;

  /**
   * Bound from R.id.tv_payment_mode.
   */
  @NonNull
  public final TextView tvPaymentMode;

  /**
   * Bound from R.id.tv_paymentMode; that id and tv_payment_mode both turn into the name
   * tvPaymentMode, so this one carries a 1 to keep the two fields apart.
   */
  @NonNull
  public final TextView tvPaymentMode1;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTradelicenceBackpage;

  @NonNull
  public final TextView tvTradelicenceFirstpage;

  @NonNull
  public final TextView tvUploadEidlicense;

  @NonNull
  public final TextView tvUploadPa;

  @NonNull
  public final TextView tvUploadTradelicense;

  /**
   * Last field and last lookup in bind; a missing tv_validateIBAN is reported only after every
   * earlier id has been found.
   */
  @NonNull
  public final TextView tvValidateIBAN;

  /**
   * Private, so instances come only from bind, which passes only non-null views; argument order
   * matches the field order and the call at the end of bind.
   */
  private ActivityRefundRequestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout EIDRelativeLayout02, @NonNull RelativeLayout PARelativeLayout03,
      @NonNull RelativeLayout TLRelativeLayout01, @NonNull ViewPager accountSwitchPager,
      @NonNull Button btnEidBpCamera, @NonNull Button btnEidBpGallery,
      @NonNull Button btnEidFpCamera, @NonNull Button btnEidFpGallery, @NonNull Button btnPaFpCamera,
      @NonNull Button btnPaFpGallery, @NonNull Button btnTlBkCamera, @NonNull Button btnTlBkGallery,
      @NonNull Button btnTlFpCamera, @NonNull Button btnTlFpGallery, @NonNull CheckBox cbTerms,
      @NonNull RadioButton eidSegmentImage, @NonNull RadioButton eidSegmentPdf,
      @NonNull SegmentedGroup eidSegmentedControl, @NonNull EditText etCreditAmount,
      @NonNull EditText etCusName, @NonNull EditText etDetailsText, @NonNull EditText etIdNumber,
      @NonNull ScrollView fullScrollview, @NonNull EditText ibanNumber,
      @NonNull TextInputLayout ibanNumberTextInputLayout, @NonNull TextInputLayout inputLayoutCountry,
      @NonNull ImageView ivEidFirstPage, @NonNull ImageView ivEidLastPage,
      @NonNull ImageView ivPaFirstPage, @NonNull ImageView ivTlBackPage,
      @NonNull ImageView ivTlFirstPage, @NonNull LinearLayout llEidFirstpageLayout,
      @NonNull LinearLayout llEidLastpageLayout, @NonNull LinearLayout llPaFirstpageLayout,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llTermsCondition,
      @NonNull LinearLayout llTradelicenceBackpageLayout,
      @NonNull LinearLayout llTradelicenceFirstpageLayout, @NonNull SegmentedGroup paSegmentControl,
      @NonNull RadioButton paSegmentImage, @NonNull RadioButton paSegmentPdf,
      @NonNull LinearLayout rlAccountContainer, @NonNull SegmentedGroup tlSegmentControl,
      @NonNull RadioButton tlSegmentImage, @NonNull RadioButton tlSegmentPdf,
      @NonNull TextView tvAccountClass, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvCreditBalance, @NonNull TextView tvCustomerComments,
      @NonNull TextView tvEidFirstpage, @NonNull TextView tvEidLastpage, @NonNull TextView tvEmail,
      @NonNull TextView tvEmid, @NonNull TextView tvMobile, @NonNull TextView tvPaFirstpage,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvPaymentMode1, @NonNull TextView tvRegion,
      @NonNull TextView tvSubmit, @NonNull TextView tvTermsCondition,
      @NonNull TextView tvTradelicenceBackpage, @NonNull TextView tvTradelicenceFirstpage,
      @NonNull TextView tvUploadEidlicense, @NonNull TextView tvUploadPa,
      @NonNull TextView tvUploadTradelicense, @NonNull TextView tvValidateIBAN) {
    // Each argument goes straight into its final field; nothing is copied or wrapped, so the
    // fields point at the live views in the inflated hierarchy.
    this.rootView = rootView;
    this.EIDRelativeLayout02 = EIDRelativeLayout02;
    this.PARelativeLayout03 = PARelativeLayout03;
    this.TLRelativeLayout01 = TLRelativeLayout01;
    this.accountSwitchPager = accountSwitchPager;
    this.btnEidBpCamera = btnEidBpCamera;
    this.btnEidBpGallery = btnEidBpGallery;
    this.btnEidFpCamera = btnEidFpCamera;
    this.btnEidFpGallery = btnEidFpGallery;
    this.btnPaFpCamera = btnPaFpCamera;
    this.btnPaFpGallery = btnPaFpGallery;
    this.btnTlBkCamera = btnTlBkCamera;
    this.btnTlBkGallery = btnTlBkGallery;
    this.btnTlFpCamera = btnTlFpCamera;
    this.btnTlFpGallery = btnTlFpGallery;
    this.cbTerms = cbTerms;
    this.eidSegmentImage = eidSegmentImage;
    this.eidSegmentPdf = eidSegmentPdf;
    this.eidSegmentedControl = eidSegmentedControl;
    this.etCreditAmount = etCreditAmount;
    this.etCusName = etCusName;
    this.etDetailsText = etDetailsText;
    this.etIdNumber = etIdNumber;
    this.fullScrollview = fullScrollview;
    this.ibanNumber = ibanNumber;
    this.ibanNumberTextInputLayout = ibanNumberTextInputLayout;
    this.inputLayoutCountry = inputLayoutCountry;
    this.ivEidFirstPage = ivEidFirstPage;
    this.ivEidLastPage = ivEidLastPage;
    this.ivPaFirstPage = ivPaFirstPage;
    this.ivTlBackPage = ivTlBackPage;
    this.ivTlFirstPage = ivTlFirstPage;
    this.llEidFirstpageLayout = llEidFirstpageLayout;
    this.llEidLastpageLayout = llEidLastpageLayout;
    this.llPaFirstpageLayout = llPaFirstpageLayout;
    this.llPaymentMode = llPaymentMode;
    this.llTermsCondition = llTermsCondition;
    this.llTradelicenceBackpageLayout = llTradelicenceBackpageLayout;
    this.llTradelicenceFirstpageLayout = llTradelicenceFirstpageLayout;
    this.paSegmentControl = paSegmentControl;
    this.paSegmentImage = paSegmentImage;
    this.paSegmentPdf = paSegmentPdf;
    this.rlAccountContainer = rlAccountContainer;
    this.tlSegmentControl = tlSegmentControl;
    this.tlSegmentImage = tlSegmentImage;
    this.tlSegmentPdf = tlSegmentPdf;
    this.tvAccountClass = tvAccountClass;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCreditBalance = tvCreditBalance;
    this.tvCustomerComments = tvCustomerComments;
    this.tvEidFirstpage = tvEidFirstpage;
    this.tvEidLastpage = tvEidLastpage;
    this.tvEmail = tvEmail;
    this.tvEmid = tvEmid;
    this.tvMobile = tvMobile;
    this.tvPaFirstpage = tvPaFirstpage;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentMode1 = tvPaymentMode1;
    this.tvRegion = tvRegion;
    this.tvSubmit = tvSubmit;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTradelicenceBackpage = tvTradelicenceBackpage;
    this.tvTradelicenceFirstpage = tvTradelicenceFirstpage;
    this.tvUploadEidlicense = tvUploadEidlicense;
    this.tvUploadPa = tvUploadPa;
    this.tvUploadTradelicense = tvUploadTradelicense;
    this.tvValidateIBAN = tvValidateIBAN;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a LinearLayout without
   * casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and the inflater has no
   * parent from which to build layout params for it.
   */
  @NonNull
  public static ActivityRefundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attachment, so the returned View is the layout's own root
    // rather than parent; that lets bind run on the right view whether or not it is later
    // attached.
    View root = inflater.inflate(R.layout.activity_refund_request, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; passing
    // parent to inflate above still lets the inflater build layout params suited to that parent
    // type.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; findViewById also checks rootView
   * itself, and rootView must be non-null or the first lookup fails.
   */
  @NonNull
  public static ActivityRefundRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labeled block; a break skips the constructor call and falls
    // through to the error path below with id still holding the failed lookup.
    missingId: {
      // id is set before each lookup, so after a break it always names the view that was not
      // found; for example, if only tv_submit is absent, every check through tv_region passes, id
      // becomes R.id.tv_submit, and that id is the one reported.
      id = R.id.EIDRelativeLayout02;
      // The generic findViewById return type is inferred from the local variable, so a view of an
      // incompatible type under this id fails with ClassCastException rather than reaching the
      // null check.
      RelativeLayout EIDRelativeLayout02 = rootView.findViewById(id);
      if (EIDRelativeLayout02 == null) {
        break missingId;
      }

      // The field name drops the underscore, but the lookup uses the id exactly as declared,
      // PA_RelativeLayout03.
      id = R.id.PA_RelativeLayout03;
      RelativeLayout PARelativeLayout03 = rootView.findViewById(id);
      if (PARelativeLayout03 == null) {
        break missingId;
      }

      id = R.id.TL_RelativeLayout01;
      RelativeLayout TLRelativeLayout01 = rootView.findViewById(id);
      if (TLRelativeLayout01 == null) {
        break missingId;
      }

      id = R.id.accountSwitchPager;
      ViewPager accountSwitchPager = rootView.findViewById(id);
      if (accountSwitchPager == null) {
        break missingId;
      }

      id = R.id.btn_eid_bp_camera;
      Button btnEidBpCamera = rootView.findViewById(id);
      if (btnEidBpCamera == null) {
        break missingId;
      }

      id = R.id.btn_eid_bp_gallery;
      Button btnEidBpGallery = rootView.findViewById(id);
      if (btnEidBpGallery == null) {
        break missingId;
      }

      id = R.id.btn_eid_fp_camera;
      Button btnEidFpCamera = rootView.findViewById(id);
      if (btnEidFpCamera == null) {
        break missingId;
      }

      id = R.id.btn_eid_fp_gallery;
      Button btnEidFpGallery = rootView.findViewById(id);
      if (btnEidFpGallery == null) {
        break missingId;
      }

      id = R.id.btn_pa_fp_camera;
      Button btnPaFpCamera = rootView.findViewById(id);
      if (btnPaFpCamera == null) {
        break missingId;
      }

      id = R.id.btn_pa_fp_gallery;
      Button btnPaFpGallery = rootView.findViewById(id);
      if (btnPaFpGallery == null) {
        break missingId;
      }

      id = R.id.btn_tl_bk_camera;
      Button btnTlBkCamera = rootView.findViewById(id);
      if (btnTlBkCamera == null) {
        break missingId;
      }

      id = R.id.btn_tl_bk_gallery;
      Button btnTlBkGallery = rootView.findViewById(id);
      if (btnTlBkGallery == null) {
        break missingId;
      }

      id = R.id.btn_tl_fp_camera;
      Button btnTlFpCamera = rootView.findViewById(id);
      if (btnTlFpCamera == null) {
        break missingId;
      }

      id = R.id.btn_tl_fp_gallery;
      Button btnTlFpGallery = rootView.findViewById(id);
      if (btnTlFpGallery == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.eid_segment_image;
      RadioButton eidSegmentImage = rootView.findViewById(id);
      if (eidSegmentImage == null) {
        break missingId;
      }

      id = R.id.eid_segment_pdf;
      RadioButton eidSegmentPdf = rootView.findViewById(id);
      if (eidSegmentPdf == null) {
        break missingId;
      }

      id = R.id.eid_segmented_control;
      SegmentedGroup eidSegmentedControl = rootView.findViewById(id);
      if (eidSegmentedControl == null) {
        break missingId;
      }

      // The id keeps its capital A; a lookup by any other spelling would be a different resource.
      id = R.id.et_credit_Amount;
      EditText etCreditAmount = rootView.findViewById(id);
      if (etCreditAmount == null) {
        break missingId;
      }

      id = R.id.et_cus_name;
      EditText etCusName = rootView.findViewById(id);
      if (etCusName == null) {
        break missingId;
      }

      id = R.id.et_details_text;
      EditText etDetailsText = rootView.findViewById(id);
      if (etDetailsText == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.full_scrollview;
      ScrollView fullScrollview = rootView.findViewById(id);
      if (fullScrollview == null) {
        break missingId;
      }

      id = R.id.iban_number;
      EditText ibanNumber = rootView.findViewById(id);
      if (ibanNumber == null) {
        break missingId;
      }

      id = R.id.iban_number_TextInputLayout;
      TextInputLayout ibanNumberTextInputLayout = rootView.findViewById(id);
      if (ibanNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = rootView.findViewById(id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.iv_eid_first_page;
      ImageView ivEidFirstPage = rootView.findViewById(id);
      if (ivEidFirstPage == null) {
        break missingId;
      }

      id = R.id.iv_eid_last_page;
      ImageView ivEidLastPage = rootView.findViewById(id);
      if (ivEidLastPage == null) {
        break missingId;
      }

      id = R.id.iv_pa_first_page;
      ImageView ivPaFirstPage = rootView.findViewById(id);
      if (ivPaFirstPage == null) {
        break missingId;
      }

      id = R.id.iv_tl_back_page;
      ImageView ivTlBackPage = rootView.findViewById(id);
      if (ivTlBackPage == null) {
        break missingId;
      }

      id = R.id.iv_tl_first_page;
      ImageView ivTlFirstPage = rootView.findViewById(id);
      if (ivTlFirstPage == null) {
        break missingId;
      }

      id = R.id.ll_eid_firstpage_layout;
      LinearLayout llEidFirstpageLayout = rootView.findViewById(id);
      if (llEidFirstpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_eid_lastpage_layout;
      LinearLayout llEidLastpageLayout = rootView.findViewById(id);
      if (llEidLastpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_pa_firstpage_layout;
      LinearLayout llPaFirstpageLayout = rootView.findViewById(id);
      if (llPaFirstpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_paymentMode;
      LinearLayout llPaymentMode = rootView.findViewById(id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.ll_tradelicence_backpage_layout;
      LinearLayout llTradelicenceBackpageLayout = rootView.findViewById(id);
      if (llTradelicenceBackpageLayout == null) {
        break missingId;
      }

      id = R.id.ll_tradelicence_firstpage_layout;
      LinearLayout llTradelicenceFirstpageLayout = rootView.findViewById(id);
      if (llTradelicenceFirstpageLayout == null) {
        break missingId;
      }

      id = R.id.pa_segment_control;
      SegmentedGroup paSegmentControl = rootView.findViewById(id);
      if (paSegmentControl == null) {
        break missingId;
      }

      id = R.id.pa_segment_image;
      RadioButton paSegmentImage = rootView.findViewById(id);
      if (paSegmentImage == null) {
        break missingId;
      }

      id = R.id.pa_segment_pdf;
      RadioButton paSegmentPdf = rootView.findViewById(id);
      if (paSegmentPdf == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, which fixes the type the layout must give this element
      // despite its rl prefix.
      id = R.id.rl_accountContainer;
      LinearLayout rlAccountContainer = rootView.findViewById(id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.tl_segment_control;
      SegmentedGroup tlSegmentControl = rootView.findViewById(id);
      if (tlSegmentControl == null) {
        break missingId;
      }

      id = R.id.tl_segment_image;
      RadioButton tlSegmentImage = rootView.findViewById(id);
      if (tlSegmentImage == null) {
        break missingId;
      }

      id = R.id.tl_segment_pdf;
      RadioButton tlSegmentPdf = rootView.findViewById(id);
      if (tlSegmentPdf == null) {
        break missingId;
      }

      id = R.id.tv_account_class;
      TextView tvAccountClass = rootView.findViewById(id);
      if (tvAccountClass == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_credit_balance;
      TextView tvCreditBalance = rootView.findViewById(id);
      if (tvCreditBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_comments;
      TextView tvCustomerComments = rootView.findViewById(id);
      if (tvCustomerComments == null) {
        break missingId;
      }

      id = R.id.tv_eid_firstpage;
      TextView tvEidFirstpage = rootView.findViewById(id);
      if (tvEidFirstpage == null) {
        break missingId;
      }

      id = R.id.tv_eid_lastpage;
      TextView tvEidLastpage = rootView.findViewById(id);
      if (tvEidLastpage == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emid;
      TextView tvEmid = rootView.findViewById(id);
      if (tvEmid == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_pa_firstpage;
      TextView tvPaFirstpage = rootView.findViewById(id);
      if (tvPaFirstpage == null) {
        break missingId;
      }

      // tv_payment_mode feeds tvPaymentMode; the next lookup, tv_paymentMode, is a distinct
      // resource feeding tvPaymentMode1.
      id = R.id.tv_payment_mode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_paymentMode;
      TextView tvPaymentMode1 = rootView.findViewById(id);
      if (tvPaymentMode1 == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_tradelicence_backpage;
      TextView tvTradelicenceBackpage = rootView.findViewById(id);
      if (tvTradelicenceBackpage == null) {
        break missingId;
      }

      id = R.id.tv_tradelicence_firstpage;
      TextView tvTradelicenceFirstpage = rootView.findViewById(id);
      if (tvTradelicenceFirstpage == null) {
        break missingId;
      }

      id = R.id.tv_upload_eidlicense;
      TextView tvUploadEidlicense = rootView.findViewById(id);
      if (tvUploadEidlicense == null) {
        break missingId;
      }

      id = R.id.tv_upload_pa;
      TextView tvUploadPa = rootView.findViewById(id);
      if (tvUploadPa == null) {
        break missingId;
      }

      id = R.id.tv_upload_tradelicense;
      TextView tvUploadTradelicense = rootView.findViewById(id);
      if (tvUploadTradelicense == null) {
        break missingId;
      }

      id = R.id.tv_validateIBAN;
      TextView tvValidateIBAN = rootView.findViewById(id);
      if (tvValidateIBAN == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the LinearLayout cast is applied last, so a wrong
      // root type surfaces as ClassCastException only after every id has been found.
      return new ActivityRefundRequestBinding((LinearLayout) rootView, EIDRelativeLayout02,
          PARelativeLayout03, TLRelativeLayout01, accountSwitchPager, btnEidBpCamera,
          btnEidBpGallery, btnEidFpCamera, btnEidFpGallery, btnPaFpCamera, btnPaFpGallery,
          btnTlBkCamera, btnTlBkGallery, btnTlFpCamera, btnTlFpGallery, cbTerms, eidSegmentImage,
          eidSegmentPdf, eidSegmentedControl, etCreditAmount, etCusName, etDetailsText, etIdNumber,
          fullScrollview, ibanNumber, ibanNumberTextInputLayout, inputLayoutCountry, ivEidFirstPage,
          ivEidLastPage, ivPaFirstPage, ivTlBackPage, ivTlFirstPage, llEidFirstpageLayout,
          llEidLastpageLayout, llPaFirstpageLayout, llPaymentMode, llTermsCondition,
          llTradelicenceBackpageLayout, llTradelicenceFirstpageLayout, paSegmentControl,
          paSegmentImage, paSegmentPdf, rlAccountContainer, tlSegmentControl, tlSegmentImage,
          tlSegmentPdf, tvAccountClass, tvAccountNumber, tvCreditBalance, tvCustomerComments,
          tvEidFirstpage, tvEidLastpage, tvEmail, tvEmid, tvMobile, tvPaFirstpage, tvPaymentMode,
          tvPaymentMode1, tvRegion, tvSubmit, tvTermsCondition, tvTradelicenceBackpage,
          tvTradelicenceFirstpage, tvUploadEidlicense, tvUploadPa, tvUploadTradelicense,
          tvValidateIBAN);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view, for example a name ending in id/tv_submit, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if several are absent, later ones
    // stay hidden until this one exists in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
