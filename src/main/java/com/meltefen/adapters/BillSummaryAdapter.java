/*
 * Fills a ListView with one row per BillSummary, showing its title and its electricity, water and
 * waste-water values. Row views are recycled: a ViewHolder that caches the four TextViews is
 * stored as the view's tag when a row is first inflated, and it is read back when the list hands
 * the view in again.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltefen.R;
import com.meltefen.model.BillSummary;

import java.util.ArrayList;

public class BillSummaryAdapter extends BaseAdapter
{
    /**
     * The caller's list, not a copy; the count and each row read it at every call.
     */
    ArrayList<BillSummary> billSummaryList;
    Context context;

    public BillSummaryAdapter(Context context,ArrayList<BillSummary> billSummaryList)
    {
        this.billSummaryList = billSummaryList;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return billSummaryList.size();
    }

    @Override
    public BillSummary getItem(int position)
    {
        return billSummaryList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is just the position.
        return position;
    }
    class ViewHolder
    {
        View view;
        int position;
        TextView tv_title;
        TextView tv_electricity;
        TextView tv_water;
        TextView tv_wasteWater;
        ViewHolder(View view)
        {
            this.view = view;
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_electricity = (TextView) view.findViewById(R.id.tv_electricity);
            tv_water = (TextView) view.findViewById(R.id.tv_water);
            tv_wasteWater = (TextView) view.findViewById(R.id.tv_waste_water);
        }
    }

    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        final BillSummary billSummary = billSummaryList.get(position);

        BillSummaryAdapter.ViewHolder holder;
        View view = convertView;
        // A new row is inflated only when there is no view to reuse; otherwise the holder is taken
        // from the tag set below.
        if(view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_bill_summary, viewGroup, false);

            holder = new BillSummaryAdapter.ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (BillSummaryAdapter.ViewHolder) view.getTag();

        holder.position = position;

        holder.tv_title.setText(billSummary.getTitle());
        holder.tv_electricity.setText(billSummary.getElectricity());
        holder.tv_water.setText(billSummary.getWater());
        holder.tv_wasteWater.setText(billSummary.getWasteWater());


        return view;
    }
}
