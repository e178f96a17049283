/*
 * Steps one edge of a snippet's range by one per tap. Action 0 moves the start back, 1 moves it
 * forward, 2 moves the end back, and any other code moves the end forward. Both edges are read
 * from the seek bar, the new value is written into the Snippet at the holder's
 * bindingAdapterPosition, and bind$onRangeMoved gets the holder, the snippet, the new start, the
 * new end and, last, the edge that just moved. A step that would cross its bound is dropped
 * without feedback.
 */
package app.gif.repeat

import android.view.View
import com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder

class RangeSeekClickListener (private val seekBar:PreviewableRangeSeekBar,private val holder: SnippetViewHolder,private  val action:Int):Function1<View,Unit>{

    fun onStepClick(view: View) {
        when (this.action) {
            0 -> {
                val num = this.seekBar.startProgress - 1
                // The start may not go below 0, so a tap at 0 does nothing.
                if (num >= 0) {
                    val endProgress = this.seekBar.endProgress
                    val snippet = (this.holder.adapter.items[this.holder.bindingAdapterPosition] as Snippet)
                    snippet.startIndex = num
                    SnippetViewHolder.`bind$onRangeMoved`(
                        this.holder,
                        snippet,
                        num,
                        endProgress,
                        num
                    )
                }
            }
            1 -> {
                val num2 = this.seekBar.startProgress + 1
                // Forward start steps stop at progressStartMaxValue, inclusive.
                if (this.seekBar.progressStartMaxValue >= num2) {
                    val endProgress2 = this.seekBar.endProgress
                    val snippet2 = (this.holder.adapter.items[this.holder.bindingAdapterPosition] as Snippet)
                    snippet2.startIndex = num2
                    SnippetViewHolder.`bind$onRangeMoved`(
                        this.holder,
                        snippet2,
                        num2,
                        endProgress2,
                        num2
                    )
                }
            }
            2 -> {
                val num3 = this.seekBar.endProgress - 1
                // Example: end 20 with progressEndMinValue 10 gives 19, so endIndex becomes 19 and
                // onRangeMoved gets (start, 19, 19). With end 10 the tap does nothing.
                if (num3 >= this.seekBar.progressEndMinValue) {
                    val startProgress = this.seekBar.startProgress
                    val snippet3 = (this.holder.adapter.items[this.holder.bindingAdapterPosition] as Snippet)
                    snippet3.endIndex = num3
                    SnippetViewHolder.`bind$onRangeMoved`(
                        this.holder,
                        snippet3,
                        startProgress,
                        num3,
                        num3
                    )
                }
            }
            else -> {
                val num4 = this.seekBar.endProgress + 1
                // The end may reach getMax() but not pass it. The start it passes on is read fresh
                // from the seek bar and is not changed.
                if (num4 <= this.seekBar.getMax()) {
                    val startProgress2 = this.seekBar.startProgress
                    val snippet4 = (this.holder.adapter.items[this.holder.bindingAdapterPosition] as Snippet)
                    snippet4.endIndex = num4
                    SnippetViewHolder.`bind$onRangeMoved`(
                        this.holder,
                        snippet4,
                        startProgress2,
                        num4,
                        num4
                    )
                }
            }
        }
    }

    override fun invoke(view: View) {
        this.onStepClick(view)
    }
}
