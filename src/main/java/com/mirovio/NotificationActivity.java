/*
 * Lists notifications in a RecyclerView, requesting PAGE_SIZE rows per call and more as the user
 * scrolls. onCreate connects the adapter and a PaginationScrollListener, then loadFirstPage
 * fetches page PAGE_START behind a progress dialog. Each later page comes from loadNextPage when
 * the listener asks for it. Both loaders pass their rows to addPage, which either adds a loading
 * footer or ends paging. The listener reads the shared isLoading and isLastPage flags and bumps
 * currentPage, and any failed, empty or non-"success" reply sets isLastPage so no further page is
 * requested.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.NotificationListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.NotificationListModel;
import com.mirovio.util.AstroKafePreference;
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

/**
 * The app's notifications (getNotification), a page at a time while the list is scrolled.
 */
public class NotificationActivity extends AppCompatActivity {

    /**
     * Page index of the first request; the scroll listener adds one per later load, so requests go
     * out for pages 0, 1, 2 and so on.
     */
    private static final int PAGE_START = 0;
    /**
     * Rows asked for per request; addPage also uses it to decide whether a reply was a full page.
     */
    private static final int PAGE_SIZE = 10;

    private TextView tvToolbarTitle, tvNoData;
    private RecyclerView rvNotification;
    private NotificationListAdapter notificationListAdapter;
    /**
     * Handed to the adapter at creation; rows reach the screen through notificationListAdapter.add
     * rather than through this list directly.
     */
    private List<NotificationListModel.NotificationListData> notificationList;

    /**
     * True from the moment loadMoreItems fires until either loadNextPage callback runs, so the
     * listener does not start a second request for the same page.
     */
    private boolean isLoading = false;
    /**
     * Once set, nothing in this class clears it, so paging stops for the life of the screen.
     */
    private boolean isLastPage = false;
    /**
     * Page number sent by loadNextPage; it only moves forward.
     */
    private int currentPage = PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvNoData = findViewById(R.id.tvNoData);
        rvNotification = findViewById(R.id.rvNotification);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvNoData.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Notifications");
        // The up arrow goes through goBack, so it follows the same rule as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        notificationList = new ArrayList<>();
        notificationListAdapter = new NotificationListAdapter(NotificationActivity.this, notificationList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationActivity.this, RecyclerView.VERTICAL, false);
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setAdapter(notificationListAdapter);
        rvNotification.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Both fields change before loadNextPage reads currentPage; for example, after
                // page 0 the first scroll load sends page 1.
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

        loadFirstPage();
    }

    /**
     * A new Retrofit client is built on every call. Scalars is listed first so String and
     * primitive bodies use it, and Gson handles the model types.
     */
    private APIService apiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }

    private void loadFirstPage() {
        // Only the first page blocks the screen with a dialog; later pages show the adapter's
        // loading footer instead.
        final ProgressDialog progressDialog = new ProgressDialog(NotificationActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Always asks for page PAGE_START, whatever currentPage holds.
        apiService().getNotification(1, 1, PAGE_START, PAGE_SIZE).enqueue(new Callback<NotificationListModel>() {
            @Override
            public void onResponse(Call<NotificationListModel> call, Response<NotificationListModel> response) {
                progressDialog.dismiss();
                Log.i("NotificationUrl", "" + response.raw().request().url());
                // Needs a body, a status of "success" in any letter case and at least one row;
                // anything else shows the empty message and turns paging off.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success") && response.body().getData().size() != 0) {
                    tvNoData.setVisibility(View.GONE);
                    addPage(response.body().getData());
                } else {
                    isLastPage = true;
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<NotificationListModel> call, Throwable t) {
                progressDialog.dismiss();
                isLastPage = true;
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadNextPage() {
        apiService().getNotification(1, 1, currentPage, PAGE_SIZE).enqueue(new Callback<NotificationListModel>() {
            @Override
            public void onResponse(Call<NotificationListModel> call, Response<NotificationListModel> response) {
                // The footer that addPage put after the previous full page comes off first, so new
                // rows and any new footer land after the existing rows.
                notificationListAdapter.removeLoadingFooter();
                // Cleared on every outcome so the listener may ask again, unless isLastPage was
                // set.
                isLoading = false;
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success") && response.body().getData().size() != 0) {
                    addPage(response.body().getData());
                } else {
                    // An empty or failed later page ends paging but leaves tvNoData hidden, since
                    // earlier rows are still shown.
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<NotificationListModel> call, Throwable t) {
                notificationListAdapter.removeLoadingFooter();
                isLoading = false;
                // A failed later page is not retried; paging stops and the rows already loaded
                // stay.
                isLastPage = true;
            }
        });
    }

    /**
     * A full page may have a next one, so it gets the loading footer; a shorter page is the last.
     */
    private void addPage(List<NotificationListModel.NotificationListData> page) {
        // Rows are appended in the order the server sent them.
        for (NotificationListModel.NotificationListData data : page) {
            notificationListAdapter.add(data);
        }
        // With PAGE_SIZE 10, a reply of 10 rows gets a footer and leaves paging on, while a reply
        // of 7 rows sets isLastPage and adds no footer.
        if (page.size() >= PAGE_SIZE) {
            notificationListAdapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    /**
     * AKP "NotificationMessage" is 6 when the screen was opened from a notification, which clears
     * the task, so back then opens HomeActivity.
     */
    private void goBack() {
        if (AstroKafePreference.getInstance(this).getDataInt("NotificationMessage") == 6) {
            // Cleared before leaving, so a later visit opened the normal way just finishes on
            // back.
            AstroKafePreference.getInstance(this).saveDataInt("NotificationMessage", 0);
            startActivity(new Intent(NotificationActivity.this, HomeActivity.class));
        }
        // Runs in both cases: the screen closes with no exit animation, on top of HomeActivity
        // when that was started.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key does the same as the toolbar arrow, including the HomeActivity
        // case.
        goBack();
    }
}
