/*
 * Base for video-call screens, built on the RTC engine, engine config and event registration
 * inherited from BaseActivity. The activity registers itself as the engine's event handler in
 * onCreate, and in onDestroy it unregisters and leaves the channel. joinChannel sets the channel
 * profile, enables video and applies an encoder configuration, in that order, before joining the
 * channel named by the config. prepareRtcVideo and removeRtcVideo bind and unbind a render surface
 * for the local user or for a remote uid.
 */
package com.mirovio.agora;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.mirovio.agora.rtc.EventHandler;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcBaseActivity extends BaseActivity implements EventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRtcEventHandler(this);
    }

    private void configVideo() {
        // The dimension and mirror settings are indexes into the Constants arrays, so an index
        // outside those arrays throws here; frame rate is fixed at 15 fps in portrait.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        configuration.mirrorMode = Constants.VIDEO_MIRROR_MODES[config().getMirrorEncodeIndex()];
        rtcEngine().setVideoEncoderConfiguration(configuration);
    }

    public void joinChannel(String accessToken) {
        // An empty or placeholder token means joining without a token
        String token = TextUtils.isEmpty(accessToken)
                || TextUtils.equals(accessToken, "#YOUR ACCESS TOKEN#") ? null : accessToken;

        // Video is enabled and the encoder configured before joining, so the stream sent after
        // joining already uses these settings.
        rtcEngine().setChannelProfile(1);
        rtcEngine().enableVideo();
        configVideo();
        rtcEngine().joinChannel(token, config().getChannelName(), "", 0);
    }

    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        // Created on the application context; the caller must add the returned surface to a layout
        // for it to show.
        SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            // The local canvas always uses uid 0, while remote canvases carry the remote user's
            // uid.
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0,
                    Constants.VIDEO_MIRROR_MODES[config().getMirrorLocalIndex()]));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid,
                    Constants.VIDEO_MIRROR_MODES[config().getMirrorRemoteIndex()]));
        }
        return surface;
    }

    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            // Remote views are bound per uid, so a canvas with a null view is passed for that uid
            // instead of a null canvas.
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The handler is removed before leaving the channel, so this destroyed activity gets no
        // callbacks from the leave.
        removeRtcEventHandler(this);
        rtcEngine().leaveChannel();
    }
}
