/*
 * Adapts a GIF making job to a NorlaVoPage. Its finished state is read from the page's running
 * flag, and destroying it marks the page released and cancels the page's coroutine job if one is
 * set.
 */
package app.norlavo.convert;

import app.gif3.GifMakeJob;
import app.util2.AppUtils;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;

import java.io.File;
import kotlinx.coroutines.Job;

// Gif making task that can be stopped after started.
public final class GifCancelableTask extends GifMakeJob {

    public final NorlaVoPage owner;

    public GifCancelableTask(NorlaVoPage owner, BaseProducingActivity activity, PickFile source) {
        super(activity, source, "");
        this.owner = owner;
    }

    @Override
    public final boolean isFinished() {
        return owner.running;
    }

    @Override
    public final void process(File target, com.bumptech.glide.c_2 callback) {
        // This task does not process frames through this entry point, and any call throws.
        throw new IllegalStateException("should't invoke here");
    }

    @Override
    public final void destroy() {
        NorlaVoPage owner = this.owner;
        owner.released = true;
        Job taskJob = owner.job2;
        if (taskJob != null) {
            AppUtils.logInfo("GifToVideoPage", "cancel job");
            // The field is cleared before cancel, so a second destroy finds null and only sets
            // released again.
            owner.job2 = null;
            taskJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

}
