/*
 * Performs FentaDorActivity actions chosen by kind. Kind 0 hides the loading indicator, kind 1
 * cancels and finishes, and any other kind applies the discard choices. Both click actions are
 * dropped when the activity's click guard reports a double click.
 */
package app.fentador

import android.view.View
import app.artwork.ArtworkState
import app.util2.AppUtils
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity

internal class FentaDorActionHandler(
    private val activity: FentaDorActivity,
    private val kind: Int
) : (Any?) -> Unit {
    fun onClick(it: View?) {
        when (kind) {
            1 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("FentaDorPage", "cancel clicked")
                    activity.finish()
                }
            }

            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    // When the check is true, the activity's discard list replaces
                    // ArtworkState.selectedFrames and the result is RESULT_OK (-1). Otherwise the
                    // result is RESULT_CANCELED (0) and the shared set is left unchanged.
                    val check = FentaDorActivity.hasUnchangedDiscards(activity)
                    AppUtils.logInfo("FentaDorPage", "apply clicked:$check")
                    if (check) {
                        ArtworkState.selectedFrames.clear()
                        ArtworkState.selectedFrames.addAll(activity.discardList)
                        activity.setResult(-1)
                    } else {
                        activity.setResult(0)
                    }
                    activity.finish()
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 does not use p1.
                activity.hideLoading()
            }

            1 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
    }
}
