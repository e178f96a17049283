/*
 * Tracks the loading of one frame: its source info, the deferred job and the decoded bitmap, with
 * volatile flags so that updates are visible across threads.
 */
package app.artwork;

import android.graphics.Bitmap;

import frames.FrameInfo;
import kotlinx.coroutines.Deferred;

public final class FrameLoadState {
    public volatile Bitmap bitmap;
    public volatile boolean isLoaded;
    public Deferred job;
    public final FrameInfo source;

    public FrameLoadState(FrameInfo frameInfo) {
        this.source = frameInfo;
    }
}
