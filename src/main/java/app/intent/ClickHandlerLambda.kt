/*
 * Routes one callback object, typed as a function of one nullable argument, to one of many UI
 * actions chosen by handlerId, with controller cast to whatever type that id expects. invoke(Any?)
 * is the entry point: it casts the argument to a View, a position number, a Throwable, a list or
 * an item, then passes it to onClick, onItemClick, invoke(Throwable?) or a branch of its own.
 * Nothing is kept beyond the two constructor values, so each id must be paired with a controller
 * of the matching type or the cast throws ClassCastException.
 */
package app.intent

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.aspectratio.AspectRatioItemViewState
import app.clicks.DiscardFramePolicyDialog
import app.pelsalor.AppendItem
import app.solbevel.ExtFrameInfo
import app.util2.AppUtils
import app.media.Closeables
import app.media.MediaKind
import app.ellavan.OverallMakeController
import app.browser.ScanFileInfo
import gif.parse.GifFrame
import selector.SelectorSpec
import app.media.Logger
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.IntentReceiverActivity
import com.synonex.videoinspector.ads.draw.BaseDrawAdFragment
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView
import com.synonex.videoinspector.artwork.fentador.FrameViewHolder
import com.synonex.videoinspector.artwork.ellavan.OveralllProcessingPopupDialog
import com.synonex.videoinspector.artwork.ellavan.SampleGifView
import com.synonex.videoinspector.artwork.ellavan.product.QQSharePopupDialog
import com.synonex.videoinspector.artwork.ellavan.product.WechatSharePopupDialog
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.compress.GifZoomInActivity
import com.synonex.videoinspector.concat.GifPresentViewForConcat
import com.synonex.videoinspector.contentbrowser.BasePreviewDialogFragment
import com.synonex.videoinspector.contentbrowser.FileAdapter
import com.synonex.videoinspector.contentbrowser.FileBrowserFragment
import com.synonex.videoinspector.contentbrowser.FolderAdapter
import com.synonex.videoinspector.contentbrowser.JalleRioDialogFragment
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import com.synonex.videoinspector.contentbrowser.VideoPreviewDialogFragment
import com.synonex.videoinspector.contentbrowser.preview.DrawAdFragment
import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog
import com.synonex.videoinspector.gif.GifPhotoView

//按 handlerId 分发的回调：点击、列表项点击、任务结束及数据更新
class ClickHandlerLambda(
    val handlerId: Int,
    val controller: Any
): (Any?) -> Unit {
    /**
     * Handles a view tap. The View argument is not used; every branch acts on controller. Ids
     * without a branch of their own fall into the GifPhotoView play toggle at the end.
     */
    fun onClick(ptr: View) {

        when(handlerId) {
            5 -> {
                Logger.info("DiscardFramePolicyChooser", "click outside to dismiss")
                (controller as DiscardFramePolicyDialog).dismiss()
            }

            // Forwards the row tap to the check view, so tapping the row and tapping its checkbox
            // go through one click path.
            6 -> {
                val binding = (controller as FrameViewHolder).binding
                binding.check.performClick()
            }


            20 -> {
                val fragt = controller as ImagePreviewDialogFragment
                Logger.info("ImagePreviewFragt", "click to dismiss")
                fragt.dismissAllowingStateLoss()
            }

            21 -> {
                val fragt = controller as VideoPreviewDialogFragment
                Logger.info("VideoPreviewFragt", "click to dismiss")
                fragt.dismissAllowingStateLoss()
            }

            19 -> {
                val fragt = controller as JalleRioDialogFragment
                Logger.info("JalleRioFragt", "click to dismiss")
                fragt.dismissAllowingStateLoss()
            }

            //sample gif view
            10 -> {
                val view = controller as SampleGifView
                // Each tap flips the pause flag, so taps alternate between pausing and resuming.
                view.paused = !view.paused
            }

            11 -> {
                val dialog = controller as QQSharePopupDialog
                dialog.dismissAllowingStateLoss()
            }

            12 -> {
                val dialog = controller as WechatSharePopupDialog
                dialog.dismissAllowingStateLoss()
            }

            8 -> {
                // Sends the tap through the TextView's own click handling.
                val textView = controller as TextView
                textView.performClick()
            }

            1 -> {
                val fragt = controller as BaseDrawAdFragment
                Logger.info(fragt.logTag, "user click close")
                fragt.closeCallback.invoke()
            }

            27 -> {
                val holder = controller as com.synonex.videoinspector.pelsalor.FrameViewHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) once the holder is no
                // longer bound, and indexing items with it would throw, so the tap is ignored.
                if (holder.bindingAdapterPosition < 0) {
                    return
                }
                val gifView = holder.activity.binding.jalleRio
                gifView.hideCoverIfReady()
                gifView.restartPlayback()
                val binding = holder.binding
                val cb = binding.checkBox
                // The checkbox state after the toggle becomes the frame's visibility; e.g. a
                // checked frame turns unchecked and its AppendItem gets visible = false.
                cb.toggle()
                val isChecked = cb.isChecked
                val idx = holder.bindingAdapterPosition
                val data = holder.adapter.items[idx] as AppendItem
                data.visible = isChecked
                val frameList = holder.activity.pendingState
                // The frame list is rebuilt from the adapter only after the item flag is written,
                // then playback restarts so the preview shows the changed set; framesChanged
                // records that the frames were edited.
                frameList.refreshFrameList(holder.adapter)
                frameList.launchRestartPlaying()
                holder.activity.framesChanged = true
            }

            13 -> {
                val activity = controller as GifZoomInActivity
                d_2.A(activity.binding.tipView)
                activity.binding.optionsPanel.visibility = View.VISIBLE
                activity.binding.settingsPanel.visibility = View.VISIBLE
                activity.binding.actionsPanel.visibility = View.VISIBLE
            }

            15 -> {
                var fragt = controller as BasePreviewDialogFragment
                // Only the first enabled flag, in the order video, image, GIF, picks the type
                // check. With video enabled, a non-video passes only if images are also enabled
                // and the file is an image; e.g. hasVideo true, hasImage false and an image file
                // shows the not-a-video toast and stops. With no flag set, no type check runs.
                if (SelectorSpec.hasVideo) {
                    if (!Closeables.isVideo(fragt.pickFile.tempFile)) {
                        if (SelectorSpec.hasImage) {
                            if (!Closeables.isImage(fragt.pickFile.tempFile)) {
                                BasePreviewDialogFragment.showToast(fragt, "选中的文件不是" + SelectorSpec.getLimitSuffix())
                                return
                            }
                        } else {
                            BasePreviewDialogFragment.showToast(fragt, "选中的文件不是视频")
                            return
                        }
                    }
                } else if (SelectorSpec.hasImage) {
                    if (!Closeables.isImage(fragt.pickFile.tempFile)) {
                        BasePreviewDialogFragment.showToast(fragt, "选中的文件不是图片")
                        return
                    }
                } else if (SelectorSpec.hasGif) {
                    if (Closeables.kindOf(fragt.pickFile.tempFile) != MediaKind.GIF) {
                        BasePreviewDialogFragment.showToast(fragt, "选中的文件不是动图")
                        return
                    }
                }
                // Runs after the type checks, so a file they already accepted is still refused
                // here when its kind is GIF.
                if (SelectorSpec.rejectEnabled) {
                    if (Closeables.kindOf(fragt.pickFile.tempFile) == MediaKind.GIF) {
                        BasePreviewDialogFragment.showToast(fragt, fragt.getString(R.string.media_6_1586867686982))
                        AppUtils.logError("PreviewDialogFragment", "rejected")
                        return
                    }
                }
                // The pick is handed on before the dialog is dismissed; fragt.activity is cast, so
                // the host must be a BaseActivityKt.
                SelectorSpec.handleSinglePick(fragt.activity as BaseActivityKt, fragt.pickFile)
                fragt.dismiss()
            }



            24 -> {
                val dialog = controller as KeyboardInputPopupDialog
                // The keyboard is hidden while the edit text is still attached, and only then does
                // the dialog close.
                dialog.hideIme(dialog.context as Activity, dialog.inputEditText)
                dialog.dismiss()
            }

            25 -> {
                val editText = controller as android.widget.EditText
                editText.setText("")
            }

            else -> {
                val gifView = controller as GifPhotoView
                val driver = gifView.playJob
                if (driver != null) {
                    // isActive is read before cancel, because cancelling makes it false. A running
                    // job is cancelled and the tap ends there. A finished job is cleared and
                    // playback starts again, and a null job starts playback directly.
                    val wasRunning = driver.isActive
                    gifView.playJob = null
                    driver.cancel(null)
                    if (wasRunning) {
                        Logger.info("GifPhotoView", "click to cancel playing")
                        return
                    }
                }
                gifView.startPlaying()
            }
        }

    }

    /**
     * Receives a list position. Id 7 uses it as a loop count on OverallMakeController; every other
     * id, including 18, treats controller as FileBrowserFragment and trims its controller to
     * position entries.
     */
    fun onItemClick(position: Int) {
        when(handlerId) {
            7 -> {
                val activity = controller as OverallMakeController
                activity.setLoopCount(position)
            }

            else -> {
                Logger.info("FileBrowserFragment", "onFolderClick:$position")
                val fragt = controller as FileBrowserFragment
                fragt.controller.trimToCount(position)
            }

        }
    }

    /**
     * The Throwable is never inspected, so the same cleanup runs whether it is null or not. Ids
     * with no branch here, such as 26, do nothing.
     */
    fun invoke(e: Throwable?) {
        when (handlerId) {
            0 -> (controller as IntentReceiverActivity).hideLoading()
            2 -> (controller as ExtFrameInfo).job = null
            14 -> (controller as GifPresentViewForConcat).setKeepScreenOn(false)
            23 -> (controller as GifFrame).cache = null
        }
    }

    /**
     * Each id is tied to one argument shape. 0, 2, 14, 23 and 26 take a Throwable or null, the
     * listed view ids take a View, and 7 and 18 take a Number. 4, 16, 17 and 22 are handled inline
     * with their own types, and any unlisted id is treated as a Throwable callback.
     */
    override fun invoke(arg: Any?) {
        when (handlerId) {
            0, 2, 14, 23, 26 -> invoke(arg as Throwable?)
            1, 3, 5, 6, 8, 9, 10, 11, 12, 13, 15, 19, 20, 21, 24, 25, 27, 28 -> onClick(arg as View)
            7, 18 -> onItemClick((arg as Number).toInt())
            4 -> {
                val item = arg as AspectRatioItemViewState
                // Tapping the ratio that is already selected does nothing. Otherwise the index of
                // the first equal item is selected and the optional listener is told of the new
                // choice.
                if (!item.isSelected) {
                    val view = controller as AspectRatioRecyclerView
                    view.selectItem(view.adapter.items.indexOf(item))
                    view.itemSelectedListener?.invoke(item)
                }
            }
            16 -> {
                // The list casts are unchecked, so element types are not verified here;
                // FileAdapter replaces its items, while FolderAdapter gets the list through
                // submitList.
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                (controller as FileAdapter).setItems(list)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                (controller as FolderAdapter).submitList(list)
            }
            22 -> {
                val item = arg as ScanFileInfo
                val fragment = controller as DrawAdFragment
                val adHelper = fragment.adManager
                // Only the fragment whose item equals the given one marks its ad as selected,
                // resumes any existing ad and loads again; every other fragment just clears the
                // flag.
                if (item == fragment.item) {
                    Logger.info(fragment.logTag, "on selected")
                    adHelper.selected = true
                    adHelper.currentAd?.onResume()
                    fragment.loadAd()
                } else {
                    Logger.info(fragment.logTag, "on unselected")
                    adHelper.selected = false
                }
            }
            else -> invoke(arg as Throwable?)
        }
    }
}
