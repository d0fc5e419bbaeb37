/*
 * Feeds a ViewPager with banner pages that loop. For n banners it reports n + 2 pages, and
 * mapPagerPositionToModelPosition turns a page index into a list index so the first page repeats
 * the last banner and the final page repeats the first. instantiateItem inflates a page, loads its
 * image with Picasso when a URL is present, and attaches a click handler that routes on the
 * banner's redirect value to an in-app screen or to any app that can view it as a URI. The page
 * view itself is the key object, matched by identity in isViewFromObject and removed in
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

public class UpdateBannerPageAdapter extends PagerAdapter {

    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery> sliderImg;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is stored into the typed field unchecked, so its elements must be gallery
     * entries; anything else fails when instantiateItem reads one.
     */
    public UpdateBannerPageAdapter(List sliderImg, Context context) {
        this.sliderImg = sliderImg;
        this.context = context;
    }

    // Two extra pages wrap around the real items for endless scrolling
    @Override
    public int getCount() {
        // With 3 banners this returns 5; an empty list returns 0, so the pager shows no pages and
        // the mapping is never used.
        return sliderImg.size() == 0 ? 0 : sliderImg.size() + 2;
    }
    /**
     * Banner count without the two wrap pages; the position mapping depends on it.
     */
    public int getRealCount() {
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

        // Translate first, since page indexes run up to getRealCount() + 1 and would overrun the
        // list.
        int m_position=mapPagerPositionToModelPosition(position);
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root; the page is attached to the pager by the addView call at the
        // end.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.custom__viewpager_layout, null);
        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery serviceBlogAstroHoroMediaBanListModelData = sliderImg.get(m_position);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // Pages whose image URL is null or empty get no image request and keep the layout's
        // default content.
        if (serviceBlogAstroHoroMediaBanListModelData.getImageUrl() != null && ! serviceBlogAstroHoroMediaBanListModelData.getImageUrl().isEmpty()) {

            Picasso.get().load(serviceBlogAstroHoroMediaBanListModelData.getImageUrl()).into(imageView);

        }



        // The redirect value is either a service code or a URL to open
        view.setOnClickListener(v -> {
            if ( ! serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().isEmpty()) {

                // Codes 1 to 4 differ only in the number stored as both ServiceCategoryId and
                // ServiceId and in ServiceTitleName. The CategoryListActivity intent carries no
                // extras, so these preferences are the only data this click hands over. Matching
                // is exact apart from case, so " 1" with a space falls through to the URI branch.
                if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("1")) {
                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 1);
                    astroKafePreference.saveDataInt("ServiceId", 1);
                    astroKafePreference.saveDataString("ServiceTitleName", "Ask Query");

                    // overridePendingTransition(0, 0) after each start turns off the transition
                    // animation, and its cast requires the context to be an AppCompatActivity.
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
                    astroKafePreference.saveDataString("ServiceTitleName", "Call");

                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                }else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("4")) {
                    AstroKafePreference astroKafePreference;
                    astroKafePreference = AstroKafePreference.getInstance(context);

                    astroKafePreference.saveDataInt("ServiceCategoryId", 4);
                    astroKafePreference.saveDataInt("ServiceId", 4);
                    astroKafePreference.saveDataString("ServiceTitleName", "Chat");

                    Intent i = new Intent(context, CategoryListActivity.class);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(0, 0);

                }else if (serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl().equalsIgnoreCase("8")) {

                    // Code 8 opens OfferActivity only when the stored Session_login value is
                    // exactly 1; any other value sends the user to LoginActivity.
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

                      // Code 6 writes no preferences and starts LiveSessionListActivity directly.
                      Intent i = new Intent(context, LiveSessionListActivity.class);
                      context.startActivity(i);
                      ((AppCompatActivity) context).overridePendingTransition(0, 0);


                } else {

                    // Any other value, codes 5 and 7 included, is parsed as a URI and opened with
                    // ACTION_VIEW. If nothing can handle it, the tap does nothing.
                    final Uri uri = Uri.parse(serviceBlogAstroHoroMediaBanListModelData.getRedirectUrl());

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

    /**
     * With 3 banners, pages 0, 1, 2, 3 and 4 map to list indexes 2, 0, 1, 2 and 0. Page 0 mirrors
     * the last banner and page 4 mirrors the first.
     */
    private int mapPagerPositionToModelPosition(int position) {
        if (position == 0) {
            return getRealCount() - 1;
        } else if (position == getRealCount() + 1) {
            return 0;
        } else {
            return position - 1;
        }
    }
}
