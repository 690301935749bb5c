/*
 * Supplies three walkthrough pages to a FragmentPagerAdapter, with positions 0, 1 and 2 each
 * getting a new walkthrough_a, walkthrough_b or walkthrough_c.
 */
package com.zalvalin.petpanion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvalin.petpanion.fragment.walkthrough_a;
import com.zalvalin.petpanion.fragment.walkthrough_b;
import com.zalvalin.petpanion.fragment.walkthrough_c;

public class WalkThroughAdapter extends FragmentPagerAdapter {

    public WalkThroughAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Left null for any position outside 0 to 2.
        Fragment fragment = null;

        if (i == 0) {
            fragment = new walkthrough_a();
        }
        if (i == 1) {
            fragment = new walkthrough_b();
        }
        if (i == 2) {
            fragment = new walkthrough_c();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Kept equal to the getItem branches, because a larger count would hand the pager a null
        // fragment.
        return 3;
    }
}
