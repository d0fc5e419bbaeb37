/*
 * Loads the shopping mall category list in one request and shows it in a two-column grid.
 * onCreateView binds the views, builds the adapter over a list the fragment owns and calls
 * loadFirstPage. Its callback copies each returned category's id, image, name and slug into a new
 * model object and appends it to that list. The no-data text is shown for an empty list, a
 * non-success status or a failed call.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.ShoppingMallCategoryListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.ShoppingMallCategoryListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CategoryShoppingMallFragment extends Fragment {

    private RecyclerView rvCategoryList;
    private TextView tvNoData;
    private ShoppingMallCategoryListAdapter shoppingMallCategoryListAdapter;
    /**
     * Backing list passed to the adapter; the response callback appends to it, and the adapter
     * picks up new items through notifyDataSetChanged.
     */
    private List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> shoppingMallCategoryListModelDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_shopping_mall, container, false);
        // A fresh list on each view creation keeps a recreated view from showing categories twice.
        shoppingMallCategoryListModelDataList = new ArrayList<>();

        initView(view);

        shoppingMallCategoryListAdapter = new ShoppingMallCategoryListAdapter(getContext(), shoppingMallCategoryListModelDataList);
        // Lays the categories out two to a row.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        rvCategoryList.setLayoutManager(linearLayoutManager);
        rvCategoryList.setAdapter(shoppingMallCategoryListAdapter);
        //init service and load data
        loadFirstPage(view);
        return view;
    }


    /**
     * The request takes no paging arguments, so the whole category list arrives in a single
     * response.
     */
    private void loadFirstPage(View view) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        APIService apiservice = retrofit.create(APIService.class);
        Call<ShoppingMallCategoryListModel> call = apiservice.getShoppingMallCategoryList();
        call.enqueue(new Callback<ShoppingMallCategoryListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallCategoryListModel> call, Response<ShoppingMallCategoryListModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {

                        // notifyDataSetChanged runs after each item is added, so the adapter
                        // refreshes once per category rather than once per response.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData shoppingMallCategoryListModelData = new ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData();


                            shoppingMallCategoryListModelData.setId(response.body().getData().get(i).getId());
                            shoppingMallCategoryListModelData.setImage(response.body().getData().get(i).getImage());
                            shoppingMallCategoryListModelData.setName(response.body().getData().get(i).getName());
                            shoppingMallCategoryListModelData.setSlug(response.body().getData().get(i).getSlug());

                            shoppingMallCategoryListModelDataList.add(shoppingMallCategoryListModelData);
                            shoppingMallCategoryListAdapter.notifyDataSetChanged();
                        }

                        // Hidden only when at least one category was added to the list.
                        tvNoData.setVisibility(View.GONE);

                    } else {

                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {

                    tvNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ShoppingMallCategoryListModel> call, Throwable throwable) {
                // A failed call leaves the grid empty, so the no-data text is shown.
                tvNoData.setVisibility(View.VISIBLE);
            }
        });

    }


    private void initView(View view) {

        tvNoData = view.findViewById(R.id.tvNoData);
        rvCategoryList = view.findViewById(R.id.rvCategoryList);
    }

    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
