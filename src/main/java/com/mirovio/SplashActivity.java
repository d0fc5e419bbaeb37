/*
 * Runs the splash screen: it picks a time zone, checks connectivity, then chains asynchronous HTTP
 * calls that decide whether to block on a forced update, which splash image to show, and whether
 * to send the user to LanguageActivity or HomeActivity. onCreate must resolve timeZone before any
 * request, because every later call sends it and the branch after the update check depends on it.
 * When no update is forced, the two Indian time zone IDs go straight to the launch-offer request.
 * Other zones first fetch and store a conversion rate. The launch-offer step then sets the image
 * and runs a language check that schedules the hand-off. The thread field is shared between that
 * step and the lifecycle callbacks, which interrupt it to cancel a pending timed hand-off.
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mirovio.api.APIService;
import com.mirovio.model.ForceUpdateModel;
import com.mirovio.model.LangugaeCheckModel;
import com.mirovio.model.LaunchOfferModel;
import com.mirovio.model.RateConvertModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.IconTextView;
import com.mirovio.util.NetworkUtil;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Splash activity. It keeps view references for the image and the Continue card, plus the thread
 * used for the timed move to the next screen.
 */
public class SplashActivity extends AppCompatActivity {

    private TextView tv_sign_up, tv_astrokafe;
    private TextView tv_destiny;
    private ImageView imageView;
    private CardView cardviewContinue,card_view;
    private SessionManager sessionManager;
    /**
     * Set once in onCreate before any request. It is sent as a request argument and compared
     * against the Indian zone IDs to choose the branch after the update check.
     */
    private String timeZone;
    /**
     * Only the image-shown path stores a Thread here. The Handler delays in the no-image path are
     * not kept, so the lifecycle interrupts below do not affect them.
     */
    private Thread thread;
    private ImageView imgSplash;
    private IconTextView imageOrderHistroy, imageOrderHistroy1;
    /**
     * relativeLayout is shown only when the launch offer returns a non-null image value, which is
     * the path where the Continue card can be tapped.
     */
    private RelativeLayout relativeLayout,relativeLayoutData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);
        sessionManager=new SessionManager(SplashActivity.this);

        // The session's time zone is consulted only when the stored Session_login int equals 1. If
        // that zone is missing, Constant.timeZone is used and saved back, so later launches read
        // the stored value. Logged-out users get Constant.timeZone without anything being saved.
        if (AstroKafePreference.getInstance(SplashActivity.this).getDataInt("Session_login") == 1) {
            if (sessionManager.getTimeZone()!=null){
                timeZone= sessionManager.getTimeZone();
            }else {
                timeZone= Constant.timeZone;
                sessionManager.setTimeZone(timeZone);
            }
        }else {
            timeZone= Constant.timeZone;
        }

        tv_sign_up = findViewById(R.id.tv_sign_up);
        cardviewContinue = findViewById(R.id.cardviewContinue);
        card_view= findViewById(R.id.card_view);
        imageView= findViewById(R.id.imageView);
        imgSplash= findViewById(R.id.imgSplash);
        tv_astrokafe=findViewById(R.id.tv_mirovio);
        relativeLayout= findViewById(R.id.relativeLayout);
        // The title view uses the bold typeface, while the sign-up and tagline views below use the
        // regular one from the same TypefaceGlobal singleton.
        tv_astrokafe.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypefacebold());
        tv_destiny=findViewById(R.id.tv_destiny);
        tv_sign_up.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
        tv_destiny.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());

        // When online, this goes straight into the request chain. When offline, it shows a
        // blocking dialog whose two buttons either retry through initView or close the splash.
        if (NetworkUtil.getConnectivityStatusString(SplashActivity.this)) {
            SplashBannerCheck();
        }
        else {
            final Dialog dialog = new Dialog(SplashActivity.this);
            // Not cancelable, so the back key or an outside tap cannot dismiss it. The user must
            // choose retry or exit.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_dialong_for_internet);

            // Set dialog width and height
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
            // The dialog is sized as a fraction of the screen, and the int cast truncates. For
            // example, a 1080 x 2340 px display gives 810 px wide (1080 * 0.75) and 936 px high
            // (2340 * 0.4).
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            // The view with id buttonChat acts as the retry button. The one with id buttonCall
            // acts as the exit button.
            TextView buttonOkay = dialog.findViewById(R.id.buttonChat);
            buttonOkay.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
            TextView buttonCall =  dialog.findViewById(R.id.buttonCall);
            buttonCall.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
            dialog.show();
            // Dismissing before initView keeps a second offline dialog from stacking on top of
            // this one if the device is still offline.
            buttonOkay.setOnClickListener(view -> {
                dialog.dismiss();
                initView();
            });

            // Exit closes the splash without touching the network.
            buttonCall.setOnClickListener(view -> {
                dialog.dismiss();
                finish();
            });


        }

    }
    /**
     * Packs the token, consultant id (as an int extra), channel name, app id and consultant name
     * under fixed keys and starts VoiceChatViewActivity. The receiving activity must read the same
     * key names and types.
     */
    private void connectToAgora(String channelName, String appId, String authorizationToken, int consultantId, String ConsultantName) {
        Intent intent = new Intent(this, VoiceChatViewActivity.class);
        intent.putExtra("token", authorizationToken);

        intent.putExtra("consultantId", consultantId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("appId", appId);
        intent.putExtra("consultantName",ConsultantName);
        startActivity(intent);
    }

    /**
     * Retry entry point from the offline dialog. Online, it runs the same request chain as
     * onCreate. Offline, it shows the dialog again, and that dialog's retry button calls initView
     * once more. The loop continues one tap at a time until the device is online or the user
     * exits, and each call returns after show(), so the stack does not grow.
     */
    private void initView() {


        if (NetworkUtil.getConnectivityStatusString(SplashActivity.this)) {
            SplashBannerCheck();
        } else {
            final Dialog dialogChatCall = new Dialog(SplashActivity.this);
            dialogChatCall.setCancelable(false);
            dialogChatCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogChatCall.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChatCall.setContentView(R.layout.custom_dialong_for_internet);

            // Set dialog width and height
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);

            dialogChatCall.getWindow().setLayout(dialogWidth, dialogHeight);
            TextView buttonOkay = dialogChatCall.findViewById(R.id.buttonChat);
            buttonOkay.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
            TextView buttonCall =  dialogChatCall.findViewById(R.id.buttonCall);
            buttonCall.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
            dialogChatCall.show();
            buttonOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogChatCall.dismiss();
                    initView();
                }
            });

            buttonCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogChatCall.dismiss();
                    finish();
                }
            });


        }
    }
    /**
     * Starts the request chain: force-update check, then an optional conversion-rate fetch, then
     * the launch offer, then the language check that picks the next screen. Each step runs in the
     * previous step's callback, so a failure at any step stops the chain with a toast, and the
     * splash stays on screen.
     */
    private void SplashBannerCheck() {

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setMessage("Please wait...");
        // This progress dialog covers only the first request. It is dismissed in both of that
        // request's callbacks, and the later requests run without any indicator.
        progressDialog.show();

        // Each request builds a fresh Retrofit instance. Retrofit tries converters in order, so
        // the scalars converter handles plain string and primitive types, and everything else
        // falls through to Gson. The call sends timeZone and a fixed app version string.
        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getForceUpdateApp(timeZone,"1.8.3").enqueue(new Callback<ForceUpdateModel>() {
            @Override
            public void onResponse(Call<ForceUpdateModel> call, Response<ForceUpdateModel> response1) {
                // Dismissed first in both onResponse and onFailure, so the spinner never outlives
                // the first request, whatever the outcome.
                progressDialog.dismiss();
                if (response1.isSuccessful()) {
                    // A true flag leads to a blocking update dialog, and nothing after it runs. A
                    // false flag continues to the time-zone branch.
                    if (response1.body().getData().getForecupdate()) {
                        final Dialog dialog = new Dialog(SplashActivity.this);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.custom_dialog_layout);

                        // Set dialog width and height
                        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
                        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.4);
                        dialog.getWindow().setLayout(dialogWidth, dialogHeight);

                        TextView textView = dialog.findViewById(R.id.tvMessage);
                        // The dialog text comes from the server's description field, not from a
                        // local string.
                        textView.setText(response1.body().getData().getDescription());
                        TextView buttonOkay = dialog.findViewById(R.id.buttonOkay);

                        textView.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());
                        buttonOkay.setTypeface(TypefaceGlobal.getInstance(SplashActivity.this).getTypeface());


                        // Because the dialog is not cancelable and has no other button, the user's
                        // only way past this point is the store link.
                        dialog.show();

                        // Opens the store listing through ACTION_VIEW and then finishes the
                        // splash, so the app cannot be entered from here without updating.
                        buttonOkay.setOnClickListener(view -> {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio")));
                                    overridePendingTransition(0, 0);
                                    finish();
                                    dialog.dismiss();
                                }
                        );
                    }else {

                        // Compared case-insensitively against both the current and the alias ID
                        // for India. These zones skip the conversion-rate call and go directly to
                        // the launch offer.
                        if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {

                            // Sends the stored UserId int together with timeZone and the version
                            // string.
                            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLaunchOffer(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId"),timeZone,"1.8.3").enqueue(new Callback<LaunchOfferModel>() {
                                @Override
                                public void onResponse(Call<LaunchOfferModel> call, Response<LaunchOfferModel> response) {
                                    if (response.isSuccessful()) {
                                        // Only a status of success, in any letter case, continues.
                                        // Any other status ends the chain here with no image
                                        // change, no toast and no navigation.
                                        if (response.body().getStatus().equalsIgnoreCase("success")){
                                            // DisplayText is saved before any image or language
                                            // handling, so it is stored even if a later step
                                            // fails.
                                            AstroKafePreference.getInstance(SplashActivity.this).saveDataString("DisplayText",
                                                    response.body().getData().getDisplayText());
                                            // A null or empty image value loads the bundled splash
                                            // drawable. Anything else is handed to Glide as the
                                            // image source.
                                            if (response.body().getData().getDisplayImage() == null || response.body().getData().getDisplayImage().isEmpty()) {
                                                Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                                            } else {
                                                Glide.with(SplashActivity.this).load(response.body().getData().getDisplayImage()).into(imgSplash);
                                            }
                                            // This test checks only for null, unlike the one
                                            // above. For example, an image value of "" shows the
                                            // bundled drawable but still makes relativeLayout
                                            // visible and takes the Continue-plus-thread path.
                                            if (response.body().getData().getDisplayImage()!= null){
                                                relativeLayout.setVisibility(View.VISIBLE);
                                                // Asks the server for the user's language setting.
                                                // The answer decides whether the next screen is
                                                // LanguageActivity or HomeActivity.
                                                new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLanguageCheck(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId")).enqueue(new Callback<LangugaeCheckModel>() {
                                                    @Override
                                                    public void onResponse(Call<LangugaeCheckModel> call, Response<LangugaeCheckModel> response2) {
                                                        if (response2.isSuccessful()) {
                                                            if (response2.body().getStatus().equalsIgnoreCase("success")) {
                                                                // A tap on Continue navigates at once by the same
                                                                // rule as the timer. Starting the next activity
                                                                // pauses the splash, and onPause interrupts the
                                                                // sleeping thread, so the timer does not fire a
                                                                // second navigation.
                                                                cardviewContinue.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        // An empty languageId routes to LanguageActivity,
                                                                        // and any other value routes to HomeActivity. The
                                                                        // listener reads the captured response2.
                                                                        if (response2.body().getLanguageId().isEmpty()) {
                                                                            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                            startActivity(intent);
                                                                            // Passing 0 for both animations makes the switch to
                                                                            // the next screen instant.
                                                                            overridePendingTransition(0, 0);
                                                                            finish();
                                                                        }else {
                                                                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                            startActivity(intent);
                                                                            overridePendingTransition(0, 0);
                                                                            finish();
                                                                        }
                                                                    }
                                                                });

                                                                if (response2.body().getLanguageId().isEmpty()) {
                                                                    // A background thread sleeps 3000 ms and then
                                                                    // navigates. It is stored in the field so the
                                                                    // lifecycle callbacks can interrupt it. An interrupt
                                                                    // during the sleep lands in the catch block, which
                                                                    // skips the navigation.
                                                                    thread = new Thread(() -> {
                                                                        try {
                                                                            Thread.sleep(3000);
                                                                            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                            startActivity(intent);
                                                                            overridePendingTransition(0, 0);
                                                                            finish();
                                                                        } catch (InterruptedException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    });
                                                                    thread.start();
                                                                } else {
                                                                    thread = new Thread(() -> {
                                                                        try {
                                                                            Thread.sleep(3000);
                                                                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                            startActivity(intent);
                                                                            overridePendingTransition(0, 0);
                                                                            finish();
                                                                        } catch (InterruptedException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    });
                                                                    thread.start();
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<LangugaeCheckModel> call, Throwable t) {
                                                        // The splash stays up with only a toast. There is no
                                                        // retry, so the user stays on this screen.
                                                        Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }else {
                                                // With no image value, the layout that holds
                                                // Continue is hidden, so the only way forward is the
                                                // timed move below.
                                                relativeLayout.setVisibility(View.GONE);
                                                new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLanguageCheck(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId")).enqueue(new Callback<LangugaeCheckModel>() {
                                                    @Override
                                                    public void onResponse(Call<LangugaeCheckModel> call, Response<LangugaeCheckModel> response) {
                                                        if (response.isSuccessful()) {
                                                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                if (response.body().getLanguageId().isEmpty()) {
                                                                    // Retrofit on Android delivers callbacks on the main
                                                                    // thread, so this Handler posts to the main looper.
                                                                    // After 3000 ms it navigates by the languageId rule,
                                                                    // and no lifecycle callback cancels it.
                                                                    new Handler().postDelayed(() -> {

                                                                        Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                        startActivity(intent);
                                                                        overridePendingTransition(0, 0);
                                                                        finish();
                                                                    }, 3000);
                                                                }else {
                                                                    new Handler().postDelayed(() -> {

                                                                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                        startActivity(intent);
                                                                        overridePendingTransition(0, 0);
                                                                        finish();
                                                                    }, 3000);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<LangugaeCheckModel> call, Throwable t) {
                                                        Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // A non-successful HTTP status falls back to the bundled
                                        // image and shows a toast. Nothing further is requested.
                                        Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                                        Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<LaunchOfferModel> call, Throwable t) {
                                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }else {
                            // Every zone other than the two Indian IDs fetches a conversion rate
                            // before the launch offer.
                            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getConvertRate().enqueue(new Callback<RateConvertModel>() {
                                @Override
                                public void onResponse(Call<RateConvertModel> call, Response<RateConvertModel> response) {
                                    // On a non-successful HTTP status, this returns early, so
                                    // neither the rate is stored nor the launch offer requested.
                                    if (!response.isSuccessful()) {
                                        Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The rate is stored as text under ForienRate through
                                    // String.valueOf before the status check, so it is saved even
                                    // when the status is not success.
                                    AstroKafePreference.getInstance(SplashActivity.this).saveDataString("ForienRate", String.valueOf(response.body().getData().getConversion_rate()));
                                    // Only a success status moves on to the launch offer. Any
                                    // other status ends the chain silently.
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        // The same launch-offer request and handling as the India
                                        // branch, with identical preference keys and image rules.
                                        new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLaunchOffer(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId"),timeZone,"1.8.3").enqueue(new Callback<LaunchOfferModel>() {
                                            @Override
                                            public void onResponse(Call<LaunchOfferModel> call, Response<LaunchOfferModel> response) {
                                                if (response.isSuccessful()) {
                                                    if (response.body().getStatus().equalsIgnoreCase("success")){
                                                        AstroKafePreference.getInstance(SplashActivity.this).saveDataString("DisplayText",
                                                                response.body().getData().getDisplayText());
                                                        // Null or empty falls back to the bundled drawable,
                                                        // and any other value is loaded by Glide, as in the
                                                        // India branch.
                                                        if (response.body().getData().getDisplayImage() == null || response.body().getData().getDisplayImage().isEmpty()) {

                                                            Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                                                        } else {
                                                            Glide.with(SplashActivity.this).load(response.body().getData().getDisplayImage()).into(imgSplash);
                                                        }
                                                        // Again, this checks only for null, so an empty
                                                        // image value still shows the Continue layout.
                                                        if (response.body().getData().getDisplayImage()!= null){
                                                            relativeLayout.setVisibility(View.VISIBLE);
                                                            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLanguageCheck(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId")).enqueue(new Callback<LangugaeCheckModel>() {
                                                                @Override
                                                                public void onResponse(Call<LangugaeCheckModel> call, Response<LangugaeCheckModel> response) {
                                                                    if (response.isSuccessful()) {
                                                                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                            // This Continue listener follows the same
                                                                            // immediate-navigation rule as the India branch.
                                                                            cardviewContinue.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    // Here, response is the language-check parameter,
                                                                                    // which shadows the outer launch-offer response. The
                                                                                    // tap therefore reads the languageId from the
                                                                                    // language check.
                                                                                    if (response.body().getLanguageId().isEmpty()) {
                                                                                        Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                                        startActivity(intent);
                                                                                        overridePendingTransition(0, 0);
                                                                                        finish();
                                                                                    }else {
                                                                                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                                        startActivity(intent);
                                                                                        overridePendingTransition(0, 0);
                                                                                        finish();
                                                                                    }
                                                                                }
                                                                            });

                                                                            if (response.body().getLanguageId().isEmpty()) {
                                                                                // The timed hand-off runs on a thread kept in the
                                                                                // field, so onPause, onStop or onDestroy can
                                                                                // interrupt its sleep and skip the navigation.
                                                                                thread = new Thread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        try {
                                                                                            Thread.sleep(3000);
                                                                                            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                                            startActivity(intent);
                                                                                            overridePendingTransition(0, 0);
                                                                                            finish();
                                                                                        } catch (InterruptedException e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }
                                                                                });
                                                                                thread.start();
                                                                            }else {
                                                                                // This is the HomeActivity counterpart of the thread
                                                                                // above, with the same 3000 ms sleep and the same
                                                                                // interrupt behaviour.
                                                                                thread = new Thread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        try {
                                                                                            Thread.sleep(3000);
                                                                                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                                            startActivity(intent);
                                                                                            overridePendingTransition(0, 0);
                                                                                            finish();
                                                                                        } catch (InterruptedException e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }
                                                                                });
                                                                                thread.start();
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Call<LangugaeCheckModel> call, Throwable t) {
                                                                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }else {
                                                            // No image value hides the Continue layout, and the
                                                            // move to the next screen depends only on the
                                                            // Handler delay.
                                                            relativeLayout.setVisibility(View.GONE);
                                                            new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class).getLanguageCheck(AstroKafePreference.getInstance(SplashActivity.this).getDataInt("UserId")).enqueue(new Callback<LangugaeCheckModel>() {
                                                                @Override
                                                                public void onResponse(Call<LangugaeCheckModel> call, Response<LangugaeCheckModel> response) {
                                                                    if (response.isSuccessful()) {
                                                                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                            if (response.body().getLanguageId().isEmpty()) {
                                                                                // Posted to the main looper and not stored, so it
                                                                                // fires after 3000 ms even if the activity has been
                                                                                // paused.
                                                                                new Handler().postDelayed(() -> {

                                                                                    Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                                                                                    startActivity(intent);
                                                                                    overridePendingTransition(0, 0);
                                                                                    finish();
                                                                                }, 3000);
                                                                            }else {
                                                                                // The HomeActivity counterpart of the delay above,
                                                                                // written as an anonymous Runnable but behaving the
                                                                                // same way.
                                                                                new Handler().postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                                        startActivity(intent);
                                                                                        overridePendingTransition(0, 0);
                                                                                        finish();
                                                                                    }
                                                                                }, 3000);
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Call<LangugaeCheckModel> call, Throwable t) {
                                                                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    }
                                                }else {
                                                    // A non-successful HTTP status for the launch offer
                                                    // falls back to the bundled image and shows a toast,
                                                    // and the chain stops here.
                                                    Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                                                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<LaunchOfferModel> call, Throwable t) {
                                                // A transport failure on the launch offer shows only
                                                // a toast. The stored rate remains in preferences.
                                                Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(Call<RateConvertModel> call, Throwable t) {
                                    // A transport failure on the rate request stops the chain
                                    // before the launch offer.
                                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                } else {
                    // A non-successful HTTP status on the update check shows the bundled image and
                    // a toast. No later request runs, and the user stays on the splash.
                    Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                    Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<ForceUpdateModel> call, Throwable t) {
                // The spinner must be cleared here too, because this callback replaces onResponse
                // on network errors.
                progressDialog.dismiss();
                // Concatenating with the empty string turns a null message into the text "null"
                // instead of passing null to the logger.
                Log.i("UrlData", "" + t.getMessage());
                Glide.with(SplashActivity.this).load(R.drawable.splash).into(imgSplash);
                Toast.makeText(SplashActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Interrupting the stored thread cancels a pending timed hand-off when the splash leaves the
     * foreground, including when Continue has already started the next screen. Interrupting a
     * thread that has already finished has no effect.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (thread != null)
            thread.interrupt();
    }

    /**
     * Repeats the interrupt as the activity is destroyed. Repeated interrupts on the same thread
     * are harmless.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null)
            thread.interrupt();

    }

    /**
     * Also interrupts when the splash is no longer visible, covering the case where onPause ran
     * before the thread was created.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (thread != null)
            thread.interrupt();
    }
}
