/*
 * Runs one consultation chat screen. Each resume fetches the whole message history for the stored
 * chat order id, restarts a countdown from the server's remaining seconds, and shows the rows in a
 * RecyclerView through a static list and adapter. Typed text and picked or captured pictures are
 * appended locally first and then posted; pictures are uploaded as multipart, and the returned
 * file URL is posted as an "image" message. Ending a chat runs the end call, then a rating dialog,
 * then, for ratings of 4 or more, a store-review prompt. A nested Firebase service routes each
 * push by its "type" field to local broadcasts, other screens' static hooks, this screen's static
 * append method or a system notification, so the static list, adapter and RecyclerView must
 * already be set by onCreate when a chat push arrives.
 */
package com.mirovio;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.ChatListAdapter;
import com.mirovio.agora.LiveActivity;
import com.mirovio.api.APIService;
import com.mirovio.model.ChatHistroy;
import com.mirovio.model.ChatHistroy.ChatHistroyData;
import com.mirovio.model.EndChat;
import com.mirovio.model.FeedBackModel;
import com.mirovio.model.SendChatMessage;
import com.mirovio.model.UploadImagetoServer;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.IconTextView;
import com.mirovio.util.TypefaceGlobal;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ChatActivity extends ActivityBase implements View.OnClickListener {
    private TextView tvRemaining;
    private TextView tvAstrologerName;
    private TextView tvTimer;
    private String userDetails = null;
    /**
     * Static so that RecevedMethodCall, which runs without an instance, can notify it; it always
     * points at the adapter made by the most recent onCreate.
     */
    public static ChatListAdapter chatListAdapter;
    /**
     * Shared by every notification branch of the push service; each branch builds a new builder
     * into it before use.
     */
    private static NotificationCompat.Builder mBuilder;
    public static final String NOTIFICATION_CHANNEL_ID = "MiroVio";
    public static final String NOTIFICATION_CHANNEL_NAME = "MiroVio";
    private static NotificationManager mNotificationManager;
    /**
     * Backing list of the adapter, written by the history load, by the send paths and by pushed
     * messages; it is replaced by a fresh empty list on each onCreate.
     */
    public static List<ChatHistroyData> chatHistroyDataList_arraylist;
    /**
     * Set only in the "chat" push branch, from the process importance, just before it is read.
     */
    private static Boolean isInBackground;
    private IconTextView imgGalley;
    private IconTextView imgCamera;
    private IconTextView tvAttachFile;
    private RelativeLayout relativeLayoutEditFullName;
    private RelativeLayout relativeLayout;
    private TextView tvCancel;
    private TextView tvToolbarTitle;
    private IconTextView tvSend;
    private EditText etTypeMessageHere;
    private IconTextView imageViewRefresh;
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult launches the
     * camera when it comes back granted.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Used both as the gallery permission request code and as the gallery pick request code, so
     * the permission result and the activity result both route on this same value.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Both fields are written and used only by playNotificationSound.
     */
    private static Ringtone ringtone;
    private static Uri alarmSound;
    /**
     * Message count reported by the last successful history load.
     */
    private int totalElements = 0;
    /**
     * Upper bound passed to the history request; it only grows. Example: with 1000 and a server
     * total of 1200, it becomes 1200, so the next load asks for all 1200 rows.
     */
    private int offSet = 1000;
    private ImageView imageView;
    public static RecyclerView recyclerViewChatList;
    /**
     * Only one timer should drive tvTimer at a time; the history load cancels the old one before
     * it creates a new one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera path is restored before anything else, because a camera result can arrive
        // after the activity was recreated and onActivityResult reads mPhotoFile to find the
        // captured file.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("mPhotoFile") != null) {
            mPhotoFile = new File(savedInstanceState.getString("mPhotoFile"));
        }
        setContentView(R.layout.activity_chat);
        recyclerViewChatList = findViewById(R.id.recyclerViewChatList);

        // initView attaches listeners that touch the list and adapter, but only when clicked, so
        // it may run before they exist below.
        initView();

        // Recreated on every onCreate, which replaces the static references the push handler uses
        // with this instance's list and adapter.
        chatHistroyDataList_arraylist = new ArrayList<>();
        chatListAdapter = new ChatListAdapter(ChatActivity.this, chatHistroyDataList_arraylist);
    }


    @Override
    protected void onResume() {
        super.onResume();

        ChatList();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the camera output path across recreation; onCreate reads it back under the same
        // key.
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString("mPhotoFile", mPhotoFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks so that they no longer write into this destroyed activity's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Loads up to offSet rows of history for the stored chat order and user ids, starting at index
     * 0. On a successful status it rebuilds the shared list from the response, restarts the
     * countdown and binds the adapter. A progress dialog covers the call and is dismissed in both
     * callbacks.
     */
    private void ChatList() {
        ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        //get chat histroy
        Call<ChatHistroy> callChat = apiService.getChatHistroy(AstroKafePreference.getInstance(ChatActivity.this).getDataInt("ChatOrderId"),
                0,
                offSet
        , AstroKafePreference.getInstance(ChatActivity.this).getDataInt("UserId"));
        callChat.enqueue(new Callback<ChatHistroy>() {
            @Override
            public void onResponse(Call<ChatHistroy> call, Response<ChatHistroy> response) {
                progressDialog.dismiss();
                // A missing body, for example on a non-2xx reply, shows the HTTP message and
                // leaves the current rows and timer untouched.
                if (response.body() == null) {
                    Toast.makeText(ChatActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Repeated refreshes would otherwise leave two timers writing to the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                    tvAstrologerName.setText(response.body().getAstroName());

                // A negative remaining time blanks both labels; zero or more starts a timer that
                // runs that many seconds.
                if (response.body().getRemainingTimeInSec() < 0 ){
                    tvTimer.setText("");
                    tvRemaining.setText("");
                }else {


                    // The remaining seconds are turned into milliseconds with a one-second tick,
                    // so onTick fires about once a second until the time is used up.
                    countDownTimer = new CountDownTimer(response.body().getRemainingTimeInSec() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining milliseconds into fields by subtracting the
                            // whole larger units. Example: 3,725,000 ms gives hours 1, minutes 62
                            // - 60 = 2, seconds 3725 - 3720 = 5, shown as "01:02:05".
                            tvTimer.setText("" + String.format("%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        @Override
                        public void onFinish() {
                            // At zero both labels are blanked and the timer text size is set to
                            // 12.
                            tvTimer.setText("");
                            tvRemaining.setText("");
                            tvTimer.setTextSize(12);

                        }
                    }.start();
                }
                // Only an exact "success" status refreshes the list; any other status leaves the
                // old rows in place, though the name and timer above were already updated.
                if (response.body().getStatus().equals("success")) {
                    totalElements = response.body().getTotalElements();

                    // Grows the request bound so that later loads fetch every message the server
                    // reports.
                    if(totalElements >= offSet){
                        offSet = totalElements;
                    }

                    // Clears the list in place rather than replacing it, because the adapter holds
                    // this same list instance; only message, consultant, type and creation time
                    // are copied into fresh row objects.
                    chatHistroyDataList_arraylist.clear();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        ChatHistroyData chatHistroyData = new ChatHistroyData();
                        chatHistroyData.setMessage(response.body().getData().get(i).getMessage());
                        chatHistroyData.setConsultant(response.body().getData().get(i).getConsultant());
                        chatHistroyData.setType(response.body().getData().get(i).getType());
                        chatHistroyData.setCreationtime(response.body().getData().get(i).getCreationtime());

                        chatHistroyDataList_arraylist.add(chatHistroyData);
                    }
                    // A new layout manager is set on each successful load, which resets scroll
                    // state before the list is shown.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ChatActivity.this);
                    recyclerViewChatList.setLayoutManager(layoutManager);

                    recyclerViewChatList.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewChatList.smoothScrollToPosition(chatHistroyDataList_arraylist.size());

                    // Stacking from the end anchors the rows at the bottom, so the newest messages
                    // are visible once the adapter is attached below.
                    layoutManager.setStackFromEnd(true);
                    layoutManager.canScrollVertically();
                    // Re-attaching the adapter makes the RecyclerView rebind every row from the
                    // list refilled above.
                    recyclerViewChatList.setAdapter(chatListAdapter);
                }
            }

            @Override
            public void onFailure(Call<ChatHistroy> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ChatActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Binds the views, installs every click handler and picks between read-only and active layout
     * from the "CheckChat" preference. It runs once from onCreate, before the shared list and
     * adapter are created.
     */
    public void initView(){
        tvRemaining = findViewById(R.id.tvRemaining);
        tvAstrologerName = findViewById(R.id.tvAstrologerName);
        tvTimer = findViewById(R.id.tvTimer);
        imgGalley = findViewById(R.id.imgGalley);
        imgCamera = findViewById(R.id.imgCamera);
        // The reveal panel starts invisible, which matches the initial hidden value of true.
        mRevealView = findViewById(R.id.reveal_items);
        //into visibility
        mRevealView.setVisibility(View.INVISIBLE);
        tvAttachFile = findViewById(R.id.tvAttachFile);
        relativeLayoutEditFullName = findViewById(R.id.relativeLayoutEditFullName);
        relativeLayout = findViewById(R.id.relativeLayout1);
        tvCancel = findViewById(R.id.tvCancel);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvSend = findViewById(R.id.tvSend);
        etTypeMessageHere = findViewById(R.id.etTypeMessageHere);

        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        imageViewRefresh = findViewById(R.id.imageViewRefresh);

        imgCamera.setOnClickListener(this);
        imgGalley.setOnClickListener(this);

        imageViewRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The null check covers a click before onCreate has created the list; clearing and
                // notifying first empties the screen while the reload is in flight.
                if(chatHistroyDataList_arraylist != null){
                    chatHistroyDataList_arraylist.clear();
                    chatListAdapter.notifyDataSetChanged();
                }
                ChatList();
            }
        });

        tvAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Chat with Astrologer");

        // A value of 1 shows a read-only history: the input row, message box and end button are
        // hidden, and the refresh button is moved to the parent's right edge.
        if (AstroKafePreference.getInstance(this).getDataInt("CheckChat") == 1){

            relativeLayout.setVisibility(View.GONE);
            relativeLayoutEditFullName.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);

            // set the layout parameters
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            // align to the parent's right
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            // apply the layout parameters
            imageViewRefresh.setLayoutParams(params);
        }else {
            relativeLayoutEditFullName.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }

        // Up navigation goes to the order list in read-only mode and to the category list
        // otherwise; either way this activity finishes with no transition animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(ChatActivity.this).getDataInt("CheckChat") == 1){
                    Intent ordersIntent = new Intent(ChatActivity.this, OrderActivity.class);
                    startActivity(ordersIntent);
                    overridePendingTransition(0, 0);
                    finish();
                }else {
                    Intent ordersIntent = new Intent(ChatActivity.this, CategoryListActivity.class);
                    startActivity(ordersIntent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        tvCancel.setOnClickListener(view -> {

            // The end-chat confirmation cannot be dismissed by touching outside; it is sized to
            // 90% of the screen width and 50% of its height.
            final Dialog dialog = new Dialog(ChatActivity.this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialong_for_end_chat);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
            dialog.getWindow().setLayout(width, height);
            Button ok = dialog.findViewById(R.id.buttonOk);
            Button cancel = dialog.findViewById(R.id.buttonCancel);
            TextView tvOtp = dialog.findViewById(R.id.etOTP);

            tvOtp.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            ok.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            cancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

            // The confirmation is closed before the end call; the progress dialog then covers the
            // request.
            ok.setOnClickListener(v -> {
                dialog.dismiss();

                ProgressDialog progressDialog = new ProgressDialog(ChatActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                APIService apiService = retrofit.create(APIService.class);

                //get endChat,
                Call<EndChat> callEndChat = apiService.endChat(
                        AstroKafePreference.getInstance(ChatActivity.this).getDataInt("ChatOrderId")
                );
                callEndChat.enqueue(new Callback<EndChat>() {
                    @Override
                    public void onResponse(Call<EndChat> call, Response<EndChat> response) {
                        progressDialog.dismiss();
                        // Only an HTTP success moves on to the rating dialog; a non-2xx reply just
                        // removes the progress dialog and leaves the chat open.
                        if (response.isSuccessful()) {
                            ReviewRating();
                        }
                    }

                    @Override
                    public void onFailure(Call<EndChat> call, Throwable t) {
                        progressDialog.dismiss();
                        // On a network failure the confirmation is shown again so the user can
                        // retry ending the chat.
                        dialog.show();
                    }
                });
            });

            cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String TypeMessageHere = etTypeMessageHere.getText().toString();
                // Empty input is ignored; otherwise the message appears at once and is posted
                // afterwards.
                if (!TextUtils.isEmpty(TypeMessageHere)) {

                    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                    dateFormat.setLenient(false);
                    Date today = new Date();
                    long milliseconds = today.getTime();
                    String s = dateFormat.format(today);

                    // The first argument is false for rows sent from this device and true for
                    // pushed rows in RecevedMethodCall; the timestamp is the local send time in
                    // milliseconds.
                    ChatHistroyData chatHistroyData = new ChatHistroyData(
                            false,
                            TypeMessageHere,
                            milliseconds,
                            "text"
                    );

                    chatHistroyDataList_arraylist.add(chatHistroyData);
                    // The new row is the last index. Example: with 5 rows the new one is at index
                    // 5, and only that row is inserted and scrolled to.
                    int newMsgPosition = chatHistroyDataList_arraylist.size() - 1;
                    chatListAdapter.notifyItemInserted(newMsgPosition);
                    recyclerViewChatList.scrollToPosition(newMsgPosition);
                    // The input is cleared before the network call, which is safe because the text
                    // was already copied into TypeMessageHere.
                    etTypeMessageHere.setText("");


                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    APIService apiService = retrofit.create(APIService.class);
                    //get chat message send data
                    Call<SendChatMessage> callChat = apiService.postSendChatMessage(
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("ChatOrderId"),
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("UserId"),
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("AstrologerId"),
                            TypeMessageHere,
                            false,
                            "text"
                    );
                    // A reply, even an error reply, is not checked; only a transport failure shows
                    // a toast, and the local row stays until the next history load replaces it.
                    callChat.enqueue(new Callback<SendChatMessage>() {
                        @Override
                        public void onResponse(Call<SendChatMessage> call, Response<SendChatMessage> response) {
                        }

                        @Override
                        public void onFailure(Call<SendChatMessage> call, Throwable t) {
                            Toast.makeText(ChatActivity.this, "Message not sent", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a rating and comment dialog that cannot be closed by tapping outside. Submitting posts
     * the rating for the chat order, then routes to the store prompt or to the order list. The
     * close icon skips the feedback and goes to the order list as well.
     */
    final void ReviewRating() {
        final Dialog dialogFeedback = new Dialog(ChatActivity.this);
        dialogFeedback.setCancelable(false);
        dialogFeedback.setContentView(R.layout.custom_dialong_feedback);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
        dialogFeedback.getWindow().setLayout(width, height);
        Button ok = dialogFeedback.findViewById(R.id.buttonOk);
        ImageView imgCancel= dialogFeedback.findViewById(R.id.imgCancel);
        RatingBar ratingBar =  dialogFeedback.findViewById(R.id.ratingBar);
        EditText etComment = dialogFeedback.findViewById(R.id.etComment);
        TextView tvCounter = dialogFeedback.findViewById(R.id.tvCounter);

                etComment.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int before, int count) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    // Shows how many of the 300 characters are left. Example: 12 typed characters
                    // display "288/300(Max Character)".
                    public void afterTextChanged(Editable s) {
                        //It counts the Remaing Characters
                        int maxLength = 300;
                        int currentLength = s.toString().length();
                        int remainingLength = maxLength - currentLength;

                        // Give the count of remaining characters to the counter TextView
                        tvCounter.setText(remainingLength+"/"+300+"(Max Character)");
                    }
                });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating and an empty comment are each rejected with a toast, and the
                // dialog stays open.
                if(ratingBar.getRating() == 0){
                    Toast.makeText(ChatActivity.this , "Enter rating" , Toast.LENGTH_SHORT).show();
                }else if(etComment.getText().toString().length() == 0 ){
                    Toast.makeText(ChatActivity.this , "Enter comment" , Toast.LENGTH_SHORT).show();
                }else {

                    // The rating float becomes text such as "4.5", which is sent as is and parsed
                    // back below to pick the next step.
                    String rating = String.valueOf(ratingBar.getRating());

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    APIService apiService = retrofit.create(APIService.class);
                    //get feedback with rating,
                    Call<FeedBackModel> callFeedback = apiService.postFeedback(
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("ChatOrderId"),
                            rating,
                            etComment.getText().toString().trim(),
                            "CHAT"
                    );
                    callFeedback.enqueue(new Callback<FeedBackModel>() {
                        @Override
                        public void onResponse(Call<FeedBackModel> call, Response<FeedBackModel> response) {
                            Log.i("CallData", "" + response.raw().request().url());
                            if (response.isSuccessful()) {
                                // A failed status or HTTP error shows the reason or message and
                                // keeps the dialog up so the user can try again.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    dialogFeedback.dismiss();
                                    // A rating of 4.0 or more opens the store prompt, and anything
                                    // lower ends at the order list. Example: 3.5 shows the toast
                                    // and opens the order list.
                                    if (Double.parseDouble(rating.toString()) >= 4.0) {
                                        PlayStoreFeedback();
                                    } else {
                                        Toast.makeText(ChatActivity.this,
                                                "Chat end Successfully", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(ChatActivity.this, OrderActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                        finish();
                                    }
                                } else {
                                    dialogFeedback.show();
                                    Toast.makeText(ChatActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dialogFeedback.show();
                                Toast.makeText(ChatActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<FeedBackModel> call, Throwable t) {
                            // On transport failure the dialog is kept on screen so the rating can
                            // be resent.
                            dialogFeedback.show();
                        }
                    });
                }
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without feedback still counts as ending the chat and leaves for the
                // order list.
                dialogFeedback.dismiss();
                Toast.makeText(ChatActivity.this,
                        "Chat end Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ChatActivity.this, OrderActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        dialogFeedback.show();
    }

    /**
     * Asks the user to review the app in the store after a high rating. Both buttons dismiss the
     * dialog and lead to the order list, "Later" at once and "Ok" after opening the store page.
     */
    private void PlayStoreFeedback() {
        final Dialog dialogPlayStoreFeedback = new Dialog(ChatActivity.this);
        dialogPlayStoreFeedback.setCancelable(false);
        dialogPlayStoreFeedback.setContentView(R.layout.custom_dialong_for_playstore_feedback);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        // This dialog is 90% wide but only 40% of the screen height.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
        dialogPlayStoreFeedback.getWindow().setLayout(width, height);
        TextView buttonOk = dialogPlayStoreFeedback.findViewById(R.id.buttonOk);
        TextView buttonLater = dialogPlayStoreFeedback.findViewById(R.id.buttonLater);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent redirectintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio&hl=en"));
                // Opens the store page through a view intent, started from the button's own
                // context.
                v.getContext().startActivity(redirectintent);
                dialogPlayStoreFeedback.dismiss();
                // A plain background thread waits ten seconds after the store opens and then
                // starts the order list and finishes this screen; an interrupt skips that
                // navigation and only prints the trace.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10000);
                            Intent intent = new Intent(ChatActivity.this, OrderActivity.class);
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
        });
        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlayStoreFeedback.dismiss();
                Toast.makeText(ChatActivity.this,
                        "Chat end Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ChatActivity.this, OrderActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        dialogPlayStoreFeedback.show();
    }

    /**
     * True while the reveal panel is hidden. showRipple and enterReveal set it false at once, and
     * the hide paths set it true only when their animation ends.
     */
    boolean hidden = true;
    /**
     * Centre and radius of the circular reveal, computed by AttachFile and read by showRipple and
     * hideRipple.
     */
    private int cx;
    private int cy;
    private int radius;

    private LinearLayout mRevealView;

    /**
     * Toggles the attachment panel with a circular reveal, choosing show or hide from hidden. The
     * origin is left plus right and the bottom of the panel in its parent, and the radius is its
     * larger side. Example: a 400 by 200 panel at left 0 and top 0 gives cx 400, cy 200, radius
     * 400.
     */
    private void AttachFile() {
        cx = mRevealView.getLeft() + mRevealView.getRight();
        cy = mRevealView.getBottom();
        radius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());
        // Below API 21 a support-library animator is built and configured, and the choice goes
        // through enterReveal or exitReveal; from API 21 on it goes through showRipple and
        // hideRipple.
        if (Build.VERSION.SDK_INT < 21) {
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(800);
            if (hidden) {
                enterReveal(mRevealView, cx, cy, radius);
            } else {
                exitReveal(mRevealView, cx, cy, radius);
            }

        } else {
            if (hidden) {
                showRipple();
            } else {
                hideRipple();
            }
        }

    }

    /**
     * Grows the circle from 0 to the stored radius. The panel is made visible before start so the
     * expanding clip is drawn, and hidden turns false at once.
     */
    private void showRipple() {
        Animator reveal = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            reveal = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
        }
        mRevealView.setVisibility(View.VISIBLE);
        reveal.start();

        hidden = false;
    }

    /**
     * Shrinks the circle from the stored radius to 0. The panel stays visible while the circle
     * closes and is set invisible, with hidden back to true, only in onAnimationEnd.
     */
    private void hideRipple() {
        Animator anim = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            anim = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, radius, 0);
        }
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                mRevealView.setVisibility(View.INVISIBLE);
                hidden = true;
            }
        });
        anim.start();
    }

    /**
     * Builds an 800 ms eased animation that runs from the given radius down to 0, starts it and
     * marks the panel as shown.
     */
    private void enterReveal(LinearLayout revealView, int x, int y, int radius) {
        Animator anim = android.view.ViewAnimationUtils.createCircularReveal(revealView, x, y, radius, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(800);
        anim.start();
        hidden = false;
    }

    /**
     * Builds an 800 ms eased animation from 0 to the given radius whose end listener hides the
     * panel and sets hidden back to true.
     */
    private void exitReveal(final LinearLayout revealView, int x, int y, int radius) {
        Animator anim = android.view.ViewAnimationUtils.createCircularReveal(revealView, x, y, 0, radius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(800);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                revealView.setVisibility(View.INVISIBLE);
                hidden = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity first; then the next screen is chosen by
        // "CheckChat", the order list for 1 and the category list otherwise.
        super.onBackPressed();

        if (AstroKafePreference.getInstance(this).getDataInt("CheckChat") == 1){
            Intent intent = new Intent(ChatActivity.this, OrderActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }else {
            Intent intent = new Intent(ChatActivity.this, CategoryListActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCamera: {
                // From API 23 on, a missing storage-read or camera permission triggers a request
                // for camera, read and write, and onRequestPermissionsResult then launches the
                // camera; otherwise the camera is launched here. Below API 23 this case only hides
                // the panel.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Marshmallow+
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_CAMERA_PERMISSION_CODE);
                    } else {
                        //Intent
                        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // With no camera app able to handle the intent, nothing is launched.
                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            File photoFile = null;
                            try {
                                // A failure to create the temp file is only printed; photoFile
                                // stays null and the launch is skipped.
                                photoFile = createImageFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (photoFile != null) {
                                // The authority string must match the FileProvider declared in the
                                // manifest, or getUriForFile throws; the camera app writes the
                                // full-size picture to this content URI.
                                Uri fileURI = FileProvider.getUriForFile(ChatActivity.this, "com.mirovio.provider", photoFile);
                                // Remembered so onActivityResult knows which file the camera
                                // wrote, and saved in onSaveInstanceState in case of recreation.
                                mPhotoFile = photoFile;
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
                                startActivityForResult(cameraIntent,CAMERA_REQUEST);
                            }
                        }
                    }
                }
                hideRipple();
                break;
            }

            // Without read permission this asks for read and write with the gallery code, and
            // onRequestPermissionsResult opens the picker on grant; otherwise the picker opens at
            // once on external images.
            case R.id.imgGalley:
                try {
                    //check-condition-for-permission
                    if (ActivityCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        //When Permission Denied
                        //Request Permission
                        ActivityCompat.requestPermissions(ChatActivity.this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},RESULT_LOAD_IMAGE);
                    }else{
                        //When-Permission
                        //Open gallery
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),RESULT_LOAD_IMAGE);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                hideRipple();
                break;
        }
    }

    /**
     * Package-private path of the last camera target, shared by the camera launch, state save and
     * restore, and onActivityResult.
     */
    File mPhotoFile;
    private File createImageFile() throws IOException {
        // Builds a file named "JPEG_", a yyyyMMddHHmmss stamp, "_", random digits from
        // createTempFile and ".jpg", in the app's own external pictures directory, so names do not
        // clash even within one second.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = File.createTempFile(imageFileName,".jpg",storageDir);
        return photoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches first add a local image row and then upload the file; the upload reply
        // posts the file URL as a chat message.
        super.onActivityResult(requestCode, resultCode, data);

        //check condition
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data){
            //when-result-ok
            //Initail-uri
            Uri uri = data.getData();
            //initial-string-array
            String[] projection = {MediaStore.Images.Media.DATA};
            //cursor
            Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), projection, null, null, null);
            //move-first-data
            Objects.requireNonNull(cursor).moveToFirst();
            //get-index
            int columnIndex = cursor.getColumnIndex(projection[0]);
            //initialized string-picture-path
            String picturePath = cursor.getString(columnIndex);
            //close cursor
            cursor.close();
            // A provider that gives no path for the picture ends the handling with a toast, before
            // any row is added.
            if (picturePath == null) {
                Toast.makeText(ChatActivity.this, "Unable to load image", Toast.LENGTH_SHORT).show();
                return;
            }


            // The local row shows the content URI, while the upload below reads the filesystem
            // path.
            SendaDataImage(picturePath, uri);

            // The extension is the text after the last dot. Example: "/x/a.png" gives "png"; a
            // path with no dot gives lastIndexOf -1 and so the whole path.
            String picturePathImage = picturePath.substring(picturePath.lastIndexOf(".") + 1);
            SendImageToAWSServer(picturePath, picturePathImage);

        }else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){

            // For a camera result, the file written through the provider URI is read back from the
            // remembered mPhotoFile.
            File imgFile = new File(String.valueOf(mPhotoFile));

            String s = imgFile.toString();

            Uri uri= Uri.fromFile(imgFile);

            SendaDataImage(uri.toString(), uri);

            String picturePathImage = s.substring(s.lastIndexOf(".") + 1);
            SendImageToAWSServer(s, picturePathImage);
        }
    }

    /**
     * Uploads a picture file as multipart with 30-second connect, read and write timeouts, passing
     * the extension as the first argument. When the reply has a body, the returned file URL is
     * posted as an "image" chat message; replies to that post are not checked.
     */
    private void SendImageToAWSServer(String picturePath, String picturePathImage) {

        OkHttpClient okClient = new OkHttpClient.Builder().
                connectTimeout(30, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS).
                writeTimeout(30, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();

        File file = new File(picturePath);
        // The body is sent with a wildcard media type and streams the file from the given path;
        // the form part is named "image" and carries the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part   = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        APIService api = retrofit.create(APIService.class);

        //upload image, then send its url as a chat message
        Call<UploadImagetoServer> callFeedback = api.uploadImage(
                picturePathImage,
                part
        );
        callFeedback.enqueue(new Callback<UploadImagetoServer>() {
            @Override
            public void onResponse(Call<UploadImagetoServer> call, Response<UploadImagetoServer> response) {
                    // A missing body means no URL to post, so only a toast is shown; the local
                    // image row stays until the next history load.
                    if (response.body() == null) {
                        Toast.makeText(ChatActivity.this, "Image not sent", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    APIService apiService = retrofit.create(APIService.class);
                    //get chat message send data
                    Call<SendChatMessage> callChat = apiService.postSendChatMessage(
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("ChatOrderId"),
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("UserId"),
                            AstroKafePreference.getInstance(ChatActivity.this).getDataInt("AstrologerId"),
                            response.body().getData().getFile_url(),
                            false,
                            "image"
                    );

                    callChat.enqueue(new Callback<SendChatMessage>() {
                        @Override
                        public void onResponse(Call<SendChatMessage> call, Response<SendChatMessage> response) {


                        }

                        @Override
                        public void onFailure(Call<SendChatMessage> call, Throwable t) {

                        }
                    });
            }

            @Override
            public void onFailure(Call<UploadImagetoServer> call, Throwable t) {
                Log.d("failure", "message = " + t.getMessage());
                Log.d("failure", "cause = " + t.getCause());
                Toast.makeText(ChatActivity.this, "Image not sent", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends an outgoing image row whose content is the given URI string, skipping an empty path.
     * The path argument only guards the call. It also clears the input box, so any text being
     * typed is lost.
     */
    private void SendaDataImage(String TypeMessageHere, Uri uri) {

        if (!TextUtils.isEmpty(TypeMessageHere)) {

            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            sdf.setLenient(false);
            Date today = new Date();
            long milliseconds = today.getTime();
            String s = sdf.format(today);

            ChatHistroyData chatHistroyData = new ChatHistroyData(
                    false,
                    uri.toString(),
                    milliseconds,
                    "image"
            );
            chatHistroyDataList_arraylist.add(chatHistroyData);
            // Same insertion as for text: the new row is the last index, and only it is notified
            // and scrolled to.
            int newMsgPosition = chatHistroyDataList_arraylist.size() - 1;
            chatListAdapter.notifyItemInserted(newMsgPosition);
            recyclerViewChatList.scrollToPosition(newMsgPosition);
            etTypeMessageHere.setText("");

        }
    }

    /**
     * Appends an incoming message from any thread. The work is posted to the main looper because
     * views and the adapter may only be touched there, and it is skipped unless the app reports
     * its activity as visible. The row is stamped with the local receipt time and marked incoming
     * with true, and it goes into the static list, adapter and view of the latest ChatActivity
     * instance.
     */
    public static void RecevedMethodCall(final String str, final String type) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(MyApplication.isActivityVisible()  == true){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                    dateFormat.setLenient(false);
                    Date today = new Date();
                    long milliseconds = today.getTime();
                    String s = dateFormat.format(today);
                    Log.i("MilliSeconds", "" + s);

                    ChatHistroyData  chatHistroyData = new ChatHistroyData(
                            true,
                            str,
                            milliseconds,
                            type
                    );
                    chatHistroyDataList_arraylist.add(chatHistroyData);
                    int newMsgPosition = chatHistroyDataList_arraylist.size() - 1;
                    chatListAdapter.notifyItemInserted(newMsgPosition);
                    recyclerViewChatList.scrollToPosition(newMsgPosition);


                }

            }
        });
    }

    /**
     * Push receiver declared as a nested static class so it can reach the static notification
     * fields and the static append method without an activity instance.
     */
    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onNewToken(String s) {
            super.onNewToken(s);

        }

        @Override
        public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

            super.onMessageReceived(remoteMessage);
            try {

                Log.i("Dataaaa", "" + remoteMessage.getData());
                JSONObject jsonObject = new JSONObject(remoteMessage.getData());

                            // Feedback pushes are passed to in-process receivers of the
                            // "REQUEST_ACCEPT" action under the "callCheck" extra.
                            if (jsonObject.getString("type").equalsIgnoreCase("feedback")) {
                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this);
                                Intent intent11 = new Intent("REQUEST_ACCEPT");
                                intent11.putExtra("callCheck", jsonObject.getString("type"));
                                broadcastManager.sendBroadcast(intent11);
                            }

                            // In-app call pushes carry room id, duration in seconds as "endTime",
                            // room name and consultant name; any missing key throws before the
                            // broadcast is sent.
                            if (jsonObject.getString("type").equalsIgnoreCase("INAPP_VOIPCALL")) {

                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this);
                                Intent intent11 = new Intent("REQUEST_ACCEPT");
                                intent11.putExtra("voipCallCheck", jsonObject.getString("type"));
                                intent11.putExtra("roomId", jsonObject.getString("roomId"));
                                intent11.putExtra("endTime", jsonObject.getInt("durationInSec"));
                                intent11.putExtra("roomName", jsonObject.getString("roomName"));
                                intent11.putExtra("consultantName", jsonObject.getString("consultantName"));
                                broadcastManager.sendBroadcast(intent11);
                            }

                            // The sub title and integer timer are broadcast for a receiver to
                            // show; a non-numeric timer throws.
                            if (jsonObject.getString("type").equalsIgnoreCase("timer_notification")) {

                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this);
                                Intent intent11 = new Intent("REQUEST_ACCEPT");
                                intent11.putExtra("timerNotification", jsonObject.getString("sub_title"));
                                intent11.putExtra("timer", jsonObject.getInt("timer"));
                                broadcastManager.sendBroadcast(intent11);
                            }

                            // Token-end pushes use the same action but a distinct extra key, so
                            // receivers can tell them apart by key.
                            if (jsonObject.getString("type").equalsIgnoreCase("TOKEN_END")) {

                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this);
                                Intent intent11 = new Intent("REQUEST_ACCEPT");
                                intent11.putExtra("voipCallCheckType", jsonObject.getString("type"));
                                broadcastManager.sendBroadcast(intent11);
                            }

                            // Stored after the broadcast cases and before the remaining ones, so a
                            // failure in an earlier case also stops this save.
                            AstroKafePreference.getInstance(MyFirebaseMessagingService.this).saveDataString("Type", jsonObject.getString("type"));
                            // The offline flag is saved only when the payload carries that key.
                            if (jsonObject.has("astrologerOffline")){
                                if(jsonObject.getString("astrologerOffline") != null){
                                    AstroKafePreference.getInstance(this).saveDataString("AstrologerOffline", jsonObject.getString("astrologerOffline"));
                                }
                            }
                            if (jsonObject.getString("type").equalsIgnoreCase("live_session_join")) {

                                    // Live-session join data is forwarded to LiveActivity's static
                                    // hook, which runs on this service's thread; missing keys or
                                    // non-numeric counts throw before the call.
                                    LiveActivity.RecevedMethodCallSupport(
                                            Objects.requireNonNull(jsonObject.getString("message")),
                                            Objects.requireNonNull(jsonObject.getString("type")),
                                            Objects.requireNonNull(jsonObject.getString("userName")),
                                            Objects.requireNonNull(jsonObject.getString("userPic")),
                                            jsonObject.getInt("liveCount"),
                                            jsonObject.getInt("sessionId")
                                    );
                            }
                            if (jsonObject.getString("type").equalsIgnoreCase("live_call_order_user")) {

                                    // Live call orders pass consultant, session, user and call ids
                                    // plus the duration in seconds to LiveActivity's static hook.
                                    LiveActivity.RecevedMethodLiveCallSupport(
                                            Objects.requireNonNull(jsonObject.getInt("consultantId")),
                                            Objects.requireNonNull(jsonObject.getInt("sessionId")),
                                            Objects.requireNonNull(jsonObject.getInt("userId")),
                                            Objects.requireNonNull(jsonObject.getString("type")),
                                            jsonObject.getInt("durationInSec"),
                                            jsonObject.getInt("callId")
                                    );
                            }

                            if (jsonObject.getString("type").equalsIgnoreCase("chat_per_min") || jsonObject.getString("type").equals("chat_per_min")) {

                                // While the app reports an activity visible, the message is
                                // appended to the open chat; otherwise a notification is raised
                                // that opens a fresh ChatActivity.
                                if(MyApplication.isActivityVisible() == true){
                                    ChatActivity.RecevedMethodCall(
                                            Objects.requireNonNull(jsonObject.getString("message")),
                                            Objects.requireNonNull(jsonObject.getString("type"))

                                    );
                                }else {

                                    Intent someIntent1 = new Intent(this, ChatActivity.class);
                                    // NEW_TASK is needed to start from a service, and CLEAR_TASK
                                    // drops the existing back stack, so a tap shows only the chat
                                    // screen.
                                    someIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // Request code 0 is shared with the other branches and
                                    // ONE_SHOT lets the intent fire only once, so a second tap on
                                    // the same notification does nothing.
                                    PendingIntent p1 = PendingIntent.getActivity(this, 0, someIntent1, PendingIntent.FLAG_ONE_SHOT);
                                    mBuilder = new NotificationCompat.Builder(this);
                                    // The large icon is taken from the launcher mipmap, which must
                                    // decode to a BitmapDrawable for this cast to hold.
                                    Bitmap icon = ((BitmapDrawable)getResources().getDrawable(R.mipmap.astrokafe_logo)).getBitmap();
                                    mBuilder.setLargeIcon(icon);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                        mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                    } else {
                                        mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                    }
                                    // A missing title or message is only printed; the notification
                                    // is still posted without that text.
                                    try {
                                        mBuilder.setContentTitle(jsonObject.getString("title"))
                                                .setContentText(jsonObject.getString("message"))
                                                .setAutoCancel(true)
                                                .setContentIntent(p1)
                                                .setStyle(new NotificationCompat.BigTextStyle()
                                                        .bigText(jsonObject.getString("message")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Marks in preferences that a chat notification was raised.
                                    AstroKafePreference.getInstance(this).saveDataInt("CheckNotification", 1);
                                    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                    // From API 26 on, a notification needs a channel. Creating one
                                    // with an existing id does not change its importance or
                                    // vibration, so the settings here only apply the first time
                                    // the channel is made.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        int importance = NotificationManager.IMPORTANCE_HIGH;
                                        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                                        mChannel.enableLights(true);
                                        mChannel.setLightColor(Color.RED);
                                        mChannel.enableVibration(true);
                                        // Per the platform rule, the pattern alternates off and on
                                        // durations in milliseconds, starting with a delay before
                                        // the first buzz.
                                        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                                        mNotificationManager.createNotificationChannel(mChannel);
                                    }

                                    // Every branch posts with id 0, so a new notification replaces
                                    // the previous one, whatever its type.
                                    mNotificationManager.notify(0, mBuilder.build());
                                }

                            }

                            if (jsonObject.getString("type").equalsIgnoreCase("chat")) {

                                // Asks the platform how important this process is now; anything
                                // but foreground counts as background.
                                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                                ActivityManager.getMyMemoryState(appProcessInfo);
                                isInBackground = (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);


                                // In the background a notification opening the support screen is
                                // raised and the "CustomerSupport" preference is set to 5; in the
                                // foreground the message goes straight to
                                // CustomerSupportActivity's static hook.
                                if ( isInBackground == true) {

                                    Log.i("BroadCast114", "" + jsonObject.getString("message"));

                                    Intent someIntent = new Intent(MyFirebaseMessagingService.this, CustomerSupportActivity.class);
                                    someIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    PendingIntent p = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, someIntent, PendingIntent.FLAG_ONE_SHOT);
                                    AstroKafePreference.getInstance(MyFirebaseMessagingService.this).saveDataInt("CustomerSupport", 5);

                                    mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
                                    Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.astrokafe_logo)).getBitmap();
                                    mBuilder.setLargeIcon(icon);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                        mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                    } else {
                                        mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                    }
                                    try {
                                        mBuilder.setContentTitle(jsonObject.getString("title"))
                                                .setContentText(jsonObject.getString("message"))
                                                .setAutoCancel(true)
                                                .setContentIntent(p)
                                                .setStyle(new NotificationCompat.BigTextStyle()
                                                        .bigText(jsonObject.getString("message")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        int importance = NotificationManager.IMPORTANCE_HIGH;
                                        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                                        mChannel.enableLights(true);
                                        mChannel.setLightColor(Color.RED);
                                        mChannel.enableVibration(true);
                                        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                                        mNotificationManager.createNotificationChannel(mChannel);
                                    }
                                    mNotificationManager.notify(0, mBuilder.build());
                                }else {
                                    CustomerSupportActivity.RecevedMethodCallSupport(
                                            Objects.requireNonNull(jsonObject.getString("message")),
                                            Objects.requireNonNull(jsonObject.getString("type"))
                                    );
                                }
                            }

                            // General pushes always raise a notification, whatever the app state.
                            // It opens NotificationActivity, sets the "NotificationMessage"
                            // preference to 6 and uses the sub title as its body.
                            if (jsonObject.getString("type").equalsIgnoreCase("general")) {

                                Intent someIntent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
                                someIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent p = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, someIntent, PendingIntent.FLAG_ONE_SHOT);
                                mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
                                Bitmap icon = ((BitmapDrawable)getResources().getDrawable(R.mipmap.astrokafe_logo)).getBitmap();
                                mBuilder.setLargeIcon(icon);
                                AstroKafePreference.getInstance(this).saveDataInt("NotificationMessage", 6);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                    mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                } else {
                                    mBuilder.setSmallIcon(R.mipmap.notification_astro);
                                }
                                try {
                                    mBuilder.setContentTitle(jsonObject.getString("title"))
                                            .setContentText(jsonObject.getString("sub_title"))
                                            .setAutoCancel(true)
                                            .setContentIntent(p)
                                            .setPriority(Notification.PRIORITY_MAX)
                                            .setStyle(new NotificationCompat.BigTextStyle()
                                                    .bigText(jsonObject.getString("sub_title")));
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }

                                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    int importance = NotificationManager.IMPORTANCE_HIGH;
                                    NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                                    mChannel.enableLights(true);
                                    mChannel.setLightColor(Color.RED);
                                    mChannel.enableVibration(true);
                                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                                    mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                                    mNotificationManager.createNotificationChannel(mChannel);
                                }

                                mNotificationManager.notify(0, mBuilder.build());

                            }
                } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Builds an android.resource URI for the raw resource named "sound", plays it as a
         * ringtone and returns the URI; the ringtone is kept in a static field.
         */
        private Uri playNotificationSound() {
            alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/sound");
            ringtone = RingtoneManager.getRingtone(MyFirebaseMessagingService.this, alarmSound);
            ringtone.play();
            return alarmSound;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_CAMERA_PERMISSION_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ChatActivity.this, "camera permission granted", Toast.LENGTH_LONG).show();
                //Intent

                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // Repeats the camera launch from onClick once permission arrives: a temp file, a
                // provider URI as EXTRA_OUTPUT, and mPhotoFile remembered for the result.
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photoFile != null) {
                        Uri fileURI = FileProvider.getUriForFile(ChatActivity.this, "com.mirovio.provider", photoFile);
                        mPhotoFile = photoFile;
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
                        startActivityForResult(cameraIntent,CAMERA_REQUEST);
                    }
                }
            } else {
                Toast.makeText(ChatActivity.this, "camera permission denied", Toast.LENGTH_LONG).show();

            }
        }else if (requestCode == RESULT_LOAD_IMAGE){
            //when-permission-accept
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //open gallery
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
            }else{
                Toast.makeText(ChatActivity.this, "gallery permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
