/*
 * Shows a paged, searchable and sortable list of consultants for the service category stored in
 * preferences, and lets a logged-in user move toward a chat session with one after a balance check
 * and a wait-list check. onCreate binds the views, then either runs a one-shot search seeded from
 * the FilterValue extra or loads the first page with scroll paging. Later pages, searches, sorts
 * and pull-to-refresh all refill the one shared list, categoryListData_arraylist. While the screen
 * is resumed, a two-second handler loop watches preference flags and re-fetches the wait-list
 * panel, whose button either leads into chat or leaves the queue. A local broadcast receiver,
 * registered in onStart, hands incoming in-app calls to CallingPopUpActivity, and the wallet
 * balance is fetched once for the toolbar.
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.mirovio.Interface.CallListItemClickListener;
import com.mirovio.adapter.CategoryListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.AcceptByUser;
import com.mirovio.model.CategoryListModel;
import com.mirovio.model.CheckbalanceForChat;
import com.mirovio.model.ConsultantIdForChatID;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.model.WaitListChatCallModel;
import com.mirovio.model.WaitListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.IconTextView;
import com.mirovio.util.PaginationScrollListener;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.codetail.widget.RevealFrameLayout;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Acts as its own pull-to-refresh listener (onRefresh) and as the adapter's row click listener
 * (onClick). The list loaders register it through setClickListener after they fill the list.
 */
public class CategoryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,CallListItemClickListener {

    private RecyclerView rv_category_list;
    private SessionManager sessionManager;
    /**
     * Chosen once in onCreate: the session's zone for a logged-in user, else the constant default.
     * It is sent with every list and balance request, and initListener uses it to pick the
     * currency format.
     */
    private String timeZone;

    /**
     * The one backing list that every adapter in this activity wraps. Loaders clear and refill it
     * in place, so an adapter built later over it sees the same rows and the same positions that
     * ClickList indexes.
     */
    private List<CategoryListModel.CategoryListData> categoryListData_arraylist;
    private CategoryListAdapter categoryListAdapter;
    private ProgressBar progressBar;
    private TextView tvToolbarTitle, tvNoData, tvSortBy;
    private RelativeLayout rl_toolbarAmount;
    private TextView tvToolbarAmount;
    /**
     * The pagination scroll listener reads these two flags to decide whether to ask for another
     * page. loadMoreItems sets isLoading, and the next-page callback clears it when rows arrive or
     * when the pages run out.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Passed as the fifth argument of the first-page and next-page list requests. Search passes 8
     * and sorting passes 200 in the same slot.
     */
    private int TOTAL_PAGES = 10;
    /**
     * currentPage starts at PAGE_START and is advanced before each next-page request. totalCount
     * is read only from the first-page reply and decides when paging stops.
     */
    private int currentPage = 0, totalCount;
    private EditText search_et;
    private static final int PAGE_START = 0;
    URL serverURL = null;
    /**
     * The editor stays open for the life of the activity. Both back paths remove the entry under
     * "key" through it and apply the change.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    /**
     * Built with the looper of the thread that constructs the activity, so the polling runnable
     * runs on the main thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds the self-rescheduling poll so that onPause and onDestroy can remove it.
     */
    Runnable runnable;

    /**
     * The wait-list panel. It is shown when the server reports at least one queued token for a
     * logged-in user, and hidden when there are none or after the user leaves the queue.
     */
    RevealFrameLayout revealFrameLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    CircleImageView imgAstrologer;
    TextView tvAstrologerName, tvAstrologerEstimateTime;
    TextView tvWaitList, tvSessionOffer;
    /**
     * Poll period, in milliseconds, for the runnable started in onResume.
     */
    int delay = 2000;

    private TextView tvAvailableBalence, tv_recharge;
    private FrameLayout container;
    private IconTextView imageFilter, imageSorting;
    private LinearLayout ll_filter, ll_sorting;
    private Dialog dialogFilter;
    /**
     * Request code passed to requestPermissions in onClick.
     */
    private static final int PERMISSION_REQUEST = 2;
    private static final String TAG = "CategoryListActivity";
    /**
     * At most one of radio1..radio5 is true at a time. The true one records the last sort choice,
     * so CallSortList can check it again when the dialog reopens; all false means no sort has been
     * chosen yet.
     */
    private boolean radio1 = false;
    private boolean radio2 = false;
    private boolean radio3 = false;
    private boolean radio4 = false;
    private boolean radio5 = false;
    /**
     * The search request still in flight, kept so that a newer keystroke can cancel it before its
     * reply overwrites the list.
     */
    private Call<CategoryListModel> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        sessionManager = new SessionManager(CategoryListActivity.this);
        // Throughout this class, a Session_login value of 1 marks a logged-in user; any other
        // value falls back to the default zone.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        Log.i("TimeZone", timeZone);
        prefs = getSharedPreferences("yourPrefsKey", MODE_PRIVATE);
        edit = prefs.edit();
        //Toolbar...
        final Toolbar top_toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(top_toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //set back button
        top_toolbar.setNavigationOnClickListener(v -> {
            edit.remove("key");
            edit.apply();
            if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("CheckNotification") == 1) {
                startActivity(new Intent(CategoryListActivity.this, HomeActivity.class));
                overridePendingTransition(0, 0);
                finish();
            } else {
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // The list must exist before either adapter below is built, because both adapters wrap
        // this same list.
        categoryListData_arraylist = new ArrayList<>();
        // init() binds every view, including rv_category_list, so it must run before the adapter
        // setup below uses that view.
        init();
        // With a FilterValue extra the screen runs a one-shot search. No scroll listener is
        // attached, so no further pages load, and the wait-list panel is not fetched at start.
        if (getIntent().getStringExtra("FilterValue") != null) {
            categoryListAdapter = new CategoryListAdapter(CategoryListActivity.this, categoryListData_arraylist);
            rv_category_list.setLayoutManager(new LinearLayoutManager(CategoryListActivity.this, LinearLayoutManager.VERTICAL, false));
            rv_category_list.setAdapter(categoryListAdapter);
            loadFirstPageCategoryListSearch(getIntent().getStringExtra("FilterValue"));
        } else {
            categoryListAdapter = new CategoryListAdapter(CategoryListActivity.this, categoryListData_arraylist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CategoryListActivity.this, LinearLayoutManager.VERTICAL, false);
            rv_category_list.setLayoutManager(linearLayoutManager);
            rv_category_list.setItemAnimator(new DefaultItemAnimator());
            rv_category_list.setAdapter(categoryListAdapter);
            // Hands loadMoreItems, isLastPage and isLoading to the pagination listener.
            // loadMoreItems marks loading and advances currentPage before it sends the request.
            rv_category_list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    currentPage += 1;
                    loadNextPageCategoryList();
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
            // Resets paging and loads page zero. Only this branch fetches the wait-list panel at
            // start, and only for logged-in users.
            loadFirstPageCategoryList();
            //Wait list popup
            if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
                waitlistpopup();
            }
        }
        // Receiver for REQUEST_ACCEPT local broadcasts. It must be assigned here, because onStart
        // runs after onCreate and registers this field.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // A missing voipCallCheck extra makes requireNonNull throw, and the
                    // NullPointerException is swallowed below, so such broadcasts are ignored. On
                    // a match, the room id, room name, end time (default 0) and consultant name
                    // are passed as extras and also saved to preferences before the call popup
                    // opens and this activity finishes.
                    if (Objects.requireNonNull(intent.getStringExtra("voipCallCheck")).equalsIgnoreCase("INAPP_VOIPCALL")) {
                        Intent intent1 = new Intent(CategoryListActivity.this, CallingPopUpActivity.class);
                        intent1.putExtra("roomId", intent.getStringExtra("roomId"));
                        intent1.putExtra("roomName", intent.getStringExtra("roomName"));
                        intent1.putExtra("endTime", intent.getIntExtra("endTime", 0));
                        intent1.putExtra("consultantName", intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("consultantName", intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("roomId", intent.getStringExtra("roomId"));
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("endTime", intent.getIntExtra("endTime", 0));
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("roomName", intent.getStringExtra("roomName"));
                        startActivity(intent1);
                        finish();
                    }
                } catch (NullPointerException e) {
                }
            }
        };
        // Fetches the wallet balance for the toolbar once per creation.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The runnable re-posts itself before it checks anything, so the two-second loop keeps
        // going whichever branch is taken, until onPause removes it. Each tick re-fetches the
        // panel when Type is chatPerMin_status or update_token, or when AstrologerOffline is
        // offline, ignoring case in all three tests. Leaving the queue stores AstrologerOffline as
        // offline, so from then on every tick re-fetches while that value stays.
        handler.postDelayed(runnable = () -> {
            handler.postDelayed(runnable, delay);
            if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataString("Type").equalsIgnoreCase("chatPerMin_status")) {
                waitlistpopup();
            } else if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataString("Type").equalsIgnoreCase("update_token")) {
                waitlistpopup();
            } else if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataString("AstrologerOffline").equalsIgnoreCase("offline")) {
                waitlistpopup();
            }
        }, delay);
    }

    /**
     * Fetches the user's wait-list tokens and drives the panel from the first token only. It does
     * nothing for guests, and nothing when the body is null or the request fails. The button's
     * label and click action are rebuilt on every call, so a status change seen by the next poll
     * replaces the old listener.
     */
    private void waitlistpopup() {
        if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(APIService.class).postWaitList(AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId")).enqueue(new Callback<WaitListModel>() {
                @Override
                public void onResponse(Call<WaitListModel> call, Response<WaitListModel> response) {
                    Log.i("Dataresponse", "" + response.raw().request().url());
                    if (response.body() == null) {
                        return;
                    }
                    // An empty token list hides the panel. A non-empty list shows the panel only
                    // if the user is still logged in when the reply arrives.
                    if (response.body().getData().getToken().size() > 0) {
                        if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
                            revealFrameLayout.setVisibility(View.VISIBLE);
                            tvAstrologerName.setText(response.body().getData().getToken().get(0).getConsultantName());
                            tvWaitList.setText(response.body().getData().getToken().get(0).getDisplayStatus());
                            Glide.with(getApplicationContext()).load(response.body().getData().getToken().get(0).getConsultantPic()).into(imgAstrologer);
                            // The duration estimate is divided by 60 for display; for example,
                            // 1800 shows as 30.
                            tvAstrologerEstimateTime.setText("Max Duration: " + response.body().getData().getToken().get(0).getDurationEstimate() / 60 + " Mintue");
                            // Saves the queued consultant's id under AstrologerId for later
                            // screens.
                            AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("AstrologerId", response.body().getData().getToken().get(0).getConsultantId());
                            // A null chat status leaves the panel visible but does not touch the
                            // button's label or listener.
                            if (response.body().getData().getToken().get(0).getChatStatus() != null) {
                                // Label mapping: INPROGRESS gives Chat Now, ACCEPTED_BY_CONSULTANT
                                // gives Start Chat, and CANCELLED gives Notify Me. ASK and any
                                // other status keep the previous text and enabled state.
                                if (!response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ASK")) {
                                    if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                        tvSessionOffer.setText("Chat Now");
                                        tvSessionOffer.setEnabled(true);
                                    } else if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {
                                        tvSessionOffer.setText("Start Chat");
                                        tvSessionOffer.setEnabled(true);
                                    } else if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("CANCELLED")) {
                                        tvSessionOffer.setText("Notify Me");
                                        tvSessionOffer.setEnabled(true);
                                    }
                                }
                                // The click action is chosen separately from the label. INPROGRESS
                                // looks up the chat order and opens the chat,
                                // ACCEPTED_BY_CONSULTANT accepts the order and then opens the
                                // chat, and every other status, ASK and CANCELLED included, leaves
                                // the queue.
                                try {
                                    if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                        // Inside the nested callback, `response` names the inner
                                        // ConsultantIdForChatID reply, so the order id comes from
                                        // that lookup and not from the token.
                                        tvSessionOffer.setOnClickListener(v -> {
                                            final ProgressDialog dialog = new ProgressDialog(CategoryListActivity.this);
                                            dialog.setMessage("Please wait...");
                                            dialog.show();
                                            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create()).build()
                                                    .create(APIService.class).postconsultantIdForChatID(response.body().getData().getToken().get(0).getConsultantId(), AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId")).enqueue(new Callback<ConsultantIdForChatID>() {
                                                @Override
                                                public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> response) {
                                                    dialog.dismiss();
                                                    // The order id and the CheckChat, CheckNotification
                                                    // and CheckCallFromAstrologerOrNot flags are saved
                                                    // as control passes to ChatActivity and this
                                                    // activity finishes. A failed lookup only dismisses
                                                    // the progress dialog.
                                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                    startActivity(new Intent(CategoryListActivity.this, ChatActivity.class));
                                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckChat", 2);
                                                    overridePendingTransition(0, 0);
                                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckNotification", 2);
                                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        });
                                    } else if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {
                                        tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final ProgressDialog dialog = new ProgressDialog(CategoryListActivity.this);
                                                dialog.setMessage("Please wait...");
                                                dialog.show();
                                                // The token's chat order id is saved before the
                                                // accept request is sent, so it is stored even if
                                                // that request fails.
                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).postAcceptByUser(response.body().getData().getToken().get(0).getChatOrderId()).enqueue(new Callback<AcceptByUser>() {
                                                    @Override
                                                    public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> acceptByUserResponse) {
                                                        dialog.dismiss();
                                                        if (acceptByUserResponse.body().getStatus().equalsIgnoreCase("fail")) {
                                                            if (acceptByUserResponse.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckChat", 2);
                                                                startActivity(new Intent(CategoryListActivity.this, ChatActivity.class));
                                                                overridePendingTransition(0, 0);
                                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckNotification", 2);
                                                                finish();
                                                            } else {
                                                                Toast.makeText(CategoryListActivity.this, "" + acceptByUserResponse.body().getReason(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                            AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckChat", 2);
                                                            startActivity(new Intent(CategoryListActivity.this, ChatActivity.class));
                                                            overridePendingTransition(0, 0);
                                                            AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckNotification", 2);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // Leaving the queue: posts the token's id to end the
                                        // queue. Here the inner `response` is the plain String
                                        // reply. On any reply the panel hides and
                                        // AstrologerOfflineData 1 and AstrologerOffline "offline"
                                        // are saved, which the onResume poll then acts on. A
                                        // failure is dropped without a message.
                                        tvSessionOffer.setOnClickListener(v -> new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                .addConverterFactory(GsonConverterFactory.create()).build()
                                                .create(APIService.class).postEndQueue(response.body().getData().getToken().get(0).getId()).enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                revealFrameLayout.setVisibility(View.GONE);
                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("AstrologerOfflineData", 1);
                                                AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("AstrologerOffline", "offline");
                                                Toast.makeText(CategoryListActivity.this, "Successfully cancel", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                            }
                                        }));
                                    }
                                } catch (NullPointerException e) {

                                }
                            }
                        } else {
                            revealFrameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        revealFrameLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<WaitListModel> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Appends page currentPage to the shared list; it is reached only from loadMoreItems, which
     * has already advanced the page. Example with totalCount 25 and ten rows per reply: the first
     * page leaves 10 rows and a footer, page 1 brings the list to 20 and keeps the footer, and
     * page 2 brings it to 25. Since 25 is not below 25, isLastPage becomes true and no footer is
     * added.
     */
    private void loadNextPageCategoryList() {
        // Uses the same 30-second connect, read and write timeouts as the other list loaders.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(APIService.class).getCategoryList(1, 1, 1, currentPage, TOTAL_PAGES, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("ServiceCategoryId"), false, false, false, timeZone, "1.8.3", null, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId"), Constant.HardwareId()).enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                Log.i("SanJoshi", "" + response.raw().request().url());
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // The footer left by the previous page is removed before the new rows are
                        // appended. It is added again below only if rows remain.
                        categoryListAdapter.removeLoadingFooter();
                        isLoading = false;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Each server row is copied field by field into a new object before it
                            // is added.
                            CategoryListModel.CategoryListData categoryListData = new CategoryListModel.CategoryListData();
                            categoryListData.setProfilePic(response.body().getData().get(i).getProfilePic());
                            categoryListData.setNotify(response.body().getData().get(i).getNotify());
                            categoryListData.setFirstname(response.body().getData().get(i).getFirstname());
                            categoryListData.setId(response.body().getData().get(i).getId());
                            categoryListData.setAvgRating(response.body().getData().get(i).getAvgRating());
                            categoryListData.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            categoryListData.setExperience(response.body().getData().get(i).getExperience());
                            categoryListData.setLanguage(response.body().getData().get(i).getLanguage());
                            categoryListData.setPrice(response.body().getData().get(i).getPrice());
                            categoryListData.setSkill(response.body().getData().get(i).getSkill());
                            categoryListData.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            categoryListData.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            categoryListData.setStatus(response.body().getData().get(i).getStatus());
                            categoryListData.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            categoryListData.setVerified(response.body().getData().get(i).getVerified());
                            categoryListData.setHasOffer(response.body().getData().get(i).getHasOffer());
                            categoryListData.setOfferValue(response.body().getData().get(i).getOfferValue());
                            categoryListData.setOfferImage(response.body().getData().get(i).getOfferImage());
                            categoryListData.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(categoryListData);
                        }
                        categoryListAdapter.setClickListener(CategoryListActivity.this);
                        categoryListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        // totalCount here is the value from the first-page reply; this callback
                        // does not update it.
                        if (categoryListData_arraylist.size() < totalCount) {
                            categoryListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        // An empty page with a non-zero page total means the server has no more
                        // rows, so the footer is removed, loading is cleared and paging stops. An
                        // empty page with a zero total shows the no-data label instead.
                        if (response.body().getTotalPages() != 0) {
                            categoryListAdapter.removeLoadingFooter();
                            isLoading = false;
                            isLastPage = true;
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        edit.remove("key");
        edit.apply();
        Log.i("CheckNotification", "" + AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("CheckNotification"));
        if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("CheckNotification") == 1) {
            startActivity(new Intent(CategoryListActivity.this, HomeActivity.class));
            overridePendingTransition(0, 0);
            finish();
        } else {
            overridePendingTransition(0, 0);
            startActivity(new Intent(CategoryListActivity.this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Used at start and by pull-to-refresh. It resets currentPage to PAGE_START and isLastPage to
     * false, then asks for page 0. It does not create a new adapter, so the adapter and scroll
     * listener from onCreate keep working.
     */
    private void loadFirstPageCategoryList() {
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        currentPage = PAGE_START;
        isLastPage = false;
        // The progress dialog cannot be cancelled, so it blocks input until the reply or the
        // failure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(APIService.class).getCategoryList(1, 1, 1, 0, TOTAL_PAGES, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("ServiceCategoryId"), false, false, false, timeZone, "1.8.3", null, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId"), Constant.HardwareId()).enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                progressDialog.dismiss();
                Log.i("SanJoshi", "" + response.raw().request().url());
                // A null body shows the no-data label and stops the refresh spinner. The success
                // path with rows and the failure path also stop the spinner.
                if (response.body() == null) {
                    tvNoData.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        Log.i("SanJoshi", "" + response.body().getData().size());
                        progressBar.setVisibility(View.GONE);
                        // The paging bound must be set before the list size is compared with it
                        // below.
                        totalCount = response.body().getTotalCount();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData categoryListData = new CategoryListModel.CategoryListData();
                            categoryListData.setProfilePic(response.body().getData().get(i).getProfilePic());
                            categoryListData.setFirstname(response.body().getData().get(i).getFirstname());
                            categoryListData.setId(response.body().getData().get(i).getId());
                            categoryListData.setNotify(response.body().getData().get(i).getNotify());
                            categoryListData.setAvgRating(response.body().getData().get(i).getAvgRating());
                            categoryListData.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            categoryListData.setExperience(response.body().getData().get(i).getExperience());
                            categoryListData.setLanguage(response.body().getData().get(i).getLanguage());
                            categoryListData.setPrice(response.body().getData().get(i).getPrice());
                            categoryListData.setSkill(response.body().getData().get(i).getSkill());
                            categoryListData.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            categoryListData.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            categoryListData.setStatus(response.body().getData().get(i).getStatus());
                            categoryListData.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            categoryListData.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            categoryListData.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            categoryListData.setVerified(response.body().getData().get(i).getVerified());
                            categoryListData.setHasOffer(response.body().getData().get(i).getHasOffer());
                            categoryListData.setOfferValue(response.body().getData().get(i).getOfferValue());
                            categoryListData.setOfferImage(response.body().getData().get(i).getOfferImage());
                            categoryListData.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(categoryListData);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // The adapter's click listener is set again after each fill, so row taps
                        // reach onClick.
                        categoryListAdapter.setClickListener(CategoryListActivity.this);
                        categoryListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        // If every row already arrived, paging stops at once. For example,
                        // totalCount 7 with 7 rows returned sets isLastPage and adds no footer.
                        if (categoryListData_arraylist.size() < totalCount) {
                            categoryListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressDialog.dismiss();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                Log.i("ErrorData", "" + t.getMessage());
                progressDialog.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds the views from activity_category_list and wires their listeners. The toolbar title
     * comes from the ServiceTitleName preference, and bold typefaces are applied to the title, the
     * search box and the no-data label.
     */
    private void init() {
        tvAvailableBalence = findViewById(R.id.tvAvailableBalence);
        tv_recharge = findViewById(R.id.tv_recharge);
        container = findViewById(R.id.container);
        imageFilter = findViewById(R.id.imageFilter);
        tvAstrologerEstimateTime = findViewById(R.id.tvAstrologerEstimateTime);
        tvSortBy = findViewById(R.id.tvSortBy);
        ll_sorting = findViewById(R.id.ll_sorting);
        ll_filter = findViewById(R.id.ll_filter);
        imageSorting = findViewById(R.id.imageSorting);
        tvAstrologerName = findViewById(R.id.tvAstrologerName);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        imgAstrologer = findViewById(R.id.imgAstrologer);
        tvWaitList = findViewById(R.id.tvWaitList);
        tvSessionOffer = findViewById(R.id.tvSessionOffer);
        revealFrameLayout = findViewById(R.id.revealFrameLayout);
        tvNoData = findViewById(R.id.tvNoData);
        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        tvNoData.setTypeface(TypefaceGlobal.getInstance(CategoryListActivity.this).getTypefacebold());
        tvToolbarAmount = findViewById(R.id.tvToolbarAmount);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarAmount.setVisibility(View.VISIBLE);
        rl_toolbarAmount.setVisibility(View.VISIBLE);
        //Toolbar Title
        tvToolbarTitle.setText(AstroKafePreference.getInstance(CategoryListActivity.this).getDataString("ServiceTitleName"));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(CategoryListActivity.this).getTypefacebold());
        rv_category_list = findViewById(R.id.rv_category_list);
        search_et = findViewById(R.id.search_et);
        search_et.setTypeface(TypefaceGlobal.getInstance(CategoryListActivity.this).getTypefacebold());
        progressBar = findViewById(R.id.progressbar);
        // The balance area opens the wallet for a logged-in user and the login screen for a guest,
        // leaving this screen in the back stack. The recharge link below routes the same way but
        // finishes this activity.
        rl_toolbarAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
                    startActivity(new Intent(CategoryListActivity.this, WalletActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    startActivity(new Intent(CategoryListActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        });
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
                    startActivity(new Intent(CategoryListActivity.this, WalletActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(CategoryListActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
        // The container opens MoreBenefitActivity and the filter row opens
        // LanguageSkillFilterActivity; neither finishes this screen.
        container.setOnClickListener(v -> startActivity(new Intent(CategoryListActivity.this, MoreBenefitActivity.class)));
        ll_filter.setOnClickListener(v -> startActivity(new Intent(CategoryListActivity.this, LanguageSkillFilterActivity.class)));
        ll_sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallSortList();
            }
        });
        // A search fires only past three characters or when the box is emptied. Typing a, ab and
        // abc sends nothing, abcd sends a search, and clearing the box sends one with the empty
        // string. Each new search cancels the previous one.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 3) {
                    loadFirstPageCategoryListSearch(s.toString());
                } else if (s.length() == 0) {
                    loadFirstPageCategoryListSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Builds the sort dialog each time it opens and checks the choice saved in radio1..radio5.
     * Tapping a radio button or its row records that choice, clears the other four flags, closes
     * the dialog and reloads through CallSortBy. Arguments passed (Price, Ratings, Experience,
     * basicSorting): choice 1 is price without basicSorting, 2 is price with it, 3 is ratings
     * without, 4 is ratings with, and 5 is experience with.
     */
    private void CallSortList() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.custom_dailong_sorting);
        // The dialog cannot be cancelled, so the cancel icon is the only way to close it without
        // choosing.
        dialog.setCancelable(false);
        final RelativeLayout relativeLayoutRadioButton1 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton1);
        final RelativeLayout relativeLayoutRadioButton2 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton2);
        final RelativeLayout relativeLayoutRadioButton3 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton3);
        final RelativeLayout relativeLayoutRadioButton4 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton4);
        final RelativeLayout relativeLayoutRadioButton5 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton5);
        final RadioButton radioButton1 = (RadioButton) dialog.findViewById(R.id.radioButton1);
        final RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.radioButton2);
        final RadioButton radioButton3 = (RadioButton) dialog.findViewById(R.id.radioButton3);
        final RadioButton radioButton4 = (RadioButton) dialog.findViewById(R.id.radioButton4);
        final RadioButton radioButton5 = (RadioButton) dialog.findViewById(R.id.radioButton5);
        final ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
        if (this.radio1) {
            radioButton1.setChecked(true);
        } else if (this.radio2) {
            radioButton2.setChecked(true);

        } else if (this.radio3) {
            radioButton3.setChecked(true);
        } else if (this.radio4) {
            radioButton4.setChecked(true);
        } else if (this.radio5) {
            radioButton5.setChecked(true);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            radioButton4.setChecked(false);
            radioButton5.setChecked(false);
        }

        imgCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        radioButton1.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = true;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, false);
        });
        radioButton2.setOnClickListener(v -> {
            CategoryListActivity.this.radio2 = true;
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, true);
        });
        radioButton3.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = true;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, false);
        });
        radioButton4.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = true;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, true);
        });
        radioButton5.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = true;
            dialog.dismiss();
            CallSortBy(false, false, true, true);
        });
        // The row handlers repeat the radio-button handlers so the whole row can be tapped; the
        // two sets must pass the same arguments.
        relativeLayoutRadioButton1.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = true;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, false);
        });
        relativeLayoutRadioButton2.setOnClickListener(v -> {
            CategoryListActivity.this.radio2 = true;
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, true);
        });
        relativeLayoutRadioButton3.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = true;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, false);
        });
        relativeLayoutRadioButton4.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = true;
            CategoryListActivity.this.radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, true);
        });
        relativeLayoutRadioButton5.setOnClickListener(v -> {
            CategoryListActivity.this.radio1 = false;
            CategoryListActivity.this.radio2 = false;
            CategoryListActivity.this.radio3 = false;
            CategoryListActivity.this.radio4 = false;
            CategoryListActivity.this.radio5 = true;
            dialog.dismiss();
            CallSortBy(false, false, true, true);
        });
        dialog.show();
    }


    /**
     * Replaces the list with the result of one sorted request. The flags reach the API in the
     * order Experience, Price, Ratings, which differs from this method's parameter order, so take
     * care when reordering. It always sends 0 and 200 in the paging slots and an empty search
     * string.
     */
    private void CallSortBy(boolean Price, boolean Ratings, boolean Experience, boolean basicSorting) {
        // Old rows are dropped before the request is sent. On a failure or an empty reply the list
        // stays empty and the no-data label shows.
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        final ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(APIService.class).getSortCategoryList(1, 1, 1, 0, 200, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("ServiceCategoryId"), Experience, Price, Ratings, timeZone, "1.8.3", "", AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId"), Constant.HardwareId(), basicSorting).enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                progressDialog.dismiss();
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData categoryListData = new CategoryListModel.CategoryListData();
                            categoryListData.setProfilePic(response.body().getData().get(i).getProfilePic());
                            categoryListData.setFirstname(response.body().getData().get(i).getFirstname());
                            categoryListData.setId(response.body().getData().get(i).getId());
                            categoryListData.setAvgRating(response.body().getData().get(i).getAvgRating());
                            categoryListData.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            categoryListData.setExperience(response.body().getData().get(i).getExperience());
                            categoryListData.setLanguage(response.body().getData().get(i).getLanguage());
                            categoryListData.setPrice(response.body().getData().get(i).getPrice());
                            categoryListData.setSkill(response.body().getData().get(i).getSkill());
                            categoryListData.setNotify(response.body().getData().get(i).getNotify());
                            categoryListData.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            categoryListData.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            categoryListData.setStatus(response.body().getData().get(i).getStatus());
                            categoryListData.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            categoryListData.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            categoryListData.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            categoryListData.setVerified(response.body().getData().get(i).getVerified());
                            categoryListData.setHasOffer(response.body().getData().get(i).getHasOffer());
                            categoryListData.setOfferValue(response.body().getData().get(i).getOfferValue());
                            categoryListData.setOfferImage(response.body().getData().get(i).getOfferImage());
                            categoryListData.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(categoryListData);

                        }

                        // On success, a new adapter and layout manager are built over the shared
                        // list instead of notifying the old adapter.
                        categoryListAdapter = new CategoryListAdapter(CategoryListActivity.this, categoryListData_arraylist);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CategoryListActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_category_list.setLayoutManager(linearLayoutManager);
                        rv_category_list.setItemAnimator(new DefaultItemAnimator());
                        rv_category_list.setAdapter(categoryListAdapter);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressDialog.dismiss();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                progressDialog.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Replaces the list with search results for searchText. The rows are cleared and the adapter
     * notified at once, so stale results disappear while the request is in flight.
     */
    private void loadFirstPageCategoryListSearch(String searchText) {
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
            categoryListAdapter.notifyDataSetChanged();
        }

        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The previous search is cancelled first. Its onFailure then returns early on isCanceled,
        // so a superseded search never shows the no-data label.
        if (searchCall != null) {
            searchCall.cancel();
        }
        // Sends 0 and 8 in the paging slots, and the search text in the slot where the normal list
        // sends null.
        searchCall = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(APIService.class).getCategoryList(1, 1, 1, 0, 8, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("ServiceCategoryId"), false, false, false, timeZone, "1.8.3", searchText, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId"), Constant.HardwareId());
        searchCall.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                Log.i("HelloDat", "HelloData" + response.raw().request().url());
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData categoryListData = new CategoryListModel.CategoryListData();
                            categoryListData.setProfilePic(response.body().getData().get(i).getProfilePic());
                            categoryListData.setFirstname(response.body().getData().get(i).getFirstname());
                            categoryListData.setId(response.body().getData().get(i).getId());
                            categoryListData.setAvgRating(response.body().getData().get(i).getAvgRating());
                            categoryListData.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            categoryListData.setExperience(response.body().getData().get(i).getExperience());
                            categoryListData.setLanguage(response.body().getData().get(i).getLanguage());
                            categoryListData.setPrice(response.body().getData().get(i).getPrice());
                            categoryListData.setSkill(response.body().getData().get(i).getSkill());
                            categoryListData.setNotify(response.body().getData().get(i).getNotify());
                            categoryListData.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            categoryListData.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            categoryListData.setStatus(response.body().getData().get(i).getStatus());
                            categoryListData.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            categoryListData.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            categoryListData.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            categoryListData.setVerified(response.body().getData().get(i).getVerified());
                            categoryListData.setHasOffer(response.body().getData().get(i).getHasOffer());
                            categoryListData.setOfferValue(response.body().getData().get(i).getOfferValue());
                            categoryListData.setOfferImage(response.body().getData().get(i).getOfferImage());
                            categoryListData.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(categoryListData);
                        }
                        // Each successful result installs a new adapter over the shared list, in
                        // the same way CallSortBy does.
                        categoryListAdapter = new CategoryListAdapter(CategoryListActivity.this, categoryListData_arraylist);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CategoryListActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_category_list.setLayoutManager(linearLayoutManager);
                        rv_category_list.setItemAnimator(new DefaultItemAnimator());
                        rv_category_list.setAdapter(categoryListAdapter);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the tracking SDK and stops the poll. onResume posts a new runnable, so removing
        // the old one here keeps a pause-resume cycle from running two loops.
        AdformTrackingSdk.onPause();
        handler.removeCallbacks(runnable); //stop handler when activity not visible
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the poll and unregisters the REQUEST_ACCEPT receiver that onStart
        // registered.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onRefresh() {

        // Clears the list for pull-to-refresh. loadFirstPageCategoryList clears it again, resets
        // paging and stops the spinner.
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        loadFirstPageCategoryList();
    }


    @Override
    public void onClick(View view, int position, String status) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionsGranted();
        } else {
            String[] missingPermissions = getMissingPermissions();
            Log.i(TAG, "" + missingPermissions.length);

            if (missingPermissions.length > 2) {
                requestPermissions(missingPermissions, PERMISSION_REQUEST);
                ClickList(view, position, status);
            } else {
                ClickList(view, position, status);
                onPermissionsGranted();
            }
        }

    }

    /**
     * Looks up the row in the shared list by adapter position, so positions must line up with that
     * list. An offline status (any case) only shows a toast with the name. Otherwise a guest goes
     * to the login screen, and a logged-in user goes through the balance check.
     */
    private void ClickList(View view, int position, String status) {
        final CategoryListModel.CategoryListData data= categoryListData_arraylist.get(position);
        if (status.equalsIgnoreCase("offline")) {
          Toast.makeText(this, data.getFirstname()+" is Offline", Toast.LENGTH_SHORT).show();
        } else {
            if (AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("Session_login") == 1) {
                checkwalletBalanceForCall(data);
            } else {
                startActivity(new Intent(CategoryListActivity.this, LoginActivity.class));
                overridePendingTransition(0, 0);
            }
        }
    }
    /**
     * A two-step gate before a session: first the balance check for this consultant and user, then
     * the wait-list allowance. Only when both pass are the consultant's price, id and name saved,
     * along with ReportQuestionCallChatValue 3 and CheckCallFromAstrologerOrNot 2, and
     * ReportListActivity opened in place of this screen.
     */
    private void checkwalletBalanceForCall(CategoryListModel.CategoryListData astrologer) {
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(APIService.class)
                .postCheckbalanceForChat(astrologer.getId(), AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId"),
                        timeZone,1,1,1
                        , "1.8.3"
                        ,false).enqueue(new Callback<CheckbalanceForChat>() {
            @Override
            public void onResponse(Call<CheckbalanceForChat> call, final Response<CheckbalanceForChat> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).postWaitChatCallList(AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId")).enqueue(new Callback<WaitListChatCallModel>() {
                            @Override
                            public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> waitresponse) {
                                // A disallowed wait list, like a failed request, leaves the user
                                // here with no message.
                                if (Objects.requireNonNull(waitresponse.body()).getData().getAllowed()) {
                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("AstrologerPrice", astrologer.getPrice() + "");
                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("AstrologerId", astrologer.getId());
                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("AstrologerName", astrologer.getFirstname());
                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("ReportQuestionCallChatValue", 3);
                                    AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                    Intent intent = new Intent(CategoryListActivity.this, ReportListActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<WaitListChatCallModel> call, Throwable t) {

                            }
                        });
                    } else {
                        // On a non-success status, the body's string form is parsed as JSON to
                        // read flag. If it is not JSON or has no flag, the JSONException is
                        // printed and nothing is shown.
                        String params = response.body() + "";
                        JSONObject jsonObjectid = null;
                        try {
                            jsonObjectid = new JSONObject(params);
                            // A flag of the literal text null shows the reason as a toast. Any
                            // other flag opens a non-cancelable dialog whose Recharge button sets
                            // WalletBackConditionValue to 3 and opens the wallet.
                            if (jsonObjectid.getString("flag").equalsIgnoreCase("null")) {
                                Toast.makeText(CategoryListActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CategoryListActivity.this);
                                builder.setMessage(response.body().getMessage()).setCancelable(false).setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataInt("WalletBackConditionValue", 3);
                                        startActivity(new Intent(CategoryListActivity.this, WalletActivity.class));
                                        overridePendingTransition(0, 0);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An HTTP error status shows the response message as a toast.
                    Toast.makeText(CategoryListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {

            }
        });
    }

    /**
     * Created in onCreate, registered in onStart and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onStart() {
        super.onStart();
        // Unregistering first keeps a stop-start cycle from registering the same receiver twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver),
                new IntentFilter("REQUEST_ACCEPT")
        );
    }

    private void onPermissionsGranted() {
        final boolean isFromDeepLink = Intent.ACTION_VIEW.equals(getIntent().getAction());
    }

    /**
     * Lists the declared permissions the app does not yet hold. It returns an empty array below M,
     * when the package cannot be looked up, or when no permissions are declared.
     */
    private String[] getMissingPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new String[0];
        }

        PackageInfo packageInfo;
        try {
            packageInfo = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Failed to retrieve permissions.");
            return new String[0];
        }

        if (packageInfo.requestedPermissions == null) {
            Log.w(TAG, "No requested permissions.");
            return new String[0];
        }

        final String[] requestedPerms = packageInfo.requestedPermissions;
        final int[] requestedPermsFlags = packageInfo.requestedPermissionsFlags;

        final ArrayList<String> missingPerms = new ArrayList<>();
        // requestedPermissionsFlags runs parallel to requestedPermissions, and a permission counts
        // as missing when its GRANTED bit is clear. For example, three declared with one granted
        // gives two names, which onClick treats as not enough to request.
        for (int i = 0; i < requestedPerms.length; i++) {
            if ((requestedPermsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                missingPerms.add(requestedPerms[i]);
            }
        }
        Log.d(TAG, "Missing permissions: " + missingPerms);
        return missingPerms.toArray(new String[missingPerms.size()]);
    }

    /**
     * Fetches the wallet balance once and shows it in the toolbar. It also saves it as
     * AstrologerWalletAmount. A non-success reply or a failure leaves the toolbar unchanged.
     */
    private void initListener() {
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getMoney(0, 1, AstroKafePreference.getInstance(CategoryListActivity.this).getDataInt("UserId")).enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {
                if (response.body().getStatus().equals("success")) {
                    DecimalFormat formatter = new DecimalFormat("0.00");
                    // For the Asia/Kolkata and Asia/Calcutta zones, the raw amount is shown after
                    // the escaped symbol prefix and saved as is. Every other zone shows US$ with
                    // two decimals, and that formatted string is what gets saved.
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                        tvToolbarAmount.setText("\u20B9 " + response.body().getAmount());
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("AstrologerWalletAmount", response.body().getAmount() + "");
                    } else {
                        // The 0.00 pattern always keeps two decimals and rounds half-even: 12.5
                        // becomes US$ 12.50 and 3.456 becomes US$ 3.46.
                        tvToolbarAmount.setText("US$ " + formatter.format(response.body().getAmount()));
                        AstroKafePreference.getInstance(CategoryListActivity.this).saveDataString("AstrologerWalletAmount", formatter.format(response.body().getAmount()) + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMoneyModel> call, Throwable t) {
            }
        });
    }


}
