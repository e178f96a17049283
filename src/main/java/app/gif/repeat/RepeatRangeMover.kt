/*
 * Reacts to a range edge moving to frame position. It hides the cover when ready, waits for the
 * GIF view's play job, previews that frame and logs it. For an enabled snippet it then launches
 * NextPlayIndexSeeker on the activity's lifecycle scope, so playback continues after that frame.
 */
package app.gif.repeat

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.Logger

class RepeatRangeMover (private  val holder:SnippetViewHolder , private val position:Int, private val item:Snippet){

    /** Starts [move] in scope with the empty context and default start, for Java callers. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { move() }

    suspend fun move() {
        val gifPresentView =
            this.holder.activity.binding.presentView
        gifPresentView.hideCoverIfReady()
        val gifView =
            gifPresentView.getGifView()
        gifView.joinPlayJob()
        // When no drawable is available yet, the safe call skips the preview and the rest still
        // runs.
        gifPresentView.getGifDrawable()?.previewFrame(this.position)
        val message =
            ac.f_2.c(
                "tweak range move:",
                this.position
            )
        Logger.v(
            "SnippetRecv",
            message
        )
        if (this.item.enable) {
            // Flags 3 of CoroutineLauncher: empty context, default start.
            this.holder.activity.lifecycleScope.launch {
                    NextPlayIndexSeeker(
                        holder.activity,
                        position
                    ).seek()
                }
        } else {
            // A disabled snippet still gets the preview, but there is no reseek, only a toast.
            this.holder.activity.showToast(2131820886)
        }
    }

}
