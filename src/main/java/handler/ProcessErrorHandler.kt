package handler

import app.crash.CrashLogger
import app.media.Logger
import com.synonex.videoinspector.video.VideoRangePickActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Failure handler of the range process started from the video range-pick screen: the failure is
 * logged and reported, the loading dialog goes away, the user is told, and processStarted is
 * cleared so the process can be started again.
 */
class ProcessErrorHandler(
    private val activity: VideoRangePickActivity,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logError("VideoRangePickPage", "range process failed", exception)
        CrashLogger.logError(exception, "range process failed", activity.selectedUri)
        activity.hideLoading()
        activity.showToast("处理失败：" + (exception.message ?: exception.javaClass.simpleName))
        synchronized(activity) {
            activity.processStarted = false
        }
    }
}
