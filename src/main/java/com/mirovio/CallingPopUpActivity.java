/*
 * Presents an incoming-call screen that loops a ringtone until the user answers, declines, or two
 * minutes pass. Accepting or rejecting stops the ringtone, shows a progress dialog and sends the
 * stored user id with "ACCEPTED_BY_USER" or "REJECTED_BY_USER" through Retrofit. A successful
 * accept passes room details from the shared preferences to VoiceChatViewActivity, and a
 * successful reject closes the screen. A background thread started in onResume waits out the
 * timeout, then reports an end call and closes the screen. onPause, onStop and onDestroy interrupt
 * that thread, so the timeout fires only while the screen stays in the foreground.
 */
package com.mirovio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovio.api.APIService;
import com.mirovio.model.VOIPModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CallingPopUpActivity extends AppCompatActivity {

    private boolean dataChannelEnabled = false;
    /**
     * Request code matched in onActivityResult: a result arriving with code 1 is passed on as this
     * activity's own result.
     */
    private static final int CONNECTION_REQUEST = 1;

    TextView tvWait, contact_name_call;

    IconTextView iconAccept;
    IconTextView iconReject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calling_pop_up);
        // The player is created and started before initView wires the buttons, so the button
        // handlers always find mp set.
        mp = MediaPlayer.create(this, R.raw.phonecall);
            mp.setLooping(true);
            mp.start();
        initView();

    }

    /**
     * Shared by onCreate, the button handlers, the timeout thread and onDestroy. After each stop
     * the instance is released and replaced by a fresh, unstarted one, so later isPlaying and
     * release calls never act on a released player, which would throw IllegalStateException.
     */
    private MediaPlayer mp;
    /**
     * Holds the current timeout thread; each onResume replaces it, so the two-minute countdown
     * restarts whenever the screen returns to the foreground.
     */
    private Thread thread;
    @Override
    protected void onResume() {
        super.onResume();

        // Ends the call automatically if it is not answered within two minutes
        thread=new Thread(() -> {
            try {
                // An interrupt from onPause, onStop or onDestroy during this sleep jumps to the
                // catch block and skips the end-call request entirely.
                Thread.sleep(120000);

                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(CallingPopUpActivity.this, R.raw.phonecall);
                }

                overridePendingTransition(0, 0);
                // The dialog is created and shown through runOnUiThread because dialogs must be
                // handled on the main thread, not on this background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ProgressDialog progressDialog = new ProgressDialog(CallingPopUpActivity.this);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();

                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        APIService api = retrofit.create(APIService.class);
                        // Reports the unanswered call with the stored user id, a zero, a null and
                        // "USER". Both the response and failure callbacks finish the screen, so it
                        // closes whatever the outcome.
                        Call<VOIPModel> call = api.SubmitVoipEndCall(AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataInt("UserId"),0,null,"USER");
                        call.enqueue(new Callback<VOIPModel>() {
                            @Override
                            public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                                progressDialog.dismiss();

                                    finish();
                            }

                            @Override
                            public void onFailure(Call<VOIPModel> call, Throwable t) {
                                progressDialog.dismiss();
                                finish();

                                Log.i("UrlUserData",t.getMessage());

                            }
                        });

                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        });
        thread.start();
    }

    CircleImageView image_user;

    private void initView() {
        image_user=findViewById(R.id.image_user);
        contact_name_call=findViewById(R.id.contact_name_call);
            // Uses the caller-supplied consultant name when the extra is present and falls back to
            // the text "MiroVio" when it is missing.
            if(getIntent().getStringExtra("consultantName")!=null) {
                contact_name_call.setText(getIntent().getStringExtra("consultantName"));
            }else {
                contact_name_call.setText("MiroVio");

            }

            tvWait=findViewById(R.id.tvWait);
        iconAccept = findViewById(R.id.iconAccept);
        iconReject = findViewById(R.id.iconReject);

        // The ringtone is stopped first, so it is silent while the accept request is pending.
        iconAccept.setOnClickListener(view -> {
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(CallingPopUpActivity.this, R.raw.phonecall);
            }

            final ProgressDialog progressDialog = new ProgressDialog(CallingPopUpActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService api = retrofit.create(APIService.class);
            Call<VOIPModel> call = api.SubmitVoipData(AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataInt("UserId"),"ACCEPTED_BY_USER");
            call.enqueue(new Callback<VOIPModel>() {
                @Override
                public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                    progressDialog.dismiss();
                    if(response.isSuccessful()){

                        // Only a body status of "success", compared case-insensitively, continues
                        // into the call. Any other status, a non-2xx response or a network failure
                        // shows the same retry toast and leaves the screen open for another
                        // attempt.
                        if(response.body().getStatus().equalsIgnoreCase("success")){
                            // Arguments come from the shared preferences: roomName becomes the
                            // channel, AppId the app id, roomId is passed in the token slot,
                            // endTime in the consultantId slot, and consultantName as the name.
                            // This read happens before the save on the next line, so the endTime
                            // passed is the value stored earlier, not the one in this intent.
                            connectToAgora(AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataString("roomName"),AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataString("AppId"),AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataString("roomId"),AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataInt("endTime"),AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataString("consultantName") );
                            // Stores the intent's endTime, defaulting to 0 when the extra is
                            // absent, for later readers of that preference.
                            AstroKafePreference.getInstance(CallingPopUpActivity.this).saveDataInt("endTime",getIntent().getIntExtra("endTime",0));
                        }else{
                            Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                        }
                    }else{

                        Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VOIPModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                }
            });


        });

        // Reject mirrors accept but reports "REJECTED_BY_USER" and only closes the screen on a
        // success status; the ringtone is already stopped even if the request then fails.
        iconReject.setOnClickListener(view -> {
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(CallingPopUpActivity.this, R.raw.phonecall);
            }
            final ProgressDialog progressDialog = new ProgressDialog(CallingPopUpActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService api = retrofit.create(APIService.class);
            Call<VOIPModel> call = api.SubmitVoipData(AstroKafePreference.getInstance(CallingPopUpActivity.this).getDataInt("UserId"),"REJECTED_BY_USER");
            call.enqueue(new Callback<VOIPModel>() {
                @Override
                public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                    Log.i("UrlVoip",""+response.raw().request().url());
                    progressDialog.dismiss();
                    if(response.isSuccessful()){

                        if(response.body().getStatus().equalsIgnoreCase("success")){
                            finish();
                        }else{
                            Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                        }
                    }else{

                        Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VOIPModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(CallingPopUpActivity.this,"Something went wrong. Please try again!!",Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the incoming call screen is shown
    }


    /**
     * Passes the given values as extras named token, consultantId, channelName, appId and
     * consultantName, then finishes this screen so returning from the call does not show the
     * ringing prompt again.
     */
    final void connectToAgora(String channel, String appId, String token,int consultantId,String consultantName) {

        Intent intent = new Intent(CallingPopUpActivity.this, VoiceChatViewActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("consultantId", consultantId);
        intent.putExtra("channelName",channel );
        intent.putExtra("appId",appId );
        intent.putExtra("consultantName",consultantName );

        startActivity(intent);
        Log.i("Dataaaa","Hello");
        finish();
    }

    /**
     * Returns false for any string that is neither an http nor an https URL, and in that case
     * shows a non-cancelable dialog whose single OK button just dismisses it. Valid URLs return
     * true with no dialog.
     */
    private boolean validateUrl(String url) {
        boolean isValid = true;
        if (!URLUtil.isHttpsUrl(url) && !URLUtil.isHttpUrl(url)) {
            isValid = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getText(R.string.invalid_url_title))
                    .setMessage(getString(R.string.invalid_url_text, url))
                    .setCancelable(false)
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    })
                    .create()
                    .show();
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CONNECTION_REQUEST) {
            setResult(resultCode);
        }
    }

    private void connectToRoom(String roomId, boolean commandLineRun, boolean loopback,
                               boolean useValuesFromIntent, int runTimeMs) {


    }

    /**
     * Interrupting here cancels the pending timeout before it can end the call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (thread != null) {
        thread.interrupt();
    }
    }

    /**
     * Releasing the player also stops a ringtone that is still playing, so destroying the screen
     * silences it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (thread != null) {
            thread.interrupt();
        }
    }
}
