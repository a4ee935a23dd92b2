/*
 * Turns request strings from the app's screens into Retrofit calls on a single JsonAPIRequest
 * proxy, and hands the typed replies back as LiveData that views can observe. Data goes from the
 * caller's string into a text/plain RequestBody, then into one JsonAPIRequest method and onto
 * Retrofit's enqueue. The reply comes back through that call's Callback into the MutableLiveData
 * the method already returned. The only shared state is the apiRequest proxy, built once in the
 * constructor. The methods keep no state between calls and need no order among themselves.
 */
package com.meltefen.RESTProject.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import com.meltefen.RESTProject.Networking.JsonAPIRequest;
import com.meltefen.RESTProject.Networking.RetrofitRequest;
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.RESTProject.RCC.RCCJsonModel;
import com.meltefen.RESTProject.ServiceShifting.SSJsonModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each call of JsonAPIRequest in a LiveData. Every public method follows the same pattern.
 * The caller's string becomes the request body and the call runs asynchronously through enqueue.
 * The method returns at once with a LiveData that has no value yet. A parsed body becomes the
 * value, and a failed call or a response without a body sets null.
 */
public class RestServicesRepository {
    /**
     * Only the dropdown lookups (customer type, category, subcategory, ID type, emirates,
     * nationality, city) log under this tag. Every other method passes its own literal tag to
     * Log.d, so filtering logcat by this tag shows just those lookups.
     */
    private static final String TAG = "RestServicesRepository";
    /**
     * Every method reads this field, and only the constructor writes it. It is not final, but
     * nothing in the class assigns it again, so all calls from one repository share the same
     * proxy.
     */
    private JsonAPIRequest apiRequest;

    /**
     * Retrofit.create builds a proxy that implements the JsonAPIRequest interface, and every
     * method here goes through it. The context is only passed on to getRetrofitInstance and is not
     * kept by this class. Each new repository makes its own proxy object.
     */
    public RestServicesRepository(Context context){
        apiRequest = RetrofitRequest.getRetrofitInstance(context).create(JsonAPIRequest.class);
    }



    /**
     * Sends the caller's string through apiRequest.validateSAPremise and yields an
     * AccountValidateGetModel. A fresh LiveData is made on every call, so two calls give two
     * independent results, and an observer of the first never sees the reply to the second.
     */
    public LiveData<AccountValidateGetModel> doGetApplicationView(String jsonData){
        final MutableLiveData<AccountValidateGetModel> validateSAModelMutableLiveData = new MutableLiveData<>();
        // RequestBody.create with a media type that has no charset encodes the string as UTF-8,
        // and OkHttp then adds charset=utf-8 to the Content-Type header. jsonData.toString()
        // returns the same String. A null jsonData throws NullPointerException at this point,
        // before any request is queued. The same holds for every method below, since each builds
        // its body in the same way.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        // enqueue returns at once and runs the request on Retrofit's executor. The Call is not
        // stored, so nothing in this class can cancel it. The callback still runs and sets a value
        // even if no one is observing the LiveData.
        apiRequest.validateSAPremise(body).enqueue(new Callback<AccountValidateGetModel>() {
            @Override
            public void onResponse(Call<AccountValidateGetModel> call, Response<AccountValidateGetModel> response) {
                // body() is null for a non-2xx status, where the payload sits in errorBody(), and
                // for an empty successful response. In both cases the LiveData is set to null,
                // the same failure signal that onFailure gives.
                if (response.body() != null) {
                    // The logged text comes from the model's own toString, so what appears in
                    // logcat depends on that class and not on this method.
                    Log.d("SAValidate Resp",response.body().toString());
                    // setValue must run on the main thread. These callbacks rely on Retrofit
                    // delivering them there, which is its default on Android; called from another
                    // thread, setValue would throw IllegalStateException.
                    validateSAModelMutableLiveData.setValue(response.body());
                } else {
                    validateSAModelMutableLiveData.setValue(null);
                }
            }

            // onFailure covers a request that never got a reply (no network, timeout) and a reply
            // the converter could not turn into the model. Only the fixed word "Error" is logged,
            // so the cause carried in t is dropped.
            @Override
            public void onFailure(Call<AccountValidateGetModel> call, Throwable t) {
                validateSAModelMutableLiveData.setValue(null);
                Log.d("SAValidate Resp","Error");

            }
        });

        // Until the reply arrives, the LiveData has no value at all, which is not the same as
        // holding null; observers get nothing until one of the callbacks runs. An observer that
        // attaches after the reply still receives it, because LiveData hands its latest value to
        // each newly active observer.
        return validateSAModelMutableLiveData;
    }



    /**
     * Result is a RestResponseModel. A null value means the request failed or the server sent no
     * usable body (a non-2xx reply included).
     */
    public LiveData<RestResponseModel> doSetOmniChannelData(String jsonData){
        // A new LiveData for each call. An observer must attach to this returned instance, because
        // a later call to the same method creates a separate one.
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        // Sent through apiRequest.SetOmniDataReq. This method and doGetOmniChannelData below
        // differ only in the API method called and the log tags.
        apiRequest.SetOmniDataReq(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    // Logs the parsed RestResponseModel through its toString under the
                    // "OmniChannel SET-1" tag. The failure path below uses the same tag with the
                    // word "Error".
                    Log.d("OmniChannel SET-1 Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("OmniChannel SET-1 Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }

    /**
     * Sends the caller's string through apiRequest.GetOmniDataReq and yields a RestResponseModel.
     * A null value can come from a transport failure, a parse failure, a non-2xx status or an
     * empty body, and the caller cannot tell which.
     */
    public LiveData<RestResponseModel> doGetOmniChannelData(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetOmniDataReq(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    // Logs the whole parsed body, so anything the model's toString includes ends
                    // up in logcat.
                    Log.d("OmniChannel GET-1 Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("OmniChannel GET-1 Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.dropDownRequest and yields a CustomerTypeDataModel. The
     * caller's string decides which list the server returns; this method does not inspect it.
     */
    public LiveData<CustomerTypeDataModel> dropDownRequest(String jsonData){
        final MutableLiveData<CustomerTypeDataModel> customerTypeModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequest(body).enqueue(new Callback<CustomerTypeDataModel>() {
            @Override
            public void onResponse(Call<CustomerTypeDataModel> call, Response<CustomerTypeDataModel> response) {
                if (response.body() != null) {
                    // The value is set before the log call. Because setValue dispatches at once to
                    // active observers, their onChanged runs before this log line is written.
                    customerTypeModelMutableLiveData.setValue(response.body());
                    // Joining the Response to a string uses Retrofit's Response.toString, which
                    // shows the raw HTTP response (protocol, status code, message and URL) rather
                    // than the parsed body. So this log line shows the status even though the
                    // model's contents are not logged.
                    Log.d(TAG,"DropDown response:"+response);
                } else {
                    customerTypeModelMutableLiveData.setValue(null);
                }
            }

            // The dropdown-style lookups write no log line on failure. A failed lookup shows up
            // only as a null value for the observer.
            @Override
            public void onFailure(Call<CustomerTypeDataModel> call, Throwable t) {

                customerTypeModelMutableLiveData.setValue(null);

            }
        });

        return customerTypeModelMutableLiveData;
    }

    /**
     * Yields a CustomerTypeDataModel, the same type as dropDownRequest. Unlike that method, it
     * logs the parsed body under "FileListResp - " instead of the HTTP status line.
     */
    public LiveData<CustomerTypeDataModel> fileListRequest(String jsonData){
        final MutableLiveData<CustomerTypeDataModel> customerTypeModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequest(body).enqueue(new Callback<CustomerTypeDataModel>() {
            @Override
            public void onResponse(Call<CustomerTypeDataModel> call, Response<CustomerTypeDataModel> response) {
                if (response.body() != null) {
                    // The body is set first and logged after; the log has no effect on what
                    // observers receive.
                    customerTypeModelMutableLiveData.setValue(response.body());
                    Log.d("FileListResp - ",response.body().toString());
                } else {
                    customerTypeModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CustomerTypeDataModel> call, Throwable t) {

                // As in the other list requests, failure is silent and leaves only a null value,
                // so a screen that treats null as an empty list shows nothing rather than an
                // error.
                customerTypeModelMutableLiveData.setValue(null);

            }
        });

        return customerTypeModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.dropDownRequestCategory and yields a CategoryTypeModel.
     * Its success log follows dropDownRequest: the HTTP status line under TAG, not the body.
     */
    public LiveData<CategoryTypeModel> dropDownRequestCategory(String jsonData){
        final MutableLiveData<CategoryTypeModel> categoryTypeModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestCategory(body).enqueue(new Callback<CategoryTypeModel>() {
            @Override
            public void onResponse(Call<CategoryTypeModel> call, Response<CategoryTypeModel> response) {
                if (response.body() != null) {
                    categoryTypeModelMutableLiveData.setValue(response.body());
                    Log.d(TAG,"DropDown response:"+response);
                } else {
                    // Reached for a non-2xx status or an empty 2xx body. The error payload in
                    // errorBody() is not read, so any server message is lost here.
                    categoryTypeModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CategoryTypeModel> call, Throwable t) {

                categoryTypeModelMutableLiveData.setValue(null);

            }
        });

        return categoryTypeModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.dropDownRequestSubCategory and yields a
     * SubCategoryTypeModel. Each subcategory request returns its own LiveData, so a screen that
     * reloads subcategories on every category change gets a new instance each time.
     */
    public LiveData<SubCategoryTypeModel> dropDownRequestSubCategory(String jsonData){
        final MutableLiveData<SubCategoryTypeModel> subCategoryTypeModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestSubCategory(body).enqueue(new Callback<SubCategoryTypeModel>() {
            @Override
            public void onResponse(Call<SubCategoryTypeModel> call, Response<SubCategoryTypeModel> response) {
                if (response.body() != null) {
                    subCategoryTypeModelMutableLiveData.setValue(response.body());
                    // Logs only the status-line form of the Response, as the other dropdown
                    // lookups do.
                    Log.d(TAG,"DropDown response:"+response);
                } else {
                    subCategoryTypeModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SubCategoryTypeModel> call, Throwable t) {

                subCategoryTypeModelMutableLiveData.setValue(null);

            }
        });

        return subCategoryTypeModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.dropDownRequestIdType and yields an IdTypeDataModel.
     */
    public LiveData<IdTypeDataModel> dropDownRequestIdType(String jsonData){
        final MutableLiveData<IdTypeDataModel> idModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestIdType(body).enqueue(new Callback<IdTypeDataModel>() {
            @Override
            public void onResponse(Call<IdTypeDataModel> call, Response<IdTypeDataModel> response) {
                if (response.body() != null) {
                    idModelMutableLiveData.setValue(response.body());
                    // Logs a fixed message whatever the body holds, so logcat confirms only that
                    // some body arrived and shows none of its contents.
                    Log.d(TAG, "articles total result received");
                } else {
                    idModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<IdTypeDataModel> call, Throwable t) {

                idModelMutableLiveData.setValue(null);

            }
        });

        return idModelMutableLiveData;
    }




    /**
     * Sends the string through apiRequest.dropDownRequestEmirates and yields an EmiratesDataModel.
     * It works the same way as the ID-type lookup, including the fixed success log text.
     */
    public LiveData<EmiratesDataModel> dropDownRequestEmirates(String jsonData){
        final MutableLiveData<EmiratesDataModel> emiratesModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestEmirates(body).enqueue(new Callback<EmiratesDataModel>() {
            @Override
            public void onResponse(Call<EmiratesDataModel> call, Response<EmiratesDataModel> response) {
                if (response.body() != null) {
                    emiratesModelMutableLiveData.setValue(response.body());
                    Log.d(TAG, "articles total result received");
                } else {
                    emiratesModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<EmiratesDataModel> call, Throwable t) {

                // No log on failure; observers get null, just as they do for a reply without a
                // body.
                emiratesModelMutableLiveData.setValue(null);

            }
        });

        return emiratesModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.dropDownRequestNationality and yields a
     * NationalityDataModel. Success writes the same fixed message under TAG as the ID-type and
     * emirates lookups, so their log lines cannot be told apart.
     */
    public LiveData<NationalityDataModel> dropDownRequestNationality(String jsonData){
        final MutableLiveData<NationalityDataModel> nationalityDataModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestNationality(body).enqueue(new Callback<NationalityDataModel>() {
            @Override
            public void onResponse(Call<NationalityDataModel> call, Response<NationalityDataModel> response) {
                if (response.body() != null) {
                    nationalityDataModelMutableLiveData.setValue(response.body());
                    Log.d(TAG, "articles total result received");
                } else {
                    nationalityDataModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<NationalityDataModel> call, Throwable t) {

                nationalityDataModelMutableLiveData.setValue(null);

            }
        });

        return nationalityDataModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.dropDownRequestCity and yields a CityDataModel. The
     * caller's string alone decides which cities are returned; no filtering happens on this side.
     */
    public LiveData<CityDataModel> dropDownRequestCity(String jsonData){
        final MutableLiveData<CityDataModel> cityDataModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.dropDownRequestCity(body).enqueue(new Callback<CityDataModel>() {
            @Override
            public void onResponse(Call<CityDataModel> call, Response<CityDataModel> response) {
                if (response.body() != null) {
                    cityDataModelMutableLiveData.setValue(response.body());
                    Log.d(TAG, "articles total result received");
                } else {
                    cityDataModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CityDataModel> call, Throwable t) {

                // Failure sets null and writes no log line, as in the other dropdown lookups.
                cityDataModelMutableLiveData.setValue(null);

            }
        });

        return cityDataModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.doServiceActivation and yields a RestResponseModel. The
     * success tag starts with a space and the failure tag is a different string, so filtering
     * logcat on one of them shows only one of the two paths.
     */
    public LiveData<RestResponseModel> doServiceActivation(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.doServiceActivation(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    // Logs the parsed body through its toString.
                    Log.d(" DoSA Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("DoSA Resp- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }

    /**
     * A null value covers failures where the request never reached the server, failures where the
     * reply could not be parsed, and non-2xx or empty replies.
     */
    public LiveData<RestResponseModel> ClearCertRequest(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        // Sent through apiRequest.ClearCertRequest. The returned LiveData gets exactly one value
        // per call: the body, or null.
        apiRequest.ClearCertRequest(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    // The success tag here has a leading space that the failure tag below lacks,
                    // so the two need separate logcat filters.
                    Log.d(" ClearCertRequest Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("ClearCertReques- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.ValidateIban and yields a RestResponseModel. Any check
     * of the account number happens on the server; this method passes the string on unchanged.
     */
    public LiveData<RestResponseModel> ValidateIban(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.ValidateIban(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    Log.d(" ClearCertRequest Resp-",response.body().toString());
                    // The body becomes the value only when Retrofit parsed it. A 2xx reply whose
                    // JSON does not fit RestResponseModel goes to onFailure instead.
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("ClearCertReques- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.GetAccountDetailsNLC and yields a
     * GetAccountDetailsNLCModel. Account details in the reply are written to logcat by the success
     * log below.
     */
    public LiveData<GetAccountDetailsNLCModel> GetAccountDetailsNLC(String jsonData){
        final MutableLiveData<GetAccountDetailsNLCModel> getAccountDetailsNLCModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetAccountDetailsNLC(body).enqueue(new Callback<GetAccountDetailsNLCModel>() {
            @Override
            public void onResponse(Call<GetAccountDetailsNLCModel> call, Response<GetAccountDetailsNLCModel> response) {
                if (response.body() != null) {
                    // The whole model is logged through its toString, so the logged fields depend
                    // on that class.
                    Log.d(" NLC Resp-",response.body().toString());
                    getAccountDetailsNLCModelMutableLiveData.setValue(response.body());
                } else {
                    getAccountDetailsNLCModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<GetAccountDetailsNLCModel> call, Throwable t) {
                getAccountDetailsNLCModelMutableLiveData.setValue(null);
                Log.d("NLC- Resp-","Error");

            }
        });

        return getAccountDetailsNLCModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.InsertInitialStatNLC and yields a RestResponseModel.
     * Every submission queues a new request, so calling this twice sends two requests; nothing
     * here blocks a repeat.
     */
    public LiveData<RestResponseModel> InsertInitialStatNLC(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.InsertInitialStatNLC(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    Log.d(" NLCSubmit Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                // Null after a submission can mean the server never got the request, or that it
                // got it and replied with no usable body. Callers cannot tell these apart from the
                // value.
                restResponseModelMutableLiveData.setValue(null);
                Log.d("NLCSubmit- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.otherServicesUploadFiles and yields a RestResponseModel.
     * The body is only the caller's string as text/plain, not a multipart upload, so any file
     * content must already be encoded inside jsonData.
     */
    public LiveData<RestResponseModel> OtherServicesUploadFiles(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        // A large encoded file becomes one in-memory String and one request body; nothing here
        // streams or splits it.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.otherServicesUploadFiles(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    Log.d(" NLCSubmit Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("NLCSubmit- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.otherGetFileList and yields a CustomerTypeDataModel, the
     * same result type as the other file and dropdown lists.
     */
    public LiveData<CustomerTypeDataModel> otherFileListRequest(String jsonData){
        final MutableLiveData<CustomerTypeDataModel> customerTypeModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.otherGetFileList(body).enqueue(new Callback<CustomerTypeDataModel>() {
            @Override
            public void onResponse(Call<CustomerTypeDataModel> call, Response<CustomerTypeDataModel> response) {
                if (response.body() != null) {
                    customerTypeModelMutableLiveData.setValue(response.body());
                    // Logs the parsed list under the same tag as fileListRequest, so the two
                    // requests share log lines.
                    Log.d("FileListResp - ",response.body().toString());
                } else {
                    customerTypeModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CustomerTypeDataModel> call, Throwable t) {

                customerTypeModelMutableLiveData.setValue(null);

            }
        });

        return customerTypeModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.setPaymentDataRest and yields a RestResponseModel. As
     * with the other submissions, calling it again sends another request.
     */
    public LiveData<RestResponseModel> setPaymentDataRestCall(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setPaymentDataRest(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    Log.d(" NLCSubmit Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                // On failure there is no way to know whether the server stored the data before the
                // connection broke. A null value does not prove that nothing was saved.
                restResponseModelMutableLiveData.setValue(null);
                Log.d("NLCSubmit- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.GetSelectedAccountRCCRest and yields an RCCJsonModel. It
     * shares its result type and log tags with GetAccountDataRCCRest and SubmitRCCRestLiveData.
     */
    public LiveData<RCCJsonModel> GetSelectedAccountRCCRest(String jsonData){
        final MutableLiveData<RCCJsonModel> rccJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetSelectedAccountRCCRest(body).enqueue(new Callback<RCCJsonModel>() {
            @Override
            public void onResponse(Call<RCCJsonModel> call, Response<RCCJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" RCC Resp-",response.body().toString());
                    // The success tag here has a leading space that the failure tag below lacks.
                    rccJsonModelMutableLiveData.setValue(response.body());
                } else {
                    rccJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RCCJsonModel> call, Throwable t) {
                rccJsonModelMutableLiveData.setValue(null);
                Log.d("RCC- Resp-","Error");

            }
        });

        return rccJsonModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.GetAccountDataRCCRest and yields an RCCJsonModel. Its
     * log lines cannot be told apart from those of the other two methods returning RCCJsonModel.
     */
    public LiveData<RCCJsonModel> GetAccountDataRCCRest(String jsonData){
        final MutableLiveData<RCCJsonModel> rccJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetAccountDataRCCRest(body).enqueue(new Callback<RCCJsonModel>() {
            @Override
            public void onResponse(Call<RCCJsonModel> call, Response<RCCJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" RCC Resp-",response.body().toString());
                    rccJsonModelMutableLiveData.setValue(response.body());
                } else {
                    rccJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RCCJsonModel> call, Throwable t) {
                rccJsonModelMutableLiveData.setValue(null);
                Log.d("RCC- Resp-","Error");

            }
        });

        return rccJsonModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.SubmitRCCRest and yields an RCCJsonModel, the same model
     * the two RCC queries above return.
     */
    public LiveData<RCCJsonModel> SubmitRCCRestLiveData(String jsonData){
        final MutableLiveData<RCCJsonModel> rccJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.SubmitRCCRest(body).enqueue(new Callback<RCCJsonModel>() {
            @Override
            public void onResponse(Call<RCCJsonModel> call, Response<RCCJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" RCC Resp-",response.body().toString());
                    rccJsonModelMutableLiveData.setValue(response.body());
                } else {
                    rccJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RCCJsonModel> call, Throwable t) {
                // As in the other methods, a failed submission becomes null without the Throwable,
                // so the cause is not kept for the caller.
                rccJsonModelMutableLiveData.setValue(null);
                Log.d("RCC- Resp-","Error");

            }
        });

        return rccJsonModelMutableLiveData;
    }





    /**
     * Unlike the other methods, this logs only a fixed word and never the body. Callers must
     * handle a null token on failure or when the response has no body.
     */
    public LiveData<GetTokenDataModel> GetTokenService(String jsonData){
        // Sends the string through apiRequest.TokenReq and yields a GetTokenDataModel. This method
        // does not store the token; keeping and passing it to later requests is up to the
        // observer.
        final MutableLiveData<GetTokenDataModel> tokenDataModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.TokenReq(body).enqueue(new Callback<GetTokenDataModel>() {
            @Override
            public void onResponse(Call<GetTokenDataModel> call, Response<GetTokenDataModel> response) {
                if (response.body() != null) {
                    // model.toString is never called here, so whatever the token model holds stays
                    // out of logcat.
                    Log.d(" Token Resp-","Received");
                    tokenDataModelMutableLiveData.setValue(response.body());
                } else {
                    tokenDataModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<GetTokenDataModel> call, Throwable t) {
                tokenDataModelMutableLiveData.setValue(null);
                Log.d("Token- Resp-","Error");

            }
        });

        return tokenDataModelMutableLiveData;
    }

    /**
     * Sends the string through apiRequest.GetPremiseDetailsOC and yields OwnerChangeDataModels. It
     * is the only method in this class that logs the failure cause.
     */
    public LiveData<OwnerChangeDataModels> GetPremiseDetailsOC(String jsonData){
        final MutableLiveData<OwnerChangeDataModels> ownerChangeDataModelsMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetPremiseDetailsOC(body).enqueue(new Callback<OwnerChangeDataModels>() {
            @Override
            public void onResponse(Call<OwnerChangeDataModels> call, Response<OwnerChangeDataModels> response) {
                if (response.body() != null) {
                    Log.d("getPrmDtls Resp-",response.body().toString());
                    ownerChangeDataModelsMutableLiveData.setValue(response.body());
                } else {
                    ownerChangeDataModelsMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<OwnerChangeDataModels> call, Throwable t) {
                ownerChangeDataModelsMutableLiveData.setValue(null);
                // Throwable.toString gives the exception class name followed by its message, so
                // for example a timeout or a JSON parse error can be told apart in logcat.
                Log.d("getPrmDtls Error-",t.toString());

            }
        });

        return ownerChangeDataModelsMutableLiveData;
    }

    /**
     * Sends the string through apiRequest.setCustomerDetailsOC and yields a RestResponseModel,
     * with success and failure logged under separate setCustomerOC tags.
     */
    public LiveData<RestResponseModel> setCustomerDetailsOC(String jsonData){
        final MutableLiveData<RestResponseModel> restResponseModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setCustomerDetailsOC(body).enqueue(new Callback<RestResponseModel>() {
            @Override
            public void onResponse(Call<RestResponseModel> call, Response<RestResponseModel> response) {
                if (response.body() != null) {
                    Log.d(" setCustomerOC Resp-",response.body().toString());
                    restResponseModelMutableLiveData.setValue(response.body());
                } else {
                    restResponseModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<RestResponseModel> call, Throwable t) {
                restResponseModelMutableLiveData.setValue(null);
                Log.d("setCustomerOC- Resp-","Error");

            }
        });

        return restResponseModelMutableLiveData;
    }

    /**
     * Sends the string through apiRequest.setValidatePremiseMT and yields an MTTJsonModel. Its
     * failure is logged under the setCustomerOC failure tag, as are the failures of the other two
     * MTTJsonModel methods.
     */
    public LiveData<MTTJsonModel> setValidatePremiseMT(String jsonData){
        final MutableLiveData<MTTJsonModel> mttJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setValidatePremiseMT(body).enqueue(new Callback<MTTJsonModel>() {
            @Override
            public void onResponse(Call<MTTJsonModel> call, Response<MTTJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" premiseMT Resp-",response.body().toString());
                    // The model is set only when Retrofit parsed a body; an empty or non-2xx reply
                    // falls to the null branch below.
                    mttJsonModelMutableLiveData.setValue(response.body());
                } else {
                    mttJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MTTJsonModel> call, Throwable t) {
                mttJsonModelMutableLiveData.setValue(null);
                Log.d("setCustomerOC- Resp-","Error");

            }
        });

        return mttJsonModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.GetTempReferenceNumber and yields an MTTJsonModel. It is
     * sent only when the caller calls this method; nothing in this class links it to the other
     * MTTJsonModel calls.
     */
    public LiveData<MTTJsonModel> GetTempReferenceNumber(String jsonData){
        final MutableLiveData<MTTJsonModel> mttJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.GetTempReferenceNumber(body).enqueue(new Callback<MTTJsonModel>() {
            @Override
            public void onResponse(Call<MTTJsonModel> call, Response<MTTJsonModel> response) {
                if (response.body() != null) {
                    // Logs the parsed reply under "GetREF"; the failure path below uses a tag that
                    // does not match it.
                    Log.d(" GetREF Resp-",response.body().toString());
                    mttJsonModelMutableLiveData.setValue(response.body());
                } else {
                    mttJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MTTJsonModel> call, Throwable t) {
                mttJsonModelMutableLiveData.setValue(null);
                Log.d("setCustomerOC- Resp-","Error");

            }
        });

        return mttJsonModelMutableLiveData;
    }


    /**
     * Sends the string through apiRequest.setSubmitMT and yields an MTTJsonModel. Each call sends
     * a new request, so repeated taps submit repeatedly unless the caller guards against it.
     */
    public LiveData<MTTJsonModel> setSubmitMT(String jsonData){
        final MutableLiveData<MTTJsonModel> mttJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setSubmitMT(body).enqueue(new Callback<MTTJsonModel>() {
            @Override
            public void onResponse(Call<MTTJsonModel> call, Response<MTTJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" setSubmitMT Resp-",response.body().toString());
                    mttJsonModelMutableLiveData.setValue(response.body());
                } else {
                    mttJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MTTJsonModel> call, Throwable t) {
                mttJsonModelMutableLiveData.setValue(null);
                Log.d("setCustomerOC- Resp-","Error");

            }
        });

        return mttJsonModelMutableLiveData;
    }

    /**
     * Sends the string through apiRequest.validatePremiseSS and yields an SSJsonModel. The
     * validateSS tags used here are also used by setShiftingDataSS, setBPListDetails,
     * setTrnsfrBpToUaePass and changeBPRequest.
     */
    public LiveData<SSJsonModel> validatePremiseSS(String jsonData){
        final MutableLiveData<SSJsonModel> ssJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.validatePremiseSS(body).enqueue(new Callback<SSJsonModel>() {
            @Override
            public void onResponse(Call<SSJsonModel> call, Response<SSJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" validateSS Resp-",response.body().toString());
                    ssJsonModelMutableLiveData.setValue(response.body());
                } else {
                    ssJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SSJsonModel> call, Throwable t) {
                // Null here reaches observers as onChanged(null), so they must check for null
                // before reading any field.
                ssJsonModelMutableLiveData.setValue(null);
                Log.d("validateSS- Resp-","Error");

            }
        });

        return ssJsonModelMutableLiveData;
    }




    /**
     * Sends the string through apiRequest.setShiftingDataSS and yields an SSJsonModel, the same
     * result type as validatePremiseSS.
     */
    public LiveData<SSJsonModel> setShiftingDataSS(String jsonData){
        final MutableLiveData<SSJsonModel> ssJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setShiftingDataSS(body).enqueue(new Callback<SSJsonModel>() {
            @Override
            public void onResponse(Call<SSJsonModel> call, Response<SSJsonModel> response) {
                if (response.body() != null) {
                    // Logged under the validateSS tag, so in logcat these lines look the same as
                    // the validation replies.
                    Log.d(" validateSS Resp-",response.body().toString());
                    ssJsonModelMutableLiveData.setValue(response.body());
                } else {
                    ssJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SSJsonModel> call, Throwable t) {
                ssJsonModelMutableLiveData.setValue(null);
                Log.d("validateSS- Resp-","Error");

            }
        });

        return ssJsonModelMutableLiveData;
    }




    /**
     * Sends the string through apiRequest.setBPListDetails and yields a BpListDataModel, the same
     * result type as changeBPRequest.
     */
    public LiveData<BpListDataModel> setBPListDetails(String jsonData){
        final MutableLiveData<BpListDataModel> bpListDataModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setBPListDetails(body).enqueue(new Callback<BpListDataModel>() {
            @Override
            public void onResponse(Call<BpListDataModel> call, Response<BpListDataModel> response) {
                if (response.body() != null) {
                    Log.d(" validateSS Resp-",response.body().toString());
                    // The parsed list is logged through the model's toString before observers are
                    // notified.
                    bpListDataModelMutableLiveData.setValue(response.body());
                } else {
                    bpListDataModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<BpListDataModel> call, Throwable t) {
                bpListDataModelMutableLiveData.setValue(null);
                Log.d("validateSS- Resp-","Error");

            }
        });

        return bpListDataModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.setTrnsfrBpToUaePass and yields a CommonJsonModel, the
     * same result type as lnkBPReq.
     */
    public LiveData<CommonJsonModel> setTrnsfrBpToUaePass(String jsonData){
        final MutableLiveData<CommonJsonModel> commonJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.setTrnsfrBpToUaePass(body).enqueue(new Callback<CommonJsonModel>() {
            @Override
            public void onResponse(Call<CommonJsonModel> call, Response<CommonJsonModel> response) {
                if (response.body() != null) {
                    Log.d(" validateSS Resp-",response.body().toString());
                    commonJsonModelMutableLiveData.setValue(response.body());
                } else {
                    commonJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CommonJsonModel> call, Throwable t) {
                // Failure sets null, which an observer sees as onChanged(null), the same signal it
                // gets for a reply without a body.
                commonJsonModelMutableLiveData.setValue(null);
                Log.d("validateSS- Resp-","Error");

            }
        });

        return commonJsonModelMutableLiveData;
    }



    /**
     * Sends the string through apiRequest.changeBPRequest and yields a BpListDataModel, the type
     * setBPListDetails also returns. An observer can therefore read the updated list straight from
     * this reply.
     */
    public LiveData<BpListDataModel> changeBPRequest(String jsonData){
        final MutableLiveData<BpListDataModel> bpListDataModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.changeBPRequest(body).enqueue(new Callback<BpListDataModel>() {
            @Override
            public void onResponse(Call<BpListDataModel> call, Response<BpListDataModel> response) {
                if (response.body() != null) {
                    Log.d(" validateSS Resp-",response.body().toString());
                    bpListDataModelMutableLiveData.setValue(response.body());
                } else {
                    bpListDataModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<BpListDataModel> call, Throwable t) {
                bpListDataModelMutableLiveData.setValue(null);
                Log.d("validateSS- Resp-","Error");

            }
        });

        return bpListDataModelMutableLiveData;
    }




    /**
     * Sent through apiRequest.LnkBPReq. Result is CommonJsonModel; null on failure or for a
     * response without a body.
     */
    public LiveData<CommonJsonModel> lnkBPReq(String jsonData){
        // The result holder is local to this call, so each use of lnkBPReq gives a separate
        // LiveData with its own single result.
        final MutableLiveData<CommonJsonModel> commonJsonModelMutableLiveData = new MutableLiveData<>();
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), jsonData.toString());

        apiRequest.LnkBPReq(body).enqueue(new Callback<CommonJsonModel>() {
            @Override
            public void onResponse(Call<CommonJsonModel> call, Response<CommonJsonModel> response) {
                if (response.body() != null) {
                    // The parsed body is logged through its toString, and the failure path below
                    // uses the same tag.
                    Log.d("OTPEmailRequest-",response.body().toString());
                    commonJsonModelMutableLiveData.setValue(response.body());
                } else {
                    commonJsonModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CommonJsonModel> call, Throwable t) {
                commonJsonModelMutableLiveData.setValue(null);
                Log.d("OTPEmailRequest-","Error");

            }
        });

        return commonJsonModelMutableLiveData;
    }







}
