// Stand-in for the android-youtube-player 7.x view (a WebView renderer of the YouTube iframe, not
// served; nothing is played here). initialize hands back a player that fires onReady on the main
// looper for each listener added and records the video it is asked to load.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onInitSuccess(player);
    }

    /** Drops the player's listeners; the view plays nothing after this. */
    public void release() {
        player.listeners.clear();
        player.playing = false;
    }

    private static class Player implements YouTubePlayer {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;
        private float startSeconds;
        private boolean playing;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.startSeconds = startSeconds;
            this.playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean addListener(final YouTubePlayerListener listener) {
            if (listeners.contains(listener)) {
                return false;
            }
            listeners.add(listener);
            mainHandler.post(listener::onReady);
            return true;
        }
    }
}
