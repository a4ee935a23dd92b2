/*
 * Lists contract accounts with their green bill status and reports taps on a row's tick icon. Rows
 * alternate between two background colours by position. A status of "1" shows a tick image and the
 * active label in one colour, and any other status shows an untick image and the non-active label
 * in another. A tap toggles the icon's selected state and passes the row position to the
 * OnClickListener registered through setOnClickListener, which must be set before the first tap.
 */
package com.meltefen.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.GreenBill;

import java.util.List;

public class GreenBillAdapter extends RecyclerView.Adapter<GreenBillAdapter.ViewHolder> {
    List<GreenBill.Body.GetAccountListResponse.AccountInfo> accountInfos;
    OnClickListener listener;
    Context context;
    Activity activity;

    public interface OnClickListener {
        public void onClick(int position);
    }

    public GreenBillAdapter(Context context, List<GreenBill.Body.GetAccountListResponse.AccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_green_bill, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GreenBill.Body.GetAccountListResponse.AccountInfo currentAccountInfo = accountInfos.get(position);
        holder.position = position;
        // Odd positions (1, 3, ...) get one background and even positions (0, 2, ...) the other;
        // both are set because a recycled row keeps its old colour.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F8F8FA"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.tv_accountNumber.setText(currentAccountInfo.getContractAccount());
        // The status text starts with " : " followed by the active or non-active string.
        holder.tv_status.setText(" : " + (currentAccountInfo.getGreenBillStatus().equals("1") ? context.getText(R.string.active) : context.getText(R.string.NON_ACTIVE)));
        if (currentAccountInfo.getGreenBillStatus().equals("1")) {
            holder.iv_tick.setImageResource(R.drawable.ic_tick);
            holder.tv_status.setTextColor(this.context.getColor(R.color.apple));
        } else {
            holder.iv_tick.setImageResource(R.drawable.ic_untick);
            holder.tv_status.setTextColor(this.context.getColor(R.color.red));
        }

    }


    @Override
    public int getItemCount() {
        return accountInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_tick;
        TextView tv_accountNumber;
        TextView tv_status;

        /**
         * Updated on every bind; the tick's click handler reads it to know which row was tapped.
         */
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            iv_tick = itemView.findViewById(R.id.iv_tick);
            tv_accountNumber = itemView.findViewById(R.id.tv_accountNumber);
            tv_status = itemView.findViewById(R.id.tv_status);


            iv_tick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GreenBill.Body.GetAccountListResponse.AccountInfo currentAccountInfo = accountInfos.get(position);

                    // The selected state is flipped on the view itself before the position is
                    // reported.
                    iv_tick.setSelected(!iv_tick.isSelected());
                    listener.onClick(position);

                }
            });

        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
