/*
 * Lists past friend payments in a RecyclerView, one row per FriendsHistory entry. Each bind copies
 * the transaction date, transaction number, account number and receipt number into text views, and
 * shows the paid amount after the currency label, formatted through Utils.currenyFormat. The row
 * icon is chosen from the entry's BANKID.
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
import com.meltefen.api.model.FriendsHistory;
import com.meltefen.utils.Utils;

import java.util.List;

public class FriendsHistoryAdapter extends RecyclerView.Adapter<FriendsHistoryAdapter.ViewHolder> {
    List<FriendsHistory> entities;
    Context context;


    public interface OnClickListener {
        public void onClick(String amount, int position);
    }

    public FriendsHistoryAdapter(List<FriendsHistory> entities, Context cont) {
        this.entities = entities;
        context = cont;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friends_history, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FriendsHistory history = entities.get(position);
        // Holders are reused, so the row index is refreshed on each bind.
        holder.position = position;
        holder.tv_date.setText(history.TRANSACTIONDATE);
        holder.tv_transactionNumber.setText(history.TRANSACTIONNO);
        holder.tv_accountNumber.setText(history.FACCOUNTNO);
        // The receipt number is shown in the view named tv_retry.
        holder.tv_retry.setText(history.RECEIPTNO);
        holder.tv_amountToPay.setText(context.getString(R.string.aed) + " " + Utils.currenyFormat(history.AMOUNTPAID));

        // BANKID "21" shows one icon and any other value shows the other; both branches set the
        // image because recycled holders keep the last one.
        if (history.BANKID.equals("21"))
            holder.iv_icon.setImageResource(R.drawable.ic_e_dirham);
        else {
            holder.iv_icon.setImageResource(R.drawable.ic_visa_master);
        }

    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed in, which the adapter holds by reference.
        return entities.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_date;
        TextView tv_transactionNumber;
        TextView tv_accountNumber;
        TextView tv_amountToPay;
        TextView tv_retry;

        int position;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.tv_icon);
            tv_date = itemView.findViewById(R.id.tv_date);

            tv_retry = itemView.findViewById(R.id.tv_retry);
            tv_transactionNumber = itemView.findViewById(R.id.tv_transactionNumber);
            tv_accountNumber = itemView.findViewById(R.id.tv_accountNumber);
            tv_amountToPay = itemView.findViewById(R.id.tv_amountToPay);
        }
    }
}
