package com.meltefen.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meltefen.api.model.ContactList;

/**
 * Opens turn-by-turn directions to a contact centre in the device's maps app.
 */
public class LocationNaviHelper {

    /**
     * Huawei devices get the Huawei maps link, or its app-market page when that app is missing.
     * Every other device gets a Google Maps directions link.
     */
    public static void openNavigation(Activity activity, ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo contactInfo) {
        openNavigation(activity, contactInfo.getLatitude() + "," + contactInfo.getLongitude());
    }

    /** The same, to a "latitude,longitude" destination. */
    public static void openNavigation(Activity activity, String destination) {
        if (Utils.isHuaweiDevice()) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mapapp://navigation?saddr=&daddr=" + destination + "&language=en&type=drive")));
            } catch (Exception e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.huawei.maps.app")));
            }
        } else {
            Uri.Builder direcs = new Uri.Builder().scheme("https").authority("www.google.com")
                    .appendPath("maps").appendPath("dir").appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", destination);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, direcs.build()));
        }
    }
}
