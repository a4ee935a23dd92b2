/*
 * Binds refund follow-up records to rows showing the applied date, account number and a colored
 * status label. onBindViewHolder reformats the stored timestamp for display and maps the status
 * code to one of three texts and colors.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.RefundFollowupList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RefundFollowupAdapter extends RecyclerView.Adapter<RefundFollowupAdapter.ViewHolder>  {

    private List<RefundFollowupList> history;
    private Context context;

    /**
     * Adapter-level view references reassigned on each bind from the holder's own view, so at any
     * moment they point only at the row being bound.
     */
    private TextView tv_date, tv_account_number, tv_status;

    public RefundFollowupAdapter(List<RefundFollowupList> history, Context con) {
        this.history = history;
        context = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_refund_followup, parent, false);
        tv_date = itemView.findViewById(R.id.tv_date);
        tv_account_number = itemView.findViewById(R.id.tv_account_number);
        tv_status = itemView.findViewById(R.id.tv_status_type);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.position = position;
        tv_date = holder.itemView.findViewById(R.id.tv_date);
        tv_account_number = holder.itemView.findViewById(R.id.tv_account_number);
        tv_status = holder.itemView.findViewById(R.id.tv_status_type);
        String resultdate = history.get(position).appliedDate;

        // Strips a ".0" fractional-seconds suffix so the text matches the pattern parsed below.
        if (resultdate.contains(".0"))
            resultdate = resultdate.replace(".0", "");

        final Locale locale = Locale.US;

        // Set before parsing, so when parsing fails the stripped raw value stays on screen.
        tv_date.setText(resultdate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        try {
            Date resultdate1 = sdf.parse(resultdate);
            // Both formats use Locale.US, so the month abbreviation stays English whatever the
            // device locale.
            sdf = new SimpleDateFormat("dd/MMM/yyyy", locale);

            tv_date.setText(sdf.format(resultdate1));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String status = history.get(position).status;

        // Codes "2" and "3" get their own text and color; any other code falls back to the default
        // label.
        if (status.equals("2")) {
            tv_status.setText(R.string.REFUND_STATUS1);
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.olive_drab));

        } else if (status.equals("3")) {
            tv_status.setText(R.string.REFUND_STATUS2);
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.error_recorde));

        } else {
            tv_status.setText(R.string.REFUND_STATUS0);
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.zest));
        }
        tv_account_number.setText(history.get(position).accountNumber);
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Holds no view references; lookups happen in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
