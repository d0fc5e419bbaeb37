/*
 * Builds the shopping mall home screen, which has a banner pager with a dots indicator, a
 * horizontal category row and a vertical product list, and fires three separate asynchronous
 * Retrofit requests to fill them. Each request builds its own Retrofit instance against the same
 * base URL. Each callback copies the fields it needs from the response into a list the fragment
 * owns, and the matching adapter reads that list. A failed or empty request shows the matching "no
 * data" label instead. Once banners load, a Timer turns the pager every ten seconds until
 * onDestroyView cancels it.
 */
package com.mirovio.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.R;
import com.mirovio.adapter.BannerPageAdapter;
import com.mirovio.adapter.ProductListAdapter;
import com.mirovio.adapter.ShoppingMallHomeCategoryListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.HomebannerModel;
import com.mirovio.model.ShoppingMallCategoryListModel;
import com.mirovio.model.ShoppingMallProductListModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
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

public class HomeShoppingMallFragment extends Fragment {

    /**
     * Created only when the banner response holds at least one image. It is cancelled and cleared
     * in onDestroyView so the rotation thread does not outlive the view.
     */
    private Timer timer;
    private ImageView[] dots;
    private RecyclerView rvProductList,rvCategoryList;
    private ProductListAdapter productListAdapter;
    private ShoppingMallHomeCategoryListAdapter shoppingMallHomeCategoryListAdapter;
    /**
     * Backing list shared with the category adapter, and the callback appends to this same
     * instance. The adapter therefore sees new rows after notifyDataSetChanged.
     */
    private List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> shoppingMallCategoryListModelDataList;
    /**
     * Shared with productListAdapter the same way. The product callback fills it before the
     * adapter is attached.
     */
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> shoppingMallProductListModelDataArrayList;
    private DotsIndicator dotsIndicator;
    BannerPageAdapter bannerPageAdapter;
    ViewPager viewPager;
    /**
     * Banner entries handed to BannerPageAdapter. The rotation task also reads the list's size to
     * wrap the page index.
     */
    List<HomebannerModel.HomeBannerData> sliderImg;
    private TextView tvNoDataCategory, tvNoDataProduct;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_shopping_mall, container, false);
        shoppingMallCategoryListModelDataList = new ArrayList<>();
        // Must run before the adapters and requests below, because it looks up the RecyclerViews
        // and no-data labels that the later steps and every callback use.
        initView(view);

        shoppingMallHomeCategoryListAdapter = new ShoppingMallHomeCategoryListAdapter(getContext(), shoppingMallCategoryListModelDataList);
        LinearLayoutManager layoutManagerSubscription = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvCategoryList.setLayoutManager(layoutManagerSubscription);
        rvCategoryList.setAdapter(shoppingMallHomeCategoryListAdapter);

        shoppingMallProductListModelDataArrayList = new ArrayList<>();
        productListAdapter = new ProductListAdapter(view.getContext(), shoppingMallProductListModelDataArrayList);
        LinearLayoutManager layoutManagerProductList = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        // No adapter is attached here. The product callback attaches it only after rows are added,
        // so if the load fails or is empty the list keeps no adapter.
        rvProductList.setLayoutManager(layoutManagerProductList);

        // The three loads run at the same time and may finish in any order. Each one touches only
        // its own list and views.
        loadFirstPageCategoryList(view);

        BannerCall(view);
        loadFirstPageProductList(view);

        // The banner callback adds to this list. Retrofit delivers that callback on the main
        // thread after onCreateView returns, so this assignment is already in place when the list
        // is first used.
        sliderImg = new ArrayList<>();

        return view;
    }

    /**
     * Fetches the product list and copies each item's default image, id, description, name and
     * price into the shared product list. The request also carries the device's default time zone
     * ID.
     */
    private void loadFirstPageProductList(View view) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        Call<ShoppingMallProductListModel> call = apiService.getShoppingMallProductList(2,0,100,TimeZone.getDefault().getID());
        call.enqueue(new Callback<ShoppingMallProductListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallProductListModel> call, Response<ShoppingMallProductListModel> response) {
                // A missing body, or any status other than exactly "success" (case-sensitive here,
                // unlike the banner check), shows the no-data label.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallProductListModel.ShoppingMallProductListModelData shoppingMallProductListModelData = new ShoppingMallProductListModel.ShoppingMallProductListModelData();
                            shoppingMallProductListModelData.setDefaultImage(response.body().getData().get(i).getDefaultImage());
                            shoppingMallProductListModelData.setId(response.body().getData().get(i).getId());
                            shoppingMallProductListModelData.setDescription(response.body().getData().get(i).getDescription());
                            shoppingMallProductListModelData.setName(response.body().getData().get(i).getName());
                            shoppingMallProductListModelData.setPrice(response.body().getData().get(i).getPrice());

                            shoppingMallProductListModelDataArrayList.add(shoppingMallProductListModelData);
                        }
                        // The adapter is attached after the loop, so it binds the full list at
                        // once without a change notification.
                        rvProductList.setAdapter(productListAdapter);
                        tvNoDataProduct.setVisibility(View.GONE);
                    }else {
                        tvNoDataProduct.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvNoDataProduct.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShoppingMallProductListModel> call, Throwable t) {
                // Network or conversion failures leave the product list empty and only reveal the
                // no-data label.
                tvNoDataProduct.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches banner images while a progress dialog is showing, then builds the pager and starts
     * auto-rotation. Unlike the other loads, it uses an OkHttp client with 30-second connect, read
     * and write timeouts.
     */
    private void BannerCall(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        ProgressDialog progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        APIService apiService = retrofit.create(APIService.class);
        // Like the product request, this one sends the device's default time zone ID as its last
        // argument.
        Call<HomebannerModel> call = apiService.getBanner(1, false, 0, 6, TimeZone.getDefault().getID());
        call.enqueue(new Callback<HomebannerModel>() {
            @Override
            public void onResponse(Call<HomebannerModel> call, Response<HomebannerModel> response) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the
                // outcome.
                progressDialog.dismiss();
                // The status is compared ignoring case, so "Success" or "SUCCESS" also pass here.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        HomebannerModel.HomeBannerData homeBannerData = new HomebannerModel.HomeBannerData();
                        homeBannerData.setImageUrl(response.body().getData().get(i).getImageUrl());
                        sliderImg.add(homeBannerData);
                    }
                    bannerPageAdapter = new BannerPageAdapter(sliderImg, view.getContext());
                    viewPager.setAdapter(bannerPageAdapter);
                    // The indicator is bound after the adapter is set so it can read the pager's
                    // page count.
                    dotsIndicator.setViewPager(viewPager);

                    // Advance the banner slider to the next page, wrapping around at the end
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's own thread. Posting to the pager
                            // moves setCurrentItem onto the UI thread, where view changes must
                            // happen.
                            viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The modulo wraps back to the first page. For example, with 6
                                    // banners, page 5 becomes (5 + 1) % 6 = 0.
                                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) %
                                            sliderImg.size());
                                }
                            });
                        }
                    };

                    // Scheduling only when at least one banner exists keeps the modulo above from
                    // dividing by zero. With an empty list no Timer is created, and onDestroyView
                    // has nothing to cancel.
                    if (!sliderImg.isEmpty()) {
                        timer = new Timer(); // This will create a new Thread
                        // The first advance comes 10 seconds after scheduling, and each later one
                        // 10 seconds after the previous.
                        timer.schedule(timerTask, 10000, 10000);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomebannerModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the category list and copies each entry's id, image, name and slug into the list the
     * horizontal adapter already holds.
     */
    private void loadFirstPageCategoryList(View view) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        Call<ShoppingMallCategoryListModel> call = apiService.getShoppingMallCategoryList();
        call.enqueue(new Callback<ShoppingMallCategoryListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallCategoryListModel> call, Response<ShoppingMallCategoryListModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData shoppingMallCategoryListModelData = new ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData();
                            shoppingMallCategoryListModelData.setId(response.body().getData().get(i).getId());
                            shoppingMallCategoryListModelData.setImage(response.body().getData().get(i).getImage());
                            shoppingMallCategoryListModelData.setName(response.body().getData().get(i).getName());
                            shoppingMallCategoryListModelData.setSlug(response.body().getData().get(i).getSlug());

                            shoppingMallCategoryListModelDataList.add(shoppingMallCategoryListModelData);
                            // The adapter was attached in onCreateView, so it has to be notified
                            // before the new rows appear.
                            shoppingMallHomeCategoryListAdapter.notifyDataSetChanged();
                        }
                        tvNoDataCategory.setVisibility(View.GONE);
                    }else {
                        tvNoDataCategory.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoDataCategory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShoppingMallCategoryListModel> call, Throwable t) {
                tvNoDataCategory.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Looks up the views that the adapters and callbacks use. The banner ViewPager is looked up
     * separately in BannerCall.
     */
    private void initView(View view) {
        rvProductList =  view.findViewById(R.id.rvProductList);
        dotsIndicator =  view.findViewById(R.id.dots_indicator);
        tvNoDataCategory = view.findViewById(R.id.tvNoDataCategory);
        tvNoDataProduct = view.findViewById(R.id.tvNoDataProduct);
        rvCategoryList = view.findViewById(R.id.rvCategoryList);
    }

    /**
     * Only defers to the superclass. The banner rotation keeps running while the fragment is
     * paused and stops only in onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops any further runs of the rotation task. Nulling the field means a
        // recreated view, which calls BannerCall again, starts with no old Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

}
