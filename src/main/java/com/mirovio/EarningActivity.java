/*
 * Builds a home screen from one combined payload fetched over HTTP, filling up to seven sections:
 * a media strip, a blog strip, a paged banner, free services, daily horoscopes, an astrologer list
 * and a two-column service grid. onCreate binds the views in initView, starts the asynchronous
 * request and creates the empty section lists. The Retrofit callback later copies each non-empty
 * response list into its matching field list, attaches an adapter and a layout manager, and makes
 * that section visible. A Timer started for the banner advances the ViewPager every five seconds
 * until onDestroy cancels it, while a failed request or a non-success status hides every section.
 */
package com.mirovio;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.adapter.UpdateAstroKafeBlogAdapter;
import com.mirovio.adapter.UpdateAstroKafeFreeServicesAdapter;
import com.mirovio.adapter.UpdateAstroKafeOurAstrologerAdapter;
import com.mirovio.adapter.UpdateBannerPageAdapter;
import com.mirovio.adapter.UpdateHoroscopeAdapter;
import com.mirovio.adapter.UpdateMediaListAdapter;
import com.mirovio.adapter.UpdateServiceCategoryAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class EarningActivity extends AppCompatActivity {

    private TextView tvToolbarTitle, tvDisplayTextOffer;
    private RecyclerView rv_service_category, rvAstrologerMedia, rv_astrokafe_blog;
    private RecyclerView rv_our_astrokafe, rv_horoscope, rvFreeService;
    private RelativeLayout relativeLayoutMedia, relativeLayoutBlog;
    private RelativeLayout relativeLayoutHoroscope;
    private RelativeLayout relativelayoutFreeServices;

    private DotsIndicator dotsIndicator;

    /**
     * Each section list below is created empty in onCreate, handed to its adapter and then filled
     * by the request callback. None of them is ever cleared, so every entry added stays for the
     * life of the activity.
     */
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> horoscopeModelData_arraylist;
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices> freeServices;

    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList> astrologerList_arraylist;
    private RelativeLayout relativelayoutOurAstrologerList;

    /**
     * Banner entries; its size is the divisor in the auto-advance step, and the timer is only
     * started after at least one entry has been added, which keeps that divisor above zero.
     */
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery> sliderImg;

    private SessionManager sessionManager;
    private ViewPager viewPager;
    private UpdateServiceCategoryAdapter updateServiceCategoryAdapter;
    private UpdateBannerPageAdapter updateBannerPageAdapter;
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService> mainService_arraylist;
    private RelativeLayout relativeLayoutOfferLine;
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle> blogListData_arraylist;
    private List<ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> mediaListData_arraylist;
    private UpdateMediaListAdapter updateMediaListAdapter;
    private UpdateAstroKafeBlogAdapter updateAstroKafeBlogAdapter;
    private UpdateAstroKafeOurAstrologerAdapter updateAstroKafeOurAstrologerAdapter;
    private UpdateHoroscopeAdapter updateHoroscopeAdapter;
    private UpdateAstroKafeFreeServicesAdapter updateAstroKafeFreeServicesAdapter;
    /**
     * Stays null unless the gallery part of a successful response is non-empty; onDestroy checks
     * for null before cancelling it.
     */
    private Timer timer;
    private CardView card_view_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the home layout, which every findViewById in initView depends on, so it must
        // run before initView.
        setContentView(R.layout.activity_home);

        sessionManager = new SessionManager(this);

        // Views must be bound before the request starts, because the callback reads and changes
        // them.
        initView();

        // The request is asynchronous. Retrofit on Android delivers the callback on the main
        // thread, which is busy running onCreate, so the callback cannot run before the lists
        // below are created, even though they are assigned after this call.
        TotalMediaApi();

        sliderImg = new ArrayList<>();
        mediaListData_arraylist = new ArrayList<>();
        blogListData_arraylist = new ArrayList<>();
        horoscopeModelData_arraylist = new ArrayList<>();
        freeServices = new ArrayList<>();
        astrologerList_arraylist = new ArrayList<>();
        mainService_arraylist = new ArrayList<>();
    }

    /**
     * Builds a fresh HTTP client and Retrofit instance on each call, issues the home-data request
     * and handles the reply in an anonymous callback. Nothing is returned; the result shows only
     * through the fields and views the callback sets.
     */
    private void TotalMediaApi() {

        // Caps connecting, reading and writing at 30 seconds each; an exchange that runs longer
        // ends in onFailure instead of onResponse.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Converters are tried in the order they are added, so plain String and primitive bodies
        // go to the scalars converter and any other type, such as the response model, falls
        // through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        APIService apiService = retrofit.create(APIService.class);
        // Sends four fixed arguments plus the time zone stored in the session; their meaning is
        // defined by the APIService declaration.
        Call<ServiceBlogAstroHoroMediaBanListModel> call = apiService.getDataForHome(
                0,
                10,
                false,
                1,
                sessionManager.getTimeZone());
        call.enqueue(new Callback<ServiceBlogAstroHoroMediaBanListModel>() {
            @Override
            public void onResponse(@NonNull Call<ServiceBlogAstroHoroMediaBanListModel> call, @NonNull Response<ServiceBlogAstroHoroMediaBanListModel> response) {

                // A null body, which Retrofit gives for a non-2xx HTTP reply, or any status other
                // than success goes to the else branch that hides all sections. The status is
                // compared ignoring case, so SUCCESS also passes.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    // Each section below is shown only when its list has at least one entry; an
                    // empty list leaves that section's visibility as it already was.
                    if (response.body().getData().getNewsMedia().size() > 0) {

                        // The adapter receives the field list before it is filled and is notified
                        // after each append inside the loop.
                        updateMediaListAdapter = new UpdateMediaListAdapter(EarningActivity.this, mediaListData_arraylist);
                        for (int i = 0; i < response.body().getData().getNewsMedia().size(); i++) {
                            // A new model object is built and only the cover picture, title and
                            // url are copied into it, so no other field of the response item is
                            // carried over.
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia itemData = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia();
                            itemData.setCoverPic(response.body().getData().getNewsMedia().get(i).getCoverPic());
                            itemData.setTitle(response.body().getData().getNewsMedia().get(i).getTitle());
                            itemData.setUrl(response.body().getData().getNewsMedia().get(i).getUrl());
                            mediaListData_arraylist.add(itemData);
                            updateMediaListAdapter.notifyDataSetChanged();
                        }
                        // Horizontal, non-reversed strip; the same arrangement is used for the
                        // blog, free-service, horoscope and astrologer sections.
                        rvAstrologerMedia.setLayoutManager(new LinearLayoutManager(EarningActivity.this, RecyclerView.HORIZONTAL, false));
                        rvAstrologerMedia.setAdapter(updateMediaListAdapter);
                        relativeLayoutMedia.setVisibility(View.VISIBLE);
                    }

                    // Follows the media pattern, copying image, title, url and creation time for
                    // each blog article.
                    if (response.body().getData().getBlogArticle().size() > 0) {

                        updateAstroKafeBlogAdapter = new UpdateAstroKafeBlogAdapter(EarningActivity.this, blogListData_arraylist);
                        for (int i = 0; i < response.body().getData().getBlogArticle().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle itemdata = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle();
                            itemdata.setImage(response.body().getData().getBlogArticle().get(i).getImage());
                            itemdata.setTitle(response.body().getData().getBlogArticle().get(i).getTitle());
                            itemdata.setUrl(response.body().getData().getBlogArticle().get(i).getUrl());
                            itemdata.setCreationTime(response.body().getData().getBlogArticle().get(i).getCreationTime());
                            blogListData_arraylist.add(itemdata);
                            updateAstroKafeBlogAdapter.notifyDataSetChanged();
                        }

                        rv_astrokafe_blog.setLayoutManager(new LinearLayoutManager(EarningActivity.this, RecyclerView.HORIZONTAL, false));
                        rv_astrokafe_blog.setAdapter(updateAstroKafeBlogAdapter);
                        relativeLayoutBlog.setVisibility(View.VISIBLE);
                    }

                    // The banner copies only image and redirect urls and creates its adapter after
                    // the loop, so the pager starts out with the complete list.
                    if (response.body().getData().getGallery().size() > 0) {

                        for (int i = 0; i < response.body().getData().getGallery().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery modelgallery = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery();
                            modelgallery.setImageUrl(response.body().getData().getGallery().get(i).getImageUrl());
                            modelgallery.setRedirectUrl(response.body().getData().getGallery().get(i).getRedirectUrl());
                            sliderImg.add(modelgallery);
                        }

                        updateBannerPageAdapter = new UpdateBannerPageAdapter(sliderImg, EarningActivity.this);
                        viewPager.setAdapter(updateBannerPageAdapter);
                        // The indicator follows the pager's adapter, so it has to be linked after
                        // setAdapter; linking it earlier would give it no pages to draw dots for.
                        dotsIndicator.setViewPager(viewPager);
                        card_view_banner.setVisibility(View.VISIBLE);

                        // Advance the banner to the next page every 5 seconds, wrapping around
                        final Runnable runnable = () -> viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliderImg.size());
                        // A TimerTask runs on the Timer's own background thread, so the page
                        // change is posted to the ViewPager's UI thread rather than done here. For
                        // example, with 3 banners on page 2, (2 + 1) % 3 gives 0 and the pager
                        // returns to the first page.
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                viewPager.post(runnable);
                            }
                        };
                        timer = new Timer();
                        // First run after 5000 ms, then every 5000 ms counted from the actual
                        // start of the previous run, which is fixed-delay scheduling.
                        timer.schedule(timerTask, 5000, 5000);

                    }

                    // Copies image url, name, redirect url and id for each free service, notifying
                    // the adapter after each append.
                    if (response.body().getData().getFreeServices().size() > 0) {

                        updateAstroKafeFreeServicesAdapter = new UpdateAstroKafeFreeServicesAdapter(EarningActivity.this, freeServices);
                        for (int i = 0; i < response.body().getData().getFreeServices().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices serviceBlogAstroHoroMediaBanListModelfreeServices = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices();
                            serviceBlogAstroHoroMediaBanListModelfreeServices.setImageUrl(response.body().getData().getFreeServices().get(i).getImageUrl());
                            serviceBlogAstroHoroMediaBanListModelfreeServices.setName(response.body().getData().getFreeServices().get(i).getName());
                            serviceBlogAstroHoroMediaBanListModelfreeServices.setRedirectUrl(response.body().getData().getFreeServices().get(i).getRedirectUrl());
                            serviceBlogAstroHoroMediaBanListModelfreeServices.setId(response.body().getData().getFreeServices().get(i).getId());
                            freeServices.add(serviceBlogAstroHoroMediaBanListModelfreeServices);
                            updateAstroKafeFreeServicesAdapter.notifyDataSetChanged();
                        }

                        rvFreeService.setLayoutManager(new LinearLayoutManager(EarningActivity.this, RecyclerView.HORIZONTAL, false));
                        rvFreeService.setAdapter(updateAstroKafeFreeServicesAdapter);
                        relativelayoutFreeServices.setVisibility(View.VISIBLE);
                    }

                    // Copies picture, name, date range and redirect url for each horoscope entry.
                    if (response.body().getData().getDailyHoroscope().size() > 0) {

                        updateHoroscopeAdapter = new UpdateHoroscopeAdapter(EarningActivity.this, horoscopeModelData_arraylist);
                        for (int i = 0; i < response.body().getData().getDailyHoroscope().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope modeldata = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope();
                            modeldata.setPic(response.body().getData().getDailyHoroscope().get(i).getPic());
                            modeldata.setName(response.body().getData().getDailyHoroscope().get(i).getName());
                            modeldata.setRangeDate(response.body().getData().getDailyHoroscope().get(i).getRangeDate());
                            modeldata.setRedirectUrl(response.body().getData().getDailyHoroscope().get(i).getRedirectUrl());
                            horoscopeModelData_arraylist.add(modeldata);
                            updateHoroscopeAdapter.notifyDataSetChanged();
                        }
                        rv_horoscope.setLayoutManager(new LinearLayoutManager(EarningActivity.this, RecyclerView.HORIZONTAL, false));
                        rv_horoscope.setAdapter(updateHoroscopeAdapter);

                        relativeLayoutHoroscope.setVisibility(View.VISIBLE);
                    }

                    // Unlike the sections above, no notify call is made while filling; the adapter
                    // is attached after the loop, so it sees the complete list when it first lays
                    // out.
                    if (response.body().getData().getAstrologerList().size() > 0) {

                        updateAstroKafeOurAstrologerAdapter = new UpdateAstroKafeOurAstrologerAdapter(EarningActivity.this, astrologerList_arraylist);
                        for (int i = 0; i < response.body().getData().getAstrologerList().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList modelData = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList();
                            modelData.setProfilePic(response.body().getData().getAstrologerList().get(i).getProfilePic());
                            modelData.setName(response.body().getData().getAstrologerList().get(i).getName());
                            modelData.setLanguage(response.body().getData().getAstrologerList().get(i).getLanguage());
                            modelData.setSkills(response.body().getData().getAstrologerList().get(i).getSkills());
                            modelData.setId(response.body().getData().getAstrologerList().get(i).getId());
                            modelData.setAvgRating(response.body().getData().getAstrologerList().get(i).getAvgRating());
                            modelData.setNoOfRating(response.body().getData().getAstrologerList().get(i).getNoOfRating());

                            astrologerList_arraylist.add(modelData);
                        }

                        rv_our_astrokafe.setLayoutManager(new LinearLayoutManager(EarningActivity.this, RecyclerView.HORIZONTAL, false));
                        // Adds a divider between the horizontal astrologer items; this runs once
                        // per successful response that has astrologers.
                        rv_our_astrokafe.addItemDecoration(new DividerItemDecoration(EarningActivity.this, RecyclerView.HORIZONTAL));
                        rv_our_astrokafe.setAdapter(updateAstroKafeOurAstrologerAdapter);

                        relativelayoutOurAstrologerList.setVisibility(View.VISIBLE);
                    }

                    // Copies image url, image title, id, service id, offer image, sub-heading and
                    // redirect url for each main service.
                    if (response.body().getData().getMainService().size() > 0) {

                        updateServiceCategoryAdapter = new UpdateServiceCategoryAdapter(EarningActivity.this, mainService_arraylist);
                        for (int i = 0; i < response.body().getData().getMainService().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService mainService = new ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService();
                            mainService.setImageUrl(response.body().getData().getMainService().get(i).getImageUrl());
                            mainService.setImageTitle(response.body().getData().getMainService().get(i).getImageTitle());
                            mainService.setId(response.body().getData().getMainService().get(i).getId());
                            mainService.setServiceId(response.body().getData().getMainService().get(i).getServiceId());
                            mainService.setOfferImage(response.body().getData().getMainService().get(i).getOfferImage());
                            mainService.setSubHead(response.body().getData().getMainService().get(i).getSubHead());
                            mainService.setRedirectUrl(response.body().getData().getMainService().get(i).getRedirectUrl());

                            mainService_arraylist.add(mainService);
                        }

                        // Two columns, so for example 5 services fill rows of 2, 2 and 1.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(EarningActivity.this, 2);
                        rv_service_category.setLayoutManager(gridLayoutManager);
                        rv_service_category.setAdapter(updateServiceCategoryAdapter);
                        // Here the RecyclerView itself is made visible rather than a wrapping
                        // layout.
                        rv_service_category.setVisibility(View.VISIBLE);
                    }

                } else {

                    // Non-success path: every section is hidden, including any that an earlier
                    // state had shown.
                    rv_service_category.setVisibility(View.GONE);
                    relativelayoutOurAstrologerList.setVisibility(View.GONE);
                    relativeLayoutHoroscope.setVisibility(View.GONE);
                    card_view_banner.setVisibility(View.GONE);
                    relativeLayoutMedia.setVisibility(View.GONE);
                    relativeLayoutBlog.setVisibility(View.GONE);
                    rv_service_category.setVisibility(View.GONE);
                    relativelayoutFreeServices.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceBlogAstroHoroMediaBanListModel> call, @NonNull Throwable t) {

                // Network errors, timeouts and body conversion errors arrive here; the same
                // sections as in the non-success branch are hidden.
                rv_service_category.setVisibility(View.GONE);
                relativeLayoutHoroscope.setVisibility(View.GONE);
                relativelayoutOurAstrologerList.setVisibility(View.GONE);
                relativeLayoutMedia.setVisibility(View.GONE);
                relativeLayoutBlog.setVisibility(View.GONE);
                rv_service_category.setVisibility(View.GONE);
                card_view_banner.setVisibility(View.GONE);
                relativelayoutFreeServices.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds every view the callback uses and sets up the toolbar; it relies on setContentView
     * having already run in onCreate.
     */
    private void initView() {
        relativelayoutOurAstrologerList = findViewById(R.id.relativelayoutOurAstrologerList);
        rv_our_astrokafe = findViewById(R.id.rv_our_astrokafe);

        relativeLayoutHoroscope = findViewById(R.id.relativeLayoutHoroscope);
        rv_horoscope = findViewById(R.id.rv_horoscope);

        relativelayoutFreeServices = findViewById(R.id.relativelayoutFreeServices);
        rvFreeService = findViewById(R.id.rvFreeService);

        dotsIndicator = findViewById(R.id.dots_indicator);
        tvDisplayTextOffer = findViewById(R.id.tvDisplayTextOffer);

        card_view_banner = findViewById(R.id.card_view_banner);
        viewPager = findViewById(R.id.viewPager);
        relativeLayoutOfferLine = findViewById(R.id.relativeLayoutOfferLine);
        rv_service_category = findViewById(R.id.rv_service_category);
        relativeLayoutBlog = findViewById(R.id.relativeLayoutBlog);
        rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);
        rvAstrologerMedia = findViewById(R.id.rvAstrologerMedia);
        relativeLayoutMedia = findViewById(R.id.relativeLayoutMedia);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above installs the action bar, so requireNonNull passes
        // here; without that call it would throw.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Fixed title, white text and the bold typeface from the shared TypefaceGlobal instance.
        tvToolbarTitle.setText("Home & Mall");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());

        // The up arrow closes the screen with the pending transition animation set to none.
        toolbar.setNavigationOnClickListener((View v) -> {
            overridePendingTransition(0, 0);
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the scheduled task, so it no longer posts page changes to the pager of
        // a destroyed activity; timer is null when no banner data arrived.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling so the exit animation is replaced with none;
        // finish then makes sure the activity ends.
        overridePendingTransition(0, 0);
        finish();
    }
}
