/*
 * Lists emergency fault follow-ups with date, fault type, status and reference number.
 * onCreateViewHolder inflates a row and stores its four text views in adapter fields. The new
 * ViewHolder copies those fields into its own while it is constructed. bind then fills them from
 * the entry at the position that onBindViewHolder set.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.EmergencyFaultHistory;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.List;

public class EmergencyFaultHistoryAdapter extends RecyclerView.Adapter<EmergencyFaultHistoryAdapter.ViewHolder> {

    /**
     * The views below are captured by each ViewHolder, which fills them from the row at the
     * holder's position when it is bound.
     */
    List<EmergencyFaultHistory.Body.GetEmergencyFaultHistoryResponse.GetEmergencyFaultHistoryResult.EmrFollowUpStatus.EmrFollowUp> history;
    Context context;
    TextView tv_date, tv_fault, tv_status, tv_refference_no;

    public EmergencyFaultHistoryAdapter(List<EmergencyFaultHistory.Body.GetEmergencyFaultHistoryResponse.GetEmergencyFaultHistoryResult.EmrFollowUpStatus.EmrFollowUp> data, Context context) {
        this.history = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The four fields must be set from this view before new ViewHolder runs, because the
        // holder's field initializers read them during construction. Afterwards the adapter fields
        // point only at the newest row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_fault_history, parent, false);
        tv_date = view.findViewById(R.id.tv_date);
        tv_fault = view.findViewById(R.id.fault_type);
        tv_refference_no = view.findViewById(R.id.refference_type);
        tv_status = view.findViewById(R.id.status_type);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.position = position;
        holder.bind();
    }


    @Override
    public int getItemCount() {
        return history.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        /**
         * These initializers run right after super(view) and copy whichever views the adapter
         * fields hold at that moment.
         */
        TextView tv_date = EmergencyFaultHistoryAdapter.this.tv_date, tv_fault = EmergencyFaultHistoryAdapter.this.tv_fault;
        TextView tv_status = EmergencyFaultHistoryAdapter.this.tv_status, tv_refference_no = EmergencyFaultHistoryAdapter.this.tv_refference_no;

        ViewHolder(View view) {
            super(view);
        }

        void bind() {

            String[] dateOnly;
            String dateCreated = history.get(position).getDateCreated();
            // Only the text before the first "T" goes to getYourVoiceDate. Without a "T" the date
            // view is left unchanged.
            if (dateCreated.contains("T")) {
                dateOnly = dateCreated.split("T");
                tv_date.setText(Utils.getYourVoiceDate(dateOnly[0]));
            }

            tv_fault.setText(history.get(position).getFaultType());
            tv_status.setText(history.get(position).getStatus());

            // Both branches show the reference number; any language other than "en" also aligns it
            // to the view's start.
            String languagePrefs = Common.getDataFromPref(Common.languageIdentifier, context);
            if (languagePrefs.equals("en")) {
                tv_refference_no.setText(history.get(position).getReferenceNo());
            } else {
                tv_refference_no.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                tv_refference_no.setText(history.get(position).getReferenceNo());
            }

        }
    }
}
