/*
 * Loads the user's offers once when the screen opens and lists them, or shows a no-data message.
 * onCreate first picks the time zone: SessionManager's value when AKP "Session_login" is 1,
 * otherwise Constant.timeZone. It then sets up the list and adapter and calls getOffer. getOffer
 * sends the time zone, the hardware id and AKP "UserId", and on a usable reply adds the rows and
 * tells the adapter to rebind. There is no paging or refresh; reopening the screen is the only way
 * to reload.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.OfferListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.OfferModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Coupon offers for the signed-in user (getOffer); a row's icon copies its coupon code.
 */
public class OfferActivity extends AppCompatActivity {

    /**
     * Chosen in onCreate before getOffer runs, and sent with the offer request.
     */
    private String timeZone;
    private TextView tvToolbarTitle, tvNoData;
    private RecyclerView rvOffer;
    private OfferListAdapter offerListAdapter;
    /**
     * Handed to the adapter at creation; getOffer appends to it and then notifies the adapter.
     */
    private List<OfferModel.OfferModelData> offerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);

        // Any value other than 1, including a missing one, is treated as signed out and uses the
        // default time zone.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = new SessionManager(this).getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvNoData = findViewById(R.id.tvNoData);
        rvOffer = findViewById(R.id.rvOffer);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvNoData.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Offers");
        // Up simply closes the screen with no exit animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0, 0);
                finish();
            }
        });

        offerList = new ArrayList<>();
        offerListAdapter = new OfferListAdapter(OfferActivity.this, offerList);
        rvOffer.setLayoutManager(new LinearLayoutManager(OfferActivity.this, RecyclerView.VERTICAL, false));
        rvOffer.setAdapter(offerListAdapter);

        // Only one request is made per screen instance.
        getOffer();
    }

    private void getOffer() {
        final ProgressDialog progressDialog = new ProgressDialog(OfferActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The client is built per request, with scalars before Gson as in the other screens.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // Each call passes this device's hardware id and the stored user id along with the time
        // zone chosen in onCreate.
        Call<OfferModel> call = apiService.getOffer(1, 1, timeZone, Constant.HardwareId(),
                AstroKafePreference.getInstance(OfferActivity.this).getDataInt("UserId"));
        call.enqueue(new Callback<OfferModel>() {
            @Override
            public void onResponse(Call<OfferModel> call, Response<OfferModel> response) {
                progressDialog.dismiss();
                Log.i("OfferUrl", "" + response.raw().request().url());
                // Rows are shown only when there is a body, the status is "success" in any letter
                // case and the data is not empty.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success") && response.body().getData().size() != 0) {
                    // Rows are appended to the list given to the adapter, and notifyDataSetChanged
                    // makes the RecyclerView redraw it.
                    offerList.addAll(response.body().getData());
                    offerListAdapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.GONE);
                } else {
                    // A non-success status, an empty list or a missing body all show the same
                    // empty message.
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OfferModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parse failure looks the same to the user as having no offers.
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
