/*
 * Builds and binds the fragment_find_location layout, which holds three TextViews, a TabLayout and
 * a ViewPager under a LinearLayout root. The inflate overloads produce the view tree and delegate
 * to bind, which resolves the five views by ID in a fixed order and fails on the first one absent.
 * The resulting object keeps final references, so callers reach the views without further lookups.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFindLocationBinding implements ViewBinding {
    public final TextView fewaOfficeBtn;
    public final TabLayout locationTabLayout;
    public final ViewPager locationViewPager;
    public final TextView mbmePayBtn;
    public final TextView ntBtn;
    private final LinearLayout rootView;

    private FragmentFindLocationBinding(LinearLayout rootView, TextView fewaOfficeBtn, TabLayout locationTabLayout, ViewPager locationViewPager, TextView mbmePayBtn, TextView ntBtn) {
        this.rootView = rootView;
        this.fewaOfficeBtn = fewaOfficeBtn;
        this.locationTabLayout = locationTabLayout;
        this.locationViewPager = locationViewPager;
        this.mbmePayBtn = mbmePayBtn;
        this.ntBtn = ntBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFindLocationBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentFindLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent so that inflate returns the inflated root
        // instead of the parent; attaching follows only when requested.
        View root = inflater.inflate(R.layout.fragment_find_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFindLocationBinding bind(View rootView) {
        // Each lookup sets id first; reaching the throw with id equal to location_view_pager means
        // the first two views were present and the pager was not.
        int id = R.id.fewa_office_btn;
        TextView fewaOfficeBtn = (TextView) rootView.findViewById(R.id.fewa_office_btn);
        if (fewaOfficeBtn != null) {
            id = R.id.location_tab_layout;
            TabLayout locationTabLayout = (TabLayout) rootView.findViewById(R.id.location_tab_layout);
            if (locationTabLayout != null) {
                id = R.id.location_view_pager;
                ViewPager locationViewPager = (ViewPager) rootView.findViewById(R.id.location_view_pager);
                if (locationViewPager != null) {
                    id = R.id.mbme_pay_btn;
                    TextView mbmePayBtn = (TextView) rootView.findViewById(R.id.mbme_pay_btn);
                    if (mbmePayBtn != null) {
                        id = R.id.nt_btn;
                        TextView ntBtn = (TextView) rootView.findViewById(R.id.nt_btn);
                        if (ntBtn != null) {
                            // Casting to LinearLayout relies on the layout's root type; binding a
                            // view with another root type throws ClassCastException.
                            return new FragmentFindLocationBinding((LinearLayout) rootView, fewaOfficeBtn, locationTabLayout, locationViewPager, mbmePayBtn, ntBtn);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
