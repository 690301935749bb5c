/*
 * Supplies three pages to a FragmentPagerAdapter, with positions 0, 1 and 2 each getting a new
 * WaitingOneFragment, WaitingTwoFragment or WaitingThreeFragment.
 */
package com.zalvalin.petpanion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvalin.petpanion.fragment.WaitingOneFragment;
import com.zalvalin.petpanion.fragment.WaitingThreeFragment;
import com.zalvalin.petpanion.fragment.WaitingTwoFragment;

public class WaitingAdapter extends FragmentPagerAdapter {

    public WaitingAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Stays null for any position outside 0 to 2. getCount keeps the pager asking only for
        // those three.
        Fragment fragment = null;

        if (i == 0) {
            fragment = new WaitingOneFragment();
        }
        if (i == 1) {
            fragment = new WaitingTwoFragment();
        }
        if (i == 2) {
            fragment = new WaitingThreeFragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of positions getItem handles.
        return 3;
    }
}
