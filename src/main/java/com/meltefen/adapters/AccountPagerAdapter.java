/*
 * Wraps each account string in an AccountPagerFragment page and passes every page's amount-due
 * updates to one outer listener, tagged with that page's position. The outer listener can be
 * swapped at any time through setOnDataChangelistener, because each page callback reads the field
 * only when it fires.
 */
package com.meltefen.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meltefen.fragments.AccountPagerFragment;

public class AccountPagerAdapter extends FragmentPagerAdapter {

    String[] accounts;
   OnDataChangeListener dataChangeListener;

    public AccountPagerAdapter(OnDataChangeListener onDataChangeListener, FragmentManager fm, String[] accounts) {
        super(fm);
        this.accounts = accounts;
         dataChangeListener = onDataChangeListener;
    }

    @Override
    public int getCount() {
        return accounts.length;
    }

    @Override
    public Fragment getItem(final int position) {
        // position is captured final so the callback reports this page's own index; for example,
        // the fragment built for position 2 calls onDataChanged(2, amountDue).
        AccountPagerFragment fragment = AccountPagerFragment.newInstance(accounts[position]);

        fragment.setOnDataChangelistener(new AccountPagerFragment.OnDataChangeListener() {
            @Override
            public void onDataChanged(String amountDue) {
                dataChangeListener.onDataChanged(position, amountDue);
            }
        });


        return fragment;
    }

    /** Each page is known by its account, so another partner's accounts get pages of their own. */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to find a fragment it already created, so getItem runs
        // only when no fragment with this id exists yet.
        return accounts[position].hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    public void setOnDataChangelistener(OnDataChangeListener onDataChangelistener) {
        dataChangeListener = onDataChangelistener;
    }

    public interface OnDataChangeListener{
        void onDataChanged(int currentItem, String amountDue);
    }

}
