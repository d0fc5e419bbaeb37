/*
 * Runs a waiting screen for a user queued for a consultant session. On create it fetches the
 * user's wait-list token over Retrofit and starts a countdown from the token's remaining-time
 * estimate. While the screen is resumed, it polls the same endpoint every two seconds to refresh
 * the consultant card and to switch the screen according to the token's chat status. Three
 * CountDownTimer fields share the timer text view and the timeRemaining field, and each timer
 * cancels another on its ticks so the newest one takes over. A local broadcast receiver, active
 * between onStart and onStop, either hands off to the calling popup or extends the countdown, and
 * every outcome is stored through the AstroKafePreference singleton before the screen moves to
 * ChatActivity or finishes.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.mirovio.api.APIService;
import com.mirovio.model.AcceptByUser;
import com.mirovio.model.ConsultantIdForChatID;
import com.mirovio.model.WaitListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.codetail.widget.RevealFrameLayout;

import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FreeSessionActivity extends AppCompatActivity {
    //Declare variable
    private CircleImageView imgAstrologer;
    /**
     * Text views looked up in onCreate and initView. tvTimer shows the m:ss countdown and, once a
     * timer finishes, is relabelled with an outcome and given a click listener, so it also acts as
     * the screen's action button.
     */
    private TextView tvMinutes,tvAstrologerName,tvWating,tvWaitTime,tvWaitList,tvAstrologerEstimateTime,tvToolbarTitle,tvTimer,tvSessionOffer,tvLooking,tvToolbarAmount;
    private RelativeLayout relativeLayoutTimer,rl_toolbarAmount;
    private RevealFrameLayout revealFrameLayout;
    /**
     * countDownTimer counts the wait-list estimate and countDownTimer1 counts a wait extended by
     * minutes from a broadcast. countDownTimer2 is a one-second timer that applies a final
     * outcome. All three are cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer,countDownTimer2,countDownTimer1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById lookup below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_free_session);
        //Allocate memory or Castting  variable
        tvTimer=(TextView)findViewById(R.id.tvTimer);
        tvLooking=(TextView)findViewById(R.id.tvLooking);
        tvToolbarTitle=(TextView)findViewById(R.id.tvToolbarTitle);
        rl_toolbarAmount=(RelativeLayout)findViewById(R.id.rl_toolbarAmount);
        tvToolbarAmount=(TextView)findViewById(R.id.tvToolbarAmount);
        //set style for Title
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(FreeSessionActivity.this).getTypeface());
        // The amount area of the shared toolbar is hidden on this screen.
        rl_toolbarAmount.setVisibility(View.GONE);
        tvToolbarAmount.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //for display back button at toolbar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // set title for toolbar
        tvToolbarTitle.setText(AstroKafePreference.getInstance(FreeSessionActivity.this).getDataString("TimerScreenTitle"));
        // implement back button at toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView must run before CallWaitlistApi and waitlistpopup, because their callbacks and
        // the timers they start write into the views it looks up. Right after it, Type is saved as
        // chatPerMin_status, which makes the onResume poll match its first branch.
        initView();

        //for checking notification popup
        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("Type","chatPerMin_status");

        // call api
        CallWaitlistApi();
        // set broadcast
        receiver = new BroadcastReceiver() {
            //On Receive Method
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any NullPointerException raised while handling is swallowed, so a malformed
                // broadcast leaves the screen unchanged.
                try {
                    // The literal is the receiver of equalsIgnoreCase, so a missing voipCallCheck
                    // extra yields false instead of throwing. A VOIP call copies room id, room
                    // name, end time and consultant name both into the popup intent and into
                    // preferences, then leaves this screen.
                    if ("INAPP_VOIPCALL".equalsIgnoreCase(intent.getStringExtra("voipCallCheck"))) {
                        Intent intent1 = new Intent(FreeSessionActivity.this, CallingPopUpActivity.class);
                        //for passing id for  VOIP service
                        intent1.putExtra("roomId",intent.getStringExtra("roomId"));
                        intent1.putExtra("roomName",intent.getStringExtra("roomName"));
                        // getIntExtra falls back to 0 when the broadcast carries no endTime, and
                        // that 0 is also what gets saved below.
                        intent1.putExtra("endTime",intent.getIntExtra("endTime",0));
                        intent1.putExtra("consultantName",intent.getStringExtra("consultantName"));
                        //save id and data to sharedpreferance
                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("consultantName",intent.getStringExtra("consultantName"));
                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("roomId",intent.getStringExtra("roomId"));
                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("endTime",intent.getIntExtra("endTime",0));
                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("roomName",intent.getStringExtra("roomName"));
                        //go to next activity
                        startActivity(intent1);
                        // Finishing removes the waiting screen from the back stack, so its timers
                        // and poll stop once it is destroyed.
                        finish();
                    }else if(!"TOKEN_END".equalsIgnoreCase(intent.getStringExtra("voipCallCheckType"))) {
                        try {
                            //get data from intent
                            if (intent.getStringExtra("callCheck") != null) {
                                // A callCheck extra is only stored. The onResume poll reads it,
                                // and waitlistpopup reads it when the token list comes back empty,
                                // where feedback selects the Congratulation outcome.
                                callCheck = intent.getStringExtra("callCheck");
                            } else {
                                String TimerNotification = intent.getStringExtra("timerNotification");
                                // timer holds minutes to add to the time still left. For example,
                                // timer 2 with 30 s remaining restarts the countdown at 30000 +
                                // 120000 = 150000 ms. A missing extra gives 0 and restarts with
                                // only the remaining time.
                                timer = intent.getIntExtra("timer", 0);
                                CallTimerResume(timer, TimerNotification);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (NullPointerException ignored){
                }
            }
        };
        //for check session
        waitlistpopup();
    }
    //Declare variable
    private static final String TAG = "FreeSessionActivity";
    /**
     * Field declarations shared by the callbacks below; they live on the main thread only, since
     * every callback here runs there.
     */
    URL serverURL;
    BroadcastReceiver receiver;
    Runnable runnable;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so the polling runnable runs on the UI thread and may touch views. delay is the 2000
     * ms poll interval.
     */
    Handler handler = new Handler();
    int delay = 2000;
    /**
     * Last callCheck extra received by the broadcast receiver; null until one arrives.
     */
    String callCheck=null;
    /**
     * Minutes from the last timer broadcast; kept only as the receiver's scratch value.
     */
    int timer=0;
    /**
     * Last millisUntilFinished reported by whichever countdown ticked most recently.
     * CallTimerResume adds the extra minutes on top of it, so an extension continues from where
     * the wait stood.
     */
    private long timeRemaining=0;
    //Resume timer with the added minutes
    private void CallTimerResume(int longTime,String sub_title){
        // The minutes are multiplied as an int before being widened and added, so values above
        // about 35791 minutes wrap around. For example, 0 ms remaining and longTime 5 gives 300000
        // ms.
        long timeCountInMilliSeconds=timeRemaining+ longTime *60000;
        // Ticks once per second until the extended time runs out, using the broadcast subtitle as
        // the waiting message.
        countDownTimer1=new CountDownTimer(timeCountInMilliSeconds,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick cancels countDownTimer if it exists, otherwise countDownTimer2.
                // Because of the else, countDownTimer2 is only cancelled here while countDownTimer
                // is null.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                }else if (countDownTimer2!=null){
                    countDownTimer2.cancel();
                }
                // Shows whole minutes, then the seconds within the current minute padded to two
                // digits. For example, 150000 ms gives 2 minutes and 150 - 120 = 30 seconds, shown
                // as 2:30.
                tvTimer.setText(""+ String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                tvLooking.setVisibility(View.VISIBLE);
                tvLooking.setText(sub_title);
                // Keeps the latest remaining time so a further broadcast can extend from this
                // point.
                timeRemaining=millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // When time runs out, the timer text becomes a Try Again button that only closes
                // the screen, and the wait details are hidden.
                tvTimer.setText("Try Again!");
                tvTimer.setOnClickListener(v -> finish());
                tvTimer.setTextSize(16);
                tvMinutes.setVisibility(View.GONE);
                tvWating.setVisibility(View.GONE);
                tvWaitTime.setVisibility(View.GONE);
                tvLooking.setVisibility(View.VISIBLE);
                tvLooking.setGravity(Gravity.CENTER);
                tvLooking.setText("Our Astrologer are currently busy/offline. Please wait or try again");
            }
        };
        countDownTimer1.start();
    }
    //Call set for permission
    private void requestPermissions() {
        // Below API 23 permissions are granted at install time, so nothing is requested at
        // runtime.
        if (Build.VERSION.SDK_INT < 23) {
            // Configure permissions automatically
            onPermissionsGranted();
        } else {
            // Only permissions still missing are requested; if all are granted, the granted path
            // runs directly.
            String[] permissions = getMissingPermissions();
            if (permissions.length != 0) {
                // Request permissions at runtime
                requestPermissions(permissions,PERMISSION_REQUEST);
            } else {
                onPermissionsGranted();
            }
        }
    }

    //Call permission granted method
    private void onPermissionsGranted() {
        boolean isViewIntent = Intent.ACTION_VIEW.equals(this.getIntent().getAction());
      }
    /**
     * Request code sent with the runtime permission request.
     */
    private static final int PERMISSION_REQUEST = 2;
    /**
     * Returns the permissions declared for this package that are not yet granted. It returns an
     * empty array below API 23, when the package info cannot be read, or when the package declares
     * no permissions.
     */
    private String[] getMissingPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return new String[0];
        }
        PackageInfo info;
        try {
            // GET_PERMISSIONS is needed, or the requested permission arrays are not filled in.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Failed to retrieve permissions.");
            return new String[0];
        }

        String[] requestedPermissions = info.requestedPermissions;
        if (requestedPermissions == null) {
            Log.w(TAG, "No requested permissions.");
            return new String[0];
        }

        ArrayList<String> missingPermissions = new ArrayList<>();
        for (int i = 0; i < requestedPermissions.length; i++) {
            // requestedPermissionsFlags is indexed in parallel with requestedPermissions. A clear
            // GRANTED bit marks that permission as missing.
            if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                missingPermissions.add(requestedPermissions[i]);
            }
        }
        Log.d(TAG, "Missing permissions: " + missingPermissions);

        // The list is copied into an array of exactly its size for the request API.
        return missingPermissions.toArray(new String[missingPermissions.size()]);
    }


    //Call API For Waitlist Token
   private void CallWaitlistApi(){
       // Shows a progress dialog while the user's wait-list is fetched. Both callbacks dismiss it,
       // so it never stays open after the request ends.
       final ProgressDialog progressDialog = new ProgressDialog(FreeSessionActivity.this);
       progressDialog.setMessage("Please wait...");
       progressDialog.show();
       // A fresh Retrofit client is built for each call. The scalars converter is added first so
       // String responses are read as raw text, and Gson then handles the model types.
       Retrofit retrofit = new Retrofit.Builder().
               baseUrl("http://203.0.113.10:8082/mirovio/").
               addConverterFactory(ScalarsConverterFactory.create()).
               addConverterFactory(GsonConverterFactory.create()).build();
       APIService apiService = retrofit.create(APIService.class);
       // The wait-list is requested for the user id stored in preferences as an int.
       Call<WaitListModel> Api =apiService.postWaitList(AstroKafePreference.getInstance(FreeSessionActivity.this).getDataInt("UserId"));
       Api.enqueue(new Callback<WaitListModel>() {
           @Override
           public void onResponse(Call<WaitListModel> call, Response<WaitListModel> response) {
               progressDialog.dismiss();
               // Only a successful HTTP response with status success and at least one token starts
               // the countdown, and only the first token is used. Any other response leaves the
               // screen without a timer until the poll acts.
               if (response.isSuccessful()){
                   // The first token's remaining-time estimate is passed to CallTimerStart, which
                   // treats it as seconds.
                   if (response.body().getStatus().equalsIgnoreCase("success") && !response.body().getData().getToken().isEmpty()){
                       //Call Timer Method
                       CallTimerStart(response.body().getData().getToken().get(0).getTimeRemainingEstimate());
                   }
               }
           }

           @Override
           public void onFailure(Call<WaitListModel> call, Throwable t) {
               progressDialog.dismiss();
               // A network or parsing failure only shows a toast; no retry happens here.
               Toast.makeText(FreeSessionActivity.this,"Something went wrong, please try again",Toast.LENGTH_SHORT).show();
           }
       });
   }

    /**
     * Unregistering in onStop pairs with registering in onStart, so the receiver only reacts while
     * the screen is visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //stop Calling broadcast method
        LocalBroadcastManager.getInstance(FreeSessionActivity.this).unregisterReceiver(receiver);
    }

    @Override
    protected void onStart() {
        // Listens only for the REQUEST_ACCEPT action on the app-local broadcast bus.
        super.onStart();
        //start broadcast for VOIP Call
        LocalBroadcastManager.getInstance(FreeSessionActivity.this).registerReceiver(receiver,new IntentFilter("REQUEST_ACCEPT"));
    }

    //Start Timer method
    private void CallTimerStart(long millis) {
        // The parameter is treated as seconds and multiplied by 1000. For example, an estimate of
        // 300 becomes 300000 ms, and the first tick shows about 5:00.
        long timeCountInSecond= millis *1000;
        countDownTimer = new CountDownTimer(timeCountInSecond, 1000) {
            //Tick Method
            public void onTick(long millisUntilFinished) {
                // Each tick cancels countDownTimer1 if it exists, otherwise countDownTimer2, so
                // this timer stops an extension or outcome timer that is still running.
                if (countDownTimer1!=null){
                    countDownTimer1.cancel();
                }else if (countDownTimer2!=null){
                    countDownTimer2.cancel();
                }
                // Same m:ss formatting as in CallTimerResume. For example, 61000 ms shows 1:01.
                tvTimer.setText("" + String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                tvLooking.setVisibility(View.VISIBLE);
                // While this first countdown runs, the waiting message is fixed instead of coming
                // from a broadcast.
                tvLooking.setText("Please wait, until your Astrologer Accepts the Chat/Call.");
                // The remaining time is recorded so a later timer broadcast extends from here.
                timeRemaining=millisUntilFinished;
            }
            //Finish Method
            @Override
            public void onFinish() {
                // On expiry the screen switches to the busy/offline outcome, and tvTimer becomes a
                // button that closes the screen.
                tvTimer.setText("Try Again!");
                tvTimer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                tvTimer.setTextSize(16);
                tvWating.setVisibility(View.GONE);
                tvMinutes.setVisibility(View.GONE);
                tvWaitTime.setVisibility(View.GONE);
                tvLooking.setVisibility(View.VISIBLE);
                tvLooking.setGravity(Gravity.CENTER);
                tvLooking.setText("Our Astrologer are currently busy/offline. Please wait or try again");
            }
        };
        countDownTimer.start();
    }

    //Method For Kill timer and option
    private void CallTimerKill(String subTitle,int ConsultantId,int ChatOrderId,int token) {
        // A one-second timer: its tick cancels a running countdown and its finish applies the
        // outcome chosen by subTitle. ChatOrderId feeds the startChat branch, and token is the
        // queue id sent by the end-queue calls.
        countDownTimer2 = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Cancels countDownTimer1 if it exists, otherwise countDownTimer. When both exist,
                // countDownTimer is left running by this tick.
                if (countDownTimer1!=null){
                    countDownTimer1.cancel();
                }else if (countDownTimer!=null){
                    countDownTimer.cancel();
                }
            }
            public void onFinish() {
                // AstrologerOfflineData is stored as 1 for every outcome, before the branch is
                // chosen.
                AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("AstrologerOfflineData",1);
                // subTitle is matched case-insensitively. An empty or unknown value falls to the
                // last else, which only offers Try Again to close the screen.
                if (subTitle.equalsIgnoreCase("Congratulation")){
                    tvWating.setText("Your call order has been completed successfullly");
                    tvTimer.setText("Congratulation!");
                    tvTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    tvLooking.setVisibility(View.GONE);
                    tvLooking.setVisibility(View.VISIBLE);
                    tvLooking.setGravity(Gravity.CENTER);
                    tvMinutes.setVisibility(View.GONE);
                    tvWaitTime.setVisibility(View.GONE);
                    tvTimer.setTextSize(16);
                    tvLooking.setText("You have successfullly completed your session");
                }else if (subTitle.equalsIgnoreCase("startChat")){
                    // startChat turns tvTimer into a button that sends the user's acceptance for
                    // ChatOrderId and then opens ChatActivity.
                    tvTimer.setText("Start chat");
                    tvTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ProgressDialog progressDialog = new ProgressDialog(FreeSessionActivity.this);
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            Retrofit retrofit = new Retrofit.Builder().
                                    baseUrl("http://203.0.113.10:8082/mirovio/").
                                    addConverterFactory(ScalarsConverterFactory.create()).
                                    addConverterFactory(GsonConverterFactory.create()).build();
                            APIService apiService = retrofit.create(APIService.class);
                            // The chat order id captured when this outcome was scheduled is sent
                            // as the accept-by-user request.
                            Call<AcceptByUser> Api =apiService.postAcceptByUser(ChatOrderId);
                            Api.enqueue(new Callback<AcceptByUser>() {
                                @Override
                                public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> response) {
                                    progressDialog.dismiss();
                                    // A response without a body, such as an HTTP error, only
                                    // dismisses the dialog and leaves the button in place.
                                    if (response.body() == null) return;
                                    // A fail status whose reason is INPROGRESS is treated the same
                                    // as success. Any other fail reason is shown as a toast.
                                    if (response.body().getStatus().equalsIgnoreCase("fail")){
                                        if (response.body().getReason().equalsIgnoreCase("INPROGRESS")){
                                            // The order id and the CheckChat and CheckNotification
                                            // flags are stored as the screen moves to
                                            // ChatActivity, and overridePendingTransition(0, 0)
                                            // suppresses the transition animation.
                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId",ChatOrderId);
                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckChat",2);
                                            startActivity(new Intent(FreeSessionActivity.this,ChatActivity.class));
                                            overridePendingTransition(0,0);
                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckNotification",2);
                                            finish();
                                        }else {
                                            Toast.makeText(FreeSessionActivity.this,""+response.body().getReason(),Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId",ChatOrderId);
                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckChat",2);
                                        startActivity(new Intent(FreeSessionActivity.this,ChatActivity.class));
                                        overridePendingTransition(0,0);
                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckNotification",2);
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                    // A failed request only dismisses the dialog; the user can tap
                                    // again.
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    });
                    tvTimer.setTextSize(16);
                    tvWating.setText("Your chat request has been accepted by Astrologer");
                    tvMinutes.setVisibility(View.GONE);
                    tvWaitTime.setVisibility(View.GONE);
                    tvLooking.setGravity(Gravity.CENTER);
                    tvLooking.setText("(Click on start chat to proceed the chat)");
                }else if (subTitle.equalsIgnoreCase("cancelled")){
                    // api call
                    tvTimer.setText("Notify Me!");
                    // Notify Me sends the end-queue request for the token id. Retrofit calls
                    // onResponse for any HTTP reply, error codes included, so any reply hides the
                    // card, clears AstrologerOffline and closes the screen.
                    tvTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Retrofit retrofit = new Retrofit.Builder().
                                    baseUrl("http://203.0.113.10:8082/mirovio/").
                                    addConverterFactory(ScalarsConverterFactory.create()).
                                    addConverterFactory(GsonConverterFactory.create()).build();
                            APIService apiService = retrofit.create(APIService.class);
                            Call<String> Api =apiService.postEndQueue(token);
                            Api.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    revealFrameLayout.setVisibility(View.GONE);
                                    // AstrologerOffline is reset so the onResume poll no longer
                                    // matches its offline branch.
                                    AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("AstrologerOffline",null);
                                    AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("AstrologerOfflineData",1);
                                    finish();
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    // Only a network failure keeps the screen open, with a toast.
                                    Toast.makeText(FreeSessionActivity.this,"Something went wrong, please try again",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                    tvTimer.setTextSize(16);
                    tvWating.setText("Astrologer went offline please click on notify me to know the next availablity of Astrologer");
                    tvMinutes.setVisibility(View.GONE);
                    tvWaitTime.setVisibility(View.GONE);
                    tvLooking.setGravity(Gravity.CENTER);
                    tvLooking.setText("(You will be notified immediately, when astrologer will come online)");
                }else if (subTitle.equalsIgnoreCase("isConsultantOffline")){
                    // When the consultant is offline, Try Again runs the same end-queue request as
                    // Notify Me. Here a failure is ignored without any message.
                    tvWating.setText("Our Astrologer are currently busy/offline.");
                    tvTimer.setText("Try Again!");
                    tvTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Retrofit retrofit = new Retrofit.Builder().
                                    baseUrl("http://203.0.113.10:8082/mirovio/").
                                    addConverterFactory(ScalarsConverterFactory.create()).
                                    addConverterFactory(GsonConverterFactory.create()).build();
                            APIService apiService = retrofit.create(APIService.class);
                            Call<String> Api =apiService.postEndQueue(token);
                            Api.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    revealFrameLayout.setVisibility(View.GONE);
                                    // Logs the request URL for each reply.
                                    Log.i("UrlDataAstrologer",""+response.raw().request().url());
                                    AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("AstrologerOffline",null);
                                    AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("AstrologerOfflineData",1);
                                    finish();
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                }
                            });

                        }
                    });
                    tvTimer.setTextSize(16);
                    tvMinutes.setVisibility(View.GONE);
                    tvWaitTime.setVisibility(View.GONE);
                    tvLooking.setVisibility(View.VISIBLE);
                    tvLooking.setGravity(Gravity.CENTER);
                    tvLooking.setText("(Click on try again to start your session)");


                }else {
                    // Default outcome, used when the wait-list empties without feedback or after a
                    // timeout. Its button only closes the screen.
                    tvWating.setText("Our Astrologer are currently busy/offline.");
                    tvTimer.setText("Try Again!");
                    tvTimer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    tvTimer.setTextSize(16);
                    tvMinutes.setVisibility(View.GONE);
                    tvWaitTime.setVisibility(View.GONE);
                    tvLooking.setVisibility(View.VISIBLE);
                    tvLooking.setGravity(Gravity.CENTER);
                    tvLooking.setText("(Click on try again to start your session)");
                }
            }
        };

        // Starting the timer triggers the tick, which cancels the running countdown, and after one
        // second the outcome above is applied.
        countDownTimer2.start();
    }

    //initialise variable
    private void initView() {
        // Looks up the views used by the timers and the wait-list card; onCreate looks up the
        // toolbar views.
        relativeLayoutTimer = (RelativeLayout) findViewById(R.id.relativeLayoutTimer);
        tvAstrologerEstimateTime = (TextView) findViewById(R.id.tvAstrologerEstimateTime);
        tvWaitTime = (TextView) findViewById(R.id.tvWaitTime);
        tvMinutes = (TextView) findViewById(R.id.tvMinutes);
        tvWating = (TextView) findViewById(R.id.tvWating);
        tvWaitList = (TextView) findViewById(R.id.tvWaitList);
        tvSessionOffer = (TextView) findViewById(R.id.tvSessionOffer);
        revealFrameLayout = (RevealFrameLayout) findViewById(R.id.revealFrameLayout);
        imgAstrologer = (CircleImageView) findViewById(R.id.imgAstrologer);
        tvAstrologerName=(TextView)findViewById(R.id.tvAstrologerName);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Schedules a self-repeating poll. Each run first queues the next run after delay and then
        // checks the preference flags. The runnable is kept in the field so onPause and onDestroy
        // can remove it.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                handler.postDelayed(runnable, delay);
                // Any of four conditions triggers a refresh, checked in order: Type
                // chatPerMin_status, Type update_token, AstrologerOffline offline, then a stored
                // callCheck of feedback. Because onCreate sets Type to chatPerMin_status, the
                // first branch matches on every run while that value stands, giving one wait-list
                // request every 2 s.
                if (AstroKafePreference.getInstance(FreeSessionActivity.this).getDataString("Type").equalsIgnoreCase("chatPerMin_status")){
                    waitlistpopup();
                }else if (AstroKafePreference.getInstance(FreeSessionActivity.this).getDataString("Type").equalsIgnoreCase("update_token")){
                    waitlistpopup();
                }else if (AstroKafePreference.getInstance(FreeSessionActivity.this).getDataString("AstrologerOffline").equalsIgnoreCase("offline")){
                    waitlistpopup();
                }else if (callCheck!=null &&callCheck.equalsIgnoreCase("feedback")){
                    waitlistpopup();
                }
            }
        }, delay);
    }

    /**
     * Guards the empty-token outcome. It turns false the first time the wait-list comes back
     * empty, so later polls do not run CallTimerKill again.
     */
    Boolean checkApi=true;
    //Call session for checking API's
    private void waitlistpopup(){
        // Does nothing unless Session_login is 1. The flag is checked again inside the response,
        // so a value changed during the request still hides the card.
        if (AstroKafePreference.getInstance(FreeSessionActivity.this).getDataInt("Session_login")==1) {
            // Each poll builds its own Retrofit client with the same converters as
            // CallWaitlistApi.
            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl("http://203.0.113.10:8082/mirovio/").
                    addConverterFactory(ScalarsConverterFactory.create()).
                    addConverterFactory(GsonConverterFactory.create()).build();
            APIService apiService = retrofit.create(APIService.class);
            Call<WaitListModel> Api = apiService.postWaitList(AstroKafePreference.getInstance(FreeSessionActivity.this).getDataInt("UserId"));
            Api.enqueue(new Callback<WaitListModel>() {
                @Override
                public void onResponse(Call<WaitListModel> call, Response<WaitListModel> response1) {
                    Log.i("BroadCast",""+response1.raw().request().url());
                    // A reply without a body is ignored, as is a failure; the next poll simply
                    // tries again.
                    if (response1.body() == null) return;
                    // A non-empty token list fills the consultant card from the first token only.
                    // An empty list means no pending wait and leads to the one-time final outcome
                    // below.
                    if (response1.body().getData().getToken().size() > 0) {
                        if (AstroKafePreference.getInstance(FreeSessionActivity.this).getDataInt("Session_login") == 1) {
                            revealFrameLayout.setVisibility(View.VISIBLE);
                            tvAstrologerName.setText(response1.body().getData().getToken().get(0).getConsultantName());
                            tvWaitList.setText(response1.body().getData().getToken().get(0).getDisplayStatus());
                            // Glide loads the consultant picture into the circular image using the
                            // application context.
                            Glide.with(getApplicationContext()).load(response1.body().getData().getToken().get(0).getConsultantPic()).into(imgAstrologer);
                            // The duration estimate is divided by 60 for display. For example, 900
                            // is shown as Max Duration: 15 minute.
                            tvAstrologerEstimateTime.setText(String.valueOf("Max Duration: " +response1.body().getData().getToken().get(0).getDurationEstimate()/60+" minute"));
                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("AstrologerId", response1.body().getData().getToken().get(0).getConsultantId());
                            // condition to check consultant is offline
                            if (response1.body().getData().getToken().get(0).getConsultantOffline()){
                                // An offline consultant hides the card and applies the offline
                                // outcome with the token id for the end-queue call. The status
                                // checks below still run for the same response.
                                revealFrameLayout.setVisibility(View.GONE);
                                CallTimerKill("isConsultantOffline", 0, 0, response1.body().getData().getToken().get(0).getId());
                            }
                            // condition to check status
                            if (response1.body().getData().getToken().get(0).getChatStatus()!=null){
                                // ASK and any unrecognised status leave the button label as it is.
                                // The three known statuses relabel tvSessionOffer and enable it.
                                if (!response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ASK")) {
                                    if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                        tvSessionOffer.setText("Chat Now");
                                        tvSessionOffer.setEnabled(true);
                                    } else if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {
                                        tvSessionOffer.setText("Start Chat");
                                        tvSessionOffer.setEnabled(true);
                                    } else if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("CANCELLED")) {
                                        tvSessionOffer.setText("Notify Me");
                                        tvSessionOffer.setEnabled(true);
                                    }

                                }
                                // Click handlers are attached by status. A NullPointerException
                                // here is swallowed, so an incomplete token leaves the previous
                                // handler in place.
                                try {
                                    // INPROGRESS: Chat Now asks the server for the order id that
                                    // links this consultant and user, then opens ChatActivity.
                                    if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("INPROGRESS")) {
                                        tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final ProgressDialog progressDialog = new ProgressDialog(FreeSessionActivity.this);
                                                progressDialog.setMessage("Please wait...");
                                                progressDialog.show();
                                                Retrofit retrofit = new Retrofit.Builder().
                                                        baseUrl("http://203.0.113.10:8082/mirovio/").
                                                        addConverterFactory(ScalarsConverterFactory.create()).
                                                        addConverterFactory(GsonConverterFactory.create()).build();
                                                APIService apiService = retrofit.create(APIService.class);
                                                // The consultant id comes from the response captured
                                                // by this poll, not from the AstrologerId
                                                // preference.
                                                Call<ConsultantIdForChatID> Api = apiService.postconsultantIdForChatID(response1.body().getData().getToken().get(0).getConsultantId(),
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).getDataInt("UserId"));
                                                Api.enqueue(new Callback<ConsultantIdForChatID>() {
                                                    @Override
                                                    public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> response) {
                                                        progressDialog.dismiss();
                                                        if (response.body() == null) return;
                                                        // The order id comes from this lookup's reply, not
                                                        // from the token.
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                        startActivity(new Intent(FreeSessionActivity.this, ChatActivity.class));
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckChat", 2);
                                                        overridePendingTransition(0, 0);
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckNotification", 2);
                                                        // Only this path also stores
                                                        // CheckCallFromAstrologerOrNot as 2.
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                        // A failed lookup only dismisses the dialog.
                                                        progressDialog.dismiss();
                                                    }
                                                });

                                            }
                                        });
                                    } else if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("ACCEPTED_BY_CONSULTANT")) {


                                        //Call Timer For Set Data According to a condition
                                        CallTimerKill("startChat", response1.body().getData().getToken().get(0).getConsultantId(), response1.body().getData().getToken().get(0).getChatOrderId(), 0);
                                        // For ACCEPTED_BY_CONSULTANT, the CallTimerKill startChat
                                        // call above has already switched tvTimer to Start chat,
                                        // and this gives tvSessionOffer the same accept flow.
                                        // Because the poll repeats, every reply with this status
                                        // starts another one-second CallTimerKill and replaces
                                        // these listeners.
                                        tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final ProgressDialog progressDialog = new ProgressDialog(FreeSessionActivity.this);
                                                progressDialog.setMessage("Please wait...");
                                                progressDialog.show();
                                                // The chat order id is stored before the request is
                                                // sent, and stored again on success.
                                                AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId", response1.body().getData().getToken().get(0).getChatOrderId());
                                                Retrofit retrofit = new Retrofit.Builder().
                                                        baseUrl("http://203.0.113.10:8082/mirovio/").
                                                        addConverterFactory(ScalarsConverterFactory.create()).
                                                        addConverterFactory(GsonConverterFactory.create()).build();
                                                APIService apiService = retrofit.create(APIService.class);
                                                Call<AcceptByUser> Api = apiService.postAcceptByUser(response1.body().getData().getToken().get(0).getChatOrderId());
                                                Api.enqueue(new Callback<AcceptByUser>() {
                                                    @Override
                                                    public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> response) {
                                                        Log.i("UrlDataAstrologer", "" + response.raw().request().url());
                                                        progressDialog.dismiss();
                                                        // As in the tvTimer path, a fail status with reason
                                                        // INPROGRESS opens the chat just as success does.
                                                        if (response.body().getStatus().equalsIgnoreCase("fail")) {
                                                            if (response.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId", response1.body().getData().getToken().get(0).getChatOrderId());
                                                                AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckChat", 2);
                                                                startActivity(new Intent(FreeSessionActivity.this, ChatActivity.class));
                                                                overridePendingTransition(0, 0);
                                                                AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckNotification", 2);
                                                                finish();
                                                            } else {
                                                                Toast.makeText(FreeSessionActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("ChatOrderId", response1.body().getData().getToken().get(0).getChatOrderId());
                                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckChat", 2);
                                                            startActivity(new Intent(FreeSessionActivity.this, ChatActivity.class));
                                                            overridePendingTransition(0, 0);
                                                            AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("CheckNotification", 2);
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                            }
                                        });

                                    } else if (response1.body().getData().getToken().get(0).getChatStatus().equalsIgnoreCase("CANCELLED")) {

                                        //Call Timer For Set Data According to a condition
                                        CallTimerKill("cancelled", 0, 0, response1.body().getData().getToken().get(0).getId());
                                        // For CANCELLED, tvSessionOffer runs the same end-queue
                                        // request as the Notify Me button, using the token id from
                                        // this response.
                                        tvSessionOffer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // api call
                                                Retrofit retrofit = new Retrofit.Builder().
                                                        baseUrl("http://203.0.113.10:8082/mirovio/").
                                                        addConverterFactory(ScalarsConverterFactory.create()).
                                                        addConverterFactory(GsonConverterFactory.create()).build();
                                                APIService apiService = retrofit.create(APIService.class);
                                                // The token's queue id, not its chat order id,
                                                // identifies the entry to end.
                                                Call<String> Api = apiService.postEndQueue(response1.body().getData().getToken().get(0).getId());
                                                Api.enqueue(new Callback<String>() {
                                                    @Override
                                                    public void onResponse(Call<String> call, Response<String> response) {
                                                        revealFrameLayout.setVisibility(View.GONE);
                                                        Log.i("UrlDataAstrologer", "" + response.raw().request().url());
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataString("AstrologerOffline", null);
                                                        AstroKafePreference.getInstance(FreeSessionActivity.this).saveDataInt("AstrologerOfflineData", 1);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<String> call, Throwable t) {
                                                    }
                                                });

                                            }
                                        });
                                    }
                                } catch (NullPointerException ignored) {
                                }
                            }
                        }else {
                            // Session_login changed while the request was in flight, so the card
                            // is hidden and no status is applied.
                            revealFrameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // condition for show and hide feedback
                        if(checkApi) {
                            // This runs for an empty list, the first time only. The card is hidden
                            // and the outcome is Congratulation when callCheck is feedback;
                            // otherwise it is the default busy/offline outcome with an empty
                            // subtitle.
                            if (callCheck!=null) {
                                if (callCheck.equalsIgnoreCase("feedback")) {
                                    revealFrameLayout.setVisibility(View.GONE);
                                    // Clearing the guard before scheduling keeps later empty polls
                                    // from restarting the outcome timer.
                                    checkApi = false;
                                    CallTimerKill("Congratulation", 0, 0, 0);

                                } else {
                                    revealFrameLayout.setVisibility(View.GONE);
                                    checkApi = false;
                                    CallTimerKill("", 0, 0, 0);
                                }
                            }else {
                                revealFrameLayout.setVisibility(View.GONE);
                                checkApi = false;
                                CallTimerKill("", 0, 0, 0);

                            }
                        }
                    }
                }

                // Poll failures are ignored; the repeating runnable retries after the next delay.
                @Override
                public void onFailure(Call<WaitListModel> call, Throwable t) {

                }
            });

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onPause() {
        // Pausing stops the poll, and onResume posts a fresh runnable. The tracking SDK is paused
        // alongside.
        super.onPause();
        //Adform tracking.
        AdformTrackingSdk.onPause();
        handler.removeCallbacks(runnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll and cancels all three timers, so no callback touches the views
        // after destruction.
        handler.removeCallbacks(runnable);
        if (countDownTimer!=null) countDownTimer.cancel();
        if (countDownTimer1!=null) countDownTimer1.cancel();
        if (countDownTimer2!=null) countDownTimer2.cancel();
    }
}
