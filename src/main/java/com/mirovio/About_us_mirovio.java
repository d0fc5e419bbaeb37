/*
 * Shows an about screen whose two tiles start a talk or chat flow with an astrologer. Each tap
 * checks the stored "Session_login" flag. When it equals 1, the tile writes a service category,
 * service id and title into the shared preferences and opens CategoryListActivity; otherwise it
 * opens LoginActivity with no transition animation. The toolbar gets a bold title and an up arrow
 * that simply closes this screen.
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

public class About_us_mirovio extends AppCompatActivity {
    private TextView toolbar, tvToolbarTitle;
    private RelativeLayout rl_chat_astrologer,rl_talk_astrologer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us_mirovio);
        tvToolbarTitle=  findViewById(R.id.tvToolbarTitle);

        rl_talk_astrologer=findViewById(R.id.rl_talk_astrologer);
        rl_talk_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact value of 1 counts as logged in; any other value, including an
                // unset flag, sends the user to login instead.
                if(AstroKafePreference.getInstance(About_us_mirovio.this).getDataInt("Session_login")==1){
                    // The talk tile stores 3 for both the category and the service id and the chat
                    // tile below stores 4, and these three preference writes happen before the
                    // next screen is started.
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataInt( "ServiceCategoryId",3);
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataInt("ServiceId",3);
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataString( "ServiceTitleName", "Talk to Astrologer");
                    Intent i = new Intent(About_us_mirovio.this, CategoryListActivity.class);
                    startActivity(i);
                }else {
                    startActivity(new Intent(About_us_mirovio.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }

            }
        });
        rl_chat_astrologer=findViewById(R.id.rl_chat_astrologer);
        rl_chat_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AstroKafePreference.getInstance(About_us_mirovio.this).getDataInt("Session_login")==1){
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataInt( "ServiceCategoryId",4);
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataInt("ServiceId",4);
                    AstroKafePreference.getInstance(About_us_mirovio.this).saveDataString( "ServiceTitleName", "Chat with Astrologer");

                    Intent i = new Intent(About_us_mirovio.this, CategoryListActivity.class);
                    startActivity(i);
                }else {
                    startActivity(new Intent(About_us_mirovio.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }


            }
        });
        /*toolbar*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException; one is
        // present once setSupportActionBar has run.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("About MiroVio");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever screen started this one, and the zero transition
                // suppresses the animation.
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }
}
