package app.artwork.dimension

import android.view.View
import app.media.Logger

/** Click dispatch for the views of DimensionChooserDialog. */
class DimensionChooserClickListener(
    private val dialog: DimensionChooserDialog,
    private val kind: Int
) : (View?) -> Unit {
    override fun invoke(v: View?) = onClick(v)

    private fun onClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        when (kind) {
            // kind 0: dismiss on outside tap.
            0 -> {
                Logger.i("DimensionChooser", "click outside to dismiss")
                dialog.dismiss()
            }
            // kind 1: cancel and dismiss (guard: the activity's click guard).
            1 -> {
                // While the click guard reports a double click, the tap is ignored and the dialog stays open.
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    Logger.i("DimensionChooser", "click cancel")
                    dialog.dismiss()
                }
            }
            // other kinds: commit the edited sizes and dismiss (same click guard).
            else -> {
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    // first throws if no item is chosen, so at least one item must have chosen
                    // set. Example: type 1, width 720, height 1280 gives "17201280".
                    val originalInfoStr = dialog.items.first { it.chosen }
                        .let { "" + it.type + it.width + it.height }
                    // editableItems is read at the same index, so it must be at least as long as
                    // items. Only items of type 1 or 2 take the edited width, height and chosen
                    // flag.
                    dialog.items.forEachIndexed { i, item ->
                        val editItem = dialog.editableItems[i]
                        if (item.type == 1 || item.type == 2) {
                            item.width = editItem.width
                            item.height = editItem.height
                            item.chosen = editItem.chosen
                        }
                    }
                    val newInfoStr = dialog.items.first { it.chosen }
                        .let { "" + it.type + it.width + it.height }
                    // The callback runs only when the chosen item's type or size changed. The
                    // dialog is dismissed in both cases.
                    if (originalInfoStr == newInfoStr) {
                        Logger.i("DimensionChooser", "no dimension change")
                    } else {
                        dialog.callback()
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
