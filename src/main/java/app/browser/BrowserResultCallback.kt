/*
 * Turns one callback type into several fragment updates, chosen by the kind code fixed at
 * construction. invoke casts the payload to the type that kind expects and forwards it to a
 * handler. Each handler then switches on kind again to pick its exact action. Kinds 0, 1, 3 and 7
 * carry no payload, kind 2 carries the clicked View, kinds 4 and 5 carry a progress pair, and kind
 * 6, kind 8 and any other kind carry a result list.
 */
package app.browser

import android.view.View
import app.media.Closeables
import util.showToastThrottled
import app.util2.AppUtils
import com.bumptech.glide.d_2
import com.synonex.videoinspector.contentbrowser.TypedBrowserFragment

class BrowserResultCallback(
    private val fragment: TypedBrowserFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * A payload that does not match the kind, such as a View for kind 4, fails its cast with
     * ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> { data as Void?; onStateChanged() }
            1 -> { data as Void?; onStateChanged() }
            2 -> { data as View; onCancelButtonClick() }
            3 -> { data as Void?; onStateChanged() }
            4 -> onProgressChanged(data as Pair<Int, Int>)
            5 -> onProgressChanged(data as Pair<Int, Int>)
            6 -> onResultArrived(data as List<ScanFileInfo>)
            7 -> { data as Void?; onStateChanged() }
            8 -> onResultArrived(data as List<ScanFileInfo>)
            else -> onResultArrived(data as List<ScanFileInfo>)
        }
    }

    /**
     * Kind 6 replaces the whole list, kind 8 replaces only items of type 2, and any other kind
     * replaces items of type 4; every branch rechecks the empty state afterwards.
     */
    fun onResultArrived(list: List<ScanFileInfo>) {
        when (kind) {
            6 -> {
                AppUtils.v("TypedBrowserFragment", "final result arrived:${list.size}")
                fragment.adapter.setItems(list)
                fragment.showEmptyIfNeeded()
            }
            8 -> {
                AppUtils.v("TypedBrowserFragment", "sorted root result arrived:${list.size}")
                fragment.adapter.replaceItemsOfType(2, list)
                showToastThrottled("排序完成")
                fragment.showEmptyIfNeeded()
            }
            else -> {
                AppUtils.v("TypedBrowserFragment", "sorted sub result arrived:${list.size}")
                fragment.adapter.replaceItemsOfType(4, list)
                showToastThrottled("排序完成")
                fragment.showEmptyIfNeeded()
            }
        }
    }

    /**
     * Shows the pair as first/second, so Pair(3, 10) becomes 3/10.
     */
    fun onProgressChanged(progress: Pair<Int, Int>) {
        when (kind) {
            4 -> fragment.showScanningState(
                "正在应用上次的扫描结果 ${progress.first}/${progress.second}"
            )
            else -> fragment.showScanningState(
                "正在刷新中 ${progress.first}/${progress.second}"
            )
        }
    }

    fun onStateChanged() {
        when (kind) {
            0 -> {
                AppUtils.v("TypedBrowserFragment", "inform scan done")
                fragment.showEmptyIfNeeded()
            }
            1 -> {
                AppUtils.v("TypedBrowserFragment", "inform enter dir")
                val tips = fragment.binding.ivCover
                val (count, shown) = Closeables.getTipsState("long_press_tips_on_scan_picker")
                if (shown) {
                    d_2.A(tips)
                } else {
                    // When the shown flag is false, the tip is posted 200 ms later with its count
                    // instead of being handled at once.
                    tips.postDelayed(androidx.media3.common.util.b(fragment, tips, count, 5), 200L)
                }
            }
            3 -> {
                // Pending items are dropped before the list is emptied.
                fragment.adapter.pendingItems = null
                fragment.adapter.setItems(ArrayList<ScanFileInfo>())
            }
            else -> fragment.showScanningState("正在重新排序中")
        }
    }

    /** kind == 2 */
    private fun onCancelButtonClick() {
        AppUtils.v("TypedBrowserFragment", "click to cancel scan")
        fragment.controller.cancelledByUser = true
    }
}
