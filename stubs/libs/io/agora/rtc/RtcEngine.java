// Stand-in for the Agora RTC SDK 3.x engine (video engine, native-only, not rebuilt here). create()
// hands back one engine that accepts and records the calls the app makes; joinChannel answers the
// event handler with onJoinChannelSuccess on the main looper. No media flows and no remote user
// ever joins.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String appId;
    private String logFile;
    private int channelProfile;
    private int clientRole;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean speakerphoneOn;
    private boolean videoEnabled;
    private VideoEncoderConfiguration encoderConfiguration;
    private String channelName;
    private String token;
    private int uid;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(appId, handler);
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
        logFile = filePath;
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneOn = enabled;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        this.token = token;
        this.channelName = channelName;
        // uid 0 asks the engine to pick one; this engine picks 1.
        this.uid = optionalUid != 0 ? optionalUid : 1;
        final String channel = channelName;
        final int joinedUid = uid;
        if (handler != null) {
            mainHandler.post(() -> handler.onJoinChannelSuccess(channel, joinedUid, 0));
        }
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        if (remote != null) {
            if (remote.view == null) {
                remoteCanvases.remove(remote.uid);
            } else {
                remoteCanvases.put(remote.uid, remote);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        token = null;
        uid = 0;
        remoteCanvases.clear();
        return 0;
    }

    // What the engine was told, for tests.

    public String getAppId() {
        return appId;
    }

    public String getLogFile() {
        return logFile;
    }

    public int getChannelProfile() {
        return channelProfile;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return encoderConfiguration;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public VideoCanvas getLocalVideoCanvas() {
        return localCanvas;
    }

    public Map<Integer, VideoCanvas> getRemoteVideoCanvases() {
        return remoteCanvases;
    }
}
