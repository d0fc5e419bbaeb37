/*
 * Supplies the pages of a ViewPager banner, one page per banner entry, each showing that entry's
 * image loaded through Picasso. instantiateItem inflates a page, attaches it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can cast the key back to a View to remove it.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.R;
import com.mirovio.model.HomebannerModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerPageAdapter extends PagerAdapter {

    private List<HomebannerModel.HomeBannerData> sliderImg;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The raw list is stored unchecked, so an element that is not HomeBannerData fails with a
     * ClassCastException only when its page is built.
     */
    public BannerPageAdapter(List sliderImg, Context context) {
        this.sliderImg = sliderImg;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.custom__viewpager_layout, null);

        HomebannerModel.HomeBannerData albumData = sliderImg.get(position);
        ImageView img_slider = v.findViewById(R.id.imageView);

        // With a null or empty URL no load is started, and the image view keeps its layout
        // default.
        if (albumData.getImageUrl() != null && !albumData.getImageUrl().isEmpty()) {
            Picasso.get().load(albumData.getImageUrl()).into(img_slider);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ((ViewPager) container).addView(v, 0);
        return v;

    }
}
