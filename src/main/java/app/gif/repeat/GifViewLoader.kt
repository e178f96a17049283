/*
 * Arranges the activity's snippets onto its present view's GIF view, then resumes playback, so
 * play restarts on the new arrangement.
 */
package app.gif.repeat

import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity

class GifViewLoader(private val activity: GifSnippetRepeatActivity) {

    suspend fun load() {
        val gifViewX =
            activity.binding.presentView.getGifView()
        GifSnippetRepeatActivity.arrangeSnippets(
            this.activity,
            gifViewX
        )
        gifViewX.resumePlay()
    }


}
