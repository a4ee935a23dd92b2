/*
 * Lists locations with their area names and distance, and turns taps on a row's labels and icons
 * into map, call or mail callbacks that carry the row position. Names are picked on each bind from
 * the saved language preference: the first fields for "en" and the second set otherwise. One
 * listener, set through setOnClickListener, serves every row and must be in place before any tap.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.LocationList;
import com.meltefen.utils.Common;

import java.text.DecimalFormat;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {
    List<LocationList> entities;
    /**
     * The pattern needs no integer digit and keeps at most two decimals: 3.456 shows as "3.46",
     * 0.5 as ".5" and 7.0 as "7".
     */
    DecimalFormat df2 = new DecimalFormat(".##");
    Context context;
    OnClickListener listener;


    public LocationListAdapter(
            Context context, List<LocationList> entities
    ) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocationList entity = entities.get(position);
        // Stored so the click handlers, created once per holder, report the position this holder
        // was last bound to.
        holder.position = position;
        String lan = Common.getDataFromPref(Common.languageIdentifier, context);
        String mainArea = lan.equals("en") ? entity.MainArea1 : entity.MainArea2;
        String subArea = lan.equals("en") ? entity.SubArea1 : entity.SubArea2;
        holder.tv_emirate.setText(subArea);
        holder.tv_region.setText(mainArea);
        // The formatted distance is followed by the km string and a trailing " - ", so 3.456 shows
        // as "3.46", a space, the km text, then " - ".
        holder.tv_distance.setText(df2.format(entity.distance) + " " + context.getString(R.string.km) + " - ");
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        /**
         * Three views lead here: the distance text, the get-direction text and the map icon.
         */
        void onMapClick(int position);
        void onCallClick(int position);
        void onMailClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_emirate,tv_region,tv_distance,tv_getDirection;
        ImageView iv_map,iv_call,iv_mail,iv_icon;
        int position;
        ViewHolder(View view) {
            super(view);
             iv_icon = view.findViewById(R.id.iv_icon);
             iv_map = view.findViewById(R.id.iv_map);
             iv_call = view.findViewById(R.id.iv_call);
             iv_mail = view.findViewById(R.id.iv_mail);
             tv_emirate = view.findViewById(R.id.tv_emirate);
             tv_region = view.findViewById(R.id.tv_region);
             tv_distance = view.findViewById(R.id.tv_distance);
             tv_getDirection = view.findViewById(R.id.tv_getDirection);

             // Decided once when the holder is created, not on bind, so the icon shows only if
             // Common.selectedLocationType was "1" at that moment.
             iv_icon.setVisibility(View.INVISIBLE);
            if (Common.selectedLocationType.equals("1")){
                iv_icon.setVisibility(View.VISIBLE);
            }
             //Set onClick Listener for distance
            tv_distance.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listener.onMapClick(position);
                 }
             });

            //Set onClick Listener for getDirection
             tv_getDirection.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listener.onMapClick(position);
                 }
             });
            //Set onClick Listener for map
             iv_map.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listener.onMapClick(position);
                 }
             });

            //Set onClick Listener for call
             iv_call.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listener.onCallClick(position);
                 }
             });

            //Set onClick Listener for mail
             iv_mail.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listener.onMailClick(position);
                 }
             });
        }
    }

}
