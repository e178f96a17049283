/*
 * Handles clicks for several kinds of list rows, and kind picks both the branch and how payload
 * and holder are cast. Kind 0 switches the discard-frame policy kept in ArtworkState.pickMode.
 * Kind 1 opens a frame pager at the clicked frame, kind 2 chooses a fixed dimension, kind 3 goes
 * back from a directory header, and kind 4 replaces the list with a directory's files. Any other
 * kind applies or rolls back a policy on a PelsaLor adapter. Kinds 1 and 2 take the view holder as
 * payload and the data item as holder, which is the reverse of the other kinds.
 */
package app.clicks

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.synonex.videoinspector.artwork.discardframe.DiscardFramePolicyAdapter
import com.synonex.videoinspector.artwork.discardframe.PolicyItemViewHolder
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import com.synonex.videoinspector.artwork.fentador.FramePreviewPagerAdapter
import com.synonex.videoinspector.artwork.fentador.FrameViewHolder
import com.synonex.videoinspector.artwork.ellavan.dimension.FixedDimensionViewHolder
import com.synonex.videoinspector.contentbrowser.ContentListAdapter
import com.synonex.videoinspector.contentbrowser.DirInfoViewHolder
import com.synonex.videoinspector.contentbrowser.DirPreviewViewHolder
import com.synonex.videoinspector.pelsalor.PolicyItemViewHolder as PelsaLorPolicyItemViewHolder
import com.synonex.videoinspector.view.BindableViewHolder
import com.synonex.videoinspector.view.RoundCornerPressedImageView

import app.browser.ScanItems

import app.fentador.FentaDorAnimator
import animation.ViewLocations

import app.media.Logger
import util.showToastThrottled

import app.artwork.dimension.DimensionItem

import frames.FrameInfo


import app.util2.AppUtils

import app.browser.ScanFileInfo
import java.io.File
import app.browser.ScanCache

import app.prefs.AppSettings

import app.artwork.ArtworkState

import java.util.ArrayList

/**
 * Click listener shared by several list items; [kind] selects which item type was clicked.
 */
class ViewClickHandler(val payload: Any, val holder: Any, val position: Int, val kind: Int) : (View) -> Unit {

    /**
     * Takes position first but passes the arguments on as payload, holder, position, kind, so
     * kinds 3 and 4 receive the ScanFileInfo as payload.
     */
    constructor(position: Int, item: ScanFileInfo, holder: BindableViewHolder, kind: Int) :
        this(item, holder, position, kind)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val item = payload as PolicyItem
                val s = "$item clicked"
                val logger = Logger.logger
                AppUtils.logInfo("DiscardFramePolicyChooser", s)
                val policyHolder = holder as PolicyItemViewHolder
                // Stays -1 when no row's policy equals ArtworkState.pickMode.
                var lastSelectedIndex = -1

                // Scans the adapter rows in order for the first whose frames equals the current
                // pickMode; if that row is the clicked one, e.g. pickMode matches row 2 and row 2
                // is clicked, only a log line follows.
                var index = 0
                for (policyItem in policyHolder.adapter.items) {
                    if (ArtworkState.pickMode == (policyItem as PolicyItem).frames) {
                        lastSelectedIndex = index
                        break
                    }
                    index++
                }

                if (lastSelectedIndex == position) {
                    AppUtils.logInfo("DiscardFramePolicyChooser", "no further action for click")
                } else {
                    val adapter: DiscardFramePolicyAdapter = policyHolder.adapter
                    // The adapter's listener decides whether the switch may happen; when it
                    // returns false, pickMode, the rows and the callback are all left untouched
                    // and only "applying" is logged.
                    if (adapter.listener.invoke() as Boolean) {
                        // The old row is refreshed only if one was found, and pickMode is updated
                        // before the clicked row is refreshed, so both rows rebind against the new
                        // mode.
                        if (lastSelectedIndex >= 0) {
                            adapter.notifyItemChanged(lastSelectedIndex)
                        }
                        ArtworkState.pickMode = item.frames
                        adapter.notifyItemChanged(position)
                        // callback receives the chosen policy's title only after pickMode has
                        // changed.
                        adapter.callback.invoke(item.title)
                    } else {
                        AppUtils.logInfo("DiscardFramePolicyChooser", "applying")
                    }
                }
            }
            1 -> {
                val holder = payload as FrameViewHolder
                // A repeat click inside the activity's clickGuard window is dropped before any
                // logging or animation setup.
                if (holder.activity.clickGuard.isDoubleClick())
                    return
                val item = this.holder as FrameInfo
                val s = "$item clicked"
                val logger = Logger.logger
                AppUtils.logInfo("FentaDorPage", s)
                val frameView: RoundCornerPressedImageView = holder.binding.image
                // The tapped thumbnail's screen position and size go into the animator after
                // prepare(activity), as the starting rectangle of the enter animation.
                val (left, top) = ViewLocations.locationOf(frameView)
                val animator: FentaDorAnimator = holder.activity.transition
                val width = frameView.width
                val height = frameView.height
                val activity: FentaDorActivity = animator.activity
                animator.prepare(activity)
                animator.startLeft = left.toFloat()
                animator.startTop = top.toFloat()
                animator.frameWidth = width.toFloat()
                animator.frameHeight = height.toFloat()
                AppUtils.logInfo("FentaDorPage", "frame view's left:$left top:$top ${width}x$height")

                // Only the pager setup is guarded: an exception there is logged and swallowed,
                // while the animator's start values set above remain.
                try {
                    val pager: ViewPager2 = activity.binding.contentView
                    // Each click installs a new FramePreviewPagerAdapter over activity.frames, and
                    // setCurrentItem with false jumps to the clicked frame without a smooth
                    // scroll.
                    pager.adapter = FramePreviewPagerAdapter(activity, activity.frames)
                    pager.setCurrentItem(position, false)

                    // Both positions start at the clicked index, e.g. a tap on frame 5 sets each
                    // to 5.
                    animator.initialPosition = position
                    animator.currentPosition = position

                    // Kept hidden until the enter animation reveals them
                    pager.visibility = View.INVISIBLE
                    activity.binding.maskView.visibility = View.INVISIBLE
                    activity.binding.bottomBar.visibility = View.GONE
                } catch (e: Exception) {
                    Logger.error("FentaDorPage", "show frame preview error", e)
                }
            }
            2 -> {
                val holder = payload as FixedDimensionViewHolder
                if (holder.activity.clickGuard.isDoubleClick()) return
                val item = this.holder as DimensionItem
                // Re-clicking the chosen size does nothing; otherwise chooser runs before this
                // item is marked chosen.
                if (item.chosen) return
                // chooser gets the position before this row's check icon and chosen flag are set.
                holder.adapter.chooser.invoke(position)
                holder.updateCheckIcon(true)
                item.chosen = true
                val s = "fixed choosed:$item"
                val logger = Logger.logger
                AppUtils.logInfo("DimensionChooser", s)
            }
            3 -> {
                val s = "click[$position] to back:${payload as ScanFileInfo}"
                val logger = Logger.logger
                AppUtils.logInfo("ContentListAdapter", s)
                val holder = this.holder as DirInfoViewHolder
                // While the tour controller is scanning, the click only shows a throttled toast;
                // otherwise the adapter's back-to-directory method runs.
                if (holder.adapter.getTourController().scanning) {
                    showToastThrottled("扫描结果更新中，请稍候")
                } else {
                    holder.adapter.`backToDirectoryByReplaceItemsBy$pmBrowserFile`()
                }
            }
            4 -> {
                val item = payload as ScanFileInfo
                val disableAd = AppSettings.disableAd
                val s = "click[$position] to sublist:$item disableAd:$disableAd"
                val logger = Logger.logger
                AppUtils.logInfo("ContentListAdapter", s)
                val holder = this.holder as DirPreviewViewHolder
                // The same scanning check applies here, and the click returns before ScanCache or
                // the list is touched.
                if (holder.adapter.getTourController().scanning) {
                    showToastThrottled("请等待结果完成再操作哦")
                    return
                } else {
                    val sublist = ArrayList<ScanFileInfo>()
                    val adapter: ContentListAdapter = holder.adapter

                    // The header item stays in place, everything after it is replaced
                    val topItem = (adapter.items as List<ScanFileInfo>).find { it.type == 1 }
                    // topHeight counts the kept header rows, 0 or 1, and is where both the removal
                    // and insertion ranges start.
                    val topHeight: Int
                    if (topItem != null) {
                        sublist.add(topItem)
                        topHeight = 1
                    } else topHeight = 0

                    // appendAdCount starts at 1 for the ad right after the header and grows with
                    // each extra ad; it is only logged.
                    var appendAdCount = 1
                    if (!AppSettings.disableAd) {
                        sublist.add(ScanItems.createAdItem())
                    } else {
                        appendAdCount = 0
                    }

                    // The label row is built from the clicked directory's name and file and sits
                    // after the optional ad.
                    val labelItem = ScanFileInfo(4, item.file.name, item.file, null, 8)
                    sublist.add(labelItem)

                    // ScanCache is emptied first so it describes only the opened directory;
                    // scanTimestamp stays 0 when the directory has no files.
                    ScanCache.scanTimestamp = 0L
                    ScanCache.scanCount = 0
                    ScanCache.scanned.clear()
                    ScanCache.previewSelection.clear()

                    // Every file row gets the same type, read once from the controller's
                    // persistStore.
                    val fileType = adapter.getTourController().persistStore.getFileType()
                    var displayCount = 0
                    (item.files as List<File>).forEachIndexed { index, file ->
                        val fileItem = ScanFileInfo(fileType, null, file, null, 10)
                        ScanCache.scanned.add(fileItem)
                        // count is the zero-based file index and scanTimestamp follows it, so it
                        // ends at the last index, e.g. 4 for five files.
                        fileItem.count = index.toLong()
                        ScanCache.scanTimestamp = fileItem.count
                        sublist.add(fileItem)

                        if (!AppSettings.disableAd) {
                            displayCount++
                            if (displayCount % 3 == 0 && displayCount / 3 % 6 == 0) {
                                sublist.add(ScanItems.createAdItem())
                                appendAdCount++
                            }
                        }
                    }

                    AppUtils.logInfo("ContentListAdapter", "appendAdCount:$appendAdCount")
                    // A closing row of type 7 for the directory ends the sublist.
                    sublist.add(ScanFileInfo(7, null, item.file, null, 10))
                    // The removal must be announced while items still holds the old list, because
                    // its size gives the count; e.g. an old list of 10 with a header removes 9
                    // rows from index 1.
                    adapter.notifyItemRangeRemoved(topHeight, adapter.items.size - topHeight)

                    // The old list, start index and clicked position are stored before items is
                    // swapped, so the previous list is kept.
                    adapter.pendingItems = adapter.items
                    adapter.backStartIndex = topHeight
                    adapter.savedPosition = position
                    adapter.items = sublist
                    // Insertion covers the sublist past the header, e.g. header, ad, label, five
                    // files and the closing row make 9 items and insert 8 at index 1.
                    adapter.notifyItemRangeInserted(topHeight, sublist.size - topHeight)
                    adapter.getTourController().pendingLiveData.value = null
                }
            }
            else -> {
                val item = payload as app.pelsalor.PolicyItem
                val s = "$item clicked"
                val logger = Logger.logger
                AppUtils.logInfo("GifFrmMgrPage", s)
                var lastSelectedIndex = -1
                val policyHolder = holder as PelsaLorPolicyItemViewHolder
                val adapter = policyHolder.adapter
                // selectedIndex is compared with each row's value, not its index;
                // lastSelectedIndex takes the first matching row's index and stays -1 when no
                // row's value equals selectedIndex.
                var index = 0
                for (policyItem in adapter.items) {
                    if (adapter.selectedIndex == policyItem.value) {
                        lastSelectedIndex = index
                        break
                    }
                    index++
                }
                // Clicking the applied policy again calls selectItem with true and resets
                // selectedIndex to -1, meaning nothing applied.
                if (lastSelectedIndex == position) {
                    // Clicking the applied policy again rolls it back
                    val msg = "rollback discard frame ${adapter.selectedIndex}"
                    val rollbackLogger = Logger.logger
                    AppUtils.logInfo("GifFrmMgrPage", msg)
                    PelsaLorPolicyItemViewHolder.selectItem(policyHolder, adapter.selectedIndex, true)
                    adapter.selectedIndex = -1
                } else {
                    AppUtils.logInfo("GifFrmMgrPage", "apply discard frame")
                    // selectedIndex now holds the clicked row's value, and selectItem receives
                    // that value with false.
                    adapter.selectedIndex = item.value
                    PelsaLorPolicyItemViewHolder.selectItem(policyHolder, adapter.selectedIndex, false)
                    // pendingPosition is read before it is incremented, so the hint toast shows on
                    // the first two applies only, at values 0 and 1.
                    if (adapter.pendingPosition++ < 2) {
                        adapter.activity.showToast("再次点击可取消，注意播放流畅度")
                    }
                }

                // Both branches refresh the old row if one was found, and they always refresh the
                // clicked row; on rollback these are the same row, refreshed twice.
                if (lastSelectedIndex >= 0) {
                    adapter.notifyItemChanged(lastSelectedIndex)
                }
                adapter.notifyItemChanged(position)
            }
        }
    }
}
