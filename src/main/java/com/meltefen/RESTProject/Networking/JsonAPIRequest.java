/*
 * Retrofit declaration of the app's JSON endpoints: each method maps a POST to the path in its
 * annotation, takes a RequestBody the caller has already built, and returns a Call typed to the
 * reply model that the configured converter fills. Content type and encoding are therefore fixed
 * where the body is created, not here. Several endpoints share reply types: RestResponseModel
 * answers the generic save and submit calls, while the RCC, MT and SS flows each reuse one model
 * across all their steps.
 */
package com.meltefen.RESTProject.Networking;

import com.meltefen.RESTProject.DataModels.AccountValidateGetModel;
import com.meltefen.RESTProject.DataModels.BpListDataModel;
import com.meltefen.RESTProject.DataModels.CategoryTypeModel;
import com.meltefen.RESTProject.DataModels.CityDataModel;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.DataModels.EmiratesDataModel;
import com.meltefen.RESTProject.DataModels.GetTokenDataModel;
import com.meltefen.RESTProject.DataModels.IdTypeDataModel;
import com.meltefen.RESTProject.DataModels.NationalityDataModel;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.DataModels.SubCategoryTypeModel;
import com.meltefen.RESTProject.LoginRegister.CommonJsonModel;
import com.meltefen.RESTProject.MT.MTTJsonModel;
import com.meltefen.RESTProject.NLC.GetAccountDetailsNLCModel;
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.RESTProject.RCC.RCCJsonModel;
import com.meltefen.RESTProject.ServiceShifting.SSJsonModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The JSON services under RetrofitRequest's base URL. Each request body is the JSON text with its
 * values encrypted; the path is the method name.
 */
public interface JsonAPIRequest {

    /**
     * Answers with the result code and the customer registered on the premise in a single model.
     */
    @POST("validateSAPremise")
    Call<AccountValidateGetModel> validateSAPremise(@Body RequestBody body);

    /**
     * SetOmniDataReq and GetOmniDataReq both answer with the generic RestResponseModel, so a draft
     * read back arrives inside that reply rather than in a model of its own.
     */
    @POST("SetOmniDataReq")
    Call<RestResponseModel> SetOmniDataReq(@Body RequestBody body);

    @POST("GetOmniDataReq")
    Call<RestResponseModel> GetOmniDataReq(@Body RequestBody body);

    /**
     * dropDownRequest and otherGetFileList both return CustomerTypeDataModel, so its list and
     * TREFNO fields serve two different replies.
     */
    @POST("dropDownRequest")
    Call<CustomerTypeDataModel> dropDownRequest(@Body RequestBody body);

    /**
     * Each further drop-down list has its own path and reply model; the city and nationality
     * replies carry only the list, without result code.
     */
    @POST("dropDownRequestCategory")
    Call<CategoryTypeModel> dropDownRequestCategory(@Body RequestBody body);

    @POST("dropDownRequestSubCategory")
    Call<SubCategoryTypeModel> dropDownRequestSubCategory(@Body RequestBody body);

    @POST("dropDownRequestIdType")
    Call<IdTypeDataModel> dropDownRequestIdType(@Body RequestBody body);

    @POST("dropDownRequestEmirates")
    Call<EmiratesDataModel> dropDownRequestEmirates(@Body RequestBody body);

    @POST("dropDownRequestNationality")
    Call<NationalityDataModel> dropDownRequestNationality(@Body RequestBody body);

    @POST("dropDownRequestCity")
    Call<CityDataModel> dropDownRequestCity(@Body RequestBody body);

    /**
     * Activation, clearance certificate and IBAN checks all answer with the generic reply.
     */
    @POST("doServiceActivation")
    Call<RestResponseModel> doServiceActivation(@Body RequestBody body);

    @POST("ClearCertRequest")
    Call<RestResponseModel> ClearCertRequest(@Body RequestBody body);

    @POST("ValidateIban")
    Call<RestResponseModel> ValidateIban(@Body RequestBody body);

    /**
     * NLC flow: account details come in their own model, while saving the initial state answers
     * with the generic reply.
     */
    @POST("GetAccountDetailsNLC")
    Call<GetAccountDetailsNLCModel> GetAccountDetailsNLC(@Body RequestBody body);

    @POST("InsertInitialStatNLC")
    Call<RestResponseModel> InsertInitialStatNLC(@Body RequestBody body);

    /**
     * Uploading files answers with the generic reply, while the list of files is read through
     * otherGetFileList.
     */
    @POST("otherServicesUploadFiles")
    Call<RestResponseModel> otherServicesUploadFiles(@Body RequestBody body);

    @POST("otherGetFileList")
    Call<CustomerTypeDataModel> otherGetFileList(@Body RequestBody body);

    @POST("setPaymentDataRest")
    Call<RestResponseModel> setPaymentDataRest(@Body RequestBody body);

    /**
     * All three RCC steps, from the selected account to submitting, answer with the same
     * RCCJsonModel.
     */
    @POST("GetSelectedAccountRCCRest")
    Call<RCCJsonModel> GetSelectedAccountRCCRest(@Body RequestBody body);

    @POST("GetAccountDataRCCRest")
    Call<RCCJsonModel> GetAccountDataRCCRest(@Body RequestBody body);

    @POST("SubmitRCCRest")
    Call<RCCJsonModel> SubmitRCCRest(@Body RequestBody body);

    @POST("TokenReq")
    Call<GetTokenDataModel> TokenReq(@Body RequestBody body);

    /**
     * Owner change reads premise details into its own model but saves customer details with the
     * generic reply.
     */
    @POST("GetPremiseDetailsOC")
    Call<OwnerChangeDataModels> GetPremiseDetailsOC(@Body RequestBody body);

    @POST("setCustomerDetailsOC")
    Call<RestResponseModel> setCustomerDetailsOC(@Body RequestBody body);

    /**
     * The three MT calls, including the one that fetches the temporary reference number, share
     * MTTJsonModel.
     */
    @POST("setValidatePremiseMT")
    Call<MTTJsonModel> setValidatePremiseMT(@Body RequestBody body);

    @POST("GetTempReferenceNumber")
    Call<MTTJsonModel> GetTempReferenceNumber(@Body RequestBody body);

    @POST("setSubmitMT")
    Call<MTTJsonModel> setSubmitMT(@Body RequestBody body);

    /**
     * Both SS steps, validating the premise and saving the shifting data, share SSJsonModel.
     */
    @POST("validatePremiseSS")
    Call<SSJsonModel> validatePremiseSS(@Body RequestBody body);

    @POST("setShiftingDataSS")
    Call<SSJsonModel> setShiftingDataSS(@Body RequestBody body);

    /**
     * The BP list and change requests share BpListDataModel; the transfer and link requests answer
     * with CommonJsonModel.
     */
    @POST("setBPListDetails")
    Call<BpListDataModel> setBPListDetails(@Body RequestBody body);

    @POST("setTrnsfrBpToUaePass")
    Call<CommonJsonModel> setTrnsfrBpToUaePass(@Body RequestBody body);

    @POST("changeBPRequest")
    Call<BpListDataModel> changeBPRequest(@Body RequestBody body);

    @POST("LnkBPReq")
    Call<CommonJsonModel> LnkBPReq(@Body RequestBody body);
}
