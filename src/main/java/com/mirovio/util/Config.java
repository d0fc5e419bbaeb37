package com.mirovio.util;

public class Config {

    // Replace with your own api key
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

    // Replace with valid youtube video code which you want to play in the player
    public static final String YOUTUBE_VIDEO_CODE = "6ZqrkDm2ZeA";
}
