/*
 * Shows the app tutorial screen: a toolbar, two tiles that start a talk or chat flow, and several
 * collapsible sections. The tiles use the stored "Session_login" flag. When it equals 1, they
 * store a service category, id and title in the shared preferences (3 for talk, 4 for chat) and
 * open CategoryListActivity; otherwise they open LoginActivity. The section toggles live in the
 * public onClick(View) method, which switches on the tapped view's id and shows or hides one
 * content view together with its plus and minus icons. The view fields must be looked up in
 * onCreate before any toggle is tapped, since onClick uses them directly.
 */
package com.mirovio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

import java.util.Objects;

public class AppTutorial extends AppCompatActivity {
    private TextView toolbar, tvToolbarTitle, tv_register_login;
    private RelativeLayout rl_talk_to_astrologer, rl_order_detailed, rl_call_astrologer, rl_ask_query,rl_chat_astrologer,rl_talk_astrologer;
    private ImageView iv_order_plus, iv_order_minus, iv_talk_minus, iv_talk_plus, iv_call_minus, iv_call_plus, iv_query_minus, iv_query_plus, iv_login_minus, iv_login_plus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_tutorial);


        rl_talk_astrologer=findViewById(R.id.rl_talk_astrologer);
        rl_talk_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact value of 1 counts as logged in; anything else, including an unset
                // flag, routes to the login screen.
                if(AstroKafePreference.getInstance(AppTutorial.this).getDataInt("Session_login")==1){
                    // Category and service id are both 3 for talking, while the chat tile stores 4
                    // for both; these writes precede startActivity so the next screen can read
                    // them.
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataInt( "ServiceCategoryId",3);
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataInt("ServiceId",3);
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataString( "ServiceTitleName", "Talk to Astrologer");
                    Intent i = new Intent(AppTutorial.this, CategoryListActivity.class);
                    startActivity(i);
                }else {
                    startActivity(new Intent(AppTutorial.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }

            }
        });
        rl_chat_astrologer=findViewById(R.id.rl_chat_astrologer);
        rl_chat_astrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AstroKafePreference.getInstance(AppTutorial.this).getDataInt("Session_login")==1){
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataInt( "ServiceCategoryId",4);
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataInt("ServiceId",4);
                    AstroKafePreference.getInstance(AppTutorial.this).saveDataString( "ServiceTitleName", "Chat with Astrologer");

                    Intent i = new Intent(AppTutorial.this, CategoryListActivity.class);
                    startActivity(i);
                }else {
                    startActivity(new Intent(AppTutorial.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                }


            }
        });
        // These lookups fill the fields that onClick toggles; an id missing from the layout would
        // leave its field null and make the matching toggle throw a NullPointerException.
        tv_register_login = findViewById(R.id.tv_register_login);
        rl_talk_to_astrologer = findViewById(R.id.rl_talk_to_astrologer);
        iv_order_plus = findViewById(R.id.iv_order_plus);
        iv_order_minus = findViewById(R.id.iv_order_minus);
        rl_ask_query = (RelativeLayout) findViewById(R.id.rl_ask_query);
        iv_talk_minus = findViewById(R.id.iv_talk_minus);
        rl_call_astrologer = findViewById(R.id.rl_call_astrologer);
        iv_query_plus = findViewById(R.id.iv_query_plus);
        iv_query_minus = findViewById(R.id.iv_query_minus);
        rl_order_detailed = (RelativeLayout) findViewById(R.id.rl_order_detailed);
        iv_call_plus = findViewById(R.id.iv_call_plus);
        iv_call_minus = findViewById(R.id.iv_call_minus);
        iv_talk_plus = findViewById(R.id.iv_talk_plus);
        iv_login_plus = findViewById(R.id.iv_login_plus);
        iv_login_minus = findViewById(R.id.iv_login_minus);
        tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        /*toolbar*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if there is no action bar; setSupportActionBar on the line
        // above supplies one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("App Tutorial");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        // The up arrow only finishes this activity, returning to the screen that started it, with
        // the transition animation suppressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Each case pairs a section with its plus and minus icons and keeps one icon visible: plus
     * shows the section and swaps to minus, and minus hides it and swaps back. For example,
     * tapping iv_login_plus reveals tv_register_login, hides iv_login_plus and shows
     * iv_login_minus. Ids not listed match no case and change nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_plus:
                tv_register_login.setVisibility(View.VISIBLE);
                iv_login_plus.setVisibility(View.GONE);
                iv_login_minus.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_login_minus:
                tv_register_login.setVisibility(View.GONE);
                iv_login_minus.setVisibility(View.GONE);
                iv_login_plus.setVisibility(View.VISIBLE);
                break;

            // The talk section body is rl_talk_to_astrologer, which is a different view from the
            // rl_talk_astrologer tile that starts the talk flow.
            case R.id.iv_talk_plus:
                rl_talk_to_astrologer.setVisibility(View.VISIBLE);
                iv_talk_minus.setVisibility(View.VISIBLE);
                iv_talk_plus.setVisibility(View.GONE);
                break;

            case R.id.iv_talk_minus:
                rl_talk_to_astrologer.setVisibility(View.GONE);
                iv_talk_plus.setVisibility(View.VISIBLE);
                iv_talk_minus.setVisibility(View.GONE);
                break;

            // The order, call and query sections follow the same plus/minus pattern, each toggling
            // its own layout: rl_order_detailed, rl_call_astrologer and rl_ask_query.
            case R.id.iv_order_plus:
                rl_order_detailed.setVisibility(View.VISIBLE);
                iv_order_minus.setVisibility(View.VISIBLE);
                iv_order_plus.setVisibility(View.GONE);
                break;
            case R.id.iv_order_minus:
                rl_order_detailed.setVisibility(View.GONE);
                iv_order_minus.setVisibility(View.GONE);
                iv_order_plus.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_call_plus:
                rl_call_astrologer.setVisibility(View.VISIBLE);
                iv_call_plus.setVisibility(View.GONE);
                iv_call_minus.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_call_minus:
                rl_call_astrologer.setVisibility(View.GONE);
                iv_call_minus.setVisibility(View.GONE);
                iv_call_plus.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_query_plus:
                rl_ask_query.setVisibility(View.VISIBLE);
                iv_query_plus.setVisibility(View.GONE);
                iv_query_minus.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_query_minus:
                rl_ask_query.setVisibility(View.GONE);
                iv_query_minus.setVisibility(View.GONE);
                iv_query_plus.setVisibility(View.VISIBLE);
                break;
        }
    }
}
