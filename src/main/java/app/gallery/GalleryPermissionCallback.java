/*
 * Reacts to a permission result by logging the flag and starting a TrimToGifJob for the activity
 * and file in the activity's lifecycle scope on the main dispatcher. Uncaught failures go to a
 * TrimErrorHandler of kind 0, and a TrimActionHandler is attached to run when the job completes.
 */
package app.gallery;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.util.c_2;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

import java.io.File;

public final class GalleryPermissionCallback extends d_2 {

    public final ActivityHolder holder;

    public final VideoTrim2GifActivity activity;

    public final File file;

    public GalleryPermissionCallback(ActivityHolder activityHolder, VideoTrim2GifActivity videoTrim2GifActivity, File file) {
        this.holder = activityHolder;
        this.activity = videoTrim2GifActivity;
        this.file = file;
    }

    /**
     * The job is launched whatever the value of z, which only reaches the log line.
     */
    @Override
    public final void G(boolean z) {
        String r = c_2.r("onGranted:", z);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("VideoTrim2GifPage", r);
        holder.getClass();
        final VideoTrim2GifActivity videoTrim2GifActivity = activity;
        // Because the scope is the activity's lifecycle scope, the job is cancelled once that
        // lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(videoTrim2GifActivity),
                MainDispatcherLoader.dispatcher.plus(new TrimErrorHandler(videoTrim2GifActivity, 0)), new TrimToGifJob(videoTrim2GifActivity, file), 2)
                .invokeOnCompletion(new TrimActionHandler(0, videoTrim2GifActivity));
    }
}
