/*
 * Process-wide application object. On start it initializes the SDKs and stores itself and the
 * application context in static fields. It loads saved video settings into the shared EngineConfig
 * and StatsManager, then asynchronously requests an app ID to create the RtcEngine. Until that
 * request succeeds, rtcEngine() returns null, so callers must handle a missing engine. Activities
 * report visibility through activityResumed and activityPaused, which isActivityVisible reads.
 * Event handlers registered here go to the single AgoraEventHandler that is handed to the engine.
 */
package com.mirovio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.mirovio.agora.rtc.AgoraEventHandler;
import com.mirovio.agora.rtc.EngineConfig;
import com.mirovio.agora.rtc.EventHandler;
import com.mirovio.agora.stats.StatsManager;
import com.mirovio.agora.utils.FileUtil;
import com.mirovio.agora.utils.PrefManager;
import com.mirovio.api.APIService;
import com.mirovio.broadcastreciever.ConnectivityReceiver;
import com.mirovio.model.AppIDModel;
import com.mirovio.paymentgateway.AppEnvironment;
import com.mirovio.util.AstroKafePreference;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;

import io.agora.rtc.RtcEngine;

import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends Application {

    /**
     * Static and shared by every caller; false until activityResumed runs.
     */
    public static boolean activityVisible; // Variable that will check the
    // current activity state
    private static MyApplication mInstance;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    AppEnvironment appEnvironment;
    private EngineConfig mGlobalConfig = new EngineConfig();
    private AgoraEventHandler mHandler = new AgoraEventHandler();
    /**
     * Null until the app ID response creates the engine; stays null on failure or an empty data
     * list.
     */
    private RtcEngine mRtcEngine;
    private StatsManager mStatsManager = new StatsManager();

    /**
     * Holds the application context rather than an activity, so keeping it static outlives every
     * activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Fresco.initialize(this);
        appEnvironment = AppEnvironment.PRODUCTION;
        sAnalytics = GoogleAnalytics.getInstance(this);
        context = getApplicationContext();
        FacebookSdk.sdkInitialize(getApplicationContext());
        // getInstance() returns null until this assignment has run.
        mInstance = this;
        // Config and stats are loaded synchronously here, before the engine exists.
        initConfig();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService api = retrofit.create(APIService.class);
        // Sends true, 1 and the device's default time zone ID.
        Call<AppIDModel> call = api.getAppId(true, 1, TimeZone.getDefault().getID());
        call.enqueue(new Callback<AppIDModel>() {
            @Override
            public void onResponse(Call<AppIDModel> call, Response<AppIDModel> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        try {

                            // Only the first data entry is used. Its ID is saved under "AppId" and
                            // passed to RtcEngine.create with mHandler. Any exception is caught
                            // and printed, leaving mRtcEngine null.
                            AstroKafePreference.getInstance(context).saveDataString("AppId", response.body().getData().get(0).getAgorId());
                            mRtcEngine = RtcEngine.create(getApplicationContext(), response.body().getData().get(0).getAgorId(), mHandler);
                            mRtcEngine.setLogFile(FileUtil.initializeLogFile(getApplicationContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AppIDModel> call, Throwable t) {

            }
        });
    }

    /**
     * Returns whatever onCreate stored; synchronized does no lazy setup.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static Context getAppContext() {
        return context;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // Writes a static field on ConnectivityReceiver, so each call replaces the previous
        // listener.
        ConnectivityReceiver.ConnectivityReceiverListener = listener;
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    /**
     * Handlers join mHandler, the object given to RtcEngine.create. This lets registration happen
     * before or after the engine exists.
     */
    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Destroys the RtcEngine instance when the application terminates.
        RtcEngine.destroy();
    }

    private void initConfig() {
        SharedPreferences pref = PrefManager.getPreferences(getApplicationContext());
        // Defaults when unset: profile index 2, stats off, all three mirror indices 0. The stats
        // flag drives both the config and StatsManager.
        mGlobalConfig.setVideoDimenIndex(pref.getInt("pref_profile_index", 2));
        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        mStatsManager.enableStats(showStats);
        mGlobalConfig.setMirrorLocalIndex(pref.getInt("pref_mirror_local", 0));
        mGlobalConfig.setMirrorRemoteIndex(pref.getInt("pref_mirror_remote", 0));
        mGlobalConfig.setMirrorEncodeIndex(pref.getInt("pref_mirror_encode", 0));
    }

}
