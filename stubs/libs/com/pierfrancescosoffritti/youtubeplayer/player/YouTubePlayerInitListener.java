// Stand-in for the android-youtube-player 7.x init callback (video renderer, not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
