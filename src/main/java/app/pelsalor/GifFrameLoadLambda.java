/*
 * A suspend block that composes one GIF frame range into a file and wraps it as an AppendGifFrame
 * for the frame page controller. invokeSuspend reads tipId, tweakMode and isInserting from the
 * controller and asks it to save the composed frame. The file is then paired with the decoder's
 * delay and flag for frame index. Any failure is logged and leaves the result null. A crash report
 * is launched only when the controller's isRestarting flag is set, and the flag is cleared at the
 * same time.
 */
package app.pelsalor;

import kotlin.Unit;
import app.common.StringFormat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.crash.CrashReportLauncher;
import kotlin.jvm.functions.Function2;
import app.gif.decoder.GifFrameDecoder;
import app.solbevel.ExtFrameInfo;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.media.Logger;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.PickFile;
import java.io.File;
import java.util.List;

// CoroutineLambda: 合成单帧文件并返回 AppendGifFrame, 失败时返回 null 并按需上报
public final class GifFrameLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifFramePageController manager;
    public final File gifFile;
    public final int startFrame;
    public final int endFrame;
    public final List frameList;
    public final int frameCount;
    public final GifFrameDecoder decoder;
    public final int index;
    public final PickFile pickFile;
    public final int quality;

    public GifFrameLoadLambda(GifFramePageController manager, File gifFile, int startFrame, int endFrame, List frameList, int frameCount, GifFrameDecoder decoder, int index, PickFile pickFile, int quality, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.gifFile = gifFile;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameList = frameList;
        this.frameCount = frameCount;
        this.decoder = decoder;
        this.index = index;
        this.pickFile = pickFile;
        this.quality = quality;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GifFrameLoadLambda lambda = new GifFrameLoadLambda(manager, gifFile, startFrame, endFrame, frameList, frameCount, decoder, index, pickFile, quality, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the list-count blocks, invoke returns what invokeSuspend returns, so the caller
        // receives the frame item or null.
        return ((GifFrameLoadLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GifFramePageController controller = manager;
        int frameIndex = index;
        GifFrameDecoder frameDecoder = this.decoder;
        // A failed resume result is rethrown before the try block, so it is not turned into a null
        // item.
        ResultKt.throwOnFailure(result);
        AppendGifFrame item = null;
        try {
            File sourceFile = this.gifFile;
            int start = startFrame;
            int end = endFrame;
            int tipId = controller.tipId;
            int tweakMode = controller.tweakMode;
            File lastFrameFile = null;
            // Only in insert mode is a last frame file looked up from frameCount and frameList and
            // handed to saveComposedFrame; in any other mode it receives null.
            if(controller.isInserting) {
                List frames = this.frameList;
                lastFrameFile = GifFramePageController.findLastFrameFile(frameCount, frames);
            }
            File composedFile = controller.saveComposedFrame(sourceFile, start, end, tipId, tweakMode, lastFrameFile);
            // Delay and flag come from the decoder at index, not from start or end, so the new
            // frame takes the timing and flag of that source frame.
            ExtFrameInfo frameInfo = new ExtFrameInfo(composedFile, frameDecoder.getFrameDelay(frameIndex), frameDecoder.header.frameFlag(frameIndex));
            // The item keeps the source file, the range, the controller settings, the pick temp
            // file and the quality alongside the frame info.
            item = new AppendGifFrame(frameInfo, this.gifFile, startFrame, endFrame, controller.tipId, controller.tweakMode, controller.isInserting, pickFile.tempFile, quality);
        } catch(Throwable throwable) {
            Logger.error("GifFrmMgrPage", "process gif frame failed", throwable);
            // isRestarting acts as a one-shot switch: the first failure after it is set sends a
            // report and clears it, and later failures are only logged.
            if(controller.isRestarting) {
                controller.isRestarting = false;
                String message = "process gif frame failed:" + throwable.getMessage();
                // The report is launched on AppScope with the IO dispatcher and is not awaited, so
                // this block goes on to return null at once.
                CoroutineLauncher.start(AppScope.INSTANCE, StringFormat.withDispatcher(4, Dispatchers.IO), new CrashReportLauncher(message, throwable, null, null), 2);
            }
        }
        return item;
    }
}
