// Stand-in for the android-youtube-player 7.x player listener (video renderer, not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
