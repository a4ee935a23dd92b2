/*
 * Home-screen list of strings that a query narrows by case-insensitive substring match, with rows
 * that report clicks by their text. MainList keeps the unfiltered strings and NotifyListTemp the
 * shown ones. The Filter from getFilter computes matches off the UI thread, and its publish step
 * swaps NotifyListTemp and refills the adapter from it. getView fills each row from NotifyListTemp
 * and, on a click, passes the row's current title to the listener given to setOnClickListener.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltefen.R;

import java.util.ArrayList;

public class SearchListHomeAdapter extends ArrayAdapter<String> {
    public ArrayList<String> NotifyListTemp;
    public ArrayList<String> MainList;
    public SearchListHomeAdapter.SubjectDataFilter NotifyDataFilter;
    Context context;

    OnClickListener onClickListener;

    /**
     * The listener is read only when a row is clicked, so it must be set before the first click,
     * but it may be set after rows already exist.
     */
    public void setOnClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SearchListHomeAdapter(Context context, int textViewResourceId, ArrayList<String> notes) {
        super(context, textViewResourceId, notes);
        // Two separate copies of notes: one changes with every search, and the other stays whole
        // as the source for the next search.
        this.NotifyListTemp = new ArrayList<>();
        this.NotifyListTemp.addAll(notes);
        this.MainList = new ArrayList<>();
        this.MainList.addAll(notes);
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        if (this.NotifyDataFilter == null) {
            this.NotifyDataFilter = new SearchListHomeAdapter.SubjectDataFilter();
        }
        return NotifyDataFilter;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder finalHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_favorite, null);
            finalHolder = new ViewHolder();
            finalHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            finalHolder.iv_star = (ImageView) convertView.findViewById(R.id.iv_star);
            finalHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            finalHolder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            // Icon and star are hidden once, at inflation; recycled rows keep them hidden because
            // nothing shows them again.
            finalHolder.iv_icon.setVisibility(View.GONE);
            finalHolder.iv_star.setVisibility(View.GONE);
            convertView.setTag(finalHolder);

            // Attached only to newly inflated rows; the title is read at click time, so a recycled
            // row reports the text it was last bound to.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(finalHolder.tv_title.getText().toString());
                }
            });
        } else
            finalHolder = (ViewHolder) convertView.getTag();
        // Bind the row text for both new and recycled views
        if (this.NotifyListTemp.size() > 0) {
            finalHolder.tv_title.setText(NotifyListTemp.get(position));
            finalHolder.tv_description.setText(NotifyListTemp.get(position));
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class SubjectDataFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Lowercasing both sides makes the match case-insensitive: the query "Bill" becomes
            // "bill", which keeps "Water Bill" and drops "Water".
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
                // An empty query returns MainList itself with its full size, so publishing it
                // shows every item again.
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

            // Runs on the UI thread; clearing and re-adding keeps the adapter's count equal to the
            // size of the list that getView indexes.
            NotifyListTemp = (ArrayList<String>) results.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = NotifyListTemp.size(); i < l; i++)
                add(NotifyListTemp.get(i));
            notifyDataSetInvalidated();
        }
    }

    /**
     * Caches a row's four views in its tag, so recycled rows skip the lookups.
     */
    public class ViewHolder {
        ImageView iv_icon, iv_star;
        TextView tv_title, tv_description;
    }

    /**
     * Receives the title text of the clicked row.
     */
    public interface OnClickListener {
        void onClick(String item);
    }

}
