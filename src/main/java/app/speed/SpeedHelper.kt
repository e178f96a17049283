package app.speed

import androidx.lifecycle.lifecycleScope
import app.artwork.AppState
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import kotlinx.coroutines.launch

/**
 * Applies a speed picked on the artwork screen's speed bar: the editor state keeps it for the
 * export's frame delays, and the play view replays at the new speed.
 */
object SpeedHelper {

    @JvmStatic
    fun applyFrameSpeed(fragment: ArtworkMainFragment, speed: Float) {
        AppState.playSpeed = speed
        val playView = fragment.binding.k
        // updatePlaySpeed suspends while a running preview is cancelled, so it runs in the
        // fragment's scope and ends with the fragment.
        fragment.lifecycleScope.launch {
            playView.updatePlaySpeed(speed)
        }
    }
}
