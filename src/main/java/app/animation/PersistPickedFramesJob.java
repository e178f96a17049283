/*
 * Runs as a coroutine body that trims a video's extracted frame folder down to the range selected
 * on the seek bar and saves the result. It reads the folder, source video info, frame list and
 * slider bounds from the activity's range-pick layout, takes the inclusive slice of frames between
 * the slider's start and end progress, deletes every other file in the folder, and writes new
 * video info plus the frame list back into the same folder. Frames are rebased to index 0 and
 * timestamp 0 only when the frame player reports a start index above zero. An empty selection or a
 * non-positive duration ends in IllegalArgumentException.
 */
package app.animation;

import app.common.StringFormat;
import app.media.Logger;
import app.util2.AppUtils;
import frames.FrameInfo;
import frames.VideoInfo;

import com.synonex.videoinspector.video.RangeSeekBar;
import com.synonex.videoinspector.video.VideoFrameRangePickLayout;
import com.synonex.videoinspector.video.VideoRangePickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin suspend lambda taking a CoroutineScope and a Continuation; the superclass arity of 2
 * matches those two arguments.
 */
public final class PersistPickedFramesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoRangePickActivity activity;

    public PersistPickedFramesJob(VideoRangePickActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PersistPickedFramesJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PersistPickedFramesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String failureMessage;
        // Rethrows a failure the coroutine was resumed with before any work starts.
        ResultKt.throwOnFailure(result);
        VideoFrameRangePickLayout pickLayout = this.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().rangePickLayout;
        File frameFolder = pickLayout.getFrameFolder$app_commMrktArmeabi_v7aWithadRelease();
        if (frameFolder == null) {
            throw new IllegalStateException("no frame folder");
        }
        VideoInfo videoInfo = pickLayout.getVideoInfo$app_commMrktArmeabi_v7aWithadRelease();
        // The new info keeps the source frame size; frame count and duration are filled in below
        // from the picked slice.
        VideoInfo pickedVideoInfo = new VideoInfo(videoInfo.getFrameWidth(), videoInfo.getFrameHeight(), 0L, 0);
        RangeSeekBar rangeSlider = pickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().previewSeekBar;
        // IntRange is inclusive at both ends, so start 3 and end 7 pick five frames, indices 3
        // through 7.
        List pickedFrames = kotlin.collections.CollectionsKt.slice(pickLayout.getFrames$app_commMrktArmeabi_v7aWithadRelease(), new kotlin.ranges.IntRange(rangeSlider.getStartProgress(), rangeSlider.getEndProgress()));
        AppUtils.logInfo("VideoRangePickPage", StringFormat.concat("picked frmcount:", pickedFrames.size()));
        pickedVideoInfo.setFrameCount(pickedFrames.size());
        if (pickedVideoInfo.getFrameCount() > 0) {
            // Timestamps are microseconds, so dividing by 1000 gives milliseconds: first 100000
            // and last 500000 yield 400.
            pickedVideoInfo.setDurationMs((((FrameInfo) kotlin.collections.CollectionsKt.last(pickedFrames)).timestampUs - ((FrameInfo) kotlin.collections.CollectionsKt.first(pickedFrames)).timestampUs) / 1000);
            AppUtils.logInfo("VideoRangePickPage", "picked duration:" + pickedVideoInfo.getDurationMs());
            if (pickedVideoInfo.getDurationMs() > 0) {
                // listFiles returns null when the folder is not a readable directory, which is
                // treated as an error here.
                File[] files = frameFolder.listFiles();
                if (files == null) {
                    throw new IllegalStateException("no frames".toString());
                }
                int length = files.length;
                int cleanedCount = 0;
                int fileIndex = 0;
                // Delete every file in the folder that is not one of the picked frames.
                while (fileIndex < length) {
                    // Each folder file is searched for in the picked list by File equality, which
                    // compares paths; only a miss (-1) triggers deletion.
                    Iterator frameIterator = pickedFrames.iterator();
                    int matchIndex = 0;
                    while (true) {
                        if (!frameIterator.hasNext()) {
                            matchIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(files[fileIndex], ((FrameInfo) frameIterator.next()).file)) {
                            break;
                        }
                        matchIndex++;
                    }
                    if (matchIndex == -1) {
                        // Deletion happens before the too-few-frames check below, so these files
                        // are gone even when nothing is saved.
                        files[fileIndex].delete();
                        cleanedCount++;
                    }
                    fileIndex++;
                }
                AppUtils.logInfo("VideoRangePickPage", "clean file count:" + cleanedCount);
                int startIndex = pickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().framePlayView.getLastStartIndex();
                androidx.media3.common.util.c_2.C("startIndex:", startIndex, "VideoRangePickPage");
                // Rebasing happens only when the frame player's last start index is positive; at
                // zero the frames keep their original indices and timestamps.
                if (startIndex > 0) {
                    // Re-index the picked frames and make their timestamps relative to the first one.
                    int index = 0;
                    List rebasedFrames = new ArrayList(pickedFrames.size());
                    // Example: picked timestamps 2000000 and 2400000 become 0 and 400000 with
                    // indices 0 and 1; disposal method and file are kept.
                    long baseTimestampUs = ((FrameInfo) pickedFrames.get(0)).timestampUs;
                    Iterator iterator = pickedFrames.iterator();
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            com.bumptech.glide.c_2.S();
                            throw null;
                        }
                        FrameInfo frameInfo = (FrameInfo) iterator.next();
                        rebasedFrames.add(new FrameInfo(index, frameInfo.disposalMethod, frameInfo.timestampUs - baseTimestampUs, frameInfo.file));
                        index = nextIndex;
                    }
                    pickedFrames = rebasedFrames;
                }
                // With fewer than two frames the job returns without writing either file.
                if (pickedVideoInfo.getFrameCount() < 2 || pickedFrames.size() < 2) {
                    Logger.logError("vpersist", "frames too few to persist");
                    return Unit.INSTANCE;
                }
                AppUtils.saveVideoInfo(frameFolder, pickedVideoInfo);
                AppUtils.saveFrameList(frameFolder, pickedFrames);
                return Unit.INSTANCE;
            }
            // Reached when frames were picked but the last timestamp is not after the first, for
            // example a single frame.
            failureMessage = "Failed requirement.";
        } else {
            // Reached when the slice is empty.
            failureMessage = "Failed requirement.";
        }
        throw new IllegalArgumentException(failureMessage.toString());
    }
}
