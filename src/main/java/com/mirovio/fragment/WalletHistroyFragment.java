/*
 * Shows the logged-in user's wallet transactions as a paged vertical list, and saves the wallet
 * amount from each non-empty successful response into preferences. onCreateView binds the views,
 * shows a blocking progress dialog, attaches an adapter over the shared list, registers a
 * PaginationScrollListener and calls loadFirstPage. Later pages come through loadMoreItems, which
 * sets isLoading and increments currentPage before calling loadNextPage. isLoading and isLastPage
 * are exposed to the scroll listener. The last page is detected by comparing (currentPage + 1) *
 * 10 with totalCount, which only the first-page response records. onDestroyView resets the paging
 * state and closes the dialog.
 */
package com.mirovio.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.WalletHistroyListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.GetMoneyModel;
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

public class WalletHistroyFragment extends Fragment {


    private RecyclerView rvOrderHistroy;
    private TextView tvNoData;
    private ProgressDialog progressDialog;
    /**
     * The same list instance is given to the adapter and appended to by both page loaders, which
     * then notify the adapter.
     */
    private List<GetMoneyModel.GetMoneyModelData> getMoneyModelDataList;
    private WalletHistroyListAdapter orderHistroyListAdapter;
    /**
     * Returned to the scroll listener through isLoading(). loadMoreItems sets it, and a next-page
     * response clears it when it has data, when it is empty with a nonzero page total, or when it
     * fails.
     */
    private boolean isLoading = false;
    /**
     * Returned through isLastPage(); set once the item count implied by the pages loaded reaches
     * totalCount, or when a later page comes back empty.
     */
    private boolean isLastPage = false;
    /**
     * Sent as the second getMoney argument for every page; the last-page checks use a literal 10
     * equal to this value.
     */
    private int TOTAL_PAGES = 10;
    /**
     * Recorded only by the first-page response and stays 0 until then.
     */
    private int totalCount;
    /**
     * Zero-based page index; PAGE_START is 0, so the first request is page 0.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 0;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_histroy, container, false);


        // Created before the adapter so the adapter and both callbacks share one list.
        getMoneyModelDataList = new ArrayList<>();


        // Must run first, because the dialog and callbacks below use tvNoData, rvOrderHistroy and
        // progressBar.
        initView(view);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        // Dismissed by either first-page callback or by onDestroyView.
        progressDialog.show();

        orderHistroyListAdapter = new WalletHistroyListAdapter(getContext(), getMoneyModelDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvOrderHistroy.setLayoutManager(linearLayoutManager);
        rvOrderHistroy.setAdapter(orderHistroyListAdapter);

        rvOrderHistroy.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // The page number is incremented before the request so loadNextPage sends the new
                // index; onFailure decrements it so the next scroll asks for the same page again.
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

        // Runs after the adapter and listener are attached, so the first page appears in the list
        // that is already wired up.
        loadFirstPage(view);

        return view;
    }


    private void loadNextPage() {

        String url = "http://203.0.113.10:8082/mirovio/";


        //Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //Interface
        APIService apiService = retrofit.create(APIService.class);

        // currentPage has already been advanced by loadMoreItems.
        Call<GetMoneyModel> call = apiService.getMoney(currentPage, TOTAL_PAGES,
                AstroKafePreference.getInstance(getContext()).getDataInt("UserId"));
        call.enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {

                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {

                        // The loading footer is removed before new rows are appended, and it is
                        // added back below only if more pages remain.
                        orderHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;

                        // The same amount is stored under two keys, as a string built by
                        // concatenation.
                        AstroKafePreference.getInstance(getContext()).saveDataString("AstrologerWalletAmount", "" + response.body().getAmount());
                        AstroKafePreference.getInstance(getContext()).saveDataString("AstrologerWalletAmount1", "" + response.body().getAmount());

                        // Each item's comment, creation time, final amount, GST and transaction id
                        // are copied into a new object, and the adapter is notified after each
                        // item.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            //add data
                            GetMoneyModel.GetMoneyModelData getMoneyModelData = new GetMoneyModel.GetMoneyModelData();
                            getMoneyModelData.setComment(response.body().getData().get(i).getComment());
                            getMoneyModelData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            getMoneyModelData.setFinalAmount(response.body().getData().get(i).getFinalAmount());
                            getMoneyModelData.setGst(response.body().getData().get(i).getGst());
                            getMoneyModelData.setTransactionId(response.body().getData().get(i).getTransactionId());

                            getMoneyModelDataList.add(getMoneyModelData);
                            orderHistroyListAdapter.notifyDataSetChanged();

                        }

                        tvNoData.setVisibility(View.GONE);

                        // With totalCount 25: page 1 gives 20 < 25, so a footer is added; page 2
                        // gives 30 < 25, which is false, so isLastPage becomes true.
                        if ((currentPage + 1) * 10 < totalCount) {
                            orderHistroyListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        // An empty page with a nonzero page total means the list has run past its
                        // end, so paging stops. Zero total pages means there is no history at all,
                        // so the label is shown.
                        if (response.body().getTotalPages() != 0) {
                            orderHistroyListAdapter.removeLoadingFooter();
                            isLoading = false;
                            isLastPage = true;
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else
                    tvNoData.setVisibility(View.VISIBLE);


            }

            @Override
            public void onFailure(Call<GetMoneyModel> call, Throwable t) {
                // The label is shown only if nothing was loaded earlier, so a failed later page
                // keeps the existing rows visible.
                orderHistroyListAdapter.removeLoadingFooter();
                isLoading = false;
                currentPage -= 1;
                if (getMoneyModelDataList.isEmpty())
                    tvNoData.setVisibility(View.VISIBLE);
            }
        });

    }

    private void loadFirstPage(View view) {

        String url = "http://203.0.113.10:8082/mirovio/";


        //Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //Interface
        APIService apiService = retrofit.create(APIService.class);

        // Always requests PAGE_START, regardless of currentPage.
        Call<GetMoneyModel> call = apiService.getMoney(PAGE_START, TOTAL_PAGES,
                AstroKafePreference.getInstance(getContext()).getDataInt("UserId"));
        call.enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {
                // Both loading indicators are cleared before the body is checked, so they
                // disappear on every response.
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("success")) {

                    if (response.body().getData().size() != 0) {

                        // loadNextPage relies on this value for its last-page check.
                        totalCount = response.body().getTotalCount();

                        AstroKafePreference.getInstance(getContext()).saveDataString("AstrologerWalletAmount", "" + response.body().getAmount());
                        AstroKafePreference.getInstance(getContext()).saveDataString("AstrologerWalletAmount1", "" + response.body().getAmount());

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            //add data
                            GetMoneyModel.GetMoneyModelData getMoneyModelData = new GetMoneyModel.GetMoneyModelData();
                            getMoneyModelData.setComment(response.body().getData().get(i).getComment());
                            getMoneyModelData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            getMoneyModelData.setFinalAmount(response.body().getData().get(i).getFinalAmount());
                            getMoneyModelData.setGst(response.body().getData().get(i).getGst());
                            getMoneyModelData.setTransactionId(response.body().getData().get(i).getTransactionId());

                            getMoneyModelDataList.add(getMoneyModelData);
                            orderHistroyListAdapter.notifyDataSetChanged();

                        }

                        tvNoData.setVisibility(View.GONE);

                        // With totalCount 8: (0 + 1) * 10 = 10 is not below 8, so isLastPage is
                        // set and no footer is added.
                        if ((currentPage + 1) * 10 < totalCount) {
                            orderHistroyListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }

                    } else
                        tvNoData.setVisibility(View.VISIBLE);
                } else
                    tvNoData.setVisibility(View.VISIBLE);


            }

            @Override
            public void onFailure(Call<GetMoneyModel> call, Throwable t) {
                // A failure hides both indicators and shows the label.
                progressBar.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });

    }

    private void initView(View view) {

        tvNoData = (TextView) view.findViewById(R.id.tvNoData);
        rvOrderHistroy = (RecyclerView) view.findViewById(R.id.rvOrderHistroy);
        // Looked up by the id progressbar; both first-page callbacks hide it.
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
    }


    /**
     * Resets the paging fields so a recreated view starts again at page 0; onCreateView makes a
     * new list and adapter. The dialog is dismissed here so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        isLoading = false;
        isLastPage = false;
        currentPage = PAGE_START;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
}
