/*
 * Applies a chosen aspect ratio to the activity, then moves the selection mark in the ratio list
 * onto it. The adapter is notified for both the old row and the new row.
 */
package app.beltalor

import app.aspect2.AspectRatio
import com.synonex.videoinspector.concat.AspectratioViewHolder
import com.synonex.videoinspector.concat.BeltaLorActivity
import kotlinx.coroutines.CoroutineScope

class AspectRatioSelectCoroutine(
    private val activity: BeltaLorActivity,
    private val aspectRatio: AspectRatio,
    private val holder: AspectratioViewHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.applyAspectRatio(aspectRatio)

        var index = 0
        val ratios = activity.aspectRatios
        var selectedIndex = -1

        for (ratio in ratios) {
            if (ratio.selected) {
                selectedIndex = index
                break
            }
            index++
        }

        // The index found in activity.aspectRatios is used as an adapter position, so that list
        // and the adapter's items must share one order. Only the first selected entry is cleared.
        if (selectedIndex >= 0) {
            ratios[selectedIndex].selected = false
            holder.adapter.notifyItemChanged(selectedIndex)
        }

        // indexOf goes by equality. If the ratio is not among the adapter's items, nothing is left
        // selected. Re-picking the selected ratio clears it and then sets it again.
        val newIndex = holder.adapter.items.indexOf(aspectRatio)
        if (newIndex >= 0) {
            aspectRatio.selected = true
            holder.adapter.notifyItemChanged(newIndex)
        }
    }

}
