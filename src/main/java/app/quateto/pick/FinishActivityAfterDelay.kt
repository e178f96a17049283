/*
 * Shows the saving toast, suspends for 200 ms without blocking the thread, and then finishes the
 * activity.
 */
package app.quateto.pick

import com.synonex.videoinspector.R
import com.synonex.videoinspector.quateto.BasePicturesPickActivity
import kotlinx.coroutines.delay

class FinishActivityAfterDelay(private val activity: BasePicturesPickActivity) {
    suspend fun run() {
        activity.showToast(R.string.pictures_op_saving)
        delay(200)
        activity.finish()
    }
}
