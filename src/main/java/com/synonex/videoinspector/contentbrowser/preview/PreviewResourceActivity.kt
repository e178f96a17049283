/*
 * Pages through a copy of the cached scan result, starting at ScanCache.scanCount. Unless
 * AdSdkInitializer.skipInit is set, onCreate inserts type-8 entries before and after the start
 * position, shifting selectedPosition so it stays on the same file. The page callback tracks the
 * current non-type-8 item for the counter, and the open button skips forward past type-8 pages
 * before finishing.
 */
package com.synonex.videoinspector.contentbrowser.preview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import app.browser.ScanCache
import app.browser.ScanFileInfo
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityPreviewResourceBinding
import app.util2.ObjectUtil
import selector.SelectorSpec
import app.init.AdSdkInitializer
import app.systembar.DialogBuilder
import app.media.ActivityStack
import app.media.Closeables
import app.media.Logger
import viewbinding.ViewBindingProperty
import java.util.ArrayList

class PreviewResourceActivity : BaseActivityKt(R.layout.activity_preview_resource) {
    private val binding: ActivityPreviewResourceBinding
            by
            ViewBindingProperty(ActivityPreviewResourceBinding::bind)

    /**
     * Activity-scoped and passed to PreviewPagerAdapter, which shares the selectedItems value set
     * on type-8 pages.
     */
    private val viewModel: PreviewViewModel by lazy {
        ViewModelProvider(this)[PreviewViewModel::class.java]
    }
    /**
     * This is a copy of the cached result, so inserting type-8 items below never alters
     * ScanCache.scanned.
     */
    private val items: ArrayList<ScanFileInfo> = ArrayList(ScanCache.scanned as Collection<ScanFileInfo>)
    // The current page index of the ViewPager.
    private var selectedPosition: Int = ScanCache.scanCount
    /**
     * Taken before any insertion, so the counter's denominator counts only scanned files.
     */
    private val totalCount: Int = items.size
    /**
     * Set in init when the start index is valid, then on every selected page that is not type 8.
     */
    internal lateinit var currentItem: ScanFileInfo

    init {
        // an empty result is handled in onCreate
        if (selectedPosition in items.indices) {
            currentItem = items[selectedPosition]
        }
    }

    /**
     * Builds the window's status and navigation bar styling into loadingDialog and returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val builder = DialogBuilder(this)
        builder.options.flagC = true
        builder.statusBarColor(android.R.color.black)
        builder.navigationBarColor(R.color.preview_navigation_bar)
        builder.build()
        loadingDialog = builder
        return true
    }

    private fun handlePageSelected(adapter: PreviewPagerAdapter, position: Int) {
        val cur = adapter.items[position] as ScanFileInfo
        Logger.logInfo(
            "PreviewResourcePage", "onPageSelected[" + position
                    + "] " + cur
        )
        val favoriteGroup = binding.favoriteIV
        // A type-8 page is published to the view model and leaves currentItem and the counter
        // unchanged.
        if (cur.type == 8) {
            viewModel.selectedItems.value = cur
            com.bumptech.glide.d_2.A(favoriteGroup)
        } else {
            favoriteGroup.visibility = View.VISIBLE
            currentItem = cur
            updateCounter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty result closes the activity before any view is bound.
        if (items.isEmpty()) {
            showToast(R.string.not_found_file)
            finish()
            ActivityStack.trackActivity(this)
            return
        }
        if (AdSdkInitializer.skipInit) {
            Logger.logInfo("PreviewResourcePage", "no need append ad")
        } else {
            val cur: ScanFileInfo = items[selectedPosition]
            Logger.logInfo(
                "PreviewResourcePage", "before selectedPosition:"
                        + selectedPosition + " " + cur + " totalCount = " + totalCount
            )
            // Offsets count back from the already shifted position; e.g. starting at 5, inserts
            // land at 5, 3 and 0, selectedPosition ends at 8 on the same file, and offset 12 gives
            // -4 and stops.
            val headAppendIndex = intArrayOf(0, 3, 7, 12, 18)
            var headAppendCnt = 0
            // At position 0 nothing is inserted ahead of the selected file.
            if (selectedPosition > 0) {
                for (index in headAppendIndex.indices) {
                    val idx = headAppendIndex[index]
                    val pos: Int = selectedPosition - idx
                    if (pos < 0) break
                    val ad = ScanFileInfo(8, null, null, null, 14)
                    // Each inserted entry gets a fresh, increasing count from the shared ScanCache
                    // timestamp.
                    ad.count = ++ScanCache.scanTimestamp
                    items.add(pos, ad)
                    headAppendCnt++
                    selectedPosition++
                }
                if (headAppendCnt == 0) {
                    Logger.logError(
                        "PreviewResourcePage",
                        "must append head ad"
                    )
                }
                Logger.logInfo(
                    "PreviewResourcePage",
                    "headAppendCount:" + headAppendCnt + " selectedPosition:" + selectedPosition + " " + items[selectedPosition]
                )
                val align: ScanFileInfo = items[selectedPosition]
                // Every head insertion lands at or before the selected file, so this only logs if
                // that alignment was lost.
                if (!ObjectUtil.areEqual(cur, align)) {
                    Logger.logError(
                        "PreviewResourcePage",
                        "cur pos not align"
                    )
                }
            }
            val size: Int = com.bumptech.glide.c_2.u(items)
            if (selectedPosition < size) {
                // 尾部插入
                val tailAppendIndex = intArrayOf(1, 4, 8, 13, 19)
                var tailAppendCnt = 0
                for (index in tailAppendIndex.indices) {
                    val idx = tailAppendIndex[index]
                    val pos: Int = selectedPosition + idx
                    if (pos > items.size) break
                    val ad = ScanFileInfo(8, null, null, null, 14)
                    ad.count = ++ScanCache.scanTimestamp
                    items.add(pos, ad)
                    tailAppendCnt++
                }
                if (tailAppendCnt == 0) {
                    Logger.logError(
                        "PreviewResourcePage",
                        "must append tail ad"
                    )
                }
                androidx.media3.common.util.c_2.C("tailAppendCount:", tailAppendCnt, "PreviewResourcePage")
            }
        }

        // The delete button acts as a system back press.
        com.bumptech.glide.d_2.o(binding.deleteTV) {
            onBackPressedDispatcher.onBackPressed()
        }
        updateCounter()
        binding.openTV.text =
            "使用这个" + SelectorSpec.getLimitSuffix()
        com.bumptech.glide.d_2.o(binding.openTV) {
            // On a type-8 page, the first later non-type-8 page is shown instead of finishing; if
            // type-8 pages run to the end, it stops on the last index.
            selectedPosition = binding.viewPager.currentItem
            var cur = items[selectedPosition]
            var willSkip = false
            while (cur.type == 8) {
                willSkip = true
                if (selectedPosition + 1 >= items.size) {
                    Logger.logError("PreviewResourcePage", "must has next?")
                    break
                }
                selectedPosition++
                cur = items[selectedPosition]
            }
            if (willSkip) {
                binding.viewPager.setCurrentItem(selectedPosition, false)
            } else {
                finish()
            }
        }
        val adapter = PreviewPagerAdapter(this, items, viewModel)
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                handlePageSelected(adapter, position)
            }
        })
        // Opens on the shifted position without animation.
        binding.viewPager.setCurrentItem(selectedPosition, false)
        androidx.media3.common.util.c_2.A(
            "PreviewResourceActivity",
            null,
            lifecycleScope,
            Dispatchers.IO,
            2
        )
    }

    private fun updateCounter() {
        // Shows the item's count plus one over the pre-insertion total, e.g. count 4 of 10 files
        // reads "5 / 10".
        binding.numberTV.text = "${currentItem.count + 1L} / $totalCount"
    }

    /**
     * Clears the shared preview selection so it does not carry into the next preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        Closeables.closeAll()
        ScanCache.previewSelection.clear()
    }

    override fun onStop() {
        super.onStop()
    }
}
