/*
 * Lets the user pick one or both of two language cards, saves the choice as a code string in
 * preferences, posts it with the user id to the server and opens the home screen when the server
 * reports success. onCreate chooses the time zone source, then initView binds the views and the
 * continue handler, then DisplayLanguae attaches the toggle listeners to the two cards. The
 * primary and secondary flags are the shared state: card clicks flip them and the continue handler
 * reads them to build "1", "2" or "1,2". The request runs asynchronously, and the progress dialog
 * is dismissed in both the response and failure callbacks.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mirovio.adapter.LangugaeListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.LangugaeModel;
import com.mirovio.model.SaveLanguageModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LanguageActivity extends AppCompatActivity {
    private TextView tvContinue,imgRightSignPrimary,imgRightSignSecondary,tvLanguageSecondary,tvLanguageNamePrimary;
    private LinearLayout linear_layoutSecondary,linear_layoutPrimary;
    private CardView cardViewPrimary,cardViewSecondary,cardview_sign_in;
    private SessionManager sessionManager;
    private String timeZone;

    private List<LangugaeModel.LangugaeModelData> langugaeModelDataArraylist;
    private LangugaeListAdapter langugaeListAdapter;
    /**
     * Selection flags for the two cards; both start false, so nothing is selected until a card is
     * tapped.
     */
    public Boolean primary = false;
    public Boolean secondary = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        sessionManager = new SessionManager(this);
        // A stored Session_login of 1 takes the time zone from the session; any other value,
        // including an unset one, falls back to the default in Constant.
        if(AstroKafePreference.getInstance(this).getDataInt("Session_login") ==1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        // initView must run before DisplayLanguae, because the listeners set there use the card
        // fields that initView assigns.
        initView();
        DisplayLanguae();
    }

    private void DisplayLanguae() {
        cardViewPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Primary", primary +"");
                // Each tap flips the flag: selecting paints the card colorPrimaryDark and gives
                // its inner layout the saffron circle drawable, and deselecting restores
                // saffron_dark and the plain circle.
                if(primary){
                    primary = false;
                    cardViewPrimary.setCardBackgroundColor(getResources().getColor(R.color.saffron_dark));
                    linear_layoutPrimary.setBackgroundDrawable(getResources().getDrawable(R.drawable.circleradiuslanguage));
                } else {
                    primary = true;
                    cardViewPrimary.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    linear_layoutPrimary.setBackgroundDrawable(getResources().getDrawable(R.drawable.circleradiuslanguagesaffron));
                }
            }
        });
        cardViewSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Primary", secondary +"");
                // The secondary card toggles its flag and card colour only; its inner layout
                // background is not changed.
                if(secondary){
                    secondary = false;
                    cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.saffron_dark));
                } else {
                    secondary = true;
                    cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        });
    }


    private void initView() {
        tvContinue = findViewById(R.id.tvContinue);
        linear_layoutSecondary = findViewById(R.id.linear_layoutSecondary);
        linear_layoutPrimary = findViewById(R.id.linear_layoutPrimary);
        cardViewSecondary = findViewById(R.id.cardViewSecondary);
        cardViewPrimary= findViewById(R.id.cardViewPrimary);
        cardview_sign_in = findViewById(R.id.cardview_sign_in);
        imgRightSignPrimary = findViewById(R.id.imgRightSignPrimary);
        tvContinue.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        cardview_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With neither card selected, no request is sent and only the "Please select
                // language" toast is shown.
                if (primary || secondary) {
                    // Check if both primary and secondary are true
                    if (primary && secondary) {
                        AstroKafePreference.getInstance(LanguageActivity.this).saveDataString("SaveLanguage", "1,2");
                    } else if (primary) {
                        AstroKafePreference.getInstance(LanguageActivity.this).saveDataString("SaveLanguage", "1");
                    } else if (secondary) {
                        AstroKafePreference.getInstance(LanguageActivity.this).saveDataString("SaveLanguage", "2");
                    }

                    // Show progress dialog
                    final ProgressDialog progressDialog = new ProgressDialog(LanguageActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    // A new Retrofit client is built on each tap. The scalars converter is
                    // registered before Gson, so plain string and primitive bodies are handled by
                    // it and JSON model types fall through to Gson.
                    Retrofit retrofitAddSignInAPI = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    // Create an instance of the API interface
                    APIService apiService = retrofitAddSignInAPI.create(APIService.class);

                    // Send data to the API
                    Call<SaveLanguageModel> call = apiService.postSaveLanguage(AstroKafePreference.getInstance(LanguageActivity.this).getDataInt("UserId"), AstroKafePreference.getInstance(LanguageActivity.this).getDataString("SaveLanguage"));
                    // The language value is read back from the preference just written, so the
                    // stored and sent values match; for example, both cards selected sends "1,2"
                    // with the saved UserId.
                    call.enqueue(new Callback<SaveLanguageModel>() {
                        @Override
                        public void onResponse(Call<SaveLanguageModel> call, retrofit2.Response<SaveLanguageModel> response) {
                            // Dismiss progress dialog
                            progressDialog.dismiss();
                            // A non-2xx response only dismisses the dialog; no message is shown
                            // and the user stays on this screen.
                            if (response.isSuccessful()) {
                                // The status check ignores case. On success, HomeActivity opens
                                // with no transition animation and this activity finishes, so Back
                                // does not return here.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Intent intent = new Intent(LanguageActivity.this, HomeActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                            } else {
                              Toast.makeText(LanguageActivity.this,"Please try again",Toast.LENGTH_SHORT).show();
                            }
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveLanguageModel> call, Throwable t) {

                            // Dismiss progress dialog
                            progressDialog.dismiss();
                            // Network or conversion errors leave the saved preference in place and
                            // let the user tap continue again.
                            Toast.makeText(LanguageActivity.this,"Please try again",Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // Display a message indicating that at least one option must be selected
                    Toast.makeText(LanguageActivity.this, "Please select language",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
