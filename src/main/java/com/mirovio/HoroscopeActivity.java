/*
 * Builds the free daily horoscope screen. onCreate enqueues the home-data request, creates an
 * empty list, binds the views and then starts the horoscope request. Both Retrofit calls run
 * asynchronously, and on Android their callbacks are posted to the main thread. They therefore
 * cannot run until onCreate returns, which leaves init enough time to bind every view the
 * callbacks touch. The home response fills a horizontal list of signs. The horoscope response
 * fills the text fields for the sign saved under "myhoroscope", with a progress dialog covering
 * the wait.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovio.adapter.UpdateAstroKafeFreeServicesAdapter;
import com.mirovio.adapter.UpdateHoroscopeAdapterList;
import com.mirovio.adapter.UpdateLiveListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.HoroscopeListModel;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.AstroKafePreference;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HoroscopeActivity extends AppCompatActivity implements Horo{

    private RelativeLayout relativeLayoutHoroscope,rl_talk_astrologer,rl_chat_astrologer;
    private ImageView iv_Sign_horoscope,iv_talk_astrologer,iv_chat_astrologer;

    private RecyclerView recycler_horoscope,rvAstrologerMedia, rvFreeService, rvLiveList, rv_astrokafe_blog;
    private List<HoroscopeListModel.AstrologerHoroScopedata> horoscopeList;
    private UpdateHoroscopeAdapterList horoscopeListAdapter;
    private TextView tv_daily_horoscope,textView_profession,textView_luck,textView_emotions,textView_health,textView_travel,textView_love,tv_daily_horoscope_list;

    private TextView tvNoData;

    /**
     * Never assigned in this class, so the home request always receives its default value of null.
     */
    private String timeZone;

    private Timer timer;
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList> astrologerList_arraylist;

    private TextView tvToolbarTitle;
    private ViewPager viewPager,viewPagerShop;

    private DotsIndicator dotsIndicator,dots_indicator_shop;

    private ProgressBar progressBar;
    private UpdateAstroKafeFreeServicesAdapter updateAstroKafeFreeServicesAdapter;
    private UpdateLiveListAdapter updateLiveListAdapter;

    private CardView card_viewChat,card_viewCall;


    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> horoscopeModelData_arraylist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        // Calling this before init is safe only because the response is delivered on the main
        // thread after onCreate has finished.
        TotalServiceMainServiceBlogHoroAstrologerListMediaApi();
        // Only creates an empty list; onResponse replaces it with a new one anyway.
        Checknet();
        init();

        horoscope();
    }

    private void Checknet() {
        horoscopeModelData_arraylist = new ArrayList<>();

    }

    private void TotalServiceMainServiceBlogHoroAstrologerListMediaApi(){
        // Sets 30-second connect, read and write limits for this call only; horoscope() builds its
        // Retrofit without a custom client, so it uses the library's default timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit tries converter factories in the order they were added: the scalars converter
        // handles plain strings and primitives, and Gson handles the model classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        final APIService apiService = retrofit.create(APIService.class);
        Call<ServiceBlogAstroHoroMediaBanListModel> method = apiService.getDataForHome(0,10,false,1,timeZone);
        method.enqueue((new Callback<ServiceBlogAstroHoroMediaBanListModel>() {
            @Override
            public void onResponse(Call<ServiceBlogAstroHoroMediaBanListModel> call, Response<ServiceBlogAstroHoroMediaBanListModel> response) {
                Log.i("UrlData", "" + response.raw().request().url());
                // A new list is created on each response, so the adapter built below always starts
                // from an empty list.
                horoscopeModelData_arraylist = new ArrayList<>();
                // Retrofit returns a null body for non-2xx responses, among other cases; the
                // no-data label is then shown and nothing else changes.
                if (response.body() == null) {
                    tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                    // An empty dailyHoroscope list leaves recycler_horoscope without a layout
                    // manager or adapter, so nothing is drawn there.
                    if (response.body().getData().getDailyHoroscope().size() > 0) {

                        horoscopeListAdapter = new UpdateHoroscopeAdapterList(HoroscopeActivity.this, horoscopeModelData_arraylist);
                        // Copies only pic, name, rangeDate and redirectUrl from each response item
                        // into a new model object, in the order the server sent them.
                        for (int i = 0; i < response.body().getData().getDailyHoroscope().size(); i++) {
                            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope horoscopeModelData = new ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope();
                            horoscopeModelData.setPic(response.body().getData().getDailyHoroscope().get(i).getPic());
                            horoscopeModelData.setName(response.body().getData().getDailyHoroscope().get(i).getName());
                            horoscopeModelData.setRangeDate(response.body().getData().getDailyHoroscope().get(i).getRangeDate());
                            horoscopeModelData.setRedirectUrl(response.body().getData().getDailyHoroscope().get(i).getRedirectUrl());
                            Log.d("dsfdasf", "" + response.body().getData().getDailyHoroscope().get(i).getName());
                            horoscopeModelData_arraylist.add(horoscopeModelData);
                            horoscopeListAdapter.notifyDataSetChanged();
                        }
                        // Horizontal orientation, not reversed, so the signs scroll sideways from
                        // left to right.
                        recycler_horoscope.setLayoutManager(new LinearLayoutManager(HoroscopeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        recycler_horoscope.setAdapter(horoscopeListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceBlogAstroHoroMediaBanListModel> call, Throwable t) {
                // Network failures and conversion errors end up here and only reveal the no-data
                // label.
                tvNoData.setVisibility(View.VISIBLE);
            }

        }));
    }

    /**
     * Binds the views that both response callbacks write to, then sets up the toolbar and the two
     * astrologer rows.
     */
    private void init() {
        relativeLayoutHoroscope = findViewById(R.id.relativeLayoutHoroscope);
        iv_Sign_horoscope = findViewById(R.id.iv_Sign_horoscope);
        recycler_horoscope = findViewById(R.id.recycler_horoscope);
        rvFreeService = findViewById(R.id.rvFreeService);
        iv_chat_astrologer = findViewById(R.id.iv_chat_astrologer);
        rl_talk_astrologer= findViewById(R.id.rl_talk_astrologer);
        rl_chat_astrologer = findViewById(R.id.rl_chat_astrologer);
        iv_talk_astrologer = findViewById(R.id.iv_talk_astrologer);
        textView_luck = findViewById(R.id.textView_luck);
        textView_profession = findViewById(R.id.textView_profession);
        textView_emotions = findViewById(R.id.textView_emotions);
        tv_daily_horoscope_list = findViewById(R.id.tv_daily_horoscope_list);
        textView_health = findViewById(R.id.textView_health);
        dotsIndicator = findViewById(R.id.dots_indicator);
        textView_travel = findViewById(R.id.textView_travel);
        textView_love = findViewById(R.id.textView_love);
        viewPager = findViewById(R.id.viewPager);
        tv_daily_horoscope = findViewById(R.id.tv_daily_horoscope);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);
        rvFreeService = findViewById(R.id.rvFreeService);
        tvNoData = findViewById(R.id.tvNoData);
        rvLiveList = findViewById(R.id.rvLiveList);
        rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Free Daily Horoscope");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches start HomeActivity and finish this screen without animation, so
                // back navigation does the same whatever "CheckCallFromAstrologerOrNot" holds.
                int checkCallFromAstrologer = AstroKafePreference.getInstance(HoroscopeActivity.this).getDataInt("CheckCallFromAstrologerOrNot");
                if(checkCallFromAstrologer==1){
                    Intent intent = new Intent(HoroscopeActivity.this, HomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }else{
                    Intent intent = new Intent(HoroscopeActivity.this, HomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }

            }
        });

        rl_chat_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same ids as FAQActivity (4 for chat, 3 for talk) but skips the login
                // check and finishes this screen after starting CategoryListActivity.
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataInt("ServiceCategoryId", 4);
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataInt("ServiceId", 4);
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataString("ServiceTitleName", "Chat with Astrologer");
                Intent intent = new Intent(HoroscopeActivity.this, CategoryListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        rl_talk_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataInt("ServiceCategoryId", 3);
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataInt("ServiceId", 3);
                AstroKafePreference.getInstance(HoroscopeActivity.this).saveDataString("ServiceTitleName", "Talk to Astrologer");
                Intent intent = new Intent(HoroscopeActivity.this, CategoryListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void horoscope() {
        // The dialog stays up until one of the two callbacks dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(HoroscopeActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);

        // The first argument is today's date in the device's default time zone, formatted as
        // dd-MM-yyyy; Locale.US keeps the digits ASCII whatever the device language. The second
        // argument is the sign string saved under "myhoroscope".
        Call<HoroscopeListModel> method = apiService.getHoroscopeListDetails(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date()), AstroKafePreference.getInstance(HoroscopeActivity.this).getDataString("myhoroscope"));
        method.enqueue(new Callback<HoroscopeListModel>() {
            @Override
            public void onResponse(Call<HoroscopeListModel> call, Response<HoroscopeListModel> response) {
                // The dialog is dismissed before the null check, so it closes even when there is
                // no body.
                progressDialog.dismiss();
                if (response.body() == null) {
                    return;
                }
                Log.d("ajsjh", "" + response.body().getStatus());
                if (Objects.requireNonNull(response.body().getStatus().equalsIgnoreCase("success"))) {
                        progressDialog.dismiss();
                        // Five of the text fields and the heading are filled; textView_love and
                        // tv_daily_horoscope are not set here.
                        textView_profession.setText(response.body().getData().getProfession());
                        textView_luck.setText(response.body().getData().getLuck());
                        textView_emotions.setText(response.body().getData().getEmotions());
                        textView_health.setText(response.body().getData().getHealth());
                        textView_travel.setText(response.body().getData().getTravel());
                        // The heading is built from the sign the server returns, not from the
                        // stored preference value.
                        tv_daily_horoscope_list.setText("Today " + response.body().getData().getSign() + " Horoscope");

                }
            }

            @Override
            public void onFailure(Call<HoroscopeListModel> call, Throwable t) {
                // On failure the dialog is closed and the text fields keep whatever the layout
                // gave them.
                progressDialog.dismiss();
            }
        });


    }
}
