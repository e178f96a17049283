/*
 * Builds and caches the output sizes offered for the artwork export and starts sample generation
 * at the chosen size. buildDimensions reads the frame size from ArtworkState once, fills the list
 * with headers, the original size, a custom entry and five presets, and marks one as chosen;
 * showDimension and addSample both use that list. addSample checks limits and duplicates, shows a
 * processing dialog and runs a GifEstimator on a new thread, keeping it in sampleJob so later
 * calls see it is busy.
 */
package app.ellavan

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.artwork.ArtworkState
import app.artwork.PopupCallback2
import app.artwork.dimension.DimensionItem
import app.ellavan.SampleSelectionCallback
import app.notify.ProducingNotifier
import app.util2.AppUtils.logInfo
import kotlin.math.roundToInt
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.SampleProcessingPopupDialog
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter
import com.synonex.videoinspector.quateto.QuateToActivity
import java.util.ArrayList
import java.util.NoSuchElementException
import kotlin.math.max
import kotlin.math.min

class SampleDimensionsController(
    val activity: ArtworkPostDevActivity
) {
    /**
     * Cached result of buildDimensions; once filled, it is reused and its items keep their chosen
     * flags.
     */
    val dimensions = ArrayList<DimensionItem>()
    /**
     * Last estimator started by addSample; its busy flag blocks starting another sample while it
     * is set.
     */
    var sampleJob: GifEstimator? = null
    var zoomScale = 0f
    var progress = 0

    /**
     * Returns the cached list when non-empty, so ArtworkState is read only on the first call; the
     * list order is header, original, custom, header, then presets 960, 750, 480, 360 and 160.
     */
    fun buildDimensions(): ArrayList<DimensionItem> {
        if (!(dimensions.isEmpty())) {
            return dimensions
        }
        val swap = ArtworkState.isRotated90(ArtworkState.startFrame)
        val w = if (ArtworkState.ready) ArtworkState.tempRect.width()
        else ArtworkState.videoInfo.frameWidth
        val h = if (ArtworkState.ready) ArtworkState.tempRect.height()
        else ArtworkState.videoInfo.frameHeight
        logInfo(
            "EllaVanPage",
            "origin dimension:${w}x${h} swap:$swap"
        )
        // a rotated frame shows width and height exchanged
        var fw = if (swap) h else w
        var fh = if (swap) w else h

        dimensions.add(
            DimensionItem()
                .apply {
                    type = 3
                    description = "原始尺寸"
                }
        )
        dimensions.add(
            DimensionItem()
                .apply {
                    type = 2
                    description = "原始"
                    width = fw
                    height = fh
                    percent = 100
                }
        )
        val aspect = fw.toFloat() / fh.toFloat()
        // preserved is true only for clearly landscape frames, wider than tall by over 18%:
        // 1920x1080 gives 840/1080 ≈ 0.78, true, while 1200x1080 gives about 0.11, false. Square
        // and portrait frames are false.
        val preserved = fw - fh > 0 && ((fw - fh).toFloat() / fh.toFloat()) > .18f
        val custom = createCustom(fw, fh, aspect, preserved)
        dimensions.add(custom)

        dimensions.add(
            DimensionItem()
                .apply {
                    type = 3
                    description = "推荐尺寸"
                }
        )
        createPreset(
            fw, fh, 960,
            "高清大图", aspect, preserved, custom
        )
        createPreset(
            fw, fh, 750,
            "电商平台", aspect, preserved, custom
        )
        createPreset(
            fw, fh, 480,
            "头条配图", aspect, preserved, custom
        )
        createPreset(
            fw, fh, 360,
            "知乎配图", aspect, preserved, custom
        )
        createPreset(
            fw, fh, 160,
            "表情包", aspect, preserved, custom
        )
        // custom has no width or height set yet, so this mainly matches the original and the
        // presets; the first match in list order wins, and with no match the custom entry is
        // chosen.
        val selectedItem = dimensions.find {
            it.width == ArtworkState.exportSettings.width &&
                    it.height == ArtworkState.exportSettings.height
        }
        if (selectedItem == null) {
            custom.chosen = true
        } else {
            selectedItem.chosen = true
        }
        // custom then takes the export size and its bounds widen to include it, so an export size
        // outside the presets still lies within its range.
        custom.apply {
            width = ArtworkState.exportSettings.width
            height = ArtworkState.exportSettings.height
            expandBounds(custom, width, height)
        }
        logInfo("EllaVanPage", "build dimensions:$dimensions")
        return dimensions
    }

    /**
     * The custom entry starts with a minimum width of 80 and a matching height, e.g. 80/1.778
     * truncates to 45 for 16:9, then its bounds widen to cover the source size.
     */
    private fun createCustom(
        w: Int,
        h: Int,
        aspect: Float,
        preserved: Boolean
    ): DimensionItem {
        return DimensionItem()
            .apply {
                type = 1
                landscape = preserved
                this@apply.aspect = aspect
                description = "自定义"
                widthRatio = w.toFloat()
                heightRatio = h.toFloat()
                minWidth = 80
                minHeight = (80f / aspect).toInt()
                expandBounds(this, w, h)
            }
    }

    /**
     * Appends a preset capped at maxWidth on its long side: 1920x1080 with 960 gives 960x540 and
     * percent 50; portrait 1080x1920 gives width 960×0.5625 = 540, height 960, percent 50. Square
     * sources take the else branch and get maxWidth by maxWidth. Each preset also widens custom's
     * bounds.
     */
    private fun createPreset(
        w: Int,
        h: Int,
        maxWidth: Int,
        description: String,
        aspect: Float,
        preserved: Boolean,
        custom: DimensionItem
    ) {
        val width = if (w > h) {
            maxWidth
        } else {
            (maxWidth.toFloat() * aspect).toInt()
        }
        dimensions.add(
            DimensionItem()
                .apply {
                    this.width = width
                    this.height = (width.toFloat() / aspect).toInt()
                    // Share of the source width, as the original size's 100.
                    this.percent = width * 100 / w
                    expandBounds(custom, this.width, this.height)
                    this.description = description
                    this.landscape = preserved
                    this.type = 2
                    this.aspect = aspect
                }
        )
    }

    /**
     * Shows the first chosen item's size as WxH and stops; buildDimensions marks one item when it
     * builds the list, and the exception below is thrown only if no item is chosen.
     */
    fun showDimension(activity: ArtworkPostDevActivity) {
        buildDimensions().forEach {
            if (it.chosen) {
                val text = "${it.width}x${it.height}"

                activity.makePanelBinding.dimensionText
                    .text = text
                logInfo("EllaVanPage", "update to dimension:$text")
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun showProgress(
        activity: ArtworkPostDevActivity,
        value: Int
    ) {
        // percent is the value's share of redoList, rounded: 30 of 120 gives 25.
        val percent = (
            value.toFloat()
                .div(ArtworkState.redoList.size) * 100
        ).roundToInt()
        val valueSpanned = value.toString()
        val textView = activity.makePanelBinding.frameCountText
        textView.text = SpannableStringBuilder()
            .apply {
                append("$valueSpanned ($percent%)")
                val colorSpan = ForegroundColorSpan(
                    activity.getColor(
                        R.color.colorPrimary
                    )
                )
                // Only the percent part is colored: for the text "30 (25%)" the span runs from
                // index 2 to 8, leaving the number in the default color.
                setSpan(
                    colorSpan,
                    valueSpanned.length,
                    valueSpanned.length + " ($percent%)".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        progress = value
    }

    fun addSample() {
        val controller =
            activity.binding.sampleRecycler.adapter?.let {
                if (it is SampleAdapter) it
                else null
            } ?: return
        val list = controller.items
        // At most 9 samples; once the adapter holds 9, only the max-sample toast is shown.
        if (list.size < 9) {
            if (sampleJob?.busy ?: false) {
                logInfo("EllaVanPage", "processing")
                activity.showToast(R.string.post_make_processing_text)
                return
            }
            val selectedItem = buildDimensions().first { it.chosen }
            // A sample duplicates the selection when its dltE equals the current zoomScale and its
            // size matches; the toast counts from 1, so index 0 shows as sample 1.
            val sameIndex = list.indexOfFirst {
                it.dltE == zoomScale &&
                        it.width == selectedItem.width && it.height == selectedItem.height
            }
            val msg = "$selectedItem duplicate sample index:$sameIndex"
            logInfo("EllaVanPage", msg)
            if (sameIndex >= 0) {
                activity.showToast("第 ${sameIndex + 1} 样例与当前选定的配置重复，请查看")
                return
            }
            activity.samplePresentController.hideOverlays()
            val self = this

            val dialog = SampleProcessingPopupDialog(
                activity,
                CancelArtworkLambda,
                SampleSelectionCallback(5, self)
            )
            dialog.show(activity.supportFragmentManager, "SampleProcDialog")
            val estimator = GifEstimator(
                selectedItem.width,
                selectedItem.height,
                zoomScale,
                progress,
                0L,
                dimensions,
                SampleSelectionCallback(activity, controller)
            )
            val holder = ProducingNotifier(activity)
            val finishCallback = PopupCallback2(activity, dialog, holder, this, 2)
            // busy is set before the worker thread starts, so the estimator is already marked busy
            // when it is stored in sampleJob below and checked by the next addSample.
            estimator.busy = true
            Thread(
                androidx.core.content.res.a_2(15, estimator, finishCallback),
                "gtestor"
            )
                .start()
            activity.samplePresentController.pauseCurrentGif()
            QuateToActivity.notifyTaskStarted()
            sampleJob = estimator
        } else {
            activity.showToast(R.string.post_make_max_sample_text)
        }
    }

    companion object {
        /**
         * Widens an item's allowed range to include w by h: max sizes only grow and min sizes only
         * shrink, e.g. minWidth 80 with w 60 becomes 60.
         */
        @JvmStatic
        fun expandBounds(
            item: DimensionItem,
            w: Int,
            h: Int
        ) {
            item.apply {
                maxWidth = max(maxWidth, w)
                maxHeight = max(maxHeight, h)
                minWidth = min(minWidth, w)
                minHeight = min(minHeight, h)
            }
        }
    }
}
