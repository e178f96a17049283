package app.pelsalor

import app.prefs.AppSettings
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the frame panel has finished expanding: after [delayMs] the Glide requests paused for
 * the animation resume, and the expand tip is shown once.
 */
class ExpandTipsContinuation(
    private val delayMs: Long,
    private val presenter: app.pelsalor.PresentController,
    private val activity: com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
) : suspend (CoroutineScope) -> Unit {
    // RotateAnimatorListener launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = expandTipsAfterDelay(delayMs, presenter, activity)

    suspend fun expandTipsAfterDelay(
        delayMs: Long,
        presenter: app.pelsalor.PresentController,
        activity: com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
    ) {
        // Any exception from the call below is ignored so the tip check still runs.
        com.bumptech.glide.d_2.t(delayMs)
        try {
            Glide.with(presenter.activity).resumeRequests()
        } catch (e: Exception) {
        }
        // The toast shows at most once: the key is written before showing, and a finished drag
        // also writes it.
        val prefsStore = AppSettings.prefsEditor()
        if (prefsStore.hasKey("frame_mgr_expand_tips")) {
            return
        }
        prefsStore.putBoolean("frame_mgr_expand_tips", true)
        activity.showToast(2131820626)
    }
}
