/*
 * Shows the signed-in user's call history as a vertical, paged list that loads more records as the
 * user scrolls. onCreateView builds the adapter over a list the fragment owns, attaches a
 * PaginationScrollListener and calls loadFirstPage; later scrolls reach loadNextPage through
 * loadMoreItems. Both loaders send a page index, the TOTAL_PAGES value and the "UserId" preference
 * to getCallHistroyList, copy each returned record into a new CallHistroyData and append it to the
 * shared list. The fields currentPage, isLoading, isLastPage and totalCount carry paging state
 * between these callbacks, and onDestroyView resets the first three.
 */
package com.mirovio.fragment;

import android.app.ProgressDialog;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirovio.R;
import com.mirovio.adapter.CallHistroyListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.CallHistroy;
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

public class CallHistroyFragment extends Fragment {

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page count taken from the first page's getTotalPages; each loader stops adding the loading
     * footer once currentPage + 1 reaches it.
     */
    private int totalCount;
    private ProgressDialog progressDialog;

    private RecyclerView rvChatHistroyList;
    private TextView tvNoData;
    private CallHistroyListAdapter callHistroyListAdapter;
    /**
     * Backing list handed to the adapter; both loaders append to it and then notify the adapter,
     * so it has to exist before the adapter is built.
     */
    private List<CallHistroy.CallHistroyData> callHistroyData_arraylist;

    private static final int PAGE_START = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Sent as the second argument of every getCallHistroyList request and never changed here.
     */
    private int TOTAL_PAGES = 10;
    /**
     * Zero-based index of the last requested page; loadMoreItems advances it before a next-page
     * request, and it moves back by one when that request fails or returns no success status.
     */
    private int currentPage = PAGE_START;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_histroy, container, false);
        // Recreated on each view creation, so a new view starts with an empty list even if the
        // fragment instance survives.
        callHistroyData_arraylist = new ArrayList<>();
        initView(view);

        // Shown here and dismissed only by loadFirstPage's callbacks or by onDestroyView.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        callHistroyListAdapter = new CallHistroyListAdapter(getContext(), callHistroyData_arraylist);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvChatHistroyList.setLayoutManager(linearLayoutManager);
        rvChatHistroyList.setAdapter(callHistroyListAdapter);

        rvChatHistroyList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so that isLoading() reports true to the listener until a
                // response or failure callback clears it.
                isLoading = true;
                currentPage = currentPage + 1;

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

        //init service and load data
        loadFirstPage();
        return view;
    }

    /**
     * Requests the page at currentPage, which loadMoreItems has already advanced, and appends its
     * records. If records arrive, the footer is removed, the rows are appended, and the footer is
     * added again unless currentPage + 1 reaches totalCount. An empty page with a nonzero total
     * ends paging. A non-success status or a failed call rolls currentPage back by one, so the
     * next scroll asks for the same page again.
     */
    private void loadNextPage() {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        APIService apiservice = retrofit.create(APIService.class);
        Call<CallHistroy> call = apiservice.getCallHistroyList(
                currentPage,
                TOTAL_PAGES,
                AstroKafePreference.getInstance(getContext()).getDataInt("UserId")
        );
        call.enqueue(new Callback<CallHistroy>() {
            @Override
            public void onResponse(Call<CallHistroy> call, Response<CallHistroy> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        callHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CallHistroy.CallHistroyData callHistroyData = new CallHistroy.CallHistroyData();
                            CallHistroy.CallHistroyData.CallHistroyDataUserCallIntake callHistroyData1 = new CallHistroy.CallHistroyData.CallHistroyDataUserCallIntake();

                            callHistroyData.setOrderId(response.body().getData().get(i).getOrderId());
                            callHistroyData.setRating(response.body().getData().get(i).getRating());
                            callHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                            callHistroyData.setTotalPriceSpent(response.body().getData().get(i).getTotalPriceSpent());
                            callHistroyData.setCallCompleted(response.body().getData().get(i).getCallCompleted());
                            callHistroyData.setCallStatus(response.body().getData().get(i).getCallStatus());
                            callHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                            callHistroyData.setDurationInMin(response.body().getData().get(i).getDurationInMin());
                            callHistroyData.setId(response.body().getData().get(i).getId());
                            callHistroyData.setDurationInMin(response.body().getData().get(i).getDurationInMin());
                            callHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            callHistroyData.setPricePerMinute(response.body().getData().get(i).getPricePerMinute());
                            callHistroyData.setOrderId(response.body().getData().get(i).getOrderId());
                            callHistroyData1.setName(response.body().getData().get(i).getUserCallIntake().getName());
                            callHistroyData1.setPlaceOfBirth(response.body().getData().get(i).getUserCallIntake().getPlaceOfBirth());
                            callHistroyData.setUserCallIntake(callHistroyData1);

                            callHistroyData_arraylist.add(callHistroyData);
                            callHistroyListAdapter.notifyDataSetChanged();
                        }

                        tvNoData.setVisibility(View.GONE);
                        // Example with totalCount 3: after page 1, 2 < 3 adds the footer again;
                        // after page 2, 3 < 3 fails and isLastPage becomes true, so no further
                        // page is requested.
                        if (currentPage + 1 < totalCount)
                            callHistroyListAdapter.addLoadingFooter();
                        else isLastPage = true;

                    } else {
                        // A nonzero total on an empty page means the earlier pages held
                        // everything; a zero total with no data shows the no-data text instead.
                        if (response.body().getTotalPages() != 0) {
                            // Empty page after earlier results: no more pages to load
                            callHistroyListAdapter.removeLoadingFooter();
                            isLoading = false;
                            isLastPage = true;
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    callHistroyListAdapter.removeLoadingFooter();
                    isLoading = false;
                    // Undoes the increment from loadMoreItems: a rejected page 2 returns
                    // currentPage to 1, so the next scroll requests page 2 again.
                    currentPage -= 1;
                    // The no-data text appears only when nothing has been loaded yet; rows from
                    // earlier pages stay visible.
                    if (callHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<CallHistroy> call, Throwable throwable) {
                callHistroyListAdapter.removeLoadingFooter();
                isLoading = false;
                // Same rollback as for a rejected response, here for a call that failed before any
                // response arrived.
                currentPage -= 1;
                if (callHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requests page PAGE_START, records totalCount from the response and fills the list; both
     * callbacks hide the progress bar and dismiss the dialog. A non-success, empty or failed
     * response shows the no-data text and leaves the paging fields unchanged.
     */
    private void loadFirstPage() {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        APIService apiservice = retrofit.create(APIService.class);
        Call<CallHistroy> call = apiservice.getCallHistroyList(
                PAGE_START,
                TOTAL_PAGES,
                AstroKafePreference.getInstance(getContext()).getDataInt("UserId")
        );
        call.enqueue(new Callback<CallHistroy>() {
            @Override
            public void onResponse(Call<CallHistroy> call, Response<CallHistroy> response) {
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();

                Log.i("ChatUrl", response.raw().request().url() + "");

                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {

                        // totalCount is assigned only here, so every later next-page check uses
                        // the page count from the first response.
                        totalCount = response.body().getTotalPages();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CallHistroy.CallHistroyData callHistroyData = new CallHistroy.CallHistroyData();
                            CallHistroy.CallHistroyData.CallHistroyDataUserCallIntake callHistroyData1 = new CallHistroy.CallHistroyData.CallHistroyDataUserCallIntake();

                            callHistroyData.setOrderId(response.body().getData().get(i).getOrderId());
                            callHistroyData.setTotalPriceSpent(response.body().getData().get(i).getTotalPriceSpent());
                            callHistroyData.setCallCompleted(response.body().getData().get(i).getCallCompleted());
                            callHistroyData.setCallStatus(response.body().getData().get(i).getCallStatus());
                            callHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                            callHistroyData.setDurationInMin(response.body().getData().get(i).getDurationInMin());
                            callHistroyData.setDurationInMin(response.body().getData().get(i).getDurationInMin());

                            callHistroyData.setRating(response.body().getData().get(i).getRating());
                            callHistroyData.setPricePerMinute(response.body().getData().get(i).getPricePerMinute());
                            callHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                            callHistroyData.setOrderId(response.body().getData().get(i).getOrderId());
                            callHistroyData.setId(response.body().getData().get(i).getId());
                            callHistroyData1.setPlaceOfBirth(response.body().getData().get(i).getUserCallIntake().getPlaceOfBirth());
                            callHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            callHistroyData1.setName(response.body().getData().get(i).getUserCallIntake().getName());
                            callHistroyData.setUserCallIntake(callHistroyData1);

                            callHistroyData_arraylist.add(callHistroyData);
                            callHistroyListAdapter.notifyDataSetChanged();
                        }

                        tvNoData.setVisibility(View.GONE);
                        // With currentPage still 0, a totalCount of 1 sets isLastPage at once,
                        // while 2 or more adds the loading footer so that scrolling can trigger
                        // loadNextPage.
                        if (currentPage + 1 < totalCount) callHistroyListAdapter.addLoadingFooter();
                        else isLastPage = true;
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CallHistroy> call, Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Runs before loadFirstPage is called, because its callbacks use all three of these views.
     */
    private void initView(View view) {
        tvNoData = view.findViewById(R.id.tvNoData);
        rvChatHistroyList = view.findViewById(R.id.rvChatHistroylist);
        progressBar = view.findViewById(R.id.progressbar);
    }

    /**
     * Dismissing here keeps the dialog from outliving the view when the first response has not
     * arrived. The paging flags return to their start values so that a recreated view begins again
     * from page 0; totalCount keeps its old value until the next first-page response.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        isLoading=false;
        isLastPage=false;
        currentPage=0;
    }
}
