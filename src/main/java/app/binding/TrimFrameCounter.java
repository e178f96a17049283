/*
 * Coroutine body that counts the video frames for the trim screen. It opens the Uri read-only
 * through the activity's ContentResolver and reads the frame-count metadata on API 28 and up. When
 * that count is missing or not positive, it estimates one from duration and frame rate using
 * MediaExtractor. The extractor, retriever and descriptor are released in a finally block on every
 * path. Any throwable, checked ones included, is rethrown unchanged through sneakyThrow.
 */
package app.binding;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import app.config.ExecutorConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.media.Closeables;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class TrimFrameCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoTrim2GifActivity activity;
    public final Uri uri;

    public TrimFrameCounter(VideoTrim2GifActivity ctx, Uri u, Continuation cont) {
        super(2, cont);
        activity = ctx;
        uri = u;
    }

    @Override
    public final Continuation create(Object receiver, Continuation cont) {
        return new TrimFrameCounter(activity, uri, cont);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        TrimFrameCounter generated = (TrimFrameCounter) create((CoroutineScope) receiver, (Continuation) arg);
        return generated.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Uri innerUri = uri;
            Context context = activity;
            MediaExtractor extractor = null;
            MediaMetadataRetriever retriever = null;
            ParcelFileDescriptor descriptor = null;
            try {
                retriever = new MediaMetadataRetriever();
                descriptor = context.getContentResolver().openFileDescriptor(innerUri, "r");
                retriever.setDataSource(descriptor.getFileDescriptor());
                int frameCount;
                // Below API 28 the frame count is set to 0, which forces the estimate path.
                if (Build.VERSION.SDK_INT >= 28) {
                    frameCount = com.bumptech.glide.c_2.M(retriever.extractMetadata(32));
                } else {
                    frameCount = 0;
                }
                if (frameCount <= 0) {
                    // No frame count in the metadata: estimate it from duration and frame rate.
                    extractor = new MediaExtractor();
                    extractor.setDataSource(descriptor.getFileDescriptor());
                    int track = ExecutorConfig.findVideoTrack(extractor);
                    // A file with no video track leaves nothing to estimate from, so the task
                    // fails with IOException.
                    if (track < 0) {
                        throw new IOException("No video track found in " + innerUri);
                    }
                    extractor.selectTrack(track);
                    MediaFormat trackFormat = extractor.getTrackFormat(track);
                    // The metadata duration is preferred. A value below 1 falls back to the track
                    // format's duration, converted from microseconds to milliseconds.
                    long durationMs = com.bumptech.glide.c_2.N(retriever.extractMetadata(9));
                    if (durationMs < 1L) {
                        durationMs = TimeUnit.MICROSECONDS.toMillis(ExecutorConfig.getDurationUs(trackFormat));
                    }
                    AppUtils.logInfo("VideoTrim2GifPage", "Video duration ms:" + durationMs);
                    int frameRate = ExecutorConfig.getInt(trackFormat, "frame-rate");
                    // A missing or non-positive frame rate defaults to 30 frames per second.
                    if (frameRate <= 0) {
                        frameRate = 30;
                    }
                    AppUtils.logInfo("VideoTrim2GifPage", "Video frame rate:" + frameRate);
                    float seconds = durationMs / 1000.0F;
                    // Durations under one second count as one second, and one frame is added. For
                    // example, 2500 ms at 24 fps gives (int)(24 × 2.5) + 1 = 61, and 400 ms at 30
                    // fps gives 30 + 1 = 31.
                    frameCount = (int) (frameRate * (seconds < 1.0F ? 1.0F : seconds)) + 1;
                }
                return Integer.valueOf(frameCount);
            } finally {
                // Null checks are needed because an exception can leave later resources
                // unassigned, and the extractor exists only on the estimate path.
                if (extractor != null) {
                    extractor.release();
                }
                if (retriever != null) {
                    retriever.release();
                }
                Closeables.closeQuietly(descriptor);
            }
        } catch (Throwable thrown) {
            // Whatever was caught is rethrown without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
