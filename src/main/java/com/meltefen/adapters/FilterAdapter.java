/*
 * Shows a strip of filter cells, one per string. The inclusive range from fromPosition to
 * toPosition is marked selected, and cells before fromPosition are disabled. Every cell takes the
 * height passed to the constructor and holds a slightly smaller round view. Taps on a cell's image
 * go to the ItemClickListener with the adapter position.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private String[] mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * With from 2 and to 4, cells 0 and 1 are disabled, cells 2 to 4 are selected, and later cells
     * are enabled but not selected. With -1 for both, all cells are enabled and none is selected.
     */
    private int fromPosition = -1;
    private int toPosition = -1;
    int itemHeight;

    // data is passed into the constructor
    public FilterAdapter(Context context, String[] filterArray, int fromPosition, int toPosition, int height) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = filterArray;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.itemHeight = height;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String myText = mData[position];
        // Every space becomes a line break, so a two-word label shows on two lines.
        myText = myText.replace(" ", "\n");
        holder.tv_month.setText(myText);

        boolean selected = false;

        if (position >= fromPosition && position <= toPosition) {
            selected = true;
        }
        // Enabled and selected are set on every bind because a recycled cell keeps the states of
        // the cell it showed before.
        if (position < fromPosition) {
            holder.iv_image.setEnabled(false);
            holder.tv_month.setEnabled(false);
            holder.iv_image.setSelected(false);
            holder.tv_month.setSelected(false);
        } else {
            holder.iv_image.setEnabled(true);
            holder.tv_month.setEnabled(true);
            holder.iv_image.setSelected(selected);
            holder.tv_month.setSelected(selected);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        holder.ll_container.setLayoutParams(layoutParams);

        // Integer division takes off one sixteenth of the height. A height of 160 gives a 150 by
        // 150 round view, and heights below 16 leave it equal to the height.
        int roundParam = itemHeight - (itemHeight / 16);

        LinearLayout.LayoutParams roundParams = new LinearLayout.LayoutParams(roundParam, roundParam);
        holder.rl_round.setLayoutParams(roundParams);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.length;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_month;
        ImageView iv_image;
        LinearLayout ll_container;
        RelativeLayout rl_round;

        ViewHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_container = itemView.findViewById(R.id.ll_container);
            rl_round = itemView.findViewById(R.id.rl_round);
            iv_image.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Without a listener, taps are ignored. getAdapterPosition can return
            // RecyclerView.NO_POSITION while the adapter is updating, and that value is passed on
            // as is.
            if (mClickListener != null) mClickListener.onItemClick(getAdapterPosition());
        }
    }


    // convenience method for getting data at click position

    String getItem(int id) {
        // id is an index into the array, so it must be from 0 to getItemCount() - 1.
        return mData[id];
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives the position of a clicked item
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
