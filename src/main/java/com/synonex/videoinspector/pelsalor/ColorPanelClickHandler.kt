/*
 * Handles a tap on one swatch of ColorListAdapter, ignoring taps the activity's click guard
 * rejects. When the adapter has an anchorView, it either closes the shade picker or opens it
 * through showShadePicker. It closes for the transparent colour, and for a repeat tap on the
 * selected swatch while a close callback is set. Afterwards, an unselected item becomes the only
 * selected entry, its colour is reported, and every row is redrawn.
 */
package com.synonex.videoinspector.pelsalor

import android.view.View
import app.pelsalor.FrameSelection
import app.media.Logger
import com.synonex.videoinspector.view.ColorPanelView

class ColorPanelClickHandler(private val adapter: ColorListAdapter, private val item: FrameSelection, private val color: Int, private val view: ColorPanelView) : Function1<View, Unit> {
    override fun invoke(clickedView: View) {
        val owner = adapter
        // Repeated fast taps are ignored through the activity's click guard.
        if (!owner.activity.clickGuard.isDoubleClick()) {
            val anchor = owner.anchorView
            val pickedColor = color
            val pickedItem = item
            if (anchor != null) {
                // Colour 0 is fully transparent and never opens a picker. It can only close an
                // open one.
                if (pickedColor == 0) {
                    val closeCallback = owner.shadePickerCloseCallback
                    if (closeCallback != null) {
                        Logger.logInfo("ColorListAdapter", "close shade picker for transparent")
                        owner.shadePickerCloseCallback = null
                        closeCallback.invoke()
                    }
                } else {
                    val wasSelected = pickedItem.selected
                    val activity = owner.activity
                    val panel = view
                    if (wasSelected) {
                        val closeCallback = owner.shadePickerCloseCallback
                        if (closeCallback != null) {
                            Logger.logInfo("ColorListAdapter", "close shade picker for selected")
                            owner.shadePickerCloseCallback = null
                            closeCallback.invoke()
                            // Returning skips the selection update, so a repeat tap on the
                            // selected swatch with the picker open only closes it.
                            return
                        }
                        ColorListAdapter.showShadePicker(owner, activity, panel, anchor.width, pickedColor)
                    } else {
                        ColorListAdapter.showShadePicker(owner, activity, panel, anchor.width, pickedColor)
                    }
                }
            }
            // Already-selected items leave the list, callback and rows untouched.
            if (!pickedItem.selected) {
                val items = owner.colorItems
                for (entry in items) {
                    entry.selected = false
                }
                pickedItem.selected = true
                owner.onColorSelected.invoke(pickedColor)
                // The whole range is refreshed because the position of the previous selection is
                // not tracked.
                owner.notifyItemRangeChanged(0, items.size)
            }
        }
    }
}
