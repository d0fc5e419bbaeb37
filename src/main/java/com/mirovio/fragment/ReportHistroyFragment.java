/*
 * Shows the report history for the UserId stored in preferences as a vertical list loaded page by
 * page on scroll. onCreateView sets up the RecyclerView, its adapter and a
 * PaginationScrollListener, then calls loadFirstPage. Each later page starts in loadMoreItems,
 * which raises isLoading, advances currentPage and calls loadNextPage. Both loaders issue an
 * asynchronous Retrofit call, copy the returned rows into reportHistroyData_arraylist and add or
 * remove the adapter's loading footer. Whether more pages remain is worked out from currentPage,
 * totalPages and the totalCount saved by the first response, and onDestroyView resets the paging
 * state.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.ReportHistroyListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.ReportHistroy;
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

public class ReportHistroyFragment extends Fragment
{
    private RecyclerView rvReportHistroy;
    private TextView tvNoData;
    private ProgressBar progressBar;
    /**
     * Rows given to the adapter; a new empty list is created in onCreateView, and only the two
     * loaders append to it.
     */
    private List<ReportHistroy.ReportHistroyData> reportHistroyData_arraylist;
    private ReportHistroyListAdapter reportHistroyListAdapter;
    /**
     * Index of the first request, and the value onDestroyView restores to currentPage.
     */
    private static final int PAGE_START = 0;
    /**
     * Raised by loadMoreItems and cleared by most later-page outcomes; the scroll listener reads
     * it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set when the page arithmetic shows no rows remain or a later page comes back empty; the
     * scroll listener reads it through isLastPage().
     */
    private boolean isLastPage = false;
    /**
     * Sent as the second argument of every getReportHistroy call and used as the per-page
     * multiplier in the last-page checks.
     */
    private int totalPages = 10;
    /**
     * Index of the page most recently requested; it moves back by one if that request fails.
     */
    private int currentPage = PAGE_START;
    /**
     * Total row count from the first response; both loaders' last-page checks read it.
     */
    private int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_report_histroy, container, false);
        // A new list on each view creation, so a recreated view does not repeat rows from a
        // previous one.
        reportHistroyData_arraylist = new ArrayList<>();
        // Must run before the RecyclerView is configured, since it assigns rvReportHistroy.
        initView(view);
        reportHistroyListAdapter = new ReportHistroyListAdapter(getContext(), reportHistroyData_arraylist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvReportHistroy.setLayoutManager(linearLayoutManager);
        rvReportHistroy.setAdapter(reportHistroyListAdapter);
        // The listener reads the fragment's flags through the two overrides and calls
        // loadMoreItems to fetch more rows.
        rvReportHistroy.addOnScrollListener(new PaginationScrollListener(linearLayoutManager)
        {
            @Override
            protected void loadMoreItems() {
                // The order matters here: isLoading is already true before currentPage moves and
                // the request is sent.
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
        // The first page is requested immediately; progressBar is hidden only inside
        // loadFirstPage's callbacks.
        loadFirstPage();
        return view;
    }

    /**
     * Requests page currentPage and appends its rows; on an unsuccessful response or a failure it
     * rolls the index back so the next scroll retries the same page.
     */
    private void loadNextPage()
    {
        // A new Retrofit client is built for each call. Scalars comes before Gson because Retrofit
        // tries converter factories in the order they were added.
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).getReportHistroy(currentPage,totalPages, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"))
                .enqueue(new Callback<ReportHistroy>() {
                    // Retrofit on Android runs this callback on the main thread, so the adapter
                    // and views are touched directly.
                    @Override
                    public void onResponse(Call<ReportHistroy> call, Response<ReportHistroy> response)
                    {
                        // A null body or a status other than "success" falls to the last branch,
                        // which mirrors onFailure.
                        if (response.body() != null && response.body().getStatus().equals("success"))
                        {
                            if (response.body().getData().size() != 0)
                            {
                                // The loading footer is taken off before the new rows are
                                // appended.
                                reportHistroyListAdapter.removeLoadingFooter();
                                isLoading = false;
                                for (int i = 0; i < response.body().getData().size(); i++)
                                {
                                    // Each row is copied field by field into a new
                                    // ReportHistroyData.
                                    ReportHistroy.ReportHistroyData reportHistroyData = new ReportHistroy.ReportHistroyData();
                                    reportHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                                    reportHistroyData.setName(response.body().getData().get(i).getName());
                                    reportHistroyData.setRating(response.body().getData().get(i).getRating());
                                    reportHistroyData.setStatus(response.body().getData().get(i).getStatus());
                                    reportHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                                    reportHistroyData.setComment(response.body().getData().get(i).getComment());
                                    reportHistroyData.setReportPrice(response.body().getData().get(i).getReportPrice());
                                    reportHistroyData.setReportType(response.body().getData().get(i).getReportType());
                                    reportHistroyData.setId(response.body().getData().get(i).getId());
                                    reportHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                                    reportHistroyData_arraylist.add(reportHistroyData);
                                    reportHistroyListAdapter.notifyDataSetChanged();
                                }
                                tvNoData.setVisibility(View.GONE);

                                // Counts pages instead of rows. With totalPages 10 and totalCount
                                // 25, page 1 gives 20 < 25 and adds a footer, while page 2 gives
                                // 30 and sets isLastPage.
                                if ((currentPage + 1) * totalPages < totalCount)
                                    reportHistroyListAdapter.addLoadingFooter();
                                else
                                    isLastPage = true;
                            } else {

                                // An empty later page with a nonzero page total marks the end of
                                // the list; a zero total shows the no-data text instead.
                                if (response.body().getTotalPages() != 0) {
                                    reportHistroyListAdapter.removeLoadingFooter();
                                    isLoading = false;
                                    isLastPage = true;
                                } else {

                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else
                        {
                            reportHistroyListAdapter.removeLoadingFooter();
                            isLoading = false;
                            // Moving the index back lets the next scroll-triggered load ask for
                            // the same page.
                            currentPage -= 1;
                            // The no-data text is only shown when no rows were loaded at all.
                            if (reportHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ReportHistroy> call, Throwable t) {
                        // A network or conversion failure gets the same recovery as an
                        // unsuccessful response.
                        reportHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;
                        currentPage -= 1;
                        if (reportHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Requests page PAGE_START, saves totalCount and fills the list, then decides whether a footer
     * is needed for more pages.
     */
    private void loadFirstPage() {

        // Always asks for PAGE_START, with the same per-call client and converter order as
        // loadNextPage.
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).getReportHistroy(PAGE_START, totalPages, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"))
                .enqueue(new Callback<ReportHistroy>() {
                    @Override
                    public void onResponse(Call<ReportHistroy> call, Response<ReportHistroy> response)
                    {
                        // A missing body or a status other than "success" hides the spinner and
                        // shows the no-data text in the last branch.
                        if (response.body() != null && response.body().getStatus().equals("success"))
                        {
                            // The request URL is logged only when rows came back.
                            if (response.body().getData().size()!=0)
                            {   Log.i("ReportUrl",""+response.raw().request().url());
                                // The spinner is hidden separately in each branch, not once at the
                                // top.
                                progressBar.setVisibility(View.GONE);
                                // totalCount is assigned only here; later pages reuse it.
                                totalCount=response.body().getTotalCount();
                                for (int i=0; i<response.body().getData().size(); i++)
                                {
                                    ReportHistroy.ReportHistroyData reportHistroyData = new ReportHistroy.ReportHistroyData();
                                    reportHistroyData.setStatus(response.body().getData().get(i).getStatus());
                                    reportHistroyData.setName(response.body().getData().get(i).getName());
                                    reportHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                                    reportHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                                    reportHistroyData.setComment(response.body().getData().get(i).getComment());
                                    reportHistroyData.setReportType(response.body().getData().get(i).getReportType());
                                    reportHistroyData.setId(response.body().getData().get(i).getId());
                                    reportHistroyData.setReportPrice(response.body().getData().get(i).getReportPrice());
                                    reportHistroyData.setRating(response.body().getData().get(i).getRating());
                                    reportHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                                    reportHistroyData_arraylist.add(reportHistroyData);
                                    reportHistroyListAdapter.notifyDataSetChanged();
                                }
                                tvNoData.setVisibility(View.GONE);
                                // While currentPage is still PAGE_START, this test reduces to
                                // totalPages < totalCount: a totalCount of 10 ends paging at once,
                                // and a totalCount of 11 adds a footer.
                                if ((currentPage + 1) * totalPages < totalCount)
                                    reportHistroyListAdapter.addLoadingFooter();
                                else
                                    isLastPage = true;
                            }
                            else
                            {
                                // A successful but empty first page shows the no-data text and
                                // leaves isLastPage false.
                                progressBar.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            // Unsuccessful responses are shown to the user the same way as an
                            // empty result.
                            progressBar.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ReportHistroy> call, Throwable t) {
                        // On failure the spinner is hidden and the no-data text is shown; no retry
                        // is made.
                        progressBar.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);

                    }
                });

    }

    /**
     * Looks up the views from the inflated layout; it must run before any of these fields is used.
     */
    private void initView(View view) {
        tvNoData= view.findViewById(R.id.tvNoData);
        rvReportHistroy= view.findViewById(R.id.rvReportHistroy);
        progressBar= view.findViewById(R.id.progressbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment and its fields can outlive its view, so the paging state is reset for the
        // next onCreateView.
        isLoading = false;
        isLastPage = false;
        currentPage = PAGE_START;
    }
}
