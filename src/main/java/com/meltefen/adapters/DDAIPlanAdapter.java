/*
 * Fills a list of installment plans, one row per plan with its monthly installment and a radio
 * button. Only the row at selectedIndex has its button checked. Rows are read from MainList, a
 * copy made in the constructor, while ArrayAdapter keeps the passed list for its own count.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltefen.R;
import com.meltefen.model.DDAIPlanModel;

import java.util.ArrayList;

public class DDAIPlanAdapter extends ArrayAdapter<DDAIPlanModel> {

    public ArrayList<DDAIPlanModel> MainList;
    public Context adapContxt;
    /**
     * A value of -1 leaves every radio button unchecked. setSelectedIndex only stores the index,
     * so the caller must call notifyDataSetChanged for rows already on screen to redraw.
     */
    public int selectedIndex = -1;

    public DDAIPlanAdapter(Context context, int textViewResourceId, ArrayList<DDAIPlanModel> plans) {
        super(context, textViewResourceId, plans);
        MainList = new ArrayList<>();
        this.MainList.addAll(plans);
        adapContxt = context;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    public class ViewHolder {

        TextView noOfMonths;
        TextView installPerMonth;
        RadioButton selectRB;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated, and its views cached in the tag, only when no recycled view is
        // passed in; otherwise the cached holder is reused.
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.dda_ip_listview, null);

            holder = new ViewHolder();
            holder.noOfMonths = (TextView) convertView.findViewById(R.id.col1);
            holder.installPerMonth = (TextView) convertView.findViewById(R.id.col2);
            holder.selectRB = (RadioButton) convertView.findViewById(R.id.selectRB);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        DDAIPlanModel model = MainList.get(position);
        holder.noOfMonths.setText(model.IP_PLAN);
        holder.installPerMonth.setText(model.InstallmentPerMon);

        // Both states are set because a recycled row keeps the checked state of the plan it showed
        // before.
        if (selectedIndex == position) {
            holder.selectRB.setChecked(true);
        } else {
            holder.selectRB.setChecked(false);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }



}
