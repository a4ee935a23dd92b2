/*
 * Fills one list row per account with the partner number, the contract account, a class label in
 * the stored language and a cross or tick for each of three services. Rows are recycled, so a
 * ViewHolder kept as the view's tag holds the looked-up child views, and only the first bind of a
 * view pays for the findViewById calls.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltefen.R;
import com.meltefen.api.model.AccountList;
import com.meltefen.utils.Common;

import java.util.ArrayList;
import java.util.List;

public class AccountsListAdapter extends ArrayAdapter<AccountList.Body.GetAccountListResponse.AccountInfo> {

    List<AccountList.Body.GetAccountListResponse.AccountInfo> accounts;
    Context context;

    public class ViewHolder{
        TextView tvAccountNumber, tvAccountClass, tvBusinessNumber;
        ImageView iv_electricityStatus, iv_waterStatus, iv_sewageStatus;

    }

    public AccountsListAdapter(Context context, int textViewResourceId,ArrayList<AccountList.Body.GetAccountListResponse.AccountInfo> accounts) {
        super(context, textViewResourceId, accounts);
        // The same list is handed to ArrayAdapter and kept here; getCount and getView read this
        // field, so changes made to the list show after notifyDataSetChanged.
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return accounts.size();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
           AccountsListAdapter.ViewHolder holder = null;

        if (convertView == null)
        {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_account_list, null);
            holder = new AccountsListAdapter.ViewHolder();
            holder.tvBusinessNumber = (TextView) convertView.findViewById(R.id.tvBusinessNumber);
            holder.tvAccountNumber = (TextView) convertView.findViewById(R.id.tv_al_account_number);
            holder.tvAccountClass = (TextView) convertView.findViewById(R.id.tv_al_account_class);
            holder.iv_electricityStatus = (ImageView) convertView.findViewById(R.id.iv_electricity_status);
            holder.iv_waterStatus = (ImageView)  convertView.findViewById(R.id.iv_water_status);
            holder.iv_sewageStatus = (ImageView)  convertView.findViewById(R.id.iv_sewage_status);

            convertView.setTag(holder);
        }
        else
            holder = (AccountsListAdapter.ViewHolder) convertView.getTag();

        AccountList.Body.GetAccountListResponse.AccountInfo account = accounts.get(position);

        // Every row shows the same number from Common.getPartnerNumber rather than a value taken
        // from the account.
        holder.tvBusinessNumber.setText(Common.getPartnerNumber());

        holder.tvAccountNumber.setText(account.getContractAccount());

        String classOfAccount;
        // Only a stored value of exactly "en" picks the English class; any other value, such as
        // "ar", falls back to the Arabic class.
        if(Common.getDataFromPref(Common.languageIdentifier, context).equals("en")){
            classOfAccount = account.getAccountClassEN();
        }else{
            classOfAccount = account.getAccountClassAR();
        }

         holder.tvAccountClass.setText(classOfAccount);

            int size = account.getContractInfo().size();

        // All three icons start as a cross because the view may be recycled from another account;
        // without this reset, a tick from an earlier row would remain.
        holder.iv_electricityStatus.setImageResource(R.drawable.ic_account_cross) ;
        holder.iv_waterStatus.setImageResource(R.drawable.ic_account_cross);
        holder.iv_sewageStatus.setImageResource(R.drawable.ic_account_cross) ;
        // Each contract is checked on its own, and a tick is only ever set, never cleared, so one
        // active contract per service is enough: for contracts ("01","0") and ("01","1") the
        // electricity icon ends as a tick in either order.
        for(int i=0; i<size;i++){
            try {

                String serviceCode = account.getContractInfo().get(i).getServiceCode();
                String isActive = account.getContractInfo().get(i).getAccountStatus();
                if(serviceCode.equals("01") && isActive.equals("1")){
                    holder.iv_electricityStatus.setImageResource(R.drawable.ic_account_tick) ;
                }
                if(serviceCode.equals("03") && isActive.equals("1")){
                    holder.iv_waterStatus.setImageResource(R.drawable.ic_account_tick);
                }

                if(serviceCode.equals("06") && isActive.equals("1")){
                    holder.iv_sewageStatus.setImageResource(R.drawable.ic_account_tick) ;

                }

            } catch (Exception e) {
                // An exception while reading one contract, such as a null service code, is printed
                // and the loop moves on to the next contract, leaving the icons as they were.
                e.printStackTrace();
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
