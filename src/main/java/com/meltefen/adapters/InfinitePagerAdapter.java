/*
 * Wraps another PagerAdapter and maps every virtual position back onto its pages by modulo,
 * passing instantiate, destroy and view matching straight through.
 */
package com.meltefen.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** Repeats the pages of the wrapped adapter without an end: position p shows page p mod n. */
public class InfinitePagerAdapter extends PagerAdapter {

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter gives 0, which also keeps the modulo below from dividing by
        // zero.
        return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 3 pages, position 7 shows page 7 % 3 = 1.
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, position % adapter.getCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
