/*
 * Holds the state for an account-validation screen. Requests go out through one
 * RestServicesRepository, and each reply stream is kept in a LiveData field that the screen reads
 * back through a getter. Each request method replaces its LiveData field, so a caller must read
 * the getter after triggering the request to observe the new stream. The nested Observer is a
 * BaseObservable holding strings and a progress flag for data binding, and one instance lives as
 * long as the view model.
 */
package com.meltefen.RESTProject.ServiceActivation;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.meltefen.RESTProject.DataModels.AccountValidateGetModel;
import com.meltefen.RESTProject.DataModels.BaseViewModel;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.DataModels.EmiratesDataModel;
import com.meltefen.RESTProject.Repository.RestServicesRepository;
import com.meltefen.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountValidateViewModel extends BaseViewModel {
    /**
     * Null until doGetSAApplicationView runs. Each call stores the LiveData the repository
     * returns, so observers should be attached to what the getter returns after that call.
     */
    private LiveData<AccountValidateGetModel> getSAApplicationLiveData;
    /**
     * Only filled through setCustomerTypeLiveData; no method in this class requests it.
     */
    private LiveData<CustomerTypeDataModel> customerTypeLiveData;
    /**
     * Set by dropDownRequestEmirates or directly through setEmirateLiveData; whichever runs later
     * wins.
     */
    private LiveData<EmiratesDataModel> emirateLiveData;
    /**
     * Created once per view model, so every binding that reads getObserver sees the same field
     * values.
     */
    Observer mObserver = new Observer();
    private RestServicesRepository saRepository;
    public AccountValidateViewModel(Application application) {
        super(application);
         saRepository = new RestServicesRepository(getApplication());
    }

    public Observer getObserver() {
        return mObserver;
    }

    /**
     * Returns null before the first doGetSAApplicationView call.
     */
    public LiveData<AccountValidateGetModel> getGeSAApplicationLiveData() {
        return getSAApplicationLiveData;
    }

    /**
     * Logs the request body and passes it to the repository unchanged, since toString on a String
     * returns itself. A null argument throws before any request is made.
     */
    public void doGetSAApplicationView(String jsonObject) {
        Log.d("SAValidate Req", jsonObject.toString());
        getSAApplicationLiveData = saRepository.doGetApplicationView(jsonObject.toString());
    }

    public LiveData<EmiratesDataModel> getEmirateLiveData() {
        return emirateLiveData;
    }

    public void setEmirateLiveData(LiveData<EmiratesDataModel> emirateLiveData) {
        this.emirateLiveData = emirateLiveData;
    }

    public void setCustomerTypeLiveData(LiveData<CustomerTypeDataModel> customerTypeLiveData) {
        this.customerTypeLiveData = customerTypeLiveData;
    }

    public LiveData<CustomerTypeDataModel> getCustomerTypeLiveData() {
        return customerTypeLiveData;
    }

    /**
     * Builds the body {DropDownType, areaCode, LanguageId} and passes every value through
     * Utils.encryptToAESString first; only DropDownType gets a non-empty input, the fixed word
     * EMIRATES.
     */
    public void dropDownRequestEmirates(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("DropDownType", Utils.encryptToAESString("EMIRATES"));
            obj.put("areaCode", Utils.encryptToAESString(""));
            obj.put("LanguageId", Utils.encryptToAESString(""));
            // If building the JSON throws, the catch discards the error and emirateLiveData keeps
            // its earlier value, which may be null.
            emirateLiveData = saRepository.dropDownRequestEmirates(obj.toString());
        } catch (JSONException e) {
        }

    }


    /**
     * Its String fields start null and change only through the setters, which raise no change
     * notification themselves.
     */
    public static class Observer extends BaseObservable {

        /**
         * Unlike the String fields, the ObservableBoolean notifies its bindings whenever its value
         * is set.
         */
        public ObservableBoolean accountValidateProgress = new ObservableBoolean();
        String RESCODE;
        String RESMSG;
        String IDType;
        String PremiseID;
        String ARFirstName;
        String ARLastName;
        String ARFullName;
        String ENFirstName;
        String ENLastName;
        String IDNumber;
        String DOB;
        String Nationality;
        String Gender;
        String PrefLang;
        String Title;

        public Observer() {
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

        public String getIDType() {
            return IDType;
        }

        public void setIDType(String IDType) {
            this.IDType = IDType;
        }

        public String getPremiseID() {
            return PremiseID;
        }

        public void setPremiseID(String premiseID) {
            PremiseID = premiseID;
        }

        public String getARFirstName() {
            return ARFirstName;
        }

        public void setARFirstName(String ARFirstName) {
            this.ARFirstName = ARFirstName;
        }

        public String getARLastName() {
            return ARLastName;
        }

        public void setARLastName(String ARLastName) {
            this.ARLastName = ARLastName;
        }

        public String getARFullName() {
            return ARFullName;
        }

        public void setARFullName(String ARFullName) {
            this.ARFullName = ARFullName;
        }

        public String getENFirstName() {
            return ENFirstName;
        }

        public void setENFirstName(String ENFirstName) {
            this.ENFirstName = ENFirstName;
        }

        public String getENLastName() {
            return ENLastName;
        }

        public void setENLastName(String ENLastName) {
            this.ENLastName = ENLastName;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String nationality) {
            Nationality = nationality;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getPrefLang() {
            return PrefLang;
        }

        public void setPrefLang(String PrefLang) {
            this.PrefLang = PrefLang;
        }

        public String getTitle() { return Title; }

        public void setTitle(String title) { Title = title; }


        public ObservableBoolean getAccountValidateProgress() {
            return accountValidateProgress;
        }

        /**
         * Replaces the flag object; anything already holding the old instance keeps that object.
         */
        public void setAccountValidateProgress(ObservableBoolean accountValidateProgress) {
            this.accountValidateProgress = accountValidateProgress;
        }

        /**
         * Returns the same instance as getAccountValidateProgress, so a value set under either
         * name is seen through both.
         */
        public ObservableBoolean getSAValidateProgress() {
            return accountValidateProgress;
        }

        /**
         * True hides the view with GONE, and false shows it. A null Boolean throws on unboxing.
         */
        public void setVisibility(View view, Boolean hidden) {
            if (hidden) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
