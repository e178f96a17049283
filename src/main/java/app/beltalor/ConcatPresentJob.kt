/*
 * Starts playback on the activity's present view gif view.
 */
package app.beltalor

import com.synonex.videoinspector.concat.BeltaLorActivity
import kotlinx.coroutines.CoroutineScope

class ConcatPresentJob(private val activity: BeltaLorActivity) {

    suspend fun presentConcat(scope: CoroutineScope) {
        activity.binding.presentView.gifView.startPlaying()
    }

}
