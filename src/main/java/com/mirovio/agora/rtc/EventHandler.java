package com.mirovio.agora.rtc;

/**
 * The engine events a screen registers for through MyApplication.registerEventHandler;
 * AgoraEventHandler hands each engine callback on to every registered handler.
 */
public interface EventHandler {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
}
