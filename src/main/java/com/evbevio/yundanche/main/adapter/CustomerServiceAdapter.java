/*
 * The view pager asks for a page count, then for the fragment and tab title at each position, all
 * by indexing the two arrays given to the constructor.
 */
package com.evbevio.yundanche.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the customer service screen; titles[i] labels the tab of fragments[i].
 */
public class CustomerServiceAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private Fragment[] mFragments;

    public CustomerServiceAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a tab past its end throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
