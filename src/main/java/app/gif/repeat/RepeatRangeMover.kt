package app.gif.repeat

import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder
import app.lambdas.CoroutineLauncher
import app.media.Logger

class RepeatRangeMover (private  val holder:SnippetViewHolder , private val position:Int, private val item:Snippet){

    suspend fun move() {
        val gifPresentView =
            this.holder.activity.binding.gifPresentView
        gifPresentView.hideCoverIfReady()
        val gifView =
            gifPresentView.getGifView()
        // Waits for the play job before previewing the frame at position.
        gifView.joinPlayJob()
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
        // Only enabled snippets move the next play cursor; disabled ones show a toast instead.
        if (this.item.enable) {
            CoroutineLauncher.launch(
                this.holder.activity.lifecycleScope,
                null,
                {
                    NextPlayIndexSeeker(
                        holder.activity,
                        position
                    ).seek()
                }
            ,3)
        } else {
            this.holder.activity.showToast(2131820886)
        }
    }

}
