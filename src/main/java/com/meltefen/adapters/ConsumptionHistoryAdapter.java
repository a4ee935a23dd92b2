/*
 * Shows one row per bill history entry with its date, its electricity, water and waste water
 * consumption as given, and a total amount. The constructor keeps the caller's list itself, so the
 * caller's later changes to it appear once the adapter is notified. Each row is inflated from
 * item_consuption_history, and its ViewHolder keeps the five text views, so binding only looks up
 * the entry and sets text.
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
import com.meltefen.api.model.ConsumptionHistory;
import com.meltefen.utils.Utils;

import java.util.List;

public class ConsumptionHistoryAdapter extends RecyclerView.Adapter<ConsumptionHistoryAdapter.ViewHolder> {

    List<ConsumptionHistory.Body.BillConsumptionHistoryResponse.BillConsumptionHistory> history;
    Context context;

    public ConsumptionHistoryAdapter(Context context, List<ConsumptionHistory.Body.BillConsumptionHistoryResponse.BillConsumptionHistory> data) {
        this.history = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consuption_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ConsumptionHistory.Body.BillConsumptionHistoryResponse.BillConsumptionHistory data = history.get(position);
        holder.position = position;
        holder.tv_date.setText(Utils.getGraphDate(data.getELEC_BL_DATE())
        );
        holder.tv_electricity.setText(data.getBL_CONSUMPTION_E());
        holder.tv_water.setText(data.getBL_CONSUMPTION_W());
        holder.tv_wasteWater.setText(data.getBillConsumptionWasteWater());

        // The three bill amounts are parsed separately and summed for the amount column. A null or
        // empty amount counts as 0. A non-numeric amount makes Float.parseFloat throw
        // NumberFormatException.
        float electricityAmount = 0;
        float wasteWaterAmount = 0;
        float waterAmount = 0;

        if (data.getBL_AMOUNT_E() != null && !data.getBL_AMOUNT_E().isEmpty()) {
            electricityAmount = Float.parseFloat(data.getBL_AMOUNT_E());
        } else
            electricityAmount = 0;

        if (data.getBL_AMOUNT_WW() != null && !data.getBL_AMOUNT_WW().isEmpty()) {
            wasteWaterAmount = Float.parseFloat(data.getBL_AMOUNT_WW());
        } else
            wasteWaterAmount = 0;

        if (data.getBL_AMOUNT_W() != null && !data.getBL_AMOUNT_W().isEmpty()) {
            waterAmount = Float.parseFloat(data.getBL_AMOUNT_W());
        } else
            waterAmount = 0;
        // The float sum is widened to double before formatting. For example, "12.5", "" and "3"
        // give 15.5, and the string "15.5" goes to currenyFormat. A sum that float cannot hold
        // exactly, such as 0.1f, widens to 0.10000000149011612.
        Double number = Double.valueOf(electricityAmount + wasteWaterAmount + waterAmount);
        String formattedNumber = Utils.currenyFormat(String.valueOf(number));


        holder.tv_amount.setText(formattedNumber);
    }


    @Override
    public int getItemCount() {
        return history.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        TextView tv_date, tv_electricity, tv_water, tv_wasteWater, tv_amount;

        ViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_electricity = view.findViewById(R.id.tv_electricity);
            tv_water = view.findViewById(R.id.tv_water);
            tv_wasteWater = view.findViewById(R.id.tv_wasteWater);
            tv_amount = view.findViewById(R.id.tv_amount);


        }
    }
}
