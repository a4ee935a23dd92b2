/*
 * Picks a numeric language id for view models from the stored language code. The code "en" maps to
 * "1" and "ar" maps to "2". Any other value, including a missing one, keeps the default "1".
 */
package com.meltefen.RESTProject.DataModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.meltefen.utils.Common;

public class BaseViewModel extends AndroidViewModel {
    /**
     * Subclasses can override the choice made in the constructor through setLanguageID.
     */
    String languageID="1";

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }

    public BaseViewModel(Application application) {
        super(application);

        String mLanguageCode=Common.getDataFromPref(Common.languageIdentifier,getApplication());
        if(mLanguageCode!=null && mLanguageCode.equals("en"))
        {
            languageID="1";
        }
        else if(mLanguageCode!=null && mLanguageCode.equals("ar"))
        {
            languageID="2";
        }

    }

}
