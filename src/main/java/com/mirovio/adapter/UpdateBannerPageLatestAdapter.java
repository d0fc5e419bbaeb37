/*
 * Feeds a fragment-based slider with banner images from a gallery list, and reports far more pages
 * than there are images so swiping seems endless. getCount multiplies the image count by
 * LOOPS_COUNT. getItem maps each page position back onto the list with a modulo, inflates the page
 * layout, starts a Picasso load into its ImageView and gives the finished view to a new
 * BannerFragment. The fragment then returns that prepared view from onCreateView.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class  UpdateBannerPageLatestAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery> sliderImg;
    /**
     * Public and static, so all instances share one repeat factor, and changing it changes the
     * page count of every one of them.
     */
    public static int LOOPS_COUNT = 1000;
    public UpdateBannerPageLatestAdapter(FragmentManager fm, List sliderImg, Context context) {
        super(fm);
        this.sliderImg = sliderImg;
        this.context = context;
    }

    @Override
    public int getCount() {

        // Repeat the images so the slider appears to loop
        if (sliderImg != null && sliderImg.size() > 0) {
            // With 4 images and 1000 loops the pager reports 4000 pages.
            return sliderImg.size() * LOOPS_COUNT;
        }
        // A null or empty list reports no pages.
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for pages when getCount is positive, so size is never zero here;
        // with 4 images, position 2001 gives index 1.
        int realPosition = position % sliderImg.size();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom__viewpager_layout, null);
        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery model = sliderImg.get(realPosition);

        ImageView imageView = view.findViewById(R.id.imageView);
        // A null or empty URL skips loading and leaves the image view as it was inflated.
        if (model.getImageUrl() != null && !model.getImageUrl().isEmpty())
            Picasso.get().load(model.getImageUrl()).into(imageView);
        BannerFragment fragment = new BannerFragment();
        fragment.view = view;
        return fragment;
    }

    /** One page of the pager: shows the banner view built for it in getItem. */
    public static class BannerFragment extends Fragment {
        private View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return view;
        }
    }
}
