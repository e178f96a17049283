/*
 * Shared base for the frame-by-frame GIF pages: subclasses choose the playback order through
 * nextFrameIndex and advanceFrames, and this class holds the frame list, the current and last
 * frame indices and the frame controller. Clearing frames goes through the companion's
 * extractFrames. That call waits for the play job, stops playback, calls releaseOnce, pauses 30 ms
 * and then drops every frame's job and bitmap. On destroy the controller is flagged busy and the
 * temp file is deleted.
 */
package com.synonex.videoinspector.reverse

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.solbevel.BaseGifSession
import app.solbevel.ExtFrameInfo
import kotlinx.coroutines.delay
import app.util2.AppUtils
import java.io.File

abstract class BaseExtractFramesActivity(layoutId: Int = 0) : BaseProducingActivity(layoutId) {


    var tempFile: File? = null


    var frames = ArrayList<ExtFrameInfo>()
    var gifWidth = 0
    var gifHeight = 0

    var extracting = false

    // Set once the decoder finds transparency in the first frame: frames are then saved as PNG,
    // which keeps alpha, instead of JPEG.
    @Volatile
    var isPng = false

    var frameController: BaseGifSession? = null

    /**
     * Stays -1 until a frame has been set. Subclasses step from it or from their own cursors to
     * pick the next index.
     */
    @JvmField var currentFrame = -1
    /**
     * Highest frame index, -1 until set. The reverse and repeat pages use it as the far end of
     * playback.
     */
    var lastFrame = -1


    abstract fun nextFrameIndex(): Int


    open fun setCurrentFrame(t: Int) {
        currentFrame = t
    }

    // Walks `steps` frames on from playFrameIndex and reports every visited index.
    abstract fun advanceFrames(
        playFrameIndex: Int,
        steps: Int,
        eventHandler: (Int) -> Unit
    )

    final override suspend fun clearFramesSuspend() {
        extractFrames(this)
    }

    companion object {

        const val START_INDEX = 0

        /**
         * The ExtFrameInfo entries themselves are kept and only their job and bitmap are nulled,
         * so frames.size still counts the frames afterwards.
         */
        suspend fun extractFrames(activity: BaseExtractFramesActivity) {
            val gifView = activity.findViewById<GifPresentView>(R.id.presentView)!!.gifView
            gifView.joinPlayJob()
            gifView.stopPlayback()
            activity.releaseOnce()

            delay(30)

            for (frameInfo in activity.frames) {
                frameInfo.job = null
                frameInfo.bitmap = null
            }

        }
    }


    final override fun onDestroy() {
        super.onDestroy()
        frameController?.run {
            AppUtils.logInfo("FrmExtCtrl", "terminated")
            busy = true
        }

        tempFile?.run {
            d_2.x {
                delete()
            }
        }


    }

}
