/*
 * An (Int) -> Unit callback. For each index other than the argument, it resets that row's view
 * holder and sets the item's chosen flag to false.
 */
package app.artwork.dimension

import com.synonex.videoinspector.artwork.ellavan.dimension.DimensionAdapter
import com.synonex.videoinspector.artwork.ellavan.dimension.SelectStateCareDimensionViewHolder

/**
 * Clears the selected state of every item except the one at the given position.
 */
class DimensionSelectionReset(
    private val adapter: DimensionAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val rv = adapter.recyclerView
        adapter.items.forEachIndexed { i, item ->
            if (i != position) {
                // This is null for rows that are not attached, so those rows only get chosen
                // cleared. Every item must be a DimensionItem or the cast throws.
                val holder = rv.findViewHolderForAdapterPosition(i) as? SelectStateCareDimensionViewHolder
                holder?.resetSelectState()
                (item as DimensionItem).chosen = false
            }
        }
    }
}
