/*
 * Moves the pager one page back (kind 0) or forward (any other kind) from the position captured at
 * construction. Double clicks are rejected. Because position is fixed, every click targets
 * position minus or plus one, whatever page the pager currently shows.
 */
package app.fentador

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util2.AppUtils
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity

internal class PageSwitchClickHandler(
    private val activity: FentaDorActivity,
    private val position: Int,
    private val pager: ViewPager2,
    private val kind: Int
) : (Any?) -> Unit {
    fun onClick(it: View) {
        when (kind) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    val newPosition = position - 1
                    AppUtils.logInfo("FentaDorPage", "switch to prev:$newPosition")
                    // At position 0, newPosition is -1, so a toast is shown instead of moving.
                    if (newPosition < 0) {
                        activity.showToast("已是第一帧")
                    } else {
                        // Passing false switches pages without the smooth-scroll animation.
                        pager.setCurrentItem(newPosition, false)
                    }
                }
            }

            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    val newPosition = position + 1
                    AppUtils.logInfo("FentaDorPage", "switch to next:$newPosition")
                    // With 5 frames and position 4, newPosition is 5, which equals size, so a
                    // toast is shown. Only equality is tested, so position must already lie within
                    // the frames range.
                    if (newPosition == activity.frames.size) {
                        activity.showToast("已是最后一帧")
                    } else {
                        pager.setCurrentItem(newPosition, false)
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        onClick(p1 as View)
    }
}
