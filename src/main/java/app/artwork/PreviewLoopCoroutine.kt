package app.artwork

import com.synonex.videoinspector.artwork.PlayView
import app.common.StringFormat
import java.util.concurrent.CancellationException
import app.media.Logger
import app.crash.CrashReportLauncher
import app.lambdas.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Calls onPlayStopped, then steps through frameIter with previewNextFrame until previewing turns
 * false, the surface becomes unavailable, or paused is set. For an unavailable surface, a pause or
 * a cancellation, frameIter is kept in pausedPreviewFrameList so a later run can resume from it.
 * The surface case only sets paused. The pause and cancellation cases call onPlayStarted and clear
 * previewing. Any other error is logged, and the enabled check guards launching a
 * CrashReportLauncher in AppScope with StringFormat.limitedContext(4, Dispatchers.IO).
 */
suspend fun PlayView.previewLoop(frameIter: FrameIterator) {
    onPlayStopped()
    Logger.i("ArtworkPlayView", "new preview start:$frameIter")
    try {
        while (true) {
            if (!isAvailable()) {
                Logger.i("ArtworkPlayView", "surface invalid")
                paused = true
                pausedPreviewFrameList = frameIter
                break
            }
            previewNextFrame(frameIter)
            if (!previewing) break
            if (paused) {
                Logger.i("ArtworkPlayView", "preview paused")
                onPlayStarted()
                previewing = false
                pausedPreviewFrameList = frameIter
                break
            }
        }
        Logger.i("ArtworkPlayView", "preview done")
    } catch (ex: CancellationException) {
        Logger.i("ArtworkPlayView", "preview cancelled")
        onPlayStarted()
        previewing = false
        pausedPreviewFrameList = frameIter
    } catch (ex: Throwable) {
        Logger.e("ArtworkPlayView", "preview error", ex)
        // 仅上报第一次预览错误
        if (enabled) {
            enabled = false
            val message = "artwork preview error:${ex.message}"
            AppScope.INSTANCE.launch(StringFormat.limitedContext(4, Dispatchers.IO)) {
                CrashReportLauncher(message, ex, null).launch()
            }
        }
    }
}
