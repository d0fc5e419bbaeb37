/*
 * Keeps one in-memory conversation list that the adapter renders from the same reference. Every
 * change to the list is followed by a matching notify call. onCreate wires a bottom-stacked list,
 * registers the instance in a static field and loads the history. Sending appends the message at
 * once, then removes it and restores the text if the request fails or returns a non-2xx code.
 * Pushed replies reach the registered instance through the static method, which switches to the
 * main thread before appending. tvNoData is re-evaluated after each change.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.SupportChatListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.SupportGetChat;
import com.mirovio.model.SupportSendChatMessage;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Chat with customer support. The history comes from getSupportChatMessageList, the user's
 * messages go out through postSupportSendChatMessage, and support's replies arrive as "chat"
 * pushes, which ChatActivity's push service hands to {@link #RecevedMethodCallSupport}.
 */
public class CustomerSupportActivity extends AppCompatActivity {

    // Set while the screen exists, so a push can append to the open conversation
    private static CustomerSupportActivity openScreen;

    /**
     * The adapter is given this same list object, so it must only be changed on the main thread
     * and followed by a notify call.
     */
    private List<SupportGetChat.SupportGetChatData> chatList;
    private SupportChatListAdapter supportChatListAdapter;
    private RecyclerView recyclerViewSupportChat;
    private TextView tvToolbarTitle, tvNoData, tvSendSupport;
    private EditText etSupportMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvNoData = findViewById(R.id.tvNoData);
        tvSendSupport = findViewById(R.id.tvSendSupport);
        etSupportMessage = findViewById(R.id.etSupportMessage);
        recyclerViewSupportChat = findViewById(R.id.recyclerViewSupportChat);

        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvNoData.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvSendSupport.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        etSupportMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Customer Support");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        chatList = new ArrayList<>();
        supportChatListAdapter = new SupportChatListAdapter(CustomerSupportActivity.this, chatList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerSupportActivity.this);
        // Stacking from the end keeps the newest messages at the bottom even when the conversation
        // is shorter than the screen.
        layoutManager.setStackFromEnd(true);
        recyclerViewSupportChat.setLayoutManager(layoutManager);
        recyclerViewSupportChat.setAdapter(supportChatListAdapter);
        // Registered before the history request, so a push that arrives during loading is
        // appended. The addAll at index 0 then keeps it after the history.
        openScreen = this;

        tvSendSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so a blank or whitespace-only entry sends nothing.
                String message = etSupportMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    sendMessage(message);
                }
            }
        });

        getSupportChat();
    }

    private void getSupportChat() {
        final ProgressDialog progressDialog = new ProgressDialog(CustomerSupportActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<SupportGetChat> call = apiService.getSupportChatMessageList(0, 1000,
                AstroKafePreference.getInstance(CustomerSupportActivity.this).getDataInt("UserId"));
        call.enqueue(new Callback<SupportGetChat>() {
            @Override
            public void onResponse(Call<SupportGetChat> call, Response<SupportGetChat> response) {
                progressDialog.dismiss();
                Log.i("SupportChatUrl", "" + response.raw().request().url());
                // No isSuccessful check is needed here, because Retrofit gives a null body for
                // non-2xx codes. A status other than "success" leaves the list as it is.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    // Messages typed while the history was loading stay after it
                    chatList.addAll(0, response.body().getData());
                    supportChatListAdapter.notifyDataSetChanged();
                    // Jumps to the last message after loading, so the view opens on the newest
                    // entry.
                    if (chatList.size() > 0) {
                        recyclerViewSupportChat.scrollToPosition(chatList.size() - 1);
                    }
                }
                // The placeholder shows only when neither the history nor any locally added
                // message exists.
                tvNoData.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<SupportGetChat> call, Throwable t) {
                progressDialog.dismiss();
                tvNoData.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void sendMessage(String message) {
        // The first argument is false for the user's own message and true for pushed replies in
        // RecevedMethodCallSupport. The timestamp is the local clock.
        final SupportGetChat.SupportGetChatData sent = new SupportGetChat.SupportGetChatData(false, message, System.currentTimeMillis(), "text");
        // Shown before the request completes, and the box is cleared at once. onSendFailed undoes
        // both if sending fails.
        addMessage(sent);
        etSupportMessage.setText("");

        Map<String, String> body = new HashMap<>();
        // The user id is sent as a string because the body map only holds strings.
        body.put("userId", String.valueOf(AstroKafePreference.getInstance(CustomerSupportActivity.this).getDataInt("UserId")));
        body.put("messagePayload", message);
        body.put("messageType", "text");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        apiService.postSupportSendChatMessage(body).enqueue(new Callback<SupportSendChatMessage>() {
            @Override
            public void onResponse(Call<SupportSendChatMessage> call, Response<SupportSendChatMessage> response) {
                Log.i("SupportSend", "" + response.code());
                // Only the HTTP code decides failure here; a 2xx response counts as sent without
                // its body being read.
                if (!response.isSuccessful()) {
                    onSendFailed(sent, message);
                }
            }

            @Override
            public void onFailure(Call<SupportSendChatMessage> call, Throwable t) {
                Log.i("SupportSend", "" + t.getMessage());
                onSendFailed(sent, message);
            }
        });
    }

    /**
     * Finds the optimistic entry by indexOf on the object created in sendMessage. If it is no
     * longer in the list (-1), nothing is removed.
     */
    private void onSendFailed(SupportGetChat.SupportGetChatData sent, String message) {
        int position = chatList.indexOf(sent);
        if (position >= 0) {
            chatList.remove(position);
            supportChatListAdapter.notifyItemRemoved(position);
        }
        tvNoData.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
        // The failed text goes back only when the box is empty, so a draft typed meanwhile is not
        // overwritten.
        if (etSupportMessage.getText().toString().trim().isEmpty()) {
            etSupportMessage.setText(message);
        }
        Toast.makeText(CustomerSupportActivity.this, "Message not sent. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends at the end, notifies only that row and scrolls to it; the placeholder is hidden
     * because the list is now non-empty.
     */
    private void addMessage(SupportGetChat.SupportGetChatData data) {
        chatList.add(data);
        int newMsgPosition = chatList.size() - 1;
        supportChatListAdapter.notifyItemInserted(newMsgPosition);
        recyclerViewSupportChat.scrollToPosition(newMsgPosition);
        tvNoData.setVisibility(View.GONE);
    }

    /**
     * A support reply pushed while the app is in front: appended to the conversation when this
     * screen is open, otherwise it is read from the history the next time the screen opens.
     */
    public static void RecevedMethodCallSupport(final String message, final String type) {
        // Posted to the main thread because the caller's thread is not fixed, while the list and
        // adapter must only change on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs rather than when it is posted, so a screen
                // destroyed in between is skipped and the reply is dropped.
                if (openScreen != null) {
                    openScreen.addMessage(new SupportGetChat.SupportGetChatData(true, message, System.currentTimeMillis(), type));
                }
            }
        });
    }

    /**
     * AKP "CustomerSupport" is 5 when the screen was opened from a support notification, which
     * clears the task, so back then opens HomeActivity.
     */
    private void goBack() {
        if (AstroKafePreference.getInstance(this).getDataInt("CustomerSupport") == 5) {
            // Reset so that later back presses in a new instance just close the screen instead of
            // reopening Home.
            AstroKafePreference.getInstance(this).saveDataInt("CustomerSupport", 0);
            startActivity(new Intent(CustomerSupportActivity.this, HomeActivity.class));
        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this instance is still the registered one, so a newer screen created
        // before this one's onDestroy stays registered.
        if (openScreen == this) {
            openScreen = null;
        }
        super.onDestroy();
    }
}
