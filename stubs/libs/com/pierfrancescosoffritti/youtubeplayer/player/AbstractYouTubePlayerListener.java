// Stand-in for the android-youtube-player 7.x listener base (video renderer, not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
