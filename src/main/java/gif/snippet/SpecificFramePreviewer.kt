package gif.snippet

import android.os.Handler
import android.os.Looper
import app.beltalor.FrameDrawable
import app.solbevel.FrameSource
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import gif.parse.GifDescriptor

/**
 * Renderer of the extracted-frames screens (snippet, snippet repeat, frame manage): plays the
 * frames of a [FrameSource] like [FrameDrawable], and can show one chosen frame while paused.
 */
internal class SpecificFramePreviewer(
    private val activity: BaseExtractFramesActivity,
    info: GifDescriptor,
    private val photoView: GifPhotoView,
    private val source: FrameSource
) : FrameDrawable(activity, info, photoView, source) {

    /**
     * Loads the frame at [index] into the source and redraws the view with it; playback must be
     * stopped first (callers join the play job), or the next played frame replaces it.
     */
    suspend fun previewFrame(index: Int) {
        source.loadFrame(index)
        frameState.currentFrame = index
        progressBar?.progress = index + 1
        // drawFrame reports the drawn index to the activity.
        Handler(Looper.getMainLooper()).post { photoView.invalidate() }
    }

    /** Forgets the frame the source holds, so the next play loads its frames afresh. */
    fun resetFrameRate() {
        source.reset()
        frameState.loopCount = 0
    }

    /** Moves the play cursor before the first frame; the next frame played is frame 0. */
    fun rewind() {
        frameState.currentFrame = -1
        activity.setCurrentFrame(-1)
    }
}
