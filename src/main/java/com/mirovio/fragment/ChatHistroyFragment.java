/*
 * Shows the signed-in user's chat history as a vertical list that loads more rows, page by page,
 * as the user scrolls. onCreateView builds the adapter over a shared list, shows a progress dialog
 * and calls loadFirstPage. Each later page starts in the scroll listener, which advances
 * currentPage and calls loadNextPage. Both loaders request a page index and size with the stored
 * user id, append each returned row to the shared list, and use totalCount to choose between
 * adding a loading footer and marking the last page. onDestroyView resets the paging state so that
 * a recreated view starts again at page 0.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirovio.R;
import com.mirovio.adapter.ChatHistroyListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.ChatHistroyList;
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

public class ChatHistroyFragment extends Fragment {
    private RecyclerView rvChatHistroyList;
    /**
     * The list is shared with the adapter, and both loaders append to it in place, so the adapter
     * shows new rows after a notify call without being rebuilt.
     */
    private List<ChatHistroyList.ChatHistroyListData> chatHistroyListData_arraylist;
    private ProgressDialog progressDialog;
    private ChatHistroyListAdapter chatHistroyListAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tvNoData;
    private ProgressBar progressBar;
    /**
     * Set in loadMoreItems before a request goes out. It is cleared by a next-page response that
     * has rows or nonzero total pages, by an unsuccessful response, or by a failure. The scroll
     * listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set when the rows loaded so far reach totalCount, or when a later page comes back empty
     * while totalPages is nonzero. Only onDestroyView resets it.
     */
    private boolean isLastPage = false;
    /**
     * Sent as the second request argument, and used as the rows-per-page factor in the footer
     * test.
     */
    private int TOTAL_PAGES = 10;
    private static final int PAGE_START = 0;
    /**
     * Zero-based index of the page most recently requested. When that request fails it is stepped
     * back, so the next scroll asks for the same index again.
     */
    private int currentPage = PAGE_START;
    /**
     * Recorded only from the first page. loadNextPage never updates it, so every later last-page
     * decision uses this first value.
     */
    private int totalCount;

    /**
     * The order here matters. The list must exist before the adapter wraps it, initView must run
     * before rvChatHistroyList is used, and the dialog must be showing before loadFirstPage, whose
     * callbacks dismiss it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_histroy, container, false);
        chatHistroyListData_arraylist = new ArrayList<>();
        initView(view);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        chatHistroyListAdapter = new ChatHistroyListAdapter(getContext(), chatHistroyListData_arraylist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvChatHistroyList.setLayoutManager(linearLayoutManager);
        rvChatHistroyList.setAdapter(chatHistroyListAdapter);

        // Marks loading and advances currentPage before the request starts, so loadNextPage sends
        // the new index.
        rvChatHistroyList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;

                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return  isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        loadFirstPage();

        return view;
    }

    /**
     * Requests page currentPage and appends its rows, using a Retrofit instance built for this
     * call. An unsuccessful body or a network failure removes the footer, clears loading and steps
     * currentPage back so the page can be requested again.
     */
    private void loadNextPage() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofit.create(APIService.class);

        Call<ChatHistroyList> call = apiService.getChatHistroyList(currentPage, TOTAL_PAGES, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"));
        call.enqueue(new Callback<ChatHistroyList>() {
            @Override
            public void onResponse(Call<ChatHistroyList> call, Response<ChatHistroyList> response) {
                Log.i("ChatUrl", "" + response.raw().request().url());
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        chatHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;

                        // Each row is copied field by field into a new item, so only these nine
                        // fields reach the list.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ChatHistroyList.ChatHistroyListData chatHistroyListData = new ChatHistroyList.ChatHistroyListData();
                            chatHistroyListData.setId(response.body().getData().get(i).getId());
                            chatHistroyListData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                            chatHistroyListData.setTotalPriceSpent(response.body().getData().get(i).getTotalPriceSpent());
                            chatHistroyListData.setStatus(response.body().getData().get(i).getStatus());
                            chatHistroyListData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            chatHistroyListData.setStartTime(response.body().getData().get(i).getStartTime());
                            chatHistroyListData.setEndTime(response.body().getData().get(i).getEndTime());
                            chatHistroyListData.setRating(response.body().getData().get(i).getRating());
                            chatHistroyListData.setConsultantName(response.body().getData().get(i).getConsultantName());
                            chatHistroyListData_arraylist.add(chatHistroyListData);

                            chatHistroyListAdapter.notifyDataSetChanged();
                        }
                        tvNoData.setVisibility(View.GONE);
                        // With TOTAL_PAGES 10 and totalCount 25: after page 1, 2*10=20 is below
                        // 25, so a footer is added. After page 2, 30 is not below 25, so
                        // isLastPage is set.
                        if ((currentPage + 1) * TOTAL_PAGES < totalCount) {
                           chatHistroyListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else if (response.body().getTotalPages() != 0) {
                        chatHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;
                        isLastPage = true;
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    chatHistroyListAdapter.removeLoadingFooter();
                    isLoading = false;
                    currentPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<ChatHistroyList> call, Throwable t) {
                chatHistroyListAdapter.removeLoadingFooter();
                isLoading = false;
                currentPage -= 1;
            }
        });

    }

    /**
     * Requests page PAGE_START into the empty list. Both callbacks hide the progress bar and
     * dismiss the dialog. An unsuccessful, empty or failed result shows the no-data text instead
     * of rows.
     */
    private void loadFirstPage() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofit.create(APIService.class);

        Call<ChatHistroyList> call = apiService.getChatHistroyList(PAGE_START, TOTAL_PAGES, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"));
        call.enqueue(new Callback<ChatHistroyList>() {
            @Override
            public void onResponse(Call<ChatHistroyList> call, Response<ChatHistroyList> response) {
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                Log.i("Chatdata", "" + response.raw().request().url());

                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // This is taken only when the first page has rows, so an empty first
                        // response leaves it at 0.
                        totalCount = response.body().getTotalElements();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ChatHistroyList.ChatHistroyListData chatHistroyListData = new ChatHistroyList.ChatHistroyListData();
                            chatHistroyListData.setId(response.body().getData().get(i).getId());
                            chatHistroyListData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                            chatHistroyListData.setTotalPriceSpent(response.body().getData().get(i).getTotalPriceSpent());
                            chatHistroyListData.setStatus(response.body().getData().get(i).getStatus());
                            chatHistroyListData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            chatHistroyListData.setStartTime(response.body().getData().get(i).getStartTime());
                            chatHistroyListData.setEndTime(response.body().getData().get(i).getEndTime());
                            chatHistroyListData.setRating(response.body().getData().get(i).getRating());
                            chatHistroyListData.setConsultantName(response.body().getData().get(i).getConsultantName());
                            chatHistroyListData_arraylist.add(chatHistroyListData);

                            chatHistroyListAdapter.notifyDataSetChanged();
                        }
                        tvNoData.setVisibility(View.GONE);
                        // The test reads currentPage, not PAGE_START, so it relies on currentPage
                        // being 0 here, which onDestroyView keeps true for a recreated view. With
                        // totalCount 8, 1*10 is not below 8, and paging ends after this page.
                        if ((currentPage + 1) * TOTAL_PAGES < totalCount) {
                            chatHistroyListAdapter.addLoadingFooter();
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
            public void onFailure(Call<ChatHistroyList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });
    }


    private void initView(View view) {
        tvNoData = view.findViewById(R.id.tvNoData);
        rvChatHistroyList = view.findViewById(R.id.rvChatHistroylist);
        progressBar =  view.findViewById(R.id.progressbar);
    }


    /**
     * The dialog may still be showing if the first page never answered. The paging fields are
     * reset here because the fragment instance can outlive its view, and onCreateView does not
     * reset them.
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
