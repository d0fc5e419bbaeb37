/*
 * Supplies a two-tab pager whose tab titles are the string resources in TAB_TITLES. The page count
 * follows the array length, and each tab gets a new AboutAstrologerFragment.
 */
package com.mirovio.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirovio.R;
import com.mirovio.fragment.AboutAstrologerFragment;

public class UserPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tabPersonalDetail, R.string.tabPartnerDetail};
    private final Context mContext;

    public UserPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return new AboutAstrologerFragment();
            case 1:
                return new AboutAstrologerFragment();
        }
        // Only reached for positions other than 0 and 1, which the pager does not request while
        // getCount is 2.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TAB_TITLES directly, so it must be 0 or 1.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }


    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
