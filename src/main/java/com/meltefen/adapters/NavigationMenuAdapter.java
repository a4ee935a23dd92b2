/*
 * Feeds the navigation drawer its rows from fixed icon, title and id arrays, chosen by the page
 * number given at construction. getView draws one row per position and highlights the stored
 * selected position. getItemId maps a position to a menu id that names the same entry on both
 * pages.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltefen.R;

/**
 * Adapter Class for Navigation Drawer Items
 */
public class NavigationMenuAdapter extends BaseAdapter {

    /**
     * The three arrays are parallel: index i holds the icon, title and menu id of row i.
     */
    int[] iconResources;
    int[] titleResources;
    int[] id;
    int selectedItem = 0;
    Context context;

    public NavigationMenuAdapter(Context context, int page) {
        this.context = context;
        // page must be 1 or 2. Any other value leaves the arrays null, and getCount then throws.
        if (page == 1) {
            iconResources = new int[]{
                    R.drawable.ic_dashboard, R.drawable.ic_about,
                    R.drawable.ic_accounts, R.drawable.ic_payment,
                    R.drawable.ic_services, R.drawable.ic_friends_corner,
                    R.drawable.ic_your_voice, R.drawable.ic_contact,
                    R.drawable.vt_img, R.drawable.faq_img};
            titleResources = new int[]{
                    R.string.home, R.string.about_fewa,
                    R.string.accounts, R.string.payments,
                    R.string.services, R.string.friends_corner,
                    R.string.your_voice, R.string.contact_us,
                    R.string.video_tutorial, R.string.faq};
            id = new int[]{
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9
            };
        } else if (page == 2) {
            iconResources = new int[]{
                    R.drawable.ic_dashboard, R.drawable.ic_about,
                    R.drawable.ic_services, R.drawable.ic_contact};
            titleResources = new int[]{
                    R.string.home, R.string.about_fewa,
                    R.string.services, R.string.contact_us};
            // Ids keep the full menu's numbering, so services at position 2 here still has id 4,
            // as on page 1.
            id = new int[]{
                    0, 1, 4, 7
            };
        }

    }


    @Override
    public int getCount() {
        return iconResources.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object, so callers identify a row through getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return id[position];
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_navigation_menu, null, false);
        TextView tv_title = row.findViewById(R.id.tv_title);
        ImageView iv_icon = row.findViewById(R.id.iv_icon);
        LinearLayout ll_drawer = row.findViewById(R.id.ll_drawer);
        tv_title.setText(context.getString(titleResources[position]));
        iv_icon.setImageResource(iconResources[position]);
        tv_title.setSelected(false);
        ll_drawer.setSelected(false);
        if (selectedItem == position) {
            tv_title.setSelected(true);
            ll_drawer.setSelected(true);
        }
        row.setSelected(selectedItem == position);
        // Whatever the check above set, the title ends up selected on every row. Only the
        // container and the row itself follow selectedItem.
        tv_title.setSelected(true);
        return row;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Takes a position, not a menu id, and only stores it. The highlight moves only when the list
     * calls getView again, for example after notifyDataSetChanged.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

}
