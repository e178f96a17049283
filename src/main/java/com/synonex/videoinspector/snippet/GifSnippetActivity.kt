/*
 * Snippet page: playback cycles only through the frames between the range seek bar's start and
 * end, and producing exports that range. Picking a file applies the font to the selection label,
 * starts extraction through an ActivityPickCallback and wires the produce button. setCurrentFrame
 * also moves the seek bar's play marker. onRangeSelected updates the range and, only when
 * updateRange returns true, moves the marker and refreshes the label in a coroutine.
 */
package com.synonex.videoinspector.snippet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifSnippetBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import font.FontLoader
import app.pelsalor.ActivityPickCallback
import gif.snippet.GifProducerFactory
import kotlinx.coroutines.launch
import viewbinding.ViewBindingProperty

class GifSnippetActivity : BaseExtractFramesActivity(R.layout.gif_snippet) {


    /**
     * updateSelectionLabel multiplies this value by the selected share of frames.size to get the
     * duration it shows.
     */
    var frameDurationMs: Long = 0


    override fun onPickFile(inputFile: PickFile) {
        FontLoader.applyFont(binding.tvSelection)
        frameController = ActivityPickCallback(this)
        frameController?.extractFrames(inputFile)
        d_2.o(binding.btnProduce, this::mergeHorizontal)
    }

    /**
     * The produce button: exports the selected range (both ends inclusive) behind the free-trial /
     * purchase gate. A running producer is cancelled first, and taps before the GIF is shown do
     * nothing.
     */
    fun mergeHorizontal(view: View) {
        if (clickGuard.isDoubleClick()) return
        val file = pickedFile ?: return
        val source = binding.presentView.gif ?: return
        producer?.cancelJob()
        val range = binding.rangeSeekBar
        val task = GifProducerFactory(this, file, range.startProgress, range.endProgress, source)
        producer = task
        task.launchVipCheck(false)
    }


    val binding by ViewBindingProperty { activity: Activity ->
        GifSnippetBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    override fun advanceFrames(
        playFrameIndex: Int,
        steps: Int,
        eventHandler: (Int) -> Unit
    ) {
        var advance = playFrameIndex
        // The end is read once before the loop, while the start is read again on each wrap, and
        // any index at or past the end goes back to the start. Example with range 2..4, starting
        // at 3 for 4 steps: reports 4, 2, 3, 4.
        val rangeEndIndex = binding.rangeSeekBar.endProgress
        for (i in 0..<steps) {
            if (advance >= rangeEndIndex) {
                advance = binding.rangeSeekBar.startProgress

            } else {
                advance++
            }
            eventHandler(advance)
        }
    }


    override fun setCurrentFrame(t: Int) {
        currentFrame = t
        binding.rangeSeekBar.setPlayingProgress(t)
    }

    /**
     * One step by the same rule as advanceFrames, taken from currentFrame. It only returns the
     * index, and setCurrentFrame is what stores it.
     */
    override fun nextFrameIndex(): Int {
        var advance = currentFrame

        val rangeEndIndex = binding.rangeSeekBar.endProgress
        if (advance >= rangeEndIndex) {
            advance = binding.rangeSeekBar.startProgress
        } else {
            advance++
        }
        return advance

    }

    fun updateSelectionLabel() {
        val currentRange = binding.rangeSeekBar
        val startIndex = currentRange.startProgress
        val endIndex = currentRange.endProgress
        // Both ends count, so a range of 0..9 is 10 frames. With 40 frames and frameDurationMs
        // 4000, that gives 10 / 40 × 4000 = 1000 ms, which is then formatted by c_2.p.
        val count = endIndex - startIndex + 1
        val duration = (count.toFloat() / frames.size * frameDurationMs).toLong()
        binding.tvSelection.text = "选定区间：" + count + "帧，时长：" + c_2.p(duration)
    }

    companion object {


        fun onRangeSelected(
            activity: GifSnippetActivity,
            startIndex: Int,
            endIndex: Int,
            wrapIndex: Int
        ) {
            val range = activity.binding.rangeSeekBar
            // The play marker and the label change only when updateRange returns true. The marker
            // is then set to wrapIndex.
            if (range.updateRange(startIndex, endIndex, false, true)) {
                activity.lifecycleScope.launch {
                    range.setPlayingProgress(wrapIndex)
                    activity.updateSelectionLabel()
                }
            }
        }

    }
}
