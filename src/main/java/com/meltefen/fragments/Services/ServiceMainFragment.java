/*
 * Builds the services menu: it inflates a list of service rows, hides some of them according to
 * refund accounts and the new-user argument, and routes each tap to the right screen. A tap takes
 * one of three paths: it opens a screen at once, it goes through a SOAP service-status check
 * (serviceActCheckAction, then onTaskComplete, parseSAStatusXml and goToSA), or it posts an
 * encrypted JSON lookup through the shared view model. For that JSON lookup, the observed response
 * chooses between the service-card screen and the service's own form. The apiRequest field carries
 * the pending check code from the request to its reply, and static fields on Common carry the
 * chosen module, response and form step to the screens opened next.
 */
package com.meltefen.fragments.Services;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.MT.MTOmniChannelDataModel;
import com.meltefen.RESTProject.MoveOut.MoveOutOmniChannelModel;
import com.meltefen.RESTProject.NLC.NLCOmniChannelData;
import com.meltefen.RESTProject.OWChange.OWCOmniChannelData;
import com.meltefen.RESTProject.RCC.RCCOmniChannelModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.activities.Services.ActivityFollowupOtherServices;
import com.meltefen.activities.Services.ClearenceCertificateFollowupActivity;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;
import com.meltefen.activities.Services.MeterTestingActivity;
import com.meltefen.activities.Services.NoLiabilityCertificateActivity;
import com.meltefen.activities.Services.OwnershipChangeMainActivity;
import com.meltefen.activities.Services.PermDisconnectionMainActivity;
import com.meltefen.activities.Services.PromiseToPayActivity;
import com.meltefen.activities.Services.RateCategoryChangeActivity;
import com.meltefen.activities.Services.RefundFollowupActivity;
import com.meltefen.activities.Services.RefundRequestActivity;
import com.meltefen.activities.Services.ServiceActivationFollowupActivity;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.activities.Services.ServiceCardMainActivity;
import com.meltefen.activities.Services.ServiceShiftingMainActivity;
import com.meltefen.activities.Services.TemporaryConnectionFirstActivity;
import com.meltefen.activities.Services.TransferringAmountActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.ListRow;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as the click listener for every service row and as the callback target of its own SOAP
 * requests, so a single instance both starts a status check and handles its reply.
 */
public class ServiceMainFragment extends Fragment implements View.OnClickListener, TaskCompleted {

	ListRow clearenceCertificateRequest, serviceActivationRequest, applyPromiseToPay;
	ListRow serviceActivationFollowup, clearenceCertFollowup;
	ListRow refundRequest,refundFollowup,followup, noLiabiltiyCertificate, transferAmount, rateCategoryChange, meterTesting, ownerShipChange, meterShifting, serviceShifting, permDisconnection, tempConnection;
	/**
	 * Code of the status check now in flight, written by serviceActCheckAction before the request
	 * goes out and read by goToSA after the reply; the SOAP reply itself does not say which row
	 * started it, so this field is the only link between the two.
	 */
	String apiRequest = "";
	private OwnerShipChangeListner listener;
	Boolean resultOmni = false;
	MTOmniChannelDataModel MTOmniChannelData;
	RCCOmniChannelModel RCCOmniChannelData;
	OWCOmniChannelData OWCOmniChannelData;
	NLCOmniChannelData NLCOmniChannelData;
	RelativeLayout clearenceCertificateRequest_rl, followup_rl;
	RelativeLayout serviceActivationRequest_rl, serviceActivationFollowup_rl, clearenceCertFollowup_rl, rl_applyRefund, rl_followupRefund, rl_applyPromiseToPay;
	RelativeLayout noLiabiltiyCertificate_rl, transferAmount_rl, rateCategoryChange_rl, meterTesting_rl, ownerShipChange_rl, meterShifting_rl, serviceShifting_rl, permDisconnection_rl, tempConnection_rl;

	/**
	 * Shared by every omnichannel lookup method; each of them posts a request on it and then
	 * observes the same live data for the answer.
	 */
	RestResponseCommonViewModel viewModel;

	MoveOutOmniChannelModel omniResponseMoveOut;
	OmniChannelReqResp omniResponse;

	/**
	 * Puts the flag under the "isNewUser" key that onCreateView reads; a true value hides most of
	 * the service rows, and leaving the argument out keeps them all.
	 */
	public static ServiceMainFragment newInstance(boolean isNewUser) {
		ServiceMainFragment pf = new ServiceMainFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNewUser", isNewUser);
		pf.setArguments(bundle);
		return pf;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_services_main, container, false);
		// The factory's create is called directly rather than through a ViewModelProvider get, so
		// a new view model is built each time the view is created and none is kept in the
		// activity's store.
		viewModel =new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
		// Resets the shared omnichannel flag and service-card module ID each time the menu is
		// built, so values left by an earlier service-card visit do not carry into the next tap.
		Common.omniChannelYesNo = "No";
		Common.serviceCardServiceID = "";
		clearenceCertificateRequest = (ListRow) view.findViewById(R.id.applyClearanceCertificate);
		serviceActivationRequest = (ListRow) view.findViewById(R.id.applyServiceActivation);
		applyPromiseToPay = (ListRow) view.findViewById(R.id.applyPromiseToPay);
		serviceActivationFollowup = (ListRow) view.findViewById(R.id.followUpServiceActivation);
		clearenceCertFollowup = (ListRow) view.findViewById(R.id.followUpClearanceCertificate);
		noLiabiltiyCertificate = (ListRow) view.findViewById(R.id.noLiability);
		transferAmount = (ListRow) view.findViewById(R.id.transferAmt);
		rateCategoryChange = (ListRow) view.findViewById(R.id.rateCatChange);
		meterTesting = (ListRow) view.findViewById(R.id.meterTesting);
		ownerShipChange = (ListRow) view.findViewById(R.id.ownerShipChange);
		meterShifting = (ListRow) view.findViewById(R.id.meterShifting);
		serviceShifting = (ListRow) view.findViewById(R.id.serviceShifting);
		permDisconnection = (ListRow) view.findViewById(R.id.permDisconnection);
		tempConnection = (ListRow) view.findViewById(R.id.tempConnection);
		refundRequest = (ListRow) view.findViewById(R.id.applyRefund);
		refundFollowup = (ListRow) view.findViewById(R.id.followupRefund);

		followup = (ListRow) view.findViewById(R.id.followup);

		clearenceCertificateRequest_rl = (RelativeLayout) view.findViewById(R.id.applyClearanceCertificate_rl);
		serviceActivationRequest_rl = (RelativeLayout) view.findViewById(R.id.applyServiceActivation_rl);
		serviceActivationFollowup_rl = (RelativeLayout) view.findViewById(R.id.followUpServiceActivation_rl);
		rl_applyPromiseToPay = (RelativeLayout) view.findViewById(R.id.rl_applyPromiseToPay);
		noLiabiltiyCertificate_rl = (RelativeLayout) view.findViewById(R.id.noLiability_rl);
		transferAmount_rl = (RelativeLayout) view.findViewById(R.id.transferAmt_rl);
		rateCategoryChange_rl = (RelativeLayout) view.findViewById(R.id.rateCatChange_rl);
		meterTesting_rl = (RelativeLayout) view.findViewById(R.id.meterTesting_rl);
		ownerShipChange_rl = (RelativeLayout) view.findViewById(R.id.ownerShipChange_rl);
		meterShifting_rl = (RelativeLayout) view.findViewById(R.id.meterShifting_rl);
		serviceShifting_rl = (RelativeLayout) view.findViewById(R.id.serviceShifting_rl);
		permDisconnection_rl = (RelativeLayout) view.findViewById(R.id.permDisconnection_rl);
		tempConnection_rl = (RelativeLayout) view.findViewById(R.id.tempConnection_rl);
		followup_rl = (RelativeLayout) view.findViewById(R.id.followup_rl);
		rl_followupRefund = (RelativeLayout) view.findViewById(R.id.rl_followupRefund);
		rl_applyRefund = view.findViewById(R.id.rl_applyRefund);

		clearenceCertFollowup_rl = (RelativeLayout) view.findViewById(R.id.followUpClearanceCertificate_rl);

		// Only the ListRow views get this fragment as listener, and onClick switches on their ids;
		// the surrounding RelativeLayout containers are used only to hide whole blocks.
		clearenceCertificateRequest.setOnClickListener(this);
		serviceActivationRequest.setOnClickListener(this);
		refundRequest.setOnClickListener(this);
		applyPromiseToPay.setOnClickListener(this);
		transferAmount.setOnClickListener(this);
		rateCategoryChange.setOnClickListener(this);
		noLiabiltiyCertificate.setOnClickListener(this);
		meterTesting.setOnClickListener(this);
		ownerShipChange.setOnClickListener(this);
		meterShifting.setOnClickListener(this);
		serviceShifting.setOnClickListener(this);
		permDisconnection.setOnClickListener(this);
		tempConnection.setOnClickListener(this);
		serviceActivationFollowup.setOnClickListener(this);
		clearenceCertFollowup.setOnClickListener(this);
		refundFollowup.setOnClickListener(this);
		followup.setOnClickListener(this);

		// With a non-empty full refund list and a non-null refund list, only the request row is
		// hidden when the refund list is empty. For example, two full refund accounts and zero
		// refund accounts leave follow-up visible and hide the request. Otherwise both refund rows
		// and their containers are hidden.
		if (Common.getFullRefundAccounts().length != 0 && Common.getRefundAccounts() != null) {
			if (Common.getRefundAccounts().length == 0 || Common.getRefundAccounts() == null) {
				refundRequest.setVisibility(View.GONE);
				rl_applyRefund.setVisibility(View.GONE);
			}
		} else {
			refundFollowup.setVisibility(View.GONE);
			refundRequest.setVisibility(View.GONE);
			rl_followupRefund.setVisibility(View.GONE);
			rl_applyRefund.setVisibility(View.GONE);
		}

		if(Common.getModuleServiceStat(getContext()).contains(Common.mc_PTP)){
			applyPromiseToPay.setVisibility(View.VISIBLE);
			rl_applyPromiseToPay.setVisibility(View.VISIBLE);
		}else{
			applyPromiseToPay.setVisibility(View.GONE);
			rl_applyPromiseToPay.setVisibility(View.GONE);
		}
		applyPromiseToPay.setVisibility(View.GONE);
		rl_applyPromiseToPay.setVisibility(View.GONE);
		// New users only see a reduced set of services
		Bundle data = getArguments();
		// Hides containers rather than rows, which removes each block entirely; after this,
		// service activation, its follow-up, no-liability, ownership change, temporary connection
		// and the general follow-up remain. Null arguments or a missing key leave every container
		// as set above.
		if (data != null) {
			if (data.containsKey("isNewUser")) {
				if (data.getBoolean("isNewUser")) {
					clearenceCertFollowup_rl.setVisibility(View.GONE);
					rl_followupRefund.setVisibility(View.GONE);
					clearenceCertificateRequest_rl.setVisibility(View.GONE);
					rl_applyRefund.setVisibility(View.GONE);
					rl_applyPromiseToPay.setVisibility(View.GONE);
					transferAmount_rl.setVisibility(View.GONE);
					rateCategoryChange_rl.setVisibility(View.GONE);
					meterTesting_rl.setVisibility(View.GONE);
					meterShifting_rl.setVisibility(View.GONE);
					serviceShifting_rl.setVisibility(View.GONE);
					permDisconnection_rl.setVisibility(View.GONE);
				}
			}
		}

		return view;
	}

	@Override
	public void onResume() {
		// Asks each listed row to refresh its favourite mark from the context on every return to
		// this fragment, so the marks follow what the other screens stored while this one was
		// paused.
		super.onResume();
		clearenceCertificateRequest.updateFavorite(getContext());
		serviceActivationRequest.updateFavorite(getContext());
		serviceActivationFollowup.updateFavorite(getContext());
		clearenceCertFollowup.updateFavorite(getContext());
		applyPromiseToPay.updateFavorite(getContext());
		transferAmount.updateFavorite(getContext());
		rateCategoryChange.updateFavorite(getContext());
		noLiabiltiyCertificate.updateFavorite(getContext());
		ownerShipChange.updateFavorite(getContext());
		meterShifting.updateFavorite(getContext());
		serviceShifting.updateFavorite(getContext());
		permDisconnection.updateFavorite(getContext());
		tempConnection.updateFavorite(getContext());
	}

	@Override
	public void onClick(View v) {
		// Each case either gates on the locally stored module status string and falls back to the
		// disabled-service popup, or runs the server status check, or opens a screen without any
		// check.
		switch (v.getId()) {
			case R.id.applyClearanceCertificate:
				// Clearance requests need at least one account; a null or empty account array
				// shows the no-accounts alert and sends no request.
				if (Common.getAccounts() == null || Common.getAccounts().length == 0)
					Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
				else
					serviceActCheckAction("MOT", "MOT");
				break;

			case R.id.applyServiceActivation:
				// The stored block list is matched by substring, so the activation block marker
				// found anywhere in it shows the stored block message instead of starting the
				// check.
				String blockModuleID = Common.getDataFromPref(Common.BPBlockModuleIdentifier, getActivity());
				String blockModuleMsg = Common.getDataFromPref(Common.BPBLKMSGIdentifier, getActivity());
				// The alert body is the message stored with the block list, while the title is
				// reused from the no-accounts alert.
				if (blockModuleID.contains(Common.bp_Block_SAV)) {
					Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), blockModuleMsg, getActivity());
				} else {
					serviceActCheckAction("SAV", "SAV");
				}
				break;

			case R.id.followUpServiceActivation:
				// Follow-ups also go through the server status check; when it passes, goToSA opens
				// the matching follow-up screen directly, with no omnichannel lookup.
				serviceActCheckAction("FSA", "FSA");
				break;

			case R.id.followUpClearanceCertificate:

				serviceActCheckAction("FMO", "FMO");
				break;
			case R.id.applyRefund:
				// Refund and promise-to-pay taps rely only on the module status string stored on
				// the device; no server call is made before the screen opens.
				if (Common.getModuleServiceStat (getContext ()).contains (Common.mc_Refund))
					startActivity(new Intent(getActivity(), RefundRequestActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				else
					showServiceModulePopup();
				break;
			case R.id.followupRefund:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_Refund))
					startActivity(new Intent(getActivity(), RefundFollowupActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				else
					showServiceModulePopup();
				break;


			case R.id.applyPromiseToPay:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_PTP))
					startActivity(new Intent(getActivity(), PromiseToPayActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				else
					showServiceModulePopup();
				break;
			// The general follow-up opens without any module or status check.
			case R.id.followup:
				startActivity(new Intent(getActivity(), ActivityFollowupOtherServices.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				break;

			case R.id.tempConnection:
				// The numeric string is sent as the encrypted MODULEID of the lookup and, when the
				// lookup succeeds, is handed on to the service-card screen as the module ID.
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_TMC))
					getOmniChannelTemporaryConn("20");
				else
					showServiceModulePopup();
				break;
			case R.id.serviceShifting:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_SSH))
					getOmniChannelServiceShifting("21");
				else
					showServiceModulePopup();
				break;
			case R.id.permDisconnection:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_PTD))
					getOmniChannelPermDisconn("22");
				else
					showServiceModulePopup();
				break;
			case R.id.meterShifting:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_MTS))
					getOmniChannelMeterShifting("18");
				else
					showServiceModulePopup();
				break;
			case R.id.ownerShipChange:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_OWC))
					getOmniChannelOwnerChange("12");
				else
					showServiceModulePopup();
				break;
			case R.id.meterTesting:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_MTT))
					getOmniChannelMeterTesting("19");
				else
					showServiceModulePopup();
				break;
			case R.id.noLiability:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_NLC))
					getOmniChannelNLC("17");
				else
					showServiceModulePopup();
				break;
			case R.id.rateCatChange:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_RCC))
					getOmniChannelRCC("13");
				else
					showServiceModulePopup();
				break;
			case R.id.transferAmt:
				if(Common.getModuleServiceStat(getContext()).contains(Common.mc_TRA))
					getOmniChannelTransferAmount("15");
				else
					showServiceModulePopup();
				break;
		}
	}

	/**
	 * Reached from two places: a tap whose module code is missing from the stored status string,
	 * and a server status reply whose value is not "1".
	 */
	public void showServiceModulePopup(){
		LayoutInflater inflater = getLayoutInflater();
		ServiceDisablePopup.showServiceModulePopup(getContext(), inflater);
	}

	/**
	 * checkStatus is kept in apiRequest for routing after the reply, while Code is the value
	 * encrypted into the request body; every caller here passes the same string for both.
	 */
	public void serviceActCheckAction(String checkStatus,String Code) {
		// Progress is shown before the connection check and dismissed when the no-internet alert
		// appears.
		ProgressManager.showProgress (getActivity ());
		apiRequest = checkStatus;
		boolean status = true;
		// With no connection, the code sets status false and skips the request, so no SOAP
		// callback ever arrives for this tap.
		if (!Utils.checkConnection (getActivity ())) {
			status = false;
			ProgressManager.dismissProgress ();
			Utils.alertShow (getString (R.string.NO_INTERNET_TITLE), getString (R.string.NO_INTERNET_MESSAGE), getActivity ());
		}
		if (status) {
			Common.isFromSAP = false;
			// The stored token is placed in the body as read, while only the service code is
			// encrypted; the shared header and closing strings wrap the ServiceStatReq element.
			String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
			String s = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ServiceStatReq><mob:valServCode>"+Utils.encryptToAESString(Code)+"</mob:valServCode><mob:valSecToken>"+token+"</mob:valSecToken></mob:ServiceStatReq>" + Utils.commonSoapEndForColdFusion;
			String url = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod;
			// The request calls back into this fragment through TaskCompleted, either
			// onTaskComplete with the raw reply or onTaskFailure.
			new SOAPRequest(ServiceMainFragment.this, Utils.getServiceActivationAvailableSoapAction, s, url, getActivity()).execute ();
		}
	}

	@Override
	public void onTokenRequestComplete(Boolean value) {

	}

	@Override
	public void onTaskComplete(String result) throws IOException, XmlPullParserException {
		// Dismisses the progress shown in serviceActCheckAction before parsing, so the progress is
		// gone whether parsing goes on to navigate, show the popup or fail.
		ProgressManager.dismissProgress();
		parseSAStatusXml(result);
	}

	@Override
	public void onTaskFailure(String error, String errorMessage) {
		// Both error arguments are ignored; the user always sees the same general error alert.
		Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
	}

	/**
	 * Walks the reply event by event, keeping the most recent text node; when a SrvStatus end tag
	 * is reached, the code decrypts that text and strips its whitespace. A result of "1" continues
	 * to goToSA, and any other value shows the disabled-service popup.
	 */
	public void parseSAStatusXml(String xml){
		try{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// Namespace awareness makes getName return the local name without prefix, so a
			// prefixed SrvStatus element still matches the plain string below.
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(xml));
			int eventType = xpp.getEventType();
			String TPText = "";
			// Starts at "1", so a reply without any SrvStatus element is treated as available and
			// proceeds to goToSA.
			String srvStatus = "1";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for text events, but tagName is only used in the END_TAG case,
				// where it is set.
				String tagName=xpp.getName();
				switch (eventType) {
					case XmlPullParser.START_TAG:
						break;
					case XmlPullParser.TEXT:
						TPText = xpp.getText();
						break;
					case XmlPullParser.END_TAG:
						if (tagName.equals("SrvStatus")) {
							// Whitespace is stripped after decryption, so a decrypted value such
							// as " 1\n" becomes "1" and passes the check below.
							srvStatus = Utils.decryptFromAESString(TPText).replaceAll("\\s+","");
						}
						break;
				}
				eventType = xpp.next();
			}
			if (srvStatus.equals("1")) {
				goToSA();
			}
			else {
				showServiceModulePopup();
			}

		}catch (XmlPullParserException e){
			// A malformed reply only logs the stack trace: no navigation happens and no alert is
			// shown.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void goToSA(){
		// Routes on the code saved before the request: MOT and SAV run omnichannel lookups, while
		// FSA and FMO open follow-up screens. Any other value, including the initial empty string,
		// does nothing.
		switch ( apiRequest ) {
			case "MOT":
				getOmniChannelDataMoveOut("24");
				break;
			case "SAV":
				getOmniChannelData("28");
				break;
			case "FSA":
				startActivity(new Intent(getActivity(), ServiceActivationFollowupActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				break;
			case "FMO":
				startActivity(new Intent(getActivity(), ClearenceCertificateFollowupActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				break;
		}
	}
	public void goToMoveOut(){
		// Clears the shared payment result and then opens the clearance request form; it is the
		// fallback of the move-out lookup when no service card is returned.
		Common.paymentGTResult = null;
		startActivity(new Intent( getActivity(), ClearenceCertificateReqActivity.class ), ActivityOptions.makeCustomAnimation( getActivity (), R.anim.right_left_in, R.anim.right_left_out ).toBundle());
	}

	/**
	 * Builds the shared lookup body from three AES-encrypted fields: the module ID, the stored
	 * customer ID and a language code. A RESCODE of "00" sends the response to the service-card
	 * screen, and any other code or a null response opens the activation request form.
	 */
	public void getOmniChannelData(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		// Only a stored value of exactly "en" gives "1"; every other value, including an empty
		// one, gives "2".
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}
		// The move-in form, by its card or straight, starts at step 1, as the no-liability and
		// ownership-change paths set it, so its Save stores this form and not another's.
		Common.whichFragment = "1";
		viewModel.doGetOmniChannelData(obj.toString());

		// The observer is tied to this fragment's lifecycle, so it stops receiving once the
		// fragment is destroyed; the same live data serves every lookup method below.
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				// A null RESCODE is checked first, so a response without a code falls to the form
				// branch instead of throwing.
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){

					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					// A response without success opens the form straight away, with no extras,
					// whereas the card path passes the response along.
					startActivity(new Intent(getActivity(), ServiceActivationReqActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				}
			}else{
				startActivity(new Intent(getActivity(), ServiceActivationReqActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
			}
		});
	}

	/**
	 * Sends the same lookup body as the activation path; a "00" response opens the service card,
	 * and any other result falls back to goToMoveOut.
	 */
	public void getOmniChannelDataMoveOut(String MODULEID){

		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}
		// Unlike the activation path, this lookup leaves Common.whichFragment as it was before the
		// request.
		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					goToMoveOut();
				}
			}else{
				goToMoveOut();
			}
		});
	}

	/**
	 * On success it clears the shared no-liability data and sets the form step before opening the
	 * card, so the card starts a fresh form at its first step; otherwise it opens the certificate
	 * form with isClose set.
	 */
	public void getOmniChannelNLC(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}


		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					Common.NLCOmniChannelData = null;
					Common.whichFragment = "1";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					// The null-response branch below repeats this same intent, so both failure
					// cases land on the certificate form with isClose true.
					Intent intent=new Intent(getActivity(), NoLiabilityCertificateActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}else{
				Intent intent=new Intent(getActivity(), NoLiabilityCertificateActivity.class);
				ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
				intent.putExtra("isClose",true);
				startActivity(intent,transitionActivityOptions.toBundle());
			}
		});
	}

	/**
	 * On success it clears the shared rate-category data before opening the card; on any other
	 * result or a null response it opens the rate-category form without extras.
	 */
	public void getOmniChannelRCC(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}

		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					// The module ID given to the card is the literal "13", which matches the value
					// onClick passes in as MODULEID.
					Common.RCCOmniChannelData = null;
					goToServiceCardActivity("13", applicationDataModel);
				}else{
					startActivity(new Intent(getActivity(), RateCategoryChangeActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				}
			}else{
				startActivity(new Intent(getActivity(), RateCategoryChangeActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
			}

		});
	}

	/**
	 * On success it clears the shared ownership-change data and sets the form step to "1" before
	 * opening the card; a response without "00" opens the ownership form with isClose true and
	 * rejectFlow false.
	 */
	public void getOmniChannelOwnerChange(String MODULEID){

		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}

		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					Common.OWCOmniChannelData = null;
					Common.whichFragment = "1";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					// rejectFlow false is passed together with isClose true, and the form reads
					// both extras when it opens from this menu.
					Intent intent=new Intent(getActivity(), OwnershipChangeMainActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					intent.putExtra("rejectFlow",false);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}

	/**
	 * On success it clears the shared meter-testing data before handing the response to the card;
	 * a response without "00" opens the meter-testing form with isClose true and rejectFlow false.
	 */
	public void getOmniChannelMeterTesting(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}
		viewModel.doGetOmniChannelData(obj.toString());

		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					Common.MTOmniChannelData = null;
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					Intent intent=new Intent(getActivity(), MeterTestingActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					intent.putExtra("rejectFlow",false);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}
	/**
	 * Sends the same lookup body as the methods above and changes no shared service data beyond
	 * the omnichannel flag before opening the card.
	 */
	public void getOmniChannelServiceShifting(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}
		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					// Passes isClose true and rejectFlow false, the same pair of extras used by
					// the meter-testing and ownership fallbacks.
					Intent intent=new Intent(getActivity(), ServiceShiftingMainActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					intent.putExtra("rejectFlow",false);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}
	/**
	 * Follows the same request, observe and branch steps as the service-shifting lookup, with only
	 * its own module ID in the request body.
	 */
	public void getOmniChannelMeterShifting(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}

		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					Intent intent=new Intent(getActivity(), ServiceShiftingMainActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					intent.putExtra("rejectFlow",false);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}
	/**
	 * On a "00" response it opens the service card; on any other code it opens the transfer form
	 * with no extras.
	 */
	public void getOmniChannelTransferAmount(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}


		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					startActivity(new Intent(getActivity(), TransferringAmountActivity.class), ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out).toBundle());
				}
			}
		});
	}
	/**
	 * On a "00" response it opens the service card; on any other code it opens the first
	 * temporary-connection screen with isClose set.
	 */
	public void getOmniChannelTemporaryConn(String MODULEID){
		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}

		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					Intent intent=new Intent(getActivity(), TemporaryConnectionFirstActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}
	/**
	 * On a "00" response it opens the service card; on any other code it opens the
	 * permanent-disconnection form with isClose set.
	 */
	public void getOmniChannelPermDisconn(String MODULEID){

		JSONObject obj=new JSONObject();
		String constmrId = Common.getDataFromPref ( Common.customerIDIdentifier, getActivity () );
		String currLang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
		currLang = currLang.equals("en") ? "1":"2";
		try{
			obj.put("MODULEID", Utils.encryptToAESString(MODULEID));
			obj.put("CUSTID", Utils.encryptToAESString(constmrId));
			obj.put("LANG", Utils.encryptToAESString(currLang));
		}catch (Exception e) {
			Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
		}

		viewModel.doGetOmniChannelData(obj.toString());
		viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
			if(applicationDataModel != null){
				if(applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")){
					Common.omniChannelYesNo = "No";
					goToServiceCardActivity(MODULEID, applicationDataModel);
				}else{
					Intent intent=new Intent(getActivity(), PermDisconnectionMainActivity.class);
					ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
					intent.putExtra("isClose",true);
					startActivity(intent,transitionActivityOptions.toBundle());
				}
			}
		});
	}

	/**
	 * Hands the lookup response and module ID to the card screen in two ways: as intent extras and
	 * through static fields on Common. onCreateView later clears only the module ID field.
	 */
	public void goToServiceCardActivity(String moduleID, RestResponseModel applicationModel){
		Intent intent = new Intent(getActivity(), ServiceCardMainActivity.class);
		ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
		intent.putExtra("isClose",true);
		// The static copy stays set after this screen opens, so other code can reach the response
		// without the intent.
		Common.serviceCardModel = applicationModel;
		Common.serviceCardServiceID = moduleID;
		// Intent has no putExtra for a plain object, so RestResponseModel must be Serializable or
		// Parcelable for this call to compile.
		intent.putExtra("applicationModel", applicationModel);
		intent.putExtra("moduleID", moduleID);
		startActivity(intent,transitionActivityOptions.toBundle());
	}
}
