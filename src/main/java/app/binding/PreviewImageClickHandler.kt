/*
 * Handles one kind of image preview event, chosen by actionType when the handler is built. Types 0
 * to 2 take data values: a media item to show with its selection order, a position and count pair
 * for the corner label, and a Boolean that goes with the title view and the use button to d_2.B.
 * Every other type treats the value as the clicked View and passes it to handleClick. handleClick
 * then finishes the screen, toggles the current item's selection, forwards a click to the check
 * view, or confirms a single selection.
 */
package app.binding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.ui.PreviewImageActivity
import photoselection.SelectionManager
import selector.SelectorSpec

class PreviewImageClickHandler(
    private val activity: PreviewImageActivity,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                // A null item leaves the check view and the current item unchanged.
                val wantedItem = value as MediaItem?
                if (wantedItem != null) {
                    val index = SelectionManager.indexOf(wantedItem)
                    activity.binding.checkView.setOrder(index)
                    activity.mediaItem = wantedItem
                }
            }
            1 -> {
                val progress = value as Pair<*, *>
                val pos = (progress.first as Number).toLong()
                val count = (progress.second as Number).toInt()
                AppUtils.logInfo("PreviewImagePage", "curPos = $pos, totalCount = $count")
                val cornerText = activity.binding.titleView.countText
                cornerText.visibility = View.VISIBLE
                // The label shows pos and count exactly as they arrive; for example, 3 and 12 give
                // 3/12.
                cornerText.text = "$pos/$count"
            }
            2 -> {
                val visibility = value as Boolean
                com.bumptech.glide.d_2.B(activity.binding.titleView, visibility)
                com.bumptech.glide.d_2.B(activity.binding.useThisButton, visibility)
            }
            else -> {
                // Any actionType outside 0 to 2 reaches here, so the value must be a View or the
                // cast throws.
                handleClick(value as View)
            }
        }
    }

    private fun handleClick(view: View) {
        when (actionType) {
            4 -> {
                activity.finishWithSelection()
            }
            5 -> {
                activity.mediaItem?.let {
                    val list = SelectionManager.selectedMedia
                    val alreadySelected = list.indexOf(
                        SelectionManager.toPickedMedia(it)
                    ) != -1
                    // This is a toggle. An item already in the list is removed and the check view
                    // gets Int.MIN_VALUE. Otherwise the item is added and the check view gets the
                    // size of list read after addItem.
                    val wantedIndex = if (alreadySelected) {
                        list.remove(SelectionManager.toPickedMedia(it))
                        Int.MIN_VALUE
                    } else {
                        // Adding stops early, without touching the check view or the title badge,
                        // when the selection is already at maxSelect or when shouldRejectItem
                        // returns true.
                        if (list.size >= SelectorSpec.maxSelect) {
                            SelectorSpec.showMaxSelectMessage(activity)
                            return
                        }
                        if (SelectorSpec.shouldRejectItem(it, activity)) {
                            return
                        }
                        SelectionManager.addItem(it, activity)
                        list.size
                    }
                    activity.binding.checkView.setOrder(wantedIndex)
                    val titleView = activity.binding.titleView
                    titleView.badgeView.background =
                        AppCompatResources.getDrawable(
                            titleView.context,
                            R.drawable.preview_selection_num_bg
                        )
                    // The badge background is reset and the label refreshed after both adding and
                    // removing.
                    titleView.refreshSelectionLabel()
                }
            }
            3 -> {
                activity.finish()
            }
            6 -> {
                activity.binding.let {
                    // Calls the check view's own click handling, so this action runs whatever
                    // listener that view has.
                    it.checkView.performClick()
                }
            }
            else -> {
                // This branch covers every actionType other than 0 to 6. With no current item
                // nothing happens, and finishWithSelection runs only when setSingleSelection
                // returns true.
                val me = activity.mediaItem ?: return
                val setOk = SelectionManager.setSingleSelection(me, activity)
                if (setOk) activity.finishWithSelection()
            }
        }
    }
}
