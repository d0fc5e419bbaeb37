/*
 * Shows one astrologer's profile header and tabbed details. onCreate picks the time zone that
 * later decides the price currency, binds the views, clears the saved biography and starts the
 * profile request. The request runs asynchronously. When it answers with a successful body,
 * showProfile fills the header and saves the new biography. The five tabs are attached only after
 * that point, whether the call succeeded, returned another status or failed outright. The toolbar
 * arrow and the hardware back button both go through goBack.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mirovio.api.APIService;
import com.mirovio.fragment.AboutAstrologerFragment;
import com.mirovio.fragment.GalleryAstrologerFragment;
import com.mirovio.fragment.ReviewAstrologerFragment;
import com.mirovio.fragment.SkillAstrologerFragment;
import com.mirovio.fragment.VideoAstrologerFragment;
import com.mirovio.model.AstrologerProfileModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.util.Objects;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Profile of the astrologer saved as AKP "AstrologerId": a header from getAstrologerProfile and
 * the About/Gallery/Video/Review/Skill tabs. The About tab reads the biography from AKP
 * "AboutAstrologer", so the tabs are set up once the profile has answered.
 */
public class AstrologerProfileActivity extends AppCompatActivity {

    /**
     * Position order here must match the switch in getItem. getCount uses this length, so an added
     * title without its own case would get SkillAstrologerFragment from the default branch.
     */
    private static final String[] TAB_TITLES = {"About", "Gallery", "Video", "Review", "Skill"};

    /**
     * Set once in onCreate and read by showProfile to choose between rupee and US$ prices.
     */
    private String timeZone;
    private TextView tvToolbarTitle, tvAstrologerProfileName, tvAstrologerProfileSkill, tvAstrologerProfileLanguage,
            tvAstrologerProfileExperience, tvAstrologerProfilePrice, tvAstrologerProfileRating;
    private CircleImageView imgAstrologerProfile;
    private RatingBar ratingBarAstrologerProfile;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astrologer_profile);

        // Logged-in users (Session_login 1) get the time zone saved in their session; everyone
        // else gets the Constant default.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = new SessionManager(this).getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }

        // Views are bound before the request starts because the callback writes into them.
        initView();
        // The About tab must not show the previous astrologer's biography
        AstroKafePreference.getInstance(this).saveDataString("AboutAstrologer", "");
        // The tabs are not created here; the callback creates them, so the About fragment reads
        // the biography only after it is saved or confirmed empty.
        getAstrologerProfile();
    }

    private void initView() {
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        imgAstrologerProfile = findViewById(R.id.imgAstrologerProfile);
        tvAstrologerProfileName = findViewById(R.id.tvAstrologerProfileName);
        tvAstrologerProfileSkill = findViewById(R.id.tvAstrologerProfileSkill);
        tvAstrologerProfileLanguage = findViewById(R.id.tvAstrologerProfileLanguage);
        tvAstrologerProfileExperience = findViewById(R.id.tvAstrologerProfileExperience);
        tvAstrologerProfilePrice = findViewById(R.id.tvAstrologerProfilePrice);
        tvAstrologerProfileRating = findViewById(R.id.tvAstrologerProfileRating);
        ratingBarAstrologerProfile = findViewById(R.id.ratingBarAstrologerProfile);
        tabLayout = findViewById(R.id.tabLayoutAstrologer);
        viewPager = findViewById(R.id.viewPagerAstrologer);

        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvAstrologerProfileName.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvAstrologerProfileSkill.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvAstrologerProfileLanguage.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvAstrologerProfileExperience.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvAstrologerProfilePrice.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvAstrologerProfileRating.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The title is drawn in tvToolbarTitle with the bold typeface rather than by the action
        // bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Astrologer Profile");
        // The arrow takes the same path as the hardware back button, so both honour the return
        // rule in goBack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    private void getAstrologerProfile() {
        // The dialog blocks the screen until one of the two callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(AstrologerProfileActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // A client is built per request. Scalars is listed first, but it only converts String and
        // primitive types, so AstrologerProfileModel falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<AstrologerProfileModel> call = apiService.getAstrologerProfile(AstroKafePreference.getInstance(this).getDataInt("AstrologerId"));
        call.enqueue(new Callback<AstrologerProfileModel>() {
            @Override
            public void onResponse(Call<AstrologerProfileModel> call, Response<AstrologerProfileModel> response) {
                // Dismissed before the isFinishing check, so the dialog is closed even when the
                // rest of the callback is skipped.
                progressDialog.dismiss();
                // If the user left while the request ran, the views and the fragment manager are
                // not touched.
                if (isFinishing()) {
                    return;
                }
                Log.i("AstrologerProfile", "" + response.raw().request().url());
                // The header is filled only for a 2xx code with a body whose status is "success"
                // in any case. Otherwise the layout defaults stay, and About stays empty because
                // onCreate cleared it.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    showProfile(response.body().getData());
                }
                // Runs on every non-finishing response, so an error status still shows the tabs.
                setUpTabs();
            }

            @Override
            public void onFailure(Call<AstrologerProfileModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure also shows the tabs, with the About biography left empty.
                if (!isFinishing()) {
                    setUpTabs();
                }
            }
        });
    }

    /**
     * Fills the header from one profile record and stores the biography that the About tab reads.
     */
    private void showProfile(AstrologerProfileModel.AstrologerProfileModelData data) {
        tvToolbarTitle.setText(data.getFirstname());
        tvAstrologerProfileName.setText(data.getFirstname());
        tvAstrologerProfileSkill.setText(data.getSkill());
        tvAstrologerProfileLanguage.setText(data.getLanguage());
        // For example, an experience of 5 reads "Experience: 5 Years".
        tvAstrologerProfileExperience.setText("Experience: " + data.getExperience() + " Years");

        // A null or empty picture shows the logo directly. Otherwise Glide loads the URL with the
        // logo as placeholder and no transition animation.
        if (TextUtils.isEmpty(data.getProfile_pic())) {
            imgAstrologerProfile.setImageResource(R.mipmap.astrokafe_logo);
        } else {
            Glide.with(this).load(data.getProfile_pic()).placeholder(R.mipmap.astrokafe_logo).dontAnimate().into(imgAstrologerProfile);
        }

        // "0.##" keeps at most two decimals and drops trailing zeros. For example, 10.0 gives
        // "10", 12.5 gives "12.5" and 7.456 gives "7.46".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // Both IDs for India use the domestic rupee price fields. Any other zone shows the foreign
        // fields in US$.
        if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            tvAstrologerProfilePrice.setText("Call: \u20B9" + decimalFormat.format(data.getPricePerMinute()) + "/min   Chat: \u20B9" + decimalFormat.format(data.getChatPricePerMinute()) + "/min");
        } else {
            tvAstrologerProfilePrice.setText("Call: US$ " + decimalFormat.format(data.getPricePerMinuteForeign()) + "/min   Chat: US$ " + decimalFormat.format(data.getChatPricePerMinuteForeign()) + "/min");
        }

        // The rating stays 0 when the value is null, empty or not a number. For example, "4.5"
        // gives a bar at 4.5 and "n/a" gives 0.
        float avgRating = 0;
        if (!TextUtils.isEmpty(data.getAvgRating())) {
            try {
                avgRating = Float.parseFloat(data.getAvgRating());
            } catch (NumberFormatException e) {
                avgRating = 0;
            }
        }
        ratingBarAstrologerProfile.setRating(avgRating);
        // For example, a count of "12" shows "(12)", while a null or empty count shows nothing.
        tvAstrologerProfileRating.setText(TextUtils.isEmpty(data.getNoOfRating()) ? "" : "(" + data.getNoOfRating() + ")");

        // The long biography wins when present; otherwise the short one is used. A null result is
        // stored as an empty string.
        String about = !TextUtils.isEmpty(data.getLong_bio()) ? data.getLong_bio() : data.getShort_bio();
        AstroKafePreference.getInstance(this).saveDataString("AboutAstrologer", about == null ? "" : about);
    }

    /**
     * Creates a new adapter each call; the pager asks it for fragments lazily as tabs are shown.
     */
    private void setUpTabs() {
        viewPager.setAdapter(new AstrologerPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The astrologer lists finish themselves when they open this screen (AKP
     * "CheckCallFromHomeOrCategoryPage" 2), so back reopens the list; from Home (1) it just closes.
     */
    private void goBack() {
        if (AstroKafePreference.getInstance(this).getDataInt("CheckCallFromHomeOrCategoryPage") == 2) {
            startActivity(new Intent(AstrologerProfileActivity.this, CategoryListActivity.class));
        }
        // Zero animations make both the list reopening and the close appear instantly.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Creates a new fragment for each position when the pager asks. Positions follow TAB_TITLES.
     */
    private static class AstrologerPagerAdapter extends FragmentPagerAdapter {

        AstrologerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AboutAstrologerFragment();
                case 1:
                    return new GalleryAstrologerFragment();
                case 2:
                    return new VideoAstrologerFragment();
                case 3:
                    return new ReviewAstrologerFragment();
                default:
                    // Handles position 4 and any position beyond the listed cases.
                    return new SkillAstrologerFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager only asks for positions from 0 to getCount() - 1, so the index stays in
            // range.
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
