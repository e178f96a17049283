/*
 * Listens to the loop-play checkbox. Every change is logged. When the box becomes checked, the
 * listener tries to start the frame preview in the layout's FramePlayView.
 */
package app.animation;

import android.widget.CompoundButton;

import app.log3.LogConfig;
import app.media.Logger;

import com.synonex.videoinspector.video.FramePlayView;
import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

import kotlin.reflect.KProperty;

public final class LoopPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoFrameRangePickLayout layout;

    public LoopPlayCheckListener(VideoFrameRangePickLayout videoFrameRangePickLayout) {
        this.layout = videoFrameRangePickLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VideoFrameRangePickLayout videoFrameRangePickLayout = this.layout;
        // The message contains the new checked state and is logged under the VideoRangePicker tag.
        String message = androidx.media3.common.util.c_2.r("loop play changes:", z);
        LogConfig logConfig = Logger.config;
        Logger.info("VideoRangePicker", message);
        FramePlayView framePlayView = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().framePlayView;
        // Unchecking only logs. Nothing here stops a running preview.
        if (z) {
            // Preview starts only when not rendering, resumePreview returns true, end is above
            // start and frames are cached. resumePreview is not called while rendering.
            // frameCache.isReady() is the loop-play check FramePlayView.playSequence makes before restarting.
            if (!framePlayView.rendering && framePlayView.resumePreview()) {
                int i = framePlayView.getLastEndIndex();
                int i2 = framePlayView.getLastStartIndex();
                // Example: start 10 and end 10 is an empty range, so no preview starts. Start 10
                // and end 40 starts the preview, but only if the frame cache is ready. Every
                // failed check just returns.
                if (i > i2 && framePlayView.frameCache.isReady()) {
                    framePlayView.startPreview();
                    return;
                }
                return;
            }
            return;
        }
    }
}
