/*
 * Shows a paged list of consultant offers for the service category stored in preferences, and lets
 * the user search, sort, open the wallet and start a chat or call from a row. onCreate binds views
 * in init, then either runs a search for a FilterValue extra or attaches an adapter with a scroll
 * listener and loads page zero; later pages append to the same list object the adapter draws. A
 * waitlist card is filled from the first waitlist token, and its button's action depends on that
 * token's chat status, while a two-second poll re-runs that lookup when certain preference flags
 * are set. Results are handed to other screens through values written to the shared preference
 * store, such as the chosen consultant, the chat order id and navigation markers. Every request
 * builds its own Retrofit instance against the same base URL.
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
import com.mirovio.adapter.MyOfferListAdapter;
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
 * Acts as its own swipe-to-refresh listener and as the row click listener that is passed to
 * MyOfferListAdapter through setClickListener after each paged load.
 */
public class MyOfferListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CallListItemClickListener {
    private static final String TAG = "CategoryListActivity";
    /**
     * Single root for every Retrofit instance built in this class; each request builder reuses it,
     * so changing it here moves all calls at once.
     */
    private static final String BASE_URL = "http://203.0.113.10:8082/mirovio/";
    /**
     * Zero-based index of the first page; onRefresh resets currentPage to it, while the first-page
     * request sends 0 directly.
     */
    private static final int PAGE_START = 0;
    /**
     * Set true by the scroll listener just before the next page is requested, and cleared only
     * when that page's reply arrives with rows, or empty with nonzero total pages; while true the
     * listener is told a load is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set once the rows held reach totalCount, or when a later page comes back empty; onRefresh is
     * the only place that clears it again.
     */
    private boolean isLastPage = false;
    /**
     * Sent as the argument right after the page index in both paged list requests; the search
     * request sends 8 and the sort request 200 in that same slot.
     */
    private int TOTAL_PAGES = 10;
    /**
     * Index of the page last requested by the scroll listener; it is advanced before the request,
     * so the request carries the new value.
     */
    private int currentPage = PAGE_START;
    private RecyclerView rv_category_list;
    /**
     * The one list every adapter in this class renders; loaders append to it or clear it in place,
     * and search and sort build a new adapter around this same list object.
     */
    private List<CategoryListModel.CategoryListData> categoryListData_arraylist;
    private MyOfferListAdapter categoryListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IconTextView imageSorting;
    private ProgressBar progressBar;
    private SessionManager sessionManager;
    private EditText search_et;
    private TextView tvSortBy, tvAvailableBalence, tv_recharge, tvNoData, tvToolbarAmount, tvToolbarTitle;
    private RelativeLayout rl_toolbarAmount;
    private String timeZone;
    /**
     * Holds the waitlist card; waitlistpopup shows it when a token exists and hides it when none
     * does, and the leave-queue action hides it too.
     */
    RevealFrameLayout revealFrameLayout;

    TextView tvWaitList;
    private FrameLayout container;
    URL serverURL;
    /**
     * The poll task currently posted; kept in a field so onPause and onDestroy can remove the
     * pending copy.
     */
    Runnable runnable;
    /**
     * Local broadcast receiver for REQUEST_ACCEPT, registered in onStart and unregistered in
     * onStop and onDestroy.
     */
    BroadcastReceiver receiver;
    private Dialog dialogFilter;
    private IconTextView imageFilter;
    /**
     * Row total reported by the first-page reply; only loadFirstPageCategoryList sets it, and both
     * page loaders compare the list size with it to choose between adding a loading footer and
     * marking the last page.
     */
    private int totalCount;
    /**
     * Most recent search request, kept so the next search can cancel it before its result fills
     * the list.
     */
    private Call<CategoryListModel> searchCall;
    /**
     * Request code passed to requestPermissions when a row click finds too many permissions
     * missing.
     */
    private static final int PERMISSION_REQUEST = 2;
    /**
     * Separate SharedPreferences file; its editor is used only to remove the entry "key" when the
     * user leaves through the toolbar or back.
     */
    SharedPreferences prefs;

    SharedPreferences.Editor edit;
    CircleImageView imgAstrologer;
    TextView tvAstrologerName, tvAstrologerEstimateTime, tvSessionOffer;

    /**
     * Remember which of the five sort options was last chosen, with at most one set true at a
     * time, so CallSortList can re-check the matching button when the dialog opens again.
     */
    private boolean radio1 = false;
    private boolean radio2 = false;
    private boolean radio3 = false;
    private boolean radio4 = false;
    private boolean radio5 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offer);
        this.sessionManager = new SessionManager(this);
        // A Session_login value of 1 uses the session's saved time zone, any other value the
        // default from Constant; the result is sent with every list, balance and wallet request
        // and picks the currency format in initListener.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        Log.i("TimeZone", timeZone);
        prefs = getSharedPreferences("yourPrefsKey", MODE_PRIVATE);
        edit = prefs.edit();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return the
        // toolbar here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Mirrors onBackPressed: removes "key" from the prefs file, starts HomeActivity first when
        // CheckNotification is 1, and finishes with no transition animation in both cases.
        toolbar.setNavigationOnClickListener(view -> {
            edit.remove("key");
            edit.apply();
            if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("CheckNotification") == 1) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // Created before init and before any load, since the adapter and all loaders share this
        // list.
        categoryListData_arraylist = new ArrayList<>();
        init();
        // A FilterValue extra skips the paged setup: the search call builds its own adapter and
        // layout manager on success, and no scroll listener or startup waitlist lookup is
        // installed on this path.
        if (getIntent().getStringExtra("FilterValue") != null) {
            loadFirstPageCategoryListSearch(getIntent().getStringExtra("FilterValue"));
        } else {
            categoryListAdapter = new MyOfferListAdapter(MyOfferListActivity.this, categoryListData_arraylist);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv_category_list.setLayoutManager(layoutManager);
            rv_category_list.setItemAnimator(new DefaultItemAnimator());
            rv_category_list.setAdapter(categoryListAdapter);
            // loadMoreItems marks a load in flight and advances the page before requesting it;
            // isLastPage and isLoading expose the activity's flags, so the listener holds off
            // while a page is pending and after the end.
            rv_category_list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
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
            // Page zero is requested only after the adapter is attached, so its callback can
            // notify that adapter directly.
            loadFirstPageCategoryList();
            // The card lookup at startup is limited to logged-in sessions; waitlistpopup checks
            // Session_login again itself.
            if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
                waitlistpopup();
            }
        }
        // Only an extra voipCallCheck equal to INAPP_VOIPCALL, ignoring case, opens
        // CallingPopUpActivity; room id, room name, end time (0 when absent) and consultant name
        // are put on that intent and saved to preferences, and this screen finishes. A missing
        // voipCallCheck makes requireNonNull throw, which the empty catch swallows, so such
        // broadcasts are ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (Objects.requireNonNull(intent.getStringExtra("voipCallCheck")).equalsIgnoreCase("INAPP_VOIPCALL")) {
                        Intent intenter = new Intent(MyOfferListActivity.this, CallingPopUpActivity.class);
                        intenter.putExtra("roomId", intent.getStringExtra("roomId"));
                        intenter.putExtra("roomName", intent.getStringExtra("roomName"));
                        intenter.putExtra("endTime", intent.getIntExtra("endTime", 0));
                        intenter.putExtra("consultantName", intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("consultantName", intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("roomId", intent.getStringExtra("roomId"));
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("endTime", intent.getIntExtra("endTime", 0));
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("roomName", intent.getStringExtra("roomName"));
                        MyOfferListActivity.this.startActivity(intenter);
                        MyOfferListActivity.this.finish();
                    }
                } catch (NullPointerException ignored) {

                }
            }
        };
        // Fetches the wallet balance for the toolbar once per creation; it is not refreshed on
        // resume or refresh.
        initListener();
    }

    /**
     * Runs the waitlist poll on the thread that creates the activity; the same runnable re-posts
     * itself every delay milliseconds until onPause or onDestroy removes it.
     */
    Handler handler = new Handler();
    /**
     * Poll period in milliseconds, 2000, used both for the first run after resume and for each
     * re-post.
     */
    int delay = 2000;

    @Override
    protected void onResume() {
        super.onResume();
        // The runnable is stored in the field within postDelayed's argument so the lambda can
        // re-post itself as its first step and onPause can cancel whatever is pending. Each tick
        // calls waitlistpopup when Type equals chatPerMin_status or update_token, or
        // AstrologerOffline equals offline, all ignoring case and checked in that order; otherwise
        // the tick only reschedules.
        handler.postDelayed(runnable = () -> {
            handler.postDelayed(runnable, delay);
            if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataString("Type").equalsIgnoreCase("chatPerMin_status")) {
                waitlistpopup();
            } else if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataString("Type").equalsIgnoreCase("update_token")) {
                waitlistpopup();
            } else if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataString("AstrologerOffline").equalsIgnoreCase("offline")) {
                waitlistpopup();
            }
        }, delay);
    }

    /**
     * Fetches the user's waitlist and drives the card above the list using the first token only.
     * An empty token list, or a Session_login other than 1 by the time the reply arrives, hides
     * the card; a null body or a request failure leaves the card and its button as they were.
     */
    private void waitlistpopup() {
        if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
            ///// WaitList List Api
            Retrofit waitlistRetrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
            APIService waitListservice = waitlistRetrofit.create(APIService.class);
            Call<WaitListModel> waitListModelCall = waitListservice.postWaitList(AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"));
            waitListModelCall.enqueue(new Callback<WaitListModel>() {
                @Override
                public void onResponse(Call<WaitListModel> call, Response<WaitListModel> response) {
                    // Logs the full request URL, including the user id query, for each waitlist
                    // reply.
                    Log.i("Dataresponse", "" + response.raw().request().url());
                    if (response.body() == null) return;
                    if (response.body().getData().getToken().size() > 0) {
                        if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
                            revealFrameLayout.setVisibility(View.VISIBLE);
                            tvAstrologerName.setText(response.body().getData().getToken().get(0).getConsultantName());
                            tvWaitList.setText(response.body().getData().getToken().get(0).getDisplayStatus());
                            Glide.with(getApplicationContext()).load(response.body().getData().getToken().get(0).getConsultantPic()).into(imgAstrologer);
                            // The estimate is divided by 60 before it is placed between the label
                            // and the unit, so 1800 is shown as 30 (30.0 if the value is floating
                            // point).
                            tvAstrologerEstimateTime.setText(String.valueOf("Max Duration: " + (response.body().getData().getToken().get(0).getDurationEstimate()) / 60) + " Mintue");
                            // Saves the queued consultant's id under AstrologerId, the same key
                            // checkwalletBalanceForCall writes when a row is chosen.
                            AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("AstrologerId", response.body().getData().getToken().get(0).getConsultantId());
                            // With a null chat status neither the label nor the click action is
                            // touched, so both keep what an earlier reply set.
                            if (response.body().getData().getToken().get(0).getChatStatus() != null) {
                                // Sets the label for three statuses: INPROGRESS gives Chat Now,
                                // ACCEPTED_BY_CONSULTANT gives Start Chat, CANCELLED gives Notify
                                // Me; ASK and other statuses keep the current label. The click
                                // action is chosen separately below.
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
                                // The catch covers only choosing and installing the listener here;
                                // the network callbacks those listeners start run later, outside
                                // this try.
                                try {
                                    // Looks up the chat order id for this consultant and user,
                                    // saves it as ChatOrderId, opens ChatActivity and sets
                                    // CheckChat, CheckNotification and
                                    // CheckCallFromAstrologerOrNot to 2 before finishing. The
                                    // progress dialog is dismissed on both success and failure.
                                    if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                        tvSessionOffer.setOnClickListener(view -> {
                                            ProgressDialog loadingBar = new ProgressDialog(MyOfferListActivity.this);
                                            loadingBar.setMessage("Please wait...");
                                            loadingBar.show();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(BASE_URL)
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            APIService service = retrofit.create(APIService.class);
                                            // Each poll that reaches this branch installs a new
                                            // listener capturing its own reply, so the consultant
                                            // id used on click comes from the latest such reply.
                                            Call<ConsultantIdForChatID> responseDatas = service.postconsultantIdForChatID(response.body().getData().getToken().get(0).getConsultantId(), AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"));
                                            responseDatas.enqueue(new Callback<ConsultantIdForChatID>() {
                                                @Override
                                                public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> responseChat) {
                                                    loadingBar.dismiss();
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("ChatOrderId", responseChat.body().getData().getOrderId());
                                                    Intent intentchat = new Intent(MyOfferListActivity.this, ChatActivity.class);
                                                    startActivity(intentchat);
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckChat", 2);
                                                    overridePendingTransition(0, 0);
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckNotification", 2);
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                    loadingBar.dismiss();
                                                }
                                            });
                                        });
                                    } else if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {
                                        tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                final ProgressDialog loadingBar = new ProgressDialog(MyOfferListActivity.this);
                                                loadingBar.setMessage("Please wait...");
                                                loadingBar.show();
                                                AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                Retrofit retrofit = new Retrofit.Builder()
                                                        .baseUrl(BASE_URL)
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build();
                                                APIService service = retrofit.create(APIService.class);
                                                Call<AcceptByUser> responseDatas = service.postAcceptByUser(response.body().getData().getToken().get(0).getChatOrderId());
                                                responseDatas.enqueue(new Callback<AcceptByUser>() {
                                                    @Override
                                                    public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> response1) {
                                                        final AcceptByUser datum = response1.body();
                                                        loadingBar.dismiss();
                                                        if (datum.getStatus().equalsIgnoreCase("fail")) {
                                                            if (response1.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                                AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckChat", 2);
                                                                Intent intentchat = new Intent(MyOfferListActivity.this, ChatActivity.class);
                                                                startActivity(intentchat);
                                                                overridePendingTransition(0, 0);
                                                                AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckNotification", 2);
                                                                finish();
                                                            } else {
                                                                Toast.makeText(MyOfferListActivity.this, "" + response1.body().getReason(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                            AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckChat", 2);
                                                            Intent intentchat = new Intent(MyOfferListActivity.this, ChatActivity.class);
                                                            startActivity(intentchat);
                                                            overridePendingTransition(0, 0);
                                                            AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckNotification", 2);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                                        loadingBar.dismiss();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        tvSessionOffer.setOnClickListener(view -> {
                                            /////// cancel
                                            Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
                                            APIService apiService = retrofit.create(APIService.class);
                                            Call<String> call2 = apiService.postEndQueue(response.body().getData().getToken().get(0).getId());
                                            call2.enqueue(new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, Response<String> response) {
                                                    revealFrameLayout.setVisibility(View.GONE);
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("AstrologerOfflineData", 1);
                                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("AstrologerOffline", "offline");
                                                    Toast.makeText(MyOfferListActivity.this, "Successfully cancel", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {

                                                }
                                            });
                                        });
                                    }
                                } catch (NullPointerException e) {
                                }
                            }
                        } else {
                            // The session stopped being logged in while the request was out, so
                            // the card is hidden instead of filled.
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
     * Requests currentPage, already advanced by the scroll listener, with the same filters as the
     * first page, and appends its rows. With totalCount 25 and 10 rows per reply, pages 0 and 1
     * leave 20 rows and a footer, and a third reply of 5 rows reaches 25 and sets isLastPage.
     */
    private void loadNextPageCategoryList() {
        // Connect, read and write each time out after 30 seconds; a timeout arrives in onFailure
        // and shows the no-data view.
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        // Arguments match the first-page call except for the page index; the search slot is null,
        // whereas the sort call sends an empty string there.
        Call<CategoryListModel> responseDatas = service.getCategorypromoList(
                1,
                1,
                1,
                currentPage, TOTAL_PAGES,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("ServiceCategoryId"),
                false,
                false,
                false,
                timeZone,
                "1.8.3",
                null,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"),
                Constant.HardwareId());
        responseDatas.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                Log.i("SanJoshi", "" + response.raw().request().url());
                // On a non-success status only tvNoData is shown; isLoading and the footer are
                // left as they were.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // The footer is removed before new rows are added, so it never sits
                        // between old and new rows, and is added back below only if more rows
                        // remain.
                        categoryListAdapter.removeLoadingFooter();
                        isLoading = false;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Rows are copied field by field into fresh objects; the next-online
                            // times are not among the fields copied on this path.
                            CategoryListModel.CategoryListData category = new CategoryListModel.CategoryListData();
                            category.setProfilePic(response.body().getData().get(i).getProfilePic());
                            category.setNotify(response.body().getData().get(i).getNotify());
                            category.setFirstname(response.body().getData().get(i).getFirstname());
                            category.setId(response.body().getData().get(i).getId());
                            category.setAvgRating(response.body().getData().get(i).getAvgRating());
                            category.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            category.setExperience(response.body().getData().get(i).getExperience());
                            category.setLanguage(response.body().getData().get(i).getLanguage());
                            category.setPrice(response.body().getData().get(i).getPrice());
                            category.setSkill(response.body().getData().get(i).getSkill());
                            category.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            category.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            category.setStatus(response.body().getData().get(i).getStatus());
                            category.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            category.setVerified(response.body().getData().get(i).getVerified());
                            category.setHasOffer(response.body().getData().get(i).getHasOffer());
                            category.setOfferValue(response.body().getData().get(i).getOfferValue());
                            category.setOfferImage(response.body().getData().get(i).getOfferImage());
                            category.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(category);
                        }
                        categoryListAdapter.setClickListener(MyOfferListActivity.this);
                        categoryListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        // totalCount still holds the value from the first page, as this loader
                        // does not update it.
                        if (categoryListData_arraylist.size() < totalCount) {
                            categoryListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        // An empty page with nonzero total pages ends paging: footer removed,
                        // isLoading cleared, isLastPage set. With zero total pages the no-data
                        // view is shown and the flags are left unchanged.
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

    /**
     * super.onBackPressed runs first and both branches then call finish as well. The "key" entry
     * is removed from the prefs file, and a CheckNotification value of 1 starts HomeActivity
     * before this screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        edit.remove("key");
        edit.apply();
        Log.i("CheckNotification", "" + AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("CheckNotification"));
        if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("CheckNotification") == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            overridePendingTransition(0, 0);
            finish();
        }

    }

    /**
     * Empties the shared list and asks for page 0 behind a progress dialog. On rows it records
     * totalCount, hides the progress bar, appends every row, refreshes the adapter and adds a
     * footer when the list is shorter than the total, otherwise marks the last page; 8 rows with
     * totalCount 8 sets isLastPage at once. Used at startup and by swipe-to-refresh, so it stops
     * the refresh spinner on every outcome.
     */
    private void loadFirstPageCategoryList() {
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        final ProgressDialog loadingBar = new ProgressDialog(this);
        loadingBar.setMessage("Please wait...");
        loadingBar.show();
        // The dialog cannot be dismissed by the user; both callbacks dismiss it on every path.
        loadingBar.setCancelable(false);
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        // Page index 0 is sent literally rather than currentPage, so this call fetches the first
        // page whatever the counter holds.
        Call<CategoryListModel> responseDatas = service.getCategorypromoList(
                1,
                1,
                1,
                0, TOTAL_PAGES,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("ServiceCategoryId"),
                false,
                false,
                false,
                timeZone,
                "1.8.3",
                null,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"),
                Constant.HardwareId());
        responseDatas.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                loadingBar.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                Log.i("SanJoshi", "" + response.raw().request().url());
                // A null body, as on an HTTP error status, is treated like a non-success status
                // and shows the no-data view.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        Log.i("SanJoshi", "" + response.body().getData().size());
                        progressBar.setVisibility(View.GONE);
                        totalCount = response.body().getTotalCount();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData category = new CategoryListModel.CategoryListData();
                            category.setProfilePic(response.body().getData().get(i).getProfilePic());
                            category.setFirstname(response.body().getData().get(i).getFirstname());
                            category.setId(response.body().getData().get(i).getId());
                            category.setNotify(response.body().getData().get(i).getNotify());
                            category.setAvgRating(response.body().getData().get(i).getAvgRating());
                            category.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            category.setExperience(response.body().getData().get(i).getExperience());
                            category.setLanguage(response.body().getData().get(i).getLanguage());
                            category.setPrice(response.body().getData().get(i).getPrice());
                            category.setSkill(response.body().getData().get(i).getSkill());
                            category.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            category.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            category.setStatus(response.body().getData().get(i).getStatus());
                            category.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            category.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            category.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            category.setVerified(response.body().getData().get(i).getVerified());
                            category.setHasOffer(response.body().getData().get(i).getHasOffer());
                            category.setOfferValue(response.body().getData().get(i).getOfferValue());
                            category.setOfferImage(response.body().getData().get(i).getOfferImage());
                            category.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(category);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // The click listener is set again on every load so the current adapter
                        // forwards row clicks to onClick.
                        categoryListAdapter.setClickListener(MyOfferListActivity.this);
                        categoryListAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                        if (categoryListData_arraylist.size() < totalCount) {
                            categoryListAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingBar.dismiss();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                Log.i("ErrorData", "" + t.getMessage());
                loadingBar.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds every view the loaders and the waitlist card write to, and installs the
     * toolbar-amount, recharge, benefit, filter, sort and search handlers; it runs before any
     * request is made, since their callbacks use these views.
     */
    private void init() {
        tvAvailableBalence = findViewById(R.id.tvAvailableBalence);
        tv_recharge = findViewById(R.id.tv_recharge);
        container = findViewById(R.id.container);
        imageFilter = findViewById(R.id.imageFilter);
        tvAstrologerEstimateTime = findViewById(R.id.tvAstrologerEstimateTime);
        tvSortBy = findViewById(R.id.tvSortBy);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        imageSorting = findViewById(R.id.imageSorting);
        tvAstrologerName = findViewById(R.id.tvAstrologerName);
        imgAstrologer = findViewById(R.id.imgAstrologer);
        tvWaitList = findViewById(R.id.tvWaitList);
        tvSessionOffer = findViewById(R.id.tvSessionOffer);
        revealFrameLayout = findViewById(R.id.revealFrameLayout);
        tvNoData = findViewById(R.id.tvNoData);
        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        tvNoData.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvToolbarAmount = (TextView) findViewById(R.id.tvToolbarAmount);
        tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvToolbarAmount.setVisibility(View.VISIBLE);
        rl_toolbarAmount.setVisibility(View.VISIBLE);
        // The title is read from ServiceTitleName in preferences at bind time and does not change
        // while the screen is open.
        tvToolbarTitle.setText(AstroKafePreference.getInstance(MyOfferListActivity.this).getDataString("ServiceTitleName"));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        rv_category_list = (RecyclerView) findViewById(R.id.rv_category_list);
        search_et = (EditText) findViewById(R.id.search_et);
        search_et.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Opens WalletActivity when Session_login is 1, otherwise LoginActivity, and leaves this
        // screen open; the recharge link below goes to the same places but finishes this screen.
        rl_toolbarAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(MyOfferListActivity.this, WalletActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(MyOfferListActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(MyOfferListActivity.this, WalletActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MyOfferListActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Opens MoreBenefitActivity on top of this screen without finishing it.
        container.setOnClickListener(view -> {
            Intent intent = new Intent(MyOfferListActivity.this, MoreBenefitActivity.class);
            startActivity(intent);
        });
        // Opens LanguageSkillFilterActivity on top of this screen without finishing it.
        imageFilter.setOnClickListener(view -> {
            Intent intent = new Intent(MyOfferListActivity.this, LanguageSkillFilterActivity.class);
            startActivity(intent);
        });
        imageSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallSortList();
            }
        });
        // Searches on every change once the text is longer than three characters, and again when
        // it is emptied; lengths 1 to 3 send nothing. Typing "abcde" sends requests for "abcd" and
        // "abcde", each cancelling the previous one, and deleting back to "" reloads with an empty
        // search string.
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
     * Builds the sort dialog fresh each time and maps each option, whether its radio button or its
     * surrounding row is tapped, to one CallSortBy flag set: 1 lowPriceToHigh, 2 lowPriceToHigh
     * with waitTimeShortToMax, 3 highPriceToLow, 4 highPriceToLow with waitTimeShortToMax, 5
     * topAstrologerFirst with waitTimeShortToMax. A choice records its flag, closes the dialog and
     * reloads. The dialog is not cancelable, so the close icon is the only exit without choosing.
     */
    private void CallSortList() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.custom_dailong_sorting);
        dialog.setCancelable(false);
        RelativeLayout layoutRadio1 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton1);
        RelativeLayout layoutRadio2 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton2);
        RelativeLayout layoutRadio3 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton3);
        RelativeLayout layoutRadio4 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton4);
        RelativeLayout layoutRadio5 = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutRadioButton5);
        RadioButton radioButton1 = (RadioButton) dialog.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = (RadioButton) dialog.findViewById(R.id.radioButton3);
        RadioButton radioButton4 = (RadioButton) dialog.findViewById(R.id.radioButton4);
        RadioButton radioButton5 = (RadioButton) dialog.findViewById(R.id.radioButton5);
        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
        // Only the first set flag is checked; with none set all five buttons start unchecked.
        if (radio1) {
            radioButton1.setChecked(true);
        } else if (radio2) {
            radioButton2.setChecked(true);
        } else if (radio3) {
            radioButton3.setChecked(true);
        } else if (radio4) {
            radioButton4.setChecked(true);
        } else if (radio5) {
            radioButton5.setChecked(true);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
            radioButton4.setChecked(false);
            radioButton5.setChecked(false);
        }
        imgCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        radioButton1.setOnClickListener(view -> {
            radio1 = true;
            radio2 = false;
            radio3 = false;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, false);
        });
        radioButton2.setOnClickListener(view -> {
            radio2 = true;
            radio1 = false;
            radio3 = false;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, true);
        });
        radioButton3.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = true;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, false);
        });
        radioButton4.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = false;
            radio4 = true;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, true);
        });
        radioButton5.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = false;
            radio4 = false;
            radio5 = true;
            dialog.dismiss();
            CallSortBy(false, false, true, true);
        });
        layoutRadio1.setOnClickListener(view -> {
            radio1 = true;
            radio2 = false;
            radio3 = false;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, false);
        });
        layoutRadio2.setOnClickListener(view -> {
            radio2 = true;
            radio1 = false;
            radio3 = false;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(true, false, false, true);
        });
        layoutRadio3.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = true;
            radio4 = false;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, false);
        });
        layoutRadio4.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = false;
            radio4 = true;
            radio5 = false;
            dialog.dismiss();
            CallSortBy(false, true, false, true);
        });
        layoutRadio5.setOnClickListener(view -> {
            radio1 = false;
            radio2 = false;
            radio3 = false;
            radio4 = false;
            radio5 = true;
            dialog.dismiss();
            CallSortBy(false, false, true, true);
        });
        dialog.show();
    }

    /**
     * Replaces the list with one sorted request for up to 200 rows from index 0, with no further
     * paging. On rows it builds a new adapter and layout manager around the same list;
     * currentPage, isLastPage and totalCount are left as they were.
     */
    private void CallSortBy(boolean lowPriceToHigh, boolean highPriceToLow, boolean topAstrologerFirst, boolean waitTimeShortToMax) {
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        final ProgressDialog loadingBar = new ProgressDialog(this);
        loadingBar.setMessage("Please wait...");
        loadingBar.show();
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        // The service takes topAstrologerFirst, lowPriceToHigh, highPriceToLow in that order,
        // unlike this method's parameter order, and waitTimeShortToMax goes last after the
        // hardware id; the search slot is an empty string.
        Call<CategoryListModel> responseDatas = service.getSortCategoryList(
                1,
                1,
                1,
                0, 200,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("ServiceCategoryId"),
                topAstrologerFirst,
                lowPriceToHigh,
                highPriceToLow,
                timeZone,
                "1.8.3",
                "",
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"),
                Constant.HardwareId(),
                waitTimeShortToMax);
        responseDatas.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                loadingBar.dismiss();
                // On any reply the list has already been cleared, so a non-success status or an
                // empty result leaves it empty behind the no-data view.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData category = new CategoryListModel.CategoryListData();
                            category.setProfilePic(response.body().getData().get(i).getProfilePic());
                            category.setFirstname(response.body().getData().get(i).getFirstname());
                            category.setId(response.body().getData().get(i).getId());
                            category.setAvgRating(response.body().getData().get(i).getAvgRating());
                            category.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            category.setExperience(response.body().getData().get(i).getExperience());
                            category.setLanguage(response.body().getData().get(i).getLanguage());
                            category.setPrice(response.body().getData().get(i).getPrice());
                            category.setSkill(response.body().getData().get(i).getSkill());
                            category.setNotify(response.body().getData().get(i).getNotify());
                            category.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            category.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            category.setStatus(response.body().getData().get(i).getStatus());
                            category.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            category.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            category.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            category.setVerified(response.body().getData().get(i).getVerified());
                            category.setHasOffer(response.body().getData().get(i).getHasOffer());
                            category.setOfferValue(response.body().getData().get(i).getOfferValue());
                            category.setOfferImage(response.body().getData().get(i).getOfferImage());
                            category.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(category);
                        }
                        categoryListAdapter = new MyOfferListAdapter(MyOfferListActivity.this, categoryListData_arraylist);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MyOfferListActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_category_list.setLayoutManager(layoutManager);
                        rv_category_list.setItemAnimator(new DefaultItemAnimator());
                        rv_category_list.setAdapter(categoryListAdapter);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingBar.dismiss();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                loadingBar.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clears the list and notifies the adapter if one exists (none does yet when onCreate takes
     * the FilterValue path), then requests up to 8 rows from index 0 matching searchValue. Rows
     * install a fresh adapter and layout manager; an empty or non-success reply shows the no-data
     * view with the list empty.
     */
    private void loadFirstPageCategoryListSearch(String searchValue) {
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
            if (categoryListAdapter != null) categoryListAdapter.notifyDataSetChanged();
        }
        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<CategoryListModel> responseDatas = service.getCategorypromoList(
                1,
                1,
                1,
                0, 8,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("ServiceCategoryId"),
                false,
                false,
                false,
                timeZone,
                "1.8.3",
                searchValue,
                AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"),
                Constant.HardwareId());
        // An earlier search still in flight is cancelled before the new one is queued, so only the
        // latest text fills the list; Retrofit reports a cancelled call through onFailure, which
        // returns early for it.
        if (searchCall != null) {
            searchCall.cancel();
        }
        searchCall = responseDatas;
        responseDatas.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                Log.i("HelloDat", "HelloData" + response.raw().request().url());
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            CategoryListModel.CategoryListData category = new CategoryListModel.CategoryListData();
                            category.setProfilePic(response.body().getData().get(i).getProfilePic());
                            category.setFirstname(response.body().getData().get(i).getFirstname());
                            category.setId(response.body().getData().get(i).getId());
                            category.setAvgRating(response.body().getData().get(i).getAvgRating());
                            category.setNoOfRating(response.body().getData().get(i).getNoOfRating());
                            category.setExperience(response.body().getData().get(i).getExperience());
                            category.setLanguage(response.body().getData().get(i).getLanguage());
                            category.setPrice(response.body().getData().get(i).getPrice());
                            category.setSkill(response.body().getData().get(i).getSkill());
                            category.setNotify(response.body().getData().get(i).getNotify());
                            category.setVisibleGlobal(response.body().getData().get(i).getVisibleGlobal());
                            category.setVisibleLocal(response.body().getData().get(i).getVisibleLocal());
                            category.setStatus(response.body().getData().get(i).getStatus());
                            category.setNextOnlineTimeCall(response.body().getData().get(i).getNextOnlineTimeCall());
                            category.setNextOnlineTimeChat(response.body().getData().get(i).getNextOnlineTimeChat());
                            category.setIntroVideo(response.body().getData().get(i).getIntroVideo());
                            category.setVerified(response.body().getData().get(i).getVerified());
                            category.setHasOffer(response.body().getData().get(i).getHasOffer());
                            category.setOfferValue(response.body().getData().get(i).getOfferValue());
                            category.setOfferImage(response.body().getData().get(i).getOfferImage());
                            category.setWaitlistWaitTime(response.body().getData().get(i).getWaitlistWaitTime());
                            categoryListData_arraylist.add(category);
                        }
                        categoryListAdapter = new MyOfferListAdapter(MyOfferListActivity.this, categoryListData_arraylist);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MyOfferListActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_category_list.setLayoutManager(layoutManager);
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
                if (call.isCanceled()) return;
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Notifies the tracking SDK and stops the waitlist poll; onResume posts a new runnable, so
     * polling restarts one delay after the screen returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdformTrackingSdk.onPause();
        handler.removeCallbacks(runnable);

    }

    /**
     * Removes any pending poll and unregisters the broadcast receiver, as onStop also does.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Row click from the adapter. From API 23 it counts the manifest permissions not yet granted:
     * more than two missing starts a permission request and the click goes no further, while two
     * or fewer pass the click to ClickList. Below API 23 only onPermissionsGranted runs.
     */
    @Override
    public void onClick(View view, int position, String status) {
        if (Build.VERSION.SDK_INT < 23) {
            this.onPermissionsGranted();
        } else {
            String[] missingPermissions = this.getMissingPermissions();
            Log.i(TAG, "" + missingPermissions.length);
            // For example, three ungranted permissions trigger requestPermissions, while zero, one
            // or two go straight to ClickList.
            if (missingPermissions.length > 2) {
                this.requestPermissions(missingPermissions, PERMISSION_REQUEST);
            } else {
                ClickList(view, position, status);
                this.onPermissionsGranted();
            }
        }
    }

    /**
     * position indexes the shared list, so it must match the adapter's current rows. A status of
     * "offline" in any case shows a toast with the consultant's first name; any other status goes
     * to the balance check when Session_login is 1, otherwise to LoginActivity.
     */
    private void ClickList(View view, int position, String status) {
        CategoryListModel.CategoryListData album = categoryListData_arraylist.get(position);
        if (status.equalsIgnoreCase("offline")) {
            Toast.makeText(this, "" + album.getFirstname() + " is Offline", Toast.LENGTH_SHORT).show();
        } else {
            if (AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("Session_login") == 1) {
                checkwalletBalanceForCall(album);
            } else {
                startActivity(new Intent(MyOfferListActivity.this, LoginActivity.class));
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Two-step gate before a session with the chosen consultant: the balance check for that
     * consultant and user comes first, and on success the waitlist eligibility request follows.
     * Only when its data reports allowed are price, id and name saved with
     * ReportQuestionCallChatValue 3 and CheckCallFromAstrologerOrNot 2, then ReportListActivity
     * opens and this screen finishes; a disallowed reply or a failure of the second call shows
     * nothing.
     */
    private void checkwalletBalanceForCall(CategoryListModel.CategoryListData album) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<CheckbalanceForChat> responseDatas = service.postCheckbalanceForChat(album.getId(), AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"), timeZone,
                1, 1, 1, "1.8.3", false);
        responseDatas.enqueue(new Callback<CheckbalanceForChat>() {
            @Override
            public void onResponse(Call<CheckbalanceForChat> call, Response<CheckbalanceForChat> response) {
                // An HTTP error status shows the response message in a toast; a network failure of
                // the first call is silent.
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(BASE_URL)
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        APIService service = retrofit.create(APIService.class);
                        Call<WaitListChatCallModel> responseDatas = service.postWaitChatCallList(AstroKafePreference.getInstance(MyOfferListActivity.this).getDataInt("UserId"));
                        responseDatas.enqueue(new Callback<WaitListChatCallModel>() {
                            @Override
                            public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> response) {
                                if (Objects.requireNonNull(response.body()).getData().getAllowed()) {
                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("AstrologerPrice", "" + album.getPrice());
                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("AstrologerId", album.getId());
                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("AstrologerName", album.getFirstname());
                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("ReportQuestionCallChatValue", 3);
                                    AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                    Intent intent = new Intent(MyOfferListActivity.this, ReportListActivity.class);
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
                        // A non-success body is turned into a string and parsed as JSON to read
                        // its flag field: the text "null" in any case shows the reason in a toast;
                        // any other flag opens a dialog with the message, whose Recharge button
                        // saves WalletBackConditionValue 3 and opens WalletActivity without
                        // finishing. A JSONException, including a missing flag field, is only
                        // printed.
                        try {
                            String json = response.body().toString();
                            JSONObject jObject = new JSONObject(json);
                            if (jObject.getString("flag").equalsIgnoreCase("null")) {
                                Toast.makeText(MyOfferListActivity.this, "" + Objects.requireNonNull(response.body()).getReason(), Toast.LENGTH_SHORT).show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyOfferListActivity.this);
                                builder.setMessage(Objects.requireNonNull(response.body()).getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataInt("WalletBackConditionValue", 3);
                                                Intent intent = new Intent(MyOfferListActivity.this, WalletActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(0, 0);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(MyOfferListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {
            }
        });
    }

    /**
     * The receiver listens for REQUEST_ACCEPT only while the activity is started, pairing with the
     * unregister in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("REQUEST_ACCEPT"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void onPermissionsGranted() {
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
        }
    }

    /**
     * Lists the manifest-requested permissions this package does not currently hold. For each
     * requested entry, bit 2 of the matching flags entry is
     * PackageInfo.REQUESTED_PERMISSION_GRANTED, and a clear bit adds the permission. Below API 23,
     * when the package lookup fails, or when nothing is requested, the result is empty, which
     * onClick treats as nothing missing.
     */
    private String[] getMissingPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return new String[0];
        } else {
            PackageInfo info;
            try {
                info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, "Failed to retrieve permissions.");
                return new String[0];
            }

            if (info.requestedPermissions == null) {
                Log.w(TAG, "No requested permissions.");
                return new String[0];
            } else {
                // Raw list, so toArray with a String array supplies the String[] the caller needs.
                ArrayList missingPermissions = new ArrayList();

                for (int i = 0; i < info.requestedPermissions.length; ++i) {
                    if ((info.requestedPermissionsFlags[i] & 2) == 0) {
                        missingPermissions.add(info.requestedPermissions[i]);
                    }
                }

                Log.d(TAG, "Missing permissions: " + missingPermissions);
                return (String[]) missingPermissions.toArray(new String[missingPermissions.size()]);
            }
        }
    }

    /**
     * Loads the wallet amount for the toolbar and caches it under AstrologerWalletAmount. For
     * Asia/Kolkata or Asia/Calcutta the amount is shown after a currency sign and stored as
     * returned; elsewhere it is formatted to two decimals after "US$", so 12.5 shows as "US$
     * 12.50" in a locale using a dot, and the stored text is the formatted number without the
     * prefix. A non-success status or a failure leaves the toolbar text unchanged.
     */
    private void initListener() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<GetMoneyModel> call1 = apiService.getMoney(0, 1, AstroKafePreference.getInstance(this).getDataInt("UserId"));
        call1.enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {
                final GetMoneyModel balanceValue = response.body();
                if (balanceValue.getStatus().equals("success")) {
                    DecimalFormat formatter = new DecimalFormat("0.00");
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                        tvToolbarAmount.setText("\u20B9 " + response.body().getAmount());
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("AstrologerWalletAmount", "" + response.body().getAmount());
                    } else {
                        tvToolbarAmount.setText("US$ " + formatter.format(response.body().getAmount()));
                        AstroKafePreference.getInstance(MyOfferListActivity.this).saveDataString("AstrologerWalletAmount", formatter.format(response.body().getAmount()));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMoneyModel> call, Throwable t) {
            }
        });
    }

    /**
     * Resets paging to page 0 and clears isLastPage before reloading; isLoading is left as it is,
     * and the clear here is repeated inside loadFirstPageCategoryList.
     */
    @Override
    public void onRefresh() {
        currentPage = PAGE_START;
        isLastPage = false;
        if (categoryListData_arraylist != null) {
            categoryListData_arraylist.clear();
        }
        loadFirstPageCategoryList();
    }
}
