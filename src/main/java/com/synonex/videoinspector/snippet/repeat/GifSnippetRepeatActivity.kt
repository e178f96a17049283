/*
 * Snippet-repeat page: the user's snippets are expanded into arrangedFrames, a playback list of
 * frame indices with snippet repeats inserted, and both playback and export run through that list.
 * arrangeAsync launches arrangeSnippets on the lifecycle scope. That call hides the preview, stops
 * playback, rebuilds the list from pendingOps and resets the cursors. Playback uses positions in
 * this list: nextFrameIndex steps from previousCursor and stores the result in cursor,
 * setCurrentFrame copies cursor to previousCursor, and advanceFrames steps from cursor without
 * changing either.
 */
package com.synonex.videoinspector.snippet.repeat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifSnippetRepeatBinding
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.gif.repeat.Frame
import app.gif.repeat.Snippet
import app.gif.repeat.SnippetPageController
import app.util2.AppUtils
import app.pelsalor.ProducerFactory
import viewbinding.ViewBindingProperty

class GifSnippetRepeatActivity : BaseExtractFramesActivity(R.layout.gif_snippet_repeat) {


    var frameDurationMs: Long = 0

    // Size of the picked GIF's frames (as decoded), set when the file is applied; the range bars'
    // previews are fitted to it.
    var frameWidth = 0
    var frameHeight = 0
    /**
     * Snippets the user configured. arrangeSnippets only reads this list and keeps the entries
     * that pass its filter.
     */
    val pendingOps = ArrayList<Snippet>()

    val binding by ViewBindingProperty { activity: Activity ->
        GifSnippetRepeatBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    // Playback order of frame indices after the snippets have been repeated.
    val arrangedFrames = ArrayList<Frame>()

    /**
     * Positions in arrangedFrames, not frame indices, with -1 meaning none yet. maxCursor is
     * recomputed from arrangedFrames through c_2.u after each rearrange.
     */
    var previousCursor = -1
    var cursor = -1
    var maxCursor = -1

    fun arrangeAsync(): Job {
        return lifecycleScope.launch {
            arrangeSnippets(
                this@GifSnippetRepeatActivity,
                findViewById<GifPresentView>(R.id.presentView)!!.gifView
            )
        }
    }


    override fun onPickFile(inputFile: PickFile) {
        frameController = SnippetPageController(this)
        frameController?.extractFrames(inputFile)
        d_2.o(binding.btnProduce, this::mergeHorizontal)
    }

    /**
     * The produce button: exports the frames in their arranged (repeated) order behind the
     * free-trial / purchase gate. A running producer is cancelled first, and taps before the GIF
     * is shown do nothing.
     */
    fun mergeHorizontal(view: View) {
        if (clickGuard.isDoubleClick()) return
        val file = pickedFile ?: return
        val timer = binding.presentView.gif ?: return
        producer?.cancelJob()
        val task = ProducerFactory(this, file, timer)
        producer = task
        task.launchVipCheck(false)
    }

    /**
     * Hides the frame preview a snippet row's range bar shows while it is dragged; the range bar
     * shows it again on its next drag.
     */
    fun stopPreview() {
        binding.framePreview.findViewById<View>(R.id.previewLayout)?.visibility = View.INVISIBLE
    }

    override fun advanceFrames(
        playFrameIndex: Int,
        steps: Int,
        eventHandler: (Int) -> Unit
    ) {

        // playFrameIndex is not used: walking starts at cursor and wraps from maxCursor to 0. Each
        // step reports the frame index stored at that position, so repeated frames are reported
        // once per copy.
        var advance = cursor
        for (i in 0..<steps) {
            if (advance >= maxCursor) {
                advance = 0

            } else {
                advance++
            }
            val advanceIndex = arrangedFrames[advance].index
            eventHandler(advanceIndex)
        }
    }

    /**
     * t is ignored. The position that nextFrameIndex just put in cursor becomes the base for its
     * next call.
     */
    override fun setCurrentFrame(t: Int) {
        previousCursor = cursor
    }

    /**
     * Right after a rearrange previousCursor is -1, so, when maxCursor is 0 or more, the first
     * call picks position 0.
     */
    override fun nextFrameIndex(): Int {
        val p = previousCursor
        val prevIndex = if (p >= maxCursor) {
            0

        } else {
            p + 1
        }

        cursor = prevIndex
        return arrangedFrames[prevIndex].index


    }


    companion object {

        @JvmStatic
        suspend fun arrangeSnippets(
            activity: GifSnippetRepeatActivity,
            presenter: GifPhotoView
        ) {
            activity.stopPreview()
            presenter.joinPlayJob()
            presenter.stopPlayback()
            val arrangedFrames = activity.arrangedFrames
            arrangedFrames.clear()


            // A snippet is used only if enable is set, snippetId equals 333 and it does not cover
            // the whole GIF, meaning it starts after START_INDEX or ends before lastFrame.
            val validOps = activity.pendingOps.filter {
                it.run {
                    enable &&
                            snippetId == 333 &&
                            (startIndex > START_INDEX || endIndex < activity.lastFrame)
                }
            }
            AppUtils.logInfo("GifSnippetRepeatPage", "start re-arrange snippet count:${validOps.size}")

            val size = activity.frames.size
            // Every frame index is added once, in order. A snippet's repeats are inserted right
            // after its anchor frame, before the next index is added.
            for (i in 0..<size) {
                arrangedFrames.add(Frame(i))
                validOps.forEach {
                    // With repeatMode 888 the anchor is the snippet's own endIndex. Any other mode
                    // anchors at lastFrame, so those repeats come after the last frame's entry.
                    if (it.repeatMode == 888) {
                        if (i == it.endIndex) {
                            AppUtils.logInfo("GifSnippetRepeatPage", "append1:$it")
                            // A repeatTimes of 0 or less adds nothing for this snippet.
                            for (r in 0..<it.repeatTimes) {
                                when (it.playOrder) {
                                    "head" -> {
                                        it.appendFrames(arrangedFrames, it.startIndex)
                                    }

                                    "reverse" -> {
                                        // Only the first repeat passes true.
                                        it.appendReversed(arrangedFrames, r == 0)
                                    }

                                    "head_reverse" -> {
                                        // From the second repeat on, the head run starts at
                                        // startIndex + 1 and not at startIndex.
                                        if (r > 0) {
                                            it.appendFrames(arrangedFrames, it.startIndex + 1)
                                        }
                                        it.appendReversed(arrangedFrames, true)

                                    }

                                }
                            }
                        }
                    } else {
                        if (i == activity.lastFrame) {
                            AppUtils.logInfo("GifSnippetRepeatPage", "append2:${it}")
                            for (r in 0..<it.repeatTimes) {
                                when (it.playOrder) {
                                    "head" -> {
                                        it.appendFrames(arrangedFrames, it.startIndex)
                                    }

                                    "reverse" -> {
                                        // Only the first repeat can pass true here, and only if
                                        // the list currently ends with the snippet's endIndex.
                                        it.appendReversed(
                                            arrangedFrames,
                                            r == 0 && arrangedFrames.last().index == it.endIndex
                                        )

                                    }

                                    "head_reverse" -> {
                                        // The first repeat starts the head run at startIndex, and
                                        // later repeats start it at startIndex + 1.
                                        val seq = if (r > 0) it.startIndex + 1 else it.startIndex
                                        it.appendFrames(arrangedFrames, seq)

                                        it.appendReversed(arrangedFrames, true)

                                    }

                                }
                            }
                        }
                    }
                }
            }

            // Resetting previousCursor to -1 makes the next nextFrameIndex start at position 0 of
            // the rebuilt list.
            activity.previousCursor = -1
            activity.maxCursor = c_2.u(arrangedFrames)
            AppUtils.logInfo("GifSnippetRepeatPage", "re-arrange count:${arrangedFrames.size}")


        }
    }
}
