/*
 * Rebuilds the snippet arrangement, then finds where in arrangedFrames playback should continue
 * after the frame whose index is targetIndex. It stores that position in the activity's
 * previousCursor and logs it.
 */
package app.gif.repeat

import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import app.media.Logger

class NextPlayIndexSeeker (private val  activity:GifSnippetRepeatActivity,private val targetIndex:Int){

    suspend fun seek() {
        val gifView =
            this.activity.binding.presentView.getGifView()
        GifSnippetRepeatActivity.arrangeSnippets(
            this.activity,
            gifView
        )
        val size =
            this.activity.arrangedFrames.size
        var i = 0
        // Stops at the first position i whose frame index equals targetIndex and whose next entry
        // has a larger index. For example, indices [4, 3, 4, 5] with target 4 skip i = 0 (next is
        // 3) and stop at i = 2. The last entry never qualifies because getOrNull gives null past
        // the end, and when nothing matches previousCursor keeps its old value.
        while (i < size) {
            val frameIndex =
                this.activity.arrangedFrames[i].index
            if (frameIndex == this.targetIndex) {
                val next: Frame? =
                    this.activity.arrangedFrames.getOrNull(
                        i + 1
                    ) as Frame?
                val nextIndex = next?.index
                if (nextIndex != null && nextIndex > frameIndex) {
                    val message =
                        ac.f_2.c(
                            "next play index:",
                            i
                        )
                    Logger.v(
                        "GifSnippetRepeatPage",
                        message
                    )
                    this.activity.previousCursor = i
                    break
                }
            }
            i++
        }
    }

}
