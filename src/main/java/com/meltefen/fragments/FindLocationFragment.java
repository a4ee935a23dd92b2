/*
 * Shows service locations on a map tab and a list tab, filtered by a location type and a region
 * code. onCreateView builds the pager and the three type buttons, starts a last-known-location
 * lookup and taps the first type button, which sends the first request. Every request goes through
 * getAllLocationList, and its SOAP reply returns to onTaskComplete or onTaskFailure through the
 * TaskCompleted interface. A successful reply is stored in the static locationList, given
 * distances from the device when its location is known, and pushed to both child fragments. The
 * type buttons, the search menus and the geocoded location all read and write the shared
 * emiratesID, tempEmiratesID and isAll fields.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.LocationSectionPagerAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.LocationList;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParserException;

public class FindLocationFragment extends Fragment implements TaskCompleted, View.OnClickListener {

    MapViewFragment mapFragment;
    ListViewFragment listFragment;
    /**
     * Region code sent with each request; "0" is what the first search menu's first option and
     * every geocoding branch set.
     */
    String emiratesID = "0";
    /**
     * Fallback region used by the second and third type buttons while emiratesID is still "0"; the
     * geocoder overwrites it from the device's admin area.
     */
    String tempEmiratesID = "1";
    /**
     * Static, so every instance of this fragment shares one list; onTaskComplete clears and
     * replaces it on each successful reply.
     */
    public static List<LocationList> locationList;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * True until the first search menu is opened, and set back to true only by that menu's first
     * option; while true, the first type button resets emiratesID to "0".
     */
    Boolean isAll = true;
    /**
     * Stays null until the location lookup succeeds, and distances are only computed once it is
     * set.
     */
    Location currentLocation;

    TextView fewa_office_btn, mbme_pay_btn, nt_btn;
    /**
     * Type code sent as TPayType: "1", "2" or "3", matching the three buttons in onClick.
     */
    String locationType = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_find_location, container,
                false);
        // Common.selectedLocationType is static and mirrors locationType; onClick keeps the two in
        // step.
        Common.selectedLocationType = "1";
        TextView titleText = view.findViewById(R.id.title_text);
        titleText.setText(R.string.LOCATION);
        ImageView leftButton = view.findViewById(R.id.left_button);

        // Logged-out users get the tinted logo with a start margin in the left button; logged-in
        // users get the menu icon.
        if(!Common.isLogin) {
            leftButton.setImageResource(R.drawable.ic_logo);
            leftButton.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftButton
                    .getLayoutParams();
            layoutParams.setMargins(getResources()
                    .getDimensionPixelOffset(R.dimen.margin_large), 0, 0, 0);
            leftButton.setLayoutParams(layoutParams);
            ImageViewCompat.setImageTintList(leftButton, ColorStateList
                    .valueOf(Color.WHITE));
            ImageView left_logo = view.findViewById(R.id.left_button);
            left_logo.setVisibility(View.INVISIBLE);
        } else{
            leftButton.setImageResource(R.drawable.ic_menu);
            ImageView left_logo = view.findViewById(R.id.left_logo);
            left_logo.setVisibility(View.INVISIBLE);
        }

        ImageView searchBtn = view.findViewById(R.id.right_button2);
        searchBtn .setImageResource(R.drawable.ic_search);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });

        TabLayout tabLayout = view.findViewById(R.id.location_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.location_view_pager);

        // The order of this list sets tab order: index 0 is the map and index 1 is the list,
        // matching the custom titles set below.
        List fragmentList = new Vector();

        mapFragment = new MapViewFragment();
        listFragment = new ListViewFragment();

        fragmentList.add(mapFragment);
        fragmentList.add(listFragment);

        LocationSectionPagerAdapter adapter =
                new LocationSectionPagerAdapter (getChildFragmentManager(), fragmentList, getContext());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1)
        // below return tabs only after this call.
        tabLayout.setupWithViewPager(viewPager);

        TextView tabTitle = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_top, null);
        tabTitle.setText(R.string.MAP_VIEW);
        tabLayout.getTabAt(0).setCustomView(tabTitle);

        TextView tabTitle2 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_top, null);
        tabTitle2.setText(R.string.LIST_VIEW);
        tabLayout.getTabAt(1).setCustomView(tabTitle2);

        fewa_office_btn = view.findViewById(R.id.fewa_office_btn);
        mbme_pay_btn = view.findViewById(R.id.mbme_pay_btn);
        nt_btn = view.findViewById(R.id.nt_btn);

        fewa_office_btn.setOnClickListener(this);
        mbme_pay_btn.setOnClickListener(this);
        nt_btn.setOnClickListener(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        // The lookup is asynchronous; when it succeeds it sends its own request, so it can follow
        // the one sent by the performClick below.
        getCurrentLocation();

        // Runs onClick for the first type button, which sets type "1", sends the first request
        // with region "0" (isAll starts true) and marks that button selected.
        fewa_office_btn.performClick();

        return view;
    }

    @Override
    public void onResume(){

        super.onResume();

    }

    /**
     * Opens a region menu whose entries depend on the current type; picking an entry stores its
     * region code and sends a new request with the current type.
     */
    public void onSearchClick(View v) {
        DroppyMenuPopup.Builder droppyBuilder;
        // For type "1" the menu has an "all" entry, so opening it clears isAll until that entry is
        // picked.
        if(locationType.equals("1")){
            isAll = false;
            droppyBuilder = new DroppyMenuPopup.Builder(getContext(), v);
            droppyBuilder.fromMenu(R.menu.location_fewa_offices)
                    .triggerOnAnchorClick(false)
                    .setPopupAnimation(new DroppyFadeInAnimation())
                    .addSeparator()
                    .setXOffset(getResources().getDimensionPixelOffset(R.dimen.margin_xx_large))
                    .setOnClick(new DroppyClickCallbackInterface() {
                        @Override
                        public void call(View v, int id) {
                            // option1 maps to "0" and restores isAll; option2 to option10 map to
                            // "1" to "9". An id that matches none leaves emiratesID unchanged, but
                            // the request is still sent.
                            if(id == R.id.option1) {
                                emiratesID = "0";
                                isAll = true;
                            }
                            else if(id == R.id.option2) emiratesID = "1";
                            else if(id == R.id.option3) emiratesID = "2";
                            else if(id == R.id.option4) emiratesID = "3";
                            // The second chain is checked for every id, but each id matches at
                            // most one branch, so the result is the same as one chain.
                            if(id == R.id.option5) emiratesID = "4";
                            else if(id == R.id.option6) emiratesID = "5";
                            else if(id == R.id.option7) emiratesID = "6";
                            else if(id == R.id.option8) emiratesID = "7";
                            else if(id == R.id.option9) emiratesID = "8";
                            else if(id == R.id.option10) emiratesID = "9";

                            getAllLocationList(emiratesID, locationType);

                        }
                    }).build().show();
        } else {
            droppyBuilder = new DroppyMenuPopup.Builder(getContext(), v);
            droppyBuilder.fromMenu(R.menu.location)
                    .triggerOnAnchorClick(false)
                    .setPopupAnimation(new DroppyFadeInAnimation())
                    .addSeparator()
                    .setXOffset(getResources().getDimensionPixelOffset(R.dimen.margin_xx_large))
                    .setOnClick(new DroppyClickCallbackInterface() {
                        @Override
                        public void call(View v, int id) {
                            // This menu has no "0" entry: option1 to option9 map to "1" to "9", so
                            // a specific region is always chosen here.
                            if(id == R.id.option1) emiratesID = "1";
                            else if(id == R.id.option2) emiratesID = "2";
                            else if(id == R.id.option3) emiratesID = "3";
                            else if(id == R.id.option4) emiratesID = "4";
                            if(id == R.id.option5) emiratesID = "5";
                            else if(id == R.id.option6) emiratesID = "6";
                            else if(id == R.id.option7) emiratesID = "7";
                            else if(id == R.id.option8) emiratesID = "8";
                            else if(id == R.id.option9) emiratesID = "9";

                            getAllLocationList(emiratesID, locationType);

                        }
                    }).build().show();
        }
    }

    /**
     * Without fine-location permission, asks for it and stops; onRequestPermissionsResult calls
     * this again once it is granted. With permission, reads the last known fix, geocodes it to
     * pick tempEmiratesID, and sends a request.
     */
    public void getCurrentLocation()
    {

        if ((ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        else
        {

            ProgressManager.showProgress(getContext());
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                currentLocation = location;
                                Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
                                List<Address> addresses;

                                try {
                                    // Asks for at most one address; its admin area is the only
                                    // field used.
                                    addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                    if (addresses != null && addresses.size() > 0)
                                    {
                                        // Matches lower-cased admin area names as returned for
                                        // Locale.getDefault(). Other spellings and a missing admin
                                        // area fall to the default branch. Every branch resets
                                        // emiratesID to "0", overriding any earlier menu choice.
                                        switch (String.valueOf(addresses.get(0).getAdminArea()).toLowerCase()) {
                                            case "dubai":
                                                emiratesID = "0";
                                                tempEmiratesID = "7";
                                                break;
                                            case "abu dhabi":
                                                emiratesID = "0";
                                                tempEmiratesID = "8";
                                                break;
                                            case "ras al-khaimah":
                                                emiratesID = "0";
                                                tempEmiratesID = "2";
                                                break;
                                            case "fujairah":
                                                emiratesID = "0";
                                                tempEmiratesID = "4";
                                                break;
                                            case "umm al-quwain":
                                                emiratesID = "0";
                                                tempEmiratesID = "6";
                                                break;
                                            case "sharjah":
                                                emiratesID = "0";
                                                tempEmiratesID = "2";
                                                break;
                                            case "al ain":
                                                emiratesID = "0";
                                                tempEmiratesID = "9";
                                                break;
                                            case "ajman":
                                                emiratesID = "0";
                                                tempEmiratesID = "1";
                                                break;
                                            default:
                                                emiratesID = "0";
                                                tempEmiratesID = "1";
                                                break;
                                        }
                                    }
                                    ProgressManager.dismissProgress();
                                } catch (
                                        IOException e) {
                                    // On IOException the region fields keep their earlier values
                                    // and the request below is still sent.
                                    e.printStackTrace();
                                }
                                // Sent for any non-null fix, even if geocoding found no address; a
                                // null fix or a failed lookup sends nothing and only closes the
                                // progress dialog.
                                getAllLocationList(emiratesID, locationType);
                            } else {
                                ProgressManager.dismissProgress();
                            }
                        }
                    })
                    .addOnFailureListener(getActivity(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ProgressManager.dismissProgress();
                        }
                    });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; a grant of the first requested permission is enough to
        // retry the lookup.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            getCurrentLocation();
        }

    }

    /**
     * Builds the SOAP envelope by string concatenation: the token from preferences is inserted as
     * is, while type and region pass through Utils.encryptToAESString. SOAPRequest gets this
     * fragment as its callback, so the progress shown here is closed in onTaskComplete,
     * onTaskFailure or onTokenRequestComplete.
     */
    private void getAllLocationList(String emiratesID, String locationType) {
        ProgressManager.showProgress(getContext());
        // Common.isFromSAP is static, so this reset is visible to any other code that reads it.
        Common.isFromSAP = false;
        String secureToken = Common.getDataFromPref(Common.tokenIdentifier, getContext());
        String reqData = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:MobileCordinateRequest>" +
                "<mob:valSecToken>" + secureToken + "</mob:valSecToken>" +
                "<mob:TPayType>" + Utils.encryptToAESString(locationType) + "</mob:TPayType>" +
                "<mob:TFromRegion>" + Utils.encryptToAESString(emiratesID) + "</mob:TFromRegion>" +
                "</mob:MobileCordinateRequest>" +
                Utils.commonSoapEndForColdFusion;
        SOAPRequest task;
        task = new SOAPRequest(this, Utils.mobileLocationSoapAction, reqData, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, getActivity());
        task.execute();
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // An empty reply is treated as no data: the progress closes and the current list and views
        // stay as they are.
        if(response.length() == 0) {
            ProgressManager.dismissProgress();
            return;
        }
        LocationList parseUtil = new LocationList();
        // The old list is cleared before the field is reassigned, so any code still holding the
        // previous list object sees it empty.
        if(locationList != null) locationList.clear();

        locationList = parseUtil.parseToResponseXml(response);

        if (locationList == null)
        {
            ProgressManager.dismissProgress();
        }
        else
        {
            ProgressManager.dismissProgress();
            // Child fragments are refreshed only inside this branch, that is, when a current
            // location is known.
            if(currentLocation != null) {
                for (int i = 0; i < locationList.size(); i++) {
                    if (locationList.get(i) != null) {
                        // Latitude and Longitude are strings parsed with Double.parseDouble, which
                        // throws NumberFormatException on text that is not a number; null entries
                        // are skipped.
                        double d = distance(Double.parseDouble(locationList.get(i).Latitude), Double.parseDouble(locationList.get(i).Longitude),
                                currentLocation.getLatitude(), currentLocation.getLongitude());
                        locationList.get(i).distance = d;
                    }
                }
                mapFragment.onRefresh();
                listFragment.onRefresh();
            }
        }
    }

    // Great-circle distance in kilometres
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        // Uses the spherical law of cosines, working in degrees of arc and then converting.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // The arc in degrees times 60 gives nautical miles, and times 1.1515 gives statute miles.
        // For two points one degree of latitude apart on the same meridian, the arc is 1 degree,
        // so 60 × 1.1515 = 69.09 miles.
        dist = dist * 60 * 1.1515;

        // Miles to kilometres: 69.09 × 1.609344 ≈ 111.19 km for the one-degree example.
        dist = (dist * 1.609344);

        return dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad)
    {
        return (rad * 180 / Math.PI);
    }

    @Override
    public void onTokenRequestComplete(Boolean aBoolean) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String errorCode, String type) {
        ProgressManager.dismissProgress();
        // "02" opens the logout dialog for a logged-in user and shows an alert otherwise. "98" and
        // "99" share one message, and codes not listed here only close the progress.
        if (errorCode.equals("02") && Common.isLogin) {
            logoutAlertShow(getActivity());
        } else if (errorCode.equals("02")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_02),
                    getActivity());
        } else if (errorCode.equals("01")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR2_01),
                    getActivity());
        } else if (errorCode.equals("03")) {
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.PRO_3), getActivity());
        }
        else if(errorCode.equals("98")){
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99),
                    getActivity());
        }
        else if(errorCode.equals("99")){
            Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99),
                    getActivity());
        }

    }

    @Override
    public void onClick(View view) {
        // Each type button sets the type, adjusts the region, and sends a request. The first
        // button returns to "0" unless a specific region was chosen from its menu. The other two
        // replace "0" with tempEmiratesID. For example, with a Dubai admin area tempEmiratesID is
        // "7", so the second button sends region "7" instead of "0".
        int id = view.getId();
        if (id == R.id.fewa_office_btn) {
            Common.selectedLocationType = "1";
            locationType = "1";
            if(isAll) emiratesID = "0";
            getAllLocationList(emiratesID, locationType);
        } else if (id == R.id.mbme_pay_btn) {
            Common.selectedLocationType = "2";
            locationType = "2";
            if(emiratesID.equals("0")) emiratesID = tempEmiratesID;
            getAllLocationList(emiratesID, locationType);
        } else if (id == R.id.nt_btn) {
            Common.selectedLocationType = "3";
            locationType = "3";
            if(emiratesID.equals("0")) emiratesID = tempEmiratesID;
            getAllLocationList(emiratesID, locationType);
        }
        setSelected(view);
    }

    /**
     * Clears all three buttons before selecting the tapped view, so exactly one shows as selected.
     */
    private void setSelected(View view){
        fewa_office_btn.setSelected(false);
        mbme_pay_btn.setSelected(false);
        nt_btn.setSelected(false);
        view.setSelected(true);
    }

    /**
     * A dialog that cannot be cancelled, whose single button opens LoginOldActivity and finishes
     * the hosting activity.
     */
    public void logoutAlertShow(Activity homeActivity) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(homeActivity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(homeActivity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(getActivity(), LoginOldActivity.class);
                        startActivity(i);
                        requireActivity().finish();
                    }
                });
        builder.show();
    }
}
