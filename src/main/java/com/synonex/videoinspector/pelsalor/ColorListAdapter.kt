/*
 * Shows colour swatches in a RecyclerView, each drawn as a ColorPanelView with a check-mark
 * ImageView on top. onCreateViewHolder builds the item binding by hand. onBindViewHolder picks the
 * border and check tint from the swatch's alpha and luminance, then attaches a
 * ColorPanelClickHandler. That handler changes the selection flags in the shared colorItems list
 * and may call the companion showShadePicker. showShadePicker places one
 * HorizontalColorPickRecyclerView of shades under the activity's content root and fills it with a
 * second adapter that reuses selectedColor and onColorSelected.
 */
package com.synonex.videoinspector.pelsalor

import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import app.colorpick.ColorArrays
import app.pelsalor.ColorPanelLayoutListener
import app.pelsalor.FrameSelection
import app.media.Logger
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.CpvColorItemBinding
import com.synonex.videoinspector.view.ColorPanelView

/**
 * colorItems is shared with ColorPanelClickHandler, which rewrites its selected flags. A null
 * anchorView stops that handler from opening or closing the shade picker, so it only changes the
 * selection.
 */
class ColorListAdapter(
    val activity: BaseActivityKt,
    val colorItems: ArrayList<FrameSelection>,
    val anchorView: View?,
    val selectedColor: Int,
    val onColorSelected: (Int) -> Unit,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * ColorPanelClickHandler reads this and sets it to null before invoking it, so each assigned
     * callback runs at most once.
     */
    var shadePickerCloseCallback: (() -> Unit)? = null

    override fun getItemCount(): Int = colorItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.cpv_color_item, parent, false)
        // Names the child whose lookup failed. It starts as the image view and switches to the
        // panel view once the image view is found, so the exception names the missing one.
        var missingId = R.id.cpv_color_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.cpv_color_image_view)
        if (imageView != null) {
            missingId = R.id.cpv_color_panel_view
            val panelView = ViewBindings.findChildViewById<ColorPanelView>(view, R.id.cpv_color_panel_view)
            if (panelView != null) {
                val layout = view as FrameLayout
                val binding = CpvColorItemBinding(layout, imageView, panelView)
                return ColorItemViewHolder(binding)
            }
        }
        // Reached only when one of the two required children is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val colorHolder = holder as ColorItemViewHolder
        val item = colorItems[position]
        val binding = colorHolder.binding
        val cpv = binding.cpvColorPanelView
        // FrameSelection's index holds the swatch colour.
        val colorItem = item.index
        cpv.setColor(colorItem)
        // Resource 0 clears the image, so unselected swatches show no check.
        val selected = if (item.selected) R.drawable.ic_check else 0
        val cpvSelect = binding.cpvColorImageView
        cpvSelect.setImageResource(selected)
        // Fully opaque swatches keep the holder's border and get a white check. The exception is a
        // selected swatch with luminance of at least 0.65 (white is 1.0), whose filter is cleared
        // instead. Alpha 166 to 254 gives the same border with a white check. Alpha 165 or below
        // gets an opaque border in its own colour and a black check.
        val alpha = Color.alpha(colorItem)
        if (alpha == 255) {
            cpv.setBorderColor(colorHolder.borderColor)
            if (item.selected && ColorUtils.calculateLuminance(colorItem) >= 0.65) {
                cpvSelect.setColorFilter(null)
            } else {
                cpvSelect.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        } else if (alpha > 165) {
            cpv.setBorderColor(colorHolder.borderColor)
            cpvSelect.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        } else {
            // -0x1000000 is 0xFF000000, so this forces alpha to 255 and keeps RGB, e.g. 0x40FF0000
            // becomes 0xFFFF0000. Colour 0 yields an opaque black border.
            val color2 = -0x1000000 or colorItem
            cpv.setBorderColor(color2)
            cpvSelect.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
        // A new handler is built on every bind, so it captures the item and panel now at this
        // position.
        d_2.o(cpv, ColorPanelClickHandler(this, item, colorItem, cpv))
    }

    inner class ColorItemViewHolder(val binding: CpvColorItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Read when the holder is created, before any bind calls setBorderColor, and used to
         * restore the border for opaque and mostly opaque swatches.
         */
        val borderColor: Int = binding.cpvColorPanelView.borderColor
    }

    companion object {

        /**
         * Measures down from the content root to the bottom of the tapped panel. For each view
         * below the root it sums top, starting from the panel's height. The result goes no further
         * than ten levels up. Example: panel height 40, top 8 in its row, row top 100 in a list
         * whose top is 200 in content gives 348. Only top offsets are summed. If no ancestor
         * within ten levels has id content, the container stays null and the IllegalStateException
         * below is thrown.
         */
        fun showShadePicker(adapter: ColorListAdapter, activity: BaseActivityKt, view: ColorPanelView, width: Int, color: Int) {
            var pickerContainer: View? = null
            var topRelated = view.height
            var loop = 0
            var node: View = view
            // Walk up to the content root, summing the offsets on the way
            while (loop < 10) {
                topRelated += node.top
                node = node.parent as ViewGroup
                if (node.id == android.R.id.content) {
                    pickerContainer = node
                    break
                }
                loop++
            }
            if (pickerContainer !is ViewGroup) {
                throw IllegalStateException("root container not found")
            }
            val root = pickerContainer
            // The id makes the picker unique under the root. Later calls reuse it and only
            // repopulate it, so their width and position are not applied.
            var picker: View? = root.findViewById(R.id.color_shade_picker)
            if (picker == null) {
                val recyclerView = HorizontalColorPickRecyclerView(activity, null, 0)
                recyclerView.setId(R.id.color_shade_picker)
                picker = recyclerView
                val pickerHeight = activity.resources.getDimensionPixelSize(R.dimen.color_shade_picker_height)
                Logger.logInfo("ColorListAdapter", "picker height:$pickerHeight topRelated:$topRelated")
                // Continuing the example, a picker height of 60 puts its top margin at 408.
                val topPicker = topRelated + pickerHeight
                val wrapper = FrameLayout(activity)
                // The listener reads the end margin and the two views through shared refs.
                val topRef = Ref.IntRef().apply { element = topRelated }
                val pickerRef = Ref.ObjectRef<View>().apply { element = picker }
                val containerRef = Ref.ObjectRef<View>().apply { element = pickerContainer }
                picker.addOnLayoutChangeListener(ColorPanelLayoutListener(topPicker, view, wrapper, activity, adapter, topRef, pickerRef, containerRef))
                recyclerView.setBackgroundResource(R.drawable.bg_color_shade_picker)
                // -2 is WRAP_CONTENT. The picker is as wide as the anchor view passed in.
                val pickerParams = FrameLayout.LayoutParams(width, -2)
                pickerParams.topMargin = topPicker
                wrapper.addView(picker, pickerParams)
                // -1 is MATCH_PARENT, so the wrapper fills the root's height at the same width.
                var flParams = FrameLayout.LayoutParams(width, -1)
                root.addView(wrapper, flParams)
            }
            // The shade adapter is built with a null anchorView, so taps inside the picker only
            // change the selection and never open another picker.
            val shadedColors = ColorArrays.shadesOf(color)
            Logger.logInfo("ColorListAdapter", "populate shaded color size:" + shadedColors.size)
            (picker as HorizontalColorPickRecyclerView).setColors(activity, shadedColors, adapter.selectedColor, null, adapter.onColorSelected)
        }
    }
}
