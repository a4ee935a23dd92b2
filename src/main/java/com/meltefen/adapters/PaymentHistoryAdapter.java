/*
 * Shows one row per past bill payment with its date, transaction number, payment channel and the
 * combined electricity and water amount. Each bind reads the list by position and fills the four
 * text views. A row whose amounts fail to parse throws during binding.
 */
package com.meltefen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.NewBillPaymentHistory;
import com.meltefen.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {


    List<NewBillPaymentHistory> payments;

    public PaymentHistoryAdapter(List<NewBillPaymentHistory> payments) {
        this.payments = payments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewBillPaymentHistory entity = payments.get(position);
        holder.position = position;
        // transDate is formatted through Utils.getYourVoiceDate, while the transaction number and
        // channel are shown exactly as received.
        holder.tv_date.setText(Utils.getYourVoiceDate(entity.transDate));
        holder.tv_transactionNumber.setText(entity.transactionNumber);

        // Both received fields must hold numeric text. The BigDecimal constructor throws on null or
        // non-numeric values, so one malformed entry stops this row from binding.
        BigDecimal amt = new BigDecimal(entity.electricityPaymentReceived.trim()).add(
                new BigDecimal(entity.waterPaymentReceived.trim()));
        // The exact decimal sum is shown as plain text. Example: "120.5" and "30" give "AED 150.5", and
        // "100" and "0" show as "AED 100".
        holder.tv_amount.setText("AED " + amt.toPlainString());
        holder.tv_paymentChannel.setText(entity.paymentChannel);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public interface OnClickListener {
        void onClick(String transactionNumber, int position);
    }

    /**
     * Holds the four text views, found once per inflated row, so binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_transactionNumber,tv_paymentChannel,tv_amount;
        int position;

        ViewHolder(View view) {
            super(view);

            tv_date = view.findViewById(R.id.tv_date);
            tv_transactionNumber = view.findViewById(R.id.tv_transactionNumber);
            tv_paymentChannel = view.findViewById(R.id.tv_paymentChannel);
            tv_amount = view.findViewById(R.id.tv_amount);

        }
    }

}
