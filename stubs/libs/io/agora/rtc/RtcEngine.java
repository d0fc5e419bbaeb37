// Stand-in for the Agora RTC SDK 3.x engine (video engine, native-only, not rebuilt here). create()
// hands back one engine that accepts the calls the app makes and keeps the channel it joined and the
// client role; joinChannel answers the event handler with onJoinChannelSuccess on the main looper.
// No media flows and no remote user ever joins.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler handler;
    private int clientRole;
    private String channelName;
    private String token;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        this.token = token;
        this.channelName = channelName;
        // uid 0 asks the engine to pick one; this engine picks 1.
        final int uid = optionalUid != 0 ? optionalUid : 1;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        }
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        token = null;
        return 0;
    }

    // What the engine was told (the channel joined, with its token, and the role), for tests.

    public int getClientRole() {
        return clientRole;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }
}
