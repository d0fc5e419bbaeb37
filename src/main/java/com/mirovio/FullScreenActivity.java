/*
 * Shows one image full screen. It loads the URL passed in the "Image_url" intent extra into an
 * ImageView with Picasso. Touches on the image go to a PhotoViewAttacher for pinch zoom and
 * panning, and the toolbar's navigation icon closes the screen.
 */
package com.mirovio;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullScreenActivity extends AppCompatActivity {
    private TextView tvToolbarTitle;
    private ImageView imgFullImage;
    private  PhotoViewAttacher pAttacher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

         imgFullImage = findViewById(R.id.imgFullImage);
        setSupportActionBar(toolbar);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; without
        // them this line throws before anything is shown.
        String imagee=getIntent().getExtras().getString("Image_url");
        Picasso.get().load(imagee).into(imgFullImage);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Full ImageView");
        imgFullImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
              // A new attacher is built on every touch event and replaces the previous one in
              // pAttacher. update() makes it re-read the image's current state before handling the
              // event.
              pAttacher = new PhotoViewAttacher(imgFullImage);
                pAttacher.update();
                // The attacher's return value decides whether the touch is consumed, so gestures
                // it does not handle fall through to the view.
                return pAttacher.onTouch(view, motionEvent);
            }
        });



    }
}
