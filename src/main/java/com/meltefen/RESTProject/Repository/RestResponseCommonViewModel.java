/*
 * Lets screens start backend requests and observe their replies. Each request method logs its JSON
 * body and replaces a LiveData field with the one the repository returns, and the matching
 * accessor hands that field out. A caller must therefore send a request before fetching its
 * LiveData, and fetch it again after each new request, because the field is reassigned while an
 * observer stays on whatever object it was attached to. Several kinds of request share one field,
 * so only the latest request's reply can be reached through any accessor tied to that field. A
 * single Observer object carries a code, a message and form data for data binding.
 */
package com.meltefen.RESTProject.Repository;

import android.app.Application;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;

import com.meltefen.RESTProject.DataModels.BaseViewModel;
import com.meltefen.RESTProject.DataModels.BpListDataModel;
import com.meltefen.RESTProject.DataModels.GetTokenDataModel;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.LoginRegister.CommonJsonModel;
import com.meltefen.RESTProject.MT.MTTJsonModel;
import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.RESTProject.RCC.RCCJsonModel;
import com.meltefen.RESTProject.ServiceShifting.SSJsonModel;

public class RestResponseCommonViewModel extends BaseViewModel
{
    /**
     * Written by nine request methods (set and get omni-channel data, service activation,
     * certificate clearing, IBAN validation, file upload, NLC initial status, payment data and OC
     * customer details) and read by nine accessors; for example, after validateIban and then
     * doServiceActivation, validateIbanLiveData() returns the LiveData of the service activation
     * reply.
     */
    private LiveData<RestResponseModel> getSAApplicationLiveData;
    private LiveData<GetTokenDataModel> getTokenLiveData;
    private LiveData<BpListDataModel> bpSetLiveData;
    private LiveData<CommonJsonModel> bpTransferLiveData;
    private LiveData<CommonJsonModel> commonJsonModelLiveData;
    private LiveData<GetAccountDetailsNLCModel> getAccountDetailsNLCModelLiveData;
    /**
     * Shared by getSelectedAccountRCCRest, getAccountDataRCCRest and submitRCCRest, so their three
     * accessors all return the reply of whichever of them ran last.
     */
    private LiveData<RCCJsonModel> getRCCJSONLiveData;
    private LiveData<OwnerChangeDataModels> GetPremiseDetailsOCLiveData;
    /**
     * A field and two methods share the name GetTempReferenceNumber; the field holds the latest
     * reply of GetTempReferenceNumber, setValidatePremiseMT or setSubmitMT.
     */
    private LiveData<MTTJsonModel> GetTempReferenceNumber;
    /**
     * Premise validation and shifting-data submission both store their replies here.
     */
    private LiveData<SSJsonModel> validatePremiseSS;
    private LiveData<BpListDataModel> bpListLiveData;

    private RestServicesRepository saRepository;
    /**
     * One Observer per view model, created with it and returned by getObserver, so every screen
     * using the same view model instance shares its code, message and form data.
     */
    Observer mObserver = new Observer();

    public LiveData<BpListDataModel> getBpListLiveData() {
        return bpListLiveData;
    }

    /**
     * Replaces the field directly; a LiveData set here is what getBpListLiveData returns until the
     * next doBpListDeatils call overwrites it.
     */
    public void setBpListLiveData(LiveData<BpListDataModel> bpListLiveData) {
        this.bpListLiveData = bpListLiveData;
    }

    public LiveData<CommonJsonModel> getBpTransferLiveData() {
        return bpTransferLiveData;
    }

    public void setBpTransferLiveData(LiveData<CommonJsonModel> bpTransferLiveData) {
        this.bpTransferLiveData = bpTransferLiveData;
    }



    public LiveData<BpListDataModel> getBpSetLiveData() {
        return bpSetLiveData;
    }

    public void setBpSetLiveData(LiveData<BpListDataModel> bpSetLiveData) {
        this.bpSetLiveData = bpSetLiveData;
    }



    /**
     * Builds its own repository from the application context, so each view model instance talks to
     * a repository of its own.
     */
    public RestResponseCommonViewModel(Application application) {
        super(application);
        saRepository = new RestServicesRepository(getApplication());

    }

    /**
     * Null until one of the requests that share this field has run.
     */
    public LiveData<RestResponseModel> getOmnichannelLiveData() {
        return getSAApplicationLiveData;
    }

    public LiveData<RestResponseModel> setOmnichannelLiveData() {
        return getSAApplicationLiveData;
    }
    public LiveData<RestResponseModel> doServiceActivationLiveData() {
        return getSAApplicationLiveData;
    }
    public LiveData<RestResponseModel> clearCertRequestLiveData() {
        return getSAApplicationLiveData;
    }
    public LiveData<RestResponseModel> validateIbanLiveData() {
        return getSAApplicationLiveData;
    }

    public LiveData<GetTokenDataModel> GetTokenRequestLiveData()
    {
        return getTokenLiveData;
    }
    /**
     * The reply arrives in the LiveData returned by GetTokenRequestLiveData, which stays null
     * until this method has run once.
     */
    public void GetTokenRequest(String jsonObject)
    {
        // The token request carries credentials, so its body is not logged
        Log.d("Token Req- ", "sent");
        getTokenLiveData = saRepository.GetTokenService(jsonObject.toString());
   }

    public LiveData<GetAccountDetailsNLCModel> dogetAccountDetailsNLCModelLiveData()
    {
        return getAccountDetailsNLCModelLiveData;
    }

    /**
     * toString() on a String returns the same text, so the body reaches the repository unchanged;
     * a null argument throws NullPointerException at the log call, before any request is made.
     */
    public void doSetOmniChannelData(String jsonObject) {
        Log.d("RESTOmni1 Set Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.doSetOmniChannelData(jsonObject.toString());
    }
    public void doGetOmniChannelData(String jsonObject) {
        Log.d("RESTOmni1 Get Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.doGetOmniChannelData(jsonObject.toString());
    }

    public void doServiceActivation(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.doServiceActivation(jsonObject.toString());
    }

    /**
     * This method and most of those below log under the same tag as doServiceActivation, so in the
     * log their requests can be told apart only by their bodies.
     */
    public void clearCertRequest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.ClearCertRequest(jsonObject.toString());
    }

    public void validateIban(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.ValidateIban(jsonObject.toString());
    }

    /**
     * The only method that writes getAccountDetailsNLCModelLiveData, which is read back through
     * dogetAccountDetailsNLCModelLiveData.
     */
    public void doGetAccountDetailsNLC(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getAccountDetailsNLCModelLiveData = saRepository.GetAccountDetailsNLC(jsonObject.toString());
    }
    public void otherServicesUpLoadFiles(String jsonObject)
    { Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.OtherServicesUploadFiles(jsonObject.toString());
    }
    public LiveData<RestResponseModel> otherServicesUpLoadFilesLiveData() {
        return getSAApplicationLiveData;
    }

    public LiveData<RestResponseModel> insertInitialStatNLCLiveData() {
        return getSAApplicationLiveData;
    }

    public void insertInitialStatNLC(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.InsertInitialStatNLC(jsonObject.toString());
    }

    public LiveData<RCCJsonModel> getSelectedAccountRCCRestLiveData() {
        return getRCCJSONLiveData;
    }
    public void getSelectedAccountRCCRest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getRCCJSONLiveData = saRepository.GetSelectedAccountRCCRest(jsonObject.toString());
    }
    public LiveData<RCCJsonModel> getAccountDataRCCRestLiveData() {
        return getRCCJSONLiveData;
    }
    public void getAccountDataRCCRest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getRCCJSONLiveData = saRepository.GetAccountDataRCCRest(jsonObject.toString());
    }
    public LiveData<RCCJsonModel> SubmitRCCRestLiveData() {
        return getRCCJSONLiveData;
    }
    public void submitRCCRest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getRCCJSONLiveData = saRepository.SubmitRCCRestLiveData(jsonObject.toString());
    }
    public void setPaymentDataRestCall(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.setPaymentDataRestCall(jsonObject.toString());
    }
    public LiveData<RestResponseModel> setPaymentDataRestCallLiveData() {
        return getSAApplicationLiveData;
    }
    public LiveData<OwnerChangeDataModels> getPremiseDetailsOCLiveData() {
        return GetPremiseDetailsOCLiveData;
    }
    /**
     * The only method that writes GetPremiseDetailsOCLiveData, so getPremiseDetailsOCLiveData
     * always returns the reply of the last premise-details request.
     */
    public void dogetPremiseDetailsOCRest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        GetPremiseDetailsOCLiveData = saRepository.GetPremiseDetailsOC(jsonObject.toString());
    }

    public LiveData<RestResponseModel> dosetCustomerDetailsOCLiveData() {
        return getSAApplicationLiveData;
    }
    /**
     * Returns the reply of lnkBPReq, the only method that writes commonJsonModelLiveData.
     */
    public LiveData<CommonJsonModel> lnkBPReqLiveData() {
        return commonJsonModelLiveData;
    }

    public void setCustomerDetailsOC(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        getSAApplicationLiveData = saRepository.setCustomerDetailsOC(jsonObject.toString());
    }

    /**
     * The BP list, BP transfer and BP change requests each write their own field, so their replies
     * do not overwrite one another.
     */
    public void doBpListDeatils(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        bpListLiveData = saRepository.setBPListDetails(jsonObject.toString());
    }

    public void doTrnsfrBpToUaePass(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        bpTransferLiveData = saRepository.setTrnsfrBpToUaePass(jsonObject.toString());
    }
    public void doChangeBPRequest(String jsonObject) {
        Log.d("DOSA Req- ", jsonObject.toString());
        bpSetLiveData = saRepository.changeBPRequest(jsonObject.toString());
    }

    /**
     * The no-argument overload only reads the field and the String overload sends the request, so
     * a caller sends first and then reads.
     */
    public LiveData<MTTJsonModel> GetTempReferenceNumber() {
        return GetTempReferenceNumber;
    }

    public void GetTempReferenceNumber(String jsonObject) {
        Log.d("- ", jsonObject.toString());
        GetTempReferenceNumber = saRepository.GetTempReferenceNumber(jsonObject.toString());
    }

    /**
     * Like GetTempReferenceNumber, setValidatePremiseMT and setSubmitMT are overloaded: without
     * arguments they return the shared MT field, and with a String they send a request and replace
     * that field.
     */
    public LiveData<MTTJsonModel> setValidatePremiseMT() {
        return GetTempReferenceNumber;
    }

    public void setValidatePremiseMT(String jsonObject) {
        Log.d("premMT Req- ", jsonObject.toString());
        GetTempReferenceNumber = saRepository.setValidatePremiseMT(jsonObject.toString());
    }
    public LiveData<MTTJsonModel> setSubmitMT() {
        return GetTempReferenceNumber;
    }

    public void setSubmitMT(String jsonObject) {
        Log.d("setMT Req- ", jsonObject.toString());
        GetTempReferenceNumber = saRepository.setSubmitMT(jsonObject.toString());
    }

    public LiveData<SSJsonModel> validatePremiseSS() {
        return validatePremiseSS;
    }

    public void setvalidatePremiseSS(String jsonObject) {
        Log.d("setPREMSS Req- ", jsonObject.toString());
        validatePremiseSS = saRepository.validatePremiseSS(jsonObject.toString());
    }

    public LiveData<SSJsonModel> setShiftingDataSSLiveData() {
        return validatePremiseSS;
    }

    public void setShiftingDataSS(String jsonObject) {
        Log.d("setSS Req- ", jsonObject.toString());
        validatePremiseSS = saRepository.setShiftingDataSS(jsonObject.toString());
    }
    public void lnkBPReq(String jsonObject) {
        Log.d("LnkBPReq- ", jsonObject.toString());
        commonJsonModelLiveData = saRepository.lnkBPReq(jsonObject.toString());
    }

    /**
     * Returns the same instance on every call.
     */
    public Observer getObserver(){
        return mObserver;
    }

    /**
     * In this file the name means this nested class, not androidx.lifecycle.Observer; it extends
     * BaseObservable so layouts can bind to its three string fields.
     */
    public static class Observer extends BaseObservable {

        String RESCODE;
        String RESMSG;
        String FORMDATA;

        public String getFORMDATA() {
            return FORMDATA;
        }

        /**
         * Each setter only stores its argument, with no check for null or format.
         */
        public void setFORMDATA(String FORMDATA) {
            this.FORMDATA = FORMDATA;
        }

        public String getRESCODE() {
            return RESCODE;
        }

        public void setRESCODE(String RESCODE) {
            this.RESCODE = RESCODE;
        }

        public String getRESMSG() {
            return RESMSG;
        }

        public void setRESMSG(String RESMSG) {
            this.RESMSG = RESMSG;
        }

    }
}
