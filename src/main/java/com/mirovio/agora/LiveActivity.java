/*
 * Shows an astrologer's live session to the user. onCreate records the session in static fields
 * and sets the audience role before joining the channel. The first remote video the engine decodes
 * fills the container, and the chat list grows from the user's own messages and from pushes. A
 * requested in-session call starts only when its push arrives: the engine switches to broadcaster
 * for a counted-down number of seconds, and endLiveCall switches it back and tells the server.
 * Static methods let the push service and the gift sheet act through sScreen, sSessionId and
 * sConsultantId, which onCreate sets; onDestroy clears only sScreen.
 */
package com.mirovio.agora;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.LiveRecyclerListItemClickListener;
import com.mirovio.MyApplication;
import com.mirovio.R;
import com.mirovio.agora.adapters.LiveAdapter;
import com.mirovio.agora.models.LiveModel;
import com.mirovio.api.APIService;
import com.mirovio.bottomSheet.DannCustomDialog;
import com.mirovio.model.EndChat;
import com.mirovio.model.SendChatMessage;
import com.mirovio.model.SessionUserModel;
import com.mirovio.model.TransferDataTwoActivityModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * An astrologer's live session, watched as audience. Extras: "token" (the channel's access token;
 * the channel name is already in config()), "consultantId", "chatOrderId" (the live session id),
 * "consultantName", "consultantImage" and "key_client_role" (2 = audience).
 * The user can write in the session's chat, send a gift and ask for a call with the astrologer
 * inside the session. Leaving tells the server.
 */
public class LiveActivity extends RtcBaseActivity implements LiveRecyclerListItemClickListener {

    private static final String TAG = "LiveActivity";

    // The session on screen. Static, because the gift sheet sends its gift through a fresh
    // LiveActivity and the push service reaches the screen through static methods.
    private static int sSessionId;
    /**
     * Like sSessionId, it is 0 when the extra is missing, and it is sent with every chat, call and
     * gift request.
     */
    private static int sConsultantId;
    // The open live screen, null when there is none.
    private static LiveActivity sScreen;

    private FrameLayout liveVideoContainer;
    private TextView tvWait, tvAstrologerName, tvCounter, tvTimer, tvSend, tvLiveCall, tvGift, tvEndLiveCall;
    private LinearLayout llLiveCallBar, llLiveBottomBar;
    private EditText etTypeMessageHere;
    private RecyclerView recyclerView;
    private LiveAdapter liveAdapter;
    /**
     * The adapter's backing list; addMessage appends to it and notifies the single inserted row.
     */
    private List<LiveModel.LiveModelData> liveModelDataList;

    // The uid whose video is shown, 0 when none.
    private int remoteUid;
    // The call with the astrologer inside the session, 0 when there is none.
    private int callId;
    /**
     * Counts down the in-session call; it is non-null only while a call runs.
     */
    private CountDownTimer callTimer;
    /**
     * Set by the first leaveLiveSession, so pressing back and the close icon do not send two leave
     * requests.
     */
    private boolean leaving;

    public LiveActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // Overwrites the statics of any earlier live screen, so push handlers compare against the
        // session opened last.
        sSessionId = getIntent().getIntExtra("chatOrderId", 0);
        sConsultantId = getIntent().getIntExtra("consultantId", 0);
        sScreen = this;

        initView();

        // Client role: 1 = broadcaster, 2 = audience (watches and is not heard).
        rtcEngine().setClientRole(getIntent().getIntExtra("key_client_role", 2));
        joinChannel(getIntent().getStringExtra("token"));
    }

    private void initView() {
        liveVideoContainer = findViewById(R.id.liveVideoContainer);
        tvWait = findViewById(R.id.tvWait);
        tvAstrologerName = findViewById(R.id.tvAstrologerName);
        tvCounter = findViewById(R.id.tvCounter);
        CircleImageView imgAstrologer = findViewById(R.id.imgAstrologer);
        ImageView imgCancel = findViewById(R.id.imgCancel);
        llLiveCallBar = findViewById(R.id.llLiveCallBar);
        tvTimer = findViewById(R.id.tvTimer);
        tvEndLiveCall = findViewById(R.id.tvEndLiveCall);
        recyclerView = findViewById(R.id.recyclerView);
        etTypeMessageHere = findViewById(R.id.etTypeMessageHere);
        tvSend = findViewById(R.id.tvSend);
        tvLiveCall = findViewById(R.id.tvLiveCall);
        tvGift = findViewById(R.id.tvGift);
        llLiveBottomBar = findViewById(R.id.llLiveBottomBar);

        tvAstrologerName.setText(getIntent().getStringExtra("consultantName"));
        tvAstrologerName.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvWait.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvSend.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvLiveCall.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvGift.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        String consultantImage = getIntent().getStringExtra("consultantImage");
        // Picasso is asked only for a non-empty link; otherwise the layout's default image stays.
        if (!TextUtils.isEmpty(consultantImage)) {
            Picasso.get().load(consultantImage).into(imgAstrologer);
        }

        liveModelDataList = new ArrayList<>();
        liveAdapter = new LiveAdapter(this, liveModelDataList);
        liveAdapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // New rows stack from the bottom, the way a chat fills up.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(liveAdapter);

        imgCancel.setOnClickListener(view -> leaveLiveSession());
        tvSend.setOnClickListener(view -> sendMessage());
        // The bottom bar stays hidden while the gift sheet is open; the sheet reports its closing
        // through TransferDataTwoActivityModel.
        TransferDataTwoActivityModel.getInstance().setListener(() -> llLiveBottomBar.setVisibility(View.VISIBLE));
        tvGift.setOnClickListener(view -> {
            // Hidden before the sheet opens; the listener set above shows the bar again when the
            // sheet closes.
            llLiveBottomBar.setVisibility(View.GONE);
            new DannCustomDialog().show(getSupportFragmentManager(), "DannCustomDialog");
        });
        tvLiveCall.setOnClickListener(view -> requestLiveCall());
        tvEndLiveCall.setOnClickListener(view -> endLiveCall());
    }

    private int userId() {
        return AstroKafePreference.getInstance(this).getDataInt("UserId");
    }

    /**
     * Runs on the UI thread, from a click or from a push posted to the main looper. Example: with
     * 3 messages, the new one lands at index 3, and only that row is inserted and scrolled to.
     */
    private void addMessage(String userName, String userImage, String message) {
        LiveModel.LiveModelData liveModelData = new LiveModel.LiveModelData();
        liveModelData.setUserName(userName);
        liveModelData.setUserImage(userImage);
        liveModelData.setMessage(message);
        liveModelDataList.add(liveModelData);
        int newMsgPosition = liveModelDataList.size() - 1;
        liveAdapter.notifyItemInserted(newMsgPosition);
        recyclerView.scrollToPosition(newMsgPosition);
    }

    private void sendMessage() {
        String message = etTypeMessageHere.getText().toString().trim();
        // Text that is blank after trimming is ignored, so whitespace-only sends do nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Shown locally before the request with the stored user name and no picture, so it stays
        // on screen even if sending fails; failures are only logged.
        addMessage(AstroKafePreference.getInstance(this).getDataString("UserName"), null, message);
        etTypeMessageHere.setText("");

        APIService api = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        api.postSendChatMessageUser(sSessionId, userId(), sConsultantId, message, false, "text").enqueue(new Callback<SendChatMessage>() {
            @Override
            public void onResponse(Call<SendChatMessage> call, Response<SendChatMessage> response) {
                Log.i(TAG, "" + response.raw().request().url());
            }

            @Override
            public void onFailure(Call<SendChatMessage> call, Throwable t) {
                Log.i(TAG, "" + t.getMessage());
            }
        });
    }

    /**
     * Asks for a call with the astrologer inside the session. The astrologer takes it later; the
     * push "live_call_order_user" then starts it (RecevedMethodLiveCallSupport).
     */
    private void requestLiveCall() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> body = new HashMap<>();
        // All values go into the body as strings.
        body.put("sessionId", String.valueOf(sSessionId));
        body.put("userId", String.valueOf(userId()));
        body.put("consultantId", String.valueOf(sConsultantId));
        APIService api = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        api.liveAudioCall(body).enqueue(new Callback<EndChat>() {
            @Override
            public void onResponse(Call<EndChat> call, Response<EndChat> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The status is compared ignoring case; any other status shows the server's
                    // reason text.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toast.makeText(LiveActivity.this, "Your call request has been sent. The astrologer will call you in the session.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(LiveActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LiveActivity.this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EndChat> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LiveActivity.this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The astrologer took the user's call: the user speaks in the session (broadcaster, voice
     * only) for at most durationInSec.
     */
    private void startLiveCall(int newCallId, int durationInSec) {
        // A second start push while a call runs is ignored, so a duplicate push does not restart
        // the countdown.
        if (callId != 0) {
            return;
        }
        callId = newCallId;
        // Role 1 makes the user heard in the channel, and local video stays muted, so only voice
        // goes out.
        rtcEngine().setClientRole(1);
        rtcEngine().muteLocalVideoStream(true);
        llLiveCallBar.setVisibility(View.VISIBLE);
        tvLiveCall.setVisibility(View.GONE);
        // Multiplying by 1000L does the math in long, so large durations cannot overflow int.
        // Example tick: 75400 ms left gives 75 s, shown as 01:15.
        callTimer = new CountDownTimer(durationInSec * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the call ends through the same path as the end button.
                endLiveCall();
            }
        }.start();
    }

    private void endLiveCall() {
        // Called from the button, the timer and leaveLiveSession; with no call running it does
        // nothing.
        if (callId == 0) {
            return;
        }
        int endedCallId = callId;
        // Cleared before the request, so a repeat call returns early; the saved id still goes to
        // the server.
        callId = 0;
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        // Back to audience role 2, so the user is no longer heard.
        rtcEngine().setClientRole(2);
        llLiveCallBar.setVisibility(View.GONE);
        tvLiveCall.setVisibility(View.VISIBLE);

        APIService api = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        api.endAudioLiveCall(sSessionId, userId(), endedCallId).enqueue(new Callback<EndChat>() {
            @Override
            public void onResponse(Call<EndChat> call, Response<EndChat> response) {
                Log.i(TAG, "" + response.raw().request().url());
            }

            @Override
            public void onFailure(Call<EndChat> call, Throwable t) {
                Log.i(TAG, "" + t.getMessage());
            }
        });
    }

    private void leaveLiveSession() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Any running call is ended and reported before the leave request.
        endLiveCall();

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        APIService api = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        api.getUserLeaveLiveSession(sSessionId, userId()).enqueue(new Callback<SessionUserModel>() {
            @Override
            public void onResponse(Call<SessionUserModel> call, Response<SessionUserModel> response) {
                // The screen finishes whether the leave request succeeds or fails.
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call<SessionUserModel> call, Throwable t) {
                progressDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Sends a gift to the astrologer of the session on screen. The gift sheet calls this on a
     * fresh LiveActivity, so it uses only the static session and the application context.
     */
    public void clickListenserLive(View view, int giftId) {
        // The application context is used because this instance was never started as a screen; the
        // toasts and the stored user id both come through it.
        final Context context = MyApplication.getAppContext();
        Map<String, String> body = new HashMap<>();
        body.put("sessionId", String.valueOf(sSessionId));
        body.put("userId", String.valueOf(AstroKafePreference.getInstance(context).getDataInt("UserId")));
        body.put("consultantId", String.valueOf(sConsultantId));
        body.put("giftId", String.valueOf(giftId));
        APIService api = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        api.postSendGiftChatMessageUser(body).enqueue(new Callback<SendChatMessage>() {
            @Override
            public void onResponse(Call<SendChatMessage> call, Response<SendChatMessage> response) {
                if (response.isSuccessful()) {
                    // A success status, compared ignoring case, confirms the gift; anything else
                    // shows the server's reason.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toast.makeText(context, "Gift sent", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendChatMessage> call, Throwable t) {
                Toast.makeText(context, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A push "live_session_join": someone joined or wrote in a session. Shown when that session is
     * on screen.
     */
    public static void RecevedMethodCallSupport(final String message, final String type, final String userName,
                                                final String userPic, final int liveCount, final int sessionId) {
        // Posted to the main looper because it touches views. sScreen is read inside the task, so
        // a screen closed meanwhile is skipped, and pushes for other sessions are dropped.
        new Handler(Looper.getMainLooper()).post(() -> {
            LiveActivity screen = sScreen;
            if (screen == null || sessionId != sSessionId) {
                return;
            }
            // Example: a liveCount of 12 shows "12 watching".
            screen.tvCounter.setText(liveCount + " watching");
            // An empty picture link is passed on as null.
            screen.addMessage(userName, TextUtils.isEmpty(userPic) ? null : userPic, message);
        });
    }

    /**
     * A push "live_call_order_user": the astrologer took a user's call in a session. It starts the
     * call when it is this user's and that session is on screen.
     */
    public static void RecevedMethodLiveCallSupport(final int consultantId, final int sessionId, final int userId,
                                                    final String type, final int durationInSec, final int callId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LiveActivity screen = sScreen;
            // The push must match both the open session and the stored user id; calls taken for
            // other users are ignored.
            if (screen == null || sessionId != sSessionId || userId != screen.userId()) {
                return;
            }
            // startLiveCall itself ignores the push when a call is already running.
            screen.startLiveCall(callId, durationInSec);
        });
    }

    @Override
    public void onClick(View view, int position, int type) {
    }

    private void showRemoteVideo(int uid) {
        // Only the first remote video is shown; later ones are ignored until the shown uid goes
        // offline.
        if (remoteUid != 0) {
            return;
        }
        remoteUid = uid;
        SurfaceView surface = prepareRtcVideo(uid, false);
        liveVideoContainer.removeAllViews();
        // The surface fills the container, and the waiting text is hidden.
        liveVideoContainer.addView(surface, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvWait.setVisibility(View.GONE);
    }

    private void removeRemoteVideo(int uid) {
        // Offline events for uids other than the one shown are ignored.
        if (uid != remoteUid) {
            return;
        }
        removeRtcVideo(uid, false);
        liveVideoContainer.removeAllViews();
        // Reset to 0 so the next decoded video can take the container.
        remoteUid = 0;
        tvWait.setText("The astrologer has left the live session");
        tvWait.setVisibility(View.VISIBLE);
    }

    // The engine calls these on its own thread.

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "joined " + channel + " as " + uid);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.i(TAG, "user joined " + uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Moved to the UI thread because it changes views.
        runOnUiThread(() -> removeRemoteVideo(uid));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(() -> showRemoteVideo(uid));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the leave request instead of finishing at once.
        leaveLiveSession();
    }

    @Override
    protected void onDestroy() {
        if (callTimer != null) {
            // Cancelled so onFinish cannot run endLiveCall after the screen is destroyed.
            callTimer.cancel();
        }
        // Cleared only if it still points here, since a newer live screen may already have
        // replaced it.
        if (sScreen == this) {
            sScreen = null;
        }
        // Cleared so the gift sheet's closing no longer touches this destroyed screen's bottom
        // bar.
        TransferDataTwoActivityModel.getInstance().setListener(null);
        super.onDestroy();
    }
}
