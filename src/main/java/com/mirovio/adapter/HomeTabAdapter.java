/*
 * Supplies the fragment pages for the home tabs, with the page count given by the caller.
 */
package com.mirovio.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirovio.fragment.HomeFragment;

public class HomeTabAdapter extends FragmentPagerAdapter {

    int totalTabs;
    private Context myContext;

    public HomeTabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;

        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 yields a page, a new HomeFragment; every other position returns null.
        switch (position) {
            case 0:
                HomeFragment homeFragment = new HomeFragment();
                return homeFragment;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Reports the count passed to the constructor, not the number of pages getItem can build.
        return totalTabs;
    }
}
