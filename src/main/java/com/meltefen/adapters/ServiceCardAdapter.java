/*
 * Feeds an ExpandableListView from a heading list and a map from each heading to its lines; a
 * group position indexes the heading list, and a child position indexes the list mapped to that
 * heading. Each view call inflates a new row. The lines themselves cannot be selected.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.meltefen.databinding.ItemDropdownBinding;
import com.meltefen.databinding.ItemServicecardListBinding;

import java.util.HashMap;
import java.util.List;

/** The headings of a service card, each opening into its lines. */
public class ServiceCardAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> headers;
    private final HashMap<String, List<String>> children;

    public ServiceCardAdapter(Context context, List<String> headers, HashMap<String, List<String>> children) {
        this.context = context;
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every heading must be a key in the map: for a missing heading, get returns null and
        // size() throws NullPointerException.
        return children.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the lists change, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemServicecardListBinding binding = ItemServicecardListBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.tvTitle.setText((String) getGroup(groupPosition));
        // The service card row layout is reused for headings: its description is hidden, and its
        // star is selected while the group is open.
        binding.tvDescription.setVisibility(View.GONE);
        binding.ivStar.setSelected(isExpanded);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemDropdownBinding binding = ItemDropdownBinding.inflate(LayoutInflater.from(context), parent, false);
        // Lines use the drop-down item layout, which shows only the text.
        binding.tvTitle.setText((String) getChild(groupPosition, childPosition));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the lines display-only, so tapping one raises no child click.
        return false;
    }
}
