/*
 * Shows the user's mall order history as a paged vertical list, using the user id stored under
 * "UserId" in AstroKafePreference. onCreateView wires up the adapter, a progress dialog and a
 * PaginationScrollListener, then loadFirstPage requests PAGE_START and records the total item
 * count. Each scroll to the end raises currentPage and calls loadNextPage, which appends rows and
 * keeps a loading footer in the adapter while items remain. The scroll listener and both callbacks
 * share isLoading, isLastPage and currentPage, and onDestroyView resets them.
 */
package com.mirovio.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.MallHistroyAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.MallHistoryDataModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MallHistroyFragment extends Fragment {

    /**
     * The scroll listener reads this to block a second page request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Once this is true, the scroll listener stops asking for more pages.
     */
    private boolean isLastPage = false;
    private MallHistroyAdapter mallHistroyAdapter;
    private List<MallHistoryDataModel.MallHistoryDataModelData> mallHistoryDataModelData;
    private TextView tvNoData;
    private RecyclerView rvOrderHistroy;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    /**
     * currentPage is the zero-based page last requested, and TOTAL_PAGES is sent unchanged as the
     * request's third argument. totalCount comes from the first page's total element count and
     * decides whether more pages exist.
     */
    private int currentPage = 0, TOTAL_PAGES = 10, totalCount;
    private static final int PAGE_START = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet_histroy, container, false);
        mallHistoryDataModelData = new ArrayList<>();
        initView(view);
        // The dialog stays up until the first page responds or fails.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        mallHistroyAdapter = new MallHistroyAdapter(getContext(), mallHistoryDataModelData);
        LinearLayoutManager layoutManagerHistroy = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvOrderHistroy.setLayoutManager(layoutManagerHistroy);
        rvOrderHistroy.setAdapter(mallHistroyAdapter);
        rvOrderHistroy.addOnScrollListener(new PaginationScrollListener(layoutManagerHistroy) {
            @Override
            protected void loadMoreItems() {
                // The flag is set before the request starts, so further scroll events cannot queue
                // duplicate loads.
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        loadFirstPage(view);

        return view;
    }

    private void loadNextPage() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        // The request uses the stored user id and the page number just advanced by loadMoreItems.
        Call<MallHistoryDataModel> call = apiService.getMallHistory(AstroKafePreference.getInstance(getContext()).getDataInt("UserId"), currentPage, TOTAL_PAGES);
        call.enqueue(new Callback<MallHistoryDataModel>() {
            @Override
            public void onResponse(Call<MallHistoryDataModel> call, Response<MallHistoryDataModel> response) {
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    if (response.body().getData().size() != 0) {
                        // The footer is removed before the new rows are appended, so it never sits
                        // between them.
                        mallHistroyAdapter.removeLoadingFooter();
                        isLoading = false;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            MallHistoryDataModel.MallHistoryDataModelData mallHistoryDataModel = new MallHistoryDataModel.MallHistoryDataModelData();
                            mallHistoryDataModel.setProductName(response.body().getData().get(i).getProductName());
                            mallHistoryDataModel.setCreationTime(response.body().getData().get(i).getCreationTime());
                            mallHistoryDataModel.setAmount(response.body().getData().get(i).getAmount());
                            mallHistoryDataModel.setOrderId(response.body().getData().get(i).getOrderId());
                            mallHistoryDataModelData.add(mallHistoryDataModel);
                            mallHistroyAdapter.notifyDataSetChanged();
                        }
                        tvNoData.setVisibility(View.GONE);

                        // Worked example: with totalCount 25 and 10 items per page, after the
                        // second page the size is 20, which is under 25, so the footer returns.
                        // After the third page the size is 25, so isLastPage becomes true.
                        if (mallHistoryDataModelData.size() < totalCount) {
                            mallHistroyAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else if (response.body().getTotalPages() != 0) {
                        mallHistroyAdapter.removeLoadingFooter();
                        isLoading = false;
                        isLastPage = true;
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MallHistoryDataModel> call, Throwable t) {
                mallHistroyAdapter.removeLoadingFooter();
                isLoading = false;
                // Rolling the page number back makes the next scroll retry the same page instead
                // of skipping it.
                currentPage -= 1;
                // The label appears only when nothing has loaded, so a failed later page leaves
                // the rows already shown in place.
                if (mallHistoryDataModelData.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads page PAGE_START, hides both progress indicators, and records the totalCount that
     * loadNextPage later compares against.
     */
    private void loadFirstPage(View view) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        Call<MallHistoryDataModel> call = apiService.getMallHistory(AstroKafePreference.getInstance(getContext()).getDataInt("UserId"), PAGE_START, TOTAL_PAGES);
        call.enqueue(new Callback<MallHistoryDataModel>() {
            @Override
            public void onResponse(Call<MallHistoryDataModel> call, Response<MallHistoryDataModel> response) {
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    if (response.body().getData().size() != 0) {
                        // totalCount is set only here, so if the first page is empty it stays 0.
                        totalCount = response.body().getTotalElements();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            MallHistoryDataModel.MallHistoryDataModelData mallHistoryDataModel = new MallHistoryDataModel.MallHistoryDataModelData();
                            mallHistoryDataModel.setProductName(response.body().getData().get(i).getProductName());
                            mallHistoryDataModel.setCreationTime(response.body().getData().get(i).getCreationTime());
                            mallHistoryDataModel.setAmount(response.body().getData().get(i).getAmount());
                            mallHistoryDataModel.setOrderId(response.body().getData().get(i).getOrderId());
                            mallHistoryDataModelData.add(mallHistoryDataModel);
                            mallHistroyAdapter.notifyDataSetChanged();
                        }
                        tvNoData.setVisibility(View.GONE);

                        // If the first page already holds every item, paging is marked done and no
                        // footer is added, so the listener never calls loadNextPage.
                        if (mallHistoryDataModelData.size() < totalCount) {
                            mallHistroyAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MallHistoryDataModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds the views the callbacks update. The layout must provide all three ids, since the
     * callbacks use these fields without null checks.
     */
    private void initView(View view) {
        tvNoData =  view.findViewById(R.id.tvNoData);
        rvOrderHistroy =  view.findViewById(R.id.rvOrderHistroy);
        progressBar =  view.findViewById(R.id.progressbar);
    }

    /**
     * Resetting the paging state lets a recreated view start again at page 0 with paging enabled.
     * Dismissing the dialog keeps it from staying on screen after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isLoading = false;
        isLastPage = false;
        currentPage = 0;
    }
}
