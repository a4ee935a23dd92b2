/*
 * Shows a list of BpListModel entries as tappable rows and tracks a single selected row. Each bind
 * fills the row's number, a name chosen by the saved language preference, an ID type label and an
 * ID number. The row's background reflects the selected index. A tap stores the tapped position in
 * the adapter, redraws every row so only that one is highlighted, and reports the position to the
 * listener passed to the constructor.
 */
package com.meltefen.RESTProject.addBP;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.BpListModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.List;

public class BPSelectionAdapter extends RecyclerView.Adapter<BPSelectionAdapter.MyViewHolder> {
    private List<BpListModel> dataSet;
    BPItemClickListener mItemClickListener;
    Context context;
    /**
     * Index of the highlighted row; -1 means no row is selected, so every row is drawn with a
     * white background.
     */
    public int selectedPostion = -1;

    /**
     * The list is kept by reference, so changes made to it elsewhere show up only after the caller
     * notifies this adapter.
     */
    public BPSelectionAdapter(List<BpListModel> data, BPItemClickListener mItemClickListener, Context context) {
        this.dataSet = data;
        this.mItemClickListener = mItemClickListener;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bp_selection_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView bp_number = holder.bp_number;
        TextView tv_name_value = holder.tv_name_value;
        TextView tv_id_value = holder.tv_id_value;
        TextView tv_id_number_value = holder.tv_id_number_value;


        bp_number.setText(dataSet.get(listPosition).getCUSTBPNO());

        // When the stored language is "en", CUSTNAME1 is shown; any other stored value shows
        // CUSTNAME2.
        String name="";
        if(Common.getDataFromPref(Common.languageIdentifier,context).equals("en")) {
            name=dataSet.get(listPosition).getCUSTNAME1();
        }
        else{
                name=dataSet.get(listPosition).getCUSTNAME2();
            }
        tv_name_value.setText(name);

        // The raw ID type is turned into display text by Utils using the context, not shown
        // directly.
        tv_id_value.setText(Utils.getIDType(dataSet.get(listPosition).getIDTYPE(),context));
        tv_id_number_value.setText(dataSet.get(listPosition).getIDNO());



        // Every bind sets a background color, whether or not the row is selected. Recycled views
        // could otherwise keep an old highlight. For example, if row 3 is selected, row 3 gets the
        // highlight color and rows 0, 1, 2 and 4 get white.
        if(selectedPostion>=0) {
            if (selectedPostion == listPosition) {
                holder.itemView.setBackgroundColor(Color.parseColor("#f7fef2"));
            }
            else{
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        else{
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Receives the adapter position of the tapped row, after the highlight has already been
     * updated.
     */
    public interface BPItemClickListener {
        void onItemClickListener(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bp_number, tv_name_info, tv_name_value, tv_id_info, tv_id_value, tv_id_number_info, tv_id_number_value;

        public MyViewHolder(View itemView) {
            super(itemView);
            bp_number = (TextView) itemView.findViewById(R.id.bp_number);
            tv_name_info = (TextView) itemView.findViewById(R.id.tv_name_info);
            tv_name_value = (TextView) itemView.findViewById(R.id.tv_name_value);
            tv_id_info = (TextView) itemView.findViewById(R.id.tv_id_info);
            tv_id_value = (TextView) itemView.findViewById(R.id.tv_id_value);
            tv_id_number_info = (TextView) itemView.findViewById(R.id.tv_id_number_info);
            tv_id_number_value = (TextView) itemView.findViewById(R.id.tv_id_number_value);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position. If the holder has none,
                    // it returns -1, which clears the highlight and is passed on to the listener.
                    selectedPostion=getAdapterPosition();
                    // Rebinding the whole list is what removes the highlight from the previously
                    // selected row. Only updating the tapped row would leave two rows highlighted.
                    notifyDataSetChanged();
                    mItemClickListener.onItemClickListener(selectedPostion);
                }
            });

        }
    }
}
