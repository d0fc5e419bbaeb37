/*
 * Holds fixed tables that engine settings select by position: six video sizes and three mirror
 * modes.
 */
package com.mirovio.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Choices that EngineConfig's indexes point into.
 */
public class Constants {

    /**
     * Six entries, indexes 0 to 5, each width by height in ascending size: index 2 is 640×360 and
     * index 5 is 1280×720.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            new VideoEncoderConfiguration.VideoDimensions(320, 240),
            new VideoEncoderConfiguration.VideoDimensions(480, 360),
            new VideoEncoderConfiguration.VideoDimensions(640, 360),
            new VideoEncoderConfiguration.VideoDimensions(640, 480),
            new VideoEncoderConfiguration.VideoDimensions(960, 540),
            new VideoEncoderConfiguration.VideoDimensions(1280, 720)
    };

    /**
     * Mirror modes: 0 = auto, 1 = mirrored, 2 = not mirrored.
     */
    public static final int[] VIDEO_MIRROR_MODES = new int[]{0, 1, 2};
}
