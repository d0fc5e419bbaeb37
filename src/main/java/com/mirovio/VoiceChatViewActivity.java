/*
 * Runs a one-to-one voice call. Once the microphone permission is granted, it joins the given
 * channel on the application's shared RTC engine, or on an engine it creates itself from the
 * passed app id. It counts call seconds from the moment the join succeeds. The call ends in one of
 * two ways, and the ending flag lets only the first run: the user's hang-up (endCall) reports the
 * counted seconds to the server and finishes after the reply, while the remote side going offline
 * or a TOKEN_END broadcast (callEnded) just leaves and finishes. onDestroy unhooks the receiver
 * and handlers, and destroys the engine only when this screen created it.
 */
package com.mirovio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovio.agora.rtc.AgoraEventHandler;
import com.mirovio.agora.rtc.EventHandler;
import com.mirovio.api.APIService;
import com.mirovio.model.VOIPModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

import io.agora.rtc.RtcEngine;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The in-app voice call with an astrologer, after the user accepted it on CallingPopUpActivity.
 * Extras: "channelName" (the room to join), "token" (its access token), "appId" and
 * "consultantName".
 */
public class VoiceChatViewActivity extends AppCompatActivity implements EventHandler {

    /**
     * 1 << 4 equals 16; onRequestPermissionsResult compares against this value to pick out the
     * answer to the microphone request made in onCreate.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;

    private TextView contact_name_call, tvStatus, tvTimer, tvEndCall;
    private String token, channelName, appId;

    /**
     * Either the application's shared engine or, when that is null, one this screen creates in
     * startCall; onDestroy tells the two apart by whether mOwnHandler is set.
     */
    private RtcEngine mRtcEngine;
    // Set only when this screen had to create the engine itself.
    private AgoraEventHandler mOwnHandler;
    /**
     * joined becomes true as soon as joinChannel is issued, before the join succeeds, so
     * leaveChannel asks the engine to leave only after a join was started. ending makes endCall
     * and callEnded run only once between them, whichever comes first.
     */
    private boolean joined = false, ending = false;

    /**
     * Seconds counted since the join succeeded. endCall sends this value as the call length, so a
     * call ended before connecting reports 0.
     */
    private int callSeconds = 0;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Adds one second, redraws the timer and reposts itself one second later on the main looper;
     * leaveChannel stops the chain by removing it.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            callSeconds++;
            showTimer();
            timerHandler.postDelayed(this, 1000);
        }
    };

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat_view);

        token = getIntent().getStringExtra("token");
        channelName = getIntent().getStringExtra("channelName");
        appId = getIntent().getStringExtra("appId");

        initView();

        // The server ends the call (TOKEN_END push) when the astrologer's time is over.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this push type ends the call; other broadcasts on the same action are
                // ignored, and a null extra simply fails the check.
                if ("TOKEN_END".equalsIgnoreCase(intent.getStringExtra("voipCallCheckType"))) {
                    callEnded();
                }
            }
        };
        // Registered before the call starts, so a server-side end that arrives while the
        // permission prompt is open is still handled; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("REQUEST_ACCEPT"));

        // With permission already granted the call starts at once; otherwise startCall waits for
        // the answer in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            startCall();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, PERMISSION_REQ_CODE);
        }
    }

    private void initView() {
        contact_name_call = findViewById(R.id.contact_name_call);
        tvStatus = findViewById(R.id.tvStatus);
        tvTimer = findViewById(R.id.tvTimer);
        tvEndCall = findViewById(R.id.tvEndCall);

        if (getIntent().getStringExtra("consultantName") != null) {
            contact_name_call.setText(getIntent().getStringExtra("consultantName"));
        } else {
            contact_name_call.setText("MiroVio");
        }
        contact_name_call.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvStatus.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvTimer.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        tvEndCall.setOnClickListener(view -> endCall());
    }

    private void startCall() {
        MyApplication application = (MyApplication) getApplication();
        // This screen joins the application's handlers even when it goes on to create its own
        // engine below.
        application.registerEventHandler(this);
        mRtcEngine = application.rtcEngine();
        if (mRtcEngine == null) {
            // The application has not created the engine (its app id request has not answered),
            // so it is created here with the app id that came with the call.
            try {
                mOwnHandler = new AgoraEventHandler();
                // The private handler gets this screen as its handler, and its being non-null
                // later tells onDestroy that the engine belongs to this screen.
                mOwnHandler.addHandler(this);
                mRtcEngine = RtcEngine.create(getApplicationContext(), appId, mOwnHandler);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
                // A failed engine still goes through endCall, so the server hears of a call
                // lasting 0 seconds before the screen closes.
                endCall();
                return;
            }
        }

        // A voice call: communication profile, no video.
        mRtcEngine.setChannelProfile(0);
        mRtcEngine.disableVideo();
        // An empty or null token is passed as null, and uid 0 leaves the choice of user id to the
        // engine.
        mRtcEngine.joinChannel(TextUtils.isEmpty(token) ? null : token, channelName, "", 0);
        joined = true;
    }

    private void showTimer() {
        // Minutes and seconds with two digits each: 125 seconds gives 02:05. Minutes keep growing
        // past 59 rather than rolling over into hours.
        tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", callSeconds / 60, callSeconds % 60));
    }

    /**
     * Runs from endCall, callEnded and onDestroy, possibly more than once. The timer is always
     * stopped, but the engine is asked to leave only while joined.
     */
    private void leaveChannel() {
        timerHandler.removeCallbacks(timerTick);
        if (joined && mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        joined = false;
    }

    /**
     * The user hangs up: leave the room and tell the server how long the call lasted.
     */
    private void endCall() {
        // A second hang-up, or a hang-up after callEnded, returns here, so the end is reported
        // only once.
        if (ending) {
            return;
        }
        ending = true;
        // Leaving first stops the timer, so the callSeconds sent below matches the time last
        // shown.
        leaveChannel();
        tvStatus.setText("Call ended");

        final ProgressDialog progressDialog = new ProgressDialog(VoiceChatViewActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService api = retrofit.create(APIService.class);
        // Sends the user id stored in preferences and the counted seconds; the reply body is never
        // read.
        Call<VOIPModel> call = api.SubmitVoipEndCall(AstroKafePreference.getInstance(VoiceChatViewActivity.this).getDataInt("UserId"), callSeconds, null, "USER");
        call.enqueue(new Callback<VOIPModel>() {
            @Override
            public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                progressDialog.dismiss();
                // The screen closes on either outcome, so a failed report only leaves a log line.
                finish();
            }

            @Override
            public void onFailure(Call<VOIPModel> call, Throwable t) {
                progressDialog.dismiss();
                Log.i("UrlUserData", "" + t.getMessage());
                finish();
            }
        });
    }

    /**
     * The other side ended the call (the astrologer left, or the server closed it).
     */
    private void callEnded() {
        if (ending) {
            return;
        }
        ending = true;
        // Unlike endCall, this path sends no duration to the server.
        leaveChannel();
        Toast.makeText(this, "Call ended", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        runOnUiThread(() -> {
            // A join that succeeds after the user hung up must not restart the timer that
            // leaveChannel stopped.
            if (ending) {
                return;
            }
            tvStatus.setText("Connected");
            // Removing first keeps a repeated join callback from starting a second chain, which
            // would count two seconds per second.
            timerHandler.removeCallbacks(timerTick);
            timerHandler.postDelayed(timerTick, 1000);
        });
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Any remote user going offline ends the call, whatever the reason code.
        runOnUiThread(this::callEnded);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_CODE) {
            // An empty result array, as when the request is interrupted, counts as a refusal and
            // ends the call through endCall.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCall();
            } else {
                Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show();
                endCall();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during the call; the end button hangs up.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        ((MyApplication) getApplication()).removeEventHandler(this);
        if (mOwnHandler != null) {
            mOwnHandler.removeHandler(this);
        }
        leaveChannel();
        // The shared engine is left alone; only an engine this screen created is destroyed and its
        // reference cleared.
        if (mOwnHandler != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }
}
