/*
 * Kind 0 returns the activity's pickFile, kind 1 clears isLoading, and any other kind launches
 * FinishAfterDelayCoroutine on the main dispatcher; every kind but 0 returns Unit.
 */
package app.work

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.work.WorkDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkDetailLazyAction(private val activity: WorkDetailActivity, private val kind: Int) :
    (() -> Any?) {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return activity.pickFile

            // WorkDetailViewClick hands this kind to the GIF view as a callback, so clearing the
            // flag lets the next previous-frame tap start.
            1 -> activity.isLoading = false

            else -> {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    FinishAfterDelayCoroutine(activity).run()
                }
            }
        }
        return Unit
    }
}
