/*
 * Removes the picture at position from the popup's adapter and deletes its frame file. When
 * nothing is left it switches to the empty-pick screen; otherwise it moves playback to a
 * neighbouring frame. It then dismisses the popup, refreshes the title and decrements the picture
 * count of the aspect ratio that matches the deleted picture's size. The flag, shared with the
 * confirm popup, chooses between resuming preview and showing a still frame.
 */
package app.quateto.pick

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.media.Logger
import app.picture.player.PlayViewTask
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.player.PicturePlayView
import kotlin.jvm.internal.Ref

class DeletePictureCoroutine(
    private val popup: PictureOpAttachPopup,
    private val position: Int,
    private val activity: QuateToActivity,
    private val playView: PicturePlayView,
    private val flag: Ref.BooleanRef
) {
    fun run() {
        val items = popup.adapter.items as MutableList<*>
        items.removeAt(position)
        popup.adapter.notifyItemRemoved(position)
        // popup.listener supplies both the frame file deleted below and the size used later for
        // the aspect-ratio lookup.
        val picture = popup.listener
        val message = "delete[" + position + "/" + popup.adapter.items.size + "]:" + picture
        Logger.logInfo("PictureAdapter", message)
        picture.frame?.delete()
        if (popup.adapter.items.isEmpty()) {
            val pickController = activity.pickController
            // The empty placeholder is sized from the anchor view's current width and height
            // before that view's list is hidden.
            val width = popup.anchorView.width
            val height = popup.anchorView.height
            Logger.logInfo("PicPickCtrl", "on empty dimension:" + width + "x" + height)
            val hostActivity = pickController.activity
            val emptyView = hostActivity.binding.emptyPickView
            val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(width, height)
            // Margin dimension resource
            val margin = hostActivity.resources.getDimensionPixelSize(2131165684)
            params.setMargins(margin, margin, 0, margin)
            emptyView.layoutParams = params
            emptyView.visibility = View.VISIBLE
            com.bumptech.glide.d_2.o(emptyView, PickControllerAction(hostActivity, pickController, 1))
            hostActivity.binding.contentLayout.visibility = View.GONE
            playView.executor.execute(
                PlayViewTask(playView, 0)
            )
        } else {
            var j = 0
            // The fallback frame is one before the removed position, clamped at 0: position 5
            // gives 4, and positions 0 and 1 both give 0.
            if (position > 1) {
                j = position - 1
            }
            Logger.logInfo("PictureAdapter", "after delete fallback:" + j)
            if (flag.element) {
                playView.resumePreview(j)
            } else {
                playView.showFrame(j, false)
            }
        }
        popup.dismiss()
        val playerHelper = activity.playerHelper
        val size = picture.size
        playerHelper.updateTitle()
        val attrActivity = playerHelper.activity
        val adapter = attrActivity.binding.aspectRatioList.adapter
        if (adapter != null) {
            val ratios = attrActivity.pictures
            // The check runs after the removal. When pictures2 is empty, every ratio row is
            // cleared instead of looked up by size.
            if (attrActivity.pictures2.isNotEmpty()) {
                val index = ratios.indexOfFirst { it.size == size }
                Logger.logInfo("PicturesAttrCtrl", "aspectRatio:" + size + " index:" + index)
                if (index >= 0) {
                    val ratio = ratios[index]
                    Logger.logInfo("PicturesAttrCtrl", "before pic count:" + ratio.picCount)
                    // Each ratio row counts how many pictures share its size. At zero the row is
                    // removed; otherwise it is redrawn with the lower count.
                    ratio.picCount--
                    if (ratio.picCount == 0) {
                        ratios.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    } else {
                        adapter.notifyItemChanged(index)
                    }
                }
            } else {
                ratios.clear()
                adapter.notifyItemRemoved(0)
            }
        }
    }
}
