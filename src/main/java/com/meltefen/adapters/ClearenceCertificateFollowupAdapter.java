/*
 * Lists request follow-up entries in the item_complaints_history layout, showing each request's
 * applied-on date reformatted, a status text chosen from its code, and its request number. The
 * three TextView fields are shared by the whole adapter and are pointed at the bound holder's
 * views at the start of every bind, so they always refer to the row being filled.
 */
package com.meltefen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.ClearenceCertificateList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClearenceCertificateFollowupAdapter extends RecyclerView.Adapter<ClearenceCertificateFollowupAdapter.ViewHolder> {


    private List<ClearenceCertificateList.Body.GetReqFollowUpResponse.RequestStatus> history;
    /**
     * Shared by all rows; these fields are only meaningful for the row currently being bound.
     */
    private TextView tv_date,tv_refference_no,tv_status;

    public ClearenceCertificateFollowupAdapter(List<ClearenceCertificateList.Body.GetReqFollowUpResponse.RequestStatus> history)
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
        holder.position = position;
        // Bind into the views of this holder, which may be a recycled one
        tv_date = (TextView)holder.itemView.findViewById(R.id.tv_date);
        tv_refference_no = (TextView)holder.itemView.findViewById(R.id.tv_refference_no);
        tv_status = (TextView)holder.itemView.findViewById(R.id.tv_status);
        String myDate = history.get(position).getAppliedOn();
        // Input must be "dd/MM/yyyy HH:mm:ss"; the output keeps day and year, turns the month
        // number into its English three-letter abbreviation and drops the time. Locale.US fixes
        // the month names regardless of the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        try {
            Date mDate = sdf.parse(myDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy",Locale.US);
            tv_date.setText(dateFormat.format(mDate));

        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the date text is left as it was.
            e.printStackTrace();
        }

        // Codes "1" to "4" pick a string resource, and any other code leaves the status text
        // unchanged. The split if chains still give at most one match, since a code equals only
        // one value.
        String status = history.get(position).getReqStatus();
        if(status.equals("1")){
            tv_status.setText(R.string.UNDER_PROCESS);

        }else if(status.equals("2")){
            tv_status.setText(R.string.STATUS_DONE);
        }
        if(status.equals("3")){
            tv_status.setText(R.string.FINAL_BILL_GENE);

        }if(status.equals("4")){
            tv_status.setText(R.string.CANCEL);

        }

        tv_refference_no.setText(history.get(position).getRequestNo());


    }


    public int getItemCount()
    {
        return history.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        int position;

        ViewHolder(View itemView)
        {
            super(itemView);


        }
    }
}
