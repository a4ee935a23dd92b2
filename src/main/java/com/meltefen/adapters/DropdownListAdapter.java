/*
 * Lists the given strings as a dropdown. Each position gets a freshly inflated item_dropdown view
 * with the string in its title, and the count is the array length.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltefen.R;

public class DropdownListAdapter extends BaseAdapter {
    Context context;
    String[] countryCode;

    public DropdownListAdapter(Context context, String[] countryCode) {
        this.context = context;
        this.countryCode = countryCode;
    }

    @Override
    public int getCount() {
        return countryCode.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the position, which getItemId also returns, is the only
        // handle to a row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The passed convertView is replaced on every call, so no view is recycled.
        convertView = inflater.inflate(R.layout.item_dropdown, null);

        TextView tv_title = (TextView) convertView
                .findViewById(R.id.tv_title);
        tv_title.setText(countryCode[position]);
        return convertView;
    }
}
