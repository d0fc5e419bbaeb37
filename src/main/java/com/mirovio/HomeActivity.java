/*
 * Drives the home screen. On create it binds views. When a Wi-Fi or mobile network is active, it
 * sets up the navigation drawer and fires independent Retrofit requests that fill horizontal
 * lists, grids and two auto-rotating banner pagers, plus a shopping tab that swaps places with the
 * main scroll view. Each response callback copies server items into a list the activity owns and
 * attaches a fresh adapter over that list, so a reload must clear the lists first, as onRefresh
 * does. State shared with the screens it starts goes through the AstroKafePreference store,
 * including the login flag, user id, service ids and chat order ids. On resume it re-reads the
 * time zone, refreshes the drawer header and wallet amount, checks the session offer and wait
 * list, and starts a polling runnable that onPause removes; the time zone and the VoIP flag decide
 * which call, chat and service actions open real screens and which show a coming-soon dialog.
 */
package com.mirovio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.mirovio.Interface.ItemServiceCategoryClickListener;
import com.mirovio.Interface.LiveEventListItemClickListener;
import com.mirovio.adapter.BannerPageAdapter;
import com.mirovio.adapter.EPujaProductListAdapter;
import com.mirovio.adapter.OurProductListAdapter;
import com.mirovio.adapter.ShoppingMallHomeCategoryListAdapter;
import com.mirovio.adapter.UpdateAstroKafeBlogAdapter;
import com.mirovio.adapter.UpdateAstroKafeFreeServicesAdapter;
import com.mirovio.adapter.UpdateAstroKafeOurAstrologerAdapter;
import com.mirovio.adapter.UpdateAstrologerLiveListHomeAdapter;
import com.mirovio.adapter.UpdateBannerPageAdapter;
import com.mirovio.adapter.UpdateBannerPageAdapter2;
import com.mirovio.adapter.UpdateHoroscopeAdapter;
import com.mirovio.adapter.UpdateLiveListAdapter;
import com.mirovio.adapter.UpdateMediaListAdapter;
import com.mirovio.adapter.UpdateServiceCategoryAdapter;
import com.mirovio.adapter.ViewPagerAdapter;
import com.mirovio.agora.BaseActivity;
import com.mirovio.agora.LiveActivity;
import com.mirovio.api.APIService;
import com.mirovio.fragment.BlogFragment;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.AcceptByUser;
import com.mirovio.model.AstrologerLiveListModel;
import com.mirovio.model.ConsultantIdForChatID;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.model.HomebannerModel;
import com.mirovio.model.LiveListModel;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.model.SessionOfferModel;
import com.mirovio.model.SessionUserModel;
import com.mirovio.model.ShoppingMallCategoryListModel;
import com.mirovio.model.ShoppingMallProductListModel;
import com.mirovio.model.WaitListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.IconTextView;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import info.androidhive.fontawesome.FontDrawable;

import io.codetail.widget.RevealFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Serves as three callbacks at once: SwipeRefreshLayout calls onRefresh, the service-category
 * adapter calls onClick with a position into mainService_arraylist, and the live-session adapter
 * calls onClickLive with a position into liveListModelDataArraylist. The adapters receive this
 * activity as their listener only after their lists are built, so taps cannot arrive before the
 * backing list exists.
 */
public class HomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ItemServiceCategoryClickListener, LiveEventListItemClickListener {
    /**
     * Adapter for the shop banner pager. BannerCallShop rebuilds it on every response, over the
     * shared sliderImgShop list.
     */
    BannerPageAdapter bannerPageAdapter;
    /**
     * Main-thread handler that runs the polling runnable built in onResume; onPause and onDestroy
     * remove that runnable from it.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between wait-list polling checks. The runnable reposts itself with this delay
     * before doing any work, so a check runs roughly every 2000 ms while the screen is resumed.
     */
    int delay = 2000;
    int currentPage = 0;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Dot indicator tied to viewPagerShop once the shop banners have loaded, so the dots follow
     * the pager's page count and position.
     */
    private DotsIndicator dots_indicator_shop;
    private UpdateBannerPageAdapter updateBannerPageAdapter;
    private UpdateBannerPageAdapter2 updateBannerPageAdapter2;
    /**
     * navigation_offer opens the offer screen for logged-in users, and rl_editProfile is kept
     * hidden whenever the drawer header is refreshed.
     */
    private RelativeLayout navigation_offer, rl_editProfile;
    private RelativeLayout rl_user_profile;
    private NavigationView navigationView;
    /**
     * Drawer header views. onResume re-finds them from navigationView on each resume, and
     * ToolbarAmount fills them, so they must be bound before a wallet response arrives.
     */
    private TextView tvUserName, tvAstroKafe, tvEmail, tvMobile, tvLogin_continue, nav_login;

    /**
     * Main home content. The Mall tab, the drawer's mall entry and service tile 5 hide it; the
     * Home tab shows it again.
     */
    private ScrollView scrollView;
    private FloatingActionButton floating_home_btn;
    /**
     * Update checker built in checkupdate; its dialog cannot be dismissed by tapping outside.
     */
    private AppUpdater appUpdater;

    private RelativeLayout navigation_account, relativelayoutFreeServices, relative_layout_shopping_mall;
    /**
     * tvToolbarTitle switches between the home title and "AstroMall" when the mall tab is opened
     * from the drawer or a service tile. tvNoData appears when the home data request fails or
     * reports a non-success status.
     */
    private TextView tvToolbarTitle, tvNoData;
    private FrameLayout container1;
    private RelativeLayout relativeLayoutWallet, relativeLayoutOrder, relativeLayoutHoroscope, relativeLayoutOfferLine, relativeLayoutBlog, relativeLayoutMedia;
    /**
     * Wallet amount area in the toolbar. Tapping it opens the wallet when logged in, or the login
     * screen otherwise.
     */
    private RelativeLayout rl_toolbarAmount;
    private RelativeLayout relativeLayoutBlogAstrologerHoroscopeMedia;
    private CardView cardView_Live_view_all, cardView_view_all;
    private TextView tvLiveSession, tv_astrokafe_blog, tv_daily_horoscope, tv_our_astrokafe, tvFreeService, tvAstrologerMedia;
    /**
     * Lists filled by the home data request (service grid, astrologers, blogs, horoscopes, media,
     * free services) and by the two live-session requests (rvLiveList, rvLiveSessions).
     */
    private RecyclerView rv_service_category, rv_our_astrokafe, rv_astrokafe_blog, rv_horoscope, rvLiveList, rvAstrologerMedia, rvFreeService,rvLiveSessions;
    /**
     * Shopping tab lists for categories, the product list loaded with first argument 6, and the
     * "our products" list.
     */
    RecyclerView rvCategoryList, rvEPujaList, rvOurProductList;
    /**
     * Underline markers under the Home and Mall tab labels; exactly one of them is visible at a
     * time.
     */
    private View viewHome, viewMall;
    /**
     * Section containers that are made visible only when their request returns at least one item.
     */
    private RelativeLayout relativelayoutOurAstrologerList,relativelayoutLiveSessions;
    private RelativeLayout rl_chat_astrologer;
    private RelativeLayout rl_read_astrology_blogs;
    private RelativeLayout rl_call_astrologer;
    private RelativeLayout rl_report_astrologer;
    /**
     * Bound in init, but no menu, listener or icon is applied to it anywhere in this class.
     */
    private BottomNavigationView bottomNavigation;
    /**
     * Supplies the stored time zone when the login flag is 1.
     */
    private SessionManager sessionManager;
    /**
     * Time-zone id sent with several requests and compared with "Asia/Kolkata" or "Asia/Calcutta"
     * to choose rupee or US$ display and to decide whether call and service actions are offered.
     * onCreate and onResume set it from the session when logged in, otherwise from
     * Constant.timeZone.
     */
    private String timeZone;
    /**
     * revealFrameLayout is the wait-list strip showing the queued consultant;
     * revealFrameLayoutPopUp is the session-offer strip. waitlistpopup hides the offer strip
     * whenever it shows the wait-list strip, so the two do not appear together from that path.
     */
    private RevealFrameLayout revealFrameLayout, revealFrameLayoutPopUp;
    /**
     * Wait-list strip texts. tvSessionOffer doubles as the strip's action button, and its label
     * and click action depend on the first token's chat status.
     */
    private TextView tvSessionOffer, tvAstrologerName, tvToolbarAmount, tvWaitList;
    CircleImageView imgAstrologer;
    private ImageView imageNotification, imageCustomerSupport;
    private DotsIndicator dotsIndicator;
    /**
     * Local broadcast receiver for incoming in-app VoIP calls. onStart registers it and onStop
     * unregisters it, so calls are only picked up while the screen is visible.
     */
    private BroadcastReceiver receiver;
    private List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> shoppingMallCategoryListModelDataList;
    /**
     * Backing list for the live-session cards. onClickLive indexes it with the adapter position,
     * so it must hold the same items the adapter shows.
     */
    List<AstrologerLiveListModel.LiveListModelDataLiveSession> liveListModelDataArraylist;
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> shoppingMallProductListModelDataArrayList, shoppingMallOurProductListModelDataArrayList;
    private List<LiveListModel.LiveListModelData> liveListModelData_arraylist;
    /**
     * Shop banner images, appended by BannerCallShop and read by the shop rotation task to wrap
     * the page index.
     */
    List<HomebannerModel.HomeBannerData> sliderImgShop;
    /**
     * The lists below are created in chechNet and stay null until a connected start. The home data
     * callback appends to them, and onRefresh clears them before reloading so items are not
     * duplicated.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> mediaListData_arraylist;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices> freeServices;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle> blogListData_arraylist;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> horoscopeModelData_arraylist;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList> astrologerList_arraylist;
    /**
     * Main gallery banners. The rotation task uses its size for wrap-around and skips the page
     * change while it is empty.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery> sliderImg;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService> mainService_arraylist;
    /**
     * viewPager shows the server gallery, viewPagerShop the shop banners, and viewPager2 the fixed
     * slides from ViewPagerAdapter with dots in sliderDotspanel.
     */
    private ViewPager viewPager, viewPagerShop, viewPager2;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int page = 0;
    private UpdateLiveListAdapter updateLiveListAdapter;
    TextView tvNoDataCategory, tvNoDataProduct, tvNoDataOurProduct;
    /**
     * Gate for callSessionPart: the offer strip is shown from there only when this is false. The
     * cancel button of the offer dialog sets it to true.
     */
    private boolean checkpop = true;
    private UpdateMediaListAdapter updateMediaListAdapter;
    private UpdateAstroKafeBlogAdapter updateAstroKafeBlogAdapter;
    private UpdateHoroscopeAdapter updateHoroscopeAdapter;
    private UpdateAstroKafeFreeServicesAdapter updateAstroKafeFreeServicesAdapter;
    private UpdateAstrologerLiveListHomeAdapter updateAstrologerLiveListAdapter;
    private UpdateAstroKafeOurAstrologerAdapter updateAstroKafeOurAstrologerAdapter;
    private UpdateServiceCategoryAdapter updateServiceCategoryAdapter;
    private EPujaProductListAdapter ePujaProductListAdapter;
    private OurProductListAdapter ourProductListAdapter;
    private RelativeLayout card_view_banner;
    /**
     * Shows the queued consultant's maximum duration, computed in waitlistpopup from the estimate
     * divided by 60.
     */
    private TextView tvAstrologerEstimateTime;
    private ShoppingMallHomeCategoryListAdapter shoppingMallHomeCategoryListAdapter;
    private TextView tvHome, tvMall, tvDisplayTextOffer;
    private TextView tvPopUpMessage;
    private TextView tvPopUpChat, tvPopUpCall;
    /**
     * One Timer thread shared by both banner rotation tasks. Whichever banner response arrives
     * first creates it, and onDestroy cancels it, which stops every task scheduled on it.
     */
    private Timer timer;
    /**
     * The main gallery's current rotation task, kept so a reload cancels the old task before
     * scheduling a new one; otherwise each refresh would add another ticker and pages would
     * advance faster.
     */
    private TimerTask bannerTimerTask;
    /**
     * One ImageView per slide of viewPager2. The page listener swaps their drawables between the
     * active and non-active dot.
     */
    private ImageView[] dots;
    /**
     * Slide count taken from the adapter; it sizes the dots array and bounds both dot loops.
     */
    private int dotscount;
    LinearLayout sliderDotspanel;

    /**
     * Builds the slide pager and its dots, picks the time zone, binds views, then starts loading.
     * init and initViewShop must run before chechNet, because chechNet's requests and callbacks
     * write into the views those two methods find.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);
        viewPager2 = findViewById(R.id.viewPager2);
        sliderDotspanel = findViewById(R.id.SliderDots);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager2.setAdapter(viewPagerAdapter);
        // The dot count is read once here, so a later change in the adapter's count would leave
        // the dots and pages out of step.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        // Adds one inactive dot per slide with 8-pixel side margins; LayoutParams.setMargins takes
        // pixels, not dp.
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params);

        }

        // Marks the first slide's dot active. This assumes the adapter reports at least one page,
        // since dots[0] does not exist when dotscount is 0.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        // Keeps the dots in step with swipes. Only onPageSelected does any work; the scroll
        // callbacks are left empty.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clears every dot before highlighting the selected one. For example, moving from
                // page 0 to page 2 resets all dots and then lights dots[2], so exactly one dot
                // stays active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The session manager must exist before the time-zone choice below and before onResume,
        // which reads it again.
        sessionManager = new SessionManager(this);
        // A stored login flag of 1 means logged in; any other value, including an absent key that
        // reads as 0, falls back to the constant zone.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        // Binding order: init finds the home views and sets click listeners, and initViewShop
        // finds the shop views and creates the receiver that onStart registers.
        init();
        initViewShop();
        chechNet();
    }

    /**
     * Binds the shopping-tab views and rvLiveList, and creates the VoIP broadcast receiver. The
     * receiver must exist before onStart registers it, which onCreate guarantees by calling this
     * first.
     */
    private void initViewShop() {
        tvNoDataOurProduct = findViewById(R.id.tvNoDataOurProduct);
        rvOurProductList = findViewById(R.id.rvOurProductList);
        dots_indicator_shop = findViewById(R.id.dots_indicator_shop);
        viewPagerShop = findViewById(R.id.viewPagerShop);
        rvCategoryList = findViewById(R.id.rvCategoryList);
        tvNoDataCategory = findViewById(R.id.tvNoDataCategory);
        rvEPujaList = findViewById(R.id.rvEPujaList);
        rvLiveList = findViewById(R.id.rvLiveList);
        // Listens for the "REQUEST_ACCEPT" local broadcast registered in onStart.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without a "voipCallCheck" extra makes requireNonNull throw
                // NullPointerException, which the empty catch swallows, so such broadcasts are
                // ignored.
                try {
                    // The extra is compared ignoring case against "INAPP_VOIPCALL"; any other
                    // value leaves the screen unchanged.
                    if (Objects.requireNonNull(intent.getStringExtra("voipCallCheck")).equalsIgnoreCase("INAPP_VOIPCALL")) {
                        Intent intent1 = new Intent(HomeActivity.this, CallingPopUpActivity.class);
                        intent1.putExtra("roomId", intent.getStringExtra("roomId"));
                        intent1.putExtra("roomName", intent.getStringExtra("roomName"));
                        // endTime defaults to 0 when the broadcast does not carry it, and the same
                        // default is stored in preferences below.
                        intent1.putExtra("endTime", intent.getIntExtra("endTime", 0));
                        intent1.putExtra("consultantName", intent.getStringExtra("consultantName"));
                        // The call details are also saved to preferences under the same keys, so
                        // they remain available through the AstroKafePreference store as well as
                        // through the intent extras.
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("consultantName", intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("roomId", intent.getStringExtra("roomId"));
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("endTime", intent.getIntExtra("endTime", 0));
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("roomName", intent.getStringExtra("roomName"));
                        startActivity(intent1);
                    }
                } catch (NullPointerException e) {

                }

            }
        };
    }

    /**
     * Loads the whole home screen when connected; otherwise it shows a blocking dialog offering
     * retry or exit. A retry calls this method again, so every list is recreated and every request
     * re-issued from scratch.
     */
    private void chechNet() {
        if (InternetConnection.checkConnection(this)) {
            // Must run first: it sets up the toolbar and assigns navigationView, which onResume
            // checks before touching the drawer header.
            DrawerLayoutData();
            tvToolbarTitle.setText("MiroVio");
            checkupdate();
            // Fresh lists are created before any request is fired, because each callback appends
            // to them; a retry after an offline start therefore begins empty.
            liveListModelDataArraylist = new ArrayList<>();
            sliderImgShop = new ArrayList<>();
            sliderImg = new ArrayList<>();
            mediaListData_arraylist = new ArrayList<>();
            blogListData_arraylist = new ArrayList<>();
            horoscopeModelData_arraylist = new ArrayList<>();
            freeServices = new ArrayList<>();
            astrologerList_arraylist = new ArrayList<>();
            mainService_arraylist = new ArrayList<>();
            shoppingMallCategoryListModelDataList = new ArrayList<>();
            shoppingMallProductListModelDataArrayList = new ArrayList<>();
            shoppingMallOurProductListModelDataArrayList = new ArrayList<>();
            liveListModelData_arraylist = new ArrayList<>();
            // These requests run concurrently, and their callbacks arrive on the main thread in
            // any order. Each one touches only its own lists and views, so the order does not
            // matter.
            LiveSessions();
            TotalServiceMainServiceBlogHoroAstrologerListMediaApi();
            BannerCallShop();
            CategoryListShop();
            loadFirstPageProductList();
            loadFirstPageOurProductList();
            tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());

            tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
            // Resets the offline marker to 0 so waitlistpopup, when no wait-list token is shown,
            // falls through to the session offer check.
            AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("AstrologerOfflineData", 0);
            waitlistpopup();
            // Tapping the benefits container opens MoreBenefitActivity; the listener is attached
            // only after a connected load.
            container1.setOnClickListener(view -> startActivity(new Intent(HomeActivity.this, MoreBenefitActivity.class)));
        } else {
            // The dialog cannot be cancelled by back or outside taps, so the user must pick one of
            // its two buttons.
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_dialong_for_internet);
            // The dialog is sized from screen pixels: on a 1080 x 2340 display it becomes 810 x
            // 936 (75% width, 40% height).
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
            dialog.getWindow().setLayout(width, height);
            TextView buttonChat = dialog.findViewById(R.id.buttonChat);
            buttonChat.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            TextView buttonCall = dialog.findViewById(R.id.buttonCall);
            buttonCall.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            dialog.show();
            // buttonChat acts as retry. It dismisses the dialog and re-checks the network, which
            // shows a new dialog if still offline.
            buttonChat.setOnClickListener(view -> {
                dialog.dismiss();
                chechNet();

            });


            // buttonCall acts as exit: it dismisses the dialog and finishes the activity.
            buttonCall.setOnClickListener(view -> {
                dialog.dismiss();
                finish();

            });
        }
    }

    /**
     * Loads the live-session cards. On a success status with data it copies each item into
     * liveListModelDataArraylist, shows the section and wires card taps to onClickLive; a success
     * status with no data or any other status hides the section.
     */
    private void LiveSessions() {
        // Custom client with 30-second connect, read and write timeouts, longer than OkHttp's
        // 10-second defaults used by the builders that set no client.
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The scalars converter is registered before Gson, so String and primitive bodies are read
        // as plain text while model classes go through Gson; Retrofit uses the first converter
        // that accepts a type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<AstrologerLiveListModel> apiCall;
        apiCall = service.getAstrologerLiveChannel(0, 40, false);
        apiCall.enqueue(new Callback<AstrologerLiveListModel>() {
            @Override
            public void onResponse(Call<AstrologerLiveListModel> call, Response<AstrologerLiveListModel> response) {
                // Logs the final request URL, taken from the raw response, under the tag "Offer
                // data".
                Log.i("Offer data", "" + response.raw().request().url());
                // Unsuccessful HTTP codes leave the section in whatever state it already had, as
                // does onFailure.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        relativelayoutLiveSessions.setVisibility(View.VISIBLE);
                        // An empty list on a success status hides the section rather than showing
                        // an empty strip.
                        if (response.body().getData().size() != 0) {
                            relativelayoutLiveSessions.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                            // Copies each server item field by field into a new model object, so
                            // the adapter holds its own objects rather than the response's.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                AstrologerLiveListModel.LiveListModelDataLiveSession modelData = new AstrologerLiveListModel.LiveListModelDataLiveSession();
                                modelData.setConsultantPic(response.body().getData().get(i).getConsultantPic());
                                modelData.setConsultantName(response.body().getData().get(i).getConsultantName());
                                modelData.setChannelImage(response.body().getData().get(i).getChannelImage());
                                modelData.setChannelName(response.body().getData().get(i).getChannelName());
                                modelData.setShortInfo(response.body().getData().get(i).getShortInfo());
                                modelData.setTokenId(response.body().getData().get(i).getTokenId());
                                modelData.setId(response.body().getData().get(i).getId());
                                modelData.setConsultantId(response.body().getData().get(i).getConsultantId());
                                modelData.setStartDateTime(response.body().getData().get(i).getStartDateTime());
                                modelData.setEventActive(response.body().getData().get(i).getEventActive());
                                modelData.setTokenName(response.body().getData().get(i).getTokenName());
                                liveListModelDataArraylist.add(modelData);
                            }
                            // A new adapter is created over the same list after it is filled,
                            // which is why onRefresh clears the list and notifies the old adapter
                            // before this runs again.
                            updateAstrologerLiveListAdapter = new UpdateAstrologerLiveListHomeAdapter(HomeActivity.this, liveListModelDataArraylist);
                            rvLiveSessions.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            rvLiveSessions.setAdapter(updateAstrologerLiveListAdapter);
                            // Card taps reach onClickLive with the adapter position, which indexes
                            // liveListModelDataArraylist.
                            updateAstrologerLiveListAdapter.setLiveEventListItemClickListener(HomeActivity.this);
                        } else {
                            relativelayoutLiveSessions.setVisibility(View.GONE);
                        }
                    } else {
                        relativelayoutLiveSessions.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<AstrologerLiveListModel> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the channel strip for rvLiveList. The home data callback calls it only when
     * getLiveCategory is true. Items are appended to liveListModelData_arraylist, which onRefresh
     * clears before the home data reload can call this again.
     */
    private void LiveList() {
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<LiveListModel> apiCall;
        apiCall = service.getLiveChannel(0, 20, false);
        apiCall.enqueue(new Callback<LiveListModel>() {
            @Override
            public void onResponse(Call<LiveListModel> call, Response<LiveListModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The adapter is created over the list before the loop fills it; it is
                        // attached to the RecyclerView only after the loop, so the per-item
                        // notifications happen while it has no view.
                        updateLiveListAdapter = new UpdateLiveListAdapter(HomeActivity.this, liveListModelData_arraylist);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            LiveListModel.LiveListModelData modelData = new LiveListModel.LiveListModelData();
                            modelData.setImageUrl(response.body().getData().get(i).getImageUrl());
                            modelData.setName(response.body().getData().get(i).getName());
                            modelData.setId(response.body().getData().get(i).getId());
                            liveListModelData_arraylist.add(modelData);
                            updateLiveListAdapter.notifyDataSetChanged();
                        }
                        // Horizontal layout; the view's visibility is decided by the home data
                        // callback before this request is made.
                        rvLiveList.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rvLiveList.setAdapter(updateLiveListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveListModel> call, Throwable t) {

            }
        });
    }

    /**
     * Shows an update dialog when the updater finds a newer release. Update opens the store page
     * and finishes this activity; Cancel only closes the dialog.
     */
    private void checkupdate() {
        appUpdater = new AppUpdater(this)
                .setDisplay(Display.DIALOG)
                .setTitleOnUpdateAvailable("MiroVio - App is Updated")
                .setContentOnUpdateAvailable("New Update is available with many new features!")
                .setButtonUpdate("Update")
                .setButtonUpdateClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing after launching the store leaves the user on the store page;
                        // the home screen has to be opened again afterwards.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                })
                .setButtonDismissClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setButtonDismiss("Cancel")
                .setButtonDoNotShowAgain("")
                .setCancelable(false);
        appUpdater.start();
    }

    /**
     * Loads the "our products" strip of the shopping tab with arguments 0, 100, 0. A success
     * status with items fills the list and hides the empty label; an empty list, another status or
     * a failure shows the label.
     */
    private void loadFirstPageOurProductList() {
        // No custom client here, so OkHttp's default 10-second timeouts apply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ShoppingMallProductListModel> apiCall = service.
                getShoppingMallOurProductList(0, 100, 0);
        apiCall.enqueue(new Callback<ShoppingMallProductListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallProductListModel> call, Response<ShoppingMallProductListModel> response) {
                // Objects.requireNonNull throws if the response has no body, such as an error
                // response, so only bodied responses reach the status check.
                if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // The adapter wraps the shared list, which is filled in the loop below and
                        // then attached.
                        ourProductListAdapter = new OurProductListAdapter(HomeActivity.this, shoppingMallOurProductListModelDataArrayList);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallProductListModel.ShoppingMallProductListModelData model = new ShoppingMallProductListModel.ShoppingMallProductListModelData();
                            model.setDefaultImage(response.body().getData().get(i).getDefaultImage());
                            model.setId(response.body().getData().get(i).getId());
                            model.setDescription(response.body().getData().get(i).getDescription());
                            model.setName(response.body().getData().get(i).getName());
                            model.setProductTypeId(response.body().getData().get(i).getProductTypeId());
                            model.setPrice(response.body().getData().get(i).getPrice());
                            model.setPriceForeign(response.body().getData().get(i).getPriceForeign());
                            shoppingMallOurProductListModelDataArrayList.add(model);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        // setHasFixedSize tells the RecyclerView that item changes do not alter
                        // its own size, letting it skip a relayout on updates.
                        rvOurProductList.setHasFixedSize(true);
                        rvOurProductList.setLayoutManager(mLayoutManager);
                        rvOurProductList.setAdapter(ourProductListAdapter);
                        tvNoDataOurProduct.setVisibility(View.GONE);
                    } else {
                        tvNoDataOurProduct.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoDataOurProduct.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ShoppingMallProductListModel> call, Throwable t) {
                tvNoDataOurProduct.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads the product strip of the shopping tab with first argument 6, page 0, size 100 and the
     * current time zone. It follows the same fill-or-show-empty-label flow as
     * loadFirstPageOurProductList.
     */
    private void loadFirstPageProductList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ShoppingMallProductListModel> apiCall = service.
                getShoppingMallProductList(6, 0, 100, timeZone);
        apiCall.enqueue(new Callback<ShoppingMallProductListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallProductListModel> call, Response<ShoppingMallProductListModel> response) {
                // Logs the final request URL under "ProductUrl".
                Log.i("ProductUrl", "" + response.raw().request().url());
                if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // The adapter is built before the list is filled and attached after the
                        // loop.
                        ePujaProductListAdapter = new EPujaProductListAdapter(HomeActivity.this, shoppingMallProductListModelDataArrayList);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallProductListModel.ShoppingMallProductListModelData model = new ShoppingMallProductListModel.ShoppingMallProductListModelData();
                            model.setDefaultImage(response.body().getData().get(i).getDefaultImage());
                            model.setId(response.body().getData().get(i).getId());
                            model.setDescription(response.body().getData().get(i).getDescription());
                            model.setName(response.body().getData().get(i).getName());
                            model.setProductTypeId(response.body().getData().get(i).getProductTypeId());
                            model.setPrice(response.body().getData().get(i).getPrice());
                            model.setPriceForeign(response.body().getData().get(i).getPriceForeign());
                            shoppingMallProductListModelDataArrayList.add(model);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rvEPujaList.setHasFixedSize(true);
                        rvEPujaList.setLayoutManager(mLayoutManager);
                        rvEPujaList.setAdapter(ePujaProductListAdapter);
                        tvNoDataProduct.setVisibility(View.GONE);
                    } else {
                        tvNoDataProduct.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoDataProduct.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ShoppingMallProductListModel> call, Throwable t) {
                tvNoDataProduct.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads the shop categories and shows them in a horizontal list. A success status with data
     * fills shoppingMallCategoryListModelDataList; otherwise tvNoDataCategory is shown.
     */
    private void CategoryListShop() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ShoppingMallCategoryListModel> apiCall = service.
                getShoppingMallCategoryList();
        apiCall.enqueue(new Callback<ShoppingMallCategoryListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallCategoryListModel> call, Response<ShoppingMallCategoryListModel> response) {
                Log.i("UrlDataa", "" + response.raw().request().url());
                // The body is read without a null check, so this path expects a response that has
                // one.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getData().size() != 0) {
                        // Each category copies id, image, name and slug into a new model object.
                        shoppingMallHomeCategoryListAdapter = new ShoppingMallHomeCategoryListAdapter(HomeActivity.this, shoppingMallCategoryListModelDataList);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData model = new ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData();
                            model.setId(response.body().getData().get(i).getId());
                            model.setImage(response.body().getData().get(i).getImage());
                            model.setName(response.body().getData().get(i).getName());
                            model.setSlug(response.body().getData().get(i).getSlug());
                            shoppingMallCategoryListModelDataList.add(model);
                        }
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rvCategoryList.setHasFixedSize(true);
                        rvCategoryList.setLayoutManager(mLayoutManager);
                        rvCategoryList.setAdapter(shoppingMallHomeCategoryListAdapter);
                        tvNoDataCategory.setVisibility(View.GONE);
                    } else {
                        tvNoDataCategory.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoDataCategory.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ShoppingMallCategoryListModel> call, Throwable t) {
                tvNoDataCategory.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads shop banners and starts their auto-rotation. Only the image URL of each banner is
     * kept.
     */
    private void BannerCallShop() {
        // 30-second timeouts, as in the other requests that build a custom client.
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<HomebannerModel> apiCall;
        apiCall = service.getMallBanner(1, false, 0, 6, timeZone, true);
        apiCall.enqueue(new Callback<HomebannerModel>() {
            @Override
            public void onResponse(Call<HomebannerModel> call, Response<HomebannerModel> response) {
                // The adapter is created before the status check, but it is only attached to the
                // pager on a success response.
                bannerPageAdapter = new BannerPageAdapter(sliderImgShop, HomeActivity.this);
                // All three checks are short-circuited, so a null body or a non-success status
                // skips the fill and the rotation timer.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        HomebannerModel.HomeBannerData bannerModelData = new HomebannerModel.HomeBannerData();
                        bannerModelData.setImageUrl(response.body().getData().get(i).getImageUrl());
                        sliderImgShop.add(bannerModelData);
                    }
                    // The dots indicator must be bound after the adapter is set, because it reads
                    // the pager's adapter for its page count.
                    viewPagerShop.setAdapter(bannerPageAdapter);
                    dots_indicator_shop.setViewPager(viewPagerShop);
                    // The Timer runs tasks on its own background thread, so the task posts the
                    // page change to the pager, which runs it on the main thread where view
                    // changes are allowed.
                    TimerTask timerTask = new TimerTask() {

                        @Override
                        public void run() {
                            viewPagerShop.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The size check avoids a modulo by zero when no shop banners
                                    // are present.
                                    if (sliderImgShop.size() != 0) {
                                        // Advances one page and wraps around: with 3 banners, page
                                        // 2 becomes (2 + 1) % 3 = 0.
                                        viewPagerShop.setCurrentItem((viewPagerShop.getCurrentItem() + 1) % sliderImgShop.size());
                                    }
                                }
                            });
                        }
                    };
                    // The timer is created lazily and shared with the main gallery rotation,
                    // whichever response arrives first.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    // The first advance comes 10 seconds after scheduling, then every 10 seconds.
                    timer.schedule(timerTask, 10000, 10000);
                }
            }

            @Override
            public void onFailure(Call<HomebannerModel> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the main home content in one request and splits it into sections: the live-category
     * flag, news media, blogs, the gallery banner, free services, daily horoscope, astrologers and
     * the main service grid. Each non-empty section is copied into its list, given a new adapter
     * and made visible; an empty section keeps its previous visibility. A non-success status or a
     * failure hides the sections and shows tvNoData.
     */
    private void TotalServiceMainServiceBlogHoroAstrologerListMediaApi() {
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<ServiceBlogAstroHoroMediaBanListModel> apiCall;
        // The request carries 0, 10, false, 1 and the current time zone.
        apiCall = service.getDataForHome(0, 10, false, 1, timeZone);
        apiCall.enqueue(new Callback<ServiceBlogAstroHoroMediaBanListModel>() {
            @Override
            public void onResponse(Call<ServiceBlogAstroHoroMediaBanListModel> call, Response<ServiceBlogAstroHoroMediaBanListModel> response) {
                Log.i("UrlData", "" + response.raw().request().url());
                // A response without a body makes requireNonNull throw, so every branch below
                // assumes a body.
                if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                    // The live channel strip is fetched only when the server flags a live
                    // category; otherwise the strip is hidden and no request is made.
                    if (response.body().getData().getLiveCategory()) {
                        rvLiveList.setVisibility(View.VISIBLE);
                        LiveList();
                    } else {
                        rvLiveList.setVisibility(View.GONE);
                    }
                    // Sections are filled only when their list has items; an empty section is not
                    // hidden here, so it keeps its previous visibility.
                    if (response.body().getData().getNewsMedia().size() > 0) {
                        updateMediaListAdapter = new UpdateMediaListAdapter(HomeActivity.this, mediaListData_arraylist);
                        for (int i = 0; i < response.body().getData().getNewsMedia().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia newsListData = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia();
                            newsListData.setCoverPic(response.body().getData().getNewsMedia().get(i).getCoverPic());
                            newsListData.setTitle(response.body().getData().getNewsMedia().get(i).getTitle());
                            newsListData.setUrl(response.body().getData().getNewsMedia().get(i).getUrl());
                            mediaListData_arraylist.add(newsListData);
                            // notifyDataSetChanged is called per appended item, before the adapter
                            // is attached below.
                            updateMediaListAdapter.notifyDataSetChanged();
                        }
                        rvAstrologerMedia.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rvAstrologerMedia.setAdapter(updateMediaListAdapter);
                        relativeLayoutMedia.setVisibility(View.VISIBLE);


                    }
                    // Blog articles keep image, title, URL and creation time.
                    if (response.body().getData().getBlogArticle().size() > 0) {
                        updateAstroKafeBlogAdapter = new UpdateAstroKafeBlogAdapter(HomeActivity.this, blogListData_arraylist);
                        for (int i = 0; i < response.body().getData().getBlogArticle().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle blogListData = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle();
                            blogListData.setImage(response.body().getData().getBlogArticle().get(i).getImage());
                            blogListData.setTitle(response.body().getData().getBlogArticle().get(i).getTitle());
                            blogListData.setUrl(response.body().getData().getBlogArticle().get(i).getUrl());
                            blogListData.setCreationTime(response.body().getData().getBlogArticle().get(i).getCreationTime());
                            blogListData_arraylist.add(blogListData);
                            updateAstroKafeBlogAdapter.notifyDataSetChanged();
                        }
                        rv_astrokafe_blog.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rv_astrokafe_blog.setAdapter(updateAstroKafeBlogAdapter);
                        relativeLayoutBlog.setVisibility(View.VISIBLE);
                    }
                    // The gallery banner feeds viewPager, and its rotation task also ends the
                    // pull-to-refresh spinner on the first tick.
                    if (response.body().getData().getGallery().size() > 0) {
                        updateBannerPageAdapter2 = new UpdateBannerPageAdapter2(sliderImg, HomeActivity.this);
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            for (int i = 0; i < response.body().getData().getGallery().size(); i++) {
                                ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery gallery = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelgallery();
                                gallery.setImageUrl(response.body().getData().getGallery().get(i).getImageUrl());
                                gallery.setRedirectUrl(response.body().getData().getGallery().get(i).getRedirectUrl());
                                sliderImg.add(gallery);

                            }
                            // The indicator is bound after the adapter is set, so it reads the new
                            // page count.
                            viewPager.setAdapter(updateBannerPageAdapter2);
                            dotsIndicator.setViewPager(viewPager);
                            // The rotation task posts to the pager because Timer runs tasks on a
                            // background thread.
                            TimerTask timerTask = new TimerTask() {

                                @Override
                                public void run() {
                                    viewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The size check avoids a modulo by zero while
                                            // sliderImg is empty, such as just after onRefresh
                                            // clears it.
                                            if (sliderImg.size() != 0) {
                                                // The spinner is also stopped here, so a refresh
                                                // that returns only gallery items still ends the
                                                // refresh animation within 10 seconds.
                                                swipeRefreshLayout.setRefreshing(false);
                                                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliderImg.size());
                                            }
                                        }
                                    });
                                }
                            };
                            // Cancels the previous gallery task before keeping the new one, so
                            // repeated refreshes leave only one ticker advancing this pager.
                            if (bannerTimerTask != null) {
                                bannerTimerTask.cancel();
                            }
                            bannerTimerTask = timerTask;
                            if (timer == null) {
                                timer = new Timer();
                            }
                            // First advance after 10 seconds, then every 10 seconds, on the shared
                            // timer.
                            timer.schedule(timerTask, 10000, 10000);
                        }
                    }

                    // Free services keep image, name, redirect URL and id.
                    if (response.body().getData().getFreeServices().size() > 0) {
                        updateAstroKafeFreeServicesAdapter = new UpdateAstroKafeFreeServicesAdapter(HomeActivity.this, freeServices);
                        for (int i = 0; i < response.body().getData().getFreeServices().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices freeServices1 = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices();
                            freeServices1.setImageUrl(response.body().getData().getFreeServices().get(i).getImageUrl());
                            freeServices1.setName(response.body().getData().getFreeServices().get(i).getName());
                            freeServices1.setRedirectUrl(response.body().getData().getFreeServices().get(i).getRedirectUrl());
                            freeServices1.setId(response.body().getData().getFreeServices().get(i).getId());
                            freeServices.add(freeServices1);
                            updateAstroKafeFreeServicesAdapter.notifyDataSetChanged();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // Two-column staggered grid, so tiles of different heights pack into
                        // columns instead of aligned rows.
                        rvFreeService.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        rvFreeService.setAdapter(updateAstroKafeFreeServicesAdapter);
                        relativelayoutFreeServices.setVisibility(View.VISIBLE);
                    }
                    // Daily horoscope items keep picture, name, date range and redirect URL.
                    if (response.body().getData().getDailyHoroscope().size() > 0) {
                        updateHoroscopeAdapter = new UpdateHoroscopeAdapter(HomeActivity.this, horoscopeModelData_arraylist);
                        for (int i = 0; i < response.body().getData().getDailyHoroscope().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope dailyHoroscopeData = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope();
                            dailyHoroscopeData.setPic(response.body().getData().getDailyHoroscope().get(i).getPic());
                            dailyHoroscopeData.setName(response.body().getData().getDailyHoroscope().get(i).getName());
                            dailyHoroscopeData.setRangeDate(response.body().getData().getDailyHoroscope().get(i).getRangeDate());
                            dailyHoroscopeData.setRedirectUrl(response.body().getData().getDailyHoroscope().get(i).getRedirectUrl());
                            horoscopeModelData_arraylist.add(dailyHoroscopeData);
                            updateHoroscopeAdapter.notifyDataSetChanged();
                        }
                        rv_horoscope.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rv_horoscope.setAdapter(updateHoroscopeAdapter);
                        relativeLayoutHoroscope.setVisibility(View.VISIBLE);
                    }
                    // The astrologer list keeps picture, name, language, skills, id, average
                    // rating and rating count.
                    if (response.body().getData().getAstrologerList().size() > 0) {
                        updateAstroKafeOurAstrologerAdapter = new UpdateAstroKafeOurAstrologerAdapter(HomeActivity.this, astrologerList_arraylist);
                        for (int i = 0; i < response.body().getData().getAstrologerList().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList astrologerListData = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList();
                            astrologerListData.setProfilePic(response.body().getData().getAstrologerList().get(i).getProfilePic());
                            astrologerListData.setName(response.body().getData().getAstrologerList().get(i).getName());
                            astrologerListData.setLanguage(response.body().getData().getAstrologerList().get(i).getLanguage());
                            astrologerListData.setSkills(response.body().getData().getAstrologerList().get(i).getSkills());
                            astrologerListData.setId(response.body().getData().getAstrologerList().get(i).getId());
                            astrologerListData.setAvgRating(response.body().getData().getAstrologerList().get(i).getAvgRating());
                            astrologerListData.setNoOfRating(response.body().getData().getAstrologerList().get(i).getNoOfRating());
                            astrologerList_arraylist.add(astrologerListData);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        rv_our_astrokafe.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        // The divider is added only once. Without the count check, each refresh
                        // would stack another decoration and draw doubled dividers.
                        if (rv_our_astrokafe.getItemDecorationCount() == 0) {
                            rv_our_astrokafe.addItemDecoration(new DividerItemDecoration(HomeActivity.this, DividerItemDecoration.HORIZONTAL));
                        }
                        rv_our_astrokafe.setAdapter(updateAstroKafeOurAstrologerAdapter);
                        relativelayoutOurAstrologerList.setVisibility(View.VISIBLE);

                    }

                    // The main services feed the three-column tile grid whose taps reach
                    // onClick(View, int).
                    if (response.body().getData().getMainService().size() > 0) {
                        updateServiceCategoryAdapter = new UpdateServiceCategoryAdapter(HomeActivity.this, mainService_arraylist);
                        for (int i = 0; i < response.body().getData().getMainService().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService mainService1 = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService();
                            mainService1.setImageUrl(response.body().getData().getMainService().get(i).getImageUrl());
                            mainService1.setImageTitle(response.body().getData().getMainService().get(i).getImageTitle());
                            mainService1.setId(response.body().getData().getMainService().get(i).getId());
                            mainService1.setServiceId(response.body().getData().getMainService().get(i).getServiceId());
                            mainService1.setOfferImage(response.body().getData().getMainService().get(i).getOfferImage());
                            mainService1.setSubHead(response.body().getData().getMainService().get(i).getSubHead());
                            mainService1.setRedirectUrl(response.body().getData().getMainService().get(i).getRedirectUrl());
                            mainService_arraylist.add(mainService1);

                        }
                        // Three columns: 7 tiles lay out as rows of 3, 3 and 1.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 3);
                        rv_service_category.setLayoutManager(gridLayoutManager);
                        rv_service_category.setAdapter(updateServiceCategoryAdapter);
                        rv_service_category.setVisibility(View.VISIBLE);
                        // The click listener is set after the adapter is attached; onClick reads
                        // the tapped tile from mainService_arraylist by position.
                        updateServiceCategoryAdapter.setClickListener(HomeActivity.this);
                        swipeRefreshLayout.setRefreshing(false);


                    }

                    // tvNoData is hidden after any success status, even if every section was
                    // empty.
                    tvNoData.setVisibility(View.GONE);
                } else {

                    // On a non-success status every section and the banner card are hidden and
                    // tvNoData is shown. Unlike onFailure, this branch leaves the refresh spinner
                    // running.
                    tvNoData.setVisibility(View.VISIBLE);
                    rv_service_category.setVisibility(View.GONE);
                    relativelayoutOurAstrologerList.setVisibility(View.GONE);
                    relativeLayoutHoroscope.setVisibility(View.GONE);
                    card_view_banner.setVisibility(View.GONE);
                    relativeLayoutMedia.setVisibility(View.GONE);
                    relativeLayoutBlog.setVisibility(View.GONE);
                    rv_service_category.setVisibility(View.GONE);
                    relativelayoutFreeServices.setVisibility(View.GONE);

                }
            }

            // A network or parsing failure hides the sections, shows tvNoData and stops the
            // refresh spinner.
            @Override
            public void onFailure(Call<ServiceBlogAstroHoroMediaBanListModel> call, Throwable t) {
                tvNoData.setVisibility(View.VISIBLE);
                relativeLayoutHoroscope.setVisibility(View.GONE);
                relativelayoutOurAstrologerList.setVisibility(View.GONE);
                relativeLayoutMedia.setVisibility(View.GONE);
                relativeLayoutBlog.setVisibility(View.GONE);
                rv_service_category.setVisibility(View.GONE);
                card_view_banner.setVisibility(View.GONE);
                relativelayoutFreeServices.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Registers the VoIP receiver for "REQUEST_ACCEPT" local broadcasts only while the activity is
     * started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("REQUEST_ACCEPT"));
    }

    /**
     * Unregisters the receiver to match onStart, so broadcasts sent while the screen is stopped
     * are not handled here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Polling task built in onResume. It stays null until a connected resume assigns it, so
     * onPause and onDestroy may remove a null callback.
     */
    Runnable runnable;

    /**
     * Stops the wait-list polling while paused and tells the tracking SDK; onResume creates a new
     * runnable and starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdformTrackingSdk.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Shows the wait-list strip for a logged-in user who holds a queue token. It sets the strip's
     * button from the first token's chat status: go to an in-progress chat, accept a chat the
     * consultant accepted, or leave the queue. With no token, a logged-out user, or a user who
     * logs out before the response, it hides the strip and checks the session offer instead,
     * unless AstrologerOfflineData is 1.
     */
    private void waitlistpopup() {
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/api/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService service = retrofit.create(APIService.class);
            Call<WaitListModel> apiCall;
            // The wait list is requested for the stored user id.
            apiCall = service.postWaitList(AstroKafePreference.getInstance(this).getDataInt("UserId"));
            apiCall.enqueue(new Callback<WaitListModel>() {
                @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
                @Override
                public void onResponse(@NonNull Call<WaitListModel> call, @NonNull Response<WaitListModel> response) {
                    // Non-success HTTP codes, a missing body or a non-success status do nothing,
                    // so the strip keeps its current state.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        // Only the first token is used; any further tokens in the list are
                        // ignored.
                        if (response.body().getData().getToken().size() > 0) {
                            // The offer strip is hidden first, so the wait-list strip takes its
                            // place.
                            revealFrameLayoutPopUp.setVisibility(View.GONE);
                            // The login flag is read again because the response arrives later and
                            // the user may have logged out in the meantime.
                            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                                revealFrameLayout.setVisibility(View.VISIBLE);
                                tvWaitList.setText(response.body().getData().getToken().get(0).getDisplayStatus());
                                tvAstrologerName.setText(response.body().getData().getToken().get(0).getConsultantName());
                                Glide.with(getApplicationContext())
                                        .load(response.body().getData().getToken().get(0).getConsultantPic())
                                        .into(imgAstrologer);
                                // The estimate is divided by 60 for display: an estimate of 1800
                                // shows "Max Duration: 30 Mintue".
                                tvAstrologerEstimateTime.setText("Max Duration: " + (response.body().getData().getToken().get(0).getDurationEstimate()) / 60 + " Mintue");
                                // The consultant id is saved as AstrologerId for other screens to
                                // read.
                                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("AstrologerId", response.body().getData().getToken().get(0).getConsultantId());
                                // A null chat status leaves the button label and its click action
                                // untouched.
                                if (response.body().getData().getToken().get(0).getChatStatus() != null) {
                                    // For "ASK" the label is left as it was, but the click setup
                                    // below still runs and gives it the leave-queue action.
                                    if (!response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ASK")) {
                                        if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                            // INPROGRESS, ACCEPTED_BY_CONSULTANT and CANCELLED
                                            // each get their own label; each one enables the
                                            // button.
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
                                    // The click action is chosen separately from the label. Any
                                    // NullPointerException raised while reading the token here is
                                    // swallowed, leaving the previous click action in place.
                                    try {
                                        // INPROGRESS: the tap fetches the chat order for this
                                        // consultant and user, then opens the chat.
                                        if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                            tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // A progress dialog covers the request and is
                                                    // dismissed in both onResponse and onFailure.
                                                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                                                    progressDialog.setMessage("Please wait...");
                                                    progressDialog.show();
                                                    Retrofit retrofit = new Retrofit.Builder()
                                                            .baseUrl("http://203.0.113.10:8082/api/")
                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build();
                                                    APIService service = retrofit.create(APIService.class);
                                                    Call<ConsultantIdForChatID> apiCall;
                                                    // Sends the first token's consultant id and the
                                                    // stored user id.
                                                    apiCall = service.postconsultantIdForChatID(response.body().getData().getToken().get(0).getConsultantId(), AstroKafePreference.getInstance(HomeActivity.this).getDataInt("UserId"));
                                                    apiCall.enqueue(new Callback<ConsultantIdForChatID>() {
                                                        @Override
                                                        public void onResponse(@NonNull Call<ConsultantIdForChatID> call, @NonNull Response<ConsultantIdForChatID> response) {
                                                            progressDialog.dismiss();
                                                            // The order id is saved before ChatActivity starts
                                                            // so the chat screen can read it.
                                                            AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                            startActivity(new Intent(HomeActivity.this, ChatActivity.class));
                                                            // CheckChat, CheckNotification and
                                                            // CheckCallFromAstrologerOrNot are set to 2 and the
                                                            // home screen finishes, so back from the chat does
                                                            // not return to this instance.
                                                            AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckChat", 2);
                                                            overridePendingTransition(0, 0);
                                                            AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckNotification", 2);
                                                            AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull Call<ConsultantIdForChatID> call, @NonNull Throwable t) {
                                                            progressDialog.dismiss();
                                                        }
                                                    });

                                                }
                                            });
                                        } else if (response.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {
                                            tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                                                    progressDialog.setMessage("Please wait...");
                                                    progressDialog.show();
                                                    // The chat order id from the token is saved before
                                                    // the request, so it is present whichever branch
                                                    // runs afterwards.
                                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                    Retrofit retrofit = new Retrofit.Builder()
                                                            .baseUrl("http://203.0.113.10:8082/api/")
                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build();
                                                    com.mirovio.api.APIService service = retrofit.create(com.mirovio.api.APIService.class);
                                                    Call<AcceptByUser> apiCall;
                                                    // Acceptance is posted for the token's chat order
                                                    // id.
                                                    apiCall = service.postAcceptByUser(response.body().getData().getToken().get(0).getChatOrderId());
                                                    apiCall.enqueue(new Callback<AcceptByUser>() {
                                                        @Override
                                                        public void onResponse(@NonNull Call<AcceptByUser> call, @NonNull Response<AcceptByUser> acceptResponse) {
                                                            progressDialog.dismiss();
                                                            // A "fail" status with reason "INPROGRESS" is
                                                            // treated like success and opens the chat. Any other
                                                            // fail reason is shown as a toast and the user stays
                                                            // here.
                                                            if (acceptResponse.body().getStatus().equalsIgnoreCase("fail")) {
                                                                // Reason check for a chat that is already running.
                                                                if (acceptResponse.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckChat", 2);
                                                                    startActivity(new Intent(HomeActivity.this, ChatActivity.class));
                                                                    overridePendingTransition(0, 0);
                                                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckNotification", 2);
                                                                    finish();
                                                                } else {
                                                                    Toast.makeText(HomeActivity.this, "" + acceptResponse.body().getReason(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                // A non-fail status saves the order id, sets
                                                                // CheckChat and CheckNotification to 2, opens the
                                                                // chat and finishes this screen.
                                                                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ChatOrderId", response.body().getData().getToken().get(0).getChatOrderId());
                                                                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckChat", 2);
                                                                startActivity(new Intent(HomeActivity.this, ChatActivity.class));
                                                                overridePendingTransition(0, 0);
                                                                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckNotification", 2);
                                                                finish();
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull Call<AcceptByUser> call, @NonNull Throwable t) {
                                                            progressDialog.dismiss();
                                                        }
                                                    });

                                                }
                                            });
                                        } else {
                                            // Any other status, including "CANCELLED" and "ASK",
                                            // makes the tap leave the queue using the token's id.
                                            tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Retrofit retrofit = new Retrofit.Builder()
                                                            .baseUrl("http://203.0.113.10:8082/api/")
                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build();
                                                    APIService service = retrofit.create(APIService.class);
                                                    Call<String> apiCall;
                                                    // The queue token's own id is sent, not the
                                                    // consultant id.
                                                    apiCall = service.postEndQueue(response.body().getData().getToken().get(0).getId());
                                                    apiCall.enqueue(new Callback<String>() {
                                                        @Override
                                                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                                                            if (response.isSuccessful()) {
                                                                revealFrameLayout.setVisibility(View.GONE);
                                                                // Clears the AstrologerOffline marker so the polling
                                                                // runnable does not reopen the wait list for it.
                                                                AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerOffline", null);
                                                                Toast.makeText(HomeActivity.this, "Successfully cancel", Toast.LENGTH_SHORT).show();
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

                                                        }
                                                    });

                                                }
                                            });
                                        }
                                    } catch (NullPointerException e) {
                                    }
                                }
                            } else {
                                // The user logged out before the response arrived: the strip is
                                // hidden and the offer check runs, unless AstrologerOfflineData is
                                // 1.
                                revealFrameLayout.setVisibility(View.GONE);
                                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("AstrologerOfflineData") != 1) {
                                    sessionOfferMethod();
                                }
                            }
                        } else {
                            // No queue token: the strip is hidden and the session offer is
                            // checked, unless AstrologerOfflineData is 1.
                            revealFrameLayout.setVisibility(View.GONE);
                            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("AstrologerOfflineData") != 1) {
                                sessionOfferMethod();
                            }
                        }
                    }
                }

                // On failure the strip keeps its current state.
                @Override
                public void onFailure(@NonNull Call<WaitListModel> call, @NonNull Throwable t) {

                }
            });
        } else {
            // Logged-out users never request the wait list; they go straight to the offer check,
            // under the same AstrologerOfflineData rule.
            revealFrameLayout.setVisibility(View.GONE);
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("AstrologerOfflineData") != 1) {
                sessionOfferMethod();
            }
        }
    }

    /**
     * VoIP flag taken from the session-offer response. Outside the two India time zones it decides
     * whether call and service actions open real screens or a coming-soon dialog. It starts false
     * until an offer response arrives.
     */
    public Boolean isVoipCall = false;

    /**
     * Fetches the session offer for this device, user and time zone. On success it shows the offer
     * strip and a non-cancellable dialog with call, chat and cancel buttons; on another status it
     * hides the strip. Both paths store the VoIP flag in isVoipCall and under "isVOIPCall" in
     * preferences.
     */
    private void sessionOfferMethod() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<SessionOfferModel> apiCall;
        // Sends Constant.HardwareId(), the stored user id and the current time zone.
        apiCall = service.getSessionOffer(Constant.HardwareId(), AstroKafePreference.getInstance(HomeActivity.this).getDataInt("UserId"), timeZone);
        apiCall.enqueue(new Callback<SessionOfferModel>() {
            @Override
            public void onResponse(@NonNull Call<SessionOfferModel> call, @NonNull Response<SessionOfferModel> response) {
                Log.i("UrlResume", "" + response.raw().request().url());
                Log.i("UrlResume", "" + MyApplication.isActivityVisible());
                // The response is acted on only while MyApplication.isActivityVisible() returns
                // false; otherwise neither the strip, the dialog nor the VoIP flag changes.
                if (!MyApplication.isActivityVisible()) {
                    Log.i("UrlResume", "" + MyApplication.isActivityVisible());
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Log.i("UrlResume", "" + MyApplication.isActivityVisible());
                        // The strip shows the offer heading; the dialog below repeats it with the
                        // full text.
                        revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                        tvPopUpMessage.setText(response.body().getData().getShowHeading());
                        isVoipCall = response.body().getData().getVoipCall();
                        // Non-cancellable, so the dialog closes only through its call, chat or
                        // cancel buttons.
                        final Dialog dialog = new Dialog(HomeActivity.this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_offer_alert);
                        // 75% width and 50% height of the screen: a 1080 x 2340 display gives an
                        // 810 x 1170 dialog.
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonCall = dialog.findViewById(R.id.buttonCall);
                        TextView buttonChat = dialog.findViewById(R.id.buttonChat);
                        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText(response.body().getData().getShowText());
                        tvPopUpMessage.setText(response.body().getData().getShowHeading());
                        // The flag is stored in preferences as well as the field, so other screens
                        // can read it.
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataBoolean("isVOIPCall", response.body().getData().getVoipCall());
                        isVoipCall = response.body().getData().getVoipCall();
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
                        // Call button. It always dismisses the dialog, but it goes further only in
                        // the India time zones or when VoIP is on; otherwise the tap just closes
                        // the dialog.
                        buttonCall.setOnClickListener(view -> {
                            dialog.dismiss();
                            if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta") || isVoipCall) {
                                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                                    // Service ids 3 select the call flow for MyOfferListActivity;
                                    // the chat button uses 4.
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 3);
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 3);
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Talk to Astrologer");
                                    Intent intent = new Intent(HomeActivity.this, MyOfferListActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                } else {
                                    // Logged-out users are sent to login instead of the offer
                                    // list.
                                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                }
                            }
                        });
                        // Chat button: same gating and login check as call, with service ids 4 and
                        // the chat title.
                        buttonChat.setOnClickListener(view -> {
                            dialog.dismiss();
                            if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta") || isVoipCall) {
                                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 4);
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 4);
                                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Chat with Astrologer");
                                    Intent intent = new Intent(HomeActivity.this, MyOfferListActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                } else {
                                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                }
                            }
                        });
                        // Cancel button. It sets checkpop, dismisses the dialog and, while
                        // isActivityVisible() returns false, re-saves the VoIP flag and leaves the
                        // offer strip showing.
                        buttonCancel.setOnClickListener(view -> {
                            checkpop = true;
                            dialog.dismiss();
                            if (!MyApplication.isActivityVisible()) {
                                AstroKafePreference.getInstance(HomeActivity.this).saveDataBoolean("isVOIPCall", response.body().getData().getVoipCall());
                                isVoipCall = response.body().getData().getVoipCall();
                                revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                                Log.i("HomeVisiible", "HomeVisiible");
                            } else {
                                Log.i("HomeVisiible", "HomeVisiible1");
                            }
                        });

                        // The dialog is shown only after all its listeners are attached.
                        dialog.show();
                    } else {
                        // A non-success status hides the strip but still records the VoIP flag
                        // from the response data.
                        revealFrameLayoutPopUp.setVisibility(View.GONE);
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataBoolean("isVOIPCall", response.body().getData().getVoipCall());
                        isVoipCall = response.body().getData().getVoipCall();
                        Log.i("UrlResume1", "" + isVoipCall);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SessionOfferModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Fetches the wallet amount for the stored user and shows it in the toolbar. It also refreshes
     * the drawer header for the current login state, so the header views must already be bound, as
     * onResume does before calling it.
     */
    final void ToolbarAmount() {
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<GetMoneyModel> apiCall;
        // Requests with 0, 1 and the stored user id.
        apiCall = service.getMoney(0, 1, AstroKafePreference.getInstance(HomeActivity.this).getDataInt("UserId"));
        apiCall.enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(@NonNull Call<GetMoneyModel> call, @NonNull Response<GetMoneyModel> response) {
                // Only a success status updates the amount and the header; anything else leaves
                // them as they were.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // "0.00" always shows two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
                    @SuppressLint("DefaultLocale") DecimalFormat decim = new DecimalFormat("0.00");
                    // In the two India time zones the amount is shown with a rupee sign and saved
                    // as returned; elsewhere it shows as US$ with two decimals.
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                        tvToolbarAmount.setText("₹ " + response.body().getAmount());
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerWalletAmount", "" + response.body().getAmount());
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerWalletAmount1", "" + response.body().getAmount());
                    } else {
                        // For example, an amount of 7.5 displays as "US$ 7.50" and is saved under
                        // AstrologerWalletAmount as "7.50".
                        tvToolbarAmount.setText("US$ " + decim.format(response.body().getAmount()));
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerWalletAmount", decim.format(response.body().getAmount()));
                        // AstrologerWalletAmount1 always keeps the unformatted value, whichever
                        // currency is displayed.
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerWalletAmount1", "" + response.body().getAmount());
                    }
                    // Logged in: the header shows the name and mobile and hides the sign-in
                    // prompts; the email is set but stays hidden.
                    if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                        nav_login.setText("Logout");
                        tvLogin_continue.setVisibility(View.GONE);
                        tvAstroKafe.setVisibility(View.GONE);
                        tvUserName.setVisibility(View.VISIBLE);
                        tvEmail.setVisibility(View.GONE);
                        rl_editProfile.setVisibility(View.GONE);
                        tvMobile.setVisibility(View.VISIBLE);
                        tvMobile.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("Mobile"));
                        tvEmail.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("Email"));
                        tvUserName.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("UserName"));
                    } else {
                        // Logged out: only the brand label and the "Login" action remain visible.
                        tvAstroKafe.setVisibility(View.VISIBLE);
                        tvLogin_continue.setVisibility(View.GONE);
                        tvUserName.setVisibility(View.GONE);
                        tvEmail.setVisibility(View.GONE);
                        rl_editProfile.setVisibility(View.GONE);
                        tvMobile.setVisibility(View.GONE);
                        nav_login.setText("Login");
                    }
                    tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());


                }
            }

            @Override
            public void onFailure(@NonNull Call<GetMoneyModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Refreshes per-visit state. It updates the time zone, checks the offer, rebinds and fills the
     * drawer header, updates the wallet amount, starts the 2-second polling runnable and checks
     * the offer strip.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The time zone is re-read because the user may have logged in or out on another screen.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        // The offer check runs on every resume, even when offline.
        sessionOfferMethod();
        AdformTrackingSdk.onResume(this);
        // navigationView is set only by a connected chechNet, so after an offline start the drawer
        // work and polling below are skipped.
        if (InternetConnection.checkConnection(this) && navigationView != null) {
            // Header views are found again on every resume before ToolbarAmount or the login-state
            // code uses them.
            tvEmail = (TextView) navigationView.findViewById(R.id.tvEmail);
            tvMobile = (TextView) navigationView.findViewById(R.id.tvMobile);
            tvMobile.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
            tvEmail.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
            tvUserName = (TextView) navigationView.findViewById(R.id.tvUserName);
            tvLogin_continue = (TextView) navigationView.findViewById(R.id.tvLogin_continue);
            tvAstroKafe = (TextView) navigationView.findViewById(R.id.tvAstroKafe);
            nav_login = (TextView) navigationView.findViewById(R.id.nav_login);
            tvLogin_continue.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
            tvAstroKafe.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
            tvUserName.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
            // Logged in: shows name and mobile and uses "Logout" as the drawer action label.
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                nav_login.setText("Logout");
                tvUserName.setVisibility(View.VISIBLE);
                tvEmail.setVisibility(View.GONE);
                rl_editProfile.setVisibility(View.GONE);
                tvMobile.setVisibility(View.VISIBLE);
                tvLogin_continue.setVisibility(View.GONE);
                tvAstroKafe.setVisibility(View.GONE);
                tvMobile.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("Mobile"));
                tvEmail.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("Email"));
                tvUserName.setText(AstroKafePreference.getInstance(HomeActivity.this).getDataString("UserName"));
                // A CheckOffer value of 1 triggers one wait-list refresh and is then reset to 0,
                // so it fires once.
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("CheckOffer") == 1) {
                    waitlistpopup();
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CheckOffer", 0);
                }
            } else {
                tvUserName.setVisibility(View.GONE);
                tvEmail.setVisibility(View.GONE);
                rl_editProfile.setVisibility(View.GONE);
                tvMobile.setVisibility(View.GONE);
                tvLogin_continue.setVisibility(View.VISIBLE);
                tvAstroKafe.setVisibility(View.VISIBLE);
                nav_login.setText("Login");
            }
            // A user id of 0 means no stored user, so a zero balance is shown in the local
            // currency and no wallet request is made.
            if (AstroKafePreference.getInstance(this).getDataInt("UserId") == 0) {
                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                    tvToolbarAmount.setText("₹ " + "0");
                } else {
                    tvToolbarAmount.setText("US$ " + "0");
                }
            } else {
                ToolbarAmount();
            }

            // Polling runnable. It reposts itself first, so it keeps running every 2000 ms until
            // onPause or onDestroy removes it.
            runnable = () -> {
                handler.postDelayed(runnable, delay);
                // A "Type" of "chatPerMin_status" or "update_token" triggers one wait-list
                // refresh, after which the type is cleared to null so it is handled only once.
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataString("Type").equalsIgnoreCase("chatPerMin_status")) {
                    waitlistpopup();
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("Type", null);
                } else if (AstroKafePreference.getInstance(HomeActivity.this).getDataString("Type").equalsIgnoreCase("update_token")) {
                    waitlistpopup();
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("Type", null);
                } else if (AstroKafePreference.getInstance(HomeActivity.this).getDataString("AstrologerOffline").equalsIgnoreCase("offline")) {
                    waitlistpopup();
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("AstrologerOffline", null);
                } else if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("AstrologerOfflineData") == 1) {
                    waitlistpopup();
                }
            };
            // First run after 2000 ms.
            handler.postDelayed(runnable, delay);
            // The offer strip check is skipped while AstrologerOfflineData is 1.
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("AstrologerOfflineData") != 1) {
                callSessionPart();
            }
            // The time zone is read again at the end; requests already started above used the
            // value set at the top of this method.
            if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
                timeZone = sessionManager.getTimeZone();
            } else {
                timeZone = Constant.timeZone;
            }
        }
    }

    /**
     * Re-checks the session offer on resume, using the same request as sessionOfferMethod. It
     * shows the offer strip only when checkpop is false, and hides it on any non-success status.
     */
    private void callSessionPart() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<SessionOfferModel> apiCall;
        // Same device id, user id and time zone as sessionOfferMethod.
        apiCall = service.getSessionOffer(Constant.HardwareId(), AstroKafePreference.getInstance(HomeActivity.this).getDataInt("UserId"), timeZone);
        apiCall.enqueue(new Callback<SessionOfferModel>() {
            @Override
            public void onResponse(@NonNull Call<SessionOfferModel> call, @NonNull Response<SessionOfferModel> response) {
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    if (!checkpop) {
                        revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    revealFrameLayoutPopUp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SessionOfferModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Runs after sign-out. It requests the session offer with user id -1, and on a success status
     * shows the heading and relaunches the app's launch activity.
     */
    private void callSessionPartLogout() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        Call<SessionOfferModel> apiCall;
        // -1 is sent instead of the stored user id, because the preferences are being cleared at
        // the same time.
        apiCall = service.getSessionOffer(Constant.HardwareId(), -1, timeZone);
        apiCall.enqueue(new Callback<SessionOfferModel>() {
            @Override
            public void onResponse(Call<SessionOfferModel> call, Response<SessionOfferModel> response) {
                Log.i("SSSSSS", "" + response.raw().request().url());
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                    tvPopUpMessage.setText(response.body().getData().getShowHeading());
                    // Launch intent for this package, with CLEAR_TOP and NEW_TASK, so the launcher
                    // activity is brought up over this screen.
                    Intent restartIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(restartIntent);
                } else {
                    revealFrameLayoutPopUp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SessionOfferModel> call, Throwable t) {

            }
        });
    }

    /**
     * Attaches the toolbar and drawer toggle, assigns navigationView, and sets fonts and click
     * actions on every drawer item. Most items close the drawer before opening their screen, so
     * the drawer is not left open behind it.
     */
    private void DrawerLayoutData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer; syncState draws the icon for the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Assigning this field is what lets onResume refresh the header; it stays null until a
        // connected load runs this method.
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        TextView navOrderHistory = navigationView.findViewById(R.id.nav_order_histroy);
        TextView navFreeKundli = navigationView.findViewById(R.id.navFreeKundli);
        TextView navCustomerSupport = navigationView.findViewById(R.id.nav_customer_support);
        TextView navFAQ = navigationView.findViewById(R.id.navFAQ);
        TextView navHowToUse = navigationView.findViewById(R.id.nav_how_to_use);
        TextView navAboutUs = navigationView.findViewById(R.id.nav_about_us);
        TextView navPrivacyPolicy = navigationView.findViewById(R.id.nav_privacy_policy);
        TextView navShare = navigationView.findViewById(R.id.nav_share);
        TextView navRateUs = navigationView.findViewById(R.id.nav_rateUs);
        TextView navCongrats = navigationView.findViewById(R.id.navcongrats);
        TextView navAstromall = navigationView.findViewById(R.id.navAstromall);
        FloatingActionButton floating_home_btnNav = navigationView.findViewById(R.id.floating_home_btn);
        // This local nav_login shadows the field of the same name; the field is bound separately
        // in onResume.
        TextView nav_login = navigationView.findViewById(R.id.nav_login);
        navOrderHistory.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navFreeKundli.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navAstromall.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navCongrats.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navCustomerSupport.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navFAQ.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navHowToUse.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navAboutUs.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navPrivacyPolicy.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navShare.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        navRateUs.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        nav_login.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypeface());
        RelativeLayout relativeLayoutFAQ = navigationView.findViewById(R.id.relativeLayoutFAQ);
        RelativeLayout relativeLayoutHome = navigationView.findViewById(R.id.relativeLayoutHome);
        RelativeLayout relativeLayoutOrderHistroy = navigationView.findViewById(R.id.relativeLayoutOrderHistroy);
        RelativeLayout relativeLayoutAboutUs = navigationView.findViewById(R.id.relativeLayoutAboutUs);
        RelativeLayout relativeLayoutWalletNav = navigationView.findViewById(R.id.relativeLayoutWallet);
        RelativeLayout navigationOfferNav = navigationView.findViewById(R.id.navigation_offer);
        RelativeLayout navigationAccountNav = navigationView.findViewById(R.id.navigation_account);
        RelativeLayout relativeLayoutCustomSupport = navigationView.findViewById(R.id.relativeLayoutCustomSupport);
        RelativeLayout relativeLayoutHowToUse = navigationView.findViewById(R.id.relativeLayoutHowToUse);
        RelativeLayout relativeLayoutCongrats = navigationView.findViewById(R.id.relativeLayoutCongrats);
        RelativeLayout relativeLayoutAstromall = navigationView.findViewById(R.id.relativeLayoutAstromall);
        RelativeLayout relativeLayoutPrivacyPolicy = navigationView.findViewById(R.id.relativeLayoutPrivacyPolicy);
        RelativeLayout relativeLayoutLoginLogout = navigationView.findViewById(R.id.relativeLayoutLoginLogout);
        RelativeLayout relativeLayoutFreeKundli = navigationView.findViewById(R.id.relativeLayoutFreeKundli);
        RelativeLayout relativeLayoutShare = navigationView.findViewById(R.id.relativeLayoutShare);
        RelativeLayout relativeLayoutRateUs = navigationView.findViewById(R.id.relativeLayoutRateUs);
        ImageView iv_facebook = navigationView.findViewById(R.id.iv_facebook);
        ImageView iv_instagram = navigationView.findViewById(R.id.iv_instagram);
        ImageView iv_browser = navigationView.findViewById(R.id.iv_browser);
        ImageView iv_twitter = navigationView.findViewById(R.id.iv_twitter);
        IconTextView iconTextViewBrowser = navigationView.findViewById(R.id.iconTextViewBrowser);
        IconTextView iconTextViewYouTube = navigationView.findViewById(R.id.iconTextViewYouTube);
        IconTextView iconTextViewFacebook = navigationView.findViewById(R.id.iconTextViewFacebook);
        IconTextView iconTextViewTwitter = navigationView.findViewById(R.id.iconTextViewTwitter);
        IconTextView iconTextViewInstagram = navigationView.findViewById(R.id.iconTextViewInstagram);
        IconTextView iconTextViewLinkedin = navigationView.findViewById(R.id.iconTextViewLinkedin);
        TextView nav_version = navigationView.findViewById(R.id.nav_version);
        nav_version.setText("(V1.8.3"+")");
        // Free Kundli opens a WebViewFragment with a header name and a URL passed in arguments. It
        // replaces the drawer_layout content and is added to the back stack, so back returns to
        // the home screen.
        relativeLayoutFreeKundli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Bundle args = new Bundle();
                args.putString("WebViewHeaderName", "Free Kundli");
                args.putString("WebUrl", "https://www.brand.example/free-kundli?type=webview");
                Fragment f3 = new WebViewFragment();
                f3.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, f3, f3.getClass().getSimpleName())
                        .addToBackStack(null).commit();
            }
        });

        relativeLayoutFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, FAQActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        // Each social icon closes the drawer and opens its page with an ACTION_VIEW intent started
        // from the tapped view's context.
        iv_browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example/"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        iconTextViewYouTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        iv_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplebrand"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        iv_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplebrand"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        iv_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplebrand/"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        iconTextViewLinkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplebrand/about/"));
                view.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // Rate us opens the store listing through an ACTION_VIEW intent.
        relativeLayoutRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                v.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // Share sends the store link as plain text through ACTION_SEND, letting the user pick the
        // target app.
        relativeLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
                intent.setType("text/plain");
                v.getContext().startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // Home only closes the drawer, since this activity is already the home screen.
        relativeLayoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
            }
        });
        // Order history requires login; logged-out users go to the login screen.
        relativeLayoutOrderHistroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    startActivity(new Intent(HomeActivity.this, OrderActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        });
        relativeLayoutAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, About_us_mirovio.class));
                overridePendingTransition(0, 0);
            }
        });
        relativeLayoutHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, AppTutorial.class));
                overridePendingTransition(0, 0);
            }
        });
        // Customer support requires login. In the logged-out branch the drawer is left open when
        // the login screen starts.
        relativeLayoutCustomSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    startActivity(new Intent(HomeActivity.this, CustomerSupportActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        });
        relativeLayoutCongrats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, MoreBenefitActivity.class));
            }
        });
        // Switches to the shopping tab in place, as the Mall tab in init does, and also changes
        // the toolbar title.
        relativeLayoutAstromall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                tvToolbarTitle.setText("AstroMall");
                relative_layout_shopping_mall.setVisibility(View.VISIBLE);
                tvMall.setTypeface(null, Typeface.BOLD);
                tvHome.setTypeface(null, Typeface.NORMAL);
                viewHome.setVisibility(View.GONE);
                viewMall.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        });
        relativeLayoutPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, Privacy_policy.class));
                overridePendingTransition(0, 0);
            }
        });

        // Login/logout action. When logged in, it signs out of Google and, once that task
        // completes, asks for the logged-out offer, clears every preference and restarts this
        // activity.
        relativeLayoutLoginLogout.setOnClickListener(view -> {
            drawer.closeDrawer(GravityCompat.START);
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                // The sign-in options only need to match the default sign-in with email for
                // signOut to act on the same client.
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(HomeActivity.this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());
                mGoogleSignInClient.signOut()
                        .addOnCompleteListener(task -> {
                            callSessionPartLogout();
                            // Clearing preferences removes the login flag and user id, so the new
                            // HomeActivity starts as logged out.
                            AstroKafePreference.getInstance(HomeActivity.this).clear();
                            startActivity(new Intent(HomeActivity.this, HomeActivity.class));
                            overridePendingTransition(0, 0);
                            finish();


                        });
            } else {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                overridePendingTransition(0, 0);
            }


        });

    }

    /**
     * Sets a white FontDrawable icon, sized 22, on each menu item without a submenu. The glyph is
     * taken from resourcePool at the item's own index, so the array needs at least menu.size()
     * entries; items with submenus still use up their index.
     */
    private void renderMenuIconsBottom(Menu menu, int[] resourcePool,
                                       boolean solid, boolean brands) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.hasSubMenu()) {
                FontDrawable drawable = new FontDrawable(this,
                        resourcePool[i], solid, brands);
                drawable.setTextColor(ContextCompat.getColor(this, R.color.white));
                drawable.setTextSize(22);
                item.setIcon(drawable);
            }
        }
    }

    /**
     * Finds the home views and attaches the tab, shortcut, wallet, popup and notification click
     * actions. It must run before chechNet, whose callbacks write into these views.
     */
    private void init() {
        container1 = findViewById(R.id.container1);
        relativelayoutLiveSessions = findViewById(R.id.relativelayoutLiveSessions);
        rvLiveSessions = findViewById(R.id.rvLiveSessions);
        tvNoDataProduct = findViewById(R.id.tvNoDataProduct);
        viewHome = findViewById(R.id.viewHome);
        viewMall = findViewById(R.id.viewMall);
        floating_home_btn = findViewById(R.id.floating_home_btn);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // This activity is the refresh listener, so pull-to-refresh reaches onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        relativelayoutOurAstrologerList = findViewById(R.id.relativelayoutOurAstrologerList);
        rv_our_astrokafe = findViewById(R.id.rv_our_astrokafe);
        relativeLayoutHoroscope = findViewById(R.id.relativeLayoutHoroscope);
        rv_horoscope = findViewById(R.id.rv_horoscope);
        relativelayoutFreeServices = findViewById(R.id.relativelayoutFreeServices);
        rvFreeService = findViewById(R.id.rvFreeService);
        dotsIndicator = findViewById(R.id.dots_indicator);
        tvDisplayTextOffer = findViewById(R.id.tvDisplayTextOffer);
        cardView_Live_view_all = findViewById(R.id.cardView_Live_view_all);
        cardView_view_all = findViewById(R.id.cardView_view_all);
        card_view_banner = findViewById(R.id.card_view_banner);
        viewPager = findViewById(R.id.viewPager);
        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        relativeLayoutOfferLine = findViewById(R.id.relativeLayoutOfferLine);
        rv_service_category = findViewById(R.id.rv_service_category);
        relativeLayoutBlog = findViewById(R.id.relativeLayoutBlog);
        rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);
        rvAstrologerMedia = findViewById(R.id.rvAstrologerMedia);
        relativeLayoutMedia = findViewById(R.id.relativeLayoutMedia);
        relativeLayoutOrder = findViewById(R.id.relativeLayoutOrder);
        relativeLayoutWallet = findViewById(R.id.relativeLayoutWallet);
        floating_home_btn = findViewById(R.id.floating_home_btn);
        navigation_offer = findViewById(R.id.navigation_offer);
        rl_user_profile = findViewById(R.id.rl_user_profile);
        rl_editProfile = findViewById(R.id.rl_editProfile);
        navigation_account = findViewById(R.id.navigation_account);
        rl_read_astrology_blogs = findViewById(R.id.rl_read_astrology_blogs);
        relative_layout_shopping_mall = findViewById(R.id.relative_layout_shopping_mall);
        scrollView = findViewById(R.id.scrollView);
        tvMall = findViewById(R.id.tvMall);
        tvHome = findViewById(R.id.tvHome);
        tvAstrologerEstimateTime = findViewById(R.id.tvAstrologerEstimateTime);
        imgAstrologer = findViewById(R.id.imgAstrologer);
        tvDisplayTextOffer = findViewById(R.id.tvDisplayTextOffer);
        relativeLayoutOfferLine = findViewById(R.id.relativeLayoutOfferLine);
        imageCustomerSupport = findViewById(R.id.imageCustomerSupport);
        tvPopUpChat = findViewById(R.id.tvPopUpChat);
        tvPopUpMessage = findViewById(R.id.tvPopUpMessage);
        tvPopUpCall = findViewById(R.id.tvPopUpCall);
        revealFrameLayoutPopUp = findViewById(R.id.revealFrameLayoutPopUp);
        imageNotification = findViewById(R.id.imageNotification);
        tvWaitList = findViewById(R.id.tvWaitList);
        tvSessionOffer = findViewById(R.id.tvSessionOffer);
        tvAstrologerName = findViewById(R.id.tvAstrologerName);
        revealFrameLayout = findViewById(R.id.revealFrameLayout);
        tvFreeService = findViewById(R.id.tvFreeService);
        tvAstrologerMedia = findViewById(R.id.tvAstrologerMedia);
        rvFreeService = findViewById(R.id.rvFreeService);
        relativeLayoutBlogAstrologerHoroscopeMedia = findViewById(R.id.relativeLayoutBlogAstrologerHoroscopeMedia);
        rvAstrologerMedia = findViewById(R.id.rvAstrologerMedia);
        tvNoData = findViewById(R.id.tvNoData);
        tvNoData.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        relativeLayoutBlog = findViewById(R.id.relativeLayoutBlog);
        tv_daily_horoscope = findViewById(R.id.tv_daily_horoscope);
        tv_daily_horoscope.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        tvLiveSession = findViewById(R.id.tvLiveSession);
        tvLiveSession.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        tv_astrokafe_blog = findViewById(R.id.tv_astrokafe_blog);
        tv_astrokafe_blog.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        tv_our_astrokafe = findViewById(R.id.tv_our_astrokafe);
        tvFreeService.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        tvAstrologerMedia.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        tv_our_astrokafe.setTypeface(TypefaceGlobal.getInstance(HomeActivity.this).getTypefacebold());
        rv_service_category = findViewById(R.id.rv_service_category);
        rv_horoscope = findViewById(R.id.rv_horoscope);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);
        rv_our_astrokafe = findViewById(R.id.rv_our_astrokafe);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarAmount = findViewById(R.id.tvToolbarAmount);
        // Mall tab: shows the shopping layout, bolds its label, moves the underline and hides the
        // main scroll view.
        tvMall.setOnClickListener(view -> {
            relative_layout_shopping_mall.setVisibility(View.VISIBLE);
            tvMall.setTypeface(null, Typeface.BOLD);
            tvHome.setTypeface(null, Typeface.NORMAL);
            viewHome.setVisibility(View.GONE);
            viewMall.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        });
        // Home tab: the reverse of the Mall tab; it hides the shopping layout and restores the
        // scroll view.
        tvHome.setOnClickListener(view -> {
            relative_layout_shopping_mall.setVisibility(View.GONE);
            tvHome.setTypeface(null, Typeface.BOLD);
            tvMall.setTypeface(null, Typeface.NORMAL);
            viewMall.setVisibility(View.GONE);
            viewHome.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        });

        // "View all" on live sessions opens the full live session list.
        cardView_Live_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, LiveSessionListActivity.class));
            }
        });
        // "View all" on astrologers stores service ids 4 and the chat title, which
        // CategoryListActivity reads, then opens it.
        cardView_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 4);
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 4);
                AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Chat with Astrologer");
                Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                startActivity(intent);
            }
        });

        // Orders and wallet both require the login flag; otherwise they open login.
        relativeLayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    startActivity(new Intent(HomeActivity.this, OrderActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        });
        relativeLayoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    startActivity(new Intent(HomeActivity.this, WalletActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        });
        // Starts another HomeActivity on top without finishing this one, so the previous instance
        // stays in the back stack.
        floating_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);

            }
        });
        // Offers require login. For logged-out users the "WalletRecharge" preference is also
        // written after the login screen is started.
        navigation_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(getApplicationContext()).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(HomeActivity.this, OfferActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("WalletRecharge", "Astrokafe Wallet Recharge");
                }
            }
        });
        // Account and profile entries open the profile screen when logged in, or login otherwise.
        navigation_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(getApplicationContext()).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(HomeActivity.this, UserProfileActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }

            }
        });
        rl_user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                if (AstroKafePreference.getInstance(getApplicationContext()).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(HomeActivity.this, UserProfileActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }

            }
        });
        // Edit profile opens the profile screen without a login check.
        rl_editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(HomeActivity.this, UserProfileActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // Shows BlogFragment in place of the drawer_layout content and adds it to the back stack,
        // so back returns to the home screen.
        rl_read_astrology_blogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlogFragment scheduleFragments = new BlogFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout,
                        scheduleFragments, scheduleFragments.getClass().getSimpleName()).addToBackStack(null).commit();
                overridePendingTransition(0, 0);
            }
        });

        // Support icon: the same login rule as the drawer's support item.
        imageCustomerSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    startActivity(new Intent(HomeActivity.this, CustomerSupportActivity.class));
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });

        // Offer strip call action. In the India time zones, or when VoIP is on, it opens the call
        // offer list (service ids 3) for logged-in users or login otherwise; elsewhere without
        // VoIP it shows a coming-soon dialog.
        tvPopUpCall.setOnClickListener(view -> {
            if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 3);
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 3);
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Talk to Astrologer");
                    Intent intent = new Intent(HomeActivity.this, MyOfferListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            } else {
                // Outside the India time zones the VoIP flag from the latest offer response
                // decides whether calling is offered.
                if (isVoipCall) {
                    if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 3);
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 3);
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Talk to Astrologer");
                        Intent intent = new Intent(HomeActivity.this, MyOfferListActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }

                } else {
                    // Coming-soon dialog at 80% width and 40% height; only its OK button is given
                    // a click action.
                    final Dialog dialog = new Dialog(HomeActivity.this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                    dialog.getWindow().setLayout(width, height);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Coming soon");
                    tvMessage.setTextSize(20);
                    buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                    buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                    dialog.show();
                }

            }
        });
        // Offer strip chat action. It has no time-zone gate: logged-in users get the chat offer
        // list (service ids 4), others go to login.
        tvPopUpChat.setOnClickListener(view -> {
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", 4);
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", 4);
                AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", "Chat with Astrologer");
                Intent intent = new Intent(HomeActivity.this, MyOfferListActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        // The notification icon opens the notification list without a login check.
        imageNotification.setOnClickListener(view -> {
            Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        rl_toolbarAmount.setOnClickListener(view -> {
            if (AstroKafePreference.getInstance(HomeActivity.this).getDataInt("Session_login") == 1) {
                Intent intent = new Intent(HomeActivity.this, WalletActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Cancels the shared timer, which stops both banner rotations, and removes the polling
     * runnable. It then unregisters the receiver, which onStop normally unregisters already.
     */
    @Override
    protected void onDestroy() {
        // The timer is cancelled and cleared before super.onDestroy, so no rotation task posts to
        // the pagers after teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        handler.removeCallbacks(runnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

    }

    /**
     * Back first closes an open drawer; only a second press with the drawer closed runs the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every permission here must be granted before a live session can be joined; checkPermission
     * stops at the first missing one.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Details of the live-session card last tapped, saved by onClickLive and read by
     * gotoRoleActivity after the permission check, which may complete later.
     */
    private String room;
    private String token;
    private int consultantId;
    /**
     * Whether the tapped session's event is active; an inactive event shows a "you will be
     * notified" dialog instead of joining.
     */
    private Boolean event = false;
    private int sessionId;
    private String consultantName, consultantImage;

    /**
     * Routes a service-tile tap by the tile's service id, the time zone and the VoIP flag. India
     * zones: 7 opens its redirect URL, 5 switches to the mall tab, 6 opens live sessions, and
     * other ids, including 3, open CategoryListActivity. With VoIP elsewhere, 5 opens the product
     * list instead. Without VoIP, 3 shows coming soon and 6 opens its redirect URL. In every
     * branch an empty or null redirect for 7, 5 or 6 shows a coming-soon dialog instead.
     */
    @Override
    public void onClick(View view, int position) {
        // The position comes from the grid adapter and indexes the same list that adapter was
        // built over.
        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService listData = mainService_arraylist.get(position);
        Log.i("ServiceId", "" + isVoipCall);
        Log.i("ServiceId", "" + listData.getServiceId());
        // The time-zone check comes first, so in the India zones the VoIP flag is not consulted.
        if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            // Service 7 opens its redirect URL in an external viewer, or shows coming soon when
            // the URL is null or empty.
            if (listData.getServiceId() == 7) {
                if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                    dialog.getWindow().setLayout(width, height);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Coming soon");
                    tvMessage.setTextSize(20);
                    buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                    buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                    dialog.show();
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listData.getRedirectUrl())));
                    overridePendingTransition(0, 0);
                }
            } else if (listData.getServiceId() == 3) {
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", listData.getServiceId());
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", listData.getServiceId());
                AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", listData.getImageTitle());
                Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if (listData.getServiceId() == 5) {
                if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                    dialog.getWindow().setLayout(width, height);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Coming soon");
                    tvMessage.setTextSize(20);
                    buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                    buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                    dialog.show();
                } else {
                    // Same tab switch as the drawer's mall entry, including the toolbar title
                    // change.
                    tvToolbarTitle.setText("AstroMall");
                    relative_layout_shopping_mall.setVisibility(View.VISIBLE);
                    tvMall.setTypeface(null, Typeface.BOLD);
                    tvHome.setTypeface(null, Typeface.NORMAL);
                    viewHome.setVisibility(View.GONE);
                    viewMall.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            } else if (listData.getServiceId() == 6) {
                Intent intent = new Intent(HomeActivity.this, LiveSessionListActivity.class);
                startActivity(intent);
            } else {
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", listData.getServiceId());
                AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", listData.getServiceId());
                AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", listData.getImageTitle());
                Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        } else {
            // Outside the India zones with VoIP on, the routing matches the India branch except
            // for service 5.
            if (isVoipCall) {
                Log.i("ServiceId", "" + listData.getServiceId());
                if (listData.getServiceId() == 7) {
                    if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText("Coming soon");
                        tvMessage.setTextSize(20);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                        buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listData.getRedirectUrl())));
                        overridePendingTransition(0, 0);
                    }
                } else if (listData.getServiceId() == 3) {
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", listData.getImageTitle());
                    Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (listData.getServiceId() == 5) {
                    if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText("Coming soon");
                        tvMessage.setTextSize(20);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                        buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        // Service 5 opens ProductListActivity with title "ePuja" and CatId 6, the
                        // same 6 used for the shop product strip request.
                        Intent intent = new Intent(HomeActivity.this, ProductListActivity.class);
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("TitleName", "ePuja");
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CatId", 6);
                        startActivity(intent);
                    }
                } else if (listData.getServiceId() == 6) {
                    Intent intent = new Intent(HomeActivity.this, LiveSessionListActivity.class);
                    startActivity(intent);
                } else {
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", listData.getImageTitle());
                    Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            } else {
                if (listData.getServiceId() == 7) {
                    if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText("Coming soon");
                        tvMessage.setTextSize(20);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                        buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listData.getRedirectUrl())));
                        overridePendingTransition(0, 0);
                    }
                } else if (listData.getServiceId() == 3) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                    dialog.getWindow().setLayout(width, height);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Coming soon");
                    tvMessage.setTextSize(20);
                    buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                    tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                    buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                    dialog.show();

                } else if (listData.getServiceId() == 5) {
                    if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText("Coming soon");
                        tvMessage.setTextSize(20);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                        buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        Intent intent = new Intent(HomeActivity.this, ProductListActivity.class);
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataString("TitleName", "ePuja");
                        AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("CatId", 6);
                        startActivity(intent);
                    }
                } else if (listData.getServiceId() == 6) {
                    if (listData.getRedirectUrl() == null || listData.getRedirectUrl().isEmpty()) {
                        final Dialog dialog = new Dialog(this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(width, height);
                        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                        TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                        tvMessage.setText("Coming soon");
                        tvMessage.setTextSize(20);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
                        tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
                        buttonOk.setOnClickListener(view14 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listData.getRedirectUrl())));
                        overridePendingTransition(0, 0);
                    }
                } else {
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceCategoryId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataInt("ServiceId", listData.getServiceId());
                    AstroKafePreference.getInstance(HomeActivity.this).saveDataString("ServiceTitleName", listData.getImageTitle());
                    Intent intent = new Intent(HomeActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Saves the tapped live session's details into fields, then runs the permission check, which
     * continues to gotoRoleActivity once all permissions are granted.
     */
    @Override
    public void onClickLive(View view, int position) {
        AstrologerLiveListModel.LiveListModelDataLiveSession listData = liveListModelDataArraylist.get(position);
        room = listData.getTokenName();
        token = listData.getTokenId();
        consultantId = listData.getConsultantId();
        event = listData.getEventActive();
        sessionId = listData.getId();
        consultantName = listData.getConsultantName();
        consultantImage = listData.getConsultantPic();
        // The permission result may arrive asynchronously in onRequestPermissionsResult, which is
        // why the details are kept in fields rather than passed along.
        checkPermission();
    }

    /**
     * Pull-to-refresh. It clears the home and live-session lists, notifies any adapters already
     * built, then reloads the home data and live sessions. The shop lists and shop banners are not
     * reloaded.
     */
    @Override
    public void onRefresh() {
        // Lists are null before a connected load, so each one is checked first.
        if (sliderImg != null) {
            sliderImg.clear();
            if (updateBannerPageAdapter2 != null) {
                updateBannerPageAdapter2.notifyDataSetChanged();
            }
        }
        // Clearing before re-fetching keeps the list and its adapter in step; the fetchers append,
        // so without this every item would appear twice.
        if (mainService_arraylist != null) {
            mainService_arraylist.clear();
            notifyAdapter(updateServiceCategoryAdapter);
        }
        if (freeServices != null) {
            freeServices.clear();
            notifyAdapter(updateAstroKafeFreeServicesAdapter);
        }
        if (liveListModelDataArraylist != null) {
            liveListModelDataArraylist.clear();
            notifyAdapter(updateAstrologerLiveListAdapter);
        }

        // The astrologer list stands in for these five lists, which are all created together in
        // chechNet.
        if (astrologerList_arraylist != null) {
            astrologerList_arraylist.clear();
            mediaListData_arraylist.clear();
            blogListData_arraylist.clear();
            horoscopeModelData_arraylist.clear();
            liveListModelData_arraylist.clear();
            notifyAdapter(updateAstroKafeOurAstrologerAdapter);
            notifyAdapter(updateMediaListAdapter);
            notifyAdapter(updateAstroKafeBlogAdapter);
            notifyAdapter(updateHoroscopeAdapter);
            notifyAdapter(updateLiveListAdapter);
        }

        // The spinner is stopped by the home data callback, either by a section that sets it or by
        // the gallery task's first tick.
        TotalServiceMainServiceBlogHoroAstrologerListMediaApi();
        LiveSessions();


    }

    /**
     * Notifies an adapter only if it exists; an adapter is created only when its section first
     * receives data.
     */
    private void notifyAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports a connection only when the active network is Wi-Fi or mobile; other network types,
     * no active network, or a missing ConnectivityManager give false.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return false;
            }
            final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            // The two type checks are joined by OR, each guarded by its own null check.
            return (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    || (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE));
        }
    }

    /**
     * Joins the live session at once if every permission is already granted; otherwise it asks for
     * all of them, and the answer arrives in onRequestPermissionsResult.
     */
    private void checkPermission() {
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }

        if (granted) {
            resetLayoutAndForward();
        } else {
            requestPermissions();
        }
    }


    /**
     * Checks a single permission through ContextCompat.
     */
    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise this permission request.
     */
    private static final int PERMISSION_REQ_CODE = 16;

    /**
     * Requests the whole PERMISSIONS array, including any already granted.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
    }

    /**
     * Joining requires login: logged-in users continue to gotoRoleActivity, others go to the login
     * screen.
     */
    private void resetLayoutAndForward() {
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            gotoRoleActivity();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }


    }

    private void toastNeedPermissions() {
        Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show();
    }

    /**
     * Continues only when every result is granted. An empty grantResults array leaves granted
     * true, so it also forwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQ_CODE) {
            boolean granted = true;
            // Stops at the first denial; for example results of granted, denied, granted end with
            // granted false and show the toast.
            for (int result : grantResults) {
                granted = (result == PackageManager.PERMISSION_GRANTED);
                if (!granted) break;
            }

            if (granted) {
                resetLayoutAndForward();
            } else {
                toastNeedPermissions();
            }
        }
    }

    /**
     * Joins the stored live session. An active event asks the server to register this user for the
     * session and, on a success status, opens LiveActivity as audience with the stored room and
     * token; a non-success status shows the server's reason. An inactive event shows an
     * informational dialog.
     */
    public void gotoRoleActivity() {
        if (event) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/api/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService service = retrofit.create(APIService.class);
            Call<SessionUserModel> apiCall;
            // Registers the stored session id for the stored user id.
            apiCall = service.getSessionUser(sessionId, AstroKafePreference.getInstance(HomeActivity.this).getDataInt("UserId"));
            apiCall.enqueue(new Callback<SessionUserModel>() {
                @Override
                public void onResponse(@NonNull Call<SessionUserModel> call, @NonNull Response<SessionUserModel> response) {
                    progressDialog.dismiss();
                    // An unsuccessful HTTP code only closes the progress dialog; no message is
                    // shown.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(HomeActivity.this, LiveActivity.class);
                            // The channel name is set on the configuration from config() before
                            // LiveActivity starts, so that activity can read it.
                            config().setChannelName(room);
                            intent.putExtra("token", token);
                            intent.putExtra("consultantId", consultantId);
                            intent.putExtra("chatOrderId", sessionId);
                            intent.putExtra("consultantName", consultantName);
                            intent.putExtra("consultantImage", consultantImage);
                            // 2: join as audience
                            intent.putExtra("key_client_role", 2);
                            startActivity(intent);
                        } else {
                            Toast.makeText(HomeActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SessionUserModel> call, @NonNull Throwable t) {
                    progressDialog.dismiss();

                }
            });

        } else {
            // An inactive event shows the same non-cancellable dialog layout as coming soon, with
            // a "notified when the session starts" message at text size 16.
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
            dialog.getWindow().setLayout(width, height);
            TextView buttonOk = dialog.findViewById(R.id.buttonOk);
            TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("You will be notified, when session will start.");
            tvMessage.setTextSize(16);
            buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
            buttonOk.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }
}
