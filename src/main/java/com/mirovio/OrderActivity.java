/*
 * Shows the order history as swipeable pages under a TabLayout, one page per entry in TAB_TITLES.
 * onCreate sets up the toolbar, then gives the ViewPager an OrderPagerAdapter and links the tabs
 * to it. The adapter turns each page position into a history fragment and reads the tab labels and
 * page count from TAB_TITLES. The tabs are built from the adapter's titles, so setAdapter has to
 * run before setupWithViewPager.
 */
package com.mirovio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirovio.fragment.CallHistroyFragment;
import com.mirovio.fragment.ChatHistroyFragment;
import com.mirovio.fragment.MallHistroyFragment;
import com.mirovio.fragment.QuestionHistroyFragment;
import com.mirovio.fragment.ReportHistroyFragment;
import com.mirovio.fragment.WalletHistroyFragment;
import com.mirovio.util.TypefaceGlobal;

import java.util.Objects;

/**
 * Order history: one tab per kind of order (calls, chats, questions, reports, AstroMall orders)
 * plus the wallet transactions. Each tab's fragment loads its own list for AKP "UserId".
 */
public class OrderActivity extends AppCompatActivity {

    /**
     * The order must match the cases in getItem, since position i shows the fragment for case i
     * under TAB_TITLES[i]; the array's length is the page count.
     */
    private static final String[] TAB_TITLES = {"Call", "Chat", "Question", "Report", "Mall", "Wallet"};

    private TextView tvToolbarTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tabLayout = findViewById(R.id.tabLayoutOrder);
        viewPager = findViewById(R.id.viewPagerOrder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Order History");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // The adapter is set before the tabs are linked, because setupWithViewPager builds the
        // tabs from the adapter's page titles.
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Static, so it holds no reference to the activity; it reaches only the static TAB_TITLES.
     */
    private static class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            // FragmentPagerAdapter keeps fragments it has created in this manager, so getItem runs
            // only for a page that does not have one yet.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 6, so positions run from 0 to 5, and position 5 falls to the default
            // branch for the wallet fragment.
            switch (position) {
                case 0:
                    return new CallHistroyFragment();
                case 1:
                    return new ChatHistroyFragment();
                case 2:
                    return new QuestionHistroyFragment();
                case 3:
                    return new ReportHistroyFragment();
                case 4:
                    return new MallHistroyFragment();
                default:
                    return new WalletHistroyFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same index as getItem, so each tab's label lines up with its fragment.
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
