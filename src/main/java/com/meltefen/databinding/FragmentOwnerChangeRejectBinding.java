/*
 * Holds typed references to 96 views of the R.layout.fragment_owner_change_reject tree, so screen
 * code can reach them without looking each one up again. A caller gets an instance from one of the
 * inflate overloads, which inflate that layout and pass its root to bind. A caller that already
 * has the tree can call bind directly. bind looks up every required ID in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find. Otherwise it passes all found views
 * to the private constructor. Every field is final, so an instance's references never change after
 * binding, though the views themselves stay mutable.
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

public final class FragmentOwnerChangeRejectBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's outermost element must be a RelativeLayout or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set exactly once by the constructor from a view that bind found by
   * the matching R.id. None of them can be null in a constructed instance, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final FormsTextInputLayout addressInputLayout;

  /**
   * Typed as LinearLayout, so callers can change its children or visibility directly. If the
   * layout element behind R.id.contract_details_layout is changed to another container type, the
   * assignment in bind will throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout contractDetailsLayout;

  @NonNull
  public final LinearLayout currentAddressLayout;

  @NonNull
  public final FormsTextInputLayout dobTextInputLayout;

  @NonNull
  public final FormsTextInputLayout dobTextInputLayoutEmail;

  /**
   * Declared as TextView rather than EditText. Callers therefore get only the TextView API here
   * unless they cast, and the layout may use any TextView subclass for R.id.et_cus_address.
   */
  @NonNull
  public final TextView etCusAddress;

  /**
   * Bound to R.id.et_full_name and declared as a plain TextView, like etCusAddress and etIdType.
   */
  @NonNull
  public final TextView etFullName;

  @NonNull
  public final TextView etIdType;

  /**
   * This field and the seven EditText fields after it are the editable inputs of the form. Code
   * that reads their text goes through getText() on these references, and changing their declared
   * type would also require changing the matching lookup in bind.
   */
  @NonNull
  public final EditText etStep2EID;

  @NonNull
  public final EditText etStep2Email;

  @NonNull
  public final EditText etStep2FirstNameArabic;

  @NonNull
  public final EditText etStep2FirstNameEnglish;

  @NonNull
  public final EditText etStep2FullNameArabic;

  @NonNull
  public final EditText etStep2LastNameArabic;

  @NonNull
  public final EditText etStep2LastNameEnglish;

  @NonNull
  public final EditText etStep2Mobile;

  @NonNull
  public final EditText etStep2PremiseNumber;

  /**
   * The three FormsTextInputLayout fields starting here are declared with a project type, so the
   * layout must use that exact class or a subclass for these IDs.
   */
  @NonNull
  public final FormsTextInputLayout inputLayoutCategoryType;

  @NonNull
  public final FormsTextInputLayout inputLayoutCustomerType;

  @NonNull
  public final FormsTextInputLayout inputLayoutEmirates;

  /**
   * A LinearLayout, unlike the inputLayoutEmirates field before it, despite the similar ID. The
   * two are separate views found by separate IDs.
   */
  @NonNull
  public final LinearLayout inputLayoutEmiratesBox;

  /**
   * The eight uploader ImageViews come in pairs per document slot 1 to 4, one bound to a
   * first_page ID and one to a last_page ID. Code that loops over slots must keep this pairing,
   * since nothing in this class groups them into arrays.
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

  /**
   * This field and llCustomerTypeBox are LinearLayout wrappers bound by their own IDs, separate
   * from the FormsTextInputLayout fields of similar names.
   */
  @NonNull
  public final LinearLayout llCategoryTypeBox;

  @NonNull
  public final LinearLayout llCustomerTypeBox;

  @NonNull
  public final LinearLayout llFrag2Layout;

  /**
   * Upload-button and head-text LinearLayouts follow, one pair for each of document slots 1 to 4,
   * bound in the same slot order as the uploader ImageViews.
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

  /**
   * Bound to R.id.name_inputLayout and declared with the same project input-layout type as
   * addressInputLayout.
   */
  @NonNull
  public final FormsTextInputLayout nameInputLayout;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  /**
   * The field name keeps the spelling of its resource ID, R.id.prmise_no_inputLayout. Renaming
   * either one alone breaks the match that bind relies on.
   */
  @NonNull
  public final FormsTextInputLayout prmiseNoInputLayout;

  /**
   * Eight delete ImageViews follow, a first and a second one for each document slot 1 to 4, bound
   * from the reqdocN_delete_first and reqdocN_delete_second IDs.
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
   * Each of the four document slots has an Image RadioButton, a Pdf RadioButton and a
   * SegmentedGroup, bound in that order. SegmentedGroup comes from the imported segmented library
   * and holds radio-style choices. Nothing in this class links a slot's buttons to its group; the
   * layout defines that nesting.
   */
  @NonNull
  public final RadioButton requiredDoc1Image;

  @NonNull
  public final RadioButton requiredDoc1Pdf;

  /**
   * Declared as the library's SegmentedGroup type, so the layout element behind
   * R.id.required_doc1_segmented_control must be that class or a subclass.
   */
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
   * Five container LinearLayouts follow: one bound to R.id.required_documents_layout and one for
   * each slot, named four, one, three and two in the alphabetical order that bind also uses.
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

  /**
   * The ScrollView bound to R.id.sa2_scrollview. Code that scrolls the form programmatically goes
   * through this reference.
   */
  @NonNull
  public final ScrollView sa2Scrollview;

  /**
   * The three TextViews starting here are bound to tv_contract_act_head, tv_premise_acc_no and
   * tv_premiseNo_head. They are plain TextViews with no editing behaviour implied by their type.
   */
  @NonNull
  public final TextView tvContractActHead;

  @NonNull
  public final TextView tvPremiseAccNo;

  @NonNull
  public final TextView tvPremiseNoHead;

  /**
   * For each document slot 1 to 4, three TextViews follow: first page, PDF name and second page,
   * bound from the tv_req_docN_first_page, tv_req_docN_pdf_name and tv_req_docN_second_page IDs.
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

  /**
   * Five TextViews bound to the tv_required_doc_* IDs follow, again in alphabetical order of their
   * names rather than slot order.
   */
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

  /**
   * The last three TextViews are bound to tv_step2_change_option, tv_step2_nationality and
   * tv_step2_submit. Each is a plain TextView, so any click handling is set on it by calling code.
   */
  @NonNull
  public final TextView tvStep2ChangeOption;

  @NonNull
  public final TextView tvStep2Nationality;

  @NonNull
  public final TextView tvStep2Submit;

  /**
   * view1 to view4 are typed as plain View, so bind accepts any element type for these four IDs.
   * Only the View API is available through them without a cast.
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
   * Private, so instances come only from bind, which guarantees that all 97 arguments are non-null
   * views of the declared types. The parameter order must match the argument order in bind
   * exactly. Because many neighbouring parameters share a type, swapping two of them would still
   * compile but would silently bind the wrong views.
   */
  private FragmentOwnerChangeRejectBinding(@NonNull RelativeLayout rootView,
      @NonNull FormsTextInputLayout addressInputLayout,
      @NonNull LinearLayout contractDetailsLayout, @NonNull LinearLayout currentAddressLayout,
      @NonNull FormsTextInputLayout dobTextInputLayout,
      @NonNull FormsTextInputLayout dobTextInputLayoutEmail, @NonNull TextView etCusAddress,
      @NonNull TextView etFullName, @NonNull TextView etIdType, @NonNull EditText etStep2EID,
      @NonNull EditText etStep2Email, @NonNull EditText etStep2FirstNameArabic,
      @NonNull EditText etStep2FirstNameEnglish, @NonNull EditText etStep2FullNameArabic,
      @NonNull EditText etStep2LastNameArabic, @NonNull EditText etStep2LastNameEnglish,
      @NonNull EditText etStep2Mobile, @NonNull EditText etStep2PremiseNumber,
      @NonNull FormsTextInputLayout inputLayoutCategoryType,
      @NonNull FormsTextInputLayout inputLayoutCustomerType,
      @NonNull FormsTextInputLayout inputLayoutEmirates,
      @NonNull LinearLayout inputLayoutEmiratesBox, @NonNull ImageView ivReqDoc1FirstPageUploader,
      @NonNull ImageView ivReqDoc1LastPageUploader, @NonNull ImageView ivReqDoc2FirstPageUploader,
      @NonNull ImageView ivReqDoc2LastPageUploader, @NonNull ImageView ivReqDoc3FirstPageUploader,
      @NonNull ImageView ivReqDoc3LastPageUploader, @NonNull ImageView ivReqDoc4FirstPageUploader,
      @NonNull ImageView ivReqDoc4LastPageUploader, @NonNull LinearLayout llCategoryTypeBox,
      @NonNull LinearLayout llCustomerTypeBox, @NonNull LinearLayout llFrag2Layout,
      @NonNull LinearLayout llReqDoc1UploadButton, @NonNull LinearLayout llReqDoc1UploadHeadText,
      @NonNull LinearLayout llReqDoc2UploadButton, @NonNull LinearLayout llReqDoc2UploadHeadText,
      @NonNull LinearLayout llReqDoc3UploadButton, @NonNull LinearLayout llReqDoc3UploadHeadText,
      @NonNull LinearLayout llReqDoc4UploadButton, @NonNull LinearLayout llReqDoc4UploadHeadText,
      @NonNull FormsTextInputLayout nameInputLayout, @NonNull LinearLayout personalDetailsLayout,
      @NonNull FormsTextInputLayout prmiseNoInputLayout, @NonNull ImageView reqdoc1DeleteFirst,
      @NonNull ImageView reqdoc1DeleteSecond, @NonNull ImageView reqdoc2DeleteFirst,
      @NonNull ImageView reqdoc2DeleteSecond, @NonNull ImageView reqdoc3DeleteFirst,
      @NonNull ImageView reqdoc3DeleteSecond, @NonNull ImageView reqdoc4DeleteFirst,
      @NonNull ImageView reqdoc4DeleteSecond, @NonNull RadioButton requiredDoc1Image,
      @NonNull RadioButton requiredDoc1Pdf, @NonNull SegmentedGroup requiredDoc1SegmentedControl,
      @NonNull RadioButton requiredDoc2Image, @NonNull RadioButton requiredDoc2Pdf,
      @NonNull SegmentedGroup requiredDoc2SegmentedControl, @NonNull RadioButton requiredDoc3Image,
      @NonNull RadioButton requiredDoc3Pdf, @NonNull SegmentedGroup requiredDoc3SegmentedControl,
      @NonNull RadioButton requiredDoc4Image, @NonNull RadioButton requiredDoc4Pdf,
      @NonNull SegmentedGroup requiredDoc4SegmentedControl,
      @NonNull LinearLayout requiredDocumentsFourLayout,
      @NonNull LinearLayout requiredDocumentsLayout,
      @NonNull LinearLayout requiredDocumentsOneLayout,
      @NonNull LinearLayout requiredDocumentsThreeLayout,
      @NonNull LinearLayout requiredDocumentsTwoLayout, @NonNull ScrollView sa2Scrollview,
      @NonNull TextView tvContractActHead, @NonNull TextView tvPremiseAccNo,
      @NonNull TextView tvPremiseNoHead, @NonNull TextView tvReqDoc1FirstPage,
      @NonNull TextView tvReqDoc1PdfName, @NonNull TextView tvReqDoc1SecondPage,
      @NonNull TextView tvReqDoc2FirstPage, @NonNull TextView tvReqDoc2PdfName,
      @NonNull TextView tvReqDoc2SecondPage, @NonNull TextView tvReqDoc3FirstPage,
      @NonNull TextView tvReqDoc3PdfName, @NonNull TextView tvReqDoc3SecondPage,
      @NonNull TextView tvReqDoc4FirstPage, @NonNull TextView tvReqDoc4PdfName,
      @NonNull TextView tvReqDoc4SecondPage, @NonNull TextView tvRequiredDocFour,
      @NonNull TextView tvRequiredDocHead, @NonNull TextView tvRequiredDocOne,
      @NonNull TextView tvRequiredDocThree, @NonNull TextView tvRequiredDocTwo,
      @NonNull TextView tvStep2ChangeOption, @NonNull TextView tvStep2Nationality,
      @NonNull TextView tvStep2Submit, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    // The root is stored first so that getRoot returns the same object bind received. The
    // remaining assignments copy each lookup result into its public field one to one.
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.contractDetailsLayout = contractDetailsLayout;
    this.currentAddressLayout = currentAddressLayout;
    this.dobTextInputLayout = dobTextInputLayout;
    this.dobTextInputLayoutEmail = dobTextInputLayoutEmail;
    this.etCusAddress = etCusAddress;
    this.etFullName = etFullName;
    this.etIdType = etIdType;
    this.etStep2EID = etStep2EID;
    this.etStep2Email = etStep2Email;
    this.etStep2FirstNameArabic = etStep2FirstNameArabic;
    this.etStep2FirstNameEnglish = etStep2FirstNameEnglish;
    this.etStep2FullNameArabic = etStep2FullNameArabic;
    this.etStep2LastNameArabic = etStep2LastNameArabic;
    this.etStep2LastNameEnglish = etStep2LastNameEnglish;
    this.etStep2Mobile = etStep2Mobile;
    this.etStep2PremiseNumber = etStep2PremiseNumber;
    this.inputLayoutCategoryType = inputLayoutCategoryType;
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
    this.llCategoryTypeBox = llCategoryTypeBox;
    this.llCustomerTypeBox = llCustomerTypeBox;
    this.llFrag2Layout = llFrag2Layout;
    this.llReqDoc1UploadButton = llReqDoc1UploadButton;
    this.llReqDoc1UploadHeadText = llReqDoc1UploadHeadText;
    this.llReqDoc2UploadButton = llReqDoc2UploadButton;
    this.llReqDoc2UploadHeadText = llReqDoc2UploadHeadText;
    this.llReqDoc3UploadButton = llReqDoc3UploadButton;
    this.llReqDoc3UploadHeadText = llReqDoc3UploadHeadText;
    this.llReqDoc4UploadButton = llReqDoc4UploadButton;
    this.llReqDoc4UploadHeadText = llReqDoc4UploadHeadText;
    this.nameInputLayout = nameInputLayout;
    this.personalDetailsLayout = personalDetailsLayout;
    this.prmiseNoInputLayout = prmiseNoInputLayout;
    this.reqdoc1DeleteFirst = reqdoc1DeleteFirst;
    this.reqdoc1DeleteSecond = reqdoc1DeleteSecond;
    this.reqdoc2DeleteFirst = reqdoc2DeleteFirst;
    this.reqdoc2DeleteSecond = reqdoc2DeleteSecond;
    this.reqdoc3DeleteFirst = reqdoc3DeleteFirst;
    this.reqdoc3DeleteSecond = reqdoc3DeleteSecond;
    this.reqdoc4DeleteFirst = reqdoc4DeleteFirst;
    this.reqdoc4DeleteSecond = reqdoc4DeleteSecond;
    // The four slot groups are assigned in the same Image, Pdf, SegmentedGroup order as the
    // constructor parameters.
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
    this.tvContractActHead = tvContractActHead;
    this.tvPremiseAccNo = tvPremiseAccNo;
    this.tvPremiseNoHead = tvPremiseNoHead;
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
    this.tvRequiredDocFour = tvRequiredDocFour;
    this.tvRequiredDocHead = tvRequiredDocHead;
    this.tvRequiredDocOne = tvRequiredDocOne;
    this.tvRequiredDocThree = tvRequiredDocThree;
    this.tvRequiredDocTwo = tvRequiredDocTwo;
    this.tvStep2ChangeOption = tvStep2ChangeOption;
    this.tvStep2Nationality = tvStep2Nationality;
    this.tvStep2Submit = tvStep2Submit;
    // view1 to view4 are assigned last, ending the constructor. No further setup is done, so
    // listeners and text are left to the code that uses this object.
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant RelativeLayout return, so callers can use
   * RelativeLayout methods without casting. This is the view a fragment would return as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent. Without a parent, the inflater has no
   * container from which to build layout params, so the root's own layout_width and layout_height
   * attributes are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static FragmentOwnerChangeRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the inflated tree detached. A null parent with true would fail at
    // parent.addView in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The precondition is that parent is non-null whenever
   * attachToParent is true, because the method calls parent.addView without a null check and would
   * throw a NullPointerException otherwise.
   */
  @NonNull
  public static FragmentOwnerChangeRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachToRoot. With true, LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind would then search and cast the
    // wrong view. Passing parent still lets the inflater create layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fragment_owner_change_reject, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachToRoot true,
    // while keeping root pointed at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing ID still throws even though the tree has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView with findViewById, which also checks rootView itself,
   * and builds the binding. The lookups run in a fixed order and stop at the first one that
   * returns null. Any view tree with the right IDs and types works here, not only one produced by
   * inflate.
   */
  @NonNull
  public static FragmentOwnerChangeRejectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is declared outside the labelled block,
    // it still holds the failing ID after a break, and the code after the block reads it to build
    // the error message.
    int id;
    // The labelled block acts as a single exit for every failed lookup: each break jumps past the
    // return to the exception code. The local String declared after the block with the same name
    // does not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step assigns id before calling findViewById. A lookup that returns null then leaves
      // id pointing at exactly the view that was missing.
      id = R.id.address_inputLayout;
      // findViewById is generic, so the result is cast to the variable's declared type at this
      // assignment. If a view with this ID exists but is not a FormsTextInputLayout, a
      // ClassCastException is thrown here instead of the missing-view exception.
      FormsTextInputLayout addressInputLayout = rootView.findViewById(id);
      // A null result means no view with this ID exists in the tree. The method breaks out at
      // once, so later IDs are not checked and only the first missing one is reported.
      if (addressInputLayout == null) {
        break missingId;
      }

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

      id = R.id.dob_textInputLayout;
      FormsTextInputLayout dobTextInputLayout = rootView.findViewById(id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dob_textInputLayoutEmail;
      FormsTextInputLayout dobTextInputLayoutEmail = rootView.findViewById(id);
      if (dobTextInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.et_cus_address;
      TextView etCusAddress = rootView.findViewById(id);
      if (etCusAddress == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextView etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_idType;
      TextView etIdType = rootView.findViewById(id);
      if (etIdType == null) {
        break missingId;
      }

      // The EditText lookups start here. Each one also fails with a ClassCastException if the
      // layout element for its ID is a TextView that is not an EditText.
      id = R.id.et_step2_eID;
      EditText etStep2EID = rootView.findViewById(id);
      if (etStep2EID == null) {
        break missingId;
      }

      // Example: if the layout lacks et_step2_email, the ten earlier lookups succeed. id is then
      // set to R.id.et_step2_email, this lookup returns null, control breaks out of the block, and
      // the exception names that resource.
      id = R.id.et_step2_email;
      EditText etStep2Email = rootView.findViewById(id);
      if (etStep2Email == null) {
        break missingId;
      }

      id = R.id.et_step2_first_name_arabic;
      EditText etStep2FirstNameArabic = rootView.findViewById(id);
      if (etStep2FirstNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_first_name_english;
      EditText etStep2FirstNameEnglish = rootView.findViewById(id);
      if (etStep2FirstNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step2_full_name_arabic;
      EditText etStep2FullNameArabic = rootView.findViewById(id);
      if (etStep2FullNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_last_name_arabic;
      EditText etStep2LastNameArabic = rootView.findViewById(id);
      if (etStep2LastNameArabic == null) {
        break missingId;
      }

      id = R.id.et_step2_last_name_english;
      EditText etStep2LastNameEnglish = rootView.findViewById(id);
      if (etStep2LastNameEnglish == null) {
        break missingId;
      }

      id = R.id.et_step2_mobile;
      EditText etStep2Mobile = rootView.findViewById(id);
      if (etStep2Mobile == null) {
        break missingId;
      }

      id = R.id.et_step2_premise_number;
      EditText etStep2PremiseNumber = rootView.findViewById(id);
      if (etStep2PremiseNumber == null) {
        break missingId;
      }

      // These three input-layout lookups require the project type, just like the earlier address,
      // dob and name ones.
      id = R.id.inputLayoutCategoryType;
      FormsTextInputLayout inputLayoutCategoryType = rootView.findViewById(id);
      if (inputLayoutCategoryType == null) {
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

      // The document-slot lookups begin here and run through slots 1 to 4 for each kind of view in
      // turn, rather than grouping all the views of one slot together. The order matters only for
      // deciding which missing ID gets reported first.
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

      id = R.id.ll_categoryTypeBox;
      LinearLayout llCategoryTypeBox = rootView.findViewById(id);
      if (llCategoryTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_customerTypeBox;
      LinearLayout llCustomerTypeBox = rootView.findViewById(id);
      if (llCustomerTypeBox == null) {
        break missingId;
      }

      id = R.id.ll_frag2_layout;
      LinearLayout llFrag2Layout = rootView.findViewById(id);
      if (llFrag2Layout == null) {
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

      // Three lookups that fall alphabetically between the slot groups: name_inputLayout,
      // personal_details_layout and prmise_no_inputLayout.
      id = R.id.name_inputLayout;
      FormsTextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.personal_details_layout;
      LinearLayout personalDetailsLayout = rootView.findViewById(id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.prmise_no_inputLayout;
      FormsTextInputLayout prmiseNoInputLayout = rootView.findViewById(id);
      if (prmiseNoInputLayout == null) {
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

      // Radio-button and segmented-group lookups for slot 1 come first, then slots 2 to 4. A
      // segmented group is checked after its two buttons, so a layout missing both a button and
      // its group reports the button.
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

      // The SegmentedGroup lookup checks only that the ID exists with the right type. Whether the
      // two RadioButtons above sit inside it is not checked here.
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

      // A single ScrollView lookup. If this ID were moved onto a different kind of view, the cast
      // at this assignment would throw.
      id = R.id.sa2_scrollview;
      ScrollView sa2Scrollview = rootView.findViewById(id);
      if (sa2Scrollview == null) {
        break missingId;
      }

      id = R.id.tv_contract_act_head;
      TextView tvContractActHead = rootView.findViewById(id);
      if (tvContractActHead == null) {
        break missingId;
      }

      id = R.id.tv_premise_acc_no;
      TextView tvPremiseAccNo = rootView.findViewById(id);
      if (tvPremiseAccNo == null) {
        break missingId;
      }

      id = R.id.tv_premiseNo_head;
      TextView tvPremiseNoHead = rootView.findViewById(id);
      if (tvPremiseNoHead == null) {
        break missingId;
      }

      // Twelve TextView lookups follow, three for each document slot in first-page, PDF-name and
      // second-page order.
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

      id = R.id.tv_step2_change_option;
      TextView tvStep2ChangeOption = rootView.findViewById(id);
      if (tvStep2ChangeOption == null) {
        break missingId;
      }

      id = R.id.tv_step2_nationality;
      TextView tvStep2Nationality = rootView.findViewById(id);
      if (tvStep2Nationality == null) {
        break missingId;
      }

      id = R.id.tv_step2_submit;
      TextView tvStep2Submit = rootView.findViewById(id);
      if (tvStep2Submit == null) {
        break missingId;
      }

      // view1 to view4 are looked up as plain View, so no type cast can fail for them. Only a
      // missing ID stops the binding here.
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

      // This is the last lookup. Reaching the return below means all 96 IDs were found with
      // compatible types.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded. A tree with
      // every ID present but a different root type therefore fails here with a ClassCastException
      // rather than the missing-view exception.
      return new FragmentOwnerChangeRejectBinding((RelativeLayout) rootView, addressInputLayout,
          contractDetailsLayout, currentAddressLayout, dobTextInputLayout, dobTextInputLayoutEmail,
          etCusAddress, etFullName, etIdType, etStep2EID, etStep2Email, etStep2FirstNameArabic,
          etStep2FirstNameEnglish, etStep2FullNameArabic, etStep2LastNameArabic,
          etStep2LastNameEnglish, etStep2Mobile, etStep2PremiseNumber, inputLayoutCategoryType,
          inputLayoutCustomerType, inputLayoutEmirates, inputLayoutEmiratesBox,
          ivReqDoc1FirstPageUploader, ivReqDoc1LastPageUploader, ivReqDoc2FirstPageUploader,
          ivReqDoc2LastPageUploader, ivReqDoc3FirstPageUploader, ivReqDoc3LastPageUploader,
          ivReqDoc4FirstPageUploader, ivReqDoc4LastPageUploader, llCategoryTypeBox,
          llCustomerTypeBox, llFrag2Layout, llReqDoc1UploadButton, llReqDoc1UploadHeadText,
          llReqDoc2UploadButton, llReqDoc2UploadHeadText, llReqDoc3UploadButton,
          llReqDoc3UploadHeadText, llReqDoc4UploadButton, llReqDoc4UploadHeadText, nameInputLayout,
          personalDetailsLayout, prmiseNoInputLayout, reqdoc1DeleteFirst, reqdoc1DeleteSecond,
          reqdoc2DeleteFirst, reqdoc2DeleteSecond, reqdoc3DeleteFirst, reqdoc3DeleteSecond,
          reqdoc4DeleteFirst, reqdoc4DeleteSecond, requiredDoc1Image, requiredDoc1Pdf,
          requiredDoc1SegmentedControl, requiredDoc2Image, requiredDoc2Pdf,
          requiredDoc2SegmentedControl, requiredDoc3Image, requiredDoc3Pdf,
          requiredDoc3SegmentedControl, requiredDoc4Image, requiredDoc4Pdf,
          requiredDoc4SegmentedControl, requiredDocumentsFourLayout, requiredDocumentsLayout,
          requiredDocumentsOneLayout, requiredDocumentsThreeLayout, requiredDocumentsTwoLayout,
          sa2Scrollview, tvContractActHead, tvPremiseAccNo, tvPremiseNoHead, tvReqDoc1FirstPage,
          tvReqDoc1PdfName, tvReqDoc1SecondPage, tvReqDoc2FirstPage, tvReqDoc2PdfName,
          tvReqDoc2SecondPage, tvReqDoc3FirstPage, tvReqDoc3PdfName, tvReqDoc3SecondPage,
          tvReqDoc4FirstPage, tvReqDoc4PdfName, tvReqDoc4SecondPage, tvRequiredDocFour,
          tvRequiredDocHead, tvRequiredDocOne, tvRequiredDocThree, tvRequiredDocTwo,
          tvStep2ChangeOption, tvStep2Nationality, tvStep2Submit, view1, view2, view3, view4);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/et_step2_email. It throws Resources.NotFoundException if the ID is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null returned, so every caller of bind and
    // inflate either gets a complete binding or an exception and never sees a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
