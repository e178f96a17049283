/*
 * Inserts a batch of picked media into the frame list. Sizes are collected on the IO dispatcher,
 * and the resulting pictures are spliced into activity.pictures2 at state.insertPosition. The list
 * and player are then refreshed, and the aspect-ratio list is updated so it counts each new
 * picture's size. CollectMediaSizesCoroutine fills in shared IntRef counters, and these decide
 * which toasts appear at the end. Everything after withContext works on adapters and views, so run
 * has to resume on a context that may touch them.
 */
package app.quateto.pick

import app.dialog.LoadingDialogConfigurer
import app.media.GifMediaUtil
import app.media.Logger
import app.aspect2.AspectRatio
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.player.PicturePlayView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddPickedMediaCoroutine(
    private val activity: QuateToActivity,
    private val items: List<PickedMedia>,
    private val state: FrameInserter,
    private val handler: LoadingDialogConfigurer,
    private val playView: PicturePlayView
) {
    suspend fun run() {
        // Ref.IntRef holders let the collector, which runs on the IO dispatcher, report its counts
        // back by mutation; both start at 0.
        var validCount = Ref.IntRef()
        var invalidCount = Ref.IntRef()
        val pictures = withContext(Dispatchers.IO) {
            CollectMediaSizesCoroutine(
                this,
                items,
                state,
                validCount,
                invalidCount,
                handler
            ).collect()
        }
        Logger.logInfo("PicPickCtrl", "after map size:" + pictures.size)
        if (pictures.isNotEmpty()) {
            // The items are inserted before notifyItemRangeInserted, so the adapter finds them at
            // the announced range. For example, insertPosition 3 with 2 pictures shifts the old
            // items at 3 and later to 5 and later.
            activity.pictures2.addAll(state.insertPosition, pictures)
            val frameListView = activity.binding.pictureList
            frameListView.adapter?.notifyItemRangeInserted(
                state.insertPosition,
                pictures.size
            )
            frameListView.scrollToPosition(state.insertPosition)
            // When previewing, playback resumes one frame before the insertion point, clamped at
            // 0: insertPosition 0 or 1 gives 0, and 4 gives 3.
            if (state.previewBefore) {
                playView.resumePreview(
                    if (state.insertPosition > 1) state.insertPosition - 1 else 0
                )
            } else {
                playView.showFrame(state.insertPosition, false)
            }
            val adapter = activity.binding.aspectRatioList.adapter
            if (adapter != null) {
                var added = 0
                var updated = 0
                for (picture in pictures) {
                    val size = picture.size
                    val items = activity.pictures
                    // Pictures are grouped by exact size match. A result of -1 means no ratio
                    // entry exists yet, so a new one is appended at the end and announced as
                    // inserted at the old list size.
                    val ratioIndex = items.indexOfFirst { it.size == size }
                    val order = picture.order
                    val index = picture.index
                    if (ratioIndex == -1) {
                        val pos = items.size
                        val ratio = AspectRatio(
                            size,
                            activity.previewSize == size
                        )
                        ratio.updateMinDimension(index, order)
                        items.add(ratio)
                        adapter.notifyItemInserted(pos)
                        added++
                    } else {
                        // An existing ratio only has its min dimension refreshed and its picture
                        // count bumped, so its row is redrawn rather than inserted again.
                        val ratio = items[ratioIndex]
                        ratio.updateMinDimension(index, order)
                        ratio.picCount++
                        adapter.notifyItemChanged(ratioIndex)
                        updated++
                    }
                }
                Logger.logInfo(
                    "PicPickCtrl",
                    "update aspect ratio insert:" + added + " update:" + updated
                )
            }
            activity.playerHelper.updateTitle()
        }
        // The toasts depend only on the counters, not on whether anything was inserted, so an
        // all-invalid pick still reports the skipped items.
        if (validCount.element > 0) {
            GifMediaUtil.showToastThrottled(
                "已插入" + validCount.element + "张图片", 0L, 0, 14
            )
            com.bumptech.glide.d_2.A(activity.binding.emptyPickView)
        }
        if (invalidCount.element > 0) {
            GifMediaUtil.showToastThrottled(
                "已跳过" + invalidCount.element + "张无效图片", 0L, 0, 14
            )
            Logger.logInfo(
                "PicPickCtrl",
                "ignore:" + invalidCount.element
            )
        }
    }
}
