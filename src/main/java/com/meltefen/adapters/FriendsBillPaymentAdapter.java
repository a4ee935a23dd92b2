/*
 * Drives a four-step flow for paying friends' bills, where one row layout shows different controls
 * depending on stepCount. Selection and amount live in a Payment array indexed like billDetails.
 * That array is taken from Common.CommonPayments when it is set, so values from an earlier step
 * carry into the next. Step 1 lets the user toggle a switch per friend and copies each row's
 * account number into its Payment. Step 2 shows an amount field limited to five integer and two
 * decimal digits, and steps 3 and 4 show the stored amounts with the switch fixed on. Every
 * selection or amount change sends the whole array and the row's account number to the
 * OnEditListener, which must be set through setOnEditListener before rows respond to input.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.model.Payment;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendsBillPaymentAdapter extends RecyclerView.Adapter<FriendsBillPaymentAdapter.ViewHolder> {
    ArrayList<ActiveFriendsPayment> billDetails;

    private OnEditListener listener;

    public interface OnEditListener {
        public void onValueChanged(Payment[] payments, String accountNumber);
    }

    /**
     * One Payment per row position, filled in onBindViewHolder; when Common.CommonPayments is set
     * the adapter works on that same array rather than a new one.
     */
    Payment[] payments;
    private Context context;
    /**
     * Expected to be "step1" to "step4"; any other value matches no case in the binder or the
     * holder constructor, leaving the layout defaults.
     */
    String stepCount;

    public FriendsBillPaymentAdapter(ArrayList<ActiveFriendsPayment> entities, Context context, String stepCount) {
        this.billDetails = entities;
        if (Common.CommonPayments == null)
            payments = new Payment[billDetails.size()];
        else
            payments = Common.CommonPayments;
        this.context = context;
        this.stepCount = stepCount;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_payments, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Assigned in every ViewHolder constructor, so it refers to the info icon of the most recently
     * created row; each such icon is made invisible there.
     */
    ImageView iv_account_info;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ActiveFriendsPayment billDetail = billDetails.get(position);
        holder.position = position;
        // The old watcher is detached before the setText calls below, so text written while
        // binding does not run amount checks or notify the listener; a new watcher is attached at
        // the end.
        if (holder.watcher != null) {
            holder.et_amountToPay.removeTextChangedListener(holder.watcher);
        }
        holder.tv_friendName.setText(billDetail.getFriendName());
        holder.tv_friendAccountNumber.setText(billDetail.getAccountNumber());
        holder.tv_amountDue.setText(context.getString(R.string.aed) + " " + Utils.currenyFormat(billDetail.getAmount()));

        // Created on the first bind of each position, so the code below can use payments[position]
        // directly.
        if (payments[position] == null) {
            payments[position] = new Payment();
        }

        switch (stepCount) {
            case "step1":
                holder.sw_act_selecter.setClickable(true);
                holder.tv_info_amount_pay.setVisibility(View.GONE);
                holder.et_amountToPay.setVisibility(View.GONE);
                // The checked listener is removed before setChecked restores the stored selection,
                // so restoring does not fire the callback and re-notify the listener.
                holder.sw_act_selecter.setOnCheckedChangeListener(null);
                if (payments[position] != null) {
                    holder.sw_act_selecter.setChecked(payments[position].isSelected());
                }
                holder.et_amountToPay.setText("");
                // Step 1 copies the friend's account number shown in the row into the
                // Payment. Steps 2 to 4 find amounts by this number, not by position.
                payments[position].setAccountNumber((String) holder.tv_friendAccountNumber.getText());
                holder.sw_act_selecter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {    // checked
                            payments[position].setSelected(true);
                            listener.onValueChanged(payments, (String) holder.tv_friendAccountNumber.getText());
                        } else {    // not checked
                            // While the watcher is attached, clearing the field runs it with empty
                            // text, which stores amount 0 for this account and shows the error.
                            holder.et_amountToPay.setText("");
                            payments[position].setSelected(false);
                            listener.onValueChanged(payments, (String) holder.tv_friendAccountNumber.getText());
                        }
                    }
                });
                break;
            case "step2":
                // Finds the stored amount by account number, as set in step 1; if several match
                // the last one wins, and with no match the amount stays 0.
                float pamount2 = 0;
                for (Payment payment : payments) {
                    if (payment.getAccountNumber().contentEquals(holder.tv_friendAccountNumber.getText())) {
                        pamount2 = payment.getAmount();
                    }
                }
                // setFilters replaces the 20-character length filter from the holder constructor
                // with the decimal filter.
                holder.et_amountToPay.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
                holder.et_amountToPay.setVisibility(View.VISIBLE);
                holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                holder.sw_act_selecter.setChecked(true);
                // Amounts below 1 show as an empty field, so a stored 0 or 0.5 appears blank; 12.5
                // shows as "12.5" with the cursor moved to the end.
                if (pamount2 >= 1) {
                    holder.et_amountToPay.setText(Float.toString(pamount2));
                    holder.et_amountToPay.setSelection(holder.et_amountToPay.getText().toString().length());
                } else {
                    holder.et_amountToPay.setText("");
                }
                holder.sw_act_selecter.setClickable(false);
                break;
            case "step3":
                float pamount3 = 0;
                for (Payment payment : payments) {
                    if (payment.getAccountNumber().contentEquals(holder.tv_friendAccountNumber.getText())) {
                        pamount3 = payment.getAmount();
                    }
                }
                // The field is disabled here and the amount is always shown, so a row with no
                // match shows "0.0".
                holder.et_amountToPay.setEnabled(false);
                holder.et_amountToPay.setVisibility(View.VISIBLE);
                holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                holder.sw_act_selecter.setChecked(true);
                holder.et_amountToPay.setText(Float.toString(pamount3));
                holder.sw_act_selecter.setClickable(false);
                break;
            case "step4":
                float pamountStep4 = 0;
                for (Payment payment : payments) {
                    if (payment.getAccountNumber().contentEquals(holder.tv_friendAccountNumber.getText())) {
                        pamountStep4 = payment.getAmount();
                    }
                }
                // Unlike step 3, the binder does not disable the field; for step 4 that is done
                // only in the holder constructor.
                holder.et_amountToPay.setVisibility(View.VISIBLE);
                holder.tv_info_amount_pay.setVisibility(View.VISIBLE);
                holder.sw_act_selecter.setChecked(true);
                holder.et_amountToPay.setText(Float.toString(pamountStep4));
                holder.sw_act_selecter.setClickable(false);
                break;

        }

        // The amount due arrives as a string; the switch is hidden, keeping its space, only when
        // the account status is "2" and nothing is due.
        Double dAmountDue = new Double(billDetail.getAmount());
        if (billDetail.getAccountStatus().equals("2") && dAmountDue <= 0) {
            holder.sw_act_selecter.setVisibility(View.INVISIBLE);
        } else {
            holder.sw_act_selecter.setVisibility(View.VISIBLE);
        }


        // A fresh watcher is built on each bind so it captures this holder and this row's
        // billDetail.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone "." becomes "0." with the cursor after the point; setText runs this
                // method again with "0.", so the return stops the stale text from being processed.
                if (s.length() == 1) {
                    if (s.toString().equals(".")) {
                        holder.et_amountToPay.setText("0.");
                        holder.et_amountToPay.setSelection(2);
                        return;
                    }
                }

                // Insert a decimal point automatically once ten digits have been typed
                String phaseOneText = holder.et_amountToPay.getText().toString();
                // Applies only when the field has no point yet and the edit inserted text without
                // replacing any (before == 0): "1234567890" becomes "1234567890." with the cursor
                // at 11, after the point; the return skips the stale text as above.
                if (s.length() == 10) {
                    if (!phaseOneText.contains(".") && before == 0) {
                        int newSelection = s.length() + 1;
                        holder.et_amountToPay.setText(String.format("%s.", phaseOneText));
                        holder.et_amountToPay.setSelection(newSelection);
                        return;
                    }
                }

                // Empty text gives 0; any non-empty text is parsed as a float.
                float enteredValue = 0;
                if (s.length() > 0)
                    enteredValue = Float.parseFloat(s.toString());
                int ii = 0;
                // tempPayments is the same array as payments, and ii keeps the index of the
                // current element so payments[ii] is the payment being visited.
                com.meltefen.model.Payment[] tempPayments = payments;
                for (com.meltefen.model.Payment payment : tempPayments) {
                    payments[ii].setAccountNumber(payment.getAccountNumber());
                    if (payment.getAccountNumber().equals(holder.tv_friendAccountNumber.getText())) {
                        // A value of 0, or an empty field, shows the error and stores 0. A value
                        // above the amount due (e.g. 150 against 100) shows the error, clears the
                        // field and resets the stored amount to 0.
                        if (holder.et_amountToPay.getText().toString().length() > 0 && Double.parseDouble(s.toString()) > 0) {
                            // Both amounts are parsed as double for the comparison, while the
                            // stored amount is the float enteredValue.
                            double rtamount = Double.parseDouble(billDetail.getAmount());
                            double rtamount1 = Double.parseDouble(s.toString());
                            if (rtamount1 > rtamount) {
                                holder.et_amountToPay.setError(context.getString(R.string.RESTRICT_PAYMENT));
                                // Clearing the field runs this watcher again with empty text,
                                // which already stores 0 and notifies; the two lines below then do
                                // the same once more.
                                holder.et_amountToPay.setText("");
                                payments[ii].setAmount(0);
                                listener.onValueChanged(payments, (String) holder.tv_friendAccountNumber.getText());

                            } else {
                                payments[ii].setAmount(enteredValue);
                                listener.onValueChanged(payments, (String) holder.tv_friendAccountNumber.getText());
                            }
                        } else {
                            holder.et_amountToPay.setError(context.getString(R.string.RESTRICT_PAYMENT));
                            payments[ii].setAmount(0);
                            listener.onValueChanged(payments, (String) holder.tv_friendAccountNumber.getText());
                        }
                    }
                    ii++;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after every setText above, so binding itself never triggers it.
        holder.et_amountToPay.addTextChangedListener(holder.watcher);

    }

    @Override
    public int getItemCount() {
        return billDetails.size();
    }


    /**
     * Checks the field's text as it would be after the edit. If it does not match, the new input
     * is dropped; returning null accepts it as typed.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (5, 2) this allows 0 to 5 digits, optionally "." and at most 2 digits, or an
            // empty string, or a lone ".". So "12345." and "1.23" are accepted, while "123456"
            // and "1.234" are dropped.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the text as it would read after the edit: dest up to dstart, the new
            // source, then dest from dend. With dest "12.3", the cursor at the end and "5" typed,
            // the result "12.35" passes, while typing another digit would give "12.355" and be
            // dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches())
                return "";

            return null;

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Switch sw_act_selecter;
        TextView tv_friendName;
        TextView tv_friendAccountNumber;
        TextView tv_amountDue;
        TextView tv_info_amount_pay;
        EditText et_amountToPay;
        TextView tv_billing_month_info;
        TextView tv_amount_due_info;
        int position;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            iv_account_info = itemView.findViewById(R.id.iv_account_info);
            sw_act_selecter = itemView.findViewById(R.id.sw_act_selecter);
            tv_friendName = itemView.findViewById(R.id.tv_accountNumber);
            tv_friendAccountNumber = itemView.findViewById(R.id.tv_month);
            tv_amountDue = itemView.findViewById(R.id.tv_amountDue);
            tv_info_amount_pay = itemView.findViewById(R.id.tv_info_amount_pay);
            et_amountToPay = itemView.findViewById(R.id.et_amountToPay);
            tv_billing_month_info = itemView.findViewById(R.id.tv_billing_month_info);

            tv_amount_due_info = itemView.findViewById(R.id.tv_amount_due_info);
            tv_billing_month_info.setText(context.getString(R.string.account_number));
            tv_amount_due_info.setText(context.getString(R.string.amount_due));


            et_amountToPay.setEnabled(true);

            iv_account_info.setVisibility(View.INVISIBLE);
            // Default cap of 20 characters; in step 2 the binder replaces it with the decimal
            // filter.
            et_amountToPay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});


            // Visibility per step is set once here and again in the binder; disabling the field
            // for steps 3 and 4 happens here, when the holder is created.
            switch (stepCount) {
                case "step1":
                    tv_info_amount_pay.setVisibility(View.GONE);
                    et_amountToPay.setVisibility(View.GONE);
                    break;
                case "step2":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    break;
                case "step3":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    et_amountToPay.setEnabled(false);
                    break;
                case "step4":
                    tv_info_amount_pay.setVisibility(View.VISIBLE);
                    et_amountToPay.setVisibility(View.VISIBLE);
                    et_amountToPay.setEnabled(false);
                    break;
            }

        }
    }

    /**
     * Must be called before any switch toggle or amount edit, since those callbacks call the
     * listener directly.
     */
    public void setOnEditListener(OnEditListener editListener) {
        this.listener = editListener;
    }
}
