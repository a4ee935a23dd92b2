/*
 * Holds typed references to the views of the activity_rate_cat_change_step layout, so callers
 * reach each view through a field instead of repeated id lookups. A caller gets an instance from
 * one of the two inflate methods, which build the view tree from the layout resource, or from bind
 * when the tree already exists. Both inflate paths end in bind, which looks up every id under the
 * root and throws a NullPointerException naming the first id it cannot find. Only bind calls the
 * private constructor, so every field of a returned instance is non-null and fixed for the life of
 * the binding. The root view must be a RelativeLayout, because bind casts it to that type and
 * getRoot returns it as one.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.meltefen.R;
import com.meltefen.utils.FormsTextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Each public field is one view found by bind under the root. Fields, constructor parameters and
 * the lookups in bind all run in the same order. When a view is added or removed, all three lists
 * must change together, and the argument order in bind must match the constructor exactly.
 */
public final class ActivityRateCatChangeStepBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, and it is the same
   * object that was passed to bind, held as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields hold references only. Nothing in this class creates, removes, shows, hides or fills
   * a view, so all of that is done by the code that holds the binding.
   */
  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  /**
   * Typed as EditText despite its tv prefix, as are premiseTv and etStep2PremiseNumber, so callers
   * get the EditText API on it without a cast.
   */
  @NonNull
  public final EditText currentCatTv;

  @NonNull
  public final EditText etStep2PremiseNumber;

  /**
   * The three FormsTextInputLayout fields take the findViewById result with no explicit cast. The
   * view with each of these ids must therefore be that class or a subclass, or bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryRequest;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutEmirates;

  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  /**
   * Documents numbered 1 to 4 each get the same set of views: first and last page uploader images,
   * an upload button row and a head text row, a first and a second delete image, Image and Pdf
   * radio buttons with a SegmentedGroup, a documents layout, and first page, pdf name and second
   * page texts. A change to one document's views usually needs the same change for the other
   * three.
   */
  @NonNull
  public final ImageView ivReqDoc1FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc1LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc2FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc2LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc3FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc3LastPageUploader;

  @NonNull
  public final ImageView ivReqDoc4FirstPageUploader;

  @NonNull
  public final ImageView ivReqDoc4LastPageUploader;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  /**
   * Upload button and head text rows are typed as LinearLayout. Code that only sets listeners or
   * visibility on them needs just the View API, but the LinearLayout type is what bind checks
   * through the assignment.
   */
  @NonNull
  public final LinearLayout llReqDoc1UploadButton;

  @NonNull
  public final LinearLayout llReqDoc1UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc2UploadButton;

  @NonNull
  public final LinearLayout llReqDoc2UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc3UploadButton;

  @NonNull
  public final LinearLayout llReqDoc3UploadHeadText;

  @NonNull
  public final LinearLayout llReqDoc4UploadButton;

  @NonNull
  public final LinearLayout llReqDoc4UploadHeadText;

  @NonNull
  public final LinearLayout llReqdoc;

  @NonNull
  public final LinearLayout llRequestCatType;

  @NonNull
  public final EditText premiseTv;

  /**
   * Delete images are named First and Second, while the uploader images are named FirstPage and
   * LastPage. The binding links no delete image to any uploader, so any pairing between them is
   * made by the code that uses these fields.
   */
  @NonNull
  public final ImageView reqdoc1DeleteFirst;

  @NonNull
  public final ImageView reqdoc1DeleteSecond;

  @NonNull
  public final ImageView reqdoc2DeleteFirst;

  @NonNull
  public final ImageView reqdoc2DeleteSecond;

  @NonNull
  public final ImageView reqdoc3DeleteFirst;

  @NonNull
  public final ImageView reqdoc3DeleteSecond;

  @NonNull
  public final ImageView reqdoc4DeleteFirst;

  @NonNull
  public final ImageView reqdoc4DeleteSecond;

  /**
   * The Image and Pdf radio buttons and the SegmentedGroup are three independent fields. bind only
   * checks that each id exists somewhere under the root, not that the buttons sit inside that
   * group in the tree.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc1SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc2Image;

  @NonNull
  public final RadioButton requiredDoc2Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc2SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc3Image;

  @NonNull
  public final RadioButton requiredDoc3Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc3SegmentedControl;

  @NonNull
  public final RadioButton requiredDoc4Image;

  @NonNull
  public final RadioButton requiredDoc4Pdf;

  @NonNull
  public final SegmentedGroup requiredDoc4SegmentedControl;

  /**
   * These five layouts are declared Four, plain, One, Three, Two. That is the alphabetic order all
   * the lists here follow, not the numeric one, so match them by name rather than by position when
   * editing.
   */
  @NonNull
  public final LinearLayout requiredDocumentsFourLayout;

  @NonNull
  public final LinearLayout requiredDocumentsLayout;

  @NonNull
  public final LinearLayout requiredDocumentsOneLayout;

  @NonNull
  public final LinearLayout requiredDocumentsThreeLayout;

  @NonNull
  public final LinearLayout requiredDocumentsTwoLayout;

  @NonNull
  public final ScrollView sa2Scrollview;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvEffectiveDate;

  /**
   * Document texts use SecondPage where the uploader images use LastPage. Search for both names
   * when tracing the second slot of one document.
   */
  @NonNull
  public final TextView tvReqDoc1FirstPage;

  @NonNull
  public final TextView tvReqDoc1PdfName;

  @NonNull
  public final TextView tvReqDoc1SecondPage;

  @NonNull
  public final TextView tvReqDoc2FirstPage;

  @NonNull
  public final TextView tvReqDoc2PdfName;

  @NonNull
  public final TextView tvReqDoc2SecondPage;

  @NonNull
  public final TextView tvReqDoc3FirstPage;

  @NonNull
  public final TextView tvReqDoc3PdfName;

  @NonNull
  public final TextView tvReqDoc3SecondPage;

  @NonNull
  public final TextView tvReqDoc4FirstPage;

  @NonNull
  public final TextView tvReqDoc4PdfName;

  @NonNull
  public final TextView tvReqDoc4SecondPage;

  @NonNull
  public final TextView tvRequestCatType;

  @NonNull
  public final TextView tvRequiredDocFour;

  @NonNull
  public final TextView tvRequiredDocHead;

  @NonNull
  public final TextView tvRequiredDocOne;

  @NonNull
  public final TextView tvRequiredDocThree;

  @NonNull
  public final TextView tvRequiredDocTwo;

  @NonNull
  public final TextView tvStep1Proceed;

  /**
   * view1 to view4 are typed as plain View, so callers get only View methods on them unless they
   * cast, and bind accepts any view class for these ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type, so
   * swapping two of them still compiles but would store the wrong view in a field. The order must
   * follow the field list exactly.
   */
  private ActivityRateCatChangeStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contractDetailsLayout, @NonNull LinearLayout currentAddressLayout,
      @NonNull EditText currentCatTv, @NonNull EditText etStep2PremiseNumber,
      @NonNull FormsTextInputLayout inputLayoutCategoryRequest,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutEmirates,
      @NonNull LinearLayout inputLayoutEmiratesBox, @NonNull ImageView ivReqDoc1FirstPageUploader,
      @NonNull ImageView ivReqDoc1LastPageUploader, @NonNull ImageView ivReqDoc2FirstPageUploader,
      @NonNull ImageView ivReqDoc2LastPageUploader, @NonNull ImageView ivReqDoc3FirstPageUploader,
      @NonNull ImageView ivReqDoc3LastPageUploader, @NonNull ImageView ivReqDoc4FirstPageUploader,
      @NonNull ImageView ivReqDoc4LastPageUploader, @NonNull LinearLayout llCustomerTypeBox,
      @NonNull LinearLayout llReqDoc1UploadButton, @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton, @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton, @NonNull LinearLayout llReqDoc3UploadHeadText,
      @NonNull LinearLayout llReqDoc4UploadButton, @NonNull LinearLayout llReqDoc4UploadHeadText,
      @NonNull LinearLayout llReqdoc, @NonNull LinearLayout llRequestCatType,
      @NonNull EditText premiseTv, @NonNull ImageView reqdoc1DeleteFirst,
      @NonNull ImageView reqdoc1DeleteSecond, @NonNull ImageView reqdoc2DeleteFirst,
      @NonNull ImageView reqdoc2DeleteSecond, @NonNull ImageView reqdoc3DeleteFirst,
      @NonNull ImageView reqdoc3DeleteSecond, @NonNull ImageView reqdoc4DeleteFirst,
      @NonNull ImageView reqdoc4DeleteSecond, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf,
      @NonNull SegmentedGroup requiredDoc1SegmentedControl,
      @NonNull RadioButton requiredDoc2Image, @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl,
      @NonNull RadioButton requiredDoc3Image, @NonNull RadioButton requiredDoc3Pdf,
      @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull RadioButton requiredDoc4Image, @NonNull RadioButton requiredDoc4Pdf,
      @NonNull SegmentedGroup requiredDoc4SegmentedControl,
      @NonNull LinearLayout requiredDocumentsFourLayout,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView titleDesc, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvReqDoc4FirstPage, @NonNull TextView tvReqDoc4PdfName,
      @NonNull TextView tvReqDoc4SecondPage, @NonNull TextView tvRequestCatType,
      @NonNull TextView tvRequiredDocFour, @NonNull TextView tvRequiredDocHead,
      @NonNull TextView tvRequiredDocOne, @NonNull TextView tvRequiredDocThree,
      @NonNull TextView tvRequiredDocTwo, @NonNull TextView tvStep1Proceed, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    // Stores the references as given and performs no lookups of its own. The fields are final, so
    // a binding can never point at a different view later.
    this.rootView = rootView;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.currentCatTv = currentCatTv;
    this.etStep2PremiseNumber = etStep2PremiseNumber;
    this.inputLayoutCategoryRequest = inputLayoutCategoryRequest;
    this.inputLayoutCustomerType = inputLayoutCustomerType;
    this.inputLayoutEmirates = inputLayoutEmirates;
    this.inputLayoutEmiratesBox = inputLayoutEmiratesBox;
    this.ivReqDoc1FirstPageUploader = ivReqDoc1FirstPageUploader;
    this.ivReqDoc1LastPageUploader = ivReqDoc1LastPageUploader;
    this.ivReqDoc2FirstPageUploader = ivReqDoc2FirstPageUploader;
    this.ivReqDoc2LastPageUploader = ivReqDoc2LastPageUploader;
    this.ivReqDoc3FirstPageUploader = ivReqDoc3FirstPageUploader;
    this.ivReqDoc3LastPageUploader = ivReqDoc3LastPageUploader;
    this.ivReqDoc4FirstPageUploader = ivReqDoc4FirstPageUploader;
    this.ivReqDoc4LastPageUploader = ivReqDoc4LastPageUploader;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.llReqDoc4UploadButton = llReqDoc4UploadButton;
    this.llReqDoc4UploadHeadText = llReqDoc4UploadHeadText;
    this.llReqdoc = llReqdoc;
    this.llRequestCatType = llRequestCatType;
    this.premiseTv = premiseTv;
    this.reqdoc1DeleteFirst = reqdoc1DeleteFirst;
    this.reqdoc1DeleteSecond = reqdoc1DeleteSecond;
    this.reqdoc2DeleteFirst = reqdoc2DeleteFirst;
    this.reqdoc2DeleteSecond = reqdoc2DeleteSecond;
    this.reqdoc3DeleteFirst = reqdoc3DeleteFirst;
    this.reqdoc3DeleteSecond = reqdoc3DeleteSecond;
    this.reqdoc4DeleteFirst = reqdoc4DeleteFirst;
    this.reqdoc4DeleteSecond = reqdoc4DeleteSecond;
    this.requiredDoc1Image = requiredDoc1Image;
    this.requiredDoc1Pdf = requiredDoc1Pdf;
    this.requiredDoc1SegmentedControl = requiredDoc1SegmentedControl;
    this.requiredDoc2Image = requiredDoc2Image;
    this.requiredDoc2Pdf = requiredDoc2Pdf;
    this.requiredDoc2SegmentedControl = requiredDoc2SegmentedControl;
    this.requiredDoc3Image = requiredDoc3Image;
    this.requiredDoc3Pdf = requiredDoc3Pdf;
    this.requiredDoc3SegmentedControl = requiredDoc3SegmentedControl;
    this.requiredDoc4Image = requiredDoc4Image;
    this.requiredDoc4Pdf = requiredDoc4Pdf;
    this.requiredDoc4SegmentedControl = requiredDoc4SegmentedControl;
    this.requiredDocumentsFourLayout = requiredDocumentsFourLayout;
    this.requiredDocumentsLayout = requiredDocumentsLayout;
    this.requiredDocumentsOneLayout = requiredDocumentsOneLayout;
    this.requiredDocumentsThreeLayout = requiredDocumentsThreeLayout;
    this.requiredDocumentsTwoLayout = requiredDocumentsTwoLayout;
    this.sa2Scrollview = sa2Scrollview;
    this.titleDesc = titleDesc;
    this.tvAccountNumber = tvAccountNumber;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvReqDoc1FirstPage = tvReqDoc1FirstPage;
    this.tvReqDoc1PdfName = tvReqDoc1PdfName;
    this.tvReqDoc1SecondPage = tvReqDoc1SecondPage;
    this.tvReqDoc2FirstPage = tvReqDoc2FirstPage;
    this.tvReqDoc2PdfName = tvReqDoc2PdfName;
    this.tvReqDoc2SecondPage = tvReqDoc2SecondPage;
    this.tvReqDoc3FirstPage = tvReqDoc3FirstPage;
    this.tvReqDoc3PdfName = tvReqDoc3PdfName;
    this.tvReqDoc3SecondPage = tvReqDoc3SecondPage;
    this.tvReqDoc4FirstPage = tvReqDoc4FirstPage;
    this.tvReqDoc4PdfName = tvReqDoc4PdfName;
    this.tvReqDoc4SecondPage = tvReqDoc4SecondPage;
    this.tvRequestCatType = tvRequestCatType;
    this.tvRequiredDocFour = tvRequiredDocFour;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvStep1Proceed = tvStep1Proceed;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. The object returned is the root
   * given to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. LayoutInflater then builds the root without layout params
   * from any parent, so the caller must supply them when adding the root to a container.
   */
  @NonNull
  public static ActivityRateCatChangeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityRateCatChangeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view. Passing parent still lets the inflater create matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_rate_cat_change_step, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's RelativeLayout while
    // still placing it in the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call goes through the same id checks as a direct bind, so a layout that lacks
    // a view fails here at once rather than at first use.
    return bind(root);
  }

  /**
   * Binds a tree that already exists, for example one inflated elsewhere or set as content.
   * findViewById searches rootView and its descendants. If an id appears more than once, whichever
   * view the search meets first is bound. Fails with a NullPointerException when any id is absent,
   * and with a ClassCastException when a view, or the root itself, has a different type than its
   * field.
   */
  @NonNull
  public static ActivityRateCatChangeStepBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code past the
    // constructor call. Falling off the end of the block can only happen through a break, since
    // the last statement returns.
    missingId: {
      // Each step assigns id before calling findViewById, so on a break id still holds the id that
      // failed. Lookups stop at the first miss: if both required_doc1_pdf and view4 were absent,
      // only required_doc1_pdf would be reported.
      id = R.id.contract_details_layout;
      LinearLayout contractDetailsLayout = rootView.findViewById(id);
      if (contractDetailsLayout == null) {
        break missingId;
      }

      id = R.id.current_address_layout;
      LinearLayout currentAddressLayout = rootView.findViewById(id);
      if (currentAddressLayout == null) {
        break missingId;
      }

      id = R.id.current_cat_tv;
      EditText currentCatTv = rootView.findViewById(id);
      if (currentCatTv == null) {
        break missingId;
      }

      id = R.id.et_step2_premise_number;
      EditText etStep2PremiseNumber = rootView.findViewById(id);
      if (etStep2PremiseNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutCategoryRequest;
      FormsTextInputLayout inputLayoutCategoryRequest = rootView.findViewById(id);
      if (inputLayoutCategoryRequest == null) {
        break missingId;
      }

      id = R.id.inputLayoutCustomerType;
      FormsTextInputLayout inputLayoutCustomerType = rootView.findViewById(id);
      if (inputLayoutCustomerType == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmirates;
      FormsTextInputLayout inputLayoutEmirates = rootView.findViewById(id);
      if (inputLayoutEmirates == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmiratesBox;
      LinearLayout inputLayoutEmiratesBox = rootView.findViewById(id);
      if (inputLayoutEmiratesBox == null) {
        break missingId;
      }

      // From here the document views run 1 to 4 within each kind, uploaders first and then button
      // and head text rows. A layout that drops one document's views fails at its first uploader
      // id.
      id = R.id.iv_req_doc1_first_page_uploader;
      ImageView ivReqDoc1FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc1FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc1_last_page_uploader;
      ImageView ivReqDoc1LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc1LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_first_page_uploader;
      ImageView ivReqDoc2FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc2FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc2_last_page_uploader;
      ImageView ivReqDoc2LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc2LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_first_page_uploader;
      ImageView ivReqDoc3FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc3FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc3_last_page_uploader;
      ImageView ivReqDoc3LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc3LastPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc4_first_page_uploader;
      ImageView ivReqDoc4FirstPageUploader = rootView.findViewById(id);
      if (ivReqDoc4FirstPageUploader == null) {
        break missingId;
      }

      id = R.id.iv_req_doc4_last_page_uploader;
      ImageView ivReqDoc4LastPageUploader = rootView.findViewById(id);
      if (ivReqDoc4LastPageUploader == null) {
        break missingId;
      }

      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_button;
      LinearLayout llReqDoc1UploadButton = rootView.findViewById(id);
      if (llReqDoc1UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc1_upload_head_text;
      LinearLayout llReqDoc1UploadHeadText = rootView.findViewById(id);
      if (llReqDoc1UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_button;
      LinearLayout llReqDoc2UploadButton = rootView.findViewById(id);
      if (llReqDoc2UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc2_upload_head_text;
      LinearLayout llReqDoc2UploadHeadText = rootView.findViewById(id);
      if (llReqDoc2UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_button;
      LinearLayout llReqDoc3UploadButton = rootView.findViewById(id);
      if (llReqDoc3UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc3_upload_head_text;
      LinearLayout llReqDoc3UploadHeadText = rootView.findViewById(id);
      if (llReqDoc3UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_req_doc4_upload_button;
      LinearLayout llReqDoc4UploadButton = rootView.findViewById(id);
      if (llReqDoc4UploadButton == null) {
        break missingId;
      }

      id = R.id.ll_req_doc4_upload_head_text;
      LinearLayout llReqDoc4UploadHeadText = rootView.findViewById(id);
      if (llReqDoc4UploadHeadText == null) {
        break missingId;
      }

      id = R.id.ll_reqdoc;
      LinearLayout llReqdoc = rootView.findViewById(id);
      if (llReqdoc == null) {
        break missingId;
      }

      id = R.id.ll_requestCat_type;
      LinearLayout llRequestCatType = rootView.findViewById(id);
      if (llRequestCatType == null) {
        break missingId;
      }

      id = R.id.premise_tv;
      EditText premiseTv = rootView.findViewById(id);
      if (premiseTv == null) {
        break missingId;
      }

      id = R.id.reqdoc1_delete_first;
      ImageView reqdoc1DeleteFirst = rootView.findViewById(id);
      if (reqdoc1DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc1_delete_second;
      ImageView reqdoc1DeleteSecond = rootView.findViewById(id);
      if (reqdoc1DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc2_delete_first;
      ImageView reqdoc2DeleteFirst = rootView.findViewById(id);
      if (reqdoc2DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc2_delete_second;
      ImageView reqdoc2DeleteSecond = rootView.findViewById(id);
      if (reqdoc2DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc3_delete_first;
      ImageView reqdoc3DeleteFirst = rootView.findViewById(id);
      if (reqdoc3DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc3_delete_second;
      ImageView reqdoc3DeleteSecond = rootView.findViewById(id);
      if (reqdoc3DeleteSecond == null) {
        break missingId;
      }

      id = R.id.reqdoc4_delete_first;
      ImageView reqdoc4DeleteFirst = rootView.findViewById(id);
      if (reqdoc4DeleteFirst == null) {
        break missingId;
      }

      id = R.id.reqdoc4_delete_second;
      ImageView reqdoc4DeleteSecond = rootView.findViewById(id);
      if (reqdoc4DeleteSecond == null) {
        break missingId;
      }

      // Radio buttons and their segmented groups are looked up as separate ids. A group found here
      // says nothing about where the buttons sit in the tree.
      id = R.id.required_doc1_image;
      RadioButton requiredDoc1Image = rootView.findViewById(id);
      if (requiredDoc1Image == null) {
        break missingId;
      }

      id = R.id.required_doc1_pdf;
      RadioButton requiredDoc1Pdf = rootView.findViewById(id);
      if (requiredDoc1Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc1_segmented_control;
      SegmentedGroup requiredDoc1SegmentedControl = rootView.findViewById(id);
      if (requiredDoc1SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc2_image;
      RadioButton requiredDoc2Image = rootView.findViewById(id);
      if (requiredDoc2Image == null) {
        break missingId;
      }

      id = R.id.required_doc2_pdf;
      RadioButton requiredDoc2Pdf = rootView.findViewById(id);
      if (requiredDoc2Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc2_segmented_control;
      SegmentedGroup requiredDoc2SegmentedControl = rootView.findViewById(id);
      if (requiredDoc2SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc3_image;
      RadioButton requiredDoc3Image = rootView.findViewById(id);
      if (requiredDoc3Image == null) {
        break missingId;
      }

      id = R.id.required_doc3_pdf;
      RadioButton requiredDoc3Pdf = rootView.findViewById(id);
      if (requiredDoc3Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc3_segmented_control;
      SegmentedGroup requiredDoc3SegmentedControl = rootView.findViewById(id);
      if (requiredDoc3SegmentedControl == null) {
        break missingId;
      }

      id = R.id.required_doc4_image;
      RadioButton requiredDoc4Image = rootView.findViewById(id);
      if (requiredDoc4Image == null) {
        break missingId;
      }

      id = R.id.required_doc4_pdf;
      RadioButton requiredDoc4Pdf = rootView.findViewById(id);
      if (requiredDoc4Pdf == null) {
        break missingId;
      }

      id = R.id.required_doc4_segmented_control;
      SegmentedGroup requiredDoc4SegmentedControl = rootView.findViewById(id);
      if (requiredDoc4SegmentedControl == null) {
        break missingId;
      }

      // Layout lookups follow the alphabetic order of the field names, so four, plain, one, three,
      // two is the sequence in which a missing layout is reported.
      id = R.id.required_documents_four_layout;
      LinearLayout requiredDocumentsFourLayout = rootView.findViewById(id);
      if (requiredDocumentsFourLayout == null) {
        break missingId;
      }

      id = R.id.required_documents_layout;
      LinearLayout requiredDocumentsLayout = rootView.findViewById(id);
      if (requiredDocumentsLayout == null) {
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

      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = rootView.findViewById(id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_first_page;
      TextView tvReqDoc1FirstPage = rootView.findViewById(id);
      if (tvReqDoc1FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_pdf_name;
      TextView tvReqDoc1PdfName = rootView.findViewById(id);
      if (tvReqDoc1PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc1_second_page;
      TextView tvReqDoc1SecondPage = rootView.findViewById(id);
      if (tvReqDoc1SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_first_page;
      TextView tvReqDoc2FirstPage = rootView.findViewById(id);
      if (tvReqDoc2FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_pdf_name;
      TextView tvReqDoc2PdfName = rootView.findViewById(id);
      if (tvReqDoc2PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc2_second_page;
      TextView tvReqDoc2SecondPage = rootView.findViewById(id);
      if (tvReqDoc2SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_first_page;
      TextView tvReqDoc3FirstPage = rootView.findViewById(id);
      if (tvReqDoc3FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_pdf_name;
      TextView tvReqDoc3PdfName = rootView.findViewById(id);
      if (tvReqDoc3PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc3_second_page;
      TextView tvReqDoc3SecondPage = rootView.findViewById(id);
      if (tvReqDoc3SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc4_first_page;
      TextView tvReqDoc4FirstPage = rootView.findViewById(id);
      if (tvReqDoc4FirstPage == null) {
        break missingId;
      }

      id = R.id.tv_req_doc4_pdf_name;
      TextView tvReqDoc4PdfName = rootView.findViewById(id);
      if (tvReqDoc4PdfName == null) {
        break missingId;
      }

      id = R.id.tv_req_doc4_second_page;
      TextView tvReqDoc4SecondPage = rootView.findViewById(id);
      if (tvReqDoc4SecondPage == null) {
        break missingId;
      }

      id = R.id.tv_request_cat_type;
      TextView tvRequestCatType = rootView.findViewById(id);
      if (tvRequestCatType == null) {
        break missingId;
      }

      id = R.id.tv_required_doc_four;
      TextView tvRequiredDocFour = rootView.findViewById(id);
      if (tvRequiredDocFour == null) {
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

      id = R.id.tv_step1_proceed;
      TextView tvStep1Proceed = rootView.findViewById(id);
      if (tvStep1Proceed == null) {
        break missingId;
      }

      // The last four lookups accept any View, so only absence, never type, can fail for these
      // ids.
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

      // Reached only when every lookup above found a view, which is what makes each constructor
      // argument non-null. The cast of rootView throws a ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ActivityRateCatChangeStepBinding((RelativeLayout) rootView, contractDetailsLayout,
          currentAddressLayout, currentCatTv, etStep2PremiseNumber, inputLayoutCategoryRequest,
          inputLayoutCustomerType, inputLayoutEmirates, inputLayoutEmiratesBox,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          ivReqDoc4FirstPageUploader, ivReqDoc4LastPageUploader, llCustomerTypeBox,
          llReqDoc1UploadButton, llReqDoc1UploadHeadText, llReqDoc2UploadButton,
          llReqDoc2UploadHeadText, llReqDoc3UploadButton, llReqDoc3UploadHeadText,
          llReqDoc4UploadButton, llReqDoc4UploadHeadText, llReqdoc, llRequestCatType, premiseTv,
          reqdoc1DeleteFirst, reqdoc1DeleteSecond, reqdoc2DeleteFirst, reqdoc2DeleteSecond,
          reqdoc3DeleteFirst, reqdoc3DeleteSecond, reqdoc4DeleteFirst, reqdoc4DeleteSecond,
          requiredDoc1Image, requiredDoc1Pdf, requiredDoc1SegmentedControl, requiredDoc2Image,
          requiredDoc2Pdf, requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDoc4Image, requiredDoc4Pdf,
          requiredDoc4SegmentedControl, requiredDocumentsFourLayout, requiredDocumentsLayout,
          requiredDocumentsOneLayout, requiredDocumentsThreeLayout, requiredDocumentsTwoLayout,
          sa2Scrollview, titleDesc, tvAccountNumber, tvEffectiveDate, tvReqDoc1FirstPage,
          tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName,
          tvReqDoc2SecondPage, tvReqDoc3FirstPage, tvReqDoc3PdfName, tvReqDoc3SecondPage,
          tvReqDoc4FirstPage, tvReqDoc4PdfName, tvReqDoc4SecondPage, tvRequestCatType,
          tvRequiredDocFour, tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree,
          tvRequiredDocTwo, tvStep1Proceed, view1, view2, view3, view4);
    }
    // Turns the failed id back into its resource name, in the package:type/entry form the
    // Resources API returns. This makes the message name the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required view fails where the binding is made rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
