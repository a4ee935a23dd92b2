/*
 * Lists broken transactions, one row each with date, reference number, account number, formatted
 * amount and a card icon, and passes retry taps to the hosting activity. The Context given to the
 * constructor is cast to Activity, and that activity becomes the retry listener only if it
 * implements EventListenerBrokenTransaction. Each holder installs its retry click handler once,
 * and onBindViewHolder updates the holder's position so that the handler reads the current row.
 */
package com.meltefen.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.BrokenTransactions;
import com.meltefen.interfaces.EventListenerBrokenTransaction;
import com.meltefen.utils.Utils;

import java.util.List;

public class BrokenTransactionsAdapter extends RecyclerView.Adapter<BrokenTransactionsAdapter.ViewHolder>
{

    private Context context;
    private Activity activity;
    private List<BrokenTransactions> history;

    private EventListenerBrokenTransaction listener;



    public BrokenTransactionsAdapter(List<BrokenTransactions> history, Context con)
    {
        this.history = history;
        context = con;
        // The cast throws ClassCastException if the Context is not an Activity.
        activity = (Activity) con;

        // If the activity does not implement the interface, the listener stays null.
        if (activity instanceof EventListenerBrokenTransaction)
            listener = (EventListenerBrokenTransaction) activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broken_transactions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        // The retry handler reads this field, so it has to be updated at every bind of a recycled
        // holder.
        holder.position = position;
        holder.tv_date.setText(history.get(position).TDate);
        holder.tv_transactionNumber.setText(history.get(position).TRefNo);
        holder.tv_accountNumber.setText(history.get(position).TCANo );
        // The amount is prefixed with the aed string from resources and a space, followed by
        // TAmount as formatted by Utils.currenyFormat.
        holder.tv_amountToPay.setText(context.getString(R.string.aed)+" "+ Utils.currenyFormat(history.get(position).TAmount));

        // Bank id "21" hides the icon; any other id shows the visa_card drawable.
        if (history.get(position).TBankID.equals("21")){
            holder.iv_icon.setVisibility(View.GONE);
        }else{
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.drawable.visa_card);
        }

    }


    public int getItemCount()
    {
        return history.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_date;
        TextView tv_transactionNumber;
        TextView tv_accountNumber;
        TextView tv_amountToPay;
        TextView tv_retry;
        ImageView iv_icon;

        int position;

        ViewHolder(View itemView)
        {
            super(itemView);
            iv_icon = (ImageView)itemView.findViewById(R.id.tv_icon);
            tv_date = (TextView)itemView.findViewById(R.id.tv_date);
            tv_retry = (TextView)itemView.findViewById(R.id.tv_retry);
            tv_transactionNumber = (TextView)itemView.findViewById(R.id.tv_transactionNumber);
            tv_accountNumber = (TextView)itemView.findViewById(R.id.tv_accountNumber);
            tv_amountToPay = (TextView)itemView.findViewById(R.id.tv_amountToPay);

            // Set once per holder; position here is the holder's field, so a recycled holder
            // reports the TRefNo of the row it is now bound to.
            tv_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.retryButtonClicked(history.get(position).TRefNo);
                }
            });
        }
    }

    public interface OnClickListener
    {
        void onClick(String outstanding, int pos);
    }
}
