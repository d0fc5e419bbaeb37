// Stand-in for the android-youtube-player 7.x player (video renderer, not served).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
