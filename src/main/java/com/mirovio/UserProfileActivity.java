/*
 * Shows the signed-in user's profile screen. onCreate picks a time zone, then initView binds views
 * and navigation listeners, and initListener starts the wallet-balance request. Next the
 * deactivate button is armed, and CallApi starts the profile request that fills in name, email,
 * mobile, photo and the two language cards. The wallet callback later reads the timeZone field,
 * while the profile response sets the primary and secondary flags and card taps flip them. Every
 * request builds its own Retrofit client and sends the integer stored under "UserId" in
 * AstroKafePreference. Replies arrive on the main thread after onCreate returns, so every view is
 * bound before a callback touches it.
 */
package com.mirovio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mirovio.api.APIService;
import com.mirovio.model.DeactivateAccountModel;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.model.UserProfileModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.IconTextView;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserProfileActivity extends AppCompatActivity {
    private LinearLayout ll_user_profileChat, ll_user_profileCall, linear_layoutPrimary, linear_layoutSecondary;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private CircleImageView image_user;
    private TextView tvToolbarTitle, tv_wallet_amount_ruppees, tv_add_balance, textViewUserName, textViewUserEmail, textViewUserMobile,tvLanguageNamePrimary,tvLanguageSecondary;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    private CardView cardViewPrimary,cardViewSecondary,cardViewMale, cardViewFeMale,cardviewUpdate;
    private EditText editTextPOB;
    private ImageView iv_back_arrow;
    private RelativeLayout rl_previous_transactions, rl_previous_consultations, rl_Logout;
    /**
     * Time zone name used only to pick the wallet currency; onCreate sets it before initListener's
     * request can answer.
     */
    private String timeZone;
    private SessionManager sessionManager;
    private IconTextView imageDeactive;
    /**
     * Whether each language card is highlighted. Both are boxed Booleans that start false; a
     * matching profile response sets them true, and each tap on the card inverts them.
     */
    public Boolean primary =false,secondary =false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        sessionManager = new SessionManager(this);

        // A value of 1 means an active login session (logout writes 0 to the same key); otherwise
        // the app-wide default zone from Constant is used.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {

            timeZone = sessionManager.getTimeZone();
        } else {

            timeZone = Constant.timeZone;
        }

        initView();
        // initListener only queues the wallet request; its callback writes to
        // tv_wallet_amount_ruppees, which initView has already bound.
        initListener();
        initView();
        // Must follow initView because it attaches a listener to imageDeactive.
        Deactive();
        CallApi();


    }

    private void Deactive() {
        // Each tap shows a progress dialog and posts a deactivation for the stored user id; both
        // callbacks dismiss the dialog.
        imageDeactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog progressDialog = new ProgressDialog(UserProfileActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // Scalars is registered before Gson. Retrofit tries converters in order, and the
                // scalars converter only handles strings, primitives and their boxed types, so
                // model types such as DeactivateAccountModel fall through to Gson.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                APIService apiService = retrofit.create(APIService.class);

                Call<DeactivateAccountModel> call = apiService.postDeactivateAccount(AstroKafePreference.getInstance(UserProfileActivity.this).getDataInt("UserId"));

                call.enqueue(new Callback<DeactivateAccountModel>() {
                    @Override
                    public void onResponse(Call<DeactivateAccountModel> call, Response<DeactivateAccountModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()){
                            // A 2xx reply makes this toast show the text "true"; a non-2xx reply
                            // shows the HTTP status message, and a network or parsing failure
                            // shows the exception message.
                            Toast.makeText(UserProfileActivity.this, ""+response.isSuccessful(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(UserProfileActivity.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeactivateAccountModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(UserProfileActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }

    private void CallApi() {
        ProgressDialog progressDialog = new ProgressDialog(UserProfileActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);

        // The card listeners below are attached straight away, without waiting for this reply.
        Call<UserProfileModel> call = apiService.getUserProfile(AstroKafePreference.getInstance(this).getDataInt("UserId"));

        call.enqueue(new Callback<UserProfileModel>() {
            @Override
            public void onResponse(Call<UserProfileModel> call, Response<UserProfileModel> response) {
                Log.i("UrlMobile", "" + response.raw().request().url());

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Views are updated only for a 2xx reply whose body status is exactly
                    // "success"; any other reply leaves the layout defaults in place.
                    if (response.body().getStatus().equals("success")) {
                        textViewUserEmail.setText(response.body().getData().getEmail());
                        textViewUserName.setText(response.body().getData().getName());
                        // A null or empty mobile number hides the row entirely instead of showing
                        // a blank line.
                        if (response.body().getData().getMobile() == null || response.body().getData().getMobile().isEmpty()) {
                            textViewUserMobile.setVisibility(View.GONE);
                        } else {
                            textViewUserMobile.setVisibility(View.VISIBLE);
                            textViewUserMobile.setText(response.body().getData().getMobile());
                        }
                        // With no picture URL, Glide loads the app logo drawable into the circular
                        // image instead.
                        if (response.body().getData().getProfile_pic()==null) {
                            Glide.with(UserProfileActivity.this).load(getResources().getDrawable(R.mipmap.astrokafe_logo)).into(image_user);
                        } else {
                            Glide.with(UserProfileActivity.this).load(response.body().getData().getProfile_pic()).into(image_user);
                        }

                        // languageId is a comma list: its first entry drives the primary card, and
                        // its second entry drives the secondary card (or the whole value, when
                        // there is no comma). For "1,2", source is "1" and substrings[1] is "2",
                        // so both cards light up. For "2", there is no comma but the value
                        // contains "2", and source is "2", so only the secondary card lights up.
                        String languageId = response.body().getData().getLanguageId();
                        String[] substrings = languageId.split(",");
                        String source= substrings[0];
                        if (languageId.contains(",")) {

                            if (Objects.equals(substrings[1], "2")) {
                                // Languages set by the server get saffron_dark with white text,
                                // and the flag is set so that a later tap deselects the card.
                                cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.saffron_dark));
                                tvLanguageSecondary.setTextColor(getColor(R.color.white));
                                secondary = true;

                            }
                        }else if (languageId.contains("2")) {
                            cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.saffron_dark));
                            tvLanguageSecondary.setTextColor(getColor(R.color.white));
                            secondary = true;

                        }


                        if (Objects.equals(source, "1")) {
                            tvLanguageNamePrimary.setTextColor(getColor(R.color.white));
                            primary = true;

                            cardViewPrimary.setCardBackgroundColor(getResources().getColor(R.color.saffron_dark));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

        // Each tap inverts primary and recolours the card: deselecting gives a white card with
        // saffron_dark text, and selecting gives colorPrimary with white text. A tap before the
        // profile reply arrives starts from false, and the reply may then overwrite that state.
        cardViewPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Primary", "" + primary);
                if (primary) {
                    primary = false;
                    tvLanguageNamePrimary.setTextColor(getColor(R.color.saffron_dark));

                    cardViewPrimary.setCardBackgroundColor(getResources().getColor(R.color.white));


                } else {
                    primary = true;
                    tvLanguageNamePrimary.setTextColor(Color.WHITE);

                    cardViewPrimary.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }

            }
        });
        // Same toggle as the primary card, driven by secondary and the secondary views.
        cardViewSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("Primary", "" + secondary);
                if (secondary) {
                    secondary = false;
                    tvLanguageSecondary.setTextColor(getColor(R.color.saffron_dark));

                    cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.white));


                } else {
                    secondary = true;
                    tvLanguageSecondary.setTextColor(getColor(R.color.white));

                    cardViewSecondary.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));




                }

            }
        });

    }

    private void initListener() {
         Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        // The two leading literals go to getMoney unchanged, alongside the stored user id.
        Call<GetMoneyModel> call = apiService.getMoney(0,1, AstroKafePreference.getInstance(this).getDataInt("UserId"));

        call.enqueue(new Callback<GetMoneyModel>() {
            @Override
            public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {
                // A null body or any status other than "success" leaves the wallet text as laid
                // out and saves nothing.
                if (response.body() != null && response.body().getStatus().equals("success")) {

                    // The "0.00" pattern always prints two fraction digits, rounds half-even, and
                    // uses the default locale's decimal separator.
                    DecimalFormat r = new DecimalFormat("0.00");

                    // Both names identify the India zone, so either one shows rupees with the
                    // amount's own string form. Any other zone formats with two decimals and a US$
                    // prefix, so 12.5 becomes "US$ 12.50".
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {

                        tv_wallet_amount_ruppees.setText("₹ " + response.body().getAmount());
                        // The saved "AstrologerWalletAmount" string matches the displayed amount
                        // without its currency prefix.
                        AstroKafePreference.getInstance(UserProfileActivity.this).saveDataString("AstrologerWalletAmount", ""+ response.body().getAmount());
                    } else {


                        tv_wallet_amount_ruppees.setText("US$ "+r.format(response.body().getAmount()));
                        AstroKafePreference.getInstance(UserProfileActivity.this).saveDataString("AstrologerWalletAmount", ""+ r.format(response.body().getAmount()));

                    }
                }
            }

            // Failures are ignored, and the wallet text keeps its layout value.
            @Override
            public void onFailure(Call<GetMoneyModel> call, Throwable t) {

            }
        });

    }

    private void initView() {
        imageDeactive = findViewById(R.id.imageDeactive);
        linear_layoutSecondary = findViewById(R.id.linear_layoutSecondary);
        cardViewSecondary = findViewById(R.id.cardViewSecondary);
        cardViewPrimary = findViewById(R.id.cardViewPrimary);
        rl_previous_transactions = findViewById(R.id.rl_previous_transactions);
        rl_previous_consultations = findViewById(R.id.rl_previous_consultations);
        ll_user_profileChat = findViewById(R.id.ll_user_profileChat);
        ll_user_profileCall = findViewById(R.id.ll_user_profileCall);
        linear_layoutPrimary = findViewById(R.id.linear_layoutPrimary);
        textViewUserEmail = findViewById(R.id.textViewUserEmail);
        rl_Logout = findViewById(R.id.rl_Logout);
        cardViewMale = findViewById(R.id.cardViewMale);
        tv_wallet_amount_ruppees = findViewById(R.id.tv_wallet_amount_ruppees);
        cardViewFeMale = findViewById(R.id.cardViewFeMale);
        textViewUserName = findViewById(R.id.textViewUserName);
        tvLanguageSecondary = findViewById(R.id.tvLanguageSecondary);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        tv_add_balance = findViewById(R.id.tv_add_balance);
        tvLanguageNamePrimary = findViewById(R.id.tvLanguageNamePrimary);
        textViewUserMobile = findViewById(R.id.textViewUserMobile);
        cardviewUpdate = findViewById(R.id.cardviewUpdate);


        // The identity fields and the toolbar title take their bold typeface from the shared
        // TypefaceGlobal instance.
        textViewUserEmail.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        textViewUserMobile.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        textViewUserName.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());

        image_user = findViewById(R.id.image_user);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar shows the up arrow, and taps on it go to the
        // navigation listener set below.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("User Profile");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turns off the transition animation before leaving.
                overridePendingTransition(0, 0);
                finish();
            }
        });
        tv_add_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, WalletActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        // The consultations, transactions, chat and call rows all open OrderActivity.
        rl_previous_consultations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, OrderActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        rl_previous_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, OrderActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        rl_Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Local cleanup waits for the Google client's sign-out; onComplete runs whether or
                // not that sign-out succeeded, because the task result is not checked.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()

                        .build();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(UserProfileActivity.this, gso);
                mGoogleSignInClient.signOut()
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // Session_login is written as 0 before the preferences are
                                // cleared, and then Firebase is signed out as well.
                                AstroKafePreference.getInstance(UserProfileActivity.this).saveDataInt("Session_login", 0);
                                AstroKafePreference.getInstance(UserProfileActivity.this).clear();
                                FirebaseAuth.getInstance().signOut();

                                // Relaunches the app from its launcher entry; CLEAR_TOP removes
                                // any screens above an existing instance of that activity, and
                                // NEW_TASK allows starting it from this context.
                                Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mStartActivity);
                                finish(); //Kill old activity
                                Toast.makeText(UserProfileActivity.this, "Sign Out successfully", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        ll_user_profileChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, OrderActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        ll_user_profileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, OrderActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HomeActivity without finishing, so this screen stays on the back stack
                // underneath.
                startActivity(new Intent(UserProfileActivity.this, HomeActivity.class));
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Calling finish after super closes the screen even if a registered back callback consumed
        // the press, and the zero transition turns off the exit animation.
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }
}
