/*
 * A paged list of blog posts under its own toolbar. loadFirstPage requests page 0 behind a
 * progress dialog and stores the total count from that response. The scroll listener's
 * loadMoreItems sets isLoading, advances currentPage and calls loadNextPage. After each page, a
 * loading footer is added while the list is shorter than that total; otherwise isLastPage is set.
 * Failed or rejected next-page requests step currentPage back so the same page is requested on the
 * next load.
 */
package com.mirovio.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.adapter.BlogListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.BlogListModel;
import com.mirovio.util.PaginationScrollListener;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BlogFragment extends Fragment implements ItemServiceCategoryListClickListener {
    private RelativeLayout relativeLayout, rl_toolbarAmount;
    private Toolbar toolbar;
    private TextView tvNoData, tvToolbarAmount, tvToolbarTitle;
    /**
     * Set only from the first page's response; every later page compares the list size against it.
     */
    private int testTotalElemets;
    private BlogListAdapter blogListAdapter;
    private RecyclerView rv_blog_list;
    private ProgressBar progressBar;
    private static final int PAGE_START = 0;
    private ProgressDialog progressDialog;
    /**
     * isLoading and isLastPage are reported to PaginationScrollListener through the overridden
     * isLoading() and isLastPage().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Passed unchanged as the second getBlog argument on every request, first page and later ones
     * alike.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    private List<BlogListModel.BlogListData> blogListData_arraylist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_list, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init(view);
        // Shown before the first request and dismissed in both of its callbacks, or in
        // onDestroyView if still showing.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Shared by reference with the adapter; both load methods append to this list and then
        // call notifyDataSetChanged.
        blogListData_arraylist = new ArrayList<>();
        blogListAdapter = new BlogListAdapter(getActivity(), blogListData_arraylist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_blog_list.setLayoutManager(linearLayoutManager);
        rv_blog_list.setItemAnimator(new DefaultItemAnimator());
        rv_blog_list.setAdapter(blogListAdapter);
        rv_blog_list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page number is advanced before the request; loadNextPage steps it back on
                // failure or a non-success status.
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
        // Runs after the listener is attached, so scrolling can trigger further pages once the
        // first arrives.
        loadFirstPage();
        return view;
    }

    /**
     * Clicks reported through ItemServiceCategoryListClickListener have no effect in this
     * fragment.
     */
    @Override
    public void onClick(View view, int position) {

    }

    private void init(View view) {
        tvNoData = view.findViewById(R.id.tvNoData);
        tvToolbarAmount = view.findViewById(R.id.tvToolbarAmount);
        rl_toolbarAmount = view.findViewById(R.id.rl_toolbarAmount);
        tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText("Blog List");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(getContext()).getTypefacebold());
        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(getContext()).getTypeface());
        rv_blog_list = view.findViewById(R.id.rv_blog_list);
        tvToolbarAmount.setVisibility(View.GONE);
        rl_toolbarAmount.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.progressbar);
    }

    private void loadFirstPage() {
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class)
                .getBlog(0, TOTAL_PAGES).enqueue(new Callback<BlogListModel>() {
            @Override
            public void onResponse(Call<BlogListModel> call, Response<BlogListModel> response) {

                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                // Needs a non-null body and a status exactly equal to "success"; this comparison
                // is case-sensitive.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // This local list shadows the field. Each copied item goes into it and the
                    // same object is appended to the field list, so index i here is item i of this
                    // page.
                    List<BlogListModel.BlogListData> blogListData_arraylist = new ArrayList<>();
                    if (response.body().getData().size() != 0) {
                        testTotalElemets = response.body().getTotalCount();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            BlogListModel.BlogListData getModelData = new BlogListModel.BlogListData();
                            getModelData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            getModelData.setId(response.body().getData().get(i).getId());
                            getModelData.setImage(response.body().getData().get(i).getImage());
                            getModelData.setTitle(response.body().getData().get(i).getTitle());
                            getModelData.setUrl(response.body().getData().get(i).getUrl());
                            blogListData_arraylist.add(getModelData);
                            BlogFragment.this.blogListData_arraylist.add(blogListData_arraylist.get(i));
                        }
                        blogListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        // Example: total count 12 and the first page brings 5 items, so 5 < 12 and
                        // a footer is added. Once later pages bring the list to 12, isLastPage is
                        // set instead.
                        if (BlogFragment.this.blogListData_arraylist.size() < testTotalElemets) blogListAdapter.addLoadingFooter();
                        else isLastPage = true;
                    } else tvNoData.setVisibility(View.VISIBLE);
                } else tvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BlogListModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void onBackPressed() {
        // Returns to the previous fragment, and overridePendingTransition(0, 0) turns off the
        // activity transition animation.
        getFragmentManager().popBackStack();
        Objects.requireNonNull(getActivity()).overridePendingTransition(0, 0);
    }

    private void loadNextPage() {
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class)
                .getBlog(currentPage, TOTAL_PAGES).enqueue(new Callback<BlogListModel>() {
            @Override
            public void onResponse(Call<BlogListModel> call, Response<BlogListModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    List<BlogListModel.BlogListData> blogListData_arraylist = new ArrayList<>();
                    if (response.body().getData().size() != 0) {
                        // The footer is removed before new items are appended and added again
                        // below only if more items remain.
                        blogListAdapter.removeLoadingFooter();
                        isLoading = false;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            BlogListModel.BlogListData getModelData = new BlogListModel.BlogListData();
                            getModelData.setCreationTime(response.body().getData().get(i).getCreationTime());
                            getModelData.setId(response.body().getData().get(i).getId());
                            getModelData.setImage(response.body().getData().get(i).getImage());
                            getModelData.setTitle(response.body().getData().get(i).getTitle());
                            getModelData.setUrl(response.body().getData().get(i).getUrl());
                            blogListData_arraylist.add(getModelData);
                            BlogFragment.this.blogListData_arraylist.add(blogListData_arraylist.get(i));
                        }
                        blogListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        if (BlogFragment.this.blogListData_arraylist.size() < testTotalElemets) blogListAdapter.addLoadingFooter();
                        else isLastPage = true;
                    } else {
                        // An empty page with a non-zero page count ends paging; with zero pages
                        // reported, only the "no data" text is shown.
                        if (response.body().getTotalPages() != 0) {
                            blogListAdapter.removeLoadingFooter();
                            isLoading = false;
                            isLastPage = true;
                        } else tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Undoing the page increment means the next scroll repeats the same page.
                    // blogListData_arraylist here is the field, since the local list exists only
                    // in the branch above, so "no data" appears only when nothing has loaded at
                    // all.
                    blogListAdapter.removeLoadingFooter();
                    isLoading = false;
                    currentPage -= 1;
                    if (blogListData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BlogListModel> call, Throwable t) {
                blogListAdapter.removeLoadingFooter();
                isLoading = false;
                currentPage -= 1;
                // Same recovery as a non-success response: remove the footer, clear isLoading,
                // step the page back, and show "no data" only if the field list is empty.
                if (blogListData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers leaving the screen before the first response arrives, when the dialog would still
        // be showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
