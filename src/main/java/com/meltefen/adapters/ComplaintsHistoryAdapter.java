/*
 * Lists complaint history entries kept as raw HashMaps, reading the "date", "status" and "refNo"
 * keys into the item_complaints_history row. The TextView fields belong to the adapter, not the
 * holder, and are pointed at the bound holder's views at the start of each bind.
 */
package com.meltefen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplaintsHistoryAdapter extends RecyclerView.Adapter<ComplaintsHistoryAdapter.ViewHolder>
{
    ArrayList<HashMap> history;
    TextView tv_date,tv_refference_no,tv_status;
    int position;
    public ComplaintsHistoryAdapter(ArrayList<HashMap> history)
    {
        this.history = history;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaints_history, parent, false);

        tv_date = (TextView)view.findViewById(R.id.tv_date);
        tv_refference_no = (TextView)view.findViewById(R.id.tv_refference_no);
        tv_status = (TextView)view.findViewById(R.id.tv_status);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Bind into the views of this holder, which may be a recycled one
        tv_date = (TextView)holder.itemView.findViewById(R.id.tv_date);
        tv_refference_no = (TextView)holder.itemView.findViewById(R.id.tv_refference_no);
        tv_status = (TextView)holder.itemView.findViewById(R.id.tv_status);

        HashMap item = history.get(position);

        // String.valueOf turns a missing key into the text "null", which contains no "T", so the
        // date text is then left unchanged.
        String date = String.valueOf(item.get("date"));
        if (date.contains("T")){
            // Only the text before the first "T" is passed to Utils.getYourVoiceDate; a date
            // without "T" leaves the view as it was.
            String[] tempDate = date.split("T");
            tv_date.setText(Utils.getYourVoiceDate(tempDate[0]));
        }


        // A missing status or refNo key shows as the text "null".
        tv_status.setText(String.valueOf(item.get("status")));
        tv_refference_no.setText(String.valueOf(item.get("refNo")));
    }


    public int getItemCount()
    {
        return history.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        ViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
