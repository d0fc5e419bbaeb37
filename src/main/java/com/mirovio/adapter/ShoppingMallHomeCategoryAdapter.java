/*
 * Supplies the two shopping-mall tab pages to a fragment pager. Position 0 is a new
 * HomeShoppingMallFragment and position 1 is a new CategoryShoppingMallFragment. The number of
 * pages comes from the totalTabs value the caller passes in.
 */
package com.mirovio.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirovio.fragment.CategoryShoppingMallFragment;
import com.mirovio.fragment.HomeShoppingMallFragment;

public class ShoppingMallHomeCategoryAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public ShoppingMallHomeCategoryAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 have pages, so a totalTabs above 2 would reach the null branch.
        switch (position) {
            case 0:
                HomeShoppingMallFragment homeFragment = new HomeShoppingMallFragment();
                return homeFragment;
            case 1:
                CategoryShoppingMallFragment categoryFragment = new CategoryShoppingMallFragment();
                return categoryFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The pager asks getItem for positions 0 through getCount() - 1.
        return totalTabs;
    }
}
