/*
 * Supplies a ViewPager with one page per banner, position for position, with no wrap-around pages.
 * instantiateItem inflates a page, loads the banner image through Picasso when its URL is present,
 * and attaches a tap handler that reads the banner's redirect value. Codes 1 to 4 store a service
 * id and title in preferences and open CategoryListActivity; 8 opens OfferActivity or
 * LoginActivity depending on the stored login flag; 6 opens LiveSessionListActivity; anything else
 * is viewed as a URI. Each page view doubles as its key object for isViewFromObject and
 * destroyItem.
 */
package com.mirovio.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.CategoryListActivity;
import com.mirovio.LiveSessionListActivity;
import com.mirovio.LoginActivity;
import com.mirovio.OfferActivity;
import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.AstroKafePreference;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UpdateBannerPageAdapter2 extends PagerAdapter {

    /**
     * Assigned from a raw List in the constructor, so callers must pass gallery entries; other
     * element types fail when a page is built.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery> sliderImg;
    private Context context;
    private LayoutInflater layoutInflater;

    public UpdateBannerPageAdapter2(List sliderImg, Context context) {
        this.sliderImg = sliderImg;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per entry; an empty list yields zero pages, so ViewPager never asks
        // instantiateItem for an index outside the list.
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



    /**
     * Removes exactly the view instantiateItem added, since that view was returned as the page
     * object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.custom__viewpager_layout, null);
        // The pager position is used directly as the list index, which holds because getCount
        // equals the list size.
        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery serviceBlogAstroHoroMediaBanListModelData = sliderImg.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // No request is made for a null or empty image URL, leaving the ImageView as inflated.
        if (serviceBlogAstroHoroMediaBanListModelData.getImageUrl() != null && ! serviceBlogAstroHoroMediaBanListModelData.getImageUrl().isEmpty()) {

            Picasso.get().load(serviceBlogAstroHoroMediaBanListModelData.getImageUrl()).into(imageView);

        }


        // The redirect value is either a service code or a URL to open
        view.setOnClickListener(v -> {
            if ( ! serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().isEmpty()) {

                // Each of codes 1 to 4 writes its own number to both ServiceCategoryId and
                // ServiceId, plus a title; for example "3" stores 3, 3 and "Talk to Astrologer".
                // The intent carries no extras, so these stored values are all the target screen
                // receives from here.
                if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("1")) {
                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 1);
                    astroKafePreference.saveDataInt("ServiceId", 1);
                    astroKafePreference.saveDataString("ServiceTitleName", "Ask Query");

                    // Every in-app branch follows startActivity with overridePendingTransition(0,
                    // 0) to skip the animation; that cast needs the context to be an
                    // AppCompatActivity.
                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                } else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("2")) {

                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 2);
                    astroKafePreference.saveDataInt("ServiceId", 2);
                    astroKafePreference.saveDataString("ServiceTitleName", "Order Report");

                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                } else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("3")) {
                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 3);
                    astroKafePreference.saveDataInt("ServiceId", 3);
                    astroKafePreference.saveDataString("ServiceTitleName", "Talk to Astrologer");

                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                }else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("4")) {

                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 4);
                    astroKafePreference.saveDataInt("ServiceId", 4);
                    astroKafePreference.saveDataString("ServiceTitleName", "Chat with Astrologer");

                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                }else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("8")) {

                    // Only a stored Session_login of exactly 1 leads to OfferActivity; every other
                    // value goes to LoginActivity.
                    int session_login = AstroKafePreference.getInstance(context).getDataInt("Session_login");

                    if (session_login==1) {

                        Intent i = new Intent(context, OfferActivity.class);
                        context.startActivity(i);
                        ((AppCompatActivity) context).overridePendingTransition(0, 0);

                    } else {
                        Intent i = new Intent(context, LoginActivity.class);
                        context.startActivity(i);
                        ((AppCompatActivity) context).overridePendingTransition(0, 0);
                    }

                }else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("6")) {

                    // Code 6 needs no stored state and opens the live session list straight away.
                    Intent i = new Intent(context, LiveSessionListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);


                } else {

                    // Every unmatched value is treated as a URI for ACTION_VIEW. If no app handles
                    // it, the tap does nothing.
                    final Uri uri = Uri.parse(serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl());

                    // Values with no branch of their own, such as "5" or "7", land here, and so
                    // does a padded value like " 1", since matching is exact apart from case.
                    final Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }

                }

            }
        });

        ((ViewPager) container).addView(view, 0);

        return view;
    }
}
