package app.norlavo.convert

import app.notify.ProducingNotifier
import app.util2.AppUtils
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import kotlin.jvm.internal.Ref

/**
 * Progress step of the GIF-to-video conversion, called by the conversion once per frame handled.
 * Each call counts one step in [progressRef] (it starts at -1, so the first call reports 0) and
 * shows "step of [totalRef]" in the processing dialog and the producing notification, on the main
 * thread. Nothing is shown once the activity is destroyed. The tree selects kind 0 only.
 */
class GifToVideoTaskRunner(
    private val activity: GifToVideoActivity,
    private val notifier: ProducingNotifier,
    private val totalRef: Ref.IntRef,
    private val progressRef: Ref.IntRef,
    private val dialog: GifProcessingPopupDialog,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val current = ++progressRef.element
        val total = totalRef.element
        activity.runOnUiThread {
            if (!AppUtils.isActivityDestroyed(activity)) {
                dialog.updateProgress(total, current)
                notifier.updateProgress(total, current)
            }
        }
    }
}
