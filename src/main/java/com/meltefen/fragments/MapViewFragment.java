/*
 * Shows the shared location list as markers on a map and turns a tap in a marker's info window
 * into directions. onCreateView hands the map view its lifecycle and asks for the map
 * asynchronously; onMapReady stores it in gMap, installs the info window adapter with this
 * fragment as its listener, then draws. gMap stays null until then, so earlier onRefresh calls
 * draw nothing. The map view gets the fragment's resume, pause, low-memory and destroy calls
 * passed on to it.
 */
package com.meltefen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.adapters.MarkerInfoWindowAdapter;
import com.meltefen.api.model.LocationList;
import com.meltefen.databinding.FragmentMapViewBinding;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocationNaviHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map tab of FindLocationFragment: one marker per entry of the shared
 * FindLocationFragment.locationList. onRefresh redraws them once the map is ready.
 */
public class MapViewFragment extends Fragment implements OnMapReadyCallback, MarkerInfoWindowAdapter.OnClickListener {

    FragmentMapViewBinding binding;
    GoogleMap gMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapViewBinding.inflate(inflater, container, false);
        // The map view must be given the fragment's lifecycle calls itself, starting with this
        // one.
        binding.map.onCreate(savedInstanceState);
        // onMapReady comes later; until then gMap is null.
        binding.map.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The adapter sends a tap on a marker's window back to onCarClick.
        MarkerInfoWindowAdapter markerInfoWindowAdapter = new MarkerInfoWindowAdapter(getActivity());
        markerInfoWindowAdapter.setOnClickListener(this);
        gMap.setInfoWindowAdapter(markerInfoWindowAdapter);
        // Draws a list that arrived before the map did.
        onRefresh();
    }

    /**
     * Nothing is drawn until both the map and the list exist. The camera centres on the first
     * location at zoom level 10.
     */
    public void onRefresh() {
        if (gMap == null || FindLocationFragment.locationList == null) {
            return;
        }
        // Removes the previous markers so that a second refresh does not duplicate them.
        gMap.clear();
        // Any stored language other than "en" titles the markers with MainArea2.
        boolean isEnglish = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en");
        for (LocationList location : FindLocationFragment.locationList) {
            // Coordinates arrive as strings; one that is not a number makes parseDouble throw.
            LatLng position = new LatLng(Double.parseDouble(location.Latitude), Double.parseDouble(location.Longitude));
            // The info window adapter reads the LocationList back from the marker's tag.
            gMap.addMarker(new MarkerOptions().position(position)
                    .title(isEnglish ? location.MainArea1 : location.MainArea2)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_map2))).setTag(location);
        }
        // An empty list leaves the camera where it was.
        if (!FindLocationFragment.locationList.isEmpty()) {
            LocationList first = FindLocationFragment.locationList.get(0);
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(first.Latitude), Double.parseDouble(first.Longitude)), 10));
        }
    }

    /**
     * Opens directions to the marker's position.
     */
    @Override
    public void onCarClick(LatLng latLng) {
        // The destination is "latitude,longitude", e.g. 25.2 and 55.3 give "25.2,55.3".
        LocationNaviHelper.openNavigation(getActivity(), latLng.latitude + "," + latLng.longitude);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.map.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is created in onCreateView, so it is destroyed with the fragment's view.
        binding.map.onDestroy();
    }
}
