/*
 * Pages through five fixed testimonial drawables, one slider_layout view per page. instantiateItem
 * inflates a page, sets its image, adds it to the ViewPager and returns the view itself as the
 * page key. isViewFromObject matches views to keys by identity, and destroyItem removes that same
 * view.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.R;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The array length fixes getCount at 5; position i shows images[i].
     */
    private Integer[] images = {R.drawable.testnomials_1, R.drawable.testnomials_2, R.drawable.testnomials_3,
                                R.drawable.testnomials_4, R.drawable.testnomials_5};
    private Context context;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slider_layout, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        // The container must be a ViewPager, because it is cast without a check.
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
