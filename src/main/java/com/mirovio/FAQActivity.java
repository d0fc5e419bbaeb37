/*
 * Shows the FAQ screen, whose two rows lead to the talk or chat astrologer flow. Each row reads
 * the saved "Session_login" flag. When it is 1, the row stores a service category id, service id
 * and title in AstroKafePreference and opens CategoryListActivity; any other value opens
 * LoginActivity. The toolbar's navigation icon closes the screen.
 */
package com.mirovio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

import java.util.Objects;

public class FAQActivity extends AppCompatActivity {
    private TextView tvToolbarTitle;
    private TextView toolbar;
    private RelativeLayout rl_talk_astrologer, rl_chat_astrologer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        rl_talk_astrologer = findViewById(R.id.rl_talk_astrologer);

        rl_talk_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the value 1 counts as logged in; every other stored value takes the else
                // branch to the login screen.
                int login_session = AstroKafePreference.getInstance(FAQActivity.this).getDataInt("Session_login");
                if (login_session == 1) {

                    // Talk uses 3 for both the category id and the service id, and chat uses 4.
                    // They are written before startActivity, so they are already in preferences
                    // when the next screen is created.
                    AstroKafePreference.getInstance(FAQActivity.this).saveDataInt("ServiceCategoryId", 3);
                    AstroKafePreference.getInstance(FAQActivity.this).saveDataInt("ServiceId", 3);


                    AstroKafePreference.getInstance(FAQActivity.this).saveDataString("ServiceTitleName", "Talk to Astrologer");

                    Intent intent = new Intent(FAQActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FAQActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // Passing 0 for both enter and exit animations makes the switch to the login
                    // screen instant.
                    overridePendingTransition(0, 0);
                }

            }
        });
        // The chat row follows the talk row step for step, differing only in the id value 4 and
        // the title string.
        rl_chat_astrologer = findViewById(R.id.rl_chat_astrologer);

        rl_chat_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int login_session = AstroKafePreference.getInstance(FAQActivity.this).getDataInt("Session_login");
                if (login_session == 1) {
                    AstroKafePreference.getInstance(FAQActivity.this).saveDataInt("ServiceCategoryId", 4);
                    AstroKafePreference.getInstance(FAQActivity.this).saveDataInt("ServiceId", 4);
                    AstroKafePreference.getInstance(FAQActivity.this).saveDataString("ServiceTitleName", "Chat with Astrologer");
                    Intent intent = new Intent(FAQActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FAQActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });
        // This local Toolbar is the one that receives the navigation listener; the class field of
        // the same name is a different variable.
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // requireNonNull turns a missing action bar into an immediate exception;
        // setSupportActionBar on the line above is what makes one available.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("FAQs");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the transition animation so the screen closes without one.
                FAQActivity.this.overridePendingTransition(0, 0);
                FAQActivity.this.finish();
            }
        });
    }


}
