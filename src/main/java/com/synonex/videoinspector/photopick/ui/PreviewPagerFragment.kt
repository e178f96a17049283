/*
 * Pages through preview media in a ViewPager2 and reports each shown page to PreviewViewModel.
 * onCreate takes the album and current item from saved state or arguments. When a host activity is
 * also present, it starts an ImageCollector with this fragment as the listener, and
 * onSelectionChanged numbers the items, may splice extra items in around the current one, and
 * fills the adapter. Otherwise the picker's selection is copied into MediaItemOnPicked entries,
 * which onViewCreated puts into the adapter. Each page change posts the item, plus either an
 * index/count pair or a flag, to the view model.
 */
package com.synonex.videoinspector.photopick.ui

import app.init.AdSdkInitializer
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.viewpager2.widget.ViewPager2
import app.media.Logger
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.FragmentPreviewPagerBinding
import com.synonex.videoinspector.photopick.internal.collector.ImageCollector
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.internal.entity.MediaItemOnPicked
import com.synonex.videoinspector.photopick.internal.vm.PreviewViewModel
import com.synonex.videoinspector.photopick.ui.adapter.PreviewPagerAdapter
import errorhandling.LifecycleExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.AppUtils
import app.util2.ObjectUtil
import photoselection.SelectionListener
import photoselection.SelectionManager
import selector.SelectorSpec
import store.PrefsStore
import viewbinding.viewBinding
import java.lang.ref.WeakReference

class PreviewPagerFragment : Fragment(R.layout.fragment_preview_pager),
    SelectionListener {

    internal val binding by viewBinding { f ->
        FragmentPreviewPagerBinding.bind(f.requireView())
    }
    private val collector = ImageCollector(SelectorSpec.hasVideo)

    private var album: Album? = null
    private var currentItem: MediaItem? = null
    private var pickedItems: LinkedHashSet<MediaItemOnPicked>? = null
    /**
     * Count of real items, taken before insertAds adds anything; used as the total in the
     * index/count pair.
     */
    internal var visibleCount: Int = 0

    private var viewPager: ViewPager2? = null
    private var adapter: PreviewPagerAdapter? = null

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so after recreation the values written by
        // onSaveInstanceState are used.
        val state = savedInstanceState ?: arguments
        state?.let { s ->
            currentItem = BundleCompat.getParcelable(s, "cur_item", MediaItem::class.java)
            album = BundleCompat.getParcelable(s, "cur_album", Album::class.java)
        }
        val host = activity
        val al = album
        val ce = currentItem
        // If the host, album or item is missing, onCreate takes the selection-copy branch instead
        // of loading.
        val target = if (host != null && al != null && ce != null) host to al else null
        if (target != null) {
            val context = target.first
            try {
                // All collector fields are filled before loadAlbum is called.
                collector.loaderId = 251701355
                collector.contextRef = WeakReference(context)
                collector.loaderManager = LoaderManager.getInstance(context)
                collector.listener = this
                collector.loadAlbum(target.second)
            } catch (e: Exception) {
                Logger.logException("PreviewPagerFragment", "load medias error", e)
                val message = "load medias error:" + e.message
                // The message is logged again from a GlobalScope job, which is not bound to this
                // fragment's lifecycle.
                GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                    Logger.logException("PreviewPagerFragment", message, e)
                }
                showLoadError(context)
            }
        } else {
            val selected = SelectionManager.selectedMedia
            val set = LinkedHashSet<MediaItemOnPicked>(selected.size)
            for (media in selected) {
                // The counter advances once per entry, so each copied item gets its own id.
                set.add(MediaItemOnPicked(ObjectUtil.idCounter++ + 1073741823L, media))
            }
            pickedItems = set
        }
    }

    companion object {

        /**
         * Acts only on a BaseActivityKt host: it shows the toast at once, then after 100 ms
         * finishes the host with RESULT_CANCELED. Any other activity is left untouched.
         */
        fun showLoadError(activity: Activity) {
            if (activity is BaseActivityKt) {
                activity.showToast(R.string.unknown_error)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(100L)
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.title.setText(R.string.label_preview)
        val dc = requireActivity()
        val pager = binding.viewPager
        viewPager = pager
        val pvVm = PrefsStore.getInstance(dc).get(PreviewViewModel::class.java)
        val a = PreviewPagerAdapter(this, pvVm)
        adapter = a
        pager.adapter = a
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerOnPageSelected(a, pvVm, position)
            }
        })

        val p = pickedItems
        if (p != null) {
            val picked = ArrayList(p)
            AppUtils.logInfo("PreviewPagerFragment", "selected items in used")
            visibleCount = picked.size
            // After a 50 ms delay the adapter list is replaced whole and the pager is reset to
            // page 0 without animation.
            lifecycleScope.launch(Dispatchers.Main + LifecycleExceptionHandler(this, dc)) {
                delay(50)
                val each = a.items
                each.clear()
                each.addAll(picked)
                a.notifyDataSetChanged()
                pager.setCurrentItem(0, false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes only once onViewCreated has set viewPager.
        if (viewPager != null) {
            outState.putParcelable("cur_album", album)
            outState.putParcelable("cur_item", currentItem)
        }
    }

    /**
     * Example: 4 items get positions 0 to 3, id ends at 4, and insertAds numbers its items from 4.
     * If no item equals currentItem, curPos stays 0.
     */
    override fun onSelectionChanged(items: ArrayList<MediaItem>) {
        visibleCount = items.size
        var id = 0L
        for (item in items) {
            item.position = id++
        }
        var curPos = 0
        for ((i, item) in items.withIndex()) {
            if (ObjectUtil.isEqual(currentItem, item)) {
                curPos = i
                break
            }
        }
        AppUtils.logInfo("PreviewPagerFragment", "curPos:$curPos")
        // insertAds reads items[curPos], so it runs only on a non-empty list. When it is skipped,
        // curPos keeps the item's real index.
        if (items.size > 0) {
            if (!AdSdkInitializer.skipInit) {
                curPos = insertAds(items, curPos, id)
            } else {
                AppUtils.logInfo("PreviewPagerFragment", "no need append ad")
            }
            com.bumptech.glide.d_2.A(binding.titleBar.loadingView)
        }
        val a = adapter
        val p = viewPager
        if (a != null) {
            val each = a.items
            each.clear()
            each.addAll(items)
            a.notifyDataSetChanged()
        }
        // The pager starts on page 0, so only a later page needs a jump.
        if (curPos > 0 && p != null) {
            p.setCurrentItem(curPos, false)
        }
        collector.destroy()
    }

    /**
     * Inserts items with id 300, named from "1" upward, before and after items[curPos], and
     * returns the current item's new index. Example with 10 items and curPos 5: head items go in
     * at 5, 3 and 0, and curPos becomes 8. Offset 12 would give -4, so the head loop stops. The
     * list now has 13 items, so tail items go in at 9 and 12. Offset 8 gives 16, which is past the
     * size of 15, so the tail loop stops.
     */
    internal fun insertAds(items: MutableList<MediaItem>, curPos: Int, id: Long): Int {
        var curPos = curPos
        var id = id
        val currentItem = items[curPos]
        AppUtils.logInfo(
            "PreviewPagerFragment", currentItem.describe() + " totalCount = $visibleCount"
        )
        val offsetArray = arrayOf(0, 3, 7, 12, 18)
        var counter = 0
        // At curPos 0 no head item is added. Offset 0 puts the first item directly before the
        // current one, and curPos++ keeps curPos on the current item after each insert.
        if (curPos > 0) {
            var headAppendCount = 0
            for (offset in offsetArray) {
                val p0 = curPos - offset
                if (p0 < 0) {
                    break
                }
                val rd = 0L
                items.add(
                    p0, MediaItem(
                        300L,
                        "${++counter}", "", 0, "", rd
                    ).apply {
                        this.position = id++
                    })
                headAppendCount++
                curPos++
            }
            if (headAppendCount == 0) {
                Logger.logError("PreviewPagerFragment", "must append head ad")
            }
            AppUtils.logInfo(
                "PreviewPagerFragment", "headAppendCount:$headAppendCount curPos:$curPos " +
                        items[curPos].describe()
            )
            // Compares the item now at curPos with the one read on entry.
            if (!ObjectUtil.isEqual(currentItem, items[curPos])) {
                Logger.logError("PreviewPagerFragment", "cur pos not align")
            }
        }

        // Tail inserts land after curPos, so they never shift it; p0 equal to the size appends at
        // the end.
        if (curPos < items.lastIndex) {
            var tailAppendCount = 0
            val offsetArray = intArrayOf(1, 4, 8, 13, 19)
            for (offset in offsetArray) {
                val p0 = curPos + offset
                if (p0 > items.size) {
                    break
                }
                val rd = 0L
                items.add(
                    p0, MediaItem(
                        300L,
                        "${++counter}", "", 0, "", rd
                    ).apply {
                        this.position = id++
                    }
                )
                tailAppendCount++
            }
            if (tailAppendCount == 0) {
                Logger.logError("PreviewPagerFragment", "must append tail ad")
            }
            AppUtils.logInfo("PreviewPagerFragment", "tailAppendCount:$tailAppendCount")
        }
        return curPos
    }

    private fun pagerOnPageSelected(adapter: PreviewPagerAdapter, model: PreviewViewModel, position: Int) {
        val item = adapter.items[position] as MediaItem
        AppUtils.logInfo(
            "PreviewPagerFragment",
            "onPageSelected[$position] ${item.describe()} totalCount:$visibleCount"
        )

        model.previewState.postValue(item)

        val mediaId = item.id
        val previewResult = model.previewResult
        // Items with id 300 are the ones insertAds creates; they set previewResult true and post
        // no index/count pair. A real item at position 2 of 4 posts (3, 4). previewResult is set
        // at once via value, while the other two fields use postValue.
        if (mediaId == 300L) {
            previewResult.value = true
        } else {
            val index = item.position + 1
            model.previewSelection.postValue(
                Pair(
                    index,
                    visibleCount
                )
            )
            previewResult.value = false
        }
    }
}
