package gif.snippet

import com.synonex.videoinspector.R
import com.synonex.videoinspector.snippet.GifPresentViewForSnippet
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the user lets go of the snippet range bar: stops playback, shows the first frame of
 * the new range and plays on from there if it was playing before.
 */
class RangeStartSeekJob(
    private val activity: GifSnippetActivity,
    private val seekBar: PreviewableRangeSeekBar,
    // Completion slot of the compiled coroutine form; the launching job supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presentView = activity.findViewById<GifPresentViewForSnippet>(R.id.presentView)!!
        val gifView = presentView.gifView
        gifView.joinPlayJob()
        val start = seekBar.startProgress
        // Drawing the frame moves the activity's current frame to start, so playback resumes
        // inside the range.
        presentView.gifDrawable?.previewFrame(start)
        activity.updateSelectionLabel()
        gifView.resumeIfNeeded()
    }
}
