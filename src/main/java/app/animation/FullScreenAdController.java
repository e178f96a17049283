/*
 * Holds full-screen ad state: a Handler on the main looper and a dismissed flag.
 * FullScreenAdListener updates both, and the constructor ignores its activity argument.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;

import com.synonex.videoinspector.video.VideoRangePickActivity;

public final class FullScreenAdController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean dismissed;

    public FullScreenAdController(VideoRangePickActivity videoRangePickActivity) {
    }
}
