/*
 * Serves a fixed list of fragments supplied by the caller as pager pages, one page per list entry.
 */
package com.meltefen.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LocationSectionPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public LocationSectionPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach resumed; the others
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
