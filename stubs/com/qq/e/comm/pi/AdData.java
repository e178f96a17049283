// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no AdData is ever handed out. Written from the app's calls, not from the vendor's code.
package com.qq.e.comm.pi;

/**
 * The data bound to a loaded express ad view, read by the app for logging.
 */
public interface AdData {
    String getTitle();

    String getDesc();

    /** 2 marks a video ad. */
    int getAdPatternType();

    /** A typed property of the ad, e.g. its {@link VideoPlayer}; null when it has none. */
    <T> T getProperty(Class<T> type);

    /** Playback state of a video ad, read for logging. */
    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
