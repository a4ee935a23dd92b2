/*
 * Binds the views of the fragment_services_main layout into one object whose public final fields
 * hold seventeen ListRow rows and seventeen RelativeLayouts named after them. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required id in a
 * fixed order, stops at the first one that is absent, and otherwise hands all the views to the
 * private constructor. Callers then reach the rows through the fields and the whole tree through
 * getRoot, which returns the same LinearLayout that bind received.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.ListRow;

/**
 * An instance is immutable: its thirty-five references are fixed at construction, so a new
 * inflation needs a new instance from bind rather than an update of an old one.
 */
public final class FragmentServicesMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its LinearLayout type comes from the cast bind
   * applies to the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids that bind looks up, with underscore parts camel-cased: the id
   * applyClearanceCertificate_rl gives the field applyClearanceCertificateRl.
   */
  @NonNull
  public final ListRow applyClearanceCertificate;

  @NonNull
  public final RelativeLayout applyClearanceCertificateRl;

  @NonNull
  public final ListRow applyPromiseToPay;

  @NonNull
  public final ListRow applyRefund;

  @NonNull
  public final ListRow applyServiceActivation;

  @NonNull
  public final RelativeLayout applyServiceActivationRl;

  @NonNull
  public final ListRow followUpClearanceCertificate;

  @NonNull
  public final RelativeLayout followUpClearanceCertificateRl;

  @NonNull
  public final ListRow followUpServiceActivation;

  @NonNull
  public final RelativeLayout followUpServiceActivationRl;

  @NonNull
  public final ListRow followup;

  @NonNull
  public final ListRow followupRefund;

  @NonNull
  public final RelativeLayout followupRl;

  @NonNull
  public final ListRow meterShifting;

  @NonNull
  public final RelativeLayout meterShiftingRl;

  @NonNull
  public final ListRow meterTesting;

  @NonNull
  public final RelativeLayout meterTestingRl;

  @NonNull
  public final ListRow noLiability;

  @NonNull
  public final RelativeLayout noLiabilityRl;

  @NonNull
  public final ListRow ownerShipChange;

  @NonNull
  public final RelativeLayout ownerShipChangeRl;

  @NonNull
  public final ListRow permDisconnection;

  @NonNull
  public final RelativeLayout permDisconnectionRl;

  @NonNull
  public final ListRow rateCatChange;

  @NonNull
  public final RelativeLayout rateCatChangeRl;

  /**
   * This field and the two after it come from ids with an rl_ prefix, such as
   * rl_applyPromiseToPay, so their names start with rl instead of ending in Rl like the other
   * RelativeLayout fields.
   */
  @NonNull
  public final RelativeLayout rlApplyPromiseToPay;

  @NonNull
  public final RelativeLayout rlApplyRefund;

  @NonNull
  public final RelativeLayout rlFollowupRefund;

  @NonNull
  public final ListRow serviceShifting;

  @NonNull
  public final RelativeLayout serviceShiftingRl;

  @NonNull
  public final ListRow tempConnection;

  @NonNull
  public final RelativeLayout tempConnectionRl;

  /**
   * transferAmt and transferAmtRl are the last pair bind looks up, so their absence is reported
   * only when every earlier id is present.
   */
  @NonNull
  public final ListRow transferAmt;

  @NonNull
  public final RelativeLayout transferAmtRl;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null first. The parameter order must match the argument order in bind exactly: many
   * neighbouring parameters share a type, so a swapped pair would still compile and put one view
   * in another's field.
   */
  private FragmentServicesMainBinding(@NonNull LinearLayout rootView,
      @NonNull ListRow applyClearanceCertificate,
      @NonNull RelativeLayout applyClearanceCertificateRl, @NonNull ListRow applyPromiseToPay,
      @NonNull ListRow applyRefund, @NonNull ListRow applyServiceActivation,
      @NonNull RelativeLayout applyServiceActivationRl,
      @NonNull ListRow followUpClearanceCertificate, @NonNull RelativeLayout followUpClearanceCertificateRl,
      @NonNull ListRow followUpServiceActivation, @NonNull RelativeLayout followUpServiceActivationRl,
      @NonNull ListRow followup, @NonNull ListRow followupRefund, @NonNull RelativeLayout followupRl,
      @NonNull ListRow meterShifting, @NonNull RelativeLayout meterShiftingRl,
      @NonNull ListRow meterTesting, @NonNull RelativeLayout meterTestingRl,
      @NonNull ListRow noLiability, @NonNull RelativeLayout noLiabilityRl,
      @NonNull ListRow ownerShipChange, @NonNull RelativeLayout ownerShipChangeRl,
      @NonNull ListRow permDisconnection, @NonNull RelativeLayout permDisconnectionRl,
      @NonNull ListRow rateCatChange, @NonNull RelativeLayout rateCatChangeRl,
      @NonNull RelativeLayout rlApplyPromiseToPay, @NonNull RelativeLayout rlApplyRefund,
      @NonNull RelativeLayout rlFollowupRefund, @NonNull ListRow serviceShifting,
      @NonNull RelativeLayout serviceShiftingRl, @NonNull ListRow tempConnection,
      @NonNull RelativeLayout tempConnectionRl, @NonNull ListRow transferAmt,
      @NonNull RelativeLayout transferAmtRl) {
    // Plain assignments with no checks of their own; the non-null promise of each field rests
    // entirely on bind.
    this.rootView = rootView;
    this.applyClearanceCertificate = applyClearanceCertificate;
    this.applyClearanceCertificateRl = applyClearanceCertificateRl;
    this.applyPromiseToPay = applyPromiseToPay;
    this.applyRefund = applyRefund;
    this.applyServiceActivation = applyServiceActivation;
    this.applyServiceActivationRl = applyServiceActivationRl;
    this.followUpClearanceCertificate = followUpClearanceCertificate;
    this.followUpClearanceCertificateRl = followUpClearanceCertificateRl;
    this.followUpServiceActivation = followUpServiceActivation;
    this.followUpServiceActivationRl = followUpServiceActivationRl;
    this.followup = followup;
    this.followupRefund = followupRefund;
    this.followupRl = followupRl;
    this.meterShifting = meterShifting;
    this.meterShiftingRl = meterShiftingRl;
    this.meterTesting = meterTesting;
    this.meterTestingRl = meterTestingRl;
    this.noLiability = noLiability;
    this.noLiabilityRl = noLiabilityRl;
    this.ownerShipChange = ownerShipChange;
    this.ownerShipChangeRl = ownerShipChangeRl;
    this.permDisconnection = permDisconnection;
    this.permDisconnectionRl = permDisconnectionRl;
    this.rateCatChange = rateCatChange;
    this.rateCatChangeRl = rateCatChangeRl;
    this.rlApplyPromiseToPay = rlApplyPromiseToPay;
    this.rlApplyRefund = rlApplyRefund;
    this.rlFollowupRefund = rlFollowupRefund;
    this.serviceShifting = serviceShifting;
    this.serviceShiftingRl = serviceShiftingRl;
    this.tempConnection = tempConnection;
    this.tempConnectionRl = tempConnectionRl;
    this.transferAmt = transferAmt;
    this.transferAmtRl = transferAmtRl;
  }

  /**
   * Returns the exact view bind was given, so changes made through it show in the displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is inflated detached and its layout_ attributes from the XML
   * are not turned into layout params until some parent later adds it.
   */
  @NonNull
  public static FragmentServicesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it directly.
   */
  @NonNull
  public static FragmentServicesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent build the root's layout params
    // from the XML while leaving the attach decision to the check below; the view returned is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_services_main, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params set during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is absent the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty-four ids, not only one from inflate. The view
   * itself must be a LinearLayout, or the cast at the end throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentServicesMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only the first absent id is reported: if both followup and meterShifting were missing, the
    // block would break at followup and the message would name that id alone.
    missingId: {
      id = R.id.applyClearanceCertificate;
      // findViewById searches rootView and its descendants; if the match is not a ListRow the cast
      // throws ClassCastException, which the null check below never sees.
      ListRow applyClearanceCertificate = (ListRow) rootView.findViewById(id);
      if (applyClearanceCertificate == null) {
        break missingId;
      }

      id = R.id.applyClearanceCertificate_rl;
      // Because id is set before each lookup, it always holds the last id tried, which is the one
      // that failed whenever the block is left early.
      RelativeLayout applyClearanceCertificateRl = (RelativeLayout) rootView.findViewById(id);
      if (applyClearanceCertificateRl == null) {
        break missingId;
      }

      id = R.id.applyPromiseToPay;
      ListRow applyPromiseToPay = (ListRow) rootView.findViewById(id);
      if (applyPromiseToPay == null) {
        break missingId;
      }

      id = R.id.applyRefund;
      ListRow applyRefund = (ListRow) rootView.findViewById(id);
      if (applyRefund == null) {
        break missingId;
      }

      id = R.id.applyServiceActivation;
      ListRow applyServiceActivation = (ListRow) rootView.findViewById(id);
      if (applyServiceActivation == null) {
        break missingId;
      }

      id = R.id.applyServiceActivation_rl;
      RelativeLayout applyServiceActivationRl = (RelativeLayout) rootView.findViewById(id);
      if (applyServiceActivationRl == null) {
        break missingId;
      }

      id = R.id.followUpClearanceCertificate;
      ListRow followUpClearanceCertificate = (ListRow) rootView.findViewById(id);
      if (followUpClearanceCertificate == null) {
        break missingId;
      }

      id = R.id.followUpClearanceCertificate_rl;
      RelativeLayout followUpClearanceCertificateRl = (RelativeLayout) rootView.findViewById(id);
      if (followUpClearanceCertificateRl == null) {
        break missingId;
      }

      id = R.id.followUpServiceActivation;
      ListRow followUpServiceActivation = (ListRow) rootView.findViewById(id);
      if (followUpServiceActivation == null) {
        break missingId;
      }

      id = R.id.followUpServiceActivation_rl;
      RelativeLayout followUpServiceActivationRl = (RelativeLayout) rootView.findViewById(id);
      if (followUpServiceActivationRl == null) {
        break missingId;
      }

      id = R.id.followup;
      ListRow followup = (ListRow) rootView.findViewById(id);
      if (followup == null) {
        break missingId;
      }

      id = R.id.followupRefund;
      ListRow followupRefund = (ListRow) rootView.findViewById(id);
      if (followupRefund == null) {
        break missingId;
      }

      // The id followup_rl comes after followupRefund here; lookups run in ASCII order of the
      // field names, where R sorts before lower-case letters.
      id = R.id.followup_rl;
      RelativeLayout followupRl = (RelativeLayout) rootView.findViewById(id);
      if (followupRl == null) {
        break missingId;
      }

      id = R.id.meterShifting;
      ListRow meterShifting = (ListRow) rootView.findViewById(id);
      if (meterShifting == null) {
        break missingId;
      }

      id = R.id.meterShifting_rl;
      RelativeLayout meterShiftingRl = (RelativeLayout) rootView.findViewById(id);
      if (meterShiftingRl == null) {
        break missingId;
      }

      id = R.id.meterTesting;
      ListRow meterTesting = (ListRow) rootView.findViewById(id);
      if (meterTesting == null) {
        break missingId;
      }

      id = R.id.meterTesting_rl;
      RelativeLayout meterTestingRl = (RelativeLayout) rootView.findViewById(id);
      if (meterTestingRl == null) {
        break missingId;
      }

      id = R.id.noLiability;
      ListRow noLiability = (ListRow) rootView.findViewById(id);
      if (noLiability == null) {
        break missingId;
      }

      id = R.id.noLiability_rl;
      RelativeLayout noLiabilityRl = (RelativeLayout) rootView.findViewById(id);
      if (noLiabilityRl == null) {
        break missingId;
      }

      id = R.id.ownerShipChange;
      ListRow ownerShipChange = (ListRow) rootView.findViewById(id);
      if (ownerShipChange == null) {
        break missingId;
      }

      id = R.id.ownerShipChange_rl;
      RelativeLayout ownerShipChangeRl = (RelativeLayout) rootView.findViewById(id);
      if (ownerShipChangeRl == null) {
        break missingId;
      }

      id = R.id.permDisconnection;
      ListRow permDisconnection = (ListRow) rootView.findViewById(id);
      if (permDisconnection == null) {
        break missingId;
      }

      id = R.id.permDisconnection_rl;
      RelativeLayout permDisconnectionRl = (RelativeLayout) rootView.findViewById(id);
      if (permDisconnectionRl == null) {
        break missingId;
      }

      id = R.id.rateCatChange;
      ListRow rateCatChange = (ListRow) rootView.findViewById(id);
      if (rateCatChange == null) {
        break missingId;
      }

      id = R.id.rateCatChange_rl;
      RelativeLayout rateCatChangeRl = (RelativeLayout) rootView.findViewById(id);
      if (rateCatChangeRl == null) {
        break missingId;
      }

      // By the same ASCII ordering, the three rl_ ids come after rateCatChange_rl instead of
      // beside their rows, which affects which id is named when several are missing.
      id = R.id.rl_applyPromiseToPay;
      RelativeLayout rlApplyPromiseToPay = (RelativeLayout) rootView.findViewById(id);
      if (rlApplyPromiseToPay == null) {
        break missingId;
      }

      id = R.id.rl_applyRefund;
      RelativeLayout rlApplyRefund = (RelativeLayout) rootView.findViewById(id);
      if (rlApplyRefund == null) {
        break missingId;
      }

      id = R.id.rl_followupRefund;
      RelativeLayout rlFollowupRefund = (RelativeLayout) rootView.findViewById(id);
      if (rlFollowupRefund == null) {
        break missingId;
      }

      id = R.id.serviceShifting;
      ListRow serviceShifting = (ListRow) rootView.findViewById(id);
      if (serviceShifting == null) {
        break missingId;
      }

      id = R.id.serviceShifting_rl;
      RelativeLayout serviceShiftingRl = (RelativeLayout) rootView.findViewById(id);
      if (serviceShiftingRl == null) {
        break missingId;
      }

      id = R.id.tempConnection;
      ListRow tempConnection = (ListRow) rootView.findViewById(id);
      if (tempConnection == null) {
        break missingId;
      }

      id = R.id.tempConnection_rl;
      RelativeLayout tempConnectionRl = (RelativeLayout) rootView.findViewById(id);
      if (tempConnectionRl == null) {
        break missingId;
      }

      id = R.id.transferAmt;
      ListRow transferAmt = (ListRow) rootView.findViewById(id);
      if (transferAmt == null) {
        break missingId;
      }

      id = R.id.transferAmt_rl;
      RelativeLayout transferAmtRl = (RelativeLayout) rootView.findViewById(id);
      if (transferAmtRl == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments follow the constructor's
      // parameter order, and the cast of rootView is the last step that can still fail.
      return new FragmentServicesMainBinding((LinearLayout) rootView, applyClearanceCertificate,
          applyClearanceCertificateRl, applyPromiseToPay, applyRefund, applyServiceActivation,
          applyServiceActivationRl, followUpClearanceCertificate, followUpClearanceCertificateRl,
          followUpServiceActivation, followUpServiceActivationRl, followup, followupRefund,
          followupRl, meterShifting, meterShiftingRl, meterTesting, meterTestingRl, noLiability,
          noLiabilityRl, ownerShipChange, ownerShipChangeRl, permDisconnection, permDisconnectionRl,
          rateCatChange, rateCatChangeRl, rlApplyPromiseToPay, rlApplyRefund, rlFollowupRefund,
          serviceShifting, serviceShiftingRl, tempConnection, tempConnectionRl, transferAmt,
          transferAmtRl);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, e.g. ending
    // in id/transferAmt_rl if the last lookup failed; this point is reached only by a break, since
    // success returns above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception instead of a null or partly filled binding, and
    // the message carries the resource name so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
