/*
 * Reverse-playback page: picking a file starts frame extraction through an ActivityPickCallback
 * and wires the produce button. Its frame order counts down from lastFrame toward 0. With loop off
 * it wraps back to lastFrame, and with loop on it bounces between the two ends.
 */
package com.synonex.videoinspector.reverse

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.SolbeVelBinding
import com.synonex.videoinspector.gif.PickFile
import app.pelsalor.ActivityPickCallback
import app.solbevel.PurchaseProducingTask
import viewbinding.ViewBindingProperty

// 继承基类，传入布局资源
class SolbeVelActivity : BaseExtractFramesActivity(R.layout.gif_reverse) {
    val binding by ViewBindingProperty { activity: Activity ->
        SolbeVelBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /**
     * While true the index counts down. nextFrameIndex writes each direction change back here,
     * while advanceFrames only flips a local copy and leaves this field as it was.
     */
    var forward = true
    var loop = false

    var zoomScale = 1f

    var playbackRate = 1f

    override fun onPickFile(inputFile: PickFile) {
        frameController = ActivityPickCallback(this)
        frameController?.extractFrames(inputFile)

        d_2.o(binding.btnProduce, this::mergeHorizontal)

    }

    /**
     * The produce button: exports the reversed GIF, read through the player's frame source, behind
     * the free-trial / purchase gate. A running producer is cancelled first, and taps before the
     * GIF is shown do nothing.
     */
    fun mergeHorizontal(view: View) {
        if (clickGuard.isDoubleClick()) return
        val file = pickedFile ?: return
        val source = binding.gifPresenter.gif ?: return
        producer?.cancelJob()
        val task = PurchaseProducingTask(this, file, source)
        producer = task
        task.launchVipCheck(false)
    }


    override fun advanceFrames(
        playFrameIndex: Int,
        steps: Int,
        eventHandler: (Int) -> Unit
    ) {
        // Example with lastFrame 3, forward, loop on, starting at 1 for 5 steps: reports 0, 1, 2,
        // 3, 2. With loop off the same call reports 0, 3, 2, 1, 0.
        var advance = playFrameIndex
        var moveForward = forward
        for (i in 0..<steps) {
            if (moveForward) {
                if (advance > 0) {
                    advance--
                } else if (loop) {
                    moveForward = false
                    advance = 1
                } else {
                    // Without loop, 0 wraps to lastFrame, so a 4-frame GIF plays 3, 2, 1, 0, 3 and
                    // so on.
                    advance = lastFrame
                }
            } else {
                if (advance >= lastFrame) {
                    advance = lastFrame - 1
                    moveForward = true
                } else {
                    advance++
                }
            }
            eventHandler(advance)
        }

    }


    /**
     * Takes one step by the same rule as advanceFrames, starting from currentFrame. It also stores
     * the flipped direction in forward, so later calls keep bouncing when loop is on.
     */
    override fun nextFrameIndex(): Int {
        val thisIndex = currentFrame
        return if (forward) {
            if (thisIndex > 0) {
                thisIndex - 1
            } else if (loop) {
                forward = false
                1
            } else {
                lastFrame
            }
        } else {

            if (thisIndex >= lastFrame) {
                forward = true
                lastFrame - 1
            } else {
                thisIndex + 1
            }
        }
    }

}
