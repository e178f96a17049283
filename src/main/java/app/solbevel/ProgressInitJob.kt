package app.solbevel

import com.synonex.videoinspector.gif.GifPresentView

/**
 * Run on Main before frames are extracted: the preview's loading bar turns into a determinate
 * bar of frameCount steps, starting at 0.
 */
internal class ProgressInitJob(private val presentView: GifPresentView, private val frameCount: Int) {
    fun run() {
        val bar = presentView.binding.loadingProgress
        bar.isIndeterminate = false
        bar.max = frameCount
        bar.progress = 0
    }
}
