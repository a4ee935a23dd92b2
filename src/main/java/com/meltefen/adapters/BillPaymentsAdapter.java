/*
 * Shows one card per bill with an account switch and an amount field, and keeps the user's choices
 * in a Payment array whose slot index is the row position. The array is either new and sized to
 * the bill list, or the shared Common.CommonPayments array, so choices can outlive this adapter.
 * The stepCount string picks the mode in both the ViewHolder constructor and onBindViewHolder:
 * "step1" toggles accounts, "step2" edits amounts, and "step3" and "step4" show stored amounts in
 * a disabled field. Each toggle or amount change passes the whole array to OnEditListener, and the
 * info icon reports to OnAccountInfoListener, so both listeners need to be set before the user
 * touches a row.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.BillPayment.Body.GetBillPaymentResponse.BillDetails;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillPaymentsAdapter extends RecyclerView.Adapter<BillPaymentsAdapter.ViewHolder>
{

    private Context context;
    private OnEditListener listener;
    private OnAccountInfoListener accountinfo_listener;
    private List<BillDetails> billDetails;
    /**
     * One slot per row position, created lazily at bind time; when it is Common.CommonPayments,
     * writes here are seen by every other holder of that array.
     */
    Payment[] payments;
    int lastTextLength = 0;

    /**
     * Compared with "step1" to "step4" in both the holder constructor and onBindViewHolder; any
     * other value skips both switches and leaves the layout defaults.
     */
    String stepCount;

    public interface OnEditListener
    {
        /**
         * Receives the whole payments array, the account number of the row that changed and that
         * bill's outstanding amount as text, even when the change stored a smaller amount or zero.
         */
        void onValueChanged(Payment[] paymentsList, String accountNumber, String payedAmount);
    }

    public interface OnAccountInfoListener
    {
        /**
         * Fired only in step1, with the whole array and the tapped row's account number.
         */
        void onInfoButtonClicked(Payment[] paymentsList, String accountNumber);
    }

    public BillPaymentsAdapter(List<BillDetails> billDetails, Context cont, String stepCount)
    {
        this.billDetails = billDetails;
        // A reused Common.CommonPayments array is indexed by row position, so it needs at least
        // one slot per bill.
        if (Common.CommonPayments==null) {
           payments = new Payment[billDetails.size()];
        }
        else{
            payments = Common.CommonPayments;
        }
        context = cont;
        this.stepCount = stepCount;
    }

    @Override
    public BillPaymentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_payments, parent, false);
        return new BillPaymentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        final BillDetails bill = billDetails.get(position);

        holder.position = position;
        // A recycled holder still carries the watcher from its previous row; removing it first
        // keeps the setText calls below from writing an amount into that other row's slot.
        if (holder.amountWatcher != null) {
            holder.et_amountToPay.removeTextChangedListener(holder.amountWatcher);
        }
        holder.tv_accountNumber.setText(bill.getAccountNumber());
        holder.tv_month.setText(bill.getBillingMonth());
        holder.tv_amountDue.setText(context.getString(R.string.aed) + " " + Utils.currenyFormat(bill.getCurrentOutstandingAmount()));

        // Slots are filled on first bind, so rows that were never bound still hold null.
        if (payments[position]==null){
            payments[position] = new Payment();
        }

        // Parsed only for the switch rule below; text that is not a number throws
        // NumberFormatException here.
        Double currentOutstandingAmount = Double.valueOf(bill.getCurrentOutstandingAmount());

        // The switch is hidden, keeping its space, only when the status code is "2" and nothing is
        // outstanding; "0.00" parses to 0 and hides it, while "15.00" keeps it.
        if (bill.getStatusCode().equals("2") && currentOutstandingAmount <= 0)
        {
            holder.sw_act_selecter.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.sw_act_selecter.setVisibility(View.VISIBLE);
        }

        // Hidden here and shown again only by the step1 branch.
        holder.iv_account_info.setVisibility(View.GONE);
        float txtAmt;
        switch (stepCount)
        {
            case "step1": // Step 1
                holder.iv_account_info.setVisibility(View.VISIBLE);
                holder.iv_account_info.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Step 1 Code When user Clicks on Info Icon
                        accountinfo_listener.onInfoButtonClicked(payments, (String) holder.tv_accountNumber.getText());
                    }
                });
                holder.sw_act_selecter.setClickable(true);
                holder.tv_info_amount_pay.setVisibility(View.GONE);
                holder.ll_info_amount_pay.setVisibility(View.GONE);
                holder.et_amountToPay.setVisibility(View.GONE);


                // Clearing the listener first stops setChecked, which restores the stored choice,
                // from firing the old callback and reporting a change the user never made.
                holder.sw_act_selecter.setOnCheckedChangeListener(null);
                holder.sw_act_selecter.setChecked(payments[position] != null && payments[position].isSelected());
                holder.et_amountToPay.setText("");

                // Stores the row's account in its slot; this is the key that later steps and the
                // amount watcher use to find this row's Payment.
                payments[position].setAccountNumber((String) holder.tv_accountNumber.getText());


                holder.sw_act_selecter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
                    {
                        // Both branches report the bill's full outstanding amount; unchecking also
                        // empties the amount field, which step1 keeps hidden.
                        if(isChecked)
                        {
                            payments[position].setSelected(true);



                            listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(),bill.getCurrentOutstandingAmount());
                        }
                        else
                        {
                            holder.et_amountToPay.setText("");
                            payments[position].setSelected(false);
                            listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(), bill.getCurrentOutstandingAmount());
                        }
                    }
                });
                break;

            case "step2"://step2
                txtAmt = 0f;
                // The stored amount is found by account number, not position; null slots are
                // skipped, and if several slots share the account the last one wins.
                for (Payment item : payments) {
                    if (item != null && item.getAccountNumber() != null && item.getAccountNumber().contentEquals(holder.tv_accountNumber.getText())){
                        txtAmt = item.getAmount();
                    }
                }
                // Replaces the constructor's 20-character limit with the decimal filter, which
                // allows up to five digits before the point and two after.
                holder.et_amountToPay.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(5,2)});
                holder.et_amountToPay.setVisibility(View.VISIBLE);
                holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                holder.ll_info_amount_pay.setVisibility(View.VISIBLE);
                holder.sw_act_selecter.setChecked(true);
                // Amounts below 1 show an empty field, so a stored 0.5 reads as blank while 250
                // shows as "250.0"; the cursor is then put at the end.
                if (txtAmt>=1) {
                    holder.et_amountToPay.setText(Float.toString(txtAmt));
                    holder.et_amountToPay.setSelection(holder.et_amountToPay.getText().toString().length());
                } else {
                    holder.et_amountToPay.setText("");
                }
                // The switch is shown on and cannot be toggled in this step, nor in step3 and
                // step4.
                holder.sw_act_selecter.setClickable(false);
                break;

            case "step3": //Step 3
                txtAmt = 0f;

                // Same lookup as step2, but it reads every slot directly, so each slot must
                // already hold a Payment with an account number.
                for (Payment item : payments) {
                    if (item.getAccountNumber().contentEquals(holder.tv_accountNumber.getText()))
                        txtAmt = item.getAmount();
                }
                    holder.et_amountToPay.setEnabled(false);
                    holder.et_amountToPay.setVisibility(View.VISIBLE);
                    holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                    holder.ll_info_amount_pay.setVisibility(View.VISIBLE);
                    holder.sw_act_selecter.setChecked(true);
                    // Unlike step2, a zero amount is shown, as "0.0".
                    holder.et_amountToPay.setText(Float.toString(txtAmt));
                holder.sw_act_selecter.setClickable(false);
                break;

            case "step4": //step4

                txtAmt = 0f;
                // Same lookup as step3, with the same need for filled slots.
                for (Payment item : payments) {
                    if (item.getAccountNumber().contentEquals(holder.tv_accountNumber.getText())){
                        txtAmt = item.getAmount();
                    }
                }
                holder.et_amountToPay.setVisibility(View.VISIBLE);
                holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                holder.ll_info_amount_pay.setVisibility(View.VISIBLE);
                holder.sw_act_selecter.setChecked(true);
                holder.et_amountToPay.setText(Float.toString(txtAmt));
                holder.sw_act_selecter.setClickable(false);
                break;
        }

        // A new watcher per bind captures this row's holder and bill; it is kept on the holder so
        // the next bind can remove it.
        holder.amountWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Only for first time "."
                if(charSequence.length()==1){
                    if (charSequence.toString().equals(".")) {
                        holder.et_amountToPay.setText("0.");
                        holder.et_amountToPay.setSelection(2);
                        return;
                    }
                }

                String text = holder.et_amountToPay.getText().toString();
                // If charSequence length == 10 and it has no "." decimal separator
                //and it is backspace then do not add "."
                if (charSequence.length() == 10 && !text.contains(".") && i1 == 0){
                    // The cursor goes after the added point: ten digits become eleven characters,
                    // so the cursor lands at position 11.
                    int formattedTextLength = charSequence.length() + 1;
                    holder.et_amountToPay.setText(String.format("%s.", text));
                    holder.et_amountToPay.setSelection(formattedTextLength);
                    return;
                }

                int i3 = 0;
                int n = charSequence.length();
                // Empty text counts as 0; in step2 the decimal filter keeps other text parseable,
                // and a lone "." never reaches this line.
                final float txtAmt = (n>0)? Float.parseFloat(charSequence.toString()):0;

                // i3 tracks the slot index beside the for-each and also advances for skipped null
                // slots, so it always equals the position of item.
                for (Payment item : payments)
                {
                    if (item == null || item.getAccountNumber() == null) { i3++; continue; }
                    payments[i3].setAccountNumber(item.getAccountNumber());

                    // Only the slot for this row's account is updated; an emptied field stores 0.
                    if (item.getAccountNumber().equals(holder.tv_accountNumber.getText()) && n == 0)
                    {
                        payments[i3].setAmount(0);
                        listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(), bill.getCurrentOutstandingAmount());
                    }
                    else if (item.getAccountNumber().equals(holder.tv_accountNumber.getText()) && holder.et_amountToPay.getText().toString().length() > 0)
                    {
                        // Both values are parsed as doubles for the limit check, while the stored
                        // amount is the float parsed above.
                        double storeCurrentOutstandingAmount = Double.parseDouble(bill.getCurrentOutstandingAmount());
                        double getUserEnteredAmount = Double.parseDouble(charSequence.toString());

                        if (getUserEnteredAmount > 0) {
                            // An amount above the outstanding one is rejected. With 120.50
                            // outstanding, typing 121 clears the field and stores 0. The clear
                            // fires this watcher again with empty text, which stores 0 too.
                            if (getUserEnteredAmount > storeCurrentOutstandingAmount) {
                                holder.et_amountToPay.setError(context.getString(R.string.RESTRICT_PAYMENT));
                                holder.et_amountToPay.setText("");
                                payments[i3].setAmount(0);
                                listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(), bill.getCurrentOutstandingAmount());
                            } else {
                                // Within the limit the float is stored, e.g. "99.75" stores
                                // 99.75f.
                                payments[i3].setAmount(txtAmt);
                                listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(), bill.getCurrentOutstandingAmount());
                            }
                        }else{
                            // A zero entry such as "0." shows the error and stores 0.
                            holder.et_amountToPay.setError(context.getString(R.string.RESTRICT_PAYMENT));
                            payments[i3].setAmount(0);
                            listener.onValueChanged(payments, (String) holder.tv_accountNumber.getText(), bill.getCurrentOutstandingAmount());
                        }

                    }

                    i3++;
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        };
        // Attached only after the switch has set the text, so those setText calls never reach it.
        holder.et_amountToPay.addTextChangedListener(holder.amountWatcher);

    }

    public int getItemCount()
    {
        // The row count comes from billDetails, not from the payments array.
        return billDetails.size();
    }

    /**
     * An inner class, so its constructor can read the adapter's stepCount to set each new row's
     * defaults.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_accountNumber, tv_month, tv_amountDue,tv_info_amount_pay;
        LinearLayout ll_info_amount_pay;
        EditText et_amountToPay;
        Switch sw_act_selecter;
        CardView cardViewPay;
        ImageView iv_account_info;
        int position;
        /**
         * The watcher now attached to et_amountToPay, kept so the next bind can detach it.
         */
        TextWatcher amountWatcher;

        ViewHolder(View itemView)
        {
            super(itemView);

            sw_act_selecter = (Switch) itemView.findViewById(R.id.sw_act_selecter);
            tv_accountNumber = (TextView) itemView.findViewById(R.id.tv_accountNumber);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
            tv_amountDue = (TextView) itemView.findViewById(R.id.tv_amountDue);
            tv_info_amount_pay = (TextView) itemView.findViewById(R.id.tv_info_amount_pay);
            ll_info_amount_pay = (LinearLayout)itemView.findViewById(R.id.ll_info_amount_pay);
            et_amountToPay = (EditText) itemView.findViewById(R.id.et_amountToPay);
            iv_account_info = (ImageView)itemView.findViewById(R.id.iv_account_info);
            cardViewPay = (CardView)itemView.findViewById(R.id.cardViewPay);
            // Re-enabled and limited to 20 characters first; step3 and step4 then disable the
            // field, and step2's bind swaps the filter.
            et_amountToPay.setEnabled(true);
            et_amountToPay.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

            switch (stepCount)
            {
                case "step1":
                    tv_info_amount_pay.setVisibility(View.GONE);
                    ll_info_amount_pay.setVisibility(View.GONE);
                    et_amountToPay.setVisibility(View.GONE);

                    break;
                case "step2":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    ll_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    break;

                case "step3":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    ll_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    et_amountToPay.setEnabled(false);
                    break;

                case "step4":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    ll_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    et_amountToPay.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Must be called before any switch or amount change, since the callbacks call the listener
     * directly.
     */
    public void setOnEditListener(OnEditListener listener)
    {
        this.listener = listener;
    }

    /**
     * Must be set before the info icon is tapped in step1.
     */
    public void setOnAccountInfoListener(OnAccountInfoListener listener)
    {
        this.accountinfo_listener = listener;
    }


    /**
     * Accepts or rejects an edit based on the field's text as it would be after the edit.
     */
    public class DecimalDigitsInputFilter implements InputFilter{

        Pattern mPattern;

        /**
         * Digits before the point are capped at digitsBeforeZero and digits after it at
         * digitsAfterZero.
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // For (5,2) the pattern is "[0-9]{0,5}+((\.[0-9]{0,2})?)||(\.)?", and the empty
            // alternative lets an empty field match.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {



            // The pattern is matched against the text as it would be after this edit.
            // "12345." matches, so the decimal point is accepted. "123456" does not match,
            // so that input is dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // matches() needs the whole string to fit the pattern, so a partial match does not
            // count.
            Matcher matcher=mPattern.matcher(result);
            // Returning "" drops the inserted text and keeps the field as it was; returning null
            // accepts the edit unchanged. A deletion is checked the same way against the shortened
            // text.
            if(!matcher.matches())
                return "";
            return null;
        }

    }
}
