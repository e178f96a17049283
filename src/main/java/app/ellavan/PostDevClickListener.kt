/*
 * Routes the post-dev screen's actions by mode: 0 closes the screen, 1 hides the loading
 * indicator, 2 moves the sample pager back and any other mode moves it forward. Modes other than 1
 * act only when the activity's click guard does not report a double click, so a fast second tap is
 * dropped.
 */
package app.ellavan

import app.util2.AppUtils.logInfo
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

class PostDevClickListener(
    private val activity: ArtworkPostDevActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        val activity = this.activity
        when (mode) {
            0 -> {
                if (!(activity.clickGuard.isDoubleClick())) {
                    logInfo("EllaVanPage", "click back")
                    activity.finish()
                }
            }

            // mode 1 receives the completion throwable of a job, not a view
            1 -> {
                activity.hideLoading()
            }

            2 -> {
                if (!(activity.clickGuard.isDoubleClick())) {
                    val recycler = activity.binding.sampleRecycler
                    // currentItem is logged before the scroll, so the log records the page being
                    // left.
                    val msg = "switch prev currentItem=".plus(recycler.currentItem)
                    logInfo("SamplePresentCtrl", msg)
                    recycler.scrollToPrevious()
                }
            }

            else -> {
                if (!(activity.clickGuard.isDoubleClick())) {
                    val recycler = activity.binding.sampleRecycler
                    val msg = "switch next currentItem=".plus(recycler.currentItem)
                    logInfo("SamplePresentCtrl", msg)
                    recycler.scrollToNext()
                }
            }
        }
    }
}
