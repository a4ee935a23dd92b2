/*
 * Binds a list of statement entries into RecyclerView rows showing date, description, debit,
 * credit and balance. onCreateViewHolder inflates a row whose ViewHolder looks up the five
 * TextViews once, and onBindViewHolder then fills them from the entry at the given position.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.AccountStatement;
import com.meltefen.utils.Utils;

import java.util.List;

public class AccountsStatementAdapter extends RecyclerView.Adapter<AccountsStatementAdapter.ViewHolder> {

    private List<AccountStatement.Body.StatOfAccountResponse.AccountStmt> statements;
    Context context;


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_description, tv_debit, tv_credit, tv_balance;
        /**
         * Records the adapter position this holder was last bound to; it is overwritten on every
         * bind.
         */
        int position;


            ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_description = itemView.findViewById(R.id.tv_stmnt_dec);
            tv_balance = itemView.findViewById(R.id.tv_balance);
            tv_debit = itemView.findViewById(R.id.tv_debit);
            tv_credit = itemView.findViewById(R.id.tv_credit);



        }
    }

    public AccountsStatementAdapter(Context context, List<AccountStatement.Body.StatOfAccountResponse.AccountStmt> statements) {
        this.statements = statements;
       this.context=context;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_statement, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AccountStatement.Body.StatOfAccountResponse.AccountStmt stmntMdl = statements.get(position);

        holder.position = position;
        // Description and date both pass through Utils.getAccountSummary before display.
        holder. tv_description.setText(Utils.getAccountSummary(stmntMdl.getDescription()));
        holder. tv_date.setText(Utils.getAccountSummary(stmntMdl.getTransDate()));
        // Debit and credit place the R.string.aed text after the formatted amount, while balance
        // places it before, so the two read as amount then currency versus currency then amount.
        holder. tv_debit.setText(Utils.currenyFormat(stmntMdl.getDebitAcount())+" "+context.getString(R.string.aed));
        holder. tv_credit.setText(Utils.currenyFormat(stmntMdl.getCreditAmount())+" "+context.getString(R.string.aed));
        holder. tv_balance.setText(context.getString(R.string.aed) +" "+Utils.currenyFormat(stmntMdl.getBalanceAmount()));




    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is kept by reference, so
        // changes to it show once the adapter is notified.
        return statements.size();
    }

    public interface OnClickListener {
        void onClick(String method, int position);
    }
}
