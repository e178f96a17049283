/*
 * Supplies per-frame delays to FrameSource from the activity's current frame list instead of from
 * the GIF descriptor.
 */
package app.pelsalor;

import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import gif.parse.GifDescriptor;

// FrameSource 子类：从 GifPelsaLorActivity 的当前播放帧列表取帧延迟
public final class GifFrameAdapter extends FrameSource {
    public final GifPelsaLorActivity activity;

    public GifFrameAdapter(GifPelsaLorActivity activity, GifDescriptor descriptor) {
        super(activity, descriptor);
        this.activity = activity;
    }

    @Override
    public final long getFrameDelay(int index) {
        // The list is read on each call, so later changes to the activity's frames show up here;
        // an index outside the list throws.
        ExtFrameInfo frameInfo = (ExtFrameInfo) activity.getFrames().get(index);
        return frameInfo.delayMs;
    }
}
