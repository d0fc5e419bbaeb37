/*
 * Toggles between two icon views each time relativeLayoutData is tapped, with on_off remembering
 * which one is showing.
 */
package com.mirovio;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovio.util.IconTextView;

public class TestingActivity extends AppCompatActivity {
    private RelativeLayout relativeLayoutData;
    /**
     * False means imageOrderHistroy was shown by the last tap, or no tap has happened yet; true
     * means imageOrderHistroy1 is showing.
     */
    private boolean on_off = false;
    private IconTextView imageOrderHistroy,imageOrderHistroy1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);


        relativeLayoutData = findViewById(R.id.relativeLayoutData);
        imageOrderHistroy = findViewById(R.id.imageOrderHistroy);
        imageOrderHistroy1 = findViewById(R.id.imageOrderHistroy1);





        relativeLayoutData.setOnClickListener(view -> {
            // Starting from false, the first tap hides imageOrderHistroy and shows
            // imageOrderHistroy1; GONE also frees the hidden view's layout space.
            if (on_off) {
                imageOrderHistroy.setVisibility(View.VISIBLE);
                imageOrderHistroy1.setVisibility(View.GONE);
                on_off = false;
            }
            else
            {
                imageOrderHistroy.setVisibility(View.GONE);
                imageOrderHistroy1.setVisibility(View.VISIBLE);
                on_off = true;

            }
        });
    }
}
