/*
 * Shows the question history for the UserId stored in preferences as a vertical list that grows
 * page by page as the user scrolls. onCreateView wires the RecyclerView, its adapter and a
 * PaginationScrollListener, then calls loadFirstPage. Each later page starts in loadMoreItems,
 * which advances currentPage and calls loadNextPage. Both loaders send an asynchronous Retrofit
 * request, copy each returned row into questionHistroyData_arraylist and add or remove the
 * adapter's loading footer. The shared flags isLoading, isLastPage and currentPage, plus the
 * totalCount saved from the first response, decide whether another page may be requested, and
 * onDestroyView resets them.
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

import com.mirovio.R;
import com.mirovio.adapter.QuestionHistroyListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.QuestionHistroy;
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

public class QuestionHistroyFragment extends Fragment
{
    private RecyclerView rvQuestionHistroy;
    private TextView tvNoData;
    private ProgressBar progressBar;
    /**
     * Rows given to the adapter; a new empty list is created on every onCreateView, and only the
     * two loaders append to it.
     */
    private List<QuestionHistroy.QuestionHistroyData> questionHistroyData_arraylist;
    private QuestionHistroyListAdapter questionHistroyListAdapter;
    /**
     * Index of the first page; the first request always asks for it, and onDestroyView returns
     * currentPage to it.
     */
    private static final int PAGE_START = 0;
    /**
     * Raised by loadMoreItems before a later-page request and cleared by most of its outcomes; the
     * scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set once the list holds totalCount rows or a later page comes back empty; the scroll
     * listener reads it through isLastPage().
     */
    private boolean isLastPage = false;
    /**
     * Sent as the second argument of every getQuestionHistroy call and never changed.
     */
    private int totalPages = 10;
    /**
     * Index of the most recent later-page request; it is incremented before the call and
     * decremented again if the call fails, so a retry asks for the same page.
     */
    private int currentPage = PAGE_START;
    /**
     * Total row count from the first-page response; later pages compare the list size against it.
     */
    private int totalCount;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.fragment_question_histroy, container, false);
        // A fresh list on each view creation, so rows loaded for an earlier view are not appended
        // twice when loadFirstPage runs again.
        questionHistroyData_arraylist = new ArrayList<>();
        // Must run before the RecyclerView setup below, because it assigns rvQuestionHistroy.
        initView(view);
        questionHistroyListAdapter = new QuestionHistroyListAdapter(getContext(), questionHistroyData_arraylist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvQuestionHistroy.setLayoutManager(linearLayoutManager);
        rvQuestionHistroy.setAdapter(questionHistroyListAdapter);
        // The anonymous listener exposes this fragment's flags through the two overrides, and
        // loadMoreItems is its hook for fetching more rows.
        rvQuestionHistroy.addOnScrollListener(new PaginationScrollListener(linearLayoutManager)
        {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the page index moves and the request goes out, so
                // isLoading() already reports true while the call is in flight.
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
        // The first page is requested at once; the list stays empty until its callback runs.
        loadFirstPage(view);
        return view;
    }

    /**
     * Requests page currentPage and appends its rows; on an unsuccessful response or a failure it
     * rolls the index back so the same page can be retried.
     */
    private void loadNextPage()
    {
        // A new Retrofit client is built for each request. Scalars is added before Gson because
        // Retrofit tries converter factories in order, so scalars handles plain string and
        // primitive types and Gson handles the QuestionHistroy body.
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).getQuestionHistroy(currentPage,totalPages, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"))
                .enqueue(new Callback<QuestionHistroy>() {
                    // Retrofit on Android delivers these callbacks on the main thread, so views
                    // and the adapter are updated directly.
                    @Override
                    public void onResponse(Call<QuestionHistroy> call, Response<QuestionHistroy> response)
                    {
                        // A missing body or any status other than "success" goes to the last
                        // branch, which recovers the same way as onFailure.
                        if (response.body() != null && response.body().getStatus().equals("success"))
                        {
                            if (response.body().getData().size() != 0)
                            {
                                // The footer shown while waiting is removed before the new rows
                                // are appended.
                                questionHistroyListAdapter.removeLoadingFooter();
                                isLoading = false;
                                for (int i = 0; i < response.body().getData().size(); i++)
                                {
                                    // Each row is copied field by field into a new
                                    // QuestionHistroyData before it is added to the list.
                                    QuestionHistroy.QuestionHistroyData questionHistroyData = new QuestionHistroy.QuestionHistroyData();
                                    questionHistroyData.setRating(response.body().getData().get(i).getRating());
                                    questionHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                                    questionHistroyData.setQuestion(response.body().getData().get(i).getQuestion());
                                    questionHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                                    questionHistroyData.setAskQuestionAnswers(response.body().getData().get(i).getAskQuestionAnswers());
                                    questionHistroyData.setId(response.body().getData().get(i).getId());
                                    questionHistroyData.setAmount(response.body().getData().get(i).getAmount());
                                    questionHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                                    questionHistroyData_arraylist.add(questionHistroyData);
                                    questionHistroyListAdapter.notifyDataSetChanged();
                                }
                                tvNoData.setVisibility(View.GONE);

                                // Example: with totalCount 25 and ten rows in each response, the
                                // list holds 20 after the second page, so a footer is added; after
                                // the third page it holds 25 and isLastPage is set. totalCount is
                                // only assigned by loadFirstPage, so this check relies on the
                                // first page having arrived.
                                if (questionHistroyData_arraylist.size() < totalCount)
                                    questionHistroyListAdapter.addLoadingFooter();
                                else
                                    isLastPage = true;
                            } else {

                                // An empty later page with a nonzero page total marks the end of
                                // the list; with a zero total, the no-data text is shown instead.
                                if (response.body().getTotalPages() != 0) {
                                    questionHistroyListAdapter.removeLoadingFooter();
                                    isLoading = false;
                                    isLastPage = true;
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else
                        {
                            questionHistroyListAdapter.removeLoadingFooter();
                            isLoading = false;
                            // Rolling the index back makes the next scroll-triggered load request
                            // the same page again.
                            currentPage -= 1;
                            // The no-data text appears only when nothing is loaded, so rows from
                            // earlier pages stay visible after a later page fails.
                            if (questionHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<QuestionHistroy> call, Throwable t) {
                        // A network or conversion failure gets the same recovery as an
                        // unsuccessful response.
                        questionHistroyListAdapter.removeLoadingFooter();
                        isLoading = false;
                        currentPage -= 1;
                        if (questionHistroyData_arraylist.isEmpty()) tvNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Requests the first page, records totalCount and fills the list, then decides whether a
     * footer is needed for further pages.
     */
    private void loadFirstPage(View view) {

        // Always asks for PAGE_START regardless of currentPage. It uses the same per-call client
        // and converter order as loadNextPage.
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).getQuestionHistroy(PAGE_START, totalPages, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"))
                .enqueue(new Callback<QuestionHistroy>() {
                    @Override
                    public void onResponse(Call<QuestionHistroy> call, Response<QuestionHistroy> response)
                    {
                        // The spinner is hidden for every response, before the body is examined.
                        progressBar.setVisibility(View.GONE);
                        // Logs the final request URL that Retrofit built.
                        Log.i("QuestionUrl",""+response.raw().request().url());
                        if (response.body() != null && response.body().getStatus().equals("success"))
                        {
                            if (response.body().getData().size()!=0)
                            {
                                // totalCount is assigned only here; later pages never refresh it.
                                totalCount=response.body().getTotalCount();
                                for (int i=0; i<response.body().getData().size(); i++) {
                                    QuestionHistroy.QuestionHistroyData questionHistroyData = new QuestionHistroy.QuestionHistroyData();
                                    questionHistroyData.setReviewPublic(response.body().getData().get(i).getReviewPublic());
                                    questionHistroyData.setQuestion(response.body().getData().get(i).getQuestion());
                                    questionHistroyData.setCreationTime(response.body().getData().get(i).getCreationTime());
                                    questionHistroyData.setAskQuestionAnswers(response.body().getData().get(i).getAskQuestionAnswers());
                                    questionHistroyData.setId(response.body().getData().get(i).getId());
                                    questionHistroyData.setRating(response.body().getData().get(i).getRating());
                                    questionHistroyData.setAmount(response.body().getData().get(i).getAmount());
                                    questionHistroyData.setConsultantName(response.body().getData().get(i).getConsultantName());
                                    questionHistroyData_arraylist.add(questionHistroyData);
                                    questionHistroyListAdapter.notifyDataSetChanged();
                                }
                                tvNoData.setVisibility(View.GONE);
                                // Example: a totalCount of 7 with seven rows returned sets
                                // isLastPage at once and adds no footer. A totalCount of 30 with
                                // ten rows adds a footer, so scrolling can request page 1.
                                if (questionHistroyData_arraylist.size() < totalCount)
                                    questionHistroyListAdapter.addLoadingFooter();
                                else
                                    isLastPage = true;


                            }
                            else
                            {
                                // A successful but empty first page shows the no-data text and
                                // leaves isLastPage false.
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            // A missing body or a status other than "success" is shown to the user
                            // the same way as an empty result.
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<QuestionHistroy> call, Throwable t) {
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
        progressBar= view.findViewById(R.id.progressbar);
        rvQuestionHistroy= view.findViewById(R.id.rvQuestionHistroy);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance and its fields can outlive its view, so resetting these lets the
        // next onCreateView page from the start again.
        isLoading = false;
        isLastPage = false;
        currentPage = PAGE_START;
    }
}
