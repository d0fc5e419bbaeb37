/*
 * Shows the privacy policy screen: the text comes from the layout, and the code only sets up the
 * toolbar with its title and font, plus an up arrow that closes the screen.
 */
package com.mirovio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.util.TypefaceGlobal;

import java.util.Objects;

public class Privacy_policy extends AppCompatActivity {
    private TextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

        /*toolbar*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("Privacy Policy");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        // Up closes the screen with no exit animation, the same as the other simple screens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }
}
