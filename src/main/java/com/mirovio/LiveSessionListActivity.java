/*
 * Shows a list of live sessions fetched from the server and sends a tapped session on to a live
 * viewing screen. onCreate binds the views, then CallApi loads the list asynchronously, fills the
 * RecyclerView and registers this activity as the click listener. A tap in onClickLive copies the
 * chosen session's fields into activity fields. checkPermission then either forwards at once or
 * asks for permissions, and onRequestPermissionsResult resumes the same forwarding.
 * resetLayoutAndForward sends users without a stored login to LoginActivity; otherwise
 * gotoRoleActivity registers the user for an active session before opening LiveActivity, or shows
 * a notice for an inactive one.
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.LiveEventListItemClickListener;
import com.mirovio.adapter.UpdateAstrologerLiveListAdapter;
import com.mirovio.agora.BaseActivity;
import com.mirovio.agora.LiveActivity;
import com.mirovio.api.APIService;
import com.mirovio.model.AstrologerLiveListModel;
import com.mirovio.model.SessionUserModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LiveSessionListActivity extends BaseActivity implements LiveEventListItemClickListener {
    private TextView tvToolbarTitle, tvNoData;
    private RecyclerView rvAstrologerLiveList;
    private UpdateAstrologerLiveListAdapter updateAstrologerLiveListAdapter;
    /**
     * Backs the adapter; the positions passed to onClickLive index into this list, so it must stay
     * in the same order as the adapter's data.
     */
    List<AstrologerLiveListModel.LiveListModelDataLiveSession> liveListModelDataArraylist;
    /**
     * room through consultantImage are set by onClickLive and read later by gotoRoleActivity,
     * which may run only after the permission prompt returns, so they always hold the last tapped
     * session.
     */
    private String room, token;
    private int consultantId, sessionId;
    /**
     * Boxed flag copied from the tapped item; gotoRoleActivity compares it with true to choose
     * between joining and the coming-soon dialog.
     */
    private Boolean event = false;
    private String consultantName, consultantImage;
    /**
     * 1 << 4 is 16; onRequestPermissionsResult ignores callbacks carrying any other code.
     */
    private static final int PERMISSION_REQ_CODE = 1 << 4;
    /**
     * All three must be granted before a session is opened.
     */
    private String[] PERMISSIONS = { "android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_session_list);
        // Created before CallApi so the response callback has a list to append to.
        liveListModelDataArraylist = new ArrayList<>();
        initView();
        // The request is asynchronous, so the title set next appears before any data arrives.
        CallApi();
        tvToolbarTitle.setText("Live Astrology session");
    }

    private void CallApi() {
         // The 30-second connect, read and write timeouts apply only to this list request.
         OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The scalars converter is registered first so it handles plain string and primitive
        // bodies, while model types such as AstrologerLiveListModel fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        final APIService api = retrofit.create(APIService.class);
        // Retrofit delivers this callback on the main thread, which is why it can touch views
        // directly.
        api.getAstrologerLiveChannel(0,20,false).enqueue(new Callback<AstrologerLiveListModel>() {
            @Override
            public void onResponse(Call<AstrologerLiveListModel> call, final Response<AstrologerLiveListModel> response) {
                Log.i("Offer data", "" + response.raw().request().url());
                // Unsuccessful HTTP codes, and a status other than "success" (compared ignoring
                // case), fall through with no change to the screen.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success") == true) {
                        // An empty data list shows tvNoData instead of setting up the
                        // RecyclerView.
                        if (response.body().getData().size() != 0) {
                            tvNoData.setVisibility(View.GONE);
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Each item is copied field by field into a fresh object, so only
                                // the eleven fields set here reach the adapter and onClickLive.
                                AstrologerLiveListModel.LiveListModelDataLiveSession liveListModelDataObjects = new AstrologerLiveListModel.LiveListModelDataLiveSession();
                                liveListModelDataObjects.setConsultantPic(response.body().getData().get(i).getConsultantPic());
                                liveListModelDataObjects.setConsultantName(response.body().getData().get(i).getConsultantName());
                                liveListModelDataObjects.setChannelImage(response.body().getData().get(i).getChannelImage());
                                liveListModelDataObjects.setChannelName(response.body().getData().get(i).getChannelName());
                                liveListModelDataObjects.setShortInfo(response.body().getData().get(i).getShortInfo());
                                liveListModelDataObjects.setTokenId(response.body().getData().get(i).getTokenId());
                                liveListModelDataObjects.setId(response.body().getData().get(i).getId());
                                liveListModelDataObjects.setConsultantId(response.body().getData().get(i).getConsultantId());
                                liveListModelDataObjects.setStartDateTime(response.body().getData().get(i).getStartDateTime());
                                liveListModelDataObjects.setEventActive(response.body().getData().get(i).getEventActive());
                                liveListModelDataObjects.setTokenName(response.body().getData().get(i).getTokenName());
                                liveListModelDataArraylist.add(liveListModelDataObjects);
                            }
                            // The adapter is built only after the list is filled, and the listener
                            // is attached last, so taps reach onClickLive.
                            updateAstrologerLiveListAdapter = new UpdateAstrologerLiveListAdapter(LiveSessionListActivity.this, liveListModelDataArraylist);
                            rvAstrologerLiveList.setLayoutManager(new LinearLayoutManager(LiveSessionListActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvAstrologerLiveList.setAdapter(updateAstrologerLiveListAdapter);
                            updateAstrologerLiveListAdapter.setLiveEventListItemClickListener(LiveSessionListActivity.this);
                        }else{
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<AstrologerLiveListModel> call, Throwable t) {
                // Network errors and response conversion failures land here, showing the
                // empty-state text along with a toast.
                tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(LiveSessionListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initView() {
        tvNoData = findViewById(R.id.tvNoData);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        rvAstrologerLiveList = findViewById(R.id.rvAstrologerLiveList);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        // The up arrow closes this screen; passing 0, 0 asks for no transition animation.
        toolbar.setNavigationOnClickListener(view -> {
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @Override
    public void onClickLive(View v, int Position) {
        // Position comes from the adapter, which was given this same list, so it selects the
        // tapped session.
        AstrologerLiveListModel.LiveListModelDataLiveSession data = liveListModelDataArraylist.get(Position);
        room = data.getTokenName();
        token = data.getTokenId();
        consultantId = data.getConsultantId();
        event = data.getEventActive();
        sessionId = data.getId();
        consultantName = data.getConsultantName();
        consultantImage = data.getConsultantPic();
        // The fields are stored before permissions are checked so the forwarding step can still
        // use them after the asynchronous permission prompt.
        checkPermission();
    }

    /**
     * Grants are checked one by one, and the loop breaks at the first one that is missing; the
     * full PERMISSIONS array is then requested, not only the missing entries.
     */
    private void checkPermission(){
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

    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
    }

    private void resetLayoutAndForward() {
        // Only a stored value of exactly 1 under "Session_login" counts as logged in; any other
        // value opens LoginActivity.
        if (AstroKafePreference.getInstance(LiveSessionListActivity.this).getDataInt("Session_login") == 1) {
            gotoRoleActivity();
        } else {
            Intent intent = new Intent(LiveSessionListActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }


    }



    public void gotoRoleActivity() {
        if (event == true) {
            // The progress dialog covers the wait and is dismissed first in both callbacks, before
            // any toast or navigation.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            // Built without the custom OkHttpClient, so this request uses OkHttp's default
            // timeouts rather than the 30-second ones.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            final APIService api = retrofit.create(APIService.class);
            // Registers the stored UserId against the chosen session id; LiveActivity opens only
            // if the server answers with status "success".
            api.getSessionUser(sessionId,AstroKafePreference.getInstance(LiveSessionListActivity.this).getDataInt("UserId")).enqueue(new Callback<SessionUserModel>() {
                @Override
                public void onResponse(Call<SessionUserModel> call, Response<SessionUserModel> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent i = new Intent(LiveSessionListActivity.this, LiveActivity.class);
                            // The channel name goes through config() from BaseActivity, while the
                            // token, ids, name and image travel as intent extras.
                            config().setChannelName(room);
                            i.putExtra("token", token);
                            i.putExtra("consultantId", consultantId);
                            // The session id travels under the key "chatOrderId", so the receiving
                            // screen must read it by that key.
                            i.putExtra("chatOrderId", sessionId);
                            i.putExtra("consultantName", consultantName);
                            i.putExtra("consultantImage", consultantImage);
                            // 2 = audience role
                            i.putExtra("key_client_role", 2);
                            startActivity(i);
                        } else {
                            // Concatenating with an empty string turns a null reason into the text
                            // "null" instead of throwing.
                            Toast.makeText(LiveSessionListActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LiveSessionListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SessionUserModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(LiveSessionListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            final Dialog dialog = new Dialog(this);
            // Back presses and outside touches cannot close it; only the two buttons dismiss it.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
            // Sized to 80% of the screen width and 40% of its height; on a 1080 x 1920 screen that
            // is 864 x 768 pixels, truncated by the int cast.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
            dialog.getWindow().setLayout(width, height);
            TextView buttonOk = dialog.findViewById(R.id.buttonOk);
            TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            tvMessage.setText("You will be notified, when session will start.");
            tvMessage.setTextSize(16);
            buttonOk.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            buttonCancel.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
            tvMessage.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
            buttonOk.setOnClickListener(view -> {
                dialog.dismiss();
            });
            buttonCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();


        }
    }

    private void toastNeedPermissions() {
        Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code sent by requestPermissions is handled.
        if (requestCode == PERMISSION_REQ_CODE) {
            boolean granted = true;
            // Any denied result ends the loop with granted false; an empty grantResults array
            // leaves granted true, so the flow forwards.
            for (int result : grantResults) {
                granted = (result == PackageManager.PERMISSION_GRANTED);
                if (!granted) break;
            }

            if (granted) {
                // Resumes at the same point checkPermission would have reached, using the session
                // fields stored by onClickLive.
                resetLayoutAndForward();
            } else {
                toastNeedPermissions();
            }
        }

    }

}
