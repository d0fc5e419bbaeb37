package com.mirovio.agora.rtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The one handler given to RtcEngine.create. The engine calls it on its own thread, so the list of
 * registered handlers may be changed while an event is being handed on.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {

    private final List<EventHandler> mHandler = new CopyOnWriteArrayList<>();

    public void addHandler(EventHandler handler) {
        if (!mHandler.contains(handler)) {
            mHandler.add(handler);
        }
    }

    public void removeHandler(EventHandler handler) {
        mHandler.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (EventHandler handler : mHandler) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : mHandler) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : mHandler) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : mHandler) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }
}
