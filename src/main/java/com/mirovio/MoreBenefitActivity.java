/*
 * Shows a vertical list of benefit entries loaded from the server, plus a promotional pop-up with
 * call and chat actions. onCreate first resolves timeZone, because both requests and the call
 * button read it. It then starts the benefit-list request and the session-offer request, and wires
 * the pop-up buttons. The two requests run asynchronously and independently. The offer response
 * sets isVoipCall and the pop-up text, which the call button reads later. Each button path either
 * opens the offer form or login screen and finishes this activity, or shows a coming-soon dialog.
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.MoreBenefitAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.MoreBenefitModel;
import com.mirovio.model.SessionOfferModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import io.codetail.widget.RevealFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MoreBenefitActivity extends AppCompatActivity {
    private RecyclerView rvMoreBenefits;
    private MoreBenefitAdapter moreBenefitAdapter;
    /**
     * The adapter built in ApiCall wraps this same list instance and rows are appended to it, so
     * it must exist before ApiCall runs.
     */
    private List<MoreBenefitModel.MoreBenefitModelData> moreBenefitList;
    private TextView tvToolbarTitle;
    /**
     * Stays false until an offer response sets it. A call tap before then, in a zone other than
     * the two India IDs, shows the coming-soon dialog.
     */
    public boolean isVoipCall = false;
    private SessionManager sessionManager;
    /**
     * Time zone ID sent with both requests and compared by the call button.
     */
    private String timeZone;

    /**
     * Pop-up container that the offer response shows or hides.
     */
    private RevealFrameLayout revealFrameLayoutPopUp;
    private TextView tvPopUpCall, tvPopUpChat, tvPopUpMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_benefit);
        rvMoreBenefits = (RecyclerView) findViewById(R.id.rvMoreBenefits);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvPopUpCall = (TextView) findViewById(R.id.tvPopUpCall);
        tvPopUpChat = (TextView) findViewById(R.id.tvPopUpChat);
        tvPopUpMessage = (TextView) findViewById(R.id.tvPopUpMessage);
        sessionManager = new SessionManager(this);
        // In this class a "Session_login" value of exactly 1 means logged in. Any other value
        // takes the guest path, which here falls back to Constant.timeZone.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        revealFrameLayoutPopUp = findViewById(R.id.revealFrameLayoutPopUp);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present, so this must come after
        // setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Lifetime Benefits");
        toolbar.setNavigationOnClickListener(view -> finish());


        // Created here, before ApiCall, because the list response appends into this instance.
        moreBenefitList = new ArrayList<>();
        // Both requests are asynchronous, so their callbacks can arrive in either order.
        ApiCall();

        ShowPromotionCallApi();

        clickButton();
    }

    /**
     * Only the call and chat labels get listeners; tvPopUpMessage just shows the offer heading.
     */
    private void clickButton() {

        tvPopUpCall.setOnClickListener(view -> {
            // For the two India zone IDs the call button ignores isVoipCall and only checks login.
            // For example, a zone of "Europe/London" with isVoipCall false reaches the coming-soon
            // dialog instead.
            if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                if (AstroKafePreference.getInstance(MoreBenefitActivity.this).getDataInt("Session_login") == 1) {
                    Intent intent = new Intent(MoreBenefitActivity.this, OfferSessionFormActivity.class);
                    intent.putExtra("TitleName", "Call Form");
                    startActivity(intent);
                    // A zero enter and exit animation makes the switch instant. The finish() that
                    // follows removes this screen, so Back from the form or login does not return
                    // here.
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(MoreBenefitActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                // Outside the India zones a call form opens only when the last offer response
                // flagged VoIP calling.
                if (isVoipCall) {
                    if (AstroKafePreference.getInstance(MoreBenefitActivity.this).getDataInt("Session_login") == 1) {
                        Intent intent = new Intent(MoreBenefitActivity.this, OfferSessionFormActivity.class);
                        intent.putExtra("TitleName", "Call Form");
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        Intent intent = new Intent(MoreBenefitActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                } else {
                    // With setCancelable(false), Back and outside taps do not close the dialog;
                    // only buttonOk and buttonCancel dismiss it.
                    Dialog dialog = new Dialog(MoreBenefitActivity.this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.custom_dialong_for_comingsoon);
                    // The dialog is sized to 80% of screen width and 40% of height. For example, a
                    // 1080x2400 px screen gives 864x960.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                    dialog.getWindow().setLayout(width, height);
                    TextView buttonOk = dialog.findViewById(R.id.buttonOk);
                    TextView buttonCancel = dialog.findViewById(R.id.buttonCancel);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Coming soon");
                    tvMessage.setTextSize(20);
                    buttonOk.setTypeface(TypefaceGlobal.getInstance(MoreBenefitActivity.this).getTypeface());
                    buttonCancel.setTypeface(TypefaceGlobal.getInstance(MoreBenefitActivity.this).getTypeface());
                    tvMessage.setTypeface(TypefaceGlobal.getInstance(MoreBenefitActivity.this).getTypefacebold());
                    buttonOk.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    buttonCancel.setOnClickListener(view1 -> dialog.dismiss());
                    dialog.show();
                }
            }


        });

        // Chat ignores time zone and isVoipCall; login state alone picks the form or the login
        // screen.
        tvPopUpChat.setOnClickListener(view -> {
            if (AstroKafePreference.getInstance(MoreBenefitActivity.this).getDataInt("Session_login") == 1) {
                Intent intent = new Intent(MoreBenefitActivity.this, OfferSessionFormActivity.class);
                intent.putExtra("TitleName", "Chat Form");
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                Intent intent = new Intent(MoreBenefitActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Fetches the session offer that drives the pop-up. Logged-in users send their stored UserId
     * and guests send -1; otherwise the two branches build identical clients. The scalars
     * converter is added before Gson, so Retrofit tries it first for each type.
     */
    private void ShowPromotionCallApi() {
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService api = retrofit.create(APIService.class);
            Call<SessionOfferModel> call = api.getSessionOffer(Constant.HardwareId(), AstroKafePreference.getInstance(this).getDataInt("UserId"), timeZone);

            call.enqueue(new Callback<SessionOfferModel>() {
                @Override
                public void onResponse(Call<SessionOfferModel> call, Response<SessionOfferModel> response) {

                    // Retrofit on Android delivers this callback on the main thread, so views can
                    // be touched directly. The pop-up changes only when a body exists and
                    // MyApplication.isActivityVisible() reports false at that moment.
                    if (!MyApplication.isActivityVisible() && response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                            tvPopUpMessage.setText(response.body().getData().getShowHeading());
                            isVoipCall = response.body().getData().getVoipCall();
                        } else {
                            revealFrameLayoutPopUp.setVisibility(View.GONE);
                            AstroKafePreference.getInstance(MoreBenefitActivity.this).saveDataBoolean("isVOIPCall", response.body().getData().getVoipCall());
                            isVoipCall = response.body().getData().getVoipCall();
                        }
                    }
                }

                // A failed request changes nothing, so the pop-up keeps its layout state and
                // isVoipCall stays false.
                @Override
                public void onFailure(Call<SessionOfferModel> call, Throwable t) {

                }
            });
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService api = retrofit.create(APIService.class);
            // The guest request sends -1 in place of a user ID.
            Call<SessionOfferModel> call = api.getSessionOffer(Constant.HardwareId(), -1, timeZone);

            call.enqueue(new Callback<SessionOfferModel>() {
                @Override
                public void onResponse(Call<SessionOfferModel> call, Response<SessionOfferModel> response) {
                    // Logs the final request URL, including any query built by APIService.
                    Log.i("Url", "" + response.raw().request().url());
                    if (!MyApplication.isActivityVisible()) {
                        // In the guest branch the pop-up is shown before the status check and
                        // hidden again on non-success, ending in the same state as the logged-in
                        // branch.
                        revealFrameLayoutPopUp.setVisibility(View.VISIBLE);
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            isVoipCall = response.body().getData().getVoipCall();
                            tvPopUpMessage.setText(response.body().getData().getShowHeading());
                        } else {
                            revealFrameLayoutPopUp.setVisibility(View.GONE);
                            AstroKafePreference.getInstance(MoreBenefitActivity.this).saveDataBoolean("isVOIPCall", response.body().getData().getVoipCall());
                            isVoipCall = response.body().getData().getVoipCall();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SessionOfferModel> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Loads the benefit list behind a progress dialog, passing the stored UserId, the resolved
     * timeZone, and the fixed values 0 and 20.
     */
    private void ApiCall() {
        ProgressDialog progressDialog = new ProgressDialog(MoreBenefitActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService api = retrofit.create(APIService.class);
        Call<MoreBenefitModel> call = api.getMoreBenefitsDetails(0, AstroKafePreference.getInstance(MoreBenefitActivity.this).getDataInt("UserId"), 20, timeZone);
        call.enqueue(new Callback<MoreBenefitModel>() {
            @Override
            public void onResponse(Call<MoreBenefitModel> call, Response<MoreBenefitModel> response) {
                Log.i("UrlData", "" + response.raw().request().url());
                // Dismissed before any status check, so a non-success response ends with no dialog
                // and an empty list.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The adapter is created before the loop, but it wraps the same list, so
                        // it sees every row added below once attached.
                        moreBenefitAdapter = new MoreBenefitAdapter(MoreBenefitActivity.this, moreBenefitList);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Each server entry is copied field by field, seven fields, into a new
                            // MoreBenefitModelData appended to the shared list.
                            MoreBenefitModel.MoreBenefitModelData moreBenefitModelData = new MoreBenefitModel.MoreBenefitModelData();

                            moreBenefitModelData.setActive(response.body().getData().get(i).getIsActive());
                            moreBenefitModelData.setDescription(response.body().getData().get(i).getDescription());
                            moreBenefitModelData.setId(response.body().getData().get(i).getId());
                            moreBenefitModelData.setImage(response.body().getData().get(i).getImage());
                            moreBenefitModelData.setTitle(response.body().getData().get(i).getTitle());
                            moreBenefitModelData.setType(response.body().getData().get(i).getType());
                            moreBenefitModelData.setLink(response.body().getData().get(i).getLink());

                            moreBenefitList.add(moreBenefitModelData);
                        }
                        // A layout manager and adapter are attached only on an HTTP-success
                        // response with a "success" status; otherwise the RecyclerView gets
                        // neither.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoreBenefitActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvMoreBenefits.setLayoutManager(linearLayoutManager);
                        rvMoreBenefits.setItemAnimator(new DefaultItemAnimator());
                        rvMoreBenefits.setAdapter(moreBenefitAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<MoreBenefitModel> call, Throwable t) {
                // On failure the only effect is closing the progress dialog.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes this screen without opening any other screen.
        finish();
    }
}
