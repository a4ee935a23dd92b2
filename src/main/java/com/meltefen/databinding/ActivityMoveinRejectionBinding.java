/*
 * Turns the views of the activity_movein_rejection layout into one object of typed, final fields,
 * so that screen code reaches each widget without searching the view tree again. Control flows
 * from either inflate overload into bind. bind looks up every required id under the root in a
 * fixed order, then passes the found views to the private constructor. If any lookup comes back
 * null, bind stops at that id, turns it into its resource name and throws instead of returning a
 * partly filled object. Instances are made only through inflate or bind, and getRoot hands back
 * the view the whole binding was built from.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the concrete class; all other access goes through the public final fields below.
 */
public final class ActivityMoveinRejectionBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are named after ids with the EID, PA and TL prefixes that also
   * group the buttons, images and segment controls below.
   */
  @NonNull
  public final RelativeLayout EIDRelativeLayout02;

  @NonNull
  public final RelativeLayout PARelativeLayout03;

  @NonNull
  public final RelativeLayout TLRelativeLayout01;

  /**
   * Camera and gallery buttons come in pairs for each prefix (Eid, Pa, Tl) and each page suffix
   * (Fp, Bp or Bk), twelve buttons in all, and each is found by its own id in bind.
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
  public final Button btnPaBpCamera;

  @NonNull
  public final Button btnPaBpGallery;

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
   * Held as a CardView, so the layout must declare this id with that type or the assignment in
   * bind fails at run time.
   */
  @NonNull
  public final CardView cvApplicationView;

  /**
   * The image and pdf RadioButtons are bound separately from their SegmentedGroup, so code can
   * check or change either option without walking the group's children.
   */
  @NonNull
  public final RadioButton eidSegmentImage;

  @NonNull
  public final RadioButton eidSegmentPdf;

  /**
   * SegmentedGroup comes from an outside library, so the layout's element for this id must be that
   * class for the lookup to cast cleanly.
   */
  @NonNull
  public final SegmentedGroup eidSegmentedControl;

  /**
   * Six ImageViews, a first and a last or back page for each prefix, held as plain ImageView
   * fields.
   */
  @NonNull
  public final ImageView ivEidFirstPage;

  @NonNull
  public final ImageView ivEidLastPage;

  @NonNull
  public final ImageView ivPaFirstPage;

  @NonNull
  public final ImageView ivPaLastPage;

  @NonNull
  public final ImageView ivTlBackPage;

  @NonNull
  public final ImageView ivTlFirstPage;

  /**
   * Container LinearLayouts for the application area and each page slot; code that shows or hides
   * a page usually works on these rather than on the image inside.
   */
  @NonNull
  public final LinearLayout llApplicationLayout;

  @NonNull
  public final LinearLayout llEidFirstpageLayout;

  @NonNull
  public final LinearLayout llEidLastpageLayout;

  @NonNull
  public final LinearLayout llPaFirstpageLayout;

  @NonNull
  public final LinearLayout llPaLastpageLayout;

  @NonNull
  public final LinearLayout llTradelicenceBackpageLayout;

  @NonNull
  public final LinearLayout llTradelicenceFirstpageLayout;

  /**
   * A separate field from rootView; nothing here makes them the same view, so code should not
   * assume mainLayout is the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Declared as an ImageView, not a Button, so click handling attaches to an image view here.
   */
  @NonNull
  public final ImageView nextButton;

  /**
   * The pa and tl controls end in "SegmentControl" while the eid one ends in "SegmentedControl";
   * field names follow each id as spelled in the layout.
   */
  @NonNull
  public final SegmentedGroup paSegmentControl;

  @NonNull
  public final RadioButton paSegmentImage;

  @NonNull
  public final RadioButton paSegmentPdf;

  /**
   * The three required-documents containers are declared in one, three, two order because fields
   * follow alphabetical id order, not screen order.
   */
  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  @NonNull
  public final SegmentedGroup tlSegmentControl;

  @NonNull
  public final RadioButton tlSegmentImage;

  @NonNull
  public final RadioButton tlSegmentPdf;

  /**
   * Text labels for each page slot and the required-documents heading and items, all found by id
   * in bind like the other fields.
   */
  @NonNull
  public final TextView tvEidFirstpage;

  @NonNull
  public final TextView tvEidLastpage;

  @NonNull
  public final TextView tvPaFirstpage;

  @NonNull
  public final TextView tvPaLastpage;

  @NonNull
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvRequiredDocOne;

  @NonNull
  public final TextView tvRequiredDocThree;

  @NonNull
  public final TextView tvRequiredDocTwo;

  /**
   * The submit control is a TextView, so it is styled and clicked as text, not as a Button.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradelicenceBackpage;

  @NonNull
  public final TextView tvTradelicenceFirstpage;

  private ActivityMoveinRejectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout EIDRelativeLayout02, @NonNull RelativeLayout PARelativeLayout03,
      @NonNull RelativeLayout TLRelativeLayout01, @NonNull Button btnEidBpCamera,
      @NonNull Button btnEidBpGallery, @NonNull Button btnEidFpCamera,
      @NonNull Button btnEidFpGallery, @NonNull Button btnPaBpCamera,
      @NonNull Button btnPaBpGallery, @NonNull Button btnPaFpCamera, @NonNull Button btnPaFpGallery,
      @NonNull Button btnTlBkCamera, @NonNull Button btnTlBkGallery, @NonNull Button btnTlFpCamera,
      @NonNull Button btnTlFpGallery, @NonNull CardView cvApplicationView,
      @NonNull RadioButton eidSegmentImage, @NonNull RadioButton eidSegmentPdf,
      @NonNull SegmentedGroup eidSegmentedControl, @NonNull ImageView ivEidFirstPage,
      @NonNull ImageView ivEidLastPage, @NonNull ImageView ivPaFirstPage,
      @NonNull ImageView ivPaLastPage, @NonNull ImageView ivTlBackPage,
      @NonNull ImageView ivTlFirstPage, @NonNull LinearLayout llApplicationLayout,
      @NonNull LinearLayout llEidFirstpageLayout, @NonNull LinearLayout llEidLastpageLayout,
      @NonNull LinearLayout llPaFirstpageLayout, @NonNull LinearLayout llPaLastpageLayout,
      @NonNull LinearLayout llTradelicenceBackpageLayout,
      @NonNull LinearLayout llTradelicenceFirstpageLayout, @NonNull LinearLayout mainLayout,
      @NonNull ImageView nextButton, @NonNull SegmentedGroup paSegmentControl,
      @NonNull RadioButton paSegmentImage, @NonNull RadioButton paSegmentPdf,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout,
      @NonNull SegmentedGroup tlSegmentControl, @NonNull RadioButton tlSegmentImage,
      @NonNull RadioButton tlSegmentPdf, @NonNull TextView tvEidFirstpage,
      @NonNull TextView tvEidLastpage, @NonNull TextView tvPaFirstpage,
      @NonNull TextView tvPaLastpage, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvRequiredDocOne, @NonNull TextView tvRequiredDocThree,
      @NonNull TextView tvRequiredDocTwo, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTradelicenceBackpage, @NonNull TextView tvTradelicenceFirstpage) {
    // Plain assignments into final fields: a binding keeps the same view objects for its whole
    // lifetime and never looks them up again.
    this.rootView = rootView;
    this.EIDRelativeLayout02 = EIDRelativeLayout02;
    this.PARelativeLayout03 = PARelativeLayout03;
    this.TLRelativeLayout01 = TLRelativeLayout01;
    this.btnEidBpCamera = btnEidBpCamera;
    this.btnEidBpGallery = btnEidBpGallery;
    this.btnEidFpCamera = btnEidFpCamera;
    this.btnEidFpGallery = btnEidFpGallery;
    this.btnPaBpCamera = btnPaBpCamera;
    this.btnPaBpGallery = btnPaBpGallery;
    this.btnPaFpCamera = btnPaFpCamera;
    this.btnPaFpGallery = btnPaFpGallery;
    this.btnTlBkCamera = btnTlBkCamera;
    this.btnTlBkGallery = btnTlBkGallery;
    this.btnTlFpCamera = btnTlFpCamera;
    this.btnTlFpGallery = btnTlFpGallery;
    this.cvApplicationView = cvApplicationView;
    this.eidSegmentImage = eidSegmentImage;
    this.eidSegmentPdf = eidSegmentPdf;
    this.eidSegmentedControl = eidSegmentedControl;
    this.ivEidFirstPage = ivEidFirstPage;
    this.ivEidLastPage = ivEidLastPage;
    this.ivPaFirstPage = ivPaFirstPage;
    this.ivPaLastPage = ivPaLastPage;
    this.ivTlBackPage = ivTlBackPage;
    this.ivTlFirstPage = ivTlFirstPage;
    this.llApplicationLayout = llApplicationLayout;
    this.llEidFirstpageLayout = llEidFirstpageLayout;
    this.llEidLastpageLayout = llEidLastpageLayout;
    this.llPaFirstpageLayout = llPaFirstpageLayout;
    this.llPaLastpageLayout = llPaLastpageLayout;
    this.llTradelicenceBackpageLayout = llTradelicenceBackpageLayout;
    this.llTradelicenceFirstpageLayout = llTradelicenceFirstpageLayout;
    this.mainLayout = mainLayout;
    this.nextButton = nextButton;
    this.paSegmentControl = paSegmentControl;
    this.paSegmentImage = paSegmentImage;
    this.paSegmentPdf = paSegmentPdf;
    this.requiredDocumentsOneLayout = requiredDocumentsOneLayout;
    this.requiredDocumentsThreeLayout = requiredDocumentsThreeLayout;
    this.requiredDocumentsTwoLayout = requiredDocumentsTwoLayout;
    this.tlSegmentControl = tlSegmentControl;
    this.tlSegmentImage = tlSegmentImage;
    this.tlSegmentPdf = tlSegmentPdf;
    this.tvEidFirstpage = tvEidFirstpage;
    this.tvEidLastpage = tvEidLastpage;
    this.tvPaFirstpage = tvPaFirstpage;
    this.tvPaLastpage = tvPaLastpage;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTradelicenceBackpage = tvTradelicenceBackpage;
    this.tvTradelicenceFirstpage = tvTradelicenceFirstpage;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding, so callers
   * can hand it straight to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the result as its own content view, with no parent to
   * measure against.
   */
  @NonNull
  public static ActivityMoveinRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, so its layout_ attributes are not applied at this stage.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityMoveinRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when attaching is wanted: with true,
    // LayoutInflater returns the parent rather than the new layout root, and bind would then
    // search the wrong view and cast it. Passing parent still lets the root get layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.activity_movein_rejection, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout's own
    // top view whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any view passed to bind directly, so a
    // layout missing one id fails here as well.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, including one made elsewhere, for example
   * by a view stub or an adapter, as long as that view itself is a LinearLayout.
   */
  @NonNull
  public static ActivityMoveinRejectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block gives one shared exit: each failed lookup breaks out with id still set to
    // the view that was not found. The normal path returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // findViewById checks the root itself and then its descendants, so an id placed on the root
      // view would also be found.
      id = R.id.EIDRelativeLayout02;
      RelativeLayout EIDRelativeLayout02 = rootView.findViewById(id);
      if (EIDRelativeLayout02 == null) {
        break missingId;
      }

      // The field is PARelativeLayout03 but the id is PA_RelativeLayout03; renaming the id in the
      // layout means changing this lookup and the field name together.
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

      id = R.id.btn_pa_bp_camera;
      Button btnPaBpCamera = rootView.findViewById(id);
      if (btnPaBpCamera == null) {
        break missingId;
      }

      id = R.id.btn_pa_bp_gallery;
      Button btnPaBpGallery = rootView.findViewById(id);
      if (btnPaBpGallery == null) {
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

      id = R.id.cv_application_view;
      CardView cvApplicationView = rootView.findViewById(id);
      if (cvApplicationView == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order. For example, if eid_segment_image is missing, every
      // earlier lookup has already passed, this break leaves id equal to R.id.eid_segment_image,
      // and the message names that entry.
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

      id = R.id.iv_pa_last_page;
      ImageView ivPaLastPage = rootView.findViewById(id);
      if (ivPaLastPage == null) {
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

      id = R.id.ll_application_layout;
      LinearLayout llApplicationLayout = rootView.findViewById(id);
      if (llApplicationLayout == null) {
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

      id = R.id.ll_pa_lastpage_layout;
      LinearLayout llPaLastpageLayout = rootView.findViewById(id);
      if (llPaLastpageLayout == null) {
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

      // Looked up by id like any other view, so it must appear under rootView even though it
      // shares the LinearLayout type with the root.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // Cast by the lookup to ImageView; if the layout gave this id a different widget type, the
      // assignment would throw ClassCastException instead of reaching the missing-view path.
      id = R.id.next_button;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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

      id = R.id.required_documents_one_layout;
      LinearLayout requiredDocumentsOneLayout = rootView.findViewById(id);
      if (requiredDocumentsOneLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_three_layout;
      LinearLayout requiredDocumentsThreeLayout = rootView.findViewById(id);
      if (requiredDocumentsThreeLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_two_layout;
      LinearLayout requiredDocumentsTwoLayout = rootView.findViewById(id);
      if (requiredDocumentsTwoLayout == null) {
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

      id = R.id.tv_pa_firstpage;
      TextView tvPaFirstpage = rootView.findViewById(id);
      if (tvPaFirstpage == null) {
        break missingId;
      }

      id = R.id.tv_pa_lastpage;
      TextView tvPaLastpage = rootView.findViewById(id);
      if (tvPaLastpage == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_head;
      TextView tvRequiredDocHead = rootView.findViewById(id);
      if (tvRequiredDocHead == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_one;
      TextView tvRequiredDocOne = rootView.findViewById(id);
      if (tvRequiredDocOne == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_three;
      TextView tvRequiredDocThree = rootView.findViewById(id);
      if (tvRequiredDocThree == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_two;
      TextView tvRequiredDocTwo = rootView.findViewById(id);
      if (tvRequiredDocTwo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tradelicence_backpage;
      TextView tvTradelicenceBackpage = rootView.findViewById(id);
      if (tvTradelicenceBackpage == null) {
        break missingId;
      }

      // Last of the checks; reaching the return below means every required view exists with the
      // expected type.
      id = R.id.tv_tradelicence_firstpage;
      TextView tvTradelicenceFirstpage = rootView.findViewById(id);
      if (tvTradelicenceFirstpage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here even when every child id was found.
      return new ActivityMoveinRejectionBinding((LinearLayout) rootView, EIDRelativeLayout02,
          PARelativeLayout03, TLRelativeLayout01, btnEidBpCamera, btnEidBpGallery, btnEidFpCamera,
          btnEidFpGallery, btnPaBpCamera, btnPaBpGallery, btnPaFpCamera, btnPaFpGallery,
          btnTlBkCamera, btnTlBkGallery, btnTlFpCamera, btnTlFpGallery, cvApplicationView,
          eidSegmentImage, eidSegmentPdf, eidSegmentedControl, ivEidFirstPage, ivEidLastPage,
          ivPaFirstPage, ivPaLastPage, ivTlBackPage, ivTlFirstPage, llApplicationLayout,
          llEidFirstpageLayout, llEidLastpageLayout, llPaFirstpageLayout, llPaLastpageLayout,
          llTradelicenceBackpageLayout, llTradelicenceFirstpageLayout, mainLayout, nextButton,
          paSegmentControl, paSegmentImage, paSegmentPdf, requiredDocumentsOneLayout,
          requiredDocumentsThreeLayout, requiredDocumentsTwoLayout, tlSegmentControl,
          tlSegmentImage, tlSegmentPdf, tvEidFirstpage, tvEidLastpage, tvPaFirstpage, tvPaLastpage,
          tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo, tvSubmit,
          tvTitle, tvTradelicenceBackpage, tvTradelicenceFirstpage);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing id
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is thrown rather than a binding with null fields,
    // so the failure shows up at bind time instead of at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
