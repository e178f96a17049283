/*
 * Frame source whose per-frame delay is taken from the extract-frames activity's own frame list.
 */
package gif.snippet;

import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;

import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;

import gif.parse.GifDescriptor;

public final class FrameSourceAdapter extends FrameSource {
    public final BaseExtractFramesActivity activity;

    @Override
    public final long getFrameDelay(int frameIndex) {
        BaseExtractFramesActivity extractActivity = this.activity;
        // The list is read on every call, so delays follow whatever the activity holds at that
        // moment; frameIndex must be a valid index into it.
        return ((ExtFrameInfo) extractActivity.getFrames().get(frameIndex)).delayMs;
    }
    public FrameSourceAdapter(BaseExtractFramesActivity activity, GifDescriptor descriptor) {
        super(activity, descriptor);
        this.activity = activity;
    }
}
