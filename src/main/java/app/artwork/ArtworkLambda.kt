/*
 * Wraps one of three ArtworkMainFragment actions as a no-argument function chosen by action: 0
 * returns the host activity as ArtworkActivity, 1 resets frames and starts LaunchEllaVanContract
 * for a result, and any other value releases the fragment's processor.
 */
package app.artwork

import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.LaunchEllaVanContract
import app.util2.AppUtils

class ArtworkLambda(val fragment: ArtworkMainFragment, val action: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (action) {
            0 -> return fragment.requireActivity() as ArtworkActivity
            1 -> {
                fragment.resetFrames()
                AppUtils.launchActivityForResult(fragment.hostActivity, LaunchEllaVanContract(fragment),
                    null, ActivityResultHandler(0, fragment))
                return Unit
            }
            else -> {
                val processor = fragment.processor
                if (processor != null) {
                    // The field is cleared before release runs, so the fragment no longer refers
                    // to the processor being released.
                    fragment.processor = null
                    processor.release()
                }
                return Unit
            }
        }
    }
}
