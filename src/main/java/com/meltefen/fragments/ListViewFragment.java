/*
 * Lists the entries of the static FindLocationFragment.locationList in a vertical RecyclerView and
 * handles the three row actions: directions, call and email. onCreateView only sets the layout
 * manager. The adapter is attached in onRefresh, which needs the view to exist and the shared list
 * to be filled. Every callback indexes that same static list by the row position it receives.
 */
package com.meltefen.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.LocationListAdapter;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

public class ListViewFragment extends Fragment implements LocationListAdapter.OnClickListener {

    RecyclerView rv_locations;
    LocationListAdapter adapter;

    public ListViewFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);

        rv_locations = view.findViewById(R.id.rv_locations);

        LinearLayoutManager lLayout = new LinearLayoutManager(getContext());
        rv_locations.setLayoutManager(lLayout);

        return view;
    }

    /**
     * Builds a new adapter over the shared list on each refresh instead of notifying an old one,
     * so whatever the list holds at this moment is shown.
     */
    public void onRefresh() {
        adapter = new LocationListAdapter(getActivity(), FindLocationFragment.locationList);
        rv_locations.setAdapter(adapter);
        adapter.setOnClickListener(this);
    }


    @Override
    public void onMapClick(int position) {

        // Latitude and longitude are kept as strings and joined with a comma in the map URIs
        // below.
        String latitude = FindLocationFragment.locationList.get(position).Latitude;
        String longitude = FindLocationFragment.locationList.get(position).Longitude;

        // When Utils.isHuaweiDevice() is true, a mapapp navigation deep link is used with the
        // destination and driving type. If starting it throws, the catch opens the store page for
        // the maps app instead.
        if (Utils.isHuaweiDevice()) {
            try {
                Uri gmmIntentUri = Uri.parse("mapapp://navigation?saddr=&daddr=" + latitude + "," + longitude +
                        "&language=en&type=drive");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            } catch (Exception e) {
                // Huawei maps not installed, open it in the app market
                Uri uri = Uri.parse("appmarket://details?id=com.huawei.maps.app");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }


        } else {

            // The empty path segment leaves a trailing slash after dir, and api=1 selects the URL
            // form of the maps service. appendQueryParameter encodes the comma, so 25.2 and 55.3
            // become destination=25.2%2C55.3.
            Uri.Builder direcs = new Uri.Builder().scheme("https").authority("www.google.com")
                    .appendPath("maps").appendPath("dir").appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", latitude + "," + longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, direcs.build());
            startActivity(mapIntent);

        }

    }

    @Override
    public void onCallClick(int position) {

        // "en" takes the English area name, MainArea1. Any other language takes MainArea2, which
        // then names the location in the call dialog.
        String location_text = Common.getDataFromPref(Common.languageIdentifier,getActivity()).equals("en") ?
                FindLocationFragment.locationList.get(position).MainArea1 :
                FindLocationFragment.locationList.get(position).MainArea2;

        callToCustomerService(FindLocationFragment.locationList.get(position).PhoneNumber, location_text);

    }

    @Override
    public void onMailClick(int position) {

        String email = FindLocationFragment.locationList.get(position).EmailAdd;
        // A null or empty address falls back to the fixed customer-service address.
        String concat_email = (email!=null && email.length() !=0) ? email : "cs@sample-utility.example";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to email apps. The body is left empty and the
        // subject is fixed.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{concat_email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry - From Sample Utility Mobile App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * With a number, the title and message name the location. Without one, the fallback number is
     * used with the generic call texts. phoneUri is final so the button lambda can capture it.
     */
    public void callToCustomerService(String phoneString, String location_text) {
        String number_message, number_title;

        // Fall back to the customer service number
        boolean noNumber = phoneString == null || phoneString.length() == 0;
        if (noNumber) phoneString = "8000000";
        final String phoneUri = "tel:" + phoneString;

        if (noNumber) {
            number_message = getString(R.string.CALL_MESSAGE);
            number_title = getString(R.string.CALL_TITLE);
        } else {
            number_message = getString(R.string.DO_YOU_WANT_CALL) + " " + location_text;
            number_title = getString(R.string.CALL) + " " + location_text;
        }

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50f)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setTitle(number_title)
                .setMessage(number_message)
                .addButton(getString(R.string.CALL), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();

                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse(phoneUri));
                    // If CALL_PHONE is not granted, the permission is requested with request code
                    // 1 and the lambda returns without placing the call. The user has to tap again
                    // after granting.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    startActivity(callIntent);
                })
                .addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> dialog.dismiss());

        builder.show();

    }

}
