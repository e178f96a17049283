/*
 * Updates the aspect ratio strip after a picture is taken out. It refreshes the count text and the
 * seek bar range, then finds the first ratio whose size matches the picture's scaled size. That
 * entry either has its picture count lowered or is dropped.
 */
package app.beltalor

import com.synonex.videoinspector.concat.BeltaLorActivity
import app.media.Closeables
import app.util2.AppUtils

class AspectRatioRemover(private val activity: BeltaLorActivity, private val gif: BeltaLorAlignPage) : () -> Unit {

    override fun invoke() {
        activity.pageController.updateCountText()

        activity.binding.seekBar.max = activity.frameItems.size

        val descriptor = gif.gifDrawable
        // The lookup key is whatever ratioSize returns for the scaled width and height, compared
        // by equality with each entry's size.
        val size = Closeables.ratioSize(descriptor.scaledWidth, descriptor.scaledHeight)

        val ratios = activity.aspectRatios
        var index = 0
        var found = -1

        for (ratio in ratios) {
            if (ratio.size == size) {
                found = index
                break
            }
            index++
        }

        if (found >= 0) {
            val ratio = ratios[found]
            AppUtils.logInfo("BeltaLorPage", ratio.toString())

            val adapter = activity.binding.firstList.adapter
            if (adapter != null) {
                val picCount = ratio.picCount
                // A count of 3 becomes 2 and only that row is redrawn, while a count of 1 removes
                // the row. With no adapter or no match, the list is left as it was.
                if (picCount > 1) {
                    ratio.picCount = picCount - 1
                    adapter.notifyItemChanged(found)
                } else {
                    ratios.removeAt(found)
                    adapter.notifyItemRemoved(found)
                }
            }
        }
    }
}
