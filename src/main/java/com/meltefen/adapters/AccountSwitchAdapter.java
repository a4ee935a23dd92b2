/*
 * Shows one account icon per account string and marks one of them as selected. Changing the
 * selection through setSelectedPosition calls notifyDataSetChanged. Because getItemPosition always
 * answers POSITION_NONE, the pager then destroys and rebuilds every page, so each icon is redrawn
 * with its active or inactive look.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.meltefen.R;

/**
 * Pager adapter for switching between accounts
 */
public class AccountSwitchAdapter extends PagerAdapter {

   private Context mContext;
    private LayoutInflater inflater;

    String [] accounts;
    /**
     * Defaults to the first account until setSelectedPosition is called.
     */
    int selectedPosition =0;

    public AccountSwitchAdapter(Context context, String [] accounts) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself, so the page object and its view are
        // the same instance.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int margin;
        View itemView = inflater.inflate(R.layout.item_account_switch, container, false);

        ImageView imageView = itemView.findViewById(R.id.image);

        // The selected page gets the active icon, a margin_normal margin and elevation, while the
        // others get the inactive icon, a margin_x_large margin and no elevation; with
        // MATCH_PARENT sizing, the margin alone sets how large the icon is drawn.
        if(position==selectedPosition) {
            imageView.setImageResource(R.drawable.ic_account_active);
            margin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_normal);
            imageView.setElevation(mContext.getResources().getDimensionPixelSize(R.dimen.margin_normal));
        }else {
            imageView.setImageResource(R.drawable.ic_account_inactive);
            margin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_x_large);
            imageView.setElevation(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.setMargins(margin,margin,margin,margin);
        imageView.setLayoutParams(layoutParams);
        container.addView(itemView);

        return itemView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Nothing about the pages is saved, so the empty restoreState has nothing to read back.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
