/*
 * Holds back the follow-up on the dialog until at least 250 ms after startUptime. Example: with
 * 100 ms elapsed it posts TaskRunner code 1 after 150 ms; with 300 ms elapsed it posts code 2 at
 * once.
 */
package app.clicks

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils

class DelayedApplyRunnable(
    private val startUptime: Long,
    private val recyclerView: RecyclerView,
    private val dialog: DiscardFramePolicyDialog
) : () -> Unit {
    override fun invoke() {
        val remaining = 250L - (SystemClock.uptimeMillis() - startUptime)
        AppUtils.logInfo("DiscardFramePolicyChooser", "on apply done delay:$remaining")
        if (remaining > 0) {
            recyclerView.postDelayed(TaskRunner(dialog, 1), remaining)
        } else {
            recyclerView.post(TaskRunner(dialog, 2))
        }
    }
}
