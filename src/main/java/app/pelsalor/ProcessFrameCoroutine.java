/*
 * Coroutine body that applies the tweak dialog's settings to one frame and returns the list index
 * to redraw. For background, scale mode, float play and delay, it takes the dialog's value in
 * three cases: the matching all-flag is set (applyAll for background), the frame equals
 * dialog.settings, or the setting is enabled and either matchSource is off or the frame shares a
 * gifFile with the settings frame. If background, scale or float play changed, the image is
 * recomposed through the activity's pending-state controller. The result is the frame's index, or
 * -1 when nothing changed or an error was caught.
 */
package app.pelsalor;

import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.solbevel.ExtFrameInfo;
import kotlinx.coroutines.CoroutineScope;
import app.media.Logger;
import kotlin.Unit;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import java.io.File;
import java.util.List;

public final class ProcessFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppendFrame frame;
    public final boolean applyAll;
    public final FrameTweakPopupDialog dialog;
    public final boolean bgEnabled;
    public final boolean matchSource;
    public final boolean scaleAll;
    public final boolean scaleEnabled;
    public final boolean floatAll;
    /**
     * Filled from the constructor's floatLoop argument.
     */
    public final boolean floatEnabled;
    public final boolean delayAll;
    public final boolean delayEnabled;
    public final GifPelsaLorActivity activity;
    public final List frames;

    public ProcessFrameCoroutine(
            AppendFrame frame,
            boolean applyAll,
            FrameTweakPopupDialog dialog,
            boolean bgEnabled,
            boolean matchSource,
            boolean scaleAll,
            boolean scaleEnabled,
            boolean floatAll,
            boolean floatLoop,
            boolean delayAll,
            boolean delayEnabled,
            GifPelsaLorActivity activity,
            List frames,
            Continuation continuation) {
        super(2, continuation);
        this.frame = frame;
        this.applyAll = applyAll;
        this.dialog = dialog;
        this.bgEnabled = bgEnabled;
        this.matchSource = matchSource;
        this.scaleAll = scaleAll;
        this.scaleEnabled = scaleEnabled;
        this.floatAll = floatAll;
        this.floatEnabled = floatLoop;
        this.delayAll = delayAll;
        this.delayEnabled = delayEnabled;
        this.activity = activity;
        this.frames = frames;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation; the
        // scope argument is not kept.
        return new ProcessFrameCoroutine(frame, applyAll, dialog, bgEnabled, matchSource, scaleAll, scaleEnabled, floatAll, floatEnabled, delayAll, delayEnabled, activity, frames, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns invokeSuspend's boxed index directly to the caller.
        return ((ProcessFrameCoroutine) create(((CoroutineScope) (p1)), ((Continuation) (p2)))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppendFrame frame = this.frame;
        ResultKt.throwOnFailure(result);

        try {
            int bg = frame.background;
            ExtFrameInfo source = frame.source;
            FrameTweakPopupDialog dialog = this.dialog;
            // Example: applyAll is false, the frame is not dialog.settings, and bgEnabled and
            // matchSource are true. The frame then takes dialog.startFrame only if both it and the
            // settings frame are GIF frames with the same gifFile.
            if (applyAll || ObjectUtil.areEqual(frame, dialog.settings)) {
                bg = dialog.startFrame;
            } else if (bgEnabled && (!matchSource || frame.sameSourceAs(dialog.settings))) {
                bg = dialog.startFrame;
            }

            int scale = frame.scaleMode;
            if (scaleAll || ObjectUtil.areEqual(frame, dialog.settings)) {
                scale = dialog.endFrame;
            } else if (scaleEnabled && (!matchSource || frame.sameSourceAs(dialog.settings))) {
                scale = dialog.endFrame;
            }

            boolean floatPlay = frame.floatPlay;
            if (floatAll || ObjectUtil.areEqual(frame, dialog.settings)) {
                floatPlay = dialog.loopPlayback;
            } else if (floatEnabled && (!matchSource || frame.sameSourceAs(dialog.settings))) {
                floatPlay = dialog.loopPlayback;
            }

            // Float play ties to a zero background. With applyAll, or a frame sharing the settings
            // frame's gifFile, float play stays on only when bg is 0. If background editing is
            // off, bg is reset to 0 instead. Otherwise both values stay as computed.
            boolean changed = true;
            if (floatPlay) {
                if (applyAll) {
                    floatPlay = (bg == 0);
                } else if (!bgEnabled) {
                    bg = 0;
                } else if (frame.sameSourceAs(dialog.settings)) {
                    floatPlay = (bg == 0);
                }
            }

            long delay = source.delayMs;
            if (delayAll || ObjectUtil.areEqual(frame, dialog.settings)) {
                delay = dialog.getDurationMs();
            } else if (delayEnabled && (!matchSource || frame.sameSourceAs(dialog.settings))) {
                delay = dialog.getDurationMs();
            }

            StringBuilder tag = new StringBuilder();
            tag.append(frame);
            tag.append(" bg:");
            tag.append(bg);
            tag.append(" scaleMode:");
            tag.append(scale);
            tag.append(" floatPlay:");
            tag.append(floatPlay);
            tag.append(" delayMs:");
            tag.append(delay);
            Logger.logInfo("FrameTweakPopup", tag.toString());

            // When only the delay differs, no image work is done. changed becomes false only if
            // the delay is equal too, which leads to a result of -1.
            if (frame.background == bg && frame.scaleMode == scale && frame.floatPlay == floatPlay) {
                changed = source.delayMs != delay;
            } else {
                GifFramePageController controller = activity.getPendingState();
                File lastFrame = null;
                // For float play, the controller also receives the file found by
                // findLastFrameIndexFile for this frame in the list; otherwise it receives null.
                if (floatPlay) {
                    lastFrame = GifFramePageController.findLastFrameIndexFile(frames, frame);
                }
                // The recomposed image replaces source.f, which GifFramesProducer later passes to
                // the encoder as this frame's file.
                source.f = controller.saveComposedFrame(frame.file, frame.width, frame.height, bg, scale, lastFrame);
            }

            // The fields are written only after recomposition returns. If saveComposedFrame
            // throws, the frame keeps its old settings and -1 is returned.
            frame.background = bg;
            frame.scaleMode = scale;
            frame.floatPlay = floatPlay;
            source.delayMs = delay;

            if (changed) {
                // indexOf uses equals and gives -1 if the frame is no longer in frames.
                return new Integer(frames.indexOf(frame));
            }
        } catch (Throwable e) {
            Logger.logError("FrameTweakPopup", "process error", e);
        }

        return new Integer(-1);
    }
}
