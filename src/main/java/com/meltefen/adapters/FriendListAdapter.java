/*
 * Shows a list of friends' accounts in a RecyclerView and passes row actions to the hosting
 * activity. Each row shows the name, the FDOR value and the account number. A status of "1" gives
 * a tick icon with a delete action, and any other status gives a cross icon with an activate
 * action. Delete hands the row's FID straight to the listener. Activate first writes the account
 * number and name into static fields of Common, then calls activateFriend() with no arguments, so
 * the listener reads them from there.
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
import com.meltefen.api.model.FriendList;
import com.meltefen.interfaces.EventListnerFriendList;
import com.meltefen.utils.Common;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {
    private List<FriendList> entities;
    private Activity activity;
    private EventListnerFriendList listener;

    public interface OnClickListener {
        public void onClick(String amount, int position);
    }

    public FriendListAdapter(List<FriendList> entities, Context context) {
        this.entities = entities;
        // The context is cast to Activity, so the constructor needs an Activity; the listener is
        // kept only when that activity implements EventListnerFriendList.
        activity = (Activity) context;
        if (activity instanceof EventListnerFriendList) {
            this.listener = (EventListnerFriendList) activity;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are reused, so the row index is written on every bind; the click handlers read
        // it to find the entity of the row now shown.
        holder.position = position;
        holder.tv_name.setText(entities.get(position).FNAME);
        holder.tv_date.setText(entities.get(position).FDOR);
        holder.tv_accountNumber.setText(entities.get(position).FACCOUNTNO);
        // Both branches set all three views because a recycled holder still carries the state of
        // the row it showed before.
        if (entities.get(position).FSTATUS.equals("1")) {
            holder.tv_activate.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageResource(R.drawable.ic_account_tick);
        } else {
            holder.tv_activate.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
            holder.iv_icon.setImageResource(R.drawable.ic_account_cross);
        }

    }


    @Override
    public int getItemCount() {
        return entities.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_date;
        TextView tv_delete;
        TextView tv_activate;
        TextView tv_accountNumber;

        int position;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            // Alignment is chosen once per holder from the stored language: "en" aligns the name
            // to the start, any other value to the end.
            if (Common.getDataFromPref(Common.languageIdentifier, activity).equals("en"))
                tv_name.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            else {
                tv_name.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            }
            tv_activate = itemView.findViewById(R.id.tv_activate);
            tv_accountNumber = itemView.findViewById(R.id.tv_accountNumber);

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deleteFriend(entities.get(position).FID);

                }
            });

            tv_activate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These two statics must be written before activateFriend() runs, since that
                    // call takes no arguments.
                    Common.tempAccountNumber = entities.get(position).FACCOUNTNO;
                    Common.tempFriendName = entities.get(position).FNAME;
                    listener.activateFriend();

                }
            });

        }
    }
}
