package app.solbevel

import com.synonex.videoinspector.gif.GifPresentView

/**
 * Run on Main after frame index of total has been saved: the preview's loading bar shows the
 * count saved so far (index + 1).
 */
internal class ProgressUpdateJob(
    private val presentView: GifPresentView,
    private val index: Int,
    private val total: Int
) {
    fun run() {
        val bar = presentView.binding.loadingProgress
        if (bar.max != total) {
            bar.max = total
        }
        bar.progress = index + 1
    }
}
