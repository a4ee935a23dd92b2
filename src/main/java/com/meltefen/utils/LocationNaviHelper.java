package com.meltefen.utils;

import android.app.Activity;

import com.meltefen.api.model.ContactList;

public class LocationNaviHelper {

    public static void openNavigation(Activity activity, ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo contactInfo) {
    }
}
