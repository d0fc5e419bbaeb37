/*
 * Mutable settings object with no checks: each setter stores its argument as given, so an index
 * outside the Constants arrays is only caught, if at all, where it is used to look one up.
 */
package com.mirovio.agora.rtc;

/**
 * Settings shared by the RTC screens: indexes into agora.Constants' VIDEO_DIMENSIONS and
 * VIDEO_MIRROR_MODES, and the channel to join. Every index starts at 0.
 */
public class EngineConfig {

    private int mVideoDimenIndex;
    private boolean mIfShowVideoStats;
    private int mMirrorLocalIndex;
    private int mMirrorRemoteIndex;
    private int mMirrorEncodeIndex;
    /**
     * null until setChannelName is called, unlike the int indexes, which start at a usable 0; read
     * it only after it is set.
     */
    private String mChannelName;

    public int getVideoDimenIndex() {
        return mVideoDimenIndex;
    }

    /**
     * Any int is accepted here, negative values included.
     */
    public void setVideoDimenIndex(int index) {
        mVideoDimenIndex = index;
    }

    public void setIfShowVideoStats(boolean show) {
        mIfShowVideoStats = show;
    }

    public int getMirrorLocalIndex() {
        return mMirrorLocalIndex;
    }

    public void setMirrorLocalIndex(int index) {
        mMirrorLocalIndex = index;
    }

    public int getMirrorRemoteIndex() {
        return mMirrorRemoteIndex;
    }

    public void setMirrorRemoteIndex(int index) {
        mMirrorRemoteIndex = index;
    }

    public int getMirrorEncodeIndex() {
        return mMirrorEncodeIndex;
    }

    public void setMirrorEncodeIndex(int index) {
        mMirrorEncodeIndex = index;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String mChannel) {
        mChannelName = mChannel;
    }
}
