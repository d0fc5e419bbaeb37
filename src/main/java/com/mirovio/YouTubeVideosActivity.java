/*
 * Plays one YouTube video whose id comes in the extras, and closes at once with a toast when the
 * id is empty. The toolbar's up arrow finishes the screen without a transition animation. The
 * player is released in onDestroy.
 */
package com.mirovio;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.util.TypefaceGlobal;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.Objects;

/**
 * Plays an astrologer's intro video. The extra "channel_id" holds the YouTube video id, the word
 * after "?v=" in the astrologer's video link.
 */
public class YouTubeVideosActivity extends AppCompatActivity {

    /**
     * Stays null when onCreate returned early for a missing id, which is why onDestroy checks it.
     */
    private YouTubePlayerView youtube_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_videos);

        TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            // Zero for both animations closes the screen without the usual exit transition.
            overridePendingTransition(0, 0);
            finish();
        });

        final String videoId = getIntent().getStringExtra("channel_id");
        if (TextUtils.isEmpty(videoId)) {
            // The link had no "?v=" part, so there is no video to play.
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        youtube_view = findViewById(R.id.youtube_view);
        // The video is loaded only from onReady, once the player can accept it, and starts at 0
        // seconds.
        youtube_view.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                youTubePlayer.loadVideo(videoId, 0f);
            }
        }), true);
    }

    @Override
    protected void onDestroy() {
        if (youtube_view != null) {
            // Releasing before super.onDestroy frees the player while the activity is still being
            // torn down.
            youtube_view.release();
        }
        super.onDestroy();
    }
}
