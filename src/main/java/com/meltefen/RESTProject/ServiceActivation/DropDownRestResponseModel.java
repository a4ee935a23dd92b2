/*
 * Sends drop-down and file-list requests through a RestServicesRepository and keeps each reply
 * stream in a LiveData field for the screen to read back. Three request methods share
 * customerTypeLiveData. Whichever of them ran last decides what both getDropDownResponseLiveData()
 * and getOtherDropDownResponseLiveData() return.
 */
package com.meltefen.RESTProject.ServiceActivation;

import android.app.Application;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;

import com.meltefen.RESTProject.DataModels.BaseViewModel;
import com.meltefen.RESTProject.DataModels.CategoryTypeModel;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.DataModels.SubCategoryTypeModel;
import com.meltefen.RESTProject.Repository.RestServicesRepository;
import com.meltefen.utils.Common;

public class DropDownRestResponseModel extends BaseViewModel {

    /**
     * Written by getDropDownResponseLiveData(String), getFileListResponseLiveData and
     * getOtherFileListResponseLiveData; each call replaces the previous stream.
     */
    private LiveData<CustomerTypeDataModel> customerTypeLiveData;
    private LiveData<CategoryTypeModel> categoryTypeLiveData;
    private LiveData<SubCategoryTypeModel> subCategoryTypeLiveData;

    Observer mObserver = new Observer();
    private RestServicesRepository saRepository;

    public DropDownRestResponseModel(Application application) {
        super(application);
        saRepository = new RestServicesRepository(getApplication());
    }

    /**
     * The no-argument overload only reads, while the overload taking a String sends the request.
     * Returns null until one of the three writers runs.
     */
    public LiveData<CustomerTypeDataModel> getDropDownResponseLiveData() {
        return customerTypeLiveData;
    }
    public LiveData<CategoryTypeModel> getCategoryDropDownResponseLiveData() {
        return categoryTypeLiveData;
    }

    public LiveData<SubCategoryTypeModel> getDropDownResponseSubCategoryLiveData() {
        return subCategoryTypeLiveData;
    }

    public void getDropDownResponseLiveData(String jsonObject) {
        Log.d("DropDwn Req- ", jsonObject.toString());
        customerTypeLiveData = saRepository.dropDownRequest(jsonObject.toString());
    }

    public void getFileListResponseLiveData(String jsonObject) {
        Log.d("FileList Req- ", jsonObject.toString());
        // Sets the shared flag in Common before the request. No method here resets it, so it stays
        // "1" for later plain drop-down requests too.
        Common.fromFileList = "1";
        customerTypeLiveData = saRepository.fileListRequest(jsonObject.toString());
    }

    public void getDropDownResponseCategoryLiveData(String jsonObject) {
        Log.d("DropDwn Req- ", jsonObject.toString());
        categoryTypeLiveData = saRepository.dropDownRequestCategory(jsonObject.toString());
    }

    /**
     * Has the same name as the getter above but sends a request and replaces
     * subCategoryTypeLiveData, so observe the getter's result only after this call.
     */
    public void getDropDownResponseSubCategoryLiveData(String jsonObject) {
        Log.d("DropDwn Req- ", jsonObject.toString());
        subCategoryTypeLiveData = saRepository.dropDownRequestSubCategory(jsonObject.toString());
    }

    public Observer getObserver() {
        return mObserver;
    }


    /**
     * Empty BaseObservable; getObserver returns the instance made at construction.
     */
    public static class Observer extends BaseObservable {
    }

    public void getOtherFileListResponseLiveData(String jsonObject) {
        Log.d("FileList Req- ", jsonObject.toString());
        Common.fromFileList = "1";
        customerTypeLiveData = saRepository.otherFileListRequest(jsonObject.toString());
    }

    /**
     * Reads the same field as getDropDownResponseLiveData() and differs from it only in name.
     */
    public LiveData<CustomerTypeDataModel> getOtherDropDownResponseLiveData() {
        return customerTypeLiveData;
    }
}
