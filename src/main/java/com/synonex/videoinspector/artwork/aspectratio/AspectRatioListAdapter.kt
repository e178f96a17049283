/*
 * Binds a list of aspect ratio options into RecyclerView rows, each a colored rounded rectangle
 * sized from the item, plus an icon and a name. The caller fills items and must notify the adapter
 * itself, because the list is a plain mutable list with no change hooks here. Selection only
 * switches between the item's active and passive colors for the rectangle, the icon tint and the
 * text. Clicks go through the holder, which remembers the last bound item and passes it to the
 * listener it was given when created.
 */
package com.synonex.videoinspector.artwork.aspectratio

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.ItemAspectRatioBinding

import app.aspectratio.AspectRatioItemViewState

class AspectRatioListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in onBindViewHolder; changing it without a notify call leaves
     * the shown rows stale.
     */
    val items: MutableList<AspectRatioItemViewState> = mutableListOf()
    /**
     * Read only in onCreateViewHolder, so it must be set before the first rows are created;
     * holders made earlier keep the old value.
     */
    var itemClickListener: ((AspectRatioItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        val viewHolder = holder as AspectRatioItemViewHolder
        val item = items[position]
        // Stored so a click on a recycled row reports the item bound now, not the one the row was
        // first made for.
        viewHolder.item = item
        with(viewHolder.binding) {
            val rectangleView = rlRectangle
            with(rectangleView.layoutParams) {
                // The layout params are reassigned to the view so the new size takes effect on
                // every bind.
                width = item.aspectRatioItem.aspectRatioSelectedWidth
                height = item.aspectRatioItem.aspectRatioUnselectedHeight
                rectangleView.layoutParams = this
            }
            // Built with no gradient colors, then filled with one solid color chosen by selection
            // state, with corners taken from the dimension resource.
            val bg = GradientDrawable(GradientDrawable.Orientation.BL_TR, IntArray(0)).apply {
                cornerRadius = rectangleView.context.resources
                    .getDimensionPixelSize(R.dimen.aspect_ratio_corner_radius).toFloat()
                shape = GradientDrawable.RECTANGLE
                setColor(
                    if (item.isSelected) item.aspectRatioItem.activeColor
                    else item.aspectRatioItem.passiveColor
                )
            }
            rectangleView.background = bg

            with(item.aspectRatioItem) {
                val socialMediaColor =
                    if (item.isSelected) socialActiveColor else socialPassiveColor
                ivIcon.apply {
                    setColorFilter(socialMediaColor)
                    // A resource id of 0 means no icon; setting null clears any icon left over
                    // from an earlier bind of this recycled row.
                    setImageDrawable(if (socialMediaImageRes != 0) AppCompatResources.getDrawable(
                        context,
                        socialMediaImageRes
                    ) else null)
                }

                val textColor = if (item.isSelected) activeColor else passiveColor

                tvName.apply {
                    setTextColor(textColor)
                    text = context.getString(aspectRatioNameRes)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AspectRatioItemViewHolder(
            binding = ItemAspectRatioBinding.bind(
                inflater.inflate(
                    R.layout.item_aspect_ratio,
                    parent,
                    false
                )
            ),
            clickListener = itemClickListener
        )
    }

    class AspectRatioItemViewHolder(
        val binding: ItemAspectRatioBinding,
        val clickListener: ((AspectRatioItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, in which case the click block passes nothing to the listener.
         */
        var item: AspectRatioItemViewState? = null

        init {
            d_2.o(itemView) {
                clickListener?.let { listener ->
                    item?.let { current ->
                        listener(current)
                    }
                }
            }
        }
    }
}
