/*
 * Supplies the popup content for map pins whose tag is a LocationList, showing the pin's main and
 * sub area in the saved language. getInfoWindow returns null to keep the map's default frame, so
 * getInfoContents fills only the frame's interior.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltefen.R;
import com.meltefen.api.model.LocationList;
import com.meltefen.utils.Common;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;
    OnClickListener listener;

    public MarkerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {

        // A pin without a LocationList in its tag (the contact page's office) gets the default
        // popup, which a pin with no title does not show.
        if (!(marker.getTag() instanceof LocationList)) return null;
        LocationList locationList = (LocationList) marker.getTag();


        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_map, null);

        TextView tv_mainArea = view.findViewById(R.id.tv_mainArea);
        TextView tv_subArea = view.findViewById(R.id.tv_subArea);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);

        // "en" selects the first name fields, and any other language selects the second.
        String lan = Common.getDataFromPref(Common.languageIdentifier, context);
        tv_mainArea.setText(lan.equals("en") ? locationList.MainArea1 : locationList.MainArea2);
        tv_subArea.setText(lan.equals("en") ? locationList.SubArea1 : locationList.SubArea2);

        // marker is final so this handler can read the pin's position. The listener must be set
        // before the icon is tapped, as it is called without a null check.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCarClick(marker.getPosition());
            }
        });

        return view;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onCarClick(LatLng latLng);
    }
}
