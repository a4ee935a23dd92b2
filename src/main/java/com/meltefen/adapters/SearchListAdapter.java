/*
 * Shows a list of strings that a text query narrows by case-insensitive substring match. The
 * constructor copies the given strings into MainList, the whole set every search scans, and into
 * NotifyListTemp, the rows currently shown. The Filter from getFilter builds the match list off
 * the UI thread; when published, it swaps that list into NotifyListTemp and reloads the adapter's
 * own items from it, so getView can index NotifyListTemp by row position.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.meltefen.R;

import java.util.ArrayList;

public class SearchListAdapter extends ArrayAdapter<String> {
    /**
     * Rows currently shown; each published filter result replaces it, and getView reads from it.
     */
    public ArrayList<String> NotifyListTemp;
    /**
     * Unfiltered copy that every search starts from, so clearing the query brings back every item.
     */
    public ArrayList<String> MainList;
    public SubjectDataFilter NotifyDataFilter;
    public Context adapContxt;
    Cursor cursor;
    private AdapterCallbackSearch callbackSearch;

    public SearchListAdapter(Context context, int textViewResourceId, ArrayList<String> notes) {
        super(context, textViewResourceId, notes);
        this.NotifyListTemp = new ArrayList<>();
        this.NotifyListTemp.addAll(notes);
        this.MainList = new ArrayList<>();
        this.MainList.addAll(notes);
        this.adapContxt = context;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused after that, so every query goes through one
        // filter instance.
        if (this.NotifyDataFilter == null) {
            this.NotifyDataFilter = new SubjectDataFilter();
        }

        return NotifyDataFilter;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.searchlistitem_layout, null);
            // The holder is stored in the view's tag, so recycled rows reuse the found TextView
            // instead of calling findViewById again.
            holder = new ViewHolder();

            holder.col1 = (TextView) v.findViewById(R.id.col1);
            v.setTag(holder);
        } else
            holder = (ViewHolder) v.getTag();
        // Guards an empty list; publishResults refills the adapter from this list, so the
        // positions the list view asks for stay within its size.
        if (this.NotifyListTemp.size() > 0) {
            holder.col1.setText(NotifyListTemp.get(position));
        }


        return v;

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class SubjectDataFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Query and items are both lowercased, so "Bill" becomes "bill" and keeps "Water
            // Bill"; an empty query takes the else branch and returns MainList itself with its
            // full count.
            charSequence = charSequence.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (charSequence != null && charSequence.toString().length() > 0) {
                ArrayList<String> filteredItems = new ArrayList<String>();
                for (int i = 0, l = MainList.size(); i < l; i++) {
                    String m = MainList.get(i);
                    if (m.toLowerCase().contains(charSequence))
                        filteredItems.add(m);
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (this) {
                    result.values = MainList;
                    result.count = MainList.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread; the adapter's items are cleared and re-added from the new
            // list so its count matches what getView indexes.
            NotifyListTemp = (ArrayList<String>) results.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = NotifyListTemp.size(); i < l; i++)
                add(NotifyListTemp.get(i));

            notifyDataSetInvalidated();

        }
    }

    public interface AdapterCallbackSearch {
        void onSearchMethodCallback();
    }

    public class ViewHolder {
        TextView col1;

    }

}
